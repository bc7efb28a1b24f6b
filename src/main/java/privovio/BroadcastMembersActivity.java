/*
 * After the superclass handles the selection result, the same intent is retargeted to
 * NewBroadcastActivity and started, carrying its extras along.
 */
package privovio;

import android.content.Intent;

import app.groupinfo.SelectMembersActivity;

public class BroadcastMembersActivity extends SelectMembersActivity {

    @Override
    public void onSelectionResult(Intent intent) {
        super.onSelectionResult(intent);
        intent.setClassName(getApplicationContext(), NewBroadcastActivity.class.getName());

        startActivity(intent);

    }
}
