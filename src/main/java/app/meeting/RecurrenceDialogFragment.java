/*
 * Shows a bottom-sheet form where the user picks how often a task repeats and turns that choice
 * into a sorted list of distinct occurrence dates for an OnRecurrenceSetListener. onCreateView
 * binds the views and seeds the start date and time with the current ones. It then starts a
 * background thread that builds the frequency chips and, after 200 ms, fills the spinners and
 * month-day chips and pre-fills them from taskItem. datesList and weeksList are shared: the
 * month-day chips, populateFromTask and validateAndSave all read and write them. Submitting runs
 * validateAndSave, which checks the inputs for the chosen frequency code, fills recurrenceTask,
 * expands it through calculateOccurrences, notifies the listener and dismisses the dialog.
 */
package app.meeting;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import com.norrorex.on.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import app.callbacks.MessageListener;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.LookupTables;
import taskmanager.roomdb.tables.TaskListT;

/**
 * Callers are expected to call setListener and one of the setTask methods before the dialog's view
 * is created, because onCreateView reads taskItem and initialDate only once.
 */
public class RecurrenceDialogFragment extends BottomSheetDialogFragment {

    // Task details
    public TaskListT taskItem, recurrenceTask;
    /**
     * Used only when no task is given; onCreateView then puts it into the end date field.
     */
    public String initialDate;

    // Listener to pass selected result back
    public OnRecurrenceSetListener listener;

    // UI Components
    public TextInputEditText startDateInput, endDateInput, endTimeInput, startTimeInput;
    /**
     * The checked button's text, compared with "date wise", switches between the month-day chips
     * and the ordinal/weekday spinners. populateFromTask checks child 0 for the date-wise case and
     * child 1 for the other case.
     */
    public RadioGroup monthSubSelectGroup;
    public LinearLayout dateLayout, timeLayout;
    /**
     * Each frequency chip carries a code as its tag. validateAndSave and calculateOccurrences
     * branch on that code, and code "7" takes its interval from the custom spinners and day
     * pickers.
     */
    public ChipGroup frequencyChipGroup, monthChipGroup;
    /**
     * everySpinner holds 1 to 31, customUnitSpinner holds the unit, and the other two hold the
     * ordinal and the weekday for nth-weekday monthly repeats.
     */
    public Spinner everySpinner, customUnitSpinner, monthWeekSpinner, weekdaySpinner;
    public LinearLayout customLayout, weeksLayout;
    public LinearLayout monthWeekLayout;  // Declare the container for month week/weekday spinners
    /**
     * The boxes map, in Sunday-to-Saturday order, to the two-letter codes "Su" through "Sa" that
     * are kept in weeksList.
     */
    public MaterialCheckBox sundayBox, mondayBox, tuesdayBox, wednesdayBox, thursdayBox, fridayBox, saturdayBox;

    public DateHelper dateHelper;
    public Context context;
    public TextView submitButton;

    // Dropdown values
    public final String[] unitNames = {"Days", "Weeks", "Months"};
    /**
     * Spinner position equals the index here, and the chosen word itself is stored in datesList
     * for nth-weekday monthly repeats.
     */
    public final String[] ordinalNames = {"first", "second", "third", "fourth", "fifth", "last"};
    /**
     * The first two letters of a name give the same weekday code the checkboxes use; for example
     * "Thursday" gives "Th".
     */
    public final String[] weekdayNames = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    /**
     * Frequency code whose chip starts checked. It is "1" unless onCreateView replaces it with the
     * task's recurrence type.
     */
    public String recType2 = "1";
    /**
     * Written by the month-chip thread for each chip it builds.
     */
    public String dayLabel;
    /**
     * datesList and weeksList stay null until onCreateView assigns them, so the chip and save
     * methods need the view to exist first.
     */
    public List<String> datesList,weeksList, occurrences = new ArrayList<>();

    /**
     * Sets the task whose recurrence is edited and the initial date, when launched from an Activity.
     *
     * @param sourceActivity The activity from where the fragment is being launched.
     * @param backupTask     The task whose recurrence is shown.
     * @param currentDate    Date shown as end date when no task is given.
     * @param callback       The callback listener for messages.
     */
    public void setTaskForActivity(Activity sourceActivity, TaskListT backupTask, String currentDate, MessageListener callback) {
        // Stored for onCreateView, which reads it when the view is built; setting it later does
        // not refill the form.
        this.taskItem = backupTask;
        this.initialDate = currentDate;
    }

    /**
     * Sets the task whose recurrence is edited and the initial date, when launched from a Fragment.
     *
     * @param sourceFragment The fragment from where the operation is called.
     * @param backupTask     The task whose recurrence is shown.
     * @param currentDate    Date shown as end date when no task is given.
     * @param callback       The message listener callback.
     */
    public void setTaskForFragment(Fragment sourceFragment, TaskListT backupTask, String currentDate, MessageListener callback) {
        // Same effect as setTaskForActivity; only the task and the date are kept.
        this.taskItem = backupTask;
        this.initialDate = currentDate;
    }

    /**
     * Populates the 'Every' spinner with a numeric range (1-31).
     */
    public final void populateEverySpinner() {
        // Position equals value minus one, so populateFromTask selects every - 1. For example,
        // every 3 is position 2, and validateAndSave parses "3" back with Integer.parseInt.
        String[] numbers = new String[31];
        for (int index = 0; index < numbers.length; index++) {
            numbers[index] = "" + (index + 1);
        }
        // The spinner shows the selected value with the app layout and opens the list with the
        // platform's standard dropdown row.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.spinner_item_selected, numbers);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        everySpinner.setAdapter(adapter);
    }

    /**
     * Populates month-week spinner with ordinal values (first, second, ...).
     */
    public final void populateMonthWeekSpinner() {
        // Spinner position matches the ordinalNames index, and populateFromTask depends on that
        // when it restores a week-wise monthly repeat.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.spinner_item_selected, ordinalNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        monthWeekSpinner.setAdapter(adapter);
    }

    /**
     * Populates weekday spinner with weekday names (Sunday - Saturday).
     */
    public final void populateWeekdaySpinner() {
        // Position 0 is Sunday and position 6 is Saturday, which matches the order
        // populateFromTask uses when it restores a weekday.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.spinner_item_selected, weekdayNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        weekdaySpinner.setAdapter(adapter);
    }

    /**
     * Validates all required inputs, updates the recurrenceTask, and triggers callback.
     *
     * @return false when validation fails, true otherwise.
     */
    public boolean validateAndSave() {

        try {
            // If an input has no Editable, requireNonNull throws, and the outer catch turns that
            // into the "Unable to save" toast with a false result.
            String startDate = Objects.requireNonNull(startDateInput.getText()).toString();
            String endDate = Objects.requireNonNull(endDateInput.getText()).toString();
            String startTime = Objects.requireNonNull(startTimeInput.getText()).toString();
            String endTime = Objects.requireNonNull(endTimeInput.getText()).toString();
            // Get selected chip and radio button
            Chip selectedChip = frequencyChipGroup.findViewById(frequencyChipGroup.getCheckedChipId());
            // Read for every frequency, not only custom ones, so a checked month option is needed
            // before any save succeeds.
            MaterialRadioButton selectedRadio = monthSubSelectGroup.findViewById(monthSubSelectGroup.getCheckedRadioButtonId());

            // The tag is the frequency code set in loadFrequencyChips, not the visible chip text.
            String selectedRTypeId = selectedChip.getTag().toString();
            String selectedSubRTypeId = selectedRadio.getText().toString();
            String selectedEvery = everySpinner.getSelectedItem().toString();
            String selectedEveryType = customUnitSpinner.getSelectedItem().toString();
            String selectedDateWise = monthWeekSpinner.getSelectedItem().toString();
            String selectedWeekWise = weekdaySpinner.getSelectedItem().toString();

            // Build weeks list for weekly recurrence
            weeksList.clear();
            // Codes are added in Sunday-to-Saturday order whatever order the boxes were ticked in;
            // for example, Thursday then Monday ticked gives [Mo, Th]. The list built here
            // replaces any picks loaded from the task.
            if (sundayBox.isChecked()) weeksList.add("Su");
            if (mondayBox.isChecked()) weeksList.add("Mo");
            if (tuesdayBox.isChecked()) weeksList.add("Tu");
            if (wednesdayBox.isChecked()) weeksList.add("We");
            if (thursdayBox.isChecked()) weeksList.add("Th");
            if (fridayBox.isChecked()) weeksList.add("Fr");
            if (saturdayBox.isChecked()) weeksList.add("Sa");

            // Validate based on recurrence type
            if (selectedRTypeId.equalsIgnoreCase("7")) {
                // A custom weekly repeat needs at least one day, and a date-wise monthly one needs
                // at least one month-day chip. A week-wise monthly repeat always has spinner
                // values, so it is not checked here.
                if (selectedEveryType.equalsIgnoreCase("weeks") && weeksList.size() <= 0) {
                    AppUtils.showCenterToast(getContext(), "Select Week names like Su, Th");
                    return false;
                } else if (selectedEveryType.equalsIgnoreCase("months")) {
                    if (selectedSubRTypeId.equalsIgnoreCase("date wise") && datesList.size() <= 0) {
                        AppUtils.showCenterToast(getContext(), "Select dates");
                        return false;
                    }
                }
            }

            // Basic date/time validation
            if (selectedRTypeId.equalsIgnoreCase("1") && !AppUtils.isValidString(startDate)) {
                // Code "1" needs a start date and both times but no end date; a blank end date is
                // filled from the start date further down.
                AppUtils.showCenterToast(getContext(), "1.Select Start Date");
                startDateInput.requestFocus();
                return false;
            }
            if (selectedRTypeId.equalsIgnoreCase("1") && !AppUtils.isValidString(startTime)) {
                AppUtils.showCenterToast(getContext(), "1.Select Start Time");
                startTimeInput.requestFocus();
                return false;
            }
            if (selectedRTypeId.equalsIgnoreCase("1") && !AppUtils.isValidString(endTime)) {
                AppUtils.showCenterToast(getContext(), "1.Select End Time");
                endTimeInput.requestFocus();
                return false;
            }

            // Every other code also needs an end date, because occurrences are listed up to it.
            if (!selectedRTypeId.equalsIgnoreCase("1") && !AppUtils.isValidString(startDate)) {
                AppUtils.showCenterToast(getContext(), "2.Select Start Date");
                startDateInput.requestFocus();
                return false;
            }
            if (!selectedRTypeId.equalsIgnoreCase("1") && !AppUtils.isValidString(endDate)) {
                AppUtils.showCenterToast(getContext(), "2.Select End Date");
                endDateInput.requestFocus();
                return false;
            }
            if (!selectedRTypeId.equalsIgnoreCase("1") && !AppUtils.isValidString(startTime)) {
                AppUtils.showCenterToast(getContext(), "2.Select Start Time");
                startTimeInput.requestFocus();
                return false;
            }
            if (!selectedRTypeId.equalsIgnoreCase("1") && !AppUtils.isValidString(endTime)) {
                AppUtils.showCenterToast(getContext(), "2.Select End Time");
                endTimeInput.requestFocus();
                return false;
            }

            // Fill recurrenceTask model
            recurrenceTask.setRecTypeId(selectedRTypeId);
            // The end date is also used as the due date; for code "1" both are set again below.
            recurrenceTask.setStartDate(startDate);
            recurrenceTask.setEndDate(endDate);
            recurrenceTask.setDueDate(endDate);
            recurrenceTask.setTaskStartTime(startTime);
            recurrenceTask.setTaskEndTime(endTime);
            // Parses the "1"–"31" spinner text and is stored even when the frequency is not
            // custom.
            recurrenceTask.setEvery(Integer.parseInt(selectedEvery));
            recurrenceTask.setEveryTypeId(selectedEveryType);

            // Fill dates and weeks lists for the custom recurrence type
            if (selectedRTypeId.equalsIgnoreCase("7") && selectedEveryType.equalsIgnoreCase("days")) {
                // A step in days needs no weekday or month-day list, so both are saved empty.
                recurrenceTask.setDatesList(new ArrayList<String>());
                recurrenceTask.setWeeksList(new ArrayList<String>());
            } else if (selectedRTypeId.equalsIgnoreCase("7") && selectedEveryType.equalsIgnoreCase("weeks")) {
                recurrenceTask.setDatesList(new ArrayList<String>());
                recurrenceTask.setWeeksList(weeksList);
            } else if (selectedRTypeId.equalsIgnoreCase("7") && selectedEveryType.equalsIgnoreCase("months") && selectedSubRTypeId.equalsIgnoreCase("date wise")) {
                // For date-wise months, the day strings picked on the month chips (for example "3"
                // and "15") go into the task.
                recurrenceTask.setDatesList(datesList);
                recurrenceTask.setWeeksList(new ArrayList<String>());
            } else if (selectedRTypeId.equalsIgnoreCase("7") && selectedEveryType.equalsIgnoreCase("months") && selectedSubRTypeId.equalsIgnoreCase("week wise")) {
                // Week-wise months store exactly one weekday code and one ordinal word. For
                // example "Thursday" and "third" give weeksList [Th] and datesList [third]. The
                // non-empty weeksList is what sends calculateOccurrences down the nth-weekday
                // path, and clearing datesList drops any month-day chips that were picked.
                String weekDay = selectedWeekWise.substring(0, 2);
                weeksList.clear();
                datesList.clear();
                weeksList.add("" + weekDay);
                datesList.add("" + selectedDateWise);
                recurrenceTask.setDatesList(datesList);
                recurrenceTask.setWeeksList(weeksList);
            }

            // For a one-off, a blank end date becomes the start date, so start S with no end is
            // listed from S to S; calculateOccurrences then returns an empty list for it.
            if (selectedRTypeId.equalsIgnoreCase("1")) {
                if (AppUtils.isValidString(endDate)) {
                    recurrenceTask.setEndDate(endDate);
                    recurrenceTask.setDueDate(endDate);
                } else {
                    recurrenceTask.setEndDate(startDate);
                    recurrenceTask.setDueDate(startDate);
                }
            }

            // Generate occurrences
            List<String> occurs = calculateOccurrences(recurrenceTask.getRecTypeId(),
                    recurrenceTask.getStartDate(), recurrenceTask.getEndDate(), recurrenceTask);

            // Remove duplicates and sort
            HashSet<String> occurrenceSet = new HashSet<>();
            // Passing through a HashSet drops repeated dates. The list is then sorted by string
            // comparison, not by calendar value.
            occurrenceSet.addAll(occurs);
            occurs.clear();
            occurs.addAll(occurrenceSet);
            Collections.sort(occurs);
            if (selectedRTypeId.equalsIgnoreCase("1")) {
                if (AppUtils.isValidString(endDate)) {
                    recurrenceTask.setEndDate(endDate);
                    recurrenceTask.setDueDate(endDate);
                } else {
                    recurrenceTask.setEndDate(startDate);
                    recurrenceTask.setDueDate(startDate);
                }
            } else {
                // Repeating codes fail when no date falls between start and end, and the toast
                // names that range. Code "1" skips this check, so a one-off can save with an empty
                // list.
                if (occurs.size() <= 0) {
                    AppUtils.showCenterToast(getContext(), "No frequencies between " + recurrenceTask.getStartDate() + " to " + recurrenceTask.getEndDate());
                    return false;
                }
            }

            // Keeps the last successful result on the fragment, replacing the initial empty list.
            occurrences = occurs;

            // Call listener if not null
            if (listener != null) {
                // The listener gets the same recurrenceTask instance this method filled, followed
                // by the distinct, sorted dates.
                listener.onRecurrenceSet(recurrenceTask, occurrences);
            }

            // Dismiss dialog
            dismiss();
            return true;
        } catch (Exception E) {
            // Any exception raised while reading or parsing, such as no chip, no radio button or
            // an empty spinner, ends here. The dialog stays open and the method returns false.
            AppUtils.showCenterToast(getContext(), "Unable to save recurrence.");
        }
        return false;
    }

    /**
     * Dynamically creates and populates chips representing different frequency options.
     */
    public final void loadFrequencyChips() {
        // Chips are created on a worker thread, and checking and adding each one is posted to the
        // UI thread. Chip order follows the lookup code list, and any exception, including a null
        // activity after detach, silently stops the loop.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<String> activityCodeList;
                    LookupTables lookupTables = new LookupTables();
                    activityCodeList = lookupTables.getActivityFilterCodes();
                    HashMap<String, String> masterMap = lookupTables.getRepeatOptions();
                    for (int iCounter = 0; iCounter < activityCodeList.size(); iCounter++) {
                        Chip chip = new Chip(context);
                        // Ids run from 1 to n within this group; the month-day chips reuse 1 to
                        // 31, but each group searches only its own children.
                        chip.setId(iCounter + 1);
                        String code = activityCodeList.get(iCounter);
                        // A code with no entry in the repeat-option map shows the text "null",
                        // because of the string concatenation.
                        String selectedName = "" + masterMap.get(code);
                        chip.setCheckable(true);
                        chip.setText(selectedName);
                        chip.setCheckedIconVisible(false);
                        chip.setChipBackgroundColorResource(R.color.bg_chip_selectore);
                        chip.setTextColor(getResources().getColorStateList(R.color.chip_txt_color_state));
                        chip.setTag(activityCodeList.get(iCounter));
                        chip.setCloseIconVisible(false);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only the chip whose code equals recType2, ignoring case, starts
                                // checked. With recType2 null, none do.
                                chip.setChecked(AppUtils.isValidString(recType2) && recType2.equalsIgnoreCase(code));

                                // The custom section is shown when the checked chip's text is
                                // "custom", ignoring case, so it depends on the label rather than
                                // the code tag. Each chip re-registers an equivalent listener.
                                frequencyChipGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(ChipGroup group, int checkedId) {
                                        Chip chip = group.findViewById(checkedId);
                                        if (chip == null)
                                            return;
                                        String selectedRepeatVal = chip.getText().toString();
                                        customLayout.setVisibility(selectedRepeatVal.equalsIgnoreCase("custom") ? View.VISIBLE : View.GONE);
                                    }
                                });


                                // The checked state is set before the chip joins the group; the
                                // group's listener is set just above.
                                frequencyChipGroup.addView(chip);
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }
        }).start();
    }

    /**
     * Populates the custom unit spinner with predefined unit options.
     */
    public final void populateUnitSpinner() {
        // Index order matters: the unit listener reads unitNames[position], and populateFromTask
        // selects 0, 1 or 2.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.spinner_item_selected, unitNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        customUnitSpinner.setAdapter(adapter);
    }

    /**
     * Adds month day chips dynamically in an async thread.
     */
    public final void addMonthDayChips() {
        // Old chips are removed on the calling thread before the worker posts new ones.
        monthChipGroup.removeAllViews();
        new Thread(new Runnable() {

            // Keeps datesList free of duplicates: a checked day is added only if it is absent, and
            // an unchecked day is removed. The list follows tap order, so tapping 15 then 3 gives
            // [15, 3].
            private void updateSelection(CompoundButton buttonView, boolean isChecked) {
                String selectedDate = buttonView.getTag().toString();

                if (isChecked) {
                    if (!datesList.contains(selectedDate)) {
                        datesList.add("" + selectedDate);
                    }
                } else {
                    datesList.remove(selectedDate);
                }
            }

            @Override
            public void run() {
                // Builds one chip for each day 1 to 31, each tagged with its day number as a
                // string.
                for (int i = 0; i < 31; i++) {
                    try {
                        Chip chip = new Chip(context);
                        dayLabel = ("" + (i + 1));
                        chip.setText(dayLabel);
                        chip.setId(i + 1);
                        chip.setTag("" + (i + 1));
                        chip.setCheckable(true);
                        chip.setCloseIconVisible(false);
                        chip.setCheckedIconVisible(false);
                        chip.setChipBackgroundColorResource(R.color.bg_chip_selectore);
                        chip.setTextColor(getResources().getColorStateList(R.color.chip_txt_color_state));
                        // The listener is attached before the UI-thread pre-check. When a task day
                        // is checked, updateSelection finds it already in datesList and leaves the
                        // list unchanged.
                        chip.setOnCheckedChangeListener((buttonView, isChecked) -> updateSelection(buttonView, isChecked));

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Days loaded from the task's datesList show as checked.
                                if (datesList.contains(chip.getTag().toString()))
                                    chip.setChecked(true);

                                monthChipGroup.addView(chip);
                            }
                        });
                    } catch (Exception e) {
                        // If one chip fails, for example when getActivity() returns null after
                        // detach, the remaining days are not built.
                        break;
                    }
                }
            }
        }).start();
    }



    /**
     * Adds all listeners for input interaction and UI visibility control.
     */
    public final void attachListeners() {
        try {

            // Date Picker for Start Date
            startDateInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Get Current Date
                        final Calendar cal = Calendar.getInstance();
                        // The picker opens on today's date.
                        final int mDay = cal.get(Calendar.DAY_OF_MONTH);
                        final int mMonth = cal.get(Calendar.MONTH);
                        final int mYear = cal.get(Calendar.YEAR);

                        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                        // Month is 0-based and nothing is zero-padded, so month
                                        // index 2 and day 5 give year-3-5.
                                        String selectedDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                                        // The pick is rejected and the field left unchanged
                                        // whenever dateHelper.isCurrentOnOrAfter returns true for
                                        // it with the yyyy-MM-dd pattern.
                                        if (AppUtils.isValidString(selectedDate) && dateHelper.isCurrentOnOrAfter("yyyy-MM-dd", selectedDate)) {
                                            AppUtils.showCenterToast(getContext(), "Please select valid start Date.");
                                            return;
                                        }
                                        startDateInput.setText(selectedDate);
                                    }
                                }, mYear, mMonth, mDay);
                        datePickerDialog.show();
                    } catch (Exception e) {
                    }
                }
            });

            // Date Picker for End Date
            endDateInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Get Current Date
                        final Calendar cal = Calendar.getInstance();
                        final int mDay = cal.get(Calendar.DAY_OF_MONTH);
                        final int mMonth = cal.get(Calendar.MONTH);
                        final int mYear = cal.get(Calendar.YEAR);

                        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                        String selectedDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                                        // The end date uses the same rule as the start date, with
                                        // its own toast text.
                                        if (AppUtils.isValidString(selectedDate) && dateHelper.isCurrentOnOrAfter("yyyy-MM-dd", selectedDate)) {
                                            AppUtils.showCenterToast(getContext(), "Please select valid end Date.");
                                            return;
                                        }
                                        endDateInput.setText(selectedDate);
                                    }
                                }, mYear, mMonth, mDay);
                        datePickerDialog.show();
                    } catch (Exception e) {
                    }
                }
            });

            // Fires for setText calls as well as typing. The initialDate put in by onCreateView
            // precedes this watcher and is not checked, but an end date set by populateFromTask
            // is.
            endDateInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        String startDate = startDateInput.getText().toString();
                        String endDate = endDateInput.getText().toString();
                        if(endDate!=null && !endDate.equals("")) {
                            long difference = dateHelper.daysBetween(startDate, endDate);
                            // A span of 59 days between start and end is kept, while 60 or more
                            // clears the field. That clear re-enters this watcher with an empty
                            // string, which the check above ignores; parse errors are swallowed.
                            if(difference >= 60) {
                                endDateInput.setText("");
                                AppUtils.showCenterToast(getContext(), "You can't schedule more than 2 months.");
                            }
                        }
                    }
                    catch (Exception e)
                    {}
                }
            });

            // Time Picker for Start Time
            startTimeInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Get Current Time
                    final Calendar cal = Calendar.getInstance();
                    // The picker opens at the current time in 12-hour mode.
                    final int mHour = cal.get(Calendar.HOUR_OF_DAY);
                    final int mMinute = cal.get(Calendar.MINUTE);

                    // Time Picker Dialog
                    TimePickerDialog most = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            // Hour and minute are not padded, so 9:05 is stored as "9:5", unlike
                            // the "HH:mm" seed from onCreateView.
                            startTimeInput.setText(hourOfDay + ":" + minute);
                        }
                    }, mHour, mMinute, false);
                    most.show();
                }
            });

            // Time Picker for End Time
            endTimeInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Get Current Time
                    final Calendar cal = Calendar.getInstance();
                    final int mHour = cal.get(Calendar.HOUR_OF_DAY);
                    final int mMinute = cal.get(Calendar.MINUTE);

                    // Time Picker Dialog
                    TimePickerDialog most = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            // Same format as the start time, for example 14:30 as "14:30" and 8:00
                            // as "8:0".
                            endTimeInput.setText(hourOfDay + ":" + minute);
                        }
                    }, mHour, mMinute, false);
                    most.show();
                }
            });

            monthSubSelectGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Only "date wise" shows the month-day chips; any other label shows the
                    // ordinal and weekday spinners.
                    RadioButton radioButton = group.findViewById(checkedId);
                    String selectedText = radioButton.getText().toString();
                    if (selectedText.equalsIgnoreCase("date wise")) {
                        monthWeekLayout.setVisibility(View.GONE);
                        monthChipGroup.setVisibility(View.VISIBLE);
                    } else {
                        monthWeekLayout.setVisibility(View.VISIBLE);
                        monthChipGroup.setVisibility(View.GONE);
                    }
                }
            });

            // Listener for customUnitSpinner to control UI visibility based on selected unit
            customUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Get the selected unit name from the array using position
                    String unit = unitNames[position];
                    // Handle each unit type and update UI visibility
                    if (unit.equalsIgnoreCase("days")) {
                        // Hide week-related layouts for "Days"
                        weeksLayout.setVisibility(View.GONE);
                    } else if (unit.equalsIgnoreCase("weeks")) {
                        // Show weekdays checkboxes for "Weeks"
                        weeksLayout.setVisibility(View.VISIBLE);
                    } else if (unit.equalsIgnoreCase("months")) {
                        // Hide week-related layouts for "months"
                        weeksLayout.setVisibility(View.GONE);
                        // Months always switch to the date-chip layout, whatever radio button is
                        // checked. The early return skips the hiding of month controls below.
                        monthWeekLayout.setVisibility(View.GONE);
                        monthChipGroup.setVisibility(View.VISIBLE);
                        monthSubSelectGroup.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Days and weeks hide every monthly control; weeks has already shown the
                    // weekday boxes above.
                    monthWeekLayout.setVisibility(View.GONE);
                    monthChipGroup.setVisibility(View.GONE);
                    monthSubSelectGroup.setVisibility(View.GONE);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // No action needed if nothing is selected
                }
            });

            // Submit button click listener to validate and save inputs
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The result is not used here; on success validateAndSave dismisses the dialog
                    // itself.
                    validateAndSave();
                }
            });
        }
        catch (Exception e)
        {}
    }

    /**
     * Pre-fills all UI inputs based on the provided task object.
     */
    public final void populateFromTask() {
        // Needs a non-null taskItem. Without one, this first call throws, and since
        // populateFromTask is the last step of onCreateView's delayed block, the exception is
        // caught there after the other steps have run. Task values replace the current date and
        // time seeded by onCreateView.
        if (AppUtils.isValidString(taskItem.getStartDate())) {
            String endDate = taskItem.getStartDate() + "";
            startDateInput.setText(endDate);
        }
        if (AppUtils.isValidString(taskItem.getEndDate())) {
            String endDate = taskItem.getEndDate() + "";
            endDateInput.setText(endDate);
        }

        if (AppUtils.isValidString(taskItem.getTaskEndTime())) {
            String endTime = taskItem.getTaskEndTime() + "";
            endTimeInput.setText(endTime);
        }
        if (AppUtils.isValidString(taskItem.getTaskStartTime())) {
            String startTime = taskItem.getTaskStartTime() + "";
            startTimeInput.setText(startTime);
        }

        String recTypeId = taskItem.getRecTypeId();
        String everyTypeId = taskItem.getEveryTypeId();
        int every = taskItem.getEvery();

        // Without a recurrence type or unit, only dates and times are filled. Non-custom types
        // rely on recType2 to check their chip.
        if(recTypeId==null || everyTypeId==null)
            return;

        if (recTypeId.equalsIgnoreCase("7") && everyTypeId.equalsIgnoreCase("days")) {
            // The every value maps to position every - 1, the inverse of the parse in
            // validateAndSave.
            everySpinner.setSelection(every - 1);
            customUnitSpinner.setSelection(0);
        } else if (recTypeId.equalsIgnoreCase("7") && everyTypeId.equalsIgnoreCase("weeks")) {
            everySpinner.setSelection(every - 1);
            customUnitSpinner.setSelection(1);
            // Restores the weekday boxes from the weeksList taken from the task.
            sundayBox.setChecked(weeksList.contains("Su"));
            mondayBox.setChecked(weeksList.contains("Mo"));
            tuesdayBox.setChecked(weeksList.contains("Tu"));
            wednesdayBox.setChecked(weeksList.contains("We"));
            thursdayBox.setChecked(weeksList.contains("Th"));
            fridayBox.setChecked(weeksList.contains("Fr"));
            saturdayBox.setChecked(weeksList.contains("Sa"));
        } else if (recTypeId.equalsIgnoreCase("7") && everyTypeId.equalsIgnoreCase("months") && weeksList.size() <= 0) {
            everySpinner.setSelection(every - 1);
            customUnitSpinner.setSelection(2);
            monthSubSelectGroup.check(monthSubSelectGroup.getChildAt(0).getId());
        } else if (recTypeId.equalsIgnoreCase("7") && everyTypeId.equalsIgnoreCase("months")) {
            everySpinner.setSelection(every - 1);
            customUnitSpinner.setSelection(2);
            // Checking the week-wise button 200 ms later runs the radio listener after the unit
            // spinner has reported months, which showed the date chips, so the spinner layout ends
            // up visible.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    monthSubSelectGroup.check(monthSubSelectGroup.getChildAt(1).getId());
                }
            }, 200);

            // The first ordinal found in the order first to last picks the position matching
            // ordinalNames.
            if (datesList.contains("first")) {
                monthWeekSpinner.setSelection(0);
            } else if (datesList.contains("second")) {
                monthWeekSpinner.setSelection(1);
            } else if (datesList.contains("third")) {
                monthWeekSpinner.setSelection(2);
            } else if (datesList.contains("fourth")) {
                monthWeekSpinner.setSelection(3);
            } else if (datesList.contains("fifth")) {
                monthWeekSpinner.setSelection(4);
            } else if (datesList.contains("last")) {
                monthWeekSpinner.setSelection(5);
            }

            // Every matching code sets the selection, so with several codes the later day wins. A
            // week-wise save stores one code, so normally only one matches.
            if (weeksList.contains("Su")) {
                weekdaySpinner.setSelection(0);
            }
            if (weeksList.contains("Mo")) {
                weekdaySpinner.setSelection(1);
            }
            if (weeksList.contains("Tu")) {
                weekdaySpinner.setSelection(2);
            }
            if (weeksList.contains("We")) {
                weekdaySpinner.setSelection(3);
            }
            if (weeksList.contains("Th")) {
                weekdaySpinner.setSelection(4);
            }
            if (weeksList.contains("Fr")) {
                weekdaySpinner.setSelection(5);
            }
            if (weeksList.contains("Sa")) {
                weekdaySpinner.setSelection(6);
            }
        }
    }

    /**
     * Sets the listener to notify receiver of the recurrence selection.
     */
    public void setListener(OnRecurrenceSetListener listener) {
        // Replaces any earlier listener; with none set, a successful save still fills the task and
        // dismisses the dialog.
        this.listener = listener;
    }

    /**
     * Interface for returning the selected recurrence data to the caller.
     */
    public interface OnRecurrenceSetListener {
        /**
         * Gets the filled task and its occurrence dates with repeats removed, sorted as strings.
         */
        void onRecurrenceSet(TaskListT updatedTask, List<String> occurs);
    }

    /**
     * Calculates all occurrences between the given start and end date based on recurrence type.
     *
     * @return List of occurrence date strings
     */
    public final List<String> calculateOccurrences(String recurrenceType, String startDate, String endDate, TaskListT recurrenceT) {
        // Maps codes 1 to 7 onto DateHelper list methods. Any other number gives an empty list,
        // and a non-numeric code throws NumberFormatException.
        List<String> dateList = new ArrayList<>();
        int type = Integer.parseInt(recurrenceType);
        DateHelper dateHelper = DateHelper.getInstance(getContext());
        switch (type) {
            // Code 1 with equal start and end dates returns nothing. Otherwise it falls through to
            // code 2 and lists the days between them.
            case 1:
                // Same start and end date gives no dates; otherwise handled like type 2
                if (startDate.equalsIgnoreCase(endDate)) {
                    break;
                }
            case 2:
                dateList.addAll(dateHelper.listDaysBetween(startDate, endDate));
                break;
            case 3:
                dateList.addAll(dateHelper.listWeeklyDates(startDate, endDate));
                break;
            case 4:
                dateList.addAll(dateHelper.listWeekdaysBetween(startDate, endDate));
                break;
            case 5:
                dateList.addAll(dateHelper.listFortnightDates(startDate, endDate));
                break;
            case 6:
                dateList.addAll(dateHelper.listMonthlyDates(startDate, endDate));
                break;
            case 7:
                // The custom code reads the saved step and unit. A unit other than days, weeks or
                // months adds nothing, and a null unit throws.
                int every = recurrenceT.getEvery();
                String unit = recurrenceT.getEveryTypeId();
                if (unit.equalsIgnoreCase("days"))
                    dateList.addAll(dateHelper.listDatesWithStep(startDate, endDate, every));
                else if (unit.equalsIgnoreCase("weeks")) {
                    List<String> weekList = recurrenceT.getWeeksList();
                    dateList.addAll(dateHelper.listWeekdaysOfWeeks(startDate, endDate, every, weekList));
                } else if (unit.equalsIgnoreCase("months")) {
                    List<String> weekList = recurrenceT.getWeeksList();
                    List<String> monthList = recurrenceT.getDatesList();
                    // This mirrors validateAndSave: date-wise months save an empty weeksList and
                    // go to the month-day lookup, while week-wise months save one weekday and one
                    // ordinal and go to the nth-weekday lookup.
                    if (weekList.size() <= 0)
                        dateList.addAll(dateHelper.listMonthDaysMatching(startDate, endDate, every, monthList));
                    else
                        dateList.addAll(dateHelper.listNthWeekdayDates(startDate, endDate, every, weekList, monthList));
                }
                break;
        }
        return dateList;
    }

    /**
     * Called to inflate and initialize the fragment UI.
     *
     * @param inflater  The LayoutInflater object used to inflate the view.
     * @param container The parent view to which the fragment’s UI will be attached.
     * @param savedInstanceState If non-null, the fragment is being re-initialized from previous saved state.
     * @return The root View for the fragment's UI.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated outside the try, so the root view is returned even when binding or setup fails
        // part-way.
        View rootView = inflater.inflate(R.layout.task_recurrence_dialog_fragment, container, false);
        try {
            // Initialize context, helper, and default task
            context = getContext();
            // A new, empty task is built on each creation; only validateAndSave fills it, and
            // nothing is copied from taskItem.
            recurrenceTask = new TaskListT();
            dateHelper = DateHelper.getInstance(context);

            // Reset internal lists
            weeksList = new ArrayList<>();
            // The lists start empty so a dialog without a task has no picks; a task's own lists
            // replace them below.
            datesList = new ArrayList<>();

            // UI component bindings using findViewById
            TextView recurrenceType = rootView.findViewById(R.id.txt_r_type);

            dateLayout = rootView.findViewById(R.id.date_layout);
            timeLayout = rootView.findViewById(R.id.time_layout);

            submitButton = rootView.findViewById(R.id.btn_Submit);
            monthWeekSpinner = rootView.findViewById(R.id.spinner_month_1);
            weekdaySpinner = rootView.findViewById(R.id.spinner_month_2);
            everySpinner = rootView.findViewById(R.id.spinner_every_digit);
            monthChipGroup = rootView.findViewById(R.id.chip_grp_months);
            customUnitSpinner = rootView.findViewById(R.id.spinner_custom_dwm);
            startDateInput = rootView.findViewById(R.id.edt_serv_start_date);
            endDateInput = rootView.findViewById(R.id.edt_serv_end_date);
            endTimeInput = rootView.findViewById(R.id.edt_serv_end_time);
            startTimeInput = rootView.findViewById(R.id.edt_serv_start_time);
            frequencyChipGroup = rootView.findViewById(R.id.chip_grp_freq);
            monthSubSelectGroup = rootView.findViewById(R.id.rgp_month_sub_select);
            customLayout = rootView.findViewById(R.id.lay_custom);
            weeksLayout = rootView.findViewById(R.id.lay_weeks);
            monthWeekLayout = rootView.findViewById(R.id.lay_month_week);
            sundayBox = rootView.findViewById(R.id.chb_su);
            mondayBox = rootView.findViewById(R.id.chb_mo);
            tuesdayBox = rootView.findViewById(R.id.chb_tu);
            wednesdayBox = rootView.findViewById(R.id.chb_we);
            thursdayBox = rootView.findViewById(R.id.chb_th);
            fridayBox = rootView.findViewById(R.id.chb_fr);
            saturdayBox = rootView.findViewById(R.id.chb_sa);
            // Initially show date and time layouts
            dateLayout.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.VISIBLE);
            // The seeded values use zero-padded patterns and stay unless populateFromTask finds a
            // start date or time on the task.
            String currentDate = "" + dateHelper.formatCurrentDate("yyyy-MM-dd");
            String currentTime = "" + dateHelper.formatCurrentTime("HH:mm");
            startDateInput.setText(currentDate);
            startTimeInput.setText(currentTime);


            // Populate fields from task if available
            if (taskItem != null) {
                // The task's lists are used as the working lists that the chips, the checkboxes
                // and the save step read.
                datesList = taskItem.getDatesList();
                weeksList = taskItem.getWeeksList();
                recType2 = taskItem.getRecTypeId();
            } else if (AppUtils.isValidString(initialDate)) {
                // The initial date is set before attachListeners, so the 60-day end-date watcher
                // does not check it.
                endDateInput.setText(initialDate);
            }

            // Attach behavior listeners to inputs
            attachListeners();


            // Load frequency options asynchronously
            loadFrequencyChips();

            // Populate the spinners and chips after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Runs 200 ms later on the main thread and stops if the fragment is no
                        // longer attached.
                        if (getActivity() == null)
                            return;

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Populate various spinners
                                populateEverySpinner();
                                populateUnitSpinner();
                                addMonthDayChips();
                                populateMonthWeekSpinner();
                                populateWeekdaySpinner();
                                // Runs last because it selects positions in the spinners that the
                                // calls above have just given adapters.
                                populateFromTask();
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }, 200);

        } catch (Exception e) {
        }
        // Returned whether or not setup completed, so the sheet can still open.
        return rootView;
    }
}
