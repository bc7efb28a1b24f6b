/*
 * Displays the members of the current conference as a four-column grid and runs per-member and
 * conference-wide actions against the server. The conference id comes from Preferences. It keys
 * both the campaign row and every request payload. Members are read from DataRepository into the
 * shared members list, whose first entry is always a blank placeholder tile. Conference-wide
 * requests go through RequestManager with this activity as StatusListener, and the integer passed
 * with each (2 status, 3 end, 4 reconnect or invite, 5 mute/unmute all, 6 recording) selects the
 * branch taken in onStatusChanged. Per-member actions update the local row first, reload the grid,
 * then send the request through ServerRequestTask, and a broadcast receiver registered from
 * onResume to onPause reacts to conference and connectivity events.
 */
package mironor.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import common.db.tables.ConferenceCampaignT;
import common.db.tables.ConferenceMemberInfoT;

import java.io.File;
import java.util.ArrayList;

import app.callbacks.StatusListener;
import app.copy.DataRepository;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.request.ServerSyncHandler;
import app.util.BroadcastHelper;
import app.util.CallEventJson;
import app.util.ActionButtonUpdater;
import app.util.NotificationHelper;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.TempFileStore;
import app.util.UserSession;

import app.conference.adapter.MemberAdapter;

import app.network.ApiResponse;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows the members of the running conference and lets the user mute, unmute,
 * remove, reconnect or invite members, toggle recording and end the conference.
 */
public class ConferenceRunningMembersActivity extends AppCompatActivity implements StatusListener {

    // Adapter and data
    public MemberAdapter adapter;
    /**
     * Backs the adapter directly; every reload clears it and re-adds one blank
     * ConferenceMemberInfoT at index 0 before the repository rows, so the grid always starts with
     * the add-member tile.
     */
    public ArrayList<ConferenceMemberInfoT> members;

    /**
     * Switches between loading, content, empty and error states; most requests show loading, and
     * onStatusChanged shows content again when the reply arrives.
     */
    public LoadFrameLayout loadFrame;

    // Conference identifiers
    public String meetingId;
    /**
     * Campaign row whose servCampId equals meetingId; it stays null if the lookup fails, which
     * makes the recording branch of onStatusChanged skip its file bookkeeping.
     */
    public ConferenceCampaignT campaign;

    // UI
    public Toolbar toolbar;
    public ImageView endImage;
    public ImageView reconnectImage;
    public ImageView recordingImage;
    public ImageView muteAllImage;
    public ImageView unmuteAllImage;
    public RecyclerView recyclerView;

    /**
     * Holds the thread of the latest member load; an older load's rows are not shown.
     */
    public Thread loadThread;

    /**
     * Written by refreshSubtitleCounts and shown in the toolbar subtitle as online/total.
     */
    public int onlineCount = 0;
    public int totalCount = 0;

    public BroadcastHelper broadcast;
    /**
     * SQL selection built from the search box; when non-null it replaces whatever filter a reload
     * is given, so member actions that reload the grid keep the current search.
     */
    public String searchFilter = null;

    // Broadcast receiver to handle conference events
    public BroadcastReceiver conferenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Dispatches on the four actions registered in onResume: running reloads members
                // and counts, online re-requests status, offline shows the error frame, and end
                // compares the ended meeting with the current one.
                if ("com.norrorex.uc.CONFERENCE_RUNNING".equals(intent.getAction())) {
                    reloadMembersFromServer(null);
                    refreshSubtitleCounts();
                } else if ("com.norrorex.uc.INTENET_ON".equals(intent.getAction())) {
                    requestRunningStatus();
                } else if ("com.norrorex.uc.INTENET_OFF".equals(intent.getAction())) {
                    loadFrame.showError();
                } else if ("com.norrorex.uc.CONFERENCE_END".equals(intent.getAction())) {
                    // The end broadcast carries a JSON string in the mssg extra with meeting_id
                    // and remarks; a missing extra or malformed JSON throws into the catch below,
                    // so nothing else happens.
                    Bundle extras = intent.getExtras();
                    String payload = extras.getString("mssg");
                    JSONObject obj = new JSONObject(payload);

                    String endedId = obj.getString("meeting_id");
                    String reason = obj.getString("remarks");

                    // Ends reported for other meetings are ignored; the match is case-insensitive,
                    // and only a match shows the remarks and leaves.
                    if (meetingId.equalsIgnoreCase(endedId)) {
                        AppUtils.showCenterToast(getApplicationContext(), reason);
                        leaveConference();
                    }
                }
            } catch (Exception ex) {
                // Guarded, prevent crashes in receiver
            }
        }
    };

    /**
     * Counts members with two repository queries, each capped at 1500 rows: all rows, and rows
     * that are not online. Online is the difference, so 10 rows with 3 not online give a subtitle
     * of 7/10.
     */
    public final void refreshSubtitleCounts() {
        try {
            Thread worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ArrayList<ConferenceMemberInfoT> all = DataRepository.getInstance(getApplicationContext()).listConferenceMembers(null, "1500");
                        // Rows counted as not online have sId removed, default or disconnected;
                        // every other sId counts as online.
                        ArrayList<ConferenceMemberInfoT> left = DataRepository.getInstance(getApplicationContext()).listConferenceMembers("sId ='" + CallEventJson.ACTION_CODE_5 + "' OR sId ='" + CallEventJson.ACTION_DEFAULT + "' OR sId ='" + CallEventJson.ACTION_CODE_4 + "'", "1500");
                        totalCount = all.size();
                        onlineCount = totalCount - left.size();
                    } catch (Exception ignored) {
                    }

                    // Update UI subtitle on main thread
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The subtitle is set through runOnUiThread because the toolbar is a
                            // view; if a query failed above, the previous counts are shown again.
                            toolbar.setSubtitle(onlineCount + "/" + totalCount);
                        }
                    });
                }
            });
            worker.start();
        } catch (Exception ignored) {
        }
    }

    /**
     * Confirmation step for ending the conference; only the positive button sends the end request,
     * whose reply arrives in onStatusChanged as callback 3.
     */
    public void showEndConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Conference End");
        builder.setMessage("Do you want to proceed?");

        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestEndConference();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Do nothing
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Order matters: the meeting id must be loaded before requestRunningStatus builds its payload,
     * and initViews must create the adapter, image views and loadFrame before setupListeners and
     * requestRunningStatus use them. When offline, the error state replaces the loading state that
     * requestRunningStatus just showed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conference_running_members);
        broadcast = new BroadcastHelper(getApplicationContext());
        initCampaignState();
        initViews();
        setupListeners();
        requestRunningStatus();
        if (!AppUtils.isNetworkConnected(getApplicationContext())) {
            loadFrame.showError();
        }
    }

    /**
     * Finds the views, seeds the member list with the placeholder and attaches the adapter to a
     * four-column grid; loading stays visible until a reload or status reply replaces it.
     * updateRecordingIcon runs last because it needs recordingImage.
     */
    public final void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Conference Call ");
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        loadFrame = (LoadFrameLayout) findViewById(R.id.loadFrameLayout);
        endImage = (ImageView) findViewById(R.id.img_end);
        recordingImage = (ImageView) findViewById(R.id.img_recording);
        reconnectImage = (ImageView) findViewById(R.id.img_reconnect);
        muteAllImage = (ImageView) findViewById(R.id.img_mute_all);
        unmuteAllImage = (ImageView) findViewById(R.id.img_unmute_all);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        members = new ArrayList<>();
        // placeholder to show add-member tile
        members.add(new ConferenceMemberInfoT());

        final int spanCount = 4;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new MemberAdapter(getApplicationContext(), members);
        recyclerView.setAdapter(adapter);
        loadFrame.showLoading();
        Handler handler = new Handler();
        updateRecordingIcon();
    }

    /**
     * Reads the current conference id from Preferences and loads the campaign row whose servCampId
     * matches. A failure leaves both fields as they were; requestRunningStatus,
     * requestEndConference, onResume and onNewIntent repeat the lookup while meetingId is blank.
     */
    public final void initCampaignState() {
        try {
            UserSession.getInstance(getApplicationContext());
            meetingId = Preferences.getInstance(getApplicationContext()).getOptionalString(PrefKeys.CONFERENCE_ID);
            campaign = DataRepository.getInstance(getApplicationContext()).getConferenceCampaign("servCampId ='" + meetingId + "'");
        } catch (Exception ex) {
            // ignore
        }
    }

    /**
     * Wires the grid and the bottom buttons. A tile's member comes from the clicked view's tag; a
     * member without mtId is the add tile and opens invite selection, and any other member opens
     * the quick action popup.
     */
    public final void setupListeners() {
        adapter.setListener(new MemberAdapter.OnMemberClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ConferenceMemberInfoT member = (ConferenceMemberInfoT) view.getTag();
                if (member.getMtId() == null) {
                    openAudioSelection();
                } else {
                    showMemberActions(view, member);
                }
            }
        });

        endImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndConfirmDialog();
            }
        });

        reconnectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestReconnect();
            }
        });

        recordingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestToggleRecording();
            }
        });

        unmuteAllImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestUnmuteAll();
            }
        });

        muteAllImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestMuteAll();
            }
        });
    }

    /**
     * Reads the stored recording flag: y in any case shows the recordingoff drawable, and anything
     * else, including a missing value, shows recordingon. onStatusChanged rewrites the flag and
     * calls this again.
     */
    public final void updateRecordingIcon() {
        try {
            String state = Preferences.getInstance(getApplicationContext()).getOptionalString(PrefKeys.RECORDING_STATUS);
            if (AppUtils.isValidString(state) && state.equalsIgnoreCase("y")) {
                recordingImage.setImageResource(R.drawable.ncm_bt_recordingoff);
            } else {
                recordingImage.setImageResource(R.drawable.ncm_bt_recordingon);
            }
        } catch (Exception ex) {
            // ignore
        }
    }

    /**
     * Sends the record action for this meeting and waits for callback 6, where the reply status
     * updates the stored flag and the icon.
     */
    public final void requestToggleRecording() {
        String state = Preferences.getInstance(getApplicationContext()).getOptionalString(PrefKeys.RECORDING_STATUS);
        String action = CallEventJson.ACTION_RECORD;
        loadFrame.showLoading();
        String baseUrl = AppConfig.getInstance().baseUrl;
        String payload = CallEventJson.buildMessagePayload(getApplicationContext(), meetingId, action, "");
        ServerSyncHandler handler = new ServerSyncHandler();
        ServerRequestTask.newInstance().executeSilently(this, baseUrl, payload, false, this, handler, 6);
    }

    /**
     * Chooses by member status. Default does nothing, and disconnected or removed reconnects at
     * once without a popup. An isM of 1 with muted, active or connected status also shows nothing.
     * Otherwise a popup offers end plus mute or unmute.
     */
    public final void showMemberActions(View anchor, ConferenceMemberInfoT member) {
        // Do not show actions for default member status
        if (CallEventJson.ACTION_DEFAULT == member.getsId().intValue()) {
            return;
        }

        // Removed or disconnected members: reconnect
        if (CallEventJson.ACTION_CODE_4 == member.getsId().intValue() || CallEventJson.ACTION_CODE_5 == member.getsId().intValue()) {
            try {
                // The member is reset to default and its sortId recomputed from that status before
                // it is saved by mtId, so the grid reorders at once; the server request is sent
                // only after the local reload.
                member.setsId(CallEventJson.ACTION_DEFAULT);
                member.setSortId(CallEventJson.mapStatusCode(member.getsId()));
                String action = CallEventJson.ACTION_RECONNECT;
                ContentDataStore.getInstance(getApplicationContext()).saveEntity(ContentUris2.conferenceMembersUri, member, false, "mtId ='" + member.getMtId() + "'");
                reloadMembers(null);
                if (AppUtils.isValidString(action)) {
                    executeAsyncRequest(CallEventJson.buildMessagePayload(getApplicationContext(), meetingId, action, member.getMtId()));
                }
            } catch (Exception ignored) {
            }
            return;
        }

        // Members whose isM is 1 get no popup while muted, active or connected.
        if (member.getIsM().equalsIgnoreCase("1")) {
            if (CallEventJson.ACTION_CODE_2 == member.getsId().intValue() || CallEventJson.ACTION_CODE_1 == member.getsId().intValue() || CallEventJson.ACTION_CODE_3 == member.getsId().intValue()) {
                return;
            }
        }

        // The popup is inflated from the quick action layout and sized to its content.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.view_quick_action, null);
        final PopupWindow popup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (popup.isShowing()) {
            return;
        }

        ImageView endBtn = (ImageView) popupView.findViewById(R.id.c_img_m_end);
        ImageView muteBtn = (ImageView) popupView.findViewById(R.id.c_img_m_mute);
        ImageView unmuteBtn = (ImageView) popupView.findViewById(R.id.c_img_m_unmute);

        // Only the buttons matching the status are shown and tagged: muted offers end and unmute,
        // while active or connected offers end and mute. Other statuses keep the layout's default
        // visibility.
        if (CallEventJson.ACTION_CODE_1 == member.getsId().intValue() || CallEventJson.ACTION_CODE_2 == member.getsId().intValue() || CallEventJson.ACTION_CODE_3 == member.getsId().intValue()) {
            if (CallEventJson.ACTION_CODE_2 == member.getsId().intValue()) {
                endBtn.setVisibility(View.VISIBLE);
                unmuteBtn.setVisibility(View.VISIBLE);
                endBtn.setTag(member);
                unmuteBtn.setTag(member);
                muteBtn.setVisibility(View.GONE);
            } else if (CallEventJson.ACTION_CODE_1 == member.getsId().intValue() || CallEventJson.ACTION_CODE_3 == member.getsId().intValue()) {
                endBtn.setVisibility(View.VISIBLE);
                muteBtn.setVisibility(View.VISIBLE);
                endBtn.setTag(member);
                muteBtn.setTag(member);
                unmuteBtn.setVisibility(View.GONE);
            }
        }

        // Each popup handler dismisses first, then writes the new status and sortId to the member
        // row keyed by mtId, reloads the grid from the store, and finally sends the member action
        // with the member's mtId.
        unmuteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    popup.dismiss();
                    member.setsId(CallEventJson.ACTION_CODE_1);
                    String action = CallEventJson.ACTION_UNMUTE;
                    member.setSortId(CallEventJson.mapStatusCode(member.getsId()));
                    ContentDataStore.getInstance(getApplicationContext()).saveEntity(ContentUris2.conferenceMembersUri, member, false, "mtId ='" + member.getMtId() + "'");
                    reloadMembers(null);
                    if (AppUtils.isValidString(action)) {
                        executeAsyncRequest(CallEventJson.buildMessagePayload(getApplicationContext(), meetingId, action, member.getMtId()));
                    }
                } catch (Exception ignored) {
                }
            }
        });

        // Sets the local status to muted so the grid shows the change before the server confirms
        // it.
        muteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    popup.dismiss();
                    String action = CallEventJson.ACTION_MUTE;
                    member.setsId(CallEventJson.ACTION_CODE_2);
                    member.setSortId(CallEventJson.mapStatusCode(member.getsId()));
                    ContentDataStore.getInstance(getApplicationContext()).saveEntity(ContentUris2.conferenceMembersUri, member, false, "mtId ='" + member.getMtId() + "'");
                    reloadMembers(null);
                    if (AppUtils.isValidString(action)) {
                        executeAsyncRequest(CallEventJson.buildMessagePayload(getApplicationContext(), meetingId, action, member.getMtId()));
                    }
                } catch (Exception ignored) {
                }
            }
        });

        // Marks the member removed locally; a later tap on this tile takes the reconnect branch at
        // the top of this method.
        endBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    popup.dismiss();
                    member.setsId(CallEventJson.ACTION_CODE_5);
                    member.setSortId(CallEventJson.mapStatusCode(member.getsId()));
                    String action = CallEventJson.ACTION_KICK;
                    ContentDataStore.getInstance(getApplicationContext()).saveEntity(ContentUris2.conferenceMembersUri, member, false, "mtId ='" + member.getMtId() + "'");
                    reloadMembers(null);
                    if (AppUtils.isValidString(action)) {
                        executeAsyncRequest(CallEventJson.buildMessagePayload(getApplicationContext(), meetingId, action, member.getMtId()));
                    }
                } catch (Exception ignored) {
                }
            }
        });

        // Touches outside the popup dismiss it; the offsets place it 50 px right of and 120 px
        // above the anchor's lower-left corner.
        popup.setOutsideTouchable(true);
        int xoffset = 50;
        int yoffset = -120;
        popup.showAsDropDown(anchor, xoffset, yoffset);
    }

    /**
     * Rebuilds members from the local repository, capped at 2000 rows: the placeholder first, then
     * rows matching searchFilter if set, otherwise the given filter (null for all rows). It then
     * refreshes the subtitle counts, so every member action also updates online/total.
     */
    public void reloadMembers(final String filter) {
        try {
            String effectiveFilter = filter;
            if (AppUtils.isValidString(searchFilter)) {
                effectiveFilter = searchFilter;
            }

            final String finalFilter = effectiveFilter;
            loadThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    final Thread self = Thread.currentThread();
                    final ArrayList<ConferenceMemberInfoT> results = DataRepository.getInstance(getApplicationContext()).listConferenceMembers(finalFilter, "2000");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (loadThread != self) return;
                            members.clear();
                            members.add(new ConferenceMemberInfoT());
                            members.addAll(results);
                            if (members.size() <= 0) {
                                loadFrame.showEmpty();
                            } else {
                                loadFrame.showContent();
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            });
            loadThread.start();

            // Runs after the rebuild, so the subtitle reflects the same store state as the grid.
            refreshSubtitleCounts();
        } catch (Exception ex) {
            // ignore
        }
    }

    // Shows the loading state, then reloads the members from the local repository
    public void reloadMembersFromServer(final String filter) {
        try {
            loadFrame.showLoading();
            loadThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    final Thread self = Thread.currentThread();
                    // Same rebuild as reloadMembers, but without the count refresh; the running
                    // broadcast calls refreshSubtitleCounts itself after this.
                    String effectiveFilter = filter;
                    if (AppUtils.isValidString(searchFilter)) {
                        effectiveFilter = searchFilter;
                    }

                    final ArrayList<ConferenceMemberInfoT> data = DataRepository.getInstance(getApplicationContext()).listConferenceMembers(effectiveFilter, "2000");

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (loadThread != self) return;
                            members.clear();
                            members.add(new ConferenceMemberInfoT());
                            members.addAll(data);
                            if (members.size() <= 0) {
                                loadFrame.showEmpty();
                            } else {
                                loadFrame.showContent();
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            });

            loadThread.start();
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends a per-member action through ServerRequestTask with the application context; unlike the
     * RequestManager calls, no callback id is passed, so these replies do not go through
     * onStatusChanged's id dispatch.
     */
    public final void executeAsyncRequest(String payload) {
        app.conference.sync.ServerRequestTask task = new app.conference.sync.ServerRequestTask(getApplicationContext(), payload);
        task.execute(new String[]{""});
    }

    /**
     * Clears local conference state: the stored conference id, every conference member row (null
     * selection) and the notification whose id is meetingId parsed as an integer, so meeting 1045
     * cancels notification 1045. A non-numeric id throws only at that last step, and finish runs
     * regardless because it sits outside the try.
     */
    public final void leaveConference() {
        try {
            Preferences.getInstance(getApplicationContext()).putString(PrefKeys.CONFERENCE_ID, null);
            ContentDataStore.getInstance(getApplicationContext()).deleteRows(ContentUris2.conferenceMembersUri, null);
            NotificationHelper notification = new NotificationHelper(getApplicationContext());
            notification.cancelNotification(Integer.parseInt(meetingId));
        } catch (Exception ignored) {
        }
        finish();
    }

    /**
     * Refetches the id and campaign when meetingId is blank, then sends the end action with a
     * progress dialog; a successful reply arrives as callback 3 and calls leaveConference.
     */
    public void requestEndConference() {
        if (!AppUtils.isValidString(meetingId)) {
            meetingId = Preferences.getInstance(getApplicationContext()).getOptionalString(PrefKeys.CONFERENCE_ID);
            campaign = DataRepository.getInstance(getApplicationContext()).getConferenceCampaign("servCampId ='" + meetingId + "'");
        }

        String baseUrl = AppConfig.getInstance().baseUrl;
        String payload = CallEventJson.buildMessagePayload(getApplicationContext(), meetingId, CallEventJson.ACTION_END, "");
        ServerSyncHandler handler = new ServerSyncHandler();
        ServerRequestTask.newInstance().executeWithDialog(this, baseUrl, payload, false, this, handler, 3);
    }

    /**
     * Conference-wide request that shares callback 5 with the other all-member button;
     * onStatusChanged answers both by requesting a fresh running status.
     */
    public final void requestUnmuteAll() {
        String action = CallEventJson.ACTION_MUTE_ALL;
        loadFrame.showLoading();
        String baseUrl = AppConfig.getInstance().baseUrl;
        String payload = CallEventJson.buildMessagePayload(getApplicationContext(), meetingId, action, "");
        ServerSyncHandler handler = new ServerSyncHandler();
        ServerRequestTask.newInstance().executeSilently(this, baseUrl, payload, false, this, handler, 5);
    }

    /**
     * Shows loading until the callback-5 reply arrives.
     */
    public final void requestMuteAll() {
        String action = CallEventJson.ACTION_UNMUTE_ALL;
        loadFrame.showLoading();
        String baseUrl = AppConfig.getInstance().baseUrl;
        String payload = CallEventJson.buildMessagePayload(getApplicationContext(), meetingId, action, "");
        ServerSyncHandler handler = new ServerSyncHandler();
        ServerRequestTask.newInstance().executeSilently(this, baseUrl, payload, false, this, handler, 5);
    }

    /**
     * Asks the server for the conference report. Callback 2 makes onStatusChanged reload the grid
     * from the local store and return early, which skips the status-4 check and the toast.
     */
    public void requestRunningStatus() {
        loadFrame.showLoading();
        if (!AppUtils.isValidString(meetingId)) {
            meetingId = Preferences.getInstance(getApplicationContext()).getOptionalString(PrefKeys.CONFERENCE_ID);
            campaign = DataRepository.getInstance(getApplicationContext()).getConferenceCampaign("servCampId ='" + meetingId + "'");
        }

        String baseUrl = AppConfig.getInstance().baseUrl;
        String payload = CallEventJson.buildReportPayload(getApplicationContext(), meetingId);
        ServerSyncHandler handler = new ServerSyncHandler();
        ServerRequestTask.newInstance().executeSilently(this, baseUrl, payload, true, this, handler, 2);
    }

    /**
     * Reconnects all members; the reply comes back as callback 4, which only reaches the shared
     * status-4 check and the toast in onStatusChanged.
     */
    public final void requestReconnect() {
        loadFrame.showLoading();
        String baseUrl = AppConfig.getInstance().baseUrl;
        String payload = CallEventJson.buildMessagePayload(getApplicationContext(), meetingId, CallEventJson.ACTION_RECONNECT_ALL, "");
        ServerSyncHandler handler = new ServerSyncHandler();
        ServerRequestTask.newInstance().executeSilently(this, baseUrl, payload, false, this, handler, 4);
    }

    /**
     * Opens member selection for inviting more people with request code 22, which onActivityResult
     * matches; the extras mark a new selection with an empty message and file.
     */
    public final void openAudioSelection() {
        try {
            Intent intent = new Intent(getApplicationContext(), AudioSeletionMembersActivity.class);
            intent.putExtra("isNew", true);
            intent.putExtra("mssg", "");
            intent.putExtra("file", "");
            intent.putExtra("type", android.R.attr.type);
            startActivityForResult(intent, 22);
        } catch (Exception ignored) {
        }
    }

    /**
     * For request 22 it reads the chosen ids from TempFileStore on a worker thread and sends an
     * invite for this meeting as callback 4. Request 33 with RESULT_OK finishes this activity. A
     * null data intent throws and is ignored, and super is always called last.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if ((resultCode == RESULT_OK) && (requestCode == 22)) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    final String size = bundle.getString("size");
                    loadFrame.showLoading();

                    Thread worker = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            TempFileStore temp = new TempFileStore(getApplicationContext());
                            // Each list's text goes through stripBracketsCopy and has all spaces
                            // removed, so text such as 12, 15 becomes 12,15 for the payload.
                            final String groups = AppUtils.stripBracketsCopy(temp.readHierarchy().toString()).replaceAll(" ", "");
                            final String subGroups = AppUtils.stripBracketsCopy(temp.readHierarchyDrill().toString()).replaceAll(" ", "");
                            final String individual = AppUtils.stripBracketsCopy(temp.readContacts().toString()).replaceAll(" ", "");
                            final String dgroups = AppUtils.stripBracketsCopy(temp.readGroups().toString()).replaceAll(" ", "");
                            final String dindividual = AppUtils.stripBracketsCopy(temp.readIndividual().toString()).replaceAll(" ", "");

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Groups and sub-groups are joined with a comma when both
                                    // exist, otherwise whichever exists is used, so groups 3,4 and
                                    // subGroups 9 give 3,4,9. The individual and dindividual lists
                                    // combine the same way with individual first, while dgroups is
                                    // passed unmerged.
                                    String activeGroups = "";
                                    String activeIndividuals = "";
                                    if (AppUtils.isValidString(subGroups)) {
                                        if (AppUtils.isValidString(groups)) {
                                            activeGroups = groups + "," + subGroups;
                                        } else {
                                            activeGroups = subGroups;
                                        }
                                    } else if (AppUtils.isValidString(groups)) {
                                        activeGroups = groups;
                                    }

                                    if (AppUtils.isValidString(dindividual) && AppUtils.isValidString(individual)) {
                                        activeIndividuals = individual + "," + dindividual;
                                    } else if (AppUtils.isValidString("" + dindividual)) {
                                        activeIndividuals = dindividual;
                                    } else if (AppUtils.isValidString("" + individual)) {
                                        activeIndividuals = individual;
                                    }

                                    String payload = CallEventJson.buildInvitePayload(getApplicationContext(), meetingId, activeGroups, dgroups, activeIndividuals, size);
                                    // Called from runOnUiThread with this activity as both context
                                    // and listener; the reply arrives as callback 4.
                                    ServerRequestTask.newInstance().executeSilently(ConferenceRunningMembersActivity.this, AppConfig.getInstance().baseUrl, payload, false, ConferenceRunningMembersActivity.this, new ServerSyncHandler(), 4);
                                }
                            });
                        }
                    });

                    worker.start();
                }
            } else if ((resultCode == RESULT_OK) && (requestCode == 33)) {
                finish();
            }
        } catch (Exception ignored) {
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_conference_running, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // Submit and every text change both rebuild searchFilter as a LIKE match on cName or pNo
        // with single quotes doubled. For example, O'Neil becomes cName like '%O''Neil%' or pNo
        // like '%O''Neil%', and blank text clears it and shows all rows. Returning false keeps the
        // SearchView's default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (AppUtils.isValidString(query)) {
                    String escaped = query.replace("'", "''");
                    searchFilter = "cName like '%" + escaped + "%' or pNo like '%" + escaped + "%'";
                    reloadMembers(searchFilter);
                } else {
                    searchFilter = null;
                    reloadMembers(searchFilter);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (AppUtils.isValidString(newText)) {
                    String escaped = newText.replace("'", "''");
                    searchFilter = "cName like '%" + escaped + "%' or pNo like '%" + escaped + "%'";
                    reloadMembers(searchFilter);
                } else {
                    searchFilter = null;
                    reloadMembers(searchFilter);
                }
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, refresh re-requests running status, and the task item is
        // handed to ActionButtonUpdater with MENU_TASK; every item then falls through to the
        // superclass.
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.menu_refresh) {
            requestRunningStatus();
        } else if (itemId == R.id.menu_task) {
            try {
                ActionButtonUpdater helper = new ActionButtonUpdater(getApplicationContext());
                helper.onItemSelected(StatusCodes.MENU_TASK);
            } catch (Exception ignored) {
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Unregisters the receiver registered in onResume, so conference broadcasts are handled only
     * while this screen is in the foreground; an unregister failure is swallowed.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (conferenceReceiver != null) {
                broadcast.unregisterReceiver(getApplicationContext(), conferenceReceiver);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Recovers the meeting id if it is blank, reloads members from the local store and registers
     * the receiver for the running, end, online and offline actions; onPause undoes the
     * registration.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (!AppUtils.isValidString(meetingId)) {
                meetingId = Preferences.getInstance(getApplicationContext()).getOptionalString(PrefKeys.CONFERENCE_ID);
                campaign = DataRepository.getInstance(getApplicationContext()).getConferenceCampaign("servCampId ='" + meetingId + "'");
            }
            reloadMembers(null);

            if (conferenceReceiver != null) {
                broadcast.registerReceiverForFourActions(getApplicationContext(), conferenceReceiver, "com.norrorex.uc.CONFERENCE_RUNNING", "com.norrorex.uc.CONFERENCE_END", "com.norrorex.uc.INTENET_ON", "com.norrorex.uc.INTENET_OFF");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A new intent for the existing instance re-requests running status, recovering the meeting id
     * first if it was blank.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            if (!AppUtils.isValidString(meetingId)) {
                meetingId = Preferences.getInstance(getApplicationContext()).getOptionalString(PrefKeys.CONFERENCE_ID);
                campaign = DataRepository.getInstance(getApplicationContext()).getConferenceCampaign("servCampId ='" + meetingId + "'");
            }
            requestRunningStatus();
        } catch (Exception ignored) {
        }
    }

    /**
     * Every RequestManager reply lands here with the id passed at the call site. The frame
     * switches to content first. Id 2 reloads and returns, 3 leaves on success, 6 handles
     * recording and 5 re-requests status. Every id except 2 then leaves the conference on status 4
     * and toasts the message.
     */
    @Override
    public void onStatusChanged(ApiResponse response, int callbackId) {
        loadFrame.showContent();
        if (callbackId == 2) {
            reloadMembers(null);
            return;
        }
        if (callbackId == 3) {
            if (response.isSuccess()) {
                leaveConference();
            }
        } else if (callbackId == 6) {

            try {
                AppUtils.showCenterToast(getApplicationContext(), response.getMessage());
            } catch (Exception ignored) {
            }

            // Status 1 stores Y and status 2 stores N; any other status leaves the flag as it was,
            // and the icon is redrawn from whatever is stored.
            if (response.getStatus().equalsIgnoreCase("1")) {
                Preferences.getInstance(getApplicationContext()).putString(PrefKeys.RECORDING_STATUS, "Y");
            } else if (response.getStatus().equalsIgnoreCase("2")) {
                Preferences.getInstance(getApplicationContext()).putString(PrefKeys.RECORDING_STATUS, "N");
            }

            updateRecordingIcon();

            try {
                // File details are recorded once; a missing campaign, or one that already has a
                // files body, skips this. Otherwise the first element of the data JSON array gives
                // fileBody, whose path and file name are saved with file type 4 on the campaign
                // row keyed by servCampId.
                if (campaign != null && !AppUtils.isValidString(campaign.getFilesBody())) {
                    String message = response.getData();
                    JSONArray arr = new JSONArray(message);
                    JSONObject first = arr.getJSONObject(0);
                    String path = first.getString("fileBody");
                    File file = new File(path);
                    campaign.setFilesBody(path);
                    campaign.setFileName(file.getName());
                    campaign.setFileType(4);
                    ContentDataStore.getInstance(getApplicationContext()).saveEntity(ContentUris2.conferenceCampaignsUri, campaign, false, "servCampId ='" + meetingId + "'");
                }
            } catch (Exception ignored) {
            }

        } else if (callbackId == 5) {
            // mute all / unmute all: refresh
            requestRunningStatus();
        }

        // Status 4 ends the local conference for any callback that reaches this point, including
        // the end, recording, reconnect, invite and all-member replies.
        if (response.getStatus().equalsIgnoreCase("4")) {
            leaveConference();
        }

        try {
            AppUtils.showCenterToast(getApplicationContext(), response.getMessage());
        } catch (Exception ignored) {
        }
    }
}
