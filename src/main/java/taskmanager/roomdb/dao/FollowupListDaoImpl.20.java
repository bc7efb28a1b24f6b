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

// Room DAO implementation for the followup_list table.
public final class FollowupListDaoImpl implements FollowupDao {
  /**
   * The database is used to open cursors and to reach the invalidation tracker behind LiveData.
   */
  public final RoomDatabase __db;

  /**
   * The update adapter and the shared statement are kept for write operations.
   */
  public final EntityDeletionOrUpdateAdapter<FollowupListT> __updateAdapterOfFollowupListT;

  public final SharedSQLiteStatement __preparedStatement;

  /**
   * Returns a paging factory over followup_list for one refId and up to four appType values. Pass
   * the same value more than once to match fewer types.
   */
  @Override
  public DataSource.Factory<Integer, FollowupListT> getPagedExcludingType55(String list,
      final int appType, final int appType1, final int appType2, final int appType3) {
    // Rows must match refId and any one of the four appType values, and rows with followupType 55
    // are left out. The newest lastUpdateTime comes first. LIMIT/OFFSET paging relies on this
    // fixed order, so changing the ORDER BY moves rows between pages.
    final String _sql = "SELECT * FROM followup_list where refId = ? AND (appType = ? OR appType = ? OR appType =? OR appType =?) AND followupType !=55 ORDER BY lastUpdateTime DESC ";
    // The argument count of 5 must equal the number of '?' placeholders in _sql. Adding or
    // removing a condition means changing both, and renumbering the binds below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null list binds SQL NULL. "refId = NULL" is never true in SQLite, so a null list gives an
    // empty result rather than every row.
    if (list == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, list);
    }
    // Bind indexes are 1-based and follow the order of the placeholders: refId first, then the
    // four appType values in the order they appear in the OR group.
    _argIndex = 2;
    _statement.bindLong(_argIndex, appType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, appType1);
    _argIndex = 4;
    _statement.bindLong(_argIndex, appType2);
    _argIndex = 5;
    _statement.bindLong(_argIndex, appType3);
    return new DataSource.Factory<Integer, FollowupListT>() {
      @Override
      public LimitOffsetDataSource<FollowupListT> create() {
        // The statement bound above is shared by every data source this factory creates. Listing
        // "followup_list" as the observed table lets writes to that table invalidate the current
        // source, so paging reloads from a fresh one.
        return new LimitOffsetDataSource<FollowupListT>(FollowupListDaoImpl.getDatabase(FollowupListDaoImpl.this),
            _statement, false, true, new String[]{"followup_list"}) {
          @Override
          public List<FollowupListT> convertRows(Cursor cursor) {
            // Column positions are looked up by name once per page, not once per row. A missing
            // column throws here, so renaming a field in FollowupListT without a matching schema
            // change fails on the first page load.
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "mDate");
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
            // The list is sized to the page's row count, which LimitOffsetDataSource caps by the
            // requested load size.
            final List<FollowupListT> _result = new ArrayList<FollowupListT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final FollowupListT _item;
              _item = new FollowupListT();
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfDate)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfDate);
              }
              _item.mDate = _tmp;
              final int _tmp_1;
              // _id is read with no null check. On a NULL value, getInt returns 0, and the same
              // holds for every int and long column below.
              _tmp_1 = cursor.getInt(_cursorIndexOfId);
              _item.set_id(_tmp_1);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfFollowupId)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfFollowupId);
              }
              _item.setFollowupId(_tmp_2);
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfParentId)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfParentId);
              }
              _item.setParentId(_tmp_3);
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfFbFollowUpRefId)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfFbFollowUpRefId);
              }
              _item.setFbFollowUpRefId(_tmp_4);
              final int _tmp_5;
              // appType is a non-null int, so it always matches one of the bound integers when a
              // row comes back.
              _tmp_5 = cursor.getInt(_cursorIndexOfAppType);
              _item.setAppType(_tmp_5);
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfRefId)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfRefId);
              }
              _item.setRefId(_tmp_6);
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfCampaignId)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getString(_cursorIndexOfCampaignId);
              }
              _item.setCampaignId(_tmp_7);
              final int _tmp_8;
              _tmp_8 = cursor.getInt(_cursorIndexOfIsSync);
              _item.setIsSync(_tmp_8);
              final int _tmp_9;
              _tmp_9 = cursor.getInt(_cursorIndexOfTokBoxConf);
              _item.setTokBoxConf(_tmp_9);
              final int _tmp_10;
              _tmp_10 = cursor.getInt(_cursorIndexOfBigBlueConf);
              _item.setBigBlueConf(_tmp_10);
              final int _tmp_11;
              _tmp_11 = cursor.getInt(_cursorIndexOfScheduleType);
              _item.setScheduleType(_tmp_11);
              final String _tmp_12;
              if (cursor.isNull(_cursorIndexOfAssetUserId)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = cursor.getString(_cursorIndexOfAssetUserId);
              }
              _item.setAssetUserId(_tmp_12);
              final String _tmp_13;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = cursor.getString(_cursorIndexOfUserId);
              }
              _item.setUserId(_tmp_13);
              final String _tmp_14;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmp_14);
              final String _tmp_15;
              if (cursor.isNull(_cursorIndexOfRemarks)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = cursor.getString(_cursorIndexOfRemarks);
              }
              _item.setRemarks(_tmp_15);
              final String _tmp_16;
              if (cursor.isNull(_cursorIndexOfFollowupType)) {
                _tmp_16 = null;
              } else {
                // followupType is kept as a String here even though the query compares it with the
                // number 55.
                _tmp_16 = cursor.getString(_cursorIndexOfFollowupType);
              }
              _item.setFollowupType(_tmp_16);
              final String _tmp_17;
              if (cursor.isNull(_cursorIndexOfStageId)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = cursor.getString(_cursorIndexOfStageId);
              }
              _item.setStageId(_tmp_17);
              final String _tmp_18;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmp_18);
              final String _tmp_19;
              if (cursor.isNull(_cursorIndexOfModifiedName)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = cursor.getString(_cursorIndexOfModifiedName);
              }
              _item.setModifiedName(_tmp_19);
              final String _tmp_20;
              if (cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmp_20 = null;
              } else {
                _tmp_20 = cursor.getString(_cursorIndexOfCategoryId);
              }
              _item.setCategoryId(_tmp_20);
              final String _tmp_21;
              if (cursor.isNull(_cursorIndexOfSubcategoryId)) {
                _tmp_21 = null;
              } else {
                _tmp_21 = cursor.getString(_cursorIndexOfSubcategoryId);
              }
              _item.setSubcategoryId(_tmp_21);
              final String _tmp_22;
              if (cursor.isNull(_cursorIndexOfEntryNote)) {
                _tmp_22 = null;
              } else {
                _tmp_22 = cursor.getString(_cursorIndexOfEntryNote);
              }
              _item.setEntryNote(_tmp_22);
              final String _tmp_23;
              if (cursor.isNull(_cursorIndexOfNfcId)) {
                _tmp_23 = null;
              } else {
                _tmp_23 = cursor.getString(_cursorIndexOfNfcId);
              }
              _item.setNfcId(_tmp_23);
              final String _tmp_24;
              if (cursor.isNull(_cursorIndexOfRemoteFile)) {
                _tmp_24 = null;
              } else {
                _tmp_24 = cursor.getString(_cursorIndexOfRemoteFile);
              }
              _item.setRemoteFile(_tmp_24);
              final String _tmp_25;
              if (cursor.isNull(_cursorIndexOfLocalFile)) {
                _tmp_25 = null;
              } else {
                _tmp_25 = cursor.getString(_cursorIndexOfLocalFile);
              }
              _item.setLocalFile(_tmp_25);
              final String _tmp_26;
              if (cursor.isNull(_cursorIndexOfFileName)) {
                _tmp_26 = null;
              } else {
                _tmp_26 = cursor.getString(_cursorIndexOfFileName);
              }
              _item.setFileName(_tmp_26);
              final String _tmp_27;
              if (cursor.isNull(_cursorIndexOfDuration)) {
                _tmp_27 = null;
              } else {
                _tmp_27 = cursor.getString(_cursorIndexOfDuration);
              }
              _item.setDuration(_tmp_27);
              final String _tmp_28;
              if (cursor.isNull(_cursorIndexOfCallStartDate)) {
                _tmp_28 = null;
              } else {
                _tmp_28 = cursor.getString(_cursorIndexOfCallStartDate);
              }
              _item.setCallStartDate(_tmp_28);
              final String _tmp_29;
              if (cursor.isNull(_cursorIndexOfCallEndDate)) {
                _tmp_29 = null;
              } else {
                _tmp_29 = cursor.getString(_cursorIndexOfCallEndDate);
              }
              _item.setCallEndDate(_tmp_29);
              final long _tmp_30;
              // lastUpdateTime is the sort key of this query. A NULL stored here reads as 0 and
              // places the row on the last pages.
              _tmp_30 = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmp_30);
              final long _tmp_31;
              _tmp_31 = cursor.getLong(_cursorIndexOfDiffTime);
              _item.setDiffTime(_tmp_31);
              final long _tmp_32;
              _tmp_32 = cursor.getLong(_cursorIndexOfStartDate);
              _item.setStartDate(_tmp_32);
              final long _tmp_33;
              _tmp_33 = cursor.getLong(_cursorIndexOfEndDate);
              _item.setEndDate(_tmp_33);
              final String _tmp_34;
              if (cursor.isNull(_cursorIndexOfDailerId)) {
                _tmp_34 = null;
              } else {
                _tmp_34 = cursor.getString(_cursorIndexOfDailerId);
              }
              _item.setDailerId(_tmp_34);
              final String _tmp_35;
              if (cursor.isNull(_cursorIndexOfDailerName)) {
                _tmp_35 = null;
              } else {
                _tmp_35 = cursor.getString(_cursorIndexOfDailerName);
              }
              _item.setDailerName(_tmp_35);
              final String _tmp_36;
              if (cursor.isNull(_cursorIndexOfDialUserName)) {
                _tmp_36 = null;
              } else {
                _tmp_36 = cursor.getString(_cursorIndexOfDialUserName);
              }
              _item.setDialUserName(_tmp_36);
              final String _tmp_37;
              // The string-list columns hand null to StringListConverter when the column is NULL.
              // What comes back in that case is decided by the converter, not here.
              if (cursor.isNull(_cursorIndexOfDialerUsers)) {
                _tmp_37 = null;
              } else {
                _tmp_37 = cursor.getString(_cursorIndexOfDialerUsers);
              }
              final List<String> _tmp_38;
              // Whatever StringListConverter returns is stored as is.
              _tmp_38 = StringListConverter.toStringList(_tmp_37);
              _item.setDialerUsers(_tmp_38);
              final String _tmp_39;
              if (cursor.isNull(_cursorIndexOfWorkFBIds)) {
                _tmp_39 = null;
              } else {
                _tmp_39 = cursor.getString(_cursorIndexOfWorkFBIds);
              }
              final List<String> _tmp_40;
              _tmp_40 = StringListConverter.toStringList(_tmp_39);
              _item.setWorkFBIds(_tmp_40);
              final String _tmp_41;
              if (cursor.isNull(_cursorIndexOfWorkFBData)) {
                _tmp_41 = null;
              } else {
                _tmp_41 = cursor.getString(_cursorIndexOfWorkFBData);
              }
              final List<String> _tmp_42;
              _tmp_42 = StringListConverter.toStringList(_tmp_41);
              _item.setWorkFBData(_tmp_42);
              final String _tmp_43;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp_43 = null;
              } else {
                _tmp_43 = cursor.getString(_cursorIndexOfUsers);
              }
              final List<String> _tmp_44;
              _tmp_44 = StringListConverter.toStringList(_tmp_43);
              _item.setUsers(_tmp_44);
              final String _tmp_45;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_45 = null;
              } else {
                _tmp_45 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              final Date _tmp_46;
              // serverLatestTime is stored as text and parsed by DateConverters. A NULL column
              // passes null to the converter.
              _tmp_46 = DateConverters.stringToDate(_tmp_45);
              _item.setServerLatestTime(_tmp_46);
              final int _tmp_47;
              _tmp_47 = cursor.getInt(_cursorIndexOfPcvcStatus);
              _item.setPcvcStatus(_tmp_47);
              final int _tmp_48;
              _tmp_48 = cursor.getInt(_cursorIndexOfMerStatus);
              _item.setMerStatus(_tmp_48);
              final int _tmp_49;
              _tmp_49 = cursor.getInt(_cursorIndexOfFileType);
              _item.setFileType(_tmp_49);
              final String _tmp_50;
              if (cursor.isNull(_cursorIndexOfRemiderTime)) {
                _tmp_50 = null;
              } else {
                _tmp_50 = cursor.getString(_cursorIndexOfRemiderTime);
              }
              _item.setRemiderTime(_tmp_50);
              final String _tmp_51;
              if (cursor.isNull(_cursorIndexOfDueDate)) {
                _tmp_51 = null;
              } else {
                _tmp_51 = cursor.getString(_cursorIndexOfDueDate);
              }
              _item.setDueDate(_tmp_51);
              final String _tmp_52;
              if (cursor.isNull(_cursorIndexOfStageMoved)) {
                _tmp_52 = null;
              } else {
                _tmp_52 = cursor.getString(_cursorIndexOfStageMoved);
              }
              _item.setStageMoved(_tmp_52);
              final int _tmp_53;
              _tmp_53 = cursor.getInt(_cursorIndexOfFollowupStatus);
              _item.setFollowupStatus(_tmp_53);
              final String _tmp_54;
              if (cursor.isNull(_cursorIndexOfIsComp)) {
                _tmp_54 = null;
              } else {
                _tmp_54 = cursor.getString(_cursorIndexOfIsComp);
              }
              _item.setIsComp(_tmp_54);
              final String _tmp_55;
              if (cursor.isNull(_cursorIndexOfFollowupSubType)) {
                _tmp_55 = null;
              } else {
                _tmp_55 = cursor.getString(_cursorIndexOfFollowupSubType);
              }
              _item.setFollowupSubType(_tmp_55);
              final String _tmp_56;
              if (cursor.isNull(_cursorIndexOfSubDispositionId)) {
                _tmp_56 = null;
              } else {
                _tmp_56 = cursor.getString(_cursorIndexOfSubDispositionId);
              }
              _item.setSubDispositionId(_tmp_56);
              final String _tmp_57;
              if (cursor.isNull(_cursorIndexOfLat)) {
                _tmp_57 = null;
              } else {
                _tmp_57 = cursor.getString(_cursorIndexOfLat);
              }
              _item.setLat(_tmp_57);
              final String _tmp_58;
              if (cursor.isNull(_cursorIndexOfLang)) {
                _tmp_58 = null;
              } else {
                _tmp_58 = cursor.getString(_cursorIndexOfLang);
              }
              _item.setLang(_tmp_58);
              final String _tmp_59;
              if (cursor.isNull(_cursorIndexOfAssetHirec)) {
                _tmp_59 = null;
              } else {
                _tmp_59 = cursor.getString(_cursorIndexOfAssetHirec);
              }
              _item.setAssetHirec(_tmp_59);
              final String _tmp_60;
              if (cursor.isNull(_cursorIndexOfEstHours)) {
                _tmp_60 = null;
              } else {
                _tmp_60 = cursor.getString(_cursorIndexOfEstHours);
              }
              _item.setEstHours(_tmp_60);
              final String _tmp_61;
              if (cursor.isNull(_cursorIndexOfMobileNumber)) {
                _tmp_61 = null;
              } else {
                _tmp_61 = cursor.getString(_cursorIndexOfMobileNumber);
              }
              _item.setMobileNumber(_tmp_61);
              final String _tmp_62;
              if (cursor.isNull(_cursorIndexOfAlternateNumber)) {
                _tmp_62 = null;
              } else {
                _tmp_62 = cursor.getString(_cursorIndexOfAlternateNumber);
              }
              _item.setAlternateNumber(_tmp_62);
              final String _tmp_63;
              if (cursor.isNull(_cursorIndexOfDesc)) {
                _tmp_63 = null;
              } else {
                _tmp_63 = cursor.getString(_cursorIndexOfDesc);
              }
              _item.setDesc(_tmp_63);
              final int _tmp_64;
              _tmp_64 = cursor.getInt(_cursorIndexOfComplete);
              _item.setComplete(_tmp_64);
              final int _tmp_65;
              _tmp_65 = cursor.getInt(_cursorIndexOfMeetingType);
              _item.setMeetingType(_tmp_65);
              final String _tmp_66;
              if (cursor.isNull(_cursorIndexOfTaskDate)) {
                _tmp_66 = null;
              } else {
                _tmp_66 = cursor.getString(_cursorIndexOfTaskDate);
              }
              final List<String> _tmp_67;
              _tmp_67 = StringListConverter.toStringList(_tmp_66);
              _item.setTaskDate(_tmp_67);
              final boolean _tmp_68;
              final int _tmp_69;
              // isSelected is stored as an integer. Any nonzero value reads as true, and 0 or NULL
              // reads as false.
              _tmp_69 = cursor.getInt(_cursorIndexOfIsSelected);
              _tmp_68 = _tmp_69 != 0;
              _item.setSelected(_tmp_68);
              final String _tmp_70;
              if (cursor.isNull(_cursorIndexOfProvider)) {
                _tmp_70 = null;
              } else {
                _tmp_70 = cursor.getString(_cursorIndexOfProvider);
              }
              _item.setProvider(_tmp_70);
              final String _tmp_71;
              if (cursor.isNull(_cursorIndexOfAccuracy)) {
                _tmp_71 = null;
              } else {
                _tmp_71 = cursor.getString(_cursorIndexOfAccuracy);
              }
              _item.setAccuracy(_tmp_71);
              final String _tmp_72;
              if (cursor.isNull(_cursorIndexOfAgentReportId)) {
                _tmp_72 = null;
              } else {
                _tmp_72 = cursor.getString(_cursorIndexOfAgentReportId);
              }
              _item.setAgentReportId(_tmp_72);
              _result.add(_item);
            }
            // Each call builds a new list for one page, and the cursor is owned and closed by
            // LimitOffsetDataSource.
            return _result;
          }
        };
      }
    };
  }

  /**
   * Emits the newest serverLatestTime for one assetUserId and appType, or null when no row
   * matches.
   */
  @Override
  public LiveData<Date> getLatestAssetServerTime(String assetUserId, final int appType) {
    // Ordering by serverLatestTime DESC with LIMIT 1 selects the single newest value. The column
    // is text, so the ordering is textual and matches time order only if the stored format sorts
    // that way.
    final String _sql = "SELECT followup_list.serverLatestTime FROM followup_list where assetUserId = ? AND appType = ? ORDER BY serverLatestTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null assetUserId binds NULL, which matches no row, so the LiveData emits null.
    if (assetUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetUserId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, appType);
    // The callable runs again each time followup_list changes while the LiveData is observed. The
    // false flag means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"followup_list"}, false, new Callable<Date>() {
      @Override
      public Date call() {
        // The same bound statement is reused on every run, so its arguments stay fixed for the
        // life of this LiveData.
        final Cursor _cursor = DBUtil.query(FollowupListDaoImpl.getDatabase(FollowupListDaoImpl.this), _statement, false, null);
        try {
          final Date _result;
          // The query selects one column, so index 0 is serverLatestTime. An empty result gives
          // null, and a NULL value is passed to DateConverters as null.
          if(_cursor.moveToFirst()) {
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

      // The statement is released only when this callable is collected. It must outlive every
      // recompute, and releasing it earlier would break later runs.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
