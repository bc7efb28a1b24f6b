package chat.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import jalvilia.roomdb.tables.ChatNT;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.config.AppConfig;
import app.util.StatusCodes;
import app.util.TimeAgoFormatter;
import app.util.UserSession;

/**
 * Paged list of chat threads. Rows are matched by chat id, ignoring case, and their contents are
 * compared with equals.
 */
public class ChatThreadAdapter extends PagedListAdapter<ChatNT, ChatThreadAdapter.ThreadViewHolder> {

    private final UserSession settings;
    private final ArrayList<String> recipientIds;
    /**
     * When set to 1, each row's colour layout gets a white background. Nothing here resets that
     * for other values.
     */
    private int viewType = 0;

    public static final DiffUtil.ItemCallback<ChatNT> diffCallback = new DiffUtil.ItemCallback<ChatNT>() {

        @Override
        public boolean areItemsTheSame(ChatNT oldItem, ChatNT newItem) {
            // Assumes chat ids are never null; a null old id throws inside the diff.
            return oldItem.getChatId().equalsIgnoreCase(newItem.getChatId());
        }

        @Override
        public boolean areContentsTheSame(ChatNT oldItem, ChatNT newItem) {
            return oldItem.equals(newItem);
        }
    };
    private final Context context;
    private ThreadClickListener clickListener;
    private PictureClickListener pictureClickListener;

    public ChatThreadAdapter(Context context, int type) {
        super(diffCallback);
        this.context = context;
        this.viewType = type;
        settings = UserSession.getInstance(context);
        recipientIds = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull ChatThreadAdapter.ThreadViewHolder holder, int position) {

        try {

            ChatNT chat = getItem(position);

            // A null item, such as an unloaded page placeholder, leaves the holder untouched and
            // may still show an earlier thread.
            if (chat == null) {

                return;
            }

            // Falls back to "now" if the time-ago formatting throws.
            String timeLapse = "now";
            try {
                timeLapse = TimeAgoFormatter.formatTimeAgo(chat.getCreatedDate());
            } catch (Exception ex) {

            }
            if (viewType == 1) {
                holder.getColorLayout().setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }
            holder.titleText.setText("" + chat.getToName());
            String userId;

            userId = chat.getToId();

            holder.messageText.setText(" " + chat.getMssg());
            Uri uri;
            // A link type takes priority over the group flag when choosing the placeholder. Only
            // one-to-one chats try a remote profile picture.
            if (chat.getLinkType() == StatusCodes.LINK_TICKETING) {
                uri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.chat_ticketing)).build();
                holder.pictureView.setImageURI(uri);
            } else if (chat.getLinkType() == StatusCodes.LINK_TASK) {
                uri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.chat_task_manager)).build();
                holder.pictureView.setImageURI(uri);
            } else if (chat.getLinkType() == StatusCodes.LINK_LEAD) {
                uri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.chat_lead_management)).build();
                holder.pictureView.setImageURI(uri);
            } else if (chat.getLinkType() == StatusCodes.LINK_CUSTOMER) {
                uri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.chat_customer)).build();
                holder.pictureView.setImageURI(uri);
            } else if (chat.getIsGrp() == 1) {
                uri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.nopic_g)).build();
                holder.pictureView.setImageURI(uri);
            } else if (chat.getIsGrp() == 2) {
                uri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.nopic_brodcast)).build();
                holder.pictureView.setImageURI(uri);
            } else {
                uri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.nopic)).build();
                holder.pictureView.setImageURI(uri);
                try {
                    // The picture URL is built from the owner id and the peer id, joined by an
                    // underscore and ending in .png. The placeholder is set first so it stays if
                    // parsing throws.
                    uri = Uri.parse(AppConfig.getInstance().profileImageUrl + settings.getOwnerId() + "_" + userId + ".png");
                    holder.pictureView.setImageURI(uri);
                } catch (Exception ex) {
                }
            }

            if (chat.getLinkType() == StatusCodes.LINK_TICKETING) {
                holder.chatTypeText.setText("Ticketing");
                holder.chatTypeText.setVisibility(View.VISIBLE);
            } else if (chat.getLinkType() == StatusCodes.LINK_TASK) {
                holder.chatTypeText.setText("Task");
                holder.chatTypeText.setVisibility(View.VISIBLE);
            } else if (chat.getLinkType() == StatusCodes.LINK_LEAD) {
                holder.chatTypeText.setText("Lead");
                holder.chatTypeText.setVisibility(View.VISIBLE);
            } else if (chat.getLinkType() == StatusCodes.LINK_CUSTOMER) {
                holder.chatTypeText.setText("Customer");
                holder.chatTypeText.setVisibility(View.VISIBLE);
            } else {
                holder.chatTypeText.setVisibility(View.GONE);
            }

            holder.dateText.setText("" + timeLapse);

            // The unread count is the number of times this thread's peer id occurs in the
            // recipient list, so duplicate ids are what add up.
            int count = Collections.frequency(recipientIds, chat.getToId());

            if (count <= 0) {
                holder.countText.setVisibility(View.GONE);
            } else {
                holder.countText.setVisibility(View.VISIBLE);
                holder.countText.setText("" + count);
            }

            holder.rootView.setTag(chat);
            holder.pictureView.setTag(chat);

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (getClickListener() != null) {
                            // Position is always passed as 0; the thread is read from the view's
                            // tag.
                            getClickListener().onThreadClick(v, 0);
                        }
                    } catch (Exception ex) {
                    }
                }
            });

            holder.pictureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (getPictureClickListener() != null) {
                            getPictureClickListener().onPictureClick(v, 0);
                        }
                    } catch (Exception ex) {
                    }
                }
            });

        } catch (Exception ex) {
        }

    }


    @Override
    public ChatThreadAdapter.ThreadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.adapter_n_chat_thread_item, parent, false);
        return new ChatThreadAdapter.ThreadViewHolder(view);
    }

    public void setClickListener(ThreadClickListener listener) {
        this.clickListener = listener;
    }

    public ThreadClickListener getClickListener() {
        return this.clickListener;
    }

    public PictureClickListener getPictureClickListener() {
        return pictureClickListener;
    }

    public void setPictureClickListener(PictureClickListener pictureClickListener) {
        this.pictureClickListener = pictureClickListener;
    }

    /**
     * The given list is copied into the held one, so later changes to the caller's list have no
     * effect. This does not refresh any row, and a null argument throws.
     */
    public void setRecipientIds(List<String> ids) {
        this.recipientIds.clear();
        this.recipientIds.addAll(ids);
    }

    public class ThreadViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText;
        private TextView chatTypeText;
        private SimpleDraweeView pictureView;
        private TextView messageText;
        private TextView countText;
        private TextView dateText;
        private View rootView;
        private final LinearLayout colorLayout;

        public ThreadViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            pictureView = (SimpleDraweeView) itemView.findViewById(R.id.img_pic);
            dateText = (TextView) itemView.findViewById(R.id.txt_date);
            messageText = (TextView) itemView.findViewById(R.id.txt_msg);
            countText = (TextView) rootView.findViewById(R.id.txt_count);
            titleText = (TextView) itemView.findViewById(R.id.txt_title);
            chatTypeText = (TextView) itemView.findViewById(R.id.txt_chat_type);
            colorLayout = (LinearLayout) itemView.findViewById(R.id.apply_color);
        }

        public LinearLayout getColorLayout() {
            return colorLayout;
        }
    }

    public interface ThreadClickListener {
        void onThreadClick(View pView, int position);

    }

    public interface PictureClickListener {
        void onPictureClick(View pView, int position);
    }
}
