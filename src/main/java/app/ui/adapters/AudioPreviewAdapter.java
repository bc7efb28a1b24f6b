/*
 * Lists audio URLs as rows with a play/pause button and seek bar, playing at most one track at a
 * time through a single shared MediaPlayer. playingPosition and currentHolder mark the active row;
 * a tap on another row releases the old player and starts a new one via startPlayer, and
 * updateControls syncs that row's bar and icon. While playing, the handler reposts message 1845
 * every 100 ms to advance the seek bar, and resetItemView stops that loop when the active row is
 * reset. releasePlayer, reached on completion, on a failed start or through stop, frees the player
 * and sets playingPosition back to -1.
 */
package app.ui.adapters;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import java.util.List;

public class AudioPreviewAdapter
        extends RecyclerView.Adapter<AudioPreviewAdapter.AudioViewHolder>
        implements Handler.Callback {

    /**
     * Null until the first tap and again after each releasePlayer.
     */
    public MediaPlayer player;
    public final List<String> items;
    /**
     * -1 means no row is active; otherwise it is the adapter position whose track the player
     * holds.
     */
    public int playingPosition;
    /**
     * The holder showing the active row's controls; it is set on a tap or when the playing
     * position is rebound, and cleared when that view is recycled.
     */
    public AudioViewHolder currentHolder;
    public final Handler handler;
    /**
     * When true, every bound row hides its delete button; this class never sets the button back to
     * visible.
     */
    public boolean hideDelete = true;

    public AudioPreviewAdapter(List<String> items, boolean hideDelete) {
        this.hideDelete = hideDelete;
        this.items = items;
        playingPosition = -1;
        // Handler(Callback) binds to the looper of the thread creating the adapter, and this
        // adapter's handleMessage receives its messages.
        handler = new Handler(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Each tick copies the playback position into the active row's bar and schedules the
            // next tick 100 ms later, so the loop runs until removeMessages(1845) in
            // updateControls or resetItemView.
            case 1845:
                currentHolder.progressBar.setProgress(player.getCurrentPosition());
                handler.sendEmptyMessageDelayed(1845, 100);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onBindViewHolder(AudioViewHolder holder, int position) {

        // A holder rebound to the playing position becomes currentHolder again and resumes live
        // progress; every other row is reset so it does not show stale progress from an earlier
        // track.
        if (position == playingPosition) {
            currentHolder = holder;
            updateControls();
        } else {
            resetItemView(holder);
        }
        if (hideDelete) {

            holder.deleteButton.setVisibility(View.GONE );

        }

        // Rows are numbered from 1, so position 0 shows "1".
        holder.indexText.setText("" + (position + 1));

    }

    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new AudioViewHolder(
                inflater.inflate(R.layout.adapter_audio_item_preview, parent, false));
    }

    @Override
    public void onViewRecycled(AudioViewHolder holder) {
        super.onViewRecycled(holder);

        // Applies only when the recycled view belongs to the playing row: its tick loop stops and
        // the reference is dropped while the player keeps running, and rebinding that position
        // restores the controls.
        if (playingPosition == holder.getAdapterPosition()) {
            resetItemView(currentHolder);
            currentHolder = null;
        }
    }

    /**
     * Resets the active row's view before freeing the player; callers must make sure player is
     * non-null, as stop does.
     */
    public final void releasePlayer() {
        if (currentHolder != null) resetItemView(currentHolder);

        player.release();
        player = null;
        playingPosition = -1;
    }

    /**
     * prepare runs synchronously on the calling thread, and on success the track starts at once
     * and releases itself through the completion listener when it ends.
     */
    public final void startPlayer(String URL) {

        try {
            try {
                player = new MediaPlayer();
                // A failing setDataSource or prepare releases the player and resets the row.
                try {
                    player.setDataSource(URL);
                    player.prepare();
                } catch (Exception e) {
                    releasePlayer();
                    return;
                }
            } catch (Exception e) {
                // creating the player failed, so try once more
                player = new MediaPlayer();
                player.setDataSource(URL);
                player.prepare();
            }

            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    releasePlayer();

                }
            });
            player.start();

        } catch (Exception e) {

        }
    }

    public void stop() {
        if (player != null)
            releasePlayer();
    }

    public final void resetItemView(AudioViewHolder holder) {

        try {
            // Only the active row owns the tick loop, so the pending tick is removed only for that
            // holder.
            if (holder == currentHolder) handler.removeMessages(1845);

            holder.progressBar.setEnabled(false);
            holder.progressBar.setProgress(0);
            holder.playPauseButton.setImageResource(R.drawable.play_gray);
        } catch (Exception e ) {
        }
    }

    /**
     * Requires non-null player and currentHolder; the bar's max is the duration in milliseconds,
     * so a seek-bar progress value passes straight to seekTo.
     */
    public final void updateControls() {
        currentHolder.progressBar.setMax(player.getDuration());
        currentHolder.progressBar.setProgress(player.getCurrentPosition());
        currentHolder.progressBar.setEnabled(true);
        // Removing before reposting keeps at most one tick queued even when this runs repeatedly.
        if (player.isPlaying()) {
            handler.removeMessages(1845);
            handler.sendEmptyMessageDelayed(1845, 100);
            currentHolder.playPauseButton.setImageResource(R.drawable.pause_gray);
        } else {
            handler.removeMessages(1845);
            currentHolder.playPauseButton.setImageResource(R.drawable.play_gray);
        }
    }

    public class AudioViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

        public ImageView playPauseButton;
        public SeekBar progressBar;
        public TextView indexText;
        public ImageView deleteButton;

        public AudioViewHolder(View itemView) {
            super(itemView);
            playPauseButton = (ImageView) itemView.findViewById(R.id.ivPlayPause);
            playPauseButton.setOnClickListener(this);
            progressBar = (SeekBar) itemView.findViewById(R.id.sbProgress);
            progressBar.setOnSeekBarChangeListener(this);
            indexText = (TextView) itemView.findViewById(R.id.tvIndex);
            deleteButton = (ImageView) itemView.findViewById(R.id.img_delete);
        }

        @Override
        public void onClick(View v) {

            // After a track completes, playingPosition is -1, so even the same row restarts
            // through startPlayer. A tap while a layout is pending (NO_POSITION) is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Same row: toggles pause and resume on the existing player without preparing it
            // again.
            if (getAdapterPosition() == playingPosition) {
                // same row
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
            } else {
                // other row
                playingPosition = getAdapterPosition();
                if (player != null) {
                    if (currentHolder != null) resetItemView(currentHolder);
                    player.release();
                }

                // playingPosition and currentHolder are set before startPlayer, so a failing start
                // resets this row through releasePlayer.
                currentHolder = this;
                startPlayer(items.get(playingPosition));
            }
            // player is null here if startPlayer failed, so controls update only for a live
            // player.
            if (player != null) updateControls();
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // setProgress calls from the tick loop also trigger this callback, so only user drags
            // seek.
            if (fromUser) {
                player.seekTo(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
