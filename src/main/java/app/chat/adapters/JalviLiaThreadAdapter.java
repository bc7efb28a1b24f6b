package app.chat.adapters;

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

import jalvilia.roomdb.tables.ChatLiveMssgT;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.config.AppConfig;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.TimeAgoFormatter;
import app.util.UserSession;

/**
 * Paged list of chat threads in the chat center, showing the recipient name, avatar, category
 * badge and unread count for each row.
 */
public class JalviLiaThreadAdapter extends PagedListAdapter<ChatLiveMssgT, JalviLiaThreadAdapter.CenterThreadViewHolder> {

    public interface CenterClickListener {
        void onItemClick(View view, int position);
    }

    public final Context context;
    private CenterClickListener listener;
    public final UserSession session;
    /**
     * Recipient ids may repeat; the row count shows how many times that thread's recipient
     * appears.
     */
    public final ArrayList<String> selectedToIds;

    public JalviLiaThreadAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
        session = UserSession.getInstance(context);
        selectedToIds = new ArrayList<>();
    }

    @NonNull
    @Override
    public CenterThreadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.adapter_n_chat_center_thread_item, parent, false);
        return new CenterThreadViewHolder(view);
    }

    public void setListener(CenterClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedToIds(List<String> toIds) {
        selectedToIds.clear();
        selectedToIds.addAll(toIds);
    }

    @Override
    public void onBindViewHolder(@NonNull final CenterThreadViewHolder holder, int position) {
        try {
            ChatLiveMssgT chat = getItem(position);

            String date = TimeAgoFormatter.formatTimeAgo(chat.getCreatedDate());

            holder.titleText.setText(chat.getToName() + "");
            String id = chat.getToId();
            // Concatenating an empty string turns a null recipient id into the text "null", which
            // then goes into the avatar file name.
            String prof = id + "";

            holder.messageText.setText(" " + chat.getMssg());
            Uri uri = null;
            // Group chats, marked by an isGrp value of 1, only get the fixed group placeholder;
            // any other value is treated as a single recipient.
            if (chat.getIsGrp() == 1) {

                uri =
                        new Uri.Builder()
                                .scheme("res")
                                .path(String.valueOf(R.drawable.nopic_g))
                                .build();

                // Setting the placeholder first means a row reused from another thread never shows
                // the previous avatar while the new one loads.
                holder.picImage.setImageURI(uri);
            } else {
                uri =
                        new Uri.Builder()
                                .scheme("res")
                                .path(String.valueOf(R.drawable.nopic))
                                .build();
                holder.picImage.setImageURI(uri);

                try {
                    // Avatar address is the configured image base followed by
                    // "ownerId_recipientId.png", for example base + "7_42.png"; if building it
                    // throws, the placeholder stays.
                    String uview = AppConfig.getInstance().imageBaseUrl +
                            session.getOwnerId() + "_" + prof + ".png";

                    uri = Uri.parse(uview);
                    holder.picImage.setImageURI(uri);
                } catch (Exception e) {
                }

            }

            // Category ids are compared as strings, case-insensitively; anything other than
            // finance or technical shows the process badge.
            if (chat.getCategoryId().equalsIgnoreCase(FirestoreConstants.supportFinanceCode + "")) {
                holder.badgeImage.setImageResource(R.drawable.chat_small_financiall_support);
            } else if (chat.getCategoryId().equalsIgnoreCase(FirestoreConstants.supportTechnicalCode + "")) {
                holder.badgeImage.setImageResource(R.drawable.chat_small_technical_support);
            } else {
                holder.badgeImage.setImageResource(R.drawable.chat_small_process_support);
            }

            holder.dateText.setText("" + date);
            // Counted against the recipient id, not the category, so repeated entries for one
            // recipient give a badge above 1.
            int count = Collections.frequency(selectedToIds, chat.getToId());

            if (count <= 0) {
                holder.countText.setVisibility(View.GONE);
            } else {
                holder.countText.setVisibility(View.VISIBLE);
                holder.countText.setText("" + count);
            }
            // The message is attached as the row tag for the click listener, which always receives
            // position 0.
            holder.rowView.setTag(chat);
            holder.rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (listener != null) {
                            listener.onItemClick(v, 0);
                        }
                    } catch (Exception e) {

                    }
                }
            });

        } catch (Exception e) {

        }
    }

    public static final DiffUtil.ItemCallback<ChatLiveMssgT> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<ChatLiveMssgT>() {
                @Override
                public boolean areItemsTheSame(ChatLiveMssgT oldItem, @NonNull ChatLiveMssgT newItem) {
                    // Same identity rule as the other thread list: chat id compared with ==, and
                    // content checked with equals.
                    return oldItem.getChatId() == newItem.getChatId();
                }

                @Override
                public boolean areContentsTheSame(ChatLiveMssgT oldItem,
                                                  @NonNull ChatLiveMssgT newItem) {
                    return oldItem.equals(newItem);
                }
            };


    public class CenterThreadViewHolder extends RecyclerView.ViewHolder {
        public View rowView;
        public ImageView badgeImage;
        public SimpleDraweeView picImage;
        public TextView dateText, messageText, titleText, countText;

        public CenterThreadViewHolder(View rowView) {
            super(rowView);
            this.rowView = rowView;
            badgeImage = (ImageView) rowView.findViewById(R.id.img_badges);
            picImage = (SimpleDraweeView) rowView.findViewById(R.id.img_pic);
            dateText = (TextView) rowView.findViewById(R.id.txt_date);
            messageText = (TextView) rowView.findViewById(R.id.txt_msg);
            countText = (TextView) rowView.findViewById(R.id.txt_count);
            titleText = (TextView) rowView.findViewById(R.id.txt_title);
        }
    }
}
