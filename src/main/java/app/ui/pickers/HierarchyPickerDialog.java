/*
 * Shows a searchable list of HierarchyEmployeT entries in a dialog and hands the tapped entry to a
 * HierarchySelectListener before closing. The adapter displays the very list passed to setData,
 * while a copy taken there serves as the full set. Each keystroke rebuilds the shown list in place
 * from that copy and tells the adapter to redraw. Rows carry their entry as a view tag, and the
 * click path reads it back from the tag rather than by position.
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
import common.db.tables.HierarchyEmployeT;

import java.util.ArrayList;
import java.util.List;

public class HierarchyPickerDialog extends DialogFragment {

    private String title;

    private ArrayList<Object> items;
    private ArrayList<Object> allItems;

    private HierarchyAdapter adapter;
    private RecyclerView recyclerView;
    private EditText searchField;
    private LoadFrameLayout loadFrame;

    /**
     * Optional; when it is null a tap still closes the dialog without reporting anything.
     */
    private HierarchySelectListener employeeSelectListener;

    public interface HierarchySelectListener {
        void onEmployeeSelected(HierarchyEmployeT item);
    }

    /**
     * The adapter shares the caller's list, so searching clears and refills that list in place.
     * allItems is a private copy of the full set, used to restore and filter. This must be called
     * before the view is created, because onCreateView passes items to the adapter; without it
     * (recreated after a rotation) the dialog closes.
     */
    public void setData(String title, ArrayList<Object> items) {
        this.title = title;
        this.items = items;

        allItems = new ArrayList<>();
        allItems.addAll(items);
    }

    public void setSelectListener(HierarchySelectListener listener) {
        employeeSelectListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (items == null) { // recreated (rotation) without setData: nothing to pick from
            dismissAllowingStateLoss();
            return null;
        }
        // Inflated without a parent. The layout must provide txt_title, loadFrameLayout,
        // recyclerView and edt_search, which are looked up next.
        View view = inflater.inflate(R.layout.fragment_country_codes_picker, null,false);
        Context context = getContext();
        TextView tv_title = view.findViewById(R.id.txt_title);
        loadFrame = view.findViewById(R.id.loadFrameLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        searchField = view.findViewById(R.id.edt_search);


        // Concatenating with an empty string turns a null title into the text "null" instead of
        // throwing.
        tv_title.setText(title+"");

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());

        // The adapter keeps this same list object, so the clear and addAll calls in the search
        // code change what it shows once notifyDataSetChanged runs.
        adapter = new HierarchyAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // The data is already in memory when the view is built, so the frame goes straight to its
        // content state.
        loadFrame.showContent();

        adapter.setItemClickListener(new HierarchyAdapter.HierarchyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The entry comes from the tag set in onBindViewHolder; the position argument is
                // always 0 and is not used.
                HierarchyEmployeT item = (HierarchyEmployeT) view.getTag();

                if (employeeSelectListener != null)
                {
                    employeeSelectListener.onEmployeeSelected(item);
                }
                // The listener is called first, while the dialog is still showing, and only then
                // does the dialog close.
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

                // When AppUtils.isValidString rejects the keyword, the full set is copied back;
                // otherwise the list is narrowed. Each pass starts again from allItems, so
                // deleting characters widens the results again.
                if (!AppUtils.isValidString(keyword)) {
                    items.clear();
                    items.addAll(allItems);
                    adapter.notifyDataSetChanged();
                } else {
                    filterItems(keyword);
                }
            }
        });

        // Window features can only be requested before the window's content is set, which the
        // dialog fragment does after this method returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return view;
    }

    /**
     * Keeps, in allItems order, each entry whose employee name contains the query, ignoring case.
     * For example, "ram" keeps both "Ramesh" and "Sriram". Every entry must be a HierarchyEmployeT
     * or the cast throws.
     */
    public void filterItems(String query) {
        List<Object> filteredItems = new ArrayList<>();
        for (Object item : allItems) {
            if (((HierarchyEmployeT) item).getEmpName().toLowerCase().contains(query.toLowerCase())) {
                filteredItems.add(item);
            }
        }
        // The shared list is rewritten in place rather than replaced, because the adapter holds a
        // reference to it.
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
            // Sized after super.onStart() has shown the dialog: full screen width, with the height
            // wrapping the list.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    public static class HierarchyAdapter extends RecyclerView.Adapter {

        private final LayoutInflater mInflater;
        /**
         * Same object as the dialog's items field. getItemCount and binding read it live, so they
         * reflect the current filter.
         */
        private final ArrayList<Object> items;
        private HierarchyItemClickListener itemClickListener;

        public interface HierarchyItemClickListener {
            public void onItemClick(View view , int flag);
        }

        public HierarchyAdapter(Activity activity, ArrayList<Object> items) {
            this.items = items;
            mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public void setItemClickListener(HierarchyItemClickListener listener)
        {
            itemClickListener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_country_list_item, parent, false);
            return new HierarchyViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Any exception while binding is caught, and binding of that row stops at the failing
            // step.
            try {
                HierarchyEmployeT item = (HierarchyEmployeT) items.get(position);

                HierarchyViewHolder viewHolder = (HierarchyViewHolder) holder;
                // Produces text such as "Ravi (Clerk) " from the name and designation, with a
                // trailing space. The code and image views of the row layout are hidden.
                viewHolder.nameView.setText(item.getEmpName()+" ("+item.getDesignation()+") ");
                viewHolder.codeView.setVisibility(View.GONE);
                viewHolder.imageView.setVisibility(View.GONE);

                viewHolder.itemView.setTag(item);
                // Replaces the listener the holder installed in its constructor. Both forward the
                // row view with flag 0, and the tag set just above carries the entry.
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

        public class HierarchyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final TextView nameView;
            private final TextView codeView;
            private final ImageView imageView;
            /**
             * Holds the same view as the inherited itemView field.
             */
            private final View itemView;

            public HierarchyViewHolder(View view) {
                super(view);
                itemView = view;
                imageView = view.findViewById(R.id.img);
                nameView = view.findViewById(R.id.tv_country_name);
                codeView = view.findViewById(R.id.tv_country_code);

                // onBindViewHolder later sets a new listener on this same view, which replaces
                // this one.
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
