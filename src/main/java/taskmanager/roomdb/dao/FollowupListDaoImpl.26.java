package taskmanager.roomdb.dao;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;
import taskmanager.roomdb.tables.FollowupListT;

// Room DAO implementation for the followup_list table.
@SuppressWarnings({"unchecked", "deprecation"})
public final class FollowupListDaoImpl implements FollowupDao {
  // Database handed to every paging source created by the factory below; those sources use it to
  // run the query and to watch followup_list for changes.
  public final RoomDatabase __db;

  // Room adapter for deleting or updating FollowupListT rows; it is not used by the paged query in
  // this file.
  public final EntityDeletionOrUpdateAdapter<FollowupListT> __deleteOrUpdateAdapterOfFollowupListT;

  // Shared statement for deleting an event by id; Room reuses one compiled statement across calls
  // instead of recompiling it each time.
  public final SharedSQLiteStatement __preparedStmtOfDeleteEventById;

  @Override
  public DataSource.Factory<Integer, FollowupListT> getPagedByDialOrRef(int appType, String dueDate,
      List<String> assignedIds, String dail, String id) {
    // The SQL is assembled at call time because the IN list needs one placeholder per assigned id,
    // so its length depends on the input.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM followup_list where (appType = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND dueDate =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND userId IN (");
    // assignedIds must not be null, since size() is called on it. An empty list gives "IN ()", so
    // no row can satisfy that condition.
    final int _inputSize = assignedIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND (dialUserName =");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR refId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(")) ORDER BY startDate DESC ");
    final String _sql = _stringBuilder.toString();
    // Total bind slots: appType and dueDate, then one per assigned id, then dail and id. With
    // three ids that is 2 + 3 + 1 + 1 = 7.
    final int _argCount = 2 + _inputSize + 1 + 1;
    // The acquired statement is captured by the factory and reused by every data source it
    // creates, so the bound values stay fixed for the factory's lifetime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appType);
    _argIndex = 2;
    // A null dueDate is bound as SQL NULL. "dueDate = NULL" is never true, so a null date matches
    // no rows rather than matching rows whose date is null.
    if (dueDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dueDate);
    }
    // Assigned ids start at slot 3, right after appType (1) and dueDate (2). Slot indexes are
    // 1-based.
    _argIndex = 1 + 1 + 1;
    for (String _item : assignedIds) {
      // A null entry in the list binds NULL, and IN never matches NULL, so that entry selects
      // nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // dail takes the slot right after the last assigned id. With three ids it lands on 1 + 1 + 3 +
    // 1 = 6.
    _argIndex = 1 + 1 + _inputSize + 1;
    // As with dueDate, a null dail makes the dialUserName test false, so only refId can still
    // match.
    if (dail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dail);
    }
    // id takes the last slot, one past dail. With three ids that is 7, which equals _argCount.
    _argIndex = 1 + 1 + _inputSize + 1 + 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Each create() returns a new LimitOffsetDataSource. The paging library calls create() again
    // after an invalidation, and every source shares the one bound statement.
    return new DataSource.Factory<Integer, FollowupListT>() {
      @Override
      public LimitOffsetDataSource<FollowupListT> create() {
        // The source runs the query with LIMIT/OFFSET added and watches "followup_list", so a
        // write to that table invalidates it. The false argument means the source is not run
        // inside a transaction; the true argument registers the table observer straight away.
        return new LimitOffsetDataSource<FollowupListT>(FollowupListDaoImpl.getDatabase(FollowupListDaoImpl.this),
            _statement, false, true, "followup_list") {
          @Override
          public List<FollowupListT> convertRows(Cursor cursor) {
            // getColumnIndexOrThrow fails fast if the table no longer has a column that the entity
            // expects, for example after a schema change without a matching query.
            final int _cursorIndexOfMDate = CursorUtil.getColumnIndexOrThrow(cursor, "mDate");
            final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfFollowupId = CursorUtil.getColumnIndexOrThrow(cursor, "followupId");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int _cursorIndexOfFbFollowUpRefId = CursorUtil.getColumnIndexOrThrow(cursor, "fbFollowUpRefId");
            final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(cursor, "appType");
            final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(cursor, "refId");
            final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(cursor, "campaignId");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
            final int _cursorIndexOfTokBoxConf = CursorUtil.getColumnIndexOrThrow(cursor, "tokBoxConf");
            final int _cursorIndexOfBigBlueConf = CursorUtil.getColumnIndexOrThrow(cursor, "bigBlueConf");
            final int _cursorIndexOfScheduleType = CursorUtil.getColumnIndexOrThrow(cursor, "scheduleType");
            final int _cursorIndexOfAssetUserId = CursorUtil.getColumnIndexOrThrow(cursor, "assetUserId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "remarks");
            final int _cursorIndexOfFollowupType = CursorUtil.getColumnIndexOrThrow(cursor, "followupType");
            final int _cursorIndexOfStageId = CursorUtil.getColumnIndexOrThrow(cursor, "stageId");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedName");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            final int _cursorIndexOfSubcategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "subcategoryId");
            final int _cursorIndexOfEntryNote = CursorUtil.getColumnIndexOrThrow(cursor, "entryNote");
            final int _cursorIndexOfNfcId = CursorUtil.getColumnIndexOrThrow(cursor, "nfcId");
            final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(cursor, "remoteFile");
            final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(cursor, "localFile");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            final int _cursorIndexOfCallStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "callStartDate");
            final int _cursorIndexOfCallEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "callEndDate");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfDiffTime = CursorUtil.getColumnIndexOrThrow(cursor, "diffTime");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
            final int _cursorIndexOfDailerId = CursorUtil.getColumnIndexOrThrow(cursor, "dailerId");
            final int _cursorIndexOfDailerName = CursorUtil.getColumnIndexOrThrow(cursor, "dailerName");
            final int _cursorIndexOfDialUserName = CursorUtil.getColumnIndexOrThrow(cursor, "dialUserName");
            final int _cursorIndexOfDialerUsers = CursorUtil.getColumnIndexOrThrow(cursor, "dialerUsers");
            final int _cursorIndexOfWorkFBIds = CursorUtil.getColumnIndexOrThrow(cursor, "workFBIds");
            final int _cursorIndexOfWorkFBData = CursorUtil.getColumnIndexOrThrow(cursor, "workFBData");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            final int _cursorIndexOfPcvcStatus = CursorUtil.getColumnIndexOrThrow(cursor, "pcvcStatus");
            final int _cursorIndexOfMerStatus = CursorUtil.getColumnIndexOrThrow(cursor, "merStatus");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
            final int _cursorIndexOfRemiderTime = CursorUtil.getColumnIndexOrThrow(cursor, "remiderTime");
            final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(cursor, "dueDate");
            final int _cursorIndexOfStageMoved = CursorUtil.getColumnIndexOrThrow(cursor, "stageMoved");
            final int _cursorIndexOfFollowupStatus = CursorUtil.getColumnIndexOrThrow(cursor, "followupStatus");
            final int _cursorIndexOfIsComp = CursorUtil.getColumnIndexOrThrow(cursor, "isComp");
            final int _cursorIndexOfFollowupSubType = CursorUtil.getColumnIndexOrThrow(cursor, "followupSubType");
            final int _cursorIndexOfSubDispositionId = CursorUtil.getColumnIndexOrThrow(cursor, "subDispositionId");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(cursor, "lang");
            final int _cursorIndexOfAssetHirec = CursorUtil.getColumnIndexOrThrow(cursor, "assetHirec");
            final int _cursorIndexOfEstHours = CursorUtil.getColumnIndexOrThrow(cursor, "estHours");
            final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(cursor, "mobileNumber");
            final int _cursorIndexOfAlternateNumber = CursorUtil.getColumnIndexOrThrow(cursor, "alternateNumber");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(cursor, "complete");
            final int _cursorIndexOfMeetingType = CursorUtil.getColumnIndexOrThrow(cursor, "meetingType");
            final int _cursorIndexOfTaskDate = CursorUtil.getColumnIndexOrThrow(cursor, "taskDate");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
            final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
            final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(cursor, "accuracy");
            final int _cursorIndexOfAgentReportId = CursorUtil.getColumnIndexOrThrow(cursor, "agentReportId");
            // The initial capacity is the page's row count, so the list does not grow while rows
            // are added.
            final List<FollowupListT> _result = new ArrayList<FollowupListT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final FollowupListT _item;
              _item = new FollowupListT();
              final String _tmpMDate;
              // Nullable text columns are checked with isNull so that SQL NULL becomes Java null,
              // not an empty or default value.
              if (cursor.isNull(_cursorIndexOfMDate)) {
                _tmpMDate = null;
              } else {
                _tmpMDate = cursor.getString(_cursorIndexOfMDate);
              }
              _item.mDate = _tmpMDate;
              final int _tmp_id;
              // Integer and long columns are read without a null check, so a NULL in the database
              // comes through as 0.
              _tmp_id = cursor.getInt(_cursorIndexOf_id);
              _item.set_id(_tmp_id);
              final String _tmpFollowupId;
              if (cursor.isNull(_cursorIndexOfFollowupId)) {
                _tmpFollowupId = null;
              } else {
                _tmpFollowupId = cursor.getString(_cursorIndexOfFollowupId);
              }
              _item.setFollowupId(_tmpFollowupId);
              final String _tmpParentId;
              if (cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = cursor.getString(_cursorIndexOfParentId);
              }
              _item.setParentId(_tmpParentId);
              final String _tmpFbFollowUpRefId;
              if (cursor.isNull(_cursorIndexOfFbFollowUpRefId)) {
                _tmpFbFollowUpRefId = null;
              } else {
                _tmpFbFollowUpRefId = cursor.getString(_cursorIndexOfFbFollowUpRefId);
              }
              _item.setFbFollowUpRefId(_tmpFbFollowUpRefId);
              final int _tmpAppType;
              _tmpAppType = cursor.getInt(_cursorIndexOfAppType);
              _item.setAppType(_tmpAppType);
              final String _tmpRefId;
              if (cursor.isNull(_cursorIndexOfRefId)) {
                _tmpRefId = null;
              } else {
                _tmpRefId = cursor.getString(_cursorIndexOfRefId);
              }
              _item.setRefId(_tmpRefId);
              final String _tmpCampaignId;
              if (cursor.isNull(_cursorIndexOfCampaignId)) {
                _tmpCampaignId = null;
              } else {
                _tmpCampaignId = cursor.getString(_cursorIndexOfCampaignId);
              }
              _item.setCampaignId(_tmpCampaignId);
              final int _tmpIsSync;
              _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
              _item.setIsSync(_tmpIsSync);
              final int _tmpTokBoxConf;
              _tmpTokBoxConf = cursor.getInt(_cursorIndexOfTokBoxConf);
              _item.setTokBoxConf(_tmpTokBoxConf);
              final int _tmpBigBlueConf;
              _tmpBigBlueConf = cursor.getInt(_cursorIndexOfBigBlueConf);
              _item.setBigBlueConf(_tmpBigBlueConf);
              final int _tmpScheduleType;
              _tmpScheduleType = cursor.getInt(_cursorIndexOfScheduleType);
              _item.setScheduleType(_tmpScheduleType);
              final String _tmpAssetUserId;
              if (cursor.isNull(_cursorIndexOfAssetUserId)) {
                _tmpAssetUserId = null;
              } else {
                _tmpAssetUserId = cursor.getString(_cursorIndexOfAssetUserId);
              }
              _item.setAssetUserId(_tmpAssetUserId);
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              }
              _item.setUserId(_tmpUserId);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpRemarks;
              if (cursor.isNull(_cursorIndexOfRemarks)) {
                _tmpRemarks = null;
              } else {
                _tmpRemarks = cursor.getString(_cursorIndexOfRemarks);
              }
              _item.setRemarks(_tmpRemarks);
              final String _tmpFollowupType;
              if (cursor.isNull(_cursorIndexOfFollowupType)) {
                _tmpFollowupType = null;
              } else {
                _tmpFollowupType = cursor.getString(_cursorIndexOfFollowupType);
              }
              _item.setFollowupType(_tmpFollowupType);
              final String _tmpStageId;
              if (cursor.isNull(_cursorIndexOfStageId)) {
                _tmpStageId = null;
              } else {
                _tmpStageId = cursor.getString(_cursorIndexOfStageId);
              }
              _item.setStageId(_tmpStageId);
              final String _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpModifiedName;
              if (cursor.isNull(_cursorIndexOfModifiedName)) {
                _tmpModifiedName = null;
              } else {
                _tmpModifiedName = cursor.getString(_cursorIndexOfModifiedName);
              }
              _item.setModifiedName(_tmpModifiedName);
              final String _tmpCategoryId;
              if (cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = cursor.getString(_cursorIndexOfCategoryId);
              }
              _item.setCategoryId(_tmpCategoryId);
              final String _tmpSubcategoryId;
              if (cursor.isNull(_cursorIndexOfSubcategoryId)) {
                _tmpSubcategoryId = null;
              } else {
                _tmpSubcategoryId = cursor.getString(_cursorIndexOfSubcategoryId);
              }
              _item.setSubcategoryId(_tmpSubcategoryId);
              final String _tmpEntryNote;
              if (cursor.isNull(_cursorIndexOfEntryNote)) {
                _tmpEntryNote = null;
              } else {
                _tmpEntryNote = cursor.getString(_cursorIndexOfEntryNote);
              }
              _item.setEntryNote(_tmpEntryNote);
              final String _tmpNfcId;
              if (cursor.isNull(_cursorIndexOfNfcId)) {
                _tmpNfcId = null;
              } else {
                _tmpNfcId = cursor.getString(_cursorIndexOfNfcId);
              }
              _item.setNfcId(_tmpNfcId);
              final String _tmpRemoteFile;
              if (cursor.isNull(_cursorIndexOfRemoteFile)) {
                _tmpRemoteFile = null;
              } else {
                _tmpRemoteFile = cursor.getString(_cursorIndexOfRemoteFile);
              }
              _item.setRemoteFile(_tmpRemoteFile);
              final String _tmpLocalFile;
              if (cursor.isNull(_cursorIndexOfLocalFile)) {
                _tmpLocalFile = null;
              } else {
                _tmpLocalFile = cursor.getString(_cursorIndexOfLocalFile);
              }
              _item.setLocalFile(_tmpLocalFile);
              final String _tmpFileName;
              if (cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              }
              _item.setFileName(_tmpFileName);
              final String _tmpDuration;
              if (cursor.isNull(_cursorIndexOfDuration)) {
                _tmpDuration = null;
              } else {
                _tmpDuration = cursor.getString(_cursorIndexOfDuration);
              }
              _item.setDuration(_tmpDuration);
              final String _tmpCallStartDate;
              if (cursor.isNull(_cursorIndexOfCallStartDate)) {
                _tmpCallStartDate = null;
              } else {
                _tmpCallStartDate = cursor.getString(_cursorIndexOfCallStartDate);
              }
              _item.setCallStartDate(_tmpCallStartDate);
              final String _tmpCallEndDate;
              if (cursor.isNull(_cursorIndexOfCallEndDate)) {
                _tmpCallEndDate = null;
              } else {
                _tmpCallEndDate = cursor.getString(_cursorIndexOfCallEndDate);
              }
              _item.setCallEndDate(_tmpCallEndDate);
              final long _tmpLastUpdateTime;
              // lastUpdateTime, diffTime, startDate and endDate are stored as SQLite integers and
              // read as long. startDate is also the column the query sorts by.
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final long _tmpDiffTime;
              _tmpDiffTime = cursor.getLong(_cursorIndexOfDiffTime);
              _item.setDiffTime(_tmpDiffTime);
              final long _tmpStartDate;
              _tmpStartDate = cursor.getLong(_cursorIndexOfStartDate);
              _item.setStartDate(_tmpStartDate);
              final long _tmpEndDate;
              _tmpEndDate = cursor.getLong(_cursorIndexOfEndDate);
              _item.setEndDate(_tmpEndDate);
              final String _tmpDailerId;
              if (cursor.isNull(_cursorIndexOfDailerId)) {
                _tmpDailerId = null;
              } else {
                _tmpDailerId = cursor.getString(_cursorIndexOfDailerId);
              }
              _item.setDailerId(_tmpDailerId);
              final String _tmpDailerName;
              if (cursor.isNull(_cursorIndexOfDailerName)) {
                _tmpDailerName = null;
              } else {
                _tmpDailerName = cursor.getString(_cursorIndexOfDailerName);
              }
              _item.setDailerName(_tmpDailerName);
              final String _tmpDialUserName;
              if (cursor.isNull(_cursorIndexOfDialUserName)) {
                _tmpDialUserName = null;
              } else {
                _tmpDialUserName = cursor.getString(_cursorIndexOfDialUserName);
              }
              _item.setDialUserName(_tmpDialUserName);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfDialerUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfDialerUsers);
              }
              // These list-typed columns hold a single string in the database, and
              // StringListConverter turns it back into a list. The null check here passes null to
              // the converter rather than skipping it.
              _item.setDialerUsers(StringListConverter.toStringList(_tmp));
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfWorkFBIds)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfWorkFBIds);
              }
              _item.setWorkFBIds(StringListConverter.toStringList(_tmp_1));
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfWorkFBData)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfWorkFBData);
              }
              _item.setWorkFBData(StringListConverter.toStringList(_tmp_2));
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfUsers);
              }
              _item.setUsers(StringListConverter.toStringList(_tmp_3));
              final String _tmp_4;
              // serverLatestTime is stored as text and rebuilt as a Date by DateConverters, which
              // receives null when the column is NULL.
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              final Date _tmp_5;
              _tmp_5 = DateConverters.stringToDate(_tmp_4);
              _item.setServerLatestTime(_tmp_5);
              final int _tmpPcvcStatus;
              _tmpPcvcStatus = cursor.getInt(_cursorIndexOfPcvcStatus);
              _item.setPcvcStatus(_tmpPcvcStatus);
              final int _tmpMerStatus;
              _tmpMerStatus = cursor.getInt(_cursorIndexOfMerStatus);
              _item.setMerStatus(_tmpMerStatus);
              final int _tmpFileType;
              _tmpFileType = cursor.getInt(_cursorIndexOfFileType);
              _item.setFileType(_tmpFileType);
              final String _tmpRemiderTime;
              if (cursor.isNull(_cursorIndexOfRemiderTime)) {
                _tmpRemiderTime = null;
              } else {
                _tmpRemiderTime = cursor.getString(_cursorIndexOfRemiderTime);
              }
              _item.setRemiderTime(_tmpRemiderTime);
              final String _tmpDueDate;
              if (cursor.isNull(_cursorIndexOfDueDate)) {
                _tmpDueDate = null;
              } else {
                _tmpDueDate = cursor.getString(_cursorIndexOfDueDate);
              }
              _item.setDueDate(_tmpDueDate);
              final String _tmpStageMoved;
              if (cursor.isNull(_cursorIndexOfStageMoved)) {
                _tmpStageMoved = null;
              } else {
                _tmpStageMoved = cursor.getString(_cursorIndexOfStageMoved);
              }
              _item.setStageMoved(_tmpStageMoved);
              final int _tmpFollowupStatus;
              _tmpFollowupStatus = cursor.getInt(_cursorIndexOfFollowupStatus);
              _item.setFollowupStatus(_tmpFollowupStatus);
              final String _tmpIsComp;
              if (cursor.isNull(_cursorIndexOfIsComp)) {
                _tmpIsComp = null;
              } else {
                _tmpIsComp = cursor.getString(_cursorIndexOfIsComp);
              }
              _item.setIsComp(_tmpIsComp);
              final String _tmpFollowupSubType;
              if (cursor.isNull(_cursorIndexOfFollowupSubType)) {
                _tmpFollowupSubType = null;
              } else {
                _tmpFollowupSubType = cursor.getString(_cursorIndexOfFollowupSubType);
              }
              _item.setFollowupSubType(_tmpFollowupSubType);
              final String _tmpSubDispositionId;
              if (cursor.isNull(_cursorIndexOfSubDispositionId)) {
                _tmpSubDispositionId = null;
              } else {
                _tmpSubDispositionId = cursor.getString(_cursorIndexOfSubDispositionId);
              }
              _item.setSubDispositionId(_tmpSubDispositionId);
              final String _tmpLat;
              if (cursor.isNull(_cursorIndexOfLat)) {
                _tmpLat = null;
              } else {
                _tmpLat = cursor.getString(_cursorIndexOfLat);
              }
              _item.setLat(_tmpLat);
              final String _tmpLang;
              if (cursor.isNull(_cursorIndexOfLang)) {
                _tmpLang = null;
              } else {
                _tmpLang = cursor.getString(_cursorIndexOfLang);
              }
              _item.setLang(_tmpLang);
              final String _tmpAssetHirec;
              if (cursor.isNull(_cursorIndexOfAssetHirec)) {
                _tmpAssetHirec = null;
              } else {
                _tmpAssetHirec = cursor.getString(_cursorIndexOfAssetHirec);
              }
              _item.setAssetHirec(_tmpAssetHirec);
              final String _tmpEstHours;
              if (cursor.isNull(_cursorIndexOfEstHours)) {
                _tmpEstHours = null;
              } else {
                _tmpEstHours = cursor.getString(_cursorIndexOfEstHours);
              }
              _item.setEstHours(_tmpEstHours);
              final String _tmpMobileNumber;
              if (cursor.isNull(_cursorIndexOfMobileNumber)) {
                _tmpMobileNumber = null;
              } else {
                _tmpMobileNumber = cursor.getString(_cursorIndexOfMobileNumber);
              }
              _item.setMobileNumber(_tmpMobileNumber);
              final String _tmpAlternateNumber;
              if (cursor.isNull(_cursorIndexOfAlternateNumber)) {
                _tmpAlternateNumber = null;
              } else {
                _tmpAlternateNumber = cursor.getString(_cursorIndexOfAlternateNumber);
              }
              _item.setAlternateNumber(_tmpAlternateNumber);
              final String _tmpDesc;
              if (cursor.isNull(_cursorIndexOfDesc)) {
                _tmpDesc = null;
              } else {
                _tmpDesc = cursor.getString(_cursorIndexOfDesc);
              }
              _item.setDesc(_tmpDesc);
              final int _tmpComplete;
              _tmpComplete = cursor.getInt(_cursorIndexOfComplete);
              _item.setComplete(_tmpComplete);
              final int _tmpMeetingType;
              _tmpMeetingType = cursor.getInt(_cursorIndexOfMeetingType);
              _item.setMeetingType(_tmpMeetingType);
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfTaskDate)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfTaskDate);
              }
              // taskDate is stored through the same string-list conversion as the other list
              // columns.
              _item.setTaskDate(StringListConverter.toStringList(_tmp_6));
              final boolean _tmpIsSelected;
              final int _tmp_7;
              // SQLite has no boolean type, so isSelected is kept as an integer. Any nonzero value
              // reads as true, and NULL reads as 0, which gives false.
              _tmp_7 = cursor.getInt(_cursorIndexOfIsSelected);
              _tmpIsSelected = _tmp_7 != 0;
              _item.setSelected(_tmpIsSelected);
              final String _tmpProvider;
              if (cursor.isNull(_cursorIndexOfProvider)) {
                _tmpProvider = null;
              } else {
                _tmpProvider = cursor.getString(_cursorIndexOfProvider);
              }
              _item.setProvider(_tmpProvider);
              final String _tmpAccuracy;
              if (cursor.isNull(_cursorIndexOfAccuracy)) {
                _tmpAccuracy = null;
              } else {
                _tmpAccuracy = cursor.getString(_cursorIndexOfAccuracy);
              }
              _item.setAccuracy(_tmpAccuracy);
              final String _tmpAgentReportId;
              if (cursor.isNull(_cursorIndexOfAgentReportId)) {
                _tmpAgentReportId = null;
              } else {
                _tmpAgentReportId = cursor.getString(_cursorIndexOfAgentReportId);
              }
              _item.setAgentReportId(_tmpAgentReportId);
              _result.add(_item);
            }
            // The returned list holds only the rows of this page, in the query's
            // startDate-descending order.
            return _result;
          }
        };
      }
    };
  }
}
