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

import db.converters.ServerTimeConverter;
import db.converters.UserListConverter;

/**
 * Room DAO implementation that pages rows of new_invoice_list into NewInvoiceT objects. Each query
 * builds one bound statement and hands it to a LimitOffsetDataSource. That data source adds the
 * LIMIT and OFFSET for each page and calls convertRows for the rows of that page.
 */
public final class NewInvoiceDaoImpl implements InvoiceDao {
  public final RoomDatabase __db;

  public final EntityDeletionOrUpdateAdapter<NewInvoiceT> __deletionAdapterOfNewInvoiceT;

  /**
   * Pages invoices whose users column contains userName as a substring, newest serverLatestTime
   * first. A null userName makes '%' || NULL || '%' evaluate to NULL, so the LIKE term matches no
   * row.
   */
  @Override
  public DataSource.Factory<Integer, NewInvoiceT> pagedUserInvoicesByServerTimeDesc(String userName) {
    // The text argument is wrapped in '%' on both sides inside SQL rather than in Java. Any '%' or
    // '_' that userName itself contains also acts as a LIKE wildcard. By SQLite's default, LIKE
    // ignores case only for ASCII letters. Because the match is a plain substring test on the
    // stored users text, a name such as "ann" also matches a stored "joanna".
    final String _sql = "SELECT *  FROM new_invoice_list where (users LIKE '%' || ? || '%' AND status =1 AND invoiceType =0 OR NULL) ORDER BY serverLatestTime DESC";
    // The second argument is the number of ? placeholders in _sql. It must be kept equal to them
    // when the query changes, or binding or execution fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Placeholders are numbered from 1, not 0.
    int _argIndex = 1;
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    // The statement is acquired and bound once, here, and every data source this factory creates
    // reuses it. A source is recreated after invalidation and runs again with the same bound
    // userName.
    return new DataSource.Factory<Integer, NewInvoiceT>() {
      @Override
      public LimitOffsetDataSource<NewInvoiceT> create() {
        // Passing "new_invoice_list" ties invalidation to that table. Any write to it invalidates
        // the current source, and paging then calls create() again to reload.
        return new LimitOffsetDataSource<NewInvoiceT>(NewInvoiceDaoImpl.getDatabase(NewInvoiceDaoImpl.this), _statement, false, true, "new_invoice_list") {
          @Override
          public List<NewInvoiceT> convertRows(Cursor cursor) {
            // Column indexes are looked up by name once per page, not once per row.
            // getColumnIndexOrThrow fails fast if a renamed or dropped column no longer appears in
            // the SELECT * result.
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
            // The list is sized to the row count of this page's cursor, so adding rows never
            // resizes it.
            final List<NewInvoiceT> _result = new ArrayList<NewInvoiceT>(cursor.getCount());
            // The loop starts from the cursor's current position before the first row. Every row
            // of the page becomes one item, in the cursor's order, which keeps the ORDER BY.
            while(cursor.moveToNext()) {
              final NewInvoiceT _item;
              _item = new NewInvoiceT();
              final String _tmpFbInvoiceId;
              // A SQL NULL is kept as a Java null rather than read through getString, so the
              // entity can tell a missing value from an empty one.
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
              // These four columns are read straight into primitives with no isNull check. A NULL
              // stored in lastUpdateTime, status, invoiceType or isSync reads back as 0 from
              // SQLite, which is indistinguishable from a stored 0.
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
              // UserListConverter. Whatever that converter writes must stay searchable by the LIKE
              // substring test above.
              _item.setUsers(UserListConverter.fromString(_tmpUsers));
              // The temporary is passed to ServerTimeConverter even when it is null, so that
              // converter decides what a missing serverLatestTime becomes.
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              _item.setServerLatestTime(ServerTimeConverter.fromString(_tmp));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Pages invoices with status 1 and invoiceType 1 that match any one of three tests: customerName
   * contains the first argument, spInvoiceId equals the second, or invoiceRefId equals the third.
   * Results come newest serverLatestTime first.
   */
  @Override
  public DataSource.Factory<Integer, NewInvoiceT> searchInvoicesTypeOne(String customerName,
      String spInvoiceId, String invoiceRefId) {
    // The OR group sits inside its own parentheses, so the status and invoiceType filters apply to
    // every alternative. A null argument never matches, because LIKE NULL and = NULL both yield
    // NULL. An empty customerName becomes '%%' and matches every non-null customerName, which
    // makes the two id tests irrelevant. The id tests are exact, case-sensitive comparisons,
    // unlike the LIKE test.
    final String _sql = "SELECT *  FROM new_invoice_list WHERE ((customerName LIKE '%' || ? || '%' or spInvoiceId =? or invoiceRefId =?) AND status =1 AND invoiceType =1) ORDER BY serverLatestTime DESC ";
    // Three placeholders, bound in the same order as they appear in _sql: customerName, then
    // spInvoiceId, then invoiceRefId. Reordering the SQL terms without reordering the bindings
    // silently searches the wrong columns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (customerName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerName);
    }
    // Each index is set explicitly rather than incremented, so every binding is tied to a fixed
    // placeholder position.
    _argIndex = 2;
    if (spInvoiceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, spInvoiceId);
    }
    _argIndex = 3;
    if (invoiceRefId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, invoiceRefId);
    }
    // As in the query above, this one bound statement is shared by every data source the factory
    // creates. To change the search terms, call this method again rather than reusing the old
    // factory.
    return new DataSource.Factory<Integer, NewInvoiceT>() {
      @Override
      public LimitOffsetDataSource<NewInvoiceT> create() {
        // Invalidation again watches only new_invoice_list, so a write to that table triggers a
        // reload of the search results.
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
            // Sized from the page cursor's row count, which is at most the page size that
            // LimitOffsetDataSource requested.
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
              // As in the first query, NULL in these integer columns becomes 0 on read.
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
              _item.setUsers(UserListConverter.fromString(_tmpUsers));
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // Each built row gets its serverLatestTime from ServerTimeConverter. Its users list
              // likewise comes from UserListConverter, so these rows have the same shape as the
              // ones the first query returns.
              _item.setServerLatestTime(ServerTimeConverter.fromString(_tmp));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
}
