/*
 * Shows an org chart rooted at the signed-in employee, where tapping an employee drills down and
 * back steps up one level at a time. A one-page ViewPager holds a HierarchyEmployeFragment that
 * the pager adapter replaces through the HierarchySelectionListener callbacks. Names are kept in
 * employeeNames, and each page carries an isFirst flag that is true for the root. A floating
 * action button is wired to open OrgChatMainActivity for the session user. Up also clears
 * TempFileStore, which back does not.
 */
package com.norrorex.hierarchy;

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
import androidx.viewpager.widget.ViewPager;

import app.hierarchy.ui.HierarchyEmployeFragment;
import app.hierarchy.ui.HierarchySelectionListener;
import app.hierarchy.ui.KeyValueOption;
import app.util.SelectionCache;
import app.util.TempFileStore;
import app.util.UserSession;

import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class HierarchyEditoreActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public OrgChartPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public Toolbar toolbar;
    public LinearLayout progressLayout;
    public FloatingActionButton addButton;
    public String employeeId;
    public UserSession userSession;
    public HashMap<String,String> employeeNames = null;

    /**
     * Private getters let the inner adapter and the click listener read the activity's fields.
     */
    private String getEmployeeId(){
        return employeeId;
    }
    private UserSession getUserSession(){
        return userSession;
    }
    private HashMap getEmployeeNames(){
        return employeeNames;
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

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
        setContentView(R.layout.activity_select_members_fab);
        // Created before initViews, since the adapter built there writes the user's id into it.
        employeeNames = new HashMap<>();

        initViews();
        setupFabClick();
    }

    public final void initViews(){

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Org Chart");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        userSession = UserSession.getInstance(getApplicationContext());
        // employeeId and userSession must be set before the adapter is created, because
        // createFragments and the button's click read them.
        employeeId = userSession.getUserId();

        progressLayout = findViewById(R.id.lay_progress);
        progressLayout.setVisibility(View.GONE);

        viewPager = findViewById(R.id.viewpager);
        addButton = this.findViewById(R.id.my_fab);
        // The button is hidden as soon as it is found; setupFabClick still attaches its click.
        addButton.hide();
        pagerAdapter = new OrgChartPagerAdapter();
        viewPager.setAdapter(pagerAdapter);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVisibility(View.GONE);

    }

    public final void setupFabClick(){
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String concatenation turns a null id or display name into the text null, so
                // these extras are never null.
                Intent in = new Intent(getApplicationContext(), OrgChatMainActivity.class);
                in.putExtra("id",""+getEmployeeId());
                in.putExtra("name",""+getUserSession().getDisplayName());
                startActivity(in);
            }
        });
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_add_refresh, menu);
        // The search item is hidden; this screen has no refresh case, so a tap on menu_refresh
        // reaches default and only the superclass sees it.
        MenuItem searchOption = menu.findItem(R.id.menu_search);
        searchOption.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Take appropriate action for each action item click
        switch (item.getItemId()) {

            case android.R.id.home:
                try {
                    Intent in = new Intent();
                    setResult(RESULT_CANCELED,in);
                    clearCache();
                    // Up also wipes the temp store, while back through handleBack only resets
                    // SelectionCache.
                    TempFileStore tmpStore = new TempFileStore(getApplicationContext());
                    // Up also clears the temp file store, while back through handleBack only
                    // resets SelectionCache.
                    tmpStore.clearAllData();
                    finish();
                } catch (Exception e) {}
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    public class OrgChartPagerAdapter extends FragmentStatePagerAdapter implements HierarchySelectionListener {

        public final FragmentManager fragmentManager;
        /**
         * Filled once by createFragments with the root page, so getCount is always 1 and the pager
         * shows only index 0.
         */
        public ArrayList<Fragment> fragments;



        public HierarchyEmployeFragment orgChartFragment;

        public OrgChartPagerAdapter() {
            super(HierarchyEditoreActivity.this.getSupportFragmentManager());
            fragmentManager =  HierarchyEditoreActivity.this.getSupportFragmentManager();
            fragments = createFragments();
        }

        public final ArrayList<Fragment> createFragments() {

             final ArrayList<Fragment> fList = new ArrayList<Fragment>();
            Bundle b = null;
            orgChartFragment = new HierarchyEmployeFragment(this);
            b = new Bundle();
            b.putString("title", "Hierarchy");
            b.putString("empId", getEmployeeId());
            // isFirst is true only for the root page; addHierarchyPage sets false and reloadPage
            // sets no isFirst at all.
            b.putBoolean("isFirst", true);
            orgChartFragment.setValue(getEmployeeId());
            orgChartFragment.setArguments(b);
            fList.add(orgChartFragment);
            // Maps the user's id to itself, so stepping back to the root finds the id as value and
            // makes that page enabled.
            getEmployeeNames().put(getEmployeeId(),getEmployeeId());

            return fList;
        }


        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged discard the shown page and request it again
            // through getItem.
            if(object instanceof HierarchyEmployeFragment){
                return FragmentStatePagerAdapter.POSITION_NONE;
            }
            return  FragmentStatePagerAdapter.POSITION_UNCHANGED;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragments.get(position).getArguments().getString("title");
        }

        @Override
        public Fragment getItem(int position) {
            // Index 0 returns the current orgChartFragment, not the root stored in fragments.
            if(position==0 && orgChartFragment!=null){
                return orgChartFragment;
            }else{
                return fragments.get(position);
            }
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Rebuilds page 0 from the name stored under the page's key, using it as the new key and
         * empId. With map {E1: E1} and user E1, a page keyed E1 rebuilds as E1 with isSelf true,
         * so the page is enabled and the next back press leaves. Errors in the lookup leave isSelf
         * false.
         */
        public void reloadPage(KeyValueOption kvo,int curPageIdx){
            if(curPageIdx==0){
                boolean isSelf = false;
                try{
                    kvo.setValue((String) getEmployeeNames().get(kvo.getKey()));
                    isSelf = kvo.getValue().equalsIgnoreCase(employeeId);
                }catch (Exception e){}
                fragmentManager.beginTransaction().remove(kvo).commit();
                orgChartFragment = new HierarchyEmployeFragment(this);
                Bundle b = new Bundle();
                b.putString("title", "Hierarchy");
                b.putString("empId", kvo.getValue());
                orgChartFragment.setKey(kvo.getValue());
                orgChartFragment.setEnabled(isSelf);
                orgChartFragment.setArguments(b);
                this.notifyDataSetChanged();
            }
        }

        @Override
        public void addHierarchyPage(String empId, String empName) {
            // The previous page is removed from the FragmentManager before the replacement is
            // published with notifyDataSetChanged.
            fragmentManager.beginTransaction().remove(orgChartFragment).commit();
            getEmployeeNames().put(empId, empName);
            orgChartFragment = new HierarchyEmployeFragment(this);
            Bundle b = new Bundle();
            b.putString("title", "Hierarchy");
            b.putString("empId", empId);
            b.putBoolean("isFirst", false);
            orgChartFragment.setKey(empId);
            orgChartFragment.setValue(empName);
            orgChartFragment.setArguments(b);
            this.notifyDataSetChanged();
        }
    }
}
