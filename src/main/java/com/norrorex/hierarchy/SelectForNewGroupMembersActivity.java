/*
 * Lets the user pick group members from a drill-down hierarchy tab and, for most owners, from
 * contacts and typed-number tabs. The tab fragments collect picks into the static SelectionCache lists.
 * Submitting counts those picks, writes them to temp files on a background thread, and then
 * continues on the UI thread. There it either passes the result to the onSelectionResult hook,
 * posts a new group through CreateGroupTask, or returns RESULT_OK with the count. The hierarchy
 * tab's page is swapped in place as the user drills down or goes back, and membersMap records each
 * page's parent so that back can climb one level.
 */
package com.norrorex.hierarchy;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import app.network.ApiResponse;
import app.hierarchy.ui.ContactsFragment;
import app.hierarchy.ui.HierarchyEmployeeListFragment;
import app.hierarchy.ui.HierarchySelectionListener;
import app.hierarchy.ui.IndividualNumbersFragment;
import app.hierarchy.ui.KeyValueOption;
import app.config.ApiClient;
import app.config.AppConfig;
import app.request.ContactJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.AppUtils;
import app.util.ContactsHelper;
import app.util.DateHelper;
import app.util.SelectionCache;
import app.util.TempFileStore;
import app.util.UserSession;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectForNewGroupMembersActivity extends AppCompatActivity
{
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Toolbar toolbar;
    /**
     * Must exist before readIntentExtras runs, because that method clears its files.
     */
    private TempFileStore selectionStore;

    protected UserSession userSession;
    public LinearLayout progressLayout;
    protected String groupId, currentUserId;
    /**
     * Maps each hierarchy page's employee id to the parent it was opened from; the root is mapped
     * to itself so that climbing up from the root stays at the root.
     */
    private HashMap<String, String> membersMap = null;
    /**
     * Defaults to "0" but is replaced by the "isRoom" extra whenever extras exist, becoming null
     * if that key is missing.
     */
    private String roomFlag = "0";
    private MembersPagerAdapter pagerAdapter;
    /**
     * Written on the UI thread in submitSelection and read by the background runnable to fill the
     * "size" extra.
     */
    private int selectedCount = 0;
    private boolean isCreateMode = false;
    private String groupName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_members_selection);
        membersMap = new HashMap<>();

        // SelectionCache is static, so it is reset first to keep selections from an earlier screen out
        // of this screen's count.
        clearSelection();
        selectionStore = new TempFileStore(getApplicationContext());
        readIntentExtras();
        // initViews reads currentUserId before it creates the pager adapter, because the first
        // hierarchy page is built for that user.
        initViews();
        afterViews();
    }

    private void afterViews()
    {

    }

    private void initViews()
    {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Select Members");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        currentUserId = UserSession.getInstance(getApplicationContext()).getUserId();

        progressLayout = findViewById(R.id.lay_progress);
        progressLayout.setVisibility(View.GONE);

        viewPager = findViewById(R.id.viewpager);
        pagerAdapter = new MembersPagerAdapter();
        viewPager.setAdapter(pagerAdapter);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);

        FloatingActionButton fab = findViewById(R.id.fab_right);
        fab.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                submitSelection();
            }
        });
    }

    private void readIntentExtras()
    {
        try
        {
            Bundle extras = this.getIntent().getExtras();

            if (extras != null)
            {
                roomFlag = extras.getString("isRoom");
                groupId = extras.getString("groupId");
                groupName = extras.getString("groupName", "");
                // Decides in SelectionResultRunnable whether a group is created on the server or
                // the selection is just returned.
                isCreateMode = extras.getBoolean("isCreate");
            }

            userSession = UserSession.getInstance(getApplicationContext());

            selectionStore.clearFiles();
        }
        catch(Exception ignored)
        {}
    }

    private void clearSelection()
    {
        SelectionCache.reset();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_search_refresh, menu);
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                try
                {
                    // The Up button cancels, resets SelectionCache and wipes all temp data, while the
                    // back key only resets SelectionCache.
                    setResult(RESULT_CANCELED, new Intent());
                    clearSelection();
                    TempFileStore tempFileStore = new TempFileStore(getApplicationContext());
                    tempFileStore.clearAllData();
                    finish();
                }
                catch(Exception ignored)
                {}
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void submitSelection()
    {
        try
        {
            // Sums the four SelectionCache lists; for example 2 phone numbers, 1 designation and no
            // contacts or project ids give 3 and the save proceeds, while a total of 0 only shows
            // the toast.
            selectedCount = SelectionCache.getPhoneNumbers().size() + SelectionCache.getDesignations().size()
                    + SelectionCache.getContacts().size() +  SelectionCache.getProjectIds().size();
            if(selectedCount <= 0)
            {
                AppUtils.showCenterToast(getApplicationContext(),"Please select atleast 1 member");
                return;
            }

            final Intent intent = new Intent();
            progressLayout.setVisibility(View.VISIBLE);
            // Saving to files happens off the UI thread, and the progress layout stays visible
            // while it runs.
            Thread thread = new Thread(new SaveSelectionRunnable(this,intent));
            thread.start();
        }
        catch(Exception ignored)
        {}
    }

    // Writes the selection to the temp files off the UI thread, then continues on the UI thread
    private class SaveSelectionRunnable implements Runnable
    {
        private final SelectForNewGroupMembersActivity activity;
        private final Intent intent;

        SaveSelectionRunnable(SelectForNewGroupMembersActivity activity, Intent intent)
        {
            this.activity = activity;
            this.intent = intent;
        }

        @Override
        public void run()
        {
            // Reads the static SelectionCache fields directly, so the lists are whatever the tabs hold
            // when the thread runs.
            activity.selectionStore.saveFiles(SelectionCache.getPhoneNumbers(), SelectionCache.designations, SelectionCache.contacts, SelectionCache.projectIds);
            intent.putExtra("size",""+activity.selectedCount);
            // Control returns to the UI thread because the remaining steps finish the activity or
            // start an AsyncTask.
            activity.runOnUiThread(new SelectionResultRunnable(this));
        }
    }

    private class SelectionResultRunnable implements Runnable
    {
        private final SaveSelectionRunnable saveRunnable;
        SelectionResultRunnable(SaveSelectionRunnable saveRunnable)
        {
            this.saveRunnable = saveRunnable;
        }

        @Override
        public void run()
        {
            this.saveRunnable.activity.progressLayout.setVisibility(View.GONE);
            // getCallingActivity is null when this screen was started without
            // startActivityForResult, and in that case the intent goes to the onSelectionResult
            // hook instead of setResult.
            if (this.saveRunnable.activity.getCallingActivity() == null)
            {
                this.saveRunnable.activity.onSelectionResult(this.saveRunnable.intent);
            }
            else
            {
                if (this.saveRunnable.activity.isCreateMode)
                {
                    // The group name passed here becomes the groupName field in the request.
                    this.saveRunnable.activity.new CreateGroupTask().execute(this.saveRunnable.activity.groupName);
                }
                else
                {
                    this.saveRunnable.activity.setResult(RESULT_OK, this.saveRunnable.intent);
                    this.saveRunnable.activity.clearSelection();
                    this.saveRunnable.activity.finish();
                }
            }
        }
    }

    @Override public void onBackPressed()
    {
        // On the hierarchy tab getItem returns the current drill-down page; when that page is a
        // KeyValueOption with a key that is not enabled, back climbs one level instead of leaving
        // the screen.
        final int current = viewPager.getCurrentItem();
        Fragment fragment = pagerAdapter.getItem(current);
        if(fragment != null && fragment instanceof KeyValueOption)
        {
            KeyValueOption option = (KeyValueOption) fragment;
            if (option!= null && option.getKey() != null && !option.getEnabled())
            {
                pagerAdapter.replaceFragment(option, current);
                return;
            }
        }
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        clearSelection();
        finish();
    }

    /**
     * Page 0 is the swappable currentFragment, and any further pages come from the fixed fragments
     * list built once in the constructor.
     */
    class MembersPagerAdapter extends FragmentStatePagerAdapter implements HierarchySelectionListener
    {
        private final FragmentManager fragmentManager;
        private ArrayList<Fragment> fragments;
        HierarchyEmployeeListFragment currentFragment;
        MembersPagerAdapter()
        {
            super(SelectForNewGroupMembersActivity.this.getSupportFragmentManager());
            this.fragmentManager = SelectForNewGroupMembersActivity.this.getSupportFragmentManager();
            this.fragments = createFragments();
        }

        private ArrayList<Fragment> createFragments()
        {
            ArrayList<Fragment> fragmentList = new ArrayList<>();
            // The adapter passes itself as the selection listener so that the list fragment can
            // call addHierarchyPage when the user drills down.
            currentFragment = new HierarchyEmployeeListFragment(this);
            Bundle hierarchyBundle = new Bundle();
            hierarchyBundle.putString("title", "Hierarchy");
            hierarchyBundle.putString("empId", currentUserId);
            hierarchyBundle.putBoolean("isFirst", true);

            currentFragment.setValue(currentUserId);
            currentFragment.setArguments(hierarchyBundle);
            fragmentList.add(currentFragment);
            membersMap.put(currentUserId, currentUserId);

            // The contacts and numbers tabs are added only when the session's owner id differs
            // from this fixed value; otherwise getCount is 1 and only the hierarchy tab shows.
            if(!UserSession.getInstance(SelectForNewGroupMembersActivity.this.getApplicationContext()).getOwnerId().equalsIgnoreCase("12049"))
            {
                Fragment contactsFragment = ContactsFragment.newInstance();
                Bundle contactsBundle = new Bundle();
                contactsBundle.putString("title", "Contacts");
                contactsFragment.setArguments(contactsBundle);
                fragmentList.add(contactsFragment);

                Fragment numbersFragment = IndividualNumbersFragment.newInstance();
                Bundle individuaBundle = new Bundle();
                individuaBundle.putString("title", "Numbers");
                numbersFragment.setArguments(individuaBundle);
                fragmentList.add(numbersFragment);
            }

            return fragmentList;
        }

        // Hierarchy pages are recreated on navigation, so they must not be reused
        @Override
        public int getItemPosition(Object object)
        {
            // Returning POSITION_NONE makes FragmentStatePagerAdapter drop the hierarchy page on
            // notifyDataSetChanged and ask getItem(0) again, which yields the new currentFragment,
            // while the other tabs are kept.
            if (object instanceof HierarchyEmployeeListFragment)
                return POSITION_NONE;
            return POSITION_UNCHANGED;
        }

        // Goes one level up in the hierarchy tab
        public void replaceFragment(KeyValueOption fragment, int viewPosition)
        {
            // Only tab 0 holds hierarchy pages, so calls for any other tab do nothing.
            if (viewPosition != 0)
                return;
            boolean empIdIsFirst = false;
            try
            {
                // The new page's id is the one stored in membersMap under the fragment's key; for
                // example, after drilling from root U to A the map holds A to U, so a key of "A"
                // gives U, and because U is currentUserId the new page is marked first. A missing
                // entry makes the comparison throw, which the catch swallows, leaving empIdIsFirst
                // false.
                fragment.setValue(membersMap.get(fragment.getKey()));
                if (fragment.getValue().equalsIgnoreCase(currentUserId))
                    empIdIsFirst = true;
            }
            catch(Exception ignored) {}
            // The old page is removed from the fragment manager, the replacement is built, and
            // notifyDataSetChanged then makes the pager fetch it through getItem(0).
            this.fragmentManager.beginTransaction().remove(fragment).commit();
            this.currentFragment = new HierarchyEmployeeListFragment(this);
            Bundle bundle = new Bundle();
            bundle.putString("title", "Hierarchy");
            bundle.putString("empId", fragment.getValue());
            this.currentFragment.setKey(fragment.getValue());
            // The first-page flag is set through the setter only; unlike the other paths, this
            // bundle carries no "isFirst" value.
            this.currentFragment.setEnabled(empIdIsFirst);
            this.currentFragment.setArguments(bundle);
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position)
        {
            // currentFragment overrides the original page 0 for display, while the fragments list
            // still keeps that original entry.
            if (position == 0 && this.currentFragment != null)
                return this.currentFragment;
            return this.fragments.get(position);
        }

        @Override
        public int getCount()
        {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            // Titles are read from the fragments list, so tab 0 always shows the original
            // hierarchy page's title.
            return this.fragments.get(position).getArguments().getString("title");
        }

        @Override
        public void addHierarchyPage(String empId, String parentId)
        {
            // The child's parent is recorded before the swap so that replaceFragment can later
            // climb back; for example, opening A from root U stores A to U.
            this.fragmentManager.beginTransaction().remove(this.currentFragment).commit();
            SelectForNewGroupMembersActivity.this.membersMap.put(empId, parentId);
            this.currentFragment = new HierarchyEmployeeListFragment(this);
            Bundle bundle = new Bundle();
            bundle.putString("title", "Hierarchy");
            bundle.putString("empId", empId);
            bundle.putBoolean("isFirst", false);
            this.currentFragment.setKey(empId);
            this.currentFragment.setValue(parentId);
            this.currentFragment.setArguments(bundle);
            notifyDataSetChanged();
        }
    }

    private class CreateGroupTask extends AsyncTask<String, Integer, ApiResponse>
    {
        private ProgressDialog progressDialog = null;

        @Override
        protected void onPreExecute()
        {
            // Shows an indeterminate dialog with a custom layout and a transparent window
            // background while the request runs.
            this.progressDialog = ProgressDialog.show(SelectForNewGroupMembersActivity.this, "", "", true);
            this.progressDialog.setContentView(R.layout.custom_progress_dialog);
            this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        @Override
        public ApiResponse doInBackground(String... strings)
        {
            ApiResponse result = null;
            try
            {
                DateHelper dateHelper = DateHelper.getInstance(SelectForNewGroupMembersActivity.this.getApplicationContext());
                JSONObject group = new JSONObject();
                // strings[0] is the only argument the task uses, and it becomes the group name.
                group.put("groupName", strings[0]);
                group.put("userId", SelectForNewGroupMembersActivity.this.userSession.getUserId());
                group.put("ownerId", SelectForNewGroupMembersActivity.this.userSession.getOwnerId());
                group.put("projectId", SelectForNewGroupMembersActivity.this.userSession.getProjectId());
                group.put("isRoomChat", SelectForNewGroupMembersActivity.this.roomFlag);
                group.put("groupId", SelectForNewGroupMembersActivity.this.groupId);
                // The request carries the current time to the minute.
                group.put("dateTime", dateHelper.formatCurrentDate("yyyy-MM-dd HH:mm"));
                TempFileStore tempFileStore = new TempFileStore(SelectForNewGroupMembersActivity.this.getApplicationContext());
                ArrayList<String> numbersList = tempFileStore.readList(tempFileStore.contactsFile);
                ArrayList<String> individualList = tempFileStore.readList(tempFileStore.individualFile);
                ArrayList<String> hierarchyList = tempFileStore.readList(tempFileStore.hierarchyFile);
                ArrayList<String> hierarchyDrillist = tempFileStore.readList(tempFileStore.hierarchyDrilFile);
                // Caps the combined hierarchy lists before any network call; for example 4000
                // direct plus 1500 drill-down entries give 5500, and a status "0" response is
                // returned at once.
                if(hierarchyList.size()+hierarchyDrillist.size()>5000){
                    result = new ApiResponse();
                    result.setStatus("0");
                    result.setMessage("You can't add more than 5000 participants");
                    return result;
                }
                // Each list is rendered with List.toString and passed to stripBracketsCopy, and
                // all spaces are then removed, including those List.toString places after each
                // comma.
                String to =  AppUtils.stripBracketsCopy(tempFileStore.readList(tempFileStore.hierarchyFile).toString());
                String toHigh =  AppUtils.stripBracketsCopy(tempFileStore.readList(tempFileStore.hierarchyDrilFile).toString());
                to=to.replaceAll(" ","");
                toHigh=toHigh.replaceAll(" ","");
                JSONArray contactsArray = new JSONArray();
                // Numbers from the contacts file are sent with the name looked up from the device
                // contacts, and typed individual numbers are sent with an empty name.
                for (int i = 0, n = numbersList.size(); i < n; ++i) {
                    JSONObject contact = new JSONObject();
                    String phoneNumber = numbersList.get(i);
                    String contactName = ContactsHelper.getContactName(getApplicationContext(), phoneNumber);
                    contact.put("name", contactName);
                    contact.put("number", phoneNumber);
                    contactsArray.put(contact);
                }
                for (int i = 0, n = individualList.size(); i < n; ++i) {
                    JSONObject contact = new JSONObject();
                    String phoneNumber = individualList.get(i);
                    contact.put("name", "");
                    contact.put("number", phoneNumber);
                    contactsArray.put(contact);
                }
                group.put("contactsTo",contactsArray);
                // When both strings are valid they are joined as "to,toHigh"; when only toHigh is
                // valid it is used alone; otherwise to is sent unchanged.
                if(AppUtils.isValidString(toHigh) && AppUtils.isValidString(to))
                    to=to+","+toHigh;
                else if(!AppUtils.isValidString(to+"") && AppUtils.isValidString(toHigh+""))
                    to=toHigh;
                group.put("hierarchyTo",to);

                String jsonData = group.toString();
                ApiClient client = ApiClient.getInstance(SelectForNewGroupMembersActivity.this.getApplicationContext());
                // The create-group response is returned unless the create succeeded and the member
                // post that follows, which reuses the client, did not succeed.
                result = client.postJsonWithCallback(AppConfig.get().createGroupUrl, jsonData, new ServerSyncHandler(), 0);
                client = ApiClient.getInstance(SelectForNewGroupMembersActivity.this.getApplicationContext());
                ContactJsonBuilder contactJsonBuilder = new ContactJsonBuilder(SelectForNewGroupMembersActivity.this.getApplicationContext());
                // The member payload is built by ContactJsonBuilder for this screen's groupId.
                jsonData = contactJsonBuilder.buildGroupMembersJson(SelectForNewGroupMembersActivity.this.groupId);
                ApiResponse membersResult = client.postJsonWithCallback(AppConfig.get().groupMembersUrl, jsonData, new ServerSyncHandler(), 0);
                if (result != null && result.isSuccess() && (membersResult == null || !membersResult.isSuccess()))
                    result = membersResult;
            }
            catch(Exception e)
            {
                result = null;
            }
            // A missing result or an exception yields a failure response, so onPostExecute shows
            // its message.
            if (result == null)
            {
                result = new ApiResponse();
                result.setStatus("0");
                result.setMessage("Something went wrong, please try again");
            }
            return result;
        }

        @Override
        protected void onPostExecute(final ApiResponse apiResponse)
        {
            // The dialog is dismissed before the try, so it closes even when the response is null.
            this.progressDialog.dismiss();
            try
            {
                // On success the static selection is reset, RESULT_OK is set with an empty intent,
                // and the screen finishes.
                if (apiResponse.isSuccess())
                {
                    AppUtils.showCenterToast(SelectForNewGroupMembersActivity.this.getApplicationContext(), "" + apiResponse.getMessage());
                    SelectionCache.reset();
                    SelectForNewGroupMembersActivity.this.setResult(RESULT_OK, new Intent());
                    SelectForNewGroupMembersActivity.this.finish();
                }
                else
                    AppUtils.showCenterToast(SelectForNewGroupMembersActivity.this.getApplicationContext(), "" + apiResponse.getMessage());
            }
            catch(Exception ignored)
            {}
        }
    }

    /**
     * Receives the result intent with its "size" extra when the screen was not started for a
     * result; it does nothing in this class.
     */
    protected void onSelectionResult(Intent intent) {}
}
