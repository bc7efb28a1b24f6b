/*
 * Keeps chat reports in the local database only. It provides paged LiveData by agent or by user
 * with 20 rows per page, plus a blocking read and a LiveData read of pending reports. Writes are
 * queued on this instance's single-thread executor in call order.
 */
package app.jalvilia.store;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import jalvilia.roomdb.dao.ChatReportDao;

import jalvilia.roomdb.tables.ChatReportT;

import common.roomdb.CommonRoomDBManager;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ChatReportRepository {
    public final ChatReportDao chatReportDao;
    public final Executor executor;

    public ChatReportRepository(Context context) {
        chatReportDao = CommonRoomDBManager.getInstance(context).chatReportDao();
        executor = Executors.newSingleThreadExecutor();
    }

    public void clearAll() {
        executor.execute(() -> chatReportDao.deleteAllReports());
    }

    public LiveData<PagedList<ChatReportT>> observePagedById(String id) {
        return new LivePagedListBuilder<>(chatReportDao.getReportsForAgent(id), 20).build();
    }

    public LiveData<PagedList<ChatReportT>> observePagedByChat(String userId) {
        return new LivePagedListBuilder<>(chatReportDao.getReportsForUsers(userId), 20).build();
    }

    /**
     * Runs on the caller's thread and returns a snapshot that is not updated later, unlike
     * observeAll.
     */
    public List<ChatReportT> getAll() {
        return chatReportDao.getPendingReports();
    }

    public LiveData<List<ChatReportT>> observeAll() {
        return chatReportDao.observePendingReports();
    }

    /**
     * The queued DAO call is updateReport, so the effect on a row not yet in the table is decided
     * by that method.
     */
    public void insertReport(ChatReportT data) {
        executor.execute(() ->  chatReportDao. updateReport(data));
    }


    public void insertAll(List<ChatReportT> data) {
        executor.execute(() ->  chatReportDao. insertReports(data));
    }

    /**
     * Deletes the reports for the chat id through the DAO, queued after any earlier writes from
     * this instance.
     */
    public void deleteByChat(String id) {
        executor.execute(() -> chatReportDao.deleteReportByChatId(id));
    }
}
