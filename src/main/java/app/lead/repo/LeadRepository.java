/*
 * Gives lead reads and writes over the Room lead DAO from CommonRoomDBManager, plus two direct
 * writes to Firestore. List and single-record reads return the DAO's LiveData as is. Paged reads
 * wrap a DAO data-source factory in LivePagedListBuilder with a page size of 20. Local writes are
 * queued on one static single-thread executor, so they run off the calling thread and in the order
 * they were submitted. The Firestore calls return at once without observing the result.
 */
package app.lead.repo;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import syvanor.roomdb.dao2.LeadListDao;

import common.roomdb.CommonRoomDBManager;

import taskmanager.roomdb.converters.FirestoreConstants;

import syvanor.roomdb.tables.LeadListT;

import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.FieldValue;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class LeadRepository {

    public LeadListDao dao;
    /**
     * Shared by every LeadRepository instance, so local writes from all of them run one at a time
     * in submission order. An insert followed by a delete for the same id therefore lands in that
     * order.
     */
    public static final Executor executor = Executors.newSingleThreadExecutor();

    public LeadRepository(Context context) {
        // Only the lead DAO is kept from the database manager, and every method goes through it.
        CommonRoomDBManager db = CommonRoomDBManager.getInstance(context);
        dao = db.leadListDao();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByStage(String userId, int[] stagesList) {
        // Each call builds a new LiveData with its own paging. Callers should keep the returned
        // object instead of calling again on every observe. With page size 20, the Paging
        // library's default first load is 60 rows.
        return new LivePagedListBuilder<>(dao.getUserStageLeadsDesc(userId, stagesList), 20).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByFilters(String leadStatus, String refIdList, String leadSource,
                                                                 String subLeadSource) {
        // Unlike the stage queries, this one takes no userId. Its four string filters go to the
        // DAO query in the same order.
        return new LivePagedListBuilder<>(dao.searchUserCustomerLeads(leadStatus, refIdList, leadSource, subLeadSource), 20).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByStageAndFilters(String userId, int[] stagesList,
                                                                         String refIdList,
                                                                         String leadSource, String subLeadSource) {
        return new LivePagedListBuilder<>(
                dao.searchUserStageLeads(userId, stagesList, refIdList, leadSource, subLeadSource),
                20
        ).build();
    }

    public LiveData<List<LeadListT>> getLeadsByUser(String userId) {
        // This and the following list getters pass their arguments straight to the named DAO
        // query. The query, not the method name, decides which column each argument matches.
        return dao.getVisitorLeadsByMobile(userId);
    }

    public LiveData<List<LeadListT>> getLeadsByOwner(String ownerId) {
        return dao.getVisitorLeadsByAltNumber(ownerId);
    }

    public LiveData<List<LeadListT>> getLeadsByCategory(String categoryId) {
        return dao.getVisitorLeadsByDate(categoryId);
    }

    public LiveData<List<LeadListT>> getLeadsByStatus(String userId, String status) {
        return dao.getVisitorLeadsByAltNumberExcept(userId, status);
    }

    public LiveData<List<LeadListT>> getLeadsByDateRange(String startDate, String endDate) {
        return dao.getVisitorLeadsByDateExcept(startDate, endDate);
    }

    public LiveData<List<LeadListT>> getLeadsByRegion(String userId, String region) {
        return dao.getVisitorLeadsByMobileExcept(userId, region);
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByUser(String userId) {
        return new LivePagedListBuilder<>(dao.getOwnerVisitorLeads(userId), 20).build();
    }

    public void insertLead(LeadListT lead) {
        // Returns before the insert runs, and callers get no completion signal. Room LiveData
        // queries on the same table emit again once the write commits.
        executor.execute(() -> dao.insertLead(lead));
    }

    public void deleteLeadById(String id) {
        executor.execute(() -> dao.deleteLeadById(id));
    }

    public void uploadLead(LeadListT lead) {
        // Writes to the leads collection under the document id from getLeadId. With
        // SetOptions.merge, the lead's fields overwrite their matching fields, other fields in the
        // document stay as they are, and a missing document is created.
        FirestoreConstants.getInstance()
                .getDocument(FirestoreConstants.leadsList)
                .document(lead.getLeadId())
                .set(lead, SetOptions.merge());
    }

    public void updateLead(LeadListT lead) {
        executor.execute(() -> dao.updateLead(lead));
    }

    public void deleteAllLeads() {
        executor.execute(() -> dao.deleteAllLeads());
    }

    public void markLeadPending(LeadListT lead) {
        // Firestore update only changes the listed fields and fails if the document does not
        // exist. lastUpdateTime comes from the device clock in milliseconds, while
        // serverLatestTime is filled in by the server, so the two can differ.
        FirestoreConstants.getInstance()
                .getDocument(FirestoreConstants.leadsList)
                .document(lead.getLeadId())
                .update(
                        "status", "0",
                        "modifiedBy", lead.getModifiedBy(),
                        "modifiedName", lead.getModifiedName(),
                        "lastUpdateTime", System.currentTimeMillis(),
                        "serverLatestTime", FieldValue.serverTimestamp()
                );
    }

    public void removeLeadByCode(String code) {
        // Runs the DAO's markLeadRead query with the code on the write executor.
        executor.execute(() -> dao.markLeadRead(code));
    }

    public void clearLeadCache() {
        // This and the next method each queue one DAO bulk query on the same executor, after any
        // writes already waiting.
        executor.execute(() -> dao.deleteSyvanorReports());
    }

    public void deleteStaleLeads() {
        executor.execute(() -> dao.deleteFollowupReports());
    }

    public LiveData<PagedList<LeadListT>> getAllPagedLeads() {
        // Has no filter arguments, so it pages the DAO's full customer-lead query.
        return new LivePagedListBuilder<>(dao.getAllCustomerLeads(), 20).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByRange(String userId, String status, String range) {
        return new LivePagedListBuilder<>(dao.searchCustomerLeads(userId, status, range), 20).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByPeriod(String userId, String status, String period) {
        return new LivePagedListBuilder<>(dao.searchVisitorLeads(userId, status, period), 20).build();
    }

    public LiveData<List<LeadListT>> getLeadsByCity(String city) {
        return dao.getCustomerLeadsByDate(city);
    }

    public LiveData<List<LeadListT>> getLeadsByCampaign(String campaignId) {
        return dao.getCustomerLeadsByAltNumber(campaignId);
    }

    public LiveData<LeadListT> getLeadById(String leadId) {
        return dao.getLeadById(leadId);
    }

    public LiveData<List<LeadListT>> getLeadsByProduct(String productId) {
        return dao.getCustomerLeadsByMobile(productId);
    }

    public LiveData<LeadListT> getLeadByCode(String leadCode) {
        return dao.getLeadRecord(leadCode);
    }

    public LiveData<List<LeadListT>> getLeadsByAssignee(String assignedTo, String status) {
        return dao.getCustomerLeadsByAltNumberExcept(assignedTo, status);
    }

    public LiveData<List<LeadListT>> getLeadsByCreator(String createdBy, String status) {
        return dao.getCustomerLeadsByDateExcept(createdBy, status);
    }

    public LiveData<List<LeadListT>> getLeadsByOwnerStatus(String ownerId, String status) {
        return dao.getCustomerLeadsByMobileExcept(ownerId, status);
    }

    public LiveData<Integer> getLeadCount() {
        return dao.getUnreadCount();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByStatus(String status) {
        // Uses the same DAO query as getPagedLeadsByUser, so status is matched by that query.
        return new LivePagedListBuilder<>(dao.getOwnerVisitorLeads(status), 20).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByCity(String city) {
        return new LivePagedListBuilder<>(dao.getUserLeadsByUpdateAsc(city), 20).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByCampaign(String campaignId) {
        return new LivePagedListBuilder<>(dao.getUserLeadsCreatedDesc(campaignId), 20).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByProduct(String productId) {
        return new LivePagedListBuilder<>(dao.getUserLeadsByCreatedAsc(productId), 20).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByDateMillis(String userId, long startMillis, long endMillis) {
        // The bounds are epoch milliseconds, and the DAO query decides whether the ends are
        // inclusive.
        return new LivePagedListBuilder<>(dao.getUserLeadsCreatedBetween(userId, startMillis, endMillis), 20).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByTypesAndDates(String userId, int[] statusArray, long startMillis, long endMillis) {
        // statusArray is handed to the DAO as an int array, and the query uses it together with
        // the time bounds.
        return new LivePagedListBuilder<>(dao.getUserStageLeadsCreatedBetween(userId, statusArray, startMillis, endMillis), 20).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByTypes(String userId, int[] statusArray) {
        return new LivePagedListBuilder<>(dao.getUserStageLeadsOrdered(userId, statusArray), 20).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByOwnerTypes(String ownerId, int[] statusArray) {
        return new LivePagedListBuilder<>(dao.getUserStageLeadsByUpdate(ownerId, statusArray), 20).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByRegion(String country, int[] statusArray) {
        return new LivePagedListBuilder<>(dao.getUserStageLeadsRecent(country, statusArray), 20).build();
    }
}
