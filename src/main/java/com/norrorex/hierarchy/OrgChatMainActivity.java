/*
 * Lets the user build a list of employees to place under one parent in the org hierarchy and posts
 * that list to the server. The parent id and name arrive as intent extras. A floating button and
 * the adapter's edit action both open an AddEmployeeDialog, and the dialog reports back through
 * the shared selectionListener. That listener and the adapter's remove action change
 * selectedEmployees and selectedNumbers together and then call refreshAdapter. The save menu item
 * builds one JSON payload from the list, and the server's answer comes back in onStatusChanged.
 */
package com.norrorex.hierarchy;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.product.views.LoadFrameLayout;

import common.db.tables.HierarchyEmployeT;

import download.util.Logger;
import app.network.ApiResponse;
import app.employee.list.OrgChartAdapter;
import app.hierarchy.ui.AddEmployeeDialog;
import app.screens.BaseActivity;
import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.request.ServerSyncHandler;
import app.util.AppUtils;
import app.util.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrgChatMainActivity extends BaseActivity implements StatusListener
{
    private FloatingActionButton addButton;
    private LoadFrameLayout loadFrame;
    private RecyclerView recyclerView;
    private OrgChartAdapter employeeAdapter;

    /**
     * selectedEmployees is the list the adapter shows and submitSelection sends, while
     * selectedNumbers holds the same employees' contact numbers for the duplicate check, so every
     * add and remove path updates both.
     */
    private List<HierarchyEmployeT> selectedEmployees;
    private List<String> selectedNumbers;
    /**
     * Static, but replaced with a new empty map in each onCreate and handed to the adapter on
     * every non-empty refresh.
     */
    public static HashMap<String, List<HierarchyEmployeT>> employeeMap;

    private String parentName, parentId;

    /**
     * One listener instance serves both the add dialog and the edit dialog, so both report into
     * the same lists.
     */
    private AddEmployeeDialog.EmployeeListener selectionListener = new AddEmployeeDialog.EmployeeListener()
    {
        @Override public void onEmployeeAdded(HierarchyEmployeT employee)
        {
            // Uniqueness is by contact number, so picking an employee whose number is already
            // listed is silently ignored and nothing refreshes.
            if(!selectedNumbers.contains(employee.getContactNumber()))
            {
                selectedEmployees.add(employee);
                selectedNumbers.add(employee.getContactNumber());
                refreshAdapter();
            }
        }

        // The old entry is removed and the edited one appended, so an edited employee moves to the
        // end of the list and the rows after the old position shift up by one.
        @Override public void onEmployeeUpdated(HierarchyEmployeT employee, int position)
        {
            selectedEmployees.remove(position);
            selectedNumbers.remove(position);
            selectedEmployees.add(employee);
            selectedNumbers.add(employee.getContactNumber());
            refreshAdapter();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_chat_main);
        selectedEmployees = new ArrayList<>();
        selectedNumbers = new ArrayList<>();
        employeeMap = new HashMap<>();
        List<String> sel = new ArrayList<>();

        // Extras must be read before the title is set, because when extras are absent parentName
        // stays null and the string concatenation shows "null" as the title.
        readIntentExtras();

        setToolbarTitle(""+parentName);

        // initViews runs first because it assigns addButton, which setupAddButton then uses.
        initViews();
        setupAddButton();
    }

    private void initViews()
    {
        addButton = findViewById(R.id.my_fab_new);
        loadFrame = findViewById(R.id.loadFrameLayout);
        recyclerView = findViewById(R.id.recyclerView);

        // The adapter is given the same list instance, so changes to selectedEmployees followed by
        // refreshAdapter update the rows without building a new adapter.
        employeeAdapter = new OrgChartAdapter(getApplicationContext(), selectedEmployees);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecor = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        itemDecor.setDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.recyc_line_shape));
        recyclerView.addItemDecoration(itemDecor);
        recyclerView.setAdapter(employeeAdapter);
        employeeAdapter.setListener(new OrgChartAdapter.OnItemClickListener()
        {
            // 1 = remove, 2 = edit, anything else opens the employee's children
            @Override public void onItemClick(View view, int i)
            {
                try
                {
                    if(i==1)
                    {
                        // The row position is carried in the view tag; a non-numeric tag or a
                        // stale index throws, and the catch below only logs it.
                        int pos = Integer.parseInt(view.getTag().toString());
                        // The number is read and removed before the employee, because after
                        // remove(pos) the same index would point at the next employee.
                        selectedNumbers.remove(selectedEmployees.get(pos).getContactNumber());
                        selectedEmployees.remove(pos);
                        refreshAdapter();
                    }
                    else if(i==2)
                    {
                        int pos = Integer.parseInt(view.getTag().toString());
                        AddEmployeeDialog dialog = new AddEmployeeDialog();
                        dialog.setListener(selectionListener);
                        dialog.setParentId(parentId);
                        // The position is passed so that onEmployeeUpdated can replace exactly
                        // this entry.
                        dialog.setEditTarget(selectedEmployees.get(pos), pos);
                        dialog.show(getSupportFragmentManager(),"add_new_dialog");
                    }
                    else
                    {
                        int pos = Integer.parseInt(view.getTag().toString());
                        HierarchyEmployeT employee = selectedEmployees.get(pos);

                        // The child screen receives the employee's name and mobile number; this
                        // screen's parentId is not passed on.
                        Intent intent = new Intent(getApplicationContext(),OrgChatChildActivity.class);
                        intent.putExtra("name",employee.getEmpName());
                        intent.putExtra("mobile",employee.getContactNumber());
                        startActivity(intent);
                    }
                }
                catch(Exception ignored)
                {Logger.logException(ignored);}
            }
        });
    }

    /**
     * Switches between the empty state and the list and refreshes the rows; it runs after every
     * change and in onResume, so the first display already shows the empty state for an empty
     * list.
     */
    private void refreshAdapter()
    {
        if(selectedEmployees.size() <= 0)
        {
            loadFrame.showEmpty();
        }else
        {
            loadFrame.showContent();
            employeeAdapter.setChildrenMap(employeeMap);
            employeeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                break;

            case R.id.menu_save:
                submitSelection();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Refuses to send an empty list, then builds a payload with the session's user and owner ids
     * and one object per employee, all under this screen's parentId.
     */
    private void submitSelection()
    {
        if(selectedEmployees.size() <= 0)
        {
            AppUtils.showCenterToast(getApplicationContext(),"Select atleast one member");
            return;
        }
        try
        {
            UserSession session = UserSession.getInstance(getApplicationContext());
            JSONObject mainObject = new JSONObject();
            mainObject.put("userId",session.getUserId());
            mainObject.put("ownerId",session.getOwnerId());

            JSONArray empArray = new JSONArray();
            for(int i = 0;i<selectedEmployees.size();i++)
            {
                HierarchyEmployeT emp = selectedEmployees.get(i);

                String alias = "", childs = "";
                // At most one of childs and alias is filled: a valid other-info string wins, and
                // level is used only when other info is not valid; for example other info "x" with
                // level "L" gives childs "x" and alias "".
                if(AppUtils.isValidString(emp.getEmpOtherInfo()))
                {
                    childs = emp.getEmpOtherInfo();
                }
                else if(AppUtils.isValidString(emp.getLevel()))
                {
                    alias = emp.getLevel();
                }

                JSONObject object = new JSONObject();
                object.put("empName",emp.getEmpName());
                object.put("contactNumber",emp.getContactNumber());
                object.put("empId",""+"");
                object.put("designation",emp.getDesignation());
                object.put("parentId",parentId);
                object.put("parentMobile",""+"");
                object.put("alias",""+alias);
                object.put("childs",""+childs);

                // isReplace is sent as 1 for employees marked selected and 0 for all others.
                if(emp.isSelected())
                    object.put("isReplace",1);
                else
                    object.put("isReplace",0);

                empArray.put(object);
            }

            mainObject.put("emp",empArray);
            String jsonData = "Json="+mainObject.toString();
            // This activity is passed as the status listener with request code 3, so the result
            // arrives in onStatusChanged.
            if(AppUtils.isNetworkConnected(getApplicationContext()))
                ServerRequestTask.newInstance().executeWithDialog(this,
                        AppConfig.get().hierarchyUrl, mainObject.toString(), true,
                        this, new ServerSyncHandler(), 3);
            else
                AppUtils.showCenterToast(getApplicationContext(),"No internet connection.");
        }
        catch(Exception ignored)
        {Logger.logException(ignored);}
    }

    private void setupAddButton()
    {
        addButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                AddEmployeeDialog dialog = new AddEmployeeDialog();
                dialog.setParentId(parentId);
                dialog.setListener(selectionListener);
                dialog.show(getSupportFragmentManager(),"add_new_dialog");
            }
        });
    }

    private void readIntentExtras()
    {
        Bundle extras = getIntent().getExtras();
        if(extras!=null)
        {
            parentId = extras.getString("id");
            parentName = extras.getString("name");
        }
    }

    @Override public void onResume()
    {
        super.onResume();
        refreshAdapter();
    }

    /**
     * A successful response closes the screen, and the server message is shown as a toast in both
     * cases; a null response throws inside the try and is swallowed.
     */
    @Override public void onStatusChanged(ApiResponse response, int requestCode)
    {
        try
        {
            if(response.isSuccess())
                finish();
            AppUtils.showCenterToast(getApplicationContext(),""+response.getMessage());
        }
        catch(Exception ignored)
        {}
    }
}
