/*
 * Builds and fills a form for creating or editing a ticket or task, and serializes meeting
 * settings to JSON. populateTicketForm copies an existing ticket into the views, choosing
 * visibility by its getIsTicketOrTask value, and loads dependent master rows for the chosen
 * category and subcategory. It also observes the member page for conferenceLink to count main and
 * Cc members. updateMemberCount and updateCcCount refresh the count fields from the selection
 * lists, and isFileSizeAllowed gates attachments. Fields such as ticket, currentUser,
 * attachmentViewModel, localizedLabels and the id-to-text maps must be set before these methods
 * run, because they read them without null checks.
 */
package ticketing.ui;

import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.AudioPickerCallback;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import com.norrorex.on.R;

import common.db.tables.ConferenceCampaignT;
import common.db.tables.HierarchyEmployeT;
import common.db.tables.MastersT;

import app.callbacks.MessageListener;
import app.callbacks.StatusListener;
import app.data.ContentDataStore;
import app.data.DataUris;
import app.util.ActivityResultRouter;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.UserSession;
import app.groupinfo.BaseRefreshActivity;
import app.viewmodel2.MemberViewModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONStringer;
import taskmanager.roomdb.tables.MemberListT;
import ticketing.roomdb.tables.TicketListT;

import videoconference.roomdb.tables.VideoConferenceT;

/**
 * Public fields hold both the form's widgets and its selection state, and the methods below read
 * and write them directly.
 */
public class NewTaskAndTicketActivity extends BaseRefreshActivity implements StatusListener, ImagePickerCallback, MessageListener
        , VideoPickerCallback, AudioPickerCallback, FilePickerCallback {

    public ConferenceCampaignT conferenceCampaign;
    public List<String> memberIdList;
    public TicketListT ticket;
    public List<String> ccIds;
    public TextView categoryLabel;
    public TextView headerLabel;
    public String meetingRef;
    public TextView attachmentLabel;
    public UserSession currentUser;
    public VideoConferenceT videoConference;
    public TextView labelNameText;
    public String selectedStage;
    public TextView clearSelectionView;
    public TextView memberCountView;
    public RadioGroup ticketTypeGroup;
    public TextView priorityText;
    public RadioGroup priorityGroup;
    public TextView recurrenceDataText;
    public RadioGroup priorityGroup2;
    public TextView memberCountText;
    public RadioGroup assigneeGroup;
    public MemberViewModel attachmentViewModel;
    public List<String> memberIds;
    public RadioGroup mediaModeGroup;
    public List<String> ccList;
    public ArrayList<String> memberNames;
    public ArrayList<String> ccNames;
    public EditText subjectField;
    public List<String> usersList;
    public EditText titleField;
    public EditText datesField;
    public String conferenceLink;
    public EditText actionField;
    public EditText categoryField;
    public String recurrenceType;
    public EditText subCategoryEdit;
    public EditText issueField;
    public String recurrenceDate;
    public EditText ownerEditText;
    public EditText dateTimeField;
    public EditText memberCountField;
    public TextView memberCountHeader;
    public EditText ccCountField;
    public TextView ccCountHeader;
    /**
     * Filled by populateTicketForm with the 'subCategories' master rows that depend on the
     * ticket's category id. It is reset to an empty list on every call.
     */
    public ArrayList<Object> categoryValues;
    public TextView fileNameView;
    /**
     * Holds the 'subCategoryIssues' master rows that depend on the ticket's subcategory id, not
     * the subcategories themselves.
     */
    public ArrayList<Object> subcategoryValues;
    public TextView categoryText;
    public ArrayList<Object> issueValues;
    public TextView attachText;
    public TextView descriptionText;
    public String appTypeValue;
    public EditText categoryEdit;
    public String issueKey;
    public EditText descriptionInput;
    public String everyType;
    public EditText attachmentEdit;
    public LinearLayout subCategoryContainer;
    public SwitchCompat presentationSwitch;
    public ImageView clearCategoryImage;
    public SwitchCompat recordingSwitch;
    public TextView dateLabel;
    public ActivityResultRouter employeeSession;
    public TextView audioConferenceTypeText;
    public TextView clearLabel;
    public TextView attachmentNameLabel;
    public TextView durationLabelView;
    public TextView issueRow;
    /**
     * Keyed by the ticket's recurrence type id and used to label the recurrence summary.
     */
    public HashMap<String, String> localizedLabels;
    public TextView memberCount;
    public String conferenceType;
    public TextView ccMemberText;
    public String reminderText;
    public TextView endDateView;
    public String accountType;
    public TextView dueDateView;
    public String draftRemarks;
    public List<String> recipientIdList;
    /**
     * Maps category id to display text. A missing id makes the field show the text "null" through
     * string concatenation.
     */
    public HashMap<String, String> categoryMap;
    public String meetingTime;
    public HashMap<String, String> employeeIdMap;
    public String meetingMemberIds;
    public HashMap<String, String> issueMap;
    public int dayCount;
    public HashMap<String, String> lookupMap;
    public List<String> assignees;
    public String preModeFlag = "Y";
    /**
     * Set to 1 when the ticket's getIsTicketOrTask value is 1, and to 0 for any other value.
     */
    public int appType = 0;
    public String tatValue = "";
    /**
     * Set to the only member id when exactly one member is selected. Otherwise it keeps whatever
     * value it had before.
     */
    public String pendingAttachmentId = null;
    public int appType2Value = 0;
    public ArrayList<String> attachmentPathsList = null;
    public HierarchyEmployeT selectedEmployeeValue = null;
    public String meetingMemberIdsValue = "";
    public boolean dirty = false;
    public int currentStep = 0;

    // Attachments above 20 MB are rejected with a toast.
    public final boolean isFileSizeAllowed(long fileSize) {
        // The limit is decimal and the check is strict. 20,000,000 bytes passes, 20,000,001 fails,
        // and 20 MiB (20,971,520 bytes) fails as well.
        if (fileSize > 20000000L) {
            AppUtils.showCenterToast(getApplicationContext(), "You can't send more than 20 MB file.");
            return false;
        }
        return true;
    }

    public final void updateMemberCount() {

        // With no selection the count field keeps its previous text and visibility.
        if (memberIds != null) {

            // For example, three ids give the text "3 Member's    " with trailing spaces.
            memberCountField.setText(memberIds.size() + " Member's    ");
            memberCountField.setVisibility(View.VISIBLE);
            if ( memberIds.size() == 1) {
                pendingAttachmentId = memberIds.get(0);
            }
        }
    }

    public final void updateCcCount() {
        // A null ccList means no Cc selection exists, so ccNames is neither filtered nor counted.
        if (ccList == null) {return;}

        StringBuffer stringBuffer = new StringBuffer();

        // Members already selected as main members are not repeated as Cc
        ccNames.removeAll(memberNames);
        // Clearing ccList here makes later calls return early at the null check until a new Cc
        // selection sets it again.
        if (ccNames.size() == 0) {

            ccCountField.setVisibility(View.GONE);
            ccList = null;
        } else {
            ccCountField.setText(ccNames.size() + " Cc Member   ");
            ccCountField.setVisibility(View.VISIBLE);
            // Joins the remaining names with commas, so ["Ann", "Bo"] becomes "Ann,Bo". Only the
            // last name has no trailing comma.
            for (int i = 0, count = ccNames.size(); i < count; i++) {
                stringBuffer.append(ccNames.get(i));
                if (i != count - 1) {
                    stringBuffer.append(",");
                }

            }
            // Splitting the joined text gives ccList the Cc names rather than ids. Arrays.asList
            // returns a fixed-size list, so calling add or remove on ccList afterwards throws
            // UnsupportedOperationException.
            ccList = Arrays.asList(stringBuffer.toString().split(","));
        }
    }

    // Fills the form from the ticket or task being edited.
    public final void populateTicketForm() {
        // Without a ticket there is nothing to edit, and the form keeps its create-mode layout.
        if (ticket == null) return;
        // Any exception ends population silently. Views set before the failure keep their new
        // state, and later views keep their old state.
        try {


            headerLabel.setVisibility(View.GONE);
            priorityGroup2.setVisibility(View.GONE);

            // A value of 1 hides the category, assignee and attachment controls. Every other value
            // takes the else branch, but the later assignee and priority blocks act only on
            // exactly 0.
            if (ticket.getIsTicketOrTask() == 1) {
                appType = 1;
                categoryLabel.setVisibility(View.GONE);
                assigneeGroup.setVisibility(View.GONE);
                attachmentLabel.setVisibility(View.GONE);
                ticketTypeGroup.setVisibility(View.GONE);

            } else {
                appType = 0;
                categoryLabel.setVisibility(View.VISIBLE);
                assigneeGroup.setVisibility(View.VISIBLE);
                attachmentLabel.setVisibility(View.GONE);
                ticketTypeGroup.setVisibility(View.GONE);
                labelNameText.setVisibility(View.GONE);
                actionField.setVisibility(View.GONE);
                memberCountView.setVisibility(View.GONE);
                datesField.setVisibility(View.GONE);
            }


            // The label chip is shown only for value 1 with a valid label id, and its text comes
            // from getLabelName.
            if (ticket.getIsTicketOrTask() == 1 && AppUtils.isValidString(ticket.getLabelId())) {
                ticket.getLabelId();
                everyType = ticket.getLabelName();
                clearSelectionView.setText("" + everyType);

                clearSelectionView.setVisibility(View.VISIBLE);
                labelNameText.setVisibility(View.GONE);

            } else {
                clearSelectionView.setVisibility(View.GONE);
                labelNameText.setVisibility(View.GONE);
            }
            actionField.setVisibility(View.GONE);

            // Builds a multi-line summary only when both dates are valid. For example, a mapped
            // type "Daily" with start 01/02 09:00 and end 05/02 18:00 gives " Type : Daily", then
            // " StartDate : 01/02  StartTime : 09:00", then the end line. An unmapped type id
            // prints "null".
            if (ticket.getIsTicketOrTask() == 1 && AppUtils.isValidString(ticket.getStartDate())
                    && AppUtils.isValidString(ticket.getEndDate())) {
                memberCountView.setVisibility(View.GONE);
                datesField.setVisibility(View.GONE);
                recurrenceDataText.setVisibility(View.VISIBLE);
                recurrenceDataText.setText(( " Type : " + localizedLabels.get(ticket.getRecTypeId()))
                        + "\n" + " StartDate : " + ticket.getStartDate() + "  " + "StartTime : " + ticket.getTicketStartTime() + "\n" + " EndDate : " + ticket.getEndDate() + "  " + "EndTime  : " + ticket.getTicketEndTime());

            } else {
                memberCountView.setVisibility(View.GONE);
                datesField.setVisibility(View.GONE);

            }

            if (AppUtils.isValidString(ticket.getRemarks())) {
                ownerEditText.setText("" + ticket.getRemarks());

            }
            // Both a name and a number must be present to select type_others and fill the two
            // fields. Otherwise type_me is checked and those fields stay hidden.
            if (ticket.getIsTicketOrTask() == 0) {
                if (AppUtils.isValidString(ticket.getName()) && AppUtils.isValidString(ticket.getNumber())) {
                    assigneeGroup.check(R.id.type_others);
                    memberCountHeader.setVisibility(View.VISIBLE);
                    ccCountHeader.setVisibility(View.VISIBLE);
                    categoryEdit.setVisibility(View.VISIBLE);
                    descriptionInput.setVisibility(View.VISIBLE);
                    categoryEdit.setText(ticket.getName());
                    descriptionInput.setText(ticket.getNumber());

                } else {
                    assigneeGroup.check(R.id.type_me);

                }

            }

            // sqlEscapeString quotes the id and doubles any single quote inside it, so the id O'1
            // is matched as 'O''1'. The tag stores the raw id so later code can read it back
            // without looking up the display text.
            categoryValues = new ArrayList<>();
            if (AppUtils.isValidString(ticket.getCategoryId())) {
                categoryField.setText("" + categoryMap.get(ticket.getCategoryId()));
                categoryField.setVisibility(View.VISIBLE);
                categoryField.setTag("" + ticket.getCategoryId());
                categoryValues = ContentDataStore.getInstance(getApplicationContext()).queryObjects(DataUris.mastersUri, "masterType =" + "'subCategories'" +
                        " and mDependentId =" + DatabaseUtils.sqlEscapeString(ticket.getCategoryId()), new MastersT());

            }
            // Resetting here means a ticket without a subcategory leaves an empty list rather than
            // rows from an earlier ticket.
            subcategoryValues = new ArrayList<>();
            if (AppUtils.isValidString(ticket.getSubcategoryId())) {
                subCategoryEdit.setText("" + employeeIdMap.get(ticket.getSubcategoryId()));
                subCategoryEdit.setTag("" + ticket.getSubcategoryId());
                durationLabelView.setVisibility(View.VISIBLE);
                subCategoryEdit.setVisibility(View.VISIBLE);
                subcategoryValues = ContentDataStore.getInstance(getApplicationContext()).queryObjects(DataUris.mastersUri, "masterType =" + "'subCategoryIssues'" +
                        " and mDependentId =" + DatabaseUtils.sqlEscapeString(ticket.getSubcategoryId()), new MastersT());

            } else {
                durationLabelView.setVisibility(View.GONE);
                subCategoryEdit.setVisibility(View.GONE);

            }
            // The issue row and field show or hide together. The tag carries the issue id in the
            // same way the category and subcategory fields do.
            if (AppUtils.isValidString(ticket.getSubcategoryIssueId())) {
                issueField.setText("" + issueMap.get(ticket.getSubcategoryIssueId()));
                issueField.setTag("" + ticket.getSubcategoryIssueId());
                issueField.setVisibility(View.VISIBLE);
                issueRow.setVisibility(View.VISIBLE);
            } else {
                issueRow.setVisibility(View.GONE);
                issueField.setVisibility(View.GONE);
            }

            // The observer is tied to the activity's lifecycle and may run on every change to the
            // member page. Each run appends to the member lists rather than replacing them.
            attachmentViewModel.observeMemberPage(conferenceLink, AppConstants.TICKET_MEMBERS).observe(this, new Observer<List<MemberListT>>() {
                @Override
                public void onChanged(@Nullable List<MemberListT> memberListTS) {

                    // Member type "1" is a main member, "2" a Cc member
                    for (int i = 0; i < memberListTS.size(); i++) {
                        MemberListT object = memberListTS.get(i);
                        // Types other than "1" and "2" are skipped, so they count toward neither
                        // total.
                        if (object.getMemberType().equalsIgnoreCase("1")) {
                            NewTaskAndTicketActivity.getMemberList(NewTaskAndTicketActivity.this).add(object);
                        } else if (object.getMemberType().equalsIgnoreCase("2")) {
                            NewTaskAndTicketActivity.getCcMemberList(NewTaskAndTicketActivity.this).add(object);
                         }
                    }

                    // The totals are shown as, for example, "Member's  4" and "Cc Member's  2",
                    // with the count after the text, unlike updateMemberCount.
                    if (NewTaskAndTicketActivity.getMemberList(NewTaskAndTicketActivity.this) != null) {
                        NewTaskAndTicketActivity.getMemberField(NewTaskAndTicketActivity.this)
                                .setText("Member's  " + NewTaskAndTicketActivity.getMemberList(NewTaskAndTicketActivity.this).size());
                        NewTaskAndTicketActivity.getMemberField(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
                        NewTaskAndTicketActivity.getMemberLabel(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);

                    }
                    if (NewTaskAndTicketActivity.getCcMemberList(NewTaskAndTicketActivity.this) != null) {
                        NewTaskAndTicketActivity.getCcMemberField(NewTaskAndTicketActivity.this)
                                .setText("Cc Member's  " + NewTaskAndTicketActivity.getCcMemberList(NewTaskAndTicketActivity.this).size());
                        NewTaskAndTicketActivity.getCcMemberField(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
                        NewTaskAndTicketActivity.getCcMemberLabel(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
                    }

                }


            });

            // Only "Low" and "High" check a radio button. Any other priority string leaves the
            // group's previous selection as it was.
            if (ticket.getIsTicketOrTask() == 0) {
                priorityText.setVisibility(View.VISIBLE);
                priorityGroup.setVisibility(View.VISIBLE);
                if (ticket.getPriority().equalsIgnoreCase("Low")) {
                    priorityGroup.check(R.id.rbtn_low);
                } else if (ticket.getPriority().equalsIgnoreCase("High")) {
                    priorityGroup.check(R.id.rbtn_high);
                }
            } else {
                priorityText.setVisibility(View.GONE);
                priorityGroup.setVisibility(View.GONE);
            }
            // tatValue keeps the raw TAT so later code can use it without reading the date-time
            // field.
            if (AppUtils.isValidString(ticket.getTat())) {
                tatValue = ticket.getTat();
                dateTimeField.setText("" + ticket.getTat());
            }
            // A stored file name shows the existing attachment. Without one, the attach controls
            // are offered instead.
            if (AppUtils.isValidString(ticket.getFileName())) {
                subCategoryContainer.setVisibility(View.VISIBLE);
                fileNameView.setText("" + ticket.getFileName());

            } else {
                attachText.setVisibility(View.VISIBLE);
                attachmentEdit.setVisibility(View.VISIBLE);

            }
            // usersList receives the list returned by the ticket rather than a new list.
            usersList = ticket.getUsers();


        } catch (Exception e) {

        }

    }

 
    /**
     * Writes one JSON object whose keys appear in the order given. Ints become JSON numbers, the
     * JSONArray arguments nest as arrays, and userId, ownerId and userName come from currentUser,
     * so currentUser must be set before calling.
     */
    public String buildMeetingJson(String meetingName, String mID, int isRecordingOn,
                                   int isMuteOnStart, int allowStartStopRecording, String refId, JSONArray membersList, String custThum,
                                   JSONArray recObj, String fbMeetingID, int processId, String schedDate) {
        JSONStringer jsnObj = null;
        try {
            jsnObj = new JSONStringer()
                    .object().key("mName").value(meetingName)
                    .key("mId").value(mID)
                    .key("userId").value(currentUser.getUserId())
                    .key("isRecording").value(isRecordingOn)
                    .key("moderatorPW").value("<MODERATOR_PASSWORD>")
                    .key("ownerId").value(currentUser.getOwnerId())
                    .key("attendeePW").value("<ATTENDEE_PASSWORD>")
                    .key("muteOnStart").value(isMuteOnStart)
                    .key("allowStartStopRecording").value(allowStartStopRecording)
                    .key("userName").value(currentUser.getDisplayName())
                    .key("refId").value(refId)
                    .key("membersList").value(membersList)
                    .key("custThum").value(custThum)
                    .key("recObj").value(recObj)
                    .key("fbMeetingId").value(fbMeetingID)
                    .key("processIdOn").value(processId)
                    .key("schedDate").value(schedDate)
                    .endObject();
        } catch (Exception e) {
        }
        return jsnObj.toString();
    }




}
