/*
 * Reads and writes invoice rows in the new_invoice_list table, and reads or clears payment rows in
 * new_payment_list, through one Room database. The constructor builds an invoice insert adapter,
 * an invoice update adapter and two whole-table delete statements, and each write method runs its
 * statement inside a transaction on __db. Each query method binds any arguments once into a pooled
 * RoomSQLiteQuery. It then returns either a paging DataSource.Factory whose LimitOffsetDataSource
 * pages that query, or a LiveData that reruns it whenever the invalidation tracker reports a
 * change to the watched table. Rows are mapped column by column into NewInvoiceT or NewPaymentT,
 * with StringListConverter and DateConverters turning the stored users and serverLatestTime text
 * back into objects.
 */
package app.invoice.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import ixdedex.roomdb.tables.NewInvoiceT;
import ixdedex.roomdb.tables.NewPaymentT;
import java.util.Collections;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;
import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import java.util.ArrayList;
import java.util.Date;
import androidx.lifecycle.LiveData;
import androidx.room.util.DBUtil;
import java.util.concurrent.Callable;

// Room DAO for invoices and payments: holds the database reference, the entity
// adapters and the statements that clear the invoice and payment tables.
public final class NewInvoiceDaoImpl implements InvoiceDao {
  
  /**
   * The database that every adapter, shared statement and query in this class runs against.
   * Transactions, the invalidation tracker behind the LiveData results and the static getDatabase
   * accessor all go through this one reference, so it is set once in the constructor and never
   * replaced.
   */
  public final RoomDatabase __db;

  /**
   * Insert adapter for invoices, used only by insertInvoices. Because it is a shared statement,
   * one compiled INSERT is reused for every entity in a list and across calls, and only its bound
   * values change from row to row.
   */
  public final EntityInsertionAdapter<NewInvoiceT> __insertionAdapterOfNewInvoiceT;

  /**
   * Update adapter for invoices, used by updateInvoice. For one entity it binds 24 parameters: the
   * 23 new column values, followed by the fbInvoiceId that the WHERE clause uses to pick the row.
   */
  public final EntityDeletionOrUpdateAdapter<NewInvoiceT> __updateAdapterOfNewInvoiceT;

  /**
   * Statement that empties new_payment_list. deleteAllPayments acquires it, executes it inside a
   * transaction and releases it in a finally block, so a single compiled copy serves repeated
   * calls.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearPayments;

  /**
   * Statement that empties new_invoice_list, used the same way by deleteAllInvoices. It stays
   * separate from the payment delete, so clearing one table never touches the other.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearInvoices;

  /**
   * Stores the database and builds the adapters and delete statements. No SQL runs here: each
   * adapter and shared statement compiles its query the first time it is acquired, so building
   * this object does not touch the database file.
   */
  public NewInvoiceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Payment insertion adapter; created but not kept.
    new EntityInsertionAdapter<NewPaymentT>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `new_payment_list` (`fbPaymentId`,`fbInvoiceId`,`paidAmount`,`paidDate`,`paymentType`,`paidType`,`paymentRefId`,`remarks`,`userId`,`ownerId`,`lastUpdateTime`,`isSync`,`serverLatestTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewPaymentT value) {
        if (value.getFbPaymentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFbPaymentId());
        }
        if (value.getFbInvoiceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFbInvoiceId());
        }
        if (value.getPaidAmount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPaidAmount());
        }
        if (value.getPaidDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPaidDate());
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPaymentType());
        }
        if (value.getPaidType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPaidType());
        }
        if (value.getPaymentRefId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPaymentRefId());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRemarks());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserId());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOwnerId());
        }
        stmt.bindLong(11, value.getLastUpdateTime());
        stmt.bindLong(12, value.getIsSync());
        final String _tmp;
        _tmp = DateConverters.dateToString(value.getServerLatestTime());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
      }
    };
    // The column list in createQuery and the positions in bind must stay in step, because position
    // n fills the nth listed column. Adding a column means adding a name, a ? and a bind call at
    // the same place in the order. A mismatch would silently store values in the wrong columns
    // rather than fail.
    this.__insertionAdapterOfNewInvoiceT = new EntityInsertionAdapter<NewInvoiceT>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, SQLite deletes any existing row that clashes on the primary key
        // or another unique column and then writes this one. Inserting an invoice that is already
        // stored therefore overwrites all 23 columns instead of throwing a constraint error.
        return "INSERT OR REPLACE INTO `new_invoice_list` (`fbInvoiceId`,`ownerId`,`spInvoiceId`,`invoiceRefId`,`invoiceDate`,`invoiceAmount`,`collAmt`,`customerId`,`customerName`,`createdBy`,`modifiedBy`,`createdDate`,`modifiedDate`,`promiseToPayDate`,`promiseToPayAmt`,`followupDate`,`ownerUserId`,`lastUpdateTime`,`status`,`invoiceType`,`isSync`,`users`,`serverLatestTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewInvoiceT value) {
        // bindString does not accept null, so each nullable String getter is tested first and a
        // null value is bound as SQL NULL. The same two-branch pattern covers positions 1 to 17,
        // and a NULL stored here is read back as a Java null by every mapper in this class.
        if (value.getFbInvoiceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFbInvoiceId());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOwnerId());
        }
        if (value.getSpInvoiceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSpInvoiceId());
        }
        if (value.getInvoiceRefId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInvoiceRefId());
        }
        if (value.getInvoiceDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInvoiceDate());
        }
        if (value.getInvoiceAmount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInvoiceAmount());
        }
        if (value.getCollAmt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCollAmt());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCustomerId());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCustomerName());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedBy());
        }
        if (value.getModifiedBy() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getModifiedBy());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreatedDate());
        }
        if (value.getModifiedDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getModifiedDate());
        }
        if (value.getPromiseToPayDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPromiseToPayDate());
        }
        if (value.getPromiseToPayAmt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPromiseToPayAmt());
        }
        if (value.getFollowupDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFollowupDate());
        }
        if (value.getOwnerUserId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOwnerUserId());
        }
        // Positions 18 to 21 are bound with bindLong and have no null branch. The stored status
        // and invoiceType integers are what the queries compare against: only a row written with
        // status 1 and invoiceType 0 can show up in the per-user lists.
        stmt.bindLong(18, value.getLastUpdateTime());
        stmt.bindLong(19, value.getStatus());
        stmt.bindLong(20, value.getInvoiceType());
        stmt.bindLong(21, value.getIsSync());
        final String _tmp;
        // StringListConverter flattens the users list into one string before binding, and a null
        // result becomes SQL NULL. Every users LIKE filter in this class searches that flat text,
        // so a row stored with NULL users never matches any of them.
        _tmp = StringListConverter.fromStringList(value.getUsers());
        if (_tmp == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp);
        }
        final String _tmp_1;
        // serverLatestTime is stored as the text DateConverters.dateToString returns, or as NULL
        // when that is null. Every ORDER BY serverLatestTime in this class sorts this text, so the
        // converter's format, not the Date value, decides the order rows come back in.
        _tmp_1 = DateConverters.dateToString(value.getServerLatestTime());
        if (_tmp_1 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_1);
        }
      }
    };
    // Payment deletion adapter; created but not kept.
    new EntityDeletionOrUpdateAdapter<NewPaymentT>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `new_payment_list` WHERE `fbPaymentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewPaymentT value) {
        if (value.getFbPaymentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFbPaymentId());
        }
      }
    };
    // Invoice deletion adapter; created but not kept.
    new EntityDeletionOrUpdateAdapter<NewInvoiceT>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `new_invoice_list` WHERE `fbInvoiceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewInvoiceT value) {
        if (value.getFbInvoiceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFbInvoiceId());
        }
      }
    };
    // Payment update adapter; created but not kept.
    new EntityDeletionOrUpdateAdapter<NewPaymentT>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `new_payment_list` SET `fbPaymentId` = ?,`fbInvoiceId` = ?,`paidAmount` = ?,`paidDate` = ?,`paymentType` = ?,`paidType` = ?,`paymentRefId` = ?,`remarks` = ?,`userId` = ?,`ownerId` = ?,`lastUpdateTime` = ?,`isSync` = ?,`serverLatestTime` = ? WHERE `fbPaymentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewPaymentT value) {
        if (value.getFbPaymentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFbPaymentId());
        }
        if (value.getFbInvoiceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFbInvoiceId());
        }
        if (value.getPaidAmount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPaidAmount());
        }
        if (value.getPaidDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPaidDate());
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPaymentType());
        }
        if (value.getPaidType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPaidType());
        }
        if (value.getPaymentRefId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPaymentRefId());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRemarks());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserId());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOwnerId());
        }
        stmt.bindLong(11, value.getLastUpdateTime());
        stmt.bindLong(12, value.getIsSync());
        final String _tmp;
        _tmp = DateConverters.dateToString(value.getServerLatestTime());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        if (value.getFbPaymentId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFbPaymentId());
        }
      }
    };
    // The SET list follows the same 23-column order as the insert adapter, and the cursor mappers
    // read the same column names. A renamed or added column therefore has to change the insert
    // adapter, this adapter and the mappers together.
    this.__updateAdapterOfNewInvoiceT = new EntityDeletionOrUpdateAdapter<NewInvoiceT>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE changes only the row whose fbInvoiceId equals parameter 24. When no
        // row has that id, nothing is written and no row is added. If the new values clash with a
        // unique value held by another row, SQLite deletes that other row instead of failing the
        // update.
        return "UPDATE OR REPLACE `new_invoice_list` SET `fbInvoiceId` = ?,`ownerId` = ?,`spInvoiceId` = ?,`invoiceRefId` = ?,`invoiceDate` = ?,`invoiceAmount` = ?,`collAmt` = ?,`customerId` = ?,`customerName` = ?,`createdBy` = ?,`modifiedBy` = ?,`createdDate` = ?,`modifiedDate` = ?,`promiseToPayDate` = ?,`promiseToPayAmt` = ?,`followupDate` = ?,`ownerUserId` = ?,`lastUpdateTime` = ?,`status` = ?,`invoiceType` = ?,`isSync` = ?,`users` = ?,`serverLatestTime` = ? WHERE `fbInvoiceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewInvoiceT value) {
        if (value.getFbInvoiceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFbInvoiceId());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOwnerId());
        }
        if (value.getSpInvoiceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSpInvoiceId());
        }
        if (value.getInvoiceRefId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInvoiceRefId());
        }
        if (value.getInvoiceDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInvoiceDate());
        }
        if (value.getInvoiceAmount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInvoiceAmount());
        }
        if (value.getCollAmt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCollAmt());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCustomerId());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCustomerName());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedBy());
        }
        if (value.getModifiedBy() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getModifiedBy());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreatedDate());
        }
        if (value.getModifiedDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getModifiedDate());
        }
        if (value.getPromiseToPayDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPromiseToPayDate());
        }
        if (value.getPromiseToPayAmt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPromiseToPayAmt());
        }
        if (value.getFollowupDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFollowupDate());
        }
        if (value.getOwnerUserId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOwnerUserId());
        }
        // The four numeric bindings at positions 18 to 21 match the insert adapter. Writing a
        // status other than 1 through this path drops the invoice out of every status 1 query once
        // the transaction commits, and each open LiveData or page source refreshes without it.
        stmt.bindLong(18, value.getLastUpdateTime());
        stmt.bindLong(19, value.getStatus());
        stmt.bindLong(20, value.getInvoiceType());
        stmt.bindLong(21, value.getIsSync());
        final String _tmp;
        // The users list is flattened again with StringListConverter, so an updated row keeps the
        // same stored text shape that the LIKE filters search. Changing users here changes which
        // per-user lists include the invoice after the commit.
        _tmp = StringListConverter.fromStringList(value.getUsers());
        if (_tmp == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DateConverters.dateToString(value.getServerLatestTime());
        if (_tmp_1 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_1);
        }
        // Parameter 24 is the WHERE key. It comes from the same getFbInvoiceId as parameter 1, so
        // the id written by the SET always equals the key and this path cannot move a row to a new
        // id. A null id binds NULL, and fbInvoiceId = NULL is never true, so nothing is updated.
        if (value.getFbInvoiceId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFbInvoiceId());
        }
      }
    };
    // Whole-table delete for new_payment_list, with no WHERE clause and no parameters. As a
    // SharedSQLiteStatement it is compiled on its first acquire and reused afterwards, as long as
    // the previous caller has released it.
    this.__preparedStmtOfClearPayments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from new_payment_list";
        return _query;
      }
    };
    // Whole-table delete for new_invoice_list, used by deleteAllInvoices. It removes invoices
    // only; payment rows that carry their fbInvoiceId stay in new_payment_list until
    // deleteAllPayments runs.
    this.__preparedStmtOfClearInvoices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from new_invoice_list";
        return _query;
      }
    };
  }

  /**
   * Static accessor used by the anonymous data sources and callables below, which pass
   * NewInvoiceDaoImpl.this to reach __db. It returns the same reference the constructor stored and
   * does no other work.
   */
  public static RoomDatabase getDatabase(NewInvoiceDaoImpl dao) {
    return dao.__db;
  }

  // This DAO needs no extra type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }


  /**
   * Pages invoices whose users text contains name, with status 1, invoiceType 0 and a
   * promiseToPayDate between fromDate and toDate, lowest serverLatestTime text first. The query is
   * bound once here. Each create() call on the returned factory wraps that bound query in a new
   * LimitOffsetDataSource, which adds LIMIT and OFFSET for each page it loads.
   */
  @Override
  public DataSource.Factory<Integer, NewInvoiceT> pagedUserInvoicesDateRangeByServerTimeAsc(
      String name, String fromDate, String toDate) {
    // BETWEEN includes both ends and compares text, so fromDate and toDate work only in a format
    // whose text order matches time order; if fromDate sorts after toDate, no row passes. With OR
    // NULL, a row passes only when the whole AND chain is true, because a NULL result in WHERE
    // rejects the row just as false does.
    final String _sql = "SELECT * "
        + " FROM new_invoice_list where (users LIKE '%' || ? || '%' AND status=1 AND promiseToPayDate BETWEEN ? AND ? AND invoiceType =0 OR NULL) ORDER BY serverLatestTime ASC";
    // acquire takes a RoomSQLiteQuery from Room's pool, sized for 3 arguments. The binds below
    // fill positions 1 to 3 in the order the placeholders appear in the SQL: the users fragment,
    // then the lower date, then the upper date.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // bindString rejects null, so a null name is bound as SQL NULL. The pattern '%' || NULL || '%'
    // is then NULL, LIKE NULL is NULL, and the page comes back empty instead of listing every
    // user's invoices.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Position 2 is the lower BETWEEN bound. A null fromDate makes BETWEEN NULL for every row, so
    // the whole result is empty rather than open-ended at the low end.
    _argIndex = 2;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    // Position 3 is the upper bound and is inclusive. A toDate equal to a stored promise date
    // still selects that row, so passing the same text for both ends returns exactly that date.
    _argIndex = 3;
    if (toDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDate);
    }
    // The factory keeps a reference to the already bound _statement. Every data source it creates
    // pages the same user and range, so a new search needs a new call to this method rather than
    // new arguments on the factory.
    return new DataSource.Factory<Integer, NewInvoiceT>() {
      @Override
      public LimitOffsetDataSource<NewInvoiceT> create() {
        // false means the count and page reads are not wrapped in one transaction, true registers
        // the table observer as soon as the source is built, and new_invoice_list is the only
        // table whose changes invalidate this source so that the pager reloads.
        return new LimitOffsetDataSource<NewInvoiceT>(NewInvoiceDaoImpl.getDatabase(NewInvoiceDaoImpl.this), _statement, false, true, "new_invoice_list") {
          @Override
          public List<NewInvoiceT> convertRows(Cursor cursor) {
            final int _cursorIndexOfFbInvoiceId = CursorUtil.getColumnIndexOrThrow(cursor, "fbInvoiceId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfSpInvoiceId = CursorUtil.getColumnIndexOrThrow(cursor, "spInvoiceId");
            final int _cursorIndexOfInvoiceRefId = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceRefId");
            final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceDate");
            final int _cursorIndexOfInvoiceAmount = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceAmount");
            final int _cursorIndexOfCollAmt = CursorUtil.getColumnIndexOrThrow(cursor, "collAmt");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(cursor, "customerId");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(cursor, "customerName");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayDate");
            final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayAmt");
            final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(cursor, "followupDate");
            final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfInvoiceType = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceType");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            // getCount gives the number of rows in this page, which sizes the list so appending
            // every row never has to grow the backing array.
            final List<NewInvoiceT> _result = new ArrayList<NewInvoiceT>(cursor.getCount());
            // The cursor starts before its first row, so moveToNext visits each row of the page
            // once. An empty page skips the loop and returns an empty list, not null.
            while(cursor.moveToNext()) {
              final NewInvoiceT _item = new NewInvoiceT();
              final String _tmpFbInvoiceId;
              // isNull is checked before getString so that SQL NULL stays a Java null. The same
              // two-branch pattern repeats for every String column down to ownerUserId.
              if (cursor.isNull(_cursorIndexOfFbInvoiceId)) {
                _tmpFbInvoiceId = null;
              } else {
                _tmpFbInvoiceId = cursor.getString(_cursorIndexOfFbInvoiceId);
              }
              _item.setFbInvoiceId(_tmpFbInvoiceId);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpSpInvoiceId;
              if (cursor.isNull(_cursorIndexOfSpInvoiceId)) {
                _tmpSpInvoiceId = null;
              } else {
                _tmpSpInvoiceId = cursor.getString(_cursorIndexOfSpInvoiceId);
              }
              _item.setSpInvoiceId(_tmpSpInvoiceId);
              final String _tmpInvoiceRefId;
              if (cursor.isNull(_cursorIndexOfInvoiceRefId)) {
                _tmpInvoiceRefId = null;
              } else {
                _tmpInvoiceRefId = cursor.getString(_cursorIndexOfInvoiceRefId);
              }
              _item.setInvoiceRefId(_tmpInvoiceRefId);
              final String _tmpInvoiceDate;
              if (cursor.isNull(_cursorIndexOfInvoiceDate)) {
                _tmpInvoiceDate = null;
              } else {
                _tmpInvoiceDate = cursor.getString(_cursorIndexOfInvoiceDate);
              }
              _item.setInvoiceDate(_tmpInvoiceDate);
              final String _tmpInvoiceAmount;
              if (cursor.isNull(_cursorIndexOfInvoiceAmount)) {
                _tmpInvoiceAmount = null;
              } else {
                _tmpInvoiceAmount = cursor.getString(_cursorIndexOfInvoiceAmount);
              }
              _item.setInvoiceAmount(_tmpInvoiceAmount);
              final String _tmpCollAmt;
              if (cursor.isNull(_cursorIndexOfCollAmt)) {
                _tmpCollAmt = null;
              } else {
                _tmpCollAmt = cursor.getString(_cursorIndexOfCollAmt);
              }
              _item.setCollAmt(_tmpCollAmt);
              final String _tmpCustomerId;
              if (cursor.isNull(_cursorIndexOfCustomerId)) {
                _tmpCustomerId = null;
              } else {
                _tmpCustomerId = cursor.getString(_cursorIndexOfCustomerId);
              }
              _item.setCustomerId(_tmpCustomerId);
              final String _tmpCustomerName;
              if (cursor.isNull(_cursorIndexOfCustomerName)) {
                _tmpCustomerName = null;
              } else {
                _tmpCustomerName = cursor.getString(_cursorIndexOfCustomerName);
              }
              _item.setCustomerName(_tmpCustomerName);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpCreatedDate;
              if (cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmpCreatedDate = null;
              } else {
                _tmpCreatedDate = cursor.getString(_cursorIndexOfCreatedDate);
              }
              _item.setCreatedDate(_tmpCreatedDate);
              final String _tmpModifiedDate;
              if (cursor.isNull(_cursorIndexOfModifiedDate)) {
                _tmpModifiedDate = null;
              } else {
                _tmpModifiedDate = cursor.getString(_cursorIndexOfModifiedDate);
              }
              _item.setModifiedDate(_tmpModifiedDate);
              final String _tmpPromiseToPayDate;
              if (cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                _tmpPromiseToPayDate = null;
              } else {
                _tmpPromiseToPayDate = cursor.getString(_cursorIndexOfPromiseToPayDate);
              }
              _item.setPromiseToPayDate(_tmpPromiseToPayDate);
              final String _tmpPromiseToPayAmt;
              if (cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                _tmpPromiseToPayAmt = null;
              } else {
                _tmpPromiseToPayAmt = cursor.getString(_cursorIndexOfPromiseToPayAmt);
              }
              _item.setPromiseToPayAmt(_tmpPromiseToPayAmt);
              final String _tmpFollowupDate;
              if (cursor.isNull(_cursorIndexOfFollowupDate)) {
                _tmpFollowupDate = null;
              } else {
                _tmpFollowupDate = cursor.getString(_cursorIndexOfFollowupDate);
              }
              _item.setFollowupDate(_tmpFollowupDate);
              final String _tmpOwnerUserId;
              if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                _tmpOwnerUserId = null;
              } else {
                _tmpOwnerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
              }
              _item.setOwnerUserId(_tmpOwnerUserId);
              final long _tmpLastUpdateTime;
              // Android cursors return 0 from getLong and getInt for a NULL column, so
              // lastUpdateTime, status, invoiceType and isSync read as 0 for a stored NULL rather
              // than throwing.
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final int _tmpStatus;
              // status is read as an int. Every row on this page has status 1, since the WHERE
              // clause admits nothing else.
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final int _tmpInvoiceType;
              _tmpInvoiceType = cursor.getInt(_cursorIndexOfInvoiceType);
              _item.setInvoiceType(_tmpInvoiceType);
              final int _tmpIsSync;
              _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
              _item.setIsSync(_tmpIsSync);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfUsers);
              }
              // The stored users text goes back through StringListConverter.toStringList, the
              // reverse of the flattening done when binding. A NULL column is passed in as null,
              // and the converter decides what list, if any, comes out.
              _item.setUsers(StringListConverter.toStringList(_tmp));
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // serverLatestTime is rebuilt by DateConverters.stringToDate from the stored text,
              // with a NULL column passed through as null.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
              _result.add(_item);
            }
            // The list holds one entity per row in query order, so within the page the lowest
            // serverLatestTime text comes first, and its size is the row count of this page.
            return _result;
          }
        };
      }
    };
  }

  /**
   * Pages invoices whose users text contains name, with status 1 and invoiceType 0, and no date
   * limit. Rows come back with the highest promiseToPayDate text first.
   */
  @Override
  public DataSource.Factory<Integer, NewInvoiceT> pagedUserInvoicesByPromiseDateDesc(String name) {
    // DESC sorts promiseToPayDate as text, and SQLite treats NULL as lower than any value, so
    // invoices without a promise date come last. LIKE here is a substring test that ignores ASCII
    // case, and a % or _ inside name acts as a wildcard: name "ab" also matches users text
    // containing "CAB".
    final String _sql = "SELECT * "
        + " FROM new_invoice_list where (users LIKE '%' || ? || '%' AND status=1 AND invoiceType =0 OR NULL) ORDER BY promiseToPayDate DESC";
    // One placeholder, so the pooled query is sized for 1 argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, which turns the users test into NULL for every row and yields no
    // pages, rather than all invoices.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Each create() call gives a new data source over the same bound query. After an invalidation
    // the pager asks the factory for a fresh source, which re-counts and reloads from the current
    // table contents.
    return new DataSource.Factory<Integer, NewInvoiceT>() {
      @Override
      public LimitOffsetDataSource<NewInvoiceT> create() {
        // The table name passed here is what the invalidation tracker watches, so writes to
        // new_payment_list never invalidate these pages.
        return new LimitOffsetDataSource<NewInvoiceT>(NewInvoiceDaoImpl.getDatabase(NewInvoiceDaoImpl.this), _statement, false, true, "new_invoice_list") {
          @Override
          public List<NewInvoiceT> convertRows(Cursor cursor) {
            // Indexes are resolved once per page, before the row loop, so each row is mapped with
            // cheap positional reads.
            final int _cursorIndexOfFbInvoiceId = CursorUtil.getColumnIndexOrThrow(cursor, "fbInvoiceId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfSpInvoiceId = CursorUtil.getColumnIndexOrThrow(cursor, "spInvoiceId");
            final int _cursorIndexOfInvoiceRefId = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceRefId");
            final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceDate");
            final int _cursorIndexOfInvoiceAmount = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceAmount");
            final int _cursorIndexOfCollAmt = CursorUtil.getColumnIndexOrThrow(cursor, "collAmt");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(cursor, "customerId");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(cursor, "customerName");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayDate");
            final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayAmt");
            final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(cursor, "followupDate");
            final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfInvoiceType = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceType");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            // Capacity comes from the page's row count. The SQL sort order is kept as is, because
            // rows are appended in cursor order.
            final List<NewInvoiceT> _result = new ArrayList<NewInvoiceT>(cursor.getCount());
            // Each row becomes a new NewInvoiceT filled only through its setters. No entity is
            // shared between rows or between pages.
            while(cursor.moveToNext()) {
              final NewInvoiceT _item = new NewInvoiceT();
              final String _tmpFbInvoiceId;
              if (cursor.isNull(_cursorIndexOfFbInvoiceId)) {
                _tmpFbInvoiceId = null;
              } else {
                _tmpFbInvoiceId = cursor.getString(_cursorIndexOfFbInvoiceId);
              }
              _item.setFbInvoiceId(_tmpFbInvoiceId);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpSpInvoiceId;
              if (cursor.isNull(_cursorIndexOfSpInvoiceId)) {
                _tmpSpInvoiceId = null;
              } else {
                _tmpSpInvoiceId = cursor.getString(_cursorIndexOfSpInvoiceId);
              }
              _item.setSpInvoiceId(_tmpSpInvoiceId);
              final String _tmpInvoiceRefId;
              if (cursor.isNull(_cursorIndexOfInvoiceRefId)) {
                _tmpInvoiceRefId = null;
              } else {
                _tmpInvoiceRefId = cursor.getString(_cursorIndexOfInvoiceRefId);
              }
              _item.setInvoiceRefId(_tmpInvoiceRefId);
              final String _tmpInvoiceDate;
              if (cursor.isNull(_cursorIndexOfInvoiceDate)) {
                _tmpInvoiceDate = null;
              } else {
                _tmpInvoiceDate = cursor.getString(_cursorIndexOfInvoiceDate);
              }
              _item.setInvoiceDate(_tmpInvoiceDate);
              final String _tmpInvoiceAmount;
              if (cursor.isNull(_cursorIndexOfInvoiceAmount)) {
                _tmpInvoiceAmount = null;
              } else {
                _tmpInvoiceAmount = cursor.getString(_cursorIndexOfInvoiceAmount);
              }
              _item.setInvoiceAmount(_tmpInvoiceAmount);
              final String _tmpCollAmt;
              if (cursor.isNull(_cursorIndexOfCollAmt)) {
                _tmpCollAmt = null;
              } else {
                _tmpCollAmt = cursor.getString(_cursorIndexOfCollAmt);
              }
              _item.setCollAmt(_tmpCollAmt);
              final String _tmpCustomerId;
              if (cursor.isNull(_cursorIndexOfCustomerId)) {
                _tmpCustomerId = null;
              } else {
                _tmpCustomerId = cursor.getString(_cursorIndexOfCustomerId);
              }
              _item.setCustomerId(_tmpCustomerId);
              final String _tmpCustomerName;
              if (cursor.isNull(_cursorIndexOfCustomerName)) {
                _tmpCustomerName = null;
              } else {
                _tmpCustomerName = cursor.getString(_cursorIndexOfCustomerName);
              }
              _item.setCustomerName(_tmpCustomerName);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpCreatedDate;
              if (cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmpCreatedDate = null;
              } else {
                _tmpCreatedDate = cursor.getString(_cursorIndexOfCreatedDate);
              }
              _item.setCreatedDate(_tmpCreatedDate);
              final String _tmpModifiedDate;
              if (cursor.isNull(_cursorIndexOfModifiedDate)) {
                _tmpModifiedDate = null;
              } else {
                _tmpModifiedDate = cursor.getString(_cursorIndexOfModifiedDate);
              }
              _item.setModifiedDate(_tmpModifiedDate);
              final String _tmpPromiseToPayDate;
              if (cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                _tmpPromiseToPayDate = null;
              } else {
                _tmpPromiseToPayDate = cursor.getString(_cursorIndexOfPromiseToPayDate);
              }
              _item.setPromiseToPayDate(_tmpPromiseToPayDate);
              final String _tmpPromiseToPayAmt;
              if (cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                _tmpPromiseToPayAmt = null;
              } else {
                _tmpPromiseToPayAmt = cursor.getString(_cursorIndexOfPromiseToPayAmt);
              }
              _item.setPromiseToPayAmt(_tmpPromiseToPayAmt);
              final String _tmpFollowupDate;
              if (cursor.isNull(_cursorIndexOfFollowupDate)) {
                _tmpFollowupDate = null;
              } else {
                _tmpFollowupDate = cursor.getString(_cursorIndexOfFollowupDate);
              }
              _item.setFollowupDate(_tmpFollowupDate);
              final String _tmpOwnerUserId;
              if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                _tmpOwnerUserId = null;
              } else {
                _tmpOwnerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
              }
              _item.setOwnerUserId(_tmpOwnerUserId);
              final long _tmpLastUpdateTime;
              // lastUpdateTime is read with getLong. getInt would cut values above 2147483647 down
              // to 32 bits.
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final int _tmpStatus;
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final int _tmpInvoiceType;
              // invoiceType is read as an int. Every row on this page holds 0, since the WHERE
              // clause admits no other value.
              _tmpInvoiceType = cursor.getInt(_cursorIndexOfInvoiceType);
              _item.setInvoiceType(_tmpInvoiceType);
              final int _tmpIsSync;
              _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
              _item.setIsSync(_tmpIsSync);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfUsers);
              }
              // The flattened users text is turned back into a list through
              // StringListConverter.toStringList.
              _item.setUsers(StringListConverter.toStringList(_tmp));
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // The stored serverLatestTime text, NULL included, goes through
              // DateConverters.stringToDate, so the Date on each entity is whatever that converter
              // makes of it.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
              _result.add(_item);
            }
            // Rows are returned in descending promiseToPayDate text order, as sorted by the SQL.
            return _result;
          }
        };
      }
    };
  }

  /**
   * Same filter as the first date-range query, ordered by promiseToPayDate ascending instead:
   * within the inclusive range, the lowest promise date text comes first.
   */
  @Override
  public DataSource.Factory<Integer, NewInvoiceT> pagedUserInvoicesDateRangeByPromiseAsc(
      final String users, final String startDate, final String endDate) {
    // Because promiseToPayDate is both the range column and the sort key, every row returned has a
    // non-NULL promise date. NULL fails BETWEEN, so no NULLs sort to the front despite ASC.
    final String _sql = "SELECT *  FROM new_invoice_list where (users LIKE '%' || ? || '%' AND status=1 AND promiseToPayDate BETWEEN ? AND ? AND invoiceType =0 OR NULL) ORDER BY promiseToPayDate ASC";
    // Three placeholders, filled in the order users, startDate, endDate.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The parameter named users is one search string, not a list. It is bound as a value and
    // placed between two % wildcards by the SQL, never pasted into the SQL text itself.
    if (users == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, users);
    }
    // startDate is the inclusive lower bound. A null startDate empties the result rather than
    // removing the lower limit.
    _argIndex = 2;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    // endDate is the inclusive upper bound, so a row whose promise date text equals endDate is
    // still included.
    _argIndex = 3;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    // The returned factory pages this bound query; calling it again with other dates builds a
    // separate query and factory.
    return new DataSource.Factory<Integer, NewInvoiceT>() {
      @Override
      public LimitOffsetDataSource<NewInvoiceT> create() {
        // The new source watches new_invoice_list, and any insert, update or delete there makes
        // the pager rebuild it.
        return new LimitOffsetDataSource<NewInvoiceT>(NewInvoiceDaoImpl.getDatabase(NewInvoiceDaoImpl.this), _statement, false, true, "new_invoice_list") {
          @Override
          public List<NewInvoiceT> convertRows(Cursor cursor) {
            final int _cursorIndexOfFbInvoiceId = CursorUtil.getColumnIndexOrThrow(cursor, "fbInvoiceId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfSpInvoiceId = CursorUtil.getColumnIndexOrThrow(cursor, "spInvoiceId");
            final int _cursorIndexOfInvoiceRefId = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceRefId");
            final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceDate");
            final int _cursorIndexOfInvoiceAmount = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceAmount");
            final int _cursorIndexOfCollAmt = CursorUtil.getColumnIndexOrThrow(cursor, "collAmt");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(cursor, "customerId");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(cursor, "customerName");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayDate");
            final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayAmt");
            final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(cursor, "followupDate");
            final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfInvoiceType = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceType");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            // The list is sized from this page's cursor count, which LIMIT keeps to at most the
            // page size the pager asked for.
            final List<NewInvoiceT> _result = new ArrayList<NewInvoiceT>(cursor.getCount());
            // One pass over the page's rows, in ascending promise-date text order.
            while(cursor.moveToNext()) {
              final NewInvoiceT _item;
              _item = new NewInvoiceT();
              final String _tmpFbInvoiceId;
              if (cursor.isNull(_cursorIndexOfFbInvoiceId)) {
                _tmpFbInvoiceId = null;
              } else {
                _tmpFbInvoiceId = cursor.getString(_cursorIndexOfFbInvoiceId);
              }
              _item.setFbInvoiceId(_tmpFbInvoiceId);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpSpInvoiceId;
              if (cursor.isNull(_cursorIndexOfSpInvoiceId)) {
                _tmpSpInvoiceId = null;
              } else {
                _tmpSpInvoiceId = cursor.getString(_cursorIndexOfSpInvoiceId);
              }
              _item.setSpInvoiceId(_tmpSpInvoiceId);
              final String _tmpInvoiceRefId;
              if (cursor.isNull(_cursorIndexOfInvoiceRefId)) {
                _tmpInvoiceRefId = null;
              } else {
                _tmpInvoiceRefId = cursor.getString(_cursorIndexOfInvoiceRefId);
              }
              _item.setInvoiceRefId(_tmpInvoiceRefId);
              final String _tmpInvoiceDate;
              if (cursor.isNull(_cursorIndexOfInvoiceDate)) {
                _tmpInvoiceDate = null;
              } else {
                _tmpInvoiceDate = cursor.getString(_cursorIndexOfInvoiceDate);
              }
              _item.setInvoiceDate(_tmpInvoiceDate);
              final String _tmpInvoiceAmount;
              if (cursor.isNull(_cursorIndexOfInvoiceAmount)) {
                _tmpInvoiceAmount = null;
              } else {
                _tmpInvoiceAmount = cursor.getString(_cursorIndexOfInvoiceAmount);
              }
              _item.setInvoiceAmount(_tmpInvoiceAmount);
              final String _tmpCollAmt;
              if (cursor.isNull(_cursorIndexOfCollAmt)) {
                _tmpCollAmt = null;
              } else {
                _tmpCollAmt = cursor.getString(_cursorIndexOfCollAmt);
              }
              _item.setCollAmt(_tmpCollAmt);
              final String _tmpCustomerId;
              if (cursor.isNull(_cursorIndexOfCustomerId)) {
                _tmpCustomerId = null;
              } else {
                _tmpCustomerId = cursor.getString(_cursorIndexOfCustomerId);
              }
              _item.setCustomerId(_tmpCustomerId);
              final String _tmpCustomerName;
              if (cursor.isNull(_cursorIndexOfCustomerName)) {
                _tmpCustomerName = null;
              } else {
                _tmpCustomerName = cursor.getString(_cursorIndexOfCustomerName);
              }
              _item.setCustomerName(_tmpCustomerName);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpCreatedDate;
              if (cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmpCreatedDate = null;
              } else {
                _tmpCreatedDate = cursor.getString(_cursorIndexOfCreatedDate);
              }
              _item.setCreatedDate(_tmpCreatedDate);
              final String _tmpModifiedDate;
              if (cursor.isNull(_cursorIndexOfModifiedDate)) {
                _tmpModifiedDate = null;
              } else {
                _tmpModifiedDate = cursor.getString(_cursorIndexOfModifiedDate);
              }
              _item.setModifiedDate(_tmpModifiedDate);
              final String _tmpPromiseToPayDate;
              if (cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                _tmpPromiseToPayDate = null;
              } else {
                _tmpPromiseToPayDate = cursor.getString(_cursorIndexOfPromiseToPayDate);
              }
              _item.setPromiseToPayDate(_tmpPromiseToPayDate);
              final String _tmpPromiseToPayAmt;
              if (cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                _tmpPromiseToPayAmt = null;
              } else {
                _tmpPromiseToPayAmt = cursor.getString(_cursorIndexOfPromiseToPayAmt);
              }
              _item.setPromiseToPayAmt(_tmpPromiseToPayAmt);
              final String _tmpFollowupDate;
              if (cursor.isNull(_cursorIndexOfFollowupDate)) {
                _tmpFollowupDate = null;
              } else {
                _tmpFollowupDate = cursor.getString(_cursorIndexOfFollowupDate);
              }
              _item.setFollowupDate(_tmpFollowupDate);
              final String _tmpOwnerUserId;
              if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                _tmpOwnerUserId = null;
              } else {
                _tmpOwnerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
              }
              _item.setOwnerUserId(_tmpOwnerUserId);
              final long _tmpLastUpdateTime;
              // A NULL lastUpdateTime arrives here as 0.
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final int _tmpStatus;
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final int _tmpInvoiceType;
              _tmpInvoiceType = cursor.getInt(_cursorIndexOfInvoiceType);
              _item.setInvoiceType(_tmpInvoiceType);
              final int _tmpIsSync;
              _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
              _item.setIsSync(_tmpIsSync);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfUsers);
              }
              // _tmpUsers holds the converted list before it is set; the result is the same as
              // passing the converter's return value straight to the setter.
              final List<String> _tmpUsers = StringListConverter.toStringList(_tmp);
              _item.setUsers(_tmpUsers);
              final Date _tmpServerLatestTime;
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // DateConverters.stringToDate turns the stored text back into a Date, and is also
              // called with null when the column is NULL.
              _tmpServerLatestTime = DateConverters.stringToDate(_tmp_1);
              _item.setServerLatestTime(_tmpServerLatestTime);
              _result.add(_item);
            }
            // The page's entities, in the order the SQL produced.
            return _result;
          }
        };
      }
    };
  }

  /**
   * Writes every column of task over the stored row with the same fbInvoiceId, in a transaction of
   * its own. Observers of new_invoice_list are told once the transaction ends. A task whose id is
   * not stored leaves the table unchanged and raises no error.
   */
  @Override
  public void updateInvoice(final NewInvoiceT task) {
    // Room check that throws if a suspending Room transaction is active, before any blocking
    // database work starts here.
    __db.assertNotSuspendingTransaction();
    // begin, setTransactionSuccessful and end sit in try and finally: if handle throws,
    // endTransaction runs without the success mark and the update is rolled back.
    __db.beginTransaction();
    try {
      // handle binds task into the shared UPDATE statement and executes it. It returns the number
      // of rows changed, which is not used here, so the caller cannot tell whether any row
      // matched.
      __updateAdapterOfNewInvoiceT.handle(task);
      // The success mark is set only after handle returns normally; an exception skips it.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing if it was marked successful. Once the commit
      // lands, the invalidation tracker reruns the LiveData queries and invalidates the page
      // sources that watch new_invoice_list.
      __db.endTransaction();
    }
  }

  /**
   * Pages invoices whose users text contains users, with status 1 and invoiceType 0 and no date
   * limit, lowest serverLatestTime text first.
   */
  @Override
  public DataSource.Factory<Integer, NewInvoiceT> pagedUserInvoicesByServerTimeAscNoDate(
      final String users) {
    // ASC puts rows with NULL serverLatestTime first, because SQLite sorts NULL below any value.
    // Apart from the sort direction, the filter matches pagedUserInvoicesByServerTimeDesc.
    final String _sql = "SELECT *  FROM new_invoice_list where (users LIKE '%' || ? || '%' AND status =1 AND invoiceType =0 OR NULL) ORDER BY serverLatestTime ASC";
    // One placeholder, for the users fragment.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null users string binds NULL and yields no pages.
    if (users == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, users);
    }
    // The factory reuses the bound query for every source it creates.
    return new DataSource.Factory<Integer, NewInvoiceT>() {
      @Override
      public LimitOffsetDataSource<NewInvoiceT> create() {
        // Only new_invoice_list is watched, so payment changes do not reload these pages.
        return new LimitOffsetDataSource<NewInvoiceT>(NewInvoiceDaoImpl.getDatabase(NewInvoiceDaoImpl.this), _statement, false, true, "new_invoice_list") {
          @Override
          public List<NewInvoiceT> convertRows(Cursor cursor) {
            final int _cursorIndexOfFbInvoiceId = CursorUtil.getColumnIndexOrThrow(cursor, "fbInvoiceId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfSpInvoiceId = CursorUtil.getColumnIndexOrThrow(cursor, "spInvoiceId");
            final int _cursorIndexOfInvoiceRefId = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceRefId");
            final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceDate");
            final int _cursorIndexOfInvoiceAmount = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceAmount");
            final int _cursorIndexOfCollAmt = CursorUtil.getColumnIndexOrThrow(cursor, "collAmt");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(cursor, "customerId");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(cursor, "customerName");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayDate");
            final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayAmt");
            final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(cursor, "followupDate");
            final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfInvoiceType = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceType");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            // Capacity equals the page's row count.
            final List<NewInvoiceT> _result = new ArrayList<NewInvoiceT>(cursor.getCount());
            // Rows arrive in ascending serverLatestTime text order, and NULL times come first.
            while(cursor.moveToNext()) {
              final NewInvoiceT _item;
              _item = new NewInvoiceT();
              final String _tmpFbInvoiceId;
              if (cursor.isNull(_cursorIndexOfFbInvoiceId)) {
                _tmpFbInvoiceId = null;
              } else {
                _tmpFbInvoiceId = cursor.getString(_cursorIndexOfFbInvoiceId);
              }
              _item.setFbInvoiceId(_tmpFbInvoiceId);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpSpInvoiceId;
              if (cursor.isNull(_cursorIndexOfSpInvoiceId)) {
                _tmpSpInvoiceId = null;
              } else {
                _tmpSpInvoiceId = cursor.getString(_cursorIndexOfSpInvoiceId);
              }
              _item.setSpInvoiceId(_tmpSpInvoiceId);
              final String _tmpInvoiceRefId;
              if (cursor.isNull(_cursorIndexOfInvoiceRefId)) {
                _tmpInvoiceRefId = null;
              } else {
                _tmpInvoiceRefId = cursor.getString(_cursorIndexOfInvoiceRefId);
              }
              _item.setInvoiceRefId(_tmpInvoiceRefId);
              final String _tmpInvoiceDate;
              if (cursor.isNull(_cursorIndexOfInvoiceDate)) {
                _tmpInvoiceDate = null;
              } else {
                _tmpInvoiceDate = cursor.getString(_cursorIndexOfInvoiceDate);
              }
              _item.setInvoiceDate(_tmpInvoiceDate);
              final String _tmpInvoiceAmount;
              if (cursor.isNull(_cursorIndexOfInvoiceAmount)) {
                _tmpInvoiceAmount = null;
              } else {
                _tmpInvoiceAmount = cursor.getString(_cursorIndexOfInvoiceAmount);
              }
              _item.setInvoiceAmount(_tmpInvoiceAmount);
              final String _tmpCollAmt;
              if (cursor.isNull(_cursorIndexOfCollAmt)) {
                _tmpCollAmt = null;
              } else {
                _tmpCollAmt = cursor.getString(_cursorIndexOfCollAmt);
              }
              _item.setCollAmt(_tmpCollAmt);
              final String _tmpCustomerId;
              if (cursor.isNull(_cursorIndexOfCustomerId)) {
                _tmpCustomerId = null;
              } else {
                _tmpCustomerId = cursor.getString(_cursorIndexOfCustomerId);
              }
              _item.setCustomerId(_tmpCustomerId);
              final String _tmpCustomerName;
              if (cursor.isNull(_cursorIndexOfCustomerName)) {
                _tmpCustomerName = null;
              } else {
                _tmpCustomerName = cursor.getString(_cursorIndexOfCustomerName);
              }
              _item.setCustomerName(_tmpCustomerName);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpCreatedDate;
              if (cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmpCreatedDate = null;
              } else {
                _tmpCreatedDate = cursor.getString(_cursorIndexOfCreatedDate);
              }
              _item.setCreatedDate(_tmpCreatedDate);
              final String _tmpModifiedDate;
              if (cursor.isNull(_cursorIndexOfModifiedDate)) {
                _tmpModifiedDate = null;
              } else {
                _tmpModifiedDate = cursor.getString(_cursorIndexOfModifiedDate);
              }
              _item.setModifiedDate(_tmpModifiedDate);
              final String _tmpPromiseToPayDate;
              if (cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                _tmpPromiseToPayDate = null;
              } else {
                _tmpPromiseToPayDate = cursor.getString(_cursorIndexOfPromiseToPayDate);
              }
              _item.setPromiseToPayDate(_tmpPromiseToPayDate);
              final String _tmpPromiseToPayAmt;
              if (cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                _tmpPromiseToPayAmt = null;
              } else {
                _tmpPromiseToPayAmt = cursor.getString(_cursorIndexOfPromiseToPayAmt);
              }
              _item.setPromiseToPayAmt(_tmpPromiseToPayAmt);
              final String _tmpFollowupDate;
              if (cursor.isNull(_cursorIndexOfFollowupDate)) {
                _tmpFollowupDate = null;
              } else {
                _tmpFollowupDate = cursor.getString(_cursorIndexOfFollowupDate);
              }
              _item.setFollowupDate(_tmpFollowupDate);
              final String _tmpOwnerUserId;
              if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                _tmpOwnerUserId = null;
              } else {
                _tmpOwnerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
              }
              _item.setOwnerUserId(_tmpOwnerUserId);
              final long _tmpLastUpdateTime;
              // A NULL lastUpdateTime reads as 0, not null.
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final int _tmpStatus;
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final int _tmpInvoiceType;
              _tmpInvoiceType = cursor.getInt(_cursorIndexOfInvoiceType);
              _item.setInvoiceType(_tmpInvoiceType);
              final int _tmpIsSync;
              _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
              _item.setIsSync(_tmpIsSync);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfUsers);
              }
              // Users text goes back through StringListConverter.toStringList.
              final List<String> _tmpUsers = StringListConverter.toStringList(_tmp);
              _item.setUsers(_tmpUsers);
              final Date _tmpServerLatestTime;
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // A NULL serverLatestTime reaches the converter as null.
              _tmpServerLatestTime = DateConverters.stringToDate(_tmp_1);
              _item.setServerLatestTime(_tmpServerLatestTime);
              _result.add(_item);
            }
            // The finished page, in ascending server-time order.
            return _result;
          }
        };
      }
    };
  }

  /**
   * Pages invoices whose users text contains user, with status 1, invoiceType 0 and an inclusive
   * promise-date range. This is the same filter as the ascending promise-date query, but with the
   * highest promise date text first.
   */
  @Override
  public DataSource.Factory<Integer, NewInvoiceT> pagedUserInvoicesDateRangeByPromiseDesc(
      String user, String fromDate, String toDate) {
    // Text ordering example: promise dates stored as "9" and "10" would put "9" first in DESC,
    // since text compares character by character and '9' is greater than '1'. The date format has
    // to keep text order and time order the same for this sort to be chronological.
    final String _sql = "SELECT *  FROM new_invoice_list where (users LIKE '%' || ? || '%' AND status=1 AND promiseToPayDate BETWEEN ? AND ? AND invoiceType =0 OR NULL) ORDER BY promiseToPayDate DESC";
    // Three placeholders: user, fromDate, toDate.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null user binds NULL and empties the result.
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    // fromDate binds the inclusive lower bound at position 2.
    _argIndex = 2;
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    // toDate binds the inclusive upper bound at position 3.
    _argIndex = 3;
    if (toDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDate);
    }
    // Every source created by this factory pages the same user and range.
    return new DataSource.Factory<Integer, NewInvoiceT>() {
      @Override
      public LimitOffsetDataSource<NewInvoiceT> create() {
        // The source is invalidated by changes to new_invoice_list only.
        return new LimitOffsetDataSource<NewInvoiceT>(NewInvoiceDaoImpl.getDatabase(NewInvoiceDaoImpl.this), _statement, false, true, "new_invoice_list") {
          @Override
          public List<NewInvoiceT> convertRows(Cursor cursor) {
            final int _cursorIndexOfFbInvoiceId = CursorUtil.getColumnIndexOrThrow(cursor, "fbInvoiceId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfSpInvoiceId = CursorUtil.getColumnIndexOrThrow(cursor, "spInvoiceId");
            final int _cursorIndexOfInvoiceRefId = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceRefId");
            final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceDate");
            final int _cursorIndexOfInvoiceAmount = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceAmount");
            final int _cursorIndexOfCollAmt = CursorUtil.getColumnIndexOrThrow(cursor, "collAmt");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(cursor, "customerId");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(cursor, "customerName");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayDate");
            final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayAmt");
            final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(cursor, "followupDate");
            final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfInvoiceType = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceType");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            // The list is sized to this page's rows.
            final List<NewInvoiceT> _result = new ArrayList<NewInvoiceT>(cursor.getCount());
            // The loop visits rows in descending promise-date text order.
            while(cursor.moveToNext()) {
              final NewInvoiceT _item;
              _item = new NewInvoiceT();
              final String _tmpFbInvoiceId;
              if (cursor.isNull(_cursorIndexOfFbInvoiceId)) {
                _tmpFbInvoiceId = null;
              } else {
                _tmpFbInvoiceId = cursor.getString(_cursorIndexOfFbInvoiceId);
              }
              _item.setFbInvoiceId(_tmpFbInvoiceId);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpSpInvoiceId;
              if (cursor.isNull(_cursorIndexOfSpInvoiceId)) {
                _tmpSpInvoiceId = null;
              } else {
                _tmpSpInvoiceId = cursor.getString(_cursorIndexOfSpInvoiceId);
              }
              _item.setSpInvoiceId(_tmpSpInvoiceId);
              final String _tmpInvoiceRefId;
              if (cursor.isNull(_cursorIndexOfInvoiceRefId)) {
                _tmpInvoiceRefId = null;
              } else {
                _tmpInvoiceRefId = cursor.getString(_cursorIndexOfInvoiceRefId);
              }
              _item.setInvoiceRefId(_tmpInvoiceRefId);
              final String _tmpInvoiceDate;
              if (cursor.isNull(_cursorIndexOfInvoiceDate)) {
                _tmpInvoiceDate = null;
              } else {
                _tmpInvoiceDate = cursor.getString(_cursorIndexOfInvoiceDate);
              }
              _item.setInvoiceDate(_tmpInvoiceDate);
              final String _tmpInvoiceAmount;
              if (cursor.isNull(_cursorIndexOfInvoiceAmount)) {
                _tmpInvoiceAmount = null;
              } else {
                _tmpInvoiceAmount = cursor.getString(_cursorIndexOfInvoiceAmount);
              }
              _item.setInvoiceAmount(_tmpInvoiceAmount);
              final String _tmpCollAmt;
              if (cursor.isNull(_cursorIndexOfCollAmt)) {
                _tmpCollAmt = null;
              } else {
                _tmpCollAmt = cursor.getString(_cursorIndexOfCollAmt);
              }
              _item.setCollAmt(_tmpCollAmt);
              final String _tmpCustomerId;
              if (cursor.isNull(_cursorIndexOfCustomerId)) {
                _tmpCustomerId = null;
              } else {
                _tmpCustomerId = cursor.getString(_cursorIndexOfCustomerId);
              }
              _item.setCustomerId(_tmpCustomerId);
              final String _tmpCustomerName;
              if (cursor.isNull(_cursorIndexOfCustomerName)) {
                _tmpCustomerName = null;
              } else {
                _tmpCustomerName = cursor.getString(_cursorIndexOfCustomerName);
              }
              _item.setCustomerName(_tmpCustomerName);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpCreatedDate;
              if (cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmpCreatedDate = null;
              } else {
                _tmpCreatedDate = cursor.getString(_cursorIndexOfCreatedDate);
              }
              _item.setCreatedDate(_tmpCreatedDate);
              final String _tmpModifiedDate;
              if (cursor.isNull(_cursorIndexOfModifiedDate)) {
                _tmpModifiedDate = null;
              } else {
                _tmpModifiedDate = cursor.getString(_cursorIndexOfModifiedDate);
              }
              _item.setModifiedDate(_tmpModifiedDate);
              final String _tmpPromiseToPayDate;
              if (cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                _tmpPromiseToPayDate = null;
              } else {
                _tmpPromiseToPayDate = cursor.getString(_cursorIndexOfPromiseToPayDate);
              }
              _item.setPromiseToPayDate(_tmpPromiseToPayDate);
              final String _tmpPromiseToPayAmt;
              if (cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                _tmpPromiseToPayAmt = null;
              } else {
                _tmpPromiseToPayAmt = cursor.getString(_cursorIndexOfPromiseToPayAmt);
              }
              _item.setPromiseToPayAmt(_tmpPromiseToPayAmt);
              final String _tmpFollowupDate;
              if (cursor.isNull(_cursorIndexOfFollowupDate)) {
                _tmpFollowupDate = null;
              } else {
                _tmpFollowupDate = cursor.getString(_cursorIndexOfFollowupDate);
              }
              _item.setFollowupDate(_tmpFollowupDate);
              final String _tmpOwnerUserId;
              if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                _tmpOwnerUserId = null;
              } else {
                _tmpOwnerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
              }
              _item.setOwnerUserId(_tmpOwnerUserId);
              final long _tmpLastUpdateTime;
              // A NULL lastUpdateTime becomes 0 here.
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final int _tmpStatus;
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final int _tmpInvoiceType;
              _tmpInvoiceType = cursor.getInt(_cursorIndexOfInvoiceType);
              _item.setInvoiceType(_tmpInvoiceType);
              final int _tmpIsSync;
              _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
              _item.setIsSync(_tmpIsSync);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfUsers);
              }
              // StringListConverter rebuilds the users list from the stored text.
              _item.setUsers(StringListConverter.toStringList(_tmp));
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // DateConverters rebuilds serverLatestTime, with NULL passed through as null.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
              _result.add(_item);
            }
            // The page in the SQL's order.
            return _result;
          }
        };
      }
    };
  }

  /**
   * Pages status 1, invoiceType 0 invoices that match a free-text search. A row matches when
   * customerName contains query, or spInvoiceId equals invoiceNo, or invoiceRefId equals orderId.
   * Rows come back with the highest serverLatestTime text first. No users filter applies, so every
   * user's invoices are searched.
   */
  @Override
  public DataSource.Factory<Integer, NewInvoiceT> searchInvoicesByText(String query,
      String invoiceNo, String orderId) {
    // The three tests are joined by OR, so one hit is enough. Only the name test is a substring
    // match that ignores ASCII case: query "ann" returns a row named "Planner". An empty query
    // gives the pattern '%%', which matches every non-NULL customerName, so every status 1, type 0
    // invoice with a name comes back.
    final String _sql = "SELECT *  FROM new_invoice_list WHERE ((customerName LIKE '%' || ? || '%' or spInvoiceId =? or invoiceRefId =?) AND status =1 AND invoiceType =0 OR NULL) ORDER BY serverLatestTime DESC ";
    // Three placeholders, in this order: the name fragment, the exact spInvoiceId, and the exact
    // invoiceRefId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null query disables only the name test. In SQL, NULL OR true is true, so a row can still
    // match by either id.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    // A null invoiceNo makes spInvoiceId = NULL evaluate to NULL, never true, so this argument
    // cannot select invoices whose spInvoiceId is NULL.
    if (invoiceNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, invoiceNo);
    }
    _argIndex = 3;
    // orderId is compared with invoiceRefId by plain equality, so case and spacing must match the
    // stored value exactly.
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    // The factory pages this one search; a changed search string needs a new call.
    return new DataSource.Factory<Integer, NewInvoiceT>() {
      @Override
      public LimitOffsetDataSource<NewInvoiceT> create() {
        // Watches new_invoice_list, so an edit that makes a row start or stop matching shows up
        // after the pager reloads.
        return new LimitOffsetDataSource<NewInvoiceT>(NewInvoiceDaoImpl.getDatabase(NewInvoiceDaoImpl.this), _statement, false, true, "new_invoice_list") {
          @Override
          public List<NewInvoiceT> convertRows(Cursor cursor) {
            final int _cursorIndexOfFbInvoiceId = CursorUtil.getColumnIndexOrThrow(cursor, "fbInvoiceId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfSpInvoiceId = CursorUtil.getColumnIndexOrThrow(cursor, "spInvoiceId");
            final int _cursorIndexOfInvoiceRefId = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceRefId");
            final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceDate");
            final int _cursorIndexOfInvoiceAmount = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceAmount");
            final int _cursorIndexOfCollAmt = CursorUtil.getColumnIndexOrThrow(cursor, "collAmt");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(cursor, "customerId");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(cursor, "customerName");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayDate");
            final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayAmt");
            final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(cursor, "followupDate");
            final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfInvoiceType = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceType");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            // Capacity equals the row count of this page.
            final List<NewInvoiceT> _result = new ArrayList<NewInvoiceT>(cursor.getCount());
            // Rows arrive in descending serverLatestTime text order.
            while(cursor.moveToNext()) {
              final NewInvoiceT _item;
              _item = new NewInvoiceT();
              final String _tmpFbInvoiceId;
              if (cursor.isNull(_cursorIndexOfFbInvoiceId)) {
                _tmpFbInvoiceId = null;
              } else {
                _tmpFbInvoiceId = cursor.getString(_cursorIndexOfFbInvoiceId);
              }
              _item.setFbInvoiceId(_tmpFbInvoiceId);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpSpInvoiceId;
              if (cursor.isNull(_cursorIndexOfSpInvoiceId)) {
                _tmpSpInvoiceId = null;
              } else {
                _tmpSpInvoiceId = cursor.getString(_cursorIndexOfSpInvoiceId);
              }
              _item.setSpInvoiceId(_tmpSpInvoiceId);
              final String _tmpInvoiceRefId;
              if (cursor.isNull(_cursorIndexOfInvoiceRefId)) {
                _tmpInvoiceRefId = null;
              } else {
                _tmpInvoiceRefId = cursor.getString(_cursorIndexOfInvoiceRefId);
              }
              _item.setInvoiceRefId(_tmpInvoiceRefId);
              final String _tmpInvoiceDate;
              if (cursor.isNull(_cursorIndexOfInvoiceDate)) {
                _tmpInvoiceDate = null;
              } else {
                _tmpInvoiceDate = cursor.getString(_cursorIndexOfInvoiceDate);
              }
              _item.setInvoiceDate(_tmpInvoiceDate);
              final String _tmpInvoiceAmount;
              if (cursor.isNull(_cursorIndexOfInvoiceAmount)) {
                _tmpInvoiceAmount = null;
              } else {
                _tmpInvoiceAmount = cursor.getString(_cursorIndexOfInvoiceAmount);
              }
              _item.setInvoiceAmount(_tmpInvoiceAmount);
              final String _tmpCollAmt;
              if (cursor.isNull(_cursorIndexOfCollAmt)) {
                _tmpCollAmt = null;
              } else {
                _tmpCollAmt = cursor.getString(_cursorIndexOfCollAmt);
              }
              _item.setCollAmt(_tmpCollAmt);
              final String _tmpCustomerId;
              if (cursor.isNull(_cursorIndexOfCustomerId)) {
                _tmpCustomerId = null;
              } else {
                _tmpCustomerId = cursor.getString(_cursorIndexOfCustomerId);
              }
              _item.setCustomerId(_tmpCustomerId);
              final String _tmpCustomerName;
              if (cursor.isNull(_cursorIndexOfCustomerName)) {
                _tmpCustomerName = null;
              } else {
                _tmpCustomerName = cursor.getString(_cursorIndexOfCustomerName);
              }
              _item.setCustomerName(_tmpCustomerName);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpCreatedDate;
              if (cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmpCreatedDate = null;
              } else {
                _tmpCreatedDate = cursor.getString(_cursorIndexOfCreatedDate);
              }
              _item.setCreatedDate(_tmpCreatedDate);
              final String _tmpModifiedDate;
              if (cursor.isNull(_cursorIndexOfModifiedDate)) {
                _tmpModifiedDate = null;
              } else {
                _tmpModifiedDate = cursor.getString(_cursorIndexOfModifiedDate);
              }
              _item.setModifiedDate(_tmpModifiedDate);
              final String _tmpPromiseToPayDate;
              if (cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                _tmpPromiseToPayDate = null;
              } else {
                _tmpPromiseToPayDate = cursor.getString(_cursorIndexOfPromiseToPayDate);
              }
              _item.setPromiseToPayDate(_tmpPromiseToPayDate);
              final String _tmpPromiseToPayAmt;
              if (cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                _tmpPromiseToPayAmt = null;
              } else {
                _tmpPromiseToPayAmt = cursor.getString(_cursorIndexOfPromiseToPayAmt);
              }
              _item.setPromiseToPayAmt(_tmpPromiseToPayAmt);
              final String _tmpFollowupDate;
              if (cursor.isNull(_cursorIndexOfFollowupDate)) {
                _tmpFollowupDate = null;
              } else {
                _tmpFollowupDate = cursor.getString(_cursorIndexOfFollowupDate);
              }
              _item.setFollowupDate(_tmpFollowupDate);
              final String _tmpOwnerUserId;
              if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                _tmpOwnerUserId = null;
              } else {
                _tmpOwnerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
              }
              _item.setOwnerUserId(_tmpOwnerUserId);
              final long _tmpLastUpdateTime;
              // A NULL lastUpdateTime reads as 0.
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final int _tmpStatus;
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final int _tmpInvoiceType;
              _tmpInvoiceType = cursor.getInt(_cursorIndexOfInvoiceType);
              _item.setInvoiceType(_tmpInvoiceType);
              final int _tmpIsSync;
              _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
              _item.setIsSync(_tmpIsSync);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfUsers);
              }
              // The users list is rebuilt even though this search does not filter on it.
              _item.setUsers(StringListConverter.toStringList(_tmp));
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // The converter receives null for a NULL serverLatestTime.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
              _result.add(_item);
            }
            // The page of matches in SQL order.
            return _result;
          }
        };
      }
    };
  }

    /**
     * Watches one invoice by fbInvoiceId. The returned LiveData runs the query once it is observed
     * and again whenever new_invoice_list changes, emitting the row each time, or null when no row
     * has that id.
     */
    @Override
    public LiveData<NewInvoiceT> observeInvoiceById(String taskId) {
        // ORDER BY serverLatestTime DESC matters only if several rows share the id. In that case,
        // moveToFirst below takes the one whose serverLatestTime text sorts highest.
        final String _sql = "SELECT * FROM new_invoice_list where fbInvoiceId = ? ORDER BY serverLatestTime DESC ";
        // The bound query lives as long as the LiveData and runs again on every refresh, so the
        // watched id is fixed; watching another id takes another call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null taskId binds NULL, fbInvoiceId = NULL matches nothing, and the LiveData emits
        // null.
        if (taskId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, taskId);
        }
        // createLiveData watches new_invoice_list, and false means each refresh does not run
        // inside a transaction. Room runs the callable on its query executor, not on the thread
        // that called this method.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"new_invoice_list"}, false, new Callable<NewInvoiceT>() {
            @Override
            public NewInvoiceT call() {
                // DBUtil.query runs the bound statement. false means the rows are not first copied
                // into a separate cursor, and null means there is no cancellation signal.
                final Cursor _cursor = DBUtil.query(NewInvoiceDaoImpl.getDatabase(NewInvoiceDaoImpl.this), _statement, false, null);
                // try and finally close the cursor on every path, including when a column lookup
                // throws.
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbInvoiceId");
                    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
                    final int _cursorIndexOfSpInvId = CursorUtil.getColumnIndexOrThrow(_cursor, "spInvoiceId");
                    final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceRefId");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceDate");
                    final int _cursorIndexOfA = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceAmount");
                    final int _cursorIndexOfColl = CursorUtil.getColumnIndexOrThrow(_cursor, "collAmt");
                    final int _cursorIndexOfCustId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
                    final int _cursorIndexOfCustName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
                    final int _cursorIndexOfCrtdBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                    final int _cursorIndexOfModBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
                    final int _cursorIndexOfCrtdDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfModDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
                    final int _cursorIndexOfPtoDate = CursorUtil.getColumnIndexOrThrow(_cursor, "promiseToPayDate");
                    final int _cursorIndexOfPtoAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "promiseToPayAmt");
                    final int _cursorIndexOfFolDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followupDate");
                    final int _cursorIndexOfOwrUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
                    final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceType");
                    final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
                    final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
                    final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
                    final NewInvoiceT _result;
                    // moveToFirst returns false for an empty cursor, so an unknown id yields null
                    // rather than an empty entity, and observers must allow for null.
                    if (_cursor.moveToFirst()) {
                        _result = new NewInvoiceT();
                        final String _tmpFbInvoiceId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpFbInvoiceId = null;
                        } else {
                            _tmpFbInvoiceId = _cursor.getString(_cursorIndexOfId);
                        }
                        _result.setFbInvoiceId(_tmpFbInvoiceId);
                        final String _tmpOwnerId;
                        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                            _tmpOwnerId = null;
                        } else {
                            _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                        }
                        _result.setOwnerId(_tmpOwnerId);
                        final String _tmpSpInvoiceId;
                        if (_cursor.isNull(_cursorIndexOfSpInvId)) {
                            _tmpSpInvoiceId = null;
                        } else {
                            _tmpSpInvoiceId = _cursor.getString(_cursorIndexOfSpInvId);
                        }
                        _result.setSpInvoiceId(_tmpSpInvoiceId);
                        final String _tmpInvoiceRefId;
                        if (_cursor.isNull(_cursorIndexOfRefId)) {
                            _tmpInvoiceRefId = null;
                        } else {
                            _tmpInvoiceRefId = _cursor.getString(_cursorIndexOfRefId);
                        }
                        _result.setInvoiceRefId(_tmpInvoiceRefId);
                        final String _tmpInvoiceDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpInvoiceDate = null;
                        } else {
                            _tmpInvoiceDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        _result.setInvoiceDate(_tmpInvoiceDate);
                        final String _tmpInvoiceAmount;
                        if (_cursor.isNull(_cursorIndexOfA)) {
                            _tmpInvoiceAmount = null;
                        } else {
                            _tmpInvoiceAmount = _cursor.getString(_cursorIndexOfA);
                        }
                        _result.setInvoiceAmount(_tmpInvoiceAmount);
                        final String _tmpCollAmt;
                        if (_cursor.isNull(_cursorIndexOfColl)) {
                            _tmpCollAmt = null;
                        } else {
                            _tmpCollAmt = _cursor.getString(_cursorIndexOfColl);
                        }
                        _result.setCollAmt(_tmpCollAmt);
                        final String _tmpCustomerId;
                        if (_cursor.isNull(_cursorIndexOfCustId)) {
                            _tmpCustomerId = null;
                        } else {
                            _tmpCustomerId = _cursor.getString(_cursorIndexOfCustId);
                        }
                        _result.setCustomerId(_tmpCustomerId);
                        final String _tmpCustomerName;
                        if (_cursor.isNull(_cursorIndexOfCustName)) {
                            _tmpCustomerName = null;
                        } else {
                            _tmpCustomerName = _cursor.getString(_cursorIndexOfCustName);
                        }
                        _result.setCustomerName(_tmpCustomerName);
                        final String _tmpCreatedBy;
                        if (_cursor.isNull(_cursorIndexOfCrtdBy)) {
                            _tmpCreatedBy = null;
                        } else {
                            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCrtdBy);
                        }
                        _result.setCreatedBy(_tmpCreatedBy);
                        final String _tmpModifiedBy;
                        if (_cursor.isNull(_cursorIndexOfModBy)) {
                            _tmpModifiedBy = null;
                        } else {
                            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModBy);
                        }
                        _result.setModifiedBy(_tmpModifiedBy);
                        final String _tmpCreatedDate;
                        if (_cursor.isNull(_cursorIndexOfCrtdDate)) {
                            _tmpCreatedDate = null;
                        } else {
                            _tmpCreatedDate = _cursor.getString(_cursorIndexOfCrtdDate);
                        }
                        _result.setCreatedDate(_tmpCreatedDate);
                        final String _tmpModifiedDate;
                        if (_cursor.isNull(_cursorIndexOfModDate)) {
                            _tmpModifiedDate = null;
                        } else {
                            _tmpModifiedDate = _cursor.getString(_cursorIndexOfModDate);
                        }
                        _result.setModifiedDate(_tmpModifiedDate);
                        final String _tmpPromiseToPayDate;
                        if (_cursor.isNull(_cursorIndexOfPtoDate)) {
                            _tmpPromiseToPayDate = null;
                        } else {
                            _tmpPromiseToPayDate = _cursor.getString(_cursorIndexOfPtoDate);
                        }
                        _result.setPromiseToPayDate(_tmpPromiseToPayDate);
                        final String _tmpPromiseToPayAmt;
                        if (_cursor.isNull(_cursorIndexOfPtoAmt)) {
                            _tmpPromiseToPayAmt = null;
                        } else {
                            _tmpPromiseToPayAmt = _cursor.getString(_cursorIndexOfPtoAmt);
                        }
                        _result.setPromiseToPayAmt(_tmpPromiseToPayAmt);
                        final String _tmpFollowupDate;
                        if (_cursor.isNull(_cursorIndexOfFolDate)) {
                            _tmpFollowupDate = null;
                        } else {
                            _tmpFollowupDate = _cursor.getString(_cursorIndexOfFolDate);
                        }
                        _result.setFollowupDate(_tmpFollowupDate);
                        final String _tmpOwnerUserId;
                        if (_cursor.isNull(_cursorIndexOfOwrUserId)) {
                            _tmpOwnerUserId = null;
                        } else {
                            _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwrUserId);
                        }
                        _result.setOwnerUserId(_tmpOwnerUserId);
                        // The numeric fields go straight from the cursor into the setters. A
                        // stored NULL becomes 0 there.
                        _result.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
                        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                        _result.setInvoiceType(_cursor.getInt(_cursorIndexOfType));
                        _result.setIsSync(_cursor.getInt(_cursorIndexOfIsSync));
                        final String _tmpUsers;
                        if (_cursor.isNull(_cursorIndexOfUsers)) {
                            _tmpUsers = null;
                        } else {
                            _tmpUsers = _cursor.getString(_cursorIndexOfUsers);
                        }
                        // StringListConverter rebuilds the users list; a NULL column is passed in
                        // as null.
                        _result.setUsers(StringListConverter.toStringList(_tmpUsers));
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
                        }
                        // DateConverters rebuilds serverLatestTime from the stored text.
                        _result.setServerLatestTime(DateConverters.stringToDate(_tmp));
                    } else {
                        // No matching row, so the emitted value is null.
                        _result = null;
                    }
                    // Returns the single entity, or null, to the LiveData.
                    return _result;
                } finally {
                    // The cursor is closed after each refresh; the statement is kept for the next
                    // one.
                    _cursor.close();
                }
            }

            // finalize runs when the callable is garbage collected and returns the pooled query to
            // Room's pool. Until then the same bound statement serves every refresh.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Pages every status 1 invoice with invoiceType 1, highest serverLatestTime text first. Unlike
     * the per-user queries, it takes no argument and applies no users filter.
     */
    @Override
    public DataSource.Factory<Integer, NewInvoiceT> pagedInvoicesTypeOneByServerTime() {
        // No placeholders, so nothing is bound. The parentheses hold only two ANDed tests, so a
        // row is returned exactly when both are true.
        final String _sql = "SELECT *  FROM new_invoice_list where (status =1 AND invoiceType =1) ORDER BY serverLatestTime DESC";
        // Sized for 0 arguments, since the SQL has no ?.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The factory and all its sources share this unbound query.
        return new DataSource.Factory<Integer, NewInvoiceT>() {
            @Override
            public LimitOffsetDataSource<NewInvoiceT> create() {
                // The source reloads whenever new_invoice_list changes.
                return new LimitOffsetDataSource<NewInvoiceT>(NewInvoiceDaoImpl.getDatabase(NewInvoiceDaoImpl.this), _statement, false, true, "new_invoice_list") {
                    @Override
                    public List<NewInvoiceT> convertRows(final Cursor _cursor) {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbInvoiceId");
                        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
                        final int _cursorIndexOfSpInvId = CursorUtil.getColumnIndexOrThrow(_cursor, "spInvoiceId");
                        final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceRefId");
                        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceDate");
                        final int _cursorIndexOfA = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceAmount");
                        final int _cursorIndexOfColl = CursorUtil.getColumnIndexOrThrow(_cursor, "collAmt");
                        final int _cursorIndexOfCustId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
                        final int _cursorIndexOfCustName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
                        final int _cursorIndexOfCrtdBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                        final int _cursorIndexOfModBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
                        final int _cursorIndexOfCrtdDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                        final int _cursorIndexOfModDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
                        final int _cursorIndexOfPtoDate = CursorUtil.getColumnIndexOrThrow(_cursor, "promiseToPayDate");
                        final int _cursorIndexOfPtoAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "promiseToPayAmt");
                        final int _cursorIndexOfFolDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followupDate");
                        final int _cursorIndexOfOwrUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
                        final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceType");
                        final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
                        final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
                        final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
                        // The list is sized to the page's row count.
                        final List<NewInvoiceT> _result = new ArrayList<NewInvoiceT>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final NewInvoiceT _item;
                            _item = new NewInvoiceT();
                            final String _tmpFbInvoiceId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpFbInvoiceId = null;
                            } else {
                                _tmpFbInvoiceId = _cursor.getString(_cursorIndexOfId);
                            }
                            _item.setFbInvoiceId(_tmpFbInvoiceId);
                            final String _tmpOwnerId;
                            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                                _tmpOwnerId = null;
                            } else {
                                _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                            }
                            _item.setOwnerId(_tmpOwnerId);
                            final String _tmpSpInvoiceId;
                            if (_cursor.isNull(_cursorIndexOfSpInvId)) {
                                _tmpSpInvoiceId = null;
                            } else {
                                _tmpSpInvoiceId = _cursor.getString(_cursorIndexOfSpInvId);
                            }
                            _item.setSpInvoiceId(_tmpSpInvoiceId);
                            final String _tmpInvoiceRefId;
                            if (_cursor.isNull(_cursorIndexOfRefId)) {
                                _tmpInvoiceRefId = null;
                            } else {
                                _tmpInvoiceRefId = _cursor.getString(_cursorIndexOfRefId);
                            }
                            _item.setInvoiceRefId(_tmpInvoiceRefId);
                            final String _tmpInvoiceDate;
                            if (_cursor.isNull(_cursorIndexOfDate)) {
                                _tmpInvoiceDate = null;
                            } else {
                                _tmpInvoiceDate = _cursor.getString(_cursorIndexOfDate);
                            }
                            _item.setInvoiceDate(_tmpInvoiceDate);
                            final String _tmpInvoiceAmount;
                            if (_cursor.isNull(_cursorIndexOfA)) {
                                _tmpInvoiceAmount = null;
                            } else {
                                _tmpInvoiceAmount = _cursor.getString(_cursorIndexOfA);
                            }
                            _item.setInvoiceAmount(_tmpInvoiceAmount);
                            final String _tmpCollAmt;
                            if (_cursor.isNull(_cursorIndexOfColl)) {
                                _tmpCollAmt = null;
                            } else {
                                _tmpCollAmt = _cursor.getString(_cursorIndexOfColl);
                            }
                            _item.setCollAmt(_tmpCollAmt);
                            final String _tmpCustomerId;
                            if (_cursor.isNull(_cursorIndexOfCustId)) {
                                _tmpCustomerId = null;
                            } else {
                                _tmpCustomerId = _cursor.getString(_cursorIndexOfCustId);
                            }
                            _item.setCustomerId(_tmpCustomerId);
                            final String _tmpCustomerName;
                            if (_cursor.isNull(_cursorIndexOfCustName)) {
                                _tmpCustomerName = null;
                            } else {
                                _tmpCustomerName = _cursor.getString(_cursorIndexOfCustName);
                            }
                            _item.setCustomerName(_tmpCustomerName);
                            final String _tmpCreatedBy;
                            if (_cursor.isNull(_cursorIndexOfCrtdBy)) {
                                _tmpCreatedBy = null;
                            } else {
                                _tmpCreatedBy = _cursor.getString(_cursorIndexOfCrtdBy);
                            }
                            _item.setCreatedBy(_tmpCreatedBy);
                            final String _tmpModifiedBy;
                            if (_cursor.isNull(_cursorIndexOfModBy)) {
                                _tmpModifiedBy = null;
                            } else {
                                _tmpModifiedBy = _cursor.getString(_cursorIndexOfModBy);
                            }
                            _item.setModifiedBy(_tmpModifiedBy);
                            final String _tmpCreatedDate;
                            if (_cursor.isNull(_cursorIndexOfCrtdDate)) {
                                _tmpCreatedDate = null;
                            } else {
                                _tmpCreatedDate = _cursor.getString(_cursorIndexOfCrtdDate);
                            }
                            _item.setCreatedDate(_tmpCreatedDate);
                            final String _tmpModifiedDate;
                            if (_cursor.isNull(_cursorIndexOfModDate)) {
                                _tmpModifiedDate = null;
                            } else {
                                _tmpModifiedDate = _cursor.getString(_cursorIndexOfModDate);
                            }
                            _item.setModifiedDate(_tmpModifiedDate);
                            final String _tmpPromiseToPayDate;
                            if (_cursor.isNull(_cursorIndexOfPtoDate)) {
                                _tmpPromiseToPayDate = null;
                            } else {
                                _tmpPromiseToPayDate = _cursor.getString(_cursorIndexOfPtoDate);
                            }
                            _item.setPromiseToPayDate(_tmpPromiseToPayDate);
                            final String _tmpPromiseToPayAmt;
                            if (_cursor.isNull(_cursorIndexOfPtoAmt)) {
                                _tmpPromiseToPayAmt = null;
                            } else {
                                _tmpPromiseToPayAmt = _cursor.getString(_cursorIndexOfPtoAmt);
                            }
                            _item.setPromiseToPayAmt(_tmpPromiseToPayAmt);
                            final String _tmpFollowupDate;
                            if (_cursor.isNull(_cursorIndexOfFolDate)) {
                                _tmpFollowupDate = null;
                            } else {
                                _tmpFollowupDate = _cursor.getString(_cursorIndexOfFolDate);
                            }
                            _item.setFollowupDate(_tmpFollowupDate);
                            final String _tmpOwnerUserId;
                            if (_cursor.isNull(_cursorIndexOfOwrUserId)) {
                                _tmpOwnerUserId = null;
                            } else {
                                _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwrUserId);
                            }
                            _item.setOwnerUserId(_tmpOwnerUserId);
                            // Only the four numeric fields use getLong or getInt; each of them
                            // reads a NULL as 0.
                            _item.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
                            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                            _item.setInvoiceType(_cursor.getInt(_cursorIndexOfType));
                            _item.setIsSync(_cursor.getInt(_cursorIndexOfIsSync));
                            final String _tmpUsers;
                            if (_cursor.isNull(_cursorIndexOfUsers)) {
                                _tmpUsers = null;
                            } else {
                                _tmpUsers = _cursor.getString(_cursorIndexOfUsers);
                            }
                            _item.setUsers(StringListConverter.toStringList(_tmpUsers));
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
                            }
                            // serverLatestTime is rebuilt by DateConverters from the stored text.
                            _item.setServerLatestTime(DateConverters.stringToDate(_tmp));
                            _result.add(_item);
                        }
                        // The page in descending server-time order.
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Emits, and recomputes whenever new_invoice_list changes, the serverLatestTime of the invoice
     * whose stored time text sorts highest for one customer, rebuilt as a Date. Status and
     * invoiceType are not filtered, so every invoice of that customer counts.
     */
    @Override
    public LiveData<Date> getLatestServerTimeByCustomer(String customerId) {
        // Only one column is selected, and LIMIT 1 keeps the first row after the descending sort.
        // Because NULL sorts lowest, NULL comes back only when every row for the customer is NULL:
        // stored times "b", NULL and "a" give "b".
        final String _sql = "SELECT new_invoice_list.serverLatestTime FROM new_invoice_list where customerId = ? ORDER BY serverLatestTime DESC LIMIT 1";
        // One placeholder, for customerId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null customerId binds NULL, customerId = NULL matches nothing, and the LiveData emits
        // null.
        if (customerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, customerId);
        }
        // Any change to new_invoice_list reruns this one-row query, including changes to other
        // customers' rows.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"new_invoice_list"}, false, new Callable<Date>() {
            @Override
            public Date call() {
                final Cursor _cursor = DBUtil.query(NewInvoiceDaoImpl.getDatabase(NewInvoiceDaoImpl.this), _statement, false, null);
                try {
                    final Date _result;
                    // When the customer has no invoices, moveToFirst fails and null is emitted.
                    if (_cursor.moveToFirst()) {
                        final String _tmp;
                        // The column is read by position 0 because the SELECT lists exactly one
                        // column.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(0);
                        }
                        // A NULL column still goes through stringToDate, so the emitted value for
                        // it is whatever that converter returns for null.
                        _result = DateConverters.stringToDate(_tmp);
                    } else {
                        _result = null;
                    }
                    // Returns the Date, or null, to the LiveData.
                    return _result;
                } finally {
                    // The cursor is closed after every run.
                    _cursor.close();
                }
            }

            // Returns the pooled query to Room's pool once the callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

  /**
   * Pages invoices whose users text contains user, with status 1 and invoiceType 0 and no date
   * range, lowest promiseToPayDate text first.
   */
  @Override
  public DataSource.Factory<Integer, NewInvoiceT> pagedUserInvoicesByPromiseDateAsc(String user) {
    // Unlike the date-range queries, rows with a NULL promiseToPayDate are kept here, and ASC
    // sorts them to the front of the first page.
    final String _sql = "SELECT * "
            + " FROM new_invoice_list"
            + " where (users LIKE '%' || ? || '%' AND status=1 AND invoiceType =0 OR NULL)"
            + " ORDER BY promiseToPayDate ASC";
    // One placeholder, for the users fragment.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null user binds NULL and yields no pages.
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    // The factory reuses the bound query for each source.
    return new DataSource.Factory<Integer, NewInvoiceT>() {
      @Override
      public LimitOffsetDataSource<NewInvoiceT> create() {
        // Changes to new_invoice_list invalidate the source.
        return new LimitOffsetDataSource<NewInvoiceT>(NewInvoiceDaoImpl.getDatabase(NewInvoiceDaoImpl.this),
                _statement, false, true, "new_invoice_list") {
          @Override
          public List<NewInvoiceT> convertRows(Cursor cursor) {
            final int _cursorIndexOfFbInvoiceId = CursorUtil.getColumnIndexOrThrow(cursor, "fbInvoiceId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfSpInvoiceId = CursorUtil.getColumnIndexOrThrow(cursor, "spInvoiceId");
            final int _cursorIndexOfInvoiceRefId = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceRefId");
            final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceDate");
            final int _cursorIndexOfInvoiceAmount = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceAmount");
            final int _cursorIndexOfCollAmt = CursorUtil.getColumnIndexOrThrow(cursor, "collAmt");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(cursor, "customerId");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(cursor, "customerName");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayDate");
            final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayAmt");
            final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(cursor, "followupDate");
            final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfInvoiceType = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceType");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            // The list is sized from the page's rows.
            final List<NewInvoiceT> _result = new ArrayList<NewInvoiceT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final NewInvoiceT _item;
              _item = new NewInvoiceT();
              final String _tmpFbInvoiceId;
              if (cursor.isNull(_cursorIndexOfFbInvoiceId)) {
                _tmpFbInvoiceId = null;
              } else {
                _tmpFbInvoiceId = cursor.getString(_cursorIndexOfFbInvoiceId);
              }
              _item.setFbInvoiceId(_tmpFbInvoiceId);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpSpInvoiceId;
              if (cursor.isNull(_cursorIndexOfSpInvoiceId)) {
                _tmpSpInvoiceId = null;
              } else {
                _tmpSpInvoiceId = cursor.getString(_cursorIndexOfSpInvoiceId);
              }
              _item.setSpInvoiceId(_tmpSpInvoiceId);
              final String _tmpInvoiceRefId;
              if (cursor.isNull(_cursorIndexOfInvoiceRefId)) {
                _tmpInvoiceRefId = null;
              } else {
                _tmpInvoiceRefId = cursor.getString(_cursorIndexOfInvoiceRefId);
              }
              _item.setInvoiceRefId(_tmpInvoiceRefId);
              final String _tmpInvoiceDate;
              if (cursor.isNull(_cursorIndexOfInvoiceDate)) {
                _tmpInvoiceDate = null;
              } else {
                _tmpInvoiceDate = cursor.getString(_cursorIndexOfInvoiceDate);
              }
              _item.setInvoiceDate(_tmpInvoiceDate);
              final String _tmpInvoiceAmount;
              if (cursor.isNull(_cursorIndexOfInvoiceAmount)) {
                _tmpInvoiceAmount = null;
              } else {
                _tmpInvoiceAmount = cursor.getString(_cursorIndexOfInvoiceAmount);
              }
              _item.setInvoiceAmount(_tmpInvoiceAmount);
              final String _tmpCollAmt;
              if (cursor.isNull(_cursorIndexOfCollAmt)) {
                _tmpCollAmt = null;
              } else {
                _tmpCollAmt = cursor.getString(_cursorIndexOfCollAmt);
              }
              _item.setCollAmt(_tmpCollAmt);
              final String _tmpCustomerId;
              if (cursor.isNull(_cursorIndexOfCustomerId)) {
                _tmpCustomerId = null;
              } else {
                _tmpCustomerId = cursor.getString(_cursorIndexOfCustomerId);
              }
              _item.setCustomerId(_tmpCustomerId);
              final String _tmpCustomerName;
              if (cursor.isNull(_cursorIndexOfCustomerName)) {
                _tmpCustomerName = null;
              } else {
                _tmpCustomerName = cursor.getString(_cursorIndexOfCustomerName);
              }
              _item.setCustomerName(_tmpCustomerName);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpCreatedDate;
              if (cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmpCreatedDate = null;
              } else {
                _tmpCreatedDate = cursor.getString(_cursorIndexOfCreatedDate);
              }
              _item.setCreatedDate(_tmpCreatedDate);
              final String _tmpModifiedDate;
              if (cursor.isNull(_cursorIndexOfModifiedDate)) {
                _tmpModifiedDate = null;
              } else {
                _tmpModifiedDate = cursor.getString(_cursorIndexOfModifiedDate);
              }
              _item.setModifiedDate(_tmpModifiedDate);
              final String _tmpPromiseToPayDate;
              if (cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                _tmpPromiseToPayDate = null;
              } else {
                _tmpPromiseToPayDate = cursor.getString(_cursorIndexOfPromiseToPayDate);
              }
              _item.setPromiseToPayDate(_tmpPromiseToPayDate);
              final String _tmpPromiseToPayAmt;
              if (cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                _tmpPromiseToPayAmt = null;
              } else {
                _tmpPromiseToPayAmt = cursor.getString(_cursorIndexOfPromiseToPayAmt);
              }
              _item.setPromiseToPayAmt(_tmpPromiseToPayAmt);
              final String _tmpFollowupDate;
              if (cursor.isNull(_cursorIndexOfFollowupDate)) {
                _tmpFollowupDate = null;
              } else {
                _tmpFollowupDate = cursor.getString(_cursorIndexOfFollowupDate);
              }
              _item.setFollowupDate(_tmpFollowupDate);
              final String _tmpOwnerUserId;
              if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                _tmpOwnerUserId = null;
              } else {
                _tmpOwnerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
              }
              _item.setOwnerUserId(_tmpOwnerUserId);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final int _tmpStatus;
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final int _tmpInvoiceType;
              _tmpInvoiceType = cursor.getInt(_cursorIndexOfInvoiceType);
              _item.setInvoiceType(_tmpInvoiceType);
              final int _tmpIsSync;
              _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
              _item.setIsSync(_tmpIsSync);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfUsers);
              }
              // StringListConverter rebuilds the users list.
              _item.setUsers(StringListConverter.toStringList(_tmp));
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // DateConverters rebuilds serverLatestTime.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
              _result.add(_item);
            }
            // The page in ascending promise-date text order.
            return _result;
          }
        };
      }
    };
  }

  /**
   * Inserts or replaces every invoice in the list inside one transaction. Either all rows are
   * written, or, if any bind or insert throws, none are. An empty list writes nothing and commits
   * an empty transaction.
   */
  @Override
  public void insertInvoices(List<NewInvoiceT> invoices) {
    // Throws if a suspending Room transaction is active.
    __db.assertNotSuspendingTransaction();
    // Opens the transaction that makes the whole list one unit of work.
    __db.beginTransaction();
    try {
      // insert loops over the list, binding each entity into the one shared compiled statement and
      // executing it. A later entry that clashes with an earlier one on a unique value replaces
      // it, because of OR REPLACE.
      __insertionAdapterOfNewInvoiceT.insert(invoices);
      // The success mark is set only after every entity has been written.
      __db.setTransactionSuccessful();
    } finally {
      // The commit happens here, and observers of new_invoice_list are told after it, once for the
      // whole list rather than once per row.
      __db.endTransaction();
    }
  }

  /**
   * Live list of one customer's status 1 invoices of any invoiceType, highest serverLatestTime
   * text first. The whole list is queried and emitted again after any change to new_invoice_list,
   * not only changes to this customer's rows.
   */
  @Override
  public LiveData<List<NewInvoiceT>> observeCustomerInvoices(String customerId) {
    // customerId is an exact match with no LIKE, so case and spacing must match what is stored.
    final String _sql = "SELECT * FROM new_invoice_list where customerId =? AND status =1 ORDER BY serverLatestTime DESC";
    // One placeholder, for customerId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null customerId binds NULL and every emission is an empty list.
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    // createLiveData builds a LiveData that runs this callable on a background executor while it
    // is observed and after each invalidation of new_invoice_list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"new_invoice_list"}, false, new Callable<List<NewInvoiceT>>() {
      @Override
      public List<NewInvoiceT> call() throws Exception {
        // Runs the bound query without copying the cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(NewInvoiceDaoImpl.getDatabase(NewInvoiceDaoImpl.this), _statement, false, null);
        // The finally block closes the cursor even if mapping throws.
        try {
          final int _cursorIndexOfFbInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbInvoiceId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfSpInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spInvoiceId");
          final int _cursorIndexOfInvoiceRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceRefId");
          final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceDate");
          final int _cursorIndexOfInvoiceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceAmount");
          final int _cursorIndexOfCollAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "collAmt");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
          final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "promiseToPayDate");
          final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "promiseToPayAmt");
          final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followupDate");
          final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfInvoiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceType");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          // The query is not paged, so getCount is the customer's full match count and the list
          // holds every matching row.
          final List<NewInvoiceT> _result = new ArrayList<NewInvoiceT>(_cursor.getCount());
          // Walks every matching row in descending server-time text order.
          while(_cursor.moveToNext()) {
            final NewInvoiceT _item;
            _item = new NewInvoiceT();
            final String _tmpFbInvoiceId;
            if (_cursor.isNull(_cursorIndexOfFbInvoiceId)) {
              _tmpFbInvoiceId = null;
            } else {
              _tmpFbInvoiceId = _cursor.getString(_cursorIndexOfFbInvoiceId);
            }
            _item.setFbInvoiceId(_tmpFbInvoiceId);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _item.setOwnerId(_tmpOwnerId);
            final String _tmpSpInvoiceId;
            if (_cursor.isNull(_cursorIndexOfSpInvoiceId)) {
              _tmpSpInvoiceId = null;
            } else {
              _tmpSpInvoiceId = _cursor.getString(_cursorIndexOfSpInvoiceId);
            }
            _item.setSpInvoiceId(_tmpSpInvoiceId);
            final String _tmpInvoiceRefId;
            if (_cursor.isNull(_cursorIndexOfInvoiceRefId)) {
              _tmpInvoiceRefId = null;
            } else {
              _tmpInvoiceRefId = _cursor.getString(_cursorIndexOfInvoiceRefId);
            }
            _item.setInvoiceRefId(_tmpInvoiceRefId);
            final String _tmpInvoiceDate;
            if (_cursor.isNull(_cursorIndexOfInvoiceDate)) {
              _tmpInvoiceDate = null;
            } else {
              _tmpInvoiceDate = _cursor.getString(_cursorIndexOfInvoiceDate);
            }
            _item.setInvoiceDate(_tmpInvoiceDate);
            final String _tmpInvoiceAmount;
            if (_cursor.isNull(_cursorIndexOfInvoiceAmount)) {
              _tmpInvoiceAmount = null;
            } else {
              _tmpInvoiceAmount = _cursor.getString(_cursorIndexOfInvoiceAmount);
            }
            _item.setInvoiceAmount(_tmpInvoiceAmount);
            final String _tmpCollAmt;
            if (_cursor.isNull(_cursorIndexOfCollAmt)) {
              _tmpCollAmt = null;
            } else {
              _tmpCollAmt = _cursor.getString(_cursorIndexOfCollAmt);
            }
            _item.setCollAmt(_tmpCollAmt);
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            _item.setCustomerId(_tmpCustomerId);
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            _item.setCustomerName(_tmpCustomerName);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            _item.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            _item.setModifiedBy(_tmpModifiedBy);
            final String _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            }
            _item.setCreatedDate(_tmpCreatedDate);
            final String _tmpModifiedDate;
            if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
              _tmpModifiedDate = null;
            } else {
              _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
            }
            _item.setModifiedDate(_tmpModifiedDate);
            final String _tmpPromiseToPayDate;
            if (_cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
              _tmpPromiseToPayDate = null;
            } else {
              _tmpPromiseToPayDate = _cursor.getString(_cursorIndexOfPromiseToPayDate);
            }
            _item.setPromiseToPayDate(_tmpPromiseToPayDate);
            final String _tmpPromiseToPayAmt;
            if (_cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
              _tmpPromiseToPayAmt = null;
            } else {
              _tmpPromiseToPayAmt = _cursor.getString(_cursorIndexOfPromiseToPayAmt);
            }
            _item.setPromiseToPayAmt(_tmpPromiseToPayAmt);
            final String _tmpFollowupDate;
            if (_cursor.isNull(_cursorIndexOfFollowupDate)) {
              _tmpFollowupDate = null;
            } else {
              _tmpFollowupDate = _cursor.getString(_cursorIndexOfFollowupDate);
            }
            _item.setFollowupDate(_tmpFollowupDate);
            final String _tmpOwnerUserId;
            if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
              _tmpOwnerUserId = null;
            } else {
              _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
            }
            _item.setOwnerUserId(_tmpOwnerUserId);
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.setLastUpdateTime(_tmpLastUpdateTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final int _tmpInvoiceType;
            _tmpInvoiceType = _cursor.getInt(_cursorIndexOfInvoiceType);
            _item.setInvoiceType(_tmpInvoiceType);
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            _item.setIsSync(_tmpIsSync);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUsers);
            }
            _item.setUsers(StringListConverter.toStringList(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _item.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
            _result.add(_item);
          }
          // A fresh list is built on every refresh, and lists already emitted are not changed.
          return _result;
        } finally {
          // Closes the cursor after each refresh.
          _cursor.close();
        }
      }

      // Releases the pooled query once the callable is garbage collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Pages invoices whose users text contains userName, with status 1 and invoiceType 0 and no date
   * range, highest serverLatestTime text first.
   */
  @Override
  public DataSource.Factory<Integer, NewInvoiceT> pagedUserInvoicesByServerTimeDesc(String userName) {
    // Same filter and order as observeUserInvoices, but delivered in pages instead of one full
    // list. DESC puts NULL server times last.
    final String _sql = "SELECT *  FROM new_invoice_list where (users LIKE '%' || ? || '%' AND status =1 AND invoiceType =0 OR NULL) ORDER BY serverLatestTime DESC";
    // One placeholder, for the users fragment.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userName binds NULL and empties the result.
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    // Every source created by this factory pages the same user.
    return new DataSource.Factory<Integer, NewInvoiceT>() {
      @Override
      public LimitOffsetDataSource<NewInvoiceT> create() {
        // Watches new_invoice_list for invalidation.
        return new LimitOffsetDataSource<NewInvoiceT>(NewInvoiceDaoImpl.getDatabase(NewInvoiceDaoImpl.this), _statement, false, true, "new_invoice_list") {
          @Override
          public List<NewInvoiceT> convertRows(Cursor cursor) {
            final int _cursorIndexOfFbInvoiceId = CursorUtil.getColumnIndexOrThrow(cursor, "fbInvoiceId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfSpInvoiceId = CursorUtil.getColumnIndexOrThrow(cursor, "spInvoiceId");
            final int _cursorIndexOfInvoiceRefId = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceRefId");
            final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceDate");
            final int _cursorIndexOfInvoiceAmount = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceAmount");
            final int _cursorIndexOfCollAmt = CursorUtil.getColumnIndexOrThrow(cursor, "collAmt");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(cursor, "customerId");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(cursor, "customerName");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayDate");
            final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayAmt");
            final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(cursor, "followupDate");
            final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfInvoiceType = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceType");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            // The list is sized from this page's rows.
            final List<NewInvoiceT> _result = new ArrayList<NewInvoiceT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final NewInvoiceT _item;
              _item = new NewInvoiceT();
              final String _tmpFbInvoiceId;
              if (cursor.isNull(_cursorIndexOfFbInvoiceId)) {
                _tmpFbInvoiceId = null;
              } else {
                _tmpFbInvoiceId = cursor.getString(_cursorIndexOfFbInvoiceId);
              }
              _item.setFbInvoiceId(_tmpFbInvoiceId);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpSpInvoiceId;
              if (cursor.isNull(_cursorIndexOfSpInvoiceId)) {
                _tmpSpInvoiceId = null;
              } else {
                _tmpSpInvoiceId = cursor.getString(_cursorIndexOfSpInvoiceId);
              }
              _item.setSpInvoiceId(_tmpSpInvoiceId);
              final String _tmpInvoiceRefId;
              if (cursor.isNull(_cursorIndexOfInvoiceRefId)) {
                _tmpInvoiceRefId = null;
              } else {
                _tmpInvoiceRefId = cursor.getString(_cursorIndexOfInvoiceRefId);
              }
              _item.setInvoiceRefId(_tmpInvoiceRefId);
              final String _tmpInvoiceDate;
              if (cursor.isNull(_cursorIndexOfInvoiceDate)) {
                _tmpInvoiceDate = null;
              } else {
                _tmpInvoiceDate = cursor.getString(_cursorIndexOfInvoiceDate);
              }
              _item.setInvoiceDate(_tmpInvoiceDate);
              final String _tmpInvoiceAmount;
              if (cursor.isNull(_cursorIndexOfInvoiceAmount)) {
                _tmpInvoiceAmount = null;
              } else {
                _tmpInvoiceAmount = cursor.getString(_cursorIndexOfInvoiceAmount);
              }
              _item.setInvoiceAmount(_tmpInvoiceAmount);
              final String _tmpCollAmt;
              if (cursor.isNull(_cursorIndexOfCollAmt)) {
                _tmpCollAmt = null;
              } else {
                _tmpCollAmt = cursor.getString(_cursorIndexOfCollAmt);
              }
              _item.setCollAmt(_tmpCollAmt);
              final String _tmpCustomerId;
              if (cursor.isNull(_cursorIndexOfCustomerId)) {
                _tmpCustomerId = null;
              } else {
                _tmpCustomerId = cursor.getString(_cursorIndexOfCustomerId);
              }
              _item.setCustomerId(_tmpCustomerId);
              final String _tmpCustomerName;
              if (cursor.isNull(_cursorIndexOfCustomerName)) {
                _tmpCustomerName = null;
              } else {
                _tmpCustomerName = cursor.getString(_cursorIndexOfCustomerName);
              }
              _item.setCustomerName(_tmpCustomerName);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpCreatedDate;
              if (cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmpCreatedDate = null;
              } else {
                _tmpCreatedDate = cursor.getString(_cursorIndexOfCreatedDate);
              }
              _item.setCreatedDate(_tmpCreatedDate);
              final String _tmpModifiedDate;
              if (cursor.isNull(_cursorIndexOfModifiedDate)) {
                _tmpModifiedDate = null;
              } else {
                _tmpModifiedDate = cursor.getString(_cursorIndexOfModifiedDate);
              }
              _item.setModifiedDate(_tmpModifiedDate);
              final String _tmpPromiseToPayDate;
              if (cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                _tmpPromiseToPayDate = null;
              } else {
                _tmpPromiseToPayDate = cursor.getString(_cursorIndexOfPromiseToPayDate);
              }
              _item.setPromiseToPayDate(_tmpPromiseToPayDate);
              final String _tmpPromiseToPayAmt;
              if (cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                _tmpPromiseToPayAmt = null;
              } else {
                _tmpPromiseToPayAmt = cursor.getString(_cursorIndexOfPromiseToPayAmt);
              }
              _item.setPromiseToPayAmt(_tmpPromiseToPayAmt);
              final String _tmpFollowupDate;
              if (cursor.isNull(_cursorIndexOfFollowupDate)) {
                _tmpFollowupDate = null;
              } else {
                _tmpFollowupDate = cursor.getString(_cursorIndexOfFollowupDate);
              }
              _item.setFollowupDate(_tmpFollowupDate);
              final String _tmpOwnerUserId;
              if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                _tmpOwnerUserId = null;
              } else {
                _tmpOwnerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
              }
              _item.setOwnerUserId(_tmpOwnerUserId);
              // The four numeric fields read 0 when stored NULL.
              _item.setLastUpdateTime(cursor.getLong(_cursorIndexOfLastUpdateTime));
              _item.setStatus(cursor.getInt(_cursorIndexOfStatus));
              _item.setInvoiceType(cursor.getInt(_cursorIndexOfInvoiceType));
              _item.setIsSync(cursor.getInt(_cursorIndexOfIsSync));
              final String _tmpUsers;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmpUsers = null;
              } else {
                _tmpUsers = cursor.getString(_cursorIndexOfUsers);
              }
              // users is stored as a single string and turned back into the entity's list type by
              // StringListConverter. Whatever that converter writes must stay searchable by the LIKE
              // substring test above.
              _item.setUsers(StringListConverter.toStringList(_tmpUsers));
              // The temporary is passed to DateConverters even when it is null, so that
              // converter decides what a missing serverLatestTime becomes.
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp));
              _result.add(_item);
            }
            // The page in descending server-time text order.
            return _result;
          }
        };
      }
    };
  }

  /**
   * The same three-way search as searchInvoicesByText, but over status 1 invoices with invoiceType
   * 1 and without a users filter or OR NULL clause. Rows come back with the highest
   * serverLatestTime text first.
   */
  @Override
  public DataSource.Factory<Integer, NewInvoiceT> searchInvoicesTypeOne(String customerName,
      String spInvoiceId, String invoiceRefId) {
    // customerName is a substring match, while spInvoiceId and invoiceRefId must be equal to their
    // arguments. Passing the same text for all three lets one search term match either way: "42"
    // matches a name containing 42, or an id exactly "42".
    final String _sql = "SELECT *  FROM new_invoice_list WHERE ((customerName LIKE '%' || ? || '%' or spInvoiceId =? or invoiceRefId =?) AND status =1 AND invoiceType =1) ORDER BY serverLatestTime DESC ";
    // Three placeholders: the name fragment, spInvoiceId, then invoiceRefId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null customerName disables only the name test; the id tests can still match.
    if (customerName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerName);
    }
    _argIndex = 2;
    // A null spInvoiceId can never match, since equality with NULL is never true.
    if (spInvoiceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, spInvoiceId);
    }
    _argIndex = 3;
    // invoiceRefId is an exact comparison with no wildcards.
    if (invoiceRefId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, invoiceRefId);
    }
    // The factory pages this one search.
    return new DataSource.Factory<Integer, NewInvoiceT>() {
      @Override
      public LimitOffsetDataSource<NewInvoiceT> create() {
        // The source reloads after any change to new_invoice_list.
        return new LimitOffsetDataSource<NewInvoiceT>(NewInvoiceDaoImpl.getDatabase(NewInvoiceDaoImpl.this), _statement, false, true, "new_invoice_list") {
          @Override
          public List<NewInvoiceT> convertRows(Cursor cursor) {
            final int _cursorIndexOfFbInvoiceId = CursorUtil.getColumnIndexOrThrow(cursor, "fbInvoiceId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfSpInvoiceId = CursorUtil.getColumnIndexOrThrow(cursor, "spInvoiceId");
            final int _cursorIndexOfInvoiceRefId = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceRefId");
            final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceDate");
            final int _cursorIndexOfInvoiceAmount = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceAmount");
            final int _cursorIndexOfCollAmt = CursorUtil.getColumnIndexOrThrow(cursor, "collAmt");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(cursor, "customerId");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(cursor, "customerName");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayDate");
            final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayAmt");
            final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(cursor, "followupDate");
            final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfInvoiceType = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceType");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            // The list is sized to the page's rows.
            final List<NewInvoiceT> _result = new ArrayList<NewInvoiceT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final NewInvoiceT _item;
              _item = new NewInvoiceT();
              final String _tmpFbInvoiceId;
              if (cursor.isNull(_cursorIndexOfFbInvoiceId)) {
                _tmpFbInvoiceId = null;
              } else {
                _tmpFbInvoiceId = cursor.getString(_cursorIndexOfFbInvoiceId);
              }
              _item.setFbInvoiceId(_tmpFbInvoiceId);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpSpInvoiceId;
              if (cursor.isNull(_cursorIndexOfSpInvoiceId)) {
                _tmpSpInvoiceId = null;
              } else {
                _tmpSpInvoiceId = cursor.getString(_cursorIndexOfSpInvoiceId);
              }
              _item.setSpInvoiceId(_tmpSpInvoiceId);
              final String _tmpInvoiceRefId;
              if (cursor.isNull(_cursorIndexOfInvoiceRefId)) {
                _tmpInvoiceRefId = null;
              } else {
                _tmpInvoiceRefId = cursor.getString(_cursorIndexOfInvoiceRefId);
              }
              _item.setInvoiceRefId(_tmpInvoiceRefId);
              final String _tmpInvoiceDate;
              if (cursor.isNull(_cursorIndexOfInvoiceDate)) {
                _tmpInvoiceDate = null;
              } else {
                _tmpInvoiceDate = cursor.getString(_cursorIndexOfInvoiceDate);
              }
              _item.setInvoiceDate(_tmpInvoiceDate);
              final String _tmpInvoiceAmount;
              if (cursor.isNull(_cursorIndexOfInvoiceAmount)) {
                _tmpInvoiceAmount = null;
              } else {
                _tmpInvoiceAmount = cursor.getString(_cursorIndexOfInvoiceAmount);
              }
              _item.setInvoiceAmount(_tmpInvoiceAmount);
              final String _tmpCollAmt;
              if (cursor.isNull(_cursorIndexOfCollAmt)) {
                _tmpCollAmt = null;
              } else {
                _tmpCollAmt = cursor.getString(_cursorIndexOfCollAmt);
              }
              _item.setCollAmt(_tmpCollAmt);
              final String _tmpCustomerId;
              if (cursor.isNull(_cursorIndexOfCustomerId)) {
                _tmpCustomerId = null;
              } else {
                _tmpCustomerId = cursor.getString(_cursorIndexOfCustomerId);
              }
              _item.setCustomerId(_tmpCustomerId);
              final String _tmpCustomerName;
              if (cursor.isNull(_cursorIndexOfCustomerName)) {
                _tmpCustomerName = null;
              } else {
                _tmpCustomerName = cursor.getString(_cursorIndexOfCustomerName);
              }
              _item.setCustomerName(_tmpCustomerName);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpCreatedDate;
              if (cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmpCreatedDate = null;
              } else {
                _tmpCreatedDate = cursor.getString(_cursorIndexOfCreatedDate);
              }
              _item.setCreatedDate(_tmpCreatedDate);
              final String _tmpModifiedDate;
              if (cursor.isNull(_cursorIndexOfModifiedDate)) {
                _tmpModifiedDate = null;
              } else {
                _tmpModifiedDate = cursor.getString(_cursorIndexOfModifiedDate);
              }
              _item.setModifiedDate(_tmpModifiedDate);
              final String _tmpPromiseToPayDate;
              if (cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                _tmpPromiseToPayDate = null;
              } else {
                _tmpPromiseToPayDate = cursor.getString(_cursorIndexOfPromiseToPayDate);
              }
              _item.setPromiseToPayDate(_tmpPromiseToPayDate);
              final String _tmpPromiseToPayAmt;
              if (cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                _tmpPromiseToPayAmt = null;
              } else {
                _tmpPromiseToPayAmt = cursor.getString(_cursorIndexOfPromiseToPayAmt);
              }
              _item.setPromiseToPayAmt(_tmpPromiseToPayAmt);
              final String _tmpFollowupDate;
              if (cursor.isNull(_cursorIndexOfFollowupDate)) {
                _tmpFollowupDate = null;
              } else {
                _tmpFollowupDate = cursor.getString(_cursorIndexOfFollowupDate);
              }
              _item.setFollowupDate(_tmpFollowupDate);
              final String _tmpOwnerUserId;
              if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                _tmpOwnerUserId = null;
              } else {
                _tmpOwnerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
              }
              _item.setOwnerUserId(_tmpOwnerUserId);
              // Numeric columns read 0 when stored NULL.
              _item.setLastUpdateTime(cursor.getLong(_cursorIndexOfLastUpdateTime));
              _item.setStatus(cursor.getInt(_cursorIndexOfStatus));
              _item.setInvoiceType(cursor.getInt(_cursorIndexOfInvoiceType));
              _item.setIsSync(cursor.getInt(_cursorIndexOfIsSync));
              final String _tmpUsers;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmpUsers = null;
              } else {
                _tmpUsers = cursor.getString(_cursorIndexOfUsers);
              }
              // StringListConverter rebuilds the users list for each row.
              _item.setUsers(StringListConverter.toStringList(_tmpUsers));
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // Each built row gets its serverLatestTime from DateConverters. Its users list
              // likewise comes from StringListConverter, so these rows have the same shape as the
              // ones the first query returns.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp));
              _result.add(_item);
            }
            // The page of matches in descending server-time order.
            return _result;
          }
        };
      }
    };
  }

  /**
   * Live, unpaged list of invoices whose users text contains currentUserId, with status 1 and
   * invoiceType 0, highest serverLatestTime text first.
   */
  @Override
  public LiveData<List<NewInvoiceT>> observeUserInvoices(String currentUserId) {
    // Matching is on a substring of the whole users text, so one id can match another that
    // contains it: "12" matches stored text containing "123".
    final String _sql = "SELECT * FROM new_invoice_list where (users LIKE '%' || ? || '%' AND status =1 AND invoiceType =0 OR NULL) ORDER BY serverLatestTime DESC";
    // One placeholder, for the user fragment.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null currentUserId binds NULL and every emission is an empty list.
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    // Reruns this full query after any change to new_invoice_list while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"new_invoice_list"}, false, new Callable<List<NewInvoiceT>>() {
      @Override
      public List<NewInvoiceT> call() throws Exception {
        // Runs the bound statement without copying the cursor.
        final Cursor _cursor = DBUtil.query(NewInvoiceDaoImpl.getDatabase(NewInvoiceDaoImpl.this), _statement, false, null);
        try {
          final int _cursorIndexOfFbInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbInvoiceId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfSpInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spInvoiceId");
          final int _cursorIndexOfInvoiceRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceRefId");
          final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceDate");
          final int _cursorIndexOfInvoiceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceAmount");
          final int _cursorIndexOfCollAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "collAmt");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
          final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "promiseToPayDate");
          final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "promiseToPayAmt");
          final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followupDate");
          final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfInvoiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceType");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          // The list holds every match, since this query has no LIMIT.
          final List<NewInvoiceT> _result = new ArrayList<NewInvoiceT>(_cursor.getCount());
          // Walks every match in descending server-time text order.
          while (_cursor.moveToNext()) {
            final NewInvoiceT _item;
            _item = new NewInvoiceT();
            final String _tmpFbInvoiceId;
            if (_cursor.isNull(_cursorIndexOfFbInvoiceId)) {
              _tmpFbInvoiceId = null;
            } else {
              _tmpFbInvoiceId = _cursor.getString(_cursorIndexOfFbInvoiceId);
            }
            _item.setFbInvoiceId(_tmpFbInvoiceId);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _item.setOwnerId(_tmpOwnerId);
            final String _tmpSpInvoiceId;
            if (_cursor.isNull(_cursorIndexOfSpInvoiceId)) {
              _tmpSpInvoiceId = null;
            } else {
              _tmpSpInvoiceId = _cursor.getString(_cursorIndexOfSpInvoiceId);
            }
            _item.setSpInvoiceId(_tmpSpInvoiceId);
            final String _tmpInvoiceRefId;
            if (_cursor.isNull(_cursorIndexOfInvoiceRefId)) {
              _tmpInvoiceRefId = null;
            } else {
              _tmpInvoiceRefId = _cursor.getString(_cursorIndexOfInvoiceRefId);
            }
            _item.setInvoiceRefId(_tmpInvoiceRefId);
            final String _tmpInvoiceDate;
            if (_cursor.isNull(_cursorIndexOfInvoiceDate)) {
              _tmpInvoiceDate = null;
            } else {
              _tmpInvoiceDate = _cursor.getString(_cursorIndexOfInvoiceDate);
            }
            _item.setInvoiceDate(_tmpInvoiceDate);
            final String _tmpInvoiceAmount;
            if (_cursor.isNull(_cursorIndexOfInvoiceAmount)) {
              _tmpInvoiceAmount = null;
            } else {
              _tmpInvoiceAmount = _cursor.getString(_cursorIndexOfInvoiceAmount);
            }
            _item.setInvoiceAmount(_tmpInvoiceAmount);
            final String _tmpCollAmt;
            if (_cursor.isNull(_cursorIndexOfCollAmt)) {
              _tmpCollAmt = null;
            } else {
              _tmpCollAmt = _cursor.getString(_cursorIndexOfCollAmt);
            }
            _item.setCollAmt(_tmpCollAmt);
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            _item.setCustomerId(_tmpCustomerId);
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            _item.setCustomerName(_tmpCustomerName);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            _item.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            _item.setModifiedBy(_tmpModifiedBy);
            final String _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            }
            _item.setCreatedDate(_tmpCreatedDate);
            final String _tmpModifiedDate;
            if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
              _tmpModifiedDate = null;
            } else {
              _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
            }
            _item.setModifiedDate(_tmpModifiedDate);
            final String _tmpPromiseToPayDate;
            if (_cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
              _tmpPromiseToPayDate = null;
            } else {
              _tmpPromiseToPayDate = _cursor.getString(_cursorIndexOfPromiseToPayDate);
            }
            _item.setPromiseToPayDate(_tmpPromiseToPayDate);
            final String _tmpPromiseToPayAmt;
            if (_cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
              _tmpPromiseToPayAmt = null;
            } else {
              _tmpPromiseToPayAmt = _cursor.getString(_cursorIndexOfPromiseToPayAmt);
            }
            _item.setPromiseToPayAmt(_tmpPromiseToPayAmt);
            final String _tmpFollowupDate;
            if (_cursor.isNull(_cursorIndexOfFollowupDate)) {
              _tmpFollowupDate = null;
            } else {
              _tmpFollowupDate = _cursor.getString(_cursorIndexOfFollowupDate);
            }
            _item.setFollowupDate(_tmpFollowupDate);
            final String _tmpOwnerUserId;
            if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
              _tmpOwnerUserId = null;
            } else {
              _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
            }
            _item.setOwnerUserId(_tmpOwnerUserId);
            // A stored NULL in these numeric columns becomes 0.
            _item.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _item.setInvoiceType(_cursor.getInt(_cursorIndexOfInvoiceType));
            _item.setIsSync(_cursor.getInt(_cursorIndexOfIsSync));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUsers);
            }
            final List<String> _tmpUsers;
            // The users text is turned back into a list before it is set.
            _tmpUsers = StringListConverter.toStringList(_tmp);
            _item.setUsers(_tmpUsers);
            final Date _tmpServerLatestTime;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            // The stored time text, or null, is converted back into a Date.
            _tmpServerLatestTime = DateConverters.stringToDate(_tmp_1);
            _item.setServerLatestTime(_tmpServerLatestTime);
            _result.add(_item);
          }
          // Emits a new list on each refresh.
          return _result;
        } finally {
          // Closes the cursor after each run.
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Pages the same rows in the same order as pagedUserInvoicesByServerTimeDesc: once concatenated,
   * both SQL strings are identical, so either factory yields the same pages for the same user
   * argument.
   */
  @Override
  public DataSource.Factory<Integer, NewInvoiceT> pagedUserInvoicesByServerTimeDescAlt(
      String currentUserId) {
    // The concatenation adds a second space after SELECT *, which SQLite ignores.
    final String _sql = "SELECT * " + 
            " FROM new_invoice_list where (users LIKE '%' || ? || '%' AND status =1 AND invoiceType =0 OR NULL) ORDER BY serverLatestTime DESC";
    // One placeholder, for currentUserId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null currentUserId binds NULL and yields no pages.
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    // Each created source pages the same bound query.
    return new DataSource.Factory<Integer, NewInvoiceT>() {
      @Override
      public LimitOffsetDataSource<NewInvoiceT> create() {
        // Invalidated by changes to new_invoice_list.
        return new LimitOffsetDataSource<NewInvoiceT>(NewInvoiceDaoImpl.getDatabase(NewInvoiceDaoImpl.this), _statement, false, true, "new_invoice_list") {
          @Override
          public List<NewInvoiceT> convertRows(Cursor cursor) {
            final int _cursorIndexOfFbInvoiceId = CursorUtil.getColumnIndexOrThrow(cursor, "fbInvoiceId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfSpInvoiceId = CursorUtil.getColumnIndexOrThrow(cursor, "spInvoiceId");
            final int _cursorIndexOfInvoiceRefId = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceRefId");
            final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceDate");
            final int _cursorIndexOfInvoiceAmount = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceAmount");
            final int _cursorIndexOfCollAmt = CursorUtil.getColumnIndexOrThrow(cursor, "collAmt");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(cursor, "customerId");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(cursor, "customerName");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayDate");
            final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayAmt");
            final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(cursor, "followupDate");
            final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfInvoiceType = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceType");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            // The list is sized from the page's rows.
            final List<NewInvoiceT> _result = new ArrayList<NewInvoiceT>(cursor.getCount());
            // Rows are appended in cursor order, in descending server-time text order.
            while (cursor.moveToNext()) {
              final NewInvoiceT _item;
              _item = new NewInvoiceT();
              final String _tmpFbInvoiceId;
              if (cursor.isNull(_cursorIndexOfFbInvoiceId)) {
                _tmpFbInvoiceId = null;
              } else {
                _tmpFbInvoiceId = cursor.getString(_cursorIndexOfFbInvoiceId);
              }
              _item.setFbInvoiceId(_tmpFbInvoiceId);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpSpInvoiceId;
              if (cursor.isNull(_cursorIndexOfSpInvoiceId)) {
                _tmpSpInvoiceId = null;
              } else {
                _tmpSpInvoiceId = cursor.getString(_cursorIndexOfSpInvoiceId);
              }
              _item.setSpInvoiceId(_tmpSpInvoiceId);
              final String _tmpInvoiceRefId;
              if (cursor.isNull(_cursorIndexOfInvoiceRefId)) {
                _tmpInvoiceRefId = null;
              } else {
                _tmpInvoiceRefId = cursor.getString(_cursorIndexOfInvoiceRefId);
              }
              _item.setInvoiceRefId(_tmpInvoiceRefId);
              final String _tmpInvoiceDate;
              if (cursor.isNull(_cursorIndexOfInvoiceDate)) {
                _tmpInvoiceDate = null;
              } else {
                _tmpInvoiceDate = cursor.getString(_cursorIndexOfInvoiceDate);
              }
              _item.setInvoiceDate(_tmpInvoiceDate);
              final String _tmpInvoiceAmount;
              if (cursor.isNull(_cursorIndexOfInvoiceAmount)) {
                _tmpInvoiceAmount = null;
              } else {
                _tmpInvoiceAmount = cursor.getString(_cursorIndexOfInvoiceAmount);
              }
              _item.setInvoiceAmount(_tmpInvoiceAmount);
              final String _tmpCollAmt;
              if (cursor.isNull(_cursorIndexOfCollAmt)) {
                _tmpCollAmt = null;
              } else {
                _tmpCollAmt = cursor.getString(_cursorIndexOfCollAmt);
              }
              _item.setCollAmt(_tmpCollAmt);
              final String _tmpCustomerId;
              if (cursor.isNull(_cursorIndexOfCustomerId)) {
                _tmpCustomerId = null;
              } else {
                _tmpCustomerId = cursor.getString(_cursorIndexOfCustomerId);
              }
              _item.setCustomerId(_tmpCustomerId);
              final String _tmpCustomerName;
              if (cursor.isNull(_cursorIndexOfCustomerName)) {
                _tmpCustomerName = null;
              } else {
                _tmpCustomerName = cursor.getString(_cursorIndexOfCustomerName);
              }
              _item.setCustomerName(_tmpCustomerName);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpCreatedDate;
              if (cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmpCreatedDate = null;
              } else {
                _tmpCreatedDate = cursor.getString(_cursorIndexOfCreatedDate);
              }
              _item.setCreatedDate(_tmpCreatedDate);
              final String _tmpModifiedDate;
              if (cursor.isNull(_cursorIndexOfModifiedDate)) {
                _tmpModifiedDate = null;
              } else {
                _tmpModifiedDate = cursor.getString(_cursorIndexOfModifiedDate);
              }
              _item.setModifiedDate(_tmpModifiedDate);
              final String _tmpPromiseToPayDate;
              if (cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                _tmpPromiseToPayDate = null;
              } else {
                _tmpPromiseToPayDate = cursor.getString(_cursorIndexOfPromiseToPayDate);
              }
              _item.setPromiseToPayDate(_tmpPromiseToPayDate);
              final String _tmpPromiseToPayAmt;
              if (cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                _tmpPromiseToPayAmt = null;
              } else {
                _tmpPromiseToPayAmt = cursor.getString(_cursorIndexOfPromiseToPayAmt);
              }
              _item.setPromiseToPayAmt(_tmpPromiseToPayAmt);
              final String _tmpFollowupDate;
              if (cursor.isNull(_cursorIndexOfFollowupDate)) {
                _tmpFollowupDate = null;
              } else {
                _tmpFollowupDate = cursor.getString(_cursorIndexOfFollowupDate);
              }
              _item.setFollowupDate(_tmpFollowupDate);
              final String _tmpOwnerUserId;
              if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                _tmpOwnerUserId = null;
              } else {
                _tmpOwnerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
              }
              _item.setOwnerUserId(_tmpOwnerUserId);
              // A stored NULL in these numeric columns reads as 0.
              _item.setLastUpdateTime(cursor.getLong(_cursorIndexOfLastUpdateTime));
              _item.setStatus(cursor.getInt(_cursorIndexOfStatus));
              _item.setInvoiceType(cursor.getInt(_cursorIndexOfInvoiceType));
              _item.setIsSync(cursor.getInt(_cursorIndexOfIsSync));
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfUsers);
              }
              final List<String> _tmpUsers;
              // StringListConverter rebuilds the users list.
              _tmpUsers = StringListConverter.toStringList(_tmp);
              _item.setUsers(_tmpUsers);
              final Date _tmpServerLatestTime;
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // DateConverters rebuilds serverLatestTime.
              _tmpServerLatestTime = DateConverters.stringToDate(_tmp_1);
              _item.setServerLatestTime(_tmpServerLatestTime);
              _result.add(_item);
            }
            // The finished page.
            return _result;
          }
        };
      }
    };
  }

    /**
     * Live list of status 1 invoices of every type and every user whose promiseToPayDate text lies
     * in the inclusive range, highest serverLatestTime text first.
     */
    @Override
    public LiveData<List<NewInvoiceT>> observeInvoicesByPromiseDateRange(
            String startDate, String endDate) {
        // There is no users filter, no invoiceType filter and no OR NULL here. NULL promise dates
        // never pass BETWEEN, so invoices without one are left out.
        final String _sql = "SELECT * "
                + " FROM new_invoice_list"
                + " WHERE status = 1 AND promiseToPayDate BETWEEN ? AND ?"
                + " ORDER BY serverLatestTime DESC ";
        // Two placeholders: startDate, then endDate.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null startDate makes BETWEEN NULL and empties every emission.
        if (startDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, startDate);
        }
        _argIndex = 2;
        // endDate is inclusive, and a null endDate empties the result just as a null startDate
        // does.
        if (endDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, endDate);
        }
        // Requeries the full range after any change to new_invoice_list.
        return __db.getInvalidationTracker().createLiveData(new String[]{"new_invoice_list"}, false, new Callable<List<NewInvoiceT>>() {
            @Override
            public List<NewInvoiceT> call() throws Exception {
                // Runs the bound range query without a copied cursor or a cancellation signal.
                final Cursor _cursor = DBUtil.query(NewInvoiceDaoImpl.getDatabase(NewInvoiceDaoImpl.this), _statement, false, null);
                try {
                    final int _cursorIndexOfFbInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbInvoiceId");
                    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
                    final int _cursorIndexOfSpInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spInvoiceId");
                    final int _cursorIndexOfInvoiceRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceRefId");
                    final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceDate");
                    final int _cursorIndexOfInvoiceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceAmount");
                    final int _cursorIndexOfCollAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "collAmt");
                    final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
                    final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
                    final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                    final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
                    final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "promiseToPayDate");
                    final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "promiseToPayAmt");
                    final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followupDate");
                    final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
                    final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfInvoiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceType");
                    final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
                    final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
                    final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
                    // Holds every invoice in the range, since there is no LIMIT.
                    final List<NewInvoiceT> _result = new ArrayList<NewInvoiceT>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final NewInvoiceT _item;
                        _item = new NewInvoiceT();
                        final String _tmpFbInvoiceId;
                        if (_cursor.isNull(_cursorIndexOfFbInvoiceId)) {
                            _tmpFbInvoiceId = null;
                        } else {
                            _tmpFbInvoiceId = _cursor.getString(_cursorIndexOfFbInvoiceId);
                        }
                        _item.setFbInvoiceId(_tmpFbInvoiceId);
                        final String _tmpOwnerId;
                        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                            _tmpOwnerId = null;
                        } else {
                            _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                        }
                        _item.setOwnerId(_tmpOwnerId);
                        final String _tmpSpInvoiceId;
                        if (_cursor.isNull(_cursorIndexOfSpInvoiceId)) {
                            _tmpSpInvoiceId = null;
                        } else {
                            _tmpSpInvoiceId = _cursor.getString(_cursorIndexOfSpInvoiceId);
                        }
                        _item.setSpInvoiceId(_tmpSpInvoiceId);
                        final String _tmpInvoiceRefId;
                        if (_cursor.isNull(_cursorIndexOfInvoiceRefId)) {
                            _tmpInvoiceRefId = null;
                        } else {
                            _tmpInvoiceRefId = _cursor.getString(_cursorIndexOfInvoiceRefId);
                        }
                        _item.setInvoiceRefId(_tmpInvoiceRefId);
                        final String _tmpInvoiceDate;
                        if (_cursor.isNull(_cursorIndexOfInvoiceDate)) {
                            _tmpInvoiceDate = null;
                        } else {
                            _tmpInvoiceDate = _cursor.getString(_cursorIndexOfInvoiceDate);
                        }
                        _item.setInvoiceDate(_tmpInvoiceDate);
                        final String _tmpInvoiceAmount;
                        if (_cursor.isNull(_cursorIndexOfInvoiceAmount)) {
                            _tmpInvoiceAmount = null;
                        } else {
                            _tmpInvoiceAmount = _cursor.getString(_cursorIndexOfInvoiceAmount);
                        }
                        _item.setInvoiceAmount(_tmpInvoiceAmount);
                        final String _tmpCollAmt;
                        if (_cursor.isNull(_cursorIndexOfCollAmt)) {
                            _tmpCollAmt = null;
                        } else {
                            _tmpCollAmt = _cursor.getString(_cursorIndexOfCollAmt);
                        }
                        _item.setCollAmt(_tmpCollAmt);
                        final String _tmpCustomerId;
                        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                            _tmpCustomerId = null;
                        } else {
                            _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
                        }
                        _item.setCustomerId(_tmpCustomerId);
                        final String _tmpCustomerName;
                        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
                            _tmpCustomerName = null;
                        } else {
                            _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
                        }
                        _item.setCustomerName(_tmpCustomerName);
                        final String _tmpCreatedBy;
                        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                            _tmpCreatedBy = null;
                        } else {
                            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                        }
                        _item.setCreatedBy(_tmpCreatedBy);
                        final String _tmpModifiedBy;
                        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
                            _tmpModifiedBy = null;
                        } else {
                            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
                        }
                        _item.setModifiedBy(_tmpModifiedBy);
                        final String _tmpCreatedDate;
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmpCreatedDate = null;
                        } else {
                            _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
                        }
                        _item.setCreatedDate(_tmpCreatedDate);
                        final String _tmpModifiedDate;
                        if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
                            _tmpModifiedDate = null;
                        } else {
                            _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
                        }
                        _item.setModifiedDate(_tmpModifiedDate);
                        final String _tmpPromiseToPayDate;
                        if (_cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                            _tmpPromiseToPayDate = null;
                        } else {
                            _tmpPromiseToPayDate = _cursor.getString(_cursorIndexOfPromiseToPayDate);
                        }
                        _item.setPromiseToPayDate(_tmpPromiseToPayDate);
                        final String _tmpPromiseToPayAmt;
                        if (_cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                            _tmpPromiseToPayAmt = null;
                        } else {
                            _tmpPromiseToPayAmt = _cursor.getString(_cursorIndexOfPromiseToPayAmt);
                        }
                        _item.setPromiseToPayAmt(_tmpPromiseToPayAmt);
                        final String _tmpFollowupDate;
                        if (_cursor.isNull(_cursorIndexOfFollowupDate)) {
                            _tmpFollowupDate = null;
                        } else {
                            _tmpFollowupDate = _cursor.getString(_cursorIndexOfFollowupDate);
                        }
                        _item.setFollowupDate(_tmpFollowupDate);
                        final String _tmpOwnerUserId;
                        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
                            _tmpOwnerUserId = null;
                        } else {
                            _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
                        }
                        _item.setOwnerUserId(_tmpOwnerUserId);
                        final long _tmpLastUpdateTime;
                        // lastUpdateTime is read as a long, and a NULL reads as 0.
                        _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                        _item.setLastUpdateTime(_tmpLastUpdateTime);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        final int _tmpInvoiceType;
                        _tmpInvoiceType = _cursor.getInt(_cursorIndexOfInvoiceType);
                        _item.setInvoiceType(_tmpInvoiceType);
                        final int _tmpIsSync;
                        _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
                        _item.setIsSync(_tmpIsSync);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfUsers)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfUsers);
                        }
                        final List<String> _tmpUsers;
                        // The stored users text is turned back into a list.
                        _tmpUsers = StringListConverter.toStringList(_tmp);
                        _item.setUsers(_tmpUsers);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
                        }
                        final Date _tmpServerLatestTime;
                        // The stored time text is turned back into a Date.
                        _tmpServerLatestTime = DateConverters.stringToDate(_tmp_1);
                        _item.setServerLatestTime(_tmpServerLatestTime);
                        _result.add(_item);
                    }
                    // A new list for each refresh.
                    return _result;
                } finally {
                    // Closes the cursor on every path.
                    _cursor.close();
                }
            }

            // Releases the pooled query when the callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Live list of status 1 invoices whose ownerUserId equals the argument exactly, of any
     * invoiceType, highest serverLatestTime text first.
     */
    @Override
    public LiveData<List<NewInvoiceT>> observeOwnerInvoices(String ownerUserId) {
        // Filters on ownerUserId, not ownerId; these are separate columns, and the users list
        // plays no part here.
        final String _sql = "SELECT * FROM new_invoice_list where ownerUserId =? AND status =1 ORDER BY serverLatestTime DESC";
        // One placeholder, for ownerUserId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null ownerUserId binds NULL and every emission is empty.
        if (ownerUserId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, ownerUserId);
        }
        // Any change to new_invoice_list reruns the owner query.
        return __db.getInvalidationTracker().createLiveData(new String[]{"new_invoice_list"}, false, new Callable<List<NewInvoiceT>>() {
            @Override
            public List<NewInvoiceT> call() throws Exception {
                // Runs the bound statement on Room's background executor.
                final Cursor _cursor = DBUtil.query(NewInvoiceDaoImpl.getDatabase(NewInvoiceDaoImpl.this), _statement, false, null);
                try {
                    final int _cursorIndexOfFbInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbInvoiceId");
                    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
                    final int _cursorIndexOfSpInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spInvoiceId");
                    final int _cursorIndexOfInvoiceRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceRefId");
                    final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceDate");
                    final int _cursorIndexOfInvoiceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceAmount");
                    final int _cursorIndexOfCollAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "collAmt");
                    final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
                    final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
                    final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                    final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
                    final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "promiseToPayDate");
                    final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "promiseToPayAmt");
                    final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followupDate");
                    final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
                    final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfInvoiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceType");
                    final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
                    final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
                    final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
                    // The list holds every owner match.
                    final List<NewInvoiceT> _result = new ArrayList<NewInvoiceT>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final NewInvoiceT _item;
                        _item = new NewInvoiceT();
                        final String _tmpFbInvoiceId;
                        if (_cursor.isNull(_cursorIndexOfFbInvoiceId)) {
                            _tmpFbInvoiceId = null;
                        } else {
                            _tmpFbInvoiceId = _cursor.getString(_cursorIndexOfFbInvoiceId);
                        }
                        _item.setFbInvoiceId(_tmpFbInvoiceId);
                        final String _tmpOwnerId;
                        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                            _tmpOwnerId = null;
                        } else {
                            _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                        }
                        _item.setOwnerId(_tmpOwnerId);
                        final String _tmpSpInvoiceId;
                        if (_cursor.isNull(_cursorIndexOfSpInvoiceId)) {
                            _tmpSpInvoiceId = null;
                        } else {
                            _tmpSpInvoiceId = _cursor.getString(_cursorIndexOfSpInvoiceId);
                        }
                        _item.setSpInvoiceId(_tmpSpInvoiceId);
                        final String _tmpInvoiceRefId;
                        if (_cursor.isNull(_cursorIndexOfInvoiceRefId)) {
                            _tmpInvoiceRefId = null;
                        } else {
                            _tmpInvoiceRefId = _cursor.getString(_cursorIndexOfInvoiceRefId);
                        }
                        _item.setInvoiceRefId(_tmpInvoiceRefId);
                        final String _tmpInvoiceDate;
                        if (_cursor.isNull(_cursorIndexOfInvoiceDate)) {
                            _tmpInvoiceDate = null;
                        } else {
                            _tmpInvoiceDate = _cursor.getString(_cursorIndexOfInvoiceDate);
                        }
                        _item.setInvoiceDate(_tmpInvoiceDate);
                        final String _tmpInvoiceAmount;
                        if (_cursor.isNull(_cursorIndexOfInvoiceAmount)) {
                            _tmpInvoiceAmount = null;
                        } else {
                            _tmpInvoiceAmount = _cursor.getString(_cursorIndexOfInvoiceAmount);
                        }
                        _item.setInvoiceAmount(_tmpInvoiceAmount);
                        final String _tmpCollAmt;
                        if (_cursor.isNull(_cursorIndexOfCollAmt)) {
                            _tmpCollAmt = null;
                        } else {
                            _tmpCollAmt = _cursor.getString(_cursorIndexOfCollAmt);
                        }
                        _item.setCollAmt(_tmpCollAmt);
                        final String _tmpCustomerId;
                        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                            _tmpCustomerId = null;
                        } else {
                            _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
                        }
                        _item.setCustomerId(_tmpCustomerId);
                        final String _tmpCustomerName;
                        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
                            _tmpCustomerName = null;
                        } else {
                            _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
                        }
                        _item.setCustomerName(_tmpCustomerName);
                        final String _tmpCreatedBy;
                        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                            _tmpCreatedBy = null;
                        } else {
                            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                        }
                        _item.setCreatedBy(_tmpCreatedBy);
                        final String _tmpModifiedBy;
                        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
                            _tmpModifiedBy = null;
                        } else {
                            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
                        }
                        _item.setModifiedBy(_tmpModifiedBy);
                        final String _tmpCreatedDate;
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmpCreatedDate = null;
                        } else {
                            _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
                        }
                        _item.setCreatedDate(_tmpCreatedDate);
                        final String _tmpModifiedDate;
                        if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
                            _tmpModifiedDate = null;
                        } else {
                            _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
                        }
                        _item.setModifiedDate(_tmpModifiedDate);
                        final String _tmpPromiseToPayDate;
                        if (_cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                            _tmpPromiseToPayDate = null;
                        } else {
                            _tmpPromiseToPayDate = _cursor.getString(_cursorIndexOfPromiseToPayDate);
                        }
                        _item.setPromiseToPayDate(_tmpPromiseToPayDate);
                        final String _tmpPromiseToPayAmt;
                        if (_cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                            _tmpPromiseToPayAmt = null;
                        } else {
                            _tmpPromiseToPayAmt = _cursor.getString(_cursorIndexOfPromiseToPayAmt);
                        }
                        _item.setPromiseToPayAmt(_tmpPromiseToPayAmt);
                        final String _tmpFollowupDate;
                        if (_cursor.isNull(_cursorIndexOfFollowupDate)) {
                            _tmpFollowupDate = null;
                        } else {
                            _tmpFollowupDate = _cursor.getString(_cursorIndexOfFollowupDate);
                        }
                        _item.setFollowupDate(_tmpFollowupDate);
                        final String _tmpOwnerUserId;
                        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
                            _tmpOwnerUserId = null;
                        } else {
                            _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
                        }
                        _item.setOwnerUserId(_tmpOwnerUserId);
                        final long _tmpLastUpdateTime;
                        _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                        // A NULL lastUpdateTime becomes 0.
                        _item.setLastUpdateTime(_tmpLastUpdateTime);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        final int _tmpInvoiceType;
                        _tmpInvoiceType = _cursor.getInt(_cursorIndexOfInvoiceType);
                        _item.setInvoiceType(_tmpInvoiceType);
                        final int _tmpIsSync;
                        _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
                        _item.setIsSync(_tmpIsSync);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfUsers)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfUsers);
                        }
                        final List<String> _tmpUsers;
                        _tmpUsers = StringListConverter.toStringList(_tmp);
                        // The users list is rebuilt even though this query does not filter on it.
                        _item.setUsers(_tmpUsers);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
                        }
                        final Date _tmpServerLatestTime;
                        _tmpServerLatestTime = DateConverters.stringToDate(_tmp_1);
                        // The rebuilt serverLatestTime is set on the entity.
                        _item.setServerLatestTime(_tmpServerLatestTime);
                        _result.add(_item);
                    }
                    // Emits the full owner list.
                    return _result;
                } finally {
                    // The cursor is closed after each refresh.
                    _cursor.close();
                }
            }

            // Releases the pooled query at collection.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

  /**
   * Pages one customer's status 1 invoices of any invoiceType, highest serverLatestTime text
   * first.
   */
  @Override
  public DataSource.Factory<Integer, NewInvoiceT> pagedCustomerInvoices(String customerId) {
    // Exact customerId match; with no invoiceType test, both invoice types appear together.
    final String _sql = "SELECT * " 
        + " FROM new_invoice_list where (customerId = ? AND status =1) ORDER BY serverLatestTime DESC";
    // One placeholder, for customerId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binds position 1 directly instead of through an _argIndex variable, with the same effect as
    // in the other methods; a null id empties the result.
    if (customerId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, customerId);
    }
    return new DataSource.Factory<Integer, NewInvoiceT>() {
      @Override
      public LimitOffsetDataSource<NewInvoiceT> create() {
        // Passes the table list as an explicit String array instead of varargs. The source still
        // watches only new_invoice_list.
        return new LimitOffsetDataSource<NewInvoiceT>(NewInvoiceDaoImpl.getDatabase(NewInvoiceDaoImpl.this),
            _statement, false, true, new String[]{"new_invoice_list"}) {
          @Override
          public List<NewInvoiceT> convertRows(Cursor cursor) {
            final int _cursorIndexOfFbInvoiceId = CursorUtil.getColumnIndexOrThrow(cursor, "fbInvoiceId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfSpInvoiceId = CursorUtil.getColumnIndexOrThrow(cursor, "spInvoiceId");
            final int _cursorIndexOfInvoiceRefId = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceRefId");
            final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceDate");
            final int _cursorIndexOfInvoiceAmount = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceAmount");
            final int _cursorIndexOfCollAmt = CursorUtil.getColumnIndexOrThrow(cursor, "collAmt");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(cursor, "customerId");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(cursor, "customerName");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayDate");
            final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayAmt");
            final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(cursor, "followupDate");
            final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfInvoiceType = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceType");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            // The list is sized from the page's rows.
            final List<NewInvoiceT> _result = new ArrayList<NewInvoiceT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final NewInvoiceT _item;
              _item = new NewInvoiceT();
              final String _tmpFbInvoiceId;
              if (cursor.isNull(_cursorIndexOfFbInvoiceId)) {
                _tmpFbInvoiceId = null;
              } else {
                _tmpFbInvoiceId = cursor.getString(_cursorIndexOfFbInvoiceId);
              }
              _item.setFbInvoiceId(_tmpFbInvoiceId);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpSpInvoiceId;
              if (cursor.isNull(_cursorIndexOfSpInvoiceId)) {
                _tmpSpInvoiceId = null;
              } else {
                _tmpSpInvoiceId = cursor.getString(_cursorIndexOfSpInvoiceId);
              }
              _item.setSpInvoiceId(_tmpSpInvoiceId);
              final String _tmpInvoiceRefId;
              if (cursor.isNull(_cursorIndexOfInvoiceRefId)) {
                _tmpInvoiceRefId = null;
              } else {
                _tmpInvoiceRefId = cursor.getString(_cursorIndexOfInvoiceRefId);
              }
              _item.setInvoiceRefId(_tmpInvoiceRefId);
              final String _tmpInvoiceDate;
              if (cursor.isNull(_cursorIndexOfInvoiceDate)) {
                _tmpInvoiceDate = null;
              } else {
                _tmpInvoiceDate = cursor.getString(_cursorIndexOfInvoiceDate);
              }
              _item.setInvoiceDate(_tmpInvoiceDate);
              final String _tmpInvoiceAmount;
              if (cursor.isNull(_cursorIndexOfInvoiceAmount)) {
                _tmpInvoiceAmount = null;
              } else {
                _tmpInvoiceAmount = cursor.getString(_cursorIndexOfInvoiceAmount);
              }
              _item.setInvoiceAmount(_tmpInvoiceAmount);
              final String _tmpCollAmt;
              if (cursor.isNull(_cursorIndexOfCollAmt)) {
                _tmpCollAmt = null;
              } else {
                _tmpCollAmt = cursor.getString(_cursorIndexOfCollAmt);
              }
              _item.setCollAmt(_tmpCollAmt);
              final String _tmpCustomerId;
              if (cursor.isNull(_cursorIndexOfCustomerId)) {
                _tmpCustomerId = null;
              } else {
                _tmpCustomerId = cursor.getString(_cursorIndexOfCustomerId);
              }
              _item.setCustomerId(_tmpCustomerId);
              final String _tmpCustomerName;
              if (cursor.isNull(_cursorIndexOfCustomerName)) {
                _tmpCustomerName = null;
              } else {
                _tmpCustomerName = cursor.getString(_cursorIndexOfCustomerName);
              }
              _item.setCustomerName(_tmpCustomerName);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpCreatedDate;
              if (cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmpCreatedDate = null;
              } else {
                _tmpCreatedDate = cursor.getString(_cursorIndexOfCreatedDate);
              }
              _item.setCreatedDate(_tmpCreatedDate);
              final String _tmpModifiedDate;
              if (cursor.isNull(_cursorIndexOfModifiedDate)) {
                _tmpModifiedDate = null;
              } else {
                _tmpModifiedDate = cursor.getString(_cursorIndexOfModifiedDate);
              }
              _item.setModifiedDate(_tmpModifiedDate);
              final String _tmpPromiseToPayDate;
              if (cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                _tmpPromiseToPayDate = null;
              } else {
                _tmpPromiseToPayDate = cursor.getString(_cursorIndexOfPromiseToPayDate);
              }
              _item.setPromiseToPayDate(_tmpPromiseToPayDate);
              final String _tmpPromiseToPayAmt;
              if (cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                _tmpPromiseToPayAmt = null;
              } else {
                _tmpPromiseToPayAmt = cursor.getString(_cursorIndexOfPromiseToPayAmt);
              }
              _item.setPromiseToPayAmt(_tmpPromiseToPayAmt);
              final String _tmpFollowupDate;
              if (cursor.isNull(_cursorIndexOfFollowupDate)) {
                _tmpFollowupDate = null;
              } else {
                _tmpFollowupDate = cursor.getString(_cursorIndexOfFollowupDate);
              }
              _item.setFollowupDate(_tmpFollowupDate);
              final String _tmpOwnerUserId;
              if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                _tmpOwnerUserId = null;
              } else {
                _tmpOwnerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
              }
              _item.setOwnerUserId(_tmpOwnerUserId);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final int _tmpStatus;
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final int _tmpInvoiceType;
              _tmpInvoiceType = cursor.getInt(_cursorIndexOfInvoiceType);
              _item.setInvoiceType(_tmpInvoiceType);
              final int _tmpIsSync;
              _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
              _item.setIsSync(_tmpIsSync);
              final String _tmpUsers;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmpUsers = null;
              } else {
                _tmpUsers = cursor.getString(_cursorIndexOfUsers);
              }
              // StringListConverter rebuilds the users list.
              _item.setUsers(StringListConverter.toStringList(_tmpUsers));
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // DateConverters rebuilds serverLatestTime.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp));
              _result.add(_item);
            }
            // The page in descending server-time order.
            return _result;
          }
        };
      }
    };
  }

  /**
   * Live list of payments whose fbInvoiceId equals the argument, highest serverLatestTime text
   * first. It tracks only new_payment_list, so editing the invoice row itself does not refresh
   * this list.
   */
  @Override
  public LiveData<List<NewPaymentT>> observePaymentsByInvoiceId(String fbInvoiceid) {
    // fbInvoiceId here is the payment's link to an invoice. Equality is exact, and a null argument
    // matches no payment.
    final String _sql = "SELECT * FROM new_payment_list where fbInvoiceId = ? ORDER BY serverLatestTime DESC ";
    // One placeholder, for the invoice id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL and every emission is empty.
    if (fbInvoiceid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, fbInvoiceid);
    }
    // The LiveData watches new_payment_list, so clearing payments with deleteAllPayments makes it
    // emit an empty list.
    return this.__db.getInvalidationTracker().createLiveData(new String[]{"new_payment_list"}, false, new Callable<List<NewPaymentT>>() {
      @Override
      public List<NewPaymentT> call() {
        // Runs the payment query without copying the cursor.
        final Cursor _cursor = DBUtil.query(NewInvoiceDaoImpl.getDatabase(NewInvoiceDaoImpl.this), _statement, false, null);
        try {
          // The 13 payment columns are looked up by name before the loop.
          final int _cursorIndexOfFbPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbPaymentId");
          final int _cursorIndexOfFbInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbInvoiceId");
          final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAmount");
          final int _cursorIndexOfPaidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "paidDate");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
          final int _cursorIndexOfPaidType = CursorUtil.getColumnIndexOrThrow(_cursor, "paidType");
          final int _cursorIndexOfPaymentRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentRefId");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          // Holds every payment for the invoice, since there is no LIMIT.
          final List<NewPaymentT> _result = new ArrayList<NewPaymentT>(_cursor.getCount());
          // Visits payments in descending server-time text order.
          while(_cursor.moveToNext()) {
            final NewPaymentT _item;
            _item = new NewPaymentT();
            final String _tmpFbPaymentId;
            if (_cursor.isNull(_cursorIndexOfFbPaymentId)) {
              _tmpFbPaymentId = null;
            } else {
              _tmpFbPaymentId = _cursor.getString(_cursorIndexOfFbPaymentId);
            }
            _item.setFbPaymentId(_tmpFbPaymentId);
            final String _tmpFbInvoiceId;
            if (_cursor.isNull(_cursorIndexOfFbInvoiceId)) {
              _tmpFbInvoiceId = null;
            } else {
              _tmpFbInvoiceId = _cursor.getString(_cursorIndexOfFbInvoiceId);
            }
            _item.setFbInvoiceId(_tmpFbInvoiceId);
            final String _tmpPaidAmount;
            if (_cursor.isNull(_cursorIndexOfPaidAmount)) {
              _tmpPaidAmount = null;
            } else {
              _tmpPaidAmount = _cursor.getString(_cursorIndexOfPaidAmount);
            }
            _item.setPaidAmount(_tmpPaidAmount);
            final String _tmpPaidDate;
            if (_cursor.isNull(_cursorIndexOfPaidDate)) {
              _tmpPaidDate = null;
            } else {
              _tmpPaidDate = _cursor.getString(_cursorIndexOfPaidDate);
            }
            _item.setPaidDate(_tmpPaidDate);
            final String _tmpPaymentType;
            if (_cursor.isNull(_cursorIndexOfPaymentType)) {
              _tmpPaymentType = null;
            } else {
              _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
            }
            _item.setPaymentType(_tmpPaymentType);
            final String _tmpPaidType;
            if (_cursor.isNull(_cursorIndexOfPaidType)) {
              _tmpPaidType = null;
            } else {
              _tmpPaidType = _cursor.getString(_cursorIndexOfPaidType);
            }
            _item.setPaidType(_tmpPaidType);
            final String _tmpPaymentRefId;
            if (_cursor.isNull(_cursorIndexOfPaymentRefId)) {
              _tmpPaymentRefId = null;
            } else {
              _tmpPaymentRefId = _cursor.getString(_cursorIndexOfPaymentRefId);
            }
            _item.setPaymentRefId(_tmpPaymentRefId);
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            _item.setRemarks(_tmpRemarks);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _item.setOwnerId(_tmpOwnerId);
            final long _tmpLastUpdateTime;
            // lastUpdateTime is read as a long, and a NULL reads as 0.
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.setLastUpdateTime(_tmpLastUpdateTime);
            final int _tmpIsSync;
            // isSync is read as an int, and a NULL reads as 0.
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            _item.setIsSync(_tmpIsSync);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            // DateConverters rebuilds the payment's serverLatestTime from the stored text.
            _item.setServerLatestTime(DateConverters.stringToDate(_tmp));
            _result.add(_item);
          }
          // Emits the full payment list.
          return _result;
        } finally {
          // The cursor is closed after each refresh.
          _cursor.close();
        }
      }

      // Releases the pooled query when the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Pages invoices whose users text contains userId, with status 1, invoiceType 0 and an inclusive
   * promiseToPayDate range, highest serverLatestTime text first. Among the four range queries,
   * this is the one sorted by server time descending.
   */
  @Override
  public DataSource.Factory<Integer, NewInvoiceT> pagedUserInvoicesDateRangeByServerTimeDesc(String userId,
      String startDate, String endDate) {
    // BETWEEN excludes NULL promise dates. The sort is on serverLatestTime, so rows inside the
    // range are not in promise-date order.
    final String _sql = "SELECT * " 
        + " FROM new_invoice_list where (users LIKE '%' || ? || '%' AND status=1 AND promiseToPayDate BETWEEN ? AND ? AND invoiceType =0 OR NULL) ORDER BY serverLatestTime DESC";
    // Three placeholders: userId, startDate, endDate.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // A null userId binds NULL and empties the result.
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // startDate fills position 2, the inclusive lower bound.
    if (startDate == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, startDate);
    }
    // endDate fills position 3, the inclusive upper bound.
    if (endDate == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, endDate);
    }
    // All sources from this factory page the same user and range.
    return new DataSource.Factory<Integer, NewInvoiceT>() {
      @Override
      public LimitOffsetDataSource<NewInvoiceT> create() {
        // Passes the watched table as an explicit array; only new_invoice_list invalidates the
        // pages.
        return new LimitOffsetDataSource<NewInvoiceT>(NewInvoiceDaoImpl.getDatabase(NewInvoiceDaoImpl.this),
            _statement, false, true, new String[]{"new_invoice_list"}) {
          @Override
          public List<NewInvoiceT> convertRows(Cursor cursor) {
            final int _cursorIndexOfFbInvoiceId = CursorUtil.getColumnIndexOrThrow(cursor, "fbInvoiceId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfSpInvoiceId = CursorUtil.getColumnIndexOrThrow(cursor, "spInvoiceId");
            final int _cursorIndexOfInvoiceRefId = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceRefId");
            final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceDate");
            final int _cursorIndexOfInvoiceAmount = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceAmount");
            final int _cursorIndexOfCollAmt = CursorUtil.getColumnIndexOrThrow(cursor, "collAmt");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(cursor, "customerId");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(cursor, "customerName");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayDate");
            final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayAmt");
            final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(cursor, "followupDate");
            final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfInvoiceType = CursorUtil.getColumnIndexOrThrow(cursor, "invoiceType");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            // The list is sized to the page's rows.
            final List<NewInvoiceT> _result = new ArrayList<NewInvoiceT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final NewInvoiceT _item;
              _item = new NewInvoiceT();
              final String _tmpFbInvoiceId;
              if (cursor.isNull(_cursorIndexOfFbInvoiceId)) {
                _tmpFbInvoiceId = null;
              } else {
                _tmpFbInvoiceId = cursor.getString(_cursorIndexOfFbInvoiceId);
              }
              _item.setFbInvoiceId(_tmpFbInvoiceId);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpSpInvoiceId;
              if (cursor.isNull(_cursorIndexOfSpInvoiceId)) {
                _tmpSpInvoiceId = null;
              } else {
                _tmpSpInvoiceId = cursor.getString(_cursorIndexOfSpInvoiceId);
              }
              _item.setSpInvoiceId(_tmpSpInvoiceId);
              final String _tmpInvoiceRefId;
              if (cursor.isNull(_cursorIndexOfInvoiceRefId)) {
                _tmpInvoiceRefId = null;
              } else {
                _tmpInvoiceRefId = cursor.getString(_cursorIndexOfInvoiceRefId);
              }
              _item.setInvoiceRefId(_tmpInvoiceRefId);
              final String _tmpInvoiceDate;
              if (cursor.isNull(_cursorIndexOfInvoiceDate)) {
                _tmpInvoiceDate = null;
              } else {
                _tmpInvoiceDate = cursor.getString(_cursorIndexOfInvoiceDate);
              }
              _item.setInvoiceDate(_tmpInvoiceDate);
              final String _tmpInvoiceAmount;
              if (cursor.isNull(_cursorIndexOfInvoiceAmount)) {
                _tmpInvoiceAmount = null;
              } else {
                _tmpInvoiceAmount = cursor.getString(_cursorIndexOfInvoiceAmount);
              }
              _item.setInvoiceAmount(_tmpInvoiceAmount);
              final String _tmpCollAmt;
              if (cursor.isNull(_cursorIndexOfCollAmt)) {
                _tmpCollAmt = null;
              } else {
                _tmpCollAmt = cursor.getString(_cursorIndexOfCollAmt);
              }
              _item.setCollAmt(_tmpCollAmt);
              final String _tmpCustomerId;
              if (cursor.isNull(_cursorIndexOfCustomerId)) {
                _tmpCustomerId = null;
              } else {
                _tmpCustomerId = cursor.getString(_cursorIndexOfCustomerId);
              }
              _item.setCustomerId(_tmpCustomerId);
              final String _tmpCustomerName;
              if (cursor.isNull(_cursorIndexOfCustomerName)) {
                _tmpCustomerName = null;
              } else {
                _tmpCustomerName = cursor.getString(_cursorIndexOfCustomerName);
              }
              _item.setCustomerName(_tmpCustomerName);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpCreatedDate;
              if (cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmpCreatedDate = null;
              } else {
                _tmpCreatedDate = cursor.getString(_cursorIndexOfCreatedDate);
              }
              _item.setCreatedDate(_tmpCreatedDate);
              final String _tmpModifiedDate;
              if (cursor.isNull(_cursorIndexOfModifiedDate)) {
                _tmpModifiedDate = null;
              } else {
                _tmpModifiedDate = cursor.getString(_cursorIndexOfModifiedDate);
              }
              _item.setModifiedDate(_tmpModifiedDate);
              final String _tmpPromiseToPayDate;
              if (cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                _tmpPromiseToPayDate = null;
              } else {
                _tmpPromiseToPayDate = cursor.getString(_cursorIndexOfPromiseToPayDate);
              }
              _item.setPromiseToPayDate(_tmpPromiseToPayDate);
              final String _tmpPromiseToPayAmt;
              if (cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                _tmpPromiseToPayAmt = null;
              } else {
                _tmpPromiseToPayAmt = cursor.getString(_cursorIndexOfPromiseToPayAmt);
              }
              _item.setPromiseToPayAmt(_tmpPromiseToPayAmt);
              final String _tmpFollowupDate;
              if (cursor.isNull(_cursorIndexOfFollowupDate)) {
                _tmpFollowupDate = null;
              } else {
                _tmpFollowupDate = cursor.getString(_cursorIndexOfFollowupDate);
              }
              _item.setFollowupDate(_tmpFollowupDate);
              final String _tmpOwnerUserId;
              if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                _tmpOwnerUserId = null;
              } else {
                _tmpOwnerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
              }
              _item.setOwnerUserId(_tmpOwnerUserId);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final int _tmpStatus;
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final int _tmpInvoiceType;
              _tmpInvoiceType = cursor.getInt(_cursorIndexOfInvoiceType);
              _item.setInvoiceType(_tmpInvoiceType);
              final int _tmpIsSync;
              _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
              _item.setIsSync(_tmpIsSync);
              final String _tmpUsers;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmpUsers = null;
              } else {
                _tmpUsers = cursor.getString(_cursorIndexOfUsers);
              }
              // StringListConverter rebuilds the users list.
              _item.setUsers(StringListConverter.toStringList(_tmpUsers));
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // DateConverters rebuilds serverLatestTime.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp));
              _result.add(_item);
            }
            // The page in descending server-time order.
            return _result;
          }
        };
      }
    };
  }

  /**
   * Deletes every row in new_payment_list in one transaction and leaves invoices untouched. Once
   * it commits, LiveData observing payments emits empty lists.
   */
  @Override
  public void deleteAllPayments() {
    // Throws if a suspending Room transaction is active.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled DELETE, or a newly compiled one if the shared
    // statement is still held by another call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPayments.acquire();
    // The transaction starts after the statement is acquired, and its end and the release both sit
    // in the finally block.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is ignored, so clearing an
      // already empty table is not an error.
      _stmt.executeUpdateDelete();
      // Marked successful only if the delete did not throw.
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction first, so the delete is committed or rolled back before the statement
      // is handed back.
      __db.endTransaction();
      // Release runs even after a failure. Without it the shared statement would stay marked in
      // use, and later calls would each compile a fresh one.
      __preparedStmtOfClearPayments.release(_stmt);
    }
  }

  /**
   * Deletes every row in new_invoice_list in one transaction. Every LiveData and page source that
   * watches that table refreshes afterwards and finds it empty, while payments are left in place.
   */
  @Override
  public void deleteAllInvoices() {
    // Throws if a suspending Room transaction is active.
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled invoice DELETE, or a fresh one if it is in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearInvoices.acquire();
    __db.beginTransaction();
    try {
      // The deleted-row count is ignored, so an empty table is not an error.
      _stmt.executeUpdateDelete();
      // Marks success only after the delete returns.
      __db.setTransactionSuccessful();
    } finally {
      // Commits or rolls back before the statement is released; observers are told about the
      // commit.
      __db.endTransaction();
      // Hands the statement back so the next call can reuse the compiled copy.
      __preparedStmtOfClearInvoices.release(_stmt);
    }
  }
}
