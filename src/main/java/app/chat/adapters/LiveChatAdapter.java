/*
 * Shows a paged list of live chat messages in a RecyclerView and picks a row layout for each from
 * the view type the message reports for the current user id. getItemViewType asks each message for
 * that type, onCreateViewHolder maps it to a centered, right or left layout, and onBindViewHolder
 * fills the holder by chat type code: 0 shows text, 1 an image, 3 an image with a play icon, and 2
 * and 4 a file row. Taps on media rows go through openOrDownload, and thumbnails load through
 * Fresco, decoded at 250 by 250.
 */
package app.chat.adapters;

import android.content.ClipboardManager;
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
import app.util.TimeAgoFormatter;

import jalvilia.roomdb.tables.ChatLiveMssgT;

import com.norrorex.on.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class LiveChatAdapter extends PagedListAdapter<ChatLiveMssgT, RecyclerView.ViewHolder> {

    /**
     * Used to inflate row layouts, reach the clipboard service, show toasts and build the
     * FileOpener, so it must stay valid for as long as the adapter binds rows.
     */
    public final Context context;
    /**
     * Passed to getViewType and isSelf on every message, so the same message can take a different
     * layout depending on who is viewing it.
     */
    public final String selfId;


    public LiveChatAdapter(Context context, String selfId) {
        super(diffCallback);
        this.context = context;
        this.selfId = selfId;
    }

    /**
     * Rows count as the same item when their chat ids match, so DiffUtil can move a row instead of
     * rebuilding it. Contents are compared with the message's own equals, and the row is rebound
     * whenever equals reports a difference.
     */
    public static final DiffUtil.ItemCallback<ChatLiveMssgT> diffCallback =
            new DiffUtil.ItemCallback<ChatLiveMssgT>() {
                @Override
                public boolean areItemsTheSame(
                        @NonNull ChatLiveMssgT oldChat, @NonNull ChatLiveMssgT newChat) {
                    return oldChat.getChatId() == newChat.getChatId();
                }

                @Override
                public boolean areContentsTheSame(
                        @NonNull ChatLiveMssgT oldChat, @NonNull ChatLiveMssgT newChat) {
                    return oldChat.equals(newChat);
                }
            };

    /**
     * Types 2, 3 and 4 open the stored local path only when AppUtils.isValidString accepts it.
     * Otherwise they only show a toast, because nothing here starts a transfer. Type 1 always
     * opens image details from the remote value, even when a local copy exists. Type 0 and any
     * other code do nothing. Any exception from the opener is caught here, so a failed open leaves
     * the screen unchanged.
     */
    public void openOrDownload(final Context context, ChatLiveMssgT chat) {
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
     * A null item is a paging placeholder that is not yet loaded. Returning 1 sends it to the
     * default left layout, because onCreateViewHolder only treats 2 and 3 specially.
     */
    @Override
    public int getItemViewType(int position) {
        ChatLiveMssgT chat = getItem(position);
        if (chat == null) {
            return 1;
        }
        return chat.getViewType(selfId);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // A recycled holder may have been made INVISIBLE by the catch at the end of an earlier
            // bind, so each bind first makes it visible again.
            holder.itemView.setVisibility(View.VISIBLE);
            ChatLiveMssgT chat = getItem(position);
            String date = "";

            // Has its own catch so that a bad timestamp only leaves the date blank and does not
            // hide the whole row.
            try {
                date = TimeAgoFormatter.formatTimeAgo(chat.getCreatedDate());
            } catch (Exception ignored) {
            }

            // Placeholders reach here as null, so the chat getters throw and the outer catch
            // hides the row until the real item binds.
            if (holder instanceof CenterHolder) {
                CenterHolder centerHolder = (CenterHolder) holder;
                // Prepending an empty string turns a null message into the literal text null
                // instead of throwing.
                centerHolder.messageText.setText("" + chat.getMssg());
                centerHolder.dateText.setText("" + date);
            } else {
                MessageHolder messageHolder = (MessageHolder) holder;
                messageHolder.dateText.setText("" + date);
                // Every branch sets visibility on each section it uses, because a holder from a
                // media row can be rebound to a text row and would otherwise keep stale sections
                // showing.
                if (chat.getChatType() == 0) {
                    messageHolder.messageText.setVisibility(View.VISIBLE);
                    messageHolder.messageText.setText("" + chat.getMssg());

                    messageHolder.imageLayout.setVisibility(View.GONE);
                    messageHolder.filesLayout.setVisibility(View.GONE);
                    messageHolder.loadingLayout.setVisibility(View.GONE);

                    // A new listener is attached on every bind, so it always copies the text
                    // currently shown. Returning true consumes the long press so no click fires
                    // after it.
                    messageHolder.messageText.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            try {
                                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                clipboard.setText(((TextView) v).getText());
                                AppUtils.showCenterToast(LiveChatAdapter.this.context, "Copied");
                            } catch (Exception ignored) {
                            }
                            return true;
                        }
                    });

                } else if (chat.getChatType() == 1) {
                    messageHolder.messageText.setVisibility(View.GONE);
                    messageHolder.filesLayout.setVisibility(View.GONE);
                    messageHolder.imageLayout.setVisibility(View.VISIBLE);
                    messageHolder.playIcon.setVisibility(View.GONE);
                    messageHolder.loadingLayout.setVisibility(View.GONE);
                    // Prepending an empty string keeps Uri.parse from receiving null when no
                    // remote value is set.
                    String url = "" + chat.getRemoteFile();
                    loadThumbnail(url, messageHolder);

                    // The bound message rides on the view tag, so the shared listener opens
                    // whatever message this recycled holder shows at the moment of the tap.
                    messageHolder.imageLayout.setTag(chat);
                    messageHolder.imageLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openOrDownload(context, (ChatLiveMssgT) view.getTag());
                        }
                    });

                } else if (chat.getChatType() == 3) {
                    messageHolder.messageText.setVisibility(View.GONE);
                    messageHolder.filesLayout.setVisibility(View.GONE);
                    messageHolder.imageLayout.setVisibility(View.VISIBLE);
                    messageHolder.mainImage.setVisibility(View.VISIBLE);
                    messageHolder.playIcon.setVisibility(View.VISIBLE);

                    // Prepending an empty string keeps the fallback non-null before it reaches
                    // Uri.parse.
                    String remoteUrl = "" + chat.getRemoteFile();
                    String localUrl = "";
                    if (AppUtils.isValidString(chat.getLocalFile())) {
                        localUrl = "file://" + chat.getLocalFile();
                        messageHolder.loadingLayout.setVisibility(View.GONE);
                    } else {
                        localUrl = remoteUrl;
                        messageHolder.loadingLayout.setVisibility(View.VISIBLE);
                    }
                    loadThumbnail(localUrl, messageHolder);

                    messageHolder.imageLayout.setTag(chat);
                    messageHolder.imageLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openOrDownload(context, (ChatLiveMssgT) view.getTag());
                        }
                    });

                } else if (chat.getChatType() == 2) {
                    // Audio rows use the file section with the audio icon. The loading layout
                    // follows whether a valid local path exists, which is the same test
                    // openOrDownload uses to decide between opening and toasting.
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
                            openOrDownload(context, (ChatLiveMssgT) view.getTag());
                        }
                    });

                } else if (chat.getChatType() == 4) {
                    // Document rows match audio rows except for the doc icon, so the two branches
                    // must be changed together.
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
                            openOrDownload(context, (ChatLiveMssgT) view.getTag());
                        }
                    });
                }

                // The sender name appears only in group chats, where getIsGrp returns 1, and only
                // on messages that isSelf says were not sent by selfId. Every other case hides the
                // title so a recycled holder does not keep an old name.
                if (chat.getIsGrp() == 1 && !chat.isSelf(selfId)) {
                    messageHolder.groupTitleText.setText("" + chat.getSenderName());
                    messageHolder.groupTitleText.setVisibility(View.VISIBLE);
                } else {
                    messageHolder.groupTitleText.setVisibility(View.GONE);
                }
            }
        } catch (Exception ignored) {
            // A throw anywhere above, including from a null placeholder, ends here. INVISIBLE
            // rather than GONE keeps the row's space in the layout.
            holder.itemView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Asks Fresco to decode the image at about 250 by 250 instead of full size. Passing the view's
     * current controller as the old controller lets Fresco reuse it when the holder is recycled. A
     * string Uri.parse cannot handle throws out to the bind's catch and hides the row.
     */
    private void loadThumbnail(String url, MessageHolder messageHolder) {

        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setResizeOptions(new ResizeOptions(250, 250)).build();

        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setOldController(messageHolder.mainImage.getController());
        AbstractDraweeController r = controller.build();
        // finally setting the controller into the view
        messageHolder.mainImage.setController(r);
    }

    /**
     * View type 2 gets the centered layout with a CenterHolder, and 3 gets the right layout. Every
     * other value, including the placeholder value 1, gets the left layout. Both of the last two
     * use MessageHolder.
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
     * Serves both the left and right layouts, so each must contain all these ids. A missing id
     * leaves its field null, and the first bind that touches it throws and hides the row.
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
     * Holds only text and date, so onBindViewHolder never sets media or group fields on centered
     * rows.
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
