package common.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSystemClock;

import app.util.UserSession;
import common.roomdb.CommonRoomDBManager;
import common.roomdb.tables.GpsDataT;

/** While tracking runs after a check-in, each location fix is stored against the check-in's user. */
@RunWith(RobolectricTestRunner.class)
public class GpsTrackingServiceTest {

    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @After
    public void close() {
        io.shutdownNow();
        if (CommonRoomDBManager.instance != null) {
            CommonRoomDBManager.instance.close();
            CommonRoomDBManager.instance = null;
        }
    }

    @Test
    public void locationFixesAreStoredWithTheDistanceBetweenThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        UserSession session = new UserSession(app, null);
        session.userId = "u-gps";
        session.ownerId = "own-gps";
        UserSession.instance = session;
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        Intent start = new Intent(app, GpsTrackingService.class).putExtra("refId", "u-gps").putExtra("appType", 5);
        ServiceController<GpsTrackingService> service = Robolectric.buildService(GpsTrackingService.class, start).create().startCommand(0, 1);
        shadowOf(manager).simulateLocation(fix(12.9716, 77.5946));
        // a minute later, past the update interval
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        shadowOf(manager).simulateLocation(fix(12.9816, 77.5946));
        shadowOf(Looper.getMainLooper()).idle();

        List<GpsDataT> rows = null;
        for (int i = 0; i < 300 && (rows == null || rows.size() < 2); i++) {
            Thread.sleep(10);
            rows = io.submit(() -> CommonRoomDBManager.getInstance(app).contactGroupDao().getAllGpsData()).get();
        }
        assertEquals(2, rows.size());
        for (GpsDataT row : rows) {
            assertEquals("u-gps", row.getReferId());
            assertEquals(5, row.getAppType());
            assertEquals("own-gps", row.getOwnerId());
        }
        // about 1.1 km between the two fixes
        double gap = Math.max(rows.get(0).getGap(), rows.get(1).getGap());
        assertTrue(gap > 1000 && gap < 1200);

        service.destroy();
    }

    private static Location fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }
}
