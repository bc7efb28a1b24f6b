/*
 * Shows leave requests from a PagedList, one row per request, and lets an approver accept or
 * reject a pending one. Rows are matched by leave request id and then compared with equals, so
 * paged updates rebind only changed rows. Each bind looks up the requester in DataRepository and
 * maps known leave-type codes through LookupTables. It then uses the request's status, creator and
 * user list, together with the session's user id, to decide which status label and which accept
 * and reject controls appear. Clicks re-read the row at the holder's current position and pass it
 * to the listeners registered through the two setters, and any failure while binding blanks the
 * row instead of crashing.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.copy.DataRepository;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.LookupTables;
import app.util.UserSession;

import attendance.roomdb.tables.LeaveRequestT;

import com.norrorex.on.R;

import common.db.tables.HierarchyEmployeT;

import java.util.HashMap;

public class LeaveHistoryAdapter extends PagedListAdapter<LeaveRequestT, LeaveHistoryAdapter.LeaveViewHolder> {

    public final Activity activity;
    /**
     * Overwritten on every bind with that row's requester, so it reflects only the most recently
     * bound row.
     */
    public HierarchyEmployeT employee;
    public final UserSession session;
    public final DateHelper dateFormatter;
    /**
     * Maps leave-type codes to display names; it is consulted only for codes 1 to 5.
     */
    public final HashMap<String, String> leaveTypes;
    /**
     * Both listeners are optional; when none is set, taps do nothing.
     */
    public AcceptListener acceptListener;
    public RejectListener rejectListener;

    /**
     * Two requests are the same row when their leaveReqId strings match; a null id on the old item
     * throws here.
     */
    public static final DiffUtil.ItemCallback<LeaveRequestT> DIFF_CALLBACK
            = new DiffUtil.ItemCallback<LeaveRequestT>() {
        // Called to check whether two objects represent the same item.
        @Override
        public boolean areItemsTheSame(LeaveRequestT oldItem, LeaveRequestT newItem) {
            return oldItem.getLeaveReqId().equals(newItem.getLeaveReqId());
        }

        // called when areItemsTheSame(T, T) returns true for two items to check
        // if the data has changed.
        @Override
        public boolean areContentsTheSame(LeaveRequestT oldItem, LeaveRequestT newItem) {
            return oldItem.equals(newItem);
        }
    };

    public LeaveHistoryAdapter(Activity activity) {
        super(DIFF_CALLBACK);

        this.activity = activity;
        dateFormatter = DateHelper.getInstance(activity);
        session = UserSession.getInstance(activity);
        leaveTypes = new LookupTables().getLeaveTypes();

    }

    public void setAcceptListener(AcceptListener acceptListener) {
        this.acceptListener = acceptListener;
    }

    public void setRejectListener(RejectListener rejectListener) {
        this.rejectListener = rejectListener;
    }

    @Override
    public void onBindViewHolder(@NonNull LeaveViewHolder holder, int position) {
        try {

            LeaveRequestT data = getItem(position);
            // A null item is a placeholder the paged list has not loaded yet; returning here
            // leaves the recycled holder showing whatever row it last held.
            if (data == null) return;
            holder.bindPosition(position);
            if (holder instanceof LeaveViewHolder) {
                // A requester missing from DataRepository makes the next line throw, and the outer
                // catch then blanks the whole row.
                employee = DataRepository.getInstance(activity).getEmployeeById(data.getCreatedBy());
                holder.getTitle().setText(employee.getEmpName() + ", " + employee.getDesignation());
                // If the created date cannot be formatted, the text in this recycled view is
                // cleared.
                try {
                    holder.getCreatedTask().setText(
                            dateFormatter.formatMillis((data).getCreatedDate(), DateHelper.dateTime12hPattern));
                } catch (Exception e) {
                    holder.getCreatedTask().setText("");
                }
                // Codes 1 to 5 show their name from leaveTypes; for example, "3" shows
                // leaveTypes.get("3"), while any other code such as "7" is shown raw. A code from
                // 1 to 5 that is absent from the map prints "null".
                if (data.getLeaveType().equalsIgnoreCase("1") || data.getLeaveType().equalsIgnoreCase("3") ||
                        data.getLeaveType().equalsIgnoreCase("2") || data.getLeaveType().equalsIgnoreCase("4") ||
                        data.getLeaveType().equalsIgnoreCase("5")) {
                    holder.getLeaveType().setText("Leave Type : " + leaveTypes.get(data.getLeaveType()) +
                            "\nApplied From : " + data.getFromDate() + " To : " + data.getToDate());
                } else {
                    holder.getLeaveType().setText("Leave Type : " + data.getLeaveType() +
                            "\nApplied From : " + data.getFromDate() + " To : " + data.getToDate());
                }

                holder.getReason().setText("Reason : " + data.getReason());

                // The mandal and panchayati line appears only when both ids are present, and it
                // shows the raw ids.
                if (AppUtils.isValidString(data.getMdlId()) && AppUtils.isValidString(data.getPanchayatiId())) {
                    holder.getMdlName().setText("Mandal : " + data.getMdlId() + "\nPanchayati : " + data.getPanchayatiId());
                    holder.getMdlName().setVisibility(View.VISIBLE);
                } else {
                    holder.getMdlName().setVisibility(View.GONE);
                }

                // A present status of "1" shows Approved in green; any other present value shows
                // Reject in red.
                if (AppUtils.isValidString(data.getLeaveStatus())) {
                    if (data.getLeaveStatus().equalsIgnoreCase("1")) {
                        holder.getStatus().setTextColor(Color.parseColor("#87d288"));
                        holder.getStatus().setText("Approved");
                    } else {
                        holder.getStatus().setTextColor(Color.parseColor("#f57f68"));
                        holder.getStatus().setText("Reject");
                    }

                    holder.getBorder().setVisibility(View.VISIBLE);
                    holder.getStatus().setVisibility(View.VISIBLE);
                } else if (session.getUserId().equalsIgnoreCase(data.getCreatedBy())
                        && !AppUtils.isValidString(data.getLeaveStatus())) {
                    // Reached only for a request with no status that the session user created, so
                    // the creator sees it as Pending.
                    holder.getBorder().setVisibility(View.GONE);
                    holder.getStatus().setVisibility(View.VISIBLE);
                    holder.getStatus().setText("Pending");
                    holder.getStatus().setTextColor(Color.parseColor("#f57f68"));
                } else {
                    // Other users viewing an undecided request see no status label.
                    holder.getBorder().setVisibility(View.GONE);
                    holder.getStatus().setVisibility(View.GONE);
                }

                // Runs after the status block and sets the border again, so the border visibility
                // chosen here is the one that remains. The accept and reject controls appear only
                // for a user listed in the request's users who is not its creator, and only while
                // no status is set.
                if (!session.getUserId().equalsIgnoreCase(data.getCreatedBy())
                        && data.getUsers().contains(session.getUserId()) &&
                        !AppUtils.isValidString(data.getLeaveStatus())) {
                    holder.getBorder().setVisibility(View.VISIBLE);
                    holder.getStatusLayout().setVisibility(View.VISIBLE);
                } else {
                    holder.getBorder().setVisibility(View.GONE);
                    holder.getStatusLayout().setVisibility(View.GONE);
                }

                // The position is kept in the tag, but a click reads the holder's current position,
                // because the view holder is reused for other rows and rows can shift.
                holder.getAccept().setTag("" + position);
                holder.getAccept().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The row is looked up again at click time at the holder's current
                            // position; a holder with no position (-1) is out of range and is
                            // swallowed by the catch.
                            LeaveRequestT data = getItem(holder.getAdapterPosition());
                            if (getAcceptListener() != null) {
                                // The position argument is always 0, so listeners get the row only
                                // through the item, which is null when that position holds an
                                // unloaded placeholder.
                                getAcceptListener().onAccept(view, 0, data);
                            }
                        } catch (Exception e) {
                        }
                    }
                });

                holder.getReject().setTag("" + position);
                // Reject mirrors accept: the row is looked up at click time, the position passed
                // is 0, and failures are swallowed.
                holder.getReject().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            LeaveRequestT data = getItem(holder.getAdapterPosition());
                            if (getRejectListener() != null) {
                                getRejectListener().onReject(view, 0, data);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }

        } catch (Exception e) {
            // Any exception while binding, such as a missing requester, a null session user id or
            // a null leave type, clears the texts and hides the optional parts so the recycled row
            // shows nothing stale.
            holder.getTitle().setText("");
            holder.getCreatedTask().setText("");
            holder.getLeaveType().setText("");
            holder.getReason().setText("");
            holder.getMdlName().setVisibility(View.GONE);
            holder.getStatus().setVisibility(View.GONE);
            holder.getBorder().setVisibility(View.GONE);
            holder.getStatusLayout().setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public LeaveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated from the parent's context with attachToRoot false, since RecyclerView attaches
        // the row.
        return new LeaveViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_leave_history, parent, false));
    }

    /**
     * Accept and reject are separate interfaces, so each can be registered on its own; both
     * receive the clicked view, a position value and the request.
     */
    public interface AcceptListener {
        void onAccept(View view, int position, LeaveRequestT item);
    }

    public interface RejectListener {
        void onReject(View view, int position, LeaveRequestT item);
    }

    public AcceptListener getAcceptListener() {
        return acceptListener;
    }

    public RejectListener getRejectListener() {
        return rejectListener;
    }

    /**
     * Caches the row's views once when the row is created, so binding does not search the view
     * tree.
     */
    public class LeaveViewHolder extends RecyclerView.ViewHolder {

        public final TextView title, leaveType, reason, mdlName, accept, reject, status, createdTask;
        public final LinearLayout statusLayout;
        public final View border;

        public LeaveViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.txt_title);
            leaveType = itemView.findViewById(R.id.txt_leave_type);
            reason = itemView.findViewById(R.id.txt_leave_reason);
            mdlName = itemView.findViewById(R.id.txt_mdl_name);
            accept = itemView.findViewById(R.id.txt_accept);
            reject = itemView.findViewById(R.id.txt_reject);
            status = itemView.findViewById(R.id.txt_leave_status);
            createdTask = itemView.findViewById(R.id.task_created);
            statusLayout = itemView.findViewById(R.id.status_lay);
            border = itemView.findViewById(R.id.border_view);
        }

        public View getBorder() {
            return border;
        }

        public LinearLayout getStatusLayout() {
            return statusLayout;
        }

        public TextView getCreatedTask() {
            return createdTask;
        }

        public TextView getAccept() {
            return accept;
        }

        public TextView getReject() {
            return reject;
        }

        public TextView getMdlName() {
            return mdlName;
        }

        public TextView getReason() {
            return reason;
        }

        public TextView getLeaveType() {
            return leaveType;
        }

        public TextView getStatus() {
            return status;
        }

        /**
         * Does nothing. Click positions come from the holder's adapter position instead.
         */
        public void bindPosition(int position) {
        }

        public TextView getTitle() {
            return title;
        }
    }
}
