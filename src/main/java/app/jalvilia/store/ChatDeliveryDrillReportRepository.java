/*
 * Stores delivery-drill reports locally. observeAll hands out the DAO's LiveData, while clearAll
 * and insertAll go through this instance's single-thread executor. Because both share that
 * executor, a clearAll followed by insertAll on the same instance deletes before inserting, never
 * the other way round.
 */
package app.jalvilia.store;

import android.content.Context;

import androidx.lifecycle.LiveData;

import jalvilia.roomdb.dao.ChatDeliveryDrillDao;

import jalvilia.roomdb.tables.ChatDeliveryDrillReportT;

import common.roomdb.CommonRoomDBManager;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ChatDeliveryDrillReportRepository {

    public final ChatDeliveryDrillDao chatDeliveryDrillDao;
    public final Executor executor;

    public ChatDeliveryDrillReportRepository(Context context) {
        chatDeliveryDrillDao = CommonRoomDBManager.getInstance(context).chatDeliveryDrillDao();
        executor = Executors.newSingleThreadExecutor();
    }

    public void clearAll(){
        executor.execute(() -> chatDeliveryDrillDao.deleteAllDrillReports());
    }

    public LiveData<List<ChatDeliveryDrillReportT>> observeAll() {
        return chatDeliveryDrillDao.observeDrillReports();
    }

    public void insertAll(List<ChatDeliveryDrillReportT> reports) {
        executor.execute(() ->  chatDeliveryDrillDao.insertDrillReports(reports));
    }
}
