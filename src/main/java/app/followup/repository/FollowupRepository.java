/*
 * Gives the follow-up screens one place to read and write follow-up rows, both in the local Room
 * table reached through the DAO and in the Firestore follow-up collection. Reads come back in
 * three forms: LiveData of one row, a list or a date, which Room refreshes when the table changes;
 * LiveData of a PagedList built from a DAO data source factory with pages of 20; and plain lists
 * returned on the calling thread. Local inserts, updates and deletes are queued on one static
 * single-thread executor, so they run one at a time in submission order across every instance.
 * Remote writes go straight to Firestore and never touch the Room table, so a caller that wants
 * both copies changed must call both methods.
 */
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

public class FollowupRepository {

    public FollowupDao dao;
    /**
     * Static, so all instances share one worker thread, and a delete queued after an insert runs
     * after it. These tasks give the caller no result or completion signal, so the caller should
     * observe a LiveData query to see the change.
     */
    public static final Executor executor = Executors.newSingleThreadExecutor();

    public FollowupRepository(Context context) {
        // The DAO is fetched once here and reused by every method, not looked up again per call.
        dao = CommonRoomDBManager.getInstance(context).followupDao();
    }

    /**
     * The page size is 20, and under the Paging library's default the first load asks for three
     * pages (60 rows), then 20 more as the list scrolls. The four app types reach the DAO in the
     * order given.
     */
    public LiveData<PagedList<FollowupListT>> getPagedFollowupsWithRange(String refId, int appType1, int appType2, int appType3,int appType4) {
        return new LivePagedListBuilder<>(dao.getPagedByRefExcludingConferences(refId,appType1,appType2,appType3,appType4), 20).build();
    }

    public LiveData<PagedList<FollowupListT>> getPagedFollowupsByKey(String refId, int appType) {
        return new LivePagedListBuilder<>(dao.getPagedByRefAndStartDate(refId, appType), 20).build();
    }

    public LiveData<PagedList<FollowupListT>> getPagedFollowupsBySpan(String refId, int appType1, int appType2) {
        return new LivePagedListBuilder<>(dao.getPagedByRefAndTwoAppTypes(refId, appType1, appType2), 20).build();
    }

    /**
     * Not paged: Room delivers the whole matching list and delivers it again on each table change
     * while it is observed.
     */
    public LiveData<List<FollowupListT>> getFollowupsWithRange(String userId, int appType2, int appType3, int appType4,int appType5) {
        return dao.getUserFollowupsByTypes(userId, appType2, appType3, appType4,appType5);
    }

    /**
     * The date goes to the DAO as the same string the caller gives, with no parsing or formatting
     * here, and the user id list is passed as is.
     */
    public LiveData<List<FollowupListT>> getFollowupsByList(int appType, String date, List<String> userIds) {
        return dao.getSubTypeZeroByDueDate(appType, date, userIds);
    }

    /**
     * Takes the same three arguments as the method above but calls a different DAO query, so the
     * two are not interchangeable.
     */
    public LiveData<List<FollowupListT>> getFollowupsByCodes(int appType, String date, List<String> userIds) {
        return dao.getFollowupsByDueDate(appType, date, userIds);
    }

    public LiveData<PagedList<FollowupListT>> getPagedFollowupsByName(String refId, int appType, String userId) {
        return new LivePagedListBuilder<>(dao.getPagedByRefAppUser(refId, appType, userId), 20).build();
    }

    public LiveData<List<FollowupListT>> getFollowupsByStatus(String refId, String followupId, int appType) {
        return dao.getConferenceFollowupsExcluding(refId, followupId, appType);
    }

    /**
     * This returns a plain list, so the query runs on the calling thread and blocks it until rows
     * are read. The app types are passed unchanged, and any of them may match.
     */
    public List<FollowupListT> queryFollowupsSync(String userId, int appType2, int appType3, int appType4, int appType5,int appType6) {
        return dao.getCompletedCallFollowups(userId, appType2, appType3, appType4, appType5,appType6);
    }

    /**
     * Arguments reach the DAO in the order app type, date, user ids, dial user name, number; since
     * date, name and number are all strings, a swapped order would still compile and query the
     * wrong values.
     */
    public LiveData<PagedList<FollowupListT>> getPagedFollowupsByCriteria(int appType, String date, List<String> userIds, String dialUserName, String number) {
        return new LivePagedListBuilder<>(dao.getPagedByDialOrRef(appType, date, userIds, dialUserName, number), 20).build();
    }

    /**
     * Single-row LiveData; observers should expect null when no row matches, since Room emits null
     * for a single-object query with no result.
     */
    public LiveData<FollowupListT> getFollowupByKey(String refId, int appType, String followupType, String userId) {
        return dao.getOpenFollowupByType(refId, appType, followupType, userId);
    }

    /**
     * The two follow-up type strings are positional, so swapping them would still compile.
     */
    public LiveData<PagedList<FollowupListT>> getPagedFollowupsByFilters(int appType1,int appType2, int appType3, String followupType1, String followupType2, String taskDate) {
        return new LivePagedListBuilder<>(dao.searchActiveFollowups(appType1,appType2, appType3, followupType1, followupType2, taskDate), 20).build();
    }

    /**
     * This is also synchronous. The numeric app types are given to the DAO as they are, with no
     * check here.
     */
    public List<FollowupListT> queryFollowupsByFilters(String date, String userId, int appType2,int appType3, int appType4,int appType5, int appType6, int appType7) {
        return dao.getDueTasksForDate(date, userId, appType2, appType3, appType4,appType5, appType6, appType7);
    }

    /**
     * Single-row lookup by ref id, dial user name, app type and date string; observers get null
     * when nothing matches.
     */
    public LiveData<FollowupListT> getFollowupByCode(String refId, String dialUserName, int appType, String date) {
        return dao.getFollowupByDialDueDate(refId, dialUserName, appType, date);
    }

    public LiveData<PagedList<FollowupListT>> getPagedFollowupsByRange(String userId, int appType, int appType1, String followupType1, String followupType2) {
        return new LivePagedListBuilder<>(dao.getActiveRemindersPaged(userId, appType, appType1, followupType1, followupType2), 20).build();
    }

    /**
     * Emits one Date from the DAO rather than a row, and like the other LiveData reads it is
     * recomputed when the table changes.
     */
    public LiveData<Date> getFollowupDateByKey(String userId, int appType) {
        return dao.getLatestServerTimeByUser(userId, appType);
    }

    public LiveData<Date> getFollowupDateByCode(String refId, String dialUserName, int appType) {
        return dao.getLatestServerTimeByRefAndDial(refId, dialUserName, appType);
    }

    public LiveData<FollowupListT> getFollowupByRefAndUser(String refId, String userId) {
        return dao.getFollowupByRefAndUser(refId, userId);
    }

    public LiveData<FollowupListT> getFollowupByTriple(String refId, String dialUserName, int appType) {
        return dao.getPendingDialFollowup(refId, dialUserName, appType);
    }

    public  LiveData<PagedList<FollowupListT>> getPagedFollowupsByCount(String refId, int appType) {
        return new LivePagedListBuilder<>(dao.getFileAttachmentsPaged(refId, appType), 20).build();
    }

    /**
     * Takes the same ref id and app type as the method above but uses a different DAO data source,
     * so the two paged lists can differ.
     */
    public  LiveData<PagedList<FollowupListT>> getPagedFollowupsByOrder(String refId, int appType) {
        return new LivePagedListBuilder<>(dao.getFilesByRefIdPaged(refId, appType), 20).build();
    }

    /**
     * Returns at once and the insert happens later on the shared worker thread. The list is read
     * only when the task runs, so the caller should not change it after this call.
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
     * Adds the follow-up as a new document, so Firestore picks the document id and two calls
     * create two documents; the local table is not updated.
     */
    public void sendFollowup(FollowupListT followup) {
        FirestoreConstants
                .getInstance()
                .getDocument(FirestoreConstants.followupList)
                .add(followup);
    }

    public void saveFollowup(FollowupListT followup) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.insert(followup);
            }
        });
    }

    /**
     * Unlike sendFollowup, this writes to the document whose id is the follow-up's id, so that id
     * must be set. With merge, Firestore fields the object does not carry are kept instead of the
     * whole document being replaced, and the document is created if absent.
     */
    public void updateFollowupRemote(FollowupListT followup) {
        FirestoreConstants
                .getInstance()
                .getDocument(FirestoreConstants.followupList)
                .document(followup.getFollowupId())
                .set(followup, SetOptions.merge());
    }

    /**
     * Queued behind any earlier writes on the shared executor, so an update sent right after
     * saveFollowup for the same row runs after that insert.
     */
    public void updateFollowup(FollowupListT followup) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.update(followup);
            }
        });
    }

    public LiveData<List<FollowupListT>> getFollowupsByKey(String refId, int appType) {
        return dao.getBigBlueConferences(refId, appType);
    }

    /**
     * Runs the DAO's table-wide delete on the worker thread; until the task runs, observers still
     * see the old rows.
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
     * Removes only the remote document with this follow-up's id; the local row stays until
     * deleteFollowup or deleteFollowupsByKey is also called.
     */
    public void deleteFollowupRemote(FollowupListT followup) {
        FirestoreConstants
                .getInstance()
                .getDocument(FirestoreConstants.followupList)
                .document(followup.getFollowupId())
                .delete();
    }

    public void deleteFollowupsByKey(String followupId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.deleteById(followupId);
            }
        });
    }

    public void deleteFollowup(FollowupListT followup) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.delete(followup);
            }
        });
    }

    /**
     * Also a table-wide DAO delete, on the same executor as clearFollowups, so two such calls
     * never overlap.
     */
    public void deleteAllFollowups() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.deleteAllCount();
            }
        });
    }

    public LiveData<List<FollowupListT>> getFollowupsByName(String refId) {
        return dao.getLiveFollowupsByRef(refId);
    }

    /**
     * This is synchronous and blocks the caller while the DAO reads with the user id and all the
     * app type arguments.
     */
    public List<FollowupListT> getFollowupsByRange(String userId, int appType2,int appType3, int appType4, int appType5, int appType6, int appType7) {
        return dao.getScheduledTasksByUser(userId, appType2,appType3, appType4, appType5, appType6, appType7);
    }

    /**
     * This is synchronous, and any of the seven app types may match.
     */
    public List<FollowupListT> queryFollowupsWithFilters(String userId, int appType2, int appType3, int appType4, int appType5,int appType6, int appType7, int appType8) {
        return dao.getCompletedFollowupsByTypes(userId, appType2, appType3, appType4, appType5,appType6, appType7, appType8);
    }

    /**
     * This is synchronous and returns the rows for the given dailer id and app type.
     */
    public List<FollowupListT> queryFollowupsByCount(String dailerId, int appType) {
        return dao.getListByDailer(dailerId, appType);
    }

    public LiveData<PagedList<FollowupListT>> getPagedFollowupsByIds(int appType, String date, List<String> userIds) {
        return new LivePagedListBuilder<>(dao.getPagedByDueDate(appType, date, userIds), 20).build();
    }

    public LiveData<FollowupListT> getFollowupByIds(int appType, String date, String userId) {
        return dao.getFollowupByDueDateAndUser(appType, date, userId);
    }

    public LiveData<PagedList<FollowupListT>> getPagedFollowupsByFields(int appType, String followupType1, String followupType2, String followupType3) {
        return new LivePagedListBuilder<>(dao.getActiveRemindersByThreeTypes(appType, followupType1, followupType2, followupType3), 20).build();
    }

    public LiveData<Date> getFollowupDatesByKey(String refId, int appType) {
        return dao.getLatestAssetServerTime(refId, appType);
    }

    /**
     * Not wrapped in the executor, so it blocks the caller until the DAO returns the list.
     */
    public List<FollowupListT> queryFollowupsByKey(String refId, int appType) {
        return dao.getListByAssetUser(refId, appType);
    }

    public LiveData<PagedList<FollowupListT>> getPagedFollowupsByPair(int appType, String followupType1, String followupType2) {
        return new LivePagedListBuilder<>(dao.getActiveRemindersByType(appType, followupType1, followupType2), 20).build();
    }

    public LiveData<PagedList<FollowupListT>> getPagedFollowupsByMany(String taskDate, int appType, String followupType1, String followupType2, String followupType3) {
        return new LivePagedListBuilder<>(dao.getPagedDueTasks(taskDate, appType, followupType1, followupType2, followupType3), 20).build();
    }

    public LiveData<FollowupListT> getFollowupByFields(String refId, String dialUserName, String dailerId, int appType) {
        return dao.getFollowupByRefDialDailer(refId, dialUserName, dailerId, appType);
    }

    public LiveData<Date> getFollowupDatesByCount(String dailerId, int appType) {
        return dao.getLatestServerTimeByDailer(dailerId, appType);
    }

    /**
     * Returns the same kind of single-row LiveData as getFollowupByName but through a different
     * DAO query; both take only the follow-up id.
     */
    public LiveData<FollowupListT> getFollowupById(String followupId) {
        return dao.getFollowupById(followupId);
    }

    public LiveData<List<FollowupListT>> getFollowupsByFields(String refId, String followupType, String followupType2, int appType) {
        return dao.getFollowupsByTypeAndRef(refId, followupType, followupType2, appType);
    }

    public LiveData<FollowupListT> getFollowupByName(String followupId) {
        return dao.observeFollowupById(followupId);
    }

    public LiveData<PagedList<FollowupListT>> getPagedFollowupsByStatus(String refId, int appType) {
        return new LivePagedListBuilder<>(dao.getPagedByRefAndAppType(refId, appType), 20).build();
    }

    public LiveData<Date> getFollowupDatesByStatus(String refId, int appType) {
        return dao.getLatestServerTimeByRef(refId, appType);
    }

    public LiveData<PagedList<FollowupListT>> getPagedFollowupsById(String refId) {
        return new LivePagedListBuilder<>(dao.getPagedByRefId(refId), 20).build();
    }

    /**
     * Six positional filters: the date string, two app types, then three follow-up type strings.
     */
    public LiveData<PagedList<FollowupListT>> getPagedFollowupsByAll(String taskDate, int appType, int appType1, String followupType1, String followupType2, String followupType3) {
        return new LivePagedListBuilder<>(dao.getPagedByDueDateAndTypes(taskDate, appType, appType1, followupType1, followupType2, followupType3), 20).build();
    }

}
