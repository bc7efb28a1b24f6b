package lanvotra.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norrorex.on.R;
import com.norrorex.otp.OTPActivity;

import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.network.ApiResponse;
import app.request.ApiTask;
import app.request.ContactJsonBuilder;
import app.request.ServerSyncHandler;
import app.screens.BaseActivity;
import app.util.AppUtils;

/**
 * Sign-in with a mobile number: the number is sent to the server, which texts a one-time code and
 * replies with the number's accounts (stored like the password sign-in's); OTPActivity then takes
 * the code.
 */
public class LoginOTPActivity extends BaseActivity {

    public EditText mobileEdit;
    public String mobileNumber;

    /** The reply holds user rows, so it is stored the way the password sign-in stores them. */
    public final ApiTask storeAccounts = new ApiTask() {
        @Override
        public void send(Context mContext, String service, String url, String json, int taskCode) {
            new ServerSyncHandler().send(mContext, AppConfig.getInstance().apiSyncUsers, url, json, taskCode);
        }
    };

    public final StatusListener otpListener = new StatusListener() {
        @Override
        public void onStatusChanged(ApiResponse response, int requestCode) {
            if (response == null) return;
            AppUtils.showCenterToast(getApplicationContext(), response.getMessage());
            if (response.isSuccess()) {
                Intent intent = new Intent(getApplicationContext(), OTPActivity.class);
                intent.putExtra("uname", mobileNumber);
                intent.putExtra("type", "otp");
                startActivity(intent);
                finish();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_mobile);
        initToolbar("Sign in with OTP");
        mobileEdit = findViewById(R.id.edt_mobile);
        ((Button) findViewById(R.id.btn_get_otp)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestOtp();
            }
        });
    }

    public final void requestOtp() {
        mobileNumber = mobileEdit.getText().toString().trim();
        if (!mobileNumber.matches("[0-9]{10}")) {
            AppUtils.showCenterToast(getApplicationContext(), "Please enter a valid 10 digit mobile number.");
            return;
        }
        // buildOtpVerifyJson puts its third argument under mobileNumber and its first under
        // countryCode.
        String json = new ContactJsonBuilder(getApplicationContext()).buildOtpVerifyJson("91", "", mobileNumber, "");
        ServerRequestTask.newInstance().executeWithDialog(this, AppConfig.getInstance().otpLoginUrl, json, true, otpListener, storeAccounts, 2);
    }
}
