package app.ui.dialog;

import java.util.Date;

/**
 * Receives what DateTimePicker3 reports. The screens name these hooks in many ways; the picker
 * calls every hook of a kind, so each screen overrides the ones under its own names:
 * <ul>
 * <li>clear hooks, when the user clears the choice;</li>
 * <li>text hooks, with the chosen moment as "yyyy-MM-dd HH:mm:ss";</li>
 * <li>date hooks, with the chosen moment as a Date.</li>
 * </ul>
 */
public interface DateTimeCallback {

    /* Clear hooks. */

    default void onCleared() {
    }

    default void onClear() {
    }

    default void onDateCleared() {
    }

    default void onReset() {
    }

    /* Text hooks. */

    default void onDateTimeSelected(String dateTime) {
    }

    default void onDateTimeSet(String dateTime) {
    }

    default void onDateTimeText(String dateTime) {
    }

    default void onDateTimeFormatted(String dateTime) {
    }

    default void onDateTimeChanged(String dateTime) {
    }

    default void onDateSelected(String dateTime) {
    }

    default void onDateSet(String dateTime) {
    }

    default void onDateText(String dateTime) {
    }

    default void onDateFormatted(String dateTime) {
    }

    default void onStartDateChanged(String dateTime) {
    }

    default void onTimeSelected(String dateTime) {
    }

    default void onTimeSet(String dateTime) {
    }

    default void onTimeText(String dateTime) {
    }

    default void onTimeSlotSelected(String dateTime) {
    }

    default void onDurationSelected(String dateTime) {
    }

    default void onReminderSet(String dateTime) {
    }

    default void onValueSelected(String dateTime) {
    }

    default void onValueChanged(String dateTime) {
    }

    default void onTextSelected(String dateTime) {
    }

    default void onTextChanged(String dateTime) {
    }

    default void onSelected(String dateTime) {
    }

    default void onMessage(String dateTime) {
    }

    default void onCancel(String dateTime) {
    }

    default void onInvalid(String dateTime) {
    }

    /* Date hooks. */

    default void onDateSelected(Date date) {
    }

    default void onDateSet(Date date) {
    }

    default void onDateChanged(Date date) {
    }

    default void onDateTimeSelected(Date date) {
    }

    default void onDateTimeSet(Date date) {
    }

    default void onDateTimeChanged(Date date) {
    }
}
