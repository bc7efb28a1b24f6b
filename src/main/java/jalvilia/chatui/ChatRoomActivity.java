/*
 * Shows one conversation, which is a personal chat, a broadcast or a room depending on the "isGrp"
 * extra, and lets the user send text, swipe-to-reply messages, voice recordings and picked files.
 * The intent extras set toId, toName and roomType. onCreate then builds the views, wires the
 * listeners and starts LiveData observers; each observer refills the shared messages list with
 * synthetic date-header rows and refreshes the adapter. Member ids come from the group view model
 * for broadcasts, or from the local store or a server request for rooms, and are copied into the
 * user list of every outgoing message. Files pass a size check, a confirm dialog and an upload,
 * and the upload listener then sends the message. The open chat id sits in prefs while the screen
 * is resumed and is blanked on pause.
 */
package jalvilia.chatui;

import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenAudio;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.AudioPickerCallback;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jalvilia.roomdb.tables.ChatGroupT;
import jalvilia.roomdb.tables.ChatInviteT;
import jalvilia.roomdb.tables.ChatNT;
import jalvilia.task.ChatMediaDownloadService;

import com.norrorex.hierarchy.CampaignGroupInfoActivity;
import com.norrorex.login.ProfileViewActivity;
import com.norrorex.on.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import common.db.tables.GroupsT;

import app.chat.fragments.AttachmentDialog;
import app.chat.fragments.ChatInviteDialog;
import app.chat.viewmodel.ChatGroupViewModel;
import app.chat.viewmodel.ChatInviteViewModel;
import app.chat.viewmodel.ChatNtViewModel;
import chat.adapter.ChatMessageAdapter;
import app.sync.UploadFileTask;
import app.sync.UploadInfo;

import com.google.firebase.firestore.DocumentReference;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import app.network.ApiResponse;
import app.ui.dialog.AudioDialog;
import download.util.Logger;
import app.callbacks.MessageListener;
import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.data.ContentDataStore;
import app.request.ContactJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.ActivityResultRouter;
import app.util.AppUtils;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.UserSession;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.screens.BaseActivity;

import org.json.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Supports
 * 1. Personal chat
 * 2. Boradcast chat
 * 3. Room(Group) chat
 */
public class ChatRoomActivity extends BaseActivity implements
        ImagePickerCallback,
        MessageListener,
        VideoPickerCallback,
        AudioPickerCallback,
        FilePickerCallback,
        StatusListener {


    /**
     * Declared final and null, so every outgoing message always gets a null category id.
     */
    public final String categoryId = null;
    public UserSession userSession;
    public Preferences prefs;
    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;
    public ChatMessageAdapter chatAdapter;
    /**
     * The same list object is handed to the adapter in initViews, so the observers clear and
     * refill it in place rather than replacing it. It holds real messages mixed with the
     * date-header rows made by groupMessagesByDate.
     */
    public List<ChatNT> messages;

    public Toolbar toolbar;
    /**
     * Key for every view model query, the prefs entry, the toolbar click targets and the toId of
     * each sent message.
     */
    public String toId;
    public ImageView attachButton;
    public FloatingActionButton sendButton;
    public EditText messageInput;
    public FloatingActionButton micButton;

    public LinearLayout composerLayout, replyLayout;
    /**
     * Set by a right swipe. While it is non-null the send button goes through sendReply. sendReply
     * and the reply delete button set it back to null.
     */
    public ChatNT replyTo;
    public TextView replyMessageText, replyPersonText;
    /**
     * Filled by observeGroupInfo for broadcasts, and by loadGroupInfo or onStatusChanged for
     * rooms. For any roomType other than 0, it becomes the users list of each sent message, so an
     * empty list sends with no users and grpCount 0.
     */
    public ArrayList<String> groupMembers;

    public ChatNtViewModel chatViewModel;

    /**
     * Written from the background thread started in loadGroupInfo.
     */
    public GroupsT group;

    // for showing group info
    public ChatGroupViewModel groupViewModel;
    /**
     * Latest broadcast group row pushed by observeGroupInfo.
     */
    public ChatGroupT chatGroup;

    public SimpleDraweeView replyImage;
    public ImageView replyDeleteButton;
    /**
     * Created in onCreate and replaced each time the attachment dialog is set up. onActivityResult
     * forwards results to whichever router is current.
     */
    public ActivityResultRouter attachmentHelper;

    /**
     * Receives the recorded file path from AudioDialog. Empty or invalid paths are dropped, and a
     * valid path goes straight to the confirm dialog without the 10 MB check that onMessage
     * applies.
     */
    public MessageListener audioListener = new MessageListener() {
        @Override
        public void onMessage(String filePath) {
            if (AppUtils.isValidString(filePath)) {
                showSendFileDialog(filePath);
            }
        }
    };
    /**
     * Replaced by the "toName" extra whenever extras exist, so it can become null. Group screens
     * overwrite it again with the stored group name.
     */
    public String toName = "Chat Room";
    /**
     * Bundle.getInt returns 0 for a missing "isGrp" key, so an intent without it opens a personal
     * chat.
     */
    public int roomType = 0; // 0 person, 1 boradcast, 2 room
    public ChatInviteViewModel inviteViewModel;
    /**
     * Called when an upload finishes. A success with a valid name sends a message with empty text,
     * the upload info and the upload's type as chatType. Anything else shows the returned text,
     * and the "" + prefix shows "null" when msg is null.
     */
    public UploadFileTask.UploadListener uploadListener = new UploadFileTask.UploadListener() {
        @Override
        public void onResult(UploadInfo uploadInfo, boolean success, String msg) {
            if (success && AppUtils.isValidString(uploadInfo.getName())) {
                sendMessage("", uploadInfo, uploadInfo.getType());
            } else {
                AppUtils.showCenterToast(getApplicationContext(), "" + msg);
            }
        }
    };

    /**
     * Right swipe only; a swipe never removes a row, it only selects the reply target.
     */
    public ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Specify which directions are movable.
            if (viewHolder instanceof ChatMessageAdapter.DateViewHolder) {
                // Zero flags mean ItemTouchHelper ignores date headers entirely, so they can
                // neither be dragged nor swiped.
                return makeMovementFlags(0, 0);
            } else {
                return makeMovementFlags(0, ItemTouchHelper.RIGHT); //Allowed swipe is only right
            }
        }

        // Kept in line with getMovementFlags so a header row still reports no swipe direction.
        @Override
        public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Date headers can't be swiped.
            if (viewHolder instanceof ChatMessageAdapter.DateViewHolder) {
                return 0;
            }
            return super.getSwipeDirs(recyclerView, viewHolder);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView,
                              RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Drag flags are 0, so this is never asked to move anything.
            return false;
        }

        //Called when a user swipes a ViewHolder; the swiped message becomes the reply target
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int position) {
            try {
                // Adapter positions index straight into messages because the adapter was built on
                // that same list. A NO_POSITION of -1 would throw here and be caught below.
                int swipePositionFrom = viewHolder.getAdapterPosition();
                ChatNT oldTo = messages.get(swipePositionFrom);
                replyTo = oldTo;
                bindReplyPreview(replyTo);
                // ItemTouchHelper leaves a swiped row translated off screen. Rebinding it brings
                // the row back because nothing is removed. This fires onItemRangeChanged, not
                // onChanged, so the list does not auto-scroll.
                chatAdapter.notifyItemChanged(swipePositionFrom);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room_new);

        // Order matters here. View models and lists must exist before loadIntentExtras, which may
        // start observeGroupInfo. Views must exist before setListeners and loadMessages.
        // loadMessages needs roomType and toId from the extras. Any exception skips the rest of
        // setup silently.
        try {
            attachmentHelper = new ActivityResultRouter(this);
            userSession = UserSession.getInstance(getApplicationContext());
            prefs = Preferences.getInstance(getApplicationContext());
            groupMembers = new ArrayList<>();
            messages = new ArrayList<>();
            groupViewModel = ViewModelProviders.of(this).get(ChatGroupViewModel.class);
            // for talk or group messages
            chatViewModel = ViewModelProviders.of(this).get(ChatNtViewModel.class);
            inviteViewModel = ViewModelProviders.of(this).get(ChatInviteViewModel.class);

            loadIntentExtras(getIntent());

            initViews();
            setListeners();
            loadMessages();
            // clear unread messages
            observeUnreadCount();

            checkGroupInvite();
        } catch (Exception e) {
        }
    }

    /**
     * Also called from onNewIntent. Broadcasts (1) observe the group row, rooms (2) load the group
     * on a background thread, and personal chats (0) need no group data.
     */
    public final void loadIntentExtras(Intent intent) {
        try {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                this.toId = extras.getString("toId");
                this.toName = extras.getString("toName");
                this.roomType = extras.getInt("isGrp");
            }

            if (roomType == 1) { // chat boradcast
                observeGroupInfo();
            } else if (roomType == 2) { // chat room
                loadGroupInfo();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Whenever rows exist for toId, they are deleted. The delete makes the count emit 0, which
     * ends the cycle because only a positive count triggers it. A null Integer would throw on
     * unboxing and is swallowed.
     */
    public final void observeUnreadCount() {
        this.chatViewModel.getNtCountByGroup(toId)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        try {
                            if (integer > 0) {
                                chatViewModel.deleteNtsFor(toId);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    @Override
    public void onError(String info) {
        // Shows the given text as a long toast.
        Toast.makeText(getApplicationContext(), info, Toast.LENGTH_LONG).show();
    }

    public final void goBack() {
        // Back and toolbar-home both end up here, so leaving the chat always finishes this
        // activity.
        finish();
    }

    /**
     * Personal chats use getNtListFor and everything else uses getNtList, both keyed by toId and
     * roomType. The download observer is attached in every case.
     */
    public final void loadMessages() {
        if (roomType == 0) {
            observeDirectMessages();
        } else {
            observeGroupMessages();
        }
        observeDownloads();
    }

    public final void confirmDeleteMessage(ChatNT nt) {
        // A yes/no dialog. Only OK passes the message to chatViewModel.saveNt, while No or a tap
        // outside (cancelable) just dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(ChatRoomActivity.this);
        builder.setTitle("Delete");
        builder.setMessage("Do you want to proceed?");
        builder.setCancelable(true);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                chatViewModel.saveNt(nt);
                dialog.cancel();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    public final void showMessageMenu(final ChatNT nt) {
        // Item indexes map to actions: 0 hands the message to saveNt, 1 copies its text, 2 does
        // nothing. Any other index returns before dialog.cancel().
        String[] names = {"Delete", "Copy", "Canel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(ChatRoomActivity.this);
        builder.setTitle("Do you want to proceed?");
        builder.setItems(names, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // delete
                        chatViewModel.saveNt(nt);
                        break;
                    case 1:
                        // copy
                        try {
                            ClipboardManager clipboard = (ClipboardManager)
                                    getSystemService(Context.CLIPBOARD_SERVICE);
                            // The "" + prefix puts the literal text "null" on the clipboard when
                            // the message has no text.
                            clipboard.setText("" + nt.getMssg());
                            AppUtils.showCenterToast(getApplicationContext(), "Copied");
                        } catch (Exception e) {
                        }
                        break;
                    case 2:
                        // cancel
                        break;
                    default:
                        return;
                }
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    public final void updateGroupHeader() {
        if (roomType == 2) {
            // Example: 5 members give the subtitle "5 members, Tap here to group info", and 0
            // members give just "Tap here to group info".
            String count = groupMembers.size() == 0 ? "" : groupMembers.size() + " members, ";
            toolbar.setSubtitle(count + "Tap here to group info");
            toolbar.setTitle("" + toName);
        }
        // Replaces the profile listener set in initViews. From then on a toolbar tap opens group
        // info for any roomType of 1 or more, passing isRoom as the string "0".
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(roomType>=1){
                        Intent profileIntent = new Intent(ChatRoomActivity.this, CampaignGroupInfoActivity.class);
                        profileIntent.putExtra("id", toId);
                        profileIntent.putExtra("groupName", toName);
                        profileIntent.putExtra("isRoom", "0");
                        startActivity(profileIntent);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Broadcast counterpart of updateGroupHeader. Its listener also replaces the profile one, but
     * it opens the broadcast info screen and passes roomType as an int extra.
     */
    public final void updateBroadcastHeader() {
        if (roomType == 1) {
            toolbar.setTitle("" + toName);
            toolbar.setSubtitle("Tap here to group info");
        }
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(roomType>=1){
                        Intent profileIntent = new Intent(ChatRoomActivity.this, ChatBroadGroupInfoActivity.class);
                        profileIntent.putExtra("id", toId);
                        profileIntent.putExtra("groupName", toName);
                        profileIntent.putExtra("isRoom", roomType);
                        startActivity(profileIntent);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Must run before setListeners and loadMessages, which use these views and the adapter.
     */
    public final void initViews() {
        toolbar = findViewById(R.id.toolbar);
        // Two leading spaces pad the initial title. Later title updates from the headers and
        // onNewIntent drop them.
        toolbar.setTitle("  " + this.toName);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null right after setSupportActionBar supplies the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        micButton = findViewById(R.id.fab_mic);
        sendButton = findViewById(R.id.fab_send);
        attachButton = findViewById(R.id.img_attach);
        messageInput = findViewById(R.id.edt_mssg);
        recyclerView = findViewById(R.id.recyclerView);
        composerLayout = findViewById(R.id.lay_composer);
        replyLayout = findViewById(R.id.lay_reply);
        replyMessageText = findViewById(R.id.txt_reply_mssg);
        replyImage = findViewById(R.id.img_reply);
        replyDeleteButton = findViewById(R.id.img_reply_delete);
        replyPersonText = findViewById(R.id.txt_reply_person);

        this.layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation pinned to the bottom, next to the
        // composer.
        this.layoutManager.setStackFromEnd(true);
        this.recyclerView.setLayoutManager(this.layoutManager);
        // The adapter gets the current user id, which lets it tell own messages from others, and
        // the shared messages list.
        this.chatAdapter = new ChatMessageAdapter(this, userSession.getUserId(), messages);
        this.recyclerView.setAdapter(chatAdapter);

        ItemTouchHelper helper = new ItemTouchHelper(swipeCallback);
        helper.attachToRecyclerView(recyclerView);

        // Every full refresh from the message observers calls notifyDataSetChanged, which lands in
        // onChanged and scrolls to the newest row. Range inserts do not scroll.
        this.chatAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                try {
                    recyclerView.smoothScrollToPosition(messages.size() - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
            }
        });
        // Default toolbar action opens the profile of toId with FLAG_ACTIVITY_NEW_TASK, which
        // startActivity from an application context needs. The group and broadcast headers later
        // overwrite this listener.
        this.toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(getApplicationContext(), ProfileViewActivity.class);
                    intent.putExtra("id", toId);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
    }

    public final void observeDirectMessages() {
        final String observedId = toId;
        final int observedType = roomType;

        chatViewModel.getNtListFor(toId, roomType)
                .observe(this, new Observer<List<ChatNT>>() {
                    @Override
                    public void onChanged(List<ChatNT> ntList) {
                        if (!TextUtils.equals(observedId, toId) || observedType != roomType) {
                            return;
                        }
                        // A null or empty result clears the list, so the adapter shows nothing
                        // rather than stale rows.
                        if (ntList != null && ntList.size() > 0) {
                            messages.clear();
                            messages.addAll(groupMessagesByDate(ntList));
                        } else {
                            messages.clear();
                        }
                        chatAdapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * Buckets messages by the day of their server time, formatted as dd/MM/yyyy in the default
     * time zone. Days keep the order in which they first appear, and messages keep their input
     * order within a day. Each day gets a synthetic row first, with createdBy "date_view" and the
     * date text as its message. Example: two messages on day A then one on day B give five rows:
     * header A, both A messages, header B, the B message. A day that reappears later in unsorted
     * input rejoins its first bucket, and items equal under ChatNT.equals are kept once by the
     * LinkedHashSet.
     */
    public final List<ChatNT> groupMessagesByDate(List<ChatNT> ntList) {
        List<ChatNT> entities = new ArrayList<ChatNT>();
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd/MM/yyyy");
        LinkedHashMap<String, Set<ChatNT>> groupedHashMap = new LinkedHashMap<String, Set<ChatNT>>();
        for (ChatNT ntItem : ntList) {
            String date = dayFormat.format(ntItem.getServerLatestTime());

            if (groupedHashMap.containsKey(date)) {
                // The key is already in the HashMap; add the pojo object
                // against the existing key.
                groupedHashMap.get(date).add(ntItem);
            } else {
                // The key is not there in the HashMap; create a new key-value pair
                Set<ChatNT> itemList = new LinkedHashSet<ChatNT>();
                itemList.add(ntItem);
                groupedHashMap.put(date, itemList);
            }
        }

        for (String key : groupedHashMap.keySet()) {
            ChatNT hdrNT = new ChatNT();
            hdrNT.setCreatedBy("date_view");
            hdrNT.setMssg("" + key);
            entities.add(hdrNT);
            Set<ChatNT> dayItems = groupedHashMap.get(key);
            for (ChatNT ntItem : dayItems) {
                entities.add(ntItem);
            }
        }

        return entities;
    }

    public final void observeGroupMessages() {
        final String observedId = toId;
        final int observedType = roomType;

        // Same refill logic as observeDirectMessages, applied to broadcast and room lists.
        chatViewModel.getNtList(toId, roomType).observe(this, new Observer<List<ChatNT>>() {
            @Override
            public void onChanged(List<ChatNT> ntList) {
                if (!TextUtils.equals(observedId, toId) || observedType != roomType) {
                    return;
                }
                if (ntList != null && ntList.size() > 0) {
                    messages.clear();
                    messages.addAll(groupMessagesByDate(ntList));
                } else {
                    messages.clear();
                }
                chatAdapter.notifyDataSetChanged();
            }
        });
    }

    public final void observeGroupInfo() {
        final String observedId = toId;
        // get group from db
        groupViewModel.getGroup(toId)
                .observe(this, new Observer<ChatGroupT>() {
                    @Override
                    public void onChanged(@Nullable ChatGroupT chatGroupT) {
                        if (!TextUtils.equals(observedId, toId) || roomType != 1) {
                            return;
                        }
                        // Null rows are ignored, so the previous name and members stay in place
                        // until a real row arrives.
                        if (chatGroupT != null) {
                            try {
                                ChatRoomActivity.this.chatGroup = chatGroupT;
                                ChatRoomActivity.this.toName = chatGroup.getGroupName();

                                // Clearing before adding means each emission replaces the member
                                // list, so nothing is duplicated. If getUsers throws, the list
                                // stays empty and the header is not updated.
                                groupMembers.clear();
                                ArrayList<String> siteIds = chatGroup.getUsers();

                                groupMembers.addAll(siteIds);

                                // show header information
                                updateBroadcastHeader();
                            } catch (Exception e) {
                            }
                        }
                    }
                });
    }

    public final void observeDownloads() {
        // Watches all stored messages, not just this chat. Any non-empty list enqueues the media
        // download service.
        chatViewModel.getNtListAll()
                .observe(this, new Observer<List<ChatNT>>() {

                    @Override
                    public void onChanged(@Nullable List<ChatNT> chatList) {
                        if (chatList.size() > 0) {
                            ChatMediaDownloadService.enqueueDownload(getApplicationContext(), 0);
                        }
                    }
                });
    }

    /**
     * Store reads run on a new thread, and UI changes are posted back with runOnUiThread. If no
     * group is found, nothing further happens. If members exist locally, the header is drawn. If
     * there are none, the member list is requested from the server, and the reply reaches
     * onStatusChanged.
     */
    public final void loadGroupInfo() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                ChatRoomActivity.this.group = ContentDataStore.getInstance(getApplicationContext())
                        .getGroupById(toId);
                if (ChatRoomActivity.this.group != null) {
                    ChatRoomActivity.this.toName = ChatRoomActivity.this.group.getGroupName();
                    // quotes are doubled so the id can't break out of the SQL literal
                    String where = "groupId ='" + String.valueOf(toId).replace("'", "''") + "'";
                    ArrayList<String> siteIds = ContentDataStore.getInstance(getApplicationContext()).getContactIds(where);

                    // Cleared first, like observeGroupInfo and onStatusChanged.
                    groupMembers.clear();
                    groupMembers.addAll(siteIds);

                    if (groupMembers.size() > 0) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (groupMembers != null && groupMembers.size() > 0) {
                                    updateGroupHeader();
                                } else {
                                    composerLayout.setVisibility(View.GONE);
                                }
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // get new list from server
                                ServerRequestTask requestTask = ServerRequestTask.newInstance();
                                String baseUrl = AppConfig.getInstance().baseUrl;

                                ContactJsonBuilder jsonBuilder = new ContactJsonBuilder(getApplicationContext());
                                String requestJson = jsonBuilder.buildGroupMembersJson(toId);

                                // Passes this activity as the status listener and 3 as the code,
                                // the one case onStatusChanged handles.
                                requestTask.executeWithDialog(ChatRoomActivity.this, baseUrl, requestJson,
                                        true, ChatRoomActivity.this, new ServerSyncHandler(), 3);
                            }
                        });
                    }
                }
            }
        }).start();
    }

    public final void showSendFileDialog(final String path) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ChatRoomActivity.this);
        // Only the file name is shown, not the full path.
        builder.setMessage("" + new File(path).getName());
        builder.setCancelable(true);

        builder.setPositiveButton("Send", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // The upload starts only when connected. uploadListener sends the message later,
                // so nothing is sent if the upload fails. The dialog is dismissed on both
                // branches.
                if (AppUtils.isNetworkConnected(getApplicationContext())) {
                    // upload the file; the upload listener sends it as a message
                    UploadFileTask uploadFileTask = new UploadFileTask(ChatRoomActivity.this, path, uploadListener);
                    uploadFileTask.execute("");
                } else {
                    AppUtils.showCenterToast(getApplicationContext(), "No internet connection.");
                }
                dialog.cancel();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Needs initViews first, since every listener here is attached to a view or the adapter it
     * creates.
     */
    public final void setListeners() {

        // remove reply attachment
        replyDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing replyTo makes the next send a plain message again. The attach button is
                // restored because bindReplyPreview hid it.
                replyTo = null;
                attachButton.setVisibility(View.VISIBLE);
                replyLayout.setVisibility(View.GONE);
            }
        });
        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // show dialog for speak input
                AudioDialog audioDialog = AudioDialog.newInstance(audioListener);
                audioDialog.show(getSupportFragmentManager(), "Dialog_audio");
            }
        });

        //----------------------------------------
        // sendMessage button
        // send text on click
        //-----------------------------------------
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String message = messageInput.getText().toString();
                // Both paths send chatType 0. The reply path also carries the quoted message's
                // data and resets the reply bar.
                if (AppUtils.isValidString(message)) {
                    if (replyTo != null) {
                        ChatRoomActivity.this.sendReply(message, replyTo, 0);
                    } else {
                        ChatRoomActivity.this.sendMessage(message, null, 0);
                    }
                }
            }
        });

        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // While the box holds any text, only the send button shows. Emptying it swaps back
                // to the attach and mic buttons, so send is reachable only with text.
                if (messageInput.getText().toString().length() > 0) {
                    attachButton.setVisibility(View.GONE);
                    micButton.setVisibility(View.GONE);
                    sendButton.setVisibility(View.VISIBLE);
                } else {
                    attachButton.setVisibility(View.VISIBLE);
                    micButton.setVisibility(View.VISIBLE);
                    sendButton.setVisibility(View.GONE);
                }
            }
        });

        attachButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh dialog and stores its router, so onActivityResult always
                // forwards to the latest setup.
                AttachmentDialog dialog = new AttachmentDialog();
                attachmentHelper = dialog.setup(ChatRoomActivity.this, ChatRoomActivity.this);
                dialog.show(getSupportFragmentManager(), "Attachment");
            }
        });

        chatAdapter.setListener(new ChatMessageAdapter.MessageActionListener() {
            @Override
            public void onMessageAction(View view, int position) {
                try {
                    // The row's ChatNT is read from the view tag. A null tag throws and is only
                    // logged.
                    ChatNT item = (ChatNT) view.getTag();
                    // Own text messages (chatType 0) get the Delete/Copy menu. Own non-text
                    // messages go straight to the delete confirm. Other people's messages are
                    // copied without asking.
                    if (item.isSelf(userSession.getUserId()) && item.getChatType() == 0) {
                        showMessageMenu(item);
                    } else if (item.isSelf(userSession.getUserId())) {
                        confirmDeleteMessage(item);
                    } else {
                        try {
                            ClipboardManager clipboard = (ClipboardManager)
                                    getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboard.setText("" + item.getMssg());
                            AppUtils.showCenterToast(getApplicationContext(), "Copied");
                        } catch (Exception e) {
                        }
                    }

                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        });

    }


    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            goBack();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Blanking the key on pause means the stored open-chat id is set only while this screen is
        // in the foreground.
        prefs.putString(PrefKeys.chatIdKey, "");
    }
    @Override
    public void onResume() {
        super.onResume();
        // The "" + prefix stores the text "null" if toId was never set.
        prefs.putString(PrefKeys.chatIdKey, "" + toId);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Re-reads the extras for the new chat and attaches fresh observers through
            // loadMessages. The old observers stay registered on this lifecycle but ignore
            // emissions once toId or roomType no longer match the chat they were made for.
            loadIntentExtras(intent);
            // remember the open chat id
            prefs.putString(PrefKeys.chatIdKey, "" + toId);
            toolbar.setTitle("" + this.toName);
            loadMessages();
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {
            // Forwarded before super so the current attachment router sees picker results first.
            // Any exception it throws is ignored.
            attachmentHelper.onActivityResult(requestCode, resultCode, data);
        } catch (Exception ignored) {
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onMessage(String filePath) {
        try {
            // File.length returns 0 for a missing file, so a bad path passes the size check and
            // still reaches the confirm dialog.
            File file = new File(filePath);
            long size = file.length();
            if (isFileSizeAllowed(size)) {
                sendMediaFile(filePath);
            }
        } catch (Exception e) {

        }
    }

    public final void sendMediaFile(String path) {
        showSendFileDialog(path);
    }

    public final boolean isFileSizeAllowed(long size) {
        // Strictly greater than 10,000,000 bytes is rejected and exactly 10,000,000 passes.
        // Example: a 10,485,760-byte file is refused, with a toast that calls the limit 10 MB.
        if (size > 10000000) {
            AppUtils.showCenterToast(getApplicationContext(), "You can't send more than 10 MB file.");
            return false;
        }
        return true;
    }

    @Override
    public void onVideosChosen(List<ChosenVideo> items) {
        // Each picked item is handled on its own: the value of getSize() goes to the size check, and if
        // it passes, getOriginalPath() goes to sendMediaFile. Several items therefore open several confirm
        // dialogs.
        for (ChosenVideo item : items) {
            if (isFileSizeAllowed(item.getSize())) {
                sendMediaFile(item.getOriginalPath());
            }
        }
    }

    @Override
    public void onImagesChosen(List<ChosenImage> items) {
        // Same per-item size check and confirm dialog as onVideosChosen.
        for (ChosenImage item : items) {
            if (isFileSizeAllowed(item.getSize())) {
                sendMediaFile(item.getOriginalPath());
            }
        }
    }

    @Override
    public void onAudiosChosen(List<ChosenAudio> items) {
        // Same per-item size check and confirm dialog as onVideosChosen.
        for (ChosenAudio item : items) {
            if (isFileSizeAllowed(item.getSize())) {
                sendMediaFile(item.getOriginalPath());
            }
        }
    }

    @Override
    public void onFilesChosen(List<ChosenFile> items) {
        // Same per-item size check and confirm dialog as onVideosChosen.
        for (ChosenFile item : items) {
            if (isFileSizeAllowed(item.getSize())) {
                sendMediaFile(item.getOriginalPath());
            }
        }
    }

    public final void checkGroupInvite() {
        try {
            // Runs only for one fixed owner id and only in personal chats. equals throws if
            // getOwnerId returns null, and the catch below swallows it.
            if (userSession.getOwnerId().equals("12049") && roomType == 0) {
                inviteViewModel.getInvite(toId)
                        .observe(this, new Observer<ChatInviteT>() {
                            @Override
                            public void onChanged(ChatInviteT invite) {
                                // A missing invite, or any status other than 2, shows the join
                                // dialog on every emission of the invite row and makes the
                                // composer visible.
                                if (invite == null || invite.getInviteStatus() != 2) {
                                    // show dialog for joining group
                                    ChatInviteDialog dialog = new ChatInviteDialog();
                                    dialog.configure(ChatRoomActivity.this, invite, toId, toName, ChatRoomActivity.this);

                                    dialog.show(ChatRoomActivity.this.getSupportFragmentManager(), "dialog");
                                    composerLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        });

            }
        } catch (Exception e) {

        }
    }

    /**
     * A null target leaves the reply bar unchanged.
     */
    public final void bindReplyPreview(ChatNT replyTo) {
        if (replyTo == null) {
            return;
        }
        try {
            replyLayout.setVisibility(View.VISIBLE);
            attachButton.setVisibility(View.GONE);
            // set person name
            if (replyTo.isSelf(userSession.getUserId())) {
                replyPersonText.setText("You");
            } else if (replyTo.getIsGrp() == 1 || replyTo.getIsGrp() == 2) {
                replyPersonText.setText("" + replyTo.getSenderName());
            } else {
                replyPersonText.setText("" + replyTo.getToName());
            }

            // set reply message
            if (replyTo.getChatType() == 0) {
                replyMessageText.setText("" + replyTo.getMssg());
                replyImage.setVisibility(View.GONE);
                replyMessageText.setVisibility(View.VISIBLE);
            } else {
                if (replyTo.getChatType() == 1) {
                    replyImage.setVisibility(View.VISIBLE);
                    replyMessageText.setVisibility(View.VISIBLE);
                    // load image 
                    replyMessageText.setText("" + replyTo.getMssg());
                    ImageRequest imageRequest = ImageRequestBuilder
                            .newBuilderWithSource(Uri.parse(replyTo.getRemoteFile()))
                            .setResizeOptions(new ResizeOptions(80, 80)).build();
                    DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                            .setImageRequest(imageRequest).setOldController(replyImage.getController()).build();
                    replyImage.setController(draweeController);
                } else if (replyTo.getChatType() == 3) {
                    replyImage.setVisibility(View.VISIBLE);
                    replyMessageText.setVisibility(View.VISIBLE);
                    // load image 
                    replyMessageText.setText("" + replyTo.getMssg());
                    ImageRequest imageRequest = ImageRequestBuilder
                            .newBuilderWithSource(Uri.parse(replyTo.getRemoteFile()))
                            .setResizeOptions(new ResizeOptions(80, 80)).build();
                    DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                            .setImageRequest(imageRequest).setOldController(replyImage.getController()).build();
                    replyImage.setController(draweeController);
                } else if (replyTo.getChatType() == 2) {
                    replyMessageText.setText("Voice message");
                    replyMessageText.setVisibility(View.VISIBLE);
                    replyImage.setVisibility(View.GONE);
                } else if (replyTo.getChatType() == 4) {
                    replyImage.setVisibility(View.VISIBLE);
                    replyMessageText.setVisibility(View.VISIBLE);
                    replyMessageText.setText("" + replyTo.getFileName());
                    replyImage.setImageResource(R.drawable.chat_doc);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only code 3 is handled, which matches the member request sent from loadGroupInfo. A failed
     * response changes nothing.
     */
    @Override
    public void onStatusChanged(ApiResponse response, int status) {
        switch (status) {
            case 3: {
                if (response.isSuccess()) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // quotes are doubled so the id can't break out of the SQL literal
                                String where = "groupId ='" + String.valueOf(toId).replace("'", "''") + "'";
                                ArrayList<String> siteIds = ContentDataStore.getInstance(getApplicationContext()).getContactIds(where);

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Cleared first so the re-read from the local store replaces the
                                        // member list rather than appending to it.
                                        groupMembers.clear();
                                        groupMembers.addAll(siteIds);
                                        if (groupMembers != null && groupMembers.size() > 0) {
                                            updateGroupHeader();
                                        }
                                    }
                                });
                            } catch (Exception e) {

                            }
                        }
                    }).start();
                }
            }
            break;
        }
    }

    /**
     * Builds the outgoing message the same way as sendMessage. It always passes chatType 0 from
     * the send button. isSync starts at "0" and stId at 1.
     */
    public void sendReply(String message,ChatNT replyTo,int chatType){
        final ChatNT nt = new ChatNT();
        nt.setMssg(message);
        nt.setSenderId(userSession.getUserId());
        nt.setCreatedDate(System.currentTimeMillis());
        nt.setLastUpdateTime(System.currentTimeMillis());
        nt.setSenderName(userSession.getDisplayName());
        nt.setOwnerId("" + userSession.getOwnerId());
        nt.setToId(toId);
        nt.setIsSync("0");
        // if personal chat create userlist
        ArrayList<String> users = new ArrayList<>();
        if(roomType==0){
            users.add(userSession.getUserId());
            users.add(toId);
        }else{
            users.addAll(groupMembers);
        }
        nt.setChatType(chatType);
        nt.setUsers(users);

        nt.setGrpCount(users.size());

        nt.setCategoryId(categoryId);
        nt.setToName(toName);
        nt.setIsGrp(roomType);
        nt.setCreatedBy(userSession.getUserId());
        nt.setStId(1);


        //-------------------------------
        // put old chat data
        //-------------------------------
        if(replyTo!=null){
            nt.setOldChatId(""+replyTo.getChatId());
            nt.setOldFileName(""+replyTo.getFileName());
            nt.setOldRemoteFile(""+replyTo.getRemoteFile());
            nt.setOldMssg(""+replyTo.getMssg());
            String person;
            // set person name
            if (replyTo.isSelf(userSession.getUserId())) {
                person="You";
            } else if (replyTo.getIsGrp() == 1 || replyTo.getIsGrp() == 2) {
                person="" + replyTo.getSenderName();
            } else {
                person="" + replyTo.getToName();
            }
            nt.setOldPersonName(person);
            nt.setReplyChatType(replyTo.getChatType());
        }

        DocumentReference repository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.chatMessageList);
        // The chat id is set from the repository before the message is handed over.
        nt.setChatId(repository.getId());

        chatViewModel.deleteNt(nt);
        nt.setServerLatestTime(null);
        repository.set(nt);
        // Resets the reply state so the next send is a plain message, and restores the attach
        // button hidden by bindReplyPreview.
        this.replyTo = null;
        replyLayout.setVisibility(View.GONE);
        attachButton.setVisibility(View.VISIBLE);
        messageInput.setText("");
    }

    /**
     * The send button calls this with text, null upload info and chatType 0. uploadListener calls
     * it with empty text, the upload info and the upload's type, and the text is then replaced by
     * "media file". It never touches replyTo, so a pending reply bar stays open after a media
     * send.
     */
    public void sendMessage(String message, UploadInfo uploadInfo, int chatType) {
        final ChatNT nt = new ChatNT();
        nt.setMssg(message);
        nt.setSenderId(userSession.getUserId());
        nt.setCreatedDate(System.currentTimeMillis());
        nt.setLastUpdateTime(System.currentTimeMillis());
        nt.setSenderName(userSession.getDisplayName());
        nt.setOwnerId("" + userSession.getOwnerId());
        nt.setToId(this.toId);
        nt.setIsSync("0");
        // if personal chat create userlist
        ArrayList<String> users = new ArrayList<>();
        // Same user list rule as sendReply: two ids for a personal chat, otherwise every loaded
        // member.
        if(roomType==0){
            users.add(userSession.getUserId());
            users.add(toId);
        }else{
            users.addAll(groupMembers);
        }
        nt.setChatType(chatType);
        nt.setUsers(users);
        nt.setGrpCount(users.size());


        nt.setCategoryId(categoryId);
        nt.setToName(toName);
        nt.setIsGrp(this.roomType);
        nt.setCreatedBy(userSession.getUserId());
        nt.setStId(1);

        // attach the uploaded file
        if(uploadInfo!=null){
            nt.setRemoteFile(uploadInfo.getName());
            nt.setFileName(uploadInfo.getUrl());
            nt.setLocalFile(uploadInfo.getPath());
            nt.setMssg("media file");
        }

        DocumentReference repository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.chatMessageList);

        nt.setChatId(repository.getId());

        chatViewModel.deleteNt(nt);
        nt.setServerLatestTime(null);
        repository.set(nt);
        // Clearing the input also fires the text watcher, which hides send and shows the attach
        // and mic buttons again.
        this.messageInput.setText("");
    }
}
