/*
 * Binds paged lead-report rows into a RecyclerView list, one card per lead. onCreateViewHolder
 * inflates a single row layout into a LeadReportHolder that caches its views, and onBindViewHolder
 * fills those views from the LeadReportT at that position, hiding each line whose source field is
 * empty. The stage-name map, app type, date helpers and lookup tables set in the constructor are
 * shared by every bind. Follow-up and expected-stage dates are compared against today, and
 * daysSince turns a future date into a day count. Row and call-button clicks look the item up
 * again at click time and start a details screen or a phone call.
 */
package app.timeline2;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import app.copy.DataRepository;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.LookupTables;
import app.util.StatusCodes;
import common.db.tables.HierarchyEmployeT;
import syvanor.roomdb.tables.LeadReportT;
import report.ReportsDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * PagedListAdapter supplies each row's item through getItem and uses diffCallback to work out
 * which rows changed when a new paged list arrives, so this adapter never tracks its own item
 * list.
 */
public class LeadReportAdapter extends PagedListAdapter<LeadReportT, RecyclerView.ViewHolder> {
    /**
     * Rows count as the same lead when their lead ids match, and they are rebound when
     * LeadReportT.equals reports a change. getLeadId must not return null on the old item, or the
     * comparison throws inside the diff.
     */
    public static final DiffUtil.ItemCallback<LeadReportT> diffCallback = new DiffUtil.ItemCallback<LeadReportT>() {
        @Override
        public boolean areItemsTheSame(@NonNull LeadReportT oldItem, @NonNull LeadReportT newItem) {
            return oldItem.getLeadId().equals(newItem.getLeadId());
        }


        @Override
        public boolean areContentsTheSame(@NonNull LeadReportT oldItem, @NonNull LeadReportT newItem) {
            return oldItem.equals(newItem);
        }
    };
    /**
     * Compared against StatusCodes.STAGE_APP_TYPE to decide whether the stage line is shown, and
     * passed to the details screen as the "appType" extra when a row is clicked.
     */
    int appType;

    /**
     * stageNames maps stage ids to display names and is read for both the lead's current stage and
     * its expected stage. An id with no entry gives null from HashMap.get, and each caller handles
     * that differently.
     */
    public LeadReportAdapter(Activity activity, HashMap<String, String> stageNames, int appType) {
        super(diffCallback);
        this.activity = activity;
        this.stageNames = stageNames;
        this.appType = appType;
        dateHelper = DateHelper.getInstance(activity);
        lookup = new LookupTables();
        // This pattern parses both the date part of follow-up and expected-stage values and the
        // value from DateTimeUtils.getCurrentDate(). Both therefore land on midnight of their day,
        // so before() compares calendar days only.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }


    private final Activity activity;
    private final DateHelper dateHelper;

    private final HashMap<String, String> stageNames;
    /**
     * Shared by every bind; it parses only the text before the first space of a stored date-time.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Turns lead-source codes into the names shown on the stage line.
     */
    private LookupTables lookup;


    // Whole days between today and the given yyyy-MM-dd date
    private String daysSince(String time) {
        // Returned as is when parsing fails, so callers always get a printable count to append.
        String NumberOfDays = "0";
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
        String today;
        // Today is formatted and then parsed again rather than taken as the current instant, which
        // removes the time of day from the subtraction.
        today = DateHelper.getInstance(activity).formatCurrentDate(DateHelper.isoDatePattern);


        try {
            Date givenDate = myFormat.parse(time);
            Date todayDate = myFormat.parse(today);
            // The date to compare comes first, so dates after today give a positive count. Both
            // sides are parsed at midnight; rounding keeps a daylight-saving hour from dropping a
            // day.
            long diff = givenDate.getTime() - todayDate.getTime();
            // Worked example: two days ahead across a 23-hour daylight-saving day is 169,200,000
            // ms; dividing by 86,400,000 gives about 1.96, and rounding gives 2.
            float daysBetween = (float) Math.round(diff / (1000 * 60 * 60 * 24d));
            NumberOfDays = String.valueOf(daysBetween);

            // The count is already whole; this split only strips the ".0" that
            // String.valueOf(float) adds. Example: 3 days ahead gives 3.0f, shown as "3". A past
            // date gives a negative count, and any parse failure leaves "0".
            NumberOfDays = NumberOfDays.split("\\.")[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return NumberOfDays;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int holderPosition) {
        try {
            // getItem can return null for a placeholder the paged list has not loaded yet; the row
            // is then left showing whatever it held before.
            LeadReportT data = getItem(holderPosition);
            if (data == null) return;
            if (holder instanceof LeadReportHolder) {
                LeadReportHolder myHolder = (LeadReportHolder) holder;

                // The first line is a 1-based serial number, then the company name if there is one
                // and otherwise the lead's name. The last update time follows on a second line in
                // 12-hour form. Example: position 0 with a company name reads "1, <company>".
                if (AppUtils.isValidString(data.getCompanyName())) {
                    myHolder.titleText.setTextSize(13);
                    myHolder.titleText.setText((holderPosition + 1) + ", " + data.getCompanyName() + "\n" + ("Last Update : " + dateHelper.formatMillis(data.getLastUpdateTime(), DateHelper.dateTime12hPattern)));

                } else {
                    myHolder.titleText.setTextSize(13);
                    myHolder.titleText.setText((holderPosition + 1) + ", " + data.getName() + "\n" + ("Last Update : " + dateHelper.formatMillis(data.getLastUpdateTime(), DateHelper.dateTime12hPattern)));
                }

                // The owner id takes precedence over the creator id for the "Created by" line, and
                // the employee is looked up through the repository during the bind. If the lookup
                // returns null, getEmpName throws and the outer catch ends the bind, leaving the
                // later views as they were.
                if (AppUtils.isValidString(data.getOwnerUserId())) {
                    HierarchyEmployeT employee = DataRepository.getInstance(activity).getEmployeeById(data.getOwnerUserId());
                    myHolder.phoneText.setText("Created by : " + employee.getEmpName());
                    myHolder.phoneText.setVisibility(View.VISIBLE);
                } else if (AppUtils.isValidString(data.getCreatedBy())) {
                    HierarchyEmployeT employee = DataRepository.getInstance(activity).getEmployeeById(data.getCreatedBy());
                    myHolder.phoneText.setText("Created by : " + employee.getEmpName());
                    myHolder.phoneText.setVisibility(View.VISIBLE);
                } else {
                    myHolder.phoneText.setVisibility(View.GONE);
                }
                // The remarks line is written into createdDateText, the view cached from
                // txt_created_date.
                if (AppUtils.isValidString(data.getRemarks())) {
                    myHolder.createdDateText.setVisibility(View.VISIBLE);
                    myHolder.createdDateText.setText("Remarks : " + data.getRemarks());
                } else {
                    myHolder.createdDateText.setVisibility(View.GONE);
                }
                if (AppUtils.isValidString(data.getCompanyType())) {
                    myHolder.companyTypeText.setText("Company Type : " + data.getCompanyType());
                    myHolder.companyTypeText.setVisibility(View.VISIBLE);
                } else {
                    myHolder.companyTypeText.setVisibility(View.GONE);
                }
                // Only the date before the first space is parsed, while the full value, time
                // included, is reformatted for display. A date part that does not parse as
                // yyyy-MM-dd throws ParseException, and the outer catch stops the bind.
                if (AppUtils.isValidString(data.getFollowupDate())) {
                    String[] dateSplit = data.getFollowupDate().split(" ");
                    Date currentdate = dateFormat.parse(DateTimeUtils.getCurrentDate());
                    Date followupDate = dateFormat.parse(dateSplit[0]);
                    // The line is shown only when the follow-up falls on a later day than today; a
                    // follow-up today or in the past hides it.
                    if (currentdate.before(followupDate)) {
                        // The whole calendar day is compared, so a follow-up in a later month on
                        // the same day number still gets its day count.
                        if (followupDate.equals(currentdate)) {
                            myHolder.nextFollowupText.setVisibility(View.VISIBLE);
                            myHolder.nextFollowupText.setText("Next Followup : " + dateHelper.reformat(DateHelper.dateTimePattern, DateHelper.dateTime12hPattern, data.getFollowupDate()));


                        } else {
                            myHolder.nextFollowupText.setVisibility(View.VISIBLE);
                            // Example: a follow-up three days from today reads "Next Followup :
                            // <date and time>, No.of days - 3".
                            myHolder.nextFollowupText.setText("Next Followup : " + dateHelper.reformat(DateHelper.dateTimePattern, DateHelper.dateTime12hPattern, data.getFollowupDate()) + ", No.of days - " + daysSince(dateSplit[0]));

                        }
                    } else {
                        myHolder.nextFollowupText.setVisibility(View.GONE);
                    }

                } else {
                    myHolder.nextFollowupText.setVisibility(View.GONE);
                }
                // Same rule as the follow-up block: only expected-stage dates after today are
                // shown, and the same calendar-day check decides whether the day count is added.
                if (AppUtils.isValidString(data.getExpectStage()) && AppUtils.isValidString(data.getExpectStageDate())) {
                    String[] dateSplit = data.getExpectStageDate().split(" ");
                    Date currentdate = dateFormat.parse(DateTimeUtils.getCurrentDate());
                    Date followupDate = dateFormat.parse(dateSplit[0]);
                    if (currentdate.before(followupDate)) {
                        if (followupDate.equals(currentdate)) {
                            myHolder.expectStageText.setVisibility(View.VISIBLE);
                            myHolder.expectStageText.setText("Next Expect Stage : " + stageNames.get(data.getExpectStage()) + " - " + dateHelper.reformat(DateHelper.dateTimePattern, DateHelper.dateTime12hPattern, data.getExpectStageDate()));


                        } else {
                            myHolder.expectStageText.setVisibility(View.VISIBLE);
                            myHolder.expectStageText.setText("Next Expect Stage : " + stageNames.get(data.getExpectStage()) + " - " + dateHelper.reformat(DateHelper.dateTimePattern, DateHelper.dateTime12hPattern, data.getExpectStageDate()) + ", No.of days - " + daysSince(dateSplit[0]));

                        }
                    } else {
                        myHolder.expectStageText.setVisibility(View.GONE);

                    }

                } else {
                    myHolder.expectStageText.setVisibility(View.GONE);
                }

                // This inner try keeps a failure in the id, amount or stage lines from skipping
                // the label, status and click-listener setup that follows.
                try {
                    if (AppUtils.isValidString(data.getApplicationId())) {
                        myHolder.applicationIdText.setText("Application Id : " + data.getApplicationId());
                        myHolder.applicationIdText.setVisibility(View.VISIBLE);
                    } else {
                        myHolder.applicationIdText.setVisibility(View.GONE);

                    }
                    if (AppUtils.isValidString(data.getPolicyId())) {
                        myHolder.policyIdText.setText("Policy Id : " + data.getPolicyId());
                        myHolder.policyIdText.setVisibility(View.VISIBLE);

                    } else {
                        myHolder.policyIdText.setVisibility(View.GONE);

                    }
                    // An amount of 0 hides the line; any other value is printed as is.
                    if (AppUtils.isValidString(data.getAmount() + "") && data.getAmount() != 0) {
                        myHolder.amountText.setText("Amount : " + data.getAmount());
                        myHolder.amountText.setVisibility(View.VISIBLE);

                    } else {
                        myHolder.amountText.setVisibility(View.GONE);

                    }


                    // The stage line joins the stage name and the lead-source name. Example: a
                    // stage id that maps to a name, plus a source, gives "<stage>, <source>". With
                    // no mapped stage name, only the source name is shown.
                    if (appType == StatusCodes.STAGE_APP_TYPE) {
                        String stageName;
                        if (AppUtils.isValidString(data.getLeadStageId())) {
                            stageName = stageNames.get(data.getLeadStageId());
                        } else {
                            stageName = "";
                        }
                        if (AppUtils.isValidString(stageName))
                            stageName += ", " + lookup.getLeadSourceName(data.getLeadSource());
                        else
                            stageName = lookup.getLeadSourceName(data.getLeadSource());

                        myHolder.stageText.setText("" + stageName);
                        myHolder.stageText.setVisibility(View.VISIBLE);

                    } else {
                        myHolder.stageText.setVisibility(View.GONE);
                    }

                } catch (Exception ex) {

                }

                // The label chip needs both a label id and a label name; either one missing hides
                // it.
                if (AppUtils.isValidString(data.getLabelId()) && AppUtils.isValidString(data.getLabelName())) {
                    myHolder.labelText.setText(data.getLabelName());
                    myHolder.labelText.setVisibility(View.VISIBLE);

                } else {
                    myHolder.labelText.setVisibility(View.GONE);
                }


                // PCVC status takes precedence over MER status; a rejection only counts when it
                // has a summary. Only one of the four branches runs, so the status texts and
                // summary views are reset first on a recycled holder.
                myHolder.lastFollowupText.setText("");
                myHolder.secondFollowupText.setText("");
                myHolder.pcvcSummaryText.setVisibility(View.GONE);
                myHolder.merSummaryText.setVisibility(View.GONE);
                // A status of 1 shows the accepted text in the accept color. A status of 2 counts
                // only with a summary, and then shows the rejected text and the summary in the
                // reject color. A status of 2 without a summary falls through to the next check.
                if (data.getPcvcStatus() == 1) {
                    // The video layout and border are shown by each status branch and hidden by
                    // the final one, so a recycled row never keeps them from a previous lead.
                    myHolder.getVideoLayout().setVisibility(View.VISIBLE);
                    myHolder.getBorderView().setVisibility(View.VISIBLE);

                    myHolder.lastFollowupText.setText("PCVC Accepted");
                    myHolder.lastFollowupText.setTextColor(Color.parseColor("#87d288"));

                } else if (data.getPcvcStatus() == 2 && AppUtils.isValidString(data.getPcvcSummary())) {
                    myHolder.getVideoLayout().setVisibility(View.VISIBLE);
                    myHolder.getBorderView().setVisibility(View.VISIBLE);
                    myHolder.lastFollowupText.setText("PCVC Rejected");
                    myHolder.pcvcSummaryText.setVisibility(View.VISIBLE);
                    myHolder.pcvcSummaryText.setText(data.getPcvcSummary());
                    myHolder.lastFollowupText.setTextColor(Color.parseColor("#f57f68"));
                    myHolder.pcvcSummaryText.setTextColor(Color.parseColor("#f57f68"));
                } else if (data.getMerStatus() == 1) {
                    myHolder.getVideoLayout().setVisibility(View.VISIBLE);
                    myHolder.getBorderView().setVisibility(View.VISIBLE);

                    myHolder.secondFollowupText.setText("Mer Accepted");
                    myHolder.secondFollowupText.setTextColor(Color.parseColor("#87d288"));

                } else if (data.getMerStatus() == 2 && AppUtils.isValidString(data.getMerSummary())) {
                    myHolder.getVideoLayout().setVisibility(View.VISIBLE);
                    myHolder.getBorderView().setVisibility(View.VISIBLE);
                    myHolder.secondFollowupText.setText("Mer Rejected");
                    myHolder.merSummaryText.setVisibility(View.VISIBLE);
                    myHolder.merSummaryText.setText(data.getMerSummary());
                    myHolder.secondFollowupText.setTextColor(Color.parseColor("#f57f68"));
                    myHolder.merSummaryText.setTextColor(Color.parseColor("#f57f68"));
                } else {
                    myHolder.getVideoLayout().setVisibility(View.GONE);
                    myHolder.getBorderView().setVisibility(View.GONE);

                }


                // The click listeners read the holder's adapter position when clicked, so a click
                // resolves the row's current item, not the one captured in the closure.
                myHolder.getRootView().setTag("" + holderPosition);
                myHolder.callButton.setTag("" + holderPosition);
                // A new listener is set on every bind and replaces the one left from the row's
                // previous item.
                myHolder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // getAdapterPosition returns -1 while the row is being removed or
                            // rebound; getItem then throws, and the empty catch drops the click.
                            LeadReportT myReportT = getItem(myHolder.getAdapterPosition());
                            Intent intent = new Intent(activity, ReportsDetailsActivity.class);
                            // The extras are built by concatenating with an empty string, so a
                            // null id or name is sent as the text "null".
                            intent.putExtra("id", "" + myReportT.getLeadId());
                            intent.putExtra("leadName", "" + myReportT.getName());
                            intent.putExtra("appType", appType);
                            activity.startActivity(intent);
                        } catch (Exception ex) {
                        }

                    }
                });
                myHolder.callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            LeadReportT myReportT = getItem(myHolder.getAdapterPosition());
                            // A null mobile number throws at trim, and the click is ignored by the
                            // catch below.
                            String callString = "tel:" + myReportT.getMobileNumber().trim();
                            if (AppUtils.isValidString(callString)) {
                                Intent callIntent = new Intent(Intent.ACTION_CALL);
                                callIntent.setData(Uri.parse(callString));
                                // ACTION_CALL dials straight away and needs the CALL_PHONE runtime
                                // permission. Without it a toast asks the user to enable it, and
                                // no permission request is made here.
                                int hasPerm = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);
                                if (hasPerm != PackageManager.PERMISSION_GRANTED) {
                                    AppUtils.showCenterToast(activity, "Enable Call Permission.");
                                } else {
                                    activity.startActivity(callIntent);
                                }
                            }
                        } catch (Exception ex) {
                        }


                    }
                });

            }
        } catch (Exception ex) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and holder, so viewType is ignored. attachToRoot is false
        // because RecyclerView attaches the view itself.
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.adaptore_lead_row, parent, false);
        return new LeadReportAdapter.LeadReportHolder(view);
    }


    /**
     * Looks up each row view once when the holder is created, so binds only set text, color and
     * visibility.
     */
    public class LeadReportHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        private final View borderView;
        private final LinearLayout videoLayout;
        /**
         * Some names do not match what the views show: phoneText shows the creator's name and
         * createdDateText shows the remarks.
         */
        private TextView titleText, phoneText, createdDateText, stageText, amountText, companyTypeText,
                applicationIdText, policyIdText, labelText, nextFollowupText, expectStageText;
        private ImageView callButton;
        /**
         * lastFollowupText and secondFollowupText carry the PCVC and MER status words
         * respectively.
         */
        private TextView lastFollowupText, secondFollowupText, pcvcSummaryText, merSummaryText, chatCountText;


        public LeadReportHolder(@NonNull View itemView) {
            super(itemView);
            this.rootView = itemView;
            borderView = itemView.findViewById(R.id.border_view);
            callButton = itemView.findViewById(R.id.call);
            companyTypeText = itemView.findViewById(R.id.txt_company_type);
            applicationIdText = itemView.findViewById(R.id.txt_applicationId);
            policyIdText = itemView.findViewById(R.id.txt_policyId);
            amountText = itemView.findViewById(R.id.txt_amount);
            titleText = itemView.findViewById(R.id.txt_title);
            labelText = itemView.findViewById(R.id.lead_label_view);
            stageText = itemView.findViewById(R.id.txt_stage);
            phoneText = itemView.findViewById(R.id.txt_phone);
            createdDateText = itemView.findViewById(R.id.txt_created_date);
            lastFollowupText = itemView.findViewById(R.id.txt_last_follopup);
            secondFollowupText = itemView.findViewById(R.id.txt_last_follopup2);
            pcvcSummaryText = itemView.findViewById(R.id.txt_pcvc_summary);
            merSummaryText = itemView.findViewById(R.id.txt_mer_summary);
            chatCountText = itemView.findViewById(R.id.txt_chat_count);
            LinearLayout colorLayout = itemView.findViewById(R.id.viewColorlay);
            videoLayout = itemView.findViewById(R.id.video_lay);
            // The chat count view is hidden here and is not changed during binding.
            chatCountText.setVisibility(View.GONE);
            nextFollowupText = itemView.findViewById(R.id.txt_Next_followup);
            expectStageText = itemView.findViewById(R.id.txt_expect_stage);

        }

        public LinearLayout getVideoLayout() {
            return videoLayout;
        }

        public View getBorderView() {
            return borderView;
        }


        public View getRootView() {
            return rootView;
        }
    }
}
