/*
 * Reads UI stats reports as LiveData, either paged by user, date and tag list or plain by user and
 * tag date. Report lists are inserted through a single-thread executor owned by this instance.
 */
package app.jalvilia.store;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import jalvilia.roomdb.dao.UiStatsReportDao;

import jalvilia.roomdb.tables.UIStatsReportT;

import common.roomdb.CommonRoomDBManager;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class UiStatsReportRepository {
    public final UiStatsReportDao uiStatsReportDao;
    public final Executor executor;

    public UiStatsReportRepository(Context context) {
        uiStatsReportDao = CommonRoomDBManager.getInstance(context).uiStatsReportDao();
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Calls the DAO directly, so unlike insertAll the delete runs on the caller's thread and is
     * not ordered behind inserts still waiting in the executor.
     */
    public void clearAll() {
        uiStatsReportDao.deleteAll();
    }

    /**
     * The tags list is passed straight to the DAO together with toId and date. Rows are loaded 20
     * per page.
     */
    public LiveData<PagedList<UIStatsReportT>> observePagedByKeys(String toId, String date, List<String> tags) {
        return new LivePagedListBuilder<>(uiStatsReportDao.getPagedByUserDateTags(toId,date,tags), 20).build();
    }

    public LiveData<List<UIStatsReportT>> observeByKeys(String toId, String tagDate) {
        return uiStatsReportDao.getLiveDataByUserAndDate(toId,tagDate);
    }


    public void insertAll(List<UIStatsReportT> report) {
        executor.execute(() -> uiStatsReportDao.insertAll(report));
    }
}
