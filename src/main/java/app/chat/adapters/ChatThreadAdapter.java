package app.chat.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.TimeAgoFormatter;
import app.util.UserSession;

/**
 * Paged list of chat threads, one row per message, with the title and icon chosen by category id
 * and a count badge taken from the selected category list.
 */
public class ChatThreadAdapter extends PagedListAdapter<ChatLiveMssgT, ChatThreadAdapter.ThreadViewHolder> {
    public interface ThreadClickListener {
        void onItemClick(View view, int position);
    }

    public final Context context;
    private ThreadClickListener listener;
    /**
     * May hold the same category id several times; the row badge shows how many times its category
     * appears.
     */
    public final ArrayList<String> selectedCategories;

    public ChatThreadAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
        UserSession.getInstance(context);
        selectedCategories = new ArrayList<>();
    }

    @NonNull
    @Override
    public ThreadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.adapter_n_chat_thread_item, parent, false);
        return new ThreadViewHolder(view);
    }

    public void setListener(ThreadClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ThreadViewHolder holder, int position) {
        try {
            ChatLiveMssgT chat = getItem(position);

            // Relative time text computed from the message's created date, for example a few
            // minutes ago.
            String date = TimeAgoFormatter.formatTimeAgo(chat.getCreatedDate());

            holder.messageText.setText(" " + chat.getMssg());
            Uri uri = null;

            // Category ids are compared as strings, case-insensitively, against the numeric codes
            // turned into text; any id matching neither finance nor technical falls through to
            // process support.
            if (chat.getCategoryId().equalsIgnoreCase(FirestoreConstants.supportFinanceCode + "")) {
                holder.titleText.setText("Finances Support");
                // A "res" scheme path holding the drawable id lets the image view load a bundled
                // resource through the same URI call used for remote images.
                uri =
                        new Uri.Builder()
                                .scheme("res")
                                .path(String.valueOf(R.drawable.financial_support))
                                .build();

            } else if (chat.getCategoryId().equalsIgnoreCase(FirestoreConstants.supportTechnicalCode + "")) {
                holder.titleText.setText("Technical Support");
                uri =
                        new Uri.Builder()
                                .scheme("res")
                                .path(String.valueOf(R.drawable.technical_support))
                                .build();

            } else {
                holder.titleText.setText("Process Support");
                uri =
                        new Uri.Builder()
                                .scheme("res")
                                .path(String.valueOf(R.drawable.process_support))
                                .build();

            }
            holder.image.setImageURI(uri);

            holder.dateText.setText("" + date);
            // Counts occurrences, for example a list of ["2","2","5"] gives 2 for category "2" and
            // 0 for any absent id, which hides the badge.
            int count = Collections.frequency(selectedCategories, chat.getCategoryId());

            if (count <= 0) {
                holder.countText.setVisibility(View.GONE);
            } else {
                holder.countText.setVisibility(View.VISIBLE);
                holder.countText.setText("" + count);
            }
            // The bound message is stored as the row tag so the click listener can read it from
            // the view; the position passed is always 0.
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
                public boolean areItemsTheSame(ChatLiveMssgT oldItem, ChatLiveMssgT newItem) {
                    // Identity is the chat id, compared with ==, so this is only value equality if
                    // getChatId returns a primitive.
                    return oldItem.getChatId() == newItem.getChatId();
                }

                @Override
                public boolean areContentsTheSame(ChatLiveMssgT oldItem,
                                                  @NonNull ChatLiveMssgT newItem) {
                    return oldItem.equals(newItem);
                }
            };


    public class ThreadViewHolder extends RecyclerView.ViewHolder {
        public View rowView;
        public SimpleDraweeView image;
        public TextView dateText, messageText, titleText, countText;

        public ThreadViewHolder(View view) {
            super(view);
            this.rowView = view;
            image = (SimpleDraweeView) rowView.findViewById(R.id.img_pic);
            dateText = (TextView) rowView.findViewById(R.id.txt_date);
            messageText = (TextView) rowView.findViewById(R.id.txt_msg);
            countText = (TextView) rowView.findViewById(R.id.txt_count);
            titleText = (TextView) rowView.findViewById(R.id.txt_title);
        }
    }

    /**
     * Replaces the contents in place, keeping the same list instance; rows already bound are not
     * refreshed here.
     */
    public void setSelectedCategories(List<String> categoryIds) {
        selectedCategories.clear();
        selectedCategories.addAll(categoryIds);
    }
}
