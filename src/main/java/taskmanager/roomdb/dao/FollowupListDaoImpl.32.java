package taskmanager.roomdb.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

import taskmanager.roomdb.tables.FollowupListT;

/**
 * This implements FollowupListDao on top of the Room database held in __db. Each call opens and
 * closes its own cursor, so no state carries over between calls.
 */
public final class FollowupListDaoImpl implements FollowupListDao {
  /**
   * All queries in this class run against this database. The transaction check and the query call
   * both use it.
   */
  public final RoomDatabase __db;

  // Reads a user's followups of types 1, 11 and 15 for seven app types, complete or not,
  // newest server time first, and maps each row to a FollowupListT.
  @Override
  public List<FollowupListT> getCompletedFollowupsByTypes(final String userId, final int appType1,final int appType2, final int appType3, final int appType4, final int appType5, final int appType6, final int appType7) {
    // Because the app types are ORed together, passing the same value in several slots only
    // repeats a condition. For example, passing 3 in all seven slots filters on appType 3 alone.
    // The ORDER BY sorts on the value as stored in serverLatestTime, not on the Date built from it
    // below. When that column holds text, the rows are ordered by string comparison.
    final String _sql = "SELECT * FROM followup_list WHERE userId = ? AND (appType =? OR appType =? OR appType =? OR appType =? OR appType =? OR appType =? OR appType =?) AND (complete =1 OR complete =0) AND (followupType =11 OR followupType =1 OR followupType =15) ORDER BY serverLatestTime DESC";
    // The 8 passed to acquire must equal the number of ? placeholders in the SQL: one userId plus
    // seven app types. If a placeholder is added or removed without changing this count, the bind
    // calls below will not line up with the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    // A null userId binds SQL NULL. In SQL, "userId = NULL" is never true, so a null userId makes
    // the query return an empty list rather than matching rows whose userId is null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Bind indexes are 1-based and follow the order of the placeholders in the SQL. userId takes
    // index 1, and appType1 to appType7 take indexes 2 to 8 in that order.
    _argIndex = 2;
    _statement.bindLong(_argIndex, appType1);
    _argIndex = 3;
    _statement.bindLong(_argIndex, appType2);
    _argIndex = 4;
    _statement.bindLong(_argIndex, appType3);
    _argIndex = 5;
    _statement.bindLong(_argIndex, appType4);
    _argIndex = 6;
    _statement.bindLong(_argIndex, appType5);
    _argIndex = 7;
    _statement.bindLong(_argIndex, appType6);
    _argIndex = 8;
    _statement.bindLong(_argIndex, appType7);
    // This guards against running a blocking query while a suspending transaction is open on this
    // database, because such a query could block the thread that owns the transaction.
    __db.assertNotSuspendingTransaction();
    // The query runs at once on the calling thread with no cancellation signal. The false argument
    // tells Room not to copy the cursor into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up by name once, before the loop, so rows are read by
      // position afterward. Because the query uses SELECT *, the order of columns in the table
      // does not matter. However, every name listed here must exist in followup_list, or
      // getColumnIndexOrThrow throws before any row is read.
      final int _cursorIndexOfMDate = CursorUtil.getColumnIndexOrThrow(_cursor, "mDate");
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
      // The list is sized to the row count in advance. With no matching rows, the method returns
      // an empty list, never null.
      final List<FollowupListT> _result = new ArrayList<FollowupListT>(_cursor.getCount());
      // Each row builds a new FollowupListT, so items in the returned list never share state.
      // Fields are set in column order, with no dependency between them.
      while(_cursor.moveToNext()) {
        final FollowupListT _item;
        _item = new FollowupListT();
        // Every nullable text column is checked with isNull first, so a SQL NULL becomes a Java
        // null instead of relying on what getString returns for NULL.
        if (_cursor.isNull(_cursorIndexOfMDate)) {
          _item.mDate = null;
        } else {
          _item.mDate = _cursor.getString(_cursorIndexOfMDate);
        }
        final int _tmpId;
        // Numeric columns are read with no null check. A SQL NULL in an int or long column arrives
        // here as 0, so 0 and NULL cannot be told apart after mapping.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.set_id(_tmpId);
        final String _tmpFollowupId;
        if (_cursor.isNull(_cursorIndexOfFollowupId)) {
          _tmpFollowupId = null;
        } else {
          _tmpFollowupId = _cursor.getString(_cursorIndexOfFollowupId);
        }
        _item.setFollowupId(_tmpFollowupId);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final String _tmpFbFollowUpRefId;
        if (_cursor.isNull(_cursorIndexOfFbFollowUpRefId)) {
          _tmpFbFollowUpRefId = null;
        } else {
          _tmpFbFollowUpRefId = _cursor.getString(_cursorIndexOfFbFollowUpRefId);
        }
        _item.setFbFollowUpRefId(_tmpFbFollowUpRefId);
        final int _tmpAppType;
        _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
        _item.setAppType(_tmpAppType);
        final String _tmpRefId;
        if (_cursor.isNull(_cursorIndexOfRefId)) {
          _tmpRefId = null;
        } else {
          _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
        }
        _item.setRefId(_tmpRefId);
        final String _tmpCampaignId;
        if (_cursor.isNull(_cursorIndexOfCampaignId)) {
          _tmpCampaignId = null;
        } else {
          _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
        }
        _item.setCampaignId(_tmpCampaignId);
        final int _tmpIsSync;
        _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
        _item.setIsSync(_tmpIsSync);
        final int _tmpTokBoxConf;
        _tmpTokBoxConf = _cursor.getInt(_cursorIndexOfTokBoxConf);
        _item.setTokBoxConf(_tmpTokBoxConf);
        final int _tmpBigBlueConf;
        _tmpBigBlueConf = _cursor.getInt(_cursorIndexOfBigBlueConf);
        _item.setBigBlueConf(_tmpBigBlueConf);
        final int _tmpScheduleType;
        _tmpScheduleType = _cursor.getInt(_cursorIndexOfScheduleType);
        _item.setScheduleType(_tmpScheduleType);
        final String _tmpAssetUserId;
        if (_cursor.isNull(_cursorIndexOfAssetUserId)) {
          _tmpAssetUserId = null;
        } else {
          _tmpAssetUserId = _cursor.getString(_cursorIndexOfAssetUserId);
        }
        _item.setAssetUserId(_tmpAssetUserId);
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
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        _item.setRemarks(_tmpRemarks);
        // followupType is read as a String here, even though the WHERE clause compares it with the
        // numbers 1, 11 and 15. Code that reads the result must compare it as text, such as "11".
        final String _tmpFollowupType;
        if (_cursor.isNull(_cursorIndexOfFollowupType)) {
          _tmpFollowupType = null;
        } else {
          _tmpFollowupType = _cursor.getString(_cursorIndexOfFollowupType);
        }
        _item.setFollowupType(_tmpFollowupType);
        final String _tmpStageId;
        if (_cursor.isNull(_cursorIndexOfStageId)) {
          _tmpStageId = null;
        } else {
          _tmpStageId = _cursor.getString(_cursorIndexOfStageId);
        }
        _item.setStageId(_tmpStageId);
        final String _tmpModifiedBy;
        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
          _tmpModifiedBy = null;
        } else {
          _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        }
        _item.setModifiedBy(_tmpModifiedBy);
        final String _tmpModifiedName;
        if (_cursor.isNull(_cursorIndexOfModifiedName)) {
          _tmpModifiedName = null;
        } else {
          _tmpModifiedName = _cursor.getString(_cursorIndexOfModifiedName);
        }
        _item.setModifiedName(_tmpModifiedName);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpSubcategoryId;
        if (_cursor.isNull(_cursorIndexOfSubcategoryId)) {
          _tmpSubcategoryId = null;
        } else {
          _tmpSubcategoryId = _cursor.getString(_cursorIndexOfSubcategoryId);
        }
        _item.setSubcategoryId(_tmpSubcategoryId);
        final String _tmpEntryNote;
        if (_cursor.isNull(_cursorIndexOfEntryNote)) {
          _tmpEntryNote = null;
        } else {
          _tmpEntryNote = _cursor.getString(_cursorIndexOfEntryNote);
        }
        _item.setEntryNote(_tmpEntryNote);
        final String _tmpNfcId;
        if (_cursor.isNull(_cursorIndexOfNfcId)) {
          _tmpNfcId = null;
        } else {
          _tmpNfcId = _cursor.getString(_cursorIndexOfNfcId);
        }
        _item.setNfcId(_tmpNfcId);
        final String _tmpRemoteFile;
        if (_cursor.isNull(_cursorIndexOfRemoteFile)) {
          _tmpRemoteFile = null;
        } else {
          _tmpRemoteFile = _cursor.getString(_cursorIndexOfRemoteFile);
        }
        _item.setRemoteFile(_tmpRemoteFile);
        final String _tmpLocalFile;
        if (_cursor.isNull(_cursorIndexOfLocalFile)) {
          _tmpLocalFile = null;
        } else {
          _tmpLocalFile = _cursor.getString(_cursorIndexOfLocalFile);
        }
        _item.setLocalFile(_tmpLocalFile);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final String _tmpCallStartDate;
        if (_cursor.isNull(_cursorIndexOfCallStartDate)) {
          _tmpCallStartDate = null;
        } else {
          _tmpCallStartDate = _cursor.getString(_cursorIndexOfCallStartDate);
        }
        _item.setCallStartDate(_tmpCallStartDate);
        final String _tmpCallEndDate;
        if (_cursor.isNull(_cursorIndexOfCallEndDate)) {
          _tmpCallEndDate = null;
        } else {
          _tmpCallEndDate = _cursor.getString(_cursorIndexOfCallEndDate);
        }
        _item.setCallEndDate(_tmpCallEndDate);
        // The time and date columns read as long share the NULL-to-0 rule. For example, a row with
        // no startDate gives setStartDate(0).
        final long _tmpLastUpdateTime;
        _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        _item.setLastUpdateTime(_tmpLastUpdateTime);
        final long _tmpDiffTime;
        _tmpDiffTime = _cursor.getLong(_cursorIndexOfDiffTime);
        _item.setDiffTime(_tmpDiffTime);
        final long _tmpStartDate;
        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        _item.setStartDate(_tmpStartDate);
        final long _tmpEndDate;
        _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        _item.setEndDate(_tmpEndDate);
        final String _tmpDailerId;
        if (_cursor.isNull(_cursorIndexOfDailerId)) {
          _tmpDailerId = null;
        } else {
          _tmpDailerId = _cursor.getString(_cursorIndexOfDailerId);
        }
        _item.setDailerId(_tmpDailerId);
        final String _tmpDailerName;
        if (_cursor.isNull(_cursorIndexOfDailerName)) {
          _tmpDailerName = null;
        } else {
          _tmpDailerName = _cursor.getString(_cursorIndexOfDailerName);
        }
        _item.setDailerName(_tmpDailerName);
        final String _tmpDialUserName;
        if (_cursor.isNull(_cursorIndexOfDialUserName)) {
          _tmpDialUserName = null;
        } else {
          _tmpDialUserName = _cursor.getString(_cursorIndexOfDialUserName);
        }
        _item.setDialUserName(_tmpDialUserName);
        final String _tmpDialerUsers;
        if (_cursor.isNull(_cursorIndexOfDialerUsers)) {
          _tmpDialerUsers = null;
        } else {
          _tmpDialerUsers = _cursor.getString(_cursorIndexOfDialerUsers);
        }
        // The list columns are stored as one string and split by StringListConverter. A null
        // column value reaches the converter as null, and the converter alone decides whether that
        // becomes null or an empty list.
        final List<String> _tmpDialerUsers1;
        _tmpDialerUsers1 = StringListConverter.toStringList(_tmpDialerUsers);
        _item.setDialerUsers(_tmpDialerUsers1);
        final String _tmpWorkFBIds;
        if (_cursor.isNull(_cursorIndexOfWorkFBIds)) {
          _tmpWorkFBIds = null;
        } else {
          _tmpWorkFBIds = _cursor.getString(_cursorIndexOfWorkFBIds);
        }
        final List<String> _tmpWorkFBIds1;
        _tmpWorkFBIds1 = StringListConverter.toStringList(_tmpWorkFBIds);
        _item.setWorkFBIds(_tmpWorkFBIds1);
        final String _tmpWorkFBData;
        if (_cursor.isNull(_cursorIndexOfWorkFBData)) {
          _tmpWorkFBData = null;
        } else {
          _tmpWorkFBData = _cursor.getString(_cursorIndexOfWorkFBData);
        }
        final List<String> _tmpWorkFBData1;
        _tmpWorkFBData1 = StringListConverter.toStringList(_tmpWorkFBData);
        _item.setWorkFBData(_tmpWorkFBData1);
        final String _tmpUsers;
        if (_cursor.isNull(_cursorIndexOfUsers)) {
          _tmpUsers = null;
        } else {
          _tmpUsers = _cursor.getString(_cursorIndexOfUsers);
        }
        final List<String> _tmpUsers1;
        _tmpUsers1 = StringListConverter.toStringList(_tmpUsers);
        _item.setUsers(_tmpUsers1);
        // serverLatestTime is read as a string and turned into a Date by DateConverters. A NULL
        // column passes null to stringToDate, and what comes out depends on that converter.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
        }
        final Date _tmpServerLatestTime;
        _tmpServerLatestTime = DateConverters.stringToDate(_tmp);
        _item.setServerLatestTime(_tmpServerLatestTime);
        final int _tmpPcvcStatus;
        _tmpPcvcStatus = _cursor.getInt(_cursorIndexOfPcvcStatus);
        _item.setPcvcStatus(_tmpPcvcStatus);
        final int _tmpMerStatus;
        _tmpMerStatus = _cursor.getInt(_cursorIndexOfMerStatus);
        _item.setMerStatus(_tmpMerStatus);
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        _item.setFileType(_tmpFileType);
        final String _tmpRemiderTime;
        if (_cursor.isNull(_cursorIndexOfRemiderTime)) {
          _tmpRemiderTime = null;
        } else {
          _tmpRemiderTime = _cursor.getString(_cursorIndexOfRemiderTime);
        }
        _item.setRemiderTime(_tmpRemiderTime);
        final String _tmpDueDate;
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmpDueDate = null;
        } else {
          _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
        }
        _item.setDueDate(_tmpDueDate);
        final String _tmpStageMoved;
        if (_cursor.isNull(_cursorIndexOfStageMoved)) {
          _tmpStageMoved = null;
        } else {
          _tmpStageMoved = _cursor.getString(_cursorIndexOfStageMoved);
        }
        _item.setStageMoved(_tmpStageMoved);
        final int _tmpFollowupStatus;
        _tmpFollowupStatus = _cursor.getInt(_cursorIndexOfFollowupStatus);
        _item.setFollowupStatus(_tmpFollowupStatus);
        final String _tmpIsComp;
        if (_cursor.isNull(_cursorIndexOfIsComp)) {
          _tmpIsComp = null;
        } else {
          _tmpIsComp = _cursor.getString(_cursorIndexOfIsComp);
        }
        _item.setIsComp(_tmpIsComp);
        final String _tmpFollowupSubType;
        if (_cursor.isNull(_cursorIndexOfFollowupSubType)) {
          _tmpFollowupSubType = null;
        } else {
          _tmpFollowupSubType = _cursor.getString(_cursorIndexOfFollowupSubType);
        }
        _item.setFollowupSubType(_tmpFollowupSubType);
        final String _tmpSubDispositionId;
        if (_cursor.isNull(_cursorIndexOfSubDispositionId)) {
          _tmpSubDispositionId = null;
        } else {
          _tmpSubDispositionId = _cursor.getString(_cursorIndexOfSubDispositionId);
        }
        _item.setSubDispositionId(_tmpSubDispositionId);
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        _item.setLat(_tmpLat);
        final String _tmpLang;
        if (_cursor.isNull(_cursorIndexOfLang)) {
          _tmpLang = null;
        } else {
          _tmpLang = _cursor.getString(_cursorIndexOfLang);
        }
        _item.setLang(_tmpLang);
        final String _tmpAssetHirec;
        if (_cursor.isNull(_cursorIndexOfAssetHirec)) {
          _tmpAssetHirec = null;
        } else {
          _tmpAssetHirec = _cursor.getString(_cursorIndexOfAssetHirec);
        }
        _item.setAssetHirec(_tmpAssetHirec);
        final String _tmpEstHours;
        if (_cursor.isNull(_cursorIndexOfEstHours)) {
          _tmpEstHours = null;
        } else {
          _tmpEstHours = _cursor.getString(_cursorIndexOfEstHours);
        }
        _item.setEstHours(_tmpEstHours);
        final String _tmpMobileNumber;
        if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
          _tmpMobileNumber = null;
        } else {
          _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
        }
        _item.setMobileNumber(_tmpMobileNumber);
        final String _tmpAlternateNumber;
        if (_cursor.isNull(_cursorIndexOfAlternateNumber)) {
          _tmpAlternateNumber = null;
        } else {
          _tmpAlternateNumber = _cursor.getString(_cursorIndexOfAlternateNumber);
        }
        _item.setAlternateNumber(_tmpAlternateNumber);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final int _tmpComplete;
        _tmpComplete = _cursor.getInt(_cursorIndexOfComplete);
        _item.setComplete(_tmpComplete);
        final int _tmpMeetingType;
        _tmpMeetingType = _cursor.getInt(_cursorIndexOfMeetingType);
        _item.setMeetingType(_tmpMeetingType);
        final String _tmpTaskDate;
        if (_cursor.isNull(_cursorIndexOfTaskDate)) {
          _tmpTaskDate = null;
        } else {
          _tmpTaskDate = _cursor.getString(_cursorIndexOfTaskDate);
        }
        final List<String> _tmpTaskDate1;
        _tmpTaskDate1 = StringListConverter.toStringList(_tmpTaskDate);
        _item.setTaskDate(_tmpTaskDate1);
        // isSelected is stored as an integer and mapped to a boolean: 0 gives false and any other
        // value gives true. For example, a stored 2 still reads as selected.
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
        _item.setSelected(_tmp_1 != 0);
        final String _tmpProvider;
        if (_cursor.isNull(_cursorIndexOfProvider)) {
          _tmpProvider = null;
        } else {
          _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
        }
        _item.setProvider(_tmpProvider);
        final String _tmpAccuracy;
        if (_cursor.isNull(_cursorIndexOfAccuracy)) {
          _tmpAccuracy = null;
        } else {
          _tmpAccuracy = _cursor.getString(_cursorIndexOfAccuracy);
        }
        _item.setAccuracy(_tmpAccuracy);
        final String _tmpAgentReportId;
        if (_cursor.isNull(_cursorIndexOfAgentReportId)) {
          _tmpAgentReportId = null;
        } else {
          _tmpAgentReportId = _cursor.getString(_cursorIndexOfAgentReportId);
        }
        _item.setAgentReportId(_tmpAgentReportId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, so the cursor is never left open on
      // a released statement.
      _cursor.close();
      // release returns the statement to Room's shared pool. Once it is released, it must not be
      // bound or used again in this method.
      _statement.release();
    }
  }
}
