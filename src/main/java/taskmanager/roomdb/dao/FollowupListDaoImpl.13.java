package taskmanager.roomdb.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.concurrent.Callable;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

import taskmanager.roomdb.tables.FollowupListT;

/**
 * Room-style DAO implementation for the followup_list table. The database, the deletion/update
 * adapter and the shared statement are held in final fields, so they are fixed for the life of
 * this object.
 */
public final class FollowupListDaoImpl implements FollowupDao {

    public final RoomDatabase __db;
    public final EntityDeletionOrUpdateAdapter<FollowupListT> followupDeletionOrUpdateAdapter;
    public final SharedSQLiteStatement sharedStatement;

    @Override
    public LiveData<FollowupListT> getFollowupByDialDueDate(String refId, String dialUserName, int appType, String dueDate) {
        // The column names here, refId, dialUserName, appType, dueDate and lastUpdateTime, must
        // match the table exactly. Room only checks such SQL when it generates the DAO, so a hand
        // edit is checked only at run time.
        final String _sql = "SELECT * FROM followup_list where refId = ? AND dialUserName = ? AND appType = ? AND dueDate =? ORDER BY lastUpdateTime DESC ";
        // Four placeholders, so four arguments. Indices start at 1 and must follow the order of
        // the "?" marks in _sql. Reordering the WHERE clause without renumbering the binds would
        // silently filter on the wrong columns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // A null refId is bound as SQL NULL. "refId = NULL" is never true in SQL, so a null here
        // matches no rows and the LiveData yields null, even for rows whose refId is NULL. The
        // same applies to dialUserName and dueDate below.
        if (refId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, refId);
        }
        _argIndex = 2;
        if (dialUserName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, dialUserName);
        }
        _argIndex = 3;
        // appType is an int, so it is always bound as a number and can never be NULL. Unlike the
        // string filters, it always takes part in the match.
        _statement.bindLong(_argIndex, appType);
        _argIndex = 4;
        // dueDate is compared as a string. It must use exactly the same text format as the stored
        // dueDate values, or rows that mean the same date will not match.
        if (dueDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, dueDate);
        }
        // The query re-runs on a background thread whenever followup_list is invalidated by a
        // write, and while the LiveData has active observers. Writes to any other table do not
        // trigger a refresh, even if they matter to the caller. The false flag means the query is
        // not run inside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"followup_list"}, false, new Callable<FollowupListT>() {
            @Override
            public FollowupListT call() {
                // The same _statement, with the bindings made above, is reused on every re-run.
                // The filter values are therefore fixed when this method is called. To watch
                // different values, call the method again for a new LiveData.
                final Cursor _cursor = DBUtil.query(FollowupListDaoImpl.getDatabase(FollowupListDaoImpl.this), _statement, false, null);
                try {
                    // Every column index is looked up by name before any row is read. If the table
                    // schema no longer has one of these columns, getColumnIndexOrThrow throws an
                    // IllegalArgumentException, and no partly filled object is ever built. Adding
                    // a column to the entity needs a matching lookup here, or its value is never
                    // loaded.
                    final int _cursorIndexOfMDate = CursorUtil.getColumnIndexOrThrow(_cursor, "mDate");
                    final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfFollowupId = CursorUtil.getColumnIndexOrThrow(_cursor, "followupId");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfFbFollowUpRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbFollowUpRefId");
                    final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
                    final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
                    final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
                    final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
                    final int _cursorIndexOfTokBoxConf = CursorUtil.getColumnIndexOrThrow(_cursor, "tokBoxConf");
                    final int _cursorIndexOfBigBlueConf = CursorUtil.getColumnIndexOrThrow(_cursor, "bigBlueConf");
                    final int _cursorIndexOfScheduleType = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleType");
                    final int _cursorIndexOfAssetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetUserId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
                    final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
                    final int _cursorIndexOfFollowupType = CursorUtil.getColumnIndexOrThrow(_cursor, "followupType");
                    final int _cursorIndexOfStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "stageId");
                    final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
                    final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedName");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfSubcategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategoryId");
                    final int _cursorIndexOfEntryNote = CursorUtil.getColumnIndexOrThrow(_cursor, "entryNote");
                    final int _cursorIndexOfNfcId = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcId");
                    final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteFile");
                    final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "localFile");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfCallStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "callStartDate");
                    final int _cursorIndexOfCallEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "callEndDate");
                    final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    final int _cursorIndexOfDiffTime = CursorUtil.getColumnIndexOrThrow(_cursor, "diffTime");
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                    final int _cursorIndexOfDailerId = CursorUtil.getColumnIndexOrThrow(_cursor, "dailerId");
                    final int _cursorIndexOfDailerName = CursorUtil.getColumnIndexOrThrow(_cursor, "dailerName");
                    final int _cursorIndexOfDialUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "dialUserName");
                    final int _cursorIndexOfDialerUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "dialerUsers");
                    final int _cursorIndexOfWorkFBIds = CursorUtil.getColumnIndexOrThrow(_cursor, "workFBIds");
                    final int _cursorIndexOfWorkFBData = CursorUtil.getColumnIndexOrThrow(_cursor, "workFBData");
                    final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
                    final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
                    final int _cursorIndexOfPcvcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pcvcStatus");
                    final int _cursorIndexOfMerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "merStatus");
                    final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    final int _cursorIndexOfRemiderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remiderTime");
                    final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
                    final int _cursorIndexOfStageMoved = CursorUtil.getColumnIndexOrThrow(_cursor, "stageMoved");
                    final int _cursorIndexOfFollowupStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "followupStatus");
                    final int _cursorIndexOfIsComp = CursorUtil.getColumnIndexOrThrow(_cursor, "isComp");
                    final int _cursorIndexOfFollowupSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "followupSubType");
                    final int _cursorIndexOfSubDispositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subDispositionId");
                    final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
                    final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
                    final int _cursorIndexOfAssetHirec = CursorUtil.getColumnIndexOrThrow(_cursor, "assetHirec");
                    final int _cursorIndexOfEstHours = CursorUtil.getColumnIndexOrThrow(_cursor, "estHours");
                    final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
                    final int _cursorIndexOfAlternateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "alternateNumber");
                    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
                    final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "complete");
                    final int _cursorIndexOfMeetingType = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingType");
                    final int _cursorIndexOfTaskDate = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDate");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
                    final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
                    final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
                    final int _cursorIndexOfAgentReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "agentReportId");
                    // _result is final and assigned once in each branch, so the compiler ensures
                    // that every path either builds the object or returns null.
                    final FollowupListT _result;
                    // The query sorts by lastUpdateTime DESC and only the first row is read. When
                    // several rows share the same refId, dialUserName, appType and dueDate, only
                    // the most recently updated one is returned and the rest are ignored. Removing
                    // the ORDER BY would make the choice between duplicates arbitrary.
                    if(_cursor.moveToFirst()) {
                        _result = new FollowupListT();
                        // mDate is assigned straight to the field, while every other column goes
                        // through a setter. Any logic added to a setMDate-style setter would not
                        // run for rows loaded here.
                        if (_cursor.isNull(_cursorIndexOfMDate)) {
                            _result.mDate = null;
                        } else {
                            _result.mDate = _cursor.getString(_cursorIndexOfMDate);
                        }
                        // _id is read with getInt and no null check, so the setter always receives
                        // a number.
                        _result.set_id(_cursor.getInt(_cursorIndexOf_id));
                        // String columns keep SQL NULL as Java null rather than an empty string.
                        // The explicit isNull check stops getString from being called on a NULL
                        // cell.
                        if (_cursor.isNull(_cursorIndexOfFollowupId)) {
                            _result.setFollowupId(null);
                        } else {
                            _result.setFollowupId(_cursor.getString(_cursorIndexOfFollowupId));
                        }
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _result.setParentId(null);
                        } else {
                            _result.setParentId(_cursor.getString(_cursorIndexOfParentId));
                        }
                        if (_cursor.isNull(_cursorIndexOfFbFollowUpRefId)) {
                            _result.setFbFollowUpRefId(null);
                        } else {
                            _result.setFbFollowUpRefId(_cursor.getString(_cursorIndexOfFbFollowUpRefId));
                        }
                        // appType, isSync, tokBoxConf, bigBlueConf and scheduleType are read as
                        // ints without an isNull check. A NULL stored in one of these columns
                        // reaches the setter as 0 and cannot be told apart from a real 0.
                        _result.setAppType(_cursor.getInt(_cursorIndexOfAppType));
                        if (_cursor.isNull(_cursorIndexOfRefId)) {
                            _result.setRefId(null);
                        } else {
                            _result.setRefId(_cursor.getString(_cursorIndexOfRefId));
                        }
                        if (_cursor.isNull(_cursorIndexOfCampaignId)) {
                            _result.setCampaignId(null);
                        } else {
                            _result.setCampaignId(_cursor.getString(_cursorIndexOfCampaignId));
                        }
                        _result.setIsSync(_cursor.getInt(_cursorIndexOfIsSync));
                        _result.setTokBoxConf(_cursor.getInt(_cursorIndexOfTokBoxConf));
                        _result.setBigBlueConf(_cursor.getInt(_cursorIndexOfBigBlueConf));
                        _result.setScheduleType(_cursor.getInt(_cursorIndexOfScheduleType));
                        if (_cursor.isNull(_cursorIndexOfAssetUserId)) {
                            _result.setAssetUserId(null);
                        } else {
                            _result.setAssetUserId(_cursor.getString(_cursorIndexOfAssetUserId));
                        }
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _result.setUserId(null);
                        } else {
                            _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
                        }
                        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                            _result.setOwnerId(null);
                        } else {
                            _result.setOwnerId(_cursor.getString(_cursorIndexOfOwnerId));
                        }
                        if (_cursor.isNull(_cursorIndexOfRemarks)) {
                            _result.setRemarks(null);
                        } else {
                            _result.setRemarks(_cursor.getString(_cursorIndexOfRemarks));
                        }
                        if (_cursor.isNull(_cursorIndexOfFollowupType)) {
                            _result.setFollowupType(null);
                        } else {
                            _result.setFollowupType(_cursor.getString(_cursorIndexOfFollowupType));
                        }
                        if (_cursor.isNull(_cursorIndexOfStageId)) {
                            _result.setStageId(null);
                        } else {
                            _result.setStageId(_cursor.getString(_cursorIndexOfStageId));
                        }
                        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
                            _result.setModifiedBy(null);
                        } else {
                            _result.setModifiedBy(_cursor.getString(_cursorIndexOfModifiedBy));
                        }
                        if (_cursor.isNull(_cursorIndexOfModifiedName)) {
                            _result.setModifiedName(null);
                        } else {
                            _result.setModifiedName(_cursor.getString(_cursorIndexOfModifiedName));
                        }
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _result.setCategoryId(null);
                        } else {
                            _result.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
                        }
                        if (_cursor.isNull(_cursorIndexOfSubcategoryId)) {
                            _result.setSubcategoryId(null);
                        } else {
                            _result.setSubcategoryId(_cursor.getString(_cursorIndexOfSubcategoryId));
                        }
                        if (_cursor.isNull(_cursorIndexOfEntryNote)) {
                            _result.setEntryNote(null);
                        } else {
                            _result.setEntryNote(_cursor.getString(_cursorIndexOfEntryNote));
                        }
                        if (_cursor.isNull(_cursorIndexOfNfcId)) {
                            _result.setNfcId(null);
                        } else {
                            _result.setNfcId(_cursor.getString(_cursorIndexOfNfcId));
                        }
                        if (_cursor.isNull(_cursorIndexOfRemoteFile)) {
                            _result.setRemoteFile(null);
                        } else {
                            _result.setRemoteFile(_cursor.getString(_cursorIndexOfRemoteFile));
                        }
                        if (_cursor.isNull(_cursorIndexOfLocalFile)) {
                            _result.setLocalFile(null);
                        } else {
                            _result.setLocalFile(_cursor.getString(_cursorIndexOfLocalFile));
                        }
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _result.setFileName(null);
                        } else {
                            _result.setFileName(_cursor.getString(_cursorIndexOfFileName));
                        }
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _result.setDuration(null);
                        } else {
                            _result.setDuration(_cursor.getString(_cursorIndexOfDuration));
                        }
                        if (_cursor.isNull(_cursorIndexOfCallStartDate)) {
                            _result.setCallStartDate(null);
                        } else {
                            _result.setCallStartDate(_cursor.getString(_cursorIndexOfCallStartDate));
                        }
                        if (_cursor.isNull(_cursorIndexOfCallEndDate)) {
                            _result.setCallEndDate(null);
                        } else {
                            _result.setCallEndDate(_cursor.getString(_cursorIndexOfCallEndDate));
                        }
                        // The four time columns are read with getLong and no isNull check, so a
                        // NULL becomes 0L instead of null. Any code that treats 0 as "not set"
                        // relies on this behaviour.
                        _result.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
                        _result.setDiffTime(_cursor.getLong(_cursorIndexOfDiffTime));
                        _result.setStartDate(_cursor.getLong(_cursorIndexOfStartDate));
                        _result.setEndDate(_cursor.getLong(_cursorIndexOfEndDate));
                        if (_cursor.isNull(_cursorIndexOfDailerId)) {
                            _result.setDailerId(null);
                        } else {
                            _result.setDailerId(_cursor.getString(_cursorIndexOfDailerId));
                        }
                        if (_cursor.isNull(_cursorIndexOfDailerName)) {
                            _result.setDailerName(null);
                        } else {
                            _result.setDailerName(_cursor.getString(_cursorIndexOfDailerName));
                        }
                        if (_cursor.isNull(_cursorIndexOfDialUserName)) {
                            _result.setDialUserName(null);
                        } else {
                            _result.setDialUserName(_cursor.getString(_cursorIndexOfDialUserName));
                        }
                        {
                            // dialerUsers is stored as a single text value and converted into a
                            // list by StringListConverter. A NULL cell is passed to the converter
                            // as null, so the converter decides whether the entity gets null or an
                            // empty list. The same pattern is used for workFBIds, workFBData,
                            // users and taskDate.
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfDialerUsers)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfDialerUsers);
                            }
                            _result.setDialerUsers(StringListConverter.toStringList(_tmp));
                        }
                        {
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfWorkFBIds)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfWorkFBIds);
                            }
                            _result.setWorkFBIds(StringListConverter.toStringList(_tmp_1));
                        }
                        {
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfWorkFBData)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfWorkFBData);
                            }
                            _result.setWorkFBData(StringListConverter.toStringList(_tmp_2));
                        }
                        {
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfUsers)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfUsers);
                            }
                            _result.setUsers(StringListConverter.toStringList(_tmp_3));
                        }
                        {
                            // serverLatestTime is stored as text and parsed by
                            // DateConverters.stringToDate. A NULL cell is handed to the converter
                            // as null rather than skipped.
                            final String _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getString(_cursorIndexOfServerLatestTime);
                            }
                            _result.setServerLatestTime(DateConverters.stringToDate(_tmp_4));
                        }
                        // pcvcStatus, merStatus and fileType are read as ints without a null
                        // check, so a NULL becomes 0.
                        _result.setPcvcStatus(_cursor.getInt(_cursorIndexOfPcvcStatus));
                        _result.setMerStatus(_cursor.getInt(_cursorIndexOfMerStatus));
                        _result.setFileType(_cursor.getInt(_cursorIndexOfFileType));
                        if (_cursor.isNull(_cursorIndexOfRemiderTime)) {
                            _result.setRemiderTime(null);
                        } else {
                            _result.setRemiderTime(_cursor.getString(_cursorIndexOfRemiderTime));
                        }
                        if (_cursor.isNull(_cursorIndexOfDueDate)) {
                            _result.setDueDate(null);
                        } else {
                            _result.setDueDate(_cursor.getString(_cursorIndexOfDueDate));
                        }
                        if (_cursor.isNull(_cursorIndexOfStageMoved)) {
                            _result.setStageMoved(null);
                        } else {
                            _result.setStageMoved(_cursor.getString(_cursorIndexOfStageMoved));
                        }
                        // followupStatus has no null check, so a NULL cell reads as 0. isComp,
                        // read next, is a text column and keeps null.
                        _result.setFollowupStatus(_cursor.getInt(_cursorIndexOfFollowupStatus));
                        if (_cursor.isNull(_cursorIndexOfIsComp)) {
                            _result.setIsComp(null);
                        } else {
                            _result.setIsComp(_cursor.getString(_cursorIndexOfIsComp));
                        }
                        if (_cursor.isNull(_cursorIndexOfFollowupSubType)) {
                            _result.setFollowupSubType(null);
                        } else {
                            _result.setFollowupSubType(_cursor.getString(_cursorIndexOfFollowupSubType));
                        }
                        if (_cursor.isNull(_cursorIndexOfSubDispositionId)) {
                            _result.setSubDispositionId(null);
                        } else {
                            _result.setSubDispositionId(_cursor.getString(_cursorIndexOfSubDispositionId));
                        }
                        if (_cursor.isNull(_cursorIndexOfLat)) {
                            _result.setLat(null);
                        } else {
                            _result.setLat(_cursor.getString(_cursorIndexOfLat));
                        }
                        if (_cursor.isNull(_cursorIndexOfLang)) {
                            _result.setLang(null);
                        } else {
                            _result.setLang(_cursor.getString(_cursorIndexOfLang));
                        }
                        if (_cursor.isNull(_cursorIndexOfAssetHirec)) {
                            _result.setAssetHirec(null);
                        } else {
                            _result.setAssetHirec(_cursor.getString(_cursorIndexOfAssetHirec));
                        }
                        if (_cursor.isNull(_cursorIndexOfEstHours)) {
                            _result.setEstHours(null);
                        } else {
                            _result.setEstHours(_cursor.getString(_cursorIndexOfEstHours));
                        }
                        if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
                            _result.setMobileNumber(null);
                        } else {
                            _result.setMobileNumber(_cursor.getString(_cursorIndexOfMobileNumber));
                        }
                        if (_cursor.isNull(_cursorIndexOfAlternateNumber)) {
                            _result.setAlternateNumber(null);
                        } else {
                            _result.setAlternateNumber(_cursor.getString(_cursorIndexOfAlternateNumber));
                        }
                        if (_cursor.isNull(_cursorIndexOfDesc)) {
                            _result.setDesc(null);
                        } else {
                            _result.setDesc(_cursor.getString(_cursorIndexOfDesc));
                        }
                        // complete and meetingType are read as ints with no null check. A NULL is
                        // seen as 0.
                        _result.setComplete(_cursor.getInt(_cursorIndexOfComplete));
                        _result.setMeetingType(_cursor.getInt(_cursorIndexOfMeetingType));
                        {
                            final String _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfTaskDate)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getString(_cursorIndexOfTaskDate);
                            }
                            _result.setTaskDate(StringListConverter.toStringList(_tmp_5));
                        }
                        // isSelected is stored as an integer. Any non-zero value, not only 1, maps
                        // to true, for example 2 maps to true and 0 to false. A NULL cell reads as
                        // 0 and so becomes false.
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSelected);
                        _result.setSelected(_tmp_6 != 0);
                        if (_cursor.isNull(_cursorIndexOfProvider)) {
                            _result.setProvider(null);
                        } else {
                            _result.setProvider(_cursor.getString(_cursorIndexOfProvider));
                        }
                        if (_cursor.isNull(_cursorIndexOfAccuracy)) {
                            _result.setAccuracy(null);
                        } else {
                            _result.setAccuracy(_cursor.getString(_cursorIndexOfAccuracy));
                        }
                        // agentReportId is the last column read. Columns added to the entity after
                        // it also need an index lookup above and a read in this block.
                        if (_cursor.isNull(_cursorIndexOfAgentReportId)) {
                            _result.setAgentReportId(null);
                        } else {
                            _result.setAgentReportId(_cursor.getString(_cursorIndexOfAgentReportId));
                        }
                    } else {
                        // No matching row, or a null bound to any filter, gives a null value to
                        // LiveData observers rather than an empty object. Callers must handle null
                        // on every emission, not only the first.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when a column lookup or conversion throws, so a
                    // failed re-run leaks no cursor.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled statement goes back to the pool only when this Callable is finalized,
                // not after each query. Releasing it earlier, for example after the cursor is
                // closed, would break the next invalidation-driven re-run.
                _statement.release();
            }
        });
    }

}
