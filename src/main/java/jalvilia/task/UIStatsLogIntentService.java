/*
 * Uploads the current user's UI statistics rows to uiStatsLogUrl as one JSON array and, after a
 * successful post, passes their ids to insertNames. enqueueUpload starts the service, and
 * onHandleIntent runs on its worker thread. The service returns early when offline. Any exception
 * is swallowed, so rows stay in the table for the next run.
 */
package jalvilia.task;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import jalvilia.roomdb.tables.UIStatsT;

import app.jalvilia.store.UiStatsRepository;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.config.ApiClient;
import app.config.AppConfig;
import app.util.AppUtils;
import app.util.UserSession;

import org.json.JSONArray;
import org.json.JSONObject;

public class UIStatsLogIntentService extends IntentService {
    public UiStatsRepository uiStatsDao;

    public UIStatsLogIntentService() {
        super("UIStatsLogIntentService.class");
    }

    public static void enqueueUpload(Context context) {
        Intent intent = new Intent(context, UIStatsLogIntentService.class);
        context.startService(intent);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        try {
            uiStatsDao = new UiStatsRepository(getApplicationContext());
            UserSession userSession = UserSession.getInstance(getApplicationContext());
            // Comparing with true leaves the plain negation: when there is no network the method
            // returns before reading any rows.
            if (!AppUtils.isNetworkConnected(getApplicationContext()) == true) {
                return;
            } else {
                // Holds the user id; getByName selects rows by it.
                String name = userSession.getUserId();

                List<UIStatsT> uiStatsEntry = uiStatsDao.getByName(name);

                List<String> statsIds = new ArrayList<>();
                Gson jsonConverter = new Gson();
                JSONArray array=new JSONArray();

                for (int i = 0; i < uiStatsEntry.size(); i++) {
                    statsIds.add(uiStatsEntry.get(i).getStatsId());
                    // Gson gives JSON text keyed by field name. Wrapping it in a JSONObject puts
                    // an object into the array; putting the String directly would add a quoted
                    // string instead. Example: three rows give an array of three objects and three
                    // ids in statsIds.
                    String jsonString = jsonConverter.toJson(uiStatsEntry.get(i));
                    array.put(new JSONObject(jsonString));
                }
                // Posts only when there is something to send. statsIds is handed to insertNames
                // only when isSuccess() is true, so entries that fail stay in the table and are
                // sent again next time.
                if (uiStatsEntry.size() > 0) {
                    String logEntriesJson = array.toString();
                    if(ApiClient.getInstance(getApplicationContext()).postJson(AppConfig.getInstance().uiStatsLogUrl,logEntriesJson).isSuccess()){
                        uiStatsDao.insertNames(statsIds);
                    }
                }
            }
        } catch (Exception ignored) {

        }
    }
}
