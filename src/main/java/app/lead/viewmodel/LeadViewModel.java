/*
 * Exposes the lead repository to UI code as an AndroidViewModel, which outlives configuration
 * changes of the screens that use it. It builds one LeadRepository from the Application, so the
 * database is opened with the application context and not an Activity. Each method forwards its
 * arguments unchanged to the repository method of the same name and returns its result. Nothing is
 * cached here, and every paged or LiveData getter creates a new stream per call.
 */
package app.lead.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.lead.repo.LeadRepository;

import syvanor.roomdb.tables.LeadListT;

import java.util.List;

public class LeadViewModel extends AndroidViewModel {

    /**
     * Set once in the constructor and used by every method. A failure to build it aborts
     * construction instead of leaving it null.
     */
    public LeadRepository repository;

    /**
     * If building the repository throws, construction fails with that error, so the cause shows up
     * at construction time rather than as a later NullPointerException.
     */
    public LeadViewModel(@NonNull Application application) {
        super(application);
        try {
            repository = new LeadRepository(application);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public LiveData<List<LeadListT>> getLeadsByUser(String userId) {
        return repository.getLeadsByUser(userId);
    }

    public LiveData<List<LeadListT>> getLeadsByOwner(String ownerId) {
        return repository.getLeadsByOwner(ownerId);
    }

    public LiveData<List<LeadListT>> getLeadsByCategory(String categoryId) {
        return repository.getLeadsByCategory(categoryId);
    }

    public LiveData<List<LeadListT>> getLeadsByStatus(String userId, String status) {
        return repository.getLeadsByStatus(userId, status);
    }

    public LiveData<List<LeadListT>> getLeadsByDateRange(String startDate, String endDate) {
        return repository.getLeadsByDateRange(startDate, endDate);
    }

    public LiveData<List<LeadListT>> getLeadsByRegion(String userId, String region) {
        return repository.getLeadsByRegion(userId, region);
    }

    /**
     * Each call returns a fresh paged LiveData from the repository. Observers should keep one
     * instance, for example in a field, so a rotation does not restart paging.
     */
    public LiveData<PagedList<LeadListT>> getPagedLeadsByUser(String userId) {
        return repository.getPagedLeadsByUser(userId);
    }

    /**
     * This and the other local writes return at once. The work runs later on the repository's
     * shared single-thread executor.
     */
    public void insertLead(LeadListT lead) {
        repository.insertLead(lead);
    }

    public void deleteLeadById(String id) {
        repository.deleteLeadById(id);
    }

    public void uploadLead(LeadListT lead) {
        // Merges the lead into its Firestore document and does not report success or failure.
        repository.uploadLead(lead);
    }

    public void updateLead(LeadListT lead) {
        repository.updateLead(lead);
    }

    public void markLeadPending(LeadListT lead) {
        // Changes only the status, modifier and timestamp fields of the lead's existing Firestore
        // document.
        repository.markLeadPending(lead);
    }

    public void removeLeadByCode(String code) {
        // Forwards to the repository, which runs the DAO's markLeadRead query with this code.
        repository.removeLeadByCode(code);
    }

    public LiveData<PagedList<LeadListT>> getAllPagedLeads() {
        return repository.getAllPagedLeads();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByRange(String userId, String status, String range) {
        return repository.getPagedLeadsByRange(userId, status, range);
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByPeriod(String userId, String status, String period) {
        return repository.getPagedLeadsByPeriod(userId, status, period);
    }

    public LiveData<List<LeadListT>> getLeadsByCity(String city) {
        return repository.getLeadsByCity(city);
    }

    public LiveData<List<LeadListT>> getLeadsByCampaign(String campaignId) {
        return repository.getLeadsByCampaign(campaignId);
    }

    public LiveData<LeadListT> getLeadById(String leadId) {
        // Returns a LiveData for one lead, which emits again whenever the underlying row changes.
        return repository.getLeadById(leadId);
    }

    public LiveData<List<LeadListT>> getLeadsByProduct(String productId) {
        return repository.getLeadsByProduct(productId);
    }

    public LiveData<LeadListT> getLeadByCode(String leadCode) {
        return repository.getLeadByCode(leadCode);
    }

    /**
     * The arguments are passed in order, so userId fills the repository's assignedTo parameter and
     * assignedTo fills its status parameter.
     */
    public LiveData<List<LeadListT>> getLeadsByAssignee(String userId, String assignedTo) {
        return repository.getLeadsByAssignee(userId, assignedTo);
    }

    public LiveData<List<LeadListT>> getLeadsByCreator(String createdBy, String status) {
        return repository.getLeadsByCreator(createdBy, status);
    }

    public LiveData<List<LeadListT>> getLeadsByOwnerStatus(String ownerId, String status) {
        return repository.getLeadsByOwnerStatus(ownerId, status);
    }

    public LiveData<Integer> getLeadCount() {
        // The repository backs this with the DAO's getUnreadCount query.
        return repository.getLeadCount();
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByStatus(String status) {
        // Reaches the same DAO query as getPagedLeadsByUser.
        return repository.getPagedLeadsByStatus(status);
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByCity(String city) {
        return repository.getPagedLeadsByCity(city);
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByCampaign(String campaignId) {
        return repository.getPagedLeadsByCampaign(campaignId);
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByProduct(String productId) {
        return repository.getPagedLeadsByProduct(productId);
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByDateMillis(String userId, long startMillis, long endMillis) {
        // Both bounds are epoch milliseconds and are passed on unchanged.
        return repository.getPagedLeadsByDateMillis(userId, startMillis, endMillis);
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByTypesAndDates(String userId, int[] statusArray, long startMillis, long endMillis) {
        // Combines the status array with the millisecond range in one DAO query.
        return repository.getPagedLeadsByTypesAndDates(userId, statusArray, startMillis, endMillis);
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByTypes(String userId, int[] statusArray) {
        return repository.getPagedLeadsByTypes(userId, statusArray);
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByOwnerTypes(String ownerId, int[] statusArray) {
        return repository.getPagedLeadsByOwnerTypes(ownerId, statusArray);
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByRegion(String country, int[] statusArray) {
        return repository.getPagedLeadsByRegion(country, statusArray);
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByStage(String userId, int[] stagesList) {
        // The stage array goes to the repository as is, and the DAO query defines how it is
        // matched.
        return repository.getPagedLeadsByStage(userId, stagesList);
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByFilters(String leadStatus, String refIdList,
                                                                 String leadSource, String subLeadSource) {
        // Unlike the stage variant, this takes no userId, and its four filters keep their order.
        return repository.getPagedLeadsByFilters(leadStatus, refIdList, leadSource, subLeadSource);
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByStageAndFilters(String userId, int[] stagesList,
                                                                         String refIdList,
                                                                         String leadSource, String subLeadSource) {
        // Adds the three filter strings to the stage query for one user, in the repository's
        // parameter order.
        return repository.getPagedLeadsByStageAndFilters(userId, stagesList, refIdList, leadSource, subLeadSource);
    }
}
