/*
 * Lets the user pick a chat partner from two tabs, groups and organisation members, and opens a
 * chat room with the pick. The pager adapter creates both fragments once and labels each tab from
 * the "title" argument it set. Choices arrive through onItemChanged, where a type code decides how
 * the item is cast. The target is then sent to ChatRoomActivity as toId, toName and isGrp extras,
 * and this screen closes.
 */
package jalvilia.chatui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.callbacks.ItemChangeListener;
import app.chat.fragments.NewChatGroupFragment;
import app.hierarchy.ui.HierarchyListFragment;

import jalvilia.roomdb.tables.ChatGroupT;

import com.norrorex.on.R;
import com.google.android.material.tabs.TabLayout;

import common.db.tables.HierarchyEmployeT;

import java.util.ArrayList;

public class ChatMembersActivity extends AppCompatActivity
        implements ItemChangeListener {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public Toolbar toolbar;
    public MembersPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_viewpager);
        initViews();

        setupPager();
    }


    public final void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("New Chat");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setVisibility(View.VISIBLE);

    }


    /**
     * isGrp carries the group's own room flag, whereas openEmployeeChat always sends 0. Calling
     * finish removes this picker, so going back from the chat skips it.
     */
    public void openGroupChat(ChatGroupT group) {
        Intent intent = new Intent(getApplicationContext(), ChatRoomActivity.class);
        intent.putExtra("toId", group.getGroupId());
        intent.putExtra("toName", group.getGroupName());
        intent.putExtra("isGrp", group.getIsRoomChat());
        startActivity(intent);
        finish();
    }

    public void openEmployeeChat(HierarchyEmployeT employee) {
        Intent intent = new Intent(getApplicationContext(), ChatRoomActivity.class);
        intent.putExtra("toId", employee.getEmpId());
        intent.putExtra("toName", employee.getEmpName());
        intent.putExtra("isGrp", 0);
        startActivity(intent);
        finish();
    }


    public final void setupPager() {
        pagerAdapter = new MembersPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // The tab strip takes its tabs and labels from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onItemChanged(Object item, int position) {
        // position is a type code here, not a pager index: 1 means the item is a ChatGroupT and 2
        // a HierarchyEmployeT. A mismatched item throws ClassCastException, and any other value is
        // ignored.
        if(position==1){
            openGroupChat((ChatGroupT) item);
        }else if(position==2){
            openEmployeeChat((HierarchyEmployeT)item);
        }
    }

    public class MembersPagerAdapter extends FragmentPagerAdapter {
        public ArrayList<Fragment> fragments;

        public MembersPagerAdapter(){
            // Uses the activity's fragment manager. The fragment list is built once here, and
            // getItem returns the same instances every time.
            super(getSupportFragmentManager());
            fragments = createFragments();
        }

        /**
         * Index 0 is the groups list with isRoom set to 1, and index 1 is the member hierarchy.
         * The order here is the tab order.
         */
        public final ArrayList<Fragment> createFragments(){
            ArrayList<Fragment> fragments = new ArrayList<>();

            NewChatGroupFragment fragment = new NewChatGroupFragment();
            Bundle args1 = new Bundle();
            args1.putString("title", "Groups");
            args1.putInt("isRoom", 1);
            fragment.setArguments(args1);
            fragments.add(fragment);

            Fragment fragment_dir = HierarchyListFragment.newInstance();
            Bundle args = new Bundle();
            args.putString("title", "Org Members");
            fragment_dir.setArguments(args);
            fragments.add(fragment_dir);

            return fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = fragments.get(position);
            return fragment;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // The title comes from the bundle set in createFragments, so every fragment in the
            // list needs a "title" argument.
            String title = ((Fragment)(fragments.get(position))).getArguments().getString("title");
            return title;
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes the screen, and the item is still passed on to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
