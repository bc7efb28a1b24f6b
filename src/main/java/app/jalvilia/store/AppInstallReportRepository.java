/*
 * Wraps the install-report DAO taken from the shared database manager. Reads come back as LiveData
 * straight from the DAO. Inserts are queued on this instance's single-thread executor, so they run
 * off the calling thread, one at a time, in call order.
 */
package app.jalvilia.store;

import android.content.Context;

import androidx.lifecycle.LiveData;

import jalvilia.roomdb.dao.AppInstallReportDao;

import jalvilia.roomdb.tables.AppInstallReportT;

import common.roomdb.CommonRoomDBManager;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppInstallReportRepository {

    public final AppInstallReportDao  appInstallReportDao;
    public final Executor executor;

    public AppInstallReportRepository(Context context) {
        appInstallReportDao = CommonRoomDBManager.getInstance(context).appInstallReportDao();
        executor = Executors.newSingleThreadExecutor();
    }

    public LiveData<List<AppInstallReportT>> observeAll() {
        return appInstallReportDao.getAllReports();
    }

    public void  insertReports(List<AppInstallReportT> reports) {
        // The lambda captures the list reference, so any change the caller makes to it before the
        // task runs is seen by the insert.
        executor.execute(() -> appInstallReportDao.insertReports(reports));
    }
}
