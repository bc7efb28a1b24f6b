package lanvotra.ui;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.config.AppConfig;
import start.PhoneSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From the dashboard's My Reports tile: the user's reports list, and a report opens its page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class})
public class ReportsTileTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void reportsTileListsTheUsersReportsAndOneOpensItsPage() throws Exception {
        PhoneSession phone = signIn();
        phone.play("click My Reports");
        Phone.until(phone, () -> java.util.Objects.equals(UserRthrReportsActivity.class, phone.current().getClass()));
        assertEquals(UserRthrReportsActivity.class, phone.current().getClass());
        phone.play("click Daily Activity");
        phone.play("allow"); // the web page asks for the camera and microphone
        assertEquals(AppConfig.getInstance().serverBase + "web/reports/daily/1001/5001",
                phone.current().getIntent().getStringExtra("url"));
    }

    private static PhoneSession signIn() throws Exception {
        Phone.fresh();
        PhoneSession phone = new PhoneSession();
        phone.start(new Intent(Phone.app(), MySplashActivity.class));
        phone.settle();
        // signing in loads the user's reports
        for (String action : new String[]{"click Sign in", "type edt_username asha", "type edt_password Asha@123",
                "click btn_submit", "click btn_next", "click btn_cancel", "click btn_cancel"}) {
            phone.play(action);
        }
        return phone;
    }

    @Test
    public void dailyActivityPageListsTheLeadMadeToday() throws Exception {
        PhoneSession phone = signIn();
        for (String action : new String[]{"click Leads", "allow", "click my_fab", "type edt_cust_name Gopal Agencies",
                "type edt_contact_number 9811111111", "click menu_save", "back", "click My Reports", "click Daily Activity", "allow"}) {
            phone.play(action);
        }
        Phone.until(phone, () -> screen(phone).contains("page Gopal Agencies"));
        String screen = screen(phone);
        assertTrue(screen, screen.contains("page Daily Activity") && screen.contains("page Gopal Agencies"));
    }

    /** What `screen` prints. */
    public static String screen(PhoneSession phone) {
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream seen = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(seen, true));
        try {
            phone.play("screen");
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            System.setOut(out);
        }
        return seen.toString();
    }
}
