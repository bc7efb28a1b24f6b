/*
 * Shows a dialog in which a user moves a ticket to a new stage, with remarks, an optional root
 * cause and, for one owner, an OTP, and then saves the change locally and to Firestore. The caller
 * first calls setArguments, which stores the ticket, member and followup and starts a background
 * load of the master maps. Next, onCreateView binds the views, fills the stage radio group and
 * attaches the listeners, and onActivityCreated gets the view models and starts observing the
 * ticket's members. On submit, the IS_TKT_GRP_RESOLVE preference routes to updateTicketStatus,
 * which also works out group completion from memberList, or to updateMemberStatus. Both paths
 * update the member, close a matching open followup, post notifications and an activity report,
 * then dismiss the dialog and finish the host activity.
 */
package app.ticket.fragments;

import download.util.Logger;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.callbacks.MessageListener;
import app.copy.DataRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.DateHelper;
import app.util.DeviceInfo;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.UserSession;

import com.norrorex.on.R;

import common.db.tables.MastersT;

import app.ticketing.TicketViewModel;

import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.DocumentReference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.NotificationsT;

import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.MemberViewModel;

import ticketing.roomdb.tables.ActivityReportT;
import ticketing.roomdb.tables.TicketListT;

public class TicketUpdateFragment extends DialogFragment {

    public RadioGroup stageGroup, rootCauseGroup, categoryGroup, subCategoryGroup;
    public TextView titleText,previewTitleText,previewTimeText,rootCauseLabel ,categoryLabel,subCategoryLabel,otpLabel;
    public EditText remarksInput,otpInput;
    public Button submitButton;
    public LinearLayout backgroundLayout;
    /**
     * titleMode "Current Ticket" selects the plain header; any other value switches to the preview
     * layout. startFrom, when valid, replaces the member's last update time in the preview.
     */
    public String titleMode=null,startFrom=null;
    public TicketListT ticket;
    public FollowupListT followup;
    public FollowupViewModel followupViewModel;
    public TicketViewModel ticketViewModel;
    public MemberViewModel memberViewModel;
    public MemberListT member;
    /**
     * rootCauseMasters stays null until a completing stage is checked for an owner without the OTP
     * step. The update methods read the checked root cause only when this list is non-null and
     * non-empty.
     */
    public ArrayList<MastersT> rootCauseMasters = null,subCategoryList = null;
    public Context context;
    /**
     * All five maps are keyed by master id. The flag maps hold "Y" when the stage completes the
     * ticket or should notify the ticket creator. The name maps are used only to build the
     * activity report description.
     */
    public HashMap<String,String> stageMasters,categoryMasters,subCategoryMasters,stageMovementFlags,stageCompleteFlags;
    public UserSession userSession;
    public Preferences prefs;
    /**
     * selectedRootCause keeps its value between submits and is only overwritten when a root cause
     * button is actually checked.
     */
    public String selectedRootCause = null;
    public MessageListener progressHelper;
    /**
     * memberList is filled by the LiveData observer and stays null until the first emission. While
     * it is null, updateTicketStatus never marks the ticket complete.
     */
    public List<MemberListT> memberList;

    /**
     * The five queries run on a new thread, and nothing waits for it to finish. Each map is null
     * until its assignment runs, so any reader that runs before then sees null, and the
     * surrounding catch blocks swallow the resulting exception.
     */
    public final void loadMasters(){
        Thread runner = new Thread(new Runnable() {
            @Override
            public void run() {
                stageMasters = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='tstage'");
                stageCompleteFlags = DataRepository.getInstance(getContext()).getMasterCustomerStatusMap("masterType ='tstage'");
                categoryMasters = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='categories'");
                subCategoryMasters = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='subCategories'");
                stageMovementFlags = DataRepository.getInstance(getContext()).getMasterNotifyMap("masterType ='tstage'");
            }
        });
        runner.start();
    }

    /**
     * Any exception, for example a null ticket or member in the preview branch, is swallowed and
     * leaves the header partly set.
     */
    public final void updateHeader() {
            try {
                // The title is chosen as follows: "Current Ticket" shows itself, a null or invalid
                // mode shows "Update Ticket", and any other mode string, such as "Reassign", is
                // shown as given.
                titleText.setText(AppUtils.isValidString(titleMode)&&titleMode.equals("Current Ticket")?""+titleMode:!AppUtils.isValidString(titleMode)?"Update Ticket":""+titleMode);
                // In "Current Ticket" mode both preview lines are hidden and the background keeps
                // its layout colour.
                if(AppUtils.isValidString(titleMode)&&titleMode.equals("Current Ticket")){
                    previewTimeText.setVisibility(View.GONE);
                    previewTitleText.setVisibility(View.GONE);
                }
                else{
                    backgroundLayout.setBackgroundColor(Color.parseColor("#ff0000"));
                    // The ticket's remarks fill the preview title only when they are a valid
                    // string; otherwise that view keeps its layout text.
                    if(AppUtils.isValidString(ticket.getRemarks())){
                        previewTimeText.setVisibility(View.VISIBLE);
                        previewTitleText.setText(""+ticket.getRemarks());
                    }

                    // startFrom takes precedence over the member's time; for example, "10:30 AM"
                    // becomes "Start from : 10:30 AM". Without it, the member's last update time
                    // is formatted with the 12-hour date-time pattern.
                    previewTimeText.setText(AppUtils.isValidString(startFrom)?"Start from : "+startFrom:""+DateHelper.getInstance(getContext()).formatMillis(member .getLastUpdateTime(),DateHelper.dateTime12hPattern));
                }
            }catch (Exception ignored){

        }
    }

    /**
     * The query needs ticket from setArguments and memberViewModel from onActivityCreated. Because
     * the observer is bound to the fragment's lifecycle, memberList is replaced with each new
     * emission while the fragment is active.
     */
    public final void observeMembers(){
        memberViewModel.observeMemberListByCode(ticket.getTicketId(),StatusCodes.TICKET_APP_TYPE,"1").observe(this, new Observer<List<MemberListT>>() {
            @Override
            public void onChanged(@Nullable List<MemberListT> members) {
                memberList = members;
            }
        });
    }

    /**
     * Exceptions are swallowed here, so a missing view leaves the remaining fields visible.
     */
    public final void hideSubFields() {
        try {
            getContext();

            // Category and subcategory start hidden. The subcategory views are only shown again by
            // loadSubCategories, which the category listener triggers.
            categoryLabel.setVisibility(View.GONE);
            categoryGroup.setVisibility(View.GONE);
            subCategoryLabel.setVisibility(View.GONE);
            subCategoryGroup.setVisibility(View.GONE);

        }catch (Exception ignored){}
    }

    /**
     * This overload is separate from Fragment.setArguments(Bundle), so nothing here survives
     * re-creation of the fragment. Call it before the dialog is shown: it starts loadMasters early
     * so the flag maps are ready by the time the user submits.
     */
    public void setArguments(Context context, TicketListT ticketListT, FollowupListT followupListT, MemberListT memberListT, String startFrom, Object task, String mode) {
        this.context = context;
        this.ticket = ticketListT;
        this.member = memberListT;
        this.followup = followupListT;
        this.startFrom = startFrom;
        // progressHelper stays null unless task implements MessageListener, and in that case the
        // success callback is skipped.
        if (task instanceof MessageListener) {
            this.progressHelper = (MessageListener) task;
        }
        this.titleMode = mode;
        loadMasters();
    }

    public final void bindListeners(){
        stageGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                try {
                    // The checked button's tag is the stage master id set in createStageButton.
                    // This tag is the key into every flag map.
                    RadioButton button = stageGroup.findViewById(stageGroup.getCheckedRadioButtonId());
                    // Checks whether the selected stage completes the ticket
                    if(stageCompleteFlags.get(button.getTag().toString()).equals("Y")){
                        // For owner id "14022", a completing stage asks for an OTP instead of a
                        // root cause. These fields are never hidden again by this listener.
                        if(userSession.getOwnerId().equals("14022")){
                            otpLabel.setVisibility(View.VISIBLE);
                            otpInput.setVisibility(View.VISIBLE);
                        }
                        else{

                            // The root cause buttons are rebuilt on each completing selection so
                            // that earlier buttons are not repeated. The query runs on the UI
                            // thread.
                            rootCauseGroup.removeAllViews();
                            rootCauseMasters = DataRepository.getInstance(getContext()).listMastersFiltered("masterType ='rootCauses'");
                            // An empty root cause list hides the section. The update methods then
                            // skip reading a selection because their size check fails.
                            if(rootCauseMasters.size() == 0){
                                rootCauseLabel.setVisibility(View.GONE);
                                rootCauseGroup.setVisibility(View.GONE);
                            }
                            else{
                                rootCauseLabel.setVisibility(View.VISIBLE);
                                rootCauseGroup.setVisibility(View.VISIBLE);
                                for (int index=0;index<rootCauseMasters.size();index++){
                                    rootCauseGroup.addView(createRootCauseButton (getContext(),rootCauseMasters.get(index),index));
                                }
                            }
                        }
                    }
                    else {
                        // A non-completing stage hides the root cause section but leaves
                        // rootCauseMasters as it was.
                        rootCauseLabel.setVisibility(View.GONE);
                        rootCauseGroup.setVisibility(View.GONE);
                    }
                }catch (Exception ignored){}

            }
        });

        categoryGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The tag is the category master id, which loadSubCategories uses to look up that
                // category's dependent subcategories.
                RadioButton button = categoryGroup.findViewById(categoryGroup.getCheckedRadioButtonId());
                loadSubCategories(button.getTag().toString());
            }
        });


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    RadioButton button = stageGroup.findViewById(stageGroup.getCheckedRadioButtonId());
                    String remark = remarksInput.getText().toString().trim();
                    // "Y" takes the group path through updateTicketStatus, and "N" takes the
                    // per-member path through updateMemberStatus. A missing or different value
                    // makes the submit do nothing.
                    if(AppUtils.isValidString(prefs.getOptionalString("IS_TKT_GRP_RESOLVE"))&&prefs.getOptionalString("IS_TKT_GRP_RESOLVE").equalsIgnoreCase("Y")){
                        // A member whose current status is already a completing stage cannot
                        // resubmit. If that status has no entry in the map, the call throws and
                        // the catch ends the submit silently.
                        if(stageCompleteFlags.get(member.getStatus()).equalsIgnoreCase("Y")){
                            AppUtils.showCenterToast(getContext(),"Already complete the ticket...");
                        }
                        else{
                            if(stageCompleteFlags.get(button.getTag().toString()).equals("Y")){
                                if(userSession.getOwnerId().equals("14022")){
                                    String otp = otpInput.getText().toString().trim();
                                    // The OTP is taken from the ticket id, not from a mobile
                                    // number, despite the variable name.
                                    String mobile_no = ticket.getTicketId();
                                    int length = mobile_no.length();
                                    // The expected OTP is the last six characters of the ticket id
                                    String expectedOtp = mobile_no.substring(length-6, length);
                                    // The checks run in order: empty OTP, empty remarks, wrong
                                    // OTP, matching OTP. Only the last one saves the change.
                                    if(!AppUtils.isValidString(otp)){
                                        AppUtils.showCenterToast(getContext(),"Please Enter OTP.");
                                    }
                                    else  if(!AppUtils.isValidString(remark)) {
                                        AppUtils.showCenterToast(getContext(),"Please Enter Remarks.");
                                    }
                                    else if((AppUtils.isValidString(otp) && !expectedOtp.equals(otp))) {
                                        AppUtils.showCenterToast(getContext(),"Please Enter Correct OTP.");
                                    }
                                    else if((AppUtils.isValidString(otp) && expectedOtp.equals(otp))) {
                                        // Empty category and subcategory ids tell
                                        // updateTicketStatus to leave those fields on the ticket
                                        // and followup unchanged.
                                        updateTicketStatus(member,followup,remark,button.getTag().toString(),"","");
                                    }
                                }
                                else{
                                    updateTicketStatus(member,followup,remark,button.getTag().toString(),"","");
                                }
                            }
                            else{
                                updateTicketStatus(member,followup,remark,button.getTag().toString(),"","");
                            }
                        }
                    }
                    else if (AppUtils.isValidString(prefs.getOptionalString("IS_TKT_GRP_RESOLVE")) && prefs.getOptionalString("IS_TKT_GRP_RESOLVE").equalsIgnoreCase("N")){
                        updateMemberStatus(member,followup,remark,button.getTag().toString());
                    }
                }
                catch (Exception ignored){

                }
            }
        });

    }

    /**
     * The button id is the list index, so getCheckedRadioButtonId gives the position, while the
     * tag carries the master id used for lookups.
     */
    public RadioButton createStageButton(Context context, MastersT mastersT,int index) {
        RadioButton button = new RadioButton(context);
        button.setText(mastersT.getMasterName());
        button.setTag(mastersT.getMasterId());
        button.setId(index);
        button.setTextSize(16);
        button.setTextColor(Color.parseColor("#717171"));
        button.setPadding(10, 15, 5, 15);
        try {
            // Both index 0 and the member's current stage are checked. RadioGroup.addView unchecks
            // the earlier checked child, so the matching stage wins. For example, with stages
            // ["3","7","9"] and member status "7", "3" is checked first and then "7" replaces it.
            if ((AppUtils.isValidString(member.getStatus()) && member.getStatus().equalsIgnoreCase("" + mastersT.getMasterId())) || index == 0) {
                button.setChecked(true);
            }
        }
        catch (Exception ignored){

        }
        return button;
    }

    /**
     * Root cause buttons start unchecked, so selectedRootCause is set only when the user picks one
     * explicitly.
     */
    public RadioButton createRootCauseButton(Context context, MastersT mastersT, int index){
        RadioButton button = new RadioButton(context);
        button.setText(mastersT.getMasterName());
        button.setTag(mastersT.getMasterId());
        button.setId(index);
        button.setTextSize(12);
        button.setTextColor(Color.parseColor("#171717"));
        button.setPadding(10, 15, 5, 15);
        button.setChecked(false);
        return button;

    }

    /**
     * This mirrors createStageButton but matches the ticket's subcategory id. Index 0 is the
     * default, and the matching subcategory replaces it when it is added.
     */
    public RadioButton createSubCategoryButton(Context context, MastersT mastersT, int index) {
        RadioButton button = new RadioButton(context);
        button.setText(mastersT.getMasterName());
        button.setTag(mastersT.getMasterId());
        button.setId(index);
        button.setTextSize(16);
        button.setTextColor(Color.parseColor("#717171"));
        button.setPadding(10, 15, 5, 15);
        try {
            if ((AppUtils.isValidString(ticket.getSubcategoryId()) && ticket.getSubcategoryId().equalsIgnoreCase("" + mastersT.getMasterId())) || index == 0) {
                button.setChecked(true);
            }
        }
        catch (Exception ignored){}
        return button;
    }

    /**
     * The category's mDependentId is a comma-separated list of subcategory ids. For example,
     * "12,15" becomes ["12","15"], which is turned into an IN clause on masterId. The masterId
     * argument is joined straight into the lookup condition string.
     */
    public final void loadSubCategories(String masterId) {
        try {
            MastersT masters = DataRepository.getInstance(getContext()).getMaster("masterType ='categories' and masterId ='"+masterId+"'");

            // If no category master is found, the null access throws, the catch swallows it, and
            // the subcategory views keep their previous state.
            if(AppUtils.isValidString(masters.getmDependentId())){
                ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(masters.getmDependentId().split(",")));
                subCategoryGroup.removeAllViews();
                subCategoryLabel.setVisibility(View.VISIBLE);
                subCategoryGroup.setVisibility(View.VISIBLE);
                subCategoryList = DataRepository.getInstance(getContext()).listMastersFiltered(AppUtils.buildInClause(arrayList,"masterId"));
                for (int index=0;index<subCategoryList.size();index++){
                    // The subcategory buttons are built with the context stored by setArguments,
                    // while the stage and root cause buttons use getContext().
                    subCategoryGroup.addView(createSubCategoryButton(context,subCategoryList.get(index),index));
                }
            }
            else{
                subCategoryLabel.setVisibility(View.GONE);
                subCategoryGroup.setVisibility(View.GONE);
            }
        }catch (Exception ignored){}
    }

    /**
     * The stage query runs on the UI thread. Rebuilding the group after removeAllViews keeps the
     * ids equal to list indexes.
     */
    public final void loadStages() {
        // Add button dynamically
        Context context = getContext();
        stageGroup.removeAllViews();
        ArrayList<MastersT> taskStageList = DataRepository.getInstance(getContext()).listMastersFiltered("masterType ='tstage'");
        for (int index=0;index<taskStageList.size();index++){
            stageGroup.addView(createStageButton (context,taskStageList.get(index),index));
        }
        // loadStages runs before bindListeners, so the initial checks made while adding stage
        // buttons do not fire the stage listener.
        hideSubFields();
    }



    /**
     * This is the per-member path. Unlike updateTicketStatus, it does not require a followup,
     * ignores category and subcategory, and marks the ticket complete whenever the chosen stage
     * completes, whatever the other members' state.
     */
    public final void updateMemberStatus(MemberListT _member , FollowupListT followupListT, String remark,String stageId){
        try {

            if (_member != null) {
                // Remarks are required only for a completing stage. The early return happens
                // before anything is written.
                if(stageCompleteFlags.get(stageId).equalsIgnoreCase("Y")) {
                    if(!AppUtils.isValidString(remark)){
                        AppUtils.showCenterToast(getContext(),"Please Enter Remarks.");
                        return;
                    }else{
                        _member.setIsComp(1);
                    }
                }

                _member.setStatus(stageId);
                _member.setServerLatestTime(null);
                _member.setLastUpdateTime(System.currentTimeMillis());

                // The member row is deleted and then saved with the new status, a cleared
                // serverLatestTime and a fresh lastUpdateTime.
                memberViewModel.deleteMember(_member);
                memberViewModel.saveMember(_member);
            }

            // Only an open followup is closed: type "15", endDate not yet set (<= 0), and last
            // modified by the current user.
            if (followupListT != null && followupListT.getFollowupType().equalsIgnoreCase
                    ("15") && followupListT.getEndDate() <= 0 && followupListT.getModifiedBy().equalsIgnoreCase(userSession.getUserId())) {

                // The new remark is appended to the ticket's remarks, not the followup's, so the
                // followup ends up with the ticket text plus this remark.
                followupListT.setRemarks(ticket.getRemarks() + "\n" + remark);
                long startDate = followupListT.getStartDate();
                long endDate = System.currentTimeMillis();
                followupListT.setEndDate(endDate);
                // For example, a start of 1000 ms and an end of 61000 ms give a diffTime of 60000
                // ms.
                followupListT.setDiffTime(endDate - startDate);

                followupListT.setServerLatestTime(null);
                followupListT.setLastUpdateTime(System.currentTimeMillis());

                followupViewModel.removeFollowup(followupListT);
                followupViewModel.deleteFollowup(followupListT);
            }
            // Completing stages also create a resolve followup. The chosen root cause, if any, is
            // stored as its followupSubType.
            if (stageCompleteFlags.get(stageId).equalsIgnoreCase("Y") ) {
                if (rootCauseMasters != null && rootCauseMasters.size() > 0) {
                    RadioButton button = rootCauseGroup.findViewById(rootCauseGroup.getCheckedRadioButtonId());
                    if (button != null) {
                        selectedRootCause = button.getTag().toString();
                    }
                }

                // The DocumentReference returned by getCollection already carries a generated id.
                // That id is reused as both followupId and fbFollowUpRefId before set writes the
                // document.
                DocumentReference followupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                FollowupListT followup = new FollowupListT();
                followup.setRemarks(remark);
                followup.setFollowupType("" + StatusCodes.RESOLVE_FOLLOWUP_TYPE);
                followup.setAppType(StatusCodes.TICKET_APP_TYPE);
                followup.setRefId(ticket.getTicketId());
                followup.setStartDate(System.currentTimeMillis());
                followup.setModifiedBy("" + userSession.getUserId());
                followup.setModifiedName("" + userSession.getDisplayName());
                followup.setStageId(stageId);
                if (AppUtils.isValidString(selectedRootCause)) {
                    followup.setFollowupSubType(selectedRootCause);
                }
                followup.setUserId("" + userSession.getUserId());
                followup.setOwnerId("" + userSession.getOwnerId());
                followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                followup.setLastUpdateTime(System.currentTimeMillis());
                followup.setFollowupId(followupRepository.getId());
                followup.setFbFollowUpRefId(followupRepository.getId());
                followupRepository.set(followup);




                // The resolve notification goes only to the ticket's creator. Its id is the
                // generated id of its own document.
                DocumentReference notificationRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                NotificationsT notifications = new NotificationsT();
                notifications.setAppType("" + StatusCodes.TICKET_APP_TYPE);
                notifications.setRefId(ticket.getTicketId());
                notifications.setTitle("Ticket - Resolve");
                notifications.setDesc("'" + _member.getToName() + "' has resolved the ticket.");
                List<String> users = new ArrayList<>();
                users.add(ticket.getCreatedBy());
                notifications.setUsers(users);
                notifications.setLastUpdateTime(System.currentTimeMillis());
                notifications.setNotifyId(notificationRepository.getId());
                notificationRepository.set(notifications);
            }
            if (stageCompleteFlags.get(stageId).equalsIgnoreCase("Y") ) {
                ticket.setIsComp(1);
            }
            // The ticket is marked read and moved to the chosen stage whether or not the stage
            // completes.
            ticket.setIsRead(1);
            ticket.setStageId("" + stageId);
            ticket.setModifiedBy(UserSession.getInstance(getContext()).getUserId());
            ticket.setModifiedName(UserSession.getInstance(getContext()).getDisplayName());
            ticket.setServerLatestTime(null);
            ticket.setLastUpdateTime(System.currentTimeMillis());

            ticketViewModel.discardTicket(ticket);
            ticketViewModel.removeTicket(ticket);

            // Clearing these two preferences resets the stored start task and activity type after
            // the update.
            Preferences.getInstance(getActivity()).putString("start_task_id", null);
            Preferences.getInstance(getActivity()).putString("activity_type", null);


            // This check is independent of the resolve block. A stage that both completes and has
            // the movement flag sends two notifications to the creator.
            if (stageMovementFlags.get(stageId).equalsIgnoreCase("Y")) {
                DocumentReference notificationRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                NotificationsT notifications = new NotificationsT();
                notifications.setAppType("" + StatusCodes.TICKET_APP_TYPE);
                notifications.setRefId(ticket.getTicketId());
                notifications.setTitle("Ticket - Stage Movement");
                notifications.setDesc("'" + _member.getToName() + "' is stage moved in the ticket.");
                List<String> users = new ArrayList<>();
                users.add(ticket.getCreatedBy());
                notifications.setUsers(users);
                notifications.setLastUpdateTime(System.currentTimeMillis());
                notifications.setNotifyId(notificationRepository.getId());
                notificationRepository.set(notifications);
            }

            // "---" stands in for an empty remark in the report description.
            String remarksMessage = !AppUtils.isValidString(remark) ? "---" : remark;
            DeviceInfo deviceInfo = DeviceInfo.getInstance(getContext());
            // A non-numeric version code makes parseInt throw, and the catch then skips the
            // report, the toast and the dismissal.
            int appCode = Integer.parseInt(deviceInfo.getVersionCodeString());
            String appVersion = deviceInfo.getVersionName();
            String deviceInformation = deviceInfo.getDeviceModel()+", "+deviceInfo.getSdkVersionString();
            ActivityReportT activityReport = new ActivityReportT();
            activityReport.setActivityType(2);
            activityReport.setUserId(userSession.getUserId());
            activityReport.setOwnerId(userSession.getOwnerId());
            activityReport.setProjectId(userSession.getProjectId());
            activityReport.setAppVerCode(""+appCode);
            activityReport.setAppVerName(""+appVersion);
            activityReport.setDeviceInfo(""+deviceInformation);
            activityReport.setStatus("0");
            activityReport.setRefId(ticket.getTicketId());
            activityReport.setLastUpdateTime(System.currentTimeMillis());
            // The ticket's stage id was set above, so the report names the new stage. A missing
            // map entry prints as "null".
            activityReport.setDescription("TicketType : "+ticket.getTicketType()+"\nPriority : "+ticket.getPriority()+"\nCategory : "+categoryMasters.get(ticket.getCategoryId())+"\nSubCategory : "+subCategoryMasters.get(ticket.getSubcategoryId())+"\nQuery : "+ticket.getRemarks()+"\nStageId : "+stageMasters.get(ticket.getStageId())+"\nRemarks : "+ remarksMessage);
            // The document id is ownerId_userId and the write uses SetOptions.merge(), so each
            // user has a single report document whose fields are overwritten by every update.
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.activityReportList).
                    document("" + userSession.getOwnerId() + "_" + userSession.getUserId()).set(activityReport, SetOptions.merge());

            // The toast, the listener callback, dismiss and finish run on the UI thread. Finishing
            // the host activity also closes the screen that opened this dialog.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        AppUtils.showCenterToast(getContext(),"Ticket status updated successfully...");
                        if(progressHelper != null)
                            progressHelper.onMessage("");
                        dismiss();
                        getActivity().finish();
                    }catch (Exception ignored){}

                }
            });
        }
        catch (Exception ignored){

        }

    }



    /**
     * This is the group path. It needs both the member and the followup, otherwise it only logs
     * "Not Updated". Non-empty category and subcategory ids are copied onto the closed followup,
     * the resolve followup and the ticket.
     */
    public final void updateTicketStatus(MemberListT _member ,FollowupListT followupListT,String remark,String stageId,String mCategoryId,String mSubcategoryId){
        try{

            if(_member != null && followupListT != null){

                // A completing stage needs remarks. The early return leaves every record
                // untouched.
                if (stageCompleteFlags.get(stageId).equals("Y") ) {
                    if(!AppUtils.isValidString(remark)){
                        AppUtils.showCenterToast(getContext(),"Please Enter Remarks.");
                        return;
                    }
                    else{
                        _member.setIsComp(1);
                    }
                }

                _member.setStatus(stageId);
                _member.setServerLatestTime(null);
                _member.setLastUpdateTime(System.currentTimeMillis());

                memberViewModel.deleteMember(_member);
                memberViewModel.saveMember(_member);

                // The closing rule is the same as in updateMemberStatus: type "15", still open,
                // and last modified by the current user.
                if (followupListT.getFollowupType().equalsIgnoreCase
                        ("15") && followupListT.getEndDate() <= 0 && followupListT.getModifiedBy().equalsIgnoreCase(userSession.getUserId())) {

                    followupListT.setRemarks(ticket.getRemarks() + "\n" + remark);
                    long startDate = followupListT.getStartDate();
                    long endDate = System.currentTimeMillis();
                    followupListT.setEndDate(endDate);
                    followupListT.setDiffTime(endDate - startDate);
                    // Category and subcategory are changed only when valid ids are passed. The
                    // submit handler always passes empty strings.
                    if(AppUtils.isValidString(mCategoryId)){
                        followupListT.setCategoryId(mCategoryId);
                    }
                    if(AppUtils.isValidString(mSubcategoryId)){
                        followupListT.setSubcategoryId(mSubcategoryId);
                    }

                    followupListT.setServerLatestTime(null);
                    followupListT.setLastUpdateTime(System.currentTimeMillis());

                    followupViewModel.removeFollowup(followupListT);
                    followupViewModel.deleteFollowup(followupListT);
                }


                if (stageCompleteFlags.get(stageId).equalsIgnoreCase("Y") ) {
                    if (rootCauseMasters != null && rootCauseMasters.size() > 0 ) {
                        RadioButton button = rootCauseGroup.findViewById(rootCauseGroup.getCheckedRadioButtonId());
                        if (button != null) {
                            selectedRootCause = button.getTag().toString();
                        }
                    }

                    DocumentReference followupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                    FollowupListT followup = new FollowupListT();
                    followup.setRemarks(remark);
                    followup.setFollowupType("" + StatusCodes.RESOLVE_FOLLOWUP_TYPE);
                    followup.setAppType(StatusCodes.TICKET_APP_TYPE);
                    followup.setRefId(ticket.getTicketId());
                    followup.setStartDate(System.currentTimeMillis());
                    followup.setModifiedBy("" + userSession.getUserId());
                    followup.setModifiedName("" + userSession.getDisplayName());
                    followup.setStageId(stageId);
                    if (AppUtils.isValidString(mCategoryId)) {
                        followup.setCategoryId(mCategoryId);
                    }
                    if (AppUtils.isValidString(mSubcategoryId)) {
                        followup.setSubcategoryId(mSubcategoryId);
                    }
                    if (AppUtils.isValidString(selectedRootCause)) {
                        followup.setFollowupSubType(selectedRootCause);
                    }
                    followup.setUserId("" + userSession.getUserId());
                    followup.setOwnerId("" + userSession.getOwnerId());
                    followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                    followup.setLastUpdateTime(System.currentTimeMillis());
                    followup.setFollowupId(followupRepository.getId());
                    followup.setFbFollowUpRefId(followupRepository.getId());
                    followupRepository.set(followup);




                    DocumentReference notificationRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                    NotificationsT notifications = new NotificationsT();
                    notifications.setAppType("" + StatusCodes.TICKET_APP_TYPE);
                    notifications.setRefId(ticket.getTicketId());
                    notifications.setTitle("Ticket - Resolve");
                    notifications.setDesc("'" + _member.getToName() + "' has resolved the ticket.");
                    List<String> users = new ArrayList<>();
                    users.add(ticket.getCreatedBy());
                    notifications.setUsers(users);
                    notifications.setLastUpdateTime(System.currentTimeMillis());
                    notifications.setNotifyId(notificationRepository.getId());
                    notificationRepository.set(notifications);
                }
                // With a single member, the ticket's completion simply follows whether the chosen
                // stage completes.
                if(memberList != null && memberList.size() == 1) {
                    if (stageCompleteFlags.get(stageId).equalsIgnoreCase("Y")){
                        ticket.setIsComp(1);
                    }
                } else if (memberList != null) {
                    // The ticket completes once every member has completed it
                    List<String> completeList = new ArrayList<>();
                    // Due to operator precedence, a member counts as complete when (it is the
                    // current user and the stage completes) or its isComp is already 1. For
                    // example, with three members, two already complete and the current user
                    // picking a completing stage, the count is 3 of 3.
                    for (int nIndex = 0; nIndex < memberList.size(); nIndex++) {
                        MemberListT memberListT = memberList.get(nIndex);
                        if (memberListT.getToId().equalsIgnoreCase(userSession.getUserId()) && stageCompleteFlags.get(stageId).equalsIgnoreCase("Y") || memberListT.getIsComp()==1) {
                            completeList.add(memberListT.getToId());
                        }
                    }

                    // The ticket completes only when every observed member counts. An empty list
                    // gives 0 == 0 and also completes it.
                    if (completeList.size() == memberList.size()) {
                        ticket.setIsComp(1);
                    }
                }
                ticket.setIsRead(1);
                // The stage and category changes are applied to the ticket before it is saved and
                // before the report description reads them.
                ticket.setStageId(""+stageId);
                if(AppUtils.isValidString(mCategoryId)){
                    ticket.setCategoryId(mCategoryId);
                }
                if(AppUtils.isValidString(mSubcategoryId)){
                    ticket.setSubcategoryId(mSubcategoryId);
                }
                ticket.setModifiedBy(UserSession.getInstance(getContext()).getUserId());
                ticket.setModifiedName(UserSession.getInstance(getContext()).getDisplayName());
                ticket.setServerLatestTime(null);
                ticket.setLastUpdateTime(System.currentTimeMillis());

                ticketViewModel.discardTicket(ticket);
                ticketViewModel.removeTicket(ticket);

                Preferences.getInstance(getActivity()).putString("start_task_id",null);
                Preferences.getInstance(getActivity()).putString("activity_type",null);


                if(stageMovementFlags.get(stageId).equalsIgnoreCase("Y")) {
                    DocumentReference notificationRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                    NotificationsT notifications = new NotificationsT();
                    notifications.setAppType("" + StatusCodes.TICKET_APP_TYPE);
                    notifications.setRefId(ticket.getTicketId());
                    notifications.setTitle("Ticket - Stage Movement");
                    notifications.setDesc("'" + _member.getToName() + "' is stage moved in the ticket.");
                    List<String> users = new ArrayList<>();
                    users.add(ticket.getCreatedBy());
                    notifications.setUsers(users);
                    notifications.setLastUpdateTime(System.currentTimeMillis());
                    notifications.setNotifyId(notificationRepository.getId());
                    notificationRepository.set(notifications);
                }

                String remarksMessage = !AppUtils.isValidString(remark) ? "---" : remark;
                DeviceInfo deviceInfo = DeviceInfo.getInstance(getContext());
                int appCode = Integer.parseInt(deviceInfo.getVersionCodeString());
                String appVersion = deviceInfo.getVersionName();
                String deviceInformation = deviceInfo.getDeviceModel()+", "+deviceInfo.getSdkVersionString();
                ActivityReportT activityReport = new ActivityReportT();
                activityReport.setActivityType(2);
                activityReport.setUserId(userSession.getUserId());
                activityReport.setOwnerId(userSession.getOwnerId());
                activityReport.setProjectId(userSession.getProjectId());
                activityReport.setAppVerCode(""+appCode);
                activityReport.setAppVerName(""+appVersion);
                activityReport.setDeviceInfo(""+deviceInformation);
                activityReport.setStatus("0");
                activityReport.setRefId(this.ticket.getTicketId());
                activityReport.setLastUpdateTime(System.currentTimeMillis());
                // this.ticket is the same object as ticket, so the description shows the updated
                // category, subcategory and stage.
                activityReport.setDescription("TicketType : "+this.ticket.getTicketType()+"\nPriority : "+this.ticket.getPriority()+"\nCategory : "+categoryMasters.get(this.ticket.getCategoryId())+"\nSubCategory : "+subCategoryMasters.get(this.ticket.getSubcategoryId())+"\nQuery : "+this.ticket.getRemarks()+"\nStageId : "+stageMasters.get(this.ticket.getStageId())+"\nRemarks : "+ remarksMessage);
                FirestoreConstants.getInstance().getDocument(FirestoreConstants.activityReportList).
                        document("" + userSession.getOwnerId() + "_" + userSession.getUserId()).set(activityReport, SetOptions.merge());

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AppUtils.showCenterToast(getContext(),"Ticket status updated successfully...");
                            if(progressHelper != null)
                                progressHelper.onMessage("");
                            dismiss();
                            getActivity().finish();
                        }catch (Exception ignored){}

                    }
                });
            }
            else {
                Logger.logMessage("Not Updated");
            }
        }catch (Exception ignored){}
    }

    /**
     * The view models are scoped to this fragment, and observeMembers needs memberViewModel, so it
     * must be called after they are obtained.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            userSession = UserSession.getInstance(getContext());
            prefs = Preferences.getInstance(getContext());
            ticketViewModel = ViewModelProviders.of(TicketUpdateFragment.this).get(TicketViewModel.class);
            followupViewModel = ViewModelProviders.of(TicketUpdateFragment.this).get(FollowupViewModel.class);
            memberViewModel = ViewModelProviders.of(TicketUpdateFragment.this).get(MemberViewModel.class);

            observeMembers();
        }catch (Exception ignored){}
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreateView runs before onActivityCreated, so userSession and prefs are still null
        // here. They are only needed by the listeners at submit time.
        View view = inflater.inflate(R.layout.fragment_ticket_update,container,false);

        try{
            stageGroup = view.findViewById(R.id.rgp_stages);
            rootCauseLabel  = view.findViewById(R.id.txt_rootcause);
            rootCauseGroup  = view.findViewById(R.id.rgp_rootcause);
            categoryLabel  = view.findViewById(R.id.txt_category);
            categoryGroup  = view.findViewById(R.id.rgp_category);
            subCategoryLabel  = view.findViewById(R.id.txt_subcategory);
            subCategoryGroup  = view.findViewById(R.id.rgp_subcategory);
            backgroundLayout = view.findViewById(R.id.backgroud_layout);
            titleText = view.findViewById(R.id.txt_title);
            previewTitleText  = view.findViewById(R.id.prv_task_title);
            previewTimeText  = view.findViewById(R.id.prv_task_time);
            remarksInput = view.findViewById(R.id.edt_remarks);
            otpLabel = view.findViewById(R.id.txt_otp);
            otpInput  = view.findViewById(R.id.edt_otp);
            submitButton = view.findViewById(R.id.btn_Submit);

            // Any exception stops the remaining steps. For example, a failure in loadStages leaves
            // the listeners unbound.
            updateHeader();
            loadStages();
            bindListeners();
        }catch (Exception ignored){}
        // The title feature must be requested before the dialog's content is shown, so it is
        // requested here rather than in onStart.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if(dialog != null){
            // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT, making the dialog full
            // width and as tall as its content.
            dialog.getWindow().setLayout(-1,-2);
        }

    }
}
