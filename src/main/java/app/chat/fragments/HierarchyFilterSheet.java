/*
 * Offers a bottom sheet that works in one of two modes, chosen by configure before the view is
 * created. In the default mode it shows filter choices, and OK maps the chosen label to a
 * lowercase filterType and opens HierarchyFilterWiseActivity. In mode 1 it hides those choices and
 * instead lists the employees whose column named by filterType equals filterValue. Tapping one of
 * them opens ChatRoomActivity for that employee. Row ids and tags set in createRadioButton are
 * what the member listener reads back, and exceptions in setup and handlers are swallowed.
 */
package app.chat.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import jalvilia.chatui.ChatRoomActivity;
import jalvilia.chatui.HierarchyFilterWiseActivity;

import com.norrorex.on.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import common.db.tables.HierarchyEmployeT;

import java.util.ArrayList;

import app.callbacks.MessageListener;
import app.copy.DataRepository;
import app.data.ContentDataStore;
import app.util.AppUtils;
import app.util.UserSession;

public class HierarchyFilterSheet extends BottomSheetDialogFragment {

    public TextView  filterLabel, membersLabel, okButton;
    public RadioGroup filterGroup;
    public RadioGroup memberGroup;
    /**
     * Only 1 is tested; 0, the default, or any other value shows the filter choices.
     */
    public int mode = 0;
    /**
     * filterValue and filterType are read only by populateMembers, in mode 1.
     */
    public String filterValue;
    public String filterType;

    /**
     * Must run before onCreateView, which reads mode to choose the layout; chatList and listener
     * are not kept.
     */
    public void configure(Fragment chatList, int mode, String filterValue, String filterType, MessageListener listener) {
        this.mode = mode;
        this.filterValue = filterValue;
        this.filterType = filterType;
    }

    /**
     * The member listener is attached only in mode 1, while okButton gets its handler in both
     * modes even though mode 1 hides it.
     */
    public final void bindListeners() {
        try {
            if(mode == 1){

                memberGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        try{
                            // The checked id is the row index and the tag holds the employee id
                            // used to load the record; if that fails, the exception is swallowed
                            // and no chat opens.
                            RadioButton rb =  memberGroup.findViewById(memberGroup.getCheckedRadioButtonId());
                            HierarchyEmployeT emp =  DataRepository.getInstance(getContext()).getEmployeeById(""+rb.getTag().toString());
                            Intent intentOpenChat= new Intent(getContext(), ChatRoomActivity.class);
                            intentOpenChat.putExtra("toId",emp.getEmpId());
                            intentOpenChat.putExtra("toName",emp.getEmpName());
                            intentOpenChat.putExtra("isGrp",0);
                            // The chat opens from the sheet's context while the sheet itself stays
                            // open.
                            getContext().startActivity(intentOpenChat);
                        }catch (Exception e){}
                    }
                });

            }
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        // With nothing checked the id is -1, findViewById finds no view, and the
                        // user is asked to select.
                        RadioButton rb =  filterGroup.findViewById(filterGroup.getCheckedRadioButtonId());
                        if (rb == null) {
                            AppUtils.showCenterToast(getContext(), "Please select...");
                            return;
                        }
                            // The displayed label, matched ignoring case, picks the filterType
                            // extra; for example a button reading 'City' starts
                            // HierarchyFilterWiseActivity with filterType 'city'.
                            if (rb.getText().toString().equalsIgnoreCase("Department")) {
                                Intent intent = new Intent(getContext(), HierarchyFilterWiseActivity.class);
                                intent.putExtra("filterType", "department");
                                startActivity(intent);
                            } else if (rb.getText().toString().equalsIgnoreCase("Designation")) {
                                Intent intent = new Intent(getContext(), HierarchyFilterWiseActivity.class);
                                intent.putExtra("filterType", "designation");
                                startActivity(intent);
                            } else if (rb.getText().toString().equalsIgnoreCase("Sector")) {
                                Intent intent = new Intent(getContext(), HierarchyFilterWiseActivity.class);
                                intent.putExtra("filterType", "sector");
                                startActivity(intent);
                            } else if (rb.getText().toString().equalsIgnoreCase("City")) {
                                Intent intent = new Intent(getContext(), HierarchyFilterWiseActivity.class);
                                intent.putExtra("filterType", "city");
                                startActivity(intent);
                            } else if (rb.getText().toString().equalsIgnoreCase("State")) {
                                Intent intent = new Intent(getContext(), HierarchyFilterWiseActivity.class);
                                intent.putExtra("filterType", "state");
                                startActivity(intent);
                            } else {
                                // A label outside the five keeps the sheet open.
                                AppUtils.showCenterToast(getContext(), "Please select...");
                                return;
                            }
                            // Reached only after one of the five branches has started the
                            // activity.
                            dismiss();
                    }catch (Exception e){}
                }
            });

        }catch (Exception e){}
    }

    /**
     * Rows are cleared first, so a second call replaces the list rather than appending. An
     * unmatched filterType leaves the group empty, and a null one throws and is swallowed.
     */
    public final void populateMembers(){
        try{
            Context context = getContext();
            memberGroup.removeAllViews();
            // quotes in the value are doubled so it stays inside the SQL string literal
            if(filterType.equalsIgnoreCase("designation")){
               // For filterValue R&D's team the selection becomes designation ='R&D''s team'. A
               // null filterValue becomes the text null through String.valueOf.
               String selection = "designation ='"+String.valueOf(filterValue).replace("'","''")+"'";
               ArrayList<HierarchyEmployeT> employes = ContentDataStore.getInstance(getContext()).getEmployeesSorted(selection,null);
               // Row ids run 0, 1, 2 and so on, in the order getEmployeesSorted returns.
               for (int counter = 0; counter < employes.size(); counter ++)
                   memberGroup.addView(createRadioButton(context, employes.get(counter), counter ));
           }else if(filterType.equalsIgnoreCase("department")){
               String selection = "department ='"+String.valueOf(filterValue).replace("'","''")+"'";
               ArrayList<HierarchyEmployeT> employes = ContentDataStore.getInstance(getContext()).getEmployeesSorted(selection,null);
               for (int counter = 0; counter < employes.size(); counter ++)
                   memberGroup.addView(createRadioButton(context, employes.get(counter), counter ));
           }else if(filterType.equalsIgnoreCase("sector")){
               String selection = "sector ='"+String.valueOf(filterValue).replace("'","''")+"'";
               ArrayList<HierarchyEmployeT> employes = ContentDataStore.getInstance(getContext()).getEmployeesSorted(selection,null);
               for (int counter = 0; counter < employes.size(); counter ++)
                   memberGroup.addView(createRadioButton(context, employes.get(counter), counter ));
           }else if(filterType.equalsIgnoreCase("city")){
               String selection = "city ='"+String.valueOf(filterValue).replace("'","''")+"'";
               ArrayList<HierarchyEmployeT> employes = ContentDataStore.getInstance(getContext()).getEmployeesSorted(selection,null);
               for (int counter = 0; counter < employes.size(); counter ++)
                   memberGroup.addView(createRadioButton(context, employes.get(counter), counter ));
           }else if(filterType.equalsIgnoreCase("state")){
               String selection = "state ='"+String.valueOf(filterValue).replace("'","''")+"'";
               ArrayList<HierarchyEmployeT> employes = ContentDataStore.getInstance(getContext()).getEmployeesSorted(selection,null);
               for (int counter = 0; counter < employes.size(); counter ++)
                   memberGroup.addView(createRadioButton(context, employes.get(counter), counter ));
           }
        }catch (Exception e){}
    }

    /**
     * The id equals the row index, so getCheckedRadioButtonId yields it, and the tag keeps the
     * employee id that the member listener reads back. Text size 16 is in scaled pixels, the
     * default unit of setTextSize(float); padding is in raw pixels.
     */
    public RadioButton createRadioButton(Context context, HierarchyEmployeT emp, int counter ){
        RadioButton radioButton = new RadioButton(context);
        radioButton.setText(emp.getEmpName());
        radioButton.setTag(emp.getEmpId());
        radioButton.setId(counter);
        radioButton.setTextSize(16);
        radioButton.setTextColor(Color.parseColor("#717171"));
        radioButton.setPadding(10,15,5,15);
        radioButton.setChecked(false);
        return radioButton;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated against container without attaching, since the fragment adds the view itself.
        View view = inflater.inflate(R.layout.filter_wise_bottom_sheet, container, false);
        try{
            UserSession.getInstance(getContext());
            filterGroup = view.findViewById(R.id.rgp_filter_wise);
            memberGroup = view.findViewById(R.id.rgp_members);
            okButton = view.findViewById(R.id.txt_ok);
            membersLabel = view.findViewById(R.id.txt_members);
            filterLabel = view.findViewById(R.id.txt_filter);
            // mode 1 lists the members of the chosen filter value instead of the filter choices
            if(mode == 1){
                filterGroup.setVisibility(View.GONE);
                filterLabel.setVisibility(View.GONE);
                okButton.setVisibility(View.GONE);
                membersLabel.setVisibility(View.VISIBLE);
                memberGroup.setVisibility(View.VISIBLE);
                // Only mode 1 loads members, so filterType and filterValue matter only there.
                populateMembers();
            }
            // Runs in both modes after the member rows exist. If setup throws, the view is still
            // returned, possibly without listeners.
            bindListeners();
        }catch (Exception e){}
        return view;
    }
}
