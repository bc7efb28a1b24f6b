/*
 * Shows a dialog that streams one audio URL through a single MediaPlayer with play, pause,
 * five-second skip and cancel controls. onCreateView builds the player, finds the views and calls
 * initListeners, and setAudioUrl must have supplied the URL before Play is pressed. The first Play
 * prepares the source asynchronously, and onPrepared starts playback, fills the time labels and
 * starts progressUpdater. That updater samples the position every 100 ms into the static
 * currentPosition, which the skip buttons also read and move. onDestroyView stops the updater,
 * releases the player and clears prepared, so a new view starts from an unprepared player.
 */
package app.calendar2;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.norrorex.on.R;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.util.AppUtils;
import download.util.Logger;

public class AudioPlayerDialog extends DialogFragment{
    /**
     * Static, so every instance of this dialog reads and writes the same position and duration,
     * both in milliseconds.
     */
    public static int currentPosition;
    public static int duration;

    public ImageButton backButton, forwardButton, playButton, pauseButton;
    public TextView startTimeText;
    public SeekBar seekBar;
    public Button cancelButton;
    public TextView endTimeText;

    // media player
    public MediaPlayer mediaPlayer;

    // Handler to update UI timer, progress bar etc,.
    public final Handler handler = new Handler();

    /**
     * Read only by the first-time setup in the Play handler; once the player is prepared, later
     * changes have no effect for the rest of this view's life.
     */
    public String audioUrl;

    /**
     * Chooses between first-time setup and a plain resume in the Play handler; set true in
     * onPrepared and cleared in onDestroyView.
     */
    private boolean prepared;


    public AudioPlayerDialog() {
    }

    /**
     * Only stores the URL; nothing is loaded until Play is pressed.
     */
    public void setAudioUrl(Context context, final String audioUrl) {
        this.audioUrl = audioUrl;
    }

    /**
     * Must run after the view fields are assigned, since every listener is attached to a field
     * found in onCreateView.
     */
    public final void initListeners(){
        try{

            // The bar gets no change listener here, so moving it does not seek the player; it only
            // mirrors progress.
            seekBar.setClickable(false);
            // Pause stays off until playback actually starts, either in onPrepared or on a resume.
            pauseButton.setEnabled(false);

            playButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {
                        Logger.logMessage("SetOnItemAudioClickListener == " + audioUrl);
                        // The player is null after onDestroyView has released it, and then a press
                        // does nothing.
                        if (mediaPlayer != null) {

                            if (prepared) {
                                // Already prepared: resume from the paused position.
                                mediaPlayer.start();
                                // Removing first keeps a single 100 ms update loop, because
                                // pausing does not cancel the loop that was already posted.
                                handler.removeCallbacks(progressUpdater);
                                handler.postDelayed(progressUpdater, 100);
                                pauseButton.setEnabled(true);
                                playButton.setEnabled(false);
                                return;
                            }

                            // Reset lets the same player take the data source on the first Play;
                            // later presses resume playback.
                            mediaPlayer.reset();

                            // setDataSource is allowed only in the idle state that reset produced;
                            // an IOException from it is caught below and shown as a toast.
                            mediaPlayer.setDataSource(audioUrl);
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    AppUtils.showCenterToast(getContext(), "Cannot play this audio");
                                    // Returning true marks the error as handled, so the player
                                    // does not go on to call a completion listener.
                                    return true;
                                }
                            });
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    prepared = true;
                                    mediaPlayer.start();
                                    // Duration and position are read once the stream is prepared,
                                    // so the labels and the bar's maximum match the loaded audio.
                                    duration = mediaPlayer.getDuration();
                                    currentPosition = mediaPlayer.getCurrentPosition();
                                    mediaPlayer.setLooping(false);
                                    // The maximum is the duration in milliseconds, matching the
                                    // millisecond progress set below and in progressUpdater.
                                    seekBar.setMax(mediaPlayer.getDuration());

                                    // Displaying total duration time
                                    endTimeText.setText(String.format("%d min, %d sec",
                                            TimeUnit.MILLISECONDS.toMinutes(duration),
                                            TimeUnit.MILLISECONDS.toSeconds(duration) -
                                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
                                    ));

                                    // Displaying time completed playing
                                    startTimeText.setText(String.format("%d min, %d sec",
                                            TimeUnit.MILLISECONDS.toMinutes(currentPosition),
                                            TimeUnit.MILLISECONDS.toSeconds(currentPosition) -
                                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(currentPosition))));

                                    // updating progress bar
                                    seekBar.setProgress(currentPosition);

                                    // Any pending updater is removed first, so only one update
                                    // loop runs.
                                    handler.removeCallbacks(progressUpdater);
                                    handler.postDelayed(progressUpdater, 100);


                                    pauseButton.setEnabled(true);
                                    playButton.setEnabled(false);
                                }
                            });
                            // Prepare runs asynchronously so the UI thread is not blocked.
                            mediaPlayer.prepareAsync();
                        }
                    } catch (IOException e) {
                        AppUtils.showCenterToast(getContext(), "Cannot play this audio");
                    }
                }
            });

            pauseButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try{
                        // Pausing keeps prepared true, so the next Play press takes the resume
                        // branch; the update loop keeps running and shows an unchanged position.
                        mediaPlayer.pause();
                        pauseButton.setEnabled(false);
                        playButton.setEnabled(true);
                    }catch (Exception e){}
                }
            });

            forwardButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // duration is set only in onPrepared, so before that it is 0 or left over from
                    // an earlier dialog, since it is static. Example: at 3000 ms of a 6000 ms
                    // clip, 3000 + 5000 = 8000 exceeds 6000, so the toast is shown instead of a
                    // seek.
                    try{
                        // check if we can go forward at five seconds

                        if (currentPosition + 5000 <= duration) {
                            // forward song
                            currentPosition += 5000;
                            // Seeks from the last position sampled by progressUpdater, which can
                            // trail real playback by up to 100 ms.
                            mediaPlayer.seekTo(currentPosition);
                        } else {
                            AppUtils.showCenterToast(getContext(), "Cannot jump forward 5 seconds");
                        }
                        // Re-enables Play after a skip, and pressing it resumes playback.
                        if (!playButton.isEnabled()) {
                            playButton.setEnabled(true);
                        }
                    }catch (Exception e){}
                }
            });

            backButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The test is strict: at 5000 ms, 5000 - 5000 = 0 is not above 0, so the jump
                    // is refused rather than landing on the start.
                    try{
                        // check if we can go back at five seconds

                        if (currentPosition - 5000 > 0) {
                            currentPosition -= 5000;
                            mediaPlayer.seekTo(currentPosition);
                        } else {
                            AppUtils.showCenterToast(getContext(), "Cannot jump backward 5 seconds");
                        }
                        if (!playButton.isEnabled()) {
                            playButton.setEnabled(true);
                        }
                    }catch (Exception e){}
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try{
                        if (mediaPlayer != null) {
                            // The player is released and the updater removed when the view is
                            // destroyed.
                            mediaPlayer.stop();
                        }
                        dismiss();
                    }catch (Exception e){}
                }
            });
        }catch (Exception e){}
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the DialogFragment places the returned view into its dialog.
        View view = inflater.inflate(R.layout.media_player_fragment, null, false);
        try{
            // A fresh player for each view, released again in onDestroyView.
            mediaPlayer = new MediaPlayer();

            backButton = (ImageButton) view.findViewById(R.id.btnBackward);
            forwardButton = (ImageButton) view.findViewById(R.id.btnForward);
            playButton = (ImageButton) view.findViewById(R.id.btnPlay);
            pauseButton = (ImageButton) view.findViewById(R.id.btnPause);
            startTimeText = (TextView) view.findViewById(R.id.txtStartTime);
            endTimeText = (TextView) view.findViewById(R.id.txtEndTime);
            seekBar = (SeekBar) view.findViewById(R.id.sBar);
            cancelButton = (Button) view.findViewById(R.id.btn_cancel);
            initListeners();
        }catch (Exception e){}



        // Runs after the views are built but before the dialog receives its content view, while a
        // window feature can still be requested.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return view;
    }



    @Override
    public void onStart()
    {
        super.onStart();
        // Sizing happens in onStart because the dialog exists by then; the width fills the screen
        // and the height wraps the layout.
        Dialog dialog = getDialog();
        if (dialog != null)
        {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onDestroyView() {
        // Removed before release, so a posted update does not read a released player.
        handler.removeCallbacks(progressUpdater);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        super.onDestroyView();
    }

    /**
     * Reposts itself every 100 ms. Once the player is null, the first call throws, the exception
     * is caught and no new post is made, which ends the loop.
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            try{
                // The label below splits this millisecond value: 125000 ms gives 2 minutes and 125
                // - 120 = 5 seconds, shown as "2 min, 5 sec".
                currentPosition = mediaPlayer.getCurrentPosition();
                // Displaying time completed playing
                startTimeText.setText(String.format("%d min, %d sec",
                        TimeUnit.MILLISECONDS.toMinutes(currentPosition),
                        TimeUnit.MILLISECONDS.toSeconds(currentPosition) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(currentPosition))));

                // updating progress bar
                seekBar.setProgress(currentPosition);

                handler.postDelayed(this, 100);

            }catch (Exception e){}


        }
    };
}
