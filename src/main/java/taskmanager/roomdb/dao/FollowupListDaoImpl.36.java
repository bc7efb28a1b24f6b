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

// Room DAO for the followup_list table. Reads a followup row by its id
// into a FollowupListT and exposes it as LiveData.
public final class FollowupListDaoImpl implements FollowupDao {
  /**
   * This database is used both to run the query and to obtain the invalidation tracker that drives
   * the LiveData.
   */
  public final RoomDatabase __db;

  /**
   * This adapter is used for updates of FollowupListT rows.
   */
  public final EntityDeletionOrUpdateAdapter<FollowupListT> __updateAdapterOfFollowupListT;

  /**
   * This is a shared, reusable statement for deleting one followup item by its id.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteFollowupItemById;

  /**
   * The query is not run when this method is called. It runs when the LiveData first becomes
   * active, and again after each change to followup_list.
   */
  @Override
  public LiveData<FollowupListT> observeFollowupById(String followupId) {
    // SELECT * means the column order is not fixed, so each column is looked up by name below.
    // Changing the sort order changes which row is returned when ids repeat.
    final String _sql = "SELECT * FROM followup_list where followupId = ? ORDER BY lastUpdateTime DESC ";
    // The statement comes from Room's shared pool and has exactly one bind slot. Adding a
    // placeholder to the SQL means raising this count to match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binding null produces "followupId = NULL", which SQL never treats as true. A null id
    // therefore always emits null, even for rows whose followupId column is NULL.
    if (followupId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, followupId);
    }
    // The LiveData watches the whole followup_list table. Any write to that table re-runs the
    // query, even when the changed row has a different followupId. The false argument means the
    // query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"followup_list"}, false, new Callable<FollowupListT>() {
      @Override
      public FollowupListT call() {
        // The query runs on the thread that computes the LiveData. No cancellation signal is
        // passed, so it always runs to completion.
        final Cursor _cursor = DBUtil.query(FollowupListDaoImpl.getDatabase(FollowupListDaoImpl.this), _statement, false, null);
        try {
          // Each lookup throws if its column is missing from the result. Renaming or dropping a
          // column in the entity without updating these names makes every emission fail instead of
          // silently skipping the field.
          final int _cursorIndexOfMDate = CursorUtil.getColumnIndexOrThrow(_cursor, "mDate");
          // _id is read with getInt. Values beyond the int range would be truncated.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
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
          // Only the first row is read. Because of the ORDER BY, that row is the one with the
          // newest lastUpdateTime when several rows share a followupId. The rest are ignored. When
          // no row matches, the value emitted is null rather than an empty object, so observers
          // must handle null.
          if(_cursor.moveToFirst()) {
            _result = new FollowupListT();
            // mDate is set directly on the field, while every other column goes through a setter.
            // Any logic in a setter therefore does not apply to mDate.
            if (_cursor.isNull(_cursorIndexOfMDate)) {
              _result.mDate = null;
            } else {
              _result.mDate = _cursor.getString(_cursorIndexOfMDate);
            }
            // Integer columns are read without a null check. A NULL _id, appType, isSync or
            // similar value comes back as 0, so 0 cannot be told apart from a missing value.
            _result.set_id(_cursor.getInt(_cursorIndexOfId));
            // Text columns keep NULL as null rather than an empty string, so callers can tell an
            // unset field from a blank one.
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
            _result.setAppType(_cursor.getInt(_cursorIndexOfAppType));
            // refId and campaignId keep NULL as null.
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
            // The isSync, tokBoxConf, bigBlueConf and scheduleType integers read NULL as 0, so 0
            // can mean either unset or an explicit zero.
            _result.setIsSync(_cursor.getInt(_cursorIndexOfIsSync));
            _result.setTokBoxConf(_cursor.getInt(_cursorIndexOfTokBoxConf));
            _result.setBigBlueConf(_cursor.getInt(_cursorIndexOfBigBlueConf));
            _result.setScheduleType(_cursor.getInt(_cursorIndexOfScheduleType));
            // The id columns for asset user, user and owner are text and keep NULL as null.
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
            // duration is text and is not parsed into a number here.
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _result.setDuration(null);
            } else {
              _result.setDuration(_cursor.getString(_cursorIndexOfDuration));
            }
            // The call start and end dates are kept as text strings, unlike startDate and endDate,
            // which are longs.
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
            // The same applies to the long columns. A NULL lastUpdateTime, diffTime, startDate or
            // endDate is stored as 0.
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
            // List columns are passed to the converter as null when the column is NULL. What comes
            // back for null or an empty string depends on StringListConverter, so the result is
            // not assumed here.
            _result.setDialerUsers(StringListConverter.toStringList(_cursor.isNull(_cursorIndexOfDialerUsers) ? null : _cursor.getString(_cursorIndexOfDialerUsers)));
            _result.setWorkFBIds(StringListConverter.toStringList(_cursor.isNull(_cursorIndexOfWorkFBIds) ? null : _cursor.getString(_cursorIndexOfWorkFBIds)));
            _result.setWorkFBData(StringListConverter.toStringList(_cursor.isNull(_cursorIndexOfWorkFBData) ? null : _cursor.getString(_cursorIndexOfWorkFBData)));
            _result.setUsers(StringListConverter.toStringList(_cursor.isNull(_cursorIndexOfUsers) ? null : _cursor.getString(_cursorIndexOfUsers)));
            // serverLatestTime is parsed from its stored text form by DateConverters. A NULL
            // column hands null to the converter.
            _result.setServerLatestTime(DateConverters.stringToDate(_cursor.isNull(_cursorIndexOfServerLatestTime) ? null : _cursor.getString(_cursorIndexOfServerLatestTime)));
            // pcvcStatus, merStatus and fileType are plain integers. NULL is read as 0 with no
            // check.
            _result.setPcvcStatus(_cursor.getInt(_cursorIndexOfPcvcStatus));
            _result.setMerStatus(_cursor.getInt(_cursorIndexOfMerStatus));
            _result.setFileType(_cursor.getInt(_cursorIndexOfFileType));
            // remiderTime and dueDate are text. No date parsing happens at this point.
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
            // followupStatus follows the same rule: NULL becomes 0.
            _result.setFollowupStatus(_cursor.getInt(_cursorIndexOfFollowupStatus));
            // isComp is text, not a boolean, and is copied as stored.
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
            // lat and lang are kept as text, not numbers. No parsing happens here, and malformed
            // values pass through unchanged.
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
            // Phone numbers are kept as text, so leading zeros and plus signs are preserved.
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
            // desc is read under that name. In the SQL above it would need quoting, but here it is
            // only a cursor column name.
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _result.setDesc(null);
            } else {
              _result.setDesc(_cursor.getString(_cursorIndexOfDesc));
            }
            // complete and meetingType are read as integers. NULL becomes 0.
            _result.setComplete(_cursor.getInt(_cursorIndexOfComplete));
            _result.setMeetingType(_cursor.getInt(_cursorIndexOfMeetingType));
            // taskDate is stored as text and turned into a list by the same converter used for the
            // user lists.
            _result.setTaskDate(StringListConverter.toStringList(_cursor.isNull(_cursorIndexOfTaskDate) ? null : _cursor.getString(_cursorIndexOfTaskDate)));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            // isSelected is stored as an integer. Any nonzero value counts as true, so 2 is also
            // selected, and NULL reads as 0, which is false.
            _result.setSelected(_tmp != 0);
            if (_cursor.isNull(_cursorIndexOfProvider)) {
              _result.setProvider(null);
            } else {
              _result.setProvider(_cursor.getString(_cursorIndexOfProvider));
            }
            // accuracy is also stored as text and copied without conversion.
            if (_cursor.isNull(_cursorIndexOfAccuracy)) {
              _result.setAccuracy(null);
            } else {
              _result.setAccuracy(_cursor.getString(_cursorIndexOfAccuracy));
            }
            // agentReportId is the last column mapped. New entity fields need a matching index
            // lookup above and an assignment here.
            if (_cursor.isNull(_cursorIndexOfAgentReportId)) {
              _result.setAgentReportId(null);
            } else {
              _result.setAgentReportId(_cursor.getString(_cursorIndexOfAgentReportId));
            }
          } else {
            // The result is null only when the query returned no rows. A matching row always
            // yields a filled object.
            _result = null;
          }
          // A new object is built on every re-query. Observers receive a fresh instance after each
          // table change, not a mutated earlier one.
          return _result;
        } finally {
          // The cursor is closed even when mapping a column throws. Without this, a converter
          // failure would leak the cursor on every re-query.
          _cursor.close();
        }
      }

      // The statement is released here, not in call(), because the same bound statement is reused
      // every time the LiveData re-runs the query after a table change. It is returned to the pool
      // only when this Callable is garbage collected. Releasing it earlier would leave later
      // re-queries running on a recycled statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
