package app.hierarchy.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.norrorex.on.R;

/**
 * Full-screen dialog base for the hierarchy editor dialogs; each subclass inflates its own layout
 * (with its own toolbar) in onCreateView.
 */
public class BaseDialog extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppFullScreenDialog_m);
    }
}
