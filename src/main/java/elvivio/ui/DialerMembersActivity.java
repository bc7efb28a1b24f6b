/*
 * Reuses the member-selection screen and passes the selection result intent on to
 * DialerCreationActivity after the base class has handled it.
 */
package elvivio.ui;

import android.content.Intent;

import app.groupinfo.SelectMembersActivity;

public class DialerMembersActivity extends SelectMembersActivity {

    @Override
    public void onSelectionResult(Intent intent) {
        super.onSelectionResult(intent);
        // The same intent is retargeted, so every extra set on it arrives at the creation screen.
        intent.setClassName(getApplicationContext(), DialerCreationActivity.class.getName());
        startActivity(intent);
    }
}
