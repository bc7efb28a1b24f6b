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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import app.config.AppConfig;
import lanvotra.ui.Phone;

/** A public notice with a photo is stored by the server in broadcastList for everyone and shows on the board. */
@RunWith(RobolectricTestRunner.class)
public class NoticeBoardTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void postedNoticeWithPhotoShowsOnBoard() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        NewBroadcastActivity form = Robolectric.buildActivity(NewBroadcastActivity.class).setup().get();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notice.png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        form.addFile(photo.getPath());
        ((TextView) form.findViewById(R.id.edt_mssg)).setText("Office closed on Friday");
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        Phone.waitFor("the notice posted", () -> "Broadcast Created.".equals(ShadowToast.getTextOfLatestToast()));

        DocumentSnapshot doc = null;
        for (DocumentSnapshot d : FirebaseFirestore.getInstance().collection("broadcastList")
                .whereEqualTo("mssg", "Office closed on Friday").get().getResult().getDocuments()) doc = d;
        assertTrue(((List<?>) doc.getData().get("hierarchyTo")).contains("5003"));
        String url = String.valueOf(((Map<?, ?>) ((List<?>) doc.getData().get("files")).get(0)).get("url"));
        assertTrue(url, url.startsWith(AppConfig.getInstance().serverBase + "files/"));

        BroadcastHomeActivity board = Robolectric.buildActivity(BroadcastHomeActivity.class).setup().get();
        RecyclerView list = board.findViewById(R.id.recyclerView);
        Phone.waitFor("the notice listed", () -> list.getChildCount() == 1);
        assertEquals("Office closed on Friday", ((TextView) list.getChildAt(0).findViewById(R.id.txt_cam_mssg)).getText().toString());
    }
}
