package app.face.status;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Tells the user how a face check went. Status 1 is a match, 2 a failure and 3 a photo that
 * failed the liveness check. Closing a match reports onSuccess, anything else onFailure.
 */
public class FaceStatusDialog extends DialogFragment {
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILED = 2;
    public static final int STATUS_NOT_LIVE = 3;

    public interface StatusListener {
        void onSuccess();

        void onFailure();
    }

    public StatusListener listener;
    public int status = STATUS_FAILED;
    public String message = "";

    public void setListener(StatusListener listener) {
        this.listener = listener;
    }

    public void setStatusMessage(int status, String message) {
        this.status = status;
        this.message = message;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String title;
        if (status == STATUS_SUCCESS) {
            title = "Success";
        } else if (status == STATUS_NOT_LIVE) {
            title = "Face not live";
        } else {
            title = "Failed";
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener == null) {
            return;
        }
        if (status == STATUS_SUCCESS) {
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }
}
