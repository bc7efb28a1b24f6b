/*
 * Shows a dialog where the user closes out their work on a ticket by entering remarks, optionally
 * ticking a completion box, and submitting. setTaskData must be called before the view is built,
 * because the observers, refreshLabels and saveStatus all read the ticket, member and title it
 * stores. On submit, saveStatus ends this user's open followup of type "15" and writes the
 * member's new status. It then works out whether every member has completed the ticket, rewrites
 * the ticket through the view model, and adds a type "26" followup to Firestore when the ticket is
 * complete. Finally it merges an activity report into Firestore, clears two preference keys,
 * notifies the listener, and closes both the dialog and its hosting activity.
 */
package app.ticket.fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.ticketing.TicketViewModel;

import com.norrorex.on.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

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

import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.DocumentReference;

import java.util.ArrayList;
import java.util.List;

import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.MemberViewModel;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;

import ticketing.roomdb.tables.ActivityReportT;
import ticketing.roomdb.tables.TicketListT;

/**
 * Fields are public and are also read through static accessors by the anonymous listeners; the
 * view references are only set once onCreateView has run.
 */
public class TaskUpdateFragment extends DialogFragment {

    public TicketViewModel ticketViewModel;
    public MemberViewModel memberViewModel;
    public FollowupViewModel followupViewModel;
    public Button submitButton;
    public EditText attachmentEdit, remarksEdit;
    public LinearLayout  fileLayout,backgroundLayout;
    public ImageView fileCloseImage;
    public TextView titleText,prevTimeText,prevTitleText,fileAttachmentText;
    /**
     * Declared final and initialised to an empty list, so the close and open-file handlers that
     * read it always have a list to work with.
     */
    public final ArrayList<String> attachments=new ArrayList<>();

    /**
     * Filled by the member LiveData observer; saveStatus uses its size and completion flags to
     * decide whether the whole ticket is complete, and skips that decision while the list is still
     * null.
     */
    public List<MemberListT> members;
    public MemberListT member;
    /**
     * Set either by setTaskData or by the followup observer; observeFollowup is only registered
     * when setTaskData passed null.
     */
    public FollowupListT followup;
    public TicketListT ticket;
    public UserSession session;
    public PickerLauncher attachmentPicker;
    public CheckBox completeCheckBox;
    public MessageListener listener;
    /**
     * title picks the header text and whether the previous-task rows show; a valid customLabel
     * replaces the formatted member time in prevTimeText.
     */
    public String customLabel, title = null;

    public TaskUpdateFragment() {
        // Required empty public constructor
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Everything from here to setupListeners runs inside one try block, so an exception at any
        // step skips the remaining steps, and the inflated view is still returned.
        View view = inflater.inflate(R.layout.fragment_task_update, container, false);
        try {
            attachmentPicker = new PickerLauncher(this);
            session=UserSession.getInstance(getContext());
            // The three ViewModels are scoped to this fragment, so they live with its lifecycle
            // rather than the activity's.
            ticketViewModel = ViewModelProviders.of(this).get(TicketViewModel.class);
            followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
            memberViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);


            completeCheckBox = (CheckBox) view.findViewById(R.id.chbox_complete);
            TextView  attachment=view.findViewById(R.id.txt_attach);
            TextView file = view.findViewById(R.id.txt_file);
            attachmentEdit = (EditText) view.findViewById(R.id.edt_attachment);
            fileAttachmentText = (TextView) view.findViewById(R.id.file_attachment);
            fileLayout = (LinearLayout) view.findViewById(R.id.file_lay);
            fileCloseImage = (ImageView) view.findViewById(R.id.img_file_close);
            RadioGroup stagesGroup =(RadioGroup) view.findViewById(R.id.task_rgp_stages);
            backgroundLayout =view.findViewById(R.id.backgroud_layout);
            LinearLayout categoryLayout=view.findViewById(R.id.task_catg_layout);
            titleText=view.findViewById(R.id.txt_title);
            prevTitleText=view.findViewById(R.id.prv_task_title);
            prevTimeText=view.findViewById(R.id.prv_task_time);
            remarksEdit=(EditText) view.findViewById(R.id.edt_remarks);
            submitButton = (Button) view.findViewById(R.id.btn_Submit);


            // Observers are only registered for data that setTaskData did not supply; both of them
            // read ticket.getTicketId(), so ticket must already be set.
            if(followup == null) {
                observeFollowup();
            }
            if(members == null) {
                observeMembers();
            }
            // Runs after the view lookups because refreshLabels writes to titleText, prevTimeText,
            // prevTitleText and backgroundLayout.
            refreshLabels();

            setupListeners();




        } catch (Exception e) {

        }
        // Sits outside the try block, so the no-title window request is made even when the setup
        // above failed.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    /**
     * A title of "Current Task" or any other valid title is shown as is, and an invalid title
     * shows "Update Task"; the previous-task rows are hidden only for "Current Task".
     */
    public final void refreshLabels() {
        try {
            if(AppUtils.isValidString(this.title) && this.title.equals("Current Task")) {
                this.titleText.setText("" + title);
            }else if(AppUtils.isValidString(this.title) == false) {
                this.titleText.setText("Update Task");
            } else {
                this.titleText.setText("" + title);
            }
            if(AppUtils.isValidString(this.title) && this.title.equals("Current Task")) {
                this.prevTimeText.setVisibility(View.GONE);
                this.prevTitleText.setVisibility(View.GONE);

            }else {
                // Every title except "Current Task" reaches here, including an invalid one, so
                // those all get the red background and show the ticket's remarks as the previous
                // task.
                backgroundLayout.setBackgroundColor(Color.parseColor("#ff0000"));

                if(AppUtils.isValidString(this.ticket.getRemarks())) {
                    this.prevTimeText.setVisibility(View.VISIBLE);
                    this.prevTitleText.setText("" + this.ticket.getRemarks());
                }else {
                    this.prevTimeText.setVisibility(View.VISIBLE);
                    this.prevTitleText.setText("" + this.ticket.getRemarks());
                }

                // A valid customLabel such as "Yesterday" is shown as given; otherwise the
                // member's last update time is formatted with the 12-hour date-time pattern, which
                // needs member to be set.
                if(AppUtils.isValidString(customLabel) ) {
                    this.prevTimeText.setText("" + customLabel);
                }else {
                    this.prevTimeText.setText("" + DateHelper.getInstance(getContext()).formatMillis(this.member.getLastUpdateTime(),DateHelper.dateTime12hPattern));
                }
            }
        }catch(Exception e){}  }

    /**
     * Watches the followup for this ticket, the ticket app type, followup type "15" and the
     * current user; each emission, including null, replaces the followup field that the submit
     * handler later passes to saveStatus.
     */
    public final void observeFollowup() {
        LiveData<FollowupListT> liveData = this.followupViewModel.observeFollowup(ticket.getTicketId(), StatusCodes.TICKET_APP_TYPE,"15",UserSession.getInstance(getContext()).getUserId());
        liveData.observe(this, new Observer<FollowupListT>() {
            @Override
            public void onChanged(@Nullable FollowupListT followup) {
                setFollowup(TaskUpdateFragment.this, followup);
            }
        });
    }

    /**
     * Watches the ticket's members filtered by code "1"; each emission replaces members, so the
     * completion check in saveStatus works on the latest list.
     */
    public final void observeMembers() {
        LiveData<List<MemberListT>> liveData = this.memberViewModel.observeMemberListByCode(ticket.getTicketId(), StatusCodes.TICKET_APP_TYPE, "1");
        liveData.observe(this, new Observer<List<MemberListT>>() {
            @Override
            public void onChanged(@Nullable List<MemberListT> members) {
                setMembers(TaskUpdateFragment.this, members);
            }
        });
    }

    /**
     * Static setter used by the observer; it stores the value and returns it unchanged.
     */
    public static FollowupListT setFollowup(TaskUpdateFragment taskUpdateFragment, FollowupListT followup) {
        taskUpdateFragment.followup = followup;
        return followup;
    }

    public static List<MemberListT> setMembers(TaskUpdateFragment taskUpdateFragment, List<MemberListT> members) {
        taskUpdateFragment.members = members;
        return members;
    }

    /**
     * Must be called before the dialog is shown; context and videoUrlObj are accepted but not used
     * here.
     */
    public void setTaskData(Context context, TicketListT ticket, FollowupListT followup, MemberListT member, String customLabel, Object videoUrlObj,String pageTitle) {
        this.ticket = ticket;
        this.followup = followup;
        this.member = member;
        this.customLabel = customLabel;
        this.title=pageTitle;
    }

    /**
     * Wires the four click handlers; each handler wraps its body in its own try, so a failure in
     * one click is dropped without affecting the others.
     */
    public final void setupListeners() {
        attachmentEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If camera permission is already granted the picker opens at once; otherwise
                    // Dexter requests it and opens the picker only on grant, and a denial does
                    // nothing.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        Dexter.withActivity(getActivity()).withPermission(Manifest.permission.CAMERA).withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                getAttachmentPicker(TaskUpdateFragment.this).openImageCrop();
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {

                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                // Continuing the token lets the system permission prompt appear
                                // instead of leaving the request pending.
                                token.continuePermissionRequest();
                            }
                        }).check();
                    } else {
                        getAttachmentPicker(TaskUpdateFragment.this).openImageCrop();
                    }
                }catch(Exception e){}
            }
        });


        // Hides the file row and empties attachments, so a later tap on fileAttachmentText finds
        // no entry at index 0.
        fileCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    TaskUpdateFragment.getFileLayout(TaskUpdateFragment.this).setVisibility(View.GONE);
                    TaskUpdateFragment.getAttachments(TaskUpdateFragment.this).clear();
                }catch(Exception e){}
            }
        });
        fileAttachmentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens only the first attachment; with an empty list get(0) throws inside the
                    // try and the tap does nothing.
                    new FileOpener(TaskUpdateFragment.this.getActivity()).openFile(TaskUpdateFragment.getAttachments(TaskUpdateFragment.this).get(0));
                }catch(Exception e){}
            }
        });


        this.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Member, followup, trimmed remarks and checkbox state are read at click time,
                    // so values delivered by observers after setup are the ones used.
                    TaskUpdateFragment.updateStatus(TaskUpdateFragment.this, TaskUpdateFragment.getMember(TaskUpdateFragment.this), TaskUpdateFragment.getFollowup(TaskUpdateFragment.this), TaskUpdateFragment.getRemarksEdit(TaskUpdateFragment.this).getText().toString().trim(), TaskUpdateFragment.getCompleteCheckBox(TaskUpdateFragment.this).isChecked());
                }catch(Exception e){}
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the window to full width with height wrapping the content; the null check
            // covers a fragment shown without a dialog.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Static bridge so the anonymous submit handler can reach saveStatus.
     */
    public static void updateStatus(TaskUpdateFragment taskUpdateFragment, MemberListT member, FollowupListT followup, String remarks, boolean isComplete) {
        taskUpdateFragment.saveStatus(member, followup, remarks, isComplete);
    }

    /**
     * The steps run in a fixed order: close the followup, update the member, decide ticket
     * completion, rewrite the ticket, write the Firestore records, then close the UI. The followup
     * step has its own try, so a null or non-matching followup does not stop the later steps. Any
     * failure after that point skips everything that follows, including dismissing the dialog.
     */
    public final void saveStatus(final MemberListT member, FollowupListT followup, String remarks, final boolean isComplete) {
        try {


            try {
                // Close this user's still running followup of type "15"
                if(followup.getFollowupType().equalsIgnoreCase("15") && followup.getEndDate() <= 0 && followup.getModifiedBy().equalsIgnoreCase(this.session.getUserId())){
                    // The new remarks are appended on a new line under the ticket's remarks before
                    // the end time is stamped; for example, a start of 1,000 and a current time of
                    // 61,000 give a diff of 60,000 ms.
                    followup.setRemarks("" + ((TicketListT)this.ticket).getRemarks() + "\n" + remarks);
                    long startTime = followup.getStartDate();
                    long endTime = System.currentTimeMillis();
                    followup.setEndDate(endTime);
                    followup.setDiffTime(endTime - startTime);
                    followup.setServerLatestTime(null);
                    followup.setLastUpdateTime(System.currentTimeMillis());
                    this.followupViewModel.removeFollowup(followup);
                    this.followupViewModel.deleteFollowup(followup);
                }
            }catch(Exception e) {
            }
            try{

                // Without a member the member update is skipped.
                if(member != null) {
                // A completed submit sets status "3" and isComp 1; otherwise the status becomes
                // "2" and isComp keeps its current value.
                if(isComplete) {
                    member.setStatus("3");
                    member.setIsComp(1);
                } else {
                    member.setStatus("2");
                }
                member.setParentId(ticket.getParentId());
                member.setServerLatestTime(null);
                member.setLastUpdateTime(System.currentTimeMillis());
                // The member is deleted and then saved again with its new status, in that order.
                this.memberViewModel.deleteMember(member);
                this.memberViewModel.saveMember(member);
                }

                // Tickets with isGrpTask 4 go through discard and remove here, and then a second
                // time below with the read and completion flags set.
                if(this.ticket.getIsGrpTask()==4) {
                    this.ticket.setServerLatestTime(null);
                    this.ticket.setLastUpdateTime(System.currentTimeMillis());
                    this.ticketViewModel.discardTicket(this.ticket);
                    this.ticketViewModel.removeTicket(this.ticket);
                }


                // The ticket is complete once every member has completed it
                if(members != null && members.size()==1){
                    // With a single member, only this user's tick completes the ticket; an
                    // unticked box leaves isComp unchanged.
                    if(isComplete) {
                  ((TicketListT)this.ticket).setIsComp(1);
                    }
                }
                else if(members != null) {
                    // A member counts as done if it is this user with the box ticked, or if it
                    // already has isComp 1. For example, with three members, two already done and
                    // this user ticking the box, the count is 3 of 3 and the ticket is marked
                    // complete; unticked, the count is 2 of 3 and isComp stays as it was.
                    List<String> compdUsers = new ArrayList();

           for ( int i = 0 ;i< members.size();i++){
        MemberListT item = (MemberListT)this.members.get(i);
        if((item.getToId().equalsIgnoreCase(this.session.getUserId())&&isComplete) || (item.getIsComp()==1)) {
                            compdUsers.add(item.getToId());
                        }
                    }

           if(compdUsers.size() == this.members.size()) {
                     ((TicketListT)this.ticket).setIsComp(1);
                    }
                }




                ((TicketListT)this.ticket).setIsRead(1);
                ((TicketListT)this.ticket).setParentId(ticket.getParentId());
                ((TicketListT)this.ticket).setServerLatestTime(null);
                ((TicketListT)this.ticket).setLastUpdateTime(System.currentTimeMillis());
                // The same discard-then-remove pair as the group-task branch, now carrying isRead
                // 1 and any new completion flag.
                this.ticketViewModel.discardTicket(this.ticket);
                this.ticketViewModel.removeTicket(this.ticket);


                // Only a completed submit writes a followup of type "26" for this ticket,
                // recording the current user as modifier, user and owner.
                if(isComplete ) {
                    DocumentReference repository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                    FollowupListT f = new FollowupListT();
                    f.setRemarks("");
                    f.setFollowupType("26");
                    f.setAppType(StatusCodes.TICKET_APP_TYPE);
                    f.setRefId(ticket.getTicketId());
                    f.setParentId(ticket.getParentId());
                    f.setStartDate(System.currentTimeMillis());

                    f.setModifiedBy("" + this.session.getUserId());
                    f.setModifiedName("" + this.session.getDisplayName());
                    f.setUserId("" + this.session.getUserId());
                    f.setOwnerId("" + this.session.getOwnerId());
                    f.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                    f.setLastUpdateTime(System.currentTimeMillis());
                    // The new document reference's generated id serves as both followupId and
                    // fbFollowUpRefId, so the stored followup names its own Firestore document.
                    f.setFollowupId(repository.getId());
                    f.setFbFollowUpRefId(repository.getId());
                    repository.set(f);
                }

                // Clears the two task-tracking preference keys once the ticket has been saved.
                Preferences.getInstance(getContext()).putString("activity_type", null);
                Preferences.getInstance(getContext()).putString("start_task_id", null);

                // An empty or invalid remark is logged as "---", so the report description always
                // has text after "Remarks :".
                String remark = remarks;
                if(AppUtils.isValidString(remark) == false) {
                    remark =  "---";
                }
                DeviceInfo deviceInfo = DeviceInfo.getInstance(getContext());
                // Integer.parseInt throws on a non-numeric version code string, which skips the
                // report write and the dialog close.
                int verCode = Integer.parseInt(deviceInfo.getVersionCodeString());
                String  verName=deviceInfo.getVersionName();
                String devInfo = deviceInfo.getDeviceModel()+", "+deviceInfo.getSdkVersionString();

                ActivityReportT m =new ActivityReportT();
                m.setActivityType(1 );
                m.setUserId(this.session.getUserId());
                m.setOwnerId(this.session.getOwnerId());
                m.setProjectId(this.session.getProjectId());
                m.setAppVerCode("" + verCode);
                m.setAppVerName("" + verName);
                m.setDeviceInfo(devInfo +"");
                m.setStatus("0");
                m.setRefId(ticket.getTicketId());
                m.setLastUpdateTime(System.currentTimeMillis());
                m.setDescription("Title : "+ticket.getRemarks()+"\nRemarks : " + remark);


                // The report document id is ownerId_userId, so each user has one report document
                // that every submit merges into; for example, owner 7 and user 42 write to "7_42".
                FirestoreConstants.getInstance().getDocument(FirestoreConstants.activityReportList)
                        .document("" + this.session.getOwnerId() + "_" + this.session.getUserId())
                        .set(m, SetOptions.merge());


                // UI work is posted to the main thread: a toast, then the listener gets an empty
                // message, then the dialog is dismissed and the hosting activity finished.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                        AppUtils.showCenterToast(getContext(), "Task status updated successfully...");
                        if(listener != null ) {
                            listener.onMessage("");
                        }
                            TaskUpdateFragment.this.dismiss();
                            getActivity().finish();
                    } catch(Exception e) {
                        }
                    }
                });
            }catch(Exception e) {
            }
        } catch(Exception e) {
        }
    }

    /**
     * The static accessors below let the anonymous listeners read fields of the fragment passed to
     * them.
     */
    public static CheckBox getCompleteCheckBox(TaskUpdateFragment taskUpdateFragment) {
        return taskUpdateFragment.completeCheckBox;
    }

    public static MemberListT getMember(TaskUpdateFragment taskUpdateFragment) {
        return taskUpdateFragment.member;
    }

    public static EditText getRemarksEdit(TaskUpdateFragment taskUpdateFragment) {
        return taskUpdateFragment.remarksEdit;
    }

    public static ArrayList<String> getAttachments(TaskUpdateFragment taskUpdateFragment) {
        return taskUpdateFragment.attachments;
    }

    public static LinearLayout getFileLayout(TaskUpdateFragment taskUpdateFragment) {
        return taskUpdateFragment.fileLayout;
    }

    public static PickerLauncher getAttachmentPicker(TaskUpdateFragment taskUpdateFragment) {
        return taskUpdateFragment.attachmentPicker;
    }

    public static FollowupListT getFollowup(TaskUpdateFragment taskUpdateFragment ) {
        return taskUpdateFragment.followup;
    }


}
