/*
 * Hosts the page given by the "url" argument in a WebView and exposes a JsBridge object to page
 * scripts under the name "android". onPageStarted records the current page URL. Two bridge methods
 * compare that URL with the initial url through AppUtils.isSameOrigin before doing anything. The
 * loader stays in its loading state until a page finishes. Bridge methods are invoked on a
 * background thread, so their work is posted to the activity's UI thread or started as activities.
 * A document request opens a local copy when one exists and otherwise downloads the file and then
 * opens it.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import java.io.File;
import java.util.ArrayList;

import app.download2.FileDownloadTask;
import app.util.FileOpener;
import app.util.StorageDirs;
import app.util.AppUtils;
import app.util.TempFileStore;
import app.util.UserSession;

import privovio.NewBroadcastActivity;

import mironor.ui.NewConferenceActivity;

public class WebFragment extends Fragment {

    public WebView webView;
    public LoadFrameLayout loader;
    public String url;
    /**
     * Written by the WebViewClient on the UI thread and read by bridge methods on the bridge
     * thread, so volatile makes the latest value visible to them.
     */
    public volatile String pageUrl;
    /**
     * Holds the ids from the last gotoBroadcastWindow call, not page URLs; it is cleared and
     * refilled on each call.
     */
    public final ArrayList<String> pageUrls = new ArrayList<>();
    // ================= LIFECYCLE =================

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Arguments must be present and hold a "url" entry, or this throws in onCreate.
        url = args.getString("url");
        args.getString("title");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(
                R.layout.activity_progress_web,
                container,
                false);
    }

    @Override
    public void onViewCreated(View view,
                              @Nullable Bundle savedInstanceState) {
        try{
            UserSession.getInstance(getContext());

            webView = view.findViewById(R.id.datalist_webView);
            loader = view.findViewById(R.id.loadFrameLayout);
            loader.showLoading();

            WebSettings s = webView.getSettings();
            // Caching is off, so each load goes to the network. File and content access are
            // disabled, while JavaScript and DOM storage are enabled for the page.
            s.setCacheMode(WebSettings.LOAD_NO_CACHE);
            s.setJavaScriptEnabled(true);
            s.setDisplayZoomControls(true);
            s.setUseWideViewPort(true);
            s.setDomStorageEnabled(true);
            s.setAllowFileAccess(false);
            s.setAllowContentAccess(false);

            webView.setWebChromeClient(new WebChromeClient());
            // Registered before loadUrl so the first page can already call the bridge.
            webView.addJavascriptInterface(new JsBridge(getContext()), "android");

            webView.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // Recorded at each page start, so the origin checks compare against the page
                    // currently loading.
                    pageUrl = url;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Any finished page, including later navigations, switches the loader to
                    // content.
                    loader.showContent();
                }


            });
            webView.loadUrl(url);

        }catch (Exception ex){ }
    }

    // ================= JS BRIDGE =================

    public class JsBridge {

        public JsBridge(Context context) {
        }

        @JavascriptInterface
        public String documentsDownload(String documentId) {
            // When the current page's origin differs from the initial url's, it returns at once;
            // the return value is always an empty string.
            if (!AppUtils.isSameOrigin(url, pageUrl)) {
                return "";
            }
            try {
                // The download, its toasts and opening the file run on the UI thread rather than
                // on the bridge thread.
                getActivity().runOnUiThread(() -> {
                    try {
                        startDownload(getActivity(), documentId);
                    } catch (Exception e) {    }
                });
            } catch (Exception ex) {}

           return "";
        }


        @JavascriptInterface
        public String getOutputAndroid(String str) {
            try {
                // Closes the host activity; the string argument is ignored.
                getActivity().finish();
            } catch (Exception ex) { }

            return "";
        }

        @JavascriptInterface
        public String gotoBroadcastWindow(String ids, String months, int type) {
            if (!AppUtils.isSameOrigin(url, pageUrl)) {
                return "";
            }
            try {
                // For example, ids "5,9" give the list ["5","9"] and a "size" extra of "2".
                getPageUrls().clear();
                String str[] = ids.split(",");
                for (int i = 0; i < str.length; i++) {
                    getPageUrls().add("" + str[i]);
                }

                Intent intent = null;
                // Type 1 opens NewBroadcastActivity and type 2 opens NewConferenceActivity. Each
                // first replaces the TempFileStore contents with the ids and four empty lists. Any
                // other type does nothing.
                if (type == 1) {
                    TempFileStore store = new TempFileStore(getContext());
                    store.clearAllData();
                    store.saveAllData(getPageUrls(),new ArrayList<>(),new ArrayList<>(),new ArrayList<>(),new ArrayList<>());
                    intent=new Intent(getContext(), NewBroadcastActivity.class);
                    intent.putExtra("size", "" + getPageUrls().size());
                    intent.putExtra("mssg", "");
                    intent.putExtra("file", "");
                    intent.putExtra("isNew",false);
                    intent.putExtra("isActive", "1");
                    intent.putExtra("type", 30);
                } else if (type == 2) {
                    TempFileStore store = new TempFileStore(getContext());
                    store.clearAllData();
                    store.saveAllData(getPageUrls(),new ArrayList<>(),new ArrayList<>(),new ArrayList<>(),new ArrayList<>());
                    intent=new Intent(getContext(), NewConferenceActivity.class);
                    intent.putExtra("size", "" + getPageUrls().size());
                    intent.putExtra("mssg", "");
                    intent.putExtra("file", "");
                    intent.putExtra("type", 3);
                } else {
                    return "";
                }

                startActivity(intent);

            } catch (Exception ex) { }

            return "";
        }
    }
    public final void startDownload(
            Activity activity,
            String documentUrl) {
        try {

            FileOpener opener = new FileOpener(activity);

            // The file name is the last path segment of the URL; for example ".../docs/a.pdf"
            // gives "a.pdf". StorageDirs picks the folder from that name.
            String fileName = new File(documentUrl).getName();
            StorageDirs dirs = new StorageDirs(activity);

            String rootDir = dirs.getDirectoryForType(fileName);
            File file = new File(rootDir + File.separator + fileName);

            // A file already on disk is opened without any network access.
            if (file.exists()) {

                opener.openFile(file.getAbsolutePath());

            } else if (AppUtils.isNetworkConnected(activity)) {

                FileDownloadTask task = new FileDownloadTask(activity, documentUrl);

                task.setListener(new FileDownloadTask.DownloadListener() {
                    @Override
                    public void onDownloaded(String path) {
                        opener.openFile(path);
                    }
                });

                // The URL was passed through the constructor, so the task runs with a single
                // empty-string argument.
                task.execute(new String[]{""});

            } else {
                AppUtils.showCenterToast(activity, "No internet connection");
            }

        } catch (Exception ex) {
            // Any exception here, including from StorageDirs or FileOpener, ends in this generic
            // toast.
            AppUtils.showCenterToast(activity, "Unable to open file");
        }
    }

    private ArrayList<String> getPageUrls() {
        return pageUrls;
    }



}
