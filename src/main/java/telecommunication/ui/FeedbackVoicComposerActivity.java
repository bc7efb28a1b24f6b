/*
 * Collects audio file paths, picked from storage or recorded, into a list that goes back to the
 * calling screen, and lets each entry be previewed or deleted. The starting list and the mode come
 * from the launch extras: type 1 keeps at most one file, and any other value allows many. Paths
 * arrive through onMessage and the onFilesChosen and onAudiosChosen callbacks, which all pass
 * through isSizeValid and addAudioPath. The inner AudioPreviewAdapter shows the same audioPaths
 * list and plays one entry at a time with a single MediaPlayer. Leaving by back or by the up arrow
 * always returns the list with result code 2.
 */
package telecommunication.ui;

import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenAudio;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import com.kbeanie.multipicker.api.callbacks.AudioPickerCallback;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.callbacks.MessageListener;
import app.ui.dialog.AudioDialog;
import app.util.ActivityResultRouter;
import app.util.AppUtils;

public class FeedbackVoicComposerActivity extends AppCompatActivity implements AudioPickerCallback, FilePickerCallback, MessageListener {

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    /**
     * Starts at 2 and is overwritten by readIntentExtras when extras exist. Bundle.getInt yields 0
     * for an absent key, and 0 is treated like any other non-1 value.
     */
    public int type = 2;
    public ArrayList<String> audioPaths;
    public AudioPreviewAdapter adapter;
    public ActivityResultRouter audioPicker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fquestion_voice_composer);

        // Extras must be read first, because setupToolbar chooses the title from type and hands
        // audioPaths to the adapter.
        readIntentExtras();
        setupToolbar();
        setupButtons();
    }


    public final void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        // Type 1 allows only a single broadcast audio file
        if (type == 1) {
            toolbar.setTitle("Broadcast Audio file");
            toolbar.setSubtitle("You can add max 1 audio file");
        } else {
            toolbar.setTitle("Feedback Questions");
            toolbar.setSubtitle("You can add multiple voice files");
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Created before the buttons are wired, because the browse listener and onActivityResult
        // both use it.
        audioPicker = new ActivityResultRouter(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AudioPreviewAdapter(audioPaths);
        recyclerView.setAdapter(adapter);


    }

    public final void setupButtons() {
        TextView browseView = findViewById(R.id.txt_audio_browse);
        TextView recordView = findViewById(R.id.txt_audio_record);

        browseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                audioPicker.createImagePicker();
            }
        });

        recordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity itself is passed to the dialog. It implements MessageListener,
                // whose onMessage takes AudioPickerCallback file path and adds it to the list.
                AudioDialog recordingDialog = AudioDialog.newInstance(FeedbackVoicComposerActivity.this);
                recordingDialog.show(getSupportFragmentManager(), null);
            }
        });
    }

    public final void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            audioPaths = new ArrayList<>();
            // Copies the passed list into a new ArrayList, so additions change only this
            // activity's list until finishWithResult sends it back.
            audioPaths.addAll(bundle.getStringArrayList("audio"));
            type = bundle.getInt("type");
        }
    }

    @Override
    public void onError(String message) {
        // Concatenating with an empty string means a String is always passed, even when message is
        // null.
        AppUtils.showCenterToast(getApplicationContext(), "" + message);
    }

    @Override
    public void onMessage(String message) {
        try {
            // message is treated as a file path. File.length() returns 0 for a file that does not
            // exist, so such a path passes the size check and is filtered only by addAudioPath.
            File file = new File(message);
            long length = file.length();
            if (!isSizeValid(length)) {
                return;
            }

            addAudioPath(message);
        } catch (Exception e) {
        }

    }

    @Override
    public void onFilesChosen(List<ChosenFile> audioList) {
        // Each item is checked for extension and then size. If an extension is not wav or mp3 (all
        // lower or all upper case), the method shows a toast and returns, so later items in the
        // list are not added while earlier ones stay.
        for (int index = 0; index < audioList.size(); index++) {
            ChosenFile audioItem = audioList.get(index);
            try {
                File file = new File(audioItem.getOriginalPath());
                String name = file.getName();
                String ext = name.lastIndexOf(".") >= 0 ? name.substring(name.lastIndexOf(".")) : "";
                if (ext == null || ext.contains(".wav") == false && ext.contains(".WAV") == false && ext.contains(".mp3") == false && ext.contains(".MP3") == false) {
                    AppUtils.showCenterToast(getApplicationContext(), "Invalid File Format. select WAV or Mp3 file");
                    return;
                }
            } catch (Exception e) {
            }

            // getSize() supplies the byte length checked against the limit, and getOriginalPath()
            // supplies the path that is stored. An oversized item is skipped with a toast, and the
            // loop goes on to the next one.
            if (isSizeValid(audioItem.getSize())) {
                addAudioPath(audioItem.getOriginalPath());
            }
        }

    }

    @Override
    public void onAudiosChosen(List<ChosenAudio> audioList) {
        // Applies the same extension and size filtering as onFilesChosen, using the same
        // getOriginalPath() and getSize() accessors on the other item type.
        for (int index = 0; index < audioList.size(); index++) {
            ChosenAudio audioItem = audioList.get(index);
            try {
                File file = new File(audioItem.getOriginalPath());
                String name = file.getName();
                String ext = name.lastIndexOf(".") >= 0 ? name.substring(name.lastIndexOf(".")) : "";
                if (ext == null || ext.contains(".wav") == false && ext.contains(".WAV") == false && ext.contains(".mp3") == false && ext.contains(".MP3") == false) {
                    AppUtils.showCenterToast(getApplicationContext(), "Invalid File Format. select WAV or Mp3 file");
                    return;
                }
            } catch (Exception e) {
            }

            if (isSizeValid(audioItem.getSize())) {
                addAudioPath(audioItem.getOriginalPath());
            }
        }

    }

    /**
     * The limit is 10,000,000 bytes and the test is strict, so exactly 10,000,000 passes. For
     * example, 12,000,000 shows the toast and returns false, and callers then skip that file.
     */
    public final boolean isSizeValid(long length) {
        if (length > 10000000) {
            AppUtils.showCenterToast(getApplicationContext(), "You can't send more than 10 MB file.");
            return false;
        }
        return true;
    }

    public void addAudioPath(String path) {
        try {
            if (!AppUtils.isValidString(path)) {
                return;
            }

            // In single-file mode the list is cleared first, so a new pick replaces the old one
            // and the list never holds more than one path.
            if (type == 1) {
                audioPaths.clear();
            }

            audioPaths.add(path);
            // A full refresh rebinds every row, which also rewrites each delete icon's position
            // tag.
            adapter.notifyDataSetChanged();


        } catch (Exception e) {

        }
    }

    /**
     * Called from a row's delete icon with the tagged position. The full refresh renumbers the
     * remaining rows, so their tags stay in step with the list.
     */
    public void removeAudio(int pos) {
        if (pos == adapter.playingPosition) {
            adapter.pausePlayback();
        } else if (pos < adapter.playingPosition) {
            adapter.playingPosition--;
        }
        audioPaths.remove(pos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the preview player when the screen leaves the foreground, so audio does not
        // keep playing. pausePlayback does nothing when no player is loaded.
        adapter.pausePlayback();
    }

    public final void finishWithResult() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("audio", audioPaths);
        // The list goes back under the same "audio" key that readIntentExtras reads, with result
        // code 2.
        setResult(2, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is turned into a result, so the caller receives the current list rather than a
        // cancelled result.
        finishWithResult();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Forwarded to the router that sent the pick request. Any exception it throws is
            // ignored, so super is still called.
            audioPicker.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finishWithResult();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the path list and drives preview playback. playingPosition, player and currentHolder
     * describe the one entry being played, and stopPlayer sets playingPosition to NO_POSITION and
     * player to null. A self-rescheduling handler message moves the playing row's seek bar every
     * 100 ms while playback runs.
     */
    public class AudioPreviewAdapter extends RecyclerView.Adapter<AudioPreviewAdapter.AudioItemHolder> implements Handler.Callback {

        // Message used to refresh the seek bar while audio plays
        private static final int UPDATE_CODE = 1845;
        public final List<String> audioFiles;
        public int playingPosition;
        public MediaPlayer player;
        public final Handler handler;
        public AudioItemHolder currentHolder;

        public AudioPreviewAdapter(List<String> audioFiles) {
            this.audioFiles = audioFiles;
            playingPosition = RecyclerView.NO_POSITION;
            // The handler is built with this adapter as its callback, so UPDATE_CODE messages land
            // in handleMessage on the thread that created the adapter.
            handler = new Handler(this);
        }

        @Override
        public AudioItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_audio_item_preview, parent, false);
            return new AudioItemHolder(layout);
        }

        @Override
        public void onBindViewHolder(AudioItemHolder holder, int position) {
            // Rows are reused, so binding must either attach the playing state to this holder or
            // clear any play state an earlier position left on it.
            if (position == playingPosition) {
                currentHolder = holder;
                updateItem();
            } else {
                resetItem(holder);
            }

            // The position is stored as text in the tag at bind time. It stays correct because
            // every add and remove calls notifyDataSetChanged, which rebinds all rows.
            holder.deleteIcon.setTag("" + position);
            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String position = view.getTag().toString();
                        removeAudio(Integer.parseInt(position));
                    } catch (Exception e) {

                    }

                }
            });
        }

        @Override
        public void onViewRecycled(AudioItemHolder holder) {
            super.onViewRecycled(holder);
            // When the row showing playback is recycled, its seek bar is reset and its progress
            // messages stop. The player keeps running, and onBindViewHolder reattaches the state
            // when that position is bound again.
            if (playingPosition == holder.getAdapterPosition()) {
                resetItem(currentHolder);
                currentHolder = null;
            }
        }

        @Override
        public int getItemCount() {
            return audioFiles.size();
        }

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what != UPDATE_CODE) {
                return false;
            }

            // Moves the seek bar to the player's position and posts the same message again in 100
            // ms. This loop runs until resetItem or updateItem removes the pending message.
            currentHolder.progressBar.setProgress(player.getCurrentPosition());
            handler.sendEmptyMessageDelayed(UPDATE_CODE, 100);

            return true;
        }

        /**
         * Prepares the file at the given path synchronously, then starts playback. If setup
         * throws, it is tried once more with a fresh MediaPlayer; if that also fails, the method
         * returns without starting.
         */
        public final void startPlayer(String file) {
            try {
                player = new MediaPlayer();
                player.setDataSource(file);
                player.prepare();
            } catch (Exception e) {
                try {
                    player.release();
                    player = new MediaPlayer();
                    player.setDataSource(file);
                    player.prepare();
                } catch (Exception e1) {
                    stopPlayer();
                    return;
                }


            }
            try {
                // On completion the player is released and the row reset, so tapping a finished
                // file plays it again from the start.
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        stopPlayer();
                    }
                });
                player.start();
            } catch (Exception e) {

            }

        }

        public void pausePlayback() {
            if (player != null) {
                stopPlayer();
            }
        }

        /**
         * Resets the current row's view, releases the player and marks nothing as playing. player
         * must be non-null here, which is why pausePlayback checks for null before calling.
         */
        public final void stopPlayer() {
            if (currentHolder != null) {
                resetItem(currentHolder);
            }
            player.release();
            player = null;
            playingPosition = RecyclerView.NO_POSITION;
        }

        public final void resetItem(AudioItemHolder holder) {
            try {
                // Pending progress messages are removed only for the playing row, so resetting a
                // different row does not stop the playing row's ticks.
                if (holder == currentHolder) {
                    handler.removeMessages(UPDATE_CODE);
                }
                holder.progressBar.setEnabled(false);
                holder.progressBar.setProgress(0);
                holder.playPauseIcon.setImageResource(R.drawable.play_gray);
            } catch (Exception e) {

            }

        }

        public final void updateItem() {

            // The seek bar range is the track duration in milliseconds, the same unit used by
            // getCurrentPosition and seekTo.
            currentHolder.progressBar.setMax(player.getDuration());
            currentHolder.progressBar.setProgress(player.getCurrentPosition());
            currentHolder.progressBar.setEnabled(true);

            // The tick loop runs only while the player is playing. After a pause the message is
            // removed and the icon reverts to play.
            if (player.isPlaying()) {
                handler.sendEmptyMessageDelayed(UPDATE_CODE, 100);
                currentHolder.playPauseIcon.setImageResource(R.drawable.pause_gray);
            } else {
                handler.removeMessages(UPDATE_CODE);
                currentHolder.playPauseIcon.setImageResource(R.drawable.play_gray);
            }
        }

        public class AudioItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
                SeekBar.OnSeekBarChangeListener {

            public ImageView playPauseIcon;
            public SeekBar progressBar;
            public ImageView deleteIcon;

            public AudioItemHolder(View itemView) {
                super(itemView);

                playPauseIcon = itemView.findViewById(R.id.ivPlayPause);
                playPauseIcon.setOnClickListener(this);
                progressBar = itemView.findViewById(R.id.sbProgress);
                progressBar.setOnSeekBarChangeListener(this);

                TextView indexView = itemView.findViewById(R.id.tvIndex);

                deleteIcon = itemView.findViewById(R.id.img_delete);

            }

            @Override
            public void onClick(View v) {
                // Tapping the row that is already loaded toggles pause and resume. Tapping another
                // row releases the old player, resets its view and starts the new file, and this
                // holder becomes currentHolder.
                if (getAdapterPosition() == playingPosition) {
                    if (player.isPlaying()) {
                        player.pause();
                    } else {
                        player.start();
                    }
                } else {
                    playingPosition = getAdapterPosition();
                    if (player != null) {
                        if (currentHolder != null) {
                            resetItem(currentHolder);
                        }
                        player.release();
                    }
                    currentHolder = this;
                    startPlayer(audioFiles.get(playingPosition));
                }

                // Runs after both branches so the icon, the seek bar range and the tick loop match
                // the new state.
                if (player != null) {
                    updateItem();
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player. Progress set by handleMessage arrives with
                // fromUser false, so it does not feed back into the player.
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
}
