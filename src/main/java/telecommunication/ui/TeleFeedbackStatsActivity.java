/*
 * Feedback results of one campaign in two tabs: the per-question stats and the summary. The
 * campaign id and its service type come in the extras "campaignId" and "type"; both tabs read
 * them from this activity.
 */
package telecommunication.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.norrorex.on.R;

import java.util.ArrayList;

import app.broadcast.CampaignStatsFragment;
import app.broadcast.FeedbackSummaryFragment;
import app.screens.TabsActivity;

public class TeleFeedbackStatsActivity extends TabsActivity {
    public String campaignId;
    public int type;

    public String getCampaignId() {
        return campaignId;
    }

    @Override
    public void populateFragments(ArrayList<Fragment> fragments) {
        Fragment stats = new CampaignStatsFragment();
        Bundle statsArgs = new Bundle();
        statsArgs.putString("title", "Stats");
        stats.setArguments(statsArgs);
        fragments.add(stats);

        Fragment summary = new FeedbackSummaryFragment();
        Bundle summaryArgs = new Bundle();
        summaryArgs.putString("title", "Summary");
        summary.setArguments(summaryArgs);
        fragments.add(summary);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_viewpager);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            campaignId = extras.getString("campaignId");
            type = extras.getInt("type");
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Feedback");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setupTabs();
        setupPager();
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
