package lanvotra.ui;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.util.UserSession;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

public class PaymentActivity extends AppCompatActivity {

    public String url;

    public LoadFrameLayout loadFrame;
    public WebView webView;

    public final void setupWebView() {
        try {
            webView = this.findViewById(R.id.datalist_webView);
            loadFrame = findViewById(R.id.loadFrameLayout);
            loadFrame.showLoading();
            WebSettings webSettings = webView.getSettings();
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDisplayZoomControls(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAllowFileAccess(false);
            webSettings.setAllowContentAccess(false);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onPermissionRequest(final PermissionRequest request) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (isPageOrigin(request.getOrigin())) {
                            request.grant(request.getResources());
                        } else {
                            request.deny();
                        }
                    }
                }

                @Override
                public void onPermissionRequestCanceled(PermissionRequest request) {
                }
            });
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    try {
                        loadFrame.showContent();
                        if (url.contains("http://login4.vendor.example/index.php/payment_gateway_api/thankyou/")
                                || (url.contains("http://login4.vendor.example/index.php/payment_gateway_api/cancel/")) ) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 2500L);
                        }
                    } catch (Exception e) {

                    }
                }
            });
            webView.loadUrl(url);
        } catch (Exception e) {

        }
    }

    private boolean isPageOrigin(Uri origin) {
        if (origin == null || url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        String scheme = page.getScheme();
        String host = page.getHost();
        return scheme != null && host != null
                && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && scheme.equalsIgnoreCase(origin.getScheme())
                && host.equalsIgnoreCase(origin.getHost());
    }

    public final void readUrlFromIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            url = extras.getString("url");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_conference_live);
        UserSession.getInstance(getApplicationContext());
        readUrlFromIntent();
        setupWebView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }
}
