/*
 * Shows followup records from a paged list as rows, each with a status badge, a title built from
 * the followup type and reminder time, any remarks, and a line with the editor and stage. The
 * constructor loads the stage id-to-name map once and sets up the date formats that
 * onBindViewHolder uses to read the stored reminder time and to format it for display. Each bind
 * compares the reminder with the current time to choose TODAY, UPCOMING or OVERDUE. Only overdue
 * rows show the delete icon, and its click goes to the registered OnItemActionListener. Tapping a
 * row opens FLRecruitmentDetailsActivity with the item's refId as the leadId extra.
 */
package app.followup.adapter2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.copy.DataRepository;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.AppUtils;

import renbenia.ui.FLRecruitmentDetailsActivity;

import taskmanager.roomdb.tables.FollowupListT;

/**
 * Paged RecyclerView adapter: PagedListAdapter supplies the items, and DIFF_CALLBACK decides which
 * rows change when a new list is submitted.
 */
public class FollowupAdapter extends PagedListAdapter<FollowupListT, RecyclerView.ViewHolder> {

    /**
     * Parses the stored reminder time, which must be in yyyy-MM-dd HH:mm:ss form; a string in any
     * other form throws, and the row is hidden.
     */
    public final SimpleDateFormat reminderDateFormat ;
    /**
     * Has the same pattern as reminderDateFormat; it parses the reminder a second time to build
     * the title.
     */
    public final SimpleDateFormat dateTimeFormat;
    /**
     * Formats the title's time as day, short month name and two-digit year, then a 12-hour clock
     * with an AM/PM marker, so 14:30 shows as 02:30 PM. No locale is passed, so month names follow
     * the device default.
     */
    public final DateFormat displayDateFormat;
    public final Activity activity;
    public final HashMap<String, String> stageNames;

    // Callback for the delete button
    public interface OnItemActionListener {
        void onItemAction(View view, int position, FollowupListT item);
    }

    /**
     * Stays null until setItemActionListener is called; delete clicks do nothing until then.
     */
    public OnItemActionListener itemActionListener;

    public void setItemActionListener(OnItemActionListener listener) {
        this.itemActionListener = listener;
    }

    public FollowupAdapter(Activity activity) {
        // DIFF_CALLBACK is static, so it is already set when super needs it here.
        super(DIFF_CALLBACK);
        this.activity = activity;

        // Initialize date formats
        displayDateFormat = new SimpleDateFormat("d-MMM-yy, hh:mm aaa");
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        reminderDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        LayoutInflater layoutInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Stage ids on each item are resolved through this map, which is loaded once in the
        // constructor. A stage added later shows no name until the adapter is recreated.
        String whereClause = "masterType ='flrStages'";
        stageNames = DataRepository.getInstance(activity).getMasterIdNameMap(whereClause);

        // Initialize date helper
        DateHelper.getInstance(activity);
    }

    /**
     * Two items are the same row when their followupIds match, and a row is redrawn only when
     * equals reports a change. A null followupId on the old item throws.
     */
    public static final DiffUtil.ItemCallback<FollowupListT> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<FollowupListT>() {

                @Override
                public boolean areItemsTheSame(@NonNull FollowupListT oldItem, @NonNull FollowupListT newItem) {
                    return oldItem.getFollowupId().equals(newItem.getFollowupId());
                }

                @Override
                public boolean areContentsTheSame(@NonNull FollowupListT oldItem, @NonNull FollowupListT newItem) {
                    return oldItem.equals(newItem);
                }
            };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_overall_stats, parent, false);
        return new FollowupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // getItem returns null for a placeholder that has not loaded yet; the first field
            // access below then throws, and the outer catch hides the row.
            FollowupListT item = getItem(position);
            FollowupViewHolder viewHolder = (FollowupViewHolder) holder;

            // Check if reminder time is valid
            if (!AppUtils.isValidString(item.getRemiderTime()) ||
                    item.getRemiderTime().equalsIgnoreCase("0")) {
                // A missing, invalid or "0" reminder hides the whole row and skips all later
                // binding.
                viewHolder.itemView.setVisibility(View.GONE);
                viewHolder.statusView.setVisibility(View.GONE);
                viewHolder.noteView.setVisibility(View.GONE);
                viewHolder.titleView.setVisibility(View.GONE);
                viewHolder.createdByView.setVisibility(View.GONE);
                return;
            }
            // Holders are recycled, so a row hidden on an earlier bind must be made visible again.
            // The status and delete icon start hidden until the checks below show them.
            viewHolder.itemView.setVisibility(View.VISIBLE);
            viewHolder.createdByView.setVisibility(View.VISIBLE);
            viewHolder.statusView.setVisibility(View.GONE);
            viewHolder.deleteButton.setVisibility(View.GONE);

            // Format dates for comparison
            SimpleDateFormat currentFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
            // The current time is read as text in dd-MM-yyyy HH:mm:ss form and parsed; text in any
            // other form throws, and the row is hidden.
            Date currentDate = currentFormat.parse(DateTimeUtils.getCurrentDateTimeDmy());
            Date reminderDate = reminderDateFormat.parse(item.getRemiderTime());

            // Determine status
            if (!currentDate.equals(reminderDate) || !item.getIsComp().equalsIgnoreCase("0")) {
                // A future reminder is TODAY when it falls on the same calendar day, otherwise
                // UPCOMING. With the time now 10:00, a reminder at 18:00 the same day gives TODAY,
                // and one at 09:00 the next day gives UPCOMING.
                if (currentDate.before(reminderDate) && item.getIsComp().equalsIgnoreCase("0")) {
                    // Task due today
                    if (reminderDate.getYear() == currentDate.getYear()
                            && reminderDate.getMonth() == currentDate.getMonth()
                            && reminderDate.getDate() == currentDate.getDate()) {
                        viewHolder.statusView.setText("  TODAY  ");
                        viewHolder.statusView.setBackground(activity.getResources().getDrawable(R.drawable.rounded_lead_call));
                        viewHolder.statusView.setVisibility(View.VISIBLE);
                    } else {
                        // Upcoming task
                        viewHolder.statusView.setText("  UPCOMING  ");
                        viewHolder.statusView.setBackground(activity.getResources().getDrawable(R.drawable.rounded_start_task));
                        viewHolder.statusView.setVisibility(View.VISIBLE);
                    }
                    viewHolder.deleteButton.setVisibility(View.GONE);
                } else if (item.getIsComp().equalsIgnoreCase("0")) {
                    // Overdue task
                    viewHolder.statusView.setText("  OVERDUE  ");
                    // Reached when the reminder has passed, as with a 09:00 reminder at 10:00.
                    // Only this case shows the delete icon, tinted colorPrimary.
                    viewHolder.statusView.setBackground(activity.getResources().getDrawable(R.drawable.rounded_stop_task));
                    viewHolder.statusView.setVisibility(View.VISIBLE);
                    viewHolder.deleteButton.setVisibility(View.VISIBLE);
                    viewHolder.deleteButton.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary));
                }
            }

            // Set note if remarks exist
            if (AppUtils.isValidString(item.getRemarks())) {
                viewHolder.noteView.setVisibility(View.VISIBLE);
                // Remarks are trimmed before display.
                viewHolder.noteView.setText("" + item.getRemarks().trim());
            } else {
                viewHolder.noteView.setVisibility(View.GONE);
            }

            // Set title based on followup type
            Date remiderDate = dateTimeFormat.parse(item.getRemiderTime());
            // Type "16" shows Visit when estHours is set to anything other than "0", and Call
            // otherwise. Types "2" and "19" give Call and Appointment, and any other type hides
            // the title.
            if (item.getFollowupType().equalsIgnoreCase("16")) {
                if (AppUtils.isValidString(item.getEstHours()) && !item.getEstHours().equals("0")) {
                    viewHolder.titleView.setVisibility(View.VISIBLE);
                    viewHolder.titleView.setText("Visit - " + displayDateFormat.format(remiderDate));
                } else {
                    viewHolder.titleView.setVisibility(View.VISIBLE);
                    viewHolder.titleView.setText("Call - " + displayDateFormat.format(remiderDate));
                }
            } else if (item.getFollowupType().equalsIgnoreCase("2")) {
                // CALL type
                viewHolder.titleView.setVisibility(View.VISIBLE);
                viewHolder.titleView.setText("Call - " + displayDateFormat.format(remiderDate));
            } else if (item.getFollowupType().equalsIgnoreCase("19")) {
                // APPOINTMENT type
                viewHolder.titleView.setVisibility(View.VISIBLE);
                viewHolder.titleView.setText("Appointment - " + displayDateFormat.format(remiderDate));
            } else {
                viewHolder.titleView.setVisibility(View.GONE);
            }

            // Set stage and created by info; an unknown stage id gives an empty name
            String stageName = stageNames.get(item.getStageId()) != null ? stageNames.get(item.getStageId()) : "";
            // With a valid stageId and modifiedName the line is the name, a comma with no space,
            // then the stage: N and S give "N,S", and an unknown stage gives "N,". Otherwise the
            // line shows only the stage name, which may be empty.
            if (AppUtils.isValidString(item.getStageId()) && AppUtils.isValidString(item.getModifiedName())) {
                viewHolder.createdByView.setText("" + item.getModifiedName() + "," + stageName);
            } else {

                viewHolder.createdByView.setText("" + stageName);
            }

            // Click listeners
            viewHolder.itemView.setTag(position + "");
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // getAdapterPosition gives the row's current position. For a row being
                        // removed it is NO_POSITION, getItem then fails, and the catch drops the
                        // click.
                        int position = holder.getAdapterPosition();
                        FollowupListT item = getItem(position);
                        Intent i = new Intent(activity, FLRecruitmentDetailsActivity.class);
                        // refId goes out as a string in the leadId extra.
                        i.putExtra("leadId", item.getRefId() + "");
                        activity.startActivity(i);

                    } catch (Exception e) {
                        ;
                    }
                }
            });

            // Delete button click
            viewHolder.deleteButton.setTag(position + "");
            viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        int position = holder.getAdapterPosition();
                        FollowupListT item = getItem(position);
                        // With no listener registered, the click does nothing.
                        if (itemActionListener != null) {
                            itemActionListener.onItemAction(v, 0, item);
                        }

                    } catch (Exception e) {
                        ;
                    }
                }
            });

        } catch (Exception e) {
            // Any failure while binding hides the row rather than showing partial content, and
            // logs it with its stack trace.
            holder.itemView.setVisibility(View.GONE);
            Log.e("FollowupAdapter", "Failed to bind followup row", e);
        }
    }

    // ViewHolder class
    public class FollowupViewHolder extends RecyclerView.ViewHolder {
        public final TextView statusView;
        public final TextView noteView;
        public final TextView titleView;
        public final TextView createdByView;
        public final ImageView deleteButton;
        /**
         * Holds the same view as the inherited itemView field.
         */
        public final View itemView;

        public FollowupViewHolder(View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(R.id.txt_title);
            this.noteView = (TextView) itemView.findViewById(R.id.txt_note);
            TextView dateView = (TextView) itemView.findViewById(R.id.txt_date);
            this.createdByView = (TextView) itemView.findViewById(R.id.txt_created_by);
            this.deleteButton = (ImageView) itemView.findViewById(R.id.img_delete);
            this.statusView = (TextView) itemView.findViewById(R.id.txt_status);
            // Starts hidden; onBindViewHolder shows it only when a status applies.
            this.statusView.setVisibility(View.GONE);
            this.itemView = itemView;
        }


    }
}
