package app.invoice.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import ixdedex.roomdb.tables.NewInvoiceT;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

// Room DAO implementation for the new_invoice_list table: observable and paged queries
// for the invoices of one user.
@SuppressWarnings({"unchecked", "deprecation"})
public final class NewInvoiceDaoImpl implements InvoiceDao {
  public final RoomDatabase __db;

  public final EntityDeletionOrUpdateAdapter<NewInvoiceT> __deletionAdapter;

  // Returns every matching invoice for the given user as one observable list that reloads whenever
  // the invoice table changes.
  @Override
  public LiveData<List<NewInvoiceT>> observeUserInvoices(String currentUserId) {
    // Rows match when the bound id appears anywhere inside the stored users text, because LIKE
    // with a leading and trailing wildcard is a substring test. An id that is a prefix or part of
    // another id also matches, and any % or _ in the id acts as a wildcard. Newest rows come first
    // by serverLatestTime.
    final String _sql = "SELECT * FROM new_invoice_list where (users LIKE '%' || ? || '%' AND status =1 AND invoiceType =0 OR NULL) ORDER BY serverLatestTime DESC";
    // One placeholder, so the statement is acquired with one argument slot. Changing the number of
    // ? marks in the SQL means changing this count too.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null id, NULL is bound and LIKE against NULL is never true in SQLite, so the users
    // condition fails for every row.
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    // The LiveData re-runs the callable each time new_invoice_list is invalidated, so observers
    // get a fresh full list after every write to that table. The false flag means the query does
    // not run inside a transaction. Any table read by the SQL must be listed here, or changes to
    // it will not trigger a refresh.
    return __db.getInvalidationTracker().createLiveData(new String[]{"new_invoice_list"}, false, new Callable<List<NewInvoiceT>>() {
      @Override
      public List<NewInvoiceT> call() throws Exception {
        // The same bound statement is reused on every re-run. The cursor is not copied to memory
        // first and takes no cancellation signal.
        final Cursor _cursor = DBUtil.query(NewInvoiceDaoImpl.getDatabase(NewInvoiceDaoImpl.this), _statement, false, null);
        try {
          // Column indexes are looked up by name once per query rather than per row. A missing
          // column throws here, before any rows are read, so column names must stay in step with
          // the table schema.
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
          // Sizing the list with the row count avoids regrowth. An empty result gives an empty
          // list, never null.
          final List<NewInvoiceT> _result = new ArrayList<NewInvoiceT>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NewInvoiceT _item;
            _item = new NewInvoiceT();
            final String _tmpFbInvoiceId;
            // Each text column is checked for NULL first, so a NULL column reaches the entity as
            // Java null rather than a string.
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
            // These four columns are read as primitives without a NULL check. The SQLite cursor
            // returns 0 for a NULL column, so a missing value and an actual 0 look the same to
            // callers.
            _item.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _item.setInvoiceType(_cursor.getInt(_cursorIndexOfInvoiceType));
            _item.setIsSync(_cursor.getInt(_cursorIndexOfIsSync));
            // users is stored as one text value and turned into a list by the converter. The LIKE
            // filter above searches that stored text, not the list elements, so the converter's
            // text format decides what the filter can match.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUsers);
            }
            final List<String> _tmpUsers;
            // A NULL column passes null into the converter, and the resulting list is whatever the
            // converter returns for null.
            _tmpUsers = StringListConverter.toStringList(_tmp);
            _item.setUsers(_tmpUsers);
            // serverLatestTime is read as text and parsed by the date converter. ORDER BY in the
            // SQL compares the stored values, not the parsed Date objects.
            final Date _tmpServerLatestTime;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _tmpServerLatestTime = DateConverters.stringToDate(_tmp_1);
            _item.setServerLatestTime(_tmpServerLatestTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping throws, so a failed refresh does not leak it.
          // The statement is not released here because later refreshes still need it.
          _cursor.close();
        }
      }

      // The statement is released only when the callable is garbage-collected, because every
      // re-run of the LiveData query binds to this same statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Pages the same rows, filter and order as observeUserInvoices, for use with the paging library.
  @Override
  public DataSource.Factory<Integer, NewInvoiceT> pagedUserInvoicesByServerTimeDescAlt(
      String currentUserId) {
    // This SQL must stay identical to observeUserInvoices if both views are meant to show the same
    // rows.
    final String _sql = "SELECT * " + 
            " FROM new_invoice_list where (users LIKE '%' || ? || '%' AND status =1 AND invoiceType =0 OR NULL) ORDER BY serverLatestTime DESC";
    // Every data source made by the factory below shares this one statement and its bound id. The
    // statement is never released in this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currentUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentUserId);
    }
    // A new data source is created each time the previous one is invalidated, and each one
    // re-reads the table with the same id.
    return new DataSource.Factory<Integer, NewInvoiceT>() {
      @Override
      public LimitOffsetDataSource<NewInvoiceT> create() {
        // The flags mean no wrapping transaction and that the source registers an observer on
        // new_invoice_list, so a write to that table invalidates it and the factory builds a new
        // one. The base class adds LIMIT and OFFSET to the statement for each page and counts the
        // total rows.
        return new LimitOffsetDataSource<NewInvoiceT>(NewInvoiceDaoImpl.getDatabase(NewInvoiceDaoImpl.this), _statement, false, true, "new_invoice_list") {
          @Override
          public List<NewInvoiceT> convertRows(Cursor cursor) {
            // Indexes are looked up again for every page, because each page comes from its own
            // cursor.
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
            // The list holds one page; a page past the end gives an empty list.
            final List<NewInvoiceT> _result = new ArrayList<NewInvoiceT>(cursor.getCount());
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
              // As in the observable query, a NULL in these columns comes back as 0.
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
              // The list conversion and date parsing below must stay the same as in
              // observeUserInvoices, so both methods build the same entity from the same row.
              _tmpUsers = StringListConverter.toStringList(_tmp);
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
