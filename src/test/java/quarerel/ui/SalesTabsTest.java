package quarerel.ui;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import event.ui.TileFlow;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** From the dashboard's Sales tile: its "+" saves a customer, which the Customers tab lists; the Invoices tab lists invoices. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class SalesTabsTest {

    @After
    public void forget() {
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void newCustomerShowsInTheCustomersTab() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        TileFlow.play(phone, "scroll recyclerView_apps 28", "click Sales", "allow", "click my_fab", "allow", "click type_customer",
                "type edt_cust_name Lakshmi Stores", "type edt_contact_number 9845012345", "click menu_save", "click Customers", "scroll recyclerView 1");
        assertTrue(TileFlow.shown(phone).stream().anyMatch(t -> t.endsWith(", Lakshmi Stores")));
        TileFlow.play(phone, "click Invoices");
        Phone.until(phone, () -> TileFlow.shown(phone).stream().anyMatch(t -> t.startsWith("Total Amount") && t.endsWith("12500")));
        assertTrue(TileFlow.shown(phone).stream().anyMatch(t -> t.startsWith("Total Amount") && t.endsWith("12500")));
    }
}
