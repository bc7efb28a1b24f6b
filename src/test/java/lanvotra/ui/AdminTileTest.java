package lanvotra.ui;

import android.content.Intent;

import com.norrorex.hierarchy.HierarchyEditoreActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import start.PhoneSession;

import static org.junit.Assert.assertEquals;

/** From the dashboard's Admin tile: the admin panel lists its entries and each opens its screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class})
public class AdminTileTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void adminPanelListsItsEntriesAndEachOpensItsScreen() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        PhoneSession phone = new PhoneSession();
        phone.start(new Intent(Phone.app(), NewDashboardNavigationActivity1.class));
        phone.settle();
        phone.play("click btn_cancel");
        phone.play("click btn_cancel");
        phone.play("click Admin");
        assertEquals(AdminPanelActivity.class, phone.current().getClass());
        phone.play("click Add Funds");
        assertEquals(LoginUserProfileActivity.class, phone.current().getClass());
        phone.play("back");
        phone.play("click Org Chart Builder");
        assertEquals(HierarchyEditoreActivity.class, phone.current().getClass());
    }
}
