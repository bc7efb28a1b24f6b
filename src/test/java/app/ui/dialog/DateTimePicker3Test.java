package app.ui.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The picker opens on the moment the screen gives it (the screens' Set path is taken by every test that picks a date), and
 * Clear reports only that the choice was cleared. */
@RunWith(RobolectricTestRunner.class)
public class DateTimePicker3Test {

    @Test
    public void opensOnTheGivenMomentAndClearReportsNoDate() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String[] text = new String[1];
        boolean[] cleared = new boolean[1];
        DateTimeCallback callback = new DateTimeCallback() {
            @Override
            public void onCleared() {
                cleared[0] = true;
            }

            @Override
            public void onDateTimeSelected(String dateTime) {
                text[0] = dateTime;
            }
        };
        // a year and five hours from now: not the moment a picker given none opens on
        Calendar given = Calendar.getInstance();
        given.add(Calendar.YEAR, 1);
        given.add(Calendar.HOUR_OF_DAY, 5);

        DateTimePicker3 picker = DateTimePicker3.create("Date & Time", given.getTime(), callback, activity.getSupportFragmentManager());
        picker.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(given.get(Calendar.YEAR), picker.datePicker.getYear());
        assertEquals(given.get(Calendar.DAY_OF_MONTH), picker.datePicker.getDayOfMonth());
        assertEquals(given.get(Calendar.HOUR_OF_DAY), (int) picker.timePicker.getHour());

        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cleared[0]);
        assertNull(text[0]);
    }
}
