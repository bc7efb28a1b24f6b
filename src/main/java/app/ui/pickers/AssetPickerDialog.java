/*
 * A bottom sheet that lists MastersT assets by name, filters them as the user types, and reports
 * the tapped asset to an OnAssetSelectedListener before closing. setData must be called before the
 * view is built, because onCreateView reads title, mode and displayedItems. displayedItems is the
 * list the adapter shows and is rewritten in place by filtering; allItems is a separate copy of
 * the original entries used to rebuild it. A button, hidden or relabelled according to mode,
 * offers to leave for AddWifiGpsToAssetActivity to tag the asset at its location.
 */
package app.ui.pickers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import attendance.ui.AddWifiGpsToAssetActivity;

import com.norrorex.on.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.product.views.LoadFrameLayout;

import common.db.tables.MastersT;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

public class AssetPickerDialog extends BottomSheetDialogFragment {
    public RecyclerView recyclerView;
    public EditText searchEdit;
    public AssetPickerAdapter adapter;
    public LoadFrameLayout loadFrame;
    public Button gpsButton;
    public String title;
    /**
     * The caller's own list passed to setData, shared with the adapter. Filtering clears and
     * refills it, so the caller's list changes too.
     */
    public ArrayList<Object> displayedItems;
    /**
     * A copy of the entries given to setData. It is never filtered and is the source for every
     * search and for restoring the full list.
     */
    public ArrayList<Object> allItems;
    public OnAssetSelectedListener assetSelectedListener;
    /**
     * 1 hides the GPS button, 2 relabels it ADD NFC, and any other value leaves the layout's
     * button unchanged.
     */
    public int mode = 0;

    public AssetPickerDialog() {
        // Required empty public constructor
    }

    /**
     * Keeps the entries of allItems whose name contains the query, ignoring case; for example
     * "gate" keeps "Main Gate" and "GATEHOUSE". Null names never match. Each entry is cast to
     * MastersT, so allItems may hold nothing else. The result replaces displayedItems in place, so
     * the adapter holding that same list sees it after the notify.
     */
    public void filterItems(String query) {
        List<Object> filteredModelList = new ArrayList<>();
        for (Object model : allItems) {
            final String text = ((MastersT) model).getMasterName();
            if (text != null && text.toLowerCase().contains(query.toLowerCase())) {
                filteredModelList.add(model);
            }
        }

        displayedItems.clear();
        displayedItems.addAll(filteredModelList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Stores the list itself as displayedItems and copies its entries into a fresh allItems, so
     * filtering displayedItems never loses an entry. It must be called before the dialog is shown.
     */
    public void setData(String title, ArrayList<Object> items, int mode) {
        this.title = title;
        this.displayedItems = items;
        this.mode = mode;
        this.allItems = new ArrayList<>();
        allItems.addAll(items);
    }

    public void setOnAssetSelectedListener(OnAssetSelectedListener listener) {
        this.assetSelectedListener = listener;
    }

    /**
     * Asks for confirmation first, since tagging requires the user to be at the asset location.
     * Proceed starts AddWifiGpsToAssetActivity with type 4 and a clear-task flag, then finishes
     * the host activity; No only closes the prompt.
     */
    public void showGpsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Geo Tagging");
        builder.setMessage("If you want to tag GPS/NfcID you must be at the asset location");
        builder.setPositiveButton("Proceed", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent = new Intent(getActivity(), AddWifiGpsToAssetActivity.class);
                    intent.putExtra("type", 4);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivityForResult(intent, 1);
                    getActivity().finish();
                } catch (Exception e) {
                }
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_asset_pick, null, false);
        getContext();
        final TextView txt = view.findViewById(R.id.txt_title);
        loadFrame = view.findViewById(R.id.loadFrameLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        searchEdit = view.findViewById(R.id.edt_search);
        gpsButton = view.findViewById(R.id.btn_AddGps);
        // Mode is read here, so a setData call after the view exists no longer changes the button.
        if (mode == 1) {
            gpsButton.setVisibility(View.GONE);
        }
        if (mode == 2) {
            gpsButton.setText("ADD NFC");
        }
        txt.setText("" + title);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The adapter receives displayedItems itself rather than a copy, so in-place changes reach
        // it through notifyDataSetChanged.
        adapter = new AssetPickerAdapter(getActivity(), displayedItems);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        loadFrame.showContent();
        gpsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGpsDialog();
            }
        });
        // The asset is read from the row view's tag set in onBindViewHolder, because every caller
        // passes 0 as the position. The listener, if any, receives it before the sheet is
        // dismissed.
        adapter.setOnItemClickListener(new AssetPickerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MastersT data = (MastersT) view.getTag();
                if (assetSelectedListener != null) {
                    assetSelectedListener.onAssetSelected(data);
                }
                dismiss();
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the whole field rather than the Editable. Text that AppUtils.isValidString
                // rejects restores the full list; anything else is filtered.
                String charText = searchEdit.getText().toString();
                if (!AppUtils.isValidString(charText)) {
                    displayedItems.clear();
                    displayedItems.addAll(allItems);
                    adapter.notifyDataSetChanged();
                } else {
                    filterItems(charText);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });
        // Removes the dialog's title bar. requestFeature is only accepted before window content is
        // added, which is why it runs while the view is still being built.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Stretches the sheet to full width with a height that fits its content; getDialog() can
        // be null, hence the check.
        Dialog dialog = getDialog();
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (dialog != null) {
            dialog.getWindow().setLayout(width, height);
        }
    }


    public interface OnAssetSelectedListener {
        void onAssetSelected(MastersT asset);
    }

    /**
     * Binds each MastersT to a name-only row, hiding the row layout's code text and icon.
     */
    public static class AssetPickerAdapter extends RecyclerView.Adapter {
        public final ArrayList<Object> items;
        public OnItemClickListener itemClickListener;

        /**
         * Instantiates a new recycler view adapter.
         */
        public AssetPickerAdapter(Activity contextActivity, ArrayList<Object> data) {
            this.items = data;
            LayoutInflater inflater = (LayoutInflater) contextActivity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }


        public void setOnItemClickListener(OnItemClickListener listener) {
            itemClickListener = listener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Tags the row with its model so the click handler can recover it. A non-MastersT entry or
         * another holder type throws here, is swallowed, and leaves the row unbound.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            try {
                final MastersT model = (MastersT) items.get(position);
                final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.nameText.setText("" + model.getMasterName());
                itemViewHolder.codeText.setVisibility(View.GONE);
                itemViewHolder.iconView.setVisibility(View.GONE);
                itemViewHolder.itemView.setTag(model);
                // This listener replaces the one ItemViewHolder set on the same view, so clicks
                // arrive here; both paths pass 0 as the position.
                itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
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
            // create a new view to hold the item
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_country_list_item, parent, false);
            return new ItemViewHolder(view);
        }

        /**
         * A view holder for item.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public final TextView nameText, codeText;
            public final View itemView;
            public final ImageView iconView;

            public ItemViewHolder(View view) {
                super(view);
                itemView = view;
                iconView = (ImageView) view.findViewById(R.id.img);
                nameText = (TextView) view.findViewById(R.id.tv_country_name);
                codeText = (TextView) view.findViewById(R.id.tv_country_code);
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, 0);
                }
            }
        }

        /**
         * Receives the clicked row view; the item is read from its tag, not from id.
         */
        public interface OnItemClickListener {
            void onItemClick(View view, int id);
        }

    }
}
