/*
 * Home screen with two tabs, completed campaigns and scheduled campaigns, plus two floating
 * buttons that open TeleCampaignMembersActivity for a broadcast (type 30) or a feedback broadcast
 * (type 31). The overridden hooks split the setup: inflateLayout reads the app name from the
 * intent and sets the layout, onToolbarSetup shows that name as the title, and setupListeners
 * builds the pager and wires the buttons.
 */
package telecommunication.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import app.screens.ToolbarActivity;
import app.broadcast.CompletedCampaignsFragment;
import app.broadcast.ScheduledCampaignsFragment;

import java.util.ArrayList;

public class TeleCommunicationHomeActivity extends ToolbarActivity {

    public TabLayout tabLayout;
    public HomePagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public String appName;
    public FloatingActionButton feedbackButton, broadcastButton;

    @Override
    public void inflateLayout() {
        readIntentExtras();
        // The intent is read before the layout is set, so appName is available to the later
        // toolbar hook.
        setContentView(R.layout.activity_commun_home_grid);
    }

    @Override
    public void onToolbarSetup() {
        // A missing appName extra shows as the text "null", since "" + null concatenates it.
        toolbar.setTitle("" + appName);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        viewPager = findViewById(R.id.viewpager);
        pagerAdapter = new HomePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        broadcastButton = findViewById(R.id.menu_item_broadcast);
        feedbackButton = findViewById(R.id.menu_item_feedback);

        broadcastButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMembersActivity(30);
            }
        });

        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMembersActivity(31);
            }
        });

    }

    /**
     * Fragments are created once, each with a "title" argument that getPageTitle reads back, so
     * the tab order is fixed with Campaigns first and Scheduled second.
     */
    public class HomePagerAdapter extends FragmentPagerAdapter {

        public ArrayList<Fragment> fragments;

        public HomePagerAdapter() {
            super(getSupportFragmentManager());

            this.fragments = createFragments();
        }

        public final ArrayList<Fragment> createFragments() {
            ArrayList<Fragment> fragments = new ArrayList<Fragment>();

            Fragment completed = new CompletedCampaignsFragment();
            Bundle campaignsArgs = new Bundle();
            campaignsArgs.putString("title", "Campaigns");
            completed.setArguments(campaignsArgs);
            fragments.add(completed);

            Fragment running = new ScheduledCampaignsFragment();
            Bundle scheduledArgs = new Bundle();
            scheduledArgs.putString("title", "Scheduled");
            running.setArguments(scheduledArgs);
            fragments.add(running);

            return fragments;
        }

        public int getCount() {
            return fragments.size();
        }

        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public CharSequence getPageTitle(int position) {
            Bundle bundle = fragments.get(position).getArguments();
            return bundle.getString("title");
        }
    }

    /**
     * Passes the campaign type with isNew set to true and empty mssg and file extras.
     * TeleNewCampaig2Activity.openMembers sends the same extras with isNew set to false.
     */
    public final void openMembersActivity(int type) {
        Intent intent = new Intent(getApplicationContext(), TeleCampaignMembersActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("isNew", true);
        intent.putExtra("mssg", "");
        intent.putExtra("file", "");
        startActivity(intent);
    }

    /**
     * Leaves appName null when there are no extras, and any exception while reading them is
     * swallowed.
     */
    public final void readIntentExtras() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                appName = bundle.getString("appName");
            }
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_refresh, menu);

        return true;
    }
}
