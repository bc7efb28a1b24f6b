/*
 * Shows the countries from CountryCodeHelper in a searchable, fast-scrolling list inside a dialog,
 * reports the tapped one to a CountrySelectionListener and then dismisses. onCreateView copies the
 * helper's list into allCountries and shownCountries. The adapter holds shownCountries itself, so
 * searches rewrite that list in place and then notify the adapter. Typing filters by name through
 * filterCountries, and a query that AppUtils.isValidString rejects brings back the full list. Each
 * row stores its CountryCode as the view tag, and the click handler reads it back from there.
 */
package app.countries;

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

import app.util.AppUtils;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;
import com.product.views.RecyclerViewFastScroller;

import java.util.ArrayList;
import java.util.List;

public class CountryPickerDialog extends DialogFragment {

    public EditText searchInput;
    public RecyclerView recyclerView;
    public LoadFrameLayout loadFrame;
    public RecyclerViewFastScroller fastScroller;
    public CountryCodeHelper countryList;
    public CountrySelectionListener listener;
    /**
     * shownCountries is the very list the adapter displays; allCountries stays the unfiltered copy
     * that filterCountries searches.
     */
    public ArrayList<CountryCode> shownCountries, allCountries;
    public CountryAdapter adapter;

    public interface CountrySelectionListener {
        void onCountrySelected(CountryCode country);
    }

    public void setListener(CountrySelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Case-insensitive substring match on the localized name, e.g. "an" keeps both "France" and
     * "Japan"; matches are gathered first and then swapped into shownCountries, so the adapter's
     * list reference never changes.
     */
    public void filterCountries(String query) {
        List<CountryCode> list = new ArrayList<>();
        for (CountryCode c : allCountries) {
            if (c.name.toLowerCase().contains(query.toLowerCase())) {
                list.add(c);
            }
        }
        shownCountries.clear();
        shownCountries.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the dialog window's size is set later in onStart.
        View view = inflater.inflate(R.layout.fragment_country_codes_picker, null, false);
        final Context context = getContext();
        fastScroller = view.findViewById(R.id.fastscroller);
        loadFrame = view.findViewById(R.id.loadFrameLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        searchInput = view.findViewById(R.id.edt_search);
        // The first call creates the helper and parses the countries resource on this thread.
        countryList = CountryCodeHelper.getInstance(getContext());
        // Two separate lists, so clearing shownCountries during a search leaves allCountries
        // intact.
        allCountries = new ArrayList<>();
        allCountries.addAll(countryList.getCountries());
        shownCountries = new ArrayList<>();
        shownCountries.addAll(countryList.getCountries());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new CountryAdapter(getActivity(), shownCountries);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        loadFrame.showContent();
        // Show the fast scroller only when the list does not fit on screen
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                super.onLayoutChildren(recycler, state);
                final int firstVisibleItemPosition = findFirstVisibleItemPosition();
                // A non-zero first position means the list is scrolled, so visibility is left as
                // it is; -1 means nothing is laid out, and the scroller is hidden.
                if (firstVisibleItemPosition != 0) {
                    if (firstVisibleItemPosition == -1) {
                        fastScroller.setVisibility(View.GONE);
                    }
                    return;
                }
                final int lastVisibleItemPosition = findLastVisibleItemPosition();
                // Example: rows 0 to 9 visible gives 10 shown, so with 200 countries the scroller
                // appears, while a list of 8 rows that all fit gives 8 > 8 false and hides it.
                int itemsShown = lastVisibleItemPosition - firstVisibleItemPosition + 1;
                if (adapter.getItemCount() > itemsShown) {
                    fastScroller.setVisibility(View.VISIBLE);
                } else {
                    fastScroller.setVisibility(View.GONE);
                }
            }
        });
        fastScroller.setRecyclerView(recyclerView);
        fastScroller.setViewsToUse(R.layout.recycler_view_fast_scroller__fast_scroller, R.id.fastscroller_bubble, R.id.fastscroller_handle);
        adapter.setClickListener(new CountryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position argument is always 0, so the chosen country comes from the tag set
                // in onBindViewHolder.
                CountryCode country = (CountryCode) view.getTag();
                if (listener != null) {
                    listener.onCountrySelected(country);
                }
                dismiss();
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = searchInput.getText().toString();
                if (!AppUtils.isValidString(query)) {
                    // Restores from the helper's list, not allCountries; both hold the same
                    // entries after onCreateView.
                    shownCountries.clear();
                    shownCountries.addAll(countryList.getCountries());
                    adapter.notifyDataSetChanged();
                } else {
                    filterCountries(query);
                }
            }
        });
        // Drops the dialog's title bar so the inflated layout starts at the top of the window.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog; otherwise the window
        // takes the full width and its height follows the content.
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Adapter over a list it does not copy, so callers change rows by mutating that list and
     * calling notifyDataSetChanged; it also gives the fast scroller a section title for each row.
     */
    public static class CountryAdapter extends RecyclerView.Adapter implements RecyclerViewFastScroller.SectionTitleProvider {

        public final ArrayList<CountryCode> countries;
        public OnItemClickListener clickListener;

        public CountryAdapter(Activity activity, ArrayList<CountryCode> rowItems) {
            this.countries = rowItems;
            LayoutInflater inflater = (LayoutInflater)
                    activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            CountryCodeHelper countryList = CountryCodeHelper.getInstance(activity);
        }

        @Override
        public String getSectionTitle(int position) {
            // Falls back to "-" when the name is empty or the position is out of range, since
            // charAt and get throw there.
            String sectionName = "-";
            try {
                sectionName = Character.toString(countries.get(position).name.charAt(0));
            } catch (Exception e) {
            }
            return sectionName;
        }

        public void setClickListener(OnItemClickListener itemClickListener) {
            this.clickListener = itemClickListener;
        }

        @Override
        public int getItemCount() {
            return countries.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (countries.get(position) != null) {
                return 1;
            } else {
                return 0;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            try {
                // Any exception while binding is swallowed, and the holder keeps whatever it
                // showed before. A row shows the name and the dial code prefixed with "+", hides
                // the flag image and carries its CountryCode as the root view's tag.
                CountryCode city = (CountryCode) countries.get(position);
                ((CountryViewHolder) holder).nameView.setText("" + city.name);
                ((CountryViewHolder) holder).codeView.setText("+" + city.dialCode);
                ((CountryViewHolder) holder).flagView.setVisibility(View.GONE);
                ((CountryViewHolder) holder).rootView.setTag(city);
                ((CountryViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickListener != null) {
                            // This listener replaces the one the holder set on the same view in
                            // its constructor, and it also passes 0 instead of the row position.
                            clickListener.onItemClick(view, 0);
                        }
                    }
                });
            } catch (Exception e) {
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_country_list_item, parent, false);
            CountryViewHolder viewHolder = new CountryViewHolder(view);
            return viewHolder;
        }

        public class CountryViewHolder extends RecyclerView.ViewHolder implements
                View.OnClickListener {

            public final View rootView;
            public final TextView nameView;
            public final TextView codeView;
            public final ImageView flagView;

            public CountryViewHolder(View itemView) {
                super(itemView);
                // rootView is the item view itself, so the click listener installed here is
                // overwritten on each successful bind.
                rootView = itemView;
                flagView = itemView.findViewById(R.id.img);
                nameView = itemView.findViewById(R.id.tv_country_name);
                codeView = itemView.findViewById(R.id.tv_country_code);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // In effect only until onBindViewHolder installs its own listener on this view; it
                // passes 0 as the position as well.
                if (clickListener != null) {
                    clickListener.onItemClick(v, 0);
                }
            }
        }

        public static interface OnItemClickListener {
            public void onItemClick(View view, int position);
        }

    }
}
