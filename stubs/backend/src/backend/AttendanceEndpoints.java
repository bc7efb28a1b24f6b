// Stand-in for the app's own server (attendance part): the mandal, panchayat and leave approver masters
// (apiGetMandalsAndGps, AES like the rest), and the face-recognition service the attendance screens call
// (app.face.FaceRequestTask), a host these machines lack: plain JSON, not AES. Enrol stores the subject's picture (its SHA-256) in the
// gallery; recognise answers with the enrolled subjects whose picture is the one sent; view_subject
// answers whether a subject is enrolled. This stand-in has no liveness model: every capture counts as live.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;

import app.config.AppConfig;

final class AttendanceEndpoints {
    static final double LIVENESS = 0.9;

    private final Backend backend;

    AttendanceEndpoints(Backend backend) {
        this.backend = backend;
    }

    void register(AppConfig c) {
        backend.route(c.apiGetMandalsAndGps, r -> backend.masters(r, backend.store.mandalsAndGps, false));
        plain(c.faceEnrollUrl, this::enroll);
        plain(c.faceRecognizeUrl, this::recognize);
        plain(c.faceViewSubjectUrl, this::viewSubject);
    }

    private void plain(String url, Backend.Endpoint endpoint) {
        backend.route(url, endpoint);
        backend.plainPaths.add(java.net.URI.create(url).getPath());
    }

    /** {"gallery_name","subject_id","image"(base64)} -> {"face_id",...} or the service's Errors. */
    Backend.Reply enroll(Backend.Request r) throws Exception {
        String picture = digest(r.get("image"));
        if (picture == null || r.get("subject_id").isEmpty()) return error("No face found in the image.");
        Store store = backend.store;
        synchronized (store) {
            store.faces.put(r.get("gallery_name") + "/" + r.get("subject_id"), picture);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("face_id", picture.substring(0, 16));
        reply.addProperty("subject_id", r.get("subject_id"));
        reply.addProperty("gallery_name", r.get("gallery_name"));
        return Backend.Reply.ok("", reply);
    }

    /** {"gallery_name","image"} -> {"images":[{"transaction":{status,liveness,...},"candidates":[{subject_id}]}]}. */
    Backend.Reply recognize(Backend.Request r) throws Exception {
        String picture = digest(r.get("image"));
        if (picture == null) return error("No face found in the image.");
        String gallery = r.get("gallery_name") + "/";
        JsonArray candidates = new JsonArray();
        Store store = backend.store;
        synchronized (store) {
            for (Map.Entry<String, String> face : store.faces.entrySet()) {
                if (face.getKey().startsWith(gallery) && face.getValue().equals(picture)) {
                    JsonObject candidate = new JsonObject();
                    candidate.addProperty("subject_id", face.getKey().substring(gallery.length()));
                    candidate.addProperty("confidence", 1.0);
                    candidates.add(candidate);
                }
            }
        }
        JsonObject transaction = new JsonObject();
        transaction.addProperty("status", candidates.size() > 0 ? "success" : "failure");
        transaction.addProperty("liveness", LIVENESS);
        if (candidates.size() == 0) transaction.addProperty("message", "No match found");
        JsonObject image = new JsonObject();
        image.add("transaction", transaction);
        image.add("candidates", candidates);
        JsonArray images = new JsonArray();
        images.add(image);
        JsonObject reply = new JsonObject();
        reply.add("images", images);
        return Backend.Reply.ok("", reply);
    }

    /** {"gallery_name","subject_id"} -> {"status":"Complete",...} when enrolled, else the service's Errors. */
    Backend.Reply viewSubject(Backend.Request r) {
        Store store = backend.store;
        synchronized (store) {
            if (!store.faces.containsKey(r.get("gallery_name") + "/" + r.get("subject_id"))) {
                return error("subject id " + r.get("subject_id") + " not found");
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "Complete");
        reply.addProperty("subject_id", r.get("subject_id"));
        return Backend.Reply.ok("", reply);
    }

    private static Backend.Reply error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("Message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject reply = new JsonObject();
        reply.add("Errors", errors);
        return Backend.Reply.ok("", reply);
    }

    /** SHA-256 of the decoded picture, null when there is none. */
    private static String digest(String base64) throws Exception {
        if (base64.isEmpty()) return null;
        byte[] bytes = Base64.getDecoder().decode(base64);
        if (bytes.length == 0) return null;
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
