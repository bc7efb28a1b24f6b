/*
 * Edits one level of an in-memory organisation chart: the employees listed under the person whose
 * name and mobile arrived as extras. Each level's list is kept in OrgChatMainActivity.employeeMap,
 * keyed by that mobile. readExtras picks up a list built earlier, and updateView writes the
 * current list back after every change. Adds and edits go through AddEmployeeDialog and
 * memberListener. Removals, edits and drilling down come from adapter clicks, and drilling down
 * opens another instance of this activity one level deeper.
 */
package com.norrorex.hierarchy;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.product.views.LoadFrameLayout;

import common.db.tables.HierarchyEmployeT;

import app.screens.BaseActivity;
import app.employee.list.OrgChartAdapter;
import app.hierarchy.ui.AddEmployeeDialog;
import app.util.UserSession;

import java.util.ArrayList;
import java.util.List;

public class OrgChatChildActivity extends BaseActivity {


    public List<HierarchyEmployeT> members;
    /**
     * Used to reject duplicate numbers on add. It is filled from members restored from the map
     * and kept in step with adds, edits and removals.
     */
    public List<String> contactNumbers;
    public OrgChartAdapter membersAdapter;

    public RecyclerView recyclerView;
    public LoadFrameLayout loadFrame;
    public FloatingActionButton newFab;
    public String name, mobile;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_chat_main);

        members = new ArrayList<>();
        contactNumbers = new ArrayList<>();
        new ArrayList<>();
        UserSession.getInstance(getApplicationContext());
        // readExtras must run before initViews, because it may replace members with the stored
        // list, and the adapter is built around that list object.
        readExtras();
        setToolbarTitle(""+name);
        initViews();
        initAddButton();
        requestContactPermission();
    }

    public final void initViews() {
        newFab = findViewById(R.id.my_fab_new);
        loadFrame = findViewById(R.id.loadFrameLayout);
        recyclerView = findViewById(R.id.recyclerView);
        // The adapter receives the same list reference, so changes made in place appear after
        // notifyDataSetChanged.
        membersAdapter = new OrgChartAdapter(getApplicationContext(), members);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        Drawable d = ContextCompat.getDrawable(getApplicationContext(), R.drawable.recyc_line_shape);
        ((DividerItemDecoration) itemDecoration).setDrawable(d);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(membersAdapter);
        membersAdapter.setListener(new OrgChartAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType) {
                // Each row's tag holds its position as text. viewType 1 removes the row, 2 opens
                // the dialog to edit that row, and any other value opens the child level keyed by
                // that employee's contact number.
                int position = 0;
                try {
                    if (viewType == 1) {
                        position = Integer.parseInt(view.getTag().toString());
                        HierarchyEmployeT removed = members.remove(position);
                        contactNumbers.remove(removed.getContactNumber());
                        updateView();
                    } else if (viewType == 2) {
                        position = Integer.parseInt(view.getTag().toString());
                        AddEmployeeDialog dialog = new AddEmployeeDialog();
                        dialog.setListener(memberListener);
                        dialog.setEditTarget(members.get(position), position);
                        dialog.show(getSupportFragmentManager(), "add_new_dialog");
                    } else {
                        position = Integer.parseInt(view.getTag().toString());
                        HierarchyEmployeT model = members.get(position);

                        Intent intent = new Intent(getApplicationContext(), OrgChatChildActivity.class);
                        intent.putExtra("name", model.getEmpName());
                        intent.putExtra("mobile", model.getContactNumber());
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    Log.e("OrgChatChildActivity", "Row click failed", e);
                }
            }
        });


    }

    /**
     * The result only affects the error view; granting the permission does nothing more. The
     * rationale path shows the same error and then lets the request continue.
     */
    public final void requestContactPermission() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.READ_CONTACTS)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse permission) {
                        TextView errorTxt = loadFrame.findViewById(R.id.txt_error);
                        errorTxt.setText("Disabled Contact Permission.");
                        loadFrame.showError();

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
                        TextView errorTxt = loadFrame.findViewById(R.id.txt_error);
                        errorTxt.setText("Disabled Contact Permission.");
                        loadFrame.showError();
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * An empty list shows the empty state. Otherwise the adapter receives the shared map and is
     * refreshed.
     */
    public final void updateView() {
        if (members.size() <= 0) {
            loadFrame.showEmpty();
        } else {
            loadFrame.showContent();
            membersAdapter.setChildrenMap(OrgChatMainActivity.employeeMap);
            membersAdapter.notifyDataSetChanged();
        }
        // The list is stored under this level's mobile after every change, even when it is empty,
        // so the parent level reads the current state.
        OrgChatMainActivity.employeeMap.put(mobile,members);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on resume picks up changes that child levels wrote into the shared map.
        updateView();
    }

    //handle add contact click
    public final void initAddButton() {
        newFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddEmployeeDialog dialog = new AddEmployeeDialog();
                dialog.setListener(memberListener);
                dialog.show(getSupportFragmentManager(), "add_new_dialog");
            }
        });

    }

    public AddEmployeeDialog.EmployeeListener memberListener = new AddEmployeeDialog.EmployeeListener() {
        @Override
        public void onEmployeeAdded(HierarchyEmployeT member) {

            // A contact number that has already been added is ignored without any message.
            if (!contactNumbers.contains(member.getContactNumber())) {
                members.add(member);
                contactNumbers.add(member.getContactNumber());
                updateView();
            }

        }

        @Override
        public void onEmployeeUpdated(HierarchyEmployeT member, int position) {
            // The edited entry replaces the one at its position, and its number replaces the old one.
            HierarchyEmployeT old = members.set(position, member);
            contactNumbers.remove(old.getContactNumber());
            contactNumbers.add(member.getContactNumber());
            updateView();
        }
    };

    public final void readExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            name = bundle.getString("name");
            mobile = bundle.getString("mobile");
        }
        // A stored non-empty list replaces the fresh empty one, so the map and this screen share
        // one list object.
        List<HierarchyEmployeT> employees = OrgChatMainActivity.employeeMap.get(mobile);
        if(employees!=null && employees.size()>0){
            this.members =employees;
            for (HierarchyEmployeT employee : employees) {
                contactNumbers.add(employee.getContactNumber());
            }
        }
    }


}
