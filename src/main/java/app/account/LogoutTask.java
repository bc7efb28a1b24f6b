package app.account;

import android.content.Context;

/**
 * The sign-out a service starts (the back office's userLogout push, LiveChangesService): LogoutTask2's
 * sign-out, run quietly when the context is no activity, ending at the splash screen in a task of its own.
 */
public class LogoutTask extends LogoutTask2 {

    public LogoutTask(Context context, boolean fromActivity) {
        super(context, !fromActivity);
    }
}
