/*
 * Shows a titleless, full-width sheet of attachment choices; each choice starts one PickerLauncher
 * action, or opens AudioDialog for recording, and then dismisses the sheet. setupPicker must be
 * called before any choice is tapped, since the click handlers use the picker and listener it
 * stores. It returns the picker so the caller can route picker results to it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.norrorex.on.R;

import app.callbacks.MessageListener;
import app.util.PickerLauncher;

public class AttachmentDialog extends DialogFragment {

    public PickerLauncher picker;

    public MessageListener listener;



    /**
     * Creates the picker for the given fragment rather than for this dialog, and keeps the
     * listener for the recorder dialog.
     */
    public PickerLauncher setupPicker(Fragment fragment, MessageListener l) {
        listener = l;
        picker = new PickerLauncher(fragment);
        return picker;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_attachment_dialog, container, false);

        TextView txtAudio = (TextView) v.findViewById(R.id.txt_media_audio);
        TextView txtVideo = (TextView) v.findViewById(R.id.txt_media_video);
        TextView txtImages = (TextView) v.findViewById(R.id.txt_media_images);
        TextView txtCamera = (TextView) v.findViewById(R.id.txt_media_camera);
        TextView txtDocuments = (TextView) v.findViewById(R.id.txt_media_documents);
        TextView txtAudioRecorder = (TextView) v.findViewById(R.id.txt_media_audio_recorder);

        // The handlers call the picker as follows: audio opens the gallery, video the video
        // recorder, images camera capture, camera image crop, and documents the media picker.
        txtAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picker.openGallery();
                dismiss();
            }
        });

        txtVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picker.openVideoRecorder();
                dismiss();
            }
        });

        txtImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picker.openCameraCapture();
                dismiss();
            }
        });

        txtCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picker.openImageCrop();
                dismiss();
            }
        });

        txtDocuments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picker.openMediaPicker();
                dismiss();
            }
        });

        txtAudioRecorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the stored listener on, so the recorded file's path reaches the same
                // callback; the new dialog is shown before this one is dismissed.
                AudioDialog.newInstance(listener).show(getFragmentManager(), null);
                dismiss();
            }
        });

        // A no-title request must come before the dialog's content is set, which is why it is made
        // here in onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Overrides the dialog window's default width so the sheet spans the screen, with
            // height following the content.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }
}
