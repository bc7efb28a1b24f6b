package ixdedex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import event.ui.TileFlow;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** From the dashboard's Collections tile: the server's invoices list in the Invoices tab, open for payment and take a promise to pay. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class CollectionInvoicesTest {

    @After
    public void forget() {
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    private static PhoneSession invoices() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        TileFlow.play(phone, "scroll recyclerView_apps 9", "click Collections", "allow", "click Invoices");
        String shown = TileFlow.shown(phone).toString();
        assertTrue(shown, shown.contains("12500"));
        return phone;
    }

    @Test
    public void serverInvoiceTakesAPartPayment() throws Exception {
        PhoneSession phone = invoices();
        // the masters a sign-in stores (the payment modes)
        Phone.syncMasters();
        TileFlow.play(phone, "click inv_amt");
        Phone.until(phone, () -> java.util.Objects.equals("InvoiceCheckTypesActivity", phone.current().getClass().getSimpleName()));
        Phone.until(phone, () -> TileFlow.shown(phone).toString().contains("INV-"));
        assertEquals("InvoiceCheckTypesActivity", phone.current().getClass().getSimpleName());
        assertTrue(TileFlow.shown(phone).toString().contains("INV-"));
        TileFlow.play(phone, "click type_partial", "click btn_promise_Submit", "click yes");
        assertEquals("Please Select Payment Type", ShadowToast.getTextOfLatestToast());
        TileFlow.play(phone, "click edt_payment_type", "click Cash", "type edt_col_amount 2000",
                "click btn_promise_Submit", "click yes");
        Phone.until(phone, () -> java.util.Objects.equals("Payment updated successfully...", ShadowToast.getTextOfLatestToast()));
        Phone.until(phone, () -> TileFlow.shown(phone).toString().contains("10500"));
        assertEquals("Payment updated successfully...", ShadowToast.getTextOfLatestToast());
        assertTrue(TileFlow.shown(phone).toString().contains("10500")); // the amount still due
    }

    @Test
    public void filterShowsTheWholeTotalDueWhenNothingIsCollected() throws Exception {
        PhoneSession phone = invoices();
        TileFlow.play(phone, "click menu_filter");
        Phone.until(phone, () -> "20700".equals(Phone.text(phone.current().getWindow().getDecorView(), com.norrorex.on.R.id.edt_total_due_amt)));
        assertEquals("NewCollectionFilterActivity", phone.current().getClass().getSimpleName());
        assertEquals("20700", Phone.text(phone.current().getWindow().getDecorView(), com.norrorex.on.R.id.edt_total_due_amt)); // 12500 + 8200, none collected
    }

    @Test
    public void paymentRemarksWithSpecialCharactersAreRefused() throws Exception {
        PhoneSession phone = invoices();
        Phone.syncMasters();
        TileFlow.play(phone, "click inv_amt");
        Phone.until(phone, () -> TileFlow.shown(phone).toString().contains("INV-"));
        TileFlow.play(phone, "click type_partial", "click edt_payment_type", "click Cash",
                "type edt_col_amount 2000", "type ui_et_remarks Paid #cash (receipt)", "click btn_promise_Submit", "click yes");
        assertEquals("Please remove special characters from remarks", ShadowToast.getTextOfLatestToast());
        assertEquals("InvoiceCheckTypesActivity", phone.current().getClass().getSimpleName());
    }

    @Test
    public void promiseToPayShowsOnInvoice() throws Exception {
        PhoneSession phone = invoices();
        TileFlow.play(phone, "click PromiseAmt_date", "click btn_promise_Submit");
        assertEquals("Please select Next Promise to Pay Date & Time", ShadowToast.getTextOfLatestToast());
        TileFlow.play(phone, "click edt_promise_date", "pick date_picker " + LocalDate.now().plusDays(1), "pick time_picker 11:00",
                "click Set", "type edt_promise_amount 5000", "click btn_promise_Submit");
        Phone.until(phone, () -> TileFlow.shown(phone).toString().contains("5000"));
        assertTrue(TileFlow.shown(phone).toString().contains("5000"));
    }

    @Test
    public void invoiceWithPaiseShowsItsDueAmount() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        // a partly paid invoice whose amount has paise
        com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("newInvoiceList").document("inv-1001")
                .update("invoiceAmount", "12500.50", "collAmt", "2000");
        TileFlow.play(phone, "scroll recyclerView_apps 9", "click Collections", "allow", "click Invoices");
        Phone.until(phone, () -> TileFlow.shown(phone).toString().contains("10500.50"));
        assertTrue(TileFlow.shown(phone).toString(), TileFlow.shown(phone).toString().contains("10500.50")); // the amount still due
    }

    @Test
    public void customerInvoicesTabListsItsInvoices() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        TileFlow.play(phone, "scroll recyclerView_apps 9", "click Collections", "allow", "click 1, Asha Rao, Sunrise Traders", "allow");
        Phone.until(phone, () -> invoiceRows(phone) == 2);
        assertEquals("CollectionDetailsActivity", phone.current().getClass().getSimpleName());
        assertTrue(TileFlow.shown(phone).toString(), TileFlow.shown(phone).contains("Invoice Id - INV-1001"));
        assertEquals(2, invoiceRows(phone)); // both of its invoices (the second below the fold)
    }

    /** The rows of the Invoices tab's list (its InvoiceAdapter), -1 while it is not there. */
    private static int invoiceRows(PhoneSession phone) {
        java.util.ArrayDeque<android.view.View> todo = new java.util.ArrayDeque<>();
        todo.add(phone.current().getWindow().getDecorView());
        while (!todo.isEmpty()) {
            android.view.View v = todo.poll();
            if (v instanceof androidx.recyclerview.widget.RecyclerView
                    && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() instanceof app.invoice.adapter.InvoiceAdapter)
                return ((androidx.recyclerview.widget.RecyclerView) v).getAdapter().getItemCount();
            if (v instanceof android.view.ViewGroup)
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) todo.add(((android.view.ViewGroup) v).getChildAt(i));
        }
        return -1;
    }
}
