/*
 * Lists group members by employee id. Each id is looked up in a map supplied later through
 * setEmployees to show a name, designation and photo. An admin badge appears for ids in the list
 * given to setSelectedIds. The constructor's id list sets the row count, so setEmployees must be
 * called before binding or every row stays blank. Clicks report position 0, and the row view's tag
 * carries the employee id.
 */
package chat.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.config.AppConfig;
import app.util.AppUtils;
import app.util.UserSession;
import common.db.tables.HierarchyEmployeT;

import java.util.ArrayList;
import java.util.HashMap;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.ContactViewHolder> {
    private final UserSession session;
    /**
     * Held by reference; its size is the row count and its order is the row order.
     */
    private final ArrayList<String> contactIds;
    private OnMemberClickListener itemClickListener;
    /**
     * Null until setEmployees is called. An id missing from it leaves that row blank.
     */
    private HashMap<String, HierarchyEmployeT> employeesById;
    /**
     * Ids that get the admin badge; null shows no badges.
     */
    private ArrayList<String> selectedIds;


    public MemberAdapter(Context context, ArrayList<String> list) {
        this.contactIds = list;
        session = UserSession.getInstance(context);
    }


    public void setItemClickListener(OnMemberClickListener listener) {
        this.itemClickListener = listener;
    }


    @Override
    public void onBindViewHolder(ContactViewHolder holder, final int position) {


        // A single catch covers all row data. A null map, an id missing from it or any other
        // failure leaves the row cleared below: empty texts, no badge, no tag and the placeholder
        // photo. The click listener below is still attached.
        ContactViewHolder.getDesignText(holder).setText("");
        ContactViewHolder.getNameText(holder).setText("");
        ContactViewHolder.getAdminText(holder).setVisibility(View.GONE);
        ContactViewHolder.getRootView(holder).setTag(null);
        ContactViewHolder.getPhoto(holder).setImageResource(R.drawable.nopic);
        try {
            String employeeId = contactIds.get(position);
            HierarchyEmployeT employee = employeesById.get(employeeId);
            String name = "", designation = "";

            designation += employee.getDesignation();
            name += employee.getEmpName();

            ContactViewHolder.getDesignText(holder).setText("" + designation);


            // When the name fails isValidString, the designation fills the name slot too. For
            // example, an empty name with designation Manager shows Manager twice.
            if (AppUtils.isValidString(name)) {
                ContactViewHolder.getNameText(holder).setText("" + name);
            } else {
                ContactViewHolder.getNameText(holder).setText("" + designation);
            }


            if ((selectedIds != null) && (selectedIds.contains(employeeId))) {
                ContactViewHolder.getAdminText(holder).setVisibility(View.VISIBLE);
            } else {
                ContactViewHolder.getAdminText(holder).setVisibility(View.GONE);
            }


            // The tag holds the employee's id string, not the employee object.
            ContactViewHolder.getRootView(holder).setTag(employee.getEmpId());
            ContactViewHolder.getPhoto(holder).setImageResource(R.drawable.nopic);

            // The URL joins the base URL, the owner id, an underscore and the id from contactIds,
            // e.g. base + 7_42.png for owner 7 and id 42.
            Uri uriImg = Uri.parse(AppConfig.getInstance().imageBaseUrl + session.getOwnerId() + "_" + employeeId + ".png");
            ContactViewHolder.getPhoto(holder).setImageURI(uriImg);


        } catch (Exception ex) {
        }

        // Attached outside the try, so a blank row still reports clicks, with a null tag.
        ContactViewHolder.getRootView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, 0);
                }
            }
        });

    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_group_contacts_listrow, parent, false);
        return new ContactViewHolder(v);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ContactViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ContactViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

    }

    @Override
    public int getItemCount() {
        return contactIds.size();
    }

    /**
     * Stored by reference; the badges change only after the caller notifies the adapter.
     */
    public void setSelectedIds(ArrayList<String> adminList) {
        this.selectedIds = adminList;
    }

    /**
     * Stored by reference; rows bound before this call stay blank until they are rebound.
     */
    public void setEmployees(HashMap<String, HierarchyEmployeT> inEmployee) {
        this.employeesById = inEmployee;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

    }

    public interface OnMemberClickListener {
        void onItemClick(View v, int pos);
    }

    class ContactViewHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        private final TextView designText;
        private final TextView nameText;
        private final TextView adminText;
        private final SimpleDraweeView photo;

        ContactViewHolder(View itemView) {
            super(itemView);

            rootView = itemView;
            nameText = itemView.findViewById(R.id.txt_name);
            designText = itemView.findViewById(R.id.txt_design);
            adminText = itemView.findViewById(R.id.txt_admin);

            photo = itemView.findViewById(R.id.image);
        }

        public static TextView getDesignText(ContactViewHolder holder) {
            return holder.designText;
        }

        public static TextView getNameText(ContactViewHolder holder) {
            return holder.nameText;
        }

        public static TextView getAdminText(ContactViewHolder holder) {
            return holder.adminText;
        }

        public static View getRootView(ContactViewHolder holder) {
            return holder.rootView;
        }

        public static SimpleDraweeView getPhoto(ContactViewHolder holder) {
            return holder.photo;
        }
    }


}
