/*
 * Takes the members picked on the inherited group-info screen and merges them into one
 * AdminSendCampaign request. The request also carries the current user's ids and the inherited
 * campaignId, docId and fileType values, and is posted as JSON to the admin campaign URL. The
 * server's answer comes back through sendCallback. On success it shows a toast and closes the
 * screen; otherwise it shows the server's message. Exceptions in both the sending and the callback
 * paths are caught and ignored, so the screen stays open without notice.
 */
package privovio;

import app.screens.groupinfo.GroupInfoActivity;
import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import com.google.gson.Gson;
import app.util.AppUtils;
import app.util.UserSession;
import app.network.ApiResponse;

import java.util.ArrayList;
import java.util.List;

import privovio.roomdb.tables.AdminSendCampaign;

public class BroadcastAdminMembersActivity extends GroupInfoActivity {

    /**
     * Shared listener handed to ServerRequestTask; requestCode is never read, so every response is
     * handled the same way.
     */
    public StatusListener sendCallback = new StatusListener() {
        @Override
        public void onStatusChanged(ApiResponse response, int requestCode) {

            try {

                if (response!=null && response.isSuccess()) {
                    AppUtils.showCenterToast(getApplicationContext(),"Successfully Sent.");
                    // The screen closes only on success, so after an error the user is still on
                    // the selection screen.
                    finish();
                } else {
                    AppUtils.showCenterToast(getApplicationContext(),response!=null ? response.getMessage() : "Sending failed.");
                }
            } catch (Exception e) {
            }
        }
    };

    @Override
    public void onMembersSelected(ArrayList<String> adminHierarchySelected, ArrayList<String> chatHierarchySelected, ArrayList<String> groupsSelected,
                                  ArrayList<String> chatMobileList, ArrayList<String> chatGroupMobilesSelected) {
        try {
            // Combine the selected hierarchy ids, skipping lists that are missing
            List<String> adminHierarchyList = new ArrayList<>();
            // Four cases: both lists give chat ids first, then admin ids; only chat ids gives
            // those; neither gives an empty list; only admin ids gives those. For example, chat
            // [a] and admin [b] give [a, b].
            if(chatHierarchySelected!=null && adminHierarchySelected!=null) {

                adminHierarchyList.addAll(chatHierarchySelected);
                adminHierarchyList.addAll(adminHierarchySelected);

            } else if(adminHierarchySelected==null) {

                if(chatHierarchySelected!=null)
                    adminHierarchyList.addAll(chatHierarchySelected);

            } else {
                adminHierarchyList.addAll(adminHierarchySelected);
            }

            List<String> chatMobileSelected = new ArrayList<>();

            // Same ordering for phone numbers: direct chat mobiles first, then mobiles from
            // selected chat groups.
            if(chatMobileList!=null && chatGroupMobilesSelected!=null) {

                chatMobileSelected.addAll(chatMobileList);
                chatMobileSelected.addAll(chatGroupMobilesSelected);

            } else if(chatGroupMobilesSelected==null) {

                if(chatMobileList!=null)
                    chatMobileSelected.addAll(chatMobileList);
            } else
                chatMobileSelected.addAll(chatGroupMobilesSelected);

            UserSession session = UserSession.getInstance(getApplicationContext());

            // The sending user is always part of the hierarchy
            adminHierarchyList.add(session.getUserId());

            // The user id appears three times in the request: at the end of the hierarchy list, as
            // the sender, and as the only admin entry.
            AdminSendCampaign campaign = new AdminSendCampaign();
            campaign.setHierarchyTo(adminHierarchyList);
            campaign.setUserId(session.getUserId());
            campaign.setOwnerId(session.getOwnerId());

            List<String> adminList = new ArrayList<>();
            adminList.add(session.getUserId());

            campaign.setAdminList(adminList);

            campaign.setCampaignId(campaignId);

            // Groups are passed on exactly as received, with no merging.
            campaign.setGroupsTo(groupsSelected);

            campaign.setMobileTo(chatMobileSelected);

            campaign.setDocId(docId);

            campaign.setFileType(fileType);

            // Connectivity is checked only after the campaign object is built; when offline
            // nothing is serialised or sent.
            if(!AppUtils.isNetworkConnected(getApplicationContext())) {

                AppUtils.showCenterToast(getApplicationContext(),"No internet connection.");
                return;
            }

            String requestJson = new Gson().toJson(campaign);

            // The dialog-backed task delivers its result to sendCallback.
            ServerRequestTask.newInstance().executeWithDialog(this, AppConfig.getInstance().sendAdminCampaignUrl, requestJson,
                    false, sendCallback, null,2);

        } catch (Exception e) {
        }

    }
}
