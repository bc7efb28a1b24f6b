/*
 * Room data-access interface for the new_invoice_list and new_payment_list tables. Reads come in
 * two shapes: LiveData queries, which Room re-runs and re-emits whenever a queried table changes,
 * and DataSource.Factory queries, which feed the Paging library page by page. Every query
 * returning a list or page of invoices keeps only rows with status 1. Each then narrows by owner,
 * customer, users substring, promise-to-pay range or invoiceType, and orders by serverLatestTime
 * or promiseToPayDate. Insert and update use the REPLACE conflict strategy, and the two delete
 * methods each empty a whole table.
 */
package app.invoice.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import ixdedex.roomdb.tables.NewInvoiceT;
import ixdedex.roomdb.tables.NewPaymentT;

import java.util.Date;
import java.util.List;

@Dao
public interface InvoiceDao {

    /**
     * Exact match on ownerUserId, newest server time first; unlike the users-based queries,
     * invoiceType is not restricted.
     */
    @Query("SELECT * FROM new_invoice_list where ownerUserId =:cId AND status =1 ORDER BY serverLatestTime DESC")
    LiveData<List<NewInvoiceT>> observeOwnerInvoices(String cId);

    /**
     * users is matched as a substring: with userId u1 the pattern becomes %u1%, so a row whose
     * users text contains u12 also matches. SQL applies AND before OR, so OR NULL joins the whole
     * AND chain; when that chain is false the condition is NULL and the row is dropped, so status
     * 1 and invoiceType 0 are both required.
     */
    @Query("SELECT * FROM new_invoice_list where (users LIKE '%' || :userId || '%' AND status =1 AND invoiceType =0 OR NULL) ORDER BY serverLatestTime DESC")
    LiveData<List<NewInvoiceT>> observeUserInvoices(String userId);

    @Query("SELECT * FROM new_invoice_list where customerId =:cId AND status =1 ORDER BY serverLatestTime DESC")
    LiveData<List<NewInvoiceT>> observeCustomerInvoices(String cId);

    /**
     * Paged form of observeCustomerInvoices: same filter and order, with rows loaded in pages on
     * demand instead of as one list.
     */
    @Query("SELECT *  FROM new_invoice_list where (customerId = :cId AND status =1) ORDER BY serverLatestTime DESC")
    DataSource.Factory<Integer, NewInvoiceT> pagedCustomerInvoices(String cId);

    /**
     * Same rows and order as observeUserInvoices, served in pages; the paged user queries below
     * differ only in sort column, direction and an optional promise-date range.
     */
    @Query("SELECT *  FROM new_invoice_list where (users LIKE '%' || :userId || '%' AND status =1 AND invoiceType =0 OR NULL) ORDER BY serverLatestTime DESC")
    DataSource.Factory<Integer, NewInvoiceT> pagedUserInvoicesByServerTimeDesc(String userId);

    @Query("SELECT *  FROM new_invoice_list where (users LIKE '%' || :userId || '%' AND status=1 AND invoiceType =0 OR NULL) ORDER BY promiseToPayDate DESC")
    DataSource.Factory<Integer, NewInvoiceT> pagedUserInvoicesByPromiseDateDesc(String userId);

    /**
     * BETWEEN includes both bounds and compares promiseToPayDate with the two String arguments; if
     * from sorts after to, nothing matches.
     */
    @Query("SELECT *  FROM new_invoice_list where (users LIKE '%' || :userId || '%' AND status=1 AND promiseToPayDate BETWEEN :from AND :to AND invoiceType =0 OR NULL) ORDER BY promiseToPayDate DESC")
    DataSource.Factory<Integer, NewInvoiceT> pagedUserInvoicesDateRangeByPromiseDesc(String userId, String from, String to);

    @Query("SELECT *  FROM new_invoice_list where (users LIKE '%' || :userId || '%' AND status=1 AND promiseToPayDate BETWEEN :from AND :to AND invoiceType =0 OR NULL) ORDER BY promiseToPayDate ASC")
    DataSource.Factory<Integer, NewInvoiceT> pagedUserInvoicesDateRangeByPromiseAsc(String userId, String from, String to);

    /**
     * Filters on the promise-date range but sorts by serverLatestTime, oldest first.
     */
    @Query("SELECT *  FROM new_invoice_list where (users LIKE '%' || :userId || '%' AND status=1 AND promiseToPayDate BETWEEN :from AND :to AND invoiceType =0 OR NULL) ORDER BY serverLatestTime ASC")
    DataSource.Factory<Integer, NewInvoiceT> pagedUserInvoicesDateRangeByServerTimeAsc(String userId, String from, String to);

    @Query("SELECT *  FROM new_invoice_list where (users LIKE '%' || :userId || '%' AND status=1 AND promiseToPayDate BETWEEN :from AND :to AND invoiceType =0 OR NULL) ORDER BY serverLatestTime DESC")
    DataSource.Factory<Integer, NewInvoiceT> pagedUserInvoicesDateRangeByServerTimeDesc(String userId, String from, String to);

    @Query("SELECT *  FROM new_invoice_list where (users LIKE '%' || :userId || '%' AND status =1 AND invoiceType =0 OR NULL) ORDER BY serverLatestTime ASC")
    DataSource.Factory<Integer, NewInvoiceT> pagedUserInvoicesByServerTimeAscNoDate(String userId);

    /**
     * Its SQL is identical to pagedUserInvoicesByServerTimeDesc apart from whitespace.
     */
    @Query("SELECT *  FROM new_invoice_list where (users LIKE '%' || :userId || '%' AND status =1 AND invoiceType =0 OR NULL) ORDER BY serverLatestTime DESC")
    DataSource.Factory<Integer, NewInvoiceT> pagedUserInvoicesByServerTimeDescAlt(String userId);

    @Query("SELECT *  FROM new_invoice_list where (users LIKE '%' || :userId || '%' AND status=1 AND invoiceType =0 OR NULL) ORDER BY promiseToPayDate ASC")
    DataSource.Factory<Integer, NewInvoiceT> pagedUserInvoicesByPromiseDateAsc(String userId);

    /**
     * DESC with LIMIT 1 yields the newest serverLatestTime for the customer regardless of status;
     * with no matching row the LiveData emits null.
     */
    @Query("SELECT new_invoice_list.serverLatestTime FROM new_invoice_list where customerId = :refId ORDER BY serverLatestTime DESC LIMIT 1")
    LiveData<Date> getLatestServerTimeByCustomer(String refId);

    /**
     * Returns one entity; if several rows share fbInvoiceId, Room takes the first row, which the
     * DESC order makes the most recent.
     */
    @Query("SELECT * FROM new_invoice_list where fbInvoiceId = :id ORDER BY serverLatestTime DESC ")
    LiveData<NewInvoiceT> observeInvoiceById(String id);

    /**
     * Reads new_payment_list, listing the payments of one invoice newest first with no status
     * filter.
     */
    @Query("SELECT * FROM new_payment_list where fbInvoiceId = :id ORDER BY serverLatestTime DESC ")
    LiveData<List<NewPaymentT>> observePaymentsByInvoiceId(String id);

    /**
     * No user, customer or invoiceType filter: every status-1 invoice whose promise date lies in
     * the inclusive range.
     */
    @Query("SELECT *  FROM new_invoice_list WHERE status = 1 AND promiseToPayDate BETWEEN :from AND :to ORDER BY serverLatestTime DESC ")
    LiveData<List<NewInvoiceT>> observeInvoicesByPromiseDateRange(String from, String to);

    @Query("SELECT *  FROM new_invoice_list where (status =1 AND invoiceType =1) ORDER BY serverLatestTime DESC")
    DataSource.Factory<Integer, NewInvoiceT> pagedInvoicesTypeOneByServerTime();


    /**
     * A row matches when customerName contains text2, or spInvoiceId equals id1 exactly, or
     * invoiceRefId equals id2 exactly; status 1 and invoiceType 0 are then required as in the user
     * queries.
     */
    @Query("SELECT *  FROM new_invoice_list WHERE ((customerName LIKE '%' || :text2 || '%' or spInvoiceId =:id1 or invoiceRefId =:id2) AND status =1 AND invoiceType =0 OR NULL) ORDER BY serverLatestTime DESC ")
    DataSource.Factory<Integer, NewInvoiceT> searchInvoicesByText(String id1, String id2, String text2);

    /**
     * Same three-way match, limited to invoiceType 1 and without the trailing OR NULL.
     */
    @Query("SELECT *  FROM new_invoice_list WHERE ((customerName LIKE '%' || :text2 || '%' or spInvoiceId =:id1 or invoiceRefId =:id2) AND status =1 AND invoiceType =1) ORDER BY serverLatestTime DESC ")
    DataSource.Factory<Integer, NewInvoiceT> searchInvoicesTypeOne(String id1, String id2, String text2);

    // Insert Options
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertInvoices(List<NewInvoiceT> newInvoiceTList);

    // Update Options
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateInvoice(NewInvoiceT newInvoiceT);

    // Delete Options
    @Query("Delete from new_invoice_list")
    void deleteAllInvoices();

    /**
     * Clears only new_payment_list; deleteAllInvoices leaves payments in place, so a full reset
     * needs both calls.
     */
    @Query("Delete from new_payment_list")
    void deleteAllPayments();



}
