/*
 * Shows video files as thumbnail cards in a RecyclerView, and null entries in the shared items
 * list become pagination progress rows. getItemViewType maps non-null entries to type 1 and null
 * entries to type 0, and onCreateViewHolder and onBindViewHolder rely on that pairing for layouts
 * and casts. Each card gives Fresco the video file URL as its image source. A tap passes that URL
 * to openVideo, which starts VideoViewActivity when the device has a network connection. Cards use
 * the same adapter_event_files layout as FilesAdapter, with its file-list area, play icon and
 * loading overlay hidden.
 */
package app.event.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import event.ui.VideoViewActivity;

import java.util.ArrayList;

import app.util.AppUtils;

public class VideoFilesAdapter extends RecyclerView.Adapter {
    @Nullable
    public final Activity activity;
    @NonNull
    public final ArrayList<Object> items;
    @Nullable
    public LayoutInflater inflater = null;

    /**
     * With no network, a centred toast appears and nothing opens. Only links starting with "http"
     * are opened, so a content: URI is ignored without any message. The link travels to
     * VideoViewActivity under the extra key "Uri", and any exception, including one from a null
     * link, is swallowed.
     */
    public final void openVideo(Context context, String link) {
        try {
            if (!AppUtils.isNetworkConnected(context)) {
                AppUtils.showCenterToast(context, "No internet connection");
            } else if (link.startsWith("http") || link.startsWith("https")) {
                // The intent is built and started from this.activity rather than the context
                // argument; the click handler passes the same activity for both.
                Intent intent = new Intent(this.activity, VideoViewActivity.class);
                intent.putExtra("Uri", link);
                this.activity.startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an entry's id shifts whenever entries before it are inserted
        // or removed.
        return (long) position;
    }

    /**
     * activity must be non-null here, since getSystemService is called on it; the items list is
     * kept by reference and stays owned by the caller.
     */
    public VideoFilesAdapter(@Nullable Activity activity, @NonNull ArrayList<Object> items) {
        this.activity = activity;
        this.items = items;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Holder for a null entry; on each bind its progressLayout receives a freshly inflated spinner
     * view.
     */
    public class VideoProgressViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final LinearLayout progressLayout;

        public VideoProgressViewHolder(@NonNull View itemView) {
            super(itemView);
            this.progressLayout = itemView.findViewById(R.id.lay_progress);
        }
    }

    /**
     * Holder for a video card; only the image part, its click target and the hidden overlays are
     * used when binding.
     */
    public class VideoFileViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final ImageView playIcon;
        @NonNull
        public final RelativeLayout imageLayout;
        @NonNull
        public final SimpleDraweeView mainImage;
        @NonNull
        public final LinearLayout loadingLayout;
        @NonNull
        public final LinearLayout filesLayout;

        public VideoFileViewHolder(@NonNull View view) {
            super(view);
            this.playIcon = view.findViewById(R.id.img_play);
            this.imageLayout = view.findViewById(R.id.lay_img);
            this.mainImage = view.findViewById(R.id.img_main);
            this.loadingLayout = view.findViewById(R.id.lay_loading);
            this.filesLayout = view.findViewById(R.id.lay_files);
            ImageView fileTypeIcon = view.findViewById(R.id.img_file_type);
            TextView fileName = view.findViewById(R.id.txt_file_name);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a video card and type 0 a progress row. For example, a null at position 7
        // gives type 0 and is never cast to FilesT.
        return this.items.get(position) != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoFileViewHolder) {
            final VideoFileViewHolder viewHolder = (VideoFileViewHolder) holder;
            final FilesT file = (FilesT) this.items.get(position);
            try {
                // Every visibility is set on each bind, because a recycled holder would otherwise
                // keep the state its previous bind left.
                viewHolder.filesLayout.setVisibility(View.GONE);
                viewHolder.imageLayout.setVisibility(View.VISIBLE);
                viewHolder.playIcon.setVisibility(View.GONE);
                viewHolder.loadingLayout.setVisibility(View.GONE);
                final String videoUrl = file.getVideoFile();
                // The video URL itself becomes the image source, and Fresco is asked to decode the
                // result at about 100 by 100 pixels.
                ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(videoUrl));
                requestBuilder.setResizeOptions(new ResizeOptions(100, 100));

                ImageRequest imageRequest = requestBuilder.build();
                PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                controllerBuilder.setImageRequest(imageRequest);
                // Passing the holder's current controller lets Fresco reuse it on rebind instead
                // of building a new one each time.
                controllerBuilder.setOldController(viewHolder.mainImage.getController());
                viewHolder.mainImage.setController(controllerBuilder.build());
                viewHolder.imageLayout.setTag(file);
                // The click handler uses the captured videoUrl string, while the tag keeps the
                // bound FilesT on the view.
                viewHolder.imageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(@NonNull View view) {
                        VideoFilesAdapter.this.openVideo(VideoFilesAdapter.this.activity, videoUrl);
                    }
                });
            } catch (Exception e) {
                // If any step above throws, the card loses its image controller, tag and click
                // handler, so it neither shows a previous row's thumbnail nor opens that row's
                // video.
                viewHolder.mainImage.setController(null);
                viewHolder.imageLayout.setTag(null);
                viewHolder.imageLayout.setOnClickListener(null);
            }
        } else {
            // Inflating with a null root drops the spinner's own root layout params;
            // removeAllViews runs first so that a rebound holder does not stack several spinners.
            View view = this.inflater.inflate(R.layout.view_paginationcircle_progress, null);
            ((VideoProgressViewHolder) holder).progressLayout.removeAllViews();
            ((VideoProgressViewHolder) holder).progressLayout.addView(view);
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
            viewHolder = new VideoFileViewHolder(view);
        } else {
            View view = this.inflater.inflate(R.layout.view_pagination_loading_layout, parent, false);
            viewHolder = new VideoProgressViewHolder(view);
        }
        return viewHolder;
    }
}
