/*
 * Lists the phone's contacts in a recycler view, loaded from DataRepository once READ_CONTACTS is
 * granted, then 100 rows at a time as the user scrolls. The search box turns its text into a
 * filter expression and reloads the list; load-more pages keep that filter through pageFilter.
 * Tapping a contact with a valid number writes a follow-up record to Firestore and places a call.
 * An options item that opens the Org Management screen is shown when the view model finds an app
 * entry by that package name. Loads run on worker threads and change the shared contacts list only
 * on the UI thread.
 */
package app.chat;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callbacks.CompletionCallback;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.ContactsHelper;
import app.util.DateHelper;
import app.util.StatusCodes;
import app.util.AppUtils;

import jalvilia.roomdb.tables.AppsListT;

import com.norrorex.on.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.product.views.RecyclerViewFastScroller;

import combination.communication.CommunicationActivity;

import download.util.Logger;
import app.base.BaseFragment;
import com.google.firebase.firestore.DocumentReference;

import app.chat.viewmodel.AppsListViewModel;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import taskmanager.roomdb.tables.FollowupListT;

import followup.ui.ContactsAdapter;

public class ContactsFragment extends BaseFragment {

    /**
     * Backing list of the adapter; it may hold a trailing null while a load-more page is on the
     * way.
     */
    public ArrayList<Object> contacts;
    public ContactsAdapter adapter;
    public app.util.UserSession session;
    /**
     * Always null, so the first load is unfiltered; search passes its own filter straight to
     * loadContacts.
     */
    public final String filter = null;
    /**
     * Filter of the contacts shown, null or the search's, which load-more pages go on with.
     */
    public String pageFilter = null;
    /**
     * Number of 100-row pages loaded so far; a fresh load resets it to 1 and each load-more page
     * adds one.
     */
    public int page = 1;
    public ContactsHelper contactHelper;
    public AppsListViewModel viewModel;
    /**
     * 0 when the view model reports the Org Management app entry, which shows the menu item; 1
     * otherwise.
     */
    public int mode = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycle_sort_alphabets, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setupViews(View view) {
        super.setupViews(view);

        contactHelper = new ContactsHelper();
        contactHelper.syncContacts(getContext());


        RecyclerViewFastScroller fastScroller = (RecyclerViewFastScroller) view.findViewById(R.id.fastscroller);

        contacts = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // contacts must be created before loadContacts fills it, since each load clears and
        // refills this same list on the UI thread.
        adapter = new ContactsAdapter(getActivity(), contacts, recyclerView, layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // The content view is shown before the permission result, and loadContacts switches to
        // loading once access is granted.
        loadingView.showContent();

        // Contacts are read only after READ_CONTACTS is granted; a denial leaves the error view
        // with its message.
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.READ_CONTACTS)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        loadContacts(null, filter);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        TextView tv = loadingView.findViewById(R.id.txt_error);
                        tv.setText("Disabled Contact Permission.");
                        loadingView.showError();
                    }

                    // The error text is shown while the request continues, so a later grant
                    // replaces it through loadContacts.
                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        TextView tv = loadingView.findViewById(R.id.txt_error);
                        tv.setText("Disabled Contact Permission.");
                        loadingView.showError();
                        token.continuePermissionRequest();
                    }
                }).check();

        // Load-more is registered here because it needs the adapter created above.
        setupLoadMore();


    }

    /**
     * Replaces the list with the first 100 contacts that match filter, or all contacts when filter
     * is null. The alphabet argument is not read.
     */
    public void loadContacts(String alphabet, String filter) {
        try {

            // Loading is shown at once, while the query runs off the UI thread.
            loadingView.showLoading();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The rows are queried on a worker thread; the list is cleared and refilled on
                    // the UI thread before the adapter is notified.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS)
                            != PackageManager.PERMISSION_GRANTED) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingView.showError();
                            }
                        });
                        return;
                    }

                    // The limit "100" returns the first page; load-more pages pass an offset and
                    // count instead.
                    ArrayList<Object> list = app.copy.DataRepository.getInstance(getContext()).listPhoneContacts(filter, "100");
                    // getActivity is null once the fragment is detached, and then the results are
                    // dropped.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                contacts.clear();
                                contacts.addAll(list);
                                // Resetting page and pageFilter together makes load-more continue
                                // from this result set.
                                page = 1;
                                pageFilter = filter;
                                // An empty result shows the empty view instead of an empty list.
                                if (contacts.size() <= 0) {
                                    loadingView.showEmpty();
                                } else {
                                    loadingView.showContent();
                                }
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }).start();
        } catch (Exception ignored) {
        }

    }

    /**
     * Adds the next page of contacts when the adapter reports the end of the list.
     */
    public final void setupLoadMore() {
        adapter.setLoadMoreListener(new CompletionCallback() {
            @Override
            public void onComplete() {
                try {
                    // Lists of 20 rows or fewer load nothing more.
                    if (contacts.size() <= 20) return;
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The null row stands for the loading indicator and is removed before
                            // the new rows are added.
                            contacts.add(null);
                            adapter.notifyItemInserted(contacts.size() - 1);
                        }
                    });

                    // The page is fetched after a 3000 ms delay on the scheduler's own thread.
                    ScheduledExecutorService worker =
                            Executors.newScheduledThreadPool(1);

                    Runnable task1 = new Runnable() {
                        public void run() {
                            recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        //remove loading item
                                        contacts.remove(contacts.size() - 1);
                                        adapter.notifyItemRemoved(contacts.size());
                                    } catch (Exception ignored) {
                                    }
                                }
                            });
                            try {
                                // Offset then count, so with page 1 the limit is "100,100" (rows
                                // 101 to 200) and with page 2 it is "200,100".
                                String limit = (page * 100) + ",100";
                                // Pages go on with the filter of the contacts shown, a search's
                                // filter included.
                                ArrayList<Object> more = app.copy.DataRepository.getInstance(getContext()).listPhoneContacts(pageFilter, limit + "");
                                recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int index = 0; index < more.size(); index++) {
                                            contacts.add(more.get(index));
                                            adapter.notifyItemInserted(contacts.size() - 1);
                                        }
                                        // page is increased only after the rows are added, so the
                                        // next request uses the following offset.
                                        page++;
                                        // Lets the adapter report the end of the list again for
                                        // the next page.
                                        adapter.resetLoading();
                                    }
                                });

                            } catch (Exception ignored) {
                            }

                        }
                    };

                    // A new single-thread scheduler is created for every load-more call and is
                    // shut down once its task has run.
                    worker.schedule(task1, 3000, TimeUnit.MILLISECONDS);
                    worker.shutdown();
                } catch (Exception ignored) {

                }
            }
        });


    }


    @Override
    public void setupListeners(View view) {
        super.setupListeners(view);

        // Handles the action on a contact row, which passes the row's number.
        adapter.setActionListener(new ContactsAdapter.OnItemActionListener() {
            @Override
            public void onItemAction(View view, int position, String number) {
                try {
                    // A number that fails isValidString gets the "Mobile Number doesn't exist."
                    // toast.
                    if (AppUtils.isValidString(number)) {


                        FirestoreConstants fc = FirestoreConstants.getInstance();
                        // A new document reference supplies the id used as both followupId and
                        // fbFollowUpRefId.
                        DocumentReference roomRepository = fc.getCollection(FirestoreConstants.followupList);
                        FollowupListT model = new FollowupListT();
                        model.setRefId(number);
                        // The follow-up is saved only when the number passes the length check and
                        // a call is placed.
                        model.setFollowupType(StatusCodes.CALL_FOLLOWUP_TYPE + "");
                        model.setRemarks("Outbound Call");
                        model.setAppType(StatusCodes.CALL_APP_TYPE);

                        model.setIsComp("0");
                        model.setUserId(session.getUserId());
                        model.setOwnerId(session.getOwnerId());
                        model.setModifiedBy(session.getUserId());
                        model.setModifiedName(session.getDisplayName());
                        // mDate is a formatted date string, while startDate and lastUpdateTime are
                        // epoch milliseconds.
                        model.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                        model.setStartDate(System.currentTimeMillis());
                        model.setLastUpdateTime(System.currentTimeMillis());

                        model.setFollowupId(roomRepository.getId());
                        model.setFbFollowUpRefId(roomRepository.getId());


                        try {
                            // A number must have at least 10 characters; e.g. "98765" shows the
                            // 10-digit toast, while "9876543210" saves the record and dials.
                            if (AppUtils.isValidString(number) && number.length() >= 10) {
                                roomRepository.set(model);
                                Uri uri = Uri.parse("tel:" + number);
                                Intent intent = new Intent(Intent.ACTION_CALL, uri);
                                // ACTION_CALL dials at once and needs the CALL_PHONE permission
                                // requested in onCreate; an exception here is printed and skipped.
                                startActivity(intent);
                            } else if (!AppUtils.isValidString(number) || number.length() < 10) {
                                AppUtils.showCenterToast(getContext(),"Please enter 10 digit number.");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        AppUtils.showCenterToast(getActivity(), "Mobile Number doesn't exist.");
                    }
                } catch (Exception ignored) {

                }

            }
        });


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is created once the activity exists, and the observer then keeps mode up
        // to date.
        viewModel = ViewModelProviders.of(this).get(AppsListViewModel.class);
        observeAppsList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = app.util.UserSession.getInstance(getContext());

        // CALL_PHONE is requested early for the call action; the result is not acted on here.
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.CALL_PHONE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();

    }

    /**
     * mode is read only when the menu is built, so the Org Management item follows the value at
     * that moment.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_search, menu);
        MenuItem actionMenuItem = menu.findItem(R.id.menu_contact_mgmt);
        MenuItem searchMenuItem = menu.findItem(R.id.menu_search);
        searchMenuItem.setVisible(true);

        if (mode == 0) {
            actionMenuItem.setVisible(true);
            actionMenuItem.setTitle("Org Management");
            actionMenuItem.setIcon(R.drawable.ic_hierarchy_icon);
        } else {
            actionMenuItem.setVisible(false);
        }
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));

        // Both submit and text change reload the list with a filter on contactNumber or empName.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (AppUtils.isValidString(query)) {
                    // quotes are doubled so the search term stays inside the SQL literal
                    String escaped = query.replace("'", "''");
                    // Example: the query O'Neil becomes O''Neil, giving contactNumber like
                    // '%O''Neil%' or empName like '%O''Neil%'.
                    loadContacts(null, "contactNumber like '%" + escaped + "%' or empName like '%" + escaped + "%'");
                } else {
                    loadContacts(null, null);
                }
                // Returning false lets SearchView run its default handling as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke starts a new full load thread; each refills the shared list on
                // the UI thread.
                if (AppUtils.isValidString(newText)) {
                    String escaped = newText.replace("'", "''");
                    loadContacts(null, "contactNumber like '%" + escaped + "%' or empName like '%" + escaped + "%'");
                } else {
                    // Clearing the search text reloads the full, unfiltered list.
                    loadContacts(null, null);
                }
                return false;
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Opens CommunicationActivity with the Org Management name and package as extras.
        if (item.getItemId() == R.id.menu_contact_mgmt) {
            Intent intent = null;
            try {
                intent = new Intent(getContext(), CommunicationActivity.class);
                intent.putExtra("appName", "Org Management");
                intent.putExtra("packageName", "com.norrorex.communication");
                // FLAG_ACTIVITY_NEW_TASK starts the screen in a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                Logger.logException(e);
            }

        }

        // The superclass handles every item, including the one handled above.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Observes with the activity as lifecycle owner, so updates continue while the activity is
     * active.
     */
    public final void observeAppsList() {
        try {
            LiveData<AppsListT> data = viewModel.getAppByName("com.norrorex.communication");
            data.observe(getActivity(), new Observer<AppsListT>() {
                @Override
                public void onChanged(AppsListT appsListT) {
                    // A non-null entry for the package sets mode 0 and shows the menu item; null
                    // sets mode 1 and hides it.
                    if (appsListT != null) {
                        mode = 0;
                    } else {
                        mode = 1;
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

}
