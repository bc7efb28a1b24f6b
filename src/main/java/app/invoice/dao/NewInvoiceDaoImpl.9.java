package app.invoice.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import ixdedex.roomdb.tables.NewInvoiceT;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

/**
 * Implements InvoiceDao over the new_invoice_list table. Both queries return LiveData that re-runs
 * its query whenever Room's invalidation tracker reports a write to that table.
 */
public final class NewInvoiceDaoImpl implements InvoiceDao {
    public final RoomDatabase __db;
    public final EntityDeletionOrUpdateAdapter<NewInvoiceT> __deletionOrUpdateAdapterOfNewInvoiceT;

    @Override
    public LiveData<List<NewInvoiceT>> observeInvoicesByPromiseDateRange(
            String startDate, String endDate) {
        // promiseToPayDate is read as a String, so BETWEEN compares text, not calendar dates. Both
        // ends are inclusive. The range is only correct when stored values and both arguments use
        // one fixed-width, most-significant-first format. For example, "2024-03-05" falls between
        // "2024-03-01" and "2024-03-31", but "5/3/2024" would be compared character by character.
        // Only rows with status 1 are returned.
        final String _sql = "SELECT * "
                + " FROM new_invoice_list"
                + " WHERE status = 1 AND promiseToPayDate BETWEEN ? AND ?"
                + " ORDER BY serverLatestTime DESC ";
        // The second argument is the number of ? placeholders in _sql. Keep it equal to the number
        // of bind calls below, or a placeholder stays unbound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Bind indexes are 1-based and follow the order of the ? marks: 1 is the lower bound of
        // BETWEEN, 2 the upper.
        int _argIndex = 1;
        // A null bound is bound as SQL NULL. BETWEEN with a NULL operand is never true, so a null
        // startDate or endDate yields an empty list, not an open-ended range.
        if (startDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, startDate);
        }
        _argIndex = 2;
        if (endDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, endDate);
        }
        // The table list names every table the query reads. If a join to another table is added,
        // that table must be listed too, or writes to it will not refresh observers. The false
        // argument means the callable does not run inside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"new_invoice_list"}, false, new Callable<List<NewInvoiceT>>() {
            @Override
            public List<NewInvoiceT> call() throws Exception {
                // The same _statement is reused each time the LiveData re-queries. For that reason
                // it is not released here after use.
                final Cursor _cursor = DBUtil.query(NewInvoiceDaoImpl.getDatabase(NewInvoiceDaoImpl.this), _statement, false, null);
                try {
                    // Column indexes are looked up by name once per query, not per row.
                    // getColumnIndexOrThrow throws if the table no longer has a column of that
                    // name, so renaming an entity field without a matching schema change fails
                    // here at runtime.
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
                    // getCount() only sizes the list up front. An empty cursor gives an empty
                    // list, never null.
                    final List<NewInvoiceT> _result = new ArrayList<NewInvoiceT>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final NewInvoiceT _item;
                        _item = new NewInvoiceT();
                        final String _tmpFbInvoiceId;
                        // Nullable text columns are checked with isNull first, so a NULL column
                        // reaches the entity as a Java null and not as an empty string.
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
                        // lastUpdateTime, status, invoiceType and isSync map to primitives and
                        // have no isNull check. A NULL in any of them is read as 0.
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
                        // users is stored as one text column. StringListConverter turns it back
                        // into a List, and a NULL column passes null to the converter.
                        if (_cursor.isNull(_cursorIndexOfUsers)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfUsers);
                        }
                        final List<String> _tmpUsers;
                        _tmpUsers = StringListConverter.toStringList(_tmp);
                        _item.setUsers(_tmpUsers);
                        final String _tmp_1;
                        // serverLatestTime is stored as text and rebuilt into a Date by
                        // DateConverters. The ORDER BY in the query sorts the stored text, so
                        // newest-first order depends on the converter writing a format that sorts
                        // correctly as text.
                        if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
                        }
                        final Date _tmpServerLatestTime;
                        _tmpServerLatestTime = DateConverters.stringToDate(_tmp_1);
                        _item.setServerLatestTime(_tmpServerLatestTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement is handed back to Room's pool only when this callable is
            // garbage-collected. By then the LiveData can no longer re-run it, which is why the
            // release happens here and not after each call.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Observes active (status 1) invoices whose ownerUserId equals the argument, newest
     * serverLatestTime first.
     */
    @Override
    public LiveData<List<NewInvoiceT>> observeOwnerInvoices(String ownerUserId) {
        // "= ?" never matches SQL NULL. Passing a null ownerUserId binds NULL and always produces
        // an empty list; rows whose ownerUserId is NULL are never returned.
        final String _sql = "SELECT * FROM new_invoice_list where ownerUserId =? AND status =1 ORDER BY serverLatestTime DESC";
        // The query has one placeholder, so exactly one bind at index 1 follows.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (ownerUserId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, ownerUserId);
        }
        // Refreshes on any write to new_invoice_list, including writes to other owners' rows,
        // because invalidation is per table, not per row.
        return __db.getInvalidationTracker().createLiveData(new String[]{"new_invoice_list"}, false, new Callable<List<NewInvoiceT>>() {
            @Override
            public List<NewInvoiceT> call() throws Exception {
                // Re-executes the shared statement on each refresh. The statement stays acquired
                // until finalize below.
                final Cursor _cursor = DBUtil.query(NewInvoiceDaoImpl.getDatabase(NewInvoiceDaoImpl.this), _statement, false, null);
                try {
                    // Same name-based column lookup as the date-range query. Both readers must be
                    // kept in step with the NewInvoiceT columns.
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
                    // An empty result gives an empty list, never null.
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
                        // Primitive columns without an isNull check read NULL as 0 here as well.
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
                        // users and serverLatestTime go through the same converters as in the
                        // date-range query, so a change to their stored format affects both
                        // methods.
                        if (_cursor.isNull(_cursorIndexOfUsers)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfUsers);
                        }
                        final List<String> _tmpUsers;
                        _tmpUsers = StringListConverter.toStringList(_tmp);
                        _item.setUsers(_tmpUsers);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
                        }
                        final Date _tmpServerLatestTime;
                        _tmpServerLatestTime = DateConverters.stringToDate(_tmp_1);
                        _item.setServerLatestTime(_tmpServerLatestTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement is released once, when the callable is collected, and not after each
            // refresh.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

}
