/*
 * Binds a paged list of event members to rows that show a photo, a name and a designation, plus a
 * reset chip for one role whose tap is passed to a registered listener. PagedListAdapter uses
 * diffCallback to work out which rows changed, then calls onCreateViewHolder and onBindViewHolder.
 * The role is fixed at construction. The listener can be set or replaced at any time, because each
 * click reads the field when it fires.
 */
package app.event.adapters;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;

import event.roomdb.tables.EventMembersT;

import app.config.AppConfig;

public class MemberListAdapter extends PagedListAdapter<EventMembersT, RecyclerView.ViewHolder> {

    /**
     * Rows count as the same member when getMemberId matches, and as unchanged when
     * EventMembersT.equals agrees, so only rows whose content differs get rebound.
     */
    public static final DiffUtil.ItemCallback<EventMembersT> diffCallback = new DiffUtil.ItemCallback<EventMembersT>() {
        @Override
        public boolean areItemsTheSame(@NonNull EventMembersT oldItem, @NonNull EventMembersT newItem) {
            return oldItem.getMemberId() == newItem.getMemberId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull EventMembersT oldItem, @NonNull EventMembersT newItem) {
            return oldItem.equals(newItem);
        }

    };

    public final Activity activity;
    public final String role;

    /**
     * The role decides at every bind whether rows show the reset chip. A null role makes the
     * equalsIgnoreCase call throw, and the catch then leaves the row unbound.
     */
    public MemberListAdapter(Activity activity, String role) {
        super(diffCallback);
        this.activity = activity;
        this.role = role;
    }

    // Event callback listener
    public OnMemberClickListener listener;

    public interface OnMemberClickListener {
        void onMemberClicked(View view, int position, EventMembersT member);
    }

    public void setListener(OnMemberClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // getItem may return null for a placeholder that is not loaded yet. The dereference
            // below then throws, and the catch leaves the holder showing what it showed before.
            EventMembersT member = getItem(position);
            MemberViewHolder memberViewHolder = (MemberViewHolder) holder;

            // The photo URL is the configured base, then the owner id, an underscore, the user id
            // and .png. For example, owner 7 and user 42 load the base followed by 7_42.png.
            Uri p = Uri.parse(AppConfig.getInstance().imageBaseUrl + member.getOwnerId() + "_" + member.getUserId() + ".png");
            memberViewHolder.image.setImageURI(p);


            memberViewHolder.nameView.setText(member.getName());
            memberViewHolder.designationView.setText(member.getDesignation());

            // Only the ModeratorLive role, in any letter case, shows the chip. Every other role
            // sets it to GONE, so a recycled row never keeps a chip from an earlier bind.
            if(role.equalsIgnoreCase("ModeratorLive")){
                memberViewHolder.statusView.setText(" Reset ");
                memberViewHolder.statusView.setVisibility(View.VISIBLE);
                memberViewHolder.statusView.setBackground(activity.getResources().getDrawable(R.drawable.rounded_rsvp_color));
            }else{
                memberViewHolder.statusView.setVisibility(View.GONE);
            }

            // Both tags hold the bound position as text, such as "3". They are written only during
            // a bind, so they show the position as it was at that time.
            memberViewHolder.rootView.setTag(position + "");
            memberViewHolder.statusView.setTag(position + "");

            memberViewHolder.statusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The member is read at the holder's current adapter position. Any
                        // failure here, such as an index out of range, is swallowed and the click
                        // does nothing. The listener always receives 0 as the position, so it
                        // should rely on the member argument.
                        EventMembersT m = getItem(memberViewHolder.getAdapterPosition());
                        if(listener !=null){
                            listener.onMemberClicked(view,  0, m);
                        }
                    } catch (Exception ex) {

                    }
                }
            });

        } catch (Exception ex) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.adapter_attandance, parent, false);
        holder = new MemberViewHolder(view);
        return holder;
    }

    public class MemberViewHolder extends RecyclerView.ViewHolder{
        public final View rootView;
        public final SimpleDraweeView image;
        public final TextView nameView;
        public final TextView designationView;
        public final TextView statusView;

        public MemberViewHolder(@NonNull View rootView) {
            super(rootView);
            image = rootView.findViewById(R.id.image);
            nameView = rootView.findViewById(R.id.txt_speaker_name);
            designationView = rootView.findViewById(R.id.txt_desg);
            statusView = rootView.findViewById(R.id.txt_status);
            this.rootView = rootView;
        }
    }
}
