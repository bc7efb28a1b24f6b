/*
 * Hosts a tabbed pager of employee-related pages for the signed-in user and lets its hierarchy tab
 * be swapped for other employees' views. onCreate reads the user id, loads a list through
 * getChildIds filtered on parentId equal to that id, and asks for the CALL_PHONE permission.
 * onViewCreated then gives the pager the five-page adapter with a Today tab when that list is
 * non-empty, or the four-page adapter without it otherwise. Both adapters replace their hierarchy
 * page by building a new HierarchyFragment and calling notifyDataSetChanged, and both share the
 * employeeNames map pairing ids with names. handleBack checks which adapter the pager holds to
 * choose between rebuilding that page and finishing the activity.
 */
package app.hierarchy;

import android.Manifest;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.hierarchy.ui.HierarchySelectionListener;
import app.hierarchy.ui.KeyValueOption;
import app.data.ContentDataStore;
import app.util.UserSession;

import java.util.ArrayList;
import java.util.HashMap;

public class HierarchyTabsFragment extends Fragment {

    public TabLayout tabs;
    public ViewPager viewPager;
    public FloatingActionButton fab;
    public TodayPagerAdapter pagerAdapter;
    public NoTodayPagerAdapter fallbackAdapter;
    public String employeeId;
    /**
     * Replaced in onCreate by the getChildIds result; whether it is empty is the only thing that
     * decides which adapter the pager gets.
     */
    public ArrayList<String> parentIds = new ArrayList<>();
    /**
     * Null until onCreate; both adapters' createPages write to it, so it must exist before either
     * adapter is built, which the onCreate-then-onViewCreated order provides.
     */
    public HashMap<String, String> employeeNames = null;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        employeeNames = new HashMap<>();
        employeeId = UserSession.getInstance(getContext()).getUserId();
        // sqlEscapeString quotes the id before it is joined to the clause, so an id of 7 gives the
        // condition parentId ='7'.
        parentIds = ContentDataStore.getInstance(getContext()).getChildIds("parentId =" + DatabaseUtils.sqlEscapeString(String.valueOf(employeeId)));
        // Requests CALL_PHONE; the grant and deny callbacks do nothing, and when a rationale is
        // due the request just continues without showing one.
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.CALL_PHONE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {}
                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {token.continuePermissionRequest();}
                })
                .check();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hierarchy_fragment_tablayout_viewpager, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabs = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.viewpager);
        fab = view.findViewById(R.id.my_fab);
        // The button starts hidden; its click handler below only forwards to onAddClick.
        fab.hide();
        // Both adapters are built, each running createPages and creating its fragments, even
        // though the pager uses only one; handleBack compares against both to know which is
        // active.
        pagerAdapter = new TodayPagerAdapter();
        fallbackAdapter = new NoTodayPagerAdapter();
        // A non-empty list selects the adapter with the Today tab at index 0, which moves the
        // hierarchy tab to index 1.
        if(parentIds.size()>0)viewPager.setAdapter(pagerAdapter);
        else viewPager.setAdapter(fallbackAdapter);
        // The tab labels come from the chosen adapter's getPageTitle.
        tabs.setupWithViewPager(viewPager);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAddClick();
            }
        });
    }

    /**
     * Empty; clicks on the floating button end here with no effect.
     */
    public void onAddClick(){
    }

    // Steps back up the hierarchy tab while it shows a sub-level; otherwise closes the activity.
    public void handleBack(){
        try {
            // The adapter the pager was given is queried; any exception, including a null
            // activity, ends the method without finishing.
            boolean noToday = viewPager.getAdapter() == fallbackAdapter;
            // getItem returns the adapter's current hierarchyFragment for the hierarchy position,
            // so a page that was replaced is what gets inspected, not the one first stored in
            // pages.
            Fragment currentFragment = noToday ? fallbackAdapter.getItem(viewPager.getCurrentItem()) : pagerAdapter.getItem(viewPager.getCurrentItem());
            if (currentFragment != null && currentFragment instanceof KeyValueOption) {
                KeyValueOption kvOption = ((KeyValueOption)currentFragment);
                // Only a page with a key that is not enabled leads to a rebuild; an enabled page
                // or one that is not a KeyValueOption falls through to finishing the activity.
                // Each refreshPage acts only at its own hierarchy position, yet the method still
                // returns after calling it.
                if ((kvOption != null) && (kvOption.getKey() != null) && !kvOption.getEnabled()) {
                    if (noToday) fallbackAdapter.refreshPage(kvOption, viewPager.getCurrentItem());
                    else pagerAdapter.refreshPage(kvOption, viewPager.getCurrentItem());
                    return;
                }
            }
            getActivity().finish();
        }catch (Exception e){
        }
    }

    /**
     * Five-tab adapter used when the user has child rows: Today, Hierarchy, Groups, Planning,
     * Conference. It also serves as the HierarchySelectionListener of the hierarchy fragments it
     * builds and answers their callbacks by replacing the page at index 1.
     */
    public class TodayPagerAdapter extends FragmentStatePagerAdapter implements HierarchySelectionListener {

        public final ArrayList<Fragment> pages;
        public final FragmentManager fragmentManager;
        /**
         * The hierarchy page currently shown; it starts as pages[1] and is reassigned on each
         * rebuild, while pages keeps the original.
         */
        public HierarchyFragment hierarchyFragment;
        public TodayPagerAdapter(){
            super(getChildFragmentManager());
            fragmentManager = getChildFragmentManager();
            pages = createPages();
        }

        /**
         * Each page stores its title in its arguments for getPageTitle; all but Today also get the
         * user id as empId. The first hierarchy page takes the user id as its value, and the map
         * gains the user id mapped to itself, so a later lookup of that key yields the user id.
         */
        public final ArrayList<Fragment> createPages() {
            final ArrayList<Fragment> fragments = new ArrayList<>();
            Fragment followupListFragment;
            followupListFragment = new FollowupListFragment();
            Bundle todayArgs = new Bundle();
            todayArgs.putString("title", "Today");
            followupListFragment.setArguments(todayArgs);
            fragments.add(followupListFragment);
            hierarchyFragment = new HierarchyFragment(this);
            Bundle hierarchyArgs = new Bundle();
            hierarchyArgs.putString("title", "Hierarchy");
            hierarchyArgs.putString("empId",employeeId);
            hierarchyFragment.setValue(employeeId);
            hierarchyFragment.setArguments(hierarchyArgs);
            fragments.add(hierarchyFragment);
            getEmployeeNames().put(getEmployeeId(),employeeId);

            DialerListFragment dialerListFragment = new DialerListFragment();
            Bundle groupsArgs = new Bundle();
            groupsArgs.putString("title", "Groups");
            groupsArgs.putString("empId", employeeId);
            dialerListFragment.setArguments(groupsArgs);
            fragments.add(dialerListFragment);

            DialerPlanningFragment dialerPlanningFragment = new DialerPlanningFragment();
            Bundle planningArgs = new Bundle();
            planningArgs.putString("title", "Planning");
            planningArgs.putString("empId", employeeId);
            dialerPlanningFragment.setArguments(planningArgs);
            fragments.add(dialerPlanningFragment);

            DialerReadFragment dialerReadFragment = new DialerReadFragment();
            Bundle conferenceArgs = new Bundle();
            conferenceArgs.putString("title", "Conference");
            conferenceArgs.putString("empId", employeeId);
            dialerReadFragment.setArguments(conferenceArgs);
            fragments.add(dialerReadFragment);

            return fragments;
        }


        /**
         * Rebuilds the hierarchy page from the given option; only position 1 is handled and any
         * other position does nothing. The option's key is looked up in employeeNames and the
         * result becomes its value; the new page is enabled only when that value equals the user
         * id ignoring case. Example: key U7 with U7 mapped to U7 gives value U7, so a user id of
         * u7 enables the page. If the lookup or comparison throws, the page is built disabled.
         */
        public void refreshPage(KeyValueOption lastTimedKVOption, int position) {
            boolean isCurrentUser = false;
            switch (position) {
                case 1: {
                    try {
                        final String title = (String) getEmployeeNames().get(lastTimedKVOption.getKey());
                        lastTimedKVOption.setValue(title);
                        isCurrentUser = lastTimedKVOption.getValue().equalsIgnoreCase(getEmployeeId());
                    }catch (Exception e){
                    }
                    // commit schedules the removal rather than running it at once; the new page's
                    // key and empId argument both take the looked-up value.
                    fragmentManager.beginTransaction().remove(lastTimedKVOption).commit();
                    hierarchyFragment = new HierarchyFragment(this);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Hierarchy");
                    bundle.putString("empId", lastTimedKVOption.getValue());

                    hierarchyFragment.setKey(lastTimedKVOption.getValue());
                    hierarchyFragment.setEnabled(isCurrentUser);
                    hierarchyFragment.setArguments(bundle);
                    // Since getItemPosition answers POSITION_NONE for hierarchy fragments, this
                    // makes the pager drop the old page and call getItem again, which returns the
                    // new one.
                    notifyDataSetChanged();
                    break;
                }
            }
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Position 1 is served from the field so replacements appear; pages.get would still
            // return the first hierarchy fragment.
            if (position == 1 && hierarchyFragment != null) return hierarchyFragment;
            return pages.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles always come from the original pages, so a replaced hierarchy page keeps the
            // label Hierarchy.
            return pages.get(position).getArguments().getString("title");
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        // Forces the pager to recreate the hierarchy page after it was replaced.
        @Override
        public int getItemPosition(Object object) {
            if (object instanceof HierarchyFragment) {
                return POSITION_NONE;
            }
            // Every other page gets the default answer and stays in place through
            // notifyDataSetChanged.
            return super.getItemPosition(object);
        }

        /**
         * Called with an employee's id and name: the name is stored under the id so refreshPage
         * can resolve that key later, then a fresh page keyed by the id and valued by the name
         * replaces the shown one. Unlike refreshPage, this never calls setEnabled on the new page.
         */
        @Override
        public void addHierarchyPage(String empId, String name) {
            fragmentManager.beginTransaction().remove(hierarchyFragment).commit();
            getEmployeeNames().put(empId, name);
            hierarchyFragment = new HierarchyFragment(this);
            Bundle bundle = new Bundle();
            bundle.putString("title", "Hierarchy");
            bundle.putString("empId", empId);

            hierarchyFragment.setKey(empId);
            hierarchyFragment.setValue(name);
            hierarchyFragment.setArguments(bundle);
            notifyDataSetChanged();
        }
    }

    /**
     * Four-tab variant without Today, used when parentIds is empty; its hierarchy page sits at
     * index 0, so getItem and refreshPage use 0 where the other adapter uses 1.
     */
    public class NoTodayPagerAdapter extends FragmentStatePagerAdapter implements HierarchySelectionListener{
        public final ArrayList<Fragment> pages;
        public final FragmentManager fragmentManager;
        public HierarchyFragment hierarchyFragment;
        public NoTodayPagerAdapter(){
            super(getChildFragmentManager());
            fragmentManager = getChildFragmentManager();
            pages = createPages();
        }

        /**
         * Same pages as the Today adapter minus its first tab, with the same map entry pairing the
         * user id with itself.
         */
        public final ArrayList<Fragment> createPages() {
            final ArrayList<Fragment> fragments = new ArrayList<>();

            hierarchyFragment = new HierarchyFragment(this);
            Bundle hierarchyArgs = new Bundle();
            hierarchyArgs.putString("title", "Hierarchy");
            hierarchyArgs.putString("empId",employeeId);
            hierarchyFragment.setValue(employeeId);
            hierarchyFragment.setArguments(hierarchyArgs);
            fragments.add(hierarchyFragment);
            getEmployeeNames().put(getEmployeeId(),employeeId);

            DialerListFragment dialerListFragment = new DialerListFragment();
            Bundle groupsArgs = new Bundle();
            groupsArgs.putString("title", "Groups");
            groupsArgs.putString("empId", employeeId);
            dialerListFragment.setArguments(groupsArgs);
            fragments.add(dialerListFragment);

            DialerPlanningFragment dialerPlanningFragment = new DialerPlanningFragment();
            Bundle planningArgs = new Bundle();
            planningArgs.putString("title", "Planning");
            planningArgs.putString("empId", employeeId);
            dialerPlanningFragment.setArguments(planningArgs);
            fragments.add(dialerPlanningFragment);

            DialerReadFragment dialerReadFragment = new DialerReadFragment();
            Bundle conferenceArgs = new Bundle();
            conferenceArgs.putString("title", "Conference");
            conferenceArgs.putString("empId", employeeId);
            dialerReadFragment.setArguments(conferenceArgs);
            fragments.add(dialerReadFragment);
            return fragments;
        }


        @NonNull
        @Override
        public Fragment getItem(int position) {
            if (position == 0 && hierarchyFragment != null) return hierarchyFragment;
            return pages.get(position);
        }

        // Same rebuild as in the "Today" adapter, at position 0.
        private void refreshPage(KeyValueOption lastTimedKVOption, int position) {
            // Positions other than 0 return before anything is removed or rebuilt.
            if (position != 0) return;
            boolean isCurrentUser = false;
            try {
                final String title = (String) getEmployeeNames().get(lastTimedKVOption.getKey());
                lastTimedKVOption.setValue(title);
                isCurrentUser = lastTimedKVOption.getValue().equalsIgnoreCase(getEmployeeId());
            }catch (Exception e){
            }
            fragmentManager.beginTransaction().remove(lastTimedKVOption).commit();
            hierarchyFragment = new HierarchyFragment(this);
            Bundle bundle = new Bundle();
            bundle.putString("title", "Hierarchy");
            bundle.putString("empId", lastTimedKVOption.getValue());

            hierarchyFragment.setKey(lastTimedKVOption.getValue());
            hierarchyFragment.setEnabled(isCurrentUser);
            hierarchyFragment.setArguments(bundle);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pages.get(position).getArguments().getString("title");
        }

        // Forces the pager to recreate the hierarchy page after it was replaced.
        @Override
        public int getItemPosition(Object object) {
            if (object instanceof HierarchyFragment) {
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public void addHierarchyPage(String empId, String name) {
            // Same steps as the Today adapter's version, acting on the page at index 0.
            fragmentManager.beginTransaction().remove(hierarchyFragment).commit();
            getEmployeeNames().put(empId, name);
            hierarchyFragment = new HierarchyFragment(this);
            Bundle bundle = new Bundle();
            bundle.putString("title", "Hierarchy");
            bundle.putString("empId", empId);

            hierarchyFragment.setKey(empId);
            hierarchyFragment.setValue(name);
            hierarchyFragment.setArguments(bundle);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the map raw-typed, which is why refreshPage casts the looked-up value to String.
     */
    private HashMap getEmployeeNames(){
        return employeeNames;
    }
    private String getEmployeeId(){
        return employeeId;
    }
}
