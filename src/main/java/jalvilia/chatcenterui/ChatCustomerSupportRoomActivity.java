/*
 * Runs a live customer-support chat for one support category, between the sender and an agent
 * chosen from that day's live agents. onCreate reads the intent extras, builds the views and
 * listeners, and then observes the view model's message pages for the category. Each onResume
 * loads the owner's live agents and assigns one, which sets the shared liveAgent field.
 * sendMessage and the upload path need liveAgent to be set, because every outgoing message is
 * addressed to that agent. Files from the recorder or the picker pass a 10 MB size check and a
 * confirmation dialog, then an upload, and are then sent as media messages.
 */
package jalvilia.chatcenterui;

import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenAudio;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.MessageListener;
import app.chat.adapters.LiveChatAdapter;
import app.chat.fragments.AttachmentDialog;
import app.chat.viewmodel.ChatLiveMssgViewModel;
import app.sync.UploadFileTask;
import app.sync.UploadInfo;
import app.ui.dialog.AudioDialog;
import app.util.ActivityResultRouter;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DialogHelper;
import app.util.NotificationHelper;
import app.util.PrefKeys;
import app.util.Preferences;

import jalvilia.roomdb.tables.ChatLiveAgentsT;
import jalvilia.roomdb.tables.ChatLiveMssgT;
import jalvilia.task.ChatMediaDownloadService;

import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.kbeanie.multipicker.api.callbacks.AudioPickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import taskmanager.roomdb.converters.FirestoreConstants;

/**
 * Acts as the listener for the file picker callbacks (onImagesChosen, onVideosChosen, onAudiosChosen,
 * onFilesChosen), the toast callback onError and
 * recorded audio paths, so every file source ends up in confirmFile.
 */
public class ChatCustomerSupportRoomActivity extends AppCompatActivity implements ImagePickerCallback, MessageListener,
        VideoPickerCallback, AudioPickerCallback, FilePickerCallback {

    /**
     * toName and categoryId start as "Chat Room" and "" and are overwritten by readIntentExtras
     * when extras are present.
     */
    public String toName = "Chat Room", toId, senderId, senderName, ownerId, categoryId = "";
    /**
     * The agent this chat is addressed to; once it is non-null, loadAgents returns early on later
     * resumes instead of querying again.
     */
    public ChatLiveAgentsT liveAgent = null;
    public String title = "";
    /**
     * When false, sendMessage adds the sender to liveAgent's users and writes the agent back
     * through FirestoreConstants.
     */
    public boolean agentAssigned = false;
    public RecyclerView recyclerView;
    public EditText messageInput;
    public LinearLayoutManager layoutManager;
    public ChatLiveMssgViewModel chatViewModel;
    public LiveChatAdapter messageAdapter;
    public ImageView attachButton;
    public FloatingActionButton micButton, sendButton;
    public ActivityResultRouter attachmentHelper;
    public Toolbar toolbar;
    public TextView alertText;
    public LinearLayout composerLayout;
    /**
     * Candidates gathered from ADDED entries in loadAgents that match the current category;
     * assignAgent picks from this list.
     */
    public List<ChatLiveAgentsT> agents;
    public Preferences prefs;
    /**
     * Paths recorded in AudioDialog go straight to the confirmation dialog, without the size check
     * that onMessage applies to other paths.
     */
    public MessageListener audioListener = new MessageListener() {
        @Override
        public void onMessage(String filePath) {
            if (AppUtils.isValidString(filePath))
                ChatCustomerSupportRoomActivity.this.showSendFileDialog(filePath);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room_new);
        liveAgent = null;
        new NotificationHelper(getApplicationContext());
        attachmentHelper = new ActivityResultRouter(this);
        prefs = Preferences.getInstance(getApplicationContext());
        agents = new ArrayList<>();
        // Extras must be read first, because initViews uses title for the toolbar and senderId for
        // the adapter, and setListeners needs the views initViews finds.
        readIntentExtras();
        initViews();
        setListeners();
        chatViewModel = ViewModelProviders.of(this).get(ChatLiveMssgViewModel.class);
        chatViewModel.clearLiveMessages(categoryId);

        observeMessages();
        observeMediaDownloads();
    }

    public final void initViews() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("" + title);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        micButton = findViewById(R.id.fab_mic);
        sendButton = findViewById(R.id.fab_send);
        attachButton = findViewById(R.id.img_attach);
        messageInput = findViewById(R.id.edt_mssg);
        recyclerView = findViewById(R.id.recyclerView);
        composerLayout = findViewById(R.id.lay_composer);
        alertText = findViewById(R.id.txt_alert);
        layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation against the bottom edge, next to the
        // composer.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        messageAdapter = new LiveChatAdapter(getApplicationContext(), senderId);
        recyclerView.setAdapter(messageAdapter);
        messageAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Any insertion scrolls the list toward its end so the newest message stays in
                // view.
                layoutManager.smoothScrollToPosition(recyclerView, null, messageAdapter.getItemCount());
            }
        });
    }

    public final void setListeners() {

        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AudioDialog.newInstance(audioListener).show(getSupportFragmentManager(), "Dialog_audio");
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String message = messageInput.getText().toString();
                if (AppUtils.isValidString(message)) {
                    // Text messages carry no upload info and use chat type 0; upload results pass
                    // their own type instead.
                    sendMessage(message, null, 0);
                }
            }
        });

        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty input shows attach and mic and hides send; typing one character swaps
                // them, so send is visible only when there is text.
                if (messageInput.getText().toString().length() <= 0) {
                    attachButton.setVisibility(View.VISIBLE);
                    micButton.setVisibility(View.VISIBLE);
                    sendButton.setVisibility(View.GONE);
                } else {
                    attachButton.setVisibility(View.GONE);
                    micButton.setVisibility(View.GONE);
                    sendButton.setVisibility(View.VISIBLE);
                }
            }
        });

        attachButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AttachmentDialog dialog = new AttachmentDialog();
                // The router returned by setup replaces the field so that onActivityResult
                // forwards picker results to the dialog's router.
                attachmentHelper = dialog.setup(ChatCustomerSupportRoomActivity.this, ChatCustomerSupportRoomActivity.this);
                dialog.show(getSupportFragmentManager(), "Attachment");
            }
        });
    }

    public final void confirmFile(String path) {
        showSendFileDialog(path);
    }

    @Override
    public void onError(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * The limit is 10,000,000 bytes: a 10,000,001-byte file is refused with a toast, while exactly
     * 10,000,000 passes.
     */
    public final boolean isFileSizeAllowed(long size) {
        if (size > 10000000L) {
            AppUtils.showCenterToast(getApplicationContext(), "You can't send more than 10 MB file.");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the screen is visible, chatIdKey holds toId; onPause empties it and assignAgent
        // overwrites it with the agent's user id.
        prefs.putString(PrefKeys.chatIdKey, "" + toId);
        loadAgents();
    }

    @Override
    public void onPause() {
        super.onPause();
        prefs.putString(PrefKeys.chatIdKey, "");
    }

    // Collects today's live agents of the owner that serve the current support category.
    public final void loadAgents() {
        // Once an agent is chosen, later resumes reuse it and do not query again.
        if (liveAgent != null) {
            return;
        }
        // The progress dialog stays up until the listener has processed a batch of changes.
        ProgressDialog dialog = DialogHelper.getInstance(this).showProgress("Please wait...");
        // Only agents whose sDate equals today's date in yyyy-MM-dd form, and who have this
        // ownerId, are requested.
        String currentDate = DateHelper.getInstance(getApplicationContext()).formatCurrentDate("yyyy-MM-dd");
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.suppTeamLiveList)
                .whereEqualTo("sDate", currentDate)
                .whereEqualTo("ownerId", ownerId)
                .whereGreaterThanOrEqualTo("lastUpdateTime", 0)
                .orderBy("lastUpdateTime")
                .addSnapshotListener(this, new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(@Nullable QuerySnapshot queryDocumentSnapshots, @Nullable FirebaseFirestoreException e) {
                // An error result stops processing this batch.
                if (e != null) {
                    dialog.dismiss();
                    assignAgent();
                    return;
                }
                for (DocumentChange change : queryDocumentSnapshots.getDocumentChanges()) {
                    switch (change.getType()) {
                        case ADDED:
                            ChatLiveAgentsT liveAgnt = change.getDocument().toObject(ChatLiveAgentsT.class);
                            if (liveAgnt == null) {
                                return;
                            }
                            // The value stored as chatSuppId is what sendMessage later passes when
                            // writing the updated agent back.
                            liveAgnt.setChatSuppId(change.getDocument().getId());
                            // An agent is kept only if its flag for the current category is true;
                            // for example, with the technical code and isTech false the agent is
                            // dropped. Codes are compared ignoring case.
                            if (categoryId.equalsIgnoreCase(FirestoreConstants.supportFinanceCode)
                                    && liveAgnt.isFinanch()) {

                                agents.add(liveAgnt);
                            } else if (categoryId.equalsIgnoreCase(FirestoreConstants.supportTechnicalCode)
                                    && liveAgnt.isTech()) {

                                agents.add(liveAgnt);
                            } else if (categoryId.equalsIgnoreCase(FirestoreConstants.supportProcessCode)
                                    && liveAgnt.isProcess()) {

                                agents.add(liveAgnt);
                            }
                            break;
                        case MODIFIED:
                            try {
                                ChatLiveAgentsT liveAgn = change.getDocument().toObject(ChatLiveAgentsT.class);
                                liveAgn.setChatSuppId(change.getDocument().getId());
                                // The assigned agent no longer serves this category: start over.
                                if (liveAgent != null && liveAgent.getUserId().equalsIgnoreCase("" + liveAgn.getUserId())) {
                                    if (categoryId.equalsIgnoreCase(FirestoreConstants.supportFinanceCode)
                                            && !liveAgn.isFinanch()) {
                                        restartActivity();
                                    } else if (categoryId.equalsIgnoreCase(FirestoreConstants.supportTechnicalCode)
                                            && !liveAgn.isTech()) {
                                        restartActivity();
                                    } else if (categoryId.equalsIgnoreCase(FirestoreConstants.supportProcessCode)
                                            && !liveAgn.isProcess()) {
                                        restartActivity();
                                    }
                                }
                            } catch (Exception er) {

                            }


                            break;
                        case REMOVED:
                            change.getDocument().getId();
                            break;
                    }
                }
                // Runs after every listener batch, so each delivery of changes ends by trying to
                // assign an agent.
                dialog.dismiss();
                assignAgent();
            }
        });
    }

    /**
     * Finishes this screen and starts a fresh instance with the same extras, whose liveAgent
     * starts null, so agents are loaded and assigned again; "catId" matches the key
     * readIntentExtras reads.
     */
    public final void restartActivity() {
        try {
            finish();
            Intent intent = new Intent(getApplicationContext(), ChatCustomerSupportRoomActivity.class);
            intent.putExtra("toId", toId);
            intent.putExtra("toName", toName);
            intent.putExtra("senderId", senderId);
            intent.putExtra("senderName", senderName);
            intent.putExtra("ownerId", ownerId);
            intent.putExtra("catId", categoryId);
            startActivity(intent);
        } catch (Exception er) {

        }
    }

    // Reuses an agent already serving this sender, else picks the one with the fewest users.
    public final void assignAgent() {
        // The composer is shown before choosing; showNoAgentState hides it again if no agent
        // results.
        alertText.setVisibility(View.GONE);
        composerLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < agents.size(); i++) {
            ChatLiveAgentsT agnt = agents.get(i);
            // An agent whose getRndUser list already contains senderId is reused, and the search
            // stops at the first such agent.
            if (agnt.getRndUser().contains(senderId)) {
                liveAgent = agnt;
                prefs.putString(PrefKeys.chatIdKey, liveAgent.getUserId() + "");
                agentAssigned = true;
                return;
            }
        }
        // Sorts ascending by getRndUser size and takes the first agent; with counts 3, 1 and 2 the
        // agent with 1 is chosen, and ties keep list order because Collections.sort is stable.
        if (agents.size() > 0 && liveAgent == null) {
            Collections.sort(agents, new Comparator<ChatLiveAgentsT>() {
                @Override
                public int compare(ChatLiveAgentsT o1, ChatLiveAgentsT o2) {
                    return Integer.valueOf(o1.getRndUser().size()).compareTo(Integer.valueOf(o2.getRndUser().size()));
                }
            });
            liveAgent = agents.get(0);
            prefs.putString(PrefKeys.chatIdKey, liveAgent.getUserId() + "");
        }
        if (liveAgent == null) {
            showNoAgentState();
        }
    }

    public final void showNoAgentState() {
        // The view changes are posted to the UI thread with runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                composerLayout.setVisibility(View.GONE);
                micButton.hide();
                alertText.setVisibility(View.VISIBLE);
            }
        });
    }

    public final void observeMessages() {

        // Each new paged list for this category replaces the adapter's contents.
        chatViewModel.getLiveMessagesPageFor(categoryId).observe(this, new Observer<PagedList<ChatLiveMssgT>>() {
            @Override
            public void onChanged(@Nullable PagedList<ChatLiveMssgT> messages) {
                messageAdapter.submitList(messages);
            }
        });
    }

    public final void observeMediaDownloads() {
        chatViewModel.getAllLiveMessages().observe(this, new Observer<List<ChatLiveMssgT>>() {
            @Override
            public void onChanged(@Nullable List<ChatLiveMssgT> iMedias) {
                // Any non-empty result enqueues ChatMediaDownloadService; a list of size 0
                // enqueues nothing.
                if (iMedias.size() > 0) {
                    ChatMediaDownloadService.enqueueDownload(getApplicationContext(), 1);
                }
            }
        });
    }

    public final void showSendFileDialog(String path) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ChatCustomerSupportRoomActivity.this);
        // The dialog shows only the file name, not the full path.
        builder.setMessage("" + new File(path).getName());
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Send",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Connectivity is checked when Send is pressed; the upload result arrives
                        // in uploadListener.
                        if (AppUtils.isNetworkConnected(getApplicationContext())) {
                            new UploadFileTask(ChatCustomerSupportRoomActivity.this, path, uploadListener).execute("");
                        } else {
                            AppUtils.showCenterToast(getApplicationContext(), "No internet connection.");
                        }
                        dialog.cancel();
                    }
                });

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onMessage(String filePath) {
        try {
            File file = new File(filePath);
            long size = file.length();
            if (isFileSizeAllowed(size)) {
                confirmFile(filePath);
            }

        } catch (Exception er) {

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        try {
            attachmentHelper.onActivityResult(requestCode, resultCode, data);
        } catch (Exception er) {
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public UploadFileTask.UploadListener uploadListener = new UploadFileTask.UploadListener() {
        @Override
        public void onResult(UploadInfo uploadInfo, boolean success, String message) {
            // An upload counts only if it succeeded and returned a non-empty name; then it is sent
            // as a message with empty text and the upload's type.
            if (success && AppUtils.isValidString(uploadInfo.getName())) {
                sendMessage("", uploadInfo, uploadInfo.getType());
            } else {
                AppUtils.showCenterToast(getApplicationContext(), "" + message);
            }
        }
    };

    /**
     * Builds one outgoing message from this screen's fields and liveAgent, saves it through the
     * view model and clears the input.
     */
    public final void sendMessage(String mssg, UploadInfo uploadInfo, int type) {
        ChatLiveMssgT currentChat = new ChatLiveMssgT();
        currentChat.setMssg(mssg);
        currentChat.setSenderId(senderId);
        currentChat.setCreatedDate(System.currentTimeMillis());
        currentChat.setLastUpdateTime(System.currentTimeMillis());
        currentChat.setSenderName(senderName);
        currentChat.setOwnerId(ownerId + "");
        currentChat.setToId(liveAgent.getUserId());
        currentChat.setIsSync("0");
        // users holds exactly two ids, the sender and the agent.
        ArrayList<String> users = new ArrayList<>();
        users.add(senderId);
        users.add(liveAgent.getUserId());
        currentChat.setChatType(type);
        currentChat.setUsers(users);
        currentChat.setToName(liveAgent.getName());
        currentChat.setIsGrp(0);
        currentChat.setCategoryId(this.categoryId);
        currentChat.setLiveAgentId(liveAgent.getUserId());
        currentChat.setCreatedBy(senderId);
        currentChat.setStId(0);

        if (uploadInfo != null) {
            currentChat.setRemoteFile(uploadInfo.getName());
            currentChat.setFileName(uploadInfo.getUrl());
            currentChat.setLocalFile(uploadInfo.getPath());
            // A media message replaces its text with "media file", so an upload never carries
            // typed text.
            currentChat.setMssg("media file");
        }
        // The saved message reaches the list through the paged-list observer registered in
        // observeMessages.
        chatViewModel.saveLiveMessage(currentChat);
        // Adds the sender to the agent's users and writes the whole agent to the entry at its
        // chatSuppId.
        if (!agentAssigned) {
            liveAgent.addUser(senderId);
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.suppTeamLiveList)
                    .document(liveAgent.getChatSuppId())
                    .set(liveAgent);
            agentAssigned = true;
        }

        // Clearing the text fires afterTextChanged, which hides send and shows attach and mic
        // again.
        messageInput.setText("");
    }

    @Override
    public void onFilesChosen(List<ChosenFile> files) {
        for (ChosenFile file : files) {
            if (isFileSizeAllowed(file.getSize())) {

                confirmFile(file.getOriginalPath());
            }
        }
    }

    @Override
    public void onImagesChosen(List<ChosenImage> files) {
        for (ChosenImage file : files) {
            if (isFileSizeAllowed(file.getSize())) {
                confirmFile(file.getOriginalPath());
            }
        }
    }

    @Override
    public void onAudiosChosen(List<ChosenAudio> files) {
        for (ChosenAudio file : files) {
            if (isFileSizeAllowed(file.getSize())) {
                confirmFile(file.getOriginalPath());
            }
        }
    }

    @Override
    public void onVideosChosen(List<ChosenVideo> files) {
        for (ChosenVideo file : files) {
            if (isFileSizeAllowed(file.getSize())) {
                confirmFile(file.getOriginalPath());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes this screen.
        if(item.getItemId() == android.R.id.home)
            ChatCustomerSupportRoomActivity.this.finish();
        return super.onOptionsItemSelected(item);
    }

    public final void readIntentExtras() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                toId = bundle.getString("toId");
                senderId = bundle.getString("senderId");
                senderName = bundle.getString("senderName");
                ownerId = bundle.getString("ownerId");
                toName = bundle.getString("toName");
                categoryId = bundle.getString("catId");
                // The finance code gives "Finances Support" and the technical code "Technical
                // Support"; any other category, including an unknown code, gives "Process
                // Support".
                title = (categoryId.equalsIgnoreCase("" + FirestoreConstants.supportFinanceCode)) ? "Finances Support" : (categoryId.equalsIgnoreCase("" + FirestoreConstants.supportTechnicalCode)) ? "Technical Support" : ("Process Support");
            }
        } catch (Exception er) {

        }

    }

}
