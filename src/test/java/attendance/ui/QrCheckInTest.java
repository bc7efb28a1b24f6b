package attendance.ui;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import lanvotra.ui.Phone;
import start.PhoneSession;

/** From the Attendance tile's QR Check-In menu: the office is picked, then the code held to the camera checks in; the same again checks out. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class QrCheckInTest {

    @After
    public void forget() {
        for (String p : new String[]{"gps.fix", "camerax.picture", "codescanner.code"}) System.clearProperty(p);
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void scannedCodeChecksInThenOut() throws Exception {
        File face = File.createTempFile("face", ".png");
        Files.write(face.toPath(), new byte[]{1, 2, 3, 4});
        System.setProperty("camerax.picture", face.getPath());
        System.setProperty("gps.fix", "17.4475,78.3763");
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"click Attendance", "allow", "allow", "click txt_check_in_out", "click Head Office", "click QR Check-In", "click Head Office", "scan OFFICE-1"}) phone.play(line);
        Phone.until(phone, () -> java.util.Objects.equals("Check-In Successfully", ShadowToast.getTextOfLatestToast()));
        assertEquals("Check-In Successfully", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 6 && !(phone.current() instanceof lanvotra.ui.NewDashboardNavigationActivity1); i++) phone.play("back");
        for (String line : new String[]{"click Attendance", "allow"}) phone.play(line);
        for (int i = 0; i < 6 && !(phone.current() instanceof pelvaza.ui.FaceRecogCheckInOutActivity); i++) phone.play("back");
        // the check-in screen's place picker covers its menu: a place first
        for (String line : new String[]{"click Head Office", "click QR Check-In", "click Head Office", "scan OFFICE-1"}) phone.play(line);
        Phone.until(phone, () -> java.util.Objects.equals("Check-Out Successfully", ShadowToast.getTextOfLatestToast()));
        assertEquals("Check-Out Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void codeScannedBeforeAnOfficeIsPickedAsksForOne() throws Exception {
        File face = File.createTempFile("face", ".png");
        Files.write(face.toPath(), new byte[]{1, 2, 3, 4});
        System.setProperty("camerax.picture", face.getPath());
        System.setProperty("gps.fix", "17.4475,78.3763");
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"click Attendance", "allow", "allow", "click txt_check_in_out", "click Head Office", "click QR Check-In", "scan OFFICE-1"}) phone.play(line);
        Phone.until(phone, () -> java.util.Objects.equals("Select your office", ShadowToast.getTextOfLatestToast()));
        assertEquals("Select your office", ShadowToast.getTextOfLatestToast());
        assertEquals(QRScanCheckInOutActivity.class, phone.current().getClass());
    }
}
