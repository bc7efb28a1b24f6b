/*
 * Binds a list of live-agent records into RecyclerView rows that show the agent's name and three
 * category markers (finance, process, tech), each painted green when its flag is set. Each row's
 * chat and time labels carry the bound record as their view tag. Taps on them go to one optional
 * listener, which gets 0 for chat and 1 for time instead of the row position, so it must read the
 * record from the tapped view's tag. The list is kept by reference, and every bind and count reads
 * it directly.
 */
package app.chat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jalvilia.roomdb.tables.ChatLiveAgentsT;

import com.norrorex.on.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ChatAgentAdapter extends RecyclerView.Adapter<ChatAgentAdapter.AgentViewHolder> {

    /**
     * The second argument is a tap-kind code, 0 for the chat label and 1 for the time label, not
     * the adapter position.
     */
    public interface AgentClickListener {
        void onItemClick(View view, int position);
    }

    public final ArrayList<ChatLiveAgentsT> agents;
    /**
     * Stays null until setListener is called; taps made before then are dropped.
     */
    private AgentClickListener listener;

    public ChatAgentAdapter(Context context, ArrayList<ChatLiveAgentsT> agents) {
        this.agents = agents;

        new SimpleDateFormat("d-MMM-yy HH:mm");
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public AgentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_n_chat_center_live_agent_item, parent, false);
        return new AgentViewHolder(view);
    }

    public void setListener(AgentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(AgentViewHolder holder, int position) {
        ChatLiveAgentsT chatAgent = agents.get(position);

        // Concatenating with an empty string turns a null name into the text "null" rather than
        // passing null to setText.
        holder.nameText.setText(chatAgent.getName() + "");

        // Both branches set a background so that a recycled row never keeps the previous agent's
        // marker colour.
        if (chatAgent.isFinanch()) {
            holder.financeText.setBackgroundResource(R.drawable.round_green_background);
        } else {
            holder.financeText.setBackgroundResource(R.drawable.right_background);
        }
        if (chatAgent.isProcess()) {
            holder.processText.setBackgroundResource(R.drawable.round_green_background);
        } else {
            holder.processText.setBackgroundResource(R.drawable.right_background);
        }
        if (chatAgent.isTech()) {
            holder.techText.setBackgroundResource(R.drawable.round_green_background);
        } else {
            holder.techText.setBackgroundResource(R.drawable.right_background);
        }


        // The record is stored as the tag so the listener can get it back with getTag on the view
        // it receives.
        holder.chatText.setTag(chatAgent);
        holder.timeText.setTag(chatAgent);

        // New listeners are attached on every bind, replacing whatever the recycled holder had
        // before.
        holder.chatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (listener != null) {
                        listener.onItemClick(v, 0);
                    }
                } catch (Exception e) {

                }
            }
        });
        holder.timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (listener != null) {
                        listener.onItemClick(v, 1);
                    }
                } catch (Exception e) {

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return agents.size();
    }

    /**
     * Looks up the six labels once per inflated row so that binding does not search the view tree
     * again.
     */
    public class AgentViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameText, financeText, techText, processText, timeText, chatText;

        public AgentViewHolder(View view) {
            super(view);

            nameText = (TextView) view.findViewById(R.id.txt_title);
            financeText = (TextView) view.findViewById(R.id.txt_cat_fin);
            processText = (TextView) view.findViewById(R.id.txt_cat_process);
            techText = (TextView) view.findViewById(R.id.txt_cat_tech);
            timeText = (TextView) view.findViewById(R.id.txt_time);
            chatText = (TextView) view.findViewById(R.id.txt_chat);

        }
    }

}
