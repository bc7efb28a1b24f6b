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
 * Room DAO over the followup_list table; every query binds its arguments once, then re-runs the
 * same RoomSQLiteQuery whenever the table changes, so each statement must outlive the method that
 * built it.
 */
public final class FollowupListDaoImpl implements FollowupDao {
  public final RoomDatabase __db;
  public final EntityDeletionOrUpdateAdapter<FollowupListT> __deletionAdapterOfFollowupListT;
  public final EntityDeletionOrUpdateAdapter<FollowupListT> __updateAdapterOfFollowupListT;
  public final SharedSQLiteStatement __preparedStmtOfFollowupList;

  @Override
  public LiveData<Date> getLatestServerTimeByRef(String refId, int appType) {
    // ORDER BY serverLatestTime DESC with LIMIT 1 picks the greatest stored value. The column is
    // read back as a string and passed to DateConverters, so the order is SQLite text or numeric
    // order as stored, and it matches time order only if the stored form sorts that way.
    final String _sql = "SELECT followup_list.serverLatestTime FROM followup_list where refId = ? AND appType = ? ORDER BY serverLatestTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null refId is bound as SQL NULL, and "refId = NULL" is never true in SQLite, so a null
    // refId yields no row and the LiveData emits null rather than matching rows whose refId is
    // null.
    if (refId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, appType);
    // The Callable is run again whenever the invalidation tracker reports a write to
    // followup_list, so observers get a fresh latest time after every insert, update or delete on
    // that table. The false flag means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"followup_list"}, false, new Callable<Date>() {
      @Override
      public Date call() {
        // The statement is reused on every re-run, so it is released in finalize, not here;
        // releasing it after the first query would leave later re-runs with a returned query
        // object.
        final Cursor _cursor = DBUtil.query(FollowupListDaoImpl.getDatabase(FollowupListDaoImpl.this), _statement, false, null);
        try {
          final Date _result;
          // No matching row and a matching row with a NULL serverLatestTime both reach
          // stringToDate or null, so observers cannot tell an empty table from a row without a
          // time.
          if (_cursor.moveToFirst()) {
            final String _tmp;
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

      // finalize gives the pooled RoomSQLiteQuery back only when the Callable is garbage
      // collected, which ties the statement's lifetime to the LiveData and not to any one query
      // run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public DataSource.Factory<Integer, FollowupListT> getFileAttachmentsPaged(String refId,
      int appType) {
    // Only rows with a nonzero fileType and followupStatus equal to 1 are paged, newest startDate
    // first. Rows with the same startDate have no tie-breaker, so their order between pages is not
    // fixed.
    final String _sql = "SELECT * FROM followup_list where refId = ? AND appType = ? AND fileType !=0 AND followupStatus=1 ORDER BY startDate DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As above, a null refId is bound as SQL NULL, and the paged list is then always empty.
    if (refId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, appType);
    // One bound statement is shared by every DataSource this factory creates. Each invalidation
    // makes a new LimitOffsetDataSource over the same arguments, so the arguments cannot change
    // after this method returns.
    return new DataSource.Factory<Integer, FollowupListT>() {
      @Override
      public LimitOffsetDataSource<FollowupListT> create() {
        // The false flag runs page queries outside a transaction. The true flag has the data
        // source register its own observer on followup_list, so any write to the table invalidates
        // the current pages and makes the factory build a new data source.
        return new LimitOffsetDataSource<FollowupListT>(FollowupListDaoImpl.getDatabase(FollowupListDaoImpl.this), _statement, false, true, "followup_list") {
          @Override
          public List<FollowupListT> convertRows(Cursor cursor) {
            // Column indexes are looked up by name once per page, not per row.
            // getColumnIndexOrThrow fails the whole page if the table no longer has a column that
            // SELECT * is expected to return, so renaming a column in FollowupListT must be
            // matched here.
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
            // The list is sized to the row count of this page's cursor. The loop starts with
            // moveToNext, so it relies on the cursor still being before its first row.
            final List<FollowupListT> _result = new ArrayList<FollowupListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              final FollowupListT _item;
              _item = new FollowupListT();
              final String _tmpMDate;
              if (cursor.isNull(_cursorIndexOfMDate)) {
                _tmpMDate = null;
              } else {
                _tmpMDate = cursor.getString(_cursorIndexOfMDate);
              }
              _item.mDate = _tmpMDate;
              // Integer and long columns are read without an isNull check, so a NULL in those
              // columns comes back from getInt or getLong as 0 rather than null.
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
              _item.setAppType(cursor.getInt(_cursorIndexOfAppType));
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
              _item.setIsSync(cursor.getInt(_cursorIndexOfIsSync));
              _item.setTokBoxConf(cursor.getInt(_cursorIndexOfTokBoxConf));
              _item.setBigBlueConf(cursor.getInt(_cursorIndexOfBigBlueConf));
              _item.setScheduleType(cursor.getInt(_cursorIndexOfScheduleType));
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
              // lastUpdateTime, diffTime, startDate and endDate are read as longs. startDate is
              // the sort key of this query, so a NULL there reads as 0 and sorts as NULL does in
              // SQLite DESC order, which puts it last.
              _item.setLastUpdateTime(cursor.getLong(_cursorIndexOfLastUpdateTime));
              _item.setDiffTime(cursor.getLong(_cursorIndexOfDiffTime));
              _item.setStartDate(cursor.getLong(_cursorIndexOfStartDate));
              _item.setEndDate(cursor.getLong(_cursorIndexOfEndDate));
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
              // dialerUsers, workFBIds, workFBData, users and taskDate are stored as one text each
              // and split back into lists by StringListConverter. A NULL column is passed on as a
              // null string, and the converter decides what list, if any, that becomes.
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
              final Date _tmpServerLatestTime;
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // serverLatestTime uses the same DateConverters path as getLatestServerTimeByRef, so
              // both methods read a stored time the same way.
              _tmpServerLatestTime = DateConverters.stringToDate(_tmp_4);
              _item.setServerLatestTime(_tmpServerLatestTime);
              _item.setPcvcStatus(cursor.getInt(_cursorIndexOfPcvcStatus));
              _item.setMerStatus(cursor.getInt(_cursorIndexOfMerStatus));
              // The query keeps only rows with a nonzero fileType, so every item built here has a
              // fileType other than 0.
              _item.setFileType(cursor.getInt(_cursorIndexOfFileType));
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
              // The query keeps only rows with followupStatus equal to 1, so every item built here
              // has that value.
              _item.setFollowupStatus(cursor.getInt(_cursorIndexOfFollowupStatus));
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
              _item.setComplete(cursor.getInt(_cursorIndexOfComplete));
              _item.setMeetingType(cursor.getInt(_cursorIndexOfMeetingType));
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfTaskDate)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfTaskDate);
              }
              _item.setTaskDate(StringListConverter.toStringList(_tmp_5));
              final boolean _tmpIsSelected;
              final int _tmp_6;
              // isSelected is stored as an integer flag. Any nonzero value, including a NULL read
              // as 0 being false, maps to true, so only a stored 0 or NULL reads as unselected.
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
}
