package common.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.util.UserSession;
import com.norrorex.on.R;
import syvanor.roomdb.tables.GPSNtwrkDayLogT;

/** The registered receivers write a day-log row when the network or the GPS provider changes. */
@RunWith(RobolectricTestRunner.class)
public class DayLogReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() {
        UserSession session = new UserSession(app, null);
        session.userId = "5002";
        UserSession.instance = session;
    }

    private ArrayList<Object> rows(int type) {
        return ContentDataStore.getInstance(app).queryObjects(ContentUris2.gpsDayLogUri, "type =" + type, new GPSNtwrkDayLogT());
    }

    @Test
    public void networkChangeWritesTheStateRow() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows(3).size());
        assertEquals(app.getString(R.string.cnst_online), ((GPSNtwrkDayLogT) rows(3).get(0)).getStatus());
    }

    @Test
    public void gpsProviderChangeWritesTheStateRowTwoMinutesLater() {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // the phone turns GPS off and broadcasts PROVIDERS_CHANGED
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows(1).size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(1, rows(1).size());
        assertEquals(app.getString(R.string.gps_offline), ((GPSNtwrkDayLogT) rows(1).get(0)).getStatus());
    }
}
