package lanvotra.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import attendance.ui.AttendanceFragmentActivity;
import combination.communication.CommunicationActivity;

import com.norrorex.lanvotra.DatabaseService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import common.services.UCService;
import start.PhoneSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start command's player does the phone's part: services, results, permissions, location, pushes. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class PhoneSessionTest {

    @After
    public void forget() {
        Phone.forget();
        System.clearProperty("gps.fix");
        System.clearProperty("gps.address");
    }

    @Test
    public void dashboardIsBoundToTheDatabaseServiceAndAnIntentServiceEndsAfterItsWork() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        PhoneSession phone = new PhoneSession();
        phone.start(new Intent(Phone.app(), NewDashboardNavigationActivity1.class));
        phone.settle();
        NewDashboardNavigationActivity1 dashboard = (NewDashboardNavigationActivity1) phone.current();
        assertTrue(dashboard.serviceBound);
        assertSame(DatabaseService.instance, dashboard.databaseService);
        assertNotNull(DatabaseService.instance.chatGroupListener);

        // the sync the dashboard starts runs once, then the service is destroyed, so it can start again
        for (int i = 0; i < 40 && !UCService.running; i++) phone.act("wait 100");
        assertTrue(UCService.running);
        for (int i = 0; i < 100 && UCService.running; i++) phone.act("wait 100");
        assertFalse(UCService.running);
    }

    @Test
    public void memberPickerStartedForAResultHandsTheMembersBackToTheTeamDialog() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        PhoneSession phone = new PhoneSession();
        // the hierarchy the picker lists, as the sign-in leaves it; the splash then opens the dashboard
        common.services.HierarchyDownloadService.start(Phone.app());
        phone.start(new Intent(Phone.app(), MySplashActivity.class));
        phone.settle();
        phone.play("wait 1500");
        phone.play("click btn_cancel");
        phone.play("click btn_cancel");
        phone.play("scroll recyclerView_apps 12");
        phone.play("click Communication");
        phone.play("allow");
        phone.play("click Teams");
        phone.play("click my_fab");
        assertEquals("com.norrorex.hierarchy.HierarchySelectionActivity", phone.current().getClass().getName());
        assertEquals(CommunicationActivity.class.getName(), phone.current().getCallingActivity().getClassName());
        phone.play("click checkbox");
        phone.play("click menu_save");
        assertTrue(phone.current() instanceof CommunicationActivity);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(com.norrorex.on.R.id.btn_add));
    }

    @Test
    public void allowedLocationAndAFixGiveTheVisitPunchItsTimeAndAddress() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        System.setProperty("gps.fix", "12.9716,77.5946");
        System.setProperty("gps.address", "12+MG+Road|Bengaluru");
        PhoneSession phone = new PhoneSession();
        phone.start(new Intent(Phone.app(), AttendanceFragmentActivity.class).putExtra("type", 2));
        phone.settle();
        TextView address = phone.current().findViewById(com.norrorex.on.R.id.edt_address);
        assertEquals("", address.getText().toString());

        phone.play("allow");
        assertEquals("12 MG Road\nBengaluru", address.getText().toString());
        assertFalse(((TextView) phone.current().findViewById(com.norrorex.on.R.id.edt_time)).getText().toString().isEmpty());
    }

    @Test
    public void pushReachesTheMessagingServiceWhichPostsItsNotification() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        PhoneSession phone = new PhoneSession();
        phone.play("push topic=general payload={\"title\":\"Team meeting\",\"message\":\"At 5 pm\"}");
        NotificationManager manager = (NotificationManager) Phone.app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals("At 5 pm", shadowOf(manager).getAllNotifications().get(0).extras.getCharSequence("android.text").toString());
    }
}
