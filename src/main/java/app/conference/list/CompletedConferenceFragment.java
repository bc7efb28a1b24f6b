/*
 * Lists past or closed conferences by setting the shared list fragment's filter to rows whose sDT
 * or eDate is before now, whose cStatus is 'C', or whose sType is 'N'.
 */
package app.conference.list;

import android.view.View;

import app.util.DateHelper;
import app.util.UserSession;

public class CompletedConferenceFragment extends BaseConferenceListFragment {

    @Override
    public void onViewCreated(View view) {
        layoutType = 1;
        UserSession.getInstance(getContext());
        filter = "(sDT  < '" + DateHelper.getInstance(getActivity()).formatCurrentDate("yyyy-MM-dd' 'HH:mm:ss") + "' OR cStatus ='C' OR sType ='N' OR eDate  < '" + DateHelper.getInstance(getActivity()).formatCurrentDate("yyyy-MM-dd' 'HH:mm:ss") + "')";
        // While the view is created, filter is left null; the usable clause is built in onResume.
        filter = null;
        super.onViewCreated(view);


    }

    @Override
    public void onResume() {

        // Rebuilt on every resume, before super.onResume loads, so "now" is current each time the
        // tab appears.
        filter = "(sDT  < '" + DateHelper.getInstance(getActivity()).formatCurrentDate("yyyy-MM-dd' 'HH:mm:ss") + "' OR cStatus ='C' OR sType ='N' OR eDate  < '" + DateHelper.getInstance(getActivity()).formatCurrentDate("yyyy-MM-dd' 'HH:mm:ss") + "')";


        super.onResume();
    }
}
