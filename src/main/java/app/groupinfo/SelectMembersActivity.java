/*
 * Lets the user pick members across tabs (hierarchy, designation, groups and, except for three
 * owner ids, contacts and numbers), keeping the picks in the static SelectionCache. onCreate reads
 * the intent extras and starts loadData, which refills SelectionCache from TempFileStore on a
 * worker thread and then builds the pager on the UI thread. The hierarchy tab drills down through
 * MembersPagerAdapter.addHierarchyPage and steps back through handleBack and replaceFragment, with
 * selectedEmployees remembering each level. The OK button expands chosen roles into employee ids
 * and calls sendSelection, which starts SendMembersTask or SendSelectionTask to save and count the
 * picks before the activity closes with its result.
 */
package app.groupinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norrorex.on.R;
import com.google.android.material.tabs.TabLayout;

import common.db.tables.HierarchyEmployeT;

import app.hierarchy.ui.ContactsFragment;
import app.hierarchy.ui.GroupsFragment;
import app.hierarchy.ui.HierarchyEmployeeListFragment;
import app.hierarchy.ui.HierarchyFragment;
import app.hierarchy.ui.HierarchySelectionListener;
import app.hierarchy.ui.IndividualNumbersFragment;
import app.hierarchy.ui.KeyValueOption;

import app.data.ContentDataStore;

import app.util.AppUtils;
import app.util.SelectionCache;
import app.util.TempFileStore;
import app.util.UserSession;

import download.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectMembersActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public LinearLayout progressLayout;
    public UserSession session;
    public String currentUserId;
    /**
     * The send tasks write the final selection to this store through getLoader; onCreate creates
     * it before any task can run.
     */
    public TempFileStore loader;
    public TextView okButton;
    /**
     * Copied from the launching intent's extras and put back, unchanged and under the same keys,
     * into the result intent by sendSelection.
     */
    public String departmentId,filePath="",message="";
    public MembersPagerAdapter pagerAdapter;
    /**
     * Maps a hierarchy page's employee id to the text given when that page was opened;
     * createFragments seeds it with currentUserId mapped to itself, and replaceFragment reads it
     * to find the level to return to.
     */
    public HashMap<String,String> selectedEmployees=null;
    public int messageType=0;
    /**
     * When true, loadData wipes TempFileStore before reading, so earlier picks are dropped;
     * onActivityResult sets it false to keep them.
     */
    public boolean isNew=true;
    /**
     * Count of picks outside groups, written by sendSelection on the UI thread before a worker
     * starts and read back by the send tasks through getSelectedCount.
     */
    public int selectedCount=0;


    /**
     * Package-level accessors used by the send tasks and their finish runnables.
     */
    public static TempFileStore getLoader(SelectMembersActivity activity) {
        return activity.loader;
    }

    public static int getSelectedCount(SelectMembersActivity activity) {
        return activity.selectedCount;
    }

    public static void resetSelection(SelectMembersActivity activity) {
        activity.clearSelection();
    }

    /**
     * Does nothing here; the finish runnables call it instead of setResult when no activity
     * started this one for a result.
     */
    public void onSelectionResult(Intent resultIntent){}




    /*==================================================================================================
                                            *** LIFE CYCLE ***
  =================================================================================================*/
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_members);

        // The map and the session must exist before setupPager runs createFragments, which reads
        // both.
        selectedEmployees=new HashMap<>();
        loader = new TempFileStore(getApplicationContext());
        session = UserSession.getInstance(this);
        // readExtras starts loadData's worker, whose pager setup is posted to the UI thread and so
        // runs only after onCreate returns, by which time initToolbar has set currentUserId for
        // the fragments and bindOkButton has wired the button.
        readExtras();
        initToolbar();
        bindOkButton();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Returning from another screen reloads without clearing the temp store, so picks
            // saved there survive and the pager is rebuilt.
            isNew=false;
            loadData();
        }catch (Exception e){
            Logger.logException(e);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            try {
                // Up, unlike back, also wipes the temporary store, discarding picks saved across
                // screens.
                setResult(RESULT_CANCELED, new Intent());
                clearSelection();
                TempFileStore t = new TempFileStore(getApplicationContext());
                t.clearAllData();
                finish();
            }catch (Exception e){
                Logger.logException(e);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();

        inflater.inflate(R.menu.menu_search_refresh, menu);
        MenuItem mSearch = menu.findItem(R.id.menu_search);
        MenuItem mRefresh = menu.findItem(R.id.menu_refresh);
        mSearch.setVisible(true);
        mRefresh.setVisible(true);

        return true;
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /*==================================================================================================
                                            *** UI ***
  =================================================================================================*/
    public final void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Select Members");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        currentUserId = UserSession.getInstance(getApplicationContext()).getUserId();

        okButton = findViewById(R.id.btn_ok);
    }

    public final void handleBack() {
        // pagerAdapter is null until loadData's worker finishes, so back before then just cancels.
        Fragment f=pagerAdapter!=null?pagerAdapter.getItem(viewPager.getCurrentItem()):null;
        Intent returnIntent=null;
        if (f!=null && f instanceof KeyValueOption) {
            KeyValueOption fragment = ((KeyValueOption) f);
            // A hierarchy page that has a key and is not enabled is a drilled-down level: back
            // replaces it with its parent level and keeps the screen open.
            if(fragment !=null && fragment.getKey()!=null && !fragment.getEnabled()) {
                pagerAdapter.replaceFragment(fragment,viewPager.getCurrentItem());
                return;
            }
            returnIntent = new Intent();
        }else {
            returnIntent = new Intent();
        }
        setResult(RESULT_CANCELED, returnIntent);
        clearSelection();
        finish();
    }


    public final void clearSelection()
    {
        SelectionCache.reset();
    }

    public void sendSelection(final ArrayList<String> members) {
        try{
            if(members!=null){

               // Groups are left out here because their member counts are looked up on the worker;
               // e.g. 2 numbers, 1 contact and 3 role members give 6, and a selected group
               // reporting 4 contacts later makes the size extra 10.
               selectedCount =  SelectionCache.getPhoneNumbers().size()+SelectionCache.getDesignations().size() + SelectionCache.getContacts().size() + SelectionCache.getProjectIds().size() + members.size();
               // members of the selected groups are counted in the background task
               if(selectedCount + SelectionCache.getPhotoUris().size()<=0){
                   AppUtils.showCenterToast(getApplicationContext(), "Please select atleast 1 member");
                   return;
               }

               final Intent returnIntent = new Intent();
               returnIntent.putExtra("mssg", message);
               returnIntent.putExtra("file", filePath);
               returnIntent.putExtra("type", messageType);
               returnIntent.putExtra("dId", departmentId);

               // The progress overlay stays up until the finish runnable closes the activity.
               progressLayout.setVisibility(View.VISIBLE);

               // members holds the ids found for the chosen roles; this task saves them alongside
               // the other cached picks.
               Thread t = new Thread(new SendMembersTask(SelectMembersActivity.this, members, returnIntent));
               t.start();
            }

            else{
                // Without role members the count covers only the four cached lists, and
                // SendSelectionTask saves without a role list.
                selectedCount = SelectionCache.getPhoneNumbers().size()+SelectionCache.getDesignations().size() + SelectionCache.getContacts().size() + SelectionCache.getProjectIds().size();

                if(selectedCount + SelectionCache.getPhotoUris().size()<=0){
                    AppUtils.showCenterToast(getApplicationContext(), "Please select atleast 1 member");
                    return;
                }

                final Intent returnIntent = new Intent();
                returnIntent.putExtra("mssg", message);
                returnIntent.putExtra("file", filePath);
                returnIntent.putExtra("type", messageType);
                returnIntent.putExtra("dId", departmentId);

                progressLayout.setVisibility(View.VISIBLE);

                Thread t = new Thread(new SendSelectionTask(SelectMembersActivity.this, returnIntent));
                t.start();
            }

        }catch (Exception e){
            Logger.logException(e);
        }
    }

    public final void bindOkButton() {

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                try{
                    // Raw list: ids are added as getEmpId returns them, and each id's string form
                    // is checked against the list first.
                    ArrayList members = new ArrayList();
                    Logger.logMessage("getDesignationsList - "+SelectionCache.getRoles());
                    if(SelectionCache.getRoles().size()>0)
                    {
                        for (int i = 0; i < SelectionCache.getRoles().size(); i++) {

                            String designation = SelectionCache.getRoles().get(i);

                                // Quotes in the designation are doubled before it goes inside the
                                // quoted filter, so a name like O'Neil yields designation
                                // ='O''Neil'.
                                ArrayList<HierarchyEmployeT> emplList = ContentDataStore.getInstance(getApplicationContext()).getEmployeesSorted("designation ='" + designation.replace("'", "''") + "'", null);

                                for (int j = 0; j < emplList.size(); j++) {
                                    HierarchyEmployeT employee = emplList.get(j);
                                    if (!members.contains(employee.getEmpId() + ""))
                                        members.add(employee.getEmpId());
                                }
                        }
                        // Even when the roles match no employees, the empty non-null list still
                        // routes to SendMembersTask.
                        sendSelection(members);
                    }
                    else
                    {
                        // No roles chosen, so the plain save path is used.
                        sendSelection(null);
                    }
                }catch (Exception e){
                    Logger.logException(e);
                }
            }
        });

    }


    public final void loadData() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        progressLayout = findViewById(R.id.lay_progress);
        // The overlay hides the tabs while the worker reads the store; both are switched back on
        // the UI thread together with the pager setup.
        progressLayout.setVisibility(View.VISIBLE);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setVisibility(View.GONE);

        Thread load = new Thread(new Runnable()
        {
            @Override
            public void run() {
                try{
                    TempFileStore Loader = new TempFileStore(getApplicationContext());
                    // With isNew false, as after onActivityResult, picks saved earlier are kept.
                    if(isNew)
                        Loader.clearAllData();
                    // Each cached list is replaced with what the store holds, so the tabs start
                    // from the last saved selection.
                    SelectionCache.setPhoneNumbers(Loader.readHierarchy());
                    SelectionCache.setDesignations(Loader.readHierarchyDrill());
                    SelectionCache.setPhotoUris(Loader.readGroups());
                    SelectionCache.setContacts(Loader.readContacts());
                    SelectionCache.setProjectIds(Loader.readIndividual());
                    SelectionCache.setRoles(Loader.readDesignation());

                    // Views and the adapter are touched only on the UI thread; if reading throws,
                    // the exception is logged and the overlay stays visible with the tabs hidden.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressLayout.setVisibility(View.GONE);
                            tabLayout.setVisibility(View.VISIBLE);
                            setupPager();
                        }
                    });
                }catch (Exception e){
                    Logger.logException(e);
                }
            }
        });

        load.start();

    }

    /*==================================================================================================
                                             *** TABS ***
  =================================================================================================*/

    public final void setupPager() {
        // A new adapter on each load rebuilds every tab fragment.
        pagerAdapter= new MembersPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
    }


    /**
     * Supplies the tab pages and acts as the hierarchy pages' listener, swapping page 0 in place
     * when the hierarchy drills down or steps back.
     */
    public class MembersPagerAdapter extends FragmentStatePagerAdapter  implements HierarchySelectionListener
    {

        /**
         * The current page 0, replaced on each drill or back step, while fragments keeps the first
         * one for titles and count.
         */
        public HierarchyEmployeeListFragment hierarchyFragment;
        public final FragmentManager fragmentManager;
        public ArrayList<Fragment> fragments;


        public MembersPagerAdapter() {
            super(getSupportFragmentManager());
            fragmentManager=getSupportFragmentManager();
            fragments = createFragments();

        }

        public final ArrayList<Fragment> createFragments()
        {
            ArrayList<Fragment> items = new ArrayList<Fragment>();

            hierarchyFragment=new HierarchyEmployeeListFragment(this);
            Bundle args = new Bundle();
            args.putString("title", "Hierarchy");
            args.putString("empId", currentUserId);
            args.putBoolean("isFirst", true);
            hierarchyFragment.setValue(currentUserId);
            hierarchyFragment.setArguments(args);
            items.add(hierarchyFragment);


            // The root level is keyed by the current user mapped to itself, so stepping back to it
            // finds the user id.
            selectedEmployees.put(currentUserId,currentUserId);

            Fragment fragDesignation = HierarchyFragment.newInstance();
            Bundle designationArgs = new Bundle();
            designationArgs.putString("title", "Designation");
            fragDesignation.setArguments(designationArgs);
            items.add(fragDesignation);

            Fragment fragGroups = GroupsFragment.newInstance();
            Bundle groupsArgs = new Bundle();
            groupsArgs.putString("title", "Groups");
            fragGroups.setArguments(groupsArgs);
            items.add(fragGroups);

            // For three specific owner ids the Contacts and Numbers tabs are left out, giving
            // three tabs instead of five.
            if (!session.getOwnerId().equalsIgnoreCase("12374") && !session.getOwnerId().equalsIgnoreCase("12366") && !session.getOwnerId().equalsIgnoreCase("12049")) {

                Fragment fragContact = ContactsFragment.newInstance();
                Bundle contactsArgs = new Bundle();
                contactsArgs.putString("title", "Contacts");
                fragContact.setArguments(contactsArgs);
                items.add(fragContact);

                Fragment fragNumber = IndividualNumbersFragment.newInstance();
                Bundle numbersArgs = new Bundle();
                numbersArgs.putString("title", "Numbers");
                fragNumber.setArguments(numbersArgs);
                items.add(fragNumber);

            }

            return items;
        }

        /**
         * Only page 0 can be replaced. The level to return to is looked up in selectedEmployees by
         * the leaving page's key; a failed lookup is swallowed and leaves the new page disabled.
         */
        public void replaceFragment(KeyValueOption fragment,int position) {
            if(position==0) {
                boolean isFirst=false;
                try {
                    fragment.setValue(selectedEmployees.get(fragment.getKey()));
                    // The new page is enabled only when it is the current user's level, so a
                    // further back press from it closes the screen.
                    isFirst=fragment.getValue().equalsIgnoreCase(currentUserId);
                }catch (Exception e){};
                // The old fragment is removed from the manager before notifyDataSetChanged makes
                // the pager fetch the new one through getItem.
                fragmentManager.beginTransaction().remove(fragment).commit();

                hierarchyFragment = new HierarchyEmployeeListFragment(this);
                Bundle args = new Bundle();
                args.putString("title", "Hierarchy");
                args.putString("empId", fragment.getValue());
                hierarchyFragment.setKey(fragment.getValue());
                hierarchyFragment.setEnabled(isFirst);
                hierarchyFragment.setArguments(args);

                notifyDataSetChanged();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the original fragments list; replacements carry the same Hierarchy
            // title anyway.
            return fragments.get(position).getArguments().getString("title");
        }

        @Override
        public int getItemPosition(Object object)
        {
            if (object instanceof HierarchyEmployeeListFragment) {
                // the hierarchy page is recreated whenever it is replaced
                return POSITION_NONE;
            }
            else {
                // Other tabs keep their fragments, so notifyDataSetChanged re-fetches only page 0.
                return POSITION_UNCHANGED;
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Page 0 serves the latest hierarchy fragment rather than the one stored in fragments.
            if(position==0) {
                if(hierarchyFragment!=null)
                    return hierarchyFragment;
            }
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void addHierarchyPage(String empId,String text)
        {
            // Drill down: the clicked employee becomes the new page's key, and the text becomes
            // its value and is stored in selectedEmployees, which replaceFragment later reads to
            // go back.
            fragmentManager.beginTransaction().remove(hierarchyFragment).commit();
            selectedEmployees.put(empId,text);
            hierarchyFragment=new HierarchyEmployeeListFragment(MembersPagerAdapter.this);
            Bundle args = new Bundle();
            args.putString("title", "Hierarchy");
            args.putString("empId", empId);
            args.putBoolean("isFirst", false);
            hierarchyFragment.setKey(empId);
            hierarchyFragment.setValue(text);

            hierarchyFragment.setArguments(args);

            MembersPagerAdapter.this.notifyDataSetChanged();
        }

    }

    public final void readExtras()
    {
        try{
            // SelectionCache is static and may still hold picks from an earlier screen, so it is
            // reset before loading.
            clearSelection();
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                departmentId = extras.getString("dId");
                filePath = extras.getString("file");
                message = extras.getString("mssg");
                // Bundle.getBoolean returns false when the key is absent, so any extras without
                // isNew turn isNew off; only with no extras at all does it stay true.
                messageType = extras.getInt("type");
                isNew = extras.getBoolean("isNew");
            }
        }catch (Exception e){
            Logger.logException(e);
        }
        // Runs even if reading the extras failed, so the pager still loads.
        loadData();
    }


}
