/*
 * Stores GPS records through the contact-group DAO. Inserts are queued on a single background
 * thread that belongs to this class alone, separate from ContactGroupRepository's. getAll reads
 * synchronously on the caller's thread.
 */
package app.crm.viewmodel;

import android.content.Context;

import common.roomdb.CommonRoomDBManager;
import common.roomdb.tables.GpsDataT;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import taskmanager.roomdb.converters.ContactGroupDao;

public class GpsDataRepository {

    public final ContactGroupDao dao;
    public final Executor executor;

    private static final Executor SHARED_EXECUTOR = Executors.newSingleThreadExecutor();

    public GpsDataRepository(Context context) {
        dao = CommonRoomDBManager.getInstance(context).contactGroupDao();
        executor = SHARED_EXECUTOR;
    }

    public void insertAll(List<GpsDataT> gpsDataList) {
        // The whole batch is one queued task with one DAO call per record. An exception from one
        // insert skips the records after it.
        executor.execute(() -> {
            for (GpsDataT gpsData : gpsDataList) {
                dao.insertGpsData(gpsData);
            }
        });
    }

    /**
     * Not queued, so it can run before pending inserts finish and not see their rows.
     */
    public List<GpsDataT> getAll() {
        return dao.getAllGpsData();
    }

    // Insert single item
    public void insert(GpsDataT gpsData) {
        executor.execute(() -> dao.insertGpsData(gpsData));
    }
}
