/*
 * Shows a web page in a WebView whose address comes from the launching intent's "url" extra.
 * onCreate inflates the layout and then calls readUrlFromIntent before setupWebView, so url is set
 * by the time loadUrl runs. The loading frame stays on its spinner until the WebViewClient reports
 * that the page has finished, while onPageStarted keeps pageUrl current for the JavaScript bridge.
 * Page scripts reach JsBridge under the name "android": one call opens a link through
 * CustomTabsLauncher after comparing url with pageUrl, and the other closes the activity.
 */
package event.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import app.util.AppUtils;
import app.util.CustomTabsLauncher;

public class EventWebActivity extends AppCompatActivity {

    public WebView webView ;
    public LoadFrameLayout loadFrame;
    public String url ;
    /**
     * The WebViewClient callback writes this on the UI thread, while JavascriptInterface methods
     * read it on the WebView's background thread; volatile makes the latest value visible to those
     * reads.
     */
    public volatile String pageUrl;

    public final void setupWebView() {
        try {
            webView = findViewById(R.id.datalist_webView);

            loadFrame = findViewById(R.id.loadFrameLayout);
            // The loading state stays until onPageFinished swaps in the content.
            loadFrame.showLoading();

            WebSettings webSettings = webView.getSettings();
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            /* Normal settings for web */
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDisplayZoomControls(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setAllowFileAccess(false);
            webSettings.setAllowContentAccess(false);

            /* Import java objects to javascript */
            webView.addJavascriptInterface(new JsBridge(getApplicationContext()), "android");

            webView.setWebChromeClient(new WebChromeClient());

            WebViewClient webViewClient = new WebViewClient() {

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // Updated on every navigation start, so documentsDownload compares against the
                    // page now shown rather than the first one loaded.
                    pageUrl = url;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    loadFrame.showContent();
                }
            };
            webView.setWebViewClient(webViewClient);
            webView.loadUrl(url);
        }catch (Exception e){}
    }

    public final void readUrlFromIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            url = extras.getString("url");
            extras.getString("title");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.webview_activity);

        readUrlFromIntent();
        setupWebView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        else if(item.getItemId() == R.id.menu_refresh){
            // Reloading fires onPageStarted again, which refreshes pageUrl.
            webView.reload();
        }
        // Every item, including home and refresh, falls through to super, so the return value
        // always comes from AppCompatActivity.
        return super.onOptionsItemSelected(item);
    }

    /**
     * An inner class, so its methods can read url and pageUrl and call runOnUiThread and finish on
     * the enclosing activity.
     */
    public class JsBridge {

        public JsBridge(Context context) {
        }

        @JavascriptInterface
        public String documentsDownload(final String downloadUrl) {
            // When AppUtils.isSameOrigin(url, pageUrl) returns false, the request is dropped and
            // "" is returned without opening anything.
            if (!AppUtils.isSameOrigin(url, pageUrl)) {
                return "";
            }
            try {
                // JavascriptInterface methods run off the UI thread, so opening the link and
                // showing a toast are posted to it.
                runOnUiThread(new Runnable() {
                    public void run() {
                        try{
                            CustomTabsLauncher customTabsLauncher = new CustomTabsLauncher(EventWebActivity.this, downloadUrl);
                            customTabsLauncher.openUrl();
                        }catch (Exception e){
                            // A failure to open the link is shown to the user instead of reaching
                            // the page's script.
                            Toast.makeText(EventWebActivity.this, "Unable to open the link", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }catch (Exception e){}
            // Returns "" on every path, so the script learns nothing about whether the link
            // opened.
            return "";
        }

        @JavascriptInterface
        public String getOutputAndroid(String strJsonOutputAndroid) {
            try {
                // finish must run on the UI thread. The JSON argument is ignored, so any call from
                // the page closes the activity.
                runOnUiThread(new Runnable() {
                    public void run() {
                        try{
                            finish();
                        }catch (Exception e){}
                    }
                });
            }catch (Exception e){}
            return "";
        }
    }
}
