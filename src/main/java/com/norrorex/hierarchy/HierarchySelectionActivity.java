/*
 * Lists up to 100 employees other than the signed-in user, sorted by name, in one "All" section
 * with a checkbox per row, and returns the chosen member ids and names as comma-joined strings.
 * Checkbox changes are written into SelectionCache's static lists, and saveSelection reads the member
 * ids and names from SelectionCache, so choices outlive list reloads. They are cleared only when
 * leaving through the up arrow. Every load goes through loadEmployees with a SQL where clause
 * built on baseFilter; search text, each resume and a hierarchy-download broadcast all trigger
 * one.
 */
package com.norrorex.hierarchy;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import app.config.AppConfig;
import app.data.ContentDataStore;
import app.util.AppUtils;
import app.util.SelectionCache;
import app.util.UserSession;

import common.db.tables.HierarchyEmployeT;
import common.services.HierarchyDownloadService;

import app.model.ItemTag;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import app.ticketing.TicketViewModel;

import java.util.ArrayList;
import java.util.List;

import ticketing.roomdb.tables.FrequentHierarchyT;

public class HierarchySelectionActivity extends AppCompatActivity {

   public RecyclerView recyclerView;
   public Toolbar toolbar;
   public ArrayList<HierarchyEmployeT> employees = null;
   public SectionedRecyclerViewAdapter adapter;
   public UserSession userSession;
   public TicketViewModel viewModel;
   public String baseFilter = null;
   public ArrayList<Object> items;
   public LoadFrameLayout loadFrameLayout;
   /**
    * Size of SelectionCache's member id list at the last save attempt; only saveSelection writes it.
    */
   public int selectedCount = 0;
   public StaggeredGridLayoutManager layoutManager;
   private LiveData<PagedList<FrequentHierarchyT>> employeeSource;

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_recycle_view);
      userSession = UserSession.getInstance(HierarchySelectionActivity.this);
      viewModel = ViewModelProviders.of(this).get(TicketViewModel.class);
      setupViews();
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      int id = item.getItemId();
      switch (id) {
         case android.R.id.home:
            Intent intent = new Intent();
            setResult(Activity.RESULT_CANCELED, intent);
            clearSelection();
            finish();
            break;
         case R.id.menu_save:
            saveSelection();
            break;
      }
      return super.onOptionsItemSelected(item);
   }

   public final void clearSelection() {
      SelectionCache.reset();
   }

   public final void setupViews() {
      try {
         items = new ArrayList<>();
         new ArrayList<>();
         toolbar = (Toolbar) findViewById(R.id.toolbar);
         toolbar.setTitle("Select Member");
         setSupportActionBar(toolbar);
         getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         loadFrameLayout = (LoadFrameLayout) findViewById(R.id.loadFrameLayout);
         recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
         String where;
         // For this one owner id, Partner department rows are excluded as well; every other owner
         // only excludes the user's own row.
         if(userSession.getOwnerId().equalsIgnoreCase("2329")) {
            where = "empId!='" + userSession.getUserId() + "'" + " AND department!= 'Partner'";
         } else {
            where = "empId!='" + userSession.getUserId() + "'";
         }

         // Kept so searches can append conditions to it and plain reloads can return to it.
         baseFilter = where ;

         // With a single span the staggered grid acts as a vertical list; headers still ask for
         // full span below.
         layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
         adapter = new SectionedRecyclerViewAdapter();

         recyclerView.setLayoutManager(layoutManager);
         loadFrameLayout.showContent();
         recyclerView.setAdapter(adapter);
         loadEmployees(baseFilter);
      } catch (Exception e) {
      }
   }

   /**
    * Each call replaces the previous observer with a new one bound to this activity's lifecycle. That observer keeps the
    * where value it was given and re-queries with it every time the frequent-hierarchy data
    * changes.
    */
   public final void loadEmployees(final String where) {
      try {
         loadFrameLayout.showLoading();
         // The list is cleared now but refilled only when the observer fires, so the loading state
         // stays up until the view model first reports.
         items.clear();

         if (employeeSource != null) {
            employeeSource.removeObservers(HierarchySelectionActivity.this);
         }
         employeeSource = viewModel.getFrequentHierarchies();
         employeeSource.observe(HierarchySelectionActivity.this, new Observer<PagedList<FrequentHierarchyT>>() {
            @Override
            public void onChanged(@Nullable PagedList<FrequentHierarchyT> frequentHierarchyTS) {
               // The observed list itself is not used; its change only signals a re-query. "LIMIT
               // 100" rides on the order-by text and caps the result at 100 rows sorted by name.
               employees = ContentDataStore.getInstance(getApplicationContext()).getEmployeesSorted(
                     where, "empName ASC LIMIT 100");

               items.clear();
               items.addAll(employees);
               // Sections are rebuilt from scratch so a new query replaces the old rows; when
               // nothing matches no section is added and, with items empty, showEmpty is shown.
               adapter.removeAllSections();
               if(employees.size() > 0) {
                  adapter.addSection(new EmployeeSectionAdapter("All", employees));
               }

               if (items.size() <= 0) {
                  loadFrameLayout.showEmpty();
               } else {
                  loadFrameLayout.showContent();
               }

               adapter.notifyDataSetChanged();
            }
         });
      } catch (Exception e) {
      }
   }

   /**
    * Joins SelectionCache's member ids and names into comma-separated extras "members" and
    * "memberNames". Each string is built separately from its own list.
    */
   public void saveSelection() {
      try {
         selectedCount = SelectionCache.getMemberIds().size();
         // An empty selection only shows a toast and keeps the screen open.
         if (selectedCount <= 0) {
            AppUtils.showCenterToast(HierarchySelectionActivity.this,
                  "Please select atleast 1 member");
         } else {
            final Intent intent = new Intent();
            int count = 0, size;
            StringBuffer ids = new StringBuffer();
            StringBuffer names = new StringBuffer();
            size = SelectionCache.getMemberIds().size();

            for (; count < size; count++) {
               ids.append(SelectionCache.getMemberIds().get(count));
               // No comma follows the last element, so ids [7, 9] become "7,9" and a single id
               // stays as it is.
               if (count != size - 1) {
                  ids.append(",");
               }
            }

            count = 0;
            size = SelectionCache.getMemberNames().size();
            for (; count < size; count++) {
               names.append(SelectionCache.getMemberNames().get(count));
               if (count != size - 1) {
                  names.append(",");
               }
            }
            intent.putExtra("members", "" + ids);
            intent.putExtra("memberNames", "" + names);

            runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  // When started for a result, the result goes back to the caller and the screen
                  // closes. Otherwise the intent goes to onMembersSelected, which does nothing
                  // here and leaves the screen open.
                  if (getCallingActivity() == null) {
                     onMembersSelected(intent);
                  } else {
                     setResult(Activity.RESULT_OK, intent);
                     finish();
                  }
               }
            });
         }
      } catch (Exception e) {
      }
   }

   /**
    * Receives the result intent when there is no calling activity; empty here, so a subclass can
    * override it to use the members and memberNames extras.
    */
   public void onMembersSelected(Intent intent) {

   }

   /**
    * Active only between onResume and onPause. A HierarchyDownloadService broadcast reloads the
    * list with the plain baseFilter, dropping any search condition.
    */
   public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
         refreshList(getBaseFilter());
      }
   };

   private void refreshList(String where) {
      loadEmployees(where);
   }

   private String getBaseFilter() {
      return baseFilter;
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      getMenuInflater().inflate(R.menu.menu_search_save_refresh, menu);
      MenuItem refreshItem = menu.findItem(R.id.menu_refresh);
      // The refresh action is hidden; reloads come from the broadcast and onResume instead.
      refreshItem.setVisible(false);
      MenuItem searchItem = menu.findItem(R.id.menu_search);
      SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
      searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
         @Override
         public boolean onQueryTextSubmit(String queryString) {
            String where = baseFilter;
            // Submit and every text change build the same clause. For example, typing Ann adds
            // " AND (empName like '%Ann%' or designation like '%Ann%')" after baseFilter, while
            // an empty query reverts to baseFilter alone.
            if (AppUtils.isValidString(queryString)) {
               // Quotes are doubled so the query stays a single SQL literal
               String query = queryString.replace("'", "''");
               where = baseFilter + " AND (empName like '%" + query + "%'" + " or " +
                     "designation like '%" + query + "%')";
            }
            refreshList(where);
            // Returning false leaves the SearchView's default submit handling in place.
            return false;
         }

         @Override
         public boolean onQueryTextChange(String queryString) {
            String where = baseFilter;
            if (AppUtils.isValidString(queryString)) {
               // Quotes are doubled so the query stays a single SQL literal
               String query = queryString.replace("'", "''");
               where = baseFilter + " AND (empName like '%" + query + "%'" + " or " +
                     "designation like '%" + query + "%')";
            }
            refreshList(where);
            return false;
         }
      });

      return true;
   }

   @Override
   public void onPause() {
      super.onPause();
      try {
         // Unregistering a receiver that was never registered throws, so the catch covers a pause
         // without a matching registration.
         unregisterReceiver(refreshReceiver);
      } catch (Exception e) {
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      try {
         registerReceiver(refreshReceiver, new IntentFilter(HierarchyDownloadService.hierarchyAction));
      } catch (Exception e) {
      }
      // Runs on every resume, including the first one right after onCreate, and replaces any
      // search results with the plain list.
      refreshList(baseFilter);
   }

   /**
    * A single section with a header showing title and one row per employee. The rows are bound
    * from the list passed in, which this class stores as given.
    */
   public class EmployeeSectionAdapter extends StatelessSection {
      public final String title;
      public final List<HierarchyEmployeT> employees;

      public EmployeeSectionAdapter(String title, List<HierarchyEmployeT> employees) {
         super(R.layout.adapter_section_header, R.layout.adapter_user_view);
         this.title = title;
         this.employees = employees;
      }

      @Override
      public int getContentItemsTotal() {
         return employees.size();
      }

      @Override
      public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
         RecyclerView.ViewHolder holder;
         holder = new HeaderViewHolder(view);
         StaggeredGridLayoutManager.LayoutParams layoutParams =
               (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
         // Full span keeps the header across all columns of the staggered grid; the cast relies on
         // the recycler using a StaggeredGridLayoutManager.
         layoutParams.setFullSpan(true);

         return holder;
      }

      @Override
      public RecyclerView.ViewHolder getItemViewHolder(View view) {
         return new EmployeeViewHolder(view);
      }

      @Override
      public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
         HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
         headerViewHolder.getTitleView().setText(title);
      }

      @Override
      public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
         final EmployeeViewHolder employeeViewHolder = (EmployeeViewHolder) holder;
         try {
            HierarchyEmployeT employee = employees.get(position);

            // The tag carries the id and name, so the checkbox listener can update SelectionCache
            // without looking the employee up again.
            ItemTag itemTag = new ItemTag(
                  employee.getEmpId(),
                  employee.getEmpName(),
                  employee.getEmpCount(),
                  employee.getEmpType());
            if (AppUtils.isValidString(employee.getDesignation())) {
               // For example, a count of 4 with designation Manager shows "4, Manager" and a count
               // of 0 shows just "Manager"; with no designation, "---" is shown and the count is
               // left out.
               String count = "";
               if (employee.getEmpCount() > 0) {
                  count = employee.getEmpCount() + ", ";
               }
               employeeViewHolder.getDesignationView().setText(count + employee.getDesignation());
            } else {
               employeeViewHolder.getDesignationView().setText("---");
            }
            employeeViewHolder.getNameView().setText("" + employee.getEmpName());
            employeeViewHolder.getItemView().setTag(employee);

            try {
               // The image path is profileImageUrl followed by ownerId_empId.png; failures are
               // swallowed so the rest of the row still binds.
               Uri uri = Uri.parse(AppConfig.getInstance().profileImageUrl + userSession.getOwnerId() + "_" + employee.getEmpId() + ".png");
               employeeViewHolder.getImageView().setImageURI(uri);
            } catch (Exception e) {
            }

            employeeViewHolder.getCheckBox().setTag(itemTag);
            ArrayList<String> checkedIds = SelectionCache.checkedIds;
            // The tick comes from SelectionCache.checkedIds rather than the view, so a recycled row
            // shows the state of the employee now bound to it.
            employeeViewHolder.getCheckBox().setChecked(
                  checkedIds != null && checkedIds.contains(employee.getEmpId()));

            employeeViewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
               }
            });

            employeeViewHolder.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
               @Override
               public void onCheckedChanged(CompoundButton itemView, boolean isChecked) {
                  try {
                     ItemTag objectTag = (ItemTag) itemView.getTag();
                     String id = objectTag.getId();
                     String name = objectTag.getName();
                     if (isChecked) {
                        // A repeated check is ignored through selectedIds. The id is also added to
                        // checkedIds, which decides the tick when the row is bound again.
                        if (!SelectionCache.selectedIds.contains("" + id)) {
                           SelectionCache.selectedIds.add(id);
                           SelectionCache.checkedIds.add(id);
                           SelectionCache.selectedNames.add(name);
                        }
                     } else {
                        SelectionCache.selectedIds.remove(id);
                        SelectionCache.checkedIds.remove(id);
                        SelectionCache.selectedNames.remove(name);
                     }
                  } catch (Exception e) {
                  }
               }
            });
         } catch (Exception e) {
         }
      }

   }

   /**
    * Header row for a section; its more button is always hidden on this screen.
    */
   public class HeaderViewHolder extends RecyclerView.ViewHolder {

      public final TextView titleView;
      public final Button moreButton;

      public HeaderViewHolder(View view) {
         super(view);
         titleView = (TextView) view.findViewById(R.id.txt_title);
         moreButton = (Button) view.findViewById(R.id.btn_more);
         moreButton.setVisibility(View.GONE);
      }

      public TextView getTitleView() {
         return titleView;
      }
   }

   /**
    * Looks up the row's views once per inflated view, so binding needs no findViewById calls.
    */
   public class EmployeeViewHolder extends RecyclerView.ViewHolder {

      public final View itemView;
      public final TextView nameView, designationView;
      public final ImageView imageView;
      public final CheckBox checkBox;

      public EmployeeViewHolder(View view) {
         super(view);
         this.nameView = (TextView) view.findViewById(R.id.txt_name);
         this.designationView = (TextView) view.findViewById(R.id.txt_design);
         this.imageView = (ImageView) view.findViewById(R.id.image);
         this.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
         this.itemView = view;
      }

      public TextView getNameView() {
         return nameView;
      }

      public View getItemView() {
         return itemView;
      }

      public TextView getDesignationView() {
         return designationView;
      }

      public ImageView getImageView() {
         return imageView;
      }

      public CheckBox getCheckBox() {
         return checkBox;
      }
   }
}
