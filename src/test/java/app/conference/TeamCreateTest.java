package app.conference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.firestore.QueryDocumentSnapshot;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import common.roomdb.tables.PelneVexGroupsT;
import lanvotra.ui.Phone;
import start.PhoneSession;
import taskmanager.roomdb.converters.FirestoreConstants;

/** Communication -> Teams: create (an empty name refused), a message in its room, rename, add and remove members, delete, as the start command plays it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class})
public class TeamCreateTest {

    @After
    public void forget() {
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    /** The teams stored in Firestore that are not deleted. */
    public static List<PelneVexGroupsT> teams() {
        List<PelneVexGroupsT> all = new ArrayList<>();
        for (QueryDocumentSnapshot doc : FirestoreConstants.getInstance().getDocument(FirestoreConstants.contactGroupMgmtList).get().getResult()) {
            PelneVexGroupsT team = doc.toObject(PelneVexGroupsT.class);
            if (team.getStatus() != 0) all.add(team);   // a deleted team keeps its document with status 0
        }
        return all;
    }

    private static boolean teamMessageReaches(String text, String userId) {
        for (QueryDocumentSnapshot doc : FirestoreConstants.getInstance().getDocument(FirestoreConstants.chatMessageList).get().getResult()) {
            jalvilia.roomdb.tables.ChatNT message = doc.toObject(jalvilia.roomdb.tables.ChatNT.class);
            if (text.equals(message.getMssg()) && message.getIsGrp() != 0 && message.getUsers().contains(userId)) return true;
        }
        return false;
    }

    private static void play(PhoneSession phone, String... lines) throws InterruptedException {
        for (String line : lines) phone.play(line);
    }

    @Test
    public void teamIsCreatedRenamedItsMembersChangedAndDeleted() throws Exception {
        PhoneSession phone = Phone.dashboard("nisha", "Nisha@123");
        play(phone, "click Communication", "allow", "click Teams",
                "click my_fab", "click checkbox in Lata Nair", "click menu_save", "click btn_Submit");
        assertEquals(0, teams().size());
        play(phone, "type edt_idea Ward Team", "click btn_Submit");
        Phone.until(phone, () -> java.util.Objects.equals("Ward Team", teams().get(0).getGrpName()));
        assertEquals("Ward Team", teams().get(0).getGrpName());

        play(phone, "click Ward Team", "type edt_mssg Team hello", "click fab_send");
        Phone.until(phone, () -> teamMessageReaches("Team hello", "7102"));
        assertTrue(teamMessageReaches("Team hello", "7102"));   // the room's message goes to Lata
        play(phone, "click Edit", "type edt_idea Ward Team B", "click btn_Submit");
        Phone.until(phone, () -> java.util.Objects.equals("Ward Team B", teams().get(0).getGrpName()));
        assertEquals("Ward Team B", teams().get(0).getGrpName());
        play(phone, "click Invite", "click checkbox in Nisha Das", "click btn_ok");
        Phone.until(phone, () -> java.util.Objects.equals(2, teams().get(0).getGroupContacts().size()));
        assertEquals(2, teams().get(0).getGroupContacts().size());   // Lata, and Vinod below Nisha
        play(phone, "click Reset", "click img_chat in Vinod Shah", "click yes");
        Phone.until(phone, () -> java.util.Objects.equals(1, teams().get(0).getGroupContacts().size()));
        assertEquals(1, teams().get(0).getGroupContacts().size());
        play(phone, "back", "click Delete", "click yes");
        Phone.until(phone, () -> java.util.Objects.equals(0, teams().size()));
        assertEquals(0, teams().size());
    }
}
