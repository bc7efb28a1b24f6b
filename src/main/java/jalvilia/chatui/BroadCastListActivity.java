/*
 * Shows a GroupListFragment under a toolbar titled "New Broadcast", with a search and refresh menu
 * and an up arrow that closes the screen. onCreate sets the layout first, because initToolbar and
 * showBroadcastFragment both look up views in it.
 */
package jalvilia.chatui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import app.chat.fragments.NewChatGroupFragment;

public class BroadCastListActivity extends AppCompatActivity {


    public Toolbar toolbar;
    /**
     * Must run after setContentView, because findViewById returns null before the layout is set
     * and setTitle would then throw.
     */
    public final void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("New Broadcast");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    /**
     * Adds a new fragment into the R.id.fragment container of the layout set in onCreate.
     */
    public final void showBroadcastFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
         transaction.add(R.id.fragment,new NewChatGroupFragment());
        transaction.commit();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        initToolbar();
        if (savedInstanceState == null) {
            showBroadcastFragment();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home id belongs to the up arrow enabled in initToolbar; after finish the call still
        // falls through to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
