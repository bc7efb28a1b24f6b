// Stand-in for the app's own server (not served here): filling an IMS form. The form's fields come from
// seed.json ("forms", each form's "fields"); a saved form (formSaveUrl, the page's output with the
// caller's ids and "rInfo", the values by field name) is stored in "formRecords" with a new rId, or
// replaces the record whose rId it names, and lists through getFormRecords (LeadEndpoints).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.config.AppConfig;

class ImsEndpoints {
    private final Backend backend;

    ImsEndpoints(Backend backend) {
        this.backend = backend;
    }

    void register(AppConfig c) {
        backend.route(c.apiGetFormRawData, this::formFields);
        backend.route(c.formSaveUrl, this::saveForm);
    }

    private JsonObject form(Store store, JsonObject u, String fid) {
        for (JsonObject f : store.visibleTo(store.forms, u)) {
            if (Store.str(f, "formId").equals(fid)) return f;
        }
        return null;
    }

    /** The fields of one form (fid) of the caller's organisation. */
    Backend.Reply formFields(Backend.Request r) {
        Store store = backend.store;
        synchronized (store) {
            JsonObject u = store.caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            JsonObject f = form(store, u, r.get("fid"));
            if (f == null || !f.has("fields")) return Backend.Reply.fail("No such form.");
            return Backend.Reply.ok("Success", f.getAsJsonArray("fields").deepCopy());
        }
    }

    /** Stores a filled form. */
    Backend.Reply saveForm(Backend.Request r) {
        Store store = backend.store;
        synchronized (store) {
            JsonObject u = store.caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            JsonObject f = form(store, u, r.get("formId"));
            if (f == null || !f.has("fields")) return Backend.Reply.fail("No such form.");
            JsonObject values = r.body.has("rInfo") && r.body.get("rInfo").isJsonObject() ? r.body.getAsJsonObject("rInfo") : new JsonObject();
            StringBuilder list = new StringBuilder();
            for (JsonElement e : f.getAsJsonArray("fields")) {
                JsonObject field = e.getAsJsonObject();
                String value = Store.str(values, Store.str(field, "name"));
                list.append(list.length() == 0 ? "" : ", ").append(Store.str(field, "label")).append(": ").append(value);
            }
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            JsonObject rec = null;
            int max = 0;
            for (JsonElement e : store.formRecords) {
                JsonObject o = e.getAsJsonObject();
                max = Math.max(max, o.get("rId").getAsInt());
                if (Store.str(o, "rId").equals(r.get("recordId"))) rec = o;
            }
            if (rec == null) {
                rec = new JsonObject();
                rec.addProperty("ownerId", Store.str(u, "ownerId"));
                rec.addProperty("rId", max + 1);
                rec.addProperty("fid", Store.str(f, "formId"));
                rec.addProperty("appId", Store.str(f, "appId"));
                rec.addProperty("fbLeadId", "");
                rec.addProperty("fbTicketId", r.get("fbTicketId"));
                rec.addProperty("cDate", now);
                store.formRecords.add(rec);
            }
            rec.addProperty("listHtml", list.toString());
            rec.addProperty("uDate", now);
            rec.addProperty("data", values.toString());
            rec.add("rInfo", values.deepCopy());
            JsonArray content = new JsonArray();
            content.add(rec.deepCopy());
            return Backend.Reply.ok("Form Saved Successfully", content);
        }
    }
}
