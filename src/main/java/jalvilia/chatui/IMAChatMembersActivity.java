/*
 * Hosts a HierarchyListFragment for starting a new chat. It acts as the ItemChangeListener for the
 * picked item. Choosing a group or an employee opens ChatRoomActivity with the target's id, name
 * and group flag, then closes this screen so back does not return here.
 */
package jalvilia.chatui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import app.callbacks.ItemChangeListener;
import app.hierarchy.ui.HierarchyListFragment;

import jalvilia.roomdb.tables.ChatGroupT;

import com.norrorex.on.R;

import common.db.tables.HierarchyEmployeT;

/**
 * Implements ItemChangeListener so picked items are routed to openGroupChat or openEmployeeChat.
 */
public class IMAChatMembersActivity extends AppCompatActivity implements ItemChangeListener{
    public Toolbar toolbar;
    public HierarchyListFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        setupViews();
    }

    public final void setupViews(){
        toolbar=findViewById(R.id.toolbar);
        toolbar.setTitle("New Chat");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        fragment=new HierarchyListFragment();

        transaction.replace(R.id.fragment,fragment);
        transaction.commit();
    }

    public void openGroupChat(ChatGroupT group){
        Intent intent=new Intent(getApplicationContext(),ChatRoomActivity.class);
        intent.putExtra("toId",group.getGroupId());
        intent.putExtra("toName",group.getGroupName());
        // The group flag comes from the group's room-chat value, while employee chats always send
        // 0.
        intent.putExtra("isGrp",group.getIsRoomChat());
        startActivity(intent);
        // Finishing here removes the picker from the back stack.
        finish();
    }

    public void openEmployeeChat(HierarchyEmployeT employeT){
        Intent intent=new Intent(getApplicationContext(),ChatRoomActivity.class);
        intent.putExtra("toId",employeT.getEmpId());
        intent.putExtra("toName",employeT.getEmpName());
        intent.putExtra("isGrp",0);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem){
        int id=menuItem.getItemId();
        switch (id){
            case android.R.id.home:finish();break;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onItemChanged(@Nullable Object objChange, int type) {
        if(type==1){
            openGroupChat((ChatGroupT)objChange);
        }else if(type==2){
            openEmployeeChat((HierarchyEmployeT) objChange);
        }
    }
}
