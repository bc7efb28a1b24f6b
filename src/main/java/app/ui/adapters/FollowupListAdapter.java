/*
 * Shows paged followup records as rows with a kind-and-time title, an optional note, the last
 * modifier with an optional stage name, and a status badge. Binding compares each pending
 * followup's reminder time with the current time to choose TODAY, UPCOMING or OVERDUE, and only an
 * overdue pending followup reveals the delete icon. A row with no reminder time is collapsed in
 * place rather than removed, and any exception during binding hides the row. Tapping a row opens
 * LeadDetailsActivity for the item's ref id, while the delete icon passes the item to the click
 * listener. Both handlers look the item up by the holder's current adapter position at tap time.
 */
package app.ui.adapters;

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

import syvanor.ui.LeadDetailsActivity;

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

    public FollowupClickListener clickListener;
    public final SimpleDateFormat reminderFormat;
    public final SimpleDateFormat parseFormat;
    public final HashMap<String, String> stageNames;
    public final Activity activity;
    public final DateFormat displayFormat;

    /**
     * Items count as the same when their followup ids match, so an edited followup is redrawn in
     * place rather than moved. A null followup id on the old item makes this comparison throw.
     */
    public static final DiffUtil.ItemCallback<FollowupListT> diffCallback = new DiffUtil.ItemCallback<FollowupListT>() {
        @Override
        public boolean areItemsTheSame(FollowupListT oldItem, FollowupListT newItem) {
            return oldItem.getFollowupId().equals(newItem.getFollowupId());
        }

        @Override
        public boolean areContentsTheSame(FollowupListT oldItem, FollowupListT newItem) {
            // Whether a row is redrawn depends entirely on how FollowupListT defines equals.
            return oldItem.equals(newItem);
        }
    };

    public FollowupListAdapter(Activity activity) {
        super(diffCallback);
        this.activity = activity;
        displayFormat = new SimpleDateFormat("d-MMM-yy, hh:mm aaa");
        // reminderFormat and parseFormat use the same pattern and both read the reminder time.
        // Neither is thread-safe, so binding must stay on one thread.
        reminderFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Stage id to stage name map for master rows of type lstage. It is fetched once when the
        // adapter is built and used in every bind to label the creator line.
        stageNames = DataRepository.getInstance(activity).getMasterIdNameMap("masterType ='lstage'");
        DateHelper.getInstance(activity);
    }

    public void setClickListener(FollowupClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // A paged list can hand back null for a not-yet-loaded slot. That null throws further
            // down, and the outer catch then hides the row.
            FollowupListT followupListT = getItem(position);
            FollowupViewHolder followupViewHolder = (FollowupViewHolder) holder;
            // A missing reminder time, or the literal "0", collapses the row and its children. The
            // method returns before any click listener is attached.
            if (!AppUtils.isValidString(followupListT.getRemiderTime()) || followupListT.getRemiderTime().equalsIgnoreCase("0")) {
                followupViewHolder.getRootView().setVisibility(View.GONE);
                followupViewHolder.getStatusView().setVisibility(View.GONE);
                followupViewHolder.getNoteView().setVisibility(View.GONE);
                followupViewHolder.getTitleView().setVisibility(View.GONE);
                followupViewHolder.getCreatedByView().setVisibility(View.GONE);
                return;
            }
            // These are made visible again because a recycled holder may have been collapsed by an
            // earlier bind, including by the catch at the end.
            followupViewHolder.getRootView().setVisibility(View.VISIBLE);
            followupViewHolder.getCreatedByView().setVisibility(View.VISIBLE);

            // The current time is formatted to a string and parsed back, which truncates it to
            // whole seconds. This lets the equality check below match a reminder stored to the
            // second.
            Date current_date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).parse(DateTimeUtils.getCurrentDateTimeDmy());
            Date reminder_date = parseFormat.parse(followupListT.getRemiderTime());

            // The badge and delete icon are reset to hidden first, so only the branches below can
            // reveal them on a recycled holder.
            followupViewHolder.getStatusView().setVisibility(View.GONE);
            followupViewHolder.getDeleteIcon().setVisibility(View.GONE);
            // No status badge when a pending followup is due exactly now
            if (!current_date.equals(reminder_date) || !followupListT.getIsComp().equalsIgnoreCase("0")) {
                // Pending and still in the future: the same calendar day shows TODAY and a later
                // day shows UPCOMING. For example, with the time now at 10:00, a reminder at 18:00
                // the same day gives TODAY, and one at 09:00 the next day gives UPCOMING. The
                // getters compare day of month, month and year in the default time zone.
                if (current_date.before(reminder_date) && followupListT.getIsComp().equalsIgnoreCase("0")) {
                    if (reminder_date.getDate() == current_date.getDate()
                            && reminder_date.getMonth() == current_date.getMonth()
                            && reminder_date.getYear() == current_date.getYear()) {
                        followupViewHolder.getStatusView().setText("  TODAY  ");
                        followupViewHolder.getStatusView().setBackground(activity.getResources().getDrawable(R.drawable.rounded_lead_call));
                        followupViewHolder.getStatusView().setVisibility(View.VISIBLE);
                    } else {
                        followupViewHolder.getStatusView().setText("  UPCOMING  ");
                        followupViewHolder.getStatusView().setBackground(activity.getResources().getDrawable(R.drawable.rounded_start_task));
                        followupViewHolder.getStatusView().setVisibility(View.VISIBLE);
                    }
                    followupViewHolder.getDeleteIcon().setVisibility(View.GONE);
                } else if (followupListT.getIsComp().equalsIgnoreCase("0")) {
                    followupViewHolder.getStatusView().setText("  OVERDUE  ");
                    followupViewHolder.getStatusView().setBackground(activity.getResources().getDrawable(R.drawable.rounded_stop_task));
                    followupViewHolder.getStatusView().setVisibility(View.VISIBLE);
                    followupViewHolder.getDeleteIcon().setVisibility(View.VISIBLE);
                    followupViewHolder.getDeleteIcon().setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary));
                }
            }

            if (AppUtils.isValidString(followupListT.getRemarks())) {
                followupViewHolder.getNoteView().setVisibility(View.VISIBLE);
                followupViewHolder.getNoteView().setText("" + followupListT.getRemarks().trim());
            } else {
                followupViewHolder.getNoteView().setVisibility(View.GONE);
            }

            // This parses the same string with the same pattern as reminder_date, so the result is
            // the same instant.
            Date followupDate = reminderFormat.parse(followupListT.getRemiderTime());
            // Type "16" is titled Visit when estHours is set and not "0", and Call otherwise. Type
            // "2" is Call, type "19" is Appointment, and any other type hides the title. For
            // example, type "16" with estHours "2" shows "Visit - " followed by the formatted
            // time.
            if (followupListT.getFollowupType().equalsIgnoreCase("16")) {
                if (AppUtils.isValidString(followupListT.getEstHours()) && !followupListT.getEstHours().equals("0")) {
                    followupViewHolder.getTitleView().setVisibility(View.VISIBLE);
                    followupViewHolder.getTitleView().setText("" + "Visit - " + displayFormat.format(followupDate));
                } else {
                    followupViewHolder.getTitleView().setVisibility(View.VISIBLE);
                    followupViewHolder.getTitleView().setText("" + "Call - " + displayFormat.format(followupDate));
                }
            } else if (followupListT.getFollowupType().equalsIgnoreCase("2")) {
                followupViewHolder.getTitleView().setVisibility(View.VISIBLE);
                followupViewHolder.getTitleView().setText("Call - " + displayFormat.format(followupDate));
            } else if (followupListT.getFollowupType().equalsIgnoreCase("19")) {
                followupViewHolder.getTitleView().setVisibility(View.VISIBLE);
                followupViewHolder.getTitleView().setText("Appointment - " + displayFormat.format(followupDate));
            } else {
                followupViewHolder.getTitleView().setVisibility(View.GONE);
            }

            // The creator line is the modifier's name, followed by a comma and the stage name only
            // when the stage id is set and maps to a valid name in stageNames.
            if (AppUtils.isValidString(followupListT.getStageId())) {
                if (AppUtils.isValidString(stageNames.get(followupListT.getStageId())))
                    followupViewHolder.getCreatedByView().setText("" + followupListT.getModifiedName() + "," + stageNames.get(followupListT.getStageId()));
                else
                    followupViewHolder.getCreatedByView().setText("" + followupListT.getModifiedName());
            } else {
                followupViewHolder.getCreatedByView().setText("" + followupListT.getModifiedName());
            }


            // The tag keeps the bind-time position, but both handlers use getAdapterPosition, so
            // they still find the right item after rows above are inserted or removed.
            followupViewHolder.getRootView().setTag("" + position);
            followupViewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // While the row is being removed this is NO_POSITION, so getItem fails and
                        // the catch drops the tap.
                        int pos = followupViewHolder.getAdapterPosition();
                        FollowupListT item = getItem(pos);
                        Intent in = new Intent(activity, LeadDetailsActivity.class);
                        // The lead id is passed as a string built from the item's ref id.
                        in.putExtra("leadId", "" + item.getRefId());
                        activity.startActivity(in);
                    } catch (Exception e) {
                    }
                }
            });
            followupViewHolder.getDeleteIcon().setTag("" + position);
            followupViewHolder.getDeleteIcon().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        int pos = followupViewHolder.getAdapterPosition();
                        FollowupListT item = getItem(pos);
                        // The delete tap always sends key 0 together with the item at the holder's
                        // current position.
                        if (clickListener != null)
                            clickListener.onFollowupClick(view, 0, item);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            // Any failure, such as a null placeholder or an unparseable reminder time, hides the
            // whole row. rootView is this same itemView, so the next successful bind shows it
            // again.
            holder.itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A single layout serves every row, because no view type is overridden.
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_overall_stats, parent, false);
        return new FollowupViewHolder(view);
    }

    public class FollowupViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView noteView;
        public final TextView createdByView;
        public final View rootView;
        public final ImageView deleteIcon;
        public final TextView statusView;

        public FollowupViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            titleView = itemView.findViewById(R.id.txt_title);
            noteView = itemView.findViewById(R.id.txt_note);
            TextView dateView = itemView.findViewById(R.id.txt_date);
            createdByView = itemView.findViewById(R.id.txt_created_by);
            deleteIcon = itemView.findViewById(R.id.img_delete);
            statusView = itemView.findViewById(R.id.txt_status);
            // The badge starts hidden so that it appears only when onBindViewHolder chooses a
            // status.
            statusView.setVisibility(View.GONE);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getNoteView() {
            return noteView;
        }

        public TextView getCreatedByView() {
            return createdByView;
        }

        public View getRootView() {
            return rootView;
        }

        public ImageView getDeleteIcon() {
            return deleteIcon;
        }

        public TextView getStatusView() {
            return statusView;
        }
    }

    public interface FollowupClickListener {
        /**
         * From this adapter, key is always 0 and the event comes from the delete icon.
         */
        void onFollowupClick(View view, int key, FollowupListT item);
    }

}
