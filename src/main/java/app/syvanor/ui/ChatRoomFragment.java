/*
 * Runs a group chat screen: it holds the composer, shows paged ChatNT rows for one group, and
 * turns typed text or picked and recorded files into new rows saved through ChatNtViewModel. setup
 * needs to run before onViewCreated. Otherwise tabLayout is null, the tab listener is silently not
 * registered, and chatId is null for every observer. Files pass through a 10 MB size check, a send
 * confirmation dialog and UploadFileTask, whose listener calls sendMessage with the upload result.
 * Member changes rebuild userIds, the recipient list stored on each outgoing row.
 */
package app.syvanor.ui;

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
import android.os.Bundle;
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
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import jalvilia.roomdb.tables.ChatNT;
import jalvilia.task.ChatMediaDownloadService;

import com.norrorex.on.R;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import app.callbacks.MessageListener;
import chat.adapter.ChatAdapter;
import app.ui.dialog.AttachmentDialog;
import app.chat.viewmodel.ChatNtViewModel;
import app.jalvilia.store.ChatDeliveryStatusRepository;
import app.sync.UploadFileTask;
import app.sync.UploadInfo;
import app.util.AppUtils;
import app.util.PickerLauncher;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.MemberViewModel;

import app.ui.dialog.AudioDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import taskmanager.roomdb.tables.MemberListT;

/**
 * Chat panel for one syvanor, task or ticket group. The single-letter interfaces deliver picked
 * media lists and messages back to this fragment.
 */
public class ChatRoomFragment extends Fragment implements ImagePickerCallback,
        MessageListener,
        VideoPickerCallback,
        AudioPickerCallback,
        FilePickerCallback {

    /**
     * Created in onViewCreated, then replaced by the launcher that AttachmentDialog.setupPicker
     * returns when attach is tapped. onActivityResult forwards results to whichever launcher is
     * current.
     */
    public PickerLauncher pickerLauncher;
    public ImageView attachButton;
    public FloatingActionButton micButton,sendButton;
    public EditText messageInput;
    public RecyclerView recyclerView;
    /**
     * Recipient ids rebuilt by observeMembers. It holds the creator first, then each member's
     * toId, then the current user if absent. Empty until the member observer first fires;
     * sendMessage stores the list and its size on each row.
     */
    public ArrayList<String> userIds;
    public ChatAdapter chatAdapter;
    public LinearLayoutManager layoutManager;
    public MemberViewModel memberViewModel;
    public ChatNtViewModel chatNtViewModel;
    /**
     * A StatusCodes type constant passed to setup. It selects chatId and toName, is stored on each
     * sent row and is used in the member query.
     */
    public int linkType;
    public String groupId;
    public String creatorId;
    /**
     * Never assigned elsewhere, so every sent row gets a null category id.
     */
    public final String categoryId=null;
    public UserSession userSession;
    public Preferences prefsHelper;
    /**
     * Set by setup to groupId only for the syvanor, task and ticket types and null otherwise. It
     * keys the paged rows, the badge count, the deletion on tab select and the chatIdKey
     * preference.
     */
    public String chatId;
    public String toName="Chat Room";
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Kept so onDestroyView can unregister it from the TabLayout passed in through setup.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    /**
     * Called from onActivityCreated, after chatNtViewModel exists and after the view is created,
     * which observeChats needs for its lifecycle owner.
     */
    public final void observeData() {

        observeChats();

        observeAllChats();
    }


    public final void observeChats() {
        // Page 1 of rows for chatId, observed with the view lifecycle owner. The subscription ends
        // with the view and is made again if onActivityCreated runs again.
        chatNtViewModel.getNtPageByGroup(chatId,1)
                .observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<PagedList<ChatNT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<ChatNT> entities) {
                       // Made visible on every emission, including an empty list.
                       recyclerView.setVisibility(View.VISIBLE);
                       chatAdapter.submitList(entities);
                    }
                });
    }

    public final void observeAllChats() {
        // Observes all ChatNT rows, not only this group's, with the fragment as owner. Any
        // non-empty emission enqueues ChatMediaDownloadService with argument 0.
        chatNtViewModel.getNtListAll().observe(this, new androidx.lifecycle.Observer<List<ChatNT>>() {
            @Override
            public void onChanged(@Nullable List<ChatNT> entities) {
                if (entities.size()>0){
                    ChatMediaDownloadService.enqueueDownload(getContext(),0);
                }
            }
        });
    }


    public final void observeMembers() {
        // Clears and refills userIds on each emission, so members who were removed drop out. With
        // creator X, members [A, B] and current user A, the list becomes [X, A, B]. With current
        // user C it becomes [X, A, B, C].
        memberViewModel.observeMemberPage(groupId, linkType)
                .observe(this, new androidx.lifecycle.Observer<List<MemberListT>>() {
            @Override
            public void onChanged(@Nullable List<MemberListT> entities) {
                // Exceptions are swallowed, so userIds keeps whatever was added before the
                // failure.
                try {

                    userIds.clear();
                    userIds.add(creatorId);

                    for (int i = 0; i < entities.size(); i++) {
                        MemberListT member = entities.get(i);
                        userIds.add(member.getToId());
                    }

                    if (!userIds.contains(userSession.getUserId()))
                        userIds.add(userSession.getUserId());

                } catch (Exception e) {

                }
            }
        });
    }



    /**
     * Builds one ChatNT row from the session and the current fields, upserts it through
     * chatNtViewModel, then clears the composer. chatType is 0 for typed text and
     * UploadInfo.getType() for uploads. isSync starts at "0".
     */
    public final void sendMessage(String message,UploadInfo uploadInfo,int chatType) {
        ChatNT item = new ChatNT();
        item.setMssg(message);
        item.setSenderId(userSession.getUserId());
        item.setCreatedDate(System.currentTimeMillis());
        item.setLastUpdateTime(System.currentTimeMillis());
        item.setSenderName(userSession.getDisplayName());
        item.setOwnerId(""+userSession.getOwnerId());
        item.setToId(chatId);
        item.setLinkType(linkType);
        item.setLinkId(chatId);
        item.setIsSync("0");
        item.setChatType(chatType);
        // grpCount records the recipient count at send time, e.g. 3 for [X, A, B].
        item.setUsers(userIds);
        item.setGrpCount(userIds.size());
        item.setCategoryId(categoryId);
        item.setToName(toName);
        item.setIsGrp(1);
        item.setCreatedBy(userSession.getUserId());
        item.setStId(1);

        // For an upload, the file fields come from UploadInfo and the text becomes the fixed label
        // "media file", so the empty message passed by uploadListener is not stored.
        if(uploadInfo!=null){
            item.setRemoteFile(uploadInfo.getName());
            item.setFileName(uploadInfo.getUrl());
            item.setLocalFile(uploadInfo.getPath());
            item.setMssg("media file");
        }
        chatNtViewModel.upsertNt(item);

        // Clearing fires afterTextChanged, which hides send and shows attach and mic again.
        messageInput.setText("");
        messageInput.setText("");
    }

    /**
     * Asks the user to confirm sending the file at path, showing only its file name. On Send with
     * a network connection it starts UploadFileTask, and the result returns through
     * uploadListener; without a connection it only shows a toast. Both buttons dismiss the dialog.
     */
    public final void showSendFileDialog(String path) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        File file = new File(path);

        builder.setMessage("" + file.getName());
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Send",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (AppUtils.isNetworkConnected(getContext())) {
                            UploadFileTask uploadFileTask = new UploadFileTask(getActivity(),path, uploadListener);
                            uploadFileTask.execute("");
                        }else{
                            AppUtils.showCenterToast(getContext(),"No internet connection.");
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

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Stores the routing values and the host's tabs and pager. Only the three known link types set
     * chatId to groupId and set toName. For example, TYPE_TASK with groupId "g1" gives chatId "g1"
     * and toName "Task".
     */
    public void setup(int linkType,String groupId, String creatorId,TabLayout tabLayout,ViewPager viewPager) {
        this.linkType=linkType;
        this.groupId=groupId;
        this.creatorId=creatorId;
        this.tabLayout=tabLayout;
        this.viewPager=viewPager;

        if (linkType==StatusCodes.TYPE_SYVANOR){
            this.chatId=groupId;
            this.toName="Syvanor";
        }else   if (linkType==StatusCodes.TYPE_TASK){
            this.chatId=groupId;
            this.toName="Task";
        }
        else   if (linkType==StatusCodes.TYPE_TICKET){
            this.chatId=groupId;
            this.toName="Ticket";
        }

    }

    /**
     * Goes straight to the confirm dialog for any valid path and skips the 10 MB check that the
     * fragment's own onMessage applies.
     */
    public MessageListener messageListener = new MessageListener() {
        @Override
        public void onMessage(String path) {
            if(AppUtils.isValidString(path)){
                showSendFileDialog(path);
            }
        }
    };

    /**
     * Called when UploadFileTask finishes. Only a success with a valid uploaded name produces a
     * message row. Otherwise errMsg is toasted, showing the text "null" if errMsg is null.
     */
    public UploadFileTask.UploadListener uploadListener = new UploadFileTask.UploadListener() {
        @Override
        public void onResult(UploadInfo uploadInfo, boolean success, String errMsg) {
            if (success &&AppUtils.isValidString(uploadInfo.getName())){
               sendMessage("",uploadInfo,uploadInfo.getType());
            }else{
                AppUtils.showCenterToast(getContext(),""+errMsg);
            }
        }
    };


    /**
     * Wires the composer controls, so it must run after onViewCreated has looked up the views.
     */
    public final void setupListeners() {

        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The audio dialog is given this fragment as its callback target.
                AudioDialog dialog = AudioDialog.newInstance(ChatRoomFragment.this);
                dialog.show(getChildFragmentManager(), "Dialog_audio");
            }
        });


        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String message = messageInput.getText().toString();

                // Text that AppUtils.isValidString rejects is not sent and stays in the composer.
                if (AppUtils.isValidString(message)){
                    sendMessage(message,null,0);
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
                // Send is shown only while the composer has text; empty text brings back attach
                // and mic.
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
            public void onClick(View view) {

                AttachmentDialog dialog = new AttachmentDialog();

                // This fragment acts as both picker callbacks, so picked media arrive in the
                // on...Chosen methods below.
                pickerLauncher = dialog.setupPicker(ChatRoomFragment.this, ChatRoomFragment.this);

                dialog.show(getChildFragmentManager(), "Attachment");
            }
        });

    }

    /**
     * Shows the unread count for chatId as a badge on tab 1. A positive count also moves the pager
     * to page 1 on every emission; for example, count 3 selects page 1 and shows 3 on a red badge.
     * A count of 0 or less removes the badge. Errors such as no tab at index 1, or a null count
     * failing to unbox, are swallowed.
     */
    public final void observeBadgeCount(){
        chatNtViewModel.getNtCountByGroup(chatId)
                .observe(this, new androidx.lifecycle.Observer<Integer>() {
                    @Override
                    public void onChanged(@Nullable Integer newCount) {
                       try{
                           if (newCount<=0){
                               tabLayout.getTabAt(1).removeBadge();
                           }else {

                               viewPager.setCurrentItem(1);

                               //show badge
                               BadgeDrawable drawable = tabLayout.getTabAt(1).getOrCreateBadge();
                               drawable.setBackgroundColor(getResources().getColor(R.color.picker_color_red));
                               drawable.setBadgeTextColor(getResources().getColor(R.color.white));
                               drawable.setVisible(true);
                               drawable.setNumber(newCount);
                           }
                       }catch(Exception e){ }
                    }
                });
    }

    /**
     * The limit is 10,000,000 bytes: exactly 10,000,000 passes and 10,000,001 is rejected with a
     * toast. Each rejected file in a batch shows its own toast.
     */
    public final boolean isFileSizeAllowed(long fileSize) {
        // Upper limit in bytes, shown to the user as 10 MB
        final long MAX_FILE_SIZE = 10000000L;
        if (fileSize > MAX_FILE_SIZE) {
            AppUtils.showCenterToast(getContext(), "You can't send more than 10 MB file.");
            return false;
        } else {
            return true;
        }
    }



    /**
     * Picker errors are shown as a long toast.
     */
    @Override
    public void onError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }


    @Override
    public void onFilesChosen(List<ChosenFile> mediaList) {
                // Each file in a multi-pick is checked and confirmed on its own, so three allowed
                // files open three send dialogs.
                for (ChosenFile media : mediaList) {
                    if (isFileSizeAllowed(media.getSize())) {
                        onFilePicked(media.getOriginalPath());
                    }
                }

    }

    @Override
    public void onVideosChosen(List<ChosenVideo> mediaList) {
        // Iterating as ChosenFile compiles only because ChosenVideo is a ChosenFile subtype. The
        // image and audio handlers below follow the same steps as onFilesChosen.
        for (ChosenFile media : mediaList) {
            if (isFileSizeAllowed(media.getSize())) {
                onFilePicked(media.getOriginalPath());
            }
        }
    }

    @Override
    public void onImagesChosen(List<ChosenImage> mediaList) {
        for (ChosenFile media : mediaList) {
            if (isFileSizeAllowed(media.getSize())) {
                onFilePicked(media.getOriginalPath());
            }
        }
    }

    @Override
    public void onAudiosChosen(List<ChosenAudio> mediaList) {
        for (ChosenFile media : mediaList) {
            if (isFileSizeAllowed(media.getSize())) {
                onFilePicked(media.getOriginalPath());
            }
        }
    }

    /**
     * Shared end point for picker and onMessage paths once the size check has passed.
     */
    public final void onFilePicked(String path) {
        showSendFileDialog(path);
    }

    /**
     * Runs after onViewCreated, so the adapter and views exist before the observers deliver data.
     * Both ViewModels are scoped to this fragment. The repository is constructed but not kept.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        memberViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        chatNtViewModel=ViewModelProviders.of(this).get(ChatNtViewModel.class);

        new ChatDeliveryStatusRepository(getContext());


       observeBadgeCount();

        observeMembers();

        observeData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Exceptions, e.g. from a null launcher, are ignored so that the super call still
            // runs.
            pickerLauncher.onActivityResult(requestCode, resultCode, data);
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
    public void onPause() {
        super.onPause();
        // Blanks chatIdKey while paused. onResume and selecting tab 1 write chatId back.
        prefsHelper.putString(PrefKeys.chatIdKey,"");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Writes the text "null" when setup did not set chatId.
        prefsHelper.putString(PrefKeys.chatIdKey,""+chatId);
    }

    /**
     * Session, preferences and an empty userIds are created here, before onActivityCreated starts
     * any observer.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
          pickerLauncher = new PickerLauncher(this);
          userSession=UserSession.getInstance(getContext());
          prefsHelper=Preferences.getInstance(getContext());
          userIds = new ArrayList<>();

          micButton = view.findViewById(R.id.fab_mic);
          sendButton = view.findViewById(R.id.fab_send);
          attachButton = view.findViewById(R.id.img_attach);
          messageInput = view.findViewById(R.id.edt_mssg);
          recyclerView = view.findViewById(R.id.recyclerView);

        TextView txtAlert = view.findViewById(R.id.txt_alert);
        LinearLayout composerLayout = view.findViewById(R.id.lay_composer);

        layoutManager = new LinearLayoutManager(getContext());
        // Lays the rows out from the bottom of the list, next to the composer.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);

        chatAdapter = new ChatAdapter(getContext(), userSession.getUserId());

        recyclerView.setAdapter(chatAdapter);
        chatAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // On any insertion it smooth-scrolls to position getItemCount(), one past the last
                // index.
                layoutManager.smoothScrollToPosition(recyclerView, null, chatAdapter.getItemCount());
            }
        });

        setupListeners();

        try {
            tabSelectedListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    try {

                        int position = tab.getPosition();

                        // Selecting tab position 1 calls deleteNtsFor(chatId) and stores chatId
                        // under chatIdKey; any other tab blanks the key.
                        if (position==1){
                            chatNtViewModel.deleteNtsFor(chatId);

                            prefsHelper.putString(PrefKeys.chatIdKey,""+chatId);
                        }else{
                            prefsHelper.putString(PrefKeys.chatIdKey,"");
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
            };
            // Registration errors, such as a null tabLayout when setup was not called, are
            // ignored.
            tabLayout.addOnTabSelectedListener(tabSelectedListener);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the listener from the host's TabLayout so it stops calling into this fragment
        // once its view is gone. The null checks cover the case where setup or registration never
        // happened.
        if (tabLayout != null && tabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = null;
        super.onDestroyView();
    }

    // Receives the path of a recorded or chosen file
    @Override
    public void onMessage(String path) {
        try {
            // File.length() returns 0 for a missing file, so that file passes the size check.
            if (isFileSizeAllowed(new File(path).length())) {
                onFilePicked(path);
            }
        } catch (Exception e) {
        }
    }
}
