/*
 * Shows a RecyclerView list of image files: each non-null entry in the shared items list becomes a
 * thumbnail card, and each null entry becomes a pagination progress row. getItemViewType maps
 * non-null entries to type 1 and null entries to type 0, onCreateViewHolder inflates the layout
 * for that type, and onBindViewHolder relies on the same pairing when it casts the holder and the
 * item. The list is kept by reference, so the caller that owns it adds or removes entries and
 * notifies the adapter. Tapping a thumbnail passes its image path to openFile, which opens it
 * through FileOpener.
 */
package app.event.adapters;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import event.roomdb.tables.FilesT;

import java.util.ArrayList;

import app.util.FileOpener;

public class FilesAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Shared with the caller, not copied; every non-null entry must be a FilesT, because binding
     * casts it without checking.
     */
    public final ArrayList<Object> items;
    /**
     * Obtained once in the constructor from the activity and reused for every card and every
     * progress spinner.
     */
    public LayoutInflater inflater = null;

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an entry's id changes whenever entries before it are inserted
        // or removed.
        return position;
    }

    public FilesAdapter(Activity activity, ArrayList<Object> items) {
        this.activity = activity;
        this.items = items;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Holder for a null entry; on each bind its progressLayout receives a freshly inflated spinner
     * view.
     */
    public class FilesProgressViewHolder extends RecyclerView.ViewHolder {
        
        public final LinearLayout progressLayout;

        public FilesProgressViewHolder(@NonNull View itemView) {
            super(itemView);
            this.progressLayout = (LinearLayout) itemView.findViewById(R.id.lay_progress);
        }
    }

    /**
     * Holder for a file card built from adapter_event_files. Only the image part is used: the
     * file-list area, play icon and loading overlay are hidden on every bind.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder {
        
        public final ImageView playIcon;
        
        public final RelativeLayout imageLayout;
        
        public final SimpleDraweeView mainImage;
        
        public final LinearLayout loadingLayout;
        
        public final LinearLayout filesLayout;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);
            this.playIcon = itemView.findViewById(R.id.img_play);
            this.imageLayout = itemView.findViewById(R.id.lay_img);
            this.mainImage = itemView.findViewById(R.id.img_main);
            this.loadingLayout = itemView.findViewById(R.id.lay_loading);
            this.filesLayout = itemView.findViewById(R.id.lay_files);
            ImageView fileTypeImage = itemView.findViewById(R.id.img_file_type);
            TextView textView = itemView.findViewById(R.id.txt_file_name);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a file card and type 0 a progress row. For example, a null at position 4 gives
        // type 0, so that row gets a progress holder and is never cast to FilesT.
        return this.items.get(position) != null ? 1 : 0;
    }

    /**
     * Any failure while opening the file shows a short message to the user.
     */
    public void openFile(@NonNull Context context, @NonNull String path) {
        try {
            // The path is passed unchanged to FileOpener.openImageDetails; whatever that call
            // throws is caught below.
            new FileOpener(context).openImageDetails(path);
        } catch (Exception e) {
            Toast.makeText(context, "Unable to open file", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof FileViewHolder) {
            FileViewHolder fileViewHolder = (FileViewHolder) viewHolder;
            final FilesT file = (FilesT) this.items.get(position);
            // Each bind sets every visibility explicitly, because a recycled holder would
            // otherwise keep whatever state its previous bind left.
            fileViewHolder.filesLayout.setVisibility(View.GONE);
            fileViewHolder.imageLayout.setVisibility(View.VISIBLE);
            final String imgFile = file.getImgFile();
            fileViewHolder.playIcon.setVisibility(View.GONE);
            fileViewHolder.loadingLayout.setVisibility(View.GONE);
            // Fresco is asked to decode the image at about 100 by 100 pixels, which keeps
            // thumbnail memory small.
            ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgFile));
            requestBuilder.setResizeOptions(new ResizeOptions(100, 100));

            ImageRequest imageRequest = requestBuilder.build();
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
            controllerBuilder.setImageRequest(imageRequest);
            // Passing the holder's current controller lets Fresco reuse it on rebind instead of
            // building a new one each time.
            controllerBuilder.setOldController(fileViewHolder.mainImage.getController());
            fileViewHolder.mainImage.setController(controllerBuilder.build());
            // The tag keeps the bound FilesT on the view, while the click handler uses the
            // captured imgFile string.
            fileViewHolder.imageLayout.setTag(file);
            fileViewHolder.imageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(@NonNull View view) {
                    FilesAdapter.this.openFile(FilesAdapter.this.activity, imgFile);
                }
            });
        } else {
            // Inflating with a null root drops the spinner's own root layout params;
            // removeAllViews runs first so that a rebound holder does not stack several spinners.
            View view = this.inflater.inflate(R.layout.view_paginationcircle_progress, null);
            ((FilesProgressViewHolder) viewHolder).progressLayout.removeAllViews();
            ((FilesProgressViewHolder) viewHolder).progressLayout.addView(view);
        }
    }

    @Override
    @Nullable
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // viewType 1 comes from getItemViewType for a non-null entry, and any other value builds a
        // progress holder.
        if (viewType == 1) {
            View view = this.inflater.inflate(R.layout.adapter_event_files, parent, false);
            viewHolder = new FileViewHolder(view);
        } else {
            View view = this.inflater.inflate(R.layout.view_pagination_loading_layout, parent, false);
            viewHolder = new FilesProgressViewHolder(view);
        }
        return viewHolder;
    }
}
