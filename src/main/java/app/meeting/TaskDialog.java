/*
 * Shows a dialog where the signed-in user updates a task they are working on: it can attach one
 * file, enter remarks, mark the task complete and submit. The host fills in the task, follow-up,
 * member and status with setTaskData before the view is created, and onCreateView starts observers
 * only for the follow-up or member list that was not supplied. Picker and file callbacks all pass
 * through isFileSizeAllowed into showAttachment, which keeps only the newest path. Submitting
 * calls completeTask, which closes the open follow-up, stores the member and task, writes remote
 * records, then dismisses the dialog and finishes the host activity.
 */
package app.meeting;

import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenAudio;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import static android.Manifest.permission.CAMERA;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.DocumentReference;

import com.kbeanie.multipicker.api.callbacks.AudioPickerCallback;

import app.callbacks.MessageListener;

import taskmanager.roomdb.converters.FirestoreConstants;

import app.util.DateHelper;
import app.util.DeviceInfo;
import app.util.FileOpener;
import app.util.PickerLauncher;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.UserSession;

import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.MemberViewModel;
import app.viewmodel2.TaskViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.TaskListT;

import ticketing.roomdb.tables.ActivityReportT;

/**
 * Receives attachment results through the picker interfaces and MessageListener, and shares task,
 * member, follow-up and attachment state between its callbacks and completeTask.
 */
public class TaskDialog extends DialogFragment implements ImagePickerCallback, MessageListener, VideoPickerCallback, AudioPickerCallback, FilePickerCallback {


    /**
     * Task being updated; it must be set before the view is created, because the observers and
     * refreshHeader read it.
     */
    public TaskListT task;
    /**
     * Member rows for the task, loaded by observeMembers when not supplied; completeTask reads its
     * size to decide whether the whole task is complete.
     */
    public List<MemberListT> members;
    /**
     * Follow-up that completeTask may close; filled from setTaskData or from observeFollowup.
     */
    public FollowupListT followup;
    public MemberListT member;
    public String lastUpdatedText;
    /**
     * Status label from the host; "Current Task" hides the previous-task views, and any other
     * valid text becomes the dialog title.
     */
    public String taskStatus = null;
    /**
     * Read by refreshHeader to pick the colour and layout of the previous-task area; this class
     * never assigns it.
     */
    public int stage = 0;
    public UserSession userSession;

    /**
     * Optional callback that receives onMessage("") once completeTask has finished successfully.
     */
    public MessageListener attachmentListener;
    public MemberViewModel memberModel;
    public TaskViewModel taskModel;
    public FollowupViewModel followupModel;
    public TextView attachPathText;
    public TextView attachNameText;
    public TextView previousTitleText;
    public TextView previousTimeText;
    public TextView titleText;
    public RadioGroup stageGroup;

    public LinearLayout backgroundLayout;
    public LinearLayout categoryLayout;
    public LinearLayout attachLayout;
    public ImageView attachmentClose;

    public EditText remarksInput;

    public Button submitButton;

    public TextView attachLabel;
    public CheckBox completeCheck;
    public EditText attachmentInput;
    /**
     * Stays null until the first accepted attachment, and afterwards holds at most one path,
     * because showAttachment clears it before adding.
     */
    public ArrayList<String> attachedPaths = null;
    public PickerLauncher attachmentPicker;


    /**
     * Inflates the layout, sets up view models and view references, starts any needed observers,
     * fills the header and wires the click handlers.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_task_update, container, false);
        // All setup shares one try block, so an exception here, such as a missing task, skips
        // every later setup step without any message.
        try {

            attachmentPicker = new PickerLauncher(this);

            userSession = UserSession.getInstance(getContext());
            taskModel = ViewModelProviders.of(this).get(TaskViewModel.class);

            // A follow-up view model assigned before the view is created is kept rather than
            // replaced.
            if (followupModel == null) {
                followupModel = ViewModelProviders.of(this).get(FollowupViewModel.class);

            }
            memberModel = ViewModelProviders.of(this).get(MemberViewModel.class);


            completeCheck = view.findViewById(R.id.chbox_complete);
            attachLabel = view.findViewById(R.id.txt_attach);
            attachPathText = view.findViewById(R.id.txt_file);
            attachmentInput = view.findViewById(R.id.edt_attachment);
            attachNameText = view.findViewById(R.id.file_attachment);
            attachLayout = view.findViewById(R.id.file_lay);
            attachmentClose = view.findViewById(R.id.img_file_close);

            stageGroup = view.findViewById(R.id.task_rgp_stages);
            backgroundLayout = view.findViewById(R.id.backgroud_layout);
            categoryLayout = view.findViewById(R.id.task_catg_layout);
            titleText = view.findViewById(R.id.txt_title);
            previousTitleText = view.findViewById(R.id.prv_task_title);
            previousTimeText = view.findViewById(R.id.prv_task_time);
            remarksInput = view.findViewById(R.id.edt_remarks);
            submitButton = view.findViewById(R.id.btn_Submit);
            // Observers start only for data the host did not supply, so supplied values are not
            // overwritten on creation.
            if (followup == null) {
                observeFollowup();
            }
            if (members == null) {

                observeMembers();
            }
            // Runs after all views are found, because refreshHeader writes to them.
            refreshHeader();
            bindClickListeners();

        } catch (Exception e) {
        }
        // Outside the try block, so the title bar is removed even when setup failed.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes the dialog window to full width, with its height fitting the content, each time it
        // starts.
        Dialog dialog = getDialog();
        if (dialog != null) {

            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;

            dialog.getWindow().setLayout(width, height);

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Stores what the dialog needs before it is shown; the context and object arguments are not
     * kept, and members is not set here.
     */
    public void setTaskData(Context context, TaskListT itemT, FollowupListT itemFollow, MemberListT itemMember, String activityLastupdate, Object object, String taskStatus) {
        this.task = itemT;
        this.followup = itemFollow;
        this.member = itemMember;
        this.lastUpdatedText = activityLastupdate;
        this.taskStatus = taskStatus;
    }

    /**
     * Rejects sizes above 20,000,000 and shows a toast; for example 20,000,000 passes, while
     * 20,000,001 returns false.
     */
    public final boolean isFileSizeAllowed(long size) {
        if (size > 20000000L) {
            AppUtils.showCenterToast(getContext(), "You can't send more than 20 MB file.");
            return false;
        }
        return true;
    }

    /**
     * Checks each item's getSize() against the size limit and shows its getOriginalPath(); since
     * showAttachment replaces the attachment, only the last accepted item of the list remains.
     */
    @Override
    public void onVideosChosen(List<ChosenVideo> list) {

        for (ChosenVideo image : list) {
            if (isFileSizeAllowed(image.getSize())) {
                showAttachment(image.getOriginalPath());
            }
        }
    }

    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        for (ChosenImage image : list) {
            if (isFileSizeAllowed(image.getSize())) {
                showAttachment(image.getOriginalPath());
            }
        }
    }

    @Override
    public void onAudiosChosen(List<ChosenAudio> list) {
        for (ChosenAudio image : list) {
            if (isFileSizeAllowed(image.getSize())) {
                showAttachment(image.getOriginalPath());
            }
        }
    }

    /**
     * Accepts a path from a MessageListener, measures it with File.length and attaches it if
     * within the limit; any exception is ignored.
     */
    @Override
    public void onMessage(String path) {
        try {
            File file = new File(path);
            long fileLength = file.length();
            if (isFileSizeAllowed(fileLength)) {
                showAttachment(path);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the given message as a long toast.
     */
    @Override
    public void onError(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFilesChosen(List<ChosenFile> list) {

        for (ChosenFile image : list) {
            if (isFileSizeAllowed(image.getSize())) {
                showAttachment(image.getOriginalPath());
            }
        }
    }

    /**
     * Forwards the result to the picker first; an exception from it is ignored, so super still
     * receives the result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            attachmentPicker.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets the title and previous-task area from taskStatus, stage, the task text and the
     * last-update time.
     */
    public final void refreshHeader() {
        try {

            // Any valid status, including "Current Task", becomes the title; only an invalid or
            // empty status gives "Update Task".
            if (AppUtils.isValidString(taskStatus) && taskStatus.equals("Current Task")) {
                titleText.setText("" + taskStatus);
            } else if (!AppUtils.isValidString(taskStatus)) {
                titleText.setText("Update Task");
            } else {
                titleText.setText("" + taskStatus);
            }
            // For "Current Task" the previous-task title and time are hidden and the background is
            // left unchanged.
            if (AppUtils.isValidString(taskStatus) && taskStatus.equals("Current Task")) {
                previousTimeText.setVisibility(View.GONE);
                previousTitleText.setVisibility(View.GONE);
            } else {
                // Stage 1 uses one fixed background colour and shows only the title and note, with
                // no time.
                if (stage == 1) {
                    backgroundLayout.setBackgroundColor(Color.parseColor("#4ccb6f"));
                    previousTimeText.setVisibility(View.GONE);
                    previousTitleText.setText("" + task.getTitle() + "\n" + task.getNote());
                } else {
                    // Any other stage uses a second colour, shows the time, and omits the title
                    // line when the title is not a valid string.
                    backgroundLayout.setBackgroundColor(Color.parseColor("#ff0000"));
                    if (AppUtils.isValidString(task.getTitle())) {
                        previousTimeText.setVisibility(View.VISIBLE);
                        previousTitleText.setText("" + task.getTitle() + "\n" + task.getNote());
                    } else {
                        previousTimeText.setVisibility(View.VISIBLE);
                        previousTitleText.setText("" + task.getNote());
                    }

                    if (stage == 1) {
                        return;
                    }

                    // Prefers the host's last-update text; otherwise it formats the member's last
                    // update time with the 12-hour pattern, which needs member to be set.
                    if (AppUtils.isValidString(lastUpdatedText)) {
                        previousTimeText.setText("" + lastUpdatedText);
                    } else {
                        previousTimeText.setText("" + DateHelper.getInstance(getContext()).formatMillis(member.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Keeps members in step with the task's member list for the task app type and code "1" while
     * this fragment is alive.
     */
    public final void observeMembers() {
        memberModel.observeMemberListByCode(task.getTaskId(), StatusCodes.TASK_APP_TYPE, "1").observe(this, new Observer<List<MemberListT>>() {
            @Override
            public void onChanged(@Nullable List<MemberListT> memebrList) {
                members = memebrList;
            }
        });
    }

    /**
     * Keeps followup in step with the task's type "15" follow-up for the current user while this
     * fragment is alive.
     */
    public final void observeFollowup() {
        followupModel.observeFollowup(task.getTaskId(), StatusCodes.TASK_APP_TYPE, "15", UserSession.getInstance(getContext()).getUserId()).observe(this, new Observer<FollowupListT>() {
            @Override
            public void onChanged(@Nullable FollowupListT followupListT) {
                followup = followupListT;
            }
        });
    }


    /**
     * Wires the attach field, attachment close icon, attachment name and submit button; it must
     * run after the views are found.
     */
    public final void bindClickListeners() {
        attachmentInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // With the camera permission already granted the picker opens at once;
                    // otherwise Dexter asks, the picker opens only on grant, and denial does
                    // nothing.
                    int result = ContextCompat.checkSelfPermission(getActivity(), CAMERA);
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        Dexter.withActivity(getActivity())
                                .withPermission(CAMERA)
                                .withListener(new PermissionListener() {
                                    @Override
                                    public void onPermissionGranted(PermissionGrantedResponse response) {
                                        attachmentPicker.openImageCrop();
                                    }

                                    @Override
                                    public void onPermissionDenied(PermissionDeniedResponse response) {
                                    }


                                    @Override
                                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                        token.continuePermissionRequest();

                                    }
                                }).check();
                    } else {
                        attachmentPicker.openImageCrop();

                    }
                } catch (Exception ex) {
                }
            }
        });


        // Hides the attachment row and empties the path list; an exception, for example when
        // nothing was attached, is ignored.
        attachmentClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    attachLayout.setVisibility(View.GONE);
                    attachedPaths.clear();
                } catch (Exception ex) {

                }
            }
        });

        // Opens the first stored path, which is the only one kept.
        attachNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    new FileOpener(getActivity()).openFile(attachedPaths.get(0));
                } catch (Exception ex) {

                }
            }
        });


        // Sends the trimmed remarks, the member, the follow-up and the complete checkbox state to
        // completeTask.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String string = "";
                try {
                    string = remarksInput.getText().toString().trim();

                    completeTask(member, followup, string, completeCheck.isChecked());
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Ignores invalid paths, so an empty path leaves the current attachment as it was.
     */
    public void showAttachment(String path) {
        try {
            if (!AppUtils.isValidString(path)) {
                return;
            }
            if (attachedPaths == null) {
                attachedPaths = new ArrayList<>();
            }
            // Clearing first makes a new attachment replace the old one, so the list never holds
            // more than one path.
            attachedPaths.clear();
            attachedPaths.add(path);

            attachLayout.setVisibility(View.VISIBLE);
            File file = new File(path);
            attachNameText.setText("" + file.getName());
            attachPathText.setText("" + path);
        } catch (Exception e) {

        }
    }


    // Closes the open followup, updates the member and task, and records an activity report.
    public final void completeTask(MemberListT member, FollowupListT followup, String string, boolean fChecked) {

        // Runs in its own try block, so a missing or non-matching follow-up does not stop the
        // member and task updates below.
        try {

            // Closes only a type "15" follow-up that has not ended, meaning an end date of zero or
            // less, and only when the current user last modified it.
            if (followup.getFollowupType().equalsIgnoreCase("15") && followup.getEndDate() <= 0) {
                if (followup.getModifiedBy().equalsIgnoreCase(userSession.getUserId())) {

                    // Remarks become the task title and note (or the note alone when there is no
                    // valid title), a newline, then the user's remarks.
                    String pre = AppUtils.isValidString(task.getTitle()) ? task.getTitle() + "\n" + task.getNote() : task.getNote();


                    followup.setRemarks(pre + "\n" + string);


                    long startTime = followup.getStartDate();
                    // Duration is end minus start; for example, started at 1,000,000 and closed at
                    // 1,060,000 gives 60,000.
                    long endTime = System.currentTimeMillis();
                    followup.setEndDate(endTime);
                    long difTime = endTime - startTime;
                    followup.setDiffTime(difTime);

                    followup.setServerLatestTime(null);
                    followup.setLastUpdateTime(System.currentTimeMillis());

                    // Passes the closed follow-up to removeFollowup and then deleteFollowup, in
                    // that order.
                    followupModel.removeFollowup(followup);
                    followupModel.deleteFollowup(followup);
                }
            }
        } catch (Exception ex) {
        }

        try {
            // With a member present, a checked box sets status "3" and marks the member complete,
            // and an unchecked box sets status "2"; without a member the member update is skipped.
            if (member != null) {
                if (fChecked) {
                    member.setStatus("3");
                    member.setIsComp(1);
                } else {
                    member.setStatus("2");
                }
                member.setParentId(task.getParentId());
                member.setServerLatestTime(null);
                member.setLastUpdateTime(System.currentTimeMillis());
                memberModel.deleteMember(member);
                memberModel.saveMember(member);
            }


            // Only tasks whose group flag is 4 get their current-task value set, to 3 when checked
            // or 2 otherwise, before the task calls.
            if (task.getIsGrpTask() == 4) {

                if (fChecked) {
                    task.setCurrentTask(3);
                } else {
                    task.setCurrentTask(2);
                }

                task.setServerLatestTime(null);
                task.setLastUpdateTime(System.currentTimeMillis());
                taskModel.deleteTaskEntry(task);
                taskModel.deleteTask(task);
            }

            // A single-member task becomes complete when the box is checked; with several members,
            // the task is complete only when every member is complete or is the current user
            // checking the box now.
            if (members.size() == 1) {
                if (fChecked) {
                    task.setIsComp(1);
                }
            } else {
                List<String> membersStr = new ArrayList<>();
                for (int i = 0; i < members.size(); i++) {
                    MemberListT taskMember = members.get(i);
                    // Each member is counted at most once; for example, three members with two
                    // already complete and the current user checking the box gives 3 of 3, so the
                    // task is complete.
                    if ((taskMember.getToId().equalsIgnoreCase(userSession.getUserId()) && fChecked) || taskMember.getIsComp() == 1) {
                        membersStr.add(taskMember.getToId());
                    }
                }

                if (membersStr.size() == members.size()) {
                    task.setIsComp(1);
                }
            }
            // The task is marked read and its timestamps reset, whether or not it was completed.
            task.setIsRead(1);

            task.setParentId(task.getParentId());
            task.setServerLatestTime(null);
            task.setLastUpdateTime(System.currentTimeMillis());
            taskModel.deleteTaskEntry(task);
            taskModel.deleteTask(task);


            // A checked box also writes a new type "26" follow-up for the task to the remote
            // follow-up collection.
            if (fChecked) {

                DocumentReference followupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);

                FollowupListT followup_update = new FollowupListT();
                followup_update.setRemarks("");
                followup_update.setFollowupType("26");
                followup_update.setAppType(StatusCodes.TASK_APP_TYPE);
                followup_update.setRefId(task.getTaskId());
                followup_update.setParentId(task.getParentId());
                followup_update.setStartDate(System.currentTimeMillis());
                followup_update.setModifiedBy("" + userSession.getUserId());
                followup_update.setModifiedName("" + userSession.getDisplayName());
                followup_update.setUserId("" + userSession.getUserId());
                followup_update.setOwnerId("" + userSession.getOwnerId());
                followup_update.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                followup_update.setLastUpdateTime(System.currentTimeMillis());
                // The follow-up id and the reference id both take getId() of the same new follow-up
                // document, so they hold the same value.
                followup_update.setFollowupId(followupRepository.getId());
                followup_update.setFbFollowUpRefId(followupRepository.getId());

                followupRepository.set(followup_update);
            }

            // Clears the stored activity type and started task id.
            Preferences.getInstance(getContext()).putString("activity_type", null);
            Preferences.getInstance(getContext()).putString("start_task_id", null);

            // An empty remark is written as "---" in the activity report.
            if (AppUtils.isValidString(string) == false) {
                string = "---";
            }
            DeviceInfo deviceInfo = DeviceInfo.getInstance(getContext());

            // Integer.parseInt throws if the version code is not numeric; the outer catch then
            // skips the report, the success toast and the dismissal.
            final int versionCode = Integer.parseInt(deviceInfo.getVersionCodeString());
            final String versionName = deviceInfo.getVersionName();
            final String devInfo = deviceInfo.getDeviceModel() + ", " +
                    deviceInfo.getSdkVersionString();

            ActivityReportT activityReport = new ActivityReportT();
            activityReport.setActivityType(1);
            activityReport.setUserId(userSession.getUserId());
            activityReport.setOwnerId(userSession.getOwnerId());
            activityReport.setProjectId(userSession.getProjectId());
            activityReport.setAppVerCode("" + versionCode);
            activityReport.setAppVerName("" + versionName);
            activityReport.setDeviceInfo("" + devInfo);
            activityReport.setStatus("0");
            activityReport.setRefId(task.getTaskId());
            activityReport.setLastUpdateTime(System.currentTimeMillis());
            activityReport.setDescription("Title : " + task.getTitle() + "\n" +
                    "Note : " + task.getNote() + "\n" +
                    "Due date : " + task.getDueDate() + "\n" +
                    "Remarks : " + string);


            // The report goes to a document keyed by owner id, an underscore and user id; owner
            // "7" and user "42" give "7_42".
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.activityReportList)
                    .document(userSession.getOwnerId() + "_" + userSession.getUserId())
                    .set(activityReport, SetOptions.merge());


            // Runs on the UI thread: it shows the toast, notifies attachmentListener, dismisses
            // the dialog and finishes the host activity, in that order.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        AppUtils.showCenterToast(getContext(), "Task status updated successfully...");
                        if (attachmentListener != null) {
                            attachmentListener.onMessage("");
                        }
                        dismiss();

                        getActivity().finish();
                    } catch (Exception e) {
                    }
                }
            });


        } catch (Exception e) {
            AppUtils.showCenterToast(getContext(), "Unable to update task status, please try again.");
        }
    }


}
