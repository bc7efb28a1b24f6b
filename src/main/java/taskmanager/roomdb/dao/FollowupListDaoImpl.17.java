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
import java.util.List;
import java.util.concurrent.Callable;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

import taskmanager.roomdb.tables.FollowupListT;

// Room DAO implementation for the followup_list table.
public final class FollowupListDaoImpl implements FollowupDao {
  public final RoomDatabase __db;

  public final EntityDeletionOrUpdateAdapter<FollowupListT> __updateAdapterOfFollowupListT;

  public final SharedSQLiteStatement __preparedStmtOfDeleteFollowUporTask;

  @Override
  public LiveData<List<FollowupListT>> getFollowupsByTypeAndRef(final String refid,
      final String followupId, final String parentId, final int appType) {
    // SQL's AND binds tighter than OR, so the followupStatus = 1 check applies only to the
    // parentId match; a row whose followupType contains followupId passes whatever its status. The
    // refId and appType checks still apply to both branches because the parentheses enclose the
    // whole OR.
    final String _sql = "SELECT * FROM followup_list where refId = ? AND (followupType LIKE '%' || ? || '%' or followupType LIKE '%' || ? || '%' AND followupStatus =1)AND appType = ? ORDER BY lastUpdateTime DESC ";
    // The statement is acquired once and reused by every rerun of call(), so its four bindings are
    // fixed for the lifetime of this LiveData. Changing the filter needs a new call to this
    // method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Bind indices are 1-based and follow the order of the ? placeholders: refId, followupId,
    // parentId, appType. Reordering the parameters in the SQL requires renumbering these.
    int _argIndex = 1;
    // A null refId is bound as SQL NULL, and refId = NULL is never true, so a null argument yields
    // an empty list rather than matching rows with a null refId.
    if (refid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refid);
    }
    _argIndex = 2;
    if (followupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, followupId);
    }
    _argIndex = 3;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 4;
    // appType is bound as a long and compared with =, so only rows with exactly this integer value
    // match.
    _statement.bindLong(_argIndex, appType);
    // The LiveData is tied to the followup_list table only; any write to that table reruns call()
    // and emits a fresh list, while writes to other tables never trigger it. The false flag means
    // the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"followup_list"}, false, new Callable<List<FollowupListT>>() {
      @Override
      public List<FollowupListT> call() {
        // The cursor comes from the shared statement on each rerun. It is closed in the finally
        // block even if a column lookup or conversion throws, so a failed mapping does not leak
        // it.
        final Cursor _cursor = DBUtil.query(FollowupListDaoImpl.getDatabase(FollowupListDaoImpl.this), _statement, false, null);
        try {
          // getColumnIndexOrThrow fails fast if the table lacks a column that the entity maps. A
          // schema change that drops or renames a column surfaces here as an exception, not as
          // silently missing data.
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
          // The column is named isSelected while the entity setter is setSelected; the lookup must
          // use the database column name.
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfAgentReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "agentReportId");
          // The list is sized from the row count up front. An empty result yields an empty list,
          // never null.
          final List<FollowupListT> _result = new ArrayList<FollowupListT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FollowupListT _item;
            _item = new FollowupListT();
            // Text columns are checked with isNull first, so SQL NULL is kept as Java null rather
            // than read through getString.
            if (_cursor.isNull(_cursorIndexOfMDate)) {
              _item.mDate = null;
            } else {
              _item.mDate = _cursor.getString(_cursorIndexOfMDate);
            }
            // Integer and long columns are read without a null check. getInt and getLong return 0
            // for SQL NULL, so a null in these columns shows up as 0 on the entity.
            _item.set_id(_cursor.getInt(_cursorIndexOfId));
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
            // lastUpdateTime is the sort key of the query; rows are already in descending order of
            // this value, and the loop preserves that order.
            _item.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
            _item.setDiffTime(_cursor.getLong(_cursorIndexOfDiffTime));
            _item.setStartDate(_cursor.getLong(_cursorIndexOfStartDate));
            _item.setEndDate(_cursor.getLong(_cursorIndexOfEndDate));
            if (_cursor.isNull(_cursorIndexOfDailerId)) {
              _item.setDailerId(null);
            } else {
              _item.setDailerId(_cursor.getString(_cursorIndexOfDailerId));
            }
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
            // List columns are stored as a single string and converted back with
            // StringListConverter. A null column value is passed straight to the converter, so
            // whatever it returns for null ends up on the entity.
            _item.setDialerUsers(StringListConverter.toStringList(_tmpDialerUsers));
            final String _tmpWorkFBIds;
            if (_cursor.isNull(_cursorIndexOfWorkFBIds)) {
              _tmpWorkFBIds = null;
            } else {
              _tmpWorkFBIds = _cursor.getString(_cursorIndexOfWorkFBIds);
            }
            _item.setWorkFBIds(StringListConverter.toStringList(_tmpWorkFBIds));
            final String _tmpWorkFBData;
            if (_cursor.isNull(_cursorIndexOfWorkFBData)) {
              _tmpWorkFBData = null;
            } else {
              _tmpWorkFBData = _cursor.getString(_cursorIndexOfWorkFBData);
            }
            _item.setWorkFBData(StringListConverter.toStringList(_tmpWorkFBData));
            final String _tmpUsers;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmpUsers = null;
            } else {
              _tmpUsers = _cursor.getString(_cursorIndexOfUsers);
            }
            _item.setUsers(StringListConverter.toStringList(_tmpUsers));
            // _tmp holds the raw serverLatestTime text before DateConverters turns it into a date.
            // A null column is handed to the converter as null.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _item.setServerLatestTime(DateConverters.stringToDate(_tmp));
            _item.setPcvcStatus(_cursor.getInt(_cursorIndexOfPcvcStatus));
            _item.setMerStatus(_cursor.getInt(_cursorIndexOfMerStatus));
            _item.setFileType(_cursor.getInt(_cursorIndexOfFileType));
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
            _item.setFollowupStatus(_cursor.getInt(_cursorIndexOfFollowupStatus));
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
            _item.setComplete(_cursor.getInt(_cursorIndexOfComplete));
            _item.setMeetingType(_cursor.getInt(_cursorIndexOfMeetingType));
            final String _tmpTaskDate;
            if (_cursor.isNull(_cursorIndexOfTaskDate)) {
              _tmpTaskDate = null;
            } else {
              _tmpTaskDate = _cursor.getString(_cursorIndexOfTaskDate);
            }
            // taskDate is stored as a string but exposed as a list, going through the same
            // converter as the other list columns.
            _item.setTaskDate(StringListConverter.toStringList(_tmpTaskDate));
            final boolean _tmpSelected;
            // The boolean is stored as an integer; any nonzero value reads as true, and 0 or SQL
            // NULL reads as false.
            _tmpSelected = _cursor.getInt(_cursorIndexOfSelected) != 0;
            _item.setSelected(_tmpSelected);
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
