/*
 * Binds a list of recurrence records into a RecyclerView, where each non-null entry becomes a card
 * with customer, provider and schedule details plus a join button, and each null entry becomes a
 * loading row. A scroll listener attached in the constructor watches the given
 * LinearLayoutManager. When the last visible row comes within five of the end, it calls the
 * load-more callback once and sets isLoading. The caller then appends rows, notifies the adapter
 * and must call finishLoading before another load can fire. Join clicks reach the
 * OnItemClickListener together with the bound record.
 */
package app.callhistory;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import common.db.tables.RecurrenceVCT;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.callbacks.CompletionCallback;
import app.util.AppUtils;
import app.util.DateHelper;

public class RecurrenceAdapter extends RecyclerView.Adapter {

    /**
     * View type for real records; a null entry gets type 0, which onCreateViewHolder turns into
     * the loading row, so items [a, b, null] give types 1, 1, 0.
     */
    private final int VIEW_TYPE_ITEM = 1;
    public final Activity activity;
    /**
     * Kept by reference, so the caller changes this same list, including any trailing null for the
     * loading row, and then notifies the adapter; every non-null entry must be a RecurrenceVCT
     * because onBindViewHolder casts it.
     */
    public final ArrayList<Object> items;
    public final RecyclerView recyclerView;
    public final LinearLayoutManager layoutManager;
    public final SimpleDateFormat dateFormat;
    public OnItemClickListener itemClickListener;
    public boolean isLoading;
    public int lastVisiblePosition, totalItemCount;
    public CompletionCallback loadMoreListener;
    public LayoutInflater inflater = null;

    public RecurrenceAdapter(Activity activity, ArrayList<Object> recurrence, RecyclerView recyclerView, LinearLayoutManager recurrenceAdapter) {
        this.activity = activity;
        this.items = recurrence;
        this.recyclerView = recyclerView;
        this.layoutManager = recurrenceAdapter;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        attachScrollListener();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id stays with the slot rather than the record once rows are
        // inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return (items.get(position) != null ? VIEW_TYPE_ITEM : 0);
    }

    public final void attachScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                // With 20 rows, a last visible position of 15 gives 20 <= 20 and triggers a load,
                // while 14 gives 20 <= 19 and does not. isLoading is set even when no listener is
                // registered, so paging stays blocked until finishLoading is called.
                if (!isLoading && totalItemCount <= (lastVisiblePosition + 5)) {
                    if (loadMoreListener != null)
                        loadMoreListener.onComplete();
                    isLoading = true;
                }
            }
        });
    }

    public void finishLoading() {
        isLoading = false;
    }

    public void setLoadMoreListener(CompletionCallback loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Null entries get the progress type and never reach this branch; the cast below still
        // throws for a non-null entry of another class.
        if (holder instanceof RecurrenceViewHolder) {
            RecurrenceViewHolder view = (RecurrenceViewHolder) holder;
            RecurrenceVCT recurrenceVCT = (RecurrenceVCT) items.get(position);
            if (AppUtils.isValidString(recurrenceVCT.getCustName()))
                view.titleText.setText("Customer Name : " + recurrenceVCT.getCustName());
            else
                view.titleText.setText("");
            if (AppUtils.isValidString(recurrenceVCT.getCustNumber()))
                view.phoneText.setText("Customer Number : " + recurrenceVCT.getCustNumber());
            else
                view.phoneText.setText("");
            // The name and number lines keep their space with empty text, but the provider line is
            // removed from the layout when there is no name.
            if (AppUtils.isValidString(recurrenceVCT.getSpName())) {
                view.spNameText.setVisibility(View.VISIBLE);
                view.spNameText.setText("SP Name : " + recurrenceVCT.getSpName());
            } else {
                view.spNameText.setVisibility(View.GONE);
            }
            // Any exception in this block, such as a schedule string the parser cannot read, is
            // swallowed, and the schedule text and join button keep whatever state they had when
            // it was thrown.
            try {
                if (AppUtils.isValidString(recurrenceVCT.getScheduleDate())) {
                    view.scheduleText.setVisibility(View.VISIBLE);
                    String formattedDate = DateHelper.getInstance(activity).reformat(DateHelper.dateTimePattern, DateHelper.dateTime12hPattern,
                            recurrenceVCT.getScheduleDate());
                    view.scheduleText.setText("Schedule Date : " + formattedDate);
                    // Both the current time from DateHelper and the stored schedule string are
                    // parsed with dateFormat, so each must match its yyyy-MM-dd HH:mm:ss pattern.
                    Date now = dateFormat.parse(DateHelper.getInstance(activity).formatCurrentDate(DateHelper.dateTimePattern));
                    Date scheduleDate = dateFormat.parse(recurrenceVCT.getScheduleDate());

                    // the join button stays hidden until the scheduled day
                    if (now.before(scheduleDate) && !(Boolean.valueOf(scheduleDate.getYear() == now.getYear()
                            && scheduleDate.getMonth() == now.getMonth() && scheduleDate.getDate() == now.getDate()))) {
                        view.joinButton.setVisibility(View.GONE);
                    } else {
                        view.joinButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    view.scheduleText.setText("");
                    view.scheduleText.setVisibility(View.GONE);
                    view.joinButton.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
            try {
                // The record travels on the tag, so the click reads the item bound at click time;
                // a reused button gets a fresh tag on every bind. The position passed on is always
                // 0, so receivers must rely on the record.
                view.joinButton.setTag(recurrenceVCT);
                view.joinButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            RecurrenceVCT customerT = (RecurrenceVCT) v.getTag();
                            if (itemClickListener != null)
                                itemClickListener.onItemClick(v, 0, customerT);
                        } catch (Exception e) {
                        }
                    }
                });
            } catch (Exception e) {
            }
        } else {
            // Each bind inflates a new progress view, and removeAllViews first keeps a rebound
            // holder from stacking several of them.
            ProgressViewHolder progressHolder = (ProgressViewHolder) holder;
            View root = inflater.inflate(R.layout.view_paginationcircle_progress, null);
            progressHolder.progressLayout.removeAllViews();
            progressHolder.progressLayout.addView(root);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        RecyclerView.ViewHolder viewHolder = null;
        if (type == VIEW_TYPE_ITEM) {
            View root = inflater.inflate(R.layout.adaptore_initiating_call, parent, false);
            viewHolder = new RecurrenceViewHolder(root);
        } else {
            View root = inflater.inflate(R.layout.view_pagination_loading_layout, parent, false);
            viewHolder = new ProgressViewHolder(root);
        }
        return viewHolder;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, RecurrenceVCT recurrence);
    }

    public class RecurrenceViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText, phoneText, spNameText, scheduleText, joinButton;

        public RecurrenceViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txt_title);
            phoneText = itemView.findViewById(R.id.txt_phone);
            spNameText = itemView.findViewById(R.id.txt_sp_name);
            scheduleText = itemView.findViewById(R.id.txt_schedule);
            joinButton = itemView.findViewById(R.id.join_btn);

        }

    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout progressLayout;

        public ProgressViewHolder(@NonNull View itemView) {
            super(itemView);
            progressLayout = itemView.findViewById(R.id.lay_progress);
        }

    }
}
