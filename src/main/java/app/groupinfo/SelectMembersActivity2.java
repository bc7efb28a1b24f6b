/*
 * Member-selection screen. It loads stored selections from TempFileStore into the static
 * SelectionCache, shows a hierarchy tab and a designation tab, and on OK saves the selections and
 * returns a result. onCreate calls readExtras, which starts loadData; loadData reads the store on
 * a background thread and builds the pager on the UI thread. On submit, a background task saves
 * the cache lists and adds up group contact counts. A finisher then runs on the UI thread: it sets
 * RESULT_OK or calls onResultIntent, resets the cache and finishes. Back either steps out of a
 * hierarchy page or cancels.
 */
package app.groupinfo;

import android.app.Activity;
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

import app.hierarchy.ui.HierarchyEmployeeListFragment;
import app.hierarchy.ui.HierarchyFragment;
import app.hierarchy.ui.HierarchySelectionListener;
import app.hierarchy.ui.KeyValueOption;

import download.util.Logger;

import app.data.ContentDataStore;

import app.util.AppUtils;
import app.util.SelectionCache;
import app.util.TempFileStore;
import app.util.UserSession;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectMembersActivity2 extends AppCompatActivity {

	public ViewPager viewPager;
	public Toolbar toolbar;
	public TextView okButton;
	public TabLayout tabLayout;

	public String userId, deptId;
	public TempFileStore dbHelper;

	/**
	 * Maps each hierarchy page key to the value it was opened with. createFragments seeds it with
	 * userId→userId, and replaceFragment reads it back when stepping out of a page.
	 */
	public HashMap<String, String> selectedEmployees = null;

	public HierarchyPagerAdapter pagerAdapter;
	public LinearLayout progressLayout;
	public String message = "",attachmentFile="";
	public int selectionType=0;
	/**
	 * When true, loadData clears the stored selections before reading. readExtras overwrites it
	 * from the "isNew" extra, which reads as false when extras exist but lack that key.
	 */
	public boolean isNewRequest = true;

	/**
	 * Set on the UI thread in submitSelection before the submit thread starts. The task then adds
	 * group contact counts to it for the "size" extra.
	 */
	public int selectedCount=0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_members);

		selectedEmployees = new HashMap<>();
		dbHelper = new TempFileStore(getApplicationContext());
		UserSession.getInstance(SelectMembersActivity2.this);
		// loadData posts its UI-thread step, so that step runs only after onCreate returns. By
		// then initToolbar has set userId, which createFragments needs, and okButton, which
		// initListeners needs.
		readExtras();
		initToolbar();
		initListeners();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_search_refresh, menu);
		MenuItem searchItem = menu.findItem(R.id.menu_search);
		MenuItem refreshItem = menu.findItem(R.id.menu_refresh);

		// Show search and refresh for the selection screen
		searchItem.setVisible(true);
		refreshItem.setVisible(true);

		return true;
	}

	/**
	 * Up navigation cancels the screen and also wipes the saved selections in TempFileStore. Back
	 * only resets the in-memory SelectionCache.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			try{
				SelectMembersActivity2.this.setResult(Activity.RESULT_CANCELED, new Intent());
				clearSelections();
				TempFileStore db = new TempFileStore(getApplicationContext());
				db.clearAllData();
				finish();
			}
			catch(Exception e){

			}
		}
		return super.onOptionsItemSelected(item);
	}

	public final void initToolbar() {
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("Select Members");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		userId = UserSession.getInstance(getApplicationContext()).getUserId();

		okButton = (TextView) findViewById(R.id.btn_ok);
	}

	@Override
	public void onBackPressed() {
		finishWithResult();
	}

	public final void finishWithResult() {
		// At position 0 the adapter returns the current hierarchyFragment, not the first page it
		// built.
		Fragment frag = pagerAdapter == null ? null : pagerAdapter.getItem(viewPager.getCurrentItem());

		Intent data;

		if (frag != null && frag instanceof KeyValueOption) {
			KeyValueOption kvf = (KeyValueOption) frag;
			if (kvf != null && kvf.getKey() != null) {
				// A page that has a key but is not enabled is rebuilt by replaceFragment instead
				// of closing the screen. replaceFragment acts only at position 0, yet the return
				// happens at any position.
				if (!kvf.getEnabled()) {
					pagerAdapter.replaceFragment(kvf, viewPager.getCurrentItem());
					return;
				}
			}
			data = new Intent();
		} else {
			data = new Intent();
		}

		// Every other case cancels with an empty intent and drops the in-memory selections. Unlike
		// up navigation, it leaves TempFileStore untouched.
		SelectMembersActivity2.this.setResult(Activity.RESULT_CANCELED, data);
		clearSelections();
		finish();
	}

	public void submitSelection(ArrayList<String> users) {
		// Gather selections and return result
		try {
			if (users != null) {
				// Groups (photo URIs) are left out of selectedCount because the task adds each
				// group's contact count instead; they still count toward the at-least-one check.
				// Example: 2 phone numbers, 1 contact and 3 resolved users give 6, and one group
				// of 10 contacts makes "size" "16".
				selectedCount = SelectionCache.getPhoneNumbers().size()
						+ SelectionCache.getDesignations().size() + SelectionCache.getContacts().size() + SelectionCache.getProjectIds().size() + users.size();
				if (selectedCount + SelectionCache.getPhotoUris().size() <= 0) {
					AppUtils.showCenterToast(getApplicationContext(), "Please select atleast 1 member");
					return;
				}
				final Intent data = new Intent();
				data.putExtra("mssg", this.message);
				data.putExtra("file", this.attachmentFile);
				data.putExtra("type", selectionType);
				data.putExtra("dId", deptId);

				progressLayout.setVisibility(View.VISIBLE);
				// A non-null list means at least one role was chosen, so the resolved employee ids
				// are saved as well.
				Thread t = new Thread(new SubmitWithListTask(this, users, data));
				t.start();
			} else {
				// Without roles, the count covers only the four cache lists.
				selectedCount = SelectionCache.getPhoneNumbers().size()
						+ SelectionCache.getDesignations().size() + SelectionCache.getContacts().size() + SelectionCache.getProjectIds().size();
				if (selectedCount + SelectionCache.getPhotoUris().size() <= 0) {
					AppUtils.showCenterToast(getApplicationContext(), "Please select atleast 1 member");
					return;
				}
				final Intent data = new Intent();
				data.putExtra("mssg", this.message);
				data.putExtra("file", this.attachmentFile);
				data.putExtra("type", selectionType);
				data.putExtra("dId", deptId);

				progressLayout.setVisibility(View.VISIBLE);
				Thread t = new Thread(new SubmitTask(this, data));
				t.start();
			}
		} catch (Exception e) {
			
		}
	}

	/**
	 * Static nested tasks hold the activity through an explicit field rather than as an enclosing
	 * instance.
	 */
	private static class SubmitTask implements Runnable {

		private final SelectMembersActivity2 activity;

		private final Intent intent;

		public SubmitTask( SelectMembersActivity2 activity, Intent intent) {
			this.activity = activity;
			this.intent = intent;
		}

		public void run() {
			try {
				// Writes the cache lists back to TempFileStore, so a later loadData with
				// isNewRequest false reads them again.
				activity.dbHelper.saveAllData(SelectionCache.photoNumbers, SelectionCache.designations,SelectionCache.photoUris,
						SelectionCache.contacts,SelectionCache.projectIds);
				int count = 0;
				for (int i = 0; i < SelectionCache.getPhotoUris().size(); i++) {
					try {
						ContentDataStore contentDataStore = ContentDataStore
								.getInstance(activity.getApplicationContext());
						// A group that is missing, or whose count does not parse, is skipped and
						// adds 0.
						int num = Integer.parseInt(contentDataStore
								.getGroupById(SelectionCache.getPhotoUris().get(i)).getContactsCount());
						count = count + num;
					} catch (Exception e) {
					}
				}
				intent.putExtra("size", "" + (activity.selectedCount + count));
			} catch (Exception e) {
			}
			// Posted outside the try, so the screen still closes when saving throws.
			activity.runOnUiThread(new SubmitFinisher(this));
		}
	}

	
	private static class SubmitFinisher implements Runnable {

		private final SubmitTask task;

		public SubmitFinisher(SubmitTask task) {
			this.task = task;
		}

		public void run() {
			// A null calling activity means the screen was not started for a result. The intent
			// then goes to onResultIntent instead of setResult.
			if (task.activity.getCallingActivity() == null) {
				task.activity.onResultIntent(task.intent);
			} else {
				task.activity.setResult(Activity.RESULT_OK, task.intent);
			}
			// The cache is reset only after the result has been handed over.
			task.activity.clearSelections();
			task.activity.finish();
		}
	}

	private static class SubmitWithListTask implements Runnable {

		private final SelectMembersActivity2 activity;

		private final ArrayList list;

		private final Intent intent;

		public SubmitWithListTask(SelectMembersActivity2 activity, ArrayList list, Intent intent) {
			this.activity = activity;
			this.list = list;
			this.intent = intent;
		}

		public void run() {
			try {
				// Same flow as SubmitTask, but the employee ids resolved from roles are saved too.
				activity.dbHelper.saveAllDataWithDesignation(SelectionCache.photoNumbers, SelectionCache.designations,SelectionCache.photoUris,
						SelectionCache.contacts,SelectionCache.projectIds,list);
				int count = 0;
				for (int i = 0; i < SelectionCache.getPhotoUris().size(); i++) {
					try {
						ContentDataStore contentDataStore = ContentDataStore
								.getInstance(activity.getApplicationContext());
						int num = Integer.parseInt(contentDataStore
								.getGroupById(SelectionCache.getPhotoUris().get(i)).getContactsCount());
						count = count + num;
					} catch (Exception e) {
					}
				}
				intent.putExtra("size", "" + (activity.selectedCount + count));
			} catch (Exception e) {
			}
			activity.runOnUiThread(new SubmitWithListFinisher(this));
		}
	}
	
	private static class SubmitWithListFinisher implements Runnable {

		private final SubmitWithListTask task;

		public SubmitWithListFinisher(SubmitWithListTask task) {
			this.task = task;
		}

		public void run() {
			if (task.activity.getCallingActivity() == null) {
				task.activity.onResultIntent(task.intent);
			} else {
				task.activity.setResult(Activity.RESULT_OK, task.intent);
			}
			task.activity.clearSelections();
			task.activity.finish();
		}
	}

	public final void clearSelections() {
		SelectionCache.reset();
	}

	public final void initListeners() {
		okButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					ArrayList<String> users = new ArrayList<>();
					Logger.logMessage("1.getDesignationsList - "+SelectionCache.getRoles());
					// Each selected role is matched against the designation column to expand it
					// into employee ids. An empty role list sends null, which picks the plain
					// SubmitTask.
					if(SelectionCache.getRoles().size() > 0){
						for(int i=0;i<SelectionCache.getRoles().size();i++){
							String desig = SelectionCache.getRoles().get(i);
							// Escape quotes so the designation stays a single SQL literal
							String safeDesig = desig == null ? null : desig.replace("'", "''");
							ArrayList<HierarchyEmployeT> matchingUsers	=	ContentDataStore.getInstance(getApplicationContext()).getEmployeesSorted("designation ='"+safeDesig+"'",null);
							for(int j=0;j<matchingUsers.size();j++){
								HierarchyEmployeT emp = matchingUsers.get(j);
								// An employee matched by more than one role is added only once.
								if(!users.contains(""+emp.getEmpId())){
									users.add(emp.getEmpId());
								}
							}
						}
						submitSelection(users);
					} else {
						submitSelection(null);
					}
				} catch (Exception e) {
					
				}
			}
		});
	}

	/**
	 * The tabs stay hidden until the lists are loaded, so no page reads SelectionCache before it is
	 * filled. A new request first clears the stored selections. Otherwise earlier selections are
	 * reloaded.
	 */
	public final void loadData() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		progressLayout = (LinearLayout) findViewById(R.id.lay_progress);
		progressLayout.setVisibility(View.VISIBLE);
		tabLayout = (TabLayout) findViewById(R.id.tabs);
		tabLayout.setVisibility(View.GONE);

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {

					TempFileStore db = new TempFileStore(getApplicationContext());
					if (isNewRequest) {
						db.clearAllData();
					}

					ArrayList<String> photoNumbers = db.readHierarchy(),
							hierarchyDrillNumbers = db.readHierarchyDrill(),
							photoUris = db.readGroups(),
							contacts = db.readContacts(),projectIds = db.readIndividual(),roles = db.readDesignation();

					// Each store list fills one cache list. The submit tasks later write these
					// same cache lists back to the store.
					SelectionCache.setPhoneNumbers(photoNumbers);
					SelectionCache.setDesignations(hierarchyDrillNumbers);
					SelectionCache.setPhotoUris(photoUris);
					SelectionCache.setContacts(contacts);
					SelectionCache.setProjectIds(projectIds);
					SelectionCache.setRoles(roles);

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							progressLayout.setVisibility(View.GONE);
							tabLayout.setVisibility(View.VISIBLE);
							// Every reload, including one from onActivityResult, builds a new
							// adapter.
							setupViewPager();
						}
					});
				} catch (Exception e) {

				}
			}
		}).start();
	}

	public final void setupViewPager() {
		pagerAdapter = new HierarchyPagerAdapter();
		viewPager.setAdapter(pagerAdapter);
		tabLayout.setupWithViewPager(viewPager);
		tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
	}

	/**
	 * Pages hold two fragments: hierarchy at 0 and designation at 1. Page 0 is swapped out as the
	 * user steps into and out of hierarchy levels.
	 */
	public class HierarchyPagerAdapter extends FragmentStatePagerAdapter
			implements HierarchySelectionListener {
		public ArrayList<Fragment> pages;
		public final FragmentManager fragmentManager = SelectMembersActivity2.this.getSupportFragmentManager();
		public HierarchyEmployeeListFragment hierarchyFragment;

		public HierarchyPagerAdapter() {
			super(SelectMembersActivity2.this.getSupportFragmentManager());
			pages = createFragments();
		}

		public final ArrayList<Fragment> createFragments() {
			ArrayList<Fragment> pages = new ArrayList<>();
			// Hierarchy
			hierarchyFragment = new HierarchyEmployeeListFragment(this);
			Bundle args = new Bundle();
			args.putString("title", "Hierarchy");
			args.putString("empId", SelectMembersActivity2.this.userId);
			args.putBoolean("isFirst", true);
			hierarchyFragment.setValue(userId);
			hierarchyFragment.setArguments(args);
			pages.add(hierarchyFragment);
			// Seeds the root entry, so stepping back to the root finds userId as its value and
			// marks the page enabled.
			SelectMembersActivity2.this.selectedEmployees.put(userId, userId);

			// Designation
			Fragment groupFragment = HierarchyFragment.newInstance();
			args = new Bundle();
			args.putString("title", "Designation");
			groupFragment.setArguments(args);
			pages.add(groupFragment);

			return pages;
		}

		@Override
		public Fragment getItem(int position) {
			// Returns the latest hierarchyFragment, so a page swapped by addHierarchyPage or
			// replaceFragment is what the pager shows. pages keeps the first instance only for its
			// title.
			if (position == 0 && hierarchyFragment != null) {
				return hierarchyFragment;
			}
			return pages.get(position);
		}
 
		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Titles come from the fragments in pages, so a swapped hierarchy page still shows
			// "Hierarchy".
			return pages.get(position).getArguments().getString("title");
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes notifyDataSetChanged drop the old hierarchy page and call
			// getItem(0) again. The designation page stays in place.
			if (object instanceof HierarchyEmployeeListFragment) {
				return POSITION_NONE;
			}

			return HierarchyPagerAdapter.POSITION_UNCHANGED;
		}

		public void replaceFragment(KeyValueOption frag, int position) {
			if (position == 0) {
				boolean isEnabled = false;

				try {
					// Trace: after addHierarchyPage("A","U") with userId "U", stepping back gives
					// value "U" and isEnabled true, and builds a page for "U". A key missing from
					// the map leaves isEnabled false.
					frag.setValue(SelectMembersActivity2.this.selectedEmployees.get(frag.getKey()));
					isEnabled = frag.getValue().equalsIgnoreCase(SelectMembersActivity2.this.userId);
				} catch (Exception ignore) {
				}

				// The old page is removed before notifyDataSetChanged asks getItem for its
				// replacement.
				fragmentManager.beginTransaction().remove(frag).commit();
				// 1. Hierarchy
				hierarchyFragment = new HierarchyEmployeeListFragment(this);
				Bundle args = new Bundle();
				args.putString("title", "Hierarchy");
				args.putString("empId", frag.getValue());
				hierarchyFragment.setKey(frag.getValue());
				hierarchyFragment.setEnabled(isEnabled);
				hierarchyFragment.setArguments(args);

				notifyDataSetChanged();
			}
		}

		@Override
		public void addHierarchyPage(String key, String value) {
			// Opens a new hierarchy level for key and records value under key. replaceFragment
			// later uses that record to rebuild the page for value.
			fragmentManager.beginTransaction().remove(hierarchyFragment).commit();
			SelectMembersActivity2.this.selectedEmployees.put(key, value);

			hierarchyFragment = new HierarchyEmployeeListFragment(this);
			Bundle args = new Bundle();
			args.putString("title", "Hierarchy");
			args.putString("empId", key);
			args.putBoolean("isFirst", false);
			hierarchyFragment.setKey(key);
			hierarchyFragment.setValue(value);
			hierarchyFragment.setArguments(args);

			notifyDataSetChanged();
		}
	}

	public final void readExtras() {
		try{
			// The cache is emptied before loadData refills it from the store.
			clearSelections();
			Bundle b = getIntent().getExtras();

			if (b != null) {
				deptId=b.getString("dId");
				attachmentFile=b.getString("file");
				message=b.getString("mssg");
				selectionType=b.getInt("type");
				// Without this key, getBoolean gives false, so stored selections are kept and
				// reloaded.
				isNewRequest = b.getBoolean("isNew");
			}
		}
		catch (Exception e){

		}



		loadData();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
		try{
			// Returning from another screen reloads without clearing, so stored selections
			// survive.
			isNewRequest = false;
			loadData();
		}
		catch(Exception e){

		}
		super.onActivityResult(requestCode, resultCode, returnIntent);
	}

	// Receives the result when no calling activity waits for it; subclasses may override.
	public void onResultIntent(Intent returnIntent) {
		
	}
}
