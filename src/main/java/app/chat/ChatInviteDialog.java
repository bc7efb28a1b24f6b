/*
 * Shows a chat-invite dialog for one other user, where the current user can send, accept or reject
 * an invite. The host must call initialize first; onCreateView then binds the views, sets the text
 * and buttons in updateState and wires the click listeners. Sending runs SendInviteTask, which
 * posts the JSON from buildInviteJson to the chat API and, on success, sends an "Invitation" chat
 * message and writes a pending invite document to Firestore. Accept and reject change the stored
 * invite and pass it to the view model. Those three paths end in dismiss, and onDismiss finishes
 * the host activity.
 */
package app.chat;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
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

import app.callbacks.MessageListener;
import app.config.ApiClient;
import app.config.AppConfig;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.DialogHelper;
import app.util.AppUtils;
import app.util.UserSession;

import jalvilia.roomdb.tables.ChatInviteT;

import com.norrorex.on.R;
import com.google.android.material.button.MaterialButton;

import app.network.ApiResponse;
import com.google.firebase.firestore.DocumentReference;

import app.chat.viewmodel.ChatInviteViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONStringer;

public class ChatInviteDialog extends DialogFragment {

    /**
     * Chat screen whose sendMessage posts the "Invitation" message after a successful send.
     */
    public ChatRoomFragment callback;
    public String receiverNo;
    public String receiverName;
    /**
     * Existing invite between the two users, or null when there is none; it picks the branch in
     * updateState and is the object accept and reject change.
     */
    public ChatInviteT invite;
    public UserSession session;
    public ChatInviteViewModel viewModel;

    /**
     * Holds the accept and reject buttons; only the receiver-side branches of updateState make it
     * visible.
     */
    public LinearLayout acceptBlock;
    public TextView title, subtitle;
    public MaterialButton sendButton, acceptButton, rejectButton;

    /**
     * Fragments are recreated through the public no-argument constructor, so the dialog's data
     * arrives through initialize rather than constructor arguments.
     */
    public ChatInviteDialog() {
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_chat_invite, null, false);
        try {
            session = UserSession.getInstance(getContext());
            // The view model is scoped to this dialog, so it lives as long as the dialog fragment.
            viewModel = ViewModelProviders.of(this).get(ChatInviteViewModel.class);

            acceptBlock = (LinearLayout) rootView.findViewById(R.id.lay_accept_block);
            title = (TextView) rootView.findViewById(R.id.txt_title1);
            subtitle = (TextView) rootView.findViewById(R.id.txt_title2);
            sendButton = (MaterialButton) rootView.findViewById(R.id.btn_send_invite);
            acceptButton = (MaterialButton) rootView.findViewById(R.id.btn_accept);
            rejectButton = (MaterialButton) rootView.findViewById(R.id.btn_reject);
            // updateState reads session, receiverNo, invite and the views, so it runs only after
            // they are set, and initialize must have been called before the view is created.
            updateState();
            setupClickListeners();

        } catch (Exception e) {

        }
        // A window feature must be requested before the dialog's content is set, which
        // DialogFragment does after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Dismissing the dialog by any path, including after send, accept or reject, also closes
        // the activity that hosts it.
        getActivity().finish();
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog is null when the fragment is not shown as a dialog; otherwise the window spans
        // the full width and fits its content's height.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Chooses the title, subtitle and button visibility from the invite and the current user.
     * Example: an invite with status 1, receiverId "B" and session user "A" takes the second
     * branch, hides Send and hides the accept block at the end.
     */
    public final void updateState() {
        // No invite yet and the other user is not the current user: only Send is offered. This
        // branch needs receiverNo to be non-null.
        if (invite == null && !receiverNo.equalsIgnoreCase(session.getUserId())) {
            title.setText("Invitation");
            subtitle.setText("Hi Invite '" + receiverName + "' to chat");
            sendButton.setVisibility(View.VISIBLE);
        } else if (invite != null && invite.getInviteStatus() == 1 && !invite.getReceiverId().equalsIgnoreCase(session.getUserId())) {
            title.setText("Invitation");
            subtitle.setText("Hi, your chat invite is on the way, please wait for an approval");
            sendButton.setVisibility(View.GONE);

        } else if (invite != null && invite.getInviteStatus() == 3 && !invite.getReceiverId().equalsIgnoreCase(session.getUserId())) {
            title.setText("Invitation");
            subtitle.setText("Hi, your chat invite is on the way, please wait for an approval");
            sendButton.setVisibility(View.GONE);

        } else if (invite != null && invite.getInviteStatus() == 1 && invite.getReceiverId().equalsIgnoreCase(session.getUserId())) {
            title.setText("Invitation");
            subtitle.setText("Hi you have received a chat invite");

            sendButton.setVisibility(View.GONE);
            acceptBlock.setVisibility(View.VISIBLE);
            return;
        } else if (invite != null && invite.getInviteStatus() == 3 && invite.getReceiverId().equalsIgnoreCase(session.getUserId())) {
            title.setText("Invitation");
            subtitle.setText("Hi you are reject the chat invite");

            sendButton.setVisibility(View.GONE);
            acceptBlock.setVisibility(View.VISIBLE);
            return;
        } else {
            return;
        }
        // Reached only from the three branches where the current user is not the receiver.
        acceptBlock.setVisibility(View.GONE);
    }

    /**
     * Stores the chat fragment, the existing invite (which may be null) and the other user's id
     * and name for updateState and the send task.
     */
    public void initialize(ChatRoomFragment chatFragment, ChatInviteT invite, String userId, String name, MessageListener listener) {
        this.callback = chatFragment;
        this.invite = invite;
        this.receiverNo = userId;
        this.receiverName = name;
    }

    public final void setupClickListeners() {
        try {
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The task gets the activity for its progress dialog and network check.
                    new SendInviteTask(getActivity()).execute();
                }
            });
            acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Accept writes status 2 and reject writes 3; both clear the server time, pass
                    // the invite to deleteInvite and close the dialog.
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

        } catch (Exception ignored) {
        }
    }


    /**
     * onPreExecute shows progress on the UI thread, doInBackground sends the request on a worker
     * thread, and onPostExecute updates the UI and Firestore.
     */
    public class SendInviteTask extends AsyncTask<String, Integer, ApiResponse> {

        public final Activity activity;
        public ProgressDialog progressDialog;

        public SendInviteTask(Activity activity) {
            this.activity = activity;
        }

        @Override
        public ApiResponse doInBackground(String... strings) {
            ApiResponse result = null;
            try {
                // Without a network no request is made; the response gets status "0" and a message
                // that onPostExecute shows as a toast.
                if (!AppUtils.isNetworkConnected(activity)) {
                    result = new ApiResponse();
                    result.setStatus("0");
                    result.setMessage("No internet connection");
                    return result;
                }
                String json = buildInviteJson();
                // Inside this inner class, getContext is the enclosing dialog's.
                ApiClient client = ApiClient.getInstance(getContext());
                String url = AppConfig.getInstance().chatApiUrl;
                result = client.uploadAudioFile(url, json, "", false, null, 0);

            } catch (Exception ignored) {
            }
            // Null when the request throws; onPostExecute then only closes the dialog.
            return result;
        }

        @Override
        public void onPostExecute(ApiResponse apiResponse) {
            // The progress dialog is closed before any result handling, whatever the outcome.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (apiResponse == null) {
                dismiss();
                return;
            }
            if (apiResponse.isSuccess()) {

                // Tells the chat screen to post the "Invitation" text as a message.
                callback.sendMessage("Invitation", null, 0);

                FirestoreConstants fc = FirestoreConstants.getInstance();
                // The DocumentReference from getCollection provides the id stored as chatInviteId,
                // so the invite's id matches its Firestore document.
                DocumentReference roomRepository = fc.getCollection(FirestoreConstants.chatInviteList);
                ChatInviteT model = new ChatInviteT();
                model.setUserId(session.getUserId());
                model.setOwnerId(session.getOwnerId());
                model.setCreatedBy(session.getUserId());
                model.setSenderId(session.getUserId());
                model.setReceiverId(receiverNo);

                // Holds the two participants, sender first and receiver second.
                List<String> inviteUsers = new ArrayList<String>();
                inviteUsers.add(session.getUserId());
                inviteUsers.add(receiverNo);
                model.setInviteUsers(inviteUsers);

                // Status 1 is the value updateState treats as a pending invite.
                model.setInviteStatus(1);
                model.setServerLatestTime(null);

                model.setChatInviteId(roomRepository.getId());
                roomRepository.set(model);
            }
            // Runs after both success and failure, so the dialog closes either way and the toast
            // shows the server's message.
            dismiss();
            AppUtils.showCenterToast(getContext(),"" + apiResponse.getMessage());
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = DialogHelper.getInstance(activity).showProgress("Uploading...");
        }
    }

    /**
     * Builds the request JSON from the session and the receiver. The "" + prefix turns a null
     * value into the text "null", e.g. a null receiverName gives "toName":"null"; userId is passed
     * without it, and msgType is sent as the string "0".
     */
    public String buildInviteJson() {
        JSONStringer jsonStringer = null;
        try {
            jsonStringer = new JSONStringer().object().
                    key("fromNo").value("" + session.getMobileNumber()).
                    key("fromName").value("" + session.getDisplayName()).
                    key("toNo").value("" + receiverNo).
                    key("toName").value("" + receiverName).
                    key("msg").value("Welcome").
                    key("msgType").value("" + 0).
                    key("ownerId").value("" + session.getOwnerId()).
                    key("userId").value(session.getUserId()).
                    endObject();
        } catch (Exception ignored) {
        }
        return jsonStringer.toString();
    }

}
