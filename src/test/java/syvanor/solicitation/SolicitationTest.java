package syvanor.solicitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.norrorex.on.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.callhistory.CallHistoryFragment;
import app.copy.SpearOnDatabase;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.ui.dialog.DateTimePicker3;
import app.util.UserSession;
import common.cdb.SpearProvider;
import common.db.tables.RecurrenceVCT;

/** A solicitation scheduled for a lead is stored and listed on the lead's solicitation screen. */
@RunWith(RobolectricTestRunner.class)
public class SolicitationTest {

    @Test
    public void scheduledSolicitationIsListed() throws Exception {
        SpearOnDatabase.instance = null;
        ContentDataStore.instance = null;
        Robolectric.buildContentProvider(SpearProvider.class).create(ContentUris2.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        UserSession session = new UserSession(app, null);
        session.userId = "u-sol";
        session.ownerId = "own-sol";
        UserSession.instance = session;

        Intent lead = new Intent(app, SolicitationModuleActivity.class)
                .putExtra("leadId", "L1").putExtra("leadName", "Asha Rao").putExtra("leadNumber", "9876500011");
        ActivityController<SolicitationModuleActivity> home = Robolectric.buildActivity(SolicitationModuleActivity.class, lead).setup();
        home.get().findViewById(R.id.my_fab).performClick();
        Intent create = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(SolicitationCreationActivity.class.getName(), create.getComponent().getClassName());

        SolicitationCreationActivity screen = Robolectric.buildActivity(SolicitationCreationActivity.class, create).setup().get();
        assertEquals("Asha Rao", ((EditText) screen.findViewById(R.id.edt_cust_name)).getText().toString());
        assertEquals("9876500011", ((EditText) screen.findViewById(R.id.edt_cust_number)).getText().toString());

        // No schedule date yet: nothing is stored
        screen.findViewById(R.id.btn_create).performClick();
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.txt_schedule_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DateTimePicker3 picker = (DateTimePicker3) screen.getSupportFragmentManager().findFragmentByTag(DateTimePicker3.TAG);
        picker.datePicker.updateDate(2030, 4, 6);
        picker.timePicker.setHour(11);
        picker.timePicker.setMinute(15);
        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btn_create).performClick();
        assertTrue(screen.isFinishing());

        SolicitationModuleActivity again = Robolectric.buildActivity(SolicitationModuleActivity.class, lead).setup().get();
        CallHistoryFragment list = (CallHistoryFragment) again.getSupportFragmentManager().findFragmentById(R.id.fragment);
        for (int i = 0; i < 300 && list.items.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.items.size());
        RecurrenceVCT stored = (RecurrenceVCT) list.items.get(0);
        assertEquals("Asha Rao", stored.getCustName());
        assertEquals("2030-05-06 11:15:00", stored.getScheduleDate());
        assertTrue(stored.getmId().startsWith("u-sol"));
    }
}
