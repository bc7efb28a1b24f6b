/*
 * Puts the Room invoice and payment tables, reached through InvoiceDao, and the Firestore invoices
 * collection behind one API. Reads return LiveData: list and single-row lookups pass the DAO's
 * LiveData straight through, and paged lookups wrap a DAO data-source factory in
 * LivePagedListBuilder. Local writes are queued on one static single-thread executor shared by
 * every instance, so they run in submission order off the calling thread. uploadInvoice bypasses
 * that queue and writes straight to Firestore.
 */
package app.invoice.repo;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.invoice.dao.InvoiceDao;

import com.google.firebase.firestore.SetOptions;

import common.roomdb.CommonRoomDBManager;

import taskmanager.roomdb.converters.FirestoreConstants;

import ixdedex.roomdb.tables.NewInvoiceT;
import ixdedex.roomdb.tables.NewPaymentT;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class InvoiceRepository {
    public InvoiceDao invoiceDao;

    /**
     * Points at the static single-thread executor, so every repository instance queues its writes
     * on one background thread. The static field is set when the class loads, before any
     * constructor runs, so its later position in the source does not leave this null.
     */
    public final Executor executor = WRITE_EXECUTOR;

    private static final Executor WRITE_EXECUTOR = Executors.newSingleThreadExecutor();

    public InvoiceRepository(Context context) {
        // Every instance gets its DAO from the database manager's singleton.
        invoiceDao = CommonRoomDBManager.getInstance(context).invoiceDao();
    }

    public void deleteAllInvoices() {
        // The delete runs off the calling thread and may not be done when this returns; writes
        // queued later run after it.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                InvoiceRepository.this.invoiceDao.deleteAllInvoices();
            }
        });
    }

    public void deleteAllPayments() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                InvoiceRepository.this.invoiceDao.deleteAllPayments();
            }
        });
    }

    /**
     * Each paged method passes its arguments unchanged to one DAO data-source query and builds a
     * new LiveData loading 20 rows per page. The DAO call, not the method name, decides which
     * query runs. Each call makes a separate list, so callers should keep the LiveData they get.
     */
    public LiveData<PagedList<NewInvoiceT>> pagedByStatus(String status) {
        return new LivePagedListBuilder<>(invoiceDao.pagedUserInvoicesByServerTimeDesc(status), 20).build();
    }

    public LiveData<PagedList<NewInvoiceT>> pagedByDate(String date) {
        return new LivePagedListBuilder<>(invoiceDao.pagedUserInvoicesByPromiseDateDesc(date), 20).build();
    }

    public LiveData<PagedList<NewInvoiceT>> pagedBySalesman(String salesman) {
        return new LivePagedListBuilder<>(invoiceDao.pagedUserInvoicesByPromiseDateAsc(salesman), 20).build();
    }

    public LiveData<PagedList<NewInvoiceT>> pagedByCustomerName(String name) {
        return new LivePagedListBuilder<>(invoiceDao.pagedUserInvoicesByServerTimeAscNoDate(name), 20).build();
    }

    public LiveData<PagedList<NewInvoiceT>> pagedByCompany(String company) {
        return new LivePagedListBuilder<>(invoiceDao.pagedUserInvoicesByServerTimeDescAlt(company), 20).build();
    }

    public LiveData<PagedList<NewInvoiceT>> pagedAll() {
        return new LivePagedListBuilder<>(invoiceDao.pagedInvoicesTypeOneByServerTime(), 20).build();
    }

    /**
     * Non-paged reads return the DAO's LiveData directly, and Room re-emits it when the underlying
     * tables change.
     */
    public LiveData<List<NewInvoiceT>> liveInvoicesByKey(String keyword) {
        return invoiceDao.observeOwnerInvoices(keyword);
    }

    public LiveData<PagedList<NewInvoiceT>> pagedByRangeA(String query, String startDate, String endDate) {
        return new LivePagedListBuilder<>(invoiceDao.pagedUserInvoicesDateRangeByPromiseDesc(query, startDate, endDate), 20).build();
    }

    public LiveData<PagedList<NewInvoiceT>> pagedByRangeB(String query, String startDate, String endDate) {
        return new LivePagedListBuilder<>(invoiceDao.pagedUserInvoicesDateRangeByPromiseAsc(query, startDate, endDate), 20).build();
    }

    public LiveData<PagedList<NewInvoiceT>> pagedByRangeC(String query, String startDate, String endDate) {
        return new LivePagedListBuilder<>(invoiceDao.pagedUserInvoicesDateRangeByServerTimeAsc(query, startDate, endDate), 20).build();
    }

    public LiveData<PagedList<NewInvoiceT>> pagedByRangeD(String query, String startDate, String endDate) {
        return new LivePagedListBuilder<>(invoiceDao.pagedUserInvoicesDateRangeByServerTimeDesc(query, startDate, endDate), 20).build();
    }

    public LiveData<PagedList<NewInvoiceT>> pagedByRangeE(String query, String startDate, String endDate) {
        return new LivePagedListBuilder<>(invoiceDao.searchInvoicesByText(query, startDate, endDate), 20).build();
    }

    public LiveData<List<NewInvoiceT>> liveInvoicesByPair(String from, String to) {
        return invoiceDao.observeInvoicesByPromiseDateRange(from, to);
    }

    public LiveData<NewInvoiceT> liveInvoiceById(String invoiceId) {
        return invoiceDao.observeInvoiceById(invoiceId);
    }

    public LiveData<List<NewInvoiceT>> liveInvoicesByPeriod(String period) {
        return invoiceDao.observeUserInvoices(period);
    }

    public LiveData<List<NewPaymentT>> liveInvoicePaymentsByKey(String customerId) {
        return invoiceDao.observePaymentsByInvoiceId(customerId);
    }

    /**
     * Emits a single Date from the DAO rather than a list of rows.
     */
    public LiveData<Date> liveInvoiceDate(String customerId) {
        return invoiceDao.getLatestServerTimeByCustomer(customerId);
    }

    public LiveData<List<NewInvoiceT>> liveInvoicesBySearch(String customerId) {
        return invoiceDao.observeCustomerInvoices(customerId);
    }

    public LiveData<PagedList<NewInvoiceT>> pagedByCustomer(String customerId) {
        return new LivePagedListBuilder<>(invoiceDao.pagedCustomerInvoices(customerId), 20).build();
    }

    public LiveData<PagedList<NewInvoiceT>> pagedByRangeF(String query, String startDate, String endDate) {
        return new LivePagedListBuilder<>(invoiceDao.searchInvoicesTypeOne(query, startDate, endDate), 20).build();
    }

    public void insertInvoices(List<NewInvoiceT> invoices) {
        // Queued behind any earlier write: deleteAllInvoices followed by insertInvoices runs in
        // that order, so the new rows are not wiped.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                InvoiceRepository.this.invoiceDao.insertInvoices(invoices);
            }
        });
    }

    // Writes the invoice to Firestore under its Firebase id, merging with existing data
    public void uploadInvoice(NewInvoiceT invoice) {
        // Runs on the calling thread and writes nothing locally. Merge writes the object's fields
        // and keeps other fields already in the document. No listener is attached to the returned
        // Task, so success or failure is not seen here.
        FirestoreConstants.getFirestore().collection(FirestoreConstants.INVOICES_COLLECTION).document(invoice.getFbInvoiceId()).set(invoice, SetOptions.merge());
    }

    public void deleteInvoice(NewInvoiceT invoice) {
        // Passes the invoice to the DAO's update method on the write executor, after any writes
        // queued earlier.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                InvoiceRepository.this.invoiceDao.updateInvoice(invoice);
            }
        });
    }
}
