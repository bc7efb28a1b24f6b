package app.invoice.dao;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import ixdedex.roomdb.tables.NewInvoiceT;

import java.util.ArrayList;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

public final class NewInvoiceDaoImpl implements InvoiceDao {
  public final RoomDatabase __db;

  public final EntityDeletionOrUpdateAdapter<NewInvoiceT> __deletionAdapterOfNewInvoiceT;

  @Override
  public DataSource.Factory<Integer, NewInvoiceT> pagedUserInvoicesDateRangeByServerTimeAsc(
      String name, String fromDate, String toDate) {
    // Matches rows whose users text contains name anywhere. Both promiseToPayDate bounds are
    // inclusive and compared as stored text, so fromDate and toDate must use the same format as
    // the column for the range to hold.
    final String _sql = "SELECT * "
        + " FROM new_invoice_list where (users LIKE '%' || ? || '%' AND status=1 AND promiseToPayDate BETWEEN ? AND ? AND invoiceType =0 OR NULL) ORDER BY serverLatestTime ASC";
    // The 3 must equal the number of ? placeholders; binding uses 1-based indexes in placeholder
    // order: name, fromDate, toDate.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null name binds SQL NULL, so the LIKE pattern is NULL and no row can match through that
    // condition.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    // A null bound makes BETWEEN yield NULL, so a missing date filters rows out rather than
    // leaving that side of the range open.
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    _argIndex = 3;
    if (toDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDate);
    }
    // Each call to create() builds a new data source over the same bound statement. This lets the
    // paging layer replace a source after the table changes without rebinding arguments.
    return new DataSource.Factory<Integer, NewInvoiceT>() {
      @Override
      public LimitOffsetDataSource<NewInvoiceT> create() {
        // The source is not run in a transaction, and it watches new_invoice_list, so writes to
        // that table invalidate the current source and trigger a fresh create().
        return new LimitOffsetDataSource<NewInvoiceT>(NewInvoiceDaoImpl.databaseOf(NewInvoiceDaoImpl.this), _statement, false, true, "new_invoice_list") {
          @Override
          public List<NewInvoiceT> convertRows(Cursor cursor) {
            // Indexes are looked up by name, so the column order of SELECT * does not matter. A
            // column missing from the table throws here before any row is read.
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
            // getCount is the page's row count, so the list is sized once and does not regrow.
            final List<NewInvoiceT> _result = new ArrayList<NewInvoiceT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final NewInvoiceT _item = new NewInvoiceT();
              final String _tmpFbInvoiceId;
              // Each nullable text column is checked before reading, so SQL NULL stays a Java null
              // rather than becoming a string.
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
              // Primitive columns are read without a null check; a NULL in lastUpdateTime, status,
              // invoiceType or isSync reads back as 0.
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
              // users is stored as one text value and split into a list by StringListConverter.
              // The same text is what the LIKE filter searches, so a name can match inside a
              // longer entry.
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfUsers);
              }
              _item.setUsers(StringListConverter.toStringList(_tmp));
              // serverLatestTime is stored as text and parsed by DateConverters. The ORDER BY
              // sorts that stored text, so the ascending order follows string order, not parsed
              // time.
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, NewInvoiceT> pagedUserInvoicesByPromiseDateDesc(String name) {
    // Same user, status and type filter as the date-range query, but ordered by promiseToPayDate
    // as text, descending. Rows whose promise date is NULL sort last in descending order.
    final String _sql = "SELECT * "
        + " FROM new_invoice_list where (users LIKE '%' || ? || '%' AND status=1 AND invoiceType =0 OR NULL) ORDER BY promiseToPayDate DESC";
    // One placeholder, so the count is 1 and only index 1 is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL and the LIKE cannot match, so the result is empty.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return new DataSource.Factory<Integer, NewInvoiceT>() {
      @Override
      public LimitOffsetDataSource<NewInvoiceT> create() {
        // Same contract as the date-range factory: no transaction, and the source is invalidated
        // on writes to new_invoice_list.
        return new LimitOffsetDataSource<NewInvoiceT>(NewInvoiceDaoImpl.databaseOf(NewInvoiceDaoImpl.this), _statement, false, true, "new_invoice_list") {
          @Override
          public List<NewInvoiceT> convertRows(Cursor cursor) {
            // Column lookups are by name; the mapping below must stay in step with the one in the
            // date-range query, since both read the same entity.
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
              // NULL in these primitive columns reads as 0.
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
              // users text is converted into a list.
              _item.setUsers(StringListConverter.toStringList(_tmp));
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // serverLatestTime text is converted to a date.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

}
