/*
 * Hosts the signed-in dashboard. onCreate checks the session and then either redirects to the
 * splash screen, or builds the toolbar, drawer and home fragment, binds DatabaseService, reports a
 * version change to Firestore and offers battery and overlay settings. The bound service receives
 * updateListener, which opens the update dialog, and the downloaded APK path comes back through
 * apkInstallListener to start the installer. Drawer items are dispatched by title to other
 * screens, server re-syncs and logout, while onStart and onResume handle push registration,
 * UCService and permission requests. Fields assigned in onCreate and setupViews must be in place
 * before the drawer, update and service code read them.
 */
package lanvotra.ui;

import android.Manifest;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.login.AboutActivity;
import com.norrorex.login.ProfileViewActivity;
import event.ui.EventWebActivity;
import com.norrorex.lanvotra.DatabaseService;
import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.navigation.NavigationView;

import common.db.tables.MultiUserT;
import common.services.HierarchyDownloadService;
import common.services.UCService;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.SetOptions;
import app.network.ApiResponse;

import download.util.Logger;

import java.io.File;
import java.util.ArrayList;

import app.account.LogoutTask2;
import app.account.PushRegistrationTask;
import app.callbacks.FileListener;
import app.callbacks.MessageListener;
import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.dashboard.HomeFragment;
import app.dashboard.ManageAccountsSheet;
import app.data.ContentDataStore;
import lanvotra.ui.BatteryOptimizationDialog;
import app.picker.OtherSettingsDialog;
import app.request.ContactJsonBuilder;
import app.request.RequestJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.ActivityObserver;
import app.util.AppUtils;
import app.util.DeviceInfo;
import app.util.Preferences;
import app.util.UserSession;
import taskmanager.roomdb.converters.FirestoreConstants;

import me.pushy.sdk.Pushy;

import ticketing.roomdb.tables.ActivityReportT;

/**
 * Is passed as the StatusListener of every ServerRequestTask it starts and as the MessageListener
 * given to ManageAccountsSheet.
 */
public class NewDashboardNavigationActivity1 extends AppCompatActivity implements StatusListener, MessageListener
{
    /**
     * Checked together by hasAllPermissions and requested as one batch from onResume, so a single
     * missing entry counts as not granted.
     */
    public final static String[] REQUIRED_PERMISSIONS = new String[]
            {
                    Manifest.permission.READ_CALL_LOG,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.PROCESS_OUTGOING_CALLS,
                    Manifest.permission.MODIFY_AUDIO_SETTINGS,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.READ_PHONE_STATE
            };
    /**
     * Read once in onCreate; the drawer header, menu visibility, web URLs and the version report
     * all take owner and user ids from it.
     */
    public UserSession userSession;
    public Toolbar toolbar;
    /**
     * Same object as this activity, assigned in onCreate and null before that. The battery check
     * and the logout dialog use it, so they must run after onCreate.
     */
    public Context context;
    /**
     * Filled in by serviceConnection once the bind completes, so it is still null right after
     * bindDatabaseService returns.
     */
    public DatabaseService databaseService;
    public Preferences preferences;
    /**
     * Assigned in setupViews and used only there, to add HomeFragment.
     */
    public FragmentManager fragmentManager;
    /**
     * Assigned in setupViews; onOptionsItemSelected opens it when the toolbar menu icon is tapped.
     */
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    /**
     * All stored multi-user accounts, loaded in onCreate. More than one entry makes menu position
     * 2 visible, and the list is handed to ManageAccountsSheet.
     */
    public ArrayList<MultiUserT> users;

    /**
     * Built during field initialization with this activity, then handed to DatabaseService through
     * setUpdateListener when the binding connects.
     */
    public FileListener updateListener = new AppUpdateListener(this);
    /**
     * Receives the path of the downloaded APK from FileDownloadTask and opens the system package
     * installer for it; a null value is ignored.
     */
    public MessageListener apkInstallListener = new MessageListener()
    {
        @Override
        public void onMessage(String value)
        {
            try
            {
                if (value != null)
                {
                    AppUtils.showCenterToast(getApplicationContext(), value + "");

                    // Builds a content URI through FileProvider instead of a file URI. The
                    // authority is the package name plus a fixed suffix and must match a provider
                    // declared for this app, otherwise getUriForFile throws and the catch shows
                    // its message.
                    Uri photoURI = FileProvider.getUriForFile(
                            getApplicationContext(), getPackageName() + ".Spearon",
                            new File(value));

                    Intent promptInstall = new Intent(Intent.ACTION_VIEW);
                    promptInstall.setDataAndType(photoURI, "application/vnd.android.package-archive");
                    promptInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // READ_URI_PERMISSION gives the installer temporary read access to the content
                    // URI, which it needs to open the package file.
                    promptInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    startActivity(promptInstall);
                }
            }
            catch (Exception e)
            {
                AppUtils.showCenterToast(getApplicationContext(), e.getMessage() + "");
                e.printStackTrace();
            }
        }
    };
    /**
     * Created in onCreate; onResume calls three of its callbacks in sequence each time the
     * activity resumes.
     */
    public ActivityObserver tracker;
    /**
     * True only between onServiceConnected and the next unbind or disconnect.
     * unbindDatabaseService checks it so that unbindService is called only for a connection that
     * actually completed.
     */
    public boolean serviceBound = false;
    /**
     * Preference key holding the version code last reported to Firestore; checkForAppUpdate
     * compares the installed code with it.
     */
    private final static String KEY_APP_VERSION_CODE = "app_version_code";

    /**
     * Bound in bindDatabaseService from onCreate and released in unbindDatabaseService from
     * onDestroy.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            try
            {
                // The cast works only for a binder from DatabaseService running in this process.
                // If it fails, the exception is logged and serviceBound stays false.
                DatabaseService.LocalBinder localBinder = (DatabaseService.LocalBinder) service;
                databaseService = localBinder.getService();
                // The update listener is attached only here, so update dialogs can come from the
                // service only after the bind completes.
                databaseService.setUpdateListener(updateListener);
                serviceBound = true;
            }
            catch (Exception e)
            {
                Logger.logException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            // Android calls this only when the service connection is lost unexpectedly, so the
            // flag is cleared here as well as in unbindDatabaseService.
            serviceBound = false;
        }
    };

    /**
     * Posts the user info JSON to the apps-list URL through ServerRequestTask.executeWithDialog,
     * with this activity as the listener and request id 3. It is invoked from the Apps List Reset
     * menu item.
     */
    public final void fetchAppsList()
    {
        try
        {
            //Fetch app list
            ServerRequestTask jsonTask = ServerRequestTask.newInstance();
            RequestJsonBuilder requestJsonBuilder = new RequestJsonBuilder(this);
            ServerSyncHandler syncHandler = new ServerSyncHandler();

            String userInfoJson = requestJsonBuilder.buildUserInfoJson();
            jsonTask.executeWithDialog(NewDashboardNavigationActivity1.this,
                    AppConfig.getInstance().appsListUrl,
                    userInfoJson,
                    true,
                    this,
                    syncHandler,
                    3);
        }
        catch (Exception ex)
        {
            Logger.logException(ex);
        }
    }

    /**
     * Offers BatteryOptimizationDialog only on API 23 and later, where battery optimization
     * exemptions exist, and only when this package is not already exempt. Errors from the system
     * service or from showing the dialog are printed and otherwise ignored.
     */
    public final void showBatteryOptimizationDialog()
    {
        try
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                // Uses context, so the method must not run before onCreate assigns it.
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                if (pm != null)
                {
                    if (!pm.isIgnoringBatteryOptimizations(context.getPackageName()))
                    {
                        try
                        {
                            DialogFragment dialogFragment = new BatteryOptimizationDialog();
                            dialogFragment.setCancelable(true);
                            dialogFragment.show(getSupportFragmentManager(),
                                    "battery_permission_setting_dialog");
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Pushy.register makes a blocking network call, so the work runs on a new background thread. A
     * thread is started on every onStart, but it does nothing when no owner id is in the session
     * or the device is already registered with Pushy.
     */
    public final void registerPushy()
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    UserSession session = UserSession.getInstance(getApplicationContext());
                    if (session != null && session.getOwnerId() != null)
                    {
                        if (!Pushy.isRegistered(getApplicationContext())) {
                            try {
                                Logger.logMessage("Pushy token");
                                String subscriptionToken = Pushy.register(getApplicationContext());
                                // The topic joins the owner and user ids. For example, owner 12
                                // and user 34 give spear_12_34.
                                String subscriptionTopic = "spear_" + session.getOwnerId() + "_" + session.getUserId();

                                Logger.logMessage("Pushy topic token=" + subscriptionTopic);
                                // Subscribing and then sending the token through
                                // PushRegistrationTask happen only after register returns. An
                                // exception at any step skips the remaining ones.
                                Pushy.subscribe("" + subscriptionTopic,
                                        getApplicationContext());

                                Logger.logMessage("Pushy topic token=" + subscriptionTopic);

                                //Register device for push notification
                                PushRegistrationTask task = new PushRegistrationTask(getApplicationContext());
                                task.registerDevice(subscriptionToken);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                catch (Exception ex)
                {
                    Logger.logException(ex);
                }
            }
        }).start();
    }

    /**
     * Counts the granted entries of REQUIRED_PERMISSIONS and returns true only when that count
     * equals the array length. With six entries, five granted gives false.
     */
    public final boolean hasAllPermissions()
    {
        int permissionCount = 0;

        for (String permission :
                REQUIRED_PERMISSIONS)
        {
            int res = ContextCompat.checkSelfPermission(getApplicationContext(), permission);

            if (res == PackageManager.PERMISSION_GRANTED)
            {
                permissionCount++;
            }
        }

        return permissionCount == REQUIRED_PERMISSIONS.length;
    }

    /**
     * Must run after setContentView. It also assigns preferences and navigationView, which
     * checkForAppUpdate and setupNavigationMenu read, so onCreate calls it first.
     */
    public final void setupViews()
    {
        //setup toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar title is set before setSupportActionBar so that the action bar starts with
        // the app name.
        toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(toolbar);

        //Init prefs helper
        preferences = Preferences.getInstance(this);

        //set up toolbar and indicator
        ActionBar actionBar = getSupportActionBar();
        // The menu icon replaces the up arrow. A tap on it reaches onOptionsItemSelected as
        // android.R.id.home and opens the drawer.
        actionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
        actionBar.setDisplayHomeAsUpEnabled(true);

        //main content view
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        //navigation menu
        navigationView = (NavigationView) findViewById(R.id.nav_view);

        fragmentManager = getSupportFragmentManager();
        // After a configuration change the fragment manager restores the existing fragment, so
        // HomeFragment is added only when the container is empty. Adding it unconditionally would
        // stack a second copy.
        if (fragmentManager.findFragmentById(R.id.fragment) == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            HomeFragment homeFragment = new HomeFragment();
            fragmentTransaction.add(R.id.fragment, homeFragment);
            fragmentTransaction.commit(); // save the changes
        }

        // Starting DatabaseService as a started service keeps it running independently of the
        // binding, which onDestroy releases.
        if (!DatabaseService.isRunning())
        {
            Intent intent = new Intent(getApplicationContext(), DatabaseService.class);
            startService(intent);
        }
    }

    /**
     * Inflates a new header from drawer_header, fills in the name and mobile number from the
     * session, loads the profile picture and appends the header to the drawer. Each call adds one
     * more header.
     */
    public final void setupDrawerHeader(NavigationView navigationView)
    {
        //navigation header
        try
        {
            LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
            View headerLayout = inflater.inflate(R.layout.drawer_header, null);

            TextView txtProfileName = (TextView) headerLayout.findViewById(R.id.txt_profile_name);
            // Concatenating with an empty string prints "null" instead of throwing when the
            // session value is missing.
            txtProfileName.setText("" + userSession.getDisplayName());

            TextView txtProfileNumber = (TextView) headerLayout.findViewById(R.id.txt_profile_number);
            txtProfileNumber.setText("" + userSession.getMobileNumber());

            final SimpleDraweeView imgProfilePicture = headerLayout.findViewById(R.id.img);
            // The image URL is the profile base URL followed by ownerId_userId.png; for example,
            // owner 12 and user 34 give 12_34.png. The image is decoded resized to about 150 by
            // 150 pixels.
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(AppConfig.getInstance().profileImageBaseUrl + userSession.getOwnerId() + "_"
                            + userSession.getUserId()
                            + ".png"))
                    .setResizeOptions(new ResizeOptions(150, 150))
                    .build();
            // Passing the old controller lets Fresco reuse it instead of allocating a new one.
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setOldController(imgProfilePicture.getController());
            imgProfilePicture.setController(controllerBuilder.build());
            // Tapping the picture opens ProfileViewActivity with the session user id as the "id"
            // extra. Failures are swallowed, so a failed tap does nothing.
            imgProfilePicture.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        Intent profileIntent = new Intent(getApplicationContext(),
                                ProfileViewActivity.class);
                        profileIntent.putExtra("id", userSession.getUserId());
                        profileIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(profileIntent);
                    }
                    catch (Exception ex)
                    {

                    }
                }
            });
            // The header is added only after every view in it has been filled, so an exception
            // earlier in the method leaves the drawer without this header.
            navigationView.addHeaderView(headerLayout);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same date JSON to two endpoints, each with its own task, builder and handler: the
     * master data URL with request id 2, then the secondary one with id 4. An exception from the
     * first call stops the second from being started.
     */
    public final void fetchMasterData()
    {
        try
        {
            ServerRequestTask jsonTask = ServerRequestTask.newInstance();
            ContactJsonBuilder jsonBuilder = new ContactJsonBuilder(this);
            ServerSyncHandler syncHandler = new ServerSyncHandler();

            String json = jsonBuilder.buildDateJson();
            jsonTask.executeWithDialog(NewDashboardNavigationActivity1.this, AppConfig.getInstance().masterDataUrl, json, true, this, syncHandler, 2);

            jsonTask = ServerRequestTask.newInstance();
            jsonBuilder = new ContactJsonBuilder(this);
            syncHandler = new ServerSyncHandler();
            json = jsonBuilder.buildDateJson();
            jsonTask.executeWithDialog(NewDashboardNavigationActivity1.this, AppConfig.getInstance().secondaryMasterDataUrl, json, true,
                    this, syncHandler, 4);
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * Waits 500 milliseconds on a Handler bound to the calling thread, which is the main thread
     * when called from onCreate. On API 23 and later it then shows OtherSettingsDialog if this app
     * may not draw over other apps.
     */
    public final void showOverlayPermissionDialog()
    {
        try
        {
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    {
                        // Because this check runs inside the delayed task, the surrounding try
                        // does not cover it.
                        if (!Settings.canDrawOverlays(NewDashboardNavigationActivity1.this))
                        {
                            DialogFragment dialogFragment = new OtherSettingsDialog();
                            dialogFragment.setCancelable(true);
                            dialogFragment.show(getSupportFragmentManager(),
                                    "other_permission_setting_dialog");
                        }
                    }
                }
            }, 500);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Skips all drawer setup when setupViews found no nav_view. Errors in the header or the menu
     * are printed and the rest of onCreate continues.
     */
    public final void setupNavigationMenu()
    {
        try
        {
            if (navigationView != null)
            {
                setupDrawerHeader(navigationView);
                // The header is built before the menu, so a header failure is handled inside
                // setupDrawerHeader and the menu is still configured.
                configureMenuItems(navigationView);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Visibility is set by fixed menu positions 2 to 6, while click handling matches titles.
     * Reordering the menu resource therefore changes which items are hidden without changing what
     * each item does.
     */
    public final void configureMenuItems(NavigationView navigationView)
    {
        MenuItem itemHome = navigationView.getMenu().getItem(2);
        MenuItem itemManageAccounts = navigationView.getMenu().getItem(3);
        MenuItem itemChangePassword = navigationView.getMenu().getItem(4);
        MenuItem itemAppInstallReport = navigationView.getMenu().getItem(5);
        MenuItem itemLogout = navigationView.getMenu().getItem(6);

        // Position 2 is shown only when more than one account is stored; a null list hides it.
        itemHome.setVisible(users != null && users.size() > 1);
        // User type 2 sees position 3 but not 4, 5 or 6. Every other type sees 4, 5 and 6 but not
        // 3.
        if (userSession.getUserType() == 2)
        {
            itemManageAccounts.setVisible(true);
            itemChangePassword.setVisible(false);
            itemAppInstallReport.setVisible(false);
            itemLogout.setVisible(false);
        }
        else
        {
            itemManageAccounts.setVisible(false);
            itemChangePassword.setVisible(true);
            itemAppInstallReport.setVisible(true);
            itemLogout.setVisible(true);
        }

        // Items are matched by trimmed, case-insensitive title, so renaming or translating a title
        // in the menu resource makes that item do nothing. Titles that match no branch still
        // return true, which marks the item as selected.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener()
        {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem)
            {
                // Each branch catches and logs its own exception, so one failing action does not
                // affect the drawer.
                if (menuItem.getTitle().toString().trim().equalsIgnoreCase("About App"))
                {
                    try
                    {
                        Intent mapIntent = new Intent(getApplicationContext(), AboutActivity.class);
                        mapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(mapIntent);
                    }
                    catch (Exception e)
                    {
                        Logger.logException(e);
                    }
                }
                else if (menuItem.getTitle().toString().trim().equalsIgnoreCase("Add Funds"))
                {
                    try
                    {
                        Intent walletIntent = new Intent(getApplicationContext(), LoginUserProfileActivity.class);
                        startActivity(walletIntent);
                    }
                    catch (Exception e)
                    {
                        Logger.logException(e);
                    }
                }
                else if (menuItem.getTitle().toString().trim().equalsIgnoreCase("Manage Accounts"))
                {
                    try
                    {
                        ManageAccountsSheet manageAccountsSheet = new ManageAccountsSheet();
                        // The sheet receives this activity both as its host and as the
                        // MessageListener, along with the shared users list.
                        manageAccountsSheet.setAccounts(NewDashboardNavigationActivity1.this,
                                users, NewDashboardNavigationActivity1.this);
                        manageAccountsSheet.show(getSupportFragmentManager(), "Manage Accounts");
                    }
                    catch (Exception ex)
                    {
                        Logger.logException(ex);
                    }
                }
                else if (menuItem.getTitle().toString().trim().equalsIgnoreCase("Refer & Earn"))
                {
                    try
                    {
                        Intent faqIntent = new Intent(getApplicationContext(), EventWebActivity.class);
                        faqIntent.putExtra("title", "Refer & Earn");
                        // Query parameters are appended directly, so referEarnUrl must already end
                        // in ? or &. For owner 12 and user 34 the suffix is accId=12&uId=34.
                        faqIntent.putExtra("url", AppConfig.getInstance().referEarnUrl + "accId=" + userSession.getOwnerId()
                                + "&uId=" + userSession.getUserId());
                        startActivity(faqIntent);
                    }
                    catch (Exception e)
                    {
                        Logger.logException(e);
                    }
                }
                else if (menuItem.getTitle().toString().trim().equalsIgnoreCase("App Install Report"))
                {
                    try
                    {
                        Intent infoIntent = new Intent(getApplicationContext(), AppInstallationReportActivity.class);
                        infoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(infoIntent);
                    }
                    catch (Exception e)
                    {
                        Logger.logException(e);
                    }
                }
                else if (menuItem.getTitle().toString().trim().equalsIgnoreCase("Org Chart Reset"))
                {
                    try
                    {
                        if (AppUtils.isNetworkConnected(getApplicationContext()))
                        {
                            // The toast only confirms that HierarchyDownloadService was started,
                            // not that the download has finished.
                            HierarchyDownloadService.start(getApplicationContext());
                            AppUtils.showCenterToast(getApplicationContext(), "Please wait, Org chat downloading...");
                        }
                        else
                        {
                            AppUtils.showCenterToast(getApplicationContext(), "No internet connection");
                        }
                    }
                    catch (Exception e)
                    {
                        Logger.logException(e);
                    }
                }
                else if (menuItem.getTitle().toString().trim().equalsIgnoreCase("Master Data Reset"))
                {
                    try
                    {
                        //Fetch Master Data
                        if (AppUtils.isNetworkConnected(getApplicationContext()))
                        {
                            // The network check here and in the other reset branches avoids
                            // starting a request that cannot succeed; the user gets a toast
                            // instead.
                            fetchMasterData();
                        }
                        else
                        {
                            AppUtils.showCenterToast(getApplicationContext(), "No Internet Connection.");
                        }
                    }
                    catch (Exception ex)
                    {
                        Logger.logException(ex);
                    }
                }
                else if (menuItem.getTitle().toString().trim().equalsIgnoreCase("Apps List Reset"))
                {
                    try
                    {
                        //Fetch Apps Data
                        if (AppUtils.isNetworkConnected(getApplicationContext()))
                        {
                            fetchAppsList();
                        }
                        else
                        {
                            AppUtils.showCenterToast(getApplicationContext(), "No Internet Connection.");
                        }
                    }
                    catch (Exception e)
                    {
                        Logger.logException(e);
                    }
                }
                else if (menuItem.getTitle().toString().trim().equalsIgnoreCase("App Update"))
                {
                    try
                    {
                        if (AppUtils.isNetworkConnected(getApplicationContext()))
                        {
                            DeviceInfo deviceInfo = DeviceInfo.getInstance(getApplicationContext());
                            // App Update opens the store listing for this package, not the in-app
                            // download flow driven by updateListener.
                            deviceInfo.openPlayStore(getPackageName());
                        }
                        else
                        {
                            AppUtils.showCenterToast(getApplicationContext(), "No internet connection");
                        }
                    }
                    catch (Exception e)
                    {
                        Logger.logException(e);
                    }
                }
                else if (menuItem.getTitle().toString().trim().equalsIgnoreCase("Change Password"))
                {
                    try
                    {
                        Intent faqIntent = new Intent(getApplicationContext(), EventWebActivity.class);
                        faqIntent.putExtra("title", "Change Password");
                        // The account query is encrypted with AppUtils.encryptAes and the result
                        // is concatenated directly onto changePasswordUrl.
                        faqIntent.putExtra("url", AppConfig.getInstance().changePasswordUrl
                                + AppUtils.encryptAes("YOUR_16_CHAR_KEY",
                                "accId=" + userSession.getOwnerId() + "&uId=" + userSession.getUserId()));
                        startActivity(faqIntent);
                    }
                    catch (Exception e)
                    {
                        Logger.logException(e);
                    }
                }
                else if (menuItem.getTitle().toString().trim().equalsIgnoreCase("Support"))
                {
                    try
                    {
                        Intent faqIntent = new Intent(getApplicationContext(), EventWebActivity.class);
                        faqIntent.putExtra("title", "Support");
                        // Follows the same scheme as Change Password, with ownerId, userId and
                        // os=1 in the encrypted query.
                        faqIntent.putExtra("url", AppConfig.getInstance().supportUrl
                                + AppUtils.encryptAes("YOUR_16_CHAR_KEY",
                                "ownerId=" + userSession.getOwnerId()
                                        + "&userId=" + userSession.getUserId()
                                        + "&os=1"));
                        startActivity(faqIntent);
                    }
                    catch (Exception e)
                    {
                        Logger.logException(e);
                    }
                }
                else if (menuItem.getTitle().toString().trim().equalsIgnoreCase("Logout"))
                {
                    try
                    {
                        showLogoutDialog();
                    }
                    catch (Exception ex)
                    {
                        Logger.logException(ex);
                    }
                }

                return true;
            }
        });
    }

    /**
     * Builds a Yes/No confirmation on the activity context. Yes starts LogoutTask2 only when the
     * network is connected and otherwise shows a toast; No only dismisses the dialog.
     */
    public void showLogoutDialog()
    {
        // Needs context, which onCreate assigns, so the dialog cannot be built before onCreate has
        // run.
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle("Logout");
        alertDialog.setMessage("Do you want to proceed?");
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try
                        {
                            if (AppUtils.isNetworkConnected(getApplicationContext()))
                            {
                                LogoutTask2 task = new LogoutTask2(context, false);
                                task.execute("");
                            }
                            else
                            {
                                AppUtils.showCenterToast(getApplicationContext(), "No internet connection.");
                            }
                        }
                        catch (Exception ex)
                        {
                        }
                    }
                });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        alertDialog.show();
    }

    /**
     * Request code 101 is what onRequestPermissionsResult checks to recognise results of this
     * call.
     */
    public final void requestAppPermissions(@NonNull final String[] requestedPermissions)
    {
        ActivityCompat.requestPermissions(this, requestedPermissions, 101);
    }

    /**
     * Replaces the default back behaviour. On API 26 and later the activity finishes; on older
     * versions the home screen is launched and this activity stays in its task.
     */
    @Override
    public void onBackPressed()
    {
        try
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                finish();
            }
            else
            {
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);
            }
        }
        catch (Exception ex)
        {
            Logger.logException(ex);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_dashboard_layout_1);

        context = this;
        tracker = new ActivityObserver();
        userSession = UserSession.getInstance(getApplicationContext());

        ContentDataStore dataStore = ContentDataStore.getInstance(getApplicationContext());
        // getAllMultiUsers must return a list rather than null, because size() is called outside
        // the try block.
        users = dataStore.getAllMultiUsers();
        Logger.logMessage("allUserT == " + users.size());

        try
        {
            // Only a session with a user id and a verification level of at least 2 gets the
            // dashboard. Anything else, such as level 1 or a missing user id, goes to
            // MySplashActivity and this activity finishes.
            if (userSession != null && userSession.getUserId() != null && userSession.getIsVerified() >= 2)
            {
                // setupViews must come first because it assigns navigationView and preferences,
                // which setupNavigationMenu and checkForAppUpdate read.
                setupViews();
                setupNavigationMenu();
                bindDatabaseService();
                checkForAppUpdate();
                try {
                    // Clears every notification this app has posted once the dashboard opens. A
                    // failure is printed and does not stop the settings prompts below.
                    NotificationManager nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    nMgr.cancelAll();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The battery dialog is requested immediately and the overlay dialog 500
                // milliseconds later, so on a first launch both can appear, one after the other.
                showBatteryOptimizationDialog();
                showOverlayPermissionDialog();
            }
            else
            {
                Intent intent = new Intent(getApplicationContext(), MySplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        }
        catch (Exception ex)
        {
            Logger.logException(ex);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Releases the binding made in onCreate. The started DatabaseService is not stopped here.
        unbindDatabaseService();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // drawerLayout exists only when setupViews ran, which is the only path that also
                // installs the toolbar producing this item.
                drawerLayout.openDrawer(GravityCompat.START);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults)
    {
        if (requestCode == 101) {
            // Results are only scanned up to the first denial; nothing else is done with them
            for (int grantResult :
                    grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    break;
                }
            }
        }
    }

    /**
     * Runs on every return to the foreground, so UCService.start, the tracker calls and the root
     * check repeat each time.
     */
    @Override
    public void onResume() {
        super.onResume();

        try
        {
            UCService.start(getApplicationContext());
            // The tracker's onPause, onCreate and onDestroy are called in that order, all at
            // resume time, with this activity.
            tracker.onPause(this);
            tracker.onCreate(this);
            tracker.onDestroy(this);
            AppUtils.enforceRootCheck(this);

            // Permissions are requested only while some entry of REQUIRED_PERMISSIONS is missing,
            // and only for owner ids 2329 and 13991. hasAllPermissions is evaluated first, so
            // getOwnerId is read only when something is missing, and a null owner id there is
            // caught and logged.
            if ((!hasAllPermissions()) && (userSession.getOwnerId().equals("2329") || userSession.getOwnerId().equals("13991")))
            {
                requestAppPermissions(REQUIRED_PERMISSIONS);
            }
        }
        catch (Exception ex)
        {
            Logger.logException(ex);
        }
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed. The result arrives later in
     * serviceConnection, and any error here is discarded without retrying.
     */
    public final void bindDatabaseService()
    {
        try
        {
            Intent serviceIntent = new Intent(this, DatabaseService.class);
            bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
        catch (Exception e)
        {
        }
    }

    public final void unbindDatabaseService()
    {
        try
        {
            // Skipping unbindService when not bound avoids the IllegalArgumentException Android
            // throws for an unregistered connection.
            if (serviceBound)
            {
                //Unbind database service
                unbindService(serviceConnection);
                serviceBound = false;
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Push registration is attempted on every start. This returns quickly because registerPushy
     * does its work on its own thread.
     */
    @Override
    public void onStart()
    {
        super.onStart();

        try
        {
            //Register pushy app token
            registerPushy();
        }
        catch (Exception ex)
        {
            Logger.logException(ex);
        }
    }

    /**
     * Reports the installed version to Firestore once per version. If the stored code is lower
     * than the installed one, it reads the user's activity report document, keyed by
     * ownerId_userId, and then merges into it or creates it. The stored code is updated only after
     * a successful read, so a failed read keeps the old value and the report is tried again on the
     * next onCreate.
     */
    public final void checkForAppUpdate()
    {
        try
        {
            DeviceInfo deviceInfo = DeviceInfo.getInstance(getApplicationContext());
            // The version code string must parse as an integer; otherwise the outer catch logs the
            // error and nothing is reported.
            int versionCode = Integer.parseInt(deviceInfo.getVersionCodeString());
            String versionName = deviceInfo.getVersionName();
            // Device info is the device name, a comma and a space, then the SDK version string.
            String deviceInformation = "" + deviceInfo.getDeviceName() + ", "
                    + deviceInfo.getSdkVersionString();

            String oldVersionCode = preferences.getStringOrZero(KEY_APP_VERSION_CODE);

            int oldVersion = Integer.parseInt(oldVersionCode);
            Logger.logMessage("Version=" + versionCode + ", " + oldVersion);

            if (oldVersionCode != null)
            {
                // For example, stored 41 with installed 42 triggers a report, while stored 42 with
                // installed 42 does nothing.
                if (oldVersion < versionCode)
                {
                    Logger.logMessage("Inside Version=" + versionCode + ", " + oldVersion);
                    FirestoreConstants.getInstance().getDocument(FirestoreConstants.activityReportList)
                            .document(userSession.getOwnerId() + "_" + userSession.getUserId())
                            .get()
                            .addOnCompleteListener(new OnCompleteListener <DocumentSnapshot> () {
                                @Override
                                public void onComplete(@NonNull Task<DocumentSnapshot> task)
                                {
                                    try
                                    {
                                        // A failed read falls through without writing anything or
                                        // updating the stored code.
                                        if (task.isSuccessful())
                                        {
                                            DocumentSnapshot document = task.getResult();
                                            // An existing document keeps its other fields. Only
                                            // version code, version name, device info and last
                                            // update time are replaced, and set with merge writes
                                            // them back under the same key.
                                            if (document.exists())
                                            {
                                                //Document Exist, Update
                                                Logger.logMessage("Document Exist Version=" + versionCode + ", " + oldVersion);
                                                ActivityReportT updateReportT = document.toObject(ActivityReportT.class);

                                                //update activity version name
                                                updateReportT.setAppVerCode("" + versionCode);
                                                updateReportT.setAppVerName("" + versionName);
                                                updateReportT.setDeviceInfo("" + deviceInformation);
                                                updateReportT.setLastUpdateTime(System.currentTimeMillis() + 100L);

                                                //Update fireStorage
                                                FirestoreConstants.getInstance().getDocument(FirestoreConstants.activityReportList)
                                                        .document(userSession.getOwnerId() + "_" + userSession.getUserId())
                                                        .set(updateReportT, SetOptions.merge());

                                                // The stored code is updated as soon as set is
                                                // issued, without waiting for the write to finish.
                                                preferences.putString(KEY_APP_VERSION_CODE, "" + versionCode);
                                            }
                                            else
                                            {
                                                //New, ADD
                                                Logger.logMessage("Document not Exist Version=" + versionCode + ", " + oldVersion);
                                                // A missing document gets a new report with activity
                                                // type 0, status 1, refId appUpdate, and the
                                                // session's owner, user and project ids. It is
                                                // written with merge under the same ownerId_userId
                                                // key.
                                                ActivityReportT appUpdateReport = new ActivityReportT();
                                                appUpdateReport.setActivityType(0);
                                                appUpdateReport.setUserId(userSession.getUserId());
                                                appUpdateReport.setOwnerId(userSession.getOwnerId());
                                                appUpdateReport.setProjectId(userSession.getProjectId());
                                                appUpdateReport.setStatus("" + 1);
                                                appUpdateReport.setAppVerCode("" + versionCode);
                                                appUpdateReport.setAppVerName("" + versionName);
                                                appUpdateReport.setDeviceInfo("" + deviceInformation);
                                                appUpdateReport.setRefId("appUpdate");
                                                appUpdateReport.setLastUpdateTime(System.currentTimeMillis() + 100L);
                                                appUpdateReport.setCreatedDate(System.currentTimeMillis() + 100L);
                                                appUpdateReport.setDescription("" + "");

                                                FirestoreConstants.getInstance().getDocument(FirestoreConstants.activityReportList)
                                                        .document(userSession.getOwnerId() + "_" + userSession.getUserId())
                                                        .set(appUpdateReport, SetOptions.merge());

                                                preferences.putString(KEY_APP_VERSION_CODE, "" + versionCode);
                                            }
                                        }
                                    }
                                    catch (Exception ex)
                                    {
                                        Logger.logException(ex);
                                    }
                                }
                            });
                }
            }
        }
        catch (Exception ex)
        {
            Logger.logException(ex);
        }
    }

    @Override
    public void onStatusChanged(ApiResponse apiResponse, int requestId) {
        try
        {
            apiResponse.getMessage();
        }
        catch (Exception ex)
        {
        }
    }

    @Override
    public void onMessage(String message) {

    }
}
