/*
 * Lets the user pick phone contacts, either to start a new group or to add numbers to an existing
 * one. onCreate reads an optional group id, observes that group, builds the list views, then asks
 * for permission to read contacts. Once it is granted, fetchContacts loads device contacts on a
 * worker thread into the shared employees list that the adapter shows. Search text becomes a LIKE
 * selection over display name and phone data, and the list reloads from it. Checked numbers
 * collect in the static SelectionCache; the save action turns them into LeadContactInfoT records,
 * and the cache is reset whenever the screen is left through Up, back or a successful save.
 */
package pelnevex.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.product.views.LoadFrameLayout;

import app.employee.list.EmployeeAdapter2;

import common.db.tables.HierarchyEmployeT;
import common.roomdb.tables.PelneVexGroupsT;

import app.crm.viewmodel.ContactGroupViewModel;
import app.util.ContactsHelper;
import app.util.SelectionCache;
import app.util.AppUtils;
import app.util.UserSession;

import app.chat.GroupStageDialog;

import syvanor.roomdb.tables.LeadContactInfoT;

import java.util.ArrayList;
import java.util.List;

public class ContactsActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public LoadFrameLayout loadFrameLayout;
    public RecyclerView recyclerView;
    public EmployeeAdapter2 adapter;
    /**
     * Backing list shared by reference with the adapter; fetchContacts clears and refills this
     * same instance, so the adapter sees new rows after notifyDataSetChanged.
     */
    public ArrayList<HierarchyEmployeT> employees;
    public InputMethodManager inputMethodManager;
    public ContactsHelper contactReader;
    public ContactGroupViewModel viewModel;
    /**
     * Latest non-null value emitted for groupId by the view model; it stays null until the first
     * emission arrives.
     */
    public PelneVexGroupsT group;
    /**
     * Taken from the "grpId" extra; when present the save action merges into the observed group,
     * and when absent it opens the dialog for a new group.
     */
    public String groupId;
    /**
     * Filled by the save action from the selected numbers, each paired with a name looked up from
     * the device.
     */
    public List<LeadContactInfoT> selectedContacts;
    /**
     * Always null; used as the selection when the search box is empty, so the helper gets no
     * filter.
     */
    public final String query = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_tasks_activity);

        UserSession.getInstance(this);
        contactReader = new ContactsHelper();
        viewModel = ViewModelProviders.of(this).get(ContactGroupViewModel.class);

        employees = new ArrayList<>();
        selectedContacts = new ArrayList<>();

        // Order matters: groupId must be read before observeGroup checks it, and setupViews must
        // create loadFrameLayout and the adapter before the permission callback can call
        // fetchContacts.
        readGroupId();
        observeGroup();
        setupViews();
        requestContactsPermission();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_save_refresh, menu);
        // Refresh is hidden, leaving search and save as the actions from this menu.
        menu.findItem(R.id.menu_refresh).setVisible(false);

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                if (AppUtils.isValidString(query)) {
                    // Escape single quotes for the SQL selection
                    String escaped = query.replace("'", "''");
                    // Single quotes are doubled first, so typing O'Neil yields a pattern of
                    // '%O''Neil%' tested against both the display name and the phone data column.
                    query = "" + ContactsContract.Contacts.DISPLAY_NAME + " like '%" + escaped + "%' or " + ContactsContract.CommonDataKinds.Phone.DATA + " like '%" + escaped + "%'";
                    fetchContacts(query);
                } else {
                    // Empty or invalid text falls back to the null field, which reloads the
                    // unfiltered list.
                    fetchContacts(ContactsActivity.this.query);
                }
                // Returning false lets the SearchView carry out its default handling of the
                // submit.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                // Same filter as on submit, so the list reloads on every keystroke, each time on a
                // new thread.
                if (AppUtils.isValidString(query)) {
                    // Escape single quotes for the SQL selection
                    String escaped = query.replace("'", "''");
                    query = "" + ContactsContract.Contacts.DISPLAY_NAME + " like '%" + escaped + "%' or " + ContactsContract.CommonDataKinds.Phone.DATA + " like '%" + escaped + "%'";
                    fetchContacts(query);
                } else {
                    fetchContacts(ContactsActivity.this.query);
                }
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up navigation clears the static selection so the next visit starts with nothing
            // checked.
            case android.R.id.home:
                SelectionCache.reset();
                finish();
                break;
            case R.id.menu_save:
                try {
                    // Three cases: no group id with a selection opens the new-group dialog; a
                    // group id with a selection merges into that group; otherwise the user is
                    // asked to pick a number.
                    if (!AppUtils.isValidString(groupId)
                            && SelectionCache.getContacts() != null
                            && SelectionCache.getContacts().size() != 0) {
                        selectedContacts = new ArrayList<>();
                        for (int index = 0; index < SelectionCache.getContacts().size(); index++) {
                            String contactNumber = SelectionCache.getContacts().get(index);
                            // Each name is looked up from the device contacts by its number.
                            String contactName = ContactsHelper.getContactName(getApplicationContext(), contactNumber);
                            LeadContactInfoT contact = new LeadContactInfoT();
                            contact.setName(contactName);
                            contact.setNumber(contactNumber);
                            selectedContacts.add(contact);
                        }

                        GroupStageDialog dialog = new GroupStageDialog();
                        // Only the context and the built contact list are passed; the other
                        // arguments are null or 0.
                        dialog.setup(this, null, null, selectedContacts, null, 0, null);
                        dialog.show(getSupportFragmentManager(), "dialog");

                    } else if (AppUtils.isValidString(groupId)
                            && SelectionCache.getContacts() != null
                            && SelectionCache.getContacts().size() != 0) {

                        // temp starts with the group's existing numbers in order, then gets
                        // selected numbers not already present, so duplicates are skipped; a group
                        // holding A,B with selection B,C gives A,B,C.
                        if (group == null) {
                            AppUtils.showCenterToast(getApplicationContext(),
                                    "Group is still loading, please try again.");
                            break;
                        }
                        List<String> temp = new ArrayList<>();
                        for (int index = 0; index < group.getGroupContacts().size(); index++) {
                            temp.add(group.getGroupContacts().get(index).getNumber());
                        }
                        for (String contactNumber : SelectionCache.getContacts()) {
                            if (!temp.contains(contactNumber)) {
                                temp.add(contactNumber);
                            }
                        }

                        for (int index = 0; index < temp.size(); index++) {
                            String contactNumber = temp.get(index);
                            String contactName = ContactsHelper.getContactName(getApplicationContext(), contactNumber);
                            LeadContactInfoT contact = new LeadContactInfoT();
                            contact.setName(contactName);
                            contact.setNumber(contactNumber);
                            selectedContacts.add(contact);
                        }

                        // The merged list replaces the group's contacts and sets its count; the
                        // update time becomes now and serverLatestTime is cleared before the group
                        // is sent to the server and updated locally.
                        group.setGroupContacts(selectedContacts);
                        group.setTotalCount(selectedContacts.size());
                        group.setLastUpdateTime(System.currentTimeMillis());
                        group.setServerLatestTime(null);

                        viewModel.pushToServer(group);
                        viewModel.updateGroup(group);

                        AppUtils.showCenterToast(getApplicationContext(),
                                "Contact Added successfully.");
                        // The selection is cleared only on this branch, just before the screen
                        // closes.
                        SelectionCache.reset();
                        finish();
                    } else {
                        AppUtils.showCenterToast(getApplicationContext(),
                                "Please select atleast one number.");
                    }
                } catch (Exception e) {
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setupViews() {
        try {
            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle("Contacts");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            loadFrameLayout = findViewById(R.id.loadFrameLayout);

            recyclerView = findViewById(R.id.recyclerView);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());

            // The adapter receives the same employees instance and layout manager that the
            // RecyclerView is given below.
            adapter = new EmployeeAdapter2(this, employees,
                    recyclerView, layoutManager);

            recyclerView.setAdapter(adapter);

            recyclerView.setLayoutManager(layoutManager);

            // Content shows at once and fetchContacts switches to loading later; the error layout
            // holds the txt_error view that the permission callbacks write to.
            loadFrameLayout.showContent();

            loadFrameLayout.setErrorView(R.layout.view_layout_error_permission);

            inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Any drag or fling hides the soft keyboard, so the search keyboard does not
                    // cover the list while scrolling.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        inputMethodManager.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
                    }
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });

            // Relies on the adapter created above, so it runs last.
            setupSelectionListener();

        } catch (Exception e) {
        }
    }

    public final void readGroupId() {
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Missing extras or a missing key leave groupId null, which selects the new-group
                // path on save.
                groupId = extras.getString("grpId");
            }
        } catch (Exception e) {
        }

    }

    public final void observeGroup() {
        try {
            // Without a group id nothing is observed, so group stays null on the new-group path.
            if (AppUtils.isValidString(groupId)) {
                viewModel.observeGroup(groupId).observe(this, new Observer<PelneVexGroupsT>() {
                    @Override
                    public void onChanged(PelneVexGroupsT pelneVexGroupsT) {
                        // Null emissions are ignored and the previous group is kept.
                        if (pelneVexGroupsT == null) {
                            return;
                        }
                        group = pelneVexGroupsT;
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Loads contacts matching query, which is either an SQL selection string or null, with "500"
     * passed to the helper alongside it.
     */
    public final void fetchContacts(final String query) {
        try {
            loadFrameLayout.showLoading();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A missing permission empties the list and shows the error view on the main
                    // thread.
                    if (ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.READ_CONTACTS)
                            != PackageManager.PERMISSION_GRANTED) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                employees.clear();
                                adapter.notifyDataSetChanged();
                                loadFrameLayout.showError();
                            }
                        });
                        return;
                    }
                    // The helper's query runs on the worker thread, and its rows replace the
                    // shared list on the main thread.
                    final ArrayList<HierarchyEmployeT> tempList = contactReader.loadContacts(
                            getApplicationContext(), query, "500");

                    // The list update, the state view and the adapter notification are switched
                    // back to the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            employees.clear();
                            employees.addAll(tempList);
                            // Zero rows shows the empty view instead of a blank list.
                            if (employees.size() > 0) {
                                loadFrameLayout.showContent();
                            } else {
                                loadFrameLayout.showEmpty();
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }).start();
        } catch (Exception e) {
        }
    }

    public void setupSelectionListener() {

        adapter.setCheckListener(new EmployeeAdapter2.OnCheckChangeListener() {
            @Override
            public void onCheckChanged(View view, boolean isChecked) {
                try {
                    // Each row's view tag carries its phone number, which is the key in the static
                    // cache.
                    String number = view.getTag().toString();
                    if (isChecked) {
                        // Checking adds a number only if it is absent, so the cache holds each
                        // number once; unchecking removes it.
                        if (!SelectionCache.contacts.contains("" + number)) {
                            SelectionCache.contacts.add(number);
                        }
                    } else {
                        SelectionCache.contacts.remove(number);
                    }
                } catch (Exception e) {
                }
            }
        });

    }

    public final void requestContactsPermission() {
        try {
            // Granting the permission triggers the first load with the null selection; denying it
            // shows the error view with a message.
            Dexter.withActivity(this).withPermission(Manifest.permission.READ_CONTACTS)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                            fetchContacts(query);
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                            TextView txtMsg = loadFrameLayout.findViewById(R.id.txt_error);
                            txtMsg.setText("Disabled Contact Permission.");
                            loadFrameLayout.showError();
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                            TextView txtMsg = loadFrameLayout.findViewById(R.id.txt_error);
                            txtMsg.setText("Disabled Contact Permission.");
                            loadFrameLayout.showError();
                            // After the message is shown, the request goes on so the system
                            // permission dialog still appears.
                            permissionToken.continuePermissionRequest();
                        }
                    }).check();
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The static selection is reset as the activity finishes, matching the Up and save paths.
        SelectionCache.reset();

    }
}
