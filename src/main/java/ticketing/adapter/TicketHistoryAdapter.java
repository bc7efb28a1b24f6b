/*
 * Binds paged TicketListT rows into history cards. The ticket matching the stored start_task_id is
 * highlighted, and each card shows remarks, a count badge, a start date with an overdue marker, a
 * status label, the creation time, a creator or assignee label and an avatar. Rows are matched by
 * ticket id and refreshed when TicketListT.equals reports a change. A tap opens
 * TicketDetailsActivity for the ticket at the holder's current position. Because holders are
 * recycled, most bind steps set both the shown and the hidden state.
 */
package ticketing.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;

import common.db.tables.HierarchyEmployeT;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.config.AppConfig;
import app.copy.DataRepository;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.LookupTables;
import app.util.Preferences;
import app.util.UserSession;

import ticketing.roomdb.tables.TicketListT;
import ticketing.ui.TicketDetailsActivity;

public class TicketHistoryAdapter extends PagedListAdapter<TicketListT, RecyclerView.ViewHolder> {

    /**
     * Identity is the ticket id, while content change is decided by TicketListT.equals; both
     * together decide whether a row is moved, rebound or left alone.
     */
    private static final DiffUtil.ItemCallback<TicketListT> diffCallback = new DiffUtil.ItemCallback<TicketListT>() {
        @Override
        public boolean areItemsTheSame(@NonNull TicketListT oldItem, @NonNull TicketListT newItem) {
            // Assumes the old item's ticket id is non-null, since equals is called on it.
            return (oldItem.getTicketId().equals(newItem.getTicketId()));

        }

        @Override
        public boolean areContentsTheSame(@NonNull TicketListT oldItem, @NonNull TicketListT newItem) {
            return oldItem.equals(newItem);

        }
    };
    private final Context context;
    /**
     * Parses stored start dates in year-month-day form; displayDateFormat renders them as day,
     * short month name and two-digit year.
     */
    private final SimpleDateFormat startDateFormat;
    private final DateFormat displayDateFormat;
    private final UserSession session;
    /**
     * Filled from LookupTables.getWorkStatuses; binding reads only the entry under key "1".
     */
    HashMap<String, String> statusMap;
    /**
     * Selects how the member label is built: modes 1, 3 and 4 show the creator's name, and any
     * other mode shows a group label or the assignees.
     */
    int mode = 1;
    /**
     * Starts empty; binding counts how often a ticket id occurs here to fill the count badge.
     */
    List<String> selectedIds;
    DateHelper employeeHelper;

    public TicketHistoryAdapter(Context context, HashMap<String, String> taskInfo, int mode) {
        super(diffCallback);
        this.context = context;
        this.mode = mode;
        selectedIds = new ArrayList<>();
        startDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        displayDateFormat = new SimpleDateFormat("d-MMM-yy");
        session = UserSession.getInstance(context);
        employeeHelper = DateHelper.getInstance(context);
        LookupTables lookupTables = new LookupTables();
        statusMap = lookupTables.getWorkStatuses();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        try {
            TicketListT ticketTable = getItem(i);

            // getItem gives null for a paged placeholder; such a row is left unbound and keeps
            // whatever its view showed before.
            if (ticketTable == null) {

            } else {
                TicketViewHolder holder = (TicketViewHolder) viewHolder;

                try {
                    // The preference is read again on every bind and compared with the ticket id
                    // ignoring case.
                    String startTaskId = Preferences.getInstance(context).getOptionalString("start_task_id");

                    if (AppUtils.isValidString(startTaskId) && startTaskId.equalsIgnoreCase(ticketTable.getTicketId())) {
                        // Both branches set a background because a recycled holder would otherwise
                        // keep the highlight of the row it last showed.
                        holder.getColorLayout().setBackground(context.getDrawable(R.drawable.view_color));
                    } else {
                        holder.getColorLayout().setBackground(context.getDrawable(R.drawable.view_empty));
                    }
                } catch (Exception ex) {
                }
                holder.getDueReminderLayout().setVisibility(View.GONE);

                if (AppUtils.isValidString(ticketTable.getRemarks())) {
                    holder.getTitle().setVisibility(View.VISIBLE);
                    holder.getTitle().setText("" + ticketTable.getRemarks());
                } else {
                    // INVISIBLE rather than GONE keeps the title's space, so cards with and
                    // without remarks keep the same layout.
                    holder.getTitle().setVisibility(View.INVISIBLE);
                }

                try {
                    // Duplicates are counted; an id listed three times shows "3", and zero hides
                    // the badge.
                    int cCount = Collections.frequency(selectedIds, ticketTable.getTicketId());

                    if (cCount > 0) {
                        holder.getChatCount().setText("" + cCount);
                        holder.getChatCount().setVisibility(View.VISIBLE);
                    } else {
                        holder.getChatCount().setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                }

                // To show start date
                try {
                    if (AppUtils.isValidString(ticketTable.getStartDate())) {
                        Date strartDate = startDateFormat.parse(ticketTable.getStartDate());
                        // Today is parsed through the same pattern, so both dates fall at
                        // midnight. after() is true only from the day after the start date, and on
                        // the start day itself the ticket is not marked overdue.
                        Date today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(DateTimeUtils.getCurrentDateIso());
                        // A completed ticket hides both the date and the overdue marker, whatever
                        // its start date.
                        if (ticketTable.getIsComp() == 1) {
                            holder.getOverdue().setVisibility(View.GONE);
                            holder.getDueLayout().setVisibility(View.GONE);
                        } else {
                            if (today.after(strartDate)) {
                                // Overdue rows show the marker with a coloured background; the
                                // date text is filled in both branches.
                                holder.getOverdue().setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_color));
                                holder.getOverdue().setVisibility(View.VISIBLE);
                                holder.getDueDate().setText(Html.fromHtml(displayDateFormat.format(strartDate)));

                            } else {
                                holder.getDueDate().setText(Html.fromHtml(displayDateFormat.format(strartDate)));
                                holder.getOverdue().setVisibility(View.GONE);
                            }
                            holder.getDueLayout().setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Without a start date the whole date area is hidden, not left empty.
                        holder.getDueLayout().setVisibility(View.GONE);
                        holder.getOverdue().setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                }

                holder.getReminderLayout().setVisibility(View.GONE);
                holder.getStatus().setVisibility(View.VISIBLE);
                // Every row shows the status text stored under key "1".
                holder.getStatus().setText(statusMap.get("1"));

                try {
                    // Uses DateHelper's 12-hour date-time pattern; if formatting throws, the view
                    // keeps the text of the row it last showed.
                    holder.getCreated().setText(employeeHelper.formatMillis(ticketTable.getCreatedDate(), DateHelper.dateTime12hPattern));
                } catch (Exception ex) {
                }

                Uri uri;

                // This check comes before the mode test, so the creator's own tickets with a zero
                // count read "Me" in every mode.
                if (session.getUserId().equalsIgnoreCase(ticketTable.getCreatedBy()) && ticketTable.getCount() == 0) {
                    holder.getMemberText().setVisibility(View.VISIBLE);
                    holder.getMemberText().setText("Me");
                    // The avatar address is avatarUrl followed by owner id, "_", creator id and
                    // ".png"; owner 7 and creator 12 end in 7_12.png. Every branch builds the same
                    // address.
                    uri = Uri.parse(AppConfig.getInstance().avatarUrl + ticketTable.getOwnerId() + "_" + ticketTable.getCreatedBy() + ".png");
                } else if (mode == 1 || mode == 4 || mode == 3) {

                    holder.getMemberText().setVisibility(View.VISIBLE);

                    if (AppUtils.isValidString(ticketTable.getCreatedName())) {
                        holder.getMemberText().setText("" + ticketTable.getCreatedName());
                    } else {
                        holder.getMemberText().setText("");
                    }
                    uri = Uri.parse(AppConfig.getInstance().avatarUrl + ticketTable.getOwnerId() + "_" + ticketTable.getCreatedBy() + ".png");
                } else {
                    // Group flag 1 and 5 replace the assignee list with a fixed label.
                    if (ticketTable.getIsGrpTask() == 1) {
                        holder.getMemberText().setText("Group Task");
                        uri = Uri.parse(AppConfig.getInstance().avatarUrl + ticketTable.getOwnerId() + "_" + ticketTable.getCreatedBy() + ".png");
                    } else if (ticketTable.getIsGrpTask() == 5) {
                        holder.getMemberText().setText("Recurrence Group Task");
                        uri = Uri.parse(AppConfig.getInstance().avatarUrl + ticketTable.getOwnerId() + "_" + ticketTable.getCreatedBy() + ".png");
                    } else {
                        holder.getMemberText().setVisibility(View.VISIBLE);
                        List<String> others = new ArrayList<>();

                        // Collects every assigned user except the creator, comparing ignoring
                        // case; duplicates are kept and count toward the "+N" total.
                        for (int l = 0; l < ticketTable.getUsers().size(); l++) {
                            if (!ticketTable.getCreatedBy().equalsIgnoreCase(ticketTable.getUsers().get(l))) {
                                others.add(ticketTable.getUsers().get(l));
                            }
                        }
                        // With exactly one other user the label names them. Otherwise it names the
                        // first and adds the count of the rest, e.g. three others gives "+2
                        // Member". If there are no others, no assignee is named.
                        if (others.size() == 1) {
                            String otherUser = null;

                            // The loop always takes the first entry, so otherUser ends as
                            // others.get(0).
                            for (int l = 0; l < others.size(); l++) {
                                otherUser = others.get(0);
                            }
                            HierarchyEmployeT employeT = DataRepository.getInstance(context).getEmployeeById(otherUser);
                            holder.getMemberText().setText(employeT != null ? "Assigned To " + employeT.getEmpName() : "");
                        } else {
                            String otherUser = null;

                            for (int l = 0; l < others.size(); l++) {
                                otherUser = others.get(0);
                            }
                            // The first other user is looked up in DataRepository; if no employee
                            // is found, the label is blank rather than showing a raw id.
                            HierarchyEmployeT employeT = DataRepository.getInstance(context).getEmployeeById(otherUser);
                            // The count excludes the named user; two others give "+1 Member".
                            int counter = others.size() - 1;
                            holder.getMemberText().setText(employeT != null ? "Assigned To " + employeT.getEmpName() + " +" + counter + " Member" : "");
                        }

                        uri = Uri.parse(AppConfig.getInstance().avatarUrl + ticketTable.getOwnerId() + "_" + ticketTable.getCreatedBy() + ".png");
                    }
                }
                // The drawee view loads the avatar from the built address.
                holder.getImage().setImageURI(uri);
                holder.getEstimateHrs().setVisibility(View.GONE);
                // The position is stored as a tag; the click handler reads the holder's current
                // position and not a value captured at bind time.
                holder.getItemView().setTag("" + i);

                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            // getAdapterPosition can be -1 while the list is changing, and getItem
                            // can give a null placeholder. Either failure is caught and the tap is
                            // ignored.
                            TicketListT myTable = getItem(holder.getAdapterPosition());

                            Intent intent = new Intent(context, TicketDetailsActivity.class);
                            // String concatenation turns the id and parent id into strings, so a
                            // null value arrives as "null"; the group flag is passed as an int.
                            intent.putExtra("tId", "" + myTable.getTicketId());
                            intent.putExtra("isGrp", myTable.getIsGrpTask());
                            intent.putExtra("parentId", "" + myTable.getParentId());
                            context.startActivity(intent);
                        } catch (Exception ex) {
                        }
                    }
                });
            }
        } catch (Exception ex) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_rec_history, viewGroup, false);
        TicketViewHolder viewHolder = new TicketViewHolder(view);
        return viewHolder;

    }

    /**
     * Looks up each child view once when a row is inflated, so binding only goes through the
     * getters.
     */
    public class TicketViewHolder extends RecyclerView.ViewHolder {

        private final View itemView;
        private final TextView memberText;
        private final LinearLayout colorLayout;
        private final SimpleDraweeView image;
        private final TextView estimateHrs;
        private final TextView status;
        private final TextView title;
        private final TextView overdue;
        private final TextView dueDate;
        private final TextView chatCount;
        private final TextView created;
        private final LinearLayout dueLayout;
        private final LinearLayout reminderLayout;
        private final LinearLayout dueReminderLayout;

        /**
         * Every id must exist in adapter_rec_history; a missing one leaves its field null, and
         * using it in onBindViewHolder fails inside the bind's try blocks.
         */
        public TicketViewHolder(View v) {
            super(v);
            memberText = v.findViewById(R.id.task_member);
            status = v.findViewById(R.id.tsk_status);
            chatCount = v.findViewById(R.id.txt_chat_count);
            title = v.findViewById(R.id.task_title);
            TextView note = v.findViewById(R.id.task_note);
            created = v.findViewById(R.id.task_created);
            estimateHrs = v.findViewById(R.id.estimate_hrs);
            overdue = v.findViewById(R.id.txt_overdue);
            dueDate = v.findViewById(R.id.task_due_date);
            TextView reminder = v.findViewById(R.id.task_reminder);
            dueReminderLayout = v.findViewById(R.id.duereminderLayout);
            dueLayout = v.findViewById(R.id.dueLayout);
            reminderLayout = v.findViewById(R.id.reminderLayout);
            colorLayout = v.findViewById(R.id.viewColorlay);
            image = v.findViewById(R.id.image);
            itemView = v;
        }

        public LinearLayout getColorLayout() {
            return colorLayout;
        }

        public LinearLayout getDueReminderLayout() {
            return dueReminderLayout;
        }

        public TextView getMemberText() {
            return memberText;
        }

        public SimpleDraweeView getImage() {
            return image;
        }

        public TextView getEstimateHrs() {
            return estimateHrs;
        }

        public View getItemView() {
            return itemView;
        }

        public TextView getTitle() {
            return title;
        }

        public TextView getChatCount() {
            return chatCount;
        }

        public TextView getOverdue() {
            return overdue;
        }

        public LinearLayout getDueLayout() {
            return dueLayout;
        }

        public TextView getDueDate() {
            return dueDate;
        }

        public LinearLayout getReminderLayout() {
            return reminderLayout;
        }

        public TextView getStatus() {
            return status;
        }

        public TextView getCreated() {
            return created;
        }
    }

}
