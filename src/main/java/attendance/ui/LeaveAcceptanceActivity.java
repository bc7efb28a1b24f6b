/*
 * Lets a user approve a leave request whose id arrives in the launching Intent's extras under
 * "Id". The request is observed through AttendanceViewModel and shown with the creator's name,
 * designation, dates and reason. The user then picks a mandal and, when that mandal has any
 * panchayat secretaries, one of them, both through MandalPickerDialog. Approving writes the
 * choices and status "1" back through the view model, posts a notification to the request's other
 * users in the collection FirestoreConstants gives for notificationsList, and closes the screen.
 */
package attendance.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.copy.DataRepository;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.ui.pickers.MandalPickerDialog;
import app.util.DateHelper;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.UserSession;
import app.viewmodel.AttendanceViewModel;

import attendance.roomdb.tables.LeaveRequestT;

import com.norrorex.on.R;

import common.db.tables.HierarchyEmployeT;
import common.db.tables.MandalsAndGpsT;

import com.google.firebase.firestore.DocumentReference;

import java.util.ArrayList;
import java.util.List;

import taskmanager.roomdb.tables.NotificationsT;

public class LeaveAcceptanceActivity extends AppCompatActivity {
    /**
     * Read from the "Id" extra; it stays null when the Intent has no extras, and observeLeave then
     * registers no observer.
     */
    public String leaveId;
    public TextView titleView;
    public TextView taskCreatedView;
    public TextView reasonView;
    public TextView applyLeaveButton;
    public Toolbar toolbar;
    public AttendanceViewModel viewModel;
    /**
     * Holds the latest non-null value from the observer; approveLeave edits and saves this same
     * object.
     */
    public LeaveRequestT leaveRequest;
    public Context context;
    public HierarchyEmployeT employee;
    public DateHelper dateFormatter;
    public UserSession session;
    public EditText mandalInput, panchayatInput;
    public TextView panchayatLabel;
    /**
     * Built only after a mandal is picked, so it is null until the mandal dialog has returned a
     * choice.
     */
    public ArrayList<Object> panchayatList;

    /**
     * readLeaveId must come before initViews, because initViews ends in observeLeave, which needs
     * leaveId. An exception anywhere in setup is caught and leaves the screen partly built.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_acceptance);
        try {
            this.context = this;
            session = UserSession.getInstance(getApplicationContext());
            dateFormatter = DateHelper.getInstance(context);
            viewModel = ViewModelProviders.of(this).get(AttendanceViewModel.class);
            readLeaveId();
            initViews();
        } catch (Exception e) {
        }
    }

    public final void initViews() {
        try {
            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle("Leave Acceptance");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            mandalInput=findViewById(R.id.edt_mandal);
            panchayatLabel=findViewById(R.id.txt_panchayate);
            panchayatInput=findViewById(R.id.edt_panchayate);
            titleView = findViewById(R.id.txt_title);
            taskCreatedView = findViewById(R.id.task_created);
            reasonView = findViewById(R.id.txt_reason);
            applyLeaveButton = findViewById(R.id.txt_apply_leave);
            observeLeave();
        } catch (Exception e) {
        }
    }

    public final void observeLeave() {
        try {
            if (AppUtils.isValidString(leaveId)) {
                viewModel.getLeaveLive(leaveId).observe(this, new Observer<LeaveRequestT>() {
                    @Override
                    public void onChanged(LeaveRequestT leaveRequestT) {
                        // Null emissions are skipped. Each non-null one replaces leaveRequest and
                        // reruns bindLeaveDetails, which sets the click listeners again.
                        if(leaveRequestT==null)return;
                        leaveRequest=leaveRequestT;
                        bindLeaveDetails();
                    }
                });
            }
        } catch (Exception e) {
        }
    }


    public final void approveLeave() {
        try {
            // Blocks saving only when mandal text is present, the picked mandal has at least one
            // secretary, and none has been chosen (no tag). With empty mandal text this check is
            // skipped.
            if(AppUtils.isValidString(mandalInput.getText().toString())){
                if(panchayatList.size()>0){
                    if(panchayatInput.getTag()==null) {
                        AppUtils.showCenterToast(getApplicationContext(), "Please add Panchayat Secretary.");
                        return;
                    }
                }
            }

            leaveRequest.setMdlId(""+mandalInput.getText().toString());
            leaveRequest.setPanchayatiId(""+panchayatInput.getText().toString());
            // If no secretary was picked, getTag() is null and the incharge user id is saved as
            // an empty string.
            leaveRequest.setInchargeUserId(panchayatInput.getTag()==null?"":panchayatInput.getTag().toString());
            // "1" is the status this screen writes on approval. ModifiedBy, LastUpdateTime and a
            // null ServerLatestTime are all set before the update call, so the saved object
            // carries them.
            leaveRequest.setLeaveStatus("1");
            leaveRequest.setModifiedBy(session.getUserId());
            leaveRequest.setLastUpdateTime(System.currentTimeMillis());
            leaveRequest.setServerLatestTime(null);
            viewModel.uploadLeave(leaveRequest);
            AppUtils.showCenterToast(getApplicationContext(), "Leave Status Updated...");
            //Send Notification to the users
            List<String> users = leaveRequest.getUsers();
            // The current user is removed from the list getUsers returns, so the notification is
            // addressed to the request's other users.
            users.remove(session.getUserId());
            DocumentReference schoolNotificationRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
            NotificationsT notifyRequest = new NotificationsT();
            notifyRequest.setAppType("" + StatusCodes.LEAVE_APP_TYPE);
            notifyRequest.setRefId(leaveRequest.getLeaveReqId());
            notifyRequest.setTitle("Leave Approved");
            notifyRequest.setDesc("By '" + session.getDisplayName() + "'");
            notifyRequest.setUsers(users);
            notifyRequest.setLastUpdateTime(System.currentTimeMillis());
            // The id from schoolNotificationRepository.getId() is set on the notification before the
            // object is passed to q.
            notifyRequest.setNotifyId(schoolNotificationRepository.getId());
            schoolNotificationRepository.set(notifyRequest);
            // Reached only when every earlier step succeeded; if a later step throws, the screen
            // stays open after the "Leave Status Updated..." toast has already shown.
            finish();
        } catch (Exception e) {
        }
    }


    /**
     * Fetches the creator from DataRepository and fills the header, a 12-hour creation time and a
     * three-part text, for example "Leave Type : X", a newline, "Applied From : A To : B", a blank
     * line, then "Reason : R". It then wires the three click listeners. Picking is two-step: the
     * mandal comes first, and the secretary picker only reuses the panchayatList built when a
     * mandal was chosen.
     */
    public final void bindLeaveDetails() {
        try {
            employee = DataRepository.getInstance(context).getEmployeeById(leaveRequest.getCreatedBy());
            titleView.setText(employee.getEmpName() + ", " + employee.getDesignation());
            taskCreatedView.setText(dateFormatter.formatMillis(leaveRequest.getCreatedDate(), DateHelper.dateTime12hPattern));
            String details="Leave Type : "+leaveRequest.getLeaveType()+
                    "\nApplied From : "+leaveRequest.getFromDate()+" To : "+leaveRequest.getToDate()+
                    "\n\nReason : "+leaveRequest.getReason();
            reasonView.setText(details);
            mandalInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{

                        ContentDataStore dataStore=ContentDataStore.getInstance(getApplicationContext());
                        // Mandals are queried again on every tap, filtered to masterType
                        // 'mandals'.
                        ArrayList<Object> mandals = dataStore.queryObjects(ContentUris2.mandalsAndGpsUri,
                                "masterType ='mandals'",
                                new MandalsAndGpsT()
                        );
                        FragmentManager fm = getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();

                        MandalPickerDialog dialog = new MandalPickerDialog();
                        dialog.setData("Mandals", mandals);
                        dialog.setSelectListener(new MandalPickerDialog.MandalSelectListener() {
                            @Override
                            public void onMandalSelected(MandalsAndGpsT mandal) {
                                try {
                                    // The name is shown as text and the id kept in the tag, and
                                    // the tag gates the secretary picker. Secretaries are loaded
                                    // as masterType 'gps' rows whose mDependentId equals this id,
                                    // with "100" also passed. Both secretary views are hidden when
                                    // the list size is 0, the same size approveLeave tests.
                                    mandalInput.setText(""+mandal.getMasterName());
                                    mandalInput.setTag(""+mandal.getMasterId());
                                    panchayatInput.setText("");
                                    panchayatInput.setTag(null);
                                    panchayatLabel.setText("Panchayat Secretary");
                                    panchayatInput.setHint("Tap to Add Panchayat Secretary");
                                    panchayatList=DataRepository.getInstance(getApplicationContext()).listMandalsAndGps(
                                            "masterType ='gps' and mDependentId ='"+mandal.getMasterId()+"'" , "100");
                                    panchayatLabel.setVisibility(panchayatList.size()<=0?View.GONE:View.VISIBLE);
                                    panchayatInput.setVisibility(panchayatList.size()<=0?View.GONE:View.VISIBLE);
                                } catch (Exception e) {
                                }
                            }
                        });
                        dialog.show(ft, "dialog");

                    }catch(Exception e){
                    }
                }
            });

            panchayatInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // A mandal must be picked first, because panchayatList only exists after
                        // the mandal dialog has filled it; otherwise a toast asks for one.
                        if(mandalInput.getTag()==null){
                            AppUtils.showCenterToast(getApplicationContext(), "Please select Mandal");
                        }else{

                            String dependent = mandalInput.getTag().toString();

                            FragmentManager fm = getSupportFragmentManager();
                            FragmentTransaction ft = fm.beginTransaction();
                            MandalPickerDialog dialog = new MandalPickerDialog();
                            dialog.setData("Panchayat Secretary", panchayatList);
                            dialog.setSelectListener(new MandalPickerDialog.MandalSelectListener() {
                                @Override
                                public void onMandalSelected(MandalsAndGpsT mandal) {
                                    try {
                                        // Same pattern as the mandal: name as text, id as tag;
                                        // approveLeave later reads this tag as the incharge user
                                        // id.
                                        panchayatInput.setText(""+mandal.getMasterName());
                                        panchayatInput.setTag(""+mandal.getMasterId());
                                    } catch (Exception e) {
                                    }
                                }
                            });
                            dialog.show(ft, "dialog");

                        }

                    }catch (Exception e){
                    }
                }
            });

            applyLeaveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    approveLeave();
                }
            });
        } catch (Exception e) {
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow (android.R.id.home) closes the screen, and super still runs for every item,
        // including that one.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void readLeaveId() {
        // With no extras leaveId stays null, and a missing "Id" key also gives null from
        // Bundle.getString.
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            leaveId = extras.getString("Id");
        }
    }

}
