/*
 * Binds paged lead records to rows that show the name and company, a masked phone number, a label,
 * a chat count, stage and source text, and the created date. The constructor receives the
 * stage-name map and a mode. Mode 1 enables background highlights for the lead stored under the
 * "start_task_id" preference and for unread leads. Chat counts come from a list given through
 * setChatLeadIds. Taps on a row and on the call icon go to two separate listeners, each with its
 * own setter.
 */
package app.adapters;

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

public class LeadListAdapter extends PagedListAdapter<LeadListT, LeadListAdapter.LeadViewHolder> {

    private Activity activity;
    private LeadItemListener itemListener;
    private LeadCallListener callListener;
    private final HashMap<String, String> stageNames;
    private List<String> chatLeadIds;
    private int mode;
    private LookupTables sourceHelper;
    private final DateHelper dateHelper;

    /**
     * Identity is the lead id and content equality is LeadListT.equals. A null lead id on the old
     * item throws.
     */
    private static final DiffUtil.ItemCallback<LeadListT> diffCallback =
            new DiffUtil.ItemCallback<LeadListT>() {
                @Override
                public boolean areItemsTheSame(LeadListT oldItem, LeadListT newItem) {
                    return oldItem.getLeadId().equals(newItem.getLeadId());
                }

                @Override
                public boolean areContentsTheSame(LeadListT oldItem, LeadListT newItem) {
                    return oldItem.equals(newItem);
                }
            };

    /**
     * The map passed in is stored as it is, so entries the caller adds later appear on the next
     * bind. chatLeadIds starts empty, so no chat counts show until setChatLeadIds is called.
     */
    public LeadListAdapter(Activity activity, HashMap<String, String> stageNames, int mode) {
        super(diffCallback);
        this.activity = activity;
        this.stageNames = stageNames;
        this.mode = mode;
        chatLeadIds = new ArrayList<>();
        dateHelper = DateHelper.getInstance(activity);
        sourceHelper = new LookupTables();
    }

    @NonNull @Override
    public LeadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View view = mInflater.inflate(R.layout.adapter_recruitment_history, parent, false);

        return new LeadViewHolder(view);
    }

    @Override public void onBindViewHolder(@NonNull LeadViewHolder holder, int i) {
        try {
            LeadListT lead = getItem(i);

            // Placeholder items not yet loaded by the paged list skip binding entirely.
            if (lead == null)
                return;

            if (holder instanceof LeadViewHolder) {
                LeadViewHolder leadViewHolder = (LeadViewHolder) holder;
                try {
                    // The preference is read on every bind. The start-task highlight takes
                    // priority over the unread color. Every other case resets the background so
                    // that a recycled holder does not keep an old highlight.
                    String startTaskLeadId = Preferences.getInstance(activity).getOptionalString("start_task_id");
                    if (AppUtils.isValidString(startTaskLeadId) && startTaskLeadId.equalsIgnoreCase(lead.getLeadId()) && mode == 1) {
                        leadViewHolder.getColorLayout().setBackground(activity.getDrawable(R.drawable.view_color_lead));
                    }
                    else if(lead.getIsRead() == 0 && mode == 1) {
                        leadViewHolder.getColorLayout().setBackgroundColor(ContextCompat.getColor(activity,R.color.quality_warning1));
                    }
                    else {
                        leadViewHolder.getColorLayout().setBackground(activity.getDrawable(R.drawable.view_empty));
                    }
                } catch (Exception ignore) {}

                if(AppUtils.isValidString(lead.getName()) && AppUtils.isValidString(lead.getCompanyName()))
                    leadViewHolder.titleView.setText(lead.getName()+", "+lead.getCompanyName());
                else
                    leadViewHolder.titleView.setText(lead.getName());

                // Only numbers longer than 4 characters are masked. For example "9876543210"
                // becomes "XXXXXX3210". Shorter or missing numbers show empty text.
                if(AppUtils.isValidString(lead.getMobileNumber()) && lead.getMobileNumber().length()>4) {
                    int length = lead.getMobileNumber().length();
                    String lastFourDigits = lead.getMobileNumber().substring(length - 4, length);

                    String maskedNumber = "XXXXXX"+lastFourDigits;
                    leadViewHolder.phoneView.setText(maskedNumber);
                }
                else {
                    leadViewHolder.phoneView.setText("");
                }

                // The label shows only when both its id and its name are valid.
                if(AppUtils.isValidString(lead.getLabelId()) && AppUtils.isValidString(lead.getLabelName())) {
                    leadViewHolder.labelView.setText(lead.getLabelName());
                    leadViewHolder.labelView.setVisibility(View.VISIBLE);
                }
                else {
                    leadViewHolder.labelView.setVisibility(View.GONE);
                }

                try {
                    // Counts how many times the lead id appears in the list. For example, the list
                    // [A, B, A] gives "2" for lead A and hides the count for lead C.
                    int count = Collections.frequency(chatLeadIds, lead.getLeadId());
                    if (count > 0) {
                        leadViewHolder.chatCountView.setText(count + "");
                        leadViewHolder.chatCountView.setVisibility(View.VISIBLE);
                    }
                    else
                        leadViewHolder.chatCountView.setVisibility(View.GONE);
                } catch (Exception ignore) {}

                try {
                    // The result is "stage, source", and with no stage id it starts with ", ". A
                    // failure in either lookup leaves the previous text in place.
                    String stage = "";
                    if(AppUtils.isValidString(lead.getLeadStageId()))
                        stage = "" + stageNames.get(lead.getLeadStageId());
                    stage = stage+", "+sourceHelper.getLeadSourceName(lead.getLeadSource());
                    leadViewHolder.stageView.setText("" + stage);
                } catch (Exception ignore) {}

                // An exception here goes to the outer catch and skips the click setup below. The
                // handlers from an earlier bind still work, because they look up the item at tap
                // time.
                leadViewHolder.createdDateView.setText("Created on : " + dateHelper.formatMillis(lead.getCreatedDate(),DateHelper.dateTime12hPattern));

                // Both tags hold the bind-time position. Each click fetches the item at the
                // holder's current adapter position, and the index passed to the listeners is always 0.
                leadViewHolder.getRootView().setTag("" + i);
                leadViewHolder.callIcon.setTag("" + i);
                leadViewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            LeadListT selectedItem = getItem(leadViewHolder.getAdapterPosition());

                            if (itemListener != null) {
                                itemListener.onRowSelected(view, 0, selectedItem);
                            }
                        } catch (Exception exception) {

                        }
                    }
                });

                // Forwards only the item. The listener decides what a call tap does.
                leadViewHolder.callIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            LeadListT selectedItem = getItem(leadViewHolder.getAdapterPosition());

                            if (callListener != null) {
                                callListener.onCallSelected(view, 0, selectedItem);
                            }
                        } catch (Exception exception) {

                        }
                    }
                });
            }
        } catch (Exception exception) {
        }
    }

    /**
     * The listener fields are read at tap time, so both setters take effect for rows that are
     * already bound.
     */
    public void setItemListener(LeadItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setCallListener(LeadCallListener callListener) {
        this.callListener = callListener;
    }

    /**
     * Caches the row's views. The created-date and stage views start hidden.
     */
    public class LeadViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private LinearLayout colorLayout;
        private TextView titleView,labelView, stageView, createdDateView, chatCountView, phoneView;
        private ImageView callIcon;

        /**
         * Kept private. The outer adapter can still call these getters because the holder is an
         * inner class.
         */
        private View getRootView() {
            return rootView;
        }

        private LinearLayout getColorLayout() {
            return colorLayout;
        }

        public LeadViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.callIcon = itemView.findViewById(R.id.call);

            this.colorLayout = itemView.findViewById(R.id.viewColorlay);
            this.titleView = itemView.findViewById(R.id.txt_title);
            this.labelView = itemView.findViewById(R.id.lead_label_view);
            this.createdDateView = itemView.findViewById(R.id.txt_created_date);
            this.createdDateView.setVisibility(View.GONE);

            this.chatCountView = itemView.findViewById(R.id.txt_chat_count);

            this.stageView = itemView.findViewById(R.id.txt_stage);
            this.stageView.setVisibility(View.GONE);
            this.phoneView = itemView.findViewById(R.id.txt_phone);
        }
    }

    public interface LeadItemListener {
        void onRowSelected(View view, int index, LeadListT selectedItem);
    }

    public interface LeadCallListener {
        void onCallSelected(View view, int index, LeadListT selectedItem);
    }
    /**
     * Replaces the list reference without notifying the adapter, so visible rows show the new
     * counts only when they are rebound.
     */
    public void setChatLeadIds(List<String> leadIds){
        chatLeadIds = leadIds;
    }
}
