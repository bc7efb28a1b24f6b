/*
 * Screen where the user confirms a login OTP. onCreate binds the views, loads the stored users,
 * reads the "uname" and "type" extras, sets the input mode and starts the SMS Retriever. Its
 * receiver calls onOtpReceived, which fills the OTP field from the SMS text. Submit compares the
 * field, case-insensitively, with the first stored user's login OTP and opens ProfileActivity on a
 * match. The receiver is registered in startSmsRetriever and unregistered either after the first
 * OTP or in onDestroy. Nulling the field after the first unregister prevents a second unregister,
 * which would throw. On timeout the screen closes and stored user rows are deleted.
 */
package com.norrorex.otp;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.util.AppUtils;

import com.norrorex.login.ProfileActivity;
import com.norrorex.on.R;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import common.db.tables.UserT;

import messaging.sms.AppSignatureHelper;
import messaging.sms.SmsReceiver;

import java.util.ArrayList;

public class OTPActivity extends AppCompatActivity implements SmsReceiver.OtpListener {
    public static final String TAG = OTPActivity.class.getSimpleName();
    public FloatingActionButton submitButton;
    public TableRow otpRow;
    public TextView mobileText, resendText;
    public EditText mobileNumberEdit, otpEdit;
    public SmsReceiver smsReceiver;
    public ArrayList<UserT> users;
    public UserT user;
    public String userName, loginType;

    /**
     * Static accessors that the anonymous listener uses to reach the activity's fields.
     */
    public static EditText getOtpEdit(OTPActivity activity) {
        return activity.otpEdit;
    }
    public static UserT getUser(OTPActivity otpActivity) {
        return otpActivity.user;
    }

    /**
     * Needs the views bound and readIntentExtras called first. Type "otp" (any case) keeps both
     * fields focusable. Any other type makes the mobile and OTP fields non-focusable and hides the
     * keyboard, so the OTP arrives only by auto-fill.
     */
    public final void setupInputMode(){
        otpRow.setVisibility(View.VISIBLE);
        resendText.setVisibility(View.GONE);

        if (AppUtils.isValidString(loginType) && loginType.equalsIgnoreCase("otp")) {
            mobileNumberEdit.setFocusable(true);
            mobileText.setVisibility(View.VISIBLE);
            otpEdit.setVisibility(View.VISIBLE);
            otpEdit.requestFocus();
            otpEdit.setFocusable(true);
        } else {
            mobileNumberEdit.setFocusable(false);
            mobileText.setVisibility(View.GONE);
            otpEdit.setVisibility(View.VISIBLE);
            otpEdit.requestFocus();
            otpEdit.setFocusable(false);
            otpEdit.setHint("OTP");
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    public final void setupSubmitClick() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String otp = getOtpEdit(OTPActivity.this).getText().toString().trim();
                // Runs before the empty check, so it reads the user's login OTP even when the
                // field is empty.
                Boolean correctOTP = getUser(OTPActivity.this).getLoginOTP().equalsIgnoreCase(otp);
                // An empty field shows a wait toast. A non-empty wrong OTP does nothing.
                if(AppUtils.isValidString(otp)){
                    if (correctOTP) {
                        Intent profileIntent = new Intent(getApplicationContext(), ProfileActivity.class);
                        profileIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(profileIntent);
                    }
                } else {
                    AppUtils.showCenterToast(getApplicationContext(), "Please wait OTP detect automatically ");
                }
            }
        });
    }

    /**
     * Start Google SMS services for OTP fetching by automatically
     */
    public final void startSmsRetriever() {
        try {
            smsReceiver = new SmsReceiver();  // Init receiver
            smsReceiver.setOtpListener(this); // Init listener

            IntentFilter intentFilter = new IntentFilter();
            // This is the broadcast action the SMS Retriever API sends when a matching message
            // arrives or its wait times out.
            intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");

            registerReceiver(smsReceiver, intentFilter);

            // The retriever waits up to five minutes for one SMS carrying this app's hash. The
            // success and failure listeners take no action.
            Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();

            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    // Successfully started retriever
                }
            });

            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // Failed to start retriever
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without extras, userName and loginType stay null, and mobileNumberEdit is later set to null
     * text.
     */
    public final void readIntentExtras() {
        Intent currentIntent = getIntent();
        Bundle extras = currentIntent.getExtras();
        if (extras != null) {
            userName = extras.getString("uname");
            loginType = extras.getString("type");
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.showCenterToast(getApplicationContext(), message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_otp);

        mobileNumberEdit = (EditText) findViewById(R.id.edt_mobile_number);
        mobileText = (TextView) findViewById(R.id.txt_mobileText);
        otpEdit = (EditText) findViewById(R.id.edt_otp);
        otpEdit.setLongClickable(false);
        otpRow = (TableRow) findViewById(R.id.tbr_otp);
        resendText = (TextView) findViewById(R.id.txt_resend);
        submitButton = (FloatingActionButton) findViewById(R.id.btn_submit);
        ContentDataStore dataStore = ContentDataStore.getInstance(getApplicationContext());
        users = dataStore.getAllUsers();

        readIntentExtras();

        setupInputMode();

        mobileNumberEdit.setText(userName);

        // The SMS Retriever only delivers messages that contain this app's hash string.
        AppSignatureHelper appSignatureHelper = new AppSignatureHelper(this);
        ArrayList<String> appSignatures = appSignatureHelper.getAppSignatures();
        String appSignature = "HashKey: " + appSignatures.get(0);

        startSmsRetriever();

        // A null list closes the screen. Otherwise the first stored user is the one whose OTP is
        // checked.
        if (users != null) {
            user = users.get(0);
            setupSubmitClick();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null after onOtpReceived has already unregistered it.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
    }

    @Override
    public void onOtpReceived(final String otp) {
        try {
            // setText must run on the UI thread. runOnUiThread runs it at once if already there,
            // otherwise it posts it.
            runOnUiThread(new Runnable() {
                public void run() {
                    // Takes the text after the first colon and drops its last character, e.g.
                    // "Code:1234." gives "1234." and then "1234".
                    String res = otp.split(":")[1];
                    res = res.substring(0, res.length() - 1);
                    getOtpEdit(OTPActivity.this).setText(res);
                }
            });

            // Blocks the calling thread for 300 ms before unregistering.
            Thread.sleep(300);

        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    @Override
    public void onOtpTimeout() {
        AppUtils.showCenterToast(getApplicationContext(), "OTP Time out");
        finish();
        ContentDataStore dataStore = ContentDataStore.getInstance(getApplicationContext());
        // Runs after finish() is requested. It passes a null selection to deleteRows on the user
        // table.
        dataStore.deleteRows(ContentUris2.userUri, null);
    }
}
