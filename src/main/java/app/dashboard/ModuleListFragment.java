/*
 * Lists the current user's dynamic modules from the local store and opens the module editor when
 * one is tapped. setupViews binds a ModuleListAdapter to the fragment's modules list. loadModules
 * refills that same list on a worker thread, then on the UI thread notifies the adapter and
 * switches between the loading, empty and content views. Resume, the search box and a finished
 * server request all go through loadModules, while the refresh menu item asks the server for the
 * module list.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrorex.on.R;

import common.db.tables.DBDynamicModuleT;

import java.util.ArrayList;

import app.config.AppConfig;
import app.copy.DataRepository;
import app.request.RequestJsonBuilder;
import app.request.ServerSyncHandler;
import app.ui.adapter.ModuleListAdapter;
import app.util.AppUtils;
import app.util.UserSession;
import app.base.BaseFragment;
import app.network.ApiResponse;
import lanvotra.ui.ModuleCreationActivity;

public class ModuleListFragment extends BaseFragment {
    private ModuleListAdapter adapter;
    /**
     * Shared with the adapter, which reads it directly, so it is cleared and refilled and never
     * replaced.
     */
    private ArrayList<Object> modules;
    /**
     * Base where-clause fragment passed to every loadModules call; search text is appended to it
     * as an "and moduleName like" clause.
     */
    public String searchFilter="";
    private UserSession userSession;
    @Override
    public void setupViews(View view) {
        super.setupViews(view);
        userSession=UserSession.getInstance(getContext());
        modules=new ArrayList<>();
        LinearLayoutManager lM=new LinearLayoutManager(getContext());
        // Must exist before setupListeners runs, because that method calls setItemClickListener on
        // it.
        adapter=new ModuleListAdapter(getActivity(),modules,recyclerView, lM);
        recyclerView.setLayoutManager(lM);
        recyclerView.setAdapter(adapter);
        loadFrameLayout.showContent();
    }

    @Override
    public void setupListeners(View view) {
        super.setupListeners(view);
        adapter.setItemClickListener(new ModuleListAdapter.ModuleClickListener() {
            @Override
            public void onItemClick(View view, int position, DBDynamicModuleT module) {
                try{
                    Intent i=new Intent(getContext(), ModuleCreationActivity.class);
                    // The module id is sent as a String extra by joining it to an empty string.
                    i.putExtra("moduleId",""+module.getModuleId());
                    startActivity(i);
                }catch (Exception e){}
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ref, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        MenuItem refMenu = menu.findItem(R.id.menu_refresh);
        searchItem.setVisible(true);
        refMenu.setVisible(true);
        // Takes the SearchView from the same menu_search item made visible above.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Blank input falls back to searchFilter alone, so clearing the box reloads
                // without the name clause.
                if (AppUtils.isValidString(query))
                    loadModules(null, searchFilter + " and moduleName like '%" + query + "%'");
                else
                    loadModules(null, searchFilter);
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (AppUtils.isValidString(s))
                    loadModules(null, searchFilter + " and moduleName like '%" + s + "%'");
                else {
                    loadModules(null, searchFilter);
                }
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_refresh:{
                if (AppUtils.isNetworkConnected(getContext()))
                    sendRequest(AppConfig.getInstance().moduleListUrl,new RequestJsonBuilder(getContext()).buildUserTypeJson(),new ServerSyncHandler(),2);
                else
                    AppUtils.showCenterToast(getContext(),"No Internet");
            }
            break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made while the fragment was hidden show on return.
        loadModules(null,searchFilter);
    }

    public void loadModules(final String sortOrder, final String filter){
        try{
            loadFrameLayout.showLoading();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The query runs off the UI thread; clearing and refilling happen on the UI
                    // thread, and notifyDataSetChanged below then redraws from the refilled list.
                    // The where clause is built from the session's user id and status '1'.
                    final ArrayList<Object> dir= DataRepository.getInstance(getContext()).listDynamicModules("userId='"+userSession.getUserId()+"' AND status='1'"+filter,"20");
                    final Activity activity=getActivity();
                    if (activity==null)
                        return;
                    activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                modules.clear();
                                modules.addAll(dir);
                                // Zero rows switches to the empty view, and any rows to the
                                // content view.
                                if (modules.size()<=0)
                                    loadFrameLayout.showEmpty();
                                else
                                    loadFrameLayout.showContent();
                                adapter.notifyDataSetChanged();
                            }
                        });
                }
            }).start();
        }catch (Exception e){}
    }
    @Override
    public void onStatusChanged(ApiResponse response, int requestCode) {
        // Shows the content view, then loadModules switches to loading until the refill finishes.
        loadFrameLayout.showContent();
        loadModules(null,searchFilter);
    }
}
