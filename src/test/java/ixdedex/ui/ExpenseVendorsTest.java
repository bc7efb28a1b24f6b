package ixdedex.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import app.followup.ui2.PackageTabsFragment;
import app.util.StatusCodes;
import customermanagement.ui.NewCustomerActivity;
import lanvotra.ui.Phone;

/** Expenses (organisation 2329): its tabs are the vendors' and a vendor added from them lists there. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseVendorsTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void addedVendorListsInVendorsTab() throws Exception {
        Phone.fresh();
        Phone.signedIn("kiran", "Kiran@123");
        Intent tile = new Intent().putExtra("appName", "Expenses").putExtra("packageName", "com.norrorex.expense")
                .putExtra("appType", StatusCodes.EXPENSE_APP_TYPE);
        CollectionHomeActivity home = Robolectric.buildActivity(CollectionHomeActivity.class, tile).setup().get();
        PackageTabsFragment tabs = (PackageTabsFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertEquals("Vendors", tabs.pagerAdapter.getPageTitle(0).toString());

        tabs.fab.performClick();
        NewCustomerActivity form = Robolectric.buildActivity(NewCustomerActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((android.widget.TextView) form.findViewById(R.id.edt_cust_name)).setText("Metro Stationers");
        ((android.widget.TextView) form.findViewById(R.id.edt_contact_number)).setText("9000000201");
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));

        RecyclerView[] list = new RecyclerView[1];
        Phone.waitFor("the vendor", () -> {
            View page = tabs.pagerAdapter.getItem(0).getView();
            list[0] = page == null ? null : page.findViewById(R.id.recyclerView);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 1;
        });
        RecyclerView.ViewHolder row = list[0].getAdapter().createViewHolder(list[0], list[0].getAdapter().getItemViewType(0));
        list[0].getAdapter().bindViewHolder(row, 0);
        assertEquals("1, Metro Stationers", Phone.text(row.itemView, R.id.txt_title));
    }
}
