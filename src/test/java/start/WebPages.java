package start;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.htmlunit.BrowserVersion;
import org.htmlunit.StringWebResponse;
import org.htmlunit.WebClient;
import org.htmlunit.corejs.javascript.BaseFunction;
import org.htmlunit.corejs.javascript.Context;
import org.htmlunit.corejs.javascript.NativeObject;
import org.htmlunit.corejs.javascript.Scriptable;
import org.htmlunit.corejs.javascript.ScriptableObject;
import org.htmlunit.html.DomElement;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlTextArea;
import org.htmlunit.html.HtmlInput;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's WebView engine for the app's own pages (file:///android_asset/...) and the backend's (http://127.0.0.1:...): Robolectric's WebView runs no
 * script, so the host loads such a page in HtmlUnit (a headless browser), binds the JavaScript interfaces the app
 * added, tells the app's WebViewClient the page finished, runs the scripts the app evaluates in it, and lets
 * type / click / screen reach the page's fields and buttons; alert() prints as "alert: ...".
 */
final class WebPages {
    private static final String ASSETS = "file:///android_asset/";
    /** The backend stand-in's pages (e.g. /web/...), which the app's WebView loads from the server. */
    private static final String SERVER = "http://127.0.0.1:";
    /** Each WebView showing a page: {loaded url, HtmlPage, the last script run}. */
    private static final Map<WebView, Object[]> pages = new WeakHashMap<>();
    private static WebClient browser;

    private WebPages() {
    }

    static void settle(View root) throws Exception {
        for (WebView w : webViews(root)) {
            org.robolectric.shadows.ShadowWebView s = shadowOf(w);
            String url = s.getLastLoadedUrl();
            Object[] shown = pages.get(w);
            if (url != null && (url.startsWith(ASSETS) || url.startsWith(SERVER))) {
                org.robolectric.util.ReflectionHelpers.setField(s, "lastUrl", null); // loaded: a later loadUrl, the same URL too, loads again
                shown = new Object[]{url, null, null};
                pages.put(w, shown);
                try {
                    shown[1] = load(w, url);
                } catch (java.io.FileNotFoundException e) {
                    System.out.println("host: the app holds no page " + url);
                    continue;
                }
                if (s.getWebViewClient() != null) s.getWebViewClient().onPageFinished(w, url);
            }
            String script = s.getLastEvaluatedJavascript();
            if (shown != null && shown[1] != null && script != null && script != shown[2]) {
                shown[2] = script;
                ((HtmlPage) shown[1]).executeJavaScript(script);
            }
        }
    }

    private static HtmlPage load(WebView w, String url) throws Exception {
        if (browser == null) {
            browser = new WebClient(BrowserVersion.CHROME);
            browser.getOptions().setCssEnabled(false);
            browser.setAlertHandler((page, message) -> System.out.println("alert: " + message));
        }
        String html;
        try (InputStream in = url.startsWith(SERVER) ? new URL(url).openStream() : w.getContext().getAssets().open(url.substring(ASSETS.length()))) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        org.htmlunit.WebWindow into = browser.openWindow(null, url);
        browser.loadWebResponseInto(new StringWebResponse(html, new URL(url)), into);
        HtmlPage page = (HtmlPage) into.getEnclosedPage();
        Scriptable window = page.getEnclosingWindow().getScriptableObject();
        Map<String, Object> bridges = org.robolectric.util.ReflectionHelpers.getField(shadowOf(w), "javascriptInterfaces");
        for (Map.Entry<String, Object> bridge : bridges.entrySet()) {
            NativeObject js = new NativeObject();
            for (Method m : bridge.getValue().getClass().getMethods()) {
                if (!m.isAnnotationPresent(JavascriptInterface.class)) continue;
                ScriptableObject.putProperty(js, m.getName(), new BaseFunction() {
                    @Override
                    public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
                        Object[] values = new Object[m.getParameterCount()];
                        for (int i = 0; i < values.length && i < args.length; i++) values[i] = Context.toString(args[i]);
                        try {
                            Object r = m.invoke(bridge.getValue(), values);
                            return r == null ? null : String.valueOf(r);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                });
            }
            ScriptableObject.putProperty(window, bridge.getKey(), js);
        }
        return page;
    }

    /** The page of the WebView the user sees (one on a tab or page not shown is not there). */
    private static HtmlPage page(View root) {
        for (WebView w : webViews(root)) {
            Object[] shown = pages.get(w);
            if (!PhoneSession.seen(w)) continue;
            if (shown != null && shown[1] != null) return (HtmlPage) shown[1];
        }
        return null;
    }

    /** type ID TEXT on a field of the page. */
    static boolean type(View root, String id, String text) {
        HtmlPage page = page(root);
        DomElement e = page == null ? null : page.getElementById(id);
        if (e instanceof HtmlTextArea) ((HtmlTextArea) e).setText(text);
        else if (e instanceof HtmlInput) ((HtmlInput) e).setValue(text);
        else return false;
        return true;
    }

    /** click ID|TEXT on an element of the page (by its id or the text it shows). */
    static boolean click(View root, String arg) throws Exception {
        HtmlPage page = page(root);
        if (page == null) return false;
        DomElement e = page.getElementById(arg);
        if (e == null) {
            for (HtmlElement h : page.getBody().getHtmlElementDescendants()) {
                if (h.isDisplayed() && arg.equalsIgnoreCase(h.asNormalizedText().trim()) && h.getChildElementCount() == 0) e = h;
            }
        }
        if (!(e instanceof HtmlElement)) return false;
        ((HtmlElement) e).click();
        return true;
    }

    /** screen: the page's texts and fields (#id value). */
    static void screen(View root, Consumer<String> out) {
        HtmlPage page = page(root);
        if (page == null) return;
        for (HtmlElement h : page.getBody().getHtmlElementDescendants()) {
            if (!h.isDisplayed()) continue;
            if (h instanceof HtmlInput || h instanceof HtmlTextArea) {
                String value = h instanceof HtmlInput ? ((HtmlInput) h).getValue() : ((HtmlTextArea) h).getText();
                out.accept("  page #" + h.getId() + " " + value);
            } else if (h.getChildElementCount() == 0 && !h.asNormalizedText().trim().isEmpty()) {
                out.accept("  page " + h.asNormalizedText().trim());
            } else if ("label".equals(h.getTagName()) && h.getFirstChild() != null && !h.getFirstChild().asNormalizedText().trim().isEmpty()) {
                out.accept("  page " + h.getFirstChild().asNormalizedText().trim());
            }
        }
    }

    private static List<WebView> webViews(View root) {
        List<WebView> found = new ArrayList<>();
        if (root instanceof WebView) found.add((WebView) root);
        else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(webViews(((ViewGroup) root).getChildAt(i)));
        }
        return found;
    }
}
