/*
 * Shows a running conference as two tabs, Conference Call and Conference Members, under a toolbar
 * with an up button. onCreate loads the value stored under PrefKeys.ROOM_ID first, because the
 * pager adapter builds both fragments in its constructor and passes that value to the call
 * fragment as its room id. The members fragment receives only its title argument.
 */
package mironor.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norrorex.on.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.util.PrefKeys;
import app.util.Preferences;

import app.conference.list.LiveMembersFragment;
import app.conference.list.ConferenceCallFragment;

public class ConferenceRunDashboardActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Toolbar toolbar;

    private DashboardPagerAdapter pagerAdapter;

    /**
     * Holds the string stored under PrefKeys.ROOM_ID. It is read once in onCreate and never
     * refreshed, so a different room needs the activity to be recreated.
     */
    private String authToken;

    public void setupViews() {
        // Every step sits in one try block with an empty catch, so a missing view or action bar
        // leaves the screen without tabs and reports nothing.
        try{

            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle(" Conference ");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            viewPager = (ViewPager) findViewById(R.id.viewpager);
            tabLayout = (TabLayout) findViewById(R.id.tabs);
            // Linking the tabs before the adapter is set still works, because the tabs are filled
            // from getPageTitle once the adapter arrives.
            tabLayout.setupWithViewPager(viewPager);

            pagerAdapter = new DashboardPagerAdapter();
            viewPager.setAdapter(pagerAdapter);

        }catch (Exception e){}
    }

    private void loadAuthToken() {
        authToken = Preferences.getInstance(getApplicationContext()).getString2(PrefKeys.ROOM_ID);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_viewpager_no_scroll_tab);
        loadAuthToken();
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled; it closes the screen, and the item is still passed to the
        // superclass.
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The fragments are created once and kept in a list, so getItem returns the same instances
     * each time instead of building new ones per position.
     */
    private class DashboardPagerAdapter extends FragmentPagerAdapter {

        private ArrayList<Fragment> fragments;

        public DashboardPagerAdapter() {
            super(getSupportFragmentManager());
            fragments = buildFragments();
        }

        private ArrayList<Fragment> buildFragments() {
            ArrayList<Fragment> fragments = new ArrayList<>();

            Fragment fragment = new ConferenceCallFragment();
            ((ConferenceCallFragment)fragment).setConferenceId(authToken);
            Bundle args = new Bundle();
            args.putString("title", "Conference Call");
            fragment.setArguments(args);
            fragments.add(fragment);

            fragment = new LiveMembersFragment();
            args = new Bundle();
            args.putString("title", "Conference Members");
            fragment.setArguments(args);
            fragments.add(fragment);

            return fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from each fragment's "title" argument, so position 0 gives "Conference
            // Call" and position 1 gives "Conference Members".
            return fragments.get(position).getArguments().getString("title");
        }

    }

}
