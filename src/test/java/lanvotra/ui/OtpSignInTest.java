package lanvotra.ui;

import android.content.Intent;

import com.norrorex.login.ProfileActivity;
import com.norrorex.on.R;
import com.norrorex.otp.OTPActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OtpSignInTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void codeSentBySmsSignsInAWrongCodeDoesNot() throws Exception {
        Backend backend = Phone.fresh();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.btn_otp).performClick();
        Intent mobileScreen = Phone.started(welcome);
        assertEquals(LoginOTPActivity.class.getName(), mobileScreen.getComponent().getClassName());

        LoginOTPActivity mobile = Robolectric.buildActivity(LoginOTPActivity.class, mobileScreen).setup().get();
        Phone.type(mobile, R.id.edt_mobile, "9000000002");
        mobile.findViewById(R.id.btn_get_otp).performClick();
        Intent codeScreen = Phone.started(mobile);
        assertEquals("9000000002", codeScreen.getStringExtra("uname"));
        String[] sms = backend.store.sentSms.get(backend.store.sentSms.size() - 1);
        String code = sms[1].substring(0, 4);

        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, codeScreen).setup().get();
        Phone.type(otp, R.id.edt_otp, code.equals("0000") ? "1111" : "0000");
        otp.findViewById(R.id.btn_submit).performClick();
        assertNull(shadowOf(Phone.app()).getNextStartedActivity());

        Phone.type(otp, R.id.edt_otp, code);
        otp.findViewById(R.id.btn_submit).performClick();
        assertEquals(ProfileActivity.class.getName(), Phone.started(otp).getComponent().getClassName());
    }
}
