package videoconference.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norrorex.on.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import lanvotra.ui.Phone;
import start.PhoneSession;

/** From the Video Meetings tile: a meeting made with a picked member gets the server's bridge number, is shared with the member and listed. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class VideoMeetingTest {

    @After
    public void forget() {
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void meetingWithPickedMemberIsCreatedAndListed() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        phone.play("scroll recyclerView_apps 31");
        phone.play("click Video Meetings");
        phone.play("click my_fab");
        phone.play("allow");
        phone.play("click Asha Rao");
        phone.play("scroll recyclerView 2");
        phone.play("click chkbox_single in Ravi Kumar");
        phone.play("click btn_ok");
        phone.play("type edt_agenda Quarterly review");
        phone.play("click menu_save");

        List<DocumentSnapshot> docs = FirebaseFirestore.getInstance().collection("videoConferenceList")
                .whereArrayContains("users", "5002").get().getResult().getDocuments();
        assertEquals(1, docs.size());
        assertTrue(String.valueOf(docs.get(0).getData().get("vcBridgeNo")).matches("\\d+"));
        assertEquals(VConferenceHomeActivity.class, phone.current().getClass());
        RecyclerView list = phone.current().findViewById(R.id.recyclerView);
        assertEquals(1, list.getChildCount());
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.txt_cam_mssg)).getText().toString().contains("Quarterly review"));

        phone.play("click my_fab_2"); // the screen-share screen offers the user's meeting id
        assertEquals(DashboardScreenSharingActivity.class, phone.current().getClass());
        assertEquals("as0001", ((TextView) phone.current().findViewById(R.id.edt_meeting_id1)).getText().toString());
    }
}
