/*
 * A pre-login screen offering OTP login, sign-in and a sign-up web page, and showing the app
 * version. Views and click handlers are set up once in initViews. Every resume runs the permission
 * helper and the root check.
 */
package lanvotra.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import app.config.AppConfig;
import app.util.ActivityObserver;
import app.util.AppUtils;
import app.util.DeviceInfo;
import event.ui.EventWebActivity;
import com.norrorex.on.R;

public class WelcomeActivity extends AppCompatActivity {
    public AppCompatButton signInButton, otpButton;
    public TextView versionText;
    public TableRow signInRow;

    public ActivityObserver permissionHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        initViews();
    }

    public final void initViews() {
        try {
            // It is created before any view lookup so that onResume can use it. If this setup
            // throws first, the calls in onResume throw and are caught.
            permissionHelper = new ActivityObserver();
            otpButton = (AppCompatButton) findViewById(R.id.btn_otp);
            signInButton = (AppCompatButton) findViewById(R.id.btn_signin);
            signInRow = (TableRow) findViewById(R.id.tbr_sign_in);
            // The sign-up row is made visible in code, whatever the layout declares.
            signInRow.setVisibility(View.VISIBLE);
            versionText = (TextView) findViewById(R.id.txt_version);

            otpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), LoginOTPActivity.class);
                    startActivity(intent);
                }
            });

            signInButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), MyLoginActivity.class);
                    startActivity(intent);
                }
            });

            signInRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only sign-up checks the network; the OTP and sign-in buttons open their
                    // screens without checking.
                    if (!AppUtils.isNetworkConnected(getApplicationContext())) {
                        AppUtils.showCenterToast(getApplicationContext(), getString(R.string.no_internet));
                        return;
                    }
                    Intent intent = new Intent(getApplicationContext(), EventWebActivity.class);
                    intent.putExtra("title", "Sign Up");
                    // The empty-string concatenation turns a null sign-up URL into the text
                    // "null".
                    intent.putExtra("url", "" + AppConfig.getInstance().signUpUrl);
                    startActivity(intent);
                }
            });

            String version = DeviceInfo.getInstance(getApplicationContext()).getVersionName();
            String versionText = "Version : " + version;
            this.versionText.setText(versionText);

        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // These run on every resume, in the order pause, create, destroy, and then the root
            // check is applied.
            permissionHelper.onPause(this);
            permissionHelper.onCreate(this);
            permissionHelper.onDestroy(this);
            AppUtils.enforceRootCheck(this);
        } catch (Exception e) {
        }
    }
}
