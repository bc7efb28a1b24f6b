/*
 * A dialog shows a searchable list of DynamicFiltersT entries by master name and returns the
 * tapped entry through FilterSelectListener. setItems must run before the view is created. It
 * stores the caller's list itself as shownItems, which the adapter renders, and a copy as
 * allItems. Each search edit rebuilds shownItems in place from allItems, either all entries or the
 * case-insensitive matches, then notifies the adapter. Because of this, the caller's list object
 * changes as the user types. Each row's root view carries its entry as a tag, and selection reads
 * that tag rather than the position.
 */
package app.followup2;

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

import common.db.tables.DynamicFiltersT;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

/*
Searchable selection list for dynamic filter entries.
 */

public class FilterPickerDialog extends DialogFragment {
    private FilterAdapter adapter;
    /**
     * Shared with the adapter as the same object, so it must only be changed in place.
     */
    private ArrayList<Object> shownItems;
    /**
     * The full set the search always starts from. It is a copy, so clearing shownItems never loses
     * entries.
     */
    private ArrayList<Object> allItems;
    private String title;
    private RecyclerView recyclerView;

    private EditText searchField;
    private LoadFrameLayout loadFrame;
    private FilterSelectListener listener;

    /**
     * Every item must be a DynamicFiltersT, since each one is cast here. The match is a substring
     * test, so "nor" matches "North Zone".
     */
    public void filterItems(String filterText) {
        List<Object> filteredItems =
                new ArrayList<>();
        // keep entries whose master name contains the text, ignoring case
        for (Object c : allItems) {
            if (((DynamicFiltersT) c).getMasterName().toLowerCase().contains(filterText.toLowerCase())) {
                filteredItems.add(c);
            }
        }
        // Refilling the existing list instead of assigning a new one keeps the adapter, which
        // holds this reference, in step.
        shownItems.clear();
        shownItems.addAll(filteredItems);
        adapter.notifyDataSetChanged();
    }

    public void setItems(String title, ArrayList<Object> countries) {
        this.title = title;
        // The caller's list is kept as is, not copied, so later searches clear and refill it.
        this.shownItems = countries;
        allItems = new ArrayList<>();
        allItems.addAll(countries);
    }

    public void setSelectionListener(FilterSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_country_codes_picker, null, false);

        getContext();

        TextView txt_Title = view.findViewById(R.id.txt_title);
        loadFrame = view.findViewById(R.id.loadFrameLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        searchField = view.findViewById(R.id.edt_search);
        // If setItems was never called, concatenation shows the title as "null".
        txt_Title.setText("" + title);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The adapter renders shownItems directly, so setItems must already have run.
        adapter = new FilterAdapter(getActivity(), shownItems);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        loadFrame.showContent();

        adapter.setItemClickListener(new FilterAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The entry comes from the tag set in onBindViewHolder. Both adapter click paths
                // pass position 0, so the position argument cannot identify the row.
                DynamicFiltersT c = (DynamicFiltersT) view.getTag();

                if (listener != null) {
                    listener.onFilterSelected(c);
                }
                // Closes after each tap, whether or not a listener is set.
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
                String sVal = searchField.getText().toString();
                // Text that AppUtils.isValidString rejects, such as a cleared field, restores the
                // full list. Any other text filters it.
                if (!AppUtils.isValidString(sVal)) {
                    shownItems.clear();
                    shownItems.addAll(allItems);
                    adapter.notifyDataSetChanged();
                } else {
                    filterItems(sVal);
                }
            }
        });

        // Drops the dialog's title bar. Window features can only be requested before content is
        // set, which happens after this method returns the view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Widens the dialog to the full window width, with its height fitting the list.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    public interface FilterSelectListener {
        void onFilterSelected(DynamicFiltersT selectedData);
    }

    public static class FilterAdapter extends RecyclerView.Adapter {
        /**
         * The same list object as the dialog's shownItems.
         */
        private final ArrayList<Object> items;
        private ItemClickListener itemClickListener;

        public FilterAdapter(Activity activity, ArrayList<Object> items) {
            this.items = items;
            LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setItemClickListener(FilterAdapter.ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            try {
                // Each item is cast to DynamicFiltersT. A failure here is swallowed and leaves the
                // row with whatever it showed before.
                DynamicFiltersT c = (DynamicFiltersT) items.get(position);
                FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
                filterViewHolder.nameText.setText("" + c.getMasterName());
                // The row layout also has a code and an image; both are hidden so only the master
                // name shows.
                filterViewHolder.codeText.setVisibility(View.GONE);
                filterViewHolder.flagImage.setVisibility(View.GONE);
                filterViewHolder.rootView.setTag(c);
                // This replaces the listener the view holder registered in its constructor, so
                // after binding the holder's own onClick no longer receives taps.
                filterViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, 0);
                        }
                    }
                });
            } catch (Exception ex) {
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View countryItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_country_list_item, parent, false);

            return new FilterViewHolder(countryItemView);
        }

        public interface ItemClickListener {
            void onItemClick(View view, int position);
        }

        /**
         * Declared as an inner class so that onClick can read the adapter's itemClickListener.
         */
        public class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final TextView nameText;
            private final TextView codeText;
            private final ImageView flagImage;
            private final View rootView;

            public FilterViewHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                flagImage = itemView.findViewById(R.id.img);
                nameText = itemView.findViewById(R.id.tv_country_name);
                codeText = itemView.findViewById(R.id.tv_country_code);
                rootView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, 0);
                }
            }
        }

    }
}
