/*
 * Shows a fixed four-tab management screen: a chat list, broadcasts, scheduled audio conferences
 * and a video conference dashboard, each in its own fragment. onCreate sets up the toolbar and the
 * ViewPager, and setupViews then attaches a pager adapter that creates all the fragments up front.
 * The up button closes the screen.
 */
package combination.communication;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.StatusCodes;
import app.util.UserSession;

import app.conference.list.ScheduledConferenceFragment;

import broadcast.ui.BroadcastListFragment;

import app.chat.fragments.ChatListFragment;

import com.norrorex.on.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.campaign2.VideoConferenceDashboardFragment;

/**
 * Owns the toolbar, the tab strip and the pager adapter for the management tabs.
 */
public class OrgManagementActivity extends AppCompatActivity {

    public ViewPager    viewPager;
    public TabLayout tabLayout;
    public OrgPagerAdapter pagerAdapter;
    public Toolbar   toolbar;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_viewpager_no_scroll_tab);
        UserSession.getInstance(getApplicationContext());
        readIntentExtras();
        setupViews();

    }

    /**
     * The TabLayout is linked to the ViewPager before the adapter is set, and tab labels come from
     * each fragment's "title" argument.
     */
    public final void setupViews(){
        try{
            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle("Org Management");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            viewPager = findViewById(R.id.viewpager);
            tabLayout = findViewById(R.id.tabs);
            tabLayout.setupWithViewPager(viewPager);
            pagerAdapter = new OrgPagerAdapter();
            viewPager.setAdapter(pagerAdapter);
        }catch (Exception ex){}

    }
    /**
     * The extras are read here, but nothing from them is kept or used by this screen.
     */
    public final void readIntentExtras(){
        try{
            getIntent().getExtras();
        }catch (Exception ex){}


    }
    /**
     * Holds the four fragments in a list built once in the constructor. Positions 0 to 3 map to
     * Chat, Broadcast, Audio and Video.
     */
    public class OrgPagerAdapter extends FragmentPagerAdapter {

        public final ArrayList<Fragment> fragments = new ArrayList<>();

        public OrgPagerAdapter() {
            super(getSupportFragmentManager());
            fragments.addAll(createFragments());
        }


        public final ArrayList<Fragment> createFragments() {
            ArrayList<Fragment> frags = new ArrayList<>();

            ChatListFragment chatListFragment = new ChatListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title","Chat");
            // The chat list is told to show CHAT_APP_TYPE conversations through its arguments.
            bundle.putInt("appType", StatusCodes.CHAT_APP_TYPE);
            chatListFragment.setArguments(bundle);
            frags.add(chatListFragment);

            BroadcastListFragment broadcastListFragment = new BroadcastListFragment();
            Bundle broadcastArgs = new Bundle();
            broadcastArgs.putString("title","Broadcast");
            broadcastListFragment.setArguments(broadcastArgs);
            frags.add(broadcastListFragment);

            ScheduledConferenceFragment scheduledConferenceFragment = new ScheduledConferenceFragment();
            Bundle audioArgs = new Bundle();
            audioArgs.putString("title","Audio");
            scheduledConferenceFragment.setArguments(audioArgs);
            frags.add(scheduledConferenceFragment);

            VideoConferenceDashboardFragment videoConferenceDashboardFragment = new VideoConferenceDashboardFragment();
            Bundle videoArgs = new Bundle();
            videoArgs.putString("title","Video");
            videoConferenceDashboardFragment.setArguments(videoArgs);
            frags.add(videoConferenceDashboardFragment);
            return frags;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Safe to call for any position, because every fragment in the list was given a "title"
         * argument.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            Bundle args = fragments.get(position).getArguments();
            return  args.getString("title");

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up button is handled, and it closes the activity. Other items fall through to
        // the default handling.
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
