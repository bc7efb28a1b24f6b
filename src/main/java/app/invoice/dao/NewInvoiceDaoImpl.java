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

// Room DAO for invoices and payments: holds the database reference, the entity
// adapters and the statements that clear the invoice and payment tables.
public final class NewInvoiceDaoImpl implements InvoiceDao {
  
  public final RoomDatabase __db;

  /**
   * Used for writing invoice rows. On a conflict it replaces the existing row.
   */
  public final EntityInsertionAdapter<NewInvoiceT> __insertionAdapterOfNewInvoiceT;

  /**
   * Updates invoice rows matched by fbInvoiceId.
   */
  public final EntityDeletionOrUpdateAdapter<NewInvoiceT> __updateAdapterOfNewInvoiceT;

  /**
   * Shared statement that empties new_payment_list. SharedSQLiteStatement reuses one compiled
   * statement while it is not in use, so callers must release it after each run.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearPayments;

  /**
   * Shared statement that empties new_invoice_list, and it is reused on the same terms as the
   * payment one.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearInvoices;

  /**
   * The adapters and statements built here all share this database. Each one compiles its SQL from
   * createQuery when it is first used.
   */
  public NewInvoiceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Payment insertion adapter; created but not kept.
    new EntityInsertionAdapter<NewPaymentT>(__db) {
      @Override
      public String createQuery() {
        // The 13 placeholders pair in order with the 13 columns listed, and bind() below fills
        // them in that same order.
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
        // lastUpdateTime and isSync are bound as integers with no null branch, so each insert
        // always writes them.
        stmt.bindLong(11, value.getLastUpdateTime());
        stmt.bindLong(12, value.getIsSync());
        final String _tmp;
        // The date is stored in the converter's text form. A null result is written as NULL.
        _tmp = DateConverters.dateToString(value.getServerLatestTime());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
      }
    };
    this.__insertionAdapterOfNewInvoiceT = new EntityInsertionAdapter<NewInvoiceT>(__db) {
      @Override
      public String createQuery() {
        // Placeholder N binds to the Nth column in this list, so the bind calls below must keep
        // this exact order. INSERT OR REPLACE means a row whose key or unique value already exists
        // is deleted and the new row is written in its place, with no error raised.
        return "INSERT OR REPLACE INTO `new_invoice_list` (`fbInvoiceId`,`ownerId`,`spInvoiceId`,`invoiceRefId`,`invoiceDate`,`invoiceAmount`,`collAmt`,`customerId`,`customerName`,`createdBy`,`modifiedBy`,`createdDate`,`modifiedDate`,`promiseToPayDate`,`promiseToPayAmt`,`followupDate`,`ownerUserId`,`lastUpdateTime`,`status`,`invoiceType`,`isSync`,`users`,`serverLatestTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewInvoiceT value) {
        // Each text field binds NULL when its getter returns null, because bindString cannot take
        // a null value.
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
        // These four fields are bound as integers with no null branch, so every insert always
        // writes a value to each of them.
        stmt.bindLong(18, value.getLastUpdateTime());
        stmt.bindLong(19, value.getStatus());
        stmt.bindLong(20, value.getInvoiceType());
        stmt.bindLong(21, value.getIsSync());
        final String _tmp;
        // The whole users list is stored in one text column in the converter's encoding. When the
        // converter returns null, the column is written as NULL.
        _tmp = StringListConverter.fromStringList(value.getUsers());
        if (_tmp == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp);
        }
        final String _tmp_1;
        // serverLatestTime is stored as text. When the converter gives null, the column is written
        // as SQL NULL rather than an empty string.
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
        // A null fbPaymentId deletes nothing, because `= NULL` matches no row.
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
        // A null id binds NULL, and `= NULL` is never true in SQL, so such an entity deletes
        // nothing.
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
        // The 14th placeholder is the WHERE key, and the same rule as the invoice update applies.
        // With a null fbPaymentId, no row matches and the update changes nothing.
        if (value.getFbPaymentId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFbPaymentId());
        }
      }
    };
    this.__updateAdapterOfNewInvoiceT = new EntityDeletionOrUpdateAdapter<NewInvoiceT>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE means that if the new values collide with another row's unique value,
        // that other row is deleted rather than the update failing.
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
        stmt.bindLong(18, value.getLastUpdateTime());
        stmt.bindLong(19, value.getStatus());
        stmt.bindLong(20, value.getInvoiceType());
        stmt.bindLong(21, value.getIsSync());
        final String _tmp;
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
        // The 24th placeholder is the WHERE key and gets the same fbInvoiceId as position 1. The
        // row is therefore matched by its current id, and this adapter cannot move a row to a new
        // id. A null id makes the WHERE test `= NULL`, which matches no row, so nothing is
        // updated.
        if (value.getFbInvoiceId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFbInvoiceId());
        }
      }
    };
    this.__preparedStmtOfClearPayments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every payment row is removed. Invoice rows are left as they
        // are.
        final String _query = "Delete from new_payment_list";
        return _query;
      }
    };
    this.__preparedStmtOfClearInvoices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every invoice row is removed. Payment rows are not touched
        // by this statement.
        final String _query = "Delete from new_invoice_list";
        return _query;
      }
    };
  }

  /**
   * Gives static access to the database held by the given DAO. A null dao throws
   * NullPointerException.
   */
  public static RoomDatabase getDatabase(NewInvoiceDaoImpl dao) {
    return dao.__db;
  }

  // This DAO needs no extra type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

}
