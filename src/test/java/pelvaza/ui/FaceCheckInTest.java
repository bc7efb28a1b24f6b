package pelvaza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import lanvotra.ui.NewDashboardNavigationActivity1;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** From the Attendance tile, as the README plays it: face enrolment first, then check-in at the office picked near the fix, check-out, the History row, and the place picker's Add GPS tagging screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class FaceCheckInTest {

    @After
    public void forget() {
        for (String p : new String[]{"gps.fix", "camerax.picture"}) System.clearProperty(p);
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    /** The camera's picture and a fix near Head Office, then asha's dashboard. */
    private static PhoneSession ashaNearTheOffice() throws Exception {
        File face = File.createTempFile("face", ".png");
        Files.write(face.toPath(), new byte[]{1, 2, 3, 4});
        System.setProperty("camerax.picture", face.getPath());
        System.setProperty("gps.fix", "17.4475,78.3763");
        return Phone.dashboard("asha", "Asha@123");
    }

    @Test
    public void enrolledFaceChecksInAtTheNearbyOffice() throws Exception {
        PhoneSession phone = ashaNearTheOffice();
        for (String line : new String[]{"click Attendance", "allow", "allow", "click txt_check_in_out"}) phone.play(line);   // not enrolled: registration comes first
        assertEquals("Registered", ShadowToast.getTextOfLatestToast());
        for (String line : new String[]{"click Head Office", "click txt_check_in_out"}) phone.play(line);
        assertEquals("Check-In Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Head Office", ((FaceRecogCheckInOutActivity) phone.current()).selectedAsset.getAssetName());
        // OK closes the screen; the tile again, back past the Visit Punch, and the open punch checks out
        phone.play("click OK");
        for (int i = 0; i < 6 && !(phone.current() instanceof NewDashboardNavigationActivity1); i++) phone.play("back");
        for (String line : new String[]{"click Attendance", "allow"}) phone.play(line);
        for (int i = 0; i < 6 && !(phone.current() instanceof FaceRecogCheckInOutActivity); i++) phone.play("back");
        for (String line : new String[]{"click Head Office", "click txt_check_in_out"}) phone.play(line);
        assertEquals("Check-Out Successfully", ShadowToast.getTextOfLatestToast());
        // its dialog closes the screen too: History is the menu of the next one (behind its place picker)
        phone.play("click OK");
        for (int i = 0; i < 6 && !(phone.current() instanceof NewDashboardNavigationActivity1); i++) phone.play("back");
        phone.play("click Attendance");
        for (int i = 0; i < 6 && !(phone.current() instanceof FaceRecogCheckInOutActivity); i++) phone.play("back");
        for (String line : new String[]{"click Head Office", "click History"}) phone.play(line);
        Phone.until(phone, () -> java.util.Objects.equals(attendance.ui.AttendanceHomeActivity.class, phone.current().getClass()));
        Phone.until(phone, () -> Phone.findText(phone.current().getWindow().getDecorView(), "Head Office") != null);
        assertEquals(attendance.ui.AttendanceHomeActivity.class, phone.current().getClass());
        assertNotNull(Phone.findText(phone.current().getWindow().getDecorView(), "Head Office"));
    }

    @Test
    public void theFacePhotoIsNotLeftInSharedStorage() throws Exception {
        PhoneSession phone = ashaNearTheOffice();
        for (String line : new String[]{"click Attendance", "allow", "allow", "click txt_check_in_out"}) phone.play(line);
        for (String line : new String[]{"click Head Office", "click txt_check_in_out"}) phone.play(line);
        assertEquals("Check-In Successfully", ShadowToast.getTextOfLatestToast());
        for (File dir : new File[]{android.os.Environment.getExternalStorageDirectory(), phone.current().getCacheDir()}) {
            File[] left = dir.listFiles((d, name) -> name.endsWith(".png"));
            assertEquals(dir.getPath(), 0, left == null ? 0 : left.length);
        }
    }

    /** The phone held in landscape, the camera already allowed: the registration screen starts it from onCreate, the check-in screen on its first resume; each preview is turned back by the display's rotation (CameraX's -degrees) about its laid-out centre. */
    @Test
    public void theRegistrationPreviewIsTurnedBackInLandscape() throws Exception {
        android.hardware.Camera.CameraInfo front = new android.hardware.Camera.CameraInfo();
        front.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, front);   // the phone's front camera
        org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowDisplay.getDefaultDisplay()).setRotation(android.view.Surface.ROTATION_90);
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (String line : new String[]{"click Attendance", "allow"}) phone.play(line);   // not enrolled: registration
        assertEquals(FaceRecogTrainingActivity.class, phone.current().getClass());
        assertTurnedBackAboutItsCentre(((FaceRecogTrainingActivity) phone.current()).viewFinder);
        File face = File.createTempFile("face", ".png");
        Files.write(face.toPath(), new byte[]{1, 2, 3, 4});
        System.setProperty("camerax.picture", face.getPath());
        phone.play("click txt_check_in_out");   // registered: the check-in screen's preview the same
        Phone.until(phone, () -> phone.current() instanceof FaceRecogCheckInOutActivity);
        assertTurnedBackAboutItsCentre(((FaceRecogCheckInOutActivity) phone.current()).viewFinder);
    }

    private static void assertTurnedBackAboutItsCentre(android.view.TextureView finder) {
        float cx = finder.getWidth() / 2f, cy = finder.getHeight() / 2f;
        float[] p = {cx, cy, cx + 1, cy};
        finder.getTransform(null).mapPoints(p);
        assertEquals(cx, p[0], 0.001f);
        assertEquals(cy, p[1], 0.001f);
        assertEquals(0f, p[2] - p[0], 0.001f);
        assertEquals(-1f, p[3] - p[1], 0.001f);   // turned by -90 degrees
    }

    /** The hierarchy picker open at a rotation: the recreated screen closes it instead of crashing, and it opens again. */
    @Test
    public void theHierarchyPickerClosesAtARotationAndOpensAgain() throws Exception {
        PhoneSession phone = ashaNearTheOffice();
        for (String line : new String[]{"click Attendance", "allow", "allow", "click txt_check_in_out", "click btn_AddGps", "click Proceed",
                "click edt_asert_name2"}) phone.play(line);
        Phone.rotate(phone);
        for (String line : new String[]{"click edt_asert_name2", "click Sunrise Clinic (Visit place)"}) phone.play(line);
        assertEquals("Sunrise Clinic", Phone.text(phone.current().getWindow().getDecorView(), com.norrorex.on.R.id.edt_asert_name2));
    }
}
