/*
 * Hosts the main tabs fragment under a toolbar titled with the app name from the launching intent,
 * and closes on the up button.
 */
package quarerel.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import app.screens.BaseActivity;

import app.followup2.MainTabsFragment;

import app.util.UserSession;

public class SalesManagementActivity extends BaseActivity {

    public String appName;
    public FragmentManager fragmentManager;


    /**
     * appName stays null when the intent has no extras, and setupToolbar then receives null.
     */
    public final void readAppName() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                appName = bundle.getString("appName");
            }
        } catch (Exception ignored) {
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);


        try {
            // Called for its effect only; the returned session is not kept.
            UserSession.getInstance(getApplicationContext());


            readAppName();


            setupToolbar(appName);

            fragmentManager = getSupportFragmentManager();
            // Adds the tabs fragment into the frame on first creation only. The whole setup is
            // skipped silently if any step throws.
            if (savedInstanceState == null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.fragment, new MainTabsFragment());
                transaction.commit();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }
}
