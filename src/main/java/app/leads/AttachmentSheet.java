package app.leads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norrorex.on.R;

import app.callbacks.MessageListener;
import app.util.PickerLauncher;

/**
 * The attachment sheet used when uploads must come from the camera (option ACCESS_CAM_UPLOAD):
 * its one entry takes a photo through a PickerLauncher bound to the fragment.
 */
public class AttachmentSheet extends BottomSheetDialogFragment {

    public PickerLauncher picker;

    public MessageListener listener;

    /**
     * Must be called before the sheet is shown; the returned launcher has to receive the
     * fragment's results.
     */
    public PickerLauncher initMediaPicker(Fragment fragment, MessageListener l) {
        listener = l;
        picker = new PickerLauncher(fragment);
        return picker;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_attachment_camera, container, false);
        TextView txtCamera = (TextView) v.findViewById(R.id.txt_media_camera);
        txtCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picker.openImageCrop();
                dismiss();
            }
        });
        return v;
    }
}
