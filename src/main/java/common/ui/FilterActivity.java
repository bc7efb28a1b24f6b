/*
 * Shows a filter screen for one of several record lists, chosen by the integer "appId" extra, and
 * keeps the user's choices in preferences under keys that belong to that list. onCreate reads
 * appId, then initViews binds the widgets and loads the saved sort id, stage ids and date range.
 * populateFilters then rebuilds the stage check boxes, the sort radio buttons and the date fields
 * from those values. Each date field opens a picker whose callbacks keep the chosen text in
 * fromDateString or toDateString and write it into the static EditText fields. The save item
 * stores either a date range or a sort-plus-stage choice, the reset item clears all four keys for
 * the list, and both hand an Intent with a "filterType" extra to the caller before finishing.
 */
package common.ui;

import app.ui.dialog.DateTimePicker3;
import app.ui.dialog.DateTimeCallback;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;

import common.db.tables.CollectionsMastersT;
import common.db.tables.MastersT;

import app.lead.LeadViewModel;
import app.copy.DataRepository;
import app.util.AppUtils;
import app.util.DateTimeUtils;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.TaskViewModel;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Every method below branches on appId against StatusCodes constants, and a method simply skips an
 * appId it has no branch for. CUSTOMER_STAGES, for example, gets stage and sort widgets from
 * populateFilters, but initViews loads nothing for it and the menu has no save or reset action for
 * it.
 */
@SuppressWarnings("all")
public class FilterActivity extends AppCompatActivity {

    public Toolbar toolbar;
    /**
     * Holds only CheckBox children built by the create*CheckBox methods. getCheckedTags casts
     * every child, so any other view added here would make that cast fail.
     */
    public LinearLayout stageLayout;
    /**
     * Label above stageLayout. It is hidden for TASK and shown with the same text for every other
     * list.
     */
    public TextView stageText;
    /**
     * Holds one RadioButton per sort option. Each button's id is its list index and its tag is the
     * option's master id, which the save path reads back as the sort value.
     */
    public RadioGroup activityGroup;
    /**
     * Static, so the static getters used by the date callbacks can reach it, and each initViews
     * points it at the newest instance's view. Its text is shown to the user and is also parsed
     * back on save when no picker string is held.
     */
    public static EditText startDateView;
    /**
     * Plays the same part as startDateView, for the end of the range.
     */
    public static EditText endDateView;
    /**
     * Set from the "appId" extra in readAppId and compared against StatusCodes constants in every
     * method that branches by list. It stays null when the launch Intent carries no extras.
     */
    public Integer appId;
    /**
     * Application context set in onCreate before populateFilters, which passes it to
     * createActivityRadioButton. It is also used for toasts and for the preference writes in the
     * reset path.
     */
    public Context appContext;
    /**
     * Id of the sort option whose radio button starts checked. The default "1" survives for lists
     * that initViews does not load and for TS until a sort is saved; the other loading branches
     * overwrite it from preferences.
     */
    public String activityFilter = "1";
    /**
     * Comma-joined stage ids as built by getCheckedTags, for example "3,7". populateFilters splits
     * this value to decide which stage boxes start checked, and a null value leaves every box
     * unchecked.
     */
    public String stageFilter;
    /**
     * Saved start of the range in epoch milliseconds. 0 is the value reset writes for "no date",
     * and populateFilters then leaves the field blank.
     */
    public long fromDate;
    /**
     * Saved end of the range, with the same 0 convention as fromDate.
     */
    public long toDate;

    /**
     * Text most recently delivered by the start picker's onDateTimeSelected. The save path prefers
     * it over the field text, and it must match "yyyy-MM-dd HH:mm:ss" to parse.
     */
    public String fromDateString = "";
    /**
     * Callback handed to the picker by the start field's click listener. It keeps the picker
     * result in fromDateString and mirrors the chosen Date into startDateView.
     */
    public DateTimeCallback fromDateListener = new DateTimeCallback() {
        @Override
        public void onCleared() {
            // Emptying the string makes the save path fall back to the field text. The field shows
            // a placeholder instead of a date.
            fromDateString = "";
            getStartDateView().setText("Tap to add From Date");
        }

        @Override
        public void onDateTimeSelected(String dateTime) {
            // Stored as delivered, with no format check here. A value the save pattern can't parse
            // makes the save throw into its catch, and nothing is stored.
            fromDateString = dateTime;
        }

        // Free text from the picker is ignored by this callback.
        @Override
        public void onTextSelected(String dateTime) {
        }

        // Only updates the visible field; the string used for saving comes from
        // onDateTimeSelected.
        @Override
        public void onDateSelected(Date date) {
            try {
                // Written in the same pattern the save path parses, so a date picked here can be
                // read back from the field when fromDateString is empty.
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                getStartDateView().setText(df.format(date) + "");
            } catch (Exception e) {
            }
        }
    };
    /**
     * End-of-range counterpart of fromDateString, filled by toDateListener.
     */
    public String toDateString = "";
    /**
     * Behaves like fromDateListener, but works on toDateString and endDateView.
     */
    public DateTimeCallback toDateListener = new DateTimeCallback() {
        @Override
        public void onCleared() {
            // Clearing the stored text makes save read endDateView instead.
            toDateString = "";
            getEndDateView().setText("Tap to add To Date");
        }

        @Override
        public void onDateTimeSelected(String dateTime) {
            toDateString = dateTime;
        }

        @Override
        public void onTextSelected(String dateTime) {
        }

        @Override
        public void onDateSelected(Date date) {
            try {
                // Uses the same pattern as the start field, so the fallback parse in the save path
                // accepts it.
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                getEndDateView().setText(df.format(date) + "");
            } catch (Exception e) {
            }
        }
    };

    /**
     * Static accessor used by the listeners. It returns whatever view the last initViews assigned,
     * or null if initViews has not run yet.
     */
    public static EditText getStartDateView() {
        return startDateView;
    }

    /**
     * End-field counterpart of getStartDateView.
     */
    public static EditText getEndDateView() {
        return endDateView;
    }

    /**
     * Joins the tags of the checked boxes with commas; every child must be a CheckBox with a
     * non-null tag. Example: with boxes tagged 3, 5 and 7 and only 3 and 7 checked, the loop
     * builds "3,7," and the trailing comma is cut to give "3,7". A null layout returns null, and
     * an empty build goes to the null branch when isValidString rejects it.
     */
    public final String getCheckedTags(LinearLayout linearLayout) {
        if (linearLayout == null) {
            return null;
        }

        String tags = "";
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            // The cast assumes every child is a CheckBox, which holds for the boxes
            // populateFilters adds.
            CheckBox cb = (CheckBox) linearLayout.getChildAt(i);
            if (cb.isChecked()) {
                // The tag is the master id or uid set by the create*CheckBox methods, and toString
                // turns either into text.
                tags += cb.getTag().toString() + ",";
            }
        }

        if (AppUtils.isValidString(tags)) {
            // Removes the single comma added after the last tag.
            tags = tags.substring(0, tags.length() - 1);
            return tags;
        } else {
            return null;
        }
    }

    /**
     * Builds the sort choices shown as radio buttons. The first value is the id stored on save and
     * matched against activityFilter; the second is the label.
     */
    public final ArrayList<MastersT> buildSortOptions() {
        ArrayList<MastersT> masters = new ArrayList<>();
        masters.add(new MastersT("1", "Created  - Ascending"));
        masters.add(new MastersT("2", "Created  - Descending"));
        masters.add(new MastersT("3", "Activity  - Ascending"));
        masters.add(new MastersT("4", "Activity  - Descending"));

        // TASK and TS get a fifth option, "Overdue", so they show five buttons while the other
        // lists show four.
        if (appId == StatusCodes.TASK || appId == StatusCodes.TS) {
            masters.add(new MastersT("5", "Overdue"));
        }

        return masters;
    }

    /**
     * Hook called instead of setResult when the screen was not started for a result. It does
     * nothing here, so a subclass launched with a plain startActivity overrides it to apply the
     * Intent.
     */
    public void onFilterReady(Intent intent) {

    }

    /**
     * Binds the toolbar, date fields, stage layout and sort group, attaches the picker to each
     * date field, then loads the saved filter for appId. It must run after setContentView and
     * readAppId and before populateFilters, which renders the values loaded here. Any exception
     * silently skips the remaining steps.
     */
    public final void initViews() {
        try {

            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle("Filter");
            setSupportActionBar(toolbar);
            // Shows the up arrow. Tapping it reaches onOptionsItemSelected as android.R.id.home
            // and finishes without saving.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // Assigned to the static fields so the picker callbacks, which go through the static
            // getters, update this screen's views.
            startDateView = findViewById(R.id.start_date);
            endDateView = findViewById(R.id.end_date);

            stageLayout = findViewById(R.id.lay_stage_options);
            activityGroup = findViewById(R.id.date_activity_group);
            stageText = findViewById(R.id.stage_txt);

            // Each tap opens the picker with the matching callback, so one listener object per
            // field routes results to the right string and view.
            startDateView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Date date = new Date();
                    // The picker opens at the current time on every tap, not at the previously
                    // chosen or saved date.
                    DateTimePicker3.newInstance("Date & Time", date, FilterActivity.this.fromDateListener, getSupportFragmentManager()).show();
                }
            });
            endDateView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Date date = new Date();
                    DateTimePicker3.newInstance("Date & Time", date, FilterActivity.this.toDateListener, getSupportFragmentManager()).show();
                }
            });

            // Each list keeps its own sort key, stage key and two date keys. The keys read here
            // are the ones save writes and reset clears, so renaming one means changing it in all
            // three places.
            if (appId == StatusCodes.LEAD) {
                activityFilter = Preferences.getInstance(this).getOptionalString(PrefKeys.filterLeadCidKey);
                stageFilter = Preferences.getInstance(this).getOptionalString(PrefKeys.filterLeadIdKey);
                fromDate = Preferences.getInstance(this).getLong("filter_lead_fromdate");
                toDate = Preferences.getInstance(this).getLong("filter_lead_todate");
            } else if (appId == StatusCodes.CUSTOMER_SUPPORT) {
                activityFilter = Preferences.getInstance(this).getOptionalString(PrefKeys.filterCustomerSupportCidKey);
                stageFilter = Preferences.getInstance(this).getOptionalString(PrefKeys.filterCustomerSupportIdKey);
                fromDate = Preferences.getInstance(this).getLong("filter_CS_fromdate");
                toDate = Preferences.getInstance(this).getLong("filter_CS_todate");
            } else if (appId == StatusCodes.RECOVERY) {
                activityFilter = Preferences.getInstance(this).getOptionalString(PrefKeys.filterRecoveryCidKey);
                stageFilter = Preferences.getInstance(this).getOptionalString(PrefKeys.filterRecoveryIdKey);
                fromDate = Preferences.getInstance(this).getLong("filter_rec_fromdate");
                toDate = Preferences.getInstance(this).getLong("filter_rec_todate");
            } else if (appId == StatusCodes.EMPLOYEE) {
                activityFilter = Preferences.getInstance(this).getOptionalString(PrefKeys.filterEmployeeCidKey);
                stageFilter = Preferences.getInstance(this).getOptionalString(PrefKeys.filterEmployeeIdKey);
                fromDate = Preferences.getInstance(this).getLong("filter_emp_fromdate");
                toDate = Preferences.getInstance(this).getLong("filter_emp_todate");
            } else if (appId == StatusCodes.TS) {
                // No sort saved yet (first use) keeps the field's default, the first option.
                if (Preferences.getInstance(this).getOptionalString(PrefKeys.filterTsCidKey) != null)
                    activityFilter = Preferences.getInstance(this).getOptionalString(PrefKeys.filterTsCidKey);
                stageFilter = Preferences.getInstance(this).getOptionalString(PrefKeys.filterTsSidKey);
                // TS keeps its range under the generic "filter_from_date" and "filter_to_date"
                // keys rather than under a list-specific prefix.
                fromDate = Preferences.getInstance(this).getLong("filter_from_date");
                toDate = Preferences.getInstance(this).getLong("filter_to_date");
            } else if (appId == StatusCodes.TASK) {
                // TASK uses literal key strings rather than PrefKeys constants. Save and reset
                // only ever write null to "filter_task_label", so stageFilter loaded here is null
                // after either of them.
                activityFilter = Preferences.getInstance(this).getOptionalString("filter_task_CHECK");
                stageFilter = Preferences.getInstance(this).getOptionalString("filter_task_label");
                fromDate = Preferences.getInstance(this).getLong("filter_task_fromdate");
                toDate = Preferences.getInstance(this).getLong("filter_task_todate");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds a stage box from a CollectionsMastersT row; only the CUSTOMER_STAGES list uses it.
     * The tag is the row's uid and the id is its position in the list.
     */
    public CheckBox createCustomerStageCheckBox(Context context, CollectionsMastersT masters, int index, List<String> filterStageIds) {
        //Create the checkbox
        CheckBox cb = new CheckBox(context);
        cb.setText(masters.getName());
        cb.setTag(masters.getUid());
        cb.setId(index);
        cb.setTextSize(14);
        cb.setTextColor(Color.parseColor("#171717"));
        cb.setPadding(10, 15, 5, 15);
        // Checked when the uid, turned into a String, is among the split stage ids, so uid 7 is
        // checked for a filter of "3,7". A null list means no saved stage filter and leaves the
        // box unchecked.
        cb.setChecked(filterStageIds != null && filterStageIds.contains(masters.getUid() + ""));
        return cb;
    }

    /**
     * Builds one sort radio button whose id is its list index and whose tag is the option's master
     * id; the save path reads that tag back through the checked id. The buttons share ids 0 to n-1
     * with the stage boxes, which is harmless because the save path looks the id up only inside
     * activityGroup.
     */
    public RadioButton createActivityRadioButton(Context context, MastersT masters, int index, String filterActivetyId) {
        RadioButton rd = new RadioButton(this);
        rd.setText(masters.getMasterName());
        rd.setTag(masters.getMasterId());
        rd.setId(index);
        rd.setTextSize(14);
        rd.setTextColor(Color.parseColor("#171717"));
        rd.setPadding(10, 15, 5, 15);
        // Checked when the tag equals activityFilter ignoring case, so an activityFilter of "2"
        // preselects "Created - Descending". RadioGroup.addView records a pre-checked child as the
        // group's checked id.
        rd.setChecked(AppUtils.isValidString(filterActivetyId) && (masters.getMasterId().equalsIgnoreCase(filterActivetyId + "")));
        return rd;
    }

    /**
     * Clears and rebuilds the stage boxes and sort buttons for appId, and shows the saved date
     * range. It needs initViews to have run for the widget fields and saved values, and appContext
     * to be set. Any exception stops the remaining steps silently and leaves the screen partly
     * filled.
     */
    public final void populateFilters() {
        try {
            if (appId == StatusCodes.LEAD) {
                stageText.setText("Sort by stage");
                stageText.setVisibility(View.VISIBLE);
                // Removing the old children first stops repeated calls from stacking duplicate
                // boxes.
                stageLayout.removeAllViews();
                // Lead stages come from masters of type "lstage", and each one becomes a check box
                // in the order returned.
                ArrayList<MastersT> masters = DataRepository.getInstance(this).listMastersFiltered("masterType ='lstage'");
                List<String> filterStageIds = null;
                if (stageFilter != null) {
                    // Splitting the stored string, for example "3,7" into ["3","7"], gives the
                    // list that each box checks its master id against.
                    filterStageIds = Arrays.asList(stageFilter.split(","));
                }
                for (int index = 0; index < masters.size(); index++) {
                    stageLayout.addView(createStageCheckBox(this, masters.get(index), index, filterStageIds));
                }

                // Sort buttons are rebuilt the same way for every list, and activityFilter picks
                // the preselected one.
                activityGroup.removeAllViews();
                ArrayList<MastersT> sortby = buildSortOptions();
                for (int index = 0; index < sortby.size(); index++) {
                    activityGroup.addView(createActivityRadioButton(appContext, sortby.get(index), index, activityFilter));
                }

                // 0 means no saved date and leaves the field empty. Any other value is epoch
                // milliseconds, formatted for display by DateTimeUtils.
                if (fromDate != 0) {
                    startDateView.setText(DateTimeUtils.formatDateTimeVariant(fromDate));
                } else {
                    startDateView.setText("");
                }

                if (toDate != 0) {
                    endDateView.setText(DateTimeUtils.formatDateTimeVariant(toDate));
                } else {
                    endDateView.setText("");
                }
            } else if (appId == StatusCodes.CUSTOMER_SUPPORT) {
                stageText.setText("Sort by stage");
                stageText.setVisibility(View.VISIBLE);
                stageLayout.removeAllViews();
                // CUSTOMER_SUPPORT shows the same "lstage" stages as LEAD but loads and saves its
                // choice under its own keys.
                ArrayList<MastersT> masters = DataRepository.getInstance(this).listMastersFiltered("masterType ='lstage'");
                List<String> filterStageIds = null;
                if (stageFilter != null) {
                    filterStageIds = Arrays.asList(stageFilter.split(","));
                }
                for (int index = 0; index < masters.size(); index++) {
                    stageLayout.addView(createStageCheckBox(this, masters.get(index), index, filterStageIds));
                }

                activityGroup.removeAllViews();
                ArrayList<MastersT> sortby = buildSortOptions();
                for (int index = 0; index < sortby.size(); index++) {
                    activityGroup.addView(createActivityRadioButton(appContext, sortby.get(index), index, activityFilter));
                }

                if (fromDate != 0) {
                    startDateView.setText(DateTimeUtils.formatDateTimeVariant(fromDate));
                } else {
                    startDateView.setText("");
                }

                if (toDate != 0) {
                    endDateView.setText(DateTimeUtils.formatDateTimeVariant(toDate));
                } else {
                    endDateView.setText("");
                }
            } else if (appId == StatusCodes.RECOVERY) {
                stageText.setText("Sort by stage");
                stageText.setVisibility(View.VISIBLE);
                stageLayout.removeAllViews();
                // RECOVERY takes its stages from masters of type "recStages".
                ArrayList<MastersT> masters = DataRepository.getInstance(this).listMastersFiltered("masterType ='recStages'");
                List<String> filterStageIds = null;
                if (stageFilter != null) {
                    filterStageIds = Arrays.asList(stageFilter.split(","));
                }
                for (int index = 0; index < masters.size(); index++) {
                    stageLayout.addView(createStageCheckBox(this, masters.get(index), index, filterStageIds));
                }

                activityGroup.removeAllViews();
                ArrayList<MastersT> sortby = buildSortOptions();
                for (int index = 0; index < sortby.size(); index++) {
                    activityGroup.addView(createActivityRadioButton(appContext, sortby.get(index), index, activityFilter));
                }

                if (fromDate != 0) {
                    startDateView.setText(DateTimeUtils.formatDateTimeVariant(fromDate));
                } else {
                    startDateView.setText("");
                }

                if (toDate != 0) {
                    endDateView.setText(DateTimeUtils.formatDateTimeVariant(toDate));
                } else {
                    endDateView.setText("");
                }
            } else if (appId == StatusCodes.EMPLOYEE) {
                stageText.setText("Sort by stage");
                stageText.setVisibility(View.VISIBLE);
                stageLayout.removeAllViews();
                // EMPLOYEE takes its stages from masters of type "empStages".
                ArrayList<MastersT> masters = DataRepository.getInstance(this).listMastersFiltered("masterType ='empStages'");
                List<String> filterStageIds = null;
                if (stageFilter != null) {
                    filterStageIds = Arrays.asList(stageFilter.split(","));
                }
                for (int index = 0; index < masters.size(); index++) {
                    stageLayout.addView(createStageCheckBox(this, masters.get(index), index, filterStageIds));
                }

                activityGroup.removeAllViews();
                ArrayList<MastersT> sortby = buildSortOptions();
                for (int index = 0; index < sortby.size(); index++) {
                    activityGroup.addView(createActivityRadioButton(appContext, sortby.get(index), index, activityFilter));
                }

                if (fromDate != 0) {
                    startDateView.setText(DateTimeUtils.formatDateTimeVariant(fromDate));
                } else {
                    startDateView.setText("");
                }

                if (toDate != 0) {
                    endDateView.setText(DateTimeUtils.formatDateTimeVariant(toDate));
                } else {
                    endDateView.setText("");
                }
            } else if (appId == StatusCodes.TS) {
                stageText.setText("Sort by stage");
                stageText.setVisibility(View.VISIBLE);
                stageLayout.removeAllViews();
                List<String> filterStageIds = null;
                // TS takes its stages from masters of type "tstage" and builds the boxes with
                // createTaskStageCheckBox.
                ArrayList<MastersT> masters = DataRepository.getInstance(this).listMastersFiltered("masterType ='tstage'");
                if (stageFilter != null) {
                    filterStageIds = Arrays.asList(stageFilter.split(","));
                }
                for (int index = 0; index < masters.size(); index++) {
                    stageLayout.addView(createTaskStageCheckBox(this, masters.get(index), index, filterStageIds));
                }

                activityGroup.removeAllViews();
                ArrayList<MastersT> sortby = buildSortOptions();
                for (int index = 0; index < sortby.size(); index++) {
                    activityGroup.addView(createActivityRadioButton(appContext, sortby.get(index), index, activityFilter));
                }

                if (fromDate != 0) {
                    startDateView.setText(DateTimeUtils.formatDateTimeVariant(fromDate));
                } else {
                    startDateView.setText("");
                }

                if (toDate != 0) {
                    endDateView.setText(DateTimeUtils.formatDateTimeVariant(toDate));
                } else {
                    endDateView.setText("");
                }
            } else if (appId == StatusCodes.TASK) {
                // TASK has no stage section. The range and the sort buttons are filled, then the
                // stage label is hidden and the layout emptied.
                if (fromDate != 0) {
                    startDateView.setText(DateTimeUtils.formatDateTimeVariant(fromDate));
                } else {
                    startDateView.setText("");
                }

                if (toDate != 0) {
                    endDateView.setText(DateTimeUtils.formatDateTimeVariant(toDate));
                } else {
                    endDateView.setText("");
                }
                activityGroup.removeAllViews();
                ArrayList<MastersT> sortby = buildSortOptions();
                for (int index = 0; index < sortby.size(); index++) {
                    activityGroup.addView(createActivityRadioButton(appContext, sortby.get(index), index, activityFilter));
                }

                ArrayList<MastersT> masters = new ArrayList<MastersT>();
                // With stageLayout empty, the task save path reads no stage tags and stores null
                // for the task label instead.
                stageText.setVisibility(View.GONE);
                stageLayout.removeAllViews();
            } else if (appId == StatusCodes.CUSTOMER_STAGES) {
                stageText.setText("Sort by stage");
                stageText.setVisibility(View.VISIBLE);
                stageLayout.removeAllViews();
                ArrayList<CollectionsMastersT> masters = DataRepository.getInstance(this).listCollectionsMasters("type ='custStagesList'");
                List<String> filterStageIds = null;
                if (stageFilter != null) {
                    filterStageIds = Arrays.asList(stageFilter.split(","));
                }
                int maxSize = masters.size();
                // These rows go through createCustomerStageCheckBox, which tags each box with its
                // uid rather than a master id.
                for (int index = 0; index < maxSize; index++) {
                    stageLayout.addView(createCustomerStageCheckBox(this, masters.get(index), index, filterStageIds));
                }

                activityGroup.removeAllViews();
                ArrayList<MastersT> sortby = buildSortOptions();
                for (int index = 0; index < sortby.size(); index++) {
                    activityGroup.addView(createActivityRadioButton(appContext, sortby.get(index), index, activityFilter));
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Builds a stage box from a MastersT row for LEAD, CUSTOMER_SUPPORT, RECOVERY and EMPLOYEE.
     * The tag is the master id that getCheckedTags joins on save, and the id is the row index.
     */
    public CheckBox createStageCheckBox(Context context, MastersT masters, int index, List<String> filterStageIds) {
        //Create the checkbox
        CheckBox cb = new CheckBox(context);
        cb.setText(masters.getMasterName());
        cb.setTag(masters.getMasterId());
        cb.setId(index);
        cb.setTextSize(14);
        cb.setTextColor(Color.parseColor("#171717"));
        cb.setPadding(10, 15, 5, 15);
        // Checked when the master id appears among the split saved ids. A null list means no saved
        // stage filter and leaves the box unchecked.
        cb.setChecked(filterStageIds != null && filterStageIds.contains(masters.getMasterId() + ""));
        return cb;
    }

    /**
     * Builds TS stage boxes with the same tag, id and checked rule as createStageCheckBox.
     */
    public CheckBox createTaskStageCheckBox(Context context, MastersT masters, int index, List<String> filterStageIds) {
        //Create the checkbox
        CheckBox cb = new CheckBox(context);
        cb.setText(masters.getMasterName());
        cb.setTag(masters.getMasterId());
        cb.setId(index);
        cb.setTextSize(14);
        cb.setTextColor(Color.parseColor("#171717"));
        cb.setPadding(10, 15, 5, 15);
        cb.setChecked(filterStageIds != null && filterStageIds.contains(masters.getMasterId() + ""));
        return cb;
    }

    /**
     * Reads "appId" from the launch extras. Bundle.getInt returns 0 when the key is absent, and
     * with no extras at all appId stays null.
     */
    public final void readAppId() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                appId = extras.getInt("appId");
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    final Intent data) {
        // The result goes only to the superclass; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs setup in a fixed order. The layout comes first so findViewById works, appContext is set
     * before populateFilters uses it, appId decides which keys initViews reads, and
     * populateFilters renders what initViews loaded.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_filter_layout);

        UserSession.getInstance(this);
        // Requests the task and lead view models scoped to this activity.
        TaskViewModel taskViewModel = ViewModelProviders.of(this).get(TaskViewModel.class);
        LeadViewModel leadViewModel = ViewModelProviders.of(this).get(LeadViewModel.class);
        appContext = getApplicationContext();
        readAppId();
        initViews();
        populateFilters();
    }

    @Override
    protected void onDestroy() {
        if (startDateView == findViewById(R.id.start_date)) {
            startDateView = null;
        }
        if (endDateView == findViewById(R.id.end_date)) {
            endDateView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The menu supplies the save and reset items handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes without storing anything. Save stores the current choices for appId and
        // reset clears them; both send filterType "1" or "2" to the caller and finish.
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                break;
            }
            // Each list's branch checks the picker strings first and then the field text. A
            // complete date range is stored and leaves the saved sort and stage choices untouched;
            // otherwise the checked sort button and checked stages are stored and the saved dates
            // are left alone. Any exception, such as a failed parse, shows a message and leaves
            // the screen open.
            case R.id.menu_save: {
                try {
                    String sortValue = "";
                    if (appId == StatusCodes.LEAD) {
                        String checkedTags = null;
                        Intent cusIntent = new Intent();
                        // Both picker strings are set only when the user picked both ends during
                        // this visit, so they take precedence over the field text.
                        if (AppUtils.isValidString(fromDateString) && AppUtils.isValidString(toDateString)) {
                            if (AppUtils.isValidString(fromDateString) && AppUtils.isValidString(toDateString)) {
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                // Parsing uses the device's default time zone, and getTime gives
                                // epoch milliseconds. populateFilters later reads these back as
                                // fromDate and toDate.
                                java.util.Date frmDate = formatter.parse(fromDateString);
                                java.util.Date tDate = formatter.parse(toDateString);
                                long fromSec = frmDate.getTime();
                                long toSec = tDate.getTime();
                                Preferences.getInstance(getApplicationContext()).putLong("filter_lead_fromdate", fromSec);
                                Preferences.getInstance(getApplicationContext()).putLong("filter_lead_todate", toSec);
                                // "1" tells the caller that filters were applied; reset sends "2".
                                cusIntent.putExtra("filterType", "1");
                                AppUtils.showCenterToast(appContext, "Filters Applied");
                                // getCallingActivity is non-null only when this screen was started
                                // for a result, so the Intent goes back through setResult.
                                // Otherwise onFilterReady receives it.
                                if (getCallingActivity() != null) {
                                    setResult(Activity.RESULT_OK, cusIntent);
                                } else {
                                    onFilterReady(cusIntent);
                                }
                                // onFilterReady runs before finish, so an override sees the Intent
                                // while the activity is still open.
                                finish();
                            } else {
                                int tagId = activityGroup.getCheckedRadioButtonId();
                                sortValue = ((RadioButton) activityGroup.findViewById(tagId)).getTag().toString();
                                checkedTags = getCheckedTags(stageLayout);
                                Preferences.getInstance(getApplicationContext()).putString(PrefKeys.filterLeadIdKey, checkedTags);
                                Preferences.getInstance(getApplicationContext()).putString(PrefKeys.filterLeadCidKey, sortValue);
                                cusIntent.putExtra("filterType", "1");
                                AppUtils.showCenterToast(appContext, "Filters Applied");
                                if (getCallingActivity() != null) {
                                    setResult(Activity.RESULT_OK, cusIntent);
                                } else {
                                    onFilterReady(cusIntent);
                                }
                                finish();
                            }
                        } else {
                            // Without both picker strings, the field text is used instead. It
                            // holds either a picked date in the save pattern or the DateTimeUtils
                            // text populateFilters showed for a saved range. Text that does not
                            // match "yyyy-MM-dd HH:mm:ss", or that equals the saved range, goes to
                            // the sort and stage branch.
                            String fDate = startDateView.getText().toString();
                            String tDate = endDateView.getText().toString();
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            java.util.Date frmDate = formatter.parse(fDate, new ParsePosition(0));
                            java.util.Date tmpDate = formatter.parse(tDate, new ParsePosition(0));
                            if (frmDate != null && tmpDate != null && (frmDate.getTime() != fromDate || tmpDate.getTime() != toDate)) {
                                long fromSec = frmDate.getTime();
                                long toSec = tmpDate.getTime();
                                Preferences.getInstance(getApplicationContext()).putLong("filter_lead_fromdate", fromSec);
                                Preferences.getInstance(getApplicationContext()).putLong("filter_lead_todate", toSec);
                                cusIntent.putExtra("filterType", "1");
                                AppUtils.showCenterToast(appContext, "Filters Applied");
                                if (getCallingActivity() != null) {
                                    setResult(Activity.RESULT_OK, cusIntent);
                                } else {
                                    onFilterReady(cusIntent);
                                }
                                finish();
                            } else {
                                // With no complete range, the sort id comes from the checked radio
                                // button's tag. If nothing is checked, getCheckedRadioButtonId
                                // returns -1 and a null sort id is stored, the value reset writes.
                                int tagId = activityGroup.getCheckedRadioButtonId();
                                sortValue = tagId == View.NO_ID ? null : ((RadioButton) activityGroup.findViewById(tagId)).getTag().toString();
                                // getCheckedTags joins the checked stage tags, for example "3,7".
                                // The result is stored as given, and a null is later read as no
                                // stage filter.
                                checkedTags = getCheckedTags(stageLayout);
                                // Stage ids go under the Id key and the sort id under the Cid key,
                                // the same keys initViews reads back for LEAD.
                                Preferences.getInstance(getApplicationContext()).putString(PrefKeys.filterLeadIdKey, checkedTags);
                                Preferences.getInstance(getApplicationContext()).putString(PrefKeys.filterLeadCidKey, sortValue);
                                cusIntent.putExtra("filterType", "1");
                                AppUtils.showCenterToast(appContext, "Filters Applied");
                                if (getCallingActivity() != null) {
                                    setResult(Activity.RESULT_OK, cusIntent);
                                } else {
                                    onFilterReady(cusIntent);
                                }
                                finish();
                            }
                        }
                    } else if (appId == StatusCodes.CUSTOMER_SUPPORT) {
                        // Same flow as LEAD, using the "filter_CS_" date keys and the
                        // customer-support PrefKeys.
                        String checkedTags = null;
                        Intent cusIntent = new Intent();
                        if (AppUtils.isValidString(fromDateString) && AppUtils.isValidString(toDateString)) {
                            if (AppUtils.isValidString(fromDateString) && AppUtils.isValidString(toDateString)) {
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                java.util.Date frmDate = formatter.parse(fromDateString);
                                java.util.Date tDate = formatter.parse(toDateString);
                                long fromSec = frmDate.getTime();
                                long toSec = tDate.getTime();
                                Preferences.getInstance(getApplicationContext()).putLong("filter_CS_fromdate", fromSec);
                                Preferences.getInstance(getApplicationContext()).putLong("filter_CS_todate", toSec);
                                cusIntent.putExtra("filterType", "1");
                                AppUtils.showCenterToast(appContext, "Filters Applied");
                                if (getCallingActivity() != null) {
                                    setResult(Activity.RESULT_OK, cusIntent);
                                } else {
                                    onFilterReady(cusIntent);
                                }
                                finish();
                            } else {
                                int tagId = activityGroup.getCheckedRadioButtonId();
                                sortValue = ((RadioButton) activityGroup.findViewById(tagId)).getTag().toString();
                                checkedTags = getCheckedTags(stageLayout);
                                Preferences.getInstance(getApplicationContext()).putString(PrefKeys.filterCustomerSupportCidKey, sortValue);
                                Preferences.getInstance(getApplicationContext()).putString(PrefKeys.filterCustomerSupportIdKey, checkedTags);
                                cusIntent.putExtra("filterType", "1");
                                AppUtils.showCenterToast(appContext, "Filters Applied");
                                if (getCallingActivity() != null) {
                                    setResult(Activity.RESULT_OK, cusIntent);
                                } else {
                                    onFilterReady(cusIntent);
                                }
                                finish();
                            }
                        } else {
                            // Falls back to the field text, as in the LEAD branch.
                            String fDate = startDateView.getText().toString();
                            String tDate = endDateView.getText().toString();
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            java.util.Date frmDate = formatter.parse(fDate, new ParsePosition(0));
                            java.util.Date tmpDate = formatter.parse(tDate, new ParsePosition(0));
                            if (frmDate != null && tmpDate != null && (frmDate.getTime() != fromDate || tmpDate.getTime() != toDate)) {
                                long fromSec = frmDate.getTime();
                                long toSec = tmpDate.getTime();
                                Preferences.getInstance(getApplicationContext()).putLong("filter_CS_fromdate", fromSec);
                                Preferences.getInstance(getApplicationContext()).putLong("filter_CS_todate", toSec);
                                cusIntent.putExtra("filterType", "1");
                                AppUtils.showCenterToast(appContext, "Filters Applied");
                                if (getCallingActivity() != null) {
                                    setResult(Activity.RESULT_OK, cusIntent);
                                } else {
                                    onFilterReady(cusIntent);
                                }
                                finish();
                            } else {
                                // Stores the sort and stage choices under the customer-support
                                // keys when no full range is given.
                                int tagId = activityGroup.getCheckedRadioButtonId();
                                sortValue = tagId == View.NO_ID ? null : ((RadioButton) activityGroup.findViewById(tagId)).getTag().toString();
                                checkedTags = getCheckedTags(stageLayout);
                                Preferences.getInstance(getApplicationContext()).putString(PrefKeys.filterCustomerSupportCidKey, sortValue);
                                Preferences.getInstance(getApplicationContext()).putString(PrefKeys.filterCustomerSupportIdKey, checkedTags);
                                cusIntent.putExtra("filterType", "1");
                                AppUtils.showCenterToast(appContext, "Filters Applied");
                                if (getCallingActivity() != null) {
                                    setResult(Activity.RESULT_OK, cusIntent);
                                } else {
                                    onFilterReady(cusIntent);
                                }
                                finish();
                            }
                        }
                    } else if (appId == StatusCodes.RECOVERY) {
                        // Same flow, using the "filter_rec_" date keys and the recovery PrefKeys.
                        String checkedTags = null;
                        Intent cusIntent = new Intent();
                        if (AppUtils.isValidString(fromDateString) && AppUtils.isValidString(toDateString)) {
                            if (AppUtils.isValidString(fromDateString) && AppUtils.isValidString(toDateString)) {
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                java.util.Date frmDate = formatter.parse(fromDateString);
                                java.util.Date tDate = formatter.parse(toDateString);
                                long fromSec = frmDate.getTime();
                                long toSec = tDate.getTime();
                                Preferences.getInstance(getApplicationContext()).putLong("filter_rec_fromdate", fromSec);
                                Preferences.getInstance(getApplicationContext()).putLong("filter_rec_todate", toSec);
                                cusIntent.putExtra("filterType", "1");
                                AppUtils.showCenterToast(appContext, "Filters Applied");
                                if (getCallingActivity() != null) {
                                    setResult(Activity.RESULT_OK, cusIntent);
                                } else {
                                    onFilterReady(cusIntent);
                                }
                                finish();
                            } else {
                                int tagId = activityGroup.getCheckedRadioButtonId();
                                sortValue = ((RadioButton) activityGroup.findViewById(tagId)).getTag().toString();
                                checkedTags = getCheckedTags(stageLayout);
                                Preferences.getInstance(getApplicationContext()).putString(PrefKeys.filterRecoveryIdKey, checkedTags);
                                Preferences.getInstance(getApplicationContext()).putString(PrefKeys.filterRecoveryCidKey, sortValue);
                                cusIntent.putExtra("filterType", "1");
                                AppUtils.showCenterToast(appContext, "Filters Applied");
                                if (getCallingActivity() != null) {
                                    setResult(Activity.RESULT_OK, cusIntent);
                                } else {
                                    onFilterReady(cusIntent);
                                }
                                finish();
                            }
                        } else {
                            // Falls back to the field text, under the same parse rules as the
                            // other lists.
                            String fDate = startDateView.getText().toString();
                            String tDate = endDateView.getText().toString();
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            java.util.Date frmDate = formatter.parse(fDate, new ParsePosition(0));
                            java.util.Date tmpDate = formatter.parse(tDate, new ParsePosition(0));
                            if (frmDate != null && tmpDate != null && (frmDate.getTime() != fromDate || tmpDate.getTime() != toDate)) {
                                long fromSec = frmDate.getTime();
                                long toSec = tmpDate.getTime();
                                Preferences.getInstance(getApplicationContext()).putLong("filter_rec_fromdate", fromSec);
                                Preferences.getInstance(getApplicationContext()).putLong("filter_rec_todate", toSec);
                                cusIntent.putExtra("filterType", "1");
                                AppUtils.showCenterToast(appContext, "Filters Applied");
                                if (getCallingActivity() != null) {
                                    setResult(Activity.RESULT_OK, cusIntent);
                                } else {
                                    onFilterReady(cusIntent);
                                }
                                finish();
                            } else {
                                // Stores the RECOVERY stage tags and sort id when no full range is
                                // given.
                                int tagId = activityGroup.getCheckedRadioButtonId();
                                sortValue = tagId == View.NO_ID ? null : ((RadioButton) activityGroup.findViewById(tagId)).getTag().toString();
                                checkedTags = getCheckedTags(stageLayout);
                                Preferences.getInstance(getApplicationContext()).putString(PrefKeys.filterRecoveryIdKey, checkedTags);
                                Preferences.getInstance(getApplicationContext()).putString(PrefKeys.filterRecoveryCidKey, sortValue);
                                cusIntent.putExtra("filterType", "1");
                                AppUtils.showCenterToast(appContext, "Filters Applied");
                                if (getCallingActivity() != null) {
                                    setResult(Activity.RESULT_OK, cusIntent);
                                } else {
                                    onFilterReady(cusIntent);
                                }
                                finish();
                            }
                        }
                    } else if (appId == StatusCodes.EMPLOYEE) {
                        // Same flow, using the "filter_emp_" date keys and the employee PrefKeys.
                        String checkedTags = null;
                        Intent cusIntent = new Intent();
                        if (AppUtils.isValidString(fromDateString) && AppUtils.isValidString(toDateString)) {
                            if (AppUtils.isValidString(fromDateString) && AppUtils.isValidString(toDateString)) {
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                java.util.Date frmDate = formatter.parse(fromDateString);
                                java.util.Date tDate = formatter.parse(toDateString);
                                long fromSec = frmDate.getTime();
                                long toSec = tDate.getTime();
                                Preferences.getInstance(getApplicationContext()).putLong("filter_emp_fromdate", fromSec);
                                Preferences.getInstance(getApplicationContext()).putLong("filter_emp_todate", toSec);
                                cusIntent.putExtra("filterType", "1");
                                AppUtils.showCenterToast(appContext, "Filters Applied");
                                if (getCallingActivity() != null) {
                                    setResult(Activity.RESULT_OK, cusIntent);
                                } else {
                                    onFilterReady(cusIntent);
                                }
                                finish();
                            } else {
                                int tagId = activityGroup.getCheckedRadioButtonId();
                                sortValue = ((RadioButton) activityGroup.findViewById(tagId)).getTag().toString();
                                checkedTags = getCheckedTags(stageLayout);
                                Preferences.getInstance(getApplicationContext()).putString(PrefKeys.filterEmployeeIdKey, checkedTags);
                                Preferences.getInstance(getApplicationContext()).putString(PrefKeys.filterEmployeeCidKey, sortValue);
                                cusIntent.putExtra("filterType", "1");
                                AppUtils.showCenterToast(appContext, "Filters Applied");
                                if (getCallingActivity() != null) {
                                    setResult(Activity.RESULT_OK, cusIntent);
                                } else {
                                    onFilterReady(cusIntent);
                                }
                                finish();
                            }
                        } else {
                            String fDate = startDateView.getText().toString();
                            String tDate = endDateView.getText().toString();
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            java.util.Date frmDate = formatter.parse(fDate, new ParsePosition(0));
                            java.util.Date tmpDate = formatter.parse(tDate, new ParsePosition(0));
                            if (frmDate != null && tmpDate != null && (frmDate.getTime() != fromDate || tmpDate.getTime() != toDate)) {
                                long fromSec = frmDate.getTime();
                                long toSec = tmpDate.getTime();
                                Preferences.getInstance(getApplicationContext()).putLong("filter_emp_fromdate", fromSec);
                                Preferences.getInstance(getApplicationContext()).putLong("filter_emp_todate", toSec);
                                cusIntent.putExtra("filterType", "1");
                                AppUtils.showCenterToast(appContext, "Filters Applied");
                                if (getCallingActivity() != null) {
                                    setResult(Activity.RESULT_OK, cusIntent);
                                } else {
                                    onFilterReady(cusIntent);
                                }
                                finish();
                            } else {
                                // Stores the EMPLOYEE stage tags and sort id when no full range is
                                // given.
                                int tagId = activityGroup.getCheckedRadioButtonId();
                                sortValue = tagId == View.NO_ID ? null : ((RadioButton) activityGroup.findViewById(tagId)).getTag().toString();
                                checkedTags = getCheckedTags(stageLayout);
                                Preferences.getInstance(getApplicationContext()).putString(PrefKeys.filterEmployeeIdKey, checkedTags);
                                Preferences.getInstance(getApplicationContext()).putString(PrefKeys.filterEmployeeCidKey, sortValue);
                                cusIntent.putExtra("filterType", "1");
                                AppUtils.showCenterToast(appContext, "Filters Applied");
                                if (getCallingActivity() != null) {
                                    setResult(Activity.RESULT_OK, cusIntent);
                                } else {
                                    onFilterReady(cusIntent);
                                }
                                finish();
                            }
                        }
                    } else if (appId == StatusCodes.TS) {
                        // Same flow for TS, whose dates go under the generic "filter_from_date"
                        // and "filter_to_date" keys.
                        String checkedTags = null;
                        Intent cusIntent = new Intent();
                        if (AppUtils.isValidString(fromDateString) && AppUtils.isValidString(toDateString)) {
                            if (AppUtils.isValidString(fromDateString) && AppUtils.isValidString(toDateString)) {
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                java.util.Date frmDate = formatter.parse(fromDateString);
                                java.util.Date tDate = formatter.parse(toDateString);
                                long fromSec = frmDate.getTime();
                                long toSec = tDate.getTime();
                                Preferences.getInstance(getApplicationContext()).putLong("filter_from_date", fromSec);
                                Preferences.getInstance(getApplicationContext()).putLong("filter_to_date", toSec);
                                cusIntent.putExtra("filterType", "1");
                                AppUtils.showCenterToast(appContext, "Filters Applied");
                                if (getCallingActivity() != null) {
                                    setResult(Activity.RESULT_OK, cusIntent);
                                } else {
                                    onFilterReady(cusIntent);
                                }
                                finish();
                            } else {
                                checkedTags = getCheckedTags(stageLayout);
                                int tagId = activityGroup.getCheckedRadioButtonId();
                                sortValue = ((RadioButton) activityGroup.findViewById(tagId)).getTag().toString();
                                Preferences.getInstance(getApplicationContext()).putString(PrefKeys.filterTsCidKey, sortValue);
                                Preferences.getInstance(getApplicationContext()).putString(PrefKeys.filterTsSidKey, checkedTags);
                                cusIntent.putExtra("filterType", "1");
                                AppUtils.showCenterToast(appContext, "Filters Applied");
                                if (getCallingActivity() != null) {
                                    setResult(Activity.RESULT_OK, cusIntent);
                                } else {
                                    onFilterReady(cusIntent);
                                }
                                finish();
                            }
                        } else {
                            String fDate = startDateView.getText().toString();
                            String tDate = endDateView.getText().toString();
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            java.util.Date frmDate = formatter.parse(fDate, new ParsePosition(0));
                            java.util.Date tmpDate = formatter.parse(tDate, new ParsePosition(0));
                            if (frmDate != null && tmpDate != null && (frmDate.getTime() != fromDate || tmpDate.getTime() != toDate)) {
                                long fromSec = frmDate.getTime();
                                long toSec = tmpDate.getTime();
                                Preferences.getInstance(getApplicationContext()).putLong("filter_from_date", fromSec);
                                Preferences.getInstance(getApplicationContext()).putLong("filter_to_date", toSec);
                                cusIntent.putExtra("filterType", "1");
                                AppUtils.showCenterToast(appContext, "Filters Applied");
                                if (getCallingActivity() != null) {
                                    setResult(Activity.RESULT_OK, cusIntent);
                                } else {
                                    onFilterReady(cusIntent);
                                }
                                finish();
                            } else {
                                // Stores the TS sort id under filterTsCidKey and the stage tags
                                // under filterTsSidKey, the pair initViews reads back.
                                checkedTags = getCheckedTags(stageLayout);
                                int tagId = activityGroup.getCheckedRadioButtonId();
                                sortValue = tagId == View.NO_ID ? null : ((RadioButton) activityGroup.findViewById(tagId)).getTag().toString();
                                Preferences.getInstance(getApplicationContext()).putString(PrefKeys.filterTsCidKey, sortValue);
                                Preferences.getInstance(getApplicationContext()).putString(PrefKeys.filterTsSidKey, checkedTags);
                                cusIntent.putExtra("filterType", "1");
                                AppUtils.showCenterToast(appContext, "Filters Applied");
                                if (getCallingActivity() != null) {
                                    setResult(Activity.RESULT_OK, cusIntent);
                                } else {
                                    onFilterReady(cusIntent);
                                }
                                finish();
                            }
                        }
                    } else if (appId == StatusCodes.TASK) {
                        // TASK follows the same precedence but has no stage list. Its non-date
                        // path stores only the sort id and writes null to "filter_task_label".
                        if (AppUtils.isValidString(fromDateString) && AppUtils.isValidString(toDateString)) {
                            String sFromDate = fromDateString;
                            String sToDate = toDateString;
                            Intent cusIntent = new Intent();
                            if (AppUtils.isValidString(sFromDate) && AppUtils.isValidString(sToDate)) {
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                java.util.Date frmDate = formatter.parse(sFromDate);
                                // This local hides the toDate field inside the block, so the field
                                // itself is not changed.
                                java.util.Date toDate = formatter.parse(sToDate);
                                long fromSec = frmDate.getTime();
                                long toSec = toDate.getTime();
                                Preferences.getInstance(getApplicationContext()).putLong("filter_task_fromdate", fromSec);
                                Preferences.getInstance(getApplicationContext()).putLong("filter_task_todate", toSec);
                                cusIntent.putExtra("filterType", "1");
                                AppUtils.showCenterToast(appContext, "Filters Applied");
                                if (getCallingActivity() != null) {
                                    setResult(Activity.RESULT_OK, cusIntent);
                                } else {
                                    onFilterReady(cusIntent);
                                }
                                finish();
                            } else {
                                int tagId = activityGroup.getCheckedRadioButtonId();
                                sortValue = ((RadioButton) activityGroup.findViewById(tagId)).getTag().toString();
                                Preferences.getInstance(getApplicationContext()).putString("filter_task_label", null);
                                Preferences.getInstance(getApplicationContext()).putString("filter_task_CHECK", sortValue);
                                cusIntent.putExtra("filterType", "1");
                                AppUtils.showCenterToast(appContext, "Filters Applied");
                                if (getCallingActivity() != null) {
                                    setResult(Activity.RESULT_OK, cusIntent);
                                } else {
                                    onFilterReady(cusIntent);
                                }
                                finish();
                            }
                        } else {
                            // Falls back to the field text, as for the other lists.
                            String fDate = startDateView.getText().toString();
                            String tDate = endDateView.getText().toString();
                            Intent cusIntent = new Intent();
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            java.util.Date frmDate = formatter.parse(fDate, new ParsePosition(0));
                            java.util.Date tmpDate = formatter.parse(tDate, new ParsePosition(0));
                            if (frmDate != null && tmpDate != null && (frmDate.getTime() != fromDate || tmpDate.getTime() != toDate)) {
                                long fromSec = frmDate.getTime();
                                long toSec = tmpDate.getTime();
                                Preferences.getInstance(getApplicationContext()).putLong("filter_task_fromdate", fromSec);
                                Preferences.getInstance(getApplicationContext()).putLong("filter_task_todate", toSec);
                                cusIntent.putExtra("filterType", "1");
                                AppUtils.showCenterToast(appContext, "Filters Applied");
                                if (getCallingActivity() != null) {
                                    setResult(Activity.RESULT_OK, cusIntent);
                                } else {
                                    onFilterReady(cusIntent);
                                }
                                finish();
                            } else {
                                // Stores the checked sort id under "filter_task_CHECK" and clears
                                // the task label, the pair initViews reads back for TASK.
                                int tagId = activityGroup.getCheckedRadioButtonId();
                                sortValue = tagId == View.NO_ID ? null : ((RadioButton) activityGroup.findViewById(tagId)).getTag().toString();
                                Preferences.getInstance(getApplicationContext()).putString("filter_task_label", null);
                                Preferences.getInstance(getApplicationContext()).putString("filter_task_CHECK", sortValue);
                                cusIntent.putExtra("filterType", "1");
                                AppUtils.showCenterToast(appContext, "Filters Applied");
                                if (getCallingActivity() != null) {
                                    setResult(Activity.RESULT_OK, cusIntent);
                                } else {
                                    onFilterReady(cusIntent);
                                }
                                finish();
                            }
                        }
                    }
                } catch (Exception e) {
                    AppUtils.showCenterToast(appContext, "Could not apply filters");
                }
                break;
            }
            // Reset writes null to the sort and stage keys and 0 to both date keys for appId,
            // which initViews and populateFilters treat as no filter. It then sends filterType "2"
            // and finishes.
            case R.id.menu_reset: {
                try {
                    if (appId == StatusCodes.TS) {
                        Intent cusIntent = new Intent();
                        Preferences.getInstance(appContext).putString(PrefKeys.filterTsCidKey, null);
                        Preferences.getInstance(appContext).putString(PrefKeys.filterTsSidKey, null);
                        // 0 is the "no date" value that populateFilters renders as an empty field.
                        Preferences.getInstance(appContext).putLong("filter_from_date", 0);
                        Preferences.getInstance(appContext).putLong("filter_to_date", 0);
                        // "2" tells the caller that the filters were reset.
                        cusIntent.putExtra("filterType", "2");
                        AppUtils.showCenterToast(appContext, "Reset Applied");
                        // The Intent is routed as on save: to setResult when started for a result,
                        // otherwise to onFilterReady.
                        if (getCallingActivity() != null) {
                            setResult(Activity.RESULT_OK, cusIntent);
                        } else {
                            onFilterReady(cusIntent);
                        }
                        finish();
                    } else if (appId == StatusCodes.LEAD) {
                        Intent cusIntent = new Intent();
                        Preferences.getInstance(appContext).putString(PrefKeys.filterLeadCidKey, null);
                        Preferences.getInstance(appContext).putString(PrefKeys.filterLeadIdKey, null);
                        Preferences.getInstance(appContext).putLong("filter_lead_fromdate", 0);
                        Preferences.getInstance(appContext).putLong("filter_lead_todate", 0);
                        cusIntent.putExtra("filterType", "2");
                        AppUtils.showCenterToast(appContext, "Reset Applied");
                        if (getCallingActivity() != null) {
                            setResult(Activity.RESULT_OK, cusIntent);
                        } else {
                            onFilterReady(cusIntent);
                        }
                        finish();
                    } else if (appId == StatusCodes.CUSTOMER_SUPPORT) {
                        Intent cusIntent = new Intent();
                        Preferences.getInstance(appContext).putString(PrefKeys.filterCustomerSupportCidKey, null);
                        Preferences.getInstance(appContext).putString(PrefKeys.filterCustomerSupportIdKey, null);
                        Preferences.getInstance(appContext).putLong("filter_CS_fromdate", 0);
                        Preferences.getInstance(appContext).putLong("filter_CS_todate", 0);
                        cusIntent.putExtra("filterType", "2");
                        AppUtils.showCenterToast(appContext, "Reset Applied");
                        if (getCallingActivity() != null) {
                            setResult(Activity.RESULT_OK, cusIntent);
                        } else {
                            onFilterReady(cusIntent);
                        }
                        finish();
                    } else if (appId == StatusCodes.RECOVERY) {
                        Intent cusIntent = new Intent();
                        Preferences.getInstance(appContext).putString(PrefKeys.filterRecoveryCidKey, null);
                        Preferences.getInstance(appContext).putString(PrefKeys.filterRecoveryIdKey, null);
                        Preferences.getInstance(appContext).putLong("filter_rec_fromdate", 0);
                        Preferences.getInstance(appContext).putLong("filter_rec_todate", 0);
                        cusIntent.putExtra("filterType", "2");
                        AppUtils.showCenterToast(appContext, "Reset Applied");
                        if (getCallingActivity() != null) {
                            setResult(Activity.RESULT_OK, cusIntent);
                        } else {
                            onFilterReady(cusIntent);
                        }
                        finish();
                    } else if (appId == StatusCodes.EMPLOYEE) {
                        Intent cusIntent = new Intent();
                        Preferences.getInstance(appContext).putString(PrefKeys.filterEmployeeCidKey, null);
                        Preferences.getInstance(appContext).putString(PrefKeys.filterEmployeeIdKey, null);
                        Preferences.getInstance(appContext).putLong("filter_emp_fromdate", 0);
                        Preferences.getInstance(appContext).putLong("filter_emp_todate", 0);
                        cusIntent.putExtra("filterType", "2");
                        AppUtils.showCenterToast(appContext, "Reset Applied");
                        if (getCallingActivity() != null) {
                            setResult(Activity.RESULT_OK, cusIntent);
                        } else {
                            onFilterReady(cusIntent);
                        }
                        finish();
                    } else if (appId == StatusCodes.TASK) {
                        Intent cusIntent = new Intent();
                        Preferences.getInstance(appContext).putString("filter_task_label", null);
                        Preferences.getInstance(appContext).putString("filter_task_CHECK", null);
                        Preferences.getInstance(appContext).putLong("filter_task_fromdate", 0);
                        Preferences.getInstance(appContext).putLong("filter_task_todate", 0);
                        cusIntent.putExtra("filterType", "2");
                        AppUtils.showCenterToast(appContext, "Reset Applied");
                        if (getCallingActivity() != null) {
                            setResult(Activity.RESULT_OK, cusIntent);
                        } else {
                            onFilterReady(cusIntent);
                        }
                        finish();
                    }
                } catch (Exception e) {
                }
                // An appId with no branch here, such as CUSTOMER_STAGES, arrives with nothing
                // stored and the screen still open.
                break;
            }
        }

        // Every item, handled or not, is also passed to the superclass, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }
}
