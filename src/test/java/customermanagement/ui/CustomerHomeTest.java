package customermanagement.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import event.ui.TileFlow;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** From the dashboard's Customers tile: its "+" adds a customer; a second customer with the same number is refused; the row opens its details, whose edit saves. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class CustomerHomeTest {

    @After
    public void forget() {
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void addedCustomerSavesIsNotTakenTwiceAndEdits() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        TileFlow.play(phone, "scroll recyclerView_apps 12", "click Customers", "allow", "click my_fab", "type edt_cust_name Kiran Traders",
                "type edt_contact_number 9876543210", "click menu_save");
        Phone.until(phone, () -> java.util.Objects.equals(CustomerHomeActivity.class, phone.current().getClass()));
        assertEquals(CustomerHomeActivity.class, phone.current().getClass());
        TileFlow.play(phone, "click my_fab", "type edt_cust_name Kiran Two", "type edt_contact_number 9876543210",
                "click menu_save");
        Phone.until(phone, () -> java.util.Objects.equals(NewCustomerActivity.class, phone.current().getClass()));
        Phone.until(phone, () -> ShadowToast.showedToast("1.Contact Number already existed."));
        assertEquals(NewCustomerActivity.class, phone.current().getClass());
        assertTrue(ShadowToast.showedToast("1.Contact Number already existed."));

        TileFlow.play(phone, "click Navigate up", "click 2, Kiran Traders", "allow");
        Phone.until(phone, () -> java.util.Objects.equals(CustomerDetailsActivity.class, phone.current().getClass()));
        Phone.until(phone, () -> TileFlow.shown(phone).containsAll(java.util.Arrays.asList("Activity-Log", "Invoices", "Next Actions", "Members")));
        assertEquals(CustomerDetailsActivity.class, phone.current().getClass());
        assertTrue(TileFlow.shown(phone).containsAll(java.util.Arrays.asList("Activity-Log", "Invoices", "Next Actions", "Members")));
        TileFlow.play(phone, "click Edit", "allow", "type edt_company Kiran Traders Pvt", "click menu_save");
        Phone.until(phone, () -> ShadowToast.showedToast("Updated Successfully"));
        Phone.until(phone, () -> TileFlow.shown(phone).contains("Kiran Traders Pvt"));
        assertTrue(ShadowToast.showedToast("Updated Successfully"));
        assertTrue(TileFlow.shown(phone).contains("Kiran Traders Pvt"));
    }
}
