/*
 * Creates a label under a parent, or renames an existing one, while collecting member ids that are
 * shown as chips. The "pid" extra gives the parent and the "id" extra names a label to edit. Once
 * the view model emits that label, the label field is set and saveLabel updates it. Otherwise
 * saveLabel builds a new LabelFileT and writes it to a fresh Firestore document. The members list
 * starts with the current user. Picks from the designation screen come back through
 * onActivityResult and are appended without duplicates, each with a removable chip.
 */
package kr.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.hierarchy.DesignationBasedViewActivity;
import com.norrorex.on.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

import common.db.tables.HierarchyEmployeT;

import app.screens.BaseActivity;
import com.google.firebase.firestore.DocumentReference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.data.ContentDataStore;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.SelectionCache;
import app.util.UserSession;

import privovio.roomdb.tables.LabelFileT;

import app.inbox.LabelFileViewModel;

public class NewKRLabelActivity extends BaseActivity {

  /**
   * Links the picker launched in setupMemberPicker to the result handled in onActivityResult.
   */
  private static final int LABEL_ASSIGN_REQ_CODE = 1;

  private String labelId = null;
  private String parentId = null;
  private TextInputEditText labelNameInput;
  private TextView membersInfo;
  private ChipGroup memberChips;
  /**
   * Member ids saved on a new label. It is created in initViews holding the current user, and the
   * chips mirror it.
   */
  private List<String> members = null;
  private LabelFileViewModel viewModel;
  /**
   * Stays null until observeLabel receives a stored label. Whether it is set decides between
   * update and create in saveLabel.
   */
  private LabelFileT label = null;
  private UserSession session;

  private void addMemberChip(final HierarchyEmployeT user) {

    Chip chip = new Chip(this);
    chip.setText("" + user.getEmpName());
    // The tag holds the employee id, so the close handler can remove that same id from members.
    chip.setTag("" + user.getEmpId());
    chip.setCheckable(false);
    chip.setCloseIconVisible(true);
    chip.setOnCloseIconClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            try {
              // Removing the id from both the chip group and the list keeps the saved users in
              // step with what is shown.
              memberChips.removeView(view);
              String empId = view.getTag().toString();
              members.remove(empId);
            } catch (final Exception e) {
            }
          }
        });

    memberChips.addView(chip);
  }

  private void addCurrentUserChip() {

    Chip chip = new Chip(this);
    // This chip has no close icon, so the current user cannot be removed through the chips.
    chip.setText("me");
    chip.setTag("" + session.getUserId());
    chip.setCheckable(false);
    chip.setCloseIconVisible(false);

    memberChips.addView(chip);
  }

  private void initViews() {
    memberChips = (ChipGroup) findViewById(R.id.chip_grp);
    membersInfo = (TextView) findViewById(R.id.members_info);
    labelNameInput = (TextInputEditText) findViewById(R.id.edt_label_name);

    session = UserSession.getInstance(getApplicationContext());

    // Because the list starts with the current user, a label created without any picks still has
    // exactly one member.
    members = new ArrayList();
    members.add(session.getUserId());
  }

  private void addMembers(List<String> newMembers) {
    if (newMembers == null) return;
    ContentDataStore contentDataStore = ContentDataStore.getInstance(getApplicationContext());
    // A single lookup covers all new ids, and chips are then added in the order of newMembers.
    HashMap<String, HierarchyEmployeT> empMap = contentDataStore.getEmployeeMapByIds(newMembers);
    for (int i = 0; i < newMembers.size(); i++) {
      HierarchyEmployeT user = empMap.get(newMembers.get(i));
      addMemberChip(user);
    }
  }

  private void observeLabel() {
    viewModel
        .getLabelById(labelId)
        .observe(
            this,
            new Observer<LabelFileT>() {
              @Override
              public void onChanged(@Nullable LabelFileT labelFile) {
                // A null emission, such as an id with no stored label, is ignored here.
                if (labelFile == null) return;
                label = labelFile;
                labelNameInput.setText(label.getName());
              }
            });
  }

  private void saveLabel() {
    try {
      String labelName = labelNameInput.getText().toString();
      if (!AppUtils.isValidString(labelName)) {
        AppUtils.showCenterToast(getApplicationContext(), "Enter Label Name");
        return;
      }

      // Editing changes only the name and clears the server latest time before the update. The
      // members collected here are not applied to an existing label.
      if (label != null) {

        label.setName(labelName);
        label.setServerLatestTime(null);
        viewModel.updateLabel(label);
        AppUtils.showCenterToast(getApplicationContext(), "Label Updated.");
      } else {

        // The reference's generated id becomes the label's own id, so the stored object and its
        // document share one id.
        DocumentReference repository =
            FirestoreConstants.getInstance().getCollection(FirestoreConstants.LABEL_FILES);

        LabelFileT newLabel = new LabelFileT();
        newLabel.setCreatedBy(session.getUserId());
        newLabel.setCreatedName(session.getDisplayName());
        newLabel.setCreatedDate(new Date());
        newLabel.setName(labelName);
        newLabel.setParentId(parentId);
        newLabel.setViewType(99);
        newLabel.setLabelFileId(repository.getId());

        // Makes sure the creator is a member even if the list no longer holds their id.
        if (!members.contains(session.getUserId())) {
          members.add(session.getUserId());
        }

        newLabel.setUsers(members);
        // The count equals the number of members: the creator plus two picks gives 3.
        newLabel.setCount(members.size());

        newLabel.setOwnerId(session.getOwnerId());

        // set is not awaited, so the toast and finish happen right away, without waiting for the
        // write to finish.
        repository.set(newLabel);

        AppUtils.showCenterToast(getApplicationContext(), "Label Created.");
      }
      // Reached after either branch. An empty name returns earlier with a toast and keeps the
      // screen open for correction.
      finish();
    } catch (final Exception e) {
    }
  }

  private void setupMemberPicker() {
    membersInfo.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            try {
              SelectionCache.reset();

              Intent intent =
                  new Intent(getApplicationContext(), DesignationBasedViewActivity.class);
              startActivityForResult(intent, LABEL_ASSIGN_REQ_CODE);
            } catch (final Exception e) {
            }
          }
        });
  }

  private void readExtras() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      parentId = bundle.getString("pid");
      labelId = bundle.getString("id");
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // "finalMembers" is a comma-separated id string. With members [me, a] and a result of "a,b",
    // only b is added to both members and newMembers, so one new chip appears.
    if (resultCode == RESULT_OK && requestCode == LABEL_ASSIGN_REQ_CODE) {
      try {
        Bundle bundle = intent.getExtras();
        List<String> newMembers = null;
        if (bundle != null) {
          String empIds = bundle.getString("finalMembers");
          bundle.getString("memberNames");
          newMembers = new ArrayList();
          if (AppUtils.isValidString(empIds)) {
            List<String> selIds = Arrays.asList(empIds.split(","));
            for (int k = 0; k < selIds.size(); k++) {
              if (!members.contains(selIds.get(k))) {
                members.add(selIds.get(k));
                newMembers.add(selIds.get(k));
              }
            }
          }
        }
        // When the result has no extras, newMembers stays null and addMembers returns without
        // adding chips.
        addMembers(newMembers);
      } catch (final Exception e) {
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_new_label_kr);
    setToolbarTitle("New Label");
    viewModel = ViewModelProviders.of(this).get(LabelFileViewModel.class);

    // readExtras comes before the labelId check that decides whether to load an existing label.
    // addCurrentUserChip follows initViews, which sets session and memberChips.
    readExtras();
    initViews();
    setupMemberPicker();
    if (AppUtils.isValidString(labelId)) {
      observeLabel();
    }
    addCurrentUserChip();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.menu_save, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The save item runs saveLabel. Every item then falls through to the superclass handler.
    switch (item.getItemId()) {
      case R.id.menu_save:
        saveLabel();
    }
    return super.onOptionsItemSelected(item);
  }
}
