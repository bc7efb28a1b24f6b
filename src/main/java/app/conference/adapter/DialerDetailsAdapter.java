/*
 * Displays live conference members from a paged list, showing each member's name and phone number.
 * Row taps are reported to a DialerItemClickListener together with the tapped member.
 * PagedListAdapter compares old and new pages through diffCallback, so only changed rows are
 * rebound when the paged source updates. The holder always hides the row's call and delete icons.
 */
package app.conference.adapter;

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

import java.text.SimpleDateFormat;

import app.util.AppUtils;

import mironor.roomdb.tables.MiroNorLiveMembersT;

public class DialerDetailsAdapter extends PagedListAdapter<MiroNorLiveMembersT, RecyclerView.ViewHolder> {
    /**
     * Rows are identified by sId, and content equality uses the entity's equals. sId must not be
     * null, or areItemsTheSame throws.
     */
    public static final DiffUtil.ItemCallback<MiroNorLiveMembersT> diffCallback = new DiffUtil.ItemCallback<MiroNorLiveMembersT>() {

        @Override
        public boolean areItemsTheSame(@NonNull MiroNorLiveMembersT oldItem, @NonNull MiroNorLiveMembersT newItem) {
            return oldItem.getSId().equals(newItem.getSId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull MiroNorLiveMembersT oldItem, @NonNull MiroNorLiveMembersT newItem) {
            return oldItem.equals(newItem);
        }

    };
    private final Activity activity;
    private DialerItemClickListener listener;

    public DialerDetailsAdapter(Activity activity) {
        super(diffCallback);
        this.activity = activity;
        new SimpleDateFormat("EEE, d MMM yy hh:mm aaa");
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    }

    /**
     * A static accessor the click listener uses to fetch the item at a position from the current
     * paged list.
     */
    private static Object getItemAt(DialerDetailsAdapter dialerDetailsAdapter, int position) {
        return dialerDetailsAdapter.getItem(position);
    }

    private static DialerItemClickListener getListener(DialerDetailsAdapter dialerDetailsAdapter) {
        return dialerDetailsAdapter.listener;
    }

    public void setListener(DialerItemClickListener dialerItemClickListener) {
        this.listener = dialerItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {

            MiroNorLiveMembersT contactDetails = getItem(position);
            // A null item is a paging placeholder that hasn't loaded yet; the row is cleared
            // until the data arrives and the row is bound again.
            if (contactDetails == null) {
                DialerDetailsAdapter.DialerViewHolder placeholderHolder = (DialerDetailsAdapter.DialerViewHolder) holder;
                placeholderHolder.getNameText().setText("");
                placeholderHolder.getPhoneText().setText("");
                placeholderHolder.getRootView().setTag(null);
                return;
            }
            DialerDetailsAdapter.DialerViewHolder dialerViewHolder = (DialerDetailsAdapter.DialerViewHolder) holder;


            String memberName = contactDetails.getCName();
            // A blank name uses INVISIBLE, which keeps its space so rows line up, while a blank
            // number uses GONE and collapses.
            if (AppUtils.isValidString(memberName)) {
                dialerViewHolder.getNameText().setVisibility(View.VISIBLE);
                dialerViewHolder.getNameText().setText(contactDetails.getCName());
            } else {
                dialerViewHolder.getNameText().setVisibility(View.INVISIBLE);
            }



            String mobileNumber = contactDetails.getPNo();
            if (AppUtils.isValidString(mobileNumber)) {
                dialerViewHolder.getPhoneText().setVisibility(View.VISIBLE);

                dialerViewHolder.getPhoneText().setText(contactDetails.getPNo());
            } else {
                dialerViewHolder.getPhoneText().setVisibility(View.GONE);
            }


            // The holder's current adapter position is read on click, so the member is looked
            // up in whichever list is current at tap time; the listener always receives position
            // 0.
            dialerViewHolder.getRootView().setTag("" + position);
            dialerViewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        int pos = dialerViewHolder.getAdapterPosition();
                        // getItemAt returns Object, so the cast restores the entity type; a
                        // placeholder at that position is passed on as null.
                        MiroNorLiveMembersT dialerDetailsT = (MiroNorLiveMembersT) getItemAt(DialerDetailsAdapter.this, pos);
                        if (getListener(DialerDetailsAdapter.this) != null) {

                            getListener(DialerDetailsAdapter.this).onItemClick(v, 0, dialerDetailsT);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_dialer_details, parent, false);
        return new DialerDetailsAdapter.DialerViewHolder(view);
    }

    public interface DialerItemClickListener {
        void onItemClick(View view, int position, MiroNorLiveMembersT dialerDetailsT);
    }

    /**
     * The call and delete icons are hidden when the holder is created, and this adapter never
     * shows them again.
     */
    public class DialerViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameText, phoneText;
        private final ImageView deleteIcon, callIcon;
        private final View rootView;

        public DialerViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.txt_member_name);
            phoneText = (TextView) view.findViewById(R.id.txt_mobile_number);
            TextView callCountText = (TextView) view.findViewById(R.id.txt_call_count);
            TextView txtDate = (TextView) view.findViewById(R.id.txt_lastupdatetime);
            callIcon = view.findViewById(R.id.img_call);
            callIcon.setVisibility(View.GONE);
            deleteIcon = view.findViewById(R.id.img_delete);
            deleteIcon.setVisibility(View.GONE);
            LinearLayout linearSummary = (LinearLayout) view.findViewById(R.id.card_view);
            this.rootView = view;
        }

        public TextView getNameText() {
            return nameText;
        }

        public TextView getPhoneText() {
            return phoneText;
        }

        public View getRootView() {
            return rootView;
        }
    }
}
