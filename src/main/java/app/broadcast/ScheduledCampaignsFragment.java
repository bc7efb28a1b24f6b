/*
 * Shows campaigns still waiting to be sent, those with cStatus 'S' and an sDT later than now,
 * using list layout type 2.
 */
package app.broadcast;

import android.view.View;

import app.util.DateHelper;
import app.util.UserSession;

public class ScheduledCampaignsFragment extends CampaignListFragment {

    @Override
    public void setupViews(View root)
    {
        viewType = 2;
        UserSession userSession = UserSession.getInstance(getContext());

        whereClause = "(cStatus ='S' AND sDT > '"+
                DateHelper.getInstance(getActivity()).formatCurrentDate("yyyy-MM-dd' 'HH:mm:ss")+"')";

        super.setupViews(root);
    }

    @Override
    public void onResume() {

        // Recomputed before super.onResume so the cut-off is the moment of each resume.
        whereClause = "(cStatus ='S' AND sDT > '"+
                DateHelper.getInstance(getActivity()).formatCurrentDate("yyyy-MM-dd' 'HH:mm:ss")+"')";

        super.onResume();
    }
}
