/*
 * Activity base that pairs a TabLayout with a ViewPager whose pages come from populateFragments,
 * which adds nothing here. setupTabs must run before setupPager, because setupPager sets the
 * adapter on the viewPager that setupTabs finds. Linking the TabLayout first lets it build the
 * tabs when the adapter arrives. TabPagerAdapter collects the fragments once, in its constructor,
 * and takes each tab title from the fragment's "title" argument.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norrorex.on.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class TabsActivity extends BaseActivity {


    public TabLayout tabLayout;
    public ViewPager viewPager;

    public TabPagerAdapter pagerAdapter;


    public class TabPagerAdapter extends FragmentPagerAdapter {

        public ArrayList<Fragment> fragments;


        public TabPagerAdapter() {
            // Uses the enclosing activity's fragment manager, then fills the page list once; later
            // changes to populateFragments do not reach an adapter that already exists.
            super(getSupportFragmentManager());
            fragments = createFragments();
        }

        public final ArrayList<Fragment> createFragments() {
            ArrayList<Fragment> list = new ArrayList<Fragment>();
            populateFragments(list);
            return list;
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
            // Each fragment needs an arguments Bundle; without one getArguments returns null and
            // this call throws.
            return fragments.get(position).getArguments().getString("title");
        }
    }

    public void populateFragments(ArrayList<Fragment> list) {

    }

    public void setupTabs() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    public void setupPager() {
        pagerAdapter = new TabPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
    }
}
