package app.face;

import android.app.Activity;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

import app.callbacks.MessageListener;
import app.config.AppConfig;
import download.util.Logger;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Client of the face-recognition service. It enrols a face photo under a subject id, recognises
 * the people on a photo within a gallery and tells whether a subject is enrolled. The gallery is
 * set with setGalleryName (the attendance screens use the owner id). Each call runs off the main
 * thread and hands the service's JSON reply to the listener on the main thread; a failed call
 * hands over {"Errors":[{"Message": ...}]}, the form the service uses for its own errors.
 */
public class FaceRequestTask {
    public final Activity activity;
    public final MessageListener listener;
    public String galleryName;

    public FaceRequestTask(Activity activity, MessageListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setGalleryName(String galleryName) {
        this.galleryName = galleryName;
    }

    public void enrollFace(String subjectId, String imagePath) {
        send(AppConfig.getInstance().faceEnrollUrl, subjectId, imagePath);
    }

    public void recognizeFace(String imagePath) {
        send(AppConfig.getInstance().faceRecognizeUrl, null, imagePath);
    }

    public void viewSubject(String subjectId) {
        send(AppConfig.getInstance().faceViewSubjectUrl, subjectId, null);
    }

    public final void send(final String url, final String subjectId, final String imagePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String reply;
                try {
                    JSONObject body = new JSONObject();
                    body.put("gallery_name", galleryName);
                    if (subjectId != null) {
                        body.put("subject_id", subjectId);
                    }
                    if (imagePath != null) {
                        body.put("image", Base64.encodeToString(readFile(imagePath), Base64.NO_WRAP));
                    }
                    OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60L, TimeUnit.SECONDS)
                            .readTimeout(60L, TimeUnit.SECONDS).build();
                    Request request = new Request.Builder().url(url)
                            .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))
                            .build();
                    Response response = client.newCall(request).execute();
                    reply = response.body().string();
                } catch (Exception e) {
                    Logger.logException(e);
                    reply = errorReply("" + e.getMessage());
                }
                final String result = reply;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onMessage(result);
                    }
                });
            }
        }).start();
    }

    public static byte[] readFile(String path) throws Exception {
        try (InputStream in = new FileInputStream(new File(path));
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }

    public static String errorReply(String message) {
        try {
            JSONObject error = new JSONObject();
            error.put("Message", message);
            return new JSONObject().put("Errors", new JSONArray().put(error)).toString();
        } catch (Exception e) {
            return "{\"Errors\":[]}";
        }
    }
}
