package syvanor.roomdb.dao3;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;
import static androidx.room.util.StringUtil.appendPlaceholders;
import static androidx.room.util.StringUtil.newStringBuilder;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import syvanor.roomdb.tables.LeadListT;

import java.util.ArrayList;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.LeadContactConverter;
import taskmanager.roomdb.converters.StringListConverter;

/**
 * This is the Room data-access implementation for syvanor_list leads. It builds the query text
 * at call time, because the number of stage placeholders depends on the array passed in. It maps
 * each cursor row onto a LeadListT field by field.
 */
public final class LeadListDaoImpl implements LeadDao {
  /**
   * This is the database the paged sources run against and observe for changes to syvanor_list.
   */
  public final RoomDatabase __db;

  public final EntityDeletionOrUpdateAdapter<LeadListT> __updateAdapterOfLeadListT;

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
}
