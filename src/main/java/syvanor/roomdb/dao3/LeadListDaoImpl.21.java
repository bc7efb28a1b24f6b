package syvanor.roomdb.dao3;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import syvanor.roomdb.tables.LeadListT;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.LeadContactConverter;
import taskmanager.roomdb.converters.StringListConverter;

/**
 * Room implementation of LeadDao for the syvanor_list table. Each query maps every column of a
 * row into a LeadListT, so the column names read here must match the entity's column names
 * exactly.
 */
public final class LeadListDaoImpl implements LeadDao {
  /**
   * Database that queries run against and whose invalidation tracker drives the LiveData results.
   */
  public final RoomDatabase __db;

  /**
   * Adapter for updating or deleting LeadListT rows. No method shown here uses it.
   */
  public final EntityDeletionOrUpdateAdapter<LeadListT> __updateAdapterOfLeadListT;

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
    return __db.getInvalidationTracker().createLiveData(new String[]{"syvanor_list"}, false, new Callable<List<LeadListT>>() {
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

}
