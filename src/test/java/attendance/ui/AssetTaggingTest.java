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

import lanvotra.ui.Phone;
import start.PhoneSession;

/** Attendance tile -> the place picker's Add GPS -> Proceed: the tagging screen, whose place comes from the hierarchy picker. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class AssetTaggingTest {

    @After
    public void forget() {
        for (String p : new String[]{"gps.fix", "camerax.picture"}) System.clearProperty(p);
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    /** The hierarchy picker open at a rotation: the recreated screen closes it instead of crashing, and it opens again. */
    @Test
    public void theHierarchyPickerClosesAtARotationAndOpensAgain() throws Exception {
        File face = File.createTempFile("face", ".png");
        Files.write(face.toPath(), new byte[]{1, 2, 3, 4});
        System.setProperty("camerax.picture", face.getPath());
        System.setProperty("gps.fix", "17.4475,78.3763");
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"click Attendance", "allow", "allow", "click txt_check_in_out", "click btn_AddGps", "click Proceed",
                "click edt_asert_name2"}) phone.play(line);
        java.lang.reflect.Field stack = PhoneSession.class.getDeclaredField("stack");
        stack.setAccessible(true);
        ((org.robolectric.android.controller.ActivityController<?>) ((java.util.Deque<?>) stack.get(phone)).peek()).recreate(); // a rotation
        phone.settle();
        for (String line : new String[]{"click edt_asert_name2", "click Sunrise Clinic (Visit place)"}) phone.play(line);
        assertEquals("Sunrise Clinic", Phone.text(phone.current().getWindow().getDecorView(), com.norrorex.on.R.id.edt_asert_name2));
    }
}
