/*
 * Shows one lead's follow-up history as a paged list and offers actions that create follow-up
 * records: activity updates, call and stage updates, meeting audio recording, geotagging the lead,
 * and joining video conferences. The host activity hands over the lead through setLeadInfo or
 * openFollowupArgs before the view is built. onActivityCreated then gets view models, starts the
 * follow-up observers, sets the geotag button and handles any call arguments. Location updates
 * from the parent fragment fill the current fix, which the action buttons copy into new
 * follow-ups. Geotagging goes picker result, then background reverse geocode, then AddressHandler,
 * then saveGeoTag; several writes go both to a view model and to a Firestore document.
 */
package app.leads;

import download.util.Logger;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.location.places.Place;
import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.product.views.LoadFrameLayout;

import app.data.ContentDataStore;
import app.data.ContentUris2;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.campaign2.VideoPlaybackDialog;
import app.lead.LeadViewModel;
import app.ui.adapters.FollowupAdapter;
import app.location.LocationFragment;
import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.MemberViewModel;
import app.viewmodel2.TaskViewModel;
import app.ticketing.TicketViewModel;

import common.db.tables.AwsTempT;
import common.services.AudioRecordingService;

import syvanor.roomdb.tables.LeadListT;
import syvanor.ui.LeadDetailsActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import taskmanager.roomdb.tables.FollowupListT;

import videoconference.ui.VCWebViewNewActivity;
import com.google.firebase.firestore.DocumentReference;

/*
* Lead Log Fragment Display The lead log information to the user
* */
public class LeadLogFragment extends LocationFragment {

    /**
     * Layout that switches between loading, empty and content states for the follow-up list.
     */
    public LoadFrameLayout loadFrame;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public FollowupAdapter leadAdapter;
    /**
     * activityUpdateButton is the view with id lead_start, relabelled in onViewCreated;
     * leadEndView and leadCallView are hidden there but still get click listeners.
     */
    public TextView nextActionsView, recordMeetingView, activityUpdateButton, leadEndView, leadCallView;

    /**
     * Key for every follow-up query and the refId of new follow-ups; set only by setLeadInfo or
     * openFollowupArgs.
     */
    public String leadId;
    public LeadViewModel leadListViewModel;
    public FollowupViewModel followupViewModel;
    /**
     * Must be set before onViewCreated runs, because that method reads its lead id. If it is null,
     * the exception is caught and the rest of the setup, including listener binding, is skipped.
     */
    public LeadListT leadInfo;
    public UserSession session;
    public LeadDetailsActivity leadActivity;
    /**
     * Last location fix stored by onLocationUpdated; the latitude and longitude stay 0.0 until a
     * fix with gps_tracking "1" or "2" arrives.
     */
    public double currentLatitude;
    public double currentLongitude;
    public String provider;
    public double accuracy;
    /**
     * Value of the gps_tracking preference, re-read on each location update.
     */
    public String gpsTracking;
    /**
     * latitudeText and longitudeText come from the place picker result; address is filled by
     * AddressHandler just before saveGeoTag reads all three.
     */
    public String latitudeText, longitudeText, address;
    /**
     * pendingFollowupId, pendingFollowupKey, callStartDate, callEndDate and followupType come from
     * openFollowupArgs, and submitPendingFollowup uses them to choose its case.
     */
    public String pendingFollowupId;
    public String pendingFollowupKey;
    public String callStartDate;
    public String callEndDate;
    public String followupType;
    /**
     * Latest type "11" follow-up for this lead and user, kept current by the first observer in
     * loadFollowups; leadEndView passes it to the stage dialog.
     */
    public FollowupListT followupRecord = null;
    /**
     * Set true only by the second case of submitPendingFollowup; showLeadStageDialog opens nothing
     * while it is false.
     */
    public boolean followupPending = false;
    public ImageView geoTagButton;
    /**
     * Lead id stored under the start_audio_record_id preference while a recording runs, read once
     * in onViewCreated; it decides the record button's label and click case.
     */
    public String audioLeadId;

    public LeadLogFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lead_log, container, false);
    }

    /**
     * Binds the views, labels the record button, attaches an empty adapter and then wires the
     * listeners. Any exception in these steps is caught silently and stops the remaining setup.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            loadFrame = (LoadFrameLayout) view.findViewById(R.id.loadFrameLayout);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewLead);
            activityUpdateButton = (TextView) view.findViewById(R.id.lead_start);
            activityUpdateButton.setText(" Activity Update ");
            activityUpdateButton.setVisibility(View.VISIBLE);
            leadEndView = (TextView) view.findViewById(R.id.lead_end);
            leadEndView.setVisibility(View.GONE);
            leadCallView = (TextView) view.findViewById(R.id.lead_Call);
            leadCallView.setVisibility(View.GONE);
            nextActionsView = (TextView) view.findViewById(R.id.lead_next_actions);
            recordMeetingView = (TextView) view.findViewById(R.id.lead_record_meeting);
            nextActionsView.setVisibility(View.VISIBLE);

            // The record button is hidden here, but bindClickListeners still gives it a handler.
            recordMeetingView.setVisibility(View.GONE);
            audioLeadId = Preferences.getInstance(getContext()).getOptionalString("start_audio_record_id");
            Logger.logMessage("audio_record_leadId - " + audioLeadId);
            Logger.logMessage("leadId - " + leadInfo.getLeadId());
            // Picks the label: "Stop Record" only when the stored id equals this lead's id.
            // Example: stored "42" with this lead "42" gives Stop; stored "42" with this lead "7",
            // or a running service and no stored id, gives Start. In those last cases a click only
            // shows the "please stop" toast or does nothing useful.
            if (AppUtils.isValidString(audioLeadId) || AudioRecordingService.isRecording) {
                if (AppUtils.isValidString(audioLeadId) && leadInfo.getLeadId().equals(audioLeadId)) {
                    recordMeetingView.setText(" Stop Record ");
                } else {
                    recordMeetingView.setText(" Start Record ");
                }
            } else {
                recordMeetingView.setText(" Start Record ");
            }
            geoTagButton = (ImageView) view.findViewById(R.id.img_map);

            layoutManager = new LinearLayoutManager(getActivity());
            // The loading state stays until the first page reaches an observer in loadFollowups.
            loadFrame.showLoading();

            recyclerView.setLayoutManager(layoutManager);
            leadAdapter = new FollowupAdapter(getActivity(), "", 0);
            recyclerView.setAdapter(leadAdapter);

            // Must run last, because the listeners dereference every view and the adapter created
            // above.
            bindClickListeners();
        } catch (Exception e) {
        }
    }

    /**
     * The cast requires a LeadDetailsActivity host; any other host throws a ClassCastException
     * here. The session must exist before onActivityCreated, whose follow-up query uses its user
     * id.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        leadActivity = (LeadDetailsActivity) getActivity();
        session = UserSession.getInstance(getContext());
    }

    /**
     * View models are scoped to this fragment. followupViewModel and leadListViewModel must be
     * stored before the steps below: loadFollowups and submitPendingFollowup use the first, and
     * saveGeoTag later uses the second.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        MemberViewModel memberViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        leadListViewModel = ViewModelProviders.of(this).get(LeadViewModel.class);
        app.lead.viewmodel.LeadViewModel leadViewModel = ViewModelProviders.of(this).get(app.lead.viewmodel.LeadViewModel.class);
        followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        TaskViewModel taskViewModel = ViewModelProviders.of(this).get(TaskViewModel.class);
        TicketViewModel ticketViewModel = ViewModelProviders.of(this).get(TicketViewModel.class);

        prepareView();

        loadFollowups();
        updateGeoTagVisibility();
        submitPendingFollowup();
    }

    public final void prepareView() {

    }

    /**
     * Registers two observers. The first keeps followupRecord on the type "11" follow-up for this
     * lead and user. The second feeds pages to the adapter, and the SHOW_COMMON_POOL preference
     * picks its query: "Y" or "y" uses loadFollowupPage, anything else or a missing value uses
     * loadFollowupPageByStatus.
     */
    public final void loadFollowups() {
        try {
            followupViewModel.observeFollowup(leadId, StatusCodes.APP_TYPE, "11", session.getUserId()).observe(this, new Observer<FollowupListT>() {
                @Override
                public void onChanged(@Nullable FollowupListT followupListT) {

                    followupRecord = followupListT;
                }
            });
            if (AppUtils.isValidString(Preferences.getInstance(getContext()).getOptionalString("SHOW_COMMON_POOL"))
                    && Preferences.getInstance(getContext()).getOptionalString("SHOW_COMMON_POOL").equalsIgnoreCase("Y")) {
                followupViewModel.loadFollowupPage(leadId, StatusCodes.APP_TYPE).observe(this, new Observer<PagedList<FollowupListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<FollowupListT> followupListTS) {
                        // An empty page shows the empty state; otherwise the content is shown
                        // before the adapter diffs in the new list.
                        if (followupListTS.size() <= 0) {
                            loadFrame.showEmpty();
                        } else {
                            loadFrame.showContent();
                        }
                        leadAdapter.submitList(followupListTS);

                        // After each page, runs the pass that retires follow-ups untouched for two
                        // or more days.
                        markCompletedVideoConferences();
                    }
                });
            } else {
                followupViewModel.loadFollowupPageByStatus(leadId, StatusCodes.APP_TYPE).observe(this, new Observer<PagedList<FollowupListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<FollowupListT> followupListTS) {
                        if (followupListTS.size() <= 0) {
                            loadFrame.showEmpty();
                        } else {
                            loadFrame.showContent();
                        }
                        leadAdapter.submitList(followupListTS);

                        markCompletedVideoConferences();
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Use when there are no call arguments; submitPendingFollowup then finds every argument empty
     * and does nothing.
     */
    public void setLeadInfo(String leadId, LeadListT leadInfo) {
        this.leadId = leadId;
        this.leadInfo = leadInfo;
    }

    /**
     * Which case of submitPendingFollowup runs depends on which of these strings are non-empty;
     * see that method.
     */
    public void openFollowupArgs(String leadId, LeadListT leadInfo, String pendingFollowupId, String pendingFollowupKey,
                                 String callStartDate, String callEndDate, String followupType) {

        this.leadId = leadId;
        this.leadInfo = leadInfo;
        this.pendingFollowupId = pendingFollowupId;
        this.pendingFollowupKey = pendingFollowupKey;
        this.callStartDate = callStartDate;
        this.callEndDate = callEndDate;
        this.followupType = followupType;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 21 is the one launchLocationPicker uses; other codes, and a cancelled
        // picker, are ignored.
        if (requestCode == 21 && resultCode == Activity.RESULT_OK) {
            try {
                loadFrame.showContent();
                Place result = PlacePicker.getPlace(data, leadActivity);
                // Coordinates are kept as decimal strings, for example 12.5 becomes "12.5", for
                // saveGeoTag to store on the lead and the follow-up.
                latitudeText = String.valueOf(result.getLatLng().latitude);
                longitudeText = String.valueOf(result.getLatLng().longitude);

                // The address lookup runs on its own thread and reaches AddressHandler later,
                // which then runs saveGeoTag (it finishes the host activity once it has written the tag).
                reverseGeocode(result.getLatLng().latitude, result.getLatLng().longitude, leadActivity, new AddressHandler());
            } catch (Exception e) {
            }
        }
    }

    /**
     * Opens the Places picker for a result under request code 21. If the builder fails, for
     * example because Play services are unavailable, the exception is only logged.
     */
    public final void launchLocationPicker() {
        PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
        try {
            Intent intent = builder.build(getActivity());
            startActivityForResult(intent, 21);
        } catch (Exception e) {
            Logger.logMessage("Exception - " + e.getMessage());
        }
    }

    /**
     * @Desc - Help to reverse geocode the GPS location
     **/
    public static void reverseGeocode(final double lat, final double lng, final Context context, final Handler handler) {
        // Geocoder.getFromLocation blocks on I/O, so it runs on a new thread. The result is posted
        // to the handler, which runs on the thread whose looper it was built on; AddressHandler is
        // created on the main thread in onActivityResult.
        Thread thread = new Thread() {
            public void run() {
                String strAdd = null;
                Geocoder geoCoder = new Geocoder(context, Locale.getDefault());
                try {
                    // Asks for at most one match.
                    List<Address> addresses = geoCoder.getFromLocation(lat, lng, 1);
                    if (addresses != null && addresses.size() > 0) {
                        Address address = addresses.get(0);
                        StringBuilder sb = new StringBuilder();
                        // Address lines are joined with no separator, then locality, postal code
                        // and country follow, each after a newline. Example: line "1 Main St",
                        // locality "Town", postal "123", country "Land" gives "1 Main
                        // StTown\n123\nLand". A null part is appended as the text null.
                        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++)
                            sb.append(address.getAddressLine(i));
                        sb.append(address.getLocality()).append("\n");
                        sb.append(address.getPostalCode()).append("\n");
                        sb.append(address.getCountryName());
                        strAdd = sb.toString();
                    }
                } catch (IOException ex) {
                    // the fallback address is sent below
                } finally {
                    // Because this is in finally, a message with what 1 is sent whether a match
                    // was found, the list was empty, or an IOException occurred. The value 1
                    // matches the case in AddressHandler.
                    Message message = Message.obtain();
                    message.setTarget(handler);
                    message.what = 1;
                    if (strAdd != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("address", strAdd);
                        message.setData(bundle);
                    } else {
                        // With no address built, the handler gets this fixed fallback text instead
                        // of null.
                        Bundle bundle = new Bundle();
                        bundle.putString("address", " Unable to get address for this location.");
                        message.setData(bundle);
                    }
                    message.sendToTarget();
                }
            }
        };
        thread.start();
    }

    /**
     * Wires the buttons and the adapter callbacks. Most handlers wrap their work in try/catch, so
     * a failure simply leaves the click without effect.
     */
    public final void bindClickListeners() {
        nextActionsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Switches the host's tab layout to index 3; if that tab is missing, the
                    // exception is caught.
                    leadActivity.tabLayout.getTabAt(3).select();
                } catch (Exception e) {
                }
            }
        });

        recordMeetingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Three cases. With no recording anywhere, it stores this lead as the owner
                    // and starts the service. When this lead owns the recording, it builds the
                    // upload and file records and stops the service. If another lead owns it, a
                    // toast names that lead.
                    if (!AppUtils.isValidString(audioLeadId) && !AudioRecordingService.isRecording) {
                        // The preference stays set until the stop case clears it, so later screens
                        // know which lead owns the recording.
                        Preferences.getInstance(getContext()).putString("start_audio_record_id", leadInfo.getLeadId());
                        Intent intent = new Intent(getContext(), AudioRecordingService.class);
                        ContextCompat.startForegroundService(getContext(), intent);
                        AppUtils.showCenterToast(getContext(), "Record has been started...");
                    } else if (AppUtils.isValidString(audioLeadId) && leadInfo.getLeadId().equals(audioLeadId)) {
                        // The remote path is date folder, then userId_leadId. Example: user "u7"
                        // and lead "42" give "<yyyy/MM/dd>/u7_42". fileName puts a fixed folder
                        // and the owner id in front, and ".mp3" is appended where the remote name
                        // is set.
                        String phpFName = getCurrentDate() + "/" + session.getUserId() + "_" + leadInfo.getLeadId();
                        String fileName = "spearoncallcenter/" + session.getOwnerId() + "/" + phpFName;

                        Logger.logMessage("phpFName = " + phpFName);
                        Logger.logMessage("fileName = " + fileName);
                        Logger.logMessage("AudioRecordingService = " + AudioRecordingService.recordedFilePath.trim());

                        // The pending upload row is saved locally through ContentDataStore with
                        // the recorded file path, mobile number, timestamp and sync flag 0.
                        AwsTempT awsTempT = new AwsTempT();
                        awsTempT.setAwsFname(fileName + ".mp3");
                        awsTempT.setPhpFname(phpFName);
                        awsTempT.setMobileNumber(leadInfo.getMobileNumber());
                        awsTempT.setFileBody(AudioRecordingService.recordedFilePath.trim());
                        awsTempT.setTimeStamp(DateHelper.getInstance(leadActivity).formatCurrentDate("yyyy-MM-dd HH:mm:ss"));
                        awsTempT.setIsSyn(0);

                        ContentDataStore.getInstance(leadActivity).saveEntity(ContentUris2.tLogsTempUri, awsTempT, true, null);

                        DocumentReference fbFollowupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);

                        // A completed follow-up of FILE_FOLLOWUP type that points at the local
                        // recording and its remote name, so the log lists the recording.
                        FollowupListT followupListT = new FollowupListT();
                        followupListT.setRefId("" + leadInfo.getLeadId());
                        followupListT.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                        followupListT.setFollowupType("" + StatusCodes.FILE_FOLLOWUP);
                        followupListT.setStageId("" + leadInfo.getLeadStageId());
                        followupListT.setIsComp("1");
                        followupListT.setFileType(2);
                        followupListT.setLocalFile(AudioRecordingService.recordedFilePath);
                        followupListT.setRemoteFile(fileName + ".mp3");
                        followupListT.setFileName(leadInfo.getName() + " - Audio File");
                        followupListT.setAppType(StatusCodes.APP_TYPE);
                        followupListT.setUserId(session.getUserId());
                        followupListT.setOwnerId(session.getOwnerId());
                        followupListT.setModifiedBy(session.getUserId());
                        followupListT.setRemarks("Meeting Record");
                        // getId() is called twice; both calls return the same document id.
                        followupListT.setFbFollowUpRefId(fbFollowupRepository.getId());
                        followupListT.setFollowupId(fbFollowupRepository.getId());
                        followupListT.setModifiedName(session.getDisplayName());
                        followupListT.setStartDate(System.currentTimeMillis());
                        followupListT.setLastUpdateTime(System.currentTimeMillis());

                        // The same record goes both to the local view model and to the newly
                        // created Firestore document.
                        followupViewModel.updateFollowup(followupListT);
                        fbFollowupRepository.set(followupListT);

                        // The service is stopped only after the file path has been read into both
                        // records above.
                        leadActivity.stopService(new Intent(getContext(), AudioRecordingService.class));
                        AppUtils.showCenterToast(getContext(), "Record has been ended...");
                        Preferences.getInstance(getContext()).putString("start_audio_record_id", null);
                    } else {
                        LeadListT currentLead = leadListViewModel.findLeadById(audioLeadId);
                        AppUtils.showCenterToast(getContext(), "Please stop this '" + currentLead.getName() + "' lead record.");
                    }

                    // Runs after any of the three cases and closes the host activity.
                    getActivity().finish();
                } catch (Exception e) {
                }
            }
        });

        // Opens the video playback dialog for the campaign id of the tapped row.
        leadAdapter.setActionClickListener(new FollowupAdapter.ActionClickListener() {
            @Override
            public void onActionClick(View view, int position, FollowupListT tt) {
                try {
                    VideoPlaybackDialog videoPlaybackDialog = new VideoPlaybackDialog();
                    videoPlaybackDialog.setCampaignId(tt.getCampaignId());
                    videoPlaybackDialog.show(getFragmentManager(), "dialog");
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        });

        // Dispatch by follow-up type. "55" with tokBoxConf 1 does nothing. "55" with bigBlueConf 1
        // checks usage access, then joins. "11" does nothing. Every other type opens the stage
        // update dialog for that follow-up.
        leadAdapter.setItemClickListener(new FollowupAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, FollowupListT tt) {
                if (tt.getFollowupType().equalsIgnoreCase("55") && tt.getTokBoxConf() == 1) {
                    //do nothing

                } else if (tt.getFollowupType().equalsIgnoreCase("55") && tt.getBigBlueConf() == 1) {
                    try {
                        // Joining needs the usage-stats app op. If it is not MODE_ALLOWED, the
                        // settings screen opens with a toast, and the user must tap the row again
                        // after granting it.
                        AppOpsManager appOpsManager = (AppOpsManager) getContext().getSystemService(Context.APP_OPS_SERVICE);
                        int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                                Process.myUid(), getContext().getPackageName());
                        boolean isPermitted = mode == AppOpsManager.MODE_ALLOWED;

                        if (isPermitted) {
                            checkPermissionsAndJoin(tt.getCampaignId());
                        } else {
                            startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                            AppUtils.showCenterToast(getContext(), getString(R.string.usage_stats_enable));
                        }
                    } catch (Exception e) {
                        try {
                            Logger.logException(e);
                        } catch (Exception ex) {
                            Logger.logException(ex);
                        }
                    }
                } else if (tt.getFollowupType().equalsIgnoreCase("11")) {
                    //do nothing
                } else {
                    LeadStageUpdateDialog leadStageUpdateDialog = new LeadStageUpdateDialog();
                    leadStageUpdateDialog.setup(getContext(), tt, leadInfo, null);
                    leadStageUpdateDialog.show(getFragmentManager(), "dialog");
                }
            }
        });

        // The picker is launched only when AppUtils reports a network connection; otherwise a
        // toast is shown.
        geoTagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AppUtils.isNetworkConnected(getContext())) {
                        launchLocationPicker();
                    } else {
                        AppUtils.showCenterToast(getContext(), "Please check internet connection");
                    }
                } catch (Exception e) {
                }
            }
        });

        // Builds a new ACTIVITY_UPDATE follow-up for this lead, with the last stored fix and its
        // accuracy and provider, and hands it to the stage dialog.
        activityUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FollowupListT followupListT = new FollowupListT();

                    followupListT.setRefId("" + leadInfo.getLeadId());
                    followupListT.setFollowupType("" + StatusCodes.ACTIVITY_UPDATE);

                    if (AppUtils.isValidString("" + currentLatitude) && AppUtils.isValidString("" + currentLongitude)) {
                        followupListT.setLat("" + currentLatitude);
                        followupListT.setLang("" + currentLongitude);
                        followupListT.setAccuracy("" + accuracy);
                        followupListT.setProvider(provider);
                    }
                    LeadStageUpdateDialog leadStageUpdateDialog = new LeadStageUpdateDialog();
                    leadStageUpdateDialog.setup(getContext(), followupListT, leadInfo, null);
                    leadStageUpdateDialog.show(getActivity().getSupportFragmentManager(), "dialog");
                } catch (Exception e) {
                }
            }
        });

        // Passes followupRecord from the type "11" observer. Until that observer has delivered a
        // record, the field is null and the setup throws into the catch, so no dialog opens.
        leadEndView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AppUtils.isValidString("" + currentLatitude) && AppUtils.isValidString("" + currentLongitude)) {
                        followupRecord.setLat("" + currentLatitude);
                        followupRecord.setLang("" + currentLongitude);
                        followupRecord.setAccuracy("" + accuracy);
                        followupRecord.setProvider(provider);
                    }
                    LeadStageUpdateDialog leadStageUpdateDialog = new LeadStageUpdateDialog();
                    leadStageUpdateDialog.setup(getContext(), followupRecord, leadInfo, null);
                    leadStageUpdateDialog.show(getActivity().getSupportFragmentManager(), "dialog");
                } catch (Exception e) {
                }
            }
        });
        // Builds a follow-up of type "1" with the lead's current stage and the stored fix. It
        // passes "111" to the dialog, as the call flows in submitPendingFollowup also do.
        leadCallView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FollowupListT followupListT = new FollowupListT();

                    followupListT.setFollowupType("1");
                    followupListT.setStageId("" + leadInfo.getLeadStageId());

                    if (AppUtils.isValidString("" + currentLatitude) && AppUtils.isValidString("" + currentLongitude)) {
                        followupListT.setLat("" + currentLatitude);
                        followupListT.setLang("" + currentLongitude);
                        followupListT.setAccuracy("" + accuracy);
                        followupListT.setProvider(provider);
                    }

                    LeadStageUpdateDialog leadStageUpdateDialog = new LeadStageUpdateDialog();
                    leadStageUpdateDialog.setup(getContext(), followupListT, leadInfo, "111");
                    leadStageUpdateDialog.show(getActivity().getSupportFragmentManager(), "dialog");
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Observes every follow-up of the lead. Each one whose last update is two or more whole days
     * old gets bigBlueConf 2, the "Video Conference Completed" remark, a fresh update time and a
     * cleared server time. It is then passed to deleteFollowup. The test applies to each item
     * whatever its type. Example: an update 50 hours ago gives "2" and matches; 47 hours gives "1"
     * and does not.
     */
    public final void markCompletedVideoConferences() {
        try {
            followupViewModel.observeFollowupList(leadId,
                    StatusCodes.APP_TYPE).observe(this, new Observer<List<FollowupListT>>() {
                @Override
                public void onChanged(final List<FollowupListT> followupListTS) {
                    if (followupListTS == null) {
                        return;
                    }

                    for (int i = 0; i < followupListTS.size(); i++) {
                        FollowupListT item = followupListTS.get(i);

                        // The last update time is turned into text with DateHelper's pattern, then
                        // parsed back in daysSince. If that parse fails, the count is "0" and the
                        // item is skipped.
                        String count = DateHelper.getInstance(getContext()).formatMillis(item.getLastUpdateTime(),
                                DateHelper.dateTimePattern);
                        count = daysSince(count);

                        if (AppUtils.isValidString(count) && Integer.parseInt(count) >= 2) {
                            item.setBigBlueConf(2);
                            item.setRemarks("Video Conference Completed");
                            item.setLastUpdateTime(System.currentTimeMillis());

                            item.setServerLatestTime(null);
                            followupViewModel.deleteFollowup(item);
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Asks Dexter for four permissions: audio settings, microphone, camera and Bluetooth. Only
     * when all are granted does it start the video conference screen with the meeting id as the
     * "mid" extra; otherwise it shows a toast.
     */
    public final void checkPermissionsAndJoin(final String meetingId) {
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA,
                        Manifest.permission.BLUETOOTH).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Intent intent = new Intent(getContext(), VCWebViewNewActivity.class);
                        intent.putExtra("mid", "" + meetingId);
                        getActivity().startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), VCWebViewNewActivity.class);
                        intent.putExtra("mid", "" + meetingId);
                        getActivity().startActivity(intent);
                    }
                } else {
                    AppUtils.showCenterToast(getContext(), "Permissions are not granted");
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continuing the request shows the system prompt again without a custom rationale
                // screen.
                token.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * Two cases. With pendingFollowupId set and no key, it loads that follow-up, applies the
     * passed call type and dates, and opens the stage dialog. With neither id nor key but a
     * followupType, it creates a new follow-up in Firestore first. Any other mix, such as a set
     * key, does nothing.
     */
    public final void submitPendingFollowup() {
        try {
            if (AppUtils.isValidString(pendingFollowupId)
                    && !AppUtils.isValidString(pendingFollowupKey)) {

                // The observer is removed once the first follow-up opens the stage dialog with the
                // type and dates passed in.
                final LiveData<FollowupListT> latestFollowup = followupViewModel.observeFollowupLatest(pendingFollowupId);
                latestFollowup.observe(this, new Observer<FollowupListT>() {
                    @Override
                    public void onChanged(FollowupListT followupListT) {
                        if (followupListT != null) {
                            // The observer is removed before the try, so if the dialog setup
                            // throws, later emissions still do not retry it.
                            latestFollowup.removeObserver(this);
                            try {
                                followupListT.setFollowupType(followupType);
                                followupListT.setCallStartDate(callStartDate);
                                followupListT.setCallEndDate(callEndDate);

                                // set the remarks for the inbound or outbound type
                                if (AppUtils.isValidString(followupType) && followupType.equals("" + StatusCodes.INBOUND_CALL)) {
                                    followupListT.setRemarks("Inbound Call");
                                } else if (AppUtils.isValidString(followupType) && followupType.equals("" + StatusCodes.OUTBOUND_CALL)) {
                                    followupListT.setRemarks("Outbound Call");
                                }

                                LeadStageUpdateDialog dialog = new LeadStageUpdateDialog();
                                dialog.setup(getContext(), followupListT, leadInfo, "111");
                                // The dialog cannot be dismissed by back or outside touch. The
                                // child fragment manager ties it to this fragment's lifecycle.
                                dialog.setCancelable(false);
                                dialog.show(getChildFragmentManager(), "dialog");
                            } catch (Exception e) {
                            }
                        }
                    }
                });
            } else if (!AppUtils.isValidString(pendingFollowupId) &&
                    !AppUtils.isValidString(pendingFollowupKey) &&
                    AppUtils.isValidString(followupType)) {
                // A new document reference gives a fresh id, which becomes both FollowupId and
                // FbFollowUpRefId below.
                DocumentReference fbFollowupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);

                FollowupListT followupListT = new FollowupListT();
                followupListT.setRefId(leadId);
                followupListT.setFollowupType(followupType);
                followupListT.setCallStartDate(callStartDate);
                followupListT.setCallEndDate(callEndDate);

                // set the remarks for the inbound or outbound type
                if (AppUtils.isValidString(followupType) && followupType.equals("" + StatusCodes.INBOUND_CALL)) {
                    followupListT.setRemarks("Inbound Call");
                } else if (AppUtils.isValidString(followupType) && followupType.equals("" + StatusCodes.OUTBOUND_CALL)) {
                    followupListT.setRemarks("Outbound Call");
                }

                followupListT.setAppType(StatusCodes.APP_TYPE);
                followupListT.setStageId(leadInfo.getLeadStageId());
                // Marked not complete ("0"), unlike the geotag and recording follow-ups, which are
                // written as "1".
                followupListT.setIsComp("0");

                followupListT.setUserId(session.getUserId());
                followupListT.setOwnerId(session.getOwnerId());
                followupListT.setModifiedBy(session.getUserId());
                followupListT.setModifiedName(session.getDisplayName());
                followupListT.setStartDate(System.currentTimeMillis());
                followupListT.setLastUpdateTime(System.currentTimeMillis());

                // FollowupId and FbFollowUpRefId both get the document's id.
                followupListT.setFollowupId(fbFollowupRepository.getId());
                followupListT.setFbFollowUpRefId(fbFollowupRepository.getId());

                // Written to Firestore before the dialog opens, so the record exists even if the
                // user never finishes the dialog.
                fbFollowupRepository.set(followupListT);

                // followupPending opens the gate in showLeadStageDialog. The id and key are
                // cleared after the write, and followupType is left as passed.
                followupPending = true;
                pendingFollowupId = null;
                pendingFollowupKey = null;

                showLeadStageDialog(followupListT);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Opens the same non-cancelable stage dialog as the first case, but only after
     * submitPendingFollowup has set followupPending.
     */
    public final void showLeadStageDialog(FollowupListT followupListT) {
        try {
            if (followupPending) {
                LeadStageUpdateDialog dialog = new LeadStageUpdateDialog();
                dialog.setup(getContext(), followupListT, leadInfo, "111");
                dialog.setCancelable(false);
                dialog.show(getChildFragmentManager(), "dialog");
            }
        } catch (Exception e) {
        }
    }

    /**
     * The geotag button shows only while the lead's isGeoTag is 0; saveGeoTag sets it to 1 and
     * hides the button.
     */
    public void updateGeoTagVisibility() {
        try {
            if (leadInfo.getIsGeoTag() == 0) {
                geoTagButton.setVisibility(View.VISIBLE);
            } else {
                geoTagButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * @Desc - This method help to save the  latitude and longitude as geoTag
     **/
    public final void saveGeoTag() {

        // Runs on the main thread from AddressHandler, after latitudeText, longitudeText and
        // address have all been set.
        try {
            DocumentReference fbFollowupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);

            // The lead is changed only when both coordinate strings are non-empty. It is marked
            // geotagged, its server time is cleared and its update time refreshed, then it goes
            // through markLeadSynced and then updateLeadStatus.
            if (AppUtils.isValidString(latitudeText) && AppUtils.isValidString(longitudeText)) {
                leadInfo.setIsGeoTag(1);
                leadInfo.setLon(longitudeText);
                leadInfo.setLat(latitudeText);
                leadInfo.setAddress(address);

                leadInfo.setServerLatestTime(null);
                leadInfo.setLastUpdateTime(System.currentTimeMillis());
                leadListViewModel.markLeadSynced(leadInfo);
                leadListViewModel.updateLeadStatus(leadInfo);

                geoTagButton.setVisibility(View.GONE);
            }

            // A completed GEO_TAG follow-up is written to Firestore even when the lead itself was
            // not updated; the coordinates are copied only when latitudeText is present.
            FollowupListT followupListT = new FollowupListT();

            followupListT.setRefId("" + leadInfo.getLeadId());

            if (AppUtils.isValidString("" + latitudeText)) {
                followupListT.setLat("" + latitudeText);
                followupListT.setLang("" + longitudeText);
            }
            followupListT.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
            followupListT.setFollowupType("" + StatusCodes.GEO_TAG);
            followupListT.setStageId("" + leadInfo.getLeadStageId());
            followupListT.setIsComp("1");
            followupListT.setAppType(StatusCodes.APP_TYPE);
            followupListT.setUserId(session.getUserId());
            followupListT.setOwnerId(session.getOwnerId());
            followupListT.setModifiedBy(session.getUserId());
            followupListT.setModifiedName(session.getDisplayName());
            followupListT.setStartDate(System.currentTimeMillis());
            followupListT.setLastUpdateTime(System.currentTimeMillis());
            followupListT.setFbFollowUpRefId(fbFollowupRepository.getId());
            followupListT.setFollowupId(fbFollowupRepository.getId());

            fbFollowupRepository.set(followupListT);

            AppUtils.showCenterToast(getContext(), "Geo Tagging updated successfully");
            // Closes the host activity once the tag is written, so the user returns to the
            // previous screen.
            getActivity().finish();

        } catch (Exception e) {
        }
    }

    /**
     * Created on the main thread, so messages from the geocoding thread are handled there. The
     * what code 1 carries the address string; any other code gives a null address. Either way
     * saveGeoTag runs.
     */
    public class AddressHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            String locationAddress;
            switch (msg.what) {
                case 1:
                    Bundle bundle = msg.getData();
                    locationAddress = bundle.getString("address");
                    break;
                default:
                    locationAddress = null;
            }
            String addressValue = "location Address= " + locationAddress;
            address = locationAddress;
            saveGeoTag();
        }
    }

    /**
     * Current date as "yyyy/MM/dd" in the default locale; the slashes make nested date folders in
     * the recording path.
     */
    public static String getCurrentDate() {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        String formattedDate = dateFormat.format(date);
        return formattedDate;
    }

    /**
     * Whole days from the given timestamp to now, as text. Both values are parsed with "yyyy-MM-dd
     * HH:mm:ss" and the millisecond gap is divided by 86,400,000, truncating toward zero. Example:
     * 50 hours gives 2, then 2.0f, then "2.0", and the split keeps "2". A parse failure returns
     * "0"; a future time 30 hours ahead gives "-1".
     */
    public final String daysSince(String call_log_date) {
        String strDays = "0";
        float intDays = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentTimeStamp = DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern);
        try {
            Date callDate = sdf.parse(call_log_date);//catch exception
            Date now = sdf.parse(currentTimeStamp);
            long diff = now.getTime() - callDate.getTime();
            long dayCount = diff / (24 * 60 * 60 * 1000);
            intDays = dayCount;
            String[] Days = String.valueOf(intDays).split("\\.");
            strDays = Days[0];
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return strDays;
    }

    @Override
    public void onLocationUpdated(Location location) {
        super.onLocationUpdated(location);

        try {
            gpsTracking = Preferences.getInstance(getContext()).getOptionalString("gps_tracking");

            // The fix is stored only when gps_tracking is "1" or "2", in any case. Other values
            // keep the previous fix, or 0.0 if none has been stored, for the action buttons.
            if (AppUtils.isValidString(gpsTracking) && gpsTracking.equalsIgnoreCase("1") || gpsTracking.equalsIgnoreCase("2")) {
                currentLatitude = location.getLatitude();
                currentLongitude = location.getLongitude();
                provider = location.getProvider();
                accuracy = location.getAccuracy();
            }
        } catch (Exception e) {

        }
    }
}
