/*
 * ViewModel that passes each call unchanged to a DialerRepository built from the application
 * context, so the data sources outlive configuration changes.
 */
package dialer.db.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import dialer.db.repository.DialerRepository;

import java.util.List;

import elvivio.roomdb.tables.FbDialerT;

/**
 * ViewModel for dialers; exposes repository data via LiveData.
 */
public class DialerViewModel extends AndroidViewModel {

    /**
     * Created once in the constructor and never replaced.
     */
    public DialerRepository repository;

    public DialerViewModel(@NonNull Application application) {
        super(application);
        // If building the repository throws, the error is rethrown with its original cause.
        DialerRepository dialerRepository = null;
        try {
            dialerRepository = new DialerRepository(application);

        }catch(Exception e){
            throw new RuntimeException(e);
        }
        repository = dialerRepository;
    }


    /**
     * Each call builds a new paged LiveData, so repeated calls create separate lists with separate
     * observers.
     */
    public LiveData<PagedList<FbDialerT>> getPagedDialers(String userId,String normDialer) {
        return repository.getPagedDialers(userId,normDialer);
    }

    public LiveData<PagedList<FbDialerT>> getPagedDialersByName(String userId, String dialerName, String normDialer) {
        return repository.getPagedDialersByName(userId,dialerName, normDialer);
    }

    public LiveData<FbDialerT> getDialerById(String dialerId) {
        return repository.getDialerById(dialerId);
    }

    public LiveData<List<FbDialerT>> getUnreadDialers() {
        return repository.getUnreadDialers();
    }

    /**
     * Returns before the write runs; the repository queues it on its single-thread executor.
     */
    public void insertDialers(List<FbDialerT> dialers) {
        repository.insertDialers(dialers);
    }

    public void markAllRead() {
        repository.markAllRead();
    }

    /**
     * Merges the whole object into Firestore without touching the Room table.
     */
    public void syncDialer(FbDialerT dialer) {
        repository.syncDialer(dialer);
    }

    /**
     * Writes only status 0, modifiedBy and the two timestamps to Firestore; other fields of
     * dialerT are not sent.
     */
    public void updateDialer(FbDialerT dialerT) {
        repository.updateDialerStatus(dialerT);
    }
}
