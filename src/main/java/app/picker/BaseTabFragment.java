package app.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.norrorex.on.R;

import java.util.ArrayList;

/**
 * Base of the tab screens: a TabLayout over a ViewPager of child fragments, and an add button.
 * The pages come from whichever page hook the subclass overrides (getFragments, getTabFragments,
 * createFragments, createTabFragments, getPages, getPageFragments); each page's tab title is the
 * "title" string of its arguments. The add button is shown only when the subclass overrides one of
 * the add hooks (onAddClick, onAddClicked, onFabClicked ...); a tapped button calls them. A second,
 * bulk add button does the same for onBulkFabClicked.
 */
public class BaseTabFragment extends Fragment {

    public static final String[] ADD_HOOKS = {"onAddClick", "onAddClicked", "onFabClicked", "addCustomer",
            "openTaskCreation", "openEmploymentForm", "launchNewLead"};

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    public FloatingActionButton fab;
    public FloatingActionButton bulkFab;

    public class TabPagerAdapter extends FragmentStatePagerAdapter {

        public final ArrayList<Fragment> fragments;

        public TabPagerAdapter(ArrayList<Fragment> fragments) {
            super(getChildFragmentManager());
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Bundle args = fragments.get(position).getArguments();
            return args == null ? "" : args.getString("title");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.base_fragment_tabs, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.viewpager);
        fab = view.findViewById(R.id.my_fab);
        bulkFab = view.findViewById(R.id.fab_bulk);

        pagerAdapter = new TabPagerAdapter(buildFragments());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                CharSequence title = pagerAdapter.getPageTitle(position);
                onTabSelected(title == null ? null : title.toString());
            }
        });
        setupTabs();

        fab.setVisibility(overrides(ADD_HOOKS) ? View.VISIBLE : View.GONE);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddClick();
                onAddClicked();
                onFabClicked();
                addCustomer();
                openTaskCreation();
                openEmploymentForm();
                launchNewLead();
            }
        });
        bulkFab.setVisibility(overrides("onBulkFabClicked") ? View.VISIBLE : View.GONE);
        bulkFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBulkFabClicked();
            }
        });
    }

    /**
     * Links the tab strip to the pager. A screen that wants the pages without tabs overrides this.
     */
    public void setupTabs() {
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * The pages of the first page hook that returns a list.
     */
    public ArrayList<Fragment> buildFragments() {
        ArrayList<Fragment> list = getFragments();
        if (list == null) list = getTabFragments();
        if (list == null) list = createFragments();
        if (list == null) list = createTabFragments();
        if (list == null) list = getPages();
        if (list == null) list = getPageFragments();
        return list == null ? new ArrayList<Fragment>() : list;
    }

    /** True if this screen's class overrides a no-argument hook of the given names. */
    public boolean overrides(String... hooks) {
        for (String hook : hooks) {
            try {
                if (getClass().getMethod(hook).getDeclaringClass() != BaseTabFragment.class) {
                    return true;
                }
            } catch (NoSuchMethodException e) {
            }
        }
        return false;
    }

    /* Page hooks: a screen overrides one of them. */

    public ArrayList<Fragment> getFragments() {
        return null;
    }

    public ArrayList<Fragment> getTabFragments() {
        return null;
    }

    public ArrayList<Fragment> createFragments() {
        return null;
    }

    public ArrayList<Fragment> createTabFragments() {
        return null;
    }

    public ArrayList<Fragment> getPages() {
        return null;
    }

    public ArrayList<Fragment> getPageFragments() {
        return null;
    }

    /** Called with the page title when another tab is selected. */
    public void onTabSelected(String title) {
    }

    /* Add hooks, called when the add button is tapped. */

    public void onAddClick() {
    }

    public void onAddClicked() {
    }

    public void onFabClicked() {
    }

    public void addCustomer() {
    }

    public void openTaskCreation() {
    }

    public void openEmploymentForm() {
    }

    public void launchNewLead() {
    }

    public void onBulkFabClicked() {
    }
}
