/*
 * Hosts a ChatPagerFragment in a toolbar screen: onCreate reads appName and packageName from the
 * launching intent, titles the toolbar with appName and adds the fragment with packageName as its
 * argument. Any failure during this setup is logged rather than thrown.
 */
package pelnevex.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import download.util.Logger;

import app.screens.BaseActivity;

import app.util.UserSession;

import app.chat.ChatPagerFragment;

public class ContactsMgmtHomeActivity extends BaseActivity {

    public FragmentManager fragmentManager;
    public String appName, packageName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);

        try {

            UserSession.getInstance(getApplicationContext());

            readIntentExtras();

            setupToolbar(appName);

            fragmentManager = getSupportFragmentManager();

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            ChatPagerFragment fragment = new ChatPagerFragment();

            Bundle bundle = new Bundle();
            // Concatenating with "" turns a missing packageName into the string "null" instead of
            // a null argument.
            bundle.putString("packageName", "" + packageName);
            fragment.setArguments(bundle);

            // The fragment goes into the R.id.fragment container of the toolbar layout.
            if (savedInstanceState == null) {
                transaction.add(R.id.fragment, fragment);
                transaction.commit();
            }

        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    public final void readIntentExtras() {
        try {
            Bundle bundle = getIntent().getExtras();
            // Without extras both fields stay null, and setupToolbar then receives a null title.
            if (bundle != null) {
                appName = bundle.getString("appName");
                packageName = bundle.getString("packageName");
            }
        } catch (Exception e) {
        }
    }
}
