// Stand-in for the app's own server (not served here): conferences, SMS / voice / feedback campaigns,
// notices and video meetings. The phone bridge that dials members, sends SMS and voice calls and mixes
// audio is a server that commands other machines and is not rebuilt: these endpoints record each
// campaign, conference and meeting with its members and state on the Store and answer the app's
// list, status, report, comment and poll calls from those records. Nothing is dialled or sent.
package backend;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.config.AppConfig;

class CampaignEndpoints {
    private final Backend backend;

    CampaignEndpoints(Backend backend) {
        this.backend = backend;
    }

    void register(AppConfig c) {
        backend.route(c.campaignsUrl, this::createConference);
        backend.route(c.apiGetConferenceCampaigns, this::conferences);
        backend.route(c.requestUrl, this::conferences);
        backend.route(c.refreshUrl, this::conferences);
        backend.route(c.runningConferenceUrl, this::runningConferences);
        backend.route(c.conferenceUrl, this::conferenceAction);
        backend.route(c.liveMembersUrl, this::conferenceAction);
        backend.route(c.conferenceMembersUrl, this::conferenceAction);
        backend.route(c.serverUrl, this::conferenceAction); // one member's action (app.conference.sync.ServerRequestTask)
        backend.route(c.apiGetRecurrenceConferences, this::recurrences);
        backend.route(c.refreshEndpoint, this::recurrences);
        backend.route(c.campaignUrl, this::createCampaignOrNotice);
        backend.route(c.servicesUrl, this::campaigns);
        backend.route(c.cancelCampaignUrl, this::closeCampaign);
        backend.route(c.campaignReportUrl, this::report);
        backend.route(c.campaignServiceUrl, this::pollStats);
        backend.route(c.fetchCommentsUrl, this::comments);
        backend.route(c.postCommentUrl, this::postComment);
        backend.route(c.pollSyncUrl, this::answerPoll);
        backend.route(c.campaignSummaryUrl, this::noticeSummary);
        backend.route(c.sendAdminCampaignUrl, this::forwardNotice);
        backend.route(c.videoConferenceUrl, this::createMeeting);
        backend.route(c.recordedFilesUrl, this::meetingRecordings);
    }

    private Store store() {
        return backend.store;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonArray one(JsonObject row) {
        JsonArray a = new JsonArray();
        a.add(row);
        return a;
    }

    /** The campaign (or conference) of the caller's organisation with this campaignId or servCampId. */
    private JsonObject campaign(JsonObject u, String id) {
        for (JsonElement e : store().campaigns) {
            JsonObject c = e.getAsJsonObject();
            if (Store.str(c, "ownerId").equals(Store.str(u, "ownerId"))
                    && (Store.str(c, "campaignId").equals(id) || Store.str(c, "servCampId").equals(id))) return c;
        }
        return null;
    }

    /**
     * The people a campaign reaches: each comma-separated entry of the recipient fields is a user id,
     * a group id (its members) or a phone number.
     */
    private JsonArray members(JsonObject u, String moderator, String... fields) {
        JsonArray out = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        if (!moderator.isEmpty()) addMember(out, seen, "", moderator.replaceAll("[^0-9]", ""), "", true);
        for (String field : fields) {
            for (String entry : field.split(",")) {
                entry = entry.trim();
                if (entry.isEmpty() || entry.equals("null")) continue;
                JsonObject user = store().user(entry);
                JsonObject group = null;
                for (JsonObject g : store().visibleTo(store().groups, u)) {
                    if (Store.str(g, "groupId").equals(entry)) group = g;
                }
                if (user != null && Store.str(user, "ownerId").equals(Store.str(u, "ownerId"))) {
                    addMember(out, seen, Store.str(user, "displayName"), Store.str(user, "mobileNumber"), entry, false);
                } else if (group != null) {
                    for (JsonElement id : group.getAsJsonArray("members")) {
                        JsonObject m = store().user(id.getAsString());
                        if (m != null) addMember(out, seen, Store.str(m, "displayName"), Store.str(m, "mobileNumber"), id.getAsString(), false);
                    }
                } else if (entry.replaceAll("[^0-9]", "").length() >= 6) {
                    addMember(out, seen, "", entry.replaceAll("[^0-9]", ""), "", false);
                }
            }
        }
        return out;
    }

    private static void addMember(JsonArray out, Set<String> seen, String name, String number, String userId, boolean moderator) {
        String key = number.length() > 10 ? number.substring(number.length() - 10) : number;
        if (!seen.add(key)) return;
        JsonObject m = new JsonObject();
        m.addProperty("mtId", String.valueOf(out.size() + 1));
        m.addProperty("cName", name);
        m.addProperty("pNo", number);
        m.addProperty("uId", userId);
        m.addProperty("isM", moderator ? "1" : "0");
        m.addProperty("sId", joined(m));
        out.add(m);
    }

    /** The state a member joins in: the moderator speaking (sId 1), the others muted (sId 2). */
    private static int joined(JsonObject m) {
        return Store.str(m, "isM").equals("1") ? 1 : 2;
    }

    private JsonObject newRecord(JsonObject body, JsonObject u) {
        JsonObject c = body.deepCopy();
        String id = String.valueOf(store().nextCampaignId++);
        c.addProperty("campaignId", id);
        c.addProperty("servCampId", id);
        c.addProperty("mId", id);
        c.addProperty("ownerId", Store.str(u, "ownerId"));
        c.addProperty("userId", Store.str(u, "userId"));
        c.addProperty("pName", Store.str(u, "displayName"));
        if (Store.str(c, "timeStamp").isEmpty()) c.addProperty("timeStamp", now());
        c.add("comments", new JsonArray());
        return c;
    }

    /** The file sent with a campaign is kept; its server path goes back as filesBody. */
    private String keepFile(Backend.Request r) {
        String path = "";
        for (Object[] file : r.files.values()) {
            String name = store().files.size() + "_" + String.valueOf(file[0]).replaceAll("[^A-Za-z0-9._-]", "_");
            store().files.put(name, (byte[]) file[1]);
            path = path.isEmpty() ? name : path + "," + name;
        }
        return path;
    }

    // ---- audio conferences ---------------------------------------------------------------------

    /** campaignsUrl: a new conference, running now (sType "N") or scheduled; replies [{campaignId, servCampId, filesBody}]. */
    Backend.Reply createConference(Backend.Request r) {
        synchronized (store()) {
            JsonObject u = store().caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            JsonArray members = members(u, r.get("moderator").replaceFirst("^[0-9]*-", ""),
                    r.get("hierarchyTo"), r.get("groupsTo"), r.get("mobilenoTo"));
            if (members.size() < 2) return Backend.Reply.fail("Please add at least one member besides the moderator.");
            JsonObject c = newRecord(r.body, u);
            boolean now = !r.get("sType").equalsIgnoreCase("Y");
            c.addProperty("cStatus", now ? "R" : "S");
            c.addProperty("cCount", String.valueOf(members.size() - 1)); // the participants besides the moderator
            c.addProperty("filesBody", keepFile(r));
            c.addProperty("pollData", "");
            c.add("members", members);
            c.addProperty("isRecord", r.get("isRecord").isEmpty() ? "N" : r.get("isRecord"));
            store().campaigns.add(c);
            JsonObject row = new JsonObject();
            row.addProperty("campaignId", Store.str(c, "campaignId"));
            row.addProperty("servCampId", Store.str(c, "servCampId"));
            row.addProperty("filesBody", Store.str(c, "filesBody"));
            return Backend.Reply.ok(now ? "Conference started." : "Conference scheduled.", one(row));
        }
    }

    private static JsonObject listRow(JsonObject c) {
        JsonObject row = c.deepCopy();
        row.remove("members");
        row.remove("comments");
        row.remove("answers");
        row.addProperty("commentsCount", c.getAsJsonArray("comments").size());
        return row;
    }

    /** apiGetConferenceCampaigns (requestUrl, refreshUrl): the caller's conferences with their state. */
    Backend.Reply conferences(Backend.Request r) {
        synchronized (store()) {
            JsonObject u = store().caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            JsonArray content = new JsonArray();
            for (JsonObject c : mine(u, true)) content.add(listRow(c));
            return Backend.Reply.ok("Success", content);
        }
    }

    /** Conferences (servType 3) or communication campaigns the user created or is a member of. */
    private List<JsonObject> mine(JsonObject u, boolean conferences) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store().campaigns) {
            JsonObject c = e.getAsJsonObject();
            if (!Store.str(c, "ownerId").equals(Store.str(u, "ownerId"))) continue;
            if (conferences != Store.str(c, "servType").equals("3")) continue;
            boolean member = Store.str(c, "userId").equals(Store.str(u, "userId"));
            for (JsonElement m : c.getAsJsonArray("members")) {
                member |= Store.str(m.getAsJsonObject(), "uId").equals(Store.str(u, "userId"));
            }
            if (member) found.add(c);
        }
        return found;
    }

    /** runningConferenceUrl: the running conferences of the caller (TeleRunningConferenceT rows, status 1). */
    Backend.Reply runningConferences(Backend.Request r) {
        synchronized (store()) {
            JsonObject u = store().caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            JsonArray content = new JsonArray();
            for (JsonObject c : mine(u, true)) {
                if (!Store.str(c, "cStatus").equals("R")) continue;
                JsonObject row = new JsonObject();
                row.addProperty("status", "1");
                row.addProperty("accountId", Store.str(c, "ownerId"));
                row.addProperty("userId", Store.str(c, "userId"));
                row.addProperty("mName", Store.str(c, "cTitle"));
                row.addProperty("mNumber", Store.str(c, "moderator"));
                row.addProperty("cDate", Store.str(c, "timeStamp"));
                row.addProperty("mId", Store.str(c, "servCampId"));
                content.add(row);
            }
            return Backend.Reply.ok("Success", content);
        }
    }

    /**
     * conferenceUrl, liveMembersUrl, conferenceMembersUrl: the live dashboard of a running conference
     * (rtype dashboard), its members (lreport) and the moderator's actions on it.
     */
    Backend.Reply conferenceAction(Backend.Request r) {
        synchronized (store()) {
            JsonObject u = store().caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            JsonObject c = campaign(u, r.get("mId"));
            if (c == null || !Store.str(c, "servType").equals("3")) return Backend.Reply.fail("Conference not found.");
            String action = r.get("rtype");
            JsonArray members = c.getAsJsonArray("members");
            if (action.equals("lreport")) {
                JsonArray content = new JsonArray();
                for (JsonElement m : members) {
                    JsonObject row = m.getAsJsonObject().deepCopy();
                    row.addProperty("mId", Store.str(c, "servCampId")); // the phone keeps members under their conference
                    content.add(row);
                }
                return Backend.Reply.ok("Success", content);
            }
            if (action.equals("dashboard")) return Backend.Reply.ok("Success", one(dashboard(members)));
            if (!Store.str(c, "cStatus").equals("R")) return new Backend.Reply("4", "Conference has ended.", new JsonArray());
            switch (action) {
                case "end": // "E" ended; "C" is a cancelled one (closeCampaign)
                    c.addProperty("cStatus", "E");
                    for (JsonElement m : members) m.getAsJsonObject().addProperty("sId", 4);
                    return Backend.Reply.ok("Conference ended.", new JsonArray());
                case "muteall":
                case "unmuteall":
                    for (JsonElement m : members) {
                        int state = m.getAsJsonObject().get("sId").getAsInt();
                        if (Store.str(m.getAsJsonObject(), "isM").equals("1")) continue;
                        if (action.equals("muteall") ? state == 1 || state == 3 : state == 2) m.getAsJsonObject().addProperty("sId", action.equals("muteall") ? 2 : 1);
                    }
                    return Backend.Reply.ok(action.equals("muteall") ? "All members muted." : "All members unmuted.", new JsonArray());
                case "record":
                    boolean on = !Store.str(c, "isRecord").equalsIgnoreCase("Y");
                    c.addProperty("isRecord", on ? "Y" : "N");
                    JsonObject file = new JsonObject();
                    file.addProperty("fileBody", "rec/" + Store.str(c, "servCampId") + ".mp3");
                    return new Backend.Reply(on ? "1" : "2", on ? "Recording started." : "Recording stopped.", one(file));
                case "reconnectall":
                    for (JsonElement m : members) {
                        if (m.getAsJsonObject().get("sId").getAsInt() == 4) m.getAsJsonObject().addProperty("sId", joined(m.getAsJsonObject()));
                    }
                    return Backend.Reply.ok("Reconnecting disconnected members.", new JsonArray());
                case "invite":
                    int before = members.size();
                    JsonArray invited = members(u, "", r.get("hierarchyTo"), r.get("groupsTo"), r.get("mobilenoTo"));
                    Set<String> have = new LinkedHashSet<>();
                    for (JsonElement m : members) have.add(Store.str(m.getAsJsonObject(), "pNo"));
                    for (JsonElement m : invited) {
                        if (have.contains(Store.str(m.getAsJsonObject(), "pNo"))) continue;
                        m.getAsJsonObject().addProperty("mtId", String.valueOf(members.size() + 1));
                        members.add(m);
                    }
                    c.addProperty("cCount", String.valueOf(members.size() - 1));
                    return Backend.Reply.ok((members.size() - before) + " members invited.", new JsonArray());
                default:
                    for (JsonElement e : members) {
                        JsonObject m = e.getAsJsonObject();
                        if (!Store.str(m, "mtId").equals(r.get("mtId"))) continue;
                        if (action.equals("mute") || action.equals("unmute")) m.addProperty("sId", action.equals("mute") ? 2 : 1);
                        else if (action.equals("kick")) m.addProperty("sId", 4);
                        else if (action.equals("reconnect")) m.addProperty("sId", joined(m));
                        else return Backend.Reply.fail("Unknown action.");
                        return Backend.Reply.ok("Done.", new JsonArray());
                    }
                    return Backend.Reply.fail("Member not found.");
            }
        }
    }

    /** Counts by member state: sId 1 speaking, 2 muted, 3 hand raised (all in conference), 4 disconnected; sId 1 are the speakers. */
    private static JsonObject dashboard(JsonArray members) {
        int in = 0, gone = 0;
        JsonArray speakers = new JsonArray();
        for (JsonElement e : members) {
            JsonObject m = e.getAsJsonObject();
            int state = m.get("sId").getAsInt();
            if (state >= 1 && state <= 3) in++;
            if (state == 4) gone++;
            if (state == 1) speakers.add(m.deepCopy());
        }
        JsonObject header = new JsonObject();
        header.addProperty("tMembers", String.valueOf(members.size()));
        header.addProperty("speakers", String.valueOf(speakers.size()));
        header.addProperty("inConference", String.valueOf(in));
        header.addProperty("disConnected", String.valueOf(gone));
        header.addProperty("answered", String.valueOf(in + gone));
        header.addProperty("unAnswered", String.valueOf(members.size() - in - gone));
        header.addProperty("handRaisers", "0");
        JsonObject item = new JsonObject();
        item.add("header", header);
        item.add("speakers", speakers);
        item.add("handraisers", new JsonArray());
        return item;
    }

    /** apiGetRecurrenceConferences (refreshEndpoint): each coming meeting of the caller's recurring conferences. */
    Backend.Reply recurrences(Backend.Request r) throws Exception {
        synchronized (store()) {
            JsonObject u = store().caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            JsonArray content = new JsonArray();
            for (JsonObject c : mine(u, true)) {
                if (!Store.str(c, "recurrence").equals("Y") || Store.str(c, "cStatus").equals("C")) continue;
                Calendar at = Calendar.getInstance();
                at.setTime(f.parse(Store.str(c, "sDT")));
                Date end = f.parse(Store.str(c, "eDate"));
                int every = Integer.parseInt(Store.str(c, "repeatEvery").isEmpty() ? "1" : Store.str(c, "repeatEvery"));
                for (int i = 0; i < 60 && !at.getTime().after(end); i++) {
                    JsonObject row = new JsonObject();
                    row.addProperty("mId", Store.str(c, "servCampId") + "-" + (i + 1));
                    row.addProperty("recurrId", Store.str(c, "campaignId"));
                    row.addProperty("scheduleDate", f.format(at.getTime()));
                    row.addProperty("createdDate", Store.str(c, "timeStamp"));
                    row.addProperty("custName", Store.str(c, "cTitle"));
                    row.addProperty("custNumber", Store.str(c, "moderator"));
                    row.addProperty("ownerId", Store.str(c, "ownerId"));
                    row.addProperty("userId", Store.str(c, "userId"));
                    row.addProperty("isStatus", 1);
                    content.add(row);
                    String type = Store.str(c, "repeatType");
                    at.add(type.equals("M") ? Calendar.MONTH : type.equals("W") ? Calendar.WEEK_OF_YEAR : Calendar.DATE, every);
                }
            }
            return Backend.Reply.ok("Success", content);
        }
    }

    // ---- SMS, voice and feedback campaigns; notices --------------------------------------------

    /** campaignUrl: a communication campaign (it has a servType) or a notice for the notice board. */
    Backend.Reply createCampaignOrNotice(Backend.Request r) {
        synchronized (store()) {
            JsonObject u = store().caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            return r.body.has("servType") ? createCampaign(r, u) : postNotice(r, u);
        }
    }

    private Backend.Reply createCampaign(Backend.Request r, JsonObject u) {
        JsonArray members = members(u, "", r.get("hierarchyTo"), r.get("groupsTo"), r.get("mobilenoTo"));
        if (members.size() == 0) return Backend.Reply.fail("Please select at least 1 member.");
        JsonObject c = newRecord(r.body, u);
        c.addProperty("cStatus", r.get("sType").equalsIgnoreCase("Y") ? "S" : "R");
        c.addProperty("cCount", String.valueOf(members.size()));
        c.addProperty("filesBody", keepFile(r));
        c.add("members", members);
        JsonArray polls = new JsonArray();
        if (r.body.has("pollData") && r.body.get("pollData").isJsonArray()) {
            int q = 0;
            for (JsonElement e : r.body.getAsJsonArray("pollData")) {
                JsonObject question = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("questionId", Store.str(c, "campaignId") + "-" + (++q));
                row.addProperty("answerId", "");
                row.addProperty("questionText", Store.str(question, "questionText"));
                JsonArray options = new JsonArray();
                int o = 0;
                for (JsonElement oe : question.getAsJsonArray("optionsArray")) {
                    JsonObject option = new JsonObject();
                    option.addProperty("optionId", Store.str(row, "questionId") + "-" + (++o));
                    option.addProperty("optionText", Store.str(oe.getAsJsonObject(), "optionName"));
                    option.addProperty("optionCount", "0");
                    options.add(option);
                }
                row.add("optionsArray", options);
                polls.add(row);
            }
        }
        c.add("pollData", polls);
        store().campaigns.add(c);
        JsonObject row = new JsonObject();
        row.addProperty("campaignId", Store.str(c, "campaignId"));
        row.addProperty("servCampId", Store.str(c, "servCampId"));
        row.addProperty("filesBody", Store.str(c, "filesBody"));
        row.add("pollData", polls.deepCopy());
        return Backend.Reply.ok("Campaign created successfully.", one(row));
    }

    /** servicesUrl (apiGetCommunicationCampaigns): the caller's campaigns of the asked service type, with poll questions. */
    Backend.Reply campaigns(Backend.Request r) {
        synchronized (store()) {
            JsonObject u = store().caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            JsonArray content = new JsonArray();
            for (JsonObject c : mine(u, false)) {
                if (!r.get("servType").isEmpty() && !java.util.Arrays.asList(r.get("servType").split(",")).contains(Store.str(c, "servType"))) continue;
                content.add(listRow(c));
            }
            return Backend.Reply.ok("Success", content);
        }
    }

    /** cancelCampaignUrl (apiCloseCampaign): the creator closes a campaign or cancels a conference. */
    Backend.Reply closeCampaign(Backend.Request r) {
        synchronized (store()) {
            JsonObject u = store().caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            JsonObject c = campaign(u, r.get("campaignId"));
            if (c == null) return Backend.Reply.fail("Campaign not found.");
            if (!Store.str(c, "userId").equals(Store.str(u, "userId"))) return Backend.Reply.fail("Only its creator can close this campaign.");
            if (Store.str(c, "cStatus").equals("C")) return Backend.Reply.fail("Campaign is already closed.");
            c.addProperty("cStatus", "C");
            return Backend.Reply.ok("Campaign closed.", new JsonArray());
        }
    }

    /**
     * campaignReportUrl (apiGetCampaignReport): counts over the campaign's members; nothing is sent here, so nothing is
     * delivered. A conference's members answered unless still dialled (sId 0), as its dashboard counts them.
     */
    Backend.Reply report(Backend.Request r) {
        synchronized (store()) {
            JsonObject u = store().caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            JsonObject c = campaign(u, r.get("campaignId"));
            if (c == null) return Backend.Reply.fail("Campaign not found.");
            String state = Store.str(c, "cStatus");
            int total = c.getAsJsonArray("members").size();
            boolean conference = Store.str(c, "servType").equals("3");
            int answered = 0;
            for (JsonElement m : c.getAsJsonArray("members")) if (conference && m.getAsJsonObject().get("sId").getAsInt() != 0) answered++;
            JsonObject row = new JsonObject();
            row.addProperty("campaignStatus", state.equals("E") ? "Completed" : state.equals("C") ? "Closed" : state.equals("S") ? "Scheduled" : "Running");
            row.addProperty("totalNumbers", String.valueOf(total));
            row.addProperty("note", conference ? "" : "No gateway is connected: " + total + " numbers pending.");
            row.addProperty("pendingDlrs", String.valueOf(total));
            row.addProperty("deliveredNumbers", "0");
            row.addProperty("totalPush", "0");
            row.addProperty("answered", String.valueOf(answered));
            row.addProperty("unAnswered", String.valueOf(conference ? total - answered : 0));
            row.addProperty("invalidNumbers", "0");
            row.addProperty("dndNumbers", "0");
            row.addProperty("attempt", "0");
            row.addProperty("totalPulses", "0");
            row.addProperty("cost", "0");
            return Backend.Reply.ok("Success", one(row));
        }
    }

    /**
     * GET web/detailed-report?ownerId=&userId=&campaignId= (the report's Detailed button): a page of the campaign's
     * members and their states, from its record. A conference's member answered unless still dialled (sId 0); a
     * campaign's members stay pending, as nothing is sent here.
     */
    String detailedReport(String query) {
        JsonObject asked = params(query);
        synchronized (store()) {
            JsonObject u = store().caller(asked);
            JsonObject c = u == null ? null : campaign(u, Store.str(asked, "campaignId"));
            if (c == null) return "<html><body><h3>Detailed Report</h3><p>Campaign not found.</p></body></html>";
            boolean conference = Store.str(c, "servType").equals("3");
            StringBuilder page = new StringBuilder("<html><body><h3>" + html(Store.str(c, "cTitle")) + "</h3><p>"
                    + c.getAsJsonArray("members").size() + " members</p><table><tr><th>Name</th><th>Number</th><th>State</th></tr>");
            for (JsonElement e : c.getAsJsonArray("members")) {
                JsonObject m = e.getAsJsonObject();
                String state = !conference ? "Pending" : m.get("sId").getAsInt() != 0 ? "Answered" : "Unanswered";
                page.append("<tr><td>").append(html(Store.str(m, "cName"))).append("</td><td>").append(html(Store.str(m, "pNo")))
                        .append("</td><td>").append(state).append("</td></tr>");
            }
            return page.append("</table></body></html>").toString();
        }
    }

    private static JsonObject params(String query) {
        JsonObject asked = new JsonObject();
        for (String pair : String.valueOf(query).split("&")) {
            String[] kv = pair.split("=", 2);
            asked.addProperty(kv[0], kv.length > 1 ? java.net.URLDecoder.decode(kv[1], java.nio.charset.StandardCharsets.UTF_8) : "");
        }
        return asked;
    }

    /**
     * GET vc/join?mid=&userId=&name= (a meeting's Join): the meeting server, not rebuilt, opens the room of that id (the
     * phone makes a solicitation's or video meeting's id itself). A page naming the meeting (a video meeting's agenda,
     * a recurring conference's title for its occurrence's id, else the room id) and the user who joins.
     */
    String joinPage(String query) {
        JsonObject asked = params(query);
        String mid = Store.str(asked, "mid"), title = "Meeting " + mid;
        synchronized (store()) {
            for (JsonElement e : store().meetings) {
                if (Store.str(e.getAsJsonObject(), "mId").equals(mid)) title = Store.str(e.getAsJsonObject(), "mName");
            }
            JsonObject u = store().user(Store.str(asked, "userId"));
            JsonObject c = u == null ? null : campaign(u, mid.replaceAll("-\\d+$", ""));
            if (c != null) title = Store.str(c, "cTitle");
        }
        return "<html><body><h3>" + html(title) + "</h3><p>" + html(Store.str(asked, "name")) + " joined the meeting.</p></body></html>";
    }

    /**
     * GET vc/screen-share?mID= (the screen-share Join and shared link): the meeting server, not rebuilt, shows the screen
     * shared in that meeting. A page naming the meeting and the user whose meeting id it is (the phone makes the id from the
     * first two letters of the name and the last four digits of the mobile number).
     */
    String screenSharePage(String query) {
        String mid = Store.str(params(query), "mID"), sharer = "";
        synchronized (store()) {
            for (JsonElement e : store().users) {
                String name = Store.str(e.getAsJsonObject(), "displayName"), mobile = Store.str(e.getAsJsonObject(), "mobileNumber");
                String id = (name.length() >= 2 ? name.substring(0, 2) : "") + mobile.substring(Math.max(0, mobile.length() - 4));
                if (id.equalsIgnoreCase(mid)) sharer = name;
            }
        }
        return "<html><body><h3>Screen sharing " + html(mid) + "</h3><p>" + (sharer.isEmpty() ? "Meeting " + html(mid) : html(sharer) + "'s meeting") + "</p></body></html>";
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** campaignServiceUrl: the answers counted per question and option of a feedback campaign. */
    Backend.Reply pollStats(Backend.Request r) {
        synchronized (store()) {
            JsonObject u = store().caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            JsonObject c = campaign(u, r.get("campaignId"));
            if (c == null) return Backend.Reply.fail("Campaign not found.");
            JsonArray content = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("pollData")) {
                JsonObject q = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("questionId", Store.str(q, "questionId"));
                row.addProperty("questionText", Store.str(q, "questionText"));
                row.add("options", q.getAsJsonArray("optionsArray").deepCopy());
                content.add(row);
            }
            return Backend.Reply.ok("Success", content);
        }
    }

    /** pollSyncUrl: a member's answers to a poll; each counts once for its option. */
    Backend.Reply answerPoll(Backend.Request r) {
        synchronized (store()) {
            JsonObject u = store().caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            JsonObject c = campaign(u, r.get("campaignId"));
            if (c == null) return Backend.Reply.fail("Campaign not found.");
            JsonArray answers = r.body.has("answers") ? r.body.getAsJsonArray("answers") : new JsonArray();
            int counted = 0;
            for (JsonElement a : answers) {
                for (JsonElement q : c.getAsJsonArray("pollData")) {
                    for (JsonElement o : q.getAsJsonObject().getAsJsonArray("optionsArray")) {
                        JsonObject option = o.getAsJsonObject();
                        if (!Store.str(option, "optionId").equals(Store.str(a.getAsJsonObject(), "optionId"))) continue;
                        option.addProperty("optionCount", String.valueOf(Integer.parseInt(Store.str(option, "optionCount")) + 1));
                        counted++;
                    }
                }
            }
            if (counted == 0) return Backend.Reply.fail("No answer matches this poll.");
            return Backend.Reply.ok("Thank you for your feedback.", new JsonArray());
        }
    }

    /** fetchCommentsUrl (apiGetComments): the comments on a campaign. */
    Backend.Reply comments(Backend.Request r) {
        synchronized (store()) {
            JsonObject u = store().caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            JsonObject c = campaign(u, r.get("campaignId"));
            if (c == null) return Backend.Reply.fail("Campaign not found.");
            return Backend.Reply.ok("Success", c.getAsJsonArray("comments").deepCopy());
        }
    }

    /** postCommentUrl: a comment on a campaign; replies [{commentId}]. */
    Backend.Reply postComment(Backend.Request r) {
        synchronized (store()) {
            JsonObject u = store().caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            JsonObject c = campaign(u, r.get("campaignId"));
            if (c == null) return Backend.Reply.fail("Campaign not found.");
            if (r.get("commentMssg").trim().isEmpty()) return Backend.Reply.fail("Comment is empty.");
            JsonObject comment = r.body.deepCopy();
            comment.addProperty("commentId", Store.str(c, "campaignId") + "-" + (c.getAsJsonArray("comments").size() + 1));
            comment.addProperty("isSyn", 1);
            c.getAsJsonArray("comments").add(comment);
            JsonObject row = new JsonObject();
            row.addProperty("commentId", Store.str(comment, "commentId"));
            return Backend.Reply.ok("Comment posted.", one(row));
        }
    }

    /**
     * A notice: kept with the ids it reaches (everyone of the organisation when public) and written
     * into Firestore's broadcastList, where the notice board reads it, as the server does.
     */
    private Backend.Reply postNotice(Backend.Request r, JsonObject u) {
        JsonObject n = r.body.deepCopy();
        JsonArray reach = new JsonArray();
        if (r.body.get("delivery") != null && r.body.get("delivery").getAsInt() == 2) {
            for (JsonObject m : store().usersOf(Store.str(u, "ownerId"))) reach.add(Store.str(m, "userId"));
        } else {
            Set<String> ids = new LinkedHashSet<>();
            for (JsonElement e : n.getAsJsonArray("hierarchyTo")) ids.add(e.getAsString());
            for (JsonElement e : n.getAsJsonArray("groupsTo")) {
                for (JsonObject g : store().visibleTo(store().groups, u)) {
                    if (!Store.str(g, "groupId").equals(e.getAsString())) continue;
                    for (JsonElement m : g.getAsJsonArray("members")) ids.add(m.getAsString());
                }
            }
            for (String id : ids) reach.add(id);
        }
        n.add("hierarchyTo", reach);
        n.addProperty("count", reach.size());
        String base = AppConfig.getInstance().serverBase + "files/";
        String kept = keepFile(r);
        if (n.has("files") && n.get("files").isJsonArray()) {
            for (JsonElement e : n.getAsJsonArray("files")) {
                JsonObject file = e.getAsJsonObject();
                if (!kept.isEmpty()) {
                    file.addProperty("url", base + kept);
                    file.addProperty("thumbUrl", base + kept);
                }
                file.remove("localPath");
            }
        }
        n.addProperty("lastUpdated", now());
        store().notices.add(n);
        @SuppressWarnings("unchecked")
        Map<String, Object> doc = new Gson().fromJson(n, Map.class);
        for (Map.Entry<String, Object> e : doc.entrySet()) {
            if (e.getValue() instanceof Double) e.setValue(((Double) e.getValue()).longValue());
        }
        doc.remove("lastUpdated");
        doc.put("serverLatestTime", FieldValue.serverTimestamp());
        FirebaseFirestore.getInstance().collection("broadcastList").document(Store.str(n, "campaignId")).set(doc);
        JsonObject row = new JsonObject();
        row.addProperty("campaignId", Store.str(n, "campaignId"));
        return Backend.Reply.ok("Broadcast Created.", one(row));
    }

    /** campaignSummaryUrl: how many a notice reached, and how many received and read it (broadcastDeliveryList). */
    Backend.Reply noticeSummary(Backend.Request r) throws Exception {
        JsonObject n = null;
        synchronized (store()) {
            JsonObject u = store().caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            for (JsonElement e : store().notices) {
                if (Store.str(e.getAsJsonObject(), "campaignId").equals(r.get("campaignId"))
                        && Store.str(e.getAsJsonObject(), "ownerId").equals(Store.str(u, "ownerId"))) n = e.getAsJsonObject();
            }
        }
        if (n == null) return Backend.Reply.fail("Broadcast not found.");
        int delivered = com.google.android.gms.tasks.Tasks.await(FirebaseFirestore.getInstance().collection("broadcastDeliveryList")
                .whereEqualTo("campaignId", Store.str(n, "campaignId")).get()).getDocuments().size();
        JsonObject row = new JsonObject();
        row.addProperty("tCount", Store.str(n, "count"));
        row.addProperty("pushCount", Store.str(n, "count"));
        row.addProperty("dCount", String.valueOf(delivered));
        row.addProperty("sCount", String.valueOf(delivered));
        row.addProperty("lastUpdated", Store.str(n, "lastUpdated"));
        return Backend.Reply.ok("Success", one(row));
    }

    /** sendAdminCampaignUrl: a notice passed on to admins; kept with the notice. */
    Backend.Reply forwardNotice(Backend.Request r) {
        synchronized (store()) {
            JsonObject u = store().caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            for (JsonElement e : store().notices) {
                JsonObject n = e.getAsJsonObject();
                if (!Store.str(n, "campaignId").equals(r.get("campaignId"))) continue;
                n.add("adminList", r.body.has("mobileTo") ? r.body.get("mobileTo").deepCopy() : new JsonArray());
                return Backend.Reply.ok("Successfully Sent.", new JsonArray());
            }
            return Backend.Reply.fail("Broadcast not found.");
        }
    }

    // ---- video meetings ------------------------------------------------------------------------

    /** videoConferenceUrl: a meeting room with its invitees; replies [{mId, vcBridgeNo}]. The meeting server itself is not rebuilt. */
    Backend.Reply createMeeting(Backend.Request r) {
        synchronized (store()) {
            JsonObject u = store().caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            if (r.get("mName").trim().isEmpty()) return Backend.Reply.fail("Please enter the meeting agenda.");
            JsonObject m = r.body.deepCopy();
            if (m.has("membersList") && m.get("membersList").isJsonPrimitive()) {
                m.add("membersList", JsonParser.parseString(r.get("membersList")));
            }
            String bridge = String.valueOf(700000 + store().meetings.size() + 1);
            m.addProperty("vcBridgeNo", bridge);
            store().meetings.add(m);
            JsonObject row = new JsonObject();
            row.addProperty("mId", r.get("mId"));
            row.addProperty("vcBridgeNo", bridge);
            return Backend.Reply.ok("Video conference created.", one(row));
        }
    }

    /** recordedFilesUrl: a meeting's recordings; the meeting server that records is not rebuilt, so a meeting has none. */
    Backend.Reply meetingRecordings(Backend.Request r) {
        synchronized (store()) {
            if (store().caller(r.body) == null) return Backend.Reply.fail("Unknown user.");
            for (JsonElement e : store().meetings) {
                JsonObject m = e.getAsJsonObject();
                if (r.get("campaignId").equals(Store.str(m, "mId")) || r.get("campaignId").equals(Store.str(m, "campaignId"))) {
                    return Backend.Reply.ok("Success", new JsonArray());
                }
            }
            return Backend.Reply.fail("Meeting not found.");
        }
    }
}
