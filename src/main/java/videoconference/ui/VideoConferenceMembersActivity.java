/*
 * Member picker for a new video conference: once the shared picker has handled its result, the
 * same intent, extras included, is redirected to NewVideoConferenceActivity and started.
 */
package videoconference.ui;

import android.content.Intent;

import app.groupinfo.SelectMembersActivity;

public class VideoConferenceMembersActivity extends SelectMembersActivity {

    @Override
    public void onSelectionResult(Intent intent) {
        super.onSelectionResult(intent);
        intent.setClassName(getApplicationContext(), NewVideoConferenceActivity.class.getName());
        startActivity(intent);
    }
}
