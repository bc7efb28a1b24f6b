package app.screens;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norrorex.on.R;

public class ToolbarActivity extends AppCompatActivity {


    public Toolbar toolbar;

    /**
     * For customizing toolbar
     */
    public void onToolbarSetup() {

    }

    /**
     * Implement this method for initializing layout XML, If not implemented default layout will be used.
     */
    public void inflateLayout() {
        // The default layout; subclasses override this to use their own layout.
        setContentView(R.layout.activity_apps_home_grid_fab);
    }


    /**
     * Findviewbyid for toolbar and setup
     */
    public void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The hook runs before setSupportActionBar, so subclasses can change the toolbar before it
        // becomes the action bar.
        onToolbarSetup();
        setSupportActionBar(toolbar);
        // If the layout has no R.id.toolbar, getSupportActionBar returns null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Implement tasks for setting up data, invoked after toolbar setup.
     */
    public void setupContent() {

    }


    /**
     * Setting up listeners, invoked after content setup.
     */
    public void setupListeners() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This order matters: layout, then toolbar, then content, then listeners. Each step relies
        // on the views the step before it created.
        inflateLayout();
        setupToolbar();
        setupContent();
        setupListeners();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow that setupToolbar enables closes this activity.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

    }


}
