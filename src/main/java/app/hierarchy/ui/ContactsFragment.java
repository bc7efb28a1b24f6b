/*
 * Shows the device's contacts in a RecyclerView with a fast-scroll bar, search and page-by-page
 * loading, all backed by one ArrayList that the adapter reads by reference. initViews builds the
 * list, adapter and layout manager, then asks for READ_CONTACTS through Dexter; when it is
 * granted, loadContacts runs the first 100-row query on a background thread and swaps the rows
 * into the list on the UI thread. Search text from the options menu becomes a selection string for
 * loadContacts, which stores it in currentFilter and resets page to 1. The pagination callback set
 * by loadMore later queries with that same filter and an offset taken from page, then appends the
 * rows and advances page.
 */
package app.hierarchy.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.network.ApiResponse;
import app.employee.list.EmployeeAdapter2;

import com.norrorex.on.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.product.views.RecyclerViewFastScroller;

import common.db.tables.HierarchyEmployeT;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.callbacks.CompletionCallback;
import app.util.ContactsHelper;
import app.util.SelectionCache;
import app.util.AppUtils;

/**
 * Lists the phone contacts with a fast scroller, search and paging.
 */
public class ContactsFragment extends BaseFragment {


    /**
     * Final and null, so getSearchFilter always returns null and the load started by the
     * permission grant is unfiltered.
     */
    public final String searchFilter = null;
    public RecyclerViewFastScroller fastScroller;
    /**
     * Created in initViews and handed to EmployeeAdapter2 by reference, so every add, remove or
     * clear here must be followed by the matching notify call on the adapter.
     */
    public ArrayList<HierarchyEmployeT> contacts;
    public EmployeeAdapter2 adapter;

    public InputMethodManager inputMethodManager = null;
    /**
     * Created in initViews before the permission check; it serves both the first load and every
     * later page.
     */
    public ContactsHelper loader = null;

    /**
     * Creates a new instance of this fragment.
     */
    public static final ContactsFragment newInstance() {
        ContactsFragment f = new ContactsFragment();
        return f;
    }

    public static String getSearchFilter(ContactsFragment fragment) {
        return fragment.searchFilter;
    }

    public static RecyclerViewFastScroller getFastScroller(ContactsFragment fragment) {
        return fragment.fastScroller;
    }

    public static EmployeeAdapter2 getAdapter(ContactsFragment fragment) {
        return fragment.adapter;
    }

    public static InputMethodManager getInputMethodManager(ContactsFragment fragment) {
        return fragment.inputMethodManager;
    }

    public static ContactsHelper getLoader(ContactsFragment fragment) {
        return fragment.loader;
    }

    public static HierarchyEmployeT getNewContactEntry(ContactsFragment fragment) {
        return fragment.createNewContact();
    }

    public static int getPage(ContactsFragment fragment) {
        return fragment.page;
    }

    /**
     * Post-increment, so the old value is returned: with page 1 it returns 1 and page becomes 2.
     * The one caller ignores the result.
     */
    public static int incrementPage(ContactsFragment fragment) {
        return fragment.page++;
    }

    /**
     * Multiplier for the offset of the next page request; loadContacts sets it back to 1 and each
     * successful page adds one.
     */
    public int page = 1;

    /**
     * Selection of the last load, used again for further pages.
     */
    private volatile String currentFilter;

    /**
     * Set Pagination Load here.
     */
    public final void loadMore() {
        // The adapter calls this when it wants the next page. Nothing happens unless the list
        // already holds more than 20 entries, so a short first result never starts paging.
        adapter.setPaginationListener(new CompletionCallback() {
            @Override
            public void onComplete() {
                try {
                    if (contacts.size() > 20) {
                        // add null , so the adapter will check
                        // view_type and show progress bar
                        // at bottom
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                // This placeholder is found again by lastIndexOf(null) in the
                                // removal step below.
                                contacts.add(null);
                                getAdapter(ContactsFragment.this).notifyItemInserted(contacts.size() - 1);
                            }
                        });

                        // A new single-thread pool is created on every page request and shut down
                        // once the task is scheduled.
                        ScheduledExecutorService s = Executors.newScheduledThreadPool(1);
                        // The query runs on the executor's thread after 3000 ms; list changes are
                        // posted to recyclerView so they happen on the UI thread.
                        s.schedule(new Runnable() {
                            public void run() {

                                // Posted before the query starts, so on the UI queue the
                                // placeholder is removed before the new rows are appended.
                                recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // remove the null entry again.
                                        try {
                                            // Removes the null placeholder if it is still in the
                                            // list; any exception is swallowed.
                                            int idx = contacts.lastIndexOf(null);
                                            // If the placeholder is gone, for example because a
                                            // new search cleared the list, lastIndexOf returns -1
                                            // and nothing is removed.
                                            if (idx >= 0) {
                                                contacts.remove(idx);
                                                getAdapter(ContactsFragment.this).notifyItemRemoved(idx);
                                            }
                                        } catch (Exception e) {

                                        }

                                    }
                                });

                                try {
                                    // Builds "offset,100" with offset page * 100. After the first
                                    // load of "100" rows, page 1 gives "100,100" and page 2 gives
                                    // "200,100", so each page starts where the previous one ended.
                                    String count = (getPage(ContactsFragment.this) * 100) + ",100";
                                    final ArrayList<HierarchyEmployeT> loaded = getLoader(ContactsFragment.this).loadContacts(getContext(), currentFilter, count);
                                    // refresh list here.
                                    recyclerView.post(new Runnable() {
                                        @Override
                                        public void run() {

                                            // Each appended row is notified on its own at its new
                                            // last index.
                                            for (int i = 0; i < loaded.size(); i++) {
                                                contacts.add(loaded.get(i));
                                                getAdapter(ContactsFragment.this).notifyItemInserted(contacts.size() - 1);
                                            }
                                            // Page only advances after a load that did not throw;
                                            // after a failure it stays the same, so the next
                                            // request repeats the same offset.
                                            incrementPage(ContactsFragment.this);
                                            // Called on both success and failure, so the adapter
                                            // can fire the pagination callback again either way.
                                            getAdapter(ContactsFragment.this).resetLoading();
                                        }
                                    });
                                } catch (Exception e) {
                                    recyclerView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            getAdapter(ContactsFragment.this).resetLoading();
                                        }
                                    });
                                }

                            }
                        }, 3000, TimeUnit.MILLISECONDS);
                        // By default a scheduled executor still runs delayed tasks that are
                        // already queued after shutdown, so the page load goes ahead and the
                        // thread then ends.
                        s.shutdown();
                    }
                } catch (Exception e) {

                }
            }
        });
    }


    /**
     * Creates the "Create New Contact" entry shown first in the list.
     */
    public final HierarchyEmployeT createNewContact() {
        // The id "new" marks this synthetic row, which loadContacts places at index 0 ahead of the
        // real contacts.
        HierarchyEmployeT n = new HierarchyEmployeT();
        n.setEmpName("Create New Contact");
        n.setEmpId("new");
        return n;
    }

    /**
     * Load Contacts from phone.
     *
     * @param searchStr
     * @param filter selection used for the contacts query
     */
    public void loadContacts(final String searchStr, final String filter) {
        try {
            // Page and filter are reset here, on the calling thread, before the query starts, so
            // paging after a new search uses the new selection from offset 100.
            stateLayout.showLoading();
            page = 1;
            currentFilter = filter;
            new Thread(new Runnable() {
                @Override
                public void run() {

                    // Returns before any query runs if READ_CONTACTS is not granted; the list is
                    // then cleared and the error view set on the UI thread.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                contacts.clear();
                                getAdapter(ContactsFragment.this).notifyDataSetChanged();
                                stateLayout.showError();
                            }
                        });
                        return;
                    }
                    // The first request asks for "100" rows, which lines up with the paging
                    // offsets in loadMore.
                    final ArrayList<HierarchyEmployeT> list = getLoader(ContactsFragment.this).loadContacts(getContext(), filter, "100");
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Clears the list shared with the adapter on the UI thread, before the
                            // adapter is told of the change.
                            contacts.clear();
                            // The new-contact row is inserted first, so the real results start at
                            // index 1.
                            contacts.add(0, getNewContactEntry(ContactsFragment.this));
                            contacts.addAll(list);
                            if (contacts.size() > 0) {
                                stateLayout.showContent();

                            } else {
                                stateLayout.showEmpty();
                            }
                            getAdapter(ContactsFragment.this).notifyDataSetChanged();
                        }
                    });
                }
            }).start();
        } catch (Exception e) {

        }

    }

    /**
     * Load ui elements and set listners.
     *
     * @param rootView
     */
    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);

        // The grant callback leads to loadContacts, which reads the loader, so it must exist
        // before the check is started.
        loader = new ContactsHelper();
        // Check permissions first

        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.READ_CONTACTS)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // Load contacts
                        loadContacts(null, getSearchFilter(ContactsFragment.this));
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        ((TextView) stateLayout.findViewById(R.id.txt_error)).setText("Disabled Contact Permission.");
                        stateLayout.showError();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        ((TextView) stateLayout.findViewById(R.id.txt_error)).setText("Disabled Contact Permission.");
                        stateLayout.showError();
                        // Lets Dexter go on and show the system prompt after the error has been
                        // shown.
                        token.continuePermissionRequest();
                    }
                }).check();


        fastScroller = (RecyclerViewFastScroller) rootView.findViewById(R.id.fastscroller);


        contacts = new ArrayList<>();
        LinearLayoutManager lm = new LinearLayoutManager(getContext());


        // The adapter receives the same list object, so later changes to contacts are what it
        // displays.
        adapter = new EmployeeAdapter2(getActivity(), contacts, recyclerView, lm);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(lm);

        stateLayout.showContent();
        stateLayout.setErrorView(R.layout.view_layout_error_permission);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Replaces the layout manager set just above. After every layout pass it shows the fast
        // scroller only when the list is taller than the screen: with the first visible at 0 and
        // the last visible at 9, 10 rows fit, so 25 items show it and 8 items hide it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                super.onLayoutChildren(recycler, state);

                final int firstVisibleItemPosition = findFirstVisibleItemPosition();
                if (firstVisibleItemPosition == 0) {
                    int visibleItemCount = findLastVisibleItemPosition() - firstVisibleItemPosition + 1;
                    getFastScroller(ContactsFragment.this).setVisibility(getAdapter(ContactsFragment.this).getItemCount() > visibleItemCount
                            ? View.VISIBLE : View.GONE);
                } else {


                    // A position of -1 means no child was laid out, as with an empty list.
                    if (firstVisibleItemPosition == -1) {
                        //no results
                        getFastScroller(ContactsFragment.this).setVisibility(View.GONE);
                    }

                }
            }
        });

        fastScroller.setRecyclerView(recyclerView);

        //set the customized fast scroller
        fastScroller.setViewsToUse(R.layout.recycler_view_fast_scroller__fast_scroller, R.id.fastscroller_bubble, R.id.fastscroller_handle);


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // Dragging or settling hides the soft keyboard, so the search keyboard does not
                // cover the list while it scrolls.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    // hide the keyboard while the list is scrolling
                    getInputMethodManager(ContactsFragment.this).hideSoftInputFromWindow(rv.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                }
                super.onScrollStateChanged(rv, newState);
            }
        });


        // Set Pagination here.
        loadMore();

    }

    /**
     * Declare listeners here.
     *
     * @param rootView
     */
    @Override
    public void initListeners(View rootView) {
        // Uses the adapter, so it relies on initViews having run first.
        super.initListeners(rootView);

        // Keeps SelectionCache.contacts in step with the checkboxes; each row's tag holds its id, and
        // an id is added only once.
        adapter.setCheckListener(new EmployeeAdapter2.OnCheckChangeListener() {
            @Override
            public void onCheckChanged(View v, boolean isChecked) {
                try {
                    // Each row's tag holds its id. A missing tag throws, and the exception is
                    // caught with the selection left unchanged.
                    String i = v.getTag().toString();
                    if (isChecked) {
                        // Prefixing "" leaves the string as it is, so this is a plain contains
                        // check; remove drops one matching entry.
                        if (!SelectionCache.contacts.contains("" + i))
                            SelectionCache.contacts.add(i);
                    } else {
                        SelectionCache.contacts.remove(i);
                    }
                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * View creation method.
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycle_sort_alphabets, container, false);
        return view;
    }

    /**
     * Options menu selection listner.
     *
     * @param item
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The id is read but not used; every item goes to the superclass.
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Create options menu items.
     *
     * @param menu
     * @param inflater
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);


        MenuItem searchItem = menu.findItem(R.id.menu_search);
        // The search item must be in the menu with a SearchView as its action view, or the
        // listener cannot be attached.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // single quotes are doubled so the text stays inside the SQL literal
                String curRegQuery = query == null ? null : query.replace("'", "''");
                if (AppUtils.isValidString(curRegQuery)) {
                    // Matches display_name or data1 containing the text: the query O'Neil gives
                    // "display_name like '%O''Neil%' or data1 like '%O''Neil%'". Both branches
                    // build the same selection.
                    loadContacts(null, "display_name like '%" + curRegQuery + "%' or data1 like '%" + curRegQuery + "%'");
                } else {
                    loadContacts(null, "display_name like '%" + curRegQuery + "%' or data1 like '%" + curRegQuery + "%'");
                }


                // Returning false leaves the SearchView's own submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // single quotes are doubled so the text stays inside the SQL literal
                String curRegQuery = newText == null ? null : newText.replace("'", "''");

                if (AppUtils.isValidString(curRegQuery)) {
                    loadContacts(null, "display_name like '%" + curRegQuery + "%' or data1 like '%" + curRegQuery + "%'");
                } else {
                    loadContacts(null, "display_name like '%" + curRegQuery + "%' or data1 like '%" + curRegQuery + "%'");
                }


                return false;
            }
        });
    }

    @Override
    public void onStatusChanged(ApiResponse r, int requestcode) {
        // Reloads with no selection, which also resets paging to the first page.
        stateLayout.showContent();
        loadContacts(null, null);
    }


    @Override
    public void onResume() {
        super.onResume();

    }
}
