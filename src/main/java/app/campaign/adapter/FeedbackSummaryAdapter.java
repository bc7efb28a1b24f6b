/*
 * Shows one row per feedback question with a bar chart of its answer counts and a player for the
 * question's audio clip, with at most one clip loaded at a time. A tap in VoiceViewHolder.onClick
 * starts, pauses or switches playback. startPlayback builds the MediaPlayer, releasePlayer tears
 * it down and clears playingPosition, and updatePlayState syncs the current row's seek bar and
 * icon. A Handler loop moves the seek bar: handleMessage updates it every 100 ms and reposts
 * itself until resetHolder or updatePlayState removes the pending message. releasePlayer is the
 * only place that nulls the player, and it also sets playingPosition back to -1.
 */
package app.campaign.adapter;

import android.graphics.Color;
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

import app.config.AppConfig;
import app.graph.bar.BarEntry;

import com.norrorex.on.R;
import com.product.graphs.BarGraph;

import common.db.tables.CommunicationFeedbackStatsT;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedbackSummaryAdapter extends RecyclerView.Adapter<FeedbackSummaryAdapter.VoiceViewHolder> implements Handler.Callback {

    private final List<Object> items;
    /**
     * -1 means no clip is loaded; any other value is the adapter position whose clip the player
     * holds.
     */
    private int playingPosition;
    /**
     * Built with this adapter as its callback, so ticks arrive in handleMessage on the looper of
     * the thread that constructed the adapter.
     */
    private final Handler progressHandler;
    private MediaPlayer mediaPlayer;
    /**
     * This is the holder that shows playback. It is set to null when that row is recycled, even if
     * the clip keeps playing.
     */
    private VoiceViewHolder currentHolder;
    boolean autoPlay = true;

    public FeedbackSummaryAdapter(ArrayList<Object> items) {
        this.items = items;
        this.playingPosition = -1;
        this.progressHandler = new Handler(this);
    }

    @Override
    public VoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_feedback_voice_stats_item, parent, false);
        return new VoiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VoiceViewHolder holder, int position) {
        // A recycled holder may land on the playing row again. It then becomes currentHolder, and
        // updatePlayState restores its range, progress and icon. Every other row is reset in case
        // it last showed the playing clip.
        if (position == playingPosition) {
            currentHolder = holder;
            updatePlayState();
        } else {
            resetHolder(holder);
        }
        try {
            CommunicationFeedbackStatsT item = (CommunicationFeedbackStatsT) items.get(position);
            // optionsAll is read as a JSON array of objects with optionText and optionCount. For
            // example, one object with text Yes and count 3 gives a bar labelled Yes with value
            // 3.0 and value label 3.
            JSONArray array = new JSONArray(item.getOptionsAll());
            ArrayList<BarEntry> bars = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                String optionType = object.getString("optionText");
                String optionCount = object.getString("optionCount");
                BarEntry barEntry = new BarEntry();
                barEntry.setColor(Color.parseColor("#607d8b"));
                barEntry.setLabel("" + optionType);
                barEntry.setValue(Float.parseFloat(optionCount));
                barEntry.setValueLabel("" + optionCount);
                bars.add(barEntry);
            }
            holder.barGraph.setBars(bars);
        } catch (Exception e) {
            holder.barGraph.setBars(new ArrayList<BarEntry>());
        }
        // Rows are numbered from one, so position 0 shows 1.
        holder.indexText.setText("" + (position + 1));
    }

    @Override
    public void onViewRecycled(VoiceViewHolder holder) {
        super.onViewRecycled(holder);
        // currentHolder is reset before it is cleared because resetHolder removes the pending tick
        // only when its argument is currentHolder. This stops the loop before the seek bar it
        // updates is reused.
        if (playingPosition == holder.getAdapterPosition()) {
            resetHolder(currentHolder);
            currentHolder = null;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 1845 is the only message code this adapter posts; other codes are not handled here and
        // return false.
        if (msg.what != 1845) {
            return false;
        }
        currentHolder.progressBar.setProgress(mediaPlayer.getCurrentPosition());
        // Reposting forms a loop that runs until removeMessages cancels the pending tick.
        progressHandler.sendEmptyMessageDelayed(1845, 100);
        return true;
    }

    private void releasePlayer() {
        if (currentHolder != null) resetHolder(currentHolder);
        mediaPlayer.release();
        mediaPlayer = null;
        playingPosition = -1;
    }

    private void startPlayback(String audioUrl) {
        // Preparation is tried twice, with a new player each time. If the second attempt or start
        // fails, the outer catch releases the player and resets playingPosition to -1.
        try {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(audioUrl);
                mediaPlayer.prepare();
            } catch (Exception e) {
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(audioUrl);
                mediaPlayer.prepare();
            }
            // When the clip ends, the player is released and the row reset, so the next tap on
            // that row starts the clip from the beginning.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    releasePlayer();
                }
            });
            mediaPlayer.start();
        } catch (Exception e) {
            releasePlayer();
        }
    }

    public void stopAudio() {
        if (mediaPlayer != null) {
            releasePlayer();
        }
    }

    private void resetHolder(VoiceViewHolder holder) {
        try {
            // Ticks only ever update currentHolder, so they are cancelled only when that holder is
            // reset.
            if (holder == currentHolder) progressHandler.removeMessages(1845);
            holder.progressBar.setEnabled(false);
            holder.progressBar.setProgress(0);
            holder.playPauseButton.setImageResource(R.drawable.play_gray);
        } catch (Exception e) {
        }
    }

    private void updatePlayState() {
        // The seek bar range is the clip duration in milliseconds, the same unit used by
        // getCurrentPosition and seekTo.
        currentHolder.progressBar.setMax(mediaPlayer.getDuration());
        currentHolder.progressBar.setProgress(mediaPlayer.getCurrentPosition());
        currentHolder.progressBar.setEnabled(true);
        if (mediaPlayer.isPlaying()) {
            // Removing first keeps at most one tick pending, even though this runs on every bind
            // and tap of the playing row.
            progressHandler.removeMessages(1845);
            progressHandler.sendEmptyMessageDelayed(1845, 100);
            currentHolder.playPauseButton.setImageResource(R.drawable.pause_gray);
        } else {
            progressHandler.removeMessages(1845);
            currentHolder.playPauseButton.setImageResource(R.drawable.play_gray);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class VoiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
        ImageView playPauseButton;
        SeekBar progressBar;
        TextView indexText;
        BarGraph barGraph;

        VoiceViewHolder(View itemView) {
            super(itemView);
            playPauseButton = itemView.findViewById(R.id.ivPlayPause);
            playPauseButton.setOnClickListener(this);
            progressBar = itemView.findViewById(R.id.sbProgress);
            progressBar.setOnSeekBarChangeListener(this);
            indexText = itemView.findViewById(R.id.tvIndex);
            barGraph = itemView.findViewById(R.id.bargraph);
        }

        @Override
        public void onClick(View view) {
            // Tapping the row that is already playing toggles pause and resume. Any other row
            // switches the clip. A tap while a layout is pending (NO_POSITION) is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (getAdapterPosition() == playingPosition) {
                if (mediaPlayer.isPlaying()) mediaPlayer.pause();
                else mediaPlayer.start();
            } else {
                // playingPosition is set before startPlayback so that a failed start, which calls
                // releasePlayer, returns it to -1.
                playingPosition = getAdapterPosition();
                if (mediaPlayer != null) {
                    if (currentHolder != null) resetHolder(currentHolder);
                    // The old player is released here directly, and startPlayback then replaces
                    // the reference with a new player.
                    mediaPlayer.release();
                }
                currentHolder = this;
                // audio
                CommunicationFeedbackStatsT item = (CommunicationFeedbackStatsT) items.get(playingPosition);
                String audioUrl = AppConfig.getInstance().audioBaseUrl + item.getQuestionText();
                startPlayback(audioUrl);
            }
            // This is skipped when startPlayback failed, because releasePlayer has then nulled the
            // player.
            if (mediaPlayer != null) updatePlayState();
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only drags by the user seek. setProgress calls from the tick loop arrive with
            // fromUser false and so cause no seek.
            if (fromUser) mediaPlayer.seekTo(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

    }
}
