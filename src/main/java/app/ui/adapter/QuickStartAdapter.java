/*
 * Shows a list of QuickStart entries, each row with a title and an icon set from a resource id.
 * There is one row type, and tapping a row calls the QuickStartClickListener with the row's view,
 * whose tag holds the entry.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import common.model.QuickStart;

import java.util.ArrayList;

public class QuickStartAdapter extends RecyclerView.Adapter {

    private final ArrayList<QuickStart> mProductList;
    LayoutInflater inflater = null;
    private QuickStartClickListener itemClickListener;

    public QuickStartAdapter(Context context, ArrayList<QuickStart> asList) {
        this.mProductList = asList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setItemClickListener(QuickStartClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // Every row uses the same layout, so viewType is ignored.
        View view = inflater.inflate(R.layout.operation_management_view, parent, false);
        vh = new QuickStartViewHolder(view);
        return vh;
    }

    @Override
    public int getItemCount() {
        return mProductList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Any exception while binding, such as a null entry, is swallowed and leaves the holder as
        // it was.
        try {

            QuickStart quickStart = mProductList.get(position);

            QuickStartViewHolder quickStartViewHolder = (QuickStartViewHolder) holder;
            quickStartViewHolder.titleView.setText(quickStart.getTitle());
            // getImgData is passed as a drawable resource id.
            quickStartViewHolder.iconView.setImageResource(quickStart.getImgData());

            // The entry rides in the tag so the listener can read it from the view; the position
            // argument is always 0.
            quickStartViewHolder.itemView.setTag(quickStart);
            quickStartViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, 0);
                    }
                }
            });

        } catch (Exception e) {

        }

    }

    public interface QuickStartClickListener {
        void onItemClick(View v, int pos);
    }

    public class QuickStartViewHolder extends RecyclerView.ViewHolder {

        private final View itemView;
        private final TextView titleView;
        private final ImageView iconView;

        public QuickStartViewHolder(@NonNull View view) {
            super(view);

            itemView = view;

            titleView = itemView.findViewById(R.id.txt_list_type);
            iconView = itemView.findViewById(R.id.img);
        }
    }
}
