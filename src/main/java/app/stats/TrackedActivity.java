/*
 * Base activity that times each foreground visit: onCreate builds a PageTracker from the session's
 * owner and user ids, onResume starts a record and onPause ends it.
 */
package app.stats;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.util.UserSession;

public class TrackedActivity extends AppCompatActivity {

    private PageTracker pageTracker;
    private UserSession session;

    /**
     * Only valid after onCreate, because pageTracker is null before then; the page applies to the
     * next record that starts.
     */
    public void setCurrentPage(String pageTag) {
        pageTracker.setPage(pageTag);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = UserSession.getInstance(getApplicationContext());
        pageTracker = new PageTracker(this, session.getOwnerId(), session.getUserId());
    }

    @Override
    protected void onPause() {
        super.onPause();
        pageTracker.stopRecord();
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageTracker.startRecord();
    }

}
