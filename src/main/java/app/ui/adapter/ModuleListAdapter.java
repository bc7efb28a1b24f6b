/*
 * Shows a paged list of dynamic modules, each row with the module name and a member count taken
 * from its comma-separated users string. The list holds Objects: a null entry is drawn as a
 * loading spinner row and every other entry is cast to DBDynamicModuleT. A scroll listener
 * registered in the constructor fires the load-more callback when the last visible row is within
 * five of the end, then stays quiet while loading is true. Row clicks hand the bound module to the
 * ModuleClickListener.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import common.db.tables.DBDynamicModuleT;

import app.callbacks.CompletionCallback;
import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class ModuleListAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference from the caller; entries must be DBDynamicModuleT or null, since binding
     * casts anything non-null.
     */
    private final ArrayList<Object> mProductList;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    LayoutInflater inflater = null;
    private ModuleClickListener itemClickListener;
    private int lastVisiblePosition, totalItemCount;
    /**
     * Set when a load-more request fires and blocks further requests while true.
     */
    private boolean loading;
    private CompletionCallback loadMoreListener;

    public ModuleListAdapter(Activity context, ArrayList<Object> asList, RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        this.mProductList = asList;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        initScrollListener();
    }

    public void setItemClickListener(ModuleClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;

        if (viewType == 1) {
            View view = inflater.inflate(R.layout.adapetr_dialer_list, parent, false);
            vh = new ModuleViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.view_pagination_loading_layout, parent, false);
            vh = new LoadingViewHolder(view);
        }

        return vh;
    }

    @Override
    public int getItemCount() {
        return mProductList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id follows the slot, not the module, if the list changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry stands for the loading row
        Object object = mProductList.get(position);
        if (object != null) {
            return 1;
        }
        return 0;
    }

    private void initScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // With the threshold of 5: 30 items and last visible position 25 gives 30 <= 30
                // and fires; at position 24 it does not.
                totalItemCount = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                // Ask for the next page once the end of the list comes close
                if (!loading && totalItemCount <= (lastVisiblePosition + 5)) {

                    if (loadMoreListener != null) {
                        loadMoreListener.onComplete();
                    }

                    // Set after the callback, so it is true once the callback returns.
                    loading = true;
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ModuleViewHolder) {
            final ModuleViewHolder moduleViewHolder = (ModuleViewHolder) holder;
            // Throws for any non-null entry that is not a DBDynamicModuleT.
            final DBDynamicModuleT dynamicModule = (DBDynamicModuleT) mProductList.get(position);

            // An invalid name clears the recycled view's old text.
            if (AppUtils.isValidString(dynamicModule.getModuleName())) {
                moduleViewHolder.nameView.setText(dynamicModule.getModuleName());
            } else {
                moduleViewHolder.nameView.setText("");
            }

            if (AppUtils.isValidString(dynamicModule.getUsers())) {
                // Member count is the number of comma-separated parts: "a,b,c" gives "3 Members";
                // split drops trailing empty parts, so "a,b," gives 2.
                String[] data = dynamicModule.getUsers().split(",");
                ArrayList<String> alcohols = new ArrayList<String>(Arrays.asList(data));
                moduleViewHolder.timestampView.setText(alcohols.size() + " Members");
            } else {
                moduleViewHolder.timestampView.setText("");
            }

            try {
                // The module rides in the row's tag, and the click handler reads it back from the
                // clicked view.
                moduleViewHolder.view.setTag(dynamicModule);
                moduleViewHolder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            DBDynamicModuleT dynamicModule = (DBDynamicModuleT) v.getTag();
                            if (itemClickListener != null) {
                                // Position is always 0; callers tell rows apart by the module
                                // argument.
                                itemClickListener.onItemClick(v, 0, dynamicModule);
                            }
                        } catch (Exception e) {

                        }
                    }
                });
            } catch (Exception e) {

            }

        } else {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // A spinner view is inflated on each bind; removeAllViews first keeps a rebound holder
            // from stacking spinners.
            View view = inflater.inflate(R.layout.view_paginationcircle_progress, null);
            loadingViewHolder.progressLayout.removeAllViews();
            loadingViewHolder.progressLayout.addView(view);
        }

    }

    public interface ModuleClickListener {
        void onItemClick(View v, int pos, DBDynamicModuleT dynamicModule);
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout progressLayout;

        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
            progressLayout = itemView.findViewById(R.id.lay_progress);

        }
    }

    class ModuleViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView timestampView;
        /**
         * Row root, carrying the module tag and the click listener.
         */
        private View view;

        public ModuleViewHolder(@NonNull View itemView) {
            super(itemView);

            this.view = itemView;

            nameView = itemView.findViewById(R.id.name);
            timestampView = itemView.findViewById(R.id.timestamp);
        }
    }
}
