/*
 * Starts the in-app web view activity from any context, passing a URL, a boolean flag and four
 * strings as intent extras under fixed keys.
 */
package app.browser;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import videoconference.ui.VCWebViewNewActivity;

public class WebViewTask extends AsyncTask<String, Void, String> {

    public static void launch(Context context, String url, String mid, boolean isVideo,
                              String lp, String lm, String bn) {

        // The extra keys must match what the activity reads. Note that isVideo travels under the
        // key isM.
        Intent intent = new Intent(context, VCWebViewNewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isM", isVideo);
        intent.putExtra("mid", mid);
        intent.putExtra("lp", lp);
        intent.putExtra("lm", lm);
        intent.putExtra("bn", bn);
        context.startActivity(intent);
    }
    @Override
    protected String doInBackground(String... params) {
        throw new AbstractMethodError();
    }
}
