/*
 * Binds a conference member list to a RecyclerView, where each entry is either a member row or a
 * loading row. A null entry in the caller's list becomes a loading row. Any other entry gets a
 * name, an avatar and a status icon. Position 0 is always drawn as an "Invite" entry. The caller
 * owns the list: the adapter keeps the reference it was given and reads it on every count and
 * bind. Clicks go to one listener, which gets the tapped view and reads the member from its tag.
 */
package app.conference.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;

import common.db.tables.ConferenceMemberInfoT;

import java.util.ArrayList;

import app.config.AppConfig;
import app.util.AppUtils;
import app.util.CallEventJson;
import app.util.UserSession;

public class MemberAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied, so changes made by the caller appear only after the caller
     * notifies the adapter.
     */
    private final ArrayList<ConferenceMemberInfoT> members;
    /**
     * Session singleton, used only for the owner id that forms part of each avatar URL.
     */
    private final UserSession settings;
    private LayoutInflater inflater = null;

    private OnMemberClickListener listener;

    public void setListener(OnMemberClickListener listener) {
        this.listener = listener;
    }

    public MemberAdapter(Context context, ArrayList<ConferenceMemberInfoT> members) {
        this.members = members;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        settings = UserSession.getInstance(context);
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    // 1 = member row, 0 = null placeholder shown as a loading indicator
    @Override
    public int getItemViewType(int position) {
        // The type numbers must match the branches in onCreateViewHolder, which builds the member
        // layout for 1 and the loading layout for anything else.
        return members.get(position) != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception in binding is swallowed, so the row keeps whatever a recycled view last
        // showed.
        try {
            if (holder instanceof MemberViewHolder) {
                final MemberViewHolder viewHolder = (MemberViewHolder) holder;
                final ConferenceMemberInfoT memberInfo = members.get(position);
                // the first row is the "Invite" entry
                if (position == 0) {
                    // The Invite image is loaded from a drawable through a res: URI because
                    // SimpleDraweeView takes URIs rather than resource ids.
                    viewHolder.avatarView.setImageURI(Uri.parse("res:/" + R.drawable.ncm_addplus_button));
                    viewHolder.statusView.setVisibility(View.GONE);
                    viewHolder.nameView.setText("Invite");
                } else {
                    // Falls back to the pNo value when AppUtils.isValidString rejects cName; the
                    // "" + prefix turns either value into a String.
                    String cName = AppUtils.isValidString(memberInfo.getcName()) ? "" + memberInfo.getcName() : "" + memberInfo.getpNo();
                    viewHolder.nameView.setText("" + cName);

                    viewHolder.statusView.setVisibility(View.VISIBLE);
                    // The default person icon is set first so that a recycled view never keeps the
                    // previous member's avatar when uId is rejected or the URL cannot be built.
                    viewHolder.avatarView.setImageURI(Uri.parse("res:/" + R.drawable.ic_person_black_24dp));
                    try {
                        if (AppUtils.isValidString(memberInfo.getuId())) {
                            // The URL is baseUrl + owner id + "_" + uId + ".png"; for example, uId
                            // "42" gives baseUrl + ownerId + "_42.png".
                            Uri imageUri = Uri.parse(AppConfig.getInstance().baseUrl + settings.getOwnerId() + "_" + memberInfo.getuId() + ".png");
                            viewHolder.avatarView.setImageURI(imageUri);
                        }
                    } catch (Exception ex) {

                    }
                    // Order matters: when isM is "1", the codes 1, 2 and 3 all show the speakers
                    // icon. For example, isM "1" with sId ACTION_CODE_3 shows speakers rather than
                    // the hand-raise icon, which the later branch shows only when isM is not "1".
                    if ("1".equalsIgnoreCase(memberInfo.getIsM()) && (CallEventJson.ACTION_CODE_1 == memberInfo.getsId() || CallEventJson.ACTION_CODE_2 == memberInfo.getsId() || CallEventJson.ACTION_CODE_3 == memberInfo.getsId())) {
                        viewHolder.statusView.setImageResource(R.drawable.ncm_bt_speakers);
                    } else if (CallEventJson.ACTION_CODE_2 == memberInfo.getsId()) {
                        viewHolder.statusView.setImageResource(R.drawable.ncm_inner_unmute);
                    } else if (CallEventJson.ACTION_CODE_1 == memberInfo.getsId()) {
                        viewHolder.statusView.setImageResource(R.drawable.ncm_bt_speakers);
                    } else if (CallEventJson.ACTION_CODE_3 == memberInfo.getsId()) {
                        viewHolder.statusView.setImageResource(R.drawable.ncm_handrise);
                    } else if (CallEventJson.ACTION_DEFAULT == memberInfo.getsId()) {
                        viewHolder.statusView.setImageResource(R.drawable.ncm_ac_dialing);
                    } else if (CallEventJson.ACTION_CODE_4 == memberInfo.getsId()) {
                        viewHolder.statusView.setImageResource(R.drawable.ncm_inner_reconnect_red);
                    } else if (CallEventJson.ACTION_CODE_5 == memberInfo.getsId()) {
                        viewHolder.statusView.setImageResource(R.drawable.ncm_inner_reconnect);
                    } else {
                        // An unmatched sId gets a transparent image, which also clears any icon
                        // left on a recycled view.
                        viewHolder.statusView.setImageResource(R.drawable.bg_trans);
                    }

                }

                // The tag is the only route from a click back to the member, because the listener
                // is always given position 0.
                viewHolder.itemView.setTag(memberInfo);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, 0);
                        }
                    }
                });
            } else {
                PaginationViewHolder paginationio = (PaginationViewHolder) holder;
                // The progress view is inflated again on every bind, and removeAllViews first
                // stops repeated binds from stacking indicators.
                View v = inflater.inflate(R.layout.view_paginationcircle_progress, null);
                paginationio.progressLayout.removeAllViews();
                paginationio.progressLayout.addView(v);
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            View v = inflater.inflate(R.layout.view_conference_item_n, parent, false);
            holder = new MemberViewHolder(v);
        } else {
            View v = inflater.inflate(R.layout.view_pagination_loading_layout, parent, false);
            holder = new PaginationViewHolder(v);
        }
        return holder;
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

    public class PaginationViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout progressLayout;

        public PaginationViewHolder(View itemView) {
            super(itemView);
            progressLayout = (LinearLayout) itemView.findViewById(R.id.lay_progress);
        }
    }
}
