package videoconference.ui;

import android.net.Uri;
import android.os.Bundle;

import app.config.AppConfig;
import app.util.UserSession;

/**
 * Joins a video conference: the meeting id comes in the extra "mid", and the conference page for
 * that meeting and the signed-in user is opened in the web view of MyAdvancedWebViewActivity.
 */
public class VCWebViewNewActivity extends MyAdvancedWebViewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        String meetingId = extras != null ? extras.getString("mid") : null;
        UserSession session = UserSession.getInstance(getApplicationContext());
        String joinUrl = Uri.parse(AppConfig.getInstance().videoConferenceJoinUrl).buildUpon()
                .appendQueryParameter("mid", "" + meetingId)
                .appendQueryParameter("userId", "" + session.getUserId())
                .appendQueryParameter("name", "" + session.getDisplayName())
                .build().toString();
        getIntent().putExtra("url", joinUrl);
        super.onCreate(savedInstanceState);
    }
}
