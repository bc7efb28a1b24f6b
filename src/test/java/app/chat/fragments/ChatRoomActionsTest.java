package app.chat.fragments;

import static org.junit.Assert.assertEquals;

import com.google.firebase.firestore.QueryDocumentSnapshot;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import app.conference.GroupMembersFragment;
import common.roomdb.tables.PelneVexGroupsT;
import jalvilia.roomdb.tables.ChatNT;
import lanvotra.ui.Phone;
import start.PhoneSession;
import taskmanager.roomdb.converters.FirestoreConstants;

/** Chat tile -> Ravi: a sent message, long-pressed, offers Delete, which withdraws it. A team's room: two invites on one visit
 *  and a removal leave exactly the rest in the member list and the Members tab. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class})
public class ChatRoomActionsTest {

    @After
    public void forget() {
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    private static ChatNT lastMessage() {
        ChatNT last = null;
        for (QueryDocumentSnapshot doc : FirestoreConstants.getInstance().getDocument(FirestoreConstants.chatMessageList).get().getResult())
            last = doc.toObject(ChatNT.class);
        return last;
    }

    @Test
    public void longPressOnOwnMessageDeletesIt() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"click Chat", "click Directory", "click Ravi Kumar", "click Chat", "type edt_mssg Typo", "click fab_send"}) phone.play(line);
        Phone.until(phone, () -> java.util.Objects.equals("Typo", lastMessage().getMssg()));
        Phone.until(phone, () -> java.util.Objects.equals(1, lastMessage().getStatus()));
        assertEquals("Typo", lastMessage().getMssg());
        assertEquals(1, lastMessage().getStatus());

        phone.play("longclick Typo");
        phone.play("click Delete");
        assertEquals(0, lastMessage().getStatus());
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
    public void twoInvitesAndARemovalLeaveExactlyTheRest() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        event.ui.TileFlow.play(phone, "scroll recyclerView_apps 12", "click Communication", "allow", "click Teams",
                "click my_fab", "click checkbox in Meena Iyer", "click menu_save", "type edt_idea Clinic Team", "click btn_Submit",
                "click Clinic Team", "click Invite", "click Asha Rao", "scroll recyclerView 2", "click Ravi Kumar", "click chkbox_single in Tara Menon", "click btn_ok",
                "click Invite", "click Asha Rao", "scroll recyclerView 2", "click chkbox_single in Ravi Kumar", "click btn_ok");
        Phone.until(phone, () -> java.util.Objects.equals(3, app.conference.TeamCreateTest.teams().get(0).getGroupContacts().size()));
        assertEquals(java.util.Arrays.asList("Ravi Kumar", "Tara Menon", "Meena Iyer"), names(app.conference.TeamCreateTest.teams().get(0)));   // each once

        event.ui.TileFlow.play(phone, "click Reset", "click img_chat in Ravi Kumar", "click yes");
        Phone.until(phone, () -> java.util.Objects.equals(2, app.conference.TeamCreateTest.teams().get(0).getGroupContacts().size()));
        assertEquals(java.util.Arrays.asList("Tara Menon", "Meena Iyer"), names(app.conference.TeamCreateTest.teams().get(0)));
        assertEquals(java.util.Arrays.asList("Tara Menon", "Meena Iyer"), names(((combination.communication.ChatGroupMembersViewActivity) phone.current()).group));
        event.ui.TileFlow.play(phone, "back", "click Members");
        assertEquals(java.util.Arrays.asList("Tara Menon", "Meena Iyer"), names(membersTab(phone)));
    }
}
