package pelnevex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import lanvotra.ui.Phone;
import start.PhoneSession;

/** Contacts tile: the phone's contacts list once reading them is allowed, a contact group made of two, its details, a contact's page and
 * its Save to a group (one dialog) and its Next Actions (a call stays a call after hours were typed for a visit). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class})
public class ContactsTileTest {

    @After
    public void forget() {
        System.clearProperty("phone.contacts");
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    private static void play(PhoneSession phone, String... lines) throws InterruptedException {
        for (String line : lines) phone.play(line);
    }

    @Test
    public void phoneContactsAreListedGroupedAndOpened() throws Exception {
        System.setProperty("phone.contacts", "Anil+Kumar|98480+12345;Sunita+Rao|99000-11111");
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        // the tile asks to call, then to read contacts; the list is copied from the phone when the tile opens
        play(phone, "scroll recyclerView_apps 11", "click Contacts", "allow", "back",
                "scroll recyclerView_apps 11", "click Contacts", "allow", "back", "scroll recyclerView_apps 11", "click Contacts");
        Phone.waitFor("the phone's contacts", () -> Phone.findText(phone.current().getWindow().getDecorView(), "Anil Kumar") != null);

        play(phone, "click Groups", "click my_fab", "click checkbox in Anil Kumar", "click checkbox in Sunita Rao",
                "click menu_save", "click btn_Submit");
        assertEquals("Please enter group name.", ShadowToast.getTextOfLatestToast());
        play(phone, "type edt_idea Family", "click btn_Submit");
        Phone.until(phone, () -> java.util.Objects.equals("Created Successfully.", ShadowToast.getTextOfLatestToast()));
        assertEquals("Created Successfully.", ShadowToast.getTextOfLatestToast());

        play(phone, "click Family");
        Phone.until(phone, () -> phone.current() instanceof GroupContactDetailsActivity);
        Phone.until(phone, () -> Phone.findText(phone.current().getWindow().getDecorView(), "9900011111") != null);
        assertTrue(phone.current() instanceof GroupContactDetailsActivity);
        assertNotNull(Phone.findText(phone.current().getWindow().getDecorView(), "9900011111"));

        play(phone, "back", "click Contacts", "click Anil Kumar");
        Phone.until(phone, () -> phone.current() instanceof PelneVexDetailsActivity);
        assertTrue(phone.current() instanceof PelneVexDetailsActivity);

        // the page's Save puts the contact in a group once: the dialog closes and opens no other
        play(phone, "click menu_save", "click Family", "click btn_Submit", "wait 2000");
        assertEquals(null, ((PelneVexDetailsActivity) phone.current()).getSupportFragmentManager().findFragmentByTag("dialog"));

        // Next Actions: hours typed for a visit, then Call chosen: the follow-up is stored as a call
        play(phone, "click Next Actions", "click type_visit", "type edt_hrs 2", "click type_call", "type edt_remarks Price call",
                "click edt_appointment_date", "pick date_picker " + Phone.today(), "pick time_picker 23:59", "click Set", "click btn_Submit");
        Phone.until(phone, () -> followupType("Price call") != null);
        assertEquals("" + app.util.StatusCodes.FOLLOWUP_TYPE_CALL, followupType("Price call"));
    }

    @Test
    public void aGroupSavedAgainAfterItsDialogWasClosedHoldsEachContactOnce() throws Exception {
        System.setProperty("phone.contacts", "Anil+Kumar|98480+12345;Sunita+Rao|99000-11111");
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        play(phone, "scroll recyclerView_apps 11", "click Contacts", "allow", "back",
                "scroll recyclerView_apps 11", "click Contacts", "allow", "back", "scroll recyclerView_apps 11", "click Contacts");
        Phone.waitFor("the phone's contacts", () -> Phone.findText(phone.current().getWindow().getDecorView(), "Anil Kumar") != null);

        // Save, close the name dialog, Save again: the group holds the two picked contacts, not four
        play(phone, "click Groups", "click my_fab", "click checkbox in Anil Kumar", "click checkbox in Sunita Rao",
                "click menu_save", "back", "click menu_save", "type edt_idea Family", "click btn_Submit");
        Phone.until(phone, () -> java.util.Objects.equals("Created Successfully.", ShadowToast.getTextOfLatestToast()));
        play(phone, "click Family");
        Phone.until(phone, () -> phone.current() instanceof GroupContactDetailsActivity
                && !((GroupContactDetailsActivity) phone.current()).items.isEmpty());
        assertEquals(2, ((GroupContactDetailsActivity) phone.current()).items.size());
    }

    @Test
    public void searchWithContactsDeniedShowsTheErrorWithoutACrash() throws Exception {
        System.setProperty("phone.contacts", "Anil+Kumar|98480+12345;Sunita+Rao|99000-11111");
        // a phone ends the app on an exception no thread catches
        java.util.List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            PhoneSession phone = Phone.dashboard("asha", "Asha@123");
            // calling allowed, reading contacts denied (back at the phone's dialog), then a search
            play(phone, "scroll recyclerView_apps 11", "click Contacts", "allow", "back",
                    "scroll recyclerView_apps 11", "click Contacts", "back", "click menu_search", "type search_src_text An");
            assertEquals("[]", crashes.toString());
            assertTrue(Phone.findText(phone.current().getWindow().getDecorView(), "Disabled Contact Permission.").isShown());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void searchPagesOnlyThroughMatchingContacts() throws Exception {
        StringBuilder people = new StringBuilder(); // 30 Anils, then 100 others: more than the first page of 100
        for (int i = 1; i <= 130; i++) people.append(i <= 30 ? "Anil+" : "Ravi+").append(i).append("|98480+").append(10000 + i).append(';');
        System.setProperty("phone.contacts", people.toString());
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        play(phone, "scroll recyclerView_apps 11", "click Contacts", "allow", "back",
                "scroll recyclerView_apps 11", "click Contacts", "allow", "back", "scroll recyclerView_apps 11", "click Contacts");
        Phone.waitFor("the phone's contacts", () -> Phone.findText(phone.current().getWindow().getDecorView(), "Anil 1") != null);
        play(phone, "click menu_search", "type search_src_text Anil", "scroll recyclerView 29");
        app.chat.ContactsFragment list = (app.chat.ContactsFragment) ((androidx.fragment.app.FragmentActivity) phone.current())
                .getSupportFragmentManager().findFragmentById(com.norrorex.on.R.id.fragment).getChildFragmentManager().getFragments()
                .stream().filter(f -> f instanceof app.chat.ContactsFragment).findFirst().get();
        Phone.waitFor("the next page", () -> list.page > 1); // the end of the 30 found asks for the next page
        assertEquals(30, list.contacts.size());
    }

    /** The type of the stored follow-up with that remark, as the server's copy holds it. */
    private static String followupType(String remarks) {
        com.google.android.gms.tasks.Task<com.google.firebase.firestore.QuerySnapshot> t = taskmanager.roomdb.converters.FirestoreConstants
                .getInstance().getDocument(taskmanager.roomdb.converters.FirestoreConstants.followupList).whereEqualTo("remarks", remarks).get();
        if (!t.isComplete() || t.getResult().getDocuments().isEmpty()) return null;
        return t.getResult().getDocuments().get(0).getString("followupType");
    }
}
