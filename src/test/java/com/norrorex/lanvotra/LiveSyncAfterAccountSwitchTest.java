package com.norrorex.lanvotra;

import android.content.Intent;
import android.database.Cursor;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import common.roomdb.CommonRoomDBManager;
import event.ui.TileFlow;
import lanvotra.ui.Phone;
import start.PhoneSession;
import taskmanager.roomdb.converters.FirestoreConstants;

/** ravi signs out from the drawer and asha signs in on the same phone: the live sync now listens for asha. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class})
public class LiveSyncAfterAccountSwitchTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void aTicketSharedWithTheNextUserIsStored() throws Exception {
        Phone.fresh();
        PhoneSession phone = new PhoneSession();
        phone.start(new Intent(RuntimeEnvironment.getApplication(), lanvotra.ui.MySplashActivity.class));
        phone.settle();
        TileFlow.play(phone, "click Sign in", "type edt_username ravi", "type edt_password Ravi@123", "click btn_submit", "click btn_next",
                "click btn_cancel", "click btn_cancel", "click Navigate up", "click Logout", "click yes", "click Sign in", "type edt_username asha", "type edt_password Asha@123", "click btn_submit", "click btn_next",
                "click btn_cancel", "click btn_cancel");

        Map<String, Object> ticket = new HashMap<>();
        ticket.put("ownerId", "1001");
        ticket.put("users", Collections.singletonList("5001"));
        ticket.put("serverLatestTime", new Date(System.currentTimeMillis() + 60000));
        ticket.put("status", "1");
        ticket.put("createdBy", "5002");
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.ticketList).document("t-21").set(ticket);
        Phone.waitFor("asha's ticket", () -> count("ticket_list WHERE ticketId = 't-21'") == 1);
    }

    private static int count(String from) {
        try (Cursor c = CommonRoomDBManager.getInstance(RuntimeEnvironment.getApplication())
                .getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM " + from)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
