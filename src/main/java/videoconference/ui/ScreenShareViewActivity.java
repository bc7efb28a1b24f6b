package videoconference.ui;

import android.os.Bundle;

import app.config.AppConfig;

/**
 * Shows the screen another user shares: the meeting id comes in the extra "mid", and the viewer
 * page of that meeting (the link DashboardScreenSharingActivity sends out) opens in the web view.
 */
public class ScreenShareViewActivity extends MyAdvancedWebViewActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        String meetingId = extras != null ? extras.getString("mid") : null;
        getIntent().putExtra("url", AppConfig.getInstance().screenShareViewUrl + meetingId);
        super.onCreate(savedInstanceState);
    }
}
