package lanvotra.ui;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import attendance.ui.AttendanceFragmentActivity;
import start.PhoneSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** From the dashboard's Attendance tile: once location is allowed, a fix gives the Visit Punch its time and address. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class VisitPunchTest {

    @After
    public void forget() {
        Phone.forget();
        System.clearProperty("gps.fix");
        System.clearProperty("gps.address");
    }

    @Test
    public void allowedLocationAndAFixGiveTheVisitPunchItsTimeAndAddress() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        System.setProperty("gps.fix", "12.9716,77.5946");
        System.setProperty("gps.address", "12+MG+Road|Bengaluru");
        PhoneSession phone = new PhoneSession();
        phone.start(new Intent(Phone.app(), NewDashboardNavigationActivity1.class));
        phone.settle();
        for (String action : new String[]{"click btn_cancel", "click btn_cancel", "click Attendance", "allow", "allow", "back"}) {
            phone.play(action);
        }
        assertEquals(AttendanceFragmentActivity.class, phone.current().getClass());
        TextView address = phone.current().findViewById(com.norrorex.on.R.id.edt_address);
        assertEquals("12 MG Road\nBengaluru", address.getText().toString());
        assertFalse(((TextView) phone.current().findViewById(com.norrorex.on.R.id.edt_time)).getText().toString().isEmpty());
    }
}
