/*
 * Shows delivery counts for one campaign. The campaign id comes from the "id" extra and a summary
 * request is posted for it. The first object of the returned JSON array fills the total, push,
 * delivered, read and last-updated views. The activity is its own StatusListener. The refresh menu
 * item reruns loadSummary, and the detailed button opens HierarchyChatReportActivity with the same
 * id. loadFrame switches between loading, content and empty states.
 */
package privovio;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.request.RequestJsonBuilder;
import app.screens.BaseActivity;
import app.util.AppUtils;

import com.norrorex.hierarchy.HierarchyChatReportActivity;
import com.norrorex.on.R;
import com.google.android.material.button.MaterialButton;
import com.product.views.LoadFrameLayout;

import app.network.ApiResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class BroadcastSummaryActivity extends BaseActivity implements StatusListener {

    public TextView totalCountView, pushCountView, deliveredCountView, readCountView, dateView;

    public TableRow deliveryRow;

    public String campaignId;

    public LoadFrameLayout loadFrame;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast_summary);

        setupToolbar("Report");

        // Both steps must run before loadSummary, which needs campaignId for the request and
        // loadFrame for the loading state.
        readCampaignId();
        bindViews();

        setupDetailButton();

        loadSummary();
    }

    public final void bindViews() {
        loadFrame = findViewById(R.id.loadFrameLayout);

        // Starts in the content state; loadSummary then switches to loading or empty straight
        // away.
        loadFrame.showContent();

        deliveryRow = (TableRow) findViewById(R.id.tab_delivery);

        // The delivery row is hidden here, and nothing in this class shows it again.
        deliveryRow.setVisibility(View.GONE);

        totalCountView = findViewById(R.id.txt_total);

        pushCountView = findViewById(R.id.txt_push);

        deliveredCountView = findViewById(R.id.txt_delivered);

        readCountView = findViewById(R.id.txt_read);

        dateView = findViewById(R.id.txt_date);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_refresh, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.menu_refresh) {

            loadSummary();

        }
        return super.onOptionsItemSelected(item);
    }

    public final void setupDetailButton() {
        MaterialButton detailedBtn = findViewById(R.id.btn_detailed);
        detailedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChatReport();
            }
        });
    }

    public final void openChatReport() {
        Intent intent = new Intent(getApplicationContext(), HierarchyChatReportActivity.class);
        // Starting from the application context rather than the activity needs NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", campaignId);
        startActivity(intent);
    }

    public final void readCampaignId() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // Without extras campaignId stays null, and the request is then built with a null id.
            campaignId = bundle.getString("id");

        }
    }

    public void loadSummary() {

        if (AppUtils.isNetworkConnected(getApplicationContext())) {
            // Each call, including a manual refresh, shows the loading state until onStatusChanged
            // or the empty branch replaces it.
            loadFrame.showLoading();
            RequestJsonBuilder requestJsonBuilder = new RequestJsonBuilder(getApplicationContext());
            String json = requestJsonBuilder.buildCampaignServiceJson(campaignId,2);
            // Runs without a progress dialog; the result returns to this activity's
            // onStatusChanged.
            ServerRequestTask.newInstance().executeSilently(this, AppConfig.getInstance().campaignSummaryUrl, json, true, this, null,2);
        } else {
            // Offline, the empty state hides the counts instead of leaving stale values visible.
            loadFrame.showEmpty();
            AppUtils.showCenterToast(getApplicationContext(),"No internet connection.");
        }
    }

    @Override
    public void onStatusChanged(ApiResponse result, int requestCode) {
        try {
            if (result.isSuccess()) {
                loadFrame.showContent();
                // Only element 0 is read. For example, data
                // [{"tCount":"10","pushCount":"8","dCount":"6","sCount":"3","lastUpdated":"x"}]
                // shows 10, 8, 6, 3 and x. A missing key makes getString throw. The catch then
                // switches to the empty state.
                JSONArray array = new JSONArray(result.getData());
                JSONObject jsonObject = array.getJSONObject(0);
                String total = jsonObject.getString("tCount");
                String push = jsonObject.getString("pushCount");
                String deliverd = jsonObject.getString("dCount");
                String seen = jsonObject.getString("sCount");

                String lastUpdated = jsonObject.getString("lastUpdated");

                dateView.setText(lastUpdated+"");
                pushCountView.setText(push + "");
                totalCountView.setText(total + "");
                deliveredCountView.setText(deliverd + "");
                readCountView.setText(seen + "");

            } else {
                loadFrame.showEmpty();
            }
        } catch (Exception err) {
            loadFrame.showEmpty();
        }
    }
}
