package lanvotra.ui;

import android.content.Intent;

import com.norrorex.on.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.AppConfig;
import event.ui.EventWebActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void signUpOpensTheSignUpPage() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.tbr_sign_in).performClick();
        Intent web = shadowOf(welcome).getNextStartedActivity();
        assertEquals(EventWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("Sign Up", web.getStringExtra("title"));
        assertEquals(AppConfig.getInstance().signUpUrl, web.getStringExtra("url"));
    }
}
