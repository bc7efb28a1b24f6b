/*
 * Gives UI screens partner data that lives through configuration changes as an AndroidViewModel.
 * Each method forwards to one PartnerRepository built from the Application. Reads return the
 * repository's LiveData, writes are queued on its background thread, and sync pushes a partner to
 * Firestore. The repository's lead queries, deletePartner and clearAll are not exposed here.
 */
package app.partner.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.partner.repository.PartnerRepository;

import java.util.List;

import renbenia.roomdb.table.PartnerT;

public class PartnerViewModel extends AndroidViewModel {

    public PartnerRepository repository;

    public PartnerViewModel(@NonNull Application application) {
        super(application);

        // A failure while opening the database fails construction with that cause.
        try {
            // Built from the Application rather than an activity, so the repository holds no
            // activity reference.
            repository = new PartnerRepository(application);
        } catch (Exception e) {
            throw new IllegalStateException("PartnerRepository could not be created", e);
        }
    }


    /**
     * Pass null for unused slots; a null id matches no row in the query.
     */
    public LiveData<PagedList<PartnerT>> getPagedPartnersByUsers(String userId1, String userId2, String userId3, String userId4,
                                                                 String userId5, String userId6, String userId7, String userId8, String userId9,
                                                                 String userId10) {
        return repository.getPagedPartnersByUsers(userId1,userId2,userId3,userId4,
                userId5,userId6,userId7,userId8,userId9,userId10);
    }


    public LiveData<List<PartnerT>> getByAltNumber(String id){
        return repository.getByAltNumber(id);
    }

    public LiveData<List<PartnerT>> getByAppointmentDate(String id){
        return repository.getByAppointmentDate(id);
    }

    public LiveData<PartnerT> getById(String id){
        return repository.getById(id);
    }

    public  LiveData<List<PartnerT>> getByMobileNumber(String id){
        return repository.getByMobileNumber(id);
    }


    public  LiveData<List<PartnerT>> getByAltNumberExcludingId(String id, String partnerId){
        return repository.getByAltNumberExcludingId(id,partnerId);
    }

    public  LiveData<List<PartnerT>> getByAppointmentDateExcludingId(String id, String partnerId){
        return repository.getByAppointmentDateExcludingId(id,partnerId);
    }

    public  LiveData<List<PartnerT>> getByMobileExcludingId(String id, String partnerId){
        return repository.getByMobileExcludingId(id,partnerId);
    }


    /**
     * Each call returns a new paged LiveData that starts its own load, so a screen keeps one
     * result instead of calling this on every observe.
     */
    public LiveData<PagedList<PartnerT>> getPagedByUser(String userId) {
        return repository.getPagedByUser(userId);
    }

    public LiveData<PagedList<PartnerT>> getPagedSearchByUserAndText(String userId, String text1,String text2,String text3) {
        return repository.getPagedSearchByUserAndText(userId, text1,text2,text3);
    }

    public LiveData<PagedList<PartnerT>> getPagedSearch( String text1,String text2,String text3) {
        return repository.getPagedSearch( text1,text2,text3);
    }


    /**
     * Returns at once; the rows are inserted later on the repository's write thread.
     */
    public void  saveAll(List<PartnerT> partnerList){
        repository.saveAll(partnerList);
    }


    /**
     * save replaces a row with the same key or inserts a new one, while update changes only an
     * existing row.
     */
    public void save(PartnerT partner) {
        repository.save(partner);
    }

    /**
     * Writes to Firestore only. The local row is stored separately through save or update.
     */
    public void sync(PartnerT partner) {
        repository.syncPartner(partner);
    }

    public void update(PartnerT model) {
        repository.update(model);
    }


}
