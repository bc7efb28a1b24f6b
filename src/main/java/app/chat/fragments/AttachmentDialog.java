package app.chat.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.norrorex.on.R;

import app.callbacks.MessageListener;
import app.ui.dialog.AudioDialog;
import app.util.ActivityResultRouter;

/**
 * The attachment menu of a screen that is an activity: each entry starts one picker through an
 * ActivityResultRouter bound to the activity, which must implement the picker callbacks.
 */
public class AttachmentDialog extends DialogFragment {

    public ActivityResultRouter router;

    public MessageListener listener;

    /**
     * Must be called before the dialog is shown; the returned router has to receive the
     * activity's results.
     */
    public ActivityResultRouter setup(Activity activity, MessageListener l) {
        listener = l;
        router = new ActivityResultRouter(activity);
        return router;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_attachment_dialog, container, false);

        TextView txtAudio = (TextView) v.findViewById(R.id.txt_media_audio);
        TextView txtVideo = (TextView) v.findViewById(R.id.txt_media_video);
        TextView txtImages = (TextView) v.findViewById(R.id.txt_media_images);
        TextView txtCamera = (TextView) v.findViewById(R.id.txt_media_camera);
        TextView txtDocuments = (TextView) v.findViewById(R.id.txt_media_documents);
        TextView txtAudioRecorder = (TextView) v.findViewById(R.id.txt_media_audio_recorder);

        txtAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                router.createImagePicker();
                dismiss();
            }
        });

        txtVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                router.createDocumentPicker();
                dismiss();
            }
        });

        txtImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                router.createCameraCapture();
                dismiss();
            }
        });

        txtCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                router.startImageCrop();
                dismiss();
            }
        });

        txtDocuments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                router.createContactPicker();
                dismiss();
            }
        });

        txtAudioRecorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AudioDialog.newInstance(listener).show(getFragmentManager(), null);
                dismiss();
            }
        });

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
