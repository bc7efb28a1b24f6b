/*
 * Exposes one lead DAO taken from a shared Room database: leads, lead reports and followup reports
 * are read as LiveData or paged LiveData, written locally on a background thread, and pushed to
 * Firestore. Every read method passes its arguments unchanged to a single DAO query; the paged
 * ones wrap that query in a LivePagedListBuilder with a page size of 20. Local writes are queued
 * on one single-thread executor, so they run in the order they are submitted. The two Firestore
 * methods write straight from the caller's thread and touch no local table, so keeping the local
 * and remote copies in step is up to the caller.
 */
package syvanor.lead.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import download.util.Logger;

import common.roomdb.CommonRoomDBManager;

import syvanor.roomdb.dao4.LeadDao;

import syvanor.roomdb.tables.LorlaNoReportT;
import syvanor.roomdb.tables.LeadListT;
import syvanor.roomdb.tables.LeadReportT;

import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.FieldValue;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import taskmanager.roomdb.converters.FirestoreConstants;

/**
 * Every public method depends on dao, which the constructor sets, so the repository is ready to
 * use as soon as it is built.
 */
public class LeadRepository {

    /**
     * One worker thread keeps the writes in submission order. A save followed by a delete always
     * ends with the delete, and no two DAO writes from this class overlap. The tasks are
     * fire-and-forget: none of the write methods returns a result, a future or a callback, so a
     * failed insert or delete is never reported to its caller.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();

    /**
     * Both fields are public, so callers can reach the executor and the DAO directly and skip this
     * class's queueing.
     */
    public LeadDao dao;

    /**
     * The Context only locates the database through CommonRoomDBManager.getInstance. Each
     * repository instance gets its own executor, but the DAO comes from that shared database
     * object.
     */
    public LeadRepository(final Context application) {
        CommonRoomDBManager db = CommonRoomDBManager.getInstance(application);
        dao = db.leadReportDao();
    }

    /**
     * The LiveData comes from Room, so it is expected to emit again whenever the table behind
     * countUnreadLeads changes. Callers observe it rather than poll it.
     */
    public LiveData<Integer> getLeadCount(){
        return dao.countUnreadLeads();
    }

    /**
     * Passes leadCode to observeLeadsByAltNumber, so the rows matched are the ones that query
     * selects, whatever the method name suggests.
     */
    public LiveData<List<LeadListT>> getLeadsByCode(String leadCode) {
        return dao.observeLeadsByAltNumber(leadCode);
    }

    public LiveData<List<LeadListT>> getLeadList(String key) {
        return dao.observeLeadsByMobile(key);
    }

    public LiveData<List<LeadListT>> getLeadsByTag(String tag) {
        return dao.observeLeadsByParent(tag);
    }

    /**
     * A new LivePagedListBuilder is built on every call, so each call returns a separate LiveData
     * and runs its own query. Callers should keep and reuse the returned instance. With a page
     * size of 20, PagedList's default config loads 3 × 20 = 60 rows first, then 20 more at a time
     * as the list is scrolled. The same page size applies to every paged method below.
     */
    public LiveData<PagedList<LeadListT>> getPagedLeads(String salesUser, int type) {
        return new LivePagedListBuilder<>(
            dao.getLeadsByLabelAndType(salesUser, type),
            20).build();
    }

    /**
     * The int[] is handed to the DAO as given. How an empty array or null behaves is decided by
     * the query, not here.
     */
    public LiveData<PagedList<LeadListT>> getPagedLeadsByTypes(String salesUser, int[] types) {
        return new LivePagedListBuilder<>(
            dao.getStageLeadsByUser(salesUser, types),
            20).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByCategory(String category) {
        return new LivePagedListBuilder<>(
            dao.getNonCustomerLeadsByCreatedAsc(category),
            20).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByOwnerId(String ownerId) {
        return new LivePagedListBuilder<>(
            dao.getLeadsByParent(ownerId),
            20).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByOwner(String sales) {
        return new LivePagedListBuilder<>(
            dao.getNonCustomerLeadsByUser(sales),
            20).build();
    }

    /**
     * The id list is passed through untouched. Duplicate ids are left for the query to handle, and
     * nothing here splits large lists.
     */
    public LiveData<PagedList<LeadListT>> getPagedLeadsByIdList(List<String> leadList) {
        return new LivePagedListBuilder<>(
            dao.getLeadsByIds(leadList),
            20).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByCodes(List<String> leadCodeList) {
        return new LivePagedListBuilder<>(
            dao.getCustomerLeadsByIds(leadCodeList),
            20).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByStatus(String status) {
        return new LivePagedListBuilder<>(
            dao.getNonCustomerLeadsByCreated(status),
            20).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByNames(String searchStr, String initials) {
        return new LivePagedListBuilder<>(
            dao.getLeadsByUserAndStage(searchStr, initials),
            20).build();
    }

    /**
     * A single-row LiveData. If the query finds no match, Room emits null, so observers must
     * handle a null value.
     */
    public LiveData<LeadListT> getLeadByCode(String leadCode) {
        return dao.observeLeadDetails(leadCode);
    }

    /**
     * getLeadByKey and getLeadById both call observeLeadById, so the two give the same result for
     * the same string.
     */
    public LiveData<LeadListT> getLeadByKey(String leadKey) {
        return dao.observeLeadById(leadKey);
    }

    public LiveData<LeadListT> getLeadById(String leadId) {
        return dao.observeLeadById(leadId);
    }

    /**
     * from and to are longs passed straight to the DAO. Any conversion from Date or time zone has
     * to happen in the caller.
     */
    public LiveData<PagedList<LeadListT>> getPagedLeadsByTypesAndTime(String sales, int[] types, long from, long to) {
        return new LivePagedListBuilder<>(
            dao.getLeadsByStageAndDateRange(sales, types, from, to),
            20).build();
    }

    /**
     * keyStart and keyEnd reach observeLeadsByAltNumberExcluding in this order, so swapping the
     * arguments changes the query.
     */
    public LiveData<List<LeadListT>> getLeadsByRange(String keyStart, String keyEnd) {
        return dao.observeLeadsByAltNumberExcluding(keyStart, keyEnd);
    }

    public LiveData<List<LeadListT>> getLeadsByDate(String startDate, String endDate) {
        return dao.observeLeadsByAppointmentExcluding(startDate, endDate);
    }

    /**
     * sortOrder is an ordinary argument to the DAO method. How it affects ordering depends on that
     * query.
     */
    public LiveData<PagedList<LeadListT>> getPagedLeadsByCreatedRange(String sortOrder, long from, long to){
        return new LivePagedListBuilder<>(
                dao.getLeadsByCreatedRange(sortOrder,from, to),
                20).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByRegion(String region) {
        return new LivePagedListBuilder<>(
            dao.getNonCustomerLeadsAsc(region),
            20).build();
    }

    public LiveData<List<LeadListT>> getLeadsByPeriod(String leadMonth, String owner) {
        return dao.observeLeadsByMobileExcluding(leadMonth, owner);
    }

    public LiveData<List<LeadListT>> getLeadsByKeyword(String search) {
        return dao.observeLeadsByAppointmentDate(search);
    }

    /**
     * reportMonth is the only key passed to observeReportById. The single LeadReportT may be null
     * when no row matches.
     */
    public LiveData<LeadReportT> getLeadReport(String reportMonth) {
        return dao.observeReportById(reportMonth);
    }

    public LiveData<PagedList<LeadReportT>> getPagedReports(String key) {
        return new LivePagedListBuilder<>(
            dao.getReportsByParent(key),
            20).build();
    }

    public LiveData<PagedList<LeadReportT>> getPagedReportsByValue(String value) {
        return new LivePagedListBuilder<>(
            dao.getCustomerReportsByUser(value),
            20).build();
    }

    /**
     * Eleven strings follow the types array, and they are matched by position only. If the DAO
     * signature is reordered, the arguments silently move to other columns, because the compiler
     * cannot tell same-typed parameters apart. The sibling methods up to getPagedReportsByFields
     * have the same risk.
     */
    public LiveData<PagedList<LeadReportT>> getPagedReportsByTypes(int[] types, String year, String month, String day, String attendenceType, String owner, String commonId, String zone, String region, String distributor, String orderBy) {
        return new LivePagedListBuilder<>(
            dao.getReportsByStages(types, year, month, day, attendenceType, owner, commonId, zone, region, distributor, orderBy),
            20).build();
    }

    public LiveData<PagedList<LeadReportT>> getPagedReportsByTypeList(int[] types, String year, String month, String day, String attendenceType, String owner, String commonId, String zone, String region, String stage, String orderBy) {
        return new LivePagedListBuilder<>(
            dao.getReportsByStagesCreatedDesc(types, year, month, day, attendenceType, owner, commonId, zone, region, stage, orderBy),
            20).build();
    }

    public LiveData<PagedList<LeadReportT>> getPagedReportsByTypeSet(int[] types, String year, String month, String day, String attendenceType, String owner, String commonId, String zone, String region, String distributor, String orderBy) {
        return new LivePagedListBuilder<>(
            dao.getReportsByStagesCreatedAsc(types, year, month, day, attendenceType, owner, commonId, zone, region, distributor, orderBy),
            20).build();
    }

    /**
     * The ninth string is named stage here and goes where the neighbouring methods pass region.
     * The values are forwarded by position exactly as written.
     */
    public LiveData<PagedList<LeadReportT>> getPagedReportsByTypeMap(int[] types, String year, String month, String day, String attendenceType, String owner, String commonId, String zone, String stage, String distributor, String orderBy) {
        return new LivePagedListBuilder<>(
            dao.getStageReportsByUsers(types, year, month, day, attendenceType, owner, commonId, zone, stage, distributor, orderBy),
            20).build();
    }

    public LiveData<PagedList<LeadReportT>> getPagedReportsByCodes(String year, String month, String day, String attendenceType, String owner, String commonId, String zone, String region, String zoneType, String distributor) {
        return new LivePagedListBuilder<>(
            dao.getNonCustomerReportsByUser1(year, month, day, attendenceType, owner, commonId, zone, region, zoneType, distributor),
            20).build();
    }

    /**
     * pharmacyType is forwarded to getExternalReportsByUser. Nothing else filters the result.
     */
    public LiveData<PagedList<LeadReportT>> getPagedReportsByStages(String pharmacyType) {
        return new LivePagedListBuilder<>(
            dao.getExternalReportsByUser(pharmacyType),
            20).build();
    }

    public LiveData<PagedList<LeadReportT>> getPagedReportsByTag(String attendenceType) {
        return new LivePagedListBuilder<>(
            dao.getRejectedReportsByUser(attendenceType),
            20).build();
    }

    public LiveData<PagedList<LeadReportT>> getPagedReportsByFilterSet(String year, String month, String day, String owner, String stage) {
        return new LivePagedListBuilder<>(
            dao.searchNonCustomerReportsByText(year, month, day, owner, stage),
            20).build();
    }

    public LiveData<PagedList<LeadReportT>> getPagedReportsByFields(String year, String month, String day, String attendenceType, String owner, String commonId, String zone, String region, String zoneType, String distributor) {
        return new LivePagedListBuilder<>(
            dao.getCustomerReportsByUsers(year, month, day, attendenceType, owner, commonId, zone, region, zoneType, distributor),
            20).build();
    }

    public LiveData<PagedList<LeadReportT>> getPagedReportsByRange(String key, String address, String start, String end) {
        return new LivePagedListBuilder<>(
            dao.searchCustomerReportsByUser(key, address, start, end),
            20).build();
    }

    public LiveData<PagedList<LeadReportT>> getPagedReportsByCodeRange(String codeType, String code, String start, String end) {
        return new LivePagedListBuilder<>(
            dao.searchExternalReports(codeType, code, start, end),
            20).build();
    }

    public LiveData<PagedList<LeadReportT>> getPagedReportsByOwnerRange(String ownerType, String owner, String start, String end) {
        return new LivePagedListBuilder<>(
            dao.searchRejectedReports(ownerType, owner, start, end),
            20).build();
    }


    public LiveData<PagedList<LeadReportT>> getPagedReportsByName(String name) {
        return new LivePagedListBuilder<>(
            dao.getNonCustomerReportsByUser(name),
            20).build();
    }

    public LiveData<PagedList<LeadReportT>> getPagedReportsByOwnerName(String sales) {
        return new LivePagedListBuilder<>(
            dao.getNonCustomerReportsByStage(sales),
            20).build();
    }

    /**
     * Produces a Date rather than a row. A null emission means the query returned no value for
     * this sales and typeId.
     */
    public LiveData<Date> getReportDates(String sales, int typeId) {
        return dao.observeLatestFollowupTime(sales, typeId);
    }

    /**
     * The same kind of Date LiveData as getReportDates, but through observeLatestFollowupTimeByRef
     * with no type filter.
     */
    public LiveData<Date> getReportDate(String sales) {
        return dao.observeLatestFollowupTimeByRef(sales);
    }

    public LiveData<PagedList<LeadReportT>> getPagedReportsByGroup(String days) {
        return new LivePagedListBuilder<>(
            dao.getPendingReportsByStage(days),
            20).build();
    }

    /**
     * Ten strings are forwarded positionally to getReportsByUsersCreatedDesc. Reordering
     * parameters on either side silently changes the filter.
     */
    public LiveData<PagedList<LeadReportT>> getPagedReportsByLevels(String gender, String salesUser, String zone, String region, String age, String employee, String received, String date, String type, String distributor) {
        return new LivePagedListBuilder<>(
            dao.getReportsByUsersCreatedDesc(gender, salesUser, zone, region, age, employee, received, date, type, distributor),
            20).build();
    }

    public LiveData<PagedList<LeadReportT>> getPagedReportsByCriteria(String status, String salesUser, String zone, String region, String startDate, String endDate, String level, String days, String type, String distributor) {
        return new LivePagedListBuilder<>(
            dao.getReportsByUsersAsc(status, salesUser, zone, region, startDate, endDate, level, days, type, distributor),
            20).build();
    }

    public LiveData<PagedList<LeadReportT>> getPagedReportsByTerms(String status, String salesUser, String zone, String region, String startDate, String endDate, String level, String days, String type, String distributor) {
        return new LivePagedListBuilder<>(
            dao.getNonCustomerReportsCreatedAsc(status, salesUser, zone, region, startDate, endDate, level, days, type, distributor),
            20).build();
    }

    /**
     * These followup methods page LorlaNoReportT rows instead of leads or reports. They share the
     * 20-row page size.
     */
    public LiveData<PagedList<LorlaNoReportT>> getPagedFollowupsByFilter(String regionType, int type, String salesUser, String ownerType) {
        return new LivePagedListBuilder<>(
                dao.getFollowupsByUserAndType(regionType, type, salesUser, ownerType),
                20).build();
    }

    public LiveData<PagedList<LorlaNoReportT>>  getPagedFollowups(String salesUser, int type) {
        return new LivePagedListBuilder<>(
            dao.getFollowupsByRef(salesUser, type),
            20).build();
    }

    /**
     * count is forwarded unchanged as the second argument of getFollowupsWithoutFile. Its meaning
     * is set by that query.
     */
    public LiveData<PagedList<LorlaNoReportT>> getPagedFollowupsByCount(String salesUser, int count) {
        return new LivePagedListBuilder<>(
            dao.getFollowupsWithoutFile(salesUser, count),
            20).build();
    }


    public LiveData<PagedList<LorlaNoReportT>> getPagedFollowupsByRange(String marketType, int count, int range, String salesUser, String ownerType) {
        return new LivePagedListBuilder<>(
            dao.getFollowupReportsByType(marketType, count, range, salesUser, ownerType),
            20).build();
    }

    /**
     * limit is forwarded unchanged. The paging page size stays 20 however large or small limit is.
     */
    public LiveData<PagedList<LorlaNoReportT>> getPagedFollowupsByLimit(String salesUser, int limit) {
        return new LivePagedListBuilder<>(
            dao.getFollowupsWithFile(salesUser, limit),
            20).build();
    }

    public LiveData<PagedList<LorlaNoReportT>> getPagedFollowupsByLead(String distributor) {
        return new LivePagedListBuilder<>(
            dao.getFollowupsByRefId(distributor),
            20).build();
    }


    public LiveData<PagedList<LeadListT>> getPagedLeadsByPair(String sales, String zone) {
        return new LivePagedListBuilder<>(
            dao.getPendingLeadsByStage(sales, zone),
            20).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByTypesFilter(String sales, int[] types, String zone, String chemist, String distributor, String stage, String gender) {
        return new LivePagedListBuilder<>(
            dao.searchLeadsByStages(sales, types, zone, chemist, distributor, stage, gender),
            20).build();
    }

    /**
     * orderBy is forwarded as a query argument like the other strings.
     */
    public LiveData<PagedList<LeadListT>> getPagedLeadsByFilterSet(String sales, String spec, String stage, String orderBy, String zone, String geo) {
        return new LivePagedListBuilder<>(
                dao.searchLeadsByLabel(sales, spec, stage, orderBy, zone, geo),
            20).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByFlags(String sales, int[] flags) {
        return new LivePagedListBuilder<>(
            dao.getLeadsByStageAsc(sales, flags),
            20).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByStatuses(String stYear, int[] stMonth) {
        return new LivePagedListBuilder<>(
            dao.getLeadsByStageIds(stYear, stMonth),
            20).build();
    }

    /**
     * Six filter strings go positionally to searchNonCustomerLeads.
     */
    public LiveData<PagedList<LeadListT>> getPagedLeadsByFilter(String stYear, String stMonth, String stDay, String stDist, String stSpec, String ownerType) {
        return new LivePagedListBuilder<>(
                dao.searchNonCustomerLeads(stYear, stMonth, stDay, stDist, stSpec, ownerType),
            20).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByIds(String sales, int[] ids) {
        return new LivePagedListBuilder<>(
            dao.getLeadsByStageIdsAsc(sales, ids),
            20).build();
    }

    public LiveData<PagedList<LeadReportT>> getPagedReportsByFilter(String stType, String stRep, String stYear, String stMonth, String stDay, String owner) {
        return new LivePagedListBuilder<>(
                dao.searchNonCustomerReports(stType, stRep, stYear, stMonth, stDay, owner),
            20).build();
    }

    /**
     * Firestore's update only changes existing documents, so if no document has this lead's id the
     * write fails. Status is set to the string "0", not a number. lastUpdateTime takes the device
     * clock in milliseconds, while serverLatestTime is filled in by the server on commit, so the
     * two can differ. The returned Task is dropped, so failure goes unreported. The local Room row
     * is not touched.
     */
    public void updateLeadOnServer(LeadListT lead) {
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.leadsList).document(lead.getLeadId())
            .update("status", "0",
                    "modifiedBy", lead.getModifiedBy(),
                    "modifiedName", lead.getModifiedName(),
                    "lastUpdateTime", System.currentTimeMillis(),
                    "serverLatestTime", FieldValue.serverTimestamp()
            );
    }

    /**
     * A set with SetOptions.merge creates the document if it is missing and otherwise overwrites
     * only the fields mapped from lead, leaving other fields on the server document in place. The
     * document id is lead.getLeadId(). As with updateLeadOnServer, the Task is ignored.
     */
    public void sendLeadToServer(LeadListT lead) {
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.leadsList).document(lead.getLeadId()).set(lead, SetOptions.merge());
    }

    /**
     * The delete is queued, not done now. A LiveData observing this lead updates only after the
     * task runs, after any writes queued before it.
     */
    public void deleteLead(final String leadKey) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.deleteLeadById(leadKey);
            }
        });
    }

    /**
     * The list reference is captured without a copy. Changes the caller makes before the task runs
     * reach insertLeads. Conflict handling for duplicate ids is set by the DAO's insert.
     */
    public void saveLeads(final List<LeadListT> leadTS) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.insertLeads(leadTS);
            }
        });
    }

    /**
     * Queued behind any earlier writes. Returns at once, before the reports are stored.
     */
    public void saveReports(final List<LeadReportT> reportTS) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.insertReports(reportTS);
            }
        });
    }

    /**
     * Same pattern as saveReports, but for followup rows through insertFollowups.
     */
    public void saveFollowupReports(final List<LorlaNoReportT> followupReportTS) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.insertFollowups(followupReportTS);
            }
        });
    }

    /**
     * period, orderBy and user are forwarded in this order to searchCustomerReportsAll.
     */
    public LiveData<PagedList<LeadReportT>> getPagedReportsByKeys(String period, String orderBy, String user) {
        return new LivePagedListBuilder<>(
                dao.searchCustomerReportsAll(period, orderBy, user),
                20).build();
    }

    /**
     * Single-row version of saveLeads. The object is captured by reference, so later changes to
     * leadListT before the task runs are what gets inserted.
     */
    public void saveLead(final LeadListT leadListT) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.insertLead(leadListT);
            }
        });
    }

    /**
     * Clears leads through deleteAllLeads. Because writes share one thread, a saveLeads queued
     * after this call always runs after the clear.
     */
    public void deleteAllLeads() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.deleteAllLeads();
            }
        });
    }

    /**
     * Logs before deleting, so the message appears even if deleteAllFollowups then fails.
     */
    public void deleteAllFollowups() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Logger.logMessage("Lead Followup delete");
                dao.deleteAllFollowups();
            }
        });
    }


    /**
     * Despite the name, this runs dao.updateLead on the given object rather than a delete.
     */
    public void removeLead(final LeadListT leadListT) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.updateLead(leadListT);
            }
        });
    }

    /**
     * The key is passed to deleteFollowup, so this removes through the followup query, not a
     * report query.
     */
    public void deleteReportById(final String key) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.deleteFollowup(key);
            }
        });
    }

    /**
     * Runs dao.markLeadRead with the key, on the write thread like the other mutations.
     */
    public void deleteReport(final String key) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.markLeadRead(key);
            }
        });
    }

    /**
     * Clears reports through deleteAllReports, in queue order with the other writes.
     */
    public void clearAllReports() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.deleteAllReports();
            }
        });
    }

    /**
     * Writes through updateFollowup. Whether a missing row is inserted depends on that DAO method.
     */
    public void saveFollowupReport(final LorlaNoReportT lorlaNoReportT) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.updateFollowup(lorlaNoReportT);
            }
        });
    }

    /**
     * Unlike every other method, this query runs on the caller's thread and returns the row
     * directly. It does not wait for queued executor writes, so a lead passed to saveLead just
     * before may not be found yet.
     */
    public LeadListT findLeadById(String id){
        return dao.getLeadById(id);
    }
}
