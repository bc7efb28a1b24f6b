/*
 * A chat screen for one conversation that lists stored messages under day headers, sends text,
 * reply and media messages, and writes each new message as a Firestore document. Lifecycle
 * callbacks read the toId, tab layout and pager that setupChat stores, and the observers started
 * in onActivityCreated fill the list and adapter built in onViewCreated. A picked or recorded file
 * passes a size check and a confirm dialog. It then goes to UploadFileTask, whose listener calls
 * sendMessage with the uploaded file's details. Text sends and the mic button first read the
 * invite for toId, and they proceed only when its status is 2. The chatIdKey preference holds toId
 * while the screen is resumed, and it is reset to "0" on pause and destroy.
 */
package app.chat;

import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenAudio;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.AudioPickerCallback;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import chat.adapter.ChatMessageAdapter;
import app.ui.dialog.AttachmentDialog;
import app.chat.viewmodel.ChatInviteViewModel;
import app.chat.viewmodel.ChatNtViewModel;
import app.jalvilia.store.ChatDeliveryStatusRepository;
import app.leads.AttachmentSheet;
import app.callbacks.MessageListener;
import app.sync.UploadFileTask;
import app.sync.UploadInfo;
import app.util.AppUtils;
import app.util.PickerLauncher;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.UserSession;
import app.viewmodel2.MemberViewModel;
import app.ui.dialog.AudioDialog;
import jalvilia.roomdb.tables.ChatInviteT;
import jalvilia.roomdb.tables.ChatNT;
import jalvilia.task.ChatMediaDownloadService;
import download.util.Logger;
import taskmanager.roomdb.converters.FirestoreConstants;
import com.google.firebase.firestore.DocumentReference;

import com.norrorex.on.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChatRoomFragment extends Fragment implements ImagePickerCallback, MessageListener,
        VideoPickerCallback, AudioPickerCallback, FilePickerCallback {

    /**
     * Final and null, so every outgoing message gets a null category id.
     */
    private final String categoryId = null;
    private ChatInviteViewModel inviteViewModel;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ChatMessageAdapter chatAdapter;
    private ChatNtViewModel chatViewModel;
    private List<ChatNT> chatList;
    private PickerLauncher attachHelper;
    private ImageView attachButton;
    private EditText messageEdit;
    private FloatingActionButton micButton, sendButton;
    /**
     * Conversation key of at most 10 characters, set by setupChat. It is used to query messages,
     * to address outgoing ones, to read the invite and as the stored chatIdKey value.
     */
    private String toId;
    /**
     * Shown as the target name on outgoing messages; it keeps this default until setupChat
     * replaces it.
     */
    private String toName = "Chat Room";
    /**
     * setupChat replaces this with the caller's list and appends the conversation id to that same
     * list, so the caller's list is changed as well.
     */
    private List<String> grpUserIds = new ArrayList<>();
    private int linkType;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Preferences prefs;
    private ImageView replyDeleteButton;
    private LinearLayout replyLayout;
    private SimpleDraweeView replyImage;
    private TextView replyText;
    private TextView replyPersonText;
    /**
     * Message chosen by a right swipe. While it is non-null, the next text send becomes a reply to
     * it; a sent reply or the delete button clears it.
     */
    private ChatNT replyChat;
    /**
     * Receives UploadFileTask's result. The upload type becomes the chat type of the message that
     * is sent, so type 4 is later shown as a document by showReplyPreview.
     */
    public UploadFileTask.UploadListener uploadListener = new UploadFileTask.UploadListener() {
        @Override
        public void onResult(UploadInfo uploadInfo, boolean success, String errorMsg) {
            // An upload only counts as done when it reports success and has a usable name;
            // otherwise the error text is shown instead.
            if (success && AppUtils.isValidString(uploadInfo.getName())) {
                sendMessage("", uploadInfo, uploadInfo.getType());
                // clear the local copies left in the app's external files folder after upload
                if (getActivity() != null && uploadInfo.getType() == 1) {
                    AppUtils.deleteFilesInDir(Environment.getExternalStorageDirectory()
                            + File.separator + "/Android/data/" + getActivity().getPackageName() + "/files/Pictures/");
                } else if (getActivity() != null && uploadInfo.getType() == 4) {
                    AppUtils.deleteFilesInDir(Environment.getExternalStorageDirectory()
                            + File.separator + "/Android/data/" + getActivity().getPackageName() + "/files/Documents/");
                }
            } else {
                // The empty-string prefix turns a null error into the text "null" instead of
                // passing null to the toast.
                AppUtils.showCenterToast(getContext(), "" + errorMsg);
            }
        }
    };
    private UserSession userSession;
    /**
     * Shows either the send button or the attach and mic buttons, depending on whether the box
     * holds any text.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            // Typing a single character gives length 1 and shows only the send button. The
            // setText("") calls after a send bring attach and mic back through this same path.
            if (messageEdit.getText().toString().length() > 0) {
                attachButton.setVisibility(View.GONE);
                micButton.setVisibility(View.GONE);
                sendButton.setVisibility(View.VISIBLE);
            } else {
                attachButton.setVisibility(View.VISIBLE);
                micButton.setVisibility(View.VISIBLE);
                sendButton.setVisibility(View.GONE);
            }

        }
    };
    /**
     * Handed to AudioDialog, which reports a recorded file path here. The path goes straight to
     * the confirm dialog without the size check that onMessage applies.
     */
    public MessageListener pathListener = new MessageListener() {
        @Override
        public void onMessage(String path) {
            if (AppUtils.isValidString(path)) {
                showSendConfirmDialog(path);

            }
        }
    };
    /**
     * Drag flags are 0 and swipe flags are RIGHT, so rows can only be swiped right and never
     * reordered.
     */
    private ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(0,
            ItemTouchHelper.RIGHT) {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            try {
                // Adapter positions index chatList directly, because the adapter was built on this
                // list and it includes the date header entries.
                int pos = viewHolder.getAdapterPosition();
                // A date header is only redrawn so it slides back; it never becomes a reply target.
                if ("date_view".equals(chatList.get(pos).getCreatedBy())) {
                    chatAdapter.notifyItemChanged(pos);
                    return;
                }
                replyChat = chatList.get(pos);
                showReplyPreview(replyChat);
                // The row is only redrawn, not removed, so it slides back into place after the
                // swipe.
                chatAdapter.notifyItemChanged(pos);
            } catch (Exception e) {
                // A swipe reported at RecyclerView.NO_POSITION (-1) makes chatList.get throw; it
                // lands here and nothing changes.
                e.printStackTrace();

            }
        }

        @Override
        public RecyclerView.ViewHolder chooseDropTarget(@NonNull RecyclerView.ViewHolder selected, @NonNull List<RecyclerView.ViewHolder> dropTargets, int curX, int curY) {
            return super.chooseDropTarget(selected, dropTargets, curX, curY);
        }
    };

    /**
     * Starts the per-conversation list observer first, then the observer that triggers media
     * downloads.
     */
    private void observeAll() {
        observeMessages();
        observeMediaDownloads();
    }

    private void offerFile(String filePath) {
        showSendConfirmDialog(filePath);

    }

    private boolean isFileSizeOk(long size) {

        // The limit is 10,000,000 bytes. A file of exactly 10,000,000 bytes passes, while
        // 10,000,001 bytes is rejected with a toast.
        if (size > 10000000L) {
            AppUtils.showCenterToast(getContext(),
                    "You can't send more than 10 MB file.");
            return false;
        } else {
            return true;
        }
    }

    /**
     * The list is refilled in place rather than reassigned, because the adapter keeps a reference
     * to this same chatList object.
     */
    private void observeMessages() {

        chatViewModel.getNtList(toId, 1)
                .observe(ChatRoomFragment.this, new Observer<List<ChatNT>>() {

                    @Override
                    public void onChanged(List<ChatNT> chatNTS) {
                        // A null or empty result clears the list, so the screen shows no messages
                        // and no date headers.
                        if (chatNTS != null && chatNTS.size() > 0) {
                            chatList.clear();
                            chatList.addAll(buildDateSections(chatNTS));

                        } else {
                            chatList.clear();

                        }
                        // This full refresh also fires the adapter data observer from
                        // onViewCreated, which scrolls to the newest entry.
                        chatAdapter.notifyDataSetChanged();

                    }
                });
    }

    private void observeMediaDownloads() {

        chatViewModel.getNtListAll()
                .observe(ChatRoomFragment.this, new Observer<List<ChatNT>>() {
                    @Override
                    public void onChanged(@Nullable List<ChatNT> MessageTS) {

                        // Any emission holding at least one message enqueues the download service.
                        // An empty list enqueues nothing.
                        if (MessageTS.size() > 0) {
                            ChatMediaDownloadService.enqueueDownload(getContext(), 0);
                        }

                    }
                });

    }

    /**
     * Fills the reply bar for the chosen message and hides the attach button while a reply is
     * pending. The sender label is "You" for one's own message, the sender name for group types 1
     * and 2, and the target name otherwise.
     */
    private void showReplyPreview(ChatNT nt) {

        if (nt == null) {
            return;
        }
        try {
            replyLayout.setVisibility(View.VISIBLE);
            attachButton.setVisibility(View.GONE);
            if (nt.isSelf(userSession.getUserId())) {
                replyPersonText.setText("You");
            } else {
                if (nt.getIsGrp() == 1 || nt.getIsGrp() == 2) {
                    replyPersonText.setText("" + nt.getSenderName());
                } else {
                    replyPersonText.setText("" + nt.getToName());
                }
            }
            // Chat types: 0 shows the text and 2 shows a fixed voice label. Type 4 shows the file
            // name with a document icon, and types 1 and 3 show the text with a thumbnail of the
            // remote file.
            if (nt.getChatType() == 0) {
                replyText.setText("" + nt.getMssg());
                replyImage.setVisibility(View.GONE);
                replyText.setVisibility(View.VISIBLE);
            } else if (nt.getChatType() == 2) {
                replyText.setText("Voice message");
                replyImage.setVisibility(View.GONE);
                replyText.setVisibility(View.VISIBLE);

            } else if (nt.getChatType() == 4) {
                replyImage.setVisibility(View.VISIBLE);
                replyText.setVisibility(View.VISIBLE);
                replyText.setText("" + nt.getFileName());
                replyImage.setImageResource(R.drawable.chat_doc);

            } else if (nt.getChatType() == 1) {
                replyImage.setVisibility(View.VISIBLE);
                replyText.setVisibility(View.VISIBLE);
                replyText.setText("" + nt.getMssg());
                Uri imageUri = Uri.parse(nt.getRemoteFile());
                // ResizeOptions of 80 by 80 has Fresco decode a small thumbnail for the bar
                // instead of the full image.
                ImageRequest imageRequest = ImageRequestBuilder
                        .newBuilderWithSource(imageUri)
                        .setResizeOptions(new ResizeOptions(80, 80))
                        .build();
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequest)
                        .setOldController(replyImage.getController())
                        .build();
                replyImage.setController(controller);

            } else if (nt.getChatType() == 3) {
                replyImage.setVisibility(View.VISIBLE);
                replyText.setVisibility(View.VISIBLE);
                replyText.setText("" + nt.getMssg());
                Uri imageUri = Uri.parse(nt.getRemoteFile());
                ImageRequest imageRequest = ImageRequestBuilder
                        .newBuilderWithSource(imageUri)
                        .setResizeOptions(new ResizeOptions(80, 80))
                        .build();
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequest)
                        .setOldController(replyImage.getController())
                        .build();
                replyImage.setController(controller);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a message from the session user for the current conversation, always with IsGrp 1,
     * sync flag "0" and status 1, and writes it to Firestore. A local list update only arrives
     * later through the observers.
     */
    public void sendMessage(String body, UploadInfo uploadInfo, int msgType) {
        try {
            ChatNT nt = new ChatNT();
            nt.setMssg(body);
            nt.setSenderId(userSession.getUserId());
            nt.setCreatedDate(System.currentTimeMillis());
            nt.setLastUpdateTime(System.currentTimeMillis());
            nt.setSenderName(userSession.getDisplayName());
            nt.setOwnerId("" + userSession.getOwnerId());
            nt.setToId(toId);
            nt.setLinkType(linkType);
            nt.setLinkId(toId);
            nt.setIsSync("0");
            nt.setAcceptBlockId(1);

            nt.setChatType(msgType);
            // The list given to setupChat needs to be an ArrayList for this cast; otherwise the
            // empty catch below ends the send and nothing is written.
            nt.setUsers((ArrayList<String>) grpUserIds);
            nt.setGrpCount(grpUserIds.size());
            nt.setCategoryId(categoryId);
            nt.setToName(toName);
            nt.setIsGrp(1);

            nt.setCreatedBy(userSession.getUserId());
            nt.setStId(1);
            // For uploads, the upload name becomes the remote file, the URL becomes the file name
            // and the local path is kept. The typed body is replaced by "media file".
            if (uploadInfo != null) {
                nt.setRemoteFile(uploadInfo.getName());
                nt.setFileName(uploadInfo.getUrl());
                nt.setLocalFile(uploadInfo.getPath());
                nt.setMssg("media file");
            }

            DocumentReference msgRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.chatMessageList);
            // The id of the new DocumentReference becomes the chatId, so the stored document and
            // the message carry the same key.
            String key = msgRepo.getId();
            nt.setChatId(key);
            chatViewModel.deleteNt(nt);
            nt.setServerLatestTime(null);

            msgRepo.set(nt);
            // Clearing the box also runs textWatcher, which brings back the attach and mic
            // buttons.
            messageEdit.setText("");
            messageEdit.setText("");

        } catch (Exception e) {

        }

    }

    /**
     * Same message shape as sendMessage, plus copies of the quoted message's id, file name, remote
     * file, text, sender label and chat type. The member list is copied here instead of shared.
     */
    public void sendReplyMessage(String body, ChatNT oldChat, int msgType) {
        try {
            // replies always go to the last 10 characters of the chat id
            int len = toId.length();
            // For a 12-character id "ABCDEFGHIJKL", this gives "CDEFGHIJKL". Math.max keeps an id
            // shorter than 10 characters whole, and since setupChat already trims toId to at most
            // 10, it normally comes back unchanged.
            String shortToId = toId.substring(Math.max(0, len - 10), len);

            ChatNT nt = new ChatNT();
            nt.setMssg(body);
            nt.setSenderId(userSession.getUserId());
            nt.setCreatedDate(System.currentTimeMillis());
            nt.setLastUpdateTime(System.currentTimeMillis());
            nt.setSenderName(userSession.getDisplayName());
            nt.setOwnerId("" + userSession.getOwnerId());
            nt.setToId(shortToId);
            nt.setLinkType(linkType);
            nt.setLinkId(shortToId);
            nt.setIsSync("0");
            nt.setAcceptBlockId(1);

            nt.setIsSync("0");

            ArrayList<String> users = new ArrayList<>();
            users.addAll(grpUserIds);
            nt.setChatType(msgType);

            nt.setUsers(users);
            nt.setGrpCount(users.size());
            nt.setCategoryId(categoryId);
            nt.setToName(toName);
            nt.setIsGrp(1);

            nt.setCreatedBy(userSession.getUserId());
            nt.setStId(1);
            if (oldChat != null) {
                // The "" prefix stores the text "null" in these fields when the quoted message
                // lacks a value.
                nt.setOldChatId("" + oldChat.getChatId());
                nt.setOldFileName("" + oldChat.getFileName());
                nt.setOldRemoteFile("" + oldChat.getRemoteFile());
                nt.setOldMssg("" + oldChat.getMssg());
                String rPerson;
                if (oldChat.isSelf(userSession.getUserId())) {
                    rPerson = "You";
                } else {
                    if (oldChat.getIsGrp() == 1 || oldChat.getIsGrp() == 2) {
                        rPerson = "" + oldChat.getSenderName();
                    } else {
                        rPerson = "" + oldChat.getToName();
                    }
                }
                nt.setOldPersonName(rPerson);
                nt.setReplyChatType(oldChat.getChatType());
            }

            DocumentReference msgRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.chatMessageList);
            String key = msgRepo.getId();
            nt.setChatId(key);
            chatViewModel.deleteNt(nt);
            nt.setServerLatestTime(null);

            msgRepo.set(nt);
            // Clears the pending reply and its bar, so the next send is a plain message again.
            replyChat = null;
            replyLayout.setVisibility(View.GONE);
            attachButton.setVisibility(View.VISIBLE);
            messageEdit.setText("");

        } catch (Exception e) {

        }

    }

    /**
     * Shows only the file's name. On Send, the upload starts when the network is up, and its
     * result arrives at uploadListener; otherwise a toast explains the failure. Either button
     * closes the dialog, and so does tapping outside it.
     */
    private void showSendConfirmDialog(String path) {
        File file = new File(path);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("" + file.getName());
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Send",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        if (AppUtils.isNetworkConnected(getContext())) {
                            UploadFileTask uploadTask = new UploadFileTask(getActivity(), path, uploadListener);
                            uploadTask.execute("");
                        } else {
                            AppUtils.showCenterToast(getContext(), "No internet connection.");
                        }
                        dialog.cancel();
                    }
                });

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Stores the target name, link type, tabs, pager and member list for later use. A chat id
     * longer than 10 characters is cut to its last 10: "group_123456789012" (18 characters)
     * becomes "3456789012". That id is then appended to the member list, so each call adds one
     * more entry.
     */
    public void setupChat(String grpName, int linkType, String chatId, String linkId, TabLayout tabLayout,
                          ViewPager viewPager, List<String> grpUserIds, int fileType) {
        this.toName = grpName;
        this.linkType = linkType;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;

        this.grpUserIds = grpUserIds;
        int len = chatId.length();

        if (len > 10) {
            toId = chatId.substring(len - 10, len);
            grpUserIds.add(toId);
        } else {
            grpUserIds.add(chatId);
            toId = chatId;
        }

        Logger.logMessage("toId = " + toId + "  toName = " + toName + " grpUserIds =  " + grpUserIds);
    }

    /**
     * Mic and send share one rule: an invite with status 2 lets the action proceed. Any other
     * status, or no invite, opens ChatInviteDialog with this fragment as both arguments.
     */
    private void setupListeners() {
        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap reads the invite once; the observer is removed after its first result.
                final LiveData<ChatInviteT> inviteData = inviteViewModel.getInvite(toId);
                inviteData.observe(getViewLifecycleOwner(), new Observer<ChatInviteT>() {
                            @Override
                            public void onChanged(@Nullable ChatInviteT invite) {
                                inviteData.removeObserver(this);
                                if (invite != null && invite.getInviteStatus() == 2) {
                                    AudioDialog audioDialog = AudioDialog.newInstance(pathListener);
                                    audioDialog.show(getChildFragmentManager(), "Dialog_audio");

                                } else {
                                    ChatInviteDialog inviteDialog = new ChatInviteDialog();
                                    inviteDialog.initialize(ChatRoomFragment.this, invite, toId, toName, ChatRoomFragment.this);
                                    inviteDialog.show(getChildFragmentManager(), "dialog");
                                }
                            }
                        });
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The text is read before the invite lookup completes, so only what was typed
                    // at the tap is sent.
                    final String body = messageEdit.getText().toString();
                    final LiveData<ChatInviteT> inviteData = inviteViewModel.getInvite(toId);
                    inviteData.observe(getViewLifecycleOwner(), new Observer<ChatInviteT>() {
                                @Override
                                public void onChanged(@Nullable ChatInviteT invite) {
                                    inviteData.removeObserver(this);
                                    if (invite != null && invite.getInviteStatus() == 2) {
                                        if (AppUtils.isValidString(body)) {
                                            // With a swiped message pending, the text is sent as a
                                            // reply (type 0); otherwise it is sent as a plain text
                                            // message.
                                            if (replyChat != null) {
                                                sendReplyMessage(body, replyChat, 0);
                                            } else {
                                                sendMessage(body, null, 0);
                                            }
                                        }
                                    } else {
                                        ChatInviteDialog inviteDialog = new ChatInviteDialog();
                                        inviteDialog.initialize(ChatRoomFragment.this, invite, toId, toName, ChatRoomFragment.this);
                                        inviteDialog.show(getChildFragmentManager(), "dialog");
                                    }
                                }
                            });
                } catch (Exception e) {
                }
            }
        });

        messageEdit.addTextChangedListener(textWatcher);
        attachButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment fragment = null;
                // When the ACCESS_CAM_UPLOAD preference equals "Y", ignoring case, the bottom
                // sheet is used; otherwise the dialog is. Both return the PickerLauncher that
                // onActivityResult must forward to.
                if (AppUtils.isValidString(Preferences.getInstance(getContext()).getOptionalString("ACCESS_CAM_UPLOAD")) &&
                        Preferences.getInstance(getContext()).getOptionalString("ACCESS_CAM_UPLOAD")
                                .equalsIgnoreCase("Y")) {
                    AttachmentSheet attachmentSheet = new AttachmentSheet();
                    fragment = attachmentSheet;
                    attachHelper = attachmentSheet.initMediaPicker(ChatRoomFragment.this, ChatRoomFragment.this);
                } else {
                    AttachmentDialog attachFragment = new AttachmentDialog();
                    attachHelper = attachFragment.setupPicker(ChatRoomFragment.this, ChatRoomFragment.this);
                    fragment = attachFragment;
                }

                fragment.show(getChildFragmentManager(), "Attachment");
            }
        });
    }

    // groups messages by day, inserting a "date_view" header entry before each day's messages
    private List<ChatNT> buildDateSections(List<ChatNT> chatNTS) {
        List<ChatNT> combined = new ArrayList<>();
        // Days are formatted as dd/MM/yyyy in the device's default time zone, so messages from
        // different times on the same local day share one key.
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        // The LinkedHashMap keeps days in first-seen order and the LinkedHashSet keeps message
        // order within a day. For days A, B, A the result is header A, first, third, header B,
        // second, so five entries in all.
        Map<String, Set<ChatNT>> dataMap = new LinkedHashMap<>();
        for (ChatNT nt : chatNTS) {
            String date = format.format(nt.getServerLatestTime());

            if (dataMap.containsKey(date)) {
                dataMap.get(date).add(nt);
            } else {
                Set<ChatNT> tempSet = new LinkedHashSet<>();
                tempSet.add(nt);
                dataMap.put(date, tempSet);
            }
        }

        for (String key : dataMap.keySet()) {
            // A header entry is marked only by createdBy "date_view" with the day string as its
            // text, which is how the swipe callback recognises it.
            ChatNT dateChat = new ChatNT();
            dateChat.setCreatedBy("date_view");
            dateChat.setMssg(key + "");
            combined.add(dateChat);
            for (ChatNT temp : dataMap.get(key)) {
                combined.add(temp);
            }
        }
        return combined;
    }

    /**
     * When the count for this conversation is above zero, the pager moves to page 1 and
     * deleteNtsFor is called for toId. A null count fails on unboxing and is ignored by the catch.
     */
    private void observeUnreadCount() {
        chatViewModel.getNtCountByGroup(toId).observe(ChatRoomFragment.this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer unreadCount) {
                try {
                    if (unreadCount > 0) {
                        viewPager.setCurrentItem(1);
                        chatViewModel.deleteNtsFor(toId);

                    }

                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * Shows a picker error as a long toast.
     */
    @Override
    public void onError(String msg) {

        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onVideosChosen(List<ChosenVideo> audioItems) {
        // Each chosen item is checked separately, and each item that passes opens its own confirm
        // dialog, so three valid picks show three dialogs.
        for (ChosenFile item : audioItems) {
            if (isFileSizeOk(item.getSize())) {
                offerFile(item.getOriginalPath());
            }
        }
    }

    @Override
    public void onImagesChosen(List<ChosenImage> videoItems) {
        for (ChosenFile item : videoItems) {
            if (isFileSizeOk(item.getSize())) {
                offerFile(item.getOriginalPath());
            }
        }
    }

    @Override
    public void onAudiosChosen(List<ChosenAudio> audioItems) {
        for (ChosenFile item : audioItems) {
            if (isFileSizeOk(item.getSize())) {
                offerFile(item.getOriginalPath());
            }
        }
    }

    /**
     * The view models are scoped to this fragment. The list observers start at once, while the
     * unread-count observer starts 1000 ms later through a Handler on this thread's looper.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        MemberViewModel viewModel = ViewModelProviders.of
                (ChatRoomFragment.this).get(MemberViewModel.class);

        chatViewModel = ViewModelProviders.of
                (ChatRoomFragment.this).get(ChatNtViewModel.class);
        inviteViewModel = ViewModelProviders.of
                (ChatRoomFragment.this).get(ChatInviteViewModel.class);

        ChatDeliveryStatusRepository checker =
                new ChatDeliveryStatusRepository(getContext());
        observeAll();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                observeUnreadCount();
            }
        }, 1000);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Forwards picker results to the launcher set by the last attach tap, or to the
            // default one from onViewCreated. Any exception is swallowed, so the fragment's own
            // handling still runs.
            attachHelper.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_room, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // "0" marks that no chat is open, the same value onPause stores.
        prefs.putString(PrefKeys.chatIdKey, "0");

    }

    @Override
    public void onPause() {
        super.onPause();
        prefs.putString(PrefKeys.chatIdKey, "0");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The current conversation id is stored while the screen is in front.
        prefs.putString(PrefKeys.chatIdKey, "" + toId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // This is the one list the adapter shows and the observers refill.
        chatList = new ArrayList<>();

        attachHelper = new PickerLauncher(this);
        userSession = UserSession.getInstance(getContext());
        prefs = Preferences.getInstance(getContext());

        micButton = view.findViewById(R.id.fab_mic);
        sendButton = view.findViewById(R.id.fab_send);
        attachButton = view.findViewById(R.id.img_attach);
        messageEdit = view.findViewById(R.id.edt_mssg);
        recyclerView = view.findViewById(R.id.recyclerView);
        TextView txt_alert = view.findViewById(R.id.txt_alert);
        LinearLayout lay_composer = view.findViewById(R.id.lay_composer);

        replyDeleteButton = view.findViewById(R.id.img_reply_delete);
        replyLayout = view.findViewById(R.id.lay_reply);
        replyText = view.findViewById(R.id.txt_reply_mssg);
        replyImage = view.findViewById(R.id.img_reply);
        replyPersonText = view.findViewById(R.id.txt_reply_person);

        layoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps the newest messages at the bottom of the screen.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);

        ItemTouchHelper swipe = new ItemTouchHelper(swipeCallback);
        swipe.attachToRecyclerView(recyclerView);
        chatAdapter = new ChatMessageAdapter(getActivity(), userSession.getUserId(), chatList);
        recyclerView.setAdapter(chatAdapter);
        chatAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                try {
                    // After each full refresh, the list scrolls to the last entry, which is the
                    // newest message of the last day group.
                    recyclerView.smoothScrollToPosition(chatList.size() - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        setupListeners();
        try {
            // Tabs 1 to 3 store toId as the open chat. Any other tab stores an empty string,
            // unlike the "0" used on pause. A missing tab layout is caught and leaves no listener.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    try {
                        if (tab.getPosition() == 1) {
                            prefs.putString(PrefKeys.chatIdKey, "" + toId);
                        } else if (tab.getPosition() == 2) {
                            prefs.putString(PrefKeys.chatIdKey, "" + toId);
                        } else if (tab.getPosition() == 3) {
                            prefs.putString(PrefKeys.chatIdKey, "" + toId);
                        } else {
                            prefs.putString(PrefKeys.chatIdKey, "");
                        }
                    } catch (Exception e) {
                    }

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });

        } catch (Exception e) {
        }

        replyDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dropping the pending reply hides the bar and brings the attach button back, so
                // the next send is a plain message.
                replyChat = null;
                attachButton.setVisibility(View.VISIBLE);
                replyLayout.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onMessage(String filePath) {
        try {
            // File.length gives 0 for a missing file, so such a path passes the size check and
            // still reaches the confirm dialog.
            File file = new File(filePath);
            if (isFileSizeOk(file.length())) {
                offerFile(filePath);
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onFilesChosen(List<ChosenFile> mediaItems) {
        // Same per-item flow as the other picker callbacks: size check on the reported size, then
        // a confirm dialog for the original path.
        for (ChosenFile item : mediaItems) {
            if (isFileSizeOk(item.getSize())) {
                offerFile(item.getOriginalPath());
            }
        }
    }
}
