/*
 * Shows a full-width, searchable list of DesignationsT names, hands the tapped entry to a
 * DesignationSelectListener, then closes. The caller passes a title and list through setData
 * before the view is built. That list object is shared with the adapter and rewritten in place by
 * the search box, while allItems keeps a copy of the starting entries that every query scans. A
 * refresh button sends a server request with this dialog registered as the StatusListener.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import common.db.tables.DesignationsT;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.request.ContactJsonBuilder;
import app.request.ServerSyncHandler;
import app.network.ApiResponse;

public class DesignationPickerDialog extends DialogFragment implements StatusListener {

    public RecyclerView recyclerView;
    public DesignationAdapter adapter;
    /**
     * items is the very list passed to setData and held by the adapter, so searching also edits
     * the caller's list. allItems is a separate list filled once in setData and not changed
     * afterwards.
     */
    public ArrayList<Object> allItems, items;
    public String title;
    public EditText searchEdit;
    public LoadFrameLayout loadFrame;
    public ImageButton refreshButton;

    public DesignationPickerDialog() {
    }

    /**
     * Must be called before onCreateView, which hands items to the adapter without a null check.
     * Only the list is copied; both lists refer to the same DesignationsT objects.
     */
    public void setData(String title, ArrayList<Object> items) {
        this.title = title;
        this.items = items;
        allItems = new ArrayList<>();
        allItems.addAll(items);
    }

    /**
     * May be left null; a tap then just closes the dialog without reporting a choice.
     */
    public DesignationPickerDialog.DesignationSelectListener listener;

    public void setListener(DesignationPickerDialog.DesignationSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reuses the country-code picker layout. With a null parent the root's XML layout params
        // are not applied, so onStart sizes the window instead.
        View view = inflater.inflate(R.layout.fragment_country_codes_picker, null, false);
        Context context = getContext();
        TextView txtTitle = view.findViewById(R.id.txt_title);
        loadFrame = view.findViewById(R.id.loadFrameLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        searchEdit = view.findViewById(R.id.edt_search);
        refreshButton = view.findViewById(R.id.img_refresh);
        // Made visible explicitly here; the employee and master pickers share this layout and
        // leave the button alone.
        refreshButton.setVisibility(View.VISIBLE);
        txtTitle.setText(title + "");
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new DesignationAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        loadFrame.showContent();

        adapter.setListener(new DesignationAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The chosen DesignationsT comes from the row's tag set in onBindViewHolder. The
                // position argument can't serve for this, because the adapter always passes 0.
                DesignationsT designationsT = (DesignationsT) v.getTag();

                if (listener != null) {
                    listener.onSelect(designationsT);
                }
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
                // Every edit rebuilds items from allItems, so deleting characters widens the
                // results again rather than searching the previous result. When
                // AppUtils.isValidString rejects the query, the whole copy is put back.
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

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the body from ContactJsonBuilder.buildDateJson to the designations URL
                // from AppConfig, with this dialog as the StatusListener and flag 2.
                ServerRequestTask.newInstance().executeWithDialog(getActivity(), AppConfig.getInstance().designationsUrl,
                        new ContactJsonBuilder(getContext()).buildDateJson(), true, DesignationPickerDialog.this, new ServerSyncHandler(), 2);
            }
        });

        // Requested while the view is still being built, before DialogFragment sets it as the
        // dialog's content; a window feature cannot be requested once content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    /**
     * Keeps the allItems entries whose name contains the query, ignoring case, in their original
     * order. Example: "Man" is lowered to "man", so "Sales Manager" stays and "Clerk" drops out.
     * Each entry must be a DesignationsT with a non-null name, or the cast or toLowerCase throws.
     */
    public void filter(String text) {
        List<Object> mainItems = new ArrayList<>();

        for(Object object: allItems) {
            String name = ((DesignationsT)object).getDesignationName();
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
        // getDialog returns null when the fragment is not shown as a dialog, hence the check. The
        // window takes the full available width, and its height follows the content.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onStatusChanged(ApiResponse response, int flagFor) {
        try {

            response.getData();

        }catch (Exception e) {

        }

    }

    /**
     * Keeps the list it was given by reference, so the dialog's in-place edits show up after
     * notifyDataSetChanged.
     */
    public static class DesignationAdapter extends RecyclerView.Adapter {

        public final ArrayList<Object> items;
        public DesignationAdapter.ItemClickListener listener;

        public void setListener(DesignationAdapter.ItemClickListener listener) {
            this.listener = listener;
        }

        public DesignationAdapter(Activity activity, ArrayList<Object> data) {
            this.items = data;
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public DesignationAdapter.DesignationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_country_list_item, parent, false);
            return new DesignationAdapter.DesignationViewHolder(view);
        }

        /**
         * Only the name is shown; the code text and image of the shared row layout are hidden. The
         * entry goes into the row's tag so the click handler can recover it without a position.
         */
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            try {
                DesignationsT designationsT = (DesignationsT) items.get(position);
                DesignationAdapter.DesignationViewHolder viewHolder1 = (DesignationAdapter.DesignationViewHolder) viewHolder;
                viewHolder1.nameText.setText(designationsT.getDesignationName() + "");
                viewHolder1.codeText.setVisibility(View.GONE);
                viewHolder1.image.setVisibility(View.GONE);
                viewHolder1.rootView.setTag(designationsT);

                // Replaces the listener the holder set on the same view in its constructor; both
                // forward to the adapter's listener with position 0.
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

        public class DesignationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public final ImageView image;
            public final TextView nameText;
            public final TextView codeText;
            public final View rootView;

            public DesignationViewHolder(View view) {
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
     * Called with the chosen DesignationsT just before the dialog dismisses itself.
     */
    public interface DesignationSelectListener {
        public void onSelect(DesignationsT designationsT);
    }
}
