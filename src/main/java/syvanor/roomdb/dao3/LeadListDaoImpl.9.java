package syvanor.roomdb.dao3;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;

import syvanor.roomdb.tables.LeadListT;

import java.util.ArrayList;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.LeadContactConverter;
import taskmanager.roomdb.converters.StringListConverter;

/**
 * Implements LeadDao with hand-bound SQL and cursor mapping to LeadListT rows.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LeadListDaoImpl implements LeadDao {

  // The database the queries run against.
  public final RoomDatabase __db;

  // Held for updates of LeadListT rows. No method here uses it.
  public final EntityDeletionOrUpdateAdapter<LeadListT> __updateAdapterOfLeadListT;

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
}
