package taskmanager.roomdb.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

import taskmanager.roomdb.tables.FollowupListT;

/**
 * Room DAO for the followup_list table: a live query over follow-ups filtered by user list, and an
 * update that runs inside its own transaction.
 */
public final class FollowupListDaoImpl implements FollowupListDao {
  public final RoomDatabase __db;

  public final EntityDeletionOrUpdateAdapter<FollowupListT> __updateAdapterOfFollowupListT;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public final EntityDeletionOrUpdateAdapter<FollowupListT> __updateAdapterOfFollowupListT_1;

  /**
   * Emits the followup_list rows with the given appType, exactly the given dueDate, a userId in
   * the given list and followupSubType 0, newest startDate first. The list is re-emitted whenever
   * followup_list changes.
   */
  @Override
  public LiveData<List<FollowupListT>> getSubTypeZeroByDueDate(final int appType,
      final String dueDate, final List<String> userId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM followup_list where appType = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND dueDate =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND userId IN (");
    // userId must not be null, or this call throws before any SQL is built. An empty list adds no
    // placeholders and binds no user values.
    final int _inputSize = userId.size();
    // Adds one "?" per list entry, comma separated, so the IN clause always matches the number of
    // values bound at index 3 onward.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND followupSubType =0 ORDER BY startDate DESC ");
    final String _sql = _stringBuilder.toString();
    // Two fixed parameters plus one per user. For example, three user ids give 5 arguments:
    // appType at 1, dueDate at 2, and users at 3, 4 and 5.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite parameter indexes start at 1, and the order must follow the "?" order in the SQL
    // text: appType, then dueDate, then the users.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appType);
    _argIndex = 2;
    // A null dueDate binds SQL NULL. "dueDate = NULL" is never true in SQL, so a null dueDate
    // gives an empty list, not a list of rows with no due date.
    if (dueDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dueDate);
    }
    _argIndex = 3;
    // Null entries in the list bind as NULL and never match in the IN clause. Duplicate ids are
    // bound twice but still match each row only once.
    for (String _item : userId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      // Moves to the next placeholder. The loop ends at index 2 + userId.size(), which is the last
      // slot acquired above.
      _argIndex ++;
    }
    // The tracker runs the callable again each time followup_list is invalidated. Passing false
    // means the query runs outside a transaction. The same bound statement is reused for every
    // run, so its parameters are fixed when this method returns.
    return __db.getInvalidationTracker().createLiveData(new String[]{"followup_list"}, false, new Callable<List<FollowupListT>>() {
      @Override
      public List<FollowupListT> call() {
        // Each run opens a fresh cursor on the current database. The finally block below closes it
        // even when a column lookup or a conversion throws.
        final Cursor _cursor = DBUtil.query(FollowupListDaoImpl.getDatabase(FollowupListDaoImpl.this), _statement, false, null);
        try {
          // Every lookup throws if its column is missing from the result. The SELECT * output must
          // therefore keep all of these column names, so renaming a column in the table breaks
          // this query at run time.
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
          // The list starts with room for the full row count, so adding rows does not make it
          // grow.
          final List<FollowupListT> _result = new ArrayList<FollowupListT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FollowupListT _item_1;
            _item_1 = new FollowupListT();
            final String _tmpMDate;
            if (_cursor.isNull(_cursorIndexOfMDate)) {
              _tmpMDate = null;
            } else {
              _tmpMDate = _cursor.getString(_cursorIndexOfMDate);
            }
            _item_1.mDate = _tmpMDate;
            // Integer and long columns are read without a null check, so these fields can never
            // hold null. Their values come straight from getInt or getLong.
            _item_1.set_id(_cursor.getInt(_cursorIndexOfId));
            final String _tmpFollowupId;
            if (_cursor.isNull(_cursorIndexOfFollowupId)) {
              _tmpFollowupId = null;
            } else {
              _tmpFollowupId = _cursor.getString(_cursorIndexOfFollowupId);
            }
            _item_1.setFollowupId(_tmpFollowupId);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _item_1.setParentId(_tmpParentId);
            final String _tmpFbFollowUpRefId;
            if (_cursor.isNull(_cursorIndexOfFbFollowUpRefId)) {
              _tmpFbFollowUpRefId = null;
            } else {
              _tmpFbFollowUpRefId = _cursor.getString(_cursorIndexOfFbFollowUpRefId);
            }
            _item_1.setFbFollowUpRefId(_tmpFbFollowUpRefId);
            _item_1.setAppType(_cursor.getInt(_cursorIndexOfAppType));
            final String _tmpRefId;
            if (_cursor.isNull(_cursorIndexOfRefId)) {
              _tmpRefId = null;
            } else {
              _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
            }
            _item_1.setRefId(_tmpRefId);
            final String _tmpCampaignId;
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null;
            } else {
              _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
            }
            _item_1.setCampaignId(_tmpCampaignId);
            _item_1.setIsSync(_cursor.getInt(_cursorIndexOfIsSync));
            _item_1.setTokBoxConf(_cursor.getInt(_cursorIndexOfTokBoxConf));
            _item_1.setBigBlueConf(_cursor.getInt(_cursorIndexOfBigBlueConf));
            _item_1.setScheduleType(_cursor.getInt(_cursorIndexOfScheduleType));
            final String _tmpAssetUserId;
            if (_cursor.isNull(_cursorIndexOfAssetUserId)) {
              _tmpAssetUserId = null;
            } else {
              _tmpAssetUserId = _cursor.getString(_cursorIndexOfAssetUserId);
            }
            _item_1.setAssetUserId(_tmpAssetUserId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item_1.setUserId(_tmpUserId);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _item_1.setOwnerId(_tmpOwnerId);
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            _item_1.setRemarks(_tmpRemarks);
            final String _tmpFollowupType;
            if (_cursor.isNull(_cursorIndexOfFollowupType)) {
              _tmpFollowupType = null;
            } else {
              _tmpFollowupType = _cursor.getString(_cursorIndexOfFollowupType);
            }
            _item_1.setFollowupType(_tmpFollowupType);
            final String _tmpStageId;
            if (_cursor.isNull(_cursorIndexOfStageId)) {
              _tmpStageId = null;
            } else {
              _tmpStageId = _cursor.getString(_cursorIndexOfStageId);
            }
            _item_1.setStageId(_tmpStageId);
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            _item_1.setModifiedBy(_tmpModifiedBy);
            final String _tmpModifiedName;
            if (_cursor.isNull(_cursorIndexOfModifiedName)) {
              _tmpModifiedName = null;
            } else {
              _tmpModifiedName = _cursor.getString(_cursorIndexOfModifiedName);
            }
            _item_1.setModifiedName(_tmpModifiedName);
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            _item_1.setCategoryId(_tmpCategoryId);
            final String _tmpSubcategoryId;
            if (_cursor.isNull(_cursorIndexOfSubcategoryId)) {
              _tmpSubcategoryId = null;
            } else {
              _tmpSubcategoryId = _cursor.getString(_cursorIndexOfSubcategoryId);
            }
            _item_1.setSubcategoryId(_tmpSubcategoryId);
            final String _tmpEntryNote;
            if (_cursor.isNull(_cursorIndexOfEntryNote)) {
              _tmpEntryNote = null;
            } else {
              _tmpEntryNote = _cursor.getString(_cursorIndexOfEntryNote);
            }
            _item_1.setEntryNote(_tmpEntryNote);
            final String _tmpNfcId;
            if (_cursor.isNull(_cursorIndexOfNfcId)) {
              _tmpNfcId = null;
            } else {
              _tmpNfcId = _cursor.getString(_cursorIndexOfNfcId);
            }
            _item_1.setNfcId(_tmpNfcId);
            final String _tmpRemoteFile;
            if (_cursor.isNull(_cursorIndexOfRemoteFile)) {
              _tmpRemoteFile = null;
            } else {
              _tmpRemoteFile = _cursor.getString(_cursorIndexOfRemoteFile);
            }
            _item_1.setRemoteFile(_tmpRemoteFile);
            final String _tmpLocalFile;
            if (_cursor.isNull(_cursorIndexOfLocalFile)) {
              _tmpLocalFile = null;
            } else {
              _tmpLocalFile = _cursor.getString(_cursorIndexOfLocalFile);
            }
            _item_1.setLocalFile(_tmpLocalFile);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _item_1.setFileName(_tmpFileName);
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            _item_1.setDuration(_tmpDuration);
            final String _tmpCallStartDate;
            if (_cursor.isNull(_cursorIndexOfCallStartDate)) {
              _tmpCallStartDate = null;
            } else {
              _tmpCallStartDate = _cursor.getString(_cursorIndexOfCallStartDate);
            }
            _item_1.setCallStartDate(_tmpCallStartDate);
            final String _tmpCallEndDate;
            if (_cursor.isNull(_cursorIndexOfCallEndDate)) {
              _tmpCallEndDate = null;
            } else {
              _tmpCallEndDate = _cursor.getString(_cursorIndexOfCallEndDate);
            }
            _item_1.setCallEndDate(_tmpCallEndDate);
            _item_1.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
            _item_1.setDiffTime(_cursor.getLong(_cursorIndexOfDiffTime));
            _item_1.setStartDate(_cursor.getLong(_cursorIndexOfStartDate));
            _item_1.setEndDate(_cursor.getLong(_cursorIndexOfEndDate));
            final String _tmpDailerId;
            if (_cursor.isNull(_cursorIndexOfDailerId)) {
              _tmpDailerId = null;
            } else {
              _tmpDailerId = _cursor.getString(_cursorIndexOfDailerId);
            }
            _item_1.setDailerId(_tmpDailerId);
            final String _tmpDailerName;
            if (_cursor.isNull(_cursorIndexOfDailerName)) {
              _tmpDailerName = null;
            } else {
              _tmpDailerName = _cursor.getString(_cursorIndexOfDailerName);
            }
            _item_1.setDailerName(_tmpDailerName);
            final String _tmpDialUserName;
            if (_cursor.isNull(_cursorIndexOfDialUserName)) {
              _tmpDialUserName = null;
            } else {
              _tmpDialUserName = _cursor.getString(_cursorIndexOfDialUserName);
            }
            _item_1.setDialUserName(_tmpDialUserName);
            // The list-typed fields are stored as text. A NULL column passes null to the
            // converter, and the converter decides what the field gets.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDialerUsers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDialerUsers);
            }
            _item_1.setDialerUsers(StringListConverter.toStringList(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfWorkFBIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfWorkFBIds);
            }
            _item_1.setWorkFBIds(StringListConverter.toStringList(_tmp_1));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfWorkFBData)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfWorkFBData);
            }
            _item_1.setWorkFBData(StringListConverter.toStringList(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUsers);
            }
            _item_1.setUsers(StringListConverter.toStringList(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            // serverLatestTime is stored as text and turned into a date by the converter. As with
            // the list fields, a NULL column reaches the converter as null.
            _item_1.setServerLatestTime(DateConverters.stringToDate(_tmp_4));
            _item_1.setPcvcStatus(_cursor.getInt(_cursorIndexOfPcvcStatus));
            _item_1.setMerStatus(_cursor.getInt(_cursorIndexOfMerStatus));
            _item_1.setFileType(_cursor.getInt(_cursorIndexOfFileType));
            final String _tmpRemiderTime;
            if (_cursor.isNull(_cursorIndexOfRemiderTime)) {
              _tmpRemiderTime = null;
            } else {
              _tmpRemiderTime = _cursor.getString(_cursorIndexOfRemiderTime);
            }
            _item_1.setRemiderTime(_tmpRemiderTime);
            final String _tmpDueDate;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDueDate = null;
            } else {
              _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
            }
            _item_1.setDueDate(_tmpDueDate);
            final String _tmpStageMoved;
            if (_cursor.isNull(_cursorIndexOfStageMoved)) {
              _tmpStageMoved = null;
            } else {
              _tmpStageMoved = _cursor.getString(_cursorIndexOfStageMoved);
            }
            _item_1.setStageMoved(_tmpStageMoved);
            _item_1.setFollowupStatus(_cursor.getInt(_cursorIndexOfFollowupStatus));
            final String _tmpIsComp;
            if (_cursor.isNull(_cursorIndexOfIsComp)) {
              _tmpIsComp = null;
            } else {
              _tmpIsComp = _cursor.getString(_cursorIndexOfIsComp);
            }
            _item_1.setIsComp(_tmpIsComp);
            // followupSubType is read back as a string even though the WHERE clause compares it
            // with 0. Every row returned here passed that comparison.
            final String _tmpFollowupSubType;
            if (_cursor.isNull(_cursorIndexOfFollowupSubType)) {
              _tmpFollowupSubType = null;
            } else {
              _tmpFollowupSubType = _cursor.getString(_cursorIndexOfFollowupSubType);
            }
            _item_1.setFollowupSubType(_tmpFollowupSubType);
            final String _tmpSubDispositionId;
            if (_cursor.isNull(_cursorIndexOfSubDispositionId)) {
              _tmpSubDispositionId = null;
            } else {
              _tmpSubDispositionId = _cursor.getString(_cursorIndexOfSubDispositionId);
            }
            _item_1.setSubDispositionId(_tmpSubDispositionId);
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            _item_1.setLat(_tmpLat);
            final String _tmpLang;
            if (_cursor.isNull(_cursorIndexOfLang)) {
              _tmpLang = null;
            } else {
              _tmpLang = _cursor.getString(_cursorIndexOfLang);
            }
            _item_1.setLang(_tmpLang);
            final String _tmpAssetHirec;
            if (_cursor.isNull(_cursorIndexOfAssetHirec)) {
              _tmpAssetHirec = null;
            } else {
              _tmpAssetHirec = _cursor.getString(_cursorIndexOfAssetHirec);
            }
            _item_1.setAssetHirec(_tmpAssetHirec);
            final String _tmpEstHours;
            if (_cursor.isNull(_cursorIndexOfEstHours)) {
              _tmpEstHours = null;
            } else {
              _tmpEstHours = _cursor.getString(_cursorIndexOfEstHours);
            }
            _item_1.setEstHours(_tmpEstHours);
            final String _tmpMobileNumber;
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _tmpMobileNumber = null;
            } else {
              _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
            }
            _item_1.setMobileNumber(_tmpMobileNumber);
            final String _tmpAlternateNumber;
            if (_cursor.isNull(_cursorIndexOfAlternateNumber)) {
              _tmpAlternateNumber = null;
            } else {
              _tmpAlternateNumber = _cursor.getString(_cursorIndexOfAlternateNumber);
            }
            _item_1.setAlternateNumber(_tmpAlternateNumber);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            _item_1.setDesc(_tmpDesc);
            _item_1.setComplete(_cursor.getInt(_cursorIndexOfComplete));
            _item_1.setMeetingType(_cursor.getInt(_cursorIndexOfMeetingType));
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTaskDate)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTaskDate);
            }
            _item_1.setTaskDate(StringListConverter.toStringList(_tmp_5));
            final boolean _tmpIsSelected;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSelected);
            // Any nonzero stored value reads as selected. Only 0 reads as not selected.
            _tmpIsSelected = _tmp_6 != 0;
            _item_1.setSelected(_tmpIsSelected);
            final String _tmpProvider;
            if (_cursor.isNull(_cursorIndexOfProvider)) {
              _tmpProvider = null;
            } else {
              _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
            }
            _item_1.setProvider(_tmpProvider);
            final String _tmpAccuracy;
            if (_cursor.isNull(_cursorIndexOfAccuracy)) {
              _tmpAccuracy = null;
            } else {
              _tmpAccuracy = _cursor.getString(_cursorIndexOfAccuracy);
            }
            _item_1.setAccuracy(_tmpAccuracy);
            final String _tmpAgentReportId;
            if (_cursor.isNull(_cursorIndexOfAgentReportId)) {
              _tmpAgentReportId = null;
            } else {
              _tmpAgentReportId = _cursor.getString(_cursorIndexOfAgentReportId);
            }
            _item_1.setAgentReportId(_tmpAgentReportId);
            // Rows are added in cursor order, so the list keeps the startDate DESC order from the
            // query.
            _result.add(_item_1);
          }
          // An empty result gives an empty list, never null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is shared by every run of the callable, so it is released only when the
      // callable itself is collected, not after each query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Writes the given entity through the update adapter. The row to change is found by the entity's
   * key, and a row that does not match changes nothing.
   */
  @Override
  public void update(final FollowupListT item) {
    // Throws if it is called from inside a suspending transaction. This blocking update must not
    // run on that path.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the update apply completely or not at all.
    __db.beginTransaction();
    try {
      __updateAdapterOfFollowupListT_1.handle(item);
      // Must come after handle. If handle throws, this line is skipped and endTransaction rolls
      // the change back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path. Without the success mark set above, this ends the transaction with a
      // rollback.
      __db.endTransaction();
    }
  }
}
