/*
 * Collects an application number, a schedule choice and a channel choice for a video MER request,
 * and checks them when the initiate button is pressed. onCreate reads the optional applicationNo
 * extra. initViews then binds the views and, when that number is present, prefills and locks the
 * input. setListeners wires the radio group and the two clickable layouts. Those listeners only
 * record choices in scheduleType and channelType. The initiate handler reads both fields,
 * validates them along with the number, and picks a branch from the pair of values and the current
 * weekday.
 */
package syvanor.solicitation;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.norrorex.on.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.util.DateHelper;
import app.util.AppUtils;
import app.util.UserSession;

import org.json.JSONObject;

public class VideoMERActivity extends AppCompatActivity {

    EditText applicationNumberEdit;
    RadioGroup scheduleGroup;

    LinearLayout nowLayout;
    LinearLayout laterLayout;
    TextView copyLinkView;
    Button initiateButton;

    private String applicationNo;
    /**
     * 0 means no schedule is picked; the radio listener sets 1 for type_now and 2 for type_later.
     */
    private int scheduleType = 0;
    /**
     * 0 means no channel is picked; a click on nowLayout sets 1 and on laterLayout sets 2, so
     * these two layouts hold the channel choice, not the schedule.
     */
    private int channelType = 0;

    JSONObject jsonObject;
    JSONObject cJsonObject;
    private Toolbar toolbar;



    private void initViews() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Video MER");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        applicationNumberEdit = findViewById(R.id.edt_application_number);
        scheduleGroup = findViewById(R.id.rgp_schedule);
        nowLayout = findViewById(R.id.lay2);
        laterLayout = findViewById(R.id.lay3);
        copyLinkView = findViewById(R.id.txt_copy_link);
        initiateButton = findViewById(R.id.btn_initiate_vc);

        // A number passed in by the caller is shown but can't be edited; without that extra the
        // field stays editable and empty.
        if (AppUtils.isValidString(applicationNo)){
            applicationNumberEdit.setText(applicationNo);
            applicationNumberEdit.setFocusable(false);
        }

    }

    private void setListeners() {
        try {
            scheduleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    // Both cases reveal the two channel layouts; only scheduleType differs, and
                    // the initiate handler reads it later.
                    switch (checkedId) {
                        case R.id.type_now:
                            scheduleType = 1;
                            nowLayout.setVisibility(View.VISIBLE);
                            laterLayout.setVisibility(View.VISIBLE);
                            break;
                        case R.id.type_later:
                            scheduleType = 2;
                            nowLayout.setVisibility(View.VISIBLE);
                            laterLayout.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            });

            nowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    channelType = 1;
                    // Highlighting this layout and resetting the other one keeps exactly one
                    // layout marked as the current channel.
                    nowLayout.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.both_color));
                    laterLayout.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.card_view_color));

                }
            });

            laterLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    channelType = 2;
                    laterLayout.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.both_color));
                    nowLayout.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.card_view_color));

                }
            });

            copyLinkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            initiateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                try {
                    // Both objects are rebuilt on every press, so no values carry over from an
                    // earlier attempt.
                    jsonObject = new JSONObject();
                    cJsonObject = new JSONObject();
                    String accountNo = applicationNumberEdit.getText().toString();
                    // Parsing only a time leaves the date at 1 Jan 1970 in local time, so 10:30:00
                    // becomes 1 Jan 1970 10:30, and the add moves it to 2 Jan 1970 10:30.
                    Date startDate = new SimpleDateFormat("HH:mm:ss").parse("10:30:00");
                    Calendar c = Calendar.getInstance();
                    c.setTime(startDate);          // assigns startDate to calendar
                    c.add(Calendar.DATE, 1);      // adds one day

                    Date endDate = new SimpleDateFormat("HH:mm:ss").parse("18:30:00");
                    Calendar eCal = Calendar.getInstance();
                    eCal.setTime(endDate);          // assigns endDate to calendar
                    eCal.add(Calendar.DATE, 1);

                    // The current time goes through the same format and the same one-day shift, so
                    // it and the two bounds differ only by time of day; at 14:05:00 it becomes 2
                    // Jan 1970 14:05, between the 10:30 and 18:30 values.
                    String date = DateHelper.getInstance(getApplicationContext()).formatCurrentTime("HH:mm:ss");
                    Date cDate = new SimpleDateFormat("HH:mm:ss").parse(date);
                    Calendar ecalcDate = Calendar.getInstance();
                    ecalcDate.setTime(cDate);          // assigns cDate to calendar
                    ecalcDate.add(Calendar.DATE, 1);

                    Date currentDate = ecalcDate.getTime();

                    // An empty number stops here; a non-empty one must be exactly 13 characters
                    // long, so a 12-character entry gets the correct-number toast.
                    if (!AppUtils.isValidString(accountNo)){
                        AppUtils.showCenterToast(getApplicationContext(), "Please enter application number.");
                        return;
                    }

                    if (AppUtils.isValidString(accountNo)){
                        if (!(accountNo.length()==13)){
                            AppUtils.showCenterToast(getApplicationContext(), "Please enter correct application number.");
                            return;
                        }
                    }

                    // The checks run in order: with no schedule and no channel the user is asked
                    // for the schedule first, and a schedule without a channel asks for the
                    // channel. A channel picked with no schedule passes both checks and then
                    // matches none of the branches below.
                    if (scheduleType==0 && channelType==0){
                        AppUtils.showCenterToast(getApplicationContext(), "Please select Schedule Now/Schedule Later.");
                        return;
                    }

                    if ((scheduleType==1 || scheduleType==2) && channelType==0){
                        AppUtils.showCenterToast(getApplicationContext(), "Please select Call Health/Medi Buddy.");
                        return;
                    }

                    // The schedule-now branches also require that getDayName is not Sunday; the
                    // schedule-later branches don't look at the weekday.
                    if ((scheduleType==1 && channelType==1 && !getDayName().equals("Sunday"))){

                    }
                    else if ((scheduleType==1 && channelType==2 && !getDayName().equals("Sunday"))){

                    }
                    else if ((scheduleType==2 && channelType==1)){

                    }

                    else if (scheduleType==2 && channelType==2){

                    }

                }catch (Exception e){

                }
                }
            });
        } catch (Exception e){

        }
    }

    /**
     * Formats the current device time with the EEEE pattern in the English locale, giving the full
     * weekday name, e.g. Sunday.
     */
    private String getDayName(){
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        return sdf.format(date);
    }

    /**
     * Only applicationNo is kept in a field; without extras it stays null, and initViews then
     * leaves the input editable.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            String leadId = extras.getString("leadId");
            String leadName = extras.getString("leadName");
            String leadNumber = extras.getString("leadNumber");

             applicationNo =  extras.getString("applicationNo");

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_mer);
        UserSession.getInstance(getApplicationContext());
        // readIntentExtras must run before initViews, which prefills from applicationNo, and
        // initViews must run before setListeners, which attaches to the views it binds.
        readIntentExtras();
        initViews();
        setListeners();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // The toolbar's up arrow closes the screen, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);

    }
}
