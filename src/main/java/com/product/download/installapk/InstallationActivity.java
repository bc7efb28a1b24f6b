package com.product.download.installapk;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import app.install.ui.InstallFragment;
import app.screens.BaseActivity;

/**
 * Offers to install an app that is not on the phone: InstallFragment, given the "appName" and
 * "appLink" extras as its arguments, under a toolbar titled with the app's name.
 */
public class InstallationActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        initToolbar("" + getIntent().getStringExtra("appName"));
        InstallFragment fragment = new InstallFragment();
        Bundle args = new Bundle();
        args.putString("appName", getIntent().getStringExtra("appName"));
        args.putString("appLink", getIntent().getStringExtra("appLink"));
        fragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (savedInstanceState == null) {
            transaction.add(R.id.fragment, fragment);
            transaction.commit();
        }
    }
}
