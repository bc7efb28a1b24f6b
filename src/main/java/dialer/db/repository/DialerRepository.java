/*
 * Single access point for dialer data. Reads come from the Room DAO as LiveData or paged lists,
 * and local writes are queued on a background executor. Two methods write straight to the
 * Firestore document named by the dialer's id.
 */
package dialer.db.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.dialer.db.DialerDao;

import common.roomdb.CommonRoomDBManager;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import taskmanager.roomdb.converters.FirestoreConstants;

import elvivio.roomdb.tables.FbDialerT;

/**
 * Repository for dialer from Room database.
 */
public class DialerRepository {

    public DialerDao dao;
    /**
     * Static, so every repository instance shares one worker thread, and queued inserts, mark-read
     * calls and deletes run one at a time in submission order.
     */
    public static final Executor executor = Executors.newSingleThreadExecutor();

    public DialerRepository(Context context) {
        dao = CommonRoomDBManager.getInstance(context).dialerDao();
    }

    /** Paged dialers of the given user from DB */
    public LiveData<PagedList<FbDialerT>> getPagedDialers(String userId, String normalDialer) {
        // Pages are loaded 20 rows at a time from the DAO's factory.
        return new LivePagedListBuilder<>(
                dao.getPagedDialersByUser(userId, normalDialer),
                20
        ).build();
    }

    public LiveData<PagedList<FbDialerT>> getPagedDialersByName(String userId, String dialerName, String normDialer) {
        return new LivePagedListBuilder<>(
                dao.getPagedDialersByName(userId, dialerName, normDialer),
                20
        ).build();
    }

    /** Get unread dialers only */
    public LiveData<List<FbDialerT>> getUnreadDialers() {
        return dao.getUnreadDialers();
    }

    /** Insert or replace dialers */
    public void insertDialers(final List<FbDialerT> dialers) {
        // Returns before the insert runs; callers get no completion signal or error.
        executor.execute(() -> dao.insertDialers(dialers));
    }

    /** Mark all dialers as read */
    public void markAllRead() {
        executor.execute(() -> dao.markAllRead());
    }

    public void clearDialers() {
        executor.execute(() -> dao.deleteAllDialers());
    }

    public LiveData<FbDialerT> getDialerById(String dialerId) {
        return dao.getDialerById(dialerId);
    }

    /**
     * Merge writes only the fields present in dialer and keeps the other fields of an existing
     * document.
     */
    public void syncDialer(FbDialerT dialer) {
        FirestoreConstants.getInstance()
                .getDocument(FirestoreConstants.callManagementList)
                .document(dialer.getDialerId())
                .set(dialer, SetOptions.merge());
    }

    public void updateDialerStatus(FbDialerT output) {
        // update fails when the document does not exist. Status 0 falls outside what the DAO
        // queries select, since they require status 1. lastUpdateTime is the device clock in
        // milliseconds, while serverLatestTime is set by the server.
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.callManagementList)
                .document(output.getDialerId())
                .update("status", 0,
                        "modifiedBy", output.getModifiedBy(),
                        "lastUpdateTime", System.currentTimeMillis(),
                        "serverLatestTime", FieldValue.serverTimestamp());
    }

}
