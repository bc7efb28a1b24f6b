package taskmanager.roomdb.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

import taskmanager.roomdb.tables.FollowupListT;

/**
 * Room-backed implementation of FollowupDao over the followup_list table. The live query below
 * re-reads the whole result set each time that table changes.
 */
public final class FollowupListDaoImpl implements FollowupDao {
  /**
   * Database used to run the query and to get the invalidation tracker that drives the LiveData.
   */
  public final RoomDatabase __db;

  public final EntityDeletionOrUpdateAdapter<FollowupListT> __updateAdapterOffollowup_list;

  public final SharedSQLiteStatement __preparedStmtOfUpdateFollowsStatus;

  // Live list of follow-ups of app type 0 for a reference ID, newest first.
  @Override
  public LiveData<List<FollowupListT>> getLiveFollowupsByRef(final String refId) {
    // Only rows whose appType is exactly 0 are returned, newest lastUpdateTime first. Rows with
    // equal lastUpdateTime come back in no guaranteed order. A change to the WHERE or ORDER BY
    // clause changes what every observer of this LiveData sees.
    final String _sql = "SELECT * FROM followup_list where refId = ? AND appType =0 ORDER BY lastUpdateTime DESC ";
    // The statement is taken from Room's shared pool with one bind slot, matching the single "?"
    // in the SQL. It is not released after each run because the LiveData may run the query many
    // times. It goes back to the pool only in finalize() below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null refId is bound as SQL NULL. "refId = NULL" is never true in SQLite, so a null
    // argument always yields an empty list, never the rows whose refId is NULL.
    if (refId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refId);
    }
    // The LiveData watches only the followup_list table, so any insert, update or delete there
    // re-runs the query below, even for rows with another refId. The false flag means the query is
    // not wrapped in a transaction. Writes to other tables never refresh this list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"followup_list"}, false, new Callable<List<FollowupListT>>() {
      @Override
      public List<FollowupListT> call() {
        // This runs on Room's background executor whenever the LiveData is active and the table
        // has been invalidated. The false argument means the cursor is not copied into memory
        // first. The null argument means no cancellation signal is passed, so a started query
        // always runs to completion.
        final Cursor _cursor = DBUtil.query(FollowupListDaoImpl.getDatabase(FollowupListDaoImpl.this), _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before any row is read. If a
          // column is renamed or dropped in the table, getColumnIndexOrThrow throws
          // IllegalArgumentException and no partial list is returned. The column names here must
          // match the entity's column names, not its Java field names, for example "isSelected"
          // for the selected flag.
          final int _cursorIndexOfModDate = CursorUtil.getColumnIndexOrThrow(_cursor, "mDate");
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfFollowUpId = CursorUtil.getColumnIndexOrThrow(_cursor, "followupId");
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
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfAgentReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "agentReportId");
          // The list is sized up front from the row count, so adding rows never needs to regrow
          // it. An empty result gives an empty list, never null.
          final List<FollowupListT> _result = new ArrayList<FollowupListT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FollowupListT _item;
            _item = new FollowupListT();
            // mDate is written straight to the field, while every other column goes through a
            // setter. Any logic added to a setter does not run for this column.
            if (_cursor.isNull(_cursorIndexOfModDate)) {
              _item.mDate = null;
            } else {
              _item.mDate = _cursor.getString(_cursorIndexOfModDate);
            }
            final int _tmp_id;
            // For integer columns getInt returns 0 when the stored value is NULL, so NULL and 0
            // cannot be told apart here. The same holds for appType, isSync, the status columns,
            // fileType, complete and meetingType.
            _tmp_id = _cursor.getInt(_cursorIndexOf_id);
            _item.set_id(_tmp_id);
            final String _tmpFollowupId;
            if (_cursor.isNull(_cursorIndexOfFollowUpId)) {
              _tmpFollowupId = null;
            } else {
              _tmpFollowupId = _cursor.getString(_cursorIndexOfFollowUpId);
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
            // appType is read back even though the WHERE clause fixes it to 0, so every returned
            // item has appType 0.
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
            final long _tmpLastUpdateTime;
            // For long columns getLong likewise turns NULL into 0. That includes lastUpdateTime,
            // which is also the sort key, so rows with a NULL time sort as 0 and come last.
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
            final List<String> _tmpDialerUsers;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDialerUsers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDialerUsers);
            }
            // The converter receives null whenever the column is NULL. Whether the item then gets
            // a null or an empty list depends on StringListConverter. The same rule applies to
            // workFBIds, workFBData, users and taskDate.
            _tmpDialerUsers = StringListConverter.toStringList(_tmp);
            _item.setDialerUsers(_tmpDialerUsers);
            final List<String> _tmpWorkFBIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfWorkFBIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfWorkFBIds);
            }
            _tmpWorkFBIds = StringListConverter.toStringList(_tmp_1);
            _item.setWorkFBIds(_tmpWorkFBIds);
            final List<String> _tmpWorkFBData;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfWorkFBData)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfWorkFBData);
            }
            _tmpWorkFBData = StringListConverter.toStringList(_tmp_2);
            _item.setWorkFBData(_tmpWorkFBData);
            final List<String> _tmpUsers;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUsers);
            }
            _tmpUsers = StringListConverter.toStringList(_tmp_3);
            _item.setUsers(_tmpUsers);
            final Date _tmpServerLatestTime;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            // serverLatestTime is stored as text and turned into a Date by DateConverters. A NULL
            // column passes null to the converter, so parse rules and null handling are that
            // converter's.
            _tmpServerLatestTime = DateConverters.stringToDate(_tmp_4);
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
            // remiderTime and dueDate stay raw strings, with no date conversion, unlike
            // serverLatestTime.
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
            // isComp is read as a string, not as a flag. Its text is passed through unchanged.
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
            final List<String> _tmpTaskDate;
            final String _tmp_4_1;
            if (_cursor.isNull(_cursorIndexOfTaskDate)) {
              _tmp_4_1 = null;
            } else {
              _tmp_4_1 = _cursor.getString(_cursorIndexOfTaskDate);
            }
            _tmpTaskDate = StringListConverter.toStringList(_tmp_4_1);
            _item.setTaskDate(_tmpTaskDate);
            final boolean _tmpIsSelected;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfSelected);
            // Any non-zero value counts as selected. For example a stored 2 or -1 gives true, and
            // only 0 or NULL gives false.
            _tmpIsSelected = _tmp_6 != 0;
            _item.setSelected(_tmpIsSelected);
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
            // Items are added in cursor order, so the list keeps the descending lastUpdateTime
            // order from the SQL.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is released even when a column lookup throws or
          // a converter fails partway through the rows.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // This returns the pooled statement once the callable is garbage-collected. Until then the
        // bound refId stays attached to it. When that happens depends on the collector, not on the
        // observer being removed.
        _statement.release();
      }
    });
  }

}
