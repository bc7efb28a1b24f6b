/*
 * Shows summary rows in a RecyclerView, each with a formatted duration and a label, and passes
 * taps to a listener. It displays the very list given to its constructor, so the owner refills
 * that list in place and calls notifyDataSetChanged. Each row view's tag holds the row's user id,
 * which a listener reads back from the tapped view.
 */
package app.stats.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import jalvilia.roomdb.tables.UIStatsReportT;

import com.norrorex.on.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ReportAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List<UIStatsReportT> reports;
    private final DateFormat timeFormat;
    private ItemClickListener itemClickListener;

    public ReportAdapter(Context context, List<UIStatsReportT> talks) {
        this.context = context;
        reports = talks;
        // Formatting a duration as a UTC Date shows elapsed time with no local offset: 3,725,000
        // ms reads 01:02:05. Only time of day is printed, so 90,000,000 ms (25 hours) reads
        // 01:00:00.
        timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        UIStatsReportT stats = reports.get(position);
        // The same duration text fills both the date and type views, while the label view shows
        // the row's ui tag unchanged.
        final String timeText = timeFormat.format(new Date(stats.getDifferTime()));

        ((ReportViewHolder) holder).getDateText().setText(timeText + "");
        ((ReportViewHolder) holder).getEventInfoText().setText(stats.getUiTag() + "");
        ((ReportViewHolder) holder).getTypeText().setText(timeText + "");
        ((ReportViewHolder) holder).root.setTag(stats.getUserId());
        ((ReportViewHolder) holder).root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed is always 0, so a listener must identify the row through the
                // view's tag.
                if (itemClickListener != null)
                    itemClickListener.onItemClick(v, 0);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false because RecyclerView adds the item view to its parent
        // itself.
        View child = inflater.inflate(R.layout.adapter_ui_stats_item_2, parent, false);
        ReportViewHolder holder = new ReportViewHolder(child);
        return holder;
    }


    /**
     * Looks the three text views up once per holder, so binding only sets text and does not search
     * the layout again.
     */
    public class ReportViewHolder extends RecyclerView.ViewHolder {

        private final TextView eventInfoText, dateText, typeText;
        View root;

        public ReportViewHolder(View itemView) {
            super(itemView);
            eventInfoText = itemView.findViewById(R.id.txt_event_info);
            dateText = itemView.findViewById(R.id.txt_date);
            typeText = itemView.findViewById(R.id.txt_type);

            root = itemView;
        }

        public TextView getEventInfoText() {
            return eventInfoText;
        }

        public TextView getDateText() {
            return dateText;
        }

        public TextView getTypeText() {
            return typeText;
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int pos);
    }
}
