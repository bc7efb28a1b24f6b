/*
 * Shows the saved delivery report for one campaign and lets the user refresh it, cancel it, or
 * open the detailed and feedback screens. onCreate reads the intent extras, binds views and
 * listeners, then calls loadReport, which reads the cached report from DataRepository and sends it
 * to one of three renderers chosen by serviceType. Each renderer fills a shared eight-row
 * key/value table and the circular progress view, then calls applyStatus, which hides the count
 * rows until the campaign is closed or completed. Server requests report back through
 * onStatusChanged, which calls loadReport again, so the screen is always redrawn from the local
 * repository.
 */
package telecommunication.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import event.ui.EventWebActivity;
import com.norrorex.on.R;
import com.product.graphs.CircleProgress;
import com.product.views.LoadFrameLayout;

import common.db.tables.ConferenceCommunCampaignReportT;
import common.model.ReportSMS;
import common.model.ReportVoiceBroadcast;

import com.google.gson.Gson;
import app.network.ApiResponse;

import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.callbacks.StatusListener;
import app.copy.DataRepository;
import app.request.RequestJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.AppUtils;
import app.util.UserSession;

public class TeleCampaignReportActivity extends AppCompatActivity implements StatusListener{

    public TextView totalMembersText,successText,noteReportText,noteText;
    public Button cancelButton,detailedButton,feedbackButton;
    /**
     * campaignStatus starts as a placeholder that matches none of the known statuses, so if no
     * cached report is rendered, onCreate still treats the campaign as unfinished.
     */
    public String campaignId,scheduledDateTime,campaignStatus="tt";
    public Toolbar toolbar;
    public CircleProgress progressView;
    public Gson jsonParser;
    /**
     * Holds the row last read by loadReport; it is replaced on every reload and is null when
     * nothing is cached for campaignId.
     */
    public ConferenceCommunCampaignReportT campaignReport;
    public LoadFrameLayout loadFrame;
    /**
     * Cleared by loadReport when it has already started a fetch because nothing was cached, so
     * onCreate does not send a second identical request.
     */
    public boolean fetchOnCreate=true;
    /**
     * serviceType picks the renderer in loadReport and is sent with every request; together with
     * campaignType it decides whether the feedback button is shown.
     */
    public int serviceType,campaignType;
    public String currencySymbol;
    /**
     * keyViews, rowViews and valueViews are parallel: index i gives the label, the TableRow and
     * the value of table row i. Row 0 always holds the campaign status, and rows 1 to 7 are shown
     * or hidden per service and status.
     */
    public final int[] keyViews = {R.id.txt_key1,R.id.txt_key2,R.id.txt_key3,R.id.txt_key4,R.id.txt_key5,R.id.txt_key6,R.id.txt_key7,R.id.txt_key8};
    public final int[] rowViews = {R.id.txt_row1,R.id.txt_row2,R.id.txt_row3,R.id.txt_row4,R.id.txt_row5,R.id.txt_row6,R.id.txt_row7,R.id.txt_row8};
    public final int[] valueViews = {R.id.txt_value1,R.id.txt_value2,R.id.txt_value3,R.id.txt_value4,R.id.txt_value5,R.id.txt_value6,R.id.txt_value7,R.id.txt_value8};

    /**
     * The order matters: extras must be read before loadReport builds its query, and views must be
     * bound before listeners are set. Otherwise the swallowed exceptions would leave the screen
     * blank or the buttons without handlers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.common_activity_campaign_report);
        readArguments();
        initViews();
        setListeners();
        // Rendering the cache runs before the status check below, so campaignStatus already
        // reflects the stored report when the check decides whether to fetch.
        loadReport();

       try {
            // A closed or completed campaign's cached report is final, so it is not fetched again
            // on open. Any other status, including the placeholder, starts a fetch when a network
            // is available and loadReport has not already sent one.
            if (!campaignStatus.equalsIgnoreCase("closed")
                    && !campaignStatus.equalsIgnoreCase("completed")) {
                if(AppUtils.isNetworkConnected(getApplicationContext()) && fetchOnCreate)
                fetchReport();
            }
        }catch (Exception e){}
    }

    /**
     * Binds every view the renderers and listeners use; it must run before setListeners and
     * loadReport.
     */
    public final void initViews(){
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Report");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        totalMembersText = (TextView) findViewById(R.id.total_members);
        progressView = (CircleProgress) findViewById(R.id.circle_progress);
        successText = (TextView) findViewById(R.id.camp_success);
        noteText = (TextView) findViewById(R.id.txt_note);
        detailedButton = (Button) findViewById(R.id.btn_detailed);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        feedbackButton=(Button)findViewById(R.id.btn_detailed_feedback);
        noteReportText=(TextView)findViewById(R.id.txt_note_report);
        loadFrame=(LoadFrameLayout)findViewById(R.id.loadFrameLayout);
        // The prefix placed in front of every cost value in the report tables.
        currencySymbol="Rs";
    }

    /**
     * Missing extras leave campaignId and scheduledDateTime null and both ints 0. With serviceType
     * 0, loadReport matches no renderer and the table keeps its layout defaults.
     */
    public final void readArguments(){
        try {
            jsonParser=new Gson();
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                campaignId = bundle.getString("campaignId");
                scheduledDateTime = bundle.getString("sDT");
                serviceType = bundle.getInt("servType");
                campaignType=bundle.getInt("cType");

            }
        }catch (Exception e){}
    }

    /**
     * Shows the content frame first, so a reload after a request clears the loading state. It then
     * renders from the cache or, when nothing is cached, fetches instead.
     */
    public final void loadReport(){
         try {
             loadFrame.showContent();
             // Each single quote in campaignId is doubled, so an id such as a'b is written as
             // 'a''b' and stays inside the quoted literal of the where clause.
             campaignReport = DataRepository.getInstance(getApplicationContext()).getConferenceReport("campaignId ='"+String.valueOf(campaignId).replace("'","''")+"'");
             if (campaignReport == null && AppUtils.isNetworkConnected(getApplicationContext())) {
                 fetchOnCreate=false;
                 fetchReport();
             } else {
                 // Service types 2 and 5 share the SMS layout, 4 uses the full voice table, and 3
                 // uses the shorter voice summary. Any other value leaves the views untouched.
                 if (campaignReport != null && (serviceType == 2 || serviceType == 5)) {
                    applySmsReport(campaignReport.getReport());
                 } else  if (campaignReport != null && serviceType == 4) {
                     showVoiceReport(campaignReport.getReport());
                } else  if (campaignReport != null && serviceType == 3) {
                    showVoiceSummary(campaignReport.getReport());
                }
            }
        }catch (Exception e){}
    }
    /**
     * Sends the report request with request type 2 and this activity as listener, so the reply
     * ends in onStatusChanged. Without a network it only shows a toast and the loading state is
     * never entered.
     */
    public void  fetchReport(){
        if(AppUtils.isNetworkConnected(getApplicationContext())) {
            loadFrame.showLoading();
            RequestJsonBuilder jsonBuilder = new RequestJsonBuilder(getApplicationContext());
            ServerRequestTask.newInstance().executeSilently(this, AppConfig.getInstance().campaignReportUrl, jsonBuilder.buildCampaignServiceJson(campaignId,serviceType), true, this, new ServerSyncHandler(), 2);
        }else{
            AppUtils.showCenterToast(getApplicationContext(),"No internet connection.");
        }
    }

    /**
     * Fills the SMS layout: status in row 0 and the note, then, only for closed or completed
     * campaigns, rows 1 to 4 plus cost in row 5, with rows 6 and 7 hidden. A non-numeric count
     * throws, and the catch leaves the remaining views as they were.
     */
    public final void applySmsReport(String response){
        try {
            ReportSMS report=jsonParser.fromJson(response,ReportSMS.class);
            campaignStatus=report.getCampaignStatus();
            totalMembersText.setText(report.getTotalNumbers() + " Members");
            ((TextView)findViewById(keyViews[0])).setText("Campaign Status ");
            if(AppUtils.isValidString(report.getNote())) {
                noteText.setVisibility(View.VISIBLE);
                noteText.setText("Note : " + report.getNote());
            }else{
                noteText.setVisibility(View.GONE);
                noteText.setText(""+report.getNote());
            }
            ((TextView)findViewById(valueViews[0])).setText(""+report.getCampaignStatus());
            // For unfinished campaigns applyStatus has already hidden the count rows and set the
            // message, so stopping here keeps them hidden and leaves the progress circle
            // unchanged.
            if(applyStatus(campaignStatus))return;
            ((TableRow)findViewById(rowViews[6])).setVisibility(View.GONE);
            ((TableRow)findViewById(rowViews[7])).setVisibility(View.GONE);
            ((TableRow)findViewById(rowViews[5])).setVisibility(View.VISIBLE);

            ((TextView)findViewById(keyViews[1])).setText("SMS Submitted ");
            ((TextView)findViewById(keyViews[2])).setText("Push Submitted ");
            ((TextView)findViewById(keyViews[3])).setText("Invalid  ");
            ((TextView)findViewById(keyViews[4])).setText("DND Numbers");
            ((TextView)findViewById(keyViews[5])).setText("Cost ");

            ((TextView)findViewById(valueViews[1])).setText(""+(Integer.parseInt(report.getPendingDlrs())+Integer.parseInt(report.getDeliveredNumbers())));
            ((TextView)findViewById(valueViews[2])).setText(""+report.getTotalPush());
            ((TextView)findViewById(valueViews[3])).setText(""+report.getInvalidNumbers());
            ((TextView)findViewById(valueViews[4])).setText(""+report.getDndNumbers());
            ((TextView)findViewById(valueViews[5])).setText(currencySymbol+report.getCost());

            // Success percentage counts pending, delivered and push together over the total. For
            // example, 10 pending, 70 delivered and 5 push out of 100 gives (10+70+5)/100*100 =
            // 85. The int casts truncate, so 85.9 shows as 85.
            double progress=((Double.parseDouble(report.getPendingDlrs())+Double.parseDouble(report.getDeliveredNumbers())+Double.parseDouble(report.getTotalPush()))/Double.parseDouble(report.getTotalNumbers()))*100;
            progressView.setProgress((int) progress);
            progressView.setValueText(""+((int) progress));
        }catch (Exception e){}
    }
    /**
     * Fills the voice table with all rows 1 to 6 plus cost in row 7 for closed or completed
     * campaigns. applyStatus makes every row visible first, so the hide of row 7 that follows runs
     * after it.
     */
    public final void showVoiceReport(String response){
        try {
            ReportVoiceBroadcast report=jsonParser.fromJson(response,ReportVoiceBroadcast.class);
            campaignStatus=report.getCampaignStatus();
            totalMembersText.setText(report.getTotalNumbers() + " Members");
            ((TextView)findViewById(keyViews[0])).setText("Campaign Status ");
            ((TextView)findViewById(valueViews[0])).setText(""+report.getCampaignStatus());
            if(AppUtils.isValidString(report.getNote())) {
                noteText.setVisibility(View.VISIBLE);
                noteText.setText("Note : " + report.getNote());
            }else{
                noteText.setVisibility(View.GONE);
                noteText.setText(""+report.getNote());
            }
            // An early return for unfinished campaigns, as in applySmsReport, so applyStatus's
            // hidden rows stay hidden.
            if(applyStatus(campaignStatus))return;
            ((TableRow)findViewById(rowViews[7])).setVisibility(View.GONE);

            ((TextView)findViewById(keyViews[1])).setText("Answered ");
            ((TextView)findViewById(keyViews[2])).setText("Unanswered ");
            ((TextView)findViewById(keyViews[3])).setText("Invalid  ");
            ((TextView)findViewById(keyViews[4])).setText("DND Numbers ");
            ((TextView)findViewById(keyViews[5])).setText("Attempt ");
            ((TextView)findViewById(keyViews[6])).setText("Total Pulses ");
            ((TextView)findViewById(keyViews[7])).setText("Cost ");

            ((TextView)findViewById(valueViews[1])).setText(""+report.getAnswered());
            ((TextView)findViewById(valueViews[2])).setText(""+report.getUnAnswered());
            ((TextView)findViewById(valueViews[3])).setText(""+report.getInvalidNumbers());
            ((TextView)findViewById(valueViews[4])).setText(""+report.getDndNumbers());
            ((TextView)findViewById(valueViews[5])).setText(""+(report.getAttempt()));
            ((TextView)findViewById(valueViews[6])).setText(""+(report.getTotalPulses()));
            ((TextView)findViewById(valueViews[7])).setText(currencySymbol+(report.getCost()));

            // Only answered calls count as success here. For example, 30 answered of 120 members
            // gives 30/120*100 = 25.
            double progress=(Double.parseDouble(report.getAnswered())/Double.parseDouble(report.getTotalNumbers()))*100;
            progressView.setProgress((int) progress);
            progressView.setValueText(""+((int) progress));
        }catch (Exception e){}
    }
    /**
     * Same source type as showVoiceReport but a shorter table: rows 1 to 4 only, with rows 5 to 7
     * hidden after applyStatus has made them visible.
     */
    public final void showVoiceSummary(String response){
        try {
            ReportVoiceBroadcast report=jsonParser.fromJson(response,ReportVoiceBroadcast.class);
            campaignStatus=report.getCampaignStatus();
            totalMembersText.setText(report.getTotalNumbers() + " Members");
            ((TextView)findViewById(keyViews[0])).setText("Campaign Status ");
            ((TextView)findViewById(valueViews[0])).setText(""+report.getCampaignStatus());
            if(AppUtils.isValidString(report.getNote())) {
                noteText.setVisibility(View.VISIBLE);
                noteText.setText("Note : " + report.getNote());
            }else{
                noteText.setVisibility(View.GONE);
                noteText.setText(""+report.getNote());
            }
            // Returns early when applyStatus reports an unfinished campaign, before any count row
            // is labelled or shown.
            if(applyStatus(campaignStatus))return;

            ((TextView)findViewById(keyViews[1])).setText("Answered ");
            ((TextView)findViewById(keyViews[2])).setText("Unanswered ");
            ((TextView)findViewById(keyViews[3])).setText("Invalid  ");
            ((TextView)findViewById(keyViews[4])).setText("Total Pulses ");

            ((TextView)findViewById(valueViews[1])).setText(""+report.getAnswered());
            ((TextView)findViewById(valueViews[2])).setText(""+report.getUnAnswered());
            ((TextView)findViewById(valueViews[3])).setText(""+report.getInvalidNumbers());
            ((TextView)findViewById(valueViews[4])).setText(""+(report.getTotalPulses()));

            ((TableRow)findViewById(rowViews[5])).setVisibility(View.GONE);
            ((TableRow)findViewById(rowViews[6])).setVisibility(View.GONE);
            ((TableRow)findViewById(rowViews[7])).setVisibility(View.GONE);

            // Same answered-over-total percentage as showVoiceReport.
            double progress=(Double.parseDouble(report.getAnswered())/Double.parseDouble(report.getTotalNumbers()))*100;
            progressView.setProgress((int) progress);
            progressView.setValueText(""+((int) progress));
        }catch (Exception e){}
    }
    /**
     * Returns true only when the status is neither closed nor completed. In that case rows 1 to 7
     * are hidden and a status message is shown, and callers use it to skip filling counts. For
     * finished campaigns it makes all seven rows visible and returns false, so callers must hide
     * unused rows after this call.
     */
    public boolean applyStatus(String campaignStatus){
        boolean isApplied=false;
        try {
            updateButtons(campaignStatus);
            // The parameter shadows the field, so this tests the status just parsed by the caller.
            if (!campaignStatus.equalsIgnoreCase("closed")
                    && !campaignStatus.equalsIgnoreCase("completed")) {
                // The scheduled time is concatenated with an empty string, so a null value becomes
                // text before hasText checks it. The cancel button is offered only for scheduled
                // campaigns; updateButtons has just hidden it for every unfinished status.
                if (campaignStatus.equalsIgnoreCase("scheduled") && AppUtils.isValidString(""+scheduledDateTime)) {
                    successText.setText(" Scheduled : " + scheduledDateTime);
                    cancelButton.setVisibility(View.VISIBLE);
                } else if (campaignStatus.equalsIgnoreCase("cancelled")) {
                    successText.setText("No campaign reports available for cancelled campaigns");
                    cancelButton.setVisibility(View.GONE);
                } else {
                    successText.setText("Campaign reports will be updated shortly.");
                }
                ((TableRow)findViewById(rowViews[1])).setVisibility(View.GONE);
                ((TableRow)findViewById(rowViews[2])).setVisibility(View.GONE);
                ((TableRow)findViewById(rowViews[3])).setVisibility(View.GONE);
                ((TableRow)findViewById(rowViews[4])).setVisibility(View.GONE);
                ((TableRow)findViewById(rowViews[5])).setVisibility(View.GONE);
                ((TableRow)findViewById(rowViews[6])).setVisibility(View.GONE);
                ((TableRow)findViewById(rowViews[7])).setVisibility(View.GONE);
                // Set only in this branch; an exception anywhere above, such as a null status,
                // leaves false and lets the caller go on filling rows.
                isApplied=true;
            }else{
                successText.setText("Your campaign success rate.");
                ((TableRow)findViewById(rowViews[1])).setVisibility(View.VISIBLE);
                ((TableRow)findViewById(rowViews[2])).setVisibility(View.VISIBLE);
                ((TableRow)findViewById(rowViews[3])).setVisibility(View.VISIBLE);
                ((TableRow)findViewById(rowViews[4])).setVisibility(View.VISIBLE);
                ((TableRow)findViewById(rowViews[5])).setVisibility(View.VISIBLE);
                ((TableRow)findViewById(rowViews[6])).setVisibility(View.VISIBLE);
                ((TableRow)findViewById(rowViews[7])).setVisibility(View.VISIBLE);
            }
        }catch (Exception e){}
        return isApplied;
    }

    /**
     * The feedback button depends only on service and campaign type: it is shown for service 5, or
     * for service 4 with campaignType 1. The detailed button appears only for closed or completed
     * campaigns, and the cancel button is always hidden here so that applyStatus can re-show it
     * for scheduled ones.
     */
    public final void updateButtons(String status){
        if(serviceType==5 || (serviceType==4 && campaignType==1)){
            feedbackButton.setText("Feedback Results");
            feedbackButton.setVisibility(View.VISIBLE);
        }else{
            feedbackButton.setVisibility(View.GONE);
        }
        if (status.equalsIgnoreCase("closed") || status.equalsIgnoreCase("completed")) {
            noteReportText.setVisibility(View.GONE);
            detailedButton.setVisibility(View.VISIBLE);
        } else {
            detailedButton.setVisibility(View.GONE);
            noteReportText.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        }
    }
    /**
     * Wires the three buttons. Cancel asks for confirmation first; detailed opens a web page, and
     * feedback opens TeleFeedbackStatsActivity, each passing the current campaignId.
     */
    public final void  setListeners(){
         try {
             cancelButton.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     showCancelDialog();
                 }
             });
             detailedButton.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     try {
                         UserSession session = UserSession.getInstance(getApplicationContext());
                         Intent intent = new Intent(getApplicationContext(), EventWebActivity.class);
                         intent.putExtra("title", "Detailed Report");
                         // The query string is appended directly to detailedReportUrl, so that
                         // base URL is expected to already end where a parameter can start.
                         intent.putExtra("url",  AppConfig.getInstance().detailedReportUrl + "ownerId=" + session.getOwnerId() + "&userId=" + session.getUserId() + "&campaignId=" + campaignId);
                         startActivity(intent);
                     }catch (Exception e){}
                 }
             });
             feedbackButton.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     try {
                         // serviceType is passed under the key "type", which is what the feedback
                         // screen receives.
                         Intent intent = new Intent(getApplicationContext(), TeleFeedbackStatsActivity.class);
                         intent.putExtra("campaignId", campaignId);
                         intent.putExtra("type", serviceType);
                         startActivity(intent);
                     }catch (Exception e){}
                 }
             });
         }catch (Exception e){}
    }

    /**
     * Adds the refresh item that onOptionsItemSelected routes to fetchReport.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }else if (id == R.id.menu_refresh) {
            // A manual refresh ignores campaign status and fetchOnCreate, so even a completed
            // campaign can be fetched again.
            fetchReport();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Ends the activity on back, matching the toolbar's up button.
     */
    @Override
    public void onBackPressed(){
        finish();
    }
    /**
     * Runs for both the report fetch (type 2) and the cancel request (type 3) without checking
     * reqType. In both cases it re-renders from the repository, and loadReport also restores the
     * content frame.
     */
    @Override
    public void onStatusChanged(ApiResponse apiResponse, int reqType) {
          //update ui after status changed
        loadReport();
    }
    /**
     * Nothing is sent unless the user confirms; "No" only closes the dialog.
     */
    public void showCancelDialog(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Cancel");
        dialog.setMessage("Do you want to proceed?");
        dialog.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    loadFrame.showLoading();
                    RequestJsonBuilder jsonBuilder = new RequestJsonBuilder(getApplicationContext());
                    String[] urls = new String[]{AppConfig.getInstance().cancelCampaignUrl, AppConfig.getInstance().campaignReportUrl};
                    // Sends the same campaign body to the cancel URL and the report URL with
                    // request type 3, so the updated report can be rendered when onStatusChanged
                    // fires.
                    ServerRequestTask.newInstance().executeForUrls(TeleCampaignReportActivity.this, urls, jsonBuilder.buildCampaignServiceJson(campaignId,serviceType), true, TeleCampaignReportActivity.this, new ServerSyncHandler(), 3);
                }catch (Exception e){}
            }
        });
        dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }
}
