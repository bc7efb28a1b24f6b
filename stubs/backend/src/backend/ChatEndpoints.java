// Stand-in for the app's own server (not served here): the chat and communication endpoints.
// Groups (create, rename, members, picture, delete), chat delivery reports, employee updates from the
// org chart editor and chat invitations, each working on Backend's Store (seeded from stubs/backend/seed.json).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import app.config.AppConfig;

final class ChatEndpoints {
    private final Backend backend;

    private ChatEndpoints(Backend backend) {
        this.backend = backend;
    }

    static void register(Backend b, AppConfig c) {
        ChatEndpoints e = new ChatEndpoints(b);
        b.route(c.createGroupUrl, e::createGroup);
        b.route(c.editGroupUrl, e::renameGroup);
        b.route(c.groupMembersUrl, e::groupMembers);
        b.route(c.deleteGroupUrl, e::deleteGroup);
        b.route(c.deleteMemberUrl, e::deleteMember);
        b.route(c.photoUploadUrl, e::groupPhoto);
        b.route(c.deliveryReportApi, e::deliveryReport);
        b.route(c.employeeUpdateUrl, e::updateEmployee);
        b.route(c.chatApiUrl, e::sendInvite);
    }

    private static String str(JsonObject o, String name) {
        return Store.str(o, name);
    }

    /** The caller's group with this id (same organisation), or null. */
    private static JsonObject group(Store store, JsonObject caller, String groupId) {
        for (JsonObject g : store.visibleTo(store.groups, caller)) {
            if (str(g, "groupId").equals(groupId)) return g;
        }
        return null;
    }

    private static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a) if (e.getAsString().equals(value)) return true;
        return false;
    }

    /** A GroupsT row as the app stores it. */
    private static JsonObject groupRow(JsonObject g, JsonObject caller) {
        JsonObject row = new JsonObject();
        row.addProperty("groupId", str(g, "groupId"));
        row.addProperty("groupName", str(g, "groupName"));
        row.addProperty("senderName", str(g, "senderName"));
        row.addProperty("contactsCount", g.getAsJsonArray("members").size()
                + (g.has("contacts") ? g.getAsJsonArray("contacts").size() : 0));
        row.addProperty("userId", str(caller, "userId"));
        row.addProperty("status", "1");
        row.addProperty("isDynamic", "0");
        row.addProperty("isRoomChat", g.has("isRoomChat") ? str(g, "isRoomChat") : "0");
        return row;
    }

    private static JsonArray one(JsonObject row) {
        JsonArray a = new JsonArray();
        a.add(row);
        return a;
    }

    /** createGroupUrl: a new group of the caller and the picked people (hierarchyTo ids, contactsTo numbers); an existing groupId gets them added. */
    Backend.Reply createGroup(Backend.Request r) {
        Store store = backend.store;
        synchronized (store) {
            JsonObject u = store.caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            JsonObject g = group(store, u, r.get("groupId"));
            boolean created = g == null;
            if (created) {
                if (r.get("groupName").trim().isEmpty()) return Backend.Reply.fail("Group name is required.");
                g = new JsonObject();
                g.addProperty("ownerId", str(u, "ownerId"));
                g.addProperty("groupId", "g" + (store.groups.size() + 1) + "_" + System.currentTimeMillis());
                g.addProperty("groupName", r.get("groupName").trim());
                g.addProperty("senderName", "");
                g.addProperty("isRoomChat", r.get("isRoomChat").isEmpty() ? "0" : r.get("isRoomChat"));
                g.addProperty("createdBy", str(u, "userId"));
                JsonArray members = new JsonArray();
                members.add(str(u, "userId"));
                g.add("members", members);
                g.add("contacts", new JsonArray());
                store.groups.add(g);
            }
            JsonArray members = g.getAsJsonArray("members");
            for (String id : r.get("hierarchyTo").split(",")) {
                id = id.trim();
                JsonObject m = store.user(id);
                if (m != null && str(m, "ownerId").equals(str(u, "ownerId")) && !contains(members, id)) members.add(id);
            }
            if (!g.has("contacts")) g.add("contacts", new JsonArray());
            JsonElement to = r.body.get("contactsTo");
            if (to != null && to.isJsonArray()) {
                for (JsonElement c : to.getAsJsonArray()) g.getAsJsonArray("contacts").add(c.getAsJsonObject().deepCopy());
            }
            savePicture(store, r, str(g, "groupId"));
            return Backend.Reply.ok(created ? "Group created successfully." : "Members added successfully.", one(groupRow(g, u)));
        }
    }

    /** editGroupUrl: renames a group (and takes a new picture when one is sent). */
    Backend.Reply renameGroup(Backend.Request r) {
        Store store = backend.store;
        synchronized (store) {
            JsonObject u = store.caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            JsonObject g = group(store, u, r.get("groupId"));
            if (g == null) return Backend.Reply.fail("Group not found.");
            if (r.get("groupName").trim().isEmpty()) return Backend.Reply.fail("Group name is required.");
            g.addProperty("groupName", r.get("groupName").trim());
            savePicture(store, r, str(g, "groupId"));
            return Backend.Reply.ok("Group updated successfully.", one(groupRow(g, u)));
        }
    }

    private static void savePicture(Store store, Backend.Request r, String groupId) {
        for (Object[] file : r.files.values()) store.files.put(groupId + ".png", (byte[]) file[1]);
    }

    /** photoUploadUrl: the group's picture, served as files/.../groupId.png. */
    Backend.Reply groupPhoto(Backend.Request r) {
        Store store = backend.store;
        synchronized (store) {
            JsonObject u = store.caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            if (group(store, u, r.get("groupId")) == null) return Backend.Reply.fail("Group not found.");
            if (r.files.isEmpty()) return Backend.Reply.fail("No file received.");
            savePicture(store, r, r.get("groupId"));
            return Backend.Reply.ok("Group photo updated.", new JsonArray());
        }
    }

    /** groupMembersUrl: the group's members (GroupContactsT rows: users, then phone contacts). */
    Backend.Reply groupMembers(Backend.Request r) {
        Store store = backend.store;
        synchronized (store) {
            JsonObject u = store.caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            JsonObject g = group(store, u, r.get("groupId"));
            if (g == null) return Backend.Reply.fail("Group not found.");
            JsonArray content = new JsonArray();
            for (JsonElement id : g.getAsJsonArray("members")) {
                JsonObject m = store.user(id.getAsString());
                if (m == null) continue;
                JsonObject row = new JsonObject();
                row.addProperty("contactId", str(m, "userId"));
                row.addProperty("contactName", str(m, "displayName"));
                row.addProperty("mobileNumber", str(m, "mobileNumber"));
                row.addProperty("isAdmin", str(m, "userId").equals(str(g, "createdBy")) ? "1" : "0");
                row.addProperty("groupId", str(g, "groupId"));
                row.addProperty("isUser", "1");
                content.add(row);
            }
            if (g.has("contacts")) {
                for (JsonElement e : g.getAsJsonArray("contacts")) {
                    JsonObject c = e.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("contactId", str(c, "number"));
                    row.addProperty("contactName", str(c, "name"));
                    row.addProperty("mobileNumber", str(c, "number"));
                    row.addProperty("isAdmin", "0");
                    row.addProperty("groupId", str(g, "groupId"));
                    row.addProperty("isUser", "0");
                    content.add(row);
                }
            }
            return Backend.Reply.ok("Success", content);
        }
    }

    /** deleteGroupUrl: removes a group the caller belongs to. */
    Backend.Reply deleteGroup(Backend.Request r) {
        Store store = backend.store;
        synchronized (store) {
            JsonObject u = store.caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            JsonObject g = group(store, u, r.get("groupId"));
            if (g == null) return Backend.Reply.fail("Group not found.");
            if (!contains(g.getAsJsonArray("members"), str(u, "userId"))) return Backend.Reply.fail("You are not a member of this group.");
            store.groups.remove(g);
            return Backend.Reply.ok("Group deleted successfully.", new JsonArray());
        }
    }

    /** deleteMemberUrl: takes a user (hierarchyTo) or a phone contact (contactsTo) out of a group. */
    Backend.Reply deleteMember(Backend.Request r) {
        Store store = backend.store;
        synchronized (store) {
            JsonObject u = store.caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            JsonObject g = group(store, u, r.get("groupId"));
            if (g == null) return Backend.Reply.fail("Group not found.");
            boolean removed = false;
            JsonArray members = g.getAsJsonArray("members");
            for (int i = members.size() - 1; i >= 0; i--) {
                if (members.get(i).getAsString().equals(r.get("hierarchyTo"))) removed |= members.remove(i) != null;
            }
            if (g.has("contacts") && !r.get("contactsTo").isEmpty()) {
                JsonArray contacts = g.getAsJsonArray("contacts");
                for (int i = contacts.size() - 1; i >= 0; i--) {
                    if (str(contacts.get(i).getAsJsonObject(), "number").equals(r.get("contactsTo"))) removed |= contacts.remove(i) != null;
                }
            }
            if (!removed) return Backend.Reply.fail("Member not found.");
            return Backend.Reply.ok("Member deleted successfully.", new JsonArray());
        }
    }

    /**
     * deliveryReportApi: for a chat broadcast (chatId), per employee of the organisation: own delivery (self),
     * team size and how many of the team received (delivered) and read (completed) it
     * (chatDeliveries in the seed: chatId -> userId -> 1 delivered, 2 read).
     */
    Backend.Reply deliveryReport(Backend.Request r) {
        Store store = backend.store;
        synchronized (store) {
            JsonObject u = store.caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            JsonObject states = store.chatDeliveries.has(r.get("chatId"))
                    ? store.chatDeliveries.getAsJsonObject(r.get("chatId")) : new JsonObject();
            JsonArray content = new JsonArray();
            for (JsonObject m : store.usersOf(str(u, "ownerId"))) {
                List<JsonObject> team = store.teamOf(str(m, "userId"));
                int delivered = 0, completed = 0;
                for (JsonObject t : team) {
                    int s = states.has(str(t, "userId")) ? states.get(str(t, "userId")).getAsInt() : 0;
                    if (s >= 1) delivered++;
                    if (s >= 2) completed++;
                }
                JsonObject row = new JsonObject();
                row.addProperty("userId", str(m, "userId"));
                row.addProperty("self", states.has(str(m, "userId")) ? states.get(str(m, "userId")).getAsInt() : 0);
                row.addProperty("totalUsers", team.size());
                row.addProperty("delivered", delivered);
                row.addProperty("completed", completed);
                content.add(row);
            }
            return Backend.Reply.ok("Success", content);
        }
    }

    /**
     * employeeUpdateUrl: the org chart editor's employee (HierarchyEmployeT JSON): name, number and designation;
     * isActive "N" deactivates the person with everyone below, "D" the person alone (their reports move up).
     */
    Backend.Reply updateEmployee(Backend.Request r) {
        Store store = backend.store;
        synchronized (store) {
            JsonObject u = store.caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            JsonObject m = store.user(r.get("empId"));
            if (m == null || !str(m, "ownerId").equals(str(u, "ownerId"))) return Backend.Reply.fail("Employee not found.");
            String active = r.get("isActive");
            if (active.equals("N") || active.equals("D")) {
                if (str(m, "userId").equals(str(u, "userId"))) return Backend.Reply.fail("You can't delete yourself.");
                if (active.equals("N")) {
                    for (JsonObject t : store.teamOf(str(m, "userId"))) t.addProperty("isActive", 0);
                } else {
                    for (JsonObject t : store.reportsOf(str(m, "userId"))) t.addProperty("reportsTo", str(m, "reportsTo"));
                }
                m.addProperty("isActive", 0);
                return Backend.Reply.ok("Employee deleted successfully.", new JsonArray());
            }
            if (r.get("empName").trim().isEmpty()) return Backend.Reply.fail("Name is required.");
            m.addProperty("displayName", r.get("empName").trim());
            if (!r.get("contactNumber").isEmpty()) m.addProperty("mobileNumber", r.get("contactNumber"));
            if (r.body.has("designation")) m.addProperty("designation", r.get("designation"));
            return Backend.Reply.ok("Employee updated successfully.", new JsonArray());
        }
    }

    /** chatApiUrl: a chat invitation ("msg") from the caller to a colleague (toNo: the user id); kept as sent. */
    Backend.Reply sendInvite(Backend.Request r) {
        Store store = backend.store;
        synchronized (store) {
            JsonObject u = store.caller(r.body);
            if (u == null) return Backend.Reply.fail("Unknown user.");
            JsonObject to = store.user(r.get("toNo"));
            if (to == null || !str(to, "ownerId").equals(str(u, "ownerId"))) return Backend.Reply.fail("User not found.");
            if (str(to, "userId").equals(str(u, "userId"))) return Backend.Reply.fail("You can't invite yourself.");
            store.chatInvites.add(r.body.deepCopy());
            return Backend.Reply.ok("Invitation sent to " + str(to, "displayName") + ".", new JsonArray());
        }
    }
}
