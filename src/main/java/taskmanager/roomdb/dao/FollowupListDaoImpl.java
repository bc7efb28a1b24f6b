package taskmanager.roomdb.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

import taskmanager.roomdb.tables.FollowupListT;

/**
 * Unchecked and deprecation warnings are silenced for the whole class, including the anonymous
 * adapters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FollowupListDaoImpl implements FollowupDao {
    // Every adapter and shared statement is tied to this one database instance.
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<FollowupListT> __insertionAdapterOfFollowupListT;

    public final EntityDeletionOrUpdateAdapter<FollowupListT> __deletionAdapterOfFollowupListT;

    public final EntityDeletionOrUpdateAdapter<FollowupListT> __updateAdapterOfFollowupListT;

    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // All statements are created here but only compiled when first used.
    public FollowupListDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // The insert adapter writes all 66 columns of a FollowupListT. The update adapter below
        // binds the same values plus the key, so a column change has to be applied to both.
        this.__insertionAdapterOfFollowupListT = new EntityInsertionAdapter<FollowupListT>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    @NonNull final FollowupListT value) {
                // mDate is read as a field rather than through a getter. Its null check still maps
                // a missing value to SQL NULL.
                if (value.mDate == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.mDate);
                }
                // Numeric getters are bound with bindLong and have no null branch. These columns
                // always receive a number, zero included, never NULL.
                stmt.bindLong(2, value.get_id());
                if (value.getFollowupId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFollowupId());
                }
                if (value.getParentId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getParentId());
                }
                if (value.getFbFollowUpRefId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFbFollowUpRefId());
                }
                // appType is bound as an integer, not as text, which matters for comparisons made
                // in queries against this column.
                stmt.bindLong(6, value.getAppType());
                if (value.getRefId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getRefId());
                }
                if (value.getCampaignId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCampaignId());
                }
                stmt.bindLong(9, value.getIsSync());
                stmt.bindLong(10, value.getTokBoxConf());
                stmt.bindLong(11, value.getBigBlueConf());
                stmt.bindLong(12, value.getScheduleType());
                if (value.getAssetUserId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getAssetUserId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getUserId());
                }
                if (value.getOwnerId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getOwnerId());
                }
                if (value.getRemarks() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getRemarks());
                }
                if (value.getFollowupType() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getFollowupType());
                }
                if (value.getStageId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getStageId());
                }
                if (value.getModifiedBy() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getModifiedBy());
                }
                if (value.getModifiedName() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getModifiedName());
                }
                if (value.getCategoryId() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getCategoryId());
                }
                if (value.getSubcategoryId() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getSubcategoryId());
                }
                if (value.getEntryNote() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getEntryNote());
                }
                if (value.getNfcId() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getNfcId());
                }
                if (value.getRemoteFile() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getRemoteFile());
                }
                if (value.getLocalFile() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getLocalFile());
                }
                if (value.getFileName() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getFileName());
                }
                if (value.getDuration() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getDuration());
                }
                if (value.getCallStartDate() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getCallStartDate());
                }
                if (value.getCallEndDate() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getCallEndDate());
                }
                // The time and date values in positions 31 to 34 are bound as integers. The call
                // dates in positions 29 and 30 are stored as strings, so the two groups do not
                // sort or compare the same way.
                stmt.bindLong(31, value.getLastUpdateTime());
                stmt.bindLong(32, value.getDiffTime());
                stmt.bindLong(33, value.getStartDate());
                stmt.bindLong(34, value.getEndDate());
                if (value.getDailerId() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getDailerId());
                }
                if (value.getDailerName() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getDailerName());
                }
                if (value.getDialUserName() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getDialUserName());
                }
                // List values are stored as one TEXT column through StringListConverter. When the
                // converter returns null, the column stores NULL rather than an empty string.
                final String _tmp = StringListConverter.fromStringList(value.getDialerUsers());
                if (_tmp == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, _tmp);
                }
                final String _tmp_1 = StringListConverter.fromStringList(value.getWorkFBIds());
                if (_tmp_1 == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, _tmp_1);
                }
                final String _tmp_2 = StringListConverter.fromStringList(value.getWorkFBData());
                if (_tmp_2 == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, _tmp_2);
                }
                final String _tmp_3 = StringListConverter.fromStringList(value.getUsers());
                if (_tmp_3 == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, _tmp_3);
                }
                // serverLatestTime is stored as the text form produced by
                // DateConverters.dateToString. A null result stores NULL.
                final String _tmp_4 = DateConverters.dateToString(value.getServerLatestTime());
                if (_tmp_4 == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, _tmp_4);
                }
                stmt.bindLong(43, value.getPcvcStatus());
                stmt.bindLong(44, value.getMerStatus());
                stmt.bindLong(45, value.getFileType());
                if (value.getRemiderTime() == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.getRemiderTime());
                }
                if (value.getDueDate() == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, value.getDueDate());
                }
                if (value.getStageMoved() == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindString(48, value.getStageMoved());
                }
                stmt.bindLong(49, value.getFollowupStatus());
                if (value.getIsComp() == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindString(50, value.getIsComp());
                }
                if (value.getFollowupSubType() == null) {
                    stmt.bindNull(51);
                } else {
                    stmt.bindString(51, value.getFollowupSubType());
                }
                if (value.getSubDispositionId() == null) {
                    stmt.bindNull(52);
                } else {
                    stmt.bindString(52, value.getSubDispositionId());
                }
                if (value.getLat() == null) {
                    stmt.bindNull(53);
                } else {
                    stmt.bindString(53, value.getLat());
                }
                if (value.getLang() == null) {
                    stmt.bindNull(54);
                } else {
                    stmt.bindString(54, value.getLang());
                }
                if (value.getAssetHirec() == null) {
                    stmt.bindNull(55);
                } else {
                    stmt.bindString(55, value.getAssetHirec());
                }
                if (value.getEstHours() == null) {
                    stmt.bindNull(56);
                } else {
                    stmt.bindString(56, value.getEstHours());
                }
                if (value.getMobileNumber() == null) {
                    stmt.bindNull(57);
                } else {
                    stmt.bindString(57, value.getMobileNumber());
                }
                if (value.getAlternateNumber() == null) {
                    stmt.bindNull(58);
                } else {
                    stmt.bindString(58, value.getAlternateNumber());
                }
                if (value.getDesc() == null) {
                    stmt.bindNull(59);
                } else {
                    stmt.bindString(59, value.getDesc());
                }
                stmt.bindLong(60, value.getComplete());
                stmt.bindLong(61, value.getMeetingType());
                // taskDate is a list kept in a single text column, like the other converted lists.
                final String _tmp_5 = StringListConverter.fromStringList(value.getTaskDate());
                if (_tmp_5 == null) {
                    stmt.bindNull(62);
                } else {
                    stmt.bindString(62, _tmp_5);
                }
                // SQLite has no boolean type, so isSelected is stored as 1 for true and 0 for
                // false.
                final int _tmp_6 = value.isSelected() ? 1 : 0;
                stmt.bindLong(63, _tmp_6);
                if (value.getProvider() == null) {
                    stmt.bindNull(64);
                } else {
                    stmt.bindString(64, value.getProvider());
                }
                if (value.getAccuracy() == null) {
                    stmt.bindNull(65);
                } else {
                    stmt.bindString(65, value.getAccuracy());
                }
                if (value.getAgentReportId() == null) {
                    stmt.bindNull(66);
                } else {
                    stmt.bindString(66, value.getAgentReportId());
                }
            }

            @Override
            @NonNull
            public String createQuery() {
                // Each `?` here is filled by position in bind() above, so the column list and the
                // bind indexes 1 to 66 must stay in the same order. Adding, removing or moving a
                // column means changing both places, or values land in the wrong columns without
                // any error.
                return "INSERT OR REPLACE INTO `followup_list` (`mDate`,`_id`,`followupId`,`parentId`,`fbFollowUpRefId`,`appType`,`refId`,`campaignId`,`isSync`,`tokBoxConf`,`bigBlueConf`,`scheduleType`,`assetUserId`,`userId`,`ownerId`,`remarks`,`followupType`,`stageId`,`modifiedBy`,`modifiedName`,`categoryId`,`subcategoryId`,`entryNote`,`nfcId`,`remoteFile`,`localFile`,`fileName`,`duration`,`callStartDate`,`callEndDate`,`lastUpdateTime`,`diffTime`,`startDate`,`endDate`,`dailerId`,`dailerName`,`dialUserName`,`dialerUsers`,`workFBIds`,`workFBData`,`users`,`serverLatestTime`,`pcvcStatus`,`merStatus`,`fileType`,`remiderTime`,`dueDate`,`stageMoved`,`followupStatus`,`isComp`,`followupSubType`,`subDispositionId`,`lat`,`lang`,`assetHirec`,`estHours`,`mobileNumber`,`alternateNumber`,`desc`,`complete`,`meetingType`,`taskDate`,`isSelected`,`provider`,`accuracy`,`agentReportId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // The delete adapter binds only the key column, so the rest of the object's state does not
        // affect which row is removed.
        this.__deletionAdapterOfFollowupListT = new EntityDeletionOrUpdateAdapter<FollowupListT>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    @NonNull final FollowupListT value) {
                // A null followupId binds NULL, and `= NULL` matches nothing in SQL, so deleting
                // an object without a followupId removes no row.
                if (value.getFollowupId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getFollowupId());
                }
            }

            @Override
            @NonNull
            public String createQuery() {
                // Rows are deleted only by followupId, not by `_id`. Two objects with the same
                // followupId therefore address the same row.
                return "DELETE FROM `followup_list` WHERE `followupId` = ?";
            }
        };
        // This adapter mirrors the insert bindings exactly for positions 1 to 66, and adds the key
        // at position 67.
        this.__updateAdapterOfFollowupListT = new EntityDeletionOrUpdateAdapter<FollowupListT>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    @NonNull final FollowupListT value) {
                // The same direct field read as in the insert. A null value becomes SQL NULL.
                if (value.mDate == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.mDate);
                }
                stmt.bindLong(2, value.get_id());
                if (value.getFollowupId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFollowupId());
                }
                if (value.getParentId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getParentId());
                }
                if (value.getFbFollowUpRefId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFbFollowUpRefId());
                }
                stmt.bindLong(6, value.getAppType());
                if (value.getRefId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getRefId());
                }
                if (value.getCampaignId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCampaignId());
                }
                stmt.bindLong(9, value.getIsSync());
                stmt.bindLong(10, value.getTokBoxConf());
                stmt.bindLong(11, value.getBigBlueConf());
                stmt.bindLong(12, value.getScheduleType());
                if (value.getAssetUserId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getAssetUserId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getUserId());
                }
                if (value.getOwnerId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getOwnerId());
                }
                if (value.getRemarks() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getRemarks());
                }
                if (value.getFollowupType() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getFollowupType());
                }
                if (value.getStageId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getStageId());
                }
                if (value.getModifiedBy() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getModifiedBy());
                }
                if (value.getModifiedName() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getModifiedName());
                }
                if (value.getCategoryId() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getCategoryId());
                }
                if (value.getSubcategoryId() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getSubcategoryId());
                }
                if (value.getEntryNote() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getEntryNote());
                }
                if (value.getNfcId() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getNfcId());
                }
                if (value.getRemoteFile() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getRemoteFile());
                }
                if (value.getLocalFile() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getLocalFile());
                }
                if (value.getFileName() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getFileName());
                }
                if (value.getDuration() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getDuration());
                }
                if (value.getCallStartDate() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getCallStartDate());
                }
                if (value.getCallEndDate() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getCallEndDate());
                }
                stmt.bindLong(31, value.getLastUpdateTime());
                stmt.bindLong(32, value.getDiffTime());
                stmt.bindLong(33, value.getStartDate());
                stmt.bindLong(34, value.getEndDate());
                if (value.getDailerId() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getDailerId());
                }
                if (value.getDailerName() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getDailerName());
                }
                if (value.getDialUserName() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getDialUserName());
                }
                // The same converters as the insert are used, so updated rows store lists in the
                // same text format.
                final String _tmp = StringListConverter.fromStringList(value.getDialerUsers());
                if (_tmp == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, _tmp);
                }
                final String _tmp_1 = StringListConverter.fromStringList(value.getWorkFBIds());
                if (_tmp_1 == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, _tmp_1);
                }
                final String _tmp_2 = StringListConverter.fromStringList(value.getWorkFBData());
                if (_tmp_2 == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, _tmp_2);
                }
                final String _tmp_3 = StringListConverter.fromStringList(value.getUsers());
                if (_tmp_3 == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, _tmp_3);
                }
                final String _tmp_4 = DateConverters.dateToString(value.getServerLatestTime());
                if (_tmp_4 == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, _tmp_4);
                }
                stmt.bindLong(43, value.getPcvcStatus());
                stmt.bindLong(44, value.getMerStatus());
                stmt.bindLong(45, value.getFileType());
                if (value.getRemiderTime() == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.getRemiderTime());
                }
                if (value.getDueDate() == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, value.getDueDate());
                }
                if (value.getStageMoved() == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindString(48, value.getStageMoved());
                }
                stmt.bindLong(49, value.getFollowupStatus());
                if (value.getIsComp() == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindString(50, value.getIsComp());
                }
                if (value.getFollowupSubType() == null) {
                    stmt.bindNull(51);
                } else {
                    stmt.bindString(51, value.getFollowupSubType());
                }
                if (value.getSubDispositionId() == null) {
                    stmt.bindNull(52);
                } else {
                    stmt.bindString(52, value.getSubDispositionId());
                }
                if (value.getLat() == null) {
                    stmt.bindNull(53);
                } else {
                    stmt.bindString(53, value.getLat());
                }
                if (value.getLang() == null) {
                    stmt.bindNull(54);
                } else {
                    stmt.bindString(54, value.getLang());
                }
                if (value.getAssetHirec() == null) {
                    stmt.bindNull(55);
                } else {
                    stmt.bindString(55, value.getAssetHirec());
                }
                if (value.getEstHours() == null) {
                    stmt.bindNull(56);
                } else {
                    stmt.bindString(56, value.getEstHours());
                }
                if (value.getMobileNumber() == null) {
                    stmt.bindNull(57);
                } else {
                    stmt.bindString(57, value.getMobileNumber());
                }
                if (value.getAlternateNumber() == null) {
                    stmt.bindNull(58);
                } else {
                    stmt.bindString(58, value.getAlternateNumber());
                }
                if (value.getDesc() == null) {
                    stmt.bindNull(59);
                } else {
                    stmt.bindString(59, value.getDesc());
                }
                stmt.bindLong(60, value.getComplete());
                stmt.bindLong(61, value.getMeetingType());
                final String _tmp_5 = StringListConverter.fromStringList(value.getTaskDate());
                if (_tmp_5 == null) {
                    stmt.bindNull(62);
                } else {
                    stmt.bindString(62, _tmp_5);
                }
                // The same 1 or 0 encoding as the insert keeps isSelected values comparable
                // between inserted and updated rows.
                final int _tmp_6 = value.isSelected() ? 1 : 0;
                stmt.bindLong(63, _tmp_6);
                if (value.getProvider() == null) {
                    stmt.bindNull(64);
                } else {
                    stmt.bindString(64, value.getProvider());
                }
                if (value.getAccuracy() == null) {
                    stmt.bindNull(65);
                } else {
                    stmt.bindString(65, value.getAccuracy());
                }
                if (value.getAgentReportId() == null) {
                    stmt.bindNull(66);
                } else {
                    stmt.bindString(66, value.getAgentReportId());
                }
                // The row is found by followupId at position 67, after all 66 SET values. The SET
                // list also writes followupId at position 3, so changing the key on the object
                // moves the row only if the WHERE value still matches the old key. Here both
                // positions read the same getter, so the key never changes.
                if (value.getFollowupId() == null) {
                    stmt.bindNull(67);
                } else {
                    stmt.bindString(67, value.getFollowupId());
                }
            }

            @Override
            @NonNull
            public String createQuery() {
                // The 66 SET placeholders use the same order as the insert, and the WHERE
                // placeholder is index 67. bind() fills them in that order, so both lists must
                // change together.
                return "UPDATE OR REPLACE `followup_list` SET `mDate` = ?,`_id` = ?,`followupId` = ?,`parentId` = ?,`fbFollowUpRefId` = ?,`appType` = ?,`refId` = ?,`campaignId` = ?,`isSync` = ?,`tokBoxConf` = ?,`bigBlueConf` = ?,`scheduleType` = ?,`assetUserId` = ?,`userId` = ?,`ownerId` = ?,`remarks` = ?,`followupType` = ?,`stageId` = ?,`modifiedBy` = ?,`modifiedName` = ?,`categoryId` = ?,`subcategoryId` = ?,`entryNote` = ?,`nfcId` = ?,`remoteFile` = ?,`localFile` = ?,`fileName` = ?,`duration` = ?,`callStartDate` = ?,`callEndDate` = ?,`lastUpdateTime` = ?,`diffTime` = ?,`startDate` = ?,`endDate` = ?,`dailerId` = ?,`dailerName` = ?,`dialUserName` = ?,`dialerUsers` = ?,`workFBIds` = ?,`workFBData` = ?,`users` = ?,`serverLatestTime` = ?,`pcvcStatus` = ?,`merStatus` = ?,`fileType` = ?,`remiderTime` = ?,`dueDate` = ?,`stageMoved` = ?,`followupStatus` = ?,`isComp` = ?,`followupSubType` = ?,`subDispositionId` = ?,`lat` = ?,`lang` = ?,`assetHirec` = ?,`estHours` = ?,`mobileNumber` = ?,`alternateNumber` = ?,`desc` = ?,`complete` = ?,`meetingType` = ?,`taskDate` = ?,`isSelected` = ?,`provider` = ?,`accuracy` = ?,`agentReportId` = ? WHERE `followupId` = ?";
            }
        };
        // A SharedSQLiteStatement compiles its query once and hands out the same statement object
        // to later callers, so its bindings must be set on each use.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The key is bound by whoever acquires this shared statement. A null key matches
                // no row here either.
                final String _query = "Delete from followup_list where followupId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // This has no WHERE clause, so every row of followup_list is removed.
                final String _query = "Delete from followup_list";
                return _query;
            }
        };
    }

    // Accessor for the database held by the given DAO
    public static RoomDatabase getDatabase(FollowupListDaoImpl dao) {
        return dao.__db;
    }

    // Conversions call StringListConverter and DateConverters statically, so no converter
    // instances need to be supplied and the list is empty.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
