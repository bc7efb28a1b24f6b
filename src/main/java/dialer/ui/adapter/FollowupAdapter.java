/*
 * Binds paged follow-up records into rows showing the dialled user's name, notes, attendance state
 * with start and end times, and call, chat and selection controls. The host supplies call, delete
 * and selection listeners, plus a selection mode that shows or hides check boxes. It also supplies
 * a list of user ids, and the number of times a row's user id appears there becomes that row's
 * badge. Every bind stores the row position as a string tag on each control; the click handlers
 * fetch the record at the holder's current position through the itemFor methods. Chat taps open
 * ChatRoomActivity directly, while the other events go to the host listeners.
 */
package dialer.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import jalvilia.chatui.ChatRoomActivity;

import com.norrorex.on.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.DateHelper;
import app.util.AppUtils;
import app.util.UserSession;

import taskmanager.roomdb.tables.FollowupListT;

/**
 * A paged RecyclerView adapter for listing follow-up entries with call, chat and selection actions.
 */
public class FollowupAdapter extends PagedListAdapter<FollowupListT, RecyclerView.ViewHolder> {

    /**
     * Fired by the row's call button, always with groupId 0; the holder hides the delete icon
     * itself.
     */
    public interface OnDeleteClickListener {
        void onDeleteClick(View view, int groupId, FollowupListT groupListT);
    }
    /**
     * Reports a check box change together with the record at the row's current position.
     */
    public interface OnSelectionChangeListener {
        void onSelectionChanged(View view, boolean isChecked, FollowupListT groupListT);
    }
    /**
     * Fired by a tap on the whole row, always with groupId 0.
     */
    public interface OnCallClickListener {
        void onCallClick(View view, int groupId, FollowupListT groupListT);
    }
    
    /**
     * Paging diff rules: records are the same row when their follow-up ids match, and that row is
     * rebound when FollowupListT.equals reports different contents.
     */
    private static final DiffUtil.ItemCallback<FollowupListT> diffCallback = new DiffUtil.ItemCallback<FollowupListT>() {
        @Override
        public boolean areItemsTheSame(
                FollowupListT oldItem, FollowupListT newItem) {
            if (oldItem.getFollowupId().equals(newItem.getFollowupId())
            ) {
                return true;
            }
            return false;
        }

        @Override
        public boolean areContentsTheSame(
                @NonNull FollowupListT oldItem, @NonNull FollowupListT newItem) {
            return oldItem.equals(newItem);
        }
    };
    protected final Activity activity;

    /**
     * Formats the millisecond start, end and last-update times with DateHelper patterns.
     */
    DateHelper dataHelper;
    private OnSelectionChangeListener selectionListener;
    private OnDeleteClickListener onDeleteClickListener;
    private OnCallClickListener onCallClickListener;
    /**
     * Starts as an empty list so badge counting works before setSelectedUserIds is called.
     */
    private List<String> selectedUserIds;

    public void setDeleteListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public void setSelectionListener(OnSelectionChangeListener selectionListener) {
        this.selectionListener = selectionListener;
    }
    /**
     * A value of 1 shows each row's check box. Any other value, including the default 0, hides
     * them. A change shows only on the next bind, because nothing here refreshes the rows.
     */
    int selectionMode=0;

    public void setSelectionMode(int mode) {
        this.selectionMode = mode;
    }
    public void setCallListener(OnCallClickListener callListener) {
        this.onCallClickListener = callListener;
    }

    /**
     * The DateHelper is taken once from the activity and reused for every bind.
     */
    public FollowupAdapter(Activity activity) {
        super(diffCallback);
        this.activity = activity;
        dataHelper = DateHelper.getInstance(activity);
        this.selectedUserIds=new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        try {

            final FollowupListT item = getItem(position);
            // Paging can hand back null for positions whose data is not loaded yet, so such rows
            // are left unbound.
            if(item==null){
                return;
            }
            final DialerViewHolder viewHolder = (DialerViewHolder) holder;


            // An empty name makes the view INVISIBLE rather than GONE, so it keeps its space and
            // the row layout does not shift.
            if (AppUtils.isValidString(item.getDialUserName())) {
                viewHolder.getMemberNameView().setVisibility(View.VISIBLE);
                viewHolder.getMemberNameView().setText(item.getDialUserName());
            } else {
                viewHolder.getMemberNameView().setVisibility(View.INVISIBLE);
            }

            // Notes go into the view named for the mobile number. When the trimmed remarks are
            // empty, a placeholder text is shown instead.
            if ((item.getRemarks().trim().isEmpty())){
                viewHolder.getMobileNumberView().setText("Not Added Notes...");
            }else{
                viewHolder.getMobileNumberView().setText(item.getRemarks().trim());
            }

            // Sub-type "1" marks attendance. The start and end times then appear only when their
            // millisecond values are non-zero, and any other sub-type hides both.
            if (AppUtils.isValidString(item.getFollowupSubType()) &&  item.getFollowupSubType().equalsIgnoreCase("1")) {

                    viewHolder.getCallCountView().setText("With Attendance");


                if (item.getStartDate() != 0) {
                    viewHolder.getStartDateView().setVisibility(View.VISIBLE);
                    viewHolder.getStartDateView().setText("Start Time : " + dataHelper.formatMillis(item.getStartDate(), DateHelper.time12hAmPmPattern));
                } else {
                    viewHolder.getStartDateView().setVisibility(View.GONE);
                }

                if (item.getEndDate() != 0) {
                    viewHolder.getEndDateView().setVisibility(View.VISIBLE);
                    viewHolder.getEndDateView().setText("End Time : " + dataHelper.formatMillis(item.getEndDate(), DateHelper.time12hAmPmPattern));
                } else {
                    viewHolder.getEndDateView().setVisibility(View.GONE);
                }
            } else {

                    viewHolder.getCallCountView().setText("With out Attendance");

                viewHolder.getStartDateView().setVisibility(View.GONE);
                viewHolder.getEndDateView().setVisibility(View.GONE);
            }


            // On the signed-in user's own row, matched case-insensitively, the call button, chat
            // button and badge are all hidden.
            if (item.getUserId().equalsIgnoreCase(UserSession.getInstance(activity).getUserId())) {
                viewHolder.getChatButton().setVisibility(View.GONE);
                viewHolder.getUnreadCountView().setVisibility(View.GONE);
                viewHolder.getCallButton().setVisibility(View.GONE);
            } else {
                viewHolder.getCallButton().setVisibility(View.VISIBLE);
                viewHolder.getChatButton().setVisibility(View.VISIBLE);
                // Example: with selectedUserIds ["a", "b", "a"] and a row for user "a", the count
                // is 2 and the badge reads "2". For user "c" the count is 0 and the badge is
                // hidden.
                int count = Collections.frequency(selectedUserIds, item.getUserId());
                if (count > 0) {
                    viewHolder.getUnreadCountView().setVisibility(View.VISIBLE);
                    viewHolder.getUnreadCountView().setText("" + count);
                } else {
                    viewHolder.getUnreadCountView().setVisibility(View.GONE);
                }
            }

            if(selectionMode==1){
                viewHolder.getCheckBox().setVisibility(View.VISIBLE);
            }else {
                viewHolder.getCheckBox().setVisibility(View.GONE);
            }


            // Filled on every bind, although the holder hides this view when it is created.
            viewHolder.getLastUpdateView().setText(dataHelper.formatMillis(item.getLastUpdateTime(), DateHelper.dateTime12hPattern));

            // The record is fetched at tap time by the holder's current adapter position; a null
            // call listener means the tap is ignored.
            viewHolder.getItemView().setTag("" + position);
            viewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        FollowupListT item = itemForCall(viewHolder.getAdapterPosition());
                        if (getCallListener()!= null) {
                            getCallListener().onCallClick(v, 0, item);
                        }
                    } catch (Exception ex) {
                    }
                }
            });

            // The call icon forwards to the delete listener rather than the call listener; a null
            // listener means the tap is ignored.
            viewHolder.getCallButton().setTag("" + position);
            viewHolder.getCallButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                       
                        FollowupListT item = itemForDelete(viewHolder.getAdapterPosition());
                        if (getDeleteListener() != null) {
                            getDeleteListener().onDeleteClick(v, 0, item);
                        }
                    } catch (Exception ex) {
                    }
                }
            });
            // Opens a one-to-one chat, with isGrp 0, addressed by the record's user id and display
            // name.
            viewHolder.getChatButton().setTag("" + position);
            viewHolder.getChatButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        
                        FollowupListT item = itemForChat(viewHolder.getAdapterPosition());
                        Intent intent = new Intent(getActivity(), ChatRoomActivity.class);
                        intent.putExtra("toId", item.getUserId());
                        intent.putExtra("toName", item.getDialUserName());
                        intent.putExtra("isGrp", 0);
                        getActivity().startActivity(intent);
                    } catch (Exception ex) {
                    }
                }
            });

            viewHolder.getCheckBox().setTag("" + position);
            // The old listener is detached before restoring state, so a recycled holder does not
            // report a change for the record it showed before.
            viewHolder.getCheckBox().setOnCheckedChangeListener(null);

            viewHolder.getCheckBox().setFocusable(false);

            // Restores the record's own selected flag; selectedUserIds only drives the badge, not
            // this check state.
            viewHolder.getCheckBox().setChecked(getItem(position).isSelected());

            viewHolder.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    try {
                        CheckBox checkBox = (CheckBox) buttonView;
                        FollowupListT item;
                        // Both branches fetch the record by the holder's current position, then pass
                        // the view, the new state and the record to the selection listener.
                        if (isChecked) {
                            item = itemForCheck(viewHolder.getAdapterPosition());
                            item.setSelected(checkBox.isChecked());
                        } else {
                            item = itemForUncheck(viewHolder.getAdapterPosition());
                            item.setSelected(checkBox.isChecked());
                        }
                        getSelectionListener().onSelectionChanged(buttonView, isChecked, item);
                    } catch (Exception ex) {
                    }
                }
            });

        } catch (Exception ex) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View view =
                layoutInflater.inflate(R.layout.adapter_dialer_details, viewGroup, false);

        return new DialerViewHolder(view);
    }

    /**
     * Finds the row views once and sets their starting visibility: the attendance label is shown,
     * while the last-update time and the delete icon are hidden.
     */
    public class DialerViewHolder extends RecyclerView.ViewHolder {
        private final TextView memberNameView;
        private final TextView mobileNumberView;
        private final TextView startDateView;
        private final TextView endDateView;
        private final TextView callCountView;
        private final TextView lastUpdateView;
        private final ImageView chatButton;
        private final ImageView deleteButton;
        private final ImageView callButton;
        private final TextView unreadCountView;
        private final CheckBox checkBox;

        private final View itemView;

        public DialerViewHolder(View view) {
            super(view);
            memberNameView = view.findViewById(R.id.txt_member_name);
            mobileNumberView = view.findViewById(R.id.txt_mobile_number);
            unreadCountView = view.findViewById(R.id.txt_un_count);
            startDateView = view.findViewById(R.id.txt_startdate);
            endDateView = view.findViewById(R.id.txt_enddate);
            callCountView = view.findViewById(R.id.txt_call_count);
            callCountView.setVisibility(View.VISIBLE);
            lastUpdateView = view.findViewById(R.id.txt_lastupdatetime);
            lastUpdateView.setVisibility(View.GONE);
            callButton = view.findViewById(R.id.img_call);
            deleteButton = view.findViewById(R.id.img_delete);
            chatButton = view.findViewById(R.id.img_chat);
            deleteButton.setVisibility(View.GONE);
            LinearLayout collLayout = view.findViewById(R.id.card_view);
            checkBox = view.findViewById(R.id.chk_todayuser);
            this.itemView = view;
        }

        /**
         * Returns the label display view.
         */
        public TextView getMemberNameView() {
            return memberNameView;
        }

        public TextView getMobileNumberView() {
            return mobileNumberView;
        }

        public View getItemView() {
            return itemView;
        }

        public TextView getCallCountView() {
            return callCountView;
        }

        public TextView getStartDateView() {
            return startDateView;
        }

        public TextView getEndDateView() {
            return endDateView;
        }

        public TextView getLastUpdateView() {
            return lastUpdateView;
        }

        public ImageView getChatButton() {
            return chatButton;
        }

        public TextView getUnreadCountView() {
            return unreadCountView;
        }

        public ImageView getCallButton() {
            return callButton;
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public OnSelectionChangeListener getSelectionListener() {
        return selectionListener;
    }

    public OnDeleteClickListener getDeleteListener() {
        return onDeleteClickListener;
    }

    public OnCallClickListener getCallListener() {
        return onCallClickListener;
    }

    /**
     * Each itemFor method returns the record at the given adapter position. Paging can return null
     * for positions not yet loaded.
     */
    public FollowupListT itemForDelete(int tag) {
        return getItem(tag);
    }

    public FollowupListT itemForCheck(int tag) {
        return getItem(tag);
    }

    public FollowupListT itemForUncheck(int tag) {
        return getItem(tag);
    }

    public FollowupListT itemForCall(int tag) {
        return getItem(tag);
    }

    public FollowupListT itemForChat(int tag) {
        return getItem(tag);
    }

    /**
     * Stores the caller's list itself, so later edits to that list change badge counts on later
     * binds. Rows already on screen change only when they are rebound.
     */
    public void setSelectedUserIds(List<String> selectedUserIds) {
        this.selectedUserIds = selectedUserIds;
    }

}
