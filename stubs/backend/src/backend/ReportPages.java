// Stand-in for the app's own server (not served here): the report pages the drawer's My Reports opens
// (seed.json "reports": web/reports/daily/ and web/reports/attendance/, then /ownerId/userId). Each page is
// built from the records: the follow-ups the user logged today in Firestore (the server shares the app's JVM)
// and the attendance punches of the user and the team below them, as plain HTML tables.
package backend;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class ReportPages {
    private final Store store;

    ReportPages(Store store) {
        this.store = store;
    }

    /** The caller a page path names (.../ownerId/userId), or null. */
    private JsonObject caller(String path) {
        String[] p = path.split("/");
        JsonObject body = new JsonObject();
        body.addProperty("ownerId", p.length > 1 ? p[p.length - 2] : "");
        body.addProperty("userId", p[p.length - 1]);
        synchronized (store) {
            return store.caller(body);
        }
    }

    private static List<DocumentSnapshot> today(String collection, String ownerId, String timeField) throws Exception {
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        List<DocumentSnapshot> found = new ArrayList<>();
        for (DocumentSnapshot d : Tasks.await(FirebaseFirestore.getInstance().collection(collection)
                .whereEqualTo("ownerId", ownerId).get()).getDocuments()) {
            Object t = d.getData().get(timeField);
            if (t instanceof Number && new SimpleDateFormat("yyyyMMdd").format(new Date(((Number) t).longValue())).equals(day)) found.add(d);
        }
        return found;
    }

    /** web/reports/daily/: the user's follow-ups (activities) of today, with the lead or customer each is on. */
    String dailyActivity(String path) throws Exception {
        JsonObject u = caller(path);
        if (u == null) return page("Daily Activity", "<p>Unknown user.</p>");
        StringBuilder rows = new StringBuilder("<table><tr><th>Time</th><th>Lead</th><th>Type</th><th>Remarks</th></tr>");
        for (DocumentSnapshot f : today("followupList", Store.str(u, "ownerId"), "startDate")) {
            if (!Store.str(u, "userId").equals(f.getString("userId"))) continue;
            DocumentSnapshot lead = Tasks.await(FirebaseFirestore.getInstance().collection("leadsList").document(String.valueOf(f.getData().get("refId"))).get());
            rows.append("<tr><td>").append(new SimpleDateFormat("HH:mm").format(new Date(f.getLong("startDate"))))
                    .append("</td><td>").append(html(lead.exists() ? lead.getString("name") : "")).append("</td><td>")
                    .append(html(f.getString("followupType"))).append("</td><td>").append(html(f.getString("remarks"))).append("</td></tr>");
        }
        return page("Daily Activity", rows.append("</table>").toString());
    }

    /** web/reports/attendance/: today's punches of the user and everyone below them. */
    String teamAttendance(String path) throws Exception {
        JsonObject u = caller(path);
        if (u == null) return page("Team Attendance", "<p>Unknown user.</p>");
        List<String> team = new ArrayList<>();
        team.add(Store.str(u, "userId"));
        synchronized (store) {
            for (JsonObject m : store.teamOf(Store.str(u, "userId"))) team.add(Store.str(m, "userId"));
        }
        StringBuilder rows = new StringBuilder("<table><tr><th>Name</th><th>Check-in</th><th>Check-out</th></tr>");
        for (DocumentSnapshot p : today("attendancePunchList", Store.str(u, "ownerId"), "lastUpdateTime")) {
            if (!team.contains(p.getString("userId"))) continue;
            JsonObject who;
            synchronized (store) {
                who = store.user(p.getString("userId"));
            }
            String out = p.getString("logoutTime");
            rows.append("<tr><td>").append(html(Store.str(who, "displayName"))).append("</td><td>").append(html(p.getString("assertTime")))
                    .append("</td><td>").append(html(out == null || out.equals("0") ? "" : out)).append("</td></tr>");
        }
        return page("Team Attendance", rows.append("</table>").toString());
    }

    private static String page(String title, String body) {
        return "<html><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    private static String html(String text) {
        return String.valueOf(text == null ? "" : text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
