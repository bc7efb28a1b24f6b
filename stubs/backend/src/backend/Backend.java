// Stand-in for the app's own server, which is not available here: a small HTTP server on this
// machine (host and port from the app's server setting) serving the endpoints the app calls,
// each working on Store (seeded from stubs/backend/seed.json); AES bodies, {"Status","Mssg","Content"} replies.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import app.config.AppConfig;
import app.util.AppUtils;

public class Backend {

    /** One endpoint: turns the decrypted request into a reply. */
    interface Endpoint {
        Reply handle(Request request) throws Exception;
    }

    static class Request {
        final JsonObject body;
        /** Uploaded files of a multipart request: part name -> {file name, bytes}. */
        final Map<String, Object[]> files;

        Request(JsonObject body, Map<String, Object[]> files) {
            this.body = body;
            this.files = files;
        }

        String get(String name) {
            return Store.str(body, name);
        }
    }

    static class Reply {
        final String status;
        final String message;
        final JsonElement content;

        Reply(String status, String message, JsonElement content) {
            this.status = status;
            this.message = message;
            this.content = content;
        }

        static Reply ok(String message, JsonElement content) {
            return new Reply("1", message, content);
        }

        static Reply fail(String message) {
            return new Reply("0", message, new JsonArray());
        }
    }

    private static Backend running;

    /** Replaced by reload(); endpoints always work on the current one. */
    public volatile Store store;
    private final HttpServer server;
    private final String key;
    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    /** Paths of services that speak plain JSON (the face service): no AES, the reply is the content itself. */
    final java.util.Set<String> plainPaths = new java.util.HashSet<>();
    private final SecureRandom random = new SecureRandom();

    private Backend(Store store, int port, String key) throws IOException {
        this.store = store;
        this.key = key;
        // The host of the app's server setting (this machine's loopback address).
        server = HttpServer.create(new InetSocketAddress(URI.create(AppConfig.getInstance().serverBase).getHost(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4, runnable -> {
            Thread t = new Thread(runnable, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::serve);
        registerEndpoints(AppConfig.getInstance());
    }

    /** Starts the server on the port of AppConfig's server base (the setting the app uses). */
    public static synchronized Backend start() throws IOException {
        return start(URI.create(AppConfig.getInstance().serverBase).getPort());
    }

    /** Starts the server on the setting's host and the given port with a fresh store from the seed file; idempotent per port. */
    public static synchronized Backend start(int port) throws IOException {
        if (running != null && running.server.getAddress().getPort() == port) return running;
        if (running != null) running.stop();
        running = new Backend(Store.load(seedFile()), port, AppConfig.getInstance().aesKey);
        running.server.start();
        log("listening on " + running.server.getAddress());
        return running;
    }

    public static synchronized Backend current() {
        return running;
    }

    /** Drops everything the endpoints stored and starts again from the seed file. */
    public synchronized void reload() throws IOException {
        store = Store.load(seedFile());
    }

    public synchronized void stop() {
        server.stop(0);
        if (running == this) running = null;
    }

    /** stubs/backend/seed.json, or the file named by the system property "backend.seed". */
    static Path seedFile() {
        String named = System.getProperty("backend.seed");
        if (named != null) return Paths.get(named);
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null) {
            Path p = dir.resolve("stubs/backend/seed.json");
            if (Files.isRegularFile(p)) return p;
            dir = dir.getParent();
        }
        throw new IllegalStateException("stubs/backend/seed.json not found");
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    // ---- routing -------------------------------------------------------------------------------

    void route(String url, Endpoint endpoint) {
        String path = URI.create(url).getPath();
        if (!endpoints.containsKey(path)) endpoints.put(path, endpoint);
    }

    private void registerEndpoints(AppConfig c) {
        route(c.loginUri, this::signIn);
        route(c.otpLoginUrl, this::requestOtp);
        route(c.updateProfileUrl, this::updateProfile);
        route(c.userInfoUrl, this::userInfo);
        route(c.userTypeUrl, this::userReports);
        route(c.userGroupsUrl, this::userGroups);
        route(c.userTeamsUrl, this::userTeam);
        route(c.userModulesUrl, this::userModules);
        route(c.modulesUrl, this::moduleList);
        route(c.userSettingsUrl, r -> masters(r, store.masters, true));
        route(c.secondaryMasterDataUrl, r -> masters(r, store.supportMasters, false));
        route(c.appsListUrl, this::appsList);
        route(c.appSelectionUrl, this::selectDefaultApp);
        route(c.appInstallReportApi, this::appInstallReport);
        route(c.logoutUrl, this::signOut);
        route(c.hierarchyUrl, this::hierarchyEmployees);
        route(c.directoryUrl, this::hierarchyDirectory);
        route(c.relationshipUrl, this::hierarchyRelationships);
        route(c.fcmRegisterUrl, this::registerPush);
        route(c.uploadUrl, this::storeUpload);
        route(c.uploadAudioUrl, this::storeUpload);
        route(c.fileUploadUrl, this::storeUpload);
        new AttendanceEndpoints(this).register(c);
        new CampaignEndpoints(this).register(c);
        ChatEndpoints.register(this, c);
        new TicketEndpoints(this).register(c);
        new LeadEndpoints(this).register(c);
        new ImsEndpoints(this).register(c);
    }

    private void serve(HttpExchange exchange) throws IOException {
        TaskEndpoints.watchDeletedTasks();
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] raw = readAll(exchange.getRequestBody());
            if (exchange.getRequestMethod().equalsIgnoreCase("GET")) {
                serveGet(exchange, path);
                return;
            }
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object[]> files = new LinkedHashMap<>();
            if (plainPaths.contains(path)) {
                JsonElement plain = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                Reply reply = endpoint.handle(new Request(plain.isJsonObject() ? plain.getAsJsonObject() : new JsonObject(), files));
                log(path + " -> " + reply.content);
                send(exchange, 200, "application/json", reply.content.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            String encrypted;
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                encrypted = Multipart.parse(raw, type, files);
            } else {
                encrypted = new String(raw, StandardCharsets.UTF_8);
            }
            String json = encrypted == null ? null : AppUtils.decryptAes(key, encrypted.trim());
            Reply reply;
            if (json == null) {
                reply = Reply.fail("Request could not be read.");
            } else {
                JsonElement parsed = JsonParser.parseString(json);
                JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
                if (parsed.isJsonArray()) body.add("array", parsed);
                reply = endpoint.handle(new Request(body, files));
            }
            log(path + " -> " + reply.status + " " + reply.message);
            JsonObject envelope = new JsonObject();
            envelope.addProperty("Status", reply.status);
            envelope.addProperty("Mssg", reply.message);
            envelope.add("Content", reply.content);
            String out = AppUtils.encryptAes(key, envelope.toString());
            send(exchange, 200, "text/plain", out.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            log("error: " + e);
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Web pages the app opens in its web screen, uploaded files, and the module icons the seed names (stubs/backend/icons). */
    private void serveGet(HttpExchange exchange, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        synchronized (store) {
            if (path.startsWith("/files/") && store.files.containsKey(name)) {
                send(exchange, 200, "image/png", store.files.get(name));
                return;
            }
        }
        Path icon = seedFile().resolveSibling("icons").resolve(name);
        if (path.startsWith("/icons/") && Files.isRegularFile(icon)) {
            send(exchange, 200, "image/png", Files.readAllBytes(icon));
            return;
        }
        if (path.startsWith("/web/detailed-report")) {
            send(exchange, 200, "text/html", new CampaignEndpoints(this).detailedReport(exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.equals("/vc/join")) {
            send(exchange, 200, "text/html", new CampaignEndpoints(this).joinPage(exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.equals("/vc/screen-share")) {
            send(exchange, 200, "text/html", new CampaignEndpoints(this).screenSharePage(exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.startsWith("/web/reports/daily/") || path.startsWith("/web/reports/attendance/")) {
            ReportPages pages = new ReportPages(store);
            try {
                String html = path.startsWith("/web/reports/daily/") ? pages.dailyActivity(path) : pages.teamAttendance(path);
                send(exchange, 200, "text/html", html.getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        if (path.startsWith("/web/")) {
            String title = path.substring(5).replace('/', ' ').trim();
            String html = "<html><body><h3>" + title + "</h3><p>" + store.organisations.size()
                    + " organisations served.</p></body></html>";
            send(exchange, 200, "text/html", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 404, "text/plain", ("not found " + path).getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, data.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(data);
        }
    }

    // ---- endpoints -----------------------------------------------------------------------------

    private static JsonArray rows(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    /** loginUri: name and password; replies with every account of that login. */
    Reply signIn(Request r) {
        synchronized (store) {
            List<JsonObject> accounts = store.accountsByCredentials(r.get("userName"), r.get("userPwd"));
            if (accounts.isEmpty()) return Reply.fail("Invalid username or password.");
            JsonArray content = new JsonArray();
            for (JsonObject u : accounts) {
                if (u.get("isActive").getAsInt() != 1) continue;
                store.recordSignIn(u, r.get("imei"));
                content.add(store.userRow(u));
            }
            if (content.size() == 0) return Reply.fail("Your account is inactive. Please contact your administrator.");
            return Reply.ok("Login successful.", content);
        }
    }

    /** otpLoginUrl: a registered mobile number gets a new code by SMS; the reply carries the accounts. */
    Reply requestOtp(Request r) {
        synchronized (store) {
            String mobile = r.get("mobileNumber");
            List<JsonObject> accounts = store.accountsByMobile(mobile);
            JsonArray content = new JsonArray();
            // Random like a real one-time code; a scripted run may fix it with -Dbackend.otp=NNNN.
            String code = System.getProperty("backend.otp", String.format("%04d", random.nextInt(10000)));
            for (JsonObject u : accounts) {
                if (u.get("isActive").getAsInt() != 1) continue;
                u.addProperty("loginOTP", code);
                content.add(store.userRow(u));
            }
            if (content.size() == 0) return Reply.fail("Mobile number is not registered.");
            String text = code + " is your OTP to sign in.";
            store.sentSms.add(new String[]{mobile, text});
            log("SMS to +" + r.get("countryCode") + " " + mobile + ": " + text);
            return Reply.ok("OTP sent to " + mobile + ".", content);
        }
    }

    /** updateProfileUrl (multipart): name and e-mail of the account, optional picture; confirms it. */
    Reply updateProfile(Request r) {
        synchronized (store) {
            JsonObject u = store.caller(r.body);
            if (u == null) return Reply.fail("Unknown user.");
            if (!r.get("displayName").isEmpty()) u.addProperty("displayName", r.get("displayName"));
            if (r.body.has("email")) u.addProperty("email", r.get("email"));
            u.addProperty("isVerified", 1);
            store.recordSignIn(u, r.get("imei"));
            for (Object[] file : r.files.values()) {
                store.files.put(Store.str(u, "ownerId") + "_" + Store.str(u, "userId") + ".png", (byte[]) file[1]);
            }
            JsonArray content = new JsonArray();
            content.add(store.userRow(u));
            return Reply.ok("Profile updated successfully.", content);
        }
    }

    /** uploadUrl, uploadAudioUrl, fileUploadUrl (multipart): keeps each file; replies [{url}] per file. */
    Reply storeUpload(Request r) {
        synchronized (store) {
            if (r.files.isEmpty()) return Reply.fail("No file received.");
            JsonArray content = new JsonArray();
            for (Object[] file : r.files.values()) {
                String name = store.files.size() + "_" + String.valueOf(file[0]).replaceAll("[^A-Za-z0-9._-]", "_");
                store.files.put(name, (byte[]) file[1]);
                JsonObject row = new JsonObject();
                row.addProperty("url", AppConfig.getInstance().serverBase + "files/" + name);
                content.add(row);
            }
            return Reply.ok("File uploaded successfully.", content);
        }
    }

    /** userInfoUrl: records the device the user runs on and returns the account. */
    Reply userInfo(Request r) {
        synchronized (store) {
            JsonObject u = store.caller(r.body);
            if (u == null) return Reply.fail("Unknown user.");
            JsonObject device = new JsonObject();
            device.addProperty("dOs", r.get("dOs"));
            device.addProperty("dModel", r.get("dModel"));
            store.deviceInfo.put(Store.str(u, "userId"), device);
            JsonArray content = new JsonArray();
            content.add(store.userRow(u));
            return Reply.ok("Success", content);
        }
    }

    /** userTypeUrl: the report links of the user (UserRthrT rows). */
    Reply userReports(Request r) {
        synchronized (store) {
            JsonObject u = store.caller(r.body);
            if (u == null) return Reply.fail("Unknown user.");
            String base = AppConfig.getInstance().serverBase;
            JsonArray content = new JsonArray();
            for (JsonObject rep : store.visibleTo(store.reports, u)) {
                JsonObject row = new JsonObject();
                row.addProperty("rtorder", Store.str(rep, "rtorder"));
                row.addProperty("rtname", Store.str(rep, "rtname"));
                row.addProperty("rturl", base + Store.str(rep, "rtpath"));
                content.add(row);
            }
            return Reply.ok("Success", content);
        }
    }

    /** userGroupsUrl: the groups the user is a member of (GroupsT rows). */
    Reply userGroups(Request r) {
        synchronized (store) {
            JsonObject u = store.caller(r.body);
            if (u == null) return Reply.fail("Unknown user.");
            JsonArray content = new JsonArray();
            for (JsonObject g : store.visibleTo(store.groups, u)) {
                JsonArray members = g.getAsJsonArray("members");
                boolean member = false;
                for (JsonElement m : members) member |= m.getAsString().equals(Store.str(u, "userId"));
                if (!member) continue;
                JsonObject row = new JsonObject();
                row.addProperty("groupId", Store.str(g, "groupId"));
                row.addProperty("groupName", Store.str(g, "groupName"));
                row.addProperty("senderName", Store.str(g, "senderName"));
                row.addProperty("contactsCount", members.size());
                row.addProperty("userId", Store.str(u, "userId"));
                row.addProperty("status", "1");
                row.addProperty("isDynamic", "0");
                row.addProperty("isRoomChat", "0");
                content.add(row);
            }
            return Reply.ok("Success", content);
        }
    }

    /** userTeamsUrl: the user's direct reports. */
    Reply userTeam(Request r) {
        synchronized (store) {
            JsonObject u = store.caller(r.body);
            if (u == null) return Reply.fail("Unknown user.");
            JsonArray content = new JsonArray();
            for (JsonObject m : store.reportsOf(Store.str(u, "userId"))) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", Store.str(m, "userId"));
                row.addProperty("displayName", Store.str(m, "displayName"));
                row.addProperty("mobileNumber", Store.str(m, "mobileNumber"));
                row.addProperty("designation", Store.str(m, "designation"));
                content.add(row);
            }
            return Reply.ok("Success", content);
        }
    }

    private JsonObject moduleRow(JsonObject m, JsonObject u) {
        JsonObject row = new JsonObject();
        for (String k : new String[]{"appId", "appName", "packageName", "isActive", "appCategory", "appDesc"}) {
            row.addProperty(k, Store.str(m, k));
        }
        row.addProperty("appType", m.get("appType").getAsInt());
        row.addProperty("dOrder", m.get("dOrder").getAsInt());
        row.addProperty("actionType", 1);
        row.addProperty("instalType", "1");
        row.addProperty("appLink", AppConfig.getInstance().serverBase + "web/apps/" + Store.str(m, "packageName"));
        row.addProperty("webIcon", m.has("webIcon") ? AppConfig.getInstance().serverBase + Store.str(m, "webIcon") : "");
        String chosen = store.defaultApps.get(Store.str(u, "userId"));
        row.addProperty("defaultStatus", Store.str(m, "appId").equals(chosen) ? 1 : 0);
        return row;
    }

    private Reply modules(Request r) {
        JsonObject u = store.caller(r.body);
        if (u == null) return Reply.fail("Unknown user.");
        JsonObject config = store.configurationOf(Store.str(u, "ownerId"));
        JsonObject cfg = new JsonObject();
        cfg.addProperty("callRecording", config != null && config.has("callRecording") ? config.get("callRecording").getAsInt() : 0);
        JsonArray pkgs = new JsonArray();
        for (JsonObject m : store.visibleTo(store.modules, u)) pkgs.add(moduleRow(m, u));
        JsonObject item = new JsonObject();
        item.add("config", cfg);
        item.add("pkgs", pkgs);
        JsonArray content = new JsonArray();
        content.add(item);
        return Reply.ok("Success", content);
    }

    /** appsListUrl: the module tiles of the user (AppsListT rows); isActive "0" marks a locked one. */
    Reply appsList(Request r) {
        synchronized (store) {
            return modules(r);
        }
    }

    /** userModulesUrl: the user's modules, the same rows as the apps list (DBAppsList columns). */
    Reply userModules(Request r) {
        synchronized (store) {
            return modules(r);
        }
    }

    /** modulesUrl: {"getModules":"yes"} asks for the catalogue of modules (one row a package); a signed-in user's body gets that user's modules. */
    Reply moduleList(Request r) {
        synchronized (store) {
            if (store.caller(r.body) != null || !r.get("getModules").equalsIgnoreCase("yes")) return modules(r);
            JsonArray pkgs = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonElement e : store.modules) {
                JsonObject m = e.getAsJsonObject();
                if (!seen.add(Store.str(m, "packageName"))) continue;
                JsonObject row = moduleRow(m, new JsonObject());
                row.addProperty("isActive", "1");
                pkgs.add(row);
            }
            JsonObject cfg = new JsonObject();
            cfg.addProperty("callRecording", 0);
            JsonObject item = new JsonObject();
            item.add("config", cfg);
            item.add("pkgs", pkgs);
            JsonArray content = new JsonArray();
            content.add(item);
            return Reply.ok("Success", content);
        }
    }

    /** appSelectionUrl: the app the user opens by default. */
    Reply selectDefaultApp(Request r) {
        synchronized (store) {
            JsonObject u = store.caller(r.body);
            if (u == null) return Reply.fail("Unknown user.");
            JsonObject m = store.module(Store.str(u, "ownerId"), r.get("pkgId"));
            if (m == null) return Reply.fail("Unknown app.");
            if (!Store.str(m, "isActive").equals("1")) return Reply.fail("App Locked");
            store.defaultApps.put(Store.str(u, "userId"), Store.str(m, "appId"));
            return Reply.ok(Store.str(m, "appName") + " set as default app.", new JsonArray());
        }
    }

    /** Masters of the user's organisation; the settings call adds the configuration block. */
    Reply masters(Request r, JsonArray table, boolean withConfiguration) {
        synchronized (store) {
            JsonObject u = store.caller(r.body);
            if (u == null) return Reply.fail("Unknown user.");
            JsonArray list = new JsonArray();
            for (JsonObject m : store.visibleTo(table, u)) {
                JsonObject row = m.deepCopy();
                row.remove("ownerId");
                list.add(row);
            }
            JsonObject item = new JsonObject();
            item.add("masters", list);
            if (withConfiguration) {
                JsonObject config = store.configurationOf(Store.str(u, "ownerId"));
                if (config == null) return Reply.fail("Organisation is not configured.");
                item.add("configuration", config.deepCopy());
            }
            JsonArray content = new JsonArray();
            content.add(item);
            return Reply.ok("Success", content);
        }
    }

    /** appInstallReportApi: install counts over the user's team (signed in at least once = installed). */
    Reply appInstallReport(Request r) {
        synchronized (store) {
            JsonObject u = store.caller(r.body);
            if (u == null) return Reply.fail("Unknown user.");
            List<JsonObject> team = store.teamOf(Store.str(u, "userId"));
            int installed = 0, removed = 0, never = 0;
            for (JsonObject m : team) {
                String id = Store.str(m, "userId");
                if (store.signedInDevices.containsKey(id)) installed++;
                else if (store.everSignedIn.contains(id)) removed++;
                else never++;
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", Store.str(u, "userId"));
            row.addProperty("self", store.signedInDevices.containsKey(Store.str(u, "userId")) ? 1 : 0);
            row.addProperty("install", installed);
            row.addProperty("unInstall", removed);
            row.addProperty("notYetInstall", never);
            row.addProperty("totalUsers", team.size());
            JsonArray content = new JsonArray();
            content.add(row);
            return Reply.ok("Success", content);
        }
    }

    /** logoutUrl: ends the user's session on the device. */
    Reply signOut(Request r) {
        synchronized (store) {
            JsonObject u = store.caller(r.body);
            if (u == null) return Reply.fail("Unknown user.");
            store.signedInDevices.remove(Store.str(u, "userId"));
            return Reply.ok("Logged out successfully.", new JsonArray());
        }
    }

    /** hierarchyUrl: the organisation's employees (HierarchyEmployeT rows). */
    Reply hierarchyEmployees(Request r) {
        synchronized (store) {
            JsonObject u = store.caller(r.body);
            if (u == null) return Reply.fail("Unknown user.");
            JsonArray content = new JsonArray();
            for (JsonObject m : store.usersOf(Store.str(u, "ownerId"))) {
                String id = Store.str(m, "userId");
                JsonObject row = new JsonObject();
                row.addProperty("empId", id);
                row.addProperty("empName", Store.str(m, "displayName"));
                row.addProperty("contactNumber", Store.str(m, "mobileNumber"));
                row.addProperty("designation", Store.str(m, "designation"));
                row.addProperty("department", Store.str(m, "department"));
                row.addProperty("userRole", Store.str(m, "userRole"));
                row.addProperty("isActive", Store.str(m, "isActive"));
                row.addProperty("isApp", store.signedInDevices.containsKey(id) ? "1" : "0");
                row.addProperty("empCount", store.teamOf(id).size());
                row.addProperty("level", levelOf(m));
                row.addProperty("empType", m.has("empType") ? Store.str(m, "empType") : "1"); // "3": a visit-management place
                row.addProperty("type", "1");
                content.add(row);
            }
            return Reply.ok("Success", content);
        }
    }

    private int levelOf(JsonObject m) {
        int level = 1;
        JsonObject boss = store.user(Store.str(m, "reportsTo"));
        while (boss != null && level < 50) {
            level++;
            boss = store.user(Store.str(boss, "reportsTo"));
        }
        return level;
    }

    /** directoryUrl: for every employee, the ids of everyone below (HierarchyDirectoryT rows). */
    Reply hierarchyDirectory(Request r) {
        synchronized (store) {
            JsonObject u = store.caller(r.body);
            if (u == null) return Reply.fail("Unknown user.");
            JsonArray content = new JsonArray();
            for (JsonObject m : store.usersOf(Store.str(u, "ownerId"))) {
                StringBuilder ids = new StringBuilder();
                for (JsonObject t : store.teamOf(Store.str(m, "userId"))) {
                    if (ids.length() > 0) ids.append(',');
                    ids.append(Store.str(t, "userId"));
                }
                JsonObject row = new JsonObject();
                row.addProperty("uId", Store.str(m, "userId"));
                row.addProperty("eId", Store.str(m, "userId"));
                row.addProperty("lN", String.valueOf(levelOf(m)));
                row.addProperty("cIds", ids.toString());
                content.add(row);
            }
            return Reply.ok("Success", content);
        }
    }

    /** relationshipUrl: reporting lines (HierarchyEmployeRelationShipT rows). */
    Reply hierarchyRelationships(Request r) {
        synchronized (store) {
            JsonObject u = store.caller(r.body);
            if (u == null) return Reply.fail("Unknown user.");
            JsonArray content = new JsonArray();
            for (JsonObject m : store.usersOf(Store.str(u, "ownerId"))) {
                String boss = Store.str(m, "reportsTo");
                if (boss.isEmpty()) continue;
                JsonObject row = new JsonObject();
                row.addProperty("childId", Store.str(m, "userId"));
                row.addProperty("parentId", boss);
                row.addProperty("relId", Store.str(m, "userId"));
                row.addProperty("parentRelId", boss);
                content.add(row);
            }
            return Reply.ok("Success", content);
        }
    }

    /** fcmRegisterUrl: keeps the device's push registration. */
    Reply registerPush(Request r) {
        synchronized (store) {
            JsonObject u = store.caller(r.body);
            if (u == null) return Reply.fail("Unknown user.");
            store.pushRegistrations.add(r.body.deepCopy());
            return Reply.ok("Device registered.", new JsonArray());
        }
    }
}
