/*
 * Shows a searchable list of groups in a RecyclerView, loading rows from ContentDataStore on a
 * worker thread and swapping them into the adapter's list on the UI thread. onCreateView sets the
 * base SQL condition, onResume loads with it, and the search box wraps the same condition in a
 * groupName LIKE clause. Row taps go to onGroupSelected, and checkbox changes add or remove the
 * row's tag in SelectionCache.photoUris. The refresh menu item sends a sync request whose response
 * triggers a reload, and a fast scroller is shown only when the rows overflow the screen.
 */
package app.hierarchy.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.product.views.RecyclerViewFastScroller;

import common.db.tables.GroupsT;

import java.util.ArrayList;

import app.network.ApiResponse;
import app.base.BaseFragment;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.data.ContentDataStore;
import app.employee.list.GroupAdapter;
import app.request.ContactJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.AppUtils;
import app.util.SelectionCache;
import app.util.UserSession;
import download.util.Logger;

public class GroupsFragment extends BaseFragment {

    /**
     * baseFilter is an SQL condition set in onCreateView and combined with the search text;
     * groupTypeFilter "0" is handed to the adapter when it is built.
     */
    public String baseFilter = "", groupTypeFilter = "0";
    public InputMethodManager imm;
    public UserSession settings;
    public GroupAdapter groupAdapter;
    public RecyclerViewFastScroller fastScroller;
    /**
     * Backing list shared with groupAdapter; loadGroups only clears and refills this same instance
     * on the UI thread, so the adapter keeps seeing it.
     */
    public ArrayList<GroupsT> groups;

    public static final GroupsFragment newInstance() {
        return new GroupsFragment();
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        fastScroller = (RecyclerViewFastScroller) rootView.findViewById(R.id.fastscroller);

        groups = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        groupAdapter = new GroupAdapter(getActivity(), groups, groupTypeFilter);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(groupAdapter);
        tracer.showContent();
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // This layout manager replaces the one set a few lines above; its override re-evaluates
        // the fast scroller after every layout pass.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {

            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                super.onLayoutChildren(recycler, state);
                int firstVisibleItemPosition = findFirstVisibleItemPosition();
                // Only the top position and NO_POSITION change visibility; with any other first
                // visible row the scroller keeps its current state.
                switch (firstVisibleItemPosition) {
                    case 0:
                        int lastVisible = findLastVisibleItemPosition();
                        // Example: rows 0 through 9 visible gives 10, so with 12 items the
                        // scroller shows and with 10 it is hidden.
                        int visibleItemCount = lastVisible - firstVisibleItemPosition + 1;
                        fastScroller.setVisibility(groupAdapter.getItemCount() > visibleItemCount ? View.VISIBLE : View.GONE);
                        break;
                    case RecyclerView.NO_POSITION:
                        fastScroller.setVisibility(View.GONE);
                        break;
                }
            }
        });
        fastScroller.setRecyclerView(recyclerView);
        fastScroller.setViewsToUse(R.layout.recycler_view_fast_scroller__fast_scroller,
                R.id.fastscroller_bubble, R.id.fastscroller_handle);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any drag or fling hides the soft keyboard so it does not cover the list while
                // results are scrolled.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public void setListeners(View view) {
        super.setListeners(view);
        groupAdapter.setItemClickListener(new GroupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // The row view's tag is expected to be the GroupsT bound by the adapter; a tag
                    // of another type throws ClassCastException, which the empty catch absorbs.
                    GroupsT current = (GroupsT) view.getTag();
                    onGroupSelected(current);
                } catch (Exception e) {
                }
            }
        });
        groupAdapter.setCheckedListener(new GroupAdapter.OnItemCheckListener() {
            @Override
            public void onChecked(View view, boolean isChecked) {
                try {
                    // The tag's string form is the key kept in SelectionCache.photoUris; the
                    // contains check keeps a key from being added twice, and unchecking removes
                    // one occurrence.
                    String jid = view.getTag().toString();
                    if(isChecked){
                        if(!SelectionCache.photoUris.contains("" + jid)) {
                            SelectionCache.photoUris.add(jid);
                        }
                    } else {
                        SelectionCache.photoUris.remove(jid);
                    }
                } catch (Exception e) {}
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Both callbacks build the same filter. Example: query O'Neil yields groupName
                // like '%O''Neil%' and (baseFilter), and a blank query falls back to baseFilter
                // alone. Returning false leaves default handling to the SearchView.
                if (AppUtils.isValidString(query)) {
                    // quotes are doubled so the text stays inside the SQL literal
                    String escapedQuery = query.replace("'", "''");
                    loadGroups(null, "groupName like '%" + escapedQuery + "%' and (" + baseFilter + ")");
                } else {
                    loadGroups(null, baseFilter);
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                if (AppUtils.isValidString(query)) {
                    // quotes are doubled so the text stays inside the SQL literal
                    String escapedQuery = query.replace("'", "''");
                    loadGroups(null, "groupName like '%" + escapedQuery + "%' and (" + baseFilter + ")");
                } else {
                    loadGroups(null, baseFilter);
                }
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        settings = UserSession.getInstance(getContext());
        // Matches the four isRoomChat values listed; onResume and a blank search both load with
        // this condition.
        baseFilter = "isRoomChat ='0' or isRoomChat ='1' or isRoomChat ='N' or isRoomChat ='Y'";
        return inflater.inflate(R.layout.fragment_recycle_sort_alphabets, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_refresh) {
            // Sends the build date JSON request with request code 2 and this fragment as callback,
            // so the result arrives in onResponse, which reloads the list.
            ServerRequestTask.newInstance().executeSilently(getActivity(), AppConfig.getInstance().serverUrl, new ContactJsonBuilder(getContext()).buildDateJson(),
                    true, this, new ServerSyncHandler(), 2);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResponse(ApiResponse response, int requestCode) {
        // Any response reloads, whatever requestCode is, and passes a null filter to the data
        // store.
        tracer.showContent();
        loadGroups(null, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadGroups(null, baseFilter);
    }

    /**
     * Shows the loading state at once; the visible state changes again only when the worker posts
     * its result.
     */
    public void loadGroups(String sortBy, String filter) {
        tracer.showLoading();
        // The context is taken on the calling thread before the worker starts, so the query does
        // not call getContext during the background run.
        final Context context = getContext();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<GroupsT> loaded = new ArrayList<>();
                ArrayList<GroupsT> result = ContentDataStore.getInstance(context).getGroupsSorted(filter);
                Logger.logMessage("GroupsT = " + result.size());
                // these two owners get no "Create New Group" entry
                if (!settings.getOwnerId().equalsIgnoreCase("12374") &&
                        !settings.getOwnerId().equalsIgnoreCase("12366")) {
                    // Index 0 puts the synthetic entry at the head of the list. Example: 3 stored
                    // groups give 4 rows with Create New Group first, so the empty state is
                    // reached only for the two excluded owners with no stored groups.
                    loaded.add(0, createNewGroupItem());
                }
                loaded.addAll(result);
                // getActivity is checked on the worker because the fragment may have been detached
                // while the query ran.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        groups.clear();
                        groups.addAll(loaded);
                        if (groups.size() <= 0) {
                            tracer.showEmpty();
                        } else {
                            tracer.showContent();
                        }
                        groupAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        // The query runs on a background thread; the list is refilled on the UI thread.
        // The refresh is skipped if the fragment is no longer attached.
        thread.start();

    }

    /**
     * Empty here; the item click listener passes the tapped row's GroupsT, including the synthetic
     * entry, so a subclass overriding it decides what a selection does.
     */
    public void onGroupSelected(GroupsT groupsT) {

    }

    /**
     * The id "new" is what tells this entry apart from stored groups; a fresh instance is built on
     * every load.
     */
    public final GroupsT createNewGroupItem() {
        GroupsT createNewGroup = new GroupsT();
        createNewGroup.setGroupName("Create New Group");
        createNewGroup.setGroupId("new");
        return createNewGroup;
    }

}
