/*
 * Builds one tab and one ViewPager page per lead stage read from the masters table. onCreate
 * creates the stageNames list, reads appType, binds the views and starts loadStages. loadStages
 * queries on a background thread, fills stageNames, and then posts setupTabs to the UI thread.
 * stageNames is shared by both threads, but it is written only before that post, so setupTabs sees
 * the complete list.
 */
package syvanor.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.norrorex.on.R;
import com.google.android.material.tabs.TabLayout;

import common.db.tables.MastersT;

import java.util.ArrayList;

import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.ui.adapters.AudioPagerAdapter;
import download.util.Logger;

public class DynamicStagesActivity extends AppCompatActivity {

    ViewPager viewPager;
    TabLayout tabLayout;
    public ArrayList<String> stageNames;
    int appType;
    public Toolbar toolbar;

    public void loadStages(){
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {

                    try {
                        // Selects master rows of type lstage whose customer_status is not Y; each
                        // name is trimmed before it becomes a tab title.
                        ArrayList<Object> configList = ContentDataStore.getInstance(getApplicationContext()).queryObjects(ContentUris2.mastersUri,  "masterType ='lstage' and customer_status !='Y'" ,new MastersT());
                        for (int i=0; i<configList.size();i++){
                            MastersT mastersT = (MastersT) configList.get(i);

                            stageNames.add(mastersT.getMasterName().trim());
                        }
                        // The tabs and the pager are views, so they are built back on the UI
                        // thread after the list is filled.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setupTabs();
                            }
                        });
                    } catch (Exception e){
                        Logger.logException(e);
                    }
                }

            }).start();

        } catch (Exception e){

        }
    }

    private void initViews() {
        try {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle("Stages");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            viewPager = findViewById(R.id.viewpager);
            tabLayout = findViewById(R.id.tabs);

        } catch (Exception e){

        }
    }

    private void setupTabs() {
        try {

            // With no stages the screen keeps an empty tab bar and sets no adapter.
            if (stageNames.size()<=0){
                return;
            }

            for (int i = 0; i < stageNames.size(); i++) {

                String name = "" + stageNames.get(i);
                tabLayout.addTab(tabLayout.newTab().setText(name));
                // A new adapter is built on every pass with the tab count so far. For three
                // stages, adapters with counts 1, 2 and 3 are set in turn, and the last one, which
                // matches the full list, stays. A page-change listener is also added on every
                // pass.
                final AudioPagerAdapter adapter = new AudioPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), stageNames, appType);
                viewPager.setAdapter(adapter);
                viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

            }
        } catch (Exception e){
            Logger.logException(e);
        }
    }

    private void readIntentExtras() {
        try{
            Bundle extras = getIntent().getExtras();
            if (extras != null) {

                appType = extras.getInt("appType");

            }
        } catch (Exception e){

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_viewpager_scroll_tab);

        try {

        // The list must exist before loadStages starts, because the background thread appends to
        // it.
        stageNames = new ArrayList<>();

        readIntentExtras();

        initViews();

        loadStages();

        } catch (Exception e){

        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);

    }
}
