/*
 * Gives screens access to lead data through LeadRepository. Each method passes its arguments to
 * the repository method with the matching name and returns its result unchanged. Because it is an
 * AndroidViewModel, it is built with the Application, so the repository and its DAO are tied to
 * the app rather than to an activity. It survives configuration changes. Each paged getter returns
 * a new LiveData per call, so a caller that calls again gets a separate stream.
 */
package leads.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import syvanor.roomdb.tables.LeadListT;

import java.util.List;

import leads.repository.LeadRepository;

public class LeadViewModel extends AndroidViewModel {

    /**
     * Set once in the constructor. Construction fails instead of leaving it null.
     */
    public LeadRepository repository;

    /**
     * The Application is passed to LeadRepository as its Context, so no activity is held by the
     * DAO setup.
     */
    public LeadViewModel(@NonNull Application application) {
        super(application);
        // If building the repository throws, construction fails with that cause.
        try {
            repository = new LeadRepository(application);
        } catch (Exception e) {
            throw new IllegalStateException("LeadRepository could not be created", e);
        }
    }

    // Basic queries
    public LiveData<List<LeadListT>> getLeads(String userId) {
        // These reads hand back the repository's LiveData unchanged. Observers get updates when
        // Room reports changes to the queried rows.
        return repository.getLeads(userId);
    }

    public LiveData<LeadListT> getLeadById(String leadId) {
        return repository.getLeadById(leadId);
    }

    public LiveData<List<LeadListT>> getLeadsByFilter(String filter) {
        return repository.getLeadsByFilter(filter);
    }

    public LiveData<List<LeadListT>> getLeadsByRange(String startDate, String endDate) {
        return repository.getLeadsByRange(startDate, endDate);
    }

    public LiveData<List<LeadListT>> getLeadsByDate(String userId, String date) {
        return repository.getLeadsByDate(userId, date);
    }

    public LiveData<List<LeadListT>> getLeadsByName(String userId, String phone) {
        return repository.getLeadsByName(userId, phone);
    }

    public LiveData<List<LeadListT>> getLeadsByStage(String stageId) {
        return repository.getLeadsByStage(stageId);
    }

    // Count
    public LiveData<Integer> countLeads() {
        // LiveData of an Integer taken from the DAO count query, forwarded as it is.
        return repository.countLeads();
    }

    // CRUD
    public void saveLeads(List<LeadListT> leads) {
        // Returns at once. The insert runs later on the repository's single background thread.
        repository.saveLeads(leads);
    }

    public void saveLeadFromView(LeadListT lead) {
        // Also queued on the repository's background thread, so it runs after any earlier write
        // from this ViewModel.
        repository.saveLead(lead);
    }

    public void updateLead(LeadListT lead) {
        repository.updateLead(lead);
    }

    public void deleteLeadById(String leadId) {
        repository.deleteLeadById(leadId);
    }

    public void syncLead(LeadListT lead) {
        // Goes straight to Firestore on the calling thread and is not ordered with the queued Room
        // writes.
        repository.syncLead(lead);
    }

    // Paged queries
    public LiveData<PagedList<LeadListT>> getPagedLeads(String userId, String type, String search) {
        // Each paged getter builds a new PagedList LiveData with pages of 20. Keeping the returned
        // value avoids rebuilding the paging stream on every observe.
        return repository.getPagedLeads(userId, type, search);
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByOwner(String ownerId) {
        return repository.getPagedLeadsByOwner(ownerId);
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByType(String type) {
        return repository.getPagedLeadsByType(type);
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByStatus(String status) {
        return repository.getPagedLeadsByStatus(status);
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByOwnerName(String ownerName) {
        return repository.getPagedLeadsByOwnerName(ownerName);
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByCompany(String companyId) {
        return repository.getPagedLeadsByCompany(companyId);
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByStages(String ownerId, int[] stages) {
        // The stage array goes to the repository unchanged, with the owner id as the user id.
        return repository.getPagedLeadsByStages(ownerId, stages);
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByFlags(String ownerId, int[] flags) {
        return repository.getPagedLeadsByFlags(ownerId, flags);
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByIds(String ownerId, int[] ids) {
        return repository.getPagedLeadsByIds(ownerId, ids);
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByStatuses(String ownerId, int[] statuses) {
        return repository.getPagedLeadsByStatuses(ownerId, statuses);
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsByTime(String ownerId, long start, long end) {
        // The time bounds are passed through unchanged as start and end longs.
        return repository.getPagedLeadsByTime(ownerId, start, end);
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsFiltered(String ownerId, int[] stages, long start, long end) {
        return repository.getPagedLeadsFiltered(ownerId, stages, start, end);
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsSearch(String ownerId, String query, String filter) {
        return repository.getPagedLeadsSearch(ownerId, query, filter);
    }

    public LiveData<PagedList<LeadListT>> getPagedLeadsSorted(String ownerId, int[] stages, String query, String filter) {
        // Forwards the owner id, stage array, query and filter in that order.
        return repository.getPagedLeadsSorted(ownerId, stages, query, filter);
    }
}
