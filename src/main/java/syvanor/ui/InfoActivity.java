/*
 * Read-only details of one lead, customer or collection record. The record is named by the
 * "leadId" extra and the app it belongs to by "appId"; the hosted info fragment reads leadId from
 * this activity and observes the record itself.
 */
package syvanor.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.norrorex.on.R;

import app.leads.LeadInfoFragment;
import app.screens.BaseActivity;

public class InfoActivity extends BaseActivity {
    public String leadId;
    public int appId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            leadId = extras.getString("leadId");
            appId = extras.getInt("appId");
        }
        setupToolbar("Info");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment, new LeadInfoFragment()).commit();
        }
    }
}
