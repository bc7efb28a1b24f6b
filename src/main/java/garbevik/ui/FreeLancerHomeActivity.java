/*
 * Home screen of partner (freelancer) management: titles the toolbar with the app name and shows
 * app.followup.PartnerPagerFragment (its pages, and its add button opening FL recruitment) for the
 * app type passed in the "appType" extra.
 */
package garbevik.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import app.followup.PartnerPagerFragment;
import app.screens.BaseActivity;
import app.util.StatusCodes;
import app.util.UserSession;

public class FreeLancerHomeActivity extends BaseActivity {
    public String appName;
    public int appType = StatusCodes.APP_TYPE_PARTNER;

    public final void loadIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            appName = bundle.getString("appName");
            appType = bundle.getInt("appType", StatusCodes.APP_TYPE_PARTNER);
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
            Fragment fragment = new PartnerPagerFragment();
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
