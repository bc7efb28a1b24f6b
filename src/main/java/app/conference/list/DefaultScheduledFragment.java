/*
 * Configures the generic conference list for scheduled conferences by setting layoutType 2 and a
 * filter for upcoming or still-recurring entries that are not cancelled.
 */
package app.conference.list;

import android.view.View;

import app.util.DateHelper;
import app.util.UserSession;

public class DefaultScheduledFragment extends  BaseConferenceListFragment{
    @Override
    public void onViewCreated(View rootView) {
        // Both fields are assigned before super.onViewCreated runs, so the base setup already sees
        // them.
        layoutType=2;
        UserSession.getInstance(getContext());
        filter = "(cStatus !='C' AND sDT > '"+ DateHelper.getInstance(getActivity()).formatCurrentDate("yyyy-MM-dd' 'HH:mm:ss") + "') OR (recurrence ='Y' AND cStatus !='C' AND eDate > '"+DateHelper.getInstance(getActivity())
                .formatCurrentDate("yyyy-MM-dd' 'HH:mm:ss")+"')";

        super.onViewCreated(rootView);
    }
    @Override
    public void onResume() {
        // Rebuilt on every resume so the current-time cut-off is fresh before super.onResume runs.
        filter = "(cStatus !='C' AND sDT > '"+ DateHelper.getInstance(getActivity()).formatCurrentDate("yyyy-MM-dd' 'HH:mm:ss") + "') OR (recurrence ='Y' AND cStatus !='C' AND eDate > '"+DateHelper.getInstance(getActivity())
                .formatCurrentDate("yyyy-MM-dd' 'HH:mm:ss")+"')";
        super.onResume();
    }
}
