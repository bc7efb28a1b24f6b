/*
 * Finance module home (dashboard tile com.norrorex.finance): hosts the collections and expense
 * tabs (app.home.HomeTabsFragment) under a toolbar titled with the "appName" extra, like the
 * communication module's CommunicationActivity. The home button finishes the activity.
 */
package combination.finance;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import app.home.HomeTabsFragment;
import app.screens.BaseActivity;

public class FinanceActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        initToolbar("" + getIntent().getStringExtra("appName"));
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            fm.add(R.id.fragment, new HomeTabsFragment());
        }
        fm.commit();
    }
}
