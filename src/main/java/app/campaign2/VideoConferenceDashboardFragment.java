/*
 * Shows the session user's video meetings in a paged list and launches meeting-related screens
 * from it. onViewCreated builds the list, adapter, load frame and buttons. onActivityCreated,
 * which runs after it, obtains the two view models and starts two observers. The meetings observer
 * feeds the paged data to the adapter and, when that data is empty, queries Firestore for the
 * user's meetings and stores them through the view model. The contact-app observer sets
 * contactAppStatus, which the options menu reads when it is built. Opening a meeting first checks
 * usage access, then runtime permissions, and only then starts the meeting screen.
 */
package app.campaign2;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.StatusListener;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.ActionButtonUpdater;
import app.util.UserSession;
import app.chat.viewmodel.AppsListViewModel;
import app.network.ApiResponse;
import download.util.Logger;
import app.browser.WebViewTask;
import app.conference.list2.ConferenceAdapter;
import app.videoconference.data.VideoConferenceViewModel;

import jalvilia.roomdb.tables.AppsListT;

import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.product.views.LoadFrameLayout;

import combination.communication.CommunicationActivity;

import pelnevex.ui.ContactsMgmtHomeActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import videoconference.roomdb.tables.VideoConferenceT;
import videoconference.ui.DashboardScreenSharingActivity;
import videoconference.ui.VCWebViewNewActivity;
import videoconference.ui.VideoConferenceMembersActivity;

/**
 * Also acts as a StatusListener: onStatusChanged turns a server reply that describes a conference
 * into a WebViewTask launch.
 */
public class VideoConferenceDashboardFragment extends Fragment implements StatusListener {

    public RecyclerView recyclerView;
    public LoadFrameLayout loadFrame;
    public ConferenceAdapter adapter;
    public UserSession userSession;
    public VideoConferenceViewModel viewModel;
    // 0 when the contacts app is installed, 1 otherwise
    public int contactAppStatus=1;
    public FloatingActionButton createMeetingFab;
    public FloatingActionButton shareScreenFab;
    public LinearLayoutManager layoutManager;
    /**
     * Called at the end of onViewCreated, after the views and adapter exist and before the click
     * listeners are attached; it does nothing here.
     */
    public void onSetupComplete() {

    }

    /**
     * Must run after onViewCreated has assigned adapter and both buttons, otherwise the calls
     * below throw a NullPointerException.
     */
    public void setupClickListeners() {

        adapter.setListener(new ConferenceAdapter.ConferenceClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try{
                   // The adapter reports a position value here. A value of 1 opens the meeting
                   // stored in the clicked view's tag, 2 shows the recordings dialog for its
                   // campaign, and any other value does nothing.
                   if(position==1){
                       try {
                           AppOpsManager appOps = (AppOpsManager) getContext().getSystemService(Context.APP_OPS_SERVICE);
                           // checkOpNoThrow returns a mode instead of throwing. Only MODE_ALLOWED
                           // counts as granted, so MODE_DEFAULT and MODE_IGNORED both send the
                           // user to the settings screen.
                           int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                                   android.os.Process.myUid(), getContext().getPackageName());
                           boolean granted = mode == AppOpsManager.MODE_ALLOWED;
                           // Usage access granted.
                           if(granted) {
                               VideoConferenceT videoConferenceT = (VideoConferenceT) view.getTag();
                               // Usage access is only the first gate; openMeeting goes on to
                               // request the runtime permissions before the meeting screen starts.
                               openMeeting(VideoConferenceDashboardFragment.this, videoConferenceT.getMeetingId());
                           } else {
                               //no permission. Ask user to grant it.
                               Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                               startActivity(intent);
                               // The toast appears right after the settings screen is started, to
                               // tell the user what to enable there. Nothing reopens the meeting
                               // on return, so the user has to tap again.
                               AppUtils.showCenterToast(getContext(), getString(R.string.usage_stats_enable));
                           }
                       }catch (Exception ex){
                           Logger.logException(ex);
                       }
                   }
                   else if(position == 2) {
                       VideoConferenceT videoConferenceT = (VideoConferenceT) view.getTag();
                        VideoPlaybackDialog dialog = new VideoPlaybackDialog();
                        // The campaign id must be set before show, because the dialog loads its
                        // recordings in onViewCreated using this id.
                        dialog.setCampaignId(videoConferenceT.getCampaignId());
                        dialog.show(getFragmentManager(),"dialog");
                    }
                }catch (Exception e){
                   Logger.logException(e);
                }
            }
        });

        createMeetingFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(getContext(), VideoConferenceMembersActivity.class);
                    // These extras start the members screen for a new meeting, with an empty
                    // message and no file attached.
                    intent.putExtra("type", 18);
                    intent.putExtra("isNew", true);
                    intent.putExtra("mssg", "");
                    intent.putExtra("file", "");
                    startActivity(intent);
                }catch(Exception e){
                    Logger.logException(e);
                }
            }
        });

        shareScreenFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(getContext(), DashboardScreenSharingActivity.class);
                    startActivity(intent);
                }catch(Exception e){
                    Logger.logException(e);
                }
            }
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onViewCreated, so adapter and loadFrame already exist when
        // the observers below first fire, and getViewLifecycleOwner is valid.
        viewModel = ViewModelProviders.of(this).get(VideoConferenceViewModel.class);
        contactAppViewModel = ViewModelProviders.of(this).get(AppsListViewModel.class);
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        this.setHasOptionsMenu(true);

        observeContactApp();
        observeMeetings();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_refresh_search_icon, menu);
        MenuItem search = menu.findItem(R.id.menu_search);
        MenuItem refresh = menu.findItem(R.id.menu_refresh);
        // Search and refresh from the shared menu resource are hidden. Communication is always
        // shown, and contact management only when contactAppStatus is 0.
        search.setVisible(false);
        refresh.setVisible(false);
        MenuItem pelneVex = menu.findItem(R.id.menu_contact_mgmt);
        MenuItem communication = menu.findItem(R.id.menu_communication);
        communication.setVisible(true);
        // The status is read only while the menu is built, so a later change made by
        // observeContactApp appears only once the menu is created again.
        if(contactAppStatus == 0) {
            pelneVex.setVisible(true);
            pelneVex.setTitle("Contact Management");
            pelneVex.setIcon(R.drawable.menu_contact_pick);
        }else {
            pelneVex.setVisible(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_conference_dashboard, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        try {
            Intent intent = null;
            // Both branches start a new activity with FLAG_ACTIVITY_NEW_TASK and pass a display
            // name and a package name as extras. Any other item falls through to the superclass.
            if (id == R.id.menu_contact_mgmt) {
                intent = new Intent(getContext(), ContactsMgmtHomeActivity.class);
                intent.putExtra("appName", "Contacts Management");
                intent.putExtra("packageName", "com.norrorex.contact");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            } else if(id == R.id.menu_communication) {
                intent = new Intent(getContext(), CommunicationActivity.class);
                intent.putExtra("appName", "Org Management");
                intent.putExtra("packageName", "com.norrorex.communication");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
        }catch (Exception e){
            Logger.logException(e);
        }
        // The superclass result is returned even for the items handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        userSession = UserSession.getInstance(getContext());
        recyclerView = view.findViewById(R.id.recyclerView);

        createMeetingFab = view.findViewById(R.id.my_fab);
        shareScreenFab = view.findViewById(R.id.my_fab_2);

        loadFrame = view.findViewById(R.id.loadFrameLayout);
        loadFrame.setBackgroundColor(Color.parseColor("#f0f0f0"));
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ConferenceAdapter(getContext());
        recyclerView.setAdapter(adapter);

        // The load frame starts in its loading state. observeMeetings or loadMeetingsFromServer
        // later switches it to content or empty.
        loadFrame.showLoading();

        // Whether the create meeting button is shown is decided by ActionButtonUpdater for the video
        // package.
        new ActionButtonUpdater(getContext()).updateFabVisibility(getActivity(), "com.norrorex.video", createMeetingFab);

        onSetupComplete();

        setupClickListeners();
    }

    public AppsListViewModel contactAppViewModel;
    public final void observeContactApp() {
        try {
            // The observer is tied to the fragment's view lifecycle, so it is removed with the
            // view and does not outlive the fragment.
            contactAppViewModel.getAppByName("com.norrorex.contact")
                    .observe(getViewLifecycleOwner(), new Observer<AppsListT>() {
                        @Override
                        public void onChanged(AppsListT appsListT) {
                            // A non-null row means the app is listed and gives 0; null gives 1,
                            // which matches the convention on the field.
                            setContactAppStatus(VideoConferenceDashboardFragment.this, appsListT != null ? 0 : 1);
                        }
                    });
        }catch (Exception e){}

    }

    public final void loadMeetingsFromServer(){
        try {
            // Queries meetings whose users array contains the session user id and whose ownerId
            // matches the session owner, ordered ascending by serverLatestTime.
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.MEETING)
                    .whereArrayContains("users", userSession.getUserId())
                    .whereEqualTo("ownerId", userSession.getOwnerId())
                    .orderBy("serverLatestTime")
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            // A failed query, or a successful one with no documents, shows the
                            // empty state. Results are not handed to the adapter directly: they
                            // are stored through viewModel.insertAll and reach the list only via
                            // the paged data that observeMeetings watches.
                            if (task.isSuccessful()) {
                                try {
                                    List<VideoConferenceT> conferenceTS=new ArrayList<>();
                                    for (QueryDocumentSnapshot doc : task.getResult()) {
                                        VideoConferenceT conferenceT = doc.toObject(VideoConferenceT.class);
                                        // Each record keeps its Firestore document id, and every
                                        // fetched meeting is marked read with 1.
                                        conferenceT.setDocId(doc.getId());
                                        conferenceT.setIsRead(1);
                                        conferenceTS.add(conferenceT);
                                    }
                                    if(conferenceTS.size() > 0) {
                                        viewModel.insertAll(conferenceTS);
                                    } else {
                                        loadFrame.showEmpty();
                                    }
                                } catch (Exception ez) {
                                }
                            } else {
                                loadFrame.showEmpty();
                            }
                        }
                    });
        }catch(Exception e){
            Logger.logException(e);
        }
    }

    public final void checkPermissionsAndOpenMeeting(String meetingId) {
        // Dexter requests all four permissions at once. The meeting screen starts only if every
        // one is granted; otherwise a toast is shown.
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA,
                        Manifest.permission.BLUETOOTH
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(getContext(), VCWebViewNewActivity.class);
                            // Concatenating with an empty string turns a null meeting id into the
                            // text null rather than a null extra.
                            intent.putExtra("mid", "" + meetingId);
                            startActivity(intent);
                        }
                    });
                } else {
                    AppUtils.showCenterToast(getContext(), "Permissions are not granted");
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continues the request straight away, without showing an explanation to the user.
                token.continuePermissionRequest();
            }
        })
                .check();
    }



    @Override
    public void onStatusChanged(ApiResponse apiResponse, int what) {
        try {
            if (apiResponse.isSuccess()) {
                Logger.logMessage(apiResponse.getData());
                JSONArray jsonArray = null;
                JSONObject jsonObject = null;
                try {

                    Logger.logMessage(apiResponse.getData());
                    jsonArray = new JSONArray(apiResponse.getData());
                    // Only the first element of the reply array is used. A missing key or a reply
                    // that is not an array throws, the exception is logged, and nothing is
                    // launched.
                    jsonObject = jsonArray.getJSONObject(0);

                    int cType = jsonObject.getInt("cType");
                    String url = jsonObject.getString("url");
                    String shareLinkPart = jsonObject.getString("shareLinkPart");
                    String shareLinkMode = jsonObject.getString("shareLinkMode");
                    String meetingId = jsonObject.getString("mId");
                    String bridgeNo = jsonObject.getString("vcBridgeNo");

                    // A cType of 2 sets mode to true; any other value, such as 1, sets it to
                    // false.
                    boolean mode = cType == 2 ? true : false;
                    WebViewTask.launch(getContext(),url, meetingId, mode, shareLinkPart,
                            shareLinkMode, bridgeNo);

                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * These static helpers let the anonymous observer and click classes reach fields and methods
     * through an explicit fragment argument.
     */
    private static void setContactAppStatus(VideoConferenceDashboardFragment fragment, int status) {
        fragment.contactAppStatus = status;
    }

    private static ConferenceAdapter getAdapter(VideoConferenceDashboardFragment fragment) {
        return fragment.adapter;
    }

    private static LoadFrameLayout getLoadFrame(VideoConferenceDashboardFragment fragment) {
        return fragment.loadFrame;
    }

    private static void reloadMeetings(VideoConferenceDashboardFragment fragment) {
        fragment.loadMeetingsFromServer();
    }

    private static void openMeeting(VideoConferenceDashboardFragment fragment, String meetingId) {
        fragment.checkPermissionsAndOpenMeeting(meetingId);
    }

    public final void observeMeetings() {
        viewModel.getAllPaged().observe(getViewLifecycleOwner(), new Observer<PagedList<VideoConferenceT>>() {
            @Override
            public void onChanged(@Nullable PagedList<VideoConferenceT> tT) {
                // Each emitted paged list replaces the adapter's list before the load frame state
                // is chosen.
                getAdapter(VideoConferenceDashboardFragment.this).submitList(tT);
                // An empty list shows the empty state and starts a server fetch. Meetings stored
                // by that fetch come back through this same observer, which shows content once the
                // size is above zero.
                if(tT.size() <= 0) {
                    getLoadFrame(VideoConferenceDashboardFragment.this).showEmpty();
                    reloadMeetings(VideoConferenceDashboardFragment.this);
                } else
                    getLoadFrame(VideoConferenceDashboardFragment.this).showContent();
            }
        });
    }
}
