/*
 * Collects a leave request (leave type, date range, reason, and optionally a mandal and panchayat
 * secretary) and writes it, plus a notification for the user's higher authority, to two
 * collections obtained from FirestoreConstants. onCreate loads the leave-type lookup, starts a
 * background lookup of the higher authority, then binds views and attaches listeners. Picking a
 * mandal fills panchayatList, which both the panchayat picker and the submit validation read. Each
 * picked entry's display text goes in the field and its id in the field's view tag. Submitting
 * validates the input, writes both records and finishes the activity, and the refresh menu item
 * sends a sync request to the configured server.
 */
package attendance.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import attendance.roomdb.tables.LeaveRequestT;

import com.norrorex.on.R;

import common.db.tables.MandalsAndGpsT;

import app.ui.pickers.MandalPickerDialog;

import com.google.firebase.firestore.DocumentReference;

import app.network.ApiResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.copy.DataRepository;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.callbacks.StatusListener;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.request.ContactJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.LookupTables;
import app.util.StatusCodes;
import app.util.UserSession;

import taskmanager.roomdb.tables.NotificationsT;

public class LeaveCreationActivity extends AppCompatActivity implements StatusListener {
    public Context context;
    public UserSession userSession;
    public EditText fromDateField,toDateField,reasonField,mandalField,panchayatField;
    public TextView applyLeaveButton,panchayatLabel;
    /**
     * Maps a leave-type code (stored on the request) to its label, the text of a radio button. It is
     * filled from LookupTables in onCreate.
     */
    public HashMap<String,String> leaveTypeMap;
    public RadioGroup leaveTypeGroup;
    /**
     * Panchayat entries for the currently selected mandal. It is null until a mandal is picked and
     * is replaced on every mandal selection.
     */
    public  ArrayList<Object> panchayatList;
    public Toolbar toolbar;
    /**
     * Assigned from the background thread in loadHigherAuthority. While the id is not a valid
     * string, applyLeave writes nothing and reports that no authority is assigned.
     */
    public  String higherAuthorityId,higherAuthorityName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_creation);
        // loadHigherAuthority only starts a thread and returns, so bindViews runs while the lookup
        // may still be pending. Any exception here silently skips the remaining steps.
        try {
            context = LeaveCreationActivity.this;
            userSession = UserSession.getInstance(getApplicationContext());
            // The returned DateHelper instance is not kept.
            DateHelper.getInstance(getApplicationContext());
            LookupTables lookupTables = new LookupTables();
            leaveTypeMap = lookupTables.getLeaveTypes();
            readIntentExtras();
            loadHigherAuthority();
            bindViews();
        } catch (Exception e){
        }
    }



    /**
     * Listeners are attached only after every field is looked up, because each listener reads
     * these fields.
     */
    public final void bindViews() {
        try {
            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle("Request for Leave");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            leaveTypeGroup =(RadioGroup) findViewById(R.id.rgp_leave_types);
            mandalField = (EditText) findViewById(R.id.edt_mandal);
            panchayatLabel =(TextView) findViewById(R.id.txt_panchayate);
            applyLeaveButton = (TextView) findViewById(R.id.txt_apply_leave);
            panchayatField = (EditText) findViewById(R.id.edt_panchayate);
            reasonField =(EditText) findViewById(R.id.edt_reason);
            fromDateField =(EditText) findViewById(R.id.from_date);
            toDateField =(EditText) findViewById(R.id.to_date);
            setupClickListeners();
        } catch (Exception e){
        }
    }

    /**
     * Each validation failure shows a toast and returns, which keeps the screen open. Every other
     * path, including a missing higher authority, ends in finish().
     */
    public final void applyLeave() {
        try{
            if(AppUtils.isValidString(higherAuthorityId)) {
                DocumentReference leaveRequestRef =  FirestoreConstants.getInstance().getCollection(FirestoreConstants.leaveRequestList);
                String reason = reasonField.getText().toString();
                String fromDate = fromDateField.getText().toString();
                String toDate = toDateField.getText().toString();
                // The checked button's label is looked up below among leaveTypeMap's labels.
                int checkedLeaveTransId = leaveTypeGroup.getCheckedRadioButtonId();
                RadioButton radioButton = (RadioButton) leaveTypeGroup.findViewById(checkedLeaveTransId);

                if (!AppUtils.isValidString(reason)) {
                    AppUtils.showCenterToast(getApplicationContext(), "Please enter reason");
                    return;
                }

                if (!AppUtils.isValidString(fromDate)) {
                    AppUtils.showCenterToast(getApplicationContext(), "Please select From-Date.");
                    return;
                }

                if (!AppUtils.isValidString(toDate)) {
                    AppUtils.showCenterToast(getApplicationContext(), "Please select To-Date.");
                    return;
                }

                java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat("yyyy-M-d", java.util.Locale.US);
                if (dateFormat.parse(toDate).before(dateFormat.parse(fromDate))) {
                    AppUtils.showCenterToast(getApplicationContext(), "To-Date cannot be before From-Date.");
                    return;
                }

                if (radioButton == null) {
                    AppUtils.showCenterToast(getApplicationContext(), "Please select leave type.");
                    return;
                }



                // A panchayat secretary is required only when a mandal is chosen and that mandal
                // has at least one panchayat entry. The tag is checked rather than the text
                // because the picker stores the picked id in the tag.
                if (AppUtils.isValidString(mandalField.getText().toString()) && panchayatList.size() > 0) {
                    if (panchayatField.getTag() == null) {
                        AppUtils.showCenterToast(getApplicationContext(), "Please add Panchayat Secretary.");
                        return;
                    }
                }

                LeaveRequestT entity = new LeaveRequestT();
                entity.setCreatedBy(userSession.getUserId());
                entity.setOwnerId(userSession.getOwnerId());
                entity.setProjectId(userSession.getProjectId());
                // New requests always start with status "1".
                entity.setStatus("1");
                for (java.util.Map.Entry<String, String> type : leaveTypeMap.entrySet()) {
                    if (type.getValue().equals(radioButton.getText().toString())) entity.setLeaveType(type.getKey());
                }
                entity.setFromDate(fromDate);
                entity.setToDate(toDate);
                entity.setReason(reason);
                // The users list holds the applicant and then the higher authority.
                List<String> userList = new ArrayList<>();
                userList.add(userSession.getUserId());
                userList.add(higherAuthorityId);
                entity.setUsers(userList);
                // mdlId and panchayatiId receive the fields' display text, while inchargeUserId
                // receives the panchayat id held in the tag.
                entity.setMdlId("" + mandalField.getText().toString());
                entity.setPanchayatiId("" + panchayatField.getText().toString());
                entity.setInchargeUserId("" + panchayatField.getTag());
                entity.setCreatedDate(System.currentTimeMillis());
                entity.setLastUpdateTime(System.currentTimeMillis());
                // The value from leaveRequestRef.getId() becomes the request id, and the entity is
                // then passed to leaveRequestRef.q.
                entity.setLeaveReqId(leaveRequestRef.getId());
                leaveRequestRef.set(entity);
                // The success toast follows the q call directly, and no completion result is
                // checked.
                AppUtils.showCenterToast(getApplicationContext(), "Leave Applied Successfully...");


                // The notification goes only to the higher authority. It links back to the request
                // through setRefId and carries the date range and reason in its description.
                DocumentReference notifyRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                NotificationsT notificationsT = new NotificationsT();
                notificationsT.setAppType("" + StatusCodes.APP_TYPE_LEAVE);
                notificationsT.setRefId(leaveRequestRef.getId());
                notificationsT.setTitle("'" + userSession.getDisplayName() + "' has been applied for leave.");
                notificationsT.setDesc("From : " + fromDate + " To : " + toDate + "\nReason : " + reason);
                List<String> notifyUsers = new ArrayList<>();
                notifyUsers.add(higherAuthorityId);
                notificationsT.setUsers(notifyUsers);
                notificationsT.setLastUpdateTime(System.currentTimeMillis());
                notificationsT.setNotifyId(notifyRef.getId());
                notifyRef.set(notificationsT);
            } else {
                AppUtils.showCenterToast(getApplicationContext(), "Higher Authority not assigned. Please contact to admin.");
            }
            // finish() also runs after the "not assigned" toast, so the user must reopen the
            // screen to try again.
            finish();
        } catch (Exception e){
        }
    }

    /**
     * Runs the master query on a new thread so the UI thread does not wait. Until that thread
     * assigns the fields, higherAuthorityId stays null and applyLeave shows the "not assigned"
     * toast.
     */
    public final void loadHigherAuthority() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Selects the parent-hierarchy master record whose designation is MPDO.
                    MandalsAndGpsT topHierarchy = DataRepository.getInstance(getApplicationContext()).getMandalsAndGps("masterType ='parentHier' and designation ='MPDO'");

                    // A null result repeats the same query. If that also returns null, the next
                    // line throws and the catch leaves both fields unset.
                    if(topHierarchy == null){
                        topHierarchy = DataRepository.getInstance(getApplicationContext()).getMandalsAndGps("masterType ='parentHier' and designation ='MPDO'");
                    }
                     higherAuthorityId = topHierarchy.getMasterId().toString();
                    higherAuthorityName = topHierarchy.getMasterName();

                } catch (Exception e){
                }
            }
        });
        thread.start();
    }

    public final void setupClickListeners() {
        try {
            fromDateField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The picker opens on today's date.
                        final Calendar calendar = Calendar.getInstance();
                        int day = calendar.get(Calendar.DATE);
                        int month = calendar.get(Calendar.MONTH);
                        int year = calendar.get(Calendar.YEAR);
                        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int selectedYear, int monthOfYear, int dayOfMonth) {
                                // DatePicker months are zero-based, so 1 is added, and no part is
                                // zero-padded. For example, monthOfYear 0 with day 9 gives a
                                // string ending in "-1-9".
                                String dateString = selectedYear + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                                fromDateField.setText(dateString);
                            }
                        }, year, month, day);

                        datePickerDialog.show();



                    } catch (Exception e){
                    }
                }
            });

            // This mirrors the From-Date picker. applyLeave rejects a To-Date before the From-Date.
            toDateField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        final Calendar calendar = Calendar.getInstance();
                        int day = calendar.get(Calendar.DATE);
                        int month = calendar.get(Calendar.MONTH);
                        int year = calendar.get(Calendar.YEAR);
                        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int selectedYear, int monthOfYear, int dayOfMonth) {
                                String dateString = selectedYear + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                                toDateField.setText(dateString);
                            }
                        }, year, month, day);

                        datePickerDialog.show();

                    } catch (Exception e){
                    }
                }
            });



            mandalField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Reloads every mandal master row through ContentDataStore each time the
                        // field is tapped.
                        ArrayList<Object> mandalList = ContentDataStore.getInstance(getApplicationContext()).queryObjects(ContentUris2.mandalsAndGpsUri,
                                "masterType ='mandals'", new MandalsAndGpsT());
                                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        MandalPickerDialog newFragment = new MandalPickerDialog();
                        newFragment.setData("Mandals", mandalList);
                        newFragment.setSelectListener(new MandalPickerDialog.MandalSelectListener() {
                            @Override
                            public void onMandalSelected(MandalsAndGpsT item) {
                                try {
                                    mandalField.setText("" + item.getMasterName());
                                    // The tag holds the mandal id. The panchayat field's click
                                    // handler refuses to open until the tag is set.
                                    mandalField.setTag("" + item.getMasterId());
                                    panchayatField.setText("");
                                    panchayatField.setTag(null);
                                    panchayatLabel.setText("Panchayat Secretary");
                                    panchayatField.setHint("Tap to Add Panchayat Secretary");
                                    // Fetches the gps rows whose mDependentId equals the picked
                                    // mandal's id.
                                    panchayatList = DataRepository.getInstance(getApplicationContext()).listMandalsAndGps("masterType ='gps' and mDependentId ='" + item.getMasterId() + "'", "100");
                                    // With no panchayats the secretary row is hidden, and
                                    // applyLeave then skips the secretary requirement.
                                    if(panchayatList.size() <= 0){
                                        panchayatLabel.setVisibility(View.GONE);
                                        panchayatField.setVisibility(View.GONE);
                                    } else {
                                        panchayatLabel.setVisibility(View.VISIBLE);
                                        panchayatField.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception e){
                                }
                            }
                        });
                        newFragment.show(ft, "dialog");
                    } catch (Exception e){
                    }
                }
            });

            panchayatField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The mandal tag doubles as the "mandal chosen" flag.
                        if (mandalField.getTag() == null) {
                            AppUtils.showCenterToast(getApplicationContext(), "Please select Mandal");
                            return;
                        }

                        String dependentId = mandalField.getTag().toString();
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        MandalPickerDialog newFragment = new MandalPickerDialog();
                        // Reuses the list loaded when the mandal was picked instead of querying
                        // again.
                        newFragment.setData("Panchayat Secretary", panchayatList);
                        newFragment.setSelectListener(new MandalPickerDialog.MandalSelectListener() {
                            @Override
                            public void onMandalSelected(MandalsAndGpsT item) {
                                try {
                                    panchayatField.setText("" + item.getMasterName());
                                    // The picked id in the tag is what applyLeave requires and
                                    // stores as inchargeUserId.
                                    panchayatField.setTag("" + item.getMasterId());

                                } catch (Exception e){
                                }
                            }
                        });
                        newFragment.show(ft, "dialog");
                    } catch (Exception e){
                    }
                }
            });

            applyLeaveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applyLeave();
                }
            });


        } catch (Exception e){
        }
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
    }
    @Override
    public void onStatusChanged(ApiResponse apiResponse, int statusCode) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_leave_req, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            // Sends ContactJsonBuilder's date JSON to AppConfig's url with a progress dialog. This
            // activity is passed as the status listener, and ServerSyncHandler is passed as the
            // handler.
            case R.id.menu_refresh:
                // Without a network connection, only a toast is shown and no request is sent.
                if (AppUtils.isNetworkConnected(getApplicationContext())) {
                    ContactJsonBuilder contactJsonBuilder = new ContactJsonBuilder(LeaveCreationActivity.this);
                    ServerRequestTask.newInstance().executeWithDialog(LeaveCreationActivity.this, AppConfig.getInstance().url, contactJsonBuilder.buildDateJson(),
                            true, LeaveCreationActivity.this, new ServerSyncHandler(), 2);
                } else {
                    AppUtils.showCenterToast(getApplicationContext(), "No Internet Connection.");
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
