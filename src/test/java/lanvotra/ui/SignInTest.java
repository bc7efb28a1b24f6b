package lanvotra.ui;

import android.content.Intent;

import com.norrorex.login.ProfileActivity;
import com.norrorex.on.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.copy.DataRepository;
import app.data.ContentDataStore;
import app.util.Preferences;
import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void wrongPasswordIsRefusedRightOneGoesThroughProfileAndSplashToDashboard() throws Exception {
        Backend backend = Phone.fresh();
        MyLoginActivity login = Robolectric.buildActivity(MyLoginActivity.class).setup().get();
        Phone.type(login, R.id.edt_username, "asha");
        Phone.type(login, R.id.edt_password, "wrong");
        login.findViewById(R.id.btn_submit).performClick();
        Phone.waitFor("refusal", () -> "Invalid username or password.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ContentDataStore.getInstance(Phone.app()).getFirstUser());

        Phone.type(login, R.id.edt_password, "Asha@123");
        login.findViewById(R.id.btn_submit).performClick();
        Intent profile = Phone.started(login);
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());

        // profile confirmation: the account the sign-in stored, saved to the server as verified
        ProfileActivity confirm = Robolectric.buildActivity(ProfileActivity.class, profile).setup().get();
        assertEquals("Asha Rao", Phone.text(confirm.getWindow().getDecorView(), R.id.edt_name));
        confirm.findViewById(R.id.btn_next).performClick();
        Intent restart = Phone.started(confirm);
        assertEquals(MySplashActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(1, backend.store.user("5001").get("isVerified").getAsInt());

        // the splash loads the user's data, then opens the dashboard
        MySplashActivity splash = Robolectric.buildActivity(MySplashActivity.class, restart).setup().get();
        Intent dashboard = Phone.started(splash);
        assertEquals(NewDashboardNavigationActivity1.class.getName(), dashboard.getComponent().getClassName());
        assertEquals(Integer.valueOf(2), ContentDataStore.getInstance(Phone.app()).getFirstUser().getIsVerified());
        assertEquals("100", Preferences.getInstance(Phone.app()).getString2("geo_distance"));
        assertEquals(2, DataRepository.getInstance(Phone.app()).listUserRthr("userId='5001'", "20").size());
    }
}
