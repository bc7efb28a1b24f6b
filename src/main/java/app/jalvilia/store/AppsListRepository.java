/*
 * Gives callers access to the app-list table through the DAO from the shared database manager.
 * Writes (clear, bulk insert, default-status reset, row update) are queued on one single-thread
 * executor owned by this instance, so they run in call order off the caller's thread. The get
 * methods query synchronously on the caller's thread. The observe methods return the DAO's
 * LiveData.
 */
package app.jalvilia.store;

import android.content.Context;

import androidx.lifecycle.LiveData;

import jalvilia.roomdb.dao.UserAppsDao;

import jalvilia.roomdb.tables.AppsListT;

import common.roomdb.CommonRoomDBManager;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppsListRepository {
    public final UserAppsDao appsListDao;
    public final Executor executor;

    public AppsListRepository(Context context) {
        appsListDao = CommonRoomDBManager.getInstance(context).userAppsDao();
        executor = Executors.newSingleThreadExecutor();
    }

    public void clearAll(){
        executor.execute(() -> appsListDao.deleteAll());
    }

    /**
     * Blocking lookup through findByOrder with the given id, run on the calling thread, so it does
     * not wait for writes still queued on the executor.
     */
    public AppsListT getById(int appId) {
          return  appsListDao.findByOrder(appId);
    }

    public AppsListT getCurrent() {
          return  appsListDao.findDefault();
    }

    public LiveData<AppsListT> observeCurrent() {
        return  appsListDao.observeDefault();
    }

    public LiveData<AppsListT> observeByName(String name) {
        return  appsListDao.observeActiveByPackage(name);
    }

    public LiveData<AppsListT> observeByKeys(String name, String appVersion) {
        return  appsListDao.findActiveApp(name, appVersion);
    }

    public LiveData<List<AppsListT>> observeAll() {
        return  appsListDao.observeAllApps();
    }

    public LiveData<List<AppsListT>> observeByType(String type) {
        return  appsListDao.observeAppsByPackage(type);
    }

    public LiveData<List<AppsListT>> observeByOwner(String ownerId) {
        return  appsListDao. observeActiveApps(ownerId);
    }

    public LiveData<List<AppsListT>> observeByStatus(String tag) {
        return  appsListDao.getActiveApps(tag);
    }



    public void insertAll(List<AppsListT> apps) {
        executor.execute(() ->  appsListDao.insertApps(apps));
    }

    public AppsListT getByName(String name) {
        return appsListDao.findActiveByPackage(name);
    }

    /**
     * Both DAO calls run inside one queued task with the clear first, so the update for id and
     * name always lands after the clear. In the reverse order the clear would run last.
     */
    public void resetEntry(int id, String name) {
        executor.execute(()->{
            appsListDao.clearDefaultStatus();
            appsListDao.updateDefaultStatus(id, name);
        });
    }

    /**
     * Queues an updateApp call for the given row on the executor. What is written depends entirely
     * on the fields already set on data.
     */
    public void delete(AppsListT data) {
        executor.execute(() -> appsListDao.updateApp(data));
    }
}
