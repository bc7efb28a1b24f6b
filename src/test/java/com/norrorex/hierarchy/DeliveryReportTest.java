package com.norrorex.hierarchy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.norrorex.on.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import lanvotra.ui.Phone;
import start.PhoneSession;

/** Broadcasts tile: a new broadcast's Report counts its recipients, Detailed opens the delivery report per person (nobody has received it yet). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class})
public class DeliveryReportTest {

    @After
    public void forget() {
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void broadcastReportOpensTheDeliveryReport() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"scroll recyclerView_apps 25",
                "click Broadcasts", "click my_fab", "type edt_mssg Office closed on Friday",
                "click txt_member_mode", "click rbtn_members", "allow", "click checkbox", "click btn_ok", "click menu_save", "back",
                "scroll recyclerView_apps 25", "click Broadcasts", "click txt_report"}) phone.play(line);
        Phone.until(phone, () -> java.util.Objects.equals("6", Phone.text(phone.current().getWindow().getDecorView(), R.id.txt_total)));
        Phone.until(phone, () -> java.util.Objects.equals("0", Phone.text(phone.current().getWindow().getDecorView(), R.id.txt_delivered)));
        assertEquals("6", Phone.text(phone.current().getWindow().getDecorView(), R.id.txt_total));
        assertEquals("0", Phone.text(phone.current().getWindow().getDecorView(), R.id.txt_delivered));

        phone.play("click btn_detailed");
        Phone.until(phone, () -> phone.current() instanceof HierarchyChatReportActivity);
        Phone.until(phone, () -> Phone.findText(phone.current().getWindow().getDecorView(), "Former Staff") != null);
        assertTrue(phone.current() instanceof HierarchyChatReportActivity);
        assertNotNull(Phone.findText(phone.current().getWindow().getDecorView(), "Former Staff"));
    }
}
