/*
 * Binds a paged list of lead records into RecyclerView rows, colouring each card, building a
 * numbered title, masking the phone number and showing optional promise-to-pay, follow-up, label
 * and chat-count lines. PagedListAdapter supplies items through getItem and uses diffCallback to
 * tell which rows changed. Every bind sets a value or visibility on both branches of each check,
 * because recycled holders would otherwise keep the previous lead's state. A row tap opens
 * CollectionDetailsActivity for that lead, and a tap on the call icon is handed to the registered
 * OnItemClickListener. Any exception during binding or clicking is caught and ignored.
 */
package app.invoice.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import app.copy.DataRepository;

import app.util.DateHelper;
import app.util.Preferences;
import app.util.AppUtils;
import app.util.UserSession;

import common.db.tables.HierarchyEmployeT;

import ixdedex.ui.CollectionDetailsActivity;

import syvanor.roomdb.tables.LeadListT;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Items arrive as LeadListT pages; each row is an ItemViewHolder built from a single layout, so
 * viewType is ignored.
 */
public class LeadListAdapter extends PagedListAdapter<LeadListT, RecyclerView.ViewHolder>
{
    /**
     * Used to inflate rows, read preferences and the repository, resolve colours and start the
     * details activity.
     */
    public final Activity activity;
    /**
     * Receives call-button taps; it may stay null, in which case those taps do nothing.
     */
    public OnItemClickListener listener;
    /**
     * Lead ids, one entry per chat message; the count shown on a row is how many times its lead id
     * occurs here. It starts empty and is filled by code holding the adapter.
     */
    public List<String> leadIds;

    /**
     * Passed unchanged into the details intent, along with packageName, which also picks the title
     * format.
     */
    public final int appType;
    public final String packageName;
    /**
     * Reformats the stored date strings into the shorter display patterns.
     */
    public final DateHelper dateHelper;

    /**
     * The ids map is accepted but not stored; appType and pName are kept for titles and for the
     * intent extras.
     */
    public LeadListAdapter(Activity activity, HashMap<String, String> ids, int appType, String pName)
    {
        super(diffCallback);
        this.activity = activity;
        this.appType = appType;
        this.packageName = pName;
        leadIds = new ArrayList<>();
        dateHelper = DateHelper.getInstance(activity);
    }

    /**
     * Replaces any earlier listener; pass null to ignore call-button taps.
     */
    public void setListener(OnItemClickListener itemListener)
    {
        listener = itemListener;
    }

    /**
     * Inflates without attaching to parent, so the RecyclerView can attach the row itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view;

        view = inflater.inflate(R.layout.adaptore_lead_row, parent, false);

        return new ItemViewHolder(view);
    }

    /**
     * A row whose page is not loaded yet has a null item and is left as it is; the outer catch
     * also drops any failure mid-bind, which can leave a recycled row partly showing the old lead.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        try
        {
            LeadListT model = getItem(position);
            if (model == null)
            {
                return;
            }
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            //set cards color
            try
            {
                // The lead saved under start_task_id gets the highlight drawable, whatever its
                // read state; otherwise unread leads (isRead 0) get the warning colour and read
                // leads the empty drawable.
                String tidId = Preferences.getInstance(activity).getOptionalString("start_task_id");
                if (AppUtils.isValidString(tidId) && (tidId.equalsIgnoreCase(model.getLeadId())))
                {
                    ItemViewHolder.getColorLayout(itemViewHolder)
                            .setBackground(activity.getDrawable(R.drawable.view_color_lead));
                } else
                {
                    if (model.getIsRead() == 0)
                    {
                        ItemViewHolder.getColorLayout(itemViewHolder)
                                .setBackgroundColor(ContextCompat.getColor(activity, R.color.quality_warning1));
                    } else
                    {
                        ItemViewHolder.getColorLayout(itemViewHolder)
                                .setBackground(activity.getDrawable(R.drawable.view_empty));
                    }
                }

                //title
                if (AppUtils.isValidString(packageName) && packageName.equalsIgnoreCase("com.norrorex.expense"))
                {
                    // For the expense package the title is only the 1-based position and the name,
                    // so position 0 shows "1, " followed by the name.
                    itemViewHolder.titleText.setText((position + 1) + ", " + model.getName());
                } else
                {
                    // An owner id of "0" or an invalid string counts as no owner, and the creator
                    // is looked up instead.
                    if (AppUtils.isValidString(model.getOwnerUserId())
                            && !model.getOwnerUserId().equals("0"))
                    {
                        HierarchyEmployeT empT = DataRepository.getInstance(activity).getEmployeeById(model.getOwnerUserId());
                        // When the owner is the signed-in user, their own name is left out and the
                        // company name is preferred over the lead name.
                        if (empT != null && empT.getEmpId().equals(UserSession.getInstance(activity).getUserId()))
                        {
                            if (AppUtils.isValidString(model.getCompanyName()))
                            {
                                itemViewHolder.titleText.setText((position + 1) + ", " + model.getCompanyName());

                            } else
                            {
                                itemViewHolder.titleText.setText((position + 1) + ", " + model.getName());

                            }
                        } else
                        {
                            // For another owner, the title gets the employee name before the
                            // company or lead name; with no matching employee it falls back to the
                            // lead name alone.
                            if (empT != null && AppUtils.isValidString(model.getCompanyName()))
                            {
                                itemViewHolder.titleText.setText((position + 1) + ", " + empT.getEmpName() + ", " + model.getCompanyName());
                            } else if (empT != null && AppUtils.isValidString(model.getName()))
                            {
                                itemViewHolder.titleText.setText((position + 1) + ", " + empT.getEmpName() + ", " + model.getName());
                            } else
                            {
                                itemViewHolder.titleText.setText((position + 1) + ", " + model.getName());
                            }
                        }
                    } else
                    {
                        // Same title rules as the other-owner case, but the employee is the one in
                        // createdBy.
                        HierarchyEmployeT empT = DataRepository.getInstance(activity).getEmployeeById(model.getCreatedBy());
                        if (empT != null && AppUtils.isValidString(model.getCompanyName()))
                        {
                            itemViewHolder.titleText.setText((position + 1) + ", " + empT.getEmpName() + ", " + model.getCompanyName());
                        } else if (empT != null && AppUtils.isValidString(model.getName()))
                        {
                            itemViewHolder.titleText.setText((position + 1) + ", " + empT.getEmpName() + ", " + model.getName());
                        } else
                        {
                            itemViewHolder.titleText.setText((position + 1) + ", " + model.getName());
                        }
                    }

                }
                //title
            } catch (Exception e)
            {
                // Any failure in the colour or title logic still leaves a numbered title with the
                // lead name.
                itemViewHolder.titleText.setText((position + 1) + ", " + model.getName());
            }

            //mobile
            if (AppUtils.isValidString(model.getMobileNumber()) && model.getMobileNumber().length() > 4)
            {
                // Only the last four digits are shown: "9876543210" has length 10, so substring(6,
                // 10) gives "3210" and the text is "XXXXXX3210". Numbers of four digits or fewer
                // hide the line.
                int length = model.getMobileNumber().length();
                String phone = model.getMobileNumber().substring(length - 4, length);
                itemViewHolder.phoneText.setText("XXXXXX" + phone);
                itemViewHolder.phoneText.setVisibility(View.VISIBLE);
            } else
            {
                itemViewHolder.phoneText.setVisibility(View.GONE);
            }

            //due date
            if (AppUtils.isValidString(model.getPromiseToPayDate())
                    && AppUtils.isValidString(model.getPromiseToPayAmt())
                    && !model.getPromiseToPayAmt().equalsIgnoreCase("0"))
            {
                // Shown only when both a date and a non-zero amount exist; an amount of "0" hides
                // the line even if a date is set.
                String date = dateHelper.reformat(DateHelper.defaultDatePattern, DateHelper.dayMonthYearShortPattern, model.getPromiseToPayDate());
                itemViewHolder.stageText.setText("Promise to Pay - " + date + ", " + model.getPromiseToPayAmt());
                itemViewHolder.stageText.setVisibility(View.VISIBLE);
            } else
            {
                itemViewHolder.stageText.setVisibility(View.GONE);
            }
            //due date
            //Followup
            if (AppUtils.isValidString(model.getFollowupDate()))
            {
                // Follow-up values carry a time, so they are parsed with the date-time pattern and
                // shown in 12-hour form.
                String date = dateHelper.reformat(DateHelper.dateTimePattern, DateHelper.dateTime12hPattern, model.getFollowupDate());
                itemViewHolder.createdDateText.setText("Followup - " + date);
                itemViewHolder.createdDateText.setVisibility(View.VISIBLE);
            } else
            {
                itemViewHolder.createdDateText.setVisibility(View.GONE);
            }

            //Lead label
            if (AppUtils.isValidString(model.getLabelId())
                    && AppUtils.isValidString(model.getLabelName()))
            {

                // The label shows only when both its id and its name are valid strings.
                itemViewHolder.labelText.setText(model.getLabelName());
                itemViewHolder.labelText.setVisibility(View.VISIBLE);
            } else
            {
                itemViewHolder.labelText.setVisibility(View.GONE);
            }
            //Lead label
            //chat count
            try
            {
                // Counts every occurrence, so duplicate ids in leadIds raise the number; zero
                // hides the badge.
                int count = Collections.frequency(leadIds, model.getLeadId());
                if (count > 0)
                {
                    itemViewHolder.chatCountText.setText(count + "");
                    itemViewHolder.chatCountText.setVisibility(View.VISIBLE);
                } else
                {
                    itemViewHolder.chatCountText.setVisibility(View.GONE);
                }
            } catch (Exception e)
            {

            }
            //chat count

            //click listeners
            ItemViewHolder.getRootView(itemViewHolder).setTag(position + "");
            // The tags hold the bind-time position as a string, but both click handlers read the
            // holder's current adapter position instead, so clicks still find the right item after
            // rows move.
            itemViewHolder.callButton.setTag(position + "");

            // The title extra prefers the company name and otherwise uses the lead name; appending
            // "" turns a null value into the text "null" rather than a null extra.
            ItemViewHolder.getRootView(itemViewHolder).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        // The holder's current adapter position is used and the item is looked up
                        // fresh; a null item makes getLeadId throw, and the catch drops the click.
                        int pos = holder.getAdapterPosition();
                        LeadListT model = getItem(pos);

                        Intent intent = new Intent(activity, CollectionDetailsActivity.class);
                        intent.putExtra("leadId", model.getLeadId() + "");
                        intent.putExtra("appType", appType);
                        intent.putExtra("packageName", packageName);
                        if (AppUtils.isValidString(model.getCompanyName()))
                        {
                            intent.putExtra("title", model.getCompanyName() + "");
                        } else
                        {
                            intent.putExtra("title", model.getName() + "");
                        }
                        activity.startActivity(intent);
                    } catch (Exception e)
                    {

                    }
                }
            });
            // The call tap always reports position 0 and passes the lead found at the holder's
            // current adapter position.
            itemViewHolder.callButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        int pos = holder.getAdapterPosition();
                        LeadListT model = getItem(pos);

                        if (listener != null)
                        {
                            listener.onItemClick(v, 0, model);
                        }
                    } catch (Exception e)
                    {

                    }
                }
            });
        } catch (Exception e)
        {

        }
    }

    /**
     * Shared by all adapter instances; the paging library uses it to decide which rows to rebind
     * after a new list arrives.
     */
    public static final DiffUtil.ItemCallback<LeadListT> diffCallback = new DiffUtil.ItemCallback<LeadListT>()
    {
        @Override
        public boolean areItemsTheSame(LeadListT oldTask, LeadListT newTask)
        {
            // Two records are the same row when their lead ids match; a null lead id on the old
            // record throws here.
            return oldTask.getLeadId().equals(newTask.getLeadId());
        }

        @Override
        public boolean areContentsTheSame(LeadListT oldTask, LeadListT newTask)
        {
            // Contents are compared with LeadListT.equals, so a changed row is rebound only when
            // that method reports a difference.
            return oldTask.equals(newTask);
        }
    };

    /**
     * Implemented by the screen to handle the call icon; view is the tapped icon.
     */
    public interface OnItemClickListener
    {
        void onItemClick(View view, int position, LeadListT model);
    }

    /**
     * Inner class so it can be created from the adapter instance; the static getters return the
     * root view and colour strip used in binding.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder
    {
        public final View rootView;
        public final LinearLayout colorLayout;
        public TextView titleText, stageText, chatCountText, lastFollowupText, lastFollowupText2,
                createdDateText, phoneText, labelText;
        public ImageView callButton;


        /**
         * Every view is looked up once here and kept, so onBindViewHolder does no findViewById
         * calls; the border and card views are looked up but not kept.
         */
        public ItemViewHolder(View itemView)
        {
            super(itemView);
            rootView = itemView;
            View rlLayout = itemView.findViewById(R.id.border_view);
            callButton = itemView.findViewById(R.id.call);
            CardView cardView = itemView.findViewById(R.id.card_view);
            colorLayout = itemView.findViewById(R.id.viewColorlay);
            titleText = itemView.findViewById(R.id.txt_title);
            labelText = itemView.findViewById(R.id.lead_label_view);
            createdDateText = itemView.findViewById(R.id.txt_created_date);
            chatCountText = itemView.findViewById(R.id.txt_chat_count);
            stageText = itemView.findViewById(R.id.txt_stage);
            phoneText = itemView.findViewById(R.id.txt_phone);
            lastFollowupText = itemView.findViewById(R.id.txt_last_follopup);
            lastFollowupText2 = itemView.findViewById(R.id.txt_last_follopup2);

            // Both last-follow-up lines are hidden when the holder is created, and the bind code
            // never shows them again.
            lastFollowupText.setVisibility(View.GONE);
            lastFollowupText2.setVisibility(View.GONE);
        }

        public static View getRootView(ItemViewHolder viewHolder)
        {
            return viewHolder.rootView;
        }

        public static LinearLayout getColorLayout(ItemViewHolder viewHolder)
        {
            return viewHolder.colorLayout;
        }
    }

}
