/*
 * Runs the live dashboard for one mironor. It shows a grid of eight summary cards and a
 * sectioned grid of speakers and hand raisers, filled from a server dashboard request that repeats
 * every sixteen seconds while the screen is resumed. Every ServerRequestTask call passes this
 * activity as its StatusListener along with an integer case code, and onStatusChanged branches on
 * that code to refresh cards, write members to the view model, toggle recording or close the
 * screen. Member rows reach the grid only through the view model: responses call replaceAll,
 * member actions call insert, and two LiveData observers rebuild their sections. The meeting id is
 * read from preferences and must be set before the views, observers and first request use it.
 */
package mironor.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import common.db.tables.ConferenceCampaignT;

import app.network.ApiResponse;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.copy.DataRepository;
import app.data.ContentDataStore;
import app.data.ContentUris2;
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

import app.conference.data.ConferenceMember;
import app.conference.data.MessageViewModel;
import app.conference.adapter.SummaryAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

import mironor.roomdb.tables.MiroNorLiveMembersT;

/**
 * The case codes used at the call sites are 2 for the first load, relaunch, timer and mute-all
 * follow-up, 20 for the menu refresh, 3 for ending, 4 for reconnect-all and invite, 5 for the
 * mute-all and unmute-all buttons, and 6 for recording.
 */
public class ConferenceRunningDashboardActivity extends AppCompatActivity implements StatusListener {

    public Toolbar toolbar;
    public RecyclerView speakerList, headersList;
    public TextView alertText;
    public SectionedRecyclerViewAdapter sectionAdapter;
    public ImageView endButton, recordingButton, reconnectButton, muteAllButton, unmuteAllButton;
    /**
     * Read from preferences under conferenceIdKey. It goes into every request payload, the two
     * LiveData queries and the campaign lookup, and it is parsed as the notification id when the
     * screen closes.
     */
    public String meetingId;
    public MessageViewModel viewModel;
    /**
     * This list is shared by reference with cardAdapter, so it is always refilled in place with
     * clear and addAll. Assigning a new list would leave the adapter drawing the old one.
     */
    public List<ConferenceMember> cards;
    public SummaryAdapter cardAdapter;
    public UserSession userSession;
    /**
     * Set on a background thread by loadCampaign and null until that query returns. The recording
     * response saves the file path only when it is set.
     */
    public ConferenceCampaignT campaign;
    public BroadcastHelper receiverRegistry;
    /**
     * A fresh Timer is created on every resume and cancelled on every pause, because a cancelled
     * java.util.Timer cannot schedule again.
     */
    public Timer refreshTimer;
    /**
     * Registered in onResume for two actions, the conference-end action and connectivity changes,
     * and unregistered in onPause. A missing extra or malformed JSON throws, and the catch drops
     * that message.
     */
    public BroadcastReceiver conferenceEndReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {

                if ("com.norrorex.uc.CONFERENCE_END".equals(intent.getAction())) {

                    // The mssg extra carries a JSON object; both meeting_id and remarks must be
                    // present or getString throws before anything is shown.
                    String mssg = intent.getExtras().getString("mssg");
                    JSONObject obj = new JSONObject(mssg);
                    String meetId = obj.getString("meeting_id");
                    String remarks = obj.getString("remarks");

                    // The ids are compared ignoring case, so an end broadcast for another meeting
                    // is ignored and this screen stays open.
                    if (getMeetingId(ConferenceRunningDashboardActivity.this).equalsIgnoreCase(meetId)) {
                        AppUtils.showCenterToast(getApplicationContext(), remarks);
                        endConference(ConferenceRunningDashboardActivity.this);
                    }

                } else {

                    // Any action other than conference end is treated as a connectivity change.
                    // The alert text is visible only while StringUtils finds no network.
                    if (AppUtils.isNetworkConnected(getApplicationContext())) {
                        getAlertText(ConferenceRunningDashboardActivity.this).setVisibility(View.GONE);
                    } else {
                        getAlertText(ConferenceRunningDashboardActivity.this).setVisibility(View.VISIBLE);
                    }

                }

            } catch (Exception e) {
            }

        }
    };
    /**
     * Keeps the timer from stacking dashboard requests. The timer clears this flag before calling
     * loadDashboard(2), and a case-2 response sets it back whether it succeeds or fails. Menu
     * refreshes with code 20 do not clear it before sending.
     */
    public volatile boolean canRefresh = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conference_running_dashboard);

        // Get the ViewModel.
        viewModel = ViewModelProviders.of(this).get(MessageViewModel.class);

        receiverRegistry = new BroadcastHelper(getApplicationContext());

        // Must run before initViews and the observers, because initViews sends the first dashboard
        // request with meetingId and the observers pass meetingId to the view model queries.
        loadSession();

        initViews();

        // Needs the button fields that initViews has just found; called earlier, they would still
        // be null.
        setClickListeners();

        // Observe the speakers and hand raisers of this meeting.
        // The onChanged() method fires when the observed data changes and the activity is
        // in the foreground.
        observeSpeakers();

        observeHandRaisers();

        loadCampaign();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_conference_running, menu);

        // Both items come from the shared menu layout and are hidden on this screen.
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        MenuItem taskItem = menu.findItem(R.id.menu_task);
        searchItem.setVisible(false);
        taskItem.setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            case R.id.menu_refresh:
                if (!AppUtils.isNetworkConnected(getApplicationContext())) {
                    AppUtils.showCenterToast(getApplicationContext(), "No internet connection.");
                } else {

                    AppUtils.showCenterToast(getApplicationContext(), "Processing... please wait");
                    // Code 20 sends the same dashboard request as the timer, but on success
                    // onStatusChanged also shows a Refreshed toast.
                    loadDashboard(20);
                }
                break;

            case R.id.menu_task:
                try {
                    ActionButtonUpdater helper = new ActionButtonUpdater(getApplicationContext());
                    helper.onItemSelected(StatusCodes.MENU_TASK);
                } catch (Exception e) {
                }
                break;

            case android.R.id.home:
                finish();
                break;
        }

        // Every case falls through to the superclass call, so handled items also return whatever
        // the superclass returns.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {

            // The id is reread from preferences only when the held value is not valid per
            // AppUtils.isValidString, so an id already set is kept.
            if (!AppUtils.isValidString(meetingId)) {
                meetingId = Preferences.getInstance(getApplicationContext()).getString2(PrefKeys.conferenceIdKey);
            }
            loadDashboard(2);
            loadCampaign();
        } catch (Exception e) {
        }
    }

    /**
     * One section of the member grid: a header row with the title, then one cell per member, using
     * the header and item layouts passed to SectionItem. The observers build a new instance each
     * time their LiveData changes and swap it in under a fixed key, so the members reference is
     * fixed for the life of the section.
     */
    public class MembersAdapter extends StatelessSection {

        public final List<MiroNorLiveMembersT> members;
        public final String title;

        public MembersAdapter(Context mContext, String title, List<MiroNorLiveMembersT> members) {
            super(R.layout.adapter_conference_header_title, R.layout.view_conference_item_n);
            this.members = members;
            this.title = title;
        }

        @Override
        public int getContentItemsTotal() {
            return members.size();
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new HeaderViewHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {

            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            viewHolder.titleText.setText(title);

        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

            ItemViewHolder viewHolder = (ItemViewHolder) holder;

            MiroNorLiveMembersT member = members.get(position);
            viewHolder.nameText.setText(member.getCName());
            viewHolder.statusImage.setVisibility(View.VISIBLE);

            try {
                if (AppUtils.isValidString(member.getUId())) {
                    // The avatar URL is the image base URL followed by the logged-in user's id, an
                    // underscore, the member's uId and .png. For example, user 7 and member 42
                    // give base + 7_42.png. A member without a valid uId keeps whatever image the
                    // recycled view last showed.
                    Uri uri = Uri.parse(AppConfig.getInstance().imageBaseUrl + getUserSession(ConferenceRunningDashboardActivity.this).getUserId() + "_" + member.getUId() + ".png");
                    viewHolder.avatarImage.setImageURI(uri);
                }
            } catch (Exception e) {
            }

            // A moderator in status ACTION_CODE_1, 2 or 3 always gets the speakers icon, ahead of
            // the per-status chain. Every other status picks its own drawable, and an unknown
            // status gets bg_trans, so a recycled view never keeps a stale icon.
            if (member.getIsM().equalsIgnoreCase("1") && (CallEventJson.ACTION_CODE_1 == member.getSId()
                    || CallEventJson.ACTION_CODE_2 == member.getSId() || CallEventJson.ACTION_CODE_3 == member.getSId())) {
                viewHolder.statusImage.setImageResource(R.drawable.ncm_bt_speakers);
            } else if (CallEventJson.ACTION_CODE_2 == member.getSId()) {
                viewHolder.statusImage.setImageResource(R.drawable.ncm_inner_unmute);
            } else if (CallEventJson.ACTION_CODE_1 == member.getSId()) {
                viewHolder.statusImage.setImageResource(R.drawable.ncm_bt_speakers);
            } else if (CallEventJson.ACTION_CODE_3 == member.getSId()) {
                viewHolder.statusImage.setImageResource(R.drawable.ncm_handrise);
            } else if (CallEventJson.ACTION_DEFAULT == member.getSId()) {
                viewHolder.statusImage.setImageResource(R.drawable.ncm_ac_dialing);
            } else if (CallEventJson.ACTION_CODE_4 == member.getSId()) {
                viewHolder.statusImage.setImageResource(R.drawable.ncm_inner_reconnect_red);
            } else if (CallEventJson.ACTION_CODE_5 == member.getSId()) {
                viewHolder.statusImage.setImageResource(R.drawable.ncm_inner_reconnect);
            } else {
                viewHolder.statusImage.setImageResource(R.drawable.bg_trans);
            }

            // The adapter position is stored as a string tag and parsed back in the click, so a
            // tap resolves the member bound most recently to this recycled view.
            viewHolder.itemView.setTag("" + position);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // A missing or non-numeric tag, or a position past the end of members,
                        // throws, and the catch ignores the tap.
                        int tag = Integer.parseInt(view.getTag().toString());
                        MiroNorLiveMembersT member = members.get(tag);
                        handleMemberClick(ConferenceRunningDashboardActivity.this, view, member);
                    } catch (Exception e) {
                    }
                }
            });
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {

            public final TextView nameText;
            public final ImageView statusImage;
            public View itemView;
            public final SimpleDraweeView avatarImage;

            public ItemViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                nameText = itemView.findViewById(R.id.txt_name);
                statusImage = itemView.findViewById(R.id.img_status);
                avatarImage = itemView.findViewById(R.id.img);
            }
        }

        public class HeaderViewHolder extends RecyclerView.ViewHolder {

            public final TextView titleText;

            public HeaderViewHolder(View itemView) {
                super(itemView);

                titleText = itemView.findViewById(R.id.txt_title);
            }
        }

    }

    /**
     * Builds both four-column grids, attaches the adapters, shows placeholder cards and sends the
     * first dashboard request with code 2.
     */
    public final void initViews() {

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Conference Call ");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        cards = new ArrayList<>();

        speakerList = findViewById(R.id.recyclerView_speaker);
        headersList = findViewById(R.id.recyclerView_headers);
        alertText = findViewById(R.id.txt_alert);
        endButton = findViewById(R.id.img_end);
        recordingButton = findViewById(R.id.img_recording);
        reconnectButton = findViewById(R.id.img_reconnect);
        muteAllButton = findViewById(R.id.img_mute_all);
        unmuteAllButton = findViewById(R.id.img_unmute_all);

        cardAdapter = new SummaryAdapter(getApplicationContext(), cards);
        headersList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        headersList.setNestedScrollingEnabled(false);
        headersList.setAdapter(cardAdapter);

        sectionAdapter = new SectionedRecyclerViewAdapter();
        speakerList.setNestedScrollingEnabled(false);

        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 4);
        // Positions whose SectionAdapter item type is 0 take all four spans. Every other cell
        // takes one, so members sit four to a row below their section's full-width row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                if (getSectionAdapter(ConferenceRunningDashboardActivity.this).getSectionItemViewType(position) == 0) {
                    return 4;
                }

                return 1;
            }
        });

        speakerList.setLayoutManager(manager);
        speakerList.setAdapter(sectionAdapter);
        cardAdapter.setListener(new SummaryAdapter.OnSummaryClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                try {

                    // Each card's tag is its ConferenceMember. The card whose value is the literal
                    // Invite opens the member picker, and every other card opens the members
                    // screen.
                    ConferenceMember card = (ConferenceMember) view.getTag();
                    if (card.getValue().equals("Invite")) {
                        openAudioSelectionFromInvite(ConferenceRunningDashboardActivity.this);
                    } else {

                        Intent intent = new Intent(getApplicationContext(), ConferenceRunningMembersNewActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                    }

                } catch (Exception e) {
                }
            }
        });

        // The placeholder counts of 0 stay on screen until the first successful dashboard response
        // replaces them.
        refreshCards();

        loadDashboard(2);
    }

    /**
     * Create the observer which updates the UI.
     */
    public final void observeHandRaisers() {
        // The section is added back only when the list is non-empty, so a null or empty result
        // drops the Handrisers row entirely. The full notifyDataSetChanged is needed because
        // removing or adding a section shifts every later position.
        viewModel.getRecentType3(meetingId).observe(this, new Observer<List<MiroNorLiveMembersT>>() {
            @Override
            public void onChanged(@Nullable List<MiroNorLiveMembersT> members) {
                // Replace the hand raisers section in the adapter.
                try {

                    getSectionAdapter(ConferenceRunningDashboardActivity.this).removeSection("hand");

                    if (members != null && members.size() > 0) {
                        MembersAdapter adapter = new MembersAdapter(getApplicationContext(), "Handrisers", members);
                        getSectionAdapter(ConferenceRunningDashboardActivity.this).addSection("hand", adapter);
                    }

                    getSectionAdapter(ConferenceRunningDashboardActivity.this).notifyDataSetChanged();

                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Create the observer which updates the UI.
     */
    public final void observeSpeakers() {
        viewModel.getRecentType1(meetingId).observe(this, new Observer<List<MiroNorLiveMembersT>>() {
            @Override
            public void onChanged(@Nullable List<MiroNorLiveMembersT> members) {
                // Replace the speakers section in the adapter.
                try {

                    // The keys spk and hand are distinct, so each observer replaces only its own
                    // section and leaves the other one intact.
                    getSectionAdapter(ConferenceRunningDashboardActivity.this).removeSection("spk");

                    if (members != null && members.size() > 0) {
                        MembersAdapter adapter = new MembersAdapter(getApplicationContext(), "Speakers", members);
                        getSectionAdapter(ConferenceRunningDashboardActivity.this).addSection("spk", adapter);
                    }

                    getSectionAdapter(ConferenceRunningDashboardActivity.this).notifyDataSetChanged();

                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Sends one member action through ServerRequestTask with a prepared payload. No listener is
     * passed here, so no case code reaches onStatusChanged for these actions.
     */
    public final void runTask(String payload) {
        new app.conference.sync.ServerRequestTask(getApplicationContext(), payload).execute(new String[]{""});
    }

    /**
     * Decides what a tap on a member does from that member's status. The row is changed locally
     * and written through viewModel.insert before the request goes out, so the grid shows the new
     * status at once. The next dashboard response then replaces it with the server's data.
     */
    public final void showMemberActions(View view, MiroNorLiveMembersT member) {

        if (!AppUtils.isNetworkConnected(getApplicationContext())) {
            AppUtils.showCenterToast(getApplicationContext(), "No internet connection.");
        } else {

            // A member in ACTION_DEFAULT status gets no action at all.
            if (CallEventJson.ACTION_DEFAULT == member.getSId()) {

            } else if (CallEventJson.ACTION_CODE_5 == member.getSId() || CallEventJson.ACTION_CODE_4 == member.getSId()) {

                try {
                    // ACTION_CODE_4 and ACTION_CODE_5 members are reset locally to ACTION_DEFAULT,
                    // their sort id is recomputed from that status, and a reconnect request is
                    // sent for their mtId.
                    member.setSId(CallEventJson.ACTION_DEFAULT);
                    member.setSortId(CallEventJson.mapStatusCode(member.getSId()));
                    String action = CallEventJson.ACTION_RECONNECT;
                    viewModel.insert(member);

                    if (AppUtils.isValidString(action)) {
                        runTask(CallEventJson.buildMessagePayload(getApplicationContext(),
                                meetingId, action, member.getMtId()));
                    }

                } catch (Exception e) {
                }

            } else {

                // Moderators in status 1, 2 or 3 get no popup. This matches the adapter branch
                // that draws them with the speakers icon.
                if (member.getIsM().equalsIgnoreCase("1") && (CallEventJson.ACTION_CODE_1 == member.getSId()
                        || CallEventJson.ACTION_CODE_2 == member.getSId() || CallEventJson.ACTION_CODE_3 == member.getSId())) {

                } else {

                    LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View popupView = layoutInflater.inflate(R.layout.view_quick_action, null);
                    // A new popup is built on every tap, so isShowing is false here and the else
                    // branch always runs.
                    final PopupWindow popup = new PopupWindow(popupView,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

                    if (popup.isShowing()) {

                    } else {

                        ImageView end, mute, unmute;
                        end = (ImageView) popupView.findViewById(R.id.c_img_m_end);
                        mute = (ImageView) popupView.findViewById(R.id.c_img_m_mute);
                        unmute = (ImageView) popupView.findViewById(R.id.c_img_m_unmute);

                        // Status 2 and status 3 offer end and mute; status 1 offers end and
                        // unmute. Other statuses keep the visibility set in view_quick_action and
                        // leave the tags unset. The listeners below use the captured member, not
                        // these tags.
                        if (CallEventJson.ACTION_CODE_2 == member.getSId()) {

                            end.setVisibility(View.VISIBLE);
                            mute.setVisibility(View.VISIBLE);
                            end.setTag(member);
                            mute.setTag(member);
                            unmute.setVisibility(View.GONE);

                        } else if (CallEventJson.ACTION_CODE_1 == member.getSId()) {

                            end.setVisibility(View.VISIBLE);
                            unmute.setVisibility(View.VISIBLE);
                            end.setTag(member);
                            unmute.setTag(member);
                            mute.setVisibility(View.GONE);

                        } else if (CallEventJson.ACTION_CODE_3 == member.getSId()) {

                            end.setVisibility(View.VISIBLE);
                            mute.setVisibility(View.VISIBLE);
                            end.setTag(member);
                            mute.setTag(member);
                            unmute.setVisibility(View.GONE);
                        }

                        // The unmute button moves the member to ACTION_CODE_2 and sends
                        // ACTION_MUTE. The popup is dismissed first so that it closes even when
                        // the network check fails.
                        unmute.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                try {
                                    popup.dismiss();

                                    if (!AppUtils.isNetworkConnected(getApplicationContext())) {
                                        AppUtils.showCenterToast(getApplicationContext(), "No internet connection.");
                                    } else {

                                        member.setSId(CallEventJson.ACTION_CODE_2);
                                        String action = CallEventJson.ACTION_MUTE;

                                        member.setSortId(CallEventJson.mapStatusCode(member.getSId()));
                                        viewModel.insert(member);
                                        if (AppUtils.isValidString(action)) {
                                            runTask(CallEventJson.buildMessagePayload(getApplicationContext(),
                                                    meetingId, action, member.getMtId()));
                                        }

                                    }
                                } catch (Exception e) {
                                }
                            }
                        });

                        // The mute button moves the member to ACTION_CODE_1 and sends
                        // ACTION_UNMUTE, following the same dismiss, check, insert and send order.
                        mute.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                try {
                                    popup.dismiss();

                                    if (!AppUtils.isNetworkConnected(getApplicationContext())) {
                                        AppUtils.showCenterToast(getApplicationContext(), "No internet connection.");
                                    } else {
                                        String action = CallEventJson.ACTION_UNMUTE;
                                        member.setSId(CallEventJson.ACTION_CODE_1);
                                        member.setSortId(CallEventJson.mapStatusCode(member.getSId()));
                                        viewModel.insert(member);

                                        if (AppUtils.isValidString(action)) {
                                            runTask(CallEventJson.buildMessagePayload(getApplicationContext(),
                                                    meetingId, action, member.getMtId()));
                                        }
                                    }

                                } catch (Exception e) {
                                }
                            }
                        });

                        // End moves the member to ACTION_CODE_4 and sends ACTION_KICK. From then
                        // on the row shows the red reconnect icon, and a later tap takes the
                        // reconnect branch above.
                        end.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                try {
                                    popup.dismiss();

                                    if (!AppUtils.isNetworkConnected(getApplicationContext())) {
                                        AppUtils.showCenterToast(getApplicationContext(), "No internet connection.");
                                    } else {

                                        member.setSId(CallEventJson.ACTION_CODE_4);
                                        member.setSortId(CallEventJson.mapStatusCode(member.getSId()));
                                        String action = CallEventJson.ACTION_KICK;

                                        viewModel.insert(member);

                                        if (AppUtils.isValidString(action)) {

                                            runTask(CallEventJson.buildMessagePayload(getApplicationContext(),
                                                    meetingId, action, member.getMtId()));
                                        }
                                    }
                                } catch (Exception e) {
                                }

                            }
                        });

                        // Closes the popup window when touch outside of it - when looses focus
                        popup.setOutsideTouchable(true);
                        // The offsets are in pixels from the anchor's lower-left corner: 50 to the
                        // right and 120 up, so the popup overlaps the tapped cell.
                        popup.showAsDropDown(view, 50, -120);
                    }
                }

            }

        }
    }

    /**
     * Reads the recording flag that case 6 of onStatusChanged stores under muteIdKey. A value of y
     * in any case shows the recording-off drawable; any other value, or none, shows recording-on.
     */
    public final void updateRecordingIcon() {

        try {
            String recordingFlag = Preferences.getInstance(getApplicationContext()).getString2(PrefKeys.muteIdKey);
            if (AppUtils.isValidString(recordingFlag) && recordingFlag.equalsIgnoreCase("y")) {
                recordingButton.setImageResource(R.drawable.ncm_bt_recordingoff);
            } else {
                recordingButton.setImageResource(R.drawable.ncm_bt_recordingon);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Refills the shared list in place so that cardAdapter keeps pointing at it. No notify is sent
     * here.
     */
    public final void refreshCards() {
        cards.clear();
        cards.addAll(buildDefaultCards());
    }

    /**
     * Eight cards in fixed order: the Invite action card first, then counters at 0.
     * buildCardsFromHeader uses the same order and icons, so each position means the same thing
     * before and after live data arrives.
     */
    public final List<ConferenceMember> buildDefaultCards() {

        List<ConferenceMember> cards = new ArrayList<>();
        cards.add(new ConferenceMember(R.drawable.tele_conference_invite, "Members", "Invite"));
        cards.add(new ConferenceMember(R.drawable.tele_conference_total_members, "Total Members", "0"));
        cards.add(new ConferenceMember(R.drawable.ncm_bt_speakers, "Speakers", "0"));
        cards.add(new ConferenceMember(R.drawable.tele_conference_inconference, "In Conference", "0"));
        cards.add(new ConferenceMember(R.drawable.tele_conference_hansrise, "Handrisers", "0"));
        cards.add(new ConferenceMember(R.drawable.tele_conference_answered, "Answered", "0"));
        cards.add(new ConferenceMember(R.drawable.tele_conference_disconnected, "Disconnected", "0"));
        cards.add(new ConferenceMember(R.drawable.tele_conference_unanswered, "Unanswered", "0"));
        return cards;
    }

    public void requestEndConference() {

        AppUtils.isValidString(meetingId);

        // Sends the end request behind a progress dialog with case code 3 and an empty member id.
        // The screen closes only when onStatusChanged sees a successful response.
        ServerRequestTask
                .newInstance()
                .executeWithDialog(ConferenceRunningDashboardActivity.this,
                        AppConfig.getInstance().conferenceUrl,
                        CallEventJson.buildMessagePayload(getApplicationContext(), meetingId, CallEventJson.ACTION_END, ""),
                        false, ConferenceRunningDashboardActivity.this, new ServerSyncHandler(),
                        3);
    }

    public void loadDashboard(int code) {

        AppUtils.isValidString(meetingId);

        // Fetches the dashboard without a dialog. The code is passed through unchanged as the case
        // code, which decides whether a Refreshed toast appears and whether canRefresh is reset on
        // failure.
        ServerRequestTask
                .newInstance()
                .executeSilently(ConferenceRunningDashboardActivity.this,
                        AppConfig.getInstance().conferenceUrl,
                        CallEventJson.buildDashboardPayload(getApplicationContext(), meetingId),
                        false, ConferenceRunningDashboardActivity.this, new ServerSyncHandler(),
                        code);
    }

    public final void setClickListeners() {

        endButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!AppUtils.isNetworkConnected(getApplicationContext())) {
                    AppUtils.showCenterToast(getApplicationContext(), "No internet connection.");
                } else {

                    // The confirmation dialog sits between the tap and the end request, so the
                    // network is checked once here and not again when yes is pressed.
                    showEndDialog();
                }
            }
        });

        reconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!AppUtils.isNetworkConnected(getApplicationContext())) {
                    AppUtils.showCenterToast(getApplicationContext(), "No internet connection.");
                } else {

                    AppUtils.showCenterToast(getApplicationContext(), "Processing... please wait");

                    // Reconnect-all uses case code 4. onStatusChanged handles it only in the
                    // shared tail: close on status 4, then toast the message.
                    ServerRequestTask
                            .newInstance()
                            .executeSilently(ConferenceRunningDashboardActivity.this,
                                    AppConfig.getInstance().conferenceUrl,
                                    CallEventJson.buildMessagePayload(getApplicationContext(), getMeetingId(ConferenceRunningDashboardActivity.this), CallEventJson.ACTION_RECONNECT_ALL, ""),
                                    false, ConferenceRunningDashboardActivity.this, new ServerSyncHandler(), 4);

                }
            }
        });

        recordingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    if (!AppUtils.isNetworkConnected(getApplicationContext())) {
                        AppUtils.showCenterToast(getApplicationContext(), "No internet connection.");
                    } else {

                        AppUtils.showCenterToast(getApplicationContext(), "Processing... please wait");

                        String recordingFlag = Preferences.getInstance(getApplicationContext()).getString2(PrefKeys.muteIdKey);
                        // Recording uses case code 6. The response sets the stored flag, redraws
                        // the icon and, once the campaign is loaded, saves the returned file path.
                        ServerRequestTask
                                .newInstance()
                                .executeSilently(ConferenceRunningDashboardActivity.this,
                                        AppConfig.getInstance().conferenceUrl,
                                        CallEventJson.buildMessagePayload(getApplicationContext(), getMeetingId(ConferenceRunningDashboardActivity.this), CallEventJson.ACTION_RECORD, ""),
                                        false, ConferenceRunningDashboardActivity.this, new ServerSyncHandler(), 6);

                    }
                } catch (Exception e) {
                }
            }
        });

        unmuteAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    if (!AppUtils.isNetworkConnected(getApplicationContext())) {
                        AppUtils.showCenterToast(getApplicationContext(), "No internet connection.");
                    } else {

                        AppUtils.showCenterToast(getApplicationContext(), "Processing... please wait");
                        // This button sends ACTION_UNMUTE_ALL under case code 5, and the code-5
                        // response triggers a fresh dashboard load with code 2.
                        ServerRequestTask
                                .newInstance()
                                .executeSilently(ConferenceRunningDashboardActivity.this,
                                        AppConfig.getInstance().conferenceUrl,
                                        CallEventJson.buildMessagePayload(getApplicationContext(), getMeetingId(ConferenceRunningDashboardActivity.this), CallEventJson.ACTION_UNMUTE_ALL, ""),
                                        false, ConferenceRunningDashboardActivity.this, new ServerSyncHandler(), 5);
                    }

                } catch (Exception e) {
                }
            }
        });

        muteAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!AppUtils.isNetworkConnected(getApplicationContext())) {
                    AppUtils.showCenterToast(getApplicationContext(), "No internet connection.");
                } else {

                    AppUtils.showCenterToast(getApplicationContext(), "Processing... please wait");
                    // This button sends ACTION_MUTE_ALL, also under case code 5, so its response
                    // likewise reloads the dashboard.
                    ServerRequestTask
                            .newInstance()
                            .executeSilently(ConferenceRunningDashboardActivity.this,
                                    AppConfig.getInstance().conferenceUrl,
                                    CallEventJson.buildMessagePayload(getApplicationContext(), getMeetingId(ConferenceRunningDashboardActivity.this), CallEventJson.ACTION_MUTE_ALL, ""),
                                    false, ConferenceRunningDashboardActivity.this, new ServerSyncHandler(), 5);
                }
            }
        });
    }

    /**
     * Static entry point used from the receiver's anonymous class; it only delegates to
     * clearAndExit.
     */
    public static void endConference(ConferenceRunningDashboardActivity dashboardActivity) {

        dashboardActivity.clearAndExit();
    }

    /**
     * Clears the stored conference id, deletes every row under conferenceMembersUri (a null
     * selection) and cancels the notification whose id is meetingId parsed as an int. A failing
     * step skips the rest of the try, but finish sits outside it, so the screen always closes.
     */
    public final void clearAndExit() {
        try {
            Preferences.getInstance(getApplicationContext()).putString(PrefKeys.conferenceIdKey, null);
            ContentDataStore.getInstance(getApplicationContext()).deleteRows(ContentUris2.conferenceMembersUri, null);
            // A non-numeric meetingId throws NumberFormatException here, after the preference and
            // the rows are already cleared.
            new NotificationHelper(getApplicationContext()).cancelNotification(Integer.parseInt(meetingId));
        } catch (Exception e) {
        }
        finish();
    }

    /**
     * Opens the member picker with request code 22. onActivityResult turns the picker's result
     * into an invite request.
     */
    public final void openAudioSelection() {
        try {
            Intent intent = new Intent(getApplicationContext(), AudioSeletionMembersActivity.class);
            intent.putExtra("isNew", true);
            intent.putExtra("mssg", "");
            intent.putExtra("file", "");
            intent.putExtra("type", android.R.attr.type);
            startActivityForResult(intent, 22);
        } catch (Exception e) {
        }
    }

    /**
     * The first run comes after 1 second, then one every 16 seconds on the Timer's own thread. A
     * tick sends only when the network is up and canRefresh is set, and it clears the flag first.
     * Example: a request sent at 1 s and answered at 20 s makes the 17 s tick skip and the 33 s
     * tick send.
     */
    public final void startRefreshTimer() {

        refreshTimer = new Timer();
        refreshTimer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                try {

                    if (AppUtils.isNetworkConnected(getApplicationContext()) && isRefreshEnabled(ConferenceRunningDashboardActivity.this)) {
                        setRefreshEnabled(ConferenceRunningDashboardActivity.this, false);
                        loadDashboard(2);
                    }

                } catch (Exception e) {
                }
            }
        }, 1000, 16000);
    }

    public void showEndDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Conference End");
        builder.setMessage("Do you want to proceed?");

        // Only the yes button sends the end request; No just lets the dialog close.
        builder.setPositiveButton(
                "yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        requestEndConference();
                    }
                });

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public final void loadSession() {

        userSession = UserSession.getInstance(getApplicationContext());
        // Fills meetingId from preferences; every later request, query and notification cancel
        // reads this value.
        meetingId = Preferences.getInstance(getApplicationContext()).getString2(PrefKeys.conferenceIdKey);
    }

    public final void loadCampaign() {

        // Runs the repository query off the main thread. The selection matches servCampId against
        // the current meetingId as a quoted literal.
        new Thread(new Runnable() {
            @Override
            public void run() {

                campaign = DataRepository.getInstance(getApplicationContext()).getConferenceCampaign("servCampId ='" + getMeetingId(ConferenceRunningDashboardActivity.this) + "'");
            }
        }).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Code 22 is the member picker opened by openAudioSelection. A null data intent throws
            // inside the try and skips to the superclass call.
            if (resultCode == RESULT_OK && requestCode == 22) {
                Bundle resultBundle = data.getExtras();
                if (resultBundle != null) {
                    // The attachment path comes from the extra named size and is passed to the
                    // invite payload as is, possibly null.
                    final String filePath = resultBundle.getString("size");
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {


                            // The selections are read from TempFileStore on a background thread,
                            // and only the request itself is posted back to the UI thread. Each
                            // list's text form goes through stripBracketsCopy, and then every
                            // space is removed, so 1, 2 becomes 1,2.
                            TempFileStore tempFileStore = new TempFileStore(getApplicationContext());
                            String drill = AppUtils.stripBracketsCopy(tempFileStore.readHierarchy().toString()).replaceAll(" ", "");
                            String levels = AppUtils.stripBracketsCopy(tempFileStore.readHierarchyDrill().toString()).replaceAll(" ", "");
                            String contacts = AppUtils.stripBracketsCopy(tempFileStore.readContacts().toString()).replaceAll(" ", "");
                            String groups = AppUtils.stripBracketsCopy(tempFileStore.readGroups().toString()).replaceAll(" ", "");
                            String customers = AppUtils.stripBracketsCopy(tempFileStore.readIndividual().toString()).replaceAll(" ", "");

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // When both parts are valid they are joined drill first: drill
                                    // 5 and levels 7,8 give 5,7,8. Otherwise the single valid part
                                    // is used, and with neither the hierarchy stays empty.
                                    String hierarchy = "";
                                    if (AppUtils.isValidString(levels) && AppUtils.isValidString(drill)) {
                                        hierarchy = drill + "," + levels;
                                    } else if (AppUtils.isValidString(levels)) {
                                        hierarchy += levels;
                                    } else if (AppUtils.isValidString(drill)) {
                                        hierarchy += drill;
                                    }

                                    // When both are valid the result is contacts then customers,
                                    // joined by a comma. Because individuals starts empty, the
                                    // else branch uses customers when valid, else contacts, else
                                    // nothing.
                                    String individuals = "";
                                    if (AppUtils.isValidString(customers) && AppUtils.isValidString(contacts)) {
                                        individuals = contacts + "," + customers;
                                    } else {
                                        if (AppUtils.isValidString(individuals + customers)) {
                                            individuals += customers;
                                        } else if (AppUtils.isValidString(individuals + contacts)) {
                                            individuals += contacts;
                                        }
                                    }

                                    // The invite goes out with a dialog under case code 4, so its
                                    // result is seen only through the shared status-4 check and
                                    // message toast.
                                    ServerRequestTask
                                            .newInstance()
                                            .executeWithDialog(ConferenceRunningDashboardActivity.this,
                                                    AppConfig.getInstance().conferenceUrl,
                                                    CallEventJson.buildInvitePayload(getApplicationContext(), getMeetingId
                                                            (ConferenceRunningDashboardActivity.this), hierarchy, groups, individuals, filePath), false, ConferenceRunningDashboardActivity.this, new ServerSyncHandler(), 4);
                                }
                            });
                        }
                    });

                    thread.start();
                }

            } else if (resultCode == RESULT_OK && requestCode == 33) {
                // A successful result for request code 33 closes this screen as well.
                finish();
            }
        } catch (Exception e) {

        }
        // Runs after every branch, including after a caught exception.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * These static accessors give the anonymous listener, receiver, timer and adapter classes
     * access to the activity's fields through an explicit instance.
     */
    public static String getMeetingId(ConferenceRunningDashboardActivity dashboardActivity) {
        return dashboardActivity.meetingId;
    }

    public static SectionedRecyclerViewAdapter getSectionAdapter(ConferenceRunningDashboardActivity dashboardActivity) {
        return dashboardActivity.sectionAdapter;
    }

    public static boolean isRefreshEnabled(ConferenceRunningDashboardActivity dashboardActivity) {
        return dashboardActivity.canRefresh;
    }

    public static boolean setRefreshEnabled(ConferenceRunningDashboardActivity dashboardActivity,
                                            boolean canRefresh) {
        // Returns the value just assigned, so the caller can read the new state in the same
        // expression.
        return dashboardActivity.canRefresh = canRefresh;
    }

    public static TextView getAlertText(ConferenceRunningDashboardActivity dashboardActivity) {
        return dashboardActivity.alertText;
    }

    public static void openAudioSelectionFromInvite(ConferenceRunningDashboardActivity dashboardActivity) {
        dashboardActivity.openAudioSelection();
    }

    public static void handleMemberClick(ConferenceRunningDashboardActivity dashboardActivity,
                                         View view, MiroNorLiveMembersT member) {
        dashboardActivity.showMemberActions(view, member);
    }

    public static UserSession getUserSession(ConferenceRunningDashboardActivity dashboardActivity) {
        return dashboardActivity.userSession;
    }

    /**
     * Branches on the case code given to each ServerRequestTask call. Codes 2 and 20 return early
     * on success. Every other path reaches the shared tail at the end, which closes the screen
     * when the status is 4 and then toasts the server message.
     */
    @Override
    public void onStatusChanged(ApiResponse response, int caseCode) {

        if (caseCode == 2 || caseCode == 20) {

            if (response.isSuccess()) {

                try {
                    // The flag is reset before parsing, so a malformed response still lets the
                    // next timer tick send.
                    canRefresh = true;
                    String data = response.getData();
                    // The payload is a JSON array whose first object holds header, speakers and
                    // handraisers; an empty array or a missing header throws and skips all updates
                    // below.
                    JSONArray array = new JSONArray(data);
                    JSONObject object = array.getJSONObject(0);
                    Gson converter = new Gson();
                    JSONObject header = object.getJSONObject("header");
                    // If buildCardsFromHeader returns an empty list, the card grid is emptied too,
                    // since the shared list is cleared before the add.
                    List<ConferenceMember> cardss = buildCardsFromHeader(header);
                    cards.clear();
                    cards.addAll(cardss);
                    cardAdapter.notifyDataSetChanged();

                    List<MiroNorLiveMembersT> members = new ArrayList<>();

                    try {
                        if (object.has("speakers")) {
                            JSONArray speakers = object.getJSONArray("speakers");
                            // Gson turns the JSON array into row objects. The sort id is derived
                            // from each row's status through mapStatusCode before any moderator
                            // override.
                            List<MiroNorLiveMembersT> speakerList = converter.fromJson(speakers.toString(), new TypeToken<List<MiroNorLiveMembersT>>() {
                            }.getType());
                            for (int n = 0; n < speakerList.size(); n++) {

                                MiroNorLiveMembersT speaker = speakerList.get(n);
                                speaker.setSortId(CallEventJson.mapStatusCode(speaker.getSId()));
                                // The display name falls back to the phone number when the name is
                                // not valid. Example: an empty name, phone 9000 and isM 1 give
                                // 9000 (Moderator) with sort id 0. The name is rebuilt from server
                                // data on every response, so the suffix never repeats.
                                String name = "";
                                if (AppUtils.isValidString(speaker.getCName())) {
                                    name = "" + speaker.getCName();
                                } else {
                                    name = "" + speaker.getPNo();
                                }

                                if (speaker.getIsM().equalsIgnoreCase("1")) {
                                    name = name + " (Moderator)";
                                    speaker.setSortId(0);
                                }

                                speaker.setCName(name);
                                members.add(speaker);
                            }
                        }
                    } catch (Exception e) {
                    }

                    // Parsed in its own try so that a bad speakers array does not block the hand
                    // raisers, and the reverse.
                    try {
                        if (object.has("handraisers")) {
                            JSONArray speakers = object.getJSONArray("handraisers");
                            List<MiroNorLiveMembersT> speakerList = converter.fromJson(speakers.toString(), new TypeToken<List<MiroNorLiveMembersT>>() {
                            }.getType());
                            for (int n = 0; n < speakerList.size(); n++) {
                                MiroNorLiveMembersT hand = speakerList.get(n);
                                hand.setSortId(CallEventJson.mapStatusCode(hand.getSId()));
                                String name = "";
                                if (AppUtils.isValidString(hand.getCName())) {
                                    name = "" + hand.getCName();
                                } else {
                                    name = "" + hand.getPNo();
                                }
                                if (hand.getIsM().equalsIgnoreCase("1")) {
                                    name = name + " (Moderator)";
                                    hand.setSortId(0);
                                }
                                hand.setCName(name);

                                members.add(hand);
                            }
                        }

                    } catch (Exception e) {
                    }

                    // Both lists go to the view model as one list. The two observers then receive
                    // their own queried subsets and rebuild their sections.
                    viewModel.replaceAll(members);

                    if (caseCode == 20) {
                        AppUtils.showCenterToast(getApplicationContext(), "Refreshed");
                    }

                } catch (Exception e) {

                }

                return;
            }

            // A failed code-2 request still reopens the timer gate. A failed code-20 refresh
            // leaves the gate as it was and falls through to the message toast.
            if (caseCode == 2) {
                canRefresh = true;
            }

        } else if (caseCode == 3) {
            if (response.isSuccess()) {
                // The screen closes only on a successful end response; a failure just falls
                // through to the toast.
                clearAndExit();
            }

        } else if (caseCode == 5) {
            // Any code-5 response, success or not, triggers a dashboard reload so the grid shows
            // the bulk mute state.
            loadDashboard(2);
        } else if (caseCode == 6) {

            try {
                AppUtils.showCenterToast(getApplicationContext(), response.getMessage());
            } catch (Exception e) {
            }

            // Status 1 stores Y and status 2 stores N. Any other status leaves the stored flag
            // unchanged, and the icon is redrawn from whatever is stored.
            if (response.getStatus().equalsIgnoreCase("1")) {
                Preferences.getInstance(getApplicationContext()).putString(PrefKeys.muteIdKey, "Y");
            } else if (response.getStatus().equalsIgnoreCase("2")) {
                Preferences.getInstance(getApplicationContext()).putString(PrefKeys.muteIdKey, "N");
            }

            updateRecordingIcon();

            try {

                if (campaign == null) {
                    // With no campaign loaded, this return also skips the shared tail, so the
                    // server message is toasted only once, by the toast above.
                    return;
                } else {
                    String recordPath = response.getData();

                    JSONArray array = new JSONArray(recordPath);
                    JSONObject obj = array.getJSONObject(0);

                    // The server path is stored whole in filesBody, and File.getName keeps only
                    // its last segment: /rec/a1.mp3 gives a1.mp3.
                    recordPath = obj.getString("fileBody");

                    File file = new File(recordPath);

                    campaign.setFilesBody(recordPath);
                    campaign.setFileName(file.getName());
                    campaign.setFileType(4);
                    // The campaign row is saved with the same servCampId selection that
                    // loadCampaign used to find it.
                    ContentDataStore.getInstance(getApplicationContext()).saveEntity(ContentUris2.conferenceCampaignsUri,
                            campaign, false, "servCampId ='" + meetingId + "'");
                }

            } catch (Exception e) {
            }
        }


        // Any non-early path whose status is 4 closes the screen, whatever the case code.
        if (response.getStatus().equalsIgnoreCase("4")) {

            clearAndExit();
        }

        try {
            AppUtils.showCenterToast(getApplicationContext(), response.getMessage());
        } catch (Exception e) {
        }
    }

    /**
     * All seven counts are read before the first add. If any key is missing, getString throws and
     * the result is an empty list, never a partial one.
     */
    public final List<ConferenceMember> buildCardsFromHeader(JSONObject header) {
        List<ConferenceMember> members = new ArrayList<>();
        try {

            String tMembers = header.getString("tMembers");
            String speakers = header.getString("speakers");
            String inConference = header.getString("inConference");
            String disConnected = header.getString("disConnected");
            String answered = header.getString("answered");
            String unAnswered = header.getString("unAnswered");
            String handRaisers = header.getString("handRaisers");

            members.add(new ConferenceMember(R.drawable.tele_conference_invite, "Members", "Invite"));
            members.add(new ConferenceMember(R.drawable.tele_conference_total_members, "Total Members", tMembers));
            members.add(new ConferenceMember(R.drawable.ncm_bt_speakers, "Speakers", speakers));
            members.add(new ConferenceMember(R.drawable.tele_conference_inconference, "In Conference", inConference));
            members.add(new ConferenceMember(R.drawable.tele_conference_hansrise, "Hand Raise", handRaisers));
            members.add(new ConferenceMember(R.drawable.tele_conference_answered, "Answered", answered));
            members.add(new ConferenceMember(R.drawable.tele_conference_disconnected, "Disconnected", disConnected));
            members.add(new ConferenceMember(R.drawable.tele_conference_unanswered, "Unanswered", unAnswered));

        } catch (Exception e) {
        }
        return members;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the timer and the receiver here means no dashboard requests and no alert
        // changes happen while the screen is hidden; onResume restarts both.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        try {
            if (conferenceEndReceiver != null) {
                receiverRegistry.unregisterReceiver(getApplicationContext(), conferenceEndReceiver);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a new timer whose first tick comes after one second, so the dashboard
        // refreshes soon after the screen returns.
        startRefreshTimer();
        try {
            if (conferenceEndReceiver != null) {
                receiverRegistry.registerReceiverForTwoActions(getApplicationContext(), conferenceEndReceiver,
                        "com.norrorex.uc.CONFERENCE_END", ConnectivityManager.CONNECTIVITY_ACTION);
            }

        } catch (Exception e) {
        }
    }
}
