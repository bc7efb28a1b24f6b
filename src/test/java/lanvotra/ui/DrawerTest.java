package lanvotra.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.norrorex.login.AboutActivity;
import com.norrorex.on.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.data.ContentDataStore;
import backend.Backend;
import common.services.HierarchyDownloadService;
import event.ui.EventWebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void headerAndEntriesDoTheirWorkLogoutWipesAndRestarts() throws Exception {
        Backend backend = Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        NewDashboardNavigationActivity1 dashboard = Robolectric.buildActivity(NewDashboardNavigationActivity1.class).setup().get();
        View header = dashboard.navigationView.getHeaderView(0);
        assertEquals("Asha Rao", Phone.text(header, R.id.txt_profile_name));
        assertEquals("9000000001", Phone.text(header, R.id.txt_profile_number));
        // asha has an account in two organisations, so she can switch
        assertTrue(dashboard.navigationView.getMenu().findItem(R.id.nav_manage_accounts).isVisible());

        dashboard.navigationView.getMenu().performIdentifierAction(R.id.nav_about, 0);
        assertEquals(AboutActivity.class.getName(), Phone.started(dashboard).getComponent().getClassName());
        dashboard.navigationView.getMenu().performIdentifierAction(R.id.nav_refer, 0);
        Intent refer = Phone.started(dashboard);
        assertEquals(EventWebActivity.class.getName(), refer.getComponent().getClassName());
        assertTrue(refer.getStringExtra("url").endsWith("accId=1001&uId=5001"));

        // Org Chart Reset: the host runs the started service
        dashboard.navigationView.getMenu().performIdentifierAction(R.id.nav_org_chart_reset, 0);
        Intent service = shadowOf(Phone.app()).getNextStartedService();
        while (!HierarchyDownloadService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(Phone.app()).getNextStartedService();
        }
        Robolectric.buildService(HierarchyDownloadService.class, service).create().get().onHandleIntent(service);
        assertEquals("Ravi Kumar", ContentDataStore.getInstance(Phone.app())
                .getEmployeesByIds(Collections.singletonList("5002")).get(0).getEmpName());

        dashboard.navigationView.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.waitFor("the wipe", () -> ContentDataStore.getInstance(Phone.app()).getFirstUser() == null
                && !backend.store.isSignedIn("5001"));
        assertEquals(MySplashActivity.class.getName(), Phone.started(dashboard).getComponent().getClassName());
        assertNull(ContentDataStore.getInstance(Phone.app()).getFirstUser());
    }
}
