/*
 * Wraps the Room lead DAO for UI-side callers. Write methods queue DAO calls on the shared
 * single-thread executor and return at once. Read methods either hand back Room LiveData or wrap a
 * paging DataSource.Factory in a LiveData of PagedList that loads 20 rows per page. shareLead is
 * the one path that skips the local database: it merges the lead into a Firestore document keyed
 * by its lead id. Writes report no result or error to the caller. Observers of the read LiveData
 * see a change once Room re-runs their queries after a write.
 */
package app.lead.repo2;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import common.roomdb.CommonRoomDBManager;

import syvanor.roomdb.tables.LeadListT;

import com.google.firebase.firestore.SetOptions;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import syvanor.roomdb.dao3.LeadDao;
import taskmanager.roomdb.converters.FirestoreConstants;

public class LeadRepository {

    /**
     * Public and non-final, so it can be replaced after construction. The queued Runnables read
     * this field when they run, not when they are submitted.
     */
    public LeadDao dao;
    /**
     * A single thread runs writes in the order they were submitted. For example, insertLead
     * followed by markAsRead on the same id always finds the row. The executor is shared by every
     * repository instance, so the order holds across instances too.
     */
    public static final Executor executor = Executors.newSingleThreadExecutor();

    public LeadRepository(Context context) {
        // The DAO is fetched once here, and every later read and write goes through this field.
        dao = CommonRoomDBManager.getInstance(context).leadDao();
    }

    /**
     * Queues an UPDATE that sets isRead to 1; a leadId with no row changes nothing. Observers of
     * countUnread get the lower count after this runs, because that LiveData watches the same
     * table.
     */
    public void markAsRead(String leadId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.markAsRead(leadId);
            }
        });
    }

    /**
     * Runs on the calling thread without the executor because the Firestore set call is itself
     * asynchronous. The returned Task is dropped, so success or failure is never reported.
     * SetOptions.merge() writes the fields present in the lead and keeps other fields already in
     * the document. A null lead id makes document() throw here, on the caller's thread. The local
     * row is not touched.
     */
    public void shareLead(LeadListT lead) {
        FirestoreConstants.getFirestore()
                .collection(FirestoreConstants.leadsList)
                .document(lead.getLeadId())
                .set(lead, SetOptions.merge());
    }

    public void updateLead(LeadListT lead) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.updateLead(lead);
            }
        });
    }

    /**
     * Removes every lead row, including rows the read queries filter out. Because it is queued
     * behind earlier writes, an insertAll submitted before it is wiped as well.
     */
    public void deleteAll() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.deleteAll();
            }
        });
    }

    /**
     * The DAO returns the count of deleted rows, and it is discarded here.
     */
    public void deleteLead(String leadId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.deleteByLeadId(leadId);
            }
        });
    }

    /**
     * Non-paged reads return the DAO's LiveData directly. Room runs the query off the main thread
     * and re-runs it whenever the table changes.
     */
    public LiveData<List<LeadListT>> getByAltNumber(String id) {
        return dao.findByAltNumber(id);
    }

    public LiveData<List<LeadListT>> getByAppointmentDate(String id) {
        return dao.getByAppointmentDate(id);
    }

    /**
     * Each call builds a new LiveData with its own paging source, so callers should keep the
     * returned object rather than call again on every observe. The page size is 20, and the
     * builder's default first load is three pages, i.e. 60 rows.
     */
    public LiveData<PagedList<LeadListT>> getByLabelPaged(String id) {
        DataSource.Factory<Integer, LeadListT> factory = dao.getByLabelId(id);
        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Emits null when no row has this id, and emits null again if the row is later deleted.
     */
    public LiveData<LeadListT> findByLeadId(String id) {
        return dao.findByLeadId(id);
    }

    public LiveData<List<LeadListT>> findByMobileNumber(String id) {
        return dao.findByMobileNumber(id);
    }

    /**
     * Excluding variants drop the row whose leadId is passed in, so a duplicate check on a number
     * does not find the lead itself.
     */
    public LiveData<List<LeadListT>> findByAltNumberExcluding(String id, String leadId) {
        return dao.findByAltNumberExcluding(id, leadId);
    }

    public LiveData<List<LeadListT>> findByAppointmentDateExcluding(String date, String leadId) {
        return dao.findByAppointmentDateExcluding(date, leadId);
    }

    public LiveData<List<LeadListT>> findByMobileExcluding(String id, String leadId) {
        return dao.findByMobileExcluding(id, leadId);
    }

    public LiveData<PagedList<LeadListT>> getUserLeadsByUpdateAsc(String userId) {
        DataSource.Factory<Integer, LeadListT> factory = dao.getUserLeadsByUpdateAsc(userId);
        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<LeadListT>> getUserLeadsByUpdateDesc(String userId) {
        DataSource.Factory<Integer, LeadListT> factory = dao.getUserLeadsByUpdateDesc(userId);
        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<LeadListT>> getUserLeadsByCreatedAsc(String userId) {
        DataSource.Factory<Integer, LeadListT> factory = dao.getUserLeadsByCreatedAsc(userId);
        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<LeadListT>> getUserLeadsByCreatedDesc(String userId) {
        DataSource.Factory<Integer, LeadListT> factory = dao.getUserLeadsByCreatedDesc(userId);
        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Runs the same SQL as getUserLeadsByStagesAsc: both sort by lastUpdateTime ascending.
     */
    public LiveData<PagedList<LeadListT>> getUserLeadsByStagesAscOrdered(String userId, int[] stageIds) {
        DataSource.Factory<Integer, LeadListT> factory = dao.getUserLeadsByStagesAscOrdered(userId, stageIds);
        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Runs the same SQL as getUserLeadsByStagesUpdated: lastUpdateTime descending.
     */
    public LiveData<PagedList<LeadListT>> getUserLeadsByStagesDesc(String userId, int[] stageIds) {
        DataSource.Factory<Integer, LeadListT> factory = dao.getUserLeadsByStagesDesc(userId, stageIds);
        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<LeadListT>> getUserLeadsByStagesAsc(String userId, int[] stageIds) {
        DataSource.Factory<Integer, LeadListT> factory = dao.getUserLeadsByStagesAsc(userId, stageIds);
        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<LeadListT>> getUserLeadsByStagesUpdated(String userId, int[] stageIds) {
        DataSource.Factory<Integer, LeadListT> factory = dao.getUserLeadsByStagesUpdated(userId, stageIds);
        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * from and to are inclusive bounds on createdDate. For example, from 1000 and to 2000 include
     * rows at exactly 1000 and 2000, while from greater than to yields no rows.
     */
    public LiveData<PagedList<LeadListT>> getUserLeadsByDateRange(String userId, long from, long to) {
        DataSource.Factory<Integer, LeadListT> factory = dao.getUserLeadsByDateRange(userId, from, to);
        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<LeadListT>> getByStagesAndDateRange(String userId, int[] stageIds, long from, long to) {
        DataSource.Factory<Integer, LeadListT> factory = dao.getByStagesAndDateRange(userId, stageIds, from, to);
        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * text1 is matched against mobileNumber and text2 against name, each as a substring. To search
     * both fields with one string, pass it as both arguments.
     */
    public LiveData<PagedList<LeadListT>> searchByUserAndText(String userId, String text1, String text2) {
        DataSource.Factory<Integer, LeadListT> factory = dao.searchByUserAndText(userId, text1, text2);
        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<LeadListT>> searchByStages(String userId, int[] stageIds, String text1, String text2) {
        DataSource.Factory<Integer, LeadListT> factory = dao.searchByStages(userId, stageIds, text1, text2);
        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Not limited to a user or label: it counts every unread row that passes the status and
     * isCustomer filter.
     */
    public LiveData<Integer> countUnread() {
        return dao.countUnread();
    }

    public LiveData<PagedList<LeadListT>> searchByLabel(String lId, String text1, String text2) {
        DataSource.Factory<Integer, LeadListT> factory = dao.searchByLabel(lId, text1, text2);
        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * The whole list goes to one DAO call, which Room runs in a single transaction, so a failure
     * partway leaves none of the list written.
     */
    public void insertAll(final List<LeadListT> list) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.insertAll(list);
            }
        });
    }

    /**
     * A row clashing on the key is replaced, so this also overwrites an existing lead with fresh
     * data.
     */
    public void insertLead(LeadListT lead) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.insertLead(lead);
            }
        });
    }

}
