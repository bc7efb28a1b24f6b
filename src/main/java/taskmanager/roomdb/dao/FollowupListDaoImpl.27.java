package taskmanager.roomdb.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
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
 * Room DAO implementation for the followup_list table. Every query binds its arguments into a
 * RoomSQLiteQuery and maps cursor columns by name onto FollowupListT, so column names here must
 * match the entity's column names exactly.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FollowupListDaoImpl implements FollowupDao {
  public final RoomDatabase __db;

  public final EntityDeletionOrUpdateAdapter<FollowupListT> __updateAdapterOfFollowupListT;

  public final SharedSQLiteStatement __preparedStmt;


  // Returns a paging factory over active reminders for one appType whose followupType contains
  // either given text, newest lastUpdateTime first. The statement is bound once and shared by
  // every data source the factory creates.
  @Override
  public DataSource.Factory<Integer, FollowupListT> getActiveRemindersByType(int appType,
      String followupType, final String followupType2) {
    // Each LIKE pattern wraps its argument in '%', so it matches when followupType contains either
    // argument anywhere. A null argument makes that LIKE yield NULL, so that branch never matches,
    // and with both arguments null no row is returned. An empty string matches every non-null
    // followupType. Rows whose isComp, followupStatus or remiderTime is NULL are also excluded,
    // because comparisons with NULL are never true.
    final String _sql = "SELECT * FROM followup_list where appType = ? AND isComp != 1 AND followupStatus =1 AND remiderTime != 0 AND (followupType LIKE '%' || ? || '%' or followupType LIKE '%' || ? || '%') ORDER BY lastUpdateTime DESC ";
    // The argument count of 3 must equal the number of '?' placeholders in _sql. Placeholders are
    // numbered from 1 in the order they appear.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appType);
    _argIndex = 2;
    // bindNull is used instead of bindString for a null argument. Per the note on the SQL above, a
    // null here makes that LIKE branch match nothing rather than everything.
    if (followupType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, followupType);
    }
    _argIndex = 3;
    if (followupType2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, followupType2);
    }
    // A new LimitOffsetDataSource is created each time paging invalidates. All of them reuse the
    // same bound _statement, so the arguments are fixed for the life of this factory.
    return new DataSource.Factory<Integer, FollowupListT>() {
      @Override
      public LimitOffsetDataSource<FollowupListT> create() {
        // Naming "followup_list" here makes the data source invalidate when that table changes, so
        // pages are reloaded after writes to it.
        return new LimitOffsetDataSource<FollowupListT>(__db, _statement, false, true, "followup_list") {
          @Override
          protected List<FollowupListT> convertRows(Cursor cursor) {
            // Indices are looked up by name rather than by position. getColumnIndexOrThrow throws
            // if a column is missing from the SELECT * result, for example after a schema change
            // that drops or renames it.
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "mDate");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfFollowupId = CursorUtil.getColumnIndexOrThrow(cursor, "followupId");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int _cursorIndexOfFbfollowUpRefId = CursorUtil.getColumnIndexOrThrow(cursor, "fbFollowUpRefId");
            final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(cursor, "appType");
            final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(cursor, "refId");
            final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(cursor, "campaignId");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
            final int _cursorIndexOfTokboxConf = CursorUtil.getColumnIndexOrThrow(cursor, "tokBoxConf");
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
            final int _cursorIndexOfPcVcStatus = CursorUtil.getColumnIndexOrThrow(cursor, "pcvcStatus");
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
            // The list is presized to the cursor's row count, which is the page size for
            // LimitOffsetDataSource.
            final List<FollowupListT> _result = new ArrayList<FollowupListT>(cursor.getCount());
            // moveToNext starts before the first row, so an empty page yields an empty list, not
            // null.
            while(cursor.moveToNext()) {
              final FollowupListT _item;
              _item = new FollowupListT();
              final String _tmpDate;
              // String columns are null-checked first, so a SQL NULL becomes a Java null.
              if (cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = cursor.getString(_cursorIndexOfDate);
              }
              _item.mDate = _tmpDate;
              // Numeric columns are read without a null check. A SQL NULL in an int or long column
              // therefore arrives as 0 rather than null.
              final int _tmp_id;
              _tmp_id = cursor.getInt(_cursorIndexOfId);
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
              if (cursor.isNull(_cursorIndexOfFbfollowUpRefId)) {
                _tmpFbFollowUpRefId = null;
              } else {
                _tmpFbFollowUpRefId = cursor.getString(_cursorIndexOfFbfollowUpRefId);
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
              final int _tmpTokboxConf;
              _tmpTokboxConf = cursor.getInt(_cursorIndexOfTokboxConf);
              _item.setTokBoxConf(_tmpTokboxConf);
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
              // lastUpdateTime is the column that orders this query. A row with NULL here is read
              // as 0, but it sorts as NULL in SQL, not as 0.
              final long _tmpLastUpdateTime;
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
              // The raw text is passed to StringListConverter even when it is null. How null and
              // empty text become a list is decided by that converter.
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfDialerUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfDialerUsers);
              }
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
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // serverLatestTime is stored as text and turned into a Date by DateConverters.
              // Whatever string format that converter writes must round-trip through stringToDate
              // here.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_4));
              final int _tmpPcVcStatus;
              _tmpPcVcStatus = cursor.getInt(_cursorIndexOfPcVcStatus);
              _item.setPcvcStatus(_tmpPcVcStatus);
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
              // isComp is read back as a String, while the query filters it against the number 1.
              // Values stored in other forms may pass or fail that filter differently from how
              // they read here.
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
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfTaskDate)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfTaskDate);
              }
              // taskDate is stored as one text column and expanded into a list by the same
              // converter used for dialerUsers.
              _item.setTaskDate(StringListConverter.toStringList(_tmp_5));
              // isSelected is stored as an integer. Any non-zero value reads as true, and NULL or
              // 0 reads as false.
              final boolean _tmpIsSelected;
              final int _tmp_6;
              _tmp_6 = cursor.getInt(_cursorIndexOfIsSelected);
              _tmpIsSelected = _tmp_6 != 0;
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
            return _result;
          }
        };
      }
    };
  }

  // Returns observable data holding the newest serverLatestTime for one dailerId and appType, or
  // null when no row matches. It is re-queried whenever followup_list changes.
  @Override
  public LiveData<Date> getLatestServerTimeByDailer(String dailerId, int appType) {
    // ORDER BY sorts the stored text, not a parsed date. The "latest" row is the one whose string
    // sorts last, which matches chronological order only if the stored format sorts that way. A
    // null dailerId binds NULL, and "dailerId = NULL" is never true, so the result is then always
    // null.
    final String _sql = "SELECT followup_list.serverLatestTime FROM followup_list where dailerId =? AND appType = ? ORDER BY serverLatestTime DESC LIMIT 1";
    // The argument count of 2 must match the two placeholders. dailerId is bound at index 1 and
    // appType at index 2, following their order in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (dailerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dailerId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, appType);
    // The callable runs again on each invalidation of followup_list while the LiveData is
    // observed. The same bound _statement is reused for every run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"followup_list"}, false, new Callable<Date>() {
      @Override
      public Date call() throws Exception {
        // The last argument is null, so the query runs without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Date _result;
          // An empty result has no first row, and the value is then null. A row whose
          // serverLatestTime is NULL also passes null to the converter.
          if(_cursor.moveToFirst()) {
            final String _tmp;
            // Only column 0 exists, because the SELECT names a single column.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = DateConverters.stringToDate(_tmp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
