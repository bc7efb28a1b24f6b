/*
 * Tabbed screen for one report with two StatsReportFragment pages, today and yesterday. Each page
 * gets the report id, name and a date formatted as yyyy-MM-dd. onCreate reads the extras, sets the
 * toolbar, runs the inherited tab and pager setup, and then starts a UIStatsFetchTask for the
 * report and its owner.
 */
package jalvilia.uistats;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norrorex.on.R;

import app.stats.fragment.StatsReportFragment;
import app.sync.UIStatsFetchTask;
import app.util.DateHelper;
import app.screens.TabsActivity;

import java.util.ArrayList;

public class UIStatsReportActivity extends TabsActivity {
	public String reportId;
	public String reportName;
	public String ownerId;

	@Override
	public void populateFragments(ArrayList<Fragment> fragments) {
		StatsReportFragment todayFragment = new StatsReportFragment();
		Bundle todayFragmentArgs = new Bundle();
		todayFragmentArgs.putString("title", "To-day");
		// Concatenating with "" turns a missing id into the text "null" rather than a null extra.
		todayFragmentArgs.putString("id", "" + reportId);
		todayFragmentArgs.putString("name", "" + reportName);
		todayFragmentArgs.putString("cDate", ""+ DateHelper.getInstance(getApplicationContext()).formatCurrentDate("yyyy-MM-dd"));
		todayFragment.setArguments(todayFragmentArgs);
		fragments.add(todayFragment);

		StatsReportFragment ydayFragment = new StatsReportFragment();
		Bundle ydayArgs = new Bundle();
		ydayArgs.putString("title", "Yesterday");
		ydayArgs.putString("id", "" + reportId);
		ydayArgs.putString("name", "" + reportName);
		// An offset of -1 day gives yesterday's date in the same pattern as the first tab.
		ydayArgs.putString("cDate", ""+ DateHelper.getInstance(getApplicationContext()).formatDateOffsetDays("yyyy-MM-dd", -1));
		ydayFragment.setArguments(ydayArgs);
		fragments.add(ydayFragment);
	}

	@Override
	public void setupTabs() {
		super.setupTabs();
	}

	@Override
	public void setupPager() {
		super.setupPager();
	}

	// read the extras sent with the intent
	public final void readIntentExtras() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			reportId = extras.getString("id");
			reportName = extras.getString("name");
			ownerId = extras.getString("ownerId");
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tab_viewpager);
		// Must come before setupToolbar and setupPager so that reportName and reportId are set
		// when the title and the fragment arguments are built.
		readIntentExtras();
		setupToolbar("" + reportName, "Time Log");
		setupTabs();
		setupPager();
		// The fetch starts only after the pages exist, with whatever reportId and ownerId the
		// intent supplied, which may be null.
		new UIStatsFetchTask(this, reportId, ownerId).execute();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow finishes the screen, and the item is still passed to the superclass.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
