/*
 * Shows a two-button prompt in a transparent dialog window. The update button closes it and opens
 * the system screen where this app can be allowed to draw over other apps; the cancel button only
 * closes it. The buttons are looked up in onViewCreated, after onCreateView has inflated the
 * layout and adjusted the window.
 */
package app.picker;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.DialogFragment;

import com.norrorex.on.R;

public class OtherSettingsDialog extends DialogFragment {

    public Button cancelButton, updateButton;

    public OtherSettingsDialog() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_dialog_other_setting, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The transparent background leaves only the layout's own drawing visible. Both window
            // calls are skipped when there is no dialog or window.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cancelButton = view.findViewById(R.id.btn_cancel);
        updateButton = view.findViewById(R.id.btn_update);

        updateButton.setOnClickListener(new View.OnClickListener() {
            // ACTION_MANAGE_OVERLAY_PERMISSION exists only from API 23 onward.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {
                try {
                    dismiss();
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // A package URI opens the settings entry for this app rather than the full
                    // list.
                    intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                    // Any failure, such as a null context or no activity for the intent, is only
                    // logged, and the dialog has already been dismissed by then.
                    startActivityForResult(intent, 101);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
