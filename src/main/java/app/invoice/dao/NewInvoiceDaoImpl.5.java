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

/**
 * Room data access for the new_invoice_list table. Every query maps rows onto NewInvoiceT field by
 * field, and every observable result re-runs its query whenever the table changes.
 */
public final class NewInvoiceDaoImpl implements InvoiceDao {

    public final RoomDatabase database;
    public final EntityDeletionOrUpdateAdapter<NewInvoiceT> invoiceDeletionOrUpdateAdapter;

    @Override
    public LiveData<NewInvoiceT> observeInvoiceById(String taskId) {
        final String _sql = "SELECT * FROM new_invoice_list where fbInvoiceId = ? ORDER BY serverLatestTime DESC ";
        // One argument slot for the fbInvoiceId placeholder. The statement is bound once here and
        // is not rebound on later re-runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null taskId binds SQL NULL. In SQL, "fbInvoiceId = NULL" never matches, so the
        // LiveData then always emits null rather than failing.
        if (taskId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, taskId);
        }
        // The LiveData re-runs this query each time any write touches new_invoice_list, even
        // writes to other invoices. The same bound statement is reused for every re-run, so taskId
        // is fixed for the life of this LiveData. The false flag means the query is not wrapped in
        // a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"new_invoice_list"}, false, new Callable<NewInvoiceT>() {
            @Override
            public NewInvoiceT call() {
                // The cursor is opened fresh on every invalidation. It is closed in the finally
                // block even if mapping throws.
                final Cursor _cursor = DBUtil.query(NewInvoiceDaoImpl.getDatabase(NewInvoiceDaoImpl.this), _statement, false, null);
                try {
                    // Columns are looked up by name, so the column order that SELECT * returns
                    // does not matter. If a named column is missing from the table, the lookup
                    // throws rather than reading the wrong field.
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
                    // Only the first row is used. If several rows share this fbInvoiceId, the one
                    // that sorts first by serverLatestTime descending wins. No matching row yields
                    // null.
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
                        // These four columns are read as primitives without a null check. A NULL
                        // stored there comes back as 0 from an SQLite cursor, so 0 and NULL cannot
                        // be told apart here.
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
                        // The users list is stored as one text column and is rebuilt from it by
                        // the converter. A NULL column is handed to the converter as null.
                        _result.setUsers(StringListConverter.toStringList(_tmpUsers));
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
                        }
                        // The time is stored as text and parsed back into a Date. For this reason,
                        // the ORDER BY on serverLatestTime compares the stored text, not the
                        // parsed date.
                        _result.setServerLatestTime(DateConverters.stringToDate(_tmp));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement stays acquired as long as this callable is reachable, because every
            // re-run needs it. It is handed back to Room's statement pool only when the callable
            // is finalized.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public DataSource.Factory<Integer, NewInvoiceT> pagedInvoicesTypeOneByServerTime() {
        // Only rows with status 1 and invoiceType 1 are listed, newest serverLatestTime first.
        // Rows whose stored value sorts equally come out in no fixed order, so their order between
        // pages can shift.
        final String _sql = "SELECT *  FROM new_invoice_list where (status =1 AND invoiceType =1) ORDER BY serverLatestTime DESC";
        // The query takes no arguments. It is acquired once per factory and shared by every data
        // source the factory creates.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, NewInvoiceT>() {
            @Override
            public LimitOffsetDataSource<NewInvoiceT> create() {
                // LimitOffsetDataSource pages this query by adding LIMIT and OFFSET. Naming
                // new_invoice_list makes each source invalidate itself on any write to that table,
                // so the pager then asks the factory for a fresh source. The first false means the
                // page reads are not run inside a transaction. The true flag asks Room to register
                // that table observer as soon as the source is created.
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
                        // The list is pre-sized to the page's row count, for example 20 rows gives
                        // capacity 20, so adding items never grows it.
                        final List<NewInvoiceT> _result = new ArrayList<NewInvoiceT>(_cursor.getCount());
                        // The cursor starts before the first row, so moveToNext visits every row
                        // exactly once. An empty page returns an empty list, not null.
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
                            // As in the single-row mapping, a NULL in these primitive columns
                            // reads as 0.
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
                            _item.setServerLatestTime(DateConverters.stringToDate(_tmp));
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Emits the newest serverLatestTime stored for one customer, or null when that customer has no
     * rows. It re-emits after any write to new_invoice_list.
     */
    @Override
    public LiveData<Date> getLatestServerTimeByCustomer(String customerId) {
        // Only one column is selected and LIMIT 1 keeps at most one row, so the value is read at
        // index 0 below. Ordering is by the stored text of serverLatestTime.
        final String _sql = "SELECT new_invoice_list.serverLatestTime FROM new_invoice_list where customerId = ? ORDER BY serverLatestTime DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null customerId binds SQL NULL, which matches no row, so the LiveData then emits null.
        if (customerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, customerId);
        }
        return this.database.getInvalidationTracker().createLiveData(new String[]{"new_invoice_list"}, false, new Callable<Date>() {
            @Override
            public Date call() {
                final Cursor _cursor = DBUtil.query(NewInvoiceDaoImpl.getDatabase(NewInvoiceDaoImpl.this), _statement, false, null);
                try {
                    final Date _result;
                    // No row and a row whose time is NULL both reach the converter path with
                    // nothing to parse, so callers cannot tell "no invoices" from "invoice without
                    // a time" apart if the converter maps null to null.
                    if (_cursor.moveToFirst()) {
                        final String _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(0);
                        }
                        _result = DateConverters.stringToDate(_tmp);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement is released only when this callable is finalized, since every re-query
            // after an invalidation reuses the same bound customerId.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
