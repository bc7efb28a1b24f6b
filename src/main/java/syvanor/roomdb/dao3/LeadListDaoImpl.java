package syvanor.roomdb.dao3;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import syvanor.roomdb.tables.LeadContactInfoT;
import syvanor.roomdb.tables.LeadListT;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.LeadContactConverter;
import taskmanager.roomdb.converters.StringListConverter;
import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.paging.DataSource;
import androidx.room.paging.LimitOffsetDataSource;
import java.util.ArrayList;
import androidx.room.util.StringUtil;
import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;
import static androidx.room.util.StringUtil.appendPlaceholders;
import static androidx.room.util.StringUtil.newStringBuilder;
import java.util.Date;

/**
 * Room DAO for the `syvanor_list` table. It holds one insertion adapter, one update adapter and
 * several shared statements, all built once against the same RoomDatabase. Every SQL string and
 * every bind index below must stay in step with the columns of LeadListT. A column added to the
 * entity but not here is never written. A column bound at the wrong index lands silently in a
 * neighbouring column.
 */
public final class LeadListDaoImpl implements LeadDao {

    /**
     * Database every adapter and statement is compiled against. Kept so callers can wrap several
     * operations in one of its transactions.
     */
    public final RoomDatabase database;

    /**
     * Writes whole rows with INSERT OR REPLACE. A row that collides on a unique or primary key is
     * deleted and the new one inserted in its place. It is not merged, so any column not set on
     * the incoming LeadListT ends up with whatever that object holds, not the old stored value.
     */
    public final EntityInsertionAdapter<LeadListT> insertionAdapter;

    /**
     * Rewrites every column of the row whose `leadId` matches the entity's own leadId. Use it when
     * the caller already holds a complete LeadListT. A partial object overwrites stored data with
     * its defaults.
     */
    public final EntityDeletionOrUpdateAdapter<LeadListT> updateAdapter;

    /**
     * Shared statement that removes every row in `syvanor_list`.
     */
    public final SharedSQLiteStatement clearStatement;

    /**
     * Shared statement that removes only the rows whose `leadId` equals the bound argument.
     */
    public final SharedSQLiteStatement clearStatement3;

    /**
     * Shared statement that marks a single lead as read by setting `isRead` to 1 for the given
     * leadId. It changes the row rather than removing it, whatever the field name suggests.
     */
    public final SharedSQLiteStatement deleteStatement;

    /**
     * Builds all adapters and statements up front. The SQL is only compiled lazily by Room on
     * first use, so construction does not touch the database.
     */
    public LeadListDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        // Each bind() call fills the placeholders in the exact column order of createQuery().
        // Index n in bind() is the n-th backticked column in the INSERT list, 1-based.
        insertionAdapter = new EntityInsertionAdapter<LeadListT>(database) {
            @Override
            public String createQuery() {
                // The list names 80 columns and the VALUES clause has 80 placeholders. Adding a
                // column means adding one name, one `?` and one bind call at the matching index.
                // Otherwise SQLite fails with a bind or column-count error, or values shift into
                // the wrong columns.
                return "INSERT OR REPLACE INTO `syvanor_list` (`_id`,`leadId`,`custType`,`users`,`isSync`,`stageApproved`,`createdBy`,`modifiedBy`,`ownerUserId`,`createdDate`,`lastUpdateTime`,`serverLatestTime`,`leadContacts`,`pcvcStatus`,`merStatus`,`applicationId`,`policyId`,`pcvcSummary`,`merSummary`,`epiID`,`designation`,`isCustomer`,`fbLeadId`,`poolCreator`,`ownerId`,`projectId`,`name`,`mobileNumber`,`altNumber`,`address`,`leadStageId`,`leadSource`,`appointmentDate`,`companyName`,`email`,`lat`,`lon`,`leadData`,`status`,`remarks`,`remoteFile`,`localFile`,`fileName`,`mssg`,`fileType`,`createdName`,`modifiedName`,`accuracy`,`provider`,`labelId`,`labelName`,`parentId`,`parentName`,`prospectId`,`isGeoTag`,`leadType`,`amount`,`distance`,`promiseToPayDate`,`promiseToPayAmt`,`followupDate`,`expectStage`,`expectStageDate`,`companyType`,`solutionsOffered`,`customDesc`,`leadPriority`,`managementRemarks`,`unitPrice`,`projectPrice`,`probabilityClosure`,`urgency`,`leadScore`,`leadScoreAvg`,`estStartLicences`,`expcBillingStartTime`,`potential_users`,`customsTimeline`,`isRead`,`isSelected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LeadListT value) {
                // A null `_id` is stored as NULL rather than skipped, so the placeholder count
                // stays at 80.
                if (value.get_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.get_id());
                }
                // leadId is the key that the update, the single-row delete and the read-marking
                // statement all match on. A row stored with a NULL leadId is never reached by any
                // of them, because `leadId = ?` with NULL is never true in SQL.
                if (value.getLeadId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getLeadId());
                }
                // Values bound with bindLong or bindDouble without a null check come from getters
                // returning numeric values that are written as-is. An int getter widens to long
                // with no loss.
                stmt.bindLong(3, value.getCustType());
                // The users list is flattened to a single string by StringListConverter. When the
                // converter returns null, the column gets NULL instead of a string.
                String _tmp = StringListConverter.fromStringList(value.getUsers());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                stmt.bindLong(5, value.getIsSync());
                stmt.bindLong(6, value.getStageApproved());
                if (value.getCreatedBy() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCreatedBy());
                }
                if (value.getModifiedBy() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getModifiedBy());
                }
                if (value.getOwnerUserId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getOwnerUserId());
                }
                stmt.bindLong(10, value.getCreatedDate());
                stmt.bindLong(11, value.getLastUpdateTime());
                // serverLatestTime goes through DateConverters and is stored as a string. Only the
                // converter decides its textual format, and reading it back depends on the
                // matching reverse conversion.
                String _tmp_1 = DateConverters.dateToString(value.getServerLatestTime());
                if (_tmp_1 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_1);
                }
                // Lead contacts are serialised into one text column. A null result from the
                // converter is bound as NULL, so an absent contact list and an unconvertible one
                // look the same in the table.
                String _tmp_2 = LeadContactConverter.fromLeadList(value.getLeadContacts());
                if (_tmp_2 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_2);
                }
                stmt.bindLong(14, value.getPcvcStatus());
                stmt.bindLong(15, value.getMerStatus());
                if (value.getApplicationId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getApplicationId());
                }
                if (value.getPolicyId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getPolicyId());
                }
                if (value.getPcvcSummary() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getPcvcSummary());
                }
                if (value.getMerSummary() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getMerSummary());
                }
                if (value.getEpiID() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getEpiID());
                }
                if (value.getDesignation() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getDesignation());
                }
                if (value.getIsCustomer() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getIsCustomer());
                }
                if (value.getFbLeadId() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getFbLeadId());
                }
                if (value.getPoolCreator() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getPoolCreator());
                }
                if (value.getOwnerId() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getOwnerId());
                }
                if (value.getProjectId() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getProjectId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getName());
                }
                if (value.getMobileNumber() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getMobileNumber());
                }
                if (value.getAltNumber() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getAltNumber());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getAddress());
                }
                if (value.getLeadStageId() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getLeadStageId());
                }
                if (value.getLeadSource() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getLeadSource());
                }
                if (value.getAppointmentDate() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getAppointmentDate());
                }
                if (value.getCompanyName() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getCompanyName());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getEmail());
                }
                if (value.getLat() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getLat());
                }
                if (value.getLon() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getLon());
                }
                if (value.getLeadData() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getLeadData());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.getStatus());
                }
                if (value.getRemarks() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.getRemarks());
                }
                if (value.getRemoteFile() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getRemoteFile());
                }
                if (value.getLocalFile() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getLocalFile());
                }
                if (value.getFileName() == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, value.getFileName());
                }
                if (value.getMssg() == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.getMssg());
                }
                stmt.bindLong(45, value.getFileType());
                if (value.getCreatedName() == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.getCreatedName());
                }
                if (value.getModifiedName() == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, value.getModifiedName());
                }
                if (value.getAccuracy() == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindString(48, value.getAccuracy());
                }
                if (value.getProvider() == null) {
                    stmt.bindNull(49);
                } else {
                    stmt.bindString(49, value.getProvider());
                }
                if (value.getLabelId() == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindString(50, value.getLabelId());
                }
                if (value.getLabelName() == null) {
                    stmt.bindNull(51);
                } else {
                    stmt.bindString(51, value.getLabelName());
                }
                if (value.getParentId() == null) {
                    stmt.bindNull(52);
                } else {
                    stmt.bindString(52, value.getParentId());
                }
                if (value.getParentName() == null) {
                    stmt.bindNull(53);
                } else {
                    stmt.bindString(53, value.getParentName());
                }
                if (value.getProspectId() == null) {
                    stmt.bindNull(54);
                } else {
                    stmt.bindString(54, value.getProspectId());
                }
                stmt.bindLong(55, value.getIsGeoTag());
                stmt.bindLong(56, value.getLeadType());
                stmt.bindLong(57, value.getAmount());
                // distance is the only value in this row bound as a floating-point number. All
                // others are integers or text.
                stmt.bindDouble(58, value.getDistance());
                if (value.getPromiseToPayDate() == null) {
                    stmt.bindNull(59);
                } else {
                    stmt.bindString(59, value.getPromiseToPayDate());
                }
                if (value.getPromiseToPayAmt() == null) {
                    stmt.bindNull(60);
                } else {
                    stmt.bindString(60, value.getPromiseToPayAmt());
                }
                if (value.getFollowupDate() == null) {
                    stmt.bindNull(61);
                } else {
                    stmt.bindString(61, value.getFollowupDate());
                }
                if (value.getExpectStage() == null) {
                    stmt.bindNull(62);
                } else {
                    stmt.bindString(62, value.getExpectStage());
                }
                if (value.getExpectStageDate() == null) {
                    stmt.bindNull(63);
                } else {
                    stmt.bindString(63, value.getExpectStageDate());
                }
                if (value.getCompanyType() == null) {
                    stmt.bindNull(64);
                } else {
                    stmt.bindString(64, value.getCompanyType());
                }
                if (value.getSolutionsOffered() == null) {
                    stmt.bindNull(65);
                } else {
                    stmt.bindString(65, value.getSolutionsOffered());
                }
                if (value.getCustomDesc() == null) {
                    stmt.bindNull(66);
                } else {
                    stmt.bindString(66, value.getCustomDesc());
                }
                if (value.getLeadPriority() == null) {
                    stmt.bindNull(67);
                } else {
                    stmt.bindString(67, value.getLeadPriority());
                }
                if (value.getManagementRemarks() == null) {
                    stmt.bindNull(68);
                } else {
                    stmt.bindString(68, value.getManagementRemarks());
                }
                if (value.getUnitPrice() == null) {
                    stmt.bindNull(69);
                } else {
                    stmt.bindString(69, value.getUnitPrice());
                }
                if (value.getProjectPrice() == null) {
                    stmt.bindNull(70);
                } else {
                    stmt.bindString(70, value.getProjectPrice());
                }
                if (value.getProbabilityClosure() == null) {
                    stmt.bindNull(71);
                } else {
                    stmt.bindString(71, value.getProbabilityClosure());
                }
                if (value.getUrgency() == null) {
                    stmt.bindNull(72);
                } else {
                    stmt.bindString(72, value.getUrgency());
                }
                if (value.getLeadScore() == null) {
                    stmt.bindNull(73);
                } else {
                    stmt.bindString(73, value.getLeadScore());
                }
                if (value.getLeadScoreAvg() == null) {
                    stmt.bindNull(74);
                } else {
                    stmt.bindString(74, value.getLeadScoreAvg());
                }
                stmt.bindLong(75, value.getEstStartLicences());
                stmt.bindLong(76, value.getExpcBillingStartTime());
                stmt.bindLong(77, value.getPotential_users());
                stmt.bindLong(78, value.getCustomsTimeline());
                stmt.bindLong(79, value.getIsRead());
                final int _tmp_3;
                // SQLite has no boolean type, so isSelected is stored as 1 for true and 0 for
                // false. Reads must treat any non-zero value as selected to round-trip it.
                _tmp_3 = value.isSelected() ? 1 : 0;
                stmt.bindLong(80, _tmp_3);
            }
        };
        new EntityDeletionOrUpdateAdapter<LeadListT>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `syvanor_list` WHERE `leadId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LeadListT value) {
                if (value.getLeadId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getLeadId());
                }
            }
        };
        // The SET list repeats the insert's 80 columns in the same order, with indexes 1 to 80.
        // Index 81 is the WHERE argument.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<LeadListT>(database) {
            @Override
            public String createQuery() {
                // UPDATE OR REPLACE means that if the new values clash with a uniqueness
                // constraint held by a different row, that other row is deleted so this update can
                // proceed. Changing `_id` or leadId through this path can therefore remove a
                // second lead. When no row has the given leadId, nothing is changed and no row is
                // created.
                return "UPDATE OR REPLACE `syvanor_list` SET `_id` = ?,`leadId` = ?,`custType` = ?,`users` = ?,`isSync` = ?,`stageApproved` = ?,`createdBy` = ?,`modifiedBy` = ?,`ownerUserId` = ?,`createdDate` = ?,`lastUpdateTime` = ?,`serverLatestTime` = ?,`leadContacts` = ?,`pcvcStatus` = ?,`merStatus` = ?,`applicationId` = ?,`policyId` = ?,`pcvcSummary` = ?,`merSummary` = ?,`epiID` = ?,`designation` = ?,`isCustomer` = ?,`fbLeadId` = ?,`poolCreator` = ?,`ownerId` = ?,`projectId` = ?,`name` = ?,`mobileNumber` = ?,`altNumber` = ?,`address` = ?,`leadStageId` = ?,`leadSource` = ?,`appointmentDate` = ?,`companyName` = ?,`email` = ?,`lat` = ?,`lon` = ?,`leadData` = ?,`status` = ?,`remarks` = ?,`remoteFile` = ?,`localFile` = ?,`fileName` = ?,`mssg` = ?,`fileType` = ?,`createdName` = ?,`modifiedName` = ?,`accuracy` = ?,`provider` = ?,`labelId` = ?,`labelName` = ?,`parentId` = ?,`parentName` = ?,`prospectId` = ?,`isGeoTag` = ?,`leadType` = ?,`amount` = ?,`distance` = ?,`promiseToPayDate` = ?,`promiseToPayAmt` = ?,`followupDate` = ?,`expectStage` = ?,`expectStageDate` = ?,`companyType` = ?,`solutionsOffered` = ?,`customDesc` = ?,`leadPriority` = ?,`managementRemarks` = ?,`unitPrice` = ?,`projectPrice` = ?,`probabilityClosure` = ?,`urgency` = ?,`leadScore` = ?,`leadScoreAvg` = ?,`estStartLicences` = ?,`expcBillingStartTime` = ?,`potential_users` = ?,`customsTimeline` = ?,`isRead` = ?,`isSelected` = ? WHERE `leadId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LeadListT value) {
                // Indexes 1 to 80 mirror the insertion bind exactly. A change to one binder has to
                // be made in the other at the same index.
                if (value.get_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.get_id());
                }
                // leadId is written into the SET clause here and bound again at 81 for the WHERE.
                // Because the same value fills both, this update cannot move a row to a new
                // leadId; it always keeps the one it matched.
                if (value.getLeadId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getLeadId());
                }
                stmt.bindLong(3, value.getCustType());
                String _tmp = StringListConverter.fromStringList(value.getUsers());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                stmt.bindLong(5, value.getIsSync());
                stmt.bindLong(6, value.getStageApproved());
                if (value.getCreatedBy() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCreatedBy());
                }
                if (value.getModifiedBy() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getModifiedBy());
                }
                if (value.getOwnerUserId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getOwnerUserId());
                }
                stmt.bindLong(10, value.getCreatedDate());
                stmt.bindLong(11, value.getLastUpdateTime());
                String _tmp_1 = DateConverters.dateToString(value.getServerLatestTime());
                if (_tmp_1 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_1);
                }
                String _tmp_2 = LeadContactConverter.fromLeadList(value.getLeadContacts());
                if (_tmp_2 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_2);
                }
                stmt.bindLong(14, value.getPcvcStatus());
                stmt.bindLong(15, value.getMerStatus());
                if (value.getApplicationId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getApplicationId());
                }
                if (value.getPolicyId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getPolicyId());
                }
                if (value.getPcvcSummary() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getPcvcSummary());
                }
                if (value.getMerSummary() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getMerSummary());
                }
                if (value.getEpiID() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getEpiID());
                }
                if (value.getDesignation() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getDesignation());
                }
                if (value.getIsCustomer() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getIsCustomer());
                }
                if (value.getFbLeadId() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getFbLeadId());
                }
                if (value.getPoolCreator() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getPoolCreator());
                }
                if (value.getOwnerId() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getOwnerId());
                }
                if (value.getProjectId() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getProjectId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getName());
                }
                if (value.getMobileNumber() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getMobileNumber());
                }
                if (value.getAltNumber() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getAltNumber());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getAddress());
                }
                if (value.getLeadStageId() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getLeadStageId());
                }
                if (value.getLeadSource() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getLeadSource());
                }
                if (value.getAppointmentDate() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getAppointmentDate());
                }
                if (value.getCompanyName() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getCompanyName());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getEmail());
                }
                if (value.getLat() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getLat());
                }
                if (value.getLon() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getLon());
                }
                if (value.getLeadData() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getLeadData());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.getStatus());
                }
                if (value.getRemarks() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.getRemarks());
                }
                if (value.getRemoteFile() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getRemoteFile());
                }
                if (value.getLocalFile() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getLocalFile());
                }
                if (value.getFileName() == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, value.getFileName());
                }
                if (value.getMssg() == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.getMssg());
                }
                stmt.bindLong(45, value.getFileType());
                if (value.getCreatedName() == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.getCreatedName());
                }
                if (value.getModifiedName() == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, value.getModifiedName());
                }
                if (value.getAccuracy() == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindString(48, value.getAccuracy());
                }
                if (value.getProvider() == null) {
                    stmt.bindNull(49);
                } else {
                    stmt.bindString(49, value.getProvider());
                }
                if (value.getLabelId() == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindString(50, value.getLabelId());
                }
                if (value.getLabelName() == null) {
                    stmt.bindNull(51);
                } else {
                    stmt.bindString(51, value.getLabelName());
                }
                if (value.getParentId() == null) {
                    stmt.bindNull(52);
                } else {
                    stmt.bindString(52, value.getParentId());
                }
                if (value.getParentName() == null) {
                    stmt.bindNull(53);
                } else {
                    stmt.bindString(53, value.getParentName());
                }
                if (value.getProspectId() == null) {
                    stmt.bindNull(54);
                } else {
                    stmt.bindString(54, value.getProspectId());
                }
                stmt.bindLong(55, value.getIsGeoTag());
                stmt.bindLong(56, value.getLeadType());
                stmt.bindLong(57, value.getAmount());
                stmt.bindDouble(58, value.getDistance());
                if (value.getPromiseToPayDate() == null) {
                    stmt.bindNull(59);
                } else {
                    stmt.bindString(59, value.getPromiseToPayDate());
                }
                if (value.getPromiseToPayAmt() == null) {
                    stmt.bindNull(60);
                } else {
                    stmt.bindString(60, value.getPromiseToPayAmt());
                }
                if (value.getFollowupDate() == null) {
                    stmt.bindNull(61);
                } else {
                    stmt.bindString(61, value.getFollowupDate());
                }
                if (value.getExpectStage() == null) {
                    stmt.bindNull(62);
                } else {
                    stmt.bindString(62, value.getExpectStage());
                }
                if (value.getExpectStageDate() == null) {
                    stmt.bindNull(63);
                } else {
                    stmt.bindString(63, value.getExpectStageDate());
                }
                if (value.getCompanyType() == null) {
                    stmt.bindNull(64);
                } else {
                    stmt.bindString(64, value.getCompanyType());
                }
                if (value.getSolutionsOffered() == null) {
                    stmt.bindNull(65);
                } else {
                    stmt.bindString(65, value.getSolutionsOffered());
                }
                if (value.getCustomDesc() == null) {
                    stmt.bindNull(66);
                } else {
                    stmt.bindString(66, value.getCustomDesc());
                }
                if (value.getLeadPriority() == null) {
                    stmt.bindNull(67);
                } else {
                    stmt.bindString(67, value.getLeadPriority());
                }
                if (value.getManagementRemarks() == null) {
                    stmt.bindNull(68);
                } else {
                    stmt.bindString(68, value.getManagementRemarks());
                }
                if (value.getUnitPrice() == null) {
                    stmt.bindNull(69);
                } else {
                    stmt.bindString(69, value.getUnitPrice());
                }
                if (value.getProjectPrice() == null) {
                    stmt.bindNull(70);
                } else {
                    stmt.bindString(70, value.getProjectPrice());
                }
                if (value.getProbabilityClosure() == null) {
                    stmt.bindNull(71);
                } else {
                    stmt.bindString(71, value.getProbabilityClosure());
                }
                if (value.getUrgency() == null) {
                    stmt.bindNull(72);
                } else {
                    stmt.bindString(72, value.getUrgency());
                }
                if (value.getLeadScore() == null) {
                    stmt.bindNull(73);
                } else {
                    stmt.bindString(73, value.getLeadScore());
                }
                if (value.getLeadScoreAvg() == null) {
                    stmt.bindNull(74);
                } else {
                    stmt.bindString(74, value.getLeadScoreAvg());
                }
                stmt.bindLong(75, value.getEstStartLicences());
                stmt.bindLong(76, value.getExpcBillingStartTime());
                stmt.bindLong(77, value.getPotential_users());
                stmt.bindLong(78, value.getCustomsTimeline());
                stmt.bindLong(79, value.getIsRead());
                final int _tmp_3;
                // Same 1/0 encoding of isSelected as on insert, so both write paths store
                // identical values.
                _tmp_3 = value.isSelected() ? 1 : 0;
                stmt.bindLong(80, _tmp_3);
                // WHERE argument. With a null leadId the comparison `leadId = NULL` matches no
                // row, so the update affects zero rows rather than failing.
                if (value.getLeadId() == null) {
                    stmt.bindNull(81);
                } else {
                    stmt.bindString(81, value.getLeadId());
                }
            }
        };
        // SharedSQLiteStatement compiles its SQL once and reuses it between acquire and release.
        // Callers must release it after each execution or it cannot be shared again.
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so it empties the whole table, including rows not yet
                // synced.
                final String _query = "Delete from syvanor_list";
                return _query;
            }
        };
        this.clearStatement3 = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Only rows with this exact leadId are removed. A null argument matches nothing,
                // and several rows sharing one leadId are all removed.
                final String _query = "Delete from syvanor_list where leadId = ?";
                return _query;
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE syvanor_list SET isRead =1";
                return _query;
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Only `isRead` changes. Every other column of the matched row keeps its stored
                // value, and an unknown or null leadId changes zero rows without an error.
                final String _query = "UPDATE syvanor_list SET isRead =1 WHERE leadId = ?";
                return _query;
            }
        };
    }


    // This static accessor hands out the database to the inner callable. It lets the anonymous
    // class reach the field through an explicit instance.
    public static RoomDatabase getDatabase(LeadListDaoImpl dao) {
        return dao.database;
    }

    // No type converters are declared as required here, even though the row mapping calls three
    // converter classes directly through their static methods.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // This method returns an observable single lead matching leadId. The query is built and bound
    // once when this method is called, not on each refresh.
    @Override
    public LiveData<LeadListT> findByLeadId(String leadId) {
        final String _sql = "SELECT * FROM syvanor_list where leadId = ?";
        // The second argument is the number of bind slots and must match the single placeholder in
        // the SQL. Adding a condition with another placeholder needs this count raised, or binding
        // that slot fails.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null leadId is bound as SQL NULL. Because "leadId = ?" is never true against NULL, a
        // null argument matches no row and observers receive null, not rows whose leadId is empty
        // or missing.
        if (leadId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, leadId);
        }
        // The LiveData watches only the syvanor_list table, so writes to that table rerun the
        // query and push a fresh row to observers, while writes to other tables do not. The false
        // flag means the query is not run inside a transaction. The callable runs off the main
        // thread each time the LiveData is active and the table has been invalidated.
        return database.getInvalidationTracker().<LeadListT>createLiveData(new String[]{"syvanor_list"},
                false, new Callable<LeadListT>() {
            @Override
            public LeadListT call() throws Exception {
                // The query runs against the same database the tracker belongs to, reached through
                // the static accessor. The false flag asks for no cancellation-aware copy of the
                // cursor, and the null signal means the query cannot be cancelled midway.
                final Cursor _cursor = DBUtil.query(getDatabase(LeadListDaoImpl.this), _statement, false, null);
                // Every column index is looked up by name before any row is read. A column renamed
                // or dropped from the table throws here at the first refresh, instead of silently
                // leaving a field at its default.
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfLeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadId");
                    final int _cursorIndexOfCustType = CursorUtil.getColumnIndexOrThrow(_cursor, "custType");
                    final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
                    final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
                    final int _cursorIndexOfStageApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "stageApproved");
                    final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                    final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
                    final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
                    final int _cursorIndexOfLeadContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "leadContacts");
                    final int _cursorIndexOfPcvcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pcvcStatus");
                    final int _cursorIndexOfMerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "merStatus");
                    final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
                    final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(_cursor, "policyId");
                    final int _cursorIndexOfPcvcSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "pcvcSummary");
                    final int _cursorIndexOfMerSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "merSummary");
                    final int _cursorIndexOfEpiID = CursorUtil.getColumnIndexOrThrow(_cursor, "epiID");
                    final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
                    final int _cursorIndexOfIsCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomer");
                    final int _cursorIndexOfFbLeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbLeadId");
                    final int _cursorIndexOfPoolCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "poolCreator");
                    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
                    final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
                    final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "altNumber");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadStageId");
                    final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(_cursor, "leadSource");
                    final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentDate");
                    final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
                    final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
                    final int _cursorIndexOfLeadData = CursorUtil.getColumnIndexOrThrow(_cursor, "leadData");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
                    final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteFile");
                    final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "localFile");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(_cursor, "mssg");
                    final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                    final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
                    final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedName");
                    final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
                    final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
                    final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
                    final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "labelName");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentName");
                    final int _cursorIndexOfProspectId = CursorUtil.getColumnIndexOrThrow(_cursor, "prospectId");
                    final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(_cursor, "isGeoTag");
                    final int _cursorIndexOfLeadType = CursorUtil.getColumnIndexOrThrow(_cursor, "leadType");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                    final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "promiseToPayDate");
                    final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "promiseToPayAmt");
                    final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followupDate");
                    final int _cursorIndexOfExpectStage = CursorUtil.getColumnIndexOrThrow(_cursor, "expectStage");
                    final int _cursorIndexOfExpectStageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expectStageDate");
                    final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyType");
                    final int _cursorIndexOfSolutionsOffered = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionsOffered");
                    final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "customDesc");
                    final int _cursorIndexOfLeadPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "leadPriority");
                    final int _cursorIndexOfManagementRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "managementRemarks");
                    final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
                    final int _cursorIndexOfProjectPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "projectPrice");
                    final int _cursorIndexOfProbabilityClosure = CursorUtil.getColumnIndexOrThrow(_cursor, "probabilityClosure");
                    final int _cursorIndexOfUrgency = CursorUtil.getColumnIndexOrThrow(_cursor, "urgency");
                    final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScore");
                    final int _cursorIndexOfLeadScoreAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScoreAvg");
                    final int _cursorIndexOfEstStartLicences = CursorUtil.getColumnIndexOrThrow(_cursor, "estStartLicences");
                    final int _cursorIndexOfExpcBillingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expcBillingStartTime");
                    // The column name potential_users differs from the camel-case pattern of its
                    // neighbours. It must match the table exactly, or this lookup throws.
                    final int _cursorIndexOfPotentialUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "potential_users");
                    final int _cursorIndexOfCustomsTimeline = CursorUtil.getColumnIndexOrThrow(_cursor, "customsTimeline");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    // The column is named isSelected, while the setter is setSelected. Renaming
                    // one side without the other breaks the lookup or the mapping.
                    final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
                    final LeadListT _result;
                    // Only the first row is read. If several rows share the same leadId, the
                    // others are ignored, and which one comes first is left to SQLite because the
                    // query has no ORDER BY.
                    if(_cursor.moveToFirst()) {
                        _result = new LeadListT();
                        // The _id column is read into an Integer, so a NULL in the database stays
                        // null on the entity rather than becoming 0.
                        final Integer _tmp__id;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmp__id = null;
                        } else {
                            _tmp__id = _cursor.getInt(_cursorIndexOfId);
                        }
                        _result.set_id(_tmp__id);
                        final String _tmpLeadId;
                        if (_cursor.isNull(_cursorIndexOfLeadId)) {
                            _tmpLeadId = null;
                        } else {
                            _tmpLeadId = _cursor.getString(_cursorIndexOfLeadId);
                        }
                        _result.setLeadId(_tmpLeadId);
                        // Primitive int columns are read without a null check. A NULL stored in
                        // custType, isSync, stageApproved, the status codes, isGeoTag, leadType,
                        // amount or the count fields comes back as 0, because Cursor.getInt
                        // returns 0 for NULL on Android's SQLite cursor.
                        final int _tmpCustType;
                        _tmpCustType = _cursor.getInt(_cursorIndexOfCustType);
                        _result.setCustType(_tmpCustType);
                        // The users column holds a single encoded string. It is turned into a list
                        // by StringListConverter, and a NULL column passes null into that
                        // converter, which decides the result for a missing value.
                        final List<String> _tmpUsers;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfUsers)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfUsers);
                        }
                        _tmpUsers = StringListConverter.toStringList(_tmp);
                        _result.setUsers(_tmpUsers);
                        final int _tmpIsSync;
                        _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
                        _result.setIsSync(_tmpIsSync);
                        final int _tmpStageApproved;
                        _tmpStageApproved = _cursor.getInt(_cursorIndexOfStageApproved);
                        _result.setStageApproved(_tmpStageApproved);
                        final String _tmpCreatedBy;
                        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                            _tmpCreatedBy = null;
                        } else {
                            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                        }
                        _result.setCreatedBy(_tmpCreatedBy);
                        final String _tmpModifiedBy;
                        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
                            _tmpModifiedBy = null;
                        } else {
                            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
                        }
                        _result.setModifiedBy(_tmpModifiedBy);
                        final String _tmpOwnerUserId;
                        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
                            _tmpOwnerUserId = null;
                        } else {
                            _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
                        }
                        _result.setOwnerUserId(_tmpOwnerUserId);
                        // Both timestamps are read as primitive longs, so a NULL becomes 0 rather
                        // than null. Code comparing these values should treat 0 as "not set".
                        final long _tmpCreatedDate;
                        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                        _result.setCreatedDate(_tmpCreatedDate);
                        final long _tmpLastUpdateTime;
                        _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                        _result.setLastUpdateTime(_tmpLastUpdateTime);
                        // serverLatestTime is stored as text and parsed by DateConverters. A NULL
                        // column passes null into the parser, so the entity's date then depends on
                        // how that converter handles null.
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
                        }
                        _result.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
                        // leadContacts is stored as one text value and expanded into a list by
                        // LeadContactConverter. Its stored form must stay in the format that
                        // converter reads, or every refresh of this lead fails or loses contacts.
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfLeadContacts)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfLeadContacts);
                        }
                        _result.setLeadContacts(LeadContactConverter.toLeadList(_tmp_2));
                        final int _tmpPcvcStatus;
                        _tmpPcvcStatus = _cursor.getInt(_cursorIndexOfPcvcStatus);
                        _result.setPcvcStatus(_tmpPcvcStatus);
                        final int _tmpMerStatus;
                        _tmpMerStatus = _cursor.getInt(_cursorIndexOfMerStatus);
                        _result.setMerStatus(_tmpMerStatus);
                        final String _tmpApplicationId;
                        if (_cursor.isNull(_cursorIndexOfApplicationId)) {
                            _tmpApplicationId = null;
                        } else {
                            _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                        }
                        _result.setApplicationId(_tmpApplicationId);
                        final String _tmpPolicyId;
                        if (_cursor.isNull(_cursorIndexOfPolicyId)) {
                            _tmpPolicyId = null;
                        } else {
                            _tmpPolicyId = _cursor.getString(_cursorIndexOfPolicyId);
                        }
                        _result.setPolicyId(_tmpPolicyId);
                        final String _tmpPcvcSummary;
                        if (_cursor.isNull(_cursorIndexOfPcvcSummary)) {
                            _tmpPcvcSummary = null;
                        } else {
                            _tmpPcvcSummary = _cursor.getString(_cursorIndexOfPcvcSummary);
                        }
                        _result.setPcvcSummary(_tmpPcvcSummary);
                        final String _tmpMerSummary;
                        if (_cursor.isNull(_cursorIndexOfMerSummary)) {
                            _tmpMerSummary = null;
                        } else {
                            _tmpMerSummary = _cursor.getString(_cursorIndexOfMerSummary);
                        }
                        _result.setMerSummary(_tmpMerSummary);
                        final String _tmpEpiID;
                        if (_cursor.isNull(_cursorIndexOfEpiID)) {
                            _tmpEpiID = null;
                        } else {
                            _tmpEpiID = _cursor.getString(_cursorIndexOfEpiID);
                        }
                        _result.setEpiID(_tmpEpiID);
                        final String _tmpDesignation;
                        if (_cursor.isNull(_cursorIndexOfDesignation)) {
                            _tmpDesignation = null;
                        } else {
                            _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
                        }
                        _result.setDesignation(_tmpDesignation);
                        final String _tmpIsCustomer;
                        if (_cursor.isNull(_cursorIndexOfIsCustomer)) {
                            _tmpIsCustomer = null;
                        } else {
                            _tmpIsCustomer = _cursor.getString(_cursorIndexOfIsCustomer);
                        }
                        _result.setIsCustomer(_tmpIsCustomer);
                        final String _tmpFbLeadId;
                        if (_cursor.isNull(_cursorIndexOfFbLeadId)) {
                            _tmpFbLeadId = null;
                        } else {
                            _tmpFbLeadId = _cursor.getString(_cursorIndexOfFbLeadId);
                        }
                        _result.setFbLeadId(_tmpFbLeadId);
                        final String _tmpPoolCreator;
                        if (_cursor.isNull(_cursorIndexOfPoolCreator)) {
                            _tmpPoolCreator = null;
                        } else {
                            _tmpPoolCreator = _cursor.getString(_cursorIndexOfPoolCreator);
                        }
                        _result.setPoolCreator(_tmpPoolCreator);
                        final String _tmpOwnerId;
                        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                            _tmpOwnerId = null;
                        } else {
                            _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                        }
                        _result.setOwnerId(_tmpOwnerId);
                        final String _tmpProjectId;
                        if (_cursor.isNull(_cursorIndexOfProjectId)) {
                            _tmpProjectId = null;
                        } else {
                            _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                        }
                        _result.setProjectId(_tmpProjectId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _result.setName(_tmpName);
                        final String _tmpMobileNumber;
                        if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
                            _tmpMobileNumber = null;
                        } else {
                            _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
                        }
                        _result.setMobileNumber(_tmpMobileNumber);
                        final String _tmpAltNumber;
                        if (_cursor.isNull(_cursorIndexOfAltNumber)) {
                            _tmpAltNumber = null;
                        } else {
                            _tmpAltNumber = _cursor.getString(_cursorIndexOfAltNumber);
                        }
                        _result.setAltNumber(_tmpAltNumber);
                        final String _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        }
                        _result.setAddress(_tmpAddress);
                        final String _tmpLeadStageId;
                        if (_cursor.isNull(_cursorIndexOfLeadStageId)) {
                            _tmpLeadStageId = null;
                        } else {
                            _tmpLeadStageId = _cursor.getString(_cursorIndexOfLeadStageId);
                        }
                        _result.setLeadStageId(_tmpLeadStageId);
                        final String _tmpLeadSource;
                        if (_cursor.isNull(_cursorIndexOfLeadSource)) {
                            _tmpLeadSource = null;
                        } else {
                            _tmpLeadSource = _cursor.getString(_cursorIndexOfLeadSource);
                        }
                        _result.setLeadSource(_tmpLeadSource);
                        final String _tmpAppointmentDate;
                        if (_cursor.isNull(_cursorIndexOfAppointmentDate)) {
                            _tmpAppointmentDate = null;
                        } else {
                            _tmpAppointmentDate = _cursor.getString(_cursorIndexOfAppointmentDate);
                        }
                        _result.setAppointmentDate(_tmpAppointmentDate);
                        final String _tmpCompanyName;
                        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
                            _tmpCompanyName = null;
                        } else {
                            _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
                        }
                        _result.setCompanyName(_tmpCompanyName);
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        _result.setEmail(_tmpEmail);
                        // Latitude and longitude are kept as strings, not numbers, so callers must
                        // parse them and cope with null or non-numeric text.
                        final String _tmpLat;
                        if (_cursor.isNull(_cursorIndexOfLat)) {
                            _tmpLat = null;
                        } else {
                            _tmpLat = _cursor.getString(_cursorIndexOfLat);
                        }
                        _result.setLat(_tmpLat);
                        final String _tmpLon;
                        if (_cursor.isNull(_cursorIndexOfLon)) {
                            _tmpLon = null;
                        } else {
                            _tmpLon = _cursor.getString(_cursorIndexOfLon);
                        }
                        _result.setLon(_tmpLon);
                        final String _tmpLeadData;
                        if (_cursor.isNull(_cursorIndexOfLeadData)) {
                            _tmpLeadData = null;
                        } else {
                            _tmpLeadData = _cursor.getString(_cursorIndexOfLeadData);
                        }
                        _result.setLeadData(_tmpLeadData);
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        _result.setStatus(_tmpStatus);
                        final String _tmpRemarks;
                        if (_cursor.isNull(_cursorIndexOfRemarks)) {
                            _tmpRemarks = null;
                        } else {
                            _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
                        }
                        _result.setRemarks(_tmpRemarks);
                        final String _tmpRemoteFile;
                        if (_cursor.isNull(_cursorIndexOfRemoteFile)) {
                            _tmpRemoteFile = null;
                        } else {
                            _tmpRemoteFile = _cursor.getString(_cursorIndexOfRemoteFile);
                        }
                        _result.setRemoteFile(_tmpRemoteFile);
                        final String _tmpLocalFile;
                        if (_cursor.isNull(_cursorIndexOfLocalFile)) {
                            _tmpLocalFile = null;
                        } else {
                            _tmpLocalFile = _cursor.getString(_cursorIndexOfLocalFile);
                        }
                        _result.setLocalFile(_tmpLocalFile);
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        _result.setFileName(_tmpFileName);
                        final String _tmpMssg;
                        if (_cursor.isNull(_cursorIndexOfMssg)) {
                            _tmpMssg = null;
                        } else {
                            _tmpMssg = _cursor.getString(_cursorIndexOfMssg);
                        }
                        _result.setMssg(_tmpMssg);
                        // fileType is an int column, read with no null check, so a missing value
                        // maps to 0.
                        final int _tmpFileType;
                        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
                        _result.setFileType(_tmpFileType);
                        final String _tmpCreatedName;
                        if (_cursor.isNull(_cursorIndexOfCreatedName)) {
                            _tmpCreatedName = null;
                        } else {
                            _tmpCreatedName = _cursor.getString(_cursorIndexOfCreatedName);
                        }
                        _result.setCreatedName(_tmpCreatedName);
                        final String _tmpModifiedName;
                        if (_cursor.isNull(_cursorIndexOfModifiedName)) {
                            _tmpModifiedName = null;
                        } else {
                            _tmpModifiedName = _cursor.getString(_cursorIndexOfModifiedName);
                        }
                        _result.setModifiedName(_tmpModifiedName);
                        final String _tmpAccuracy;
                        if (_cursor.isNull(_cursorIndexOfAccuracy)) {
                            _tmpAccuracy = null;
                        } else {
                            _tmpAccuracy = _cursor.getString(_cursorIndexOfAccuracy);
                        }
                        _result.setAccuracy(_tmpAccuracy);
                        final String _tmpProvider;
                        if (_cursor.isNull(_cursorIndexOfProvider)) {
                            _tmpProvider = null;
                        } else {
                            _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
                        }
                        _result.setProvider(_tmpProvider);
                        final String _tmpLabelId;
                        if (_cursor.isNull(_cursorIndexOfLabelId)) {
                            _tmpLabelId = null;
                        } else {
                            _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
                        }
                        _result.setLabelId(_tmpLabelId);
                        final String _tmpLabelName;
                        if (_cursor.isNull(_cursorIndexOfLabelName)) {
                            _tmpLabelName = null;
                        } else {
                            _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
                        }
                        _result.setLabelName(_tmpLabelName);
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        _result.setParentId(_tmpParentId);
                        final String _tmpParentName;
                        if (_cursor.isNull(_cursorIndexOfParentName)) {
                            _tmpParentName = null;
                        } else {
                            _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
                        }
                        _result.setParentName(_tmpParentName);
                        final String _tmpProspectId;
                        if (_cursor.isNull(_cursorIndexOfProspectId)) {
                            _tmpProspectId = null;
                        } else {
                            _tmpProspectId = _cursor.getString(_cursorIndexOfProspectId);
                        }
                        _result.setProspectId(_tmpProspectId);
                        final int _tmpIsGeoTag;
                        _tmpIsGeoTag = _cursor.getInt(_cursorIndexOfIsGeoTag);
                        _result.setIsGeoTag(_tmpIsGeoTag);
                        final int _tmpLeadType;
                        _tmpLeadType = _cursor.getInt(_cursorIndexOfLeadType);
                        _result.setLeadType(_tmpLeadType);
                        // amount is read as an int, so fractional amounts stored in this column
                        // are truncated when read back. By contrast, promiseToPayAmt is kept as a
                        // string.
                        final int _tmpAmount;
                        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
                        _result.setAmount(_tmpAmount);
                        // distance is read as a double, and NULL becomes 0.0. For example, a lead
                        // with no computed distance shows 0.0, the same as one at the current
                        // location.
                        final double _tmpDistance;
                        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                        _result.setDistance(_tmpDistance);
                        // These date-like fields are plain strings with no converter, unlike
                        // serverLatestTime. Their format is whatever was written, and sorting or
                        // comparing them must account for that.
                        final String _tmpPromiseToPayDate;
                        if (_cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                            _tmpPromiseToPayDate = null;
                        } else {
                            _tmpPromiseToPayDate = _cursor.getString(_cursorIndexOfPromiseToPayDate);
                        }
                        _result.setPromiseToPayDate(_tmpPromiseToPayDate);
                        final String _tmpPromiseToPayAmt;
                        if (_cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                            _tmpPromiseToPayAmt = null;
                        } else {
                            _tmpPromiseToPayAmt = _cursor.getString(_cursorIndexOfPromiseToPayAmt);
                        }
                        _result.setPromiseToPayAmt(_tmpPromiseToPayAmt);
                        final String _tmpFollowupDate;
                        if (_cursor.isNull(_cursorIndexOfFollowupDate)) {
                            _tmpFollowupDate = null;
                        } else {
                            _tmpFollowupDate = _cursor.getString(_cursorIndexOfFollowupDate);
                        }
                        _result.setFollowupDate(_tmpFollowupDate);
                        final String _tmpExpectStage;
                        if (_cursor.isNull(_cursorIndexOfExpectStage)) {
                            _tmpExpectStage = null;
                        } else {
                            _tmpExpectStage = _cursor.getString(_cursorIndexOfExpectStage);
                        }
                        _result.setExpectStage(_tmpExpectStage);
                        final String _tmpExpectStageDate;
                        if (_cursor.isNull(_cursorIndexOfExpectStageDate)) {
                            _tmpExpectStageDate = null;
                        } else {
                            _tmpExpectStageDate = _cursor.getString(_cursorIndexOfExpectStageDate);
                        }
                        _result.setExpectStageDate(_tmpExpectStageDate);
                        final String _tmpCompanyType;
                        if (_cursor.isNull(_cursorIndexOfCompanyType)) {
                            _tmpCompanyType = null;
                        } else {
                            _tmpCompanyType = _cursor.getString(_cursorIndexOfCompanyType);
                        }
                        _result.setCompanyType(_tmpCompanyType);
                        final String _tmpSolutionsOffered;
                        if (_cursor.isNull(_cursorIndexOfSolutionsOffered)) {
                            _tmpSolutionsOffered = null;
                        } else {
                            _tmpSolutionsOffered = _cursor.getString(_cursorIndexOfSolutionsOffered);
                        }
                        _result.setSolutionsOffered(_tmpSolutionsOffered);
                        final String _tmpCustomDesc;
                        if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
                            _tmpCustomDesc = null;
                        } else {
                            _tmpCustomDesc = _cursor.getString(_cursorIndexOfCustomDesc);
                        }
                        _result.setCustomDesc(_tmpCustomDesc);
                        final String _tmpLeadPriority;
                        if (_cursor.isNull(_cursorIndexOfLeadPriority)) {
                            _tmpLeadPriority = null;
                        } else {
                            _tmpLeadPriority = _cursor.getString(_cursorIndexOfLeadPriority);
                        }
                        _result.setLeadPriority(_tmpLeadPriority);
                        final String _tmpManagementRemarks;
                        if (_cursor.isNull(_cursorIndexOfManagementRemarks)) {
                            _tmpManagementRemarks = null;
                        } else {
                            _tmpManagementRemarks = _cursor.getString(_cursorIndexOfManagementRemarks);
                        }
                        _result.setManagementRemarks(_tmpManagementRemarks);
                        // Prices, probability, urgency and scores are stored as text. Numeric use
                        // needs parsing at the caller, and null means the column was NULL.
                        final String _tmpUnitPrice;
                        if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
                            _tmpUnitPrice = null;
                        } else {
                            _tmpUnitPrice = _cursor.getString(_cursorIndexOfUnitPrice);
                        }
                        _result.setUnitPrice(_tmpUnitPrice);
                        final String _tmpProjectPrice;
                        if (_cursor.isNull(_cursorIndexOfProjectPrice)) {
                            _tmpProjectPrice = null;
                        } else {
                            _tmpProjectPrice = _cursor.getString(_cursorIndexOfProjectPrice);
                        }
                        _result.setProjectPrice(_tmpProjectPrice);
                        final String _tmpProbabilityClosure;
                        if (_cursor.isNull(_cursorIndexOfProbabilityClosure)) {
                            _tmpProbabilityClosure = null;
                        } else {
                            _tmpProbabilityClosure = _cursor.getString(_cursorIndexOfProbabilityClosure);
                        }
                        _result.setProbabilityClosure(_tmpProbabilityClosure);
                        final String _tmpUrgency;
                        if (_cursor.isNull(_cursorIndexOfUrgency)) {
                            _tmpUrgency = null;
                        } else {
                            _tmpUrgency = _cursor.getString(_cursorIndexOfUrgency);
                        }
                        _result.setUrgency(_tmpUrgency);
                        final String _tmpLeadScore;
                        if (_cursor.isNull(_cursorIndexOfLeadScore)) {
                            _tmpLeadScore = null;
                        } else {
                            _tmpLeadScore = _cursor.getString(_cursorIndexOfLeadScore);
                        }
                        _result.setLeadScore(_tmpLeadScore);
                        final String _tmpLeadScoreAvg;
                        if (_cursor.isNull(_cursorIndexOfLeadScoreAvg)) {
                            _tmpLeadScoreAvg = null;
                        } else {
                            _tmpLeadScoreAvg = _cursor.getString(_cursorIndexOfLeadScoreAvg);
                        }
                        _result.setLeadScoreAvg(_tmpLeadScoreAvg);
                        // These count and timeline fields are primitive ints, so NULL and 0 cannot
                        // be told apart after reading.
                        final int _tmpEstStartLicences;
                        _tmpEstStartLicences = _cursor.getInt(_cursorIndexOfEstStartLicences);
                        _result.setEstStartLicences(_tmpEstStartLicences);
                        final int _tmpExpcBillingStartTime;
                        _tmpExpcBillingStartTime = _cursor.getInt(_cursorIndexOfExpcBillingStartTime);
                        _result.setExpcBillingStartTime(_tmpExpcBillingStartTime);
                        final int _tmpPotential_users;
                        _tmpPotential_users = _cursor.getInt(_cursorIndexOfPotentialUsers);
                        _result.setPotential_users(_tmpPotential_users);
                        final int _tmpCustomsTimeline;
                        _tmpCustomsTimeline = _cursor.getInt(_cursorIndexOfCustomsTimeline);
                        _result.setCustomsTimeline(_tmpCustomsTimeline);
                        final int _tmpIsRead;
                        _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                        _result.setIsRead(_tmpIsRead);
                        // The isSelected column is stored as an integer and mapped to boolean: 0
                        // becomes false, and any other value, including negative ones, becomes
                        // true. NULL reads as 0 and so becomes false.
                        final boolean _tmpSelected;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfSelected);
                        _tmpSelected = _tmp_3 != 0;
                        _result.setSelected(_tmpSelected);
                    } else {
                        // With no matching row the LiveData emits null, so observers must handle a
                        // null value, for example after the lead is deleted.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path, including when a lookup or converter
                    // throws, so a failing refresh does not leak the cursor.
                    _cursor.close();
                }
            }

            // The statement is released only when this callable is collected, not after each
            // query, because the LiveData reruns call() on every table change and must reuse the
            // same bound statement each time. Releasing it earlier would hand the pooled query
            // object back while later refreshes still read from it.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Paged search over active 'E' leads of a user, matched by mobile number or name.
    @Override
    public DataSource.Factory<Integer, LeadListT> searchByUserAndText(final String user, final String mobileQuery, final String nameQuery) {
        // Each placeholder is wrapped in '%' wildcards, so a term matches anywhere inside the
        // column, not only as a prefix or whole value. An empty term gives '%%', which matches
        // every non-null value. The mobile and name terms are joined by OR, so a row passes when
        // either one matches.
        final String _sql = "SELECT *  FROM syvanor_list WHERE (users LIKE '%' || ? || '%' AND status =1 AND isCustomer ='E') AND (mobileNumber LIKE '%' || ? || '%' or name LIKE '%' || ? || '%') ORDER BY lastUpdateTime DESC ";
        final int _argCount = 3;
        // The statement is acquired once and shared by every data source this factory creates.
        // Each create() call reuses the same bound arguments, so the search terms are fixed for
        // the life of the factory.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Bind positions start at 1 and follow the order of the '?' marks in the SQL: user, then
        // mobile, then name. Reordering the placeholders without also moving these binds would
        // silently swap the filters.
        int _argIndex = 1;
        // When a search term is null, NULL is bound in its place. Concatenating NULL with '%'
        // gives NULL, and LIKE NULL is never true, so a null term excludes its side of the match
        // rather than matching everything. A null user filters out every row.
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        _argIndex = 2;
        if (mobileQuery == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mobileQuery);
        }
        _argIndex = 3;
        if (nameQuery == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nameQuery);
        }
        // The paging library calls create() again each time the data is invalidated. Every call
        // yields a fresh source over the same query, so a new search needs a new factory.
        return new DataSource.Factory<Integer, LeadListT>() {
            @Override
            public LimitOffsetDataSource<LeadListT> create() {
                // The "syvanor_list" table name passed here is the table watched for
                // invalidation. A write to that table makes the current source invalid, and the
                // list then reloads through create().
                return new LimitOffsetDataSource<LeadListT>(LeadListDaoImpl.getDatabase(LeadListDaoImpl.this), _statement, false, true, "syvanor_list") {
                    @Override
                    public List<LeadListT> convertRows(Cursor cursor) {
                        // Column indexes are looked up by name, once per page, before the row loop
                        // starts. getColumnIndexOrThrow throws if a column is absent, so a renamed
                        // or dropped column fails here rather than reading the wrong data.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        final int _cursorIndexOfLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "leadId");
                        final int _cursorIndexOfCustType = CursorUtil.getColumnIndexOrThrow(cursor, "custType");
                        final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
                        final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
                        final int _cursorIndexOfStageApproved = CursorUtil.getColumnIndexOrThrow(cursor, "stageApproved");
                        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
                        final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
                        final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
                        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                        final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
                        final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
                        final int _cursorIndexOfLeadContacts = CursorUtil.getColumnIndexOrThrow(cursor, "leadContacts");
                        final int _cursorIndexOfPcvcStatus = CursorUtil.getColumnIndexOrThrow(cursor, "pcvcStatus");
                        final int _cursorIndexOfMerStatus = CursorUtil.getColumnIndexOrThrow(cursor, "merStatus");
                        final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
                        final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(cursor, "policyId");
                        final int _cursorIndexOfPcvcSummary = CursorUtil.getColumnIndexOrThrow(cursor, "pcvcSummary");
                        final int _cursorIndexOfMerSummary = CursorUtil.getColumnIndexOrThrow(cursor, "merSummary");
                        final int _cursorIndexOfEpiID = CursorUtil.getColumnIndexOrThrow(cursor, "epiID");
                        final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(cursor, "designation");
                        final int _cursorIndexOfIsCustomer = CursorUtil.getColumnIndexOrThrow(cursor, "isCustomer");
                        final int _cursorIndexOfFbLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "fbLeadId");
                        final int _cursorIndexOfPoolCreator = CursorUtil.getColumnIndexOrThrow(cursor, "poolCreator");
                        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(cursor, "mobileNumber");
                        final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(cursor, "altNumber");
                        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                        final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(cursor, "leadStageId");
                        final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(cursor, "leadSource");
                        final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(cursor, "appointmentDate");
                        final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(cursor, "companyName");
                        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                        final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
                        final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
                        final int _cursorIndexOfLeadData = CursorUtil.getColumnIndexOrThrow(cursor, "leadData");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "remarks");
                        final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(cursor, "remoteFile");
                        final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(cursor, "localFile");
                        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
                        final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(cursor, "mssg");
                        final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
                        final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
                        final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedName");
                        final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(cursor, "accuracy");
                        final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
                        final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(cursor, "labelId");
                        final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(cursor, "labelName");
                        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                        final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(cursor, "parentName");
                        final int _cursorIndexOfProspectId = CursorUtil.getColumnIndexOrThrow(cursor, "prospectId");
                        final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(cursor, "isGeoTag");
                        final int _cursorIndexOfLeadType = CursorUtil.getColumnIndexOrThrow(cursor, "leadType");
                        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
                        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
                        final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayDate");
                        final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayAmt");
                        final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(cursor, "followupDate");
                        final int _cursorIndexOfExpectStage = CursorUtil.getColumnIndexOrThrow(cursor, "expectStage");
                        final int _cursorIndexOfExpectStageDate = CursorUtil.getColumnIndexOrThrow(cursor, "expectStageDate");
                        final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(cursor, "companyType");
                        final int _cursorIndexOfSolutionsOffered = CursorUtil.getColumnIndexOrThrow(cursor, "solutionsOffered");
                        final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(cursor, "customDesc");
                        final int _cursorIndexOfLeadPriority = CursorUtil.getColumnIndexOrThrow(cursor, "leadPriority");
                        final int _cursorIndexOfManagementRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "managementRemarks");
                        final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(cursor, "unitPrice");
                        final int _cursorIndexOfProjectPrice = CursorUtil.getColumnIndexOrThrow(cursor, "projectPrice");
                        final int _cursorIndexOfProbabilityClosure = CursorUtil.getColumnIndexOrThrow(cursor, "probabilityClosure");
                        final int _cursorIndexOfUrgency = CursorUtil.getColumnIndexOrThrow(cursor, "urgency");
                        final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(cursor, "leadScore");
                        final int _cursorIndexOfLeadScoreAvg = CursorUtil.getColumnIndexOrThrow(cursor, "leadScoreAvg");
                        final int _cursorIndexOfEstStartLicences = CursorUtil.getColumnIndexOrThrow(cursor, "estStartLicences");
                        final int _cursorIndexOfExpcBillingStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "expcBillingStartTime");
                        // The column is named "potential_users" with an underscore. This name
                        // differs from the camel-case pattern of the other column names and must
                        // match the table exactly.
                        final int _cursorIndexOfPotentialUsers = CursorUtil.getColumnIndexOrThrow(cursor, "potential_users");
                        final int _cursorIndexOfCustomsTimeline = CursorUtil.getColumnIndexOrThrow(cursor, "customsTimeline");
                        final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
                        final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
                        // The list is sized from the cursor's row count, which for a paged query
                        // is at most one page of rows.
                        final List<LeadListT> _result = new ArrayList<LeadListT>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final LeadListT _item;
                            _item = new LeadListT();
                            // _id is read as a nullable Integer, so a NULL in the column reaches
                            // the entity as null rather than 0.
                            final Integer _tmp;
                            if (cursor.isNull(_cursorIndexOfId)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getInt(_cursorIndexOfId);
                            }
                            _item.set_id(_tmp);
                            final String _tmpLeadId;
                            if (cursor.isNull(_cursorIndexOfLeadId)) {
                                _tmpLeadId = null;
                            } else {
                                _tmpLeadId = cursor.getString(_cursorIndexOfLeadId);
                            }
                            _item.setLeadId(_tmpLeadId);
                            final int _tmpCustType;
                            // Primitive int, long and double columns are read without an isNull
                            // check. A NULL stored in these columns arrives as 0 or 0.0, and it
                            // cannot be told apart from a stored zero.
                            _tmpCustType = cursor.getInt(_cursorIndexOfCustType);
                            _item.setCustType(_tmpCustType);
                            final String _tmp_1;
                            if (cursor.isNull(_cursorIndexOfUsers)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getString(_cursorIndexOfUsers);
                            }
                            // users is stored as a single string and expanded into a list by
                            // StringListConverter. The query's LIKE test works on that stored
                            // string, not on the expanded list.
                            _item.setUsers(StringListConverter.toStringList(_tmp_1));
                            final int _tmpIsSync;
                            _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
                            _item.setIsSync(_tmpIsSync);
                            final int _tmpStageApproved;
                            _tmpStageApproved = cursor.getInt(_cursorIndexOfStageApproved);
                            _item.setStageApproved(_tmpStageApproved);
                            final String _tmpCreatedBy;
                            if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                                _tmpCreatedBy = null;
                            } else {
                                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
                            }
                            _item.setCreatedBy(_tmpCreatedBy);
                            final String _tmpModifiedBy;
                            if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                                _tmpModifiedBy = null;
                            } else {
                                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
                            }
                            _item.setModifiedBy(_tmpModifiedBy);
                            final String _tmpOwnerUserId;
                            if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                                _tmpOwnerUserId = null;
                            } else {
                                _tmpOwnerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
                            }
                            _item.setOwnerUserId(_tmpOwnerUserId);
                            final long _tmpCreatedDate;
                            _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
                            _item.setCreatedDate(_tmpCreatedDate);
                            final long _tmpLastUpdateTime;
                            _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
                            _item.setLastUpdateTime(_tmpLastUpdateTime);
                            final String _tmp_2;
                            if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getString(_cursorIndexOfServerLatestTime);
                            }
                            // serverLatestTime is kept as text and converted to a date by
                            // DateConverters. A NULL column passes null into the converter.
                            _item.setServerLatestTime(DateConverters.stringToDate(_tmp_2));
                            final String _tmp_3;
                            if (cursor.isNull(_cursorIndexOfLeadContacts)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = cursor.getString(_cursorIndexOfLeadContacts);
                            }
                            // leadContacts is stored as serialized text and rebuilt into a list by
                            // LeadContactConverter.
                            _item.setLeadContacts(LeadContactConverter.toLeadList(_tmp_3));
                            final int _tmpPcvcStatus;
                            _tmpPcvcStatus = cursor.getInt(_cursorIndexOfPcvcStatus);
                            _item.setPcvcStatus(_tmpPcvcStatus);
                            final int _tmpMerStatus;
                            _tmpMerStatus = cursor.getInt(_cursorIndexOfMerStatus);
                            _item.setMerStatus(_tmpMerStatus);
                            final String _tmpApplicationId;
                            if (cursor.isNull(_cursorIndexOfApplicationId)) {
                                _tmpApplicationId = null;
                            } else {
                                _tmpApplicationId = cursor.getString(_cursorIndexOfApplicationId);
                            }
                            _item.setApplicationId(_tmpApplicationId);
                            final String _tmpPolicyId;
                            if (cursor.isNull(_cursorIndexOfPolicyId)) {
                                _tmpPolicyId = null;
                            } else {
                                _tmpPolicyId = cursor.getString(_cursorIndexOfPolicyId);
                            }
                            _item.setPolicyId(_tmpPolicyId);
                            final String _tmpPcvcSummary;
                            if (cursor.isNull(_cursorIndexOfPcvcSummary)) {
                                _tmpPcvcSummary = null;
                            } else {
                                _tmpPcvcSummary = cursor.getString(_cursorIndexOfPcvcSummary);
                            }
                            _item.setPcvcSummary(_tmpPcvcSummary);
                            final String _tmpMerSummary;
                            if (cursor.isNull(_cursorIndexOfMerSummary)) {
                                _tmpMerSummary = null;
                            } else {
                                _tmpMerSummary = cursor.getString(_cursorIndexOfMerSummary);
                            }
                            _item.setMerSummary(_tmpMerSummary);
                            final String _tmpEpiID;
                            if (cursor.isNull(_cursorIndexOfEpiID)) {
                                _tmpEpiID = null;
                            } else {
                                _tmpEpiID = cursor.getString(_cursorIndexOfEpiID);
                            }
                            _item.setEpiID(_tmpEpiID);
                            final String _tmpDesignation;
                            if (cursor.isNull(_cursorIndexOfDesignation)) {
                                _tmpDesignation = null;
                            } else {
                                _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
                            }
                            _item.setDesignation(_tmpDesignation);
                            final String _tmpIsCustomer;
                            if (cursor.isNull(_cursorIndexOfIsCustomer)) {
                                _tmpIsCustomer = null;
                            } else {
                                _tmpIsCustomer = cursor.getString(_cursorIndexOfIsCustomer);
                            }
                            _item.setIsCustomer(_tmpIsCustomer);
                            final String _tmpFbLeadId;
                            if (cursor.isNull(_cursorIndexOfFbLeadId)) {
                                _tmpFbLeadId = null;
                            } else {
                                _tmpFbLeadId = cursor.getString(_cursorIndexOfFbLeadId);
                            }
                            _item.setFbLeadId(_tmpFbLeadId);
                            final String _tmpPoolCreator;
                            if (cursor.isNull(_cursorIndexOfPoolCreator)) {
                                _tmpPoolCreator = null;
                            } else {
                                _tmpPoolCreator = cursor.getString(_cursorIndexOfPoolCreator);
                            }
                            _item.setPoolCreator(_tmpPoolCreator);
                            final String _tmpOwnerId;
                            if (cursor.isNull(_cursorIndexOfOwnerId)) {
                                _tmpOwnerId = null;
                            } else {
                                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
                            }
                            _item.setOwnerId(_tmpOwnerId);
                            final String _tmpProjectId;
                            if (cursor.isNull(_cursorIndexOfProjectId)) {
                                _tmpProjectId = null;
                            } else {
                                _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
                            }
                            _item.setProjectId(_tmpProjectId);
                            final String _tmpName;
                            if (cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = cursor.getString(_cursorIndexOfName);
                            }
                            _item.setName(_tmpName);
                            final String _tmpMobileNumber;
                            if (cursor.isNull(_cursorIndexOfMobileNumber)) {
                                _tmpMobileNumber = null;
                            } else {
                                _tmpMobileNumber = cursor.getString(_cursorIndexOfMobileNumber);
                            }
                            _item.setMobileNumber(_tmpMobileNumber);
                            final String _tmpAltNumber;
                            if (cursor.isNull(_cursorIndexOfAltNumber)) {
                                _tmpAltNumber = null;
                            } else {
                                _tmpAltNumber = cursor.getString(_cursorIndexOfAltNumber);
                            }
                            _item.setAltNumber(_tmpAltNumber);
                            final String _tmpAddress;
                            if (cursor.isNull(_cursorIndexOfAddress)) {
                                _tmpAddress = null;
                            } else {
                                _tmpAddress = cursor.getString(_cursorIndexOfAddress);
                            }
                            _item.setAddress(_tmpAddress);
                            final String _tmpLeadStageId;
                            if (cursor.isNull(_cursorIndexOfLeadStageId)) {
                                _tmpLeadStageId = null;
                            } else {
                                _tmpLeadStageId = cursor.getString(_cursorIndexOfLeadStageId);
                            }
                            _item.setLeadStageId(_tmpLeadStageId);
                            final String _tmpLeadSource;
                            if (cursor.isNull(_cursorIndexOfLeadSource)) {
                                _tmpLeadSource = null;
                            } else {
                                _tmpLeadSource = cursor.getString(_cursorIndexOfLeadSource);
                            }
                            _item.setLeadSource(_tmpLeadSource);
                            final String _tmpAppointmentDate;
                            if (cursor.isNull(_cursorIndexOfAppointmentDate)) {
                                _tmpAppointmentDate = null;
                            } else {
                                _tmpAppointmentDate = cursor.getString(_cursorIndexOfAppointmentDate);
                            }
                            _item.setAppointmentDate(_tmpAppointmentDate);
                            final String _tmpCompanyName;
                            if (cursor.isNull(_cursorIndexOfCompanyName)) {
                                _tmpCompanyName = null;
                            } else {
                                _tmpCompanyName = cursor.getString(_cursorIndexOfCompanyName);
                            }
                            _item.setCompanyName(_tmpCompanyName);
                            final String _tmpEmail;
                            if (cursor.isNull(_cursorIndexOfEmail)) {
                                _tmpEmail = null;
                            } else {
                                _tmpEmail = cursor.getString(_cursorIndexOfEmail);
                            }
                            _item.setEmail(_tmpEmail);
                            final String _tmpLat;
                            if (cursor.isNull(_cursorIndexOfLat)) {
                                _tmpLat = null;
                            } else {
                                _tmpLat = cursor.getString(_cursorIndexOfLat);
                            }
                            _item.setLat(_tmpLat);
                            final String _tmpLon;
                            if (cursor.isNull(_cursorIndexOfLon)) {
                                _tmpLon = null;
                            } else {
                                _tmpLon = cursor.getString(_cursorIndexOfLon);
                            }
                            _item.setLon(_tmpLon);
                            final String _tmpLeadData;
                            if (cursor.isNull(_cursorIndexOfLeadData)) {
                                _tmpLeadData = null;
                            } else {
                                _tmpLeadData = cursor.getString(_cursorIndexOfLeadData);
                            }
                            _item.setLeadData(_tmpLeadData);
                            // The query filters on status = 1, but status is read here as a
                            // string. The value therefore comes back as text, such as "1", in
                            // whatever form SQLite returns it for getString.
                            final String _tmpStatus;
                            if (cursor.isNull(_cursorIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
                            }
                            _item.setStatus(_tmpStatus);
                            final String _tmpRemarks;
                            if (cursor.isNull(_cursorIndexOfRemarks)) {
                                _tmpRemarks = null;
                            } else {
                                _tmpRemarks = cursor.getString(_cursorIndexOfRemarks);
                            }
                            _item.setRemarks(_tmpRemarks);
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
                            final String _tmpMssg;
                            if (cursor.isNull(_cursorIndexOfMssg)) {
                                _tmpMssg = null;
                            } else {
                                _tmpMssg = cursor.getString(_cursorIndexOfMssg);
                            }
                            _item.setMssg(_tmpMssg);
                            final int _tmpFileType;
                            _tmpFileType = cursor.getInt(_cursorIndexOfFileType);
                            _item.setFileType(_tmpFileType);
                            final String _tmpCreatedName;
                            if (cursor.isNull(_cursorIndexOfCreatedName)) {
                                _tmpCreatedName = null;
                            } else {
                                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
                            }
                            _item.setCreatedName(_tmpCreatedName);
                            final String _tmpModifiedName;
                            if (cursor.isNull(_cursorIndexOfModifiedName)) {
                                _tmpModifiedName = null;
                            } else {
                                _tmpModifiedName = cursor.getString(_cursorIndexOfModifiedName);
                            }
                            _item.setModifiedName(_tmpModifiedName);
                            final String _tmpAccuracy;
                            if (cursor.isNull(_cursorIndexOfAccuracy)) {
                                _tmpAccuracy = null;
                            } else {
                                _tmpAccuracy = cursor.getString(_cursorIndexOfAccuracy);
                            }
                            _item.setAccuracy(_tmpAccuracy);
                            final String _tmpProvider;
                            if (cursor.isNull(_cursorIndexOfProvider)) {
                                _tmpProvider = null;
                            } else {
                                _tmpProvider = cursor.getString(_cursorIndexOfProvider);
                            }
                            _item.setProvider(_tmpProvider);
                            final String _tmpLabelId;
                            if (cursor.isNull(_cursorIndexOfLabelId)) {
                                _tmpLabelId = null;
                            } else {
                                _tmpLabelId = cursor.getString(_cursorIndexOfLabelId);
                            }
                            _item.setLabelId(_tmpLabelId);
                            final String _tmpLabelName;
                            if (cursor.isNull(_cursorIndexOfLabelName)) {
                                _tmpLabelName = null;
                            } else {
                                _tmpLabelName = cursor.getString(_cursorIndexOfLabelName);
                            }
                            _item.setLabelName(_tmpLabelName);
                            final String _tmpParentId;
                            if (cursor.isNull(_cursorIndexOfParentId)) {
                                _tmpParentId = null;
                            } else {
                                _tmpParentId = cursor.getString(_cursorIndexOfParentId);
                            }
                            _item.setParentId(_tmpParentId);
                            final String _tmpParentName;
                            if (cursor.isNull(_cursorIndexOfParentName)) {
                                _tmpParentName = null;
                            } else {
                                _tmpParentName = cursor.getString(_cursorIndexOfParentName);
                            }
                            _item.setParentName(_tmpParentName);
                            final String _tmpProspectId;
                            if (cursor.isNull(_cursorIndexOfProspectId)) {
                                _tmpProspectId = null;
                            } else {
                                _tmpProspectId = cursor.getString(_cursorIndexOfProspectId);
                            }
                            _item.setProspectId(_tmpProspectId);
                            final int _tmpIsGeoTag;
                            _tmpIsGeoTag = cursor.getInt(_cursorIndexOfIsGeoTag);
                            _item.setIsGeoTag(_tmpIsGeoTag);
                            final int _tmpLeadType;
                            _tmpLeadType = cursor.getInt(_cursorIndexOfLeadType);
                            _item.setLeadType(_tmpLeadType);
                            final int _tmpAmount;
                            _tmpAmount = cursor.getInt(_cursorIndexOfAmount);
                            _item.setAmount(_tmpAmount);
                            // distance is read as a double, so a NULL column gives 0.0.
                            final double _tmpDistance;
                            _tmpDistance = cursor.getDouble(_cursorIndexOfDistance);
                            _item.setDistance(_tmpDistance);
                            final String _tmpPromiseToPayDate;
                            if (cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                                _tmpPromiseToPayDate = null;
                            } else {
                                _tmpPromiseToPayDate = cursor.getString(_cursorIndexOfPromiseToPayDate);
                            }
                            _item.setPromiseToPayDate(_tmpPromiseToPayDate);
                            final String _tmpPromiseToPayAmt;
                            if (cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                                _tmpPromiseToPayAmt = null;
                            } else {
                                _tmpPromiseToPayAmt = cursor.getString(_cursorIndexOfPromiseToPayAmt);
                            }
                            _item.setPromiseToPayAmt(_tmpPromiseToPayAmt);
                            final String _tmpFollowupDate;
                            if (cursor.isNull(_cursorIndexOfFollowupDate)) {
                                _tmpFollowupDate = null;
                            } else {
                                _tmpFollowupDate = cursor.getString(_cursorIndexOfFollowupDate);
                            }
                            _item.setFollowupDate(_tmpFollowupDate);
                            final String _tmpExpectStage;
                            if (cursor.isNull(_cursorIndexOfExpectStage)) {
                                _tmpExpectStage = null;
                            } else {
                                _tmpExpectStage = cursor.getString(_cursorIndexOfExpectStage);
                            }
                            _item.setExpectStage(_tmpExpectStage);
                            final String _tmpExpectStageDate;
                            if (cursor.isNull(_cursorIndexOfExpectStageDate)) {
                                _tmpExpectStageDate = null;
                            } else {
                                _tmpExpectStageDate = cursor.getString(_cursorIndexOfExpectStageDate);
                            }
                            _item.setExpectStageDate(_tmpExpectStageDate);
                            final String _tmpCompanyType;
                            if (cursor.isNull(_cursorIndexOfCompanyType)) {
                                _tmpCompanyType = null;
                            } else {
                                _tmpCompanyType = cursor.getString(_cursorIndexOfCompanyType);
                            }
                            _item.setCompanyType(_tmpCompanyType);
                            final String _tmpSolutionsOffered;
                            if (cursor.isNull(_cursorIndexOfSolutionsOffered)) {
                                _tmpSolutionsOffered = null;
                            } else {
                                _tmpSolutionsOffered = cursor.getString(_cursorIndexOfSolutionsOffered);
                            }
                            _item.setSolutionsOffered(_tmpSolutionsOffered);
                            final String _tmpCustomDesc;
                            if (cursor.isNull(_cursorIndexOfCustomDesc)) {
                                _tmpCustomDesc = null;
                            } else {
                                _tmpCustomDesc = cursor.getString(_cursorIndexOfCustomDesc);
                            }
                            _item.setCustomDesc(_tmpCustomDesc);
                            final String _tmpLeadPriority;
                            if (cursor.isNull(_cursorIndexOfLeadPriority)) {
                                _tmpLeadPriority = null;
                            } else {
                                _tmpLeadPriority = cursor.getString(_cursorIndexOfLeadPriority);
                            }
                            _item.setLeadPriority(_tmpLeadPriority);
                            final String _tmpManagementRemarks;
                            if (cursor.isNull(_cursorIndexOfManagementRemarks)) {
                                _tmpManagementRemarks = null;
                            } else {
                                _tmpManagementRemarks = cursor.getString(_cursorIndexOfManagementRemarks);
                            }
                            _item.setManagementRemarks(_tmpManagementRemarks);
                            final String _tmpUnitPrice;
                            if (cursor.isNull(_cursorIndexOfUnitPrice)) {
                                _tmpUnitPrice = null;
                            } else {
                                _tmpUnitPrice = cursor.getString(_cursorIndexOfUnitPrice);
                            }
                            _item.setUnitPrice(_tmpUnitPrice);
                            final String _tmpProjectPrice;
                            if (cursor.isNull(_cursorIndexOfProjectPrice)) {
                                _tmpProjectPrice = null;
                            } else {
                                _tmpProjectPrice = cursor.getString(_cursorIndexOfProjectPrice);
                            }
                            _item.setProjectPrice(_tmpProjectPrice);
                            final String _tmpProbabilityClosure;
                            if (cursor.isNull(_cursorIndexOfProbabilityClosure)) {
                                _tmpProbabilityClosure = null;
                            } else {
                                _tmpProbabilityClosure = cursor.getString(_cursorIndexOfProbabilityClosure);
                            }
                            _item.setProbabilityClosure(_tmpProbabilityClosure);
                            final String _tmpUrgency;
                            if (cursor.isNull(_cursorIndexOfUrgency)) {
                                _tmpUrgency = null;
                            } else {
                                _tmpUrgency = cursor.getString(_cursorIndexOfUrgency);
                            }
                            _item.setUrgency(_tmpUrgency);
                            final String _tmpLeadScore;
                            if (cursor.isNull(_cursorIndexOfLeadScore)) {
                                _tmpLeadScore = null;
                            } else {
                                _tmpLeadScore = cursor.getString(_cursorIndexOfLeadScore);
                            }
                            _item.setLeadScore(_tmpLeadScore);
                            final String _tmpLeadScoreAvg;
                            if (cursor.isNull(_cursorIndexOfLeadScoreAvg)) {
                                _tmpLeadScoreAvg = null;
                            } else {
                                _tmpLeadScoreAvg = cursor.getString(_cursorIndexOfLeadScoreAvg);
                            }
                            _item.setLeadScoreAvg(_tmpLeadScoreAvg);
                            final int _tmpEstStartLicences;
                            _tmpEstStartLicences = cursor.getInt(_cursorIndexOfEstStartLicences);
                            _item.setEstStartLicences(_tmpEstStartLicences);
                            final int _tmpExpcBillingStartTime;
                            _tmpExpcBillingStartTime = cursor.getInt(_cursorIndexOfExpcBillingStartTime);
                            _item.setExpcBillingStartTime(_tmpExpcBillingStartTime);
                            final int _tmpPotential_users;
                            _tmpPotential_users = cursor.getInt(_cursorIndexOfPotentialUsers);
                            _item.setPotential_users(_tmpPotential_users);
                            final int _tmpCustomsTimeline;
                            _tmpCustomsTimeline = cursor.getInt(_cursorIndexOfCustomsTimeline);
                            _item.setCustomsTimeline(_tmpCustomsTimeline);
                            final int _tmpIsRead;
                            _tmpIsRead = cursor.getInt(_cursorIndexOfIsRead);
                            _item.setIsRead(_tmpIsRead);
                            // isSelected is stored as an integer. Any nonzero value becomes true,
                            // and zero or NULL becomes false.
                            final boolean _tmpIsSelected;
                            final int _tmp_4;
                            _tmp_4 = cursor.getInt(_cursorIndexOfIsSelected);
                            _tmpIsSelected = _tmp_4 != 0;
                            _item.setSelected(_tmpIsSelected);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

  // Live list of active (status 1) leads whose appointment falls on the given date.
  @Override
  public LiveData<List<LeadListT>> getByAppointmentDate(final String date) {
    // Both filters are part of the SQL, so a caller gets only rows with that exact appointmentDate
    // string and status 1; rows with any other status never reach the mapping loop below.
    final String _sql = "SELECT * FROM syvanor_list WHERE appointmentDate = ? AND status =1";
    // The second argument is the number of bind placeholders and must match the count of "?" in
    // the SQL (here one); the statement is taken from Room's shared pool and has to be released
    // when no longer used.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date is bound as SQL NULL, and "appointmentDate = NULL" is never true in SQLite, so a
    // null argument yields an empty list rather than rows with no appointment date.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // The LiveData re-runs call() whenever Room's invalidation tracker sees a write to
    // syvanor_list. The false flag means the query is not wrapped in a transaction. Writes to
    // other tables do not refresh this list.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"syvanor_list"}, false, new Callable<List<LeadListT>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<LeadListT> call() {
        // The false argument runs the query without cancellation support, and the null argument
        // passes no cancellation signal. The cursor is closed in the finally block even when
        // mapping throws.
        final Cursor _cursor = DBUtil.query(LeadListDaoImpl.getDatabase(LeadListDaoImpl.this), _statement, false, null);
        try {
          // Column positions are looked up by name once per query rather than once per row.
          // getColumnIndexOrThrow fails at once if the table lacks any listed column, so a renamed
          // column in LeadListT breaks this query immediately.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfLeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadId");
          final int _cursorIndexOfCustType = CursorUtil.getColumnIndexOrThrow(_cursor, "custType");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfStageApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "stageApproved");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOfLeadContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "leadContacts");
          final int _cursorIndexOfPcvcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pcvcStatus");
          final int _cursorIndexOfMerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "merStatus");
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(_cursor, "policyId");
          final int _cursorIndexOfPcvcSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "pcvcSummary");
          final int _cursorIndexOfMerSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "merSummary");
          final int _cursorIndexOfEpiID = CursorUtil.getColumnIndexOrThrow(_cursor, "epiID");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfIsCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomer");
          final int _cursorIndexOfFbLeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbLeadId");
          final int _cursorIndexOfPoolCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "poolCreator");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
          final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "altNumber");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadStageId");
          final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(_cursor, "leadSource");
          final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentDate");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfLeadData = CursorUtil.getColumnIndexOrThrow(_cursor, "leadData");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteFile");
          final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "localFile");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(_cursor, "mssg");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
          final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedName");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
          final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "labelName");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentName");
          final int _cursorIndexOfProspectId = CursorUtil.getColumnIndexOrThrow(_cursor, "prospectId");
          final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(_cursor, "isGeoTag");
          final int _cursorIndexOfLeadType = CursorUtil.getColumnIndexOrThrow(_cursor, "leadType");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "promiseToPayDate");
          final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "promiseToPayAmt");
          final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followupDate");
          final int _cursorIndexOfExpectStage = CursorUtil.getColumnIndexOrThrow(_cursor, "expectStage");
          final int _cursorIndexOfExpectStageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expectStageDate");
          final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyType");
          final int _cursorIndexOfSolutionsOffered = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionsOffered");
          final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "customDesc");
          final int _cursorIndexOfLeadPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "leadPriority");
          final int _cursorIndexOfManagementRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "managementRemarks");
          final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
          final int _cursorIndexOfProjectPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "projectPrice");
          final int _cursorIndexOfProbabilityClosure = CursorUtil.getColumnIndexOrThrow(_cursor, "probabilityClosure");
          final int _cursorIndexOfUrgency = CursorUtil.getColumnIndexOrThrow(_cursor, "urgency");
          final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScore");
          final int _cursorIndexOfLeadScoreAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScoreAvg");
          final int _cursorIndexOfEstStartLicences = CursorUtil.getColumnIndexOrThrow(_cursor, "estStartLicences");
          final int _cursorIndexOfExpcBillingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expcBillingStartTime");
          // The column name here is "potential_users" while the field is set through
          // setPotential_users; the string must match the table's column name exactly, not the
          // Java field name.
          final int _cursorIndexOfPotentialUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "potential_users");
          final int _cursorIndexOfCustomsTimeline = CursorUtil.getColumnIndexOrThrow(_cursor, "customsTimeline");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          // The column is named "isSelected" but is stored through setSelected; the index variable
          // follows the setter's name, not the column's.
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          // The cursor's row count is used as the starting capacity, so the list does not need to
          // grow while rows are added.
          final List<LeadListT> _result = new ArrayList<LeadListT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LeadListT _item;
            _item = new LeadListT();
            // _id is read as a nullable Integer, so a row with a NULL id maps to a null id instead
            // of 0.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfId);
            }
            _item.set_id(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLeadId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLeadId);
            }
            _item.setLeadId(_tmp_1);
            // Primitive int columns such as custType are read without a null check; a NULL value
            // in the database is read by getInt as 0.
            _item.setCustType(_cursor.getInt(_cursorIndexOfCustType));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUsers);
            }
            // The users column holds a serialized string that StringListConverter turns into a
            // list. A NULL column passes null into the converter, so the result for a missing
            // value depends on that converter.
            _item.setUsers(StringListConverter.toStringList(_tmp_3));
            _item.setIsSync(_cursor.getInt(_cursorIndexOfIsSync));
            _item.setStageApproved(_cursor.getInt(_cursorIndexOfStageApproved));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            _item.setCreatedBy(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            _item.setModifiedBy(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfOwnerUserId);
            }
            _item.setOwnerUserId(_tmp_6);
            // createdDate and lastUpdateTime are read as longs without a null check, so a NULL
            // stored value becomes 0.
            _item.setCreatedDate(_cursor.getLong(_cursorIndexOfCreatedDate));
            _item.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            // serverLatestTime is stored as text and turned into a date by DateConverters; a NULL
            // column hands null to the converter.
            _item.setServerLatestTime(DateConverters.stringToDate(_tmp_8));
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfLeadContacts)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfLeadContacts);
            }
            // leadContacts is stored as a single serialized string and expanded by
            // LeadContactConverter into the contacts list.
            _item.setLeadContacts(LeadContactConverter.toLeadList(_tmp_10));
            _item.setPcvcStatus(_cursor.getInt(_cursorIndexOfPcvcStatus));
            _item.setMerStatus(_cursor.getInt(_cursorIndexOfMerStatus));
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfApplicationId)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfApplicationId);
            }
            _item.setApplicationId(_tmp_11);
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfPolicyId)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfPolicyId);
            }
            _item.setPolicyId(_tmp_12);
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfPcvcSummary)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfPcvcSummary);
            }
            _item.setPcvcSummary(_tmp_13);
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfMerSummary)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfMerSummary);
            }
            _item.setMerSummary(_tmp_14);
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfEpiID)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfEpiID);
            }
            _item.setEpiID(_tmp_15);
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfDesignation);
            }
            _item.setDesignation(_tmp_16);
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfIsCustomer)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfIsCustomer);
            }
            _item.setIsCustomer(_tmp_17);
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfFbLeadId)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfFbLeadId);
            }
            _item.setFbLeadId(_tmp_18);
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfPoolCreator)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfPoolCreator);
            }
            _item.setPoolCreator(_tmp_19);
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _item.setOwnerId(_tmp_20);
            final String _tmp_21;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmp_21);
            final String _tmp_22;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmp_22);
            final String _tmp_23;
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getString(_cursorIndexOfMobileNumber);
            }
            _item.setMobileNumber(_tmp_23);
            final String _tmp_24;
            if (_cursor.isNull(_cursorIndexOfAltNumber)) {
              _tmp_24 = null;
            } else {
              _tmp_24 = _cursor.getString(_cursorIndexOfAltNumber);
            }
            _item.setAltNumber(_tmp_24);
            final String _tmp_25;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmp_25 = null;
            } else {
              _tmp_25 = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmp_25);
            final String _tmp_26;
            if (_cursor.isNull(_cursorIndexOfLeadStageId)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getString(_cursorIndexOfLeadStageId);
            }
            _item.setLeadStageId(_tmp_26);
            final String _tmp_27;
            if (_cursor.isNull(_cursorIndexOfLeadSource)) {
              _tmp_27 = null;
            } else {
              _tmp_27 = _cursor.getString(_cursorIndexOfLeadSource);
            }
            _item.setLeadSource(_tmp_27);
            final String _tmp_28;
            if (_cursor.isNull(_cursorIndexOfAppointmentDate)) {
              _tmp_28 = null;
            } else {
              _tmp_28 = _cursor.getString(_cursorIndexOfAppointmentDate);
            }
            _item.setAppointmentDate(_tmp_28);
            final String _tmp_29;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmp_29 = null;
            } else {
              _tmp_29 = _cursor.getString(_cursorIndexOfCompanyName);
            }
            _item.setCompanyName(_tmp_29);
            final String _tmp_30;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmp_30 = null;
            } else {
              _tmp_30 = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmp_30);
            final String _tmp_31;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmp_31 = null;
            } else {
              _tmp_31 = _cursor.getString(_cursorIndexOfLat);
            }
            _item.setLat(_tmp_31);
            final String _tmp_32;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmp_32 = null;
            } else {
              _tmp_32 = _cursor.getString(_cursorIndexOfLon);
            }
            _item.setLon(_tmp_32);
            final String _tmp_33;
            if (_cursor.isNull(_cursorIndexOfLeadData)) {
              _tmp_33 = null;
            } else {
              _tmp_33 = _cursor.getString(_cursorIndexOfLeadData);
            }
            _item.setLeadData(_tmp_33);
            final String _tmp_34;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_34 = null;
            } else {
              _tmp_34 = _cursor.getString(_cursorIndexOfStatus);
            }
            // status is compared with the integer 1 in the WHERE clause but read back here as a
            // String, so every row returned by this query carries the text form of that value.
            _item.setStatus(_tmp_34);
            final String _tmp_35;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmp_35 = null;
            } else {
              _tmp_35 = _cursor.getString(_cursorIndexOfRemarks);
            }
            _item.setRemarks(_tmp_35);
            final String _tmp_36;
            if (_cursor.isNull(_cursorIndexOfRemoteFile)) {
              _tmp_36 = null;
            } else {
              _tmp_36 = _cursor.getString(_cursorIndexOfRemoteFile);
            }
            _item.setRemoteFile(_tmp_36);
            final String _tmp_37;
            if (_cursor.isNull(_cursorIndexOfLocalFile)) {
              _tmp_37 = null;
            } else {
              _tmp_37 = _cursor.getString(_cursorIndexOfLocalFile);
            }
            _item.setLocalFile(_tmp_37);
            final String _tmp_38;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmp_38 = null;
            } else {
              _tmp_38 = _cursor.getString(_cursorIndexOfFileName);
            }
            _item.setFileName(_tmp_38);
            final String _tmp_39;
            if (_cursor.isNull(_cursorIndexOfMssg)) {
              _tmp_39 = null;
            } else {
              _tmp_39 = _cursor.getString(_cursorIndexOfMssg);
            }
            _item.setMssg(_tmp_39);
            // fileType sits between string columns but is an int, so a NULL value reads as 0
            // instead of null.
            _item.setFileType(_cursor.getInt(_cursorIndexOfFileType));
            final String _tmp_40;
            if (_cursor.isNull(_cursorIndexOfCreatedName)) {
              _tmp_40 = null;
            } else {
              _tmp_40 = _cursor.getString(_cursorIndexOfCreatedName);
            }
            _item.setCreatedName(_tmp_40);
            final String _tmp_41;
            if (_cursor.isNull(_cursorIndexOfModifiedName)) {
              _tmp_41 = null;
            } else {
              _tmp_41 = _cursor.getString(_cursorIndexOfModifiedName);
            }
            _item.setModifiedName(_tmp_41);
            final String _tmp_42;
            if (_cursor.isNull(_cursorIndexOfAccuracy)) {
              _tmp_42 = null;
            } else {
              _tmp_42 = _cursor.getString(_cursorIndexOfAccuracy);
            }
            _item.setAccuracy(_tmp_42);
            final String _tmp_43;
            if (_cursor.isNull(_cursorIndexOfProvider)) {
              _tmp_43 = null;
            } else {
              _tmp_43 = _cursor.getString(_cursorIndexOfProvider);
            }
            _item.setProvider(_tmp_43);
            final String _tmp_44;
            if (_cursor.isNull(_cursorIndexOfLabelId)) {
              _tmp_44 = null;
            } else {
              _tmp_44 = _cursor.getString(_cursorIndexOfLabelId);
            }
            _item.setLabelId(_tmp_44);
            final String _tmp_45;
            if (_cursor.isNull(_cursorIndexOfLabelName)) {
              _tmp_45 = null;
            } else {
              _tmp_45 = _cursor.getString(_cursorIndexOfLabelName);
            }
            _item.setLabelName(_tmp_45);
            final String _tmp_46;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmp_46 = null;
            } else {
              _tmp_46 = _cursor.getString(_cursorIndexOfParentId);
            }
            _item.setParentId(_tmp_46);
            final String _tmp_47;
            if (_cursor.isNull(_cursorIndexOfParentName)) {
              _tmp_47 = null;
            } else {
              _tmp_47 = _cursor.getString(_cursorIndexOfParentName);
            }
            _item.setParentName(_tmp_47);
            final String _tmp_48;
            if (_cursor.isNull(_cursorIndexOfProspectId)) {
              _tmp_48 = null;
            } else {
              _tmp_48 = _cursor.getString(_cursorIndexOfProspectId);
            }
            _item.setProspectId(_tmp_48);
            _item.setIsGeoTag(_cursor.getInt(_cursorIndexOfIsGeoTag));
            _item.setLeadType(_cursor.getInt(_cursorIndexOfLeadType));
            _item.setAmount(_cursor.getInt(_cursorIndexOfAmount));
            // distance is the only column read as a double; a NULL value reads as 0.0.
            _item.setDistance(_cursor.getDouble(_cursorIndexOfDistance));
            final String _tmp_49;
            if (_cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
              _tmp_49 = null;
            } else {
              _tmp_49 = _cursor.getString(_cursorIndexOfPromiseToPayDate);
            }
            _item.setPromiseToPayDate(_tmp_49);
            final String _tmp_50;
            if (_cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
              _tmp_50 = null;
            } else {
              _tmp_50 = _cursor.getString(_cursorIndexOfPromiseToPayAmt);
            }
            _item.setPromiseToPayAmt(_tmp_50);
            final String _tmp_51;
            if (_cursor.isNull(_cursorIndexOfFollowupDate)) {
              _tmp_51 = null;
            } else {
              _tmp_51 = _cursor.getString(_cursorIndexOfFollowupDate);
            }
            _item.setFollowupDate(_tmp_51);
            final String _tmp_52;
            if (_cursor.isNull(_cursorIndexOfExpectStage)) {
              _tmp_52 = null;
            } else {
              _tmp_52 = _cursor.getString(_cursorIndexOfExpectStage);
            }
            _item.setExpectStage(_tmp_52);
            final String _tmp_53;
            if (_cursor.isNull(_cursorIndexOfExpectStageDate)) {
              _tmp_53 = null;
            } else {
              _tmp_53 = _cursor.getString(_cursorIndexOfExpectStageDate);
            }
            _item.setExpectStageDate(_tmp_53);
            final String _tmp_54;
            if (_cursor.isNull(_cursorIndexOfCompanyType)) {
              _tmp_54 = null;
            } else {
              _tmp_54 = _cursor.getString(_cursorIndexOfCompanyType);
            }
            _item.setCompanyType(_tmp_54);
            final String _tmp_55;
            if (_cursor.isNull(_cursorIndexOfSolutionsOffered)) {
              _tmp_55 = null;
            } else {
              _tmp_55 = _cursor.getString(_cursorIndexOfSolutionsOffered);
            }
            _item.setSolutionsOffered(_tmp_55);
            final String _tmp_56;
            if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
              _tmp_56 = null;
            } else {
              _tmp_56 = _cursor.getString(_cursorIndexOfCustomDesc);
            }
            _item.setCustomDesc(_tmp_56);
            final String _tmp_57;
            if (_cursor.isNull(_cursorIndexOfLeadPriority)) {
              _tmp_57 = null;
            } else {
              _tmp_57 = _cursor.getString(_cursorIndexOfLeadPriority);
            }
            _item.setLeadPriority(_tmp_57);
            final String _tmp_58;
            if (_cursor.isNull(_cursorIndexOfManagementRemarks)) {
              _tmp_58 = null;
            } else {
              _tmp_58 = _cursor.getString(_cursorIndexOfManagementRemarks);
            }
            _item.setManagementRemarks(_tmp_58);
            final String _tmp_59;
            if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
              _tmp_59 = null;
            } else {
              _tmp_59 = _cursor.getString(_cursorIndexOfUnitPrice);
            }
            _item.setUnitPrice(_tmp_59);
            final String _tmp_60;
            if (_cursor.isNull(_cursorIndexOfProjectPrice)) {
              _tmp_60 = null;
            } else {
              _tmp_60 = _cursor.getString(_cursorIndexOfProjectPrice);
            }
            _item.setProjectPrice(_tmp_60);
            final String _tmp_61;
            if (_cursor.isNull(_cursorIndexOfProbabilityClosure)) {
              _tmp_61 = null;
            } else {
              _tmp_61 = _cursor.getString(_cursorIndexOfProbabilityClosure);
            }
            _item.setProbabilityClosure(_tmp_61);
            final String _tmp_62;
            if (_cursor.isNull(_cursorIndexOfUrgency)) {
              _tmp_62 = null;
            } else {
              _tmp_62 = _cursor.getString(_cursorIndexOfUrgency);
            }
            _item.setUrgency(_tmp_62);
            final String _tmp_63;
            if (_cursor.isNull(_cursorIndexOfLeadScore)) {
              _tmp_63 = null;
            } else {
              _tmp_63 = _cursor.getString(_cursorIndexOfLeadScore);
            }
            _item.setLeadScore(_tmp_63);
            final String _tmp_64;
            if (_cursor.isNull(_cursorIndexOfLeadScoreAvg)) {
              _tmp_64 = null;
            } else {
              _tmp_64 = _cursor.getString(_cursorIndexOfLeadScoreAvg);
            }
            _item.setLeadScoreAvg(_tmp_64);
            // These counters and flags are primitive ints, so a NULL value in any of them comes
            // back as 0.
            _item.setEstStartLicences(_cursor.getInt(_cursorIndexOfEstStartLicences));
            _item.setExpcBillingStartTime(_cursor.getInt(_cursorIndexOfExpcBillingStartTime));
            _item.setPotential_users(_cursor.getInt(_cursorIndexOfPotentialUsers));
            _item.setCustomsTimeline(_cursor.getInt(_cursorIndexOfCustomsTimeline));
            _item.setIsRead(_cursor.getInt(_cursorIndexOfIsRead));
            final boolean _tmp_65;
            // SQLite has no boolean type, so the flag is stored as an integer and any nonzero
            // value maps to true. For example, 0 gives false, and 1 or 2 give true.
            _tmp_65 = _cursor.getInt(_cursorIndexOfSelected) != 0;
            _item.setSelected(_tmp_65);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run so that repeated invalidations do not leave open
          // cursors; the pooled statement stays in use for the next run.
          _cursor.close();
        }
      }
    });
  }

    @Override
    public DataSource.Factory<Integer, LeadListT> getUserLeadsByCreatedAsc(final String user) {
        // Only rows with status 1 and isCustomer 'E' are listed, oldest createdDate first.
        // LimitOffsetDataSource pages this SQL with LIMIT/OFFSET, so page boundaries depend on
        // this ORDER BY. Rows with the same createdDate have no fixed order between them.
        final String _sql = "SELECT *  FROM syvanor_list WHERE users LIKE '%' || ? || '%' AND status =1 AND isCustomer ='E' ORDER BY createdDate ASC ";
        // The statement is acquired and bound once, and that same object is shared by every data
        // source the returned factory creates. Each new source therefore repeats the same query
        // with the same argument.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null user binds SQL NULL. '%' || NULL || '%' is NULL in SQLite, so the LIKE is never
        // true and the list stays empty rather than failing.
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        // Paging asks this factory for a new data source whenever the previous one is invalidated.
        // After a change, reads come from a fresh source over the same statement.
        return new DataSource.Factory<Integer, LeadListT>() {
            @Override
            public LimitOffsetDataSource<LeadListT> create() {
                // The false flag means no transaction is used. The true flag registers the
                // observer right away. The table name is what Room watches: any write to
                // syvanor_list invalidates the current source, so the paged list reloads.
                return new LimitOffsetDataSource<LeadListT>(LeadListDaoImpl.getDatabase(LeadListDaoImpl.this), _statement, false, true,"syvanor_list"){
                    @Override
                    public List<LeadListT> convertRows(Cursor cursor) {
                        // The query uses SELECT *, so every column named below must exist in
                        // syvanor_list. If any one is missing, getColumnIndexOrThrow throws and
                        // the whole page fails to load.
                        final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        final int _cursorIndexOfLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "leadId");
                        final int _cursorIndexOfCustType = CursorUtil.getColumnIndexOrThrow(cursor, "custType");
                        final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
                        final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
                        final int _cursorIndexOfStageApproved = CursorUtil.getColumnIndexOrThrow(cursor, "stageApproved");
                        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
                        final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
                        final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
                        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                        final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
                        final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
                        final int _cursorIndexOfLeadContacts = CursorUtil.getColumnIndexOrThrow(cursor, "leadContacts");
                        final int _cursorIndexOfPcvcStatus = CursorUtil.getColumnIndexOrThrow(cursor, "pcvcStatus");
                        final int _cursorIndexOfMerStatus = CursorUtil.getColumnIndexOrThrow(cursor, "merStatus");
                        final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
                        final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(cursor, "policyId");
                        final int _cursorIndexOfPcvcSummary = CursorUtil.getColumnIndexOrThrow(cursor, "pcvcSummary");
                        final int _cursorIndexOfMerSummary = CursorUtil.getColumnIndexOrThrow(cursor, "merSummary");
                        final int _cursorIndexOfEpiID = CursorUtil.getColumnIndexOrThrow(cursor, "epiID");
                        final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(cursor, "designation");
                        final int _cursorIndexOfIsCustomer = CursorUtil.getColumnIndexOrThrow(cursor, "isCustomer");
                        final int _cursorIndexOfFbLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "fbLeadId");
                        final int _cursorIndexOfPoolCreator = CursorUtil.getColumnIndexOrThrow(cursor, "poolCreator");
                        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(cursor, "mobileNumber");
                        final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(cursor, "altNumber");
                        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                        final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(cursor, "leadStageId");
                        final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(cursor, "leadSource");
                        final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(cursor, "appointmentDate");
                        final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(cursor, "companyName");
                        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                        final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
                        final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
                        final int _cursorIndexOfLeadData = CursorUtil.getColumnIndexOrThrow(cursor, "leadData");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "remarks");
                        final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(cursor, "remoteFile");
                        final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(cursor, "localFile");
                        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
                        final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(cursor, "mssg");
                        final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
                        final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
                        final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedName");
                        final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(cursor, "accuracy");
                        final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
                        final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(cursor, "labelId");
                        final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(cursor, "labelName");
                        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                        final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(cursor, "parentName");
                        final int _cursorIndexOfProspectId = CursorUtil.getColumnIndexOrThrow(cursor, "prospectId");
                        final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(cursor, "isGeoTag");
                        final int _cursorIndexOfLeadType = CursorUtil.getColumnIndexOrThrow(cursor, "leadType");
                        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
                        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
                        final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayDate");
                        final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayAmt");
                        final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(cursor, "followupDate");
                        final int _cursorIndexOfExpectStage = CursorUtil.getColumnIndexOrThrow(cursor, "expectStage");
                        final int _cursorIndexOfExpectStageDate = CursorUtil.getColumnIndexOrThrow(cursor, "expectStageDate");
                        final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(cursor, "companyType");
                        final int _cursorIndexOfSolutionsOffered = CursorUtil.getColumnIndexOrThrow(cursor, "solutionsOffered");
                        final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(cursor, "customDesc");
                        final int _cursorIndexOfLeadPriority = CursorUtil.getColumnIndexOrThrow(cursor, "leadPriority");
                        final int _cursorIndexOfManagementRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "managementRemarks");
                        final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(cursor, "unitPrice");
                        final int _cursorIndexOfProjectPrice = CursorUtil.getColumnIndexOrThrow(cursor, "projectPrice");
                        final int _cursorIndexOfProbabilityClosure = CursorUtil.getColumnIndexOrThrow(cursor, "probabilityClosure");
                        final int _cursorIndexOfUrgency = CursorUtil.getColumnIndexOrThrow(cursor, "urgency");
                        final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(cursor, "leadScore");
                        final int _cursorIndexOfLeadScoreAvg = CursorUtil.getColumnIndexOrThrow(cursor, "leadScoreAvg");
                        final int _cursorIndexOfEstStartLicences = CursorUtil.getColumnIndexOrThrow(cursor, "estStartLicences");
                        final int _cursorIndexOfExpcBillingStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "expcBillingStartTime");
                        // The column is named potential_users, with an underscore, unlike the
                        // camel-case names around it. The lookup must use this exact spelling.
                        final int _cursorIndexOfPotentialUsers = CursorUtil.getColumnIndexOrThrow(cursor, "potential_users");
                        final int _cursorIndexOfCustomsTimeline = CursorUtil.getColumnIndexOrThrow(cursor, "customsTimeline");
                        final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
                        final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
                        // The list is sized to the page's row count, so it never grows while rows
                        // are added.
                        final List<LeadListT> _result = new ArrayList<LeadListT>(cursor.getCount());
                        // Rows are added in cursor order, which keeps the ORDER BY of the query.
                        // An empty page returns an empty list, never null.
                        while(cursor.moveToNext()) {
                            final LeadListT _item;
                            _item = new LeadListT();
                            // _id is read into a nullable Integer, so a NULL key reaches set_id as
                            // null, not as 0.
                            final Integer _tmp;
                            if (cursor.isNull(_cursorIndexOf_id)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getInt(_cursorIndexOf_id);
                            }
                            _item.set_id(_tmp);
                            final String _tmpLeadId;
                            if (cursor.isNull(_cursorIndexOfLeadId)) {
                                _tmpLeadId = null;
                            } else {
                                _tmpLeadId = cursor.getString(_cursorIndexOfLeadId);
                            }
                            _item.setLeadId(_tmpLeadId);
                            // Columns mapped to primitives are read without an isNull check.
                            // SQLite cursors return 0 for NULL there, so a NULL custType arrives
                            // as 0. The same holds for the other int, long and double columns
                            // below.
                            final int _tmpCustType;
                            _tmpCustType = cursor.getInt(_cursorIndexOfCustType);
                            _item.setCustType(_tmpCustType);
                            // users is read as raw text, then StringListConverter turns it into
                            // the list form. The converter gets null when the column is NULL.
                            final String _tmp_1;
                            if (cursor.isNull(_cursorIndexOfUsers)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getString(_cursorIndexOfUsers);
                            }
                            _item.setUsers(StringListConverter.toStringList(_tmp_1));
                            final int _tmpIsSync;
                            _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
                            _item.setIsSync(_tmpIsSync);
                            final int _tmpStageApproved;
                            _tmpStageApproved = cursor.getInt(_cursorIndexOfStageApproved);
                            _item.setStageApproved(_tmpStageApproved);
                            final String _tmpCreatedBy;
                            if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                                _tmpCreatedBy = null;
                            } else {
                                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
                            }
                            _item.setCreatedBy(_tmpCreatedBy);
                            final String _tmpModifiedBy;
                            if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                                _tmpModifiedBy = null;
                            } else {
                                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
                            }
                            _item.setModifiedBy(_tmpModifiedBy);
                            final String _tmpOwnerUserId;
                            if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                                _tmpOwnerUserId = null;
                            } else {
                                _tmpOwnerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
                            }
                            _item.setOwnerUserId(_tmpOwnerUserId);
                            // createdDate is the sort key of the query and is read as a long. A
                            // NULL value reads as 0 here.
                            final long _tmpCreatedDate;
                            _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
                            _item.setCreatedDate(_tmpCreatedDate);
                            final long _tmpLastUpdateTime;
                            _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
                            _item.setLastUpdateTime(_tmpLastUpdateTime);
                            // serverLatestTime is stored as text and converted to a date by
                            // DateConverters. A NULL column passes null to the converter.
                            final String _tmp_2;
                            if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getString(_cursorIndexOfServerLatestTime);
                            }
                            _item.setServerLatestTime(DateConverters.stringToDate(_tmp_2));
                            // leadContacts is stored as one text value and expanded by
                            // LeadContactConverter. A NULL column passes null to the converter.
                            final String _tmp_3;
                            if (cursor.isNull(_cursorIndexOfLeadContacts)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = cursor.getString(_cursorIndexOfLeadContacts);
                            }
                            _item.setLeadContacts(LeadContactConverter.toLeadList(_tmp_3));
                            final int _tmpPcvcStatus;
                            _tmpPcvcStatus = cursor.getInt(_cursorIndexOfPcvcStatus);
                            _item.setPcvcStatus(_tmpPcvcStatus);
                            final int _tmpMerStatus;
                            _tmpMerStatus = cursor.getInt(_cursorIndexOfMerStatus);
                            _item.setMerStatus(_tmpMerStatus);
                            final String _tmpApplicationId;
                            if (cursor.isNull(_cursorIndexOfApplicationId)) {
                                _tmpApplicationId = null;
                            } else {
                                _tmpApplicationId = cursor.getString(_cursorIndexOfApplicationId);
                            }
                            _item.setApplicationId(_tmpApplicationId);
                            final String _tmpPolicyId;
                            if (cursor.isNull(_cursorIndexOfPolicyId)) {
                                _tmpPolicyId = null;
                            } else {
                                _tmpPolicyId = cursor.getString(_cursorIndexOfPolicyId);
                            }
                            _item.setPolicyId(_tmpPolicyId);
                            final String _tmpPcvcSummary;
                            if (cursor.isNull(_cursorIndexOfPcvcSummary)) {
                                _tmpPcvcSummary = null;
                            } else {
                                _tmpPcvcSummary = cursor.getString(_cursorIndexOfPcvcSummary);
                            }
                            _item.setPcvcSummary(_tmpPcvcSummary);
                            final String _tmpMerSummary;
                            if (cursor.isNull(_cursorIndexOfMerSummary)) {
                                _tmpMerSummary = null;
                            } else {
                                _tmpMerSummary = cursor.getString(_cursorIndexOfMerSummary);
                            }
                            _item.setMerSummary(_tmpMerSummary);
                            final String _tmpEpiID;
                            if (cursor.isNull(_cursorIndexOfEpiID)) {
                                _tmpEpiID = null;
                            } else {
                                _tmpEpiID = cursor.getString(_cursorIndexOfEpiID);
                            }
                            _item.setEpiID(_tmpEpiID);
                            final String _tmpDesignation;
                            if (cursor.isNull(_cursorIndexOfDesignation)) {
                                _tmpDesignation = null;
                            } else {
                                _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
                            }
                            _item.setDesignation(_tmpDesignation);
                            // isCustomer is text. The query keeps only the exact value 'E', so
                            // every row mapped here carries that value.
                            final String _tmpIsCustomer;
                            if (cursor.isNull(_cursorIndexOfIsCustomer)) {
                                _tmpIsCustomer = null;
                            } else {
                                _tmpIsCustomer = cursor.getString(_cursorIndexOfIsCustomer);
                            }
                            _item.setIsCustomer(_tmpIsCustomer);
                            final String _tmpFbLeadId;
                            if (cursor.isNull(_cursorIndexOfFbLeadId)) {
                                _tmpFbLeadId = null;
                            } else {
                                _tmpFbLeadId = cursor.getString(_cursorIndexOfFbLeadId);
                            }
                            _item.setFbLeadId(_tmpFbLeadId);
                            final String _tmpPoolCreator;
                            if (cursor.isNull(_cursorIndexOfPoolCreator)) {
                                _tmpPoolCreator = null;
                            } else {
                                _tmpPoolCreator = cursor.getString(_cursorIndexOfPoolCreator);
                            }
                            _item.setPoolCreator(_tmpPoolCreator);
                            final String _tmpOwnerId;
                            if (cursor.isNull(_cursorIndexOfOwnerId)) {
                                _tmpOwnerId = null;
                            } else {
                                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
                            }
                            _item.setOwnerId(_tmpOwnerId);
                            final String _tmpProjectId;
                            if (cursor.isNull(_cursorIndexOfProjectId)) {
                                _tmpProjectId = null;
                            } else {
                                _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
                            }
                            _item.setProjectId(_tmpProjectId);
                            final String _tmpName;
                            if (cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = cursor.getString(_cursorIndexOfName);
                            }
                            _item.setName(_tmpName);
                            final String _tmpMobileNumber;
                            if (cursor.isNull(_cursorIndexOfMobileNumber)) {
                                _tmpMobileNumber = null;
                            } else {
                                _tmpMobileNumber = cursor.getString(_cursorIndexOfMobileNumber);
                            }
                            _item.setMobileNumber(_tmpMobileNumber);
                            final String _tmpAltNumber;
                            if (cursor.isNull(_cursorIndexOfAltNumber)) {
                                _tmpAltNumber = null;
                            } else {
                                _tmpAltNumber = cursor.getString(_cursorIndexOfAltNumber);
                            }
                            _item.setAltNumber(_tmpAltNumber);
                            final String _tmpAddress;
                            if (cursor.isNull(_cursorIndexOfAddress)) {
                                _tmpAddress = null;
                            } else {
                                _tmpAddress = cursor.getString(_cursorIndexOfAddress);
                            }
                            _item.setAddress(_tmpAddress);
                            final String _tmpLeadStageId;
                            if (cursor.isNull(_cursorIndexOfLeadStageId)) {
                                _tmpLeadStageId = null;
                            } else {
                                _tmpLeadStageId = cursor.getString(_cursorIndexOfLeadStageId);
                            }
                            _item.setLeadStageId(_tmpLeadStageId);
                            final String _tmpLeadSource;
                            if (cursor.isNull(_cursorIndexOfLeadSource)) {
                                _tmpLeadSource = null;
                            } else {
                                _tmpLeadSource = cursor.getString(_cursorIndexOfLeadSource);
                            }
                            _item.setLeadSource(_tmpLeadSource);
                            final String _tmpAppointmentDate;
                            if (cursor.isNull(_cursorIndexOfAppointmentDate)) {
                                _tmpAppointmentDate = null;
                            } else {
                                _tmpAppointmentDate = cursor.getString(_cursorIndexOfAppointmentDate);
                            }
                            _item.setAppointmentDate(_tmpAppointmentDate);
                            final String _tmpCompanyName;
                            if (cursor.isNull(_cursorIndexOfCompanyName)) {
                                _tmpCompanyName = null;
                            } else {
                                _tmpCompanyName = cursor.getString(_cursorIndexOfCompanyName);
                            }
                            _item.setCompanyName(_tmpCompanyName);
                            final String _tmpEmail;
                            if (cursor.isNull(_cursorIndexOfEmail)) {
                                _tmpEmail = null;
                            } else {
                                _tmpEmail = cursor.getString(_cursorIndexOfEmail);
                            }
                            _item.setEmail(_tmpEmail);
                            // Latitude and longitude are kept as text, not numbers. They pass
                            // through unchanged, including empty strings.
                            final String _tmpLat;
                            if (cursor.isNull(_cursorIndexOfLat)) {
                                _tmpLat = null;
                            } else {
                                _tmpLat = cursor.getString(_cursorIndexOfLat);
                            }
                            _item.setLat(_tmpLat);
                            final String _tmpLon;
                            if (cursor.isNull(_cursorIndexOfLon)) {
                                _tmpLon = null;
                            } else {
                                _tmpLon = cursor.getString(_cursorIndexOfLon);
                            }
                            _item.setLon(_tmpLon);
                            final String _tmpLeadData;
                            if (cursor.isNull(_cursorIndexOfLeadData)) {
                                _tmpLeadData = null;
                            } else {
                                _tmpLeadData = cursor.getString(_cursorIndexOfLeadData);
                            }
                            _item.setLeadData(_tmpLeadData);
                            // status is mapped as text even though the query filters it with
                            // status =1. SQLite compares by the column's affinity, and getString
                            // returns the stored value in text form, for example "1".
                            final String _tmpStatus;
                            if (cursor.isNull(_cursorIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
                            }
                            _item.setStatus(_tmpStatus);
                            final String _tmpRemarks;
                            if (cursor.isNull(_cursorIndexOfRemarks)) {
                                _tmpRemarks = null;
                            } else {
                                _tmpRemarks = cursor.getString(_cursorIndexOfRemarks);
                            }
                            _item.setRemarks(_tmpRemarks);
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
                            final String _tmpMssg;
                            if (cursor.isNull(_cursorIndexOfMssg)) {
                                _tmpMssg = null;
                            } else {
                                _tmpMssg = cursor.getString(_cursorIndexOfMssg);
                            }
                            _item.setMssg(_tmpMssg);
                            final int _tmpFileType;
                            _tmpFileType = cursor.getInt(_cursorIndexOfFileType);
                            _item.setFileType(_tmpFileType);
                            final String _tmpCreatedName;
                            if (cursor.isNull(_cursorIndexOfCreatedName)) {
                                _tmpCreatedName = null;
                            } else {
                                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
                            }
                            _item.setCreatedName(_tmpCreatedName);
                            final String _tmpModifiedName;
                            if (cursor.isNull(_cursorIndexOfModifiedName)) {
                                _tmpModifiedName = null;
                            } else {
                                _tmpModifiedName = cursor.getString(_cursorIndexOfModifiedName);
                            }
                            _item.setModifiedName(_tmpModifiedName);
                            final String _tmpAccuracy;
                            if (cursor.isNull(_cursorIndexOfAccuracy)) {
                                _tmpAccuracy = null;
                            } else {
                                _tmpAccuracy = cursor.getString(_cursorIndexOfAccuracy);
                            }
                            _item.setAccuracy(_tmpAccuracy);
                            final String _tmpProvider;
                            if (cursor.isNull(_cursorIndexOfProvider)) {
                                _tmpProvider = null;
                            } else {
                                _tmpProvider = cursor.getString(_cursorIndexOfProvider);
                            }
                            _item.setProvider(_tmpProvider);
                            final String _tmpLabelId;
                            if (cursor.isNull(_cursorIndexOfLabelId)) {
                                _tmpLabelId = null;
                            } else {
                                _tmpLabelId = cursor.getString(_cursorIndexOfLabelId);
                            }
                            _item.setLabelId(_tmpLabelId);
                            final String _tmpLabelName;
                            if (cursor.isNull(_cursorIndexOfLabelName)) {
                                _tmpLabelName = null;
                            } else {
                                _tmpLabelName = cursor.getString(_cursorIndexOfLabelName);
                            }
                            _item.setLabelName(_tmpLabelName);
                            final String _tmpParentId;
                            if (cursor.isNull(_cursorIndexOfParentId)) {
                                _tmpParentId = null;
                            } else {
                                _tmpParentId = cursor.getString(_cursorIndexOfParentId);
                            }
                            _item.setParentId(_tmpParentId);
                            final String _tmpParentName;
                            if (cursor.isNull(_cursorIndexOfParentName)) {
                                _tmpParentName = null;
                            } else {
                                _tmpParentName = cursor.getString(_cursorIndexOfParentName);
                            }
                            _item.setParentName(_tmpParentName);
                            final String _tmpProspectId;
                            if (cursor.isNull(_cursorIndexOfProspectId)) {
                                _tmpProspectId = null;
                            } else {
                                _tmpProspectId = cursor.getString(_cursorIndexOfProspectId);
                            }
                            _item.setProspectId(_tmpProspectId);
                            final int _tmpIsGeoTag;
                            _tmpIsGeoTag = cursor.getInt(_cursorIndexOfIsGeoTag);
                            _item.setIsGeoTag(_tmpIsGeoTag);
                            final int _tmpLeadType;
                            _tmpLeadType = cursor.getInt(_cursorIndexOfLeadType);
                            _item.setLeadType(_tmpLeadType);
                            final int _tmpAmount;
                            _tmpAmount = cursor.getInt(_cursorIndexOfAmount);
                            _item.setAmount(_tmpAmount);
                            // distance is the only double column. A NULL value reads as 0.0.
                            final double _tmpDistance;
                            _tmpDistance = cursor.getDouble(_cursorIndexOfDistance);
                            _item.setDistance(_tmpDistance);
                            final String _tmpPromiseToPayDate;
                            if (cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                                _tmpPromiseToPayDate = null;
                            } else {
                                _tmpPromiseToPayDate = cursor.getString(_cursorIndexOfPromiseToPayDate);
                            }
                            _item.setPromiseToPayDate(_tmpPromiseToPayDate);
                            final String _tmpPromiseToPayAmt;
                            if (cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                                _tmpPromiseToPayAmt = null;
                            } else {
                                _tmpPromiseToPayAmt = cursor.getString(_cursorIndexOfPromiseToPayAmt);
                            }
                            _item.setPromiseToPayAmt(_tmpPromiseToPayAmt);
                            final String _tmpFollowupDate;
                            if (cursor.isNull(_cursorIndexOfFollowupDate)) {
                                _tmpFollowupDate = null;
                            } else {
                                _tmpFollowupDate = cursor.getString(_cursorIndexOfFollowupDate);
                            }
                            _item.setFollowupDate(_tmpFollowupDate);
                            final String _tmpExpectStage;
                            if (cursor.isNull(_cursorIndexOfExpectStage)) {
                                _tmpExpectStage = null;
                            } else {
                                _tmpExpectStage = cursor.getString(_cursorIndexOfExpectStage);
                            }
                            _item.setExpectStage(_tmpExpectStage);
                            final String _tmpExpectStageDate;
                            if (cursor.isNull(_cursorIndexOfExpectStageDate)) {
                                _tmpExpectStageDate = null;
                            } else {
                                _tmpExpectStageDate = cursor.getString(_cursorIndexOfExpectStageDate);
                            }
                            _item.setExpectStageDate(_tmpExpectStageDate);
                            final String _tmpCompanyType;
                            if (cursor.isNull(_cursorIndexOfCompanyType)) {
                                _tmpCompanyType = null;
                            } else {
                                _tmpCompanyType = cursor.getString(_cursorIndexOfCompanyType);
                            }
                            _item.setCompanyType(_tmpCompanyType);
                            final String _tmpSolutionsOffered;
                            if (cursor.isNull(_cursorIndexOfSolutionsOffered)) {
                                _tmpSolutionsOffered = null;
                            } else {
                                _tmpSolutionsOffered = cursor.getString(_cursorIndexOfSolutionsOffered);
                            }
                            _item.setSolutionsOffered(_tmpSolutionsOffered);
                            final String _tmpCustomDesc;
                            if (cursor.isNull(_cursorIndexOfCustomDesc)) {
                                _tmpCustomDesc = null;
                            } else {
                                _tmpCustomDesc = cursor.getString(_cursorIndexOfCustomDesc);
                            }
                            _item.setCustomDesc(_tmpCustomDesc);
                            final String _tmpLeadPriority;
                            if (cursor.isNull(_cursorIndexOfLeadPriority)) {
                                _tmpLeadPriority = null;
                            } else {
                                _tmpLeadPriority = cursor.getString(_cursorIndexOfLeadPriority);
                            }
                            _item.setLeadPriority(_tmpLeadPriority);
                            final String _tmpManagementRemarks;
                            if (cursor.isNull(_cursorIndexOfManagementRemarks)) {
                                _tmpManagementRemarks = null;
                            } else {
                                _tmpManagementRemarks = cursor.getString(_cursorIndexOfManagementRemarks);
                            }
                            _item.setManagementRemarks(_tmpManagementRemarks);
                            // Price, score and probability columns are carried as text, so no
                            // numeric parsing or rounding happens here.
                            final String _tmpUnitPrice;
                            if (cursor.isNull(_cursorIndexOfUnitPrice)) {
                                _tmpUnitPrice = null;
                            } else {
                                _tmpUnitPrice = cursor.getString(_cursorIndexOfUnitPrice);
                            }
                            _item.setUnitPrice(_tmpUnitPrice);
                            final String _tmpProjectPrice;
                            if (cursor.isNull(_cursorIndexOfProjectPrice)) {
                                _tmpProjectPrice = null;
                            } else {
                                _tmpProjectPrice = cursor.getString(_cursorIndexOfProjectPrice);
                            }
                            _item.setProjectPrice(_tmpProjectPrice);
                            final String _tmpProbabilityClosure;
                            if (cursor.isNull(_cursorIndexOfProbabilityClosure)) {
                                _tmpProbabilityClosure = null;
                            } else {
                                _tmpProbabilityClosure = cursor.getString(_cursorIndexOfProbabilityClosure);
                            }
                            _item.setProbabilityClosure(_tmpProbabilityClosure);
                            final String _tmpUrgency;
                            if (cursor.isNull(_cursorIndexOfUrgency)) {
                                _tmpUrgency = null;
                            } else {
                                _tmpUrgency = cursor.getString(_cursorIndexOfUrgency);
                            }
                            _item.setUrgency(_tmpUrgency);
                            final String _tmpLeadScore;
                            if (cursor.isNull(_cursorIndexOfLeadScore)) {
                                _tmpLeadScore = null;
                            } else {
                                _tmpLeadScore = cursor.getString(_cursorIndexOfLeadScore);
                            }
                            _item.setLeadScore(_tmpLeadScore);
                            final String _tmpLeadScoreAvg;
                            if (cursor.isNull(_cursorIndexOfLeadScoreAvg)) {
                                _tmpLeadScoreAvg = null;
                            } else {
                                _tmpLeadScoreAvg = cursor.getString(_cursorIndexOfLeadScoreAvg);
                            }
                            _item.setLeadScoreAvg(_tmpLeadScoreAvg);
                            final int _tmpEstStartLicences;
                            _tmpEstStartLicences = cursor.getInt(_cursorIndexOfEstStartLicences);
                            _item.setEstStartLicences(_tmpEstStartLicences);
                            final int _tmpExpcBillingStartTime;
                            _tmpExpcBillingStartTime = cursor.getInt(_cursorIndexOfExpcBillingStartTime);
                            _item.setExpcBillingStartTime(_tmpExpcBillingStartTime);
                            final int _tmpPotentialUsers;
                            _tmpPotentialUsers = cursor.getInt(_cursorIndexOfPotentialUsers);
                            _item.setPotential_users(_tmpPotentialUsers);
                            final int _tmpCustomsTimeline;
                            _tmpCustomsTimeline = cursor.getInt(_cursorIndexOfCustomsTimeline);
                            _item.setCustomsTimeline(_tmpCustomsTimeline);
                            final int _tmpIsRead;
                            _tmpIsRead = cursor.getInt(_cursorIndexOfIsRead);
                            _item.setIsRead(_tmpIsRead);
                            // isSelected is stored as an integer. Any nonzero value maps to true,
                            // and 0 or NULL maps to false.
                            final boolean _tmpIsSelected;
                            final int _tmp_4;
                            _tmp_4 = cursor.getInt(_cursorIndexOfIsSelected);
                            _tmpIsSelected = _tmp_4 != 0;
                            _item.setSelected(_tmpIsSelected);
                            // Each row builds a new LeadListT, so items in the returned list never
                            // share an instance.
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }


    // Paged active leads ('E' records) assigned to the given user, newest first.
    @Override
    public DataSource.Factory<Integer, LeadListT> getUserLeadsByCreatedDesc(String id) {
        // The user filter is a substring match on the stored text of the users column, which holds
        // the serialized list. An id such as "12" also matches a row whose users text contains
        // "123". A '%' or '_' inside the id acts as a LIKE wildcard, not as a literal character.
        final String _sql = "SELECT *  FROM syvanor_list WHERE users LIKE '%' || ? || '%' AND status =1 AND isCustomer ='E' ORDER BY createdDate DESC ";
        // The statement is acquired once and shared by every data source the factory creates. Each
        // new source re-runs the same query with this same bound id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id is bound as SQL NULL. The concatenation then yields NULL, LIKE never evaluates
        // true, and every page comes back empty instead of failing.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }

        // Each create() call returns a fresh data source over the same statement. The paging
        // library asks for a new one after the current one is invalidated.
        return new DataSource.Factory<Integer, LeadListT>() {
            @Override
            public LimitOffsetDataSource<LeadListT> create() {
                // The table name registers the source with Room's invalidation tracker. Any write
                // to syvanor_list invalidates it, so pages reload after an update. The false
                // flag runs each page's count and load queries outside a transaction.
                return new LimitOffsetDataSource<LeadListT>(LeadListDaoImpl.getDatabase(LeadListDaoImpl.this),
                        _statement, false, true, "syvanor_list") {
                    @Override
                    public List<LeadListT> convertRows(Cursor _cursor) {
                        // Column indices are resolved once per page, before the row loop. Because
                        // the query is SELECT *, a column missing from the table throws here,
                        // before any row is built. Each name must match the stored column name
                        // exactly, for example "potential_users" rather than the setter's
                        // spelling.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                        final int _cursorIndexOfLeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadId");
                        final int _cursorIndexOfCustType = CursorUtil.getColumnIndexOrThrow(_cursor, "custType");
                        final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
                        final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
                        final int _cursorIndexOfStageApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "stageApproved");
                        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                        final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
                        final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
                        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                        final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                        final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
                        final int _cursorIndexOfLeadContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "leadContacts");
                        final int _cursorIndexOfPcvcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pcvcStatus");
                        final int _cursorIndexOfMerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "merStatus");
                        final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
                        final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(_cursor, "policyId");
                        final int _cursorIndexOfPcvcSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "pcvcSummary");
                        final int _cursorIndexOfMerSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "merSummary");
                        final int _cursorIndexOfEpiID = CursorUtil.getColumnIndexOrThrow(_cursor, "epiID");
                        final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
                        final int _cursorIndexOfIsCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomer");
                        final int _cursorIndexOfFbLeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbLeadId");
                        final int _cursorIndexOfPoolCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "poolCreator");
                        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
                        final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
                        final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "altNumber");
                        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                        final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadStageId");
                        final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(_cursor, "leadSource");
                        final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentDate");
                        final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
                        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                        final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
                        final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
                        final int _cursorIndexOfLeadData = CursorUtil.getColumnIndexOrThrow(_cursor, "leadData");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
                        final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteFile");
                        final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "localFile");
                        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                        final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(_cursor, "mssg");
                        final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                        final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
                        final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedName");
                        final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
                        final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
                        final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
                        final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "labelName");
                        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                        final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentName");
                        final int _cursorIndexOfProspectId = CursorUtil.getColumnIndexOrThrow(_cursor, "prospectId");
                        final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(_cursor, "isGeoTag");
                        final int _cursorIndexOfLeadType = CursorUtil.getColumnIndexOrThrow(_cursor, "leadType");
                        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                        final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "promiseToPayDate");
                        final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "promiseToPayAmt");
                        final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followupDate");
                        final int _cursorIndexOfExpectStage = CursorUtil.getColumnIndexOrThrow(_cursor, "expectStage");
                        final int _cursorIndexOfExpectStageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expectStageDate");
                        final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyType");
                        final int _cursorIndexOfSolutionsOffered = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionsOffered");
                        final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "customDesc");
                        final int _cursorIndexOfLeadPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "leadPriority");
                        final int _cursorIndexOfManagementRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "managementRemarks");
                        final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
                        final int _cursorIndexOfProjectPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "projectPrice");
                        final int _cursorIndexOfProbabilityClosure = CursorUtil.getColumnIndexOrThrow(_cursor, "probabilityClosure");
                        final int _cursorIndexOfUrgency = CursorUtil.getColumnIndexOrThrow(_cursor, "urgency");
                        final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScore");
                        final int _cursorIndexOfLeadScoreAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScoreAvg");
                        final int _cursorIndexOfEstStartLicences = CursorUtil.getColumnIndexOrThrow(_cursor, "estStartLicences");
                        final int _cursorIndexOfExpcBillingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expcBillingStartTime");
                        final int _cursorIndexOfPotentialUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "potential_users");
                        final int _cursorIndexOfCustomsTimeline = CursorUtil.getColumnIndexOrThrow(_cursor, "customsTimeline");
                        final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                        final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");

                        // Sized to the page's row count so the list does not grow while rows are
                        // added.
                        final List<LeadListT> _result = new ArrayList<LeadListT>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final LeadListT _item;
                            _item = new LeadListT();
                            final Integer _tmp;
                            // Nullable columns are checked before reading. The getters for
                            // primitive types return 0 for SQL NULL, which would hide a missing
                            // value.
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getInt(_cursorIndexOfId);
                            }
                            _item.set_id(_tmp);
                            final String _tmpLeadId;
                            if (_cursor.isNull(_cursorIndexOfLeadId)) {
                                _tmpLeadId = null;
                            } else {
                                _tmpLeadId = _cursor.getString(_cursorIndexOfLeadId);
                            }
                            _item.setLeadId(_tmpLeadId);
                            final int _tmpCustType;
                            // Primitive fields are read without a null check. A NULL in custType,
                            // isSync, stageApproved, the status counters, fileType and the later
                            // int columns arrives as 0. createdDate and lastUpdateTime arrive as
                            // 0L, and distance as 0.0.
                            _tmpCustType = _cursor.getInt(_cursorIndexOfCustType);
                            _item.setCustType(_tmpCustType);
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfUsers)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfUsers);
                            }
                            // The users text is turned back into a list by the same converter
                            // family used when storing it. A null column is passed through to the
                            // converter as null.
                            _item.setUsers(StringListConverter.toStringList(_tmp_1));
                            final int _tmpIsSync;
                            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
                            _item.setIsSync(_tmpIsSync);
                            final int _tmpStageApproved;
                            _tmpStageApproved = _cursor.getInt(_cursorIndexOfStageApproved);
                            _item.setStageApproved(_tmpStageApproved);
                            final String _tmpCreatedBy;
                            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                                _tmpCreatedBy = null;
                            } else {
                                _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                            }
                            _item.setCreatedBy(_tmpCreatedBy);
                            final String _tmpModifiedBy;
                            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
                                _tmpModifiedBy = null;
                            } else {
                                _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
                            }
                            _item.setModifiedBy(_tmpModifiedBy);
                            final String _tmpOwnerUserId;
                            if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
                                _tmpOwnerUserId = null;
                            } else {
                                _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
                            }
                            _item.setOwnerUserId(_tmpOwnerUserId);
                            final long _tmpCreatedDate;
                            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                            _item.setCreatedDate(_tmpCreatedDate);
                            final long _tmpLastUpdateTime;
                            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                            _item.setLastUpdateTime(_tmpLastUpdateTime);
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfServerLatestTime);
                            }
                            // serverLatestTime is stored as text and parsed back into a date. The
                            // conversion of null or malformed text is left to DateConverters.
                            _item.setServerLatestTime(DateConverters.stringToDate(_tmp_2));
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfLeadContacts)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfLeadContacts);
                            }
                            // leadContacts holds a serialized contact list in a single text
                            // column. It is decoded here for every row of the page.
                            _item.setLeadContacts(LeadContactConverter.toLeadList(_tmp_3));
                            final int _tmpPcvcStatus;
                            _tmpPcvcStatus = _cursor.getInt(_cursorIndexOfPcvcStatus);
                            _item.setPcvcStatus(_tmpPcvcStatus);
                            final int _tmpMerStatus;
                            _tmpMerStatus = _cursor.getInt(_cursorIndexOfMerStatus);
                            _item.setMerStatus(_tmpMerStatus);
                            final String _tmpApplicationId;
                            if (_cursor.isNull(_cursorIndexOfApplicationId)) {
                                _tmpApplicationId = null;
                            } else {
                                _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                            }
                            _item.setApplicationId(_tmpApplicationId);
                            final String _tmpPolicyId;
                            if (_cursor.isNull(_cursorIndexOfPolicyId)) {
                                _tmpPolicyId = null;
                            } else {
                                _tmpPolicyId = _cursor.getString(_cursorIndexOfPolicyId);
                            }
                            _item.setPolicyId(_tmpPolicyId);
                            final String _tmpPcvcSummary;
                            if (_cursor.isNull(_cursorIndexOfPcvcSummary)) {
                                _tmpPcvcSummary = null;
                            } else {
                                _tmpPcvcSummary = _cursor.getString(_cursorIndexOfPcvcSummary);
                            }
                            _item.setPcvcSummary(_tmpPcvcSummary);
                            final String _tmpMerSummary;
                            if (_cursor.isNull(_cursorIndexOfMerSummary)) {
                                _tmpMerSummary = null;
                            } else {
                                _tmpMerSummary = _cursor.getString(_cursorIndexOfMerSummary);
                            }
                            _item.setMerSummary(_tmpMerSummary);
                            final String _tmpEpiID;
                            if (_cursor.isNull(_cursorIndexOfEpiID)) {
                                _tmpEpiID = null;
                            } else {
                                _tmpEpiID = _cursor.getString(_cursorIndexOfEpiID);
                            }
                            _item.setEpiID(_tmpEpiID);
                            final String _tmpDesignation;
                            if (_cursor.isNull(_cursorIndexOfDesignation)) {
                                _tmpDesignation = null;
                            } else {
                                _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
                            }
                            _item.setDesignation(_tmpDesignation);
                            final String _tmpIsCustomer;
                            if (_cursor.isNull(_cursorIndexOfIsCustomer)) {
                                _tmpIsCustomer = null;
                            } else {
                                _tmpIsCustomer = _cursor.getString(_cursorIndexOfIsCustomer);
                            }
                            _item.setIsCustomer(_tmpIsCustomer);
                            final String _tmpFbLeadId;
                            if (_cursor.isNull(_cursorIndexOfFbLeadId)) {
                                _tmpFbLeadId = null;
                            } else {
                                _tmpFbLeadId = _cursor.getString(_cursorIndexOfFbLeadId);
                            }
                            _item.setFbLeadId(_tmpFbLeadId);
                            final String _tmpPoolCreator;
                            if (_cursor.isNull(_cursorIndexOfPoolCreator)) {
                                _tmpPoolCreator = null;
                            } else {
                                _tmpPoolCreator = _cursor.getString(_cursorIndexOfPoolCreator);
                            }
                            _item.setPoolCreator(_tmpPoolCreator);
                            final String _tmpOwnerId;
                            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                                _tmpOwnerId = null;
                            } else {
                                _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                            }
                            _item.setOwnerId(_tmpOwnerId);
                            final String _tmpProjectId;
                            if (_cursor.isNull(_cursorIndexOfProjectId)) {
                                _tmpProjectId = null;
                            } else {
                                _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                            }
                            _item.setProjectId(_tmpProjectId);
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            _item.setName(_tmpName);
                            final String _tmpMobileNumber;
                            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
                                _tmpMobileNumber = null;
                            } else {
                                _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
                            }
                            _item.setMobileNumber(_tmpMobileNumber);
                            final String _tmpAltNumber;
                            if (_cursor.isNull(_cursorIndexOfAltNumber)) {
                                _tmpAltNumber = null;
                            } else {
                                _tmpAltNumber = _cursor.getString(_cursorIndexOfAltNumber);
                            }
                            _item.setAltNumber(_tmpAltNumber);
                            final String _tmpAddress;
                            if (_cursor.isNull(_cursorIndexOfAddress)) {
                                _tmpAddress = null;
                            } else {
                                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                            }
                            _item.setAddress(_tmpAddress);
                            final String _tmpLeadStageId;
                            if (_cursor.isNull(_cursorIndexOfLeadStageId)) {
                                _tmpLeadStageId = null;
                            } else {
                                _tmpLeadStageId = _cursor.getString(_cursorIndexOfLeadStageId);
                            }
                            _item.setLeadStageId(_tmpLeadStageId);
                            final String _tmpLeadSource;
                            if (_cursor.isNull(_cursorIndexOfLeadSource)) {
                                _tmpLeadSource = null;
                            } else {
                                _tmpLeadSource = _cursor.getString(_cursorIndexOfLeadSource);
                            }
                            _item.setLeadSource(_tmpLeadSource);
                            final String _tmpAppointmentDate;
                            if (_cursor.isNull(_cursorIndexOfAppointmentDate)) {
                                _tmpAppointmentDate = null;
                            } else {
                                _tmpAppointmentDate = _cursor.getString(_cursorIndexOfAppointmentDate);
                            }
                            _item.setAppointmentDate(_tmpAppointmentDate);
                            final String _tmpCompanyName;
                            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
                                _tmpCompanyName = null;
                            } else {
                                _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
                            }
                            _item.setCompanyName(_tmpCompanyName);
                            final String _tmpEmail;
                            if (_cursor.isNull(_cursorIndexOfEmail)) {
                                _tmpEmail = null;
                            } else {
                                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                            }
                            _item.setEmail(_tmpEmail);
                            final String _tmpLat;
                            if (_cursor.isNull(_cursorIndexOfLat)) {
                                _tmpLat = null;
                            } else {
                                _tmpLat = _cursor.getString(_cursorIndexOfLat);
                            }
                            _item.setLat(_tmpLat);
                            final String _tmpLon;
                            if (_cursor.isNull(_cursorIndexOfLon)) {
                                _tmpLon = null;
                            } else {
                                _tmpLon = _cursor.getString(_cursorIndexOfLon);
                            }
                            _item.setLon(_tmpLon);
                            final String _tmpLeadData;
                            if (_cursor.isNull(_cursorIndexOfLeadData)) {
                                _tmpLeadData = null;
                            } else {
                                _tmpLeadData = _cursor.getString(_cursorIndexOfLeadData);
                            }
                            _item.setLeadData(_tmpLeadData);
                            // status is read as a string, although the query filters it with the
                            // number 1. The entity keeps whatever text SQLite returns, for example
                            // "1".
                            final String _tmpStatus;
                            if (_cursor.isNull(_cursorIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                            }
                            _item.setStatus(_tmpStatus);
                            final String _tmpRemarks;
                            if (_cursor.isNull(_cursorIndexOfRemarks)) {
                                _tmpRemarks = null;
                            } else {
                                _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
                            }
                            _item.setRemarks(_tmpRemarks);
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
                            final String _tmpMssg;
                            if (_cursor.isNull(_cursorIndexOfMssg)) {
                                _tmpMssg = null;
                            } else {
                                _tmpMssg = _cursor.getString(_cursorIndexOfMssg);
                            }
                            _item.setMssg(_tmpMssg);
                            final int _tmpFileType;
                            _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
                            _item.setFileType(_tmpFileType);
                            final String _tmpCreatedName;
                            if (_cursor.isNull(_cursorIndexOfCreatedName)) {
                                _tmpCreatedName = null;
                            } else {
                                _tmpCreatedName = _cursor.getString(_cursorIndexOfCreatedName);
                            }
                            _item.setCreatedName(_tmpCreatedName);
                            final String _tmpModifiedName;
                            if (_cursor.isNull(_cursorIndexOfModifiedName)) {
                                _tmpModifiedName = null;
                            } else {
                                _tmpModifiedName = _cursor.getString(_cursorIndexOfModifiedName);
                            }
                            _item.setModifiedName(_tmpModifiedName);
                            final String _tmpAccuracy;
                            if (_cursor.isNull(_cursorIndexOfAccuracy)) {
                                _tmpAccuracy = null;
                            } else {
                                _tmpAccuracy = _cursor.getString(_cursorIndexOfAccuracy);
                            }
                            _item.setAccuracy(_tmpAccuracy);
                            final String _tmpProvider;
                            if (_cursor.isNull(_cursorIndexOfProvider)) {
                                _tmpProvider = null;
                            } else {
                                _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
                            }
                            _item.setProvider(_tmpProvider);
                            final String _tmpLabelId;
                            if (_cursor.isNull(_cursorIndexOfLabelId)) {
                                _tmpLabelId = null;
                            } else {
                                _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
                            }
                            _item.setLabelId(_tmpLabelId);
                            final String _tmpLabelName;
                            if (_cursor.isNull(_cursorIndexOfLabelName)) {
                                _tmpLabelName = null;
                            } else {
                                _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
                            }
                            _item.setLabelName(_tmpLabelName);
                            final String _tmpParentId;
                            if (_cursor.isNull(_cursorIndexOfParentId)) {
                                _tmpParentId = null;
                            } else {
                                _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                            }
                            _item.setParentId(_tmpParentId);
                            final String _tmpParentName;
                            if (_cursor.isNull(_cursorIndexOfParentName)) {
                                _tmpParentName = null;
                            } else {
                                _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
                            }
                            _item.setParentName(_tmpParentName);
                            final String _tmpProspectId;
                            if (_cursor.isNull(_cursorIndexOfProspectId)) {
                                _tmpProspectId = null;
                            } else {
                                _tmpProspectId = _cursor.getString(_cursorIndexOfProspectId);
                            }
                            _item.setProspectId(_tmpProspectId);
                            final int _tmpIsGeoTag;
                            _tmpIsGeoTag = _cursor.getInt(_cursorIndexOfIsGeoTag);
                            _item.setIsGeoTag(_tmpIsGeoTag);
                            final int _tmpLeadType;
                            _tmpLeadType = _cursor.getInt(_cursorIndexOfLeadType);
                            _item.setLeadType(_tmpLeadType);
                            final int _tmpAmount;
                            _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
                            _item.setAmount(_tmpAmount);
                            final double _tmpDistance;
                            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                            _item.setDistance(_tmpDistance);
                            final String _tmpPromiseToPayDate;
                            if (_cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                                _tmpPromiseToPayDate = null;
                            } else {
                                _tmpPromiseToPayDate = _cursor.getString(_cursorIndexOfPromiseToPayDate);
                            }
                            _item.setPromiseToPayDate(_tmpPromiseToPayDate);
                            final String _tmpPromiseToPayAmt;
                            if (_cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                                _tmpPromiseToPayAmt = null;
                            } else {
                                _tmpPromiseToPayAmt = _cursor.getString(_cursorIndexOfPromiseToPayAmt);
                            }
                            _item.setPromiseToPayAmt(_tmpPromiseToPayAmt);
                            final String _tmpFollowupDate;
                            if (_cursor.isNull(_cursorIndexOfFollowupDate)) {
                                _tmpFollowupDate = null;
                            } else {
                                _tmpFollowupDate = _cursor.getString(_cursorIndexOfFollowupDate);
                            }
                            _item.setFollowupDate(_tmpFollowupDate);
                            final String _tmpExpectStage;
                            if (_cursor.isNull(_cursorIndexOfExpectStage)) {
                                _tmpExpectStage = null;
                            } else {
                                _tmpExpectStage = _cursor.getString(_cursorIndexOfExpectStage);
                            }
                            _item.setExpectStage(_tmpExpectStage);
                            final String _tmpExpectStageDate;
                            if (_cursor.isNull(_cursorIndexOfExpectStageDate)) {
                                _tmpExpectStageDate = null;
                            } else {
                                _tmpExpectStageDate = _cursor.getString(_cursorIndexOfExpectStageDate);
                            }
                            _item.setExpectStageDate(_tmpExpectStageDate);
                            final String _tmpCompanyType;
                            if (_cursor.isNull(_cursorIndexOfCompanyType)) {
                                _tmpCompanyType = null;
                            } else {
                                _tmpCompanyType = _cursor.getString(_cursorIndexOfCompanyType);
                            }
                            _item.setCompanyType(_tmpCompanyType);
                            final String _tmpSolutionsOffered;
                            if (_cursor.isNull(_cursorIndexOfSolutionsOffered)) {
                                _tmpSolutionsOffered = null;
                            } else {
                                _tmpSolutionsOffered = _cursor.getString(_cursorIndexOfSolutionsOffered);
                            }
                            _item.setSolutionsOffered(_tmpSolutionsOffered);
                            final String _tmpCustomDesc;
                            if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
                                _tmpCustomDesc = null;
                            } else {
                                _tmpCustomDesc = _cursor.getString(_cursorIndexOfCustomDesc);
                            }
                            _item.setCustomDesc(_tmpCustomDesc);
                            final String _tmpLeadPriority;
                            if (_cursor.isNull(_cursorIndexOfLeadPriority)) {
                                _tmpLeadPriority = null;
                            } else {
                                _tmpLeadPriority = _cursor.getString(_cursorIndexOfLeadPriority);
                            }
                            _item.setLeadPriority(_tmpLeadPriority);
                            final String _tmpManagementRemarks;
                            if (_cursor.isNull(_cursorIndexOfManagementRemarks)) {
                                _tmpManagementRemarks = null;
                            } else {
                                _tmpManagementRemarks = _cursor.getString(_cursorIndexOfManagementRemarks);
                            }
                            _item.setManagementRemarks(_tmpManagementRemarks);
                            final String _tmpUnitPrice;
                            if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
                                _tmpUnitPrice = null;
                            } else {
                                _tmpUnitPrice = _cursor.getString(_cursorIndexOfUnitPrice);
                            }
                            _item.setUnitPrice(_tmpUnitPrice);
                            final String _tmpProjectPrice;
                            if (_cursor.isNull(_cursorIndexOfProjectPrice)) {
                                _tmpProjectPrice = null;
                            } else {
                                _tmpProjectPrice = _cursor.getString(_cursorIndexOfProjectPrice);
                            }
                            _item.setProjectPrice(_tmpProjectPrice);
                            final String _tmpProbabilityClosure;
                            if (_cursor.isNull(_cursorIndexOfProbabilityClosure)) {
                                _tmpProbabilityClosure = null;
                            } else {
                                _tmpProbabilityClosure = _cursor.getString(_cursorIndexOfProbabilityClosure);
                            }
                            _item.setProbabilityClosure(_tmpProbabilityClosure);
                            final String _tmpUrgency;
                            if (_cursor.isNull(_cursorIndexOfUrgency)) {
                                _tmpUrgency = null;
                            } else {
                                _tmpUrgency = _cursor.getString(_cursorIndexOfUrgency);
                            }
                            _item.setUrgency(_tmpUrgency);
                            final String _tmpLeadScore;
                            if (_cursor.isNull(_cursorIndexOfLeadScore)) {
                                _tmpLeadScore = null;
                            } else {
                                _tmpLeadScore = _cursor.getString(_cursorIndexOfLeadScore);
                            }
                            _item.setLeadScore(_tmpLeadScore);
                            final String _tmpLeadScoreAvg;
                            if (_cursor.isNull(_cursorIndexOfLeadScoreAvg)) {
                                _tmpLeadScoreAvg = null;
                            } else {
                                _tmpLeadScoreAvg = _cursor.getString(_cursorIndexOfLeadScoreAvg);
                            }
                            _item.setLeadScoreAvg(_tmpLeadScoreAvg);
                            final int _tmpEstStartLicences;
                            _tmpEstStartLicences = _cursor.getInt(_cursorIndexOfEstStartLicences);
                            _item.setEstStartLicences(_tmpEstStartLicences);
                            final int _tmpExpcBillingStartTime;
                            _tmpExpcBillingStartTime = _cursor.getInt(_cursorIndexOfExpcBillingStartTime);
                            _item.setExpcBillingStartTime(_tmpExpcBillingStartTime);
                            final int _tmpPotential_users;
                            _tmpPotential_users = _cursor.getInt(_cursorIndexOfPotentialUsers);
                            _item.setPotential_users(_tmpPotential_users);
                            final int _tmpCustomsTimeline;
                            _tmpCustomsTimeline = _cursor.getInt(_cursorIndexOfCustomsTimeline);
                            _item.setCustomsTimeline(_tmpCustomsTimeline);
                            final int _tmpIsRead;
                            _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                            _item.setIsRead(_tmpIsRead);
                            final boolean _tmpIsSelected;
                            // isSelected is stored as an integer, and any nonzero value becomes
                            // true. For example, 0 maps to false, while 1 or 2 maps to true.
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSelected);
                            _tmpIsSelected = _tmp_4 != 0;
                            _item.setSelected(_tmpIsSelected);
                            _result.add(_item);
                        }
                        // Rows are kept in cursor order, which is createdDate descending as set by
                        // the query.
                        return _result;
                    }
                };
            }
        };
    }

  @Override
  public DataSource.Factory<Integer, LeadListT> getUserLeadsByUpdateDesc(final String user) {
    // The user is matched as a substring of the stored users text, so "7" also matches a row whose
    // users text holds "17" or "70". Only rows with status 1 and isCustomer 'E' are returned,
    // newest lastUpdateTime first.
    final String _sql = "SELECT * FROM syvanor_list WHERE users LIKE '%' || ? || '%' AND status =1 AND isCustomer ='E' ORDER BY lastUpdateTime DESC ";
    // The statement is built once here and shared by every data source the returned factory
    // creates, so the bound argument stays fixed for the factory's lifetime. Asking for a
    // different user means calling this method again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null user is bound as SQL NULL. Then '%' || NULL || '%' is NULL and LIKE NULL is never
    // true, so the query returns no rows instead of every row.
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    // Each create() gives a fresh data source over the same query. A paging consumer calls it
    // again after the current source is invalidated.
    return new DataSource.Factory<Integer, LeadListT>() {
      @Override
      public LimitOffsetDataSource<LeadListT> create() {
        // The table name is what the data source watches for changes. Any write to syvanor_list
        // invalidates the current source so the list reloads. If the query is changed to read
        // other tables, they must be listed here too or their changes will not refresh the list.
        return new LimitOffsetDataSource<LeadListT>(LeadListDaoImpl.getDatabase(LeadListDaoImpl.this), _statement, false, true, "syvanor_list") {
          @Override
          public List<LeadListT> convertRows(Cursor cursor) {
            // Every column index is looked up by name once per page, not once per row.
            // getColumnIndexOrThrow fails the whole page if any of these columns is missing, so
            // renaming a column in the table must be matched here.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "leadId");
            final int _cursorIndexOfCustType = CursorUtil.getColumnIndexOrThrow(cursor, "custType");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
            final int _cursorIndexOfStageApproved = CursorUtil.getColumnIndexOrThrow(cursor, "stageApproved");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            final int _cursorIndexOfLeadContacts = CursorUtil.getColumnIndexOrThrow(cursor, "leadContacts");
            final int _cursorIndexOfPcvcStatus = CursorUtil.getColumnIndexOrThrow(cursor, "pcvcStatus");
            final int _cursorIndexOfMerStatus = CursorUtil.getColumnIndexOrThrow(cursor, "merStatus");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(cursor, "policyId");
            final int _cursorIndexOfPcvcSummary = CursorUtil.getColumnIndexOrThrow(cursor, "pcvcSummary");
            final int _cursorIndexOfMerSummary = CursorUtil.getColumnIndexOrThrow(cursor, "merSummary");
            final int _cursorIndexOfEpiID = CursorUtil.getColumnIndexOrThrow(cursor, "epiID");
            final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(cursor, "designation");
            final int _cursorIndexOfIsCustomer = CursorUtil.getColumnIndexOrThrow(cursor, "isCustomer");
            final int _cursorIndexOfFbLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "fbLeadId");
            final int _cursorIndexOfPoolCreator = CursorUtil.getColumnIndexOrThrow(cursor, "poolCreator");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(cursor, "mobileNumber");
            final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(cursor, "altNumber");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(cursor, "leadStageId");
            final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(cursor, "leadSource");
            final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(cursor, "appointmentDate");
            final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(cursor, "companyName");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
            final int _cursorIndexOfLeadData = CursorUtil.getColumnIndexOrThrow(cursor, "leadData");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "remarks");
            final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(cursor, "remoteFile");
            final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(cursor, "localFile");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(cursor, "mssg");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
            final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
            final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedName");
            final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(cursor, "accuracy");
            final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
            final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(cursor, "labelId");
            final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(cursor, "labelName");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(cursor, "parentName");
            final int _cursorIndexOfProspectId = CursorUtil.getColumnIndexOrThrow(cursor, "prospectId");
            final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(cursor, "isGeoTag");
            final int _cursorIndexOfLeadType = CursorUtil.getColumnIndexOrThrow(cursor, "leadType");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
            final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayDate");
            final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayAmt");
            final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(cursor, "followupDate");
            final int _cursorIndexOfExpectStage = CursorUtil.getColumnIndexOrThrow(cursor, "expectStage");
            final int _cursorIndexOfExpectStageDate = CursorUtil.getColumnIndexOrThrow(cursor, "expectStageDate");
            final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(cursor, "companyType");
            final int _cursorIndexOfSolutionsOffered = CursorUtil.getColumnIndexOrThrow(cursor, "solutionsOffered");
            final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(cursor, "customDesc");
            final int _cursorIndexOfLeadPriority = CursorUtil.getColumnIndexOrThrow(cursor, "leadPriority");
            final int _cursorIndexOfManagementRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "managementRemarks");
            final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(cursor, "unitPrice");
            final int _cursorIndexOfProjectPrice = CursorUtil.getColumnIndexOrThrow(cursor, "projectPrice");
            final int _cursorIndexOfProbabilityClosure = CursorUtil.getColumnIndexOrThrow(cursor, "probabilityClosure");
            final int _cursorIndexOfUrgency = CursorUtil.getColumnIndexOrThrow(cursor, "urgency");
            final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(cursor, "leadScore");
            final int _cursorIndexOfLeadScoreAvg = CursorUtil.getColumnIndexOrThrow(cursor, "leadScoreAvg");
            final int _cursorIndexOfEstStartLicences = CursorUtil.getColumnIndexOrThrow(cursor, "estStartLicences");
            final int _cursorIndexOfExpcBillingStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "expcBillingStartTime");
            // This column name uses an underscore, unlike the entity's other columns, and maps to
            // setPotential_users below.
            final int _cursorIndexOfPotentialUsers = CursorUtil.getColumnIndexOrThrow(cursor, "potential_users");
            final int _cursorIndexOfCustomsTimeline = CursorUtil.getColumnIndexOrThrow(cursor, "customsTimeline");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
            // Sized from the cursor's row count so the list does not grow while rows are added. An
            // empty page gives an empty list, not null.
            final List<LeadListT> _result = new ArrayList<LeadListT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final LeadListT _item;
              _item = new LeadListT();
              // The id stays boxed so that a NULL _id reaches the entity as null, not 0.
              final Integer _tmp_id;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmp_id = null;
              } else {
                _tmp_id = cursor.getInt(_cursorIndexOfId);
              }
              _item.set_id(_tmp_id);
              final String _tmpLeadId;
              if (cursor.isNull(_cursorIndexOfLeadId)) {
                _tmpLeadId = null;
              } else {
                _tmpLeadId = cursor.getString(_cursorIndexOfLeadId);
              }
              _item.setLeadId(_tmpLeadId);
              // Columns read into primitives here and below have no null check. A NULL in a column
              // such as custType, isSync, createdDate or distance comes back as 0 or 0.0, so a
              // missing value cannot be told apart from a real zero.
              final int _tmpCustType;
              _tmpCustType = cursor.getInt(_cursorIndexOfCustType);
              _item.setCustType(_tmpCustType);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfUsers);
              }
              // The users list is kept in one text column and split by StringListConverter. The
              // LIKE filter in the query searches that same stored text, so the converter's text
              // format decides which users the filter matches.
              final List<String> _tmpUsers = StringListConverter.toStringList(_tmp);
              _item.setUsers(_tmpUsers);
              final int _tmpIsSync;
              _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
              _item.setIsSync(_tmpIsSync);
              final int _tmpStageApproved;
              _tmpStageApproved = cursor.getInt(_cursorIndexOfStageApproved);
              _item.setStageApproved(_tmpStageApproved);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpOwnerUserId;
              if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                _tmpOwnerUserId = null;
              } else {
                _tmpOwnerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
              }
              _item.setOwnerUserId(_tmpOwnerUserId);
              // createdDate and lastUpdateTime are plain longs. lastUpdateTime is the sort key of
              // the query, so a row with NULL there reads as 0 and sorts last.
              final long _tmpCreatedDate;
              _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
              _item.setCreatedDate(_tmpCreatedDate);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              // serverLatestTime is stored as text and turned into a date by DateConverters. A
              // NULL column is passed to the converter as null.
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
              // Contacts are kept as one serialized string and rebuilt into a list by
              // LeadContactConverter. A NULL column is handed to the converter as null.
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfLeadContacts)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfLeadContacts);
              }
              _item.setLeadContacts(LeadContactConverter.toLeadList(_tmp_2));
              final int _tmpPcvcStatus;
              _tmpPcvcStatus = cursor.getInt(_cursorIndexOfPcvcStatus);
              _item.setPcvcStatus(_tmpPcvcStatus);
              final int _tmpMerStatus;
              _tmpMerStatus = cursor.getInt(_cursorIndexOfMerStatus);
              _item.setMerStatus(_tmpMerStatus);
              final String _tmpApplicationId;
              if (cursor.isNull(_cursorIndexOfApplicationId)) {
                _tmpApplicationId = null;
              } else {
                _tmpApplicationId = cursor.getString(_cursorIndexOfApplicationId);
              }
              _item.setApplicationId(_tmpApplicationId);
              final String _tmpPolicyId;
              if (cursor.isNull(_cursorIndexOfPolicyId)) {
                _tmpPolicyId = null;
              } else {
                _tmpPolicyId = cursor.getString(_cursorIndexOfPolicyId);
              }
              _item.setPolicyId(_tmpPolicyId);
              final String _tmpPcvcSummary;
              if (cursor.isNull(_cursorIndexOfPcvcSummary)) {
                _tmpPcvcSummary = null;
              } else {
                _tmpPcvcSummary = cursor.getString(_cursorIndexOfPcvcSummary);
              }
              _item.setPcvcSummary(_tmpPcvcSummary);
              final String _tmpMerSummary;
              if (cursor.isNull(_cursorIndexOfMerSummary)) {
                _tmpMerSummary = null;
              } else {
                _tmpMerSummary = cursor.getString(_cursorIndexOfMerSummary);
              }
              _item.setMerSummary(_tmpMerSummary);
              final String _tmpEpiID;
              if (cursor.isNull(_cursorIndexOfEpiID)) {
                _tmpEpiID = null;
              } else {
                _tmpEpiID = cursor.getString(_cursorIndexOfEpiID);
              }
              _item.setEpiID(_tmpEpiID);
              final String _tmpDesignation;
              if (cursor.isNull(_cursorIndexOfDesignation)) {
                _tmpDesignation = null;
              } else {
                _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
              }
              _item.setDesignation(_tmpDesignation);
              // isCustomer is read back as free text. The query has already kept only rows equal
              // to 'E', so every item built here carries that value.
              final String _tmpIsCustomer;
              if (cursor.isNull(_cursorIndexOfIsCustomer)) {
                _tmpIsCustomer = null;
              } else {
                _tmpIsCustomer = cursor.getString(_cursorIndexOfIsCustomer);
              }
              _item.setIsCustomer(_tmpIsCustomer);
              final String _tmpFbLeadId;
              if (cursor.isNull(_cursorIndexOfFbLeadId)) {
                _tmpFbLeadId = null;
              } else {
                _tmpFbLeadId = cursor.getString(_cursorIndexOfFbLeadId);
              }
              _item.setFbLeadId(_tmpFbLeadId);
              final String _tmpPoolCreator;
              if (cursor.isNull(_cursorIndexOfPoolCreator)) {
                _tmpPoolCreator = null;
              } else {
                _tmpPoolCreator = cursor.getString(_cursorIndexOfPoolCreator);
              }
              _item.setPoolCreator(_tmpPoolCreator);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpProjectId;
              if (cursor.isNull(_cursorIndexOfProjectId)) {
                _tmpProjectId = null;
              } else {
                _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
              }
              _item.setProjectId(_tmpProjectId);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpMobileNumber;
              if (cursor.isNull(_cursorIndexOfMobileNumber)) {
                _tmpMobileNumber = null;
              } else {
                _tmpMobileNumber = cursor.getString(_cursorIndexOfMobileNumber);
              }
              _item.setMobileNumber(_tmpMobileNumber);
              final String _tmpAltNumber;
              if (cursor.isNull(_cursorIndexOfAltNumber)) {
                _tmpAltNumber = null;
              } else {
                _tmpAltNumber = cursor.getString(_cursorIndexOfAltNumber);
              }
              _item.setAltNumber(_tmpAltNumber);
              final String _tmpAddress;
              if (cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = cursor.getString(_cursorIndexOfAddress);
              }
              _item.setAddress(_tmpAddress);
              final String _tmpLeadStageId;
              if (cursor.isNull(_cursorIndexOfLeadStageId)) {
                _tmpLeadStageId = null;
              } else {
                _tmpLeadStageId = cursor.getString(_cursorIndexOfLeadStageId);
              }
              _item.setLeadStageId(_tmpLeadStageId);
              final String _tmpLeadSource;
              if (cursor.isNull(_cursorIndexOfLeadSource)) {
                _tmpLeadSource = null;
              } else {
                _tmpLeadSource = cursor.getString(_cursorIndexOfLeadSource);
              }
              _item.setLeadSource(_tmpLeadSource);
              final String _tmpAppointmentDate;
              if (cursor.isNull(_cursorIndexOfAppointmentDate)) {
                _tmpAppointmentDate = null;
              } else {
                _tmpAppointmentDate = cursor.getString(_cursorIndexOfAppointmentDate);
              }
              _item.setAppointmentDate(_tmpAppointmentDate);
              final String _tmpCompanyName;
              if (cursor.isNull(_cursorIndexOfCompanyName)) {
                _tmpCompanyName = null;
              } else {
                _tmpCompanyName = cursor.getString(_cursorIndexOfCompanyName);
              }
              _item.setCompanyName(_tmpCompanyName);
              final String _tmpEmail;
              if (cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = cursor.getString(_cursorIndexOfEmail);
              }
              _item.setEmail(_tmpEmail);
              // Latitude and longitude are kept as strings, so a caller must parse them before
              // doing any arithmetic with them.
              final String _tmpLat;
              if (cursor.isNull(_cursorIndexOfLat)) {
                _tmpLat = null;
              } else {
                _tmpLat = cursor.getString(_cursorIndexOfLat);
              }
              _item.setLat(_tmpLat);
              final String _tmpLon;
              if (cursor.isNull(_cursorIndexOfLon)) {
                _tmpLon = null;
              } else {
                _tmpLon = cursor.getString(_cursorIndexOfLon);
              }
              _item.setLon(_tmpLon);
              final String _tmpLeadData;
              if (cursor.isNull(_cursorIndexOfLeadData)) {
                _tmpLeadData = null;
              } else {
                _tmpLeadData = cursor.getString(_cursorIndexOfLeadData);
              }
              _item.setLeadData(_tmpLeadData);
              // status is read as a String even though the query compares it with the number 1, so
              // rows returned here have status text that compares equal to 1 in SQLite.
              final String _tmpStatus;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              }
              _item.setStatus(_tmpStatus);
              final String _tmpRemarks;
              if (cursor.isNull(_cursorIndexOfRemarks)) {
                _tmpRemarks = null;
              } else {
                _tmpRemarks = cursor.getString(_cursorIndexOfRemarks);
              }
              _item.setRemarks(_tmpRemarks);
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
              final String _tmpMssg;
              if (cursor.isNull(_cursorIndexOfMssg)) {
                _tmpMssg = null;
              } else {
                _tmpMssg = cursor.getString(_cursorIndexOfMssg);
              }
              _item.setMssg(_tmpMssg);
              final int _tmpFileType;
              _tmpFileType = cursor.getInt(_cursorIndexOfFileType);
              _item.setFileType(_tmpFileType);
              final String _tmpCreatedName;
              if (cursor.isNull(_cursorIndexOfCreatedName)) {
                _tmpCreatedName = null;
              } else {
                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
              }
              _item.setCreatedName(_tmpCreatedName);
              final String _tmpModifiedName;
              if (cursor.isNull(_cursorIndexOfModifiedName)) {
                _tmpModifiedName = null;
              } else {
                _tmpModifiedName = cursor.getString(_cursorIndexOfModifiedName);
              }
              _item.setModifiedName(_tmpModifiedName);
              final String _tmpAccuracy;
              if (cursor.isNull(_cursorIndexOfAccuracy)) {
                _tmpAccuracy = null;
              } else {
                _tmpAccuracy = cursor.getString(_cursorIndexOfAccuracy);
              }
              _item.setAccuracy(_tmpAccuracy);
              final String _tmpProvider;
              if (cursor.isNull(_cursorIndexOfProvider)) {
                _tmpProvider = null;
              } else {
                _tmpProvider = cursor.getString(_cursorIndexOfProvider);
              }
              _item.setProvider(_tmpProvider);
              final String _tmpLabelId;
              if (cursor.isNull(_cursorIndexOfLabelId)) {
                _tmpLabelId = null;
              } else {
                _tmpLabelId = cursor.getString(_cursorIndexOfLabelId);
              }
              _item.setLabelId(_tmpLabelId);
              final String _tmpLabelName;
              if (cursor.isNull(_cursorIndexOfLabelName)) {
                _tmpLabelName = null;
              } else {
                _tmpLabelName = cursor.getString(_cursorIndexOfLabelName);
              }
              _item.setLabelName(_tmpLabelName);
              final String _tmpParentId;
              if (cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = cursor.getString(_cursorIndexOfParentId);
              }
              _item.setParentId(_tmpParentId);
              final String _tmpParentName;
              if (cursor.isNull(_cursorIndexOfParentName)) {
                _tmpParentName = null;
              } else {
                _tmpParentName = cursor.getString(_cursorIndexOfParentName);
              }
              _item.setParentName(_tmpParentName);
              final String _tmpProspectId;
              if (cursor.isNull(_cursorIndexOfProspectId)) {
                _tmpProspectId = null;
              } else {
                _tmpProspectId = cursor.getString(_cursorIndexOfProspectId);
              }
              _item.setProspectId(_tmpProspectId);
              final int _tmpIsGeoTag;
              _tmpIsGeoTag = cursor.getInt(_cursorIndexOfIsGeoTag);
              _item.setIsGeoTag(_tmpIsGeoTag);
              final int _tmpLeadType;
              _tmpLeadType = cursor.getInt(_cursorIndexOfLeadType);
              _item.setLeadType(_tmpLeadType);
              final int _tmpAmount;
              _tmpAmount = cursor.getInt(_cursorIndexOfAmount);
              _item.setAmount(_tmpAmount);
              // distance is the only floating-point column. A NULL reads as 0.0.
              final double _tmpDistance;
              _tmpDistance = cursor.getDouble(_cursorIndexOfDistance);
              _item.setDistance(_tmpDistance);
              final String _tmpPromiseToPayDate;
              if (cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                _tmpPromiseToPayDate = null;
              } else {
                _tmpPromiseToPayDate = cursor.getString(_cursorIndexOfPromiseToPayDate);
              }
              _item.setPromiseToPayDate(_tmpPromiseToPayDate);
              final String _tmpPromiseToPayAmt;
              if (cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                _tmpPromiseToPayAmt = null;
              } else {
                _tmpPromiseToPayAmt = cursor.getString(_cursorIndexOfPromiseToPayAmt);
              }
              _item.setPromiseToPayAmt(_tmpPromiseToPayAmt);
              final String _tmpFollowupDate;
              if (cursor.isNull(_cursorIndexOfFollowupDate)) {
                _tmpFollowupDate = null;
              } else {
                _tmpFollowupDate = cursor.getString(_cursorIndexOfFollowupDate);
              }
              _item.setFollowupDate(_tmpFollowupDate);
              final String _tmpExpectStage;
              if (cursor.isNull(_cursorIndexOfExpectStage)) {
                _tmpExpectStage = null;
              } else {
                _tmpExpectStage = cursor.getString(_cursorIndexOfExpectStage);
              }
              _item.setExpectStage(_tmpExpectStage);
              final String _tmpExpectStageDate;
              if (cursor.isNull(_cursorIndexOfExpectStageDate)) {
                _tmpExpectStageDate = null;
              } else {
                _tmpExpectStageDate = cursor.getString(_cursorIndexOfExpectStageDate);
              }
              _item.setExpectStageDate(_tmpExpectStageDate);
              final String _tmpCompanyType;
              if (cursor.isNull(_cursorIndexOfCompanyType)) {
                _tmpCompanyType = null;
              } else {
                _tmpCompanyType = cursor.getString(_cursorIndexOfCompanyType);
              }
              _item.setCompanyType(_tmpCompanyType);
              final String _tmpSolutionsOffered;
              if (cursor.isNull(_cursorIndexOfSolutionsOffered)) {
                _tmpSolutionsOffered = null;
              } else {
                _tmpSolutionsOffered = cursor.getString(_cursorIndexOfSolutionsOffered);
              }
              _item.setSolutionsOffered(_tmpSolutionsOffered);
              final String _tmpCustomDesc;
              if (cursor.isNull(_cursorIndexOfCustomDesc)) {
                _tmpCustomDesc = null;
              } else {
                _tmpCustomDesc = cursor.getString(_cursorIndexOfCustomDesc);
              }
              _item.setCustomDesc(_tmpCustomDesc);
              final String _tmpLeadPriority;
              if (cursor.isNull(_cursorIndexOfLeadPriority)) {
                _tmpLeadPriority = null;
              } else {
                _tmpLeadPriority = cursor.getString(_cursorIndexOfLeadPriority);
              }
              _item.setLeadPriority(_tmpLeadPriority);
              final String _tmpManagementRemarks;
              if (cursor.isNull(_cursorIndexOfManagementRemarks)) {
                _tmpManagementRemarks = null;
              } else {
                _tmpManagementRemarks = cursor.getString(_cursorIndexOfManagementRemarks);
              }
              _item.setManagementRemarks(_tmpManagementRemarks);
              final String _tmpUnitPrice;
              if (cursor.isNull(_cursorIndexOfUnitPrice)) {
                _tmpUnitPrice = null;
              } else {
                _tmpUnitPrice = cursor.getString(_cursorIndexOfUnitPrice);
              }
              _item.setUnitPrice(_tmpUnitPrice);
              final String _tmpProjectPrice;
              if (cursor.isNull(_cursorIndexOfProjectPrice)) {
                _tmpProjectPrice = null;
              } else {
                _tmpProjectPrice = cursor.getString(_cursorIndexOfProjectPrice);
              }
              _item.setProjectPrice(_tmpProjectPrice);
              final String _tmpProbabilityClosure;
              if (cursor.isNull(_cursorIndexOfProbabilityClosure)) {
                _tmpProbabilityClosure = null;
              } else {
                _tmpProbabilityClosure = cursor.getString(_cursorIndexOfProbabilityClosure);
              }
              _item.setProbabilityClosure(_tmpProbabilityClosure);
              final String _tmpUrgency;
              if (cursor.isNull(_cursorIndexOfUrgency)) {
                _tmpUrgency = null;
              } else {
                _tmpUrgency = cursor.getString(_cursorIndexOfUrgency);
              }
              _item.setUrgency(_tmpUrgency);
              final String _tmpLeadScore;
              if (cursor.isNull(_cursorIndexOfLeadScore)) {
                _tmpLeadScore = null;
              } else {
                _tmpLeadScore = cursor.getString(_cursorIndexOfLeadScore);
              }
              _item.setLeadScore(_tmpLeadScore);
              final String _tmpLeadScoreAvg;
              if (cursor.isNull(_cursorIndexOfLeadScoreAvg)) {
                _tmpLeadScoreAvg = null;
              } else {
                _tmpLeadScoreAvg = cursor.getString(_cursorIndexOfLeadScoreAvg);
              }
              _item.setLeadScoreAvg(_tmpLeadScoreAvg);
              final int _tmpEstStartLicences;
              _tmpEstStartLicences = cursor.getInt(_cursorIndexOfEstStartLicences);
              _item.setEstStartLicences(_tmpEstStartLicences);
              final int _tmpExpcBillingStartTime;
              _tmpExpcBillingStartTime = cursor.getInt(_cursorIndexOfExpcBillingStartTime);
              _item.setExpcBillingStartTime(_tmpExpcBillingStartTime);
              final int _tmpPotential_users;
              _tmpPotential_users = cursor.getInt(_cursorIndexOfPotentialUsers);
              _item.setPotential_users(_tmpPotential_users);
              final int _tmpCustomsTimeline;
              _tmpCustomsTimeline = cursor.getInt(_cursorIndexOfCustomsTimeline);
              _item.setCustomsTimeline(_tmpCustomsTimeline);
              final int _tmpIsRead;
              _tmpIsRead = cursor.getInt(_cursorIndexOfIsRead);
              _item.setIsRead(_tmpIsRead);
              // isSelected is stored as an integer flag. Any nonzero value becomes true. Zero or
              // NULL, which reads as 0, becomes false.
              final boolean _tmpIsSelected;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfIsSelected);
              _tmpIsSelected = _tmp_3 != 0;
              _item.setSelected(_tmpIsSelected);
              // Items are added in cursor order, which keeps the lastUpdateTime DESC order of the
              // query.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Inserts the whole list as one unit: either every row is written or none is. An empty list
   * opens and commits a transaction that writes nothing. A null list is passed straight to the
   * insertion adapter.
   */
  @Override
  public void insertAll(final List<LeadListT> leadList) {
    // Blocking transactions must not be started while a coroutine-suspending transaction is open
    // on this database. This check stops the call early instead of mixing the two kinds of
    // transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Conflicts with existing rows are handled by whatever policy the insertion adapter was
      // built with. This method adds no handling of its own.
      insertionAdapter.insert(leadList);
      // The commit is marked only after every row went in. If the insert throws, this line is
      // skipped and endTransaction rolls back all rows from this call.
      database.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed, whether it commits or rolls back.
      // Without it the database would stay locked in an open transaction.
      database.endTransaction();
    }
  }

  /**
   * Returns a paged factory for rows in syvanor_list where users contains userName, status is 1
   * and isCustomer is 'E'. leadStageId must be in stages, and mobileNumber or name must contain
   * the matching search text. Rows come newest first by lastUpdateTime. The query is built and
   * bound once, here, and every data source the factory creates shares that one bound statement.
   */
  @Override
  public DataSource.Factory<Integer, LeadListT> searchByStages(String userName, int[] stages,
      String mobileNumber, String name) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // User text is only ever bound as a parameter and joined with '%' inside SQL, never appended
    // to the SQL text. Any '%' or '_' it contains still acts as a LIKE wildcard.
    _stringBuilder.append("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' AND status =1 AND isCustomer ='E') and leadStageId IN (");
    // Each stage needs its own placeholder, so the SQL text and the argument count both grow with
    // stages.length. An empty array gives "IN ()", which SQLite accepts and which matches no rows,
    // so the search returns nothing.
    final int _inputSize = stages.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and (mobileNumber LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' or name LIKE '%' || ");
    _stringBuilder.append("?");
    // Paging adds LIMIT/OFFSET after this ORDER BY. Rows that share a lastUpdateTime have no
    // defined relative order, so across page boundaries they can shift.
    _stringBuilder.append(" || '%') ORDER BY lastUpdateTime DESC ");
    final String _sql = _stringBuilder.toString();
    // The three fixed parameters are userName, mobileNumber and name; the rest are stages. With 3
    // stages, _argCount is 3 + 3 = 6.
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind order has to follow placeholder order in _sql. userName is 1, stages are 2..1+n,
    // mobileNumber is 2+n and name is 3+n. With n = 3 that gives userName 1, stages 2, 3, 4,
    // mobileNumber 5 and name 6.
    int _argIndex = 1;
    // A null userName binds SQL NULL. Then '%' || NULL || '%' is NULL, the LIKE is never true, and
    // no row matches.
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    _argIndex = 2;
    for (int _item : stages) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The index is reset from the array length rather than taken from the loop counter, so
    // mobileNumber always lands just after the last stage, even when the loop ran zero times.
    _argIndex = 2 + _inputSize;
    // A null mobileNumber makes its LIKE never true, so the OR falls back on name alone. An empty
    // string becomes '%%', which matches every non-null mobileNumber.
    if (mobileNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobileNumber);
    }
    _argIndex = 3 + _inputSize;
    // The same applies to name. If both mobileNumber and name are null, the search has no rows.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Each create() call gives a fresh data source over the same statement. A paged list builds a
    // new one after the old one is invalidated.
    return new DataSource.Factory<Integer, LeadListT>() {
      @Override
      public LimitOffsetDataSource<LeadListT> create() {
        // The last argument names the table to watch. Any write to syvanor_list invalidates the
        // data source so the list reloads. The true flag registers that observer at construction
        // instead of on first load.
        return new LimitOffsetDataSource<LeadListT>(LeadListDaoImpl.getDatabase(LeadListDaoImpl.this), _statement, false, true, "syvanor_list") {
          @Override
          public List<LeadListT> convertRows(Cursor cursor) {
            final int _cursorIndexOfIdField = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "leadId");
            final int _cursorIndexOfCustType = CursorUtil.getColumnIndexOrThrow(cursor, "custType");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
            final int _cursorIndexOfStageApproved = CursorUtil.getColumnIndexOrThrow(cursor, "stageApproved");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            final int _cursorIndexOfLeadContacts = CursorUtil.getColumnIndexOrThrow(cursor, "leadContacts");
            final int _cursorIndexOfPcvcStatus = CursorUtil.getColumnIndexOrThrow(cursor, "pcvcStatus");
            final int _cursorIndexOfMerStatus = CursorUtil.getColumnIndexOrThrow(cursor, "merStatus");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(cursor, "policyId");
            final int _cursorIndexOfPcvcSummary = CursorUtil.getColumnIndexOrThrow(cursor, "pcvcSummary");
            final int _cursorIndexOfMerSummary = CursorUtil.getColumnIndexOrThrow(cursor, "merSummary");
            final int _cursorIndexOfEpiID = CursorUtil.getColumnIndexOrThrow(cursor, "epiID");
            final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(cursor, "designation");
            final int _cursorIndexOfIsCustomer = CursorUtil.getColumnIndexOrThrow(cursor, "isCustomer");
            final int _cursorIndexOfFbLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "fbLeadId");
            final int _cursorIndexOfPoolCreator = CursorUtil.getColumnIndexOrThrow(cursor, "poolCreator");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(cursor, "mobileNumber");
            final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(cursor, "altNumber");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(cursor, "leadStageId");
            final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(cursor, "leadSource");
            final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(cursor, "appointmentDate");
            final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(cursor, "companyName");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
            final int _cursorIndexOfLeadData = CursorUtil.getColumnIndexOrThrow(cursor, "leadData");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "remarks");
            final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(cursor, "remoteFile");
            final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(cursor, "localFile");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(cursor, "mssg");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
            final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
            final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedName");
            final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(cursor, "accuracy");
            final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
            final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(cursor, "labelId");
            final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(cursor, "labelName");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(cursor, "parentName");
            final int _cursorIndexOfProspectId = CursorUtil.getColumnIndexOrThrow(cursor, "prospectId");
            final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(cursor, "isGeoTag");
            final int _cursorIndexOfLeadType = CursorUtil.getColumnIndexOrThrow(cursor, "leadType");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
            final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayDate");
            final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayAmt");
            final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(cursor, "followupDate");
            final int _cursorIndexOfExpectStage = CursorUtil.getColumnIndexOrThrow(cursor, "expectStage");
            final int _cursorIndexOfExpectStageDate = CursorUtil.getColumnIndexOrThrow(cursor, "expectStageDate");
            final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(cursor, "companyType");
            final int _cursorIndexOfSolutionsOffered = CursorUtil.getColumnIndexOrThrow(cursor, "solutionsOffered");
            final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(cursor, "customDesc");
            final int _cursorIndexOfLeadPriority = CursorUtil.getColumnIndexOrThrow(cursor, "leadPriority");
            final int _cursorIndexOfManagementRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "managementRemarks");
            final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(cursor, "unitPrice");
            final int _cursorIndexOfProjectPrice = CursorUtil.getColumnIndexOrThrow(cursor, "projectPrice");
            final int _cursorIndexOfProbabilityClosure = CursorUtil.getColumnIndexOrThrow(cursor, "probabilityClosure");
            final int _cursorIndexOfUrgency = CursorUtil.getColumnIndexOrThrow(cursor, "urgency");
            final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(cursor, "leadScore");
            final int _cursorIndexOfLeadScoreAvg = CursorUtil.getColumnIndexOrThrow(cursor, "leadScoreAvg");
            final int _cursorIndexOfEstStartLicences = CursorUtil.getColumnIndexOrThrow(cursor, "estStartLicences");
            final int _cursorIndexOfExpcBillingStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "expcBillingStartTime");
            final int _cursorIndexOfPotentialUsers = CursorUtil.getColumnIndexOrThrow(cursor, "potential_users");
            final int _cursorIndexOfCustomsTimeline = CursorUtil.getColumnIndexOrThrow(cursor, "customsTimeline");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
            // getCount sizes the list for the whole page, so adding rows never grows the backing
            // array.
            final List<LeadListT> _result = new ArrayList<LeadListT>(cursor.getCount());
            // moveToNext starts from before the first row. An empty page returns an empty list,
            // not null.
            while(cursor.moveToNext()) {
              final LeadListT _item;
              _item = new LeadListT();
              // _id is read as a nullable Integer, so a NULL there stays null instead of becoming
              // 0.
              final Integer _tmpId;
              if (cursor.isNull(_cursorIndexOfIdField)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getInt(_cursorIndexOfIdField);
              }
              _item.set_id(_tmpId);
              final String _tmpLeadId;
              if (cursor.isNull(_cursorIndexOfLeadId)) {
                _tmpLeadId = null;
              } else {
                _tmpLeadId = cursor.getString(_cursorIndexOfLeadId);
              }
              _item.setLeadId(_tmpLeadId);
              // Primitive int and long fields skip the isNull check. On Android's SQLite cursor a
              // NULL in these columns reads as 0, so null and 0 cannot be told apart here.
              final int _tmpCustType;
              _tmpCustType = cursor.getInt(_cursorIndexOfCustType);
              _item.setCustType(_tmpCustType);
              // users is kept as one text column and turned into a list by StringListConverter.
              // The LIKE filter above matches against that stored text, not against list items.
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfUsers);
              }
              _item.setUsers(StringListConverter.toStringList(_tmp));
              final int _tmpIsSync;
              _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
              _item.setIsSync(_tmpIsSync);
              final int _tmpStageApproved;
              _tmpStageApproved = cursor.getInt(_cursorIndexOfStageApproved);
              _item.setStageApproved(_tmpStageApproved);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpOwnerUserId;
              if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                _tmpOwnerUserId = null;
              } else {
                _tmpOwnerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
              }
              _item.setOwnerUserId(_tmpOwnerUserId);
              // createdDate and lastUpdateTime are read as long. lastUpdateTime also drives the
              // sort order, so it has to stay numeric for DESC to order by time and not as text.
              final long _tmpCreatedDate;
              _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
              _item.setCreatedDate(_tmpCreatedDate);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              // serverLatestTime is stored as text and turned into a date by DateConverters.
              // Whatever that converter does with null or unparsable text is what the entity gets.
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
              // leadContacts is stored as a single text value and expanded by LeadContactConverter
              // into the entity's contact list.
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfLeadContacts)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfLeadContacts);
              }
              _item.setLeadContacts(LeadContactConverter.toLeadList(_tmp_2));
              final int _tmpPcvcStatus;
              _tmpPcvcStatus = cursor.getInt(_cursorIndexOfPcvcStatus);
              _item.setPcvcStatus(_tmpPcvcStatus);
              final int _tmpMerStatus;
              _tmpMerStatus = cursor.getInt(_cursorIndexOfMerStatus);
              _item.setMerStatus(_tmpMerStatus);
              final String _tmpApplicationId;
              if (cursor.isNull(_cursorIndexOfApplicationId)) {
                _tmpApplicationId = null;
              } else {
                _tmpApplicationId = cursor.getString(_cursorIndexOfApplicationId);
              }
              _item.setApplicationId(_tmpApplicationId);
              final String _tmpPolicyId;
              if (cursor.isNull(_cursorIndexOfPolicyId)) {
                _tmpPolicyId = null;
              } else {
                _tmpPolicyId = cursor.getString(_cursorIndexOfPolicyId);
              }
              _item.setPolicyId(_tmpPolicyId);
              final String _tmpPcvcSummary;
              if (cursor.isNull(_cursorIndexOfPcvcSummary)) {
                _tmpPcvcSummary = null;
              } else {
                _tmpPcvcSummary = cursor.getString(_cursorIndexOfPcvcSummary);
              }
              _item.setPcvcSummary(_tmpPcvcSummary);
              final String _tmpMerSummary;
              if (cursor.isNull(_cursorIndexOfMerSummary)) {
                _tmpMerSummary = null;
              } else {
                _tmpMerSummary = cursor.getString(_cursorIndexOfMerSummary);
              }
              _item.setMerSummary(_tmpMerSummary);
              final String _tmpEpi_ID;
              if (cursor.isNull(_cursorIndexOfEpiID)) {
                _tmpEpi_ID = null;
              } else {
                _tmpEpi_ID = cursor.getString(_cursorIndexOfEpiID);
              }
              _item.setEpiID(_tmpEpi_ID);
              final String _tmpDesignation;
              if (cursor.isNull(_cursorIndexOfDesignation)) {
                _tmpDesignation = null;
              } else {
                _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
              }
              _item.setDesignation(_tmpDesignation);
              final String _tmpIsCustomer;
              if (cursor.isNull(_cursorIndexOfIsCustomer)) {
                _tmpIsCustomer = null;
              } else {
                _tmpIsCustomer = cursor.getString(_cursorIndexOfIsCustomer);
              }
              _item.setIsCustomer(_tmpIsCustomer);
              final String _tmpFbLeadId;
              if (cursor.isNull(_cursorIndexOfFbLeadId)) {
                _tmpFbLeadId = null;
              } else {
                _tmpFbLeadId = cursor.getString(_cursorIndexOfFbLeadId);
              }
              _item.setFbLeadId(_tmpFbLeadId);
              final String _tmpPoolCreator;
              if (cursor.isNull(_cursorIndexOfPoolCreator)) {
                _tmpPoolCreator = null;
              } else {
                _tmpPoolCreator = cursor.getString(_cursorIndexOfPoolCreator);
              }
              _item.setPoolCreator(_tmpPoolCreator);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpProjectId;
              if (cursor.isNull(_cursorIndexOfProjectId)) {
                _tmpProjectId = null;
              } else {
                _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
              }
              _item.setProjectId(_tmpProjectId);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpMobileNumber;
              if (cursor.isNull(_cursorIndexOfMobileNumber)) {
                _tmpMobileNumber = null;
              } else {
                _tmpMobileNumber = cursor.getString(_cursorIndexOfMobileNumber);
              }
              _item.setMobileNumber(_tmpMobileNumber);
              final String _tmpAltNumber;
              if (cursor.isNull(_cursorIndexOfAltNumber)) {
                _tmpAltNumber = null;
              } else {
                _tmpAltNumber = cursor.getString(_cursorIndexOfAltNumber);
              }
              _item.setAltNumber(_tmpAltNumber);
              final String _tmpAddress;
              if (cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = cursor.getString(_cursorIndexOfAddress);
              }
              _item.setAddress(_tmpAddress);
              // leadStageId is read as text, while the stage filter binds stages as integers. The
              // IN match relies on SQLite comparing them under the column's declared type.
              final String _tmpLeadStageId;
              if (cursor.isNull(_cursorIndexOfLeadStageId)) {
                _tmpLeadStageId = null;
              } else {
                _tmpLeadStageId = cursor.getString(_cursorIndexOfLeadStageId);
              }
              _item.setLeadStageId(_tmpLeadStageId);
              final String _tmpLeadSource;
              if (cursor.isNull(_cursorIndexOfLeadSource)) {
                _tmpLeadSource = null;
              } else {
                _tmpLeadSource = cursor.getString(_cursorIndexOfLeadSource);
              }
              _item.setLeadSource(_tmpLeadSource);
              final String _tmpAppointmentDate;
              if (cursor.isNull(_cursorIndexOfAppointmentDate)) {
                _tmpAppointmentDate = null;
              } else {
                _tmpAppointmentDate = cursor.getString(_cursorIndexOfAppointmentDate);
              }
              _item.setAppointmentDate(_tmpAppointmentDate);
              final String _tmpCompanyName;
              if (cursor.isNull(_cursorIndexOfCompanyName)) {
                _tmpCompanyName = null;
              } else {
                _tmpCompanyName = cursor.getString(_cursorIndexOfCompanyName);
              }
              _item.setCompanyName(_tmpCompanyName);
              final String _tmpEmail;
              if (cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = cursor.getString(_cursorIndexOfEmail);
              }
              _item.setEmail(_tmpEmail);
              // lat, lon and accuracy are kept as text, so any numeric use has to parse them.
              final String _tmpLat;
              if (cursor.isNull(_cursorIndexOfLat)) {
                _tmpLat = null;
              } else {
                _tmpLat = cursor.getString(_cursorIndexOfLat);
              }
              _item.setLat(_tmpLat);
              final String _tmpLon;
              if (cursor.isNull(_cursorIndexOfLon)) {
                _tmpLon = null;
              } else {
                _tmpLon = cursor.getString(_cursorIndexOfLon);
              }
              _item.setLon(_tmpLon);
              final String _tmpLeadData;
              if (cursor.isNull(_cursorIndexOfLeadData)) {
                _tmpLeadData = null;
              } else {
                _tmpLeadData = cursor.getString(_cursorIndexOfLeadData);
              }
              _item.setLeadData(_tmpLeadData);
              // status is read back as text, yet the query compares it with the number 1. Matching
              // relies on SQLite's type affinity for that column.
              final String _tmpStatus;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              }
              _item.setStatus(_tmpStatus);
              final String _tmpRemarks;
              if (cursor.isNull(_cursorIndexOfRemarks)) {
                _tmpRemarks = null;
              } else {
                _tmpRemarks = cursor.getString(_cursorIndexOfRemarks);
              }
              _item.setRemarks(_tmpRemarks);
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
              final String _tmpMssg;
              if (cursor.isNull(_cursorIndexOfMssg)) {
                _tmpMssg = null;
              } else {
                _tmpMssg = cursor.getString(_cursorIndexOfMssg);
              }
              _item.setMssg(_tmpMssg);
              final int _tmpFileType;
              _tmpFileType = cursor.getInt(_cursorIndexOfFileType);
              _item.setFileType(_tmpFileType);
              final String _tmpCreatedName;
              if (cursor.isNull(_cursorIndexOfCreatedName)) {
                _tmpCreatedName = null;
              } else {
                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
              }
              _item.setCreatedName(_tmpCreatedName);
              final String _tmpModifiedName;
              if (cursor.isNull(_cursorIndexOfModifiedName)) {
                _tmpModifiedName = null;
              } else {
                _tmpModifiedName = cursor.getString(_cursorIndexOfModifiedName);
              }
              _item.setModifiedName(_tmpModifiedName);
              final String _tmpAccuracy;
              if (cursor.isNull(_cursorIndexOfAccuracy)) {
                _tmpAccuracy = null;
              } else {
                _tmpAccuracy = cursor.getString(_cursorIndexOfAccuracy);
              }
              _item.setAccuracy(_tmpAccuracy);
              final String _tmpProvider;
              if (cursor.isNull(_cursorIndexOfProvider)) {
                _tmpProvider = null;
              } else {
                _tmpProvider = cursor.getString(_cursorIndexOfProvider);
              }
              _item.setProvider(_tmpProvider);
              final String _tmpLabelId;
              if (cursor.isNull(_cursorIndexOfLabelId)) {
                _tmpLabelId = null;
              } else {
                _tmpLabelId = cursor.getString(_cursorIndexOfLabelId);
              }
              _item.setLabelId(_tmpLabelId);
              final String _tmpLabelName;
              if (cursor.isNull(_cursorIndexOfLabelName)) {
                _tmpLabelName = null;
              } else {
                _tmpLabelName = cursor.getString(_cursorIndexOfLabelName);
              }
              _item.setLabelName(_tmpLabelName);
              final String _tmpParentId;
              if (cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = cursor.getString(_cursorIndexOfParentId);
              }
              _item.setParentId(_tmpParentId);
              final String _tmpParentName;
              if (cursor.isNull(_cursorIndexOfParentName)) {
                _tmpParentName = null;
              } else {
                _tmpParentName = cursor.getString(_cursorIndexOfParentName);
              }
              _item.setParentName(_tmpParentName);
              final String _tmpProspectId;
              if (cursor.isNull(_cursorIndexOfProspectId)) {
                _tmpProspectId = null;
              } else {
                _tmpProspectId = cursor.getString(_cursorIndexOfProspectId);
              }
              _item.setProspectId(_tmpProspectId);
              final int _tmpIsGeoTag;
              _tmpIsGeoTag = cursor.getInt(_cursorIndexOfIsGeoTag);
              _item.setIsGeoTag(_tmpIsGeoTag);
              final int _tmpLeadType;
              _tmpLeadType = cursor.getInt(_cursorIndexOfLeadType);
              _item.setLeadType(_tmpLeadType);
              final int _tmpAmount;
              _tmpAmount = cursor.getInt(_cursorIndexOfAmount);
              _item.setAmount(_tmpAmount);
              // distance is the only REAL column here. A NULL reads as 0.0.
              final double _tmpDistance;
              _tmpDistance = cursor.getDouble(_cursorIndexOfDistance);
              _item.setDistance(_tmpDistance);
              final String _tmpPromiseToPayDate;
              if (cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                _tmpPromiseToPayDate = null;
              } else {
                _tmpPromiseToPayDate = cursor.getString(_cursorIndexOfPromiseToPayDate);
              }
              _item.setPromiseToPayDate(_tmpPromiseToPayDate);
              final String _tmpPromiseToPayAmt;
              if (cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                _tmpPromiseToPayAmt = null;
              } else {
                _tmpPromiseToPayAmt = cursor.getString(_cursorIndexOfPromiseToPayAmt);
              }
              _item.setPromiseToPayAmt(_tmpPromiseToPayAmt);
              final String _tmpFollowupDate;
              if (cursor.isNull(_cursorIndexOfFollowupDate)) {
                _tmpFollowupDate = null;
              } else {
                _tmpFollowupDate = cursor.getString(_cursorIndexOfFollowupDate);
              }
              _item.setFollowupDate(_tmpFollowupDate);
              final String _tmpExpectStage;
              if (cursor.isNull(_cursorIndexOfExpectStage)) {
                _tmpExpectStage = null;
              } else {
                _tmpExpectStage = cursor.getString(_cursorIndexOfExpectStage);
              }
              _item.setExpectStage(_tmpExpectStage);
              final String _tmpExpectStageDate;
              if (cursor.isNull(_cursorIndexOfExpectStageDate)) {
                _tmpExpectStageDate = null;
              } else {
                _tmpExpectStageDate = cursor.getString(_cursorIndexOfExpectStageDate);
              }
              _item.setExpectStageDate(_tmpExpectStageDate);
              final String _tmpCompanyType;
              if (cursor.isNull(_cursorIndexOfCompanyType)) {
                _tmpCompanyType = null;
              } else {
                _tmpCompanyType = cursor.getString(_cursorIndexOfCompanyType);
              }
              _item.setCompanyType(_tmpCompanyType);
              final String _tmpSolutionsOffered;
              if (cursor.isNull(_cursorIndexOfSolutionsOffered)) {
                _tmpSolutionsOffered = null;
              } else {
                _tmpSolutionsOffered = cursor.getString(_cursorIndexOfSolutionsOffered);
              }
              _item.setSolutionsOffered(_tmpSolutionsOffered);
              final String _tmpCustomDesc;
              if (cursor.isNull(_cursorIndexOfCustomDesc)) {
                _tmpCustomDesc = null;
              } else {
                _tmpCustomDesc = cursor.getString(_cursorIndexOfCustomDesc);
              }
              _item.setCustomDesc(_tmpCustomDesc);
              final String _tmpLeadPriority;
              if (cursor.isNull(_cursorIndexOfLeadPriority)) {
                _tmpLeadPriority = null;
              } else {
                _tmpLeadPriority = cursor.getString(_cursorIndexOfLeadPriority);
              }
              _item.setLeadPriority(_tmpLeadPriority);
              final String _tmpManagementRemarks;
              if (cursor.isNull(_cursorIndexOfManagementRemarks)) {
                _tmpManagementRemarks = null;
              } else {
                _tmpManagementRemarks = cursor.getString(_cursorIndexOfManagementRemarks);
              }
              _item.setManagementRemarks(_tmpManagementRemarks);
              final String _tmpUnitPrice;
              if (cursor.isNull(_cursorIndexOfUnitPrice)) {
                _tmpUnitPrice = null;
              } else {
                _tmpUnitPrice = cursor.getString(_cursorIndexOfUnitPrice);
              }
              _item.setUnitPrice(_tmpUnitPrice);
              final String _tmpProjectPrice;
              if (cursor.isNull(_cursorIndexOfProjectPrice)) {
                _tmpProjectPrice = null;
              } else {
                _tmpProjectPrice = cursor.getString(_cursorIndexOfProjectPrice);
              }
              _item.setProjectPrice(_tmpProjectPrice);
              final String _tmpProbabilityClosure;
              if (cursor.isNull(_cursorIndexOfProbabilityClosure)) {
                _tmpProbabilityClosure = null;
              } else {
                _tmpProbabilityClosure = cursor.getString(_cursorIndexOfProbabilityClosure);
              }
              _item.setProbabilityClosure(_tmpProbabilityClosure);
              final String _tmpUrgency;
              if (cursor.isNull(_cursorIndexOfUrgency)) {
                _tmpUrgency = null;
              } else {
                _tmpUrgency = cursor.getString(_cursorIndexOfUrgency);
              }
              _item.setUrgency(_tmpUrgency);
              final String _tmpLeadScore;
              if (cursor.isNull(_cursorIndexOfLeadScore)) {
                _tmpLeadScore = null;
              } else {
                _tmpLeadScore = cursor.getString(_cursorIndexOfLeadScore);
              }
              _item.setLeadScore(_tmpLeadScore);
              final String _tmpLeadScoreAvg;
              if (cursor.isNull(_cursorIndexOfLeadScoreAvg)) {
                _tmpLeadScoreAvg = null;
              } else {
                _tmpLeadScoreAvg = cursor.getString(_cursorIndexOfLeadScoreAvg);
              }
              _item.setLeadScoreAvg(_tmpLeadScoreAvg);
              final int _tmpEstStartLicences;
              _tmpEstStartLicences = cursor.getInt(_cursorIndexOfEstStartLicences);
              _item.setEstStartLicences(_tmpEstStartLicences);
              final int _tmpExpcBillingStartTime;
              _tmpExpcBillingStartTime = cursor.getInt(_cursorIndexOfExpcBillingStartTime);
              _item.setExpcBillingStartTime(_tmpExpcBillingStartTime);
              // The column name is potential_users, with an underscore, unlike the other names
              // mapped in this loop.
              final int _tmpPotential_users;
              _tmpPotential_users = cursor.getInt(_cursorIndexOfPotentialUsers);
              _item.setPotential_users(_tmpPotential_users);
              final int _tmpCustomsTimeline;
              _tmpCustomsTimeline = cursor.getInt(_cursorIndexOfCustomsTimeline);
              _item.setCustomsTimeline(_tmpCustomsTimeline);
              final int _tmpIsRead;
              _tmpIsRead = cursor.getInt(_cursorIndexOfIsRead);
              _item.setIsRead(_tmpIsRead);
              // isSelected is stored as an integer, and any non-zero value reads as true. For
              // example, 2 gives true and 0 gives false.
              final boolean _tmpIsSelected;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfIsSelected);
              _tmpIsSelected = _tmp_3 != 0;
              _item.setSelected(_tmpIsSelected);
              // Every field is set before the item is added, so each entity in the page is fully
              // populated.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Returns a paged factory of leads for one user, with status 1, whose stage is in stages and
  // whose createdDate lies in [from, to], newest update first.
  @Override
  public DataSource.Factory<Integer, LeadListT> getByStagesAndDateRange(final String userid,
      final int[] stages, final long from, final long to) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The users column is matched as a substring, so a row is kept when the userid text appears
    // anywhere inside it, including inside a longer id. A % or _ in userid acts as a LIKE
    // wildcard. A null userid is bound as NULL, the concatenation becomes NULL, LIKE gives NULL,
    // and no row passes.
    _stringBuilder.append("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' AND status =1) AND leadStageId IN (");
    final int _inputSize = stages.length;
    // One placeholder is appended per stage. An empty stages array gives "IN ()", which SQLite
    // treats as false, so the query returns no rows. A null array throws before the query is
    // built.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // BETWEEN includes both ends, so rows created exactly at from or at to are kept. When from is
    // greater than to, no row matches.
    _stringBuilder.append(") AND createdDate BETWEEN (");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND (");
    _stringBuilder.append("?");
    // Limit/offset paging relies on this order. Rows with equal lastUpdateTime have no defined
    // order among themselves and can move between pages.
    _stringBuilder.append(") ORDER BY lastUpdateTime DESC ");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of ? marks: one for userid, one per stage, and one
    // each for from and to. With stages {2, 5, 7} this is 1 + 3 + 1 + 1 = 6.
    final int _argCount = 1 + _inputSize + 1 + 1;
    // The statement is acquired and bound once per call. Every DataSource the factory creates
    // reuses it, so the userid, stages and range are fixed for the life of the returned factory.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (userid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userid);
    }
    _argIndex = 1 + 1;
    // Stage values are bound as integers against leadStageId, which is read back below as text.
    // SQLite column affinity decides how the two are compared.
    for (int _item: stages) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Index math for the same example: userid is 1, stages are 2 to 4, from is 5 and to is 6.
    // Changing the SQL order means changing these positions to match.
    _argIndex = 1 + 1 + _inputSize;
    _statement.bindLong(_argIndex, from);
    _argIndex = 1 + 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, to);
    return new DataSource.Factory<Integer, LeadListT>() {
      @Override
      public LimitOffsetDataSource<LeadListT> create() {
        // The data source watches the syvanor_list table by name. A change to that table
        // invalidates it so paging reloads, which is why the name must match the FROM clause.
        return new LimitOffsetDataSource<LeadListT>(LeadListDaoImpl.getDatabase(LeadListDaoImpl.this), _statement, false, true, "syvanor_list") {
          @Override
          public List<LeadListT> convertRows(Cursor cursor) {
            // Each lookup throws if the column is absent. Because the query uses SELECT *, the
            // table must hold every column named here, and a renamed or dropped column fails at
            // load time, not at compile time.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "leadId");
            final int _cursorIndexOfCustType = CursorUtil.getColumnIndexOrThrow(cursor, "custType");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
            final int _cursorIndexOfStageApproved = CursorUtil.getColumnIndexOrThrow(cursor, "stageApproved");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            final int _cursorIndexOfLeadContacts = CursorUtil.getColumnIndexOrThrow(cursor, "leadContacts");
            final int _cursorIndexOfPcvcStatus = CursorUtil.getColumnIndexOrThrow(cursor, "pcvcStatus");
            final int _cursorIndexOfMerStatus = CursorUtil.getColumnIndexOrThrow(cursor, "merStatus");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(cursor, "policyId");
            final int _cursorIndexOfPcvcSummary = CursorUtil.getColumnIndexOrThrow(cursor, "pcvcSummary");
            final int _cursorIndexOfMerSummary = CursorUtil.getColumnIndexOrThrow(cursor, "merSummary");
            final int _cursorIndexOfEpiID = CursorUtil.getColumnIndexOrThrow(cursor, "epiID");
            final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(cursor, "designation");
            final int _cursorIndexOfIsCustomer = CursorUtil.getColumnIndexOrThrow(cursor, "isCustomer");
            final int _cursorIndexOfFbLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "fbLeadId");
            final int _cursorIndexOfPoolCreator = CursorUtil.getColumnIndexOrThrow(cursor, "poolCreator");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(cursor, "mobileNumber");
            final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(cursor, "altNumber");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(cursor, "leadStageId");
            final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(cursor, "leadSource");
            final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(cursor, "appointmentDate");
            final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(cursor, "companyName");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
            final int _cursorIndexOfLeadData = CursorUtil.getColumnIndexOrThrow(cursor, "leadData");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "remarks");
            final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(cursor, "remoteFile");
            final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(cursor, "localFile");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(cursor, "mssg");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
            final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
            final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedName");
            final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(cursor, "accuracy");
            final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
            final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(cursor, "labelId");
            final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(cursor, "labelName");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(cursor, "parentName");
            final int _cursorIndexOfProspectId = CursorUtil.getColumnIndexOrThrow(cursor, "prospectId");
            final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(cursor, "isGeoTag");
            final int _cursorIndexOfLeadType = CursorUtil.getColumnIndexOrThrow(cursor, "leadType");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
            final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayDate");
            final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayAmt");
            final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(cursor, "followupDate");
            final int _cursorIndexOfExpectStage = CursorUtil.getColumnIndexOrThrow(cursor, "expectStage");
            final int _cursorIndexOfExpectStageDate = CursorUtil.getColumnIndexOrThrow(cursor, "expectStageDate");
            final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(cursor, "companyType");
            final int _cursorIndexOfSolutionsOffered = CursorUtil.getColumnIndexOrThrow(cursor, "solutionsOffered");
            final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(cursor, "customDesc");
            final int _cursorIndexOfLeadPriority = CursorUtil.getColumnIndexOrThrow(cursor, "leadPriority");
            final int _cursorIndexOfManagementRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "managementRemarks");
            final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(cursor, "unitPrice");
            final int _cursorIndexOfProjectPrice = CursorUtil.getColumnIndexOrThrow(cursor, "projectPrice");
            final int _cursorIndexOfProbabilityClosure = CursorUtil.getColumnIndexOrThrow(cursor, "probabilityClosure");
            final int _cursorIndexOfUrgency = CursorUtil.getColumnIndexOrThrow(cursor, "urgency");
            final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(cursor, "leadScore");
            final int _cursorIndexOfLeadScoreAvg = CursorUtil.getColumnIndexOrThrow(cursor, "leadScoreAvg");
            final int _cursorIndexOfEstStartLicences = CursorUtil.getColumnIndexOrThrow(cursor, "estStartLicences");
            final int _cursorIndexOfExpcBillingStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "expcBillingStartTime");
            // The stored column name is potential_users, not the camel-case form used by the other
            // fields.
            final int _cursorIndexOfPotentialUsers = CursorUtil.getColumnIndexOrThrow(cursor, "potential_users");
            final int _cursorIndexOfCustomsTimeline = CursorUtil.getColumnIndexOrThrow(cursor, "customsTimeline");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
            // Sized to the page's row count, so the list does not grow while rows are added.
            final List<LeadListT> _result = new ArrayList<LeadListT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final LeadListT _item;
              _item = new LeadListT();
              final Integer _id;
              // _id keeps SQL NULL as null because it is read into an Integer. The primitive
              // columns below cannot do this.
              if (cursor.isNull(_cursorIndexOfId)) {
                _id = null;
              } else {
                _id = cursor.getInt(_cursorIndexOfId);
              }
              _item.set_id(_id);
              final String _leadId;
              if (cursor.isNull(_cursorIndexOfLeadId)) {
                _leadId = null;
              } else {
                _leadId = cursor.getString(_cursorIndexOfLeadId);
              }
              _item.setLeadId(_leadId);
              final int _custType;
              // Integer columns read with getInt without a null check turn a stored NULL into 0,
              // so an entity cannot tell NULL from zero for these fields.
              _custType = cursor.getInt(_cursorIndexOfCustType);
              _item.setCustType(_custType);
              final List<String> _tmpUsers;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfUsers);
              }
              // The raw users text, or null, goes to StringListConverter. This is the same column
              // the LIKE filter matches as plain text.
              _tmpUsers = StringListConverter.toStringList(_tmp);
              _item.setUsers(_tmpUsers);
              final int _isSync;
              _isSync = cursor.getInt(_cursorIndexOfIsSync);
              _item.setIsSync(_isSync);
              final int _stageApproved;
              _stageApproved = cursor.getInt(_cursorIndexOfStageApproved);
              _item.setStageApproved(_stageApproved);
              final String _createdBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _createdBy = null;
              } else {
                _createdBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_createdBy);
              final String _modifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _modifiedBy = null;
              } else {
                _modifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_modifiedBy);
              final String _ownerUserId;
              if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                _ownerUserId = null;
              } else {
                _ownerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
              }
              _item.setOwnerUserId(_ownerUserId);
              final long _createdDate;
              // createdDate is read as a long, the same unit as the from and to bounds in the
              // query.
              _createdDate = cursor.getLong(_cursorIndexOfCreatedDate);
              _item.setCreatedDate(_createdDate);
              final long _lastUpdateTime;
              _lastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_lastUpdateTime);
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // serverLatestTime is stored as text and turned into a date by DateConverters. The
              // same text format must be used on write.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfLeadContacts)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfLeadContacts);
              }
              // leadContacts is stored as one text value and expanded by LeadContactConverter into
              // the entity's contact list.
              _item.setLeadContacts(LeadContactConverter.toLeadList(_tmp_2));
              final int _pcvcStatus;
              _pcvcStatus = cursor.getInt(_cursorIndexOfPcvcStatus);
              _item.setPcvcStatus(_pcvcStatus);
              final int _merStatus;
              _merStatus = cursor.getInt(_cursorIndexOfMerStatus);
              _item.setMerStatus(_merStatus);
              final String _applicationId;
              if (cursor.isNull(_cursorIndexOfApplicationId)) {
                _applicationId = null;
              } else {
                _applicationId = cursor.getString(_cursorIndexOfApplicationId);
              }
              _item.setApplicationId(_applicationId);
              final String _policyId;
              if (cursor.isNull(_cursorIndexOfPolicyId)) {
                _policyId = null;
              } else {
                _policyId = cursor.getString(_cursorIndexOfPolicyId);
              }
              _item.setPolicyId(_policyId);
              final String _pcvcSummary;
              if (cursor.isNull(_cursorIndexOfPcvcSummary)) {
                _pcvcSummary = null;
              } else {
                _pcvcSummary = cursor.getString(_cursorIndexOfPcvcSummary);
              }
              _item.setPcvcSummary(_pcvcSummary);
              final String _merSummary;
              if (cursor.isNull(_cursorIndexOfMerSummary)) {
                _merSummary = null;
              } else {
                _merSummary = cursor.getString(_cursorIndexOfMerSummary);
              }
              _item.setMerSummary(_merSummary);
              final String _epiID;
              if (cursor.isNull(_cursorIndexOfEpiID)) {
                _epiID = null;
              } else {
                _epiID = cursor.getString(_cursorIndexOfEpiID);
              }
              _item.setEpiID(_epiID);
              final String _designation;
              if (cursor.isNull(_cursorIndexOfDesignation)) {
                _designation = null;
              } else {
                _designation = cursor.getString(_cursorIndexOfDesignation);
              }
              _item.setDesignation(_designation);
              final String _isCustomer;
              if (cursor.isNull(_cursorIndexOfIsCustomer)) {
                _isCustomer = null;
              } else {
                _isCustomer = cursor.getString(_cursorIndexOfIsCustomer);
              }
              _item.setIsCustomer(_isCustomer);
              final String _fbLeadId;
              if (cursor.isNull(_cursorIndexOfFbLeadId)) {
                _fbLeadId = null;
              } else {
                _fbLeadId = cursor.getString(_cursorIndexOfFbLeadId);
              }
              _item.setFbLeadId(_fbLeadId);
              final String _poolCreator;
              if (cursor.isNull(_cursorIndexOfPoolCreator)) {
                _poolCreator = null;
              } else {
                _poolCreator = cursor.getString(_cursorIndexOfPoolCreator);
              }
              _item.setPoolCreator(_poolCreator);
              final String _ownerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _ownerId = null;
              } else {
                _ownerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_ownerId);
              final String _projectId;
              if (cursor.isNull(_cursorIndexOfProjectId)) {
                _projectId = null;
              } else {
                _projectId = cursor.getString(_cursorIndexOfProjectId);
              }
              _item.setProjectId(_projectId);
              final String _name;
              if (cursor.isNull(_cursorIndexOfName)) {
                _name = null;
              } else {
                _name = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_name);
              final String _mobileNumber;
              if (cursor.isNull(_cursorIndexOfMobileNumber)) {
                _mobileNumber = null;
              } else {
                _mobileNumber = cursor.getString(_cursorIndexOfMobileNumber);
              }
              _item.setMobileNumber(_mobileNumber);
              final String _altNumber;
              if (cursor.isNull(_cursorIndexOfAltNumber)) {
                _altNumber = null;
              } else {
                _altNumber = cursor.getString(_cursorIndexOfAltNumber);
              }
              _item.setAltNumber(_altNumber);
              final String _address;
              if (cursor.isNull(_cursorIndexOfAddress)) {
                _address = null;
              } else {
                _address = cursor.getString(_cursorIndexOfAddress);
              }
              _item.setAddress(_address);
              final String _leadStageId;
              if (cursor.isNull(_cursorIndexOfLeadStageId)) {
                _leadStageId = null;
              } else {
                _leadStageId = cursor.getString(_cursorIndexOfLeadStageId);
              }
              // leadStageId is read as text here, although the filter binds the stage values as
              // integers.
              _item.setLeadStageId(_leadStageId);
              final String _leadSource;
              if (cursor.isNull(_cursorIndexOfLeadSource)) {
                _leadSource = null;
              } else {
                _leadSource = cursor.getString(_cursorIndexOfLeadSource);
              }
              _item.setLeadSource(_leadSource);
              final String _appointmentDate;
              if (cursor.isNull(_cursorIndexOfAppointmentDate)) {
                _appointmentDate = null;
              } else {
                _appointmentDate = cursor.getString(_cursorIndexOfAppointmentDate);
              }
              _item.setAppointmentDate(_appointmentDate);
              final String _companyName;
              if (cursor.isNull(_cursorIndexOfCompanyName)) {
                _companyName = null;
              } else {
                _companyName = cursor.getString(_cursorIndexOfCompanyName);
              }
              _item.setCompanyName(_companyName);
              final String _email;
              if (cursor.isNull(_cursorIndexOfEmail)) {
                _email = null;
              } else {
                _email = cursor.getString(_cursorIndexOfEmail);
              }
              _item.setEmail(_email);
              final String _lat;
              if (cursor.isNull(_cursorIndexOfLat)) {
                _lat = null;
              } else {
                _lat = cursor.getString(_cursorIndexOfLat);
              }
              _item.setLat(_lat);
              final String _lon;
              if (cursor.isNull(_cursorIndexOfLon)) {
                _lon = null;
              } else {
                _lon = cursor.getString(_cursorIndexOfLon);
              }
              _item.setLon(_lon);
              final String _leadData;
              if (cursor.isNull(_cursorIndexOfLeadData)) {
                _leadData = null;
              } else {
                _leadData = cursor.getString(_cursorIndexOfLeadData);
              }
              _item.setLeadData(_leadData);
              final String _status;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _status = null;
              } else {
                _status = cursor.getString(_cursorIndexOfStatus);
              }
              // status is read as text, while the WHERE clause compares it with the integer 1.
              _item.setStatus(_status);
              final String _remarks;
              if (cursor.isNull(_cursorIndexOfRemarks)) {
                _remarks = null;
              } else {
                _remarks = cursor.getString(_cursorIndexOfRemarks);
              }
              _item.setRemarks(_remarks);
              final String _remoteFile;
              if (cursor.isNull(_cursorIndexOfRemoteFile)) {
                _remoteFile = null;
              } else {
                _remoteFile = cursor.getString(_cursorIndexOfRemoteFile);
              }
              _item.setRemoteFile(_remoteFile);
              final String _localFile;
              if (cursor.isNull(_cursorIndexOfLocalFile)) {
                _localFile = null;
              } else {
                _localFile = cursor.getString(_cursorIndexOfLocalFile);
              }
              _item.setLocalFile(_localFile);
              final String _fileName;
              if (cursor.isNull(_cursorIndexOfFileName)) {
                _fileName = null;
              } else {
                _fileName = cursor.getString(_cursorIndexOfFileName);
              }
              _item.setFileName(_fileName);
              final String _mssg;
              if (cursor.isNull(_cursorIndexOfMssg)) {
                _mssg = null;
              } else {
                _mssg = cursor.getString(_cursorIndexOfMssg);
              }
              _item.setMssg(_mssg);
              final int _fileType;
              _fileType = cursor.getInt(_cursorIndexOfFileType);
              _item.setFileType(_fileType);
              final String _createdName;
              if (cursor.isNull(_cursorIndexOfCreatedName)) {
                _createdName = null;
              } else {
                _createdName = cursor.getString(_cursorIndexOfCreatedName);
              }
              _item.setCreatedName(_createdName);
              final String _modifiedName;
              if (cursor.isNull(_cursorIndexOfModifiedName)) {
                _modifiedName = null;
              } else {
                _modifiedName = cursor.getString(_cursorIndexOfModifiedName);
              }
              _item.setModifiedName(_modifiedName);
              final String _accuracy;
              if (cursor.isNull(_cursorIndexOfAccuracy)) {
                _accuracy = null;
              } else {
                _accuracy = cursor.getString(_cursorIndexOfAccuracy);
              }
              _item.setAccuracy(_accuracy);
              final String _provider;
              if (cursor.isNull(_cursorIndexOfProvider)) {
                _provider = null;
              } else {
                _provider = cursor.getString(_cursorIndexOfProvider);
              }
              _item.setProvider(_provider);
              final String _labelId;
              if (cursor.isNull(_cursorIndexOfLabelId)) {
                _labelId = null;
              } else {
                _labelId = cursor.getString(_cursorIndexOfLabelId);
              }
              _item.setLabelId(_labelId);
              final String _labelName;
              if (cursor.isNull(_cursorIndexOfLabelName)) {
                _labelName = null;
              } else {
                _labelName = cursor.getString(_cursorIndexOfLabelName);
              }
              _item.setLabelName(_labelName);
              final String _parentId;
              if (cursor.isNull(_cursorIndexOfParentId)) {
                _parentId = null;
              } else {
                _parentId = cursor.getString(_cursorIndexOfParentId);
              }
              _item.setParentId(_parentId);
              final String _parentName;
              if (cursor.isNull(_cursorIndexOfParentName)) {
                _parentName = null;
              } else {
                _parentName = cursor.getString(_cursorIndexOfParentName);
              }
              _item.setParentName(_parentName);
              final String _prospectId;
              if (cursor.isNull(_cursorIndexOfProspectId)) {
                _prospectId = null;
              } else {
                _prospectId = cursor.getString(_cursorIndexOfProspectId);
              }
              _item.setProspectId(_prospectId);
              final int _isGeoTag;
              _isGeoTag = cursor.getInt(_cursorIndexOfIsGeoTag);
              _item.setIsGeoTag(_isGeoTag);
              final int _leadType;
              _leadType = cursor.getInt(_cursorIndexOfLeadType);
              _item.setLeadType(_leadType);
              final int _amount;
              _amount = cursor.getInt(_cursorIndexOfAmount);
              _item.setAmount(_amount);
              final double _distance;
              // A NULL distance becomes 0.0 here.
              _distance = cursor.getDouble(_cursorIndexOfDistance);
              _item.setDistance(_distance);
              final String _promiseToPayDate;
              if (cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                _promiseToPayDate = null;
              } else {
                _promiseToPayDate = cursor.getString(_cursorIndexOfPromiseToPayDate);
              }
              _item.setPromiseToPayDate(_promiseToPayDate);
              final String _promiseToPayAmt;
              if (cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                _promiseToPayAmt = null;
              } else {
                _promiseToPayAmt = cursor.getString(_cursorIndexOfPromiseToPayAmt);
              }
              _item.setPromiseToPayAmt(_promiseToPayAmt);
              final String _followupDate;
              if (cursor.isNull(_cursorIndexOfFollowupDate)) {
                _followupDate = null;
              } else {
                _followupDate = cursor.getString(_cursorIndexOfFollowupDate);
              }
              _item.setFollowupDate(_followupDate);
              final String _expectStage;
              if (cursor.isNull(_cursorIndexOfExpectStage)) {
                _expectStage = null;
              } else {
                _expectStage = cursor.getString(_cursorIndexOfExpectStage);
              }
              _item.setExpectStage(_expectStage);
              final String _expectStageDate;
              if (cursor.isNull(_cursorIndexOfExpectStageDate)) {
                _expectStageDate = null;
              } else {
                _expectStageDate = cursor.getString(_cursorIndexOfExpectStageDate);
              }
              _item.setExpectStageDate(_expectStageDate);
              final String _companyType;
              if (cursor.isNull(_cursorIndexOfCompanyType)) {
                _companyType = null;
              } else {
                _companyType = cursor.getString(_cursorIndexOfCompanyType);
              }
              _item.setCompanyType(_companyType);
              final String _solutionsOffered;
              if (cursor.isNull(_cursorIndexOfSolutionsOffered)) {
                _solutionsOffered = null;
              } else {
                _solutionsOffered = cursor.getString(_cursorIndexOfSolutionsOffered);
              }
              _item.setSolutionsOffered(_solutionsOffered);
              final String _customDesc;
              if (cursor.isNull(_cursorIndexOfCustomDesc)) {
                _customDesc = null;
              } else {
                _customDesc = cursor.getString(_cursorIndexOfCustomDesc);
              }
              _item.setCustomDesc(_customDesc);
              final String _leadPriority;
              if (cursor.isNull(_cursorIndexOfLeadPriority)) {
                _leadPriority = null;
              } else {
                _leadPriority = cursor.getString(_cursorIndexOfLeadPriority);
              }
              _item.setLeadPriority(_leadPriority);
              final String _managementRemarks;
              if (cursor.isNull(_cursorIndexOfManagementRemarks)) {
                _managementRemarks = null;
              } else {
                _managementRemarks = cursor.getString(_cursorIndexOfManagementRemarks);
              }
              _item.setManagementRemarks(_managementRemarks);
              final String _unitPrice;
              if (cursor.isNull(_cursorIndexOfUnitPrice)) {
                _unitPrice = null;
              } else {
                _unitPrice = cursor.getString(_cursorIndexOfUnitPrice);
              }
              _item.setUnitPrice(_unitPrice);
              final String _projectPrice;
              if (cursor.isNull(_cursorIndexOfProjectPrice)) {
                _projectPrice = null;
              } else {
                _projectPrice = cursor.getString(_cursorIndexOfProjectPrice);
              }
              _item.setProjectPrice(_projectPrice);
              final String _probabilityClosure;
              if (cursor.isNull(_cursorIndexOfProbabilityClosure)) {
                _probabilityClosure = null;
              } else {
                _probabilityClosure = cursor.getString(_cursorIndexOfProbabilityClosure);
              }
              _item.setProbabilityClosure(_probabilityClosure);
              final String _urgency;
              if (cursor.isNull(_cursorIndexOfUrgency)) {
                _urgency = null;
              } else {
                _urgency = cursor.getString(_cursorIndexOfUrgency);
              }
              _item.setUrgency(_urgency);
              final String _leadScore;
              if (cursor.isNull(_cursorIndexOfLeadScore)) {
                _leadScore = null;
              } else {
                _leadScore = cursor.getString(_cursorIndexOfLeadScore);
              }
              _item.setLeadScore(_leadScore);
              final String _leadScoreAvg;
              if (cursor.isNull(_cursorIndexOfLeadScoreAvg)) {
                _leadScoreAvg = null;
              } else {
                _leadScoreAvg = cursor.getString(_cursorIndexOfLeadScoreAvg);
              }
              _item.setLeadScoreAvg(_leadScoreAvg);
              final int _estStartLicences;
              _estStartLicences = cursor.getInt(_cursorIndexOfEstStartLicences);
              _item.setEstStartLicences(_estStartLicences);
              final int _expcBillingStartTime;
              _expcBillingStartTime = cursor.getInt(_cursorIndexOfExpcBillingStartTime);
              _item.setExpcBillingStartTime(_expcBillingStartTime);
              final int _potential_users;
              _potential_users = cursor.getInt(_cursorIndexOfPotentialUsers);
              _item.setPotential_users(_potential_users);
              final int _customsTimeline;
              _customsTimeline = cursor.getInt(_cursorIndexOfCustomsTimeline);
              _item.setCustomsTimeline(_customsTimeline);
              final int _isRead;
              _isRead = cursor.getInt(_cursorIndexOfIsRead);
              _item.setIsRead(_isRead);
              final boolean _isSelected;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfIsSelected);
              // The flag is stored as an integer. Any non-zero value reads as true, and 0 or NULL
              // reads as false.
              _isSelected = _tmp_3 != 0;
              _item.setSelected(_isSelected);
              // Rows are added in cursor order, which keeps the lastUpdateTime descending order
              // from the query.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public int deleteByLeadId(String leadId) {
    // Room rejects this blocking call when it is made from inside a coroutine-suspending
    // transaction. It must run off such transactions, and in practice off the main thread.
    database.assertNotSuspendingTransaction();
    // The shared statement is held from acquire until release in the finally block. Returning
    // early without release would leave it unavailable for reuse.
    final SupportSQLiteStatement _stmt = clearStatement3.acquire();
    int _argIndex = 1;
    // A null leadId binds SQL NULL. The statement then matches no rows and returns 0 rather than
    // throwing.
    if (leadId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, leadId);
    }
    // The transaction begins after binding, so a binding failure never leaves an open transaction.
    database.beginTransaction();
    try {
      // The count of affected rows is returned. A value of 0 means no row matched leadId.
      final int _result = _stmt.executeUpdateDelete();
      // This is reached only if the update did not throw. Otherwise endTransaction rolls the
      // change back.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction must come before release so the statement is returned only after the
      // transaction is closed. The finally block guarantees both happen even when the statement
      // throws.
      database.endTransaction();
      clearStatement3.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The statement has no parameters, so nothing is bound before execution.
    final SupportSQLiteStatement _stmt = clearStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // Runs even on failure, which rolls back a partial clear and returns the statement to the
      // pool.
      database.endTransaction();
      clearStatement.release(_stmt);
    }
  }

  @Override
  public void markAsRead(String leadId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    int _argIndex = 1;
    // A null leadId binds SQL NULL, which matches no row in an equality test.
    if (leadId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, leadId);
    }
    database.beginTransaction();
    try {
      // The number of affected rows is ignored, so a leadId that matches nothing passes silently.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // Ends the transaction and returns the statement together, even if execution throws.
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<LeadListT>> findByAltNumberExcluding(final String mobile,
      final String leadId) {
    // Binding NULL for either argument matches no rows, because SQL comparisons with NULL are
    // never true. Both "altNumber = NULL" and "leadId != NULL" are unknown, so the list comes back
    // empty instead of ignoring the filter. Rows whose own leadId is NULL are also excluded for
    // the same reason.
    final String _sql = "SELECT * FROM syvanor_list WHERE altNumber = ? AND leadId !=? AND status =1 AND isCustomer ='E'";
    // The query is acquired with exactly two argument slots, matching the two placeholders. Adding
    // a placeholder to the SQL requires raising this count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mobile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobile);
    }
    // Argument positions are 1-based and follow placeholder order: mobile fills altNumber, and
    // leadId fills the exclusion.
    _argIndex = 2;
    if (leadId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, leadId);
    }
    // Only writes to syvanor_list invalidate this LiveData. The query is rerun on each change
    // and emits a fresh list, so observers must not keep references to earlier items expecting
    // them to update. The false flag means the query is not run inside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"syvanor_list"}, false, new Callable<List<LeadListT>>() {
      @Override
      public List<LeadListT> call() throws Exception {
        // The false argument skips the cancellation signal path. The cursor must be closed in the
        // finally block below, or each invalidation would leak one.
        final Cursor _cursor = DBUtil.query(LeadListDaoImpl.getDatabase(LeadListDaoImpl.this), _statement, false, null);
        try {
          // Every column is looked up by name and throws if it is absent. Dropping or renaming any
          // of these columns in the table makes every emission fail, not just the affected field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfLeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadId");
          final int _cursorIndexOfCustType = CursorUtil.getColumnIndexOrThrow(_cursor, "custType");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfStageApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "stageApproved");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOfLeadContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "leadContacts");
          final int _cursorIndexOfPcvcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pcvcStatus");
          final int _cursorIndexOfMerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "merStatus");
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(_cursor, "policyId");
          final int _cursorIndexOfPcvcSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "pcvcSummary");
          final int _cursorIndexOfMerSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "merSummary");
          final int _cursorIndexOfEpiID = CursorUtil.getColumnIndexOrThrow(_cursor, "epiID");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfIsCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomer");
          final int _cursorIndexOfFbLeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbLeadId");
          final int _cursorIndexOfPoolCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "poolCreator");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
          final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "altNumber");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadStageId");
          final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(_cursor, "leadSource");
          final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentDate");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfLeadData = CursorUtil.getColumnIndexOrThrow(_cursor, "leadData");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteFile");
          final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "localFile");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(_cursor, "mssg");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
          final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedName");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
          final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "labelName");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentName");
          final int _cursorIndexOfProspectId = CursorUtil.getColumnIndexOrThrow(_cursor, "prospectId");
          final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(_cursor, "isGeoTag");
          final int _cursorIndexOfLeadType = CursorUtil.getColumnIndexOrThrow(_cursor, "leadType");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "promiseToPayDate");
          final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "promiseToPayAmt");
          final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followupDate");
          final int _cursorIndexOfExpectStage = CursorUtil.getColumnIndexOrThrow(_cursor, "expectStage");
          final int _cursorIndexOfExpectStageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expectStageDate");
          final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyType");
          final int _cursorIndexOfSolutionsOffered = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionsOffered");
          final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "customDesc");
          final int _cursorIndexOfLeadPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "leadPriority");
          final int _cursorIndexOfManagementRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "managementRemarks");
          final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
          final int _cursorIndexOfProjectPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "projectPrice");
          final int _cursorIndexOfProbabilityClosure = CursorUtil.getColumnIndexOrThrow(_cursor, "probabilityClosure");
          final int _cursorIndexOfUrgency = CursorUtil.getColumnIndexOrThrow(_cursor, "urgency");
          final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScore");
          final int _cursorIndexOfLeadScoreAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScoreAvg");
          final int _cursorIndexOfEstStartLicences = CursorUtil.getColumnIndexOrThrow(_cursor, "estStartLicences");
          final int _cursorIndexOfExpcBillingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expcBillingStartTime");
          // This column name uses an underscore, unlike the others, so renaming it requires
          // changing this lookup string.
          final int _cursorIndexOfPotentialUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "potential_users");
          final int _cursorIndexOfCustomsTimeline = CursorUtil.getColumnIndexOrThrow(_cursor, "customsTimeline");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          // The list is presized to the row count and is empty rather than null when nothing
          // matches.
          final List<LeadListT> _result = new ArrayList<LeadListT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LeadListT _item;
            _item = new LeadListT();
            // _id is read into a boxed Integer so a NULL key stays null instead of becoming 0.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfId);
            }
            _item.set_id(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLeadId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLeadId);
            }
            _item.setLeadId(_tmp_1);
            // Primitive columns are read without a null check, so a NULL stored here arrives as 0.
            // A missing value and a real 0 look the same. This applies to every int, long and
            // double field below.
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCustType);
            _item.setCustType(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUsers);
            }
            // The converter receives null when the column is NULL. What it returns in that case is
            // decided by StringListConverter.
            _item.setUsers(StringListConverter.toStringList(_tmp_3));
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSync);
            _item.setIsSync(_tmp_4);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfStageApproved);
            _item.setStageApproved(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            _item.setCreatedBy(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            _item.setModifiedBy(_tmp_7);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfOwnerUserId);
            }
            _item.setOwnerUserId(_tmp_8);
            // The dates are read as raw longs, and a NULL reads as 0.
            final long _tmp_9;
            _tmp_9 = _cursor.getLong(_cursorIndexOfCreatedDate);
            _item.setCreatedDate(_tmp_9);
            final long _tmp_10;
            _tmp_10 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.setLastUpdateTime(_tmp_10);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            // serverLatestTime is stored as text and parsed by DateConverters. A NULL column is
            // passed through as null.
            _item.setServerLatestTime(DateConverters.stringToDate(_tmp_11));
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfLeadContacts)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfLeadContacts);
            }
            // leadContacts is stored as one text value and rebuilt by LeadContactConverter. A NULL
            // is handed over as null.
            _item.setLeadContacts(LeadContactConverter.toLeadList(_tmp_12));
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfPcvcStatus);
            _item.setPcvcStatus(_tmp_13);
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfMerStatus);
            _item.setMerStatus(_tmp_14);
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfApplicationId)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfApplicationId);
            }
            _item.setApplicationId(_tmp_15);
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfPolicyId)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfPolicyId);
            }
            _item.setPolicyId(_tmp_16);
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfPcvcSummary)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfPcvcSummary);
            }
            _item.setPcvcSummary(_tmp_17);
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfMerSummary)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfMerSummary);
            }
            _item.setMerSummary(_tmp_18);
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfEpiID)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfEpiID);
            }
            _item.setEpiID(_tmp_19);
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfDesignation);
            }
            _item.setDesignation(_tmp_20);
            final String _tmp_21;
            if (_cursor.isNull(_cursorIndexOfIsCustomer)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfIsCustomer);
            }
            _item.setIsCustomer(_tmp_21);
            final String _tmp_22;
            if (_cursor.isNull(_cursorIndexOfFbLeadId)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getString(_cursorIndexOfFbLeadId);
            }
            _item.setFbLeadId(_tmp_22);
            final String _tmp_23;
            if (_cursor.isNull(_cursorIndexOfPoolCreator)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getString(_cursorIndexOfPoolCreator);
            }
            _item.setPoolCreator(_tmp_23);
            final String _tmp_24;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmp_24 = null;
            } else {
              _tmp_24 = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _item.setOwnerId(_tmp_24);
            final String _tmp_25;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmp_25 = null;
            } else {
              _tmp_25 = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmp_25);
            final String _tmp_26;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmp_26);
            final String _tmp_27;
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _tmp_27 = null;
            } else {
              _tmp_27 = _cursor.getString(_cursorIndexOfMobileNumber);
            }
            _item.setMobileNumber(_tmp_27);
            final String _tmp_28;
            if (_cursor.isNull(_cursorIndexOfAltNumber)) {
              _tmp_28 = null;
            } else {
              _tmp_28 = _cursor.getString(_cursorIndexOfAltNumber);
            }
            _item.setAltNumber(_tmp_28);
            final String _tmp_29;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmp_29 = null;
            } else {
              _tmp_29 = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmp_29);
            final String _tmp_30;
            if (_cursor.isNull(_cursorIndexOfLeadStageId)) {
              _tmp_30 = null;
            } else {
              _tmp_30 = _cursor.getString(_cursorIndexOfLeadStageId);
            }
            _item.setLeadStageId(_tmp_30);
            final String _tmp_31;
            if (_cursor.isNull(_cursorIndexOfLeadSource)) {
              _tmp_31 = null;
            } else {
              _tmp_31 = _cursor.getString(_cursorIndexOfLeadSource);
            }
            _item.setLeadSource(_tmp_31);
            final String _tmp_32;
            if (_cursor.isNull(_cursorIndexOfAppointmentDate)) {
              _tmp_32 = null;
            } else {
              _tmp_32 = _cursor.getString(_cursorIndexOfAppointmentDate);
            }
            _item.setAppointmentDate(_tmp_32);
            final String _tmp_33;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmp_33 = null;
            } else {
              _tmp_33 = _cursor.getString(_cursorIndexOfCompanyName);
            }
            _item.setCompanyName(_tmp_33);
            final String _tmp_34;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmp_34 = null;
            } else {
              _tmp_34 = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmp_34);
            final String _tmp_35;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmp_35 = null;
            } else {
              _tmp_35 = _cursor.getString(_cursorIndexOfLat);
            }
            _item.setLat(_tmp_35);
            final String _tmp_36;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmp_36 = null;
            } else {
              _tmp_36 = _cursor.getString(_cursorIndexOfLon);
            }
            _item.setLon(_tmp_36);
            final String _tmp_37;
            if (_cursor.isNull(_cursorIndexOfLeadData)) {
              _tmp_37 = null;
            } else {
              _tmp_37 = _cursor.getString(_cursorIndexOfLeadData);
            }
            _item.setLeadData(_tmp_37);
            final String _tmp_38;
            // status is read as text here, while the query filters it against the integer 1.
            // Values written in another form may not match that filter.
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_38 = null;
            } else {
              _tmp_38 = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmp_38);
            final String _tmp_39;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmp_39 = null;
            } else {
              _tmp_39 = _cursor.getString(_cursorIndexOfRemarks);
            }
            _item.setRemarks(_tmp_39);
            final String _tmp_40;
            if (_cursor.isNull(_cursorIndexOfRemoteFile)) {
              _tmp_40 = null;
            } else {
              _tmp_40 = _cursor.getString(_cursorIndexOfRemoteFile);
            }
            _item.setRemoteFile(_tmp_40);
            final String _tmp_41;
            if (_cursor.isNull(_cursorIndexOfLocalFile)) {
              _tmp_41 = null;
            } else {
              _tmp_41 = _cursor.getString(_cursorIndexOfLocalFile);
            }
            _item.setLocalFile(_tmp_41);
            final String _tmp_42;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmp_42 = null;
            } else {
              _tmp_42 = _cursor.getString(_cursorIndexOfFileName);
            }
            _item.setFileName(_tmp_42);
            final String _tmp_43;
            if (_cursor.isNull(_cursorIndexOfMssg)) {
              _tmp_43 = null;
            } else {
              _tmp_43 = _cursor.getString(_cursorIndexOfMssg);
            }
            _item.setMssg(_tmp_43);
            final int _tmp_44;
            _tmp_44 = _cursor.getInt(_cursorIndexOfFileType);
            _item.setFileType(_tmp_44);
            final String _tmp_45;
            if (_cursor.isNull(_cursorIndexOfCreatedName)) {
              _tmp_45 = null;
            } else {
              _tmp_45 = _cursor.getString(_cursorIndexOfCreatedName);
            }
            _item.setCreatedName(_tmp_45);
            final String _tmp_46;
            if (_cursor.isNull(_cursorIndexOfModifiedName)) {
              _tmp_46 = null;
            } else {
              _tmp_46 = _cursor.getString(_cursorIndexOfModifiedName);
            }
            _item.setModifiedName(_tmp_46);
            final String _tmp_47;
            if (_cursor.isNull(_cursorIndexOfAccuracy)) {
              _tmp_47 = null;
            } else {
              _tmp_47 = _cursor.getString(_cursorIndexOfAccuracy);
            }
            _item.setAccuracy(_tmp_47);
            final String _tmp_48;
            if (_cursor.isNull(_cursorIndexOfProvider)) {
              _tmp_48 = null;
            } else {
              _tmp_48 = _cursor.getString(_cursorIndexOfProvider);
            }
            _item.setProvider(_tmp_48);
            final String _tmp_49;
            if (_cursor.isNull(_cursorIndexOfLabelId)) {
              _tmp_49 = null;
            } else {
              _tmp_49 = _cursor.getString(_cursorIndexOfLabelId);
            }
            _item.setLabelId(_tmp_49);
            final String _tmp_50;
            if (_cursor.isNull(_cursorIndexOfLabelName)) {
              _tmp_50 = null;
            } else {
              _tmp_50 = _cursor.getString(_cursorIndexOfLabelName);
            }
            _item.setLabelName(_tmp_50);
            final String _tmp_51;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmp_51 = null;
            } else {
              _tmp_51 = _cursor.getString(_cursorIndexOfParentId);
            }
            _item.setParentId(_tmp_51);
            final String _tmp_52;
            if (_cursor.isNull(_cursorIndexOfParentName)) {
              _tmp_52 = null;
            } else {
              _tmp_52 = _cursor.getString(_cursorIndexOfParentName);
            }
            _item.setParentName(_tmp_52);
            final String _tmp_53;
            if (_cursor.isNull(_cursorIndexOfProspectId)) {
              _tmp_53 = null;
            } else {
              _tmp_53 = _cursor.getString(_cursorIndexOfProspectId);
            }
            _item.setProspectId(_tmp_53);
            final int _tmp_54;
            _tmp_54 = _cursor.getInt(_cursorIndexOfIsGeoTag);
            _item.setIsGeoTag(_tmp_54);
            final int _tmp_55;
            _tmp_55 = _cursor.getInt(_cursorIndexOfLeadType);
            _item.setLeadType(_tmp_55);
            final int _tmp_56;
            _tmp_56 = _cursor.getInt(_cursorIndexOfAmount);
            _item.setAmount(_tmp_56);
            final double _tmp_57;
            // distance is the only floating-point column. A NULL reads as 0.0.
            _tmp_57 = _cursor.getDouble(_cursorIndexOfDistance);
            _item.setDistance(_tmp_57);
            final String _tmp_58;
            if (_cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
              _tmp_58 = null;
            } else {
              _tmp_58 = _cursor.getString(_cursorIndexOfPromiseToPayDate);
            }
            _item.setPromiseToPayDate(_tmp_58);
            final String _tmp_59;
            if (_cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
              _tmp_59 = null;
            } else {
              _tmp_59 = _cursor.getString(_cursorIndexOfPromiseToPayAmt);
            }
            _item.setPromiseToPayAmt(_tmp_59);
            final String _tmp_60;
            if (_cursor.isNull(_cursorIndexOfFollowupDate)) {
              _tmp_60 = null;
            } else {
              _tmp_60 = _cursor.getString(_cursorIndexOfFollowupDate);
            }
            _item.setFollowupDate(_tmp_60);
            final String _tmp_61;
            if (_cursor.isNull(_cursorIndexOfExpectStage)) {
              _tmp_61 = null;
            } else {
              _tmp_61 = _cursor.getString(_cursorIndexOfExpectStage);
            }
            _item.setExpectStage(_tmp_61);
            final String _tmp_62;
            if (_cursor.isNull(_cursorIndexOfExpectStageDate)) {
              _tmp_62 = null;
            } else {
              _tmp_62 = _cursor.getString(_cursorIndexOfExpectStageDate);
            }
            _item.setExpectStageDate(_tmp_62);
            final String _tmp_63;
            if (_cursor.isNull(_cursorIndexOfCompanyType)) {
              _tmp_63 = null;
            } else {
              _tmp_63 = _cursor.getString(_cursorIndexOfCompanyType);
            }
            _item.setCompanyType(_tmp_63);
            final String _tmp_64;
            if (_cursor.isNull(_cursorIndexOfSolutionsOffered)) {
              _tmp_64 = null;
            } else {
              _tmp_64 = _cursor.getString(_cursorIndexOfSolutionsOffered);
            }
            _item.setSolutionsOffered(_tmp_64);
            final String _tmp_65;
            if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
              _tmp_65 = null;
            } else {
              _tmp_65 = _cursor.getString(_cursorIndexOfCustomDesc);
            }
            _item.setCustomDesc(_tmp_65);
            final String _tmp_66;
            if (_cursor.isNull(_cursorIndexOfLeadPriority)) {
              _tmp_66 = null;
            } else {
              _tmp_66 = _cursor.getString(_cursorIndexOfLeadPriority);
            }
            _item.setLeadPriority(_tmp_66);
            final String _tmp_67;
            if (_cursor.isNull(_cursorIndexOfManagementRemarks)) {
              _tmp_67 = null;
            } else {
              _tmp_67 = _cursor.getString(_cursorIndexOfManagementRemarks);
            }
            _item.setManagementRemarks(_tmp_67);
            final String _tmp_68;
            if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
              _tmp_68 = null;
            } else {
              _tmp_68 = _cursor.getString(_cursorIndexOfUnitPrice);
            }
            _item.setUnitPrice(_tmp_68);
            final String _tmp_69;
            if (_cursor.isNull(_cursorIndexOfProjectPrice)) {
              _tmp_69 = null;
            } else {
              _tmp_69 = _cursor.getString(_cursorIndexOfProjectPrice);
            }
            _item.setProjectPrice(_tmp_69);
            final String _tmp_70;
            if (_cursor.isNull(_cursorIndexOfProbabilityClosure)) {
              _tmp_70 = null;
            } else {
              _tmp_70 = _cursor.getString(_cursorIndexOfProbabilityClosure);
            }
            _item.setProbabilityClosure(_tmp_70);
            final String _tmp_71;
            if (_cursor.isNull(_cursorIndexOfUrgency)) {
              _tmp_71 = null;
            } else {
              _tmp_71 = _cursor.getString(_cursorIndexOfUrgency);
            }
            _item.setUrgency(_tmp_71);
            final String _tmp_72;
            if (_cursor.isNull(_cursorIndexOfLeadScore)) {
              _tmp_72 = null;
            } else {
              _tmp_72 = _cursor.getString(_cursorIndexOfLeadScore);
            }
            _item.setLeadScore(_tmp_72);
            final String _tmp_73;
            if (_cursor.isNull(_cursorIndexOfLeadScoreAvg)) {
              _tmp_73 = null;
            } else {
              _tmp_73 = _cursor.getString(_cursorIndexOfLeadScoreAvg);
            }
            _item.setLeadScoreAvg(_tmp_73);
            final int _tmp_74;
            _tmp_74 = _cursor.getInt(_cursorIndexOfEstStartLicences);
            _item.setEstStartLicences(_tmp_74);
            final int _tmp_75;
            _tmp_75 = _cursor.getInt(_cursorIndexOfExpcBillingStartTime);
            _item.setExpcBillingStartTime(_tmp_75);
            final int _tmp_76;
            _tmp_76 = _cursor.getInt(_cursorIndexOfPotentialUsers);
            _item.setPotential_users(_tmp_76);
            final int _tmp_77;
            _tmp_77 = _cursor.getInt(_cursorIndexOfCustomsTimeline);
            _item.setCustomsTimeline(_tmp_77);
            final int _tmp_78;
            _tmp_78 = _cursor.getInt(_cursorIndexOfIsRead);
            _item.setIsRead(_tmp_78);
            // isSelected is stored as an integer. Any nonzero value, for example 2 or -1, becomes
            // true. Only 0, or a NULL read as 0, becomes false.
            final boolean _tmpSelected;
            final int _tmp_79;
            _tmp_79 = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp_79 != 0;
            _item.setSelected(_tmpSelected);
            _result.add(_item);
          }
          // Rows are returned in whatever order SQLite yields them, since the query has no ORDER
          // BY.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is reused on every rerun of call(), so it cannot be released when a
      // single call finishes. It is only returned to Room's pool when this Callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<LeadListT>> findByAltNumber(final String altNumber) {
    // Only rows whose altNumber equals the argument, whose status is 1 and whose isCustomer is 'E'
    // are returned. Changing any of these literals changes which leads every observer of this
    // LiveData sees.
    final String _sql = "SELECT * FROM syvanor_list WHERE altNumber = ? AND status =1 AND isCustomer ='E'";
    // The query has exactly one placeholder, so the statement is acquired with one argument slot.
    // Adding a "?" to the SQL means raising this count and binding the new index too.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind indexes are 1-based. The first and only placeholder is index 1.
    int _argIndex = 1;
    // A null argument binds SQL NULL. "altNumber = NULL" is never true in SQL, so a null altNumber
    // always yields an empty list, not the rows whose altNumber is NULL.
    if (altNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, altNumber);
    }
    // The LiveData watches only the syvanor_list table. Any write Room records against that
    // table makes it run the Callable again and post a fresh list. Writes to other tables do not,
    // even if this query were later made to join them. The false argument means the re-query is
    // not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"syvanor_list"}, false, new Callable<List<LeadListT>>() {
      @Override
      public List<LeadListT> call() {
        // The same bound statement is re-executed on every invalidation, so the parameter stays
        // fixed for the life of this LiveData. Passing false asks for the live cursor rather than
        // a copied one, which is why it must be closed below.
        final Cursor _cursor = DBUtil.query(LeadListDaoImpl.getDatabase(LeadListDaoImpl.this), _statement, false, null);
        // The try/finally closes the cursor on every path, including when a column lookup throws
        // or a converter fails part way through the rows.
        try {
          // Every column index is resolved once, before the loop, and reused for each row.
          // getColumnIndexOrThrow fails fast with an exception if the table lacks a column, rather
          // than reading the wrong data. Renaming a column in the entity without updating these
          // names breaks every emission.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfLeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadId");
          final int _cursorIndexOfCustType = CursorUtil.getColumnIndexOrThrow(_cursor, "custType");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfStageApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "stageApproved");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOfLeadContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "leadContacts");
          final int _cursorIndexOfPcvcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pcvcStatus");
          final int _cursorIndexOfMerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "merStatus");
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(_cursor, "policyId");
          final int _cursorIndexOfPcvcSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "pcvcSummary");
          final int _cursorIndexOfMerSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "merSummary");
          final int _cursorIndexOfEpiID = CursorUtil.getColumnIndexOrThrow(_cursor, "epiID");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfIsCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomer");
          final int _cursorIndexOfFbLeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbLeadId");
          final int _cursorIndexOfPoolCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "poolCreator");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
          final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "altNumber");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadStageId");
          final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(_cursor, "leadSource");
          final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentDate");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfLeadData = CursorUtil.getColumnIndexOrThrow(_cursor, "leadData");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteFile");
          final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "localFile");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(_cursor, "mssg");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
          final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedName");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
          final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "labelName");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentName");
          final int _cursorIndexOfProspectId = CursorUtil.getColumnIndexOrThrow(_cursor, "prospectId");
          final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(_cursor, "isGeoTag");
          final int _cursorIndexOfLeadType = CursorUtil.getColumnIndexOrThrow(_cursor, "leadType");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "promiseToPayDate");
          final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "promiseToPayAmt");
          final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followupDate");
          final int _cursorIndexOfExpectStage = CursorUtil.getColumnIndexOrThrow(_cursor, "expectStage");
          final int _cursorIndexOfExpectStageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expectStageDate");
          final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyType");
          final int _cursorIndexOfSolutionsOffered = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionsOffered");
          final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "customDesc");
          final int _cursorIndexOfLeadPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "leadPriority");
          final int _cursorIndexOfManagementRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "managementRemarks");
          final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
          final int _cursorIndexOfProjectPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "projectPrice");
          final int _cursorIndexOfProbabilityClosure = CursorUtil.getColumnIndexOrThrow(_cursor, "probabilityClosure");
          final int _cursorIndexOfUrgency = CursorUtil.getColumnIndexOrThrow(_cursor, "urgency");
          final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScore");
          final int _cursorIndexOfLeadScoreAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScoreAvg");
          final int _cursorIndexOfEstStartLicences = CursorUtil.getColumnIndexOrThrow(_cursor, "estStartLicences");
          final int _cursorIndexOfExpcBillingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expcBillingStartTime");
          // This column is named with an underscore (potential_users), unlike the camel-case names
          // around it. The lookup must use the stored name, not the Java property name.
          final int _cursorIndexOfPotentialUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "potential_users");
          final int _cursorIndexOfCustomsTimeline = CursorUtil.getColumnIndexOrThrow(_cursor, "customsTimeline");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          // The list is sized from the row count up front. With no matching rows the loop never
          // runs and an empty list is returned, never null.
          final List<LeadListT> _result = new ArrayList<LeadListT>(_cursor.getCount());
          // A fresh cursor sits before the first row, so moveToNext both advances and tests for
          // the end. Each pass builds exactly one LeadListT per row, in cursor order.
          while(_cursor.moveToNext()) {
            final LeadListT _item;
            _item = new LeadListT();
            // _id is read as a boxed Integer so that a NULL key stays null instead of becoming 0.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfId);
            }
            _item.set_id(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLeadId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLeadId);
            }
            _item.setLeadId(_tmp_1);
            final int _tmp_2;
            // Primitive int columns are read without a NULL check. On an Android SQLite cursor a
            // NULL here reads as 0, so "no value" and 0 cannot be told apart. The same holds for
            // isSync, stageApproved, pcvcStatus, merStatus, fileType, isGeoTag, leadType, amount
            // and the other int fields below.
            _tmp_2 = _cursor.getInt(_cursorIndexOfCustType);
            _item.setCustType(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUsers);
            }
            // users is stored as a single string and turned into a list by StringListConverter. A
            // NULL column is passed on as null, so the converter decides what an absent list
            // becomes.
            _item.setUsers(StringListConverter.toStringList(_tmp_3));
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSync);
            _item.setIsSync(_tmp_4);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfStageApproved);
            _item.setStageApproved(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            _item.setCreatedBy(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            _item.setModifiedBy(_tmp_7);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfOwnerUserId);
            }
            _item.setOwnerUserId(_tmp_8);
            final long _tmp_9;
            // createdDate and lastUpdateTime are read as longs with no NULL check, so a NULL
            // stores as 0L.
            _tmp_9 = _cursor.getLong(_cursorIndexOfCreatedDate);
            _item.setCreatedDate(_tmp_9);
            final long _tmp_10;
            _tmp_10 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.setLastUpdateTime(_tmp_10);
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            // serverLatestTime is kept as text and handed to DateConverters.fromTimestamp. A NULL
            // column reaches the converter as null.
            _item.setServerLatestTime(DateConverters.stringToDate(_tmp_12));
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfLeadContacts)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfLeadContacts);
            }
            // leadContacts is a serialized string turned into a contact list by
            // LeadContactConverter. Its format is whatever that converter writes, so both
            // directions must change together.
            _item.setLeadContacts(LeadContactConverter.toLeadList(_tmp_14));
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfPcvcStatus);
            _item.setPcvcStatus(_tmp_15);
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfMerStatus);
            _item.setMerStatus(_tmp_16);
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfApplicationId)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfApplicationId);
            }
            _item.setApplicationId(_tmp_17);
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfPolicyId)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfPolicyId);
            }
            _item.setPolicyId(_tmp_18);
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfPcvcSummary)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfPcvcSummary);
            }
            _item.setPcvcSummary(_tmp_19);
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfMerSummary)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfMerSummary);
            }
            _item.setMerSummary(_tmp_20);
            final String _tmp_21;
            if (_cursor.isNull(_cursorIndexOfEpiID)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfEpiID);
            }
            _item.setEpiID(_tmp_21);
            final String _tmp_22;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getString(_cursorIndexOfDesignation);
            }
            _item.setDesignation(_tmp_22);
            // Because the WHERE clause requires isCustomer = 'E', every item this query produces
            // carries "E" in this field.
            final String _tmp_23;
            if (_cursor.isNull(_cursorIndexOfIsCustomer)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getString(_cursorIndexOfIsCustomer);
            }
            _item.setIsCustomer(_tmp_23);
            final String _tmp_24;
            if (_cursor.isNull(_cursorIndexOfFbLeadId)) {
              _tmp_24 = null;
            } else {
              _tmp_24 = _cursor.getString(_cursorIndexOfFbLeadId);
            }
            _item.setFbLeadId(_tmp_24);
            final String _tmp_25;
            if (_cursor.isNull(_cursorIndexOfPoolCreator)) {
              _tmp_25 = null;
            } else {
              _tmp_25 = _cursor.getString(_cursorIndexOfPoolCreator);
            }
            _item.setPoolCreator(_tmp_25);
            final String _tmp_26;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _item.setOwnerId(_tmp_26);
            final String _tmp_27;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmp_27 = null;
            } else {
              _tmp_27 = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmp_27);
            final String _tmp_28;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp_28 = null;
            } else {
              _tmp_28 = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmp_28);
            final String _tmp_29;
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _tmp_29 = null;
            } else {
              _tmp_29 = _cursor.getString(_cursorIndexOfMobileNumber);
            }
            _item.setMobileNumber(_tmp_29);
            final String _tmp_30;
            if (_cursor.isNull(_cursorIndexOfAltNumber)) {
              _tmp_30 = null;
            } else {
              _tmp_30 = _cursor.getString(_cursorIndexOfAltNumber);
            }
            // Every returned row has altNumber equal to the bound argument, since that is the
            // match condition.
            _item.setAltNumber(_tmp_30);
            final String _tmp_31;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmp_31 = null;
            } else {
              _tmp_31 = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmp_31);
            final String _tmp_32;
            if (_cursor.isNull(_cursorIndexOfLeadStageId)) {
              _tmp_32 = null;
            } else {
              _tmp_32 = _cursor.getString(_cursorIndexOfLeadStageId);
            }
            _item.setLeadStageId(_tmp_32);
            final String _tmp_33;
            if (_cursor.isNull(_cursorIndexOfLeadSource)) {
              _tmp_33 = null;
            } else {
              _tmp_33 = _cursor.getString(_cursorIndexOfLeadSource);
            }
            _item.setLeadSource(_tmp_33);
            final String _tmp_34;
            if (_cursor.isNull(_cursorIndexOfAppointmentDate)) {
              _tmp_34 = null;
            } else {
              _tmp_34 = _cursor.getString(_cursorIndexOfAppointmentDate);
            }
            _item.setAppointmentDate(_tmp_34);
            final String _tmp_35;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmp_35 = null;
            } else {
              _tmp_35 = _cursor.getString(_cursorIndexOfCompanyName);
            }
            _item.setCompanyName(_tmp_35);
            final String _tmp_36;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmp_36 = null;
            } else {
              _tmp_36 = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmp_36);
            final String _tmp_37;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmp_37 = null;
            } else {
              _tmp_37 = _cursor.getString(_cursorIndexOfLat);
            }
            _item.setLat(_tmp_37);
            final String _tmp_38;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmp_38 = null;
            } else {
              _tmp_38 = _cursor.getString(_cursorIndexOfLon);
            }
            _item.setLon(_tmp_38);
            final String _tmp_39;
            if (_cursor.isNull(_cursorIndexOfLeadData)) {
              _tmp_39 = null;
            } else {
              _tmp_39 = _cursor.getString(_cursorIndexOfLeadData);
            }
            _item.setLeadData(_tmp_39);
            final String _tmp_40;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_40 = null;
            } else {
              _tmp_40 = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmp_40);
            final String _tmp_41;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmp_41 = null;
            } else {
              _tmp_41 = _cursor.getString(_cursorIndexOfRemarks);
            }
            _item.setRemarks(_tmp_41);
            final String _tmp_42;
            if (_cursor.isNull(_cursorIndexOfRemoteFile)) {
              _tmp_42 = null;
            } else {
              _tmp_42 = _cursor.getString(_cursorIndexOfRemoteFile);
            }
            _item.setRemoteFile(_tmp_42);
            final String _tmp_43;
            if (_cursor.isNull(_cursorIndexOfLocalFile)) {
              _tmp_43 = null;
            } else {
              _tmp_43 = _cursor.getString(_cursorIndexOfLocalFile);
            }
            _item.setLocalFile(_tmp_43);
            final String _tmp_44;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmp_44 = null;
            } else {
              _tmp_44 = _cursor.getString(_cursorIndexOfFileName);
            }
            _item.setFileName(_tmp_44);
            final String _tmp_45;
            if (_cursor.isNull(_cursorIndexOfMssg)) {
              _tmp_45 = null;
            } else {
              _tmp_45 = _cursor.getString(_cursorIndexOfMssg);
            }
            _item.setMssg(_tmp_45);
            final int _tmp_46;
            _tmp_46 = _cursor.getInt(_cursorIndexOfFileType);
            _item.setFileType(_tmp_46);
            final String _tmp_47;
            if (_cursor.isNull(_cursorIndexOfCreatedName)) {
              _tmp_47 = null;
            } else {
              _tmp_47 = _cursor.getString(_cursorIndexOfCreatedName);
            }
            _item.setCreatedName(_tmp_47);
            final String _tmp_48;
            if (_cursor.isNull(_cursorIndexOfModifiedName)) {
              _tmp_48 = null;
            } else {
              _tmp_48 = _cursor.getString(_cursorIndexOfModifiedName);
            }
            _item.setModifiedName(_tmp_48);
            final String _tmp_49;
            if (_cursor.isNull(_cursorIndexOfAccuracy)) {
              _tmp_49 = null;
            } else {
              _tmp_49 = _cursor.getString(_cursorIndexOfAccuracy);
            }
            _item.setAccuracy(_tmp_49);
            final String _tmp_50;
            if (_cursor.isNull(_cursorIndexOfProvider)) {
              _tmp_50 = null;
            } else {
              _tmp_50 = _cursor.getString(_cursorIndexOfProvider);
            }
            _item.setProvider(_tmp_50);
            final String _tmp_51;
            if (_cursor.isNull(_cursorIndexOfLabelId)) {
              _tmp_51 = null;
            } else {
              _tmp_51 = _cursor.getString(_cursorIndexOfLabelId);
            }
            _item.setLabelId(_tmp_51);
            final String _tmp_52;
            if (_cursor.isNull(_cursorIndexOfLabelName)) {
              _tmp_52 = null;
            } else {
              _tmp_52 = _cursor.getString(_cursorIndexOfLabelName);
            }
            _item.setLabelName(_tmp_52);
            final String _tmp_53;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmp_53 = null;
            } else {
              _tmp_53 = _cursor.getString(_cursorIndexOfParentId);
            }
            _item.setParentId(_tmp_53);
            final String _tmp_54;
            if (_cursor.isNull(_cursorIndexOfParentName)) {
              _tmp_54 = null;
            } else {
              _tmp_54 = _cursor.getString(_cursorIndexOfParentName);
            }
            _item.setParentName(_tmp_54);
            final String _tmp_55;
            if (_cursor.isNull(_cursorIndexOfProspectId)) {
              _tmp_55 = null;
            } else {
              _tmp_55 = _cursor.getString(_cursorIndexOfProspectId);
            }
            _item.setProspectId(_tmp_55);
            final int _tmp_56;
            _tmp_56 = _cursor.getInt(_cursorIndexOfIsGeoTag);
            _item.setIsGeoTag(_tmp_56);
            final int _tmp_57;
            _tmp_57 = _cursor.getInt(_cursorIndexOfLeadType);
            _item.setLeadType(_tmp_57);
            final int _tmp_58;
            _tmp_58 = _cursor.getInt(_cursorIndexOfAmount);
            _item.setAmount(_tmp_58);
            final double _tmp_59;
            // distance is read as a double. A NULL column yields 0.0 rather than an absent value.
            _tmp_59 = _cursor.getDouble(_cursorIndexOfDistance);
            _item.setDistance(_tmp_59);
            final String _tmp_60;
            if (_cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
              _tmp_60 = null;
            } else {
              _tmp_60 = _cursor.getString(_cursorIndexOfPromiseToPayDate);
            }
            _item.setPromiseToPayDate(_tmp_60);
            final String _tmp_61;
            if (_cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
              _tmp_61 = null;
            } else {
              _tmp_61 = _cursor.getString(_cursorIndexOfPromiseToPayAmt);
            }
            _item.setPromiseToPayAmt(_tmp_61);
            final String _tmp_62;
            if (_cursor.isNull(_cursorIndexOfFollowupDate)) {
              _tmp_62 = null;
            } else {
              _tmp_62 = _cursor.getString(_cursorIndexOfFollowupDate);
            }
            _item.setFollowupDate(_tmp_62);
            final String _tmp_63;
            if (_cursor.isNull(_cursorIndexOfExpectStage)) {
              _tmp_63 = null;
            } else {
              _tmp_63 = _cursor.getString(_cursorIndexOfExpectStage);
            }
            _item.setExpectStage(_tmp_63);
            final String _tmp_64;
            if (_cursor.isNull(_cursorIndexOfExpectStageDate)) {
              _tmp_64 = null;
            } else {
              _tmp_64 = _cursor.getString(_cursorIndexOfExpectStageDate);
            }
            _item.setExpectStageDate(_tmp_64);
            final String _tmp_65;
            if (_cursor.isNull(_cursorIndexOfCompanyType)) {
              _tmp_65 = null;
            } else {
              _tmp_65 = _cursor.getString(_cursorIndexOfCompanyType);
            }
            _item.setCompanyType(_tmp_65);
            final String _tmp_66;
            if (_cursor.isNull(_cursorIndexOfSolutionsOffered)) {
              _tmp_66 = null;
            } else {
              _tmp_66 = _cursor.getString(_cursorIndexOfSolutionsOffered);
            }
            _item.setSolutionsOffered(_tmp_66);
            final String _tmp_67;
            if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
              _tmp_67 = null;
            } else {
              _tmp_67 = _cursor.getString(_cursorIndexOfCustomDesc);
            }
            _item.setCustomDesc(_tmp_67);
            final String _tmp_68;
            if (_cursor.isNull(_cursorIndexOfLeadPriority)) {
              _tmp_68 = null;
            } else {
              _tmp_68 = _cursor.getString(_cursorIndexOfLeadPriority);
            }
            _item.setLeadPriority(_tmp_68);
            final String _tmp_69;
            if (_cursor.isNull(_cursorIndexOfManagementRemarks)) {
              _tmp_69 = null;
            } else {
              _tmp_69 = _cursor.getString(_cursorIndexOfManagementRemarks);
            }
            _item.setManagementRemarks(_tmp_69);
            final String _tmp_70;
            if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
              _tmp_70 = null;
            } else {
              _tmp_70 = _cursor.getString(_cursorIndexOfUnitPrice);
            }
            _item.setUnitPrice(_tmp_70);
            final String _tmp_71;
            if (_cursor.isNull(_cursorIndexOfProjectPrice)) {
              _tmp_71 = null;
            } else {
              _tmp_71 = _cursor.getString(_cursorIndexOfProjectPrice);
            }
            _item.setProjectPrice(_tmp_71);
            final String _tmp_72;
            if (_cursor.isNull(_cursorIndexOfProbabilityClosure)) {
              _tmp_72 = null;
            } else {
              _tmp_72 = _cursor.getString(_cursorIndexOfProbabilityClosure);
            }
            _item.setProbabilityClosure(_tmp_72);
            final String _tmp_73;
            if (_cursor.isNull(_cursorIndexOfUrgency)) {
              _tmp_73 = null;
            } else {
              _tmp_73 = _cursor.getString(_cursorIndexOfUrgency);
            }
            _item.setUrgency(_tmp_73);
            final String _tmp_74;
            if (_cursor.isNull(_cursorIndexOfLeadScore)) {
              _tmp_74 = null;
            } else {
              _tmp_74 = _cursor.getString(_cursorIndexOfLeadScore);
            }
            _item.setLeadScore(_tmp_74);
            final String _tmp_75;
            if (_cursor.isNull(_cursorIndexOfLeadScoreAvg)) {
              _tmp_75 = null;
            } else {
              _tmp_75 = _cursor.getString(_cursorIndexOfLeadScoreAvg);
            }
            _item.setLeadScoreAvg(_tmp_75);
            final int _tmp_76;
            // estStartLicences, expcBillingStartTime, potential_users and customsTimeline are all
            // stored as plain ints. A NULL in any of them reads as 0.
            _tmp_76 = _cursor.getInt(_cursorIndexOfEstStartLicences);
            _item.setEstStartLicences(_tmp_76);
            final int _tmp_77;
            _tmp_77 = _cursor.getInt(_cursorIndexOfExpcBillingStartTime);
            _item.setExpcBillingStartTime(_tmp_77);
            final int _tmp_78;
            _tmp_78 = _cursor.getInt(_cursorIndexOfPotentialUsers);
            _item.setPotential_users(_tmp_78);
            final int _tmp_79;
            _tmp_79 = _cursor.getInt(_cursorIndexOfCustomsTimeline);
            _item.setCustomsTimeline(_tmp_79);
            final int _tmp_80;
            _tmp_80 = _cursor.getInt(_cursorIndexOfIsRead);
            _item.setIsRead(_tmp_80);
            // isSelected is stored as an integer and exposed as a boolean. Any nonzero value means
            // true. For example, 1 or 2 gives true, while 0 or NULL (read as 0) gives false.
            final boolean _tmp_81;
            final int _tmp_82;
            _tmp_82 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmp_81 = _tmp_82 != 0;
            _item.setSelected(_tmp_81);
            // The item is added only after every setter has run. An exception in a converter
            // aborts the whole emission rather than producing a partially filled item.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here releases the cursor window on each re-query. The statement itself is
          // kept, because the next invalidation reuses it.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this Callable is finalized. It cannot be
      // released after each call, since the LiveData may re-run the query many times with the same
      // bound argument.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<LeadListT>> findByAppointmentDateExcluding(String date, String leadId) {
    // Returns active rows (status 1) sharing one appointment date, leaving out a single lead. This
    // suits checks like "what else is booked on this day besides the lead being edited".
    final String _sql = "SELECT * FROM syvanor_list WHERE appointmentDate = ? AND leadId !=? AND status =1";
    // The two placeholders are bound once here, not per query run. The LiveData below re-executes
    // this same statement with these values each time the table changes, so the date and lead id
    // it watches are fixed for its lifetime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (date == null) {
      // A null date binds SQL NULL, and "appointmentDate = NULL" is never true, so the query
      // returns an empty list. It does not mean "any date".
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 2;
    if (leadId == null) {
      // A null lead id binds SQL NULL, and "leadId != NULL" is never true, so the whole result is
      // empty rather than excluding nothing. Callers that want no exclusion must pass a non-null
      // id.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, leadId);
    }
    // Observes only syvanor_list. Any insert, update or delete on that table re-runs the
    // callable and pushes a fresh list. Changes to other tables never trigger a refresh, even if a
    // converter depends on them. The false flag means the query does not run inside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"syvanor_list"}, false, new Callable<List<LeadListT>>() {
      @Override
      public List<LeadListT> call() throws Exception {
        // The query runs with no cursor copy and no cancellation signal. A long result cannot be
        // cancelled from here, and the cursor must be closed by this method.
        final Cursor _cursor = DBUtil.query(LeadListDaoImpl.getDatabase(LeadListDaoImpl.this), _statement, false, null);
        try {
          // Columns are looked up by name, not position, so column order in the table does not
          // matter. A missing or renamed column throws IllegalArgumentException on the first
          // emission instead of silently reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfLeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadId");
          final int _cursorIndexOfCustType = CursorUtil.getColumnIndexOrThrow(_cursor, "custType");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfStageApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "stageApproved");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOfLeadContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "leadContacts");
          final int _cursorIndexOfPcvcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pcvcStatus");
          final int _cursorIndexOfMerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "merStatus");
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(_cursor, "policyId");
          final int _cursorIndexOfPcvcSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "pcvcSummary");
          final int _cursorIndexOfMerSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "merSummary");
          final int _cursorIndexOfEpiID = CursorUtil.getColumnIndexOrThrow(_cursor, "epiID");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfIsCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomer");
          final int _cursorIndexOfFbLeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbLeadId");
          final int _cursorIndexOfPoolCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "poolCreator");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
          final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "altNumber");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadStageId");
          final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(_cursor, "leadSource");
          final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentDate");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfLeadData = CursorUtil.getColumnIndexOrThrow(_cursor, "leadData");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteFile");
          final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "localFile");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(_cursor, "mssg");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
          final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedName");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
          final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "labelName");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentName");
          final int _cursorIndexOfProspectId = CursorUtil.getColumnIndexOrThrow(_cursor, "prospectId");
          final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(_cursor, "isGeoTag");
          final int _cursorIndexOfLeadType = CursorUtil.getColumnIndexOrThrow(_cursor, "leadType");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "promiseToPayDate");
          final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "promiseToPayAmt");
          final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followupDate");
          final int _cursorIndexOfExpectStage = CursorUtil.getColumnIndexOrThrow(_cursor, "expectStage");
          final int _cursorIndexOfExpectStageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expectStageDate");
          final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyType");
          final int _cursorIndexOfSolutionsOffered = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionsOffered");
          final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "customDesc");
          final int _cursorIndexOfLeadPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "leadPriority");
          final int _cursorIndexOfManagementRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "managementRemarks");
          final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
          final int _cursorIndexOfProjectPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "projectPrice");
          final int _cursorIndexOfProbabilityClosure = CursorUtil.getColumnIndexOrThrow(_cursor, "probabilityClosure");
          final int _cursorIndexOfUrgency = CursorUtil.getColumnIndexOrThrow(_cursor, "urgency");
          final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScore");
          final int _cursorIndexOfLeadScoreAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScoreAvg");
          final int _cursorIndexOfEstStartLicences = CursorUtil.getColumnIndexOrThrow(_cursor, "estStartLicences");
          final int _cursorIndexOfExpcBillingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expcBillingStartTime");
          // The column name is snake_case while the setter below is setPotential_users. Renaming
          // either side requires renaming the other, or this lookup throws.
          final int _cursorIndexOfPotentialUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "potential_users");
          final int _cursorIndexOfCustomsTimeline = CursorUtil.getColumnIndexOrThrow(_cursor, "customsTimeline");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          // Presizes the list to the row count, so there is one allocation for the result. An
          // empty result gives an empty list, never null.
          final List<LeadListT> _result = new ArrayList<LeadListT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LeadListT _item;
            _item = new LeadListT();
            final Integer _tmp;
            // The id is boxed, so a NULL id stays null instead of becoming 0. Code comparing ids
            // must handle null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfId);
            }
            _item.set_id(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLeadId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLeadId);
            }
            _item.setLeadId(_tmp_1);
            final int _tmp_2;
            // Primitive int columns have no null check. On Android's SQLite cursor a NULL reads as
            // 0, so a missing customer type is indistinguishable from type 0. The same holds for
            // every getInt and getLong below.
            _tmp_2 = _cursor.getInt(_cursorIndexOfCustType);
            _item.setCustType(_tmp_2);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfUsers);
            }
            // The converter receives null when the column is NULL. Whether the field ends up null
            // or an empty list depends on StringListConverter.
            _item.setUsers(StringListConverter.toStringList(_tmp_4));
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSync);
            _item.setIsSync(_tmp_5);
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfStageApproved);
            _item.setStageApproved(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            _item.setCreatedBy(_tmp_7);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            _item.setModifiedBy(_tmp_8);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfOwnerUserId);
            }
            _item.setOwnerUserId(_tmp_9);
            final long _tmp_10;
            // Both timestamps are read as raw longs. NULL becomes 0, which callers would see as
            // the epoch rather than "unset".
            _tmp_10 = _cursor.getLong(_cursorIndexOfCreatedDate);
            _item.setCreatedDate(_tmp_10);
            final long _tmp_11;
            _tmp_11 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.setLastUpdateTime(_tmp_11);
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            // The server time is stored as text and parsed by DateConverters. A NULL column passes
            // null through to the converter.
            _item.setServerLatestTime(DateConverters.stringToDate(_tmp_13));
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfLeadContacts)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfLeadContacts);
            }
            // Contacts are stored as one serialized string. The converter is handed null for a
            // NULL column, and a malformed value fails here, inside the LiveData callable.
            _item.setLeadContacts(LeadContactConverter.toLeadList(_tmp_15));
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfPcvcStatus);
            _item.setPcvcStatus(_tmp_16);
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfMerStatus);
            _item.setMerStatus(_tmp_17);
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfApplicationId)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfApplicationId);
            }
            _item.setApplicationId(_tmp_18);
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfPolicyId)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfPolicyId);
            }
            _item.setPolicyId(_tmp_19);
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfPcvcSummary)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfPcvcSummary);
            }
            _item.setPcvcSummary(_tmp_20);
            final String _tmp_21;
            if (_cursor.isNull(_cursorIndexOfMerSummary)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfMerSummary);
            }
            _item.setMerSummary(_tmp_21);
            final String _tmp_22;
            if (_cursor.isNull(_cursorIndexOfEpiID)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getString(_cursorIndexOfEpiID);
            }
            _item.setEpiID(_tmp_22);
            final String _tmp_23;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getString(_cursorIndexOfDesignation);
            }
            _item.setDesignation(_tmp_23);
            final String _tmp_24;
            if (_cursor.isNull(_cursorIndexOfIsCustomer)) {
              _tmp_24 = null;
            } else {
              _tmp_24 = _cursor.getString(_cursorIndexOfIsCustomer);
            }
            _item.setIsCustomer(_tmp_24);
            final String _tmp_25;
            if (_cursor.isNull(_cursorIndexOfFbLeadId)) {
              _tmp_25 = null;
            } else {
              _tmp_25 = _cursor.getString(_cursorIndexOfFbLeadId);
            }
            _item.setFbLeadId(_tmp_25);
            final String _tmp_26;
            if (_cursor.isNull(_cursorIndexOfPoolCreator)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getString(_cursorIndexOfPoolCreator);
            }
            _item.setPoolCreator(_tmp_26);
            final String _tmp_27;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmp_27 = null;
            } else {
              _tmp_27 = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _item.setOwnerId(_tmp_27);
            final String _tmp_28;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmp_28 = null;
            } else {
              _tmp_28 = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmp_28);
            final String _tmp_29;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp_29 = null;
            } else {
              _tmp_29 = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmp_29);
            final String _tmp_30;
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _tmp_30 = null;
            } else {
              _tmp_30 = _cursor.getString(_cursorIndexOfMobileNumber);
            }
            _item.setMobileNumber(_tmp_30);
            final String _tmp_31;
            if (_cursor.isNull(_cursorIndexOfAltNumber)) {
              _tmp_31 = null;
            } else {
              _tmp_31 = _cursor.getString(_cursorIndexOfAltNumber);
            }
            _item.setAltNumber(_tmp_31);
            final String _tmp_32;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmp_32 = null;
            } else {
              _tmp_32 = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmp_32);
            final String _tmp_33;
            if (_cursor.isNull(_cursorIndexOfLeadStageId)) {
              _tmp_33 = null;
            } else {
              _tmp_33 = _cursor.getString(_cursorIndexOfLeadStageId);
            }
            _item.setLeadStageId(_tmp_33);
            final String _tmp_34;
            if (_cursor.isNull(_cursorIndexOfLeadSource)) {
              _tmp_34 = null;
            } else {
              _tmp_34 = _cursor.getString(_cursorIndexOfLeadSource);
            }
            _item.setLeadSource(_tmp_34);
            final String _tmp_35;
            if (_cursor.isNull(_cursorIndexOfAppointmentDate)) {
              _tmp_35 = null;
            } else {
              _tmp_35 = _cursor.getString(_cursorIndexOfAppointmentDate);
            }
            _item.setAppointmentDate(_tmp_35);
            final String _tmp_36;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmp_36 = null;
            } else {
              _tmp_36 = _cursor.getString(_cursorIndexOfCompanyName);
            }
            _item.setCompanyName(_tmp_36);
            final String _tmp_37;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmp_37 = null;
            } else {
              _tmp_37 = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmp_37);
            final String _tmp_38;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmp_38 = null;
            } else {
              _tmp_38 = _cursor.getString(_cursorIndexOfLat);
            }
            _item.setLat(_tmp_38);
            final String _tmp_39;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmp_39 = null;
            } else {
              _tmp_39 = _cursor.getString(_cursorIndexOfLon);
            }
            _item.setLon(_tmp_39);
            final String _tmp_40;
            if (_cursor.isNull(_cursorIndexOfLeadData)) {
              _tmp_40 = null;
            } else {
              _tmp_40 = _cursor.getString(_cursorIndexOfLeadData);
            }
            _item.setLeadData(_tmp_40);
            final String _tmp_41;
            // Status is read as text even though the query filters on status = 1. For rows
            // returned here it holds whatever text form SQLite gives for that stored value.
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_41 = null;
            } else {
              _tmp_41 = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmp_41);
            final String _tmp_42;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmp_42 = null;
            } else {
              _tmp_42 = _cursor.getString(_cursorIndexOfRemarks);
            }
            _item.setRemarks(_tmp_42);
            final String _tmp_43;
            if (_cursor.isNull(_cursorIndexOfRemoteFile)) {
              _tmp_43 = null;
            } else {
              _tmp_43 = _cursor.getString(_cursorIndexOfRemoteFile);
            }
            _item.setRemoteFile(_tmp_43);
            final String _tmp_44;
            if (_cursor.isNull(_cursorIndexOfLocalFile)) {
              _tmp_44 = null;
            } else {
              _tmp_44 = _cursor.getString(_cursorIndexOfLocalFile);
            }
            _item.setLocalFile(_tmp_44);
            final String _tmp_45;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmp_45 = null;
            } else {
              _tmp_45 = _cursor.getString(_cursorIndexOfFileName);
            }
            _item.setFileName(_tmp_45);
            final String _tmp_46;
            if (_cursor.isNull(_cursorIndexOfMssg)) {
              _tmp_46 = null;
            } else {
              _tmp_46 = _cursor.getString(_cursorIndexOfMssg);
            }
            _item.setMssg(_tmp_46);
            final int _tmp_47;
            _tmp_47 = _cursor.getInt(_cursorIndexOfFileType);
            _item.setFileType(_tmp_47);
            final String _tmp_48;
            if (_cursor.isNull(_cursorIndexOfCreatedName)) {
              _tmp_48 = null;
            } else {
              _tmp_48 = _cursor.getString(_cursorIndexOfCreatedName);
            }
            _item.setCreatedName(_tmp_48);
            final String _tmp_49;
            if (_cursor.isNull(_cursorIndexOfModifiedName)) {
              _tmp_49 = null;
            } else {
              _tmp_49 = _cursor.getString(_cursorIndexOfModifiedName);
            }
            _item.setModifiedName(_tmp_49);
            final String _tmp_50;
            if (_cursor.isNull(_cursorIndexOfAccuracy)) {
              _tmp_50 = null;
            } else {
              _tmp_50 = _cursor.getString(_cursorIndexOfAccuracy);
            }
            _item.setAccuracy(_tmp_50);
            final String _tmp_51;
            if (_cursor.isNull(_cursorIndexOfProvider)) {
              _tmp_51 = null;
            } else {
              _tmp_51 = _cursor.getString(_cursorIndexOfProvider);
            }
            _item.setProvider(_tmp_51);
            final String _tmp_52;
            if (_cursor.isNull(_cursorIndexOfLabelId)) {
              _tmp_52 = null;
            } else {
              _tmp_52 = _cursor.getString(_cursorIndexOfLabelId);
            }
            _item.setLabelId(_tmp_52);
            final String _tmp_53;
            if (_cursor.isNull(_cursorIndexOfLabelName)) {
              _tmp_53 = null;
            } else {
              _tmp_53 = _cursor.getString(_cursorIndexOfLabelName);
            }
            _item.setLabelName(_tmp_53);
            final String _tmp_54;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmp_54 = null;
            } else {
              _tmp_54 = _cursor.getString(_cursorIndexOfParentId);
            }
            _item.setParentId(_tmp_54);
            final String _tmp_55;
            if (_cursor.isNull(_cursorIndexOfParentName)) {
              _tmp_55 = null;
            } else {
              _tmp_55 = _cursor.getString(_cursorIndexOfParentName);
            }
            _item.setParentName(_tmp_55);
            final String _tmp_56;
            if (_cursor.isNull(_cursorIndexOfProspectId)) {
              _tmp_56 = null;
            } else {
              _tmp_56 = _cursor.getString(_cursorIndexOfProspectId);
            }
            _item.setProspectId(_tmp_56);
            final int _tmp_57;
            _tmp_57 = _cursor.getInt(_cursorIndexOfIsGeoTag);
            _item.setIsGeoTag(_tmp_57);
            final int _tmp_58;
            _tmp_58 = _cursor.getInt(_cursorIndexOfLeadType);
            _item.setLeadType(_tmp_58);
            final int _tmp_59;
            _tmp_59 = _cursor.getInt(_cursorIndexOfAmount);
            _item.setAmount(_tmp_59);
            final double _tmp_60;
            // Distance is read as a double. NULL becomes 0.0, so a lead with no computed distance
            // looks like it is at the current spot.
            _tmp_60 = _cursor.getDouble(_cursorIndexOfDistance);
            _item.setDistance(_tmp_60);
            final String _tmp_61;
            if (_cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
              _tmp_61 = null;
            } else {
              _tmp_61 = _cursor.getString(_cursorIndexOfPromiseToPayDate);
            }
            _item.setPromiseToPayDate(_tmp_61);
            final String _tmp_62;
            if (_cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
              _tmp_62 = null;
            } else {
              _tmp_62 = _cursor.getString(_cursorIndexOfPromiseToPayAmt);
            }
            _item.setPromiseToPayAmt(_tmp_62);
            final String _tmp_63;
            if (_cursor.isNull(_cursorIndexOfFollowupDate)) {
              _tmp_63 = null;
            } else {
              _tmp_63 = _cursor.getString(_cursorIndexOfFollowupDate);
            }
            _item.setFollowupDate(_tmp_63);
            final String _tmp_64;
            if (_cursor.isNull(_cursorIndexOfExpectStage)) {
              _tmp_64 = null;
            } else {
              _tmp_64 = _cursor.getString(_cursorIndexOfExpectStage);
            }
            _item.setExpectStage(_tmp_64);
            final String _tmp_65;
            if (_cursor.isNull(_cursorIndexOfExpectStageDate)) {
              _tmp_65 = null;
            } else {
              _tmp_65 = _cursor.getString(_cursorIndexOfExpectStageDate);
            }
            _item.setExpectStageDate(_tmp_65);
            final String _tmp_66;
            if (_cursor.isNull(_cursorIndexOfCompanyType)) {
              _tmp_66 = null;
            } else {
              _tmp_66 = _cursor.getString(_cursorIndexOfCompanyType);
            }
            _item.setCompanyType(_tmp_66);
            final String _tmp_67;
            if (_cursor.isNull(_cursorIndexOfSolutionsOffered)) {
              _tmp_67 = null;
            } else {
              _tmp_67 = _cursor.getString(_cursorIndexOfSolutionsOffered);
            }
            _item.setSolutionsOffered(_tmp_67);
            final String _tmp_68;
            if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
              _tmp_68 = null;
            } else {
              _tmp_68 = _cursor.getString(_cursorIndexOfCustomDesc);
            }
            _item.setCustomDesc(_tmp_68);
            final String _tmp_69;
            if (_cursor.isNull(_cursorIndexOfLeadPriority)) {
              _tmp_69 = null;
            } else {
              _tmp_69 = _cursor.getString(_cursorIndexOfLeadPriority);
            }
            _item.setLeadPriority(_tmp_69);
            final String _tmp_70;
            if (_cursor.isNull(_cursorIndexOfManagementRemarks)) {
              _tmp_70 = null;
            } else {
              _tmp_70 = _cursor.getString(_cursorIndexOfManagementRemarks);
            }
            _item.setManagementRemarks(_tmp_70);
            final String _tmp_71;
            if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
              _tmp_71 = null;
            } else {
              _tmp_71 = _cursor.getString(_cursorIndexOfUnitPrice);
            }
            _item.setUnitPrice(_tmp_71);
            final String _tmp_72;
            if (_cursor.isNull(_cursorIndexOfProjectPrice)) {
              _tmp_72 = null;
            } else {
              _tmp_72 = _cursor.getString(_cursorIndexOfProjectPrice);
            }
            _item.setProjectPrice(_tmp_72);
            final String _tmp_73;
            if (_cursor.isNull(_cursorIndexOfProbabilityClosure)) {
              _tmp_73 = null;
            } else {
              _tmp_73 = _cursor.getString(_cursorIndexOfProbabilityClosure);
            }
            _item.setProbabilityClosure(_tmp_73);
            final String _tmp_74;
            if (_cursor.isNull(_cursorIndexOfUrgency)) {
              _tmp_74 = null;
            } else {
              _tmp_74 = _cursor.getString(_cursorIndexOfUrgency);
            }
            _item.setUrgency(_tmp_74);
            final String _tmp_75;
            if (_cursor.isNull(_cursorIndexOfLeadScore)) {
              _tmp_75 = null;
            } else {
              _tmp_75 = _cursor.getString(_cursorIndexOfLeadScore);
            }
            _item.setLeadScore(_tmp_75);
            final String _tmp_76;
            if (_cursor.isNull(_cursorIndexOfLeadScoreAvg)) {
              _tmp_76 = null;
            } else {
              _tmp_76 = _cursor.getString(_cursorIndexOfLeadScoreAvg);
            }
            _item.setLeadScoreAvg(_tmp_76);
            final int _tmp_77;
            _tmp_77 = _cursor.getInt(_cursorIndexOfEstStartLicences);
            _item.setEstStartLicences(_tmp_77);
            final int _tmp_78;
            _tmp_78 = _cursor.getInt(_cursorIndexOfExpcBillingStartTime);
            _item.setExpcBillingStartTime(_tmp_78);
            final int _tmp_79;
            _tmp_79 = _cursor.getInt(_cursorIndexOfPotentialUsers);
            _item.setPotential_users(_tmp_79);
            final int _tmp_80;
            _tmp_80 = _cursor.getInt(_cursorIndexOfCustomsTimeline);
            _item.setCustomsTimeline(_tmp_80);
            final int _tmp_81;
            _tmp_81 = _cursor.getInt(_cursorIndexOfIsRead);
            _item.setIsRead(_tmp_81);
            final boolean _tmp_82;
            final int _tmp_83;
            _tmp_83 = _cursor.getInt(_cursorIndexOfIsSelected);
            // Any non-zero stored value counts as selected, so 1, -1 and 2 all map to true. Only 0
            // and NULL map to false.
            _tmp_82 = _tmp_83 != 0;
            _item.setSelected(_tmp_82);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup or a converter throws, so a bad row
          // does not leak the cursor. The statement itself stays open for the next refresh.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled statement only when the callable is finalized. The statement must
        // stay bound for the whole life of the LiveData, because every re-run after an
        // invalidation reuses the same two bindings, so releasing it earlier would break later
        // refreshes.
        _statement.release();
      }
    });
  }

  @Override
  public void updateLead(LeadListT listT) {
    // Fails fast when called from inside a coroutine transaction. A blocking transaction there
    // could deadlock on the connection.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(listT);
      // Marks the update for commit. If the adapter throws first, this is skipped, and
      // endTransaction rolls the change back.
      database.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing only when marked successful. This keeps the
      // database from being left inside an open transaction after an exception.
      database.endTransaction();
    }
  }

    /**
     * Returns a paged source of leads. It keeps rows whose users text contains name, whose status
     * is 1, whose isCustomer is 'E', and whose leadStageId is one of values. Rows come newest
     * lastUpdateTime first.
     */
    @Override
    public DataSource.Factory<Integer, LeadListT> getUserLeadsByStagesDesc(String name, int[] values) {
            StringBuilder  _stringBuilder =
                    StringUtil.newStringBuilder();
            _stringBuilder.append("SELECT * ");
            _stringBuilder.append(" FROM syvanor_list");
            // The bound name is wrapped in '%' on both sides, so this is a substring match on the
            // stored users text, not a match on a whole list element. A name that contains % or _
            // acts as a wildcard. If name is null, the concatenation is NULL, LIKE yields NULL,
            // and no row matches.
            _stringBuilder.append(" WHERE (users LIKE '%' || ");
            _stringBuilder.append("?");
            _stringBuilder.append(" || '%' AND status =1 AND isCustomer ='E') AND leadStageId IN (");
            final int _inputSize = values.length;
            // Adds one "?" per element of values, comma separated. This count must equal the
            // number of bindLong calls below, or the arguments shift. An empty array gives "IN
            // ()", which SQLite treats as matching nothing.
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            // Paging splits this ordered result by limit and offset, so the ORDER BY decides which
            // rows fall on which page.
            _stringBuilder.append(") ORDER BY lastUpdateTime DESC ");
            final String _sql = _stringBuilder.toString();
            // One slot for name plus one per stage. For example, values {2, 5, 7} gives 4
            // arguments: name at 1 and the stages at 2, 3 and 4.
            final int _argCount = 1 + _inputSize;
            // The statement is bound once here, before the factory exists. Every data source the
            // factory creates reuses these same bound arguments, so a new name or stage list needs
            // a new call to this method.
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
            int _argIndex = 1;
            if (name == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, name);
            }
            // Index 1 is already taken by name. The stage ids must follow in array order so they
            // line up with the placeholders inside IN (...).
            _argIndex = 2;
            for (int _item : values) {
                // Each stage id is bound as an integer, while convertRows reads leadStageId back
                // as a String.
                _statement.bindLong(_argIndex, _item);
                _argIndex ++;
            }
            return new DataSource.Factory<Integer, LeadListT>() {
                @Override
                public LimitOffsetDataSource<LeadListT> create() {
                    // The table name "syvanor_list" is the one the data source watches. A write
                    // to that table invalidates the source and makes the factory build a new one.
                    return new LimitOffsetDataSource<LeadListT>(LeadListDaoImpl.getDatabase(LeadListDaoImpl.this), _statement, false, true, "syvanor_list") {
                        @Override
                        public List<LeadListT> convertRows(Cursor cursor) {
                            // Column positions are resolved by name once per page, not once per
                            // row. SELECT * must still return every column listed here, or
                            // getColumnIndexOrThrow throws.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                            final int _cursorIndexOfLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "leadId");
                            final int _cursorIndexOfCustType = CursorUtil.getColumnIndexOrThrow(cursor, "custType");
                            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
                            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
                            final int _cursorIndexOfStageApproved = CursorUtil.getColumnIndexOrThrow(cursor, "stageApproved");
                            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
                            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
                            final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
                            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
                            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
                            final int _cursorIndexOfLeadContacts = CursorUtil.getColumnIndexOrThrow(cursor, "leadContacts");
                            final int _cursorIndexOfPcvcStatus = CursorUtil.getColumnIndexOrThrow(cursor, "pcvcStatus");
                            final int _cursorIndexOfMerStatus = CursorUtil.getColumnIndexOrThrow(cursor, "merStatus");
                            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
                            final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(cursor, "policyId");
                            final int _cursorIndexOfPcvcSummary = CursorUtil.getColumnIndexOrThrow(cursor, "pcvcSummary");
                            final int _cursorIndexOfMerSummary = CursorUtil.getColumnIndexOrThrow(cursor, "merSummary");
                            final int _cursorIndexOfEpiID = CursorUtil.getColumnIndexOrThrow(cursor, "epiID");
                            final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(cursor, "designation");
                            final int _cursorIndexOfIsCustomer = CursorUtil.getColumnIndexOrThrow(cursor, "isCustomer");
                            final int _cursorIndexOfFbLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "fbLeadId");
                            final int _cursorIndexOfPoolCreator = CursorUtil.getColumnIndexOrThrow(cursor, "poolCreator");
                            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
                            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                            final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(cursor, "mobileNumber");
                            final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(cursor, "altNumber");
                            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                            final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(cursor, "leadStageId");
                            final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(cursor, "leadSource");
                            final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(cursor, "appointmentDate");
                            final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(cursor, "companyName");
                            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
                            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
                            final int _cursorIndexOfLeadData = CursorUtil.getColumnIndexOrThrow(cursor, "leadData");
                            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                            final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "remarks");
                            final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(cursor, "remoteFile");
                            final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(cursor, "localFile");
                            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
                            final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(cursor, "mssg");
                            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
                            final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
                            final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedName");
                            final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(cursor, "accuracy");
                            final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
                            final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(cursor, "labelId");
                            final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(cursor, "labelName");
                            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                            final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(cursor, "parentName");
                            final int _cursorIndexOfProspectId = CursorUtil.getColumnIndexOrThrow(cursor, "prospectId");
                            final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(cursor, "isGeoTag");
                            final int _cursorIndexOfLeadType = CursorUtil.getColumnIndexOrThrow(cursor, "leadType");
                            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
                            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
                            final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayDate");
                            final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayAmt");
                            final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(cursor, "followupDate");
                            final int _cursorIndexOfExpectStage = CursorUtil.getColumnIndexOrThrow(cursor, "expectStage");
                            final int _cursorIndexOfExpectStageDate = CursorUtil.getColumnIndexOrThrow(cursor, "expectStageDate");
                            final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(cursor, "companyType");
                            final int _cursorIndexOfSolutionsOffered = CursorUtil.getColumnIndexOrThrow(cursor, "solutionsOffered");
                            final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(cursor, "customDesc");
                            final int _cursorIndexOfLeadPriority = CursorUtil.getColumnIndexOrThrow(cursor, "leadPriority");
                            final int _cursorIndexOfManagementRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "managementRemarks");
                            final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(cursor, "unitPrice");
                            final int _cursorIndexOfProjectPrice = CursorUtil.getColumnIndexOrThrow(cursor, "projectPrice");
                            final int _cursorIndexOfProbabilityClosure = CursorUtil.getColumnIndexOrThrow(cursor, "probabilityClosure");
                            final int _cursorIndexOfUrgency = CursorUtil.getColumnIndexOrThrow(cursor, "urgency");
                            final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(cursor, "leadScore");
                            final int _cursorIndexOfLeadScoreAvg = CursorUtil.getColumnIndexOrThrow(cursor, "leadScoreAvg");
                            final int _cursorIndexOfEstStartLicences = CursorUtil.getColumnIndexOrThrow(cursor, "estStartLicences");
                            final int _cursorIndexOfExpcBillingStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "expcBillingStartTime");
                            // The column is named potential_users in the table, unlike the
                            // camel-case fields around it.
                            final int _cursorIndexOfPotentialUsers = CursorUtil.getColumnIndexOrThrow(cursor, "potential_users");
                            final int _cursorIndexOfCustomsTimeline = CursorUtil.getColumnIndexOrThrow(cursor, "customsTimeline");
                            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
                            final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
                            // The list is pre-sized to the cursor's row count, which is at most
                            // one page.
                            final List<LeadListT> _result = new ArrayList<LeadListT>(cursor.getCount());
                            while(cursor.moveToNext()) {
                                final LeadListT _item1;
                                _item1 = new LeadListT();
                                final Integer _tmp;
                                // _id is read as a nullable Integer, so a NULL key stays null
                                // instead of becoming 0.
                                if (cursor.isNull(_cursorIndexOfId)) {
                                    _tmp = null;
                                } else {
                                    _tmp = cursor.getInt(_cursorIndexOfId);
                                }
                                _item1.set_id(_tmp);
                                final String _tmpLeadId;
                                if (cursor.isNull(_cursorIndexOfLeadId)) {
                                    _tmpLeadId = null;
                                } else {
                                    _tmpLeadId = cursor.getString(_cursorIndexOfLeadId);
                                }
                                _item1.setLeadId(_tmpLeadId);
                                final int _tmpCustType;
                                // Primitive columns are read without an isNull check, so a NULL
                                // stored here arrives as 0.
                                _tmpCustType = cursor.getInt(_cursorIndexOfCustType);
                                _item1.setCustType(_tmpCustType);
                                final List<String> _tmpUsers;
                                final String _tmp_1;
                                if (cursor.isNull(_cursorIndexOfUsers)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = cursor.getString(_cursorIndexOfUsers);
                                }
                                // users is stored as a single string and split into a list by the
                                // converter. The null case is passed through to the converter
                                // unchanged.
                                _tmpUsers = StringListConverter.toStringList(_tmp_1);
                                _item1.setUsers(_tmpUsers);
                                final int _tmpIsSync;
                                _tmpIsSync = cursor.getInt(_cursorIndexOfSync);
                                _item1.setIsSync(_tmpIsSync);
                                final int _tmpStageApproved;
                                _tmpStageApproved = cursor.getInt(_cursorIndexOfStageApproved);
                                _item1.setStageApproved(_tmpStageApproved);
                                final String _tmpCreatedBy;
                                if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                                    _tmpCreatedBy = null;
                                } else {
                                    _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
                                }
                                _item1.setCreatedBy(_tmpCreatedBy);
                                final String _tmpModifiedBy;
                                if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                                    _tmpModifiedBy = null;
                                } else {
                                    _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
                                }
                                _item1.setModifiedBy(_tmpModifiedBy);
                                final String _tmpOwnerUserId;
                                if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                                    _tmpOwnerUserId = null;
                                } else {
                                    _tmpOwnerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
                                }
                                _item1.setOwnerUserId(_tmpOwnerUserId);
                                final long _tmpCreatedDate;
                                // Both timestamps are plain longs, and a NULL reads as 0.
                                // lastUpdateTime is also the sort key of the query.
                                _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
                                _item1.setCreatedDate(_tmpCreatedDate);
                                final long _tmpLastUpdateTime;
                                _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
                                _item1.setLastUpdateTime(_tmpLastUpdateTime);
                                final String _tmp_2;
                                if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = cursor.getString(_cursorIndexOfServerLatestTime);
                                }
                                // serverLatestTime is stored as text and parsed into a date here.
                                // A NULL column passes null to the converter.
                                _item1.setServerLatestTime(DateConverters.stringToDate(_tmp_2));
                                final String _tmp_3;
                                if (cursor.isNull(_cursorIndexOfLeadContacts)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = cursor.getString(_cursorIndexOfLeadContacts);
                                }
                                // leadContacts is stored as one serialized string and expanded
                                // into the contact list by the converter.
                                _item1.setLeadContacts(LeadContactConverter.toLeadList(_tmp_3));
                                final int _tmpPcvcStatus;
                                _tmpPcvcStatus = cursor.getInt(_cursorIndexOfPcvcStatus);
                                _item1.setPcvcStatus(_tmpPcvcStatus);
                                final int _tmpMerStatus;
                                _tmpMerStatus = cursor.getInt(_cursorIndexOfMerStatus);
                                _item1.setMerStatus(_tmpMerStatus);
                                final String _tmpApplicationId;
                                if (cursor.isNull(_cursorIndexOfApplicationId)) {
                                    _tmpApplicationId = null;
                                } else {
                                    _tmpApplicationId = cursor.getString(_cursorIndexOfApplicationId);
                                }
                                _item1.setApplicationId(_tmpApplicationId);
                                final String _tmpPolicyId;
                                if (cursor.isNull(_cursorIndexOfPolicyId)) {
                                    _tmpPolicyId = null;
                                } else {
                                    _tmpPolicyId = cursor.getString(_cursorIndexOfPolicyId);
                                }
                                _item1.setPolicyId(_tmpPolicyId);
                                final String _tmpPcvcSummary;
                                if (cursor.isNull(_cursorIndexOfPcvcSummary)) {
                                    _tmpPcvcSummary = null;
                                } else {
                                    _tmpPcvcSummary = cursor.getString(_cursorIndexOfPcvcSummary);
                                }
                                _item1.setPcvcSummary(_tmpPcvcSummary);
                                final String _tmpMerSummary;
                                if (cursor.isNull(_cursorIndexOfMerSummary)) {
                                    _tmpMerSummary = null;
                                } else {
                                    _tmpMerSummary = cursor.getString(_cursorIndexOfMerSummary);
                                }
                                _item1.setMerSummary(_tmpMerSummary);
                                final String _tmpEpiID;
                                if (cursor.isNull(_cursorIndexOfEpiID)) {
                                    _tmpEpiID = null;
                                } else {
                                    _tmpEpiID = cursor.getString(_cursorIndexOfEpiID);
                                }
                                _item1.setEpiID(_tmpEpiID);
                                final String _tmpDesignation;
                                if (cursor.isNull(_cursorIndexOfDesignation)) {
                                    _tmpDesignation = null;
                                } else {
                                    _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
                                }
                                _item1.setDesignation(_tmpDesignation);
                                // isCustomer is kept as text. The query only returns rows where it
                                // equals 'E'.
                                final String _tmpIsCustomer;
                                if (cursor.isNull(_cursorIndexOfIsCustomer)) {
                                    _tmpIsCustomer = null;
                                } else {
                                    _tmpIsCustomer = cursor.getString(_cursorIndexOfIsCustomer);
                                }
                                _item1.setIsCustomer(_tmpIsCustomer);
                                final String _tmpFbLeadId;
                                if (cursor.isNull(_cursorIndexOfFbLeadId)) {
                                    _tmpFbLeadId = null;
                                } else {
                                    _tmpFbLeadId = cursor.getString(_cursorIndexOfFbLeadId);
                                }
                                _item1.setFbLeadId(_tmpFbLeadId);
                                final String _tmpPoolCreator;
                                if (cursor.isNull(_cursorIndexOfPoolCreator)) {
                                    _tmpPoolCreator = null;
                                } else {
                                    _tmpPoolCreator = cursor.getString(_cursorIndexOfPoolCreator);
                                }
                                _item1.setPoolCreator(_tmpPoolCreator);
                                final String _tmpOwnerId;
                                if (cursor.isNull(_cursorIndexOfOwnerId)) {
                                    _tmpOwnerId = null;
                                } else {
                                    _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
                                }
                                _item1.setOwnerId(_tmpOwnerId);
                                final String _tmpProjectId;
                                if (cursor.isNull(_cursorIndexOfProjectId)) {
                                    _tmpProjectId = null;
                                } else {
                                    _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
                                }
                                _item1.setProjectId(_tmpProjectId);
                                final String _tmpName;
                                if (cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = cursor.getString(_cursorIndexOfName);
                                }
                                _item1.setName(_tmpName);
                                final String _tmpMobileNumber;
                                if (cursor.isNull(_cursorIndexOfMobileNumber)) {
                                    _tmpMobileNumber = null;
                                } else {
                                    _tmpMobileNumber = cursor.getString(_cursorIndexOfMobileNumber);
                                }
                                _item1.setMobileNumber(_tmpMobileNumber);
                                final String _tmpAltNumber;
                                if (cursor.isNull(_cursorIndexOfAltNumber)) {
                                    _tmpAltNumber = null;
                                } else {
                                    _tmpAltNumber = cursor.getString(_cursorIndexOfAltNumber);
                                }
                                _item1.setAltNumber(_tmpAltNumber);
                                final String _tmpAddress;
                                if (cursor.isNull(_cursorIndexOfAddress)) {
                                    _tmpAddress = null;
                                } else {
                                    _tmpAddress = cursor.getString(_cursorIndexOfAddress);
                                }
                                _item1.setAddress(_tmpAddress);
                                // leadStageId is read as text, even though the filter binds the
                                // stage ids as integers.
                                final String _tmpLeadStageId;
                                if (cursor.isNull(_cursorIndexOfLeadStageId)) {
                                    _tmpLeadStageId = null;
                                } else {
                                    _tmpLeadStageId = cursor.getString(_cursorIndexOfLeadStageId);
                                }
                                _item1.setLeadStageId(_tmpLeadStageId);
                                final String _tmpLeadSource;
                                if (cursor.isNull(_cursorIndexOfLeadSource)) {
                                    _tmpLeadSource = null;
                                } else {
                                    _tmpLeadSource = cursor.getString(_cursorIndexOfLeadSource);
                                }
                                _item1.setLeadSource(_tmpLeadSource);
                                final String _tmpAppointmentDate;
                                if (cursor.isNull(_cursorIndexOfAppointmentDate)) {
                                    _tmpAppointmentDate = null;
                                } else {
                                    _tmpAppointmentDate = cursor.getString(_cursorIndexOfAppointmentDate);
                                }
                                _item1.setAppointmentDate(_tmpAppointmentDate);
                                final String _tmpCompanyName;
                                if (cursor.isNull(_cursorIndexOfCompanyName)) {
                                    _tmpCompanyName = null;
                                } else {
                                    _tmpCompanyName = cursor.getString(_cursorIndexOfCompanyName);
                                }
                                _item1.setCompanyName(_tmpCompanyName);
                                final String _tmpEmail;
                                if (cursor.isNull(_cursorIndexOfEmail)) {
                                    _tmpEmail = null;
                                } else {
                                    _tmpEmail = cursor.getString(_cursorIndexOfEmail);
                                }
                                _item1.setEmail(_tmpEmail);
                                // lat and lon are kept as strings, not numbers.
                                final String _tmpLat;
                                if (cursor.isNull(_cursorIndexOfLat)) {
                                    _tmpLat = null;
                                } else {
                                    _tmpLat = cursor.getString(_cursorIndexOfLat);
                                }
                                _item1.setLat(_tmpLat);
                                final String _tmpLon;
                                if (cursor.isNull(_cursorIndexOfLon)) {
                                    _tmpLon = null;
                                } else {
                                    _tmpLon = cursor.getString(_cursorIndexOfLon);
                                }
                                _item1.setLon(_tmpLon);
                                final String _tmpLeadData;
                                if (cursor.isNull(_cursorIndexOfLeadData)) {
                                    _tmpLeadData = null;
                                } else {
                                    _tmpLeadData = cursor.getString(_cursorIndexOfLeadData);
                                }
                                _item1.setLeadData(_tmpLeadData);
                                // status is read as a String here, while the query compares it
                                // with the number 1.
                                final String _tmpStatus;
                                if (cursor.isNull(_cursorIndexOfStatus)) {
                                    _tmpStatus = null;
                                } else {
                                    _tmpStatus = cursor.getString(_cursorIndexOfStatus);
                                }
                                _item1.setStatus(_tmpStatus);
                                final String _tmpRemarks;
                                if (cursor.isNull(_cursorIndexOfRemarks)) {
                                    _tmpRemarks = null;
                                } else {
                                    _tmpRemarks = cursor.getString(_cursorIndexOfRemarks);
                                }
                                _item1.setRemarks(_tmpRemarks);
                                final String _tmpRemoteFile;
                                if (cursor.isNull(_cursorIndexOfRemoteFile)) {
                                    _tmpRemoteFile = null;
                                } else {
                                    _tmpRemoteFile = cursor.getString(_cursorIndexOfRemoteFile);
                                }
                                _item1.setRemoteFile(_tmpRemoteFile);
                                final String _tmpLocalFile;
                                if (cursor.isNull(_cursorIndexOfLocalFile)) {
                                    _tmpLocalFile = null;
                                } else {
                                    _tmpLocalFile = cursor.getString(_cursorIndexOfLocalFile);
                                }
                                _item1.setLocalFile(_tmpLocalFile);
                                final String _tmpFileName;
                                if (cursor.isNull(_cursorIndexOfFileName)) {
                                    _tmpFileName = null;
                                } else {
                                    _tmpFileName = cursor.getString(_cursorIndexOfFileName);
                                }
                                _item1.setFileName(_tmpFileName);
                                final String _tmpMssg;
                                if (cursor.isNull(_cursorIndexOfMssg)) {
                                    _tmpMssg = null;
                                } else {
                                    _tmpMssg = cursor.getString(_cursorIndexOfMssg);
                                }
                                _item1.setMssg(_tmpMssg);
                                final int _tmpFileType;
                                _tmpFileType = cursor.getInt(_cursorIndexOfFileType);
                                _item1.setFileType(_tmpFileType);
                                final String _tmpCreatedName;
                                if (cursor.isNull(_cursorIndexOfCreatedName)) {
                                    _tmpCreatedName = null;
                                } else {
                                    _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
                                }
                                _item1.setCreatedName(_tmpCreatedName);
                                final String _tmpModifiedName;
                                if (cursor.isNull(_cursorIndexOfModifiedName)) {
                                    _tmpModifiedName = null;
                                } else {
                                    _tmpModifiedName = cursor.getString(_cursorIndexOfModifiedName);
                                }
                                _item1.setModifiedName(_tmpModifiedName);
                                final String _tmpAccuracy;
                                if (cursor.isNull(_cursorIndexOfAccuracy)) {
                                    _tmpAccuracy = null;
                                } else {
                                    _tmpAccuracy = cursor.getString(_cursorIndexOfAccuracy);
                                }
                                _item1.setAccuracy(_tmpAccuracy);
                                final String _tmpProvider;
                                if (cursor.isNull(_cursorIndexOfProvider)) {
                                    _tmpProvider = null;
                                } else {
                                    _tmpProvider = cursor.getString(_cursorIndexOfProvider);
                                }
                                _item1.setProvider(_tmpProvider);
                                final String _tmpLabelId;
                                if (cursor.isNull(_cursorIndexOfLabelId)) {
                                    _tmpLabelId = null;
                                } else {
                                    _tmpLabelId = cursor.getString(_cursorIndexOfLabelId);
                                }
                                _item1.setLabelId(_tmpLabelId);
                                final String _tmpLabelName;
                                if (cursor.isNull(_cursorIndexOfLabelName)) {
                                    _tmpLabelName = null;
                                } else {
                                    _tmpLabelName = cursor.getString(_cursorIndexOfLabelName);
                                }
                                _item1.setLabelName(_tmpLabelName);
                                final String _tmpParentId;
                                if (cursor.isNull(_cursorIndexOfParentId)) {
                                    _tmpParentId = null;
                                } else {
                                    _tmpParentId = cursor.getString(_cursorIndexOfParentId);
                                }
                                _item1.setParentId(_tmpParentId);
                                final String _tmpParentName;
                                if (cursor.isNull(_cursorIndexOfParentName)) {
                                    _tmpParentName = null;
                                } else {
                                    _tmpParentName = cursor.getString(_cursorIndexOfParentName);
                                }
                                _item1.setParentName(_tmpParentName);
                                final String _tmpProspectId;
                                if (cursor.isNull(_cursorIndexOfProspectId)) {
                                    _tmpProspectId = null;
                                } else {
                                    _tmpProspectId = cursor.getString(_cursorIndexOfProspectId);
                                }
                                _item1.setProspectId(_tmpProspectId);
                                final int _tmpIsGeoTag;
                                _tmpIsGeoTag = cursor.getInt(_cursorIndexOfIsGeoTag);
                                _item1.setIsGeoTag(_tmpIsGeoTag);
                                final int _tmpLeadType;
                                _tmpLeadType = cursor.getInt(_cursorIndexOfLeadType);
                                _item1.setLeadType(_tmpLeadType);
                                final int _tmpAmount;
                                _tmpAmount = cursor.getInt(_cursorIndexOfAmount);
                                _item1.setAmount(_tmpAmount);
                                final double _tmpDistance;
                                // distance is the only floating-point column. A NULL reads as 0.0.
                                _tmpDistance = cursor.getDouble(_cursorIndexOfDistance);
                                _item1.setDistance(_tmpDistance);
                                final String _tmpPromiseToPayDate;
                                if (cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                                    _tmpPromiseToPayDate = null;
                                } else {
                                    _tmpPromiseToPayDate = cursor.getString(_cursorIndexOfPromiseToPayDate);
                                }
                                _item1.setPromiseToPayDate(_tmpPromiseToPayDate);
                                final String _tmpPromiseToPayAmt;
                                if (cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                                    _tmpPromiseToPayAmt = null;
                                } else {
                                    _tmpPromiseToPayAmt = cursor.getString(_cursorIndexOfPromiseToPayAmt);
                                }
                                _item1.setPromiseToPayAmt(_tmpPromiseToPayAmt);
                                final String _tmpFollowupDate;
                                if (cursor.isNull(_cursorIndexOfFollowupDate)) {
                                    _tmpFollowupDate = null;
                                } else {
                                    _tmpFollowupDate = cursor.getString(_cursorIndexOfFollowupDate);
                                }
                                _item1.setFollowupDate(_tmpFollowupDate);
                                final String _tmpExpectStage;
                                if (cursor.isNull(_cursorIndexOfExpectStage)) {
                                    _tmpExpectStage = null;
                                } else {
                                    _tmpExpectStage = cursor.getString(_cursorIndexOfExpectStage);
                                }
                                _item1.setExpectStage(_tmpExpectStage);
                                final String _tmpExpectStageDate;
                                if (cursor.isNull(_cursorIndexOfExpectStageDate)) {
                                    _tmpExpectStageDate = null;
                                } else {
                                    _tmpExpectStageDate = cursor.getString(_cursorIndexOfExpectStageDate);
                                }
                                _item1.setExpectStageDate(_tmpExpectStageDate);
                                final String _tmpCompanyType;
                                if (cursor.isNull(_cursorIndexOfCompanyType)) {
                                    _tmpCompanyType = null;
                                } else {
                                    _tmpCompanyType = cursor.getString(_cursorIndexOfCompanyType);
                                }
                                _item1.setCompanyType(_tmpCompanyType);
                                final String _tmpSolutionsOffered;
                                if (cursor.isNull(_cursorIndexOfSolutionsOffered)) {
                                    _tmpSolutionsOffered = null;
                                } else {
                                    _tmpSolutionsOffered = cursor.getString(_cursorIndexOfSolutionsOffered);
                                }
                                _item1.setSolutionsOffered(_tmpSolutionsOffered);
                                final String _tmpCustomDesc;
                                if (cursor.isNull(_cursorIndexOfCustomDesc)) {
                                    _tmpCustomDesc = null;
                                } else {
                                    _tmpCustomDesc = cursor.getString(_cursorIndexOfCustomDesc);
                                }
                                _item1.setCustomDesc(_tmpCustomDesc);
                                final String _tmpLeadPriority;
                                if (cursor.isNull(_cursorIndexOfLeadPriority)) {
                                    _tmpLeadPriority = null;
                                } else {
                                    _tmpLeadPriority = cursor.getString(_cursorIndexOfLeadPriority);
                                }
                                _item1.setLeadPriority(_tmpLeadPriority);
                                final String _tmpManagementRemarks;
                                if (cursor.isNull(_cursorIndexOfManagementRemarks)) {
                                    _tmpManagementRemarks = null;
                                } else {
                                    _tmpManagementRemarks = cursor.getString(_cursorIndexOfManagementRemarks);
                                }
                                _item1.setManagementRemarks(_tmpManagementRemarks);
                                final String _tmpUnitPrice;
                                if (cursor.isNull(_cursorIndexOfUnitPrice)) {
                                    _tmpUnitPrice = null;
                                } else {
                                    _tmpUnitPrice = cursor.getString(_cursorIndexOfUnitPrice);
                                }
                                _item1.setUnitPrice(_tmpUnitPrice);
                                final String _tmpProjectPrice;
                                if (cursor.isNull(_cursorIndexOfProjectPrice)) {
                                    _tmpProjectPrice = null;
                                } else {
                                    _tmpProjectPrice = cursor.getString(_cursorIndexOfProjectPrice);
                                }
                                _item1.setProjectPrice(_tmpProjectPrice);
                                final String _tmpProbabilityClosure;
                                if (cursor.isNull(_cursorIndexOfProbabilityClosure)) {
                                    _tmpProbabilityClosure = null;
                                } else {
                                    _tmpProbabilityClosure = cursor.getString(_cursorIndexOfProbabilityClosure);
                                }
                                _item1.setProbabilityClosure(_tmpProbabilityClosure);
                                final String _tmpUrgency;
                                if (cursor.isNull(_cursorIndexOfUrgency)) {
                                    _tmpUrgency = null;
                                } else {
                                    _tmpUrgency = cursor.getString(_cursorIndexOfUrgency);
                                }
                                _item1.setUrgency(_tmpUrgency);
                                final String _tmpLeadScore;
                                if (cursor.isNull(_cursorIndexOfLeadScore)) {
                                    _tmpLeadScore = null;
                                } else {
                                    _tmpLeadScore = cursor.getString(_cursorIndexOfLeadScore);
                                }
                                _item1.setLeadScore(_tmpLeadScore);
                                final String _tmpLeadScoreAvg;
                                if (cursor.isNull(_cursorIndexOfLeadScoreAvg)) {
                                    _tmpLeadScoreAvg = null;
                                } else {
                                    _tmpLeadScoreAvg = cursor.getString(_cursorIndexOfLeadScoreAvg);
                                }
                                _item1.setLeadScoreAvg(_tmpLeadScoreAvg);
                                final int _tmpEstStartLicences;
                                _tmpEstStartLicences = cursor.getInt(_cursorIndexOfEstStartLicences);
                                _item1.setEstStartLicences(_tmpEstStartLicences);
                                final int _tmpExpcBillingStartTime;
                                _tmpExpcBillingStartTime = cursor.getInt(_cursorIndexOfExpcBillingStartTime);
                                _item1.setExpcBillingStartTime(_tmpExpcBillingStartTime);
                                final int _tmpPotentialUsers;
                                _tmpPotentialUsers = cursor.getInt(_cursorIndexOfPotentialUsers);
                                _item1.setPotential_users(_tmpPotentialUsers);
                                final int _tmpCustomsTimeline;
                                _tmpCustomsTimeline = cursor.getInt(_cursorIndexOfCustomsTimeline);
                                _item1.setCustomsTimeline(_tmpCustomsTimeline);
                                final int _tmpIsRead;
                                _tmpIsRead = cursor.getInt(_cursorIndexOfIsRead);
                                _item1.setIsRead(_tmpIsRead);
                                // isSelected is stored as an integer. Any nonzero value maps to
                                // true, and 0 or NULL maps to false.
                                final boolean _tmpSelected;
                                final int _tmp_4;
                                _tmp_4 = cursor.getInt(_cursorIndexOfSelected);
                                _tmpSelected = _tmp_4 != 0;
                                _item1.setSelected(_tmpSelected);
                                // Rows are added in cursor order, which keeps the lastUpdateTime
                                // DESC order inside each page.
                                _result.add(_item1);
                            }
                            return _result;
                        }
                    };
                }
            };
    }


  @Override
  public LiveData<List<LeadListT>> findByMobileExcluding(final String number,
      final String leadIdHomsInvocation) {
    // Only rows with status 1 and isCustomer 'E' are returned, so a lead that shares the number
    // but fails either test is not reported. If either bound argument is null, SQL comparisons
    // with NULL are never true and the query yields no rows. A null exclusion id therefore also
    // empties the result instead of disabling the exclusion.
    final String _sql = "SELECT * FROM syvanor_list WHERE mobileNumber = ? AND leadId !=? AND status =1 AND isCustomer ='E'";
    // The argument count of 2 must match the two placeholders in the SQL. Adding a condition with
    // another placeholder means raising this count and binding the new index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    _argIndex = 2;
    if (leadIdHomsInvocation == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, leadIdHomsInvocation);
    }
    // The LiveData re-runs the callable whenever Room invalidates syvanor_list, so every write
    // to that table refreshes observers. A query that reads another table must list it here, or
    // changes there will not trigger a refresh. The false flag means the query is not wrapped in a
    // transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"syvanor_list"}, false, new Callable<List<LeadListT>>() {
      @Override
      public List<LeadListT> call() {
        // The same bound statement is queried again on every refresh, so its arguments stay fixed
        // for the life of this LiveData. A caller needing a different number or id must request a
        // new LiveData.
        final Cursor _cursor = DBUtil.query(LeadListDaoImpl.getDatabase(LeadListDaoImpl.this), _statement, false, null);
        try {
          // Each lookup throws if the column is absent from the result. A renamed or dropped
          // column fails on the first emission, not at compile time.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfLeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadId");
          final int _cursorIndexOfCustType = CursorUtil.getColumnIndexOrThrow(_cursor, "custType");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfStageApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "stageApproved");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOfLeadContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "leadContacts");
          final int _cursorIndexOfPcvcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pcvcStatus");
          final int _cursorIndexOfMerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "merStatus");
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(_cursor, "policyId");
          final int _cursorIndexOfPcvcSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "pcvcSummary");
          final int _cursorIndexOfMerSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "merSummary");
          final int _cursorIndexOfEpiID = CursorUtil.getColumnIndexOrThrow(_cursor, "epiID");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfIsCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomer");
          final int _cursorIndexOfFbLeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbLeadId");
          final int _cursorIndexOfPoolCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "poolCreator");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
          final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "altNumber");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadStageId");
          final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(_cursor, "leadSource");
          final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentDate");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfLeadData = CursorUtil.getColumnIndexOrThrow(_cursor, "leadData");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteFile");
          final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "localFile");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(_cursor, "mssg");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
          final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedName");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
          final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "labelName");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentName");
          final int _cursorIndexOfProspectId = CursorUtil.getColumnIndexOrThrow(_cursor, "prospectId");
          final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(_cursor, "isGeoTag");
          final int _cursorIndexOfLeadType = CursorUtil.getColumnIndexOrThrow(_cursor, "leadType");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "promiseToPayDate");
          final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "promiseToPayAmt");
          final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followupDate");
          final int _cursorIndexOfExpectStage = CursorUtil.getColumnIndexOrThrow(_cursor, "expectStage");
          final int _cursorIndexOfExpectStageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expectStageDate");
          final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyType");
          final int _cursorIndexOfSolutionsOffered = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionsOffered");
          final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "customDesc");
          final int _cursorIndexOfLeadPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "leadPriority");
          final int _cursorIndexOfManagementRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "managementRemarks");
          final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
          final int _cursorIndexOfProjectPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "projectPrice");
          final int _cursorIndexOfProbabilityClosure = CursorUtil.getColumnIndexOrThrow(_cursor, "probabilityClosure");
          final int _cursorIndexOfUrgency = CursorUtil.getColumnIndexOrThrow(_cursor, "urgency");
          final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScore");
          final int _cursorIndexOfLeadScoreAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScoreAvg");
          final int _cursorIndexOfEstStartLicences = CursorUtil.getColumnIndexOrThrow(_cursor, "estStartLicences");
          final int _cursorIndexOfExpcBillingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expcBillingStartTime");
          // The column is named potential_users while the constant uses camel case. Renaming
          // either side alone breaks this lookup.
          final int _cursorIndexOfPotentialUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "potential_users");
          final int _cursorIndexOfCustomsTimeline = CursorUtil.getColumnIndexOrThrow(_cursor, "customsTimeline");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          // The list is sized from the cursor row count, so no regrowth happens while rows are
          // added.
          final List<LeadListT> _result = new ArrayList<LeadListT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LeadListT _item;
            _item = new LeadListT();
            // _id is read into an Integer so that a NULL key stays null instead of becoming 0.
            final Integer _tmp__id;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp__id = null;
            } else {
              _tmp__id = _cursor.getInt(_cursorIndexOfId);
            }
            _item.set_id(_tmp__id);
            final String _tmpLeadId;
            if (_cursor.isNull(_cursorIndexOfLeadId)) {
              _tmpLeadId = null;
            } else {
              _tmpLeadId = _cursor.getString(_cursorIndexOfLeadId);
            }
            _item.setLeadId(_tmpLeadId);
            final int _tmpCustType;
            // Primitive columns are read without a null check, so a NULL in custType, isSync or
            // the other int and long columns arrives as 0.
            _tmpCustType = _cursor.getInt(_cursorIndexOfCustType);
            _item.setCustType(_tmpCustType);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUsers);
            }
            // A NULL users column is passed to the converter as null, so the list's null handling
            // is whatever StringListConverter does.
            _item.setUsers(StringListConverter.toStringList(_tmp));
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            _item.setIsSync(_tmpIsSync);
            final int _tmpStageApproved;
            _tmpStageApproved = _cursor.getInt(_cursorIndexOfStageApproved);
            _item.setStageApproved(_tmpStageApproved);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            _item.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            _item.setModifiedBy(_tmpModifiedBy);
            final String _tmpOwnerUserId;
            if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
              _tmpOwnerUserId = null;
            } else {
              _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
            }
            _item.setOwnerUserId(_tmpOwnerUserId);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            _item.setCreatedDate(_tmpCreatedDate);
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.setLastUpdateTime(_tmpLastUpdateTime);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            // serverLatestTime is stored as text and parsed by DateConverters. A NULL column hands
            // null to the converter.
            _item.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLeadContacts)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLeadContacts);
            }
            // leadContacts is kept as one text column and expanded into a list by the converter on
            // every read.
            _item.setLeadContacts(LeadContactConverter.toLeadList(_tmp_2));
            final int _tmpPcvcStatus;
            _tmpPcvcStatus = _cursor.getInt(_cursorIndexOfPcvcStatus);
            _item.setPcvcStatus(_tmpPcvcStatus);
            final int _tmpMerStatus;
            _tmpMerStatus = _cursor.getInt(_cursorIndexOfMerStatus);
            _item.setMerStatus(_tmpMerStatus);
            final String _tmpApplicationId;
            if (_cursor.isNull(_cursorIndexOfApplicationId)) {
              _tmpApplicationId = null;
            } else {
              _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
            }
            _item.setApplicationId(_tmpApplicationId);
            final String _tmpPolicyId;
            if (_cursor.isNull(_cursorIndexOfPolicyId)) {
              _tmpPolicyId = null;
            } else {
              _tmpPolicyId = _cursor.getString(_cursorIndexOfPolicyId);
            }
            _item.setPolicyId(_tmpPolicyId);
            final String _tmpPcvcSummary;
            if (_cursor.isNull(_cursorIndexOfPcvcSummary)) {
              _tmpPcvcSummary = null;
            } else {
              _tmpPcvcSummary = _cursor.getString(_cursorIndexOfPcvcSummary);
            }
            _item.setPcvcSummary(_tmpPcvcSummary);
            final String _tmpMerSummary;
            if (_cursor.isNull(_cursorIndexOfMerSummary)) {
              _tmpMerSummary = null;
            } else {
              _tmpMerSummary = _cursor.getString(_cursorIndexOfMerSummary);
            }
            _item.setMerSummary(_tmpMerSummary);
            final String _tmpEpiID;
            if (_cursor.isNull(_cursorIndexOfEpiID)) {
              _tmpEpiID = null;
            } else {
              _tmpEpiID = _cursor.getString(_cursorIndexOfEpiID);
            }
            _item.setEpiID(_tmpEpiID);
            final String _tmpDesignation;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmpDesignation = null;
            } else {
              _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            }
            _item.setDesignation(_tmpDesignation);
            final String _tmpIsCustomer;
            if (_cursor.isNull(_cursorIndexOfIsCustomer)) {
              _tmpIsCustomer = null;
            } else {
              _tmpIsCustomer = _cursor.getString(_cursorIndexOfIsCustomer);
            }
            _item.setIsCustomer(_tmpIsCustomer);
            final String _tmpFbLeadId;
            if (_cursor.isNull(_cursorIndexOfFbLeadId)) {
              _tmpFbLeadId = null;
            } else {
              _tmpFbLeadId = _cursor.getString(_cursorIndexOfFbLeadId);
            }
            _item.setFbLeadId(_tmpFbLeadId);
            final String _tmpPoolCreator;
            if (_cursor.isNull(_cursorIndexOfPoolCreator)) {
              _tmpPoolCreator = null;
            } else {
              _tmpPoolCreator = _cursor.getString(_cursorIndexOfPoolCreator);
            }
            _item.setPoolCreator(_tmpPoolCreator);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _item.setOwnerId(_tmpOwnerId);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpMobileNumber;
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _tmpMobileNumber = null;
            } else {
              _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
            }
            _item.setMobileNumber(_tmpMobileNumber);
            final String _tmpAltNumber;
            if (_cursor.isNull(_cursorIndexOfAltNumber)) {
              _tmpAltNumber = null;
            } else {
              _tmpAltNumber = _cursor.getString(_cursorIndexOfAltNumber);
            }
            _item.setAltNumber(_tmpAltNumber);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpLeadStageId;
            if (_cursor.isNull(_cursorIndexOfLeadStageId)) {
              _tmpLeadStageId = null;
            } else {
              _tmpLeadStageId = _cursor.getString(_cursorIndexOfLeadStageId);
            }
            _item.setLeadStageId(_tmpLeadStageId);
            final String _tmpLeadSource;
            if (_cursor.isNull(_cursorIndexOfLeadSource)) {
              _tmpLeadSource = null;
            } else {
              _tmpLeadSource = _cursor.getString(_cursorIndexOfLeadSource);
            }
            _item.setLeadSource(_tmpLeadSource);
            final String _tmpAppointmentDate;
            if (_cursor.isNull(_cursorIndexOfAppointmentDate)) {
              _tmpAppointmentDate = null;
            } else {
              _tmpAppointmentDate = _cursor.getString(_cursorIndexOfAppointmentDate);
            }
            _item.setAppointmentDate(_tmpAppointmentDate);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            _item.setCompanyName(_tmpCompanyName);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmpEmail);
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            _item.setLat(_tmpLat);
            final String _tmpLon;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmpLon = null;
            } else {
              _tmpLon = _cursor.getString(_cursorIndexOfLon);
            }
            _item.setLon(_tmpLon);
            final String _tmpLeadData;
            if (_cursor.isNull(_cursorIndexOfLeadData)) {
              _tmpLeadData = null;
            } else {
              _tmpLeadData = _cursor.getString(_cursorIndexOfLeadData);
            }
            _item.setLeadData(_tmpLeadData);
            // status is read back as a String, although the query filter compares it with the
            // integer 1.
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            _item.setRemarks(_tmpRemarks);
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
            final String _tmpMssg;
            if (_cursor.isNull(_cursorIndexOfMssg)) {
              _tmpMssg = null;
            } else {
              _tmpMssg = _cursor.getString(_cursorIndexOfMssg);
            }
            _item.setMssg(_tmpMssg);
            final int _tmpFileType;
            _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
            _item.setFileType(_tmpFileType);
            final String _tmpCreatedName;
            if (_cursor.isNull(_cursorIndexOfCreatedName)) {
              _tmpCreatedName = null;
            } else {
              _tmpCreatedName = _cursor.getString(_cursorIndexOfCreatedName);
            }
            _item.setCreatedName(_tmpCreatedName);
            final String _tmpModifiedName;
            if (_cursor.isNull(_cursorIndexOfModifiedName)) {
              _tmpModifiedName = null;
            } else {
              _tmpModifiedName = _cursor.getString(_cursorIndexOfModifiedName);
            }
            _item.setModifiedName(_tmpModifiedName);
            final String _tmpAccuracy;
            if (_cursor.isNull(_cursorIndexOfAccuracy)) {
              _tmpAccuracy = null;
            } else {
              _tmpAccuracy = _cursor.getString(_cursorIndexOfAccuracy);
            }
            _item.setAccuracy(_tmpAccuracy);
            final String _tmpProvider;
            if (_cursor.isNull(_cursorIndexOfProvider)) {
              _tmpProvider = null;
            } else {
              _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
            }
            _item.setProvider(_tmpProvider);
            final String _tmpLabelId;
            if (_cursor.isNull(_cursorIndexOfLabelId)) {
              _tmpLabelId = null;
            } else {
              _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
            }
            _item.setLabelId(_tmpLabelId);
            final String _tmpLabelName;
            if (_cursor.isNull(_cursorIndexOfLabelName)) {
              _tmpLabelName = null;
            } else {
              _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
            }
            _item.setLabelName(_tmpLabelName);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _item.setParentId(_tmpParentId);
            final String _tmpParentName;
            if (_cursor.isNull(_cursorIndexOfParentName)) {
              _tmpParentName = null;
            } else {
              _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            }
            _item.setParentName(_tmpParentName);
            final String _tmpProspectId;
            if (_cursor.isNull(_cursorIndexOfProspectId)) {
              _tmpProspectId = null;
            } else {
              _tmpProspectId = _cursor.getString(_cursorIndexOfProspectId);
            }
            _item.setProspectId(_tmpProspectId);
            final int _tmpIsGeoTag;
            _tmpIsGeoTag = _cursor.getInt(_cursorIndexOfIsGeoTag);
            _item.setIsGeoTag(_tmpIsGeoTag);
            final int _tmpLeadType;
            _tmpLeadType = _cursor.getInt(_cursorIndexOfLeadType);
            _item.setLeadType(_tmpLeadType);
            final int _tmpAmount;
            _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            _item.setAmount(_tmpAmount);
            final double _tmpDistance;
            // A NULL distance reads as 0.0, which cannot be told apart from a real zero distance.
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            _item.setDistance(_tmpDistance);
            final String _tmpPromiseToPayDate;
            if (_cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
              _tmpPromiseToPayDate = null;
            } else {
              _tmpPromiseToPayDate = _cursor.getString(_cursorIndexOfPromiseToPayDate);
            }
            _item.setPromiseToPayDate(_tmpPromiseToPayDate);
            final String _tmpPromiseToPayAmt;
            if (_cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
              _tmpPromiseToPayAmt = null;
            } else {
              _tmpPromiseToPayAmt = _cursor.getString(_cursorIndexOfPromiseToPayAmt);
            }
            _item.setPromiseToPayAmt(_tmpPromiseToPayAmt);
            final String _tmpFollowupDate;
            if (_cursor.isNull(_cursorIndexOfFollowupDate)) {
              _tmpFollowupDate = null;
            } else {
              _tmpFollowupDate = _cursor.getString(_cursorIndexOfFollowupDate);
            }
            _item.setFollowupDate(_tmpFollowupDate);
            final String _tmpExpectStage;
            if (_cursor.isNull(_cursorIndexOfExpectStage)) {
              _tmpExpectStage = null;
            } else {
              _tmpExpectStage = _cursor.getString(_cursorIndexOfExpectStage);
            }
            _item.setExpectStage(_tmpExpectStage);
            final String _tmpExpectStageDate;
            if (_cursor.isNull(_cursorIndexOfExpectStageDate)) {
              _tmpExpectStageDate = null;
            } else {
              _tmpExpectStageDate = _cursor.getString(_cursorIndexOfExpectStageDate);
            }
            _item.setExpectStageDate(_tmpExpectStageDate);
            final String _tmpCompanyType;
            if (_cursor.isNull(_cursorIndexOfCompanyType)) {
              _tmpCompanyType = null;
            } else {
              _tmpCompanyType = _cursor.getString(_cursorIndexOfCompanyType);
            }
            _item.setCompanyType(_tmpCompanyType);
            final String _tmpSolutionsOffered;
            if (_cursor.isNull(_cursorIndexOfSolutionsOffered)) {
              _tmpSolutionsOffered = null;
            } else {
              _tmpSolutionsOffered = _cursor.getString(_cursorIndexOfSolutionsOffered);
            }
            _item.setSolutionsOffered(_tmpSolutionsOffered);
            final String _tmpCustomDesc;
            if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
              _tmpCustomDesc = null;
            } else {
              _tmpCustomDesc = _cursor.getString(_cursorIndexOfCustomDesc);
            }
            _item.setCustomDesc(_tmpCustomDesc);
            final String _tmpLeadPriority;
            if (_cursor.isNull(_cursorIndexOfLeadPriority)) {
              _tmpLeadPriority = null;
            } else {
              _tmpLeadPriority = _cursor.getString(_cursorIndexOfLeadPriority);
            }
            _item.setLeadPriority(_tmpLeadPriority);
            final String _tmpManagementRemarks;
            if (_cursor.isNull(_cursorIndexOfManagementRemarks)) {
              _tmpManagementRemarks = null;
            } else {
              _tmpManagementRemarks = _cursor.getString(_cursorIndexOfManagementRemarks);
            }
            _item.setManagementRemarks(_tmpManagementRemarks);
            final String _tmpUnitPrice;
            if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
              _tmpUnitPrice = null;
            } else {
              _tmpUnitPrice = _cursor.getString(_cursorIndexOfUnitPrice);
            }
            _item.setUnitPrice(_tmpUnitPrice);
            final String _tmpProjectPrice;
            if (_cursor.isNull(_cursorIndexOfProjectPrice)) {
              _tmpProjectPrice = null;
            } else {
              _tmpProjectPrice = _cursor.getString(_cursorIndexOfProjectPrice);
            }
            _item.setProjectPrice(_tmpProjectPrice);
            final String _tmpProbabilityClosure;
            if (_cursor.isNull(_cursorIndexOfProbabilityClosure)) {
              _tmpProbabilityClosure = null;
            } else {
              _tmpProbabilityClosure = _cursor.getString(_cursorIndexOfProbabilityClosure);
            }
            _item.setProbabilityClosure(_tmpProbabilityClosure);
            final String _tmpUrgency;
            if (_cursor.isNull(_cursorIndexOfUrgency)) {
              _tmpUrgency = null;
            } else {
              _tmpUrgency = _cursor.getString(_cursorIndexOfUrgency);
            }
            _item.setUrgency(_tmpUrgency);
            final String _tmpLeadScore;
            if (_cursor.isNull(_cursorIndexOfLeadScore)) {
              _tmpLeadScore = null;
            } else {
              _tmpLeadScore = _cursor.getString(_cursorIndexOfLeadScore);
            }
            _item.setLeadScore(_tmpLeadScore);
            final String _tmpLeadScoreAvg;
            if (_cursor.isNull(_cursorIndexOfLeadScoreAvg)) {
              _tmpLeadScoreAvg = null;
            } else {
              _tmpLeadScoreAvg = _cursor.getString(_cursorIndexOfLeadScoreAvg);
            }
            _item.setLeadScoreAvg(_tmpLeadScoreAvg);
            final int _tmpEstStartLicences;
            _tmpEstStartLicences = _cursor.getInt(_cursorIndexOfEstStartLicences);
            _item.setEstStartLicences(_tmpEstStartLicences);
            final int _tmpExpcBillingStartTime;
            _tmpExpcBillingStartTime = _cursor.getInt(_cursorIndexOfExpcBillingStartTime);
            _item.setExpcBillingStartTime(_tmpExpcBillingStartTime);
            final int _tmpPotential_users;
            _tmpPotential_users = _cursor.getInt(_cursorIndexOfPotentialUsers);
            _item.setPotential_users(_tmpPotential_users);
            final int _tmpCustomsTimeline;
            _tmpCustomsTimeline = _cursor.getInt(_cursorIndexOfCustomsTimeline);
            _item.setCustomsTimeline(_tmpCustomsTimeline);
            final int _tmpIsRead;
            _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
            _item.setIsRead(_tmpIsRead);
            final boolean _tmpIsSelected;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
            // Any nonzero stored value counts as selected; for example, 2 gives true and 0 gives
            // false.
            _tmpIsSelected = _tmp_3 != 0;
            _item.setSelected(_tmpIsSelected);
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

  @Override
  public void insertLead(final LeadListT item) {
    // Room rejects this blocking call while a suspending transaction is open on the same thread.
    database.assertNotSuspendingTransaction();
    // The insert runs inside a transaction so that a failure rolls it back in endTransaction.
    database.beginTransaction();
    try {
      insertionAdapter.insert(item);
      // The transaction is committed only if this line is reached; an exception from insert skips
      // it and the work is rolled back.
      database.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is always closed, committed or rolled
      // back, even when the insert throws.
      database.endTransaction();
    }
  }

  @Override
  public DataSource.Factory<Integer, LeadListT> searchByLabel(String labelId, String mobileNumber,
      String name) {
    // Only rows with this label, status 1 and isCustomer 'E' are returned, and then only when the
    // mobile number or the name contains the search text anywhere. The result is newest-first by
    // lastUpdateTime. Rows with equal lastUpdateTime have no fixed order, so across LIMIT/OFFSET
    // pages they may repeat or be skipped.
    final String _sql = "SELECT * "
                + " FROM syvanor_list WHERE (labelId = ? AND status =1 AND isCustomer ='E') AND (mobileNumber LIKE '%' || ? || '%' or name LIKE '%' || ? || '%') ORDER BY lastUpdateTime DESC ";
    // The count of 3 must equal the number of ? placeholders in the SQL, and bind indexes are
    // 1-based. The same statement object is captured by every data source this factory creates, so
    // the arguments are bound once here and reused on each page load and each re-query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null labelId is bound as SQL NULL, and "labelId = NULL" is never true. A null labelId
    // therefore always yields an empty list rather than matching every label.
    if (labelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, labelId);
    }
    _argIndex = 2;
    // With a null mobileNumber, '%' || NULL || '%' is NULL and that LIKE test is never true, so
    // only the name can match. If mobileNumber and name are both null, no rows come back. An empty
    // string instead becomes '%%', which matches every non-null value.
    if (mobileNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The text is used as a LIKE pattern and is not escaped. A '%' or '_' typed by the user
      // therefore acts as a wildcard, so searching "9_1" also matches "981". SQLite's default LIKE
      // ignores case only for ASCII letters.
      _statement.bindString(_argIndex, mobileNumber);
    }
    _argIndex = 3;
    // Name follows the same rules as mobileNumber: null never matches, and an empty string matches
    // every row whose name is non-null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Paging calls create() again each time the current source is invalidated. Each call builds a
    // fresh LimitOffsetDataSource over the same bound statement, so a new source repeats the same
    // search.
    return new DataSource.Factory<Integer, LeadListT>() {
      @Override
      public LimitOffsetDataSource<LeadListT> create() {
        // The arguments are false for running the count and page queries outside a transaction and
        // true for registering the table observer at once. Any write to "syvanor_list" then
        // invalidates this source and the list reloads. Writes to other tables do not trigger a
        // reload even when the filter would match.
        return new LimitOffsetDataSource<LeadListT>(LeadListDaoImpl.getDatabase(LeadListDaoImpl.this),
            _statement, false, true, "syvanor_list") {
          @Override
          public List<LeadListT> convertRows(Cursor cursor) {
            // Each column position is looked up by name once per page, not once per row. If any
            // column is missing from the result, getColumnIndexOrThrow throws and the whole page
            // fails to load. Renaming or dropping a column in syvanor_list must be matched
            // here.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "leadId");
            final int _cursorIndexOfCustType = CursorUtil.getColumnIndexOrThrow(cursor, "custType");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
            final int _cursorIndexOfStageApproved = CursorUtil.getColumnIndexOrThrow(cursor, "stageApproved");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            final int _cursorIndexOfLeadContacts = CursorUtil.getColumnIndexOrThrow(cursor, "leadContacts");
            final int _cursorIndexOfPcvcStatus = CursorUtil.getColumnIndexOrThrow(cursor, "pcvcStatus");
            final int _cursorIndexOfMerStatus = CursorUtil.getColumnIndexOrThrow(cursor, "merStatus");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(cursor, "policyId");
            final int _cursorIndexOfPcvcSummary = CursorUtil.getColumnIndexOrThrow(cursor, "pcvcSummary");
            final int _cursorIndexOfMerSummary = CursorUtil.getColumnIndexOrThrow(cursor, "merSummary");
            final int _cursorIndexOfEpiID = CursorUtil.getColumnIndexOrThrow(cursor, "epiID");
            final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(cursor, "designation");
            final int _cursorIndexOfIsCustomer = CursorUtil.getColumnIndexOrThrow(cursor, "isCustomer");
            final int _cursorIndexOfFbLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "fbLeadId");
            final int _cursorIndexOfPoolCreator = CursorUtil.getColumnIndexOrThrow(cursor, "poolCreator");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(cursor, "mobileNumber");
            final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(cursor, "altNumber");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(cursor, "leadStageId");
            final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(cursor, "leadSource");
            final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(cursor, "appointmentDate");
            final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(cursor, "companyName");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
            final int _cursorIndexOfLeadData = CursorUtil.getColumnIndexOrThrow(cursor, "leadData");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "remarks");
            final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(cursor, "remoteFile");
            final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(cursor, "localFile");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(cursor, "mssg");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
            final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
            final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedName");
            final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(cursor, "accuracy");
            final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
            final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(cursor, "labelId");
            final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(cursor, "labelName");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(cursor, "parentName");
            final int _cursorIndexOfProspectId = CursorUtil.getColumnIndexOrThrow(cursor, "prospectId");
            final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(cursor, "isGeoTag");
            final int _cursorIndexOfLeadType = CursorUtil.getColumnIndexOrThrow(cursor, "leadType");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
            final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayDate");
            final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayAmt");
            final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(cursor, "followupDate");
            final int _cursorIndexOfExpectStage = CursorUtil.getColumnIndexOrThrow(cursor, "expectStage");
            final int _cursorIndexOfExpectStageDate = CursorUtil.getColumnIndexOrThrow(cursor, "expectStageDate");
            final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(cursor, "companyType");
            final int _cursorIndexOfSolutionsOffered = CursorUtil.getColumnIndexOrThrow(cursor, "solutionsOffered");
            final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(cursor, "customDesc");
            final int _cursorIndexOfLeadPriority = CursorUtil.getColumnIndexOrThrow(cursor, "leadPriority");
            final int _cursorIndexOfManagementRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "managementRemarks");
            final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(cursor, "unitPrice");
            final int _cursorIndexOfProjectPrice = CursorUtil.getColumnIndexOrThrow(cursor, "projectPrice");
            final int _cursorIndexOfProbabilityClosure = CursorUtil.getColumnIndexOrThrow(cursor, "probabilityClosure");
            final int _cursorIndexOfUrgency = CursorUtil.getColumnIndexOrThrow(cursor, "urgency");
            final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(cursor, "leadScore");
            final int _cursorIndexOfLeadScoreAvg = CursorUtil.getColumnIndexOrThrow(cursor, "leadScoreAvg");
            final int _cursorIndexOfEstStartLicences = CursorUtil.getColumnIndexOrThrow(cursor, "estStartLicences");
            final int _cursorIndexOfExpcBillingStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "expcBillingStartTime");
            // The stored column name is "potential_users" with an underscore, unlike the
            // camel-case names around it. The lookup must use that exact spelling or it throws.
            final int _cursorIndexOfPotentialUsers = CursorUtil.getColumnIndexOrThrow(cursor, "potential_users");
            final int _cursorIndexOfCustomsTimeline = CursorUtil.getColumnIndexOrThrow(cursor, "customsTimeline");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
            // The list is presized to the page's row count. An empty page returns an empty list,
            // never null.
            final List<LeadListT> _result = new ArrayList<LeadListT>(cursor.getCount());
            // moveToNext starts before the first row and stops after the last, so every row in the
            // page is read exactly once.
            while(cursor.moveToNext()) {
              final LeadListT _item;
              _item = new LeadListT();
              final Integer _tmpId;
              // _id is read into a boxed Integer, so a NULL id stays null on the entity instead of
              // turning into 0.
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getInt(_cursorIndexOfId);
              }
              _item.set_id(_tmpId);
              final String _tmpLeadId;
              if (cursor.isNull(_cursorIndexOfLeadId)) {
                _tmpLeadId = null;
              } else {
                _tmpLeadId = cursor.getString(_cursorIndexOfLeadId);
              }
              _item.setLeadId(_tmpLeadId);
              final int _tmpCustType;
              // custType is an int with no null check. Android's cursor returns 0 for a NULL
              // column read with getInt, so NULL and a stored 0 look the same. The same holds for
              // every primitive column below.
              _tmpCustType = cursor.getInt(_cursorIndexOfCustType);
              _item.setCustType(_tmpCustType);
              final String _tmpUsersValue;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmpUsersValue = null;
              } else {
                _tmpUsersValue = cursor.getString(_cursorIndexOfUsers);
              }
              // The users column holds a single text value that is turned into a list by
              // StringListConverter. A NULL column is passed to the converter as null rather than
              // skipped.
              _item.setUsers(StringListConverter.toStringList(_tmpUsersValue));
              final int _tmpIsSync;
              // isSync is read as a plain int, so a NULL value arrives as 0.
              _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
              _item.setIsSync(_tmpIsSync);
              final int _tmpStageApproved;
              _tmpStageApproved = cursor.getInt(_cursorIndexOfStageApproved);
              _item.setStageApproved(_tmpStageApproved);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpOwnerUserId;
              if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                _tmpOwnerUserId = null;
              } else {
                _tmpOwnerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
              }
              _item.setOwnerUserId(_tmpOwnerUserId);
              final long _tmpCreatedDate;
              // createdDate and lastUpdateTime are read with getLong. A NULL value becomes 0L, and
              // such rows sort last under ORDER BY lastUpdateTime DESC.
              _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
              _item.setCreatedDate(_tmpCreatedDate);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final String _tmpServerLatestTimeValue;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmpServerLatestTimeValue = null;
              } else {
                _tmpServerLatestTimeValue = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // serverLatestTime is stored as text and turned into a date by DateConverters. A
              // NULL column is handed to the converter as null.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmpServerLatestTimeValue));
              final String _tmpLeadContactsValue;
              if (cursor.isNull(_cursorIndexOfLeadContacts)) {
                _tmpLeadContactsValue = null;
              } else {
                _tmpLeadContactsValue = cursor.getString(_cursorIndexOfLeadContacts);
              }
              // leadContacts holds one text value that LeadContactConverter expands into the
              // entity's contact list. NULL is passed through to the converter unchanged.
              _item.setLeadContacts(LeadContactConverter.toLeadList(_tmpLeadContactsValue));
              final int _tmpPcvcStatus;
              // pcvcStatus and merStatus are plain ints, so NULL reads as 0.
              _tmpPcvcStatus = cursor.getInt(_cursorIndexOfPcvcStatus);
              _item.setPcvcStatus(_tmpPcvcStatus);
              final int _tmpMerStatus;
              _tmpMerStatus = cursor.getInt(_cursorIndexOfMerStatus);
              _item.setMerStatus(_tmpMerStatus);
              final String _tmpApplicationId;
              if (cursor.isNull(_cursorIndexOfApplicationId)) {
                _tmpApplicationId = null;
              } else {
                _tmpApplicationId = cursor.getString(_cursorIndexOfApplicationId);
              }
              _item.setApplicationId(_tmpApplicationId);
              final String _tmpPolicyId;
              if (cursor.isNull(_cursorIndexOfPolicyId)) {
                _tmpPolicyId = null;
              } else {
                _tmpPolicyId = cursor.getString(_cursorIndexOfPolicyId);
              }
              _item.setPolicyId(_tmpPolicyId);
              final String _tmpPcvcSummary;
              if (cursor.isNull(_cursorIndexOfPcvcSummary)) {
                _tmpPcvcSummary = null;
              } else {
                _tmpPcvcSummary = cursor.getString(_cursorIndexOfPcvcSummary);
              }
              _item.setPcvcSummary(_tmpPcvcSummary);
              final String _tmpMerSummary;
              if (cursor.isNull(_cursorIndexOfMerSummary)) {
                _tmpMerSummary = null;
              } else {
                _tmpMerSummary = cursor.getString(_cursorIndexOfMerSummary);
              }
              _item.setMerSummary(_tmpMerSummary);
              final String _tmpEpiID;
              if (cursor.isNull(_cursorIndexOfEpiID)) {
                _tmpEpiID = null;
              } else {
                _tmpEpiID = cursor.getString(_cursorIndexOfEpiID);
              }
              _item.setEpiID(_tmpEpiID);
              final String _tmpDesignation;
              if (cursor.isNull(_cursorIndexOfDesignation)) {
                _tmpDesignation = null;
              } else {
                _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
              }
              _item.setDesignation(_tmpDesignation);
              // isCustomer is read back as text. The query has already limited the rows to 'E', so
              // every entity here carries that value.
              final String _tmpIsCustomer;
              if (cursor.isNull(_cursorIndexOfIsCustomer)) {
                _tmpIsCustomer = null;
              } else {
                _tmpIsCustomer = cursor.getString(_cursorIndexOfIsCustomer);
              }
              _item.setIsCustomer(_tmpIsCustomer);
              final String _tmpFbLeadId;
              if (cursor.isNull(_cursorIndexOfFbLeadId)) {
                _tmpFbLeadId = null;
              } else {
                _tmpFbLeadId = cursor.getString(_cursorIndexOfFbLeadId);
              }
              _item.setFbLeadId(_tmpFbLeadId);
              final String _tmpPoolCreator;
              if (cursor.isNull(_cursorIndexOfPoolCreator)) {
                _tmpPoolCreator = null;
              } else {
                _tmpPoolCreator = cursor.getString(_cursorIndexOfPoolCreator);
              }
              _item.setPoolCreator(_tmpPoolCreator);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpProjectId;
              if (cursor.isNull(_cursorIndexOfProjectId)) {
                _tmpProjectId = null;
              } else {
                _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
              }
              _item.setProjectId(_tmpProjectId);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpMobileNumber;
              if (cursor.isNull(_cursorIndexOfMobileNumber)) {
                _tmpMobileNumber = null;
              } else {
                _tmpMobileNumber = cursor.getString(_cursorIndexOfMobileNumber);
              }
              _item.setMobileNumber(_tmpMobileNumber);
              final String _tmpAltNumber;
              if (cursor.isNull(_cursorIndexOfAltNumber)) {
                _tmpAltNumber = null;
              } else {
                _tmpAltNumber = cursor.getString(_cursorIndexOfAltNumber);
              }
              _item.setAltNumber(_tmpAltNumber);
              final String _tmpAddress;
              if (cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = cursor.getString(_cursorIndexOfAddress);
              }
              _item.setAddress(_tmpAddress);
              final String _tmpLeadStageId;
              if (cursor.isNull(_cursorIndexOfLeadStageId)) {
                _tmpLeadStageId = null;
              } else {
                _tmpLeadStageId = cursor.getString(_cursorIndexOfLeadStageId);
              }
              _item.setLeadStageId(_tmpLeadStageId);
              final String _tmpLeadSource;
              if (cursor.isNull(_cursorIndexOfLeadSource)) {
                _tmpLeadSource = null;
              } else {
                _tmpLeadSource = cursor.getString(_cursorIndexOfLeadSource);
              }
              _item.setLeadSource(_tmpLeadSource);
              final String _tmpAppointmentDate;
              if (cursor.isNull(_cursorIndexOfAppointmentDate)) {
                _tmpAppointmentDate = null;
              } else {
                _tmpAppointmentDate = cursor.getString(_cursorIndexOfAppointmentDate);
              }
              _item.setAppointmentDate(_tmpAppointmentDate);
              final String _tmpCompanyName;
              if (cursor.isNull(_cursorIndexOfCompanyName)) {
                _tmpCompanyName = null;
              } else {
                _tmpCompanyName = cursor.getString(_cursorIndexOfCompanyName);
              }
              _item.setCompanyName(_tmpCompanyName);
              final String _tmpEmail;
              if (cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = cursor.getString(_cursorIndexOfEmail);
              }
              _item.setEmail(_tmpEmail);
              // lat and lon are kept as strings, not numbers. Any parsing to coordinates happens
              // outside this mapper.
              final String _tmpLat;
              if (cursor.isNull(_cursorIndexOfLat)) {
                _tmpLat = null;
              } else {
                _tmpLat = cursor.getString(_cursorIndexOfLat);
              }
              _item.setLat(_tmpLat);
              final String _tmpLon;
              if (cursor.isNull(_cursorIndexOfLon)) {
                _tmpLon = null;
              } else {
                _tmpLon = cursor.getString(_cursorIndexOfLon);
              }
              _item.setLon(_tmpLon);
              final String _tmpLeadData;
              if (cursor.isNull(_cursorIndexOfLeadData)) {
                _tmpLeadData = null;
              } else {
                _tmpLeadData = cursor.getString(_cursorIndexOfLeadData);
              }
              _item.setLeadData(_tmpLeadData);
              // status is read back as text, while the query compares it with the integer literal
              // 1. Rows that reach this point passed that comparison under SQLite's type rules.
              final String _tmpStatus;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              }
              _item.setStatus(_tmpStatus);
              final String _tmpRemarks;
              if (cursor.isNull(_cursorIndexOfRemarks)) {
                _tmpRemarks = null;
              } else {
                _tmpRemarks = cursor.getString(_cursorIndexOfRemarks);
              }
              _item.setRemarks(_tmpRemarks);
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
              final String _tmpMssg;
              if (cursor.isNull(_cursorIndexOfMssg)) {
                _tmpMssg = null;
              } else {
                _tmpMssg = cursor.getString(_cursorIndexOfMssg);
              }
              _item.setMssg(_tmpMssg);
              // fileType is read as a plain int, so NULL reads as 0.
              final int _tmpFileType;
              _tmpFileType = cursor.getInt(_cursorIndexOfFileType);
              _item.setFileType(_tmpFileType);
              final String _tmpCreatedName;
              if (cursor.isNull(_cursorIndexOfCreatedName)) {
                _tmpCreatedName = null;
              } else {
                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
              }
              _item.setCreatedName(_tmpCreatedName);
              final String _tmpModifiedName;
              if (cursor.isNull(_cursorIndexOfModifiedName)) {
                _tmpModifiedName = null;
              } else {
                _tmpModifiedName = cursor.getString(_cursorIndexOfModifiedName);
              }
              _item.setModifiedName(_tmpModifiedName);
              final String _tmpAccuracy;
              if (cursor.isNull(_cursorIndexOfAccuracy)) {
                _tmpAccuracy = null;
              } else {
                _tmpAccuracy = cursor.getString(_cursorIndexOfAccuracy);
              }
              _item.setAccuracy(_tmpAccuracy);
              final String _tmpProvider;
              if (cursor.isNull(_cursorIndexOfProvider)) {
                _tmpProvider = null;
              } else {
                _tmpProvider = cursor.getString(_cursorIndexOfProvider);
              }
              _item.setProvider(_tmpProvider);
              final String _tmpLabelId;
              // labelId on each entity equals the labelId argument, since the query filters on
              // equality.
              if (cursor.isNull(_cursorIndexOfLabelId)) {
                _tmpLabelId = null;
              } else {
                _tmpLabelId = cursor.getString(_cursorIndexOfLabelId);
              }
              _item.setLabelId(_tmpLabelId);
              final String _tmpLabelName;
              if (cursor.isNull(_cursorIndexOfLabelName)) {
                _tmpLabelName = null;
              } else {
                _tmpLabelName = cursor.getString(_cursorIndexOfLabelName);
              }
              _item.setLabelName(_tmpLabelName);
              final String _tmpParentId;
              if (cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = cursor.getString(_cursorIndexOfParentId);
              }
              _item.setParentId(_tmpParentId);
              final String _tmpParentName;
              if (cursor.isNull(_cursorIndexOfParentName)) {
                _tmpParentName = null;
              } else {
                _tmpParentName = cursor.getString(_cursorIndexOfParentName);
              }
              _item.setParentName(_tmpParentName);
              final String _tmpProspectId;
              if (cursor.isNull(_cursorIndexOfProspectId)) {
                _tmpProspectId = null;
              } else {
                _tmpProspectId = cursor.getString(_cursorIndexOfProspectId);
              }
              _item.setProspectId(_tmpProspectId);
              // isGeoTag, leadType and amount are plain ints, and a NULL in any of them reads as
              // 0.
              final int _tmpIsGeoTag;
              _tmpIsGeoTag = cursor.getInt(_cursorIndexOfIsGeoTag);
              _item.setIsGeoTag(_tmpIsGeoTag);
              final int _tmpLeadType;
              _tmpLeadType = cursor.getInt(_cursorIndexOfLeadType);
              _item.setLeadType(_tmpLeadType);
              final int _tmpAmount;
              // amount is read with getInt, so a stored value outside the 32-bit range does not
              // arrive intact.
              _tmpAmount = cursor.getInt(_cursorIndexOfAmount);
              _item.setAmount(_tmpAmount);
              final double _tmpDistance;
              // distance is read with getDouble, so NULL reads as 0.0.
              _tmpDistance = cursor.getDouble(_cursorIndexOfDistance);
              _item.setDistance(_tmpDistance);
              final String _tmpPromiseToPayDate;
              if (cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                _tmpPromiseToPayDate = null;
              } else {
                _tmpPromiseToPayDate = cursor.getString(_cursorIndexOfPromiseToPayDate);
              }
              _item.setPromiseToPayDate(_tmpPromiseToPayDate);
              // promiseToPayAmt, unitPrice, projectPrice and the other amount-like fields below
              // are kept as text. Only the amount column above is numeric.
              final String _tmpPromiseToPayAmt;
              if (cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                _tmpPromiseToPayAmt = null;
              } else {
                _tmpPromiseToPayAmt = cursor.getString(_cursorIndexOfPromiseToPayAmt);
              }
              _item.setPromiseToPayAmt(_tmpPromiseToPayAmt);
              final String _tmpFollowupDate;
              if (cursor.isNull(_cursorIndexOfFollowupDate)) {
                _tmpFollowupDate = null;
              } else {
                _tmpFollowupDate = cursor.getString(_cursorIndexOfFollowupDate);
              }
              _item.setFollowupDate(_tmpFollowupDate);
              final String _tmpExpectStage;
              if (cursor.isNull(_cursorIndexOfExpectStage)) {
                _tmpExpectStage = null;
              } else {
                _tmpExpectStage = cursor.getString(_cursorIndexOfExpectStage);
              }
              _item.setExpectStage(_tmpExpectStage);
              final String _tmpExpectStageDate;
              if (cursor.isNull(_cursorIndexOfExpectStageDate)) {
                _tmpExpectStageDate = null;
              } else {
                _tmpExpectStageDate = cursor.getString(_cursorIndexOfExpectStageDate);
              }
              _item.setExpectStageDate(_tmpExpectStageDate);
              final String _tmpCompanyType;
              if (cursor.isNull(_cursorIndexOfCompanyType)) {
                _tmpCompanyType = null;
              } else {
                _tmpCompanyType = cursor.getString(_cursorIndexOfCompanyType);
              }
              _item.setCompanyType(_tmpCompanyType);
              final String _tmpSolutionsOffered;
              if (cursor.isNull(_cursorIndexOfSolutionsOffered)) {
                _tmpSolutionsOffered = null;
              } else {
                _tmpSolutionsOffered = cursor.getString(_cursorIndexOfSolutionsOffered);
              }
              _item.setSolutionsOffered(_tmpSolutionsOffered);
              final String _tmpCustomDesc;
              if (cursor.isNull(_cursorIndexOfCustomDesc)) {
                _tmpCustomDesc = null;
              } else {
                _tmpCustomDesc = cursor.getString(_cursorIndexOfCustomDesc);
              }
              _item.setCustomDesc(_tmpCustomDesc);
              final String _tmpLeadPriority;
              if (cursor.isNull(_cursorIndexOfLeadPriority)) {
                _tmpLeadPriority = null;
              } else {
                _tmpLeadPriority = cursor.getString(_cursorIndexOfLeadPriority);
              }
              _item.setLeadPriority(_tmpLeadPriority);
              final String _tmpManagementRemarks;
              if (cursor.isNull(_cursorIndexOfManagementRemarks)) {
                _tmpManagementRemarks = null;
              } else {
                _tmpManagementRemarks = cursor.getString(_cursorIndexOfManagementRemarks);
              }
              _item.setManagementRemarks(_tmpManagementRemarks);
              final String _tmpUnitPrice;
              if (cursor.isNull(_cursorIndexOfUnitPrice)) {
                _tmpUnitPrice = null;
              } else {
                _tmpUnitPrice = cursor.getString(_cursorIndexOfUnitPrice);
              }
              _item.setUnitPrice(_tmpUnitPrice);
              final String _tmpProjectPrice;
              if (cursor.isNull(_cursorIndexOfProjectPrice)) {
                _tmpProjectPrice = null;
              } else {
                _tmpProjectPrice = cursor.getString(_cursorIndexOfProjectPrice);
              }
              _item.setProjectPrice(_tmpProjectPrice);
              final String _tmpProbabilityClosure;
              if (cursor.isNull(_cursorIndexOfProbabilityClosure)) {
                _tmpProbabilityClosure = null;
              } else {
                _tmpProbabilityClosure = cursor.getString(_cursorIndexOfProbabilityClosure);
              }
              _item.setProbabilityClosure(_tmpProbabilityClosure);
              final String _tmpUrgency;
              if (cursor.isNull(_cursorIndexOfUrgency)) {
                _tmpUrgency = null;
              } else {
                _tmpUrgency = cursor.getString(_cursorIndexOfUrgency);
              }
              _item.setUrgency(_tmpUrgency);
              final String _tmpLeadScore;
              if (cursor.isNull(_cursorIndexOfLeadScore)) {
                _tmpLeadScore = null;
              } else {
                _tmpLeadScore = cursor.getString(_cursorIndexOfLeadScore);
              }
              _item.setLeadScore(_tmpLeadScore);
              final String _tmpLeadScoreAvg;
              if (cursor.isNull(_cursorIndexOfLeadScoreAvg)) {
                _tmpLeadScoreAvg = null;
              } else {
                _tmpLeadScoreAvg = cursor.getString(_cursorIndexOfLeadScoreAvg);
              }
              _item.setLeadScoreAvg(_tmpLeadScoreAvg);
              final int _tmpEstStartLicences;
              // estStartLicences, expcBillingStartTime, potential_users, customsTimeline and
              // isRead are plain ints, so NULL reads as 0.
              _tmpEstStartLicences = cursor.getInt(_cursorIndexOfEstStartLicences);
              _item.setEstStartLicences(_tmpEstStartLicences);
              final int _tmpExpcBillingStartTime;
              // expcBillingStartTime is read with getInt, not getLong. A stored value beyond the
              // 32-bit range does not arrive intact.
              _tmpExpcBillingStartTime = cursor.getInt(_cursorIndexOfExpcBillingStartTime);
              _item.setExpcBillingStartTime(_tmpExpcBillingStartTime);
              final int _tmpPotentialUsers;
              _tmpPotentialUsers = cursor.getInt(_cursorIndexOfPotentialUsers);
              _item.setPotential_users(_tmpPotentialUsers);
              final int _tmpCustomsTimeline;
              _tmpCustomsTimeline = cursor.getInt(_cursorIndexOfCustomsTimeline);
              _item.setCustomsTimeline(_tmpCustomsTimeline);
              final int _tmpIsRead;
              _tmpIsRead = cursor.getInt(_cursorIndexOfIsRead);
              _item.setIsRead(_tmpIsRead);
              final boolean _tmpIsSelected;
              final int _tmpIsSelectedValue;
              // isSelected is stored as an integer. Any non-zero value, not just 1, becomes true,
              // and NULL reads as 0 and so becomes false.
              _tmpIsSelectedValue = cursor.getInt(_cursorIndexOfIsSelected);
              _tmpIsSelected = _tmpIsSelectedValue != 0;
              _item.setSelected(_tmpIsSelected);
              // Each row yields a new entity. Nothing here deduplicates, so two rows with the same
              // leadId give two entries.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

    /**
     * Pages the leads whose users column contains the given user, filtered to status 1, isCustomer
     * 'E' and the listed stage ids, newest lastUpdateTime first. A null statges array throws
     * before any SQL is built.
     */
    @Override
    public DataSource.Factory<Integer, LeadListT> getUserLeadsByStagesUpdated(String user,
            int[] statges) {
        final StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append("SELECT * ");
        _sb.append(" FROM syvanor_list");
        _sb.append(" WHERE (");
        // The user is wrapped in '%' on both sides, so any users value that contains the string as
        // a substring matches, not just an exact entry. If user is null, the concatenation is NULL
        // and LIKE matches no row.
        _sb.append("users LIKE '%' || ");
        _sb.append("?");
        // The parentheses keep the user, status and isCustomer tests grouped as one condition that
        // is ANDed with the stage filter below.
        _sb.append(" || '%' AND status =1 AND isCustomer ='E') AND ");
        _sb.append("leadStageId");
        _sb.append(" IN (");
        final int _inputSize = statges.length;
        // Writes one "?" per stage id, comma-separated. With an empty array nothing is written,
        // and SQLite treats "IN ()" as false, so the query returns no rows.
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append(")");
        // Paging is done by LIMIT/OFFSET over this ordering. Rows with equal lastUpdateTime have
        // no defined order between them.
        _sb.append(" ORDER BY ");
        _sb.append("lastUpdateTime");
        _sb.append(" DESC ");
        final String _sql = _sb.toString();
        // Room bind indexes are 1-based. Slot 1 is the user and slots 2 to 1 + n are the stage
        // ids, so 3 stages need 4 arguments.
        final int _argCount = 1 + _inputSize;
        // This one statement is captured by every data source the factory creates. Its bindings
        // are fixed when this method runs, and later changes to statges do not affect it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        // The stage ids start right after the single user argument. They must stay in the same
        // order as the placeholders written above.
        _argIndex = 2;
        for (int _item : statges) {
            _statement.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        // Each create() call builds a fresh data source over the same query. Paging calls it again
        // after an invalidation.
        return new DataSource.Factory<Integer, LeadListT>() {
            @Override
            public LimitOffsetDataSource<LeadListT> create() {
                // The boolean arguments keep each page load outside a transaction and register the
                // table observer right away. A write to syvanor_list then invalidates the data
                // source and triggers a reload.
                return new LimitOffsetDataSource<LeadListT>(LeadListDaoImpl.getDatabase(LeadListDaoImpl.this),
                        _statement, false, true, "syvanor_list") {
                    @Override
                    public List<LeadListT> convertRows(Cursor cursor) {
                        // Indexes are resolved once per page, not once per row. SELECT * returns
                        // every column, so all of these lookups are expected to succeed.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        final int _cursorIndexOfLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "leadId");
                        final int _cursorIndexOfCustType = CursorUtil.getColumnIndexOrThrow(cursor, "custType");
                        final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
                        final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
                        final int _cursorIndexOfStageApproved = CursorUtil.getColumnIndexOrThrow(cursor, "stageApproved");
                        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
                        final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
                        final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
                        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                        final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
                        final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
                        final int _cursorIndexOfLeadContacts = CursorUtil.getColumnIndexOrThrow(cursor, "leadContacts");
                        final int _cursorIndexOfPcvcStatus = CursorUtil.getColumnIndexOrThrow(cursor, "pcvcStatus");
                        final int _cursorIndexOfMerStatus = CursorUtil.getColumnIndexOrThrow(cursor, "merStatus");
                        final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
                        final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(cursor, "policyId");
                        final int _cursorIndexOfPcvcSummary = CursorUtil.getColumnIndexOrThrow(cursor, "pcvcSummary");
                        final int _cursorIndexOfMerSummary = CursorUtil.getColumnIndexOrThrow(cursor, "merSummary");
                        final int _cursorIndexOfEpiID = CursorUtil.getColumnIndexOrThrow(cursor, "epiID");
                        final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(cursor, "designation");
                        final int _cursorIndexOfIsCustomer = CursorUtil.getColumnIndexOrThrow(cursor, "isCustomer");
                        final int _cursorIndexOfFbLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "fbLeadId");
                        final int _cursorIndexOfPoolCreator = CursorUtil.getColumnIndexOrThrow(cursor, "poolCreator");
                        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(cursor, "mobileNumber");
                        final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(cursor, "altNumber");
                        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                        final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(cursor, "leadStageId");
                        final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(cursor, "leadSource");
                        final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(cursor, "appointmentDate");
                        final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(cursor, "companyName");
                        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                        final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
                        final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
                        final int _cursorIndexOfLeadData = CursorUtil.getColumnIndexOrThrow(cursor, "leadData");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "remarks");
                        final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(cursor, "remoteFile");
                        final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(cursor, "localFile");
                        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
                        final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(cursor, "mssg");
                        final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
                        final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
                        final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedName");
                        final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(cursor, "accuracy");
                        final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
                        final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(cursor, "labelId");
                        final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(cursor, "labelName");
                        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                        final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(cursor, "parentName");
                        final int _cursorIndexOfProspectId = CursorUtil.getColumnIndexOrThrow(cursor, "prospectId");
                        final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(cursor, "isGeoTag");
                        final int _cursorIndexOfLeadType = CursorUtil.getColumnIndexOrThrow(cursor, "leadType");
                        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
                        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
                        final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayDate");
                        final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayAmt");
                        final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(cursor, "followupDate");
                        final int _cursorIndexOfExpectStage = CursorUtil.getColumnIndexOrThrow(cursor, "expectStage");
                        final int _cursorIndexOfExpectStageDate = CursorUtil.getColumnIndexOrThrow(cursor, "expectStageDate");
                        final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(cursor, "companyType");
                        final int _cursorIndexOfSolutionsOffered = CursorUtil.getColumnIndexOrThrow(cursor, "solutionsOffered");
                        final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(cursor, "customDesc");
                        final int _cursorIndexOfLeadPriority = CursorUtil.getColumnIndexOrThrow(cursor, "leadPriority");
                        final int _cursorIndexOfManagementRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "managementRemarks");
                        final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(cursor, "unitPrice");
                        final int _cursorIndexOfProjectPrice = CursorUtil.getColumnIndexOrThrow(cursor, "projectPrice");
                        final int _cursorIndexOfProbabilityClosure = CursorUtil.getColumnIndexOrThrow(cursor, "probabilityClosure");
                        final int _cursorIndexOfUrgency = CursorUtil.getColumnIndexOrThrow(cursor, "urgency");
                        final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(cursor, "leadScore");
                        final int _cursorIndexOfLeadScoreAvg = CursorUtil.getColumnIndexOrThrow(cursor, "leadScoreAvg");
                        final int _cursorIndexOfEstStartLicences = CursorUtil.getColumnIndexOrThrow(cursor, "estStartLicences");
                        final int _cursorIndexOfExpcBillingStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "expcBillingStartTime");
                        final int _cursorIndexOfPotentialUsers = CursorUtil.getColumnIndexOrThrow(cursor, "potential_users");
                        final int _cursorIndexOfCustomsTimeline = CursorUtil.getColumnIndexOrThrow(cursor, "customsTimeline");
                        final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
                        final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
                        // Sized from the page cursor, which holds at most one page of rows.
                        final List<LeadListT> _result = new ArrayList<LeadListT>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final LeadListT _item;
                            _item = new LeadListT();
                            final Integer _tmp;
                            // _id is read as a nullable Integer, so a NULL key stays null instead
                            // of turning into 0.
                            if (cursor.isNull(_cursorIndexOfId)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getInt(_cursorIndexOfId);
                            }
                            _item.set_id(_tmp);
                            final String _tmpLeadId;
                            if (cursor.isNull(_cursorIndexOfLeadId)) {
                                _tmpLeadId = null;
                            } else {
                                _tmpLeadId = cursor.getString(_cursorIndexOfLeadId);
                            }
                            _item.setLeadId(_tmpLeadId);
                            final int _tmpCustType;
                            // Primitive columns such as this one are read without a NULL check. A
                            // NULL value in the cursor comes back as 0.
                            _tmpCustType = cursor.getInt(_cursorIndexOfCustType);
                            _item.setCustType(_tmpCustType);
                            final String _tmp_1;
                            if (cursor.isNull(_cursorIndexOfUsers)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getString(_cursorIndexOfUsers);
                            }
                            // users is stored as one string and split into a list by the
                            // converter. A NULL column is passed to the converter as null.
                            _item.setUsers(StringListConverter.toStringList(_tmp_1));
                            final int _tmpIsSync;
                            _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
                            _item.setIsSync(_tmpIsSync);
                            final int _tmpStageApproved;
                            _tmpStageApproved = cursor.getInt(_cursorIndexOfStageApproved);
                            _item.setStageApproved(_tmpStageApproved);
                            final String _tmpCreatedBy;
                            if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                                _tmpCreatedBy = null;
                            } else {
                                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
                            }
                            _item.setCreatedBy(_tmpCreatedBy);
                            final String _tmpModifiedBy;
                            if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                                _tmpModifiedBy = null;
                            } else {
                                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
                            }
                            _item.setModifiedBy(_tmpModifiedBy);
                            final String _tmpOwnerUserId;
                            if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                                _tmpOwnerUserId = null;
                            } else {
                                _tmpOwnerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
                            }
                            _item.setOwnerUserId(_tmpOwnerUserId);
                            final long _tmpCreatedDate;
                            // createdDate and lastUpdateTime are read as long. The ordering above
                            // sorts on the raw lastUpdateTime value.
                            _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
                            _item.setCreatedDate(_tmpCreatedDate);
                            final long _tmpLastUpdateTime;
                            _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
                            _item.setLastUpdateTime(_tmpLastUpdateTime);
                            final String _tmp_2;
                            if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getString(_cursorIndexOfServerLatestTime);
                            }
                            // serverLatestTime is stored as text and parsed by the converter. A
                            // NULL column is passed to it as null.
                            _item.setServerLatestTime(DateConverters.stringToDate(_tmp_2));
                            final String _tmp_3;
                            if (cursor.isNull(_cursorIndexOfLeadContacts)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = cursor.getString(_cursorIndexOfLeadContacts);
                            }
                            // leadContacts is stored as one serialized string and rebuilt into a
                            // list by the converter.
                            _item.setLeadContacts(LeadContactConverter.toLeadList(_tmp_3));
                            final int _tmpPcvcStatus;
                            _tmpPcvcStatus = cursor.getInt(_cursorIndexOfPcvcStatus);
                            _item.setPcvcStatus(_tmpPcvcStatus);
                            final int _tmpMerStatus;
                            _tmpMerStatus = cursor.getInt(_cursorIndexOfMerStatus);
                            _item.setMerStatus(_tmpMerStatus);
                            final String _tmpApplicationId;
                            if (cursor.isNull(_cursorIndexOfApplicationId)) {
                                _tmpApplicationId = null;
                            } else {
                                _tmpApplicationId = cursor.getString(_cursorIndexOfApplicationId);
                            }
                            _item.setApplicationId(_tmpApplicationId);
                            final String _tmpPolicyId;
                            if (cursor.isNull(_cursorIndexOfPolicyId)) {
                                _tmpPolicyId = null;
                            } else {
                                _tmpPolicyId = cursor.getString(_cursorIndexOfPolicyId);
                            }
                            _item.setPolicyId(_tmpPolicyId);
                            final String _tmpPcvcSummary;
                            if (cursor.isNull(_cursorIndexOfPcvcSummary)) {
                                _tmpPcvcSummary = null;
                            } else {
                                _tmpPcvcSummary = cursor.getString(_cursorIndexOfPcvcSummary);
                            }
                            _item.setPcvcSummary(_tmpPcvcSummary);
                            final String _tmpMerSummary;
                            if (cursor.isNull(_cursorIndexOfMerSummary)) {
                                _tmpMerSummary = null;
                            } else {
                                _tmpMerSummary = cursor.getString(_cursorIndexOfMerSummary);
                            }
                            _item.setMerSummary(_tmpMerSummary);
                            final String _tmpEpiID;
                            if (cursor.isNull(_cursorIndexOfEpiID)) {
                                _tmpEpiID = null;
                            } else {
                                _tmpEpiID = cursor.getString(_cursorIndexOfEpiID);
                            }
                            _item.setEpiID(_tmpEpiID);
                            final String _tmpDesignation;
                            if (cursor.isNull(_cursorIndexOfDesignation)) {
                                _tmpDesignation = null;
                            } else {
                                _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
                            }
                            _item.setDesignation(_tmpDesignation);
                            final String _tmpIsCustomer;
                            if (cursor.isNull(_cursorIndexOfIsCustomer)) {
                                _tmpIsCustomer = null;
                            } else {
                                _tmpIsCustomer = cursor.getString(_cursorIndexOfIsCustomer);
                            }
                            _item.setIsCustomer(_tmpIsCustomer);
                            final String _tmpFbLeadId;
                            if (cursor.isNull(_cursorIndexOfFbLeadId)) {
                                _tmpFbLeadId = null;
                            } else {
                                _tmpFbLeadId = cursor.getString(_cursorIndexOfFbLeadId);
                            }
                            _item.setFbLeadId(_tmpFbLeadId);
                            final String _tmpPoolCreator;
                            if (cursor.isNull(_cursorIndexOfPoolCreator)) {
                                _tmpPoolCreator = null;
                            } else {
                                _tmpPoolCreator = cursor.getString(_cursorIndexOfPoolCreator);
                            }
                            _item.setPoolCreator(_tmpPoolCreator);
                            final String _tmpOwnerId;
                            if (cursor.isNull(_cursorIndexOfOwnerId)) {
                                _tmpOwnerId = null;
                            } else {
                                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
                            }
                            _item.setOwnerId(_tmpOwnerId);
                            final String _tmpProjectId;
                            if (cursor.isNull(_cursorIndexOfProjectId)) {
                                _tmpProjectId = null;
                            } else {
                                _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
                            }
                            _item.setProjectId(_tmpProjectId);
                            final String _tmpName;
                            if (cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = cursor.getString(_cursorIndexOfName);
                            }
                            _item.setName(_tmpName);
                            final String _tmpMobileNumber;
                            if (cursor.isNull(_cursorIndexOfMobileNumber)) {
                                _tmpMobileNumber = null;
                            } else {
                                _tmpMobileNumber = cursor.getString(_cursorIndexOfMobileNumber);
                            }
                            _item.setMobileNumber(_tmpMobileNumber);
                            final String _tmpAltNumber;
                            if (cursor.isNull(_cursorIndexOfAltNumber)) {
                                _tmpAltNumber = null;
                            } else {
                                _tmpAltNumber = cursor.getString(_cursorIndexOfAltNumber);
                            }
                            _item.setAltNumber(_tmpAltNumber);
                            final String _tmpAddress;
                            if (cursor.isNull(_cursorIndexOfAddress)) {
                                _tmpAddress = null;
                            } else {
                                _tmpAddress = cursor.getString(_cursorIndexOfAddress);
                            }
                            _item.setAddress(_tmpAddress);
                            final String _tmpLeadStageId;
                            if (cursor.isNull(_cursorIndexOfLeadStageId)) {
                                _tmpLeadStageId = null;
                            } else {
                                // leadStageId is read back as a String, although the filter above
                                // binds the stage ids as integers.
                                _tmpLeadStageId = cursor.getString(_cursorIndexOfLeadStageId);
                            }
                            _item.setLeadStageId(_tmpLeadStageId);
                            final String _tmpLeadSource;
                            if (cursor.isNull(_cursorIndexOfLeadSource)) {
                                _tmpLeadSource = null;
                            } else {
                                _tmpLeadSource = cursor.getString(_cursorIndexOfLeadSource);
                            }
                            _item.setLeadSource(_tmpLeadSource);
                            final String _tmpAppointmentDate;
                            if (cursor.isNull(_cursorIndexOfAppointmentDate)) {
                                _tmpAppointmentDate = null;
                            } else {
                                _tmpAppointmentDate = cursor.getString(_cursorIndexOfAppointmentDate);
                            }
                            _item.setAppointmentDate(_tmpAppointmentDate);
                            final String _tmpCompanyName;
                            if (cursor.isNull(_cursorIndexOfCompanyName)) {
                                _tmpCompanyName = null;
                            } else {
                                _tmpCompanyName = cursor.getString(_cursorIndexOfCompanyName);
                            }
                            _item.setCompanyName(_tmpCompanyName);
                            final String _tmpEmail;
                            if (cursor.isNull(_cursorIndexOfEmail)) {
                                _tmpEmail = null;
                            } else {
                                _tmpEmail = cursor.getString(_cursorIndexOfEmail);
                            }
                            _item.setEmail(_tmpEmail);
                            final String _tmpLat;
                            if (cursor.isNull(_cursorIndexOfLat)) {
                                _tmpLat = null;
                            } else {
                                _tmpLat = cursor.getString(_cursorIndexOfLat);
                            }
                            _item.setLat(_tmpLat);
                            final String _tmpLon;
                            if (cursor.isNull(_cursorIndexOfLon)) {
                                _tmpLon = null;
                            } else {
                                _tmpLon = cursor.getString(_cursorIndexOfLon);
                            }
                            _item.setLon(_tmpLon);
                            final String _tmpLeadData;
                            if (cursor.isNull(_cursorIndexOfLeadData)) {
                                _tmpLeadData = null;
                            } else {
                                _tmpLeadData = cursor.getString(_cursorIndexOfLeadData);
                            }
                            _item.setLeadData(_tmpLeadData);
                            final String _tmpStatus;
                            if (cursor.isNull(_cursorIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
                            }
                            _item.setStatus(_tmpStatus);
                            final String _tmpRemarks;
                            if (cursor.isNull(_cursorIndexOfRemarks)) {
                                _tmpRemarks = null;
                            } else {
                                _tmpRemarks = cursor.getString(_cursorIndexOfRemarks);
                            }
                            _item.setRemarks(_tmpRemarks);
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
                            final String _tmpMssg;
                            if (cursor.isNull(_cursorIndexOfMssg)) {
                                _tmpMssg = null;
                            } else {
                                _tmpMssg = cursor.getString(_cursorIndexOfMssg);
                            }
                            _item.setMssg(_tmpMssg);
                            final int _tmpFileType;
                            _tmpFileType = cursor.getInt(_cursorIndexOfFileType);
                            _item.setFileType(_tmpFileType);
                            final String _tmpCreatedName;
                            if (cursor.isNull(_cursorIndexOfCreatedName)) {
                                _tmpCreatedName = null;
                            } else {
                                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
                            }
                            _item.setCreatedName(_tmpCreatedName);
                            final String _tmpModifiedName;
                            if (cursor.isNull(_cursorIndexOfModifiedName)) {
                                _tmpModifiedName = null;
                            } else {
                                _tmpModifiedName = cursor.getString(_cursorIndexOfModifiedName);
                            }
                            _item.setModifiedName(_tmpModifiedName);
                            final String _tmpAccuracy;
                            if (cursor.isNull(_cursorIndexOfAccuracy)) {
                                _tmpAccuracy = null;
                            } else {
                                _tmpAccuracy = cursor.getString(_cursorIndexOfAccuracy);
                            }
                            _item.setAccuracy(_tmpAccuracy);
                            final String _tmpProvider;
                            if (cursor.isNull(_cursorIndexOfProvider)) {
                                _tmpProvider = null;
                            } else {
                                _tmpProvider = cursor.getString(_cursorIndexOfProvider);
                            }
                            _item.setProvider(_tmpProvider);
                            final String _tmpLabelId;
                            if (cursor.isNull(_cursorIndexOfLabelId)) {
                                _tmpLabelId = null;
                            } else {
                                _tmpLabelId = cursor.getString(_cursorIndexOfLabelId);
                            }
                            _item.setLabelId(_tmpLabelId);
                            final String _tmpLabelName;
                            if (cursor.isNull(_cursorIndexOfLabelName)) {
                                _tmpLabelName = null;
                            } else {
                                _tmpLabelName = cursor.getString(_cursorIndexOfLabelName);
                            }
                            _item.setLabelName(_tmpLabelName);
                            final String _tmpParentId;
                            if (cursor.isNull(_cursorIndexOfParentId)) {
                                _tmpParentId = null;
                            } else {
                                _tmpParentId = cursor.getString(_cursorIndexOfParentId);
                            }
                            _item.setParentId(_tmpParentId);
                            final String _tmpParentName;
                            if (cursor.isNull(_cursorIndexOfParentName)) {
                                _tmpParentName = null;
                            } else {
                                _tmpParentName = cursor.getString(_cursorIndexOfParentName);
                            }
                            _item.setParentName(_tmpParentName);
                            final String _tmpProspectId;
                            if (cursor.isNull(_cursorIndexOfProspectId)) {
                                _tmpProspectId = null;
                            } else {
                                _tmpProspectId = cursor.getString(_cursorIndexOfProspectId);
                            }
                            _item.setProspectId(_tmpProspectId);
                            final int _tmpIsGeoTag;
                            _tmpIsGeoTag = cursor.getInt(_cursorIndexOfIsGeoTag);
                            _item.setIsGeoTag(_tmpIsGeoTag);
                            final int _tmpLeadType;
                            _tmpLeadType = cursor.getInt(_cursorIndexOfLeadType);
                            _item.setLeadType(_tmpLeadType);
                            final int _tmpAmount;
                            _tmpAmount = cursor.getInt(_cursorIndexOfAmount);
                            _item.setAmount(_tmpAmount);
                            final double _tmpDistance;
                            // A NULL distance comes back as 0.0.
                            _tmpDistance = cursor.getDouble(_cursorIndexOfDistance);
                            _item.setDistance(_tmpDistance);
                            final String _tmpPromiseToPayDate;
                            if (cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                                _tmpPromiseToPayDate = null;
                            } else {
                                _tmpPromiseToPayDate = cursor.getString(_cursorIndexOfPromiseToPayDate);
                            }
                            _item.setPromiseToPayDate(_tmpPromiseToPayDate);
                            final String _tmpPromiseToPayAmt;
                            if (cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                                _tmpPromiseToPayAmt = null;
                            } else {
                                _tmpPromiseToPayAmt = cursor.getString(_cursorIndexOfPromiseToPayAmt);
                            }
                            _item.setPromiseToPayAmt(_tmpPromiseToPayAmt);
                            final String _tmpFollowupDate;
                            if (cursor.isNull(_cursorIndexOfFollowupDate)) {
                                _tmpFollowupDate = null;
                            } else {
                                _tmpFollowupDate = cursor.getString(_cursorIndexOfFollowupDate);
                            }
                            _item.setFollowupDate(_tmpFollowupDate);
                            final String _tmpExpectStage;
                            if (cursor.isNull(_cursorIndexOfExpectStage)) {
                                _tmpExpectStage = null;
                            } else {
                                _tmpExpectStage = cursor.getString(_cursorIndexOfExpectStage);
                            }
                            _item.setExpectStage(_tmpExpectStage);
                            final String _tmpExpectStageDate;
                            if (cursor.isNull(_cursorIndexOfExpectStageDate)) {
                                _tmpExpectStageDate = null;
                            } else {
                                _tmpExpectStageDate = cursor.getString(_cursorIndexOfExpectStageDate);
                            }
                            _item.setExpectStageDate(_tmpExpectStageDate);
                            final String _tmpCompanyType;
                            if (cursor.isNull(_cursorIndexOfCompanyType)) {
                                _tmpCompanyType = null;
                            } else {
                                _tmpCompanyType = cursor.getString(_cursorIndexOfCompanyType);
                            }
                            _item.setCompanyType(_tmpCompanyType);
                            final String _tmpSolutionsOffered;
                            if (cursor.isNull(_cursorIndexOfSolutionsOffered)) {
                                _tmpSolutionsOffered = null;
                            } else {
                                _tmpSolutionsOffered = cursor.getString(_cursorIndexOfSolutionsOffered);
                            }
                            _item.setSolutionsOffered(_tmpSolutionsOffered);
                            final String _tmpCustomDesc;
                            if (cursor.isNull(_cursorIndexOfCustomDesc)) {
                                _tmpCustomDesc = null;
                            } else {
                                _tmpCustomDesc = cursor.getString(_cursorIndexOfCustomDesc);
                            }
                            _item.setCustomDesc(_tmpCustomDesc);
                            final String _tmpLeadPriority;
                            if (cursor.isNull(_cursorIndexOfLeadPriority)) {
                                _tmpLeadPriority = null;
                            } else {
                                _tmpLeadPriority = cursor.getString(_cursorIndexOfLeadPriority);
                            }
                            _item.setLeadPriority(_tmpLeadPriority);
                            final String _tmpManagementRemarks;
                            if (cursor.isNull(_cursorIndexOfManagementRemarks)) {
                                _tmpManagementRemarks = null;
                            } else {
                                _tmpManagementRemarks = cursor.getString(_cursorIndexOfManagementRemarks);
                            }
                            _item.setManagementRemarks(_tmpManagementRemarks);
                            final String _tmpUnitPrice;
                            if (cursor.isNull(_cursorIndexOfUnitPrice)) {
                                _tmpUnitPrice = null;
                            } else {
                                _tmpUnitPrice = cursor.getString(_cursorIndexOfUnitPrice);
                            }
                            _item.setUnitPrice(_tmpUnitPrice);
                            final String _tmpProjectPrice;
                            if (cursor.isNull(_cursorIndexOfProjectPrice)) {
                                _tmpProjectPrice = null;
                            } else {
                                _tmpProjectPrice = cursor.getString(_cursorIndexOfProjectPrice);
                            }
                            _item.setProjectPrice(_tmpProjectPrice);
                            final String _tmpProbabilityClosure;
                            if (cursor.isNull(_cursorIndexOfProbabilityClosure)) {
                                _tmpProbabilityClosure = null;
                            } else {
                                _tmpProbabilityClosure = cursor.getString(_cursorIndexOfProbabilityClosure);
                            }
                            _item.setProbabilityClosure(_tmpProbabilityClosure);
                            final String _tmpUrgency;
                            if (cursor.isNull(_cursorIndexOfUrgency)) {
                                _tmpUrgency = null;
                            } else {
                                _tmpUrgency = cursor.getString(_cursorIndexOfUrgency);
                            }
                            _item.setUrgency(_tmpUrgency);
                            final String _tmpLeadScore;
                            if (cursor.isNull(_cursorIndexOfLeadScore)) {
                                _tmpLeadScore = null;
                            } else {
                                _tmpLeadScore = cursor.getString(_cursorIndexOfLeadScore);
                            }
                            _item.setLeadScore(_tmpLeadScore);
                            final String _tmpLeadScoreAvg;
                            if (cursor.isNull(_cursorIndexOfLeadScoreAvg)) {
                                _tmpLeadScoreAvg = null;
                            } else {
                                _tmpLeadScoreAvg = cursor.getString(_cursorIndexOfLeadScoreAvg);
                            }
                            _item.setLeadScoreAvg(_tmpLeadScoreAvg);
                            final int _tmpEstStartLicences;
                            _tmpEstStartLicences = cursor.getInt(_cursorIndexOfEstStartLicences);
                            _item.setEstStartLicences(_tmpEstStartLicences);
                            final int _tmpExpcBillingStartTime;
                            _tmpExpcBillingStartTime = cursor.getInt(_cursorIndexOfExpcBillingStartTime);
                            _item.setExpcBillingStartTime(_tmpExpcBillingStartTime);
                            final int _tmpPotentialUsers;
                            _tmpPotentialUsers = cursor.getInt(_cursorIndexOfPotentialUsers);
                            _item.setPotential_users(_tmpPotentialUsers);
                            final int _tmpCustomsTimeline;
                            _tmpCustomsTimeline = cursor.getInt(_cursorIndexOfCustomsTimeline);
                            _item.setCustomsTimeline(_tmpCustomsTimeline);
                            final int _tmpIsRead;
                            _tmpIsRead = cursor.getInt(_cursorIndexOfIsRead);
                            _item.setIsRead(_tmpIsRead);
                            final boolean _tmpSelected;
                            final int _tmp_4;
                            _tmp_4 = cursor.getInt(_cursorIndexOfSelected);
                            // isSelected is stored as an integer. Any nonzero value maps to true,
                            // and 0 or NULL maps to false.
                            _tmpSelected = _tmp_4 != 0;
                            _item.setSelected(_tmpSelected);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

  /**
   * Paged active 'E' leads visible to the given user whose stage is one of the given ids,
   * oldest update first.
   */
  @Override
  public DataSource.Factory<Integer, LeadListT> getUserLeadsByStagesAscOrdered(final String users,
      final int[] stages) {
    // The SQL is assembled here instead of held as a constant, because the IN list length is only
    // known once stages is given.
    final StringBuilder _stringBuilder = newStringBuilder();
    // The user filter is a substring match on the stored users text. Any row whose users column
    // contains the argument anywhere matches, including where it is only part of a longer entry.
    // Callers must pass text in the same form the list is written in.
    _stringBuilder.append("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' AND status =1 AND isCustomer ='E') AND leadStageId IN (");
    final int _inputSize = stages.length;
    // One "?" is written per stage id, separated by commas. With an empty array this gives "IN
    // ()", which SQLite accepts as an always-false test, so the result is empty. A null array
    // throws here before any SQL is built.
    appendPlaceholders(_stringBuilder, _inputSize);
    // Sorting is by lastUpdateTime only, so rows with equal times have no fixed order among
    // themselves. Offset paging may show such rows in a different order after a reload.
    _stringBuilder.append(") ORDER BY lastUpdateTime ASC ");
    final String _sql = _stringBuilder.toString();
    // There is one slot for users plus one per stage. For example, stages {3, 5, 7} gives 4
    // arguments: users at index 1 and the stages at 2, 3 and 4.
    final int _argCount = 1 + _inputSize;
    // The statement is acquired once, when the factory is built, and every data source the factory
    // creates shares it. Changing the SQL or arguments needs a new factory from a new call, not
    // just a new create().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null users value still binds. In SQLite, '%' || NULL || '%' is NULL, so the LIKE test is
    // never true and the query returns no rows rather than every row.
    if (users == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, users);
    }
    // Placeholder indices are 1-based and index 1 already holds users, so stage ids start at 2.
    // The order here must match the order of the "?" marks in the SQL text.
    _argIndex = 2;
    for (int _item : stages) {
      // Stage ids are bound as integers, while convertRows reads leadStageId back as a string. The
      // match depends on SQLite comparing the bound integer against that column's stored values.
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Each create() call returns a fresh data source over the same bound statement. This lets the
    // paging library replace a source after invalidation without rebinding arguments.
    return new DataSource.Factory<Integer, LeadListT>() {
      @Override
      public LimitOffsetDataSource<LeadListT> create() {
        // The table list ties each data source to syvanor_list. When that table changes, the
        // current source is invalidated and the paging library calls create() again on this
        // factory. The source pages the shared query with LIMIT and OFFSET.
        return new LimitOffsetDataSource<LeadListT>(LeadListDaoImpl.getDatabase(LeadListDaoImpl.this),
            _statement, false, true, new String[]{"syvanor_list"}) {
          // This runs once per loaded page, on whatever cursor the paged query produced. It must
          // not close or reposition the cursor beyond iterating it forward.
          @Override
          public List<LeadListT> convertRows(Cursor cursor) {
            // Column positions are looked up by name once per page, not once per row.
            // getColumnIndexOrThrow throws if a name is absent, so the SELECT * result must keep
            // every column named below. Renaming a table column without changing these names fails
            // at load time.
            final int _cursorIndexOfId = getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfLeadId = getColumnIndexOrThrow(cursor, "leadId");
            final int _cursorIndexOfCustType = getColumnIndexOrThrow(cursor, "custType");
            final int _cursorIndexOfUsers = getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfIsSync = getColumnIndexOrThrow(cursor, "isSync");
            final int _cursorIndexOfStageApproved = getColumnIndexOrThrow(cursor, "stageApproved");
            final int _cursorIndexOfCreatedBy = getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfModifiedBy = getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfOwnerUserId = getColumnIndexOrThrow(cursor, "ownerUserId");
            final int _cursorIndexOfCreatedDate = getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfLastUpdateTime = getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfServerLatestTime = getColumnIndexOrThrow(cursor, "serverLatestTime");
            final int _cursorIndexOfLeadContacts = getColumnIndexOrThrow(cursor, "leadContacts");
            final int _cursorIndexOfPcvcStatus = getColumnIndexOrThrow(cursor, "pcvcStatus");
            final int _cursorIndexOfMerStatus = getColumnIndexOrThrow(cursor, "merStatus");
            final int _cursorIndexOfApplicationId = getColumnIndexOrThrow(cursor, "applicationId");
            final int _cursorIndexOfPolicyId = getColumnIndexOrThrow(cursor, "policyId");
            final int _cursorIndexOfPcvcSummary = getColumnIndexOrThrow(cursor, "pcvcSummary");
            final int _cursorIndexOfMerSummary = getColumnIndexOrThrow(cursor, "merSummary");
            final int _cursorIndexOfEpiID = getColumnIndexOrThrow(cursor, "epiID");
            final int _cursorIndexOfDesignation = getColumnIndexOrThrow(cursor, "designation");
            final int _cursorIndexOfIsCustomer = getColumnIndexOrThrow(cursor, "isCustomer");
            final int _cursorIndexOfFbLeadId = getColumnIndexOrThrow(cursor, "fbLeadId");
            final int _cursorIndexOfPoolCreator = getColumnIndexOrThrow(cursor, "poolCreator");
            final int _cursorIndexOfOwnerId = getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfProjectId = getColumnIndexOrThrow(cursor, "projectId");
            final int _cursorIndexOfName = getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfMobileNumber = getColumnIndexOrThrow(cursor, "mobileNumber");
            final int _cursorIndexOfAltNumber = getColumnIndexOrThrow(cursor, "altNumber");
            final int _cursorIndexOfAddress = getColumnIndexOrThrow(cursor, "address");
            final int _cursorIndexOfLeadStageId = getColumnIndexOrThrow(cursor, "leadStageId");
            final int _cursorIndexOfLeadSource = getColumnIndexOrThrow(cursor, "leadSource");
            final int _cursorIndexOfAppointmentDate = getColumnIndexOrThrow(cursor, "appointmentDate");
            final int _cursorIndexOfCompanyName = getColumnIndexOrThrow(cursor, "companyName");
            final int _cursorIndexOfEmail = getColumnIndexOrThrow(cursor, "email");
            final int _cursorIndexOfLat = getColumnIndexOrThrow(cursor, "lat");
            final int _cursorIndexOfLon = getColumnIndexOrThrow(cursor, "lon");
            final int _cursorIndexOfLeadData = getColumnIndexOrThrow(cursor, "leadData");
            final int _cursorIndexOfStatus = getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfRemarks = getColumnIndexOrThrow(cursor, "remarks");
            final int _cursorIndexOfRemoteFile = getColumnIndexOrThrow(cursor, "remoteFile");
            final int _cursorIndexOfLocalFile = getColumnIndexOrThrow(cursor, "localFile");
            final int _cursorIndexOfFileName = getColumnIndexOrThrow(cursor, "fileName");
            final int _cursorIndexOfMssg = getColumnIndexOrThrow(cursor, "mssg");
            final int _cursorIndexOfFileType = getColumnIndexOrThrow(cursor, "fileType");
            final int _cursorIndexOfCreatedName = getColumnIndexOrThrow(cursor, "createdName");
            final int _cursorIndexOfModifiedName = getColumnIndexOrThrow(cursor, "modifiedName");
            final int _cursorIndexOfAccuracy = getColumnIndexOrThrow(cursor, "accuracy");
            final int _cursorIndexOfProvider = getColumnIndexOrThrow(cursor, "provider");
            final int _cursorIndexOfLabelId = getColumnIndexOrThrow(cursor, "labelId");
            final int _cursorIndexOfLabelName = getColumnIndexOrThrow(cursor, "labelName");
            final int _cursorIndexOfParentId = getColumnIndexOrThrow(cursor, "parentId");
            final int _cursorIndexOfParentName = getColumnIndexOrThrow(cursor, "parentName");
            final int _cursorIndexOfProspectId = getColumnIndexOrThrow(cursor, "prospectId");
            final int _cursorIndexOfIsGeoTag = getColumnIndexOrThrow(cursor, "isGeoTag");
            final int _cursorIndexOfLeadType = getColumnIndexOrThrow(cursor, "leadType");
            final int _cursorIndexOfAmount = getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfDistance = getColumnIndexOrThrow(cursor, "distance");
            final int _cursorIndexOfPromiseToPayDate = getColumnIndexOrThrow(cursor, "promiseToPayDate");
            final int _cursorIndexOfPromiseToPayAmt = getColumnIndexOrThrow(cursor, "promiseToPayAmt");
            final int _cursorIndexOfFollowupDate = getColumnIndexOrThrow(cursor, "followupDate");
            final int _cursorIndexOfExpectStage = getColumnIndexOrThrow(cursor, "expectStage");
            final int _cursorIndexOfExpectStageDate = getColumnIndexOrThrow(cursor, "expectStageDate");
            final int _cursorIndexOfCompanyType = getColumnIndexOrThrow(cursor, "companyType");
            final int _cursorIndexOfSolutionsOffered = getColumnIndexOrThrow(cursor, "solutionsOffered");
            final int _cursorIndexOfCustomDesc = getColumnIndexOrThrow(cursor, "customDesc");
            final int _cursorIndexOfLeadPriority = getColumnIndexOrThrow(cursor, "leadPriority");
            final int _cursorIndexOfManagementRemarks = getColumnIndexOrThrow(cursor, "managementRemarks");
            final int _cursorIndexOfUnitPrice = getColumnIndexOrThrow(cursor, "unitPrice");
            final int _cursorIndexOfProjectPrice = getColumnIndexOrThrow(cursor, "projectPrice");
            final int _cursorIndexOfProbabilityClosure = getColumnIndexOrThrow(cursor, "probabilityClosure");
            final int _cursorIndexOfUrgency = getColumnIndexOrThrow(cursor, "urgency");
            final int _cursorIndexOfLeadScore = getColumnIndexOrThrow(cursor, "leadScore");
            final int _cursorIndexOfLeadScoreAvg = getColumnIndexOrThrow(cursor, "leadScoreAvg");
            final int _cursorIndexOfEstStartLicences = getColumnIndexOrThrow(cursor, "estStartLicences");
            final int _cursorIndexOfExpcBillingStartTime = getColumnIndexOrThrow(cursor, "expcBillingStartTime");
            // The column is named potential_users, unlike the camel-case names around it. The name
            // here must match the table, not the Java field.
            final int _cursorIndexOfPotentialUsers = getColumnIndexOrThrow(cursor, "potential_users");
            final int _cursorIndexOfCustomsTimeline = getColumnIndexOrThrow(cursor, "customsTimeline");
            final int _cursorIndexOfIsRead = getColumnIndexOrThrow(cursor, "isRead");
            final int _cursorIndexOfIsSelected = getColumnIndexOrThrow(cursor, "isSelected");
            // The list is sized to the cursor's row count, which is the size of the page being
            // loaded.
            final List<LeadListT> _result = new ArrayList<LeadListT>(cursor.getCount());
            // moveToNext starts before the first row, so every row of the page is converted
            // exactly once. An empty page returns an empty list.
            while(cursor.moveToNext()) {
              final LeadListT _item;
              _item = new LeadListT();
              final Integer _tmp;
              // _id is the only boxed number read here. A NULL id stays null instead of becoming
              // 0, so entities without a stored id can be told apart.
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmp = null;
              } else {
                _tmp = cursor.getInt(_cursorIndexOfId);
              }
              _item.set_id(_tmp);
              final String _tmpLeadId;
              if (cursor.isNull(_cursorIndexOfLeadId)) {
                _tmpLeadId = null;
              } else {
                _tmpLeadId = cursor.getString(_cursorIndexOfLeadId);
              }
              _item.setLeadId(_tmpLeadId);
              final int _tmpCustType;
              // Primitive columns are read without a NULL check. The Android SQLite cursor returns
              // 0 for a NULL read through getInt, getLong or getDouble, so a missing value shows
              // up as 0 (or 0.0), not null.
              _tmpCustType = cursor.getInt(_cursorIndexOfCustType);
              _item.setCustType(_tmpCustType);
              final String _tmpUsers;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmpUsers = null;
              } else {
                _tmpUsers = cursor.getString(_cursorIndexOfUsers);
              }
              // users is stored as one text value and turned into a list by StringListConverter.
              // This stored text is what the LIKE filter in the query searches. A NULL column is
              // passed to the converter as null.
              _item.setUsers(StringListConverter.toStringList(_tmpUsers));
              final int _tmpIsSync;
              _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
              _item.setIsSync(_tmpIsSync);
              final int _tmpStageApproved;
              _tmpStageApproved = cursor.getInt(_cursorIndexOfStageApproved);
              _item.setStageApproved(_tmpStageApproved);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpOwnerUserId;
              if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                _tmpOwnerUserId = null;
              } else {
                _tmpOwnerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
              }
              _item.setOwnerUserId(_tmpOwnerUserId);
              // createdDate and lastUpdateTime are read as longs. lastUpdateTime is the sort key
              // of the query above, so its stored form decides the order of the pages.
              final long _tmpCreatedDate;
              _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
              _item.setCreatedDate(_tmpCreatedDate);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final String _tmpServerLatestTime;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmpServerLatestTime = null;
              } else {
                _tmpServerLatestTime = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // serverLatestTime is stored as text and turned into a date by DateConverters. A
              // NULL column reaches the converter as null.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmpServerLatestTime));
              final String _tmpLeadContacts;
              if (cursor.isNull(_cursorIndexOfLeadContacts)) {
                _tmpLeadContacts = null;
              } else {
                _tmpLeadContacts = cursor.getString(_cursorIndexOfLeadContacts);
              }
              // leadContacts is one serialized text column that LeadContactConverter expands into
              // a list. A NULL column reaches the converter as null.
              _item.setLeadContacts(LeadContactConverter.toLeadList(_tmpLeadContacts));
              final int _tmpPcvcStatus;
              _tmpPcvcStatus = cursor.getInt(_cursorIndexOfPcvcStatus);
              _item.setPcvcStatus(_tmpPcvcStatus);
              final int _tmpMerStatus;
              _tmpMerStatus = cursor.getInt(_cursorIndexOfMerStatus);
              _item.setMerStatus(_tmpMerStatus);
              final String _tmpApplicationId;
              if (cursor.isNull(_cursorIndexOfApplicationId)) {
                _tmpApplicationId = null;
              } else {
                _tmpApplicationId = cursor.getString(_cursorIndexOfApplicationId);
              }
              _item.setApplicationId(_tmpApplicationId);
              final String _tmpPolicyId;
              if (cursor.isNull(_cursorIndexOfPolicyId)) {
                _tmpPolicyId = null;
              } else {
                _tmpPolicyId = cursor.getString(_cursorIndexOfPolicyId);
              }
              _item.setPolicyId(_tmpPolicyId);
              final String _tmpPcvcSummary;
              if (cursor.isNull(_cursorIndexOfPcvcSummary)) {
                _tmpPcvcSummary = null;
              } else {
                _tmpPcvcSummary = cursor.getString(_cursorIndexOfPcvcSummary);
              }
              _item.setPcvcSummary(_tmpPcvcSummary);
              final String _tmpMerSummary;
              if (cursor.isNull(_cursorIndexOfMerSummary)) {
                _tmpMerSummary = null;
              } else {
                _tmpMerSummary = cursor.getString(_cursorIndexOfMerSummary);
              }
              _item.setMerSummary(_tmpMerSummary);
              final String _tmpEpiID;
              if (cursor.isNull(_cursorIndexOfEpiID)) {
                _tmpEpiID = null;
              } else {
                _tmpEpiID = cursor.getString(_cursorIndexOfEpiID);
              }
              _item.setEpiID(_tmpEpiID);
              final String _tmpDesignation;
              if (cursor.isNull(_cursorIndexOfDesignation)) {
                _tmpDesignation = null;
              } else {
                _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
              }
              _item.setDesignation(_tmpDesignation);
              // isCustomer is read as a string. The query keeps only rows where it equals 'E', so
              // every row in this list carries that value.
              final String _tmpIsCustomer;
              if (cursor.isNull(_cursorIndexOfIsCustomer)) {
                _tmpIsCustomer = null;
              } else {
                _tmpIsCustomer = cursor.getString(_cursorIndexOfIsCustomer);
              }
              _item.setIsCustomer(_tmpIsCustomer);
              final String _tmpFbLeadId;
              if (cursor.isNull(_cursorIndexOfFbLeadId)) {
                _tmpFbLeadId = null;
              } else {
                _tmpFbLeadId = cursor.getString(_cursorIndexOfFbLeadId);
              }
              _item.setFbLeadId(_tmpFbLeadId);
              final String _tmpPoolCreator;
              if (cursor.isNull(_cursorIndexOfPoolCreator)) {
                _tmpPoolCreator = null;
              } else {
                _tmpPoolCreator = cursor.getString(_cursorIndexOfPoolCreator);
              }
              _item.setPoolCreator(_tmpPoolCreator);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpProjectId;
              if (cursor.isNull(_cursorIndexOfProjectId)) {
                _tmpProjectId = null;
              } else {
                _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
              }
              _item.setProjectId(_tmpProjectId);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpMobileNumber;
              if (cursor.isNull(_cursorIndexOfMobileNumber)) {
                _tmpMobileNumber = null;
              } else {
                _tmpMobileNumber = cursor.getString(_cursorIndexOfMobileNumber);
              }
              _item.setMobileNumber(_tmpMobileNumber);
              final String _tmpAltNumber;
              if (cursor.isNull(_cursorIndexOfAltNumber)) {
                _tmpAltNumber = null;
              } else {
                _tmpAltNumber = cursor.getString(_cursorIndexOfAltNumber);
              }
              _item.setAltNumber(_tmpAltNumber);
              final String _tmpAddress;
              if (cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = cursor.getString(_cursorIndexOfAddress);
              }
              _item.setAddress(_tmpAddress);
              // leadStageId is read as a string. It is the column the IN filter tests against the
              // bound integer stage ids.
              final String _tmpLeadStageId;
              if (cursor.isNull(_cursorIndexOfLeadStageId)) {
                _tmpLeadStageId = null;
              } else {
                _tmpLeadStageId = cursor.getString(_cursorIndexOfLeadStageId);
              }
              _item.setLeadStageId(_tmpLeadStageId);
              final String _tmpLeadSource;
              if (cursor.isNull(_cursorIndexOfLeadSource)) {
                _tmpLeadSource = null;
              } else {
                _tmpLeadSource = cursor.getString(_cursorIndexOfLeadSource);
              }
              _item.setLeadSource(_tmpLeadSource);
              final String _tmpAppointmentDate;
              if (cursor.isNull(_cursorIndexOfAppointmentDate)) {
                _tmpAppointmentDate = null;
              } else {
                _tmpAppointmentDate = cursor.getString(_cursorIndexOfAppointmentDate);
              }
              _item.setAppointmentDate(_tmpAppointmentDate);
              final String _tmpCompanyName;
              if (cursor.isNull(_cursorIndexOfCompanyName)) {
                _tmpCompanyName = null;
              } else {
                _tmpCompanyName = cursor.getString(_cursorIndexOfCompanyName);
              }
              _item.setCompanyName(_tmpCompanyName);
              final String _tmpEmail;
              if (cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = cursor.getString(_cursorIndexOfEmail);
              }
              _item.setEmail(_tmpEmail);
              // Latitude and longitude are kept as strings here, not numbers. Any arithmetic on
              // them needs parsing by the caller.
              final String _tmpLat;
              if (cursor.isNull(_cursorIndexOfLat)) {
                _tmpLat = null;
              } else {
                _tmpLat = cursor.getString(_cursorIndexOfLat);
              }
              _item.setLat(_tmpLat);
              final String _tmpLon;
              if (cursor.isNull(_cursorIndexOfLon)) {
                _tmpLon = null;
              } else {
                _tmpLon = cursor.getString(_cursorIndexOfLon);
              }
              _item.setLon(_tmpLon);
              final String _tmpLeadData;
              if (cursor.isNull(_cursorIndexOfLeadData)) {
                _tmpLeadData = null;
              } else {
                _tmpLeadData = cursor.getString(_cursorIndexOfLeadData);
              }
              _item.setLeadData(_tmpLeadData);
              // status is read back as a string, although the query selects rows with status = 1.
              // The numeric test in SQL and the string field on the entity refer to the same
              // column.
              final String _tmpStatus;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              }
              _item.setStatus(_tmpStatus);
              final String _tmpRemarks;
              if (cursor.isNull(_cursorIndexOfRemarks)) {
                _tmpRemarks = null;
              } else {
                _tmpRemarks = cursor.getString(_cursorIndexOfRemarks);
              }
              _item.setRemarks(_tmpRemarks);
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
              final String _tmpMssg;
              if (cursor.isNull(_cursorIndexOfMssg)) {
                _tmpMssg = null;
              } else {
                _tmpMssg = cursor.getString(_cursorIndexOfMssg);
              }
              _item.setMssg(_tmpMssg);
              final int _tmpFileType;
              _tmpFileType = cursor.getInt(_cursorIndexOfFileType);
              _item.setFileType(_tmpFileType);
              final String _tmpCreatedName;
              if (cursor.isNull(_cursorIndexOfCreatedName)) {
                _tmpCreatedName = null;
              } else {
                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
              }
              _item.setCreatedName(_tmpCreatedName);
              final String _tmpModifiedName;
              if (cursor.isNull(_cursorIndexOfModifiedName)) {
                _tmpModifiedName = null;
              } else {
                _tmpModifiedName = cursor.getString(_cursorIndexOfModifiedName);
              }
              _item.setModifiedName(_tmpModifiedName);
              final String _tmpAccuracy;
              if (cursor.isNull(_cursorIndexOfAccuracy)) {
                _tmpAccuracy = null;
              } else {
                _tmpAccuracy = cursor.getString(_cursorIndexOfAccuracy);
              }
              _item.setAccuracy(_tmpAccuracy);
              final String _tmpProvider;
              if (cursor.isNull(_cursorIndexOfProvider)) {
                _tmpProvider = null;
              } else {
                _tmpProvider = cursor.getString(_cursorIndexOfProvider);
              }
              _item.setProvider(_tmpProvider);
              final String _tmpLabelId;
              if (cursor.isNull(_cursorIndexOfLabelId)) {
                _tmpLabelId = null;
              } else {
                _tmpLabelId = cursor.getString(_cursorIndexOfLabelId);
              }
              _item.setLabelId(_tmpLabelId);
              final String _tmpLabelName;
              if (cursor.isNull(_cursorIndexOfLabelName)) {
                _tmpLabelName = null;
              } else {
                _tmpLabelName = cursor.getString(_cursorIndexOfLabelName);
              }
              _item.setLabelName(_tmpLabelName);
              final String _tmpParentId;
              if (cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = cursor.getString(_cursorIndexOfParentId);
              }
              _item.setParentId(_tmpParentId);
              final String _tmpParentName;
              if (cursor.isNull(_cursorIndexOfParentName)) {
                _tmpParentName = null;
              } else {
                _tmpParentName = cursor.getString(_cursorIndexOfParentName);
              }
              _item.setParentName(_tmpParentName);
              final String _tmpProspectId;
              if (cursor.isNull(_cursorIndexOfProspectId)) {
                _tmpProspectId = null;
              } else {
                _tmpProspectId = cursor.getString(_cursorIndexOfProspectId);
              }
              _item.setProspectId(_tmpProspectId);
              final int _tmpIsGeoTag;
              _tmpIsGeoTag = cursor.getInt(_cursorIndexOfIsGeoTag);
              _item.setIsGeoTag(_tmpIsGeoTag);
              final int _tmpLeadType;
              _tmpLeadType = cursor.getInt(_cursorIndexOfLeadType);
              _item.setLeadType(_tmpLeadType);
              final int _tmpAmount;
              _tmpAmount = cursor.getInt(_cursorIndexOfAmount);
              _item.setAmount(_tmpAmount);
              // distance is the only floating-point column read here. A NULL value becomes 0.0
              // under the cursor rule above.
              final double _tmpDistance;
              _tmpDistance = cursor.getDouble(_cursorIndexOfDistance);
              _item.setDistance(_tmpDistance);
              final String _tmpPromiseToPayDate;
              if (cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                _tmpPromiseToPayDate = null;
              } else {
                _tmpPromiseToPayDate = cursor.getString(_cursorIndexOfPromiseToPayDate);
              }
              _item.setPromiseToPayDate(_tmpPromiseToPayDate);
              final String _tmpPromiseToPayAmt;
              if (cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                _tmpPromiseToPayAmt = null;
              } else {
                _tmpPromiseToPayAmt = cursor.getString(_cursorIndexOfPromiseToPayAmt);
              }
              _item.setPromiseToPayAmt(_tmpPromiseToPayAmt);
              final String _tmpFollowupDate;
              if (cursor.isNull(_cursorIndexOfFollowupDate)) {
                _tmpFollowupDate = null;
              } else {
                _tmpFollowupDate = cursor.getString(_cursorIndexOfFollowupDate);
              }
              _item.setFollowupDate(_tmpFollowupDate);
              final String _tmpExpectStage;
              if (cursor.isNull(_cursorIndexOfExpectStage)) {
                _tmpExpectStage = null;
              } else {
                _tmpExpectStage = cursor.getString(_cursorIndexOfExpectStage);
              }
              _item.setExpectStage(_tmpExpectStage);
              final String _tmpExpectStageDate;
              if (cursor.isNull(_cursorIndexOfExpectStageDate)) {
                _tmpExpectStageDate = null;
              } else {
                _tmpExpectStageDate = cursor.getString(_cursorIndexOfExpectStageDate);
              }
              _item.setExpectStageDate(_tmpExpectStageDate);
              final String _tmpCompanyType;
              if (cursor.isNull(_cursorIndexOfCompanyType)) {
                _tmpCompanyType = null;
              } else {
                _tmpCompanyType = cursor.getString(_cursorIndexOfCompanyType);
              }
              _item.setCompanyType(_tmpCompanyType);
              final String _tmpSolutionsOffered;
              if (cursor.isNull(_cursorIndexOfSolutionsOffered)) {
                _tmpSolutionsOffered = null;
              } else {
                _tmpSolutionsOffered = cursor.getString(_cursorIndexOfSolutionsOffered);
              }
              _item.setSolutionsOffered(_tmpSolutionsOffered);
              final String _tmpCustomDesc;
              if (cursor.isNull(_cursorIndexOfCustomDesc)) {
                _tmpCustomDesc = null;
              } else {
                _tmpCustomDesc = cursor.getString(_cursorIndexOfCustomDesc);
              }
              _item.setCustomDesc(_tmpCustomDesc);
              final String _tmpLeadPriority;
              if (cursor.isNull(_cursorIndexOfLeadPriority)) {
                _tmpLeadPriority = null;
              } else {
                _tmpLeadPriority = cursor.getString(_cursorIndexOfLeadPriority);
              }
              _item.setLeadPriority(_tmpLeadPriority);
              final String _tmpManagementRemarks;
              if (cursor.isNull(_cursorIndexOfManagementRemarks)) {
                _tmpManagementRemarks = null;
              } else {
                _tmpManagementRemarks = cursor.getString(_cursorIndexOfManagementRemarks);
              }
              _item.setManagementRemarks(_tmpManagementRemarks);
              // Prices, scores and probability are read as strings, so their stored text is passed
              // through without numeric conversion.
              final String _tmpUnitPrice;
              if (cursor.isNull(_cursorIndexOfUnitPrice)) {
                _tmpUnitPrice = null;
              } else {
                _tmpUnitPrice = cursor.getString(_cursorIndexOfUnitPrice);
              }
              _item.setUnitPrice(_tmpUnitPrice);
              final String _tmpProjectPrice;
              if (cursor.isNull(_cursorIndexOfProjectPrice)) {
                _tmpProjectPrice = null;
              } else {
                _tmpProjectPrice = cursor.getString(_cursorIndexOfProjectPrice);
              }
              _item.setProjectPrice(_tmpProjectPrice);
              final String _tmpProbabilityClosure;
              if (cursor.isNull(_cursorIndexOfProbabilityClosure)) {
                _tmpProbabilityClosure = null;
              } else {
                _tmpProbabilityClosure = cursor.getString(_cursorIndexOfProbabilityClosure);
              }
              _item.setProbabilityClosure(_tmpProbabilityClosure);
              final String _tmpUrgency;
              if (cursor.isNull(_cursorIndexOfUrgency)) {
                _tmpUrgency = null;
              } else {
                _tmpUrgency = cursor.getString(_cursorIndexOfUrgency);
              }
              _item.setUrgency(_tmpUrgency);
              final String _tmpLeadScore;
              if (cursor.isNull(_cursorIndexOfLeadScore)) {
                _tmpLeadScore = null;
              } else {
                _tmpLeadScore = cursor.getString(_cursorIndexOfLeadScore);
              }
              _item.setLeadScore(_tmpLeadScore);
              final String _tmpLeadScoreAvg;
              if (cursor.isNull(_cursorIndexOfLeadScoreAvg)) {
                _tmpLeadScoreAvg = null;
              } else {
                _tmpLeadScoreAvg = cursor.getString(_cursorIndexOfLeadScoreAvg);
              }
              _item.setLeadScoreAvg(_tmpLeadScoreAvg);
              final int _tmpEstStartLicences;
              _tmpEstStartLicences = cursor.getInt(_cursorIndexOfEstStartLicences);
              _item.setEstStartLicences(_tmpEstStartLicences);
              final int _tmpExpcBillingStartTime;
              _tmpExpcBillingStartTime = cursor.getInt(_cursorIndexOfExpcBillingStartTime);
              _item.setExpcBillingStartTime(_tmpExpcBillingStartTime);
              final int _tmpPotential_users;
              _tmpPotential_users = cursor.getInt(_cursorIndexOfPotentialUsers);
              _item.setPotential_users(_tmpPotential_users);
              final int _tmpCustomsTimeline;
              _tmpCustomsTimeline = cursor.getInt(_cursorIndexOfCustomsTimeline);
              _item.setCustomsTimeline(_tmpCustomsTimeline);
              final int _tmpIsRead;
              _tmpIsRead = cursor.getInt(_cursorIndexOfIsRead);
              _item.setIsRead(_tmpIsRead);
              // isSelected is stored as an integer and mapped to a boolean. Any nonzero value is
              // true, and 0 or NULL is false.
              final boolean _tmpIsSelected;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsSelected);
              _tmpIsSelected = _tmp_1 != 0;
              // The setter is setSelected, not setIsSelected, so the Java property name differs
              // from the column name isSelected.
              _item.setSelected(_tmpIsSelected);
              // Rows are added in cursor order, which keeps the lastUpdateTime ascending order
              // from the SQL.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, LeadListT> getByLabelId(String label) {
    // Only rows with status 1, isCustomer 'E' and the given labelId are returned, newest
    // lastUpdateTime first. Pages are cut by LIMIT and OFFSET over this order, so rows that share
    // a lastUpdateTime can move between pages when the table changes.
    final String _sql = "SELECT * " + " FROM syvanor_list WHERE status =1 AND isCustomer ='E' AND labelId =? ORDER BY lastUpdateTime DESC ";
    // The statement is built and bound once, here, and every data source this factory creates
    // reuses it. The label cannot be changed without calling getByLabelId again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null label binds SQL NULL, and "labelId = NULL" is never true in SQLite, so a null label
    // always gives an empty list rather than the rows with no label.
    if (label == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, label);
    }
    // Paging calls create() again each time the current source is invalidated. Each new source
    // runs the same bound query from the start.
    return new DataSource.Factory<Integer, LeadListT>() {
      @Override
      public LimitOffsetDataSource<LeadListT> create() {
        // The table name passed last is the one that is watched. Any write to syvanor_list
        // invalidates the source and makes paging reload, so an update or delete shows up in the
        // list.
        return new LimitOffsetDataSource<LeadListT>(LeadListDaoImpl.getDatabase(LeadListDaoImpl.this), _statement, false, true, "syvanor_list") {
          @Override
          public List<LeadListT> convertRows(Cursor cursor) {
            // Column positions are looked up by name once per page, not once per row. A missing
            // column throws here, so each name must match the table exactly, including the
            // snake-case "potential_users".
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "leadId");
            final int _cursorIndexOfCustType = CursorUtil.getColumnIndexOrThrow(cursor, "custType");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
            final int _cursorIndexOfStageApproved = CursorUtil.getColumnIndexOrThrow(cursor, "stageApproved");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            final int _cursorIndexOfLeadContacts = CursorUtil.getColumnIndexOrThrow(cursor, "leadContacts");
            final int _cursorIndexOfPcvcStatus = CursorUtil.getColumnIndexOrThrow(cursor, "pcvcStatus");
            final int _cursorIndexOfMerStatus = CursorUtil.getColumnIndexOrThrow(cursor, "merStatus");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(cursor, "policyId");
            final int _cursorIndexOfPcvcSummary = CursorUtil.getColumnIndexOrThrow(cursor, "pcvcSummary");
            final int _cursorIndexOfMerSummary = CursorUtil.getColumnIndexOrThrow(cursor, "merSummary");
            final int _cursorIndexOfEpiID = CursorUtil.getColumnIndexOrThrow(cursor, "epiID");
            final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(cursor, "designation");
            final int _cursorIndexOfIsCustomer = CursorUtil.getColumnIndexOrThrow(cursor, "isCustomer");
            final int _cursorIndexOfFbLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "fbLeadId");
            final int _cursorIndexOfPoolCreator = CursorUtil.getColumnIndexOrThrow(cursor, "poolCreator");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(cursor, "mobileNumber");
            final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(cursor, "altNumber");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(cursor, "leadStageId");
            final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(cursor, "leadSource");
            final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(cursor, "appointmentDate");
            final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(cursor, "companyName");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
            final int _cursorIndexOfLeadData = CursorUtil.getColumnIndexOrThrow(cursor, "leadData");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "remarks");
            final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(cursor, "remoteFile");
            final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(cursor, "localFile");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(cursor, "mssg");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
            final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
            final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedName");
            final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(cursor, "accuracy");
            final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
            final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(cursor, "labelId");
            final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(cursor, "labelName");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(cursor, "parentName");
            final int _cursorIndexOfProspectId = CursorUtil.getColumnIndexOrThrow(cursor, "prospectId");
            final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(cursor, "isGeoTag");
            final int _cursorIndexOfLeadType = CursorUtil.getColumnIndexOrThrow(cursor, "leadType");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
            final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayDate");
            final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayAmt");
            final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(cursor, "followupDate");
            final int _cursorIndexOfExpectStage = CursorUtil.getColumnIndexOrThrow(cursor, "expectStage");
            final int _cursorIndexOfExpectStageDate = CursorUtil.getColumnIndexOrThrow(cursor, "expectStageDate");
            final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(cursor, "companyType");
            final int _cursorIndexOfSolutionsOffered = CursorUtil.getColumnIndexOrThrow(cursor, "solutionsOffered");
            final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(cursor, "customDesc");
            final int _cursorIndexOfLeadPriority = CursorUtil.getColumnIndexOrThrow(cursor, "leadPriority");
            final int _cursorIndexOfManagementRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "managementRemarks");
            final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(cursor, "unitPrice");
            final int _cursorIndexOfProjectPrice = CursorUtil.getColumnIndexOrThrow(cursor, "projectPrice");
            final int _cursorIndexOfProbabilityClosure = CursorUtil.getColumnIndexOrThrow(cursor, "probabilityClosure");
            final int _cursorIndexOfUrgency = CursorUtil.getColumnIndexOrThrow(cursor, "urgency");
            final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(cursor, "leadScore");
            final int _cursorIndexOfLeadScoreAvg = CursorUtil.getColumnIndexOrThrow(cursor, "leadScoreAvg");
            final int _cursorIndexOfEstStartLicences = CursorUtil.getColumnIndexOrThrow(cursor, "estStartLicences");
            final int _cursorIndexOfExpcBillingStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "expcBillingStartTime");
            final int _cursorIndexOfPotentialUsers = CursorUtil.getColumnIndexOrThrow(cursor, "potential_users");
            final int _cursorIndexOfCustomsTimeline = CursorUtil.getColumnIndexOrThrow(cursor, "customsTimeline");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
            // The list is sized to the rows in this page's cursor, which is at most one page and
            // not the whole result.
            final List<LeadListT> _result = new ArrayList<LeadListT>(cursor.getCount());
            // The cursor starts before the first row, so an empty page leaves the loop at once and
            // returns an empty list.
            while(cursor.moveToNext()) {
              final LeadListT _item;
              _item = new LeadListT();
              final Integer _tmp;
              // _id is read into an Integer so that a NULL stays null and does not become 0.
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmp = null;
              } else {
                _tmp = cursor.getInt(_cursorIndexOfId);
              }
              _item.set_id(_tmp);
              final String _tmpLeadId;
              if (cursor.isNull(_cursorIndexOfLeadId)) {
                _tmpLeadId = null;
              } else {
                _tmpLeadId = cursor.getString(_cursorIndexOfLeadId);
              }
              _item.setLeadId(_tmpLeadId);
              final int _tmpCustType;
              // Int, long and double columns are read with no null check, so a NULL in any of them
              // arrives as 0 or 0.0 and cannot be told apart from a stored zero. This applies to
              // custType, isSync, stageApproved, the dates, the statuses, amount, distance and the
              // counters below.
              _tmpCustType = cursor.getInt(_cursorIndexOfCustType);
              _item.setCustType(_tmpCustType);
              final List<String> _tmpUsers;
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfUsers);
              }
              // The converter gets null when the column is NULL, so an absent list and a stored
              // empty list reach it differently.
              _tmpUsers = StringListConverter.toStringList(_tmp_1);
              _item.setUsers(_tmpUsers);
              final int _tmpIsSync;
              _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
              _item.setIsSync(_tmpIsSync);
              final int _tmpStageApproved;
              _tmpStageApproved = cursor.getInt(_cursorIndexOfStageApproved);
              _item.setStageApproved(_tmpStageApproved);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpOwnerUserId;
              if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                _tmpOwnerUserId = null;
              } else {
                _tmpOwnerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
              }
              _item.setOwnerUserId(_tmpOwnerUserId);
              final long _tmpCreatedDate;
              // createdDate and lastUpdateTime are kept as long numbers. The sort order in the
              // query depends on lastUpdateTime, so both must be written in the same unit for the
              // ordering to hold.
              _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
              _item.setCreatedDate(_tmpCreatedDate);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final java.util.Date _tmpServerLatestTime;
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // serverLatestTime is stored as text and parsed by DateConverters. A NULL column
              // passes null to the parser.
              _tmpServerLatestTime = DateConverters.stringToDate(_tmp_2);
              _item.setServerLatestTime(_tmpServerLatestTime);
              final List<LeadContactInfoT> _tmpLeadContacts;
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfLeadContacts)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfLeadContacts);
              }
              // leadContacts is a single text column that LeadContactConverter turns into a list.
              // A NULL column passes null to the converter.
              _tmpLeadContacts = LeadContactConverter.toLeadList(_tmp_3);
              _item.setLeadContacts(_tmpLeadContacts);
              final int _tmpPcvcStatus;
              _tmpPcvcStatus = cursor.getInt(_cursorIndexOfPcvcStatus);
              _item.setPcvcStatus(_tmpPcvcStatus);
              final int _tmpMerStatus;
              _tmpMerStatus = cursor.getInt(_cursorIndexOfMerStatus);
              _item.setMerStatus(_tmpMerStatus);
              final String _tmpApplicationId;
              if (cursor.isNull(_cursorIndexOfApplicationId)) {
                _tmpApplicationId = null;
              } else {
                _tmpApplicationId = cursor.getString(_cursorIndexOfApplicationId);
              }
              _item.setApplicationId(_tmpApplicationId);
              final String _tmpPolicyId;
              if (cursor.isNull(_cursorIndexOfPolicyId)) {
                _tmpPolicyId = null;
              } else {
                _tmpPolicyId = cursor.getString(_cursorIndexOfPolicyId);
              }
              _item.setPolicyId(_tmpPolicyId);
              final String _tmpPcvcSummary;
              if (cursor.isNull(_cursorIndexOfPcvcSummary)) {
                _tmpPcvcSummary = null;
              } else {
                _tmpPcvcSummary = cursor.getString(_cursorIndexOfPcvcSummary);
              }
              _item.setPcvcSummary(_tmpPcvcSummary);
              final String _tmpMerSummary;
              if (cursor.isNull(_cursorIndexOfMerSummary)) {
                _tmpMerSummary = null;
              } else {
                _tmpMerSummary = cursor.getString(_cursorIndexOfMerSummary);
              }
              _item.setMerSummary(_tmpMerSummary);
              final String _tmpEpiID;
              if (cursor.isNull(_cursorIndexOfEpiID)) {
                _tmpEpiID = null;
              } else {
                _tmpEpiID = cursor.getString(_cursorIndexOfEpiID);
              }
              _item.setEpiID(_tmpEpiID);
              final String _tmpDesignation;
              if (cursor.isNull(_cursorIndexOfDesignation)) {
                _tmpDesignation = null;
              } else {
                _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
              }
              _item.setDesignation(_tmpDesignation);
              final String _tmpIsCustomer;
              if (cursor.isNull(_cursorIndexOfIsCustomer)) {
                _tmpIsCustomer = null;
              } else {
                _tmpIsCustomer = cursor.getString(_cursorIndexOfIsCustomer);
              }
              _item.setIsCustomer(_tmpIsCustomer);
              final String _tmpFbLeadId;
              if (cursor.isNull(_cursorIndexOfFbLeadId)) {
                _tmpFbLeadId = null;
              } else {
                _tmpFbLeadId = cursor.getString(_cursorIndexOfFbLeadId);
              }
              _item.setFbLeadId(_tmpFbLeadId);
              final String _tmpPoolCreator;
              if (cursor.isNull(_cursorIndexOfPoolCreator)) {
                _tmpPoolCreator = null;
              } else {
                _tmpPoolCreator = cursor.getString(_cursorIndexOfPoolCreator);
              }
              _item.setPoolCreator(_tmpPoolCreator);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpProjectId;
              if (cursor.isNull(_cursorIndexOfProjectId)) {
                _tmpProjectId = null;
              } else {
                _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
              }
              _item.setProjectId(_tmpProjectId);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpMobileNumber;
              if (cursor.isNull(_cursorIndexOfMobileNumber)) {
                _tmpMobileNumber = null;
              } else {
                _tmpMobileNumber = cursor.getString(_cursorIndexOfMobileNumber);
              }
              _item.setMobileNumber(_tmpMobileNumber);
              final String _tmpAltNumber;
              if (cursor.isNull(_cursorIndexOfAltNumber)) {
                _tmpAltNumber = null;
              } else {
                _tmpAltNumber = cursor.getString(_cursorIndexOfAltNumber);
              }
              _item.setAltNumber(_tmpAltNumber);
              final String _tmpAddress;
              if (cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = cursor.getString(_cursorIndexOfAddress);
              }
              _item.setAddress(_tmpAddress);
              final String _tmpLeadStageId;
              if (cursor.isNull(_cursorIndexOfLeadStageId)) {
                _tmpLeadStageId = null;
              } else {
                _tmpLeadStageId = cursor.getString(_cursorIndexOfLeadStageId);
              }
              _item.setLeadStageId(_tmpLeadStageId);
              final String _tmpLeadSource;
              if (cursor.isNull(_cursorIndexOfLeadSource)) {
                _tmpLeadSource = null;
              } else {
                _tmpLeadSource = cursor.getString(_cursorIndexOfLeadSource);
              }
              _item.setLeadSource(_tmpLeadSource);
              final String _tmpAppointmentDate;
              if (cursor.isNull(_cursorIndexOfAppointmentDate)) {
                _tmpAppointmentDate = null;
              } else {
                _tmpAppointmentDate = cursor.getString(_cursorIndexOfAppointmentDate);
              }
              _item.setAppointmentDate(_tmpAppointmentDate);
              final String _tmpCompanyName;
              if (cursor.isNull(_cursorIndexOfCompanyName)) {
                _tmpCompanyName = null;
              } else {
                _tmpCompanyName = cursor.getString(_cursorIndexOfCompanyName);
              }
              _item.setCompanyName(_tmpCompanyName);
              final String _tmpEmail;
              if (cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = cursor.getString(_cursorIndexOfEmail);
              }
              _item.setEmail(_tmpEmail);
              // lat and lon are stored and returned as strings, not numbers.
              final String _tmpLat;
              if (cursor.isNull(_cursorIndexOfLat)) {
                _tmpLat = null;
              } else {
                _tmpLat = cursor.getString(_cursorIndexOfLat);
              }
              _item.setLat(_tmpLat);
              final String _tmpLon;
              if (cursor.isNull(_cursorIndexOfLon)) {
                _tmpLon = null;
              } else {
                _tmpLon = cursor.getString(_cursorIndexOfLon);
              }
              _item.setLon(_tmpLon);
              final String _tmpLeadData;
              if (cursor.isNull(_cursorIndexOfLeadData)) {
                _tmpLeadData = null;
              } else {
                _tmpLeadData = cursor.getString(_cursorIndexOfLeadData);
              }
              _item.setLeadData(_tmpLeadData);
              // status is read back as a string, even though the query matches it against the
              // number 1.
              final String _tmpStatus;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              }
              _item.setStatus(_tmpStatus);
              final String _tmpRemarks;
              if (cursor.isNull(_cursorIndexOfRemarks)) {
                _tmpRemarks = null;
              } else {
                _tmpRemarks = cursor.getString(_cursorIndexOfRemarks);
              }
              _item.setRemarks(_tmpRemarks);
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
              final String _tmpMssg;
              if (cursor.isNull(_cursorIndexOfMssg)) {
                _tmpMssg = null;
              } else {
                _tmpMssg = cursor.getString(_cursorIndexOfMssg);
              }
              _item.setMssg(_tmpMssg);
              final int _tmpFileType;
              _tmpFileType = cursor.getInt(_cursorIndexOfFileType);
              _item.setFileType(_tmpFileType);
              final String _tmpCreatedName;
              if (cursor.isNull(_cursorIndexOfCreatedName)) {
                _tmpCreatedName = null;
              } else {
                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
              }
              _item.setCreatedName(_tmpCreatedName);
              final String _tmpModifiedName;
              if (cursor.isNull(_cursorIndexOfModifiedName)) {
                _tmpModifiedName = null;
              } else {
                _tmpModifiedName = cursor.getString(_cursorIndexOfModifiedName);
              }
              _item.setModifiedName(_tmpModifiedName);
              final String _tmpAccuracy;
              if (cursor.isNull(_cursorIndexOfAccuracy)) {
                _tmpAccuracy = null;
              } else {
                _tmpAccuracy = cursor.getString(_cursorIndexOfAccuracy);
              }
              _item.setAccuracy(_tmpAccuracy);
              final String _tmpProvider;
              if (cursor.isNull(_cursorIndexOfProvider)) {
                _tmpProvider = null;
              } else {
                _tmpProvider = cursor.getString(_cursorIndexOfProvider);
              }
              _item.setProvider(_tmpProvider);
              final String _tmpLabelId;
              if (cursor.isNull(_cursorIndexOfLabelId)) {
                _tmpLabelId = null;
              } else {
                _tmpLabelId = cursor.getString(_cursorIndexOfLabelId);
              }
              _item.setLabelId(_tmpLabelId);
              final String _tmpLabelName;
              if (cursor.isNull(_cursorIndexOfLabelName)) {
                _tmpLabelName = null;
              } else {
                _tmpLabelName = cursor.getString(_cursorIndexOfLabelName);
              }
              _item.setLabelName(_tmpLabelName);
              final String _tmpParentId;
              if (cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = cursor.getString(_cursorIndexOfParentId);
              }
              _item.setParentId(_tmpParentId);
              final String _tmpParentName;
              if (cursor.isNull(_cursorIndexOfParentName)) {
                _tmpParentName = null;
              } else {
                _tmpParentName = cursor.getString(_cursorIndexOfParentName);
              }
              _item.setParentName(_tmpParentName);
              final String _tmpProspectId;
              if (cursor.isNull(_cursorIndexOfProspectId)) {
                _tmpProspectId = null;
              } else {
                _tmpProspectId = cursor.getString(_cursorIndexOfProspectId);
              }
              _item.setProspectId(_tmpProspectId);
              final int _tmpIsGeoTag;
              _tmpIsGeoTag = cursor.getInt(_cursorIndexOfIsGeoTag);
              _item.setIsGeoTag(_tmpIsGeoTag);
              final int _tmpLeadType;
              _tmpLeadType = cursor.getInt(_cursorIndexOfLeadType);
              _item.setLeadType(_tmpLeadType);
              final int _tmpAmount;
              _tmpAmount = cursor.getInt(_cursorIndexOfAmount);
              _item.setAmount(_tmpAmount);
              final double _tmpDistance;
              _tmpDistance = cursor.getDouble(_cursorIndexOfDistance);
              _item.setDistance(_tmpDistance);
              final String _tmpPromiseToPayDate;
              if (cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                _tmpPromiseToPayDate = null;
              } else {
                _tmpPromiseToPayDate = cursor.getString(_cursorIndexOfPromiseToPayDate);
              }
              _item.setPromiseToPayDate(_tmpPromiseToPayDate);
              final String _tmpPromiseToPayAmt;
              if (cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                _tmpPromiseToPayAmt = null;
              } else {
                _tmpPromiseToPayAmt = cursor.getString(_cursorIndexOfPromiseToPayAmt);
              }
              _item.setPromiseToPayAmt(_tmpPromiseToPayAmt);
              final String _tmpFollowupDate;
              if (cursor.isNull(_cursorIndexOfFollowupDate)) {
                _tmpFollowupDate = null;
              } else {
                _tmpFollowupDate = cursor.getString(_cursorIndexOfFollowupDate);
              }
              _item.setFollowupDate(_tmpFollowupDate);
              final String _tmpExpectStage;
              if (cursor.isNull(_cursorIndexOfExpectStage)) {
                _tmpExpectStage = null;
              } else {
                _tmpExpectStage = cursor.getString(_cursorIndexOfExpectStage);
              }
              _item.setExpectStage(_tmpExpectStage);
              final String _tmpExpectStageDate;
              if (cursor.isNull(_cursorIndexOfExpectStageDate)) {
                _tmpExpectStageDate = null;
              } else {
                _tmpExpectStageDate = cursor.getString(_cursorIndexOfExpectStageDate);
              }
              _item.setExpectStageDate(_tmpExpectStageDate);
              final String _tmpCompanyType;
              if (cursor.isNull(_cursorIndexOfCompanyType)) {
                _tmpCompanyType = null;
              } else {
                _tmpCompanyType = cursor.getString(_cursorIndexOfCompanyType);
              }
              _item.setCompanyType(_tmpCompanyType);
              final String _tmpSolutionsOffered;
              if (cursor.isNull(_cursorIndexOfSolutionsOffered)) {
                _tmpSolutionsOffered = null;
              } else {
                _tmpSolutionsOffered = cursor.getString(_cursorIndexOfSolutionsOffered);
              }
              _item.setSolutionsOffered(_tmpSolutionsOffered);
              final String _tmpCustomDesc;
              if (cursor.isNull(_cursorIndexOfCustomDesc)) {
                _tmpCustomDesc = null;
              } else {
                _tmpCustomDesc = cursor.getString(_cursorIndexOfCustomDesc);
              }
              _item.setCustomDesc(_tmpCustomDesc);
              final String _tmpLeadPriority;
              if (cursor.isNull(_cursorIndexOfLeadPriority)) {
                _tmpLeadPriority = null;
              } else {
                _tmpLeadPriority = cursor.getString(_cursorIndexOfLeadPriority);
              }
              _item.setLeadPriority(_tmpLeadPriority);
              final String _tmpManagementRemarks;
              if (cursor.isNull(_cursorIndexOfManagementRemarks)) {
                _tmpManagementRemarks = null;
              } else {
                _tmpManagementRemarks = cursor.getString(_cursorIndexOfManagementRemarks);
              }
              _item.setManagementRemarks(_tmpManagementRemarks);
              final String _tmpUnitPrice;
              if (cursor.isNull(_cursorIndexOfUnitPrice)) {
                _tmpUnitPrice = null;
              } else {
                _tmpUnitPrice = cursor.getString(_cursorIndexOfUnitPrice);
              }
              _item.setUnitPrice(_tmpUnitPrice);
              final String _tmpProjectPrice;
              if (cursor.isNull(_cursorIndexOfProjectPrice)) {
                _tmpProjectPrice = null;
              } else {
                _tmpProjectPrice = cursor.getString(_cursorIndexOfProjectPrice);
              }
              _item.setProjectPrice(_tmpProjectPrice);
              final String _tmpProbabilityClosure;
              if (cursor.isNull(_cursorIndexOfProbabilityClosure)) {
                _tmpProbabilityClosure = null;
              } else {
                _tmpProbabilityClosure = cursor.getString(_cursorIndexOfProbabilityClosure);
              }
              _item.setProbabilityClosure(_tmpProbabilityClosure);
              final String _tmpUrgency;
              if (cursor.isNull(_cursorIndexOfUrgency)) {
                _tmpUrgency = null;
              } else {
                _tmpUrgency = cursor.getString(_cursorIndexOfUrgency);
              }
              _item.setUrgency(_tmpUrgency);
              final String _tmpLeadScore;
              if (cursor.isNull(_cursorIndexOfLeadScore)) {
                _tmpLeadScore = null;
              } else {
                _tmpLeadScore = cursor.getString(_cursorIndexOfLeadScore);
              }
              _item.setLeadScore(_tmpLeadScore);
              final String _tmpLeadScoreAvg;
              if (cursor.isNull(_cursorIndexOfLeadScoreAvg)) {
                _tmpLeadScoreAvg = null;
              } else {
                _tmpLeadScoreAvg = cursor.getString(_cursorIndexOfLeadScoreAvg);
              }
              _item.setLeadScoreAvg(_tmpLeadScoreAvg);
              final int _tmpEstStartLicences;
              _tmpEstStartLicences = cursor.getInt(_cursorIndexOfEstStartLicences);
              _item.setEstStartLicences(_tmpEstStartLicences);
              final int _tmpExpcBillingStartTime;
              _tmpExpcBillingStartTime = cursor.getInt(_cursorIndexOfExpcBillingStartTime);
              _item.setExpcBillingStartTime(_tmpExpcBillingStartTime);
              final int _tmpPotential_users;
              _tmpPotential_users = cursor.getInt(_cursorIndexOfPotentialUsers);
              _item.setPotential_users(_tmpPotential_users);
              final int _tmpCustomsTimeline;
              _tmpCustomsTimeline = cursor.getInt(_cursorIndexOfCustomsTimeline);
              _item.setCustomsTimeline(_tmpCustomsTimeline);
              final int _tmpIsRead;
              _tmpIsRead = cursor.getInt(_cursorIndexOfIsRead);
              _item.setIsRead(_tmpIsRead);
              // isSelected is stored as an int and read as a flag. Any nonzero value, such as 2,
              // becomes true, and only 0 or NULL becomes false.
              final boolean _tmpIsSelected;
              final int _tmp_5;
              _tmp_5 = cursor.getInt(_cursorIndexOfIsSelected);
              _tmpIsSelected = _tmp_5 != 0;
              _item.setSelected(_tmpIsSelected);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

    /**
     * This method returns a paging factory over one user's leads created inside a date range,
     * newest update first. Each page is a LIMIT/OFFSET slice of the same query.
     */
    @Override
    public DataSource.Factory<Integer, LeadListT> getUserLeadsByDateRange(final String userIds,
                                                                          long startDate,
                                                                          long endDate) {
        // Rows must match all three filters. First, userIds must appear anywhere inside the stored
        // users text, because the pattern is '%' + userIds + '%'. Second, status must equal 1.
        // Third, isCustomer must be exactly 'E'. An id that is contained in a longer id also
        // matches: "12" matches a users value holding "312".
        final String _sql = "SELECT *  FROM syvanor_list WHERE (users LIKE '%' || ? || '%' AND status =1 AND isCustomer ='E') AND createdDate BETWEEN (?) AND (?) ORDER BY lastUpdateTime DESC ";
        // The statement has three placeholders, bound by 1-based index in the order they appear in
        // the SQL: users pattern, start date, end date.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // When userIds is null, the LIKE pattern becomes NULL in SQL. The WHERE clause is then
        // never true, so the source pages no rows at all. It does not mean "all users".
        if (userIds == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userIds);
        }
        _argIndex = 2;
        // startDate fills the lower bound of BETWEEN, and endDate below fills the upper bound.
        // Swapping them yields an empty result rather than an error.
        _statement.bindLong(_argIndex, startDate);
        _argIndex = 3;
        _statement.bindLong(_argIndex, endDate);
        // The factory creates a new data source each time the previous one is invalidated.
        return new DataSource.Factory<Integer, LeadListT>() {
            @Override
            public LimitOffsetDataSource<LeadListT> create() {
                // The true flag registers an invalidation observer on "syvanor_list". Any write
                // to that table invalidates this source, and the paging library then calls
                // create() again. The false flag means pages are not loaded inside a transaction.
                // Between two page loads, other writes can shift the offsets.
                return new LimitOffsetDataSource<LeadListT>(database, _statement, false, true, "syvanor_list") {
                    @Override
                    public List<LeadListT> convertRows(Cursor cursor) {
                        // Each column is looked up by name, and a missing name throws instead of
                        // returning -1. The query uses SELECT *, so every column listed here must
                        // exist in syvanor_list. Renaming or dropping a column breaks this
                        // lookup at the first page load, not at compile time.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        final int _cursorIndexOfLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "leadId");
                        final int _cursorIndexOfCustType = CursorUtil.getColumnIndexOrThrow(cursor, "custType");
                        final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
                        final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
                        final int _cursorIndexOfStageApproved = CursorUtil.getColumnIndexOrThrow(cursor, "stageApproved");
                        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
                        final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
                        final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
                        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                        final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
                        final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
                        final int _cursorIndexOfLeadContacts = CursorUtil.getColumnIndexOrThrow(cursor, "leadContacts");
                        final int _cursorIndexOfPcvcStatus = CursorUtil.getColumnIndexOrThrow(cursor, "pcvcStatus");
                        final int _cursorIndexOfMerStatus = CursorUtil.getColumnIndexOrThrow(cursor, "merStatus");
                        final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
                        final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(cursor, "policyId");
                        final int _cursorIndexOfPcvcSummary = CursorUtil.getColumnIndexOrThrow(cursor, "pcvcSummary");
                        final int _cursorIndexOfMerSummary = CursorUtil.getColumnIndexOrThrow(cursor, "merSummary");
                        final int _cursorIndexOfEpiID = CursorUtil.getColumnIndexOrThrow(cursor, "epiID");
                        final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(cursor, "designation");
                        final int _cursorIndexOfIsCustomer = CursorUtil.getColumnIndexOrThrow(cursor, "isCustomer");
                        final int _cursorIndexOfFbLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "fbLeadId");
                        final int _cursorIndexOfPoolCreator = CursorUtil.getColumnIndexOrThrow(cursor, "poolCreator");
                        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(cursor, "mobileNumber");
                        final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(cursor, "altNumber");
                        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                        final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(cursor, "leadStageId");
                        final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(cursor, "leadSource");
                        final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(cursor, "appointmentDate");
                        final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(cursor, "companyName");
                        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                        final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
                        final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
                        final int _cursorIndexOfLeadData = CursorUtil.getColumnIndexOrThrow(cursor, "leadData");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "remarks");
                        final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(cursor, "remoteFile");
                        final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(cursor, "localFile");
                        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
                        final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(cursor, "mssg");
                        final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
                        final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
                        final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedName");
                        final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(cursor, "accuracy");
                        final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
                        final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(cursor, "labelId");
                        final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(cursor, "labelName");
                        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                        final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(cursor, "parentName");
                        final int _cursorIndexOfProspectId = CursorUtil.getColumnIndexOrThrow(cursor, "prospectId");
                        final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(cursor, "isGeoTag");
                        final int _cursorIndexOfLeadType = CursorUtil.getColumnIndexOrThrow(cursor, "leadType");
                        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
                        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
                        final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayDate");
                        final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayAmt");
                        final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(cursor, "followupDate");
                        final int _cursorIndexOfExpectStage = CursorUtil.getColumnIndexOrThrow(cursor, "expectStage");
                        final int _cursorIndexOfExpectStageDate = CursorUtil.getColumnIndexOrThrow(cursor, "expectStageDate");
                        final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(cursor, "companyType");
                        final int _cursorIndexOfSolutionsOffered = CursorUtil.getColumnIndexOrThrow(cursor, "solutionsOffered");
                        final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(cursor, "customDesc");
                        final int _cursorIndexOfLeadPriority = CursorUtil.getColumnIndexOrThrow(cursor, "leadPriority");
                        final int _cursorIndexOfManagementRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "managementRemarks");
                        final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(cursor, "unitPrice");
                        final int _cursorIndexOfProjectPrice = CursorUtil.getColumnIndexOrThrow(cursor, "projectPrice");
                        final int _cursorIndexOfProbabilityClosure = CursorUtil.getColumnIndexOrThrow(cursor, "probabilityClosure");
                        final int _cursorIndexOfUrgency = CursorUtil.getColumnIndexOrThrow(cursor, "urgency");
                        final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(cursor, "leadScore");
                        final int _cursorIndexOfLeadScoreAvg = CursorUtil.getColumnIndexOrThrow(cursor, "leadScoreAvg");
                        final int _cursorIndexOfEstStartLicences = CursorUtil.getColumnIndexOrThrow(cursor, "estStartLicences");
                        final int _cursorIndexOfExpcBillingStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "expcBillingStartTime");
                        // This column name is snake_case, unlike its neighbours. Its setter is
                        // setPotential_users. Keep both spellings as they are when editing this
                        // mapping.
                        final int _cursorIndexOfPotentialUsers = CursorUtil.getColumnIndexOrThrow(cursor, "potential_users");
                        final int _cursorIndexOfCustomsTimeline = CursorUtil.getColumnIndexOrThrow(cursor, "customsTimeline");
                        final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
                        final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
                        // The list is sized from the cursor's row count. The cursor passed in
                        // holds a single page, so this count is the page size, not the whole
                        // result.
                        final List<LeadListT> _result = new ArrayList<LeadListT>(cursor.getCount());
                        // Rows are added in cursor order, so the list keeps the ORDER BY
                        // lastUpdateTime DESC order within the page.
                        while (cursor.moveToNext()) {
                            final LeadListT _item;
                            _item = new LeadListT();
                            final Integer _tmp;
                            // _id is the one numeric column mapped to a boxed Integer. A NULL
                            // stays null on the entity instead of becoming 0.
                            if (cursor.isNull(_cursorIndexOfId)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getInt(_cursorIndexOfId);
                            }
                            // The entity is filled by setters, so the order of these calls does
                            // not affect the result. Each value depends only on its own column.
                            _item.set_id(_tmp);
                            final String _tmpLeadId;
                            if (cursor.isNull(_cursorIndexOfLeadId)) {
                                _tmpLeadId = null;
                            } else {
                                _tmpLeadId = cursor.getString(_cursorIndexOfLeadId);
                            }
                            // String columns keep NULL as null rather than an empty string.
                            // Callers must handle null for every text field set this way.
                            _item.setLeadId(_tmpLeadId);
                            final int _tmpCustType;
                            // The value is read as a primitive without a null check. For Android's
                            // SQLite cursor, a NULL here reads as 0, so a missing custType cannot
                            // be told apart from a stored 0. The same holds for every other int,
                            // long and double column below that has no isNull branch.
                            _tmpCustType = cursor.getInt(_cursorIndexOfCustType);
                            _item.setCustType(_tmpCustType);
                            final List<String> _tmpUsers;
                            final String _tmp_1;
                            if (cursor.isNull(_cursorIndexOfUsers)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getString(_cursorIndexOfUsers);
                            }
                            // StringListConverter may receive null when the users column is NULL.
                            // Whatever list form it returns for null is what the entity holds. The
                            // same stored text is what the LIKE filter above searches as a plain
                            // string.
                            _tmpUsers = StringListConverter.toStringList(_tmp_1);
                            _item.setUsers(_tmpUsers);
                            final int _tmpIsSync;
                            // isSync, like the other status-style ints, has no null check. A NULL
                            // column becomes 0.
                            _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
                            _item.setIsSync(_tmpIsSync);
                            final int _tmpStageApproved;
                            _tmpStageApproved = cursor.getInt(_cursorIndexOfStageApproved);
                            _item.setStageApproved(_tmpStageApproved);
                            final String _tmpCreatedBy;
                            if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                                _tmpCreatedBy = null;
                            } else {
                                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
                            }
                            _item.setCreatedBy(_tmpCreatedBy);
                            final String _tmpModifiedBy;
                            if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                                _tmpModifiedBy = null;
                            } else {
                                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
                            }
                            _item.setModifiedBy(_tmpModifiedBy);
                            final String _tmpOwnerUserId;
                            if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                                _tmpOwnerUserId = null;
                            } else {
                                _tmpOwnerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
                            }
                            _item.setOwnerUserId(_tmpOwnerUserId);
                            final long _tmpCreatedDate;
                            // createdDate is the column the BETWEEN range is applied to. startDate
                            // and endDate must use the same long units as this value, or the range
                            // will select the wrong rows.
                            _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
                            _item.setCreatedDate(_tmpCreatedDate);
                            final long _tmpLastUpdateTime;
                            // lastUpdateTime is the column the query sorts on, newest first.
                            _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
                            _item.setLastUpdateTime(_tmpLastUpdateTime);
                            final Date _tmpServerLatestTime;
                            final String _tmp_2;
                            if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getString(_cursorIndexOfServerLatestTime);
                            }
                            // serverLatestTime is stored as text and turned into a Date by
                            // DateConverters. The converter may be passed null when the column is
                            // NULL.
                            _tmpServerLatestTime = DateConverters.stringToDate(_tmp_2);
                            _item.setServerLatestTime(_tmpServerLatestTime);
                            final String _tmp_3;
                            if (cursor.isNull(_cursorIndexOfLeadContacts)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = cursor.getString(_cursorIndexOfLeadContacts);
                            }
                            // leadContacts is stored as text and rebuilt into a list by
                            // LeadContactConverter. A NULL column hands null to the converter.
                            _item.setLeadContacts(LeadContactConverter.toLeadList(_tmp_3));
                            final int _tmpPcvcStatus;
                            _tmpPcvcStatus = cursor.getInt(_cursorIndexOfPcvcStatus);
                            _item.setPcvcStatus(_tmpPcvcStatus);
                            final int _tmpMerStatus;
                            _tmpMerStatus = cursor.getInt(_cursorIndexOfMerStatus);
                            _item.setMerStatus(_tmpMerStatus);
                            final String _tmpApplicationId;
                            if (cursor.isNull(_cursorIndexOfApplicationId)) {
                                _tmpApplicationId = null;
                            } else {
                                _tmpApplicationId = cursor.getString(_cursorIndexOfApplicationId);
                            }
                            _item.setApplicationId(_tmpApplicationId);
                            final String _tmpPolicyId;
                            if (cursor.isNull(_cursorIndexOfPolicyId)) {
                                _tmpPolicyId = null;
                            } else {
                                _tmpPolicyId = cursor.getString(_cursorIndexOfPolicyId);
                            }
                            _item.setPolicyId(_tmpPolicyId);
                            final String _tmpPcvcSummary;
                            if (cursor.isNull(_cursorIndexOfPcvcSummary)) {
                                _tmpPcvcSummary = null;
                            } else {
                                _tmpPcvcSummary = cursor.getString(_cursorIndexOfPcvcSummary);
                            }
                            _item.setPcvcSummary(_tmpPcvcSummary);
                            final String _tmpMerSummary;
                            if (cursor.isNull(_cursorIndexOfMerSummary)) {
                                _tmpMerSummary = null;
                            } else {
                                _tmpMerSummary = cursor.getString(_cursorIndexOfMerSummary);
                            }
                            _item.setMerSummary(_tmpMerSummary);
                            final String _tmpEpiID;
                            if (cursor.isNull(_cursorIndexOfEpiID)) {
                                _tmpEpiID = null;
                            } else {
                                _tmpEpiID = cursor.getString(_cursorIndexOfEpiID);
                            }
                            _item.setEpiID(_tmpEpiID);
                            final String _tmpDesignation;
                            if (cursor.isNull(_cursorIndexOfDesignation)) {
                                _tmpDesignation = null;
                            } else {
                                _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
                            }
                            _item.setDesignation(_tmpDesignation);
                            final String _tmpIsCustomer;
                            if (cursor.isNull(_cursorIndexOfIsCustomer)) {
                                _tmpIsCustomer = null;
                            } else {
                                _tmpIsCustomer = cursor.getString(_cursorIndexOfIsCustomer);
                            }
                            // isCustomer is always 'E' for rows returned by this query, because
                            // the WHERE clause requires it.
                            _item.setIsCustomer(_tmpIsCustomer);
                            final String _tmpFbLeadId;
                            if (cursor.isNull(_cursorIndexOfFbLeadId)) {
                                _tmpFbLeadId = null;
                            } else {
                                _tmpFbLeadId = cursor.getString(_cursorIndexOfFbLeadId);
                            }
                            _item.setFbLeadId(_tmpFbLeadId);
                            final String _tmpPoolCreator;
                            if (cursor.isNull(_cursorIndexOfPoolCreator)) {
                                _tmpPoolCreator = null;
                            } else {
                                _tmpPoolCreator = cursor.getString(_cursorIndexOfPoolCreator);
                            }
                            _item.setPoolCreator(_tmpPoolCreator);
                            final String _tmpOwnerId;
                            if (cursor.isNull(_cursorIndexOfOwnerId)) {
                                _tmpOwnerId = null;
                            } else {
                                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
                            }
                            _item.setOwnerId(_tmpOwnerId);
                            final String _tmpProjectId;
                            if (cursor.isNull(_cursorIndexOfProjectId)) {
                                _tmpProjectId = null;
                            } else {
                                _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
                            }
                            _item.setProjectId(_tmpProjectId);
                            final String _tmpName;
                            if (cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = cursor.getString(_cursorIndexOfName);
                            }
                            _item.setName(_tmpName);
                            final String _tmpMobileNumber;
                            if (cursor.isNull(_cursorIndexOfMobileNumber)) {
                                _tmpMobileNumber = null;
                            } else {
                                _tmpMobileNumber = cursor.getString(_cursorIndexOfMobileNumber);
                            }
                            _item.setMobileNumber(_tmpMobileNumber);
                            final String _tmpAltNumber;
                            if (cursor.isNull(_cursorIndexOfAltNumber)) {
                                _tmpAltNumber = null;
                            } else {
                                _tmpAltNumber = cursor.getString(_cursorIndexOfAltNumber);
                            }
                            _item.setAltNumber(_tmpAltNumber);
                            final String _tmpAddress;
                            if (cursor.isNull(_cursorIndexOfAddress)) {
                                _tmpAddress = null;
                            } else {
                                _tmpAddress = cursor.getString(_cursorIndexOfAddress);
                            }
                            _item.setAddress(_tmpAddress);
                            final String _tmpLeadStageId;
                            if (cursor.isNull(_cursorIndexOfLeadStageId)) {
                                _tmpLeadStageId = null;
                            } else {
                                _tmpLeadStageId = cursor.getString(_cursorIndexOfLeadStageId);
                            }
                            _item.setLeadStageId(_tmpLeadStageId);
                            final String _tmpLeadSource;
                            if (cursor.isNull(_cursorIndexOfLeadSource)) {
                                _tmpLeadSource = null;
                            } else {
                                _tmpLeadSource = cursor.getString(_cursorIndexOfLeadSource);
                            }
                            _item.setLeadSource(_tmpLeadSource);
                            final String _tmpAppointmentDate;
                            if (cursor.isNull(_cursorIndexOfAppointmentDate)) {
                                _tmpAppointmentDate = null;
                            } else {
                                _tmpAppointmentDate = cursor.getString(_cursorIndexOfAppointmentDate);
                            }
                            _item.setAppointmentDate(_tmpAppointmentDate);
                            final String _tmpCompanyName;
                            if (cursor.isNull(_cursorIndexOfCompanyName)) {
                                _tmpCompanyName = null;
                            } else {
                                _tmpCompanyName = cursor.getString(_cursorIndexOfCompanyName);
                            }
                            _item.setCompanyName(_tmpCompanyName);
                            final String _tmpEmail;
                            if (cursor.isNull(_cursorIndexOfEmail)) {
                                _tmpEmail = null;
                            } else {
                                _tmpEmail = cursor.getString(_cursorIndexOfEmail);
                            }
                            _item.setEmail(_tmpEmail);
                            final String _tmpLat;
                            if (cursor.isNull(_cursorIndexOfLat)) {
                                _tmpLat = null;
                            } else {
                                _tmpLat = cursor.getString(_cursorIndexOfLat);
                            }
                            // lat and lon are kept as text, exactly as stored. No numeric parsing
                            // happens here, so malformed values pass through unchanged.
                            _item.setLat(_tmpLat);
                            final String _tmpLon;
                            if (cursor.isNull(_cursorIndexOfLon)) {
                                _tmpLon = null;
                            } else {
                                _tmpLon = cursor.getString(_cursorIndexOfLon);
                            }
                            _item.setLon(_tmpLon);
                            final String _tmpLeadData;
                            if (cursor.isNull(_cursorIndexOfLeadData)) {
                                _tmpLeadData = null;
                            } else {
                                _tmpLeadData = cursor.getString(_cursorIndexOfLeadData);
                            }
                            _item.setLeadData(_tmpLeadData);
                            final String _tmpStatus;
                            if (cursor.isNull(_cursorIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
                            }
                            // status is read back as a String, although the query compares it with
                            // the number 1. SQLite column affinity decides whether a stored "1"
                            // passes that filter.
                            _item.setStatus(_tmpStatus);
                            final String _tmpRemarks;
                            if (cursor.isNull(_cursorIndexOfRemarks)) {
                                _tmpRemarks = null;
                            } else {
                                _tmpRemarks = cursor.getString(_cursorIndexOfRemarks);
                            }
                            _item.setRemarks(_tmpRemarks);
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
                            final String _tmpMssg;
                            if (cursor.isNull(_cursorIndexOfMssg)) {
                                _tmpMssg = null;
                            } else {
                                _tmpMssg = cursor.getString(_cursorIndexOfMssg);
                            }
                            _item.setMssg(_tmpMssg);
                            final int _tmpFileType;
                            _tmpFileType = cursor.getInt(_cursorIndexOfFileType);
                            _item.setFileType(_tmpFileType);
                            final String _tmpCreatedName;
                            if (cursor.isNull(_cursorIndexOfCreatedName)) {
                                _tmpCreatedName = null;
                            } else {
                                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
                            }
                            _item.setCreatedName(_tmpCreatedName);
                            final String _tmpModifiedName;
                            if (cursor.isNull(_cursorIndexOfModifiedName)) {
                                _tmpModifiedName = null;
                            } else {
                                _tmpModifiedName = cursor.getString(_cursorIndexOfModifiedName);
                            }
                            _item.setModifiedName(_tmpModifiedName);
                            final String _tmpAccuracy;
                            if (cursor.isNull(_cursorIndexOfAccuracy)) {
                                _tmpAccuracy = null;
                            } else {
                                _tmpAccuracy = cursor.getString(_cursorIndexOfAccuracy);
                            }
                            _item.setAccuracy(_tmpAccuracy);
                            final String _tmpProvider;
                            if (cursor.isNull(_cursorIndexOfProvider)) {
                                _tmpProvider = null;
                            } else {
                                _tmpProvider = cursor.getString(_cursorIndexOfProvider);
                            }
                            _item.setProvider(_tmpProvider);
                            final String _tmpLabelId;
                            if (cursor.isNull(_cursorIndexOfLabelId)) {
                                _tmpLabelId = null;
                            } else {
                                _tmpLabelId = cursor.getString(_cursorIndexOfLabelId);
                            }
                            _item.setLabelId(_tmpLabelId);
                            final String _tmpLabelName;
                            if (cursor.isNull(_cursorIndexOfLabelName)) {
                                _tmpLabelName = null;
                            } else {
                                _tmpLabelName = cursor.getString(_cursorIndexOfLabelName);
                            }
                            _item.setLabelName(_tmpLabelName);
                            final String _tmpParentId;
                            if (cursor.isNull(_cursorIndexOfParentId)) {
                                _tmpParentId = null;
                            } else {
                                _tmpParentId = cursor.getString(_cursorIndexOfParentId);
                            }
                            _item.setParentId(_tmpParentId);
                            final String _tmpParentName;
                            if (cursor.isNull(_cursorIndexOfParentName)) {
                                _tmpParentName = null;
                            } else {
                                _tmpParentName = cursor.getString(_cursorIndexOfParentName);
                            }
                            _item.setParentName(_tmpParentName);
                            final String _tmpProspectId;
                            if (cursor.isNull(_cursorIndexOfProspectId)) {
                                _tmpProspectId = null;
                            } else {
                                _tmpProspectId = cursor.getString(_cursorIndexOfProspectId);
                            }
                            _item.setProspectId(_tmpProspectId);
                            final int _tmpIsGeoTag;
                            _tmpIsGeoTag = cursor.getInt(_cursorIndexOfIsGeoTag);
                            _item.setIsGeoTag(_tmpIsGeoTag);
                            final int _tmpLeadType;
                            _tmpLeadType = cursor.getInt(_cursorIndexOfLeadType);
                            _item.setLeadType(_tmpLeadType);
                            final int _tmpAmount;
                            // amount is read as an int. A stored value outside int range, or a
                            // fractional value, is converted by the cursor rather than kept as is.
                            _tmpAmount = cursor.getInt(_cursorIndexOfAmount);
                            _item.setAmount(_tmpAmount);
                            final double _tmpDistance;
                            // distance is a double, and a NULL column reads as 0.0. A stored zero
                            // distance and a missing distance look the same here.
                            _tmpDistance = cursor.getDouble(_cursorIndexOfDistance);
                            _item.setDistance(_tmpDistance);
                            final String _tmpPromiseToPayDate;
                            if (cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                                _tmpPromiseToPayDate = null;
                            } else {
                                _tmpPromiseToPayDate = cursor.getString(_cursorIndexOfPromiseToPayDate);
                            }
                            _item.setPromiseToPayDate(_tmpPromiseToPayDate);
                            final String _tmpPromiseToPayAmt;
                            if (cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                                _tmpPromiseToPayAmt = null;
                            } else {
                                _tmpPromiseToPayAmt = cursor.getString(_cursorIndexOfPromiseToPayAmt);
                            }
                            _item.setPromiseToPayAmt(_tmpPromiseToPayAmt);
                            final String _tmpFollowupDate;
                            if (cursor.isNull(_cursorIndexOfFollowupDate)) {
                                _tmpFollowupDate = null;
                            } else {
                                _tmpFollowupDate = cursor.getString(_cursorIndexOfFollowupDate);
                            }
                            _item.setFollowupDate(_tmpFollowupDate);
                            final String _tmpExpectStage;
                            if (cursor.isNull(_cursorIndexOfExpectStage)) {
                                _tmpExpectStage = null;
                            } else {
                                _tmpExpectStage = cursor.getString(_cursorIndexOfExpectStage);
                            }
                            _item.setExpectStage(_tmpExpectStage);
                            final String _tmpExpectStageDate;
                            if (cursor.isNull(_cursorIndexOfExpectStageDate)) {
                                _tmpExpectStageDate = null;
                            } else {
                                _tmpExpectStageDate = cursor.getString(_cursorIndexOfExpectStageDate);
                            }
                            _item.setExpectStageDate(_tmpExpectStageDate);
                            final String _tmpCompanyType;
                            if (cursor.isNull(_cursorIndexOfCompanyType)) {
                                _tmpCompanyType = null;
                            } else {
                                _tmpCompanyType = cursor.getString(_cursorIndexOfCompanyType);
                            }
                            _item.setCompanyType(_tmpCompanyType);
                            final String _tmpSolutionsOffered;
                            if (cursor.isNull(_cursorIndexOfSolutionsOffered)) {
                                _tmpSolutionsOffered = null;
                            } else {
                                _tmpSolutionsOffered = cursor.getString(_cursorIndexOfSolutionsOffered);
                            }
                            _item.setSolutionsOffered(_tmpSolutionsOffered);
                            final String _tmpCustomDesc;
                            if (cursor.isNull(_cursorIndexOfCustomDesc)) {
                                _tmpCustomDesc = null;
                            } else {
                                _tmpCustomDesc = cursor.getString(_cursorIndexOfCustomDesc);
                            }
                            _item.setCustomDesc(_tmpCustomDesc);
                            final String _tmpLeadPriority;
                            if (cursor.isNull(_cursorIndexOfLeadPriority)) {
                                _tmpLeadPriority = null;
                            } else {
                                _tmpLeadPriority = cursor.getString(_cursorIndexOfLeadPriority);
                            }
                            _item.setLeadPriority(_tmpLeadPriority);
                            final String _tmpManagementRemarks;
                            if (cursor.isNull(_cursorIndexOfManagementRemarks)) {
                                _tmpManagementRemarks = null;
                            } else {
                                _tmpManagementRemarks = cursor.getString(_cursorIndexOfManagementRemarks);
                            }
                            _item.setManagementRemarks(_tmpManagementRemarks);
                            final String _tmpUnitPrice;
                            if (cursor.isNull(_cursorIndexOfUnitPrice)) {
                                _tmpUnitPrice = null;
                            } else {
                                _tmpUnitPrice = cursor.getString(_cursorIndexOfUnitPrice);
                            }
                            _item.setUnitPrice(_tmpUnitPrice);
                            final String _tmpProjectPrice;
                            if (cursor.isNull(_cursorIndexOfProjectPrice)) {
                                _tmpProjectPrice = null;
                            } else {
                                _tmpProjectPrice = cursor.getString(_cursorIndexOfProjectPrice);
                            }
                            _item.setProjectPrice(_tmpProjectPrice);
                            final String _tmpProbabilityClosure;
                            if (cursor.isNull(_cursorIndexOfProbabilityClosure)) {
                                _tmpProbabilityClosure = null;
                            } else {
                                _tmpProbabilityClosure = cursor.getString(_cursorIndexOfProbabilityClosure);
                            }
                            _item.setProbabilityClosure(_tmpProbabilityClosure);
                            final String _tmpUrgency;
                            if (cursor.isNull(_cursorIndexOfUrgency)) {
                                _tmpUrgency = null;
                            } else {
                                _tmpUrgency = cursor.getString(_cursorIndexOfUrgency);
                            }
                            _item.setUrgency(_tmpUrgency);
                            final String _tmpLeadScore;
                            if (cursor.isNull(_cursorIndexOfLeadScore)) {
                                _tmpLeadScore = null;
                            } else {
                                _tmpLeadScore = cursor.getString(_cursorIndexOfLeadScore);
                            }
                            _item.setLeadScore(_tmpLeadScore);
                            final String _tmpLeadScoreAvg;
                            if (cursor.isNull(_cursorIndexOfLeadScoreAvg)) {
                                _tmpLeadScoreAvg = null;
                            } else {
                                _tmpLeadScoreAvg = cursor.getString(_cursorIndexOfLeadScoreAvg);
                            }
                            _item.setLeadScoreAvg(_tmpLeadScoreAvg);
                            final int _tmpEstStartLicences;
                            _tmpEstStartLicences = cursor.getInt(_cursorIndexOfEstStartLicences);
                            _item.setEstStartLicences(_tmpEstStartLicences);
                            final int _tmpExpcBillingStartTime;
                            // expcBillingStartTime is read with getInt, not getLong. A value
                            // stored beyond int range does not keep its full width.
                            _tmpExpcBillingStartTime = cursor.getInt(_cursorIndexOfExpcBillingStartTime);
                            _item.setExpcBillingStartTime(_tmpExpcBillingStartTime);
                            final int _tmpPotential_users;
                            _tmpPotential_users = cursor.getInt(_cursorIndexOfPotentialUsers);
                            _item.setPotential_users(_tmpPotential_users);
                            final int _tmpCustomsTimeline;
                            _tmpCustomsTimeline = cursor.getInt(_cursorIndexOfCustomsTimeline);
                            _item.setCustomsTimeline(_tmpCustomsTimeline);
                            final int _tmpIsRead;
                            _tmpIsRead = cursor.getInt(_cursorIndexOfIsRead);
                            _item.setIsRead(_tmpIsRead);
                            final boolean _tmpIsSelected;
                            final int _tmp_4;
                            _tmp_4 = cursor.getInt(_cursorIndexOfIsSelected);
                            // isSelected is stored as an integer flag. Any non-zero value, not
                            // only 1, maps to true. Zero and NULL both map to false.
                            _tmpIsSelected = _tmp_4 != 0;
                            _item.setSelected(_tmpIsSelected);
                            // Each row yields exactly one entity. An empty page produces an empty
                            // list, not null.
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

  @Override
  public DataSource.Factory<Integer, LeadListT> getUserLeadsByUpdateAsc(final String str) {
    // Matches rows whose users column contains the argument anywhere in its stored text, so a
    // value that is a substring of another stored value also matches. Only rows with status 1 and
    // isCustomer 'E' are returned, oldest lastUpdateTime first. LIKE in SQLite is case-insensitive
    // for ASCII letters, and '%' or '_' inside the argument act as wildcards, not literal
    // characters.
    final String _sql = "SELECT *  FROM syvanor_list WHERE users LIKE '%' || ? || '%' AND status =1 AND isCustomer ='E' ORDER BY lastUpdateTime ASC ";
    // One bind slot is reserved for the single '?' in the query. The statement is built once here
    // and shared by every data source this factory creates, so the bound argument stays fixed for
    // the factory's whole life.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. Concatenating NULL with '%' yields NULL, and LIKE NULL
    // is never true, so a null str returns no rows rather than all rows.
    if (str == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, str);
    }
    // Each create() call yields a new data source over the same statement. The paging library
    // calls it again after invalidation, so a fresh source re-runs the query against current table
    // contents.
    return new DataSource.Factory<Integer, LeadListT>() {
      @Override
      public LimitOffsetDataSource<LeadListT> create() {
        // The table name given here is the one watched for changes, so writes to syvanor_list
        // invalidate the current source and trigger a reload. If the query is changed to read from
        // other tables, they must be added here or their changes will not refresh the list. The
        // two boolean flags are passed straight to the library constructor and are kept as they
        // stand.
        return new LimitOffsetDataSource<LeadListT>(LeadListDaoImpl.getDatabase(LeadListDaoImpl.this),_statement, false, true,"syvanor_list") {
          @Override
          public List<LeadListT> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "leadId");
            final int _cursorIndexOfCustType = CursorUtil.getColumnIndexOrThrow(cursor, "custType");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
            final int _cursorIndexOfStageApproved = CursorUtil.getColumnIndexOrThrow(cursor, "stageApproved");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            final int _cursorIndexOfLeadContacts = CursorUtil.getColumnIndexOrThrow(cursor, "leadContacts");
            final int _cursorIndexOfPcvcStatus = CursorUtil.getColumnIndexOrThrow(cursor, "pcvcStatus");
            final int _cursorIndexOfMerStatus = CursorUtil.getColumnIndexOrThrow(cursor, "merStatus");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(cursor, "policyId");
            final int _cursorIndexOfPcvcSummary = CursorUtil.getColumnIndexOrThrow(cursor, "pcvcSummary");
            final int _cursorIndexOfMerSummary = CursorUtil.getColumnIndexOrThrow(cursor, "merSummary");
            final int _cursorIndexOfEpiID = CursorUtil.getColumnIndexOrThrow(cursor, "epiID");
            final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(cursor, "designation");
            final int _cursorIndexOfIsCustomer = CursorUtil.getColumnIndexOrThrow(cursor, "isCustomer");
            final int _cursorIndexOfFbLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "fbLeadId");
            final int _cursorIndexOfPoolCreator = CursorUtil.getColumnIndexOrThrow(cursor, "poolCreator");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(cursor, "mobileNumber");
            final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(cursor, "altNumber");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(cursor, "leadStageId");
            final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(cursor, "leadSource");
            final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(cursor, "appointmentDate");
            final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(cursor, "companyName");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
            final int _cursorIndexOfLeadData = CursorUtil.getColumnIndexOrThrow(cursor, "leadData");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "remarks");
            final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(cursor, "remoteFile");
            final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(cursor, "localFile");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(cursor, "mssg");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
            final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
            final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedName");
            final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(cursor, "accuracy");
            final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
            final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(cursor, "labelId");
            final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(cursor, "labelName");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(cursor, "parentName");
            final int _cursorIndexOfProspectId = CursorUtil.getColumnIndexOrThrow(cursor, "prospectId");
            final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(cursor, "isGeoTag");
            final int _cursorIndexOfLeadType = CursorUtil.getColumnIndexOrThrow(cursor, "leadType");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
            final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayDate");
            final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayAmt");
            final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(cursor, "followupDate");
            final int _cursorIndexOfExpectStage = CursorUtil.getColumnIndexOrThrow(cursor, "expectStage");
            final int _cursorIndexOfExpectStageDate = CursorUtil.getColumnIndexOrThrow(cursor, "expectStageDate");
            final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(cursor, "companyType");
            final int _cursorIndexOfSolutionsOffered = CursorUtil.getColumnIndexOrThrow(cursor, "solutionsOffered");
            final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(cursor, "customDesc");
            final int _cursorIndexOfLeadPriority = CursorUtil.getColumnIndexOrThrow(cursor, "leadPriority");
            final int _cursorIndexOfManagementRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "managementRemarks");
            final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(cursor, "unitPrice");
            final int _cursorIndexOfProjectPrice = CursorUtil.getColumnIndexOrThrow(cursor, "projectPrice");
            final int _cursorIndexOfProbabilityClosure = CursorUtil.getColumnIndexOrThrow(cursor, "probabilityClosure");
            final int _cursorIndexOfUrgency = CursorUtil.getColumnIndexOrThrow(cursor, "urgency");
            final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(cursor, "leadScore");
            final int _cursorIndexOfLeadScoreAvg = CursorUtil.getColumnIndexOrThrow(cursor, "leadScoreAvg");
            final int _cursorIndexOfEstStartLicences = CursorUtil.getColumnIndexOrThrow(cursor, "estStartLicences");
            final int _cursorIndexOfExpcBillingStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "expcBillingStartTime");
            // The column name is potential_users while the field setter is setPotential_users, so
            // this lookup must keep the underscore spelling that the table uses.
            final int _cursorIndexOfPotentialUsers = CursorUtil.getColumnIndexOrThrow(cursor, "potential_users");
            final int _cursorIndexOfCustomsTimeline = CursorUtil.getColumnIndexOrThrow(cursor, "customsTimeline");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            // The column is named isSelected but is read into a boolean through setSelected
            // further down. The name must match the table column, not the setter.
            final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
            // Presizing with getCount avoids regrowth. An empty page gives an empty list, never
            // null.
            final List<LeadListT> _result = new ArrayList<LeadListT>(cursor.getCount());
            // Each row is read in one pass. The order of setter calls only matters if a setter in
            // LeadListT depends on another field already being set.
            while (cursor.moveToNext()) {
              final LeadListT _item;
              _item = new LeadListT();
              final Integer _tmp;
              // _id is read as a nullable Integer, so a NULL key stays null instead of becoming 0.
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmp = null;
              } else {
                _tmp = cursor.getInt(_cursorIndexOfId);
              }
              _item.set_id(_tmp);
              final String _tmpLeadId;
              if (cursor.isNull(_cursorIndexOfLeadId)) {
                _tmpLeadId = null;
              } else {
                _tmpLeadId = cursor.getString(_cursorIndexOfLeadId);
              }
              _item.setLeadId(_tmpLeadId);
              // Columns read with getInt, getLong or getDouble and no isNull check turn a stored
              // NULL into 0 or 0.0. This applies to custType, isSync, stageApproved, createdDate,
              // lastUpdateTime, pcvcStatus, merStatus, fileType, isGeoTag, leadType, amount,
              // distance and the counters near the end, so callers cannot tell NULL apart from
              // zero for these fields.
              final int _tmpCustType;
              _tmpCustType = cursor.getInt(_cursorIndexOfCustType);
              _item.setCustType(_tmpCustType);
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfUsers);
              }
              // The users column holds the serialized list that the LIKE filter searches as plain
              // text. StringListConverter turns it back into a list, and its handling of null
              // input decides what setUsers receives for a NULL column.
              _item.setUsers(StringListConverter.toStringList(_tmp_1));
              final int _tmpIsSync;
              _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
              _item.setIsSync(_tmpIsSync);
              final int _tmpStageApproved;
              _tmpStageApproved = cursor.getInt(_cursorIndexOfStageApproved);
              _item.setStageApproved(_tmpStageApproved);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpOwnerUserId;
              if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                _tmpOwnerUserId = null;
              } else {
                _tmpOwnerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
              }
              _item.setOwnerUserId(_tmpOwnerUserId);
              // createdDate and lastUpdateTime are stored as integers and read as long.
              // lastUpdateTime is also the sort key of the query, so the paging order follows
              // these raw values.
              final long _tmpCreatedDate;
              _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
              _item.setCreatedDate(_tmpCreatedDate);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // serverLatestTime is stored as text and parsed through DateConverters. Its result
              // for a null or unparsable string is whatever that converter returns.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_2));
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfLeadContacts)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfLeadContacts);
              }
              // leadContacts is a serialized text column turned into a list by
              // LeadContactConverter. A NULL column passes null into the converter.
              _item.setLeadContacts(LeadContactConverter.toLeadList(_tmp_3));
              final int _tmpPcvcStatus;
              _tmpPcvcStatus = cursor.getInt(_cursorIndexOfPcvcStatus);
              _item.setPcvcStatus(_tmpPcvcStatus);
              final int _tmpMerStatus;
              _tmpMerStatus = cursor.getInt(_cursorIndexOfMerStatus);
              _item.setMerStatus(_tmpMerStatus);
              final String _tmpApplicationId;
              if (cursor.isNull(_cursorIndexOfApplicationId)) {
                _tmpApplicationId = null;
              } else {
                _tmpApplicationId = cursor.getString(_cursorIndexOfApplicationId);
              }
              _item.setApplicationId(_tmpApplicationId);
              final String _tmpPolicyId;
              if (cursor.isNull(_cursorIndexOfPolicyId)) {
                _tmpPolicyId = null;
              } else {
                _tmpPolicyId = cursor.getString(_cursorIndexOfPolicyId);
              }
              _item.setPolicyId(_tmpPolicyId);
              final String _tmpPcvcSummary;
              if (cursor.isNull(_cursorIndexOfPcvcSummary)) {
                _tmpPcvcSummary = null;
              } else {
                _tmpPcvcSummary = cursor.getString(_cursorIndexOfPcvcSummary);
              }
              _item.setPcvcSummary(_tmpPcvcSummary);
              final String _tmpMerSummary;
              if (cursor.isNull(_cursorIndexOfMerSummary)) {
                _tmpMerSummary = null;
              } else {
                _tmpMerSummary = cursor.getString(_cursorIndexOfMerSummary);
              }
              _item.setMerSummary(_tmpMerSummary);
              final String _tmpEpiID;
              if (cursor.isNull(_cursorIndexOfEpiID)) {
                _tmpEpiID = null;
              } else {
                _tmpEpiID = cursor.getString(_cursorIndexOfEpiID);
              }
              _item.setEpiID(_tmpEpiID);
              final String _tmpDesignation;
              if (cursor.isNull(_cursorIndexOfDesignation)) {
                _tmpDesignation = null;
              } else {
                _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
              }
              _item.setDesignation(_tmpDesignation);
              // isCustomer is read back as plain text. The query only admits rows whose value is
              // exactly 'E', so every item on this page carries that value.
              final String _tmpIsCustomer;
              if (cursor.isNull(_cursorIndexOfIsCustomer)) {
                _tmpIsCustomer = null;
              } else {
                _tmpIsCustomer = cursor.getString(_cursorIndexOfIsCustomer);
              }
              _item.setIsCustomer(_tmpIsCustomer);
              final String _tmpFbLeadId;
              if (cursor.isNull(_cursorIndexOfFbLeadId)) {
                _tmpFbLeadId = null;
              } else {
                _tmpFbLeadId = cursor.getString(_cursorIndexOfFbLeadId);
              }
              _item.setFbLeadId(_tmpFbLeadId);
              final String _tmpPoolCreator;
              if (cursor.isNull(_cursorIndexOfPoolCreator)) {
                _tmpPoolCreator = null;
              } else {
                _tmpPoolCreator = cursor.getString(_cursorIndexOfPoolCreator);
              }
              _item.setPoolCreator(_tmpPoolCreator);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpProjectId;
              if (cursor.isNull(_cursorIndexOfProjectId)) {
                _tmpProjectId = null;
              } else {
                _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
              }
              _item.setProjectId(_tmpProjectId);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpMobileNumber;
              if (cursor.isNull(_cursorIndexOfMobileNumber)) {
                _tmpMobileNumber = null;
              } else {
                _tmpMobileNumber = cursor.getString(_cursorIndexOfMobileNumber);
              }
              _item.setMobileNumber(_tmpMobileNumber);
              final String _tmpAltNumber;
              if (cursor.isNull(_cursorIndexOfAltNumber)) {
                _tmpAltNumber = null;
              } else {
                _tmpAltNumber = cursor.getString(_cursorIndexOfAltNumber);
              }
              _item.setAltNumber(_tmpAltNumber);
              final String _tmpAddress;
              if (cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = cursor.getString(_cursorIndexOfAddress);
              }
              _item.setAddress(_tmpAddress);
              final String _tmpLeadStageId;
              if (cursor.isNull(_cursorIndexOfLeadStageId)) {
                _tmpLeadStageId = null;
              } else {
                _tmpLeadStageId = cursor.getString(_cursorIndexOfLeadStageId);
              }
              _item.setLeadStageId(_tmpLeadStageId);
              final String _tmpLeadSource;
              if (cursor.isNull(_cursorIndexOfLeadSource)) {
                _tmpLeadSource = null;
              } else {
                _tmpLeadSource = cursor.getString(_cursorIndexOfLeadSource);
              }
              _item.setLeadSource(_tmpLeadSource);
              final String _tmpAppointmentDate;
              if (cursor.isNull(_cursorIndexOfAppointmentDate)) {
                _tmpAppointmentDate = null;
              } else {
                _tmpAppointmentDate = cursor.getString(_cursorIndexOfAppointmentDate);
              }
              _item.setAppointmentDate(_tmpAppointmentDate);
              final String _tmpCompanyName;
              if (cursor.isNull(_cursorIndexOfCompanyName)) {
                _tmpCompanyName = null;
              } else {
                _tmpCompanyName = cursor.getString(_cursorIndexOfCompanyName);
              }
              _item.setCompanyName(_tmpCompanyName);
              final String _tmpEmail;
              if (cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = cursor.getString(_cursorIndexOfEmail);
              }
              _item.setEmail(_tmpEmail);
              // lat and lon are kept as strings, not numbers. No parsing happens here, and any
              // numeric conversion is left to callers.
              final String _tmpLat;
              if (cursor.isNull(_cursorIndexOfLat)) {
                _tmpLat = null;
              } else {
                _tmpLat = cursor.getString(_cursorIndexOfLat);
              }
              _item.setLat(_tmpLat);
              final String _tmpLon;
              if (cursor.isNull(_cursorIndexOfLon)) {
                _tmpLon = null;
              } else {
                _tmpLon = cursor.getString(_cursorIndexOfLon);
              }
              _item.setLon(_tmpLon);
              final String _tmpLeadData;
              if (cursor.isNull(_cursorIndexOfLeadData)) {
                _tmpLeadData = null;
              } else {
                _tmpLeadData = cursor.getString(_cursorIndexOfLeadData);
              }
              _item.setLeadData(_tmpLeadData);
              // status is compared with the integer 1 in the query but read back as text. SQLite's
              // type affinity lets the stored value match both ways, so a row stored as '1' or 1
              // both pass the filter and both come back as the string "1".
              final String _tmpStatus;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              }
              _item.setStatus(_tmpStatus);
              final String _tmpRemarks;
              if (cursor.isNull(_cursorIndexOfRemarks)) {
                _tmpRemarks = null;
              } else {
                _tmpRemarks = cursor.getString(_cursorIndexOfRemarks);
              }
              _item.setRemarks(_tmpRemarks);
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
              final String _tmpMssg;
              if (cursor.isNull(_cursorIndexOfMssg)) {
                _tmpMssg = null;
              } else {
                _tmpMssg = cursor.getString(_cursorIndexOfMssg);
              }
              _item.setMssg(_tmpMssg);
              final int _tmpFileType;
              _tmpFileType = cursor.getInt(_cursorIndexOfFileType);
              _item.setFileType(_tmpFileType);
              final String _tmpCreatedName;
              if (cursor.isNull(_cursorIndexOfCreatedName)) {
                _tmpCreatedName = null;
              } else {
                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
              }
              _item.setCreatedName(_tmpCreatedName);
              final String _tmpModifiedName;
              if (cursor.isNull(_cursorIndexOfModifiedName)) {
                _tmpModifiedName = null;
              } else {
                _tmpModifiedName = cursor.getString(_cursorIndexOfModifiedName);
              }
              _item.setModifiedName(_tmpModifiedName);
              final String _tmpAccuracy;
              if (cursor.isNull(_cursorIndexOfAccuracy)) {
                _tmpAccuracy = null;
              } else {
                _tmpAccuracy = cursor.getString(_cursorIndexOfAccuracy);
              }
              _item.setAccuracy(_tmpAccuracy);
              final String _tmpProvider;
              if (cursor.isNull(_cursorIndexOfProvider)) {
                _tmpProvider = null;
              } else {
                _tmpProvider = cursor.getString(_cursorIndexOfProvider);
              }
              _item.setProvider(_tmpProvider);
              final String _tmpLabelId;
              if (cursor.isNull(_cursorIndexOfLabelId)) {
                _tmpLabelId = null;
              } else {
                _tmpLabelId = cursor.getString(_cursorIndexOfLabelId);
              }
              _item.setLabelId(_tmpLabelId);
              final String _tmpLabelName;
              if (cursor.isNull(_cursorIndexOfLabelName)) {
                _tmpLabelName = null;
              } else {
                _tmpLabelName = cursor.getString(_cursorIndexOfLabelName);
              }
              _item.setLabelName(_tmpLabelName);
              final String _tmpParentId;
              if (cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = cursor.getString(_cursorIndexOfParentId);
              }
              _item.setParentId(_tmpParentId);
              final String _tmpParentName;
              if (cursor.isNull(_cursorIndexOfParentName)) {
                _tmpParentName = null;
              } else {
                _tmpParentName = cursor.getString(_cursorIndexOfParentName);
              }
              _item.setParentName(_tmpParentName);
              final String _tmpProspectId;
              if (cursor.isNull(_cursorIndexOfProspectId)) {
                _tmpProspectId = null;
              } else {
                _tmpProspectId = cursor.getString(_cursorIndexOfProspectId);
              }
              _item.setProspectId(_tmpProspectId);
              final int _tmpIsGeoTag;
              _tmpIsGeoTag = cursor.getInt(_cursorIndexOfIsGeoTag);
              _item.setIsGeoTag(_tmpIsGeoTag);
              final int _tmpLeadType;
              _tmpLeadType = cursor.getInt(_cursorIndexOfLeadType);
              _item.setLeadType(_tmpLeadType);
              // amount is read with getInt. A stored value beyond the int range is not rejected
              // here, and a fractional value is truncated by the cursor read. For example, 12.75
              // stored in the column is set as 12.
              final int _tmpAmount;
              _tmpAmount = cursor.getInt(_cursorIndexOfAmount);
              _item.setAmount(_tmpAmount);
              // distance is the only real-valued column and is read as double. A NULL becomes 0.0.
              final double _tmpDistance;
              _tmpDistance = cursor.getDouble(_cursorIndexOfDistance);
              _item.setDistance(_tmpDistance);
              final String _tmpPromiseToPayDate;
              if (cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                _tmpPromiseToPayDate = null;
              } else {
                _tmpPromiseToPayDate = cursor.getString(_cursorIndexOfPromiseToPayDate);
              }
              _item.setPromiseToPayDate(_tmpPromiseToPayDate);
              // promiseToPayAmt, unitPrice, projectPrice, leadScore and similar fields are held as
              // text even though they read like numbers, so no numeric validation or rounding
              // happens at this layer.
              final String _tmpPromiseToPayAmt;
              if (cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                _tmpPromiseToPayAmt = null;
              } else {
                _tmpPromiseToPayAmt = cursor.getString(_cursorIndexOfPromiseToPayAmt);
              }
              _item.setPromiseToPayAmt(_tmpPromiseToPayAmt);
              final String _tmpFollowupDate;
              if (cursor.isNull(_cursorIndexOfFollowupDate)) {
                _tmpFollowupDate = null;
              } else {
                _tmpFollowupDate = cursor.getString(_cursorIndexOfFollowupDate);
              }
              _item.setFollowupDate(_tmpFollowupDate);
              final String _tmpExpectStage;
              if (cursor.isNull(_cursorIndexOfExpectStage)) {
                _tmpExpectStage = null;
              } else {
                _tmpExpectStage = cursor.getString(_cursorIndexOfExpectStage);
              }
              _item.setExpectStage(_tmpExpectStage);
              final String _tmpExpectStageDate;
              if (cursor.isNull(_cursorIndexOfExpectStageDate)) {
                _tmpExpectStageDate = null;
              } else {
                _tmpExpectStageDate = cursor.getString(_cursorIndexOfExpectStageDate);
              }
              _item.setExpectStageDate(_tmpExpectStageDate);
              final String _tmpCompanyType;
              if (cursor.isNull(_cursorIndexOfCompanyType)) {
                _tmpCompanyType = null;
              } else {
                _tmpCompanyType = cursor.getString(_cursorIndexOfCompanyType);
              }
              _item.setCompanyType(_tmpCompanyType);
              final String _tmpSolutionsOffered;
              if (cursor.isNull(_cursorIndexOfSolutionsOffered)) {
                _tmpSolutionsOffered = null;
              } else {
                _tmpSolutionsOffered = cursor.getString(_cursorIndexOfSolutionsOffered);
              }
              _item.setSolutionsOffered(_tmpSolutionsOffered);
              final String _tmpCustomDesc;
              if (cursor.isNull(_cursorIndexOfCustomDesc)) {
                _tmpCustomDesc = null;
              } else {
                _tmpCustomDesc = cursor.getString(_cursorIndexOfCustomDesc);
              }
              _item.setCustomDesc(_tmpCustomDesc);
              final String _tmpLeadPriority;
              if (cursor.isNull(_cursorIndexOfLeadPriority)) {
                _tmpLeadPriority = null;
              } else {
                _tmpLeadPriority = cursor.getString(_cursorIndexOfLeadPriority);
              }
              _item.setLeadPriority(_tmpLeadPriority);
              final String _tmpManagementRemarks;
              if (cursor.isNull(_cursorIndexOfManagementRemarks)) {
                _tmpManagementRemarks = null;
              } else {
                _tmpManagementRemarks = cursor.getString(_cursorIndexOfManagementRemarks);
              }
              _item.setManagementRemarks(_tmpManagementRemarks);
              final String _tmpUnitPrice;
              if (cursor.isNull(_cursorIndexOfUnitPrice)) {
                _tmpUnitPrice = null;
              } else {
                _tmpUnitPrice = cursor.getString(_cursorIndexOfUnitPrice);
              }
              _item.setUnitPrice(_tmpUnitPrice);
              final String _tmpProjectPrice;
              if (cursor.isNull(_cursorIndexOfProjectPrice)) {
                _tmpProjectPrice = null;
              } else {
                _tmpProjectPrice = cursor.getString(_cursorIndexOfProjectPrice);
              }
              _item.setProjectPrice(_tmpProjectPrice);
              final String _tmpProbabilityClosure;
              if (cursor.isNull(_cursorIndexOfProbabilityClosure)) {
                _tmpProbabilityClosure = null;
              } else {
                _tmpProbabilityClosure = cursor.getString(_cursorIndexOfProbabilityClosure);
              }
              _item.setProbabilityClosure(_tmpProbabilityClosure);
              final String _tmpUrgency;
              if (cursor.isNull(_cursorIndexOfUrgency)) {
                _tmpUrgency = null;
              } else {
                _tmpUrgency = cursor.getString(_cursorIndexOfUrgency);
              }
              _item.setUrgency(_tmpUrgency);
              final String _tmpLeadScore;
              if (cursor.isNull(_cursorIndexOfLeadScore)) {
                _tmpLeadScore = null;
              } else {
                _tmpLeadScore = cursor.getString(_cursorIndexOfLeadScore);
              }
              _item.setLeadScore(_tmpLeadScore);
              final String _tmpLeadScoreAvg;
              if (cursor.isNull(_cursorIndexOfLeadScoreAvg)) {
                _tmpLeadScoreAvg = null;
              } else {
                _tmpLeadScoreAvg = cursor.getString(_cursorIndexOfLeadScoreAvg);
              }
              _item.setLeadScoreAvg(_tmpLeadScoreAvg);
              final int _tmpEstStartLicences;
              _tmpEstStartLicences = cursor.getInt(_cursorIndexOfEstStartLicences);
              _item.setEstStartLicences(_tmpEstStartLicences);
              // expcBillingStartTime is read with getInt, unlike createdDate and lastUpdateTime,
              // which use getLong. Values above Integer.MAX_VALUE (2147483647), such as epoch
              // milliseconds, do not fit in this field.
              final int _tmpExpcBillingStartTime;
              _tmpExpcBillingStartTime = cursor.getInt(_cursorIndexOfExpcBillingStartTime);
              _item.setExpcBillingStartTime(_tmpExpcBillingStartTime);
              final int _tmpPotential_users;
              _tmpPotential_users = cursor.getInt(_cursorIndexOfPotentialUsers);
              _item.setPotential_users(_tmpPotential_users);
              final int _tmpCustomsTimeline;
              _tmpCustomsTimeline = cursor.getInt(_cursorIndexOfCustomsTimeline);
              _item.setCustomsTimeline(_tmpCustomsTimeline);
              final int _tmpIsRead;
              _tmpIsRead = cursor.getInt(_cursorIndexOfIsRead);
              _item.setIsRead(_tmpIsRead);
              // Booleans are stored as integers. Any nonzero value reads as true, so 1, 2 or -1
              // all give true, and 0 or NULL give false.
              final boolean _tmpSelected;
              final int _tmp_4;
              _tmp_4 = cursor.getInt(_cursorIndexOfSelected);
              _tmpSelected = _tmp_4 != 0;
              _item.setSelected(_tmpSelected);
              // Items are appended in cursor order, which keeps the lastUpdateTime ascending order
              // from the query within the page.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Observes active leads with the given mobile number whose isCustomer flag is 'E'.
  @Override
  public LiveData<List<LeadListT>> findByMobileNumber(String mobileno) {
    // The filter compares status to the integer 1, while status is read back below as a string.
    // With SQLite's type affinity the comparison still matches when the column holds text such as
    // '1'. isCustomer must equal the literal 'E', and the comparison is case-sensitive.
    final String _sql = "SELECT * FROM syvanor_list WHERE mobileNumber = ? AND status =1 AND isCustomer ='E'";
    // The statement has exactly one placeholder, so it is acquired with one argument slot. It is
    // bound once here and reused each time the LiveData re-runs the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    // A null mobile number is bound as SQL NULL. "mobileNumber = NULL" is never true in SQL, so a
    // null argument always yields an empty list rather than an error.
    if (mobileno == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobileno);
    }
    // The LiveData re-runs the Callable whenever syvanor_list is invalidated by a write. The
    // false flag means the query runs outside a transaction. Any change to the table, even to rows
    // that do not match, triggers a fresh full read.
    return database.getInvalidationTracker().createLiveData(new String[]{"syvanor_list"}, false, new Callable<List<LeadListT>>() {
      @Override
      public List<LeadListT> call() {
        // Runs the shared statement through the database returned by getDatabase. The false
        // argument skips cancellation support, and the null argument means there is no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(LeadListDaoImpl.getDatabase(LeadListDaoImpl.this), _statement, false, null);
        try {
          // Column indexes are resolved once per query, not per row. getColumnIndexOrThrow fails
          // the whole read if any expected column is missing, so a schema missing one of these
          // columns throws instead of returning partial rows.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfLeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadId");
          final int _cursorIndexOfCustType = CursorUtil.getColumnIndexOrThrow(_cursor, "custType");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfStageApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "stageApproved");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOfLeadContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "leadContacts");
          final int _cursorIndexOfPcvcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pcvcStatus");
          final int _cursorIndexOfMerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "merStatus");
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(_cursor, "policyId");
          final int _cursorIndexOfPcvcSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "pcvcSummary");
          final int _cursorIndexOfMerSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "merSummary");
          final int _cursorIndexOfEpiID = CursorUtil.getColumnIndexOrThrow(_cursor, "epiID");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfIsCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomer");
          final int _cursorIndexOfFbLeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbLeadId");
          final int _cursorIndexOfPoolCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "poolCreator");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
          final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "altNumber");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadStageId");
          final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(_cursor, "leadSource");
          final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentDate");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfLeadData = CursorUtil.getColumnIndexOrThrow(_cursor, "leadData");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteFile");
          final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "localFile");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(_cursor, "mssg");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
          final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedName");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
          final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "labelName");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentName");
          final int _cursorIndexOfProspectId = CursorUtil.getColumnIndexOrThrow(_cursor, "prospectId");
          final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(_cursor, "isGeoTag");
          final int _cursorIndexOfLeadType = CursorUtil.getColumnIndexOrThrow(_cursor, "leadType");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "promiseToPayDate");
          final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "promiseToPayAmt");
          final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followupDate");
          final int _cursorIndexOfExpectStage = CursorUtil.getColumnIndexOrThrow(_cursor, "expectStage");
          final int _cursorIndexOfExpectStageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expectStageDate");
          final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyType");
          final int _cursorIndexOfSolutionsOffered = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionsOffered");
          final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "customDesc");
          final int _cursorIndexOfLeadPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "leadPriority");
          final int _cursorIndexOfManagementRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "managementRemarks");
          final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
          final int _cursorIndexOfProjectPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "projectPrice");
          final int _cursorIndexOfProbabilityClosure = CursorUtil.getColumnIndexOrThrow(_cursor, "probabilityClosure");
          final int _cursorIndexOfUrgency = CursorUtil.getColumnIndexOrThrow(_cursor, "urgency");
          final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScore");
          final int _cursorIndexOfLeadScoreAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScoreAvg");
          final int _cursorIndexOfEstStartLicences = CursorUtil.getColumnIndexOrThrow(_cursor, "estStartLicences");
          final int _cursorIndexOfExpcBillingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expcBillingStartTime");
          // This column is named potential_users with an underscore, unlike the other camelCase
          // columns. It is mapped to setPotential_users.
          final int _cursorIndexOfPotentialUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "potential_users");
          final int _cursorIndexOfCustomsTimeline = CursorUtil.getColumnIndexOrThrow(_cursor, "customsTimeline");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          // Presizing uses the cursor's row count. Counting the rows can itself force SQLite to
          // walk the whole result before the first row is read.
          final List<LeadListT> _result = new ArrayList<LeadListT>(_cursor.getCount());
          // An empty result leaves the loop at once and returns an empty list, never null.
          while(_cursor.moveToNext()) {
            final LeadListT _item;
            _item = new LeadListT();
            // _id is boxed as Integer so a NULL id stays null instead of becoming 0.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfId);
            }
            _item.set_id(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLeadId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLeadId);
            }
            _item.setLeadId(_tmp_1);
            // Primitive int and long columns are read without a null check. Cursor.getInt and
            // Cursor.getLong return 0 for SQL NULL, so a NULL in custType, isSync, stageApproved
            // and the similar fields becomes 0.
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCustType);
            _item.setCustType(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUsers);
            }
            // The users column holds a single string that StringListConverter turns into a list.
            // It is passed null when the column is NULL, and what comes back in that case depends
            // on the converter.
            _item.setUsers(StringListConverter.toStringList(_tmp_3));
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSync);
            _item.setIsSync(_tmp_4);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfStageApproved);
            _item.setStageApproved(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            _item.setCreatedBy(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            _item.setModifiedBy(_tmp_7);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfOwnerUserId);
            }
            _item.setOwnerUserId(_tmp_8);
            // createdDate and lastUpdateTime are stored as integers, read as long. NULL reads as
            // 0.
            final long _tmp_9;
            _tmp_9 = _cursor.getLong(_cursorIndexOfCreatedDate);
            _item.setCreatedDate(_tmp_9);
            final long _tmp_10;
            _tmp_10 = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.setLastUpdateTime(_tmp_10);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            // serverLatestTime is stored as text and parsed by DateConverters.stringToDate. It is
            // handed null for a NULL column.
            _item.setServerLatestTime(DateConverters.stringToDate(_tmp_11));
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfLeadContacts)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfLeadContacts);
            }
            // leadContacts is one text column decoded into a contact list by
            // LeadContactConverter.toLeadList.
            _item.setLeadContacts(LeadContactConverter.toLeadList(_tmp_12));
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfPcvcStatus);
            _item.setPcvcStatus(_tmp_13);
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfMerStatus);
            _item.setMerStatus(_tmp_14);
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfApplicationId)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfApplicationId);
            }
            _item.setApplicationId(_tmp_15);
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfPolicyId)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfPolicyId);
            }
            _item.setPolicyId(_tmp_16);
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfPcvcSummary)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfPcvcSummary);
            }
            _item.setPcvcSummary(_tmp_17);
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfMerSummary)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfMerSummary);
            }
            _item.setMerSummary(_tmp_18);
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfEpiID)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfEpiID);
            }
            _item.setEpiID(_tmp_19);
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfDesignation);
            }
            _item.setDesignation(_tmp_20);
            final String _tmp_21;
            if (_cursor.isNull(_cursorIndexOfIsCustomer)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfIsCustomer);
            }
            _item.setIsCustomer(_tmp_21);
            final String _tmp_22;
            if (_cursor.isNull(_cursorIndexOfFbLeadId)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getString(_cursorIndexOfFbLeadId);
            }
            _item.setFbLeadId(_tmp_22);
            final String _tmp_23;
            if (_cursor.isNull(_cursorIndexOfPoolCreator)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getString(_cursorIndexOfPoolCreator);
            }
            _item.setPoolCreator(_tmp_23);
            final String _tmp_24;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmp_24 = null;
            } else {
              _tmp_24 = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _item.setOwnerId(_tmp_24);
            final String _tmp_25;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmp_25 = null;
            } else {
              _tmp_25 = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmp_25);
            final String _tmp_26;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmp_26);
            final String _tmp_27;
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _tmp_27 = null;
            } else {
              _tmp_27 = _cursor.getString(_cursorIndexOfMobileNumber);
            }
            _item.setMobileNumber(_tmp_27);
            final String _tmp_28;
            if (_cursor.isNull(_cursorIndexOfAltNumber)) {
              _tmp_28 = null;
            } else {
              _tmp_28 = _cursor.getString(_cursorIndexOfAltNumber);
            }
            _item.setAltNumber(_tmp_28);
            final String _tmp_29;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmp_29 = null;
            } else {
              _tmp_29 = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmp_29);
            final String _tmp_30;
            if (_cursor.isNull(_cursorIndexOfLeadStageId)) {
              _tmp_30 = null;
            } else {
              _tmp_30 = _cursor.getString(_cursorIndexOfLeadStageId);
            }
            _item.setLeadStageId(_tmp_30);
            final String _tmp_31;
            if (_cursor.isNull(_cursorIndexOfLeadSource)) {
              _tmp_31 = null;
            } else {
              _tmp_31 = _cursor.getString(_cursorIndexOfLeadSource);
            }
            _item.setLeadSource(_tmp_31);
            final String _tmp_32;
            if (_cursor.isNull(_cursorIndexOfAppointmentDate)) {
              _tmp_32 = null;
            } else {
              _tmp_32 = _cursor.getString(_cursorIndexOfAppointmentDate);
            }
            _item.setAppointmentDate(_tmp_32);
            final String _tmp_33;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmp_33 = null;
            } else {
              _tmp_33 = _cursor.getString(_cursorIndexOfCompanyName);
            }
            _item.setCompanyName(_tmp_33);
            final String _tmp_34;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmp_34 = null;
            } else {
              _tmp_34 = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmp_34);
            // lat and lon are kept as strings, not numbers. Any numeric use has to parse them
            // later.
            final String _tmp_35;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmp_35 = null;
            } else {
              _tmp_35 = _cursor.getString(_cursorIndexOfLat);
            }
            _item.setLat(_tmp_35);
            final String _tmp_36;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmp_36 = null;
            } else {
              _tmp_36 = _cursor.getString(_cursorIndexOfLon);
            }
            _item.setLon(_tmp_36);
            final String _tmp_37;
            if (_cursor.isNull(_cursorIndexOfLeadData)) {
              _tmp_37 = null;
            } else {
              _tmp_37 = _cursor.getString(_cursorIndexOfLeadData);
            }
            _item.setLeadData(_tmp_37);
            // status is read as a string even though the query filters it against the integer 1.
            final String _tmp_38;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_38 = null;
            } else {
              _tmp_38 = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmp_38);
            final String _tmp_39;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmp_39 = null;
            } else {
              _tmp_39 = _cursor.getString(_cursorIndexOfRemarks);
            }
            _item.setRemarks(_tmp_39);
            final String _tmp_40;
            if (_cursor.isNull(_cursorIndexOfRemoteFile)) {
              _tmp_40 = null;
            } else {
              _tmp_40 = _cursor.getString(_cursorIndexOfRemoteFile);
            }
            _item.setRemoteFile(_tmp_40);
            final String _tmp_41;
            if (_cursor.isNull(_cursorIndexOfLocalFile)) {
              _tmp_41 = null;
            } else {
              _tmp_41 = _cursor.getString(_cursorIndexOfLocalFile);
            }
            _item.setLocalFile(_tmp_41);
            final String _tmp_42;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmp_42 = null;
            } else {
              _tmp_42 = _cursor.getString(_cursorIndexOfFileName);
            }
            _item.setFileName(_tmp_42);
            final String _tmp_43;
            if (_cursor.isNull(_cursorIndexOfMssg)) {
              _tmp_43 = null;
            } else {
              _tmp_43 = _cursor.getString(_cursorIndexOfMssg);
            }
            _item.setMssg(_tmp_43);
            final int _tmp_44;
            _tmp_44 = _cursor.getInt(_cursorIndexOfFileType);
            _item.setFileType(_tmp_44);
            final String _tmp_45;
            if (_cursor.isNull(_cursorIndexOfCreatedName)) {
              _tmp_45 = null;
            } else {
              _tmp_45 = _cursor.getString(_cursorIndexOfCreatedName);
            }
            _item.setCreatedName(_tmp_45);
            final String _tmp_46;
            if (_cursor.isNull(_cursorIndexOfModifiedName)) {
              _tmp_46 = null;
            } else {
              _tmp_46 = _cursor.getString(_cursorIndexOfModifiedName);
            }
            _item.setModifiedName(_tmp_46);
            final String _tmp_47;
            if (_cursor.isNull(_cursorIndexOfAccuracy)) {
              _tmp_47 = null;
            } else {
              _tmp_47 = _cursor.getString(_cursorIndexOfAccuracy);
            }
            _item.setAccuracy(_tmp_47);
            final String _tmp_48;
            if (_cursor.isNull(_cursorIndexOfProvider)) {
              _tmp_48 = null;
            } else {
              _tmp_48 = _cursor.getString(_cursorIndexOfProvider);
            }
            _item.setProvider(_tmp_48);
            final String _tmp_49;
            if (_cursor.isNull(_cursorIndexOfLabelId)) {
              _tmp_49 = null;
            } else {
              _tmp_49 = _cursor.getString(_cursorIndexOfLabelId);
            }
            _item.setLabelId(_tmp_49);
            final String _tmp_50;
            if (_cursor.isNull(_cursorIndexOfLabelName)) {
              _tmp_50 = null;
            } else {
              _tmp_50 = _cursor.getString(_cursorIndexOfLabelName);
            }
            _item.setLabelName(_tmp_50);
            final String _tmp_51;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmp_51 = null;
            } else {
              _tmp_51 = _cursor.getString(_cursorIndexOfParentId);
            }
            _item.setParentId(_tmp_51);
            final String _tmp_52;
            if (_cursor.isNull(_cursorIndexOfParentName)) {
              _tmp_52 = null;
            } else {
              _tmp_52 = _cursor.getString(_cursorIndexOfParentName);
            }
            _item.setParentName(_tmp_52);
            final String _tmp_53;
            if (_cursor.isNull(_cursorIndexOfProspectId)) {
              _tmp_53 = null;
            } else {
              _tmp_53 = _cursor.getString(_cursorIndexOfProspectId);
            }
            _item.setProspectId(_tmp_53);
            final int _tmp_54;
            _tmp_54 = _cursor.getInt(_cursorIndexOfIsGeoTag);
            _item.setIsGeoTag(_tmp_54);
            final int _tmp_55;
            _tmp_55 = _cursor.getInt(_cursorIndexOfLeadType);
            _item.setLeadType(_tmp_55);
            final int _tmp_56;
            _tmp_56 = _cursor.getInt(_cursorIndexOfAmount);
            _item.setAmount(_tmp_56);
            // distance is the only REAL column. getDouble returns 0.0 for NULL.
            final double _tmp_57;
            _tmp_57 = _cursor.getDouble(_cursorIndexOfDistance);
            _item.setDistance(_tmp_57);
            final String _tmp_58;
            if (_cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
              _tmp_58 = null;
            } else {
              _tmp_58 = _cursor.getString(_cursorIndexOfPromiseToPayDate);
            }
            _item.setPromiseToPayDate(_tmp_58);
            final String _tmp_59;
            if (_cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
              _tmp_59 = null;
            } else {
              _tmp_59 = _cursor.getString(_cursorIndexOfPromiseToPayAmt);
            }
            _item.setPromiseToPayAmt(_tmp_59);
            final String _tmp_60;
            if (_cursor.isNull(_cursorIndexOfFollowupDate)) {
              _tmp_60 = null;
            } else {
              _tmp_60 = _cursor.getString(_cursorIndexOfFollowupDate);
            }
            _item.setFollowupDate(_tmp_60);
            final String _tmp_61;
            if (_cursor.isNull(_cursorIndexOfExpectStage)) {
              _tmp_61 = null;
            } else {
              _tmp_61 = _cursor.getString(_cursorIndexOfExpectStage);
            }
            _item.setExpectStage(_tmp_61);
            final String _tmp_62;
            if (_cursor.isNull(_cursorIndexOfExpectStageDate)) {
              _tmp_62 = null;
            } else {
              _tmp_62 = _cursor.getString(_cursorIndexOfExpectStageDate);
            }
            _item.setExpectStageDate(_tmp_62);
            final String _tmp_63;
            if (_cursor.isNull(_cursorIndexOfCompanyType)) {
              _tmp_63 = null;
            } else {
              _tmp_63 = _cursor.getString(_cursorIndexOfCompanyType);
            }
            _item.setCompanyType(_tmp_63);
            final String _tmp_64;
            if (_cursor.isNull(_cursorIndexOfSolutionsOffered)) {
              _tmp_64 = null;
            } else {
              _tmp_64 = _cursor.getString(_cursorIndexOfSolutionsOffered);
            }
            _item.setSolutionsOffered(_tmp_64);
            final String _tmp_65;
            if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
              _tmp_65 = null;
            } else {
              _tmp_65 = _cursor.getString(_cursorIndexOfCustomDesc);
            }
            _item.setCustomDesc(_tmp_65);
            final String _tmp_66;
            if (_cursor.isNull(_cursorIndexOfLeadPriority)) {
              _tmp_66 = null;
            } else {
              _tmp_66 = _cursor.getString(_cursorIndexOfLeadPriority);
            }
            _item.setLeadPriority(_tmp_66);
            final String _tmp_67;
            if (_cursor.isNull(_cursorIndexOfManagementRemarks)) {
              _tmp_67 = null;
            } else {
              _tmp_67 = _cursor.getString(_cursorIndexOfManagementRemarks);
            }
            _item.setManagementRemarks(_tmp_67);
            final String _tmp_68;
            if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
              _tmp_68 = null;
            } else {
              _tmp_68 = _cursor.getString(_cursorIndexOfUnitPrice);
            }
            _item.setUnitPrice(_tmp_68);
            final String _tmp_69;
            if (_cursor.isNull(_cursorIndexOfProjectPrice)) {
              _tmp_69 = null;
            } else {
              _tmp_69 = _cursor.getString(_cursorIndexOfProjectPrice);
            }
            _item.setProjectPrice(_tmp_69);
            final String _tmp_70;
            if (_cursor.isNull(_cursorIndexOfProbabilityClosure)) {
              _tmp_70 = null;
            } else {
              _tmp_70 = _cursor.getString(_cursorIndexOfProbabilityClosure);
            }
            _item.setProbabilityClosure(_tmp_70);
            final String _tmp_71;
            if (_cursor.isNull(_cursorIndexOfUrgency)) {
              _tmp_71 = null;
            } else {
              _tmp_71 = _cursor.getString(_cursorIndexOfUrgency);
            }
            _item.setUrgency(_tmp_71);
            final String _tmp_72;
            if (_cursor.isNull(_cursorIndexOfLeadScore)) {
              _tmp_72 = null;
            } else {
              _tmp_72 = _cursor.getString(_cursorIndexOfLeadScore);
            }
            _item.setLeadScore(_tmp_72);
            final String _tmp_73;
            if (_cursor.isNull(_cursorIndexOfLeadScoreAvg)) {
              _tmp_73 = null;
            } else {
              _tmp_73 = _cursor.getString(_cursorIndexOfLeadScoreAvg);
            }
            _item.setLeadScoreAvg(_tmp_73);
            final int _tmp_74;
            _tmp_74 = _cursor.getInt(_cursorIndexOfEstStartLicences);
            _item.setEstStartLicences(_tmp_74);
            final int _tmp_75;
            _tmp_75 = _cursor.getInt(_cursorIndexOfExpcBillingStartTime);
            _item.setExpcBillingStartTime(_tmp_75);
            final int _tmp_76;
            _tmp_76 = _cursor.getInt(_cursorIndexOfPotentialUsers);
            _item.setPotential_users(_tmp_76);
            final int _tmp_77;
            _tmp_77 = _cursor.getInt(_cursorIndexOfCustomsTimeline);
            _item.setCustomsTimeline(_tmp_77);
            final int _tmp_78;
            _tmp_78 = _cursor.getInt(_cursorIndexOfIsRead);
            _item.setIsRead(_tmp_78);
            // isSelected is stored as an integer. Any non-zero value maps to true, for example 2
            // gives true and 0 or NULL gives false.
            final boolean _tmp_79;
            final int _tmp_80;
            _tmp_80 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmp_79 = _tmp_80 != 0;
            _item.setSelected(_tmp_79);
            _result.add(_item);
          }
          // The list is built fresh on every run, and the LiveData delivers it to observers.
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

  // Same query as getUserLeadsByStagesAscOrdered (the interface declares both with one SQL text).
  @Override
  public DataSource.Factory<Integer, LeadListT> getUserLeadsByStagesAsc(final String userId,
      final int[] id) {
    return getUserLeadsByStagesAscOrdered(userId, id);
  }

  @Override
  public LiveData<Integer> countUnread() {
    final String _sql = "SELECT COUNT(isRead) FROM syvanor_list WHERE isRead=0 AND status =1 AND isCustomer ='E'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[]{"syvanor_list"}, false, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getInt(0);
          } else {
            _result = null;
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
