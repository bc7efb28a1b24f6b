/*
 * Feeds a RecyclerView with a mixed list of ReportItem and HeaderDate entries, drawing each report
 * as a card and each header as one dated title line. getItemViewType tags each position as 2 for a
 * report or 1 for anything else. onCreateViewHolder inflates the matching layout and holder for
 * that tag, and onBindViewHolder fills the holder from the item at the same position. Report cards
 * pick their note, icon, status badge, time fields and card color from the item's entity type,
 * activity type, note, estimated hours and start and end millis. Headers label their date against
 * the current date, and card clicks go to the listener set on the adapter.
 */
package app.timeline2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import common.model.HeaderDate;

import app.reports.ReportItem;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.LookupTables;
import app.util.StatusCodes;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import static app.util.AppUtils.isValidString;

/**
 * Holds the caller's list by reference, not a copy, so counts and bindings read whatever that list
 * holds at the time; each entry must be a ReportItem or a HeaderDate.
 */
public class TimelineAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<Object> items;
    private final SimpleDateFormat isoDateFormat;
    /**
     * Renders the parsed header date as day, short month name and four-digit year, placed after
     * the weekday name from getDayName.
     */
    public final DateFormat headerDateFormat = new SimpleDateFormat("dd MMM yyyy");
    /**
     * Parses both the header date string and the current date string at day precision, so two
     * values on the same calendar day compare equal in the Today check.
     */
    public final SimpleDateFormat isoDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
    private final DateFormat dateFormat = new SimpleDateFormat("d-MMM-yy, hh:mm aaa");
    private final SimpleDateFormat  isoFormatMinute = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Taken from the system service in the constructor and used for both layouts in
     * onCreateViewHolder.
     */
    public LayoutInflater inflater = null;
    /**
     * Stays null until a caller assigns it; while it is null, card clicks do nothing.
     */
    public OnItemClickListener listener;
    /**
     * Supplies the millis formatting and time-text reformatting used on report cards.
     */
    public final DateHelper timeHelper;
    private final LookupTables lookupTables = new LookupTables();


    /**
     * The context must stay valid for the adapter's life, since it supplies the inflater, the
     * DateHelper instance and the drawables loaded during binding.
     */
    public TimelineAdapter (Context context, ArrayList<Object> items) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        isoDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        timeHelper = DateHelper.getInstance(context);
        lookupTables.getTaskTypeNames();
    }

    /**
     * Only viewType 2 gets the report layout; every other value, including the 1 returned for
     * headers, gets the header layout, so this must stay in step with getItemViewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View view;
        if (viewType == 2) {
            view = inflater.inflate(R.layout.adapter_report_history, viewGroup, false);
            vh = new ReportViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.adapter_timeline_header, viewGroup, false);
            vh = new HeaderViewHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The holder class picks the branch; because getItemViewType and onCreateViewHolder pair
        // ReportItem with ReportViewHolder, the cast on the next line matches the item.
        if (viewHolder instanceof ReportViewHolder) {
            final ReportViewHolder reportViewHolder = (ReportViewHolder) viewHolder;
            final ReportItem reportItem = (ReportItem) items.get(position);

            // An exception anywhere in this block stops binding at that point, and the views keep
            // whatever earlier settings were left on them.
            try {
                String title = "",
                        startTime = "",
                        additionalDetails = "";
                Long startDate = 0L,
                        endDate = 0L;

                startTime = reportItem.getTimeText();
                title     = reportItem.getTitle();
                startDate = reportItem.getStartMillis();
                endDate   = reportItem.getEndMillis();

                // With no creator, additionalDetails stays empty and the fallback title text
                // starts with a bare newline.
                if(isValidString(reportItem.getCreatedBy())){
                    additionalDetails = "Created by : " + reportItem.getCreatedBy();
                }

                // The description replaces the title read above; without a valid description, the
                // title shown in the fallback time branch is empty.
                if(isValidString(reportItem.getDescription())){
                    title = reportItem.getDescription();
                } else {
                    title = "";
                }

                // TASK and TICKET show the note with the timesheet icon. LEAD and CUSTOMER show it
                // with the visit icon and estimated hours when the hours are valid and not "0", or
                // else with the outbound-call icon and a Call line. Every other case hides both
                // views. Each branch sets visibility explicitly because a recycled holder keeps
                // the state of its previous item.
                if(isValidString(reportItem.getNote()) && (reportItem.getEntityType() == StatusCodes.TASK || reportItem.getEntityType() == StatusCodes.TICKET)){
                    reportViewHolder.getNoteView().setVisibility(View.VISIBLE);
                    reportViewHolder.getWorkImageView().setVisibility(View.VISIBLE);
                    reportViewHolder.getNoteView().setText(reportItem.getNote().trim());
                    reportViewHolder.getWorkImageView().setImageResource(R.drawable.lm_timesheet);
                } else if (isValidString(reportItem.getNote()) && reportItem.getEntityType() == StatusCodes.LEAD) {
                    // Example: a LEAD with note " Met client " and hours "2" shows "Met client"
                    // and, on a new line, "Visit, Estimated Hours - 2"; hours "0" switch it to the
                    // Call line instead.
                    if(isValidString(reportItem.getEstimatedHours()) && !reportItem.getEstimatedHours().equals("0") && isValidString(reportItem.getNote())) {
                        reportViewHolder.getNoteView().setVisibility(View.VISIBLE);
                        reportViewHolder.getWorkImageView().setVisibility(View.VISIBLE);
                        reportViewHolder.getNoteView().setText(reportItem.getNote().trim() + "\nVisit, Estimated Hours - " + reportItem.getEstimatedHours());
                        reportViewHolder.getWorkImageView().setImageResource(R.drawable.lm_visit);
                    } else if(isValidString(reportItem.getNote())){
                        reportViewHolder.getNoteView().setVisibility(View.VISIBLE);
                        reportViewHolder.getWorkImageView().setVisibility(View.VISIBLE);
                        reportViewHolder.getNoteView().setText(reportItem.getNote().trim() + "\nCall");
                        reportViewHolder.getWorkImageView().setImageResource(R.drawable.lm_outbond_call);
                    } else {
                        reportViewHolder.getNoteView().setVisibility(View.GONE);
                        reportViewHolder.getWorkImageView().setVisibility(View.GONE);
                    }
                } else if (isValidString(reportItem.getNote()) && reportItem.getEntityType() == StatusCodes.CUSTOMER) {
                    if(isValidString(reportItem.getEstimatedHours()) && !reportItem.getEstimatedHours().equals("0") && isValidString(reportItem.getNote())) {
                        reportViewHolder.getNoteView().setVisibility(View.VISIBLE);
                        reportViewHolder.getWorkImageView().setVisibility(View.VISIBLE);
                        reportViewHolder.getNoteView().setText(reportItem.getNote().trim() + "\nVisit, Estimated Hours - " + reportItem.getEstimatedHours());
                        reportViewHolder.getWorkImageView().setImageResource(R.drawable.lm_visit);
                    } else if(isValidString(reportItem.getNote())){
                        reportViewHolder.getNoteView().setVisibility(View.VISIBLE);
                        reportViewHolder.getWorkImageView().setVisibility(View.VISIBLE);
                        reportViewHolder.getNoteView().setText(reportItem.getNote().trim() + "\nCall");
                        reportViewHolder.getWorkImageView().setImageResource(R.drawable.lm_outbond_call);
                    } else {
                        reportViewHolder.getNoteView().setVisibility(View.GONE);
                        reportViewHolder.getWorkImageView().setVisibility(View.GONE);
                    }
                }  else {
                    reportViewHolder.getNoteView().setVisibility(View.GONE);
                    reportViewHolder.getWorkImageView().setVisibility(View.GONE);
                }

                // Only these four entity types get a badge; the spaces padding each label widen
                // the text inside its rounded background.
                if(reportItem.getEntityType() == StatusCodes.TASK){
                    reportViewHolder.getStatusView().setBackground(context.getResources().getDrawable(R.drawable.rounded_task_color));
                    reportViewHolder.getStatusView().setText("   Task   ");
                } else if(reportItem.getEntityType() == StatusCodes.TICKET){
                    reportViewHolder.getStatusView().setBackground(context.getResources().getDrawable(R.drawable.rounded_ticket_color));
                    reportViewHolder.getStatusView().setText("   Ticket   ");
                }  else if (reportItem.getEntityType() == StatusCodes.LEAD) {
                    reportViewHolder.getStatusView().setBackground(context.getResources().getDrawable(R.drawable.rounded_lead_color));
                    reportViewHolder.getStatusView().setText("   Lead   ");
                } else if (reportItem.getEntityType() == StatusCodes.CUSTOMER) {
                    reportViewHolder.getStatusView().setBackground(context.getResources().getDrawable(R.drawable.rounded_customer_color));
                    reportViewHolder.getStatusView().setText("   Customer   ");
                }

                    // Picks one of three time layouts. Activity type 15 or 11 with an end at or
                    // below 0 shows only the start time on the #ffffff card. Other items with a
                    // nonzero end show start and end. The rest show creator and description with
                    // the start time, on the #cccccc card. The first two hide the title with
                    // INVISIBLE, not GONE, so its space in the layout is kept.
                    if( ((reportItem.getActivityType() == 15 || reportItem.getActivityType() == 11) && endDate <= 0)){
                        reportViewHolder.getTitleView().setVisibility(View.INVISIBLE);
                        reportViewHolder.getStartTimeView().setVisibility(View.VISIBLE);
                        reportViewHolder.getEndTimeView().setVisibility(View.GONE);
                        reportViewHolder.getStartTimeView().setText(timeHelper.formatMillis(startDate, DateHelper.time12hAmPmPattern));
                        reportViewHolder.getCardView().setCardBackgroundColor(Color.parseColor("#ffffff"));
                    } else if(isValidString(startDate + "") && isValidString(endDate + "") && endDate != 0){
                        reportViewHolder.getTitleView().setVisibility(View.INVISIBLE);
                        reportViewHolder.getStartTimeView().setVisibility(View.VISIBLE);
                        reportViewHolder.getEndTimeView().setVisibility(View.VISIBLE);
                        reportViewHolder.getStartTimeView().setText(timeHelper.formatMillis(startDate, DateHelper.time12hAmPmPattern));
                        reportViewHolder.getEndTimeView().setText(timeHelper.formatMillis(endDate, DateHelper.time12hAmPmPattern));
                        reportViewHolder.getCardView().setCardBackgroundColor(Color.parseColor("#ffffff"));
                    } else {
                        reportViewHolder.getTitleView().setVisibility(View.VISIBLE);
                        reportViewHolder.getTitleView().setText( additionalDetails + "\n" +title);
                        reportViewHolder.getStartTimeView().setVisibility(View.VISIBLE);
                        reportViewHolder.getEndTimeView().setVisibility(View.GONE);
                        // This branch formats the item's time text from DateHelper.timePattern to
                        // time12hPattern, not the start millis used by the other two branches.
                        reportViewHolder.getStartTimeView().setText(timeHelper.reformat(DateHelper.timePattern, DateHelper.time12hPattern, startTime));
                        reportViewHolder.getCardView().setCardBackgroundColor(Color.parseColor("#cccccc"));
                    }


                // bind the click listener to each item:
                reportViewHolder.getRootView().setTag(reportItem);
                // The row carries its ReportItem as the view tag, and the listener is given 0 as
                // position, so the clicked item is read from the tag of the view it receives.
                reportViewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            // The listener is read at click time, so one assigned after binding
                            // still receives clicks.
                            if (listener != null) {
                                listener.onItemClick(v, 0);
                            }
                        }
                });
            } catch (Exception e){
                // binding errors are ignored
            }
        }
        // Display header
        else {
            // This cast and the one below sit outside the try, so a list entry that is neither
            // ReportItem nor HeaderDate throws here rather than being skipped.
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            HeaderDate headerDate = (HeaderDate) items.get(position);

            try {
                // getDayName parses the same string again with its own formatter and throws
                // ParseException, caught below, when the string is not yyyy-MM-dd.
                Date date = isoDateFormat2.parse(headerDate.getHeaderDateV());
                String dayName = getDayName(headerDate.getHeaderDateV());
                // If the current date string does not match yyyy-MM-dd, parsing throws and the
                // header shows the raw header date text instead.
                Date currentDate = isoDateFormat2.parse(DateTimeUtils.getCurrentDate());
                Date headerDateVal = isoDateFormat2.parse(headerDate.getHeaderDateV());
                // Example: a header one day after the current date ends in "- Future", one day
                // before ends in "- Completed", and the same day ends in "- Today", each after the
                // weekday name and the dd MMM yyyy date.
                if(currentDate.equals(headerDateVal)) {
                    headerViewHolder.getTitleView().setText(getDayName(headerDate.getHeaderDateV()) + ", " + headerDateFormat.format(date) + " - " + "Today");
                } else if(headerDateVal.after(currentDate)){
                    headerViewHolder.getTitleView().setText(getDayName(headerDate.getHeaderDateV()) + ", " + headerDateFormat.format(date) + " - " + "Future");
                } else if(headerDateVal.before(currentDate)){
                    headerViewHolder.getTitleView().setText(getDayName(headerDate.getHeaderDateV()) + ", " + headerDateFormat.format(date) + " - " + "Completed");
                }

            } catch (Exception e) {
                // on a parse error, show the raw header date text
                headerViewHolder.getTitleView().setText(headerDate.getHeaderDateV());
            }
        }
    }

    /**
     * Builds fresh formatters on each call, so no formatter state is shared between calls; the
     * EEEE output uses the default locale because none is given.
     */
    public final String getDayName(String headerDate) throws ParseException {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd"); // Input date format
        SimpleDateFormat outputFormat = new SimpleDateFormat("EEEE");      // Day name format

        Date date = inputFormat.parse(headerDate); // Parse the input date

        String dayName = outputFormat.format(date); // Format the date to get the day name
        return dayName;
    }

    @Override
    public int getItemViewType(int position) {
        // ReportItem entries get 2; any other entry gets 1 and is later cast to HeaderDate during
        // binding.
        if (items.get(position) instanceof ReportItem) {
            return 2; // 2 for report cell
        }
        return 1; //1 For header
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so callers that change it must notify the adapter for
        // the count and bindings to stay consistent.
        return items.size();
    }


    /**
     * The view argument is the clicked card root, which carries its ReportItem as tag.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * Looks up the card's child views once per inflated view, so each later binding of a recycled
     * holder skips the findViewById calls; each id must exist in adapter_report_history.
     */
    public class ReportViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView startTimeView;
        public final TextView endTimeView;
        public final CardView cardView;
        public final View rootView;
        public final TextView noteView;
        public final TextView statusView;
        public final ImageView  workImageView;

        public ReportViewHolder(View view) {
            super(view);
            rootView = view;
            cardView = (CardView) view.findViewById(R.id.card_view);
            startTimeView =  (TextView)view.findViewById(R.id.txt_start_time);
            endTimeView = (TextView)view.findViewById(R.id.txt_end_time);
            titleView = (TextView)view.findViewById(R.id.txt_task_title);
            noteView =  (TextView) view.findViewById(R.id.txt_task_note);
            workImageView = (ImageView) view.findViewById(R.id.work_img);
            statusView = (TextView) view.findViewById(R.id.txt_status);
        }

        public TextView getNoteView() {
            return noteView;
        }

        public ImageView getWorkImageView() {
            return workImageView;
        }

        public TextView getStatusView() {
            return statusView;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getStartTimeView() {
            return startTimeView;
        }

        public TextView getEndTimeView() {
            return endTimeView;
        }

        public CardView getCardView() {
            return cardView;
        }

        public View getRootView() {
            return rootView;
        }
    }

    /**
     * Header rows need only one text view, looked up once from adapter_timeline_header.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public HeaderViewHolder(View view) {
            super(view);
            titleView = (TextView)view.findViewById(R.id.txt_title);
        }

        public TextView getTitleView() {
            return titleView;
        }
    }
}
