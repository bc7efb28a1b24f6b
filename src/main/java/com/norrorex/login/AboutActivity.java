package com.norrorex.login;

import android.os.Bundle;
import android.widget.TextView;

import com.norrorex.on.R;

import app.screens.BaseActivity;
import app.util.DeviceInfo;
import app.util.UserSession;

/**
 * "About App" screen: the app's name, its version and the organisation signed in.
 */
public class AboutActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initToolbar("About App");
        try {
            ((TextView) findViewById(R.id.txt_app_name)).setText(getString(R.string.app_name));
            ((TextView) findViewById(R.id.txt_version)).setText("Version : " + DeviceInfo.getInstance(getApplicationContext()).getVersionName());
            UserSession session = UserSession.getInstance(getApplicationContext());
            ((TextView) findViewById(R.id.txt_org_name)).setText("" + session.getOwnerName());
        } catch (Exception e) {
        }
    }
}
