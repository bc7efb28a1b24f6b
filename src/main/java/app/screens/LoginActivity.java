/*
 * Login screen that reads a username, a password and a chosen SIM, checks them, and sends a JSON
 * login request through ServerRequestTask; the reply comes back to loginListener. Tapping the SIM
 * field clears simOptions, refills it through collectSimInfo from the active subscriptions, and
 * opens an AssetPickerDialog over it. The picked carrier name becomes the field's text and its ICC
 * id the field's tag. The forgot-password link opens a web screen whose URL carries the output of
 * AppUtils.encryptAes applied to the app's primary colour digits.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import app.network.ApiResponse;

import com.norrorex.login.ProfileActivity;
import event.ui.EventWebActivity;
import com.norrorex.on.R;

import common.db.tables.MastersT;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.request.ApiTask;
import app.request.ContactJsonBuilder;
import app.util.DeviceInfo;
import app.util.AppUtils;
import app.util.TextValidator;
import app.ui.pickers.AssetPickerDialog;

public class LoginActivity extends AppCompatActivity {

    /**
     * Cleared and refilled each time the picker opens. It holds MastersT entries, one per active
     * subscription, and is typed Object for AssetPickerDialog.setData.
     */
    public final ArrayList<Object> simOptions = new ArrayList<>();
    public EditText uname, pwd, simType;
    public TextView version, forgot;
    public String username = null;
    public String password = null;
    public String simName = null;
    /**
     * Any non-null response has its message toasted, and a failed one ends there. A null response
     * skips both branches, then throws at isSuccess and is caught, so nothing happens. Success
     * with request code 2, the code login sends, starts ProfileActivity in a new task.
     */
    public StatusListener loginListener = new StatusListener() {
        @Override
        public void onStatusChanged(ApiResponse response, int requestcode) {
            try {
                if (response != null && response.isSuccess()) {
                    AppUtils.showCenterToast(getApplicationContext(), response.getMessage());
                } else if (response != null) {
                    AppUtils.showCenterToast(getApplicationContext(), response.getMessage());
                    return;
                }

                if (response.isSuccess() && requestcode == 2) {

                    Intent i = new Intent(getApplicationContext(), ProfileActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }
            } catch (Exception e) {

            }
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public Map<String, Object> collectSimInfo() {
        // Keys carry the subscription index, so two SIMs give carrierName0, carrierName1 and so
        // on. Without READ_PHONE_STATE the method returns null. Below Android M it returns an
        // empty map and adds nothing to simOptions. An exception, such as a null subscription
        // list, is printed and the partly filled map is returned.
        Map<String, Object> m = new HashMap<String, Object>();
        try {


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    return null;
                }
                TelephonyManager tManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
                SubscriptionManager mSubscriptionManager = (SubscriptionManager) getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                List<SubscriptionInfo> mSubList = mSubscriptionManager.getActiveSubscriptionInfoList();

                int i = 0;
                for (SubscriptionInfo info : mSubList) {
                    CharSequence mCarrierName = info.getCarrierName();
                    CharSequence mDisplayName = info.getDisplayName();
                    String mSerialNumber = info.getIccId();
                    String mPhoneNumber = tManager.getLine1Number();
                    // Converts the zero-based slot index to one-based; the same value is stored
                    // under simSlotIndex and in the master type.
                    int mSlotId = info.getSimSlotIndex() + 1;

                    m.put("carrierName" + i, mCarrierName.toString());
                    m.put("displayName" + i, mDisplayName.toString());
                    m.put("simSlotIndex" + i, mSlotId);
                    m.put("simSerialNumber" + i, mSerialNumber);

                    MastersT p = new MastersT();
                    p.setMasterName(mCarrierName.toString());
                    // The ICC id is the master id, which the picker handler later stores as the
                    // SIM field's tag.
                    p.setMasterId(mSerialNumber);
                    p.setMasterType("" + mSlotId);

                    simOptions.add(p);
                    i++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * Validates the fields and sends the login request.
     */
    public void login(ApiTask at) {
        // Both fields are trimmed and must pass isValidString. A username with special characters
        // is rejected with a toast before any request is built.
        username = uname.getText().toString().trim();
        password = pwd.getText().toString().trim();
        simName = simType.getText().toString().trim();
        if (AppUtils.isValidString(username) && AppUtils.isValidString(password)) {
            if (!TextValidator.hasSpecialCharacters(username)) {
                ContactJsonBuilder builder = new ContactJsonBuilder(getApplicationContext());
                // The login JSON also carries the app_name string and a fixed package id.
                String json = builder.buildLoginJson(username, password, getString(R.string.app_name), "com.norrorex.on");
                // Request code 2 is what loginListener checks before it opens the profile screen.
                ServerRequestTask.newInstance().executeWithDialog(LoginActivity.this, AppConfig.getInstance().loginUri, json, true, loginListener, at, 2);

            } else {
                AppUtils.showCenterToast(getApplicationContext(), "Please remove special charecters from username");
                return;
            }
        } else {
            AppUtils.showCenterToast(getApplicationContext(), "Please enter Username and Password.");
            return;
        }
    }

    public void onSubmitClicked() {

    }

    public static void onSimFieldClicked(LoginActivity ctx) {
        ctx.showSimDialog();
    }

    public static EditText getSimField(LoginActivity ctx) {
        return ctx.simType;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public final void showSimDialog() {
        try {
            // Clearing first stops repeated opens from adding duplicates. Only this side effect of
            // collectSimInfo is used; its returned map is ignored. Without the permission the
            // dialog opens with an empty list.
            simOptions.clear();
            collectSimInfo();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            AssetPickerDialog dialog = new AssetPickerDialog();
            dialog.setData("Sim Selection", simOptions, 1);
            dialog.setOnAssetSelectedListener(new AssetPickerDialog.OnAssetSelectedListener() {
                @Override
                public void onAssetSelected(MastersT m) {
                    try {
                        String mName = m.getMasterName();
                        getSimField(LoginActivity.this).setText(mName);
                        // The tag keeps the picked ICC id alongside the visible carrier name.
                        getSimField(LoginActivity.this).setTag(m.getMasterId());
                    } catch (Exception e) {

                    }
                }
            });

            dialog.show(ft, "dialog");
        } catch (Exception e) {

        }

    }

    /**
     * Lifecycle method of the activity.
     */
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_login);
        uname = (EditText) findViewById(R.id.edt_username);
        pwd = (EditText) findViewById(R.id.edt_password);
        version = (TextView) findViewById(R.id.txt_version);
        forgot = (TextView) findViewById(R.id.txt_forgot);
        simType = (EditText) findViewById(R.id.edt_simType);
        version.setText("Version : " + DeviceInfo.getInstance(getApplicationContext()).getVersionName());
        ((Button) findViewById(R.id.btn_submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit button and the keyboard Done action both go through onSubmitClicked.
                onSubmitClicked();
            }
        });

        pwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onSubmitClicked();
                    return true;
                }
                return false;
            }
        });

        simType.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
            @Override
            public void onClick(View v) {
                onSimFieldClicked(LoginActivity.this);
            }
        });

        forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Splitting "#3F51B5" on "#" gives "" and "3F51B5", so c[1] holds the colour
                // digits without the hash.
                String color = getResources().getString(R.string.colorPrimary);
                String[] c = color.split("#");

                Intent it = new Intent(getApplicationContext(), EventWebActivity.class);
                it.putExtra("title", "Forgot Password");
                // The URL is forgotPasswordUrl followed by the output of encryptAes over "clrcd="
                // plus those digits.
                String url = AppConfig.getInstance().forgotPasswordUrl + AppUtils.encryptAes("YOUR_AES_KEY_16B", "clrcd=" + c[1]);
                it.putExtra("url", url);
                startActivity(it);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
