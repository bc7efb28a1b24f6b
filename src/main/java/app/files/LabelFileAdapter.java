/*
 * Shows a paged list of LabelFileT rows in two shapes: file cards for rows whose view type is 98
 * and title rows for any other view type. The DiffUtil callback matches rows by labelFileId and
 * compares their contents with equals. Binding a file card chooses what to show from the parent id
 * and the file type: a podcast parent renders article HTML in a WebView, and images and some
 * parents' videos get Fresco thumbnails. Documents get an icon chosen by file extension, and other
 * types load the thumb URL in a WebView. Tapping a card opens KRFileDetailsActivity, and tapping
 * its media area goes through downloadFile, which opens a local copy first or else downloads.
 * Tapping a title row opens MoreKRListActivity.
 */
package app.files;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.download2.FileDownloadTask;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.FileOpener;
import app.util.StorageDirs;
import app.util.UserSession;

import com.norrorex.on.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;

import kr.ui.KRFileDetailsActivity;
import kr.ui.MoreKRListActivity;

import privovio.roomdb.tables.LabelFileT;

public class LabelFileAdapter extends PagedListAdapter<LabelFileT, RecyclerView.ViewHolder> {


    /**
     * Shared by every instance and passed to the PagedListAdapter constructor to compute list
     * updates.
     */
    public static final DiffUtil.ItemCallback<LabelFileT> diffCallback = new DiffUtil.ItemCallback<LabelFileT>() {
        @Override
        public boolean areItemsTheSame(@NonNull LabelFileT oldItem, @NonNull LabelFileT newItem) {
            // Two rows count as the same item when their labelFileIds are equal, so the old item's
            // id must be non-null.
            return oldItem.getLabelFileId().equals(newItem.getLabelFileId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull LabelFileT oldItem, @NonNull LabelFileT newItem) {
            // For rows with the same id, LabelFileT.equals decides whether the row has changed and
            // must be rebound.
            return oldItem.equals(newItem);
        }
    };

    /**
     * Used to inflate layouts, start detail activities and run file downloads.
     */
    public final Activity activity;


    public LabelFileAdapter(Activity activity) {
        super(diffCallback);
        this.activity = activity;
        // Both getInstance calls discard their results and run only for what they do with the
        // activity.
        UserSession.getInstance(activity);
        DateHelper.getInstance(this.activity);
    }


    @Override
    public int getItemViewType(int position) {
        LabelFileT itemType = getItem(position);
        // The view type comes from the row itself, so 98 selects a file card and any other value a
        // title row.
        return itemType.getViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Only 98 gets the file item layout; all other view types share the title layout.
        if (viewType == 98) {//98 Data
            View view = LayoutInflater.from(this.activity).inflate(R.layout.adapter_file_item, parent, false);
            viewHolder = new FileViewHolder(view);
        } else {
            View view = LayoutInflater.from(this.activity).inflate(R.layout.adapter_kr_label_tem, parent, false);
            viewHolder = new TitleViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception during binding is caught and dropped, leaving the rest of this row's setup
        // undone.
        try {
            LabelFileT labelFile = getItem(position);

            // This rechecks the row's own view type, which matches the holder class created for it
            // in onCreateViewHolder.
            if (labelFile.getViewType() == 98) {//98 Data
                FileViewHolder viewHolder = (FileViewHolder) holder;
                // For the podcast parent, every other part of the card is hidden and only the
                // podcast WebView is shown.
                if (labelFile.getParentId().equals("PARENTPodcast")) {
                    viewHolder.getVideoImageLayout().setVisibility(View.GONE);
                    viewHolder.getHtmlWebView().setVisibility(View.GONE);
                    viewHolder.titleView.setVisibility(View.GONE);
                    viewHolder.descriptionView.setVisibility(View.GONE);
                    viewHolder.membersView.setVisibility(View.GONE);
                    viewHolder.getPodcastWebView().setVisibility(View.VISIBLE);
                    // HtmlWebViewClient keeps tapped links inside this WebView.
                    viewHolder.getPodcastWebView().setWebViewClient(new HtmlWebViewClient());
                    viewHolder.getPodcastWebView().getSettings().setDomStorageEnabled(true);
                    viewHolder.getPodcastWebView().getSettings().setBuiltInZoomControls(false);
                    viewHolder.getPodcastWebView().getSettings().setLoadWithOverviewMode(true);
                    viewHolder.getPodcastWebView().getSettings().setLoadsImagesAutomatically(true);
                    // JavaScript and file access are enabled, while JavaScript from file URLs may
                    // not reach other files or origins.
                    viewHolder.getPodcastWebView().getSettings().setJavaScriptEnabled(true);
                    viewHolder.getPodcastWebView().getSettings().setAllowFileAccess(true);
                    viewHolder.getPodcastWebView().getSettings().setAllowFileAccessFromFileURLs(false);
                    viewHolder.getPodcastWebView().getSettings().setAllowUniversalAccessFromFileURLs(false);
                    viewHolder.getPodcastWebView().getSettings().setUseWideViewPort(true);
                    viewHolder.getPodcastWebView().setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
                    viewHolder.getPodcastWebView().getSettings().setDefaultTextEncodingName("utf-8");
                    viewHolder.getPodcastWebView().getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    viewHolder.getPodcastWebView().getSettings().setPluginState(WebSettings.PluginState.ON);
                    // Media in the page may start playing without a tap.
                    viewHolder.getPodcastWebView().getSettings().setMediaPlaybackRequiresUserGesture(false);

                    // The article is passed in as HTML text, not as a URL.
                    viewHolder.getPodcastWebView().loadData(labelFile.getArticle(), "text/html", "UTF-8");

                } else {
                    // The position is stored as a string tag on the card, the media area and the
                    // HTML view.
                    viewHolder.itemView.setTag(position + "");
                    viewHolder.getVideoImageLayout().setTag(position + "");
                    viewHolder.getHtmlWebView().setTag(position + "");
                    // A recycled holder may have shown a podcast, so the podcast view is hidden
                    // and the media area restored.
                    viewHolder.getPodcastWebView().setVisibility(View.GONE);
                    viewHolder.getVideoImageLayout().setVisibility(View.VISIBLE);
                    viewHolder.imageView.setVisibility(View.VISIBLE);

                    // The title is shown trimmed when AppUtils.isValidString accepts it, and
                    // hidden otherwise.
                    if (AppUtils.isValidString(labelFile.getName())) {
                        viewHolder.titleView.setVisibility(View.VISIBLE);
                        viewHolder.titleView.setText(labelFile.getName().trim());
                    } else {
                        viewHolder.titleView.setVisibility(View.GONE);
                    }


                    // For this one fixed parent id the description is INVISIBLE, which keeps its
                    // space, while elsewhere an empty description is GONE and collapses.
                    if (labelFile.getParentId().equals("OiOssHnwZ9FxUI7R8yda")) {
                        viewHolder.descriptionView.setVisibility(View.INVISIBLE);
                    } else {
                        if (AppUtils.isValidString(labelFile.getDes())) {
                            viewHolder.descriptionView.setVisibility(View.VISIBLE);
                            viewHolder.descriptionView.setText(labelFile.getDes() + "");
                        } else {
                            viewHolder.descriptionView.setVisibility(View.GONE);
                        }
                    }



                    // The members line is hidden on every file card.
                    viewHolder.membersView.setVisibility(View.GONE);
                    viewHolder.titleView.setTag(labelFile);

                    String imgPath = labelFile.getDownUrl();
                    if (AppUtils.isValidString(labelFile.getDownUrl()) && !labelFile.getDownUrl().trim().contains("http://") && !labelFile.getDownUrl().trim().contains("https://")) {
                        imgPath = "file://" + labelFile.getDownUrl().trim();
                    }
                    DraweeController controller;
                    // File type 1 is an image: the download URL is decoded by Fresco at 140 by
                    // 105, with the old controller reused.
                    if (labelFile.getFileType() == 1) {// Image
                        viewHolder.getHtmlWebView().setVisibility(View.GONE);
                        viewHolder.videoIconView.setVisibility(View.GONE);
                        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgPath));
                        request.setResizeOptions(new ResizeOptions(140, 105));
                        ImageRequest imageRequest = request.build();
                        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                        // Set the request on the builder
                        builder.setImageRequest(imageRequest);
                        builder.setOldController(viewHolder.imageView.getController());
                        controller = builder.build();
                        viewHolder.imageView.setController(controller);

                    } else if ((labelFile.getParentId().equalsIgnoreCase("ou1sHat5cYEmWXlKZ48Q") || labelFile.getParentId().equalsIgnoreCase("SrVqPZft2NkRPKEBT9Za") || labelFile.getParentId().equalsIgnoreCase("dM9uLPMMtWHvuNNnjyoR")) && labelFile.getFileType() == 3) {// video
                        viewHolder.getHtmlWebView().setVisibility(View.GONE);
                        viewHolder.videoIconView.setVisibility(View.VISIBLE);
                        String thumblPath = labelFile.getThumbUrl();
                        if (AppUtils.isValidString(labelFile.getThumbUrl()) && !labelFile.getThumbUrl().trim().contains("http://") && !labelFile.getThumbUrl().trim().contains("https://")) {
                            thumblPath = "file://" + labelFile.getThumbUrl().trim();
                        }
                        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(thumblPath));
                        request.setResizeOptions(new ResizeOptions(140, 105));
                        ImageRequest imageRequest = request.build();
                        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                        // Set the request on the builder
                        builder.setImageRequest(imageRequest);
                        builder.setOldController(viewHolder.imageView.getController());
                        controller = builder.build();
                        viewHolder.imageView.setController(controller);


                    } else {
                        int vType = labelFile.getFileType();
                        try {
                            // Type 4 is a document: the icon is chosen from the file name's
                            // extension. Only ".pdf" is also checked in upper case, so
                            // "Report.DOCX" gets the generic document icon.
                            if (vType == 4) {// doc
                                viewHolder.videoIconView.setVisibility(View.GONE);
                                viewHolder.getHtmlWebView().setVisibility(View.GONE);

                                String fileUrl = labelFile.getFileName();
                                if (AppUtils.isValidString(fileUrl)) {
                                    if (fileUrl.endsWith(".pdf") || fileUrl.endsWith(".PDF")) {
                                        viewHolder.imageView.setImageResource(R.drawable.br_pdf);
                                    } else if (fileUrl.endsWith(".xls") || fileUrl.endsWith(".xlsx") || fileUrl.endsWith(".csv")) {
                                        viewHolder.imageView.setImageResource(R.drawable.br_excel);
                                    } else if (fileUrl.endsWith(".doc") || fileUrl.endsWith(".txt") || fileUrl.endsWith(".docx") || fileUrl.endsWith(".docm")) {
                                        viewHolder.imageView.setImageResource(R.drawable.br_word);
                                    } else if (fileUrl.endsWith(".ppt") || fileUrl.endsWith(".pptx") || fileUrl.endsWith(".ppst")) {
                                        viewHolder.imageView.setImageResource(R.drawable.br_ppt);
                                    } else {
                                        viewHolder.imageView.setImageResource(R.drawable.br_document);
                                    }

                                } else {
                                    viewHolder.imageView.setImageResource(R.drawable.br_document);
                                }

                            } else {
                                // Any remaining type hides the media area and the image and
                                // instead loads the thumb URL as a page in the HTML WebView.
                                viewHolder.getVideoImageLayout().setVisibility(View.GONE);

                                viewHolder.imageView.setVisibility(View.GONE);
                                viewHolder.getHtmlWebView().setVisibility(View.VISIBLE);
                                viewHolder.getHtmlWebView().setWebViewClient(new HtmlWebViewClient());
                                viewHolder.getHtmlWebView().getSettings().setDomStorageEnabled(true);
                                viewHolder.getHtmlWebView().getSettings().setBuiltInZoomControls(false);
                                viewHolder.getHtmlWebView().getSettings().setLoadWithOverviewMode(true);
                                viewHolder.getHtmlWebView().getSettings().setLoadsImagesAutomatically(true);
                                viewHolder.getHtmlWebView().getSettings().setJavaScriptEnabled(true);
                                viewHolder.getHtmlWebView().getSettings().setAllowFileAccess(true);
                                viewHolder.getHtmlWebView().getSettings().setAllowFileAccessFromFileURLs(false);
                                viewHolder.getHtmlWebView().getSettings().setAllowUniversalAccessFromFileURLs(false);
                                viewHolder.getHtmlWebView().getSettings().setUseWideViewPort(true);
                                viewHolder.getHtmlWebView().setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
                                viewHolder.getHtmlWebView().getSettings().setDefaultTextEncodingName("utf-8");
                                viewHolder.getHtmlWebView().getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                                viewHolder.getHtmlWebView().getSettings().setPluginState(WebSettings.PluginState.ON);
                                viewHolder.getHtmlWebView().getSettings().setMediaPlaybackRequiresUserGesture(false);

                                viewHolder.getHtmlWebView().loadUrl(labelFile.getThumbUrl());


                            }
                        } catch (Exception ex) {

                        }
                    }

                    // The clicked row is read again from the adapter position at tap time, but the
                    // name extra comes from the row captured when this holder was bound.
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // If the holder no longer has a position, getItem fails and the
                                // exception is dropped, so the tap does nothing.
                                LabelFileT clickedFile = LabelFileAdapter.this.getItem(viewHolder.getAdapterPosition());

                                Intent intent = new Intent(activity, KRFileDetailsActivity.class);
                                intent.putExtra("id", clickedFile.getLabelFileId());
                                intent.putExtra("name", labelFile.getParentName());
                                activity.startActivity(intent);

                            } catch (Exception ignored) {

                            }
                        }
                    });

                    // Tapping the media area re-reads the row at tap time and downloads or opens
                    // its file unless its type is 6.
                    viewHolder.getVideoImageLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                LabelFileT labelFile = LabelFileAdapter.this.getItem(viewHolder.getAdapterPosition());
                                if (labelFile.getFileType() != 6) {
                                    downloadFile(LabelFileAdapter.this.activity, labelFile.getDownUrl());
                                }

                            } catch (Exception ignored) {

                            }
                        }
                    });
                }
            } else {
                // Title rows show the row name, and a tap opens MoreKRListActivity with the row id
                // read at tap time.
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                titleViewHolder.itemView.setTag(position + "");
                titleViewHolder.titleView.setText(labelFile.getName());

                titleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            LabelFileT labelFile = LabelFileAdapter.this.getItem(titleViewHolder.getAdapterPosition());
                            Intent intent = null;

                            intent = new Intent(LabelFileAdapter.this.activity, MoreKRListActivity.class);
                            intent.putExtra("id", labelFile.getLabelFileId());
                            activity.startActivity(intent);


                        } catch (Exception ignored) {

                        }
                    }
                });
            }


        } catch (Exception ignored) {

        }
    }


    /**
     * Both itemView fields, here and in TitleViewHolder, shadow RecyclerView.ViewHolder's own but
     * are set to the same view.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView titleView;
        public TextView descriptionView;
        public TextView membersView;
        public SimpleDraweeView imageView;
        public final WebView htmlWebView;
        public final WebView podcastWebView;
        public ImageView videoIconView;
        public final RelativeLayout videoImageLayout;

        public FileViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_title);
            descriptionView = itemView.findViewById(R.id.txt_des);
            membersView = itemView.findViewById(R.id.txt_members);
            imageView = itemView.findViewById(R.id.img);
            htmlWebView = itemView.findViewById(R.id.html_webview);
            podcastWebView = itemView.findViewById(R.id.podcast_webview);
            videoIconView = itemView.findViewById(R.id.img_video_icon);
            videoImageLayout = itemView.findViewById(R.id.post_body_videImage);

            this.itemView = itemView;
        }

        public RelativeLayout getVideoImageLayout() {
            return videoImageLayout;
        }

        public WebView getHtmlWebView() {
            return htmlWebView;
        }

        public WebView getPodcastWebView() {
            return podcastWebView;
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_title);
            this.itemView = itemView;

        }
    }

    /**
     * Returning true after loading the URL itself makes every navigated link open inside the same
     * WebView.
     */
    public class HtmlWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

    }


    /**
     * Works like FileInfoAdapter.downloadFile: the name is the URL's last path segment, so
     * "/docs/plan.pdf" gives "plan.pdf". An existing copy in the StorageDirs directory for that
     * name is opened at once. Otherwise, when online, a FileDownloadTask fetches the file and its
     * listener opens the path it returns.
     */
    public final void downloadFile(Activity activity, String downUrl) {
        try {

            final FileOpener fileOpener = new FileOpener(activity);

            String fileName = new File(downUrl).getName();
            StorageDirs directoryHelper = new StorageDirs(activity);
            String outputPath = directoryHelper.getDirectoryForType(fileName);

            File fl = new File(outputPath + File.separator + fileName);
            // A local copy is opened without checking the network.
            if (fl.exists()) {
                fileOpener.openFile(fl.getAbsolutePath());
            } else {
                boolean connected = AppUtils.isNetworkConnected(activity);
                if (connected) {
                    FileDownloadTask downloadTask = new FileDownloadTask(activity, downUrl);

                    downloadTask.setListener(new FileDownloadTask.DownloadListener() {
                        @Override
                        public void onDownloaded(String downUrl) {
                            fileOpener.openFile(downUrl);
                        }
                    });
                    // The download finishes asynchronously; the file is opened later from the
                    // listener.
                    downloadTask.execute("");
                } else {
                    AppUtils.showCenterToast(activity, "No internet connection");
                }
            }


        } catch (Exception ex) {
            // Any exception from the lookup, the open or the task setup shows the toast instead of
            // crashing.
            AppUtils.showCenterToast(activity, "Unable to open file");
        }

    }
}
