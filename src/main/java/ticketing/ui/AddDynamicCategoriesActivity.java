/*
 * Screen for picking a category and one of its subcategories from locally stored master records,
 * and for opening dialogs that add new ones. onCreate reads the title extra, then initViews binds
 * the views and sets the click listeners. Choosing a category stores its id in categoryId and in
 * categoryEdit's tag, loads subCategories from the category's dependent ids and shows the
 * subcategory views. The subcategory picker and the add-subcategory button both need that earlier
 * selection. The refresh menu item sends a sync request, and onStatusChanged shows its result
 * message as a toast.
 */
package ticketing.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import common.db.tables.MastersT;

import app.hierarchy.ui.MasterDataDialog;
import app.network.ApiResponse;

import java.util.ArrayList;

import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.copy.DataRepository;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.picker.MasterPickerDialog;
import app.request.ContactJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.AppUtils;

public class AddDynamicCategoriesActivity extends AppCompatActivity implements StatusListener {

    public Toolbar toolbar;

    public TextView subCategoryText;
    public EditText categoryEdit, subCategoryEdit;
    public ImageView addCategoryButton, addSubCategoryButton;
    public String title, categoryId;

    /**
     * Filled only when a category is chosen, and then handed to the subcategory picker. Before any
     * choice it is null.
     */
    public ArrayList<Object> subCategories;

    /**
     * Must run after setContentView, because it looks up views in that layout, and after
     * readTitleFromIntent, because it uses title for the toolbar.
     */
    public final void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(title + "");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView heading = (TextView) findViewById(R.id.txt_categeory);
        subCategoryText = (TextView) findViewById(R.id.txt_sub_category);
        categoryEdit = (EditText) findViewById(R.id.edt_category);
        subCategoryEdit = (EditText) findViewById(R.id.edt_sub_category);
        addCategoryButton = (ImageView) findViewById(R.id.add_category);
        addSubCategoryButton = (ImageView) findViewById(R.id.add_sub_category);

        setClickListeners();
    }

    /**
     * Every listener wraps its work in try/catch and discards exceptions, so a failed query or
     * dialog simply leaves the screen as it was.
     */
    public final void setClickListeners() {
        try {
            categoryEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Loads only master rows whose masterType is categories, sorted by
                        // masterName ascending, so the picker lists categories alphabetically.
                        ArrayList<Object> categories = ContentDataStore.getInstance(getApplicationContext()).querySortedObjects(ContentUris2.mastersUri,
                                "masterType ='categories'",
                                new MastersT(), "masterName" + " ASC");

                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        MasterPickerDialog masterPickerDialog = new MasterPickerDialog();
                        masterPickerDialog.setData("categories", categories);
                        masterPickerDialog.setListener(new MasterPickerDialog.MasterSelectListener() {
                            @Override
                            public void onSelect(MastersT masterData) {
                                try {
                                    categoryEdit.setText(masterData.getMasterName() + "");
                                    // The tag holds the selected id, and the subcategory click
                                    // handler checks it to know whether a category has been
                                    // chosen.
                                    categoryEdit.setTag(masterData.getMasterId() + "");
                                    subCategoryText.setText("subCategories");
                                    subCategoryEdit.setHint("Tap to Add subCategories");
                                    categoryId = masterData.getMasterId();
                                    ArrayList<String> _list = new ArrayList<>();
                                    // mDependentId is a comma-separated list of subcategory ids.
                                    // For example "12,15" becomes ["12","15"], and the list is
                                    // passed to AppUtils.buildInClause with column masterId. An
                                    // empty mDependentId still gives one empty element, because
                                    // String.split returns [""] for an empty string.
                                    String[] dependencyData = masterData.getmDependentId().split(",");
                                    for (String data : dependencyData) {
                                        _list.add(data);
                                    }
                                    subCategories = DataRepository.getInstance(getApplicationContext())
                                            .listMasters(AppUtils.buildInClause(_list, "masterId"), "100");

                                    // The subcategory views are revealed only after subCategories
                                    // is loaded, so the picker below is reached with that list in
                                    // place.
                                    subCategoryText.setVisibility(View.VISIBLE);
                                    subCategoryEdit.setVisibility(View.VISIBLE);
                                    addSubCategoryButton.setVisibility(View.VISIBLE);
                                } catch (Exception e) {

                                }
                            }
                        });
                        masterPickerDialog.show(transaction, "dialog");
                    } catch (Exception e) {

                    }
                }
            });

            subCategoryEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The check uses the tag and not categoryId. Both are set in the same
                        // selection callback, so either one shows whether a category was chosen.
                        if (categoryEdit.getTag() == null) {
                            AppUtils.showCenterToast(getApplicationContext(), "Please select categories");
                        } else {
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            MasterPickerDialog masterPickerDialog = new MasterPickerDialog();
                            masterPickerDialog.setData("subCategories", subCategories);
                            masterPickerDialog.setListener(new MasterPickerDialog.MasterSelectListener() {
                                @Override
                                public void onSelect(MastersT masterData) {
                                    try {
                                        subCategoryEdit.setText(masterData.getMasterName() + "");
                                        subCategoryEdit.setTag(masterData.getMasterId() + "");
                                    } catch (Exception e) {
                                    }
                                }
                            });
                            masterPickerDialog.show(transaction, "dialog");
                        }
                    } catch (Exception e) {

                    }
                }
            });

            addCategoryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        MasterDataDialog masterDialog = new MasterDataDialog();
                        // Mode 1 with no parent id is passed for a new top-level category.
                        masterDialog.configure(AddDynamicCategoriesActivity.this, 1, null, null);
                        masterDialog.show(getSupportFragmentManager(), "dialog");
                    } catch (Exception e) {
                    }
                }
            });

            addSubCategoryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // A subcategory can only be added under a chosen category, so categoryId
                        // is checked first and then passed to the dialog in mode 2.
                        if (!AppUtils.isValidString(categoryId)) {
                            AppUtils.showCenterToast(getApplicationContext(), "Please select category");
                        } else {
                            MasterDataDialog masterDialog = new MasterDataDialog();
                            masterDialog.configure(AddDynamicCategoriesActivity.this, 2, categoryId, null);
                            masterDialog.show(getSupportFragmentManager(), "dialog");
                        }
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Without extras, title stays at its current value and the toolbar shows that value.
     */
    public final void readTitleFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_dynamic_category);
        readTitleFromIntent();
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_refresh, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Both handled cases still fall through to the super call, and its result is returned.
        switch (id) {
            case android.R.id.home:
                finish();
                break;

            case R.id.menu_refresh:
                try {
                    refreshData();
                } catch (Exception e) {
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The request is sent only when AppUtils reports a network connection. The JSON from
     * ContactJsonBuilder.buildDateJson goes to the masters URL with ServerSyncHandler (which stores
     * the masters the pickers read, as the drawer's Master Data Reset does) and request code 5. This
     * activity is the listener, so the result arrives in onStatusChanged.
     */
    public final void refreshData() {
        try {
            if (AppUtils.isNetworkConnected(getApplicationContext())) {
                String json = new ContactJsonBuilder(this).buildDateJson();
                ServerRequestTask.newInstance().executeWithDialog(this
                        , AppConfig.getInstance().masterDataUrl, json, true, this, new ServerSyncHandler(), 5);
            } else {
                AppUtils.showCenterToast(getApplicationContext(), "No Internet Connection.");
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onStatusChanged(ApiResponse response, int requestTask) {
        try {
            // Both branches show the response message, or a failure message when there is no
            // response. Success only changes which branch is taken, not what the user sees.
            if (response != null && response.isSuccess()) {
                AppUtils.showCenterToast(getApplicationContext(), "" + response.getMessage());
            } else if (response != null) {
                AppUtils.showCenterToast(getApplicationContext(), "" + response.getMessage());
            } else {
                AppUtils.showCenterToast(getApplicationContext(), "Sync failed. Please try again.");
            }
        } catch (Exception e) {

        }
    }
}
