/*
 * Binds a paged list of ChatNT messages into a RecyclerView and picks a centered, right or left
 * row layout from each message's view type. getItemViewType asks the message for its type relative
 * to currentUserId, onCreateViewHolder maps that type to a layout and holder, and onBindViewHolder
 * fills the holder according to the message's chat type. Taps on image, audio, media and document
 * content go through openAttachment. Long-presses hand the pressed view, with the message in its
 * tag, to the listener. DIFF_CALLBACK lets the paging list match messages by chat id when pages
 * change.
 */
package chat.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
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

import jalvilia.roomdb.tables.ChatNT;

import com.norrorex.on.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import app.util.FileOpener;
import app.util.AppUtils;
import app.util.TimeAgoFormatter;
import download.util.Logger;

public class ChatAdapter extends PagedListAdapter<ChatNT, RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Public and set by callers; while it is null, every long-press handler does nothing except
     * return false.
     */
    public ItemClickListener listener;
    /**
     * Passed to getViewType and isSelf, so it decides which side a message sits on and whether a
     * group sender name is shown.
     */
    public final String currentUserId;


    public ChatAdapter(Context context, String currentUserId) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.currentUserId = currentUserId;
    }

    /**
     * For chat types 2, 3 and 4, opens the local file once a valid local path is recorded, and
     * shows a Downloading... toast until then. For type 1, passes the remote file to
     * openImageDetails. Other types do nothing, and any exception from FileOpener is swallowed so
     * a tap cannot crash the list.
     */
    public void openAttachment(Context context, ChatNT item) {
        try {
            FileOpener fileOpener = new FileOpener(context);

            // audio, media and document messages open the downloaded file
            if (item.getChatType() == 2 || item.getChatType() == 3 || item.getChatType() == 4) {

                if (AppUtils.isValidString(item.getLocalFile())) {
                    fileOpener.openFile(item.getLocalFile());

                } else {
                    AppUtils.showCenterToast(context, "Downloading...");
                }

            } else if (item.getChatType() == 1) {
                fileOpener.openImageDetails(item.getRemoteFile());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemViewType(int position) {
        // PagedListAdapter returns null for placeholders that are not loaded yet. Those rows get
        // type 1, which onCreateViewHolder sends to the left layout; their bind then throws on the
        // null item and the catch hides the row.
        ChatNT item = getItem(position);

        if (item == null) {
            return 1;
        }
        return item.getViewType(currentUserId);
    }



    /**
     * Binding must set every view's visibility in each branch, because holders are reused across
     * message types. All exceptions here are swallowed and the row stays hidden until it binds.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Set visible first, because a recycled holder may have been made invisible by an
            // earlier failed bind.
            holder.itemView.setVisibility(View.VISIBLE);
            ChatNT item = getItem(position);

            if (holder instanceof TextMessageViewHolder) {
                TextMessageViewHolder thisHolder = (TextMessageViewHolder) holder;
                // The centered layout has only this one text view, so the message body goes into
                // the view named dateView.
                thisHolder.dateView.setText("" + item.getMssg());

            } else {
                // Every other holder shows a relative time, built from the created date, in
                // dateView.
                String date = TimeAgoFormatter.formatTimeAgo(item.getCreatedDate());

                ChatViewHolder thisHolder = (ChatViewHolder) holder;
                thisHolder.dateView.setText("" + date);

                // Removes any compound drawables from the date text so none carry over from a
                // previous binding of this holder.
                thisHolder.dateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                // text message
                if (item.getChatType() == 0) {
                    thisHolder.messageView.setVisibility(View.VISIBLE);
                    thisHolder.messageView.setText("" + item.getMssg());
                    thisHolder.imageLayout.setVisibility(View.GONE);
                    thisHolder.filesLayout.setVisibility(View.GONE);
                    thisHolder.loadingLayout.setVisibility(View.GONE);
                    thisHolder.forwardIcon.setVisibility(View.GONE);

                // image message
                } else if (item.getChatType() == 1) {
                    thisHolder.messageView.setVisibility(View.GONE);
                    thisHolder.filesLayout.setVisibility(View.GONE);
                    thisHolder.imageLayout.setVisibility(View.VISIBLE);
                    thisHolder.playIcon.setVisibility(View.GONE);
                    thisHolder.loadingLayout.setVisibility(View.GONE);
                    thisHolder.forwardIcon.setVisibility(View.VISIBLE);

                    String imgPath = "" + item.getRemoteFile();

                    imgPath = item.getRemoteFile();

                    Logger.logMessage("img pic=" + imgPath);
                    // Fresco decodes the picture downscaled toward 250 by 250 pixels. Passing the
                    // holder's old controller lets Fresco reuse it rather than build new state on
                    // each rebind.
                    ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgPath)).setResizeOptions(new ResizeOptions(250, 250));

                    ImageRequest imageRequest = imageRequestBuilder.build();

                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setImageRequest(imageRequest)
                            .setOldController(thisHolder.mainImage.getController())
                            .build();

                    thisHolder.mainImage.setController(controller);

                    // The tag carries the current message into the click handler, so a recycled
                    // holder opens the item it now shows and not one captured at an earlier bind.
                    thisHolder.imageLayout.setTag(item);
                    thisHolder.imageLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChatNT item = (ChatNT) v.getTag();

                            openAttachment(context, item);

                        }
                    });


                // audio message
                } else if (item.getChatType() == 2) {
                    thisHolder.messageView.setVisibility(View.GONE);
                    thisHolder.filesLayout.setVisibility(View.VISIBLE);
                    thisHolder.imageLayout.setVisibility(View.GONE);

                    thisHolder.playIcon.setVisibility(View.GONE);
                    thisHolder.forwardIcon.setVisibility(View.VISIBLE);
                    thisHolder.fileNameView.setText("" + item.getFileName());
                    thisHolder.fileTypeIcon.setImageResource(R.drawable.chat_play_audio);

                    String imgPath = "" + item.getRemoteFile();

                    // A valid local path means the audio file has been downloaded, so
                    // loadingLayout is hidden. Until then loadingLayout stays visible.
                    if (AppUtils.isValidString(item.getLocalFile())) {

                        imgPath = "file://" + item.getLocalFile();
                        thisHolder.loadingLayout.setVisibility(View.GONE);


                    } else {

                        imgPath = item.getRemoteFile();
                        thisHolder.loadingLayout.setVisibility(View.VISIBLE);
                    }

                    thisHolder.filesLayout.setTag(item);
                    thisHolder.filesLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChatNT item = (ChatNT) v.getTag();

                            openAttachment(context, item);

                        }
                    });


                // media message shown as a preview with a play icon
                } else if (item.getChatType() == 3) {
                    thisHolder.messageView.setVisibility(View.GONE);
                    thisHolder.filesLayout.setVisibility(View.GONE);
                    thisHolder.imageLayout.setVisibility(View.VISIBLE);
                    // mainImage is made visible explicitly here, since the media preview always
                    // needs it.
                    thisHolder.mainImage.setVisibility(View.VISIBLE);
                    thisHolder.playIcon.setVisibility(View.VISIBLE);
                    thisHolder.forwardIcon.setVisibility(View.VISIBLE);

                    String imgPath = "" + item.getRemoteFile();

                    if (AppUtils.isValidString(item.getLocalFile())) {
                        imgPath = "file://" + item.getLocalFile();
                        thisHolder.loadingLayout.setVisibility(View.GONE);


                    } else {
                        imgPath = item.getRemoteFile();
                        thisHolder.loadingLayout.setVisibility(View.VISIBLE);

                    }

                    ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgPath)).setResizeOptions(new ResizeOptions(250, 250));

                    ImageRequest imageRequest = imageRequestBuilder.build();

                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setImageRequest(imageRequest)
                            .setOldController(thisHolder.mainImage.getController())
                            .build();

                    thisHolder.mainImage.setController(controller);

                    thisHolder.imageLayout.setTag(item);
                    thisHolder.imageLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChatNT item = (ChatNT) v.getTag();

                            openAttachment(context, item);

                        }
                    });


                // document message
                } else if (item.getChatType() == 4) {
                    thisHolder.messageView.setVisibility(View.GONE);
                    thisHolder.filesLayout.setVisibility(View.VISIBLE);
                    thisHolder.imageLayout.setVisibility(View.GONE);

                    thisHolder.playIcon.setVisibility(View.GONE);
                    thisHolder.forwardIcon.setVisibility(View.VISIBLE);
                    thisHolder.fileNameView.setText("" + item.getFileName());
                    thisHolder.fileTypeIcon.setImageResource(R.drawable.chat_doc);

                    String imgPath = "" + item.getRemoteFile();

                    // Same download check as for audio: the spinner layout hides only once a valid
                    // local path exists.
                    if (AppUtils.isValidString(item.getLocalFile())) {

                        imgPath = "file://" + item.getLocalFile();
                        thisHolder.loadingLayout.setVisibility(View.GONE);


                    } else {

                        imgPath = item.getRemoteFile();
                        thisHolder.loadingLayout.setVisibility(View.VISIBLE);
                    }

                    thisHolder.filesLayout.setTag(item);
                    thisHolder.filesLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChatNT item = (ChatNT) v.getTag();

                            openAttachment(context, item);

                        }
                    });


                }

                // Runs after every chat-type branch, so the forward icon ends up hidden in every
                // row whatever the branch set above.
                thisHolder.forwardIcon.setVisibility(View.GONE);

                // group tag mode
                if (item.getIsGrp() == 2 || item.getIsGrp() == 1) {
                    // group mode
                    if (item.isSelf(currentUserId)) {
                        thisHolder.groupTitleView.setVisibility(View.GONE);
                    } else {
                        thisHolder.groupTitleView.setText("" + item.getSenderName());
                        thisHolder.groupTitleView.setVisibility(View.VISIBLE);
                    }

                } else {
                    thisHolder.groupTitleView.setVisibility(View.GONE);
                }

                // Each pressable view gets the message as its tag, so the listener can read the
                // ChatNT from whichever view it receives.
                thisHolder.dateView.setTag(item);
                thisHolder.rootView.setTag(item);
                // The image and file long-click handlers return true when a listener took the
                // press, so their click does not also fire; otherwise the event is not consumed and
                // the views may still get their normal click. The listener gets the view, with the
                // message in its tag, and always position 0.
                thisHolder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, 0);
                        }

                        return false;
                    }
                });

                thisHolder.imageLayout.setTag(item);
                thisHolder.imageLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, 0);
                            return true;
                        }

                        return false;
                    }
                });

                thisHolder.filesLayout.setTag(item);
                thisHolder.filesLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, 0);
                            return true;
                        }

                        return false;
                    }
                });
                thisHolder.messageView.setTag(item);
                thisHolder.messageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, 0);
                        }

                        return false;
                    }
                });

                thisHolder.rootView.setTag(item);
                // This second assignment replaces the rootView long-press handler set above with
                // one that behaves the same.
                thisHolder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, 0);
                        }

                        return false;
                    }
                });

            }
        } catch (Exception e) {
            holder.itemView.setVisibility(View.INVISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 2 gets the centered layout with the text-only holder and 3 the right layout.
        // Every other value, including placeholder type 1, gets the left layout. onBindViewHolder
        // tells rows apart by holder class, so any new view type must map to one of these two
        // holders.
        if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_n_chat_center, parent, false);
            return new TextMessageViewHolder(view);

        } else if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_n_chat_right, parent, false);
            return new ChatViewHolder(view);

        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_n_chat_left, parent, false);
            return new ChatViewHolder(view);
        }
    }

    /**
     * Implementers get the pressed view and read the ChatNT from its tag. The position argument is
     * always 0 in this adapter.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * One holder serves every non-centered message, so binding toggles these views' visibility for
     * each chat type.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {

        public final TextView dateView;
        public final TextView messageView;
        public final RelativeLayout imageLayout;
        public final LinearLayout loadingLayout;
        public final LinearLayout filesLayout;
        public final ImageView fileTypeIcon;
        public final SimpleDraweeView mainImage;
        public final ImageView playIcon;
        public final TextView fileNameView;
        public final TextView groupTitleView;
        public final ImageView forwardIcon;
        public View rootView;


        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);

            forwardIcon = itemView.findViewById(R.id.img_forward);

            messageView = itemView.findViewById(R.id.txt_mssg);
            // LinkMovementMethod makes links inside the message text respond to taps.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
            loadingLayout = itemView.findViewById(R.id.lay_loading);
            dateView = itemView.findViewById(R.id.txt_mssg_date);
            filesLayout = itemView.findViewById(R.id.lay_files);
            fileTypeIcon = itemView.findViewById(R.id.img_file_type);
            imageLayout = itemView.findViewById(R.id.lay_img);
            mainImage = itemView.findViewById(R.id.img_main);
            playIcon = itemView.findViewById(R.id.img_play);
            fileNameView = itemView.findViewById(R.id.txt_file_name);
            groupTitleView = itemView.findViewById(R.id.txt_grp_title);

            rootView = itemView;
        }
    }

    /**
     * Holder for the centered layout; its single text view shows the message body.
     */
    public class TextMessageViewHolder extends RecyclerView.ViewHolder {

        public final TextView dateView;


        public TextMessageViewHolder(@NonNull View itemView) {
            super(itemView);

            dateView = itemView.findViewById(R.id.txt_mssg_date);
        }
    }

    /**
     * Messages are the same row when their chat ids match ignoring case. Content equality relies
     * on ChatNT.equals, so whether an edited message rebinds depends on how ChatNT defines equals.
     */
    public static final DiffUtil.ItemCallback<ChatNT> DIFF_CALLBACK = new DiffUtil.ItemCallback<ChatNT>() {
        @Override
        public boolean areItemsTheSame(@NonNull ChatNT oldItem, @NonNull ChatNT newItem) {
            return oldItem.getChatId().equalsIgnoreCase(newItem.getChatId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull ChatNT oldItem, @NonNull ChatNT newItem) {
            // NOTE: if you use equals, your object must properly override Object#equals()
            // Incorrectly returning false here will result in too many animations.
            return oldItem.equals(newItem);
        }
    };

}
