/*
 * Shows a paged list of stats report rows for one report and date, filtered by the tag lists that
 * match the app type passed in the intent. onCreate reads the extras first, then initViews sets
 * the toolbar title from appType, connects the RecyclerView to a PagedReportAdapter, gets the
 * UIStatsViewModel and starts observeReport. Each page list the view model emits switches the
 * LoadFrameLayout to content or empty and is then given to the adapter. readIntentExtras must run
 * before initViews, because the title, the query and the tag selection all read appType, reportId
 * and reportDate.
 */
package jalvilia.uistats;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.viewmodel.UIStatsViewModel;
import app.stats.StatsTags;
import app.stats.adapter.PagedReportAdapter;
import app.util.StatusCodes;

import jalvilia.roomdb.tables.UIStatsReportT;

import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.product.views.LoadFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UIStatsDetailedReportActivity extends AppCompatActivity {
	public Toolbar toolbar;
	public RecyclerView recyclerView;
	public LinearLayoutManager layoutManager;
	public UIStatsViewModel viewModel;
	public PagedReportAdapter adapter;
	public FloatingActionButton fab;
	public LoadFrameLayout loadFrameLayout;
	/**
	 * Set only from the "id" extra and passed to getStatsPage as the report key; stays null when
	 * the intent has no extras.
	 */
	public String reportId;
	public String reportDate;
	/**
	 * Bundle.getInt returns 0 for a missing key, and 0 is the combined "Over All" case in both the
	 * title and the tag selection.
	 */
	public int appType;
	/**
	 * Supplies the per-app tag lists and must exist before observeReport calls
	 * getSelectedCategories.
	 */
	public StatsTags statsHelper;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_thread);
		// Created before initViews, because initViews ends in observeReport, which reads the tag
		// lists through this helper.
		statsHelper = new StatsTags();
		readIntentExtras();
		initViews();
		initState();
	}

	// read the extras sent with the intent
	public final void readIntentExtras() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			reportId = extras.getString("id");
			String name = extras.getString("name");
			reportDate = extras.getString("cDate");
			appType = extras.getInt("appType");
		}
	}

	public final void initViews() {
		toolbar = findViewById(R.id.toolbar);
		// An appType that matches none of these branches leaves the toolbar with the layout's own
		// title.
		if (appType == StatusCodes.APP_CHAT_CENTER) {
			toolbar.setTitle("Chat Center");
		} else if (appType == StatusCodes.APP_CHAT) {
			toolbar.setTitle("Chat");
		} else if (appType == StatusCodes.APP_SCREENING) {
			toolbar.setTitle("Screening");
		} else if (appType == StatusCodes.APP_AUDITING) {
			toolbar.setTitle("Auditing");
		} else if (appType == StatusCodes.APP_AUDIO_CONFERENCE) {
			toolbar.setTitle("Audio Conference");
		} else if (appType == StatusCodes.APP_COMMUNICATION) {
			toolbar.setTitle("Communication");
		} else if (appType == StatusCodes.APP_RTHR) {
			toolbar.setTitle("RTHR");
		} else if (appType == StatusCodes.APP_CALL_CENTER) {
			toolbar.setTitle("Call Center");
		} else if (appType == StatusCodes.APP_MANUAL_DIALED) {
			toolbar.setTitle("Manual Dailed Calls");
		} else if (appType == 0) {
			toolbar.setTitle("Over All");
		}
		setSupportActionBar(toolbar);
		// setSupportActionBar has just installed the toolbar, so the action bar is non-null here
		// and shows the up arrow handled in onOptionsItemSelected.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		recyclerView = findViewById(R.id.recyclerView);
		fab = findViewById(R.id.my_fab);
		fab.hide();

		layoutManager = new LinearLayoutManager(this);
		loadFrameLayout = findViewById(R.id.loadFrameLayout);
		// The loading state stays until the first page list reaches the observer in observeReport.
		loadFrameLayout.showLoading();
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		adapter = new PagedReportAdapter(getApplicationContext());
		recyclerView.setAdapter(adapter);
		// ViewModelProviders.of(this) scopes the model to this activity, so it is kept across
		// configuration changes instead of being rebuilt.
		viewModel = ViewModelProviders.of(this).get(UIStatsViewModel.class);
		observeReport();

	}

	public final void initState() { }

	public final void observeReport() {

		// The observer is bound to this activity's lifecycle, so it gets callbacks only while the
		// activity is started and is removed on destroy.
		viewModel.getStatsPage(reportId, reportDate, getSelectedCategories()).observe(this, new Observer<PagedList<UIStatsReportT>>() {
			@Override
			public void onChanged(@Nullable PagedList<UIStatsReportT> pagedList) {
				// The emitted list is used without a null check; an empty list shows the empty
				// state and any rows show the content.
				if (pagedList.size()>0) {
					loadFrameLayout.showContent();
				} else {
					loadFrameLayout.showEmpty();
				}
				adapter.submitList(pagedList);
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow closes the screen, and the item is still passed to the superclass.
		if (item.getItemId() == android.R.id.home) {
			this.finish();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Builds a new list on every call. Each app type maps to one helper list; for example APP_CHAT
	 * uses getChatTags while APP_AUDIO_CONFERENCE uses getAudioConferenceTags. appType 0 concatenates all
	 * nine lists in the fixed order below and keeps any duplicates. Any other value returns an
	 * empty list.
	 */
	public final List<String> getSelectedCategories() {
		List<String> selectedCategories = new ArrayList<>();
		List<String> chatCategories;
		if(appType == StatusCodes.APP_CHAT){
			  chatCategories = statsHelper.getChatTags();
			selectedCategories.addAll(chatCategories);
		} else if(appType == StatusCodes.APP_CHAT_CENTER){
			chatCategories = statsHelper.getJalviLiaTags();
			selectedCategories.addAll(chatCategories);
		} else if(appType == StatusCodes.APP_AUDIO_CONFERENCE){
			chatCategories = statsHelper.getAudioConferenceTags();
			selectedCategories.addAll(chatCategories);
		} else if(appType == StatusCodes.APP_AUDITING){
			chatCategories = statsHelper.getAuditingTags();
			selectedCategories.addAll(chatCategories);
		} else if(appType == StatusCodes.APP_COMMUNICATION){
			chatCategories = statsHelper.getCommunicationTags();
			selectedCategories.addAll(chatCategories);
		} else if(appType == StatusCodes.APP_RTHR){
			chatCategories = statsHelper.getRthrTags();
			selectedCategories.addAll(chatCategories);
		} else if(appType == StatusCodes.APP_CALL_CENTER){
			chatCategories = statsHelper.getCallCenterTags();
			selectedCategories.addAll(chatCategories);
		} else if(appType == StatusCodes.APP_SCREENING){
			chatCategories = statsHelper.getScreeningTags();
			selectedCategories.addAll(chatCategories);
		} else if(appType == StatusCodes.APP_MANUAL_DIALED){
			chatCategories = statsHelper.getManualDialedTags();
			selectedCategories.addAll(chatCategories);
		} else if(appType == 0){
			selectedCategories.addAll(statsHelper.getChatTags());
			selectedCategories.addAll(statsHelper.getJalviLiaTags());
			selectedCategories.addAll(statsHelper.getAudioConferenceTags());
			selectedCategories.addAll(statsHelper.getAuditingTags());
			selectedCategories.addAll(statsHelper.getCommunicationTags());
			selectedCategories.addAll(statsHelper.getRthrTags());
			selectedCategories.addAll(statsHelper.getCallCenterTags());
			selectedCategories.addAll(statsHelper.getScreeningTags());
			selectedCategories.addAll(statsHelper.getManualDialedTags());
		}
		return selectedCategories;
	}

	/**
	 * Static accessor that returns the adapter of the given instance.
	 */
	public static PagedReportAdapter getAdapter(UIStatsDetailedReportActivity uiStatsDetailedReportActivity) {
		return uiStatsDetailedReportActivity.adapter;
	}

	/**
	 * Static accessor that returns the load layout of the given instance.
	 */
	public static LoadFrameLayout getLoadFrameLayout(UIStatsDetailedReportActivity uiStatsDetailedReportActivity) {
		return uiStatsDetailedReportActivity.loadFrameLayout;
	}
}
