/*
 * Shows a paged list of ChatGroupT rows, each with a member count, a name and a photo fetched by
 * group id. PagedListAdapter loads pages and computes changes through DIFF_CALLBACK. Tapping a row
 * calls the item listener, with the row's ChatGroupT as the view tag. Tapping the photo opens
 * ChatBroadGroupInfoActivity for that group. Each row also binds a checkbox with its selection
 * state from SelectionCache, but keeps it hidden.
 */
package chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import jalvilia.chatui.ChatBroadGroupInfoActivity;
import jalvilia.roomdb.tables.ChatGroupT;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.config.AppConfig;
import app.util.SelectionCache;

public class GroupListAdapter extends PagedListAdapter<ChatGroupT, GroupListAdapter.GroupViewHolder> {
    private final Context context;

    private GroupCheckedListener contactsAdapter;
    private ItemClickListener itemClickListener;

    /**
     * Rows count as the same when their group ids match, so a renamed group updates in place.
     * equals on ChatGroupT then decides whether the row is rebound.
     */
    public static final DiffUtil.ItemCallback<ChatGroupT> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<ChatGroupT>() {
                @Override
                public boolean areItemsTheSame(@NonNull ChatGroupT oldUser, @NonNull ChatGroupT newUser) {
                    return oldUser.getGroupId() == (newUser.getGroupId());
                }

                @Override
                public boolean areContentsTheSame(@NonNull ChatGroupT oldUser, @NonNull ChatGroupT newUser) {
                    return oldUser.equals(newUser);
                }
            };

    /**
     * The stored context is used both to inflate rows and to start the info activity.
     */
    public GroupListAdapter(Context ctx, int resourceId) {
        super(DIFF_CALLBACK);
        this.context = ctx;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        try {
            // With placeholders enabled, getItem returns null for rows not yet loaded. The first
            // dereference then throws, and the outer catch clears the row's text, photo and tags.
            ChatGroupT item = getItem(position);

            GroupViewHolder.getDesignText(holder).setVisibility(View.VISIBLE);
            // A count of 5, for example, shows 5 members.
            GroupViewHolder.getDesignText(holder).setText(item.getContactsCount() + " members");

            GroupViewHolder.getNameText(holder).setText("" + item.getGroupName());

            try {
                // The URL is the base URL followed by the group id and .png, e.g. base + 31.png.
                // Failures are swallowed so that binding continues.
                Uri uriImg = Uri.parse(AppConfig.getInstance().imageBaseUrl + item.getGroupId() + ".png");
                GroupViewHolder.getPhoto(holder).setImageURI(uriImg);
            } catch (Exception ex) {
            }

            GroupViewHolder.getCheckBox(holder).setVisibility(View.GONE);

            GroupViewHolder.getRootView(holder).setTag(item);
            GroupViewHolder.getPhoto(holder).setTag(item);
            GroupViewHolder.getCheckBox(holder).setTag("" + item.getGroupId());
            // Checked only when SelectionCache.photoUris holds this group id; a null cache leaves
            // it unchecked. setChecked runs before this bind's listener is attached, so on a
            // recycled row the change goes to the listener set by the earlier bind.
            GroupViewHolder.getCheckBox(holder).setChecked((SelectionCache.photoUris != null) && (SelectionCache.photoUris.contains(item.getGroupId())));

            // A new listener is attached on every bind. pos is always 0, and the receiver reads
            // the group from the view's tag.
            GroupViewHolder.getRootView(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, 0);
                        }
                    } catch (Exception ex) {
                    }
                }
            });
            GroupViewHolder.getPhoto(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // After a failed bind the tag is null, so getGroupId throws and the catch
                        // drops the tap.
                        ChatGroupT group = (ChatGroupT) v.getTag();
                        Intent toChatInfoActivity = new Intent(context, ChatBroadGroupInfoActivity.class);
                        toChatInfoActivity.putExtra("id", group.getGroupId());
                        toChatInfoActivity.putExtra("groupName", group.getGroupName());
                        toChatInfoActivity.putExtra("isRoom", group.getIsRoomChat());
                        context.startActivity(toChatInfoActivity);
                    } catch (Exception ex) {
                    }

                }
            });

            // Forwards checkbox changes to contactsAdapter only when it is set.
            GroupViewHolder.getCheckBox(holder).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                    try {
                        if (contactsAdapter != null) {
                            contactsAdapter.onCheckedChanged2(compoundButton, isChecked);
                        }
                    } catch (Exception ex) {
                    }

                }
            });

        } catch (Exception ex) {
            // Clears anything a recycled row may still show, so that a row whose bind failed is
            // blank. The listeners attached earlier stay in place and now find null tags.
            GroupViewHolder.getNameText(holder).setText("");
            GroupViewHolder.getDesignText(holder).setText("");
            GroupViewHolder.getPhoto(holder).setImageURI((Uri) null);
            GroupViewHolder.getRootView(holder).setTag(null);
            GroupViewHolder.getPhoto(holder).setTag(null);
            GroupViewHolder.getCheckBox(holder).setTag(null);
        }

    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the adapter's context rather than the parent's.
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_group_view, parent, false);
        GroupViewHolder vh = new GroupViewHolder(v);

        return vh;
    }

    public interface ItemClickListener {
        void onItemClick(View v, int pos);
    }

    public interface GroupCheckedListener {
        void onCheckedChanged2(View v, boolean isChecked);
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {

        private final View rootView;
        private final TextView nameText;
        private final TextView designText;
        private final SimpleDraweeView photo;
        private final CheckBox checkBox;

        public GroupViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            nameText = itemView.findViewById(R.id.txt_name);
            designText = itemView.findViewById(R.id.txt_design);

            photo = itemView.findViewById(R.id.image);
            checkBox = itemView.findViewById(R.id.checkbox);

            LinearLayout linearlayout = itemView.findViewById(R.id.layout);
            // Starts hidden; onBindViewHolder hides it again on each bind.
            checkBox.setVisibility(View.GONE);
        }

        public static TextView getDesignText(GroupViewHolder holder) {
            return holder.designText;
        }

        public static TextView getNameText(GroupViewHolder holder) {
            return holder.nameText;
        }


        public static SimpleDraweeView getPhoto(GroupViewHolder holder) {
            return holder.photo;
        }


        public static CheckBox getCheckBox(GroupViewHolder holder) {
            return holder.checkBox;
        }

        public static View getRootView(GroupViewHolder holder) {
            return holder.rootView;
        }
    }


}
