package lanvotra.ui;

import android.content.Intent;

import com.norrorex.lanvotra.DatabaseService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import common.services.UCService;
import start.PhoneSession;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The start command's player does the phone's part: services, results, permissions, location, pushes. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = PhoneSession.HostContext.class)
public class PhoneSessionTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void dashboardIsBoundToTheDatabaseServiceAndAnIntentServiceEndsAfterItsWork() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        PhoneSession phone = new PhoneSession();
        phone.start(new Intent(Phone.app(), NewDashboardNavigationActivity1.class));
        phone.settle();
        NewDashboardNavigationActivity1 dashboard = (NewDashboardNavigationActivity1) phone.current();
        assertTrue(dashboard.serviceBound);
        assertSame(DatabaseService.instance, dashboard.databaseService);
        assertNotNull(DatabaseService.instance.chatGroupListener);

        // the sync the dashboard starts runs once, then the service is destroyed, so it can start again
        for (int i = 0; i < 40 && !UCService.running; i++) phone.act("wait 100");
        assertTrue(UCService.running);
        for (int i = 0; i < 100 && UCService.running; i++) phone.act("wait 100");
        assertFalse(UCService.running);
    }
}
