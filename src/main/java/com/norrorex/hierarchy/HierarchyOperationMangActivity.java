/*
 * Shows a two-tab pager for the signed-in user: a hierarchy tab whose page is replaced in place as
 * the user drills into employees, and an "ALL" tab holding an employee list. The inner adapter
 * keeps the live hierarchy page in currentFragment and serves it for position 0. It also records
 * each drilled-into id against the id it came from in selectedMembers. Back navigation asks the
 * visible page, as a KeyValueOption, whether to rebuild its parent's page or leave. onCreate must
 * create selectedMembers and read appName before setupViews, because setupViews reads empId,
 * builds the adapter, and the adapter writes the root entry into the map.
 */
package com.norrorex.hierarchy;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import app.conference.EmployeeListFragment;
import app.hierarchy.ui.HierarchyEmployeeFragment3;
import app.hierarchy.ui.HierarchySelectionListener;
import app.hierarchy.ui.KeyValueOption;

import app.util.SelectionCache;
import app.util.TempFileStore;
import app.util.UserSession;

import com.norrorex.on.R;
import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;
import java.util.HashMap;

public class HierarchyOperationMangActivity extends AppCompatActivity {

   public Toolbar toolbar;
   public ViewPager viewPager;
   public TabLayout tabLayout;
   public HierarchyPagerAdapter pagerAdapter;
   public LinearLayout progressLayout;
   // Maps each opened employee id to the id it was opened from, used when navigating back
   public HashMap<String, String> selectedMembers = null;
   /**
    * Signed-in user's id. It seeds the root hierarchy page and is compared against on the way back
    * to decide whether a rebuilt page is the top level.
    */
   public String empId;
   public String appName;
   public TextView okButton;

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_select_members);
      // Must exist before setupViews runs, since constructing the pager adapter calls
      // createFragments, which puts empId into this map.
      selectedMembers = new HashMap<>();
      loadAppName();
      setupViews();
      setupListeners();

      // Requests CALL_PHONE at startup; grant and denial are both ignored here, and when a
      // rationale would be shown the request simply continues without one.
      Dexter.withActivity(HierarchyOperationMangActivity.this)
         .withPermission(Manifest.permission.CALL_PHONE)
         .withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {

            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {

            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                  PermissionToken token) {
               token.continuePermissionRequest();
            }
         })
         .check();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // Up arrow: reports RESULT_CANCELED with an empty intent, drops the shared SelectionCache
      // selection and the temporary files, then closes. Exceptions from these steps are swallowed,
      // and the item still falls through to the superclass.
      if(item.getItemId() == android.R.id.home) {
         try {
            Intent intent = new Intent();
            setResult(Activity.RESULT_CANCELED, intent);
            clearSelection();
            new TempFileStore(getApplicationContext()).clearAllData();
            finish();
         } catch (Exception e) {
         }
      }
      return super.onOptionsItemSelected(item);
   }

   @Override
   public void onBackPressed() {
      handleBackPress();
   }

   public final void handleBackPress() {
      // getItem redirects position 0 to currentFragment, so this reaches the hierarchy page
      // actually shown rather than the first one built.
      Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());

      // Step back up the hierarchy before leaving the screen
      if(fragment != null && fragment instanceof KeyValueOption) {
         KeyValueOption option = (KeyValueOption) fragment;
         // Only a page with a key and getEnabled() false is rebuilt in place; anything else,
         // including the ALL tab, closes the screen.
         if (option != null && option.getKey() != null && !option.getEnabled()) {
            pagerAdapter.refreshFragment(option, viewPager.getCurrentItem());
            return;
         }
      }

      // Unlike the up arrow, this path sets no result and leaves SelectionCache and the temp store
      // untouched.
      finish();
   }

   public final void clearSelection() {
      SelectionCache.reset();
   }

   public final void setupViews() {
      toolbar = (Toolbar) findViewById(R.id.toolbar);
      // Concatenating with an empty string shows the text "null" when no appName extra was passed,
      // instead of passing null to setTitle.
      toolbar.setTitle("" + appName);
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      // Read before the adapter is created below, because createFragments uses empId for the root
      // page and its map entry.
      empId = UserSession.getInstance(getApplicationContext()).getUserId();
      progressLayout = (LinearLayout) findViewById(R.id.lay_progress);
      progressLayout.setVisibility(View.GONE);
      viewPager = (ViewPager) findViewById(R.id.viewpager);
      okButton = (TextView) findViewById(R.id.btn_ok);
      okButton.setVisibility(View.GONE);
      pagerAdapter = new HierarchyPagerAdapter();
      viewPager.setAdapter(pagerAdapter);
      tabLayout = (TabLayout) findViewById(R.id.tabs);
      tabLayout.setTabMode(TabLayout.MODE_FIXED);
      tabLayout.setupWithViewPager(viewPager);
   }

   public final void setupListeners() {

   }

   public final void loadAppName() {
      try {
         Bundle extras = this.getIntent().getExtras();
         if (extras != null) {
            appName = extras.getString("appName");
         }
      } catch (Exception e) {
      }
   }

   /**
    * Serves exactly two pages: position 0 is whichever hierarchy page is current, and position 1
    * is the employee list built once. It hands itself to each HierarchyEmployeeFragment3 as the
    * selection listener, so choices made there come back through addHierarchyPage.
    */
   public class HierarchyPagerAdapter extends FragmentStatePagerAdapter implements HierarchySelectionListener {

      public HierarchyEmployeeFragment3 currentFragment;
      public final FragmentManager fragmentManager;
      public ArrayList<Fragment> fragments;

      public HierarchyPagerAdapter() {
         super(getSupportFragmentManager());
         fragmentManager = getSupportFragmentManager();
         fragments = createFragments();
      }

      /**
       * Rebuilds the hierarchy page for the id that selectedMembers maps option's key to. For
       * example, with the map holding {U→U, A→U} where U is empId, a key of A loads U, and since U
       * equals empId the new page is marked top level. Positions other than 0 do nothing.
       */
      public void refreshFragment(KeyValueOption option, int position) {
         if(position == 0) {
            boolean isSelf = false;

            // If the key has no entry, the value is null and equalsIgnoreCase throws; the catch
            // leaves isSelf false and the page is still rebuilt with that value.
            try {
               option.setValue(selectedMembers.get(option.getKey()));
               isSelf = option.getValue().equalsIgnoreCase(empId);
            } catch (Exception e) {
            }
            // The old page is removed from the manager first. notifyDataSetChanged then makes the
            // pager ask getItemPosition, drop the old page, and request position 0 again.
            fragmentManager.beginTransaction().remove(option).commit();
            currentFragment = new HierarchyEmployeeFragment3(this);
            Bundle args = new Bundle();
            args.putString("title", "Hierarchy");
            args.putString("empId", option.getValue());
            currentFragment.setKey(option.getValue());
            currentFragment.setEnabled(isSelf);
            currentFragment.setArguments(args);
            notifyDataSetChanged();
         }
      }

      /**
       * Called once from the constructor. The root page gets empId as its parent, and empId is
       * mapped to itself so that stepping back to the root finds a parent equal to the user.
       */
      public final ArrayList<Fragment> createFragments() {
         ArrayList<Fragment> fragmentList = new ArrayList<>();
         currentFragment = new HierarchyEmployeeFragment3(this);
         Bundle args = new Bundle();
         args.putString("title", "Hierarchy");
         args.putString("empId", empId);
         currentFragment.setValue(empId);
         currentFragment.setArguments(args);
         fragmentList.add(currentFragment);

         selectedMembers.put(empId, empId);

         Fragment remoteFragment = new EmployeeListFragment();
         args = new Bundle();
         args.putString("title", "ALL");
         args.putString("empId", empId);
         remoteFragment.setArguments(args);
         fragmentList.add(remoteFragment);

         return fragmentList;
      }

      @Override
      public Fragment getItem(int position) {
         // The fragments list keeps the first hierarchy page for good, so position 0 is redirected
         // here to show its replacements.
         if(position == 0 && currentFragment != null) {
            return currentFragment;
         }
         return fragments.get(position);
      }

      @Override
      public void addHierarchyPage(String key, String value) {
         fragmentManager.beginTransaction().remove(currentFragment).commit();
         selectedMembers.put(key, value);
         currentFragment = new HierarchyEmployeeFragment3(this);
         Bundle args = new Bundle();
         args.putString("title", "Hierarchy");
         args.putString("empId", key);
         currentFragment.setKey(key);
         currentFragment.setValue(value);
         currentFragment.setArguments(args);
         notifyDataSetChanged();
      }

      @Override
      public int getItemPosition(Object object) {
         // Returning POSITION_NONE for every hierarchy page forces the state pager to destroy and
         // re-fetch position 0 on each notifyDataSetChanged, which is how a new currentFragment
         // appears. The list page is always kept.
         if (object instanceof HierarchyEmployeeFragment3) {
            return POSITION_NONE;
         }
         return POSITION_UNCHANGED;
      }

      @Override
      public int getCount() {
         // Always two; replacing the hierarchy page never changes the count.
         return fragments.size();
      }

      @Override
      public CharSequence getPageTitle(int position) {
         // Titles are read from the fragments list, so tab 0 keeps the root page's title; every
         // replacement uses the same "Hierarchy" title anyway.
         return fragments.get(position).getArguments().getString("title");
      }
   }
}
