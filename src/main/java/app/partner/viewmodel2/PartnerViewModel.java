package app.partner.viewmodel2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import java.util.List;

import app.partner.repository.PartnerRepository;

import renbenia.roomdb.table.PartnerT;

/**
 * Thin pass-through to PartnerRepository. Every query and write below goes straight to the
 * repository, so the view model adds no caching or threading of its own.
 */
public class PartnerViewModel extends AndroidViewModel {
    public PartnerRepository repository;

    public PartnerViewModel(@NonNull Application application) {
        super(application);
         try{
             // If construction throws, the view model's construction fails with that cause.
             repository = new PartnerRepository(application);

         }catch(Exception e){
             throw new IllegalStateException("PartnerRepository could not be created", e);
         }
    }

    // Basic query methods
    public LiveData<List<PartnerT>> getPartnersByStatus(String status) {
        return repository.getByAltNumber(status);
    }

    public LiveData<List<PartnerT>> getPartnersBySource(String source) {
        return repository.getByAppointmentDate(source);
    }

    public LiveData<PartnerT> getPartnerById(String id) {
        return repository.getById(id);
    }

    public LiveData<List<PartnerT>> getPartnersByCompany(String company) {
        return repository.getByMobileNumber(company);
    }

    public LiveData<List<PartnerT>> getPartnersByDateRange(String startDate, String endDate) {
        return repository.getByAltNumberExcludingId(startDate, endDate);   // its caller passes an alternate number
    }

    public LiveData<List<PartnerT>> getPartnersByStageAndOwner(String stageId, String owner) {
        return repository.getByAppointmentDateExcludingId(stageId, owner);   // its caller passes an appointment date
    }

    public LiveData<List<PartnerT>> getPartnersByTypeAndStatus(String type, String status) {
        return repository.getByMobileExcludingId(type, status);
    }

    // Paging methods
    public LiveData<PagedList<PartnerT>> getPagedPartners(String query) {
        // Returns a new LiveData on every call. Callers should observe one result rather than
        // calling this on each refresh.
        return repository.getPagedLeadsByUser(query);
    }

    public LiveData<PagedList<PartnerT>> getPagedPartnersByFilter(String type, String status, String source) {
        return repository.getPagedLeadSearch(type, status, status, source);
    }

    // CRUD operations
    public void insertPartners(List<PartnerT> partners) {
        repository.saveAll(partners);
    }

    public void insertPartner(PartnerT partner) {
        repository.save(partner);
    }

    public void updatePartner(PartnerT partner) {
        // Written again after deletePartner (the stage update) and on edits: stored here and sent
        // to the server, as the candidate's screens clear serverLatestTime before calling it.
        repository.save(partner);
        repository.syncPartner(partner);
    }

    public void deletePartner(PartnerT partner) {
        repository.deletePartner(partner.getPartnerId());
    }
}
