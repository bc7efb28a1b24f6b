/*
 * Plays the audio files in a list one at a time, each row having a play/pause button, a seek bar
 * and a 1-based index. The adapter and its holders share one MediaPlayer, the playing position and
 * the holder that shows it. A tap either toggles the current player or releases it and prepares a
 * new one for the tapped row's path, then updateControls syncs the bar and icon. Handler messages
 * with code 1845 repeat every 100 ms to move the bar while playing, and resetHolderView cancels
 * them for the current holder. stopPlayback releases the player and clears the position, and it
 * runs on completion, on failed preparation or through stopIfPlaying.
 */
package app.campaign.adapter;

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

public class AudioPreviewAdapter extends RecyclerView.Adapter<AudioPreviewAdapter.PreviewViewHolder> implements
    Handler.Callback {

  /**
   * Built with this adapter as its callback, so tick messages reach handleMessage on the looper of
   * the thread that created the adapter.
   */
  public final Handler handler;

  /**
   * Null while nothing is loaded; replaced for each newly tapped row and set to null by
   * stopPlayback.
   */
  public MediaPlayer player;

  public final List<String> paths;

  /**
   * Holder showing playingPosition; handleMessage and updateControls dereference it, so it must be
   * set whenever ticks run.
   */
  public PreviewViewHolder currentHolder;

  /**
   * -1 means no row is loaded.
   */
  public int playingPosition;

  public boolean showDelete = true;

  public AudioPreviewAdapter(List<String> paths, boolean showDeleteButton) {
    super();
    this.showDelete = showDeleteButton;
    this.paths = paths;
    this.playingPosition = -1;
    this.handler = new Handler(this);
  }

  @Override
  public int getItemCount() {
    return paths.size();
  }

  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      // Refreshes the seek bar every 100 ms while a track is playing
      case 1845:
        // Progress is in milliseconds, matching the bar maximum that updateControls sets from
        // getDuration.
        currentHolder.seekBar.setProgress(player.getCurrentPosition());
        handler.sendEmptyMessageDelayed(1845, 100);
        return true;
    }
    return false;
  }

  @Override
  public void onBindViewHolder(PreviewViewHolder holder, int position) {
    // Rebinding the loaded row, for example after scrolling back, reattaches currentHolder and
    // restarts ticks; other rows are reset because a reused holder may still show another row's
    // state.
    if (position == playingPosition) {
      currentHolder = holder;
      updateControls();
    } else {
      resetHolderView(holder);
    }
    if(showDelete){
      holder.deleteButton.setVisibility(View.GONE);
    }
    // Position 0 shows "1".
    holder.indexText.setText(position + 1 + "");
  }

  @Override
  public PreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new PreviewViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.adapter_audio_item_preview, parent, false));
  }

  @Override
  public void onViewRecycled(PreviewViewHolder holder) {
    super.onViewRecycled(holder);
    // Only the view is detached here: ticks stop and currentHolder is cleared, but the player
    // keeps running until the row is bound again.
    if (playingPosition == holder.getAdapterPosition()) {
      resetHolderView(currentHolder);
      currentHolder = null;
    }
  }

  /**
   * Requires a non-null player, since release is called without a check; stopIfPlaying supplies
   * that check.
   */
  public final void stopPlayback() {
    if (currentHolder != null) {
      resetHolderView(currentHolder);
    }
    player.release();
    player = null;
    playingPosition = -1;
  }

  /**
   * prepare() runs synchronously on the calling thread. A failure in setDataSource or prepare
   * stops playback and returns; a failure in start() is swallowed by the outer catch.
   */
  public final void preparePlayer(String url) {
    try {
      // Assigned before preparing so that stopPlayback can release this player when preparation
      // fails.
      player = new MediaPlayer();
      try {
        player.setDataSource(url);
        player.prepare();
      } catch (Exception e) {
        stopPlayback();
        return;
      }

      // After completion playingPosition is -1, so a later tap on the same row prepares the track
      // again.
      player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
          stopPlayback();

        }
      });
      player.start();

    } catch (Exception e) {

    }
  }

  public void stopIfPlaying() {
    if (player != null) {
      stopPlayback();
    }
  }

  public class PreviewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
      SeekBar.OnSeekBarChangeListener {

    public ImageView playPauseButton;
    public SeekBar seekBar;
    public TextView indexText;
    public ImageView deleteButton;

    public PreviewViewHolder(View itemView) {
      super(itemView);
      playPauseButton = itemView.findViewById(R.id.ivPlayPause);
      seekBar = itemView.findViewById(R.id.sbProgress);
      indexText = itemView.findViewById(R.id.tvIndex);
      deleteButton = itemView.findViewById(R.id.img_delete);
      playPauseButton.setOnClickListener(this);
      seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onClick(View v) {
      // getAdapterPosition() returns -1 (NO_POSITION) while a layout is pending; such a tap is
      // ignored.
      if (getAdapterPosition() == RecyclerView.NO_POSITION) {
        return;
      }
      // Tapping the loaded row toggles it without reloading the file.
      if (getAdapterPosition() == playingPosition) {
        if (player.isPlaying()) {
          player.pause();
        } else {
          player.start();
        }
      } else {
        // Set before the old player is released and before preparation; a failed preparation
        // resets it to -1.
        playingPosition = getAdapterPosition();
        if (player != null) {

          if (currentHolder != null) {
            resetHolderView(currentHolder);
          }
          player.release();
        }
        // Set before preparing so that a failed preparation resets this row through stopPlayback.
        currentHolder = PreviewViewHolder.this;
        preparePlayer(paths.get(playingPosition));
      }
      // Skipped after preparation failed, since the player has then been released.
      if (player != null) {
        updateControls();
      }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      if (fromUser) {
        // Only drags seek; progress set by ticks arrives with fromUser false and does not feed
        // back into the player.
        player.seekTo(progress);
      }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

  }

  public final void resetHolderView(PreviewViewHolder holder) {
    try {
      // Ticks are removed only for the current holder, because other holders never have a tick
      // chain.
      if (holder == currentHolder) {
        handler.removeMessages(1845);
      }
      holder.seekBar.setEnabled(false);
      holder.seekBar.setProgress(0);
      holder.playPauseButton.setImageResource(R.drawable.play_gray);
    }catch (Exception e){}
  }

  public final void updateControls() {

    // The maximum is the track length in milliseconds, the same unit as the tick progress.
    currentHolder.seekBar.setMax(player.getDuration());
    currentHolder.seekBar.setProgress(player.getCurrentPosition());
    currentHolder.seekBar.setEnabled(true);
    if (player.isPlaying()) {
      // Any pending tick is removed first, so only one tick chain runs.
      handler.removeMessages(1845);
      handler.sendEmptyMessageDelayed(1845, 100);
      currentHolder.playPauseButton.setImageResource(R.drawable.pause_gray);
    } else {
      handler.removeMessages(1845);
      currentHolder.playPauseButton.setImageResource(R.drawable.play_gray);
    }
  }

}
