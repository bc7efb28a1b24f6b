package event.roomdb.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import event.roomdb.tables.EventMembersT;
import event.roomdb.tables.EventT;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

/**
 * Room DAO over the event_list and event_memberList tables: queries return LiveData that re-runs
 * whenever a listed table changes, and writes run inside their own transaction.
 */
public final class EventDaoImpl implements EventDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<EventMembersT> __insertionAdapterOfEventMembersT;

    @Override
    public LiveData<List<EventT>> getUserEvents(String view) {
        // Both placeholders receive the same value, so a row matches if the caller created it or
        // if the value appears anywhere inside the stored users text. Because LIKE matches
        // substrings, one id that is contained in a longer id also matches, and any % or _ in the
        // value acts as a wildcard. Only rows with status = 1 are returned.
        final String _sql = "SELECT * FROM event_list WHERE ((createdBy =? OR users LIKE '%' || ? || '%') AND status = 1) ORDER BY date(startDate) DESC";
        // The argument count of 2 must match the number of ? in the SQL, or binding index 2 fails.
        final  RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null value binds SQL NULL, and both comparisons with NULL are never true, so a null
        // view always yields an empty list.
        if(view== null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, view);
        }
        _argIndex = 2;
        if(view== null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, view);
        }
        // Only event_list is observed, so the list refreshes on changes to that table alone. If
        // the query ever joins another table, add that table here or its changes will not be seen.
        return __db.getInvalidationTracker().createLiveData(new String[]{"event_list"}, false, new Callable<List<EventT>>() {
            @Override
            public List<EventT> call() throws Exception {
                // The same bound statement is run again on every invalidation, so it must stay
                // acquired for the LiveData's whole life. It is released only in finalize below,
                // never after a single run.
                final Cursor _cursor = DBUtil.query(EventDaoImpl.getDatabase(EventDaoImpl.this), _statement, false, null);
                try {
                    // Each lookup throws if the column is missing from the result, so a schema
                    // change that renames or drops any of these columns fails on the first query
                    // rather than silently returning nulls.
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                    final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
                    final int _cursorIndexOfEventDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDescription");
                    final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
                    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
                    final int _cursorIndexOfRecurringType = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringType");
                    final int _cursorIndexOfForumName = CursorUtil.getColumnIndexOrThrow(_cursor, "forumName");
                    final int _cursorIndexOfEventLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "eventLocation");
                    final int _cursorIndexOfVenue = CursorUtil.getColumnIndexOrThrow(_cursor, "venue");
                    final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
                    final int _cursorIndexOfEvenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "evenTitle");
                    final int _cursorIndexOfEventStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eventStatus");
                    final int _cursorIndexOfMicroSiteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "microSiteLink");
                    final int _cursorIndexOfKrLink = CursorUtil.getColumnIndexOrThrow(_cursor, "krLink");
                    final int _cursorIndexOfConclusionLink = CursorUtil.getColumnIndexOrThrow(_cursor, "conclusionLink");
                    final int _cursorIndexOfUploadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadLink");
                    final int _cursorIndexOfLan = CursorUtil.getColumnIndexOrThrow(_cursor, "lan");
                    final int _cursorIndexOfLog = CursorUtil.getColumnIndexOrThrow(_cursor, "log");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
                    final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
                    final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
                    final int _cursorIndexOfModerators = CursorUtil.getColumnIndexOrThrow(_cursor, "moderators");
                    final int _cursorIndexOfParticipants = CursorUtil.getColumnIndexOrThrow(_cursor, "Participants");
                    final int _cursorIndexOfSpeakers = CursorUtil.getColumnIndexOrThrow(_cursor, "speakers");
                    final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
                    final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
                    final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                    final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
                    // The list is presized to the row count, and an empty result returns an empty
                    // list, never null.
                    final List<EventT> _result = new ArrayList<EventT>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final EventT _item;
                        _item = new EventT();
                        final String _tmpEventId;
                        if (_cursor.isNull(_cursorIndexOfEventId)) {
                            _tmpEventId = null;
                        } else {
                            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
                        }
                        _item.setEventId(_tmpEventId);
                        final String _tmpCreatedBy;
                        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                            _tmpCreatedBy = null;
                        } else {
                            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                        }
                        _item.setCreatedBy(_tmpCreatedBy);
                        final String _tmpCreatedName;
                        if (_cursor.isNull(_cursorIndexOfCreatedName)) {
                            _tmpCreatedName = null;
                        } else {
                            _tmpCreatedName = _cursor.getString(_cursorIndexOfCreatedName);
                        }
                        _item.setCreatedName(_tmpCreatedName);
                        final String _tmpEventDescription;
                        if (_cursor.isNull(_cursorIndexOfEventDescription)) {
                            _tmpEventDescription = null;
                        } else {
                            _tmpEventDescription = _cursor.getString(_cursorIndexOfEventDescription);
                        }
                        _item.setEventDescription(_tmpEventDescription);
                        final String _tmpModifiedBy;
                        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
                            _tmpModifiedBy = null;
                        } else {
                            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
                        }
                        _item.setModifiedBy(_tmpModifiedBy);
                        final String _tmpOwnerId;
                        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                            _tmpOwnerId = null;
                        } else {
                            _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                        }
                        _item.setOwnerId(_tmpOwnerId);
                        final String _tmpRecurringType;
                        if (_cursor.isNull(_cursorIndexOfRecurringType)) {
                            _tmpRecurringType = null;
                        } else {
                            _tmpRecurringType = _cursor.getString(_cursorIndexOfRecurringType);
                        }
                        _item.setRecurringType(_tmpRecurringType);
                        final String _tmpForumName;
                        if (_cursor.isNull(_cursorIndexOfForumName)) {
                            _tmpForumName = null;
                        } else {
                            _tmpForumName = _cursor.getString(_cursorIndexOfForumName);
                        }
                        _item.setForumName(_tmpForumName);
                        final String _tmpEventLocation;
                        if (_cursor.isNull(_cursorIndexOfEventLocation)) {
                            _tmpEventLocation = null;
                        } else {
                            _tmpEventLocation = _cursor.getString(_cursorIndexOfEventLocation);
                        }
                        _item.setEventLocation(_tmpEventLocation);
                        final String _tmpVenue;
                        if (_cursor.isNull(_cursorIndexOfVenue)) {
                            _tmpVenue = null;
                        } else {
                            _tmpVenue = _cursor.getString(_cursorIndexOfVenue);
                        }
                        _item.setVenue(_tmpVenue);
                        final String _tmpProjectId;
                        if (_cursor.isNull(_cursorIndexOfProjectId)) {
                            _tmpProjectId = null;
                        } else {
                            _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                        }
                        _item.setProjectId(_tmpProjectId);
                        final String _tmpEvenTitle;
                        if (_cursor.isNull(_cursorIndexOfEvenTitle)) {
                            _tmpEvenTitle = null;
                        } else {
                            _tmpEvenTitle = _cursor.getString(_cursorIndexOfEvenTitle);
                        }
                        _item.setEvenTitle(_tmpEvenTitle);
                        final String _tmpEventStatus;
                        if (_cursor.isNull(_cursorIndexOfEventStatus)) {
                            _tmpEventStatus = null;
                        } else {
                            _tmpEventStatus = _cursor.getString(_cursorIndexOfEventStatus);
                        }
                        _item.setEventStatus(_tmpEventStatus);
                        final String _tmpMicroSiteLink;
                        if (_cursor.isNull(_cursorIndexOfMicroSiteLink)) {
                            _tmpMicroSiteLink = null;
                        } else {
                            _tmpMicroSiteLink = _cursor.getString(_cursorIndexOfMicroSiteLink);
                        }
                        _item.setMicroSiteLink(_tmpMicroSiteLink);
                        final String _tmpKrLink;
                        if (_cursor.isNull(_cursorIndexOfKrLink)) {
                            _tmpKrLink = null;
                        } else {
                            _tmpKrLink = _cursor.getString(_cursorIndexOfKrLink);
                        }
                        _item.setKrLink(_tmpKrLink);
                        final String _tmpConclusionLink;
                        if (_cursor.isNull(_cursorIndexOfConclusionLink)) {
                            _tmpConclusionLink = null;
                        } else {
                            _tmpConclusionLink = _cursor.getString(_cursorIndexOfConclusionLink);
                        }
                        _item.setConclusionLink(_tmpConclusionLink);
                        final String _tmpUploadLink;
                        if (_cursor.isNull(_cursorIndexOfUploadLink)) {
                            _tmpUploadLink = null;
                        } else {
                            _tmpUploadLink = _cursor.getString(_cursorIndexOfUploadLink);
                        }
                        _item.setUploadLink(_tmpUploadLink);
                        // These four columns are read as primitives with no isNull check, so the
                        // entity cannot carry a null for lan, log, status or isRead.
                        _item.setLan(_cursor.getDouble(_cursorIndexOfLan));
                        _item.setLog(_cursor.getDouble(_cursorIndexOfLog));
                        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                        _item.setIsRead(_cursor.getInt(_cursorIndexOfIsRead));
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfUsers)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfUsers);
                        }
                        // The raw text, or null for a SQL NULL, is handed to the converter. The
                        // stored format of these list columns is whatever StringListConverter
                        // writes and reads, and the LIKE in the query above searches that same
                        // text.
                        _item.setUsers(StringListConverter.toStringList(_tmp));
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfVideos)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfVideos);
                        }
                        _item.setVideos(StringListConverter.toStringList(_tmp_1));
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfImages)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfImages);
                        }
                        _item.setImages(StringListConverter.toStringList(_tmp_2));
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfModerators)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfModerators);
                        }
                        _item.setModerators(StringListConverter.toStringList(_tmp_3));
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfParticipants)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfParticipants);
                        }
                        _item.setParticipants(StringListConverter.toStringList(_tmp_4));
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfSpeakers)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfSpeakers);
                        }
                        _item.setSpeakers(StringListConverter.toStringList(_tmp_5));
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfCampaignId)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfCampaignId);
                        }
                        // campaignId is stored and restored as a list through the same converter
                        // as the other list columns, not as a single id.
                        _item.setCampaignId(StringListConverter.toStringList(_tmp_6));
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfModifiedDate);
                        }
                        // Dates are stored as text and parsed by DateConverters. Their text form
                        // also decides the order used by queries that sort on these columns.
                        _item.setModifiedDate(DateConverters.stringToDate(_tmp_7));
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfLastUpdateTime);
                        }
                        _item.setLastUpdateTime(DateConverters.stringToDate(_tmp_8));
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfCreatedDate);
                        }
                        _item.setCreatedDate(DateConverters.stringToDate(_tmp_9));
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfStartDate);
                        }
                        _item.setStartDate(DateConverters.stringToDate(_tmp_10));
                        final String _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfEndDate)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getString(_cursorIndexOfEndDate);
                        }
                        _item.setEndDate(DateConverters.stringToDate(_tmp_11));
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfServerLatestTime);
                        }
                        _item.setServerLatestTime(DateConverters.stringToDate(_tmp_12));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query is returned here and not in call(), because call() runs repeatedly
            // on the same statement.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
    public final SharedSQLiteStatement deletePollStatement;
    @Override
    public void deletePoll(final String pollId) {
        // Blocking writes are rejected while a suspending transaction is active on this thread.
        __db.assertNotSuspendingTransaction();
        // The shared statement is reused across calls. It must be released in the finally below
        // even when the delete throws, or later calls cannot reuse it.
        final SupportSQLiteStatement _stmt = deletePollStatement.acquire();
        int _argIndex = 1;
        // A null pollId binds SQL NULL, which equals nothing, so no rows are deleted.
        if (pollId== null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, pollId);
        }
        // The delete runs in its own transaction. If setTransactionSuccessful is skipped because
        // the delete threw, endTransaction rolls it back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            deletePollStatement.release(_stmt);
        }
    }
    @Override
    public LiveData<Date> getMemberLatestTime(final String projectId) {
        // The latest time is taken from the first row of a descending sort with no LIMIT. It is
        // the greatest stored serverLatestTime by SQLite's comparison of the stored value. For
        // text, that means it only matches true time order if the stored format sorts
        // chronologically.
        final String _sql = "SELECT event_memberList.serverLatestTime FROM event_memberList where refId = ? ORDER BY serverLatestTime DESC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The parameter is matched against refId. A null value matches no rows, so the result is
        // null.
        if (projectId== null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, projectId);
        }
        // Observes only event_memberList, so member changes re-emit the latest time.
        return __db.getInvalidationTracker().createLiveData(new String[]{"event_memberList"}, false, new Callable<Date>() {
            @Override
            public Date call() throws Exception {
                final Cursor _cursor = DBUtil.query(EventDaoImpl.getDatabase(EventDaoImpl.this), _statement, false, null);
                try {
                    final Date _result;
                    // No rows gives null. A row whose time is NULL also reaches the converter as
                    // null.
                    if(_cursor.moveToFirst()) {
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

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    public final SharedSQLiteStatement clearStatement;

    @Override
    public void deleteAllCampaigns() {
        // Runs the shared clearStatement with no arguments inside a transaction. The statement
        // goes back to the pool in finally even if the delete fails.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            clearStatement.release(_stmt);
        }
    }
    public final SharedSQLiteStatement updateStatement;

    @Override
    public void deleteAllScheduledNotifications() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateStatement.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            updateStatement.release(_stmt);
        }
    }

    @Override
    public LiveData<Integer> getUnreadEventCount() {
        // COUNT always returns exactly one row, with 0 when nothing matches. Because the filter
        // requires isRead = 0, every counted value is non-null, so the count equals the number of
        // unread rows. The null branches below are therefore not reached in practice.
        final String _sql = "SELECT COUNT(isRead) FROM event_list where isRead =0";
        // Zero arguments, matching the SQL, which has no placeholders.
        final  RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Re-counts whenever event_list changes, including when isRead is updated.
        return __db.getInvalidationTracker().createLiveData(new String[]{"event_list"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(EventDaoImpl.getDatabase(EventDaoImpl.this), _statement, false, null);
                try {
                    final Integer _result;
                    if(_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

}
