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

public final class FollowupListDaoImpl implements FollowupDao {
  public final RoomDatabase database;

  public final SharedSQLiteStatement sharedStatement;

  public final EntityDeletionOrUpdateAdapter<FollowupListT> updateAdapter;

  // Observes the most recently updated follow-up of appType 0 for a reference and user.
  @Override
  public LiveData<FollowupListT> getFollowupByRefAndUser(String refId, String userId) {
    // Rows are ordered newest lastUpdateTime first, and only the first row is mapped, so when
    // several appType 0 rows share a refId and userId, the observer sees the most recent one. Rows
    // tied on lastUpdateTime come back in no defined order.
    final String _sql = "SELECT * FROM followup_list where refId = ? AND userId =? AND appType =0 ORDER BY lastUpdateTime DESC ";
    // The statement holds two placeholders and is acquired from Room's shared pool. It is not
    // released after the query runs, because the LiveData re-runs it on every table change; it
    // goes back to the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null refId is bound as SQL NULL, and "refId = NULL" is never true, so a null argument
    // always yields a null result rather than matching rows whose refId is null.
    if (refId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refId);
    }
    _argIndex = 2;
    // The same rule holds for userId: passing null produces no match, not a lookup of rows with a
    // null userId.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The LiveData re-queries whenever "followup_list" is invalidated. The false flag means the
    // query runs outside a transaction, so each refresh reads whatever is committed at that
    // moment.
    return database.getInvalidationTracker().createLiveData(new String[]{"followup_list"}, false, new Callable<FollowupListT>() {
      @Override
      public FollowupListT call() throws Exception {
        // The query runs on Room's background executor each time the observed table changes.
        // Cancellation is not wired in, since the signal argument is null.
        final Cursor _cursor = DBUtil.query(FollowupListDaoImpl.getDatabase(FollowupListDaoImpl.this), _statement, false, null);
        try {
          // Column indexes are looked up by name rather than by position, so a reordered table
          // still maps correctly. A column missing from the result throws instead of silently
          // reading a wrong column.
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
          final FollowupListT _result;
          // Only the first row is read. If nothing matches, the LiveData emits null, so observers
          // must handle a null value.
          if(_cursor.moveToFirst()) {
            _result = new FollowupListT();
            if (_cursor.isNull(_cursorIndexOfMDate)) {
              _result.mDate = null;
            } else {
              _result.mDate = _cursor.getString(_cursorIndexOfMDate);
            }
            // _id is read with getInt without a null check, so a NULL there would become 0.
            _result.set_id(_cursor.getInt(_cursorIndexOf_id));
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
            // The primitive int and long columns here, like appType, isSync and lastUpdateTime,
            // skip the null check. A NULL stored in any of them reads back as 0.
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
            // These four timestamps are read as longs, while the call dates above are kept as
            // strings.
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
            final String _tmp;
            // List-valued columns are stored as a single string. A NULL column is passed to the
            // converter as null, and what that produces is up to StringListConverter.
            _tmp = _cursor.isNull(_cursorIndexOfDialerUsers) ? null : _cursor.getString(_cursorIndexOfDialerUsers);
            _result.setDialerUsers(StringListConverter.toStringList(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.isNull(_cursorIndexOfWorkFBIds) ? null : _cursor.getString(_cursorIndexOfWorkFBIds);
            _result.setWorkFBIds(StringListConverter.toStringList(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.isNull(_cursorIndexOfWorkFBData) ? null : _cursor.getString(_cursorIndexOfWorkFBData);
            _result.setWorkFBData(StringListConverter.toStringList(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.isNull(_cursorIndexOfUsers) ? null : _cursor.getString(_cursorIndexOfUsers);
            _result.setUsers(StringListConverter.toStringList(_tmp_3));
            final String _tmp_4;
            // serverLatestTime is stored as text and turned back into a date by DateConverters. A
            // NULL column passes null through to the converter.
            _tmp_4 = _cursor.isNull(_cursorIndexOfServerLatestTime) ? null : _cursor.getString(_cursorIndexOfServerLatestTime);
            _result.setServerLatestTime(DateConverters.stringToDate(_tmp_4));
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
            _result.setComplete(_cursor.getInt(_cursorIndexOfComplete));
            _result.setMeetingType(_cursor.getInt(_cursorIndexOfMeetingType));
            final String _tmp_5;
            _tmp_5 = _cursor.isNull(_cursorIndexOfTaskDate) ? null : _cursor.getString(_cursorIndexOfTaskDate);
            // taskDate is a list column and goes through the same string-to-list converter as
            // dialerUsers.
            _result.setTaskDate(StringListConverter.toStringList(_tmp_5));
            final int _tmp_6;
            // isSelected is stored as an integer flag, and any nonzero value reads as true. For
            // example, 1 and 2 both give true, while 0 or NULL give false.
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
            if (_cursor.isNull(_cursorIndexOfAgentReportId)) {
              _result.setAgentReportId(null);
            } else {
              _result.setAgentReportId(_cursor.getString(_cursorIndexOfAgentReportId));
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even when column lookup throws, so a schema mismatch does not
          // leak the cursor.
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
