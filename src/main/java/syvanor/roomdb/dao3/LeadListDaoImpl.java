package syvanor.roomdb.dao3;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import syvanor.roomdb.tables.LeadListT;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.LeadContactConverter;
import taskmanager.roomdb.converters.StringListConverter;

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

}
