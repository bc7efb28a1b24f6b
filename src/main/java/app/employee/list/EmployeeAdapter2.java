/*
 * Lists employees as checkable contact rows in a RecyclerView, and draws null entries in items as
 * a loading spinner. A scroll listener added in the constructor asks paginationListener for more
 * once the user nears the end. It then makes no further requests until resetLoading is called.
 * Each row's check state comes from SelectionCache.contacts by employee id, and check changes go
 * to checkListener. A row whose id is "new" is drawn without subtitle or checkbox and opens the
 * system add-contact screen when tapped.
 */
package app.employee.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.product.views.RecyclerViewFastScroller;

import common.db.tables.HierarchyEmployeT;

import java.util.ArrayList;

import app.callbacks.CompletionCallback;
import app.util.SelectionCache;

public class EmployeeAdapter2 extends RecyclerView.Adapter implements RecyclerViewFastScroller.SectionTitleProvider {
    public final ArrayList<HierarchyEmployeT> items;
    public final Activity activity;
    public final RecyclerView recyclerView;
    public final LinearLayoutManager layoutManager;
    /**
     * True from the moment a page is requested until resetLoading. This keeps the many scroll
     * events near the end from each asking for another page.
     */
    public boolean loading;
    /**
     * This and cachedItemCount are overwritten on every scroll event and read only inside that
     * listener.
     */
    public int lastVisiblePosition;
    public int cachedItemCount;
    public OnContactClickListener contactClickListener;
    public OnCheckChangeListener checkListener;
    public CompletionCallback paginationListener;
    /**
     * Used only to inflate the spinner in progress rows. onCreateViewHolder uses its own inflater
     * from the parent.
     */
    public LayoutInflater inflater = null;

    public EmployeeAdapter2(Activity activity,
                            ArrayList<HierarchyEmployeT> items,
                            RecyclerView recyclerView,
                            LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.items = items;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Registered here, so recyclerView must be non-null when the adapter is built.
        // layoutManager should be the one attached to it, or the scroll positions will not match
        // this list.
        addScrollListener();
    }

    @NonNull
    @Override
    public String getSectionTitle(int position) {
        try {
            // "Asha" gives "A". A null item, a null name or an empty name throws and falls back to
            // "-".
            return Character.toString(items.get(position).getEmpName().charAt(0));
        } catch (Exception e) {
            return "-";
        }
    }

    public void setCheckListener(OnCheckChangeListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder relies on these values: 1 builds a contact row and 0 a progress row
        // for a null entry.
        return (items.get(position) != null) ? 1 : 0;
    }

    public final void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Ask for the next page once the last visible item is within 5 of the end
                cachedItemCount = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                if (!loading && cachedItemCount <= lastVisiblePosition + 5) {
                    if (paginationListener != null) {
                        paginationListener.onComplete();
                    }
                    // Set even when no paginationListener is registered, so no later request fires
                    // until resetLoading.
                    loading = true;
                }
            }
        });
    }

    public final void bindItemListeners(ContactViewHolder holder) {
        // The button passed on carries the employee id as its tag, set in onBindViewHolder.
        holder.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                try {
                    if (checkListener != null) {
                        checkListener.onCheckChanged(buttonView, isChecked);
                    }

                } catch (Exception e) {

                }
            }
        });

        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The "new" entry opens the system screen for adding a contact
                    if (v.getTag().toString().trim().equalsIgnoreCase("new")) {
                        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);

                        // The result returns to this activity's onActivityResult under request
                        // code 80.
                        activity.startActivityForResult(intent, 80);
                    } else {
                        holder.onClick(v);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContactViewHolder) {
            ContactViewHolder contactHolder = (ContactViewHolder) holder;
            HierarchyEmployeT item = items.get(position);

            if (item.getDesignation() != null) {
                contactHolder.getDesignView().setText("" + item.getDesignation());
            } else {
                contactHolder.getDesignView().setText("---");
            }
            contactHolder.getNameView().setText("" + item.getEmpName());

            // Reset to visible first, because a recycled holder may have been hidden for a "new"
            // row.
            contactHolder.getDesignView().setVisibility(View.VISIBLE);
            contactHolder.getCheckBox().setVisibility(View.VISIBLE);

            // getEmpId must be non-null for every real item, or this call throws outside any
            // catch.
            if (item.getEmpId().equalsIgnoreCase("new")) {
                contactHolder.getDesignView().setVisibility(View.GONE);
                contactHolder.getCheckBox().setVisibility(View.GONE);
            }


            try {
                // empPic is passed to the image view as a URI as it stands. Without it, a
                // placeholder is chosen by whether the row is the "new" entry.
                if (item.getEmpPic() != null) {
                    Uri uri = Uri.parse(item.getEmpPic());
                    contactHolder.getImageView().setImageURI(uri);
                } else {
                    if (item.getEmpId().equalsIgnoreCase("new")) {
                        contactHolder.getImageView().setImageResource(R.drawable.ic_add_new_contact);
                    } else {
                        contactHolder.getImageView().setImageResource(R.drawable.nopic);
                    }

                }
            } catch (Exception e) {
            }

            contactHolder.getView().setTag(item.getEmpId() + "");
            contactHolder.getCheckBox().setTag(item.getEmpId() + "");

            contactHolder.getCheckBox().setOnCheckedChangeListener(null);
            // The checked state is read only from the cache, so a null cache shows every row
            // unchecked.
            contactHolder.getCheckBox().setChecked(SelectionCache.contacts != null && SelectionCache.contacts.contains(item.getEmpId()));
            bindItemListeners(contactHolder);
        } else {
            // Any non-contact holder here came from view type 0, which always builds a
            // ProgressViewHolder.
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
            View progressView = inflater.inflate(R.layout.view_paginationcircle_progress, null);
            // A fresh spinner is inflated on each bind, so clearing first keeps only one in the
            // container when a holder is reused.
            progressViewHolder.getProgressLayout().removeAllViews();
            progressViewHolder.getProgressLayout().addView(progressView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder vh;
        if (viewType == 1) {
            View baseView = inflater.inflate(R.layout.adapter_user_view, parent, false);
            ContactViewHolder cvh = new ContactViewHolder(baseView);
            vh = cvh;
        } else {
            View baseView = inflater.inflate(R.layout.view_pagination_loading_layout, parent, false);
            ProgressViewHolder cvh = new ProgressViewHolder(baseView);
            vh = cvh;
        }
        return vh;
    }

    /**
     * Until this is called after a page finishes loading, the scroll listener makes no more
     * requests.
     */
    public void resetLoading() {
        loading = false;
    }

    public void setPaginationListener(CompletionCallback listener) {
        this.paginationListener = listener;
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View view;
        public final TextView nameView;
        public final TextView designView;
        public final SimpleDraweeView imageView;
        public final CheckBox checkBox;

        public ContactViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            this.nameView = (TextView) itemView.findViewById(R.id.txt_name);
            this.designView = (TextView) itemView.findViewById(R.id.txt_design);
            this.imageView = (SimpleDraweeView) itemView.findViewById(R.id.image);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            view.setOnClickListener(this);
        }

        public View getView() {
            return view;
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getDesignView() {
            return designView;
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }

        public SimpleDraweeView getImageView() {
            return imageView;
        }

        @Override
        public void onClick(View v) {
            if (contactClickListener != null) {
                // Always passes 0, not the row's position.
                contactClickListener.onContactClick(v, 0);
            }
        }
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout progressLayout;

        public ProgressViewHolder(View itemView) {
            super(itemView);

            this.progressLayout = (LinearLayout) itemView.findViewById(R.id.lay_progress);
        }

        public LinearLayout getProgressLayout() {
            return progressLayout;
        }
    }

    public interface OnContactClickListener {
        public void onContactClick(View view, int position);
    }

    public interface OnCheckChangeListener {
        public void onCheckChanged(View view, boolean isChecked);
    }
}
