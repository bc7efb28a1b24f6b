package com.norrorex.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norrorex.on.R;

import java.util.Collections;
import java.util.List;

import app.config.AppConfig;
import app.data.ContentDataStore;
import app.screens.BaseActivity;
import app.util.AppUtils;
import app.util.UserSession;

import common.db.tables.HierarchyEmployeT;

/**
 * Read-only profile of one member of the organisation, given by the "id" extra (the employee id
 * of the org chart, which is the user id): picture, name, designation and number; the number
 * opens the dialer.
 */
public class ProfileViewActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_view);
        initToolbar("Profile");
        String id = getIntent().getStringExtra("id");
        UserSession session = UserSession.getInstance(getApplicationContext());
        TextView nameText = findViewById(R.id.txt_name);
        TextView designationText = findViewById(R.id.txt_designation);
        final TextView mobileText = findViewById(R.id.txt_mobile);
        try {
            String url = AppConfig.getInstance().profileImageBaseUrl + session.getOwnerId() + "_" + id + ".png";
            ((SimpleDraweeView) findViewById(R.id.img)).setImageURI(Uri.parse(url));
        } catch (Exception e) {
        }
        if (AppUtils.isValidString(id) && id.equals(session.getUserId())) {
            nameText.setText("" + session.getDisplayName());
            designationText.setText("" + session.designationOrDefault());
            mobileText.setText("" + session.getMobileNumber());
        } else if (AppUtils.isValidString(id)) {
            List<HierarchyEmployeT> found = ContentDataStore.getInstance(getApplicationContext()).getEmployeesByIds(Collections.singletonList(id));
            if (found.size() > 0) {
                nameText.setText("" + found.get(0).getEmpName());
                designationText.setText("" + found.get(0).getDesignation());
                mobileText.setText("" + found.get(0).getContactNumber());
            } else {
                nameText.setText("Member not found in the org chart.");
            }
        }
        mobileText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isValidString(mobileText.getText().toString())) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobileText.getText())));
                }
            }
        });
    }
}
