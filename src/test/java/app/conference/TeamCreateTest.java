package app.conference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.firestore.QueryDocumentSnapshot;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.roomdb.tables.PelneVexGroupsT;
import lanvotra.ui.Phone;
import start.PhoneSession;
import taskmanager.roomdb.converters.FirestoreConstants;

/** Communication -> Teams: create (an empty name refused), a message in its room, rename, two invites and a removal (the member list and
 *  the Members tab keep exactly the rest), delete, as the start command plays it. */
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

    private static List<String> names(PelneVexGroupsT team) {
        List<String> names = new ArrayList<>();
        for (syvanor.roomdb.tables.LeadContactInfoT contact : team.getGroupContacts()) names.add(contact.getName());
        return names;
    }

    /** The team the room's Members tab lists. */
    private static PelneVexGroupsT membersTab(PhoneSession phone) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) phone.current()).getSupportFragmentManager().getFragments())
            if (f instanceof GroupMembersFragment && f.isVisible()) return ((GroupMembersFragment) f).group;
        return null;
    }

    @Test
    public void teamIsCreatedRenamedItsMembersChangedAndDeleted() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        play(phone, "scroll recyclerView_apps 12", "click Communication", "allow", "click Teams",
                "click my_fab", "click checkbox in Meena Iyer", "click menu_save", "click btn_Submit");
        assertEquals(0, teams().size());
        play(phone, "type edt_idea Clinic Team", "click btn_Submit");
        Phone.until(phone, () -> java.util.Objects.equals("Clinic Team", teams().get(0).getGrpName()));
        assertEquals("Clinic Team", teams().get(0).getGrpName());

        play(phone, "click Clinic Team", "type edt_mssg Team hello", "click fab_send");
        Phone.until(phone, () -> teamMessageReaches("Team hello", "5003"));
        assertTrue(teamMessageReaches("Team hello", "5003"));   // the room's message goes to Meena
        play(phone, "click Edit", "type edt_idea Clinic Team B", "click btn_Submit");
        Phone.until(phone, () -> java.util.Objects.equals("Clinic Team B", teams().get(0).getGrpName()));
        assertEquals("Clinic Team B", teams().get(0).getGrpName());

        // two invites on one visit, the second naming one the first brought: each member once
        play(phone, "click Invite", "click Asha Rao", "scroll recyclerView 2", "click Ravi Kumar", "click chkbox_single in Tara Menon", "click btn_ok",
                "click Invite", "click Asha Rao", "scroll recyclerView 2", "click chkbox_single in Ravi Kumar", "click btn_ok");
        Phone.until(phone, () -> java.util.Objects.equals(3, teams().get(0).getGroupContacts().size()));
        assertEquals(Arrays.asList("Ravi Kumar", "Tara Menon", "Meena Iyer"), names(teams().get(0)));

        play(phone, "click Reset", "click img_chat in Ravi Kumar", "click yes");
        Phone.until(phone, () -> java.util.Objects.equals(2, teams().get(0).getGroupContacts().size()));
        assertEquals(Arrays.asList("Tara Menon", "Meena Iyer"), names(teams().get(0)));
        assertEquals(Arrays.asList("Tara Menon", "Meena Iyer"), names(((combination.communication.ChatGroupMembersViewActivity) phone.current()).group));
        play(phone, "back", "click Members");
        assertEquals(Arrays.asList("Tara Menon", "Meena Iyer"), names(membersTab(phone)));

        play(phone, "click Delete", "click yes");
        Phone.until(phone, () -> java.util.Objects.equals(0, teams().size()));
        assertEquals(0, teams().size());
    }

    /** The picker's tick on the row showing name, or null when no row shows it. */
    private static Boolean ticked(PhoneSession phone, String name) {
        androidx.recyclerview.widget.RecyclerView list = phone.current().findViewById(com.norrorex.on.R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++)
            if (Phone.findText(list.getChildAt(i), name) != null)
                return ((android.widget.CheckBox) list.getChildAt(i).findViewById(com.norrorex.on.R.id.checkbox)).isChecked();
        return null;
    }

    @Test
    public void aMemberUntickedStaysUntickedWhenTheSearchReloadsThePicker() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        play(phone, "scroll recyclerView_apps 12", "click Communication", "allow", "click Teams", "click my_fab",
                "click checkbox in Meena Iyer", "click checkbox in Meena Iyer", "click menu_search", "type search_src_text Meena");
        Phone.until(phone, () -> Phone.findText(phone.current().getWindow().getDecorView(), "Former Staff") == null);
        assertEquals(Boolean.FALSE, ticked(phone, "Meena Iyer"));
    }

    @Test
    public void searchingADesignationKeepsTheUserOutOfThePicker() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        play(phone, "scroll recyclerView_apps 12", "click Communication", "allow", "click Teams", "click my_fab",
                "click menu_search", "type search_src_text Manager");
        Phone.until(phone, () -> Phone.findText(phone.current().getWindow().getDecorView(), "Former Staff") == null);
        assertNull(Phone.findText(phone.current().getWindow().getDecorView(), "Asha Rao"));
    }
}
