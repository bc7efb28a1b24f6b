/*
 * Shows one row per text feedback question, with the question text above a bar chart of how many
 * responses chose each option. onBindViewHolder turns the entry's optionsAll JSON into BarEntry
 * objects the same way FeedbackSummaryAdapter does, but with a blue bar colour.
 */
package app.campaign.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.graph.bar.BarEntry;

import com.norrorex.on.R;
import com.product.graphs.BarGraph;

import common.db.tables.CommunicationFeedbackStatsT;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatsAdapter extends RecyclerView.Adapter<StatsAdapter.TextStatsViewHolder> {

    private final ArrayList<Object> items;
    /**
     * Obtained from the context passed to the constructor and used only in onCreateViewHolder.
     */
    private LayoutInflater inflater = null;

    public StatsAdapter(Context context, ArrayList<Object> items) {
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void onBindViewHolder(TextStatsViewHolder holder, int position) {
        // Any failure, such as bad JSON, a missing key or a non-numeric count, ends the bind
        // silently with an empty bar chart. The question text set before parsing remains.
        try {
            CommunicationFeedbackStatsT entry = (CommunicationFeedbackStatsT) items.get(position);
            holder.questionView.setText("" + entry.getQuestionText());
            JSONArray array = new JSONArray(entry.getOptionsAll());
            ArrayList<BarEntry> bars = new ArrayList<>();
            // Each array element must hold optionText and optionCount. A count of "7" becomes a
            // bar of value 7.0 labelled 7, and the bars keep the array order.
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                String optionType = object.getString("optionText");
                String optionCount = object.getString("optionCount");
                BarEntry barEntry = new BarEntry();
                barEntry.setColor(Color.parseColor("#00a1ff"));
                barEntry.setLabel("" + optionType);
                barEntry.setValue(Float.parseFloat(optionCount));
                barEntry.setValueLabel("" + optionCount);
                bars.add(barEntry);
            }
            holder.barGraph.setBars(bars);
        } catch (Exception e) {
            holder.barGraph.setBars(new ArrayList<BarEntry>());
        }
    }

    @Override
    public TextStatsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent view, unlike the other RecyclerView adapters here, which pass
        // the parent with attachToRoot false.
        View view = inflater.inflate(R.layout.view_feedback_text_stats_item, null);
        TextStatsViewHolder holder = new TextStatsViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class TextStatsViewHolder extends RecyclerView.ViewHolder {
        TextView questionView;
        BarGraph barGraph;

        TextStatsViewHolder(View itemView) {
            super(itemView);
            // The question text goes into the view with id textView.
            questionView = itemView.findViewById(R.id.textView);
            barGraph = itemView.findViewById(R.id.bargraph);
        }
    }
}
