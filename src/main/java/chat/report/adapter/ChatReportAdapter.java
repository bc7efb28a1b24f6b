/*
 * Shows a paged list of reported chat messages in a RecyclerView and picks a row layout for each
 * from the view type the message gives for the current user id. getItemViewType asks each message
 * for that type, onCreateViewHolder maps it to a centered, right or left layout, and
 * onBindViewHolder fills the holder by chat type code: 0 is text, 1 an image, 3 an image with a
 * play icon, and 2 and 4 file rows. Dates are shown as formatted timestamps from formatDate. Taps
 * on media rows go through openOrDownload, and thumbnails load through Fresco at 250 by 250.
 */
package chat.report.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.util.FileOpener;
import app.util.AppUtils;

import jalvilia.roomdb.tables.ChatReportT;

import com.norrorex.on.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ChatReportAdapter extends PagedListAdapter<ChatReportT, RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, show toasts and build the FileOpener, so it must stay valid while rows
     * are bound.
     */
    public final Context context;
    /**
     * Given to getViewType and isSelf, so layout and sender title depend on who is viewing the
     * report.
     */
    public final String selfId;


    public ChatReportAdapter(Context context, String selfId) {
        super(diffCallback);
        this.context = context;
        this.selfId = selfId;
    }

    /**
     * Rows are the same item when chat ids match, and rows are rebound whenever the message's
     * equals reports a change.
     */
    public static final DiffUtil.ItemCallback<ChatReportT> diffCallback =
            new DiffUtil.ItemCallback<ChatReportT>() {
                @Override
                public boolean areItemsTheSame(
                        @NonNull ChatReportT oldChat, @NonNull ChatReportT newChat) {
                    return oldChat.getChatId() == newChat.getChatId();
                }

                @Override
                public boolean areContentsTheSame(
                        @NonNull ChatReportT oldChat, @NonNull ChatReportT newChat) {
                    return oldChat.equals(newChat);
                }
            };

    /**
     * Interprets the value as epoch milliseconds in the device's default time zone and formats it
     * with the default locale. A new SimpleDateFormat is built on every call, so no formatter
     * state is shared between binds. An invalid pattern throws IllegalArgumentException.
     */
    public String formatDate(long date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        return sdf.format(calendar.getTime());
    }

    /**
     * Types 2, 3 and 4 open the local path when AppUtils.isValidString accepts it and otherwise
     * only show a toast. Type 1 opens image details from the remote value. Other codes do nothing,
     * and any exception is caught so the screen stays unchanged.
     */
    public void openOrDownload(final Context context, ChatReportT chat) {
        try {
            FileOpener fileOpener = new FileOpener(context);
            if (chat.getChatType() == 2 || chat.getChatType() == 3
                    || chat.getChatType() == 4) {

                if (AppUtils.isValidString(chat.getLocalFile())) {
                    fileOpener.openFile(chat.getLocalFile());
                } else {
                    AppUtils.showCenterToast(context, "Downloading...");
                }

            } else if (chat.getChatType() == 1) {
                fileOpener.openImageDetails(chat.getRemoteFile());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Null marks a placeholder that is not yet loaded. Type 1 falls through to the left layout in
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        ChatReportT chat = getItem(position);
        if (chat == null) {
            return 1;
        }
        return chat.getViewType(selfId);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Undoes an INVISIBLE state left by the catch in an earlier bind of this recycled
            // holder.
            holder.itemView.setVisibility(View.VISIBLE);
            ChatReportT chat = getItem(position);
            String date = "";

            // The pattern gives a short weekday, day of month and 24-hour time, such as Mon 05,
            // 14:03:09. A failure leaves the date blank instead of hiding the row.
            try {
                date = formatDate(chat.getCreatedDate(), "EEE dd, HH:mm:ss");
            } catch (Exception ignored) {
            }

            // A null placeholder throws on its first getter and the outer catch hides the row
            // until real data binds.
            if (holder instanceof CenterHolder) {
                CenterHolder centerHolder = (CenterHolder) holder;
                centerHolder.messageText.setText("" + chat.getMssg());
                centerHolder.dateText.setText("" + date);
            } else {
                MessageHolder messageHolder = (MessageHolder) holder;
                messageHolder.dateText.setText("" + date);
                // Text rows hide every media section, because the holder may last have shown an
                // image or file.
                if (chat.getChatType() == 0) {
                    messageHolder.messageText.setVisibility(View.VISIBLE);
                    messageHolder.messageText.setText("" + chat.getMssg());

                    messageHolder.imageLayout.setVisibility(View.GONE);
                    messageHolder.filesLayout.setVisibility(View.GONE);
                    messageHolder.loadingLayout.setVisibility(View.GONE);

                } else if (chat.getChatType() == 1) {
                    // Image rows hide text and file sections and the play icon, and show no
                    // loading state.
                    messageHolder.messageText.setVisibility(View.GONE);
                    messageHolder.filesLayout.setVisibility(View.GONE);
                    messageHolder.imageLayout.setVisibility(View.VISIBLE);
                    messageHolder.playIcon.setVisibility(View.GONE);
                    messageHolder.loadingLayout.setVisibility(View.GONE);
                    String url = "" + chat.getRemoteFile();
                    loadThumbnail(chat.getRemoteFile(), messageHolder);

                    // The tag holds the bound message, so the click opens the item this holder
                    // shows now, not one from an earlier bind.
                    messageHolder.imageLayout.setTag(chat);
                    messageHolder.imageLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openOrDownload(context, (ChatReportT) view.getTag());
                        }
                    });

                } else if (chat.getChatType() == 3) {
                    // Video-style rows show the image and play icon. The loading layout shows only
                    // while no valid local path exists.
                    messageHolder.messageText.setVisibility(View.GONE);
                    messageHolder.filesLayout.setVisibility(View.GONE);
                    messageHolder.imageLayout.setVisibility(View.VISIBLE);
                    messageHolder.mainImage.setVisibility(View.VISIBLE);
                    messageHolder.playIcon.setVisibility(View.VISIBLE);

                    String remoteUrl = "" + chat.getRemoteFile();
                    String localUrl = "";
                    if (AppUtils.isValidString(chat.getLocalFile())) {
                        localUrl = "file://" + chat.getLocalFile();
                        messageHolder.loadingLayout.setVisibility(View.GONE);
                    } else {
                        localUrl = chat.getRemoteFile();
                        messageHolder.loadingLayout.setVisibility(View.VISIBLE);
                    }
                    loadThumbnail(localUrl, messageHolder);

                    messageHolder.imageLayout.setTag(chat);
                    messageHolder.imageLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openOrDownload(context, (ChatReportT) view.getTag());
                        }
                    });

                } else if (chat.getChatType() == 2) {
                    // Audio rows use the file section with the audio icon, and the loading layout
                    // tracks whether a local copy exists.
                    messageHolder.messageText.setVisibility(View.GONE);
                    messageHolder.filesLayout.setVisibility(View.VISIBLE);
                    messageHolder.imageLayout.setVisibility(View.GONE);
                    messageHolder.playIcon.setVisibility(View.GONE);
                    messageHolder.fileNameText.setText("" + chat.getFileName());
                    messageHolder.fileTypeIcon.setImageResource(R.drawable.chat_play_audio);
                    String remoteUrl = "" + chat.getRemoteFile();
                    String localUrl = "";
                    if (AppUtils.isValidString(chat.getLocalFile())) {
                        localUrl = "file://" + chat.getLocalFile();
                        messageHolder.loadingLayout.setVisibility(View.GONE);
                    } else {
                        localUrl = chat.getRemoteFile();
                        messageHolder.loadingLayout.setVisibility(View.VISIBLE);
                    }

                    messageHolder.filesLayout.setTag(chat);
                    messageHolder.filesLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openOrDownload(context, (ChatReportT) view.getTag());
                        }
                    });

                } else if (chat.getChatType() == 4) {
                    // Document rows differ from audio rows only in the icon, so changes to one
                    // usually belong in both.
                    messageHolder.messageText.setVisibility(View.GONE);
                    messageHolder.filesLayout.setVisibility(View.VISIBLE);
                    messageHolder.imageLayout.setVisibility(View.GONE);
                    messageHolder.playIcon.setVisibility(View.GONE);
                    messageHolder.fileNameText.setText("" + chat.getFileName());
                    messageHolder.fileTypeIcon.setImageResource(R.drawable.chat_doc);
                    String remoteUrl = "" + chat.getRemoteFile();
                    String localUrl = "";
                    if (AppUtils.isValidString(chat.getLocalFile())) {
                        localUrl = "file://" + chat.getLocalFile();
                        messageHolder.loadingLayout.setVisibility(View.GONE);
                    } else {
                        localUrl = chat.getRemoteFile();
                        messageHolder.loadingLayout.setVisibility(View.VISIBLE);
                    }

                    messageHolder.filesLayout.setTag(chat);
                    messageHolder.filesLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openOrDownload(context, (ChatReportT) view.getTag());
                        }
                    });
                }

                // The sender name is shown only for group messages, where getIsGrp returns 1, that
                // isSelf says came from someone other than selfId. It is hidden otherwise so
                // recycled rows drop old names.
                if (chat.getIsGrp() == 1 && !chat.isSelf(selfId)) {
                    messageHolder.groupTitleText.setText("" + chat.getSenderName());
                    messageHolder.groupTitleText.setVisibility(View.VISIBLE);
                } else {
                    messageHolder.groupTitleText.setVisibility(View.GONE);
                }
            }
        } catch (Exception ignored) {
            // Reached by any throw in the bind, including from a null placeholder. INVISIBLE keeps
            // the row's height in the list.
            holder.itemView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Builds a Fresco request resized to about 250 by 250 and hands over the view's previous
     * controller so it can be reused on recycled holders.
     */
    private void loadThumbnail(String url, MessageHolder messageHolder) {

        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setResizeOptions(new ResizeOptions(250, 250)).build();

        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setOldController(messageHolder.mainImage.getController());
        AbstractDraweeController r = controller.build();
        // finally setting the controller into the view
        messageHolder.mainImage.setController(r);
    }

    /**
     * View type 2 gets the centered layout with a CenterHolder, 3 the right layout, and anything
     * else the left layout. The last two share MessageHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_n_chat_center, parent, false);
            return new CenterHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_n_chat_right, parent, false);
            return new MessageHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_n_chat_left, parent, false);
        return new MessageHolder(view);
    }

    /**
     * Fields are looked up once per inflated row. Both side layouts must contain every id, or
     * binding throws and hides the row.
     */
    public class MessageHolder extends RecyclerView.ViewHolder {
        public final TextView messageText;
        public final LinearLayout loadingLayout;
        public final ImageView playIcon;
        public final LinearLayout filesLayout;
        public final RelativeLayout imageLayout;
        public final TextView fileNameText;
        public final SimpleDraweeView mainImage;
        public final TextView dateText;
        public final TextView groupTitleText;
        public final ImageView fileTypeIcon;

        public MessageHolder(View view) {
            super(view);
            messageText = view.findViewById(R.id.txt_mssg);
            loadingLayout = view.findViewById(R.id.lay_loading);
            dateText = view.findViewById(R.id.txt_mssg_date);
            filesLayout = view.findViewById(R.id.lay_files);
            fileTypeIcon = view.findViewById(R.id.img_file_type);
            imageLayout = view.findViewById(R.id.lay_img);
            mainImage = view.findViewById(R.id.img_main);
            playIcon = view.findViewById(R.id.img_play);
            fileNameText = view.findViewById(R.id.txt_file_name);
            groupTitleText = view.findViewById(R.id.txt_grp_title);
        }
    }

    /**
     * Used only for view type 2, and binds nothing but text and date.
     */
    public class CenterHolder extends RecyclerView.ViewHolder {
        public final TextView messageText;
        public final TextView dateText;

        public CenterHolder(View view) {
            super(view);
            messageText = view.findViewById(R.id.txt_mssg);
            dateText = view.findViewById(R.id.txt_mssg_date);
        }
    }
}
