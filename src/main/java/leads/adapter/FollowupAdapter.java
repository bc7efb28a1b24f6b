/*
 * Shows paged follow-ups as rows, each labelled by how its reminder time compares with the current
 * time. The constructor loads a map of stage ids to stage names once through DataRepository.
 * onBindViewHolder uses that map and three date formats to fill each row, and collapses rows that
 * have no usable reminder time. Tapping a row opens RecruitmentDetailsActivity for the item's
 * reference id. Tapping the delete icon hands the item to the FollowupClickListener set through
 * setListener. DiffUtil matches items by follow-up id.
 */
package leads.adapter;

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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.copy.DataRepository;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.AppUtils;

import recruitment.ui.RecruitmentDetailsActivity;

import taskmanager.roomdb.tables.FollowupListT;

public class FollowupAdapter extends PagedListAdapter<FollowupListT, RecyclerView.ViewHolder> {

    public final Activity activity;
    /**
     * Display pattern used in titles: day without padding, short month name, two-digit year, then
     * 12-hour time with an AM/PM marker, in the default locale.
     */
    public final DateFormat timeFormat;
    /**
     * Parses the stored reminder string to decide the status. It has the same pattern as
     * dbDateFormat.
     */
    public final SimpleDateFormat reminderFormat;
    public final SimpleDateFormat dbDateFormat;
    /**
     * Assigned only in the constructor. A stage id with no entry gives null from get.
     */
    public final HashMap<String, String> stageNames;
    /**
     * Stays null until setListener is called. Delete taps check for null and do nothing in that
     * case.
     */
    public FollowupClickListener listener;

    // Setter for listener
    public void setListener(FollowupClickListener listener){
        this.listener = listener;
    }

    /**
     * Builds the stage map with the query filter on masterType. This adapter instance never
     * reassigns it later.
     */
    public FollowupAdapter(Activity activity){
        super(DIFF_CALLBACK);
        this.activity = activity;
        this.timeFormat = new SimpleDateFormat("d-MMM-yy, hh:mm aaa");
        this.dbDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.reminderFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        DataRepository repository = DataRepository.getInstance(activity);
        stageNames = repository.getMasterIdNameMap("masterType ='recStages'");

        DateHelper.getInstance(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.adapter_overall_stats, parent, false);
        return new FollowupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding is swallowed, such as a null placeholder item from getItem,
        // a null field or an unparsable date. The holder then keeps whatever it showed from its
        // previous bind.
        try {
            FollowupListT task = getItem(position);
            FollowupViewHolder v = (FollowupViewHolder) holder;

            // A reminder time of "0" counts as empty and goes to the else branch, which hides the
            // row.
            if (AppUtils.isValidString(task.getRemiderTime()) &&
                !task.getRemiderTime().equalsIgnoreCase("0")) {

                // Visibility is restored here because a recycled holder may have been hidden by
                // the else branch in an earlier bind.
                v.getItemView().setVisibility(View.VISIBLE);
                v.getCreatedByView().setVisibility(View.VISIBLE);

                // The current time arrives from DateTimeUtils as a day-first string and is parsed
                // back into a Date. Both patterns include seconds, so the two times are compared
                // to the second.
                SimpleDateFormat currentTimeFormat = new SimpleDateFormat(
                        "dd-MM-yyyy HH:mm:ss", Locale.getDefault());

                Date currTime = currentTimeFormat.parse(
                        DateTimeUtils.getCurrentDateTimeDmy());
                Date plannedTime = reminderFormat.parse(
                        task.getRemiderTime());

                // An open follow-up due exactly now keeps its current status
                if (!currTime.equals(plannedTime) || !task.getIsComp().equalsIgnoreCase("0")) {
                    // Status and delete are hidden first, so a completed follow-up (isComp other
                    // than "0") ends up showing neither.
                    v.getStatusView().setVisibility(View.GONE);
                    v.getDeleteView().setVisibility(View.GONE);
                    // Example: now is 10:00:00 and the plan is 15:00:00 on the same calendar day,
                    // which gives TODAY. A plan on a later day gives UPCOMING. The Date getters
                    // compare year, month and day in the default time zone.
                    if (currTime.before(plannedTime) && task.getIsComp().equalsIgnoreCase("0")) {
                        if (plannedTime.getYear() == currTime.getYear()
                                && plannedTime.getMonth() == currTime.getMonth()
                                && plannedTime.getDate() == currTime.getDate()) {
                            v.getStatusView().setText("  TODAY  ");
                            v.getStatusView().setBackground(
                                    activity.getResources().getDrawable(R.drawable.rounded_lead_call));
                            v.getStatusView().setVisibility(View.VISIBLE);
                        } else {
                            v.getStatusView().setText("  UPCOMING  ");
                            v.getStatusView().setBackground(
                                    activity.getResources().getDrawable(R.drawable.rounded_start_task));
                            v.getStatusView().setVisibility(View.VISIBLE);
                        }
                        v.getDeleteView().setVisibility(View.GONE);
                    } else if (task.getIsComp().equalsIgnoreCase("0")) {
                        v.getStatusView().setText("  OVERDUE  ");
                        v.getStatusView().setBackground(
                                activity.getResources().getDrawable(R.drawable.rounded_stop_task));
                        v.getStatusView().setVisibility(View.VISIBLE);
                        v.getDeleteView().setVisibility(View.VISIBLE);
                        v.getDeleteView().setColorFilter(
                                ContextCompat.getColor(activity, R.color.colorPrimary));
                    }
                }

                if (AppUtils.isValidString(task.getRemarks())) {
                    v.getNoteView().setVisibility(View.VISIBLE);
                    // The remarks text is trimmed before it is shown.
                    v.getNoteView().setText("" + task.getRemarks().trim());
                } else {
                    v.getNoteView().setVisibility(View.GONE);
                }

                // The same reminder string is parsed again, this time for display through
                // timeFormat.
                Date act = dbDateFormat.parse(task.getRemiderTime());

                // Type "16" gives a "Visit" title when estHours is valid and not "0", and a "Call"
                // title otherwise. Type "19" gives "Appointment". Any other type hides the title.
                if (task.getFollowupType().equalsIgnoreCase("16")) {
                    if (AppUtils.isValidString(task.getEstHours()) &&
                        !task.getEstHours().equals("0")) {
                        v.getTitleView().setVisibility(View.VISIBLE);
                        v.getTitleView().setText("Visit - " + timeFormat.format(act));
                    } else {
                        v.getTitleView().setVisibility(View.VISIBLE);
                        v.getTitleView().setText("Call - " + timeFormat.format(act));
                    }
                } else if (task.getFollowupType().equalsIgnoreCase("19")) {
                    v.getTitleView().setVisibility(View.VISIBLE);
                    v.getTitleView().setText("Appointment - " + timeFormat.format(act));
                } else {
                    v.getTitleView().setVisibility(View.GONE);
                }

                // With both values present the text is "modifiedName,stageName", with no space.
                // Otherwise only the stage name is shown, or an empty string when it is missing.
                if (AppUtils.isValidString(task.getStageId()) &&
                    AppUtils.isValidString(task.getModifiedName())) {
                    v.getCreatedByView().setText("" + task.getModifiedName() +
                            "," + stageNames.get(task.getStageId()));
                } else {
                    String stageName = stageNames.get(task.getStageId());
                    v.getCreatedByView().setText(stageName != null ? stageName : "");
                }

                // The bind-time position is stored as a string tag. A click fetches the item at the
                // holder's current adapter position.
                v.getItemView().setTag("" + position);
                // New listeners are set on every bind and replace the ones left on a recycled
                // view. Failures inside the click, such as an item that can no longer be read, are
                // swallowed.
                v.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            FollowupListT upPar = itemAtForClick(holder.getAdapterPosition());
                            Intent intent = new Intent(getActivity(),
                                    RecruitmentDetailsActivity.class);
                            // The lead id extra carries refId converted to a string.
                            intent.putExtra("leadId", "" + upPar.getRefId());
                            getActivity().startActivity(intent);
                        } catch (Exception ignored) {}
                    }
                });

                // The listener is always given 0 as the position. The item itself is looked up
                // from the holder's current adapter position.
                v.getDeleteView().setTag("" + position);
                v.getDeleteView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            FollowupListT upPar = itemAtForCall(holder.getAdapterPosition());
                            if (getListener() != null)
                                getListener().onItemAction(v, 0, upPar);
                        } catch (Exception ignored) {}
                    }
                });
            } else {
                // The row collapses, and status, note, title and creator text are hidden too.
                v.getItemView().setVisibility(View.GONE);
                v.getStatusView().setVisibility(View.GONE);
                v.getNoteView().setVisibility(View.GONE);
                v.getTitleView().setVisibility(View.GONE);
                v.getCreatedByView().setVisibility(View.GONE);
            }
        } catch (Exception ignored) {}
    }

    /**
     * Items count as the same when their followupId values are equal, and contents are compared
     * with equals. A null followupId on the old item would throw.
     */
    public static final DiffUtil.ItemCallback<FollowupListT> DIFF_CALLBACK =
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
     * Declared as an inner class, so each holder keeps a reference to its adapter. The status view
     * starts hidden until a bind shows it.
     */
    public class FollowupViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView createdByView;
        public final ImageView deleteView;
        public final TextView noteView;
        public final TextView statusView;
        public final View itemView;

        public FollowupViewHolder(View view){
            super(view);
            titleView = view.findViewById(R.id.txt_title);
            noteView = view.findViewById(R.id.txt_note);
            TextView dateView = view.findViewById(R.id.txt_date);
            createdByView = view.findViewById(R.id.txt_created_by);
            deleteView = view.findViewById(R.id.img_delete);
            statusView = view.findViewById(R.id.txt_status);
            statusView.setVisibility(View.GONE);
            this.itemView = view;
        }

        public TextView getStatusView() { return statusView; }
        public ImageView getDeleteView() { return deleteView; }
        public TextView getNoteView() { return noteView; }
        public TextView getTitleView() { return titleView; }
        public TextView getCreatedByView() { return createdByView; }
        public View getItemView() { return itemView; }
    }

    public interface FollowupClickListener {
        void onItemAction(View view, int position, FollowupListT followup);
    }

    /**
     * Also used by the row click handler. PagedListAdapter.getItem may trigger loading of pages
     * near this position.
     */
    public FollowupListT itemAtForClick(int position) {
        return getItem(position);
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Used by the delete click handler and returns the same item as itemAtForClick.
     */
    public FollowupListT itemAtForCall(int position) {
        return getItem(position);
    }

    public FollowupClickListener getListener() {
        return listener;
    }
}
