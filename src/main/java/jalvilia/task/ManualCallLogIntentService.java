/*
 * On each intent, asks the content store for valid phone numbers with a null argument and builds a
 * PageTracker for the session's owner and user. Neither result is kept, so any effect comes from
 * those calls themselves. There is no try block, so an exception ends the handler.
 */
package jalvilia.task;

import android.app.IntentService;
import android.content.Intent;

import app.stats.PageTracker;
import app.data.ContentDataStore;
import app.util.UserSession;

import java.util.ArrayList;

public class ManualCallLogIntentService extends IntentService {
    public UserSession userSession;
    public ManualCallLogIntentService() {
        super("ManualCallLogIntentService");
    }
    @Override
    public void onHandleIntent(Intent intent){
        new ArrayList<>();
        ContentDataStore.getInstance(getApplicationContext()).getValidPhoneNumbers(null);
        userSession = UserSession.getInstance(getApplicationContext());
        PageTracker tracker=new PageTracker(getApplicationContext(),userSession.getOwnerId(),userSession.getUserId());
    }
}
