package lanvotra.ui;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.config.AppConfig;
import event.ui.EventWebActivity;
import start.PhoneSession;

import static org.junit.Assert.assertEquals;

/** From the launcher, as the start command plays it: the welcome screen's sign-up row opens the sign-up page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class})
public class WelcomeActivityTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void signUpOpensTheSignUpPage() throws Exception {
        Phone.fresh();
        PhoneSession phone = new PhoneSession();
        phone.start(new Intent(Phone.app(), MySplashActivity.class));
        phone.settle();
        phone.play("click Sign up");
        assertEquals(EventWebActivity.class, phone.current().getClass());
        assertEquals("Sign Up", phone.current().getIntent().getStringExtra("title"));
        assertEquals(AppConfig.getInstance().signUpUrl, phone.current().getIntent().getStringExtra("url"));
    }
}
