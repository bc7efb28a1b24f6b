package customermanagement.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.norrorex.on.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import app.followups.CustomerPagerAdapter;
import app.util.StatusCodes;
import app.util.UserSession;
import common.roomdb.CommonRoomDBManager;

/** The Customers tile: its "+" adds a customer; a second customer with the same number is refused. */
@RunWith(RobolectricTestRunner.class)
public class CustomerHomeTest {

    @After
    public void close() {
        if (CommonRoomDBManager.instance != null) {
            CommonRoomDBManager.instance.close();
            CommonRoomDBManager.instance = null;
        }
    }

    @Test
    public void addedCustomerSavesAndItsNumberIsNotTakenTwice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserSession session = new UserSession(app, null);
        session.userId = "5001";
        session.ownerId = "1001";
        session.displayName = "Asha Rao";
        UserSession.instance = session;

        Intent tile = new Intent(app, CustomerHomeActivity.class).putExtra("appName", "Customers")
                .putExtra("appType", StatusCodes.CUSTOMER_APP_TYPE);
        CustomerHomeActivity home = Robolectric.buildActivity(CustomerHomeActivity.class, tile).setup().get();
        CustomerPagerAdapter tabs = (CustomerPagerAdapter) home.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertEquals("Customers", tabs.pagerAdapter.getPageTitle(0));

        assertTrue(save(add(home, tabs), "Kiran Traders").isFinishing());
        NewCustomerActivity again = save(add(home, tabs), "Kiran Two");
        assertFalse(again.isFinishing());
        assertTrue(ShadowToast.showedToast("1.Contact Number already existed."));
    }

    private static NewCustomerActivity add(CustomerHomeActivity home, CustomerPagerAdapter tabs) {
        tabs.fab.performClick();
        Intent add = shadowOf(home).getNextStartedActivity();
        while (add != null && !NewCustomerActivity.class.getName().equals(add.getComponent().getClassName())) {
            add = shadowOf(home).getNextStartedActivity();
        }
        return Robolectric.buildActivity(NewCustomerActivity.class, add).setup().get();
    }

    private static NewCustomerActivity save(NewCustomerActivity form, String name) throws InterruptedException {
        ((TextView) form.findViewById(R.id.edt_cust_name)).setText(name);
        ((TextView) form.findViewById(R.id.edt_contact_number)).setText("9876543210");
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        for (int i = 0; i < 100 && !form.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        return form;
    }
}
