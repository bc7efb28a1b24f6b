package videoconference.ui;

import android.os.Bundle;

/**
 * Shows the screen another user shares: the meeting id comes in the extra "mid", and the viewer
 * page of that meeting (the link DashboardScreenSharingActivity sends out) opens in the web view.
 */
public class ScreenShareViewActivity extends MyAdvancedWebViewActivity {
    public static final String VIEWER_URL = "https://vc.example/cmnScnshr/index.php?mID=";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        String meetingId = extras != null ? extras.getString("mid") : null;
        getIntent().putExtra("url", VIEWER_URL + meetingId);
        super.onCreate(savedInstanceState);
    }
}
