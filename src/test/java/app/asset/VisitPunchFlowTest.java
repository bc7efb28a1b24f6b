package app.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.android.material.bottomsheet.BottomSheetDialog;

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
        phone.play("click Attendance");
        closePickers(phone, 1);
        // the refresh reloads the nearby assets, and each load opens the picker again: the old list's and the new one's
        phone.play("click Geo refresh");
        closePickers(phone, 2);
        phone.play("click List");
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
        phone.play("click Attendance");
        closePickers(phone, 1);
        phone.play("click imgLogin");
        assertEquals("Checked-out Successfully", ShadowToast.getTextOfLatestToast());
        for (String line : new String[]{"back", "back", "click Attendance"}) phone.play(line);
        closePickers(phone, 1);
        phone.play("click List");
        Phone.until(phone, () -> texts(phone.current().getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("Logout \n") && !t.contains("Not Logged Out")));
        List<String> row = texts(phone.current().getWindow().getDecorView());
        assertTrue(row.toString(), row.stream().anyMatch(t -> t.startsWith("Logout \n") && !t.contains("Not Logged Out")));
    }

    /** Waits for the nearby-asset pickers that the screen opens as its lists load, however late they come, then closes each by back. */
    private static void closePickers(PhoneSession phone, int opened) throws InterruptedException {
        Phone.until(phone, () -> pickers(phone) >= opened);
        for (int i = 0; i < 5 && pickers(phone) > 0; i++) phone.play("back");
    }

    private static long pickers(PhoneSession phone) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof BottomSheetDialog && d.isShowing()
                && ((ContextWrapper) d.getContext()).getBaseContext() == phone.current()).count();
    }

    private static List<String> texts(View v) {
        List<String> all = new ArrayList<>();
        if (v instanceof TextView) all.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return all;
    }
}
