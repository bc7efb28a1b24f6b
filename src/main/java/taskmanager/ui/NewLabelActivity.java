/*
 * Creates a task label for one app type, or renames an existing one when an "id" extra is given.
 * The label is written to the taskLabelList collection and to the local label table, so pickers
 * list it at once. The current user is always one of the label's members; more can be picked
 * through the designation-based member picker.
 */
package taskmanager.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.firestore.DocumentReference;
import com.norrorex.hierarchy.DesignationBasedViewActivity;
import com.norrorex.on.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.data.ContentDataStore;
import app.util.AppUtils;
import app.util.SelectionCache;
import app.util.UserSession;
import app.viewmodel2.TaskViewModel;
import common.db.tables.HierarchyEmployeT;
import taskmanager.roomdb.converters.FirestoreConstants;
import taskmanager.roomdb.tables.TaskLabelT;

public class NewLabelActivity extends AppCompatActivity {

    /** Request code of the member picker started from this screen. */
    public static final int REQUEST_MEMBERS = 4101;
    /** Request code under which a caller may start this screen for a result. */
    public static final int REQUEST_CODE = 4102;

    public String labelId;
    public int appType;
    public TextInputEditText labelNameInput;
    public TextView membersInfo;
    public ChipGroup memberChips;
    public List<String> members;
    public TaskLabelT label;
    public UserSession session;
    public TaskViewModel taskViewModel;

    public final void readExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            labelId = bundle.getString("id");
            appType = bundle.getInt("appType");
        }
    }

    public final void addMemberChip(String id, String name, boolean removable) {
        Chip chip = new Chip(this);
        chip.setText(name);
        chip.setTag(id);
        chip.setCheckable(false);
        chip.setCloseIconVisible(removable);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                memberChips.removeView(view);
                members.remove(view.getTag().toString());
            }
        });
        memberChips.addView(chip);
    }

    public final void observeLabel() {
        taskViewModel.observeTaskLabel(labelId).observe(this, new Observer<TaskLabelT>() {
            @Override
            public void onChanged(@Nullable TaskLabelT taskLabel) {
                if (taskLabel == null) {
                    return;
                }
                label = taskLabel;
                labelNameInput.setText(taskLabel.getTitle());
            }
        });
    }

    public final void saveLabel() {
        String title = labelNameInput.getText() == null ? "" : labelNameInput.getText().toString().trim();
        if (!AppUtils.isValidString(title)) {
            AppUtils.showCenterToast(getApplicationContext(), "Enter Label Name");
            return;
        }
        long now = System.currentTimeMillis();
        if (label != null) {
            // Editing changes only the title; the members stay as they are.
            label.setTitle(title);
            label.setLastUpdateTime(now);
            label.setServerLatestTime(null);
            AppUtils.showCenterToast(getApplicationContext(), "Label Updated.");
        } else {
            DocumentReference document = FirestoreConstants.getInstance().getCollection(FirestoreConstants.taskLabelList);
            label = new TaskLabelT();
            label.setLabelId(document.getId());
            label.setTitle(title);
            label.setAppType(appType);
            label.setUsers(members);
            label.setCreatedBy(session.getUserId());
            label.setCreatedName(session.getDisplayName());
            label.setOwnerId(session.getOwnerId());
            label.setProjectId(session.getProjectId());
            label.setStatus("1");
            label.setCreatedDate(now);
            label.setLastUpdateTime(now);
            AppUtils.showCenterToast(getApplicationContext(), "Label Created.");
        }
        // The remote copy is merged under the label id; the local row is replaced so the label
        // shows in the pickers without waiting for the sync.
        taskViewModel.updateTaskLabel(label);
        taskViewModel.saveTaskLabels(Collections.singletonList(label));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != RESULT_OK || requestCode != REQUEST_MEMBERS || intent == null || intent.getExtras() == null) {
            return;
        }
        String ids = intent.getExtras().getString("finalMembers");
        if (!AppUtils.isValidString(ids)) {
            return;
        }
        List<String> picked = new ArrayList<>();
        for (String id : Arrays.asList(ids.split(","))) {
            if (!members.contains(id)) {
                members.add(id);
                picked.add(id);
            }
        }
        HashMap<String, HierarchyEmployeT> employees = ContentDataStore.getInstance(getApplicationContext()).getEmployeeMapByIds(picked);
        for (String id : picked) {
            HierarchyEmployeT employee = employees.get(id);
            addMemberChip(id, employee != null ? employee.getEmpName() : id, true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_label_kr);
        setTitle("New Label");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        readExtras();

        session = UserSession.getInstance(getApplicationContext());
        taskViewModel = ViewModelProviders.of(this).get(TaskViewModel.class);
        memberChips = (ChipGroup) findViewById(R.id.chip_grp);
        membersInfo = (TextView) findViewById(R.id.members_info);
        labelNameInput = (TextInputEditText) findViewById(R.id.edt_label_name);

        members = new ArrayList<>();
        members.add(session.getUserId());
        addMemberChip(session.getUserId(), "me", false);

        membersInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectionCache.reset();
                startActivityForResult(new Intent(getApplicationContext(), DesignationBasedViewActivity.class), REQUEST_MEMBERS);
            }
        });
        if (AppUtils.isValidString(labelId)) {
            setTitle("Edit Label");
            observeLabel();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            saveLabel();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
