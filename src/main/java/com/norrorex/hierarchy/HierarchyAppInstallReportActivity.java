/*
 * Shows an app-install report screen for the signed-in employee, using a one-page ViewPager whose
 * single HierarchyEmployeeFragment is swapped out as the user moves down or back up through the
 * employee hierarchy. The pager adapter is also the fragment's HierarchySelectionListener. A
 * selection calls addHierarchyPage, which records the employee's name in employeeNames and
 * replaces the page. A back press calls reloadPage to rebuild the page from that map until a page
 * without a key, or an enabled one, is shown. The activity then finishes with RESULT_CANCELED and
 * resets SelectionCache, while the report is requested from the server on create and on refresh.
 */
package com.norrorex.hierarchy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import app.chat.viewmodel.AppInstallReportViewModel;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.hierarchy.ui.HierarchyEmployeeFragment;
import app.hierarchy.ui.HierarchySelectionListener;
import app.hierarchy.ui.KeyValueOption;
import app.request.ContactJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.AppUtils;
import app.util.SelectionCache;
import app.util.UserSession;

import com.norrorex.on.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class HierarchyAppInstallReportActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public ReportPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public Toolbar toolbar;
    public LinearLayout progressLayout;
    public String employeeId;
    /**
     * Maps employee id to display name for every page opened; onCreate creates it before the
     * adapter, whose createFragments maps the session user's id to itself.
     */
    public HashMap<String,String> employeeNames = null;

    public HashMap getEmployeeNames(){
        return employeeNames;
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * A page counts as a lower level when it has a key and is not enabled. addHierarchyPage sets a
     * key on each new page, but createFragments builds the root without setKey, so back on the
     * root closes the screen.
     */
    public final void handleBack(){
        Fragment f = pagerAdapter.getItem(viewPager.getCurrentItem());
        Intent in = null;
        // While a lower hierarchy level is shown, go back one level instead of closing
        if(f!=null && f instanceof KeyValueOption){
            KeyValueOption kvo = (KeyValueOption)f;
            if(kvo!=null && kvo.getKey()!=null && !kvo.getEnabled()){
                pagerAdapter.reloadPage(kvo,viewPager.getCurrentItem());
                return;
            }
        }
        in = new Intent();
        this.setResult(RESULT_CANCELED, in);
        clearCache();
        finish();
    }

    public final void clearCache(){
        SelectionCache.reset();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_members);

        // Any exception thrown during setup is caught here and dropped, so a failure leaves the
        // activity open with whatever had been set up by then.
        try {

            AppInstallReportViewModel model = ViewModelProviders.of(this).get(AppInstallReportViewModel.class);

            employeeNames = new HashMap<>();
            HashMap<String, String> fullParms = new HashMap<>();
            UserSession session = UserSession.getInstance(getApplicationContext());

            try{
                Bundle extras = this.getIntent().getExtras();
                if(extras!=null){
                    extras.getString("id");
                }
            }catch (Exception e){}

            // employeeNames must exist before this call, because initViews builds the adapter and
            // its createFragments writes into the map.
            initViews();
            initHook();
            loadReport();
        }catch (Exception e){}
    }

    public final void initViews(){

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("App Install Report");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        UserSession session = UserSession.getInstance(getApplicationContext());
        // employeeId must be set before the adapter is built below, since createFragments uses it
        // as the root page's empId and value.
        employeeId = session.getUserId();

        progressLayout = findViewById(R.id.lay_progress);
        progressLayout.setVisibility(View.GONE);

        viewPager = findViewById(R.id.viewpager);
        pagerAdapter = new ReportPagerAdapter();
        viewPager.setAdapter(pagerAdapter);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVisibility(View.GONE);

    }


    public final void initHook(){

    }

    /**
     * Sends the install-report request only when a network is connected; offline the call does
     * nothing and shows nothing.
     */
    public final void loadReport(){
        Context context = getApplicationContext();
        if (AppUtils.isNetworkConnected(context)) {
            ContactJsonBuilder builder = new ContactJsonBuilder(context);
            ServerRequestTask req = ServerRequestTask.newInstance();
            req.executeWithDialog(this, AppConfig.getInstance().appInstallReportApi,builder.buildAppInstallJson(),true,null,new ServerSyncHandler(),2);
        }
    }

    /**
     * fragments is final and only createFragments adds to it, so getCount is always 1 and the
     * current item is always 0; the shown page lives in hierarchyFragment instead.
     */
    public class ReportPagerAdapter extends FragmentStatePagerAdapter implements HierarchySelectionListener {

        public final FragmentManager fragmentManager;
        public final ArrayList<Fragment> fragments;

        public HierarchyEmployeeFragment hierarchyFragment;
        public ReportPagerAdapter() {
            super(HierarchyAppInstallReportActivity.this.getSupportFragmentManager());
            fragmentManager =  HierarchyAppInstallReportActivity.this.getSupportFragmentManager();
            fragments = createFragments();
        }

        public final ArrayList<Fragment> createFragments() {

            final ArrayList<Fragment> fList = new ArrayList<Fragment>();
            Bundle b = null;
            hierarchyFragment = new HierarchyEmployeeFragment(this);
            b = new Bundle();
            b.putString("title", "Hierarchy");
            b.putString("empId", employeeId);
            hierarchyFragment.setValue(employeeId);
            hierarchyFragment.setArguments(b);
            fList.add(hierarchyFragment);
            getEmployeeNames().put(employeeId,employeeId);

            return fList;
        }


        /**
         * Returning POSITION_NONE for hierarchy fragments makes notifyDataSetChanged drop the
         * shown page and ask getItem again, which then returns the newly assigned
         * hierarchyFragment.
         */
        @Override
        public int getItemPosition(Object object) {
            if(object instanceof HierarchyEmployeeFragment){
                return FragmentStatePagerAdapter.POSITION_NONE;
            }
            return  FragmentStatePagerAdapter.POSITION_UNCHANGED;
        }

        /**
         * Reads the title from the fragments list, which keeps the first page built, not the
         * current hierarchyFragment; every page here is titled Hierarchy anyway.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return fragments.get(position).getArguments().getString("title");
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 serves the hierarchyFragment field rather than the list entry, which is
            // how a replaced page becomes visible.
            if(position==0 && hierarchyFragment!=null){
                return hierarchyFragment;
            }else{
                return fragments.get(position);
            }
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Writes the name stored for the page's key into the page, then rebuilds page 0 with that
         * value as key and empId. isSelf is true when the value matches the session user id
         * ignoring case, e.g. value E1 for user e1, so the rebuilt page is enabled and the next
         * back press finishes. If the lookup or compare throws, isSelf stays false.
         */
        public void reloadPage(KeyValueOption kvo,int curPageIdx){
            if(curPageIdx==0){
                boolean isSelf = false;
                try{
                    kvo.setValue((String) getEmployeeNames().get(kvo.getKey()));
                    isSelf = kvo.getValue().equalsIgnoreCase(employeeId);
                }catch (Exception e){}
                // The old fragment leaves the FragmentManager before notifyDataSetChanged hands
                // the new one to the pager.
                fragmentManager.beginTransaction().remove(kvo).commit();
                hierarchyFragment = new HierarchyEmployeeFragment(this);
                Bundle b = new Bundle();
                b.putString("title", "Hierarchy");
                b.putString("empId", kvo.getValue());
                hierarchyFragment.setKey(kvo.getValue());
                hierarchyFragment.setEnabled(isSelf);
                hierarchyFragment.setArguments(b);
                this.notifyDataSetChanged();
            }
        }

        @Override
        public void addHierarchyPage(String empId, String empName) {
            fragmentManager.beginTransaction().remove(hierarchyFragment).commit();
            getEmployeeNames().put(empId, empName);
            hierarchyFragment = new HierarchyEmployeeFragment(this);
            Bundle b = new Bundle();
            b.putString("title", "Hierarchy");
            b.putString("empId", empId);
            hierarchyFragment.setKey(empId);
            hierarchyFragment.setValue(empName);
            hierarchyFragment.setArguments(b);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_add_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Take appropriate action for each action item click
        switch (item.getItemId()) {

            // Up leaves like a back press on the root: cancelled result, cache reset, finish, with
            // any exception ignored.
            case android.R.id.home:
                try {
                    this.setResult(RESULT_CANCELED, new Intent());
                    clearCache();
                    finish();
                } catch (Exception e) {

                }
                break;
            // Refresh re-sends the report request, then falls through to default, which only
            // breaks.
            case R.id.menu_refresh:
                loadReport();

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
