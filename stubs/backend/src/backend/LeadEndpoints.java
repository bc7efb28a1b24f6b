// Stand-in for the app's own server (not served here): the IMS forms of the lead part. The forms an
// organisation offers come from seed.json ("forms"), with the records filled in for them ("formRecords");
// the form list answers with the stored records of one form. The lead list's filters come from seed.json
// ("dynamicFilters": each names the lead field it filters on); a filter search answers with the ids of the
// organisation's leads in Firestore (the server shares the app's JVM) whose fields hold a chosen option.
package backend;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.config.AppConfig;

class LeadEndpoints {
    private final Backend backend;

    LeadEndpoints(Backend backend) {
        this.backend = backend;
    }

    void register(AppConfig c) {
        backend.route(c.apiGetFormsList, this::forms);
        backend.route(c.apiGetFormRecords, this::formRecords);
        backend.route(c.apiGetDynamicFilters, this::filters);
        backend.route(c.saveUrl, this::filterLeads);
    }

    /** The lead filters of the caller's organisation, each with its options. */
    Backend.Reply filters(Backend.Request r) {
        Store store = backend.store;
        synchronized (store) {
            JsonObject u = store.caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            JsonArray list = new JsonArray();
            for (JsonObject f : store.visibleTo(store.dynamicFilters, u)) {
                JsonObject row = f.deepCopy();
                row.remove("ownerId");
                row.remove("field");
                list.add(row);
            }
            return Backend.Reply.ok("Success", list);
        }
    }

    /** Ids of the organisation's active leads matching every chosen filter ({filter name: "option ids"}). */
    Backend.Reply filterLeads(Backend.Request r) throws Exception {
        String owner;
        List<String[]> chosen = new ArrayList<>();
        Store store = backend.store;
        synchronized (store) {
            JsonObject u = store.caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            owner = Store.str(u, "ownerId");
            List<JsonObject> filters = store.visibleTo(store.dynamicFilters, u);
            JsonArray values = r.body.has("masterValues") ? r.body.getAsJsonArray("masterValues") : new JsonArray();
            for (JsonElement e : values) {
                for (String name : e.getAsJsonObject().keySet()) {
                    for (JsonObject f : filters) {
                        if (Store.str(f, "masterName").equals(name)) {
                            chosen.add(new String[]{Store.str(f, "field"), e.getAsJsonObject().get(name).getAsString()});
                        }
                    }
                }
            }
        }
        if (chosen.isEmpty()) return Backend.Reply.fail("Please select filter options");
        StringBuilder ids = new StringBuilder();
        for (DocumentSnapshot lead : Tasks.await(FirebaseFirestore.getInstance().collection("leadsList")
                .whereEqualTo("ownerId", owner).whereEqualTo("status", "1").get()).getDocuments()) {
            boolean matches = true;
            for (String[] c : chosen) {
                Object value = lead.getData() == null ? null : lead.getData().get(c[0]);
                matches &= value != null && Arrays.asList(c[1].split(",")).contains(String.valueOf(value));
            }
            if (matches) ids.append(ids.length() == 0 ? "" : ",").append(lead.getId());
        }
        JsonObject row = new JsonObject();
        row.addProperty("leadIds", ids.toString());
        JsonArray content = new JsonArray();
        content.add(row);
        return Backend.Reply.ok("Success", content);
    }

    /** The forms of the caller's organisation for the app named in appId. */
    Backend.Reply forms(Backend.Request r) {
        Store store = backend.store;
        synchronized (store) {
            JsonObject u = store.caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            JsonArray list = new JsonArray();
            for (JsonObject f : store.visibleTo(store.forms, u)) {
                if (r.get("appId").isEmpty() || Store.str(f, "appId").equalsIgnoreCase(r.get("appId"))) {
                    JsonObject row = f.deepCopy();
                    row.remove("ownerId");
                    list.add(row);
                }
            }
            return Backend.Reply.ok("Success", list);
        }
    }

    /** The stored records of one form (fid) in the caller's organisation changed since uDate. */
    Backend.Reply formRecords(Backend.Request r) {
        Store store = backend.store;
        synchronized (store) {
            JsonObject u = store.caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            JsonArray list = new JsonArray();
            for (JsonObject rec : store.visibleTo(store.formRecords, u)) {
                // uDate: the phone's last sync; only records changed since then
                if (Store.str(rec, "fid").equals(r.get("fid")) && Store.str(rec, "uDate").compareTo(r.get("uDate")) >= 0) list.add(rec.deepCopy());
            }
            return Backend.Reply.ok("Success", list);
        }
    }
}
