/*
 * Lists members, each with a name, a designation, a profile picture and an optional delete button.
 * Each entry in the Object list is cast to HierarchyEmployeT when bound, so the list must hold
 * only that type or binding throws ClassCastException. The picture is loaded from a file path
 * built from the session's owner id and the member's id. A placeholder image is shown when that
 * path cannot be built.
 */
package app.files;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import common.db.tables.HierarchyEmployeT;

import java.util.ArrayList;

import app.config.AppConfig;
import app.util.UserSession;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MemberViewHolder> {

    private final ArrayList<Object> items;
    public ItemClickListener listener;
    /**
     * Fixed at construction and applied on every bind, so all rows show or hide the delete button
     * together.
     */
    private final boolean showDelete;
    private final UserSession session;

    public MemberAdapter(Activity activity, ArrayList<Object> items, boolean showDelete) {
        this.items=items;
        this.showDelete=showDelete;
        this.session= UserSession.getInstance(activity);
    }

    public interface ItemClickListener {
        void onItemClick(View v, int pos);
    }

    @Override
    public void onBindViewHolder(MemberViewHolder holder, int position) {
        HierarchyEmployeT ownerT=(HierarchyEmployeT) items.get(position);
        holder.deleteButton.setVisibility(showDelete?View.VISIBLE:View.GONE);
        // Appending an empty string shows a null name or designation as the text "null".
        holder.nameView.setText(ownerT.getEmpName()+"");
        holder.designView.setText(ownerT.getDesignation()+"");
        holder.deleteButton.setTag(ownerT);
        // The placeholder is set before the URI so a recycled row does not keep the previous
        // member's photo, and it stays if building the URI throws.
        holder.imageView.setImageResource(R.drawable.nopic);
        try {
            // The image path is built from the session's owner id and the bound member's id.
            Uri uri=Uri.parse(AppConfig.getInstance().profileImagePath+session.getOwnerId()+"_"+ownerT.getEmpId()+".png");
            holder.imageView.setImageURI(uri);
        }catch (Exception e){}
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position argument is always 0; the member is on the clicked view's tag.
                if (listener != null) listener.onItemClick(v, 0);
            }
        });
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.adapter_kr_member_item, parent, false);
        return new MemberViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MemberViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView,designView;
        private final ImageView imageView;
        private final ImageView deleteButton;

        public MemberViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.txt_name);
            designView = (TextView) view.findViewById(R.id.txt_design);
            imageView = (ImageView) view.findViewById(R.id.image);
            deleteButton = (ImageView) view.findViewById(R.id.delete);
        }
    }
}
