package app.broadcast;

import android.view.View;

/**
 * Notifications screen: every stored campaign received by the user, as CampaignListFragment
 * lists them.
 */
public class NotificationFragment extends CampaignListFragment {

    @Override
    public void setupViews(View root) {
        viewType = 1;
        whereClause = "1=1";
        super.setupViews(root);
    }
}
