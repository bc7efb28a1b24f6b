/*
 * Shows chat report entries from a paged source, one row each with the recipient name, a relative
 * date, a picture and a category badge. onBindViewHolder fills each row, clears it for null
 * placeholders and highlights the row whose toId equals selectedChatId. Clicks go to the listener
 * set through setListener, which reads the ChatReportT from the row's tag.
 */
package chat.report.adapter;

import android.content.Context;
import android.graphics.Color;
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

import jalvilia.roomdb.tables.ChatReportT;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import app.config.AppConfig;
import app.util.TimeAgoFormatter;
import app.util.AppUtils;
import app.util.UserSession;
import taskmanager.roomdb.converters.FirestoreConstants;

public class ChatReportAdapter2 extends PagedListAdapter<ChatReportT, ChatReportAdapter2.ReportViewHolder> {
    public final Context context;
    public final UserSession session;
    public ItemClickListener listener;
    /**
     * Compared case-insensitively with each item's toId to pick the highlighted row. When
     * AppUtils.isValidString rejects it, no row is highlighted.
     */
    public String selectedChatId;


    public ChatReportAdapter2(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
        session = UserSession.getInstance(context);
        ArrayList<Integer> expandedPositions = new ArrayList<>();
    }

    @NonNull
    @Override
    public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_chat_report_item, parent, false);
        return new ReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportViewHolder holder, int position) {

        // Any exception while binding is swallowed, so a failing row keeps whatever values were
        // already set on it.
        try {
            ChatReportT item = getItem(position);
            // A null item is an unloaded placeholder. Every view and the click listener are
            // cleared so a recycled holder shows nothing from its previous row.
            if (item == null) {
                holder.titleView.setText("");
                holder.dateView.setText("");
                holder.badgeView.setImageDrawable(null);
                holder.pictureView.setImageURI((Uri) null);
                holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.itemView.setTag(null);
                holder.itemView.setOnClickListener(null);
                return;
            }
            String date = TimeAgoFormatter.formatTimeAgo(item.getCreatedDate());

            holder.titleView.setText(item.getToName() + "");

            String imgId = item.getToId();


            // When getIsGrp is 1 only the nopic_g drawable is shown. Otherwise nopic is set, then
            // replaced by a profile picture URL.
            if (item.getIsGrp() == 1) {
                // A res URI whose path is the drawable id lets the SimpleDraweeView load a local
                // resource through the same setImageURI call used for remote pictures.
                Uri imageUri = new Uri.Builder()
                        .scheme("res")
                        .path(String.valueOf(R.drawable.nopic_g))
                        .build();
                holder.pictureView.setImageURI(imageUri);

            } else {
                Uri imageUri = new Uri.Builder()
                        .scheme("res")
                        .path(String.valueOf(R.drawable.nopic))
                        .build();
                holder.pictureView.setImageURI(imageUri);

                try {
                    Uri uri = null;
                    // The URL joins the base URL, owner id, an underscore, toId and .png; for
                    // example, owner o1 and toId u7 give base + o1_u7.png.
                    String url = AppConfig.getInstance().profilePicBaseUrl + session.getOwnerId() + "_" + imgId + ".png";
                    uri = Uri.parse(url);
                    holder.pictureView.setImageURI(uri);
                } catch (Exception e) {
                }
            }

            // The category id is compared as text against the two support codes, ignoring case.
            // Any other id, including null, falls back to the process-support badge.
            if ((FirestoreConstants.supportFinanceCode + "").equalsIgnoreCase(item.getCategoryId())) {
                holder.badgeView.setImageResource(R.drawable.chat_small_financiall_support);

            } else if ((FirestoreConstants.supportTechnicalCode + "").equalsIgnoreCase(item.getCategoryId())) {
                holder.badgeView.setImageResource(R.drawable.chat_small_technical_support);

            } else {
                holder.badgeView.setImageResource(R.drawable.chat_small_process_support);
            }



            holder.dateView.setText("" + date);

            // Both colors are set explicitly because recycled holders keep their last background.
            // The selected row gets the highlight color and all others white.
            if (AppUtils.isValidString(selectedChatId) && selectedChatId.equalsIgnoreCase(item.getToId())) {
                holder.itemView.setBackgroundColor(Color.parseColor("#7ED321"));
            } else {
                holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            }

            holder.itemView.setTag(item);
            // The listener gets the row view, with the ChatReportT in its tag, and always position
            // 0. Exceptions it throws are swallowed.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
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

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the id. Rows already bound change their highlight only when they are bound
     * again.
     */
    public void setSelectedChatId(String selectedChatId) {
        this.selectedChatId = selectedChatId;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ReportViewHolder extends RecyclerView.ViewHolder {
        public ImageView badgeView;
        public SimpleDraweeView pictureView;
        public TextView dateView;
        public TextView titleView;
        /**
         * Holds the same view as the base class's itemView, assigned in the constructor.
         */
        public View itemView;


        public ReportViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;

            badgeView = itemView.findViewById(R.id.img_badges);
            pictureView = itemView.findViewById(R.id.img_pic);
            dateView = itemView.findViewById(R.id.txt_date);
            titleView = itemView.findViewById(R.id.txt_title);


        }
    }

    /**
     * Rows are matched by chat id, and a matched row is redrawn when ChatReportT.equals reports a
     * difference.
     */
    public static final DiffUtil.ItemCallback<ChatReportT> DIFF_CALLBACK = new DiffUtil.ItemCallback<ChatReportT>() {
        @Override
        public boolean areItemsTheSame(@NonNull ChatReportT oldItem, @NonNull ChatReportT newItem) {
            return oldItem.getChatId() == newItem.getChatId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull ChatReportT oldItem, @NonNull ChatReportT newItem) {
            // NOTE: if you use equals, your object must properly override Object#equals()
            // Incorrectly returning false here will result in too many animations.
            return oldItem.equals(newItem);
        }
    };
}
