/*
 * Shows a list of FileInfo entries in a RecyclerView, where a null entry becomes a loading-spinner
 * row and a non-null entry becomes a gallery tile. onBindViewHolder picks which tile parts are
 * visible from the entry's type code and, for types 1 and 3, loads a downsized preview of the
 * entry's URL through Fresco. Tapping a tile calls downloadFile, which opens a local copy if one
 * already exists in the storage directory chosen for that file name. Otherwise it starts a
 * FileDownloadTask when the network is up and opens the file the task reports. The list given to
 * the constructor is held by reference and never changed here, so changes to it need a notify call
 * before rows update.
 */
package app.files;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.download2.FileDownloadTask;
import app.util.AppUtils;
import app.util.FileOpener;
import app.util.StorageDirs;

import com.norrorex.on.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.util.List;

import privovio.roomdb.tables.FileInfo;

public class FileInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Entries may be null; a null entry is drawn as a loading row instead of a tile.
     */
    public final List<FileInfo> items;
    public LayoutInflater inflater;
    public ClickListener holder;
    public interface ClickListener {
        void onItemClicked(int index, privovio.roomdb.tables.LabelFileT file);
    }

    public FileInfoAdapter(Context context, List<FileInfo> items) {
        inflater = null;
        this.context = context;
        this.items = items;
        // The inflater is fetched once from the context and reused for both row layouts and for
        // each spinner view.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so row 3 always has id 3 whatever FileInfo sits there.
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        // A non-null entry gives type 1 (tile) and null gives type 0 (spinner), so a list [a, b,
        // null] yields types 1, 1, 0.
        return (this.items.get(position) != null) ? 1 : 0;
    }

    public void setClickListener(ClickListener holder) {
        this.holder = holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Only type 1 gets the gallery layout; every other value, in practice 0, gets the
        // pagination loading layout.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.adapter_galleryview, parent, false);
            viewHolder = new GalleryViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.view_pagination_loading_layout, parent, false);
            viewHolder = new LoadingViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The holder class mirrors the view type chosen in getItemViewType, so the instanceof
            // test stands in for rechecking the entry.
            if(holder instanceof GalleryViewHolder) {
                GalleryViewHolder viewHolder = (GalleryViewHolder) holder;
                FileInfo fileInfo = items.get(position);

                // Exceptions raised while binding a tile are caught and dropped, so the rest of
                // this row's setup is skipped without reaching RecyclerView.
                try {
                    // Because holders are recycled, each type branch sets the visibility of the
                    // tile parts it uses instead of relying on the layout's defaults.
                    if (fileInfo.getType() == 1) {//PHOTO
                        viewHolder.getImageLayout().setVisibility(View.VISIBLE);
                        viewHolder.getMainImage().setVisibility(View.VISIBLE);
                        viewHolder.getPlayIcon().setVisibility(View.GONE);
                        viewHolder.getFileNameView().setVisibility(View.GONE);

                        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(fileInfo.getUrl()));
                        // The preview is decoded at about 100 by 120 pixels rather than full size,
                        // keeping memory low for many tiles.
                        request.setResizeOptions(new ResizeOptions(100, 120));
                        ImageRequest imageRequest = request.build();
                        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                        // Set the request on the builder
                        builder.setImageRequest(imageRequest);
                        // Passing the drawee's current controller lets Fresco reuse it when this
                        // holder is rebound to another entry.
                        builder.setOldController(viewHolder.getMainImage().getController());
                        DraweeController controller = builder.build();
                        viewHolder.getMainImage().setController(controller);
                        viewHolder.getImageLayout().setTag(fileInfo);
                        viewHolder.getImageLayout().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                               // The click uses the entry captured at bind time and hands its URL
                               // to downloadFile.
                               downloadFile(context, fileInfo.getUrl());
                            }
                        });

                    } else if (fileInfo.getType() == 2) {
                        // Type 2 shows the file name text in place of a preview image.
                        viewHolder.getImageLayout().setVisibility(View.VISIBLE);
                        viewHolder.getMainImage().setVisibility(View.GONE);
                        viewHolder.getPlayIcon().setVisibility(View.GONE);
                            viewHolder.getFileNameView().setVisibility(View.VISIBLE);
                            // Concatenating with an empty string turns a null name into the text
                            // "null" rather than throwing.
                            viewHolder.getFileNameView().setText(fileInfo.getName() + "");
                            viewHolder.getImageLayout().setTag(fileInfo);
                            viewHolder.getImageLayout().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    downloadFile(context, fileInfo.getUrl());
                                }
                            });


                    } else if (fileInfo.getType() == 3) {//VIDEO
                        // Type 3 loads a preview of the URL like a photo but also shows the play
                        // icon over it, decoded at 100 by 100.
                        viewHolder.getImageLayout().setVisibility(View.VISIBLE);
                        viewHolder.getMainImage().setVisibility(View.VISIBLE);
                        viewHolder.getPlayIcon().setVisibility(View.VISIBLE);
                        viewHolder.getFileNameView().setVisibility(View.GONE);
                        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(fileInfo.getUrl()));
                        request.setResizeOptions(new ResizeOptions(100, 100));
                        ImageRequest imageRequest = request.build();
                        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                        // Set the request on the builder
                        builder.setImageRequest(imageRequest);
                        builder.setOldController(viewHolder.getMainImage().getController());
                        DraweeController controller = builder.build();
                        viewHolder.getMainImage().setController(controller);
                        viewHolder.getImageLayout().setTag(fileInfo);
                        viewHolder.getImageLayout().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                downloadFile(context, fileInfo.getUrl());
                            }
                        });

                    } else if (fileInfo.getType() == 4) {
                        // Type 4 is laid out the same way as type 2: name text, no preview.
                        viewHolder.getImageLayout().setVisibility(View.VISIBLE);
                        viewHolder.getMainImage().setVisibility(View.GONE);
                        viewHolder.getPlayIcon().setVisibility(View.GONE);

                            viewHolder.getFileNameView().setVisibility(View.VISIBLE);
                            viewHolder.getFileNameView().setText(fileInfo.getName() + "");
                            viewHolder.getImageLayout().setTag(fileInfo);
                            viewHolder.getImageLayout().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    downloadFile(context, fileInfo.getUrl());
                                }
                            });

                    } else {
                        // Any other type code hides the whole tile area.
                        viewHolder.getImageLayout().setVisibility(View.GONE);
                        viewHolder.getMainImage().setVisibility(View.GONE);
                        viewHolder.getPlayIcon().setVisibility(View.GONE);

                    }
                } catch (Exception ignored) {

                }
            }else{
                LoadingViewHolder viewHolder = (LoadingViewHolder)holder;
                // A fresh spinner view is inflated on each bind; with a null parent, the XML
                // root's layout parameters are not applied.
                View progressView = inflater.inflate(R.layout.view_paginationcircle_progress, null);

                // Clearing the container first means a rebound loading row holds exactly one
                // spinner.
                viewHolder.getProgressLayout().removeAllViews();
                viewHolder.getProgressLayout().addView(progressView);
            }
    }

    /**
     * Looks up the four tile views once per holder so binding does no findViewById calls.
     */
    public class GalleryViewHolder extends RecyclerView.ViewHolder {
        public final ImageView playIcon;
        public final SimpleDraweeView mainImage;
        public final TextView fileNameView;
        public final RelativeLayout imageLayout;

        public GalleryViewHolder(View view) {
            super(view);
            playIcon = view.findViewById(R.id.img_play);
            imageLayout = view.findViewById(R.id.lay_img);
            mainImage = view.findViewById(R.id.img_main);
            fileNameView = view.findViewById(R.id.txt_file_name);

        }

        public RelativeLayout getImageLayout() {
            return imageLayout;
        }

        public ImageView getPlayIcon() {
            return playIcon;
        }

        public TextView getFileNameView() {
            return fileNameView;
        }

        public SimpleDraweeView getMainImage() {
            return mainImage;
        }
    }

    /**
     * Holds the container into which onBindViewHolder places the spinner view.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder{
        public final LinearLayout progressLayout;

        public LoadingViewHolder(View view) {
            super(view);
            progressLayout = (LinearLayout)view.findViewById(R.id.lay_progress);

        }

        public LinearLayout getProgressLayout() {
            return progressLayout;
        }
    }


    /**
     * Opens the file behind a URL, downloading it first if needed. The file name is the URL's last
     * path segment, so a URL ending in "/media/report.pdf" gives "report.pdf". StorageDirs picks a
     * directory from that name, and the local path is that directory plus the name. Any exception
     * in this chain shows the "Unable to open file" toast.
     */
    public final void downloadFile(Context context, String downUrl) {
        try {

         final   FileOpener fileOpener = new FileOpener(context);

         String fileName = new File(downUrl).getName();
         StorageDirs directoryHelper = new StorageDirs(context);
         String outputPath = directoryHelper.getDirectoryForType(fileName);

        File fl = new File(outputPath + File.separator + fileName);
        // An existing local copy is opened directly, with no network check and no download.
        if(fl.exists()) {
            fileOpener.openFile(fl.getAbsolutePath());
        }else {
            boolean connected = AppUtils.isNetworkConnected(context);
            if(connected) {
                FileDownloadTask downloadTask = new FileDownloadTask(context, downUrl);

                // When the task finishes, the listener opens the path it receives; its parameter
                // shadows the method's downUrl.
                downloadTask.setListener(new FileDownloadTask.DownloadListener() {
                    @Override
                    public void onDownloaded(String downUrl) {
                        fileOpener.openFile(downUrl);
                    }
                });
                // The download runs asynchronously, so this method returns before the file is
                // opened.
                downloadTask.execute("");
            }else{
                AppUtils.showCenterToast(context,"No internet connection");
            }
        }


        }catch (Exception ex){
            AppUtils.showCenterToast(context, "Unable to open file");
        }

    }
}
