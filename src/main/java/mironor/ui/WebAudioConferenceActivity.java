/*
 * Hosts a conference web page in an AdvancedWebView and bridges it to native features. The page
 * address comes from the "url" extra or the intent's data URI, and it is loaded only after Dexter
 * reports that camera, audio-settings, microphone and Bluetooth permissions are all granted. Page
 * scripts call WebAudioBridge to download or open documents, close the screen, and start or stop
 * screen sharing. Sharing runs startScreenShareMobile, then checkOverlayAndShare, then
 * requestScreenCapture (request code 1), and then onActivityResult, which starts
 * ScreenSharingService with the saved meetingId. The chrome client grants media permissions only
 * to same-origin pages and shows fullscreen views over the window, and leaving the app enters
 * picture-in-picture.
 */
package mironor.ui;

import android.Manifest;
import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Rational;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.norrorex.on.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.product.views.AdvancedWebView;
import com.product.views.LoadFrameLayout;

import download.util.Logger;

import app.download2.FileDownloadTask;

import app.util.AppUtils;
import app.util.FileOpener;
import app.util.StorageDirs;
import app.util.UserSession;

import java.io.File;
import java.util.List;

import videoconference.ui.ScreenSharingService;

public class WebAudioConferenceActivity extends AppCompatActivity implements AdvancedWebView.Listener {

    public AdvancedWebView webView;
    public LoadFrameLayout loadFrame;
    /**
     * Page address from the "url" extra; it is also the origin against which page permission
     * requests are checked.
     */
    public String url;

    /**
     * Set by the bridge when sharing starts and read later in onActivityResult to tag the
     * screen-sharing service intent.
     */
    public String meetingId;

    public WebChromeClient chromeClient = new WebChromeClient() {
        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        public FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        // Returns the poster drawable only while a fullscreen view is shown, and null otherwise.
        public Bitmap getDefaultVideoPoster() {
            if (this.mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(WebAudioConferenceActivity.this.getApplicationContext().getResources(), R.drawable.video_poster);
        }

        // Undoes onShowCustomView: it removes the view from the decor, restores the saved
        // orientation and tells WebView the view is gone before dropping the callback.
        public void onHideCustomView() {
            FrameLayout frameLayout = (FrameLayout) WebAudioConferenceActivity.this.getWindow().getDecorView();
            frameLayout.removeView(this.mCustomView);
            this.mCustomView = null;
            WebAudioConferenceActivity.this.setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {

        }

        public void onPermissionRequest(PermissionRequest request) {
            // Requests whose origin does not match the loaded url under AppUtils.isSameOrigin are
            // denied; matching ones get every resource they asked for.
            if (!AppUtils.isSameOrigin(url, String.valueOf(request.getOrigin()))) {
                request.deny();
                return;
            }
            if (Build.VERSION.SDK_INT >= 23) {
                request.grant(request.getResources());
            } else {
                request.grant(request.getResources());
            }
        }

        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // A second show request while a view is up hides the current view instead of showing
            // the new one.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = view;
            this.mOriginalOrientation = WebAudioConferenceActivity.this.getRequestedOrientation();
            this.mCustomViewCallback = callback;
            FrameLayout frameLayout = (FrameLayout) WebAudioConferenceActivity.this.getWindow().getDecorView();
            // -1 for both sizes is MATCH_PARENT, so the view covers the whole decor view.
            frameLayout.addView(this.mCustomView, new FrameLayout.LayoutParams(-1, -1));
        }
    };

    /**
     * Exposed to page JavaScript as "android" in initWebView; its annotated methods are called on
     * WebView's JavaScript thread, not the UI thread.
     */
    public class WebAudioBridge {
        public WebAudioBridge(AppCompatActivity activity) {
        }

        @JavascriptInterface
        public void downloadDocumentFile(final String url) {
            try {
                StorageDirs sDir = new StorageDirs(getApplicationContext());
                // Uses the app.download task, not the imported app.download2 one, and saves into
                // the conference directory.
                app.download.FileDownloadTask audioTask = new app.download.FileDownloadTask(WebAudioConferenceActivity.this, url, "" + sDir.conferenceDir, true, null);
                audioTask.execute("");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void startScreenShareMobile(final String id) {
            try {
                // Sharing starts only on API 23 or higher, which checkOverlayAndShare requires; on
                // older versions the call does nothing.
                if (Build.VERSION.SDK_INT >= 23) {
                    meetingId = id;
                    checkOverlayAndShare(id);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @JavascriptInterface
        public void stopScreenShareMobile(final String id) {
            try {
                // Stops ScreenSharingService whatever id is passed.
                Intent mRegistrationService = new Intent(getApplicationContext(), ScreenSharingService.class);
                stopService(mRegistrationService);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @JavascriptInterface
        public String documentsDownload(final String id) {
            try {
                // Moves to the UI thread because the bridge call arrives on another thread; the
                // empty string is returned before the document is opened or downloaded.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            downloadDocumentFile2(WebAudioConferenceActivity.this, id);
                        } catch (Exception e) {
                        }
                    }
                });

            } catch (Exception e) {
            }
            return "";
        }

        @JavascriptInterface
        public String getOutputAndroid(final String out) {
            try {
                // Ends the activity on any call; the argument is ignored.
                finish();
            } catch (Exception e) {
            }
            return "";
        }
    }

    @Override
    public void onExternalPageRequest(String url) {
        Logger.logMessage("onExternalPageRequest url=" + url);
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        Logger.logMessage("started=" + url);
        // Each navigation shows the loading state, and onPageFinished and onPageError both switch
        // back to content.
        loadFrame.showLoading();
        // Reaching a page whose URL contains "/vcend.php?" closes the activity.
        if (url.contains("/vcend.php?")) {
            try {
                finish();
            } catch (Exception ex) {
                Logger.logException(ex);
            }
        }
    }

    @Override
    public void onPageFinished(String url) {
        loadFrame.showContent();
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        loadFrame.showContent();
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
        try {
            loadFrame.showContent();
            AdvancedWebView.handleDownload(WebAudioConferenceActivity.this, url, suggestedFilename);
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Request code 1 comes from requestScreenCapture. An approved capture starts
            // ScreenSharingService with the meeting id, result code and projection data, as a
            // foreground service on API 26 and up. Every other result, including the overlay
            // settings request with code 0, goes to the web view, so sharing is not retried here.
            if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                try {
                    Intent mIntent = new Intent(getApplicationContext(), ScreenSharingService.class);
                    mIntent.setAction("SPEARON.VC.SIP.REGISTRATION");
                    mIntent.putExtra("mid", meetingId);
                    mIntent.putExtra("code", resultCode);
                    mIntent.putExtra("data", data);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(mIntent);
                    } else {
                        startService(mIntent);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    AppUtils.showTopToast(getApplicationContext(), "Sharing your Screen");
                } catch (Exception e) {
                    Logger.logException(e);
                }
            } else {
                webView.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            Logger.logException(e);
            AppUtils.showCenterToast(getApplicationContext(), "Error : " + e.getMessage());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Web history is walked back before the activity is closed.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_audio_conference);
        // Clears keep-screen-on, so the display may sleep while the page is open.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            UserSession.getInstance(getApplicationContext());

            Bundle extras = getIntent().getExtras();
            // The "url" extra and the intent's data URI are handled separately; when both exist,
            // each leads to its own permission request and page load.
            if (extras != null) {
                url = extras.getString("url");
            }

            try {
                initWebView();
                prepareSession();

                if (url != null) {
                    requestPermissionsAndLoad(url);
                }

            } catch (Exception ex) {
                Logger.logException(ex);
            }

        } catch (Exception e) {
            AppUtils.showCenterToast(getApplicationContext(), "Error : " + e.getMessage());
        }

        Intent appLinkIntent = getIntent();
        String appLinkAction = appLinkIntent.getAction();

        String appLinkData = null;
        Uri appData = appLinkIntent.getData();
        if (appData != null) {
            appLinkData = appData.toString();
        }

        Logger.logMessage("appLinkAction == " + appLinkAction + "\n" + " appLinkData == " + appData);
        if (appLinkData != null) {
            requestPermissionsAndLoad(appData.toString());
        }
    }

    public void onDestroy() {
        // Stops and destroys the web view after super; errors are only logged.
        super.onDestroy();
        try {
            webView.stopLoading();
            webView.destroy();
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // WebView state is restored from the bundle that saveState filled in onSaveInstanceState.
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
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving the app, e.g. pressing Home, enters picture-in-picture instead of leaving the
        // page in the background.
        enterPipMode();
    }

    public final void enterPipMode() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A 3:4 ratio gives a portrait window, 3 parts wide to 4 parts high.
                Rational aspectRatio = new Rational(3, 4);
                PictureInPictureParams params = new PictureInPictureParams.Builder().setAspectRatio(aspectRatio).build();
                enterPictureInPictureMode(params);
            }
        } catch (Exception pipException) {
            Logger.logException(pipException);
        }
    }

    public final void initWebView() {
        try {
            webView = (AdvancedWebView) findViewById(R.id.webView);

            loadFrame = (LoadFrameLayout) findViewById(R.id.loadFrameLayout);
            loadFrame.showLoading();

            WebSettings settings = this.webView.getSettings();
            settings.setJavaScriptEnabled(true);
            // Pages are always fetched from the network, never from the cache.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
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
            // File access is on for the view itself, but scripts loaded from file URLs may not
            // read other files or other origins.
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            // Lets conference media start playing without a tap.
            settings.setMediaPlaybackRequiresUserGesture(false);

            Paint paint = new Paint();

            // An alpha of 1 out of 255 on black makes the background almost fully transparent.
            int background = Color.argb(1, 0, 0, 0);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            webView.setBackgroundColor(background);

            // Page scripts reach WebAudioBridge as window.android.
            webView.addJavascriptInterface(new WebAudioBridge(this), "android");
            webView.setWebChromeClient(chromeClient);
            webView.setListener(this, this);

        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    public final void requestPermissionsAndLoad(final String url) {
        // All four permissions are requested together; the page loads only when every one is
        // granted, and otherwise a toast is shown and the activity closes.
        Dexter.withActivity(this).withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.BLUETOOTH
        ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(final MultiplePermissionsReport report) {
                // Switches to the UI thread because WebView calls must run there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (report.areAllPermissionsGranted()) {
                            webView.loadUrl(url);
                        } else {
                            AppUtils.showCenterToast(getApplicationContext(), "Permissions are not granted");
                            finish();
                        }
                    }
                });
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<com.karumi.dexter.listener.PermissionRequest> permissions, PermissionToken token) {
                // Continues straight to the system dialog without showing any rationale.
                token.continuePermissionRequest();
            }
        }).check();
    }

    public final void prepareSession() {
    }

    public final void downloadDocumentFile2(final Activity activity, String url) {
        try {
            final FileOpener opener = new FileOpener(activity);
            // Only the last path segment names the local file, e.g. a url ending in
            // /docs/report.pdf looks for report.pdf in the directory StorageDirs picks for that
            // name.
            String file = new File(url).getName();
            StorageDirs sDir = new StorageDirs(activity);
            String dir = sDir.getDirectoryForType(file);
            File f = new File(dir + File.separator + file);
            // An existing local copy is opened without network access; otherwise the app.download2
            // task fetches the file and its listener opens the saved path.
            if (f.exists()) {
                opener.openFile(f.getAbsolutePath());
            } else {
                boolean IS_ONLINE = AppUtils.isNetworkConnected(activity);
                if (IS_ONLINE) {
                    FileDownloadTask task = new FileDownloadTask(activity, url);
                    task.setListener(new FileDownloadTask.DownloadListener() {
                        @Override
                        public void onDownloaded(String filePath) {
                            opener.openFile(filePath);
                        }
                    });
                    task.execute("");
                } else {
                    AppUtils.showCenterToast(activity, "No internet connection");
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
            AppUtils.showCenterToast(activity, "Error : " + e.getMessage());
        }
    }

    public final void requestScreenCapture() {
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(
                Context.MEDIA_PROJECTION_SERVICE);
        // Request code 1 ties the capture consent result to the service start in onActivityResult.
        startActivityForResult(mediaProjectionManager != null ? mediaProjectionManager.createScreenCaptureIntent() : null,
                1);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void checkOverlayAndShare(String mid) {
        // An empty id only shows a toast. When overlays are allowed, the method returns at once if
        // ScreenSharingService.running is set and otherwise asks for capture consent. When they
        // are not allowed, it shows a toast and opens this package's overlay settings with request
        // code 0.
        if (AppUtils.isValidString(mid)) {
            if (Settings.canDrawOverlays(WebAudioConferenceActivity.this)) {
                if (ScreenSharingService.running) {
                    return;
                }
                requestScreenCapture();

            } else {
                String msg = "Allow Permission : Display over other apps";
                AppUtils.showCenterToast(getApplicationContext(), msg);
                Intent permIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(permIntent, 0);
                // shown again once the settings screen is opened
                AppUtils.showCenterToast(getApplicationContext(), msg);
            }
        } else {
            String msg = "Meeting Id is empty";
            AppUtils.showCenterToast(getApplicationContext(),
                    msg);
        }
    }


}
