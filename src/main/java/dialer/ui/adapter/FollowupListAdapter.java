/*
 * Shows a list of follow-up records, each as a name and remarks row, with a spinner row wherever
 * the list holds a null entry. Rows are built from an ArrayList<Object> that the caller owns and
 * changes. While the user scrolls, a listener added in the constructor asks loadMoreListener for
 * another page when the list end gets close. Taps on a row go to itemClickListener with the record
 * behind that row. The isLoading flag is the shared state that stops the same page from being
 * requested twice.
 */
package dialer.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.callbacks.CompletionCallback;
import app.util.AppUtils;

import taskmanager.roomdb.tables.FollowupListT;

public class FollowupListAdapter extends RecyclerView.Adapter {
    /**
     * Both are refreshed from layoutManager on every scroll event and only feed the load-more
     * check.
     */
    public int totalItemCount;
    public int lastVisibleItem;
    /**
     * Gate for paging: while true, scrolling asks for nothing. This class only ever sets it to
     * true, so the code that adds the next page must reset it through this public field.
     */
    public boolean isLoading;
    public final RecyclerView recyclerView;
    public CompletionCallback loadMoreListener;
    public final LinearLayoutManager layoutManager;
    public final Activity activity;
    public FollowupItemClickListener itemClickListener;
    /**
     * The same list object the caller passed in, not a copy. Null entries are placeholders for the
     * spinner row, and everything else must be a FollowupListT.
     */
    public final ArrayList<Object> items;
    public LayoutInflater inflater = null;


    /**
     * The given recyclerView and layoutManager must be the ones that display this adapter, since
     * the scroll listener is attached here and reads item counts from layoutManager.
     */
    public FollowupListAdapter(Activity activity, ArrayList<Object> items, RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.items = items;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        new SimpleDateFormat("EEE, d MMM yy hh:mm aaa");
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        attachScrollListener();

    }

    public final void attachScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                             @Override
                                             public void onScrolled(RecyclerView view, int dx, int dy) {
                                                 super.onScrolled(view, dx, dy);

                                                 // Example: 20 items with last visible position 15
                                                 // gives 15 + 5 = 20 >= 20, so a load fires. At
                                                 // position 14, 19 < 20 and nothing fires.
                                                 totalItemCount = layoutManager.getItemCount();
                                                 lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                                                 // Ask for the next page once the list is scrolled within 5 items of its end
                                                 if (!isLoading && totalItemCount <= (lastVisibleItem + 5)) {
                                                     if (loadMoreListener != null) {
                                                         loadMoreListener.onComplete();
                                                     }
                                                     // Set even when no listener is registered, so after
                                                     // one near-end scroll no later scroll calls the
                                                     // listener until isLoading is cleared.
                                                     isLoading = true;
                                                 }

                                             }
                                         }

        );
    }

    public void setItemClickListener(FollowupItemClickListener listener) {
        this.itemClickListener = listener;
    }

    // A null entry stands for the loading row at the end of the list
    @Override
    public int getItemViewType(int position) {
        return (items.get(position) != null) ? 1 : 0;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the adapter position, so it moves with the item whenever entries are
        // inserted or removed.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // Type 1 (a real record) gets the details layout. Type 0 (a null entry) gets the
        // pagination loading layout.
        if (viewType == 1) {
            view = inflater.inflate(R.layout.adapter_dialer_details, parent, false);
            holder = new FollowupViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.view_pagination_loading_layout, parent, false);
            holder = new ProgressViewHolder(view);
        }
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof FollowupViewHolder) {

            FollowupViewHolder viewHolder = (FollowupViewHolder) holder;
            // Only non-null entries get view type 1, so this holder always receives a
            // FollowupListT here.
            final FollowupListT item = (FollowupListT) items.get(position);
            if (AppUtils.isValidString(item.getDialUserName())) {
                viewHolder.getNameView().setVisibility(View.VISIBLE);
                viewHolder.getNameView().setText(item.getDialUserName());
            } else {
                // INVISIBLE rather than GONE keeps the name's space, so rows without a name keep
                // the same layout as rows with one.
                viewHolder.getNameView().setVisibility(View.INVISIBLE);
            }

            // The view looked up as txt_mobile_number shows the trimmed remarks text here.
            viewHolder.getMobileView().setText(item.getRemarks().trim());

            // Reset on every bind because holders are recycled between rows.
            viewHolder.getCardView().setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            viewHolder.getRootView().setTag(item);
            viewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        if (getItemClickListener() != null) {
                            // The position argument is always 0. Receivers must use the item
                            // captured at bind time instead.
                            getItemClickListener().onItemClick(v, 0, item);
                        }
                    } catch (Exception e) {
                        Log.e("FollowupListAdapter", "Failed to open follow-up", e);
                    }
                }
            });

        } else {
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
            // A new spinner view is inflated on each bind. Clearing the container first keeps it
            // at exactly one spinner when the holder is reused.
            View v = inflater.inflate(R.layout.view_paginationcircle_progress, null);
            progressViewHolder.getProgressLayout().removeAllViews();
            progressViewHolder.getProgressLayout().addView(v);
        }

    }


    public class FollowupViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout cardView;
        public final TextView mobileView;
        public final TextView nameView;
        public final ImageView callImage;
        public final ImageView deleteImage;
        public final View rootView;

        public FollowupViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.txt_member_name);
            mobileView = view.findViewById(R.id.txt_mobile_number);
            callImage = view.findViewById(R.id.img_call);
            deleteImage = view.findViewById(R.id.img_delete);
            // The shared details layout has call and delete icons, but this list hides them for
            // every row.
            callImage.setVisibility(View.GONE);
            deleteImage.setVisibility(View.GONE);
            cardView = view.findViewById(R.id.card_view);
            rootView = view;

        }

        public LinearLayout getCardView() {
            return cardView;
        }


        public TextView getMobileView() {
            return mobileView;
        }


        public TextView getNameView() {
            return nameView;
        }


        public View getRootView() {
            return rootView;
        }

    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout progressLayout;


        public ProgressViewHolder(View itemView) {
            super(itemView);
            progressLayout = itemView.findViewById(R.id.lay_progress);

        }

        public LinearLayout getProgressLayout() {
            return progressLayout;
        }

    }

    private FollowupItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    /**
     * Implemented by the screen that opens a follow-up. It receives the tapped view, 0, and the
     * bound record.
     */
    public interface FollowupItemClickListener {
        void onItemClick(View v, int pos, FollowupListT item);
    }


}
