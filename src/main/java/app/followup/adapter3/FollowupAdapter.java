/*
 * Shows follow-up records from a paged list as cards, each with a badge, a title line, remarks,
 * the modifier's name and a delete icon. PagedListAdapter pages items in and uses DIFF_CALLBACK to
 * decide which rows to rebind. onCreateViewHolder inflates one layout, and onBindViewHolder fills
 * it. Binding first checks the reminder time, then sets the badge from the current time and the
 * completion flag, then picks the title from followupType. Clicking a card opens the customer
 * details screen. Clicking the delete icon forwards the item to the listener set through
 * setListener.
 */
package app.followup.adapter3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import app.copy.DataRepository;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.AppUtils;

import customermanagement.ui.CustomerDetailsActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import taskmanager.roomdb.tables.FollowupListT;

/**
 * Each row is bound only from its FollowupListT. The reminder-time strings must be "yyyy-MM-dd
 * HH:mm:ss", or the row is hidden by the catch at the end of onBindViewHolder.
 */
public class FollowupAdapter extends PagedListAdapter<FollowupListT, RecyclerView.ViewHolder> {

    public final Activity activity;
    /**
     * isoFormat and isoFormatAlt use the same pattern and the default locale. isoFormatAlt parses
     * the reminder for the badge, and isoFormat parses it again for the title.
     */
    public final SimpleDateFormat isoFormat;
    public final SimpleDateFormat isoFormatAlt;
    /**
     * The display pattern gives the day without a leading zero, a short month name, a two-digit
     * year and a 12-hour clock with an AM/PM marker. The month name follows the default locale.
     */
    public final DateFormat displayFormat;
    public static final DiffUtil.ItemCallback<FollowupListT> DIFF_CALLBACK = new DiffUtil.ItemCallback<FollowupListT>() {
        @Override
        public boolean areItemsTheSame(FollowupListT oldItem, FollowupListT newItem) {
            // Rows are matched by followupId, so the old item's id must be non-null or the diff
            // throws.
            return oldItem.getFollowupId().equals(newItem.getFollowupId());
        }

        @Override
        public boolean areContentsTheSame(FollowupListT oldItem, FollowupListT newItem) {
            // Decides whether a matched row is rebound. If FollowupListT does not override equals,
            // this compares references, so every freshly loaded instance counts as changed.
            return oldItem.equals(newItem);
        }
    };
    /**
     * Stays null until setListener is called. Only delete-icon clicks reach it.
     */
    public OnItemClickListener listener;

    public FollowupAdapter(Activity activity) {
        // Hands the callback to PagedListAdapter, which runs the diffs when a new PagedList is
        // submitted.
        super(DIFF_CALLBACK);
        this.activity = activity;
        this.displayFormat = new SimpleDateFormat("d-MMM-yy, hh:mm aaa");
        this.isoFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.isoFormatAlt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DataRepository.getInstance(activity).getMasterIdNameMap("masterType ='lstage'");
        DateHelper.getInstance(activity);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, FollowupListT item);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses this one layout. attachToRoot is false because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_overall_stats, parent, false);
        return new FollowupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // getItem returns null for a placeholder that has not been loaded yet. Returning here
            // leaves a recycled holder showing what it was last bound with.
            final FollowupListT item = getItem(position);
            if (item == null) return;

            final FollowupViewHolder vh = (FollowupViewHolder) holder;
            // A missing reminder or the value "0" hides the card's views and stops binding, so no
            // badge, title or listeners are set for that item.
            if (!AppUtils.isValidString(item.getRemiderTime()) || item.getRemiderTime().equalsIgnoreCase("0")) {
                vh.rootView.setVisibility(View.GONE);
                vh.statusView.setVisibility(View.GONE);
                vh.noteView.setVisibility(View.GONE);
                vh.titleView.setVisibility(View.GONE);
                vh.createdByView.setVisibility(View.GONE);
                return;
            }
            // Holders are recycled, so visibility is reset on every bind. The badge and the delete
            // icon start hidden, and only the branches below show them.
            vh.rootView.setVisibility(View.VISIBLE);
            vh.createdByView.setVisibility(View.VISIBLE);
            vh.statusView.setVisibility(View.GONE);
            vh.deleteIcon.setVisibility(View.GONE);

            SimpleDateFormat todayFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
            // The current time is fetched as a "dd-MM-yyyy HH:mm:ss" string and parsed back into a
            // Date. A ParseException here or on the next line falls to the outer catch.
            Date today = todayFormat.parse(DateTimeUtils.getCurrentDateTimeDmy());
            Date reminder = isoFormatAlt.parse(item.getRemiderTime());

            // Pending reminders get a TODAY/UPCOMING badge when still ahead, OVERDUE once passed
            if (!today.equals(reminder) || !item.getIsComp().equalsIgnoreCase("0")) {
                // A reminder exactly equal to now skips the outer block, so it shows no badge.
                // Completed items (isComp not "0") get no badge here either.
                if (today.before(reminder) && item.getIsComp().equalsIgnoreCase("0")) {
                    // Compares the calendar day in the default time zone. For example, with now at
                    // 10:00 a pending reminder at 18:00 the same day shows TODAY, and one the next
                    // day shows UPCOMING.
                    if (reminder.getDate() == today.getDate()
                            && reminder.getMonth() == today.getMonth()
                            && reminder.getYear() == today.getYear()) {
                        vh.statusView.setText("  TODAY  ");
                        vh.statusView.setBackground(activity.getResources().getDrawable(R.drawable.rounded_lead_call));
                        vh.statusView.setVisibility(View.VISIBLE);
                    } else {
                        vh.statusView.setText("  UPCOMING  ");
                        vh.statusView.setBackground(activity.getResources().getDrawable(R.drawable.rounded_start_task));
                        vh.statusView.setVisibility(View.VISIBLE);
                    }
                    vh.deleteIcon.setVisibility(View.GONE);
                } else if (item.getIsComp().equalsIgnoreCase("0")) {
                    vh.statusView.setText("  OVERDUE  ");
                    vh.statusView.setBackground(activity.getResources().getDrawable(R.drawable.rounded_stop_task));
                    vh.statusView.setVisibility(View.VISIBLE);
                    vh.deleteIcon.setVisibility(View.VISIBLE);
                    vh.deleteIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary));
                }
            }

            if (AppUtils.isValidString(item.getRemarks())) {
                vh.noteView.setVisibility(View.VISIBLE);
                // Remarks are trimmed before display. A valid string is required, so null never
                // reaches trim.
                vh.noteView.setText("" + item.getRemarks().trim());
            } else {
                vh.noteView.setVisibility(View.GONE);
            }

            Date reminderFormatted = isoFormat.parse(item.getRemiderTime());
            // followupType picks the title prefix. Type "16" shows "Visit" when estHours is set
            // and not "0", and "Call" otherwise. Type "2" shows "Call" and type "19" shows
            // "Appointment". Any other type hides the title. A null type throws, and the catch
            // then hides the row.
            if (item.getFollowupType().equalsIgnoreCase("16")) {
                if (AppUtils.isValidString(item.getEstHours()) && !item.getEstHours().equals("0")) {
                    vh.titleView.setVisibility(View.VISIBLE);
                    vh.titleView.setText("Visit - " + displayFormat.format(reminderFormatted));
                } else {
                    vh.titleView.setVisibility(View.VISIBLE);
                    vh.titleView.setText("Call - " + displayFormat.format(reminderFormatted));
                }
            } else if (item.getFollowupType().equalsIgnoreCase("2")) {
                vh.titleView.setVisibility(View.VISIBLE);
                vh.titleView.setText("Call - " + displayFormat.format(reminderFormatted));
            } else if (item.getFollowupType().equalsIgnoreCase("19")) {
                vh.titleView.setVisibility(View.VISIBLE);
                vh.titleView.setText("Appointment - " + displayFormat.format(reminderFormatted));
            } else {
                vh.titleView.setVisibility(View.GONE);
            }

            // String concatenation turns a null name into the text "null".
            vh.createdByView.setText("" + item.getModifiedName());

            // The position is also stored as a string tag. Clicks use the holder's current
            // adapter position, so they still reach the right item after inserts.
            vh.rootView.setTag("" + position);
            vh.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        int pos = vh.getAdapterPosition();
                        // NO_POSITION means the holder has been removed or is waiting for a layout
                        // pass, so the click is ignored.
                        if (pos == RecyclerView.NO_POSITION) return;
                        FollowupListT item = getItem(pos);
                        if (item == null) return;
                        Intent intent = new Intent(activity, CustomerDetailsActivity.class);
                        // The item's refId is passed as the "leadId" extra, converted to a String.
                        intent.putExtra("leadId", "" + item.getRefId());
                        activity.startActivity(intent);
                    } catch (Exception e) { }
                }
            });

            vh.deleteIcon.setTag("" + position);
            vh.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        int pos = vh.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) return;
                        FollowupListT item = getItem(pos);
                        if (item == null) return;
                        // The position argument is always 0, so the receiver has to act on the
                        // item and not on the index.
                        if (listener != null)
                            listener.onItemClick(view, 0, item);
                    } catch (Exception e) { }
                }
            });

        } catch (Exception e) {
            // Any exception while binding hides the whole card. rootView is the itemView, so the
            // next successful bind of this holder makes it visible again at the reset step.
            holder.itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up each child view once, when the holder is created, so binding does not repeat
     * findViewById.
     */
    public class FollowupViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final View rootView;
        public final TextView statusView;
        public final TextView noteView;
        public final TextView createdByView;
        public final ImageView deleteIcon;

        public FollowupViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_title);
            noteView = itemView.findViewById(R.id.txt_note);
            TextView dateView = itemView.findViewById(R.id.txt_date);
            createdByView = itemView.findViewById(R.id.txt_created_by);
            deleteIcon = itemView.findViewById(R.id.img_delete);
            statusView = itemView.findViewById(R.id.txt_status);
            // The badge starts hidden, and each bind decides whether to show it.
            statusView.setVisibility(View.GONE);
            rootView = itemView;
        }
    }
}
