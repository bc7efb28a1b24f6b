package lanvotra.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.request.ContactJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.AppUtils;
import app.util.Preferences;

import jalvilia.roomdb.tables.AppsListT;

import com.norrorex.on.R;

import app.network.ApiResponse;

import app.chat.viewmodel.AppsListViewModel;

import app.dashboard.ChipFilterDialog;

public class SettingsActivity extends AppCompatActivity implements StatusListener {

    public Toolbar toolbar;

    public TextView titleText;

    public AppsListViewModel viewModel;


    public final void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Settings");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        titleText = (TextView) findViewById(R.id.txt_module_config);
        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ChipFilterDialog chipFilter = new ChipFilterDialog();
                    chipFilter.setListener(appSelectListener);
                    chipFilter.show(getSupportFragmentManager(), "applist_places_dialog");
                } catch (Exception e) {

                }
            }
        });
        viewModel.getLatestApp().observe(this, new Observer<AppsListT>() {
            @Override
            public void onChanged(AppsListT applist) {
                if (applist == null) {
                    return;
                }
                try {
                    titleText.setText(applist.getAppName());
                } catch (Exception e) {

                }
            }
        });
    }

    public ChipFilterDialog.OnAppSelectedListener appSelectListener = new ChipFilterDialog.OnAppSelectedListener() {
        @Override
        public void onAppSelected(AppsListT currentApp) {
            try {
                titleText.setText(currentApp.getAppName());
                viewModel.updateAppStatus(1,currentApp.getAppId());
                updateAppSelection(currentApp.getAppId());
            } catch (Exception e) {

            }
        }
    };

    public final void updateAppSelection(String appId) {
        try {
            if (AppUtils.isNetworkConnected(getApplicationContext())) {
                String jsonRequest = new ContactJsonBuilder(this).buildPackageJson(appId);
                ServerRequestTask.newInstance().executeWithDialog(this, AppConfig.getInstance().appSelectionUrl,
                        jsonRequest, true, this, new ServerSyncHandler(), 1);
            }else{
                AppUtils.showCenterToast(getApplicationContext(),"No Internet Connection.");
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        viewModel = ViewModelProviders.of(this).get(AppsListViewModel.class);
        Preferences.getInstance(getApplicationContext());
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStatusChanged(ApiResponse updateData, int index) {

    }
}
