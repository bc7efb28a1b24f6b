package lanvotra.ui;

import android.widget.EditText;

import com.norrorex.on.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.config.ServerRequestTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class MyLoginActivityTest {

    @Test
    public void invalidInputShowsToastAndSendsNoRequest() {
        ServerRequestTask.instance = null;
        MyLoginActivity login = Robolectric.buildActivity(MyLoginActivity.class).setup().get();

        login.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter Username and Password.", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.edt_username)).setText("john#1");
        ((EditText) login.findViewById(R.id.edt_password)).setText("secret");
        login.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please remove special charecters from username", ShadowToast.getTextOfLatestToast());

        // every request is started through ServerRequestTask.newInstance(), which sets instance
        assertNull(ServerRequestTask.instance);
    }
}
