package app.picker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import common.db.tables.DBAppsList;

import java.util.ArrayList;

/**
 * Picker for one stored module (DBAppsList) on the same layout as the master picker; the tapped
 * row goes to the PickListener and the dialog closes. setData must be called before the view is
 * created.
 */
public class AppPickerDialog extends DialogFragment {

    public String title;
    public ArrayList<Object> items;
    public PickListener listener;

    public AppPickerDialog() {
    }

    public void setData(String title, ArrayList<Object> items) {
        this.title = title;
        this.items = items;
    }

    public void setListener(PickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_country_codes_picker, null, false);
        ((TextView) view.findViewById(R.id.txt_title)).setText(title + "");
        view.findViewById(R.id.edt_search).setVisibility(View.GONE);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new AppAdapter());
        ((LoadFrameLayout) view.findViewById(R.id.loadFrameLayout)).showContent();
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public class AppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_country_list_item, parent, false);
            row.findViewById(R.id.tv_country_code).setVisibility(View.GONE);
            row.findViewById(R.id.img).setVisibility(View.GONE);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final DBAppsList app = (DBAppsList) items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_country_name)).setText(app.getAppName() + "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPick(app);
                    }
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }
    }

    public interface PickListener {
        void onPick(DBAppsList appsList);
    }
}
