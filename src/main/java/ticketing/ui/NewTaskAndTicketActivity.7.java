/*
 * Builds the create screen for tickets, tasks, meetings and projects. bindListeners attaches click
 * and check handlers to the form's views, and those handlers show or hide sections, store choices
 * through accessor methods, and open pickers or other screens. Category, sub-category and issue
 * form a chain: each choice loads the next list of master records from comma-separated dependent
 * ids. In the full mode, a choice also fills the to-member field from user ids held on the chosen
 * record. The views, dirty and source must all be set before bindListeners runs, because together
 * they decide which handlers are attached.
 */
package ticketing.ui;

import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.AudioPickerCallback;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.hierarchy.HierarchyWiseSelectionActivity;
import com.norrorex.on.R;
import common.db.tables.HierarchyEmployeT;
import common.db.tables.MastersT;

import app.groupinfo.BaseRefreshActivity;
import download.util.Logger;
import app.ui.dialog.DateTimePicker3;
import app.chat.fragments.AttachmentDialog;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.copy.DataRepository;
import app.callbacks.MessageListener;
import app.callbacks.StatusListener;
import app.picker.EmployeePickerDialog;
import app.picker.MasterPickerDialog;
import app.util.AppUtils;
import core.util.FileOpener;
import app.util.ListStore;
import app.util.StatusCodes;
import core.util.UiHelper;
import app.util.UserSession;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import support.session.SessionController;
import taskmanager.roomdb.tables.MemberListT;

import videoconference.roomdb.tables.VideoConferenceT;
import worker.async.jobs.JobHandle;

/**
 * Implements the status, chat message, message, image picker and audio callback interfaces, which
 * lets bindListeners pass the activity itself into AttachmentDialog.setup.
 */
public class NewTaskAndTicketActivity extends BaseRefreshActivity implements
        StatusListener, ImagePickerCallback, MessageListener, VideoPickerCallback, AudioPickerCallback, FilePickerCallback {
	public List<String> assigneeIds;
	public List<String> watcherIds;
	public TextView headerTitle;
	public String ticketId;
	public String moduleName;
	public UserSession userSession;
	public VideoConferenceT videoConference;
	public TextView ccTitle;
	public String ownerName;
	public TextView clearSelectionView;
	public SessionController sessionController;
	public RadioGroup ticketTypeGroup;
	public TextView membersTitle;
	public RadioGroup mediaModeGroup;
	public JobHandle jobHandle;
	public RadioGroup priorityGroup2;
	public List<String> memberIdList;
	public RadioGroup moderatorGroup;
	public List<String> ccIdList;
	public ArrayList<String> memberNames;
	public RadioButton projectRadio;
	public ArrayList<String> ccNames;
	/**
	 * Shows either the member count taken from the intent, as "N members", or the add-members
	 * prompt. In the full listener set, tapping it opens the member selection screen, and that
	 * count also picks the screen's mode.
	 */
	public EditText memberField;
	public List<String> filePaths;
	public EditText titleField;
	public EditText datesField;
	public EditText actionField;
	/**
	 * Compared case-insensitively with the string form of StatusCodes values in bindListeners. It
	 * is read there only while dirty is true, because both checks test dirty first and
	 * short-circuit.
	 */
	public String source;
	public EditText categoryField;
	public String categoryId;
	public EditText subCategoryField;
	public String subCategoryId;
	public EditText issueField;
	public String issueId;
	public String remarks;
	public EditText dateTimeField;
	public EditText toMemberField;
	public TextView subCategoryTitle;
	public EditText ccMemberField;
	public TextView issueTitle;
	public TextView clearLabel;
	public TextView meetingTimeTitle;
	public TextView meetingNameTitle;
	public EditText descriptionField;
	public EditText meetingNameField;
	public EditText attachmentEdit;
	public LinearLayout subCategoryContainer;
	public SwitchCompat presentationSwitch;
	public ImageView clearCategoryImage;
	public SwitchCompat ccSwitch;
	public RadioGroup assigneeGroup;
	public TextView moderatorTitle;
	public UiHelper uiHelper;
	public TextView descriptionTitle;
	public HashMap<String, String> categoryMap;
	public TextView fileNameView;
	public String title;
	public List<String> recipientIds;
	public TextView dueDateTitle;
	public String description;
	public String meetingTime;
	public String meetingName;
	public List<String> ccIds;
	public HashMap<String, String> localizedLabels;
	public String projectName;
	public String endDate;
	public int employeeType;
	public List<String> memberIds;
	/**
	 * Final, so the list object stays the same for the activity's life, while its contents can
	 * still change.
	 */
	public final List<MemberListT> memberList = new ArrayList<>();
	/**
	 * Holds the raw "size" extra from the incoming intent. It starts as an empty string and is
	 * replaced only when the intent carries extras.
	 */
	public String attachmentSize = "";
	public String pendingAttachmentId = null;
	public int selectedIndex = 0;
	public ArrayList<String> selectedNames = null;
	public HierarchyEmployeT selectedEmployee = null;
	public String assignedUserIds = "";
	/**
	 * Decides, together with source, which picker handlers bindListeners attaches. While it is
	 * false, the full set is always bound, whatever source holds.
	 */
	public boolean dirty = false;
	public int currentStep = 0;

/**
 * Reads the "size" extra, writes a member count or a prompt onto the member field, then loads
 * employee data. For example, size "4" gives "4 members" and size "0" gives "Tap to add members".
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
		memberField.setText(  attachmentSize + " members");
	}else{
		memberField.setText("Tap to add members");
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
	clearLabel.setOnClickListener(new View.OnClickListener() {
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
	priorityGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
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
	ccSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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
							public void onSelected(MastersT master) {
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
													.getMaster("masterId = '" + master.getmDependentId() + "'");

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
			subCategoryField.setOnClickListener(new View.OnClickListener() {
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
								public void onSelected(MastersT master) {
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
								public void onSelected(MastersT master) {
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
							public void onSelected(MastersT master) {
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
												.getMaster("masterId = '" + master.getmDependentId() + "'");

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
												// ListStore.photoNumbers here. Nothing in this
												// handler removes earlier entries, so repeated
												// selections append the same ids again.
												ListStore.photoNumbers.addAll(getToMemberIds(NewTaskAndTicketActivity.this));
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
			subCategoryField.setOnClickListener(new View.OnClickListener() {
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
								public void onSelected(MastersT master) {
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
															DataRepository.getInstance(getApplicationContext()).getEmployee(master.getCatgUsers()));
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
								public void onSelected(MastersT master) {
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
														DataRepository.getInstance(getApplicationContext()).getEmployee(master.getmDependentId()));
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
			toMemberField.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						if (!AppUtils.isValidString(getCategoryUserIds(NewTaskAndTicketActivity.this))) {
							if (getHierarchySelection(NewTaskAndTicketActivity.this) == null) {
								Intent intent = new Intent(getApplicationContext(), HierarchyWiseSelectionActivity.class);
								intent.putExtra("obj", "");
								intent.putExtra("obj1", "");
								intent.putExtra("tType", "0");
								startActivityForResult(intent, 3);
							} else {
								// The current to-member ids are appended to the shared ListStore
								// list. The string form of ListStore.getPhoneNumbers is then sent
								// as obj, so the selection screen starts with them.
								ListStore.photoNumbers.addAll(getToMemberIds(NewTaskAndTicketActivity.this));
								Intent intent = new Intent(getApplicationContext(), HierarchyWiseSelectionActivity.class);
								intent.putExtra("obj", "" + ListStore.getPhoneNumbers());
								intent.putExtra("obj1", "");
								intent.putExtra("tType", "3");
								startActivityForResult(intent, 3);
							}
						} else {
							// the owner id decides between no selection, the hierarchy screen and the category user list
							if (AppUtils.isValidString(getCategoryUserIds(NewTaskAndTicketActivity.this)) && UserSession.getInstance(getApplicationContext()).getOwnerId().equalsIgnoreCase("10444")) {
							} else if (AppUtils.isValidString(getCategoryUserIds(NewTaskAndTicketActivity.this)) && UserSession.getInstance(getApplicationContext()).getOwnerId().equalsIgnoreCase("2329")) {
								if (getHierarchySelection(NewTaskAndTicketActivity.this) == null) {
									Intent intent = new Intent(getApplicationContext(), HierarchyWiseSelectionActivity.class);
									intent.putExtra("obj", "");
									intent.putExtra("obj1", "");
									intent.putExtra("tType", "0");
									startActivityForResult(intent, 3);
								} else {
									ListStore.photoNumbers.addAll(getToMemberIds(NewTaskAndTicketActivity.this));
									Intent intent = new Intent(getApplicationContext(), HierarchyWiseSelectionActivity.class);
									intent.putExtra("obj", "" + ListStore.getPhoneNumbers());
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
									public void onSelected(HierarchyEmployeT emp) {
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
			ccMemberField.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						if (getHierarchySelection(NewTaskAndTicketActivity.this) == null) {
							Intent intent = new Intent(getApplicationContext(), HierarchyWiseSelectionActivity.class);

							intent.putExtra("obj", "");
							intent.putExtra("obj1", "");
							intent.putExtra("tType", "5");
							startActivityForResult(intent, 4);
						} else {
							ListStore.photoNumbers.addAll(getCcNames(NewTaskAndTicketActivity.this));
							Intent intent = new Intent(getApplicationContext(), HierarchyWiseSelectionActivity.class);
							intent.putExtra("obj", "" + ListStore.getPhoneNumbers());
							intent.putExtra("obj1", "");
							intent.putExtra("tType", "4");
							startActivityForResult(intent, 4);
						}
					} catch (Exception e) {
					}
				}
			});
			// Opens ModeratorSeletionMembersActivity on request code 22. With a positive member
			// count, it opens with isNew false and the app type. Otherwise it opens with isNew
			// true and type 3. A count that is not numeric makes parseInt throw, and the catch
			// cancels the tap.
			memberField.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						Intent intent;
						if (AppUtils.isValidString(getAttachmentSize(NewTaskAndTicketActivity.this))
								&& Integer.parseInt(getAttachmentSize(NewTaskAndTicketActivity.this)) > 0) {
							intent = new Intent(getApplicationContext(), ModeratorSeletionMembersActivity.class);
							intent.putExtra("isNew", false);
							intent.putExtra("mssg", "");
							intent.putExtra("file", "");
							intent.putExtra("type", getAppType(NewTaskAndTicketActivity.this));

						} else {
							intent = new Intent(getApplicationContext(), ModeratorSeletionMembersActivity.class);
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
					dateTimeListener,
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
}
