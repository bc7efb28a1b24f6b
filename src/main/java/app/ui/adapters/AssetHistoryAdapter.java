/*
 * Binds a list of asset records into rows that show the asset name and a reformatted creation
 * time, and reports taps to one optional listener. The list is held by reference, so the caller
 * owns it and must notify the adapter after changing it. Each item is cast to IMSAssetDataT at
 * bind time, and any failure inside binding leaves that row showing whatever it last held. A tap
 * on the whole row sends key 1 and a tap on the edit icon sends key 2, both with position 0 and
 * the bound asset, so receivers must identify the row by the asset itself.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import common.db.tables.IMSAssetDataT;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.util.AppUtils;

public class AssetHistoryAdapter extends RecyclerView.Adapter<AssetHistoryAdapter.AssetViewHolder> {
    public final Activity activity;
    public ItemClickListener listener;
    /**
     * Display pattern: short weekday, day, short month, two-digit year and 12-hour time with an
     * AM/PM marker, in the default locale because none is given.
     */
    public final DateFormat dateFormat;
    /**
     * Stored creation times must match this 24-hour year-month-day pattern. SimpleDateFormat is
     * not thread-safe, so binding must stay on one thread.
     */
    public final SimpleDateFormat serverDateFormat;
    public final LayoutInflater inflater;
    /**
     * getItemCount reads this list's size directly, so any change to it is shown only after the
     * caller notifies the adapter.
     */
    public final ArrayList<Object> items;

    public AssetHistoryAdapter(Activity activity, ArrayList<Object> items) {
        this.items = items;
        this.activity = activity;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dateFormat = new SimpleDateFormat("EEE, d MMM yy hh:mm aaa");
        serverDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(AssetViewHolder holder, int position) {
        try {
            // An item that is not an IMSAssetDataT throws here, and the outer catch swallows it,
            // so a recycled row keeps its previous content.
            final IMSAssetDataT asset = (IMSAssetDataT) items.get(position);
            if (AppUtils.isValidString(asset.getAssetName())) {
                holder.getNameView().setText(asset.getAssetName());
            } else {
                // The name is cleared explicitly because holders are recycled and would otherwise
                // keep the previous asset's name.
                holder.getNameView().setText("");
            }

            try {
                if (AppUtils.isValidString(asset.getCreated_date())) {
                    holder.getTimestampView().setVisibility(View.VISIBLE);
                    Date date = serverDateFormat.parse(asset.getCreated_date());
                    holder.getTimestampView().setText("" + dateFormat.format(date));
                } else {
                    // INVISIBLE rather than GONE keeps the timestamp's space, so rows with and
                    // without a date keep the same layout.
                    holder.getTimestampView().setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                // A created date that does not match the server pattern ends up here, so the row
                // hides its timestamp instead of showing the previous row's text.
                holder.getTimestampView().setVisibility(View.INVISIBLE);
            }

            holder.getEditImage().setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary));
            holder.getRootView().setTag(asset);
            holder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The listener is read at tap time, so setListener may be called after
                        // rows are bound. Key 1 marks a tap on the whole row.
                        if (listener != null) listener.onAssetClick(v, 0, asset, 1);
                    } catch (Exception e) {
                    }
                }
            });
            holder.getEditImage().setTag(asset);
            holder.getEditImage().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Key 2 marks a tap on the edit icon, which is otherwise the same call as
                        // a row tap.
                        if (listener != null) listener.onAssetClick(v, 0, asset, 2);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public AssetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AssetViewHolder(inflater.inflate(R.layout.asset_history_adapter, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row uses the single layout from onCreateViewHolder.
        return super.getItemViewType(position);
    }

    public class AssetViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView timestampView;
        public final ImageView editImage;
        public final View rootView;

        public AssetViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            timestampView = itemView.findViewById(R.id.timestamp);
            editImage = itemView.findViewById(R.id.img_edit);
            // The edit icon starts hidden. onBindViewHolder tints it and wires its listener but
            // never changes its visibility.
            editImage.setVisibility(View.GONE);
            this.rootView = itemView;
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getTimestampView() {
            return timestampView;
        }

        public ImageView getEditImage() {
            return editImage;
        }

        public View getRootView() {
            return rootView;
        }
    }

    public interface ItemClickListener {
        /**
         * From this adapter, position is always 0 and key is 1 for the row or 2 for the edit icon.
         */
        void onAssetClick(View view, int position, IMSAssetDataT assetItem, int key);
    }
}
