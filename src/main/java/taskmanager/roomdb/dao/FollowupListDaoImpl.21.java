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
 * Room DAO for the followup_list table: a bulk delete that reports how many rows it removed, and a
 * paged query over one refId and two appType values. The three fields are shared by every call, so
 * each method must hand back whatever it acquires from them.
 */
public final class FollowupListDaoImpl implements FollowupDao {
  public final RoomDatabase __db;
  public final EntityDeletionOrUpdateAdapter<FollowupListT> __updateAdapterOfFollowupListT;
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  @Override
  public int deleteAllCount() {
    // Room refuses this blocking call inside a coroutine transaction, so it fails fast there and
    // does not deadlock.
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is reused across calls. acquire() must be matched by release() in the
    // finally block, or later calls build a fresh statement each time.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // The transaction is opened after acquiring the statement so that endTransaction in the
    // finally block always pairs with this begin.
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted. An empty table gives 0 and is still committed.
      final int _result = _stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls the delete back, although the count would still be
      // returned.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs even if the delete throws, so the transaction is closed and the statement released on
      // every path, with nothing committed on failure.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public DataSource.Factory<Integer, FollowupListT> getPagedByRefAndTwoAppTypes(String refId,
      int appType, int aAppType) {
    // The two appType values are ORed, so passing the same number twice gives a one-type filter. A
    // refId of null binds SQL NULL, and "refId = NULL" never matches, so a null refId yields an
    // empty list, not rows whose refId is null. Ordering by lastUpdateTime DESC puts the newest
    // row first, which is what the LIMIT/OFFSET pages slice.
    final String _sql = "SELECT * FROM followup_list where refId = ? AND (appType = ? OR appType = ?) ORDER BY lastUpdateTime DESC ";
    // The 3 must equal the number of ? placeholders above. Adding a filter means raising it and
    // binding the new index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // bindString rejects null, so a null refId has to go through bindNull.
    if (refId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refId);
    }
    // Indices are 1-based and follow the order of the ? marks: refId at 1, then the two appType
    // values at 2 and 3.
    _argIndex = 2;
    _statement.bindLong(_argIndex, appType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, aAppType);
    return new DataSource.Factory<Integer, FollowupListT>() {
      @Override
      public LimitOffsetDataSource<FollowupListT> create() {
        // The false flag keeps the paging source from opening its own transaction for the count
        // and page reads, and true registers an observer on "followup_list" so the source is
        // invalidated whenever that table changes. Every factory shares the one bound _statement,
        // so each paging source re-runs the same query with the same three arguments.
        return new LimitOffsetDataSource<FollowupListT>(FollowupListDaoImpl.getDatabase(FollowupListDaoImpl.this), _statement, false, true, "followup_list") {
          @Override
          public List<FollowupListT> convertRows(Cursor cursor) {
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
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
            final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
            final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(cursor, "accuracy");
            final int _cursorIndexOfAgentReportId = CursorUtil.getColumnIndexOrThrow(cursor, "agentReportId");
            // Sized from the row count of this page only, not the whole table.
            final List<FollowupListT> _result = new ArrayList<FollowupListT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final FollowupListT _item;
              _item = new FollowupListT();
              final String _tmpMDate;
              if (cursor.isNull(_cursorIndexOfMDate)) {
                _tmpMDate = null;
              } else {
                _tmpMDate = cursor.getString(_cursorIndexOfMDate);
              }
              _item.mDate = _tmpMDate;
              // Read with no null check: a null _id would come back as 0.
              _item.set_id(cursor.getInt(_cursorIndexOfId));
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
              // Integer and long columns are read without isNull checks, so a SQL NULL becomes 0
              // here. Only the String and list columns keep null as null.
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
              // Read as a long because this column drives the sort order. A null value reads as 0
              // and lands at the end of the newest-first order.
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
              final String _tmpDialerUsers;
              if (cursor.isNull(_cursorIndexOfDialerUsers)) {
                _tmpDialerUsers = null;
              } else {
                _tmpDialerUsers = cursor.getString(_cursorIndexOfDialerUsers);
              }
              // The stored text is turned into a List by the converter, which gets null when the
              // column is null. The same holds for workFBIds, workFBData, users and taskDate
              // below.
              _item.setDialerUsers(StringListConverter.toStringList(_tmpDialerUsers));
              final String _tmpWorkFBIds;
              if (cursor.isNull(_cursorIndexOfWorkFBIds)) {
                _tmpWorkFBIds = null;
              } else {
                _tmpWorkFBIds = cursor.getString(_cursorIndexOfWorkFBIds);
              }
              _item.setWorkFBIds(StringListConverter.toStringList(_tmpWorkFBIds));
              final String _tmpWorkFBData;
              if (cursor.isNull(_cursorIndexOfWorkFBData)) {
                _tmpWorkFBData = null;
              } else {
                _tmpWorkFBData = cursor.getString(_cursorIndexOfWorkFBData);
              }
              _item.setWorkFBData(StringListConverter.toStringList(_tmpWorkFBData));
              final String _tmpUsers;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmpUsers = null;
              } else {
                _tmpUsers = cursor.getString(_cursorIndexOfUsers);
              }
              _item.setUsers(StringListConverter.toStringList(_tmpUsers));
              final Date _tmpServerLatestTime;
              // _tmp carries the raw text of serverLatestTime, which the date converter turns into
              // a Date. A null column passes null into the converter.
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              _tmpServerLatestTime = DateConverters.stringToDate(_tmp);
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
              final String _tmpTaskDate;
              if (cursor.isNull(_cursorIndexOfTaskDate)) {
                _tmpTaskDate = null;
              } else {
                _tmpTaskDate = cursor.getString(_cursorIndexOfTaskDate);
              }
              // taskDate is stored as text but goes through the list converter, so the entity
              // holds it as a list of strings.
              _item.setTaskDate(StringListConverter.toStringList(_tmpTaskDate));
              final boolean _tmpIsSelected;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsSelected);
              // Booleans are stored as integers: any non-zero value is true, and 0 or NULL is
              // false.
              _tmpIsSelected = _tmp_1 != 0;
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
              // Rows are added in cursor order, so each page keeps the lastUpdateTime DESC order
              // of the query.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
}
