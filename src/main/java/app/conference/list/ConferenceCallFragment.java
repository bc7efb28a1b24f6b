/*
 * Runs the screen that controls one live mironor. It polls the server for a dashboard of
 * the conference, shows the summary counts as tiles in a four-column grid, and lists speakers and
 * hand raisers in a sectioned grid fed by MessageViewModel LiveData. Every app.config.ServerRequestTask reply
 * comes back through requestCallback, and the request code picks the handling: 2 or 20 for status,
 * 3 for end, 4 for reconnect-all or invite, 5 for bulk mute, 6 for recording. A successful status
 * reply is written into the view model, whose observers then rebuild the sections. conferenceId
 * must be set before onViewCreated, because every payload and query is keyed on it. Polling and
 * the broadcast receiver run only between onResume and onPause.
 */
package app.conference.list;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import common.db.tables.ConferenceCampaignT;

import com.google.firebase.firestore.DocumentReference;
import app.base.BaseFragment;
import app.network.ApiResponse;
import download.util.Logger;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import app.callbacks.StatusListener;
import app.conference.adapter.SummaryAdapter;
import app.conference.data.ConferenceMember;
import app.conference.data.MessageViewModel;
import app.conference.sync.ServerRequestTask;
import app.config.AppConfig;
import app.copy.DataRepository;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.request.ServerSyncHandler;
import app.util.AppUtils;
import app.util.BroadcastHelper;
import app.util.CallEventJson;
import app.util.DateHelper;
import app.util.NotificationHelper;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.TempFileStore;
import app.util.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import elvivio.roomdb.tables.FbDialerMembersT;
import elvivio.roomdb.tables.FbDialerT;

import org.json.JSONArray;
import org.json.JSONObject;

import mironor.roomdb.tables.MiroNorLiveMembersT;
import mironor.ui.AudioSeletionMembersActivity;
import mironor.ui.ConferenceRunningMembersNewActivity;

public class ConferenceCallFragment extends BaseFragment {

    /**
     * Shown while the device is offline and hidden once it is back online; only
     * conferenceEndReceiver toggles it, on connectivity broadcasts.
     */
    public TextView alertText;
    /**
     * Server id of the conference. It keys every payload, the view-model queries and the campaign
     * lookup. Parsed as an int, it is also the id of the notification cancelled when the
     * conference ends.
     */
    public String conferenceId;

    public RecyclerView speakerRecycler;
    public RecyclerView headersRecycler;
    public ImageView recordButton;
    public ImageView reconnectButton;
    public ImageView endButton;
    /**
     * Grid adapter for the summary tiles. It is built over the members list, so that list is
     * changed in place with clear and addAll rather than being reassigned.
     */
    public SummaryAdapter adapter;

    /**
     * Holds eight tiles from defaultSummaryItems or parseSummaryItems, or no tiles after a failed
     * parse. Index 0 is always the Invite tile when present.
     */
    public List<ConferenceMember> members;
    /**
     * The latest non-null list delivered to observeLiveMembers, read by createConferenceDialer. It
     * stays null until that observer first fires; while it is null, createConferenceDialer ends in
     * its catch before calling collection.set.
     */
    public List<MiroNorLiveMembersT> liveMembers;
    public UserSession session;
    public SectionedRecyclerViewAdapter speakerAdapter;
    public MessageViewModel viewModel;
    /**
     * Obtained from the same provider with the same class as viewModel, so both fields refer to
     * one MessageViewModel instance.
     */
    public MessageViewModel liveMembersViewModel;
    public BroadcastHelper receiverRegistrar;
    /**
     * Filled on a background thread by loadCampaign. A recording reply that arrives while it is
     * still null skips saving the file details.
     */
    public ConferenceCampaignT campaign;
    /**
     * A new Timer is created on every onResume and cancelled in onPause, so at most one poller
     * runs while the screen is visible.
     */
    public Timer refreshTimer;
    public ImageView muteAllButton;
    public ImageView unmuteAllButton;

    /**
     * Handles the two actions registered in onResume. The conference-end action carries a 'mssg'
     * extra holding a JSON object with meeting_id and remarks. Any other action is treated as a
     * connectivity change. A missing extra, bad JSON or a null field throws, and the catch drops
     * the broadcast.
     */
    public BroadcastReceiver conferenceEndReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                if ("com.norrorex.uc.CONFERENCE_END".equals(intent.getAction())) {
                    String mssg = intent.getExtras().getString("mssg");
                    JSONObject jsonObject = new JSONObject(mssg);
                    String mId = jsonObject.getString("meeting_id");
                    String remarks = jsonObject.getString("remarks");
                    Logger.logMessage("receiver123 = " + jsonObject);
                    // Only the meeting shown here is ended. For example, meeting_id '42' with
                    // conferenceId '42' toasts the remarks and tears the screen down, while
                    // meeting_id '43' is ignored.
                    if (conferenceId.equalsIgnoreCase(mId)) {
                        AppUtils.showCenterToast(getContext(), remarks);
                        endConferenceProcess();
                    }
                } else {

                    // Re-checks connectivity directly instead of reading the broadcast's extras.
                    if (AppUtils.isNetworkConnected(getContext())) {
                        alertText.setVisibility(View.GONE);
                    } else {

                        alertText.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception ex) {
            }
        }
    };

    /**
     * Sends a per-member action as a one-off task. Only the context and payload are passed, so its
     * reply is not routed through requestCallback.
     */
    public final void sendRequest(final String mssg) {

        new ServerRequestTask(getContext(), mssg).execute("");
    }

    /**
     * Creates a conference dialer from the live conference members.
     */
    public final void createConferenceDialer() {

        // Builds one dialer of type 'C' owned by the current session's owner, user and project,
        // with one member row per live member. It then passes the dialer to collection.set and
        // toasts; the activity stays open until the end reply. Any exception skips the toast.
        try {

            FirestoreConstants constants = FirestoreConstants.getInstance();
            DocumentReference collection = constants.getCollection(FirestoreConstants.DIALER_COLLECTION);

            FbDialerT fbDialerT = new FbDialerT();
            fbDialerT.setDialerName("Conference - " + conferenceId);
            fbDialerT.setOwnerId(UserSession.getInstance(getContext()).getOwnerId());
            fbDialerT.setUserId(UserSession.getInstance(getContext()).getUserId());
            fbDialerT.setProjectId(UserSession.getInstance(getContext()).getProjectId());
            fbDialerT.setNormalDialer("C");
            fbDialerT.setTimeStamp(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));

            List<FbDialerMembersT> confMembers = new ArrayList<>();

            // An empty live list still produces a dialer, with an empty member list.
            if (liveMembers.size() > 0) {
                for (int i = 0; i < liveMembers.size(); i++) {

                    MiroNorLiveMembersT liveMembersT = liveMembers.get(i);
                    FbDialerMembersT memberT = new FbDialerMembersT();

                    // collection.getId() is called once per member here and once more for the dialer
                    // id below; each result is stored as an id.
                    String dId = collection.getId();

                    memberT.setdId(dId);
                    memberT.setName(liveMembersT.getCName());
                    memberT.setNumber(liveMembersT.getPNo());
                    // Every copied member starts with status 1, not yet dialed and no note
                    // entered.
                    memberT.setStatus(1);
                    memberT.setIsDialed(0);
                    memberT.setNoteEntered(0);

                    confMembers.add(memberT);

                }
            }

            fbDialerT.setDialerList(confMembers);

            List<String> dialerUserList = new ArrayList<>();
            // The current user is the only entry in the dialer's user list and is also recorded as
            // its creator.
            dialerUserList.add(UserSession.getInstance(getContext()).getUserId());
            fbDialerT.setUsers(dialerUserList);
            fbDialerT.setCreatedBy(UserSession.getInstance(getContext()).getUserId());
            fbDialerT.setCreatedDate(System.currentTimeMillis());
            fbDialerT.setLastUpdateTime(System.currentTimeMillis());

            // The dialer id is set on the object before collection.set receives it, so the object
            // passed on already carries the id.
            String referenceId = collection.getId();
            fbDialerT.setDialerId(referenceId);
            collection.set(fbDialerT);

            AppUtils.showCenterToast(getActivity(), "ConferenceDialer Created successfully.");

        } catch (Exception ex) {
        }

    }

    /**
     * Tears down local state after the end is confirmed. It clears the saved conference id,
     * deletes conference member rows with a null selection, cancels the notification whose id is
     * conferenceId parsed as an int, then finishes the activity. The finish sits outside the try,
     * so it runs even if a step fails. For example, a non-numeric conferenceId makes parseInt
     * throw, and only the notification cancel is skipped.
     */
    public final void endConferenceProcess() {

        try {

            Logger.logMessage("Called conferenceEndResponeProcess");
            //Delete Existing Members if conference.
            Preferences.getInstance(getContext()).putString(PrefKeys.conferenceIdKey, null);
            ContentDataStore.getInstance(getContext()).deleteRows(ContentUris2.conferenceMembersUri, null);
            new NotificationHelper(getContext()).cancelNotification(Integer.parseInt(conferenceId));

        } catch (Exception ex) {
        }

        getActivity().finish();
    }

    /**
     * Gate used by the polling timer. A tick clears it before sending, and only a code-2 or
     * code-20 reply sets it again, so ticks are skipped while a poll is outstanding. If no such
     * reply arrives, later ticks send nothing.
     */
    public boolean refreshEnabled = true;

    /**
     * The one callback for every app.config.ServerRequestTask call in this fragment. Successful code 2 or 20
     * replies rebuild the summary tiles and the live-member table. Every other reply, including a
     * failed poll, falls to the else branch, which handles it by code, checks for status '4' and
     * toasts the server message.
     */
    public StatusListener requestCallback = new StatusListener() {
        @Override
        public void onStatusChanged(ApiResponse response, int requestCode) {

            try {

                if ((requestCode == 2 || requestCode == 20) && response.isSuccess()) {

                    try {
                        refreshEnabled = true;
                        // The reply data is a JSON array. Its first object holds the 'header'
                        // counts and may hold 'speakers' and 'handraisers' arrays.
                        JSONArray resultsArray = new JSONArray(response.getData());
                        JSONObject resultObject = resultsArray.getJSONObject(0);
                        JSONObject headerObject = resultObject.getJSONObject("header");
                        List<ConferenceMember> summaryItems = parseSummaryItems(headerObject);

                        // Updated in place because SummaryAdapter was constructed with this same
                        // list. If parseSummaryItems failed, the grid is left empty.
                        members.clear();
                        members.addAll(summaryItems);
                        adapter.notifyDataSetChanged();

                        Gson converter = new Gson();
                        List<MiroNorLiveMembersT> miroNorLiveMembersTS = new ArrayList<>();

                        // Each array is parsed in its own try. A bad speakers array still lets the
                        // hand raisers through, and the reverse also holds.
                        try {
                            if (resultObject.has("speakers")) {

                                JSONArray speakersArray = resultObject.getJSONArray("speakers");
                                List<MiroNorLiveMembersT> speakesMembers = converter.fromJson(speakersArray.toString(), new TypeToken<List<MiroNorLiveMembersT>>() {
                                }.getType());

                                for (int i = 0; i < speakesMembers.size(); i++) {
                                    MiroNorLiveMembersT miroNorLiveMembersT = speakesMembers.get(i);
                                    // sortId is derived from the member's status code through
                                    // mapStatusCode. A moderator's sortId is then forced to 0
                                    // whatever its status.
                                    miroNorLiveMembersT.setSortId(CallEventJson.mapStatusCode(miroNorLiveMembersT.getSId()));

                                    // The display name falls back to the phone number when the
                                    // name is not a valid string. For example, an empty cName with
                                    // pNo 9876 shows '9876', and as a moderator '9876
                                    // (Moderator)'. A null isM throws, and the catch drops the
                                    // rest of that array.
                                    String name = (AppUtils.isValidString(miroNorLiveMembersT.getCName()) ? "" + miroNorLiveMembersT.getCName() : "" + miroNorLiveMembersT.getPNo());

                                    if (miroNorLiveMembersT.getIsM().equalsIgnoreCase("1")) {
                                        name += " (Moderator)";
                                        miroNorLiveMembersT.setSortId(0);
                                    }

                                    miroNorLiveMembersT.setCName(name);
                                    miroNorLiveMembersTS.add(miroNorLiveMembersT);
                                }
                            }
                        } catch (Exception ex) {
                        }

                        try {

                            if (resultObject.has("handraisers")) {

                                JSONArray handraisersArray = resultObject.getJSONArray("handraisers");
                                List<MiroNorLiveMembersT> handRaisersMembers = converter.fromJson(handraisersArray.toString(), new TypeToken<List<MiroNorLiveMembersT>>() {
                                }.getType());

                                for (int i = 0; i < handRaisersMembers.size(); i++) {
                                    MiroNorLiveMembersT miroNorLiveMembersT = handRaisersMembers.get(i);
                                    miroNorLiveMembersT.setSortId(CallEventJson.mapStatusCode(miroNorLiveMembersT.getSId()));

                                    // Same naming rule as for speakers: the phone number stands in
                                    // for an invalid name, and moderators get the suffix and
                                    // sortId 0.
                                    String name = (AppUtils.isValidString(miroNorLiveMembersT.getCName()) ? "" + miroNorLiveMembersT.getCName() : "" + miroNorLiveMembersT.getPNo());

                                    if (miroNorLiveMembersT.getIsM().equalsIgnoreCase("1")) {
                                        name += " (Moderator)";
                                        miroNorLiveMembersT.setSortId(0);
                                    }
                                    miroNorLiveMembersT.setCName(name);
                                    miroNorLiveMembersTS.add(miroNorLiveMembersT);
                                }
                            }

                        } catch (Exception ex) {
                        }

                        // Always called after a successful status reply, even with an empty merged
                        // list. The speaker and hand-raiser observers read from this view model.
                        viewModel.replaceAll(miroNorLiveMembersTS);

                        // Only the manual refresh, code 20, confirms with a toast; timer polls,
                        // code 2, stay silent on success.
                        if (requestCode == 20) {
                            AppUtils.showCenterToast(getContext(), "Refreshed");
                        }

                    } catch (Exception ex) {
                    }

                } else {

                    // Re-arms polling after a failed poll, so the next timer tick can try again.
                    if (requestCode == 2) {
                        refreshEnabled = true;

                    } else if (requestCode == 3 && response.isSuccess()) {
                        //End Conference

                        endConferenceProcess();

                    } else if (requestCode == 6) {

                        //Recording state
                        try {
                            // Recording replies toast the server message here and again at the end
                            // of this branch.
                            AppUtils.showCenterToast(getContext(), response.getMessage());
                        } catch (Exception exx) {
                        }

                        // Status '1' stores 'Y' and status '2' stores 'N' under muteIdKey; any
                        // other status leaves the key as it was. The icon is then redrawn from
                        // that key.
                        if (response.getStatus().equalsIgnoreCase("1")) {
                            Preferences.getInstance(getContext()).putString(PrefKeys.muteIdKey, "Y");
                        } else if (response.getStatus().equalsIgnoreCase("2")) {
                            Preferences.getInstance(getContext()).putString(PrefKeys.muteIdKey, "N");
                        }
                        updateRecordingIcon();

                        try {

                            // This return exits onStatusChanged itself. When campaign is not
                            // loaded yet, the status-'4' check and the final toast are skipped for
                            // this reply.
                            if (campaign == null) {
                                return;
                            }

                            JSONArray resultsArray = new JSONArray(response.getData());
                            JSONObject resultObject = resultsArray.getJSONObject(0);

                            // fileBody is taken as a file path. The campaign row matched by
                            // servCampId is saved with that path, the path's last name segment as
                            // file name, and file type 4.
                            String localPath = resultObject.getString("fileBody");
                            File recordintFile = new File(localPath);

                            campaign.setFilesBody(localPath);
                            campaign.setFileName(recordintFile.getName());
                            campaign.setFileType(4);

                            ContentDataStore.getInstance(getContext()).saveEntity(ContentUris2.conferenceCampaignsUri,
                                    campaign, false, "servCampId ='" + conferenceId + "'");

                        } catch (Exception exx) {
                        }


                    } else if (requestCode == 5) {

                        // After a bulk mute or unmute reply, a status poll is sent at once to
                        // reload the tiles and member lists.
                        requestConferenceStatus(2);
                    }

                    // Status '4' on any reply that reaches this branch, including a failed poll,
                    // runs the local end process.
                    if (response.getStatus().equalsIgnoreCase("4")) {

                        endConferenceProcess();
                    }

                    AppUtils.showCenterToast(getContext(), response.getMessage());
                }

            } catch (Exception ex) {
            }

        }
    };

    /**
     * Confirmation for ending the conference. 'yes' first builds the conference dialer and then
     * sends the end request as code 3; 'No' only dismisses the dialog.
     */
    public void showEndConferenceDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Conference End");
        builder.setMessage("Do you want to proceed?");
        builder.setPositiveButton(
                "yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        createConferenceDialer();
                        startEndConferenceRequest();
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

    /**
     * Subscribes to getUnread for this conference and keeps each non-null list in liveMembers,
     * logging it as JSON. The End button calls this before opening the dialog, so the dialer uses
     * whatever list has been delivered by the time 'yes' is tapped.
     */
    public final void observeLiveMembers() {
        try {
            liveMembersViewModel.getUnread(conferenceId).observe(this, new Observer<List<MiroNorLiveMembersT>>() {
                @Override
                public void onChanged(@Nullable List<MiroNorLiveMembersT> miroNorLiveMembersTS) {
                    if (miroNorLiveMembersTS == null) {
                        return;
                    }

                    liveMembers = miroNorLiveMembersTS;
                    Gson jsonConverter = new Gson();
                    Logger.logMessage("miroNorLiveMembersTS - " + jsonConverter.toJson(liveMembers));

                }
            });

        } catch (Exception ex) {
        }

    }

    /**
     * Looks up the campaign whose servCampId equals conferenceId on a new thread and assigns the
     * field from there. Main-thread readers treat null as not loaded yet.
     */
    public final void loadCampaign() {

        new Thread(new Runnable() {

            @Override
            public void run() {

                DataRepository dataRepository = DataRepository.getInstance(getContext());
                campaign = dataRepository.getConferenceCampaign("servCampId ='" + conferenceId + "'");
            }
        }).start();
    }

    /**
     * One titled section of the speaker grid: a header row and one cell per member, built from the
     * two layouts passed to StatelessSection. The observers create a new section on each LiveData
     * emission instead of changing an existing one.
     */
    public class ConferenceMembersAdapter extends StatelessSection {

        public final String headerTitle;
        public final List<MiroNorLiveMembersT> members;

        public ConferenceMembersAdapter(Context context, String title, List<MiroNorLiveMembersT> members) {
            super(R.layout.adapter_conference_header_title, R.layout.view_conference_item_n);
            this.members = members;
            this.headerTitle = title;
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
            return new MemberViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.titleText.setText(this.headerTitle);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            MemberViewHolder viewHolder = (MemberViewHolder) holder;
            // The cell shows the name exactly as the status reply formatted it, including any
            // moderator suffix.
            MiroNorLiveMembersT item = members.get(position);
            viewHolder.nameText.setText(item.getCName());
            viewHolder.statusIcon.setVisibility(View.VISIBLE);

            try {

                // The avatar is set only for members with a valid uId. Its URL is imageBaseUrl +
                // ownerId + '_' + uId + '.png'; for example, owner 7 and uId 15 give the base
                // followed by '7_15.png'.
                if (AppUtils.isValidString(item.getUId())) {

                    String ownerId = session.getOwnerId();
                    String lusNumber = item.getUId();
                    String url = AppConfig.getInstance().imageBaseUrl + ownerId + "_" + lusNumber + ".png";
                    Uri image_uri = Uri.parse(url);
                    viewHolder.avatar.setImageURI(image_uri);
                }
            } catch (Exception ex) {
            }

            //Moderator in the call always shows the speaker icon
            if (item.getIsM().equalsIgnoreCase("1")
                    && (CallEventJson.ACTION_CODE_1 == item.getSId()
                    || CallEventJson.ACTION_CODE_2 == item.getSId()
                    || CallEventJson.ACTION_CODE_3 == item.getSId())) {
                // This moderator case is checked before the per-status branches, so a moderator
                // with code 1, 2 or 3 never gets the unmute or hand-raise icon.
                viewHolder.statusIcon.setImageResource(R.drawable.ncm_bt_speakers);
            } else if (CallEventJson.ACTION_CODE_2 == item.getSId()) {
                viewHolder.statusIcon.setImageResource(R.drawable.ncm_inner_unmute);
            } else if (CallEventJson.ACTION_CODE_1 == item.getSId()) {
                viewHolder.statusIcon.setImageResource(R.drawable.ncm_bt_speakers);
            } else if (CallEventJson.ACTION_CODE_3 == item.getSId()) {
                viewHolder.statusIcon.setImageResource(R.drawable.ncm_handrise);
            } else if (CallEventJson.ACTION_DEFAULT == item.getSId()) {

                viewHolder.statusIcon.setImageResource(R.drawable.ncm_ac_dialing);
            } else if (CallEventJson.ACTION_CODE_4 == item.getSId()) {

                viewHolder.statusIcon.setImageResource(R.drawable.ncm_inner_reconnect_red);
            } else if (CallEventJson.ACTION_CODE_5 == item.getSId()) {
                viewHolder.statusIcon.setImageResource(R.drawable.ncm_inner_reconnect);
            } else {
                // Any status not listed above gets a transparent image, while statusIcon itself
                // stays visible.
                viewHolder.statusIcon.setImageResource(R.drawable.bg_trans);

            }

            // The adapter position is stored as a string tag and parsed back on click to fetch the
            // member from this section's list. A bad tag or an index out of range is swallowed by
            // the catch.
            viewHolder.itemView.setTag(position + "");
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        View view = v;
                        int viewPosition = Integer.parseInt(view.getTag().toString());
                        MiroNorLiveMembersT faceObj = (MiroNorLiveMembersT) members.get(viewPosition);

                        //Call User Options
                        showMemberActions(view, faceObj);
                    } catch (Exception ex) {
                    }

                }
            });
        }

        /**
         * Holds the section title view from the header layout.
         */
        public class HeaderViewHolder extends RecyclerView.ViewHolder {
            public final TextView titleText;

            public HeaderViewHolder(View itemView) {
                super(itemView);
                titleText = (TextView) itemView.findViewById(R.id.txt_title);
            }
        }

        /**
         * Holds the name, status icon and avatar views of one member cell.
         */
        public class MemberViewHolder extends RecyclerView.ViewHolder {

            public final TextView nameText;
            public final ImageView statusIcon;
            public final SimpleDraweeView avatar;
            public View itemView;

            public MemberViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                nameText = (TextView) itemView.findViewById(R.id.txt_name);
                statusIcon = (ImageView) itemView.findViewById(R.id.img_status);
                avatar = (SimpleDraweeView) itemView.findViewById(R.id.img);

            }
        }
    }

    /**
     * Placeholder tiles shown until the first status reply: Invite first, then seven counts at
     * '0'. The order is the same as in parseSummaryItems, so no tile moves when real counts
     * arrive.
     */
    public final List<ConferenceMember> defaultSummaryItems() {
        final List<ConferenceMember> items = new ArrayList<ConferenceMember>();
        items.add(new ConferenceMember(R.drawable.tele_conference_invite, "Members", "Invite"));
        items.add(new ConferenceMember(R.drawable.tele_conference_total_members, "Total Members", "0"));
        items.add(new ConferenceMember(R.drawable.ncm_bt_speakers, "Speakers", "0"));
        items.add(new ConferenceMember(R.drawable.tele_conference_inconference, "In Conference", "0"));
        items.add(new ConferenceMember(R.drawable.tele_conference_hansrise, "Handrisers", "0"));
        items.add(new ConferenceMember(R.drawable.tele_conference_answered, "Answered", "0"));
        items.add(new ConferenceMember(R.drawable.tele_conference_disconnected, "Disconnected", "0"));
        items.add(new ConferenceMember(R.drawable.tele_conference_unanswered, "Unanswered", "0"));

        return items;
    }

    /**
     * Maps the header counts onto the same eight tiles. The local list shadows the field, so the
     * field is not touched here. getString turns numbers into text, so {"tMembers":12} gives '12'.
     * A missing key throws, and the list built so far, which is still empty, is returned.
     */
    public final List<ConferenceMember> parseSummaryItems(JSONObject jsonObject) {

        List<ConferenceMember> members = new ArrayList<>();

        try {

            String tMembers = jsonObject.getString("tMembers");
            String speakers = jsonObject.getString("speakers");
            String inConference = jsonObject.getString("inConference");
            String disConnected = jsonObject.getString("disConnected");
            String answered = jsonObject.getString("answered");
            String unAnswered = jsonObject.getString("unAnswered");
            String handRaisers = jsonObject.getString("handRaisers");

            members.add(new ConferenceMember(R.drawable.tele_conference_invite, "Members", "Invite"));
            members.add(new ConferenceMember(R.drawable.tele_conference_total_members, "Total Members", tMembers));
            members.add(new ConferenceMember(R.drawable.ncm_bt_speakers, "Speakers", speakers));
            members.add(new ConferenceMember(R.drawable.tele_conference_inconference, "In Conference", inConference));
            members.add(new ConferenceMember(R.drawable.tele_conference_hansrise, "Hand Raise", handRaisers));
            members.add(new ConferenceMember(R.drawable.tele_conference_answered, "Answered", answered));
            members.add(new ConferenceMember(R.drawable.tele_conference_disconnected, "Disconnected", disConnected));
            members.add(new ConferenceMember(R.drawable.tele_conference_unanswered, "Unanswered", unAnswered));


        } catch (Exception ex) {
        }

        return members;
    }

    /**
     * On each emission of getRecentType3, rebuilds the 'hand' section. The old section is removed
     * first, so the key is never added twice. A null or empty list leaves the section out, and its
     * header disappears with it.
     */
    public final void observeHandRaisers() {

        viewModel.getRecentType3(conferenceId).observe(getViewLifecycleOwner(), new Observer<List<MiroNorLiveMembersT>>() {

            @Override
            public void onChanged(@Nullable List<MiroNorLiveMembersT> members) {

                try {

                    speakerAdapter.removeSection("hand");

                    if (members != null && members.size() > 0) {
                        ConferenceMembersAdapter membersAdapter = new ConferenceMembersAdapter(getContext(), "Handrisers", members);
                        speakerAdapter.addSection("hand", membersAdapter);
                    }

                    speakerAdapter.notifyDataSetChanged();
                } catch (Exception ex) {
                }

            }
        });
    }

    /**
     * Does the same for the 'spk' section from getRecentType1. Each emission replaces the
     * section's member list as a whole.
     */
    public final void observeSpeakers() {

        viewModel.getRecentType1(conferenceId).observe(getViewLifecycleOwner(), new Observer<List<MiroNorLiveMembersT>>() {

            @Override
            public void onChanged(@Nullable List<MiroNorLiveMembersT> members) {

                try {
                    speakerAdapter.removeSection("spk");

                    if (members != null && members.size() > 0) {
                        ConferenceMembersAdapter membersAdapter = new ConferenceMembersAdapter(getContext(), "Speakers", members);
                        speakerAdapter.addSection("spk", membersAdapter);
                    }

                    speakerAdapter.notifyDataSetChanged();
                } catch (Exception ex) {
                }

            }
        });
    }

    /**
     * Handles a tap on a member cell, checking connectivity first and then the status code.
     * ACTION_DEFAULT does nothing. Codes 4 and 5 send a reconnect at once without a popup. A
     * moderator with code 1, 2 or 3 cannot be acted on. Every other member gets a popup whose
     * buttons depend on the code.
     */
    public final void showMemberActions(View view, final MiroNorLiveMembersT member) {

        if (!AppUtils.isNetworkConnected(getContext())) {
            AppUtils.showCenterToast(getContext(), "No internet connection.");
            return;
        }

        if (CallEventJson.ACTION_DEFAULT == member.getSId()) {
            return;
        } else if (CallEventJson.ACTION_CODE_5 == member.getSId() || CallEventJson.ACTION_CODE_4 == member.getSId()) {

            // The row is set to ACTION_DEFAULT and written to the view model before the request
            // goes out, so the cell shows the dialing icon until a later status reply replaces the
            // row.
            try {
                //Calling reconnect User
                member.setSId(CallEventJson.ACTION_DEFAULT);
                member.setSortId(CallEventJson.mapStatusCode(member.getSId()));
                String message = CallEventJson.ACTION_RECONNECT;
                viewModel.insert(member);
                if (AppUtils.isValidString(message)) {
                    String payload = CallEventJson.buildMessagePayload(getContext(), conferenceId, message, member.getMtId());
                    sendRequest(payload);
                }
            } catch (Exception ex) {
            }

            return;
        } else if (member.getIsM().equalsIgnoreCase("1")
                && (CallEventJson.ACTION_CODE_1 == member.getSId()
                || CallEventJson.ACTION_CODE_2 == member.getSId()
                || CallEventJson.ACTION_CODE_3 == member.getSId())) {
            return;
        } else {

            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.view_quick_action, null);

            // A fresh popup is inflated for each tap. Its three buttons all act on the member
            // captured here.
            final PopupWindow popup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            if (popup.isShowing()) {
                return;
            }

            final ImageView minusButton = (ImageView) popupView.findViewById(R.id.c_img_m_end);
            final ImageView micButton = (ImageView) popupView.findViewById(R.id.c_img_m_mute);
            final ImageView arrowButton = (ImageView) popupView.findViewById(R.id.c_img_m_unmute);

            // Show only the actions that fit the member's current state
            if (CallEventJson.ACTION_CODE_2 == member.getSId()) {
                minusButton.setVisibility(View.VISIBLE);
                micButton.setVisibility(View.VISIBLE);
                minusButton.setTag(member);
                micButton.setTag(member);
                arrowButton.setVisibility(View.GONE);

            } else if (CallEventJson.ACTION_CODE_1 == member.getSId()) {
                // Code 1 shows the remove and arrow buttons and hides the mic button.
                minusButton.setVisibility(View.VISIBLE);
                arrowButton.setVisibility(View.VISIBLE);
                minusButton.setTag(member);
                arrowButton.setTag(member);
                micButton.setVisibility(View.GONE);

            } else if (CallEventJson.ACTION_CODE_3 == member.getSId()) {

                // A hand raiser, code 3, gets the same pair as code 2: remove and mic.
                minusButton.setVisibility(View.VISIBLE);
                micButton.setVisibility(View.VISIBLE);
                minusButton.setTag(member);
                micButton.setTag(member);
                arrowButton.setVisibility(View.GONE);
            }


            // Codes outside 1, 2 and 3 leave each button with its layout-defined visibility and no
            // tag.
            arrowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        //Unmute
                        popup.dismiss();

                        if (!AppUtils.isNetworkConnected(getContext())) {
                            AppUtils.showCenterToast(getContext(), "No internet connection.");
                            return;
                        }


                        // The arrow button moves the member to code 2 and sends ACTION_MUTE. The
                        // row is written locally first, so its icon changes before any reply
                        // arrives.
                        member.setSId(CallEventJson.ACTION_CODE_2);
                        String message = CallEventJson.ACTION_MUTE;
                        member.setSortId(CallEventJson.mapStatusCode(member.getSId()));
                        viewModel.insert(member);

                        if (AppUtils.isValidString(message)) {
                            String payload = CallEventJson.buildMessagePayload(getContext(), conferenceId, message, member.getMtId());
                            sendRequest(payload);
                        }

                    } catch (Exception ex) {
                    }
                }
            });

            micButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        //Muted
                        popup.dismiss();

                        if (!AppUtils.isNetworkConnected(getContext())) {
                            AppUtils.showCenterToast(getContext(), "No internet connection.");
                            return;
                        }

                        // The mic button moves the member to code 1 and sends ACTION_UNMUTE, again
                        // updating the local row before the request.
                        String message = CallEventJson.ACTION_UNMUTE;
                        member.setSId(CallEventJson.ACTION_CODE_1);
                        member.setSortId(CallEventJson.mapStatusCode(member.getSId()));
                        viewModel.insert(member);

                        if (AppUtils.isValidString(message)) {
                            String payload = CallEventJson.buildMessagePayload(getContext(), conferenceId, message, member.getMtId());
                            sendRequest(payload);
                        }

                    } catch (Exception ex) {
                    }


                }
            });

            minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Minus

                    try {

                        popup.dismiss();

                        if (!AppUtils.isNetworkConnected(getContext())) {
                            AppUtils.showCenterToast(getContext(), "No internet connection.");
                            return;
                        }

                        // The remove button moves the member to code 4 and sends ACTION_KICK. A
                        // code-4 cell shows the red reconnect icon, and tapping it again sends a
                        // reconnect.
                        member.setSId(CallEventJson.ACTION_CODE_4);
                        member.setSortId(CallEventJson.mapStatusCode(member.getSId()));
                        String message = CallEventJson.ACTION_KICK;
                        viewModel.insert(member);

                        if (AppUtils.isValidString(message)) {
                            String payload = CallEventJson.buildMessagePayload(getContext(), conferenceId, message, member.getMtId());
                            sendRequest(payload);
                        }

                    } catch (Exception ex) {
                    }

                }
            });

            popup.setOutsideTouchable(true);
            // Anchored below the tapped cell, shifted 50 px right and 120 px up; a touch outside
            // dismisses it.
            popup.showAsDropDown(view, 50, -120);
        }
    }

    /**
     * Sends the dashboard request for conferenceId without a progress dialog. The reply reaches
     * requestCallback under the given code: 2 for polling and the first load, 20 for the manual
     * refresh.
     */
    public void requestConferenceStatus(final int requestCode) {

        String groupId = conferenceId;

        AppUtils.isValidString(groupId);

        String payload = CallEventJson.buildDashboardPayload(getContext(), groupId);
        AppConfig config = AppConfig.getInstance();
        app.config.ServerRequestTask taskManager = app.config.ServerRequestTask.newInstance();
        ServerSyncHandler syncHandler = new ServerSyncHandler();
        taskManager.executeSilently(getActivity(), config.serverUrl, payload, false, requestCallback, syncHandler, requestCode);
    }

    /**
     * Sends ACTION_END with an empty member id, behind a progress dialog, as code 3. A successful
     * code-3 reply, or a status-'4' reply, runs endConferenceProcess.
     */
    public void startEndConferenceRequest() {

        String groupId = conferenceId;

        AppUtils.isValidString(groupId);

        String payload = CallEventJson.buildMessagePayload(getContext(), groupId, CallEventJson.ACTION_END, "");
        AppConfig config = AppConfig.getInstance();
        app.config.ServerRequestTask manager = app.config.ServerRequestTask.newInstance();
        ServerSyncHandler syncHandler = new ServerSyncHandler();
        manager.executeWithDialog(getActivity(), config.serverUrl, payload, false, requestCallback, syncHandler, 3);

    }

    /**
     * Must be called before onViewCreated, because every request, query and observer registered
     * there and in onActivityCreated reads conferenceId.
     */
    public void setConferenceId(String id) {
        this.conferenceId = id;
    }

    /**
     * Wires the five toolbar buttons; each one checks connectivity first. End opens the
     * confirmation dialog, reconnect-all sends code 4, record sends code 6, and the two bulk
     * buttons send code 5, whose reply triggers an immediate poll.
     */
    public final void setupButtons() {

        //End
        endButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtils.isNetworkConnected(getContext())) {
                    AppUtils.showCenterToast(getContext(), "No internet connection.");
                    return;
                }
                // Subscribes to the live member list before the dialog opens, so
                // createConferenceDialer has members to copy.
                observeLiveMembers();
                showEndConferenceDialog();
            }
        });

        //ReConnect -- ReConnectAll
        reconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (!AppUtils.isNetworkConnected(getContext())) {
                    AppUtils.showCenterToast(getContext(), "No internet connection.");
                    return;
                }

                AppUtils.showCenterToast(getContext(), "Processing... please wait");
                String payload = CallEventJson.buildMessagePayload(getContext(), conferenceId, CallEventJson.ACTION_RECONNECT_ALL, "");
                AppConfig config = AppConfig.getInstance();
                app.config.ServerRequestTask manager = app.config.ServerRequestTask.newInstance();
                ServerSyncHandler syncHandler = new ServerSyncHandler();
                // The reply to code 4 has no dedicated handling; it gets the status-'4' check and
                // the toast.
                manager.executeSilently(getActivity(), config.serverUrl, payload, false, requestCallback, syncHandler, 4);

            }
        });

        //Record Mironor
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    if (!AppUtils.isNetworkConnected(getContext())) {
                        AppUtils.showCenterToast(getContext(), "No internet connection.");
                        return;
                    }

                    AppUtils.showCenterToast(getContext(), "Processing... please wait");
                    String muteStatus = Preferences.getInstance(getContext()).getOptionalString(PrefKeys.muteIdKey);
                    String payload = CallEventJson.buildMessagePayload(getContext(), conferenceId, CallEventJson.ACTION_RECORD, "");
                    AppConfig config = AppConfig.getInstance();
                    app.config.ServerRequestTask manager = app.config.ServerRequestTask.newInstance();
                    ServerSyncHandler syncHandler = new ServerSyncHandler();
                    // The reply to code 6 updates muteIdKey, the record icon and, when the
                    // campaign is loaded, the saved recording file.
                    manager.executeSilently(getActivity(), config.serverUrl, payload, false, requestCallback, syncHandler, 6);
                } catch (Exception ex) {
                }
            }
        });

        //Unmute
        unmuteAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    if (!AppUtils.isNetworkConnected(getContext())) {
                        AppUtils.showCenterToast(getContext(), "No internet connection.");
                        return;
                    }

                    AppUtils.showCenterToast(getContext(), "Processing... please wait");
                    String payload = CallEventJson.buildMessagePayload(getContext(), conferenceId, CallEventJson.ACTION_MUTE_ALL, "");
                    AppConfig config = AppConfig.getInstance();
                    app.config.ServerRequestTask manager = app.config.ServerRequestTask.newInstance();
                    ServerSyncHandler syncHandler = new ServerSyncHandler();
                    // Both bulk buttons use code 5, so their replies are handled identically.
                    manager.executeSilently(getActivity(), config.serverUrl, payload, false, requestCallback, syncHandler, 5);

                } catch (Exception ex) {
                }
            }
        });

        //Mute
        muteAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!AppUtils.isNetworkConnected(getContext())) {
                    AppUtils.showCenterToast(getContext(), "No internet connection.");
                    return;
                }

                AppUtils.showCenterToast(getContext(), "Processing... please wait");
                String payload = CallEventJson.buildMessagePayload(getContext(), conferenceId, CallEventJson.ACTION_UNMUTE_ALL, "");
                AppConfig config = AppConfig.getInstance();
                app.config.ServerRequestTask manager = app.config.ServerRequestTask.newInstance();
                ServerSyncHandler syncHandler = new ServerSyncHandler();
                manager.executeSilently(getActivity(), config.serverUrl, payload, false, requestCallback, syncHandler, 5);

            }
        });
    }


    /**
     * Opens the member picker with request code 22. onActivityResult reads the selection and sends
     * the invite.
     */
    public final void openAddMembers() {

        try {

            Intent intent = new Intent(getContext(), AudioSeletionMembersActivity.class);
            intent.putExtra("isNew", true);
            intent.putExtra("mssg", "");
            intent.putExtra("file", "");
            intent.putExtra("type", android.R.attr.type);
            startActivityForResult(intent, 22);
        } catch (Exception ex) {
        }

    }

    /**
     * Refills the shared tile list in place with the placeholders. It does not notify the adapter
     * itself.
     */
    public final void resetSummary() {
        members.clear();
        members.addAll(defaultSummaryItems());
    }

    /**
     * Schedules a poll on a Timer thread after 1 s and then every 16 s. A tick sends a code-2
     * request only while online and with refreshEnabled set, clearing the flag first. For example,
     * if the poll sent at 1 s is answered at 21 s, the 17 s tick sends nothing and the 33 s tick
     * sends the next poll.
     */
    public final void startStatusPolling() {

        refreshTimer = new Timer();
        refreshTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run()
            {

                try {

                    if (AppUtils.isNetworkConnected(getContext()))
                    {
                        if (refreshEnabled)
                        {
                            refreshEnabled = false;
                            // Called from the timer thread, not the main thread.
                            requestConferenceStatus(2);
                        }

                    }


                } catch (Exception ex) {
                }
            }
        }, 1000, 16000);
    }

    /***
     Shows the recording state on the record button
     */
    public final void updateRecordingIcon() {
        try {

            // A stored 'y' in any case selects the recording-off image. Anything else, including
            // no stored value, selects the recording-on image.
            String muteStatus = Preferences.getInstance(getContext()).getOptionalString(PrefKeys.muteIdKey);
            if (AppUtils.isValidString(muteStatus) && muteStatus.equalsIgnoreCase("y")) {
                recordButton.setImageResource(R.drawable.ncm_bt_recordingoff);
            } else {
                recordButton.setImageResource(R.drawable.ncm_bt_recordingon);
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Runs after onViewCreated has built speakerAdapter, which the observers registered here write
     * into.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {

            // Same provider and class for both fields, so both refer to one cached view model.
            viewModel = ViewModelProviders.of(this).get(MessageViewModel.class);
            liveMembersViewModel = ViewModelProviders.of(this).get(MessageViewModel.class);
            receiverRegistrar = new BroadcastHelper(getContext());

            observeSpeakers();
            observeHandRaisers();
            // The campaign load starts here, so a recording reply that arrives very early may find
            // campaign still null.
            loadCampaign();

        } catch (Exception ex) {
        }

    }

    /**
     * For the picker result, code 22, reads the selection from TempFileStore off the main thread,
     * turns it into comma lists and sends the invite from the UI thread as code 4. An OK result
     * for code 33 only closes the activity. Other results do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {

            if (resultCode == Activity.RESULT_OK && requestCode == 22) {

                Bundle extras = data.getExtras();

                if (extras != null) {

                    // 'size' is passed unchanged into the invite payload.
                    final String newLusCount = extras.getString("size");

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            TempFileStore tempFileStore = new TempFileStore(getContext());

                            String hierarchyRaw = tempFileStore.readHierarchy().toString();
                            String hierarchyDrillRaw = tempFileStore.readHierarchyDrill().toString();
                            String allocatedRaw = tempFileStore.readContacts().toString();
                            String groupsRaw = tempFileStore.readGroups().toString();
                            String otherNumbersRaw = tempFileStore.readIndividual().toString();

                            // All spaces are removed after stripBracketsCopy, so the values join
                            // into comma lists with no padding.
                            final String hierarchy = AppUtils.stripBracketsCopy(hierarchyRaw).replaceAll(" ", "");
                            final String hierarchyDrill = AppUtils.stripBracketsCopy(hierarchyDrillRaw).replaceAll(" ", "");


                            final String allocated = AppUtils.stripBracketsCopy(allocatedRaw).replaceAll(" ", "");
                            final String groups = AppUtils.stripBracketsCopy(groupsRaw).replaceAll(" ", "");
                            final String otherNumbers = AppUtils.stripBracketsCopy(otherNumbersRaw).replaceAll(" ", "");

                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    String userString = "";
                                    String numberString = "";

                                    // Hierarchy and drill users are joined with a comma when both
                                    // are valid; for example, '3,4' and '9' give '3,4,9'. Either
                                    // one alone is used as is, and neither gives an empty string.
                                    if (AppUtils.isValidString(hierarchyDrill) && AppUtils.isValidString(hierarchy)) {
                                        String stringBuilder = hierarchy;
                                        stringBuilder = stringBuilder + "," + hierarchyDrill;

                                        userString = stringBuilder;
                                    } else if (AppUtils.isValidString(hierarchyDrill)) {
                                        userString = hierarchyDrill;
                                    } else if (AppUtils.isValidString(hierarchy)) {
                                        userString = hierarchy;
                                    }


                                    // Numbers are merged the same way, allocated contacts first;
                                    // for example, '555' and '777' give '555,777'.
                                    if (AppUtils.isValidString(otherNumbers) && AppUtils.isValidString(allocated)) {
                                        String allocatedString = allocated;
                                        allocatedString = allocatedString + "," + otherNumbers;
                                        numberString = allocatedString;
                                    } else if (AppUtils.isValidString(otherNumbers + "")) {
                                        numberString = otherNumbers;
                                    } else if (AppUtils.isValidString(allocated + "")) {
                                        numberString = allocated;
                                    }

                                    String groupId = conferenceId;

                                    // groups is passed as read, without a validity check.
                                    String payload = CallEventJson.buildInvitePayload(getContext(), groupId, userString, groups, numberString, newLusCount);
                                    AppConfig config = AppConfig.getInstance();
                                    app.config.ServerRequestTask manager = app.config.ServerRequestTask.newInstance();
                                    ServerSyncHandler syncHandler = new ServerSyncHandler();
                                    manager.executeWithDialog(getActivity(), config.serverUrl, payload, false, requestCallback, syncHandler, 4);

                                }
                            });

                        }
                    }).start();

                }
            } else if (resultCode == Activity.RESULT_OK && requestCode == 33) {
                getActivity().finish();
            }

        } catch (Exception ex) {
        }

        // Runs after the handling above, even when that handling throws.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only the refresh action is shown; the search item is hidden.
        inflater.inflate(R.menu.menu_ref, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        MenuItem refreshItem = menu.findItem(R.id.menu_refresh);
        searchItem.setVisible(false);
        refreshItem.setVisible(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_conference_call, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The manual refresh sends code 20 even while a timer poll is pending, because it
            // ignores refreshEnabled. Its successful reply also sets refreshEnabled again.
            case R.id.menu_refresh:

                if (!AppUtils.isNetworkConnected(getContext())) {
                    AppUtils.showCenterToast(getContext(), "No internet connection.");
                    return super.onOptionsItemSelected(item);
                }

                AppUtils.showCenterToast(getContext(), "Processing... please wait");
                requestConferenceStatus(20);

                break;

            case android.R.id.home:
                // The up button closes the host activity.
                getActivity().finish();
                break;


        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stops polling and unregisters the receiver. A cancelled Timer cannot be reused, which is why
     * onResume builds a new one.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (refreshTimer != null) {
            refreshTimer.cancel();
        }

        try {

            if (conferenceEndReceiver != null) {
                receiverRegistrar.unregisterReceiver(getContext(), conferenceEndReceiver);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Polling restarts with its 1 s delay on every resume. The receiver listens for the
     * conference-end action and for connectivity changes.
     */
    @Override
    public void onResume() {
        super.onResume();

        startStatusPolling();

        try {
            if (conferenceEndReceiver != null) {
                receiverRegistrar.registerReceiverForTwoActions(getContext(), conferenceEndReceiver,
                        "com.norrorex.uc.CONFERENCE_END", "android.net.conn.CONNECTIVITY_CHANGE");
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Binds the views, builds both grids and wires the tile clicks and buttons. It then fills the
     * placeholder tiles and sends the first code-2 request at once instead of waiting for the
     * timer.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        try {

            // Created before SummaryAdapter, which is given this exact list.
            members = new ArrayList<>();
            session = UserSession.getInstance(getContext());

            speakerRecycler = view.findViewById(R.id.recyclerView_speaker);
            headersRecycler = view.findViewById(R.id.recyclerView_headers);
            alertText = view.findViewById(R.id.txt_alert);

            endButton = view.findViewById(R.id.img_end);
            recordButton = view.findViewById(R.id.img_recording);
            reconnectButton = view.findViewById(R.id.img_reconnect);
            muteAllButton = view.findViewById(R.id.img_mute_all);
            unmuteAllButton = view.findViewById(R.id.img_unmute_all);

            adapter = new SummaryAdapter(getContext(), members);

            // Summary tiles sit four per row, so the eight tiles fill two rows.
            headersRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
            headersRecycler.setNestedScrollingEnabled(false);
            headersRecycler.setAdapter(adapter);


            speakerAdapter = new SectionedRecyclerViewAdapter();
            speakerRecycler.setNestedScrollingEnabled(false);
            GridLayoutManager headersManager = new GridLayoutManager(getContext(), 4);

            // Section headers take the full row, members one cell each
            headersManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // View type 0 is the library's header type and spans all four columns; member
                    // cells take one column each. For example, a section with five members shows a
                    // full-width header, then a row of four and a row of one.
                    int numOfAdapters = speakerAdapter.getSectionItemViewType(position);
                    if (numOfAdapters == 0) {
                        return 4;
                    } else {
                        return 1;
                    }
                }
            });

            speakerRecycler.setLayoutManager(headersManager);
            speakerRecycler.setAdapter(speakerAdapter);

            adapter.setListener(new SummaryAdapter.OnSummaryClickListener() {
                @Override
                public void onItemClick(View v, int position) {

                    try {

                        // The clicked tile comes from the view's tag. The tile whose value is
                        // 'Invite' opens the member picker; any count tile opens the
                        // running-members screen in a new task.
                        ConferenceMember member = (ConferenceMember) v.getTag();

                        if (member.getValue().equals("Invite")) {
                            openAddMembers();
                        } else {

                            Intent intent = new Intent(getContext(), ConferenceRunningMembersNewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }

                    } catch (Exception ex) {
                    }
                }
            });

            setupButtons();
            resetSummary();
            // Sent without clearing refreshEnabled, so the first timer tick at 1 s may send a
            // second poll.
            requestConferenceStatus(2);

        } catch (Exception ex) {
        }

    }


}
