/*
 * Shows two tabs in a view pager under a toolbar titled for member-wise tasks. An inner pager
 * adapter builds both fragments once and gives each a title and a type in its arguments. The tab
 * strip takes its labels from those titles through getPageTitle.
 */
package taskmanager.ui;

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

import app.util.UserSession;

import app.meeting.AssignedTaskUsersFragment;
import app.meeting.CreatedTaskUsersFragment;

public class UserWiseViewActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter tabAdapter;

    /**
     * The adapter is set on the pager first, so setupWithViewPager builds the tabs from its two
     * page titles right away. Any exception is swallowed and leaves the screen partly set up.
     */
    public final void setupViews() {
        try {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle("MemberWise Task");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            viewPager = findViewById(R.id.viewpager);
            tabAdapter = new TabPagerAdapter();
            viewPager.setAdapter(tabAdapter);
            tabLayout = findViewById(R.id.tabs);
            tabLayout.setupWithViewPager(viewPager);
        } catch (Exception ignored) {

        }
    }

    public final void readIntentExtras() {
        getIntent().getExtras();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_wsie);
        UserSession.getInstance(UserWiseViewActivity.this);
        getApplicationContext();
        readIntentExtras();
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This is a non-static inner class, so its constructor can reach the activity's support
     * fragment manager. The fragments field is filled by its initializer, which runs right after
     * the super call. That means the count and titles are ready before the pager asks for them.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public ArrayList<Fragment> fragments = createFragments();

        public TabPagerAdapter() {
            super(getSupportFragmentManager());
        }

        /**
         * List order sets tab position: index 0 is Inbox, type 1, an AssignedTaskUsersFragment;
         * index 1 is Outbox, type 2, a CreatedTaskUsersFragment.
         */
        public final ArrayList<Fragment> createFragments() {
            ArrayList<Fragment> fragments = new ArrayList<>();
            Fragment fragment = new AssignedTaskUsersFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", "Inbox");
            bundle.putInt("type", 1);
            fragment.setArguments(bundle);
            fragments.add(fragment);

            fragment = new CreatedTaskUsersFragment();
            bundle = new Bundle();
            bundle.putString("title", "Outbox");
            bundle.putInt("type", 2);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            return fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same prebuilt instance for a position on every call instead of creating
            // a new fragment.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Depends on every fragment carrying arguments with a title, which createFragments
            // always sets.
            return fragments.get(position).getArguments().getString("title");
        }
    }

}
