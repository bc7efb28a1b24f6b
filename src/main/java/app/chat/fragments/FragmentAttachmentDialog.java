package app.chat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norrorex.on.R;

import app.callbacks.MessageListener;
import app.ui.dialog.AudioDialog;
import app.util.PickerLauncher;

/**
 * The attachment menu of a screen that is a fragment, as a bottom sheet: each entry starts one
 * picker through a PickerLauncher bound to the fragment, which must implement the picker
 * callbacks.
 */
public class FragmentAttachmentDialog extends BottomSheetDialogFragment {

    public PickerLauncher picker;

    public MessageListener listener;

    /**
     * Must be called before the sheet is shown; the returned launcher has to receive the
     * fragment's results.
     */
    public PickerLauncher setup(Fragment fragment, MessageListener l) {
        listener = l;
        picker = new PickerLauncher(fragment);
        return picker;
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
                AudioDialog.newInstance(listener).show(getFragmentManager(), null);
                dismiss();
            }
        });
        return v;
    }
}
