/*
 * Lists running conferences. Each row shows a label and the conference's date. Tapping a row's
 * report view stores that conference's id in preferences and then opens the running-conference
 * dashboard. The list reference is kept as given, so the caller must notify the adapter of
 * changes.
 */
package app.conference.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import java.util.ArrayList;

import app.util.PrefKeys;
import app.util.AppUtils;
import app.util.Preferences;

import mironor.roomdb.tables.TeleRunningConferenceT;
import mironor.ui.ConferenceRunningDashboardActivity;

public class RunningConferenceAdapter extends RecyclerView.Adapter<RunningConferenceAdapter.RunningConferenceViewHolder> {
    private final ArrayList<TeleRunningConferenceT> items;
    private final Context context;

    public RunningConferenceAdapter(Context context, ArrayList<TeleRunningConferenceT> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RunningConferenceViewHolder holder, int position) {
        try {
            final TeleRunningConferenceT conferenceT = items.get(position);
            String rcm_id = "";
            // Builds the label from the name and the number, each added only when
            // AppUtils.isValidString accepts it. For example, "A" and "123" give "A\n123", only
            // "123" gives "123", and neither gives an empty label.
            rcm_id = AppUtils.isValidString(conferenceT.getmName()) ? rcm_id + conferenceT.getmName() + "\n" : rcm_id;
            rcm_id = AppUtils.isValidString(conferenceT.getmNumber()) ? rcm_id + conferenceT.getmNumber() : rcm_id;
            holder.nameView.setText("" + rcm_id);
            // The "" + prefix turns the date into text and shows "null" when getcDate returns
            // null.
            holder.timeView.setText("" + conferenceT.getcDate());

            // The conference is carried in the tag, so the click handler reads it from the clicked
            // view rather than from a captured position.
            holder.reportView.setTag(conferenceT);
            holder.reportView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // remember the selected conference, then open its dashboard
                        TeleRunningConferenceT item = (TeleRunningConferenceT) v.getTag();
                        // The id has to be written before the activity starts, because the intent
                        // carries no extras and the selection is left only in preferences under
                        // conferenceIdKey.
                        Preferences.getInstance(context).putString(PrefKeys.conferenceIdKey, item.getmId());

                        Intent appProfileActivity = new Intent(context, ConferenceRunningDashboardActivity.class);
                        // Failures while storing the id or starting the activity are swallowed, so
                        // a failed tap does nothing visible.
                        context.startActivity(appProfileActivity);
                    } catch (Exception ex) {
                    }

                }
            });
        } catch (Exception ex) {

        }
    }

    @Override
    public RunningConferenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_running_conference, parent, false);
        return new RunningConferenceViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class RunningConferenceViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final TextView reportView;
        private final TextView timeView;

        public RunningConferenceViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            reportView = (TextView) itemView.findViewById(R.id.txt_report);
        }
    }
}
