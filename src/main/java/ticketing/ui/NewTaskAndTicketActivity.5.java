/*
 * Turns the task form into stored records. saveTask checks the member and description inputs, then
 * builds a new TicketListT or updates the one getTicket already holds. A new task takes one of
 * three shapes, picked from the collected member ids: a group task with one sub-ticket per
 * assignee, a self-assigned task split into one sub-ticket per entry of getCcIds, or a single
 * ticket. Each shape writes a FollowupListT, one MemberListT per non-excluded participant and the
 * ticket itself, using the local repository from getTicketRepo and the DocumentReference references made through
 * FirestoreConstants. Form state is read and written through static accessors that take the
 * activity instance, such as getTicket, getMemberList and getUsersList, so they must hold the
 * form's values before saveTask runs. The work runs 500 ms after the call and finishes the
 * activity, unless a validation check returns first.
 */
package ticketing.ui;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import common.db.tables.HierarchyEmployeT;

import app.callbacks.MessageListener;
import app.callbacks.StatusListener;
import app.data.ContentDataStore;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.sync.UploadInfo;
import app.util.AppUtils;
import app.util.StatusCodes;
import app.util.UserSession;
import app.groupinfo.d_2;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.firestore.DocumentReference;
import com.kbeanie.multipicker.api.callbacks.AudioPickerCallback;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.NotificationsT;
import ticketing.roomdb.tables.TicketListT;

/**
 * Implements StatusListener and MessageListener along with c_2, e_2, a and b. The public fields
 * hold form widgets and selections, while saveTask reaches its working state through the static
 * accessors.
 */
public class NewTaskAndTicketActivity extends d_2 implements StatusListener, ImagePickerCallback, MessageListener,
        VideoPickerCallback, AudioPickerCallback, FilePickerCallback {

    public String categoryName;

    public TextView memberCountHeader;

    public o0.a.d_2 dialogHelper;

    public RadioGroup priorityGroup;

    public TextView memberLabel;

    public RadioGroup statusGroup;

    public RadioGroup typeGroup;

    public EditText titleInput;

    public TextView attachmentLabel;

    public ArrayList<Object> attachments;

    public String meetingTime;

    public EditText categoryInput;

    public EditText dueDateInput;

    public String selectedStage;

    public EditText subcategoryInput;

    public SwitchCompat recurrenceSwitch;

    public TextView startDateLabel;

    public TextView endDateLabel;

    public TextView startTimeLabel;

    public TextView endTimeLabel;

    public TextView everyLabel;

    public String draftRemarks;

    public List<String> assignedUsers;

    public TextView weekDaysLabel;

    public String audioPath;

    public TextView monthDatesLabel;

    public String imagePath;

    public List<String> selectedDates;

    public HashMap<String, String> categoryMap;

    public String filePath;

    public HashMap<String, String> subcategoryMap;

    public String emptyDefault = "";

    public int selectedPosition = 0;

    public String parentReference = "";

    /**
     * Pass the uploaded attachment as info, or null when there is none; every record that carries
     * file data copies it only when info is non-null.
     */
    public final void saveTask(UploadInfo info) {

        try {

            // The no-argument Handler posts to the Looper of the calling thread, so run() executes
            // on that thread later.
            Handler handler = new Handler();

            // The whole save happens inside this Runnable, so the try block around it only covers
            // building and posting it; nothing thrown inside run() reaches that catch.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {

                    // ---------- document references ----------
                    DocumentReference ticketRepo = FirestoreConstants.getInstance()
                            .newDocument(FirestoreConstants.ticketList);

                    // Both the single-assignee follow-up and the update follow-up take their ids
                    // from this reference. The group and CC paths create their own follow-up
                    // references instead.
                    DocumentReference followupRepo = FirestoreConstants.getInstance()
                            .newDocument(FirestoreConstants.followupList);

                    // Supplies the creator's user id, display name, owner id and project id, which
                    // are stamped onto every ticket, follow-up, member and notification below.
                    UserSession userSession = UserSession.getInstance(getApplicationContext());

                    // The description is read once, before any check, and the same string becomes
                    // the ticket remarks and the remarks of every follow-up this run creates.
                    String remarksStr = getRemarksField(NewTaskAndTicketActivity.this).getText().toString();

                    // The member label text must pass isValidString; if it fails, a toast is shown
                    // and run() returns without saving or finishing.
                    if (!AppUtils.isValidString(getMemberTextView(NewTaskAndTicketActivity.this).getText().toString())) {
                        AppUtils.showCenterToast(getApplicationContext(), "Please select member");
                        return;
                    }

                    // An empty or invalid description stops the save in the same way, and the
                    // activity stays open so the user can correct the input.
                    if (!AppUtils.isValidString(remarksStr)) {
                        AppUtils.showCenterToast(getApplicationContext(), "Please enter description");
                        return;
                    }

                    // A pending count of 2 is the state in which the recurrence fields are copied
                    // onto the ticket further down. It is refused when more than two members are
                    // picked. Example: members [A, B] pass this check, but the usersList check
                    // below still clears recurrence for them.
                    if (getPendingCount(NewTaskAndTicketActivity.this) == 2 &&
                            getMemberList(NewTaskAndTicketActivity.this).size() > 2) {
                        // The count is reset and the recurrence rows are hidden before returning,
                        // so the next save attempt goes past this guard.
                        setPendingCount(NewTaskAndTicketActivity.this, 0);
                        getDateRowView(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
                        getDatesField(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
                        getRecurrenceLabelView(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
                        AppUtils.showCenterToast(getApplicationContext(), "Recurrence not applicable for group task.");
                        return;
                    }

                    // =====================================================
                    // CASE 1: NEW TICKET/TASK CREATION
                    // =====================================================
                    if (getTicket(NewTaskAndTicketActivity.this) == null) {

                        // The users list and member-id list start empty on every new creation, so
                        // ids left from an earlier attempt are never carried over.
                        setUsersList(NewTaskAndTicketActivity.this, new ArrayList<String>());
                        setMemberIds(NewTaskAndTicketActivity.this, new ArrayList<String>());

                        // A fresh TicketListT is stored through setTicket. Everything below reads
                        // it back through getTicket, so the parent ticket and each sub-ticket are
                        // the same object with some fields rewritten.
                        setTicket(NewTaskAndTicketActivity.this, new TicketListT());
                        getTicket(NewTaskAndTicketActivity.this).setIsTicketOrTask(1);
                        getTicket(NewTaskAndTicketActivity.this).setCreatedDate(System.currentTimeMillis());
                        getTicket(NewTaskAndTicketActivity.this).setCreatedBy(userSession.getUserId());
                        getTicket(NewTaskAndTicketActivity.this).setCreatedName(userSession.getDisplayName());
                        // New tasks always start with status "1", the same value the member
                        // records below use for status and memberStatus.
                        getTicket(NewTaskAndTicketActivity.this).setStatus("1");
                        getTicket(NewTaskAndTicketActivity.this).setRemarks(remarksStr);
                        getTicket(NewTaskAndTicketActivity.this).setSource(StatusCodes.TASK_SOURCE + "");
                        getTicket(NewTaskAndTicketActivity.this).setOwnerId(userSession.getOwnerId());
                        getTicket(NewTaskAndTicketActivity.this).setProjectId(userSession.getProjectId() + "");

                        // App type is set only for a non-zero selected index; at 0 the ticket
                        // keeps whatever default TicketListT has.
                        if (getSelectedIndex(NewTaskAndTicketActivity.this) != 0) {
                            getTicket(NewTaskAndTicketActivity.this).setAppType(getSelectedIndex(NewTaskAndTicketActivity.this));
                        }

                        // The parent ticket id comes from getParentTicketId, but a valid issue key
                        // is written next and replaces it. Example: both valid means the issue key
                        // is stored.
                        if (AppUtils.isValidString(getParentTicketId(NewTaskAndTicketActivity.this))) {
                            getTicket(NewTaskAndTicketActivity.this).setParentTicketId(getParentTicketId(NewTaskAndTicketActivity.this));
                        }

                        if (AppUtils.isValidString(getIssueKey(NewTaskAndTicketActivity.this))) {
                            getTicket(NewTaskAndTicketActivity.this).setParentTicketId(getIssueKey(NewTaskAndTicketActivity.this));
                        }

                        // Category and subcategory ids come from the tags on their fields, not
                        // from the text; a field with no tag leaves that id unset.
                        if (getCategoryField(NewTaskAndTicketActivity.this).getTag() != null) {
                            getTicket(NewTaskAndTicketActivity.this).setCategoryId(getCategoryField(NewTaskAndTicketActivity.this).getTag().toString() + "");
                        }

                        if (getSubcategoryField(NewTaskAndTicketActivity.this).getTag() != null) {
                            getTicket(NewTaskAndTicketActivity.this).setSubcategoryId(getSubcategoryField(NewTaskAndTicketActivity.this).getTag().toString() + "");
                        }

                        // Type, name, url and path are copied in the same pairing that every
                        // follow-up below uses: name to remote file, url to file name.
                        if (info != null) {
                            getTicket(NewTaskAndTicketActivity.this).setFileType(info.getType());
                            getTicket(NewTaskAndTicketActivity.this).setRemoteFile(info.getName());
                            getTicket(NewTaskAndTicketActivity.this).setFileName(info.getUrl());
                            getTicket(NewTaskAndTicketActivity.this).setLocalFile(info.getPath());
                        }

                        // allMemberIds gathers the participants that decide the branch and that
                        // receive member records. moderators keeps the moderator ids separate, so
                        // the branches can append them later.
                        List<String> allMemberIds = new ArrayList<>();
                        List<String> moderators = new ArrayList<>();

                        // An empty member list means the task is assigned to the creator, so the
                        // creator's id is added to it. A null list is skipped and leaves
                        // allMemberIds without picked members.
                        if (getMemberList(NewTaskAndTicketActivity.this) != null && getMemberList(NewTaskAndTicketActivity.this).size() <= 0){ // task assingd for him self
                            getMemberList(NewTaskAndTicketActivity.this).add(userSession.getUserId());
                        }

                        if (getMemberList(NewTaskAndTicketActivity.this) != null) {
                            allMemberIds.addAll(getMemberList(NewTaskAndTicketActivity.this));
                        }

                        // Moderators are copied here but not added to allMemberIds yet, so they do
                        // not count toward the group-size check below.
                        if (getModeratorIds(NewTaskAndTicketActivity.this) != null) {
                            moderators.addAll(getModeratorIds(NewTaskAndTicketActivity.this));
                        }

                        // The creator is always a participant. Example: members [A, B] and creator
                        // U give allMemberIds [A, B, U].
                        if (!allMemberIds.contains(userSession.getUserId())){
                            allMemberIds.add(userSession.getUserId());
                        }

                        // usersList gets each id of allMemberIds once, in order, so duplicates
                        // between picked members and the creator are dropped.
                        for (int i = 0; i < allMemberIds.size(); i++){
                            if (!getUsersList(NewTaskAndTicketActivity.this).contains(allMemberIds.get(i))){
                                getUsersList(NewTaskAndTicketActivity.this).add(allMemberIds.get(i));
                            }
                        }

                        // More than one user means someone other than the creator is involved.
                        // Recurrence and the CC ids are then switched off, so only a task assigned
                        // just to the creator can keep them. Example: [U] keeps them and [A, U]
                        // loses them.
                        if (getUsersList(NewTaskAndTicketActivity.this).size() > 1) {
                            setPendingCount(NewTaskAndTicketActivity.this, 0);
                            getDateRowView(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
                            getDatesField(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
                            getRecurrenceLabelView(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
                            setCcIds(NewTaskAndTicketActivity.this, null);
                        }

                        // Recurrence values are copied only when the pending count is still 2.
                        // After the reset above, that can only happen for a task assigned just to
                        // the creator.
                        if (getPendingCount(NewTaskAndTicketActivity.this) == 2) {
                            getTicket(NewTaskAndTicketActivity.this).setStartDate(getStartDate(NewTaskAndTicketActivity.this));
                            getTicket(NewTaskAndTicketActivity.this).setEndDate(getPriorityKey(NewTaskAndTicketActivity.this));
                            getTicket(NewTaskAndTicketActivity.this).setTicketStartTime(getTicketStartTime(NewTaskAndTicketActivity.this));
                            getTicket(NewTaskAndTicketActivity.this).setTicketEndTime(getTicketEndTime(NewTaskAndTicketActivity.this));
                            getTicket(NewTaskAndTicketActivity.this).setRecTypeId(getOwnerKey(NewTaskAndTicketActivity.this));
                            getTicket(NewTaskAndTicketActivity.this).setEveryTypeId(getMeetingRef(NewTaskAndTicketActivity.this));
                            getTicket(NewTaskAndTicketActivity.this).setEvery(getDayCount(NewTaskAndTicketActivity.this));
                            getTicket(NewTaskAndTicketActivity.this).setDatesList(getRecipients(NewTaskAndTicketActivity.this));
                            getTicket(NewTaskAndTicketActivity.this).setWeeksList(getMemberIds(NewTaskAndTicketActivity.this));
                        }

                        // subTickets and ccTickets track what was queued on each branch's batch,
                        // so that batch is committed only when it holds something.
                        List<TicketListT> subTickets = new ArrayList<>();
                        List<TicketListT> ccTickets = new ArrayList<>();

                        // The count includes the creator. Example: members [A, B] plus U gives 3
                        // and takes the group path, while [A] plus U gives 2 and falls through.
                        if (allMemberIds.size() > 2){

                            // ===================== CASE 1: GROUP TASK =====================

                            DocumentReference followupDb = FirestoreConstants.getInstance()
                                    .newDocument(FirestoreConstants.followupList);

                            // The parent follow-up points at the parent ticket's id from
                            // ticketRepo.getId() and uses its own new follow-up reference, not
                            // followupRepo.
                            FollowupListT parentFollowup = new FollowupListT();
                            parentFollowup.setRefId(ticketRepo.getId());
                            parentFollowup.setRemarks(remarksStr + "");
                            if (info != null) {
                                parentFollowup.setFileType(info.getType());
                                parentFollowup.setRemoteFile(info.getName());
                                parentFollowup.setFileName(info.getUrl());
                                parentFollowup.setLocalFile(info.getPath());
                            }
                            // Type "23" is used for every follow-up written at creation; updates
                            // use "10".
                            parentFollowup.setFollowupType("23");

                            parentFollowup.setAppType(StatusCodes.TASK_APP_TYPE);
                            parentFollowup.setStageId("");
                            parentFollowup.setUserId(userSession.getUserId());
                            parentFollowup.setOwnerId(userSession.getOwnerId());

                            // The value read by getPriorityKey is stored as the due date here, the
                            // same value the recurrence block uses as the end date.
                            if (AppUtils.isValidString(getPriorityKey(NewTaskAndTicketActivity.this))) {
                                parentFollowup.setDueDate(getPriorityKey(NewTaskAndTicketActivity.this));
                            }

                            parentFollowup.setModifiedBy(userSession.getUserId() + "");
                            parentFollowup.setModifiedName(userSession.getDisplayName() + "");

                            parentFollowup.setLastUpdateTime(System.currentTimeMillis());
                            parentFollowup.setServerLatestTime(null);
                            // followupId and FbFollowUpRefId both come from the same reference, so
                            // the record carries its own id twice.
                            parentFollowup.setFollowupId(followupDb.getId());
                            parentFollowup.setFbFollowUpRefId(followupDb.getId());

                            // The parent follow-up is passed to q on its own, before any member or
                            // ticket work starts.
                            followupDb.set(parentFollowup);

                            // Moderators are appended after the creator. From here on,
                            // allMemberIds decides who gets a member record on the parent ticket.
                            allMemberIds.addAll(moderators);

                            // Fetch employees once
                            HashMap<String, HierarchyEmployeT> employees = null;
                            // allMemberIds always holds at least the creator here, so the employee
                            // map is fetched once for every id and reused in the loop.
                            if (allMemberIds.size() > 0) {
                                employees = ContentDataStore
                                        .getInstance(getApplicationContext())
                                        .getEmployeeMap(allMemberIds);
                            }

                            List<MemberListT> members = new ArrayList<>();

                            // All parent-level member records are queued on this one batch through
                            // b and sent together through a after the loop.
                            WriteBatch memberBatch = FirestoreConstants.getInstance().newBatch();

                            for (int i = 0; i < allMemberIds.size(); i++) {

                                String memberId = allMemberIds.get(i);

                                // Excluded ids get no member record and no employee lookup; they
                                // still count toward the group-size check above.
                                if (getExcludedIds(NewTaskAndTicketActivity.this).contains(memberId)) {
                                    continue;
                                }

                                // Employee id, name and designation come from the map fetched
                                // above, keyed by the same member id.
                                HierarchyEmployeT empInfo = employees.get(memberId);

                                MemberListT member = new MemberListT();
                                member.setAppType(StatusCodes.TASK_APP_TYPE);
                                member.setToId(empInfo.getEmpId());
                                member.setToName(empInfo.getEmpName());
                                member.setDesignation(empInfo.getDesignation());

                                member.setUserId(userSession.getUserId());
                                member.setOwnerId(userSession.getOwnerId());
                                member.setStatus("1");
                                member.setMemberStatus("1");
                                member.setRefId(ticketRepo.getId());

                                // Assignees get type "1" and anyone else, such as the creator,
                                // gets "3". Example: creator U, not picked and not a moderator,
                                // ends as "3".
                                if (getMemberList(NewTaskAndTicketActivity.this) != null && getMemberList(NewTaskAndTicketActivity.this).contains(memberId)) {
                                    member.setMemberType("1");
                                } else {
                                    member.setMemberType("3");
                                }

                                // The moderator check runs after the member check, so someone who
                                // is both an assignee and a moderator ends as "2".
                                if (getModeratorIds(NewTaskAndTicketActivity.this) != null && getModeratorIds(NewTaskAndTicketActivity.this).contains(memberId)) {
                                    member.setMemberType("2");
                                }

                                member.setLastUpdateTime(System.currentTimeMillis());

                                // Each member record gets its own new reference, and that
                                // reference's h() value fills both memberId and FbMemberRefId.
                                DocumentReference memberDb = FirestoreConstants.getInstance()
                                        .newDocument(FirestoreConstants.memberList);
                                member.setMemberId(memberDb.getId());
                                member.setFbMemberRefId(memberDb.getId());

                                // The record is paired with its own reference on the batch, and
                                // the same object is kept in members so the count check below can
                                // see it.
                                memberBatch.set(memberDb, member);
                                members.add(member);
                            }

                            // a is called only when at least one record was queued; when every id
                            // is excluded, the batch is left unused.
                            if (members.size() > 0){
                                memberBatch.commit();
                            }

                            // The group parent lists only the creator as user, with a count of 1;
                            // assignees appear on their own sub-tickets instead.
                            List<String> authorizedUsers = new ArrayList<>();
                            authorizedUsers.add(userSession.getUserId());

                            getTicket(NewTaskAndTicketActivity.this).setUsers(authorizedUsers);
                            getTicket(NewTaskAndTicketActivity.this).setCount(authorizedUsers.size());
                            // isGrpTask marks the record's role: 1 for the group parent, 2 for a
                            // per-assignee sub-ticket, 3 for the CC parent, 4 for a per-CC
                            // sub-ticket.
                            getTicket(NewTaskAndTicketActivity.this).setIsGrpTask(1);
                            getTicket(NewTaskAndTicketActivity.this).setLastUpdateTime(System.currentTimeMillis());
                            getTicket(NewTaskAndTicketActivity.this).setTicketId(ticketRepo.getId());

                            // The parent is inserted locally and then passed to q with its fields
                            // as they stand now, before the loop rewrites them for the
                            // sub-tickets.
                            getTicketRepo(NewTaskAndTicketActivity.this).insertTicket(getTicket(NewTaskAndTicketActivity.this));
                            ticketRepo.set(getTicket(NewTaskAndTicketActivity.this));

                            // This batch gathers the per-assignee sub-tickets, not follow-ups, and
                            // is sent once after the loop.
                            WriteBatch batchFollowup = FirestoreConstants.getInstance().newBatch();
                            // Goes over the picked members only, not allMemberIds, so the creator
                            // gets no sub-ticket unless the creator was picked.
                            for (int i = 0; i < getMemberList(NewTaskAndTicketActivity.this).size(); i++) {

                                DocumentReference ticketRepo2 = FirestoreConstants.getInstance()
                                        .newDocument(FirestoreConstants.ticketList);

                                DocumentReference followUpDb2 = FirestoreConstants.getInstance()
                                        .newDocument(FirestoreConstants.followupList);

                                String memberId = (String) getMemberList(NewTaskAndTicketActivity.this).get(i);

                                // Each sub-ticket's participants are that one assignee followed by
                                // all moderators. Example: assignee A with moderator M gives [A,
                                // M].
                                List<String> memberList = new ArrayList<>();
                                memberList.add(memberId);
                                memberList.addAll(moderators);

                                FollowupListT followup2 = new FollowupListT();
                                // The sub-ticket follow-up points at its own sub-ticket and,
                                // through parentId, back to the group parent.
                                followup2.setRefId(ticketRepo2.getId());
                                followup2.setParentId(ticketRepo.getId());
                                followup2.setRemarks(remarksStr + "");
                                if (info != null) {
                                    followup2.setFileType(info.getType());
                                    followup2.setRemoteFile(info.getName());
                                    followup2.setFileName(info.getUrl());
                                    followup2.setLocalFile(info.getPath());
                                }
                                followup2.setFollowupType("23");

                                followup2.setAppType(StatusCodes.TASK_APP_TYPE);
                                followup2.setStageId("");
                                followup2.setUserId(userSession.getUserId());
                                followup2.setOwnerId(userSession.getOwnerId());

                                if (AppUtils.isValidString(getPriorityKey(NewTaskAndTicketActivity.this))) {
                                    followup2.setDueDate(getPriorityKey(NewTaskAndTicketActivity.this));
                                }

                                followup2.setModifiedBy(userSession.getUserId() + "");
                                followup2.setModifiedName(userSession.getDisplayName() + "");

                                followup2.setLastUpdateTime(System.currentTimeMillis());
                                followup2.setServerLatestTime(null);
                                followup2.setFollowupId(followUpDb2.getId());
                                followup2.setFbFollowUpRefId(followUpDb2.getId());

                                // Each sub-ticket's follow-up is passed to q at once, not batched.
                                followUpDb2.set(followup2);

                                // The list always holds at least the assignee, so an employee map
                                // is fetched for every sub-ticket.
                                HashMap<String, HierarchyEmployeT> subemployees = null;
                                if (memberList.size() > 0) {
                                    subemployees = ContentDataStore
                                            .getInstance(getApplicationContext())
                                            .getEmployeeMap(memberList);
                                }

                                List<MemberListT> subMembers = new ArrayList<>();

                                WriteBatch subBatch = FirestoreConstants.getInstance().newBatch();

                                // Member records for a sub-ticket point at it through refId and at
                                // the group parent through parentId.
                                for (int m = 0; m < memberList.size(); m++) {

                                    String smId = memberList.get(m);

                                    if (getExcludedIds(NewTaskAndTicketActivity.this).contains(smId)) {
                                        continue;
                                    }

                                    HierarchyEmployeT empInfo = subemployees.get(smId);

                                    MemberListT member = new MemberListT();
                                    member.setAppType(StatusCodes.TASK_APP_TYPE);
                                    member.setToId(empInfo.getEmpId());
                                    member.setToName(empInfo.getEmpName());
                                    member.setDesignation(empInfo.getDesignation());

                                    member.setUserId(userSession.getUserId());
                                    member.setOwnerId(userSession.getOwnerId());
                                    member.setStatus("1");
                                    member.setMemberStatus("1");
                                    member.setRefId(ticketRepo2.getId());
                                    member.setParentId(ticketRepo.getId());

                                    // There is no "3" fallback here: only assignee and moderator
                                    // ids are in this list, so each record gets "1" or "2".
                                    if (getMemberList(NewTaskAndTicketActivity.this) != null && getMemberList(NewTaskAndTicketActivity.this).contains(smId)) {
                                        member.setMemberType("1");
                                    }

                                    if (getModeratorIds(NewTaskAndTicketActivity.this) != null && getModeratorIds(NewTaskAndTicketActivity.this).contains(smId)) {
                                        member.setMemberType("2");
                                    }

                                    member.setLastUpdateTime(System.currentTimeMillis());

                                    DocumentReference subMemberDb = FirestoreConstants.getInstance()
                                            .newDocument(FirestoreConstants.memberList);
                                    member.setMemberId(subMemberDb.getId());
                                    member.setFbMemberRefId(subMemberDb.getId());

                                    subBatch.set(subMemberDb, member);

                                    subMembers.add(member);
                                    // Every pass overwrites the owner user id, so the value left
                                    // is the last non-excluded entry's id, a moderator's when any
                                    // are set. parseInt needs a numeric employee id; any other
                                    // throws NumberFormatException.
                                    getTicket(NewTaskAndTicketActivity.this).setOwnerUserId(Integer.parseInt(empInfo.getEmpId()));
                                }

                                // The sub-ticket's member batch is sent only when it holds at
                                // least one record.
                                if (subMembers.size() > 0){
                                    subBatch.commit();
                                }

                                // The creator is added to the sub-ticket's users after the member
                                // records are made, so the creator gets user access but no member
                                // record here. Example: [A, M] becomes [A, M, U].
                                if (!memberList.contains(userSession.getUserId())){
                                    memberList.add(userSession.getUserId());
                                }

                                // The user count follows the list just built. Example: [A, M, U]
                                // gives a count of 3.
                                getTicket(NewTaskAndTicketActivity.this).setUsers(memberList);

                                getTicket(NewTaskAndTicketActivity.this).setCount(memberList.size());
                                // These fields are rewritten on every pass, so what b receives
                                // reflects this assignee's sub-ticket id, parent and users.
                                getTicket(NewTaskAndTicketActivity.this).setIsGrpTask(2);
                                getTicket(NewTaskAndTicketActivity.this).setLastUpdateTime(System.currentTimeMillis());
                                getTicket(NewTaskAndTicketActivity.this).setParentId(ticketRepo.getId());
                                getTicket(NewTaskAndTicketActivity.this).setTicketId(ticketRepo2.getId());
                                // Each sub-ticket is paired with its own new ticket reference on
                                // batchFollowup.
                                batchFollowup.set(ticketRepo2, getTicket(NewTaskAndTicketActivity.this));
                                subTickets.add(getTicket(NewTaskAndTicketActivity.this));
                            }

                            // The sub-ticket batch is sent only when at least one sub-ticket was
                            // queued, and a picked member list is never empty on this path.
                            if (subTickets.size() > 0){
                                batchFollowup.commit();
                            }
                        } else if (getCcIds(NewTaskAndTicketActivity.this) != null && getCcIds(NewTaskAndTicketActivity.this).size() != 0){

                            // ===================== CASE 2: ONE SUB-TASK PER START DATE =====================

                            DocumentReference followupDb = FirestoreConstants.getInstance()
                                    .newDocument(FirestoreConstants.followupList);

                            // The CC path reaches here only for a task assigned just to the
                            // creator with CC ids still set. Unlike the group path, its parent
                            // follow-up gets no due date.
                            FollowupListT parentFollowup = new FollowupListT();
                            parentFollowup.setRefId(ticketRepo.getId());
                            parentFollowup.setRemarks(remarksStr + "");
                            if (info != null) {
                                parentFollowup.setFileType(info.getType());
                                parentFollowup.setRemoteFile(info.getName());
                                parentFollowup.setFileName(info.getUrl());
                                parentFollowup.setLocalFile(info.getPath());
                            }
                            parentFollowup.setFollowupType("23");

                            parentFollowup.setAppType(StatusCodes.TASK_APP_TYPE);
                            parentFollowup.setStageId("");
                            parentFollowup.setUserId(userSession.getUserId());
                            parentFollowup.setOwnerId(userSession.getOwnerId());

                            parentFollowup.setModifiedBy(userSession.getUserId() + "");
                            parentFollowup.setModifiedName(userSession.getDisplayName() + "");

                            parentFollowup.setLastUpdateTime(System.currentTimeMillis());
                            parentFollowup.setServerLatestTime(null);
                            parentFollowup.setFollowupId(followupDb.getId());
                            parentFollowup.setFbFollowUpRefId(followupDb.getId());

                            followupDb.set(parentFollowup);

                            // As in the group path, moderators are appended so they receive member
                            // records on the parent.
                            allMemberIds.addAll(moderators);

                            // Fetch employees once
                            HashMap<String, HierarchyEmployeT> employees = null;
                            if (allMemberIds.size() > 0) {
                                employees = ContentDataStore
                                        .getInstance(getApplicationContext())
                                        .getEmployeeMap(allMemberIds);
                            }

                            List<MemberListT> members = new ArrayList<>();

                            WriteBatch memberBatch = FirestoreConstants.getInstance().newBatch();

                            // The parent's member records are built with the same type rules as
                            // the group path: "1" for an assignee, "3" otherwise, "2" for a
                            // moderator.
                            for (int i = 0; i < allMemberIds.size(); i++) {

                                String memberId = allMemberIds.get(i);

                                if (getExcludedIds(NewTaskAndTicketActivity.this).contains(memberId)) {
                                    continue;
                                }

                                HierarchyEmployeT empInfo = employees.get(memberId);

                                MemberListT member = new MemberListT();
                                member.setAppType(StatusCodes.TASK_APP_TYPE);
                                member.setToId(empInfo.getEmpId());
                                member.setToName(empInfo.getEmpName());
                                member.setDesignation(empInfo.getDesignation());

                                member.setUserId(userSession.getUserId());
                                member.setOwnerId(userSession.getOwnerId());
                                member.setStatus("1");
                                member.setMemberStatus("1");
                                member.setRefId(ticketRepo.getId());

                                if (getMemberList(NewTaskAndTicketActivity.this) != null && getMemberList(NewTaskAndTicketActivity.this).contains(memberId)) {
                                    member.setMemberType("1");
                                } else {
                                    member.setMemberType("3");
                                }

                                if (getModeratorIds(NewTaskAndTicketActivity.this) != null && getModeratorIds(NewTaskAndTicketActivity.this).contains(memberId)) {
                                    member.setMemberType("2");
                                }

                                member.setLastUpdateTime(System.currentTimeMillis());

                                DocumentReference memberDb = FirestoreConstants.getInstance()
                                        .newDocument(FirestoreConstants.memberList);
                                member.setMemberId(memberDb.getId());
                                member.setFbMemberRefId(memberDb.getId());

                                memberBatch.set(memberDb, member);
                                members.add(member);
                                // Unlike the group parent loop, this one also sets the owner user
                                // id, so the last non-excluded entry's numeric id is kept.
                                getTicket(NewTaskAndTicketActivity.this).setOwnerUserId(Integer.parseInt(empInfo.getEmpId()));
                            }

                            if (members.size() > 0){
                                memberBatch.commit();
                            }

                            // The parent's users are the whole usersList, which on this path is
                            // just the creator.
                            getTicket(NewTaskAndTicketActivity.this).setUsers(getUsersList(NewTaskAndTicketActivity.this));
                            getTicket(NewTaskAndTicketActivity.this).setCount(getUsersList(NewTaskAndTicketActivity.this).size());
                            // 3 marks the parent of a split-by-date task; each of its children
                            // gets 4.
                            getTicket(NewTaskAndTicketActivity.this).setIsGrpTask(3);
                            getTicket(NewTaskAndTicketActivity.this).setLastUpdateTime(System.currentTimeMillis());
                            getTicket(NewTaskAndTicketActivity.this).setTicketId(ticketRepo.getId());

                            // The parent is stored locally and passed to q before the loop
                            // rewrites the ticket's start date, ids and role for each child.
                            getTicketRepo(NewTaskAndTicketActivity.this).insertTicket(getTicket(NewTaskAndTicketActivity.this));
                            ticketRepo.set(getTicket(NewTaskAndTicketActivity.this));

                            // Every per-CC sub-ticket is queued on this one batch, which is sent
                            // after the loop.
                            WriteBatch ticketStatus = FirestoreConstants.getInstance().newBatch();
                            // One sub-ticket per CC entry. Example: two entries give two
                            // sub-tickets, each with its own follow-up and its own member records.
                            for (int i = 0; i < getCcIds(NewTaskAndTicketActivity.this).size(); i++) {

                                String keyId = (String) getCcIds(NewTaskAndTicketActivity.this).get(i);

                                getTicket(NewTaskAndTicketActivity.this).setUsers(getUsersList(NewTaskAndTicketActivity.this));

                                getTicket(NewTaskAndTicketActivity.this).setCount(getUsersList(NewTaskAndTicketActivity.this).size());
                                // The CC entry becomes the sub-ticket's start date; every other
                                // field is inherited from the parent ticket's state.
                                getTicket(NewTaskAndTicketActivity.this).setStartDate(keyId);
                                getTicket(NewTaskAndTicketActivity.this).setIsGrpTask(4);
                                getTicket(NewTaskAndTicketActivity.this).setLastUpdateTime(System.currentTimeMillis());
                                getTicket(NewTaskAndTicketActivity.this).setParentId(ticketRepo.getId());
                                // A new reference per entry gives each sub-ticket its own id,
                                // while parentId keeps pointing at the CC parent.
                                DocumentReference ticketRepo2 = FirestoreConstants.getInstance()
                                        .newDocument(FirestoreConstants.ticketList);
                                getTicket(NewTaskAndTicketActivity.this).setTicketId(ticketRepo2.getId());
                                ticketStatus.set(ticketRepo2, getTicket(NewTaskAndTicketActivity.this));

                                // ccTickets only tracks that something was queued, so the batch is
                                // sent once after the loop.
                                ccTickets.add(getTicket(NewTaskAndTicketActivity.this));

                                DocumentReference followUpDb2 = FirestoreConstants.getInstance()
                                        .newDocument(FirestoreConstants.followupList);

                                // Each sub-ticket gets its own type "23" follow-up that points at
                                // it and at the CC parent, with no due date, as on the CC parent.
                                FollowupListT followup2 = new FollowupListT();
                                followup2.setRefId(ticketRepo2.getId());
                                followup2.setParentId(ticketRepo.getId());
                                followup2.setRemarks(remarksStr + "");
                                if (info != null) {
                                    followup2.setFileType(info.getType());
                                    followup2.setRemoteFile(info.getName());
                                    followup2.setFileName(info.getUrl());
                                    followup2.setLocalFile(info.getPath());
                                }
                                followup2.setFollowupType("23");

                                followup2.setAppType(StatusCodes.TASK_APP_TYPE);
                                followup2.setStageId("");
                                followup2.setUserId(userSession.getUserId());
                                followup2.setOwnerId(userSession.getOwnerId());

                                followup2.setModifiedBy(userSession.getUserId() + "");
                                followup2.setModifiedName(userSession.getDisplayName() + "");

                                followup2.setLastUpdateTime(System.currentTimeMillis());
                                followup2.setServerLatestTime(null);
                                followup2.setFollowupId(followUpDb2.getId());
                                followup2.setFbFollowUpRefId(followUpDb2.getId());

                                followUpDb2.set(followup2);

                                // The employee map is fetched again for each sub-ticket, with the
                                // same allMemberIds as the parent.
                                HashMap<String, HierarchyEmployeT> subemployees = null;
                                if (allMemberIds.size() > 0) {
                                    subemployees = ContentDataStore
                                            .getInstance(getApplicationContext())
                                            .getEmployeeMap(allMemberIds);
                                }

                                List<MemberListT> subMembers = new ArrayList<>();

                                WriteBatch subBatch = FirestoreConstants.getInstance().newBatch();

                                // Every non-excluded participant of the parent, moderators
                                // included, also gets a member record on each sub-ticket. Example:
                                // [U, M] with two CC entries gives four records.
                                for (int m = 0; m < allMemberIds.size(); m++) {

                                    String smId = allMemberIds.get(m);

                                    if (getExcludedIds(NewTaskAndTicketActivity.this).contains(smId)) {
                                        continue;
                                    }

                                    HierarchyEmployeT empInfo = subemployees.get(smId);

                                    MemberListT member = new MemberListT();
                                    member.setAppType(StatusCodes.TASK_APP_TYPE);
                                    member.setToId(empInfo.getEmpId());
                                    member.setToName(empInfo.getEmpName());
                                    member.setDesignation(empInfo.getDesignation());

                                    member.setUserId(userSession.getUserId());
                                    member.setOwnerId(userSession.getOwnerId());
                                    member.setStatus("1");
                                    member.setMemberStatus("1");
                                    member.setRefId(ticketRepo2.getId());
                                    member.setParentId(ticketRepo.getId());

                                    if (getMemberList(NewTaskAndTicketActivity.this) != null && getMemberList(NewTaskAndTicketActivity.this).contains(smId)) {
                                        member.setMemberType("1");
                                    } else {
                                        member.setMemberType("3");
                                    }

                                    if (getModeratorIds(NewTaskAndTicketActivity.this) != null && getModeratorIds(NewTaskAndTicketActivity.this).contains(smId)) {
                                        member.setMemberType("2");
                                    }

                                    member.setLastUpdateTime(System.currentTimeMillis());

                                    DocumentReference subMemberDb = FirestoreConstants.getInstance()
                                            .newDocument(FirestoreConstants.memberList);
                                    member.setMemberId(subMemberDb.getId());
                                    member.setFbMemberRefId(subMemberDb.getId());

                                    subBatch.set(subMemberDb, member);

                                    subMembers.add(member);
                                    // As in the other loops, the owner user id ends as the last
                                    // non-excluded participant's id.
                                    getTicket(NewTaskAndTicketActivity.this).setOwnerUserId(Integer.parseInt(empInfo.getEmpId()));
                                }

                                if (subMembers.size() > 0){
                                    subBatch.commit();
                                }
                            }

                            // The batch of CC sub-tickets is sent only when the loop queued at
                            // least one.
                            if (ccTickets.size() > 0){
                                ticketStatus.commit();
                            }

                        }else { // single assignee
                            // Single path: reached when the task has at most one participant
                            // besides the creator and no CC split. One follow-up is written, with
                            // the ticket as both ref and parent.
                            FollowupListT followup = new FollowupListT();
                            followup.setRefId(ticketRepo.getId());
                            // Setting parentId to the ticket's own id here matches the ticket
                            // itself, which is also its own parent below.
                            followup.setParentId(ticketRepo.getId());
                            followup.setRemarks(remarksStr + "");
                            if (info != null) {
                                followup.setFileType(info.getType());
                                followup.setRemoteFile(info.getName());
                                followup.setFileName(info.getUrl());
                                followup.setLocalFile(info.getPath());
                            }
                            followup.setFollowupType("23");

                            followup.setAppType(StatusCodes.TASK_APP_TYPE);
                            followup.setStageId("");
                            followup.setUserId(userSession.getUserId());
                            followup.setOwnerId(userSession.getOwnerId());

                            followup.setModifiedBy(userSession.getUserId() + "");
                            followup.setModifiedName(userSession.getDisplayName() + "");

                            if (AppUtils.isValidString(getPriorityKey(NewTaskAndTicketActivity.this))) {
                                followup.setDueDate(getPriorityKey(NewTaskAndTicketActivity.this));
                            }
                            followup.setLastUpdateTime(System.currentTimeMillis());
                            followup.setServerLatestTime(null);
                            // This is the only creation path that uses the followupRepo reference
                            // made at the top.
                            followup.setFollowupId(followupRepo.getId());
                            followup.setFbFollowUpRefId(followupRepo.getId());

                            followupRepo.set(followup);

                            // Moderators are appended here as well so they receive member records
                            // on this ticket.
                            allMemberIds.addAll(moderators);

                            HashMap<String,HierarchyEmployeT> employees = null;
                            if (allMemberIds.size() > 0) {
                                employees = ContentDataStore
                                        .getInstance(getApplicationContext())
                                        .getEmployeeMap(allMemberIds);
                            }

                            List<MemberListT> members = new ArrayList<>();

                            WriteBatch memberBatch = FirestoreConstants.getInstance().newBatch();

                            for (int i = 0; i < allMemberIds.size(); i++) {

                                String memberId = allMemberIds.get(i);

                                if (getExcludedIds(NewTaskAndTicketActivity.this).contains(memberId)) {
                                    continue;
                                }

                                // With an assignee and the creator in allMemberIds, this lookup
                                // runs once per non-excluded id from the single fetch above.
                                HierarchyEmployeT empInfo = employees.get(memberId);

                                MemberListT member = new MemberListT();
                                member.setAppType(StatusCodes.TASK_APP_TYPE);
                                member.setToId(empInfo.getEmpId());
                                member.setToName(empInfo.getEmpName());
                                member.setDesignation(empInfo.getDesignation());

                                member.setUserId(userSession.getUserId());
                                member.setOwnerId(userSession.getOwnerId());
                                member.setStatus("1");
                                member.setMemberStatus("1");
                                member.setRefId(ticketRepo.getId());
                                member.setParentId(ticketRepo.getId());

                                // Only an assignee sets the owner user id here, so the creator and
                                // moderators never become the owner on this path unless they were
                                // picked.
                                if (getMemberList(NewTaskAndTicketActivity.this) != null && getMemberList(NewTaskAndTicketActivity.this).contains(memberId)) {
                                    member.setMemberType("1");
                                    getTicket(NewTaskAndTicketActivity.this).setOwnerUserId(Integer.parseInt(empInfo.getEmpId()));
                                } else {
                                    member.setMemberType("3");
                                }

                                if (getModeratorIds(NewTaskAndTicketActivity.this) != null && getModeratorIds(NewTaskAndTicketActivity.this).contains(memberId)) {
                                    member.setMemberType("2");
                                }

                                member.setLastUpdateTime(System.currentTimeMillis());

                                DocumentReference memberDb = FirestoreConstants.getInstance()
                                        .newDocument(FirestoreConstants.memberList);
                                member.setMemberId(memberDb.getId());
                                member.setFbMemberRefId(memberDb.getId());

                                memberBatch.set(memberDb, member);
                                members.add(member);
                            }

                            if (members.size() > 0){
                                memberBatch.commit();
                            }

                            // The ticket's users are the de-duplicated usersList. Example:
                            // assignee A and creator U give [A, U] with a count of 2.
                            getTicket(NewTaskAndTicketActivity.this).setUsers(getUsersList(NewTaskAndTicketActivity.this));
                            getTicket(NewTaskAndTicketActivity.this).setCount(getUsersList(NewTaskAndTicketActivity.this).size());
                            getTicket(NewTaskAndTicketActivity.this).setLastUpdateTime(System.currentTimeMillis());
                            // No isGrpTask is set on this path, so the single ticket keeps the
                            // value TicketListT starts with.
                            getTicket(NewTaskAndTicketActivity.this).setTicketId(ticketRepo.getId());
                            getTicket(NewTaskAndTicketActivity.this).setParentId(ticketRepo.getId());

                            // As on the other paths, the local insert happens before the ticket is
                            // passed to q.
                            getTicketRepo(NewTaskAndTicketActivity.this).insertTicket(getTicket(NewTaskAndTicketActivity.this));
                            ticketRepo.set(getTicket(NewTaskAndTicketActivity.this));
                        }

                        // The creator is removed so they are not notified about their own task.
                        // Example: [A, U] becomes [A]; [U] becomes empty.
                        getUsersList(NewTaskAndTicketActivity.this).remove(userSession.getUserId());

                        // A notification is written only when someone other than the creator
                        // remains, so a task assigned just to the creator sends none.
                        if (getUsersList(NewTaskAndTicketActivity.this).size() != 0) {
                            DocumentReference notificationDb = FirestoreConstants.getInstance()
                                    .newDocument(FirestoreConstants.notificationsList);
                            NotificationsT notification = new NotificationsT();
                            notification.setAppType(StatusCodes.TASK_APP_TYPE + "");
                            notification.setRefId(ticketRepo.getId());
                            notification.setTitle("New Task");
                            notification.setDesc("Task created by '" + userSession.getDisplayName() + "'");

                            // The notification points at the top-level ticket id from
                            // ticketRepo.getId() on every path, not at any sub-ticket.
                            notification.setUsers(getUsersList(NewTaskAndTicketActivity.this));

                            notification.setLastUpdateTime(System.currentTimeMillis());
                            notification.setNotifyId(notificationDb.getId());

                            notificationDb.set(notification);
                        }

                        // This toast is shown on every creation path that got past validation.
                        AppUtils.showCenterToast(getApplicationContext(), "Task Created successfully.");

                    } else { // UPDATE EXISTING TICKET
                        // An update keeps the stored ticket and only changes its remarks, modifier
                        // and timestamps; members, sub-tickets and notifications are left as they
                        // are.
                        getTicket(NewTaskAndTicketActivity.this).setRemarks(remarksStr + "");
                        getTicket(NewTaskAndTicketActivity.this).setModifiedBy(userSession.getUserId());
                        getTicket(NewTaskAndTicketActivity.this).setModifiedName(userSession.getDisplayName());

                        FollowupListT followupListT = new FollowupListT();
                        followupListT.setRefId(getTicket(NewTaskAndTicketActivity.this).getTicketId());
                        followupListT.setRemarks(remarksStr);
                        // Type "10" marks an update follow-up, against "23" for creation; it
                        // points at the existing ticket id and carries the current stage from
                        // getStageId.
                        followupListT.setFollowupType("10");
                        followupListT.setAppType(StatusCodes.TASK_APP_TYPE);
                        followupListT.setStageId(getStageId(NewTaskAndTicketActivity.this));
                        if (info != null) {
                            followupListT.setFileType(info.getType());
                            followupListT.setRemoteFile(info.getName());
                            followupListT.setFileName(info.getUrl());
                            followupListT.setLocalFile(info.getPath());
                        }
                        followupListT.setUserId(userSession.getUserId());
                        followupListT.setOwnerId(userSession.getOwnerId());
                        followupListT.setModifiedBy(userSession.getUserId());
                        followupListT.setModifiedName(userSession.getDisplayName());
                        followupListT.setLastUpdateTime(System.currentTimeMillis());
                        followupListT.setServerLatestTime(null);
                        // The update follow-up uses followupRepo, so its followupId and
                        // FbFollowUpRefId are equal.
                        followupListT.setFollowupId(followupRepo.getId());
                        followupListT.setFbFollowUpRefId(followupRepo.getId());

                        followupRepo.set(followupListT);

                        // The server time is cleared on both the ticket and the follow-up before
                        // they are stored.
                        getTicket(NewTaskAndTicketActivity.this).setLastUpdateTime(System.currentTimeMillis());
                        getTicket(NewTaskAndTicketActivity.this).setServerLatestTime(null);

                        // updateTicket runs before refreshTicket, so refreshTicket receives the
                        // ticket with the new remarks and timestamps already set.
                        getTicketRepo(NewTaskAndTicketActivity.this).updateTicket(getTicket(NewTaskAndTicketActivity.this));
                        getTicketRepo(NewTaskAndTicketActivity.this).refreshTicket(getTicket(NewTaskAndTicketActivity.this));

                        AppUtils.showCenterToast(getApplicationContext(), "Updated successfully.");
                    }

                    // Reached after both the create and update paths. Only the validation returns
                    // above leave the activity open.
                    finish();
                }
            };
            // The save is deferred by 500 ms on the handler's thread; saveTask itself returns at
            // once without any result.
            handler.postDelayed(runnable, 500);

        } catch (Exception e) {

        }
    }
}
