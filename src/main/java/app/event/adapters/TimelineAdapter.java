/*
 * Builds a timeline in which HeaderDate entries show a formatted day heading and
 * EventCalendarInfoT entries show event cards. getItemViewType returns 2 for events and 1 for
 * everything else, and onCreateViewHolder and onBindViewHolder use that split to choose layouts
 * and casts. An event card gets its title, note and time range, and for appType 1 the current time
 * is compared with the event window to choose a Live, upcoming or RSVP, or View badge and bar
 * colour. A participant's RSVP label comes from a LiveData query on the activity's EventViewModel;
 * each holder observes it and removes the observer at its next bind. A tap reports the badge text
 * to the registered ItemClickListener.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import app.event.viewmodel.EventViewModel;

import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.LookupTables;
import app.util.AppUtils;
import app.util.UserSession;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import androidx.fragment.app.FragmentActivity;

public class TimelineAdapter extends RecyclerView.Adapter {
    @Nullable
    public final FragmentActivity activity;
    @NonNull
    public final HashMap<String, String> attendanceTypes;
    @NonNull
    public final DateFormat displayDateFormat;
    /**
     * Shared with the caller, not copied. Entries must be EventCalendarInfoT or HeaderDate, since
     * binding casts every non-event entry to HeaderDate.
     */
    @NonNull
    public final ArrayList<Object> items;
    /**
     * Optional: while it is null, taps on cards do nothing.
     */
    @Nullable
    public ItemClickListener itemClickListener;
    @Nullable
    public LayoutInflater inflater = null;
    /**
     * Parses header strings in yyyy-MM-dd form before displayDateFormat writes them out as dd MMM
     * yy.
     */
    @NonNull
    public final SimpleDateFormat dateFormat;
    /**
     * Parses "yyyy-MM-dd HH:mm" strings for the current time and for each event's start and end,
     * so the comparisons are precise to the minute.
     */
    @NonNull
    public final SimpleDateFormat minuteDateFormat;
    /**
     * Formats event Date values into full date-time strings; formatDate sets its time zone to the
     * device default before each use.
     */
    @NonNull
    public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Taken from the activity through ViewModelProviders, so it is the activity-scoped instance
     * that other users of the same activity share.
     */
    @NonNull
    public final EventViewModel viewModel;
    @NonNull
    public final DateHelper dateHelper;

    public class EventViewHolder extends RecyclerView.ViewHolder {
        
        @NonNull
        public final LinearLayout colorBar;
        @NonNull
        public final TextView titleView;
        @NonNull
        public final TextView noteView;
        @NonNull
        public final TextView campaignView;
        @NonNull
        public final TextView statusView;
        @NonNull
        public final TextView timeView;
        @NonNull
        public final SimpleDraweeView imageView;
        @NonNull
        public final View rootView;
        /**
         * The member query and observer for the event currently bound here; both are dropped at
         * the start of each bind, so a recycled holder stops updating a badge that now belongs to
         * another event.
         */
        @Nullable
        public LiveData<EventMembersT> memberData;
        @Nullable
        public Observer<EventMembersT> memberObserver;

        public EventViewHolder(@NonNull View view) {
            super(view);
            rootView = view;
            this.colorBar = view.findViewById(R.id.lay_color);
            this.titleView = view.findViewById(R.id.txt_task_title);
            this.noteView = view.findViewById(R.id.txt_task_note);
            this.campaignView = view.findViewById(R.id.txt_campign);
            this.statusView = view.findViewById(R.id.txt_status);
            this.timeView = view.findViewById(R.id.txt_task_time);
            this.imageView = view.findViewById(R.id.event_img);
        }

    }

    public class TimelineHeaderViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final TextView titleView;

        public TimelineHeaderViewHolder(@NonNull View view) {
            super(view);
            this.titleView = view.findViewById(R.id.txt_title);
        }
    }

    public interface ItemClickListener {
        /**
         * This adapter always passes 0 for position. view is the tapped card, whose tag holds its
         * EventCalendarInfoT, and status is the trimmed badge text, such as "Live", or "" when no
         * badge is shown.
         */
        void onItemClick(@Nullable View view, int position, @Nullable String status);
    }

    public void setItemClickListener(@NonNull ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Nullable
    public String formatDate(@Nullable Date date) {
        String formatted = null;
        try {
            TimeZone timeZone = TimeZone.getDefault();
            dateTimeFormat.setTimeZone(timeZone);
            if (date != null) {
                formatted = dateTimeFormat.format(date);
            }
        } catch (Exception e) {
        }

        return formatted;
    }

    /**
     * Parses a yyyy-MM-dd string and returns the full weekday name, such as "Tuesday", in the
     * default locale; a malformed string throws ParseException, which the header bind catches.
     */
    public final String getDayName(String date) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return new SimpleDateFormat("EEEE").format(simpleDateFormat.parse(date));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only EventCalendarInfoT entries get type 2; headers and any other entry get type 1 and
        // are bound as HeaderDate.
        return this.items.get(position) instanceof EventCalendarInfoT ? 2 : 1;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EventViewHolder) {
            final EventViewHolder eventViewHolder = (EventViewHolder) holder;
            final EventCalendarInfoT eventHistoryInfoT = (EventCalendarInfoT) this.items.get(position);
            // Detaching first stops the previous event's query from writing its RSVP text into
            // this recycled card.
            if (eventViewHolder.memberData != null && eventViewHolder.memberObserver != null) {
                eventViewHolder.memberData.removeObserver(eventViewHolder.memberObserver);
            }
            eventViewHolder.memberData = null;
            eventViewHolder.memberObserver = null;
            try {
                eventHistoryInfoT.getStartTime();
                eventHistoryInfoT.getEndTime();
                // Title and note are each hidden when AppUtils.isValidString rejects them, so an
                // empty value leaves no blank line on the card.
                if (AppUtils.isValidString(eventHistoryInfoT.getTitle())) {
                    eventViewHolder.titleView.setVisibility(View.VISIBLE);
                    eventViewHolder.titleView.setText("" + eventHistoryInfoT.getTitle());
                } else {
                    eventViewHolder.titleView.setVisibility(View.GONE);
                }
                if (AppUtils.isValidString(eventHistoryInfoT.getNote())) {
                    eventViewHolder.noteView.setText(eventHistoryInfoT.getNote());
                    eventViewHolder.noteView.setVisibility(View.VISIBLE);
                } else {
                    eventViewHolder.noteView.setVisibility(View.GONE);

                }
                // The campaign line is hidden on every event card.
                eventViewHolder.campaignView.setVisibility(View.GONE);
                // The time range is shown only when both dates format to valid strings. Otherwise
                // timeView is cleared.
                if (AppUtils.isValidString(this.formatDate(eventHistoryInfoT.getsDate())) && AppUtils.isValidString(this.formatDate(eventHistoryInfoT.geteDate()))) {
                    // Each date is formatted with dateTimeFormat, DateHelper.reformat converts it
                    // from dateTimePattern to dateTimeLongPattern, and the two results are joined
                    // with " - ".
                    eventViewHolder.timeView.setText(this.dateHelper.reformat(DateHelper.dateTimePattern, DateHelper.dateTimeLongPattern, this.formatDate(eventHistoryInfoT.getsDate())) + " - " + this.dateHelper.reformat(DateHelper.dateTimePattern, DateHelper.dateTimeLongPattern, this.formatDate(eventHistoryInfoT.geteDate())));
                } else {
                    eventViewHolder.timeView.setText("");
                }
                // Every card shows the bundled chat_task_manager drawable, loaded through a
                // res-scheme URI whose path is the resource id.
                Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.chat_task_manager)).build();
                eventViewHolder.imageView.setImageURI(uri);
                // The status badge and colour bar are computed only for appType 1 with valid start
                // and end dates. For any other card, the colour bar is left without a background,
                // as in the layout, and the badge is cleared and hidden.
                eventViewHolder.colorBar.setBackground(null);
                eventViewHolder.statusView.setText("");
                eventViewHolder.statusView.setVisibility(View.GONE);
                if (eventHistoryInfoT.getAppType() == 1) {
                    if (AppUtils.isValidString(eventHistoryInfoT.getStartDate()) && AppUtils.isValidString(eventHistoryInfoT.getEndDate())) {
                        // If any of the three strings below fails to parse, the reset state above
                        // remains: no bar colour and a hidden, empty badge.
                        try {
                            // The current time is parsed with the same minute pattern as the event
                            // times, so both sides of the comparison carry the same precision.
                            Date now = this.minuteDateFormat.parse(DateTimeUtils.getCurrentDateTimeShort());
                            // The date and time fields are joined with a space, so a start time of
                            // "09:00" produces "<startDate> 09:00".
                            Date startDate = this.minuteDateFormat.parse(eventHistoryInfoT.getStartDate() + " " + eventHistoryInfoT.getStartTime());
                            Date endDate = this.minuteDateFormat.parse(eventHistoryInfoT.getEndDate() + " " + eventHistoryInfoT.getEndTime());
                            // The window includes both ends. With start 09:00 and end 10:00 on the
                            // same day, 09:00 and 10:00 both count as Live, 08:59 falls to the
                            // upcoming branch, and 10:01 reaches the View branch because the start
                            // lies in the past.
                            if (now.compareTo(startDate) >= 0 && now.compareTo(endDate) <= 0) {
                                eventViewHolder.colorBar.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.card_live_color));
                                eventViewHolder.statusView.setVisibility(View.VISIBLE);
                                eventViewHolder.statusView.setBackground(this.activity.getResources().getDrawable(R.drawable.rounded_live_color));
                                eventViewHolder.statusView.setText("   Live   ");
                            } else if (startDate.after(now)) {
                                eventViewHolder.colorBar.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.card_rsvp_color));
                                eventViewHolder.statusView.setVisibility(View.VISIBLE);
                                eventViewHolder.statusView.setBackground(this.activity.getResources().getDrawable(R.drawable.rounded_rsvp_color));
                                // Moderators see "Upcoming Event", listed participants get an RSVP
                                // label, and everyone else sees plain "Rsvp". The moderator check
                                // comes first, so a user in both lists sees "Upcoming Event".
                                if (eventHistoryInfoT.getModerators().contains(UserSession.getInstance(this.activity).getUserId())) {
                                    eventViewHolder.statusView.setText("   Upcoming Event   ");
                                } else if (eventHistoryInfoT.getParticipants().contains(UserSession.getInstance(this.activity).getUserId())) {
                                    try {
                                        // The observer is tied to the activity's lifecycle and is
                                        // kept on the holder, so the next bind of this holder
                                        // removes it.
                                        eventViewHolder.memberData = this.viewModel.getMemberByUser(eventHistoryInfoT.getRefId(), UserSession.getInstance(this.activity).getUserId());
                                        eventViewHolder.memberObserver = new Observer<EventMembersT>() {
                                            @Override
                                            public void onChanged(@Nullable EventMembersT eventMembersT) {
                                                // A missing member row or attendance type "0" shows
                                                // plain "Rsvp"; any other code is looked up in
                                                // attendanceTypes and its label is appended after
                                                // "Rsvp  - ".
                                                if (eventMembersT == null || (eventMembersT != null && eventMembersT.getAttendanceType().equalsIgnoreCase("0"))) {
                                                    eventViewHolder.statusView.setText("   Rsvp   ");
                                                    return;
                                                }
                                                eventViewHolder.statusView.setText("   Rsvp  - " + TimelineAdapter.this.attendanceTypes.get(eventMembersT.getAttendanceType()));
                                            }
                                        };
                                        // With the activity as lifecycle owner, updates stop when
                                        // the activity is destroyed even if this holder is never
                                        // rebound.
                                        eventViewHolder.memberData.observe(this.activity, eventViewHolder.memberObserver);
                                    } catch (Exception ignored) {
                                    }
                                } else {
                                    eventViewHolder.statusView.setText("   Rsvp   ");
                                }
                            } else if (startDate.before(now)) {
                                eventViewHolder.colorBar.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.card_view_color));
                                eventViewHolder.statusView.setVisibility(View.VISIBLE);
                                eventViewHolder.statusView.setBackground(this.activity.getResources().getDrawable(R.drawable.rounded_view_color));
                                eventViewHolder.statusView.setText("   View   ");
                            }
                        } catch (ParseException e) {
                        }
                    }
                }

                // The tag carries the bound event to the click listener's caller through the view
                // argument.
                eventViewHolder.rootView.setTag(eventHistoryInfoT);
                eventViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(@NonNull View view) {
                        if (TimelineAdapter.this.itemClickListener != null) {
                            // The badge text is read at tap time, so it includes any later
                            // LiveData update, for example the attendance label appended after
                            // "Rsvp".
                            TimelineAdapter.this.itemClickListener.onItemClick(view, 0, eventViewHolder.statusView.getText().toString().trim());
                        }
                    }
                });
            } catch (Exception e) {
            }
        } else {
            TimelineHeaderViewHolder timelineHeaderViewHolder = (TimelineHeaderViewHolder) holder;
            HeaderDate eventHeaderDate = (HeaderDate) this.items.get(position);
            try {
                // Builds the header as "<weekday>, dd MMM yy", for example "Tuesday, 05 Mar 24".
                // If parsing fails, the raw header date text is shown.
                timelineHeaderViewHolder.titleView.setText(this.getDayName(eventHeaderDate.getHeaderDateV()) + ", " + this.displayDateFormat.format(this.dateFormat.parse(eventHeaderDate.getHeaderDateV())));
            } catch (Exception e) {
                timelineHeaderViewHolder.titleView.setText(eventHeaderDate.getHeaderDateV());
            }
        }
    }

    @Override
    @Nullable
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // viewType 2 comes from getItemViewType for an EventCalendarInfoT; every other value
        // builds a header holder.
        if (viewType == 2) {
            View view = this.inflater.inflate(R.layout.adapter_events_history, parent, false);
            viewHolder = new EventViewHolder(view);
        } else {
            View view = this.inflater.inflate(R.layout.adapter_timeline_header, parent, false);
            viewHolder = new TimelineHeaderViewHolder(view);
        }
        return viewHolder;
    }

    public TimelineAdapter(@Nullable FragmentActivity activity, @NonNull ArrayList<Object> events) {
        this.activity = activity;
        this.items = events;
        // The activity must be non-null here, because it is used directly for the view model, the
        // inflater and DateHelper.
        this.viewModel = ViewModelProviders.of(activity).get(EventViewModel.class);
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.displayDateFormat = new SimpleDateFormat("dd MMM yy");
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        new SimpleDateFormat("d-MMM-yy, hh:mm aaa");
        this.minuteDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        new SimpleDateFormat("HH:mm");
        // Loaded once, so attendance labels stay fixed for the adapter's lifetime.
        this.attendanceTypes = new LookupTables().getApprovalStatuses();
        this.dateHelper = DateHelper.getInstance(activity);

    }
}
