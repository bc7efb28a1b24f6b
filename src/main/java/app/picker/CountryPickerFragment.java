/*
 * Shows a searchable dialog list of SupportMastersT entries by name and reports the tapped entry
 * back through CountrySelectionListener. The caller is expected to call setTitleAndItems, and
 * optionally setSelectionListener, before the dialog is shown, because onCreateView reads title
 * and displayedItems. The fragment and its CountryAdapter share one displayedItems list instance,
 * so every filter clears and refills that list in place and then calls notifyDataSetChanged.
 * allItems holds the unfiltered entries that each search starts from. A tap takes the item from
 * the row's view tag, passes it to the listener and dismisses the dialog.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import common.db.tables.SupportMastersT;

import java.util.ArrayList;
import java.util.List;

public class CountryPickerFragment extends DialogFragment {
    /**
     * Rows the adapter renders. This is the same instance handed to the adapter, so it must be
     * changed in place and never reassigned after onCreateView, or the adapter keeps drawing the
     * old list.
     */
    public ArrayList<Object> displayedItems;
    /**
     * Unfiltered entries that filtering and clearing the search both rebuild displayedItems from.
     */
    public ArrayList<Object> allItems;
    public CountrySelectionListener selectionListener;
    public EditText searchField;
    public CountryAdapter adapter;
    public RecyclerView recyclerView;
    public LoadFrameLayout loadFrame;
    public String title;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_country_codes_picker, null, false);
        Context context = getContext();
        TextView titleTxt = v.findViewById(R.id.txt_title);
        loadFrame = v.findViewById(R.id.loadFrameLayout);
        recyclerView = v.findViewById(R.id.recyclerView);
        searchField = v.findViewById(R.id.edt_search);

        // String concatenation turns a title that was never set into the literal text "null".
        titleTxt.setText("" + title);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Without a prior setTitleAndItems call both lists start empty, so the adapter always gets
        // a non-null list.
        if (displayedItems == null) {
            displayedItems = new ArrayList<>();
            allItems = new ArrayList<>();
        }
        // The adapter keeps this exact list reference rather than a copy, which is what lets
        // filterCountries update the rows by mutating displayedItems.
        adapter = new CountryAdapter(getActivity(), displayedItems);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        loadFrame.showContent();

        adapter.setItemClickListener(new CountryAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item comes from the row's tag, set in onBindViewHolder, because the position
                // argument is always 0.
                SupportMastersT selectedCountry = (SupportMastersT) view.getTag();
                if (selectionListener != null) {
                    selectionListener.onCountrySelected(selectedCountry);
                }
                // The dialog closes on any tap, whether or not a listener was registered.
                dismiss();
            }
        });

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String textToFind = searchField.getText().toString();
                // When AppUtils.isValidString rejects the query, all items are copied back instead
                // of running a filter.
                if (!AppUtils.isValidString(textToFind)) {
                    displayedItems.clear();
                    displayedItems.addAll(allItems);
                    adapter.notifyDataSetChanged();
                } else {
                    filterCountries(textToFind);
                }

            }
        });


        // Window features must be requested before the dialog's content view is set, and
        // DialogFragment sets that view only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return v;
    }


    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // The window exists by onStart. Setting MATCH_PARENT width and WRAP_CONTENT height
            // widens the dialog to the screen while keeping its height to the content. getDialog
            // can be null when the fragment is not shown as a dialog.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Keeps the entries whose master name contains the query, ignoring case. For example, "ind"
     * keeps "India" and "Indonesia" but drops "Chile". Every entry in allItems must be a
     * SupportMastersT or the cast throws. The matches are gathered first, and only then is the
     * shared list replaced, followed by one notifyDataSetChanged.
     */
    public void filterCountries(String searchText) {
        List<Object> mFilteredList = new ArrayList<Object>();
        for (Object itemObj : allItems) {
            SupportMastersT itemData = (SupportMastersT) itemObj;
            String countryName = itemData.getMasterName();

            if (countryName.toLowerCase().contains(searchText.toLowerCase())) {
                mFilteredList.add(itemData);
            }
        }

        displayedItems.clear();
        displayedItems.addAll(mFilteredList);
        adapter.notifyDataSetChanged();

    }

    /**
     * displayedItems becomes the caller's own list, so later filtering clears and refills that
     * list too. allItems is a separate snapshot of its contents at this moment.
     */
    public void setTitleAndItems(String title, ArrayList<Object> countries) {
        this.title = title;
        displayedItems = countries;
        allItems = new ArrayList<>();
        allItems.addAll(countries);
    }

    public void setSelectionListener(CountrySelectionListener listener) {
        this.selectionListener = listener;
    }

    public interface CountrySelectionListener {
        public void onCountrySelected(SupportMastersT item);
    }

    /**
     * Binds each SupportMastersT to a row that shows only its name; the code and flag views are
     * hidden.
     */
    public static class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList<Object> items;
        public ItemClickListener itemClickListener;


        public CountryAdapter(Activity activity, ArrayList<Object> countries) {
            this.items = countries;
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        public void setItemClickListener(ItemClickListener clickListener) {
            this.itemClickListener = clickListener;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int index) {
            try {
                // Any exception while binding is swallowed, so a failing row keeps whatever the
                // recycled view showed before. The tag stores the item for the fragment's click
                // handler.
                SupportMastersT item = (SupportMastersT) items.get(index);

                ((CountryViewHolder) viewHolder).nameText.setText("" + item.getMasterName());
                ((CountryViewHolder) viewHolder).codeText.setVisibility(View.GONE);
                ((CountryViewHolder) viewHolder).flagImage.setVisibility(View.GONE);
                ((CountryViewHolder) viewHolder).rootView.setTag(item);
                ((CountryViewHolder) viewHolder).rootView.setOnClickListener(new View.OnClickListener() {
                    // This listener replaces the one the ViewHolder set on the same view in its
                    // constructor, since a View holds a single OnClickListener.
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

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself, while passing
            // parent still applies the row's layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_country_list_item, parent, false);
            return new CountryViewHolder(view);
        }

        /**
         * Non-static inner class so that onClick can reach the adapter's current
         * itemClickListener.
         */
        public class  CountryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public final View rootView;
            public final ImageView flagImage;
            public final TextView nameText;
            public final TextView codeText;

            public CountryViewHolder(@NonNull View itemView) {
                super(itemView);
                rootView = itemView;
                flagImage = itemView.findViewById(R.id.img);
                nameText = itemView.findViewById(R.id.tv_country_name);
                codeText = itemView.findViewById(R.id.tv_country_code);
                // Only in effect until the first bind, when onBindViewHolder installs its own
                // listener on the same view.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, 0);
                }
            }
        }

        /**
         * The shown callers always pass 0 as position; read the item from the view's tag instead.
         */
        public interface ItemClickListener {
            public void onItemClick(View view, int position);
        }
    }

    }
