package com.norrorex.login;

import android.os.Bundle;

import app.data.ContentDataStore;
import app.util.AppUtils;

import common.db.tables.UserT;

import lanvotra.ui.ManageProfileActivity;

/**
 * Profile confirmation after a sign-in (password or OTP): the ManageProfileActivity flow for the
 * account the sign-in just stored, which is the first stored user row. Saving it marks the
 * account verified and restarts the app.
 */
public class ProfileActivity extends ManageProfileActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The sign-in screens start this screen without an id; take the stored account's.
            if (!AppUtils.isValidString(getIntent().getStringExtra("userID"))) {
                UserT signedIn = ContentDataStore.getInstance(getApplicationContext()).getFirstUser();
                if (signedIn != null) {
                    getIntent().putExtra("userID", signedIn.getUserId());
                }
            }
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }
}
