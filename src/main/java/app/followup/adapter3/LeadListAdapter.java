/*
 * Binds paged lead records into list rows. Each row shows a numbered title, a masked phone number,
 * an optional company type, label and remarks, the last-update time, a day count to the next
 * followup, and a chat count taken from a separately supplied list of lead ids. Tapping a row
 * opens the customer details screen with the lead id, while the call and video buttons hand the
 * lead to listeners the host registers. The row's highlight comes from a stored start-task
 * preference and the lead's read flag. The paging library matches leads by id and then by equality
 * to decide which rows to redraw.
 */
package app.followup.adapter3;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import customermanagement.ui.CustomerDetailsActivity;

import syvanor.roomdb.tables.LeadListT;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.Preferences;

public class LeadListAdapter extends PagedListAdapter<LeadListT, LeadListAdapter.LeadViewHolder> {

   /**
    * Used to inflate rows, read preferences, drawables and colours, and start the details screen.
    */
   private final Activity activity;
    /**
     * Both listeners are optional; while one is unset, taps on its button do nothing.
     */
    private LeadCallListener callListener;
    private LeadVideoListener videoListener;

    /**
     * Starts empty so the chat count works before setLeadIds is called; each occurrence of a
     * lead's id adds one to that row's count.
     */
    private List<String> leadIds;

    /**
     * A day-only pattern, so comparing today with a followup date ignores the time of day.
     */
    private final SimpleDateFormat dateFormat;
    private final DateHelper dateHelper;

    public LeadListAdapter(Activity activity, HashMap<String, String> locationMap) {
        super(DIFF_CALLBACK);
        this.activity = activity;
        leadIds = new ArrayList<>();

        dateHelper = DateHelper.getInstance(activity);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    public void setCallListener(LeadCallListener callListener) {
        this.callListener = callListener;
    }

    public void setVideoListener(LeadVideoListener listener) {
        this.videoListener = listener;
    }

    /**
     * Receives the tapped call button's view, a position argument and the lead shown in that row.
     */
    public interface LeadCallListener {
        void onCall(View view, int position, LeadListT leadListT);
    }

    public interface LeadVideoListener {
        void onVideo(View view, int position, LeadListT leadListT);
    }

    @NonNull
    @Override
    public LeadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.adaptore_lead_row, parent, false);
        LeadViewHolder holder = new LeadViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull LeadViewHolder holder, int position) {
        // Any exception while binding is swallowed, and the row keeps whatever was set before it.
        try {
            LeadListT leadListT = getItem(position);
            // Paged lists can hold null placeholders for rows not yet loaded; such rows are left
            // unbound.
            if (leadListT == null) {
                return;
            }
            holder.bindPosition(position);


            if (holder instanceof LeadViewHolder) {

                try {
                    // The lead whose id matches the stored start task id, ignoring case, gets the
                    // highlight drawable; otherwise an unread lead (read flag 0) gets the warning
                    // colour, and any other lead gets the empty drawable.
                    String startId = Preferences.getInstance(activity).getOptionalString("start_task_id");
                    if (AppUtils.isValidString(startId) && startId.equalsIgnoreCase(leadListT.getLeadId())) {
                        holder.colorLayout.setBackground(activity.getDrawable(R.drawable.view_color_lead));
                    } else if (leadListT.getIsRead() == 0) {
                        holder.colorLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.quality_warning1));
                    } else {
                        holder.colorLayout.setBackground(activity.getDrawable(R.drawable.view_empty));
                    }
                } catch (Exception e) {
                }

                // Rows are numbered from one, so position 0 shows "1, " and then a name. The
                // company name is used only when the person's name is also valid; otherwise the
                // person's name is shown.
                if(AppUtils.isValidString(leadListT.getCompanyName())&&AppUtils.isValidString(leadListT.getName())) {
                    holder.titleView.setText((position + 1) + ", " + leadListT.getCompanyName());
                } else {
                    holder.titleView.setText((position + 1) + ", " + leadListT.getName());
                }

                // Only the last four characters are shown: a ten-character number 1234567890
                // becomes XXXXXX7890. Numbers of four characters or fewer hide the view.
                if (AppUtils.isValidString(leadListT.getMobileNumber()) && leadListT.getMobileNumber().length() > 4) {
                    int length = leadListT.getMobileNumber().length();
                    String numberSufix = leadListT.getMobileNumber().substring(length - 4, length);
                    holder.phoneView.setText("XXXXXX" + numberSufix);
                    holder.phoneView.setVisibility(View.VISIBLE);
                } else {
                    holder.phoneView.setVisibility(View.GONE);
                }

                if(AppUtils.isValidString(leadListT.getCompanyType())){
                    holder.companyTypeView.setText("Company Type : " + leadListT.getCompanyType());
                    holder.companyTypeView.setVisibility(View.VISIBLE);
                } else {
                    holder.companyTypeView.setVisibility(View.GONE);
                }

                // A label is shown only when both its id and its name are valid.
                if (AppUtils.isValidString(leadListT.getLabelId()) && AppUtils.isValidString(leadListT.getLabelName())) {
                    holder.labelView.setText(leadListT.getLabelName());
                    holder.labelView.setVisibility(View.VISIBLE);
                } else {
                    holder.labelView.setVisibility(View.GONE);
                }

                // The last-update time in milliseconds is formatted with the helper's 12-hour
                // date-time pattern.
                holder.createdDateView.setText("Last Update : " + dateHelper.formatMillis(leadListT.getLastUpdateTime(), DateHelper.dateTime12hPattern));

                if (AppUtils.isValidString(leadListT.getRemarks())) {
                    holder.remarksView.setVisibility(View.VISIBLE);
                    holder.remarksView.setText("Remarks : " + leadListT.getRemarks());
                } else {
                    holder.remarksView.setVisibility(View.GONE);
                }


                // The followup value holds the date before its first space; only that part is
                // parsed, so the time does not affect the comparison.
                if (AppUtils.isValidString(leadListT.getFollowupDate())) {

                    String date = leadListT.getFollowupDate();
                    String[] dates = date.split(" ");

                    Date currentDate = dateFormat.parse(DateTimeUtils.getCurrentDate());
                    Date followupDate = dateFormat.parse(dates[0]);

                    // The followup line is shown only for dates after today; followups dated today
                    // or earlier, and leads with no followup date, hide it.
                    if (currentDate.before(followupDate)) {
                        // Compares the whole calendar day, so only a followup on today's date
                        // would show no day count.
                        if (currentDate.equals(followupDate)) {
                            holder.nextFollowupView.setVisibility(View.VISIBLE);
                            holder.nextFollowupView.setText("Next Followup : " + dateHelper.reformat(DateHelper.dateTimePattern, DateHelper.dateTime12hPattern, leadListT.getFollowupDate()));
                        } else {
                            holder.nextFollowupView.setVisibility(View.VISIBLE);
                            // The day count comes from daysSince, applied to the date part alone.
                            holder.nextFollowupView.setText("Next Followup : " + dateHelper.reformat(DateHelper.dateTimePattern, DateHelper.dateTime12hPattern, leadListT.getFollowupDate()) + ", No.of days - " + daysSince(dates[0]));
                        }
                    } else {
                        holder.nextFollowupView.setVisibility(View.GONE);
                    }
                } else {
                    holder.nextFollowupView.setVisibility(View.GONE);
                }

                try {
                    // Counts how many times this lead's id appears in leadIds; an id listed three
                    // times shows "3", and an id not listed hides the view.
                    int count = Collections.frequency(leadIds, leadListT.getLeadId());
                    if (count > 0) {
                        holder.chatCountView.setText("" + count);
                        holder.chatCountView.setVisibility(View.VISIBLE);
                    } else {
                        holder.chatCountView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }



                // Positions are also stored as tags; the click handlers read the holder's current
                // adapter position rather than a captured one.
                holder.itemView.setTag("" + position);
                holder.callButton.setTag("" + position);
                holder.videoButton.setTag("" + position);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            int position = holder.getAdapterPosition();
                            LeadListT listT = getItem(position);
                            // The details screen receives the lead id as a string extra named
                            // leadId.
                            Intent intent = new Intent(activity, CustomerDetailsActivity.class);
                            intent.putExtra("leadId", "" + listT.getLeadId());
                            activity.startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                });

                holder.callButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            int position = holder.getAdapterPosition();
                            LeadListT listT = getItem(position);
                            // The listener gets the tapped button, the literal 0 as its position
                            // argument, and the lead at the holder's position at the moment of the
                            // tap.
                            if (callListener != null)
                                callListener.onCall(v, 0, listT);
                        } catch (Exception e) {
                        }
                    }
                });

                holder.videoButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            int position = holder.getAdapterPosition();
                            LeadListT listT = getItem(position);
                            if (videoListener != null)
                                videoListener.onVideo(v, 0, listT);
                        } catch (Exception e) {
                        }
                    }
                });
            }

        } catch (Exception e) {
        }
    }

    /**
     * Rows are matched by lead id, so a lead whose fields change is redrawn in place rather than
     * removed and added again; areContentsTheSame relies on LeadListT's equals to detect those
     * changes.
     */
    public static final DiffUtil.ItemCallback<LeadListT> DIFF_CALLBACK = new DiffUtil.ItemCallback<LeadListT>() {

        @Override
        public boolean areItemsTheSame(@NonNull LeadListT oldLead, @NonNull LeadListT newLead) {
            // The old lead's id must not be null, or this call throws.
            return oldLead.getLeadId().equals(newLead.getLeadId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull LeadListT oldLead, @NonNull LeadListT newLead) {
            return oldLead.equals(newLead);
        }
    };

    // whole days from today until the given yyyy-MM-dd date
    private String daysSince(String dtStart) {
        // Returned unchanged when either date fails to parse, so a bad date shows a count of 0.
        String days = "0";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        DateHelper dateHelper = DateHelper.getInstance(activity);
        String currentDate = dateHelper.formatCurrentDate(DateHelper.isoDatePattern);
        try {
            Date startDate = null;
            Date today = null;

            // Both dates are parsed with the same day-only format, so their difference is a
            // multiple of a day apart from daylight-saving shifts.
            startDate = format.parse(dtStart);
            today = format.parse(currentDate);
            //in milliseconds
            long diff = startDate.getTime() - today.getTime();
            // The difference is rounded to the nearest whole day, so an hour gained or lost at a
            // daylight-saving change does not shift the count.
            float diffDays = Math.round(diff / (24 * 60 * 60 * 1000d));
            // Math.round gives a long that is stored as a float, so 3 days becomes 3.0 with the
            // text "3.0"; splitting at the dot keeps "3".
            String text = String.valueOf(diffDays);
            days = text.split("\\.")[0];

        } catch (Exception e) {
            e.printStackTrace();
        }

        return days;
    }

    /**
     * Looks up each row's views once, when the holder is created, so that binding only sets their
     * content and visibility.
     */
    public class LeadViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView, createdDateView, companyTypeView, remarksView, labelView, chatCountView, stageView, phoneView, lastFollowupView, lastFollowupView2, nextFollowupView;
        ImageView callButton, videoButton;
        private final LinearLayout colorLayout;
        /**
         * Holds the same view as the inherited itemView; the row tap listener is attached to it.
         */
        private final View itemView;

        public LeadViewHolder(View view) {
            super(view);

            itemView = view;

            View borderView = view.findViewById(R.id.border_view);
            callButton = view.findViewById(R.id.call);
            videoButton = view.findViewById(R.id.video);
            CardView cardView = view.findViewById(R.id.card_view);
            colorLayout = (LinearLayout) view.findViewById(R.id.viewColorlay);

            companyTypeView = view.findViewById(R.id.txt_company_type);
            titleView = view.findViewById(R.id.txt_title);
            labelView = view.findViewById(R.id.lead_label_view);
            createdDateView = view.findViewById(R.id.txt_created_date);
            remarksView = view.findViewById(R.id.txt_remarks);
            chatCountView = view.findViewById(R.id.txt_chat_count);
            stageView = view.findViewById(R.id.txt_stage);
            // The stage view and both last-followup views are hidden here and never shown again by
            // this adapter.
            stageView.setVisibility(View.GONE);
            phoneView = view.findViewById(R.id.txt_phone);
            lastFollowupView = view.findViewById(R.id.txt_last_follopup);
            lastFollowupView2 = view.findViewById(R.id.txt_last_follopup2);
            lastFollowupView.setVisibility(View.GONE);
            lastFollowupView2.setVisibility(View.GONE);
            nextFollowupView = view.findViewById(R.id.txt_Next_followup);
        }

        public void bindPosition(int position) {
        }
    }

    /**
     * Replaces the list used for chat counts without notifying the adapter, so rows already on
     * screen show the new counts only when they are next bound.
     */
    public void setLeadIds(List<String> leadList) {
        this.leadIds = leadList;
    }

}
