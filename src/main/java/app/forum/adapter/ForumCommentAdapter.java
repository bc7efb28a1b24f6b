/*
 * Shows a question's forum comments as a paged RecyclerView list with three row layouts.
 * getItemViewType picks a layout for each row from the comment's status and whether its user id
 * matches the signed-in session user, and onCreateViewHolder inflates the matching holder: a
 * centered FollowupViewHolder for status 2, otherwise a right or left CommentViewHolder.
 * onBindViewHolder fills the holder, loads an attachment preview through Fresco, and stores the
 * bound comment in view tags so that click handlers read it at click time. Tapping the preview
 * calls openAttachment. Tapping the row goes to the listener given to setListener, and does
 * nothing while none is set.
 */
package app.forum.adapter;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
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

import app.util.DateHelper;
import app.util.FileOpener;
import app.util.AppUtils;
import app.util.TimeAgoFormatter;
import app.util.UserSession;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;

import forum.roomdb.tables.ForumCommentT;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class ForumCommentAdapter extends PagedListAdapter<ForumCommentT, RecyclerView.ViewHolder> {

    /**
     * DiffUtil uses this callback for paged list updates. Rows match when their comment ids are
     * equal, and a matching row is rebound when the entity's own equals reports a difference.
     * equals is called on the old id, so ids must be non-null.
     */
    public static final DiffUtil.ItemCallback<ForumCommentT> diffCallback = new DiffUtil.ItemCallback<ForumCommentT>() {
        @Override
        public boolean areItemsTheSame(@NonNull ForumCommentT oldItem, @NonNull ForumCommentT newItem) {
            return oldItem.getForumCommentId().equals(newItem.getForumCommentId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull ForumCommentT oldItem, @NonNull ForumCommentT newItem) {
            return oldItem.equals(newItem);
        }
    };

    public final Context context;
    /**
     * Read on every bind and every view-type lookup to compare the session user id with each
     * comment's user id.
     */
    public final UserSession session;
    /**
     * Null until setListener is called; row clicks are ignored while it is null.
     */
    public ForumCommentAdapter.OnCommentClickListener listener;
    /**
     * View-type codes returned by getItemViewType and mapped to layouts in onCreateViewHolder; any
     * code other than 2 or 3 gets the left layout.
     */
    private static final int TYPE_LEFT = 1;
    private static final int TYPE_CENTER = 2;
    private static final int TYPE_RIGHT = 3;


    /**
     * onCreateViewHolder inflates with this context rather than the parent's, so it must be able
     * to inflate layouts. The DateHelper call's return value is discarded.
     */
    public ForumCommentAdapter(Context context) {
        super(diffCallback);
        this.context = context;
        this.session = UserSession.getInstance(context);
        DateHelper.getInstance(context);
    }

    /**
     * Holder for status-2 rows in the centered layout. It shows the note, time and creator name
     * and has no attachment views or click handling.
     */
    public class FollowupViewHolder extends RecyclerView.ViewHolder {

        public final TextView messageText;
        public final TextView dateText;
        public final TextView groupTitleText;

        public FollowupViewHolder(View view) {
            super(view);
            messageText = view.findViewById(R.id.txt_mssg);
            dateText = view.findViewById(R.id.txt_mssg_date);
            groupTitleText = view.findViewById(R.id.txt_grp_title);
        }
    }


    /**
     * Holder for both left and right comment rows; the two layouts share view ids, so one class
     * serves both.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {

        public final TextView messageText;
        public final TextView dateText;
        public final TextView groupTitle;
        public final LinearLayout loadingLayout;
        public final LinearLayout filesLayout;
        public final ImageView fileTypeIcon;
        public final TextView fileName;
        public final RelativeLayout imageLayout;
        public final SimpleDraweeView mainImage;
        public final ImageView playIcon;
        public View rootView;

        public CommentViewHolder(View view) {
            super(view);
            messageText = view.findViewById(R.id.txt_mssg);
            // LinkMovementMethod makes links in the note text respond to taps.
            messageText.setMovementMethod(LinkMovementMethod.getInstance());
            loadingLayout = view.findViewById(R.id.lay_loading);

            dateText = view.findViewById(R.id.txt_mssg_date);

            filesLayout = view.findViewById(R.id.lay_files);
            fileTypeIcon = view.findViewById(R.id.img_file_type);
            imageLayout = view.findViewById(R.id.lay_img);
            mainImage = view.findViewById(R.id.img_main);

            playIcon = view.findViewById(R.id.img_play);
            fileName = view.findViewById(R.id.txt_file_name);
            groupTitle = view.findViewById(R.id.txt_grp_title);

            // Kept so onBindViewHolder can tag the whole row with its comment and attach the row
            // click handler.
            rootView = view;
        }
    }

    /**
     * Receives row clicks. This adapter passes 0 as the position, so the clicked comment has to be
     * read from the view's tag.
     */
    public interface OnCommentClickListener {
        void onItemClick(View view, int position);
    }

    public void setListener(@NonNull OnCommentClickListener listener) {
        this.listener = listener;
    }

    /**
     * Opens a comment's attachment by media type. For types 2, 3 and 4 it opens the downloaded
     * local file, or shows a Downloading toast while no valid local path exists. Type 1 opens the
     * remote path in the image viewer, and any other type does nothing. Exceptions thrown while
     * opening are caught and dropped.
     */
    public void openAttachment(Context context, ForumCommentT forumCommentT) {

        try {
            FileOpener opener = new FileOpener(context);
            if (forumCommentT.getMediaType() == 2 ||
                    forumCommentT.getMediaType() == 3 ||
                    forumCommentT.getMediaType() == 4) {

                if (AppUtils.isValidString(forumCommentT.getLocalFile()))
                    opener.openFile(forumCommentT.getLocalFile());
                else AppUtils.showCenterToast(context, "Downloading...");
            } else if (forumCommentT.getMediaType() == 1) {
                opener.openImageDetails(forumCommentT.getRemotePath());
            }
        } catch (
                Exception e) {

        }
    }

    /**
     * A null item, which is a paging placeholder, gets the left layout. Status 2 gets the center
     * layout whoever wrote it. Otherwise the row is right-aligned when the comment's user id,
     * turned into text, equals the session user id ignoring case; for example, session id "42" and
     * comment user id 42 give TYPE_RIGHT.
     */
    @Override
    public int getItemViewType(int postion) {

        ForumCommentT forumCommentT = getItem(postion);
        if (forumCommentT == null) return TYPE_LEFT;
        if (forumCommentT.getStatus() == 2) return TYPE_CENTER;

        if (session.getUserId().equalsIgnoreCase("" + forumCommentT.getUserId()))
            return TYPE_RIGHT;

        return TYPE_LEFT;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        try {

            // A null placeholder is cleared below so a recycled holder shows nothing stale until
            // the page loads.
            ForumCommentT forumCommentT = getItem(position);
            if (forumCommentT == null) {
                if (holder instanceof CommentViewHolder) {
                    CommentViewHolder placeholder = (CommentViewHolder) holder;
                    placeholder.dateText.setText("");
                    placeholder.messageText.setText("");
                    placeholder.groupTitle.setVisibility(View.GONE);
                    placeholder.imageLayout.setVisibility(View.GONE);
                    placeholder.filesLayout.setVisibility(View.GONE);
                    placeholder.loadingLayout.setVisibility(View.GONE);
                    placeholder.imageLayout.setTag(null);
                    placeholder.rootView.setTag(null);
                    placeholder.rootView.setOnClickListener(null);
                }
                return;
            }
            // The relative time is computed once and used by both holder types.
            String date = TimeAgoFormatter.formatTimeAgo(forumCommentT.getCreatedTime());
            // The holder type follows from getItemViewType, so a status-2 comment arrives here as
            // a FollowupViewHolder and every other comment as a CommentViewHolder.
            if (holder instanceof FollowupViewHolder) {
                FollowupViewHolder followupViewHolder = (FollowupViewHolder) holder;
                followupViewHolder.dateText.setText("" + date);
                // Concatenating with "" shows a null note or name as the text "null" instead of
                // throwing.
                followupViewHolder.messageText.setText("" + forumCommentT.getNote());
                followupViewHolder.groupTitleText.setText("" + forumCommentT.getCreatedName());
            } else {

                CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
                commentViewHolder.dateText.setText("" + date);

                commentViewHolder.messageText.setText("" + forumCommentT.getNote());

                // The author name appears only on rows written by other users and is hidden on the
                // user's own comments.
                if (!session.getUserId().equalsIgnoreCase(forumCommentT.getUserId())) {
                    commentViewHolder.groupTitle.setText("" + forumCommentT.getCreatedName());
                    commentViewHolder.groupTitle.setVisibility(View.VISIBLE);
                } else {
                    commentViewHolder.groupTitle.setVisibility(View.GONE);
                }

                // A preview is shown only for a valid remote path together with a nonzero media
                // type. Otherwise every attachment view is hidden, so that a recycled holder does
                // not keep the preview of an earlier row.
                if (AppUtils.isValidString(forumCommentT.getRemotePath()) && forumCommentT.getMediaType() != 0) {

                    commentViewHolder.filesLayout.setVisibility(View.GONE);
                    commentViewHolder.imageLayout.setVisibility(View.VISIBLE);
                    commentViewHolder.playIcon.setVisibility(View.GONE);
                    commentViewHolder.loadingLayout.setVisibility(View.GONE);

                    /**
                     * For main image
                     */
                    ImageRequestBuilder imageRequestBuilder =

                            ImageRequestBuilder.newBuilderWithSource(Uri.parse(forumCommentT.getRemotePath()));
                    // Fresco decodes the image down to about 250 by 250 pixels, which keeps
                    // thumbnail bitmaps small.
                    imageRequestBuilder.setResizeOptions(new ResizeOptions(250, 250));

                    ImageRequest imageRequest = imageRequestBuilder.build();

                    AbstractDraweeControllerBuilder pipelineDraweeControllerBuilder =
                            Fresco.newDraweeControllerBuilder();
                    pipelineDraweeControllerBuilder.setImageRequest(imageRequest);
                    // Passing the holder's current controller lets Fresco reuse it when the holder
                    // is recycled, instead of starting over on every bind.
                    pipelineDraweeControllerBuilder.setOldController(commentViewHolder.mainImage.getController());

                    AbstractDraweeController draweeController =
                            pipelineDraweeControllerBuilder.build();
                    commentViewHolder.mainImage.setController(draweeController);

                    // The click handler reads the comment from this tag, so after recycling it
                    // opens the attachment of the row that is bound at the moment of the click.
                    commentViewHolder.imageLayout.setTag(forumCommentT);
                    commentViewHolder.imageLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ForumCommentT taggedComment = (ForumCommentT) v.getTag();
                            openAttachment(context, taggedComment);
                        }
                    });
                } else {
                    commentViewHolder.imageLayout.setVisibility(View.GONE);
                    commentViewHolder.filesLayout.setVisibility(View.GONE);
                    commentViewHolder.loadingLayout.setVisibility(View.GONE);
                }

                // The row tag gives the listener the bound comment, since the listener itself
                // receives only position 0.
                commentViewHolder.rootView.setTag(forumCommentT);

                commentViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onItemClick(v, 0);
                    }
                });
            }

        } catch (
                Exception e) {
            // A failure during binding is printed and the row stays partly bound instead of the
            // exception escaping to the list.
            e.printStackTrace();
        }
    }

    /**
     * Inflates with attachToRoot set to false, because RecyclerView attaches the returned view
     * itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_CENTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_forum_followup_center, parent, false);
            return new FollowupViewHolder(view);
        } else if (viewType == TYPE_RIGHT) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_forum_comment_right, parent, false);
            return new CommentViewHolder(itemView);
        }

        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_forum_comment_left, parent, false);
        return new CommentViewHolder(itemView);
    }

}
