/*
 * Shows MandalsAndGpsT entries by master name in a searchable dialog and passes the tapped entry
 * to a MandalSelectListener before closing. setData stores the caller's list, which the adapter
 * displays directly, along with a private copy holding the full set. Typing rebuilds the displayed
 * list in place from that copy. The click path reads the chosen entry from the row view's tag.
 */
package app.ui.pickers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import app.util.AppUtils;
import common.db.tables.MandalsAndGpsT;

import java.util.ArrayList;
import java.util.List;

public class MandalPickerDialog extends DialogFragment {

    private String title;

    private ArrayList<Object> items;
    private ArrayList<Object> allItems;

    private MandalAdapter adapter;
    private RecyclerView recyclerView;
    private EditText searchField;
    private LoadFrameLayout loadFrame;

    /**
     * May stay null; a tap then just closes the dialog.
     */
    private MandalSelectListener mandalSelectListener;

    public interface MandalSelectListener {
        void onMandalSelected(MandalsAndGpsT mandalsAndGpsT);
    }

    /**
     * Must be called before the dialog's view is created, because onCreateView gives items to the
     * adapter. allItems is the copy that searching restores and filters from, while items itself
     * is cleared and refilled.
     */
    public void setData(String title, ArrayList<Object> items) {
        this.title = title;
        this.items = items;

        allItems = new ArrayList<>();
        allItems.addAll(items);
    }

    public void setSelectListener(MandalSelectListener listener) {
        mandalSelectListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent. The layout must contain txt_title, loadFrameLayout,
        // recyclerView and edt_search.
        View view = inflater.inflate(R.layout.fragment_country_codes_picker, null,false);
        Context context = getContext();
        TextView tv_title = view.findViewById(R.id.txt_title);
        loadFrame = view.findViewById(R.id.loadFrameLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        searchField = view.findViewById(R.id.edt_search);


        // The concatenation turns a null title into the text "null".
        tv_title.setText(title+"");

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());

        // The adapter and this dialog share one list object, so rewriting items below and calling
        // notifyDataSetChanged updates the rows.
        adapter = new MandalAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        loadFrame.showContent();

        adapter.setItemClickListener(new MandalAdapter.MandalItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Read from the tag set at bind time; the position passed in is always 0.
                MandalsAndGpsT item = (MandalsAndGpsT) view.getTag();
                if (mandalSelectListener != null) {
                    mandalSelectListener.onMandalSelected(item);
                }
                dismiss();
            }
        });

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = searchField.getText().toString();

                // Input rejected by AppUtils.isValidString restores every entry from allItems;
                // anything else filters. Each pass starts from the full set.
                if (!AppUtils.isValidString(keyword)) {
                    items.clear();
                    items.addAll(allItems);
                    adapter.notifyDataSetChanged();
                } else {
                    filterItems(keyword);
                }
            }
        });

        // Window features must be requested before the window gets its content, which happens
        // after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return view;
    }

    /**
     * Matches the master name as a substring, ignoring case, and keeps allItems order; entries
     * with a null name never match. For example, "pur" keeps "Rampur" and "Puri". Every entry must
     * be a MandalsAndGpsT.
     */
    public void filterItems(String query) {
        List<Object> filteredItems = new ArrayList<>();
        for (Object item : allItems) {
            String masterName = ((MandalsAndGpsT) item).getMasterName();
            if (masterName != null && masterName.toLowerCase().contains(query.toLowerCase())) {
                filteredItems.add(item);
            }
        }
        // Cleared and refilled rather than reassigned, because the adapter holds this list.
        items.clear();
        items.addAll(filteredItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null)
        {
            // Applied after super.onStart() has shown the dialog: full width, with the height
            // wrapping the list.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    public static class MandalAdapter extends RecyclerView.Adapter {

        private final LayoutInflater mInflater;
        /**
         * The dialog's items list itself; the row count and the rows are read from it live.
         */
        private final ArrayList<Object> items;
        private MandalItemClickListener itemClickListener;

        public interface MandalItemClickListener {
            public void onItemClick(View view , int flag);
        }

        public MandalAdapter(Activity activity, ArrayList<Object> items) {
            this.items = items;
            mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public void setItemClickListener(MandalItemClickListener listener)
        {
            itemClickListener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_country_list_item, parent, false);
            return new MandalViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            try {
                MandalsAndGpsT item = (MandalsAndGpsT) items.get(position);

                MandalViewHolder viewHolder = (MandalViewHolder) holder;
                // Appending "" makes a null master name display as "null". The code and image
                // views are hidden.
                viewHolder.nameView.setText(item.getMasterName() + "");
                viewHolder.codeView.setVisibility(View.GONE);
                viewHolder.imageView.setVisibility(View.GONE);

                viewHolder.itemView.setTag(item);
                // Replaces the listener installed by the holder's constructor; both report the row
                // view with flag 0.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(itemClickListener!=null) {
                            itemClickListener.onItemClick(v, 0);
                        }
                    }
                });
            }
            catch (Exception e) {
            }
        }

        public class MandalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final TextView nameView;
            private final TextView codeView;
            private final ImageView imageView;
            private final View itemView;

            public MandalViewHolder(View view) {
                super(view);
                itemView = view;
                imageView = view.findViewById(R.id.img);
                nameView = view.findViewById(R.id.tv_country_name);
                codeView = view.findViewById(R.id.tv_country_code);

                // onBindViewHolder later sets its own listener on this view, which replaces this
                // one.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                if(itemClickListener!=null)
                {
                    itemClickListener.onItemClick(view,0);
                }
            }
        }
    }
}
