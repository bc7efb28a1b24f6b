// Stand-in for the app's own server (not served here): the IMS forms of the lead part. The forms an
// organisation offers come from seed.json ("forms"), with the records filled in for them ("formRecords");
// the form list answers with the stored records of one form.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.config.AppConfig;

class LeadEndpoints {
    private final Backend backend;

    LeadEndpoints(Backend backend) {
        this.backend = backend;
    }

    void register(AppConfig c) {
        backend.route(c.apiGetFormsList, this::forms);
        backend.route(c.apiGetFormRecords, this::formRecords);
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

    /** The stored records of one form (fid) in the caller's organisation. */
    Backend.Reply formRecords(Backend.Request r) {
        Store store = backend.store;
        synchronized (store) {
            JsonObject u = store.caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            JsonArray list = new JsonArray();
            for (JsonObject rec : store.visibleTo(store.formRecords, u)) {
                if (Store.str(rec, "fid").equals(r.get("fid"))) list.add(rec.deepCopy());
            }
            return Backend.Reply.ok("Success", list);
        }
    }
}
