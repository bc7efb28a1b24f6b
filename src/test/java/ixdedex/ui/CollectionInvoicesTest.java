package ixdedex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import app.followup.ui2.PackageTabsFragment;
import app.ui.dialog.DateTimePicker3;
import app.util.StatusCodes;
import lanvotra.ui.Phone;

/** The invoices the server side keeps for the user's customers list in the Collections Invoices tab and open for payment. */
@RunWith(RobolectricTestRunner.class)
public class CollectionInvoicesTest {

    @After
    public void forget() {
        Phone.forget();
    }

    /** The Collections tile's Invoices tab, its two rows bound as the list binds them. */
    private static RecyclerView.ViewHolder[] invoiceRows(CollectionHomeActivity home) throws InterruptedException {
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
        return rows;
    }

    private static CollectionHomeActivity openCollections() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        Intent tile = new Intent().putExtra("appName", "Collections").putExtra("packageName", "com.norrorex.collections")
                .putExtra("appType", StatusCodes.COLLECTION_APP_TYPE);
        return Robolectric.buildActivity(CollectionHomeActivity.class, tile).setup().get();
    }

    @Test
    public void serverInvoicesListAndOpenForPayment() throws Exception {
        CollectionHomeActivity home = openCollections();
        RecyclerView.ViewHolder[] rows = invoiceRows(home);
        String amounts = Phone.text(rows[0].itemView, R.id.inv_amt) + Phone.text(rows[1].itemView, R.id.inv_amt);
        assertTrue(amounts, amounts.contains("12500") && amounts.contains("8200"));

        rows[0].itemView.findViewById(R.id.inv_amt).performClick();
        Intent payment = shadowOf(home).getNextStartedActivity();
        assertEquals("1", payment.getStringExtra("nameType"));
        InvoiceCheckTypesActivity screen = Robolectric.buildActivity(InvoiceCheckTypesActivity.class, payment).setup().get();
        Phone.waitFor("the invoice details", () -> screen.findViewById(R.id.txt_inv_details) != null
                && Phone.text(screen.findViewById(android.R.id.content), R.id.txt_inv_details).contains("INV-"));
    }

    /** Promise to pay: a date and amount given on an invoice's promise screen show on its row. */
    @Test
    public void promiseToPayShowsOnInvoice() throws Exception {
        CollectionHomeActivity home = openCollections();
        invoiceRows(home)[0].itemView.findViewById(R.id.PromiseAmt_date).performClick();
        Intent promise = shadowOf(home).getNextStartedActivity();
        assertEquals("0", promise.getStringExtra("nameType"));
        InvoiceCheckTypesActivity screen = Robolectric.buildActivity(InvoiceCheckTypesActivity.class, promise).setup().get();
        View form = screen.invoiceListFragment.getView();
        form.findViewById(R.id.btn_promise_Submit).performClick();
        assertEquals("Please select Next Promise to Pay Date & Time", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.edt_promise_date).performClick();
        Phone.waitFor("the date dialog", () -> screen.invoiceListFragment.getChildFragmentManager().findFragmentByTag(DateTimePicker3.TAG) != null);
        DateTimePicker3 picker = (DateTimePicker3) screen.invoiceListFragment.getChildFragmentManager().findFragmentByTag(DateTimePicker3.TAG);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 1);
        picker.datePicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        ((AlertDialog) picker.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.waitFor("the date", () -> Phone.text(form, R.id.edt_promise_date).length() > 0);
        ((TextView) form.findViewById(R.id.edt_promise_amount)).setText("5000");
        form.findViewById(R.id.btn_promise_Submit).performClick();
        Phone.waitFor("the promise", screen::isFinishing);

        Phone.waitFor("the promise on the invoice", () -> {
            try {
                return Phone.text(invoiceRows(home)[0].itemView, R.id.PromiseAmt_date).contains("5000");
            } catch (InterruptedException e) {
                return false;
            }
        });
    }
}
