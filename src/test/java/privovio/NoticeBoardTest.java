package privovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norrorex.on.R;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.config.AppConfig;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** From the Broadcasts tile: a public notice with a photo is stored by the server in broadcastList for everyone and shows on the board. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class NoticeBoardTest {

    @After
    public void forget() {
        System.clearProperty("multipicker.file");
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void postedNoticeWithPhotoShowsOnBoard() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notice.png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        System.setProperty("multipicker.file", photo.getPath());
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"scroll recyclerView_apps 25",
                "click Broadcasts", "click my_fab", "click txt_media_audio", "type edt_mssg Office closed on Friday",
                "click menu_save"}) phone.play(line);

        DocumentSnapshot doc = null;
        for (DocumentSnapshot d : FirebaseFirestore.getInstance().collection("broadcastList")
                .whereEqualTo("mssg", "Office closed on Friday").get().getResult().getDocuments()) doc = d;
        assertTrue(((List<?>) doc.getData().get("hierarchyTo")).contains("5003"));
        String url = String.valueOf(((Map<?, ?>) ((List<?>) doc.getData().get("files")).get(0)).get("url"));
        assertTrue(url, url.startsWith(AppConfig.getInstance().serverBase + "files/"));

        for (String line : new String[]{"back", "scroll recyclerView_apps 25", "click Broadcasts"}) phone.play(line);
        Phone.until(phone, () -> java.util.Objects.equals(BroadcastHomeActivity.class, phone.current().getClass()));
        assertEquals(BroadcastHomeActivity.class, phone.current().getClass());
        RecyclerView list = phone.current().findViewById(R.id.recyclerView);
        assertEquals(1, list.getChildCount());
        assertEquals("Office closed on Friday", ((TextView) list.getChildAt(0).findViewById(R.id.txt_cam_mssg)).getText().toString());
    }
}
