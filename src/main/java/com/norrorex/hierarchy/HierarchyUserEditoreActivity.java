/*
 * Edits one employee of the org chart. The row whose empId came as the "id" extra is read from the
 * local hierarchy table and shown in AddEmployeeDialog in edit mode. The saved name, mobile,
 * designation and linked persons are put on that row, which is posted whole to the employee update
 * api with the session's userId and ownerId, the way HierarchyEmployeFragment posts its delete
 * actions. The screen closes when the dialog is closed without saving, or when the reply arrives.
 */
package com.norrorex.hierarchy;

import android.database.DatabaseUtils;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;

import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.data.ContentDataStore;
import app.hierarchy.ui.AddEmployeeDialog;
import app.network.ApiResponse;
import app.request.ServerSyncHandler;
import app.util.AppUtils;
import app.util.UserSession;

import common.db.tables.HierarchyEmployeT;

public class HierarchyUserEditoreActivity extends AppCompatActivity implements StatusListener {

    public HierarchyEmployeT employee;
    /**
     * Set once the update is posted, so closing the dialog then waits for the reply.
     */
    public boolean saving = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String empId = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null)
            empId = extras.getString("id");
        if (!AppUtils.isValidString(empId)) {
            finish();
            return;
        }
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (f instanceof AddEmployeeDialog && !saving)
                    finish();
            }
        }, false);
        final String id = empId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<HierarchyEmployeT> rows = ContentDataStore.getInstance(getApplicationContext())
                        .getEmployeesSorted("empId = " + DatabaseUtils.sqlEscapeString(id), null);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (rows == null || rows.isEmpty()) {
                            AppUtils.showCenterToast(getApplicationContext(), "Employee not found.");
                            finish();
                        } else if (!isFinishing()) {
                            employee = rows.get(0);
                            showEditor();
                        }
                    }
                });
            }
        }).start();
    }

    public final void showEditor() {
        AddEmployeeDialog dialog = new AddEmployeeDialog();
        dialog.setEditTarget(employee, 0);
        dialog.setListener(new AddEmployeeDialog.EmployeeListener() {
            @Override
            public void onEmployeeAdded(HierarchyEmployeT added) {
            }

            @Override
            public void onEmployeeUpdated(HierarchyEmployeT edited, int position) {
                employee.setEmpName(edited.getEmpName());
                employee.setContactNumber(edited.getContactNumber());
                employee.setDesignation(edited.getDesignation());
                if (edited.getEmpOtherInfo() != null)
                    employee.setEmpOtherInfo(edited.getEmpOtherInfo());
                if (edited.getLevel() != null)
                    employee.setLevel(edited.getLevel());
                sendUpdate();
            }
        });
        dialog.show(getSupportFragmentManager(), "edit_employee");
    }

    public final void sendUpdate() {
        try {
            UserSession session = UserSession.getInstance(getApplicationContext());
            JSONObject obj = new JSONObject(new Gson().toJson(employee));
            obj.put("userId", session.getUserId());
            obj.put("ownerId", session.getOwnerId());
            saving = true;
            ServerRequestTask.newInstance().executeWithDialog(this,
                    AppConfig.getInstance().employeeUpdateUrl, obj.toString(), true, this, new ServerSyncHandler(), 2);
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    public void onStatusChanged(ApiResponse response, int requestCode) {
        try {
            AppUtils.showCenterToast(getApplicationContext(), "" + response.getMessage());
        } catch (Exception e) {
        }
        finish();
    }
}
