/*
 * Reads an app name and type from the launching intent, shows the name as the toolbar title with
 * up navigation, and hosts a FileListFragment that receives the type as its "appType" argument.
 * onCreate must read the extras before setupToolbar, because setupToolbar uses both values.
 */
package kr.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import app.filelist.FileListFragment;
import app.screens.BaseActivity;

public class KRDashboardActivity extends BaseActivity {

    public Toolbar toolbar;
    public String appName;
    public int appType;

    /**
     * The fragment is added only when the container is empty. After recreation the fragment
     * manager restores the earlier fragment, and the early return keeps a second list from
     * stacking on top of it. If the extra was missing, "" + appName yields the title "null".
     */
    public final void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("" + appName);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentById(R.id.fragment) != null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = new FileListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("appType", appType);
        fragment.setArguments(bundle);
        ft.add(R.id.fragment, fragment);
        ft.commit();
    }

    public final void initEmpty() {
    }

    public final void readIntentExtras() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                appName = bundle.getString("appName");
                // Bundle.getInt returns 0 when "appType" is absent. Any exception leaves both
                // fields at their defaults.
                appType = bundle.getInt("appType");
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        readIntentExtras();
        setupToolbar();
        initEmpty();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home finishes the activity, and the item is still passed on to super.
            case android.R.id.home:
                this.finish();
                break;
            default:
        }
        return super.onOptionsItemSelected(item);
    }

}
