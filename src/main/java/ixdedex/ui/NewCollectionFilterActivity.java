/*
 * Lets the user pick a from/to date-time range and a sort order for the collection list, shows
 * invoice totals observed through InvoiceViewModel, and saves the choice to preferences before
 * finishing. onCreate reads the fragType extra, then bindViews binds the views and loads the saved
 * sort order and dates, then restoreFilterState rebuilds the sort radio buttons and date texts
 * from those fields, and then the overall summary observer starts. The date picker callbacks write
 * fromDateFilter and toDateFilter, and choosing a to-date re-runs the date-range promise-to-pay
 * query. Save reports filterType "1" and Reset reports "2", either as the activity result or
 * through onFilterResult.
 */
package ixdedex.ui;

import app.ui.dialog.DateTimePicker3;
import app.ui.dialog.DateTimeCallback;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;

import common.db.tables.MastersT;


import download.util.Logger;

import app.invoice.viewmodel.InvoiceViewModel;

import app.util.AppUtils;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.UserSession;

import ixdedex.roomdb.tables.NewInvoiceT;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Filter screen for the collection list.
 *
 * Shows from/to date pickers, sort-order radio buttons and invoice summary
 * totals (invoice, collected, due and promise-to-pay amounts) that are
 * filled by LiveData queries via InvoiceViewModel.
 *
 * The chosen date range and sort order are saved to preferences and
 * reported back with a "filterType" result extra.
 */
public class NewCollectionFilterActivity extends AppCompatActivity {

    public Context appContext;
    public UserSession appSettings;
    /**
     * Bound by bindViews; both date callbacks and restoreFilterState write their text here.
     */
    public EditText startDateEdit, endDateEdit;
    public Toolbar toolbar;
    public android.widget.TextView sortDateText;
    public RadioGroup dateActivityGroup, salesGroup;
    /**
     * sortOrder starts as "1", but bindViews overwrites it with the saved preference before
     * restoreFilterState uses it to pick the checked radio button; fromDate and toDate hold the
     * saved range strings read at the same time.
     */
    public String sortOrder = "1", fragType, fromDate, toDate;

    public EditText personWiseInvAmtEdit, personWiseCollAmtEdit, personWiseDueAmtEdit;
    public LinearLayout salesPersonsLayout;
    /**
     * Holds the raw string from the picker's onSelected; an empty value means no from-date is
     * chosen, and Save writes dates to preferences only when both this and toDateFilter are set.
     */
    public String fromDateFilter = "";
    /**
     * Passed to DateTimePicker3 by the start field's click listener; onDateSelected only changes
     * the visible text, while onSelected stores the value that Save and reloadFilteredInvoices
     * read.
     */
    public DateTimeCallback fromDateListener = new DateTimeCallback() {
        @Override
        public void onCleared() {
            // Clearing empties the stored filter and puts a prompt in the field, so Save then
            // takes the branch that leaves the saved dates untouched.
            fromDateFilter = "";
            startDateEdit.setText("Tap to add From Date");
        }

        @Override
        public void onTextChanged(String dateTime) {
        }

        @Override
        public void onSelected(String dateTime) {
            fromDateFilter = dateTime;
        }

        @Override
        public void onDateSelected(Date date) {
            try {
                // The pattern puts the date first, then a space, then the time, so the displayed
                // text has the shape that the split(" ") calls elsewhere cut down to its date
                // part.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                startDateEdit.setText("" + dateFormat.format(date));
            } catch (Exception ex) {
            }
        }
    };
    /**
     * Counterpart of fromDateFilter for the end of the range; it is set by toDateListener and
     * cleared by its onCleared.
     */
    public String toDateFilter = "";
    public DateTimeCallback toDateListener = new DateTimeCallback() {
        @Override
        public void onCleared() {
            toDateFilter = "";
            endDateEdit.setText("Tap to add To Date");
        }

        @Override
        public void onTextChanged(String dateTime) {
        }

        // Unlike the from-date callback, selecting a to-date also refreshes the range
        // promise-to-pay total, so the total appears only after the to-date is picked with a
        // from-date already set.
        @Override
        public void onSelected(String dateTime) {
            toDateFilter = dateTime;
            reloadFilteredInvoices();
        }

        @Override
        public void onDateSelected(Date date) {
            try {
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                endDateEdit.setText("" + dateFormat.format(date));
            } catch (Exception ex) {
            }
        }
    };

    /**
     * Obtained in onCreate before any observer method runs; loadInvoiceSummaries,
     * observeRangeInvoices and observePersonWiseAmounts all query through it.
     */
    public InvoiceViewModel viewModel;

    private LiveData<? extends List<NewInvoiceT>> rangeInvoicesLiveData, personInvoicesLiveData;

    // Accumulators for invoice/collection/promise-to-pay amounts
    public final ArrayList<Integer> invoiceAmounts = new ArrayList<>();
    /**
     * personInvoiceAmounts and personCollAmounts are refilled by observePersonWiseAmounts for the
     * sales person picked in salesGroup.
     */
    public final ArrayList<Integer> personInvoiceAmounts = new ArrayList<>();
    public final ArrayList<Integer> collAmounts = new ArrayList<>();
    public final ArrayList<Integer> personCollAmounts = new ArrayList<>();
    /**
     * rangePromiseAmounts is filled by observeRangeInvoices and shown in totalPromiseAmtEdit,
     * while promiseAmounts comes from loadInvoiceSummaries and goes to totalPromiseAmt1Edit.
     */
    public final ArrayList<Integer> rangePromiseAmounts = new ArrayList<>();
    public final ArrayList<Integer> promiseAmounts = new ArrayList<>();
    public final ArrayList<Integer> personPromiseAmounts = new ArrayList<>();
    /**
     * Bound in bindViews; the observers write into them, so the observers must be started only
     * after binding.
     */
    public EditText

            totalInvoiceAmtEdit,
            totalCollAmtEdit,
            totalPromiseAmtEdit,
            totalPromiseAmt1Edit,
            totalDueAmtEdit;

    // Sums the given amounts.
    public final int sumInvoiceList(ArrayList<Integer> arrayList) {
        // Adds the boxed values as plain int; an empty list gives 0, and a total above
        // Integer.MAX_VALUE wraps around, because nothing widens the sum.
        int sumInvoices = 0;
        for (Integer i : arrayList) {
            sumInvoices += i;
        }
        return sumInvoices;
    }

    /**
     * Same summing as sumInvoiceList; it is used for the collected amounts, and an empty list
     * gives 0.
     */
    public final int sumCollList(ArrayList<Integer> arrayList) {
        int sumColl = 0;
        for (Integer i : arrayList) {
            sumColl += i;
        }
        return sumColl;
    }

    /**
     * Same summing again, used for the overall promise-to-pay list.
     */
    public final int sumPromiseList(ArrayList<Integer> arrayList) {
        int sumColl = 0;
        for (Integer i : arrayList) {
            sumColl += i;
        }
        return sumColl;
    }

    /**
     * Same summing again, used for the date-range promise-to-pay list.
     */
    public final int sumRangePromiseList(ArrayList<Integer> arrayList) {
        int sumColl = 0;
        for (Integer i : arrayList) {
            sumColl += i;
        }
        return sumColl;
    }

    /**
     * Observes the invoice list and fills the total invoice, collected, due
     * and promise-to-pay fields whenever it changes.
     */
    public final void loadInvoiceSummaries() {
        try {
            // Each emission for the current user's invoices clears and rebuilds the lists, so the
            // fields show totals for the latest list instead of adding to earlier emissions.
            viewModel.invoicesByPeriod(appSettings.getUserId())
                    .observe(this, new Observer<List<NewInvoiceT>>() {
                        @Override
                        public void onChanged(List<NewInvoiceT> invoiceTList) {
                            if (invoiceTList == null) return;
                            Logger.logMessage("2.Invoice List - " + invoiceTList.size());
                            invoiceAmounts.clear();
                            int i;
                            for (i = 0; i < invoiceTList.size(); i++) {
                                NewInvoiceT pp = invoiceTList.get(i);
                                // Amounts must be integer text that Integer.parseInt accepts;
                                // entries rejected by isValidString are left out of the total.
                                if (AppUtils.isValidString(pp.getInvoiceAmount())) {
                                    int x = Integer.parseInt(pp.getInvoiceAmount());
                                    invoiceAmounts.add(x);
                                }
                            }
                            totalInvoiceAmtEdit.setText("" + sumInvoiceList(invoiceAmounts));

                            collAmounts.clear();
                            for (i = 0; i < invoiceTList.size(); i++) {
                                NewInvoiceT pp = invoiceTList.get(i);
                                // Collected values equal to "0" are skipped; they would add
                                // nothing to the sum anyway.
                                if (AppUtils.isValidString(pp.getCollAmt()) &&
                                        !pp.getCollAmt().equalsIgnoreCase("0")) {
                                    int x = Integer.parseInt(pp.getCollAmt());
                                    collAmounts.add(x);
                                }
                            }
                            totalCollAmtEdit.setText("" + sumCollList(collAmounts));

                            // A due amount is shown when the invoice sum is nonzero: invoices 500
                            // and 300 with 200 collected give 800 - 200 = 600, and if nothing is
                            // collected the field shows 800.
                            if (sumInvoiceList(invoiceAmounts) != 0) {
                                int dueAmount = sumInvoiceList(invoiceAmounts) -
                                        sumCollList(collAmounts);
                                totalDueAmtEdit.setText("" + dueAmount);
                            } else {
                                totalDueAmtEdit.setText("0");
                            }

                            // Promise-to-pay amounts across all of the user's invoices go to
                            // totalPromiseAmt1Edit, separate from the date-range total in
                            // totalPromiseAmtEdit.
                            promiseAmounts.clear();
                            for (i = 0; i < invoiceTList.size(); i++) {
                                NewInvoiceT pp = invoiceTList.get(i);
                                if (AppUtils.isValidString(pp.getPromiseToPayAmt()) &&
                                        !pp.getPromiseToPayAmt().equalsIgnoreCase("0")) {
                                    int x = Integer.parseInt(pp.getPromiseToPayAmt());
                                    promiseAmounts.add(x);
                                }
                            }
                            totalPromiseAmt1Edit.setText("" + sumPromiseList(promiseAmounts));
                        }
                    });
        } catch (Exception ex) {
        }
    }

    // Sort options shown in the date activity group.
    public final ArrayList<MastersT> buildSortOptions() {
        // The ids "1" to "4" become the radio buttons' tags, and the saved sort preference is
        // compared against them, so they must stay in step with what readers of that preference
        // expect.
        ArrayList<MastersT> sList = new ArrayList();
        MastersT pp;
        pp = new MastersT("1", "Activity  - Descending");
        sList.add(pp);
        pp = new MastersT("2", "Activity  - Ascending");
        sList.add(pp);
        pp = new MastersT("3", "Promise To Pay  - Ascending");
        sList.add(pp);
        pp = new MastersT("4", "Promise To Pay  - Descending");
        sList.add(pp);
        return sList;
    }

    /**
     * Receives date-only strings from bindViews or reloadFilteredInvoices, and puts the sum of
     * promise-to-pay amounts for invoices matched by invoicesByPair into totalPromiseAmtEdit.
     */
    public final void observeRangeInvoices(String fromDate, String toDate) {
        try {
            if (rangeInvoicesLiveData != null) {
                rangeInvoicesLiveData.removeObservers(this);
            }
            rangeInvoicesLiveData = viewModel.invoicesByPair(fromDate, toDate);
            rangeInvoicesLiveData
                    .observe(this, new Observer<List<NewInvoiceT>>() {
                        @Override
                        public void onChanged(List<NewInvoiceT> invoiceTList) {
                            if (invoiceTList == null) return;
                            rangePromiseAmounts.clear();
                            int i;
                            for (i = 0; i < invoiceTList.size(); i++) {
                                NewInvoiceT pp = invoiceTList.get(i);
                                // Unlike the overall summary, entries of "0" are kept here, which
                                // leaves the sum unchanged.
                                if (AppUtils.isValidString(pp.getPromiseToPayAmt())) {
                                    int x = Integer.parseInt(pp.getPromiseToPayAmt());
                                    rangePromiseAmounts.add(x);
                                }
                            }
                            totalPromiseAmtEdit.setText("" + sumRangePromiseList(rangePromiseAmounts));
                        }
                    });
        } catch (Exception ex) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only hands the result to the superclass; this screen starts no activity for a result
        // itself.
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Receives the filter result when there is no calling activity; does nothing here.
    public void onFilterResult(Intent data) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before bindViews looks up any view by id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collection_filter_layout);

        appSettings = UserSession.getInstance(this);
        appContext = getApplicationContext();
        // ViewModelProviders.of(this) ties the view model to this activity, so it lasts across
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(InvoiceViewModel.class);

        // Runs before bindViews, because bindViews hides the sort controls when fragType is "1".
        readFragmentType();
        bindViews();
        // Depends on bindViews, which binds the radio group and date fields and loads sortOrder,
        // fromDate and toDate.
        restoreFilterState();

        // Load the overall summary fields
        loadInvoiceSummaries();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies the menu_save and menu_reset items handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up button finishes without setting a result or writing preferences.
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.menu_save) {
            try {
                Intent resultIntent = new Intent();
                // With both dates picked on this screen, the dates and the sort id are saved;
                // otherwise only the sort id is saved and any saved dates stay as they were, which
                // keeps a range restored but not picked again.
                if (AppUtils.isValidString(fromDateFilter) &&
                        AppUtils.isValidString(toDateFilter)) {
                    String fd = fromDateFilter;
                    String td = toDateFilter;

                    Preferences.getInstance(getApplicationContext())
                            .putString("FILTER_NEW_COLL_FROMDATE", fd);
                    Preferences.getInstance(getApplicationContext())
                            .putString("FILTER_NEW_COLL_TODATE", td);

                    // The checked button's tag is the MastersT id from buildSortOptions; since
                    // restoreFilterState always checks the first button, a checked id is normally
                    // present.
                    String selectedSortId = dateActivityGroup
                            .findViewById(dateActivityGroup.getCheckedRadioButtonId())
                            .getTag().toString();
                    Preferences.getInstance(getApplicationContext())
                            .putString(PrefKeys.filterNewCollTypeKey, selectedSortId);

                    resultIntent.putExtra("filterType", "1");
                    AppUtils.showCenterToast(appContext, "Filters Applied");
                    // getCallingActivity is non-null only when this screen was started for a
                    // result; otherwise the intent goes to onFilterResult.
                    if (getCallingActivity() != null) {
                        setResult(Activity.RESULT_OK, resultIntent);
                    } else {
                        onFilterResult(resultIntent);
                    }
                    finish();
                } else {
                    String selectedSortId = dateActivityGroup
                            .findViewById(dateActivityGroup.getCheckedRadioButtonId())
                            .getTag().toString();
                    Preferences.getInstance(getApplicationContext())
                            .putString(PrefKeys.filterNewCollTypeKey, selectedSortId);

                    Intent intentForResult = new Intent();
                    intentForResult.putExtra("filterType", "1");
                    AppUtils.showCenterToast(appContext, "Filters Applied");
                    if (getCallingActivity() != null) {
                        setResult(Activity.RESULT_OK, intentForResult);
                    } else {
                        onFilterResult(intentForResult);
                    }
                    finish();
                }
            } catch (Exception ex) {
            }
        } else if (id == R.id.menu_reset) {
            try {
                Intent intentForResult = new Intent();
                // Reset writes null for the sort id and both dates, then returns filterType "2" so
                // the caller can tell a reset from a save.
                Preferences.getInstance(appContext)
                        .putString(PrefKeys.filterNewCollTypeKey, null);
                Preferences.getInstance(appContext)
                        .putString("FILTER_NEW_COLL_FROMDATE", null);
                Preferences.getInstance(appContext)
                        .putString("FILTER_NEW_COLL_TODATE", null);

                intentForResult.putExtra("filterType", "2");
                AppUtils.showCenterToast(appContext, "Reset Applied");
                if (getCallingActivity() != null) {
                    setResult(Activity.RESULT_OK, intentForResult);
                } else {
                    onFilterResult(intentForResult);
                }
                finish();
            } catch (Exception ex) {
            }
        }
        // Every item, including the handled ones, also passes through to the superclass.
        return super.onOptionsItemSelected(item);
    }

    // Builds one sort-option radio button; it is checked when it matches the
    // saved sort order or is the first option.
    public RadioButton createSortRadioButton(Context context, MastersT sort, int i, String sortOrder) {
        // The index i becomes the view id, so within dateActivityGroup ids run from 0 to 3, and
        // Save resolves the checked id back to this button.
        RadioButton rb = new RadioButton(context);
        rb.setText(sort.getMasterName());
        rb.setTag(sort.getMasterId());
        rb.setId(i);
        rb.setTextSize(14);
        rb.setTextColor(Color.parseColor("#171717"));
        rb.setPadding(10, 15, 5, 15);
        // Button 0 is always checked, and a match is also checked; because RadioGroup keeps only
        // the most recently added checked child, a saved order "3" ends with the third option
        // checked, and with no saved order the first one stays checked.
        if ((AppUtils.isValidString(sortOrder) && sort.getMasterId().equalsIgnoreCase("" + sortOrder)) || i == 0) {
            rb.setChecked(true);
        }
        return rb;
    }

    // ------------------------------------------------------------------
    // Sales group listener — reactively updates person-wise amounts
    // ------------------------------------------------------------------

    public final void setupSalesGroupListener() {
        try {
            // Reads the person id from the checked button's tag and the name from its text, then
            // starts a person-wise observer on each change of selection.
            salesGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    try {
                        RadioButton radioButton = salesGroup.findViewById(salesGroup.getCheckedRadioButtonId());
                        String personId = radioButton.getTag().toString();
                        String personName = radioButton.getText().toString();
                        observePersonWiseAmounts(personId, personName);
                    } catch (Exception ex) {
                    }
                }
            });
        } catch (Exception ex) {
        }
    }

    public final void readFragmentType() {
        try {
            // fragType stays null when the intent has no extras, which bindViews treats as showing
            // the sort controls.
            Bundle extraBundles = getIntent().getExtras();
            if (extraBundles != null) {
                fragType = extraBundles.getString("fragType");
            }
        } catch (Exception ex) {
        }
    }

    public final void bindViews() {
        try {
            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle("Filter");
            // setSupportActionBar must come before getSupportActionBar so the up arrow is enabled
            // on this toolbar.
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            startDateEdit = findViewById(R.id.start_date);
            endDateEdit = findViewById(R.id.end_date);
            totalInvoiceAmtEdit = findViewById(R.id.edt_total_inv_amt);
            totalCollAmtEdit = findViewById(R.id.edt_total_coll_amt);
            totalPromiseAmtEdit = findViewById(R.id.edt_total_promise_amt);
            totalPromiseAmt1Edit = findViewById(R.id.edt_total_promise_amt1);
            totalDueAmtEdit = findViewById(R.id.edt_total_due_amt);
            dateActivityGroup = findViewById(R.id.date_activity_group);
            salesGroup = findViewById(R.id.sales_group);
            personWiseInvAmtEdit = findViewById(R.id.person_wise_inv_amt);
            personWiseCollAmtEdit = findViewById(R.id.person_wise_coll_amt);
            personWiseDueAmtEdit = findViewById(R.id.person_wise_due_amt);
            sortDateText = findViewById(R.id.txt_sort_date);
            salesPersonsLayout = findViewById(R.id.evolSalesPersonsLayout);
            // Each tap opens the picker at the current time rather than at the previously chosen
            // value.
            startDateEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Date currentDate = new Date();
                    DateTimePicker3.create("Date & Time", currentDate, fromDateListener,
                            getSupportFragmentManager()).show();
                }
            });
            endDateEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Date currentDate = new Date();
                    DateTimePicker3.create("Date & Time", currentDate, toDateListener,
                            getSupportFragmentManager()).show();
                }
            });

            // These saved values feed restoreFilterState: sortOrder selects the checked button,
            // and fromDate and toDate fill the date fields.
            sortOrder = Preferences.getInstance(this)
                    .getOptionalString(PrefKeys.filterNewCollTypeKey);
            fromDate = Preferences.getInstance(this)
                    .getOptionalString("FILTER_NEW_COLL_FROMDATE");
            toDate = Preferences.getInstance(this)
                    .getOptionalString("FILTER_NEW_COLL_TODATE");
            // Only the part before the first space is passed, so a saved date-time value queries
            // by its date part, and a value without a space is passed whole.
            if (AppUtils.isValidString(fromDate) && AppUtils.isValidString(toDate)) {
                String[] fd1 = fromDate.split(" ");
                String[] td1 = toDate.split(" ");
                observeRangeInvoices(fd1[0], td1[0]);
            }

            // When fragType is "1" the sort label and group are hidden, but restoreFilterState
            // still fills the group and Save still stores its checked tag.
            if (AppUtils.isValidString(fragType) && fragType.equals("1")) {
                sortDateText.setVisibility(View.GONE);
                dateActivityGroup.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
        }
    }

    public final void restoreFilterState() {
        try {
            // Removing the old children first keeps a repeated call from adding a second set of
            // buttons.
            dateActivityGroup.removeAllViews();
            int i = 0;
            ArrayList<MastersT> arrayList = buildSortOptions();
            for (i = 0; i < arrayList.size(); i++) {
                dateActivityGroup.addView(
                        createSortRadioButton(appContext, arrayList.get(i), i, sortOrder));
            }
            // The saved strings are shown as stored, while fromDateFilter and toDateFilter stay
            // empty until the user picks again.
            if (AppUtils.isValidString(fromDate)) {
                startDateEdit.setText(fromDate);
            } else {
                startDateEdit.setText("");
            }
            endDateEdit.setText(AppUtils.isValidString(toDate) ? toDate : "");
            // The sales persons section starts hidden; the listener below still reacts if
            // salesGroup gets a checked button.
            salesPersonsLayout.setVisibility(View.GONE);
            // Setup listeners
            setupSalesGroupListener();
        } catch (Exception ex) {
        }
    }

    // Observes the invoices of the selected sales person and fills the
    // person-wise invoice, collected and due fields.
    public final void observePersonWiseAmounts(String personId, String personName) {
        try {
            // Queries invoices for the selected person id and writes per-person invoice, collected
            // and due totals, labelling each field's hint with the person's name.
            if (personInvoicesLiveData != null) {
                personInvoicesLiveData.removeObservers(this);
            }
            personInvoicesLiveData = viewModel.pagedByCompany(personId);
            personInvoicesLiveData
                    .observe(this, new Observer<List<NewInvoiceT>>() {
                        @Override
                        public void onChanged(List<NewInvoiceT> invoiceTList) {
                            if (invoiceTList == null) return;
                            Logger.logMessage("2.observerPersonWiseAmt Invoice List - " + invoiceTList.size());
                            // Reset accumulated lists for each person selection
                            personInvoiceAmounts.clear();

                            // Each emission clears and refills the person lists, so switching
                            // persons or receiving an update never mixes totals.
                            int i;
                            for (i = 0; i < invoiceTList.size(); i++) {
                                NewInvoiceT pp = invoiceTList.get(i);
                                if (AppUtils.isValidString(pp.getInvoiceAmount())) {
                                    int x = Integer.parseInt(pp.getInvoiceAmount());
                                    personInvoiceAmounts.add(x);
                                }
                            }
                            personWiseInvAmtEdit.setHint(personName + " Invoice Amount");
                            personWiseInvAmtEdit.setText("" + sumInvoiceList(personInvoiceAmounts));

                            personCollAmounts.clear();
                            for (i = 0; i < invoiceTList.size(); i++) {
                                NewInvoiceT pp = invoiceTList.get(i);
                                // As in the overall summary, collected values of "0" are skipped.
                                if (AppUtils.isValidString(pp.getCollAmt()) &&
                                        !pp.getCollAmt().equalsIgnoreCase("0")) {
                                    int x = Integer.parseInt(pp.getCollAmt());
                                    personCollAmounts.add(x);
                                }
                            }
                            personWiseCollAmtEdit.setHint(personName + " Collected Amount");
                            personWiseCollAmtEdit.setText("" + sumCollList(personCollAmounts));

                            // Same rule as the overall due amount: it is shown when the person
                            // invoice sum is nonzero, and otherwise the field shows "0".
                            if (sumInvoiceList(personInvoiceAmounts) != 0) {
                                int dueAmount = sumInvoiceList(personInvoiceAmounts) -
                                        sumCollList(personCollAmounts);
                                personWiseDueAmtEdit.setHint(personName + " Due Amount");
                                personWiseDueAmtEdit.setText("" + dueAmount);
                            } else {
                                personWiseDueAmtEdit.setHint(personName + " Due Amount");
                                personWiseDueAmtEdit.setText("0");
                            }

                            personPromiseAmounts.clear();
                            for (i = 0; i < invoiceTList.size(); i++) {
                                NewInvoiceT pp = invoiceTList.get(i);
                                if (AppUtils.isValidString(pp.getPromiseToPayAmt()) &&
                                        !pp.getPromiseToPayAmt().equalsIgnoreCase("0")) {
                                    int x = Integer.parseInt(pp.getPromiseToPayAmt());
                                    personPromiseAmounts.add(x);
                                }
                            }
                        }
                    });
        } catch (Exception ex) {
        }
    }

    /** Re-evaluates date-range invoice summary fields when toDateFilter changes. */
    public final void reloadFilteredInvoices() {
        // Needs both picked values; it is called only from toDateListener.onSelected, so a to-date
        // picked before the from-date is not queried until the to-date is picked again.
        try {
            if (AppUtils.isValidString(fromDateFilter) && AppUtils.isValidString(toDateFilter)) {
                // Keeps only the text before the first space of each picked value, so the range
                // query gets the date part.
                String[] fd1 = fromDateFilter.split(" ");
                String[] td1 = toDateFilter.split(" ");
                observeRangeInvoices(fd1[0], td1[0]);
            }
        } catch (Exception ex) {
        }
    }
}
