/*
 * Schedules a solicitation session with a lead: the customer name and number come prefilled from
 * the extras (leadName, leadNumber), the user picks the schedule date and time, and Save stores
 * the session as a recurrence video conference row (meeting id made from the user id and the
 * time, isSyn 0) that the solicitation list shows and joins by that meeting id.
 */
package syvanor.solicitation;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norrorex.on.R;

import java.util.Date;

import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.screens.BaseActivity;
import app.ui.dialog.DateTimeCallback;
import app.ui.dialog.DateTimePicker3;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.UserSession;
import common.db.tables.RecurrenceVCT;
import download.util.Logger;

public class SolicitationCreationActivity extends BaseActivity {
    public String leadId, leadName, leadNumber;
    public String scheduleDate;
    public EditText custNameEdit, custNumberEdit;
    public TextView scheduleText;
    public Button createButton;

    public final void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            leadId = extras.getString("leadId");
            leadName = extras.getString("leadName");
            leadNumber = extras.getString("leadNumber");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solicitation_creation);
        readIntentExtras();
        this.setupToolbar("New Solicitation");
        custNameEdit = findViewById(R.id.edt_cust_name);
        custNumberEdit = findViewById(R.id.edt_cust_number);
        scheduleText = findViewById(R.id.txt_schedule_date);
        scheduleText.setHint("Schedule Date");
        createButton = findViewById(R.id.btn_create);
        if (AppUtils.isValidString(leadName) && !"null".equals(leadName)) {
            custNameEdit.setText(leadName);
        }
        if (AppUtils.isValidString(leadNumber) && !"null".equals(leadNumber)) {
            custNumberEdit.setText(leadNumber);
        }
        scheduleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTimePicker3.create("Schedule Date", new Date(), new DateTimeCallback() {
                    @Override
                    public void onDateTimeSelected(String dateTime) {
                        scheduleDate = dateTime;
                        scheduleText.setText(DateHelper.getInstance(getApplicationContext())
                                .reformat(DateHelper.dateTimePattern, DateHelper.dateTime12hPattern, dateTime));
                    }
                }, getSupportFragmentManager()).show();
            }
        });
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSolicitation();
            }
        });
    }

    public final void saveSolicitation() {
        String name = custNameEdit.getText().toString().trim();
        String number = custNumberEdit.getText().toString().trim();
        if (!AppUtils.isValidString(name)) {
            AppUtils.showCenterToast(getApplicationContext(), "Please enter customer name.");
            return;
        }
        if (!AppUtils.isValidString(number)) {
            AppUtils.showCenterToast(getApplicationContext(), "Please enter customer number.");
            return;
        }
        if (!AppUtils.isValidString(scheduleDate)) {
            AppUtils.showCenterToast(getApplicationContext(), "Please select schedule date.");
            return;
        }
        try {
            UserSession session = UserSession.getInstance(getApplicationContext());
            RecurrenceVCT recurrence = new RecurrenceVCT();
            recurrence.setmId(session.getUserId() + "s" + System.currentTimeMillis());
            recurrence.setCustName(name);
            recurrence.setCustNumber(number);
            recurrence.setScheduleDate(scheduleDate);
            recurrence.setCreatedDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
            recurrence.setOwnerId(session.getOwnerId());
            recurrence.setUserId(session.getUserId());
            recurrence.setSpName(session.getDisplayName());
            recurrence.setIsSyn(0);
            ContentDataStore.getInstance(getApplicationContext()).saveEntity(ContentUris2.recurrenceVideoConferenceUri, recurrence, true, null);
            AppUtils.showCenterToast(getApplicationContext(), "Solicitation scheduled.");
            finish();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
