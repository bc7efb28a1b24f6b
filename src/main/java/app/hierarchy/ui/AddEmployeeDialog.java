/*
 * Shows a dialog for entering a new employee or editing one. It collects a name, a mobile number,
 * a designation and a set of linked persons, who are picked from the children of parentId and
 * shown as chips. The caller sets parentId, an optional edit target and the listener before the
 * dialog is shown. onViewCreated then wires the views and starts loadPersons on a background
 * thread. The name field's end icon can fill the name and mobile from a picked contact once
 * READ_CONTACTS is granted. Saving builds a fresh HierarchyEmployeT and passes it to the listener
 * as an add or an update, depending on whether an edit target was set.
 */
package app.hierarchy.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import common.db.tables.DesignationsT;
import common.db.tables.HierarchyEmployeT;

import java.util.ArrayList;
import java.util.List;

import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.picker.DesignationPickerDialog;
import app.util.AppUtils;
import app.employee.list.HierarchySearchAdapter;
import download.util.Logger;

public class AddEmployeeDialog extends BaseDialog {
    public Toolbar toolbar;
    public MaterialButton saveButton;
    public Context appContext;
    public TextInputEditText designationInput, nameInput, mobileInput;
    public AutoCompleteTextView personsInput;
    public TextInputLayout nameLayout;
    public HierarchySearchAdapter adapter;
    /**
     * Backing list for the persons dropdown. loadPersons refills it on a worker thread, and the
     * adapter built on the UI thread wraps this same list.
     */
    public List<HierarchyEmployeT> employees;
    /**
     * Holds the empId strings of the chips currently shown. addPersonChip adds to it and a chip's
     * close icon removes from it, so it always matches the chip group. Save joins it into the
     * employee record.
     */
    public List<String> selectedIds;
    public ChipGroup chipGroup;
    public ImageView addDesignationIcon;
    /**
     * Used in the child-id query inside loadPersons. loadPersons runs from onViewCreated, so this
     * must be set before the dialog's view is created.
     */
    public String parentId;
    public CheckBox replaceCheck;
    public RadioButton aliasRadio;
    /**
     * Edit target. Null means add mode, so save calls onEmployeeAdded. Non-null prefills the form
     * and makes save call onEmployeeUpdated.
     */
    public HierarchyEmployeT employee;
    /**
     * List index of the edit target. It is handed back unchanged in onEmployeeUpdated; the default
     * is -1 when no target was set.
     */
    public int position = -1;
    public EmployeeListener listener;

    /**
     * Call this before the dialog is shown so that onViewCreated can prefill the name, mobile and
     * designation fields from the target.
     */
    public void setEditTarget(HierarchyEmployeT employee, int position) {
        this.employee = employee;
        this.position = position;
    }

    public void setListener(EmployeeListener listener) {
        this.listener = listener;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public interface EmployeeListener {
        void onEmployeeAdded(HierarchyEmployeT employee);

        void onEmployeeUpdated(HierarchyEmployeT employee, int position);
    }


    /**
     * Loads the persons in two queries. The first gets the child ids of parentId. The second gets
     * those employees sorted, using an OR chain of empId tests. For example, children 5 and 9 give
     * "empId ='5' or empId ='9'". With no children, the where string stays empty. Any exception is
     * logged, and the adapter is still built from whatever the list holds.
     */
    public final void loadPersons() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    employees.clear();
                    String where = "parentId ='" + parentId + "'";
                    List<String> items = ContentDataStore.getInstance(getContext()).
                            getChildIds(where);
                    String empListWhere = "";
                    for (int i = 0; i < items.size(); i++) {
                        // The first id starts the clause; each later id is appended with " or ".
                        if (empListWhere.equalsIgnoreCase("")) {
                            empListWhere = "empId ='" + items.get(i) + "'";
                        } else {
                            empListWhere = empListWhere + " or empId ='" + items.get(i) + "'";
                        }
                    }
                    ArrayList<HierarchyEmployeT> objects = ContentDataStore.getInstance(getContext()).
                            getEmployeesSorted(empListWhere, null);
                    employees.addAll(objects);
                } catch (Exception ex) {
                    Logger.logException(ex);
                }

                // The dialog can be detached while the thread runs. getActivity is then null and
                // the adapter is never attached.
                final androidx.fragment.app.FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The adapter is created and attached on the UI thread because the
                            // view may only be touched there. Threshold 0 lets the dropdown open
                            // with no typed text, which the click listener on personsInput relies
                            // on.
                            adapter = new HierarchySearchAdapter(getContext(),
                                    R.layout.adapter_dropdown_item, employees);
                            personsInput.setAdapter(adapter);
                            personsInput.setThreshold(0);
                        } catch (Exception ex) {
                            Logger.logException(ex);
                        }

                    }
                });
            }
        });
        thread.start();
    }

    public final void addPersonChip(HierarchyEmployeT employee) {
        try {
            // The chip's tag uses the same empId string that goes into selectedIds. This lets the
            // close handler remove the id by the chip's tag. List.remove drops only the first
            // matching entry.
            selectedIds.add("" + employee.getEmpId());
            Chip menuChip = new Chip(getContext());
            menuChip.setText("" + employee.getEmpName());
            menuChip.setTag("" + employee.getEmpId());
            menuChip.setCheckable(false);
            menuChip.setCloseIconVisible(true);
            menuChip.setCheckedIconVisible(false);
            menuChip.setChipBackgroundColorResource(R.color.bg_chip_selectore);
            menuChip.setTextColor(getResources().getColorStateList(R.color.chip_txt_color_state));
            menuChip.setCloseIconVisible(true);
            menuChip.setOnCloseIconClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The close-icon listener receives the chip itself, so that view is both
                        // removed from the group and used for its tag.
                        chipGroup.removeView(v);
                        String chipTag = v.getTag().toString();
                        selectedIds.remove(chipTag);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            chipGroup.addView(menuChip);
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_add_new_employee, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        appContext = getContext();
        toolbar = view.findViewById(R.id.toolbar);
        saveButton = view.findViewById(R.id.btn_save);
        toolbar.setTitle("New Employee");
        toolbar.setNavigationIcon(R.drawable.menu_close_color);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddEmployeeDialog.this.dismiss();
            }
        });
        // Both lists are created here, before any chip can be added and before loadPersons fills
        // employees.
        employees = new ArrayList<>();
        selectedIds = new ArrayList<>();
        replaceCheck = view.findViewById(R.id.chb_replace);
        aliasRadio = view.findViewById(R.id.rbtn_alias);
        nameInput = view.findViewById(R.id.edt_emp_name);
        mobileInput = view.findViewById(R.id.edt_emp_mobile);
        nameLayout = view.findViewById(R.id.lay_emp_name);
        designationInput = view.findViewById(R.id.edt_emp_desig);
        personsInput = view.findViewById(R.id.edt_drp_persons);
        chipGroup = view.findViewById(R.id.chip_persons);
        addDesignationIcon = view.findViewById(R.id.add_desg);

        // In edit mode the name and mobile are copied into the form. The designation is copied
        // only when it passes AppUtils.isValidString.
        if (employee != null) {
            nameInput.setText(employee.getEmpName());
            mobileInput.setText(employee.getContactNumber());
        }
        if (employee != null && AppUtils.isValidString(employee.getDesignation())) {
            designationInput.setText(employee.getDesignation());
        }


        // Tapping the designation field queries all designations sorted by name on the calling
        // thread. It then opens a picker as a child dialog. The pick writes the name into the text
        // and the id into the tag, but save reads only the text.
        designationInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ArrayList<Object> desgs = ContentDataStore.getInstance(getContext()).
                            querySortedObjects(ContentUris2.designationsUri, null, new DesignationsT(),
                                    "designationName ASC");
                    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                    DesignationPickerDialog designationPickerDialog = new DesignationPickerDialog();
                    designationPickerDialog.setData("Designations", desgs);
                    designationPickerDialog.setListener(new DesignationPickerDialog.DesignationSelectListener() {
                        @Override
                        public void onSelect(DesignationsT data) {
                            try {
                                designationInput.setText("" + data.getDesignationName());
                                designationInput.setTag("" + data.getDesignationId());
                            } catch (Exception e) {

                            }
                        }
                    });
                    designationPickerDialog.show(ft, "dialog");
                } catch (Exception ex) {

                }
            }
        });
        personsInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dropdown on a plain tap. With threshold 0, this shows every loaded
                // person.
                personsInput.showDropDown();
            }
        });

        // The end icon asks for READ_CONTACTS through Dexter. When granted, it launches the system
        // contact picker with request code 7, which onActivityResult matches. When denied, only a
        // toast is shown. On rationale, the request continues without extra explanation.
        nameLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dexter.withActivity(getActivity()).withPermission("android.permission.READ_CONTACTS").withListener(new PermissionListener() {
                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        AppUtils.showCenterToast(getContext(), "Disabled Contact Permission.");
                    }

                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        Intent contactPickerIntent =
                                new Intent(Intent.ACTION_PICK,
                                        ContactsContract.Contacts.CONTENT_URI);
                        startActivityForResult(contactPickerIntent, 7);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
            }
        });

        // Opens MasterDataDialog in mode 0, where the user can type designations and submit them
        // to the server.
        addDesignationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MasterDataDialog masterDataDialog = new MasterDataDialog();
                    masterDataDialog.configure(getActivity(), 0, null, null);
                    masterDataDialog.show(getChildFragmentManager(), "dialog");
                } catch (Exception ex) {

                }
            }
        });
        // Validation runs in order: first the name, then the mobile. A missing mobile gives its
        // own toast, and the dialog stays open. A new HierarchyEmployeT is built even in edit
        // mode; only the callback differs.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String personName = nameInput.getText().toString();
                    String mobile = mobileInput.getText().toString();
                    String designation = designationInput.getText().toString();

                    if (!AppUtils.isValidString(personName)) {
                        AppUtils.showCenterToast(appContext, "Enter Name");
                    } else if (AppUtils.isValidString(mobile)) {
                        HierarchyEmployeT employee = new HierarchyEmployeT();
                        employee.setEmpName(personName);
                        employee.setContactNumber(mobile);
                        employee.setDesignation(designation);
                        // The selected ids, as a list string such as "[12, 15]", are passed
                        // through AppUtils.stripBrackets. In alias mode they are stored in the
                        // level field; otherwise they go in empOtherInfo. With no chips, neither
                        // field is set.
                        if (selectedIds.size() > 0) {
                            if (!aliasRadio.isChecked()) {
                                employee.setEmpOtherInfo(AppUtils.stripBrackets(selectedIds.toString()));
                            } else {
                                employee.setLevel(AppUtils.stripBrackets(selectedIds.toString()));
                            }
                        }
                        // The replace checkbox state travels on the record as its selected flag.
                        employee.setSelected(replaceCheck.isChecked());

                        if (listener != null) {
                            // This refers to the dialog's edit target field, not the local
                            // employee just built. That field decides between add and update.
                            if (AddEmployeeDialog.this.employee == null) {
                                listener.onEmployeeAdded(employee);
                            } else {
                                listener.onEmployeeUpdated(employee, position);
                            }
                        }
                        AddEmployeeDialog.this.dismiss();
                    } else {
                        AppUtils.showCenterToast(appContext, "Enter Mobile Number");
                    }
                } catch (Exception ex) {

                }
            }
        });
        // Picking a person clears the typed text for the next search. In alias mode the earlier
        // chips and ids are dropped first, so only one person stays selected. Otherwise, picks
        // accumulate.
        personsInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HierarchyEmployeT employee = adapter.getItem(position);
                personsInput.setText("");
                if (aliasRadio.isChecked()) {
                    chipGroup.removeAllViews();
                    selectedIds.clear();
                }
                addPersonChip(employee);
            }
        });
        // This is started last so that the lists and personsInput already exist when the worker
        // thread and its UI callback use them.
        loadPersons();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the contact-pick request code 7 is handled. A null intent skips all processing.
        if (requestCode == 7 && data != null) {
            try {
                Uri contactUri = data.getData();
                android.database.Cursor cursor = getContext().getContentResolver().query(contactUri, null, null, null, null);
                // The picked contact row gives the display name, the contact _ID and
                // HAS_PHONE_NUMBER. The number itself has to come from a second query on the phone
                // table.
                if (cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    String contactName = cursor.getString(nameIndex);
                    String ContactID = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                    String phoneNO;
                    // HAS_PHONE_NUMBER is read as a string and parsed. Only 1 triggers the phone
                    // lookup; otherwise the form is left untouched.
                    int hasNumber = Integer.valueOf(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER)));
                    if (hasNumber == 1) {
                        // Queries every phone row of this contact. Each row overwrites the name
                        // and mobile fields, so a contact with two numbers ends up showing the
                        // second one returned.
                        android.database.Cursor phones = getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + ContactID,
                                null, null);
                        while (phones.moveToNext()) {
                            phoneNO = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            nameInput.setText(contactName);
                            // Strip spaces, dashes, brackets and the +91 prefix from the picked number
                            phoneNO = phoneNO.replaceAll(" ", "").replaceAll("-", "")
                                    .replaceAll("\\(", "").replaceAll("\\)", "").replace("+91", "");
                            mobileInput.setText(phoneNO);
                        }
                        phones.close();
                    }
                }
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
