package event.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.ContentUris2;
import app.event.ui.log.EventListFragment;
import app.ui.dialog.DateTimePicker3;
import common.services.StartUpService;
import lanvotra.ui.Phone;

/** Events home -> add: an event with moderators, participants and a campaign is created and shows in the timeline. */
@RunWith(RobolectricTestRunner.class)
public class CreateEventTest {

    @After
    public void forget() {
        Phone.forget();
    }

    /** Picks a moment in the date dialog the field opens, as the user does, and presses Set. */
    private static void pickDate(EventCreationActivity1 form, TextView field, int daysAhead) {
        field.performClick();
        form.getSupportFragmentManager().executePendingTransactions();
        DateTimePicker3 picker = (DateTimePicker3) form.getSupportFragmentManager().findFragmentByTag(DateTimePicker3.TAG);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysAhead);
        picker.datePicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** The hierarchy picker hands back the chosen members. */
    private static void pickMembers(EventCreationActivity1 form, int viewId, String ids) {
        form.findViewById(viewId).performClick();
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("finalMembers", ids));
    }

    @Test
    public void createdEventShowsInTimeline() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        Application app = RuntimeEnvironment.getApplication();
        for (String[] e : new String[][]{{"5002", "Ravi Kumar"}, {"5003", "Meena Iyer"}}) {
            ContentValues row = new ContentValues();
            row.put("empId", e[0]);
            row.put("empName", e[1]);
            app.getContentResolver().insert(ContentUris2.hierarchyEmployeeUri, row);
        }
        // the start-up sync stores the campaigns the server keeps
        Robolectric.buildService(StartUpService.class).create().get().onHandleIntent(null);

        EventHistoryActivity home = Robolectric.buildActivity(EventHistoryActivity.class).setup().get();
        ((EventListFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment)).fab.performClick();
        Intent add = shadowOf(home).getNextStartedActivity();
        EventCreationActivity1 form = Robolectric.buildActivity(EventCreationActivity1.class, add).setup().get();
        form.eventNameField.setText("Dealer meet");
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        assertEquals("Please enter description", ShadowToast.getTextOfLatestToast());

        form.eventDescField.setText("Quarterly plans");
        pickDate(form, form.startDateField, 1);
        pickDate(form, form.endDateField, 2);
        pickMembers(form, R.id.edt_moderator, "5002");
        pickMembers(form, R.id.edt_partiusers, "5003");
        Phone.waitFor("the campaigns", () -> form.autoEventNameField.getAdapter() != null && form.autoEventNameField.getAdapter().getCount() == 2);
        ListView dropDown = new ListView(form);
        dropDown.setAdapter(form.autoEventNameField.getAdapter());
        form.autoEventNameField.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        // the campaign's lookup answers within the screen's 50 ms, as on a phone
        for (int i = 0; i < 300 && form.selectedCampaign == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Phone.waitFor("the campaign chip", () -> form.campaignIds.size() == 1);
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        Phone.waitFor("the event to be written", form::isFinishing);
        assertEquals("Event Created Successfully.", ShadowToast.getTextOfLatestToast());

        EventHistoryActivity reopened = Robolectric.buildActivity(EventHistoryActivity.class).setup().get();
        RecyclerView timeline = reopened.findViewById(R.id.recyclerView);
        Phone.waitFor("the timeline", () -> timeline.getChildCount() == 2);
        assertEquals("Dealer meet", Phone.text(timeline.getChildAt(1), R.id.txt_task_title));
    }
}
