/*
 * Reuses the SelectMembersActivity selection flow. Once members are chosen, the same result intent
 * is redirected to start TeleNewCampaig2Activity, or TeleNewCampaignActivity for the broadcast and
 * feedback campaigns (types 30 and 31) of the calls home.
 */
package telecommunication.ui;

import android.content.Intent;

import app.groupinfo.SelectMembersActivity;

public class TeleCampaignMembersActivity extends SelectMembersActivity {

    @Override
    public void onSelectionResult(Intent intent) {
        super.onSelectionResult(intent);
        int type = intent.getIntExtra("type", 0);
        intent.setClassName(getApplicationContext(), (type == 30 || type == 31 ? TeleNewCampaignActivity.class : TeleNewCampaig2Activity.class).getName());
        startActivity(intent);
    }
}
