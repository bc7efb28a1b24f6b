/*
 * Lets the user build a list of phone numbers, shown in a two-column grid, by typing one number
 * with a chosen country dial code or by pasting several separated by newlines or commas. The list
 * is read from SelectionCache and saved back to it after each single add or paste. The country
 * starts from the session's country code, falls back to "IN", and changes when CountryPickerDialog
 * calls onCountrySelected. setListeners uses the views and adapter created in onViewCreated, so it
 * relies on running after it.
 */
package app.hierarchy.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.norrorex.on.R;

import java.util.ArrayList;
import java.util.Collections;

import app.base.BaseFragment;
import app.countries.CountryCode;
import app.countries.CountryCodeHelper;
import app.countries.CountryPickerDialog;
import app.countries.CountryPickerDialog.CountrySelectionListener;
import app.employee.list.PhoneNumberAdapter;
import app.util.AppUtils;
import app.util.SelectionCache;
import app.util.UserSession;

public class IndividualNumbersFragment extends BaseFragment implements CountrySelectionListener {

    /**
     * Single adds are stored as dial code plus typed digits, and pasted pieces are stored exactly
     * as split.
     */
    public ArrayList<String> numbers;
    public PhoneNumberAdapter numberAdapter;

    public EditText amountEdit;
    public EditText countryEdit;
    public EditText bulkEdit;

    public ImageButton addButton;

    /**
     * Null until onViewCreated, and every listener reads its iso code or dial code.
     */
    public CountryCode countryInfo = null;

    public final static IndividualNumbersFragment newInstance() {
        return new IndividualNumbersFragment();
    }

    /**
     * Picks the empty or content state from the list size, then redraws the grid. Any exception,
     * such as the list still being null, is swallowed.
     */
    public void refreshView() {
        try {
            if (numbers.size() <= 0) {
                emptyView.showEmpty();
            } else {
                emptyView.showContent();
            }

            numberAdapter.notifyDataSetChanged();
        } catch(Exception e) {

        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        // If the session's country code matches no entry, "IN" is used instead.
        countryInfo = CountryCodeHelper.getInstance(getContext()).findByIso(UserSession.getInstance(getContext()).countryCodeOrDefault());
        if (countryInfo == null) countryInfo = CountryCodeHelper.getInstance(getContext()).findByIso("IN");

        amountEdit = view.findViewById(R.id.edt_amount);
        countryEdit = view.findViewById(R.id.edt_country);
        bulkEdit = view.findViewById(R.id.edt_bulk);

        numbers = SelectionCache.getProjectIds();

        addButton = view.findViewById(R.id.btn_add);



        numberAdapter = new PhoneNumberAdapter(getActivity(), numbers);

        // Two columns, with the adapter drawing the same list this fragment edits.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(numberAdapter);

        // onCountrySelected writes the label again in this same iso-plus-dial-code format.
        countryEdit.setText(countryInfo.isoCode + " +" + countryInfo.dialCode);
    }

    @Override
    public void setListeners(View view) {
        super.setListeners(view);

        bulkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    String input = editable.toString();
                    if (input.equals("")) {
                        return;
                    }

                    // Acts only once the text holds a newline or a comma; text with neither
                    // returns early and stays in the field. A newline wins when both appear, so
                    // "a,b\nc" splits into "a,b" and "c". Pieces get no dial code and no trimming.
                    if (input.contains("\n")) {
                        String[] inputNumbers = input.split("\n");
                        for (int i = 0; i < inputNumbers.length; i++) {
                            String inputNumber = inputNumbers[i];

                            if (!numbers.contains(inputNumber)) {
                                numbers.add(inputNumber);
                            }
                        }

                        // Clearing the field fires this watcher again with empty text, which
                        // returns at the first check. The reverse flips the whole list, not only
                        // the new entries: [x] plus pasted "a,b" becomes [x, a, b] and then [b, a,
                        // x].
                        bulkEdit.setText("");
                        Collections.reverse(numbers);
                        SelectionCache.setProjectIds(numbers);

                    } else if (input.contains(",")) {
                        String[] inputNumbers = input.split(",");
                        for (int i = 0; i < inputNumbers.length; i++) {
                            String inputNumber = inputNumbers[i];

                            if (!numbers.contains(inputNumber)) {
                                numbers.add(inputNumber);
                            }
                        }

                        bulkEdit.setText("");
                        Collections.reverse(numbers);
                        SelectionCache.setProjectIds(numbers);

                    } else {
                        // Without a separator, nothing is added or saved and the view is not
                        // refreshed.
                        return;
                    }

                    refreshView();

                } catch (Exception e) {

                }
            }
        });
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    String phoneNumber = amountEdit.getText().toString();
                    // For iso "IN", reaching exactly 10 characters presses add automatically. A
                    // successful add clears the field, so it does not fire twice, and other
                    // countries always need the button.
                    if (AppUtils.isValidString(phoneNumber) && countryInfo.isoCode.equalsIgnoreCase("IN") && phoneNumber.length() == 10) {
                        addButton.performClick();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String number = amountEdit.getText().toString();
                // An empty field adds nothing and shows no message.
                if (number.equals("")) {
                    return;
                }

                // The duplicate check compares the typed text with the dial code added, the same
                // form the stored entries carry.
                number = countryInfo.dialCode + number;
                if (numbers.contains(number)) {
                    // A duplicate is only reported, and the typed text stays in the field.
                    AppUtils.showCenterToast(getContext(), "Phone number already exists.");
                } else {

                    amountEdit.setText("");

                    // addNumber inserts at index 0, so single adds appear first in the grid.
                    addNumber(number);
                }
            }
        });

        countryEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                // This fragment is registered as the listener, so a selection arrives in
                // onCountrySelected.
                CountryPickerDialog picker = new CountryPickerDialog();
                picker.setListener(IndividualNumbersFragment.this);
                picker.show(ft, "dialog");
            }
        });

        numberAdapter.setDeleteListener(new PhoneNumberAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(View view, int position) {
                // The row tag holds the number text. It is matched as-is against the list
                // entries.
                String number = view.getTag().toString();
                if (number != null) {
                    // Removes the first entry equal to the tag text; the position argument is not
                    // used.
                    numbers.remove("" + number);

                    refreshView();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_individual_numbers, container, false);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Redraws on each return to the screen so the empty state matches the current list.
        refreshView();
    }

    /**
     * Inserts the number at the front of the list, newest first, and saves it to the
     * cache.
     */
    public final void addNumber(String number) {
        // Index 0 puts the newest number first, unlike pasted numbers, whose order comes from the
        // reverse.
        numbers.add(0, number);
        SelectionCache.setProjectIds(numbers);

        refreshView();
    }

    @Override
    public void onCountrySelected(CountryCode countryCode) {
        // Later adds use the new dial code, while numbers already in the list keep the code they
        // were added with.
        countryInfo = countryCode;
        countryEdit.setText(countryCode.isoCode + " +" + countryCode.dialCode);
    }



}
