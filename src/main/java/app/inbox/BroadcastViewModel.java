package app.inbox;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.google.firebase.firestore.SetOptions;

import common.roomdb.CommonRoomDBManager;

import privovio.roomdb.tables.BroadcastDeliveryT;
import privovio.roomdb.tables.BroadcastT;

import taskmanager.roomdb.converters.FirestoreConstants;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Broadcasts received by the user. Reads come from the local table; local writes run in order on
 * one background thread; changes and delivery reports go to the remote store.
 */
public class BroadcastViewModel extends AndroidViewModel {
    public InboxDao inboxDao;
    public Executor executor;

    public BroadcastViewModel(@NonNull Application application) {
        super(application);
        inboxDao = CommonRoomDBManager.getInstance(application).inboxDao();
        executor = Executors.newSingleThreadExecutor();
    }

    /** Live broadcasts sent to the user, newest first, 20 rows a page. */
    public LiveData<PagedList<BroadcastT>> getPagedBroadcasts(String userId) {
        return new LivePagedListBuilder<>(inboxDao.getBroadcastsByUser(userId), 20).build();
    }

    public LiveData<List<BroadcastT>> getUnreadBroadcasts() {
        return inboxDao.getBroadcastsUnread();
    }

    /** Number of unread broadcasts. */
    public LiveData<Integer> getCount() {
        return inboxDao.getUnreadBroadcastCount();
    }

    public void insertBroadcasts(List<BroadcastT> broadcasts) {
        executor.execute(() -> inboxDao.insertBroadcasts(broadcasts));
    }

    public void deleteByCampaignId(String campaignId) {
        executor.execute(() -> inboxDao.deleteByCampaignId(campaignId));
    }

    public void markAllBroadcastsRead() {
        executor.execute(() -> inboxDao.markAllBroadcastsRead());
    }

    /** Merges the changed broadcast into its remote document. */
    public void updateBroadcast(BroadcastT broadcast) {
        FirestoreConstants.getInstance()
                .getDocument(FirestoreConstants.broadcastList)
                .document(broadcast.getDocId())
                .set(broadcast, SetOptions.merge());
    }

    /** Reports to the sender that the user received the broadcast. */
    public void sendDelivery(BroadcastDeliveryT delivery) {
        FirestoreConstants.getInstance()
                .getDocument(FirestoreConstants.broadcastDeliveryList)
                .add(delivery);
    }
}
