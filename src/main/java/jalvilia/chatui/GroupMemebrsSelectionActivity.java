/*
 * Lets the user pick chat group members by browsing an employee hierarchy one level at a time,
 * then saves the picks on a background thread. The pager always holds one hierarchy page, and
 * drilling down or going back swaps that page for a new fragment. nameById records each employee's
 * parent so back navigation can climb the tree. Saving counts the selections in SelectionCache and
 * hands them to MemberSyncTask, which writes them to groupMemberStore and posts UiFinishTask to
 * return a result or merge the picks into an existing group.
 */
package jalvilia.chatui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import app.chat.viewmodel.ChatGroupViewModel;
import app.hierarchy.ui.HierarchyEmployeeListFragment;
import app.hierarchy.ui.HierarchySelectionListener;
import app.hierarchy.ui.KeyValueOption;
import app.util.SelectionCache;
import app.util.AppUtils;
import app.util.TempFileStore;
import app.util.UserSession;

import jalvilia.roomdb.tables.ChatGroupT;

import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import download.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class GroupMemebrsSelectionActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public MemberPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public LinearLayout progressLayout;

    public String userId;
    public String groupId;
    /**
     * Maps each employee id that was drilled into to the id of its parent, and maps the logged-in
     * user to itself. refreshFragment reads it to find the level above the current page.
     */
    public HashMap<String,String> nameById=null;
    public TempFileStore groupMemberStore;
    public ChatGroupViewModel groupViewModel;
    public ChatGroupT chatGroup;
    /**
     * The sum of the four SelectionCache collections from the last save, later sent back as the
     * "size" extra.
     */
    public int selectedCount=0;
    /**
     * Read from the "isCreate" extra; when true, saving merges the picks into the group loaded in
     * readExtras instead of returning a result.
     */
    public boolean isCreate=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_members_selection);
        // Created before initViews because the adapter constructor writes the user's own entry
        // into this map.
        nameById=new HashMap<>();
        groupViewModel= ViewModelProviders.of(this).get(ChatGroupViewModel.class);
        // Clears selections left from an earlier screen so the save count only covers this
        // session.
        clearSelection();
        // Must exist before readExtras, which clears its files.
        groupMemberStore=new TempFileStore(getApplicationContext());
        readExtras();
        initViews();
        setupListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed(){
        handleBack();
    }

    public final void handleBack(){
        // Only position 0 holds a page, so this returns the current hierarchy level.
        Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
        if (fragment != null && fragment instanceof KeyValueOption) {
            KeyValueOption option = (KeyValueOption) fragment;
            // A page with a key that is not enabled is a drilled-down level, so back goes up one
            // level; otherwise the screen is cancelled and the selections are dropped.
            if (option != null && option.getKey()!=null && !option.getEnabled()) {
                pagerAdapter.refreshFragment(option,viewPager.getCurrentItem());
            } else {
                Intent intent = new Intent();
                setResult(Activity.RESULT_CANCELED, intent);
                clearSelection();
                finish();
            }
        } else {
            Intent intent = new Intent();
            setResult(Activity.RESULT_CANCELED, intent);
            clearSelection();
            finish();
        }
    }

    public final void clearSelection(){
        SelectionCache.reset();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.menu_search_refresh,menu);
        MenuItem searchMenu=menu.findItem(R.id.menu_search);
        MenuItem refresMenu=menu.findItem(R.id.menu_refresh);

        searchMenu.setVisible(true);
        refresMenu.setVisible(true);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem){
        int id=menuItem.getItemId();
        Intent intent;
        switch (id){
            case android.R.id.home:
                try {
                    intent = new Intent();
                    setResult(Activity.RESULT_CANCELED, intent);
                    clearSelection();
                    // Up navigation also wipes the temporary member files, which the back key does
                    // not do.
                    new TempFileStore(getApplicationContext()).clearAllData();
                    finish();
                }
                catch (Exception e){
                    Logger.logException(e);
                }
                break;
            case R.id.menu_save:
                saveSelection();
                break;
        }

        // Both handled items still fall through to the superclass.
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Called by UiFinishTask when the screen was not started for a result; it does nothing here.
     */
    public void onSelectionResult(Intent intent) {}

    /**
     * Shows a single hierarchy page and swaps it for a new fragment on each drill-down or back
     * step, acting as the listener the list fragments call.
     */
    public class MemberPagerAdapter extends FragmentStatePagerAdapter implements HierarchySelectionListener {
        public final FragmentManager fragmentManager;

        /**
         * Holds only the first page and is used for the count and the tab title.
         */
        public ArrayList<Fragment> fragments ;
        public HierarchyEmployeeListFragment currentFragment;

        public MemberPagerAdapter() {
            super(getSupportFragmentManager());
            fragmentManager =  getSupportFragmentManager();
            fragments = createInitialFragments();
        }

        @Override public int getCount() {
            return fragments.size();
        }


        /**
         * Position 0 returns the newest replacement page rather than the one stored in the list.
         */
        @Override public Fragment getItem(int position) {
            if(position==0)
                if(currentFragment!=null)
                    return currentFragment;
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object){
            // Returning POSITION_NONE for hierarchy pages makes notifyDataSetChanged drop the old
            // page and ask getItem again, which is how a new currentFragment becomes visible.
            if(object instanceof HierarchyEmployeeListFragment)
                return POSITION_NONE;
            else
                return POSITION_UNCHANGED;
        }


        @Nullable @Override public CharSequence getPageTitle(int position) {
            // Every page is titled "Hierarchy" because only the first page's arguments are read.
            return fragments.get(position).getArguments().getString("title");
        }


        /**
         * Builds the root page for the logged-in user, so userId must already be set when the
         * adapter is created.
         */
        public final ArrayList<Fragment> createInitialFragments(){
            ArrayList<Fragment> mList = new ArrayList<>();

            currentFragment = new HierarchyEmployeeListFragment(this);
            Bundle args = new Bundle();
            args.putString("title", "Hierarchy");
            args.putString("empId", userId);
            args.putBoolean("isFirst",false);
            currentFragment.setValue(userId);
            currentFragment.setArguments(args);
            mList.add(currentFragment);
            // Maps the root to itself, so a page opened from the root resolves back to userId.
            nameById.put(userId,userId);
            return mList;
        }

        /**
         * Replaces the page with its parent level. For example, after drilling from user U into A,
         * nameById holds A→U: the value becomes U, first is true, and the new page lists U with
         * enabled true, so the next back press finishes the screen.
         */
        public void refreshFragment(KeyValueOption frg,int position){
            if (position == 0) {
                boolean first=false;
                try {
                    frg.setValue(nameById.get(frg.getKey()));
                    first=frg.getValue().equalsIgnoreCase(userId);
                }
                catch (Exception e){Logger.logException(e);}
                final FragmentTransaction ft = fragmentManager.beginTransaction();
                // The old fragment is removed before the replacement is built, and the pager only
                // shows the new one after notifyDataSetChanged.
                ft.remove(frg).commit();
                currentFragment = new HierarchyEmployeeListFragment(this);
                Bundle bundle=new Bundle();
                bundle.putString("title", "Hierarchy");
                bundle.putString("empId", frg.getValue());
                currentFragment.setKey(frg.getValue());
                currentFragment.setEnabled(first);
                currentFragment.setArguments(bundle);
                pagerAdapter.notifyDataSetChanged();
            }
        }

        /**
         * Called by the list fragment to drill into employee empId. The new id is recorded so back
         * navigation can find the entry again.
         */
        @Override
        public void addHierarchyPage(String empId, String parentEmpId) {
            final FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(currentFragment).commit();
            // Stores the parent so a later back step from empId can rebuild the parent's page.
            nameById.put(empId,parentEmpId);
            currentFragment = new HierarchyEmployeeListFragment(this);
            Bundle args = new Bundle();
            args.putString("title", "Hierarchy");
            args.putString("empId", empId);
            args.putBoolean("isFirst",false);
            currentFragment.setKey(empId);
            currentFragment.setValue(parentEmpId);
            currentFragment.setArguments(args);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    public final void initViews(){
        toolbar=findViewById(R.id.toolbar);
        toolbar.setTitle("Select Members");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Read before the adapter is created because the root page is built from it.
        userId=UserSession.getInstance(getApplicationContext()).getUserId();
        progressLayout=findViewById(R.id.lay_progress);
        progressLayout.setVisibility(View.GONE);
        viewPager = findViewById(R.id.viewpager);
        pagerAdapter = new MemberPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);
        // Only one page exists, so the tab strip stays hidden.
        tabLayout.setVisibility(View.GONE);

        FloatingActionButton fab=findViewById(R.id.fab_right);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveSelection();
            }
        });
    }

    public void saveSelection(){
        try {
            // For example, 2 phone numbers, 1 designation, no contacts and 1 project id give 4.
            selectedCount=SelectionCache.getPhoneNumbers().size()+
                    SelectionCache.getDesignations().size()+
                    SelectionCache.getContacts().size()+
                    SelectionCache.getProjectIds().size();
            // Blocks saving with nothing selected; the screen stays open.
            if(selectedCount<=0){
                AppUtils.showCenterToast(getApplicationContext(),"Please select atleast 1 member");
                return;
            }

            Intent data = new Intent();
            progressLayout.setVisibility(View.VISIBLE);
            // Writing the files runs off the UI thread while the progress overlay is shown;
            // MemberSyncTask hides it again through UiFinishTask.
            Thread groupThread=new Thread(new MemberSyncTask(this,data));
            groupThread.start();

        }
        catch (Exception e){Logger.logException(e);}

    }

    public final void setupListeners(){}


    public final void readExtras(){
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                bundle.getInt("isRoom");
                groupId = bundle.getString("groupId");
                bundle.getString("groupName");
                isCreate=bundle.getBoolean("isCreate");
            }

            UserSession.getInstance(getApplicationContext());
            // Clears stale member files on every start, before anything is saved.
            groupMemberStore.clearFiles();

            // The group is only observed in the create case, because only updateGroupMembers reads
            // chatGroup.
            if(isCreate) {
                groupViewModel.getGroup(groupId).observe(this, new Observer<ChatGroupT>() {
                    @Override
                    public void onChanged(@Nullable ChatGroupT group) {
                        try {
                            chatGroup = group;
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }
                });
            }
        }
        catch (Exception e){Logger.logException(e);}
    }

    /**
     * Merges the saved hierarchy picks with the group's current users and updates the group
     * record. If the observer has not yet delivered the group, chatGroup is null and the resulting
     * exception is caught and logged.
     */
    public final void updateGroupMembers(){
        try{

            TempFileStore tempFileStore=new TempFileStore(getApplicationContext());
            ArrayList<String> newMembers=tempFileStore.readList(tempFileStore.hierarchyFile);
            ArrayList<String> drillMembers=tempFileStore.readList(tempFileStore.hierarchyDrilFile);

            newMembers.addAll(drillMembers);
            newMembers.addAll(chatGroup.getUsers());

            // Removes duplicates while keeping first-seen order. For example, [a,b] plus [b] plus
            // existing [c,a] gives [a,b,c].
            Set<String> users=new LinkedHashSet<>();
            users.addAll(newMembers);
            newMembers.clear();
            newMembers.addAll(users);

            // Over 3000 members only shows a toast; the screen stays open and nothing is written.
            if(newMembers.size()>3000){
                AppUtils.showCenterToast(getApplicationContext(),"You can't add more than 3000 participants");
            }else {
                chatGroup.setContactsCount(newMembers.size());
                chatGroup.setUsers(newMembers);
                chatGroup.setLastUpdateTime(System.currentTimeMillis());
                groupViewModel.deleteGroup(chatGroup);
                AppUtils.showCenterToast(getApplicationContext(),"Group members updated");
                // Temporary files are cleared only after a successful update.
                tempFileStore.clearFiles();
                finish();
            }
        }
        catch (Exception e){Logger.logException(e);}
    }

}
