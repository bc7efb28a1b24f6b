/*
 * Lists distinct hierarchy values (designations, departments, sectors, cities or states), chosen
 * by the filterName argument. Depending on viewType, a tap on a row either opens a filter sheet or
 * records the checked value. onCreate reads both arguments, the adapter is built with viewType,
 * and setListeners attaches one of two listeners. Each onResume and each server response runs
 * reload, which queries ContentDataStore on a worker thread and refills the adapter's list on the
 * UI thread. The refresh menu item starts HierarchyDownloadService and shows the loading state.
 */
package app.hierarchy.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrorex.on.R;

import common.services.HierarchyDownloadService;

import java.util.ArrayList;

import app.network.ApiResponse;
import app.base.BaseFragment;
import app.callbacks.MessageListener;
import app.chat.fragments.HierarchyFilterSheet;
import app.data.ContentDataStore;
import app.employee.list.HierarchyAdapter;
import app.util.AppUtils;
import app.util.SelectionCache;

public class HierarchyFragment extends BaseFragment implements MessageListener {

    /**
     * Read from the "viewType" argument in onCreate; 1 makes rows open a filter sheet, and any
     * other value makes them checkable.
     */
    public int viewType = 0;
    /**
     * Backing list shared with the adapter; reload clears and refills this same instance on the UI
     * thread.
     */
    public ArrayList<String> items;
    /**
     * From the "name" argument; reload matches substrings in it to pick which distinct values to
     * query, and it is passed on to the filter sheet.
     */
    public String filterName;

    public HierarchyAdapter adapter;

    public static final HierarchyFragment newInstance() {
        return new HierarchyFragment();
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        try {
            items = new ArrayList<>();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            // The adapter gets viewType here, so it must already have been read from the
            // arguments, as onCreate does.
            adapter = new HierarchyAdapter(getActivity(), items, viewType);

            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
            tracer.showContent();
        } catch (Exception e){

        }

    }

    @Override
    public void setListeners(View view) {
        super.setListeners(view);
        // Exactly one listener type is attached, matching the viewType the adapter was built with.
        if(viewType == 1) {
            adapter.setItemClickListener(new HierarchyAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    try {
                        // A new sheet is made for each tap and given this fragment twice, mode 1,
                        // the tapped row's tag text and filterName, then shown on the child
                        // fragment manager.
                        HierarchyFilterSheet filterSheetFragment = new HierarchyFilterSheet();
                        filterSheetFragment.configure(HierarchyFragment.this, 1,
                                view.getTag().toString(), filterName, HierarchyFragment.this);
                        filterSheetFragment.show(getChildFragmentManager(), "Hierarchy Filter");
                    } catch (Exception e) {
                    }
                }
            });
        } else {
            adapter.setCheckedListener(new HierarchyAdapter.OnItemCheckListener() {
                @Override
                public void onChecked(View view, boolean isChecked) {
                    try {
                        // The tag text is the key in SelectionCache.roles; checking adds it only
                        // if absent and unchecking removes it only if present, so this path holds
                        // each value at most once.
                        if(isChecked){
                            if(!SelectionCache.roles.contains("" + view.getTag().toString())){
                                SelectionCache.roles.add(view.getTag().toString());
                            }
                        } else {
                            if(SelectionCache.roles.contains("" + view.getTag().toString())){
                                SelectionCache.roles.remove(view.getTag().toString());
                            }
                        }
                    } catch (Exception e) {}
                }
            });

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values come from the arguments bundle, which must be set before onCreate; a missing
        // viewType reads as 0 from Bundle.getInt.
        viewType = getArguments().getInt("viewType");
        filterName = getArguments().getString("name");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_refresh) {
            // Shows loading before the download service starts; this method itself does not clear
            // that state.
            tracer.showLoading();
            HierarchyDownloadService.start(getContext());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume with an empty filter, so each return to the screen re-reads the
        // data store.
        reload(null, "");
    }

    @Override
    public void onMessage(String message) {

    }

    public void reload(String sortBy, String filter) {
        tracer.showLoading();
        Thread thread = null;
        // Branches are tested in order, and the first substring found wins. Example: "department"
        // selects departments; a name containing both city and state selects cities; a null or
        // blank name, or one with no match, falls to designations.
        if(AppUtils.isValidString(filterName) && filterName.contains("designation")){
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Each branch passes an empty string to its distinct-values query and repeats
                    // the same UI-thread refill.
                    final ArrayList<String> results = ContentDataStore.getInstance(getContext()).getDistinctDesignations("");
                    // The activity is checked on the worker thread because the fragment can be
                    // detached before the query returns; in that case the result is dropped.
                    Activity activity = getActivity();
                    if (activity == null) return;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            items.clear();
                            items.addAll(results);
                            // An empty result switches to the empty state, otherwise to content,
                            // before the adapter is told the whole list changed.
                            if (items.size() <= 0) {
                                tracer.showEmpty();
                            } else {
                                tracer.showContent();
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });

                }
            });
        } else if(AppUtils.isValidString(filterName) && filterName.contains("department")){
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    final ArrayList<String> results = ContentDataStore.getInstance(getContext()).getDistinctDepartments("");
                    Activity activity = getActivity();
                    if (activity == null) return;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            items.clear();
                            items.addAll(results);
                            if (items.size() <= 0) {
                                tracer.showEmpty();
                            } else {
                                tracer.showContent();
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            });
        } else if(AppUtils.isValidString(filterName) && filterName.contains("sector")){
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    final ArrayList<String> results = ContentDataStore.getInstance(getContext()).getDistinctSectors("");
                    Activity activity = getActivity();
                    if (activity == null) return;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            items.clear();
                            items.addAll(results);
                            if (items.size() <= 0) {
                                tracer.showEmpty();
                            } else {
                                tracer.showContent();
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            });
        } else if(AppUtils.isValidString(filterName) && filterName.contains("city")){
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    final ArrayList<String> results = ContentDataStore.getInstance(getContext()).getDistinctCities("");
                    Activity activity = getActivity();
                    if (activity == null) return;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            items.clear();
                            items.addAll(results);
                            if (items.size() <= 0) {
                                tracer.showEmpty();
                            } else {
                                tracer.showContent();
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            });
        } else if(AppUtils.isValidString(filterName) && filterName.contains("state")){
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    final ArrayList<String> results = ContentDataStore.getInstance(getContext()).getDistinctStates("");
                    Activity activity = getActivity();
                    if (activity == null) return;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            items.clear();
                            items.addAll(results);
                            if (items.size() <= 0) {
                                tracer.showEmpty();
                            } else {
                                tracer.showContent();
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            });
        } else {
            // Fallback for a blank filterName or one matching no keyword; it runs the same
            // designations query as the first branch.
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    final ArrayList<String> results = ContentDataStore.getInstance(getContext()).getDistinctDesignations("");
                    Activity activity = getActivity();
                    if (activity == null) return;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            items.clear();
                            // A null result leaves the list empty, which then shows the empty
                            // state.
                            if(results != null) {
                                items.addAll(results);
                            }
                            if (items.size() <= 0) {
                                tracer.showEmpty();
                            } else {
                                tracer.showContent();
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });

                }
            });
        }
        // The query runs on a background thread; the list is refilled on the UI thread, which is
        // skipped if the fragment has been detached by then.
        thread.start();

    }

    @Override
    public void onResponse(ApiResponse response, int requestCode) {
        // Any response, whatever requestCode, shows content, and reload then switches back to
        // loading until the refreshed values arrive.
        tracer.showContent();
        reload(null, "");
    }

}
