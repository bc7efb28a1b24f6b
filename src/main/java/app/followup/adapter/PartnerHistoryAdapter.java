/*
 * Binds partner records from a paged list into history rows. PagedListAdapter tracks each PartnerT
 * through DIFF_CALLBACK and getItem, and onBindViewHolder fills a HistoryViewHolder created from
 * the adapter_recruitment_history layout. The highlightMode and ownerMode flags are fixed at
 * construction and apply to every row. Together they decide whether the current task row is
 * tinted, whether the phone is masked or hidden, and whether the footer shows a creator or a
 * last-update time. Row taps and call-icon taps go to the ItemClickListener and CallClickListener,
 * which may be set at any time because they are read only when a click arrives.
 */
package app.followup.adapter;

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

import app.copy.DataRepository;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.LookupTables;
import app.util.Preferences;

import common.db.tables.HierarchyEmployeT;

import java.util.ArrayList;
import java.util.HashMap;

import renbenia.roomdb.table.PartnerT;

public class PartnerHistoryAdapter extends PagedListAdapter<PartnerT, PartnerHistoryAdapter.HistoryViewHolder> {

    /**
     * Rows are matched across list updates by partnerId, so an edited partner keeps its row.
     * Contents are compared with PartnerT.equals, and an item for which it returns false is
     * redrawn in place.
     */
    public static final DiffUtil.ItemCallback<PartnerT> DIFF_CALLBACK = new DiffUtil.ItemCallback<PartnerT>() {
        @Override
        public boolean areItemsTheSame(PartnerT oldModel, PartnerT newModel) {
            return oldModel.getPartnerId().equals(newModel.getPartnerId());
        }

        @Override
        public boolean areContentsTheSame(PartnerT oldItem, PartnerT newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * When 1, the row whose partnerId matches the stored "start_task_id" preference gets the lead
     * background. Any other value leaves every row with the empty background.
     */
    public final int highlightMode;
    /**
     * Maps a lead stage id to the stage name printed at the start of the stage line. It is read at
     * each bind rather than copied, so later changes to the map show on the next bind.
     */
    public final HashMap<String, String> leadStages;
    public final Activity activity;
    /**
     * When 1, rows hide the phone number and show who created the partner. Any other value shows
     * the masked number and the last update time. Being final, it sends every row down the same
     * branch.
     */
    public final int ownerMode;
    public ItemClickListener itemClickListener;
    public CallClickListener callClickListener;
    public final DateHelper dateHelper;
    /**
     * Turns the partner's lead source into the name that follows the stage in the stage line.
     */
    public final LookupTables leadSourceHelper;


    public PartnerHistoryAdapter(Activity activity, HashMap<String, String> leadStages, int highlightMode, int ownerMode) {
        super(DIFF_CALLBACK);
        this.activity = activity;
        this.leadStages = leadStages;
        this.highlightMode = highlightMode;
        this.ownerMode = ownerMode;
        new ArrayList<PartnerT>();
        dateHelper = DateHelper.getInstance(activity);
        leadSourceHelper = new LookupTables();
    }


    public void setCallClickListener(PartnerHistoryAdapter.CallClickListener callClickListener) {
        this.callClickListener = callClickListener;
    }

    public void setItemClickListener(PartnerHistoryAdapter.ItemClickListener callClickListener) {
        this.itemClickListener = callClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {

        try {

            // getItem returns null for a placeholder whose page is not loaded yet. Such a row
            // keeps whatever the holder last showed.
            PartnerT item = getItem(position);

            if (item == null) {
                return;
            }

            if (holder instanceof HistoryViewHolder) {

                try {

                    String currentTaskId = Preferences.getInstance(activity).getOptionalString("start_task_id");

                    // One of the two backgrounds is set on every bind because holders are
                    // recycled; without this reset a recycled row would keep another partner's
                    // highlight. The id match ignores case, so a stored "ab12" highlights partner
                    // "AB12".
                    if (!AppUtils.isValidString(currentTaskId) || !currentTaskId.equalsIgnoreCase(item.getPartnerId()) || highlightMode != 1) {
                        holder.colorLayout.setBackground(activity.getDrawable(R.drawable.view_empty));
                    } else {
                        holder.colorLayout.setBackground(activity.getDrawable(R.drawable.view_color_lead));
                    }

                } catch (Exception e) {

                }


                // position + 1 is computed before the string is joined, so the first row reads "1,
                // Name, Company", or "1, Name" when the company is not a valid string.
                if (AppUtils.isValidString(item.getName()) && AppUtils.isValidString(item.getCompanyName()))
                    holder.titleView.setText(position + 1 + ", " + item.getName() + ", " + item.getCompanyName());
                else
                    holder.titleView.setText(position + 1 + ", " + item.getName());

                if (ownerMode == 1) {
                    holder.phoneView.setVisibility(View.GONE);
                } else {
                    // Only the last four digits are shown, for example 9876543210 becomes
                    // XXXXXX3210. A number of four or fewer digits clears the text.
                    if (AppUtils.isValidString(item.getMobileNumber()) && item.getMobileNumber().length() > 4) {
                        int len = item.getMobileNumber().length();
                        String phnText = item.getMobileNumber().substring(len - 4, len);
                        holder.phoneView.setText("XXXXXX" + phnText);
                    } else {
                        holder.phoneView.setText("");
                    }
                }

                try {

                    // The parts are joined with ", " even when one is missing. Stage "Hot", source
                    // "Referral" and company "Acme" give "Hot, Referral, Acme"; a missing stage
                    // gives ", Referral, Acme".
                    String stageName = "";

                    // If the stage id is missing from leadStages, stageName stays empty.
                    if (AppUtils.isValidString(item.getLeadStageId()) && leadStages.get(item.getLeadStageId()) != null)
                        stageName = leadStages.get(item.getLeadStageId());

                    String sourceName = leadSourceHelper.getLeadSourceName(item.getLeadSource());

                    stageName = stageName + ", " + sourceName;

                    if (AppUtils.isValidString(item.getCompanyName()))
                        stageName = stageName + ", " + item.getCompanyName();

                    holder.stageView.setText("" + stageName);
                } catch (Exception e) {

                }


                // A label needs both a valid id and a valid name. Visibility is set in both
                // branches so a recycled row does not keep another partner's label.
                if (AppUtils.isValidString(item.getLabelId()) && AppUtils.isValidString(item.getLabelName())) {
                    holder.labelView.setText(item.getLabelName());
                    holder.labelView.setVisibility(View.VISIBLE);
                } else {
                    holder.labelView.setVisibility(View.GONE);
                }

                if (ownerMode == 1) {
                    // A missing employee leaves the creator name empty.
                    HierarchyEmployeT hEmpModel = DataRepository.getInstance(activity).getEmployeeById(item.getOwnerUserId());
                    holder.dateView.setText("Created by : " + (hEmpModel != null ? hEmpModel.getEmpName() : ""));
                } else {
                    holder.dateView.setText("Last Update : " + dateHelper.formatMillis(item.getLastUpdateTime(), DateHelper.dateTime12hPattern));
                }

                // The position is stored as a tag; the click handlers read the holder's current
                // adapter position rather than one captured at bind time.
                holder.rootView.setTag("" + position);

                holder.callButton.setTag("" + position);


                // A new listener is attached at each bind and replaces the one from the holder's
                // previous item. The item is fetched again at click time, so a row moved by a list
                // update reports the partner now shown there. The position argument handed to the
                // listener is always 0.
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            PartnerT clickedItem = getItem(holder.getAdapterPosition());
                            if (itemClickListener != null)
                                itemClickListener.onItemClick(view, 0, clickedItem);
                        } catch (Exception e) {
                        }
                    }
                });

                // Works like the row click, for the call icon. A tap before setCallClickListener
                // has been called does nothing.
                holder.callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            PartnerT clickedItem = getItem(holder.getAdapterPosition());
                            if (callClickListener != null)
                                callClickListener.onCallClick(view, 0, clickedItem);
                        } catch (Exception e) {
                        }
                    }
                });

            }
        } catch (Exception e) {

        }

    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false, because RecyclerView adds the row view to the parent
        // itself.
        return new HistoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_recruitment_history, viewGroup, false));
    }


    /**
     * Looks up each row view once, when the holder is created, so binds don't search the layout
     * again. The chat count view is hidden here, and onBindViewHolder never touches it, so it
     * stays hidden.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView dateView;
        public TextView chatCountView;

        public TextView phoneView;
        public TextView stageView;
        public TextView labelView;
        public final View rootView;
        public ImageView callButton;

        public final LinearLayout colorLayout;

        public HistoryViewHolder(View view) {
            super(view);
            rootView = view;
            callButton = view.findViewById(R.id.call);
            colorLayout = view.findViewById(R.id.viewColorlay);
            titleView = view.findViewById(R.id.txt_title);
            labelView = view.findViewById(R.id.lead_label_view);
            dateView = view.findViewById(R.id.txt_created_date);
            chatCountView = view.findViewById(R.id.txt_chat_count);
            chatCountView.setVisibility(View.GONE);
            stageView = view.findViewById(R.id.txt_stage);
            phoneView = view.findViewById(R.id.txt_phone);
        }
    }

    /**
     * obj is the partner under the tapped row, read from the adapter at click time.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position, PartnerT obj);
    }

    public interface CallClickListener {
        void onCallClick(View view, int position, PartnerT obj);
    }

}
