/*
 * Shows a list of FileInfo entries in a RecyclerView. Each non-null entry becomes a file-name row
 * and each null entry becomes a loading row with a progress circle. getItemViewType maps an entry
 * to type 1 or 0, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * fills it. The list is held by reference and read on each count and bind, so callers that change
 * it must notify the adapter.
 */
package app.files;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import java.util.List;

import privovio.roomdb.tables.FileInfo;

public class FileAdapter extends RecyclerView.Adapter {

    /**
     * Kept as passed in, not copied; null entries are allowed and mark loading rows.
     */
    private final List<FileInfo> files;
    private LayoutInflater inflater = null;
    private ClickListener listener;

    public interface ClickListener {
        void onItemClick(View v, int pos);
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public FileAdapter(Context context, List<FileInfo> files) {
        this.files = files;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * Ids equal positions, so an id follows the slot rather than the file and changes when entries
     * shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * These values must match the branch in onCreateViewHolder; for example [fileA, null] yields
     * types 1 and 0, giving a file row and then a loading row.
     */
    @Override
    public int getItemViewType(int position) {
        return files.get(position) != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FileViewHolder) {
            FileViewHolder fileViewHolder = (FileViewHolder) holder;
            FileInfo fileInfo = files.get(position);
            try {
                fileViewHolder.filenameView.setText(fileInfo.getName());
                // Both the row and the delete button carry the FileInfo as a tag, so a click
                // handler can recover the item from the clicked view.
                fileViewHolder.itemView.setTag(fileInfo);
                fileViewHolder.deleteButton.setTag(fileInfo);
                // Set the click listener for the delete button.
                fileViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position argument is always 0; the clicked view's tag holds the
                        // FileInfo to act on.
                        if (listener != null) listener.onItemClick(v, 0);
                    }
                });
            } catch (Exception ex) {}
        } else {
            ProgressViewHolder loading = (ProgressViewHolder) holder;
            // Inflated again on every bind, and the old children are removed first so a recycled
            // loading row holds exactly one progress circle.
            View viewItem = inflater.inflate(R.layout.view_paginationcircle_progress, null);
            loading.progressLayout.removeAllViews();
            loading.progressLayout.addView(viewItem);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View viewItem;
        if (viewType == 1) {
            viewItem = inflater.inflate(R.layout.adapter_multifile_view, parent, false);
            holder = new FileViewHolder(viewItem);
        } else {
            viewItem = inflater.inflate(R.layout.view_pagination_loading_layout, parent, false);
            holder = new ProgressViewHolder(viewItem);
        }
        return holder;
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {
        private final TextView filenameView;
        private final ImageView deleteButton;
        private View itemView;

        public FileViewHolder(View view) {
            super(view);
            this.itemView = view;
            deleteButton = (ImageView) view.findViewById(R.id.img_delete);
            // The delete button starts hidden, and nothing in this adapter makes it visible.
            deleteButton.setVisibility(View.GONE);
            filenameView = (TextView) view.findViewById(R.id.txt_filename);
        }
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout progressLayout;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            progressLayout = (LinearLayout) itemView.findViewById(R.id.lay_progress);
        }
    }
}
