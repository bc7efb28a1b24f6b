/*
 * Binds a list of chat records to a RecyclerView using three row layouts: a centred date header, a
 * right-side bubble and a left-side bubble, picked from the view type each record reports for the
 * current user id. onCreateViewHolder inflates the layout for that type, and onBindViewHolder
 * fills either the header text or a full message bubble: time, optional quoted reply preview, the
 * body for the record's chat type, the sender name in group chats, and click and long-click
 * handlers. Click handlers read the record stored in the tapped view's tag and pass it to
 * openAttachment. Long clicks hand the tapped view to the listener registered through setListener.
 * The list is kept by reference rather than copied, so changes the caller makes become visible
 * once the adapter is notified.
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
import androidx.recyclerview.widget.RecyclerView;

import jalvilia.roomdb.tables.ChatNT;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;

import download.util.Logger;

import app.util.DateHelper;
import app.util.FileOpener;
import app.util.AppUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.Date;
import java.util.List;

public class ChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Used directly for item count and position lookups; a null entry is reported as view type 1,
     * which onCreateViewHolder inflates as the left-side bubble.
     */
    private final List<ChatNT> messages;
    private final Context context;
    private final DateHelper dateFormatter;
    /**
     * Passed to the record's getViewType and isSelf, so it decides which side a bubble sits on and
     * whether a group sender name is shown.
     */
    private final String currentUserId;
    /**
     * Optional; every long-click handler checks it for null first, so rows still bind and respond
     * to taps when no listener has been set.
     */
    private ChatMessageAdapter.MessageActionListener listener;

    public void setListener(ChatMessageAdapter.MessageActionListener listener) {
        this.listener = listener;
    }

    /**
     * The date formatter is fetched once here and reused for every bind instead of per row.
     */
    public ChatMessageAdapter(Context context, String currentId, List<ChatNT> messages) {
        this.messages = messages;
        this.context = context;
        this.currentUserId = currentId;
        dateFormatter = DateHelper.getInstance(context);
    }

    /**
     * Exceptions thrown while building the opener or opening the file are caught and dropped, so a
     * failed open leaves the list as it was.
     */
    public void openAttachment(Context context, ChatNT chat) {
        try {
            FileOpener fileOpener = new FileOpener(context);

            // Chat types 2, 3 and 4 open only from the local copy; while no local path is stored
            // the user just sees a "Downloading..." toast and nothing is opened.
            if (chat.getChatType() == 2 || chat.getChatType() == 3 || chat.getChatType() == 4) {
                if (AppUtils.isValidString(chat.getLocalFile())) {
                    fileOpener.openFile(chat.getLocalFile());
                } else {
                    AppUtils.showCenterToast(context, "Downloading...");
                }
            } else if (chat.getChatType() == 1) {
                // Images open from the remote file, so type 1 needs no local copy; type 0 and any
                // other value fall through and do nothing.
                fileOpener.openImageDetails(chat.getRemoteFile());
            }

        } catch (Exception ex) {
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();

    }


    @Override
    public int getItemViewType(int position) {
        // Delegates to the record, so the side of each bubble follows the sender compared with
        // currentUserId; onCreateViewHolder reads 2 as a date header, 3 as the right layout and
        // anything else as the left.
        ChatNT msg = messages.get(position);
        if (msg == null) {
            return 1;
        }
        return msg.getViewType(currentUserId);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            ChatNT message = messages.get(position);
            if (holder instanceof DateViewHolder) {
                // For Date header, just bind the date text
                ((DateViewHolder) holder).getDateText().setText("" + message.getMssg());
                return;
            }else{

                // The stored creation value is treated as epoch milliseconds by java.util.Date and
                // rendered with the 12-hour time pattern.
                String time = dateFormatter.formatDate(new Date(message.getCreatedDate()), DateHelper.time12hPattern);

                MessageViewHolder viewHolder = (MessageViewHolder) holder;
                viewHolder.getMessageDate().setText("" + time);
                // Clears any drawables around the time label so a recycled view shows only the
                // time text.
                viewHolder.getMessageDate().setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);



                // The reply preview has its own try block, so an error here, such as a bad
                // thumbnail URI, only skips the preview and the body, name and handlers below
                // still bind.
                try {

                    // A non-empty old chat id marks the record as a reply; the else branch hides
                    // the whole block, which matters because holders are reused for rows that are
                    // not replies.
                    if ((AppUtils.isValidString(message.getOldChatId()))) {
                        viewHolder.getReplyLayout().setVisibility(View.VISIBLE);
                        viewHolder.getReplyPerson().setText("" + message.getOldPersonName());
                        // Reply type 0 is plain text with no thumbnail; types 1 and 3 show the old
                        // text with a remote thumbnail, 2 shows a fixed label, and 4 shows the old
                        // file name with the document icon.
                        if (message.getReplyChatType() != 0) {
                            if (message.getReplyChatType() == 1) {
                                viewHolder.getReplyImage().setVisibility(View.VISIBLE);
                                viewHolder.getReplyMessage().setVisibility(View.VISIBLE);
                                viewHolder.getReplyMessage().setText("" + message.getOldMssg());
                                // ResizeOptions 80x80 makes Fresco decode the quoted image at
                                // thumbnail size, and setOldController lets it reuse the
                                // controller already on the recycled view.
                                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(message.getOldRemoteFile())).setResizeOptions(new ResizeOptions(80, 80)).build();
                                DraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setOldController(viewHolder.getReplyImage().getController()).build();
                                viewHolder.getReplyImage().setController(controller);
                            } else if (message.getReplyChatType() == 2) {
                                viewHolder.getReplyMessage().setText("Voice message");
                                viewHolder.getReplyImage().setVisibility(View.GONE);
                                viewHolder.getReplyMessage().setVisibility(View.VISIBLE);
                            } else if (message.getReplyChatType() == 3) {
                                viewHolder.getReplyImage().setVisibility(View.VISIBLE);
                                viewHolder.getReplyMessage().setVisibility(View.VISIBLE);
                                viewHolder.getReplyMessage().setText("" + message.getOldMssg());
                                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(message.getOldRemoteFile())).setResizeOptions(new ResizeOptions(80, 80)).build();
                                DraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setOldController(viewHolder.getReplyImage().getController()).build();
                                viewHolder.getReplyImage().setController(controller);
                            } else if (message.getReplyChatType() == 4) {
                                viewHolder.getReplyImage().setVisibility(View.VISIBLE);
                                viewHolder.getReplyMessage().setVisibility(View.VISIBLE);
                                viewHolder.getReplyMessage().setText("" + message.getOldFileName());
                                // Setting a resource on the drawee view shows a static drawable
                                // instead of loading an image through a controller.
                                viewHolder.getReplyImage().setImageResource(R.drawable.chat_doc);
                            }

                        } else {
                            viewHolder.getReplyMessage().setText("" + message.getOldMssg());
                            viewHolder.getReplyImage().setVisibility(View.GONE);
                            viewHolder.getReplyMessage().setVisibility(View.VISIBLE);
                        }
                    } else {
                        viewHolder.getReplyLayout().setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                // Each type branch sets the visibility of the sections it shows and hides, because
                // a recycled holder keeps whatever the previous row left visible.
                if (message.getChatType() == 0) {
                    viewHolder.getMessageText().setVisibility(View.VISIBLE);
                    viewHolder.getMessageText().setText("" + message.getMssg());
                    viewHolder.getImageLayout().setVisibility(View.GONE);
                    viewHolder.getFilesLayout().setVisibility(View.GONE);
                    viewHolder.getLoadingLayout().setVisibility(View.GONE);
                    viewHolder.getForwardImage().setVisibility(View.GONE);
                } else if (message.getChatType() == 1) {
                    viewHolder.getMessageText().setVisibility(View.GONE);
                    viewHolder.getFilesLayout().setVisibility(View.GONE);
                    viewHolder.getImageLayout().setVisibility(View.VISIBLE);
                    viewHolder.getPlayImage().setVisibility(View.GONE);
                    viewHolder.getLoadingLayout().setVisibility(View.GONE);
                    viewHolder.getForwardImage().setVisibility(View.VISIBLE);

                    String titleUrl = "" + message.getRemoteFile();
                    String path = message.getRemoteFile();
                    // Logs the remote path of every image row as it is bound.
                    Logger.logMessage("img pic=" + path);
                    Uri uri = Uri.parse(path);
                    // Images are decoded at up to 250x250 rather than full size, which bounds
                    // memory for each row in the list.
                    ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(250, 250)).build();
                    DraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setOldController(viewHolder.getMainImage().getController()).build();
                    viewHolder.getMainImage().setController(controller);

                    // The record goes into the view tag and the click handler reads it back from
                    // there, so a recycled view always opens the record bound to it now, not one
                    // from an earlier bind.
                    viewHolder.getImageLayout().setTag(message);
                    viewHolder.getImageLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openAttachment(context, (ChatNT) view.getTag());
                        }
                    });

                } else if (message.getChatType() == 2) {
                    viewHolder.getMessageText().setVisibility(View.GONE);
                    viewHolder.getFilesLayout().setVisibility(View.VISIBLE);
                    viewHolder.getImageLayout().setVisibility(View.GONE);
                    viewHolder.getPlayImage().setVisibility(View.GONE);
                    viewHolder.getForwardImage().setVisibility(View.VISIBLE);
                    viewHolder.getFileName().setText("" + message.getFileName());
                    // Type 2 rows show the file name with the audio icon; the loading section
                    // stays visible until a local path exists, matching the toast openAttachment
                    // shows in that state.
                    viewHolder.getFileTypeImage().setImageResource(R.drawable.chat_play_audio);

                    String titleUrl = "" + message.getRemoteFile();
                    // A stored local path counts as downloaded and hides the loading section;
                    // otherwise the row shows it is still loading.
                    if ((AppUtils.isValidString(message.getLocalFile()))) {
                        String path = "file://" + message.getLocalFile();
                        viewHolder.getLoadingLayout().setVisibility(View.GONE);
                    } else {
                        String path = message.getRemoteFile();
                        viewHolder.getLoadingLayout().setVisibility(View.VISIBLE);
                    }

                    viewHolder.getFilesLayout().setTag(message);
                    viewHolder.getFilesLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openAttachment(context, (ChatNT) view.getTag());
                        }
                    });


                } else if (message.getChatType() == 3) {
                    viewHolder.getMessageText().setVisibility(View.GONE);
                    viewHolder.getFilesLayout().setVisibility(View.GONE);
                    viewHolder.getImageLayout().setVisibility(View.VISIBLE);
                    viewHolder.getMainImage().setVisibility(View.VISIBLE);
                    viewHolder.getPlayImage().setVisibility(View.VISIBLE);
                    viewHolder.getForwardImage().setVisibility(View.VISIBLE);


                    String titleUrl = "" + message.getRemoteFile();
                    String path;
                    if ((AppUtils.isValidString(message.getLocalFile()))) {
                        path = "file://" + message.getLocalFile();
                        viewHolder.getLoadingLayout().setVisibility(View.GONE);
                    } else {
                        path = message.getRemoteFile();
                        viewHolder.getLoadingLayout().setVisibility(View.VISIBLE);
                    }
                    ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(path)).setResizeOptions(new ResizeOptions(250, 250)).build();
                    DraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setOldController(viewHolder.getMainImage().getController()).build();
                    viewHolder.getMainImage().setController(controller);

                    viewHolder.getImageLayout().setTag(message);
                    viewHolder.getImageLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openAttachment(context, (ChatNT) view.getTag());
                        }
                    });

                } else if (message.getChatType() == 4) {
                    viewHolder.getMessageText().setVisibility(View.GONE);
                    viewHolder.getFilesLayout().setVisibility(View.VISIBLE);
                    viewHolder.getImageLayout().setVisibility(View.GONE);
                    viewHolder.getPlayImage().setVisibility(View.GONE);
                    viewHolder.getForwardImage().setVisibility(View.VISIBLE);
                    viewHolder.getFileName().setText("" + message.getFileName());
                    // Type 4 rows use the same file section as type 2 and differ only in showing
                    // the document icon.
                    viewHolder.getFileTypeImage().setImageResource(R.drawable.chat_doc);

                    String titleUrl = "" + message.getRemoteFile();
                    // As with type 2, the loading section is shown until a local path is stored.
                    if ((AppUtils.isValidString(message.getLocalFile()))) {
                        String path = "file://" + message.getLocalFile();
                        viewHolder.getLoadingLayout().setVisibility(View.GONE);
                    } else {
                        String path = message.getRemoteFile();
                        viewHolder.getLoadingLayout().setVisibility(View.VISIBLE);
                    }

                    viewHolder.getFilesLayout().setTag(message);
                    viewHolder.getFilesLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openAttachment(context, (ChatNT) view.getTag());
                        }
                    });


                }
                // Whatever the type branches above set, this leaves the forward icon hidden on
                // every message row.
                viewHolder.getForwardImage().setVisibility(View.GONE);

                ///***********////////  Name show at group chat
                if ((message.getIsGrp() == 2 || message.getIsGrp() == 1) && !(message.isSelf(currentUserId))) {
                    viewHolder.getGroupTitle().setText("" + message.getSenderName());
                    viewHolder.getGroupTitle().setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getGroupTitle().setVisibility(View.GONE);
                }

                viewHolder.getMessageDate().setTag(message);

                viewHolder.rootView.setTag(message);
                // Returns false even after notifying the listener, so the long press is not
                // reported as consumed.
                viewHolder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {

                        // The listener receives the pressed view, whose tag holds the record, and
                        // always 0 as the position, so it must get the message from the tag.
                        if (getListener() != null) {
                            getListener().onMessageAction(view, 0);
                        }
                        return false;
                    }
                });

                viewHolder.getImageLayout().setTag(message);
                // Returning true when a listener exists consumes the press, so the click that
                // opens the attachment does not also fire when the finger lifts.
                viewHolder.getImageLayout().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (getListener() != null) {
                            getListener().onMessageAction(view, 0);
                            return true;
                        }
                        return false;
                    }
                });
                viewHolder.getFilesLayout().setTag(message);
                // Same as the image section: with a listener set, a long press here is consumed
                // and the file is not opened.
                viewHolder.getFilesLayout().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (getListener() != null) {
                            getListener().onMessageAction(view, 0);
                            return true;
                        }
                        return false;
                    }
                });
                viewHolder.getMessageText().setTag(message);
                // Without consuming the event, a long press on the text still lets the view run
                // its own handling afterwards.
                viewHolder.getMessageText().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (getListener() != null) {
                            getListener().onMessageAction(view, 0);
                        }
                        return false;
                    }
                });

                viewHolder.rootView.setTag(message);
                viewHolder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (getListener() != null) {
                            getListener().onMessageAction(view, 0);
                        }
                        return false;
                    }
                });
            }

        } catch (Exception ex) {
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Maps view types to layouts: 2 is the centred date header, 3 the right-side bubble, and
        // every other value, including the 1 returned for null entries, the left-side bubble.
        if (viewType == 2) {
            // Inflating against the parent with attach set to false gives the row the parent's
            // layout params while leaving RecyclerView to add the view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_n_chat_center, parent, false);
            return new DateViewHolder(view);

        } else if (viewType == 3) {
            View vRight = LayoutInflater.from(context).inflate(R.layout.adapter_n_chat_right, parent, false);
            return new MessageViewHolder(vRight);

        } else {
            View vLeft = LayoutInflater.from(context).inflate(R.layout.adapter_n_chat_left, parent, false);
            return new MessageViewHolder(vLeft);
        }
    }

    /**
     * Serves both the left and right bubble layouts, so both must provide every id looked up here;
     * all lookups happen once per holder, so binding never searches the view tree.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {
        private final TextView messageDate;
        private final ImageView forwardImage;
        private final ImageView playImage;
        private final SimpleDraweeView mainImage;
        private final TextView fileName;
        private final ImageView fileTypeImage;
        private final TextView groupTitle;
        /**
         * Also used by the adapter as the target for row-wide long-press handlers and for the
         * record tag.
         */
        private View rootView;

        ///////  Reply views ////////
        private final LinearLayout replyLayout;
        private final TextView replyPerson;
        private final TextView replyMessage;
        private final SimpleDraweeView replyImage;

        ///////  Normal views ////////
        private final TextView messageText;
        private final RelativeLayout imageLayout;
        private final LinearLayout filesLayout;
        private final LinearLayout loadingLayout;

        public MessageViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;


            replyLayout = (LinearLayout) rootView.findViewById(R.id.lay_reply);
            replyPerson = (TextView) rootView.findViewById(R.id.txt_reply_person);
            replyMessage = (TextView) rootView.findViewById(R.id.txt_reply_mssg);
            replyImage = (SimpleDraweeView) rootView.findViewById(R.id.img_reply);
            forwardImage = (ImageView) rootView.findViewById(R.id.img_forward);

            messageText = (TextView) rootView.findViewById(R.id.txt_mssg);
            // Link movement lets spans in the message text, such as links, respond to taps inside
            // the bubble.
            messageText.setMovementMethod(LinkMovementMethod.getInstance());
            loadingLayout = (LinearLayout) rootView.findViewById(R.id.lay_loading);
            messageDate = (TextView) rootView.findViewById(R.id.txt_mssg_date);

            filesLayout = (LinearLayout) rootView.findViewById(R.id.lay_files);
            fileTypeImage = (ImageView) rootView.findViewById(R.id.img_file_type);
            imageLayout = (RelativeLayout) rootView.findViewById(R.id.lay_img);
            mainImage = (SimpleDraweeView) rootView.findViewById(R.id.img_main);
            playImage = (ImageView) rootView.findViewById(R.id.img_play);
            fileName = (TextView) rootView.findViewById(R.id.txt_file_name);

            groupTitle = (TextView) rootView.findViewById(R.id.txt_grp_title);
        }

        public TextView getMessageDate() {
            return messageDate;
        }

        public ImageView getForwardImage() {
            return forwardImage;
        }

        public ImageView getPlayImage() {
            return playImage;
        }

        public SimpleDraweeView getMainImage() {
            return mainImage;
        }

        public TextView getFileName() {
            return fileName;
        }

        public ImageView getFileTypeImage() {
            return fileTypeImage;
        }

        public TextView getGroupTitle() {
            return groupTitle;
        }

        public LinearLayout getReplyLayout() {
            return replyLayout;
        }

        public TextView getReplyPerson() {
            return replyPerson;
        }

        public TextView getReplyMessage() {
            return replyMessage;
        }

        public SimpleDraweeView getReplyImage() {
            return replyImage;
        }


        public TextView getMessageText() {
            return messageText;
        }

        public RelativeLayout getImageLayout() {
            return imageLayout;
        }

        public LinearLayout getFilesLayout() {
            return filesLayout;
        }

        public LinearLayout getLoadingLayout() {
            return loadingLayout;
        }


    }


    public ChatMessageAdapter.MessageActionListener getListener() {
        return listener;
    }

    /**
     * Receives the view that was long-pressed, with the record stored in its tag, and an int
     * position argument that the adapter always sets to 0.
     */
    public interface MessageActionListener {
        void onMessageAction(View actionView, int position);
    }

    /**
     * Holds only the header label, looked up by the same id the message bubbles use for their time
     * text.
     */
    public class DateViewHolder extends RecyclerView.ViewHolder {

        private final TextView dateText;

        public DateViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.txt_mssg_date);
        }


        public TextView getDateText() {
            return dateText;
        }

    }
}
