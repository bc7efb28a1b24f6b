package com.product.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A fast-scroll bar placed beside a RecyclerView: dragging its handle scrolls the list to the same
 * share of its length, and a bubble next to the handle shows the section title of the row reached
 * when the adapter is a {@link SectionTitleProvider}. The handle follows the list's own scrolling.
 */
public class RecyclerViewFastScroller extends LinearLayout {

    /** Implemented by adapters that name the section a row belongs to (for example its first letter). */
    public interface SectionTitleProvider {
        String getSectionTitle(int position);
    }

    public RecyclerView recyclerView;
    public TextView bubble;
    public View handle;
    public int viewHeight;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (handle == null || handle.isSelected()) {
                return;
            }
            int offset = rv.computeVerticalScrollOffset();
            int range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent();
            setHandlePosition(range <= 0 ? 0f : viewHeight * (float) offset / range);
        }
    };

    public RecyclerViewFastScroller(Context context) {
        this(context, null);
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setClipChildren(false);
    }

    /** Inflates the scroller's layout into this view and takes its bubble and handle by id. */
    public void setViewsToUse(@LayoutRes int layoutResId, @IdRes int bubbleResId, @IdRes int handleResId) {
        LayoutInflater.from(getContext()).inflate(layoutResId, this, true);
        bubble = (TextView) findViewById(bubbleResId);
        if (bubble != null) {
            bubble.setVisibility(INVISIBLE);
        }
        handle = findViewById(handleResId);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // A press left of the handle belongs to the list, not to the scroller.
            if (action == MotionEvent.ACTION_DOWN && handle != null && event.getX() < handle.getX() - handle.getPaddingLeft()) {
                return false;
            }
            if (handle != null) {
                handle.setSelected(true);
            }
            if (bubble != null) {
                bubble.setVisibility(VISIBLE);
            }
            float y = event.getY();
            setHandlePosition(y);
            scrollListTo(y);
            return true;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (handle != null) {
                handle.setSelected(false);
            }
            if (bubble != null) {
                bubble.setVisibility(INVISIBLE);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The row a touch at height y points at: the same share of the rows as y is of this view's
     * height, clamped to the first and last row. -1 when there is no list or it is empty.
     */
    public int positionForTouch(float y) {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return -1;
        }
        int itemCount = recyclerView.getAdapter().getItemCount();
        if (itemCount == 0) {
            return -1;
        }
        float proportion = viewHeight <= 0 ? 0f : y / viewHeight;
        int position = (int) (proportion * itemCount);
        return Math.max(0, Math.min(itemCount - 1, position));
    }

    /** Scrolls the list to the row under y and shows that row's section title in the bubble. */
    public void scrollListTo(float y) {
        int position = positionForTouch(y);
        if (position < 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (bubble != null && adapter instanceof SectionTitleProvider) {
            bubble.setText(((SectionTitleProvider) adapter).getSectionTitle(position));
        }
    }

    private void setHandlePosition(float y) {
        if (handle == null) {
            return;
        }
        int handleHeight = handle.getHeight();
        float top = Math.max(0, Math.min(viewHeight - handleHeight, y - handleHeight / 2f));
        handle.setY(top);
        if (bubble != null) {
            int bubbleHeight = bubble.getHeight();
            bubble.setY(Math.max(0, Math.min(viewHeight - bubbleHeight, y - bubbleHeight)));
        }
    }
}
