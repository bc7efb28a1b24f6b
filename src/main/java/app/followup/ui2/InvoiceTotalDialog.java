/*
 * Totals the invoice amounts and collected amounts for one filter key and shows the invoice,
 * collected or paid, and due totals in a full-screen dialog. The caller passes the filter and
 * payment mode through setFilter before the dialog is shown; onSaveInstanceState stores both and
 * onCreate restores them after recreation. onViewCreated binds the fields, then onActivityCreated
 * gets the view model and loadInvoices observes its list. Each emission rebuilds both amount lists
 * and rewrites every total.
 */
package app.followup.ui2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ixdedex.roomdb.tables.NewInvoiceT;

import java.util.ArrayList;
import java.util.List;

import app.invoice.viewmodel.InvoiceViewModel;
import app.util.AppUtils;
import app.util.StatusCodes;
import download.util.Logger;

// shows the totals of all the invoices
public class InvoiceTotalDialog extends DialogFragment {
    /**
     * Assigned in onActivityCreated, so it is null until then and loadInvoices cannot run earlier.
     */
    public InvoiceViewModel viewModel;

    /**
     * Passed to pagedByCompany to select the invoices being totalled; set by setFilter or restored
     * in onCreate.
     */
    public String filterKey;

    /**
     * Compared with StatusCodes.PAY_MODE_COLLECTION and PAY_MODE_PAID to pick the field that shows
     * the collected sum; any other value fills neither field.
     */
    public int paymentMode;

    public Button okButton;
    public TextInputEditText totalInvAmountField;
    public TextInputEditText totalCollAmountField;
    public TextInputEditText totalDueAmountField;

    public TextInputLayout paidAmountLayout;
    public TextInputEditText totalPaidAmountField;
    public TextInputLayout collAmountLayout;

    /**
     * Holds rounded amounts from the latest emission only, because onChanged clears both lists
     * before refilling them.
     */
    public final ArrayList<Integer> invoiceAmounts = new ArrayList<>();
    public final ArrayList<Integer> collAmounts = new ArrayList<>();


    /**
     * onChanged writes to the view fields, so they must already be bound; onActivityCreated calls
     * this after onViewCreated has run. Exceptions raised while registering the observer are
     * caught and ignored.
     */
    public final void loadInvoices() {
        try {
            // Observed with the view lifecycle as owner, so the observer is removed when this
            // dialog's view is destroyed.
            viewModel.pagedByCompany(filterKey).observe(getViewLifecycleOwner(),
                    new Observer<List<NewInvoiceT>>() {
                        @Override
                        public void onChanged(@Nullable final List<NewInvoiceT> newInvoiceTS) {

                            // A null emission leaves the fields showing the totals from the
                            // previous emission.
                            if (newInvoiceTS == null)
                                return;

                            Logger.logMessage("2.Invoice List - " + newInvoiceTS.size());

                            // start over on every emission so totals are not counted twice
                            invoiceAmounts.clear();
                            collAmounts.clear();

                            for (int i = 0; i < newInvoiceTS.size(); i++) {
                                NewInvoiceT invoiceT = newInvoiceTS.get(i);
                                if (AppUtils.isValidString(invoiceT.getInvoiceAmount())) {
                                    // parseAmount rounds decimals and returns null for non-numeric
                                    // text, which is skipped.
                                    Integer inv_amt = parseAmount(invoiceT.getInvoiceAmount());
                                    if (inv_amt != null)
                                        invoiceAmounts.add(inv_amt);
                                }
                            }

                            // Each amount is rounded before summing, so two invoices of "10.4"
                            // give 20, not 21.
                            totalInvAmountField.setText(sumInvoiceAmounts(invoiceAmounts) + "");

                            for (int i = 0; i < newInvoiceTS.size(); i++) {
                                NewInvoiceT invoiceT = newInvoiceTS.get(i);
                                // Collection amounts of exactly "0" are skipped, though they would
                                // add nothing to the sum anyway; "00" or "0.0" still reach
                                // parseAmount.
                                if (AppUtils.isValidString(invoiceT.getCollAmt()) && !invoiceT.getCollAmt().equalsIgnoreCase("0")) {
                                    Integer inv_amt = parseAmount(invoiceT.getCollAmt());
                                    if (inv_amt != null)
                                        collAmounts.add(inv_amt);
                                }
                            }

                            // The same collected sum feeds either the collection field or the paid
                            // field, and the matching layout is made visible.
                            if (paymentMode == StatusCodes.PAY_MODE_COLLECTION) {
                                collAmountLayout.setVisibility(View.VISIBLE);
                                totalCollAmountField.setVisibility(View.VISIBLE);
                                totalCollAmountField.setText("" + sumCollAmounts(collAmounts));
                            } else if (paymentMode == StatusCodes.PAY_MODE_PAID) {
                                paidAmountLayout.setVisibility(View.VISIBLE);
                                totalPaidAmountField.setVisibility(View.VISIBLE);
                                totalPaidAmountField.setText("" + sumCollAmounts(collAmounts));
                            }

                            // The due amount is only computed when the invoice total is non-zero;
                            // if no invoice amounts parsed, the field shows "0".
                            if (sumInvoiceAmounts(invoiceAmounts) != 0) {
                                // With invoices "100" and "250.4", the invoice total is 350; with
                                // a collection of "120", the due amount is 230. The result goes
                                // negative when collections exceed the invoice total.
                                final int remaining = sumInvoiceAmounts(invoiceAmounts) - sumCollAmounts(collAmounts);
                                totalDueAmountField.setText(remaining + "");
                            } else totalDueAmountField.setText("0");
                        }
                    });
        } catch (Exception e) {
        }
    }


    /**
     * Call this before the dialog is shown: these values are not passed as fragment arguments and
     * survive recreation only through the saved-state Bundle.
     */
    public void setFilter(String filter, int pay_mode) {
        filterKey = filter;
        paymentMode = pay_mode;
    }


    /**
     * The framework needs a public no-argument constructor to recreate the fragment; the filter
     * and mode then come from onCreate's Bundle.
     */
    public InvoiceTotalDialog() {

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = ViewModelProviders.of(this).get(InvoiceViewModel.class);
        loadInvoices();
    }


    /**
     * Adds the values with plain int addition and returns 0 for an empty list; sumCollAmounts
     * works the same way.
     */
    public final int sumInvoiceAmounts(ArrayList<Integer> inv_amounts) {
        int sum = 0;
        for (Integer amount : inv_amounts) {
            sum += amount;
        }
        return sum;
    }

    public final int sumCollAmounts(ArrayList<Integer> coll_amounts) {
        int sum = 0;
        for (Integer amount : coll_amounts) {
            sum += amount;
        }
        return sum;
    }

    /**
     * Trims the text, parses it as a double and rounds half up. For example, " 12.5 " gives 13,
     * "-2.5" gives -2 and "1e3" gives 1000. Text that is not numeric gives null.
     */
    private static Integer parseAmount(String value) {
        try {
            return (int) Math.round(Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Bundle is non-null only on recreation, so a fresh dialog keeps the values set by
        // setFilter.
        if (savedInstanceState != null) {
            filterKey = savedInstanceState.getString("filterKey");
            paymentMode = savedInstanceState.getInt("paymentMode");
        }
        // The style must be set in onCreate, before the dialog is built, to take effect.
        setStyle(DialogFragment.STYLE_NORMAL,
                R.style.AppFullScreenDialog_m);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("filterKey", filterKey);
        outState.putInt("paymentMode", paymentMode);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.inv_total_amt_layout, container, false);
    }


    @Override
    public void onStart() {
        super.onStart();
        // getDialog() returns null when the fragment is not shown as a dialog. The window exists
        // by onStart, so it is resized to full width here, with its height wrapping the content.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // views
        totalInvAmountField = view.findViewById(R.id.edt_total_inv_amt);

        collAmountLayout = view.findViewById(R.id.txt_coll_amt);
        totalCollAmountField = view.findViewById(R.id.edt_total_coll_amt);

        paidAmountLayout = view.findViewById(R.id.txt_paid_amt);
        totalPaidAmountField = view.findViewById(R.id.edt_total_paid_amt);

        totalDueAmountField = view.findViewById(R.id.edt_total_due_amt);

        // The button only dismisses the dialog; any exception from dismiss is logged instead of
        // thrown.
        okButton = (Button) view.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dismiss();
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        });
    }

}
