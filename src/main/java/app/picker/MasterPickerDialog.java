/*
 * Lists MastersT entries by master name in a full-width dialog, narrows them as the user types,
 * and passes the tapped entry to MasterSelectListener before closing. The list from setData
 * doubles as the adapter's backing list and is rewritten in place by each search. allItems holds a
 * fixed copy that every query scans afresh. Clearing the query copies all entries back, and each
 * change redraws the adapter as a whole.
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

import common.db.tables.MastersT;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

/**
 * Searchable picker for MastersT built on the same layout and flow as the employee picker. setData
 * must be called before the view is created; without it (recreated after a rotation) the dialog
 * closes.
 */
public class MasterPickerDialog extends DialogFragment {

    public RecyclerView recyclerView;
    public MasterAdapter adapter;
    /**
     * items is shared by the caller and the adapter, so search results replace the caller's
     * entries in place. allItems is the unchanging copy used to rebuild them.
     */
    public ArrayList<Object> allItems, items;
    public String title;
    public EditText searchEdit;
    public LoadFrameLayout loadFrame;

    public MasterPickerDialog() {
    }

    /**
     * Copies the list itself but not its MastersT objects, which both lists share.
     */
    public void setData(String title, ArrayList<Object> items) {
        this.title = title;
        this.items = items;
        allItems = new ArrayList<>();
        allItems.addAll(items);
    }

    /**
     * May stay null; a tap then closes the dialog without reporting anything.
     */
    public MasterPickerDialog.MasterSelectListener listener;

    public void setListener(MasterPickerDialog.MasterSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (items == null) { // recreated (rotation) without setData: nothing to pick from
            dismissAllowingStateLoss();
            return null;
        }
        // Shares the country-code picker layout; inflating with a null parent ignores the root's
        // XML layout params, so onStart sizes the window.
        View view = inflater.inflate(R.layout.fragment_country_codes_picker, null, false);
        Context context = getContext();
        TextView txtTitle = view.findViewById(R.id.txt_title);
        loadFrame = view.findViewById(R.id.loadFrameLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        searchEdit = view.findViewById(R.id.edt_search);
        txtTitle.setText(title + "");
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new MasterAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // The entries are already in memory, so the frame goes straight to its content state.
        loadFrame.showContent();

        adapter.setListener(new MasterAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The MastersT comes from the row tag set in onBindViewHolder; the position
                // argument is always 0 and is not used.
                MastersT mastersT = (MastersT) v.getTag();

                if (listener != null) {
                    listener.onSelect(mastersT);
                }
                // Runs after the optional listener call, so the dialog closes on every tap.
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
                // Each edit rebuilds items from allItems, so removing characters widens the
                // results again. A query that AppUtils.isValidString rejects restores every entry.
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

        // Requested before DialogFragment sets this view as the dialog content, since window
        // features cannot be requested later.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    /**
     * Keeps allItems entries whose getMasterName contains the query, ignoring case, in their
     * original order. Example: "cash" is already lowercase and matches "Petty Cash" but not
     * "Bank". Each entry must be a MastersT with a non-null name, or the loop throws.
     */
    public void filter(String text) {
        List<Object> mainItems = new ArrayList<>();

        for(Object object: allItems) {
            String name = ((MastersT)object).getMasterName();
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
        // getDialog is null when the fragment is not shown as a dialog. Otherwise the window spans
        // the full width and wraps the list's height.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Renders the dialog's list by reference, so in-place edits appear after notifyDataSetChanged.
     */
    public static class MasterAdapter extends RecyclerView.Adapter {

        public final ArrayList<Object> items;
        public MasterAdapter.ItemClickListener listener;

        public void setListener(MasterAdapter.ItemClickListener listener) {
            this.listener = listener;
        }

        public MasterAdapter(Activity activity, ArrayList<Object> data) {
            this.items = data;
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public MasterAdapter.MasterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_country_list_item, parent, false);
            return new MasterAdapter.MasterViewHolder(view);
        }

        /**
         * Shows only the master name, hides the code text and image of the shared row layout, and
         * stores the entry as the row tag for the click handler.
         */
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            try {
                MastersT mastersT = (MastersT) items.get(position);
                MasterAdapter.MasterViewHolder viewHolder1 = (MasterAdapter.MasterViewHolder) viewHolder;
                viewHolder1.nameText.setText(mastersT.getMasterName() + "");
                viewHolder1.codeText.setVisibility(View.GONE);
                viewHolder1.image.setVisibility(View.GONE);
                viewHolder1.rootView.setTag(mastersT);

                // Takes the place of the listener the holder set in its constructor; either way
                // the adapter listener gets position 0.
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

        /**
         * Finds the row's views once so each bind reuses them.
         */
        public class MasterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public final ImageView image;
            public final TextView nameText;
            public final TextView codeText;
            public final View rootView;

            public MasterViewHolder(View view) {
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
     * Gets the chosen MastersT right before the dialog dismisses itself.
     */
    public interface MasterSelectListener {
        public void onSelect(MastersT mastersT);
    }
}
