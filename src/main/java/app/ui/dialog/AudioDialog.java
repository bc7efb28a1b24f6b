/*
 * Records audio from the microphone into a new timestamped file and hands its path to a
 * MessageListener. The record button toggles: when not recording it starts, when recording it
 * stops, asking for the microphone permission first if it is not granted; the cancel button stops
 * and deletes a running recording. finishRecording releases the recorder, delivers the path, or
 * null when the file was dropped, and dismisses the dialog. The recording flag keeps the toggle
 * and cancel in step with the recorder, and hasStarted stays true after the first successful
 * start.
 */
package app.ui.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.norrorex.on.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.callbacks.MessageListener;
import app.util.DialogHelper;
import app.util.StorageDirs;

public class AudioDialog extends DialogFragment {

    /**
     * Created anew for each recording and released in finishRecording.
     */
    public MediaRecorder myAudioRecorder;
    /**
     * Path of the current recording; set to null once its file is deleted, which is what the
     * listener then receives.
     */
    public String outputPath = "";
    public Button recordButton, cancelButton;
    public Chronometer timer;
    public MessageListener listener;
    public boolean recording = false;
    public boolean hasStarted = false;

    public AudioDialog() {
    }

    /**
     * Stores the callback that finishRecording hands the path to.
     */
    public static AudioDialog newInstance(MessageListener callback ) {
        AudioDialog fragment = new AudioDialog();
        fragment.listener = callback;
        return fragment;
    }

    /**
     * Builds a new file name in the app's audio folder, creating the folder when missing; names
     * follow AUD_yyyyMMdd_HHmmss.mp3, so two recordings started in the same second get the same
     * name.
     */
    public final File createOutputFile() {
        StorageDirs sd = new StorageDirs(getContext());
        File folder = new File(sd.audiosDir);

        if (!folder.exists()) {
            folder.mkdirs();
        }

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File file = new File(folder.getPath() + File.separator + "AUD_" + timeStamp + ".mp3");

        return file;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.fragment_audio_recording, container, false);
        try {
            timer = v.findViewById(R.id.txt_recording_timer);
            LinearLayout layAudioPlayback = v.findViewById(R.id.lay_audio_playback);

            recordButton = (Button) v.findViewById(R.id.btn_recording);
            cancelButton = (Button) v.findViewById(R.id.cancel);

            recordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Without the permission, the Dexter request runs first and the same toggle
                    // runs in its granted callback; a denial shows the app's permission dialog,
                    // and a rationale request simply continues.
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        Dexter.withActivity(getActivity())
                                .withPermission(Manifest.permission.RECORD_AUDIO)
                                .withListener(new PermissionListener() {
                                    @Override
                                    public void onPermissionGranted(PermissionGrantedResponse response) {
                                        if (recording) {
                                            finishRecording(false);
                                        } else {
                                            startRecording();
                                        }
                                    }

                                    @Override
                                    public void onPermissionDenied(PermissionDeniedResponse response) {
                                        DialogHelper.getInstance(getActivity()).showPermissionDialog();
                                    }

                                    @Override
                                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                        token.continuePermissionRequest();
                                    }
                                }).check();
                    } else {
                        if (recording) {
                            finishRecording(false);
                        } else {
                            startRecording();
                        }
                    }
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel while recording stops with deleteFile true, so the listener gets
                    // null; when not recording, the dialog just closes without calling the
                    // listener.
                    if (recording) {
                        finishRecording(true);
                        outputPath = null;
                    }
                    dismiss();
                }
            });
        } catch (Exception e) {
        }

        // Same no-title request as in the attachment sheet, made before the content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Every setup step is inside the catch, and recording becomes true only after start succeeds,
     * so a failed setup leaves the toggle in its start position.
     */
    public final void startRecording() {
        try {
            File output = createOutputFile();
            outputPath = output.getPath();

            recordButton.setText("Stop ");

            myAudioRecorder = new MediaRecorder();

            // If the microphone source is rejected, the default source is tried instead.
            try {
                myAudioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            } catch (Exception e) {
                myAudioRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
            }

            // MediaRecorder needs this order: source, then output format, then output file and
            // encoder, then prepare and start; the data is written as 3GPP with AAC audio.
            myAudioRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            myAudioRecorder.setOutputFile("" + outputPath);
            myAudioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            myAudioRecorder.prepare();
            myAudioRecorder.start();

            recording = true;
            hasStarted = true;
            // Based on elapsed realtime, so the chronometer counts from zero at the moment
            // recording starts.
            timer.setBase(SystemClock.elapsedRealtime());
            timer.start();

        } catch (Exception e) {
        }
    }

    /**
     * Expects a recorder made by startRecording; reset and release follow stop in every case, so
     * the recorder cannot be reused afterwards.
     */
    public final void finishRecording(boolean deleteFile) {
        try {
            // stop throws when it comes too soon after start (no audio received yet); the file
            // is then unusable, so it is dropped and the recorder is still reset and released.
            try {
                myAudioRecorder.stop();
            } catch (RuntimeException e) {
                deleteFile = true;
            }
            myAudioRecorder.reset();
            myAudioRecorder.release();
            timer.stop();
            recording = false;

            // The listener is called and the dialog dismissed only once a recording has been
            // started; before that the dialog stays open.
            if (hasStarted) {
                if (listener != null) {
                    if (deleteFile) {
                        // delete the created file

                        try {
                            // After deleting, outputPath becomes null, so the listener is told
                            // there is no file.
                            File file = new File(outputPath);
                            file.delete();
                            outputPath = null;
                        } catch (Exception e) {
                        }
                    }
                    listener.onMessage(outputPath);
                }
                dismiss();
            }
        } catch (Exception e) {
        }
    }
}
