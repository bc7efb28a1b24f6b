/*
 * Hosts the member hierarchy list as a single fragment under a toolbar and opens a chat room for
 * whatever is picked. initViews adds the fragment. Choices arrive through onItemChanged and go to
 * ChatRoomActivity as toId, toName and isGrp extras, after which this screen finishes.
 */
package jalvilia.chatui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.callbacks.ItemChangeListener;
import app.hierarchy.ui.HierarchyListFragment;

import jalvilia.roomdb.tables.ChatGroupT;

import com.norrorex.on.R;

import common.db.tables.HierarchyEmployeT;

public class ChatOrgMembersActivity extends AppCompatActivity
        implements ItemChangeListener {

    public Toolbar toolbar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        initViews();
        initContent();
    }


    public final void initViews(){
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("New Chat");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FragmentManager manager = getSupportFragmentManager();
        if (manager.findFragmentById(R.id.fragment) == null) {
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment fragment = HierarchyListFragment.newInstance();
        // The fragment goes into the R.id.fragment container of the toolbar layout. commit
        // schedules the transaction rather than running it immediately.
        transaction.add(R.id.fragment, fragment);
        transaction.commit();
        }
    }

    public final void initContent() {

    }


     /**
      * Groups pass their own room flag as isGrp, while openEmployeeChat below always passes 0.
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


    @Override
    public void onItemChanged(Object item, int position) {
        // position 1 expects a ChatGroupT and 2 a HierarchyEmployeT. A mismatched item throws
        // ClassCastException, and any other value does nothing.
        if(position==1){
            openGroupChat((ChatGroupT) item);
        }else if(position==2){
            openEmployeeChat((HierarchyEmployeT)item);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both search and refresh are made visible. onOptionsItemSelected here does not handle
        // their clicks, so they pass on to the superclass.
        getMenuInflater().inflate(R.menu.menu_search_refresh, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        MenuItem refresItem = menu.findItem(R.id.menu_refresh);

        searchItem.setVisible(true);
        refresItem.setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow finishes the activity without consuming the event.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
