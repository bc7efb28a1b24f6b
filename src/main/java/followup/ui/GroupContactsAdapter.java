/*
 * Shows groups from a paged list, each row with its name, a member count and a menu icon.
 * DIFF_CALLBACK lets the PagedListAdapter match groups by grpContactId and rebind rows whose
 * groups differ by equals. A row tap passes the bound group to groupClickListener; the menu icon
 * opens a popup whose four handled entries each check for a network connection and then call the
 * edit, delete, invite or hierarchy listener with that group, or show a "No internet connection"
 * toast when offline. Listeners may be set through the setters and may stay null, in which case
 * the matching action does nothing.
 */
package followup.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import common.roomdb.tables.PelneVexGroupsT;

import app.util.AppUtils;

public class GroupContactsAdapter extends PagedListAdapter<PelneVexGroupsT, RecyclerView.ViewHolder> {
    /**
     * Used for inflating rows, building the popup menu, the network check and the toast.
     */
    public final Activity activity;

    /** inIt object listeners **/
    public OnItemClickListener groupClickListener;

   /**
    * Each of these may be null; every call site checks before invoking.
    */
   public OnEditListener  editListener;
    public OnDeleteListener deleteListener;
    public OnCallListener inviteListener;
    public OnHierarchyListener  addHierarchyListener;

    public GroupContactsAdapter(Activity activity) {
        // DIFF_CALLBACK is static, so it is already built when this constructor passes it to the
        // superclass.
        super(DIFF_CALLBACK);
        this.activity=activity;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Inflates with the activity rather than the parent's context.
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view;

        view = inflater.inflate(R.layout.adapetr_dialer_list, parent, false);
        // Every position uses the same view type, so this always returns a GroupViewHolder, which
        // the cast in onBindViewHolder relies on.
        vh = new GroupViewHolder(view);

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception ends binding for this row without being reported.
        try {
            // getItem returns null for a placeholder whose page is not loaded yet; the row is then
            // left with whatever it last showed.
            PelneVexGroupsT item = getItem(position);
            if(item==null){
                return;
            }
            final GroupViewHolder groupHolder=(GroupViewHolder) holder;


            // An invalid name clears the name view.
            if (AppUtils.isValidString(item.getGrpName())) {
                groupHolder.nameView.setText(item.getGrpName());
            } else {
                groupHolder.nameView.setText("");
            }
            // A count of 12 shows "12 Members"; a count of 0 clears the view.
            if (item.getTotalCount() != 0) {
                groupHolder.timestampView.setText(item.getTotalCount() + " Members");
            } else {
                groupHolder.timestampView.setText("");
            }
            // The bind-time position is stored as text. The click hands over the group bound to
            // this row.
            groupHolder.itemView.setTag("" + position);

            // Rebuilt on every bind and capturing item, so a recycled holder always reports the
            // group now shown in it.
            groupHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        PelneVexGroupsT grpObj=item;
                        if (groupClickListener !=null){
                            // Position is always 0; the group object identifies the row.
                            groupClickListener.onClick5(view,0,grpObj);
                        }
                    }catch (Exception e){

                    }
                }
            });


            // Uses the same position tag as the row, and the popup gets the group bound to this
            // row.
            groupHolder.menuView.setTag(""+ position);
            groupHolder.menuView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        PelneVexGroupsT grpObj= item;
                        // The popup is anchored to the menu icon.
                        showPopupForGroup(groupHolder.menuView,grpObj);
                    }catch (Exception e){

                    }

                }
            });

        }catch (Exception e){

        }
    }

    public final void showPopupForGroup(View view, final PelneVexGroupsT grpObj) {
        // A new popup is built on every tap, so nothing of a previous popup carries over.
        android.widget.PopupMenu popup = new android.widget.PopupMenu(activity, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_tabs_option, popup.getMenu());
        Menu popUpMenu=popup.getMenu();
        MenuItem menu_edit=popUpMenu.findItem(R.id.menu_edit);
        MenuItem menu_invite=popUpMenu.findItem(R.id.menu_invite);
        // The invite entry is relabelled "Add Stage" at run time; choosing it still calls
        // inviteListener.onInvite.
        menu_invite.setTitle("Add Stage");
        MenuItem menu_delete=popUpMenu.findItem(R.id.menu_delete);
        MenuItem menu_add_hierarchy=popUpMenu.findItem(R.id.menu_add_hierarchy);
        popup.setOnMenuItemClickListener(new android.widget.PopupMenu.OnMenuItemClickListener() {


            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Each handled entry returns true to mark the click consumed, even when offline or
                // no listener is set; other ids return false.
                switch (menuItem.getItemId()) {
                    case R.id.menu_edit:
                        try {
                            // The network check comes first, so when offline the listener is never
                            // called and only the toast appears; delete, hierarchy and invite
                            // follow the same order.
                            if (AppUtils.isNetworkConnected(activity)) {
                                if (editListener != null) {
                                    editListener.onEdit(view,0,grpObj);
                                }
                            } else{
                                AppUtils.showCenterToast(activity,"No internet connection");
                            }
                        }catch (Exception e){

                        }
                        return true;
                    case R.id.menu_delete:
                        try {
                            if (AppUtils.isNetworkConnected(activity)) {
                                if (deleteListener != null) {
                                    deleteListener.onDelete(view,0,grpObj);
                                }
                            } else{
                                AppUtils.showCenterToast(activity,"No internet connection");
                            }
                        }catch (Exception e){

                        }
                        return true;
                    case R.id.menu_add_hierarchy:
                        try {
                            if (AppUtils.isNetworkConnected(activity)) {
                                if (addHierarchyListener != null) {
                                    addHierarchyListener.onAddHierarchy(view,0,grpObj);
                                }
                            } else{
                                AppUtils.showCenterToast(activity,"No internet connection");
                            }
                        }catch (Exception e){

                        }
                        return true;
                    case R.id.menu_invite:
                        try {
                            if (AppUtils.isNetworkConnected(activity)) {
                                if (inviteListener != null) {
                                    inviteListener.onInvite(view,0,grpObj);
                                }
                            } else{
                                AppUtils.showCenterToast(activity,"No internet connection");
                            }
                        }catch (Exception e){

                        }
                        return true;
                    default:
                        return false;
                }
            }
        });

        popup.show();
    }

    public void setAddHierarchyListener(OnHierarchyListener addHierarchyListener) {
        this.addHierarchyListener = addHierarchyListener;
    }

    public void setInviteListener(OnCallListener inviteListener) {
        this.inviteListener = inviteListener;
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setEditListener(OnEditListener editListener) {
        this.editListener = editListener;
    }

    public void setGroupClickListener(OnItemClickListener groupClickListener) {
        this.groupClickListener = groupClickListener;
    }
    /**
     * Used by the PagedListAdapter to work out which rows to move, insert, remove or rebind when a
     * new list arrives.
     */
    public static final DiffUtil.ItemCallback<PelneVexGroupsT> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<PelneVexGroupsT>() {
                @Override
                public boolean areItemsTheSame(
                        PelneVexGroupsT oldItem, PelneVexGroupsT newItem) {
                    // Identity is the group contact id compared with equals, so oldItem's id must
                    // not be null.
                    return oldItem.getGrpContactId().equals(newItem.getGrpContactId());
                }
                @Override
                public boolean areContentsTheSame(
                        PelneVexGroupsT oldItem, PelneVexGroupsT newItem) {
                    // Content equality is whatever PelneVexGroupsT.equals defines. When it
                    // returns false, the row is rebound.
                    return oldItem.equals(newItem);
                }
            };

    public interface OnItemClickListener{
        /**
         * The position argument is always 0 from this adapter.
         */
        void onClick5(View view, int position,PelneVexGroupsT obj);
    }
    public interface OnEditListener
    {
        void onEdit(View view, int position,PelneVexGroupsT obj);
    }
    public interface OnDeleteListener
    {
        void onDelete(View view, int position,PelneVexGroupsT obj);
    }
    /**
     * Serves the popup entry shown as "Add Stage".
     */
    public interface OnCallListener{
        void onInvite(View view,int position,PelneVexGroupsT obj);
    }
    public interface OnHierarchyListener{
        void onAddHierarchy(View view,int position,PelneVexGroupsT obj);
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder{
         public final TextView nameView;
        public final TextView timestampView;
        public final ImageView menuView;
        public final View itemView;
        public GroupViewHolder(View view){
            super(view);
            nameView = (TextView)view.findViewById(R.id.name);
            timestampView=(TextView)view.findViewById(R.id.timestamp);
            menuView=view.findViewById(R.id.menu_option);
            // Made visible once when the holder is created; binding never changes it.
            menuView.setVisibility(View.VISIBLE);
            // Same view as the superclass's itemView field, which this field hides.
            itemView=view;

        }
    }
}
