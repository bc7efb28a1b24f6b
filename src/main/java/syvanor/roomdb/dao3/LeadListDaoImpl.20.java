package syvanor.roomdb.dao3;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import syvanor.roomdb.tables.LeadListT;

import java.util.ArrayList;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.LeadContactConverter;
import taskmanager.roomdb.converters.StringListConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LeadListDaoImpl implements LeadDao {
  public final RoomDatabase __db;

  public final EntityDeletionOrUpdateAdapter<LeadListT> __updateAdapterOfLeadListT;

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
}
