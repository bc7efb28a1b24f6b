package app.inbox;

import android.content.Context;

import common.roomdb.CommonRoomDBManager;
import privovio.roomdb.tables.BroadcastT;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Local broadcast rows for the sync service; writes run in order on one background thread.
 */
public class BroadcastRepository {
    public InboxDao inboxDao;
    public Executor executor;

    public BroadcastRepository(Context context) {
        inboxDao = CommonRoomDBManager.getInstance(context).inboxDao();
        executor = Executors.newSingleThreadExecutor();
    }

    public void insertBroadcasts(List<BroadcastT> broadcasts) {
        executor.execute(() -> inboxDao.insertBroadcasts(broadcasts));
    }

    public void deleteByCampaignId(String campaignId) {
        executor.execute(() -> inboxDao.deleteByCampaignId(campaignId));
    }

    public void clearBroadcasts() {
        executor.execute(() -> inboxDao.deleteAllBroadcasts());
    }
}
