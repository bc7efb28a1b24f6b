package lanvotra.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.norrorex.on.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.config.ApiClient;
import app.config.AppConfig;
import app.request.RequestJsonBuilder;
import app.request.ServerSyncHandler;
import backend.Backend;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndReportsTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void defaultAppChoiceReachesServerAndReportsOpenTheirPages() throws Exception {
        Backend backend = Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        String body = new RequestJsonBuilder(Phone.app()).buildUserInfoJson();
        ApiClient.getInstance(Phone.app()).postJsonWithCallback(AppConfig.getInstance().appsListUrl, body, new ServerSyncHandler(), 0);
        ApiClient.getInstance(Phone.app()).postJsonWithCallback(AppConfig.getInstance().userTypeUrl, body, new ServerSyncHandler(), 0);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.txt_module_config).performClick();
        Phone.waitFor("the app chips", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.chip_grp) != null
                && ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.chip_grp)).getChildCount() >= 5);
        android.view.ViewGroup chips = ShadowDialog.getLatestDialog().findViewById(R.id.chip_grp);
        Chip leads = (Chip) chips.getChildAt(1);
        assertEquals("Leads", leads.getText().toString());
        leads.performClick();
        Phone.waitFor("the server's record", () -> "12".equals(backend.store.defaultApp("5001")));
        Phone.waitFor("the title", () -> "Leads".equals(Phone.text(settings.getWindow().getDecorView(), R.id.txt_module_config)));

        Intent open = new Intent(Phone.app(), UserRthrReportsActivity.class).putExtra("title", "My Reports");
        UserRthrReportsActivity reports = Robolectric.buildActivity(UserRthrReportsActivity.class, open).setup().get();
        RecyclerView list = reports.findViewById(R.id.recyclerView);
        Phone.waitFor("the reports", () -> list.getChildCount() == 2);
        View daily = list.getChildAt(0);
        assertEquals("Daily Activity", Phone.text(daily, R.id.name));
        daily.performClick();
        assertEquals(AppConfig.getInstance().serverBase + "web/reports/daily/1001/5001",
                Phone.started(reports).getStringExtra("url"));
    }
}
