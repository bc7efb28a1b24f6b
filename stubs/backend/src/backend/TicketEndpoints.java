// Stand-in for the app's own server (not served here): work-management masters added by an admin
// (ticket categories and sub-categories, designations) and the screen-time (UI stats) log and its
// report, and the forms filled in for a ticket. Each endpoint works on the Store: added masters join the masters and support masters the
// app syncs at start, logged visits are kept and the report returns those of the asked user.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.config.AppConfig;

class TicketEndpoints {
    private final Backend backend;

    TicketEndpoints(Backend backend) {
        this.backend = backend;
    }

    void register(AppConfig c) {
        backend.route(c.categoryUrl, this::addCategories);
        backend.route(c.masterUrl, this::addDesignations);
        backend.route(c.uiStatsLogUrl, this::saveUiStats);
        backend.route(c.uiStatsReportUrl, this::uiStatsReport);
        backend.route(c.ticketDataUrl, this::ticketForms);
    }

    /** The forms filled in for a ticket (fbTicketId) of the caller's organisation, each with its values as "leadInfo" [values]: the ticket's Form tab asks them (ticketDataUrl). */
    Backend.Reply ticketForms(Backend.Request r) {
        Store store = store();
        synchronized (store) {
            JsonObject u = store.caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            JsonArray content = new JsonArray();
            for (JsonObject rec : store.visibleTo(store.formRecords, u)) {
                if (!Store.str(rec, "fbTicketId").equals(r.get("fbTicketId"))) continue;
                JsonObject copy = rec.deepCopy();
                JsonArray info = new JsonArray();
                info.add(rec.has("rInfo") ? rec.get("rInfo").deepCopy() : new JsonObject());
                copy.add("leadInfo", info);
                content.add(copy);
            }
            return Backend.Reply.ok("Success", content);
        }
    }

    private Store store() {
        return backend.store;
    }

    private static int nextId(Store s) {
        int max = 0;
        for (JsonArray table : new JsonArray[]{s.masters, s.supportMasters}) {
            for (JsonElement e : table) {
                try {
                    max = Math.max(max, Integer.parseInt(Store.str(e.getAsJsonObject(), "masterId")));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return max + 1;
    }

    /** Rows of the organisation in a table with this type (and id, when given). */
    private static java.util.List<JsonObject> rows(JsonArray table, String ownerId, String type, String id) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : table) {
            JsonObject m = e.getAsJsonObject();
            if (Store.str(m, "ownerId").equals(ownerId) && Store.str(m, "masterType").equals(type)
                    && (id == null || Store.str(m, "masterId").equals(id))) found.add(m);
        }
        return found;
    }

    private static void appendDependent(JsonObject m, String id) {
        String ids = Store.str(m, "mDependentId");
        m.addProperty("mDependentId", ids.isEmpty() ? id : ids + "," + id);
    }

    /**
     * categoryUrl: {"masterType":"categories","categories":[names]} adds categories, open to every
     * account of the organisation; {"masterType":"subCategories","categoryId":id,"subCategories":[names]}
     * adds sub-categories under a category (assigned to the admin who adds them).
     */
    Backend.Reply addCategories(Backend.Request r) {
        Store s = store();
        synchronized (s) {
            JsonObject u = s.caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            String owner = Store.str(u, "ownerId");
            String type = r.get("masterType");
            boolean sub = type.equals("subCategories");
            if (!sub && !type.equals("categories")) return Backend.Reply.fail("Unknown master type.");
            java.util.List<JsonObject> parents = new java.util.ArrayList<>();
            if (sub) {
                parents.addAll(rows(s.masters, owner, "categories", r.get("categoryId")));
                parents.addAll(rows(s.supportMasters, owner, "categories", r.get("categoryId")));
                if (parents.isEmpty()) return Backend.Reply.fail("Unknown category.");
            } else {
                parents.addAll(rows(s.supportMasters, owner, "accounts", null));
            }
            JsonArray names = r.body.has(type) ? r.body.getAsJsonArray(type) : new JsonArray();
            if (names.size() == 0) return Backend.Reply.fail("Nothing to add.");
            for (JsonElement name : names) {
                String id = String.valueOf(nextId(s));
                JsonObject row = new JsonObject();
                row.addProperty("ownerId", owner);
                row.addProperty("masterType", type);
                row.addProperty("masterId", id);
                row.addProperty("masterName", name.getAsString());
                row.addProperty("mDependentId", "");
                if (sub) row.addProperty("catgUsers", Store.str(u, "userId"));
                row.addProperty("masterStatus", "1");
                s.masters.add(row);
                s.supportMasters.add(row.deepCopy());
                for (JsonObject p : parents) appendDependent(p, id);
            }
            return Backend.Reply.ok((sub ? "Sub-categories" : "Categories") + " added successfully.", new JsonArray());
        }
    }

    /** masterUrl: {"designations":[names]} adds designations; the reply lists the organisation's designations. */
    Backend.Reply addDesignations(Backend.Request r) {
        Store s = store();
        synchronized (s) {
            JsonObject u = s.caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            String owner = Store.str(u, "ownerId");
            if (r.body.has("designations")) {
                for (JsonElement name : r.body.getAsJsonArray("designations")) {
                    JsonObject row = new JsonObject();
                    row.addProperty("ownerId", owner);
                    row.addProperty("designationId", s.designations.size() + 1);
                    row.addProperty("designationName", name.getAsString());
                    s.designations.add(row);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : s.designations) {
                JsonObject d = e.getAsJsonObject().deepCopy();
                if (!Store.str(d, "ownerId").equals(owner)) continue;
                d.remove("ownerId");
                list.add(d);
            }
            JsonObject item = new JsonObject();
            item.add("designations", list);
            JsonArray content = new JsonArray();
            content.add(item);
            return Backend.Reply.ok(r.body.has("designations") ? "Designations added successfully." : "Success", content);
        }
    }

    /** uiStatsLogUrl: a JSON array of screen visits (UIStatsT rows) of signed-in users; kept by statsId. */
    Backend.Reply saveUiStats(Backend.Request r) {
        Store s = store();
        synchronized (s) {
            if (!r.body.has("array")) return Backend.Reply.fail("No visits received.");
            int saved = 0;
            for (JsonElement e : r.body.getAsJsonArray("array")) {
                JsonObject visit = e.getAsJsonObject();
                if (s.caller(visit) == null) continue;
                s.uiStats.put(Store.str(visit, "statsId"), visit.deepCopy());
                saved++;
            }
            if (saved == 0) return Backend.Reply.fail("Unknown user.");
            return Backend.Reply.ok(saved + " visits saved.", new JsonArray());
        }
    }

    /** uiStatsReportUrl: {userId, ownerId}: the visits logged by that user (UIStatsReportT rows). */
    Backend.Reply uiStatsReport(Backend.Request r) {
        Store s = store();
        synchronized (s) {
            if (s.caller(r.body) == null) return Backend.Reply.fail("Unknown user.");
            JsonArray content = new JsonArray();
            for (JsonObject visit : s.uiStats.values()) {
                if (Store.str(visit, "userId").equals(r.get("userId"))) content.add(visit.deepCopy());
            }
            return Backend.Reply.ok("Success", content);
        }
    }
}
