/*
 * Runs one live support chat room. It reads the recipient, title, group flag and category from the
 * launching intent, shows that room's messages in a paged list pinned to the bottom, and saves new
 * text, voice or file messages through ChatLiveMssgViewModel. The order in onCreate matters: the
 * extras are read before initViews uses the title and category, and the view model is obtained
 * before the observers start. Audio and attachment pickers pass file paths to showSendDialog,
 * which uploads with UploadFileTask; uploadListener then builds a media message through
 * sendMessage. While the screen is resumed, the room id is stored in preferences under the chat id
 * key, and it is cleared on pause.
 */
package jalvilia.chatcenterui;

import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenAudio;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.AudioPickerCallback;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jalvilia.roomdb.tables.ChatLiveMssgT;
import jalvilia.task.ChatMediaDownloadService;

import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.chat.adapters.LiveChatAdapter;
import app.chat.viewmodel.ChatLiveMssgViewModel;
import app.stats.StatsTags;
import app.stats.TrackedActivity;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;

import app.ui.dialog.AudioDialog;
import app.chat.fragments.AttachmentDialog;
import app.sync.UploadFileTask;
import app.sync.UploadInfo;
import app.callbacks.MessageListener;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.ActivityResultRouter;
import app.util.AppUtils;
import app.util.NotificationHelper;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker callbacks onImagesChosen, onVideosChosen, onAudiosChosen and onFilesChosen receive
 * lists of picked items, onError shows a message as a long
 * toast, and onMessage takes a file path from the attachment dialog.
 */
public class ChatLiveSupportRoomActivity extends TrackedActivity implements ImagePickerCallback, MessageListener, VideoPickerCallback, AudioPickerCallback, FilePickerCallback {


    public RecyclerView messageList;
    public LinearLayoutManager layoutManager;
    public LiveChatAdapter messageAdapter;
    public UserSession sessionManager;
    public Preferences userPrefs;

    public ActivityResultRouter filePicker;
    public Toolbar toolbar;
    public ImageView attachButton;
    public FloatingActionButton micButton, sendButton;
    public EditText messageInput;
    public ChatLiveMssgViewModel chatViewModel;
    /**
     * Both are set only from intent extras and stay null if none were passed. toId also keys the
     * message query, the notification cancel and the stored chat id.
     */
    public String toId, categoryId;
    public String roomTitle = "Chat Room";
    /**
     * Stays 0 unless the intent carries "isGrp"; sendMessage uses it to decide whether the sender
     * joins the user list.
     */
    public int isGroup = 0;
    public NotificationHelper chatStatus;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room_new);
        // Created before readIntentExtras, which uses it to cancel the room's notification.
        chatStatus = new NotificationHelper(getApplicationContext());
        filePicker = new ActivityResultRouter(this);
        sessionManager = UserSession.getInstance(getApplicationContext());
        userPrefs = Preferences.getInstance(getApplicationContext());

        // Must run before initViews, which puts roomTitle and the team name for categoryId into
        // the toolbar.
        readIntentExtras();
        setCurrentPage(StatsTags.jalviLiaRoom);
        initViews();
        setupListeners();

        chatViewModel = ViewModelProviders.of(this).get(ChatLiveMssgViewModel.class);
        // Marks this room's live messages read (they stay listed) before the observers attach, so
        // the first emitted page reflects the read state.
        chatViewModel.clearLiveMessagesFor(toId);
        observeMessages();
        observeDownloads();
    }

    public final void initViews(){
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(""+roomTitle);
        toolbar.setSubtitle(""+FirestoreConstants.getInstance().getSupportTeamName(categoryId));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        micButton = findViewById(R.id.fab_mic);
        sendButton = findViewById(R.id.fab_send);
        attachButton = findViewById(R.id.img_attach);
        messageInput = findViewById(R.id.edt_mssg);
        messageList = findViewById(R.id.recyclerView);

        layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation against the input bar and starts a long
        // one at its newest message.
        layoutManager.setStackFromEnd(true);
        messageList.setLayoutManager(layoutManager);
        messageAdapter = new LiveChatAdapter(getApplicationContext(), sessionManager.getUserId());
        messageList.setAdapter(messageAdapter);
        // On every insert, including the first page, the list smooth-scrolls toward the end so new
        // messages come into view.
        messageAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                layoutManager.smoothScrollToPosition(messageList, null, messageAdapter.getItemCount());
            }
        });
    }

    /**
     * The limit is 10,000,000 bytes, and the check is strictly greater than. For example,
     * 12,000,000 shows the toast and returns false, while exactly 10,000,000 is allowed.
     */
    public final boolean isFileSizeAllowed(long fileSize){
        if(fileSize > 10000000){
            AppUtils.showCenterToast(getApplicationContext(), "You can't send more than 10 MB file.");
            return false;
        }else{
            return true;
        }
    }

    public final void observeMessages(){
        // Only messages for toId are observed; each new paged list replaces the adapter's contents
        // and makes the list visible.
        chatViewModel.getLiveMessagesPageByGroup(toId).observe(this, new Observer<PagedList<ChatLiveMssgT>>() {
            @Override
            public void onChanged(@Nullable PagedList<ChatLiveMssgT> chatMssgTS) {
                messageList.setVisibility(View.VISIBLE);
                messageAdapter.submitList(chatMssgTS);
            }
        });
    }

    public final void observeDownloads(){
        // Observes every live message, not just this room's, and queues a media download job
        // whenever the list is non-empty. It runs again on each change.
        chatViewModel.getAllLiveMessages().observe(this, new Observer<List<ChatLiveMssgT>>() {
            @Override
            public void onChanged(@Nullable List<ChatLiveMssgT> list) {
                if(list.size() > 0){
                    ChatMediaDownloadService.enqueueDownload(getApplicationContext(), 1);
                }
            }
        });
    }

    /**
     * Builds and saves one outgoing message. Text sends use msgType 0 and no upload, while uploads
     * pass the type reported by UploadInfo.
     */
    public final void sendMessage(String text, UploadInfo uploadInfo, int msgType){
        ChatLiveMssgT chatMessage = new ChatLiveMssgT();
        chatMessage.setMssg(text);
        chatMessage.setSenderId(sessionManager.getUserId());
        chatMessage.setCreatedDate(System.currentTimeMillis());
        chatMessage.setLastUpdateTime(System.currentTimeMillis());
        chatMessage.setSenderName(sessionManager.getDisplayName());
        chatMessage.setOwnerId(""+sessionManager.getOwnerId());
        chatMessage.setToId(toId);
        chatMessage.setIsSync("0");
        ArrayList<String> userList = new ArrayList<>();
        // For one-to-one rooms the user list is [own user id, toId]; for groups it is only [toId].
        if(isGroup == 0){
            userList.add(sessionManager.getUserId());
        }
        userList.add(toId);
        chatMessage.setChatType(msgType);
        chatMessage.setUsers(userList);
        chatMessage.setCategoryId(categoryId);
        chatMessage.setToName(roomTitle);
        chatMessage.setIsGrp(isGroup);
        chatMessage.setLiveAgentId(sessionManager.getUserId());
        chatMessage.setCreatedBy(sessionManager.getUserId());
        chatMessage.setStId(0);
        // For uploads, the upload's name, URL and local path are copied into the message, and the
        // text is replaced with "media file".
        if(uploadInfo != null){
            chatMessage.setRemoteFile(uploadInfo.getName());
            chatMessage.setFileName(uploadInfo.getUrl());
            chatMessage.setLocalFile(uploadInfo.getPath());
            chatMessage.setMssg("media file");
        }
        chatViewModel.saveLiveMessage(chatMessage);
        // Clearing the input fires the text watcher, which brings back the attach and mic buttons
        // and hides send.
        messageInput.setText("");
    }

    public final void showSendDialog(final String path){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(""+new File(path).getName());
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton("Send",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Connectivity is checked only when Send is pressed. The upload runs
                        // asynchronously and reports to uploadListener, not back to this dialog.
                        if(AppUtils.isNetworkConnected(getApplicationContext())) {
                            new UploadFileTask(ChatLiveSupportRoomActivity.this, path, uploadListener).execute("");
                        }else{
                            AppUtils.showCenterToast(getApplicationContext(), "No internet connection.");
                        }
                        dialog.cancel();
                    }
                });
        alertDialogBuilder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    public final void setupListeners(){
        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AudioDialog dialog = AudioDialog.newInstance(audioListener);
                dialog.show(getSupportFragmentManager(), "Dialog_audio");
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = messageInput.getText().toString();
                // Text that AppUtils.isValidString rejects is ignored, so the input keeps its
                // contents.
                if(AppUtils.isValidString(text)){
                    sendMessage(text, null, 0);
                }
            }
        });

        messageInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}

            public void onTextChanged(CharSequence s, int start, int before, int count){}

            // Any typed text swaps attach and mic for the send button; an empty field swaps them
            // back.
            public void afterTextChanged(Editable s) {
                String txt = messageInput.getText().toString();
                if(txt.length() > 0){
                    attachButton.setVisibility(View.GONE);
                    micButton.setVisibility(View.GONE);
                    sendButton.setVisibility(View.VISIBLE);
                }else{
                    attachButton.setVisibility(View.VISIBLE);
                    micButton.setVisibility(View.VISIBLE);
                    sendButton.setVisibility(View.GONE);
                }
            }
        });

        attachButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AttachmentDialog attachmentDialog = new AttachmentDialog();
                // Replaces the router made in onCreate with the dialog's, so later activity
                // results reach the dialog's picker.
                filePicker = attachmentDialog.setup(ChatLiveSupportRoomActivity.this, ChatLiveSupportRoomActivity.this);
                attachmentDialog.show(getSupportFragmentManager(), "Attachment");
            }
        });
    }

    public final void readIntentExtras(){
        // Any failure here is swallowed, leaving unset fields null and isGroup 0.
        try {
            Bundle bundle = getIntent().getExtras();
            if(bundle != null){
                toId = bundle.getString("toId");
                roomTitle = bundle.getString("toName");
                isGroup = bundle.getInt("isGrp");
                categoryId = bundle.getString("catId");

                // Integer.parseInt throws for a non-numeric or null toId. The exception is caught
                // after the fields are assigned, so only the notification cancel is skipped.
                chatStatus.cancelNotification(Integer.parseInt(toId));
            }
        }catch (Exception ignored){}
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the stored id on pause means it names this room only while the room is in the
        // foreground.
        userPrefs.putString(PrefKeys.chatIdKey, "");
    }

    @Override
    public void onResume() {
        super.onResume();
        userPrefs.putString(PrefKeys.chatIdKey, ""+toId);
    }

    /**
     * Receives a recorded audio path from AudioDialog and asks for confirmation before uploading.
     * Unlike picked files, no size check is applied.
     */
    public MessageListener audioListener = new MessageListener() {
        @Override
        public void onMessage(String input) {
            if(AppUtils.isValidString(input)){
                showSendDialog(input);
            }
        }
    };

    public UploadFileTask.UploadListener uploadListener = new UploadFileTask.UploadListener() {
        @Override
        public void onResult(UploadInfo info, boolean status, String message) {
            // Only a successful upload with a valid name becomes a message; otherwise the task's
            // message is shown as a toast.
            if(status && AppUtils.isValidString(info.getName())){
                sendMessage("", info, info.getType());
            }else{
                AppUtils.showCenterToast(getApplicationContext(), ""+message);
            }
        }
    };

    @Override
    public void onMessage(String input) {
        // File.length returns 0 for a missing file, so a bad path still passes the size check and
        // opens the dialog. Exceptions are swallowed.
        try {
            File file = new File(input);
            if(isFileSizeAllowed(file.length())){
                showSendDialog(input);
            }
        }catch (Exception ignored){}

    }

    @Override
    public void onFilesChosen(List<ChosenFile> list) {
        for(ChosenFile item : list){
            if(isFileSizeAllowed(item.getSize())){
                showSendDialog(item.getOriginalPath());
            }
        }
    }

    @Override
    public void onVideosChosen(List<ChosenVideo> list) {
        for(ChosenFile item : list){
            if(isFileSizeAllowed(item.getSize())){
                showSendDialog(item.getOriginalPath());
            }
        }
    }

    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        for(ChosenFile item : list){
            if(isFileSizeAllowed(item.getSize())){
                showSendDialog(item.getOriginalPath());
            }
        }
    }

    @Override
    public void onAudiosChosen(List<ChosenAudio> list) {
        for(ChosenFile item : list){
            if(isFileSizeAllowed(item.getSize())){
                showSendDialog(item.getOriginalPath());
            }
        }
    }

    @Override
    public void onError(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the current filePicker first, with errors swallowed, so super is always
        // called.
        try{
            filePicker.onActivityResult(requestCode, resultCode, data);
        }catch (Exception ignored){}
        super.onActivityResult(requestCode, resultCode, data);
    }
}
