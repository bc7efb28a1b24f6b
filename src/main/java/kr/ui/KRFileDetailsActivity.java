/*
 * Shows one LabelFileT record, looked up by the "id" extra through LabelFileViewModel: its title,
 * description, creator and date, an article page, a preview chosen by file type, and a two-column
 * gallery of its media list. onCreate marks the record read, binds views and listeners, then
 * observes the record; each non-null emission reruns showDetails and setupPlayButton. The preview
 * is either an image loaded through Fresco, a document icon picked by file extension, or the
 * download URL loaded into a second WebView. For that WebView, LinkWebViewClient keeps navigation
 * inside it and records the page URL, which JavascriptBridge checks before it opens a
 * script-supplied URL in EventWebActivity.
 */
package kr.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import event.ui.EventWebActivity;
import com.norrorex.on.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import event.ui.MoreDetailsActivity;

import app.screens.BaseActivity;
import app.files.FileInfoAdapter;
import app.download2.FileDownloadTask;
import app.inbox.LabelFileViewModel;
import app.util.DateHelper;
import app.util.FileOpener;
import app.util.StorageDirs;
import app.util.AppUtils;

import download.util.Logger;

import java.io.File;

import privovio.roomdb.tables.LabelFileT;

public class KRFileDetailsActivity extends BaseActivity {

    public RecyclerView galleryRecyclerView;
    public WebView htmlWebView;
    public WebView articleWebView;
    public TextView galleryTitleText;
    public TextView titleText;
    public TextView descriptionText;
    public TextView playVideoText, moreDetailsText;
    public TextView membersText;
    public SimpleDraweeView thumbnailView;
    public ImageView videoIconView;
    public RelativeLayout videoImageLayout;

    public LabelFileViewModel viewModel;
    public FileInfoAdapter galleryAdapter;
    public DateHelper dateHelper;
    /**
     * Latest record from the observer. It is null until the first emission, and the click
     * listeners read it at tap time.
     */
    public LabelFileT labelFile;
    public String fileId;
    public String fileName;
    /**
     * Set to this in onCreate. It is used to start activities and is handed to the JavaScript
     * bridge.
     */
    public Context context;
    /**
     * Written by onPageStarted on the UI thread and read by getOutputAndroid on the WebView's
     * bridge thread. volatile makes the latest write visible to that thread.
     */
    public volatile String pageUrl;

    /**
     * Replaces the adapter's click listener with one that does nothing, so gallery taps have no
     * effect on this screen. showDetails calls it right after creating each new adapter.
     */
    public final void resetGallery() {
        try {
            galleryAdapter.setClickListener(new FileInfoAdapter.ClickListener() {
                @Override
                public void onItemClicked(int index, LabelFileT file) {

                }
            });
        } catch (Exception e) {

        }
    }

    public final void bindViews() {
        try {
            // toolbar is an inherited field. An invalid fileName gives an empty title rather than
            // "null".
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle(AppUtils.isValidString(fileName) ? "" + fileName : "");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            galleryTitleText = findViewById(R.id.txt_gallery);
            galleryRecyclerView = findViewById(R.id.recyclerView_gallery);
            htmlWebView = findViewById(R.id.html_webview);
            titleText = findViewById(R.id.txt_title);
            descriptionText = findViewById(R.id.txt_des);
            articleWebView = findViewById(R.id.web_article);
            moreDetailsText = findViewById(R.id.txt_more);
            membersText = findViewById(R.id.txt_members);
             thumbnailView = findViewById(R.id.img);
            videoIconView = findViewById(R.id.img_video_icon);
            videoImageLayout = findViewById(R.id.post_body_videImage);
           playVideoText = findViewById(R.id.txt_paly_video);
        } catch (Exception e) {

        }
    }

    public final void observeFile() {
        // The LiveData is tied to this activity's lifecycle. A null emission is still stored in
        // labelFile, but rendering is skipped, so the views keep their previous content.
        viewModel.getLabelById(fileId).observe(this, new Observer<LabelFileT>() {
            @Override
            public void onChanged(final LabelFileT labelFileT) {
                labelFile = labelFileT;
                if(labelFile == null) return;

                showDetails(labelFile);
                setupPlayButton(labelFile);
            }
        });
    }

    public final void setupPlayButton(final LabelFileT label) {
        try {
            // Only file type 6 makes the button visible; for other types its visibility is left as
            // the layout sets it. The "" + prefix turns a null download URL into the string
            // "null".
            if (label.getFileType() == 6) {
                playVideoText.setVisibility(View.VISIBLE);
                playVideoText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(context, EventWebActivity.class);
                        intent.putExtra("title", label.getName());
                        intent.putExtra("url", "" + label.getDownUrl());
                        context.startActivity(intent);
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    public final void setupClickListeners() {
        // These listeners are attached before the observer has delivered a record, so labelFile
        // may still be null at tap time. The try block in the image handler absorbs that case.
        videoImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Type 6 is skipped here because its preview is the HTML WebView, and
                    // showDetails hides this layout for that type.
                    if (labelFile.getFileType() != 6) {
                        downloadOrOpenFile(KRFileDetailsActivity.this, labelFile.getDownUrl());
                    }
                } catch (Exception e) {

                }
            }
        });

        moreDetailsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MoreDetailsActivity.class);
                // MoreDetailsActivity receives the record id and description as "eventId" and
                // "eventDesc", with type 1.
                intent.putExtra("eventId", labelFile.getLabelFileId());
                intent.putExtra("eventDesc", labelFile.getDes());
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
    }

    public final void downloadOrOpenFile(final Activity activity, String url) {
        try {
            final FileOpener fopener = new FileOpener(activity);
            String filename = new File(url).getName();

            StorageDirs directory = new StorageDirs(activity);
            String folder = directory.getDirectoryForType(filename);

            final String filePath = folder + File.separator + filename;
            final File file = new File(filePath);
            if (file.exists()) {
                String path = file.getAbsolutePath();

                fopener.openFile(path);
            } else {
                if(AppUtils.isNetworkConnected(activity)) {
                    FileDownloadTask task = new FileDownloadTask(activity, url);
                    task.setListener(new FileDownloadTask.DownloadListener() {
                        @Override
                        public void onDownloaded(String path) {
                            fopener.openFile(path);
                        }
                    });
                    task.execute("");
                } else {
                    AppUtils.showCenterToast(activity, "No internet connection");
                }

            }
        } catch (Exception e) {
            AppUtils.showCenterToast(activity, "Unable to open file");
        }
    }

    /**
     * The whole body sits in one try block, so an exception partway through leaves every later
     * view as it was.
     */
    public final void showDetails(final LabelFileT file) {
        try {
            if (AppUtils.isValidString(file.getName())) {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(file.getName());
            } else {
                titleText.setVisibility(View.GONE);
            }
            // Records under this one parent id show neither description nor more-details. In every
            // branch moreDetailsText ends up hidden.
            if (file.getParentId().equals("OiOssHnwZ9FxUI7R8yda")) {
            descriptionText.setVisibility(View.GONE);
            moreDetailsText.setVisibility(View.GONE);
            }
            else if (AppUtils.isValidString(file.getDes())) {
                descriptionText.setVisibility(View.VISIBLE);
                moreDetailsText.setVisibility(View.GONE);
                descriptionText.setText("" + file.getDes());
            } else {
                descriptionText.setVisibility(View.GONE);
                moreDetailsText.setVisibility(View.GONE);
            }

            // The article view loads without caching, with JavaScript and DOM storage on, pinch
            // zoom without on-screen controls, and file and content access on, but no cross-access
            // from file URLs.
            articleWebView.setVisibility(View.VISIBLE);
            WebSettings webSettings = articleWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setAppCacheEnabled(false);
            articleWebView.setFocusable(true);
            articleWebView.setFocusableInTouchMode(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);

            webSettings.setDomStorageEnabled(true);
            webSettings.setUseWideViewPort(false);

            webSettings.setAllowFileAccess(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setMediaPlaybackRequiresUserGesture(false);

            articleWebView.loadUrl(file.getArticleUrl());

            if (AppUtils.isValidString(file.getCreatedName())) {
                membersText.setVisibility(View.VISIBLE);
                // Shows "creator, date", with the date formatted by DateHelper.dateTime12hPattern.
                membersText.setText(file.getCreatedName() + ", " +
                        dateHelper.formatDate(file.getCreatedDate(), DateHelper.dateTime12hPattern));
            } else {
                membersText.setVisibility(View.GONE);
            }

            // Local paths are turned into file:// URIs for the image loader
            String url = file.getDownUrl();
            if (AppUtils.isValidString(file.getDownUrl()) && !file.getDownUrl().trim().contains("http://") &&
                    !file.getDownUrl().trim().contains("https://")) {
                url = "file://" + file.getDownUrl().trim();
            }
            DraweeController controller;
            // For type 1, the image is decoded resized toward 150x150. setOldController lets
            // Fresco reuse the view's current controller when the record is shown again.
            if (file.getFileType() == 1) {
                videoIconView.setVisibility(View.GONE);
                htmlWebView.setVisibility(View.GONE);
                ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
                builder.setResizeOptions(new ResizeOptions(150, 150));
                ImageRequest request = builder.build();

                PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                controllerBuilder.setImageRequest(request);
                controllerBuilder.setOldController(thumbnailView.getController());
                controller = controllerBuilder.build();

                thumbnailView.setController(controller);
            } else if ((file.getParentId().equalsIgnoreCase("ou1sHat5cYEmWXlKZ48Q") ||
                    file.getParentId().equalsIgnoreCase("SrVqPZft2NkRPKEBT9Za") ||
                    file.getParentId().equalsIgnoreCase("dM9uLPMMtWHvuNNnjyoR")) &&
                    file.getFileType() == 3) {
                htmlWebView.setVisibility(View.GONE);
                videoIconView.setVisibility(View.VISIBLE);
                String image_url;
                image_url = file.getThumbUrl();
                if (AppUtils.isValidString(file.getThumbUrl()) && !file.getThumbUrl().trim().contains("http://") &&
                        !file.getThumbUrl().trim().contains("https://")) {
                    image_url = "file://" + file.getThumbUrl().trim();
                }

                ImageRequestBuilder builderImage = ImageRequestBuilder.newBuilderWithSource(Uri.parse(image_url));
                builderImage.setResizeOptions(new ResizeOptions(140, 105));

                ImageRequest requestImage = builderImage.build();

                PipelineDraweeControllerBuilder controllerBuilder1 = Fresco.newDraweeControllerBuilder();
                controllerBuilder1.setImageRequest(requestImage);
                controllerBuilder1.setOldController(thumbnailView.getController());
                controller = controllerBuilder1.build();

                thumbnailView.setController(controller);
            } else if (file.getFileType() == 4) {

                try {
                    videoIconView.setVisibility(View.GONE);
                    htmlWebView.setVisibility(View.GONE);

                    String fileExt = file.getFileName();
                    if (AppUtils.isValidString(fileExt)) {
                        // Suffix checks are case-sensitive, except for ".pdf" and ".PDF". For
                        // example, "notes.txt" gets the Word icon, while "Plan.DOCX" falls through
                        // to the generic document icon.
                        if (fileExt.endsWith(".pdf") || fileExt.endsWith(".PDF"))
                            thumbnailView.setImageResource(R.drawable.br_pdf);
                        else if (fileExt.endsWith(".xls") || fileExt.endsWith(".xlsx") || fileExt.endsWith(".csv"))
                            thumbnailView.setImageResource(R.drawable.br_excel);
                        else if (fileExt.endsWith(".doc") || fileExt.endsWith(".txt") || fileExt.endsWith(".docx") || fileExt.endsWith(".docm"))
                            thumbnailView.setImageResource(R.drawable.br_word);
                        else if (fileExt.endsWith(".ppt") || fileExt.endsWith(".pptx") || fileExt.endsWith(".ppst"))
                            thumbnailView.setImageResource(R.drawable.br_ppt);
                        else {
                            thumbnailView.setImageResource(R.drawable.br_document);
                        }
                    } else {
                        thumbnailView.setImageResource(R.drawable.br_document);
                    }
                } catch (Exception e) {

                }
            } else if (file.getFileType() == 6) {
                // Type 6 hides the image layout and loads the download URL in the HTML view,
                // exposing JavascriptBridge to page script as the object "android". File and
                // content access are off here, unlike in the article view.
                videoIconView.setVisibility(View.GONE);
                videoImageLayout.setVisibility(View.GONE);
                htmlWebView.setVisibility(View.VISIBLE);
                htmlWebView.addJavascriptInterface(new JavascriptBridge(context), "android");
                htmlWebView.setWebViewClient(new LinkWebViewClient());
                htmlWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                htmlWebView.getSettings().setDomStorageEnabled(true);
                htmlWebView.getSettings().setBuiltInZoomControls(true);
                htmlWebView.getSettings().setLoadWithOverviewMode(true);
                htmlWebView.getSettings().setLoadsImagesAutomatically(true);
                htmlWebView.getSettings().setJavaScriptEnabled(true);
                htmlWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
                htmlWebView.getSettings().setDefaultTextEncodingName("utf-8");

                htmlWebView.getSettings().setAllowContentAccess(false);
                htmlWebView.getSettings().setAllowFileAccess(false);
                htmlWebView.getSettings().setAllowFileAccessFromFileURLs(false);
                htmlWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
                htmlWebView.getSettings().setUseWideViewPort(true);
                htmlWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                htmlWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
                htmlWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                htmlWebView.loadUrl(file.getDownUrl());
            }

            // GridLayoutManager extends LinearLayoutManager, so this gives two columns scrolling
            // vertically. Each emission builds a new adapter over the record's media list.
            if (file.getMediaList() != null && file.getMediaList().size() > 0) {
                galleryTitleText.setVisibility(View.VISIBLE);
                galleryRecyclerView.setVisibility(View.VISIBLE);
                final LinearLayoutManager galleryLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
                galleryLayoutManager.setOrientation(RecyclerView.VERTICAL);
                galleryRecyclerView.setLayoutManager(galleryLayoutManager);

                galleryAdapter = new FileInfoAdapter(context, file.getMediaList());
                galleryRecyclerView.setAdapter(galleryAdapter);
                resetGallery();
            } else {
                galleryTitleText.setVisibility(View.GONE);
                galleryRecyclerView.setVisibility(View.GONE);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Without extras, fileId stays null, and that null is then passed to markLabelRead and
     * getLabelById.
     */
    public final void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fileId = bundle.getString("id");
            fileName = bundle.getString("name");
        }
    }

    /**
     * context and viewModel are set before they are used. bindViews runs before
     * setupClickListeners, which needs the bound views. observeFile comes last, so showDetails
     * finds every view already bound.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kr_file_details);

        context = this;
        viewModel = ViewModelProviders.of(this).get(LabelFileViewModel.class);
        dateHelper = DateHelper.getInstance(getApplicationContext());

        readIntentExtras();
        viewModel.markLabelRead(fileId);
        bindViews();
        setupClickListeners();
        observeFile();
    }

    /**
     * labelFile is copied to a local once, so the null check and the origin comparison use the
     * same record even if the observer replaces it meanwhile. Before the first emission this
     * returns false.
     */
    private boolean isPageOrigin(String shown) {
        LabelFileT file = labelFile;
        return file != null && AppUtils.isSameOrigin(file.getDownUrl(), shown);
    }

    /**
     * shouldOverrideUrlLoading loads each link in the same view and returns true, so navigation
     * stays inside the WebView instead of leaving the app. onPageStarted records the URL of each
     * page as it starts.
     */
    public class LinkWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            pageUrl = url;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }


    public class JavascriptBridge {

        public Context appContext;

        public JavascriptBridge(Context context) {
            appContext = context;
        }

        @JavascriptInterface
        public String getOutputAndroid(final String output) {
            if (!isPageOrigin(pageUrl)) {
                return "";
            }
            try {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Logger.logMessage("getOutputAndroid = " + output);
                            Intent intent = new Intent(appContext, EventWebActivity.class);
                            intent.putExtra("title", "");
                            intent.putExtra("url", "" + output);
                            appContext.startActivity(intent);
                        } catch (Exception e) {

                        }
                    }
                });
            } catch (Exception e) {

            }

            return "";
        }
    }
}
