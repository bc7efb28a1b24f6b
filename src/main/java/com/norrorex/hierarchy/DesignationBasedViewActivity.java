/*
 * Member picker with two tabs, an employee hierarchy that can be drilled into and a designation
 * list. Selections live in the static SelectionCache. Creation clears that cache, then
 * loadSavedSelections refills it from TempFileStore on a background thread and builds the tabs on
 * the UI thread. The OK button expands the chosen roles into employee ids, counts every selection
 * and runs MembersWithListTask or MembersNoListTask on a new thread; the task saves and builds the
 * result intent, and its finisher returns it. Back and up both cancel and clear the cache.
 */
package com.norrorex.hierarchy;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norrorex.on.R;
import com.google.android.material.tabs.TabLayout;

import common.db.tables.HierarchyEmployeT;

import app.callbacks.MessageListener;
import app.data.ContentDataStore;
import app.util.SelectionCache;
import app.util.AppUtils;
import app.util.TempFileStore;
import app.util.UserSession;
import app.hierarchy.ui.HierarchyEmployeeListFragment;
import app.hierarchy.ui.HierarchyFragment;
import app.hierarchy.ui.HierarchySelectionListener;
import app.hierarchy.ui.KeyValueOption;

import java.util.ArrayList;
import java.util.HashMap;

public class DesignationBasedViewActivity extends AppCompatActivity implements MessageListener {

	public Toolbar toolbar;
	public ViewPager viewPager;
	public TabPagerAdapter pagerAdapter;
	public TabLayout tabLayout;
	public LinearLayout progressLayout;
	public TextView okButton;
	/**
	 * The store that the member tasks save into, reached through getMemberLoader.
	 */
	public TempFileStore memberLoader;
	/**
	 * Taken from the "obj" extra and passed to each hierarchy page as its "obj" argument.
	 */
	public String objValue;
	/**
	 * Maps the employee id of each hierarchy page that was opened to its title; reloadFragment
	 * reads it to rebuild an earlier page.
	 */
	public HashMap<String, String> designationMap = null;
	public String currentUserId;
	public int selectedCount = 0;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(com.norrorex.on.R.layout.activity_select_members);
		designationMap = new HashMap<>();
		memberLoader = new TempFileStore(getApplicationContext());
		UserSession.getInstance(this);
		// This starts the background load, whose tab setup is posted to the UI thread and so runs
		// after onCreate returns. By then setupToolbar has set currentUserId, which
		// createFragments needs.
		readIntentExtras();
		setupToolbar();
		// Needs okButton, which setupToolbar looks up.
		setupOkButton();
	}

	public final void clearSelections() {
		SelectionCache.reset();;
	}

	@Override public void onMessage(String message) { }
	/**
	 * On the hierarchy page a KeyValueOption with a key that is not enabled is rebuilt through
	 * reloadFragment and the screen stays open. Every other case cancels, clears the cache and
	 * finishes.
	 */
	public final void handleBackAction() {
		Fragment fragment = pagerAdapter == null ? null : pagerAdapter.getItem(viewPager.getCurrentItem());
		if (fragment != null && fragment instanceof KeyValueOption) {
			KeyValueOption key = (KeyValueOption) fragment;
			// The root hierarchy page gets a value but no key in createFragments, so pressing back
			// there always leaves the screen.
			if ((key != null && key.getKey() != null)) {
				if (!key.getEnabled()) {
					pagerAdapter.reloadFragment(key,viewPager.getCurrentItem());
					return;
				}
			}
			setResult(RESULT_CANCELED,new Intent());
		}else
			setResult(RESULT_CANCELED,new Intent());
		clearSelections();
		finish();
	}

	public final void setupToolbar() {
		toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle("Select Members");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		currentUserId = UserSession.getInstance(getApplicationContext()).getUserId();

		okButton = findViewById(R.id.btn_ok);
	}

	/**
	 * Does nothing here. The finishers call it instead of setResult when the activity was not
	 * started for a result.
	 */
	public void deliverResult(final Intent resultIntent){
	}

	/**
	 * A non-null list always takes the designation path, even when it is empty. Example: 2 phone
	 * numbers, 1 contact and 3 role employees give a count of 6 and run MembersWithListTask. A
	 * total of 0 on either path shows a toast and starts no thread. Exceptions are swallowed.
	 */
	public void submitSelection(ArrayList<String> roleTypeList) {
		try {
			Intent callIntent = new Intent();
			Thread memberLoaderTask;
			if (roleTypeList != null) {
				selectedCount = SelectionCache.getPhoneNumbers().size()
						+ SelectionCache.getDesignations().size()
						+ SelectionCache.getContacts().size()
						+ SelectionCache.getProjectIds().size()
						+ roleTypeList.size();

				if (selectedCount > 0) {
					memberLoaderTask = new Thread(new MembersWithListTask(this, roleTypeList, callIntent));
				} else {
					AppUtils.showCenterToast(getApplicationContext(), "Please select at-least 1 member");
					return;
				}
			}else {
				selectedCount = SelectionCache.getPhoneNumbers().size()
						+ SelectionCache.getDesignations().size()
						+ SelectionCache.getContacts().size()
						+ SelectionCache.getProjectIds().size();

				if (selectedCount > 0) {
					memberLoaderTask = new Thread(new MembersNoListTask(this, callIntent, roleTypeList));
				} else {
					AppUtils.showCenterToast(getApplicationContext(), "Please select at-least 1 member");
					return;
				}
			}
			memberLoaderTask.start();
		} catch (Exception e) {
		}
	}

	public final void setupOkButton() {
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					ArrayList rolesEmployeeList = new ArrayList();
					ArrayList<HierarchyEmployeT> emplEmployeeT = null;
					String whereClause = null;
					// Each selected role is queried separately, and the employee ids from all
					// roles are gathered into one list.
					if(SelectionCache.getRoles().size() > 0){
						for(int i=0; i<SelectionCache.getRoles().size(); i++){
							String roleValue = SelectionCache.getRoles().get(i);
							// quotes are doubled so the designation stays a string literal
							whereClause = "designation =" +"'"+String.valueOf(roleValue).replace("'", "''")+"'";
							emplEmployeeT = ContentDataStore.getInstance(getApplicationContext()).getEmployeesSorted(whereClause, null);
							for (int j = 0; j < emplEmployeeT.size(); j++) {
								HierarchyEmployeT hierarchyEmployeT = emplEmployeeT.get(j);
								if(!rolesEmployeeList.contains(""+hierarchyEmployeT.getEmpId())){
									rolesEmployeeList.add(hierarchyEmployeT.getEmpId());
								}
							}
						}
						// Passes the gathered list even when the roles matched no employees, so
						// the designation path is still used.
						submitSelection(rolesEmployeeList);
					}else{
						// null selects the MembersNoListTask path in submitSelection.
						submitSelection(null);
					}
				} catch (Exception e) { }
			}
		});
	}

	public final void loadSavedSelections() {
		viewPager = findViewById(R.id.viewpager);
		progressLayout = findViewById(R.id.lay_progress);
		progressLayout.setVisibility(View.GONE);
		tabLayout = findViewById(R.id.tabs);
		tabLayout.setVisibility(View.GONE);

		// The file reads run off the UI thread, and the view work is posted back with
		// runOnUiThread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try{
					TempFileStore tempFileStore = new TempFileStore(getApplicationContext());
					// Each cache list is refilled from the stored list read for it, and roles come
					// from the stored designations.
					SelectionCache.setPhoneNumbers(tempFileStore.readHierarchy());
					SelectionCache.setDesignations(tempFileStore.readHierarchyDrill());
					SelectionCache.setPhotoUris(tempFileStore.readGroups());
					SelectionCache.setContacts(tempFileStore.readContacts());
					SelectionCache.setProjectIds(tempFileStore.readIndividual());
					SelectionCache.setRoles(tempFileStore.readDesignation());
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							progressLayout.setVisibility(View.GONE);
							tabLayout.setVisibility(View.VISIBLE);
							// setupTabs builds a new adapter every time, so each reload rebuilds
							// both pages.
							setupTabs();
						}
					});
				}catch(Exception e){ }
			}
		}).start();
	}

	public final void setupTabs() {
		pagerAdapter = new TabPagerAdapter();
		viewPager.setAdapter(pagerAdapter);
		tabLayout.setupWithViewPager(viewPager);
		tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
	}

	public final void readIntentExtras() {
		try {
			// The cache is static and outlives this activity, so it and the stored selections are
			// cleared before anything is loaded; a returning activity's reload keeps the store.
			clearSelections();
			new TempFileStore(getApplicationContext()).clearAllData();
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				String ticketObj = extras.getString("tktObj");
				objValue = extras.getString("obj");
				String groupJsonValue = extras.getString("obj1");
				String titleError = extras.getString("tType");
			}
		}catch (Exception e){ }
		// Runs outside the try block, so the load starts even when reading the extras throws.
		loadSavedSelections();
	}

	@Override public void onActivityResult( final int requestCode, final int resultCode, final Intent data) {
		try{
			// When another activity returns here, the selections are reloaded and the tabs
			// rebuilt.
			loadSavedSelections();
		} catch (Exception e) {
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override public void onBackPressed() {
		handleBackAction();
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_search_refresh, menu);
		MenuItem menuSearch = menu.findItem(R.id.menu_search);
		MenuItem menuRefresh = menu.findItem(R.id.menu_refresh);
		menuSearch.setVisible(true);
		menuRefresh.setVisible(true);
		return true;
	}

	/**
	 * Unlike the back path, the up arrow also clears the data held in TempFileStore.
	 */
	@Override public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			try {
				setResult(RESULT_CANCELED,new Intent());
				clearSelections();
				new TempFileStore(getApplicationContext()).clearAllData();
				finish();
			} catch (Exception e) { }
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Static accessors through which the task and finisher classes reach this activity's members.
	 */
	public static TempFileStore getMemberLoader(DesignationBasedViewActivity activity){
		return activity.memberLoader;
	}
	public static LinearLayout getProgressLayout(DesignationBasedViewActivity activity){
		return activity.progressLayout;
	}
	public static TabLayout getTabLayout(DesignationBasedViewActivity activity){
		return activity.tabLayout;
	}
	public static void runSetupTabs(DesignationBasedViewActivity activity){
		activity.setupTabs();
	}
	public static void runClearSelections(DesignationBasedViewActivity activity){
		activity.clearSelections();
	}
	public static HashMap getDesignationMap(DesignationBasedViewActivity activity){
		return activity.designationMap;
	}
	public static String getObjValue(DesignationBasedViewActivity activity){
		return activity.objValue;
	}
	public static String getCurrentUserId(DesignationBasedViewActivity activity){
		return activity.currentUserId;
	}

	/**
	 * Page 0 is a hierarchy fragment that can be replaced and is held in currentFragment; page 1
	 * is the designation fragment. The adapter is also the listener that hierarchy fragments call
	 * to drill down.
	 */
	public class TabPagerAdapter extends FragmentStatePagerAdapter implements HierarchySelectionListener {
		public HierarchyEmployeeListFragment currentFragment;
		public final FragmentManager fragmentManager = getSupportFragmentManager();
		public ArrayList<Fragment> fragments;
		public TabPagerAdapter() {
			super(getSupportFragmentManager());
			fragments = createFragments();
		}

		@Override
		public void addHierarchyPage(String empId, String title) {

			// The old page is removed before the new one is built. notifyDataSetChanged, together
			// with POSITION_NONE in getItemPosition, makes the pager ask getItem again, and
			// getItem now returns the new fragment.
			fragmentManager.beginTransaction().remove(currentFragment).commit();
			designationMap.put(empId,title);
			currentFragment = new HierarchyEmployeeListFragment(TabPagerAdapter.this);
			Bundle hierarchyArgs = new Bundle();
			hierarchyArgs.putString("title", "Hierarchy");
			hierarchyArgs.putString("empId", empId);
			hierarchyArgs.putString("obj",objValue);
			hierarchyArgs.putBoolean("isFirst",false);
			// The key and value set here are what handleBackAction checks and what reloadFragment
			// looks up in designationMap.
			currentFragment.setKey(empId);
			currentFragment.setValue(title);
			currentFragment.setArguments(hierarchyArgs);
			notifyDataSetChanged();
		}

		public final ArrayList<Fragment> createFragments() {
			ArrayList<Fragment> fragments = new ArrayList<>();
			// The first page starts at the current user with isFirst true, and the user id is
			// mapped to itself so that reloadFragment can tell when it is back at the root.
			currentFragment = new HierarchyEmployeeListFragment(this);
			Bundle hierarchyArgs = new Bundle();
			hierarchyArgs.putString("title", "Hierarchy");
			hierarchyArgs.putString("empId",currentUserId);
			hierarchyArgs.putString("obj",objValue);
			hierarchyArgs.putBoolean("isFirst",true);
			currentFragment.setValue(currentUserId);
			currentFragment.setArguments(hierarchyArgs);
			fragments.add(currentFragment);
			designationMap.put(currentUserId,currentUserId);
			Fragment otherFragment = HierarchyFragment.newInstance();

			Bundle args = new Bundle();
			args.putString("title", "Designation");
			otherFragment.setArguments(args);
			fragments.add(otherFragment);
			return fragments;
		}
		/**
		 * Acts only on page 0. It takes the title stored for the page's key as the new value and
		 * marks the page as first when that value equals the current user id. If the lookup
		 * throws, isFirst stays false.
		 */
		public void reloadFragment(KeyValueOption key,int pageNum){
			if(pageNum == 0){
				boolean isFirst = false;
				try {
					String userName = designationMap.get(key.getKey());
					key.setValue(userName);
					if(key.getValue().equalsIgnoreCase(currentUserId)){
						isFirst = true;
					}
				} catch (Exception e) {
				}
				fragmentManager.beginTransaction().remove(key).commit();
				currentFragment = new HierarchyEmployeeListFragment(this);
				Bundle hierarchyArgs = new Bundle();
				hierarchyArgs.putString("title", "Hierarchy");
				hierarchyArgs.putString("empId",key.getValue());
				hierarchyArgs.putString("obj",objValue);
				currentFragment.setKey(key.getValue());
				currentFragment.setEnabled(isFirst);
				currentFragment.setArguments(hierarchyArgs);
				notifyDataSetChanged();
			}
		}
		@Override
		public int getCount() {
			// Always 2, because a replacement hierarchy page is never added to the list and only
			// takes the place of the first entry through currentFragment.
			return fragments.size();
		}
		@Override
		public Fragment getItem(int position) {
			// Returning currentFragment here is what makes the swaps from addHierarchyPage and
			// reloadFragment take effect.
			if(position == 0 && currentFragment != null){
				return currentFragment;
			}
			return fragments.get(position);
		}
		@Override
		public int getItemPosition(Object object) {
			if (object instanceof HierarchyEmployeeListFragment) {
				// makes the pager recreate the hierarchy page
				return POSITION_NONE;
			}
			// The designation page keeps its position and is not recreated.
			return POSITION_UNCHANGED;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Titles come from the original list, so page 0 keeps the title of the first hierarchy
			// fragment after any swap.
			return fragments.get(position).getArguments().getString("title");
		}
	}
}
