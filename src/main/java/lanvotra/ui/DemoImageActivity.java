/*
 * Shows a static layout under a toolbar captioned Call Center and does nothing else.
 */
package lanvotra.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.norrorex.on.R;

import app.screens.BaseActivity;

public class DemoImageActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_image);
        initToolbar("Call Center");
    }

}
