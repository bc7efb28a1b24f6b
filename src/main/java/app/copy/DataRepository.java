/*
 * Reads rows from the app's local tables through ContentDataStore and returns them as single typed
 * rows, typed lists, raw Object lists or String-to-String lookup maps. Nearly every method takes
 * the ContentDataStore singleton, passes a URI, a selection, an empty instance of the row type and
 * sometimes an order-plus-limit string and a one-column array, then casts what comes back.
 * Single-row getters return the first row or null, and map builders key each row by one field. One
 * method, updateCampaignCommentCount, also writes: it counts a campaign's comments and saves that
 * count onto the campaign row. listConferenceMembers is the only read that goes through
 * SpearOnDatabase instead.
 */
package app.copy;

import android.content.Context;

import app.data.ContentDataStore;
import app.data.ContentUris2;
import common.db.tables.CollectionsMastersT;
import common.db.tables.CommonSenderNamesT;
import common.db.tables.CommunicationCampaignFilesPathsT;
import common.db.tables.CommunicationCampaignT;
import common.db.tables.CommunicationCommentsT;
import common.db.tables.CommunicationFeedbackStatsT;
import common.db.tables.CommunicationQuizStatsT;
import common.db.tables.ConferenceCampaignT;
import common.db.tables.ConferenceCommunCampaignReportT;
import common.db.tables.ConferenceMemberInfoT;
import common.db.tables.DBDynamicModuleStagesT;
import common.db.tables.DBDynamicModuleT;
import common.db.tables.DynamicFilterOptionsT;
import common.db.tables.DynamicFiltersT;
import common.db.tables.FormRawDataT;
import common.db.tables.FormSaveDataT;
import common.db.tables.HierarchyEmployeT;
import common.db.tables.IMSAssetActivityT;
import common.db.tables.IMSAssetDataT;
import common.db.tables.ImsImagesT;
import common.db.tables.ImsStagesDataT;
import common.db.tables.MandalsAndGpsT;
import common.db.tables.MastersT;
import common.db.tables.PhoneContactsT;
import common.db.tables.RecurrenceVCT;
import common.db.tables.SpDetailsT;
import common.db.tables.SupportMastersT;
import common.db.tables.UserRthrT;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Central access point for table reads. Reads go through ContentDataStore, by content URI or by
 * raw table name (ContentUris2.tableUri). Rows come back as Object, so each method casts them to
 * the table type it passed in as a template.
 */
public class DataRepository {

    /**
     * Set by the first getInstance call and then reused, so it keeps the Context passed on that
     * first call for the life of the process.
     */
    public static DataRepository instance;
    public final Context context;

    public DataRepository(Context context) {
        this.context = context;
    }

    /**
     * Lazily creates the shared repository. Only the first call's context is stored, and later
     * calls return the same object whatever context they pass.
     */
    public static DataRepository getInstance(Context context) {
        if (instance == null) {
            instance = new DataRepository(context);
        }
        return instance;
    }

    // Doubles single quotes so a value can sit inside a quoted SQL literal.
    private static String escapeSql(String value) {
        // Example: O'Neil becomes O''Neil, so the quote no longer closes the literal. A null input
        // stays null, and string concatenation then writes the text null into the clause, giving
        // assetId ='null'.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Builds an exact-match condition on assetId from the escaped value and returns the first row
     * in the order the store yields them, or null when nothing matches.
     */
    public IMSAssetDataT getAssetData(String assetId) {
        Iterator<Object> iterator = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.tableUri("ims_asset_data"),
                        "assetId ='" + escapeSql(assetId) + "'", new IMSAssetDataT()).iterator();
        if (iterator.hasNext()) {
            return (IMSAssetDataT) iterator.next();
        }
        return null;
    }

    /**
     * The argument is handed over unchanged as the whole selection, so it must already be a
     * complete condition. Any exception from the query is caught and ends as null, the same result
     * as no match.
     */
    public IMSAssetDataT findAssetData(String assetId) {
        try {
            ArrayList<Object> list = ContentDataStore.getInstance(context).queryObjects(ContentUris2.imsAssetDataUri, assetId, new IMSAssetDataT());
            if ((list.size()) > 0) {
                return (IMSAssetDataT) list.get(0);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * projectId is used as the full selection. The order string becomes, for a limit of "20", "_id
     * DESC LIMIT 20", so the highest _id rows come first. A null limit turns into the text LIMIT
     * null.
     */
    public ArrayList<Object> listRecentAssetData(String projectId, String limit) {
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .queryProjectedObjects(ContentUris2.imsAssetDataUri,
                        projectId,
                        new IMSAssetDataT(),
                        "_id DESC LIMIT " + limit,
                        new String[]{"assetId"});
        return list;
    }

    /**
     * Both values are escaped and joined with and, so a row must match assetType and stageId
     * together. Only the first such row is returned.
     */
    public ImsStagesDataT getImsStageData(String assetType, String stageId) {
        Iterator<Object> iterator = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.tableUri("ims_stages_data"),
                        "assetType ='" + escapeSql(assetType) + "' and stageId ='" + escapeSql(stageId) + "'", new ImsStagesDataT()).iterator();
        if (iterator.hasNext()) {
            return (ImsStagesDataT) iterator.next();
        }
        return null;
    }

    /**
     * Exact match on empName. When several employees share a name, only the first row the store
     * returns comes back.
     */
    public HierarchyEmployeT getEmployeeByName(String empName) {
        Iterator<Object> iterator = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.tableUri("hierarchy_employee"),
                        "empName ='" + escapeSql(empName) + "'", new HierarchyEmployeT()).iterator();
        if (iterator.hasNext()) {
            return (HierarchyEmployeT) iterator.next();
        }
        return null;
    }

    /**
     * Wraps the number in % on both sides, so this is a substring match. For example, 98765
     * matches any stored contactNumber containing those digits, and the first such row wins. A %
     * or _ in the input still acts as a LIKE wildcard, because escapeSql only doubles quotes.
     */
    public HierarchyEmployeT getEmployeeByContactNumber(String contactNumber) {
        Iterator<Object> iterator = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.tableUri("hierarchy_employee"),
                        "contactNumber like '%" + escapeSql(contactNumber) + "%'", new HierarchyEmployeT()).iterator();
        if (iterator.hasNext()) {
            return (HierarchyEmployeT) iterator.next();
        }
        return null;
    }

    /**
     * The caller's where clause is passed raw. Each returned row is cast and copied into a typed
     * list, so no match gives an empty list rather than null.
     */
    public ArrayList<ImsImagesT> listImsImages(String where) {
        ArrayList<ImsImagesT> imagesList = new ArrayList<>();
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.imsAssetStageActivityImagesUri, where, new ImsImagesT());
        for (int i = 0; i < list.size(); i++) {
            imagesList.add((ImsImagesT) list.get(i));
        }
        return imagesList;
    }

    /**
     * Maps masterName to label. The "" + prefix turns a null field into the text null, and a later
     * row with the same masterName overwrites an earlier one.
     */
    public HashMap<String, String> getMasterNameLabelMap(String where) {
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.mastersUri, where, new MastersT());
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            MastersT obj = (MastersT) list.get(i);
            map.put("" + obj.getMasterName(), "" + obj.getLabel());
        }
        return map;
    }

    /**
     * Returns the first dynamic-module row that matches the raw where clause, or null.
     */
    public DBDynamicModuleT getDynamicModule(String where) {
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.dynamicModuleUri, where, new DBDynamicModuleT());
        if ((list.size()) > 0) {
            return (DBDynamicModuleT) list.get(0);
        }
        return null;
    }

    /**
     * Exact match on empId with the escaped value; only the first row is returned.
     */
    public HierarchyEmployeT getEmployeeById(String empId) {
        Iterator<Object> iterator = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.tableUri("hierarchy_employee"),
                        "empId ='" + escapeSql(empId) + "'", new HierarchyEmployeT()).iterator();
        if (iterator.hasNext()) {
            return (HierarchyEmployeT) iterator.next();
        }
        return null;
    }

    /**
     * Maps masterId to its mDefault value. Both sides are forced to strings, so null fields become
     * the text null.
     */
    public HashMap<String, String> getMasterDefaultMap(String where) {
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.mastersUri, where, new MastersT());
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            MastersT obj = (MastersT) list.get(i);
            map.put("" + obj.getMasterId(), "" + obj.getmDefault());
        }
        return map;
    }

    /**
     * Same shape as the default map, but the value is the notify field of each master row.
     */
    public HashMap<String, String> getMasterNotifyMap(String where) {
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.mastersUri, where, new MastersT());
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            MastersT obj = (MastersT) list.get(i);
            map.put("" + obj.getMasterId(), "" + obj.getNotify());
        }
        return map;
    }

    /**
     * Orders by _id ascending and appends the limit, so the oldest stored contacts come first,
     * capped at the limit.
     */
    public ArrayList<Object> listPhoneContacts(String where, String limit) {
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .querySortedObjects(ContentUris2.phoneContactsUri, where, new PhoneContactsT(), "_id ASC" + (" LIMIT " + limit));
        return list;
    }

    /**
     * The parameter is used as the entire selection, not as a value compared to a column, so
     * callers pass a ready condition. Rows are cast into a typed list.
     */
    public ArrayList<CommunicationQuizStatsT> listQuizStats(String docAssigneeId) {
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.quizStatsUri, docAssigneeId, new CommunicationQuizStatsT());
        ArrayList<CommunicationQuizStatsT> statsList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            statsList.add((CommunicationQuizStatsT) list.get(i));
        }
        return statsList;
    }

    /**
     * Newest first by createdDate, capped by the appended LIMIT clause.
     */
    public ArrayList<Object> listRecurrences(String where, String limit) {
        ArrayList<Object> returnList = ContentDataStore.getInstance(context)
                .querySortedObjects(ContentUris2.recurrenceVideoConferenceUri, where, new RecurrenceVCT(), "createdDate DESC" + (" LIMIT " + limit));
        return returnList;
    }

    /**
     * Sorted by _id descending with the limit appended. The single-column array {"empId"} is
     * passed alongside as the projection argument.
     */
    public ArrayList<Object> listEmployees(String where, String limit) {
        ArrayList<Object> datalist = ContentDataStore.getInstance(context)
                .queryProjectedObjects(ContentUris2.tableUri("hierarchy_employee"), where, new HierarchyEmployeT(), "_id DESC" + (" LIMIT " + limit), new String[]{"empId"});
        return datalist;
    }

    /**
     * Lists MandalsAndGps rows by ascending _id, with masterId as the projection argument.
     */
    public ArrayList<Object> listMandalsAndGps(String subQuery, String limit) {
        ArrayList<Object> dataList = ContentDataStore.getInstance(context)
                .queryProjectedObjects(ContentUris2.tableUri("MandalsAndGps"), subQuery, new MandalsAndGpsT(), "_id ASC" + (" LIMIT " + limit), new String[]{"masterId"});
        return dataList;
    }

    /**
     * Alphabetical by masterName, capped by the limit, with masterId as the projection argument.
     */
    public ArrayList<Object> listMasters(String subQuery, String limit) {
        ArrayList<Object> datalist = ContentDataStore.getInstance(context)
                .queryProjectedObjects(ContentUris2.tableUri("masters"), subQuery, new MastersT(), "masterName ASC" + (" LIMIT " + limit), new String[]{"masterId"});
        return datalist;
    }

    /**
     * Same ordering and projection as listMasters, but it reads the mastersupport table.
     */
    public ArrayList<Object> listSupportMasters(String where, String limit) {
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .queryProjectedObjects(ContentUris2.tableUri("mastersupport"), where, new SupportMastersT(), "masterName ASC" + (" LIMIT " + limit), new String[]{"masterId"});
        return list;
    }

    /**
     * Returns the matching sender-name rows uncast, in the store's order.
     */
    public ArrayList<Object> listSenderNames(String where) {
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.senderNamesUri, where, new CommonSenderNamesT());
        return list;
    }

    /**
     * Sorts by spId ascending and keeps only the code of each row.
     */
    public ArrayList<String> listSpCodes(String where) {
        ArrayList<String> spCodes = new ArrayList<>();
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .querySortedObjects(ContentUris2.spDetailsUri, where, new SpDetailsT(), "spId ASC");
        for (int i = 0; i < list.size(); i++) {
            SpDetailsT spDetailsT = (SpDetailsT) list.get(i);
            spCodes.add(spDetailsT.getSpCode());
        }
        return spCodes;
    }

    /**
     * Uses the same spId ordering as listSpCodes. So for the same where clause and unchanged data,
     * index i in both lists refers to the same SpDetailsT row.
     */
    public ArrayList<String> listSpNames(String where) {
        ArrayList<String> spNames = new ArrayList<>();
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .querySortedObjects(ContentUris2.spDetailsUri, where, new SpDetailsT(), "spId ASC");
        for (int i = 0; i < list.size(); i++) {
            SpDetailsT spDetailsT = (SpDetailsT) list.get(i);
            spNames.add(spDetailsT.getSpName());
        }
        return spNames;
    }

    /**
     * Maps masterId to masterName. With duplicate ids the last row read wins.
     */
    public HashMap<String, String> getMasterIdNameMap(String where) {
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.mastersUri, where, new MastersT());
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            MastersT obj = (MastersT) list.get(i);
            map.put("" + obj.getMasterId(), "" + obj.getMasterName());
        }
        return map;
    }

    /**
     * Typed copy of every master row matching the raw where clause; empty list when none match.
     */
    public ArrayList<MastersT> listMastersFiltered(String where) {
        ArrayList<MastersT> mastersList = new ArrayList<>();
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.mastersUri, where, new MastersT());
        for (int i = 0; i < list.size(); i++) {
            mastersList.add((MastersT) list.get(i));
        }
        return mastersList;
    }

    /**
     * First support-master row for the raw where clause, or null.
     */
    public SupportMastersT getSupportMaster(String where) {
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.masterSupportUri, where, new SupportMastersT());
        if ((list.size()) > 0) {
            return (SupportMastersT) list.get(0);
        }
        return null;
    }

    /**
     * Newest dynamic modules first by _id, with the limit appended to the order string.
     */
    public ArrayList<Object> listDynamicModules(String where, String limit) {
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .querySortedObjects(ContentUris2.dynamicModuleUri, where, new DBDynamicModuleT(), "_id DESC" + (" LIMIT " + limit));
        return list;
    }

    /**
     * Maps support masterName to label, with the same null-to-text and last-row-wins rules as the
     * masters version.
     */
    public HashMap<String, String> getSupportMasterLabelMap(String where) {
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.masterSupportUri, where, new SupportMastersT());
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            SupportMastersT obj = (SupportMastersT) list.get(i);
            map.put("" + obj.getMasterName(), "" + obj.getLabel());
        }
        return map;
    }

    /**
     * Typed copy of the matching stage rows, read through the stages URI constant and not through
     * tableUri.
     */
    public ArrayList<ImsStagesDataT> listImsStages(String where) {
        ArrayList<ImsStagesDataT> stagesList = new ArrayList<>();
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.imsStagesDataUri, where, new ImsStagesDataT());
        for (int i = 0; i < list.size(); i++) {
            stagesList.add((ImsStagesDataT) list.get(i));
        }
        return stagesList;
    }

    /**
     * Maps support masterId to masterName.
     */
    public HashMap<String, String> getSupportMasterIdNameMap(String where) {
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.masterSupportUri, where, new SupportMastersT());
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            SupportMastersT obj = (SupportMastersT) list.get(i);
            map.put("" + obj.getMasterId(), "" + obj.getMasterName());
        }
        return map;
    }

    /**
     * Typed copy of the matching collections-master rows.
     */
    public ArrayList<CollectionsMastersT> listCollectionsMasters(String where) {
        ArrayList<CollectionsMastersT> mastersList = new ArrayList<>();
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.collectionsMastersUri, where, new CollectionsMastersT());
        for (int i = 0; i < list.size(); i++) {
            mastersList.add((CollectionsMastersT) list.get(i));
        }
        return mastersList;
    }

    /**
     * Oldest first by _id, capped by the limit.
     */
    public ArrayList<Object> listUserRthr(String where, String limit) {
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .querySortedObjects(ContentUris2.userRthrUri, where, new UserRthrT(), "_id ASC" + (" LIMIT " + limit));
        return list;
    }

    /**
     * Newest comments first by timeStamp, capped by the limit.
     */
    public ArrayList<Object> listCampaignComments(String where, String limit) {
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .querySortedObjects(ContentUris2.commentsUri, where, new CommunicationCommentsT(), "timeStamp DESC" + (" LIMIT " + limit));
        return list;
    }

    /**
     * Counts every stored comment of the comment's campaign, then saves a campaign object holding
     * only the id and that count, matched by the same escaped campaignId condition. The new
     * comment must already be stored before this call, or the count misses it. For example, three
     * stored comments set commentsCount to 3.
     */
    public void updateCampaignCommentCount(CommunicationCommentsT obj) {
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.commentsUri, "campaignId ='" + escapeSql(obj.getCampaignId()) + "'",
                        new CommunicationCommentsT());
        CommunicationCampaignT campaignT = new CommunicationCampaignT();
        campaignT.setCampaignId(obj.getCampaignId());
        campaignT.setCommentsCount(list.size());
        ContentDataStore.getInstance(context).saveEntity(
                ContentUris2.communicationCampaignsUri, campaignT,
                false, "campaignId ='" + escapeSql(obj.getCampaignId()) + "'");
    }

    /**
     * Each iterator() call creates a fresh iterator, so the second call's next() still returns the
     * first row. Returns null when the list is empty.
     */
    public CommunicationCampaignT getCampaign(String query) {
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.communicationCampaignsUri, query, new CommunicationCampaignT());
        if (list.iterator().hasNext()) {
            return (CommunicationCampaignT) list.iterator().next();
        }
        return null;
    }

    /**
     * Returns the first file-path row stored for the escaped campaignId, or null.
     */
    public CommunicationCampaignFilesPathsT getCampaignFilesPath(String campaignId) {
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.campaignFileLinkUri,
                        "campaignId ='" + escapeSql(campaignId) + "'",
                        new CommunicationCampaignFilesPathsT());
        if (list.size() > 0) {
            return (CommunicationCampaignFilesPathsT) list.get(0);
        }
        return null;
    }

    /**
     * Newest campaigns first by timeStamp, capped by the limit, with campaignId as the projection
     * argument.
     */
    public ArrayList<Object> listCampaigns(String where, String limit) {
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .queryProjectedObjects(ContentUris2.communicationCampaignsUri, where,
                        new CommunicationCampaignT(),
                        "timeStamp DESC" + (" LIMIT " + limit), new String[]{"campaignId"});
        return list;
    }

    /**
     * The query is passed raw as the selection; the first report row is returned, or null.
     */
    public ConferenceCommunCampaignReportT getConferenceReport(String query) {
        ArrayList<Object> list = ContentDataStore.getInstance(context).
                queryObjects(ContentUris2.campaignReportUri, query, new ConferenceCommunCampaignReportT());
        if (list.size() > 0) {
            return (ConferenceCommunCampaignReportT) list.get(0);
        }
        return null;
    }

    /**
     * Reads through SpearOnDatabase rather than ContentDataStore. Rows are ordered by sortId
     * ascending and then by isM descending within equal sortId, with the limit appended after both
     * keys.
     */
    public ArrayList<ConferenceMemberInfoT> listConferenceMembers(String subQuery, String limit) {
        ArrayList<ConferenceMemberInfoT> list = SpearOnDatabase.getInstance(context).
                getConferenceMembers(subQuery, "sortId ASC, isM DESC" + (" LIMIT " + limit));
        return list;
    }

    /**
     * Newest first by _id, with campaignId as the projection argument.
     */
    public ArrayList<Object> listConferenceCampaigns(String query, String limit) {
        ArrayList<Object> list = ContentDataStore.getInstance(context).
                queryProjectedObjects(ContentUris2.conferenceCampaignsUri, query,
                        new ConferenceCampaignT(), "_id DESC" + (" LIMIT " + limit), new String[]{"campaignId"});
        return list;
    }

    /**
     * Same first-row-or-null pattern as getCampaign, using two separate iterators.
     */
    public ConferenceCampaignT getConferenceCampaign(String query) {
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.conferenceCampaignsUri, query,
                        new ConferenceCampaignT());
        if (list.iterator().hasNext()) {
            return (ConferenceCampaignT) list.iterator().next();
        }
        return null;
    }

    /**
     * Maps masterId to customer_status for every matching master row.
     */
    public HashMap<String, String> getMasterCustomerStatusMap(String where) {
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.mastersUri, where, new MastersT());
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            MastersT obj = (MastersT) list.get(i);
            map.put("" + obj.getMasterId(), "" + obj.getCustomer_status());
        }
        return map;
    }

    /**
     * First dynamic-filter row for the raw where clause, or null.
     */
    public DynamicFiltersT getDynamicFilter(String where) {
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.dynamicFilterUri, where, new DynamicFiltersT());
        if ((list.size()) > 0) {
            return (DynamicFiltersT) list.get(0);
        }
        return null;
    }

    /**
     * First MandalsAndGps row read through the named URI constant, or null.
     */
    public MandalsAndGpsT getMandalsAndGps(String where) {
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.mandalsAndGpsUri, where, new MandalsAndGpsT());
        if ((list.size()) > 0) {
            return (MandalsAndGpsT) list.get(0);
        }
        return null;
    }

    /**
     * First master row for the raw where clause, or null.
     */
    public MastersT getMaster(String where) {
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.mastersUri, where, new MastersT());
        if ((list.size()) > 0) {
            return (MastersT) list.get(0);
        }
        return null;
    }

    /**
     * Typed copy of every dynamic module matching the raw clause, in the store's order.
     */
    public ArrayList<DBDynamicModuleT> listDynamicModulesMatching(String where) {
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.dynamicModuleUri, where, new DBDynamicModuleT());
        ArrayList<DBDynamicModuleT> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            entries.add((DBDynamicModuleT) list.get(i));
        }
        return entries;
    }

    /**
     * projectId is the whole selection, and the order string is empty, so no sort key or limit is
     * added here.
     */
    public ArrayList<Object> listDynamicModulesOrdered(String projectId) {
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .querySortedObjects(ContentUris2.dynamicModuleUri, projectId, new DBDynamicModuleT(), "");
        return list;
    }

    /**
     * Empty order string, so stages come back in whatever order the store yields without an
     * explicit sort.
     */
    public ArrayList<Object> listDynamicModuleStages(String where) {
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .querySortedObjects(ContentUris2.dynamicModuleStagesUri, where, new DBDynamicModuleStagesT(), "");
        return list;
    }

    /**
     * Returns the matching feedback-stat rows uncast.
     */
    public ArrayList<Object> listFeedbackStats(String query) {
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.feedbackStatsUri, query, new CommunicationFeedbackStatsT());
        return list;
    }

    /**
     * Casts each returned row into a typed option list; no match gives an empty list.
     */
    public ArrayList<DynamicFilterOptionsT> listDynamicFilterOptions(String subQuery) {
        ArrayList<DynamicFilterOptionsT> list = new ArrayList<>();
        ArrayList<Object> returnList = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.dynamicFilterOptionsUri, subQuery, new DynamicFilterOptionsT());
        for (int i = 0; i < returnList.size(); i++) {
            list.add((DynamicFilterOptionsT) returnList.get(i));
        }
        return list;
    }

    /**
     * Typed list of the matching dynamic-filter rows.
     */
    public ArrayList<DynamicFiltersT> listDynamicFilters(String subQuery) {
        ArrayList<DynamicFiltersT> list = new ArrayList<>();
        ArrayList<Object> returnList = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.dynamicFilterUri, subQuery, new DynamicFiltersT());
        for (int i = 0; i < returnList.size(); i++) {
            list.add((DynamicFiltersT) returnList.get(i));
        }
        return list;
    }

    /**
     * First raw form-data row for the clause, or null.
     */
    public FormRawDataT getFormRawData(String where) {
        ArrayList<Object> list =  ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.formRawDataUri, where, new FormRawDataT());
        if ((list.size()) > 0) {
            return (FormRawDataT) list.get(0);
        }
        return null;
    }

    /**
     * First saved-form row for the clause, or null.
     */
    public FormSaveDataT getFormSaveData(String where) {
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .queryObjects(ContentUris2.formSaveDataUri,where,new FormSaveDataT());
        if ((list.size()) > 0) {
            return (FormSaveDataT) list.get(0);
        }
        return null;
    }

    /**
     * Empty order string, so saved forms come back without any sort or limit added here.
     */
    public ArrayList<Object> listFormSaveData(String query) {
        ArrayList<Object> list = ContentDataStore.getInstance(context).
                querySortedObjects(ContentUris2.formSaveDataUri,query,new FormSaveDataT(),"");
        return list;
    }

    /**
     * Reads through hierarchyEmployeeUri and maps empId to empName, with null fields becoming the
     * text null.
     */
    public HashMap<String, String> getEmpIdNameMap(String query) {
        ArrayList<Object> list = ContentDataStore.getInstance(context).
                queryObjects(ContentUris2.hierarchyEmployeeUri,query,new HierarchyEmployeT());
        HashMap<String,String> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            HierarchyEmployeT obj = (HierarchyEmployeT) list.get(i);
            map.put("" + obj.getEmpId(), "" + obj.getEmpName());
        }
        return map;
    }

    /**
     * Newest activities first by _id, capped by the limit, with activityId as the projection
     * argument.
     */
    public ArrayList<Object> listAssetActivities(String query, String limit) {
        ArrayList<Object> list = ContentDataStore.getInstance(context)
                .queryProjectedObjects(ContentUris2.imsAssetActivityUri, query,
                        new IMSAssetActivityT(), "_id DESC" + (" LIMIT " + limit),
                        new String[]{"activityId"});
        return list;
    }
}
