package taskmanager.roomdb.dao;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

import taskmanager.roomdb.tables.FollowupListT;

public final class FollowupListDaoImpl implements FollowupDao {
    public final RoomDatabase database;
    public final EntityDeletionOrUpdateAdapter<FollowupListT> deletionOrUpdateAdapter;
    public final SharedSQLiteStatement sharedStatement;

    @Override
    public DataSource.Factory<Integer, FollowupListT> getActiveRemindersPaged(final String userId,
            final int typeFb, final int typeCf, final String followType,
            final String fbFollowupType) {
        // Both LIKE patterns wrap the argument in '%' on each side, so a row matches when
        // followupType contains followType or fbFollowupType anywhere, not only when it equals one
        // of them. For example, followType "call" matches a stored "call,visit". An empty string
        // matches every non-null followupType. A null argument makes its LIKE evaluate to NULL, so
        // that branch never matches; if both are null, no row is returned.
        final String _sql = "SELECT * FROM followup_list where (userId = ? AND (appType = ? OR appType =?) AND followupStatus =1 AND isComp != 1 AND remiderTime != 0 AND (followupType LIKE '%' || ? || '%' or followupType LIKE '%' || ? || '%')) ORDER BY lastUpdateTime DESC";
        final int _argCount = 5;
        // The argument count must equal the number of '?' placeholders in _sql (five here). Adding
        // a filter means raising this count and binding the new index.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Bind indices are 1-based and follow the left-to-right order of the placeholders: userId,
        // then the two appType values, then the two followupType patterns. Reordering the SQL
        // without renumbering these binds silently compares the wrong values.
        int _argIndex = 1;
        // A null userId is bound as SQL NULL, and "userId = NULL" is never true. The result is
        // then always empty rather than unfiltered.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        // The int values are widened to long for binding. The appType test is an OR of these two,
        // so passing the same value twice restricts the match to that single type.
        _statement.bindLong(_argIndex, typeFb);
        _argIndex = 3;
        _statement.bindLong(_argIndex, typeCf);
        _argIndex = 4;
        if (followType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, followType);
        }
        _argIndex = 5;
        if (fbFollowupType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fbFollowupType);
        }
        // The factory captures the single _statement bound above. Every DataSource it creates,
        // including the new ones built after an invalidation, reruns the same query with the same
        // arguments. To use different filters, call this method again.
        return new DataSource.Factory<Integer, FollowupListT>() {
            @Override
            public LimitOffsetDataSource<FollowupListT> create() {
                return new LimitOffsetDataSource<FollowupListT>(FollowupListDaoImpl.databaseOf(FollowupListDaoImpl.this),
                        _statement, false, true, "followup_list") {
                    @Override
                    public List<FollowupListT> convertRows(Cursor cursor) {
                        // getColumnIndexOrThrow throws if a named column is absent from the
                        // cursor. Because the query is SELECT *, renaming or dropping any of these
                        // columns in the table makes every page load fail, rather than leaving the
                        // field unset.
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
                        // The list is presized to the cursor's row count, which for a LimitOffset
                        // page is at most the page size.
                        final List<FollowupListT> _result = new ArrayList<FollowupListT>(cursor.getCount());
                        // moveToNext starts before the first row, so an empty page yields an empty
                        // list and not null.
                        while(cursor.moveToNext()) {
                            final FollowupListT _item;
                            _item = new FollowupListT();
                            final String _tmpMDate;
                            // Nullable TEXT columns are checked with isNull first, so SQL NULL
                            // reaches the entity as Java null instead of being read as a string.
                            if (cursor.isNull(_cursorIndexOfMDate)) {
                                _tmpMDate = null;
                            } else {
                                _tmpMDate = cursor.getString(_cursorIndexOfMDate);
                            }
                            // mDate is assigned to the field directly, while every other column
                            // goes through a setter.
                            _item.mDate = _tmpMDate;
                            // Numeric columns are read without an isNull check. On an Android
                            // cursor, a NULL in getInt or getLong comes back as 0, so a NULL _id,
                            // appType or similar column is indistinguishable from a stored 0.
                            _item.set_id(cursor.getInt(_cursorIndexOf_id));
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
                            // appType is one of the two values bound as typeFb and typeCf, since
                            // the WHERE clause admits no other.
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
                            // lastUpdateTime is the sort key of the query. Pages come back in
                            // descending order of this value.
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
                            // dialerUsers is stored as a single TEXT value and turned into a List
                            // by StringListConverter. A NULL column passes null to the converter,
                            // and what that yields is left to the converter.
                            final String _tmp;
                            if (cursor.isNull(_cursorIndexOfDialerUsers)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getString(_cursorIndexOfDialerUsers);
                            }
                            final List<String> _tmpDialerUsers;
                            _tmpDialerUsers = StringListConverter.toStringList(_tmp);
                            _item.setDialerUsers(_tmpDialerUsers);
                            // The other list columns (workFBIds, workFBData and users) follow the
                            // same pattern. Each one is read as a string and then converted, so
                            // the stored format must be the one StringListConverter parses.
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
                            // serverLatestTime is stored as TEXT and parsed by
                            // DateConverters.stringToDate. Its stored format must match what that
                            // converter reads.
                            final String _tmp_4;
                            if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = cursor.getString(_cursorIndexOfServerLatestTime);
                            }
                            final Date _tmpServerLatestTime;
                            _tmpServerLatestTime = DateConverters.stringToDate(_tmp_4);
                            _item.setServerLatestTime(_tmpServerLatestTime);
                            _item.setPcvcStatus(cursor.getInt(_cursorIndexOfPcvcStatus));
                            _item.setMerStatus(cursor.getInt(_cursorIndexOfMerStatus));
                            _item.setFileType(cursor.getInt(_cursorIndexOfFileType));
                            // remiderTime is read back as a string, although the WHERE clause
                            // compares it with the number 0.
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
                            // followupStatus is always 1 for rows from this query, because the
                            // WHERE clause requires followupStatus = 1.
                            _item.setFollowupStatus(cursor.getInt(_cursorIndexOfFollowupStatus));
                            // isComp is read as a string. The rows returned here never hold 1 in
                            // this column, and never NULL either, since the WHERE clause excludes
                            // both.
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
                            // taskDate also holds a converted list. It goes through the same
                            // StringListConverter as the other list columns.
                            final String _tmp_5;
                            if (cursor.isNull(_cursorIndexOfTaskDate)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = cursor.getString(_cursorIndexOfTaskDate);
                            }
                            final List<String> _tmpTaskDate;
                            _tmpTaskDate = StringListConverter.toStringList(_tmp_5);
                            _item.setTaskDate(_tmpTaskDate);
                            // isSelected is stored as an integer. Any nonzero value maps to true,
                            // and 0 or NULL (which is read as 0) maps to false.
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
                            // Rows are added in cursor order, so the list keeps the ORDER BY
                            // lastUpdateTime DESC order of the query.
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }
}
