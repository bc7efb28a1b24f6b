/*
 * Binds paged TaskLabelT rows into a RecyclerView, showing each label's title and a creator and
 * member-count line, and reports taps to one LabelClickListener. Binding stores the label as the
 * tag of the row, layout, edit and delete views. Each tap passes the tapped view with a mode
 * number, 1 for the layout, 2 for edit and 3 for delete, so the listener reads the label back
 * through getTag. Rows are matched across page updates by labelId and rebound when
 * TaskLabelT.equals reports a change.
 */
package taskmanager.ui.tasklist;

import static android.view.View.GONE;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import java.util.List;

import taskmanager.roomdb.tables.TaskLabelT;

public class TaskLabelListAdapter extends PagedListAdapter<TaskLabelT, RecyclerView.ViewHolder> {

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private final Activity activity;
    /**
     * Read at tap time rather than at bind time, so a listener set after rows are bound still
     * receives their taps; while it is null, taps are dropped.
     */
    private LabelClickListener clickListener;

    public TaskLabelListAdapter(Activity context) {
        super(diffCallback);

        activity = context;

    }

    public void setClickListener(LabelClickListener listener)
    {
        clickListener = listener;
    }
    /**
     * The listener passed in is not stored, so nothing in this adapter calls a
     * LabelSelectListener.
     */
    public void setSelectListener(LabelSelectListener listener)
    {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself; the parent only supplies
        // layout parameters.
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_label_item, parent, false);
        return new LabelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position)
    {
        // Any exception while binding is dropped, leaving the row with whatever the failed step
        // had not yet overwritten.
        try{
            TaskLabelT taskLabelT = getItem(position);
            // Every holder comes from onCreateViewHolder, so this check always passes. A null item
            // (placeholder) clears the row's text, tags and click listeners.
            if(viewHolder instanceof LabelViewHolder) {
                LabelViewHolder holder = (LabelViewHolder) viewHolder;
                if (taskLabelT == null) {
                    holder.getTitleView().setText("");
                    holder.getSubTitleView().setText("");
                    holder.getLayView().setTag(null);
                    holder.getItemView().setTag(null);
                    holder.getEditView().setTag(null);
                    holder.getDeleteView().setTag(null);
                    holder.getLayView().setOnClickListener(null);
                    holder.getEditView().setOnClickListener(null);
                    holder.getDeleteView().setOnClickListener(null);
                    return;
                }
                // Concatenation turns a null title into the text "null".
                holder.getTitleView().setText(""+taskLabelT.getTitle());

                List<String> users = taskLabelT.getUsers();

                // With no users only the creator name shows; a creator A with three users gives
                // "A, 3 member's". The holder hides this view and binding never shows it.
                if (users == null || users.size() == 0) {
                    holder.getSubTitleView().setText(""+taskLabelT.getCreatedName());
                } else {
                    holder.getSubTitleView().setText(taskLabelT.getCreatedName()+", "+users.size() + " " + "member's");
                }

                // Tagging all four views lets the listener recover the label from whichever of
                // them was tapped.
                holder.getLayView().setTag(taskLabelT);
                holder.getItemView().setTag(taskLabelT);
                holder.getEditView().setTag(taskLabelT);
                holder.getDeleteView().setTag(taskLabelT);

                holder.getLayView().setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {

                        // Mode 1 marks a tap on the row layout.
                        if(clickListener != null)
                            clickListener.onLabelClick(v,1);

                    }
                });
                holder.getEditView().setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        // Mode 2 marks the edit icon, which the holder hides and binding never
                        // shows, as with delete below.
                        if(clickListener != null)
                            clickListener.onLabelClick(v,2);

                    }
                });
                holder.getDeleteView().setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        if(clickListener != null)
                            clickListener.onLabelClick(v,3);

                    }
                });

            }
        }
        catch(Exception e){
        }
    }


    /**
     * modeId is 1, 2 or 3 as set by the three handlers in onBindViewHolder, and view is the tapped
     * view whose tag holds the TaskLabelT.
     */
    public interface LabelClickListener {

         void onLabelClick(View view, int modeId);


    }
    public interface LabelSelectListener {
    }

    /**
     * Looks up the row's views once per inflated row. Subtitle, checkbox, edit and delete start
     * hidden here, and onBindViewHolder never changes visibility, so they stay hidden for the
     * holder's whole life.
     */
    private class LabelViewHolder extends RecyclerView.ViewHolder {

        private final View itemView;
        private final TextView subTitleView;
        private final TextView titleView;
        private final ImageView deleteView;
        private final ImageView editView;
        private final LinearLayout layView;
        private final CheckBox checkBox;

        LabelViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.txt_title);
            subTitleView = itemView.findViewById(R.id.txt_sub_title);
            subTitleView.setVisibility(GONE);

            layView = itemView.findViewById(R.id.lay_view);
            checkBox = itemView.findViewById(R.id.lbl_check);
            checkBox.setVisibility(GONE);

            editView = itemView.findViewById(R.id.img_edit);
            editView.setVisibility(GONE);
            deleteView =itemView.findViewById(R.id.img_delete);
            deleteView.setVisibility(GONE);


            this.itemView = itemView;

        }

        TextView getTitleView() {
            return titleView;
        }

        TextView getSubTitleView() {
            return subTitleView;
        }

        LinearLayout getLayView() {
            return layView;
          }

          View getItemView() {
            return itemView;
          }

          ImageView getEditView() {
            return editView;
          }

          ImageView getDeleteView() {
            return deleteView;
        }
    }
    /**
     * Static because it must exist before the constructor hands it to super. Two items with the
     * same labelId are treated as one row, and that row is rebound only when equals says the
     * contents differ.
     */
    private static final DiffUtil.ItemCallback<TaskLabelT> diffCallback = new DiffUtil.ItemCallback<TaskLabelT>() {
        @Override
        public boolean areItemsTheSame(@NonNull TaskLabelT oldItem, @NonNull TaskLabelT newItem) {
            return oldItem.getLabelId().equals(newItem.getLabelId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull TaskLabelT oldItem, @NonNull TaskLabelT newItem) {
            return oldItem.equals(newItem);
        }
    };
}
