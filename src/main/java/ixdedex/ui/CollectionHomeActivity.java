/*
 * Reads the app name, package name and app type from the launching intent, titles the toolbar with
 * the app name, and hosts a PackageTabsFragment in the fragment container. The package name and
 * app type are passed to that fragment as arguments.
 */
package ixdedex.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import app.util.UserSession;
import app.screens.BaseActivity;
import app.followup.ui2.PackageTabsFragment;

public class CollectionHomeActivity extends BaseActivity {
    public String packageName;
    public String appName;
    public int appType;

    public FragmentManager fragmentManager;

    /**
     * Fills the three fields from the intent extras. With no extras bundle they keep their
     * defaults (null strings and 0), and getInt also yields 0 when "appType" is missing.
     */
    public final void readIntentExtras()
    {
        try
        {
            Bundle b = getIntent().getExtras();
            if (b != null)
            {
                appName = b.getString("appName");
                packageName = b.getString("packageName");
                appType = b.getInt("appType");
            }
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        try {
            UserSession.getInstance(getApplicationContext());
            // Must run before setupToolbar and before the argument bundle is built, since both
            // read the fields it fills.
            readIntentExtras();
            setupToolbar(appName);
            fragmentManager = getSupportFragmentManager();
            FragmentTransaction fn = fragmentManager.beginTransaction();


            PackageTabsFragment pkgTab = new PackageTabsFragment();
            Bundle b = new Bundle();
            // Only packageName and appType go to the fragment, while appName stays here as the
            // toolbar title.
            b.putString("packageName", packageName);
            b.putInt("appType",appType);
            pkgTab.setArguments(b);
            // Uses add rather than replace, so the fragment is added only on a fresh start; a
            // recreated activity keeps its restored fragment.
            if (savedInstanceState == null) {
                fn.add(R.id.fragment, pkgTab);

                fn.commit();
            }
        } catch (Exception e) {
        }

    }
}
