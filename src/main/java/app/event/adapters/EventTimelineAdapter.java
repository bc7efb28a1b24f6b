/*
 * Renders an event history timeline from one list that mixes date headers and event cards, picking
 * the layout by each item's class. A card shows title, note, campaigns, a time range and a fixed
 * icon. For app type 1 events it also shows a coloured bar and a status badge, found by comparing
 * the current time with the event's start and end. On upcoming events where the session user is a
 * participant, the card subscribes to the member record through the activity's EventViewModel and
 * rewrites the badge from the approval status lookup on each change. The holder keeps that
 * subscription so its next bind can remove it, and card taps report the badge text to one timeline
 * listener.
 */
package app.event.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import common.model.HeaderDate;

import event.roomdb.tables.EventCalendarInfoT;
import event.roomdb.tables.EventMembersT;
import event.ui.EventHistoryActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import app.event.viewmodel.EventViewModel;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.LookupTables;
import app.util.AppUtils;
import app.util.UserSession;

/**
 * Every item that is not an EventCalendarInfoT must be a HeaderDate, since binding casts it to
 * one.
 */
public class EventTimelineAdapter extends RecyclerView.Adapter {
    public final EventHistoryActivity activity;
    /**
     * Stored by reference, so callers that change the list must notify the adapter themselves.
     */
    public final ArrayList<Object> items;
    /**
     * Obtained with the activity as scope, so it is the same instance the activity uses and member
     * lookups are not tied to a single bind.
     */
    public final EventViewModel viewModel;

    /**
     * Maps attendance type strings to the labels appended after Rsvp in the member observer.
     */
    public final HashMap<String, String> attendanceLabels;

    /**
     * Header dates are parsed with dateFormat as yyyy-MM-dd and shown through this format as
     * two-digit day, short month name and two-digit year.
     */
    public final DateFormat displayDateFormat;
    public final SimpleDateFormat dateFormat;
    /**
     * Formats Date values for the time range; formatDateTime resets its time zone to the device
     * default on each call.
     */
    public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        /**
         * Converts the formatted start and end from DateHelper.dateTimePattern to
         * DateHelper.dateTimeLongPattern for display.
         */
        public final DateHelper formatter;

    /**
     * Parses the current time and the event's date-plus-time strings at minute precision, so
     * seconds never affect the live check.
     */
    public final SimpleDateFormat timeFormat;

    public LayoutInflater inflater = null;

    public EventTimelineAdapter(EventHistoryActivity activity, ArrayList<Object> items) {
        this.activity = activity;
        this.items = items;
        viewModel = ViewModelProviders.of(activity).get(EventViewModel.class);
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            displayDateFormat     = new SimpleDateFormat("dd MMM yy");
        dateFormat            = new SimpleDateFormat("yyyy-MM-dd");
        new SimpleDateFormat("d-MMM-yy, hh:mm aaa");
            timeFormat            = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        new SimpleDateFormat("HH:mm");
        LookupTables taskDb   = new LookupTables();
        attendanceLabels      = taskDb.getApprovalStatuses();
            formatter = DateHelper.getInstance(activity);


    }

    /**
     * Cards use view type 2 and everything else type 1; onCreateViewHolder relies on the same
     * numbers.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof EventCalendarInfoT) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            // The holder type follows the view type, so an EventViewHolder only sits at a card
            // position.
            if (holder instanceof EventViewHolder) {
                final EventViewHolder eventViewHolder = (EventViewHolder) holder;
                final EventCalendarInfoT eventCalendarInfoT = (EventCalendarInfoT) items.get(position);
                // Drops the previous bind's member subscription first. Without this, a recycled
                // holder could keep receiving updates for another event and overwrite the new
                // card's badge.
                try {
                    if (eventViewHolder.memberData != null) {
                        eventViewHolder.memberData.removeObserver(eventViewHolder.memberObserver);
                        eventViewHolder.memberData = null;
                    }
                    // Restores a fresh copy of the layout's bar background, because the status
                    // branches below replace it with a flat colour that would otherwise carry over
                    // to the next card bound here; the badge starts hidden for the same reason.
                    eventViewHolder.getColorBar().setBackground(eventViewHolder.barBackground != null ? eventViewHolder.barBackground.newDrawable() : null);
                    eventViewHolder.getStatusView().setVisibility(View.GONE);

                    eventCalendarInfoT.getStartTime();
                    eventCalendarInfoT.getEndTime();

                    if (AppUtils.isValidString(eventCalendarInfoT.getTitle())) {
                        eventViewHolder.getTitleView().setVisibility(View.VISIBLE);
                        eventViewHolder.getTitleView().setText("" + eventCalendarInfoT.getTitle());
                    } else {
                        eventViewHolder.getTitleView().setVisibility(View.GONE);
                    }

                    if (AppUtils.isValidString(eventCalendarInfoT.getNote())) {
                        eventViewHolder.getNoteView().setText(eventCalendarInfoT.getNote());
                        eventViewHolder.getNoteView().setVisibility(View.VISIBLE);
                    } else {
                        eventViewHolder.getNoteView().setVisibility(View.GONE);
                    }

                    // Campaigns show whenever they are non-null, and string concatenation gives
                    // their text form.
                    if (eventCalendarInfoT.getCampaigns() != null) {
                        eventViewHolder.getCampaignView().setText("" + eventCalendarInfoT.getCampaigns());
                        eventViewHolder.getCampaignView().setVisibility(View.VISIBLE);
                    } else {
                        eventViewHolder.getCampaignView().setVisibility(View.GONE);
                    }

                    // The time range is filled in only when both dates format to a value;
                    // otherwise the time view is cleared.
                    if (AppUtils.isValidString(formatDateTime(eventCalendarInfoT.getsDate()))
                            && AppUtils.isValidString(formatDateTime(eventCalendarInfoT.geteDate())) ) {
                        // Each date is formatted by formatDateTime, then reformatted by
                        // DateHelper, and the two results are joined with a spaced dash.
                        eventViewHolder.getTimeView().setText(formatter.reformat(DateHelper.dateTimePattern,
                                DateHelper.dateTimeLongPattern, formatDateTime(eventCalendarInfoT.getsDate())) + " - "
                                + formatter.reformat(DateHelper.dateTimePattern,
                                DateHelper.dateTimeLongPattern, formatDateTime(eventCalendarInfoT.geteDate())));
                    } else {
                        eventViewHolder.getTimeView().setText("");
                    }

                    // Every card shows the same bundled drawable, addressed as a res scheme URI so
                    // the Drawee view can load it.
                    Uri uri = new Uri.Builder()
                            .scheme(UriUtil.LOCAL_RESOURCE_SCHEME) // "res"
                            .path(String.valueOf(R.drawable.chat_task_manager))
                            .build();
                    eventViewHolder.getImageView().setImageURI(uri);

                    // Live, upcoming and past status is computed only for app type 1 with both
                    // dates present; other cards show the layout's bar and no status.
                    if (eventCalendarInfoT.getAppType() == 1
                            && AppUtils.isValidString(eventCalendarInfoT.getStartDate())
                            && AppUtils.isValidString(eventCalendarInfoT.getEndDate())
                    ) {
                        try {
                            // The current time and both event bounds use the same minute pattern;
                            // a malformed value throws ParseException, which skips the status
                            // entirely and leaves the restored bar and the hidden badge.
                            Date currentDateTime = timeFormat.parse(DateTimeUtils.getCurrentDateTimeShort());
                            Date startDate = timeFormat.parse(eventCalendarInfoT.getStartDate() + " " + eventCalendarInfoT.getStartTime());
                            Date endDate = timeFormat.parse(eventCalendarInfoT.getEndDate() + " " + eventCalendarInfoT.getEndTime());
                            // Both bounds are inclusive. For an event from 10:00 to 11:00 today,
                            // 10:00, 10:30 and 11:00 all show Live, 09:59 takes the upcoming
                            // branch and 11:01 shows View.
                            if (currentDateTime.compareTo(startDate) >= 0 && currentDateTime.compareTo(endDate) <= 0) {

                                eventViewHolder.getColorBar().setBackgroundColor(ContextCompat.getColor(this.activity, R.color.card_live_color));
                                eventViewHolder.getStatusView().setVisibility(View.VISIBLE);
                                eventViewHolder.getStatusView().setBackground(this.activity.getResources().getDrawable(R.drawable.rounded_live_color));
                                eventViewHolder.getStatusView().setText("   Live   ");
                            } else {
                            // For an upcoming event, a moderator sees Upcoming Event, a
                            // participant gets the member lookup, and anyone else sees Rsvp.
                            // Moderators are checked first, so a user in both lists sees Upcoming
                            // Event.
                            if (startDate.after(currentDateTime)){
                                eventViewHolder.getColorBar().setBackgroundColor(ContextCompat.getColor(this.activity, R.color.card_rsvp_color));
                                eventViewHolder.getStatusView().setVisibility(View.VISIBLE);
                                eventViewHolder.getStatusView().setBackground(this.activity.getResources().getDrawable(R.drawable.rounded_rsvp_color));
                                if (eventCalendarInfoT.getModerators().contains(UserSession.getInstance(this.activity).getUserId())) {
                                    eventViewHolder.getStatusView().setText("   Upcoming Event   ");
                                } else {
                                    if (eventCalendarInfoT.getParticipants().contains(UserSession.getInstance(this.activity).getUserId())) {
                                        // failures while subscribing leave the label as it is and do not stop binding
                                        try {
                                        // Starts a LiveData observer tied to the activity; the
                                        // holder keeps it so the next bind removes it.
                                        eventViewHolder.memberData = viewModel.getMemberByUser(eventCalendarInfoT.getRefId(), UserSession.getInstance(this.activity).getUserId());
                                        // The observer writes only the badge text; the bar colour
                                        // and badge background stay as set above.
                                        eventViewHolder.memberObserver = new Observer<EventMembersT>() {
                                            @Override
                                            public void onChanged(EventMembersT eventMembersT) {
                                                // No member record, or attendance type 0, shows
                                                // plain Rsvp; any other type appends the label
                                                // stored under that type string in attendanceLabels.
                                                if (eventMembersT == null) {
                                                    eventViewHolder.getStatusView().setText("   Rsvp   ");
                                                } else if (eventMembersT != null && eventMembersT.getAttendanceType().equalsIgnoreCase("0")
                                                ) {
                                                    eventViewHolder.getStatusView().setText("   Rsvp   ");
                                                } else {
                                                    eventViewHolder.getStatusView().setText("   Rsvp  - " + getAttendanceLabels(EventTimelineAdapter.this).get(eventMembersT.getAttendanceType()));
                                                }
                                            }
                                        };
                                        // Observation follows the activity lifecycle, so updates
                                        // arrive only while it is started and the subscription
                                        // ends when the activity is destroyed.
                                        eventViewHolder.memberData.observe(this.activity, eventViewHolder.memberObserver);
                                        } catch (Exception e) {

                                        }

                                    } else {
                                        eventViewHolder.getStatusView().setText("   Rsvp   ");
                                    }
                                }
                            }
                                else if (startDate.before(currentDateTime)){
                                    // Reached when the start has passed and the current time is
                                    // after the end. If start equals now while end precedes start,
                                    // neither branch runs and the badge stays hidden.
                                    eventViewHolder.getColorBar().setBackgroundColor(ContextCompat.getColor(this.activity, R.color.card_view_color));
                                    eventViewHolder.getStatusView().setVisibility(View.VISIBLE);
                                    eventViewHolder.getStatusView().setBackground(this.activity.getResources().getDrawable(R.drawable.rounded_view_color));
                                    eventViewHolder.getStatusView().setText("   View   ");
                                }
                            }
                        } catch (ParseException e) {

                        }
                    }

                    // Stores the bound event on the row view, which the timeline listener receives
                    // as its view argument.
                    eventViewHolder.getRootView().setTag(eventCalendarInfoT);

                    eventViewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getTimelineListener(EventTimelineAdapter.this) != null) {
                                // Reads the badge text at tap time rather than at bind time, so a
                                // label rewritten by the member observer is what the listener
                                // gets; clause is always 0.
                                getTimelineListener(EventTimelineAdapter.this).onTimelineAction(v, 0, eventViewHolder.getStatusView().getText().toString().trim());
                            }
                        }
                    });

                } catch (Exception e) {

                }

            } else {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                HeaderDate headerDate = (HeaderDate) items.get(position);
                try {
                    // Header values must be in yyyy-MM-dd form; a parse failure shows the raw
                    // header date text.
                    Date date = dateFormat.parse(headerDate.getHeaderDateV());
                    headerViewHolder.getTitleView().setText("" + displayDateFormat.format(date));

                } catch (Exception e) {
                    headerViewHolder.getTitleView().setText(headerDate.getHeaderDateV());
                }
            }
    }

    /**
     * Static accessor used from the member observer; it returns the adapter's own map.
     */
    public static HashMap getAttendanceLabels(EventTimelineAdapter eventTimelineAdapter) {
        return eventTimelineAdapter.attendanceLabels;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 builds event cards from the history layout; any other type builds a header.
        if (viewType == 2) {
            View view = inflater.inflate(R.layout.adapter_events_history, parent, false);
            return new EventViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.adapter_timeline_header, parent, false);
            return new HeaderViewHolder(view);
        }
    }


    /**
     * Null until setTimelineListener is called; while it is null, card taps do nothing.
     */
    public TimelineClickListener timelineListener;


    public void setTimelineListener(TimelineClickListener itemClickListener) {
        this.timelineListener = itemClickListener;
    }

    public static TimelineClickListener getTimelineListener(EventTimelineAdapter eventTimelineAdapter) {
        return eventTimelineAdapter.timelineListener;
    }

    /**
     * Callback for card taps: view is the tapped row, clause is 0 and transaction is the trimmed
     * badge text.
     */
    public interface TimelineClickListener {

        void onTimelineAction(View view, int clause, String transaction);

    }

    /**
     * Holds a card's views plus the member subscription from its latest bind, which only this
     * holder's next bind removes.
     */
    public class EventViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final LinearLayout colorBar;
        public final TextView titleView;
        public final TextView noteView;
        public final TextView campaignView;
        public final TextView statusView;
        public final TextView timeView;
        public final SimpleDraweeView imageView;
        /**
         * Constant state of the layout's bar drawable, captured at inflation so each bind can
         * build an independent copy; when the layout gives the bar no background, this is null and
         * binds clear the bar.
         */
        private final Drawable.ConstantState barBackground;
        /**
         * Set only on upcoming cards whose user is a participant; memberObserver is the observer
         * registered on it.
         */
        private LiveData<EventMembersT> memberData;
        private Observer<EventMembersT> memberObserver;

        public EventViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            colorBar = itemView.findViewById(R.id.lay_color);
            titleView = itemView.findViewById(R.id.txt_task_title);
            noteView   =    itemView.findViewById(R.id.txt_task_note);
            campaignView = itemView.findViewById(R.id.txt_campign);
            statusView   =    itemView.findViewById(R.id.txt_status);
            timeView =  itemView.findViewById(R.id.txt_task_time);
            imageView =  itemView.findViewById(R.id.event_img);
            barBackground = colorBar.getBackground() != null ? colorBar.getBackground().getConstantState() : null;
        }


        public TextView getTitleView() {
            return titleView;
        }
        public TextView getNoteView() {
            return noteView;
        }
        public TextView getCampaignView() {
            return campaignView;
        }
        public TextView getTimeView() {
            return timeView;
        }
        public SimpleDraweeView getImageView() {
            return imageView;
        }
        public LinearLayout getColorBar() {
            return colorBar;
        }

        public TextView getStatusView() {
            return statusView;
        }
        public View getRootView() {
            return rootView;
        }
    }


    /**
     * Header rows hold only the date title.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.txt_title);
        }


        public TextView getTitleView() {
            return titleView;
        }
    }


    /**
     * Returns the date as yyyy-MM-dd HH:mm:ss in the device's default time zone, or null for a
     * null date or any formatting failure.
     */
    public String formatDateTime(Date datetime) {
        String formatedDateTime = null;
        try {
            TimeZone tz = TimeZone.getDefault();
            // Re-applies the default zone on every call so the shared formatter follows a zone
            // change on the device.
            dateTimeFormat.setTimeZone(tz);
            if (datetime != null) {
                formatedDateTime = dateTimeFormat.format(datetime);
            }

        } catch (Exception e) {

        }
        return formatedDateTime;
    }

}
