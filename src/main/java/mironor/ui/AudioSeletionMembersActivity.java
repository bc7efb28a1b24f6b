/*
 * Once the shared member picker has handled its result, the same intent, extras included, is
 * redirected to NewConferenceActivity and started.
 */
package mironor.ui;

import android.content.Intent;

import app.groupinfo.SelectMembersActivity;

public class AudioSeletionMembersActivity extends SelectMembersActivity{

    @Override
    public void onSelectionResult(Intent intent) {
        super.onSelectionResult(intent);
        intent.setClassName(getApplicationContext(), NewConferenceActivity.class.getName());
        startActivity(intent);
    }

}
