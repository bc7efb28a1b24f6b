package com.norrorex.login;

import android.net.Uri;
import android.os.Bundle;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norrorex.on.R;

import app.screens.BaseActivity;

/**
 * Shows one image, given by the "url" extra, on its own screen.
 */
public class ImageDetailsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_details);
        initToolbar("");
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            ((SimpleDraweeView) findViewById(R.id.img)).setImageURI(Uri.parse(url));
        }
    }
}
