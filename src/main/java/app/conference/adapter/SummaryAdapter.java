/*
 * Shows the caller's list of ConferenceMember summary tiles, each with an icon, a count and a
 * label, and forwards taps to an optional OnSummaryClickListener. The list is held by reference,
 * so the caller must notify the adapter after changing it.
 */
package app.conference.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import java.util.List;

import app.conference.data.ConferenceMember;

/**
 * Adapter for the tele conference header items.
 */
public class SummaryAdapter extends RecyclerView.Adapter {
    private final List<ConferenceMember> items;
    private final LayoutInflater inflater;
    private OnSummaryClickListener listener;

    public SummaryAdapter(Context context, List<ConferenceMember> items) {
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private static OnSummaryClickListener getListener(SummaryAdapter summaryAdapter) {
        return summaryAdapter.listener;
    }

    public void setListener(OnSummaryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ConferenceMember summary = items.get(position);
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        // sortOrder is passed as a drawable resource id, so it must hold a valid resource value.
        headerViewHolder.getIconImage().setImageResource(summary.getSortOrder());
        headerViewHolder.getCountText().setText(summary.getValue());
        headerViewHolder.getTitleText().setText(summary.getLabel());
        // The tag holds the member so a listener can read it from the view; the listener always
        // receives position 0.
        headerViewHolder.getRootView().setTag(summary);
        headerViewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setting it after binding still takes
                // effect; with none set, taps do nothing.
                if (getListener(SummaryAdapter.this) != null) {
                    getListener(SummaryAdapter.this).onItemClick(v, 0);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_tele_conference_header_item, parent, false);
        // There is a single view type; every row uses the header-item layout.
        return new HeaderViewHolder(view);
    }

    public interface OnSummaryClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Caches the tile's views; rootView is the inflated item itself and serves as the click
     * target.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleText, countText;
        private final ImageView iconImage;
        private final View rootView;

        public HeaderViewHolder(View view) {
            super(view);
            this.rootView = view;
            titleText = (TextView) view.findViewById(R.id.txt_title);
            countText = (TextView) view.findViewById(R.id.txt_count);
            iconImage = view.findViewById(R.id.img);
        }

        public ImageView getIconImage() {
            return iconImage;
        }

        public TextView getCountText() {
            return countText;
        }

        public TextView getTitleText() {
            return titleText;
        }

        public View getRootView() {
            return rootView;
        }
    }
}
