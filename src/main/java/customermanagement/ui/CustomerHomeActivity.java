/*
 * Home screen of customer management: titles the toolbar with the app name and shows the
 * customer tabs of app.followups.CustomerPagerAdapter (customers and Today Actions, "+" for a new
 * customer) for the app type passed in the "appType" extra.
 */
package customermanagement.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import app.followups.CustomerPagerAdapter;
import app.screens.BaseActivity;
import app.util.StatusCodes;
import app.util.UserSession;

public class CustomerHomeActivity extends BaseActivity {
    public String appName;
    public int appType = StatusCodes.APP_TYPE_CUSTOMER;

    public final void loadIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            appName = bundle.getString("appName");
            appType = bundle.getInt("appType", StatusCodes.APP_TYPE_CUSTOMER);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        UserSession.getInstance(getApplicationContext());
        loadIntentExtras();
        setupToolbar(appName);
        if (savedInstanceState == null) {
            Fragment fragment = new CustomerPagerAdapter();
            Bundle args = new Bundle();
            args.putInt("appType", appType);
            args.putString("appName", "" + appName);
            fragment.setArguments(args);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment, fragment);
            transaction.commit();
        }
    }
}
