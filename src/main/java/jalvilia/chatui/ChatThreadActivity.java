/*
 * Shows the main chat pager fragment under a toolbar titled with the app name passed in the
 * intent. loadAppName must run before initViews because the title is read from appName. If the
 * extra is missing, appName stays null and the title reads "null".
 */
package jalvilia.chatui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.chat.fragments.MainPagerFragment;
import app.util.UserSession;

import com.norrorex.on.R;

import app.screens.BaseActivity;

public class ChatThreadActivity extends BaseActivity {

    public Toolbar toolbar;
    public String appName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        UserSession userSession = UserSession.getInstance(getApplicationContext());
        loadAppName();

        initViews();
        initListeners();
    }

    public final void initViews(){
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(""+appName);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FragmentManager manager = getSupportFragmentManager();
        if (manager.findFragmentById(R.id.fragment) == null) {
            FragmentTransaction transaction = manager.beginTransaction();
            Fragment fragment = new MainPagerFragment();
            transaction.add(R.id.fragment , fragment);
            transaction.commit();
        }
    }

    public final void initListeners(){

    }

    public final void loadAppName(){
        try {
            Bundle bundle = getIntent().getExtras();
            if(bundle != null){
                // Any exception while reading the extras is swallowed, leaving appName as it was.
                appName = bundle.getString("appName");
            }
        }catch (Exception e){
            //connot read title.
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes the screen, and the event still goes on to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
