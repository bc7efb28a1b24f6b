package app.hierarchy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import com.norrorex.hierarchy.HierarchyOperationMangActivity;

import lanvotra.ui.Phone;
import start.PhoneSession;

/** The Organisation tile's hierarchy: a row with reports opens their page, back returns to the user's own; a row without says so. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class HierarchyDrillDownTest {

    @After
    public void forget() {
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void aRowWithReportsDrillsDownAndBackReturns() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"scroll recyclerView_apps 26",
                "click Organisation", "allow", "scroll recyclerView 1", "click Meena Iyer"}) phone.play(line);
        assertEquals("No child", ShadowToast.getTextOfLatestToast());
        HierarchyOperationMangActivity org = (HierarchyOperationMangActivity) phone.current();
        phone.play("scroll recyclerView 2");
        phone.play("click txt_task_report in Ravi Kumar");   // a row's report opens for that row's person
        assertEquals("5002", ((report.ReportsActivity) phone.current()).userId);
        phone.play("back");
        phone.play("click Ravi Kumar");
        HierarchyEmployeeFragment3 page = org.pagerAdapter.currentFragment;
        assertEquals("5002", page.parentEmpId);   // Ravi's reports: Tara Menon
        assertTrue(page.employees.size() == 1 && "Tara Menon".equals(page.employees.get(0).getEmpName()));
        phone.play("back");
        Phone.until(phone, () -> java.util.Objects.equals("5001", org.pagerAdapter.currentFragment.parentEmpId));
        assertEquals("5001", org.pagerAdapter.currentFragment.parentEmpId);
    }

    /** The hierarchy download the dashboard starts ends with its "Download complete" notice left shown. */
    @Test
    public void theHierarchyDownloadLeavesItsCompletionNotice() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        android.app.NotificationManager notifications = (android.app.NotificationManager) phone.current().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        Phone.until(phone, () -> notifications.getActiveNotifications().length == 1);
        assertEquals(1, notifications.getActiveNotifications().length);
        assertEquals("Download complete", notifications.getActiveNotifications()[0].getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString());
    }

    /** A row's Task opens that person's tasks as Firestore holds them (written by their phone). */
    @Test
    public void aRowsTaskReportListsThePersonsTasks() throws Exception {
        PhoneSession phone = ravisTaskReport("Fix the pump", "Site one");
        Phone.until(phone, () -> Phone.findText(phone.current().getWindow().getDecorView(), "1, Ravi Kumar") != null);
        assertTrue(Phone.findText(phone.current().getWindow().getDecorView(), "Fix the pump") != null);
        assertTrue(Phone.findText(phone.current().getWindow().getDecorView(), "1, Ravi Kumar") != null);
    }

    /** A task written without a note shows no note text in the person's task report, not the word null. */
    @Test
    public void aTaskWithoutANoteShowsNoNullInTheTaskReport() throws Exception {
        PhoneSession phone = ravisTaskReport("Check the meter", null);
        assertTrue(Phone.findText(phone.current().getWindow().getDecorView(), "Check the meter") != null);
        assertTrue("the task's note shows the word null", Phone.findText(phone.current().getWindow().getDecorView(), "null") == null);
    }

    /** Ravi's phone writes a task for him to Firestore; asha opens his task report from Organisation until it lists it. */
    private static PhoneSession ravisTaskReport(String title, String note) throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        taskmanager.roomdb.tables.TaskListT task = new taskmanager.roomdb.tables.TaskListT();
        task.setTitle(title);
        task.setNote(note);
        task.setCreatedBy("5002");
        task.setCreatedName("Ravi Kumar");
        task.setOwnerId("1001");
        task.setUsers(java.util.Collections.singletonList("5002"));
        task.setCount(1);
        task.setTaskType(0);
        task.setStatus("1");
        com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("taskList").add(task);
        common.services.HierarchyDownloadService.start(org.robolectric.RuntimeEnvironment.getApplication());
        PhoneSession phone = new PhoneSession();
        phone.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), lanvotra.ui.NewDashboardNavigationActivity1.class));
        phone.settle();
        for (String line : new String[]{"click btn_cancel", "click btn_cancel", "scroll recyclerView_apps 26",
                "click Organisation", "allow", "scroll recyclerView 2", "click txt_task_report in Ravi Kumar"}) phone.play(line);
        Phone.until(phone, () -> Phone.findText(phone.current().getWindow().getDecorView(), title) != null);
        return phone;
    }

    /** An asset's GPS position stored while the Organisation page is open redraws its list once. */
    @Test
    public void aStoredAssetPositionRedrawsThePageOnce() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"scroll recyclerView_apps 26", "click Organisation", "allow"}) phone.play(line);
        HierarchyEmployeeFragment3 page = ((HierarchyOperationMangActivity) phone.current()).pagerAdapter.currentFragment;
        final int[] redraws = {0};
        page.adapter.registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redraws[0]++;
            }
        });
        attendance.roomdb.tables.EltaBexT asset = new attendance.roomdb.tables.EltaBexT();
        asset.setAssetId("A-5002");
        asset.setAssetUserId("5002");
        asset.setOwnerId(app.util.UserSession.getInstance(phone.current()).getOwnerId());
        asset.setLat("17.4475");
        asset.setLon("78.3763");
        Thread store = new Thread(() -> common.roomdb.CommonRoomDBManager.getInstance(phone.current()).eltaBexDao()
                .insertAll(java.util.Collections.singletonList(asset)));
        store.start();
        store.join();
        Phone.until(phone, () -> redraws[0] > 0);
        phone.settle();
        assertEquals(1, redraws[0]);
    }

    /** The member picker's levels dialog (a row's filter icon) still lists the person's levels after a rotation recreates it. */
    @Test
    public void theLevelsDialogKeepsItsLevelsAcrossARotation() throws Exception {
        PhoneSession phone = Phone.dashboard("kiran", "Kiran@123");
        for (String line : new String[]{"allow", "click Navigate up", "click Master Data Reset", "click Tickets", "click Tickets", "click my_fab",
                "click type_ticket", "click type_me", "click edt_category", "click Pumps", "click edt_member", "allow", "click img_filter in Kiran Das"}) phone.play(line);
        assertTrue(phone.current() instanceof app.groupinfo.SelectMembersActivity);
        Phone.rotate(phone);
        LevelSelectDialogFragment dialog = (LevelSelectDialogFragment) ((androidx.fragment.app.FragmentActivity) phone.current())
                .getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals("Kiran Das", Phone.text(dialog.getView(), com.norrorex.on.R.id.title));
        assertEquals(1, ((android.widget.LinearLayout) dialog.getView().findViewById(com.norrorex.on.R.id.lay_levels)).getChildCount());
    }

    /** The ticket form's category picker open at a rotation: the recreated screen closes it instead of crashing, and it opens again. */
    @Test
    public void theCategoryPickerClosesAtARotationAndOpensAgain() throws Exception {
        PhoneSession phone = Phone.dashboard("kiran", "Kiran@123");
        for (String line : new String[]{"allow", "click Navigate up", "click Master Data Reset", "click Tickets", "click Tickets", "click my_fab",
                "click type_ticket", "click type_me", "click edt_category"}) phone.play(line);
        Phone.rotate(phone);
        for (String line : new String[]{"click edt_category", "click Pumps"}) phone.play(line);
        assertTrue(String.valueOf(((android.widget.TextView) phone.current().findViewById(com.norrorex.on.R.id.edt_category)).getText()).contains("Pumps"));
    }
}
