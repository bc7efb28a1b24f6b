package app.groupinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.ApiClient;
import app.config.AppConfig;
import app.data.ContentDataStore;
import app.network.ApiResponse;
import app.request.ContactJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.UserSession;
import lanvotra.ui.Phone;

/** A group's life on the server as the group screens call it: create, members, remove a member, delete. */
@RunWith(RobolectricTestRunner.class)
public class ChatGroupsTest {

    @After
    public void forget() {
        Phone.forget();
    }

    private static ApiResponse post(Context c, String url, String json) {
        ApiResponse r = ApiClient.getInstance(c).postJson(url, json);
        if (r.isSuccess()) new ServerSyncHandler().send(c, url, json, r.getData(), 0);
        return r;
    }

    @Test
    public void createdGroupListsItsMembersLosesOneAndIsDeleted() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        Context c = RuntimeEnvironment.getApplication();
        UserSession s = UserSession.getInstance(c);
        AppConfig config = AppConfig.getInstance();
        JSONObject group = new JSONObject().put("groupName", "").put("userId", s.getUserId()).put("ownerId", s.getOwnerId())
                .put("groupId", "0").put("hierarchyTo", "5002,5003");

        assertFalse(post(c, config.createGroupUrl, group.toString()).isSuccess());   // a group needs a name
        ApiResponse created = post(c, config.createGroupUrl, group.put("groupName", "Field Team").toString());
        assertEquals("Group created successfully.", created.getMessage());
        String groupId = ContentDataStore.getInstance(c).getGroupsSorted("groupName = 'Field Team'").get(0).getGroupId();

        ContactJsonBuilder builder = new ContactJsonBuilder(c);
        post(c, config.groupMembersUrl, builder.buildGroupMembersJson(groupId));
        assertEquals(3, ContentDataStore.getInstance(c).getGroupContacts("groupId = '" + groupId + "'", null).size());

        assertTrue(post(c, config.deleteMemberUrl, builder.buildContactsMoveJson(groupId, "5003", "1")).isSuccess());
        assertFalse(post(c, config.deleteMemberUrl, builder.buildContactsMoveJson(groupId, "5003", "1")).isSuccess());
        post(c, config.groupMembersUrl, builder.buildGroupMembersJson(groupId));
        assertEquals(2, ContentDataStore.getInstance(c).getGroupContacts("groupId = '" + groupId + "'", null).size());

        assertEquals("Group deleted successfully.", post(c, config.deleteGroupUrl, builder.buildGroupLookupJson(groupId)).getMessage());
        assertFalse(post(c, config.groupMembersUrl, builder.buildGroupMembersJson(groupId)).isSuccess());
    }
}
