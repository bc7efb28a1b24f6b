package com.norrorex.lanvotra;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.database.Cursor;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.RobolectricTestRunner;

import app.util.StatusCodes;
import app.util.UserSession;
import common.roomdb.CommonRoomDBManager;
import lanvotra.ui.Phone;
import start.PhoneSession;
import taskmanager.roomdb.converters.FirestoreConstants;

/** Once the dashboard has bound DatabaseService, its listeners keep Room in step with Firestore: shared documents are stored, deletion records remove them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class})
public class LiveSyncTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void sharedTicketAndGroupAreStoredAndADeletionRecordRemovesTheTicket() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        PhoneSession phone = new PhoneSession();
        phone.start(new Intent(RuntimeEnvironment.getApplication(), lanvotra.ui.NewDashboardNavigationActivity1.class));
        phone.settle();
        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());

        Map<String, Object> ticket = shared(session);
        ticket.put("status", "1");
        ticket.put("createdBy", "5002");
        ticket.put("title", "Printer jam");
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.ticketList).document("t-9").set(ticket);
        Map<String, Object> group = shared(session);
        group.put("isRoomChat", 1);
        group.put("lastUpdateTime", System.currentTimeMillis());
        group.put("groupName", "Field team");
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.chatGroupsList).document("g-9").set(group);
        Phone.waitFor("the ticket", () -> count("ticket_list WHERE ticketId = 't-9'") == 1);
        Phone.waitFor("the group", () -> count("chat_group WHERE groupId = 'g-9' AND groupName = 'Field team'") == 1);

        Map<String, Object> deletion = shared(session);
        deletion.put("appType", StatusCodes.APP_TYPE_TICKET);
        deletion.put("docId", "t-9");
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.deleteDataList).add(deletion);
        Phone.waitFor("the deletion", () -> count("ticket_list WHERE ticketId = 't-9'") == 0);
        assertEquals(1, count("chat_group WHERE groupId = 'g-9'"));
    }

    private static Map<String, Object> shared(UserSession session) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("ownerId", session.getOwnerId());
        doc.put("users", Arrays.asList(session.getUserId(), "5002"));
        doc.put("serverLatestTime", new Date(System.currentTimeMillis() + 60000));
        return doc;
    }

    private static int count(String from) {
        try (Cursor c = CommonRoomDBManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
                .getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM " + from)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
