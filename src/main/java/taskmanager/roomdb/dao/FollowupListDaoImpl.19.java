package taskmanager.roomdb.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

import taskmanager.roomdb.tables.FollowupListT;

// Room DAO implementation for follow-up list rows. This query loads the rows for a dialer
// and app type, newest server time first, mapping each column onto a FollowupListT object.
@SuppressWarnings({"unchecked", "deprecation"})
public final class FollowupListDaoImpl implements FollowupListDao {
  // Database this DAO runs its queries against. Every query here goes through it.
  public final RoomDatabase __db;

  // Returns all follow-up rows whose dailerId and appType both match, newest serverLatestTime
  // first. If nothing matches, it returns an empty list, never null.
  @Override
  public List<FollowupListT> getListByDailer(String dailerId, int appType) {
    final String _sql = "SELECT * FROM followup_list where dailerId = ? AND appType = ? ORDER BY serverLatestTime DESC ";
    // The 2 must equal the number of ? placeholders in _sql. The statement comes from a shared
    // pool and has to be handed back with release(), which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    // A null dailerId is bound as SQL NULL. In SQL, "dailerId = NULL" is never true, so a null
    // argument matches no rows and yields an empty list rather than rows with a null dailerId.
    if (dailerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dailerId);
    }
    _argIndex = 2;
    // appType is bound as a 64-bit integer. The int value widens without loss.
    _statement.bindLong(_argIndex, appType);
    // This is a blocking query, so Room throws here if it is called inside a suspending
    // transaction. It has to run before the query is issued.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as returned, not copied into memory first. null means no
    // cancellation signal, so the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, before the loop, and then reused for every row.
      // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from the
      // followup_list table. Any column rename in FollowupListT therefore has to be matched here
      // and in the table.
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
      // The table column is "isSelected" while the setter is setSelected. Keep the string in step
      // with the column name, not the property name.
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfAgentReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "agentReportId");
      // Pre-sizes the list to the row count. A zero count gives an empty list.
      final List<FollowupListT> _result = new ArrayList<FollowupListT>(_cursor.getCount());
      // Rows are added in cursor order, so the result keeps the ORDER BY from the query.
      while(_cursor.moveToNext()) {
        final FollowupListT _item;
        _item = new FollowupListT();
        // mDate is assigned as a field, not through a setter like the other columns.
        if (_cursor.isNull(_cursorIndexOfMDate)) {
          _item.mDate = null;
        } else {
          _item.mDate = _cursor.getString(_cursorIndexOfMDate);
        }
        // _id is read as a primitive. A NULL there would come back as 0 rather than null.
        _item.set_id(_cursor.getInt(_cursorIndexOf_id));
        if (_cursor.isNull(_cursorIndexOfFollowupId)) {
          _item.setFollowupId(null);
        } else {
          _item.setFollowupId(_cursor.getString(_cursorIndexOfFollowupId));
        }
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.setParentId(null);
        } else {
          _item.setParentId(_cursor.getString(_cursorIndexOfParentId));
        }
        if (_cursor.isNull(_cursorIndexOfFbFollowUpRefId)) {
          _item.setFbFollowUpRefId(null);
        } else {
          _item.setFbFollowUpRefId(_cursor.getString(_cursorIndexOfFbFollowUpRefId));
        }
        // appType, isSync and the other int columns are read without a null check. A NULL stored
        // in any of them reads as 0.
        _item.setAppType(_cursor.getInt(_cursorIndexOfAppType));
        if (_cursor.isNull(_cursorIndexOfRefId)) {
          _item.setRefId(null);
        } else {
          _item.setRefId(_cursor.getString(_cursorIndexOfRefId));
        }
        if (_cursor.isNull(_cursorIndexOfCampaignId)) {
          _item.setCampaignId(null);
        } else {
          _item.setCampaignId(_cursor.getString(_cursorIndexOfCampaignId));
        }
        _item.setIsSync(_cursor.getInt(_cursorIndexOfIsSync));
        _item.setTokBoxConf(_cursor.getInt(_cursorIndexOfTokBoxConf));
        _item.setBigBlueConf(_cursor.getInt(_cursorIndexOfBigBlueConf));
        _item.setScheduleType(_cursor.getInt(_cursorIndexOfScheduleType));
        if (_cursor.isNull(_cursorIndexOfAssetUserId)) {
          _item.setAssetUserId(null);
        } else {
          _item.setAssetUserId(_cursor.getString(_cursorIndexOfAssetUserId));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.setUserId(null);
        } else {
          _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _item.setOwnerId(null);
        } else {
          _item.setOwnerId(_cursor.getString(_cursorIndexOfOwnerId));
        }
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _item.setRemarks(null);
        } else {
          _item.setRemarks(_cursor.getString(_cursorIndexOfRemarks));
        }
        if (_cursor.isNull(_cursorIndexOfFollowupType)) {
          _item.setFollowupType(null);
        } else {
          _item.setFollowupType(_cursor.getString(_cursorIndexOfFollowupType));
        }
        if (_cursor.isNull(_cursorIndexOfStageId)) {
          _item.setStageId(null);
        } else {
          _item.setStageId(_cursor.getString(_cursorIndexOfStageId));
        }
        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
          _item.setModifiedBy(null);
        } else {
          _item.setModifiedBy(_cursor.getString(_cursorIndexOfModifiedBy));
        }
        if (_cursor.isNull(_cursorIndexOfModifiedName)) {
          _item.setModifiedName(null);
        } else {
          _item.setModifiedName(_cursor.getString(_cursorIndexOfModifiedName));
        }
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _item.setCategoryId(null);
        } else {
          _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        }
        if (_cursor.isNull(_cursorIndexOfSubcategoryId)) {
          _item.setSubcategoryId(null);
        } else {
          _item.setSubcategoryId(_cursor.getString(_cursorIndexOfSubcategoryId));
        }
        if (_cursor.isNull(_cursorIndexOfEntryNote)) {
          _item.setEntryNote(null);
        } else {
          _item.setEntryNote(_cursor.getString(_cursorIndexOfEntryNote));
        }
        if (_cursor.isNull(_cursorIndexOfNfcId)) {
          _item.setNfcId(null);
        } else {
          _item.setNfcId(_cursor.getString(_cursorIndexOfNfcId));
        }
        if (_cursor.isNull(_cursorIndexOfRemoteFile)) {
          _item.setRemoteFile(null);
        } else {
          _item.setRemoteFile(_cursor.getString(_cursorIndexOfRemoteFile));
        }
        if (_cursor.isNull(_cursorIndexOfLocalFile)) {
          _item.setLocalFile(null);
        } else {
          _item.setLocalFile(_cursor.getString(_cursorIndexOfLocalFile));
        }
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.setFileName(null);
        } else {
          _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
        }
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _item.setDuration(null);
        } else {
          _item.setDuration(_cursor.getString(_cursorIndexOfDuration));
        }
        if (_cursor.isNull(_cursorIndexOfCallStartDate)) {
          _item.setCallStartDate(null);
        } else {
          _item.setCallStartDate(_cursor.getString(_cursorIndexOfCallStartDate));
        }
        if (_cursor.isNull(_cursorIndexOfCallEndDate)) {
          _item.setCallEndDate(null);
        } else {
          _item.setCallEndDate(_cursor.getString(_cursorIndexOfCallEndDate));
        }
        // These four long columns are also read without a null check, so NULL becomes 0L.
        _item.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
        _item.setDiffTime(_cursor.getLong(_cursorIndexOfDiffTime));
        _item.setStartDate(_cursor.getLong(_cursorIndexOfStartDate));
        _item.setEndDate(_cursor.getLong(_cursorIndexOfEndDate));
        if (_cursor.isNull(_cursorIndexOfDailerId)) {
          _item.setDailerId(null);
        } else {
          _item.setDailerId(_cursor.getString(_cursorIndexOfDailerId));
        }
        if (_cursor.isNull(_cursorIndexOfDailerName)) {
          _item.setDailerName(null);
        } else {
          _item.setDailerName(_cursor.getString(_cursorIndexOfDailerName));
        }
        if (_cursor.isNull(_cursorIndexOfDialUserName)) {
          _item.setDialUserName(null);
        } else {
          _item.setDialUserName(_cursor.getString(_cursorIndexOfDialUserName));
        }
        {
          // List-valued columns are stored as a single string and turned back into a list by
          // StringListConverter. The converter receives null when the column is NULL, so its null
          // handling decides what the field gets.
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfDialerUsers)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfDialerUsers);
          }
          _item.setDialerUsers(StringListConverter.toStringList(_tmp));
        }
        {
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfWorkFBIds)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfWorkFBIds);
          }
          _item.setWorkFBIds(StringListConverter.toStringList(_tmp_1));
        }
        {
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfWorkFBData)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfWorkFBData);
          }
          _item.setWorkFBData(StringListConverter.toStringList(_tmp_2));
        }
        {
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfUsers)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfUsers);
          }
          _item.setUsers(StringListConverter.toStringList(_tmp_3));
        }
        {
          // serverLatestTime is stored as a string and parsed by DateConverters.stringToDate. A
          // NULL column passes null to the converter.
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfServerLatestTime);
          }
          _item.setServerLatestTime(DateConverters.stringToDate(_tmp_4));
        }
        // pcvcStatus, merStatus and fileType read as 0 when NULL.
        _item.setPcvcStatus(_cursor.getInt(_cursorIndexOfPcvcStatus));
        _item.setMerStatus(_cursor.getInt(_cursorIndexOfMerStatus));
        _item.setFileType(_cursor.getInt(_cursorIndexOfFileType));
        if (_cursor.isNull(_cursorIndexOfRemiderTime)) {
          _item.setRemiderTime(null);
        } else {
          _item.setRemiderTime(_cursor.getString(_cursorIndexOfRemiderTime));
        }
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _item.setDueDate(null);
        } else {
          _item.setDueDate(_cursor.getString(_cursorIndexOfDueDate));
        }
        if (_cursor.isNull(_cursorIndexOfStageMoved)) {
          _item.setStageMoved(null);
        } else {
          _item.setStageMoved(_cursor.getString(_cursorIndexOfStageMoved));
        }
        // followupStatus reads as 0 when NULL.
        _item.setFollowupStatus(_cursor.getInt(_cursorIndexOfFollowupStatus));
        if (_cursor.isNull(_cursorIndexOfIsComp)) {
          _item.setIsComp(null);
        } else {
          _item.setIsComp(_cursor.getString(_cursorIndexOfIsComp));
        }
        if (_cursor.isNull(_cursorIndexOfFollowupSubType)) {
          _item.setFollowupSubType(null);
        } else {
          _item.setFollowupSubType(_cursor.getString(_cursorIndexOfFollowupSubType));
        }
        if (_cursor.isNull(_cursorIndexOfSubDispositionId)) {
          _item.setSubDispositionId(null);
        } else {
          _item.setSubDispositionId(_cursor.getString(_cursorIndexOfSubDispositionId));
        }
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _item.setLat(null);
        } else {
          _item.setLat(_cursor.getString(_cursorIndexOfLat));
        }
        if (_cursor.isNull(_cursorIndexOfLang)) {
          _item.setLang(null);
        } else {
          _item.setLang(_cursor.getString(_cursorIndexOfLang));
        }
        if (_cursor.isNull(_cursorIndexOfAssetHirec)) {
          _item.setAssetHirec(null);
        } else {
          _item.setAssetHirec(_cursor.getString(_cursorIndexOfAssetHirec));
        }
        if (_cursor.isNull(_cursorIndexOfEstHours)) {
          _item.setEstHours(null);
        } else {
          _item.setEstHours(_cursor.getString(_cursorIndexOfEstHours));
        }
        if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
          _item.setMobileNumber(null);
        } else {
          _item.setMobileNumber(_cursor.getString(_cursorIndexOfMobileNumber));
        }
        if (_cursor.isNull(_cursorIndexOfAlternateNumber)) {
          _item.setAlternateNumber(null);
        } else {
          _item.setAlternateNumber(_cursor.getString(_cursorIndexOfAlternateNumber));
        }
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _item.setDesc(null);
        } else {
          _item.setDesc(_cursor.getString(_cursorIndexOfDesc));
        }
        // complete and meetingType read as 0 when NULL.
        _item.setComplete(_cursor.getInt(_cursorIndexOfComplete));
        _item.setMeetingType(_cursor.getInt(_cursorIndexOfMeetingType));
        {
          // taskDate is a list-valued column, decoded like the other StringListConverter fields.
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfTaskDate)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfTaskDate);
          }
          _item.setTaskDate(StringListConverter.toStringList(_tmp_5));
        }
        // The boolean is stored as an integer. Any non-zero value maps to true, for example 2
        // gives true and 0 gives false. A NULL reads as 0 and so gives false.
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfSelected);
        _item.setSelected(_tmp_6 != 0);
        if (_cursor.isNull(_cursorIndexOfProvider)) {
          _item.setProvider(null);
        } else {
          _item.setProvider(_cursor.getString(_cursorIndexOfProvider));
        }
        if (_cursor.isNull(_cursorIndexOfAccuracy)) {
          _item.setAccuracy(null);
        } else {
          _item.setAccuracy(_cursor.getString(_cursorIndexOfAccuracy));
        }
        if (_cursor.isNull(_cursorIndexOfAgentReportId)) {
          _item.setAgentReportId(null);
        } else {
          _item.setAgentReportId(_cursor.getString(_cursorIndexOfAgentReportId));
        }
        // Each row yields a new FollowupListT object, so no instance is shared between entries.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Release comes after the cursor is closed, because the cursor was produced from this
      // statement.
      _statement.release();
    }
  }

}
