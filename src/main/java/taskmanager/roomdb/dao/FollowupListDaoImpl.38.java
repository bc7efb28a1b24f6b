package taskmanager.roomdb.dao;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

import taskmanager.roomdb.tables.FollowupListT;

/**
 * Room data access for the followup_list table: a filtered paged query and a bulk delete. Rows are
 * mapped column by column into FollowupListT.
 */
@SuppressWarnings("unchecked")
public final class FollowupListDaoImpl implements FollowupDao {
  /**
   * Database every query and transaction in this class runs against.
   */
  public final RoomDatabase __db;

  /**
   * Update adapter for FollowupListT rows. No method shown here uses it.
   */
  public final EntityDeletionOrUpdateAdapter<FollowupListT> __updateAdapterOfFollowupListT;

  /**
   * Reusable statement for deleteAll. It is acquired and released around each call so that
   * concurrent callers do not share a bound instance.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Returns a paged source of follow-ups due on the given day for one appType. It keeps only rows
   * that are not completed, have followupStatus 1 and a nonzero reminder time, and whose
   * followupType contains at least one of the three type strings. Newest lastUpdateTime comes
   * first.
   */
  @Override
  public DataSource.Factory<Integer, FollowupListT> getPagedDueTasks(final String today,
      final int appType, final String type1, final String type2, final String type3) {
    // Each of the three LIKE branches matches when followupType contains that argument anywhere,
    // so "call" also matches "callback". An empty type argument matches every non-null
    // followupType. A null one makes that branch NULL, so it never matches, and with all three
    // null no row is returned. Because SQL comparisons with NULL are not true, rows whose isComp
    // or remiderTime is NULL are excluded by the != tests, not kept.
    final String _sql = "SELECT * FROM followup_list where (dueDate =? AND appType = ? AND isComp != 1 AND followupStatus =1 AND remiderTime != 0 AND (followupType LIKE '%' || ? || '%' or followupType LIKE '%' || ? || '%' or followupType LIKE '%' || ? || '%')) ORDER BY lastUpdateTime DESC ";
    // The second argument must equal the number of ? placeholders in _sql, which is five. Adding
    // or removing a placeholder without changing it misaligns the bind indices below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // Binding NULL here makes "dueDate = NULL" never true, so a null today yields an empty result
    // rather than matching rows with no due date.
    if (today == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, today);
    }
    _argIndex = 2;
    // appType is bound as a long and compared for exact equality, so only rows of that one appType
    // qualify.
    _statement.bindLong(_argIndex, appType);
    _argIndex = 3;
    // type1 to type3 are bound as plain values, not patterns. The % wildcards come from the SQL,
    // so a % or _ inside a type string still acts as a LIKE wildcard.
    if (type1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type1);
    }
    _argIndex = 4;
    if (type2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type2);
    }
    _argIndex = 5;
    if (type3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type3);
    }
    // The one bound statement is captured by this factory and shared by every data source it
    // creates, so each invalidation re-runs the same arguments. To change the filter, call this
    // method again to get a new factory.
    return new DataSource.Factory<Integer, FollowupListT>() {
      @Override
      public LimitOffsetDataSource<FollowupListT> create() {
        // LimitOffsetDataSource pages by appending LIMIT and OFFSET to the query. Any write to
        // followup_list invalidates the source through the table observer, and paging then
        // restarts with fresh offsets. The false and true arguments are, in order, whether to run
        // the count and page queries in a transaction and whether to register that observer at
        // once. Since the order is lastUpdateTime DESC, an update that changes that time moves a
        // row between pages. That is why invalidation on every table change matters here.
        return new LimitOffsetDataSource<FollowupListT>(
            FollowupListDaoImpl.getDatabase(FollowupListDaoImpl.this), _statement, false, true,
            new String[]{"followup_list"}) {
          @Override
          public List<FollowupListT> convertRows(Cursor cursor) {
            // Indices are looked up by name once per page, not once per row. getColumnIndexOrThrow
            // fails the whole page if the table lacks any of these columns, so every column read
            // here must exist in followup_list because the query uses SELECT *.
            final int _cursorIndexOfMDate = CursorUtil.getColumnIndexOrThrow(cursor, "mDate");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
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
            final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
            final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
            final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(cursor, "accuracy");
            final int _cursorIndexOfAgentReportId = CursorUtil.getColumnIndexOrThrow(cursor, "agentReportId");
            // Sized to the page's row count, so the list is allocated once. An empty cursor gives
            // an empty list, not null.
            final List<FollowupListT> _result = new ArrayList<FollowupListT>(cursor.getCount());
            // moveToNext starts from the cursor's initial position before the first row, so every
            // row of the page is read exactly once.
            while(cursor.moveToNext()) {
              final FollowupListT _item;
              _item = new FollowupListT();
              final String _tmpMDate;
              if (cursor.isNull(_cursorIndexOfMDate)) {
                _tmpMDate = null;
              } else {
                _tmpMDate = cursor.getString(_cursorIndexOfMDate);
              }
              // mDate is assigned to the field directly while the other columns go through
              // setters. Any logic in a setter is therefore skipped for this one value.
              _item.mDate = _tmpMDate;
              final int _tmpId;
              // Primitive columns are read with getInt or getLong without a null check. A NULL
              // stored in one of them comes back as 0, so zero and missing cannot be told apart in
              // these fields.
              _tmpId = cursor.getInt(_cursorIndexOfId);
              _item.set_id(_tmpId);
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
              // The raw text of list columns is kept in separate temporaries and converted
              // afterwards, so a NULL column still reaches the converter.
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfDialerUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfDialerUsers);
              }
              final List<String> _tmpDialerUsers;
              // The converter receives null when the column is NULL. The list it returns for that
              // case is whatever StringListConverter produces, and this code passes it on
              // unchanged.
              _tmpDialerUsers = StringListConverter.toStringList(_tmp);
              _item.setDialerUsers(_tmpDialerUsers);
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfWorkFBIds)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfWorkFBIds);
              }
              final List<String> _tmpWorkFBIds;
              _tmpWorkFBIds = StringListConverter.toStringList(_tmp_1);
              _item.setWorkFBIds(_tmpWorkFBIds);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfWorkFBData)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfWorkFBData);
              }
              final List<String> _tmpWorkFBData;
              _tmpWorkFBData = StringListConverter.toStringList(_tmp_2);
              _item.setWorkFBData(_tmpWorkFBData);
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfUsers);
              }
              final List<String> _tmpUsers;
              _tmpUsers = StringListConverter.toStringList(_tmp_3);
              _item.setUsers(_tmpUsers);
              final Date _tmpServerLatestTime;
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // The date is stored as text and parsed through DateConverters. A NULL column
              // reaches the converter as null.
              _tmpServerLatestTime = DateConverters.stringToDate(_tmp_4);
              _item.setServerLatestTime(_tmpServerLatestTime);
              final int _tmpPcvcStatus;
              _tmpPcvcStatus = cursor.getInt(_cursorIndexOfPcvcStatus);
              _item.setPcvcStatus(_tmpPcvcStatus);
              final int _tmpMerStatus;
              _tmpMerStatus = cursor.getInt(_cursorIndexOfMerStatus);
              _item.setMerStatus(_tmpMerStatus);
              final int _tmpFileType;
              _tmpFileType = cursor.getInt(_cursorIndexOfFileType);
              _item.setFileType(_tmpFileType);
              // remiderTime is read back as a String even though the query compares it with the
              // number 0. SQLite's type affinity decides how that comparison behaves for text
              // values.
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
              // isComp is also read as a String while the query compares it with 1. Only rows
              // where that comparison is not true and not NULL reach this point.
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
              final List<String> _tmpTaskDate;
              _tmpTaskDate = StringListConverter.toStringList(_tmp_5);
              _item.setTaskDate(_tmpTaskDate);
              final boolean _tmpIsSelected;
              final int _tmp_6;
              _tmp_6 = cursor.getInt(_cursorIndexOfSelected);
              // The flag is stored as an integer, and any nonzero value reads as true. A NULL
              // reads as 0 and so becomes false.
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
            // Rows come back in the query's lastUpdateTime DESC order, limited to the page that
            // LimitOffsetDataSource requested.
            return _result;
          }
        };
      }
    };
  }

  /**
   * Removes every row of followup_list through the shared prepared statement. Paged sources from
   * getPagedDueTasks are invalidated afterwards because they observe that table.
   */
  @Override
  public void deleteAll() {
    // Room rejects a blocking call here while a coroutine-based transaction is suspended on this
    // database. Calling it there throws instead of risking a deadlock.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // The delete runs inside a transaction and is committed only if setTransactionSuccessful is
    // reached. If executeUpdateDelete throws, endTransaction rolls it back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction must run before the statement is released. Both are in finally so that the
      // statement returns to the shared pool even when the delete fails, and a later deleteAll can
      // acquire it again.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
