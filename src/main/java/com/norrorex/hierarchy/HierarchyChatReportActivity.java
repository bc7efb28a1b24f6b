/*
 * Shows a delivery report for the item named by the id extra, using the same one-page hierarchy
 * pager as the other report screens, with HierarchyEmployeeFragment2 as its page. On create,
 * ChatDeliveryDrillViewModel runs sendDrillReports before any view is built. The adapter then
 * creates the root page for the session user. As the listener of that page, the adapter swaps in a
 * new fragment on each selection and rebuilds from employeeNames on back. The report request sent
 * on create and on refresh carries reportId.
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

import app.chat.viewmodel.ChatDeliveryDrillViewModel;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.hierarchy.ui.HierarchyEmployeeFragment2;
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

public class HierarchyChatReportActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public ChatReportPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public Toolbar toolbar;
    public LinearLayout progressLayout;
    /**
     * reportId stays null when the intent has no extras, and loadReport passes it to buildChatJson
     * as it is.
     */
    public String employeeId,reportId;
    public HashMap<String,String> employeeNames = null;
    public ChatDeliveryDrillViewModel chatViewModel;

    public HashMap getEmployeeNames(){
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
        setContentView(R.layout.activity_select_members);
        // The view model is fetched and sendDrillReports called before the views and adapter
        // exist, so that work does not wait on the pager.
        chatViewModel = ViewModelProviders.of(this).get(ChatDeliveryDrillViewModel.class);
        chatViewModel.sendDrillReports();
        // employeeNames has to be created before initViews, because the adapter's createFragments
        // writes the user's id into it.
        employeeNames = new HashMap<>();
        HashMap<String, String> fullParms = new HashMap<>();
        UserSession session = UserSession.getInstance(getApplicationContext());

        // A failure reading the extras is swallowed, leaving reportId null.
        try{
            Bundle extras = this.getIntent().getExtras();
            if(extras!=null){
                reportId = extras.getString("id");
            }
        }catch (Exception e){}

        initViews();
        initHook();
        loadReport();
    }

    public final void initViews(){

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Delivery Report");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        UserSession session = UserSession.getInstance(getApplicationContext());
        // Set before the adapter below, since createFragments uses it for the root page.
        employeeId = session.getUserId();

        progressLayout = findViewById(R.id.lay_progress);
        progressLayout.setVisibility(View.GONE);

        viewPager = findViewById(R.id.viewpager);
        pagerAdapter = new ChatReportPagerAdapter();
        viewPager.setAdapter(pagerAdapter);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVisibility(View.GONE);

    }


    public final void initHook(){

    }

    /**
     * Nothing is sent or shown when no network is connected.
     */
    public final void loadReport(){
        Context context = getApplicationContext();
        if (AppUtils.isNetworkConnected(context)) {
            ContactJsonBuilder builder = new ContactJsonBuilder(context);
            ServerRequestTask req = ServerRequestTask.newInstance();
            req.executeWithDialog(this, AppConfig.getInstance().deliveryReportApi,builder.buildChatJson(reportId),true,null,new ServerSyncHandler(),2);
        }
    }

    /**
     * Only createFragments fills fragments, with one page, so the pager always has a single item
     * at index 0 whose content is chatFragment.
     */
    public class ChatReportPagerAdapter extends FragmentStatePagerAdapter implements HierarchySelectionListener {

        public final FragmentManager fragmentManager;
        public final ArrayList<Fragment> fragments;

        public HierarchyEmployeeFragment2 chatFragment;
        public ChatReportPagerAdapter() {
            super(HierarchyChatReportActivity.this.getSupportFragmentManager());
            fragmentManager =  HierarchyChatReportActivity.this.getSupportFragmentManager();
            fragments = createFragments();
        }

        public final ArrayList<Fragment> createFragments() {

            final ArrayList<Fragment> fList = new ArrayList<Fragment>();
            Bundle b = null;
            chatFragment = new HierarchyEmployeeFragment2(this);
            b = new Bundle();
            b.putString("title", "Hierarchy");
            b.putString("empId", employeeId);
            chatFragment.setValue(employeeId);
            chatFragment.setArguments(b);
            fList.add(chatFragment);
            getEmployeeNames().put(employeeId,employeeId);

            return fList;
        }


        /**
         * POSITION_NONE for HierarchyEmployeeFragment2 forces notifyDataSetChanged to drop the
         * page and fetch it again through getItem.
         */
        @Override
        public int getItemPosition(Object object) {
            if(object instanceof HierarchyEmployeeFragment2){
                return FragmentStatePagerAdapter.POSITION_NONE;
            }
            return  FragmentStatePagerAdapter.POSITION_UNCHANGED;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragments.get(position).getArguments().getString("title");
        }

        /**
         * Index 0 returns the latest chatFragment rather than the first one stored in the list.
         */
        @Override
        public Fragment getItem(int position) {
            if(position==0 && chatFragment!=null){
                return chatFragment;
            }else{
                return fragments.get(position);
            }
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Only page 0 is rebuilt. The page's value becomes the name stored under its key, and that
         * value is both key and empId of the new page. If it equals employeeId ignoring case, the
         * new page is enabled, so handleBack then finishes instead of stepping back.
         */
        public void reloadPage(KeyValueOption kvo,int curPageIdx){
            if(curPageIdx==0){
                boolean isSelf = false;
                try{
                    kvo.setValue((String) getEmployeeNames().get(kvo.getKey()));
                    isSelf = kvo.getValue().equalsIgnoreCase(employeeId);
                }catch (Exception e){}
                // Removes the old fragment before notifyDataSetChanged makes the pager ask for the
                // new one.
                fragmentManager.beginTransaction().remove(kvo).commit();
                chatFragment = new HierarchyEmployeeFragment2(this);
                Bundle b = new Bundle();
                b.putString("title", "Hierarchy");
                b.putString("empId", kvo.getValue());
                chatFragment.setKey(kvo.getValue());
                chatFragment.setEnabled(isSelf);
                chatFragment.setArguments(b);
                this.notifyDataSetChanged();
            }
        }

        @Override
        public void addHierarchyPage(String empId, String empName) {
            fragmentManager.beginTransaction().remove(chatFragment).commit();
            getEmployeeNames().put(empId, empName);
            chatFragment = new HierarchyEmployeeFragment2(this);
            Bundle b = new Bundle();
            b.putString("title", "Hierarchy");
            b.putString("empId", empId);
            chatFragment.setKey(empId);
            chatFragment.setValue(empName);
            chatFragment.setArguments(b);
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

            // Up resets SelectionCache and finishes without calling setResult here; exceptions are
            // ignored.
            case android.R.id.home:
                try {
                    clearCache();
                    finish();
                } catch (Exception e) {

                }
                break;
            // Refresh sends the report request again and falls through to default.
            case R.id.menu_refresh:
                loadReport();

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
