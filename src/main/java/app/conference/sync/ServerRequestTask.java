/*
 * AsyncTask that posts the meetingKey string to the configured server URL on a background thread.
 * doInBackground returns the response, but onPostExecute does nothing with it, so callers receive
 * no result.
 */
package app.conference.sync;

import android.content.Context;
import android.os.AsyncTask;

import app.config.ApiClient;
import app.config.AppConfig;

import app.network.ApiResponse;

public class ServerRequestTask extends AsyncTask<String, Integer, ApiResponse> {
    public final Context context;
    public final String meetingKey;
    public ServerRequestTask(Context context, String meetingKey) {
        this.context = context;
        this.meetingKey = meetingKey;
    }
    @Override
    public ApiResponse doInBackground(String... strings) {
        return ApiClient.getInstance(context).postJson(AppConfig.getInstance().serverUrl, meetingKey);
    }

    @Override
    public void onPostExecute(ApiResponse response) {
    }
}
