/*
 * Binds paged follow-up report rows into a RecyclerView list, with each row showing whether its
 * reminder is today, upcoming or past. The constructor loads the lead-stage id-to-name map once
 * from DataRepository and sets up the date formats that onBindViewHolder shares for every row.
 * onBindViewHolder hides rows whose reminder time is empty or "0". For the rest it fills the
 * status badge, note, title and creator line from the LorlaNoReportT at that position, and any
 * exception during a bind hides the whole row.
 */
package app.timeline2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import app.copy.DataRepository;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.LookupTables;
import syvanor.roomdb.tables.LorlaNoReportT;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Items come from a PagedList through getItem, and diffCallback decides which rows need rebinding.
 */
public class LorlaNoAdapter2 extends PagedListAdapter<LorlaNoReportT, RecyclerView.ViewHolder> {
    public static final DiffUtil.ItemCallback<LorlaNoReportT> diffCallback = new DiffUtil.ItemCallback<LorlaNoReportT>() {
        @Override
        public boolean areItemsTheSame(@NonNull LorlaNoReportT oldItem, @NonNull LorlaNoReportT newItem) {
            // Items are matched by follow-up id, which must be non-null; contents are compared by
            // LorlaNoReportT.equals.
            return oldItem.getFollowupId().equals(newItem.getFollowupId());
        }


        @Override
        public boolean areContentsTheSame(@NonNull LorlaNoReportT oldItem, @NonNull LorlaNoReportT newItem) {
            return oldItem.equals(newItem);
        }
    };

    public LorlaNoAdapter2(Activity activity) {
        super(diffCallback);
        this.activity = activity;
        // Display pattern for the title: day, short month and two-digit year, then 12-hour time
        // with an AM/PM marker in the default locale.
        timeFormat = new SimpleDateFormat("d-MMM-yy, hh:mm aaa");
        // Parses the stored reminder time, which must include seconds; a value without them throws
        // and the row is hidden.
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Used only in a format-then-parse round trip that truncates a parsed date-time to
        // midnight of its day.
        dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        // A query condition that selects the lead-stage master rows. The map is built once here,
        // so every bind reads the same snapshot.
        stageNames = DataRepository.getInstance(activity)
                .getMasterIdNameMap("masterType ='lstage'");
        DateHelper.getInstance(activity);
        lookup = new LookupTables();

    }


    private final Activity activity;

    SimpleDateFormat dateFormat;
    private final DateFormat timeFormat;
    private final SimpleDateFormat dateTimeFormat;
    private final HashMap<String, String> stageNames;
    private final LookupTables lookup;


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int holderPosition) {
        try {
            LorlaNoReportT data = getItem(holderPosition);
            if (data == null) return;
            FollowupHolder myholder = (FollowupHolder) holder;
            // Because rootView is the item view itself, this branch sets it back to VISIBLE. The
            // holder may have been hidden by an earlier bind or by the catch below.
            if (AppUtils.isValidString(data.getRemiderTime()) && !data.getRemiderTime().equalsIgnoreCase("0")) {
                myholder.getRootView().setVisibility(View.VISIBLE);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date currentdate = sdf.parse(DateTimeUtils.getCurrentDate());
                // The reminder time is parsed as yyyy-MM-dd HH:mm:ss and reduced to its dd-MM-yyyy
                // date, so the time part is ignored. DateTimeUtils.getCurrentDate() gives
                // yyyy-MM-dd, parsed with that pattern, so the equals and before checks below line up.
                Date followup = dateTimeFormat.parse(data.getRemiderTime());
                Date followupDate = dateFormat.parse(dateFormat.format(followup));
                // Both dates sit at midnight, so equality means the same calendar day. Example: a
                // reminder later today gives TODAY, one tomorrow gives UPCOMING, and one yesterday
                // gives COMPLETED, each with its own badge background.
                if (currentdate.equals(followupDate)) {
                    myholder.getStatusText().setText("  TODAY  ");
                    myholder.getStatusText().setBackground(activity.getResources().getDrawable(R.drawable.rounded_lead_call));
                } else if (currentdate.before(followupDate)) {
                    myholder.getStatusText().setText("  UPCOMING  ");
                    myholder.getStatusText().setBackground(activity.getResources().getDrawable(R.drawable.rounded_start_task));
                } else {
                    myholder.getStatusText().setText("  COMPLETED  ");
                    myholder.getStatusText().setBackground(activity.getResources().getDrawable(R.drawable.rounded_stop_task));
                }
                myholder.getStatusText().setVisibility(View.VISIBLE);
                if (AppUtils.isValidString(data.getRemarks())) {
                    myholder.getNoteText().setVisibility(View.VISIBLE);
                    myholder.getNoteText().setText("" + data.getRemarks());
                } else {
                    myholder.getNoteText().setVisibility(View.GONE);
                }
                // The same parsed reminder time is used for the title.
                // Only follow-up types "16" and "19" get a title; any other type hides it. A null
                // type throws and the row is hidden.
                if (data.getFollowupType().equalsIgnoreCase("16")) {
                    myholder.getTitleText().setVisibility(View.VISIBLE);
                    myholder.getTitleText().setText("Follow-Up at " + timeFormat.format(followup) + " - " + lookup.getActivityTypeName(data.getFollowupType()));
                } else if (data.getFollowupType().equalsIgnoreCase("19")) {
                    myholder.getTitleText().setVisibility(View.VISIBLE);
                    myholder.getTitleText().setText("Appointment at " + timeFormat.format(followup) + " - " + lookup.getActivityTypeName(data.getFollowupType()));
                } else {
                    myholder.getTitleText().setVisibility(View.GONE);

                }
                myholder.getCreatedByText().setVisibility(View.VISIBLE);
                // The creator line is the modifier's name, followed by "," and the stage name when
                // the stage id maps to one. A null modifier name prints as "null".
                if (AppUtils.isValidString(data.getStageId()) && AppUtils.isValidString(stageNames.get(data.getStageId()))) {
                    myholder.getCreatedByText().setText("" + data.getModifiedName() + "," + stageNames.get(data.getStageId()));
                } else {
                    myholder.getCreatedByText().setText("" + data.getModifiedName());
                }
                myholder.getRootView().setTag(data);
            } else {
                myholder.getRootView().setVisibility(View.GONE);
                myholder.getStatusText().setVisibility(View.GONE);
                myholder.getNoteText().setVisibility(View.GONE);
                myholder.getTitleText().setVisibility(View.GONE);
                myholder.getCreatedByText().setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            // Hides the row on any failure, such as an unparsable reminder time or a null
            // follow-up type.
            holder.itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // One layout and one holder serve every row, so viewType is ignored.
        View view = inflater.inflate(R.layout.adapter_overall_stats, parent, false);
        return new LorlaNoAdapter2.FollowupHolder(view);
    }


    /**
     * Caches the four text views and the root once, so binds only set text, background and
     * visibility.
     */
    public class FollowupHolder extends RecyclerView.ViewHolder {
        private final TextView titleText;
        private final TextView noteText;
        private final TextView createdByText;
        private final TextView statusText;
        private final View rootView;

        public FollowupHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txt_title);
            noteText = itemView.findViewById(R.id.txt_note);
            TextView dateText = itemView.findViewById(R.id.txt_date);
            createdByText = itemView.findViewById(R.id.txt_created_by);
            statusText = itemView.findViewById(R.id.txt_status);
            // The status badge starts hidden and is shown only by the visible branch of
            // onBindViewHolder.
            statusText.setVisibility(View.GONE);
            rootView = itemView;
        }

        public TextView getStatusText() {
            return statusText;
        }

        public TextView getNoteText() {
            return noteText;
        }

        public TextView getTitleText() {
            return titleText;
        }

        public TextView getCreatedByText() {
            return createdByText;
        }


        public View getRootView() {
            return rootView;
        }
    }

}
