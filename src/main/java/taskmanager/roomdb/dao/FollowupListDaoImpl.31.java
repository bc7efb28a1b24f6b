package taskmanager.roomdb.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

import taskmanager.roomdb.tables.FollowupListT;

/**
 * Room DAO implementation for followup_list; every row read here maps one column to one
 * FollowupListT setter, so a column rename in the entity must be matched in both the SQL names
 * below and the index lookups.
 */
public final class FollowupListDaoImpl implements FollowupListDao {
    public final RoomDatabase __db;
    public final EntityDeletionOrUpdateAdapter<FollowupListT> __deletionOrUpdateAdapterOfFollowupListT;
    public final SharedSQLiteStatement __sharedStatement;

  // Observes the followup row with the given id; emits null when no row matches.
  @Override
  public LiveData<FollowupListT> getFollowupById(String followupId) {
    final String _sql = "SELECT * FROM followup_list where followupId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding null makes the clause "followupId = NULL", which SQL never treats as true, so a null
    // id always yields no row and the LiveData emits null.
    if (followupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, followupId);
    }
    // The tables array lists only followup_list, so the LiveData re-runs the query only when that
    // table is invalidated; writes to other tables never refresh this observer.
    return __db.getInvalidationTracker().createLiveData(new String[]{"followup_list"}, false, new Callable<FollowupListT>() {
      @Override
      public FollowupListT call() {
        // Runs on a background thread each time the LiveData is active and the table has changed;
        // the cursor is not cancellable because no CancellationSignal is passed.
        final Cursor _cursor = DBUtil.query(FollowupListDaoImpl.getDatabase(FollowupListDaoImpl.this), _statement, false, null);
        try {
          // Every column is looked up by name and throws if missing, so a schema that drops or
          // renames any of these columns fails here at read time rather than yielding defaults.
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
          // Only the first matching row is read; if several rows share the same followupId the
          // rest are ignored.
          if(_cursor.moveToFirst()) {
            _result = new FollowupListT();
            // mDate is assigned to the field directly while the other columns go through setters,
            // so any logic in a setter does not apply to it.
            final String _tmpMDate;
            if (_cursor.isNull(_cursorIndexOfMDate)) {
              _tmpMDate = null;
            } else {
              _tmpMDate = _cursor.getString(_cursorIndexOfMDate);
            }
            _result.mDate = _tmpMDate;
            // Primitive columns are read without an isNull check, so a NULL in _id or any int,
            // long or boolean column below comes back as 0 (or false) instead of null.
            final int _tmp__id;
            _tmp__id = _cursor.getInt(_cursorIndexOf_id);
            _result.set_id(_tmp__id);
            final String _tmpFollowupId;
            if (_cursor.isNull(_cursorIndexOfFollowupId)) {
              _tmpFollowupId = null;
            } else {
              _tmpFollowupId = _cursor.getString(_cursorIndexOfFollowupId);
            }
            _result.setFollowupId(_tmpFollowupId);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _result.setParentId(_tmpParentId);
            final String _tmpFbFollowUpRefId;
            if (_cursor.isNull(_cursorIndexOfFbFollowUpRefId)) {
              _tmpFbFollowUpRefId = null;
            } else {
              _tmpFbFollowUpRefId = _cursor.getString(_cursorIndexOfFbFollowUpRefId);
            }
            _result.setFbFollowUpRefId(_tmpFbFollowUpRefId);
            final int _tmpAppType;
            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
            _result.setAppType(_tmpAppType);
            final String _tmpRefId;
            if (_cursor.isNull(_cursorIndexOfRefId)) {
              _tmpRefId = null;
            } else {
              _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
            }
            _result.setRefId(_tmpRefId);
            final String _tmpCampaignId;
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null;
            } else {
              _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
            }
            _result.setCampaignId(_tmpCampaignId);
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            _result.setIsSync(_tmpIsSync);
            final int _tmpTokBoxConf;
            _tmpTokBoxConf = _cursor.getInt(_cursorIndexOfTokBoxConf);
            _result.setTokBoxConf(_tmpTokBoxConf);
            final int _tmpBigBlueConf;
            _tmpBigBlueConf = _cursor.getInt(_cursorIndexOfBigBlueConf);
            _result.setBigBlueConf(_tmpBigBlueConf);
            final int _tmpScheduleType;
            _tmpScheduleType = _cursor.getInt(_cursorIndexOfScheduleType);
            _result.setScheduleType(_tmpScheduleType);
            final String _tmpAssetUserId;
            if (_cursor.isNull(_cursorIndexOfAssetUserId)) {
              _tmpAssetUserId = null;
            } else {
              _tmpAssetUserId = _cursor.getString(_cursorIndexOfAssetUserId);
            }
            _result.setAssetUserId(_tmpAssetUserId);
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
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            _result.setRemarks(_tmpRemarks);
            final String _tmpFollowupType;
            if (_cursor.isNull(_cursorIndexOfFollowupType)) {
              _tmpFollowupType = null;
            } else {
              _tmpFollowupType = _cursor.getString(_cursorIndexOfFollowupType);
            }
            _result.setFollowupType(_tmpFollowupType);
            final String _tmpStageId;
            if (_cursor.isNull(_cursorIndexOfStageId)) {
              _tmpStageId = null;
            } else {
              _tmpStageId = _cursor.getString(_cursorIndexOfStageId);
            }
            _result.setStageId(_tmpStageId);
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            _result.setModifiedBy(_tmpModifiedBy);
            final String _tmpModifiedName;
            if (_cursor.isNull(_cursorIndexOfModifiedName)) {
              _tmpModifiedName = null;
            } else {
              _tmpModifiedName = _cursor.getString(_cursorIndexOfModifiedName);
            }
            _result.setModifiedName(_tmpModifiedName);
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            _result.setCategoryId(_tmpCategoryId);
            final String _tmpSubcategoryId;
            if (_cursor.isNull(_cursorIndexOfSubcategoryId)) {
              _tmpSubcategoryId = null;
            } else {
              _tmpSubcategoryId = _cursor.getString(_cursorIndexOfSubcategoryId);
            }
            _result.setSubcategoryId(_tmpSubcategoryId);
            final String _tmpEntryNote;
            if (_cursor.isNull(_cursorIndexOfEntryNote)) {
              _tmpEntryNote = null;
            } else {
              _tmpEntryNote = _cursor.getString(_cursorIndexOfEntryNote);
            }
            _result.setEntryNote(_tmpEntryNote);
            final String _tmpNfcId;
            if (_cursor.isNull(_cursorIndexOfNfcId)) {
              _tmpNfcId = null;
            } else {
              _tmpNfcId = _cursor.getString(_cursorIndexOfNfcId);
            }
            _result.setNfcId(_tmpNfcId);
            final String _tmpRemoteFile;
            if (_cursor.isNull(_cursorIndexOfRemoteFile)) {
              _tmpRemoteFile = null;
            } else {
              _tmpRemoteFile = _cursor.getString(_cursorIndexOfRemoteFile);
            }
            _result.setRemoteFile(_tmpRemoteFile);
            final String _tmpLocalFile;
            if (_cursor.isNull(_cursorIndexOfLocalFile)) {
              _tmpLocalFile = null;
            } else {
              _tmpLocalFile = _cursor.getString(_cursorIndexOfLocalFile);
            }
            _result.setLocalFile(_tmpLocalFile);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _result.setFileName(_tmpFileName);
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            _result.setDuration(_tmpDuration);
            final String _tmpCallStartDate;
            if (_cursor.isNull(_cursorIndexOfCallStartDate)) {
              _tmpCallStartDate = null;
            } else {
              _tmpCallStartDate = _cursor.getString(_cursorIndexOfCallStartDate);
            }
            _result.setCallStartDate(_tmpCallStartDate);
            final String _tmpCallEndDate;
            if (_cursor.isNull(_cursorIndexOfCallEndDate)) {
              _tmpCallEndDate = null;
            } else {
              _tmpCallEndDate = _cursor.getString(_cursorIndexOfCallEndDate);
            }
            _result.setCallEndDate(_tmpCallEndDate);
            // lastUpdateTime, diffTime, startDate and endDate are stored as plain longs; a NULL in
            // any of them is indistinguishable from 0.
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _result.setLastUpdateTime(_tmpLastUpdateTime);
            final long _tmpDiffTime;
            _tmpDiffTime = _cursor.getLong(_cursorIndexOfDiffTime);
            _result.setDiffTime(_tmpDiffTime);
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            _result.setStartDate(_tmpStartDate);
            final long _tmpEndDate;
            _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
            _result.setEndDate(_tmpEndDate);
            final String _tmpDailerId;
            if (_cursor.isNull(_cursorIndexOfDailerId)) {
              _tmpDailerId = null;
            } else {
              _tmpDailerId = _cursor.getString(_cursorIndexOfDailerId);
            }
            _result.setDailerId(_tmpDailerId);
            final String _tmpDailerName;
            if (_cursor.isNull(_cursorIndexOfDailerName)) {
              _tmpDailerName = null;
            } else {
              _tmpDailerName = _cursor.getString(_cursorIndexOfDailerName);
            }
            _result.setDailerName(_tmpDailerName);
            final String _tmpDialUserName;
            if (_cursor.isNull(_cursorIndexOfDialUserName)) {
              _tmpDialUserName = null;
            } else {
              _tmpDialUserName = _cursor.getString(_cursorIndexOfDialUserName);
            }
            _result.setDialUserName(_tmpDialUserName);
            // List columns are stored as a single string and expanded by StringListConverter; a
            // NULL column passes null to the converter, whose result decides whether the entity
            // gets null or an empty list.
            final List<String> _tmpDialerUsers;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDialerUsers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDialerUsers);
            }
            _tmpDialerUsers = StringListConverter.toStringList(_tmp);
            _result.setDialerUsers(_tmpDialerUsers);
            final List<String> _tmpWorkFBIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfWorkFBIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfWorkFBIds);
            }
            _tmpWorkFBIds = StringListConverter.toStringList(_tmp_1);
            _result.setWorkFBIds(_tmpWorkFBIds);
            final List<String> _tmpWorkFBData;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfWorkFBData)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfWorkFBData);
            }
            _tmpWorkFBData = StringListConverter.toStringList(_tmp_2);
            _result.setWorkFBData(_tmpWorkFBData);
            final List<String> _tmpUsers;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUsers);
            }
            _tmpUsers = StringListConverter.toStringList(_tmp_3);
            _result.setUsers(_tmpUsers);
            // serverLatestTime is kept as text and turned into a Date by DateConverters, so the
            // stored format must be the one that converter parses.
            final Date _tmpServerLatestTime;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _tmpServerLatestTime = DateConverters.stringToDate(_tmp_4);
            _result.setServerLatestTime(_tmpServerLatestTime);
            final int _tmpPcvcStatus;
            _tmpPcvcStatus = _cursor.getInt(_cursorIndexOfPcvcStatus);
            _result.setPcvcStatus(_tmpPcvcStatus);
            final int _tmpMerStatus;
            _tmpMerStatus = _cursor.getInt(_cursorIndexOfMerStatus);
            _result.setMerStatus(_tmpMerStatus);
            final int _tmpFileType;
            _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
            _result.setFileType(_tmpFileType);
            final String _tmpRemiderTime;
            if (_cursor.isNull(_cursorIndexOfRemiderTime)) {
              _tmpRemiderTime = null;
            } else {
              _tmpRemiderTime = _cursor.getString(_cursorIndexOfRemiderTime);
            }
            _result.setRemiderTime(_tmpRemiderTime);
            final String _tmpDueDate;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDueDate = null;
            } else {
              _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
            }
            _result.setDueDate(_tmpDueDate);
            final String _tmpStageMoved;
            if (_cursor.isNull(_cursorIndexOfStageMoved)) {
              _tmpStageMoved = null;
            } else {
              _tmpStageMoved = _cursor.getString(_cursorIndexOfStageMoved);
            }
            _result.setStageMoved(_tmpStageMoved);
            final int _tmpFollowupStatus;
            _tmpFollowupStatus = _cursor.getInt(_cursorIndexOfFollowupStatus);
            _result.setFollowupStatus(_tmpFollowupStatus);
            // isComp is read as a string, not an int or boolean, so comparisons on it elsewhere
            // must use the stored text.
            final String _tmpIsComp;
            if (_cursor.isNull(_cursorIndexOfIsComp)) {
              _tmpIsComp = null;
            } else {
              _tmpIsComp = _cursor.getString(_cursorIndexOfIsComp);
            }
            _result.setIsComp(_tmpIsComp);
            final String _tmpFollowupSubType;
            if (_cursor.isNull(_cursorIndexOfFollowupSubType)) {
              _tmpFollowupSubType = null;
            } else {
              _tmpFollowupSubType = _cursor.getString(_cursorIndexOfFollowupSubType);
            }
            _result.setFollowupSubType(_tmpFollowupSubType);
            final String _tmpSubDispositionId;
            if (_cursor.isNull(_cursorIndexOfSubDispositionId)) {
              _tmpSubDispositionId = null;
            } else {
              _tmpSubDispositionId = _cursor.getString(_cursorIndexOfSubDispositionId);
            }
            _result.setSubDispositionId(_tmpSubDispositionId);
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            _result.setLat(_tmpLat);
            final String _tmpLang;
            if (_cursor.isNull(_cursorIndexOfLang)) {
              _tmpLang = null;
            } else {
              _tmpLang = _cursor.getString(_cursorIndexOfLang);
            }
            _result.setLang(_tmpLang);
            final String _tmpAssetHirec;
            if (_cursor.isNull(_cursorIndexOfAssetHirec)) {
              _tmpAssetHirec = null;
            } else {
              _tmpAssetHirec = _cursor.getString(_cursorIndexOfAssetHirec);
            }
            _result.setAssetHirec(_tmpAssetHirec);
            final String _tmpEstHours;
            if (_cursor.isNull(_cursorIndexOfEstHours)) {
              _tmpEstHours = null;
            } else {
              _tmpEstHours = _cursor.getString(_cursorIndexOfEstHours);
            }
            _result.setEstHours(_tmpEstHours);
            final String _tmpMobileNumber;
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _tmpMobileNumber = null;
            } else {
              _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
            }
            _result.setMobileNumber(_tmpMobileNumber);
            final String _tmpAlternateNumber;
            if (_cursor.isNull(_cursorIndexOfAlternateNumber)) {
              _tmpAlternateNumber = null;
            } else {
              _tmpAlternateNumber = _cursor.getString(_cursorIndexOfAlternateNumber);
            }
            _result.setAlternateNumber(_tmpAlternateNumber);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            _result.setDesc(_tmpDesc);
            final int _tmpComplete;
            _tmpComplete = _cursor.getInt(_cursorIndexOfComplete);
            _result.setComplete(_tmpComplete);
            final int _tmpMeetingType;
            _tmpMeetingType = _cursor.getInt(_cursorIndexOfMeetingType);
            _result.setMeetingType(_tmpMeetingType);
            final List<String> _tmpTaskDate;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTaskDate)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTaskDate);
            }
            _tmpTaskDate = StringListConverter.toStringList(_tmp_5);
            _result.setTaskDate(_tmpTaskDate);
            // isSelected is stored as an integer; any non-zero value, not only 1, reads back as
            // true, and NULL reads as false.
            final boolean _tmpIsSelected;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_6 != 0;
            _result.setSelected(_tmpIsSelected);
            final String _tmpProvider;
            if (_cursor.isNull(_cursorIndexOfProvider)) {
              _tmpProvider = null;
            } else {
              _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
            }
            _result.setProvider(_tmpProvider);
            final String _tmpAccuracy;
            if (_cursor.isNull(_cursorIndexOfAccuracy)) {
              _tmpAccuracy = null;
            } else {
              _tmpAccuracy = _cursor.getString(_cursorIndexOfAccuracy);
            }
            _result.setAccuracy(_tmpAccuracy);
            final String _tmpAgentReportId;
            if (_cursor.isNull(_cursorIndexOfAgentReportId)) {
              _tmpAgentReportId = null;
            } else {
              _tmpAgentReportId = _cursor.getString(_cursorIndexOfAgentReportId);
            }
            _result.setAgentReportId(_tmpAgentReportId);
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
