/*
 * Pages raw UI stats rows into a RecyclerView. Each row shows its duration, the title of its tag
 * from StatsTags, and its entry-to-exit time span. PagedListAdapter hands items to
 * onBindViewHolder through getItem as pages load. It uses diffCallback to decide which rows to
 * rebind when a new list is submitted.
 */
package app.stats.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.stats.StatsTags;

import jalvilia.roomdb.tables.UIStatsReportT;

import com.norrorex.on.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class PagedReportAdapter extends PagedListAdapter<UIStatsReportT, PagedReportAdapter.PagedReportViewHolder> {

    /**
     * Rows with the same stats id are treated as one item. Whether its content changed depends on
     * UIStatsReportT.equals, and a change makes the row rebind.
     */
    private static final DiffUtil.ItemCallback<UIStatsReportT> diffCallback = new DiffUtil.ItemCallback<UIStatsReportT>() {
        @Override
        public boolean areItemsTheSame(UIStatsReportT oldItem, UIStatsReportT newItem) {
            return Objects.equals(oldItem.getStatsId(), newItem.getStatsId());
        }

        @Override
        public boolean areContentsTheSame(UIStatsReportT oldItem, UIStatsReportT newItem) {
            return oldItem.equals(newItem);
        }
    };

    private final Context context;
    private final DateFormat timeFormat;
    private final HashMap<String, String> titles;

    /**
     * The tag-to-title map is built once here and reused for every bind.
     */
    public PagedReportAdapter(Context context) {
        super(diffCallback);
        this.context = context;
        timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        StatsTags stats = new StatsTags();
        titles = stats.getTagTitles();
    }

    /**
     * Uses the device's default locale and time zone, unlike the UTC duration formatter. With "EEE
     * dd, HH:mm:ss", an English locale gives text such as "Tue 05, 14:03:09".
     */
    public String formatTime(long tiemInMilli, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(tiemInMilli);
        return formatter.format(calendar.getTime());
    }

    @Override
    public void onBindViewHolder(@NonNull PagedReportViewHolder holder, int position) {

        // getItem can return null for a placeholder whose page has not loaded; such a row is
        // cleared. Any other exception here is swallowed and leaves the holder showing whatever
        // it last displayed.
        try {
            UIStatsReportT stats = getItem(position);
            if (stats == null) {
                holder.getDateText().setText("");
                holder.getEventInfoText().setText("");
                holder.getTypeText().setText("");
                return;
            }
            // The duration is shown as UTC clock time, so 65,000 ms gives 00:01:05.
            final String timeText = timeFormat.format(new Date(stats.getDifferTime()));
            String creationTime = formatTime(stats.getDateTimeIn(), "EEE dd, HH:mm:ss");
            // The type view gets text like "Tue 05, 14:03:09 to Tue 05, 14:05:10". A tag missing
            // from titles is shown as the text null, because the null lookup is appended to an
            // empty string.
            String endTime = formatTime(stats.getDateTimeOut(), "EEE dd, HH:mm:ss");

            ((PagedReportViewHolder) holder).getDateText().setText(timeText + "");
            ((PagedReportViewHolder) holder).getEventInfoText().setText(titles.get(stats.getUiTag()) + "");
            ((PagedReportViewHolder) holder).getTypeText().setText(creationTime + " to " + endTime);
        } catch (Exception ignored) {
        }
    }

    @NonNull
    @Override
    public PagedReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Uses a different row layout from ReportAdapter's summary tiles.
        View child = inflater.inflate(R.layout.adapter_ui_stats_item, parent, false);
        PagedReportViewHolder holder = new PagedReportViewHolder(child);
        return holder;
    }


    public class PagedReportViewHolder extends RecyclerView.ViewHolder {

        private final TextView eventInfoText, dateText, typeText;

        PagedReportViewHolder(View itemView) {
            super(itemView);
            eventInfoText = itemView.findViewById(R.id.txt_event_info);
            dateText = itemView.findViewById(R.id.txt_date);
            typeText = itemView.findViewById(R.id.txt_type);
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
}
