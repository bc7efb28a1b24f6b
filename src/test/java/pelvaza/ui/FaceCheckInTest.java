package pelvaza.ui;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.norrorex.on.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import common.roomdb.CommonRoomDBManager;
import lanvotra.ui.Phone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Face enrolment, then check-in at the office picked near the phone's fix, through the face service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FaceCheckInTest {

    @After
    public void dropPicture() {
        System.clearProperty("camerax.picture");
    }

    @Test
    public void enrolledFaceChecksInAtTheNearbyOffice() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        File face = File.createTempFile("face", ".png");
        Files.write(face.toPath(), new byte[]{1, 2, 3, 4});
        System.setProperty("camerax.picture", face.getPath());

        // not enrolled yet: the check-in screen sends the user to registration
        FaceRecogCheckInOutActivity checkIn = Robolectric.buildActivity(FaceRecogCheckInOutActivity.class).setup().get();
        Phone.waitFor("registration", () -> FaceRecogTrainingActivity.class.getName().equals(next(checkIn)));
        FaceRecogTrainingActivity training = Robolectric.buildActivity(FaceRecogTrainingActivity.class).setup().get();
        training.findViewById(R.id.txt_check_in_out).performClick();
        Phone.waitFor("enrolment", () -> "Registered".equals(ShadowToast.getTextOfLatestToast()));

        FaceRecogCheckInOutActivity again = Robolectric.buildActivity(FaceRecogCheckInOutActivity.class).setup().get();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(17.4475);
        fix.setLongitude(78.3763);
        again.locationListener.onLocationChanged(fix);
        Phone.waitFor("the office near the fix", () -> again.masterList.size() > 0);
        again.selectedAsset = new attendance.roomdb.tables.EltaBexT();
        again.selectedAsset.setAssetName(((common.db.tables.MastersT) again.masterList.get(0)).getMasterName());
        again.findViewById(R.id.txt_check_in_out).performClick();
        Phone.waitFor("check-in", () -> "Check-In Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Head Office", again.selectedAsset.getAssetName());
    }

    private static String next(android.app.Activity from) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (i == null) i = shadowOf(from).getNextStartedActivity();
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }
}
