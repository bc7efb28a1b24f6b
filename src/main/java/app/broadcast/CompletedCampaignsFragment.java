/*
 * Shows campaigns that are done or due: cStatus 'C', or cStatus 'S' with no sDT or with an sDT at
 * or before now, using list layout type 1.
 */
package app.broadcast;

import android.view.View;

import app.util.DateHelper;
import app.util.UserSession;

public class CompletedCampaignsFragment extends CampaignListFragment {

    @Override
    public void setupViews(View root)
    {
        viewType = 1;
        UserSession userSession = UserSession.getInstance(getContext());

        whereClause = "(cStatus ='C' OR (cStatus ='S' AND sDT IS NULL) OR (cStatus ='S' AND sDT <= '"
                + DateHelper.getInstance(getActivity()).formatCurrentDate("yyyy-MM-dd' 'HH:mm:ss")+"'))";

        super.setupViews(root);
    }

    @Override
    public void onResume() {

        // Rebuilt on each resume so the time is current; yyyy-MM-dd HH:mm:ss text compares in time
        // order as a string. It is set before super.onResume, which reloads with it.
        whereClause = "(cStatus ='C' OR (cStatus ='S' AND sDT IS NULL) OR (cStatus ='S' AND sDT <= '"
                + DateHelper.getInstance(getActivity()).formatCurrentDate("yyyy-MM-dd' 'HH:mm:ss")+"'))";

        super.onResume();
    }
}
