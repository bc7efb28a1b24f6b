/*
 * Shows the child records of one parent label as a paged list and lets the user filter it from the
 * toolbar search box. The field labelListData holds the list source currently being observed. The
 * full listing (loadLabels) and the search (searchLabels) each replace that source, so the adapter
 * and the loading, empty or content state always follow the most recent request. onCreate reads
 * the extras before anything else, because the title, the queries and the two add buttons all use
 * the parent id or name. The floating buttons open the upload screen and the new-label screen,
 * passing this parent along.
 */
package kr.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.product.views.LoadFrameLayout;

import app.files.LabelFileAdapter;
import app.inbox.LabelFileViewModel;
import app.util.AppUtils;
import app.util.UserSession;

import privovio.roomdb.tables.LabelFileT;

/**
 * Lists the labels and files under one parent label; the parent id and name come from the
 * intent extras.
 */
public class MoreKRListActivity extends AppCompatActivity {

  private RecyclerView recyclerView;
  private LabelFileAdapter adapter;
  private LabelFileViewModel viewModel;
  private LoadFrameLayout loadFrameLayout;
  /**
   * Parent label id from the "id" extra. It is the parent for both view model queries and is
   * forwarded to the child screens.
   */
  private String activityId;
  private String labelName;
  private FloatingActionButton myFileButton;
  private FloatingActionButton myLabelButton;
  private Toolbar toolbar;
  private UserSession session;
  /**
   * The LiveData that currently feeds the adapter. It is kept so the next load or search can
   * detach its observers first.
   */
  private LiveData<PagedList<LabelFileT>> labelListData;

  private void initViews() {
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    // Concatenating with "" turns a missing name into the text "null" instead of passing null to
    // setTitle.
    toolbar.setTitle("" + labelName);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    loadFrameLayout = (LoadFrameLayout) findViewById(R.id.loadFrameLayout);
    myFileButton = (FloatingActionButton) findViewById(R.id.my_file);
    myLabelButton = (FloatingActionButton) findViewById(R.id.my_label);
    myLabelButton.show();
    myFileButton.show();

    DividerItemDecoration itemDecorator =
        new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
    itemDecorator.setDrawable(
        ContextCompat.getDrawable(getApplicationContext(), R.drawable.recyc_line_shape));
    recyclerView.addItemDecoration(itemDecorator);
    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

    adapter = new LabelFileAdapter(MoreKRListActivity.this);
    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    recyclerView.setAdapter(adapter);

    // The loading state stays up until the first non-null list arrives in loadLabels or
    // searchLabels, which then switch to the empty or content state.
    loadFrameLayout.showLoading();
  }

  /**
   * Each call removes the observers of the previous list LiveData before observing a new one from
   * the view model, so only the latest list pushes into the adapter.
   */
  private void loadLabels() {
    try {
      if (labelListData != null) labelListData.removeObservers(this);
      labelListData = viewModel.getPagedLabelsByParent(activityId);
      labelListData.observe(
              this,
              new Observer<PagedList<LabelFileT>>() {
                @Override
                public void onChanged(@Nullable PagedList<LabelFileT> i_list) {
                  if (i_list == null) return;

                  adapter.submitList(i_list);
                  // A parent with no children yields a list of size 0, so the empty view is shown
                  // instead of a blank list.
                  if (i_list.size() <= 0) {
                    loadFrameLayout.showEmpty();
                  } else {
                    loadFrameLayout.showContent();
                  }
                }
              });
    } catch (final Exception e) {

    }
  }

  private void observeFile() {
    viewModel
        .getLabelById(activityId)
        .observe(
            this,
            new Observer<LabelFileT>() {
              @Override
              public void onChanged(@Nullable LabelFileT label) {}
            });
  }

  /**
   * Follows the same observe-and-submit flow as loadLabels, but the source is the view model's
   * search within activityId for the given input.
   */
  private void searchLabels(String input, String keyWordPattern) {
    try {
      // Detaching the previous source first stops a full list or an older search from overwriting
      // the adapter after this search replaces it.
      if (labelListData != null) labelListData.removeObservers(this);
      labelListData = viewModel.searchLabelsInParent(activityId, input);
      labelListData.observe(
              this,
              new Observer<PagedList<LabelFileT>>() {
                @Override
                public void onChanged(@Nullable PagedList<LabelFileT> i_list) {
                  if (i_list == null) return;

                  adapter.submitList(i_list);
                  if (i_list.size() <= 0) {
                    loadFrameLayout.showEmpty();
                  } else {
                    loadFrameLayout.showContent();
                  }
                }
              });
    } catch (final Exception e) {
    }
  }

  /**
   * Both buttons forward the current parent id under different keys: "lid" for the upload screen
   * and "pid" for the new-label screen, which reads "pid" as the parent of the label it creates.
   */
  private void setClickListeners() {
    findViewById(R.id.my_file)
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                try {
                  Intent intent = new Intent(getApplicationContext(), NewFileUploadActivity.class);
                  intent.putExtra("lid", activityId);
                  startActivity(intent);
                } catch (final Exception e) {
                }
              }
            });
    findViewById(R.id.my_label)
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                try {
                  Intent intent = new Intent(getApplicationContext(), NewKRLabelActivity.class);
                  intent.putExtra("pid", activityId);
                  startActivity(intent);
                } catch (final Exception e) {
                }
              }
            });
  }

  /**
   * Without extras, both fields stay null and that null reaches the title and the queries.
   */
  private void readExtras() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      activityId = bundle.getString("id");
      labelName = bundle.getString("name");
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_kr_more_file_label);
    session = UserSession.getInstance(getApplicationContext());
    viewModel = ViewModelProviders.of(this).get(LabelFileViewModel.class);

    // readExtras must run first, because initViews uses labelName and loadLabels uses activityId.
    // The search box is set up only later, in onCreateOptionsMenu, so searches always come after
    // this setup.
    readExtras();
    initViews();
    setClickListeners();
    observeFile();
    loadLabels();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.menu_search, menu);

    MenuItem searchItem = menu.findItem(R.id.menu_search);
    SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
    searchView.setOnQueryTextListener(
        new SearchView.OnQueryTextListener() {

          @Override
          public boolean onQueryTextChange(String newText) {
            // Each change to valid text reruns the search. Text that isValidString rejects, such
            // as a cleared box, restores the full list. Returning false leaves the default
            // handling to the SearchView.
            if (AppUtils.isValidString(newText)) {
              searchLabels(newText, newText);
            } else {
              MoreKRListActivity.this.loadLabels();
            }
            return false;
          }

          @Override
          public boolean onQueryTextSubmit(String query) {
            // Submitting makes the same choice as typing, so pressing search on an empty box also
            // brings back the full list.
            if (AppUtils.isValidString(query)) {
              searchLabels(query, query);
            } else {
              MoreKRListActivity.this.loadLabels();
            }
            return false;
          }
        });

    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    // The up arrow enabled in initViews arrives here as android.R.id.home and closes the screen.
    if (item.getItemId() == android.R.id.home) {
      finish();
    }

    return super.onOptionsItemSelected(item);
  }
}
