/*
 * Shows live conference members from a paged list, loaded in pages by the paging library.
 * DIFF_CALLBACK decides which rows to rebind after a new list is submitted. Each bound row gets
 * the member's name, an avatar built from the session owner id and the member's uId, and a status
 * icon picked from isM and sId. A click passes the row view to the listener, and the member
 * travels in the view's tag.
 */
package app.conference.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.config.AppConfig;
import app.util.AppUtils;
import app.util.CallEventJson;
import app.util.UserSession;

import mironor.roomdb.tables.MiroNorLiveMembersT;

public class ConferenceMemberPagedAdapter extends PagedListAdapter<MiroNorLiveMembersT, ConferenceMemberPagedAdapter.MemberViewHolder> {
    /**
     * Rows count as the same item when their mtId values are equal. A row is rebound only when
     * MiroNorLiveMembersT.equals reports a change in content.
     */
    public static final DiffUtil.ItemCallback<MiroNorLiveMembersT> DIFF_CALLBACK = new DiffUtil.ItemCallback<MiroNorLiveMembersT>() {
        @Override
        public boolean areItemsTheSame(@NonNull MiroNorLiveMembersT oldItem, @NonNull MiroNorLiveMembersT newItem) {
            // getMtId must not return null for an item in the list, since equals is called on it
            // directly.
            return oldItem.getMtId().equals(newItem.getMtId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull MiroNorLiveMembersT oldItem, @NonNull MiroNorLiveMembersT newItem) {
            return oldItem.equals(newItem);
        }
    };
    private final UserSession settings;
    private final Context context;
    /**
     * Null until setClickListener is called; clicks made before that are ignored.
     */
    private OnMemberClickListener clickListener;

    public ConferenceMemberPagedAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.settings = UserSession.getInstance(context);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberViewHolder holder, int position) {
        try {
            // getItem can return null for a placeholder that is not yet loaded; the row is cleared.
            MiroNorLiveMembersT memberInfo = getItem(position);
            if (memberInfo == null) {
                holder.nameView.setText(null);
                holder.avatarView.setImageURI((Uri) null);
                holder.statusView.setImageResource(R.drawable.bg_trans);
                holder.itemView.setTag(null);
                holder.itemView.setOnClickListener(null);
                return;
            }
            holder.nameView.setText(memberInfo.getCName());

            holder.statusView.setVisibility(View.VISIBLE);
            try {
                if (AppUtils.isValidString(memberInfo.getUId())) {
                    // Same URL form as the member list: baseUrl + owner id + "_" + uId + ".png".
                    Uri imageUri = Uri.parse(AppConfig.getInstance().baseUrl + settings.getOwnerId() + "_" + memberInfo.getUId() + ".png");
                    holder.avatarView.setImageURI(imageUri);
                } else {
                    holder.avatarView.setImageURI((Uri) null);
                }
            } catch (Exception ex) {

            }
            // When isM is "1", codes 1, 2 and 3 collapse to the speakers icon. Only when isM is
            // not "1" do codes 2 and 3 get the unmute and hand-raise icons.
            if ("1".equalsIgnoreCase(memberInfo.getIsM()) && (CallEventJson.ACTION_CODE_1 == memberInfo.getSId() || CallEventJson.ACTION_CODE_2 == memberInfo.getSId() || CallEventJson.ACTION_CODE_3 == memberInfo.getSId())) {
                holder.statusView.setImageResource(R.drawable.ncm_bt_speakers);
            } else if (CallEventJson.ACTION_CODE_2 == memberInfo.getSId()) {
                holder.statusView.setImageResource(R.drawable.ncm_inner_unmute);
            } else if (CallEventJson.ACTION_CODE_1 == memberInfo.getSId()) {
                holder.statusView.setImageResource(R.drawable.ncm_bt_speakers);
            } else if (CallEventJson.ACTION_CODE_3 == memberInfo.getSId()) {
                holder.statusView.setImageResource(R.drawable.ncm_handrise);
            } else if (CallEventJson.ACTION_DEFAULT == memberInfo.getSId()) {
                holder.statusView.setImageResource(R.drawable.ncm_ac_dialing);
            } else if (CallEventJson.ACTION_CODE_4 == memberInfo.getSId()) {
                holder.statusView.setImageResource(R.drawable.ncm_inner_reconnect_red);
            } else if (CallEventJson.ACTION_CODE_5 == memberInfo.getSId()) {
                holder.statusView.setImageResource(R.drawable.ncm_inner_reconnect);
            } else {
                // Any other sId shows a transparent image, clearing the icon from a recycled view.
                holder.statusView.setImageResource(R.drawable.bg_trans);
            }


            holder.itemView.setTag(memberInfo);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // Position is always passed as 0; the bound member is available through
                        // the view's tag set above.
                        clickListener.onItemClick(v, 0);
                    }
                }
            });
        } catch (Exception ex) {
        }

    }

    @NonNull
    @Override
    public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MemberViewHolder holder = null;
        // Only one layout is used, so viewType is ignored.
        View v = LayoutInflater.from(context).inflate(R.layout.view_conference_item_n, parent, false);
        holder = new MemberViewHolder(v);
        return holder;
    }

    public void setClickListener(OnMemberClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnMemberClickListener {
        public void onItemClick(View v, int position);
    }

    public class MemberViewHolder extends RecyclerView.ViewHolder {
        private final View itemView;
        private final TextView nameView;
        private final ImageView statusView;
        private final SimpleDraweeView avatarView;

        public MemberViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameView = (TextView) itemView.findViewById(R.id.txt_name);
            statusView = (ImageView) itemView.findViewById(R.id.img_status);
            avatarView = (SimpleDraweeView) itemView.findViewById(R.id.img);
        }
    }
}
