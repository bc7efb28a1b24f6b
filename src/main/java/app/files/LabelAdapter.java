/*
 * Binds a paged list of LabelFileT items into rows with a title, an edit button and a delete
 * button, and forwards clicks to a LabelActionListener. The PagedListAdapter base holds the list
 * and uses DIFF_CALLBACK to work out which rows changed when a new list arrives. Each bind
 * installs new click handlers that look up the item at click time through getAdapterPosition.
 * Placeholder positions get an empty row with no handlers. There is a single row type, so every
 * holder is a LabelViewHolder.
 */
package app.files;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import app.util.DateHelper;
import app.util.UserSession;

import privovio.roomdb.tables.LabelFileT;

public class LabelAdapter extends PagedListAdapter<LabelFileT, RecyclerView.ViewHolder> {

    private final Context   context;
    private LabelActionListener listener;

    /**
     * Rows are matched by label file id, so an item whose other fields change keeps its row and is
     * rebound in place when equals reports a difference.
     */
    private static final DiffUtil.ItemCallback<LabelFileT> DIFF_CALLBACK = new DiffUtil.ItemCallback<LabelFileT>(){
        @Override
        public boolean areItemsTheSame(@NonNull LabelFileT oldItem, @NonNull LabelFileT newItem) {
            return oldItem.getLabelFileId().equals(newItem.getLabelFileId());
        }
        @Override
        public boolean areContentsTheSame(@NonNull LabelFileT oldItem, @NonNull LabelFileT newItem) {
            return oldItem.equals(newItem);
        }
    };

    public interface LabelActionListener {
        void onEditClick(LabelFileT labelT);
        void onDeleteClick(LabelFileT labelT);
        void onItemClick(LabelFileT labelT);
    }

    /**
     * The listener can be set or replaced at any time, because the handlers read this field when
     * clicked rather than when bound.
     */
    public void setListener(LabelActionListener listener){
        this.listener=listener;
    }

    public LabelAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context=context;
        // Both results are discarded, so these calls matter only for what getInstance does with
        // the context.
        UserSession.getInstance(context);
        DateHelper.getInstance(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            // getItem can return null for a placeholder not yet loaded by paging; the row is then
            // cleared so it does not keep a previous item's content or listeners.
            LabelFileT labelFileT=getItem(position);
            final LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
            if (labelFileT == null) {
                labelViewHolder.titleView.setText("");
                labelViewHolder.itemView.setTag(null);
                labelViewHolder.deleteButton.setOnClickListener(null);
                labelViewHolder.editButton.setOnClickListener(null);
                labelViewHolder.itemView.setOnClickListener(null);
                return;
            }
            // Concatenating with an empty string shows a null name as the text "null".
            labelViewHolder.titleView.setText("" + labelFileT.getName());
            labelViewHolder.itemView.setTag(labelFileT);
            labelViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = labelViewHolder.getAdapterPosition();
                    // NO_POSITION means the row is no longer tied to an adapter position, so the
                    // click is dropped instead of reporting a wrong item.
                    if (listener != null && pos != RecyclerView.NO_POSITION) {
                        // The position is read at click time, so a shifted list still reports the
                        // item this row shows.
                        listener.onDeleteClick(getItem(pos));
                    }
                }
            });
            labelViewHolder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = labelViewHolder.getAdapterPosition();
                    if (listener != null && pos != RecyclerView.NO_POSITION) {
                        listener.onEditClick(getItem(pos));
                    }
                }
            });

            labelViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = labelViewHolder.getAdapterPosition();
                    if (listener != null && pos != RecyclerView.NO_POSITION) {
                        listener.onItemClick(getItem(pos));
                    }
                }
            });
        } catch (Exception ex) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated from the adapter's own context, and viewType is ignored because every row uses
        // the same layout.
        View viewItem = LayoutInflater.from(context).inflate(R.layout.adapter_kr_label_item_manage, parent, false);
        return new LabelViewHolder(viewItem);
    }

    public class LabelViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final ImageView editButton;
        private final ImageView deleteButton;
        /**
         * Holds the same view as the inherited itemView and shadows it inside this class.
         */
        private final View itemView;

        public LabelViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.txt_title);
            editButton = (ImageView) view.findViewById(R.id.img_edit);
            deleteButton = (ImageView) view.findViewById(R.id.img_delete);
            // The delete button is hidden when the holder is built and the bind never shows it, so
            // only the edit button and the row itself receive clicks.
            deleteButton.setVisibility(View.GONE);
            this.itemView = view;
        }
    }



}
