package app.sync;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONStringer;

import java.util.List;

import app.config.ApiClient;
import app.config.AppConfig;
import app.jalvilia.store.UiStatsReportRepository;
import app.network.ApiResponse;
import app.util.AppUtils;
import download.util.Logger;
import jalvilia.roomdb.tables.UIStatsReportT;

/**
 * Fetches the app-usage report of one user from the server and stores its rows locally, where
 * the report screens observe them.
 */
public class UIStatsFetchTask extends AsyncTask<String, Integer, ApiResponse> {
    public final Activity activity;
    public final String userId;
    public final String ownerId;

    public UIStatsFetchTask(Activity activity, String userId, String ownerId) {
        this.activity = activity;
        this.userId = userId;
        this.ownerId = ownerId;
    }

    @Override
    public ApiResponse doInBackground(String... params) {
        try {
            if (!AppUtils.isNetworkConnected(activity)) {
                return null;
            }
            String json = new JSONStringer().object()
                    .key("userId").value(userId)
                    .key("ownerId").value(ownerId)
                    .endObject().toString();
            ApiResponse response = ApiClient.getInstance(activity).postJson(AppConfig.getInstance().uiStatsReportUrl, json);
            if (response != null && response.isSuccess()) {
                List<UIStatsReportT> rows = new Gson().fromJson(response.getData(), new TypeToken<List<UIStatsReportT>>() {}.getType());
                if (rows != null && rows.size() > 0) {
                    new UiStatsReportRepository(activity).insertAll(rows);
                }
            }
            return response;
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }
}
