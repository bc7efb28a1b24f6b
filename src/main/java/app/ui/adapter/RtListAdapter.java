/*
 * Adapts a shared list of UserRthrT rows for a RecyclerView, where a null entry stands for a
 * pagination progress row. getItemViewType maps each entry to a row type, onCreateViewHolder
 * inflates the matching layout and onBindViewHolder fills it, so the owner shows or hides the
 * spinner by adding or removing nulls in the same list. A scroll listener attached in the
 * constructor reads the layout manager and calls the load-more callback as the user nears the end.
 * Row clicks go out through OnItemClickListener together with the bound item.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import app.callbacks.CompletionCallback;
import app.util.AppUtils;
import common.db.tables.UserRthrT;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class RtListAdapter extends RecyclerView.Adapter {
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    /**
     * Owned by the caller and read in place, so the caller must notify this adapter after changing
     * it.
     */
    private final ArrayList<Object> items;
    private int totalItemCount;
    private int lastVisiblePosition;
    /**
     * Guards the scroll listener so that, while it is set, reaching the end does not fire the
     * load-more callback again.
     */
    private boolean loading;
    private CompletionCallback loadMoreListener;
    private LayoutInflater inflater=null;
    private OnItemClickListener itemClickListener;
    public static class ReportViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameText;
        private final View itemView;

        public ReportViewHolder(View view) {
            super(view);
            itemView=view;
            nameText = view.findViewById(R.id.name);
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout progressLayout;

        public ProgressViewHolder(View v) {
            super(v);
            progressLayout = (LinearLayout) v.findViewById(R.id.lay_progress);
        }
    }

    /**
     * The scroll check reads item count and last visible position from this layout manager, so it
     * must be the one set on this RecyclerView.
     */
    public RtListAdapter(Activity activity, ArrayList<Object> items, RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        this.items = items;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        inflater=(LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Registers the listener at construction, so every adapter built for the same RecyclerView
        // adds one more listener to it.
        attachScrollListener();
    }

    public void setItemClickListener(OnItemClickListener listener){
        this.itemClickListener=listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int pos) {
        // Uses the position as the id, so ids shift when rows are inserted or removed ahead of a
        // row.
        return pos;
    }

    @Override
    public int getItemViewType(int pos) {
        // Type 1 is a UserRthrT row and type 0 the progress row; onCreateViewHolder and
        // onBindViewHolder both rely on this mapping.
        return items.get(pos) != null ? 1 : 0;
    }

    // Asks for the next page once the last visible row is within five rows of the end
    private void attachScrollListener(){
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // With 30 items the callback fires once position 25 is the last visible one (30 <=
                // 25 + 5), but not at position 24 (30 > 29).
                if (!loading && totalItemCount <= (lastVisiblePosition + 5)) {
                    if (loadMoreListener != null) {
                        loadMoreListener.onComplete();
                    }
                    // Set even when no listener exists, so a listener attached later is not called
                    // while the flag stays true.
                    loading = true;
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ReportViewHolder) {
            ReportViewHolder vh=((ReportViewHolder) holder);
            // The cast holds because type 1 goes only to non-null entries, and those are
            // UserRthrT.
            final UserRthrT p=(UserRthrT)items.get(position);
            if (AppUtils.isValidString(p.getRtname()))
                vh.nameText.setText(p.getRtname());
            else
                vh.nameText.setText("");

            try {
                // The tag carries the item into the click handler, so a recycled row always
                // reports the item it was last bound to.
                vh.itemView.setTag(p);
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            UserRthrT h = (UserRthrT) v.getTag();
                            // Position is passed as 0 for every row; listeners get the row through
                            // the UserRthrT argument.
                            if (itemClickListener != null)
                                itemClickListener.onItemClick(v, 0, h);
                        }catch (Exception e){}
                    }
                });
            }catch (Exception e){}
        } else {
            ProgressViewHolder viewHolder=(ProgressViewHolder)holder;
            // A fresh progress view is inflated on each bind, and removeAllViews below keeps the
            // recycled container down to a single spinner.
            View view = inflater.inflate(R.layout.view_paginationcircle_progress, null);
            viewHolder.progressLayout.removeAllViews();
            viewHolder.progressLayout.addView(view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 1) {
            View v = inflater.inflate(R.layout.adapetr_rthr_reports, parent, false);
            viewHolder = new ReportViewHolder(v);
        } else {
            View v = inflater.inflate(R.layout.view_pagination_loading_layout, parent, false);
            viewHolder = new ProgressViewHolder(v);
        }
        return viewHolder;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, UserRthrT emp);
    }

}
