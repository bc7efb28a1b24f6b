/*
 * Holds a RecyclerView, a hidden floating button and a LoadFrameLayout, and its options menu
 * offers an attendance shortcut and a data download. onViewCreated wires the views, sets a linear
 * layout manager and leaves the frame in its empty state without attaching an adapter. Choosing
 * attendance starts the face check-in activity. Refresh runs downloadData, which sends user info
 * to the download URL with a progress dialog, with this fragment as status listener and request
 * code 3.
 */
package app.dashboard;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.product.views.LoadFrameLayout;

import pelvaza.ui.FaceRecogCheckInOutActivity;

import download.util.Logger;
import app.network.ApiResponse;
import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.request.RequestJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.AppUtils;
import app.util.UserSession;

public class RecyclerFabFragment extends Fragment  implements StatusListener {
    /**
     * Set in onViewCreated and read in onCreateOptionsMenu, so the menu has to be built after the
     * view exists.
     */
    private UserSession userSession;
    protected RecyclerView recyclerView;
    protected LinearLayoutManager layoutManager;
    protected LoadFrameLayout loadFrameLayout;
    protected FloatingActionButton fab;

    private void downloadData() {
        try{
            // Without a connection, only a toast is shown.
            if (AppUtils.isNetworkConnected(getContext())) {
                ServerRequestTask.newInstance().executeWithDialog(getActivity(), AppConfig.getInstance().downloadUrl, new RequestJsonBuilder(getContext()).buildUserInfoJson(), true, this, new ServerSyncHandler(), 3);
            }else
                AppUtils.showCenterToast(getContext(),"No internet connection");
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_video_refresh,menu);
        // The attendance item is shown only when the session's owner id equals "2329".
        menu.findItem(R.id.menu_attendance).setVisible(userSession.getOwnerId().equals("2329") ? true : false);
        menu.findItem(R.id.menu_refresh).setVisible(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_fab,container,false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_attendance :{
                try{
                    Intent i=new Intent(getContext(), FaceRecogCheckInOutActivity.class);
                    // The activity receives "Attendance" under the "appName" extra.
                    i.putExtra("appName","Attendance");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }catch (Exception e){}
            }break;
            case R.id.menu_refresh:{
                try {
                    // Reached only when the refresh item is showing, and onCreateOptionsMenu hides
                    // it.
                    downloadData();
                }catch (Exception e){}
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStatusChanged(ApiResponse response, int requestCode) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        userSession=UserSession.getInstance(getContext());
        recyclerView=view.findViewById(R.id.recyclerView);
        fab=view.findViewById(R.id.my_fab);
        fab.setVisibility(View.GONE);
        loadFrameLayout=view.findViewById(R.id.loadFrameLayout);
        // showEmpty runs right after, so the frame ends up in the empty state.
        loadFrameLayout.showLoading();
        loadFrameLayout.setBackgroundColor(Color.parseColor("#f0f0f0"));
        layoutManager=new LinearLayoutManager(getContext());
        // No adapter is set here, so the list stays empty.
        recyclerView.setLayoutManager(layoutManager);
        loadFrameLayout.showEmpty();
    }
}
