package event.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Arrays;
import java.time.LocalDate;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import event.roomdb.tables.EventMembersT;
import event.roomdb.tables.EventT;
import event.roomdb.tables.PollT;
import lanvotra.ui.Phone;
import start.PhoneSession;
import taskmanager.roomdb.converters.FirestoreConstants;

/** From the dashboard's Events tile, as the start command plays it: an event created with moderators, participants and a campaign lists. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class EventTileFlowTest {

    @After
    public void forget() {
        System.clearProperty("multipicker.file");
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    /** What asha's event holds on the server: ravi invited (attendance as given), starting after the offset. */
    static String event(long startsIn, String attendance) {
        FirestoreConstants store = FirestoreConstants.getInstance();
        DocumentReference eventRef = store.getCollection(FirestoreConstants.eventList);
        EventT event = new EventT();
        event.setEventId(eventRef.getId());
        event.setEvenTitle("Budget meet");
        event.setOwnerId("1001");
        event.setStatus(1);
        event.setStartDate(new Date(System.currentTimeMillis() + startsIn));
        event.setEndDate(new Date(System.currentTimeMillis() + startsIn + 3_600_000L));
        event.setModerators(Arrays.asList("5001"));
        event.setParticipants(Arrays.asList("5002"));
        event.setUsers(Arrays.asList("5001", "5002"));
        eventRef.set(event);
        DocumentReference memberRef = store.getCollection(FirestoreConstants.eventMemberList);
        EventMembersT member = new EventMembersT();
        member.setMemberId(memberRef.getId());
        member.setRefId(eventRef.getId());
        member.setUserId("5002");
        member.setOwnerId("1001");
        member.setMemberType("1");
        member.setAttendanceType(attendance);
        member.setStatus(1);
        member.setLastUpdateTime(new Date());
        memberRef.set(member);
        return eventRef.getId();
    }

    static PollT poll(String eventId, String runs) {
        PollT poll = new PollT();
        poll.setRefId(eventId);
        poll.setPollQ("Best venue?");
        poll.setOption1("Hall A");
        poll.setOption2("Hall B");
        poll.setStatus(1);
        poll.setRuning(runs);
        poll.setCreatedBy("5001");
        poll.setLastUpdateTime(new Date());
        return poll;
    }

    @Test
    public void createdEventShowsInTimeline() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        // the start-up sync of a sign-in stores the campaigns the server keeps
        org.robolectric.Robolectric.buildService(common.services.StartUpService.class).create().get().onHandleIntent(null);
        String day = LocalDate.now().plusDays(1).toString();
        TileFlow.play(phone, "click Events", "click my_fab", "allow", "type event_name Town hall", "click menu_save");
        assertEquals("Please enter description", ShadowToast.getTextOfLatestToast());
        TileFlow.play(phone, "type event_desc Half-year review",
                "click edt_start_date", "pick date_picker " + day, "pick time_picker 10:30", "click Set",
                "click edt_end_date", "pick date_picker " + day, "pick time_picker 12:30", "click Set",
                "click edt_moderator", "allow", "click chkbox_single in Asha Rao", "click btn_ok", "click edt_partiusers", "click Asha Rao", "scroll recyclerView 2",
                "click chkbox_single in Ravi Kumar", "click btn_ok", "pick auto_event_name Spring Launch", "click menu_save");
        Phone.until(phone, () -> java.util.Objects.equals("Event Created Successfully.", ShadowToast.getTextOfLatestToast()));
        assertEquals("Event Created Successfully.", ShadowToast.getTextOfLatestToast());
        TileFlow.play(phone, "back", "click Events");
        Phone.until(phone, () -> TileFlow.shown(phone).contains("Town hall"));
        assertTrue(TileFlow.shown(phone).contains("Town hall"));
    }

    @Test
    public void eventEndingBeforeItStartsIsRefused() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        org.robolectric.Robolectric.buildService(common.services.StartUpService.class).create().get().onHandleIntent(null); // the campaigns
        String day = LocalDate.now().plusDays(1).toString();
        TileFlow.play(phone, "click Events", "click my_fab", "allow", "type event_name Town hall", "type event_desc Half-year review",
                "click edt_start_date", "pick date_picker " + day, "pick time_picker 12:30", "click Set",
                "click edt_end_date", "pick date_picker " + day, "pick time_picker 10:30", "click Set",
                "click edt_moderator", "allow", "click chkbox_single in Asha Rao", "click btn_ok", "click edt_partiusers", "click Asha Rao", "scroll recyclerView 2",
                "click chkbox_single in Ravi Kumar", "click btn_ok", "pick auto_event_name Spring Launch", "click menu_save");
        assertEquals("Please select valid End Date & Time.", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.current() instanceof EventCreationActivity1);
    }

    @Test
    public void twoEventsCreatedOneAfterTheOtherListOnCalendarAndInSearch() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        org.robolectric.Robolectric.buildService(common.services.StartUpService.class).create().get().onHandleIntent(null); // the campaigns
        java.time.LocalDateTime start = java.time.LocalDateTime.now().plusMinutes(10).withSecond(0).withNano(0);
        TileFlow.play(phone, "click Events", "click my_fab", "allow");
        created(phone, "Warehouse safety drill", start, "allow");
        TileFlow.play(phone, "back", "click Events", "click my_fab");
        created(phone, "Dealer onboarding day", start.plusMinutes(30));
        TileFlow.play(phone, "back", "click Events");
        Phone.until(phone, () -> TileFlow.shown(phone).containsAll(Arrays.asList("Warehouse safety drill", "Dealer onboarding day")));
        assertTrue(TileFlow.shown(phone).toString(), TileFlow.shown(phone).containsAll(Arrays.asList("Warehouse safety drill", "Dealer onboarding day")));
        TileFlow.play(phone, "click menu_search", "type search_src_text Dealer");
        Phone.until(phone, () -> !TileFlow.shown(phone).contains("Warehouse safety drill"));
        assertTrue(TileFlow.shown(phone).contains("Dealer onboarding day"));
        TileFlow.play(phone, "back", "scroll recyclerView_apps 8", "click Calendar");
        Phone.until(phone, () -> TileFlow.shown(phone).containsAll(Arrays.asList("Warehouse safety drill", "Dealer onboarding day")));
        assertTrue(TileFlow.shown(phone).toString(), TileFlow.shown(phone).containsAll(Arrays.asList("Warehouse safety drill", "Dealer onboarding day")));
    }

    @Test
    public void uploaderSeesTheEventsImageCount() throws Exception {
        java.io.File photo = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "drill.png");
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        System.setProperty("multipicker.file", photo.getPath()); // what the phone's camera hands back
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        DocumentReference stored = FirestoreConstants.getInstance().getDocument(FirestoreConstants.eventList).document(event(-600_000L, "1")); // live, asha moderating
        TileFlow.play(phone, "click Events", "click Budget meet", "click Info", "click txt_image_add");
        Phone.until(phone, () -> stored.get().getResult().toObject(EventT.class).getImages() != null);
        assertEquals(Arrays.asList("drill.png"), stored.get().getResult().toObject(EventT.class).getImages()); // uploaded
        TileFlow.play(phone, "back", "click Budget meet", "click Info");
        Phone.until(phone, () -> TileFlow.shown(phone).contains("Images  (1)"));
        assertTrue(TileFlow.shown(phone).toString(), TileFlow.shown(phone).contains("Images  (1)"));
    }

    @Test
    public void savingAnUntypedConclusionIsRefused() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        DocumentReference stored = FirestoreConstants.getInstance().getDocument(FirestoreConstants.eventList).document(event(-600_000L, "1")); // live, asha moderating
        TileFlow.play(phone, "click Events", "click Budget meet", "click Info", "click txt_save");
        assertEquals("Please enter conclusion.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, stored.get().getResult().toObject(EventT.class).getConclusionLink());
    }

    /** Fills the open invite form (an hour from start, asha moderating, ravi invited) and saves it; allow answers the first ask for calls. */
    private static void created(PhoneSession phone, String name, java.time.LocalDateTime start, String... allow) throws Exception {
        java.time.LocalDateTime end = start.plusHours(1);
        TileFlow.play(phone, "type event_name " + name, "type event_desc For the team",
                "click edt_start_date", "pick date_picker " + start.toLocalDate(), "pick time_picker " + start.toLocalTime(), "click Set",
                "click edt_end_date", "pick date_picker " + end.toLocalDate(), "pick time_picker " + end.toLocalTime(), "click Set", "click edt_moderator");
        TileFlow.play(phone, allow);
        TileFlow.play(phone, "click chkbox_single in Asha Rao", "click btn_ok", "click edt_partiusers", "click Asha Rao", "scroll recyclerView 2",
                "click chkbox_single in Ravi Kumar", "click btn_ok", "pick auto_event_name Spring Launch", "click menu_save");
        Phone.until(phone, () -> !(phone.current() instanceof EventCreationActivity1));
    }
}
