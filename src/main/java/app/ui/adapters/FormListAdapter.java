/*
 * Binds saved form records to rows that show an HTML summary and a date, and reports row taps to
 * an optional listener. The caller's list is held by reference, so later changes to it appear once
 * the adapter is notified.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import common.db.tables.FormSaveDataT;

import java.util.ArrayList;

import app.util.AppUtils;

/**
 * Items are typed as Object but each must be a FormSaveDataT; any other type throws in bind, the
 * catch logs it, and the row is cleared.
 */
public class FormListAdapter extends RecyclerView.Adapter<FormListAdapter.FormViewHolder> {
    public final ArrayList<Object> items;
    public final LayoutInflater inflater;
    /**
     * May stay null, and taps are then ignored; it is read at tap time, so setting it after
     * binding still takes effect.
     */
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, FormSaveDataT item);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public FormListAdapter(Activity activity, ArrayList<Object> ary) {
        this.items = ary;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void onBindViewHolder(FormViewHolder holder, int position) {
        try {
            FormSaveDataT data = (FormSaveDataT) items.get(position);
            holder.dateTimeText.setText(Html.fromHtml(data.getListHtml()));
            // The update date is shown when AppUtils.isValidString accepts it; otherwise the
            // creation date is used as a fallback.
            holder.descText.setText(AppUtils.isValidString(data.getuDate()) ? data.getuDate() : data.getcDate());

            // The click target is the row's color layout, not the whole item, and the listener
            // captures the position and record of this bind.
            holder.colorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position, data);
                    }
                }
            });
        } catch (Exception e) {
            Log.e("FormListAdapter", "Failed to bind item at " + position, e);
            // Clearing the texts and the listener stops a reused holder from showing or reporting
            // a previous record.
            holder.dateTimeText.setText("");
            holder.descText.setText("");
            holder.colorLayout.setOnClickListener(null);
        }
    }

    @Override
    public FormViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_editform, parent, false);
        return new FormViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class FormViewHolder extends RecyclerView.ViewHolder {

        public TextView dateTimeText;
        public TextView descText;
        public LinearLayout colorLayout;

        public FormViewHolder(View itemView) {
            super(itemView);
            dateTimeText = (TextView) itemView.findViewById(R.id.txt_date_time);
            descText = (TextView) itemView.findViewById(R.id.txt_desc);
            TextView editButton = (TextView) itemView.findViewById(R.id.btn_edit);
            colorLayout = (LinearLayout) itemView.findViewById(R.id.viewColorlay);
        }
    }
}
