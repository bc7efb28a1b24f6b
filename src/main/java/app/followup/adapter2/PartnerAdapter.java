/*
 * Binds paged partner records into rows that show a numbered name and company, a masked phone
 * number, a stage and source line, an optional label and the creation time. The caller supplies
 * the stage names map and the highlight mode, and the adapter creates a LookupTables instance to
 * resolve source names. On each bind, the row's colour bar is highlighted when the partner id
 * matches the start_task_id preference and highlightMode is 1. Taps on the row and on the call
 * button go to the registered listeners, with the item at the holder's current position.
 */
package app.followup.adapter2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.DateHelper;
import app.util.LookupTables;
import app.util.Preferences;
import app.util.AppUtils;

import renbenia.roomdb.table.PartnerT;

public class PartnerAdapter extends PagedListAdapter<PartnerT, PartnerAdapter.PartnerViewHolder> {

    /**
     * Rows match by partnerId, and PartnerT.equals decides whether a row is redrawn. A null
     * partnerId on the old item throws.
     */
    public static final DiffUtil.ItemCallback<PartnerT> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<PartnerT>() {
                @Override
                public boolean areItemsTheSame(@NonNull PartnerT oldItem, @NonNull PartnerT newItem) {
                    return oldItem.getPartnerId().equals(newItem.getPartnerId());
                }

                @Override
                public boolean areContentsTheSame(@NonNull PartnerT oldItem, @NonNull PartnerT newItem) {
                    return oldItem.equals(newItem);
                }
            };

    // Interface for item click events
    public interface OnItemClickListener {
        void onItemClick(View view, int position, PartnerT item);
    }

    // Interface for call button click events
    public interface OnCallClickListener {
        void onCallClick(View view, int position, PartnerT item);
    }

    /**
     * Both listeners stay null until their setters run, and taps do nothing until then.
     */
    public OnItemClickListener itemClickListener;
    public OnCallClickListener callClickListener;
    public final Activity activity;
    /**
     * Kept as the map the caller passed, so later changes to it show on later binds.
     */
    public final HashMap<String, String> stageNames;
    public final int highlightMode; // 1 highlights the partner of the started task

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setCallClickListener(OnCallClickListener listener) {
        this.callClickListener = listener;
    }

    // Utilities
    public final DateHelper dateFormatter;
    public final LookupTables leadSourceResolver;


    public PartnerAdapter(Activity activity, HashMap<String, String> stageNames, int highlightMode) {
        super(DIFF_CALLBACK);
        this.activity = activity;
        this.stageNames = stageNames;
        this.highlightMode = highlightMode;
        new ArrayList<>();
        this.dateFormatter = DateHelper.getInstance(activity);
        // One resolver per adapter; it supplies the source name in the stage line.
        this.leadSourceResolver = new LookupTables();
    }

    @Override
    public PartnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context with attachToRoot false, since RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_recruitment_history, parent, false);
        return new PartnerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PartnerViewHolder holder, int position) {
        try {
            PartnerT lead = getItem(position);
            // getItem returns null for a placeholder that has not loaded yet, and such a row is
            // not bound.
            if (lead == null) return;

            if (holder instanceof PartnerViewHolder) {
                // Set color bar
                try {
                    // The preference is read on every bind, so a new start_task_id shows on the
                    // next bind.
                    String startLeadId = Preferences.getInstance(activity)
                            .getOptionalString("start_task_id");
                    if (AppUtils.isValidString(startLeadId) &&
                            startLeadId.equalsIgnoreCase(lead.getPartnerId()) &&
                            highlightMode == 1) {
                        holder.getColorBar(holder).setBackground(activity.getDrawable(R.drawable.view_color_lead));
                    } else {
                        // The empty drawable is set on purpose: a recycled holder may still carry
                        // a highlight.
                        holder.getColorBar(holder).setBackground(activity.getDrawable(R.drawable.view_empty));
                    }
                } catch (Exception e) {
                    ;
                }

                // Set title
                if (AppUtils.isValidString(lead.getName()) && AppUtils.isValidString(lead.getCompanyName())) {
                    // Numbering is position + 1, so position 0 with name N and company C reads "1,
                    // N, C".
                    holder.titleView.setText((position + 1) + ", " + lead.getName() + ", " + lead.getCompanyName());
                } else {
                    holder.titleView.setText((position + 1) + ", " + lead.getName());
                }

                // Set phone number (only the last four digits shown)
                if (AppUtils.isValidString(lead.getMobileNumber()) && lead.getMobileNumber().length() > 4) {
                    // Only numbers longer than four characters are masked. The last four are kept
                    // after six fixed Xs whatever the length, so a ten-digit number ending 6789
                    // shows XXXXXX6789. Four characters or fewer show nothing.
                    int numLength = lead.getMobileNumber().length();
                    String subDigits = lead.getMobileNumber().substring(numLength - 4, numLength);
                    holder.phoneView.setText("XXXXXX" + subDigits);
                } else {
                    holder.phoneView.setText("");
                }

                // Set stage and source info
                try {
                    String temp = "";
                    if (AppUtils.isValidString(lead.getLeadStageId())) {
                        // An invalid stage id leaves temp empty, so the text starts with ", ". An
                        // unknown id also leaves temp empty.
                        temp = stageNames.get(lead.getLeadStageId()) != null ? stageNames.get(lead.getLeadStageId()) : "";
                    }
                    // The source name is always added, so stage S, source R and company C give "S,
                    // R, C". Without a company the line ends after the source.
                    temp += ", " + leadSourceResolver.getLeadSourceName(lead.getLeadSource());

                    if (AppUtils.isValidString(lead.getCompanyName())) {
                        temp += ", " + lead.getCompanyName();
                    }
                    holder.stageView.setText(temp + "");
                } catch (Exception e) {
                    ;
                }

                // Set label
                if (AppUtils.isValidString(lead.getLabelId()) && AppUtils.isValidString(lead.getLabelName())) {
                    // A label shows only when both its id and name are valid; otherwise it is
                    // hidden, so a recycled row drops an old label.
                    holder.labelView.setText(lead.getLabelName());
                    holder.labelView.setVisibility(View.VISIBLE);
                } else {
                    holder.labelView.setVisibility(View.GONE);
                }

                // Set created date
                holder.createdDateView.setText("Created on : " +
                        dateFormatter.formatMillis(lead.getCreatedDate(), DateHelper.dateTime12hPattern));

                // Set click listeners
                holder.getItemView(holder).setTag(position + "");
                // Tags keep the bind-time position as a string. The handlers use
                // getAdapterPosition instead, which stays correct after rows move.
                holder.callButton.setTag(position + "");

                holder.getItemView(holder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // An exception here, such as from a removed row's position, is
                            // dropped, and the tap does nothing.
                            int pos = holder.getAdapterPosition();
                            PartnerT item = getItem(pos);
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(v, 0, item);
                            }
                        } catch (Exception e) {
                            ;
                        }
                    }
                });

                holder.callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            int pos = holder.getAdapterPosition();
                            PartnerT item = getItem(pos);
                            if (callClickListener != null) {
                                callClickListener.onCallClick(v, 0, item);
                            }
                        } catch (Exception e) {
                            ;
                        }
                    }
                });
            }

        } catch (Exception e) {
            // A failure outside the inner try blocks stops binding at that point, and the rest of
            // the row keeps what it showed before.
            ;
        }
    }

    public class PartnerViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public TextView titleView;
        public TextView stageView;
        public LinearLayout colorBar;
        public TextView labelView;
        public TextView phoneView;
        public TextView chatCountView;
        public ImageView callButton;
        public TextView createdDateView;

        /**
         * Returns the colour bar of the holder passed in, not of this instance; onBindViewHolder
         * passes the holder itself.
         */
        public LinearLayout getColorBar(PartnerViewHolder holder) {
            return holder.colorBar;
        }

        public View getItemView(PartnerViewHolder holder) {
            return holder.itemView;
        }

        public PartnerViewHolder(View view) {
            super(view);
            this.itemView = view;
            this.callButton = (ImageView) view.findViewById(R.id.call);
            this.colorBar = (LinearLayout) view.findViewById(R.id.viewColorlay);
            this.titleView = (TextView) view.findViewById(R.id.txt_title);
            this.labelView = (TextView) view.findViewById(R.id.lead_label_view);
            this.createdDateView = (TextView) view.findViewById(R.id.txt_created_date);
            this.chatCountView = (TextView) view.findViewById(R.id.txt_chat_count);
            // Hidden when the holder is built, and binding leaves it that way.
            this.chatCountView.setVisibility(View.GONE);
            this.stageView = (TextView) view.findViewById(R.id.txt_stage);
            this.phoneView = (TextView) view.findViewById(R.id.txt_phone);
        }
    }
}
