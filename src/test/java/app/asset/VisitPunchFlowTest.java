package app.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import attendance.ui.AttendanceFragmentActivity;
import attendance.ui.AttendanceHomeActivity;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** From the Attendance tile, as the start command plays it: a visit punch at the nearby asset with a remark, its history row, then the check-out;
 * the next press checks out without a Geo refresh and the List shows the logout time. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class VisitPunchFlowTest {

    @After
    public void forget() {
        for (String p : new String[]{"gps.fix", "gps.address", "camerax.picture"}) System.clearProperty(p);
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void checkInWithARemarkShowsInTheHistoryAndTheOpenPunchChecksOut() throws Exception {
        File face = File.createTempFile("face", ".png");
        Files.write(face.toPath(), new byte[]{1, 2, 3, 4});
        System.setProperty("camerax.picture", face.getPath());
        System.setProperty("gps.fix", "17.4475,78.3763");   // 15 m from the seeded Head Office asset
        System.setProperty("gps.address", "1 Hitech City Road|Hyderabad");
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"click Attendance", "allow", "allow", "click txt_check_in_out", "allow"}) phone.play(line);
        // the check-in screen's picker and permission alert, then the screen itself, close by back
        for (int i = 0; i < 5 && phone.current().getClass() != AttendanceFragmentActivity.class; i++) phone.play("back");
        Phone.until(phone, () -> java.util.Objects.equals(AttendanceFragmentActivity.class, phone.current().getClass()));
        assertEquals(AttendanceFragmentActivity.class, phone.current().getClass());
        phone.play("click Head Office--(15.37) m");
        phone.play("type edt_remarks Met the site manager");
        phone.play("click imgLogin");
        assertEquals("Check-In Successfully", ShadowToast.getTextOfLatestToast());

        // the next visit: Geo refresh brings the open punch back, the history row shows the remark
        for (String line : new String[]{"click Attendance", "back", "click Geo refresh", "back", "back",
                "click List"}) phone.play(line);
        Phone.until(phone, () -> java.util.Objects.equals(AttendanceHomeActivity.class, phone.current().getClass()));
        assertEquals(AttendanceHomeActivity.class, phone.current().getClass());
        List<String> row = texts(phone.current().getWindow().getDecorView());
        assertTrue(row.toString(), row.contains("Head Office") && row.contains("Met the site manager"));
        phone.play("back");
        phone.play("click imgLogin");
        assertEquals("Checked-out Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNextPressChecksOutAndTheListShowsTheLogoutTime() throws Exception {
        File face = File.createTempFile("face", ".png");
        Files.write(face.toPath(), new byte[]{1, 2, 3, 4});
        System.setProperty("camerax.picture", face.getPath());
        System.setProperty("gps.fix", "17.4475,78.3763");
        System.setProperty("gps.address", "1 Hitech City Road|Hyderabad");
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"click Attendance", "allow", "allow", "click txt_check_in_out", "allow"}) phone.play(line);
        for (int i = 0; i < 5 && phone.current().getClass() != AttendanceFragmentActivity.class; i++) phone.play("back");
        Phone.until(phone, () -> java.util.Objects.equals(AttendanceFragmentActivity.class, phone.current().getClass()));
        for (String line : new String[]{"click Head Office--(15.37) m", "click imgLogin"}) phone.play(line);
        assertEquals("Check-In Successfully", ShadowToast.getTextOfLatestToast());
        // no Geo refresh: the phone's own table knows the open punch
        for (String line : new String[]{"click Attendance", "back", "click imgLogin"}) phone.play(line);
        assertEquals("Checked-out Successfully", ShadowToast.getTextOfLatestToast());
        for (String line : new String[]{"back", "back", "click Attendance", "back", "click List"}) phone.play(line);
        Phone.until(phone, () -> texts(phone.current().getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("Logout \n") && !t.contains("Not Logged Out")));
        List<String> row = texts(phone.current().getWindow().getDecorView());
        assertTrue(row.toString(), row.stream().anyMatch(t -> t.startsWith("Logout \n") && !t.contains("Not Logged Out")));
    }

    private static List<String> texts(View v) {
        List<String> all = new ArrayList<>();
        if (v instanceof TextView) all.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return all;
    }
}
