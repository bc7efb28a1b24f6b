/*
 * Holds the state of a form that builds a task, a ticket or an audio conference, and exposes that
 * state through static get and set helpers that take the activity as their first argument.
 * Listener objects kept in fields, for the label picker, the date-time picker, the recurrence
 * dialog and the conference request, write their results into the activity through those helpers
 * and update the matching views, so other code can read the chosen values back later. The
 * conference listener parses the server reply, records the service campaign id and, when the
 * conference starts at once, stores it in preferences as running and posts a notification before
 * closing the screen. Every setter returns the value it stored, and every listener swallows its
 * exceptions, so a failure partway leaves some fields updated and the rest unchanged.
 */
package ticketing.ui;

import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.AudioPickerCallback;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import common.db.tables.ConferenceCampaignT;
import common.db.tables.HierarchyEmployeT;

import app.groupinfo.BaseRefreshActivity;
import app.network.ApiResponse;
import app.ui.dialog.DateTimeDialogs;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.videoconference.data.VideoConferenceViewModel;
import app.callbacks.MessageListener;
import app.callbacks.StatusListener;
import app.util.ActivityResultRouter;
import app.util.AppUtils;
import app.util.NotificationHelper;
import core.util.PrefKeys;
import app.util.Preferences;
import app.util.UserSession;

import org.json.JSONArray;
import org.json.JSONObject;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.TaskLabelT;
import taskmanager.roomdb.tables.TaskListT;

import app.viewmodel2.MemberViewModel;
import app.meeting.LabelPickerDialog;
import app.meeting.RecurrenceDialogFragment;
import mironor.ui.ConferenceRunningDashboardActivity;
import ticketing.roomdb.tables.TicketListT;
import app.ticketing.TicketViewModel;

import videoconference.roomdb.tables.VideoConferenceT;

/**
 * Screen for creating tasks and tickets.
 */
public class NewTaskAndTicketActivity extends BaseRefreshActivity implements StatusListener, ImagePickerCallback, MessageListener, VideoPickerCallback, AudioPickerCallback, FilePickerCallback {
	/**
	 * Read by the conference listener through getConferenceCampaign only when startNow is false,
	 * to check its repeat type.
	 */
	public ConferenceCampaignT conferenceCampaign;
	public TicketViewModel ticketViewModel;
	public List<String> weekDayList;
	public TicketListT ticket;
	public List<String> repeatOnList;
	/**
	 * Views and inputs of the form; none is created here, so they stay null until assigned and any
	 * helper that returns them returns null before then.
	 */
	public TextView categoryText;
	public TextView memberTextView;
	public String parentTicketId;
	public String conferenceLink;
	public TextView ccMemberText;
	public UserSession currentUser;
	public VideoConferenceT videoConference;
	public TextView priorityText;
	public String appTypeValue;
	public Toolbar toolbar;
	public TextView dateLabel;
	public VideoConferenceViewModel conferenceRepository;
	public TextView attachText;
	public RadioGroup priorityGroup;
	public TextView attachmentLabel;
	public RadioGroup ticketTypeGroup;
	public TextView issueRow;
	public RadioGroup clientPriorityGroup;
	public TextView memberCountView;
	public RadioGroup assigneeGroup;
	public MemberViewModel memberViewModel;
	public RadioGroup audioTypeGroup;
	public List<String> memberIdList;
	public RadioGroup moderatorGroup;
	public List<String> ccList;
	public RadioButton audioConferenceButton;
	public ArrayList<String> imagePaths;
	public RadioButton projectRadio;
	public ArrayList<String> audioPaths;
	public EditText titleField;
	public List<String> recipientIdList;
	public EditText descriptionInput;
	public List<String> assignedUsers;
	public EditText subjectField;
	public String draftRemarks;
	public EditText categoryField;
	public String categoryId;
	public EditText issueField;
	public String selectedStage;
	public EditText attachmentEdit;
	public String subCategoryId;
	public EditText ownerEditText;
	public String issueTypeId;
	public EditText teamIdET;
	public String clientId;
	public EditText conferenceIdET;
	public EditText searchMemberET;
	public TextView ccCountHeader;
	public EditText searchAlarmET;
	public TextView actionField;
	public ArrayList<Object> categoryValues;
	public TextView memberCountHeader;
	public ArrayList<Object> issueValues;
	public TextView clearLabel;
	public ArrayList<Object> selectedValues;
	public TextView headerLabel;
	public TextView clearSelectionView;
	public String priorityValue;
	public EditText memberCountField;
	public String labelId;
	public EditText ccCountField;
	public String labelTitle;
	public EditText dateTimeField;
	public LinearLayout subCategoryContainer;
	public SwitchCompat recordSwitch;
	public ImageView clearCategoryImage;
	public SwitchCompat preModeSwitch;
	public RadioGroup presentationOption;
	public TextView toolbarText;
	public ActivityResultRouter activityResultRouter;
	public TextView durationLabelView;
	public TextView labelNameText;
	public TextView recurrenceDataText;
	public TextView attachmentNameLabel;
	public TextView fileNameView;
	/**
	 * Looked up by the recurrence listener to turn the stored recurrence type key into the text
	 * shown in the summary; a key missing from the map shows as "null", because string
	 * concatenation prints null that way.
	 */
	public HashMap<String, String> recTypeMap;
	public TextView dueDateView;
	public String recurrenceStartDate;
	public List<String> assignees;
	public TextView endDateView;
	public String recurrenceEndDate;
	public List<String> members;
	public TextView recurrenceTV;
	public String recurrenceStartTime;
	public List<String> ccMembers;
	public TextView memberTV;
	public String recurrenceEndTime;
	public List<String> groupIdList;
	/**
	 * Lookup tables filled through setIssueMap, setEmployeeIdMap and setPriorityMap; they start as
	 * null.
	 */
	public HashMap<String, String> categoryMap;
	public String recurrenceTypeId;
	public HashMap<String, String> issueMap;
	public String everyTypeId;
	public HashMap<String, String> employeeIdMap;
	public int everyCount;
	public HashMap<String, String> priorityMap;
	public List<String> recurrenceDayList;
	/**
	 * Final, so the same list object lasts for the whole activity; getMemberList returns this live
	 * instance, and callers change its contents rather than replace it.
	 */
	public final List<MemberListT> memberList = new ArrayList<>();
	/**
	 * Second final member list, with the same lifetime, returned live by getMemberList2.
	 */
	public final List<MemberListT> memberList2 = new ArrayList<>();
	/**
	 * Label picker result: saves the picked label's id and title, then shows the title in the
	 * label view.
	 */
	public LabelPickerDialog.LabelSelectionListener labelSelectionListener = new LabelPickerDialog.LabelSelectionListener() {
		@Override
		public void onLabelAction(TaskLabelT label) {
			// Any exception, for example from a null label or a null view, is dropped, so the id
			// may be saved while the view stays unchanged.
			try {
				NewTaskAndTicketActivity.setLabelId(NewTaskAndTicketActivity.this, label.getLabelId());
				NewTaskAndTicketActivity.setLabelTitle(NewTaskAndTicketActivity.this, label.getTitle());
				// Prefixing the title with an empty string turns a null title into the text "null"
				// instead of throwing.
				NewTaskAndTicketActivity.getLabelNameLabel(NewTaskAndTicketActivity.this)
						.setText("" + NewTaskAndTicketActivity.getLabelTitle(NewTaskAndTicketActivity.this));
				NewTaskAndTicketActivity.getLabelNameLabel(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
			} catch (Exception e) {}
		}
	};
	/**
	 * Starts empty rather than null, so getStatusText never returns null unless something assigns
	 * null.
	 */
	public String statusText = "";
	public int appType = 0;
	/**
	 * Starts at zero and changes only through setSelectedCount.
	 */
	public int selectedCount = 0;
	/**
	 * Recording flag kept as a string that starts as "N"; it changes through setRecordFlag.
	 */
	public String recordFlag = "N";
	/**
	 * String flag that starts as "Y".
	 */
	public String preModeFlag = "Y";
	/**
	 * Chooses the branch in the conference listener: true marks the new conference as running and
	 * posts its notification, false only checks the campaign's repeat type.
	 */
	public boolean startNow = true;
	/**
	 * Empty until a successful conference reply stores the servCampId value; it is later parsed as
	 * an int for the notification id, so a non-numeric id makes that step throw.
	 */
	public String serviceCampaignId = "";

	/**
	 * Handles the conference creation response: stores the service campaign id and, when the
	 * conference starts right away, marks it as running and posts a notification for it.
	 */
	public StatusListener conferenceStartListener = new StatusListener() {
		// Handles the reply to the conference request, whatever requestCode it gets.
		@Override
		public void onStatusChanged(ApiResponse response, int requestCode) {
			try {
				if (response.isSuccess()) {
					// The reply data must be a JSON array whose first object holds servCampId; an
					// empty array or a missing key throws, jumps to the empty catch and skips the
					// finish and toast below, so the screen stays open.
					JSONObject jsonObject = new JSONArray(response.getData()).getJSONObject(0);
					NewTaskAndTicketActivity.setServiceCampaignId(NewTaskAndTicketActivity.this, jsonObject.getString("servCampId"));
					jsonObject.getString("campaignId");
					AppUtils.showCenterToast(NewTaskAndTicketActivity.this.getApplicationContext(), response.getMessage());
					// Checked only after the service campaign id is stored, because both
					// preference writes and the notification id below read that stored id.
					if (NewTaskAndTicketActivity.isStartNow(NewTaskAndTicketActivity.this)) {
						Preferences.getInstance(NewTaskAndTicketActivity.this.getApplicationContext()).putString(PrefKeys.CONFERENCE_TYPE, "Audio");
						Preferences.getInstance(NewTaskAndTicketActivity.this.getApplicationContext())
								.putString(PrefKeys.RUNNING_CONFERENCE_ID, NewTaskAndTicketActivity.getServiceCampaignId(NewTaskAndTicketActivity.this));
						// The id doubles as the notification id, so an id of "42" posts
						// notification 42, and tapping it opens the running-conference dashboard.
						new NotificationHelper(NewTaskAndTicketActivity.this.getApplicationContext())
								.showNotification(Integer.parseInt(NewTaskAndTicketActivity.getServiceCampaignId(NewTaskAndTicketActivity.this)),
								"Audio Conference is running", "Tap to go to Conference dashboard",
								new Intent(NewTaskAndTicketActivity.this.getApplicationContext(),
								ConferenceRunningDashboardActivity.class));
					} else if (AppUtils.isValidString(NewTaskAndTicketActivity.getConferenceCampaign(NewTaskAndTicketActivity.this).getRepeatType())
							&& NewTaskAndTicketActivity.getConferenceCampaign(NewTaskAndTicketActivity.this).getRepeatType()
							.equalsIgnoreCase("N")) {
						Preferences.getInstance(NewTaskAndTicketActivity.this.getApplicationContext()).putString(PrefKeys.CONFERENCE_TYPE, "Audio");
					}
				}
				// Reached on both success and failure replies, so the screen always closes once
				// the reply has been parsed without an exception; the reply message is still shown
				// after finish.
				NewTaskAndTicketActivity.this.finish();
				AppUtils.showCenterToast(NewTaskAndTicketActivity.this.getApplicationContext(), response.getMessage());
			} catch (Exception e) {}
		}
	};
	/**
	 * Index values that start at zero and are not changed by any code here.
	 */
	public int priorityIndex = 0;
	/**
	 * Empty means no meeting time is chosen; onCleared resets it to empty, and onValueSelected
	 * replaces it with the raw value from the dialog.
	 */
	public String meetingTime = "";
	/**
	 * Date-time dialog callbacks: the raw value is stored, while the formatted date is only
	 * displayed and never stored.
	 */
	public DateTimeDialogs.OnDateTimeListener meetingTimeListener = new DateTimeDialogs.OnDateTimeListener() {
		@Override
		public void onCleared() {
			NewTaskAndTicketActivity.setMeetingTime(NewTaskAndTicketActivity.this, "");
			// After clearing, the hint tells the user the meeting time field is empty again.
			NewTaskAndTicketActivity.getTatField(NewTaskAndTicketActivity.this).setHint("Tap to add Meeting Time");
		}

		@Override
		public void onValueSelected(String value) {
			NewTaskAndTicketActivity.setMeetingTime(NewTaskAndTicketActivity.this, value);
		}

		@Override
		public void onTextSelected(String text) {}

		@Override
		public void onDateSelected(Date date) {
			try {
				// The pattern gives a short weekday, the day without padding, a short month, a
				// two-digit year and a 12-hour time with an AM or PM marker, in the device's
				// default locale; a new formatter is built on each call.
				DateFormat format = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
				NewTaskAndTicketActivity.getTatField(NewTaskAndTicketActivity.this).setText("" + format.format(date));
			} catch (Exception e) {}
		}
	};
	/**
	 * Null until setPendingAttachmentId runs, so readers must handle null.
	 */
	public String pendingAttachmentId = null;
	public int typeIndex = 0;
	/**
	 * Null rather than empty until assigned, so getAttachmentPaths can return null.
	 */
	public ArrayList<String> attachmentPaths = null;
	public HierarchyEmployeT selectedEmployee = null;
	public String meetingMemberIds = "";
	public boolean isHierarchy = false;
	/**
	 * Starts at zero; the recurrence listener sets it to 2 after each confirmed recurrence.
	 */
	public int pendingCount = 0;
	/**
	 * Recurrence dialog result: copies the task's dates, times, type ids, repeat count, week days
	 * and recipients into the activity, then shows or hides the recurrence summary.
	 */
	public RecurrenceDialogFragment.OnRecurrenceSetListener recurrenceListener = new RecurrenceDialogFragment.OnRecurrenceSetListener() {
		@Override
		public void onRecurrenceSet(TaskListT taskList, List<String> recipients) {
			try {
				NewTaskAndTicketActivity.setRecurrenceStartDate(NewTaskAndTicketActivity.this, taskList.getStartDate());
				// The task's end date goes to both setPriorityKey and setSharedTag.
				NewTaskAndTicketActivity.setPriorityKey(NewTaskAndTicketActivity.this, taskList.getEndDate());
				NewTaskAndTicketActivity.setRecurrenceStartTime(NewTaskAndTicketActivity.this, taskList.getTaskStartTime());
				NewTaskAndTicketActivity.setRecurrenceEndTime(NewTaskAndTicketActivity.this, taskList.getTaskEndTime());
				NewTaskAndTicketActivity.setSharedTag(NewTaskAndTicketActivity.this, taskList.getEndDate());
				NewTaskAndTicketActivity.setOwnerKey(NewTaskAndTicketActivity.this, taskList.getRecTypeId());
				NewTaskAndTicketActivity.setMeetingRef(NewTaskAndTicketActivity.this, taskList.getEveryTypeId());
				NewTaskAndTicketActivity.setDayCount(NewTaskAndTicketActivity.this, taskList.getEvery());
				NewTaskAndTicketActivity.setRecipients(NewTaskAndTicketActivity.this, recipients);
				NewTaskAndTicketActivity.setMemberIds(NewTaskAndTicketActivity.this, taskList.getWeeksList());
				// When the key given to setOwnerKey is "1", ignoring case, null goes to setCcIds;
				// any other value passes the dialog's recipient list.
				if (AppUtils.isValidString(NewTaskAndTicketActivity.getOwnerKey(NewTaskAndTicketActivity.this))
						&& NewTaskAndTicketActivity.getOwnerKey(NewTaskAndTicketActivity.this).equalsIgnoreCase("1")) {
					NewTaskAndTicketActivity.setCcIds(NewTaskAndTicketActivity.this, null);
				} else {
					NewTaskAndTicketActivity.setCcIds(NewTaskAndTicketActivity.this, recipients);
				}
				NewTaskAndTicketActivity.setPendingCount(NewTaskAndTicketActivity.this, 2);
				// A blank key hides the dates field and the summary; otherwise the summary lists
				// the type name from recTypeMap, then the start date and time, then the end date
				// and time on separate lines.
				if (AppUtils.isValidString(NewTaskAndTicketActivity.getOwnerKey(NewTaskAndTicketActivity.this))) {
					NewTaskAndTicketActivity.getDatesField(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
					NewTaskAndTicketActivity.getRecurrenceLabelView(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
					NewTaskAndTicketActivity.getRecurrenceLabelView(NewTaskAndTicketActivity.this)
							.setText(" Type : " + NewTaskAndTicketActivity.getRecTypeMap(NewTaskAndTicketActivity.this)
							.get(NewTaskAndTicketActivity.getOwnerKey(NewTaskAndTicketActivity.this)) + "\n StartDate : "
							+ NewTaskAndTicketActivity.getRecurrenceStartDate(NewTaskAndTicketActivity.this) + "  StartTime : "
							+ NewTaskAndTicketActivity.getRecurrenceStartTime(NewTaskAndTicketActivity.this) + "\n EndDate : "
							+ NewTaskAndTicketActivity.getPriorityKey(NewTaskAndTicketActivity.this) + "  EndTime  : "
							+ NewTaskAndTicketActivity.getRecurrenceEndTime(NewTaskAndTicketActivity.this));
				} else {
					NewTaskAndTicketActivity.getDatesField(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
					NewTaskAndTicketActivity.getRecurrenceLabelView(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				}
			} catch (Exception e) {}
		}
	};

	/**
	 * The static helpers below each read or write one field of the given activity; setters store
	 * the argument and return it unchanged, and none checks for null.
	 */
	public static HashMap setIssueMap(NewTaskAndTicketActivity activity, HashMap issueMap) {
		activity.issueMap = issueMap;
		return issueMap;
	}

	/**
	 * Forwards to refreshSelection on the given activity, so code outside the class can trigger
	 * it.
	 */
	public static void callRefreshSelection(NewTaskAndTicketActivity activity) {
		activity.refreshSelection();
	}

	public static HashMap setEmployeeIdMap(NewTaskAndTicketActivity activity, HashMap employeeIdMap) {
		activity.employeeIdMap = employeeIdMap;
		return employeeIdMap;
	}

	public static String getMeetingMemberIds(NewTaskAndTicketActivity activity) {
		return activity.meetingMemberIds;
	}

	public static HashMap getPriorityMap(NewTaskAndTicketActivity activity) {
		return activity.priorityMap;
	}

	public static String setMeetingMemberIds(NewTaskAndTicketActivity activity, String meetingMemberIds) {
		activity.meetingMemberIds = meetingMemberIds;
		return meetingMemberIds;
	}

	public static HashMap setPriorityMap(NewTaskAndTicketActivity activity, HashMap priorityMap) {
		activity.priorityMap = priorityMap;
		return priorityMap;
	}

	public static ArrayList getSelectedValues(NewTaskAndTicketActivity activity) {
		return activity.selectedValues;
	}

	public static String getPriorityValue(NewTaskAndTicketActivity activity) {
		return activity.priorityValue;
	}

	public static ArrayList setSelectedValues(NewTaskAndTicketActivity activity, ArrayList selectedValues) {
		activity.selectedValues = selectedValues;
		return selectedValues;
	}

	public static String setLabelId(NewTaskAndTicketActivity activity, String labelId) {
		activity.labelId = labelId;
		return labelId;
	}

	public static String setPriorityValue(NewTaskAndTicketActivity activity, String priorityValue) {
		activity.priorityValue = priorityValue;
		return priorityValue;
	}

	public static UserSession getCurrentUser(NewTaskAndTicketActivity activity) {
		return activity.currentUser;
	}

	public static String getLabelTitle(NewTaskAndTicketActivity activity) {
		return activity.labelTitle;
	}

	public static String getServiceCampaignId(NewTaskAndTicketActivity activity) {
		return activity.serviceCampaignId;
	}

	public static HierarchyEmployeT getSelectedEmployee(NewTaskAndTicketActivity activity) {
		return activity.selectedEmployee;
	}

	public static String getRecurrenceStartTime(NewTaskAndTicketActivity activity) {
		return activity.recurrenceStartTime;
	}

	/**
	 * Returns the live final list, not a copy, with a raw List type, so callers must cast its
	 * elements.
	 */
	public static List getMemberList(NewTaskAndTicketActivity activity) {
		return activity.memberList;
	}

	public static HierarchyEmployeT setSelectedEmployee(NewTaskAndTicketActivity activity, HierarchyEmployeT selectedEmployee) {
		activity.selectedEmployee = selectedEmployee;
		return selectedEmployee;
	}

	public static String getSubCategoryId(NewTaskAndTicketActivity activity) {
		return activity.subCategoryId;
	}

	public static String setServiceCampaignId(NewTaskAndTicketActivity activity, String serviceCampaignId) {
		activity.serviceCampaignId = serviceCampaignId;
		return serviceCampaignId;
	}

	public static String getMeetingTime(NewTaskAndTicketActivity activity) {
		return activity.meetingTime;
	}

	public static String setRecurrenceStartTime(NewTaskAndTicketActivity activity, String recurrenceStartTime) {
		activity.recurrenceStartTime = recurrenceStartTime;
		return recurrenceStartTime;
	}

	public static List getMemberList2(NewTaskAndTicketActivity activity) {
		return activity.memberList2;
	}

	public static String getPendingAttachmentId(NewTaskAndTicketActivity activity) {
		return activity.pendingAttachmentId;
	}

	public static String getCategoryId(NewTaskAndTicketActivity activity) {
		return activity.categoryId;
	}

	public static EditText getSearchMemberET(NewTaskAndTicketActivity activity) {
		return activity.searchMemberET;
	}

	public static String setPendingAttachmentId(NewTaskAndTicketActivity activity, String pendingAttachmentId) {
		activity.pendingAttachmentId = pendingAttachmentId;
		return pendingAttachmentId;
	}

	public static String setLabelTitle(NewTaskAndTicketActivity activity, String labelTitle) {
		activity.labelTitle = labelTitle;
		return labelTitle;
	}

	public static TextView getDueDateView(NewTaskAndTicketActivity activity) {
		return activity.dueDateView;
	}

	public static String setMeetingTime(NewTaskAndTicketActivity activity, String meetingTime) {
		activity.meetingTime = meetingTime;
		return meetingTime;
	}

	public static TicketViewModel getTicketViewModel(NewTaskAndTicketActivity activity) {
		return activity.ticketViewModel;
	}

	public static EditText getSearchAlarmET(NewTaskAndTicketActivity activity) {
		return activity.searchAlarmET;
	}

	public static List getCcList(NewTaskAndTicketActivity activity) {
		return activity.ccList;
	}

	public static List getAssignedUsers(NewTaskAndTicketActivity activity) {
		return activity.assignedUsers;
	}

	public static TextView getEndDateView(NewTaskAndTicketActivity activity) {
		return activity.endDateView;
	}

	public static String getStatusText(NewTaskAndTicketActivity activity) {
		return activity.statusText;
	}

	/**
	 * Stores the caller's list itself, so later changes the caller makes to that list show through
	 * getAssignedUsers.
	 */
	public static List setAssignedUsers(NewTaskAndTicketActivity activity, List list) {
		activity.assignedUsers = list;
		return list;
	}

	public static ActivityResultRouter setActivityResultRouter(NewTaskAndTicketActivity activity, ActivityResultRouter activityResultRouter) {
		activity.activityResultRouter = activityResultRouter;
		return activityResultRouter;
	}

	public static int getAppType(NewTaskAndTicketActivity activity) {
		return activity.appType;
	}

	public static List getAssignees(NewTaskAndTicketActivity activity) {
		return activity.assignees;
	}

	/**
	 * Returns the flag that starts false; no helper shown here sets it.
	 */
	public static boolean isHierarchy(NewTaskAndTicketActivity activity) {
		return activity.isHierarchy;
	}

	public static TextView getCategoryText(NewTaskAndTicketActivity activity) {
		return activity.categoryText;
	}

	public static List setAssignees(NewTaskAndTicketActivity activity, List assignees) {
		activity.assignees = assignees;
		return assignees;
	}

	public static LinearLayout getSubCategoryContainer(NewTaskAndTicketActivity activity) {
		return activity.subCategoryContainer;
	}

	public static RadioGroup getPresentationOption(NewTaskAndTicketActivity activity) {
		return activity.presentationOption;
	}

	public static List getMembers(NewTaskAndTicketActivity activity) {
		return activity.members;
	}

	public static ArrayList getAttachmentPaths(NewTaskAndTicketActivity activity) {
		return activity.attachmentPaths;
	}

	public static TextView getCcMemberText(NewTaskAndTicketActivity activity) {
		return activity.ccMemberText;
	}

	public static List getCcMembers(NewTaskAndTicketActivity activity) {
		return activity.ccMembers;
	}

	/**
	 * Read by the conference listener to choose between the start-now branch and the scheduled
	 * branch.
	 */
	public static boolean isStartNow(NewTaskAndTicketActivity activity) {
		return activity.startNow;
	}

	public static RadioGroup getPriorityGroup(NewTaskAndTicketActivity activity) {
		return activity.priorityGroup;
	}

	public static List getGroupIdList(NewTaskAndTicketActivity activity) {
		return activity.groupIdList;
	}

	public static int getSelectedCount(NewTaskAndTicketActivity activity) {
		return activity.selectedCount;
	}

	public static TextView getPriorityText(NewTaskAndTicketActivity activity) {
		return activity.priorityText;
	}

	public static String getParentTicketId(NewTaskAndTicketActivity activity) {
		return activity.parentTicketId;
	}

	public static int setSelectedCount(NewTaskAndTicketActivity activity, int selectedCount) {
		activity.selectedCount = selectedCount;
		return selectedCount;
	}

	public static EditText getCategoryField(NewTaskAndTicketActivity activity) {
		return activity.categoryField;
	}

	public static String setParentTicketId(NewTaskAndTicketActivity activity, String parentTicketId) {
		activity.parentTicketId = parentTicketId;
		return parentTicketId;
	}

	public static TextView getMemberTV(NewTaskAndTicketActivity activity) {
		return activity.memberTV;
	}

	public static String getRecurrenceStartDate(NewTaskAndTicketActivity activity) {
		return activity.recurrenceStartDate;
	}

	/**
	 * Passes all five arguments to submitTicket in the same order, unchanged.
	 */
	public static void callSubmitTicket(NewTaskAndTicketActivity activity, String s1, String s2, int i1, int i2, String s3) {
		activity.submitTicket(s1, s2, i1, i2, s3);
	}

	public static RadioGroup getAudioTypeGroup(NewTaskAndTicketActivity activity) {
		return activity.audioTypeGroup;
	}

	public static TextView getAttachText(NewTaskAndTicketActivity activity) {
		return activity.attachText;
	}

	public static String getRecurrenceEndTime(NewTaskAndTicketActivity activity) {
		return activity.recurrenceEndTime;
	}

	public static SwitchCompat getRecordSwitch(NewTaskAndTicketActivity activity) {
		return activity.recordSwitch;
	}

	public static String setRecurrenceStartDate(NewTaskAndTicketActivity activity, String recurrenceStartDate) {
		activity.recurrenceStartDate = recurrenceStartDate;
		return recurrenceStartDate;
	}

	/**
	 * Passes the fourteen arguments to submitTask in the same order, unchanged, so the parameter
	 * order here must match submitTask exactly.
	 */
	public static void callSubmitTask(NewTaskAndTicketActivity activity, String s1, List list, String s2, String s3, String s4,
			String s5, String s6, String s7, String s8, int i1, List list1, List list2, String s9, int i2) {
		activity.submitTask(s1, list, s2, s3, s4, s5, s6, s7, s8, i1, list1, list2, s9, i2);
	}

	public static SwitchCompat getPreModeSwitch(NewTaskAndTicketActivity activity) {
		return activity.preModeSwitch;
	}

	public static TextView getAttachmentLabel(NewTaskAndTicketActivity activity) {
		return activity.attachmentLabel;
	}

	public static String setRecurrenceEndTime(NewTaskAndTicketActivity activity, String recurrenceEndTime) {
		activity.recurrenceEndTime = recurrenceEndTime;
		return recurrenceEndTime;
	}

	/**
	 * Stores any string given; it does not check that the value is "Y" or "N".
	 */
	public static String setRecordFlag(NewTaskAndTicketActivity activity, String recordFlag) {
		activity.recordFlag = recordFlag;
		return recordFlag;
	}

	public static RadioGroup getTicketTypeGroup(NewTaskAndTicketActivity activity) {
		return activity.ticketTypeGroup;
	}

	public static VideoConferenceT getVideoConference(NewTaskAndTicketActivity activity) {
		return activity.videoConference;
	}
}
