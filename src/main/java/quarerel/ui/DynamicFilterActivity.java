/*
 * Screen where the user builds a server-side filter from one tap-to-choose field per active
 * dynamic filter, an optional sort field and an ascending or descending choice. onCreate reads the
 * app id, binds views and calls loadFilters, which builds the fields from the local repository.
 * Each field opens an options sheet whose listener stores the chosen JSON object in masterValues.
 * The save action posts these with the sort settings, and the refresh action fetches filter
 * definitions. Both replies reach onStatusChanged, told apart by the request code sent with them:
 * 1 reloads the fields, 2 returns lead ids.
 */
package quarerel.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import common.db.tables.DynamicFiltersT;

import app.followup2.FilterOptionsSheet;
import app.followup2.FilterPickerDialog;
import app.callbacks.MessageListener;
import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.copy.DataRepository;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.request.ContactJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.AppUtils;
import app.util.StatusCodes;
import app.util.UserSession;

import app.network.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class DynamicFilterActivity extends AppCompatActivity implements StatusListener, View.OnClickListener, MessageListener {


    public LinearLayout optionsLayout;
    public EditText sortOrderEdit;
    public RadioGroup sortGroup;
    /**
     * Set for every filter in loadFilters, then to the type of the filter whose options were last
     * chosen, and that is what buildRequestJson sends.
     */
    public String masterType;
    public UserSession session;
    public Toolbar toolbar;
    /**
     * Read from the launching intent; Bundle.getInt gives 0 when the key is absent. It is sent
     * with save requests and chooses the empty-result message.
     */
    public int appId;
    /**
     * Holds one object per filter; choosing options for the same filter again replaces its object,
     * and loadFilters clears it. Saving requires at least one entry.
     */
    public final JSONArray masterValues = new JSONArray();
    private final HashMap<String, Integer> valueIndexes = new HashMap<>();
    private String pendingMasterId;
    private String pendingMasterType;
    public FilterOptionsSheet.OptionsSelectedListener filterOptionListener = new FilterOptionsSheet.OptionsSelectedListener() {
        @Override
        public void onOptionsSelected(JSONObject object) {
            masterType = pendingMasterType;
            Integer index = valueIndexes.get(pendingMasterId);
            if (index == null) {
                valueIndexes.put(pendingMasterId, masterValues.length());
                masterValues.put(object);
            } else {
                try {
                    masterValues.put(index, object);
                } catch (JSONException ignored) {
                }
            }
        }
    };
    /**
     * Stays 0 until a radio button is chosen; 1 means ascending and 2 descending.
     */
    public int sortOrder = 0;

    /**
     * Receives the result intent when the screen was not started for a result. It does nothing in
     * this class.
     */
    public void onResultIntent(Intent intent) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the save body from the session ids, app id, masterType, sort field and direction, and
     * the collected masterValues array. For example, with nothing sorted it sends sortBy as an
     * empty string and sortOrder as 0.
     */
    public String buildRequestJson(String sortBy) {

        JSONStringer jsonObject = null;

        try {


            jsonObject = new JSONStringer().object()
                    .key("ownerId").value(session.getOwnerId() + "")
                    .key("userId").value(session.getUserId())
                    .key("appId").value(appId)
                    .key("masterType").value("" + masterType)
                    .key("sortBy").value("" + sortBy)
                    .key("sortOrder").value(sortOrder)
                    .key("masterValues").value(masterValues)
                    .endObject();


        } catch (Exception e) {
        }


        return jsonObject.toString();
    }

    /**
     * Uses the system display metrics and divides the dpi by the 160 baseline. At 480 dpi the
     * ratio is 3.0, so 16 dp becomes 48 px after rounding to the nearest pixel.
     */
    public final int dpToPx(float value) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int densityDpi = displayMetrics.densityDpi;
        float dpiRatio = densityDpi / 160.0F;
        return Math.round(value * dpiRatio);
    }

    public final void readAppId() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                appId = bundle.getInt("appId");
            }
        } catch (Exception ignored) {

        }


    }

    public final void loadFilters() {

        try {
            // Clearing first lets a refresh rebuild the list without duplicating rows.
            optionsLayout.removeAllViews();
            while (masterValues.length() > 0) {
                masterValues.remove(0);
            }
            valueIndexes.clear();
            DataRepository db = DataRepository.getInstance(DynamicFilterActivity.this);
            // Only filters with masterStatus 'Y' are shown.
            String selection = "masterStatus ='Y'";

            ArrayList<DynamicFiltersT> filters = db.listDynamicFilters(selection);

            for (int i = 0; i < filters.size(); i++) {

                DynamicFiltersT filtersT = filters.get(i);
                masterType = filtersT.getMasterType();


                LinearLayout layoutLabel = new LinearLayout(DynamicFilterActivity.this);
                layoutLabel.setOrientation(LinearLayout.VERTICAL);

                optionsLayout.addView(layoutLabel);

                TextView masterName = new TextView(DynamicFilterActivity.this);
                masterName.setText(filtersT.getMasterName());
                styleLabel(masterName);
                layoutLabel.addView(masterName);


                LinearLayout layoutValues = new LinearLayout(DynamicFilterActivity.this);
                layoutValues.setOrientation(LinearLayout.VERTICAL);

                optionsLayout.addView(layoutValues);

                EditText editText = new EditText(DynamicFilterActivity.this);
                editText.setHint("Tap to add " + filtersT.getMasterName());
                // The tag carries the filter's masterId, which onClick reads to look the filter up
                // and open its options.
                editText.setTag(filtersT.getMasterId());
                // Non-focusable so that a tap opens the options sheet instead of the keyboard.
                editText.setFocusable(false);
                editText.setOnClickListener(this);
                applyEditTextLayout(editText);

                // Add the EditText to the layout
                layoutValues.addView(editText);
            }


            // Lists the same active filters, ordered by name, in a picker. The chosen filter's
            // name is shown and its id is kept as the view's tag, while the save action sends the
            // displayed name.
            sortOrderEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    try {


                        String selection = "masterStatus ='Y'";


                        ContentDataStore db = ContentDataStore.getInstance(getApplicationContext());
                        ArrayList<Object> list = db.querySortedObjects(ContentUris2.dynamicFilterUri, selection, new DynamicFiltersT(), "masterName ASC");

                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        FilterPickerDialog dialog = new FilterPickerDialog();
                        dialog.setItems("FilterNames", list);
                        dialog.setSelectionListener(new FilterPickerDialog.FilterSelectListener() {
                            @Override
                            public void onFilterSelected(DynamicFiltersT filter) {
                                try {
                                    sortOrderEdit.setText("" + filter.getMasterName());
                                    sortOrderEdit.setTag("" + filter.getMasterId());
                                } catch (Exception ignored) {
                                }
                            }
                        });
                        dialog.show(transaction, "dialog");


                    } catch (Exception ignored) {
                    }
                }
            });


            sortGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Any other checked id leaves sortOrder unchanged.
                    switch (checkedId) {
                        case R.id.type_asc:
                            sortOrder = 1;
                            break;
                        case R.id.type_desc:
                            sortOrder = 2;
                            break;
                    }
                }
            });
        } catch (Exception ignored) {

        }

    }


    public final void styleLabel(TextView masterName) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(dpToPx(16), dpToPx(16), 0, 0);

        masterName.setTextColor(Color.BLACK);
        masterName.setLayoutParams(params);
    }

    public final void applyEditTextLayout(EditText editText) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int margin = dpToPx(16);
        params.setMargins(margin, margin, margin, 0);

        editText.setLayoutParams(params);
    }

    /**
     * Sets up the toolbar with an up arrow and finds the views that loadFilters uses, so it must
     * run before loadFilters.
     */
    public final void bindViews() {
        try {


            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle("Filter");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);


            optionsLayout = findViewById(R.id.lay_txt_options);
            sortOrderEdit = findViewById(R.id.edt_sort_order);
            sortGroup = findViewById(R.id.rgp_order);

        } catch (Exception ignored) {
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_filter_layout);


        session = UserSession.getInstance(DynamicFilterActivity.this);


        // The order matters: appId first, then the views, then the fields built into those views.
        readAppId();

        bindViews();
        loadFilters();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        getMenuInflater().inflate(R.menu.menu_filter, menu);

        MenuItem refresh = menu.findItem(R.id.menu_refresh);
        MenuItem done = menu.findItem(R.id.menu_reset);


        // Only refresh is shown; the reset item stays hidden.
        refresh.setVisible(true);
        done.setVisible(false);

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;


            case R.id.menu_save:
                try {


                    // At least one chosen option is needed; the sort field and direction are
                    // optional.
                    if (masterValues.length() > 0) {
                        String sortBy = sortOrderEdit.getText().toString();
                        // When neither a sort field nor a direction was chosen, sortBy is sent as
                        // an empty string.
                        if (!AppUtils.isValidString(sortBy) && sortOrder == 0) {
                            sortBy = "";
                        }


                        String data = buildRequestJson(sortBy);

                        String url = AppConfig.getInstance().saveUrl;

                        // Request code 2 tells onStatusChanged to read the reply as lead ids.
                        ServerRequestTask.newInstance().executeWithDialog(DynamicFilterActivity.this, url, data, true, this, new ServerSyncHandler(), 2);
                    } else {
                        AppUtils.showCenterToast(getApplicationContext(), "Please select filter options");
                    }
                } catch (Exception ignored) {

                }


                break;


            case R.id.menu_refresh:

                try {
                    // Only attempted when a network is connected. The body comes from the contact
                    // JSON builder, and request code 1 makes the reply reload the fields.
                    if (AppUtils.isNetworkConnected(getApplicationContext())) {

                        String url = AppConfig.getInstance().apiGetDynamicFilters;
                        ContactJsonBuilder builder = new ContactJsonBuilder(getApplicationContext());
                        String data = builder.buildDateJson();

                        ServerRequestTask.newInstance().executeWithDialog(DynamicFilterActivity.this, url, data, true, this, new ServerSyncHandler(), 1);


                    } else {
                        AppUtils.showCenterToast(getApplicationContext(), "No Internet Connection.");
                    }
                } catch (Exception ignored) {

                }

                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStatusChanged(ApiResponse response, int statusCode) {

        try {

            // A failed response shows its message whatever the code. For code 2 only the first
            // element of the data array is read, and parse errors end silently in the catch.
            if (response.isSuccess() && statusCode == 1) {
                loadFilters();
            } else if (response.isSuccess() && statusCode == 2) {
                JSONArray array = new JSONArray(response.getData());
                JSONObject jsonObject = array.getJSONObject(0);
                String leadIds = jsonObject.getString("leadIds");


                if (AppUtils.isValidString(leadIds)) {
                    Intent intent = new Intent();
                    intent.putExtra("filterType", "1");
                    intent.putExtra("leadIds", leadIds);

                    // When started for a result, the ids go back through setResult; otherwise they
                    // are handed to onResultIntent. In both cases the screen then finishes.
                    if (getCallingActivity() == null) {
                        onResultIntent(intent);
                    } else {
                        setResult(RESULT_OK, intent);

                    }
                    finish();
                } else if (!AppUtils.isValidString(leadIds) && appId == StatusCodes.LEADS_APP_ID) {
                    AppUtils.showCenterToast(getApplicationContext(), "LeadIds are empty.");
                } else if ((!AppUtils.isValidString(leadIds) && appId == StatusCodes.CUSTOMERS_APP_ID) || (!AppUtils.isValidString(leadIds) && appId == StatusCodes.CUSTOMER_LIST_APP_ID)) {
                    AppUtils.showCenterToast(getApplicationContext(), "Customers are empty.");
                }


            } else {
                AppUtils.showCenterToast(getApplicationContext(), response.getMessage());
            }


        } catch (Exception ignored) {
        }
    }

    /**
     * Handles taps on the generated filter fields. It reads the masterId tag, loads that filter
     * for its display name and opens an options sheet wired to filterOptionListener, so choices
     * land in masterValues. A missing tag or filter ends silently in the catch.
     */
    @Override
    public void onClick(View view) {
        try {
            DataRepository db = DataRepository.getInstance(getApplicationContext());
            String where = "masterId ='" + view.getTag().toString() + "'";
            DynamicFiltersT dynamicFiltersT = db.getDynamicFilter(where);
            pendingMasterId = view.getTag().toString();
            pendingMasterType = dynamicFiltersT.getMasterType();

            FilterOptionsSheet optionsSheet = new FilterOptionsSheet();
            optionsSheet.setFilter(view.getTag().toString(), dynamicFiltersT.getMasterName(), this);
            optionsSheet.setOptionsListener(filterOptionListener);

            optionsSheet.show(getSupportFragmentManager(), "Filter Options");
        } catch (Exception ignored) {

        }
    }

    /**
     * Messages passed to this listener are ignored.
     */
    @Override
    public void onMessage(String message) {

    }
}
