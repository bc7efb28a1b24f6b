package app.videoconference.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

import videoconference.roomdb.tables.VideoConferenceMemberT;
import videoconference.roomdb.tables.VideoConferenceT;

/**
 * This class maps VideoConferenceT rows in vconference_list to and from Room. Writes run in their
 * own transactions, and reads return LiveData or a paged source that refresh when the table
 * changes.
 */
public final class RoomVideoConferenceDao implements VideoConferenceDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<VideoConferenceT> conferenceInsertionAdapter;

    public final EntityDeletionOrUpdateAdapter<VideoConferenceT> conferenceUpdateAdapter;

    public final SharedSQLiteStatement clearAllStatement;

    public final SharedSQLiteStatement markReadStatement;

    /**
     * Each adapter and statement is built once per database. Room pools and reuses their compiled
     * SQL, so the query strings must stay constant.
     */
    public RoomVideoConferenceDao(RoomDatabase __db) {
        this.database = __db;
        this.conferenceInsertionAdapter = new EntityInsertionAdapter<VideoConferenceT>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE turns a second insert with an existing key into delete-then-insert.
                // The new row fully overwrites the old one, so re-inserting a list from the server
                // never fails on duplicates. The column order here must match the slot numbers
                // used in bind below, from 1 to 23.
                return "INSERT OR REPLACE INTO `vconference_list` (`campaignId`,`users`,`count`,`status`,`isRead`,`isPresentation`,`isRecording`,`vcBridgeNo`,`docId`,`userId`,`ownerId`,`modName`,`modMobile`,`modEmail`,`modDesig`,`createdDate`,`schedDate`,`agenda`,`meetingId`,`adminPass`,`attenPass`,`lastUpdateTime`,`serverLatestTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VideoConferenceT value) {
                // Every nullable column is bound as NULL explicitly. A pooled statement can still
                // hold a value from a previous bind, so skipping a slot would reuse that old
                // value.
                if (value.getCampaignId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCampaignId());
                }
                // The users list is stored as one string made by StringListConverter. Reads must
                // use toStringList from the same converter, or the list will not round-trip.
                final String _tmp = StringListConverter.fromStringList(value.getUsers());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                // These int fields are always bound as numbers. A zero here is written as 0, not
                // as NULL.
                stmt.bindLong(3, value.getCount());
                stmt.bindLong(4, value.getStatus());
                stmt.bindLong(5, value.getIsRead());
                stmt.bindLong(6, value.getIsPresentation());
                stmt.bindLong(7, value.getIsRecording());
                if (value.getVcBridgeNo() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getVcBridgeNo());
                }
                if (value.getDocId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDocId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getUserId());
                }
                if (value.getOwnerId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getOwnerId());
                }
                if (value.getModName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getModName());
                }
                if (value.getModMobile() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getModMobile());
                }
                if (value.getModEmail() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getModEmail());
                }
                if (value.getModDesig() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getModDesig());
                }
                if (value.getCreatedDate() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getCreatedDate());
                }
                if (value.getSchedDate() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getSchedDate());
                }
                if (value.getAgenda() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getAgenda());
                }
                if (value.getMeetingId() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getMeetingId());
                }
                if (value.getAdminPass() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getAdminPass());
                }
                if (value.getAttenPass() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getAttenPass());
                }
                // lastUpdateTime is stored as a plain long. serverLatestTime, a Date, goes through
                // DateConverters as text, and a null Date is stored as NULL.
                stmt.bindLong(22, value.getLastUpdateTime());
                final String _tmp_1 = DateConverters.dateToString(value.getServerLatestTime());
                if (_tmp_1 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, _tmp_1);
                }
            }
        };
        new EntityInsertionAdapter<VideoConferenceMemberT>(__db) {
            @Override
            public String createQuery() {
                // Members are keyed for replacement the same way as conferences: a second insert
                // with an existing key overwrites the earlier row.
                return "INSERT OR REPLACE INTO `vconference_members` (`mobile`,`status`,`userId`,`name`,`email`,`campaignId`,`token`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VideoConferenceMemberT value) {
                if (value.getMobile() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getMobile());
                }
                stmt.bindLong(2, value.getStatus());
                if (value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEmail());
                }
                if (value.getCampaignId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCampaignId());
                }
                if (value.getToken() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getToken());
                }
            }
        };
        this.conferenceUpdateAdapter = new EntityDeletionOrUpdateAdapter<VideoConferenceT>(__db) {
            @Override
            public String createQuery() {
                // The key appears twice in this statement: once in the SET list and once in the
                // WHERE clause. The bind method below fills slot 24 with the same campaignId as
                // slot 1, so an update can rewrite a row's fields but never move it to a different
                // key. If campaignId is null, "campaignId = NULL" is never true in SQLite, so the
                // update changes no row. OR REPLACE means that if the new values collide with
                // another row's unique constraint, SQLite deletes that other row instead of
                // failing.
                return "UPDATE OR REPLACE `vconference_list` SET `campaignId` = ?,`users` = ?,`count` = ?,`status` = ?,`isRead` = ?,`isPresentation` = ?,`isRecording` = ?,`vcBridgeNo` = ?,`docId` = ?,`userId` = ?,`ownerId` = ?,`modName` = ?,`modMobile` = ?,`modEmail` = ?,`modDesig` = ?,`createdDate` = ?,`schedDate` = ?,`agenda` = ?,`meetingId` = ?,`adminPass` = ?,`attenPass` = ?,`lastUpdateTime` = ?,`serverLatestTime` = ? WHERE `campaignId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VideoConferenceT value) {
                if (value.getCampaignId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCampaignId());
                }
                final String _tmp = StringListConverter.fromStringList(value.getUsers());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                stmt.bindLong(3, value.getCount());
                stmt.bindLong(4, value.getStatus());
                stmt.bindLong(5, value.getIsRead());
                stmt.bindLong(6, value.getIsPresentation());
                stmt.bindLong(7, value.getIsRecording());
                if (value.getVcBridgeNo() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getVcBridgeNo());
                }
                if (value.getDocId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDocId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getUserId());
                }
                if (value.getOwnerId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getOwnerId());
                }
                if (value.getModName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getModName());
                }
                if (value.getModMobile() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getModMobile());
                }
                if (value.getModEmail() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getModEmail());
                }
                if (value.getModDesig() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getModDesig());
                }
                if (value.getCreatedDate() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getCreatedDate());
                }
                if (value.getSchedDate() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getSchedDate());
                }
                if (value.getAgenda() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getAgenda());
                }
                if (value.getMeetingId() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getMeetingId());
                }
                if (value.getAdminPass() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getAdminPass());
                }
                if (value.getAttenPass() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getAttenPass());
                }
                stmt.bindLong(22, value.getLastUpdateTime());
                final String _tmp_1 = DateConverters.dateToString(value.getServerLatestTime());
                if (_tmp_1 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, _tmp_1);
                }
                // Slot 24 feeds the WHERE clause. It must carry the same value as slot 1, or the
                // statement will rewrite whichever row has this key to a different key.
                if (value.getCampaignId() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getCampaignId());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<VideoConferenceMemberT>(__db) {
            @Override
            public String createQuery() {
                // As with the conference update, mobile is bound both as a new value and as the
                // WHERE key, in slots 1 and 8.
                return "UPDATE OR REPLACE `vconference_members` SET `mobile` = ?,`status` = ?,`userId` = ?,`name` = ?,`email` = ?,`campaignId` = ?,`token` = ? WHERE `mobile` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VideoConferenceMemberT value) {
                if (value.getMobile() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getMobile());
                }
                stmt.bindLong(2, value.getStatus());
                if (value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEmail());
                }
                if (value.getCampaignId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCampaignId());
                }
                if (value.getToken() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getToken());
                }
                if (value.getMobile() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMobile());
                }
            }
        };
        this.clearAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This takes no arguments, so a single shared compiled statement can serve every
                // call.
                final String _query = "DELETE  from vconference_list";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // campaignId is bound as slot 1 when this statement is executed.
                final String _query = "DELETE FROM vconference_list WHERE campaignId = ?";
                return _query;
            }
        };
        this.markReadStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The WHERE clause restricts the write to rows that are still unread. When nothing
                // is unread, no row changes. Rows holding values other than 0 and 1 are left as
                // they are.
                final String _query = "UPDATE vconference_list SET isRead = 1 WHERE isRead =0";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE  from vconference_members";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM vconference_members WHERE campaignId = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(List<VideoConferenceT> conferences) {
        // This is a blocking call. The assertion rejects use inside a suspending Room transaction,
        // so callers must run it off the main thread on a plain thread.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list is inserted inside one transaction. If any row throws, endTransaction
            // runs without the success mark and no row from the list is kept. An empty list
            // commits nothing.
            this.conferenceInsertionAdapter.insert(conferences);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<VideoConferenceT> getByCampaign(String id) {
        // If more than one row matched, the ORDER BY would put the newest createdDate first and
        // only that row would be read. createdDate is stored as text, so SQLite orders it as a
        // string comparison, not by calendar value.
        final String _sql = "SELECT *  FROM vconference_list where campaignId =? ORDER BY createdDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds SQL NULL. "campaignId = NULL" matches nothing, so the LiveData then
        // always emits null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // The tracker reruns this callable whenever vconference_list is written through this
        // database. The LiveData then emits the fresh row, or null once the row is gone. Changes
        // to other tables, such as vconference_members, do not trigger a rerun.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"vconference_list"}, false, new Callable<VideoConferenceT>() {
            @Override
            public VideoConferenceT call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // getColumnIndexOrThrow throws if a column is missing from the result.
                    // Renaming a column in the table without changing these names makes every read
                    // fail.
                    final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
                    final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfIsPresentation = CursorUtil.getColumnIndexOrThrow(_cursor, "isPresentation");
                    final int _cursorIndexOfIsRecording = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecording");
                    final int _cursorIndexOfVcBridgeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vcBridgeNo");
                    final int _cursorIndexOfDocId = CursorUtil.getColumnIndexOrThrow(_cursor, "docId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
                    final int _cursorIndexOfModName = CursorUtil.getColumnIndexOrThrow(_cursor, "modName");
                    final int _cursorIndexOfModMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "modMobile");
                    final int _cursorIndexOfModEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "modEmail");
                    final int _cursorIndexOfModDesig = CursorUtil.getColumnIndexOrThrow(_cursor, "modDesig");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfSchedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "schedDate");
                    final int _cursorIndexOfAgenda = CursorUtil.getColumnIndexOrThrow(_cursor, "agenda");
                    final int _cursorIndexOfMeetingId = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingId");
                    final int _cursorIndexOfAdminPass = CursorUtil.getColumnIndexOrThrow(_cursor, "adminPass");
                    final int _cursorIndexOfAttenPass = CursorUtil.getColumnIndexOrThrow(_cursor, "attenPass");
                    final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
                    final VideoConferenceT _result;
                    // moveToFirst is false on an empty result, so a missing campaign yields null
                    // rather than an exception. Observers must handle that null.
                    if (_cursor.moveToFirst()) {
                        _result = new VideoConferenceT();
                        final String _tmpCampaignId;
                        if (_cursor.isNull(_cursorIndexOfCampaignId)) {
                            _tmpCampaignId = null;
                        } else {
                            _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
                        }
                        _result.setCampaignId(_tmpCampaignId);
                        final List<String> _tmpUsers;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfUsers)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfUsers);
                        }
                        // The users column is decoded even when it is NULL. Whether that gives
                        // null or an empty list is decided by StringListConverter.
                        _tmpUsers = StringListConverter.toStringList(_tmp);
                        _result.setUsers(_tmpUsers);
                        final int _tmpCount;
                        // Cursor.getInt gives 0 for a NULL cell, so the int and long fields cannot
                        // tell NULL apart from 0. The string columns instead check isNull first,
                        // so null survives.
                        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                        _result.setCount(_tmpCount);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _result.setStatus(_tmpStatus);
                        final int _tmpIsRead;
                        _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                        _result.setIsRead(_tmpIsRead);
                        final int _tmpIsPresentation;
                        _tmpIsPresentation = _cursor.getInt(_cursorIndexOfIsPresentation);
                        _result.setIsPresentation(_tmpIsPresentation);
                        final int _tmpIsRecording;
                        _tmpIsRecording = _cursor.getInt(_cursorIndexOfIsRecording);
                        _result.setIsRecording(_tmpIsRecording);
                        final String _tmpVcBridgeNo;
                        if (_cursor.isNull(_cursorIndexOfVcBridgeNo)) {
                            _tmpVcBridgeNo = null;
                        } else {
                            _tmpVcBridgeNo = _cursor.getString(_cursorIndexOfVcBridgeNo);
                        }
                        _result.setVcBridgeNo(_tmpVcBridgeNo);
                        final String _tmpDocId;
                        if (_cursor.isNull(_cursorIndexOfDocId)) {
                            _tmpDocId = null;
                        } else {
                            _tmpDocId = _cursor.getString(_cursorIndexOfDocId);
                        }
                        _result.setDocId(_tmpDocId);
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        _result.setUserId(_tmpUserId);
                        final String _tmpOwnerId;
                        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                            _tmpOwnerId = null;
                        } else {
                            _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                        }
                        _result.setOwnerId(_tmpOwnerId);
                        final String _tmpModName;
                        if (_cursor.isNull(_cursorIndexOfModName)) {
                            _tmpModName = null;
                        } else {
                            _tmpModName = _cursor.getString(_cursorIndexOfModName);
                        }
                        _result.setModName(_tmpModName);
                        final String _tmpModMobile;
                        if (_cursor.isNull(_cursorIndexOfModMobile)) {
                            _tmpModMobile = null;
                        } else {
                            _tmpModMobile = _cursor.getString(_cursorIndexOfModMobile);
                        }
                        _result.setModMobile(_tmpModMobile);
                        final String _tmpModEmail;
                        if (_cursor.isNull(_cursorIndexOfModEmail)) {
                            _tmpModEmail = null;
                        } else {
                            _tmpModEmail = _cursor.getString(_cursorIndexOfModEmail);
                        }
                        _result.setModEmail(_tmpModEmail);
                        final String _tmpModDesig;
                        if (_cursor.isNull(_cursorIndexOfModDesig)) {
                            _tmpModDesig = null;
                        } else {
                            _tmpModDesig = _cursor.getString(_cursorIndexOfModDesig);
                        }
                        _result.setModDesig(_tmpModDesig);
                        final String _tmpCreatedDate;
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmpCreatedDate = null;
                        } else {
                            _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
                        }
                        _result.setCreatedDate(_tmpCreatedDate);
                        final String _tmpSchedDate;
                        if (_cursor.isNull(_cursorIndexOfSchedDate)) {
                            _tmpSchedDate = null;
                        } else {
                            _tmpSchedDate = _cursor.getString(_cursorIndexOfSchedDate);
                        }
                        _result.setSchedDate(_tmpSchedDate);
                        final String _tmpAgenda;
                        if (_cursor.isNull(_cursorIndexOfAgenda)) {
                            _tmpAgenda = null;
                        } else {
                            _tmpAgenda = _cursor.getString(_cursorIndexOfAgenda);
                        }
                        _result.setAgenda(_tmpAgenda);
                        final String _tmpMeetingId;
                        if (_cursor.isNull(_cursorIndexOfMeetingId)) {
                            _tmpMeetingId = null;
                        } else {
                            _tmpMeetingId = _cursor.getString(_cursorIndexOfMeetingId);
                        }
                        _result.setMeetingId(_tmpMeetingId);
                        final String _tmpAdminPass;
                        if (_cursor.isNull(_cursorIndexOfAdminPass)) {
                            _tmpAdminPass = null;
                        } else {
                            _tmpAdminPass = _cursor.getString(_cursorIndexOfAdminPass);
                        }
                        _result.setAdminPass(_tmpAdminPass);
                        final String _tmpAttenPass;
                        if (_cursor.isNull(_cursorIndexOfAttenPass)) {
                            _tmpAttenPass = null;
                        } else {
                            _tmpAttenPass = _cursor.getString(_cursorIndexOfAttenPass);
                        }
                        _result.setAttenPass(_tmpAttenPass);
                        final long _tmpLastUpdateTime;
                        _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                        _result.setLastUpdateTime(_tmpLastUpdateTime);
                        final java.util.Date _tmpServerLatestTime;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
                        }
                        // A NULL column is passed to stringToDate as null. What comes back for
                        // null, and for text it cannot parse, is decided by DateConverters.
                        _tmpServerLatestTime = DateConverters.stringToDate(_tmp_1);
                        _result.setServerLatestTime(_tmpServerLatestTime);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query is returned to the pool only when this callable is finalized,
            // because the LiveData may rerun the same statement many times while it is observed.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void update(VideoConferenceT conference) {
        this.database.assertNotSuspendingTransaction();
        // The update runs in its own transaction, so a failure leaves the row as it was.
        this.database.beginTransaction();
        try {
            // handle returns how many rows changed, but the count is not used here. A conference
            // whose key is not in the table is silently skipped.
            this.conferenceUpdateAdapter.handle(conference);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after
        // endTransaction. This way the shared statement goes back for reuse even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = this.clearAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // This removes every row of vconference_list. vconference_members is not touched by
            // this call.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearAllStatement.release(_stmt);
        }
    }

    @Override
    public void markAllRead() {
        this.database.assertNotSuspendingTransaction();
        // The same acquire and release pairing as in deleteAll applies. Release must follow
        // endTransaction so the statement is not reused while still in use.
        final SupportSQLiteStatement _stmt = this.markReadStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.markReadStatement.release(_stmt);
        }
    }

    @Override
    public DataSource.Factory<Integer, VideoConferenceT> getAllPaged() {
        // With no bind arguments, the query is acquired with a count of 0. The same statement
        // object is shared by every data source this factory creates.
        final String _sql = "SELECT *  FROM vconference_list ORDER BY createdDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, VideoConferenceT>() {
            @Override
            public LimitOffsetDataSource<VideoConferenceT> create() {
                // The table name given here makes the data source go invalid when vconference_list
                // changes, so the pager reloads. Each page is the same query with a LIMIT and
                // OFFSET, newest createdDate first. Rows inserted between page loads can shift the
                // offsets until the reload happens.
                return new LimitOffsetDataSource<VideoConferenceT>(database, _statement, false, true, "vconference_list") {
                    @Override
                    public List<VideoConferenceT> convertRows(Cursor _cursor) {
                        final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
                        final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
                        final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                        final int _cursorIndexOfIsPresentation = CursorUtil.getColumnIndexOrThrow(_cursor, "isPresentation");
                        final int _cursorIndexOfIsRecording = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecording");
                        final int _cursorIndexOfVcBridgeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vcBridgeNo");
                        final int _cursorIndexOfDocId = CursorUtil.getColumnIndexOrThrow(_cursor, "docId");
                        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
                        final int _cursorIndexOfModName = CursorUtil.getColumnIndexOrThrow(_cursor, "modName");
                        final int _cursorIndexOfModMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "modMobile");
                        final int _cursorIndexOfModEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "modEmail");
                        final int _cursorIndexOfModDesig = CursorUtil.getColumnIndexOrThrow(_cursor, "modDesig");
                        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                        final int _cursorIndexOfSchedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "schedDate");
                        final int _cursorIndexOfAgenda = CursorUtil.getColumnIndexOrThrow(_cursor, "agenda");
                        final int _cursorIndexOfMeetingId = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingId");
                        final int _cursorIndexOfAdminPass = CursorUtil.getColumnIndexOrThrow(_cursor, "adminPass");
                        final int _cursorIndexOfAttenPass = CursorUtil.getColumnIndexOrThrow(_cursor, "attenPass");
                        final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                        final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
                        // The list is sized from the cursor's count, which covers only the current
                        // page window, not the whole table.
                        final List<VideoConferenceT> _result = new ArrayList<VideoConferenceT>(_cursor.getCount());
                        // The loop starts before the first row, so moveToNext visits every row of
                        // the page. An empty page gives an empty list, not null.
                        while(_cursor.moveToNext()) {
                            final VideoConferenceT _item;
                            _item = new VideoConferenceT();
                            final String _tmpCampaignId;
                            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
                                _tmpCampaignId = null;
                            } else {
                                _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
                            }
                            _item.setCampaignId(_tmpCampaignId);
                            final List<String> _tmpUsers;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfUsers)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfUsers);
                            }
                            _tmpUsers = StringListConverter.toStringList(_tmp);
                            _item.setUsers(_tmpUsers);
                            final int _tmpCount;
                            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                            _item.setCount(_tmpCount);
                            final int _tmpStatus;
                            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                            _item.setStatus(_tmpStatus);
                            final int _tmpIsRead;
                            _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                            _item.setIsRead(_tmpIsRead);
                            final int _tmpIsPresentation;
                            _tmpIsPresentation = _cursor.getInt(_cursorIndexOfIsPresentation);
                            _item.setIsPresentation(_tmpIsPresentation);
                            final int _tmpIsRecording;
                            _tmpIsRecording = _cursor.getInt(_cursorIndexOfIsRecording);
                            _item.setIsRecording(_tmpIsRecording);
                            final String _tmpVcBridgeNo;
                            if (_cursor.isNull(_cursorIndexOfVcBridgeNo)) {
                                _tmpVcBridgeNo = null;
                            } else {
                                _tmpVcBridgeNo = _cursor.getString(_cursorIndexOfVcBridgeNo);
                            }
                            _item.setVcBridgeNo(_tmpVcBridgeNo);
                            final String _tmpDocId;
                            if (_cursor.isNull(_cursorIndexOfDocId)) {
                                _tmpDocId = null;
                            } else {
                                _tmpDocId = _cursor.getString(_cursorIndexOfDocId);
                            }
                            _item.setDocId(_tmpDocId);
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
                            final String _tmpModName;
                            if (_cursor.isNull(_cursorIndexOfModName)) {
                                _tmpModName = null;
                            } else {
                                _tmpModName = _cursor.getString(_cursorIndexOfModName);
                            }
                            _item.setModName(_tmpModName);
                            final String _tmpModMobile;
                            if (_cursor.isNull(_cursorIndexOfModMobile)) {
                                _tmpModMobile = null;
                            } else {
                                _tmpModMobile = _cursor.getString(_cursorIndexOfModMobile);
                            }
                            _item.setModMobile(_tmpModMobile);
                            final String _tmpModEmail;
                            if (_cursor.isNull(_cursorIndexOfModEmail)) {
                                _tmpModEmail = null;
                            } else {
                                _tmpModEmail = _cursor.getString(_cursorIndexOfModEmail);
                            }
                            _item.setModEmail(_tmpModEmail);
                            final String _tmpModDesig;
                            if (_cursor.isNull(_cursorIndexOfModDesig)) {
                                _tmpModDesig = null;
                            } else {
                                _tmpModDesig = _cursor.getString(_cursorIndexOfModDesig);
                            }
                            _item.setModDesig(_tmpModDesig);
                            final String _tmpCreatedDate;
                            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                                _tmpCreatedDate = null;
                            } else {
                                _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
                            }
                            _item.setCreatedDate(_tmpCreatedDate);
                            final String _tmpSchedDate;
                            if (_cursor.isNull(_cursorIndexOfSchedDate)) {
                                _tmpSchedDate = null;
                            } else {
                                _tmpSchedDate = _cursor.getString(_cursorIndexOfSchedDate);
                            }
                            _item.setSchedDate(_tmpSchedDate);
                            final String _tmpAgenda;
                            if (_cursor.isNull(_cursorIndexOfAgenda)) {
                                _tmpAgenda = null;
                            } else {
                                _tmpAgenda = _cursor.getString(_cursorIndexOfAgenda);
                            }
                            _item.setAgenda(_tmpAgenda);
                            final String _tmpMeetingId;
                            if (_cursor.isNull(_cursorIndexOfMeetingId)) {
                                _tmpMeetingId = null;
                            } else {
                                _tmpMeetingId = _cursor.getString(_cursorIndexOfMeetingId);
                            }
                            _item.setMeetingId(_tmpMeetingId);
                            final String _tmpAdminPass;
                            if (_cursor.isNull(_cursorIndexOfAdminPass)) {
                                _tmpAdminPass = null;
                            } else {
                                _tmpAdminPass = _cursor.getString(_cursorIndexOfAdminPass);
                            }
                            _item.setAdminPass(_tmpAdminPass);
                            final String _tmpAttenPass;
                            if (_cursor.isNull(_cursorIndexOfAttenPass)) {
                                _tmpAttenPass = null;
                            } else {
                                _tmpAttenPass = _cursor.getString(_cursorIndexOfAttenPass);
                            }
                            _item.setAttenPass(_tmpAttenPass);
                            final long _tmpLastUpdateTime;
                            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                            _item.setLastUpdateTime(_tmpLastUpdateTime);
                            final java.util.Date _tmpServerLatestTime;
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
                    }
                };
            }
        };
    }

    @Override
    public LiveData<Integer> countUnread() {
        // COUNT always returns exactly one row and is never NULL. With no unread rows the LiveData
        // emits 0, so the null branches below are not reached for this query. Only a value of
        // exactly 0 counts as unread.
        final String _sql = "SELECT COUNT(isRead) FROM vconference_list where isRead=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Because the query reads vconference_list, markAllRead, insertAll, update and deleteAll
        // all make this count re-emit.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"vconference_list"}, false, new Callable<Integer>() {
            @Override
            public Integer call() {
                // Passing false as the cancel argument means the query runs without a cancellation
                // signal, and the cursor is closed in finally on every path.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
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

    /**
     * No type converters are needed beyond those called directly in this class, so this list is
     * empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
