/*
 * Hosts a web page whose address comes from the launching intent's "url" extra, and loads it only
 * after camera, audio-settings, microphone and Bluetooth permissions are granted. Page scripts
 * control the app through the JsBridge object registered as "android". Through it they can close
 * the screen, pass selected document ids to the broadcast or conference screen through
 * TempFileStore, download or edit documents, or open a meeting screen. AdvancedWebView listener
 * callbacks switch the LoadFrameLayout between its loading and content states. The WebChromeClient
 * shows fullscreen video over the decor view and grants page media requests only to the loaded
 * URL's origin. onCreate must call initWebView before requestPermissionsAndLoad, because the
 * permission callback uses webView.
 */
package videoconference.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.norrorex.on.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.product.views.AdvancedWebView;
import com.product.views.LoadFrameLayout;

import app.campaign2.ImageDrawingFragment;
import app.download.FileDownloadTask;
import download.util.Logger;
import app.util.AppUtils;
import app.util.FileOpener;
import app.util.StorageDirs;
import app.util.TempFileStore;
import app.util.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import privovio.NewBroadcastActivity;

import mironor.ui.NewConferenceActivity;

/**
 * Implements AdvancedWebView.Listener so that webView.setListener(this, this) in initWebView sends
 * page lifecycle and download events to the on* callbacks below.
 */
public class MyAdvancedWebViewActivity extends AppCompatActivity implements AdvancedWebView.Listener
{
    public AdvancedWebView webView;
    public LoadFrameLayout loadFrame;
    /**
     * Set from the "url" extra in onCreate and stays null if the intent has no extras.
     * onPermissionRequest also compares request origins against it.
     */
    public String url;
    /**
     * Shared with gotoBroadcastWindow, which clears and refills it on every call. It is final, so
     * the reference passed to TempFileStore.saveAllData is always the same list.
     */
    public final ArrayList<String> documentIds = new ArrayList<String>();
    public class JsBridge
    {
        /**
         * The argument is not stored. The bridge reaches the outer activity through
         * MyAdvancedWebViewActivity.this instead.
         */
        public JsBridge(final AppCompatActivity activity) {
        }

        @JavascriptInterface
        public String getOutputAndroid (String data) {
            try {
                MyAdvancedWebViewActivity.this.finish();
            }catch (Exception e){}
            return "";
        }

        @JavascriptInterface
        public String gotoBroadcastWindow(String selectedDocuments,String dirType,int calledFrom) {
            try {
                // A comma list such as "4,7,9" gives three ids and a size extra of "3". A trailing
                // comma adds nothing ("4,7," gives two), but an empty string gives one empty id
                // and a size of "1".
                String[] docIds = selectedDocuments.split(",");
                documentIds.clear();
                for(int j=0;j<docIds.length;j++){
                    documentIds.add(""+docIds[j]);
                }
                if(calledFrom == 1){
                    // The ids travel through TempFileStore, not the intent. Clearing first means
                    // only this selection is stored, and the four empty lists fill the store's
                    // other slots.
                    TempFileStore temp_file_store = new TempFileStore(getApplicationContext());
                    temp_file_store.clearAllData();
                    temp_file_store.saveAllData(documentIds,new ArrayList<>(),new ArrayList<>(),new ArrayList<>(),new ArrayList<>());
                    Intent intent = new Intent(getApplicationContext(), NewBroadcastActivity.class);
                    intent.putExtra("size", ""+documentIds.size());
                    intent.putExtra("mssg", "");
                    intent.putExtra("file", "");
                    intent.putExtra("isNew", false);
                    intent.putExtra("isActive", "1");
                    intent.putExtra("type", 30);
                    startActivity(intent);
                }else if(calledFrom == 2){
                    TempFileStore temp_file_store = new TempFileStore(getApplicationContext());
                    temp_file_store.clearAllData();
                    temp_file_store.saveAllData(documentIds,new ArrayList<>(),new ArrayList<>(),new ArrayList<>(),new ArrayList<>());
                    Intent intent = new Intent(getApplicationContext(), NewConferenceActivity.class);
                    intent.putExtra("size", ""+documentIds.size());
                    intent.putExtra("mssg", "");
                    intent.putExtra("file", "");
                    intent.putExtra("type", 3);
                    startActivity(intent);
                }
            }catch (Exception e){
                Logger.logException(e);
            }
            return "";
        }

        @JavascriptInterface
        public void downloadDocumentFile(String documentFileURL) {
            try {
                // Saves into StorageDirs.conferenceDir through app.download.FileDownloadTask.
                // Exceptions while starting the task are only printed, and the page gets no
                // result.
                StorageDirs storageDirs = new StorageDirs(getApplicationContext());
                String savePath = storageDirs.conferenceDir;
                new FileDownloadTask(MyAdvancedWebViewActivity.this, documentFileURL,savePath + "", true,null).execute("");
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }

        @JavascriptInterface
        public void editDocumentFile(String docType,String docId,String docFile) {

            try {
                // Shows the drawing fragment as a dialog tagged "img_action_dialog" and passes the
                // three page values through unchanged.
                ImageDrawingFragment dfrag = new ImageDrawingFragment();
                dfrag.setSource(docType,docId,docFile);
                dfrag.show(getSupportFragmentManager(), "img_action_dialog");
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }

        @JavascriptInterface
        public String documentsDownload(String val) {
            try {
                // Posted to the UI thread because downloadFile shows toasts and starts a download
                // task, while this method runs on the bridge thread.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run() {
                        try{
                            openDocument(MyAdvancedWebViewActivity.this,MyAdvancedWebViewActivity.this,val);
                        }catch(Exception e){}
                    }
                });
            } catch (Exception e) {}
            return "";
        }

        @JavascriptInterface
        public void joinVCMeeting (String meetingId) {

            try {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    Intent intent = new Intent(getApplicationContext(), VCWebViewNewActivity.class);
                    intent.putExtra("mid", ""+meetingId);
                    MyAdvancedWebViewActivity.this.startActivity(intent);

                }else {

                    Intent intent = new Intent(getApplicationContext(), VCWebViewNewActivity.class);
                    intent.putExtra("mid", ""+meetingId);
                    MyAdvancedWebViewActivity.this.startActivity(intent);
                }

            }catch (Exception e){
                Logger.logException(e);
            }
        }
    }

    /**
     * Used by the bridge's UI-thread runnable. It delegates to activity.downloadFile and uses actv
     * as the context for file lookups and toasts.
     */
    public static void openDocument(MyAdvancedWebViewActivity activity,Activity actv,String dId){
        activity.downloadFile(actv, dId);
    }

    /**
     * Must run after setContentView because it looks up webView and loadFrame. Any exception is
     * only logged, so those fields can stay null and later callbacks that use them would throw.
     */
    public final void initWebView(){

        try {

            webView = findViewById(R.id.webView);
            loadFrame = findViewById(R.id.loadFrameLayout);
            loadFrame.showLoading();

            WebSettings webSettings  = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);

            // LOAD_NO_CACHE sends every load to the network instead of the HTTP cache.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
                webSettings.setSafeBrowsingEnabled(true);
            }

            webView.setFocusable(true);
            webView.setFocusableInTouchMode(true);

            webSettings.setAppCacheEnabled(true);
            webSettings.setPluginState(WebSettings.PluginState.ON);

            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);

            webSettings.setDomStorageEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setAllowContentAccess(true);

            // The page may still read files and content URIs, but scripts loaded from file URLs
            // cannot reach other files or other origins.
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);

            // Lets page audio and video start without a user tap.
            webSettings.setMediaPlaybackRequiresUserGesture(false);

            webView.setLayerType(View.LAYER_TYPE_HARDWARE, new Paint());
            // An alpha of 1 out of 255 makes the background almost fully transparent instead of
            // the default white.
            webView.setBackgroundColor(Color.argb(1, 0, 0, 0));

            // exposed to page scripts as "android"
            JsBridge mJS = new JsBridge(this);

            webView.addJavascriptInterface(mJS, "android");

            webView.setWebChromeClient(chromeClient);
            webView.setListener(this, this);

        }catch (Exception e){
            Logger.logException(e);
        }
    }

    /**
     * Created when the activity is constructed, so it already exists when initWebView attaches it.
     */
    public WebChromeClient chromeClient = new WebChromeClient() {

        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        public FrameLayout mFullscreenContainer;

        @Override
        public Bitmap getDefaultVideoPoster () {
            // Returns the poster only while a fullscreen custom view is shown. Otherwise null
            // leaves WebView's default behaviour in place.
            if (mCustomView == null)
            {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(),R.drawable.video_poster);
        }

        // Reverses onShowCustomView. It removes the view, restores the saved orientation, tells
        // WebView the view is gone, then clears the callback so the next show starts fresh.
        @Override
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            MyAdvancedWebViewActivity.this.setRequestedOrientation(mOriginalOrientation);

            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Denies any request whose origin AppUtils.isSameOrigin does not match to the loaded
            // url. A matching origin gets every resource it asked for, such as camera or
            // microphone.
            if (!AppUtils.isSameOrigin(url, String.valueOf(request.getOrigin()))) {
                request.deny();
                return;
            }
            if (Build.VERSION.SDK_INT >= 23)
            {
                request.grant(request.getResources());
            } else {
                request.grant(request.getResources());
            }
        }

        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {

        }

        @Override
        public void onShowCustomView(View paramView, CustomViewCallback viewCallback) {
            // A second show while a view is already active hides the current one and does not
            // display the new view.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = paramView;
            // Saved here so onHideCustomView can put the orientation back.
            this.mOriginalOrientation = MyAdvancedWebViewActivity.this.getRequestedOrientation();
            this.mCustomViewCallback = viewCallback;

            FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
            // Placed over the whole decor view with MATCH_PARENT in both directions, covering the
            // layout until onHideCustomView removes it.
            decorView.addView(this.mCustomView, layoutParams);
        }


    };

    /**
     * The page loads only if all four permissions are granted. Otherwise a toast is shown and the
     * activity closes without loading anything. The report is handled on the UI thread because
     * loadUrl and finish are called there.
     */
    public final void requestPermissionsAndLoad(final String urlToLoad){

        Dexter.withActivity(MyAdvancedWebViewActivity.this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.BLUETOOTH
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run() {
                        if (report.areAllPermissionsGranted()) {
                            webView.loadUrl(urlToLoad);
                        }
                        else
                        {
                            AppUtils.showCenterToast(getApplicationContext(),"Permissions are not granted");
                            finish();
                        }
                    }
                });
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<com.karumi.dexter.listener.PermissionRequest> list,
                                                           PermissionToken permissionToken) {

                // Continues straight away without showing any rationale.
                permissionToken.continuePermissionRequest();
            }
        }).check();
    }

    public final void prepareLayout(){
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // Must come before initWebView, whose findViewById calls depend on this layout.
        setContentView(R.layout.activity_my_advanced_webview);

        //clear constant screen on
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        try {
            // The returned instance is not kept here.
            UserSession.getInstance(getApplicationContext());

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Without extras url stays null and is still passed to requestPermissionsAndLoad.
                url = extras.getString("url");
            }
            try {
                initWebView();
                prepareLayout();
                requestPermissionsAndLoad(url);

            } catch (Exception e){
                Logger.logException(e);
            }
        } catch (Exception ex) {
            AppUtils.showCenterToast(getApplicationContext(), "Error : " + ex.getMessage());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Forwarded to AdvancedWebView before the superclass call so it can handle results for
            // requests it started.
            webView.onActivityResult(requestCode, resultCode, data);
        } catch (Exception ex) {
            Logger.logException(ex);
            AppUtils.showCenterToast(getApplicationContext(), "Error : " + ex.getMessage());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back first moves through the page history and closes the activity only from the first
        // page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {

        // Stops any load before destroying the WebView. An exception here, for example when
        // initWebView never set webView, is only logged.
        super.onDestroy();
        try {
            webView.stopLoading();
            webView.destroy();

        } catch (Exception e) {

            Logger.logException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the WebView's history saved by onSaveInstanceState.
        webView.restoreState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

        Logger.logMessage("started="+url);
        loadFrame.showLoading();
        // Any page whose URL contains "/vcend.php?" closes the activity as soon as it starts
        // loading, for example ".../vcend.php?id=5".
        if(url.contains("/vcend.php?")){
            try{
                finish();
            }catch (Exception e){
                Logger.logException(e);
            }
        }
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
        try {
            // Hides the loading state before AdvancedWebView.handleDownload takes over the
            // download with the suggested file name.
            loadFrame.showContent();
            AdvancedWebView.handleDownload(this, url, suggestedFilename);
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    @Override
    public void onPageFinished(String url) {
        // A finished load shows the content.
        loadFrame.showContent();
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        // Errors also show content, so the loading state does not stay up after a failed load.
        loadFrame.showContent();
    }

    @Override
    public void onExternalPageRequest(String url) {
        // External page requests are only logged here and trigger no other action.
        Logger.logMessage("onExternalPageRequest url="+url);
    }

    /**
     * Only the name part of fName is used for the local lookup. For example, "docs/a.pdf" becomes
     * "a.pdf", searched in the directory that StorageDirs picks for that name.
     */
    public final void downloadFile(Activity act, String fName){
        try {
            FileOpener fopener = new FileOpener(act);
            File myFile = new File(fName);
            String tempfileName = myFile.getName();
            String dirPath = new StorageDirs(act).getDirectoryForType(tempfileName);
            myFile = new File(dirPath+ File.separator + tempfileName);
            // An existing local copy opens directly. Otherwise, when a network is available,
            // app.download2.FileDownloadTask fetches the full fName and the listener opens the
            // path it reports.
            if(myFile.exists()){
                fopener.openFile(myFile.getAbsolutePath());
            }else{
                if(AppUtils.isNetworkConnected(act)){
                    // open the file once the download finishes
                    app.download2.FileDownloadTask downloadTask = new app.download2.FileDownloadTask(act,fName);
                    downloadTask.setListener(new app.download2.FileDownloadTask.DownloadListener() {
                        @Override
                        public void onDownloaded(String filePath) {
                            fopener.openFile(filePath);
                        }
                    });
                    downloadTask.execute("");
                }else{
                    AppUtils.showCenterToast(act, "No internet connection");
                }
            }
        }catch(Exception ex){
            // Any exception, including one from FileOpener or StorageDirs, shows this single
            // generic message.
            AppUtils.showCenterToast(act, "Unable to open file");
        }
    }

}
