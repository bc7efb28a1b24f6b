/*
 * Reuses the SelectMembersActivity selection flow. Once members are chosen, the same result intent
 * is redirected to start TeleNewCampaig2Activity.
 */
package telecommunication.ui;

import android.content.Intent;

import app.groupinfo.SelectMembersActivity;

public class TeleCampaignMembersActivity extends SelectMembersActivity {

    @Override
    public void onSelectionResult(Intent intent) {
        super.onSelectionResult(intent);
        intent.setClassName(getApplicationContext(), TeleNewCampaig2Activity.class.getName());
        startActivity(intent);
    }
}
