/*
 * Feeds a RecyclerView with one mixed timeline list that holds date header objects and calendar
 * entries, and picks a header row or an entry card for each position. getItemViewType tags each
 * item, onCreateViewHolder inflates the matching layout and onBindViewHolder fills it; all three
 * rest on the same CalendarInfoT class test, so the holder type and the cast during binding agree.
 * Entry cards build their note, time line, icon, badge and color bar from the entry's app type,
 * follow-up type, estimate and dates. Disposition names come from master-data maps loaded once in
 * the constructor. Clicks go to two optional listeners that the host sets after construction, and
 * without them taps do nothing.
 */
package app.timeline;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import app.copy.DataRepository;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.UserSession;

import common.model.CalendarInfoT;
import common.model.HeaderDate;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Every item must be either a CalendarInfoT or a HeaderDate, because each position that is not a
 * CalendarInfoT is bound as a HeaderDate header.
 */
public class TimelineAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Held by reference, not copied, so getItemCount and binding read the host's list directly and
     * the host must notify the adapter after changing it.
     */
    public final ArrayList<Object> items;
    /**
     * Maps a disposition id to its display name, read once from master data filtered on the
     * dispositions master type, and used for the follow-up subtype line.
     */
    public final HashMap<String, String> dispositions;
    /**
     * The same kind of id-to-name lookup for sub-dispositions, used for the text shown after the
     * follow-up subtype.
     */
    public final HashMap<String, String> subDispositions;
    /**
     * Shared by formatTimestamp, which resets its time zone on every call before formatting.
     */
    public final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * Optional; while null, taps on the audio attachment row are ignored.
     */
    public OnFileClickListener fileClickListener;
    /**
     * Optional; while null, taps on an entry card are ignored.
     */
    public OnItemClickListener itemClickListener;

    /**
     * Parses header date strings given as year-month-day.
     */
    public final SimpleDateFormat dateFormat;
    /**
     * Parses an entry's start and end, joined as date plus hours and minutes, when choosing the
     * badge for app type 1.
     */
    public final SimpleDateFormat dateTimeFormat;
    /**
     * Renders the day, short month name and two-digit year that follow the weekday in header rows.
     */
    public final DateFormat shortDateFormat;
    public LayoutInflater inflater = null;
    /**
     * Converts time strings between the helper's own patterns for entry cards.
     */
    public final DateHelper helper;

    /**
     * Queries the repository here once per master type, and the name maps are final, so they stay
     * fixed for the adapter's life and later master-data changes need a new adapter.
     */
    public TimelineAdapter(Context context, ArrayList<Object> items, HashMap<String, String> idNameMap) {
        this.context = context;
        this.items = items;
        HashMap<String, String> stageMap = DataRepository.getInstance(context).getMasterIdNameMap("masterType ='lstage'");
        dispositions = DataRepository.getInstance(context).getMasterIdNameMap("masterType ='dispositions'");
        subDispositions = DataRepository.getInstance(context).getMasterIdNameMap("masterType ='subDispositions'");
        // Cached so that onCreateViewHolder does not fetch the inflater for every new row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        SimpleDateFormat format = new SimpleDateFormat("d-MMM-yy, hh:mm aaa");
        shortDateFormat = new SimpleDateFormat("dd MMM yy");
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        helper = DateHelper.getInstance(context);
    }

    public void setFileClickListener(OnFileClickListener fileClickListener) {
        this.fileClickListener = fileClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the attachment's remote path; this adapter always passes 0 as the position.
     */
    public interface OnFileClickListener {
        void onFileClick(View view, int position, String remotePath);
    }

    /**
     * status is the trimmed badge text, such as "Task", "Live" or "Rsvp", so the host can choose
     * an action from the label alone.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, String status);
    }

    @Override
    public int getItemCount() {
        // Headers and entries share one list, so both count as rows.
        return items.size();
    }

    /**
     * Looks up each view of an entry card once per inflated row, so rebinding a recycled row does
     * not repeat findViewById.
     */
    public class TaskViewHolder extends RecyclerView.ViewHolder {

        public final View itemView;
        public final LinearLayout colorBar;
        public final TextView titleText, noteText, statusText, followupText, subDispositionText;
        public final LinearLayout filesLayout;
        public final ImageView fileTypeIcon;
        public final TextView fileNameText, timeText;
        public final SimpleDraweeView eventImage;

        public TaskViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            colorBar = itemView.findViewById(R.id.lay_color);
            titleText = (TextView) itemView.findViewById(R.id.txt_task_title);
            noteText = (TextView) itemView.findViewById(R.id.txt_task_note);
            statusText = (TextView) itemView.findViewById(R.id.txt_status);
            followupText = (TextView) itemView.findViewById(R.id.txt_followup_subtype);
            subDispositionText = (TextView) itemView.findViewById(R.id.txt_subdispostion);
            filesLayout = (LinearLayout) itemView.findViewById(R.id.lay_files);
            fileTypeIcon = (ImageView) itemView.findViewById(R.id.img_file_type);
            fileNameText = (TextView) itemView.findViewById(R.id.txt_file_name);
            timeText = itemView.findViewById(R.id.txt_task_time);
            eventImage = itemView.findViewById(R.id.event_img);
        }
    }

    /**
     * Returns null for a null date. Otherwise it formats as year-month-day hours:minutes:seconds
     * in the device's current default zone, and any exception during formatting also leaves null.
     */
    public String formatTimestamp(Date date) {
        String formattedString = null;
        try {
            TimeZone tz = TimeZone.getDefault();
            timestampFormat.setTimeZone(tz);
            if (date != null)
                formattedString = timestampFormat.format(date);
        } catch (Exception e) {

        }
        return formattedString;
    }

    /**
     * Holds the single title view of a date header row.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.txt_title);
        }
    }

    /**
     * Parses a year-month-day string and returns the full weekday name in the default locale. A
     * string that does not parse throws ParseException, which the header binding catches.
     */
    public final String formatWeekday(String ymd) throws ParseException {
        String weekday;
        SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd");
        String weekdayString = "EEEE";
        SimpleDateFormat outFormat = new SimpleDateFormat(weekdayString);
        String goal = outFormat.format(inFormat.parse(ymd));
        weekday = goal;
        return weekday;
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof CalendarInfoT) {
            return 2;
        }
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;

        // Every type other than 2 gets the header layout, so a new item class needs its own code
        // here and in getItemViewType.
        if (viewType == 2) {
            View view = inflater.inflate(R.layout.adapter_task_followup_past_item, viewGroup, false);
            holder = new TaskViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.adapter_timeline_header, viewGroup, false);
            holder = new HeaderViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder hldr, int position) {
        // Dispatches on the holder class rather than on the view type; both come from the same
        // instanceof test, so they match.
        if (hldr instanceof TaskViewHolder) {
            final TaskViewHolder holder = ((TaskViewHolder) hldr);
            final CalendarInfoT calendarInfoT = (CalendarInfoT) items.get(position);

            // Any exception below abandons the rest of this card's binding, and the views keep
            // whatever the previous bind of this recycled holder set.
            try {
                String startTime, endTime;
                startTime = calendarInfoT.getStartTime();
                endTime = calendarInfoT.getEndTime();

                // A title that fails isValidString is hidden, so the note moves up.
                if (AppUtils.isValidString(calendarInfoT.getTitle())) {
                    holder.titleText.setVisibility(View.VISIBLE);
                    holder.titleText.setText(calendarInfoT.getTitle() + "");
                } else {
                    holder.titleText.setVisibility(View.GONE);
                }

                // App types 2, 7 and 1 show the bare note; the others append the follow-up type
                if (calendarInfoT.getAppType() != 2 && calendarInfoT.getAppType() != 7 && calendarInfoT.getAppType() != 1) {
                    // Only these five app types and the collection type below get a type suffix.
                    // Any other app type outside 1, 2 and 7 leaves the note text as the previous
                    // bind set it.
                    if (calendarInfoT.getAppType() == StatusCodes.APP_TYPE_LEAD
                            || calendarInfoT.getAppType() == StatusCodes.APP_TYPE_CUSTOMER
                            || calendarInfoT.getAppType() == StatusCodes.APP_TYPE_PARTNER_RECRUITMENT
                            || calendarInfoT.getAppType() == StatusCodes.APP_TYPE_PARTNER_MANAGEMENT
                            || calendarInfoT.getAppType() == StatusCodes.APP_TYPE_EMPLOYEE) {

                        // An estimate of "0" counts as none. For example, follow type VC with
                        // hours "1.5" gives the note plus "Type - VC, Estimated Hours - 1.5" on a
                        // new line, while hours "0" or missing falls through to "Type - Call".
                        if (calendarInfoT.getFollowType() == StatusCodes.FOLLOW_TYPE_VC && AppUtils.isValidString(calendarInfoT.getEstHours()) && !calendarInfoT.getEstHours().equals("0")) {
                            holder.noteText.setText(calendarInfoT.getNote().trim() + "\nType - VC, Estimated Hours - " + calendarInfoT.getEstHours());
                        } else if (calendarInfoT.getFollowType() == StatusCodes.FOLLOW_TYPE_VISIT && AppUtils.isValidString(calendarInfoT.getEstHours()) && !calendarInfoT.getEstHours().equals("0")) {
                            holder.noteText.setText(calendarInfoT.getNote().trim() + "\nType - Visit, Estimated Hours - " + calendarInfoT.getEstHours());
                        } else {
                            holder.noteText.setText(calendarInfoT.getNote().trim() + "\nType - Call");
                        }
                    } else if (calendarInfoT.getAppType() == StatusCodes.APP_TYPE_COLLECTION) {
                        // Collections have no follow-type check, so any non-zero estimate is
                        // labelled a visit.
                        if (AppUtils.isValidString(calendarInfoT.getEstHours()) && !calendarInfoT.getEstHours().equals("0")) {
                            holder.noteText.setText(calendarInfoT.getNote().trim() + "\nType - Visit, Estimated Hours - " + calendarInfoT.getEstHours());
                        } else {
                            holder.noteText.setText(calendarInfoT.getNote().trim() + "\nType - Call");
                        }
                    }
                } else {
                    holder.noteText.setText(calendarInfoT.getNote().trim());
                }

                // The subtype is shown through the dispositions name map, not as the raw id.
                if (AppUtils.isValidString(calendarInfoT.getFollowupSubType())) {
                    holder.followupText.setVisibility(View.VISIBLE);
                    holder.followupText.setText(dispositions.get(calendarInfoT.getFollowupSubType()));
                } else {
                    holder.followupText.setVisibility(View.GONE);
                }

                if (AppUtils.isValidString(calendarInfoT.getSubDispositionId())) {
                    holder.subDispositionText.setVisibility(View.VISIBLE);
                    // The leading comma makes this text read as a continuation of the follow-up
                    // subtype line.
                    holder.subDispositionText.setText("" + ", " + subDispositions.get(calendarInfoT.getSubDispositionId()));
                } else {
                    holder.subDispositionText.setVisibility(View.GONE);
                }

                // Only file type "2" attachments get the audio row. The shown name is the second
                // dash-separated part of the file name; for example, "rec-note-01" splits into
                // rec, note and 01, so the row shows "note".
                if (AppUtils.isValidString(calendarInfoT.getRemotePath()) && calendarInfoT.getFileType().equals("2")) {
                    String voice[] = calendarInfoT.getFileName().split("-");
                    holder.filesLayout.setVisibility(View.VISIBLE);
                    holder.fileNameText.setVisibility(View.VISIBLE);
                    holder.fileNameText.setText("" + voice[1]);
                    holder.fileTypeIcon.setImageResource(R.drawable.chat_play_audio);
                    holder.filesLayout.setTag(calendarInfoT);
                    // A new listener on each bind captures this row's entry, so a recycled holder
                    // plays the path of the entry it currently shows.
                    holder.filesLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (fileClickListener != null) {
                                fileClickListener.onFileClick(v, 0, calendarInfoT.getRemotePath());
                            }
                        }
                    });
                } else {
                    holder.filesLayout.setVisibility(View.GONE);
                    // Clearing the listener stops a recycled row from playing the previous entry's
                    // file.
                    holder.filesLayout.setOnClickListener(null);
                }

                // With an end time, the format depends on app and task type. Without one, a
                // missing start shows the estimate, and a present start is shown verbatim; for
                // example, start "10:30" and no end show "10:30", while neither time and hours "3"
                // show "Est Hrs : 3". INVISIBLE rather than GONE keeps the row height.
                if (AppUtils.isValidString(endTime)) {
                    // App type 2 with task type 0 shows a start-end range converted from the
                    // helper's time pattern to its 12-hour pattern; task type 2 shows only the
                    // start.
                    if (calendarInfoT.getAppType() == 2 && calendarInfoT.getTaskType() == 0) {
                        holder.timeText.setVisibility(View.VISIBLE);
                        holder.timeText.setText("" + helper.reformat(DateHelper.timePattern, DateHelper.time12hPattern, startTime) + " - " + helper.reformat(DateHelper.timePattern, DateHelper.time12hPattern, endTime));
                    } else if (calendarInfoT.getAppType() == 2 && calendarInfoT.getTaskType() == 2) {
                        holder.timeText.setVisibility(View.VISIBLE);
                        holder.timeText.setText("" + helper.reformat(DateHelper.timePattern, DateHelper.time12hPattern, startTime));
                    } else if (calendarInfoT.getAppType() == 1) {
                        holder.timeText.setVisibility(View.VISIBLE);
                        String sd = helper.reformat(DateHelper.dateTimePattern, DateHelper.dateTimeLongPattern, formatTimestamp(calendarInfoT.getsDate()));
                        String ed = helper.reformat(DateHelper.dateTimePattern, DateHelper.dateTimeLongPattern, formatTimestamp(calendarInfoT.geteDate()));
                        holder.timeText.setText("" + sd + " - " + ed);
                    } else {
                        holder.timeText.setVisibility(View.INVISIBLE);
                    }
                } else if (!AppUtils.isValidString(startTime)) {
                    if (AppUtils.isValidString(calendarInfoT.getEstHours()) && !calendarInfoT.getEstHours().equals("0")) {
                        holder.timeText.setVisibility(View.VISIBLE);
                        holder.timeText.setText("Est Hrs : " + calendarInfoT.getEstHours());
                    } else {
                        holder.timeText.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.timeText.setVisibility(View.VISIBLE);
                    holder.timeText.setText("" + startTime);
                }

                // Each listed app type sets its icon as a local drawable resource URI, because the
                // Drawee view loads images by URI. The badge text is padded with spaces, which the
                // click handler trims.
                if (calendarInfoT.getAppType() == StatusCodes.APP_TYPE_TASK && calendarInfoT.getTaskType() == 0) {
                    Uri imageUri = new Uri.Builder()
                            .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                            .path(String.valueOf(R.drawable.chat_task_manager))
                            .build();

                    holder.eventImage.setImageURI(imageUri);
                    holder.colorBar.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.rounded_task_color));
                    holder.statusText.setText("   Task   ");
                } else if (calendarInfoT.getAppType() == StatusCodes.APP_TYPE_TICKET) {
                    Uri imageUri = new Uri.Builder()
                            .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                            .path(String.valueOf(R.drawable.chat_ticketing))
                            .build();

                    holder.eventImage.setImageURI(imageUri);
                    holder.colorBar.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.rounded_ticket_color));
                    holder.statusText.setText("   Ticket   ");
                } else if (calendarInfoT.getAppType() == StatusCodes.APP_TYPE_LEAD) {
                    Uri imageUri = new Uri.Builder()
                            .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                            .path(String.valueOf(R.drawable.chat_lead_management))
                            .build();

                    holder.eventImage.setImageURI(imageUri);
                    holder.colorBar.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.rounded_lead_color));
                    holder.statusText.setText("   Lead   ");
                } else if (calendarInfoT.getAppType() == StatusCodes.APP_TYPE_CUSTOMER) {
                    Uri imageUri = new Uri.Builder()
                            .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                            .path(String.valueOf(R.drawable.chat_customer))
                            .build();

                    holder.eventImage.setImageURI(imageUri);
                    holder.colorBar.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.rounded_customer_color));
                    holder.statusText.setText("   Customer   ");
                } else if (calendarInfoT.getAppType() == StatusCodes.APP_TYPE_COLLECTION) {
                    Uri imageUri = new Uri.Builder()
                            .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                            .path(String.valueOf(R.drawable.chat_customer))
                            .build();

                    holder.eventImage.setImageURI(imageUri);
                    holder.colorBar.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.rounded_view_color));
                    holder.statusText.setText("   Collection   ");
                } else if (calendarInfoT.getAppType() == StatusCodes.APP_TYPE_PARTNER_RECRUITMENT) {
                    Uri imageUri = new Uri.Builder()
                            .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                            .path(String.valueOf(R.drawable.chat_customer))
                            .build();

                    holder.eventImage.setImageURI(imageUri);
                    holder.colorBar.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.rounded_view_color));
                    holder.statusText.setText("   Partner Recruitment   ");
                } else if (calendarInfoT.getAppType() == StatusCodes.APP_TYPE_PARTNER_MANAGEMENT) {
                    Uri imageUri = new Uri.Builder()
                            .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                            .path(String.valueOf(R.drawable.chat_customer))
                            .build();

                    holder.eventImage.setImageURI(imageUri);
                    holder.colorBar.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.rounded_view_color));
                    holder.statusText.setText("   Partner Management   ");
                } else if (calendarInfoT.getAppType() == StatusCodes.APP_TYPE_EMPLOYEE) {
                    Uri imageUri = new Uri.Builder()
                            .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                            .path(String.valueOf(R.drawable.chat_customer))
                            .build();

                    holder.eventImage.setImageURI(imageUri);
                    holder.colorBar.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.rounded_view_color));
                    holder.statusText.setText("   Employee   ");
                } else if (calendarInfoT.getAppType() == 1) {
                    Uri imageUri = new Uri.Builder()
                            .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                            .path(String.valueOf(R.drawable.nopic))
                            .build();

                    holder.eventImage.setImageURI(imageUri);
                }
                // For app type 1, compares now with the entry's start and end at minute precision.
                // For a start of 10:00 and an end of 11:00: now at 10:00, 10:30 or 11:00 gives
                // Live, 09:00 gives Rsvp or Upcoming Event, and 11:05 gives View. A parse failure
                // leaves the badge as it was.
                if (calendarInfoT.getAppType() == 1) {
                    try {
                        String currentDate = DateTimeUtils.getCurrentDateTimeShort();
                        Date ct = dateTimeFormat.parse(currentDate);
                        Date sdCal = dateTimeFormat.parse("" + calendarInfoT.getStartDate() + " " + calendarInfoT.getStartTime());
                        Date edCal = dateTimeFormat.parse("" + calendarInfoT.getEndDate() + " " + calendarInfoT.getEndTime());

                        // Both bounds are inclusive, so the View branch is reached only once now
                        // is past the end.
                        if (ct.compareTo(sdCal) >= 0 && ct.compareTo(edCal) <= 0) {
                            holder.colorBar.setBackgroundColor(ContextCompat.getColor(context, R.color.card_live_color));
                            holder.statusText.setVisibility(View.VISIBLE);
                            holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.rounded_live_color));
                            holder.statusText.setText("   Live   ");
                        } else if (sdCal.after(ct)) {
                            holder.colorBar.setBackgroundColor(ContextCompat.getColor(context, R.color.card_rsvp_color));
                            holder.statusText.setVisibility(View.VISIBLE);
                            holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.rounded_rsvp_color));
                            // A user found in the entry's moderators sees Upcoming Event instead
                            // of Rsvp.
                            if (calendarInfoT.getModerators().contains(UserSession.getInstance(context).getUserId())) {
                                holder.statusText.setText("   Upcoming Event   ");
                            } else {
                                holder.statusText.setText("   Rsvp   ");
                            }
                        } else if (sdCal.before(ct)) {
                            holder.colorBar.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                            holder.statusText.setVisibility(View.VISIBLE);
                            holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.rounded_view_color));
                            holder.statusText.setText("   View   ");
                        }
                    } catch (ParseException excepParse) {

                    }
                }

                // The entry itself is kept in the view tag, because the click reports position 0
                // and the host needs the tag to identify the entry.
                holder.itemView.setTag(calendarInfoT);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            // Reads the badge at tap time, so the host gets the label from the
                            // latest bind of this holder.
                            itemClickListener.onItemClick(v, 0, holder.statusText.getText().toString().trim());
                        }
                    }
                });
            } catch (Exception ex) {

            }

        } else {
            // Reached for every holder that is not a task holder, so the item at this position
            // must be a HeaderDate.
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) hldr;
            HeaderDate headerDate = (HeaderDate) items.get(position);

            try {
                // The title reads as the weekday, a comma, then the short date. A parse failure
                // leaves the recycled view's previous title.
                Date date = dateFormat.parse(headerDate.getHeaderDateV());
                headerViewHolder.titleText.setText("" + formatWeekday(headerDate.getHeaderDateV()) + ", " + shortDateFormat.format(date));
            } catch (Exception ex) {

            }

        }
    }
}
