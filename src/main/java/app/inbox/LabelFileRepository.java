package app.inbox;

import android.content.Context;

import common.roomdb.CommonRoomDBManager;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import privovio.roomdb.tables.LabelFileT;

/**
 * Local label and file rows for the sync service; writes run in order on one background thread.
 */
public class LabelFileRepository {
    public InboxDao inboxDao;
    public Executor executor;

    public LabelFileRepository(Context context) {
        inboxDao = CommonRoomDBManager.getInstance(context).inboxDao();
        executor = Executors.newSingleThreadExecutor();
    }

    public void insertLabels(List<LabelFileT> labels) {
        executor.execute(() -> inboxDao.insertLabels(labels));
    }

    public void clearLabels() {
        executor.execute(() -> inboxDao.deleteAllLabels());
    }
}
