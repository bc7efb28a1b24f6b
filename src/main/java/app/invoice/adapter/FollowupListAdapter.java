/*
 * Shows follow-up reminders as rows in a paged RecyclerView list. The paging library compares
 * pages through DIFF_CALLBACK. onCreateViewHolder inflates one layout per row and wraps it in an
 * ItemViewHolder, which finds the row's subviews once. onBindViewHolder fills those subviews from
 * the item at the position. A row with a reminder time gets a TODAY, UPCOMING or OVERDUE badge,
 * found by comparing the reminder with the current time and the completion flag. A row without one
 * is hidden. Tapping the root view calls clickListener, and tapping the delete icon calls
 * longClickListener; the static helpers read the item and both listeners from an adapter
 * reference.
 */
package app.invoice.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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
import java.util.Locale;

import app.copy.DataRepository;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DateTimeUtils;

import taskmanager.roomdb.tables.FollowupListT;

public class FollowupListAdapter extends PagedListAdapter<FollowupListT, RecyclerView.ViewHolder> {

    /**
     * Lets the paged list diff successive pages: rows with the same follow-up id are the same
     * item, and a row is redrawn only when equals reports a change. getFollowupId must not be
     * null, or the comparison throws.
     */
    public static final DiffUtil.ItemCallback<FollowupListT> DIFF_CALLBACK = new DiffUtil.ItemCallback<FollowupListT>() {
        @Override
        public boolean areItemsTheSame(@NonNull FollowupListT oldItem, @NonNull FollowupListT newItem) {
            return oldItem.getFollowupId().equals(newItem.getFollowupId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull FollowupListT oldItem, @NonNull FollowupListT newItem) {
            return oldItem.equals(newItem);
        }
    };
    /**
     * Used to inflate rows and to load drawables and colours, and passed to the repository and
     * DateHelper singletons in the constructor.
     */
    public final Activity activity;



    /**
     * Formats the title time in the default locale with day, short month, two-digit year and a
     * 12-hour clock, so a 17:30 reminder reads 05:30 PM. All three formatters are built once and
     * reused by every bind.
     */
    public final DateFormat timeFormat;
    /**
     * Both use the same pattern, so they parse a reminder string to the same instant;
     * storedDateFormat feeds the status check and reminderDateFormat feeds the title.
     */
    public final SimpleDateFormat reminderDateFormat, storedDateFormat;
    /**
     * Assigned directly by the owner, as no setter exists for it; while it is null, root taps do
     * nothing.
     */
    public OnItemClickListener clickListener;
    public OnItemLongClickListener longClickListener;



    /**
     * Called when the delete icon is tapped, with the item at the holder's position at the moment
     * of the tap.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(View v, int position, FollowupListT customerT);
    }


    /**
     * Called when a row's root view is tapped, with the tapped view.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
    // Setter for LongClickListener
    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }



    /**
     * SimpleDateFormat built without a Locale uses the device default, which the lint suppression
     * accepts.
     */
    @SuppressLint("SimpleDateFormat")
    public FollowupListAdapter(Activity activity) {
        super(DIFF_CALLBACK);
        this.activity = activity;

        timeFormat = new SimpleDateFormat("d-MMM-yy, hh:mm aaa");
        reminderDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        storedDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Get the data repository
        DataRepository dataRepository = DataRepository.getInstance(activity);

        // Load the lead stage mappings
        dataRepository.getMasterIdNameMap("masterType ='lstage'");

        DateHelper.getInstance(activity);
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses the same layout whatever the viewType; attachToRoot is false because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_overall_stats, parent, false);


        return new ItemViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables", "MissingPermission"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception here, including a parse failure, hides the row and shows no error.
        try {
            // With placeholders, rows not yet loaded come back null, and the early return leaves
            // the recycled holder's views as they were.
            FollowupListT followupListT = getItem(position);  // Get item using pagination

            if (followupListT == null) {
                return; // Early exit if item is null
            }

            // The cast holds because onCreateViewHolder creates only ItemViewHolder.
            ItemViewHolder viewHolder = (ItemViewHolder) holder;

            Date currentDate;

            // A reminder must be a valid string other than "0" for the row to show; anything else
            // goes to the branch that hides the row.
            if (AppUtils.isValidString(followupListT.getRemiderTime()) && !followupListT.getRemiderTime().equalsIgnoreCase("0")) {

                ItemViewHolder.getRootView(viewHolder).setVisibility(View.VISIBLE);
                ItemViewHolder.getNoteView(viewHolder).setVisibility(View.VISIBLE);
                ItemViewHolder.getCreatedByView(viewHolder).setVisibility(View.VISIBLE);



                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
                // The current time arrives as a string and is parsed with a day-month-year
                // pattern; if that string does not match, parse throws and the outer catch hides
                // the row.
                currentDate = sdf.parse(DateTimeUtils.getCurrentDateTimeDmy());

                // A reminder string that is not in yyyy-MM-dd HH:mm:ss form also throws here and
                // hides the row.
                Date followUpDate = storedDateFormat.parse(followupListT.getRemiderTime());

                // Pending follow-ups in the future are TODAY or UPCOMING; pending ones in the past are OVERDUE
                if (currentDate.before(followUpDate) && followupListT.getIsComp().equalsIgnoreCase("0")) {

                    // Check if follow-up is for today
                    SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                    // Compares calendar days as yyyyMMdd strings, so the time of day is ignored:
                    // at 09:00 now, a reminder at 17:00 today is TODAY and one at 08:00 tomorrow
                    // is UPCOMING.
                    Boolean upcomingFollowUp = dayFormat.format(followUpDate).equals(dayFormat.format(currentDate));

                    if (Boolean.TRUE.equals(upcomingFollowUp)) {

                        ItemViewHolder.getStatusView(viewHolder).setText("  TODAY  ");
                        ItemViewHolder.getStatusView(viewHolder).setBackground(activity.getResources().getDrawable(R.drawable.rounded_lead_call));
                        ItemViewHolder.getStatusView(viewHolder).setVisibility(View.VISIBLE);

                    } else {

                        ItemViewHolder.getStatusView(viewHolder).setText("  UPCOMING  ");
                        ItemViewHolder.getStatusView(viewHolder).setBackground(activity.getResources().getDrawable(R.drawable.rounded_start_task));
                        ItemViewHolder.getStatusView(viewHolder).setVisibility(View.VISIBLE);
                    }

                    // Of the three badges, only OVERDUE shows the delete icon.
                    ItemViewHolder.getDeleteIcon(viewHolder).setVisibility(View.GONE);


                } else if (!currentDate.equals(followUpDate) && followupListT.getIsComp().equalsIgnoreCase("0")) {

                    // Mark as overdue
                    ItemViewHolder.getStatusView(viewHolder).setText("  OVERDUE  ");
                    // Reached for pending reminders earlier than now, such as 08:00 today when it
                    // is 09:00. A reminder equal to now to the second, or any row whose isComp is
                    // not "0", falls to the last branch with no badge. A null isComp throws and
                    // hides the row.
                    ItemViewHolder.getStatusView(viewHolder).setBackground(activity.getResources().getDrawable(R.drawable.rounded_stop_task));
                    ItemViewHolder.getStatusView(viewHolder).setVisibility(View.VISIBLE);

                    ItemViewHolder.getDeleteIcon(viewHolder).setVisibility(View.VISIBLE);
                    ItemViewHolder.getDeleteIcon(viewHolder).setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary));

                } else {

                    ItemViewHolder.getStatusView(viewHolder).setVisibility(View.GONE);
                    ItemViewHolder.getDeleteIcon(viewHolder).setVisibility(View.GONE);
                }


                // Show the remark, or a placeholder when there is none
                if (AppUtils.isValidString(followupListT.getRemarks()))
                    ItemViewHolder.getNoteView(viewHolder).setText("" + followupListT.getRemarks());
                else
                    ItemViewHolder.getNoteView(viewHolder).setText("----");


                // Parse follow-up date and time
                Date followUpDateTime = reminderDateFormat.parse(followupListT.getRemiderTime());

                // Title depends on the follow-up type
                if (followupListT.getFollowupType().equalsIgnoreCase("16")) {

                    // Types "16" and "19" get a title with the formatted time; every other type
                    // has its title hidden.
                    ItemViewHolder.getTitleView(viewHolder).setVisibility(View.VISIBLE);
                    ItemViewHolder.getTitleView(viewHolder).setText("Follow-Up" + " at " + timeFormat.format(followUpDateTime));

                } else if (followupListT.getFollowupType().equalsIgnoreCase("19")) {

                    ItemViewHolder.getTitleView(viewHolder).setVisibility(View.VISIBLE);
                    ItemViewHolder.getTitleView(viewHolder).setText("Appointment" + " at " + timeFormat.format(followUpDateTime));

                } else {

                    // If not in the above categories, hide the title
                    ItemViewHolder.getTitleView(viewHolder).setVisibility(View.GONE);
                }


                // When there is no name the text is cleared.
                if (AppUtils.isValidString(followupListT.getModifiedName())) {
                    ItemViewHolder.getCreatedByView(viewHolder).setText(""+followupListT.getModifiedName());

                } else {
                    ItemViewHolder.getCreatedByView(viewHolder).setText("");
                }



                // The position at bind time is stored as text and read back on tap, so it changes
                // only when the row is bound again.
                ItemViewHolder.getRootView(viewHolder).setTag(""+position);

                // Each bind sets a new listener, replacing the one left from the holder's previous
                // row.
                ItemViewHolder.getRootView(viewHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Retrieve the clicked item from the adapter
                        FollowupListT followupListT = (FollowupListT) itemAtClick(FollowupListAdapter.this, Integer.parseInt(view.getTag().toString()));

                        // Ensure the click listener is available for handling click events
                        if (getClickListener(FollowupListAdapter.this) != null) {

                            // Pass the clicked view and position 0 to the listener's callback method
                            getClickListener(FollowupListAdapter.this).onItemClick(view, 0);
                        }
                    }
                });

                ItemViewHolder.getDeleteIcon(viewHolder).setTag(""+position);


                // The delete icon calls the long-click listener on a plain tap and passes it the
                // item at the holder's current position.
                ItemViewHolder.getDeleteIcon(viewHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at tap time; if the holder is no longer bound
                        // it returns NO_POSITION, getItem fails, and the catch turns the tap into
                        // a no-op.
                        try {
                            // Retrieve the clicked item from the adapter
                            FollowupListT followupListT = (FollowupListT) itemAtLongClick(FollowupListAdapter.this, holder.getAdapterPosition());

                            // Ensure the long click listener is available to handle the event
                            if (getLongClickListener(FollowupListAdapter.this) != null) {
                                // Pass the view, position (0 is hardcoded), and the followupListT object to the listener callback
                                getLongClickListener(FollowupListAdapter.this).onItemLongClick(v, 0, followupListT);
                            }
                        } catch (Exception e) {
                            // Catch any exceptions that may occur (e.g., NumberFormatException, NullPointerException)
                        }
                    }
                });




            } else {


                // Hides the whole row when there is no reminder. Binding a row with a reminder
                // makes it visible again.
                ItemViewHolder.getRootView(viewHolder).setVisibility(View.GONE);


                ItemViewHolder.getStatusView(viewHolder).setVisibility(View.GONE);

                ItemViewHolder.getNoteView(viewHolder).setVisibility(View.GONE);
                ItemViewHolder.getTitleView(viewHolder).setVisibility(View.GONE);

                ItemViewHolder.getCreatedByView(viewHolder).setVisibility(View.GONE);



            }

        } catch (Exception ignored) {
            // rootView is this same itemView, so a failed bind hides the row as a missing reminder
            // does, while the child views keep their last state.
            holder.itemView.setVisibility(View.GONE);
        }
    }


    // Retrieves the item at the given click position from the adapter
    public static Object itemAtClick(FollowupListAdapter adapter, int position) {
        // Returns the paged item, or null for a position whose page is not loaded yet; positions
        // out of range throw.
        return adapter.getItem(position);
    }

    // Getter method for OnItemClickListener
    public static OnItemClickListener getClickListener(FollowupListAdapter adapter) {
        return adapter.clickListener;
    }


    // Retrieves the item at the given click position from the adapter
    public static Object itemAtLongClick(FollowupListAdapter adapter, int position) {
        return adapter.getItem(position);
    }

    // Getter for LongClickListener
    public static OnItemLongClickListener getLongClickListener(FollowupListAdapter adapter) {
        return adapter.longClickListener;
    }


    /**
     * Holds a row's subviews, found once per inflated row so that binds do not search the view
     * tree again.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView noteView;
        public final TextView createdByView;
        public final TextView statusView;
        public final ImageView deleteIcon;
        public final View rootView;

        public ItemViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.txt_title);
            noteView = view.findViewById(R.id.txt_note);

            TextView createdDate = view.findViewById(R.id.txt_date);
            createdByView = view.findViewById(R.id.txt_created_by);
            deleteIcon = view.findViewById(R.id.img_delete);
            statusView = view.findViewById(R.id.txt_status);

            // The badge starts hidden, and bind shows it only for TODAY, UPCOMING or OVERDUE.
            statusView.setVisibility(View.GONE);


            // The target both for taps and for hiding the row; it is the same object as itemView.
            this.rootView = view;





        }


        public static TextView getStatusView(ItemViewHolder viewHolder) {
            return viewHolder.statusView;
        }

        public static ImageView getDeleteIcon(ItemViewHolder viewHolder) {
            return viewHolder.deleteIcon;
        }

        public static TextView getNoteView(ItemViewHolder viewHolder) {
            return viewHolder.noteView;
        }

        public static TextView getTitleView(ItemViewHolder viewHolder) {
            return viewHolder.titleView;
        }

        public static TextView getCreatedByView(ItemViewHolder viewHolder) {
            return viewHolder.createdByView;
        }

        public static View getRootView(ItemViewHolder viewHolder) {
            return viewHolder.rootView;
        }


    }
}
