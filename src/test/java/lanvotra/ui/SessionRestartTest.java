package lanvotra.ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SessionRestartTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void signedInUserStartingAgainLandsOnDashboard() throws Exception {
        Phone.fresh();
        Phone.signedIn("ravi", "Ravi@123");
        MySplashActivity splash = Robolectric.buildActivity(MySplashActivity.class).setup().get();
        assertEquals(NewDashboardNavigationActivity1.class.getName(),
                Phone.started(splash).getComponent().getClassName());
    }
}
