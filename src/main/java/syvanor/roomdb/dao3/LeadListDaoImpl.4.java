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

@SuppressWarnings({"unchecked", "deprecation"})
public final class LeadListDaoImpl implements LeadDao {
  public final RoomDatabase database;
  public final EntityDeletionOrUpdateAdapter<LeadListT> leadListUpdateAdapter;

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

}
