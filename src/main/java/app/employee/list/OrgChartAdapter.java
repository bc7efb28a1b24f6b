/*
 * Shows one row per employee in a RecyclerView for an org chart: the name, a subtitle built from
 * the child count and designation, and a photo loaded from a URL made from the session's owner id
 * and the employee id. An employee's children are found in childrenMap by contact number, and
 * callers fill that map through setChildrenMap. Row, delete and edit taps all go to one
 * OnItemClickListener and are told apart by the int code 0, 1 or 2. The row index travels as a
 * string tag on the tapped view.
 */
package app.employee.list;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;

import common.db.tables.HierarchyEmployeT;

import java.util.HashMap;
import java.util.List;

import app.config.AppConfig;
import app.util.AppUtils;
import app.util.UserSession;

public class OrgChartAdapter extends RecyclerView.Adapter<OrgChartAdapter.ChartViewHolder> {

    public final List<HierarchyEmployeT> items;
    /**
     * Keyed by an employee's contact number, and a missing key counts as no children. It starts
     * empty, so binding works before setChildrenMap is called.
     */
    public HashMap<String, List<HierarchyEmployeT>> childrenMap;

    public final UserSession sessionManager;

    /**
     * Null until setListener is called, and every click path checks for null, so taps do nothing
     * before then.
     */
    public OnItemClickListener listener;

    public OrgChartAdapter(Context context, List<HierarchyEmployeT> items) {
        this.items = items;
        this.sessionManager = UserSession.getInstance(context);
        this.childrenMap = new HashMap<>();
    }

    public void setListener(OrgChartAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ChartViewHolder holder, final int position) {
        HierarchyEmployeT item = items.get(position);
        List<HierarchyEmployeT> children = childrenMap.get(item.getContactNumber());

        // Prefix the subtitle with the number of children, if any
        String childInit = "";
        // With 3 children and designation "Manager" the subtitle is "3, Manager". With no children
        // and no designation it is just the contact number.
        if (children != null && children.size() > 0) {
            childInit = children.size() + ", ";
        }

        if (AppUtils.isValidString(item.getDesignation())) {
            childInit = childInit + item.getDesignation();
        } else {
            childInit = childInit + item.getContactNumber();
        }

        holder.designView.setText("" + childInit);
        holder.nameView.setText("" + item.getEmpName());
        // The listener's int argument carries the action code, so this string tag is how it learns
        // which row was tapped.
        holder.view.setTag(position + "");

        try {
            // With owner id 12 and employee id 7 this becomes imageBaseUrl + "12_7.png". An
            // exception here skips only the photo, and the rest of the row stays bound.
            String url = AppConfig.getInstance().imageBaseUrl + sessionManager.getOwnerId() + "_" + item.getEmpId() + ".png";
            Uri uri = Uri.parse(url);
            holder.imageView.setImageURI(uri);
        } catch (Exception e) {
        }
        //Add tags to all
        holder.deleteButton.setTag(position + "");
        holder.editButton.setTag(position + "");

        // Listeners are set again on every bind, so a recycled holder always reports its current
        // row. Code 1 marks delete.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, 1);
                }
            }
        });
        // Code 2 marks edit. The edit button is hidden in the holder's constructor, so it only
        // takes taps if something shows it again.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, 2);
                }
            }
        });
    }

    @Override
    public ChartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View baseView = inflater.inflate(R.layout.adapter_org_chart_temp_item, parent, false);
        return new ChartViewHolder(baseView);
    }

    /**
     * This replaces the map reference without notifying the adapter, so rows already on screen
     * keep their old subtitle until they are bound again.
     */
    public void setChildrenMap(HashMap<String, List<HierarchyEmployeT>> childrenMap) {
        this.childrenMap = childrenMap;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ChartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View view;
        public final TextView nameView;
        public final TextView designView;
        public final SimpleDraweeView imageView;
        public final ImageView deleteButton;
        public final ImageView editButton;

        public ChartViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            this.nameView = (TextView) itemView.findViewById(R.id.txt_name);
            this.designView = (TextView) itemView.findViewById(R.id.txt_design);
            this.imageView = (SimpleDraweeView) itemView.findViewById(R.id.image);
            this.editButton = (ImageView) itemView.findViewById(R.id.img_edit);
            this.deleteButton = (ImageView) itemView.findViewById(R.id.img_delete);

            editButton.setVisibility(View.GONE);
            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // Code 0 means a tap on the whole row, which carries the position tag set in
            // onBindViewHolder.
            if (listener != null) {
                listener.onItemClick(v, 0);
            }
        }
    }

    public interface OnItemClickListener {
        /**
         * The int received from this adapter is the action code 0, 1 or 2, not an adapter
         * position.
         */
        public void onItemClick(View view, int position);
    }
}
