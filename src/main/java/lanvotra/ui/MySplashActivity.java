package lanvotra.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.config.ApiClient;
import app.config.AppConfig;
import app.request.RequestJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.AppUtils;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.UserSession;

import jalvilia.roomdb.tables.AppsListT;

import common.services.HierarchyDownloadService;
import common.services.StartUpService;
import event.ui.VideoViewActivity;

import app.screens.SplashActivity;

import me.pushy.sdk.Pushy;

import app.jalvilia.store.AppsListRepository;

/**
 * Splash screen
 */
public class MySplashActivity extends SplashActivity {

    @Override
    public void onNoSession() {
        startActivity(new Intent(getApplicationContext(), WelcomeActivity.class));
        finish();
    }

    @Override
    public void onSessionExpired() {
        try {
            String latestMigrationDate = Preferences.getInstance(this).getOptionalString(PrefKeys.videoListenKey);
            if (UserSession.getInstance(getApplicationContext()).getOwnerId().equals("13708") && !AppUtils.isValidString(latestMigrationDate)) {
                startActivity(new Intent(getApplicationContext(), VideoViewActivity.class));
            } else {
                Preferences.getInstance(this).putString("device_root_check",
                        "RUQ3RDExODgxRTExNzczMzdFOnd39gagJ8TMh+v72AQ=");
                startActivity(new Intent(getApplicationContext(), NewDashboardNavigationActivity1.class));
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUserLoaded() {
        Preferences.getInstance(getApplicationContext()).putString(PrefKeys.appMigrationIdKey, "1");
        super.onUserLoaded();
        StartUpService.launch(getApplicationContext());
        HierarchyDownloadService.start(getApplicationContext());
    }

    @Override
    public void loadUserData() {
        super.loadUserData();
        try {
            RequestJsonBuilder requestJsonBuilder = new RequestJsonBuilder(getApplicationContext());
            Context applicationContext1 = getApplicationContext();
            ApiClient.getInstance(applicationContext1).postJsonWithCallback(AppConfig.getInstance().userInfoUrl, requestJsonBuilder.buildUserInfoJson(), new ServerSyncHandler(), 0);
            ApiClient.getInstance(applicationContext1).postJsonWithCallback(AppConfig.getInstance().userTypeUrl, requestJsonBuilder.buildUserTypeJson(), new ServerSyncHandler(), 0);
            ApiClient.getInstance(applicationContext1).postJsonWithCallback(AppConfig.getInstance().userGroupsUrl, requestJsonBuilder.buildUserTypeJson(), new ServerSyncHandler(), 0);
            ApiClient.getInstance(applicationContext1).postJsonWithCallback(AppConfig.getInstance().userTeamsUrl, requestJsonBuilder.buildUserTypeJson(), new ServerSyncHandler(), 0);
            ApiClient.getInstance(applicationContext1).postJsonWithCallback(AppConfig.getInstance().userModulesUrl, requestJsonBuilder.buildUserTypeJson(), new ServerSyncHandler(), 0);
            ApiClient.getInstance(applicationContext1).postJsonWithCallback(AppConfig.getInstance().ticketMasterUrl, requestJsonBuilder.buildTicketJson(null, null, null, null, null, null), new ServerSyncHandler(), 0);
            ApiClient.getInstance(applicationContext1).postJsonWithCallback(AppConfig.getInstance().userSettingsUrl, requestJsonBuilder.buildUserTypeJson(), new ServerSyncHandler(), 0);
            try {
                String assetHirechy = Preferences.getInstance(getApplicationContext()).getString2("asset_hirechy");
                if (AppUtils.isValidString(assetHirechy) && assetHirechy.equalsIgnoreCase("2")) {
                    ApiClient.getInstance(applicationContext1).postJsonWithCallback(AppConfig.getInstance().assetHierarchyUrl, requestJsonBuilder.buildTicketJson(null, null, null, null, null, null), new ServerSyncHandler(), 0);
                }
            } catch (Exception e) {
            }
            AppsListRepository appsListRepository = new AppsListRepository(getApplicationContext());
            if (appsListRepository.getCurrent() == null) {
                AppsListT defaultApp = appsListRepository.getById(1);
                defaultApp.setDefaultStatus(1);
                appsListRepository.delete(defaultApp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Pushy.listen(this);
    }
}
