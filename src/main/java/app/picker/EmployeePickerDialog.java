/*
 * Presents HierarchyEmployeT entries by employee name in a full-width, searchable dialog and
 * passes the tapped one to EmployeeSelectListener before closing. setData supplies the title and
 * list ahead of view creation. The list object is shared with the adapter and rewritten in place
 * by search, while allItems keeps an untouched copy that every query scans. A query that
 * AppUtils.isValidString rejects restores the copy; any other query keeps the case-insensitive
 * name matches, and each change redraws the adapter.
 */
package app.picker;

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

import common.db.tables.HierarchyEmployeT;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

public class EmployeePickerDialog extends DialogFragment {

    public RecyclerView recyclerView;
    public EmployeeAdapter adapter;
    /**
     * items is the caller's own list, also held by the adapter, so filtering changes what the
     * caller sees in it. allItems is filled once in setData and only read afterwards.
     */
    public ArrayList<Object> allItems, items;
    public String title;
    public EditText searchEdit;
    public LoadFrameLayout loadFrame;

    public EmployeePickerDialog() {
    }

    /**
     * Must run before onCreateView, which uses items unguarded. The copy is shallow, so both lists
     * share the HierarchyEmployeT objects.
     */
    public void setData(String title, ArrayList<Object> items) {
        this.title = title;
        this.items = items;
        allItems = new ArrayList<>();
        allItems.addAll(items);
    }

    /**
     * Optional; when null, a tap only closes the dialog.
     */
    public EmployeePickerDialog.EmployeeSelectListener listener;

    public void setListener(EmployeePickerDialog.EmployeeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Uses the country-code picker layout; the null parent drops the root's XML layout params,
        // and onStart sets the window size instead.
        View view = inflater.inflate(R.layout.fragment_country_codes_picker, null, false);
        Context context = getContext();
        TextView txtTitle = view.findViewById(R.id.txt_title);
        loadFrame = view.findViewById(R.id.loadFrameLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        searchEdit = view.findViewById(R.id.edt_search);
        txtTitle.setText(title + "");
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new EmployeeAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        loadFrame.showContent();

        adapter.setListener(new EmployeeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The employee is read back from the row tag set during binding, since the adapter
                // always reports position 0.
                HierarchyEmployeT employee = (HierarchyEmployeT) v.getTag();

                if (listener != null) {
                    listener.onSelect(employee);
                }
                // Dismisses after every tap, whether or not a listener was notified.
                dismiss();
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change starts from allItems rather than from the current results, so
                // shortening the query brings entries back.
                String searchQ = searchEdit.getText().toString();
                if(!AppUtils.isValidString(searchQ)) {
                    items.clear();
                    items.addAll(allItems);
                    adapter.notifyDataSetChanged();
                } else {
                    filter(searchQ);
                }
            }
        });

        // Must come before DialogFragment installs the view as the dialog's content, because
        // window features cannot be requested after that.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    /**
     * Keeps the employees whose getEmpName contains the query, ignoring case, in their original
     * order. Example: "ra" keeps "Ravi" and "Sara" but not "John". A null name or a
     * non-HierarchyEmployeT entry makes the loop throw.
     */
    public void filter(String text) {
        List<Object> mainItems = new ArrayList<>();

        for(Object object: allItems) {
            String name = ((HierarchyEmployeT)object).getEmpName();
            text = text.toLowerCase();
            if (name.toLowerCase().contains(text)) {
                mainItems.add(object);
            }
        }

        items.clear();
        items.addAll(mainItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check covers a fragment not shown as a dialog. Width fills the screen and
        // height wraps the list.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Holds the dialog's list by reference and renders one name-only row per entry.
     */
    public static class EmployeeAdapter extends RecyclerView.Adapter {

        public final ArrayList<Object> items;
        public EmployeeAdapter.ItemClickListener listener;

        public void setListener(EmployeeAdapter.ItemClickListener listener) {
            this.listener = listener;
        }

        public EmployeeAdapter(Activity activity, ArrayList<Object> data) {
            this.items = data;
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public EmployeeAdapter.EmployeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_country_list_item, parent, false);
            return new EmployeeAdapter.EmployeeViewHolder(view);
        }

        /**
         * Hides the code text and image of the shared row layout and tags the row with its
         * employee for the click handler.
         */
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            try {
                HierarchyEmployeT employee = (HierarchyEmployeT) items.get(position);
                EmployeeAdapter.EmployeeViewHolder viewHolder1 = (EmployeeAdapter.EmployeeViewHolder) viewHolder;
                viewHolder1.nameText.setText(employee.getEmpName() + "");
                viewHolder1.codeText.setVisibility(View.GONE);
                viewHolder1.image.setVisibility(View.GONE);
                viewHolder1.rootView.setTag(employee);

                // Supersedes the holder's own click listener on the same view; both forward with
                // position 0.
                viewHolder1.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, 0);
                        }
                    }
                });

            } catch (Exception e) {

            }
        }

        public int getItemCount() {
            return items.size();
        }

        public interface ItemClickListener {
            void onItemClick(View view, int position);
        }

        public class EmployeeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public final ImageView image;
            public final TextView nameText;
            public final TextView codeText;
            public final View rootView;

            public EmployeeViewHolder(View view) {
                super(view);
                this.rootView = view;
                image = (ImageView) view.findViewById(R.id.img);

                nameText = (TextView) view.findViewById(R.id.tv_country_name);
                codeText = (TextView) view.findViewById(R.id.tv_country_code);

                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                if (listener != null) listener.onItemClick(view, 0);
            }
        }
    }


    /**
     * Receives the chosen employee; the dialog then dismisses itself.
     */
    public interface EmployeeSelectListener {
        public void onSelect(HierarchyEmployeT employee);
    }
}
