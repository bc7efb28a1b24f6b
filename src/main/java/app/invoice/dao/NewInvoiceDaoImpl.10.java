package app.invoice.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ixdedex.roomdb.tables.NewInvoiceT;
import ixdedex.roomdb.tables.NewPaymentT;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

/**
 * Room DAO for the new_invoice_list and new_payment_list tables. Queries bind each argument in
 * placeholder order, and rows are mapped column by column into NewInvoiceT or NewPaymentT
 * entities.
 */
public final class NewInvoiceDaoImpl implements InvoiceDao {
  public final RoomDatabase database;

  public final EntityDeletionOrUpdateAdapter<NewInvoiceT> newInvoiceUpdateAdapter;

  public final SharedSQLiteStatement clearPaymentsStatement;

  public final SharedSQLiteStatement clearInvoicesStatement;

  @Override
  public DataSource.Factory<Integer, NewInvoiceT> pagedCustomerInvoices(String customerId) {
    // Only rows with status 1 are paged, newest serverLatestTime first. serverLatestTime is read
    // back as a string and parsed by DateConverters, so this ordering is by the stored text.
    final String _sql = "SELECT * " 
        + " FROM new_invoice_list where (customerId = ? AND status =1) ORDER BY serverLatestTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null customerId binds SQL NULL, and customerId = NULL is never true, so the factory
    // produces an empty list rather than invoices with a null customer.
    if (customerId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, customerId);
    }
    // The single bound statement is captured and shared by every DataSource this factory creates.
    // This lets the paging library recreate sources after an invalidation of new_invoice_list
    // without rebinding arguments.
    return new DataSource.Factory<Integer, NewInvoiceT>() {
      @Override
      public LimitOffsetDataSource<NewInvoiceT> create() {
        // The table array tells Room which table's changes invalidate the current source,
        // prompting the pager to create a fresh one. A query that also read another table would
        // need that table listed too.
        return new LimitOffsetDataSource<NewInvoiceT>(NewInvoiceDaoImpl.accessDatabase(NewInvoiceDaoImpl.this),
            _statement, false, true, new String[]{"new_invoice_list"}) {
          @Override
          public List<NewInvoiceT> convertRows(Cursor cursor) {
            // Columns are looked up by name once per page, and the lookup throws if the table
            // lacks a column. Renaming an entity field therefore fails here at runtime rather than
            // silently yielding null.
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
              // lastUpdateTime, status, invoiceType and isSync are read without a null check. A
              // NULL in any of these columns comes back from the cursor as 0.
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
              // The users column is stored as a single string and expanded into a list by
              // StringListConverter. The LIKE filter in the date-range query searches that same
              // stored string.
              _item.setUsers(StringListConverter.toStringList(_tmpUsers));
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // serverLatestTime is kept as text in the table and turned back into a date here, so
              // its stored format has to be one DateConverters.stringToDate can parse.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public LiveData<List<NewPaymentT>> observePaymentsByInvoiceId(String fbInvoiceid) {
    final String _sql = "SELECT * FROM new_payment_list where fbInvoiceId = ? ORDER BY serverLatestTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null invoice id binds NULL, and fbInvoiceId = NULL matches nothing, so the LiveData emits
    // an empty list.
    if (fbInvoiceid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, fbInvoiceid);
    }
    // The query re-runs whenever new_payment_list changes while the LiveData is observed. The
    // false argument means the query does not run inside a transaction.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"new_payment_list"}, false, new Callable<List<NewPaymentT>>() {
      @Override
      public List<NewPaymentT> call() {
        // The cursor is closed in finally, so it is released even if a column lookup throws
        // because of a schema mismatch.
        final Cursor _cursor = DBUtil.query(NewInvoiceDaoImpl.accessDatabase(NewInvoiceDaoImpl.this), _statement, false, null);
        try {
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
          final List<NewPaymentT> _result = new ArrayList<NewPaymentT>(_cursor.getCount());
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
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.setLastUpdateTime(_tmpLastUpdateTime);
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            _item.setIsSync(_tmpIsSync);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _item.setServerLatestTime(DateConverters.stringToDate(_tmp));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query statement is handed back only when this callable is garbage-collected,
      // because the LiveData may re-run the query many times before that.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public DataSource.Factory<Integer, NewInvoiceT> pagedUserInvoicesDateRangeByServerTimeDesc(String userId,
      String startDate, String endDate) {
    // The user id is matched as a substring of the stored users text, so an id that is contained
    // inside a longer id also matches. BETWEEN compares promiseToPayDate as text, which orders
    // dates correctly only if both sides use a fixed-width, most-significant-first format.
    final String _sql = "SELECT * " 
        + " FROM new_invoice_list where (users LIKE '%' || ? || '%' AND status=1 AND promiseToPayDate BETWEEN ? AND ? AND invoiceType =0 OR NULL) ORDER BY serverLatestTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // A null userId binds SQL NULL, and '%' || NULL || '%' is NULL, so LIKE never matches and no
    // rows come back. The same holds for a null startDate or endDate in the BETWEEN.
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    if (startDate == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, startDate);
    }
    if (endDate == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, endDate);
    }
    return new DataSource.Factory<Integer, NewInvoiceT>() {
      @Override
      public LimitOffsetDataSource<NewInvoiceT> create() {
        return new LimitOffsetDataSource<NewInvoiceT>(NewInvoiceDaoImpl.accessDatabase(NewInvoiceDaoImpl.this),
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
              _item.setUsers(StringListConverter.toStringList(_tmpUsers));
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public void deleteAllPayments() {
    // Room's check forbids calling this blocking method from inside a coroutine-suspending
    // transaction, where it could deadlock on the connection.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = clearPaymentsStatement.acquire();
    database.beginTransaction();
    try {
      // Deletes every payment row inside a transaction. endTransaction in finally rolls back if
      // the delete throws, because setTransactionSuccessful is then never reached.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The shared statement goes back to its pool only after the transaction ends, so it is
      // reused even when the delete fails.
      clearPaymentsStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAllInvoices() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = clearInvoicesStatement.acquire();
    database.beginTransaction();
    try {
      // Same pattern as deleteAllPayments, applied to invoices. Payments are cleared by a separate
      // call, so running one without the other can leave payment rows whose fbInvoiceId points at
      // no invoice.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearInvoicesStatement.release(_stmt);
    }
  }

}
