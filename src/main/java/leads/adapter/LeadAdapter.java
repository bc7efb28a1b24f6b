/*
 * Binds paged leads into rows that show a background highlight, a masked phone number, a label, a
 * count badge, a stage, source and company line, and the creation date. The caller supplies the
 * stage-name map and a view mode. Mode 1 turns on the background highlight for the started task
 * and for unread leads. setHighlightedIds supplies a list of ids, and the number of times a lead's
 * id appears in it becomes that row's badge. Row taps and call-icon taps go to two separate
 * listeners, and each tap is ignored while its listener is unset.
 */
package leads.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import syvanor.roomdb.tables.LeadListT;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.util.DateHelper;
import app.util.LookupTables;
import app.util.Preferences;
import app.util.AppUtils;

public class LeadAdapter extends PagedListAdapter<LeadListT, LeadAdapter.LeadViewHolder> {

    public final Activity activity;
    public CallClickListener callClickListener;
    public final HashMap<String, String> stageNames;
    /**
     * Only the value 1 changes behaviour, by enabling the background highlight. Any other value
     * always gives the empty background.
     */
    public final int viewMode;
    public RowClickListener rowClickListener;
    /**
     * May contain the same id more than once. Each repeat raises that lead's badge count.
     */
    public List<String> highlightedIds;
    public final DateHelper dateFormatter;
    public final LookupTables leadSourceMapper;

    public void setCallClickListener(CallClickListener listener){
        this.callClickListener = listener;
    }

    public void setRowClickListener(RowClickListener listener){
        this.rowClickListener = listener;
    }

    /**
     * The stages map is kept as given and read on each bind to turn stage ids into names.
     */
    public LeadAdapter(Activity activity, HashMap<String,String> stages, int mode){
        super(DIFF_CALLBACK);
        this.activity = activity;
        this.stageNames = stages;
        this.viewMode = mode;
        this.highlightedIds = new ArrayList<>();
        this.dateFormatter = DateHelper.getInstance(activity);
        this.leadSourceMapper = new LookupTables();
    }

    @Override
    public LeadViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_recruitment_history, parent, false);
        return new LeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LeadViewHolder holder, int position){
        try {
            LeadListT lead = getItem(position);
            // A null item, such as a paging placeholder, leaves the holder as it was.
            if (lead == null) return;

            if (holder instanceof LeadViewHolder) {
                try {
                    // Background priority in mode 1: the lead whose id matches the stored
                    // start_task_id, then unread leads (isRead 0), then the empty drawable.
                    // Failures here are caught separately, so the rest of the row still binds.
                    String taskId = Preferences.getInstance(activity).getOptionalString("start_task_id");
                    if (AppUtils.isValidString(taskId) &&
                        taskId.equalsIgnoreCase(lead.getLeadId()) && viewMode == 1) {
                        LeadViewHolder.getColorLayout(holder).setBackground(activity.getDrawable(R.drawable.view_color_lead));
                    } else if (lead.getIsRead() == 0 && viewMode == 1) {
                        LeadViewHolder.getColorLayout(holder).setBackgroundColor(
                                ContextCompat.getColor(activity, R.color.quality_warning1));
                    } else {
                        LeadViewHolder.getColorLayout(holder).setBackground(activity.getDrawable(R.drawable.view_empty));
                    }
                } catch (Exception ignored) {}

                // The title is "Name, Company" only when both are valid. Otherwise it is the name
                // alone.
                if (AppUtils.isValidString(lead.getName()) &&
                    AppUtils.isValidString(lead.getCompanyName())) {
                    holder.titleView.setText(lead.getName() + ", " + lead.getCompanyName());
                } else {
                    holder.titleView.setText(lead.getName());
                }

                // Only the last four characters are shown, e.g. "9876543210" becomes "XXXXXX3210".
                // Numbers of four or fewer characters clear the text.
                if (AppUtils.isValidString(lead.getMobileNumber()) &&
                    lead.getMobileNumber().length() > 4) {
                    int len = lead.getMobileNumber().length();
                    holder.phoneView.setText("XXXXXX" + lead.getMobileNumber().substring(len - 4, len));
                } else {
                    holder.phoneView.setText("");
                }

                // The label shows only when both the label id and the label name are valid.
                if (AppUtils.isValidString(lead.getLabelId()) &&
                    AppUtils.isValidString(lead.getLabelName())) {
                    holder.labelView.setText(lead.getLabelName());
                    holder.labelView.setVisibility(View.VISIBLE);
                } else {
                    holder.labelView.setVisibility(View.GONE);
                }

                try {
                    // Collections.frequency counts equal strings. For example, ids ["a","b","a"]
                    // give a badge of "2" for lead "a" and hide the badge for lead "c". A null
                    // list throws, and the catch leaves the badge unchanged.
                    int freq = Collections.frequency(highlightedIds, lead.getLeadId());
                    if (freq > 0) {
                        holder.chatCountView.setText("" + freq);
                        holder.chatCountView.setVisibility(View.VISIBLE);
                    } else {
                        holder.chatCountView.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {}

                try {
                    // The line starts with the stage name when the stage id is valid, then always
                    // adds ", " and the source name, then ", " and the company when present. For
                    // example "New, Web, Acme". Without a stage id it starts with ", ".
                    String stageSourceBuilder = "";
                    if (AppUtils.isValidString(lead.getLeadStageId())) {
                        stageSourceBuilder += stageNames.get(lead.getLeadStageId());
                    }
                    stageSourceBuilder += ", " + leadSourceMapper.getLeadSourceName(lead.getLeadSource());

                    if (AppUtils.isValidString(lead.getCompanyName())) {
                        stageSourceBuilder += ", " + lead.getCompanyName();
                    }
                    holder.stageView.setText("" + stageSourceBuilder);
                } catch (Exception ignored) {}

                // The created date is stored as millis and formatted with DateHelper's 12-hour
                // date-time pattern.
                holder.dateView.setText("Created on : " +
                        dateFormatter.formatMillis(lead.getCreatedDate(), DateHelper.dateTime12hPattern));

                LeadViewHolder.getItemView(holder).setTag("" + position);
                holder.callIcon.setTag("" + position);

                // Both listeners are replaced on every bind and always receive 0 as the position.
                // The lead comes from the holder's current adapter position.
                LeadViewHolder.getItemView(holder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            LeadListT upPar = itemAtForRow(holder.getAdapterPosition());
                            if (getRowClickListener() != null)
                                getRowClickListener().onItemAction(v, 0, upPar);
                        } catch (Exception ignored) {}
                    }
                });

                holder.callIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            LeadListT upPar = itemAtForCall(holder.getAdapterPosition());
                            if (getCallClickListener() != null)
                                getCallClickListener().onItemAction(v, 0, upPar);
                        } catch (Exception ignored) {}
                    }
                });
            }
        } catch (Exception ignored) {}
    }

    /**
     * Leads match on leadId, and contents are compared with equals. A null leadId on the old item
     * throws.
     */
    public static final DiffUtil.ItemCallback<LeadListT> DIFF_CALLBACK = new DiffUtil.ItemCallback<LeadListT>() {

        @Override
        public boolean areItemsTheSame(LeadListT oldItem, LeadListT newItem) {
            // Custom condition to check if the items are the same
            return oldItem.getLeadId().equals(newItem.getLeadId());
        }

        @Override
        public boolean areContentsTheSame(LeadListT oldItem, LeadListT newItem) {
            // Check if the contents of the items are the same
            return oldItem.equals(newItem);
        }
    };

    /**
     * Static, so it holds no adapter reference. Only itemView and colorLayout are final.
     */
    public static class LeadViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public TextView titleView;
        public TextView dateView;
        public TextView stageView;
        public TextView phoneView;
        public TextView chatCountView;
        public ImageView callIcon;
        public final LinearLayout colorLayout;
        public TextView labelView;
        public LeadViewHolder(View itemView){
            super(itemView);
            this.itemView = itemView;
            callIcon = itemView.findViewById(R.id.call);
            colorLayout = itemView.findViewById(R.id.viewColorlay);
            titleView = itemView.findViewById(R.id.txt_title);
            labelView = itemView.findViewById(R.id.lead_label_view);
            dateView = itemView.findViewById(R.id.txt_created_date);
            chatCountView = itemView.findViewById(R.id.txt_chat_count);
            stageView = itemView.findViewById(R.id.txt_stage);
            phoneView = itemView.findViewById(R.id.txt_phone);
        }

        /**
         * Static accessors that take the holder explicitly, used by onBindViewHolder.
         */
        public static LinearLayout getColorLayout(LeadViewHolder holder) {
            return holder.colorLayout;
        }

        public static View getItemView(LeadViewHolder holder) {
            return holder.itemView;
        }
    }

    /**
     * Stores the given list without copying it and without notifying the adapter. Rows pick up the
     * change only when they are next bound.
     */
    public void setHighlightedIds(List<String> ids){
        this.highlightedIds = ids;
    }

    /**
     * Gets row taps. The position argument is always 0 and the lead is the tapped item.
     */
    public interface RowClickListener {
        void onItemAction(View view, int position, LeadListT lead);
    }

    /**
     * Gets call-icon taps, with the same arguments as RowClickListener.
     */
    public interface CallClickListener {
        void onItemAction(View view, int position, LeadListT lead);
    }

    public LeadListT itemAtForRow(int position) {
        return getItem(position);
    }

    public RowClickListener getRowClickListener() {
        return rowClickListener;
    }

    public LeadListT itemAtForCall(int position) {
        return getItem(position);
    }

    public CallClickListener getCallClickListener() {
        return callClickListener;
    }
}
