package app.invoice.dao;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import ixdedex.roomdb.tables.NewInvoiceT;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

// Room-backed implementation of InvoiceDao.
@SuppressWarnings({"unchecked", "deprecation"})
public final class NewInvoiceDaoImpl implements InvoiceDao {
  public final RoomDatabase __db;

  public final EntityDeletionOrUpdateAdapter<NewInvoiceT> __updateAdapterOfNewInvoiceT;

  public final SharedSQLiteStatement __preparedStmtOfClearInvoicesStatement;

  public final SharedSQLiteStatement __preparedStmtOfClearPaymentsStatement;

  @Override
  public DataSource.Factory<Integer, NewInvoiceT> pagedUserInvoicesDateRangeByPromiseAsc(
      final String users, final String startDate, final String endDate) {
    // Matches rows whose users text contains the bound value anywhere, since the pattern is built
    // as '%' + value + '%'. A value holding % or _ acts as a wildcard. A null value makes LIKE
    // yield NULL, so no row passes that test. The dates are bound as text, so BETWEEN compares
    // them as strings and includes both ends. The range only orders correctly when both bounds and
    // the stored promiseToPayDate share one sortable format.
    final String _sql = "SELECT *  FROM new_invoice_list where (users LIKE '%' || ? || '%' AND status=1 AND promiseToPayDate BETWEEN ? AND ? AND invoiceType =0 OR NULL) ORDER BY promiseToPayDate ASC";
    // The statement has exactly three placeholders, which must be bound in the order they appear
    // in the SQL: users, then startDate, then endDate. It is built once here and shared by every
    // data source the factory creates, so its bindings stay fixed for the factory's lifetime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (users == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, users);
    }
    _argIndex = 2;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 3;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    // A new data source is made on each invalidation. All of them page the same bound query by
    // limit and offset, so rows keep the order of the ORDER BY clause across pages.
    return new DataSource.Factory<Integer, NewInvoiceT>() {
      @Override
      public LimitOffsetDataSource<NewInvoiceT> create() {
        // The false argument runs each page query outside a transaction. The true argument,
        // together with the table name, has the source invalidate itself when new_invoice_list
        // changes, so the paged list reloads after writes such as updateInvoice.
        return new LimitOffsetDataSource<NewInvoiceT>(NewInvoiceDaoImpl.getDatabase(NewInvoiceDaoImpl.this), _statement, false, true, "new_invoice_list") {
          @Override
          public List<NewInvoiceT> convertRows(Cursor cursor) {
            // Columns are looked up by name once per page instead of once per row. A column
            // missing from the result throws here, before any row is read.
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
            // Sized to the page's row count, so the list never grows while rows are added.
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
              // Primitive columns are read without a null check. A NULL stored in lastUpdateTime,
              // status, invoiceType or isSync comes back as 0.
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
              // Users is kept in one text column. The converter turns it back into the list the
              // entity holds, and it receives null when the column is NULL.
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfUsers);
              }
              final List<String> _tmpUsers = StringListConverter.toStringList(_tmp);
              _item.setUsers(_tmpUsers);
              // The server time is stored as text and parsed back to a Date by the converter. A
              // NULL column passes null to the converter.
              final Date _tmpServerLatestTime;
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              _tmpServerLatestTime = DateConverters.stringToDate(_tmp_1);
              _item.setServerLatestTime(_tmpServerLatestTime);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public void updateInvoice(final NewInvoiceT task) {
    // Fails fast if called from inside a suspending Room transaction, where this blocking
    // transaction would conflict.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates the row matched by the entity's primary key. If no row matches, nothing changes
      // and no error is raised.
      __updateAdapterOfNewInvoiceT.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when the update throws. Without setTransactionSuccessful the transaction is
      // rolled back, so a failed update leaves the table unchanged.
      __db.endTransaction();
    }
  }

  @Override
  public DataSource.Factory<Integer, NewInvoiceT> pagedUserInvoicesByServerTimeAscNoDate(
      final String users) {
    // Same row filter as the date-range query, minus the promiseToPayDate bounds, but ordered by
    // serverLatestTime. That column holds the converter's text form, so the order is the string
    // order of that text.
    final String _sql = "SELECT *  FROM new_invoice_list where (users LIKE '%' || ? || '%' AND status =1 AND invoiceType =0 OR NULL) ORDER BY serverLatestTime ASC";
    // One placeholder, for users, bound once and shared by every data source the factory creates.
    // A null users binds NULL, and LIKE then matches no row on that test.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (users == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, users);
    }
    return new DataSource.Factory<Integer, NewInvoiceT>() {
      @Override
      public LimitOffsetDataSource<NewInvoiceT> create() {
        // Registers an observer on new_invoice_list so writes to that table invalidate the current
        // page source.
        return new LimitOffsetDataSource<NewInvoiceT>(NewInvoiceDaoImpl.getDatabase(NewInvoiceDaoImpl.this), _statement, false, true, "new_invoice_list") {
          @Override
          public List<NewInvoiceT> convertRows(Cursor cursor) {
            // Column positions are resolved by name per page, and a missing column throws before
            // any row is mapped.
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
              // As in the date-range query, NULL in these primitive columns is read as 0.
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
              // Rebuilds the users list from its single stored text value, and passes null through
              // when the column is NULL.
              final List<String> _tmpUsers = StringListConverter.toStringList(_tmp);
              _item.setUsers(_tmpUsers);
              final Date _tmpServerLatestTime;
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              _tmpServerLatestTime = DateConverters.stringToDate(_tmp_1);
              _item.setServerLatestTime(_tmpServerLatestTime);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

}
