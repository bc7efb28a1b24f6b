/*
 * Builds one list row per sender name for a ListView-style BaseAdapter. Each row shows the name
 * and, when showStatus is true, an Active or Pending label followed by the created date.
 */
package app.campaign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrorex.on.R;

import common.db.tables.CommonSenderNamesT;

import java.util.ArrayList;

public class SenderNamesAdapter extends BaseAdapter {

    private final ArrayList<Object> items;
    private LayoutInflater inflater  = null;
    private boolean showStatus = true;

    public SenderNamesAdapter(Context context, ArrayList<Object> items, boolean showStatus) {
        this.items = items;
        this.showStatus = showStatus;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the index, not the record; callers get the CommonSenderNamesT from the row's tag
        // instead.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CommonSenderNamesT senderNamesT=(CommonSenderNamesT) items.get(i);
        View rowView;
        // A new row is inflated on every call, and the passed-in view is not reused.
        rowView = inflater.inflate(R.layout.common_inflater_sender_names, null);
        TextView nameView = rowView.findViewById(R.id.txt_sender_name);
        nameView.setText("" + senderNamesT.getSenderName());
        TextView statusView = rowView.findViewById(R.id.txt_sender_name_status);
        rowView.setTag(senderNamesT);
        // status text
        String statusTxt = senderNamesT.getStatus().equalsIgnoreCase("1") ? "Active  " : "Pending  ";
        statusTxt += senderNamesT.getCreatedDate();
        // When showStatus is false, the status line is removed from the layout with GONE, not just
        // hidden.
        if (showStatus) {
            statusView.setText("" + statusTxt);
            statusView.setVisibility(View.VISIBLE);
        } else {
            statusView.setVisibility(View.GONE);
        }
        return rowView;
    }

}
