/*
 * Hosts a web page in an AdvancedWebView: onCreate reads the "url" argument, and onViewCreated
 * sets up the WebView, adds a JavaScript bridge and a chrome client, then asks for camera, audio
 * and Bluetooth permissions before loading that url. Page callbacks switch the LoadFrameLayout
 * between its loading and content states, and they close the host activity when a started URL
 * contains "/vcend.php?". Page scripts call the bridge to open or download documents, to start
 * broadcast, conference or meeting screens, and to fill the shared selectedFiles list. The chrome
 * client grants in-page media requests only for the origin of url, and it lays full-screen video
 * over the window's decor view.
 */
package lanvotra.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norrorex.on.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.product.views.AdvancedWebView;
import com.product.views.LoadFrameLayout;

import app.download.FileDownloadTask;
import app.campaign2.ImageDrawingFragment;
import app.util.FileOpener;
import app.util.StorageDirs;
import app.util.AppUtils;
import app.util.TempFileStore;
import app.util.UserSession;
import download.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import privovio.NewBroadcastActivity;

import mironor.ui.NewConferenceActivity;

import videoconference.ui.VCWebViewNewActivity;

public class LatestAdvanceWebViewFragment extends Fragment implements AdvancedWebView.Listener {

    /**
     * Set in onCreate from the "url" argument, then read for the first load and by chromeClient's
     * origin check, so it must be set before onViewCreated runs.
     */
    public String url;
    public AdvancedWebView webView;
    public LoadFrameLayout loadFrame;


    /**
     * Filled by gotoBroadcastWindow from a comma-separated string and cleared on each call, so it
     * holds only the latest selection.
     */
    public final ArrayList<String> selectedFiles = new ArrayList<>();

    /**
     * Depends on onCreate having set url. All steps share one try, so an exception at any step
     * skips the remaining setup and leaves the loader showing.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        try {

            //[1] Initialize Views
            webView = view.findViewById(R.id.webView);
            loadFrame = view.findViewById(R.id.loadFrameLayout);
            // The loader stays visible until onPageFinished or onPageError switches to content.
            loadFrame.showLoading();


            //[*] Initialize WebView Settings
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            // LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);


            // setSafeBrowsingEnabled exists only from API 26, hence the version guard.
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {
                settings.setSafeBrowsingEnabled(true);
            }



            webView.setFocusable(true);
            webView.setFocusableInTouchMode(true);

            settings.setAppCacheEnabled(true);
            settings.setPluginState(WebSettings.PluginState.ON);

            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            settings.setDomStorageEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setAllowFileAccess(true);
            settings.setAllowContentAccess(true);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            // Media in the page can start playing without a user tap.
            settings.setMediaPlaybackRequiresUserGesture(false);


            webView.setLayerType(View.LAYER_TYPE_HARDWARE, new Paint());
            // argb(1, 0, 0, 0) is black at alpha 1 of 255, so the background is almost fully
            // transparent.
            webView.setBackgroundColor(Color.argb(1, 0, 0, 0));


            //[2] Add JavaScript Bridge for Documents Opening
            webView.addJavascriptInterface(new JsBridge(getContext()), "android");

            webView.setWebChromeClient(chromeClient);

            //[3] Register page callbacks
            webView.setListener(this, this);


            // The page loads only after the permission check below has finished.
            loadUrlWithPermissions(url);

        } catch (Exception e) {
        }

    }

    /**
     * Asks for all four permissions in one request. If every one is granted the url loads;
     * otherwise a toast is shown and the host activity finishes, so the page never loads with only
     * some of them.
     */
    public final void loadUrlWithPermissions(final String url) {

        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.BLUETOOTH

                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(final MultiplePermissionsReport report) {

                // WebView calls must run on the UI thread, so the result is handled through
                // runOnUiThread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (report.areAllPermissionsGranted()) {
                            getWebView(LatestAdvanceWebViewFragment.this).loadUrl(url);
                        } else {
                            AppUtils.showCenterToast(getContext(), "Permissions are not granted");
                            getActivity().finish();
                        }
                    }
                });
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<com.karumi.dexter.listener.PermissionRequest> permissions, PermissionToken token) {
                // Continues without showing a rationale, so the system dialog appears straight
                // away.
                token.continuePermissionRequest();
            }
        }).check();

    }

    public static AdvancedWebView getWebView(LatestAdvanceWebViewFragment instance) {
        return instance.webView;
    }


    @Override
    public void onPageFinished(String url) {
        loadFrame.showContent();
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        Logger.logMessage("started=" + url);
        loadFrame.showLoading();
        if (url.contains("/vcend.php?")) {
            try {
                getActivity().finish();
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    /**
     * Shows content rather than the loader, so an error page does not leave the spinner running.
     */
    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        loadFrame.showContent();
    }

    /**
     * Only url and suggestedFilename are passed on; the MIME type, length, disposition and user
     * agent are not used.
     */
    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

        try {
            loadFrame.showContent();
            AdvancedWebView.handleDownload(getContext(), url, suggestedFilename);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * External page requests are only logged; nothing is opened.
     */
    @Override
    public void onExternalPageRequest(String url) {
        Logger.logMessage("onExternalPageRequest url=" + url);
    }


    //Constructor
    public LatestAdvanceWebViewFragment() {
        super();
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //Load Fragment Layout
        return inflater.inflate(R.layout.my_advancce_webview_fragment, container, false);

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the WebView's back/forward history into the same Bundle as the fragment state.
        webView.saveState(outState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * getArguments() must be non-null and carry "url", or this throws. Clearing
     * FLAG_KEEP_SCREEN_ON lets the device sleep while the page is shown.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //obtain User Session
        UserSession.getInstance(getContext());

        //Obtain URL from Passed Arguments
        url = this.getArguments().getString("url");
        String title = this.getArguments().getString("title");

        //Allow the screen to turn off
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Stops any load before destroying the WebView. An exception, for example when setup never
     * assigned webView, is logged rather than thrown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            webView.stopLoading();
            webView.destroy();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Every result goes to the WebView first, then to the superclass. A failure is logged and its
     * message shown in a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        try {

            webView.onActivityResult(requestCode, resultCode, intent);

        } catch (Exception e) {

            Logger.logException(e);
            AppUtils.showCenterToast(getContext(), "Error : " + e.getMessage());

        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    //JavaScript Bridge Declare
    public class JsBridge {

        //Constructor
        public JsBridge(Context instance) {
            super();
        }

        /**
         * Bridge methods run on a WebView background thread, not the UI thread. This one ignores
         * path, finishes the host activity and returns an empty string.
         */
        @JavascriptInterface
        public String getOutputAndroid(final String path) {

            try {
                getActivity().finish();
            } catch (Exception e) {
            }

            return "";
        }


        /**
         * Opens ImageDrawingFragment as a dialog in the child fragment manager, with the three
         * page values passed through setSource.
         */
        @JavascriptInterface
        public void editDocumentFile(final String vouchno, final String uniq, final String type) {
            try {

                ImageDrawingFragment editImageDrawingFragment = new ImageDrawingFragment();
                editImageDrawingFragment.setSource(vouchno, uniq, type);

                editImageDrawingFragment.show(getChildFragmentManager(), "img_action_dialog");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The open-or-download work is posted to the UI thread, and "" returns to the script at
         * once, before the file is opened.
         */
        @JavascriptInterface
        public String documentsDownload(final String url) {

            try {

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            openDocument(LatestAdvanceWebViewFragment.this, getActivity(), url);

                        } catch (Exception e) {
                        }
                    }
                });

            } catch (Exception e) {
            }


            return "";
        }


        /**
         * Downloads into storageDirs.downloadsDir; the downloaded file is not opened afterwards.
         */
        @JavascriptInterface
        public void downloadDocumentFile(String url) {
            try {
                StorageDirs storageDirs = new StorageDirs(getContext());
                new FileDownloadTask(getContext(), url, "" + storageDirs.downloadsDir, true, null).execute("");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * ACTION 1 starts NewBroadcastActivity with type 30, and ACTION 2 starts
         * NewConferenceActivity with type 3. Any other value only refreshes selectedFiles. With HK
         * "a.pdf,b.jpg", two entries are stored and "size" is "2".
         */
        @JavascriptInterface
        public String gotoBroadcastWindow(final String HK, final String HO, final int ACTION) {

            try {

                // String.split drops trailing empty parts, so "a,b," gives two entries, while an
                // empty HK gives one empty entry.
                final String[] FILES = HK.split(",");

                getSelectedFiles(LatestAdvanceWebViewFragment.this).clear();

                for (String i : FILES)
                    getSelectedFiles(LatestAdvanceWebViewFragment.this).add("" + i);

                if (ACTION == 1) {
                    TempFileStore tempFileStore = new TempFileStore(getContext());
                    // Clearing before saving leaves only this selection in TempFileStore, and the
                    // other four lists are saved empty.
                    tempFileStore.clearAllData();
                    tempFileStore.saveAllData(getSelectedFiles(LatestAdvanceWebViewFragment.this), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());
                    Intent intent = new Intent(getContext(), NewBroadcastActivity.class);
                    intent.putExtra("size", "" + getSelectedFiles(LatestAdvanceWebViewFragment.this).size());
                    intent.putExtra("mssg", "");
                    intent.putExtra("file", "");
                    intent.putExtra("isNew", false);
                    intent.putExtra("isActive", "1");
                    intent.putExtra("type", 30);
                    startActivity(intent);
                } else if (ACTION == 2) {
                    TempFileStore tempFileStore = new TempFileStore(getContext());
                    tempFileStore.clearAllData();
                    tempFileStore.saveAllData(getSelectedFiles(LatestAdvanceWebViewFragment.this), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());
                    Intent intent = new Intent(getContext(), NewConferenceActivity.class);
                    intent.putExtra("size", "" + getSelectedFiles(LatestAdvanceWebViewFragment.this).size());
                    intent.putExtra("mssg", "");
                    intent.putExtra("file", "");
                    intent.putExtra("type", 3);
                    startActivity(intent);
                }

            } catch (Exception e) {
            }
            return "";
        }

        /**
         * Both API-level branches start VCWebViewNewActivity with the meeting id as the "mid"
         * extra.
         */
        @JavascriptInterface
        public void joinVCMeeting(String mid) {
            try {
                Intent intent = null;
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    intent = new Intent(getContext(), VCWebViewNewActivity.class);
                    intent.putExtra("mid", "" + mid);
                    startActivity(intent);
                } else {
                    intent = new Intent(getContext(), VCWebViewNewActivity.class);
                    intent.putExtra("mid", "" + mid);
                    startActivity(intent);
                }
            } catch (Exception e) {
                Logger.logException(e);
            }

        }
    }

    /**
     * Static entry point used by JsBridge.documentsDownload; it delegates to the instance method.
     */
    public static void openDocument(LatestAdvanceWebViewFragment latestWebViewFragment, Activity activity, final String oneURL) {
        latestWebViewFragment.openOrDownloadFile(activity, oneURL);
    }

    public final void openOrDownloadFile(final Activity activity, final String orFullUrl) {
        try {
            final FileOpener fileOpener = new FileOpener(activity);
            final File file = new File(orFullUrl);
            String fileName = file.getName();
            StorageDirs storageDirs = new StorageDirs(activity);
            String destinationDirectory = storageDirs.getDirectoryForType(fileName);
            String filePathWithName = destinationDirectory + File.separator + fileName;
            File destFile = new File(filePathWithName);
            if (destFile.exists()) {
                fileOpener.openFile(destFile.getAbsolutePath());
            } else {
                if (AppUtils.isNetworkConnected(activity)) {
                    app.download2.FileDownloadTask fileDownloadTask = new app.download2.FileDownloadTask(activity, orFullUrl);
                    fileDownloadTask.setListener(new app.download2.FileDownloadTask.DownloadListener() {

                        @Override
                        public void onDownloaded(String orDesPath) {
                            fileOpener.openFile(orDesPath);
                        }
                    });
                    fileDownloadTask.execute("");
                } else {
                    AppUtils.showCenterToast(activity, "No internet connection");
                }
            }
        } catch (Exception e) {
            AppUtils.showCenterToast(activity, "Unable to open file");
        }
    }

    /**
     * Its fields keep full-screen video state between onShowCustomView and onHideCustomView.
     */
    public WebChromeClient chromeClient = new WebChromeClient() {


        private View mCustomView;

        private CustomViewCallback mCustomViewCallback;

        public FrameLayout mFullscreenContainer;

        private int mOriginalOrientation;

        private int mOriginalSystemUiVisibility;

        // A request is denied unless its origin matches url's origin. When it matches, every
        // requested resource, such as the camera or microphone, is granted.
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            if (!AppUtils.isSameOrigin(url, String.valueOf(request.getOrigin()))) {
                request.deny();
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                request.grant(request.getResources());
            } else {
                request.grant(request.getResources());
            }
        }

        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {
        }

        // Returns the poster only while a full-screen view is showing; otherwise null, so the
        // WebView uses its default.
        @Override
        public Bitmap getDefaultVideoPoster() {
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getContext().getResources(), R.drawable.video_poster);
        }

        // Removes the full-screen view, restores the orientation saved in onShowCustomView and
        // notifies the callback. It needs a prior onShowCustomView, since mCustomViewCallback is
        // dereferenced.
        @Override
        public void onHideCustomView() {
            ((FrameLayout) getActivity().getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getActivity().setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;

        }

        @Override
        public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback) {
            // A second show request while a view is already displayed hides the current one
            // instead of replacing it.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = paramView;
            this.mOriginalOrientation = getActivity().getRequestedOrientation();
            // The view is then added to the decor view with -1, -1 (MATCH_PARENT) for both
            // dimensions, so it covers the whole window.
            this.mCustomViewCallback = paramCustomViewCallback;
            ((FrameLayout) getActivity().getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(-1, -1));
        }
    };

    /**
     * Raw-typed accessor that JsBridge uses to reach the enclosing fragment's selectedFiles.
     */
    public static ArrayList getSelectedFiles(LatestAdvanceWebViewFragment latestAdvanceWebViewFragment) {
        return latestAdvanceWebViewFragment.selectedFiles;
    }
}
