/*
 * Shows the member list of one group on its own screen. It reads the group id and name from the
 * "id" and "name" extras, observes the stored group by id, and on each non-null emission sets up
 * the toolbar and adds a GroupMembersFragment built from that group. The home button closes the
 * screen.
 */
package combination.communication;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;

import common.roomdb.tables.PelneVexGroupsT;

import app.conference.GroupMembersFragment;
import app.crm.viewmodel.ContactGroupViewModel;
import app.util.AppUtils;

public class ChatGroupMembersViewActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public String groupName, groupId;
    public PelneVexGroupsT group;
    public ContactGroupViewModel groupViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        groupViewModel = ViewModelProviders.of(this).get(ContactGroupViewModel.class);
        readIntentExtras();
        observeGroup();
    }

    /**
     * Runs on every group emission, each time building a new fragment from the latest group that
     * replaces the one in the fragment container.
     */
    public final void showMembersFragment() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("" + groupName);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        GroupMembersFragment groupMembersFragment = new GroupMembersFragment();
        groupMembersFragment.setGroup(groupId, group);
        fm.replace(R.id.fragment, groupMembersFragment);
        fm.commit();
    }

    public final void observeGroup() {
        try {
            // An invalid or missing id registers no observer, so only the empty layout is shown.
            if (AppUtils.isValidString(groupId)) {
                groupViewModel.observeGroup(groupId).observe(this, new Observer<PelneVexGroupsT>() {
                    @Override
                    public void onChanged(PelneVexGroupsT group) {
                        // Null emissions are ignored, so the fragment appears only once the group
                        // row exists.
                        if (group == null) return;
                        ChatGroupMembersViewActivity.this.group = group;
                        showMembersFragment();
                    }
                });
            }

        } catch (Exception e) {
        }
    }

    /**
     * The keys match the extras ChatGroupDetailsActivity puts in when it opens this screen;
     * groupId must be read before observeGroup runs.
     */
    public final void readIntentExtras() {
        try {
            Bundle b = getIntent().getExtras();
            if (b != null) {
                groupId = b.getString("id");
                groupName = b.getString("name");
            }
        } catch (Exception e) {
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
