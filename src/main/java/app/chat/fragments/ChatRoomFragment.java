/*
 * Shows one chat room's messages and sends text, replies and picked files to it. The room's live
 * message list from ChatNtViewModel is regrouped under date header rows into chatList, which
 * ChatMessageAdapter renders. setChatInfo must run first, because onViewCreated registers on its
 * tab layout and the observers query by its room id. onViewCreated then builds the views and
 * adapter, and onActivityCreated starts the observers after that. Picked files pass a size check
 * and a confirmation dialog before an UploadFileTask runs; its result comes back through
 * uploadCallback as a media message. The swipe handler, the long-press menu and the send button
 * share the pending reply in replyChat.
 */
package app.chat.fragments;

import app.ui.dialog.AttachmentDialog;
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import chat.adapter.ChatMessageAdapter;
import app.jalvilia.store.ChatDeliveryStatusRepository;
import app.chat.viewmodel.ChatNtViewModel;
import app.sync.UploadFileTask;
import app.sync.UploadInfo;
import jalvilia.roomdb.tables.ChatNT;
import jalvilia.task.ChatMediaDownloadService;
import download.util.Logger;
import app.ui.dialog.AudioDialog;
import app.callbacks.MessageListener;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.leads.AttachmentSheet;
import app.viewmodel2.MemberViewModel;

import app.util.AppUtils;
import app.util.PickerLauncher;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.UserSession;

import com.norrorex.on.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import com.google.firebase.firestore.DocumentReference;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Receives results from the image, video, audio and file pickers through their callbacks, and
 * receives a plain file path through onMessage; each route ends in the same size check and send
 * dialog.
 */
public class ChatRoomFragment extends Fragment implements ImagePickerCallback, MessageListener, VideoPickerCallback, AudioPickerCallback, FilePickerCallback {

    /**
     * Set in onViewCreated; supplies the user id, display name and owner id stamped on every
     * outgoing message, and decides which messages count as the user's own.
     */
    public UserSession session;
    /**
     * Holds chatIdKey, which records the room on screen: roomId while resumed or on tabs 1–3, "0"
     * when paused or destroyed, "" on tab 0.
     */
    public Preferences prefs;

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ChatMessageAdapter chatAdapter;
    /**
     * The adapter is built over this exact list instance, so the observer clears and refills it in
     * place rather than assigning a new list.
     */
    public List<ChatNT> chatList;
    public ChatNtViewModel chatViewModel;

    public FloatingActionButton sendButton, micButton;
    public ImageView attachButton, replyDeleteButton;
    public EditText messageEdit;

    /**
     * Set by setChatInfo; used as recipient id, link id and query key for the view model, and in
     * one-to-one rooms (groupType 0) it is also the second entry of a reply's user list.
     */
    public String roomId;

    /**
     * Replaced each time an attachment sheet opens, so onActivityResult always forwards to the
     * launcher of the sheet shown last.
     */
    public PickerLauncher attachHelper;
    /**
     * Handed to AudioDialog; a recorded file's path goes straight to the send dialog without
     * passing isFileSizeAllowed, unlike paths arriving through the fragment's own onMessage.
     */
    public MessageListener fileListener = new MessageListener() {
        @Override
        public void onMessage(String message) {
            if (AppUtils.isValidString(message)) {
                showSendFileDialog(message);
            }

        }
    };

    public String roomName = "Chat Room";
    public int groupType = 1; //1-group, 0-one to one
    public int linkType;
    /**
     * setChatInfo replaces this reference without copying it; sendMessage casts it to ArrayList,
     * so the list passed in must be an ArrayList or sending throws ClassCastException.
     */
    public List<String> memberIds = new ArrayList<>();

    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Runs when an upload finishes. On success with a non-empty name, it sends a media message
     * whose chat type is the upload's type. Type 1 then empties the app's external Pictures folder
     * and type 4 its Documents folder; other types leave files in place. On failure the task's
     * message is shown as a toast.
     */
    public UploadFileTask.UploadListener uploadCallback = new UploadFileTask.UploadListener() {
        @Override
        public void onResult(UploadInfo profile, boolean result, String message) {
            if (result && AppUtils.isValidString(profile.getName())) {
                sendMessage("", profile, profile.getType());
                if (getActivity() != null && profile.getType() == 1) {
                    AppUtils.deleteFilesInDir(Environment.getExternalStorageDirectory() + File.separator + "/Android/data/" + getActivity().getPackageName() + "/files/Pictures/");
                } else if (getActivity() != null && profile.getType() == 4) {
                    AppUtils.deleteFilesInDir(Environment.getExternalStorageDirectory() + File.separator + "/Android/data/" + getActivity().getPackageName() + "/files/Documents/");
                }
            } else {
                AppUtils.showCenterToast(getContext(), "" + message);
            }
        }
    };
    public LinearLayout replyLayout;
    public TextView replyMessageText;
    public SimpleDraweeView replyImage;
    /**
     * The message being answered; while non-null the send button routes through sendReplyMessage.
     * Set by a right swipe or the long-press Reply, and cleared by sendReplyMessage and the
     * reply-delete button.
     */
    public ChatNT replyChat;
    public TextView replyPersonText;

    /**
     * Drag flags 0 and swipe direction RIGHT, so rows can only be swiped right and never
     * reordered.
     */
    public ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            try {
                // Swiping right selects the row as the reply target; notifyItemChanged redraws the
                // row so it springs back instead of staying swiped away. A date header row is only
                // redrawn; it never becomes a reply target.
                int pos = viewHolder.getAdapterPosition();
                if ("date_view".equals(chatList.get(pos).getCreatedBy())) {
                    chatAdapter.notifyItemChanged(pos);
                    return;
                }
                replyChat = chatList.get(pos);
                showReplyPreview(replyChat);
                chatAdapter.notifyItemChanged(pos);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public RecyclerView.ViewHolder chooseDropTarget(@NonNull RecyclerView.ViewHolder selected, @NonNull List<RecyclerView.ViewHolder> dropTargets, int curX, int curY) {
            return super.chooseDropTarget(selected, dropTargets, curX, curY);
        }
    };
    /**
     * Always null, so every message built here carries a null category id.
     */
    public final String categoryId = null;

    public ChatRoomFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the room identity and the host's TabLayout and ViewPager. The gNo argument is not
     * stored. Must be called before onViewCreated, which adds a tab listener, and before
     * onActivityCreated, whose observers query by roomId and groupType.
     */
    public void setChatInfo(String title, int type, String mId, String gNo, TabLayout tabLayout, ViewPager viewPager, List<String> memberList, int grType) {
        roomName = title;
        linkType = type;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        roomId = mId;
        memberIds = memberList;
        groupType = grType;
        Logger.logMessage(roomId + "--" + roomName);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MemberViewModel memberViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        // Scoped to this fragment through ViewModelProviders.of(this), so the same instance
        // survives configuration changes while the fragment lives.
        chatViewModel = ViewModelProviders.of(this).get(ChatNtViewModel.class);
        ChatDeliveryStatusRepository deliveryStatusRepository = new ChatDeliveryStatusRepository(getContext());

        setupObservers();
        // The unread-count observer starts one second after the list observers; when it sees a
        // positive count it switches the pager to page 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                observeUnreadCount();
            }
        }, 1000);
    }

    /**
     * Needs chatViewModel, so it may only run after it is assigned in onActivityCreated;
     * onViewCreated has already created chatList and chatAdapter by then.
     */
    public final void setupObservers() {
        observeChatList();
        observeChatUpdates();
    }

    /**
     * Every emission rebuilds the whole displayed list through groupByDate and calls
     * notifyDataSetChanged, which fires the adapter observer from onViewCreated and scrolls to the
     * last row. For example, three messages over two days become five rows: two headers and three
     * messages. An empty emission clears the list.
     */
    public final void observeChatList() {
        try {
            chatViewModel.getNtList(roomId, groupType).observe(ChatRoomFragment.this, new Observer<List<ChatNT>>() {
                @Override
                public void onChanged(List<ChatNT> chats) {
                    try {
                        Logger.logMessage("getAllChatsByGroupPageLive == " + chats.size());
                        if (chats != null && chats.size() > 0) {
                            chatList.clear();
                            chatList.addAll(groupByDate(chats));
                        } else {
                            chatList.clear();
                        }
                        chatAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Any non-empty emission of the full message list enqueues ChatMediaDownloadService with
     * argument 0; an empty list enqueues nothing.
     */
    public final void observeChatUpdates() {
        chatViewModel.getNtListAll().observe(this, new Observer<List<ChatNT>>() {
            @Override
            public void onChanged(@Nullable List<ChatNT> chat) {
                if (chat.size() > 0) {
                    ChatMediaDownloadService.enqueueDownload(getContext(), 0);
                }
            }
        });
    }


    /**
     * When the room's count is positive, moves the pager to index 1 and calls deleteNtsFor with
     * the room id; zero leaves both alone. Exceptions, including a null count on unboxing, are
     * swallowed.
     */
    public final void observeUnreadCount() {
        chatViewModel.getNtCountByGroup(roomId).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                try {
                    if (integer > 0) {
                        viewPager.setCurrentItem(1);
                        chatViewModel.deleteNtsFor(roomId);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    public final void onFileSelected(String path) {
        showSendFileDialog(path);
    }

    /**
     * The limit is 10,000,000 bytes. A file of exactly 10,000,000 bytes passes, while a 10 MiB
     * file (10,485,760 bytes) is rejected with a toast. Each rejected file shows its own toast.
     */
    public final boolean isFileSizeAllowed(long size) {
        if (size > 10000000) {
            AppUtils.showCenterToast(getContext(), "You can't send more than 10 MB file.");
            return false;
        }
        return true;
    }

    /**
     * Shows only the file's name. Connectivity is checked when Send is tapped, not when the dialog
     * opens. Without a network, nothing uploads and a toast is shown. Both buttons close the
     * dialog.
     */
    public final void showSendFileDialog(final String path) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        File fileName = new File(path);
        builder.setMessage("" + fileName.getName());
        builder.setCancelable(true);
        builder.setPositiveButton("Send", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                if (AppUtils.isNetworkConnected(getContext())) {
                    UploadFileTask task = new UploadFileTask(getActivity(), path, uploadCallback);
                    task.execute("");
                } else {
                    AppUtils.showCenterToast(getContext(), "No internet connection.");
                }
                dialog.cancel();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Fills the reply bar and hides the attach button while a reply is pending. The name shown is
     * "You" for the user's own message, the sender name when isGrp is 1 or 2, and the room's
     * to-name otherwise. Chat types 1 and 3 load the remote file as a thumbnail, 2 shows "Voice
     * message", and 4 shows a document icon with the file name. Any other type keeps the previous
     * text and image.
     */
    public final void showReplyPreview(ChatNT mssg) {
        if (mssg == null) return;
        try {
            replyLayout.setVisibility(View.VISIBLE);
            attachButton.setVisibility(View.GONE);
            String pName = "";

            if (mssg.isSelf(session.getUserId())) {
                pName = "You";
            } else if (mssg.getIsGrp() == 1 || mssg.getIsGrp() == 2) {
                pName = mssg.getSenderName();
            } else {
                pName = mssg.getToName();
            }
            replyPersonText.setText("" + pName);
            if (mssg.getChatType() == 0) {
                replyMessageText.setText("" + mssg.getMssg());
                replyImage.setVisibility(View.GONE);
                replyMessageText.setVisibility(View.VISIBLE);
            } else if (mssg.getChatType() == 1) {
                replyImage.setVisibility(View.VISIBLE);
                replyMessageText.setVisibility(View.VISIBLE);
                replyMessageText.setText("" + mssg.getMssg());
                // Decoded at 80×80 because only a small preview is shown. setOldController lets
                // Fresco reuse the drawee's existing controller rather than start from an empty
                // one.
                ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(mssg.getRemoteFile()));
                request.setResizeOptions(new ResizeOptions(80, 80));
                ImageRequest requestBuilder = request.build();
                PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                builder.setImageRequest(requestBuilder);
                PipelineDraweeControllerBuilder draweeControllerBuilder = builder;
                draweeControllerBuilder.setOldController(replyImage.getController());
                DraweeController controller = draweeControllerBuilder.build();
                replyImage.setController(controller);
            } else if (mssg.getChatType() == 3) {
                replyImage.setVisibility(View.VISIBLE);
                replyMessageText.setVisibility(View.VISIBLE);
                replyMessageText.setText("" + mssg.getMssg());
                ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(mssg.getRemoteFile()));
                request.setResizeOptions(new ResizeOptions(80, 80));
                ImageRequest requestBuilder = request.build();
                PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                builder.setImageRequest(requestBuilder);
                PipelineDraweeControllerBuilder draweeControllerBuilder = builder;
                draweeControllerBuilder.setOldController(replyImage.getController());
                DraweeController controller = draweeControllerBuilder.build();
                replyImage.setController(controller);
            } else if (mssg.getChatType() == 2) {
                replyMessageText.setText("Voice message");
                replyImage.setVisibility(View.GONE);
                replyMessageText.setVisibility(View.VISIBLE);
            } else if (mssg.getChatType() == 4) {
                replyImage.setVisibility(View.VISIBLE);
                replyMessageText.setVisibility(View.VISIBLE);
                replyMessageText.setText("" + mssg.getFileName());
                replyImage.setImageResource(R.drawable.chat_doc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new ChatNT stamped with the sender, the room and the current time for both created
     * and updated time. The user list is always memberIds, whatever groupType is. With upload
     * info, the text is replaced by "media file", and the upload's name, url and path go to
     * remoteFile, fileName and localFile in that pairing.
     */
    public final void sendMessage(String message, UploadInfo info, int chatType) {
        ChatNT chat = new ChatNT();
        chat.setMssg(message);
        chat.setSenderId(session.getUserId());
        chat.setCreatedDate(System.currentTimeMillis());
        chat.setLastUpdateTime(System.currentTimeMillis());
        chat.setSenderName(session.getDisplayName());
        chat.setOwnerId("" + session.getOwnerId());
        chat.setToId(roomId);
        chat.setLinkType(linkType);
        chat.setLinkId(roomId);
        chat.setIsSync("0");
        chat.setAcceptBlockId(1);
        chat.setChatType(chatType);
        chat.setUsers((ArrayList<String>) memberIds);
        chat.setGrpCount(memberIds.size());
        chat.setCategoryId(categoryId);
        chat.setToName(roomName);
        chat.setIsGrp(groupType);
        chat.setCreatedBy(session.getUserId());
        chat.setStId(1);

        if (info != null) {
            chat.setRemoteFile(info.getName());
            chat.setFileName(info.getUrl());
            chat.setLocalFile(info.getPath());
            chat.setMssg("media file");
        }

        // The id of a newly created document reference is stored as chatId, so the message body
        // carries the same id as the document it is written to.
        FirestoreConstants constants = FirestoreConstants.getInstance();
        DocumentReference chatFirebase = constants.getCollection(FirestoreConstants.chatMessageList);
        String chatId = chatFirebase.getId();
        chat.setChatId(chatId);

        chatViewModel.deleteNt(chat);
        chat.setServerLatestTime(null);
        // The returned Task is not observed, so the method returns before the write completes and
        // a failed write produces no message here.
        chatFirebase.set(chat);

        // Clearing the text fires the TextWatcher, which hides the send button and shows the
        // attach and mic buttons again.
        messageEdit.setText("");
        messageEdit.setText("");
    }

    /**
     * Same fields as sendMessage, but the user list is built here. For groupType 0 it is exactly
     * [own id, roomId] with a count of 2. Otherwise it is a fresh copy of memberIds. Afterwards
     * the pending reply is cleared and the bar hidden.
     */
    public void sendReplyMessage(String message, ChatNT replyMessage, int type) {
        ChatNT chat = new ChatNT();
        chat.setMssg(message);
        chat.setSenderId(session.getUserId());
        chat.setCreatedDate(System.currentTimeMillis());
        chat.setLastUpdateTime(System.currentTimeMillis());
        chat.setSenderName(session.getDisplayName());
        chat.setOwnerId("" + session.getOwnerId());
        chat.setToId(roomId);
        chat.setLinkType(linkType);
        chat.setLinkId(roomId);
        chat.setIsSync("0");
        chat.setAcceptBlockId(1);
        chat.setIsSync("0");
        ArrayList<String> users = new ArrayList<>();
        if (groupType == 0) {
            users.add(session.getUserId());
            users.add(roomId);
        } else {
            users.addAll(memberIds);
        }
        chat.setChatType(type);
        chat.setUsers(users);
        chat.setGrpCount(users.size());
        chat.setCategoryId(categoryId);
        chat.setToName(roomName);
        chat.setIsGrp(groupType);
        chat.setCreatedBy(session.getUserId());
        chat.setStId(1);
        if (replyMessage != null) {
            // Each copied field is prefixed with "", so a null value is stored as the text "null";
            // for example, a replied-to text message with no file name gives oldFileName "null".
            chat.setOldChatId("" + replyMessage.getChatId());
            chat.setOldFileName("" + replyMessage.getFileName());
            chat.setOldRemoteFile("" + replyMessage.getRemoteFile());
            chat.setOldMssg("" + replyMessage.getMssg());
            // Uses the same name rule as showReplyPreview, so the stored name matches the one
            // shown in the reply bar.
            chat.setOldPersonName("" + (replyMessage.isSelf(session.getUserId()) ? "You" : (replyMessage.getIsGrp() == 1 || replyMessage.getIsGrp() == 2 ? replyMessage.getSenderName() : replyMessage.getToName())));
            chat.setReplyChatType(replyMessage.getChatType());
        }
        FirestoreConstants constants = FirestoreConstants.getInstance();
        DocumentReference chatFirebase = constants.getCollection(FirestoreConstants.chatMessageList);
        String chatId = chatFirebase.getId();
        chat.setChatId(chatId);

        chatViewModel.deleteNt(chat);
        chat.setServerLatestTime(null);
        chatFirebase.set(chat);

        replyChat = null;
        replyLayout.setVisibility(View.GONE);
        attachButton.setVisibility(View.VISIBLE);
        messageEdit.setText("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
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
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view  = inflater.inflate(R.layout.fragment_chat_room, container, false);
        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the open-room marker so nothing treats this room as on screen once the fragment
        // is gone.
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
        // Marks this room as on screen; the + "" turns a null roomId into the text "null".
        prefs.putString(PrefKeys.chatIdKey, roomId + "");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Created here, so anything touching chatList before onViewCreated, such as an observer
        // started earlier, would meet null.
        chatList = new ArrayList<>();

        attachHelper = new PickerLauncher(this);
        session = UserSession.getInstance(getContext());
        prefs = Preferences.getInstance(getContext());

        micButton = view.findViewById(R.id.fab_mic);
        sendButton = view.findViewById(R.id.fab_send);
        attachButton = view.findViewById(R.id.img_attach);
        messageEdit = view.findViewById(R.id.edt_mssg);
        recyclerView = view.findViewById(R.id.recyclerView);
        TextView alertText = view.findViewById(R.id.txt_alert);
        LinearLayout composerLayout = view.findViewById(R.id.lay_composer);
        replyDeleteButton = view.findViewById(R.id.img_reply_delete);
        replyLayout = view.findViewById(R.id.lay_reply);
        replyMessageText = view.findViewById(R.id.txt_reply_mssg);
        replyImage = view.findViewById(R.id.img_reply);
        replyPersonText = view.findViewById(R.id.txt_reply_person);

        layoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps a short list anchored to the bottom, beside the composer.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        chatAdapter = new ChatMessageAdapter(getActivity(), session.getUserId(), chatList);
        recyclerView.setAdapter(chatAdapter);
        // Only onChanged, the whole-data-set notification, is handled. The notifyItemChanged calls
        // from swipes arrive as range changes, so they don't scroll the list. A full refresh,
        // however, scrolls to the newest row.
        chatAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                try {
                    recyclerView.smoothScrollToPosition(chatList.size() - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Must follow adapter creation at the line above, because it installs the adapter's
        // long-press listener.
        setupClickListeners();

        try {
            // Wrapped in try because tabLayout is only set through setChatInfo.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    try {
                        // Tab 0 stores "", and tabs 1, 2 and 3 store roomId; any other position
                        // stores "". For example, selecting tab 2 in room "r7" stores "r7".
                        prefs.putString(PrefKeys.chatIdKey, ((tab.getPosition() == 0) ? "" : ((tab.getPosition() == 1) ? "" + roomId : ((tab.getPosition() == 2) ? "" + roomId : ((tab.getPosition() == 3) ?
                                "" + roomId : (""))))));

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

        // Cancels the pending reply so the next send goes through sendMessage, and brings back the
        // attach button hidden by showReplyPreview.
        replyDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replyChat = null;
                attachButton.setVisibility(View.VISIBLE);
                replyLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Called from onViewCreated after chatAdapter exists; the long-press wiring at the end needs
     * it.
     */
    public final void setupClickListeners() {
        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog each tap; the recorded file path comes back through fileListener.
                final AudioDialog audioDialog = AudioDialog.newInstance(fileListener);
                audioDialog.show(getChildFragmentManager(), "Dialog_audio");

            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isValidString decides whether anything is sent; text messages always use chat
                // type 0, with or without a reply.
                String message = messageEdit.getText().toString();
                if (AppUtils.isValidString(message)) {
                    if (replyChat != null) {
                        sendReplyMessage(message, replyChat, 0);
                    } else {
                        sendMessage(message, null, 0);
                    }
                }

            }
        });

        messageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box shows attach and mic and hides send; any text shows only send, so
                // sending and attaching can't both be offered.
                String text = messageEdit.getText().toString();
                if (text.length() <= 0) {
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
                DialogFragment attachmentSheet;
                PickerLauncher launcher;
                // A stored ACCESS_CAM_UPLOAD of "Y" (any case) picks AttachmentSheet; a missing or
                // other value picks AttachmentDialog. Either way this fragment is passed as both
                // arguments to the picker setup.
                if (AppUtils.isValidString(Preferences.getInstance(getContext()).getOptionalString("ACCESS_CAM_UPLOAD")) && Preferences.getInstance(getContext()).getOptionalString("ACCESS_CAM_UPLOAD").equalsIgnoreCase("Y")) {
                    AttachmentSheet att = new AttachmentSheet();
                    attachmentSheet = att;
                    launcher = att.initMediaPicker(ChatRoomFragment.this, ChatRoomFragment.this);
                } else {
                    AttachmentDialog sheet = new AttachmentDialog();
                    attachmentSheet = sheet;
                    launcher = sheet.setupPicker(ChatRoomFragment.this, ChatRoomFragment.this);
                }
                // Swapped in before the sheet shows, so results from that sheet's picker reach the
                // launcher created with it.
                attachHelper = launcher;
                attachmentSheet.show(getChildFragmentManager(), "Attachment");
            }
        });

        // A long press on a message offers what a chat room gives it: own messages can be
        // deleted, text can be copied, and any message can be answered (as a swipe does).
        chatAdapter.setListener(new ChatMessageAdapter.MessageActionListener() {
            @Override
            public void onMessageAction(View view, int position) {
                try {
                    // The message comes from the view's tag, not from chatList at position. Menu
                    // entries are appended in order and which indexes that list. For example, the
                    // user's own image message gives Delete, Reply, Cancel, and which = 1 means
                    // Reply. Someone else's text gives Copy, Reply, Cancel.
                    ChatNT item = (ChatNT) view.getTag();
                    List<String> names = new ArrayList<>();
                    if (item.isSelf(session.getUserId())) names.add("Delete");
                    if (item.getChatType() == 0) names.add("Copy");
                    names.add("Reply");
                    names.add("Cancel");
                    new AlertDialog.Builder(getContext()).setTitle("Do you want to proceed?")
                            .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    String name = names.get(which);
                                    if (name.equals("Delete")) {
                                        chatViewModel.saveNt(item);
                                    } else if (name.equals("Copy")) {
                                        ((android.content.ClipboardManager) getContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE)).setText("" + item.getMssg());
                                        AppUtils.showCenterToast(getContext(), "Copied");
                                    } else if (name.equals("Reply")) {
                                        replyChat = item;
                                        showReplyPreview(replyChat);
                                    }
                                    // Cancel has no branch of its own; every choice, including it,
                                    // closes the dialog here.
                                    dialog.cancel();
                                }
                            }).create().show();
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        });
    }

    @Override
    public void onError(String message) {
        // Errors from the picker callbacks are shown as a long toast with the picker's own text.
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onVideosChosen(List<ChosenVideo> audios) {
        // Each picked item is checked and sent on its own: oversized ones show a toast and are
        // skipped, and each accepted one opens its own send dialog, so three videos open three
        // dialogs.
        for (ChosenVideo audio : audios) {
            if (isFileSizeAllowed(audio.getSize()))
                onFileSelected(audio.getOriginalPath());
        }
    }

    @Override
    public void onImagesChosen(List<ChosenImage> videos) {
        // Same per-item rule as videos; the original path, not a processed copy, is what gets
        // uploaded.
        for (ChosenImage video : videos) {
            if (isFileSizeAllowed(video.getSize()))
                onFileSelected(video.getOriginalPath());
        }
    }

    @Override
    public void onAudiosChosen(List<ChosenAudio> fileList) {
        // Same per-item rule as the other pickers.
        for (ChosenAudio audio : fileList) {
            if (isFileSizeAllowed(audio.getSize()))
                onFileSelected(audio.getOriginalPath());
        }
    }

    @Override
    public void onMessage(String message) {
        // File.length returns 0 for a path that does not exist, so a missing file passes the size
        // check and still reaches the send dialog.
        try {
            if (isFileSizeAllowed(new File(message).length()))
                onFileSelected(message);
        } catch (Exception exception) {
        }
    }

    /**
     * Splits messages by their server time formatted as dd/MM/yyyy in the default time zone. Days
     * keep the order in which they first appear, and messages keep their input order within a day.
     * Each day is emitted as a header row, with createdBy "date_view" and the date as its text,
     * followed by its messages. For example, A (day 1), B (day 2), C (day 1) gives [day 1, A, C,
     * day 2, B].
     */
    public final List<ChatNT> groupByDate(List<ChatNT> chats) {
        List<ChatNT> chatListNew = new ArrayList<>();
        // Created per call, so no formatter instance is shared between calls.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Map<String, Set<ChatNT>> isGroupByMap = new LinkedHashMap<String, Set<ChatNT>>();

        for (ChatNT chat : chats) {
            String date = simpleDateFormat.format(chat.getServerLatestTime());
            if (isGroupByMap.containsKey(date)) {
                isGroupByMap.get(date).add(chat);
            } else {
                // A LinkedHashSet, so a message equal to one already in that day's set is added
                // only once.
                Set<ChatNT> setlist = new LinkedHashSet<ChatNT>();
                setlist.add(chat);
                isGroupByMap.put(date, setlist);
            }
        }
        for (String key : isGroupByMap.keySet()) {
            ChatNT newChat = new ChatNT();
            newChat.setCreatedBy("date_view");
            newChat.setMssg(key + "");
            chatListNew.add(newChat);

            for (ChatNT member : isGroupByMap.get(key)) {
                chatListNew.add(member);
            }
        }
        return chatListNew;
    }

    @Override
    public void onFilesChosen(List<ChosenFile> fileList) {
        // Same per-item size check and dialog as the media pickers; documents end up with whatever
        // chat type the upload task reports.
        for (ChosenFile mediaItem : fileList) {
            if (isFileSizeAllowed(mediaItem.getSize()))
                onFileSelected(mediaItem.getOriginalPath());
        }
    }

}
