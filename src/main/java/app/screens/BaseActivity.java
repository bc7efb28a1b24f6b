package app.screens;

import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norrorex.on.R;

/**
 * Base of the module screens. A subclass sets its own layout (one with an R.id.toolbar) and then
 * calls one of the toolbar methods below, which all make that toolbar the action bar with an Up
 * arrow; the Up arrow closes the screen.
 */
public class BaseActivity extends AppCompatActivity {

    public Toolbar toolbar;

    /**
     * Finds R.id.toolbar in the current layout, makes it the action bar and shows the Up arrow.
     */
    public void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * As setupToolbar(), titled with the given text.
     */
    public void setupToolbar(String title) {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * As setupToolbar(String), with a subtitle under the title.
     */
    public void setupToolbar(String title, String subtitle) {
        setupToolbar(title);
        toolbar.setSubtitle(subtitle);
    }

    public void initToolbar(String title) {
        setupToolbar(title);
    }

    public void setToolbarTitle(String title) {
        setupToolbar(title);
    }

    public void setScreenTitle(String title) {
        setupToolbar(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
