/*
 * Renders a timeline of date headers and calendar entries, choosing each row's layout by the
 * item's class. Entry rows show a title, note, forum and time range. For app type 1 they also show
 * a status chip, which depends on the current time and on whether the user moderates the event, is
 * not a participant, or is a participant. For participants the chip text arrives later from an
 * EventViewModel LiveData query, whose observer is stored on the holder and detached on the next
 * bind. A row tap hands the chip text to the listener.
 */
package app.event.adapters;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;

import common.model.HeaderDate;

import event.roomdb.tables.EventCalendarInfoT;
import event.roomdb.tables.EventMembersT;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.LookupTables;
import app.util.AppUtils;
import app.util.UserSession;

import app.event.viewmodel.EventViewModel;

import lanvotra.ui.NewDashboardNavigationActivity1;

public class TimelineAdapter2 extends RecyclerView.Adapter {

    public final ArrayList<Object> items;
    public final NewDashboardNavigationActivity1 activity;

    /**
     * Header dates are parsed with parseFormat and printed with displayFormat. sdf produces the
     * yyyy-MM-dd HH:mm:ss text that the time range reformats, and dbFormat parses start and end
     * stamps built as a date, a space and a time.
     */
    public final DateFormat displayFormat = new SimpleDateFormat("dd MMM yy");
    public final SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd");
    public final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public final SimpleDateFormat dbFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public final EventViewModel viewModel;
    /**
     * Maps attendance type codes to the label appended after Rsvp for participants, filled from
     * LookupTables.getApprovalStatuses.
     */
    public final HashMap<String, String> attendanceTypeLabels;

    public LayoutInflater inflater = null;
    public final DateHelper dateHelper;

    public TimelineAdapter2(NewDashboardNavigationActivity1 activity, ArrayList<Object> items) {
        this.activity = activity;
        this.items = items;
        // ViewModelProviders.of(activity) returns the activity-scoped EventViewModel, so this
        // adapter shares that instance with anything else using the same activity.
        this.viewModel = ViewModelProviders.of(activity).get(EventViewModel.class);
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        new SimpleDateFormat("d-MMM-yy, hh:mm aaa");
        new SimpleDateFormat("HH:mm");
        this.attendanceTypeLabels = new LookupTables().getApprovalStatuses();
        this.dateHelper = DateHelper.getInstance(activity);
    }

    public OnTaskClickListener listener;
    public interface OnTaskClickListener {
        void onTaskClicked(View view, int position, String status);
    }

    public void setListener(OnTaskClickListener listener) {
        this.listener = listener;
    }

    /**
     * Formats in the device's default time zone, which is set on the shared sdf before each call.
     * A null date or a formatting failure returns null, and the time-range check treats that as
     * invalid.
     */
    public String formatDate(Date date) {
        try {
            TimeZone gmtTimeZone = TimeZone.getDefault();
            sdf.setTimeZone(gmtTimeZone);
            return date != null ? sdf.format(date) : null;
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not an EventCalendarInfoT is treated as a header, type 1, and later
        // cast to HeaderDate. The list must therefore hold only these two kinds.
        Object o = items.get(position);
        if (o instanceof EventCalendarInfoT) {
            return 2;
        } else {
            return 1;
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof EventViewHolder) {
            EventViewHolder vh = (EventViewHolder) holder;
            EventCalendarInfoT data = (EventCalendarInfoT) items.get(position);
            // A recycled holder may still be observing the member query of the event it showed
            // before. Removing that observer here stops an old result from overwriting this row's
            // chip.
            if (vh.memberData != null) {
                vh.memberData.removeObserver(vh.memberObserver);
                vh.memberData = null;
            }
            try {
                String startTime = data.getStartTime();
                String endTime = data.getEndTime();

                if (AppUtils.isValidString(data.getTitle())) {
                    vh.titleView.setVisibility(View.VISIBLE);
                    vh.titleView.setText(data.getTitle() + "");
                } else {
                    vh.titleView.setVisibility(View.GONE);
                }


                if (AppUtils.isValidString(data.getNote())) {
                    vh.noteView.setText(data.getNote());
                    vh.noteView.setVisibility(View.VISIBLE);
                } else {
                    vh.noteView.setVisibility(View.GONE);
                }



                if (AppUtils.isValidString(data.getForum())) {
                    vh.forumView.setText(data.getForum() + "");
                    vh.forumView.setVisibility(View.VISIBLE);
                } else {
                    vh.forumView.setVisibility(View.GONE);
                }



                // The time range is shown only when both dates format. Otherwise timeView is
                // cleared.
                if(AppUtils.isValidString(this.formatDate(data.getsDate())) && AppUtils.isValidString(this.formatDate(data.geteDate()))){

                    // Both ends are formatted to yyyy-MM-dd HH:mm:ss, passed through
                    // DateHelper.reformat between its two named patterns, and joined with a dash.
                    vh.timeView.setText(dateHelper.reformat(DateHelper.dateTimePattern,DateHelper.dateTimeLongPattern, this.formatDate(data.getsDate())) + " - " +
                            dateHelper.reformat(DateHelper.dateTimePattern, DateHelper.dateTimeLongPattern ,this.formatDate(data.geteDate())));
                } else {
                    vh.timeView.setText("");
                }


                // The icon is a res: URI that names the drawable by its resource id, which the
                // Drawee view loads like any other URI.
                Uri p = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.chat_task_manager)).build();
                vh.eventImage.setImageURI(p);

                // Status chip logic runs only when appType is 1. For other rows the colour bar is
                // restored to its layout default (none) and the status is cleared and hidden.
                vh.colorBar.setBackground(null);
                vh.statusView.setText("");
                vh.statusView.setVisibility(View.GONE);
                if (data.getAppType() == 1) {
                    if (AppUtils.isValidString(data.getStartDate()) && AppUtils.isValidString(data.getEndDate())) {

                        try {
                            // The current time, start and end are all compared at minute
                            // precision. Start is getStartDate, a space and getStartTime, so
                            // 2020-03-05 and 10:30 parse as 2020-03-05 10:30. A parse failure on
                            // any of the three skips the chip, leaving it cleared.
                            Date date = dbFormat.parse(DateTimeUtils.getCurrentDateTimeShort());
                            Date date_from= dbFormat.parse(data.getStartDate() + " " + data.getStartTime());
                            Date date_to = dbFormat.parse(data.getEndDate() + " " + data.getEndTime());

                            // Both bounds are inclusive. With a start of 10:00 and an end of
                            // 11:00, a current time of 10:00 or 11:00 counts as Live.
                            if (date.compareTo(date_from) >= 0 && date.compareTo(date_to) <= 0) {
                                vh.colorBar.setBackgroundColor(ContextCompat.getColor(activity, R.color.card_live_color));
                                vh.statusView.setVisibility(View.VISIBLE);
                                vh.statusView.setBackground(activity.getResources().getDrawable(R.drawable.rounded_live_color));
                                vh.statusView.setText("   Live   ");

                            } else {
                                // A start still in the future marks the event as upcoming. The
                                // chip text then depends on the user's link to the event, checked
                                // in this order: moderator, non-participant, participant.
                                if (date_from.after(date)) {

                                    vh.colorBar.setBackgroundColor(ContextCompat.getColor(activity, R.color.card_rsvp_color));
                                    vh.statusView.setVisibility(View.VISIBLE);
                                    vh.statusView.setBackground(activity.getResources().getDrawable(R.drawable.rounded_rsvp_color));


                                    // Moderators see Upcoming Event even when they are also listed
                                    // as participants, because this check comes first.
                                    if(data.getModerators().contains(UserSession.getInstance(activity).getUserId())){
                                        vh.statusView.setText("   Upcoming Event   ");
                                    }else if(!data.getParticipants().contains(UserSession.getInstance(activity).getUserId())){
                                        vh.statusView.setText("   Rsvp   ");
                                    }else{

                                        try {
                                            // The observer is tied to the activity lifecycle and
                                            // kept on the holder, so the next bind of this holder
                                            // removes it.
                                            vh.memberData = viewModel.getMemberByUser(data.getRefId(), UserSession.getInstance(activity).getUserId());
                                            vh.memberObserver = new Observer<EventMembersT>() {
                                                @Override
                                                public void onChanged(EventMembersT member) {
                                                    // A null membership or attendance type "0" shows
                                                    // plain Rsvp. Any other type appends its label from
                                                    // attendanceTypeLabels; for example, type "1" shows
                                                    // "Rsvp  - " followed by the label stored for "1".
                                                    if(member ==null || (member !=null && member.getAttendanceType().equalsIgnoreCase("0"))){
                                                        vh.statusView.setText("   Rsvp   ");
                                                    }else{
                                                        vh.statusView.setText("   Rsvp  - " + attendanceTypeLabels.get(member.getAttendanceType()));
                                                    }
                                                }
                                            };
                                            // With the activity as owner, updates arrive while the
                                            // activity is started, and LiveData delivers its
                                            // latest value as soon as the observer becomes active.
                                            vh.memberData.observe(activity, vh.memberObserver);
                                        } catch (Exception ex) {

                                        }
                                    }
                                } else if (date_from.before(date)) {
                                    // This branch is reached when the start has passed and the
                                    // current time is also past the end, so the event is over and
                                    // the chip offers View.
                                    vh.colorBar.setBackgroundColor(ContextCompat.getColor(activity, R.color.card_view_color));
                                    vh.statusView.setVisibility(View.VISIBLE);
                                    vh.statusView.setBackground(activity.getResources().getDrawable(R.drawable.rounded_view_color));
                                    vh.statusView.setText("   View   ");
                                }
                            }
                        } catch (ParseException e) {
                        }
                    }
                }

                // The tag holds the bound entry. A tap sends the trimmed chip text, such as Live,
                // Rsvp or View, and always passes 0 as the position. The text is empty for rows
                // whose appType is not 1, and for a participant until the membership query
                // delivers.
                vh.rootView.setTag(data);
                vh.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onTaskClicked(v, 0, vh.statusView.getText().toString().trim());
                        }
                    }
                });
            } catch (Exception ex) {
            }
        } else {

            HeaderViewHolder vh = (HeaderViewHolder) holder;
            HeaderDate data = (HeaderDate) items.get(position);

            try {
                // Header values are "yyyy-MM-dd" and are shown as "dd MMM yy", so "2020-03-05"
                // becomes "05 Mar 20". A parse failure shows the raw header date text.
                Date d = parseFormat.parse(data.getHeaderDateV());
                // The month abbreviation follows the device's default locale, because
                // displayFormat was built without one.
                vh.titleView.setText(displayFormat.format(d) + "");

            } catch (Exception e) {
                vh.titleView.setText(data.getHeaderDateV());
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // View type 2 maps to the event layout and every other type to the header layout, matching
        // getItemViewType.
        if (viewType == 2) {
            View view = inflater.inflate(R.layout.adapter_events_history, parent, false);
            holder = new EventViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.adapter_timeline_header, parent, false);
            holder = new HeaderViewHolder(view);
        }


        return holder;
    }

    public class EventViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final LinearLayout colorBar;
        public final TextView titleView;
        public final TextView noteView;
        public final TextView statusView;
        public final TextView forumView;
        public final TextView timeView;
        public final SimpleDraweeView eventImage;
        /**
         * The current membership query and its observer for this row. Both are set on a
         * participant bind, and the next bind removes the observer and sets memberData to null.
         */
        LiveData<EventMembersT> memberData;
        Observer<EventMembersT> memberObserver;

        public EventViewHolder(View view) {
            super(view);
            this.rootView = view;

            colorBar = (LinearLayout) view.findViewById(R.id.lay_color);
            titleView = (TextView) view.findViewById(R.id.txt_task_title);
            noteView = (TextView) view.findViewById(R.id.txt_task_note);
            forumView = (TextView) view.findViewById(R.id.txt_campign);
            statusView = (TextView) view.findViewById(R.id.txt_status);
            timeView = (TextView) view.findViewById(R.id.txt_task_time);
            eventImage = (SimpleDraweeView) view.findViewById(R.id.event_img);

        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public HeaderViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.txt_title);

        }
    }
}
