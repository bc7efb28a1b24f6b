/*
 * Wraps LeadDao from the shared Room database manager for the lead screens. Writes and deletes go
 * to one background thread and return at once. Reads hand back the DAO's LiveData as they are.
 * Paged reads wrap DAO data-source factories in LivePagedListBuilder with pages of 20. syncLead
 * writes a lead straight to Firestore with a merge.
 */
package leads.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import taskmanager.roomdb.converters.FirestoreConstants;

import com.google.firebase.firestore.SetOptions;

import common.roomdb.CommonRoomDBManager;

import syvanor.roomdb.tables.LeadListT;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import syvanor.roomdb.dao.LeadDao;

public class LeadRepository {

    public LeadDao dao;
    /**
     * Static and single-threaded, so every task from every instance runs one at a time in the
     * order submitted. It is never shut down.
     */
    public static final Executor executor = Executors.newSingleThreadExecutor();

    public LeadRepository(Context context) {
        // Takes the DAO from the CommonRoomDBManager singleton built from the given context.
        dao = CommonRoomDBManager.getInstance(context).getLeadDao();
    }

    // ================== INSERT / UPDATE ==================

    public void saveLeads(List<LeadListT> leads) {
        // Fire-and-forget: the caller gets no sign of when the insert finishes or whether it
        // failed.
        executor.execute(() -> dao.insertLeads(leads));
    }

    public void saveLead(LeadListT lead) {
        executor.execute(() -> dao.updateLead(lead));
    }

    public void updateLead(LeadListT lead) {
        executor.execute(() -> dao.insertLead(lead));
    }

    // ================== DELETE ==================

    public void clearLeads() {
        // Queued behind any earlier writes on the same executor, so a save submitted before this
        // call runs before the delete.
        executor.execute(() -> dao.deleteAllLeads());
    }

    public void deleteLeadsOfType(String type) {
        executor.execute(() -> dao.deleteByLeadId(type));
    }

    public void deleteLeadById(String leadId) {
        executor.execute(() -> dao.markLeadAsRead(leadId));
    }

    // ================== SYNC ==================

    public void syncLead(LeadListT lead) {
        // Runs on the calling thread and does not use the executor. The Firestore document id is
        // the lead id. SetOptions.merge keeps fields the lead object does not carry. The returned
        // task is not observed.
        FirestoreConstants.getInstance()
                .getDocument(FirestoreConstants.leadsList)
                .document(lead.getLeadId())
                .set(lead, SetOptions.merge());
    }

    // ================== BASIC QUERIES ==================

    public LiveData<List<LeadListT>> getLeads(String userId) {
        // Room runs LiveData queries off the main thread, so reads return the DAO's LiveData
        // directly without the executor.
        return dao.getLeadsByAltNumber(userId);
    }

    public LiveData<LeadListT> getLeadById(String leadId) {
        return dao.getLeadById(leadId);
    }

    public LiveData<List<LeadListT>> getLeadsByFilter(String filter) {
        return dao.getLeadsByMobileNumber(filter);
    }

    public LiveData<List<LeadListT>> getLeadsByRange(String startDate, String endDate) {
        return dao.getOtherLeadsByAltNumber(startDate, endDate);
    }

    public LiveData<List<LeadListT>> getLeadsByDate(String date, String userId) {
        return dao.getLeadsByAppointmentDate(date, userId);
    }

    public LiveData<List<LeadListT>> getLeadsByName(String mobile, String name) {
        return dao.getOtherLeadsByMobileNumber(mobile, name);
    }

    public LiveData<List<LeadListT>> getLeadsByStage(String stage) {
        return dao.getLeadsByAppointment(stage);
    }

    // ================== COUNT ==================

    public LiveData<Integer> countLeads() {
        return dao.getUnreadCount();
    }

    // ================== PAGED QUERIES ==================

    public LiveData<PagedList<LeadListT>> getPagedLeads(String ownerId, String type, String search) {
        // Each call builds a new LiveData with a page size of 20. With the default config the
        // first load asks for three pages, which is 60 rows.
        return new LivePagedListBuilder<>(
                dao.getLeadsByLabelAndSearch(ownerId, type, search),
                20
        ).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByOwner(String ownerId) {
        return new LivePagedListBuilder<>(
                dao.getLeadsByLabel(ownerId),
                20
        ).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByType(String type) {
        return new LivePagedListBuilder<>(
                dao.getCustomerLeadsByUpdatedAsc(type),
                20
        ).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByStatus(String status) {
        return new LivePagedListBuilder<>(
                dao.getCustomerLeadsByUpdated(status),
                20
        ).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByOwnerName(String ownerName) {
        return new LivePagedListBuilder<>(
                dao.getCustomerLeadsByCreatedAsc(ownerName),
                20
        ).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByCompany(String company) {
        return new LivePagedListBuilder<>(
                dao.getCustomerLeadsByCreatedDesc(company),
                20
        ).build();
    }

    /**
     * The int array is handed to the DAO as it is, together with the user id.
     */
    public LiveData<PagedList<LeadListT>> getPagedLeadsByStages(String userId, int[] stages) {
        return new LivePagedListBuilder<>(
                dao.getLeadsByStageAscending(userId, stages),
                20
        ).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByFlags(String userId, int[] flags) {
        return new LivePagedListBuilder<>(
                dao.getLeadsByStage(userId, flags),
                20
        ).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByIds(String userId, int[] ids) {
        return new LivePagedListBuilder<>(
                dao.getStageLeadsAscending(userId, ids),
                20
        ).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByStatuses(String userId, int[] statuses) {
        return new LivePagedListBuilder<>(
                dao.getLeadsByStageDescending(userId, statuses),
                20
        ).build();
    }

    /**
     * start and end are passed as long values, in the same order as given.
     */
    public LiveData<PagedList<LeadListT>> getPagedLeadsByTime(String userId, long start, long end) {
        return new LivePagedListBuilder<>(
                dao.getLeadsByDateRange(userId, start, end),
                20
        ).build();
    }

    /**
     * Combines the stage array and the time range in one DAO query, with pages of 20.
     */
    public LiveData<PagedList<LeadListT>> getPagedLeadsFiltered(String userId, int[] stages, long start, long end) {
        return new LivePagedListBuilder<>(
                dao.getLeadsByStageAndDateRange(userId, stages, start, end),
                20
        ).build();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsSearch(String userId, String search, String type) {
        return new LivePagedListBuilder<>(
                dao.searchCustomerLeads(userId, search, type),
                20
        ).build();
    }

    /**
     * Takes the stage array plus search and filter strings, and pages the result 20 rows at a
     * time.
     */
    public LiveData<PagedList<LeadListT>> getPagedLeadsSorted(String userId, int[] stages, String search, String filter) {
        return new LivePagedListBuilder<>(
                dao.searchLeadsByStage(userId, stages, search, filter),
                20
        ).build();
    }
}
