/*
 * Shows a chat invite dialog that lets the current user send an invite to a receiver, wait on one
 * they sent, or accept or reject one they received. The caller must call configure before the
 * dialog is shown. onCreateView then looks up the views, lets updateInviteState choose texts and
 * visibilities from the invite and whether the current user is its receiver, and wires the buttons
 * in bindButtons. Each button builds or updates a ChatInviteT, passes it to the view model and
 * dismisses. Dismissing also finishes the hosting chat activity.
 */
package app.chat.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import jalvilia.chatui.ChatRoomActivity;
import jalvilia.roomdb.tables.ChatInviteT;

import com.norrorex.on.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.MessageListener;
import app.chat.viewmodel.ChatInviteViewModel;
import app.util.UserSession;

public class ChatInviteDialog extends DialogFragment {

    /**
     * The views, session and viewModel are filled in onCreateView; chatActivity, invite,
     * receiverId and receiverName are set only by configure.
     */
    public TextView titleText,subtitleText;
    public LinearLayout acceptBlock;
    public UserSession session;
    public ChatRoomActivity chatActivity;
    public ChatInviteT invite;
    public ChatInviteViewModel viewModel;
    public MaterialButton sendInviteButton,acceptButton,rejectButton;
    public String receiverName,receiverId;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without a parent, so the root's own layout width is not applied; onStart widens
        // the window instead.
        View view = inflater.inflate(R.layout.fragment_chat_invite, null, false);
        try{
            session = UserSession.getInstance(getContext());
            viewModel = ViewModelProviders.of(this).get(ChatInviteViewModel.class);
            acceptBlock = view.findViewById(R.id.lay_accept_block);
            titleText = view.findViewById(R.id.txt_title1);
            subtitleText = view.findViewById(R.id.txt_title2);
            sendInviteButton = view.findViewById(R.id.btn_send_invite);
            acceptButton = view.findViewById(R.id.btn_accept);
            rejectButton= view.findViewById(R.id.btn_reject);
            updateInviteState();
            bindButtons();
        }catch (Exception e){
            // Without its receiver (e.g. restored by the FragmentManager, configure not called)
            // the dialog would show blank with dead buttons, so it is closed instead.
            dismissAllowingStateLoss();
        }

        // Window features must be requested before the dialog's content is set, which
        // DialogFragment does after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }


    // invite status: 1 sent, 2 accepted, 3 rejected
    public final void updateInviteState(){
        // No invite yet, and the other party is not the current user, so sending is offered. A
        // null receiverId throws here, and onCreateView's catch closes the dialog.
        if((invite == null) && !receiverId.equalsIgnoreCase(session.getUserId())){
            titleText.setText("Invitation");
            subtitleText.setText("Hi Invite '"+receiverName+"' to chat");
            sendInviteButton.setVisibility(View.VISIBLE);
            acceptBlock.setVisibility(View.GONE);
        }else if((invite != null) && (invite.getInviteStatus() == 1) && !invite.getReceiverId().equalsIgnoreCase(session.getUserId())){
            // Status 1 and the current user is not the receiver: the sender waits, with neither
            // the send button nor the accept block shown.
            titleText.setText("Invitation");
            subtitleText.setText("Hi, your chat invite is on the way, please wait for an approval");
            sendInviteButton.setVisibility(View.GONE);
            acceptBlock.setVisibility(View.GONE);
        }else if((invite != null) && (invite.getInviteStatus() == 3) && !invite.getReceiverId().equalsIgnoreCase(session.getUserId())){
            // A rejected invite (status 3) seen by its sender gets the same waiting text and
            // hidden buttons as a pending one.
            titleText.setText("Invitation");
            subtitleText.setText("Hi, your chat invite is on the way, please wait for an approval");
            sendInviteButton.setVisibility(View.GONE);
            acceptBlock.setVisibility(View.GONE);
        }else if((invite != null) && (invite.getInviteStatus() == 1) && invite.getReceiverId().equalsIgnoreCase(session.getUserId())){
            // Status 1 with the current user as receiver, compared ignoring case: only the accept
            // block shows, so the receiver can accept or reject.
            titleText.setText("Invitation");
            subtitleText.setText("Hi you have received a chat invite");
            sendInviteButton.setVisibility(View.GONE);
            acceptBlock.setVisibility(View.VISIBLE);
        }else if((invite != null) && (invite.getInviteStatus() == 3) && invite.getReceiverId().equalsIgnoreCase(session.getUserId())){
            // The receiver of a rejected invite still gets the accept block. Status 2, or a null
            // invite whose receiverId equals the current user, matches no branch and leaves the
            // layout's own texts and visibilities.
            titleText.setText("Invitation");
            subtitleText.setText("Hi you are reject the chat invite");
            sendInviteButton.setVisibility(View.GONE);
            acceptBlock.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every close also finishes the chat screen, whether it comes from a button handler's dismiss,
     * a back press or a touch outside.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // chatActivity is null only for an instance restored without configure.
        if (chatActivity != null) chatActivity.finish();
    }

    /**
     * The window exists once the dialog has started, so the full-width layout is applied here.
     * getDialog is null when the fragment is not shown as a dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    /**
     * Must run before the dialog is shown, since onCreateView and the button handlers read these
     * fields; the listener argument is not kept.
     */
    public void configure(ChatRoomActivity chatActivity,ChatInviteT invite,String receiverId,String receiverName,MessageListener listener) {
        this.chatActivity = chatActivity;
        this.invite = invite;
        this.receiverId = receiverId;
        this.receiverName = receiverName;
    }


    /**
     * Every handler ends with dismiss. Accept and reject differ only in the status they write (2
     * or 3); both clear the server time and pass the invite to deleteInvite.
     */
    public final void bindButtons() {

        try{

            sendInviteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The 'Invitation' message goes out through chatActivity before the invite
                    // record is built.
                    chatActivity.sendMessage("Invitation",null,0);
                    ChatInviteT chatInviteT = new ChatInviteT();
                    chatInviteT.setUserId(session.getUserId());
                    chatInviteT.setOwnerId(session.getOwnerId());
                    chatInviteT.setCreatedBy(session.getUserId());
                    chatInviteT.setSenderId(session.getUserId());
                    chatInviteT.setReceiverId(receiverId);
                    // Both participants are listed, the current user first and then receiverId;
                    // status 1 marks the invite as sent.
                    List<String>inviteUserIds = new ArrayList<>();
                    inviteUserIds.add(session.getUserId());
                    inviteUserIds.add(receiverId);
                    chatInviteT.setInviteUsers(inviteUserIds);
                    chatInviteT.setInviteStatus(1);
                    chatInviteT.setServerLatestTime(null);
                    viewModel.saveInvite(chatInviteT);
                    dismiss();
                }
            });

            acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    invite.setInviteStatus(2);
                    invite.setServerLatestTime(null);
                    viewModel.deleteInvite(invite);
                    dismiss();
                }
            });

            rejectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    invite.setInviteStatus(3);
                    invite.setServerLatestTime(null);
                    viewModel.deleteInvite(invite);
                    dismiss();
                }
            });

        }catch (Exception e){}
    }

}
