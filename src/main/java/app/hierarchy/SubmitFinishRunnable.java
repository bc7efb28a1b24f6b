/*
 * Closes the dialog once a submission has been handled, choosing how by the fragment's mode and
 * userIdList.
 */
package app.hierarchy;

import static app.hierarchy.IdeaDialogFragment.getMode;
import static app.hierarchy.IdeaDialogFragment.getUserIdList;

import app.util.AppUtils;

public class SubmitFinishRunnable implements Runnable {

    public final  SubmitClickListener listener;

    public SubmitFinishRunnable(SubmitClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void run() {
        try {
            if (getMode(this.listener.fragment) == 1 || getMode(this.listener.fragment) == 2) {
                this.listener.fragment.dismiss();
            } else if (getUserIdList(this.listener.fragment) == null) {
                AppUtils.showCenterToast(this.listener.fragment.getContext(), "Added successfully.");
                this.listener.fragment.dismiss();
                this.listener.fragment.getActivity().finish();
            } else {
                // The group path only dismisses; the activity-bound observers can still write the
                // messages.
                this.listener.fragment.dismiss();
            }
        } catch (Exception e) {

        }
    }
}
