package com.norrorex.hierarchy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import app.data.ContentDataStore;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** Call Lists -> Groups -> add -> the picker's Groups tab: a server group is created, its info screen drops a member, renames and deletes it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class})
public class CallListGroupTest {

    @After
    public void forget() {
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    private static void play(PhoneSession phone, String... lines) throws InterruptedException {
        for (String line : lines) phone.play(line);
    }

    private static int members(String groupName) {
        String id = ContentDataStore.getInstance(RuntimeEnvironment.getApplication()).getGroupsSorted("groupName = '" + groupName + "'").get(0).getGroupId();
        return ContentDataStore.getInstance(RuntimeEnvironment.getApplication()).getGroupContacts("groupId = '" + id + "'", null).size();
    }

    @Test
    public void groupIsCreatedLosesAMemberIsRenamedAndDeleted() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        play(phone, "scroll recyclerView_apps 23", "click Call Lists", "allow",
                "click Groups", "click my_fab", "click Groups", "allow", "click Create New Group", "click menu_save");
        assertEquals("Enter group name.", ShadowToast.getTextOfLatestToast());
        play(phone, "type edt_group_name Field Team", "click grp_phone_contacts", "click checkbox in Asha Rao",
                "click fab_right", "click menu_save");
        Phone.until(phone, () -> java.util.Objects.equals("Group created successfully.", ShadowToast.getTextOfLatestToast()));
        assertEquals("Group created successfully.", ShadowToast.getTextOfLatestToast());

        play(phone, "click image in Field Team");
        Phone.until(phone, () -> phone.current() instanceof CampaignGroupInfoActivity);
        Phone.until(phone, () -> java.util.Objects.equals(6, members("Field Team")));
        assertTrue(phone.current() instanceof CampaignGroupInfoActivity);
        assertEquals(6, members("Field Team"));
        Phone.waitFor("the members", () -> Phone.findText(phone.current().getWindow().getDecorView(), "Former Staff") != null);
        play(phone, "click Former Staff", "click Yes");
        Phone.until(phone, () -> java.util.Objects.equals(5, members("Field Team")));
        assertEquals(5, members("Field Team"));

        play(phone, "click fab_pic_change", "type edt_group_name Field Team B", "click menu_save");
        Phone.until(phone, () -> java.util.Objects.equals("Group updated successfully.", ShadowToast.getTextOfLatestToast()));
        assertEquals("Group updated successfully.", ShadowToast.getTextOfLatestToast());
        play(phone, "click Delete group", "click Yes");
        Phone.until(phone, () -> java.util.Objects.equals("Group deleted successfully.", ShadowToast.getTextOfLatestToast()));
        Phone.until(phone, () -> ContentDataStore.getInstance(RuntimeEnvironment.getApplication()).getGroupsSorted("groupName like 'Field Team%'").isEmpty());
        assertEquals("Group deleted successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(ContentDataStore.getInstance(RuntimeEnvironment.getApplication()).getGroupsSorted("groupName like 'Field Team%'").isEmpty());
    }

    @Test
    public void clearedSelectionAsksForMembersAgain() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        play(phone, "scroll recyclerView_apps 23", "click Call Lists", "allow", "click Groups", "click my_fab", "click Groups", "allow",
                "click Create New Group", "type edt_group_name Night Shift", "click grp_phone_contacts", "click checkbox in Asha Rao",
                "click fab_right", "click delete_close", "click menu_save");
        assertEquals("Select members.", ShadowToast.getTextOfLatestToast());
    }
}
