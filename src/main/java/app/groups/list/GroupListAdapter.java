/*
 * Shows a paged list of group records as rows with the group's name, its member count and, for
 * groups the current user owns, a popup options menu. The paging base class uses diffCallback to
 * decide which rows changed, calls onCreateViewHolder to inflate rows and onBindViewHolder to fill
 * them. Click handlers look up the record again at the holder's current position and pass it to
 * whichever listener the host has set. Delete, add-member and edit run only while the network is
 * connected, and exceptions during binding and clicks are swallowed.
 */
package app.groups.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import common.roomdb.tables.PelneVexGroupsT;

import app.util.AppUtils;
import app.util.UserSession;

/**
 * Every listener field may be null, and each call site checks for null before calling it, so a
 * host only needs to set the listeners it uses.
 */
public class GroupListAdapter extends PagedListAdapter<PelneVexGroupsT, RecyclerView.ViewHolder> {

    public OnItemClickListener itemClickListener;
    public OnDeleteListener deleteListener;
    public OnEditListener editListener;
    public OnAddMemberListener addMemberListener;
    /**
     * Used to inflate rows, read the user session, build popup menus, check connectivity and show
     * toasts, so it must stay valid for the adapter's lifetime.
     */
    public final Activity activity;

    /**
     * The shared static diffCallback is handed to the paging base class, which runs list diffs
     * with it.
     */
    public GroupListAdapter(Activity activity) {
        super(diffCallback);
        this.activity = activity;
    }

    public void setAddMemberListener(OnAddMemberListener addMemberListener) {
        this.addMemberListener = addMemberListener;
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setEditListener(OnEditListener editListener) {
        this.editListener = editListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Rows count as the same item when their group contact ids match, and are redrawn only when
     * the contents comparison reports a change.
     */
    public static final DiffUtil.ItemCallback<PelneVexGroupsT> diffCallback = new DiffUtil.ItemCallback<PelneVexGroupsT>() {
        @Override
        public boolean areItemsTheSame(@NonNull PelneVexGroupsT oldItem, @NonNull PelneVexGroupsT newItem) {
            return oldItem.getGrpContactId().equals(newItem.getGrpContactId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull PelneVexGroupsT oldItem, @NonNull PelneVexGroupsT newItem) {
            // Relies on whatever equality the entity class defines, so a changed field only
            // triggers a rebind if that equality takes it into account.
            return oldItem.equals(newItem);
        }
    };

    /**
     * Every view is set on both branches so that a recycled row shows only this group's data, and
     * any exception ends binding silently.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            PelneVexGroupsT data = getItem(position);
            // A paged list returns null for placeholders that are not loaded yet; the row is left
            // untouched until the real item arrives and is bound again.
            if (data == null) {
                return;
            }

            // The cast holds because onCreateViewHolder only ever creates GroupViewHolder
            // instances.
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;

            // An invalid name clears the text, because the view may be recycled from another row.
            if (AppUtils.isValidString(data.getGrpName())) {
                groupViewHolder.getNameView().setText(data.getGrpName());
            } else {
                groupViewHolder.getNameView().setText("");
            }
            // A count of 0 is written as well, so a recycled view never keeps the member count of
            // an earlier group.
            if (data.getTotalCount() != 0) {
                // A group with a total count of 5, for example, shows "5 Members".
                groupViewHolder.getTimestampView().setText(data.getTotalCount() + " Members");
            } else {
                groupViewHolder.getTimestampView().setText("0 Members");
            }
            // The adapter position is kept in the tag
            groupViewHolder.getRootView().setTag(position + "");
            groupViewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The click looks the row up again at the holder's current adapter
                        // position; a row without a position throws, the catch swallows it and
                        // nothing happens.
                        PelneVexGroupsT data = getItemAtIndex(groupViewHolder.getAdapterPosition());
                        if (itemClickListener != null) {
                            // The position argument is always 0; listeners get the record itself
                            // instead of a row index.
                            itemClickListener.onItemClick(view, 0, data);
                        }
                    } catch (Exception ignored) {
                    }

                }
            });

            // Only the group's owner gets the options menu
            UserSession session1 = UserSession.getInstance(activity);
            // The record's owner id is compared with the logged-in user's id; a null owner id
            // throws here, and the outer catch ends binding with the menu visibility left as the
            // recycled view had it.
            if (data.getUserId().equals(session1.getUserId())) {
                groupViewHolder.getMenuOption().setVisibility(View.VISIBLE);
                // This is the position at bind time, while the click below reads the holder's live
                // adapter position, which stays correct after rows shift.
                groupViewHolder.getMenuOption().setTag(position + "");
                groupViewHolder.getMenuOption().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // An out-of-range lookup, such as a holder with no position, throws
                            // and is ignored, so no menu opens.
                            PelneVexGroupsT items = getItemAtPosition(groupViewHolder.getAdapterPosition());
                            showMenuForItem(groupViewHolder.getMenuOption(), items);
                        } catch (Exception ignored) {
                        }
                    }
                });

            } else {
                // Hidden with GONE rather than INVISIBLE, so it also takes no space in rows of
                // groups owned by others.
                groupViewHolder.getMenuOption().setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params, but not attached, because the
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.adapetr_dialer_list, parent, false);
        return new GroupViewHolder(view);
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;
        private final TextView timestampView;
        private final ImageView menuOption;
        private final View rootView;

        public GroupViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.name);
            timestampView = view.findViewById(R.id.timestamp);
            menuOption = view.findViewById(R.id.menu_option);
            // Starts visible; onBindViewHolder then shows or hides it for each row.
            menuOption.setVisibility(View.VISIBLE);
            rootView = view;
        }

        protected TextView getNameView() {
            return nameView;
        }

        protected TextView getTimestampView() {
            return timestampView;
        }

        protected View getRootView() {
            return rootView;
        }

        public ImageView getMenuOption() {
            return menuOption;
        }
    }

    /**
     * Both lookup helpers simply return getItem, so a position outside the loaded list throws and
     * a placeholder yields null.
     */
    PelneVexGroupsT getItemAtIndex(int position) {
        return getItem(position);
    }

    PelneVexGroupsT getItemAtPosition(int position) {
        return getItem(position);
    }

    /**
     * Builds a new popup on each tap, anchored at the tapped view, and passes that same view on to
     * the chosen listener.
     */
    public final void showMenuForItem(View view, PelneVexGroupsT items) {
        PopupMenu popup = new PopupMenu(activity, view);
        popup.getMenuInflater().inflate(R.menu.menu_tabs_option, popup.getMenu());
        Menu menu = popup.getMenu();
        // The menu resource is shared, so it is adjusted here: the invite entry is hidden and the
        // hierarchy entry is relabelled for adding a member.
        menu.findItem(R.id.menu_invite).setVisible(false);
        menu.findItem(R.id.menu_add_hierarchy).setTitle("Add Member");
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.menu_delete: {
                        try {
                            // While offline, a toast is shown and the listener is not called.
                            if (AppUtils.isNetworkConnected(activity)) {
                                if (deleteListener != null) {
                                    deleteListener.onDelete(view, 0, items);
                                }
                            } else {
                                AppUtils.showCenterToast(activity, "No internet connection");
                            }
                        } catch (Exception ignored) {
                        }
                        // Returning true marks the selection as handled, so the popup does no
                        // further processing of it.
                        return true;
                    }
                    case R.id.menu_add_hierarchy: {
                        try {
                            if (AppUtils.isNetworkConnected(activity)) {
                                if (addMemberListener != null) {
                                    addMemberListener.onAddMember(view, 0, items);
                                }
                            } else {
                                AppUtils.showCenterToast(activity, "No internet connection");
                            }
                        } catch (Exception ignored) {
                        }
                        return true;
                    }
                    case R.id.menu_edit: {
                        try {
                            if (AppUtils.isNetworkConnected(activity)) {
                                if (editListener != null) {
                                    editListener.onEdit(view, 0, items);
                                }
                            } else {
                                AppUtils.showCenterToast(activity, "No internet connection");
                            }
                        } catch (Exception ignored) {
                        }
                        return true;
                    }
                }

                // Any other menu id is reported as unhandled.
                return false;
            }
        });
        popup.show();
    }

    /**
     * The listener interfaces share one shape: the anchor view, a position that this adapter
     * always sends as 0, and the group record.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, PelneVexGroupsT groupsT);
    }

    public interface OnAddMemberListener {
        void onAddMember(View view, int position, PelneVexGroupsT groupsT);
    }

    public interface OnDeleteListener {
        void onDelete(View view, int position, PelneVexGroupsT groupsT);
    }

    public interface OnEditListener {
        void onEdit(View view, int position, PelneVexGroupsT groupsT);
    }
}
