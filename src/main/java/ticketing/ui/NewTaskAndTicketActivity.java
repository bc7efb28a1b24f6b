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

import app.ui.dialog.DateTimePicker3;
import app.ui.dialog.DateTimeCallback;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.AudioPickerCallback;
import android.app.Activity;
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
import app.groupinfo.SelectMembersActivity;
import app.util.AppUtils;
import app.util.NotificationHelper;
import app.util.PrefKeys;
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
import android.app.ProgressDialog;
import android.os.AsyncTask;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import app.config.ApiClient;
import app.config.AppConfig;
import app.copy.DataRepository;
import app.request.ContactJsonBuilder;
import app.sync.UploadInfo;
import app.util.DialogHelper;
import app.util.MediaTypes;
import com.norrorex.on.R;
import java.io.File;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenAudio;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import download.util.Logger;
import app.util.AppConstants;
import app.util.DateHelper;
import app.util.LookupTables;
import app.viewmodel2.FollowupViewModel;
import app.data.ContentDataStore;
import app.config.ServerRequestTask;
import app.request.ServerSyncHandler;
import app.conference.sync.CampaignSyncTask;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.util.Arrays;
import android.text.Html;
import android.widget.CompoundButton;
import androidx.fragment.app.FragmentTransaction;
import com.norrorex.hierarchy.DesignationBasedViewActivity;
import common.db.tables.MastersT;
import app.chat.fragments.AttachmentDialog;
import app.data.ContentUris2;
import app.picker.EmployeePickerDialog;
import app.picker.MasterPickerDialog;
import app.util.FileOpener;
import app.util.SelectionCache;
import app.util.StatusCodes;
import android.database.DatabaseUtils;
import org.json.JSONStringer;
import android.os.Handler;
import taskmanager.roomdb.converters.FirestoreConstants;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.firestore.DocumentReference;
import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.NotificationsT;
import ticketing.roomdb.tables.FrequentHierarchyT;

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
	public EditText actionField;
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
	public DateTimeCallback meetingTimeListener = new DateTimeCallback() {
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
		activity.updateMemberCount();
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

	public static ArrayList<String> getAttachmentPaths(NewTaskAndTicketActivity activity) {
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
	 * Passes all five arguments to saveAudioConference in the same order, unchanged.
	 */
	public static void callSubmitTicket(NewTaskAndTicketActivity activity, String title, String date, int users, int audioType, String key) {
		activity.saveAudioConference(title, date, users, audioType, key);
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
	 * Passes the fourteen arguments to saveVideoConference in the same order, unchanged, so the parameter
	 * order here must match saveVideoConference exactly.
	 */
	public static void callSubmitTask(NewTaskAndTicketActivity activity, String agenda, List memberList, String date, String startDate, String endDate,
			String startTime, String endTime, String repeatType1, String repeatType2, int every, List dateList, List day, String remubNumberLive, int detailDoSave) {
		activity.saveVideoConference(agenda, memberList, date, startDate, endDate, startTime, endTime, repeatType1, repeatType2, every, dateList, day, remubNumberLive, detailDoSave);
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


    public TextView categoryLabel;
    public EditText datesField;

    public TextView conferenceText;

    /*Audio / video mode*/
    public RadioGroup mediaModeGroup;

    public TextView audioConferenceTypeText;

    public SwitchCompat presentationSwitch;

    public SwitchCompat recordingSwitch;

    public EditText moderatorEdit; //Attachments label

    public TextView tatLabel;

    public EditText categoryEdit; //Issue Label

    public RadioGroup ticketTypeGroup2;
    public EditText subCategoryEdit;

    public TextView descriptionText;

    /**
     * Assigned in initViews from the 'ticketLabels' name-to-label map; there only the "categories"
     * and "subCategories" keys are read.
     */
    public HashMap<String, String> categoriesMap;
    public String createdBy, issueKey;
    public String recurrenceType;

    public HashMap<String, String> localizedLabels;

    /**
     * Observing with the activity as lifecycle owner ties the subscription to this screen. The
     * callback runs on the main thread and fires again on every change to the stored ticket, so
     * edits saved elsewhere refill the form.
     */
    public final void loadTicket(String ticketId) {
        ticketViewModel.getTicketLiveByTrip(ticketId).observe(this, new Observer<TicketListT>() {
            @Override
            public void onChanged(@Nullable TicketListT ticketListT) {
                // The value is stored before the form is populated, so the populate step sees the
                // new ticket; it may be null, as the annotation allows, and is passed on
                // unchecked.
                NewTaskAndTicketActivity.setTicket(NewTaskAndTicketActivity.this, ticketListT);
                NewTaskAndTicketActivity.callPopulateTicketForm(NewTaskAndTicketActivity.this);
            }
        });
    }

    /**
     * All four queries run on a new background thread and assign their maps from that thread.
     * Nothing here waits for it to finish, so main-thread code cannot assume the maps are filled
     * when this returns.
     */
    public final void loadMasterData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each query selects one masterType; the first three build id-to-name maps and the
                // last builds a name-to-label map.
                NewTaskAndTicketActivity.setCategoryMap(NewTaskAndTicketActivity.this,
                        DataRepository.getInstance(getApplicationContext()).getMasterIdNameMap("masterType ='categories'"));
                NewTaskAndTicketActivity.setEmployeeIdMap(NewTaskAndTicketActivity.this,
                        DataRepository.getInstance(getApplicationContext()).getMasterIdNameMap("masterType ='subCategories'"));
                NewTaskAndTicketActivity.setIssueMap(NewTaskAndTicketActivity.this,
                        DataRepository.getInstance(getApplicationContext()).getMasterIdNameMap("masterType ='subCategoryIssues'"));
                NewTaskAndTicketActivity.setLabelMap(NewTaskAndTicketActivity.this,
                        DataRepository.getInstance(getApplicationContext()).getMasterNameLabelMap("masterType ='ticketLabels'"));
            }
        }).start();
    }

    /**
     * Expects the content view to be set already, because every findViewById call assumes the
     * layout holds these ids. Expects the extras to be read already, because the toolbar title is
     * read only once here.
     */
    public final void initViews() {
        // Setup Toolbar
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(dirty && AppUtils.isValidString(recordId) ? "Edit" : "New");
        setSupportActionBar(toolbar);
        // setSupportActionBar just ran, so getSupportActionBar returns this toolbar and enables
        // the up arrow on it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The null check keeps attachments that were added before initViews ran.
        if (attachmentPaths == null) attachmentPaths = new ArrayList<>();

        new ArrayList<>();


        // Header Labels
        categoryLabel = findViewById(R.id.tkt_txt1);
        headerLabel = findViewById(R.id.tkt_txt2);

        // Radio Buttons
        audioConferenceButton = findViewById(R.id.type_meeting);
        projectRadio = findViewById(R.id.type_project);

        audioTypeGroup = findViewById(R.id.rgp_audio_type);
        ticketTypeGroup = findViewById(R.id.rgp_ticket_task);

        // TextViews
        attachmentLabel = findViewById(R.id.txt_title);
        labelNameText = findViewById(R.id.txt_label_name);
        actionField = findViewById(R.id.edt_label);
        clearSelectionView = findViewById(R.id.txt_label);
        memberCountView = findViewById(R.id.txt_recurrence);
        datesField = findViewById(R.id.edt_recurrence);
        recurrenceDataText = findViewById(R.id.txt_rec_data);
        priorityText = findViewById(R.id.txt_tkt_priority);
        conferenceText = findViewById(R.id.txt_conference);

        // RadioGroups & Switches
        mediaModeGroup = findViewById(R.id.rgp_video_audio);
        audioConferenceTypeText = findViewById(R.id.txt_audio_conference_type);
        presentationSwitch = findViewById(R.id.switch_presentation_mode);
        recordingSwitch = findViewById(R.id.switch_recording);

        // Other Views
        dateLabel = findViewById(R.id.tkt_moderator);
        moderatorGroup = findViewById(R.id.rgp_moderator);
        dueDateView = findViewById(R.id.txt_moderator);
        moderatorEdit = findViewById(R.id.edt_moderator);
        memberCountHeader = findViewById(R.id.txt_name);
        ccCountHeader = findViewById(R.id.txt_number);
        attachText = findViewById(R.id.txt_attach);
        tatLabel = findViewById(R.id.txt_tat);
        endDateView = findViewById(R.id.txt_meeting_name);
        titleField = findViewById(R.id.edt_meeting_title);
        attachmentNameLabel = findViewById(R.id.txt_file);
        attachmentEdit = findViewById(R.id.edt_attachment);
        fileNameView = findViewById(R.id.file_attachment);
        subCategoryContainer = findViewById(R.id.file_lay);
        clearCategoryImage = findViewById(R.id.img_file_close);
        categoryEdit = findViewById(R.id.edt_name);
        descriptionInput = findViewById(R.id.edt_number);

        // Ticketing
        assigneeGroup = findViewById(R.id.rgp_ticket);
        categoryText = findViewById(R.id.txt_categeory);
        durationLabelView = findViewById(R.id.txt_sub_category);
        issueRow = findViewById(R.id.txt_sub_subcategory);
        ticketTypeGroup2 = findViewById(R.id.rgp_ticket_types);
        priorityGroup = findViewById(R.id.rgp_ticket_priority);
        categoryField = findViewById(R.id.edt_category);
        subCategoryEdit = findViewById(R.id.edt_sub_category);
        issueField = findViewById(R.id.edt_sub_subcategory);
        descriptionText = findViewById(R.id.txt_desc);
        ownerEditText = findViewById(R.id.edt_remarks);
        dateTimeField = findViewById(R.id.edt_tat_time);
        memberCountField = findViewById(R.id.edt_member);
        ccCountField = findViewById(R.id.edt_ccmember);
        memberTextView = findViewById(R.id.txt_member);
        ccMemberText = findViewById(R.id.txt_ccmember);

        // Default Setup
        attachmentLabel.setVisibility(View.GONE);
        ticketTypeGroup2.setVisibility(View.GONE);

        // For example, a non-empty createdBy alone hides both the meeting and project buttons and
        // turns the header into a ticket or task prompt.
        if (AppUtils.isValidString(categoryId)
                || AppUtils.isValidString(createdBy)
                || AppUtils.isValidString(issueKey)) {
            audioConferenceButton.setVisibility(View.GONE);
            projectRadio.setVisibility(View.GONE);
            headerLabel.setText("Are you creating a ticket / task?");
        }
        // This read runs synchronously on the calling thread, unlike loadMasterData. Concatenating
        // with "" turns a missing key into the text "null", so a map without "categories" shows
        // "null" and the hint "Tap to Add null". Any exception leaves the labels as the layout set
        // them.
        try {
            categoriesMap = DataRepository.getInstance(getApplicationContext()).getMasterNameLabelMap("masterType ='ticketLabels'");
            categoryText.setText("" + categoriesMap.get("categories"));
            categoryField.setHint("Tap to Add " + categoriesMap.get("categories"));
            durationLabelView.setText("" + categoriesMap.get("subCategories"));
        } catch (Exception ignore) {
        }
    }

    /**
     * Async Task to upload the attached file and keep its upload details.
     */
    public class SaveTicketTask extends AsyncTask<String, Integer, ApiResponse> {
        /**
         * The local file to upload; its extension picks the attachment type and its name fills the
         * upload record.
         */
        public final String filePath;
        /**
         * Used for the connectivity check, the progress dialog, the JSON builder and the API
         * client.
         */
        public final AppCompatActivity activity;
        /**
         * Created in onPreExecute on the main thread and dismissed in onPostExecute; the null
         * check there covers a helper that returns no dialog.
         */
        public ProgressDialog progressDialog;
        /**
         * Filled in doInBackground and read in onPostExecute; AsyncTask makes the background
         * writes visible to the main thread.
         */
        public UploadInfo uploadResult;

        public SaveTicketTask(AppCompatActivity activity, String filePath) {
            this.activity = activity;
            this.filePath = filePath;
        }

        @Override
        public ApiResponse doInBackground(String... strings) {
            ApiResponse response = null;
            try {
                // When there is no connection, the task returns a response with code "0" and a
                // message instead of uploading, so onPostExecute still gets a response to inspect.
                if (!AppUtils.isNetworkConnected(activity)) {
                    response = new ApiResponse();
                    response.setStatus("0");
                    response.setMessage("No internet connection");
                    return response;
                }
                uploadResult = new UploadInfo();
                // Type codes are 1 for image, 3 for video, 2 for audio and 4 otherwise. Images are
                // checked first, so a path that matches several lists gets the earliest match, and
                // a path that matches none keeps 4.
                int attachType = 4;
                if (MediaTypes.hasExtension(filePath, MediaTypes.IMAGE_EXTENSIONS)) {
                    attachType = 1;
                } else if (MediaTypes.hasExtension(filePath, MediaTypes.VIDEO_EXTENSIONS)) {
                    attachType = 3;
                } else if (MediaTypes.hasExtension(filePath, MediaTypes.AUDIO_EXTENSIONS)) {
                    attachType = 2;
                }

                File file = new File(filePath);

                uploadResult.setType(attachType);
                uploadResult.setName(file.getName());
                uploadResult.setPath(filePath);

                ContactJsonBuilder jsonBuilder = new ContactJsonBuilder(activity);
                String json = jsonBuilder.buildDateJson();
                // The same upload call is made whatever the type; the chosen type travels only in
                // uploadResult.
                response = ApiClient.getInstance(activity).uploadAudioFile(AppConfig.getInstance().apiUrl, json, filePath, false, null, 0);

                // On success the data is read as a JSON array, and the "url" of its first element
                // replaces the response data and becomes the record's URL. If parsing fails, the
                // catch returns the response as it stood, with no URL set.
                if (response.isSuccess()) {
                    String data = response.getData();
                    JSONArray jsonArray = new JSONArray(data);

                    JSONObject o = jsonArray.getJSONObject(0);
                    data = o.getString("url");
                    response.setData(data);

                    uploadResult.setUrl(data);
                }

            } catch (Exception e) {
            }

            return response;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = DialogHelper.getInstance(activity).showProgress("Uploading...");
        }

        @Override
        public void onPostExecute(ApiResponse response) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            if (response != null && response.isSuccess()) {
                if (NewTaskAndTicketActivity.getTicketMode(NewTaskAndTicketActivity.this) == 0) {
                    NewTaskAndTicketActivity.attachUploadedFile(NewTaskAndTicketActivity.this, uploadResult);
                } else {
                    NewTaskAndTicketActivity.attachUploadedFileOtherMode(NewTaskAndTicketActivity.this, uploadResult);
                }
            } else {
                AppUtils.showCenterToast(getApplicationContext(), "" + (response == null ? "Upload failed" : response.getMessage()));
            }
        }

    }
    /**
     * Read in onStatusChanged as the id of the ticket to mark with the new video conference;
     * nothing is updated there when it is not a valid string.
     */
    public String recurrenceDate;
    public String recurrenceText;
    public MemberViewModel attachmentViewModel;
    public List<String> memberIds;
    public ArrayList<String> memberNames; // member names added in the member list
    public ArrayList<String> ccNames;
    public String recordId;
    public String source;
    public String accountType;
    public String referral;
    public String leadId;
    public String extraPackageName;
    public EditText remarksInput;
    public ActivityResultRouter employeeSession;
    public List<String> selectedGroupIds;
    public String groupNames;
    public List<String> memberNameList;
    public String groupsId;
    /**
     * Filled from the "size" extra; a non-empty value stops readIntentExtras from loading a stored
     * ticket, and a cancelled request 22 clears it to empty.
     */
    public String attachmentSize = "";
    public int ticketType = 0;
    /**
     * Written only by saveAudioConference: false when a schedule date was given, true otherwise.
     */
    public boolean isScheduled = true;
    public int appType2 = 0;
    /**
     * Set to true only when readIntentExtras decides to load an existing ticket by its id.
     */
    public boolean dirty = false;

    /**
     * Any exception while building or showing the label picker is swallowed, so the dialog simply
     * does not appear.
     */
    public final void showLabelDialog() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            LabelPickerDialog dialog = new LabelPickerDialog();
            dialog.configure(labelSelectionListener, AppConstants.labelData);
            dialog.show(fragmentManager, "dialog_label_data");
        } catch (Exception e) {
        }
    }

    /**
     * Hands this activity, the current recurrenceText and recurrenceData to the fragment before
     * showing it under the tag "Recurrence"; exceptions are swallowed.
     */
    public final void showRecurrenceDialog() {
        try {
            RecurrenceDialogFragment fragment = new RecurrenceDialogFragment();
            fragment.setTaskForActivity(this, null, recurrenceText, this);
            fragment.setListener(recurrenceListener);
            fragment.show(getSupportFragmentManager(), "Recurrence");
        } catch (Exception e) {
        }
    }

    /**
     * Copies launch extras into fields and decides the mode. A userId extra preselects that
     * member; if none of userId, referal, leadId, packageName or size is present, the id extra
     * names an existing ticket to load. It needs memberIds to exist already, which onCreate
     * ensures, and setupScreen runs whether or not any extras came in.
     */
    public final void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            recordId = extras.getString("id");
            source = extras.getString("source");
            accountType = extras.getString("userId");
            referral = extras.getString("referal");
            parentTicketId = referral; // a ticket raised from a meeting's Minutes tab is its child (ReferralFragment lists them)
            leadId = extras.getString("leadId");
            extraPackageName = extras.getString("packageName");
            appType2 = extras.getInt("appType");
            attachmentSize = extras.getString("size");
            ticketType = extras.getInt("type");
            extras.getString("mssg");
            extras.getString("file");
            // Example: userId "17" adds "17" to memberIds and skips loading; with only the id "T5"
            // present, ticket T5 is loaded and dirty becomes true.
            if (AppUtils.isValidString(accountType)) {
                memberIds.add(accountType);
            } else if (!AppUtils.isValidString(referral) && !AppUtils.isValidString(leadId)
                    && !AppUtils.isValidString(extraPackageName) && !AppUtils.isValidString(attachmentSize)) {
                dirty = true;
                loadTicket(recordId);
            }
        }
        loadEmployeeData();
    }

    /**
     * Shows the given text as a long toast on the application context.
     */
    @Override
    public void onError(String s) {
        Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
    }

    /**
     * Each picked item is attached only when isFileSizeAllowed accepts the value from its getSize(), and the
     * value from getOriginalPath() is then used as the path. Because addAttachment keeps a single path, the last
     * accepted item is the one that stays attached.
     */
    @Override
    public void onVideosChosen(List<ChosenVideo> pickedItems) {
        for (ChosenFile item : pickedItems) {
            //Check if file is under attachment size limit
            if (isFileSizeAllowed(item.getSize()))
                addAttachment(item.getOriginalPath());
        }
    }

    /**
     * Stores the chosen users, group ids and names by reference; the department, designation and
     * location ids are not kept.
     */
    @Override
    public void onListsLoaded(ArrayList<String> assignedUsers, ArrayList<String> groupIds,
                                  ArrayList<String> departmentIds, ArrayList<String> designationIds,
                                  ArrayList<String> locationIds, ArrayList<String> memberNames) {
        this.assignedUsers = assignedUsers;
        getMemberList(this).clear(); // the picked members are the ones the save reads
        getMemberList(this).addAll(assignedUsers);
        this.selectedGroupIds = groupIds;
        this.memberNameList = memberNames;
    }

    /**
     * Same filtering as onVideosChosen: only items that pass isFileSizeAllowed are attached, and the last accepted
     * one remains.
     */
    @Override
    public void onImagesChosen(List<ChosenImage> pickedItems) {
        for (ChosenFile item : pickedItems) {
            //Check if file is under attachment size limit
            if (isFileSizeAllowed(item.getSize()))
                addAttachment(item.getOriginalPath());
        }
    }

    /**
     * Cancelling a pick leaves the current attachment unchanged.
     */
    @Override
    public void onRefresh() {
    }

    /**
     * Audio picks follow the same size check and single-attachment rule as the other picker
     * callbacks.
     */
    @Override
    public void onAudiosChosen(List<ChosenAudio> pickedAudios) {
        for (ChosenFile audio : pickedAudios) {
            //Check if file is under attachment size limit
            if (isFileSizeAllowed(audio.getSize()))
                addAttachment(audio.getOriginalPath());
        }
    }

    /**
     * Routes results by request code: 3 sets the members, 4 the CC list, 22 the member count, and
     * every result is then forwarded to employeeSession. Exceptions are swallowed, but super is
     * always called because it sits outside the try.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (resultCode == Activity.RESULT_OK && requestCode == 3) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    // When the screen was opened for a specific user, that user's id is appended
                    // to every new selection. Example: finalMembers "12,15" with accountType "7"
                    // gives selectedStage "12,15,7" and memberIds 12, 15, 7.
                    if (AppUtils.isValidString(accountType)) {
                        String members = extras.getString("finalMembers") + "," + accountType;
                        if (AppUtils.isValidString(members)) {
                            selectedStage = members;
                            // memberIds becomes a fixed-size list from Arrays.asList, while
                            // memberNames is copied into a growable ArrayList; both hold the same
                            // ids, since they are split from the same string.
                            memberIds = Arrays.asList(selectedStage.split(",")); //Member id's
                            memberNames = new ArrayList<>(Arrays.asList((members.split(","))));
                        }
                    } else {
                        String members = extras.getString("finalMembers");
                        if (AppUtils.isValidString(members)) {
                            selectedStage = members;
                            memberIds = Arrays.asList(selectedStage.split(",")); //Member id's
                            memberNames = new ArrayList<>(Arrays.asList((members.split(","))));

                            Logger.logMessage("ToMemeber - " + memberIds + "---" + memberNames);
                        }
                    }
                }

                // Runs even when no extras came back, so the count view is refreshed from whatever
                // memberIds currently holds.
                updateMemberCount();
            } else if (resultCode == Activity.RESULT_OK && requestCode == 4) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    String members = extras.getString("finalMembers");
                    if (AppUtils.isValidString(members)) {
                        // CC ids and names are both split from the same comma-separated string, as
                        // with members.
                        ccList = Arrays.asList(members.split(",")); //Member id's
                        ccNames = new ArrayList<>(Arrays.asList(members.split(",")));
                    }
                }

                updateCcCount();
            }

            // Request 22 is checked separately from 3 and 4; cancelling it resets the size and
            // restores the prompt text in the member field.
            if (resultCode == Activity.RESULT_OK && requestCode == 22) {
                applyMemberCountFromIntent(data);
            } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 22) {
                attachmentSize = "";
                memberCountField.setText("");
                memberCountField.setHint("Tap to add members");
            }

            // Forwarded for every request code and result, after the local handling above.
            employeeSession.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Order matters: memberIds and ccList are created before readIntentExtras because it may add
     * the preselected user, and the views are initialised and bound only after the extras have
     * been read.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(com.norrorex.on.R.layout.activity_new_ticket);

        currentUser = UserSession.getInstance(getApplicationContext());
        employeeSession = new ActivityResultRouter(this);

        assignees = new ArrayList<>();

        loadMasterData();

        //Integrate with view model
        ticketViewModel = ViewModelProviders.of(this).get(TicketViewModel.class);
        ViewModelProviders.of(this).get(FollowupViewModel.class);
        attachmentViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        conferenceRepository = ViewModelProviders.of(this).get(VideoConferenceViewModel.class);

        localizedLabels = new LookupTables().getRepeatOptions();

        memberIds = new ArrayList<>();
        ccList = new ArrayList<>();

        readIntentExtras();

        //Initialize the views
        initViews();

        //Bind the views
        bindListeners();

        loadDefaultStage();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.norrorex.on.R.menu.menu_search_save_refresh, menu);
        MenuItem item = menu.findItem(com.norrorex.on.R.id.menu_search);
        //Only show refresh button
        item.setVisible(false);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Save picks a path by appType. For types 0 and 1, a non-empty attachment label with no
     * network shows a toast and breaks out without saving; SaveTicketTask is used only when
     * attachmentPaths is non-empty and the label holds a path, otherwise the save runs with null.
     * Types 2 and above skip the network check, and the super call runs for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case com.norrorex.on.R.id.menu_save:
                try {
                    // attachmentNameLabel holds the full path set by addAttachment, so its text
                    // doubles as the test for whether a file is attached.
                    String attachmentName = attachmentNameLabel.getText().toString();
                    if (appType == 0) {
                        if (AppUtils.isValidString(attachmentName)) {
                            if (!AppUtils.isNetworkConnected(getApplicationContext())) {
                                AppUtils.showCenterToast(getApplicationContext(), "No internet connection");
                                break;
                            }
                        }
                        if (attachmentPaths != null && attachmentPaths.size() > 0 && AppUtils.isValidString(attachmentName))
                            new SaveTicketTask(this, attachmentName).execute();
                        else
                            saveTicket(null);
                    } else if (appType == 1) {
                        if (AppUtils.isValidString(attachmentName)) {
                            if (!AppUtils.isNetworkConnected(getApplicationContext())) {
                                AppUtils.showCenterToast(getApplicationContext(), "No internet connection");
                                break;
                            }
                        }
                        if (attachmentPaths != null && attachmentPaths.size() > 0 && AppUtils.isValidString(attachmentName))
                            new SaveTicketTask(this, attachmentName).execute();
                        else
                            saveScheduledTicket(null);
                    } else if (appType == 2) {
                        saveMeetingTicket();
                    } else
                        saveTask();
                } catch (Exception e) {
                }
                break;
            case com.norrorex.on.R.id.menu_refresh:
                if (AppUtils.isNetworkConnected(getApplicationContext())) {
                    // Refresh posts the date JSON to refreshUrl with request code 2 and a
                    // ServerSyncHandler, behind a progress dialog.
                    ServerRequestTask.newInstance().executeWithDialog(this, AppConfig.getInstance().refreshUrl, new ContactJsonBuilder(this).buildDateJson(), true, this, new ServerSyncHandler(), 2);
                } else
                    AppUtils.showCenterToast(getApplicationContext(), "No Internet Connection.");
                break;
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart writes 0 and the onResume that follows writes 1, so the ticket_read_view flag
        // reads 1 while this screen is in the foreground.
        Preferences.getInstance(getApplicationContext()).putInt("ticket_read_view", 1);
    }

    @Override
    public void onStart() {
        super.onStart();
        Preferences.getInstance(getApplicationContext()).putInt("ticket_read_view", 0);
    }

    /**
     * Treats the message as a file path; java.io.File.length returns 0 for a missing file, and
     * that length is what isFileSizeAllowed judges.
     */
    @Override
    public void onMessage(String s) {
        try {
            //Check if file is under attachment size limit
            File file = new File(s);
            if (isFileSizeAllowed(file.length()))
                addAttachment(s);
        } catch (Exception e) {
        }
    }

    /**
     * Form updates are ignored on this screen.
     */
    @Override
    public void onItemsUpdated(String mobileNo, String fileType, String countryId, String
            branchId, String progNameId, String batchId) {

    }

    @Override
    public void onFilesChosen(List<ChosenFile> pickedMedia) {
        for (ChosenFile media : pickedMedia) {
            //Check if file is under attachment size limit
            if (isFileSizeAllowed(media.getSize()))
                addAttachment(media.getOriginalPath());
        }
    }

    /**
     * Fills or reuses conferenceCampaign from the arguments, the session and the selected members,
     * serializes it and hands it to CampaignSyncTask with statusListener. If no moderator radio
     * button is checked, findViewById returns null, the text check throws, and the catch drops the
     * save without a message.
     */
    public final void saveAudioConference(String title, String date, int users, int audioType, String key) {
        try {
            RadioButton rb = (RadioButton) moderatorGroup.findViewById(moderatorGroup.getCheckedRadioButtonId());

            if (conferenceCampaign == null)
                conferenceCampaign = new ConferenceCampaignT();

            conferenceCampaign.setConfType(audioType);
            conferenceCampaign.setFireBaseId(key);
            conferenceCampaign.setUserId("" + currentUser.getUserId());
            // Self stores the user's mobile with a "91-" prefix; Others stores the assignees
            // list's toString, so ids 5 and 9 become "[5, 9]". Any other label leaves the
            // moderator as it was.
            if (rb.getText().toString().equals("Self"))
                conferenceCampaign.setModerator("91-" + currentUser.getMobileNumber());
            else if (rb.getText().toString().equals("Others"))
                conferenceCampaign.setModerator("" + assignees + "");
            conferenceCampaign.setPreMode(preModeFlag);
            conferenceCampaign.setcTitle(title);
            conferenceCampaign.setIsRecord(recordFlag);
            conferenceCampaign.setConfScheSms("Y");
            conferenceCampaign.setcCount("" + users);
            conferenceCampaign.setFilesBody("");
            Preferences.getInstance(getApplicationContext()).putString(PrefKeys.muteIdKey, recordFlag);
            conferenceCampaign.setpName("" + currentUser.getDisplayName());
            conferenceCampaign.setpPic("" + currentUser.getProfilePic());
            conferenceCampaign.setPostMssg("");
            conferenceCampaign.setStatus("1");
            conferenceCampaign.setcStatus("S");
            conferenceCampaign.setTimeStamp("" + DateHelper.getInstance(getApplicationContext()).formatCurrentDate("yyyy-MM-dd HH:mm:ss"));
            conferenceCampaign.setGroupsTo("");
            conferenceCampaign.setOwnerId("" + currentUser.getOwnerId());
            conferenceCampaign.setProjectId("" + currentUser.getProjectId());
            conferenceCampaign.setHierarchyTo("" + selectedStage);
            conferenceCampaign.setSenderName("" + Preferences.getInstance(getApplicationContext()).getString2(PrefKeys.senderNameKey));
            conferenceCampaign.setServType(3);
            conferenceCampaign.setcType(0);
            // A non-empty date means a scheduled call: sType "Y" together with the date, and
            // isScheduled false; otherwise sType "N" and isScheduled true.
            if (AppUtils.isValidString(date)) {
                isScheduled = false;
                startNow = false;
                conferenceCampaign.setsDT(date);
                conferenceCampaign.setsType("Y");
            } else {
                isScheduled = true;
                startNow = true;
                conferenceCampaign.setsType("N");
            }

            if (AppUtils.isValidString("" + selectedStage))
                conferenceCampaign.setHierarchyTo(selectedStage);

            conferenceCampaign.setIsSyn(1);

            //Upload to server
            GsonBuilder builder = new GsonBuilder();
            builder.serializeNulls();
            builder.setPrettyPrinting();
            String jsonString = builder.create().toJson(conferenceCampaign);

            Logger.logMessage("audio conference input - " + jsonString);

            // The service type 3 set above is passed on to the sync task.
            CampaignSyncTask task = new CampaignSyncTask(this, jsonString, null, conferenceCampaign.getServType());
            task.setListener(conferenceStartListener);
            task.execute(new String[]{""});
        } catch (Exception e) {
        }
    }

    /**
     * Builds the invitee list, a VideoConferenceT record and an optional recurrence config, then,
     * when online, posts the meeting JSON to videoConferenceUrl with request code 4 so
     * onStatusChanged can complete the record with the server's bridge number. Offline, only a
     * toast is shown and nothing is stored.
     */
    public final void saveVideoConference(String agenda, List<String> memberList, String date, String startDate, String endDate, String startTime,
                                          String endTime, String repeatType1, String repeatType2, int every,
                                          List<String> dateList, List<String> day, String remubNumberLive, int detailDoSave) {

        int mCount = memberList.size();
        if (mCount < 2 || mCount > 300) {
            AppUtils.showCenterToast(getApplicationContext(), "Select atleast two members");
            return;
        }
        // Switch states become 1/0 flags used both in the stored record and in the request.
        int presentation = presentationSwitch.isChecked() ? 1 : 0;
        int recording = recordingSwitch.isChecked() ? 1 : 0;

        try {
            JSONObject json;
            JSONArray invitees = new JSONArray();
            List<HierarchyEmployeT> contacts;
            List<String> members = memberList != null ? memberList : new ArrayList<String>();

            // The current user is always the first invitee, with cType 2; members looked up in the
            // database follow with cType 1.
            json = new JSONObject(); //add ticket admin as presenter
            json.put("name", currentUser.getDisplayName());
            json.put("mobile", currentUser.getMobileNumber());
            json.put("email", "");
            json.put("pass", "MODERATOR_PASSWORD");
            json.put("userId", currentUser.getUserId());
            json.put("cType", 2);
            invitees.put(json);

            if (members.size() > 0) {
                //Get users from db
                contacts = ContentDataStore.getInstance(getApplicationContext()).getEmployeesByIds(members);
                for (int i = 0; i < contacts.size(); i++) {
                    HierarchyEmployeT contact = contacts.get(i);
                    json = new JSONObject();
                    json.put("name", contact.getEmpName());
                    json.put("mobile", contact.getContactNumber());
                    json.put("email", "");
                    json.put("pass", "ATTENDEE_PASSWORD");
                    json.put("userId", contact.getEmpId());
                    json.put("cType", 1);

                    invitees.put(json);
                }
            }
            //Save to db
            videoConference = new VideoConferenceT();
            videoConference.setAgenda(agenda);
            videoConference.setSchedDate(date);
            videoConference.setModDesig(currentUser.designationOrDefault());
            // The count is the size of memberList before the current user is added below.
            videoConference.setCount(mCount);
            videoConference.setLastUpdateTime(System.currentTimeMillis());
            videoConference.setCreatedDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
            videoConference.setOwnerId(currentUser.getOwnerId());
            videoConference.setUserId(currentUser.getUserId());
            videoConference.setModMobile(currentUser.getMobileNumber());
            videoConference.setModName(currentUser.getDisplayName());
            videoConference.setIsPresentation(presentation);
            videoConference.setIsRecording(recording);
            videoConference.setStatus(1);

            // The creator is added to the stored users if missing; this changes the passed list
            // itself.
            if (!members.contains(currentUser.getUserId()))
                members.add(currentUser.getUserId());

            videoConference.setUsers(members);

            JSONArray jArray = new JSONArray();
            JSONArray recurrenceDates = new JSONArray();
            //Recurrence details are only sent when no single date is given
            if (date == null) {
                if (dateList == null) {
                    json = new JSONObject();
                    json.put("date", startDate);
                    json.put("mId", currentUser.getUserId() + "s" + System.currentTimeMillis() + "1");
                    recurrenceDates.put(json);
                    json = new JSONObject();
                    json.put("date", endDate);
                    json.put("mId", currentUser.getUserId() + "s" + System.currentTimeMillis() + "2");
                    recurrenceDates.put(json);
                } else {
                    // Only entries at even indexes are sent: a list of five dates yields indexes
                    // 0, 2 and 4, each with an mId made of the user id, "s", the current millis
                    // and the index.
                    for (int i = 0; i < dateList.size(); i += 1 + 1) {
                        json = new JSONObject();
                        json.put("date", dateList.get(i));
                        json.put("mId", currentUser.getUserId() + "s" + System.currentTimeMillis() + i);
                        recurrenceDates.put(json);
                    }
                }

                // create JSONObject and add "field" array to it
                json = new JSONObject();
                json.put("startDate", startDate);
                json.put("endDate", endDate);
                json.put("startTime", startTime);
                json.put("endTime", endTime);
                json.put("recTypeId", repeatType1);
                json.put("everyTypeId", repeatType2);
                json.put("every", every);
                json.put("dates", recurrenceDates);
                json.put("weeks", day);

                //Multiple repeat config
                jArray.put(json);
            }

            if (AppUtils.isNetworkConnected(getApplicationContext())) {
                String sendTime = agenda;
                if (!AppUtils.isValidString(sendTime))
                    sendTime = "" + currentUser.getDisplayName();

                // Meeting id is the user id, "s" and the current millis, so user 42 gets "42s"
                // followed by the millis; the campaign id reuses the same value.
                videoConference.setMeetingId(currentUser.getUserId() + "s" + System.currentTimeMillis());
                videoConference.setCampaignId(videoConference.getMeetingId());
                videoConference.setAdminPass("MODERATOR_PASSWORD");
                videoConference.setAttenPass("ATTENDEE_PASSWORD");

                String jsonString = buildMeetingJson(videoConference.getAgenda(), videoConference.getMeetingId(), recording, presentation, 1, "",
                        invitees, "", jArray, remubNumberLive, detailDoSave, date);

                //Video Conference
                Logger.logMessage("video conference input - " + jsonString);
                // Request code 4 ties the reply to the branch in onStatusChanged; false is passed
                // here where the refresh call passes true.
                ServerRequestTask.newInstance().executeWithDialog(this, AppConfig.getInstance().videoConferenceUrl, jsonString, false, this, null, 4);
            } else
                AppUtils.showCenterToast(getApplicationContext(), "No internet connection.");

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * For a successful request 4, reads vcBridgeNo from the first object of the JSON array body,
     * stores it on videoConference and creates it remotely, then marks the ticket named by
     * recurrenceDate with vcStatus 1 and the meeting id. The screen finishes after any request 4 response,
     * success or not, and shows the server message; a malformed body throws before finish and is
     * only logged.
     */
    @Override
    public void onStatusChanged(ApiResponse response, int requestCode) {
        try {
            if (response.isSuccess()) {
                if (requestCode == 4) {
                    videoConference.setServerLatestTime(null);
                    JSONArray completedTask = new JSONArray(response.getData());
                    JSONObject object = completedTask.getJSONObject(0);
                    object.getString("mId");
                    String callerId = object.getString("vcBridgeNo");

                    Logger.logMessage("VC completedTask == " + completedTask);
                    videoConference.setVcBridgeNo(callerId);

                    conferenceRepository.createRemote(videoConference);

                    //Update ticket data
                    if (AppUtils.isValidString(recurrenceDate)) {
                        // The ticket update is applied inside onChanged, so it runs whenever the
                        // observed ticket is delivered; clearing serverLatestTime mirrors what is
                        // done to videoConference above.
                        ticketViewModel.getTicketLiveById(recurrenceDate).observe(this, new Observer<TicketListT>() {
                            @Override
                            public void onChanged(TicketListT ticketListT) {
                                ticketListT.setVcStatus(1);
                                ticketListT.setVCMeetingId(videoConference.getMeetingId());
                                ticketListT.setLastUpdateTime(System.currentTimeMillis());
                                ticketListT.setServerLatestTime(null);

                                Logger.logMessage("completedTask ticketListT== " + new Gson().toJson(ticketListT));
                                ticketViewModel.discardTicket(ticketListT);
                                ticketViewModel.removeTicket(ticketListT);
                            }
                        });
                    }
                }
            }
            if (requestCode == 4) finish();

            //Show alert
            AppUtils.showCenterToast(getApplicationContext(), "" + response.getMessage());
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Keeps a single attachment: the list is cleared before each add, so a new file replaces the
     * previous one, and empty paths are ignored. The label receives the full path, which
     * onOptionsItemSelected later reads to decide whether to upload.
     */
    public void addAttachment(String filePath) {
        try {
            if (!AppUtils.isValidString(filePath))
                return;

            if (attachmentPaths == null)
                attachmentPaths = new ArrayList<>();

            attachmentPaths.clear();
            attachmentPaths.add(filePath);

            //Show view
            subCategoryContainer.setVisibility(View.VISIBLE);
            File file = new File(filePath);
            fileNameView.setText("" + file.getName());
            attachmentNameLabel.setText(filePath);
        } catch (Exception e) {
        }
    }
	public List<String> assigneeIds;
	public List<String> watcherIds;
	public TextView headerTitle;
	public String ticketId;
	public String moduleName;
	public UserSession userSession;
	public TextView ccTitle;
	public String ownerName;
	public TextView membersTitle;
	public List<String> ccIdList;
	public List<String> filePaths;
	public String issueId;
	public String remarks;
	public TextView subCategoryTitle;
	public TextView issueTitle;
	public TextView meetingTimeTitle;
	public TextView meetingNameTitle;
	public EditText descriptionField;
	public EditText meetingNameField;
	public TextView moderatorTitle;
	public TextView descriptionTitle;
	public String title;
	public List<String> recipientIds;
	public TextView dueDateTitle;
	public String description;
	public String meetingName;
	public List<String> ccIds;
	public String projectName;
	public String endDate;
	public int employeeType;
	public int selectedIndex = 0;
	public ArrayList<String> selectedNames = null;
	public String assignedUserIds = "";
	public int currentStep = 0;

/**
 * Reads the "size" extra, writes a member count or a prompt onto the member field, then loads
 * employee data. For example, size "4" gives "4 members" and size "0" empties the field under the hint "Tap to add members".
 */
public final void applyMemberCountFromIntent(Intent intent) {
	Bundle extras = intent.getExtras();
	if(extras != null) {
		// Bundle.getString returns null when the key is absent, so a bundle without "size"
		// replaces the empty default with null. With no extras at all, the previous value is kept.
		attachmentSize = extras.getString("size");
	}

	// The short-circuit && means parseInt runs only after isValidString passes. parseInt is not
	// caught here, so a size that is not numeric throws out of this method before
	// loadEmployeeData.
	if( AppUtils.isValidString(attachmentSize) && Integer.parseInt(attachmentSize) > 0 ) {
		memberCountField.setText(  attachmentSize + " members");
	}else{
		memberCountField.setText("");
		memberCountField.setHint("Tap to add members");
	}

	// Runs on both branches, so employee data is loaded whether or not a positive count was
	// supplied.
	loadEmployeeData();
}

	/**
	 * Looks up the master record of type tstage whose default flag is Y on a new thread, keeping
	 * the database read off the caller's thread, and passes its id to setDefaultStageId. The
	 * method returns at once and the id is set later. Callers get no signal when the lookup
	 * finishes or fails.
	 */
	public final void loadDefaultStage() {
	new Thread(new Runnable() {
		@Override
		public void run() {
			try{
				MastersT currentStage =  DataRepository.getInstance(getApplicationContext()).getMaster("masterType ='tstage' and mDefault ='Y'");
				// one more read when the first one finds no default stage
				if( currentStage ==null) {
					currentStage = DataRepository.getInstance(getApplicationContext()).getMaster("masterType ='tstage' and mDefault ='Y'");
				}
				// If both reads return null, getMasterId throws a NullPointerException, and the
				// empty catch absorbs it, so the default stage id is simply left unset.
				// setDefaultStageId is called from the worker thread, not the main thread.
				setDefaultStageId(NewTaskAndTicketActivity.this, currentStage.getMasterId());
			}catch (Exception e){
			}
		}
	}).start();
}



/**
 * Attaches every click and check handler on the form, so every view field used here must already
 * be bound or the first setter throws. Handlers for attachments, switches, radio groups, dates,
 * actions and ticket type are always attached. The category, sub-category, issue and member
 * pickers depend on dirty and source. Calling it again replaces earlier listeners, since each
 * Android setter keeps only one listener.
 */
public final void bindListeners() {
	// Creates a new AttachmentDialog on every tap and stores the handle returned by setup before
	// showing it, so the stored handle always belongs to the dialog on screen. The activity is
	// passed as both setup arguments.
	attachmentEdit.setOnClickListener(new View.OnClickListener() {
		@Override public void onClick(View v) {
			AttachmentDialog dialog = new AttachmentDialog();
			setAttachmentHandle(NewTaskAndTicketActivity.this, dialog.setup(NewTaskAndTicketActivity.this,NewTaskAndTicketActivity.this));
			dialog.show(getSupportFragmentManager(), "Attachment");
		}
	});
	// Removing the attachment is allowed only when no attachment is pending. In that case the
	// attachment view is hidden and the stored path list is emptied. Any exception raised on the
	// way is swallowed.
	clearCategoryImage.setOnClickListener(new View.OnClickListener() {
		@Override public void onClick(View v) {
			try {

				if (!hasPendingAttachment(NewTaskAndTicketActivity.this)) {
					getAttachmentView(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
					getAttachmentPaths(NewTaskAndTicketActivity.this).clear();
				}
			} catch (Exception e) {
			}
		}
	});

	// Opens the first stored attachment path with FileOpener. With an empty path list, get(0)
	// throws IndexOutOfBoundsException, the catch absorbs it, and nothing opens.
	fileNameView.setOnClickListener(new View.OnClickListener() {
		@Override public void onClick(View v) {
			try {
				FileOpener fileOpener = new FileOpener(getApplicationContext());
				String filePath = getAttachmentPaths(NewTaskAndTicketActivity.this).get(0);
				fileOpener.openFile(filePath);
			} catch (Exception e) {
			}
		}
	});
	// Maps the three call-type buttons to ticket mode values: outbound gives 1, SIP gives 2,
	// inbound gives 3. Any other checked id, including -1 when the group is cleared, leaves the
	// mode as it was.
	ticketTypeGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			if (checkedId == R.id.type_outbound) {
				setTicketMode(NewTaskAndTicketActivity.this, 1);
			} else if (checkedId == R.id.type_inbound) {
				setTicketMode(NewTaskAndTicketActivity.this, 3);
			} else if (checkedId == R.id.type_sip) {
				setTicketMode(NewTaskAndTicketActivity.this, 2);
			}
		}
	});
	// Sets up the audio options and the presentation and record toggles by media mode. None hides
	// all four and returns early. Audio shows all four, with presentation on and record off. Video
	// hides the audio options and turns both toggles on. Only audio and video go on to set the
	// labels below, and an unknown id changes nothing.
	mediaModeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			if (checkedId == R.id.rbtn_none) {

				getAudioOptionLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getAudioOptionGroup(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getPresentationButton(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getRecordButton(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				return;

			} else if (checkedId == R.id.rbtn_audio) {

				getAudioOptionLabel(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getAudioOptionGroup(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getPresentationButton(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getRecordButton(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);

				// setChecked on a compound button fires its change listener whenever the state
				// changes, so any listener on these toggles also sees these defaults.
				getPresentationButton(NewTaskAndTicketActivity.this).setChecked(true);
				getRecordButton(NewTaskAndTicketActivity.this).setChecked(false);
			} else if (checkedId == R.id.rbtn_video) {

				getAudioOptionLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getAudioOptionGroup(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getPresentationButton(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getRecordButton(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);

				// Video turns recording on by default, while audio turns it off.
				getPresentationButton(NewTaskAndTicketActivity.this).setChecked(true);
				getRecordButton(NewTaskAndTicketActivity.this).setChecked(true);
			} else {
				return;
			}
			// The two-line labels, a bold title above a grey hint line, are rebuilt from HTML
			// every time audio or video is chosen. They are set here only on those two paths.
			getPresentationButton(NewTaskAndTicketActivity.this).setText(Html.fromHtml("<b>Presentation Mode</b> <br>" +
					"<font color='#b8bbc0' size='6' font-weight='normal'> Tap to Presentation Mode ON/OFF </font>"));
			getRecordButton(NewTaskAndTicketActivity.this).setText(Html.fromHtml("<b>Record Conference</b> <br><font color='#b8bbc0' size='6' font-weight='normal'> Tap to Record Conference ON/OFF </font>"));
		}
	});
	// Stores the CC switch as the string flag "Y" when on and "N" when off, the same convention
	// the presentation switch uses.
	recordingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		@Override public void onCheckedChanged ( CompoundButton view, boolean isChecked ) {
			setCcFlag(NewTaskAndTicketActivity.this,  isChecked ? "Y" : "N");
		}
	});
	// Fires both for taps and for programmatic setChecked calls, storing "Y" or "N" each time the
	// state changes.
	presentationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		@Override public void onCheckedChanged ( CompoundButton buttonView, boolean isChecked ) {
			setPresentationFlag(NewTaskAndTicketActivity.this, isChecked ? "Y" : "N");
		}
	});
	// Choosing Me hides the date label, due date, end date and number views, and blanks the end
	// date and number, so values entered for others are not kept. Choosing Others only shows those
	// views again; the cleared text is not restored.
	assigneeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			if (checkedId == R.id.type_me) {
				getDateLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getDueDateView(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getEndDateView(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getNumberView(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getEndDateView(NewTaskAndTicketActivity.this).setText("");
				getNumberView(NewTaskAndTicketActivity.this).setText("");
			} else if (checkedId == R.id.type_others) {
				getDateLabel(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getDueDateView(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getEndDateView(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getNumberView(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
			}
		}
	});
	// Picker handlers are attached unless dirty is true and source equals SOURCE_READ_ONLY. With
	// dirty true and source equal to SOURCE_LIMITED, a reduced set is bound: category,
	// sub-category and issue only. Every other combination, including dirty false with any source,
	// binds the full set with member pickers. For example, dirty true with the read-only source
	// binds none of them, so those fields do nothing when tapped.
	if(!dirty || !source.equalsIgnoreCase(""+StatusCodes.SOURCE_READ_ONLY)) {
		if (dirty && source.equalsIgnoreCase("" + StatusCodes.SOURCE_LIMITED)) {
			// Limited-mode category picker. It reloads every master of type categories on each
			// tap.
			categoryField.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						ArrayList<Object> categoryList = ContentDataStore.getInstance(getApplicationContext())
								.queryObjects(
										ContentUris2.mastersUri,
										"masterType ='categories'",
										new MastersT()
								);

						FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
						MasterPickerDialog dialog = new MasterPickerDialog();
						// Uses the fixed title "Category", whereas the full mode takes its title
						// from the category map.
						dialog.setData("Category", categoryList);
						dialog.setListener(new MasterPickerDialog.MasterSelectListener() {
							@Override
							public void onSelect(MastersT master) {
								try {
									// The master id is kept in the view's tag. The sub-category
									// handler checks that tag for null to tell whether a category
									// has been chosen.
									getCategoryEdit(NewTaskAndTicketActivity.this).setText("" + master.getMasterName());
									getCategoryEdit(NewTaskAndTicketActivity.this).setTag("" + master.getMasterId());
									getSubCategoryLabel(NewTaskAndTicketActivity.this).setText("" + getCategoryMap(NewTaskAndTicketActivity.this).get("subCategories"));
									getSubCategoryEdit(NewTaskAndTicketActivity.this).setHint("Tap to Add " + getCategoryMap(NewTaskAndTicketActivity.this).get("subCategories"));

									ArrayList<String> list = new ArrayList<String>();
									// Splits the category's comma-separated dependent ids into a
									// list for an IN clause on masterId; for example, "12,15"
									// yields two ids and at most two sub-category masters. A null
									// dependent id throws, and the catch ends the handler.
									for (String data : master.getmDependentId().split(",")) {
										list.add(data);
									}

									setSubCategoryIds(NewTaskAndTicketActivity.this, DataRepository
											.getInstance(getApplicationContext())
											.listMasters(AppUtils.buildInClause(list, "masterId"), "100"));

									// Three cases follow from how many sub-categories are found.
									// None hides the sub-category row. Exactly one is filled in
									// automatically along with its issue list. Several show the
									// row so the user can pick.
									if (getSubCategoryIds(NewTaskAndTicketActivity.this).size() > 0) {
										if (getSubCategoryIds(NewTaskAndTicketActivity.this).size() == 1) {
											MastersT subcategory = DataRepository
													.getInstance(getApplicationContext())
													.getMaster(AppUtils.buildInClause(list, "masterId"));

											getSubCategoryLabel(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
											getSubCategoryEdit(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
											getSubCategoryEdit(NewTaskAndTicketActivity.this).setText("" + subcategory.getMasterName());
											getSubCategoryEdit(NewTaskAndTicketActivity.this).setTag("" + subcategory.getMasterId());

											// load issues for single subcategory
											ArrayList<String> subCatList = new ArrayList<String>();
											for (String data : subcategory.getmDependentId().split(",")) {
												subCatList.add(data);
											}
											setIssueIds(NewTaskAndTicketActivity.this, DataRepository
													.getInstance(getApplicationContext())
													.listMasters(AppUtils.buildInClause(subCatList, "masterId"), "100"));

											// The issue row appears only when the auto-selected
											// sub-category has dependent issues, so a sub-category
											// without any offers no empty issue picker.
											if (getIssueIds(NewTaskAndTicketActivity.this).size() > 0) {
												getIssueLabel(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
												getIssueEdit(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
											} else {
												getIssueLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
												getIssueEdit(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
											}

										} else {
											getSubCategoryLabel(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
											getSubCategoryEdit(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);

										}
									} else {
										getSubCategoryLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
										getSubCategoryEdit(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
									}
								} catch (Exception e) {
								}
							}
						});
						dialog.show(ft, "dialog");
					} catch (Exception e) {
					}
				}
			});
			// The sub-category picker needs a category first. With no tag on the category field,
			// it shows a centred toast naming the category label and opens nothing.
			subCategoryEdit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						if (getCategoryEdit(NewTaskAndTicketActivity.this).getTag() == null) {
							AppUtils.showCenterToast(getApplicationContext(), "Please select " + getCategoryMap(NewTaskAndTicketActivity.this).get("categories"));
						} else {
							getCategoryEdit(NewTaskAndTicketActivity.this).getTag().toString();
							FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
							MasterPickerDialog dialog = new MasterPickerDialog();
							// Offers the list stored when the category was chosen, so this picker
							// always reflects the most recent category selection.
							dialog.setData("Sub-Category", getSubCategoryIds(NewTaskAndTicketActivity.this));
							dialog.setListener(new MasterPickerDialog.MasterSelectListener() {
								@Override
								public void onSelect(MastersT master) {
									try {
										getSubCategoryEdit(NewTaskAndTicketActivity.this).setText("" + master.getMasterName());
										getSubCategoryEdit(NewTaskAndTicketActivity.this).setTag("" + master.getMasterId());
										// Choosing a new sub-category puts the issue prompt back
										// as text, then reloads the issue list from this
										// sub-category's dependent ids.
										getIssueEdit(NewTaskAndTicketActivity.this).setText("Tap to add Sub-CategoryIssue");

										ArrayList<String> list = new ArrayList<String>();

										for (String data : master.getmDependentId().split(",")) {
											list.add(data);
										}

										setIssueIds(NewTaskAndTicketActivity.this, DataRepository.getInstance(getApplicationContext()).
												listMasters(AppUtils.buildInClause(list, "masterId"), "100"));

										// Hides the issue row when the list is empty, so the user
										// is never offered an empty picker.
										if (getIssueIds(NewTaskAndTicketActivity.this).size() <= 0) {
											getIssueLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
											getIssueEdit(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
										} else {
											getIssueLabel(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
											getIssueEdit(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
										}

									} catch (Exception e) {
									}
								}
							});
							dialog.show(ft, "dialog");
						}
					} catch (Exception e) {
					}
				}
			});
			// The issue picker is gated the same way, on the sub-category tag. It only records the
			// chosen issue's name and id; in limited mode it never touches members.
			issueField.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						if (getSubCategoryEdit(NewTaskAndTicketActivity.this).getTag() == null) {
							AppUtils.showCenterToast(getApplicationContext(), "Please select " + getCategoryMap(NewTaskAndTicketActivity.this).get("subCategories"));
						} else {
							getSubCategoryEdit(NewTaskAndTicketActivity.this).getTag().toString();
							FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
							MasterPickerDialog dialog = new MasterPickerDialog();
							dialog.setData("Sub-CategoryIssues", getIssueIds(NewTaskAndTicketActivity.this));
							dialog.setListener(new MasterPickerDialog.MasterSelectListener() {
								@Override
								public void onSelect(MastersT master) {
									try {
										getIssueEdit(NewTaskAndTicketActivity.this).setText("" + master.getMasterName());
										getIssueEdit(NewTaskAndTicketActivity.this).setTag("" + master.getMasterId());
									} catch (Exception e) {
									}
								}
							});
							dialog.show(ft, "dialog");
						}
					} catch (Exception e) {
					}
				}
			});
		} else {
			// Full-mode category picker. It runs the same sub-category chain as limited mode. In
			// addition, it clears member selections when several sub-categories exist. When
			// dirtyCount is 0, it also shows or hides the member rows and may prefill default
			// to-members.
			categoryField.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						ArrayList categoryList = ContentDataStore.getInstance(getApplicationContext())
								.queryObjects(
										ContentUris2.mastersUri,
										"masterType ='categories'",
										new MastersT()
								);

						FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
						MasterPickerDialog dialog = new MasterPickerDialog();
						// The picker title comes from the category map's "categories" entry; a
						// missing entry shows as the text null.
						dialog.setData("" + getCategoryMap(NewTaskAndTicketActivity.this).get("categories"), categoryList);
						dialog.setListener(new MasterPickerDialog.MasterSelectListener() {
							@Override
							public void onSelect(MastersT master) {
								try {
									getCategoryEdit(NewTaskAndTicketActivity.this).setText("" + master.getMasterName());
									getCategoryEdit(NewTaskAndTicketActivity.this).setTag("" + master.getMasterId());
									getSubCategoryLabel(NewTaskAndTicketActivity.this).setText("" + getCategoryMap(NewTaskAndTicketActivity.this).get("subCategories"));
									getSubCategoryEdit(NewTaskAndTicketActivity.this).setHint("Tap to Add " + getCategoryMap(NewTaskAndTicketActivity.this).get("subCategories"));

									ArrayList<String> list = new ArrayList<String>();
									for (String data : master.getmDependentId().split(",")) {
										list.add(data);
									}

									setSubCategoryIds(NewTaskAndTicketActivity.this, DataRepository
											.getInstance(getApplicationContext())
											.listMasters(AppUtils.buildInClause(list, "masterId"), "100"));

									// With several sub-categories, the old sub-category text, tag
									// and to-member list are cleared, so choices made under a
									// previous category do not survive. With exactly one, the
									// sub-category is auto-selected and its issues loaded, as in
									// limited mode.
									if (getSubCategoryIds(NewTaskAndTicketActivity.this).size() <= 0) {
										getSubCategoryLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
										getSubCategoryEdit(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
									} else if (getSubCategoryIds(NewTaskAndTicketActivity.this).size() != 1) {
										getSubCategoryLabel(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
										getSubCategoryEdit(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
										getSubCategoryEdit(NewTaskAndTicketActivity.this).setText("");
										getSubCategoryEdit(NewTaskAndTicketActivity.this).setTag("");
										setToMemberIds(NewTaskAndTicketActivity.this, new ArrayList<>());
										getToMemberText(NewTaskAndTicketActivity.this).setText("");
									} else {
										MastersT subcategory = DataRepository
												.getInstance(getApplicationContext())
												.getMaster(AppUtils.buildInClause(list, "masterId"));

										getSubCategoryLabel(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
										getSubCategoryEdit(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
										getSubCategoryEdit(NewTaskAndTicketActivity.this).setText("" + subcategory.getMasterName());
										getSubCategoryEdit(NewTaskAndTicketActivity.this).setTag("" + subcategory.getMasterId());

										// load issues for single subcategory
										ArrayList<String> subCatList = new ArrayList<String>();
										for (String data : subcategory.getmDependentId().split(",")) {
											subCatList.add(data);
										}
										setIssueIds(NewTaskAndTicketActivity.this, DataRepository
												.getInstance(getApplicationContext())
												.listMasters(AppUtils.buildInClause(subCatList, "masterId"), "100"));

										if (getIssueIds(NewTaskAndTicketActivity.this).size() > 0) {
											getIssueLabel(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
											getIssueEdit(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
										} else {
											getIssueLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
											getIssueEdit(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
										}
									}

									// Member rows are adjusted only while dirtyCount is 0. A
									// hasMembers value of N, in any letter case, shows the
									// to-member and CC rows, and any other value hides them. The
									// sub-category and issue handlers, by contrast, hide them only
									// for Y.
									if( dirtyCount(NewTaskAndTicketActivity.this) == 0 ) {
										if(master.getHasMembers().equalsIgnoreCase("N")) {

											getToMemberHeader(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
											getToMemberHeader(NewTaskAndTicketActivity.this).setText("To Member");
											getToMemberText(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
											getToMemberText(NewTaskAndTicketActivity.this).setHint("Tap to add tomember");

											getCcHeader(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
											getCcMemberText(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);

											// When assigned user ids exist, the field shows the
											// existing to-member count. Otherwise, defaults are
											// applied only if default to-members exist and the
											// ticket mode equals DEFAULT_TICKET_MODE. For defaults
											// "5,8", both the to-member and recipient lists become
											// [5, 8], and the field is refreshed.
											if (AppUtils.isValidString(getAssignedUserIds(NewTaskAndTicketActivity.this))) {
												getToMemberText(NewTaskAndTicketActivity.this).setText(getToMemberIds(NewTaskAndTicketActivity.this).size() + " Member's" + "    ");
											} else if (AppUtils.isValidString(getDefaultToMembers(NewTaskAndTicketActivity.this))
													&& getTicketMode(NewTaskAndTicketActivity.this) == StatusCodes.DEFAULT_TICKET_MODE) {
												setDefaultToMembers(NewTaskAndTicketActivity.this, getDefaultToMembers(NewTaskAndTicketActivity.this));
												// Arrays.asList returns a fixed-size list backed by
												// the split array, so the to-member list cannot
												// grow. The recipient list gets its own ArrayList
												// copy, which can.
												setToMemberIds(NewTaskAndTicketActivity.this, Arrays.asList(
														getDefaultToMembers(NewTaskAndTicketActivity.this).split(",")
												));
												setRecipientIds(NewTaskAndTicketActivity.this, new ArrayList<>(
														Arrays.asList(getDefaultToMembers(NewTaskAndTicketActivity.this).split(","))
												));

												Logger.logMessage("set ToMember - " + getToMemberIds(NewTaskAndTicketActivity.this) + "---" + getRecipientIds(NewTaskAndTicketActivity.this));

												// Ids are only ever appended to the shared static
												// SelectionCache.photoNumbers here. Nothing in this
												// handler removes earlier entries, so repeated
												// selections append the same ids again.
												SelectionCache.photoNumbers.addAll(getToMemberIds(NewTaskAndTicketActivity.this));
												refreshToMembers(NewTaskAndTicketActivity.this);

											}

										}else{
											getToMemberHeader(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
											getToMemberText(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
											getCcHeader(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
											getCcMemberText(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
										}
									}
								} catch (Exception e) {
								}
							}
						});
						dialog.show(ft, "dialog");
					} catch (Exception e) {
					}
				}
			});
			// Full-mode sub-category picker. After recording the choice, it loads the issues,
			// stores the sub-category's user ids and fetches those employees. Unless the owner id
			// matches the one compared below, it then fills the to-member field from them.
			subCategoryEdit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						if (getCategoryEdit(NewTaskAndTicketActivity.this).getTag() == null) {
							AppUtils.showCenterToast(getApplicationContext(), "Please select " + getCategoryMap(NewTaskAndTicketActivity.this).get("categories"));
						} else {
							getCategoryEdit(NewTaskAndTicketActivity.this).getTag().toString();
							FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
							MasterPickerDialog dialog = new MasterPickerDialog();
							dialog.setData("" + getCategoryMap(NewTaskAndTicketActivity.this).get("subCategories"),
									getSubCategoryIds(NewTaskAndTicketActivity.this));
							dialog.setListener(new MasterPickerDialog.MasterSelectListener() {
								@Override
								public void onSelect(MastersT master) {
									try {
										getSubCategoryEdit(NewTaskAndTicketActivity.this).setText("" + master.getMasterName());
										getSubCategoryEdit(NewTaskAndTicketActivity.this).setTag("" + master.getMasterId());
										getIssueEdit(NewTaskAndTicketActivity.this).setText("Tap to add Sub-CategoryIssue");

										ArrayList<String> list = new ArrayList<String>();
										for (String data : master.getmDependentId().split(",")) {
											list.add(data);
										}

										setIssueIds(NewTaskAndTicketActivity.this, DataRepository.getInstance(getApplicationContext()).
												listMasters(AppUtils.buildInClause(list, "masterId"), "100"));

										// The comma-separated catgUsers string is stored whole as
										// the category user ids, and also split for an IN clause
										// on empId to fetch the matching employees.
										setCategoryUserIds(NewTaskAndTicketActivity.this, master.getCatgUsers());
										ArrayList<String> userList = new ArrayList<String>();
										for (String data : master.getCatgUsers().split(",")) {
											userList.add(data);
										}
										setCategoryEmployees(NewTaskAndTicketActivity.this, DataRepository.getInstance(getApplicationContext()).
												listEmployees(AppUtils.buildInClause(userList, "empId"), "100"));

										// Auto-fill is skipped entirely for the one owner id
										// compared here, leaving the to-member field as it was.
										if (!getUserSession(NewTaskAndTicketActivity.this).getOwnerId().equalsIgnoreCase("2329")) {
											// With no employees, the to-member ids and text are
											// cleared. With one, that employee is looked up by the
											// catgUsers string, and its name, id tag, id list and
											// meeting member id are set. With several, the ids
											// come from the split string, and the text reads, for
											// example, "3 Members" for three employees found.
											if (getCategoryEmployees(NewTaskAndTicketActivity.this).size() <= 0) {
												setToMemberIds(NewTaskAndTicketActivity.this, new ArrayList<>());
												getToMemberText(NewTaskAndTicketActivity.this).setText("");
											} else {
												// Raw list holding the whole catgUsers string as a
												// single element; it is used only in the
												// single-employee case.
												List userIds = new ArrayList<>();
												userIds.add(master.getCatgUsers());
												if (getCategoryEmployees(NewTaskAndTicketActivity.this).size() == 1) {
													setSelectedEmployee(NewTaskAndTicketActivity.this,
															DataRepository.getInstance(getApplicationContext()).getEmployeeById(master.getCatgUsers()));
													getToMemberText(NewTaskAndTicketActivity.this).setTag("" + getSelectedEmployee(NewTaskAndTicketActivity.this).getEmpId());
													getToMemberText(NewTaskAndTicketActivity.this).setText("" + getSelectedEmployee(NewTaskAndTicketActivity.this).getEmpName());
													setToMemberIds(NewTaskAndTicketActivity.this, userIds);
													setMeetingMemberIds(NewTaskAndTicketActivity.this, getSelectedEmployee(NewTaskAndTicketActivity.this).getEmpId());
												} else {
													setToMemberIds(NewTaskAndTicketActivity.this, Arrays.asList(master.getCatgUsers().split(",")));
													getToMemberText(NewTaskAndTicketActivity.this).setText(getCategoryEmployees(NewTaskAndTicketActivity.this).size() + " Members");
												}
											}
										}

										// Issue row visibility follows the reloaded issue list, so
										// an earlier sub-category's issues never stay offered.
										if (getIssueIds(NewTaskAndTicketActivity.this).size() <= 0) {
											getIssueLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
											getIssueEdit(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
										} else {
											getIssueLabel(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
											getIssueEdit(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
										}

										// Runs last, so the member rows end up matching this
										// sub-category's hasMembers flag, and only while
										// dirtyCount is 0.
										if (dirtyCount(NewTaskAndTicketActivity.this) == 0) {
											if (master.getHasMembers().equalsIgnoreCase("Y")) {
												getToMemberHeader(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
												getToMemberText(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
												getCcHeader(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
												getCcMemberText(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
											} else {
												getToMemberHeader(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
												getToMemberHeader(NewTaskAndTicketActivity.this).setText("To Member");
												getToMemberText(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
												getToMemberText(NewTaskAndTicketActivity.this).setHint("Tap to add tomember");
												getCcHeader(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
												getCcMemberText(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
											}
										}

									} catch (Exception e) {
									}
								}
							});
							dialog.show(ft, "dialog");
						}
					} catch (Exception e) {
					}
				}
			});
			// Full-mode issue picker. The chosen issue's dependent ids are treated as employee
			// ids. They fill the to-member field by the same none, one or many rule as the
			// sub-category, but without the owner check.
			issueField.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						if (getSubCategoryEdit(NewTaskAndTicketActivity.this).getTag() == null) {
							AppUtils.showCenterToast(getApplicationContext(), "Please select " + getCategoryMap(NewTaskAndTicketActivity.this).get("subCategories"));
						} else {
							getSubCategoryEdit(NewTaskAndTicketActivity.this).getTag().toString();
							FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
							MasterPickerDialog dialog = new MasterPickerDialog();
							dialog.setData("Sub-CategoryIssues", getIssueIds(NewTaskAndTicketActivity.this));
							dialog.setListener(new MasterPickerDialog.MasterSelectListener() {
								@Override
								public void onSelect(MastersT master) {
									try {
										getIssueEdit(NewTaskAndTicketActivity.this).setText("" + master.getMasterName());
										getIssueEdit(NewTaskAndTicketActivity.this).setTag("" + master.getMasterId());
										setCategoryUserIds(NewTaskAndTicketActivity.this, master.getmDependentId());

										ArrayList<String> list = new ArrayList<String>();
										for (String data : master.getmDependentId().split(",")) {
											list.add(data);
										}
										setCategoryEmployees(NewTaskAndTicketActivity.this, DataRepository.getInstance(getApplicationContext()).
												listEmployees(AppUtils.buildInClause(list, "empId"), "100"));

										if (getCategoryEmployees(NewTaskAndTicketActivity.this).size() <= 0) {
											setToMemberIds(NewTaskAndTicketActivity.this, new ArrayList<>());
											getToMemberText(NewTaskAndTicketActivity.this).setText("");
										} else {
											List userIds = new ArrayList<>();
											userIds.add(master.getmDependentId());
											if (getCategoryEmployees(NewTaskAndTicketActivity.this).size() == 1) {
												setSelectedEmployee(NewTaskAndTicketActivity.this,
														DataRepository.getInstance(getApplicationContext()).getEmployeeById(master.getmDependentId()));
												getToMemberText(NewTaskAndTicketActivity.this).setTag("" + getSelectedEmployee(NewTaskAndTicketActivity.this).getEmpId());
												getToMemberText(NewTaskAndTicketActivity.this).setText("" + getSelectedEmployee(NewTaskAndTicketActivity.this).getEmpName());
												setToMemberIds(NewTaskAndTicketActivity.this, userIds);
												setMeetingMemberIds(NewTaskAndTicketActivity.this, getSelectedEmployee(NewTaskAndTicketActivity.this).getEmpId());
											} else {
												setToMemberIds(NewTaskAndTicketActivity.this, Arrays.asList(master.getmDependentId().split(",")));
												getToMemberText(NewTaskAndTicketActivity.this).setText(getCategoryEmployees(NewTaskAndTicketActivity.this).size() + " Members");
											}
										}

										// Unlike the sub-category handler, this handler changes
										// the member rows from hasMembers even when dirtyCount is
										// not 0.
										if (master.getHasMembers().equalsIgnoreCase("Y")) {
											getToMemberHeader(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
											getToMemberText(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
											getCcHeader(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
											getCcMemberText(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
										} else {
											getToMemberHeader(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
											getToMemberHeader(NewTaskAndTicketActivity.this).setText("To Member");
											getToMemberText(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
											getToMemberText(NewTaskAndTicketActivity.this).setHint("Tap to add tomember");
											getCcHeader(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
											getCcMemberText(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
										}
									} catch (Exception e) {
									}
								}
							});
							dialog.show(ft, "dialog");
						}
					} catch (Exception e) {
					}
				}
			});
			// To-member picker. With no category user ids, it opens the hierarchy selection screen
			// with request code 3. It passes tType 0 when no hierarchy selection exists, and tType
			// 3 plus the current ids when one does. In the final branch below, only the category's
			// employees are offered, in a single-choice dialog.
			memberCountField.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						if (!AppUtils.isValidString(getCategoryUserIds(NewTaskAndTicketActivity.this))) {
							if (getHierarchySelection(NewTaskAndTicketActivity.this) == null) {
								Intent intent = new Intent(getApplicationContext(), DesignationBasedViewActivity.class);
								intent.putExtra("obj", "");
								intent.putExtra("obj1", "");
								intent.putExtra("tType", "0");
								startActivityForResult(intent, 3);
							} else {
								// The current to-member ids are appended to the shared SelectionCache
								// list. The string form of SelectionCache.getPhoneNumbers is then sent
								// as obj, so the selection screen starts with them.
								SelectionCache.photoNumbers.addAll(getToMemberIds(NewTaskAndTicketActivity.this));
								Intent intent = new Intent(getApplicationContext(), DesignationBasedViewActivity.class);
								intent.putExtra("obj", "" + SelectionCache.getPhoneNumbers());
								intent.putExtra("obj1", "");
								intent.putExtra("tType", "3");
								startActivityForResult(intent, 3);
							}
						} else {
							// the owner id decides between no selection, the hierarchy screen and the category user list
							if (AppUtils.isValidString(getCategoryUserIds(NewTaskAndTicketActivity.this)) && UserSession.getInstance(getApplicationContext()).getOwnerId().equalsIgnoreCase("10444")) {
							} else if (AppUtils.isValidString(getCategoryUserIds(NewTaskAndTicketActivity.this)) && UserSession.getInstance(getApplicationContext()).getOwnerId().equalsIgnoreCase("2329")) {
								if (getHierarchySelection(NewTaskAndTicketActivity.this) == null) {
									Intent intent = new Intent(getApplicationContext(), DesignationBasedViewActivity.class);
									intent.putExtra("obj", "");
									intent.putExtra("obj1", "");
									intent.putExtra("tType", "0");
									startActivityForResult(intent, 3);
								} else {
									SelectionCache.photoNumbers.addAll(getToMemberIds(NewTaskAndTicketActivity.this));
									Intent intent = new Intent(getApplicationContext(), DesignationBasedViewActivity.class);
									intent.putExtra("obj", "" + SelectionCache.getPhoneNumbers());
									intent.putExtra("obj1", "");
									intent.putExtra("tType", "3");
									startActivityForResult(intent, 3);
								}
							} else if (AppUtils.isValidString(getCategoryUserIds(NewTaskAndTicketActivity.this)) && UserSession.getInstance(getApplicationContext()).getOwnerId().equalsIgnoreCase("13621")) {
							} else {
								// Single choice: picking one employee replaces the to-member ids
								// with a one-element list and sets the meeting member id to that
								// employee.
								FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
								EmployeePickerDialog dialog = new EmployeePickerDialog();
								dialog.setData("Users", getCategoryEmployees(NewTaskAndTicketActivity.this));
								dialog.setListener(new EmployeePickerDialog.EmployeeSelectListener() {
									@Override
									public void onSelect(HierarchyEmployeT emp) {
										try {
											List employeeIds = new ArrayList<>();
											employeeIds.add(emp.getEmpId());
											getToMemberText(NewTaskAndTicketActivity.this).setText("" + emp.getEmpName());
											getToMemberText(NewTaskAndTicketActivity.this).setTag("" + emp.getEmpId());
											setToMemberIds(NewTaskAndTicketActivity.this, employeeIds);
											setMeetingMemberIds(NewTaskAndTicketActivity.this, emp.getEmpId());
										} catch (Exception e) {
										}
									}
								});
								dialog.show(ft, "dialog");
							}
						}
					} catch (Exception e) {
					}
				}
			});
			// CC picker on request code 4. It passes tType 5 when no hierarchy selection exists
			// yet. Otherwise it passes tType 4, with the current CC names appended to the shared
			// list and sent as obj.
			ccCountField.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						if (getHierarchySelection(NewTaskAndTicketActivity.this) == null) {
							Intent intent = new Intent(getApplicationContext(), DesignationBasedViewActivity.class);

							intent.putExtra("obj", "");
							intent.putExtra("obj1", "");
							intent.putExtra("tType", "5");
							startActivityForResult(intent, 4);
						} else {
							SelectionCache.photoNumbers.addAll(getCcNames(NewTaskAndTicketActivity.this));
							Intent intent = new Intent(getApplicationContext(), DesignationBasedViewActivity.class);
							intent.putExtra("obj", "" + SelectionCache.getPhoneNumbers());
							intent.putExtra("obj1", "");
							intent.putExtra("tType", "4");
							startActivityForResult(intent, 4);
						}
					} catch (Exception e) {
					}
				}
			});
			// Opens SelectMembersActivity on request code 22. With a positive member
			// count, it opens with isNew false and the app type. Otherwise it opens with isNew
			// true and type 3. A count that is not numeric makes parseInt throw, and the catch
			// cancels the tap.
			memberCountField.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						Intent intent;
						if (AppUtils.isValidString(getAttachmentSize(NewTaskAndTicketActivity.this))
								&& Integer.parseInt(getAttachmentSize(NewTaskAndTicketActivity.this)) > 0) {
							intent = new Intent(getApplicationContext(), SelectMembersActivity.class);
							intent.putExtra("isNew", false);
							intent.putExtra("mssg", "");
							intent.putExtra("file", "");
							intent.putExtra("type", getAppType(NewTaskAndTicketActivity.this));

						} else {
							intent = new Intent(getApplicationContext(), SelectMembersActivity.class);
							intent.putExtra("type", 3);
							intent.putExtra("isNew", true);
							intent.putExtra("mssg", "");
							intent.putExtra("file", "");
						}
						startActivityForResult(intent, 22);
					} catch (Exception e) {
					}
				}
			});
		}
	}


	// Bound outside the dirty and source check, so the date and time picker works in every mode.
	// The time of the tap is passed as minDate.
	dateTimeField.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			Date minDate = new Date();
			DateTimePicker3.create(
					"Date & Time",
					minDate,
					meetingTimeListener,
					getSupportFragmentManager()
			).show();
		}
	});
	// Switches the form between ticket (type 0), task (1), meeting (2) and project (3) by storing
	// the type and toggling each section. Meeting and project set every section themselves and
	// return. Ticket and task continue to the shared block at the end, which hides the meeting
	// time and name and shows the due date.
	ticketTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Ticket shows the source, priority, category and description rows. It hides the
			// member, CC, start date and moderator rows, but does not reset any stored member ids.
			if (checkedId == R.id.type_ticket) {
				setTicketType(NewTaskAndTicketActivity.this, 0);
				getTicketSourceLabel(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getTicketSourceEdit(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getAccountLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getAccountEdit(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getCreatedByLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getCreatedByEdit(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getStartDateLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getStartDateEdit(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getPriorityLabel(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getPriorityGroup(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getCategoryLabel(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getCategoryEdit(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getToMemberHeader(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getToMemberText(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getCcHeader(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getCcMemberText(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getDescriptionLabel(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getDescriptionEdit(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getDescriptionLabel(NewTaskAndTicketActivity.this).setText("Description");
				getDescriptionEdit(NewTaskAndTicketActivity.this).setHint("Enter Description");
				getModeratorLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getModeratorGroup(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getModeratorOthersLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getModeratorOthersEdit(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
			} else if (checkedId == R.id.type_task) {
				// Task, meeting and project set the to-member ids to null rather than an empty
				// list, and blank the meeting member id, so members chosen under another type are
				// dropped.
				setTicketType(NewTaskAndTicketActivity.this, 1);
				getTicketSourceLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getTicketSourceEdit(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getAccountLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getAccountEdit(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getCreatedByLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getCreatedByEdit(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getStartDateLabel(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getStartDateEdit(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getPriorityLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getPriorityGroup(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getCategoryLabel(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getCategoryEdit(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getToMemberHeader(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getToMemberHeader(NewTaskAndTicketActivity.this).setText("Add Members");
				getToMemberText(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getToMemberText(NewTaskAndTicketActivity.this).setText("");
				getToMemberText(NewTaskAndTicketActivity.this).setHint("Tap to add Members");
				getCcHeader(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getCcMemberText(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				setToMemberIds(NewTaskAndTicketActivity.this, null);
				setMeetingMemberIds(NewTaskAndTicketActivity.this, "");
				getModeratorLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getModeratorGroup(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getModeratorOthersLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getModeratorOthersEdit(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getDescriptionLabel(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getDescriptionEdit(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getDescriptionLabel(NewTaskAndTicketActivity.this).setText("Description");
				getDescriptionEdit(NewTaskAndTicketActivity.this).setHint("Enter Description");
			} else if (checkedId == R.id.type_meeting) {
				// Meeting hides CC and description, and shows the moderator choice, meeting time,
				// a name row labelled Meeting Name and the conference options. It also hides the
				// due date.
				setTicketType(NewTaskAndTicketActivity.this, 2);
				getTicketSourceLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getTicketSourceEdit(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getAccountLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getAccountEdit(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getCreatedByLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getCreatedByEdit(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getStartDateLabel(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getStartDateEdit(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getPriorityLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getPriorityGroup(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getCategoryLabel(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getCategoryEdit(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getDescriptionLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getDescriptionEdit(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getToMemberHeader(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getToMemberHeader(NewTaskAndTicketActivity.this).setText("Add Members");
				getToMemberText(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getToMemberText(NewTaskAndTicketActivity.this).setText("");
				getToMemberText(NewTaskAndTicketActivity.this).setHint("Tap to add Members");
				getCcHeader(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getCcMemberText(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				setToMemberIds(NewTaskAndTicketActivity.this, null);
				setMeetingMemberIds(NewTaskAndTicketActivity.this, "");
				getModeratorLabel(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getModeratorGroup(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getMeetingTimeLabel(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getMeetingTimeEdit(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getNameLabel(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getNameLabel(NewTaskAndTicketActivity.this).setText("Meeting Name");
				getNameEdit(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getNameEdit(NewTaskAndTicketActivity.this).setHint("Enter Meeting Name");
				getDueDateLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getDueDateEdit(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getMeetingTimeLabel(NewTaskAndTicketActivity.this).setText("Meeting Time");
				getMeetingTimeEdit(NewTaskAndTicketActivity.this).setHint("Tap to add Meeting Time");
				getConferenceLabel(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getConferenceGroup(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				// Returning here skips the shared ticket and task block, which would otherwise
				// hide the meeting time and name just shown.
				return;
			} else if (checkedId == R.id.type_project) {
				// Project shows the category, members and a name row labelled Project Name. It
				// hides moderator, description, CC, meeting time, due date and conference options.
				setTicketType(NewTaskAndTicketActivity.this, 3);
				getModeratorLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getModeratorGroup(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getModeratorOthersLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getModeratorOthersEdit(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getTicketSourceLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getTicketSourceEdit(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getAccountLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getAccountEdit(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getCreatedByLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getCreatedByEdit(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getStartDateLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getStartDateEdit(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getPriorityLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getPriorityGroup(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getCategoryLabel(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getCategoryEdit(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getDescriptionLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getDescriptionEdit(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getToMemberHeader(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getToMemberHeader(NewTaskAndTicketActivity.this).setText("Add Members");
				getToMemberText(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getToMemberText(NewTaskAndTicketActivity.this).setText("");
				getToMemberText(NewTaskAndTicketActivity.this).setHint("Tap to add Members");
				setToMemberIds(NewTaskAndTicketActivity.this, null);
				setMeetingMemberIds(NewTaskAndTicketActivity.this, "");
				getCcHeader(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getCcMemberText(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getMeetingTimeLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getMeetingTimeEdit(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getNameLabel(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getNameLabel(NewTaskAndTicketActivity.this).setText("Project Name");
				getNameEdit(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getNameEdit(NewTaskAndTicketActivity.this).setHint("Enter Project Name");
				getDueDateLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getDueDateEdit(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getConferenceLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getConferenceGroup(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				return;
			} else {
				return;
			}
			// shared by ticket and task
			getMeetingTimeLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
			getMeetingTimeEdit(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
			getNameLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
			getNameEdit(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
			getDueDateLabel(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
			getDueDateEdit(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
			getConferenceLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
			getConferenceGroup(NewTaskAndTicketActivity.this).setVisibility(View.GONE);

		}
	});
	// Self hides the other-moderator field and Others shows it. Any other id leaves the field as
	// it is.
	moderatorGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			if (checkedId == R.id.type_moderator_self) {
				getModeratorOthersLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
				getModeratorOthersEdit(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
			} else if (checkedId == R.id.type_moderator_others) {
				getModeratorOthersLabel(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
				getModeratorOthersEdit(NewTaskAndTicketActivity.this).setVisibility(View.VISIBLE);
			}
		}
	});

	// Each tap opens the action dialog; any result is handled by showActionDialog, not here.
	actionField.setOnClickListener(new View.OnClickListener() {
		@Override public void onClick(View v) {
			showActionDialog(NewTaskAndTicketActivity.this);
		}
	});
	// Clearing is refused while an attachment is pending. Otherwise the draft remarks and the app
	// type value are blanked, and the attachment label is hidden.
	clearSelectionView.setOnClickListener(new View.OnClickListener() {
		@Override public void onClick(View v) {
			if( !hasPendingAttachment(NewTaskAndTicketActivity.this) ) {
				setDraftRemarks(NewTaskAndTicketActivity.this, "");
				setAppTypeValue(NewTaskAndTicketActivity.this, "");
				getAttachmentLabel(NewTaskAndTicketActivity.this).setVisibility(View.GONE);
			}
		}
	});

	// Bound in every mode, like the date and time picker, so the dates dialog opens even when the
	// picker handlers are left off.
	datesField.setOnClickListener(new View.OnClickListener() {
		@Override public void onClick(View v) {
			showDatesDialog(NewTaskAndTicketActivity.this);
		}
	});

}
    public String meetingRef;
    public TextView memberCountText;
    public List<String> usersList;
    /**
     * Holds the 'subCategoryIssues' master rows that depend on the ticket's subcategory id, not
     * the subcategories themselves.
     */
    public ArrayList<Object> subcategoryValues;
    public String everyType;
    public TextView memberCount;
    public String conferenceType;
    public String reminderText;
    public int dayCount;
    public HashMap<String, String> lookupMap;
    public String tatValue = "";
    public int appType2Value = 0;
    public ArrayList<String> attachmentPathsList = null;
    public HierarchyEmployeT selectedEmployeeValue = null;
    public String meetingMemberIdsValue = "";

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
        if (memberNames != null) ccNames.removeAll(memberNames);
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
            ticketTypeGroup2.setVisibility(View.GONE);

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
            if (categoryMap == null) setCategoryMap(this, DataRepository.getInstance(getApplicationContext()).getMasterIdNameMap("masterType ='categories'"));
            if (employeeIdMap == null) setEmployeeIdMap(this, DataRepository.getInstance(getApplicationContext()).getMasterIdNameMap("masterType ='subCategories'"));
            if (issueMap == null) setIssueMap(this, DataRepository.getInstance(getApplicationContext()).getMasterIdNameMap("masterType ='subCategoryIssues'"));
            if (AppUtils.isValidString(ticket.getCategoryId())) {
                categoryField.setText("" + categoryMap.get(ticket.getCategoryId()));
                categoryField.setVisibility(View.VISIBLE);
                categoryField.setTag("" + ticket.getCategoryId());
                categoryValues = ContentDataStore.getInstance(getApplicationContext()).queryObjects(ContentUris2.mastersUri, "masterType =" + "'subCategories'" +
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
                subcategoryValues = ContentDataStore.getInstance(getApplicationContext()).queryObjects(ContentUris2.mastersUri, "masterType =" + "'subCategoryIssues'" +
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
            // member page. Each run replaces the member lists rather than appending to them.
            conferenceLink = ticket.getTicketId();
            attachmentViewModel.observeMemberPage(conferenceLink, AppConstants.TICKET_MEMBERS).observe(this, new Observer<List<MemberListT>>() {
                @Override
                public void onChanged(@Nullable List<MemberListT> memberListTS) {
                    NewTaskAndTicketActivity.getMemberList(NewTaskAndTicketActivity.this).clear();
                    NewTaskAndTicketActivity.getCcMemberList(NewTaskAndTicketActivity.this).clear();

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
    public ArrayList<String> selectedIds;
    public RadioButton videoConferenceRadio;
    public EditText remarkField;
    public EditText tatField;
    public EditText stageField;
    public EditText priorityField;
    public EditText everyField;
    public String stageKey;
    public String priorityKey;
    public EditText subcategoryField;
    public TextView endTimeTextView;
    public TextView ownerTextView;
    public TextView priorityTextView;
    public String ownerKey;
    public List<String> addMemberList;
    public String categoryKey;
    public String subCategoryKey;
    public String taskStatus = "";

    /**
     * Returns at once and does all its work in a Runnable posted about 500 ms later, so callers
     * must not expect the ticket to exist when this method returns.
     */
    public final void saveMeetingTicket() {
        try {
            // The no-argument Handler binds to the looper of the calling thread, so the Runnable
            // runs on that thread; the try block covers only creating and posting it, not the work
            // done inside run.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The user id, owner id and display name from this session are stamped as
                    // creator, modifier and owner on every record written below.
                    final UserSession session = UserSession.getInstance(getApplicationContext());
                    DocumentReference fbTicketRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.TICKETS);
                    DocumentReference fbFollowUpRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.FOLLOWUPS);
                    String title = getTitleField(NewTaskAndTicketActivity.this).getText().toString();
                    // The member check reads the text shown in getMemberTextView, not a list, so
                    // any non-blank text there passes the "Please select member" check.
                    String remarkPrints = getMemberTextView(NewTaskAndTicketActivity.this).getText().toString();
                    String tatStr = getTatField(NewTaskAndTicketActivity.this).getText().toString();
                    // The conference type is decided later by comparing this button's label
                    // case-insensitively with "Audio Conference" and "Video Conference"; anything
                    // else saves the meeting and simply finishes.
                    int selectedId = getTypeGroup(NewTaskAndTicketActivity.this).getCheckedRadioButtonId();
                    RadioButton radioButton = (RadioButton) getTypeGroup(NewTaskAndTicketActivity.this).findViewById(selectedId);
                    // Each failed check shows a centred toast and leaves run without saving
                    // anything; checks run in order title, member text, then meeting time.
                    if (!AppUtils.isValidString(title)) {
                        AppUtils.showCenterToast(getApplicationContext(), "Please enter name");
                    } else if (!AppUtils.isValidString(remarkPrints)) {
                        AppUtils.showCenterToast(getApplicationContext(), "Please select member");
                    } else {
                        // A pending count of 2 selects recurrence mode, where the ticket takes
                        // start and end dates, times, recurrence type and date lists instead of a
                        // single meeting time.
                        if (getPendingCount(NewTaskAndTicketActivity.this) != 2) {
                            if (!AppUtils.isValidString(tatStr)) {
                                AppUtils.showCenterToast(getApplicationContext(), "Please enter time");
                                return;
                            } else if (AppUtils.isValidString(tatStr) && DateHelper.getInstance(NewTaskAndTicketActivity.this.getApplicationContext()).isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", getMeetingDateTime(NewTaskAndTicketActivity.this))) {
                                AppUtils.showCenterToast(getApplicationContext(), "Please select valid Meeting Date & Time");
                                return;
                            }
                        } else {
                            // In recurrence mode a typed meeting time is discarded: the stored
                            // value and the field are cleared and a toast explains it, but saving
                            // continues.
                            if (AppUtils.isValidString(tatStr)) {
                                setMeetingTimeValue(NewTaskAndTicketActivity.this, "");
                                getTatField(NewTaskAndTicketActivity.this).setText("");
                                AppUtils.showCenterToast(getApplicationContext(), "Meeting time not captured in " +
                                        "recurrence level.");
                            }
                        }

                        // Pending and extra members are appended to the member-name list, creating
                        // it first if it is null; nothing here removes duplicates, so repeated ids
                        // stay in the list.
                        if (getMemberNames(NewTaskAndTicketActivity.this) == null) {
                            setMemberNames(NewTaskAndTicketActivity.this, new ArrayList<>());
                        }
                        if (getPendingMembers(NewTaskAndTicketActivity.this) != null) {
                            getMemberNames(NewTaskAndTicketActivity.this).addAll(getPendingMembers(NewTaskAndTicketActivity.this));
                        }
                        if (getExtraMembers(NewTaskAndTicketActivity.this) != null) {
                            getMemberNames(NewTaskAndTicketActivity.this).addAll(getExtraMembers(NewTaskAndTicketActivity.this));
                        }
                        // Each stored employee found for those ids adds its employee id to the
                        // assignee list, so ids with no stored employee are dropped silently.
                        if (getMemberNames(NewTaskAndTicketActivity.this).size() > 0) {
                            List<HierarchyEmployeT> employeeList = ContentDataStore.getInstance(getApplicationContext())
                                    .getEmployeesByIds(getMemberNames(NewTaskAndTicketActivity.this));
                            if (assigneeIds == null) assigneeIds = new ArrayList<>();
                            for (int j = 0; j < employeeList.size(); j++) {
                                HierarchyEmployeT employee = employeeList.get(j);
                                getAssigneeIds(NewTaskAndTicketActivity.this).add(employee.getEmpId());
                            }
                        }
                        // Fresh user and selected-id lists and a fresh TicketListT are installed
                        // on every save, so nothing carries over from an earlier attempt in the
                        // same activity.
                        setUsersList(NewTaskAndTicketActivity.this, new ArrayList<>());
                        setSelectedIds(NewTaskAndTicketActivity.this, new ArrayList<>());
                        setTicket(NewTaskAndTicketActivity.this, new TicketListT());
                        getTicket(NewTaskAndTicketActivity.this).setCreatedDate(System.currentTimeMillis());
                        getTicket(NewTaskAndTicketActivity.this).setCreatedBy(session.getUserId());
                        getTicket(NewTaskAndTicketActivity.this).setCreatedName(session.getDisplayName());
                        getTicket(NewTaskAndTicketActivity.this).setSource(StatusCodes.TICKET_SOURCE + "");
                        getTicket(NewTaskAndTicketActivity.this).setStageId(getStageKey(NewTaskAndTicketActivity.this));
                        // Every ticket saved here is marked with 2 for ticket-or-task and takes
                        // the full meeting date-time as its tat, even in recurrence mode where
                        // that value was just cleared.
                        getTicket(NewTaskAndTicketActivity.this).setIsTicketOrTask(2);
                        getTicket(NewTaskAndTicketActivity.this).setTat(getMeetingDateTime(NewTaskAndTicketActivity.this));
                        getTicket(NewTaskAndTicketActivity.this).setOwnerId(session.getOwnerId());
                        getTicket(NewTaskAndTicketActivity.this).setProjectId(session.getProjectId());

                        if (getSelectedIndex(NewTaskAndTicketActivity.this) != 0) {
                            getTicket(NewTaskAndTicketActivity.this).setAppType(getSelectedIndex(NewTaskAndTicketActivity.this));
                        }

                        // The owner user id must parse as an int when it is present; a blank value
                        // leaves the ticket's owner user id unset at this point.
                        if (AppUtils.isValidString(getOwnerUserId(NewTaskAndTicketActivity.this))) {
                            getTicket(NewTaskAndTicketActivity.this).setOwnerUserId(Integer.parseInt(getOwnerUserId(NewTaskAndTicketActivity.this)));
                        }
                        if (AppUtils.isValidString(getIssueKey(NewTaskAndTicketActivity.this))) {
                            getTicket(NewTaskAndTicketActivity.this).setParentTicketId(getIssueKey(NewTaskAndTicketActivity.this));
                        }
                        // Category and subcategory ids come from the tags on their fields, so a
                        // field whose tag was never set leaves the matching id empty on the
                        // ticket.
                        if (getCategoryField(NewTaskAndTicketActivity.this).getTag() != null) {
                            getTicket(NewTaskAndTicketActivity.this).setCategoryId("" + getCategoryField(NewTaskAndTicketActivity.this).getTag().toString());
                        }

                        if (getSubcategoryField(NewTaskAndTicketActivity.this).getTag() != null) {
                            getTicket(NewTaskAndTicketActivity.this).setSubcategoryId("" + getSubcategoryField(NewTaskAndTicketActivity.this).getTag().toString());
                        }
                        // The title entered in the form is saved as the ticket's remarks, and the
                        // status always starts at "1".
                        getTicket(NewTaskAndTicketActivity.this).setRemarks("" + title);
                        getTicket(NewTaskAndTicketActivity.this).setStatus("1");

                        // Conference type becomes 1 for audio and 2 for video, matched
                        // case-insensitively on the button label; any other label gives 0.
                        if (radioButton.getText().toString().equalsIgnoreCase("Audio Conference")) {
                            getTicket(NewTaskAndTicketActivity.this).setConfType(1);
                        } else if (radioButton.getText().toString().equalsIgnoreCase("Video Conference")) {
                            getTicket(NewTaskAndTicketActivity.this).setConfType(2);
                        } else {
                            getTicket(NewTaskAndTicketActivity.this).setConfType(0);
                        }
                        // In recurrence mode the start date, end date, start and end times,
                        // recurrence type, every-type, every count, date list and week list are
                        // copied from their accessors.
                        if (getPendingCount(NewTaskAndTicketActivity.this) == 2) {
                            getTicket(NewTaskAndTicketActivity.this).setStartDate(getStartDate(NewTaskAndTicketActivity.this));
                            getTicket(NewTaskAndTicketActivity.this).setEndDate(getPriorityKey(NewTaskAndTicketActivity.this));
                            getTicket(NewTaskAndTicketActivity.this).setTicketStartTime(getStartTime(NewTaskAndTicketActivity.this));
                            getTicket(NewTaskAndTicketActivity.this).setTicketEndTime(getEndTime(NewTaskAndTicketActivity.this));
                            getTicket(NewTaskAndTicketActivity.this).setRecTypeId(getOwnerKey(NewTaskAndTicketActivity.this));
                            getTicket(NewTaskAndTicketActivity.this).setEveryTypeId(getMeetingRef(NewTaskAndTicketActivity.this));
                            getTicket(NewTaskAndTicketActivity.this).setEvery(getDayCount(NewTaskAndTicketActivity.this));
                            getTicket(NewTaskAndTicketActivity.this).setDatesList(getRecipients(NewTaskAndTicketActivity.this));
                            getTicket(NewTaskAndTicketActivity.this).setWeeksList(getMemberIds(NewTaskAndTicketActivity.this));

                        } else {
                            // The part before the first space becomes the start date; for a value
                            // shaped yyyy-MM-dd HH:mm:ss that is the yyyy-MM-dd part.
                            String[] dateTime = getMeetingDateTime(NewTaskAndTicketActivity.this).split(" ");
                            getTicket(NewTaskAndTicketActivity.this).setStartDate(dateTime[0]);
                            // The part after the space is split on colons, so for
                            // yyyy-MM-dd HH:mm:ss the stored start time is HH:mm.
                            String[] time = dateTime[1].split(":");
                            getTicket(NewTaskAndTicketActivity.this).setTicketStartTime(time[0] + ":" + time[1]);
                        }
                        List<String> userIds = new ArrayList<>();
                        List<TicketListT> ticketList = new ArrayList<>();
                        // An empty but non-null member list gets the current user added, unless
                        // silent mode is on; a null list is left null.
                        if (getMemberList(NewTaskAndTicketActivity.this) != null && getMemberList(NewTaskAndTicketActivity.this).size() <= 0) {
                            if (!isSilentMode(NewTaskAndTicketActivity.this)) {
                                getMemberList(NewTaskAndTicketActivity.this).add(session.getUserId());
                            }
                        }
                        if (getMemberList(NewTaskAndTicketActivity.this) != null) {
                            userIds.addAll(getMemberList(NewTaskAndTicketActivity.this));
                        }

                        // userIds always ends up holding the current user, so the later size
                        // checks before employee lookups always pass.
                        if (!userIds.contains(session.getUserId())) {
                            userIds.add(session.getUserId());
                        }
                        // The users list gets each id from userIds once, in order, skipping any id
                        // it already holds.
                        for (int j = 0; j < userIds.size(); j++) {
                            if (!getUsersList(NewTaskAndTicketActivity.this).contains(userIds.get(j))) {
                                getUsersList(NewTaskAndTicketActivity.this).add(userIds.get(j));
                            }
                        }

                        // A non-empty getCcIds list selects the grouped save: one parent ticket
                        // with group flag 3, then one child ticket with group flag 4 per entry,
                        // each child with its own follow-up and member records.
                        if (getCcIds(NewTaskAndTicketActivity.this) != null && getCcIds(NewTaskAndTicketActivity.this).size() != 0) {
                            DocumentReference fbFollowUpGroupRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.FOLLOWUPS);
                            FollowupListT followUpModel = new FollowupListT();
                            // The parent follow-up is tied to the ticket through fbTicketRepo.getId(),
                            // the same call whose result later becomes the parent's ticket id,
                            // every child's parent id and the notification's ref id.
                            followUpModel.setRefId(fbTicketRepo.getId());
                            followUpModel.setRemarks("" + title);
                            followUpModel.setFollowupType("23");
                            followUpModel.setAppType(StatusCodes.APP_TYPE_TICKET);
                            followUpModel.setStageId("");
                            followUpModel.setUserId(session.getUserId());
                            followUpModel.setOwnerId(session.getOwnerId());
                            followUpModel.setModifiedBy("" + session.getUserId());
                            followUpModel.setModifiedName("" + session.getDisplayName());
                            followUpModel.setLastUpdateTime(System.currentTimeMillis());
                            followUpModel.setServerLatestTime(null);

                            // The follow-up id and its reference id both take getId() of the new
                            // follow-up document obtained just above (the same value), which is separate
                            // from the fbFollowUpRepo used in the single-ticket branch.
                            followUpModel.setFollowupId(fbFollowUpGroupRepo.getId());
                            followUpModel.setFbFollowUpRefId(fbFollowUpGroupRepo.getId());
                            fbFollowUpGroupRepo.set(followUpModel);

                            // Employees are looked up once for all of userIds; each non-blocked id
                            // is read from this map below, so every such id is expected to have an
                            // entry.
                            HashMap<String, HierarchyEmployeT> employeeMap = null;
                            if (userIds.size() > 0) {
                                employeeMap = ContentDataStore.getInstance(getApplicationContext())
                                        .getEmployeeMapByIds(userIds);
                            }
                            List<MemberListT> memberTicketList = new ArrayList<>();
                            // Member records are collected through batch.set and passed on only by
                            // the single batch.commit call after the loop, and only when at least one
                            // member was added.
                            WriteBatch batch = FirestoreConstants.getInstance().getRootCollection();
                            for (int j = 0; j < userIds.size(); j++) {
                                String empId = userIds.get(j);
                                // Ids in getBlockedIds get no member record, but they stay in the
                                // users list, so they still count toward the ticket's user count
                                // and get the notification.
                                if (!getBlockedIds(NewTaskAndTicketActivity.this).contains(empId)) {
                                    HierarchyEmployeT employee = employeeMap.get(empId);
                                    MemberListT ticketUser = new MemberListT();
                                    ticketUser.setAppType(StatusCodes.APP_TYPE_TICKET);
                                    ticketUser.setToId(employee.getEmpId());
                                    ticketUser.setToName(employee.getEmpName());
                                    ticketUser.setDesignation(employee.getDesignation());
                                    ticketUser.setUserId(session.getUserId());
                                    ticketUser.setOwnerId(session.getOwnerId());
                                    ticketUser.setStatus("1");
                                    ticketUser.setMemberStatus("1");
                                    ticketUser.setRefId(fbTicketRepo.getId());
                                    // Member type is 1 for ids in the member list and 3 for anyone
                                    // else, such as a creator added only through userIds; a
                                    // moderator entry then overrides it to 2.
                                    if (getMemberList(NewTaskAndTicketActivity.this) != null && getMemberList(NewTaskAndTicketActivity.this).contains(empId)) {
                                        ticketUser.setMemberType("1");
                                    } else {
                                        ticketUser.setMemberType("3");
                                    }
                                    if (getModeratorList(NewTaskAndTicketActivity.this) != null && getModeratorList(NewTaskAndTicketActivity.this).contains(empId)) {
                                        ticketUser.setMemberType("2");
                                    }
                                    ticketUser.setLastUpdateTime(System.currentTimeMillis());
                                    DocumentReference fbMemberRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.MEMBERS);
                                    ticketUser.setMemberId(fbMemberRepo.getId());
                                    ticketUser.setFbMemberRefId(fbMemberRepo.getId());
                                    batch.set(fbMemberRepo, ticketUser);
                                    memberTicketList.add(ticketUser);
                                    // This overwrites the ticket's owner user id once per member,
                                    // so after the loop it holds the id of the last non-blocked
                                    // user in userIds order, replacing any value set earlier from
                                    // getOwnerUserId.
                                    getTicket(NewTaskAndTicketActivity.this).setOwnerUserId(Integer.parseInt(employee.getEmpId()));
                                }
                            }
                            // With every user blocked, nothing is added and batch.commit is never
                            // called.
                            if(memberTicketList.size()>0) {
                                batch.commit();
                            }
                            // The parent is saved both locally through deleteTicket (a Room insert,
                            // TicketRepository.saveTicket) and through fbTicketRepo.set, after its
                            // users, count, group flag 3 and ticket id are set.
                            getTicket(NewTaskAndTicketActivity.this).setUsers(getUsersList(NewTaskAndTicketActivity.this));
                            getTicket(NewTaskAndTicketActivity.this).setCount(getUsersList(NewTaskAndTicketActivity.this).size());
                            getTicket(NewTaskAndTicketActivity.this).setIsGrpTask(3);
                            getTicket(NewTaskAndTicketActivity.this).setLastUpdateTime(System.currentTimeMillis());
                            getTicket(NewTaskAndTicketActivity.this).setTicketId(fbTicketRepo.getId());
                            getConferenceRepository(NewTaskAndTicketActivity.this).deleteTicket(getTicket(NewTaskAndTicketActivity.this));
                            fbTicketRepo.set(getTicket(NewTaskAndTicketActivity.this));

                            // The meeting reference is set from the parent's id before the child
                            // loop; the recurrence video call later passes this value as
                            // everyTypeId.
                            setMeetingRef(NewTaskAndTicketActivity.this, fbTicketRepo.getId());
                            WriteBatch batchTicket = FirestoreConstants.getInstance().getRootCollection();

                            // One child ticket, follow-up and member set per recurrence date
                            for (int n = 0; n < getCcIds(NewTaskAndTicketActivity.this).size(); n++) {
                                // Each entry in getCcIds becomes the start date of one child
                                // ticket, so entries must be date strings in the form the ticket
                                // expects.
                                String childStartDate = getCcIds(NewTaskAndTicketActivity.this).get(n);

                                getTicket(NewTaskAndTicketActivity.this).setUsers(getUsersList(NewTaskAndTicketActivity.this));
                                getTicket(NewTaskAndTicketActivity.this).setCount(getUsersList(NewTaskAndTicketActivity.this).size());
                                // The same ticket object from getTicket is updated on every pass:
                                // start date, group flag 4, parent id and a ticket id from a new
                                // tickets collection object replace the previous values before it
                                // goes to batchTicket.set and ticketList.
                                getTicket(NewTaskAndTicketActivity.this).setStartDate(childStartDate);
                                getTicket(NewTaskAndTicketActivity.this).setIsGrpTask(4);
                                getTicket(NewTaskAndTicketActivity.this).setLastUpdateTime(System.currentTimeMillis());
                                getTicket(NewTaskAndTicketActivity.this).setParentId(fbTicketRepo.getId());
                                DocumentReference fbTicketRepoSuchana = FirestoreConstants.getInstance().getCollection(FirestoreConstants.TICKETS);
                                getTicket(NewTaskAndTicketActivity.this).setTicketId(fbTicketRepoSuchana.getId());
                                batchTicket.set(fbTicketRepoSuchana, getTicket(NewTaskAndTicketActivity.this));
                                ticketList.add(getTicket(NewTaskAndTicketActivity.this));

                                DocumentReference childFollowUpRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.FOLLOWUPS);
                                FollowupListT childFollowUpModel = new FollowupListT();
                                childFollowUpModel.setRefId(fbTicketRepoSuchana.getId());
                                childFollowUpModel.setParentId(fbTicketRepo.getId());
                                childFollowUpModel.setRemarks("" + title);
                                childFollowUpModel.setFollowupType("23");
                                childFollowUpModel.setAppType(StatusCodes.APP_TYPE_TICKET);
                                childFollowUpModel.setStageId("");
                                childFollowUpModel.setUserId(session.getUserId());
                                childFollowUpModel.setOwnerId(session.getOwnerId());
                                childFollowUpModel.setModifiedBy("" + session.getUserId());
                                childFollowUpModel.setModifiedName("" + session.getDisplayName());
                                childFollowUpModel.setLastUpdateTime(System.currentTimeMillis());
                                childFollowUpModel.setServerLatestTime(null);
                                childFollowUpModel.setFollowupId(childFollowUpRepo.getId());
                                childFollowUpModel.setFbFollowUpRefId(childFollowUpRepo.getId());

                                childFollowUpRepo.set(childFollowUpModel);

                                // The employee map is fetched again for every child with the same
                                // userIds, so each child gets the same members as the parent, with
                                // the same blocked-id filter and member types.
                                HashMap<String, HierarchyEmployeT> childEmployeeMap = null;
                                if (userIds.size() > 0) {
                                    childEmployeeMap = ContentDataStore.getInstance(getApplicationContext())
                                            .getEmployeeMapByIds(userIds);
                                }
                                List<MemberListT> childMemberTicketList = new ArrayList<>();
                                WriteBatch childBatch = FirestoreConstants.getInstance().getRootCollection();
                                for (int j = 0; j < userIds.size(); j++) {
                                    String empId = userIds.get(j);
                                    if (!getBlockedIds(NewTaskAndTicketActivity.this).contains(empId)) {
                                        HierarchyEmployeT employee = childEmployeeMap.get(empId);
                                        MemberListT ticketUser = new MemberListT();
                                        ticketUser.setAppType(StatusCodes.APP_TYPE_TICKET);
                                        ticketUser.setToId(employee.getEmpId());
                                        ticketUser.setToName(employee.getEmpName());
                                        ticketUser.setDesignation(employee.getDesignation());
                                        ticketUser.setUserId(session.getUserId());
                                        ticketUser.setOwnerId(session.getOwnerId());

                                        ticketUser.setStatus("1");
                                        ticketUser.setMemberStatus("1");
                                        ticketUser.setRefId(fbTicketRepoSuchana.getId());
                                        ticketUser.setParentId(fbTicketRepo.getId());
                                        if (getMemberList(NewTaskAndTicketActivity.this) != null && getMemberList(NewTaskAndTicketActivity.this).contains(empId)) {
                                            ticketUser.setMemberType("1");
                                        } else {
                                            ticketUser.setMemberType("3");
                                        }
                                        if (getModeratorList(NewTaskAndTicketActivity.this) != null && getModeratorList(NewTaskAndTicketActivity.this).contains(empId)) {
                                            ticketUser.setMemberType("2");
                                        }

                                        ticketUser.setLastUpdateTime(System.currentTimeMillis());
                                        DocumentReference childMemberRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.MEMBERS);
                                        ticketUser.setMemberId(childMemberRepo.getId());
                                        ticketUser.setFbMemberRefId(childMemberRepo.getId());
                                        childBatch.set(childMemberRepo, ticketUser);
                                        childMemberTicketList.add(ticketUser);
                                        // As in the parent loop, the shared ticket's owner user id
                                        // ends on the last non-blocked user; each child member
                                        // record also carries the parent id beside its own ref id.
                                        getTicket(NewTaskAndTicketActivity.this).setOwnerUserId(Integer.parseInt(employee.getEmpId()));
                                    }
                                }
                                if(childMemberTicketList.size()>0) {
                                    childBatch.commit();
                                }
                            }
                            // ticketList gains one entry per getCcIds entry, and this branch
                            // requires at least one, so batchTicket.commit always runs here.
                            if(ticketList.size()>0) {
                                batchTicket.commit();
                            }
                        } else {
                            // The single-ticket save uses fbFollowUpRepo, created at the start of
                            // run, and stores the title without the string concatenation used in
                            // the grouped branch.
                            FollowupListT followUpModel = new FollowupListT();
                            followUpModel.setRefId(fbTicketRepo.getId());
                            followUpModel.setRemarks(title);
                            followUpModel.setFollowupType("23");
                            followUpModel.setAppType(StatusCodes.APP_TYPE_TICKET);
                            followUpModel.setUserId(session.getUserId());
                            followUpModel.setOwnerId(session.getOwnerId());
                            followUpModel.setModifiedBy(session.getUserId());
                            followUpModel.setModifiedName(session.getDisplayName());
                            followUpModel.setLastUpdateTime(System.currentTimeMillis());
                            followUpModel.setFollowupId(fbFollowUpRepo.getId());
                            followUpModel.setFbFollowUpRefId(fbFollowUpRepo.getId());
                            fbFollowUpRepo.set(followUpModel);
                            // The map is always fetched here because userIds holds at least the
                            // creator.
                            HashMap<String, HierarchyEmployeT> employeeMap = null;
                            if (userIds.size() > 0) {
                                employeeMap = ContentDataStore.getInstance(getApplicationContext())
                                        .getEmployeeMapByIds(userIds);
                            }
                            List<MemberListT> memberTicketList = new ArrayList<>();
                            WriteBatch batch = FirestoreConstants.getInstance().getRootCollection();
                            for (int j = 0; j < userIds.size(); j++) {
                                String empId = userIds.get(j);
                                if (!getBlockedIds(NewTaskAndTicketActivity.this).contains(empId)) {
                                    HierarchyEmployeT employee = employeeMap.get(empId);
                                    MemberListT ticketUser = new MemberListT();
                                    ticketUser.setAppType(StatusCodes.APP_TYPE_TICKET);
                                    ticketUser.setToId(employee.getEmpId());
                                    ticketUser.setToName(employee.getEmpName());
                                    ticketUser.setDesignation(employee.getDesignation());
                                    ticketUser.setUserId(session.getUserId());
                                    ticketUser.setOwnerId(session.getOwnerId());
                                    ticketUser.setMemberStatus("1");
                                    // Unlike the grouped branch, member status is the ticket's
                                    // stage key, not "1".
                                    ticketUser.setStatus("" + getStageKey(NewTaskAndTicketActivity.this));

                                    ticketUser.setRefId(fbTicketRepo.getId());
                                    // Only ids in the member list get a member type ("1"); other
                                    // users, such as the creator when added only through userIds,
                                    // keep whatever default MemberListT has, and moderators get no
                                    // type of their own.
                                    if (getMemberList(NewTaskAndTicketActivity.this) != null && getMemberList(NewTaskAndTicketActivity.this).contains(empId)) {
                                        ticketUser.setMemberType("1");
                                    }

                                    ticketUser.setLastUpdateTime(System.currentTimeMillis());
                                    DocumentReference fbMemberRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.MEMBERS);
                                    ticketUser.setMemberId(fbMemberRepo.getId());
                                    ticketUser.setFbMemberRefId(fbMemberRepo.getId());

                                    batch.set(fbMemberRepo, ticketUser);
                                    memberTicketList.add(ticketUser);
                                    // Each member record is converted by Gson().toJson and passed to
                                    // Logger.logMessage together with the "MemberListT = " prefix.
                                    Logger.logMessage("MemberListT = " + new Gson().toJson(ticketUser));
                                }
                            }
                            if(memberTicketList.size() > 0) {
                                batch.commit();
                            }
                            getTicket(NewTaskAndTicketActivity.this).setUsers(getUsersList(NewTaskAndTicketActivity.this));
                            getTicket(NewTaskAndTicketActivity.this).setCount(getUsersList(NewTaskAndTicketActivity.this).size());
                            getTicket(NewTaskAndTicketActivity.this).setLastUpdateTime(System.currentTimeMillis());
                            // The ticket gets an empty completed-users list before it is saved
                            // with its own id from fbTicketRepo.getId().
                            ArrayList<String> cmpUsersList = new ArrayList<>();
                            getTicket(NewTaskAndTicketActivity.this).setCmpUsersList(cmpUsersList);
                            getTicket(NewTaskAndTicketActivity.this).setTicketId(fbTicketRepo.getId());
                            setMeetingRef(NewTaskAndTicketActivity.this, fbTicketRepo.getId());
                            getConferenceRepository(NewTaskAndTicketActivity.this).deleteTicket(getTicket(NewTaskAndTicketActivity.this));
                            fbTicketRepo.set(getTicket(NewTaskAndTicketActivity.this));

                            // This success toast appears only for the single-ticket save; the
                            // grouped branch shows none.
                            AppUtils.showCenterToast(getApplicationContext(), "Created successfully.");
                        }

                        // The creator is removed from the users list only after the ticket was
                        // saved with it, so the notification below goes to everyone except the
                        // creator.
                        getUsersList(NewTaskAndTicketActivity.this).remove(session.getUserId());

                        DocumentReference fbNotificationRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.NOTIFICATIONS);
                        NotificationsT notificationsModel = new NotificationsT();
                        notificationsModel.setAppType(StatusCodes.APP_TYPE_TICKET + "");
                        // The notification points at the same parent or single ticket through
                        // fbTicketRepo.getId(), with a title naming the creator and the form title as
                        // its description.
                        notificationsModel.setRefId(fbTicketRepo.getId());
                        notificationsModel.setTitle("New Meeting from '" + session.getDisplayName() + "'");
                        notificationsModel.setDesc(title);
                        notificationsModel.setUsers(getUsersList(NewTaskAndTicketActivity.this));
                        notificationsModel.setLastUpdateTime(System.currentTimeMillis());
                        notificationsModel.setNotifyId(fbNotificationRepo.getId());
                        fbNotificationRepo.set(notificationsModel);
                        // conferenceMembers copies the member list and adds the creator if missing; only
                        // the video conference receives it, while the audio call is given just the
                        // member list's size.
                        List<String> conferenceMembers = new ArrayList<>();
                        if (getMemberList(NewTaskAndTicketActivity.this) != null) {
                            conferenceMembers.addAll(getMemberList(NewTaskAndTicketActivity.this));
                        }

                        if (!conferenceMembers.contains(session.getUserId())) {
                            conferenceMembers.add(session.getUserId());
                        }

                        // Recurrence mode is not handled for audio: the user gets a toast and the
                        // activity finishes, although the ticket, members and notification are
                        // already saved.
                        if (radioButton.getText().toString().equalsIgnoreCase("Audio Conference")) {
                            if (getPendingCount(NewTaskAndTicketActivity.this) == 2) {
                                AppUtils.showCenterToast(getApplicationContext(), "Recurrence Audio conference feature not yet implemented...");
                                finish();
                            } else {
                                // The one-off audio call gets the title, meeting date-time, member
                                // count, getConferenceLink and getCampaignName.
                                callSubmitTicket(NewTaskAndTicketActivity.this, title, getMeetingDateTime(NewTaskAndTicketActivity.this), getMemberList(NewTaskAndTicketActivity.this).size(), getConferenceLink(NewTaskAndTicketActivity.this), getCampaignName(NewTaskAndTicketActivity.this));
                            }
                        } else if (radioButton.getText().toString().equalsIgnoreCase("Video Conference")) {
                            String meetingDateTime;
                            String ticketStartDate = "";
                            String startTime = "";
                            String endTime = "";
                            String endDate = "";
                            String recType = "";
                            String everyTypeId = "";
                            int count = 0;
                            List<String> dates = null;
                            List<String> weeks = null;
                            int type = 2;
                            // Recurrence mode passes type 1, a null meeting time and all
                            // recurrence fields; the one-off path keeps type 2, the meeting
                            // date-time, empty strings, a count of 0 and null date and week lists.
                            if (getPendingCount(NewTaskAndTicketActivity.this) == 2) {
                                meetingDateTime = null;
                                ticketStartDate = getStartDate(NewTaskAndTicketActivity.this);
                                endDate = getPriorityKey(NewTaskAndTicketActivity.this);
                                startTime = getStartTime(NewTaskAndTicketActivity.this);
                                endTime = getEndTime(NewTaskAndTicketActivity.this);
                                recType = getOwnerKey(NewTaskAndTicketActivity.this);
                                everyTypeId = getMeetingRef(NewTaskAndTicketActivity.this);
                                count = getDayCount(NewTaskAndTicketActivity.this);
                                dates = getRecipients(NewTaskAndTicketActivity.this);
                                weeks = getMemberIds(NewTaskAndTicketActivity.this);
                                type = 1;
                            } else {
                                meetingDateTime = getMeetingDateTime(NewTaskAndTicketActivity.this);
                            }
                            // Video receives conferenceMembers, which unlike the users list still
                            // includes the creator.
                            callSubmitTask(NewTaskAndTicketActivity.this, title, conferenceMembers, meetingDateTime, ticketStartDate, endDate, startTime, endTime,
                                    recType, everyTypeId, count, dates, weeks, getCampaignName(NewTaskAndTicketActivity.this), type);
                        } else {
                            // With neither conference label checked, the ticket is saved and the
                            // activity simply closes.
                            finish();
                        }
                    }
                }
            }, 500);
        } catch (Exception e) {
        }
    }

    public TextView timeLabel;

    public EditText dateEdit;

    public EditText timeEdit;

    public String editTaskId;

    public String constraint = "";

    /**
     * Does all its work inside a Runnable posted 500 ms later on a Handler bound to the calling
     * thread's looper, so the form fields are read when run() executes, not when saveTicket is
     * called.
     */
    public final void saveTask() {
        try {
            new android.os.Handler().postDelayed(new Runnable() {
                public void run() {
                    UserSession userSession = UserSession.getInstance(getApplicationContext());
                    final DocumentReference ticketCollections = FirestoreConstants.getInstance().getCollection(FirestoreConstants.ticketList);
                    final DocumentReference taskCollections = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);

                    String title = getTitleField(NewTaskAndTicketActivity.this).getText().toString();
                    String remarks = getMemberField(NewTaskAndTicketActivity.this).getText().toString();
                    String taskStatus = getTatField(NewTaskAndTicketActivity.this).getText().toString();
                    // The member field is checked before the title, so a form with both empty
                    // shows only the member prompt.
                    if (!AppUtils.isValidString(remarks)) {
                        AppUtils.showCenterToast(getApplicationContext(), "Please select member");

                    } else if (AppUtils.isValidString(title)) {
                        // Fresh users list, member names list and ticket are installed on every
                        // valid save, so nothing carries over from an earlier attempt.
                        setUsersList(NewTaskAndTicketActivity.this, new ArrayList<String>());
                        setMemberNames(NewTaskAndTicketActivity.this, new ArrayList<String>());
                        setTicket(NewTaskAndTicketActivity.this, new TicketListT());
                        getTicket(NewTaskAndTicketActivity.this).setCreatedDate(System.currentTimeMillis());
                        getTicket(NewTaskAndTicketActivity.this).setCreatedBy(userSession.getUserId());
                        getTicket(NewTaskAndTicketActivity.this).setCreatedName(userSession.getDisplayName());
                        getTicket(NewTaskAndTicketActivity.this).setSource(StatusCodes.SOURCE + "");
                        getTicket(NewTaskAndTicketActivity.this).setStageId(getStageId(NewTaskAndTicketActivity.this));
                        getTicket(NewTaskAndTicketActivity.this).setIsTicketOrTask(3);
                        getTicket(NewTaskAndTicketActivity.this).setOwnerId(userSession.getOwnerId());
                        getTicket(NewTaskAndTicketActivity.this).setProjectId(userSession.getProjectId());
                        // An index of 0 leaves the ticket's app type unset instead of writing 0.
                        if (getSelectedIndex(NewTaskAndTicketActivity.this) != 0) {
                            getTicket(NewTaskAndTicketActivity.this).setAppType(getSelectedIndex(NewTaskAndTicketActivity.this));
                        }
                        if (AppUtils.isValidString(getOwnerUserId(NewTaskAndTicketActivity.this))) {
                            // The owner user id must be a numeric string here because it goes
                            // through Integer.parseInt.
                            getTicket(NewTaskAndTicketActivity.this).setOwnerUserId(Integer.parseInt(getOwnerUserId(NewTaskAndTicketActivity.this)));
                        }
                        if (AppUtils.isValidString(getIssueKey(NewTaskAndTicketActivity.this))) {
                            getTicket(NewTaskAndTicketActivity.this).setParentTicketId(getIssueKey(NewTaskAndTicketActivity.this));
                        }
                        // Category and subcategory ids come from the views' tags, not their text,
                        // and are written only when a tag is present.
                        if (getCategoryField(NewTaskAndTicketActivity.this).getTag() != null) {
                            getTicket(NewTaskAndTicketActivity.this).setCategoryId("" + getCategoryField(NewTaskAndTicketActivity.this).getTag().toString());
                        }
                        if (getSubcategoryField(NewTaskAndTicketActivity.this).getTag() != null) {
                            getTicket(NewTaskAndTicketActivity.this).setSubcategoryId("" + getSubcategoryField(NewTaskAndTicketActivity.this).getTag().toString());
                        }
                        getTicket(NewTaskAndTicketActivity.this).setRemarks("" + title);
                        getTicket(NewTaskAndTicketActivity.this).setStatus("1");
                        List<String> memberList = new ArrayList<>();
                        List<String> usersList = new ArrayList<>();
                        // An empty but non-null explicit member list gets the creator added into
                        // that list itself unless the creator is excluded. The creator then counts
                        // as an explicit member and later gets member type "1".
                        if (getMemberList(NewTaskAndTicketActivity.this) != null && getMemberList(NewTaskAndTicketActivity.this).size() <= 0 && !isCreatorExcluded(NewTaskAndTicketActivity.this)) {
                            getMemberList(NewTaskAndTicketActivity.this).add(userSession.getUserId());
                        }
                        if (getMemberList(NewTaskAndTicketActivity.this) != null) {
                            memberList.addAll(getMemberList(NewTaskAndTicketActivity.this));
                        }
                        // the creator is always a member
                        if (!memberList.contains(userSession.getUserId())) {
                            memberList.add(userSession.getUserId());
                        }
                        // Merges members into the users list while skipping duplicates. Example:
                        // explicit members [A, C] with creator C give memberList [A, C], and the
                        // users list ends up [A, C] with no second C.
                        for (int i = 0; i < memberList.size(); i++) {
                            if (!getUsersList(NewTaskAndTicketActivity.this).contains(memberList.get(i))) {
                                getUsersList(NewTaskAndTicketActivity.this).add(memberList.get(i));
                            }
                        }

                        // The follow-up record is written before any member, ticket or
                        // notification record, and it takes its ref id from ticketCollections.
                        FollowupListT followupListT = new FollowupListT();
                        followupListT.setRefId(ticketCollections.getId());
                        followupListT.setRemarks(title);
                        followupListT.setFollowupType("23");
                        followupListT.setAppType(StatusCodes.APP_TYPE_TICKET);
                        followupListT.setUserId(userSession.getUserId());
                        followupListT.setOwnerId(userSession.getOwnerId());
                        followupListT.setModifiedBy(userSession.getUserId());
                        followupListT.setModifiedName(userSession.getDisplayName());
                        followupListT.setLastUpdateTime(System.currentTimeMillis());
                        followupListT.setFollowupId(taskCollections.getId());
                        followupListT.setFbFollowUpRefId(taskCollections.getId());
                        taskCollections.set(followupListT);

                        HashMap<String, HierarchyEmployeT> appUsersMap = null;
                        // memberList always holds at least the creator by this point, so this
                        // branch always runs and appUsersMap is assigned before the loop reads it.
                        if (memberList.size() > 0) {
                            ContentDataStore mDataStore = ContentDataStore.getInstance(getApplicationContext());
                            appUsersMap = mDataStore.getEmployeeMapByIds(memberList);
                        }

                        List<MemberListT> memberDetailsList = new ArrayList<>();
                        WriteBatch mBatchWriter = FirestoreConstants.getInstance().getRootCollection();
                        for (int i = 0; i < memberList.size(); i++) {
                            String toId = memberList.get(i);
                            // Ids already in the existing-members list get no new member record,
                            // though they stay in memberList and the users list.
                            if (!getExistingMembers(NewTaskAndTicketActivity.this).contains(toId)) {
                                HierarchyEmployeT appUser = appUsersMap.get(toId);
                                MemberListT memberDetails = new MemberListT();
                                memberDetails.setAppType(StatusCodes.APP_TYPE_TICKET);
                                memberDetails.setToId(appUser.getEmpId());
                                memberDetails.setToName(appUser.getEmpName());
                                memberDetails.setDesignation(appUser.getDesignation());
                                memberDetails.setUserId(userSession.getUserId());
                                memberDetails.setOwnerId(userSession.getOwnerId());
                                memberDetails.setMemberStatus("1");
                                memberDetails.setStatus("" + getStageId(NewTaskAndTicketActivity.this));
                                memberDetails.setRefId(ticketCollections.getId());
                                // Only ids from the explicit member list get member type "1". A
                                // creator who was added only because they were missing keeps the
                                // default type.
                                if (getMemberList(NewTaskAndTicketActivity.this) != null && getMemberList(NewTaskAndTicketActivity.this).contains(toId)) {
                                    memberDetails.setMemberType("1");
                                }
                                memberDetails.setLastUpdateTime(System.currentTimeMillis());
                                // A new member-list document is taken on each pass, and memberId
                                // and fbMemberRefId both take its getId(), the same value.
                                DocumentReference mMemberListRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.memberList);
                                memberDetails.setMemberId(mMemberListRepository.getId());
                                memberDetails.setFbMemberRefId(mMemberListRepository.getId());
                                // Member records are collected on one shared writer and sent
                                // together after the loop, not written one by one.
                                mBatchWriter.set(mMemberListRepository, memberDetails);
                                memberDetailsList.add(memberDetails);
                            }
                        }
                        // When every member already existed, nothing was added, so the writer is
                        // never called.
                        if (memberDetailsList.size() > 0) {
                            mBatchWriter.commit();
                        }
                        getTicket(NewTaskAndTicketActivity.this).setUsers(getUsersList(NewTaskAndTicketActivity.this));
                        // The count is taken while the creator is still in the users list.
                        // Example: members [A] plus creator C gives a count of 2.
                        getTicket(NewTaskAndTicketActivity.this).setCount(getUsersList(NewTaskAndTicketActivity.this).size());
                        getTicket(NewTaskAndTicketActivity.this).setLastUpdateTime(System.currentTimeMillis());
                        ArrayList<String> cmpUserList = new ArrayList<>();
                        // The cmp users list always starts empty for a new ticket.
                        getTicket(NewTaskAndTicketActivity.this).setCmpUsersList(cmpUserList);
                        getTicket(NewTaskAndTicketActivity.this).setTicketId(ticketCollections.getId());
                        // The success toast is shown before the ticket is handed to set, and nothing
                        // here waits on the write's outcome.
                        AppUtils.showCenterToast(getApplicationContext(), "Created successfully.");
                        ticketCollections.set(getTicket(NewTaskAndTicketActivity.this));
                        // The creator is removed only after the ticket has been given the users
                        // list and count, so the notification below targets everyone else.
                        // Example: users [A, C] with creator C notifies only [A].
                        getUsersList(NewTaskAndTicketActivity.this).remove(userSession.getUserId());
                        DocumentReference mNotificationRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                        NotificationsT notificationsT = new NotificationsT();
                        notificationsT.setAppType(StatusCodes.APP_TYPE_TICKET + "");
                        notificationsT.setRefId(ticketCollections.getId());
                        // The title is built from the creator's display name, and the body is the
                        // text entered in the title field.
                        notificationsT.setTitle("New Project from '" + userSession.getDisplayName() + "'");
                        notificationsT.setDesc(title);
                        notificationsT.setUsers(getUsersList(NewTaskAndTicketActivity.this));
                        notificationsT.setLastUpdateTime(System.currentTimeMillis());
                        notificationsT.setNotifyId(mNotificationRepository.getId());
                        mNotificationRepository.set(notificationsT);
                        // Finishes the activity only on the success path; both validation failures
                        // leave the form open for correction.
                        finish();
                    } else {
                        // Reached only when the member field has a value but the title field does
                        // not.
                        AppUtils.showCenterToast(getApplicationContext(), "Please enter name");
                    }
                }

            }, 500);
        } catch (Exception e) {
            ;
        }
    }

    public String categoryName;

    public TextView memberLabel;

    public RadioGroup statusGroup;

    public RadioGroup typeGroup;

    public EditText titleInput;

    public ArrayList<Object> attachments;

    public EditText categoryInput;

    public EditText dueDateInput;

    public EditText subcategoryInput;

    public SwitchCompat recurrenceSwitch;

    public TextView startDateLabel;

    public TextView endDateLabel;

    public TextView startTimeLabel;

    public TextView endTimeLabel;

    public TextView everyLabel;

    public TextView weekDaysLabel;

    public String audioPath;

    public TextView monthDatesLabel;

    public String imagePath;

    public List<String> selectedDates;

    public String filePath;

    public HashMap<String, String> subcategoryMap;

    public String emptyDefault = "";

    public int selectedPosition = 0;

    public String parentReference = "";

    /**
     * Pass the uploaded attachment as info, or null when there is none; every record that carries
     * file data copies it only when info is non-null.
     */
    public final void saveScheduledTicket(UploadInfo info) {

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

                            // The parent follow-up is passed to set on its own, before any member or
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
                                        .getEmployeeMapByIds(allMemberIds);
                            }

                            List<MemberListT> members = new ArrayList<>();

                            // All parent-level member records are queued on this one batch through
                            // set and sent together through commit after the loop.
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
                                // reference's getId() value fills both memberId and FbMemberRefId.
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

                            // commit is called only when at least one record was queued; when every id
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

                            // The parent is inserted locally and then passed to set with its fields
                            // as they stand now, before the loop rewrites them for the
                            // sub-tickets.
                            getTicketRepo(NewTaskAndTicketActivity.this).deleteTicket(getTicket(NewTaskAndTicketActivity.this));
                            ticketRepo.set(getTicket(NewTaskAndTicketActivity.this));

                            // This batch gathers the per-assignee sub-tickets, not follow-ups, and
                            // is sent once after the loop.
                            WriteBatch batchFollowup = FirestoreConstants.getInstance().newBatch();
                            // Goes over the picked members only, not allMemberIds, so the creator
                            // gets no sub-ticket unless the creator was picked.
                            for (int i = 0; i < getMemberList(NewTaskAndTicketActivity.this).size(); i++) {

                                DocumentReference subTicketRepo = FirestoreConstants.getInstance()
                                        .newDocument(FirestoreConstants.ticketList);

                                DocumentReference subFollowUpDb = FirestoreConstants.getInstance()
                                        .newDocument(FirestoreConstants.followupList);

                                String memberId = (String) getMemberList(NewTaskAndTicketActivity.this).get(i);

                                // Each sub-ticket's participants are that one assignee followed by
                                // all moderators. Example: assignee A with moderator M gives [A,
                                // M].
                                List<String> memberList = new ArrayList<>();
                                memberList.add(memberId);
                                memberList.addAll(moderators);

                                FollowupListT subFollowup = new FollowupListT();
                                // The sub-ticket follow-up points at its own sub-ticket and,
                                // through parentId, back to the group parent.
                                subFollowup.setRefId(subTicketRepo.getId());
                                subFollowup.setParentId(ticketRepo.getId());
                                subFollowup.setRemarks(remarksStr + "");
                                if (info != null) {
                                    subFollowup.setFileType(info.getType());
                                    subFollowup.setRemoteFile(info.getName());
                                    subFollowup.setFileName(info.getUrl());
                                    subFollowup.setLocalFile(info.getPath());
                                }
                                subFollowup.setFollowupType("23");

                                subFollowup.setAppType(StatusCodes.TASK_APP_TYPE);
                                subFollowup.setStageId("");
                                subFollowup.setUserId(userSession.getUserId());
                                subFollowup.setOwnerId(userSession.getOwnerId());

                                if (AppUtils.isValidString(getPriorityKey(NewTaskAndTicketActivity.this))) {
                                    subFollowup.setDueDate(getPriorityKey(NewTaskAndTicketActivity.this));
                                }

                                subFollowup.setModifiedBy(userSession.getUserId() + "");
                                subFollowup.setModifiedName(userSession.getDisplayName() + "");

                                subFollowup.setLastUpdateTime(System.currentTimeMillis());
                                subFollowup.setServerLatestTime(null);
                                subFollowup.setFollowupId(subFollowUpDb.getId());
                                subFollowup.setFbFollowUpRefId(subFollowUpDb.getId());

                                // Each sub-ticket's follow-up is passed to set at once, not batched.
                                subFollowUpDb.set(subFollowup);

                                // The list always holds at least the assignee, so an employee map
                                // is fetched for every sub-ticket.
                                HashMap<String, HierarchyEmployeT> subemployees = null;
                                if (memberList.size() > 0) {
                                    subemployees = ContentDataStore
                                            .getInstance(getApplicationContext())
                                            .getEmployeeMapByIds(memberList);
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
                                    member.setRefId(subTicketRepo.getId());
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
                                getTicket(NewTaskAndTicketActivity.this).setTicketId(subTicketRepo.getId());
                                // Each sub-ticket is paired with its own new ticket reference on
                                // batchFollowup.
                                batchFollowup.set(subTicketRepo, getTicket(NewTaskAndTicketActivity.this));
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
                                        .getEmployeeMapByIds(allMemberIds);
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

                            // The parent is stored locally and passed to set before the loop
                            // rewrites the ticket's start date, ids and role for each child.
                            getTicketRepo(NewTaskAndTicketActivity.this).deleteTicket(getTicket(NewTaskAndTicketActivity.this));
                            ticketRepo.set(getTicket(NewTaskAndTicketActivity.this));

                            // Every per-CC sub-ticket is queued on this one batch, which is sent
                            // after the loop.
                            WriteBatch subTicketBatch = FirestoreConstants.getInstance().newBatch();
                            // One sub-ticket per CC entry. Example: two entries give two
                            // sub-tickets, each with its own follow-up and its own member records.
                            for (int i = 0; i < getCcIds(NewTaskAndTicketActivity.this).size(); i++) {

                                String keyId = getCcIds(NewTaskAndTicketActivity.this).get(i);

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
                                DocumentReference subTicketRepo = FirestoreConstants.getInstance()
                                        .newDocument(FirestoreConstants.ticketList);
                                getTicket(NewTaskAndTicketActivity.this).setTicketId(subTicketRepo.getId());
                                subTicketBatch.set(subTicketRepo, getTicket(NewTaskAndTicketActivity.this));

                                // ccTickets only tracks that something was queued, so the batch is
                                // sent once after the loop.
                                ccTickets.add(getTicket(NewTaskAndTicketActivity.this));

                                DocumentReference subFollowUpDb = FirestoreConstants.getInstance()
                                        .newDocument(FirestoreConstants.followupList);

                                // Each sub-ticket gets its own type "23" follow-up that points at
                                // it and at the CC parent, with no due date, as on the CC parent.
                                FollowupListT subFollowup = new FollowupListT();
                                subFollowup.setRefId(subTicketRepo.getId());
                                subFollowup.setParentId(ticketRepo.getId());
                                subFollowup.setRemarks(remarksStr + "");
                                if (info != null) {
                                    subFollowup.setFileType(info.getType());
                                    subFollowup.setRemoteFile(info.getName());
                                    subFollowup.setFileName(info.getUrl());
                                    subFollowup.setLocalFile(info.getPath());
                                }
                                subFollowup.setFollowupType("23");

                                subFollowup.setAppType(StatusCodes.TASK_APP_TYPE);
                                subFollowup.setStageId("");
                                subFollowup.setUserId(userSession.getUserId());
                                subFollowup.setOwnerId(userSession.getOwnerId());

                                subFollowup.setModifiedBy(userSession.getUserId() + "");
                                subFollowup.setModifiedName(userSession.getDisplayName() + "");

                                subFollowup.setLastUpdateTime(System.currentTimeMillis());
                                subFollowup.setServerLatestTime(null);
                                subFollowup.setFollowupId(subFollowUpDb.getId());
                                subFollowup.setFbFollowUpRefId(subFollowUpDb.getId());

                                subFollowUpDb.set(subFollowup);

                                // The employee map is fetched again for each sub-ticket, with the
                                // same allMemberIds as the parent.
                                HashMap<String, HierarchyEmployeT> subemployees = null;
                                if (allMemberIds.size() > 0) {
                                    subemployees = ContentDataStore
                                            .getInstance(getApplicationContext())
                                            .getEmployeeMapByIds(allMemberIds);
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
                                    member.setRefId(subTicketRepo.getId());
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
                                subTicketBatch.commit();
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
                                        .getEmployeeMapByIds(allMemberIds);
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
                            // passed to set.
                            getTicketRepo(NewTaskAndTicketActivity.this).deleteTicket(getTicket(NewTaskAndTicketActivity.this));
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

                        // removeTicket merges the ticket into its server document and
                        // discardTicket updates the local row, both with the new remarks and
                        // timestamps already set.
                        getTicketRepo(NewTaskAndTicketActivity.this).removeTicket(getTicket(NewTaskAndTicketActivity.this));
                        getTicketRepo(NewTaskAndTicketActivity.this).discardTicket(getTicket(NewTaskAndTicketActivity.this));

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
    public RadioGroup reminderGroup;
    public EditText memberEdit;
    public EditText titleEdit;
    public TextView nameLabel;
    public TextView numberLabel;
    public TextView ownerLabel;

    // ── Data ──────────────────────────────────────────────────────────────────
    public String refId;
    public String meetingDate;
    public String meetingMembersDisplay;
    public List<String> displayValues;
    public HashMap<String, String> valueMap;
    public HashMap<String, String> labelMap;

    // ── Selection state ───────────────────────────────────────────────────────
    public String selectedIssue = "";
    public String selectedAudioPath = "";

    /**
     * Validates and saves the form. The work runs on a Handler created on the calling thread's
     * Looper, 500 ms after the call, so success and error toasts appear only after that delay. The
     * uploadInfo argument may be null. When it is present, its type, name, url and path are copied
     * onto both the followup and the ticket. Name maps to the remote file, url to the file name,
     * and path to the local file.
     */
    public void saveTicket(final UploadInfo uploadInfo) {
        try {
            // The 500 passed at the end of this call is the delay in milliseconds before run
            // executes.
            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            // Both repositories are looked up on every run. The ticket collection
                            // is used both to generate ids and to save new tickets. The followup
                            // collection stores the history entry.
                            DocumentReference ticketRepo = FirestoreConstants.getInstance(). getCollection( FirestoreConstants.ticketList );
                            DocumentReference followupRepo = FirestoreConstants.getInstance(). getCollection( FirestoreConstants.followupList );
                            // All four texts are read before validation, so the same values are
                            // checked and then saved.
                            String remarks = getRemarksField(NewTaskAndTicketActivity.this).getText().toString();
                            String memberText = getMemberTextView(NewTaskAndTicketActivity.this).getText().toString();
                            String alternateName = getNameField(NewTaskAndTicketActivity.this).getText().toString();
                            String alternateNumber = getNumberField(NewTaskAndTicketActivity.this).getText().toString();
                            // For "External" requesters, alternate name + number are required.
                            RadioButton internalBtn = getRequesterTypeGroup(NewTaskAndTicketActivity.this).findViewById(getRequesterTypeGroup(NewTaskAndTicketActivity.this).getCheckedRadioButtonId());
                            // Any other requester type skips these checks, and the name and number
                            // are saved later exactly as typed, even when empty.
                            if (internalBtn.getText().toString().equalsIgnoreCase("External")) {
                                if (!AppUtils.isValidString(alternateName)) {
                                    AppUtils.showCenterToast(getApplicationContext(), "Please enter name");
                                    return;
                                }
                                if (!AppUtils.isValidString(alternateNumber)) {
                                    AppUtils.showCenterToast(getApplicationContext(), "Please enter number");
                                    return;
                                }
                            }
                            // A null tag means nothing was chosen, because a selection stores its
                            // id in the tag. Checks run in order and only the first failure
                            // produces a toast. Nothing is saved and the activity stays open.
                            if ((getCategoryField(NewTaskAndTicketActivity.this).getTag() == null)) {
                                AppUtils.showCenterToast(getApplicationContext(), "Please select '" + (getCategoryLabel(NewTaskAndTicketActivity.this).getText().toString()) + "'");
                            } else if (getCategoryValues(NewTaskAndTicketActivity.this).size() > 0 && (getSubcategoryField(NewTaskAndTicketActivity.this).getTag() == null)) {
                                AppUtils.showCenterToast(getApplicationContext(), "Please select '" + (getSubcategoryRow(NewTaskAndTicketActivity.this).getText().toString()) + "'");
                            } else if (getSubcategoryValues(NewTaskAndTicketActivity.this).size() > 0 && (getIssueField(NewTaskAndTicketActivity.this).getTag() == null)) {
                                AppUtils.showCenterToast(getApplicationContext(), "Please select Sub-CategoryIssue");
                            } else if (!AppUtils.isValidString(memberText)) {
                                AppUtils.showCenterToast(getApplicationContext(), "Please select member");
                            } else if (!AppUtils.isValidString(remarks)) {
                                AppUtils.showCenterToast(getApplicationContext(), "Please enter description");
                            } else {
                                UserSession session = UserSession.getInstance(getApplicationContext());
                                // The ticket type and priority are read from their checked radio
                                // buttons. Their visible text becomes the stored value.
                                RadioButton ticketTypeButton = getTicketTypeGroup(NewTaskAndTicketActivity.this).findViewById(getTicketTypeGroup(NewTaskAndTicketActivity.this).getCheckedRadioButtonId());
                                RadioButton priorityButton = getPriorityGroup(NewTaskAndTicketActivity.this).findViewById(getPriorityGroup(NewTaskAndTicketActivity.this).getCheckedRadioButtonId());

                                // A null ticket means a new ticket is being created. A non-null
                                // ticket means an existing one is being updated.
                                TicketListT currentTicket = getTicket(NewTaskAndTicketActivity.this);
                                HashMap<String, HierarchyEmployeT> memberMap = null;
                                // Resets the user list to empty, so the member loop further down
                                // treats every chosen id as new.
                                if (currentTicket == null) {
                                    setUsers(NewTaskAndTicketActivity.this, new ArrayList<>());
                                    setTicket(NewTaskAndTicketActivity.this, new TicketListT());
                                    getTicket(NewTaskAndTicketActivity.this).setCreatedDate(System.currentTimeMillis());
                                    getTicket(NewTaskAndTicketActivity.this).setCreatedBy(session.getUserId());
                                    getTicket(NewTaskAndTicketActivity.this).setCreatedName(session.getDisplayName());
                                    getTicket(NewTaskAndTicketActivity.this).setSource(StatusCodes.SOURCE_DEFAULT + "");
                                    // An app type of 0 leaves the new ticket's own default in
                                    // place.
                                    if (getAppTypeValue(NewTaskAndTicketActivity.this) != 0) {
                                        getTicket(NewTaskAndTicketActivity.this).setAppType(getAppTypeValue(NewTaskAndTicketActivity.this));
                                    }
                                    getTicket(NewTaskAndTicketActivity.this).setStageId(getLblStage(NewTaskAndTicketActivity.this));
                                    // Both checks write the same parent-ticket field. When both
                                    // values are valid, the issue key is written second and wins.
                                    if (AppUtils.isValidString(getParentTicketId(NewTaskAndTicketActivity.this))) {
                                        getTicket(NewTaskAndTicketActivity.this).setParentTicketId(getParentTicketId(NewTaskAndTicketActivity.this));
                                    }
                                    if (AppUtils.isValidString(getIssueKey(NewTaskAndTicketActivity.this))) {
                                        getTicket(NewTaskAndTicketActivity.this).setParentTicketId(getIssueKey(NewTaskAndTicketActivity.this));
                                    }
                                    // Records the creation as the ticket's first followup. Its
                                    // refId is a newly generated id from the ticket collection.
                                    FollowupListT followupList = new FollowupListT();
                                    followupList.setRefId(ticketRepo.getId());
                                    followupList.setRemarks(remarks);
                                    // The creation path tags its followup with type "23". The
                                    // update path below uses "10".
                                    followupList.setFollowupType("23");
                                    followupList.setAppType(StatusCodes.APP_TYPE_TICKET);
                                    // The mapping is not one to one by name: the upload's url goes
                                    // to the file name and its name goes to the remote file.
                                    if (uploadInfo != null) {
                                        followupList.setFileType(uploadInfo.getType());
                                        followupList.setRemoteFile(uploadInfo.getName());
                                        followupList.setFileName(uploadInfo.getUrl());
                                        followupList.setLocalFile(uploadInfo.getPath());
                                    }
                                    followupList.setStageId(getLblStage(NewTaskAndTicketActivity.this));
                                    followupList.setUserId(session.getUserId());
                                    followupList.setOwnerId(session.getOwnerId());
                                    followupList.setModifiedBy(session.getUserId());
                                    followupList.setModifiedName(session.getDisplayName());
                                    // MDate holds a formatted date string, while lastUpdateTime
                                    // holds epoch milliseconds. A null server time marks the
                                    // record as not yet confirmed by the server.
                                    followupList.setMDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
                                    followupList.setLastUpdateTime(System.currentTimeMillis());
                                    followupList.setServerLatestTime(null);
                                    // The followup id and the reference id both take getId() of
                                    // the new follow-up document, so they are the same value.
                                    followupList.setFollowupId(followupRepo.getId());
                                    followupList.setFbFollowUpRefId(followupRepo.getId());
                                    followupRepo.set(followupList);
                                    // The turnaround time is set only when a ticket is created.
                                    // Edits keep whatever value the ticket already holds.
                                    getTicket(NewTaskAndTicketActivity.this).setTat(getTatValue(NewTaskAndTicketActivity.this));
                                } else {
                                    // When an alternate-source ticket is edited, the current user
                                    // becomes its recorded creator.
                                    if (isEditMode(NewTaskAndTicketActivity.this) && getSource(NewTaskAndTicketActivity.this).equalsIgnoreCase(StatusCodes.SOURCE_ALTERNATE + "")) {
                                        getTicket(NewTaskAndTicketActivity.this).setCreatedBy(session.getUserId());
                                        getTicket(NewTaskAndTicketActivity.this).setCreatedName(session.getDisplayName());
                                    }
                                    getTicket(NewTaskAndTicketActivity.this).setModifiedBy(session.getUserId());
                                    getTicket(NewTaskAndTicketActivity.this).setModifiedName(session.getDisplayName());
                                    // Clearing the server time on the edited ticket treats the
                                    // change as pending.
                                    getTicket(NewTaskAndTicketActivity.this).setServerLatestTime(null);
                                    FollowupListT followupList = new FollowupListT();
                                    // Edits attach the followup to the existing ticket's id. New
                                    // tickets use a freshly generated id instead.
                                    followupList.setRefId(getTicket(NewTaskAndTicketActivity.this).getTicketId());
                                    followupList.setRemarks(remarks);
                                    followupList.setFollowupType("10");
                                    followupList.setAppType(StatusCodes.APP_TYPE_TICKET);
                                    followupList.setStageId(getLblStage(NewTaskAndTicketActivity.this));
                                    if (uploadInfo != null) {
                                        followupList.setFileType(uploadInfo.getType());
                                        followupList.setRemoteFile(uploadInfo.getName());
                                        followupList.setFileName(uploadInfo.getUrl());
                                        followupList.setLocalFile(uploadInfo.getPath());
                                    }
                                    followupList.setUserId(session.getUserId());
                                    followupList.setOwnerId(session.getOwnerId());
                                    followupList.setModifiedBy(session.getUserId());
                                    followupList.setModifiedName(session.getDisplayName());
                                    followupList.setMDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
                                    followupList.setLastUpdateTime(System.currentTimeMillis());
                                    followupList.setServerLatestTime(null);
                                    followupList.setFollowupId(followupRepo.getId());
                                    followupList.setFbFollowUpRefId(followupRepo.getId());
                                    followupRepo.set(followupList);
                                }
                                // These fields are set for both new and edited tickets. The
                                // category tag must be non-null here, which the first validation
                                // check guarantees.
                                getTicket(NewTaskAndTicketActivity.this).setOwnerId(session.getOwnerId());
                                getTicket(NewTaskAndTicketActivity.this).setProjectId(session.getProjectId());
                                getTicket(NewTaskAndTicketActivity.this).setCategoryId(getCategoryField(NewTaskAndTicketActivity.this).getTag().toString() + "");
                                // The owner user id is stored as an int, so the string must be a
                                // plain decimal integer for parseInt to succeed.
                                if (AppUtils.isValidString(getOwnerUserId(NewTaskAndTicketActivity.this))) {
                                    getTicket(NewTaskAndTicketActivity.this).setOwnerUserId(Integer.parseInt(getOwnerUserId(NewTaskAndTicketActivity.this)));
                                }
                                // The alternate name and number are stored for every requester
                                // type, not only for External.
                                getTicket(NewTaskAndTicketActivity.this).setName(alternateName);
                                getTicket(NewTaskAndTicketActivity.this).setNumber(alternateNumber);
                                // These conditions match the validation checks, so the tag read
                                // here is always non-null when the condition holds.
                                if (getCategoryValues(NewTaskAndTicketActivity.this).size() > 0) {
                                    getTicket(NewTaskAndTicketActivity.this).setSubcategoryId(getSubcategoryField(NewTaskAndTicketActivity.this).getTag().toString() + "");
                                }
                                if (getSubcategoryValues(NewTaskAndTicketActivity.this).size() > 0) {
                                    getTicket(NewTaskAndTicketActivity.this).setSubcategoryIssueId(getIssueField(NewTaskAndTicketActivity.this).getTag().toString() + "");
                                }
                                getTicket(NewTaskAndTicketActivity.this).setTicketType(ticketTypeButton.getText().toString() + "");
                                getTicket(NewTaskAndTicketActivity.this).setPriority(priorityButton.getText().toString() + "");
                                getTicket(NewTaskAndTicketActivity.this).setRemarks(remarks + "");
                                // Every save, new or edited, sets the status to "1".
                                getTicket(NewTaskAndTicketActivity.this).setStatus("1");
                                if (uploadInfo != null) {
                                    getTicket(NewTaskAndTicketActivity.this).setFileType(uploadInfo.getType());
                                    getTicket(NewTaskAndTicketActivity.this).setRemoteFile(uploadInfo.getName());
                                    getTicket(NewTaskAndTicketActivity.this).setFileName(uploadInfo.getUrl());
                                    getTicket(NewTaskAndTicketActivity.this).setLocalFile(uploadInfo.getPath());
                                }
                                // memberIds collects assignees and then CC members.
                                // frequentMemberList gathers one entry per member record written,
                                // to be stored as frequent contacts.
                                ArrayList<String> memberIds = new ArrayList<>();
                                ArrayList<String> newMemberIds = new ArrayList<>();
                                List<FrequentHierarchyT> frequentMemberList = new ArrayList<FrequentHierarchyT>();
                                // A new ticket with no assignees gets the current user as its only
                                // assignee. This changes the activity's own member list, not just
                                // a copy. Edits never auto-assign.
                                if (getMemberList(NewTaskAndTicketActivity.this) != null && getMemberList(NewTaskAndTicketActivity.this).size() <= 0 && !isEditMode(NewTaskAndTicketActivity.this)) {
                                    getMemberList(NewTaskAndTicketActivity.this).add(session.getUserId());
                                }
                                // Assignees are added first, then CC members. An id in both lists
                                // appears twice. For example, assignees [A] and CC [A, B] give [A,
                                // A, B], which produces two member records for A.
                                if (getMemberList(NewTaskAndTicketActivity.this) != null) {
                                    memberIds.addAll(getMemberList(NewTaskAndTicketActivity.this));
                                }
                                if (getCcMemberList(NewTaskAndTicketActivity.this) != null) {
                                    memberIds.addAll(getCcMemberList(NewTaskAndTicketActivity.this));
                                }
                                // Edits of tickets whose source is not the default write a member
                                // record for every id, with no filtering against existing users.
                                // The ticket's user list is then replaced with memberIds.
                                if (isEditMode(NewTaskAndTicketActivity.this) && !getSource(NewTaskAndTicketActivity.this).equalsIgnoreCase(StatusCodes.SOURCE_DEFAULT + "")) {
                                    // The employee map is fetched only when there are ids. With an
                                    // empty list the loop below does not run, so the null map is
                                    // never read.
                                    if (memberIds.size() > 0) {
                                        memberMap = ContentDataStore.getInstance(getApplicationContext()).getEmployeeMapByIds(memberIds);
                                    }
                                    List<MemberListT> memberListT = new ArrayList<>();
                                    // All member records go into one batch, which is committed
                                    // only if at least one record was added.
                                    WriteBatch batch = FirestoreConstants.getInstance(). getRootCollection();
                                    for (int i = 0; i < memberIds.size(); i++) {
                                        String userId = memberIds.get(i);
                                        HierarchyEmployeT employee = memberMap.get(userId);
                                        MemberListT memberModel = new MemberListT();
                                        memberModel.setAppType(StatusCodes.APP_TYPE_TICKET);
                                        memberModel.setToId(employee.getEmpId());
                                        memberModel.setToName(employee.getEmpName());
                                        memberModel.setDesignation(employee.getDesignation());
                                        memberModel.setUserId(session.getUserId());
                                        memberModel.setOwnerId(session.getOwnerId());
                                        memberModel.setMemberStatus("1");
                                        memberModel.setStatus(getLblStage(NewTaskAndTicketActivity.this) + "");
                                        // This branch runs only in edit mode, so refId here is
                                        // always the existing ticket id.
                                        memberModel.setRefId(isEditMode(NewTaskAndTicketActivity.this) ? getTicket(NewTaskAndTicketActivity.this).getTicketId() : ticketRepo.getId());
                                        // An id in both lists first gets type "1" and is then
                                        // overwritten with "2", so CC wins. For example, A in
                                        // assignees and CC ends up as type "2".
                                        if (getMemberList(NewTaskAndTicketActivity.this) != null && getMemberList(NewTaskAndTicketActivity.this).contains(userId)) {
                                            memberModel.setMemberType("1");
                                        }
                                        if (getCcMemberList(NewTaskAndTicketActivity.this) != null && getCcMemberList(NewTaskAndTicketActivity.this).contains(userId)) {
                                            memberModel.setMemberType("2");
                                        }
                                        memberModel.setLastUpdateTime(System.currentTimeMillis());
                                        // Each record gets a new member document, and both the member
                                        // id and its reference id take its getId(), the same value.
                                        DocumentReference memRepo = FirestoreConstants.getInstance(). getCollection( FirestoreConstants.memberList );
                                        memberModel.setMemberId(memRepo.getId());
                                        memberModel.setFbMemberRefId(memRepo.getId());
                                        batch.set(memRepo, memberModel);
                                        memberListT.add(memberModel);
                                        newMemberIds.add(userId);
                                        FrequentHierarchyT frequentMemberModel = new FrequentHierarchyT();
                                        frequentMemberModel.setEmpId(employee.getEmpId() + "");
                                        frequentMemberModel.setEmpName(employee.getEmpName() + "");
                                        frequentMemberModel.setDesignation(employee.getDesignation() + "");
                                        frequentMemberModel.setContactNumber(employee.getContactNumber() + "");
                                        frequentMemberList.add(frequentMemberModel);
                                    }
                                    if (memberListT.size() > 0) {
                                        batch.commit();
                                    }
                                    if (frequentMemberList.size() > 0) {
                                        // Every employee written in this pass is handed to the
                                        // presenter to be kept as a frequent contact.
                                        getPresenter(NewTaskAndTicketActivity.this).saveFrequentHierarchies(frequentMemberList);
                                    }
                                    // The current user is always included in the ticket's user
                                    // list, and the count is computed after that.
                                    if (!memberIds.contains(session.getUserId())) {
                                        memberIds.add(session.getUserId());
                                    }
                                    getTicket(NewTaskAndTicketActivity.this).setUsers(memberIds);
                                    getTicket(NewTaskAndTicketActivity.this).setCount(memberIds.size());
                                } else {
                                    if (memberIds.size() > 0) {
                                        memberMap = ContentDataStore.getInstance(getApplicationContext()).getEmployeeMapByIds(memberIds);
                                    }
                                    List<MemberListT> memberListT = new ArrayList<>();
                                    WriteBatch batch = FirestoreConstants.getInstance(). getRootCollection();
                                    for (int i = 0; i < memberIds.size(); i++) {
                                        String userId = memberIds.get(i);
                                        if (!getUsers(NewTaskAndTicketActivity.this).contains(userId)) {
                                            HierarchyEmployeT employee = memberMap.get(userId);
                                            MemberListT memberModel = new MemberListT();
                                            memberModel.setAppType(StatusCodes.APP_TYPE_TICKET);
                                            memberModel.setToId(employee.getEmpId());
                                            memberModel.setToName(employee.getEmpName());
                                            memberModel.setDesignation(employee.getDesignation());
                                            memberModel.setUserId(session.getUserId());
                                            memberModel.setOwnerId(session.getOwnerId());
                                            memberModel.setMemberStatus("1");
                                            memberModel.setStatus(getLblStage(NewTaskAndTicketActivity.this) + "");
                                            // In create mode, refId is a newly generated id from
                                            // the ticket collection. In edit mode it is the
                                            // ticket's id.
                                            memberModel.setRefId(isEditMode(NewTaskAndTicketActivity.this) ? getTicket(NewTaskAndTicketActivity.this).getTicketId() : ticketRepo.getId());
                                            // As in the branch above, CC membership overrides
                                            // assignee membership when an id is in both lists.
                                            if (getMemberList(NewTaskAndTicketActivity.this) != null && getMemberList(NewTaskAndTicketActivity.this).contains(userId)) {
                                                memberModel.setMemberType("1");
                                            }
                                            if (getCcMemberList(NewTaskAndTicketActivity.this) != null && getCcMemberList(NewTaskAndTicketActivity.this).contains(userId)) {
                                                memberModel.setMemberType("2");
                                            }
                                            memberModel.setLastUpdateTime(System.currentTimeMillis());
                                            DocumentReference memRepo = FirestoreConstants.getInstance(). getCollection( FirestoreConstants.memberList );
                                            memberModel.setMemberId(memRepo.getId());
                                            memberModel.setFbMemberRefId(memRepo.getId());
                                            batch.set(memRepo, memberModel);
                                            memberListT.add(memberModel);
                                            newMemberIds.add(userId);
                                            FrequentHierarchyT frequentMemberModel = new FrequentHierarchyT();
                                            frequentMemberModel.setEmpId(employee.getEmpId() + "");
                                            frequentMemberModel.setEmpName(employee.getEmpName() + "");
                                            frequentMemberModel.setDesignation(employee.getDesignation() + "");
                                            frequentMemberModel.setContactNumber(employee.getContactNumber() + "");
                                            frequentMemberList.add(frequentMemberModel);
                                        }
                                    }
                                    if (memberListT.size() > 0) {
                                        batch.commit();
                                    }
                                    if (frequentMemberList.size() > 0) {
                                        getPresenter(NewTaskAndTicketActivity.this).saveFrequentHierarchies(frequentMemberList);
                                    }
                                    // Adding the current user before the merge guarantees they end
                                    // up in the ticket's users.
                                    if (!memberIds.contains(session.getUserId())) {
                                        memberIds.add(session.getUserId());
                                    }
                                    // Merges memberIds into the existing user list, skipping
                                    // duplicates and keeping the existing order. For example, [A,
                                    // B] merged with [B, C, self] gives [A, B, C, self].
                                    for (int i = 0; i < memberIds.size(); i++) {
                                        if (!getUsers(NewTaskAndTicketActivity.this).contains(memberIds.get(i))) {
                                            getUsers(NewTaskAndTicketActivity.this).add(memberIds.get(i));
                                        }
                                    }
                                    // The count is the size of the merged list. For the example
                                    // above it is 4.
                                    getTicket(NewTaskAndTicketActivity.this).setUsers(getUsers(NewTaskAndTicketActivity.this));
                                    getTicket(NewTaskAndTicketActivity.this).setCount(getUsers(NewTaskAndTicketActivity.this).size());
                                }
                                // The update time is set after all member handling, so it is the
                                // final timestamp.
                                getTicket(NewTaskAndTicketActivity.this).setLastUpdateTime(System.currentTimeMillis());
                                if (isEditMode(NewTaskAndTicketActivity.this)) {
                                    // Edit mode
                                    AppUtils.showCenterToast(getApplicationContext(), "Updated successfully.");
                                    // In edit mode the ticket is handed to the presenter for
                                    // refresh instead of being saved to the ticket collection
                                    // here.
                                    getPresenter(NewTaskAndTicketActivity.this).discardTicket(getTicket(NewTaskAndTicketActivity.this));
                                    getPresenter(NewTaskAndTicketActivity.this).removeTicket(getTicket(NewTaskAndTicketActivity.this));
                                    // Removing the current user makes the notification go to
                                    // everyone except the editor.
                                    getUsers(NewTaskAndTicketActivity.this).remove(session.getUserId());
                                    DocumentReference notificationRepo = FirestoreConstants.getInstance(). getCollection( FirestoreConstants.notificationsList );
                                    NotificationsT notificationsT = new NotificationsT();
                                    notificationsT.setAppType(StatusCodes.APP_TYPE_TICKET + "");
                                    // The edit notification refers to the existing ticket's id.
                                    notificationsT.setRefId(getTicket(NewTaskAndTicketActivity.this).getTicketId());
                                    notificationsT.setTitle("Edit Ticket by '" + session.getDisplayName() + "'");
                                    notificationsT.setDesc(remarks);
                                    notificationsT.setUsers(getUsers(NewTaskAndTicketActivity.this));
                                    notificationsT.setLastUpdateTime(System.currentTimeMillis());
                                    notificationsT.setNotifyId(notificationRepo.getId());
                                    notificationRepo.set(notificationsT);
                                } else {
                                    // Save mode
                                    ArrayList<String> cmpUsers = new ArrayList<>();
                                    getTicket(NewTaskAndTicketActivity.this).setCmpUsersList(cmpUsers);
                                    // The ticket id is generated just before the save, so the
                                    // stored ticket carries it.
                                    getTicket(NewTaskAndTicketActivity.this).setTicketId(ticketRepo.getId());
                                    AppUtils.showCenterToast(getApplicationContext(), "Created successfully.");
                                    ticketRepo.set(getTicket(NewTaskAndTicketActivity.this));
                                    // The creator is removed from the user list so they do not
                                    // notify themselves.
                                    getUsers(NewTaskAndTicketActivity.this).remove(session.getUserId());
                                    DocumentReference notificationRepo = FirestoreConstants.getInstance(). getCollection( FirestoreConstants.notificationsList );
                                    NotificationsT notificationsT = new NotificationsT();
                                    notificationsT.setAppType(StatusCodes.APP_TYPE_TICKET + "");
                                    // The notification's refId is ticketRepo.getId(), the same id
                                    // the new ticket was given above.
                                    notificationsT.setRefId(ticketRepo.getId());
                                    notificationsT.setTitle("New Ticket from '" + session.getDisplayName() + "'");
                                    notificationsT.setDesc(remarks);
                                    notificationsT.setUsers(getUsers(NewTaskAndTicketActivity.this));
                                    notificationsT.setLastUpdateTime(System.currentTimeMillis());
                                    notificationsT.setNotifyId(notificationRepo.getId());
                                    notificationRepo.set(notificationsT);
                                }
                                // The activity closes only after a successful save. Every
                                // validation failure returns earlier and leaves the form open for
                                // correction.
                                finish();
                            }
                        }
                    }, 500);
        } catch (Exception e) {
        }
    }

	public static int dirtyCount(NewTaskAndTicketActivity activity) {
		return activity.currentStep;
	}

	public static EditText getAccountEdit(NewTaskAndTicketActivity activity) {
		return activity.categoryEdit;
	}

	public static TextView getAccountLabel(NewTaskAndTicketActivity activity) {
		return activity.memberCountHeader;
	}

	public static int getAppTypeValue(NewTaskAndTicketActivity activity) {
		return activity.ticketType;
	}

	public static String getAssignedUserIds(NewTaskAndTicketActivity activity) {
		return activity.assignedUserIds;
	}

	public static List<String> getAssigneeIds(NewTaskAndTicketActivity activity) {
		return activity.assigneeIds;
	}

	public static String getAttachmentSize(NewTaskAndTicketActivity activity) {
		return activity.attachmentSize;
	}

	public static LinearLayout getAttachmentView(NewTaskAndTicketActivity activity) {
		return activity.subCategoryContainer;
	}

	public static RadioGroup getAudioOptionGroup(NewTaskAndTicketActivity activity) {
		return activity.audioTypeGroup;
	}

	public static TextView getAudioOptionLabel(NewTaskAndTicketActivity activity) {
		return activity.audioConferenceTypeText;
	}

	public static List<String> getBlockedIds(NewTaskAndTicketActivity activity) {
		return activity.assignees;
	}

	public static String getCampaignName(NewTaskAndTicketActivity activity) {
		return activity.meetingRef;
	}

	public static EditText getCategoryEdit(NewTaskAndTicketActivity activity) {
		return activity.categoryField;
	}

	public static ArrayList<Object> getCategoryEmployees(NewTaskAndTicketActivity activity) {
		return activity.selectedValues;
	}

	public static TextView getCategoryLabel(NewTaskAndTicketActivity activity) {
		return activity.categoryText;
	}

	public static HashMap<String,String> getCategoryMap(NewTaskAndTicketActivity activity) {
		return activity.categoriesMap;
	}

	public static String getCategoryUserIds(NewTaskAndTicketActivity activity) {
		return activity.categoryName;
	}

	public static ArrayList<Object> getCategoryValues(NewTaskAndTicketActivity activity) {
		return activity.categoryValues;
	}

	public static TextView getCcHeader(NewTaskAndTicketActivity activity) {
		return activity.ccMemberText;
	}

	public static List<String> getCcIds(NewTaskAndTicketActivity activity) {
		return activity.ccIds;
	}

	public static EditText getCcMemberField(NewTaskAndTicketActivity activity) {
		return activity.ccCountField;
	}

	public static TextView getCcMemberLabel(NewTaskAndTicketActivity activity) {
		return activity.ccMemberText;
	}

	public static List getCcMemberList(NewTaskAndTicketActivity activity) {
		return activity.memberList2;
	}

	public static ArrayList<String> getCcNames(NewTaskAndTicketActivity activity) {
		return activity.ccNames;
	}

	public static ConferenceCampaignT getConferenceCampaign(NewTaskAndTicketActivity activity) {
		return activity.conferenceCampaign;
	}

	public static RadioGroup getConferenceGroup(NewTaskAndTicketActivity activity) {
		return activity.mediaModeGroup;
	}

	public static TextView getConferenceLabel(NewTaskAndTicketActivity activity) {
		return activity.conferenceText;
	}

	public static int getConferenceLink(NewTaskAndTicketActivity activity) {
		return activity.typeIndex;
	}

	public static TicketViewModel getConferenceRepository(NewTaskAndTicketActivity activity) {
		return activity.ticketViewModel;
	}

	public static EditText getCreatedByEdit(NewTaskAndTicketActivity activity) {
		return activity.descriptionInput;
	}

	public static TextView getCreatedByLabel(NewTaskAndTicketActivity activity) {
		return activity.ccCountHeader;
	}

	public static TextView getDateLabel(NewTaskAndTicketActivity activity) {
		return activity.memberCountHeader;
	}

	public static TextView getDateRowView(NewTaskAndTicketActivity activity) {
		return activity.memberCountView;
	}

	public static EditText getDatesField(NewTaskAndTicketActivity activity) {
		return activity.datesField;
	}

	public static int getDayCount(NewTaskAndTicketActivity activity) {
		return activity.dayCount;
	}

	public static String getDefaultToMembers(NewTaskAndTicketActivity activity) {
		return activity.meetingMemberIdsValue;
	}

	public static EditText getDescriptionEdit(NewTaskAndTicketActivity activity) {
		return activity.ownerEditText;
	}

	public static TextView getDescriptionLabel(NewTaskAndTicketActivity activity) {
		return activity.descriptionText;
	}

	public static EditText getDueDateEdit(NewTaskAndTicketActivity activity) {
		return activity.actionField;
	}

	public static TextView getDueDateLabel(NewTaskAndTicketActivity activity) {
		return activity.clearSelectionView;
	}

	public static String getEndTime(NewTaskAndTicketActivity activity) {
		return activity.recurrenceEndTime;
	}

	public static List<String> getExcludedIds(NewTaskAndTicketActivity activity) {
		return activity.assignees;
	}

	public static List<String> getExistingMembers(NewTaskAndTicketActivity activity) {
		return activity.assignees;
	}

	public static List<String> getExtraMembers(NewTaskAndTicketActivity activity) {
		return activity.ccList;
	}

	public static HierarchyEmployeT getHierarchySelection(NewTaskAndTicketActivity activity) {
		return activity.selectedEmployee;
	}

	public static EditText getIssueEdit(NewTaskAndTicketActivity activity) {
		return activity.issueField;
	}

	public static EditText getIssueField(NewTaskAndTicketActivity activity) {
		return activity.issueField;
	}

	public static ArrayList<Object> getIssueIds(NewTaskAndTicketActivity activity) {
		return activity.subcategoryValues;
	}

	public static String getIssueKey(NewTaskAndTicketActivity activity) {
		return activity.issueKey;
	}

	public static TextView getIssueLabel(NewTaskAndTicketActivity activity) {
		return activity.issueRow;
	}

	public static TextView getLabelNameLabel(NewTaskAndTicketActivity activity) {
		return activity.labelNameText;
	}

	public static String getLblStage(NewTaskAndTicketActivity activity) {
		return activity.stageKey;
	}

	public static String getMeetingDateTime(NewTaskAndTicketActivity activity) {
		return activity.meetingTime;
	}

	public static String getMeetingRef(NewTaskAndTicketActivity activity) {
		return activity.meetingRef;
	}

	public static EditText getMeetingTimeEdit(NewTaskAndTicketActivity activity) {
		return activity.dateTimeField;
	}

	public static TextView getMeetingTimeLabel(NewTaskAndTicketActivity activity) {
		return activity.tatLabel;
	}

	public static EditText getMemberField(NewTaskAndTicketActivity activity) {
		return activity.memberCountField;
	}

	public static List<String> getMemberIds(NewTaskAndTicketActivity activity) {
		return activity.weekDayList;
	}

	public static TextView getMemberLabel(NewTaskAndTicketActivity activity) {
		return activity.memberTextView;
	}

	public static ArrayList<String> getMemberNames(NewTaskAndTicketActivity activity) {
		return activity.memberNames;
	}

	public static EditText getMemberTextView(NewTaskAndTicketActivity activity) {
		return activity.memberCountField;
	}

	public static RadioGroup getModeratorGroup(NewTaskAndTicketActivity activity) {
		return activity.moderatorGroup;
	}

	public static List<String> getModeratorIds(NewTaskAndTicketActivity activity) {
		return activity.assignees;
	}

	public static TextView getModeratorLabel(NewTaskAndTicketActivity activity) {
		return activity.dateLabel;
	}

	public static List<String> getModeratorList(NewTaskAndTicketActivity activity) {
		return activity.assignees;
	}

	public static EditText getModeratorOthersEdit(NewTaskAndTicketActivity activity) {
		return activity.moderatorEdit;
	}

	public static TextView getModeratorOthersLabel(NewTaskAndTicketActivity activity) {
		return activity.dueDateView;
	}

	public static EditText getNameEdit(NewTaskAndTicketActivity activity) {
		return activity.titleField;
	}

	public static EditText getNameField(NewTaskAndTicketActivity activity) {
		return activity.categoryEdit;
	}

	public static TextView getNameLabel(NewTaskAndTicketActivity activity) {
		return activity.endDateView;
	}

	public static EditText getNumberField(NewTaskAndTicketActivity activity) {
		return activity.descriptionInput;
	}

	public static EditText getNumberView(NewTaskAndTicketActivity activity) {
		return activity.descriptionInput;
	}

	public static String getOwnerKey(NewTaskAndTicketActivity activity) {
		return activity.recurrenceTypeId;
	}

	public static String getOwnerUserId(NewTaskAndTicketActivity activity) {
		return activity.accountType;
	}

	public static int getPendingCount(NewTaskAndTicketActivity activity) {
		return activity.pendingCount;
	}

	public static List<String> getPendingMembers(NewTaskAndTicketActivity activity) {
		return activity.memberNameList;
	}

	public static SwitchCompat getPresentationButton(NewTaskAndTicketActivity activity) {
		return activity.presentationSwitch;
	}

	public static TicketViewModel getPresenter(NewTaskAndTicketActivity activity) {
		return activity.ticketViewModel;
	}

	public static String getPriorityKey(NewTaskAndTicketActivity activity) {
		return activity.recurrenceEndDate;
	}

	public static TextView getPriorityLabel(NewTaskAndTicketActivity activity) {
		return activity.priorityText;
	}

	public static HashMap<String,String> getRecTypeMap(NewTaskAndTicketActivity activity) {
		return activity.localizedLabels;
	}

	public static List<String> getRecipientIds(NewTaskAndTicketActivity activity) {
		return activity.recipientIdList;
	}

	public static List<String> getRecipients(NewTaskAndTicketActivity activity) {
		return activity.recurrenceDayList;
	}

	public static SwitchCompat getRecordButton(NewTaskAndTicketActivity activity) {
		return activity.recordingSwitch;
	}

	public static TextView getRecurrenceLabelView(NewTaskAndTicketActivity activity) {
		return activity.recurrenceDataText;
	}

	public static EditText getRemarksField(NewTaskAndTicketActivity activity) {
		return activity.ownerEditText;
	}

	public static RadioGroup getRequesterTypeGroup(NewTaskAndTicketActivity activity) {
		return activity.assigneeGroup;
	}

	public static int getSelectedIndex(NewTaskAndTicketActivity activity) {
		return activity.ticketType;
	}

	public static String getSource(NewTaskAndTicketActivity activity) {
		return activity.source;
	}

	public static String getStageId(NewTaskAndTicketActivity activity) {
		return activity.stageKey;
	}

	public static String getStageKey(NewTaskAndTicketActivity activity) {
		return activity.stageKey;
	}

	public static String getStartDate(NewTaskAndTicketActivity activity) {
		return activity.recurrenceStartDate;
	}

	public static EditText getStartDateEdit(NewTaskAndTicketActivity activity) {
		return activity.datesField;
	}

	public static TextView getStartDateLabel(NewTaskAndTicketActivity activity) {
		return activity.memberCountView;
	}

	public static String getStartTime(NewTaskAndTicketActivity activity) {
		return activity.recurrenceStartTime;
	}

	public static EditText getSubCategoryEdit(NewTaskAndTicketActivity activity) {
		return activity.subCategoryEdit;
	}

	public static ArrayList<Object> getSubCategoryIds(NewTaskAndTicketActivity activity) {
		return activity.categoryValues;
	}

	public static TextView getSubCategoryLabel(NewTaskAndTicketActivity activity) {
		return activity.durationLabelView;
	}

	public static EditText getSubcategoryField(NewTaskAndTicketActivity activity) {
		return activity.subCategoryEdit;
	}

	public static TextView getSubcategoryRow(NewTaskAndTicketActivity activity) {
		return activity.durationLabelView;
	}

	public static ArrayList<Object> getSubcategoryValues(NewTaskAndTicketActivity activity) {
		return activity.subcategoryValues;
	}

	public static EditText getTatField(NewTaskAndTicketActivity activity) {
		return activity.dateTimeField;
	}

	public static String getTatValue(NewTaskAndTicketActivity activity) {
		return activity.tatValue;
	}

	public static TicketListT getTicket(NewTaskAndTicketActivity activity) {
		return activity.ticket;
	}

	public static String getTicketEndTime(NewTaskAndTicketActivity activity) {
		return activity.recurrenceEndTime;
	}

	public static int getTicketMode(NewTaskAndTicketActivity activity) {
		return activity.appType;
	}

	public static TicketViewModel getTicketRepo(NewTaskAndTicketActivity activity) {
		return activity.ticketViewModel;
	}

	public static RadioGroup getTicketSourceEdit(NewTaskAndTicketActivity activity) {
		return activity.ticketTypeGroup2;
	}

	public static TextView getTicketSourceLabel(NewTaskAndTicketActivity activity) {
		return activity.attachmentLabel;
	}

	public static String getTicketStartTime(NewTaskAndTicketActivity activity) {
		return activity.recurrenceStartTime;
	}

	public static EditText getTitleField(NewTaskAndTicketActivity activity) {
		return activity.titleField;
	}

	public static TextView getToMemberHeader(NewTaskAndTicketActivity activity) {
		return activity.memberTextView;
	}

	public static List<String> getToMemberIds(NewTaskAndTicketActivity activity) {
		return activity.memberIds;
	}

	public static EditText getToMemberText(NewTaskAndTicketActivity activity) {
		return activity.memberCountField;
	}

	public static RadioGroup getTypeGroup(NewTaskAndTicketActivity activity) {
		return activity.mediaModeGroup;
	}

	public static UserSession getUserSession(NewTaskAndTicketActivity activity) {
		return activity.currentUser;
	}

	public static List<String> getUsers(NewTaskAndTicketActivity activity) {
		return activity.usersList;
	}

	public static List<String> getUsersList(NewTaskAndTicketActivity activity) {
		return activity.usersList;
	}

	public static boolean hasPendingAttachment(NewTaskAndTicketActivity activity) {
		return activity.dirty;
	}

	public static boolean isCreatorExcluded(NewTaskAndTicketActivity activity) {
		return activity.isHierarchy;
	}

	public static boolean isEditMode(NewTaskAndTicketActivity activity) {
		return activity.dirty;
	}

	public static boolean isSilentMode(NewTaskAndTicketActivity activity) {
		return activity.isHierarchy;
	}

	public static String setAppTypeValue(NewTaskAndTicketActivity activity, String value) {
		activity.appTypeValue = value;
		return value;
	}

	public static ActivityResultRouter setAttachmentHandle(NewTaskAndTicketActivity activity, ActivityResultRouter value) {
		activity.activityResultRouter = value;
		return value;
	}

	public static ArrayList setCategoryEmployees(NewTaskAndTicketActivity activity, ArrayList value) {
		activity.selectedValues = value;
		return value;
	}

	public static HashMap setCategoryMap(NewTaskAndTicketActivity activity, HashMap value) {
		activity.categoryMap = value;
		return value;
	}

	public static String setCategoryUserIds(NewTaskAndTicketActivity activity, String value) {
		activity.categoryName = value;
		return value;
	}

	public static String setCcFlag(NewTaskAndTicketActivity activity, String value) {
		activity.recordFlag = value;
		return value;
	}

	public static List setCcIds(NewTaskAndTicketActivity activity, List value) {
		activity.ccIds = value;
		return value;
	}

	public static int setDayCount(NewTaskAndTicketActivity activity, int value) {
		activity.dayCount = value;
		return value;
	}

	public static String setDefaultStageId(NewTaskAndTicketActivity activity, String value) {
		activity.stageKey = value;
		return value;
	}

	public static String setDefaultToMembers(NewTaskAndTicketActivity activity, String value) {
		activity.meetingMemberIdsValue = value;
		return value;
	}

	public static String setDraftRemarks(NewTaskAndTicketActivity activity, String value) {
		activity.draftRemarks = value;
		return value;
	}

	public static ArrayList setIssueIds(NewTaskAndTicketActivity activity, ArrayList value) {
		activity.subcategoryValues = value;
		return value;
	}

	public static HashMap setLabelMap(NewTaskAndTicketActivity activity, HashMap value) {
		activity.categoriesMap = value;
		return value;
	}

	public static String setMeetingRef(NewTaskAndTicketActivity activity, String value) {
		activity.meetingRef = value;
		return value;
	}

	public static String setMeetingTimeValue(NewTaskAndTicketActivity activity, String value) {
		activity.meetingTime = value;
		return value;
	}

	public static List setMemberIds(NewTaskAndTicketActivity activity, List value) {
		activity.weekDayList = value;
		return value;
	}

	public static ArrayList setMemberNames(NewTaskAndTicketActivity activity, ArrayList value) {
		activity.memberNames = value;
		return value;
	}

	public static String setOwnerKey(NewTaskAndTicketActivity activity, String value) {
		activity.recurrenceTypeId = value;
		return value;
	}

	public static int setPendingCount(NewTaskAndTicketActivity activity, int value) {
		activity.pendingCount = value;
		return value;
	}

	public static String setPresentationFlag(NewTaskAndTicketActivity activity, String value) {
		activity.preModeFlag = value;
		return value;
	}

	public static String setPriorityKey(NewTaskAndTicketActivity activity, String value) {
		activity.recurrenceEndDate = value;
		return value;
	}

	public static List setRecipientIds(NewTaskAndTicketActivity activity, List value) {
		activity.recipientIdList = value;
		return value;
	}

	public static List setRecipients(NewTaskAndTicketActivity activity, List value) {
		activity.recurrenceDayList = value;
		return value;
	}

	public static ArrayList setSelectedIds(NewTaskAndTicketActivity activity, ArrayList value) {
		activity.selectedIds = value;
		return value;
	}

	public static String setSharedTag(NewTaskAndTicketActivity activity, String value) {
		activity.endDate = value;
		return value;
	}

	public static ArrayList setSubCategoryIds(NewTaskAndTicketActivity activity, ArrayList value) {
		activity.categoryValues = value;
		return value;
	}

	public static TicketListT setTicket(NewTaskAndTicketActivity activity, TicketListT value) {
		activity.ticket = value;
		return value;
	}

	public static int setTicketMode(NewTaskAndTicketActivity activity, int value) {
		activity.ticketType = value;
		return value;
	}

	public static int setTicketType(NewTaskAndTicketActivity activity, int value) {
		activity.appType = value;
		return value;
	}

	public static List setToMemberIds(NewTaskAndTicketActivity activity, List value) {
		activity.memberIds = value;
		return value;
	}

	public static List setUsers(NewTaskAndTicketActivity activity, List value) {
		activity.usersList = value;
		return value;
	}

	public static List setUsersList(NewTaskAndTicketActivity activity, List value) {
		activity.usersList = value;
		return value;
	}

	/**
	 * The forwarders below hand the activity's own steps to the listeners and tasks that hold only
	 * the activity.
	 */
	public static void callPopulateTicketForm(NewTaskAndTicketActivity activity) {
		activity.populateTicketForm();
	}

	public static void attachUploadedFile(NewTaskAndTicketActivity activity, UploadInfo info) {
		activity.saveTicket(info);
	}

	public static void attachUploadedFileOtherMode(NewTaskAndTicketActivity activity, UploadInfo info) {
		activity.saveScheduledTicket(info);
	}

	public static void refreshToMembers(NewTaskAndTicketActivity activity) {
		activity.updateMemberCount();
	}

	public static void showActionDialog(NewTaskAndTicketActivity activity) {
		activity.showLabelDialog();
	}

	public static void showDatesDialog(NewTaskAndTicketActivity activity) {
		activity.showRecurrenceDialog();
	}

}
