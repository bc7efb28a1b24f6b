/*
 * An after-call screen that takes a phone number, recording path, call times and call type from
 * its intent and lets the user classify that number. On creation it gets two view models, reads
 * the extras, finds the buttons and watches the apps list of type "1". If that list is null it
 * calls the server; otherwise the lead and customer buttons are shown when the checked package is
 * active. The lead, customer and recruiter buttons go through launchTracker to openTrackerLead,
 * which opens NewTrackerLeadActivity only when no lead exists for the number. The not-interested
 * and personal buttons save a followup and close the screen.
 */
package lanvotra.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.request.RequestJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.StatusCodes;
import app.util.UserSession;
import jalvilia.roomdb.tables.AppsListT;
import com.norrorex.on.R;
import com.google.firebase.firestore.DocumentReference;
import download.util.Logger;
import app.network.ApiResponse;
import syvanor.roomdb.tables.LeadListT;
import syvanor.ui.NewTrackerLeadActivity;
import java.util.List;
import app.lead.LeadViewModel;
import app.chat.viewmodel.AppsListViewModel;
import taskmanager.roomdb.tables.FollowupListT;

/**
 * StatusListener is implemented so that ServerRequestTask, given this activity as listener in
 * sendRequest, reports back through onStatusChanged.
 */
public class UserWiseAppsListActivity extends AppCompatActivity implements StatusListener {
    public AppsListViewModel appsViewModel;
    public TextView mobileNumberView;
    public Button leadButton, customerButton, recruiterButton, notInterestedButton, unknownPersonalButton;
    /**
     * Filled by readExtras from the launching intent; they stay null when there are no extras or a
     * key is missing.
     */
    public String name, number, filePath, startTime, endTime, callType;
    /**
     * Set in readExtras even when the intent has no extras; saveFollowup reads the user, owner and
     * display name from it.
     */
    public UserSession session;

    public LeadViewModel leadViewModel;

    private boolean trackerOpened;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_appslist);
        try {
            getApplicationContext();
            // ViewModelProviders.of(this) scopes both models to this activity, so they are kept
            // across configuration changes.
            appsViewModel = ViewModelProviders.of(this).get(AppsListViewModel.class);
            leadViewModel = ViewModelProviders.of(this).get(LeadViewModel.class);
            // Order matters: readExtras sets number before bindViews writes it to the text view.
            // observeAppsList comes last because its callback uses buttons that bindViews looks
            // up. An exception in any step skips the remaining steps without any message.
            readExtras();
            bindViews();
            observeAppsList();
        } catch (Exception e) {
        }
    }

    /**
     * Sends the user-info JSON from RequestJsonBuilder to the configured API URL with a progress
     * dialog. It does this only when a network is connected, and the result arrives in
     * onStatusChanged.
     */
    public final void sendRequest() {
        try {
            if (AppUtils.isNetworkConnected(getApplicationContext())) {
                RequestJsonBuilder builder = new RequestJsonBuilder(UserWiseAppsListActivity.this);
                ServerSyncHandler serverSyncHandler = new ServerSyncHandler();
                ServerRequestTask
                    .newInstance()
                    .executeWithDialog(
                            UserWiseAppsListActivity.this
                            , AppConfig.getInstance().apiUrl
                            , builder.buildUserInfoJson()
                            , true
                            , UserWiseAppsListActivity.this
                            , serverSyncHandler
                            , 3
                    );
            } else {
                // When offline the request is not queued or retried; only this toast is shown.
                AppUtils.showCenterToast(getApplicationContext(), "No internet connection");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * The observer fires on every change to the lead LiveData for this number while the activity
     * is active. A null lead means the number is new, and the call data read by readExtras is then
     * forwarded to NewTrackerLeadActivity.
     */
    public final void openTrackerLead(final String mobileNumber, final String localPath, final int appType) {
        try {
            leadViewModel.observeLead(mobileNumber).observe(this, new Observer<LeadListT>() {
                @Override
                public void onChanged(LeadListT lead) {
                    try {
                        if (lead==null) {
                            if (trackerOpened) {
                                return;
                            }
                            trackerOpened = true;
                            Intent intent = new Intent(getApplicationContext(), NewTrackerLeadActivity.class);
                            intent.putExtra("name", getName(UserWiseAppsListActivity.this));
                            intent.putExtra("number", mobileNumber);
                            intent.putExtra("filePath", localPath);
                            intent.putExtra("appType", appType);
                            // The extras are read here under "sTime", "eTime" and "cType" but are
                            // passed on under "startTime", "endTime" and "callType".
                            intent.putExtra("startTime", getStartTime(UserWiseAppsListActivity.this));
                            intent.putExtra("endTime", getEndTime(UserWiseAppsListActivity.this));
                            intent.putExtra("callType", getCallType(UserWiseAppsListActivity.this));
                            // NEW_TASK is needed because the activity is started from the
                            // application context rather than from this activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            // Finishing removes this screen once the tracker opens; the LiveData
                            // observer is then dropped with the activity's lifecycle.
                            finish();
                        }
                        else
                            AppUtils.showCenterToast(getApplicationContext(),"This number already existed.");
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {
        }
    }

    public final void bindViews() {
        try {
            notInterestedButton = (Button) findViewById(R.id.btn_not_intrest);
            unknownPersonalButton = (Button) findViewById(R.id.btn_unknown_personal);


            leadButton = (Button) findViewById(R.id.btn_lead);
            customerButton = (Button) findViewById(R.id.btn_customer);
            recruiterButton = (Button) findViewById(R.id.btn_recruiter);
            mobileNumberView = (TextView) findViewById(R.id.txt_mobile_number);
            // If no number extra was given, this shows "Number : null".
            mobileNumberView.setText("Number : " + number);

            // Listeners are attached only after every lookup succeeds; an exception above leaves
            // all buttons without handlers.
            setClickListeners();
        } catch (Exception e) {
        }
    }

    /**
     * Nothing is saved unless remarks passes AppUtils.isValidString. A type of "2" marks the
     * followup outbound and "1" inbound. Any other value, null included, leaves the followup type
     * and remarks unset.
     */
    public void saveFollowup(final String remarks, final String leadRefId, String type) {
        if (AppUtils.isValidString(remarks)) {
            DocumentReference followupRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
            FollowupListT followupListT = new FollowupListT();

            followupListT.setRefId(leadRefId);
            if ("2".equalsIgnoreCase(type)) {
                followupListT.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_OUTBOUND);
                followupListT.setRemarks("Outbound Call");
            } else if ("1".equalsIgnoreCase(type)) {
                followupListT.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_INBOUND);
                followupListT.setRemarks("Inbound Call");
            }
            followupListT.setAppType(StatusCodes.APP_TYPE_FOLLOWUP);
            followupListT.setIsComp("0");
            followupListT.setUserId(session.getUserId());
            followupListT.setOwnerId(session.getOwnerId());
            followupListT.setModifiedBy(session.getUserId());
            followupListT.setModifiedName(session.getDisplayName());
            // The modified date is kept as a formatted string, while the start and last-update
            // times are epoch milliseconds.
            followupListT.setMDate(DateHelper
                    .getInstance(getApplicationContext())
                    .formatCurrentDate(DateHelper.dateTimePattern));
            followupListT.setStartDate(System.currentTimeMillis());
            followupListT.setLastUpdateTime(System.currentTimeMillis());
            // The followup id and the ref id both take getId() of the new document, the same id.
            followupListT.setFollowupId(followupRepo.getId());
            followupListT.setFbFollowUpRefId(followupRepo.getId());

            followupRepo.set(followupListT);
        }
    }

    public final void observeAppsList() {
        try {
            appsViewModel.getAppsListByType("1").observe(this, new Observer<List<AppsListT>>() {
                @Override
                public void onChanged(List<AppsListT> appsListT) {
                    try {
                        if (appsListT == null) {
                            // A null list means no app data is available, so the server request is
                            // sent instead of updating the buttons.
                            triggerRequest(UserWiseAppsListActivity.this);
                            return;
                        }

                        // Lead and customer options are shown only while the sales app is active
                        for (int i = 0; i < appsListT.size(); i++) {
                            AppsListT appsListT1 = appsListT.get(i);
                            // Both the package name and the active flag "1" must match. This loop
                            // only makes buttons visible and never hides them, so their starting
                            // visibility comes from the layout.
                            if (appsListT1.getPackageName().equals("com.norrorex.salesmanagement") && appsListT1.getIsActive().equals("1")) {
                                getLeadButton(UserWiseAppsListActivity.this).setVisibility(View.VISIBLE);
                                getCustomerButton(UserWiseAppsListActivity.this).setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });

        } catch (Exception e) {
        }
    }

    public final void setClickListeners() {
        try {
            leadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // A number and a recording path are both required; if either fails
                        // isValidString, the click does nothing.
                        if (AppUtils.isValidString(getNumber(UserWiseAppsListActivity.this)) && AppUtils.isValidString(getFilePath(UserWiseAppsListActivity.this))) {
                            launchTracker(UserWiseAppsListActivity.this, getNumber(UserWiseAppsListActivity.this), getFilePath(UserWiseAppsListActivity.this), StatusCodes.APP_TYPE_LEAD);
                        }

                    } catch (Exception e) {
                    }
                }
            });

            customerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (AppUtils.isValidString(getNumber(UserWiseAppsListActivity.this)) && AppUtils.isValidString(getFilePath(UserWiseAppsListActivity.this))) {
                            // Same flow as the lead button, differing only in the app type passed
                            // on.
                            launchTracker(UserWiseAppsListActivity.this, getNumber(UserWiseAppsListActivity.this), getFilePath(UserWiseAppsListActivity.this), StatusCodes.APP_TYPE_CUSTOMER);
                        }

                    } catch (Exception e) {
                    }
                }
            });

            recruiterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (AppUtils.isValidString(getNumber(UserWiseAppsListActivity.this)) && AppUtils.isValidString(getFilePath(UserWiseAppsListActivity.this))) {
                            // Same flow again, with the recruiter app type.
                            launchTracker(UserWiseAppsListActivity.this, getNumber(UserWiseAppsListActivity.this), getFilePath(UserWiseAppsListActivity.this), StatusCodes.APP_TYPE_RECRUITER);
                        }

                    } catch (Exception e) {
                    }
                }
            });

            notInterestedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        AppUtils.showCenterToast(getApplicationContext(), "Status Updated Thank You...");
                        // The number is passed as both the remarks and the ref id, so the save
                        // happens only when the number passes the remarks check. The stored call
                        // type decides inbound or outbound.
                        saveFollowup(getNumber(UserWiseAppsListActivity.this), getNumber(UserWiseAppsListActivity.this), getCallType(UserWiseAppsListActivity.this));
                        // The toast and finish run whether or not saveFollowup stored anything.
                        finish();
                    } catch (Exception e) {
                    }
                }
            });

            unknownPersonalButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        AppUtils.showCenterToast(getApplicationContext(), "Status Personal Updated Thank You...");
                        // Same save and close as not-interested; only the toast text differs.
                        saveFollowup(getNumber(UserWiseAppsListActivity.this), getNumber(UserWiseAppsListActivity.this), getCallType(UserWiseAppsListActivity.this));
                        finish();
                    } catch (Exception e) {
                    }
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * These static accessors give the anonymous listener and observer classes access to instance
     * state.
     */
    public static String getNumber(UserWiseAppsListActivity activity) {
        return activity.number;
    }

    public static String getFilePath(UserWiseAppsListActivity activity) {
        return activity.filePath;
    }

    public static Button getLeadButton(UserWiseAppsListActivity activity) {
        return activity.leadButton;
    }

    public static Button getCustomerButton(UserWiseAppsListActivity activity) {
        return activity.customerButton;
    }

    /**
     * Delegates to openTrackerLead on the given activity.
     */
    public static void launchTracker(UserWiseAppsListActivity activity, String mobileNumber, String localPath, int appType) {
        activity.openTrackerLead(mobileNumber, localPath, appType);
    }

    public static String getCallType(UserWiseAppsListActivity activity) {
        return activity.callType;
    }

    public static String getName(UserWiseAppsListActivity activity) {
        return activity.name;
    }

    public static String getStartTime(UserWiseAppsListActivity activity) {
        return activity.startTime;
    }

    public static String getEndTime(UserWiseAppsListActivity activity) {
        return activity.endTime;
    }

    /**
     * Delegates to sendRequest; the apps-list observer uses it when the list is null.
     */
    public static void triggerRequest(UserWiseAppsListActivity activity) {
        activity.sendRequest();
    }

    public final void readExtras() {
        Bundle bundle = getIntent().getExtras();
        session = UserSession.getInstance(getApplicationContext());
        if (bundle != null) {
            name = bundle.getString("name");
            number = bundle.getString("number");
            filePath = bundle.getString("filePath");
            // The time and call-type extras use the short keys "sTime", "eTime" and "cType".
            startTime = bundle.getString("sTime");
            endTime = bundle.getString("eTime");
            callType = bundle.getString("cType");
            Logger.logMessage("UserWiseAppsListActivity---" + name + "---" + number + "---" + filePath + "--" + startTime + "---" + endTime);
        }
    }

    @Override
    public void onStatusChanged(ApiResponse mResponse, int taskCode) {
        try {
            // A successful reply to the request sent by sendRequest needs no message
            if (taskCode != 3 || !mResponse.isSuccess()) {
                AppUtils.showCenterToast(getApplicationContext(), "" + mResponse.getMessage());
            }
        } catch (Exception e) {
        }
    }
}
