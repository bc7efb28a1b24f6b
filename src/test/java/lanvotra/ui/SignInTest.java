package lanvotra.ui;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import app.copy.DataRepository;
import app.data.ContentDataStore;
import app.util.Preferences;
import backend.Backend;
import start.PhoneSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** From the launcher, as the start command plays it: a wrong password is refused, the right one signs in through the profile confirmation to the dashboard. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class})
public class SignInTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void wrongPasswordIsRefusedRightOneGoesThroughProfileToDashboard() throws Exception {
        Backend backend = Phone.fresh();
        PhoneSession phone = new PhoneSession();
        phone.start(new Intent(Phone.app(), MySplashActivity.class));
        phone.settle();
        phone.play("click Sign in");
        phone.play("type edt_username asha");
        phone.play("type edt_password wrong");
        phone.play("click btn_submit");
        assertEquals("Invalid username or password.", ShadowToast.getTextOfLatestToast());
        assertNull(ContentDataStore.getInstance(Phone.app()).getFirstUser());
        phone.play("type edt_password Asha@123");
        phone.play("click btn_submit");
        // profile confirmation: the account the sign-in stored, saved to the server as verified
        assertEquals("Asha Rao", Phone.text(phone.current().getWindow().getDecorView(), com.norrorex.on.R.id.edt_name));
        phone.play("click btn_next");
        Phone.until(phone, () -> java.util.Objects.equals(NewDashboardNavigationActivity1.class, phone.current().getClass()));
        Phone.until(phone, () -> java.util.Objects.equals(1, backend.store.user("5001").get("isVerified").getAsInt()));
        Phone.until(phone, () -> java.util.Objects.equals(Integer.valueOf(2), ContentDataStore.getInstance(Phone.app()).getFirstUser().getIsVerified()));
        Phone.until(phone, () -> java.util.Objects.equals("100", Preferences.getInstance(Phone.app()).getString2("geo_distance")));
        Phone.until(phone, () -> java.util.Objects.equals(2, DataRepository.getInstance(Phone.app()).listUserRthr("userId='5001'", "20").size()));
        assertEquals(NewDashboardNavigationActivity1.class, phone.current().getClass());
        assertEquals(1, backend.store.user("5001").get("isVerified").getAsInt());
        assertEquals(Integer.valueOf(2), ContentDataStore.getInstance(Phone.app()).getFirstUser().getIsVerified());
        assertEquals("100", Preferences.getInstance(Phone.app()).getString2("geo_distance"));
        assertEquals(2, DataRepository.getInstance(Phone.app()).listUserRthr("userId='5001'", "20").size());
    }

    @Test
    public void backOfficeSignOutPushEndsAtSignInAndSigningInAgainWorks() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        phone.play("push payload={\"action\":\"userLogout\",\"updateType\":\"2\",\"users\":\"5001\"}");
        Phone.until(phone, () -> phone.current() instanceof WelcomeActivity);
        assertEquals(WelcomeActivity.class, phone.current().getClass());
        assertNull(ContentDataStore.getInstance(Phone.app()).getFirstUser());
        for (String line : new String[]{"click Sign in", "type edt_username asha", "type edt_password Asha@123", "click btn_submit", "click btn_next"})
            phone.play(line);
        Phone.until(phone, () -> phone.current() instanceof NewDashboardNavigationActivity1);
        assertEquals(NewDashboardNavigationActivity1.class, phone.current().getClass());
        assertEquals("5001", app.util.UserSession.getInstance(Phone.app()).getUserId());
    }

    @Test
    public void signOutPushForAnotherUserWhoseIdHoldsMineLeavesMeSignedIn() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        phone.play("push payload={\"action\":\"userLogout\",\"updateType\":\"2\",\"users\":\"15001\"}");
        phone.play("wait 1000");
        assertEquals(NewDashboardNavigationActivity1.class, phone.current().getClass());
        assertEquals("5001", ContentDataStore.getInstance(Phone.app()).getFirstUser().getUserId());
    }
}
