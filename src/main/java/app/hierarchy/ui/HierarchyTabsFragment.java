/*
 * Hosts two tabs in a ViewPager: position 0 shows an employee hierarchy page rooted at the
 * signed-in user, and position 1 shows an all-employees list. Drilling down replaces only the page
 * at position 0. The hierarchy page calls back through HierarchySelectionListener, the adapter
 * drops the current page and builds one for the chosen employee, and getItemPosition makes the
 * pager reload it. empNames maps each visited id to a name so that handleBack can rebuild an
 * earlier page, or finish the activity when the current page cannot step back.
 */
package app.hierarchy.ui;

import android.Manifest;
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

import java.util.ArrayList;
import java.util.HashMap;

import app.util.UserSession;
import app.conference.EmployeeListFragment;

public class HierarchyTabsFragment extends Fragment {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public HierarchyPagerAdapter pagerAdapter;
    public HashMap<String, String> empNames = null;
    public FloatingActionButton fab;
    public String currentUserId;
    /**
     * Back steps within the hierarchy only while the current page is a KeyValueOption with a
     * non-null key that is not enabled; any other page finishes the activity. Exceptions, such as
     * a missing activity, are swallowed.
     */
    public void handleBack() {

        try {
            Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());

            if (fragment != null && fragment instanceof KeyValueOption) {
                KeyValueOption iCallable = (KeyValueOption) fragment;

                if (iCallable != null && iCallable.getKey() != null && !iCallable.getEnabled()) {
                    pagerAdapter.resetPage(iCallable, viewPager.getCurrentItem());
                } else {
                    getActivity().finish();
                }
            } else {
                getActivity().finish();
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before the pager adapter is built, because createPages writes into it.
        empNames = new HashMap<>();
        currentUserId = UserSession.getInstance(getContext()).getUserId();

        // Both a grant and a denial are ignored; when a rationale is due, the request simply
        // continues without showing one.
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.CALL_PHONE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {}

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {}

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_tablayout_viewpager,
                container, false);

    }

    public void onAddClicked() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        fab = (FloatingActionButton) view.findViewById(R.id.my_fab);
        // The add button starts hidden, and nothing in this class shows it again.
        fab.hide();

        // The adapter reads currentUserId and empNames, so it must be built after onCreate has set
        // them.
        pagerAdapter = new HierarchyPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        fab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onAddClicked();
            }
        });
    }

    /**
     * Keeps a fixed list of two pages but substitutes currentPage at position 0, so pages.get(0)
     * remains the first page built while the visible page changes.
     */
    public class HierarchyPagerAdapter extends FragmentStatePagerAdapter implements HierarchySelectionListener {

        public ArrayList<Fragment> pages;
        /**
         * Child fragment manager, so the pages belong to this fragment rather than to the
         * activity.
         */
        public final FragmentManager fragmentManager;
        public HierarchyEmployeeFragment3 currentPage;

        public HierarchyPagerAdapter() {
            super(getChildFragmentManager());
            this.fragmentManager = getChildFragmentManager();
            pages = createPages();
        }

        /**
         * Choosing employee e5 named Ann stores e5→Ann in empNames, removes the shown page and
         * creates one for e5. notifyDataSetChanged then makes getItemPosition drop the old page,
         * and getItem(0) returns the new one.
         */
        @Override
        public void addHierarchyPage(String empId, String empName) {
            fragmentManager.beginTransaction().remove(currentPage).commit();
            empNames.put(empId, empName);

            currentPage = new HierarchyEmployeeFragment3(this);
            Bundle args = new Bundle();
            args.putString("title", "Hierarchy");
            args.putString("empId", empId);
            currentPage.setKey(empId);
            currentPage.setValue(empName);
            currentPage.setArguments(args);
            notifyDataSetChanged();
        }

        /**
         * Called from the constructor. It maps the user's id to itself in empNames, so resetPage
         * later treats that page as the self view.
         */
        public final ArrayList<Fragment> createPages() {

            ArrayList<Fragment> pages = new ArrayList<>();
            //Pass implementation of HierarchySelectionListener to HierarchyEmployeeFragment3
            currentPage = new HierarchyEmployeeFragment3(this);
            Bundle args = new Bundle();
            args.putString("title", "Hierarchy");
            args.putString("empId", currentUserId);
            currentPage.setValue(currentUserId);
            currentPage.setArguments(args);
            pages.add(currentPage);
            empNames.put(currentUserId, currentUserId);

            EmployeeListFragment empListFragment = new EmployeeListFragment();
            Bundle allArgs = new Bundle();
            allArgs.putString("title", "ALL");
            allArgs.putString("empId", currentUserId);
            empListFragment.setArguments(allArgs);
            pages.add(empListFragment);
            return pages;
        }

        /**
         * Acts only for position 0. It looks up the key in empNames, stores the result as the
         * page's value and rebuilds the page for that value. selfView is true only when the value
         * equals the signed-in user id ignoring case; a failed lookup leaves it false.
         */
        public void resetPage(KeyValueOption iCallable, int position) {

            if (position == 0) {
                boolean selfView = false;

                try {
                    iCallable.setValue(empNames.get(iCallable.getKey()));
                    selfView = iCallable.getValue().equalsIgnoreCase(currentUserId);
                } catch (Exception e) {

                }

                // remove takes a Fragment, so a KeyValueOption passed here must be a Fragment.
                fragmentManager.beginTransaction().remove(iCallable).commit();
                currentPage = new HierarchyEmployeeFragment3(this);
                Bundle args = new Bundle();
                args.putString("title", "Hierarchy");
                args.putString("empId", iCallable.getValue());
                currentPage.setKey(iCallable.getValue());
                currentPage.setEnabled(selfView);
                currentPage.setArguments(args);
                notifyDataSetChanged();

            }
        }

        /**
         * POSITION_NONE for hierarchy pages makes notifyDataSetChanged recreate position 0 through
         * getItem, while the other tab is kept as it is.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            if (object instanceof HierarchyEmployeeFragment3) {
                return POSITION_NONE;
            } else {
                return POSITION_UNCHANGED;
            }
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the original pages' arguments, so tab 0 keeps "Hierarchy" whichever
            // page is shown.
            return pages.get(position).getArguments().getString("title");
        }

        @Override
        public Fragment getItem(int position) {

            if (position == 0 && currentPage != null) {
                return currentPage;
            } else {
                return pages.get(position);
            }
        }
    }
}
