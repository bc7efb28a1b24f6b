// Stand-in for the app's own server (not served here): the server's data store.
// Seeded from stubs/backend/seed.json; every endpoint of Backend reads and changes it in memory.
// Not the app's code: the app only sees it through HTTP.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The server's records; all methods are synchronized on the store. */
public class Store {
    final JsonArray organisations;
    final JsonArray users;
    final JsonArray modules;
    final JsonArray reports;
    final JsonArray groups;
    final JsonArray masters;
    final JsonArray supportMasters;
    final JsonObject configuration;
    /** Mandals, panchayats (gps) and the parent hierarchy (leave approvers) of each organisation. */
    final JsonArray mandalsAndGps;
    /** userId -> appId of the app the user chose as default (appSelectionUrl). */
    final Map<String, String> defaultApps = new LinkedHashMap<>();
    /** userId -> device of the last sign-in (imei); removed again by logout. */
    final Map<String, String> signedInDevices = new LinkedHashMap<>();
    /** userIds that signed in at least once (the app is installed for them). */
    final Set<String> everSignedIn = new LinkedHashSet<>();
    /** userId -> device details sent with userInfoUrl. */
    final Map<String, JsonObject> deviceInfo = new LinkedHashMap<>();
    /** Push registrations received on fcmRegisterUrl. */
    final JsonArray pushRegistrations = new JsonArray();
    /** SMS the server sent: {"to": mobile, "text": ...}; there is no SMS gateway here. */
    public final List<String[]> sentSms = new ArrayList<>();
    /** Files uploaded with a request: name -> bytes (profile pictures). */
    final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Faces enrolled with the face service: "gallery/subject" -> SHA-256 of the enrolled picture. */
    final Map<String, String> faces = new LinkedHashMap<>();
    /** Conferences and SMS / voice / feedback campaigns (CampaignEndpoints), each with its members and state. */
    final JsonArray campaigns;
    /** Notices posted for the notice board, and video meetings. */
    final JsonArray notices = new JsonArray();
    final JsonArray meetings = new JsonArray();
    int nextCampaignId = 101;
    /** Chat broadcasts' delivery states from the seed: chatId -> userId -> 1 delivered, 2 read. */
    final JsonObject chatDeliveries;
    /** Chat invitations sent on chatApiUrl. */
    final JsonArray chatInvites = new JsonArray();

    /** Designations added by admins (TicketEndpoints). */
    final JsonArray designations = new JsonArray();
    /** Screen visits logged by the app (UIStatsT rows by statsId). */
    final Map<String, JsonObject> uiStats = new LinkedHashMap<>();

    /** IMS forms of each organisation and the records filled in for them (LeadEndpoints). */
    final JsonArray forms;
    final JsonArray formRecords;
    /** Lead list filters of each organisation (LeadEndpoints). */
    final JsonArray dynamicFilters;

    public Store(JsonObject seed) {
        organisations = array(seed, "organisations");
        users = array(seed, "users");
        modules = array(seed, "modules");
        reports = array(seed, "reports");
        groups = array(seed, "groups");
        masters = array(seed, "masters");
        supportMasters = array(seed, "supportMasters");
        mandalsAndGps = array(seed, "mandalsAndGps");
        campaigns = array(seed, "campaigns");
        forms = array(seed, "forms");
        formRecords = array(seed, "formRecords");
        dynamicFilters = array(seed, "dynamicFilters");
        configuration = seed.has("configuration") ? seed.getAsJsonObject("configuration") : new JsonObject();
        chatDeliveries = seed.has("chatDeliveries") ? seed.getAsJsonObject("chatDeliveries").deepCopy() : new JsonObject();
    }

    public static Store load(Path seedFile) throws IOException {
        String text = new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    private static JsonArray array(JsonObject seed, String name) {
        return seed.has(name) ? seed.getAsJsonArray(name).deepCopy() : new JsonArray();
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ---- users -------------------------------------------------------------------------------

    public synchronized JsonObject user(String userId) {
        for (JsonElement e : users) {
            if (str(e.getAsJsonObject(), "userId").equals(userId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The signed-in user a request names by userId and ownerId, or null. */
    synchronized JsonObject caller(JsonObject body) {
        JsonObject u = user(str(body, "userId"));
        if (u == null || !str(u, "ownerId").equals(str(body, "ownerId"))) return null;
        return u;
    }

    synchronized String ownerName(String ownerId) {
        for (JsonElement e : organisations) {
            if (str(e.getAsJsonObject(), "ownerId").equals(ownerId)) return str(e.getAsJsonObject(), "ownerName");
        }
        return "";
    }

    synchronized String projectId(String ownerId) {
        for (JsonElement e : organisations) {
            if (str(e.getAsJsonObject(), "ownerId").equals(ownerId)) return str(e.getAsJsonObject(), "projectId");
        }
        return "";
    }

    /** The user row as the app stores it (UserT / MultiUserT columns). */
    synchronized JsonObject userRow(JsonObject u) {
        JsonObject row = new JsonObject();
        for (String k : new String[]{"userId", "ownerId", "userName", "userPwd", "displayName", "mobileNumber",
                "countryCode", "email", "designation", "department", "userRole"}) {
            row.addProperty(k, str(u, k));
        }
        row.addProperty("userType", u.get("userType").getAsInt());
        row.addProperty("isActive", u.get("isActive").getAsInt());
        row.addProperty("isVerified", u.get("isVerified").getAsInt());
        row.addProperty("loginOTP", str(u, "loginOTP"));
        row.addProperty("ownerName", ownerName(str(u, "ownerId")));
        row.addProperty("projectId", projectId(str(u, "ownerId")));
        return row;
    }

    /** Every account (one per organisation) signed in with this name and password. */
    public synchronized List<JsonObject> accountsByCredentials(String userName, String password) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "userName").equalsIgnoreCase(userName) && str(u, "userPwd").equals(password)) found.add(u);
        }
        return found;
    }

    public synchronized List<JsonObject> accountsByMobile(String mobile) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            if (!mobile.isEmpty() && str(u, "mobileNumber").equals(mobile)) found.add(u);
        }
        return found;
    }

    /** True while the user's device session is open (signed in, not logged out). */
    public synchronized boolean isSignedIn(String userId) {
        return signedInDevices.containsKey(userId);
    }

    /** The app chosen as default by the user (appSelectionUrl), or null. */
    public synchronized String defaultApp(String userId) {
        return defaultApps.get(userId);
    }

    synchronized void recordSignIn(JsonObject u, String device) {
        signedInDevices.put(str(u, "userId"), device);
        everSignedIn.add(str(u, "userId"));
    }

    /** Direct reports of a user. */
    synchronized List<JsonObject> reportsOf(String userId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "reportsTo").equals(userId)) found.add(u);
        }
        return found;
    }

    /** Everyone below a user in the reporting lines. */
    synchronized List<JsonObject> teamOf(String userId) {
        List<JsonObject> team = new ArrayList<>();
        for (JsonObject r : reportsOf(userId)) {
            team.add(r);
            team.addAll(teamOf(str(r, "userId")));
        }
        return team;
    }

    synchronized List<JsonObject> usersOf(String ownerId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : users) {
            if (str(e.getAsJsonObject(), "ownerId").equals(ownerId)) found.add(e.getAsJsonObject());
        }
        return found;
    }

    // ---- organisation records ------------------------------------------------------------------

    /** Rows of an organisation that the user's role may see ("roles" lists the roles, none = all). */
    synchronized List<JsonObject> visibleTo(JsonArray rows, JsonObject user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            if (!str(r, "ownerId").equals(str(user, "ownerId"))) continue;
            if (r.has("roles")) {
                boolean allowed = false;
                for (JsonElement role : r.getAsJsonArray("roles")) {
                    if (role.getAsString().equals(str(user, "userRole"))) allowed = true;
                }
                if (!allowed) continue;
            }
            found.add(r);
        }
        return found;
    }

    synchronized JsonObject module(String ownerId, String appId) {
        for (JsonElement e : modules) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "ownerId").equals(ownerId) && str(m, "appId").equals(appId)) return m;
        }
        return null;
    }

    synchronized JsonObject configurationOf(String ownerId) {
        return configuration.has(ownerId) ? configuration.getAsJsonObject(ownerId) : null;
    }
}
