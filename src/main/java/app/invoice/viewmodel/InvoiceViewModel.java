/*
 * Gives screens lifecycle-aware access to invoice and payment data through one InvoiceRepository
 * built in the constructor. Each public method forwards its arguments to a single repository
 * method and returns its LiveData or PagedList unchanged. Write calls return at once and leave
 * ordering to the repository's write queue.
 */
package app.invoice.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.invoice.repo.InvoiceRepository;

import ixdedex.roomdb.tables.NewInvoiceT;
import ixdedex.roomdb.tables.NewPaymentT;

import java.util.Date;
import java.util.List;

public class InvoiceViewModel extends AndroidViewModel {
    /**
     * Made once per ViewModel, so all of a screen's calls share one DAO and one write queue.
     */
    public InvoiceRepository repository;

    public InvoiceViewModel(@NonNull Application application) {
        super(application);
        // When construction throws, the ViewModel is not created and the cause is passed on.
        try {
            // The Application is passed, so no single screen's context reaches the database
            // manager.
            repository = new InvoiceRepository(application);
        } catch (Exception e) {
            // the database cannot be opened, so no usable repository exists
            throw new IllegalStateException("InvoiceRepository could not be created", e);
        }
    }

    public LiveData<PagedList<NewInvoiceT>> invoicesByStatus(String status) {
        return repository.pagedByStatus(status);
    }

    public LiveData<PagedList<NewInvoiceT>> invoicesByDate(String date) {
        return repository.pagedByDate(date);
    }

    /**
     * Several methods forward to a repository method with a different name: pagedByStatus calls
     * pagedBySalesman, pagedByDate calls pagedByCustomerName, and pagedBySalesman calls
     * pagedByCompany. Follow the repository call to see which DAO query runs.
     */
    public LiveData<PagedList<NewInvoiceT>> pagedByStatus(String status) {
        return repository.pagedBySalesman(status);
    }

    public LiveData<PagedList<NewInvoiceT>> pagedByDate(String name) {
        return repository.pagedByCustomerName(name);
    }

    public LiveData<PagedList<NewInvoiceT>> pagedBySalesman(String salesman) {
        return repository.pagedByCompany(salesman);
    }

    public LiveData<PagedList<NewInvoiceT>> allInvoices() {
        return repository.pagedAll();
    }
    /**
     * Returns a plain LiveData list, not a paged one, from the repository's keyword lookup.
     */
    public LiveData<List<NewInvoiceT>> pagedByCompany(String keyword) {
        return repository.liveInvoicesByKey(keyword);
    }

    public LiveData<PagedList<NewInvoiceT>> invoicesByRangeA(String query, String startDate, String endDate) {
        return repository.pagedByRangeA(query, startDate, endDate);
    }

    public LiveData<PagedList<NewInvoiceT>> invoicesByRangeB(String query, String startDate, String endDate) {
        return repository.pagedByRangeB(query, startDate, endDate);
    }

    /**
     * Here pagedByRangeA, B and C map to the repository's RangeC, D and E, while invoicesByRangeA
     * and B map to its RangeA and B.
     */
    public LiveData<PagedList<NewInvoiceT>> pagedByRangeA(String query, String startDate, String endDate) {
        return repository.pagedByRangeC(query, startDate, endDate);
    }

    public LiveData<PagedList<NewInvoiceT>> pagedByRangeB(String query, String startDate, String endDate) {
        return repository.pagedByRangeD(query, startDate, endDate);
    }

    public LiveData<PagedList<NewInvoiceT>> pagedByRangeC(String query, String startDate, String endDate) {
        return repository.pagedByRangeE(query, startDate, endDate);
    }

    public LiveData<List<NewInvoiceT>> invoicesByPair(String from, String to) {
        return repository.liveInvoicesByPair(from, to);
    }

    public LiveData<NewInvoiceT> invoiceById(String invoiceId) {
        return repository.liveInvoiceById(invoiceId);
    }

    public LiveData<List<NewInvoiceT>> invoicesByPeriod(String period) {
        return repository.liveInvoicesByPeriod(period);
    }

    public LiveData<List<NewPaymentT>> liveInvoicePaymentsByKey(String customerId) {
        return repository.liveInvoicePaymentsByKey(customerId);
    }

    public LiveData<Date> liveInvoiceDate(String customerId) {
        return repository.liveInvoiceDate(customerId);
    }

    public LiveData<List<NewInvoiceT>> invoicesBySearch(String customerId) {
        return repository.liveInvoicesBySearch(customerId);
    }

    public LiveData<PagedList<NewInvoiceT>> invoicesByCustomer(String customerId) {
        return repository.pagedByCustomer(customerId);
    }


    public LiveData<PagedList<NewInvoiceT>> invoicesByRangeF(String query, String startDate, String endDate) {
        return repository.pagedByRangeF(query, startDate, endDate);
    }


    /**
     * Write methods return at once: inserts and updates run later on the repository's single write
     * thread, and the upload goes to Firestore without touching the local tables.
     */
    public void insertInvoices2(List<NewInvoiceT> invoices) {
        repository.insertInvoices(invoices);
    }



    public void uploadInvoice2(NewInvoiceT invoice) {
        repository.uploadInvoice(invoice);
    }

    public void deleteInvoice2(NewInvoiceT invoice) {
        repository.deleteInvoice(invoice);
    }
}
