package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.norrorex.on.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A dialog with a date and a time picker, opened on the given moment (now when none is given).
 * "Set" reports the chosen moment to the callback, "Clear" reports that the choice was cleared,
 * "Cancel" reports nothing.
 */
public class DateTimePicker3 extends DialogFragment {

    public static final String TAG = "DateTimePicker3";
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public String title;
    public Date initialDate;
    public DateTimeCallback callback;
    public FragmentManager fragmentManager;
    public DatePicker datePicker;
    public TimePicker timePicker;

    public static DateTimePicker3 create(String title, Date initialDate, DateTimeCallback callback, FragmentManager fragmentManager) {
        DateTimePicker3 picker = new DateTimePicker3();
        picker.title = title;
        picker.initialDate = initialDate;
        picker.callback = callback;
        picker.fragmentManager = fragmentManager;
        return picker;
    }

    public static DateTimePicker3 newInstance(String title, Date initialDate, DateTimeCallback callback, FragmentManager fragmentManager) {
        return create(title, initialDate, callback, fragmentManager);
    }

    public void show() {
        show(fragmentManager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_date_time_picker, null);
        datePicker = view.findViewById(R.id.date_picker);
        timePicker = view.findViewById(R.id.time_picker);

        Calendar calendar = Calendar.getInstance();
        if (initialDate != null) {
            calendar.setTime(initialDate);
        }
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));

        return new AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setView(view)
                .setPositiveButton("Set", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deliverDate(getSelectedDate());
                    }
                })
                .setNeutralButton("Clear", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deliverCleared();
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }

    /** The moment on the pickers, to the minute. */
    public Date getSelectedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute(), 0);
        return calendar.getTime();
    }

    public void deliverDate(Date date) {
        if (callback == null) {
            return;
        }
        String text = new SimpleDateFormat(DATE_TIME_PATTERN).format(date);
        callback.onDateTimeSelected(text);
        callback.onDateTimeSet(text);
        callback.onDateTimeText(text);
        callback.onDateTimeFormatted(text);
        callback.onDateTimeChanged(text);
        callback.onDateSelected(text);
        callback.onDateSet(text);
        callback.onDateText(text);
        callback.onDateFormatted(text);
        callback.onStartDateChanged(text);
        callback.onTimeSelected(text);
        callback.onTimeSet(text);
        callback.onTimeText(text);
        callback.onTimeSlotSelected(text);
        callback.onDurationSelected(text);
        callback.onReminderSet(text);
        callback.onValueSelected(text);
        callback.onValueChanged(text);
        callback.onTextSelected(text);
        callback.onTextChanged(text);
        callback.onSelected(text);
        callback.onMessage(text);
        callback.onCancel(text);
        callback.onInvalid(text);

        callback.onDateSelected(date);
        callback.onDateSet(date);
        callback.onDateChanged(date);
        callback.onDateTimeSelected(date);
        callback.onDateTimeSet(date);
        callback.onDateTimeChanged(date);
    }

    public void deliverCleared() {
        if (callback == null) {
            return;
        }
        callback.onCleared();
        callback.onClear();
        callback.onDateCleared();
        callback.onReset();
    }
}
