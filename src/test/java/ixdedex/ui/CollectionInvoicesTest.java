package ixdedex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

import app.followup.ui2.PackageTabsFragment;
import app.util.StatusCodes;
import lanvotra.ui.Phone;

/** The invoices the server side keeps for the user's customers list in the Collections Invoices tab and open for payment. */
@RunWith(RobolectricTestRunner.class)
public class CollectionInvoicesTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void serverInvoicesListAndOpenForPayment() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        Intent tile = new Intent().putExtra("appName", "Collections").putExtra("packageName", "com.norrorex.collections")
                .putExtra("appType", StatusCodes.COLLECTION_APP_TYPE);
        CollectionHomeActivity home = Robolectric.buildActivity(CollectionHomeActivity.class, tile).setup().get();
        PackageTabsFragment tabs = (PackageTabsFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment);
        tabs.viewPager.setCurrentItem(1);
        RecyclerView[] list = new RecyclerView[1];
        Phone.waitFor("the invoices", () -> {
            View page = tabs.pagerAdapter.getItem(1).getView();
            list[0] = page == null ? null : page.findViewById(R.id.recyclerView);
            return list[0] != null && list[0].getAdapter().getItemCount() == 2;
        });
        RecyclerView.ViewHolder[] rows = new RecyclerView.ViewHolder[2];
        for (int i = 0; i < 2; i++) {
            rows[i] = list[0].getAdapter().createViewHolder(list[0], list[0].getAdapter().getItemViewType(i));
            list[0].getAdapter().bindViewHolder(rows[i], i);
        }
        String amounts = Phone.text(rows[0].itemView, R.id.inv_amt) + Phone.text(rows[1].itemView, R.id.inv_amt);
        assertTrue(amounts, amounts.contains("12500") && amounts.contains("8200"));

        rows[0].itemView.findViewById(R.id.inv_amt).performClick();
        Intent payment = shadowOf(home).getNextStartedActivity();
        assertEquals("1", payment.getStringExtra("nameType"));
        InvoiceCheckTypesActivity screen = Robolectric.buildActivity(InvoiceCheckTypesActivity.class, payment).setup().get();
        Phone.waitFor("the invoice details", () -> screen.findViewById(R.id.txt_inv_details) != null
                && Phone.text(screen.findViewById(android.R.id.content), R.id.txt_inv_details).contains("INV-"));
    }
}
