package app.ui.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.HashMap;
import java.util.Map;

import com.product.download.installapk.InstallationActivity;

import jalvilia.roomdb.tables.AppsListT;
import lanvotra.ui.NewDashboardNavigationActivity1;
import lanvotra.ui.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModuleTilesTest {

    private static final String[] HOMES = {
            "dts ticketing.ui.TicketHomeActivity", "lm syvanor.ui.LeadHomeActivity", "events event.ui.EventHistoryActivity",
            "forum forum.ui.ForumQuestionsListHomeActivity", "reports lanvotra.ui.UserRthrReportsActivity",
            "admin lanvotra.ui.AdminPanelActivity", "attendance attendance.ui.AttendanceFragmentActivity",
            "chat jalvilia.chatui.ChatThreadActivity", "cld calender.CalendarViewActivity",
            "collections ixdedex.ui.CollectionHomeActivity", "communication combination.communication.CommunicationActivity",
            "contact pelnevex.ui.ContactsMgmtHomeActivity", "customers customermanagement.ui.CustomerHomeActivity",
            "employement employment.ui.EmploymentHomeActivity",
            "finance combination.finance.FinanceActivity", "fl garbevik.ui.FreeLancerHomeActivity",
            "gallery kr.ui.KRDashboardActivity", "ims syvanor.ui.GenericWithToolBarActivity",
            "information combination.information.InformationActivity", "inspection attendance.ui.AttendanceFragmentActivity",
            "jalvilia jalvilia.chatcenterui.ChatLiveSupportThreadActivity", "kr kr.ui.KRDashboardActivity",
            "listmanagement elvivio.ui.DialerHistoryActivity", "live mironor.ui.ConferenceHomeGridActivity",
            "mc privovio.BroadcastHomeActivity", "om com.norrorex.hierarchy.HierarchyOperationMangActivity",
            "rm recruitment.ui.RecruitmentHomeActivity", "salesmanagement quarerel.ui.SalesManagementActivity",
            "sms telecommunication.ui.SMSCampaignHomeActivity", "uc telecommunication.ui.TeleCommunicationHomeActivity",
            "video videoconference.ui.VConferenceHomeActivity", "voicebroadcast telecommunication.ui.VoiceCamapaignHomeActivity",
            "planner taskmanager.ui.TaskHomeActivity"};

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void everyUnlockedTileOpensItsModuleHome() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        Application phone = RuntimeEnvironment.getApplication();
        ShadowApplication app = shadowOf(phone);
        // the user has granted what the modules ask for, so no permission screen comes between
        app.grantPermissions(phone.getPackageManager().getPackageInfo(phone.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        NewDashboardNavigationActivity1 dashboard = Robolectric.buildActivity(NewDashboardNavigationActivity1.class).setup().get();
        RecyclerView grid = dashboard.findViewById(R.id.recyclerView_apps);
        Phone.waitFor("the tiles", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 34);
        Map<String, String> homes = new HashMap<>();
        for (String h : HOMES) homes.put("com.norrorex." + h.split(" ")[0], h.split(" ")[1]);

        StringBuilder expected = new StringBuilder(), opened = new StringBuilder();
        RecyclerView.Adapter<RecyclerView.ViewHolder> tiles = grid.getAdapter();
        for (int i = 0; i < tiles.getItemCount(); i++) {
            RecyclerView.ViewHolder tile = tiles.createViewHolder(grid, 0);
            tiles.bindViewHolder(tile, i);
            AppsListT module = (AppsListT) tile.itemView.getTag();
            // Expenses opens its store page outside the app for this organisation
            if (module.getIsActive().equals("0") || !homes.containsKey(module.getPackageName())) continue;
            tile.itemView.performClick();
            expected.append(module.getAppName()).append('=').append(homes.get(module.getPackageName())).append('\n');
            opened.append(module.getAppName()).append('=');
            String top = null; // starts come back latest first: the screen left on top
            for (Intent next; (next = app.getNextStartedActivity()) != null; ) {
                if (top == null) top = next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
                if (next.getComponent() == null) continue;
                // the module's screen sets up (create, start, resume, its first frame) without throwing
                Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
                shadowOf(Looper.getMainLooper()).idle();
            }
            opened.append(top).append('\n');
        }
        assertEquals(expected.toString(), opened.toString());
    }

    /** The BPO tile, with that app not on the phone, opens the install screen showing the BPO logo. */
    @Test
    public void aMissingAppsTileOpensItsInstallScreenWithItsLogo() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        Application phone = RuntimeEnvironment.getApplication();
        shadowOf(phone).checkActivities(true);
        AppsListT bpo = new AppsListT();
        bpo.setAppId("4");
        bpo.setAppType(3);
        bpo.setIsActive("1");
        bpo.setAppName("BPO");
        bpo.setPackageName("com.norrorex.bpo");
        NewDashboardNavigationActivity1 dashboard = Robolectric.buildActivity(NewDashboardNavigationActivity1.class).setup().get();
        RecyclerView grid = dashboard.findViewById(R.id.recyclerView_apps);
        Phone.waitFor("the tiles", () -> grid.getAdapter() != null);
        AppsAdapter tiles = new AppsAdapter(dashboard, java.util.Collections.singletonList(bpo), new HashMap<>());
        RecyclerView.ViewHolder tile = tiles.createViewHolder(grid, 0);
        tiles.bindViewHolder(tile, 0);
        tile.itemView.performClick();

        Intent next = shadowOf(phone).getNextStartedActivity();
        assertEquals(InstallationActivity.class.getName(), next.getComponent().getClassName());
        InstallationActivity install = Robolectric.buildActivity(InstallationActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView logo = install.findViewById(R.id.app_logo);
        assertNotNull(logo.getBackground());
        assertEquals(R.drawable.ic_bpo, shadowOf(logo.getBackground()).getCreatedFromResId());
    }
}
