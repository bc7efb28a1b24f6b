/*
 * Registers the device's push token with the server and marks the stored record as synced once
 * this succeeds. registerDevice replaces the stored FcmRegT row with a new unsynced one for the
 * current session and then runs a new task. That task's onPreExecute loads the unsynced record and
 * the session on the main thread, doInBackground posts the record as JSON when a user id is
 * present, and onPostExecute sets isSyn to 1 and saves it again if the response reports success.
 */
package app.account;

import android.content.Context;
import android.os.AsyncTask;

import app.config.ApiClient;
import app.config.AppConfig;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.util.UserSession;

import common.db.tables.FcmRegT;

import com.google.gson.Gson;

import app.network.ApiResponse;

public class PushRegistrationTask extends AsyncTask<String, Integer, String> {

    public final Context context;
    /**
     * Remains null when doInBackground skips the post, and in that case onPostExecute saves
     * nothing.
     */
    public ApiResponse response;
    public UserSession session;
    public FcmRegT fcmRecord;

    public PushRegistrationTask(Context context) {
        this.context = context;
    }

    @Override
    public String doInBackground(String... values) {

        // Without an unsynced record or a logged-in user, no request is sent.
        if (fcmRecord != null && session != null && session.getUserId() != null) {
            String jsonStr = new Gson().toJson(fcmRecord);
            response = ApiClient.getInstance(context).postJson(AppConfig.getInstance().fcmRegisterUrl, jsonStr);
        }
        return null;
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);

        if (response != null && response.isSuccess()) {
            fcmRecord.setIsSyn(1);
            ContentDataStore.getInstance(context).saveEntity(ContentUris2.fcmRegUri, fcmRecord,false,null);
        }
    }

    public void registerDevice(String regId) {

        // A null token returns at once and leaves any stored registration untouched.
        if (regId == null)
            return;

        try {
            // Deleting the existing rows before saving means the next query for isSyn = 0 finds
            // this new record.
            ContentDataStore.getInstance(context).deleteRows(ContentUris2.fcmRegUri, null);
            UserSession session = UserSession.getInstance(context);

            FcmRegT fcmRegT = new FcmRegT();
            fcmRegT.setDeviceId(regId);
            fcmRegT.setUserId(session.getUserId());
            fcmRegT.setOwnerId(session.getOwnerId());
            fcmRegT.setProjectId(session.getProjectId());
            fcmRegT.setOsType(1);
            fcmRegT.setPushType(1);
            fcmRegT.setIsSyn(0);

            if (session != null && session.getUserId() != null) {
                fcmRegT.setUserId(session.getUserId());
                fcmRegT.setOwnerId(session.getOwnerId());
                fcmRegT.setProjectId(session.getProjectId());
            }
            ContentDataStore.getInstance(context).saveEntity(ContentUris2.fcmRegUri, fcmRegT, true, null);

            // The new task's onPreExecute reads back the row saved just above, so this call must
            // follow saveEntity.
            PushRegistrationTask pushRegistrationTask = new PushRegistrationTask(context);
            pushRegistrationTask.execute("");

        } catch (Exception e) {
        }

    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Runs on the main thread just before doInBackground and selects the stored registration
        // whose isSyn is 0.
        fcmRecord = ContentDataStore.getInstance(context).getFcmRegistration("isSyn =0");
        session = UserSession.getInstance(context);
    }
}
