/*
 * Exposes the lead repository to UI code through an AndroidViewModel, so the one repository built
 * from the application context lives as long as the view model rather than an activity. Each
 * method forwards to the repository method of the same name with the same arguments. Writes are
 * queued there on the shared executor, and reads come back as Room LiveData or paged LiveData.
 * Calling a paged getter again builds a fresh list, so screens should keep the returned LiveData.
 */
package app.lead.viewmodel2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import syvanor.roomdb.tables.LeadListT;

import java.util.List;

import app.lead.repo2.LeadRepository;

public class LeadViewModel extends AndroidViewModel {

    /**
     * Assigned once in the constructor and never reassigned here. It is public, so callers can
     * also reach the repository directly.
     */
    public LeadRepository repository;

    public LeadViewModel(@NonNull Application application) {
        super(application);
        // Any exception from building the repository becomes an IllegalStateException with the
        // original as its cause. Creation then fails at once, instead of leaving repository null
        // and failing on first use.
        try {
            repository = new LeadRepository(application);
        } catch (Exception e) {
            throw new IllegalStateException("LeadRepository could not be created", e);
        }
    }

    /**
     * Returns before the row changes. Observers of the reads see the update when Room re-runs
     * their queries.
     */
    public void updateLead(LeadListT lead) {
        repository.updateLead(lead);
    }

    // Basic lookups
    public LiveData<List<LeadListT>> getByAltNumber(String id) {return repository.getByAltNumber(id);}
    /**
     * Unlike most lookups here, this one returns leads whatever their isCustomer value.
     */
    public LiveData<List<LeadListT>> getByAppointmentDate(String id) { return repository.getByAppointmentDate(id);}
    public LiveData<PagedList<LeadListT>> getByLabelPaged(String id) {return repository.getByLabelPaged(id);}
    public LiveData<LeadListT> findByLeadId(String id) {return repository.findByLeadId(id);}
    public LiveData<List<LeadListT>> findByMobileNumber(String id) { return repository.findByMobileNumber(id);}

    // Extended Find Methods
    public LiveData<List<LeadListT>> findByAltNumberExcluding(String id, String leadId) {return repository.findByAltNumberExcluding(id, leadId);}
    /**
     * Also ignores isCustomer, matching getByAppointmentDate.
     */
    public LiveData<List<LeadListT>> findByAppointmentDateExcluding(String date, String leadId) {return repository.findByAppointmentDateExcluding(date, leadId);}
    public LiveData<List<LeadListT>> findByMobileExcluding(String id, String leadId) {return repository.findByMobileExcluding(id, leadId);}

    // User-Specific Paged Data
    public LiveData<PagedList<LeadListT>> getUserLeadsByUpdateAsc(String userId) {return repository.getUserLeadsByUpdateAsc(userId);}
    public LiveData<PagedList<LeadListT>> getUserLeadsByUpdateDesc(String userId) {return repository.getUserLeadsByUpdateDesc(userId);}
    public LiveData<PagedList<LeadListT>> getUserLeadsByCreatedAsc(String userId) {return repository.getUserLeadsByCreatedAsc(userId);}
    public LiveData<PagedList<LeadListT>> getUserLeadsByCreatedDesc(String userId) {return repository.getUserLeadsByCreatedDesc(userId);}
    /**
     * stageIds feeds a SQL IN list, so an empty array yields an empty list.
     */
    public LiveData<PagedList<LeadListT>> getUserLeadsByStagesAscOrdered(String userId, int[] stageIds) {return repository.getUserLeadsByStagesAscOrdered(userId, stageIds);}
    public LiveData<PagedList<LeadListT>> getUserLeadsByStagesDesc(String userId, int[] stageIds) {return repository.getUserLeadsByStagesDesc(userId, stageIds);}
    public LiveData<PagedList<LeadListT>> getUserLeadsByStagesAsc(String userId, int[] stageIds) {return repository.getUserLeadsByStagesAsc(userId, stageIds);}
    public LiveData<PagedList<LeadListT>> getUserLeadsByStagesUpdated(String userId, int[] stageIds) {return repository.getUserLeadsByStagesUpdated(userId, stageIds);}
    public LiveData<PagedList<LeadListT>> getUserLeadsByDateRange(String userId, long from, long to) {return repository.getUserLeadsByDateRange(userId, from, to);}

    // Filtered + Searched Data
    public LiveData<PagedList<LeadListT>> getByStagesAndDateRange(String userId, int[] stageIds, long from, long to) {return repository.getByStagesAndDateRange(userId, stageIds, from, to);}
    /**
     * Empty search strings turn each pattern into '%%'. That matches any non-null mobileNumber or
     * name, so the result is the user's full list minus rows where both fields are null.
     */
    public LiveData<PagedList<LeadListT>> searchByUserAndText(String userId, String text1, String text2) {return repository.searchByUserAndText(userId, text1, text2);}
    public LiveData<PagedList<LeadListT>> searchByStages(String userId, int[] stageIds, String text1, String text2) {return repository.searchByStages(userId, stageIds, text1, text2);}
    public LiveData<PagedList<LeadListT>> searchByLabel(String lId, String text1, String text2) {return repository.searchByLabel(lId, text1, text2);}

    // Stats
    public LiveData<Integer> countUnread() {return repository.countUnread();}

    // Write / Update
    public void insertAll(List<LeadListT> list) {repository.insertAll(list);}
    /**
     * A lead whose key already exists replaces the stored row.
     */
    public void insertLead(LeadListT lead) {repository.insertLead(lead);}
    /**
     * Queued behind any earlier insert, so markAsRead right after insertLead finds the new row.
     */
    public void markAsRead(String leadId) {repository.markAsRead(leadId);}
    /**
     * The only write here that skips the local database: it merges the lead into Firestore and
     * leaves the local row as it is.
     */
    public void shareLead(LeadListT lead) {repository.shareLead(lead);}
}
