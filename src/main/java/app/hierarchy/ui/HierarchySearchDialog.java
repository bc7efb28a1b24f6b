/*
 * Shows a full-width dialog of auto-complete filter fields over the employee hierarchy and turns
 * what the user types into a SQL-style condition handed to a SearchListener. onCreate reads the
 * UserSession, and onViewCreated binds the fields and picks which ones show from the session owner
 * id. It then calls loadFilterOptions, which reads employees on a background thread, collects
 * distinct sorted values per field, and attaches dropdown adapters on the UI thread. The search
 * button joins the non-blank fields into one condition, passes it to the listener if one was set,
 * and dismisses the dialog.
 */
package app.hierarchy.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.norrorex.on.R;
import com.google.android.material.textfield.TextInputLayout;

import common.db.tables.HierarchyEmployeT;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.employee.list.FilterableStringAdapter;
import app.data.ContentDataStore;
import app.util.AppUtils;
import app.util.UserSession;
import download.util.Logger;

public class HierarchySearchDialog extends DialogFragment {


    public Button searchButton;
    /**
     * Set in onCreate. Every owner-id check in onViewCreated and in the loader thread reads it, so
     * it must exist before either runs.
     */
    public UserSession userSession;
    /**
     * May stay null. The search button then still builds the condition but only dismisses the
     * dialog.
     */
    public SearchListener searchListener;
    public AutoCompleteTextView nameEdit,cityEdit,fnameEdit,lnameEdit,anameEdit,sectorEdit;
    public TextInputLayout nameLayout,cityLayout,fnameLayout,lnameLayout,anameLayout,sectorLayout;
    public AutoCompleteTextView designationEdit;
    /**
     * Created on the UI thread after the loader finishes, so until then the fields have no
     * dropdown values to show.
     */
    public FilterableStringAdapter designationAdapter,nameAdapter,fnameAdapter,lnameAdapter,anameAdapter,sectorAdapter,cityAdapter;
    /**
     * Each loadFilterOptions run replaces these with new lists on its worker thread, and the
     * adapters are then built from those same lists.
     */
    public List<String> designationList,nameList,cityList,fnameList,anameList,sectorList,lnameList;

    /**
     * The database read and list building run off the main thread, and only the adapter setup goes
     * to the UI thread. The condition always excludes the current user's empId. Owner "12049" with
     * department "IMA user" adds nothing more, and owner "12049" with another valid department
     * keeps only that department. Owner "2329" also drops department Partner and empType 3, and
     * every other case drops empType 3. Owner "12049" without a valid department falls to that
     * last case.
     */
    public final void loadFilterOptions() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String query="";
                if (userSession.getOwnerId().equalsIgnoreCase("12049") && AppUtils.isValidString(userSession.getDepartment()) && userSession.getDepartment().equalsIgnoreCase("IMA user")) {
                    query = "empId!='" + userSession.getUserId()+"'";
                } else if (userSession.getOwnerId().equalsIgnoreCase("12049") && AppUtils.isValidString(userSession.getDepartment()) && !userSession.getDepartment().equalsIgnoreCase("IMA user")) {
                    query = "empId!='" + userSession.getUserId() + "' AND department ='" + userSession.getDepartment() + "'";
                } else if (userSession.getOwnerId().equalsIgnoreCase("2329")) {
                    query = "empId!='" + userSession.getUserId()+"' AND department!= 'Partner' AND empType!='3'";
                } else {
                    query = "empId!='" + userSession.getUserId() + "' AND empType!='3'";
                }

                // The rows come back filtered by the condition chosen above, and an empty result
                // leaves every dropdown list empty.
                List<HierarchyEmployeT> empList= ContentDataStore.getInstance(getContext()).getEmployeesSorted(query,null);

                nameList=new ArrayList<>();
                cityList=new ArrayList<>();
                designationList = new ArrayList<String>();//Creating arraylist
                sectorList=new ArrayList<>();
                fnameList=new ArrayList<>();
                lnameList=new ArrayList<>();
                anameList=new ArrayList<>();
                // Each field skips null or empty values, keeps each value once, and re-sorts after
                // every insert in String natural order, which is case-sensitive. For example,
                // designations "Manager", "Analyst", "Manager" give [Analyst, Manager], and "zeta"
                // would sort after "Beta".
                for (int i = 0; i < empList.size(); i++) {
                    HierarchyEmployeT obj=empList.get(i);
                    if(obj.getDesignation()!=null && !obj.getDesignation().isEmpty()){
                        if(!designationList.contains(obj.getDesignation())){
                            designationList.add(obj.getDesignation());
                            Collections.sort(designationList);
                        }
                    }
                    if(obj.getEmpName()!=null && !obj.getEmpName().isEmpty()){
                        if(!nameList.contains(obj.getEmpName())){
                            nameList.add(obj.getEmpName());
                            Collections.sort(nameList);
                        }
                    }

                    // First name, last name, aName, city and sector values are collected only for
                    // owner "12049", matching the extra fields shown for that owner. For other
                    // owners these lists stay empty.
                    if(userSession.getOwnerId().equalsIgnoreCase("12049")) {
                        if (obj.getfName()!=null && !obj.getfName().isEmpty()) {
                            if (!fnameList.contains(obj.getfName())) {
                                fnameList.add(obj.getfName());
                                Collections.sort(fnameList);
                            }
                        }
                    }

                    if(userSession.getOwnerId().equalsIgnoreCase("12049")) {
                        if (obj.getlName()!=null && !obj.getlName().isEmpty()) {
                            if (!lnameList.contains(obj.getlName())) {
                                lnameList.add(obj.getlName());
                                Collections.sort(lnameList);
                            }
                        }
                    }

                    if(userSession.getOwnerId().equalsIgnoreCase("12049")) {
                        if (obj.getaName()!=null && !obj.getaName().isEmpty()) {
                            if (!anameList.contains(obj.getaName())) {
                                anameList.add(obj.getaName());
                                Collections.sort(anameList);
                            }
                        }
                    }

                    if(userSession.getOwnerId().equalsIgnoreCase("12049")) {
                        if (obj.getCity()!=null && !obj.getCity().isEmpty()) {
                            if (!cityList.contains(obj.getCity())) {
                                cityList.add(obj.getCity());
                                Collections.sort(cityList);
                            }
                        }
                    }
                    if(userSession.getOwnerId().equalsIgnoreCase("12049")) {
                        if (obj.getSector()!=null && !obj.getSector().isEmpty()) {
                            if (!sectorList.contains(obj.getSector())) {
                                sectorList.add(obj.getSector());
                                Collections.sort(sectorList);
                            }
                        }
                    }
                }


                // If the fragment was detached while the query ran, getActivity returns null and
                // the results are dropped without touching any view.
                Activity activity= getActivity();
                if(activity==null)
                    return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Owner "12049" gets adapters on the six fields shown for it, and
                        // nameEdit, whose layout is hidden, gets none. Other owners get only
                        // designation and name adapters. The click listeners set in onViewCreated
                        // open each list without any typing.
                        if(userSession.getOwnerId().equalsIgnoreCase("12049")) {
                            fnameAdapter = new FilterableStringAdapter(getContext(), R.layout.adapter_dropdown_item, fnameList);
                            fnameEdit.setAdapter(fnameAdapter);
                            fnameEdit.setThreshold(0);

                            lnameAdapter = new FilterableStringAdapter(getContext(), R.layout.adapter_dropdown_item, lnameList);
                            lnameEdit.setAdapter(lnameAdapter);
                            lnameEdit.setThreshold(0);

                            anameAdapter = new FilterableStringAdapter(getContext(), R.layout.adapter_dropdown_item, anameList);
                            anameEdit.setAdapter(anameAdapter);
                            anameEdit.setThreshold(0);

                            designationAdapter = new FilterableStringAdapter(getContext(), R.layout.adapter_dropdown_item, designationList);
                            designationEdit.setAdapter(designationAdapter);
                            designationEdit.setThreshold(0);

                            sectorAdapter = new FilterableStringAdapter(getContext(), R.layout.adapter_dropdown_item, sectorList);
                            sectorEdit.setAdapter(sectorAdapter);
                            sectorEdit.setThreshold(0);

                            cityAdapter = new FilterableStringAdapter(getContext(), R.layout.adapter_dropdown_item, cityList);
                            cityEdit.setAdapter(cityAdapter);
                            cityEdit.setThreshold(0);
                        }else {
                            designationAdapter = new FilterableStringAdapter(getContext(), R.layout.adapter_dropdown_item, designationList);
                            designationEdit.setAdapter(designationAdapter);
                            designationEdit.setThreshold(0);

                            nameAdapter = new FilterableStringAdapter(getContext(), R.layout.adapter_dropdown_item, nameList);
                            nameEdit.setAdapter(nameAdapter);
                            nameEdit.setThreshold(0);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * The listener is read only when the search button is pressed, so it must be set before then.
     */
    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * Receives the assembled condition text, such as "designation like '%Sales%'", not a single
     * keyword. It gets an empty string when every field was blank.
     */
    public interface SearchListener {
        void onSearch(String keyword);
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the full-screen theme style; onStart then resizes the window to full width and
        // content height.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppFullScreenDialog_m);

        // Must come before onViewCreated, which reads the owner id straight away.
        userSession = UserSession.getInstance(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hierarchy_search_filters, container, false);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog is null when the fragment is not shown as a dialog, and the window sizing is
        // then skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;

            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Every field is looked up whatever the owner, because the search button reads all of them
        // even when their layouts are hidden.
        nameEdit=v.findViewById(R.id.edt_name);
        nameLayout=v.findViewById(R.id.txt_name);
        designationEdit=v.findViewById(R.id.edt_designation);
        anameEdit=v.findViewById(R.id.edt_aname);
        anameLayout=v.findViewById(R.id.txt_aname);
        lnameEdit=v.findViewById(R.id.edt_lname);
        lnameLayout=v.findViewById(R.id.txt_lname);
        fnameEdit=v.findViewById(R.id.edt_fname);
        fnameLayout=v.findViewById(R.id.txt_fname);
        sectorEdit=v.findViewById(R.id.edt_sector);
        sectorLayout=v.findViewById(R.id.txt_sector);
        cityEdit=v.findViewById(R.id.edt_city);
        cityLayout=v.findViewById(R.id.txt_city);
        searchButton =  v.findViewById(R.id.btn_search);

        // Owner 12049 gets the extended filter fields instead of the name field
        if(userSession.getOwnerId().equalsIgnoreCase("12049")){
            nameLayout.setVisibility(View.GONE);
            fnameLayout.setVisibility(View.VISIBLE);
            lnameLayout.setVisibility(View.VISIBLE);
            anameLayout.setVisibility(View.VISIBLE);
            sectorLayout.setVisibility(View.VISIBLE);
            cityLayout.setVisibility(View.VISIBLE);
        } else {
            nameLayout.setVisibility(View.VISIBLE);
        }

        // Started after the visibility switch. The dropdown data arrives later, from the worker
        // thread.
        loadFilterOptions();

        // Only the fields visible for the current owner get a listener that opens the dropdown on
        // click.
        if(userSession.getOwnerId().equalsIgnoreCase("12049")) {
            fnameEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fnameEdit.showDropDown();
                }
            });

            lnameEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lnameEdit.showDropDown();
                }
            });

            anameEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    anameEdit.showDropDown();
                }
            });

            designationEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    designationEdit.showDropDown();
                }
            });

            sectorEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sectorEdit.showDropDown();
                }
            });

            cityEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cityEdit.showDropDown();
                }
            });
        }else {
            designationEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    designationEdit.showDropDown();
                }
            });

            nameEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    nameEdit.showDropDown();
                }
            });
        }

        // Appends "column like '%value%' AND " for each non-blank field, with city last and given
        // no trailing AND. Example: designation "Sales" and city "Paris" give designation like
        // '%Sales%' AND city like '%Paris%'. Designation alone first gives "designation like
        // '%Sales%' AND ", and the trim and suffix cut leave it ending in one space.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception here is only logged. The dialog then stays open and the listener
                // is not called.
                try {
                    // Single quotes are doubled so typed values cannot break out of the SQL literals
                    String name =nameEdit.getText().toString().replace("'", "''"),query="",design=designationEdit.getText().toString().replace("'", "''"),fname =fnameEdit.getText().toString().replace("'", "''"),lname =lnameEdit.getText().toString().replace("'", "''"),aname=anameEdit.getText().toString().replace("'", "''"),city=cityEdit.getText().toString().replace("'", "''"),sector=sectorEdit.getText().toString().replace("'", "''");

                    // Fields hidden for the current owner are still read, but they stay blank
                    // unless text was entered, so they add nothing.
                    if(AppUtils.isValidString(name)){
                        query=query + "empName like '%" + name + "%'" + " AND ";
                    }

                    if(AppUtils.isValidString(design)){
                        query=query + "designation like '%" + design + "%'" + " AND ";
                    }

                    if(AppUtils.isValidString(fname)){
                        query=query + "fName like '%" + fname + "%'" + " AND ";
                    }

                    if(AppUtils.isValidString(lname)){
                        query=query + "lName like '%" + lname + "%'" + " AND ";
                    }

                    if(AppUtils.isValidString(aname)){
                        query=query + "aName like '%" + aname + "%'" + " AND ";
                    }

                    if(AppUtils.isValidString(sector)){
                        query=query + "sector like '%" + sector + "%'" + " AND ";
                    }

                    if(AppUtils.isValidString(city)){
                        query=query + "city like '%" + city + "%'";
                    }

                    // Trimming first lets the endsWith check see "AND" rather than "AND "; the
                    // substring then removes just those three letters.
                    query=query.trim();

                    if (query.endsWith("AND")) {
                        query = query.substring(0, query.length() - 3);
                    }

                    // When every field is blank, the listener receives an empty string.
                    if (searchListener != null) {
                        searchListener.onSearch(query);
                    }
                    dismiss();
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        });

    }
}
