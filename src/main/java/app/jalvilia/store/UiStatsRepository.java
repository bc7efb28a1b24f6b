/*
 * Stores UI stats rows. insert, clearAll and insertNames are queued in call order on a
 * single-thread executor. getByName queries on the caller's thread, so it can run before queued
 * writes finish.
 */
package app.jalvilia.store;

import android.content.Context;

import jalvilia.roomdb.dao.UiStatsDao;

import jalvilia.roomdb.tables.UIStatsT;

import common.roomdb.CommonRoomDBManager;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class UiStatsRepository {
    public final UiStatsDao uiStatsDao;
    public final Executor executor;

    public UiStatsRepository(Context context) {
        uiStatsDao = CommonRoomDBManager.getInstance(context).uiStatsDao();
        executor = Executors.newSingleThreadExecutor();
    }

    public void insert(UIStatsT stats) {
        executor.execute(() -> uiStatsDao.insertStats(stats));
    }

    public void clearAll() {
        executor.execute(() -> uiStatsDao.deleteAllStats());
    }

    public List<UIStatsT> getByName(String name){
        return uiStatsDao.getStatsForUser(name);
    }

    /**
     * Queues deleteStatsByIds with the given ids, so this call removes the matching rows rather
     * than adding any.
     */
    public void insertNames(List<String> ids) {
        executor.execute(() -> uiStatsDao.deleteStatsByIds(ids));
    }

}
