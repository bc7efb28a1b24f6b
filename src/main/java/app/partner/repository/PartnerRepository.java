/*
 * Connects the partner DAO to callers and to Firestore. Reads pass straight through: list queries
 * come back as LiveData<PagedList> built with pages of 20, and lookups come back as the DAO's
 * LiveData. Local writes are handed to one shared background thread. syncPartner separately merges
 * a partner into the Firestore partner list without touching the local table.
 */
package app.partner.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import taskmanager.roomdb.converters.FirestoreConstants;

import common.roomdb.CommonRoomDBManager;

import com.google.firebase.firestore.SetOptions;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.partner.dao.PartnerDao;

import renbenia.roomdb.table.PartnerT;

public class PartnerRepository {

    /**
     * Static, so all repositories share this one thread. Writes from any instance run one at a
     * time, in the order they were submitted, off the caller's thread, and each method returns
     * before its write finishes. For example, save followed by deletePartner for the same id
     * leaves no row.
     */
    public static final Executor executor = Executors.newSingleThreadExecutor();
    public PartnerDao partnerDao;

    public PartnerRepository(Context context) {
        // Takes the DAO from the shared Room database instance.
        partnerDao = CommonRoomDBManager.getInstance(context).partnerDao();
    }

    public void clearAll() {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                partnerDao.deleteAll();
            }
        });

    }


    /**
     * Each call builds a new LiveData with its own data source, so callers keep and observe the
     * returned object rather than calling again. A null id leaves its slot matching nothing.
     */
    public  LiveData<PagedList<PartnerT>> getPagedPartnersByUsers(String userId1, String userId2, String userId3, String userId4,
                                                                 String userId5, String userId6, String userId7, String userId8, String userId9,
                                                                 String userId10) {
        DataSource.Factory<Integer, PartnerT> datasource = partnerDao.searchPartnersByUsers(userId1,userId2,userId3,userId4,
                userId5,userId6,userId7,userId8,userId9,userId10);
        return new LivePagedListBuilder<>(datasource,20).build();
    }



    public LiveData<List<PartnerT>> getByAltNumber(String id) {
        return partnerDao.getByAltNumber(id);
    }

    public LiveData<List<PartnerT>> getByAppointmentDate(String id) {

        return partnerDao.getByAppointmentDate(id);
    }


    public LiveData<PartnerT> getById(String id) {

        return partnerDao.getById(id);
    }

    public LiveData<List<PartnerT>> getByMobileNumber(String id) {

        return partnerDao.getByMobileNumber(id);
    }

    public  LiveData<List<PartnerT>> getByAltNumberExcludingId(String id, String partnerId){
        return partnerDao.getByAltNumberExcludingId(id,partnerId);
    }

    public  LiveData<List<PartnerT>> getByAppointmentDateExcludingId(String id, String partnerId){
        return partnerDao.getByAppointmentDateExcludingId(id,partnerId);
    }

    public  LiveData<List<PartnerT>> getByMobileExcludingId(String id, String partnerId){
        return partnerDao.getByMobileExcludingId(id,partnerId);
    }

    /**
     * Pages of 20 rows are loaded as the list scrolls, newest update first.
     */
    public LiveData<PagedList<PartnerT>> getPagedByUser(String userId) {

        DataSource.Factory<Integer, PartnerT> datasource = partnerDao.getPagedByUser(userId);
        return new LivePagedListBuilder<>(datasource, 20).build();
    }


    public LiveData<PagedList<PartnerT>> getPagedSearchByUserAndText(String userId, String text1, String text2, String text3) {

        DataSource.Factory<Integer, PartnerT> datasource = partnerDao.searchPartnersByUserAndText(userId, text1, text2, text3);
        return new LivePagedListBuilder<>(datasource, 20).build();
    }

    public LiveData<PagedList<PartnerT>> getPagedSearch(String text1, String text2, String text3) {

        DataSource.Factory<Integer, PartnerT> datasource = partnerDao.searchPartners(text1, text2, text3);
        return new LivePagedListBuilder<>(datasource, 20).build();
    }

    public LiveData<PagedList<PartnerT>> getPagedLeadsByUser(String userId) {
        return new LivePagedListBuilder<>(partnerDao.getPagedLeadsByUser(userId), 20).build();
    }

    public LiveData<PagedList<PartnerT>> getPagedLeadSearch(String userId, String text1, String text2, String text3) {
        return new LivePagedListBuilder<>(partnerDao.searchLeadsByUserAndText(userId, text1, text2, text3), 20).build();
    }


    /**
     * partnerList is read on the worker thread, so changes made to the list after this call
     * returns can change what is stored. Rows with existing keys are replaced.
     */
    public void saveAll(List<PartnerT> partnerList) {


        executor.execute(new Runnable() {
            @Override
            public void run() {
                partnerDao.insertPartners(partnerList);
            }
        });

    }


    public void save(PartnerT partner) {


        executor.execute(new Runnable() {
            @Override
            public void run() {
                partnerDao.insertPartner(partner);
            }
        });

    }


    /**
     * The document id is the partner's id. SetOptions.merge keeps the fields of the remote
     * document that this partner object does not set. The call starts the write and returns
     * without waiting for it.
     */
    public void syncPartner(PartnerT partner) {
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.partnerList).document(partner.getPartnerId()).set(partner, SetOptions.merge());
    }

    /**
     * Runs on the same queue as the other writes, so it takes effect after any earlier save of
     * that partner.
     */
    public void deletePartner(String partnerId) {
        executor.execute(() -> partnerDao.deletePartner(partnerId));
    }

    /**
     * updatePartner changes only a row whose primary key already exists; unlike save, it inserts
     * nothing when no such row exists.
     */
    public void update(PartnerT partner) {


        executor.execute(new Runnable() {
            @Override
            public void run() {
                partnerDao.updatePartner(partner);
            }
        });

    }

}
