/*
 * Displays an event description passed in the intent, in an EditText under a toolbar titled
 * "Description". onCreate calls readIntentExtras before showDescription, so description and type
 * are set when the rendering is chosen.
 */
package event.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norrorex.on.R;

import app.util.AppUtils;

public class MoreDetailsActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public EditText descriptionView;

    /**
     * getInt returns 0 when the "type" extra is absent, and 0 selects HTML rendering.
     */
    public int type ;
    public String description ;


    public void showDescription() {
        try {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle("Description");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            descriptionView = findViewById(R.id.edt_desc);
            // Raw text is shown only when type is 1 and the description passes isValidString.
            // Every other case, including type 1 with a rejected description, is parsed as HTML,
            // so "<b>Hi</b>" appears bold unless type is 1.
            if(type == 1  && AppUtils.isValidString(description)) {
                descriptionView.setText(description);
            }
            else {
                descriptionView.setText(Html.fromHtml(description));
            }
        }catch (Exception e){}
    }

    public final void readIntentExtras() {
        try {
            Bundle intentExtras = getIntent().getExtras();
            if (intentExtras != null) {
                intentExtras.getString("eventId");
                description = intentExtras.getString("eventDesc");
                type = intentExtras.getInt("type");
            }
        }catch (Exception e){}
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_details);

        readIntentExtras();
        showDescription();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
