package syvanor.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.norrorex.on.R;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import app.config.ApiClient;
import app.config.AppConfig;
import app.leads.LeadTabsFragment;
import app.request.ContactJsonBuilder;
import app.request.ServerSyncHandler;
import common.roomdb.CommonRoomDBManager;
import lanvotra.ui.Phone;
import quarerel.ui.DynamicFilterActivity;
import start.PhoneSession;

/** The lead list's menu (search, filter, stage-wise) and the lead form's map icon. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneSession.HostGeocoder.class)
public class LeadListMenuTest {

    @After
    public void forget() {
        System.clearProperty("placepicker.place");
        System.clearProperty("gps.address");
        if (CommonRoomDBManager.instance != null) CommonRoomDBManager.instance.close();
        Phone.forget();
        app.util.Preferences.instance = null; // its counts would title the next test's tabs
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static NewLeadActivity addLead(LeadHomeActivity home, String name, String number) throws Exception {
        ((LeadTabsFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment)).fab.performClick();
        Intent add = shadowOf(home).getNextStartedActivity();
        while (!NewLeadActivity.class.getName().equals(add.getComponent().getClassName())) {
            add = shadowOf(home).getNextStartedActivity();
        }
        NewLeadActivity form = Robolectric.buildActivity(NewLeadActivity.class, add).setup().get();
        ((TextView) form.findViewById(R.id.edt_cust_name)).setText(name);
        ((TextView) form.findViewById(R.id.edt_contact_number)).setText(number);
        return form;
    }

    private static void save(NewLeadActivity form) throws Exception {
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        Phone.waitFor("the lead saved", form::isFinishing);
    }

    @Test
    public void searchNarrowsTheLeadsTab() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        Intent tile = new Intent(app(), LeadHomeActivity.class).putExtra("appName", "Leads");
        LeadHomeActivity home = Robolectric.buildActivity(LeadHomeActivity.class, tile).setup().get();
        save(addLead(home, "Kiran Shah", "9876500011"));
        save(addLead(home, "Meera Iyer", "9876500012"));

        LeadTabsFragment tabs = (LeadTabsFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment);
        tabs.viewPager.setCurrentItem(1);
        RecyclerView list = tabs.pagerAdapter.getItem(1).getView().findViewById(R.id.recyclerView);
        Phone.waitFor("both leads", () -> list.getChildCount() >= 2);

        Toolbar bar = home.findViewById(R.id.toolbar);
        Phone.waitFor("the search item", () -> bar.getMenu().findItem(R.id.menu_search) != null);
        MenuItem search = bar.getMenu().findItem(R.id.menu_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("Meera", false);
        Phone.waitFor("one lead", () -> list.getChildCount() == 1);
        assertEquals("1, Meera Iyer", Phone.text(list.getChildAt(0), R.id.txt_title));
    }

    @Test
    public void stageFilterKeepsTheLeadsOfTheChosenStage() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        Intent tile = new Intent(app(), LeadHomeActivity.class).putExtra("appName", "Leads");
        LeadHomeActivity home = Robolectric.buildActivity(LeadHomeActivity.class, tile).setup().get();
        save(addLead(home, "Anil Rao", "9876500001"));
        save(addLead(home, "Sita Devi", "9876500002"));
        // Sita moves on to "Contacted" (stage 2), as a stage update writes it
        Task<QuerySnapshot> sita = FirebaseFirestore.getInstance().collection("leadsList").whereEqualTo("name", "Sita Devi").get();
        Phone.waitFor("Sita's lead", () -> sita.isComplete() && sita.getResult().getDocuments().size() == 1);
        FirebaseFirestore.getInstance().collection("leadsList").document(sita.getResult().getDocuments().get(0).getId())
                .update("leadStageId", "2");

        DynamicFilterActivity filter = Robolectric.buildActivity(DynamicFilterActivity.class).setup().get();
        shadowOf(filter).setCallingActivity(home.getComponentName());
        filter.onOptionsItemSelected(new RoboMenuItem(R.id.menu_refresh));
        LinearLayout fields = filter.findViewById(R.id.lay_txt_options);
        Phone.waitFor("the Stage filter", () -> fields.getChildCount() == 2);
        ((ViewGroup) fields.getChildAt(1)).getChildAt(0).performClick();
        Phone.waitFor("the options", () -> filter.getSupportFragmentManager().findFragmentByTag("Filter Options") != null);
        View sheet = filter.getSupportFragmentManager().findFragmentByTag("Filter Options").getView();
        ((CheckBox) ((ViewGroup) sheet.findViewById(R.id.lay_type_options)).getChildAt(1)).setChecked(true); // Contacted
        sheet.findViewById(R.id.blue_btn_Submit).performClick();
        filter.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        Phone.waitFor("the filtered ids", filter::isFinishing);

        LeadTabsFragment tabs = (LeadTabsFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment);
        tabs.viewPager.setCurrentItem(1);
        tabs.pagerAdapter.getItem(1).onActivityResult(1, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        RecyclerView list = tabs.pagerAdapter.getItem(1).getView().findViewById(R.id.recyclerView);
        Phone.waitFor("the lead in stage Contacted", () -> list.getChildCount() == 1);
        assertEquals("1, Sita Devi", Phone.text(list.getChildAt(0), R.id.txt_title));
    }

    @Test
    public void stageWiseHasATabPerLeadStageButTheCustomerStage() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        String masters = AppConfig.getInstance().apiGetMasters;
        String reply = ApiClient.getInstance(app()).postJson(masters, new ContactJsonBuilder(app()).buildDateJson()).getData();
        new ServerSyncHandler().send(app(), masters, "", reply, 1);

        Activity stages = Robolectric.buildActivity(DynamicStagesActivity.class).setup().get();
        TabLayout tabs = stages.findViewById(R.id.tabs);
        Phone.waitFor("the stage tabs", () -> tabs.getTabCount() == 3);
        assertEquals("New", tabs.getTabAt(0).getText().toString());
        assertEquals("Lost", tabs.getTabAt(2).getText().toString());
    }

    @Test
    public void mapIconFillsTheAddressOfThePickedPlace() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        Intent tile = new Intent(app(), LeadHomeActivity.class).putExtra("appName", "Leads");
        LeadHomeActivity home = Robolectric.buildActivity(LeadHomeActivity.class, tile).setup().get();
        NewLeadActivity form = addLead(home, "Ganesh Stores", "9988776655");
        System.setProperty("gps.address", "12 MG Road|Bengaluru");

        form.findViewById(R.id.img_map).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.location.places.ui.PICK_PLACE", pick.getAction());
        System.setProperty("placepicker.place", "Ganesh Stores|MG Road|12.9716|77.5946");
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent());
        TextView address = form.findViewById(R.id.edt_address);
        Phone.waitFor("the address", () -> address.getText().toString().startsWith("12 MG Road"));
    }
}
