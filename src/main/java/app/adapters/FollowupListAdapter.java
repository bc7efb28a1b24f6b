/*
 * Binds paged follow-up records to list rows and sets a status badge, a title and a stage line on
 * each row. The constructor prepares the date formats and loads a map from stage id to stage name.
 * onBindViewHolder hides rows that have no reminder time. For other rows it compares the current
 * time with the reminder to choose a TODAY, UPCOMING or OVERDUE badge, and it builds the title
 * from the follow-up type. Row taps open EmploymentDetailsActivity, and taps on the delete icon
 * pass the item to the FollowupItemListener given through setListener.
 */
package app.adapters;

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

import employment.ui.EmploymentDetailsActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.copy.DataRepository;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.AppUtils;

import taskmanager.roomdb.tables.FollowupListT;

public class FollowupListAdapter extends PagedListAdapter<FollowupListT, RecyclerView.ViewHolder> {

    /**
     * Kept as an Activity because it both starts the details screen and supplies resources and
     * drawables.
     */
    private final Activity activity;
    private final HashMap<String, String> stageNames;
    private FollowupItemListener listener;
    private DateFormat displayFormat;
    private SimpleDateFormat isoFormat;
    private SimpleDateFormat reminderFormat;

    /**
     * Items count as the same when their follow-up ids match, and their contents when equals
     * holds, so FollowupListT.equals decides whether a changed row is rebound. A null follow-up id
     * on the old item throws inside areItemsTheSame.
     */
    private static final DiffUtil.ItemCallback<FollowupListT> diffCallback =
            new DiffUtil.ItemCallback<FollowupListT>() {
                @Override
                public boolean areItemsTheSame(FollowupListT oldItem, FollowupListT newItem) {
                    return oldItem.getFollowupId().equals(newItem.getFollowupId());
                }

                @Override
                public boolean areContentsTheSame(FollowupListT oldItem, FollowupListT newItem) {
                    return oldItem.equals(newItem);
                }
            };

    /**
     * The stage map is read once here with the filter masterType ='empStages', so stage names
     * added later are not picked up by this adapter. The formats have no explicit locale and so
     * use the device default.
     */
    public FollowupListAdapter(Activity activity) {
        super(diffCallback);
        this.activity = activity;
        // Produces a day, short month name, two-digit year, 12-hour time and an AM/PM marker, for
        // example "5-Mar-24, 03:30 PM" style text.
        this.displayFormat = new SimpleDateFormat("d-MMM-yy, hh:mm aaa");
        this.isoFormat =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Reminder times must be "yyyy-MM-dd HH:mm:ss". Any other shape throws a parse error, and
        // the outer catch then collapses the row.
        this.reminderFormat =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DataRepository dataRepository = DataRepository.getInstance(activity);
        stageNames = dataRepository.getMasterIdNameMap("masterType ='empStages'");
        DateHelper.getInstance(activity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.adapter_overall_stats, parent, false);

        return new FollowupViewHolder(view);
    }

    /**
     * Every step runs inside one catch-all. An exception on any line, such as a null field or a
     * parse error, stops binding there. The row is then collapsed.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // A null placeholder from the paged list fails on the first field access and goes to
            // the outer catch.
            FollowupListT followup = getItem(position);
            FollowupViewHolder viewHolder = (FollowupViewHolder) holder;

            // Rows with an empty reminder or one equal to "0" take the else branch at the bottom.
            // They are hidden there and shown again when the holder is bound to a valid row.
            if (AppUtils.isValidString(followup.getRemiderTime()) && !followup.getRemiderTime().equalsIgnoreCase("0")) {
                // rootView is the item view, so this also undoes an earlier collapse by the outer
                // catch when a recycled holder gets a valid row.
                viewHolder.getRootView().setVisibility(View.VISIBLE);
                viewHolder.getCreatedByView().setVisibility(View.VISIBLE);
                // The current time is fetched as a dd-MM-yyyy HH:mm:ss string and parsed back, so
                // the comparison below works to the second and depends on DateTimeUtils keeping
                // that shape.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
                Date todayDate = dateFormat.parse(DateTimeUtils.getCurrentDateTimeDmy());
                Date clickedDate = reminderFormat.parse(followup.getRemiderTime());

                // an open follow-up due exactly now keeps its current status
                if (!todayDate.equals(clickedDate) || !followup.getIsComp().equalsIgnoreCase("0")) {
                    // Open follow-ups with a later reminder are TODAY on the same calendar day and
                    // UPCOMING otherwise. For example, with the time now at 10:00 and a reminder
                    // at 15:00 the same day, the badge is TODAY. An open one whose reminder has
                    // already passed is OVERDUE. A completed one (isComp not "0") has its badge
                    // hidden and its delete icon left as it was.
                    if (todayDate.before(clickedDate) && followup.getIsComp().equalsIgnoreCase("0")) {
                        // getDate() gives only the day of the month, so month and year are
                        // compared as well.
                        if (todayDate.getDate() == clickedDate.getDate() && todayDate.getMonth() == clickedDate.getMonth() && todayDate.getYear() == clickedDate.getYear())
                        {
                            viewHolder.getStatusView().setText("  TODAY  ");
                            viewHolder.getStatusView().setBackground(activity.getResources().getDrawable(R.drawable.rounded_lead_call));
                            viewHolder.getStatusView().setVisibility(View.VISIBLE);
                        }
                        else {
                            viewHolder.getStatusView().setText("  UPCOMING  ");
                            viewHolder.getStatusView().setBackground(activity.getResources().getDrawable(R.drawable.rounded_start_task));
                            viewHolder.getStatusView().setVisibility(View.VISIBLE);
                        }
                        viewHolder.getDeleteIcon().setVisibility(View.GONE);
                    } else if (followup.getIsComp().equalsIgnoreCase("0")) {
                        viewHolder.getStatusView().setText("  OVERDUE  ");
                        viewHolder.getStatusView().setBackground(activity.getResources().getDrawable(R.drawable.rounded_stop_task));
                        viewHolder.getStatusView().setVisibility(View.VISIBLE);
                        // Only overdue open follow-ups show the delete icon, tinted with the
                        // primary color.
                        viewHolder.getDeleteIcon().setVisibility(View.VISIBLE);
                        viewHolder.getDeleteIcon().setColorFilter(ContextCompat.getColor(activity,R.color.colorPrimary));
                    } else {
                        viewHolder.getStatusView().setVisibility(View.GONE);
                    }
                }

                if (AppUtils.isValidString(followup.getRemarks())) {
                    viewHolder.getNoteView().setVisibility(View.VISIBLE);
                    viewHolder.getNoteView().setText(followup.getRemarks().trim() + "");
                } else {
                    viewHolder.getNoteView().setVisibility(View.GONE);
                }
                // Parsed a second time with the same pattern, only to format the title text.
                Date reminderDate = this.isoFormat.parse(followup.getRemiderTime());

                // For type "16" the label depends on the estimated hours. A valid value other than
                // "0" gives "Visit", and an empty value or "0" gives "Call".
                if (followup.getFollowupType().equalsIgnoreCase("16")) {
                    if (AppUtils.isValidString(followup.getEstHours()) && !followup.getEstHours().equals("0")) {
                        viewHolder.getTitleView().setVisibility(View.VISIBLE);
                        viewHolder.getTitleView().setText("Visit - " + displayFormat.format(reminderDate));
                    } else {
                        viewHolder.getTitleView().setVisibility(View.VISIBLE);
                        viewHolder.getTitleView().setText("Call - " + displayFormat.format(reminderDate));
                    }
                }  else if (followup.getFollowupType().equalsIgnoreCase("2")) { // Call
                    viewHolder.getTitleView().setVisibility(View.VISIBLE);
                    viewHolder.getTitleView().setText("Call - " + displayFormat.format(reminderDate));
                } else if (followup.getFollowupType().equalsIgnoreCase("19")) { // Appointment
                    viewHolder.getTitleView().setVisibility(View.VISIBLE);
                    viewHolder.getTitleView().setText("Appointment - " + displayFormat.format(reminderDate));
                } else {
                    // Any other type code hides the title.
                    viewHolder.getTitleView().setVisibility(View.GONE);

                }

                // With no stage id or an unknown one, the map lookup yields null and no name shows.
                if(AppUtils.isValidString(followup.getStageId()) && AppUtils.isValidString(followup.getModifiedName()))
                    viewHolder.getCreatedByView().setText("" + followup.getModifiedName()+","+(stageNames.get(followup.getStageId()) != null ? stageNames.get(followup.getStageId()) : ""));
                else
                    viewHolder.getCreatedByView().setText(stageNames.get(followup.getStageId()) != null ? stageNames.get(followup.getStageId()) : "");

                // The adapter position is stored as a string tag; the click handler looks up
                // the item at the holder's current adapter position at click time.
                viewHolder.getRootView().setTag("" + position);
                // A tap opens the details screen with refId passed as the "leadId" extra. Any
                // failure is logged.
                viewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // getAdapterPosition returns NO_POSITION (-1) when the holder is
                            // detached. getItem then throws, and the error is logged.
                            FollowupListT selectedItem = getItem(viewHolder.getAdapterPosition());

                            Intent intent = new Intent(activity, EmploymentDetailsActivity.class);
                            intent.putExtra("leadId", selectedItem.getRefId() + "");
                            activity.startActivity(intent);
                        } catch (Exception exception) {
                            Log.e("FollowupListAdapter", "Unable to open follow-up", exception);
                        }
                    }
                });

                // The listener always receives index 0 along with the item, and any exception in
                // this handler is swallowed silently.
                viewHolder.getDeleteIcon().setTag("" + position);
                viewHolder.getDeleteIcon().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            FollowupListT selectedItem = getItem(viewHolder.getAdapterPosition());

                            // The field is read at click time, so a listener set after binding
                            // still receives taps.
                            if (listener != null) {
                                listener.onItemSelected(view, 0, selectedItem);
                            }
                        } catch (Exception exception) {

                        }
                    }
                });

            } else {
                // The delete icon is not touched here. It stays hidden because the root view is
                // gone.
                viewHolder.getRootView().setVisibility(View.GONE);
                viewHolder.getStatusView().setVisibility(View.GONE);
                viewHolder.getNoteView().setVisibility(View.GONE);
                viewHolder.getTitleView().setVisibility(View.GONE);
                viewHolder.getCreatedByView().setVisibility(View.GONE);
            }
        } catch (Exception exception) {
            // Only the item view is hidden. Child views keep whatever state they reached before
            // the exception.
            holder.itemView.setVisibility(View.GONE);
            Log.e("FollowupListAdapter", "Unable to bind follow-up", exception);
        }
    }

    /**
     * Looks up the row's views once and caches them for each bind. The status badge starts hidden
     * until a bind sets it.
     */
    public class FollowupViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView, noteView, createdByView, statusView;
        private final ImageView deleteIcon;
        private final View rootView;

        public FollowupViewHolder(@NonNull View itemView) {
            super(itemView);

            this.titleView = (TextView) itemView.findViewById(R.id.txt_title);
            this.noteView = (TextView) itemView.findViewById(R.id.txt_note);
            TextView createdDateView = (TextView) itemView.findViewById(R.id.txt_date);
            this.createdByView = (TextView) itemView.findViewById(R.id.txt_created_by);
            this.deleteIcon = (ImageView) itemView.findViewById(R.id.img_delete);
            this.statusView = (TextView) itemView.findViewById(R.id.txt_status);
            statusView.setVisibility(View.GONE);
            this.rootView = itemView;
        }

        public TextView getStatusView() {
            return statusView;
        }

        public ImageView getDeleteIcon() {
            return deleteIcon;
        }

        public TextView getNoteView() {
            return noteView;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getCreatedByView() {
            return createdByView;
        }

        public View getRootView() {
            return rootView;
        }
    }

    public interface FollowupItemListener {
        void onItemSelected(View view, int index, FollowupListT selectedItem);
    }

    /**
     * Can be called at any time, because the click handlers read the field only when a tap
     * happens.
     */
    public void setListener(FollowupItemListener listener) {
        this.listener = listener;
    }
}
