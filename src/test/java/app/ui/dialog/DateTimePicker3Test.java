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
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The picker opens on the given moment and hands the chosen one to the callback, as text and as a Date. */
@RunWith(RobolectricTestRunner.class)
public class DateTimePicker3Test {

    @Test
    public void chosenDateReachesTheCallbackAndClearReportsNoDate() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String[] text = new String[1];
        Date[] date = new Date[1];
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

            @Override
            public void onDateSelected(Date chosen) {
                date[0] = chosen;
            }
        };
        Calendar start = Calendar.getInstance();
        start.set(2024, Calendar.JUNE, 3, 16, 30);

        DateTimePicker3 picker = DateTimePicker3.create("Date & Time", start.getTime(), callback, activity.getSupportFragmentManager());
        picker.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2024, picker.datePicker.getYear());
        assertEquals(16, (int) picker.timePicker.getHour());

        picker.datePicker.updateDate(2025, Calendar.JANUARY, 15);
        picker.timePicker.setHour(9);
        picker.timePicker.setMinute(5);
        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2025-01-15 09:05:00", text[0]);
        Calendar chosen = Calendar.getInstance();
        chosen.setTime(date[0]);
        assertEquals(15, chosen.get(Calendar.DAY_OF_MONTH));
        assertEquals(9, chosen.get(Calendar.HOUR_OF_DAY));

        // Clear reports only that the choice was cleared
        text[0] = null;
        DateTimePicker3 again = DateTimePicker3.create("Date & Time", null, callback, activity.getSupportFragmentManager());
        again.show();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) again.getDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cleared[0]);
        assertNull(text[0]);
    }
}
