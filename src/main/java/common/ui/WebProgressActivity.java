/*
 * Hosts a WebView page loaded from the "url" extra and exposes a JavaScript bridge named "android"
 * so the page can trigger native actions. onCreate reads the extras, then setupWebView configures
 * the view, shows the loading state until a page finishes, and records each page's address in
 * pageUrl as it starts. Page script calls documentsDownload to open a file locally or download it
 * first, gotoBroadcastWindow to store selected ids and open a broadcast or conference screen, and
 * getOutputAndroid to close the activity. Bridge methods run on the WebView's bridge thread rather
 * than the UI thread, so UI work is posted with runOnUiThread and pageUrl is volatile.
 */
package common.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import app.util.FileOpener;
import app.util.StorageDirs;
import app.util.TempFileStore;
import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;
import app.download2.FileDownloadTask;
import app.screens.BaseActivity;
import download.util.Logger;

import java.io.File;
import java.util.ArrayList;

import privovio.NewBroadcastActivity;

import mironor.ui.NewConferenceActivity;

public class WebProgressActivity extends BaseActivity {

    public WebView webView;
    public String url;
    /**
     * Written by the WebViewClient on the UI thread and read by the bridge methods on the bridge
     * thread; volatile makes the latest value visible to those reads.
     */
    public volatile String pageUrl;
    public LoadFrameLayout loadFrameLayout;

    /**
     * Holds the ids from the latest gotoBroadcastWindow call; it is cleared and refilled on every
     * call, so only one selection is kept.
     */
    public final ArrayList<String> selectedItems = new ArrayList<>();

    /**
     * Set to this in onCreate before setupWebView runs, which hands it to the bridge constructor.
     */
    public WebProgressActivity activity;

    /**
     * Requires the layout to be inflated and readIntentExtras to have set url; any exception is
     * logged and skips the remaining setup steps.
     */
    public final void setupWebView() {
        try {

            webView = findViewById(R.id.datalist_webView);

            loadFrameLayout = findViewById(R.id.loadFrameLayout);
            // The loading state stays until onPageFinished switches to the content.
            loadFrameLayout.showLoading();

            WebSettings webSettings = webView.getSettings();

            // Pages are always fetched from the network instead of the HTTP cache.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            // JavaScript is needed for the page to call the android bridge added below.
            webSettings.setJavaScriptEnabled(true);

            webSettings.setDisplayZoomControls(true);

            webSettings.setUseWideViewPort(true);

            webSettings.setDomStorageEnabled(true);

            webSettings.setAllowFileAccess(false);
            webSettings.setAllowContentAccess(false);

            // Makes the @JavascriptInterface methods of WebJsInterface callable from page script
            // as window.android.
            webView.addJavascriptInterface(new WebJsInterface(activity), "android");

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // Runs for every load, including reloads and navigations, so pageUrl always
                    // names the page most recently started.
                    pageUrl = url;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    getLoadFrameLayout(WebProgressActivity.this).showContent();
                }
            });

            webView.loadUrl(url);

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Methods called from page script; each returns an empty string, so the page gets no result
     * back.
     */
    public class WebJsInterface {

        public WebJsInterface(AppCompatActivity activity) {
        }

        @JavascriptInterface
        public String documentsDownload(String url) {
            // The download goes ahead only when AppUtils.isSameOrigin accepts the requested url
            // against pageUrl; otherwise the call returns at once.
            if (!AppUtils.isSameOrigin(url, pageUrl)) {
                return "";
            }
            try {

                // downloadFile shows toasts and starts a task, so it is posted to the UI thread;
                // the bridge call returns before the download starts.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            startDownload(WebProgressActivity.this, WebProgressActivity.this, url);

                        } catch (Exception e) {
                        }
                    }
                });

            } catch (Exception e) {
            }

            return "";
        }


        @JavascriptInterface
        public String gotoBroadcastWindow(String list_ids, String group_ids, int type) {
            // This check compares the activity's starting url with the page now shown, not any
            // argument of the call.
            if (!AppUtils.isSameOrigin(url, pageUrl)) {
                return "";
            }
            try {

                // list_ids is comma-separated, e.g. "7,12,30" becomes the three entries "7", "12"
                // and "30"; an empty string gives one empty entry.
                getSelectedItems(WebProgressActivity.this).clear();
                String[] ids = list_ids.split(",");
                int count = ids.length;
                for (int i = 0; i < count; i++) {
                    getSelectedItems(WebProgressActivity.this).add("" + ids[i]);
                }

                Intent intent;
                // Types 1 and 2 both replace the stored data with the selected ids plus four empty
                // lists before opening their screen; any other type returns without opening
                // anything but keeps the new selection.
                if (type == 1) { // Broadcast
                    TempFileStore store = new TempFileStore(getApplicationContext());
                    store.clearAllData();
                    store.saveAllData(getSelectedItems(WebProgressActivity.this), new ArrayList<>(), new ArrayList<>(),
                            new ArrayList<>(), new ArrayList<>());

                    intent = new Intent(getApplicationContext(), NewBroadcastActivity.class);
                    // The count goes as a string, e.g. "3" for three ids.
                    intent.putExtra("size", "" + getSelectedItems(WebProgressActivity.this).size());
                    intent.putExtra("mssg", "");
                    intent.putExtra("file", "");
                    intent.putExtra("isNew", false);
                    intent.putExtra("isActive", "1");
                    intent.putExtra("type", 30);
                } else if (type == 2) { // Conference

                    TempFileStore store = new TempFileStore(getApplicationContext());
                    store.clearAllData();
                    store.saveAllData(getSelectedItems(WebProgressActivity.this), new ArrayList<>(), new ArrayList<>(),
                            new ArrayList<>(), new ArrayList<>());

                    intent = new Intent(getApplicationContext(), NewConferenceActivity.class);
                    intent.putExtra("size", "" + getSelectedItems(WebProgressActivity.this).size());
                    intent.putExtra("mssg", "");
                    intent.putExtra("file", "");
                    intent.putExtra("type", 3);
                } else {
                    return "";
                }

                // The activity is started from the bridge thread; only the error toast below is
                // posted to the UI thread.
                startActivity(intent);
            } catch (Exception e) {
                Logger.logException(e);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.showCenterToast(WebProgressActivity.this, "Could not open the window");
                    }
                });
            }

            return "";
        }

        @JavascriptInterface
        public String getOutputAndroid(String json) {
            try {
                finish();
            } catch (Exception e) {
            }
            return "";
        }
    }


    public static LoadFrameLayout getLoadFrameLayout(WebProgressActivity activity) {
        return activity.loadFrameLayout;
    }

    public static void startDownload(WebProgressActivity activity, Activity context, String file_path) {
        activity.downloadFile(context, file_path);
    }

    public static ArrayList getSelectedItems(WebProgressActivity activity) {
        return activity.selectedItems;
    }

    /**
     * Opens the file straight away when it already exists in the directory StorageDirs picks for
     * its name; otherwise, with a network connection, downloads it and opens the path the task
     * reports. For example a path ending in report.pdf is looked up as that directory plus
     * /report.pdf.
     */
    public final void downloadFile(Activity context, String file_path) {

        try {

            FileOpener fileOpener = new FileOpener(context);

            // Only the last path element is kept, so two paths ending in the same file name map to
            // the same local file.
            String filename = new File(file_path).getName();

            String dir_path = new StorageDirs(context).getDirectoryForType(filename);
            File file = new File(dir_path + File.separator + filename);

            if (file.exists()) {
                fileOpener.openFile(file.getAbsolutePath());
                return;
            }

            if (AppUtils.isNetworkConnected(context)) {

                FileDownloadTask fileDownloadTask = new FileDownloadTask(context, file_path);
                fileDownloadTask.setListener(new FileDownloadTask.DownloadListener() {
                    @Override
                    public void onDownloaded(String filePath) {
                        fileOpener.openFile(filePath);
                    }
                });

                // The empty argument carries nothing; the task already holds file_path from its
                // constructor.
                fileDownloadTask.execute("");

            } else {
                AppUtils.showCenterToast(context, "No internet connection");
            }

        } catch (Exception e) {
            // Any exception, including from the constructors above, is logged and reported with a
            // single toast.
            Logger.logException(e);
            AppUtils.showCenterToast(context, "Download failed");
        }
    }


    /**
     * Must run before setupWebView, which loads url; with no extras url stays null.
     */
    public final void readIntentExtras() {
        // get the intent extras
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            url = extras.getString("url");
            String filetype = extras.getString("title");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_progress_web);

        // Clears the keep-screen-on flag, so the screen may turn off while the page is shown.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        activity = this;

        readIntentExtras();

        setupWebView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        } else if (menuItem.getItemId() == R.id.menu_refresh) {
            // Reloads the current page; onPageStarted then sets pageUrl again.
            webView.reload();
        }

        return super.onOptionsItemSelected(menuItem);
    }

}
