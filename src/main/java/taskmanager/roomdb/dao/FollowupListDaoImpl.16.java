package taskmanager.roomdb.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;
import taskmanager.roomdb.tables.FollowupListT;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FollowupListDaoImpl implements FollowupListDao {

    public final RoomDatabase __db;


    // Reads a user's open or completed followups of the six given app types that have task dates,
    // a reminder time and either a repeating schedule or a due date within the last 30 days.
    @Override
    public List<FollowupListT> getFollowupsByUserAndAppTypes(String userId, int appType1, int appType2, int appType3, int appType4, int appType5, int appType6) {
        // The six appType placeholders are ORed, so passing the same value more than once just
        // narrows the set; there is no way to ask for fewer than six distinct types except by
        // repeating one. Rows with scheduleType 1 pass regardless of dueDate, while every other
        // row needs a dueDate string that falls between thirty days before now and now, both in
        // local time, so a due date later than the current moment is excluded.
        String _sql = "SELECT * FROM followup_list WHERE userId = ? AND (appType =? OR appType =? OR appType =? OR appType =? OR appType =? OR appType =?) AND (complete =1 OR complete =0) AND (taskDate IS NOT NULL AND taskDate != '[]') AND (scheduleType =1 OR (dueDate IS NOT NULL AND dueDate !='' AND dueDate BETWEEN datetime('now', 'localtime', '-30 days') AND datetime('now', 'localtime'))) AND (remiderTime !=0 AND remiderTime !='') ORDER BY date(remiderTime) DESC";
        int _index = 0;
        // The count of 7 must equal the number of ? placeholders in the query, one for userId and
        // six for the app types; adding a filter parameter means raising this number and binding
        // it in the same position.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
        // A null userId is bound as NULL, and since "userId = NULL" is never true in SQL, the
        // query then returns an empty list rather than every user's rows.
        if (userId == null) {
            _statement.bindNull(++_index);
        } else {
            _statement.bindString(++_index, userId);
        }

        // Bind order follows the placeholders in the query text, so appType1 fills the first
        // appType slot; the pre-increment makes the first index 1, matching SQLite's one-based
        // binding.
        _statement.bindLong(++_index, appType1);
        _statement.bindLong(++_index, appType2);
        _statement.bindLong(++_index, appType3);
        _statement.bindLong(++_index, appType4);
        _statement.bindLong(++_index, appType5);
        _statement.bindLong(++_index, appType6);
        // Blocking reads are not allowed inside a suspending transaction, so this throws before
        // any work is done if called from one.
        this.__db.assertNotSuspendingTransaction();
        // The false argument means no cancellation signal is attached, and the cursor is not
        // copied into memory first; all rows are read from the live cursor before it is closed
        // below.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Every column index is looked up once by name before the loop, so the row loop reads
            // by position; a column renamed or missing in the table makes this throw immediately
            // rather than yield a partially filled item.
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "mDate");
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
            final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetUserId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
            final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
            final int _cursorIndexOfFollowupType = CursorUtil.getColumnIndexOrThrow(_cursor, "followupType");
            final int _cursorIndexOfStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "stageId");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
            final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedName");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategoryId");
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
            final int _cursorIndexOfDialUserNames = CursorUtil.getColumnIndexOrThrow(_cursor, "dialerUsers");
            final int _cursorIndexOfWorkFBId = CursorUtil.getColumnIndexOrThrow(_cursor, "workFBIds");
            final int _cursorIndexOfWorkFbData = CursorUtil.getColumnIndexOrThrow(_cursor, "workFBData");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
            final int _cursorIndexOfServerLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
            final int _cursorIndexOfPcVcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pcvcStatus");
            final int _cursorIndexOfMerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "merStatus");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
            // The column is spelled remiderTime in the table, and this lookup must keep that
            // spelling to match it.
            final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remiderTime");
            final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
            final int _cursorIndexOfStageMoved = CursorUtil.getColumnIndexOrThrow(_cursor, "stageMoved");
            final int _cursorIndexOfFollowupStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "followupStatus");
            final int _cursorIndexOfIsCom = CursorUtil.getColumnIndexOrThrow(_cursor, "isComp");
            final int _cursorIndexOfFollowupSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "followupSubType");
            final int _cursorIndexOfSubDispositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subDispositionId");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
            final int _cursorIndexOfAssetHirec = CursorUtil.getColumnIndexOrThrow(_cursor, "assetHirec");
            final int _cursorIndexOfEstHours = CursorUtil.getColumnIndexOrThrow(_cursor, "estHours");
            final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
            final int _cursorIndexOfAlternateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "alternateNumber");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "complete");
            final int _cursorIndexOfMeetType = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingType");
            final int _cursorIndexOfTaskDate = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDate");
            final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
            final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
            final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "agentReportId");
            // The list is sized from the row count so it does not grow while filling; an empty
            // result gives an empty list, never null.
            final List<FollowupListT> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FollowupListT _item;
                _item = new FollowupListT();
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _item.mDate = null;
                } else {
                    _item.mDate = _cursor.getString(_cursorIndexOfDate);
                }
                final int _tmp;
                // Integer and long columns are read without a null check, so a NULL stored in any
                // of them arrives as 0 on the item.
                _tmp = _cursor.getInt(_cursorIndexOfId);
                _item.set_id(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfFollowupId)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfFollowupId);
                }
                _item.setFollowupId(_tmp_1);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfParentId);
                }
                _item.setParentId(_tmp_2);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfFbFollowUpRefId)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfFbFollowUpRefId);
                }
                _item.setFbFollowUpRefId(_tmp_3);
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfAppType);
                _item.setAppType(_tmp_4);
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfRefId)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfRefId);
                }
                _item.setRefId(_tmp_5);
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfCampaignId)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfCampaignId);
                }
                _item.setCampaignId(_tmp_6);
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsSync);
                _item.setIsSync(_tmp_7);
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfTokBoxConf);
                _item.setTokBoxConf(_tmp_8);
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfBigBlueConf);
                _item.setBigBlueConf(_tmp_9);
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfScheduleType);
                _item.setScheduleType(_tmp_10);
                final String _tmp_11;
                if (_cursor.isNull(_cursorIndexOfAssetId)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfAssetId);
                }
                _item.setAssetUserId(_tmp_11);
                final String _tmp_12;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmp_12);
                final String _tmp_13;
                if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getString(_cursorIndexOfOwnerId);
                }
                _item.setOwnerId(_tmp_13);
                final String _tmp_14;
                if (_cursor.isNull(_cursorIndexOfRemarks)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getString(_cursorIndexOfRemarks);
                }
                _item.setRemarks(_tmp_14);
                final String _tmp_15;
                if (_cursor.isNull(_cursorIndexOfFollowupType)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = _cursor.getString(_cursorIndexOfFollowupType);
                }
                _item.setFollowupType(_tmp_15);
                final String _tmp_16;
                if (_cursor.isNull(_cursorIndexOfStageId)) {
                    _tmp_16 = null;
                } else {
                    _tmp_16 = _cursor.getString(_cursorIndexOfStageId);
                }
                _item.setStageId(_tmp_16);
                final String _tmp_17;
                if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
                    _tmp_17 = null;
                } else {
                    _tmp_17 = _cursor.getString(_cursorIndexOfModifiedBy);
                }
                _item.setModifiedBy(_tmp_17);
                final String _tmp_18;
                if (_cursor.isNull(_cursorIndexOfModifiedName)) {
                    _tmp_18 = null;
                } else {
                    _tmp_18 = _cursor.getString(_cursorIndexOfModifiedName);
                }
                _item.setModifiedName(_tmp_18);
                final String _tmp_19;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmp_19 = null;
                } else {
                    _tmp_19 = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategoryId(_tmp_19);
                final String _tmp_20;
                if (_cursor.isNull(_cursorIndexOfSubCategoryId)) {
                    _tmp_20 = null;
                } else {
                    _tmp_20 = _cursor.getString(_cursorIndexOfSubCategoryId);
                }
                _item.setSubcategoryId(_tmp_20);
                final String _tmp_21;
                if (_cursor.isNull(_cursorIndexOfEntryNote)) {
                    _tmp_21 = null;
                } else {
                    _tmp_21 = _cursor.getString(_cursorIndexOfEntryNote);
                }
                _item.setEntryNote(_tmp_21);
                final String _tmp_22;
                if (_cursor.isNull(_cursorIndexOfNfcId)) {
                    _tmp_22 = null;
                } else {
                    _tmp_22 = _cursor.getString(_cursorIndexOfNfcId);
                }
                _item.setNfcId(_tmp_22);
                final String _tmp_23;
                if (_cursor.isNull(_cursorIndexOfRemoteFile)) {
                    _tmp_23 = null;
                } else {
                    _tmp_23 = _cursor.getString(_cursorIndexOfRemoteFile);
                }
                _item.setRemoteFile(_tmp_23);
                final String _tmp_24;
                if (_cursor.isNull(_cursorIndexOfLocalFile)) {
                    _tmp_24 = null;
                } else {
                    _tmp_24 = _cursor.getString(_cursorIndexOfLocalFile);
                }
                _item.setLocalFile(_tmp_24);
                final String _tmp_25;
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _tmp_25 = null;
                } else {
                    _tmp_25 = _cursor.getString(_cursorIndexOfFileName);
                }
                _item.setFileName(_tmp_25);
                final String _tmp_26;
                if (_cursor.isNull(_cursorIndexOfDuration)) {
                    _tmp_26 = null;
                } else {
                    _tmp_26 = _cursor.getString(_cursorIndexOfDuration);
                }
                _item.setDuration(_tmp_26);
                final String _tmp_27;
                if (_cursor.isNull(_cursorIndexOfCallStartDate)) {
                    _tmp_27 = null;
                } else {
                    _tmp_27 = _cursor.getString(_cursorIndexOfCallStartDate);
                }
                _item.setCallStartDate(_tmp_27);
                final String _tmp_28;
                if (_cursor.isNull(_cursorIndexOfCallEndDate)) {
                    _tmp_28 = null;
                } else {
                    _tmp_28 = _cursor.getString(_cursorIndexOfCallEndDate);
                }
                _item.setCallEndDate(_tmp_28);
                final long _tmp_29;
                _tmp_29 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                _item.setLastUpdateTime(_tmp_29);
                final long _tmp_30;
                _tmp_30 = _cursor.getLong(_cursorIndexOfDiffTime);
                _item.setDiffTime(_tmp_30);
                final long _tmp_31;
                _tmp_31 = _cursor.getLong(_cursorIndexOfStartDate);
                _item.setStartDate(_tmp_31);
                final long _tmp_32;
                _tmp_32 = _cursor.getLong(_cursorIndexOfEndDate);
                _item.setEndDate(_tmp_32);
                final String _tmp_33;
                if (_cursor.isNull(_cursorIndexOfDailerId)) {
                    _tmp_33 = null;
                } else {
                    _tmp_33 = _cursor.getString(_cursorIndexOfDailerId);
                }
                _item.setDailerId(_tmp_33);
                final String _tmp_34;
                if (_cursor.isNull(_cursorIndexOfDailerName)) {
                    _tmp_34 = null;
                } else {
                    _tmp_34 = _cursor.getString(_cursorIndexOfDailerName);
                }
                _item.setDailerName(_tmp_34);
                final String _tmp_35;
                if (_cursor.isNull(_cursorIndexOfDialUserName)) {
                    _tmp_35 = null;
                } else {
                    _tmp_35 = _cursor.getString(_cursorIndexOfDialUserName);
                }
                _item.setDialUserName(_tmp_35);
                final List<String> _tmp_36;
                final String _tmp_37;
                if (_cursor.isNull(_cursorIndexOfDialUserNames)) {
                    _tmp_37 = null;
                } else {
                    _tmp_37 = _cursor.getString(_cursorIndexOfDialUserNames);
                }
                // A NULL column is passed to the converter as null, so how an absent list is
                // represented on the item depends on what toStringList returns for null.
                _tmp_36 = StringListConverter.toStringList(_tmp_37);
                _item.setDialerUsers(_tmp_36);
                final List<String> _tmp_38;
                final String _tmp_39;
                if (_cursor.isNull(_cursorIndexOfWorkFBId)) {
                    _tmp_39 = null;
                } else {
                    _tmp_39 = _cursor.getString(_cursorIndexOfWorkFBId);
                }
                _tmp_38 = StringListConverter.toStringList(_tmp_39);
                _item.setWorkFBIds(_tmp_38);
                final List<String> _tmp_40;
                final String _tmp_41;
                if (_cursor.isNull(_cursorIndexOfWorkFbData)) {
                    _tmp_41 = null;
                } else {
                    _tmp_41 = _cursor.getString(_cursorIndexOfWorkFbData);
                }
                _tmp_40 = StringListConverter.toStringList(_tmp_41);
                _item.setWorkFBData(_tmp_40);
                final List<String> _tmp_42;
                final String _tmp_43;
                if (_cursor.isNull(_cursorIndexOfUsers)) {
                    _tmp_43 = null;
                } else {
                    _tmp_43 = _cursor.getString(_cursorIndexOfUsers);
                }
                _tmp_42 = StringListConverter.toStringList(_tmp_43);
                _item.setUsers(_tmp_42);
                final Date _tmp_44;
                final String _tmp_45;
                if (_cursor.isNull(_cursorIndexOfServerLatest)) {
                    _tmp_45 = null;
                } else {
                    _tmp_45 = _cursor.getString(_cursorIndexOfServerLatest);
                }
                // The server time is kept as text in the table and turned into a Date here; a NULL
                // column passes null to the converter.
                _tmp_44 = DateConverters.stringToDate(_tmp_45);
                _item.setServerLatestTime(_tmp_44);
                final int _tmp_46;
                _tmp_46 = _cursor.getInt(_cursorIndexOfPcVcStatus);
                _item.setPcvcStatus(_tmp_46);
                final int _tmp_47;
                _tmp_47 = _cursor.getInt(_cursorIndexOfMerStatus);
                _item.setMerStatus(_tmp_47);
                final int _tmp_48;
                _tmp_48 = _cursor.getInt(_cursorIndexOfFileType);
                _item.setFileType(_tmp_48);
                final String _tmp_49;
                if (_cursor.isNull(_cursorIndexOfReminderTime)) {
                    _tmp_49 = null;
                } else {
                    _tmp_49 = _cursor.getString(_cursorIndexOfReminderTime);
                }
                _item.setRemiderTime(_tmp_49);
                final String _tmp_50;
                if (_cursor.isNull(_cursorIndexOfDueDate)) {
                    _tmp_50 = null;
                } else {
                    _tmp_50 = _cursor.getString(_cursorIndexOfDueDate);
                }
                _item.setDueDate(_tmp_50);
                final String _tmp_51;
                if (_cursor.isNull(_cursorIndexOfStageMoved)) {
                    _tmp_51 = null;
                } else {
                    _tmp_51 = _cursor.getString(_cursorIndexOfStageMoved);
                }
                _item.setStageMoved(_tmp_51);
                final int _tmp_52;
                _tmp_52 = _cursor.getInt(_cursorIndexOfFollowupStatus);
                _item.setFollowupStatus(_tmp_52);
                final String _tmp_53;
                if (_cursor.isNull(_cursorIndexOfIsCom)) {
                    _tmp_53 = null;
                } else {
                    _tmp_53 = _cursor.getString(_cursorIndexOfIsCom);
                }
                _item.setIsComp(_tmp_53);
                final String _tmp_54;
                if (_cursor.isNull(_cursorIndexOfFollowupSubType)) {
                    _tmp_54 = null;
                } else {
                    _tmp_54 = _cursor.getString(_cursorIndexOfFollowupSubType);
                }
                _item.setFollowupSubType(_tmp_54);
                final String _tmp_55;
                if (_cursor.isNull(_cursorIndexOfSubDispositionId)) {
                    _tmp_55 = null;
                } else {
                    _tmp_55 = _cursor.getString(_cursorIndexOfSubDispositionId);
                }
                _item.setSubDispositionId(_tmp_55);
                final String _tmp_56;
                if (_cursor.isNull(_cursorIndexOfLat)) {
                    _tmp_56 = null;
                } else {
                    _tmp_56 = _cursor.getString(_cursorIndexOfLat);
                }
                _item.setLat(_tmp_56);
                final String _tmp_57;
                if (_cursor.isNull(_cursorIndexOfLang)) {
                    _tmp_57 = null;
                } else {
                    _tmp_57 = _cursor.getString(_cursorIndexOfLang);
                }
                _item.setLang(_tmp_57);
                final String _tmp_58;
                if (_cursor.isNull(_cursorIndexOfAssetHirec)) {
                    _tmp_58 = null;
                } else {
                    _tmp_58 = _cursor.getString(_cursorIndexOfAssetHirec);
                }
                _item.setAssetHirec(_tmp_58);
                final String _tmp_59;
                if (_cursor.isNull(_cursorIndexOfEstHours)) {
                    _tmp_59 = null;
                } else {
                    _tmp_59 = _cursor.getString(_cursorIndexOfEstHours);
                }
                _item.setEstHours(_tmp_59);
                final String _tmp_60;
                if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
                    _tmp_60 = null;
                } else {
                    _tmp_60 = _cursor.getString(_cursorIndexOfMobileNumber);
                }
                _item.setMobileNumber(_tmp_60);
                final String _tmp_61;
                if (_cursor.isNull(_cursorIndexOfAlternateNumber)) {
                    _tmp_61 = null;
                } else {
                    _tmp_61 = _cursor.getString(_cursorIndexOfAlternateNumber);
                }
                _item.setAlternateNumber(_tmp_61);
                final String _tmp_62;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmp_62 = null;
                } else {
                    _tmp_62 = _cursor.getString(_cursorIndexOfDescription);
                }
                _item.setDesc(_tmp_62);
                final int _tmp_63;
                _tmp_63 = _cursor.getInt(_cursorIndexOfComplete);
                _item.setComplete(_tmp_63);
                final int _tmp_64;
                _tmp_64 = _cursor.getInt(_cursorIndexOfMeetType);
                _item.setMeetingType(_tmp_64);
                final List<String> _tmp_65;
                final String _tmp_66;
                if (_cursor.isNull(_cursorIndexOfTaskDate)) {
                    _tmp_66 = null;
                } else {
                    _tmp_66 = _cursor.getString(_cursorIndexOfTaskDate);
                }
                // Rows reaching this point already have a non-null taskDate that is not '[]',
                // because the query filters them, so this converter always gets text here.
                _tmp_65 = StringListConverter.toStringList(_tmp_66);
                _item.setTaskDate(_tmp_65);
                final boolean _tmp_67;
                final int _tmp_68;
                // The flag is stored as an integer and any non-zero value, not only 1, reads back
                // as selected; a NULL also reads as 0 and therefore as not selected.
                _tmp_68 = _cursor.getInt(_cursorIndexOfSelected);
                _tmp_67 = _tmp_68 != 0;
                _item.setSelected(_tmp_67);
                final String _tmp_69;
                if (_cursor.isNull(_cursorIndexOfProvider)) {
                    _tmp_69 = null;
                } else {
                    _tmp_69 = _cursor.getString(_cursorIndexOfProvider);
                }
                _item.setProvider(_tmp_69);
                final String _tmp_70;
                if (_cursor.isNull(_cursorIndexOfAccuracy)) {
                    _tmp_70 = null;
                } else {
                    _tmp_70 = _cursor.getString(_cursorIndexOfAccuracy);
                }
                _item.setAccuracy(_tmp_70);
                final String _tmp_71;
                if (_cursor.isNull(_cursorIndexOfReportId)) {
                    _tmp_71 = null;
                } else {
                    _tmp_71 = _cursor.getString(_cursorIndexOfReportId);
                }
                _item.setAgentReportId(_tmp_71);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is released only after the cursor is closed, because the cursor was
            // built from it and must be finished first.
            _statement.release();
        }
    }
}
