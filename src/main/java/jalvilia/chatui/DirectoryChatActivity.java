/*
 * Shows the employee hierarchy fragment under a toolbar with the fixed title "Hierarchy". onCreate
 * sets the layout, and initViews then adds an up arrow to the toolbar and places the fragment in
 * the R.id.fragment container in one transaction.
 */
package jalvilia.chatui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.chat.fragments.EmployeeHierarchyFragment;
import app.screens.BaseActivity;
import app.util.StatusCodes;
import app.util.UserSession;

import com.norrorex.on.R;

public class DirectoryChatActivity extends BaseActivity{

    public Toolbar toolbar;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        UserSession userSession = UserSession.getInstance(getApplicationContext());

        readAppName();
        initViews();
        initListeners();
    }


    public final void initViews(){
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Hierarchy");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The fragment reads its app type from the arguments, so it gets the chat app type.
        Fragment fragment = new EmployeeHierarchyFragment();
        Bundle args = new Bundle();
        args.putInt("appType", StatusCodes.CHAT_APP_TYPE);
        fragment.setArguments(args);
        if (manager.findFragmentById(R.id.fragment) == null) {
            transaction.add(R.id.fragment , fragment);
            transaction.commit();
        }
    }

    public final void initListeners(){

    }

    public final void readAppName(){
        try {
            Bundle bundle = getIntent().getExtras();
            if(bundle != null){
                String appName = bundle.getString("appName");
            }
        }catch (Exception e){
            //connot read title.
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow finishes the activity; returning the superclass result leaves every other
        // item to the framework.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
