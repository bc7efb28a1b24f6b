package com.product.views;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * A WebView that reports page events to one {@link Listener}: page started, finished or failed,
 * a download the page asks for, and links with a scheme a browser does not open (tel:, mailto:,
 * intent: ...). It also answers a page's file-upload field by starting a chooser for result;
 * the screen hands that result back through {@link #onActivityResult}.
 */
public class AdvancedWebView extends WebView {

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                 String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }

    /** Request code of the file chooser started for a page's upload field. */
    public static final int REQUEST_CODE_FILE_PICKER = 51426;

    public Activity activity;
    public Fragment fragment;
    public Listener listener;
    public WebChromeClient customChromeClient;
    public ValueCallback<Uri[]> fileUploadCallback;

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setListener(Activity activity, Listener listener) {
        this.activity = activity;
        this.fragment = null;
        this.listener = listener;
    }

    public void setListener(Fragment fragment, Listener listener) {
        this.fragment = fragment;
        this.activity = fragment.getActivity();
        this.listener = listener;
    }

    /** Hands the file chooser's result to the page's upload field; other request codes are ignored. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE_FILE_PICKER || fileUploadCallback == null) {
            return;
        }
        Uri[] result = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            if (intent.getClipData() != null) {
                result = new Uri[intent.getClipData().getItemCount()];
                for (int i = 0; i < result.length; i++) {
                    result[i] = intent.getClipData().getItemAt(i).getUri();
                }
            } else if (intent.getData() != null) {
                result = new Uri[]{intent.getData()};
            }
        }
        fileUploadCallback.onReceiveValue(result);
        fileUploadCallback = null;
    }

    /**
     * Saves the file at url to the public Downloads folder under suggestedFilename through the
     * system download manager. Returns false when the download manager is not available.
     */
    public static boolean handleDownload(Context context, String url, String suggestedFilename) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, suggestedFilename);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            return false;
        }
        manager.enqueue(request);
        return true;
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Kept and called from the view's own client, which also serves upload fields.
        customChromeClient = client;
    }

    private void init() {
        super.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (listener != null) {
                    listener.onPageStarted(url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    listener.onPageFinished(url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (listener != null && request.isForMainFrame()) {
                    listener.onPageError(error.getErrorCode(), String.valueOf(error.getDescription()),
                            request.getUrl().toString());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String scheme = request.getUrl().getScheme();
                if (scheme == null || scheme.equals("http") || scheme.equals("https")
                        || scheme.equals("file") || scheme.equals("about") || scheme.equals("data")) {
                    return false;
                }
                if (listener != null) {
                    listener.onExternalPageRequest(request.getUrl().toString());
                }
                return true;
            }
        });
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
                if (fileUploadCallback != null) {
                    fileUploadCallback.onReceiveValue(null);
                }
                fileUploadCallback = callback;
                Intent chooser = Intent.createChooser(params.createIntent(), "Choose a file");
                if (fragment != null) {
                    fragment.startActivityForResult(chooser, REQUEST_CODE_FILE_PICKER);
                } else if (activity != null) {
                    activity.startActivityForResult(chooser, REQUEST_CODE_FILE_PICKER);
                } else {
                    fileUploadCallback = null;
                    return false;
                }
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (customChromeClient != null) {
                    customChromeClient.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (customChromeClient != null) {
                    customChromeClient.onReceivedTitle(view, title);
                }
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (customChromeClient != null) {
                    customChromeClient.onPermissionRequest(request);
                } else {
                    request.deny();
                }
            }

            @Override
            public void onPermissionRequestCanceled(PermissionRequest request) {
                if (customChromeClient != null) {
                    customChromeClient.onPermissionRequestCanceled(request);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                if (customChromeClient != null) {
                    customChromeClient.onGeolocationPermissionsShowPrompt(origin, callback);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                if (customChromeClient != null) {
                    customChromeClient.onShowCustomView(view, callback);
                }
            }

            @Override
            public void onHideCustomView() {
                if (customChromeClient != null) {
                    customChromeClient.onHideCustomView();
                }
            }

            @Override
            public Bitmap getDefaultVideoPoster() {
                return customChromeClient != null ? customChromeClient.getDefaultVideoPoster() : null;
            }
        });
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (listener != null) {
                listener.onDownloadRequested(url, android.webkit.URLUtil.guessFileName(url, contentDisposition, mimeType),
                        mimeType, contentLength, contentDisposition, userAgent);
            }
        });
    }
}
