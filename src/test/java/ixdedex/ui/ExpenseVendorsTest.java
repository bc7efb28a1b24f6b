package ixdedex.ui;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import event.ui.TileFlow;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** Expenses (organisation 2329) from the dashboard's tile: its tabs are the vendors' and a vendor added from them lists there. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class ExpenseVendorsTest {

    @After
    public void forget() {
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void addedVendorListsInVendorsTab() throws Exception {
        PhoneSession phone = Phone.dashboard("kiran", "Kiran@123");
        TileFlow.play(phone, "allow", "click Expenses", "allow");
        List<String> tabs = TileFlow.shown(phone);
        assertTrue(tabs.toString(), tabs.contains("Vendors") && tabs.contains("Invoices") && tabs.contains("Today Actions"));
        TileFlow.play(phone, "click my_fab", "type edt_cust_name Metro Stationers",
                "type edt_contact_number 9000000201", "click menu_save");
        Phone.until(phone, () -> TileFlow.shown(phone).contains("1, Metro Stationers"));
        assertTrue(TileFlow.shown(phone).contains("1, Metro Stationers"));
    }
}
