package app.broadcast;

import android.view.View;

import app.conference.list.BaseConferenceListFragment;

/**
 * Notifications screen: every stored conference received by the user (the pushes
 * PushPayloadHandler stores), as the conference lists show them.
 */
public class NotificationFragment extends BaseConferenceListFragment {

    @Override
    public void onViewCreated(View view) {
        filter = "1=1";
        super.onViewCreated(view);
    }
}
