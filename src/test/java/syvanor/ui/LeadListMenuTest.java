package syvanor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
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
import org.robolectric.annotation.LooperMode;
import org.robolectric.fakes.RoboMenuItem;

import app.leads.LeadTabsFragment;
import common.roomdb.CommonRoomDBManager;
import lanvotra.ui.Phone;
import quarerel.ui.DynamicFilterActivity;
import start.PhoneSession;

/** The lead list's stage filter, and the lead form's map icon from the Leads tile. */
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
    @LooperMode(LooperMode.Mode.PAUSED)
    @Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
    public void mapIconFillsTheAddressOfThePickedPlace() throws Exception {
        System.setProperty("gps.address", "12 MG Road|Bengaluru");
        System.setProperty("placepicker.place", "Ganesh Stores|MG Road|12.9716|77.5946");
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        event.ui.TileFlow.play(phone, "click Leads", "allow", "click my_fab", "allow", "type edt_cust_name Ganesh Stores", "click Map",
                "wait 500");
        TextView address = phone.current().findViewById(R.id.edt_address);
        assertTrue(address.getText().toString().startsWith("12 MG Road"));
    }
}
