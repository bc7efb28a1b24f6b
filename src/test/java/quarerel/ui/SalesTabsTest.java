package quarerel.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import app.followup2.MainTabsFragment;
import lanvotra.ui.Phone;

/** The Sales tile: its "+" saves a customer, which the Customers tab lists. */
@RunWith(RobolectricTestRunner.class)
public class SalesTabsTest {

    @After
    public void forget() {
        Phone.forget();
        app.util.Preferences.instance = null; // its counts would title the next test's tabs
    }

    @Test
    public void newCustomerShowsInTheCustomersTab() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), SalesManagementActivity.class).putExtra("appName", "Sales");
        SalesManagementActivity sales = Robolectric.buildActivity(SalesManagementActivity.class, tile).setup().get();
        MainTabsFragment tabs = (MainTabsFragment) sales.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertEquals("Customers", tabs.pagerAdapter.getPageTitle(2));

        tabs.fab.performClick();
        Intent add = shadowOf(sales).getNextStartedActivity();
        NewLeadOrCustomerActivity form = Robolectric.buildActivity(NewLeadOrCustomerActivity.class, add).setup().get();
        ((RadioButton) form.findViewById(R.id.type_customer)).setChecked(true);
        ((TextView) form.findViewById(R.id.edt_cust_name)).setText("Lakshmi Stores");
        ((TextView) form.findViewById(R.id.edt_contact_number)).setText("9845012345");
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        Phone.waitFor("the customer saved", form::isFinishing);

        tabs.viewPager.setCurrentItem(2);
        RecyclerView list = tabs.pagerAdapter.getItem(2).getView().findViewById(R.id.recyclerView);
        Phone.waitFor("the customer", () -> list.getChildCount() == 1);
        assertEquals("1, Lakshmi Stores", Phone.text(list.getChildAt(0), R.id.txt_title));
    }
}
