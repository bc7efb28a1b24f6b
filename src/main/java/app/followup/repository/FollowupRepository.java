package app.followup.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import taskmanager.roomdb.dao.FollowupDao;

import common.roomdb.CommonRoomDBManager;

import com.google.firebase.firestore.SetOptions;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import taskmanager.roomdb.converters.FirestoreConstants;

import taskmanager.roomdb.tables.FollowupListT;

/**
 * Mediates between callers and FollowupDao. Local writes are queued on one background thread, and
 * each remote call goes straight to the remote document on the caller's thread.
 */
public class FollowupRepository {

    public FollowupDao dao;
    /**
     * A single thread runs queued writes one at a time in the order they were submitted, so an
     * insert followed by a delete of the same row is applied in that order. Writes return before
     * they take effect, and an exception thrown inside a task is not reported back to the caller.
     */
    public static final Executor executor = Executors.newSingleThreadExecutor();

    /**
     * Every repository built with the same context source shares the DAO from the common database
     * manager's instance, but each one gets its own write thread. Ordering therefore holds only
     * within one repository.
     */
    public FollowupRepository(Context context) {
        dao = CommonRoomDBManager.getInstance(context).followupDao();
    }

    /**
     * Every paged list here loads 20 rows per page. The DAO data source decides the filtering and
     * sort order, and this method only passes the arguments through.
     */
    public LiveData<PagedList<FollowupListT>> getPagedFollowupsWithRange(String positionId, int currentSearchType, int previousSearchType1, int previousSearchType2,int trackerSearchType) {
        return new LivePagedListBuilder<>(dao.getPagedByRefExcludingConferences(positionId,currentSearchType,previousSearchType1,previousSearchType2,trackerSearchType), 20).build();
    }

    public LiveData<PagedList<FollowupListT>> getPagedFollowupsByKey(String refId, int applicationType) {
        return new LivePagedListBuilder<>(dao.getPagedByRefAndStartDate(refId, applicationType), 20).build();
    }

    public LiveData<PagedList<FollowupListT>> getPagedFollowupsBySpan(String refId, int fromType, int toType) {
        return new LivePagedListBuilder<>(dao.getPagedByRefAndTwoAppTypes(refId, fromType, toType), 20).build();
    }

    /**
     * The DAO returns LiveData, so the query runs when the result is observed, not when this
     * method is called.
     */
    public LiveData<List<FollowupListT>> getFollowupsWithRange(String refId, int type, int from, int to,int cnt) {
        return dao.getUserFollowupsByTypes(refId, type, from, to,cnt);
    }

    public LiveData<List<FollowupListT>> getFollowupsByList(int appType, String refId, List<String> types) {
        return dao.getSubTypeZeroByDueDate(appType, refId, types);
    }

    public LiveData<List<FollowupListT>> getFollowupsByCodes(int appType, String refId, List<String> dueDates) {
        return dao.getFollowupsByDueDate(appType, refId, dueDates);
    }

    public LiveData<PagedList<FollowupListT>> getPagedFollowupsByName(String positionId, int screenType, String startDate) {
        return new LivePagedListBuilder<>(dao.getPagedByRefAppUser(positionId, screenType, startDate), 20).build();
    }

    public LiveData<List<FollowupListT>> getFollowupsByStatus(String day, String type, int screenType) {
        return dao.getConferenceFollowupsExcluding(day, type, screenType);
    }

    /**
     * This returns a plain list, so the query runs on the calling thread and blocks it until rows
     * are read. The limit and offset are passed unchanged, so paging is the caller's job.
     */
    public List<FollowupListT> queryFollowupsSync(String refId, int fromType, int toType, int limit, int offset,int cnt) {
        return dao.getCompletedCallFollowups(refId, fromType, toType, limit, offset,cnt);
    }

    public LiveData<PagedList<FollowupListT>> getPagedFollowupsByCriteria(int centerId, String refId, List<String> types, String assignType, String dialCount) {
        return new LivePagedListBuilder<>(dao.getPagedByDialOrRef(centerId, refId, types, assignType, dialCount), 20).build();
    }

    public LiveData<FollowupListT> getFollowupByKey(String position, int dialCount, String from, String to) {
        return dao.getOpenFollowupByType(position, dialCount, from, to);
    }

    public LiveData<PagedList<FollowupListT>> getPagedFollowupsByFilters(int from,int to, int screen, String refId, String type, String date) {
        return new LivePagedListBuilder<>(dao.searchActiveFollowups(from,to, screen, refId, type, date), 20).build();
    }

    /**
     * This is also synchronous. The numeric sort and order codes are given to the DAO as they are,
     * with no check here.
     */
    public List<FollowupListT> queryFollowupsByFilters(String refId, String type, int limit,int offset, int screen,int stage, int sortBy, int order) {
        return dao.getDueTasksForDate(refId, type, limit, offset, screen,stage, sortBy, order);
    }

    public LiveData<FollowupListT> getFollowupByCode(String refId, String dialCount, int screenType, String userRole) {
        return dao.getFollowupByDialDueDate(refId, dialCount, screenType, userRole);
    }

    public LiveData<PagedList<FollowupListT>> getPagedFollowupsByRange(String refId, int screenType, int limit, String position, String qualified) {
        return new LivePagedListBuilder<>(dao.getActiveRemindersPaged(refId, screenType, limit, position, qualified), 20).build();
    }

    public LiveData<Date> getFollowupDateByKey(String refId, int screenType) {
        return dao.getLatestServerTimeByUser(refId, screenType);
    }

    public LiveData<Date> getFollowupDateByCode(String date, String refId, int screenType) {
        return dao.getLatestServerTimeByRefAndDial(date, refId, screenType);
    }

    public LiveData<FollowupListT> getFollowupByRefAndUser(String ref, String user) {
        return dao.getFollowupByRefAndUser(ref, user);
    }

    public LiveData<FollowupListT> getFollowupByTriple(String refId, String dialCount, int screenType) {
        return dao.getPendingDialFollowup(refId, dialCount, screenType);
    }

    public  LiveData<PagedList<FollowupListT>> getPagedFollowupsByCount(String refId, int screenType) {
        return new LivePagedListBuilder<>(dao.getFileAttachmentsPaged(refId, screenType), 20).build();
    }

    public  LiveData<PagedList<FollowupListT>> getPagedFollowupsByOrder(String refId, int screenType) {
        return new LivePagedListBuilder<>(dao.getFilesByRefIdPaged(refId, screenType), 20).build();
    }

    /**
     * The list is read later on the write thread, so changing it after this call can change what
     * gets inserted. Observers of the matching LiveData queries only see the new rows once the
     * task has run.
     */
    public void insertFollowups(List<FollowupListT> followups) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.insertAll(followups);
            }
        });
    }

    /**
     * This touches only the remote collection and leaves the local table alone. Nothing here ties
     * it to the local write queue.
     */
    public void sendFollowup(FollowupListT followup) {
        FirestoreConstants
                .getInstance()
                .getDocument(FirestoreConstants.followupList)
                .add(followup);
    }

    /**
     * This is fire-and-forget. Reading the row straight after this call can still miss it.
     */
    public void saveFollowup(FollowupListT followup) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.insert(followup);
            }
        });
    }

    /**
     * The remote document is addressed by the followup's id, so a followup with no id cannot be
     * pointed at one document. The local row is left unchanged.
     */
    public void updateFollowupRemote(FollowupListT followup) {
        FirestoreConstants
                .getInstance()
                .getDocument(FirestoreConstants.followupList)
                .document(followup.getFollowupId())
                .set(followup, SetOptions.merge());
    }

    /**
     * This runs after every write queued earlier on this repository.
     */
    public void updateFollowup(FollowupListT followup) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.update(followup);
            }
        });
    }

    public LiveData<List<FollowupListT>> getFollowupsByKey(String refId, int style) {
        return dao.getBigBlueConferences(refId, style);
    }

    /**
     * This clears the local followup table only, and remote documents stay. It is queued behind
     * earlier writes, so inserts submitted before it are removed too.
     */
    public void clearFollowups() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.deleteAll();
            }
        });
    }

    /**
     * The document is chosen by followup id. Local rows have to be removed separately with
     * deleteFollowup or deleteFollowupsByKey.
     */
    public void deleteFollowupRemote(FollowupListT followup) {
        FirestoreConstants
                .getInstance()
                .getDocument(FirestoreConstants.followupList)
                .document(followup.getFollowupId())
                .delete();
    }

    /**
     * The id is handed to the DAO's delete as is, on the write thread.
     */
    public void deleteFollowupsByKey(String occasionId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.deleteById(occasionId);
            }
        });
    }

    /**
     * The row to delete is matched by the entity given, so it has to carry the key of a stored
     * row.
     */
    public void deleteFollowup(FollowupListT followup) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.delete(followup);
            }
        });
    }

    /**
     * This is a separate DAO call from deleteAll, and both are queued in the same order as other
     * writes.
     */
    public void deleteAllFollowups() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.deleteAllCount();
            }
        });
    }

    public LiveData<List<FollowupListT>> getFollowupsByName(String ref) {
        return dao.getLiveFollowupsByRef(ref);
    }

    /**
     * This is synchronous and blocks the caller while the DAO reads with all the range and flag
     * arguments.
     */
    public List<FollowupListT> getFollowupsByRange(String refId, int screenId,int type, int lower, int upper, int normal, int zero) {
        return dao.getScheduledTasksByUser(refId, screenId,type, lower, upper, normal, zero);
    }

    /**
     * This is synchronous, and limit and offset let the caller page through results by hand.
     */
    public List<FollowupListT> queryFollowupsWithFilters(String refId, int from, int to, int screenId, int limit,int offset, int sort, int order) {
        return dao.getCompletedFollowupsByTypes(refId, from, to, screenId, limit,offset, sort, order);
    }

    /**
     * This is synchronous and returns the rows for the given subtype under refId.
     */
    public List<FollowupListT> queryFollowupsByCount(String refId, int subType) {
        return dao.getListByDailer(refId, subType);
    }

    public LiveData<PagedList<FollowupListT>> getPagedFollowupsByIds(int fromScreen, String assetId, List<String> types) {
        return new LivePagedListBuilder<>(dao.getPagedByDueDate(fromScreen, assetId, types), 20).build();
    }

    public LiveData<FollowupListT> getFollowupByIds(int fromScreen, String assetId, String id) {
        return dao.getFollowupByDueDateAndUser(fromScreen, assetId, id);
    }

    public LiveData<PagedList<FollowupListT>> getPagedFollowupsByFields(int fromScreen, String refId, String type, String status) {
        return new LivePagedListBuilder<>(dao.getActiveRemindersByThreeTypes(fromScreen, refId, type, status), 20).build();
    }

    public LiveData<Date> getFollowupDatesByKey(String refId, int fromScreen) {
        return dao.getLatestAssetServerTime(refId, fromScreen);
    }

    /**
     * This is synchronous, so call it off the main thread.
     */
    public List<FollowupListT> queryFollowupsByKey(String refId, int fromScreen) {
        return dao.getListByAssetUser(refId, fromScreen);
    }

    public LiveData<PagedList<FollowupListT>> getPagedFollowupsByPair(int fromScreen, String assetId, String id) {
        return new LivePagedListBuilder<>(dao.getActiveRemindersByType(fromScreen, assetId, id), 20).build();
    }

    public LiveData<PagedList<FollowupListT>> getPagedFollowupsByMany(String positionId, int role, String limit, String category, String screen) {
        return new LivePagedListBuilder<>(dao.getPagedDueTasks(positionId, role, limit, category, screen), 20).build();
    }

    public LiveData<FollowupListT> getFollowupByFields(String refId, String startDate, String endDate, int status) {
        return dao.getFollowupByRefDialDailer(refId, startDate, endDate, status);
    }

    public LiveData<Date> getFollowupDatesByCount(String refId, int subType) {
        return dao.getLatestServerTimeByDailer(refId, subType);
    }

    public LiveData<FollowupListT> getFollowupById(String followupId) {
        return dao.getFollowupById(followupId);
    }

    public LiveData<List<FollowupListT>> getFollowupsByFields(String refId, String assetId, String from, int to) {
        return dao.getFollowupsByTypeAndRef(refId, assetId, from, to);
    }

    public LiveData<FollowupListT> getFollowupByName(String followupId) {
        return dao.observeFollowupById(followupId);
    }

    public LiveData<PagedList<FollowupListT>> getPagedFollowupsByStatus(String refId, int screen) {
        return new LivePagedListBuilder<>(dao.getPagedByRefAndAppType(refId, screen), 20).build();
    }

    public LiveData<Date> getFollowupDatesByStatus(String positionId, int role) {
        return dao.getLatestServerTimeByRef(positionId, role);
    }

    public LiveData<PagedList<FollowupListT>> getPagedFollowupsById(String positionId) {
        return new LivePagedListBuilder<>(dao.getPagedByRefId(positionId), 20).build();
    }

    public LiveData<PagedList<FollowupListT>> getPagedFollowupsByAll(String positionId, int role, int status, String category, String subCategory, String assetId) {
        return new LivePagedListBuilder<>(dao.getPagedByDueDateAndTypes(positionId, role, status, category, subCategory, assetId), 20).build();
    }

}
