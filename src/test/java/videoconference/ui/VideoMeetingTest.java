package videoconference.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norrorex.on.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import app.util.TempFileStore;
import lanvotra.ui.Phone;

/** A meeting made with a picked member gets the server's bridge number, is shared with the member and listed. */
@RunWith(RobolectricTestRunner.class)
public class VideoMeetingTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void meetingWithPickedMemberIsCreatedAndListed() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        Intent picked = new Intent().putExtra("size", "1").putExtra("type", 18).putExtra("mssg", "").putExtra("file", "");
        NewVideoConferenceActivity empty = Robolectric.buildActivity(NewVideoConferenceActivity.class, picked).setup().get();
        empty.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        assertEquals("Select atleast one member", ShadowToast.getTextOfLatestToast());

        // what the member picker leaves behind: one employee ticked in the hierarchy
        new TempFileStore(RuntimeEnvironment.getApplication()).saveAllData(new ArrayList<>(Arrays.asList("5003")), null, null, null, null);
        NewVideoConferenceActivity form = Robolectric.buildActivity(NewVideoConferenceActivity.class, picked).setup().get();
        ((TextView) form.findViewById(R.id.edt_agenda)).setText("Quarterly review");
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        Phone.waitFor("the meeting", () -> "Video conference created.".equals(ShadowToast.getTextOfLatestToast()));

        List<DocumentSnapshot> docs = FirebaseFirestore.getInstance().collection("videoConferenceList")
                .whereArrayContains("users", "5003").get().getResult().getDocuments();
        assertEquals(1, docs.size());
        assertTrue(String.valueOf(docs.get(0).getData().get("vcBridgeNo")).matches("\\d+"));

        VConferenceHomeActivity home = Robolectric.buildActivity(VConferenceHomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        Phone.waitFor("the meeting listed", () -> list.getChildCount() == 1);
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.txt_cam_mssg)).getText().toString().contains("Quarterly review"));
    }
}
