/*
 * Collects one line of text in a dialog and, on submit, either writes chat messages, sends a
 * request to the server, or adds or edits a member of a dialer list, depending on how the caller
 * set it up. The caller calls configure before the view is built, because onCreateView reads mode,
 * userIdList and dialer. onActivityCreated then obtains the session and view models that sending
 * needs. The submit button is handled by SubmitClickListener, which reads this fragment's state
 * through the static accessors and calls back into sendGroupMessage or sendDirectMessage.
 */
package app.hierarchy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.callbacks.MessageListener;
import app.callbacks.StatusListener;
import app.chat.viewmodel.ChatGroupViewModel;
import app.chat.viewmodel.ChatNtViewModel;
import dialer.db.viewmodel.DialerViewModel;
import app.network.ApiResponse;
import app.util.StatusCodes;
import app.util.UserSession;

import jalvilia.roomdb.tables.ChatGroupT;
import jalvilia.roomdb.tables.ChatNT;

import com.norrorex.on.R;

import java.util.ArrayList;
import java.util.List;

import elvivio.roomdb.tables.FbDialerMembersT;
import elvivio.roomdb.tables.FbDialerT;

/**
 * Implements StatusListener so it can be passed as the listener of the mode 2 server request;
 * onStatusChanged has an empty body, so the response does nothing here.
 */
public class IdeaDialogFragment extends DialogFragment implements StatusListener {

    public EditText inputText;
    public Button submitButton;
    public DialerViewModel ideaViewModel;
    public ChatGroupViewModel groupViewModel;
    public ChatNtViewModel chatViewModel;
    public UserSession session;

    /**
     * When non-null and mode is neither 1 nor 2, submit treats each entry as a group id and sends
     * one group message per entry; when null, submit edits the dialer instead.
     */
    public List<String> userIdList;
    /**
     * Mode 1 sends direct messages to selectedUserIds, mode 2 sends one server request, and any
     * other value, including this default 0, takes the dialer or group path.
     */
    public int mode=0;
    public FbDialerT dialer;
    /**
     * Working copy of the dialer's members, filled in onCreateView; submit adds to it and writes
     * it back onto dialer.
     */
    public List<FbDialerMembersT> dialerMembers;
    /**
     * The member being edited; null means submit creates and appends a new member.
     */
    public FbDialerMembersT dialerMember;
    /**
     * Recipients for modes 1 and 2.
     */
    public ArrayList<String> selectedUserIds;

    // Static accessors used by the submit listener and its finish callback.
    public static DialerViewModel getIdeaViewModel(IdeaDialogFragment fragment) {
        return fragment.ideaViewModel;
    }

    public static EditText getInputText(IdeaDialogFragment fragment) {
        return fragment.inputText;
    }

    public static int getMode(IdeaDialogFragment fragment) {
        return fragment.mode;
    }

    public static void sendGroupMessageFor(IdeaDialogFragment fragment, String to, String msg) {
        fragment.sendGroupMessage(to, msg);
    }

    public static ChatNtViewModel getChatViewModel(IdeaDialogFragment fragment) {
        return fragment.chatViewModel;
    }

    public static ArrayList<String> getSelectedUserIds(IdeaDialogFragment fragment) {
        return fragment.selectedUserIds;
    }

    public static void sendDirectMessageFor(IdeaDialogFragment fragment, String to, String toName, String msg) {
        fragment.sendDirectMessage(to, toName, msg);
    }

    public static UserSession getSession(IdeaDialogFragment fragment) {
        return fragment.session;
    }

    public static List<String> getUserIdList(IdeaDialogFragment fragment) {
        return fragment.userIdList;
    }

    public static FbDialerMembersT getDialerMember(IdeaDialogFragment fragment) {
        return fragment.dialerMember;
    }

    public static FbDialerT getDialer(IdeaDialogFragment fragment) {
        return fragment.dialer;
    }

    public static List<FbDialerMembersT> getDialerMembers(IdeaDialogFragment fragment) {
        return fragment.dialerMembers;
    }

    /**
     * Only stores references, so later changes the caller makes to the lists are seen here; it
     * must run before onCreateView.
     */
    public void configure(Context ctx, List<String> UserIds, FbDialerT dialer, FbDialerMembersT dialerMember, int mode, ArrayList<String> selectedUserIds, MessageListener listener) {
        userIdList = UserIds;
        this.dialer=dialer;
        this.dialerMember=dialerMember;
        this.mode = mode;
        this.selectedUserIds = selectedUserIds;
    }

    /**
     * Called from onCreateView once submitButton has been looked up; any exception is swallowed,
     * leaving the button without a listener.
     */
    public final void bindSubmitClick() {

        try {
            submitButton.setOnClickListener(new SubmitClickListener(IdeaDialogFragment.this));
        } catch (Exception e) {

        }

    }



    /**
     * Runs after onCreateView, so session and the view models are still null while the view is
     * built but are set before any click. ideaViewModel and chatViewModel are scoped to this
     * fragment, while groupViewModel is scoped to the activity and shared with its other
     * fragments.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        session = UserSession.getInstance(getContext());
        ideaViewModel = ViewModelProviders.of(this).get(DialerViewModel.class);
        groupViewModel = ViewModelProviders.of(getActivity()).get(ChatGroupViewModel.class);
        chatViewModel = ViewModelProviders.of(this).get(ChatNtViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialg_fragment_idea, container, false);
        try {
            inputText = view.findViewById(R.id.edt_idea);
            submitButton = view.findViewById(R.id.btn_Submit);

            // Modes 1 and 2 need no preparation of the view.
            if(mode==1 || mode==2){

            }else if(userIdList==null){
                // A null dialer list becomes an empty list so submit can add to it; this branch
                // needs dialer to be set, and if it is not, the catch below also skips
                // bindSubmitClick.
                dialerMembers=dialer.getDialerList()==null? new ArrayList<FbDialerMembersT>():dialer.getDialerList();
                if(dialerMember!=null){
                    // Prefills the existing name so the user edits it rather than retyping it.
                    inputText.setText(dialerMember.getName());
                }

            }


            bindSubmitClick();
        } catch (Exception e) {
        }

        // Removes the title bar; Android requires this before the dialog's content is shown, which
        // is why it runs here rather than in onStart.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return view;
    }

    @Override
    public void onStatusChanged(ApiResponse resp, int status) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists by onStart, so the dialog is widened to full width here while its
        // height follows its content.
        final Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Looks up the group asynchronously and writes the message only when a non-null group arrives;
     * null emissions keep the observer waiting. Because the observer is bound to the activity, it
     * can still fire after this dialog is dismissed.
     */
    public final void sendGroupMessage(String to, String msg) {

        try {
            final LiveData<ChatGroupT> groupData = groupViewModel.getGroupByIdAndStatus(
                    to, StatusCodes.GROUP_STATUS
            );
            groupData.observe(getActivity(), new Observer<ChatGroupT>() {
                @Override
                public void onChanged(ChatGroupT chatGroupT) {
                    if (chatGroupT != null) {
                        // Removing the observer on the first hit means a later change to the group
                        // does not write the message a second time.
                        groupData.removeObserver(this);
                        // A group with no user list is skipped, and the message is dropped.
                        if (chatGroupT.getUsers() == null) {
                            return;
                        }
                        // The message is marked as a group message (isGrp 1) and as not yet synced
                        // ("0"), with the sender taken from the session.
                        ChatNT chatNt = new ChatNT();
                        chatNt.setMssg(msg);
                        chatNt.setSenderId(getSession(IdeaDialogFragment.this).getUserId());
                        chatNt.setCreatedDate(System.currentTimeMillis());
                        chatNt.setLastUpdateTime(System.currentTimeMillis());
                        chatNt.setSenderName(getSession(IdeaDialogFragment.this).getDisplayName());
                        chatNt.setOwnerId(getSession(IdeaDialogFragment.this).getOwnerId() + "");
                        chatNt.setToId(chatGroupT.getGroupId());
                        chatNt.setIsSync("0");
                        chatNt.setChatType(0);
                        chatNt.setUsers(chatGroupT.getUsers());
                        // The count is the group's member count; for example, a group of 3 users
                        // gives grpCount 3.
                        chatNt.setGrpCount(chatGroupT.getUsers().size());
                        chatNt.setToName(chatGroupT.getGroupName());
                        chatNt.setIsGrp(1);
                        chatNt.setCreatedBy(getSession(IdeaDialogFragment.this).getUserId());
                        chatNt.setStId(1);
                        getChatViewModel(IdeaDialogFragment.this).upsertNt(chatNt);
                    }
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Builds the message immediately, with no lookup, and reads the session field directly, so it
     * needs onActivityCreated to have run.
     */
    public final void sendDirectMessage(String to, String toName, String msg) {

        try {
            ChatNT chatNt = new ChatNT();
            chatNt.setMssg(msg);
            chatNt.setSenderId(session.getUserId());
            chatNt.setCreatedDate(System.currentTimeMillis());
            chatNt.setLastUpdateTime(System.currentTimeMillis());
            chatNt.setSenderName(session.getDisplayName());
            chatNt.setOwnerId(session.getOwnerId() + "");
            chatNt.setToId(to);
            chatNt.setIsSync("0");
            // The user list is always the sender followed by the recipient, so grpCount is 2 and
            // isGrp is 0.
            ArrayList<String> userIds = new ArrayList<>();
            userIds.add(session.getUserId());
            userIds.add(to);
            chatNt.setChatType(0);
            chatNt.setUsers(userIds);
            chatNt.setGrpCount(userIds.size());
            chatNt.setToName(toName);
            chatNt.setIsGrp(0);
            chatNt.setCreatedBy(session.getUserId());
            chatNt.setStId(1);
            chatViewModel.upsertNt(chatNt);
        } catch (Exception e) {

        }

    }
}
