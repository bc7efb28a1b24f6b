/*
 * Shows a paged list of comments in a RecyclerView, where each null entry in the shared list
 * stands for a loading row and every other entry is a CommunicationCommentsT. getItemViewType
 * sorts entries into these two row kinds, onCreateViewHolder inflates the matching layout and
 * onBindViewHolder fills it. A scroll listener attached in the constructor calls the load-more
 * callback when the user nears the end. The loading flag then blocks further calls until
 * finishLoading is invoked, so the caller must call finishLoading once the next page has been
 * added.
 */
package app.campaign.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CompletionCallback;
import app.config.AppConfig;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;

import common.db.tables.CommunicationCommentsT;

import java.util.ArrayList;

public class CommentAdapter extends RecyclerView.Adapter {

    /**
     * The list is held, not copied, so the owner adds pages and loading placeholders to this same
     * list and then notifies the adapter.
     */
    private final ArrayList<Object> items;
    private LayoutInflater inflater = null;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    /**
     * Only the scroll listener writes these, on each scroll event.
     */
    private int totalItemCount, lastVisibleItem;
    /**
     * True from the moment a page is requested until finishLoading is called; while it is true,
     * scrolling requests no further pages.
     */
    private boolean loading;
    private CompletionCallback loadMoreListener;


    public CommentAdapter(Context context, ArrayList<Object> items, RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        this.items = items;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Scroll watching starts here, before any listener may be set. A trigger that fires before
        // setLoadMoreListener still sets loading, so finishLoading is needed before the next
        // request.
        initScrollListener();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 1 comes from getItemViewType for a non-null entry; any other type gets the loading
        // row.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.view_comment_item, parent, false);
            viewHolder = new CommentViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.view_pagination_loading_layout, parent, false);
            viewHolder = new PaginationViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // A null entry is the placeholder for the loading row; anything else is cast to a comment
        // in onBindViewHolder.
        if (items.get(position) != null) {
            viewType = 1;
        } else {
            viewType = 0;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommentViewHolder) {
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            CommunicationCommentsT comment = (CommunicationCommentsT) items.get(position);
            // Concatenating with "" turns a null field into the text "null" instead of throwing.
            commentViewHolder.commentView.setText("" + comment.getCommentMssg());
            commentViewHolder.dateView.setText("" + comment.getTimeStamp());
            commentViewHolder.titleView.setText("" + comment.getpName());
            try {
                // The picture address is the configured base URL plus the stored picture path. Any
                // failure here is ignored, so the text fields set above still show.
                String picturePath = AppConfig.getInstance().picBaseUrl + comment.getpPic();
                Uri picUri = Uri.parse(picturePath);
                commentViewHolder.picView.setImageURI(picUri);
            } catch (Exception e) {
            }
        } else {
            PaginationViewHolder loadingViewHolder = (PaginationViewHolder) holder;
            // A fresh progress view is inflated on each bind, and the old children are cleared
            // first so that a rebound holder shows exactly one spinner.
            View view = inflater.inflate(R.layout.view_paginationcircle_progress, null);
            loadingViewHolder.progressLayout.removeAllViews();
            loadingViewHolder.progressLayout.addView(view);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void initScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // This fires when the last visible position is within five of the item count. With
                // 20 items and item 15 last visible, 20 <= 20 requests a page; at item 14 it does
                // not.
                if (!loading && totalItemCount <= (lastVisibleItem + 5)) {
                    // This is set before the callback runs, so a finishLoading call made inside
                    // onComplete itself is kept.
                    loading = true;
                    if (loadMoreListener != null) {
                        loadMoreListener.onComplete();
                    }
                }
            }
        });
    }

    public void setLoadMoreListener(CompletionCallback mLoadMoreListener) {
        this.loadMoreListener = mLoadMoreListener;
    }

    /**
     * Must be called after each page load, whether or not it succeeded, or scrolling never asks
     * for more.
     */
    public void finishLoading() {
        loading = false;
    }

    private class CommentViewHolder extends RecyclerView.ViewHolder{
        private final TextView titleView,commentView,dateView;
        private final SimpleDraweeView picView;

        CommentViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_title);
            commentView = itemView.findViewById(R.id.txt_comment);
            dateView = itemView.findViewById(R.id.txt_date);
            picView = itemView.findViewById(R.id.img_pic);
        }
    }

    private class PaginationViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout progressLayout;

        PaginationViewHolder(View itemView) {
            super(itemView);
            progressLayout = itemView.findViewById(R.id.lay_progress);
        }
    }

}
