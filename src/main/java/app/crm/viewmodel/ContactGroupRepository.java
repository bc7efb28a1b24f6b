/*
 * Bridges contact groups between a local DAO and a remote Firestore collection. Reads come
 * straight from DAO queries as LiveData. Four of them are paged, loading 20 items at a time. Local
 * inserts, updates and deletes are queued on one background thread that every instance shares, so
 * they run one at a time in the order they were submitted. The remote writes in pushToServer and
 * updateSyncStatus are issued on the caller's thread and are not ordered against the queued local
 * work.
 */
package app.crm.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import common.roomdb.CommonRoomDBManager;
import common.roomdb.tables.PelneVexGroupsT;

import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.FieldValue;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import taskmanager.roomdb.converters.ContactGroupDao;
import taskmanager.roomdb.converters.FirestoreConstants;

public class ContactGroupRepository {

    public final ContactGroupDao dao;
    public final Executor executor;

    /**
     * Static, so every ContactGroupRepository queues on the same worker thread. For example, an
     * insert queued before deleteAll from another instance still runs first.
     */
    private static final Executor SHARED_EXECUTOR = Executors.newSingleThreadExecutor();

    public ContactGroupRepository(Context context) {
        dao = CommonRoomDBManager.getInstance(context).contactGroupDao();
        executor = SHARED_EXECUTOR;
    }

    // -------------------- LIVE QUERIES --------------------

    public LiveData<List<PelneVexGroupsT>> observeGroupList(String userId) {
        // Not paged: each emission is the full List of groups for userId.
        return dao.getGroupsLiveByUser(userId);
    }

    public LiveData<PagedList<PelneVexGroupsT>> observePagedGroups(String userId) {
        // Each call builds a new LiveData with its own paging state over the chat-groups query,
        // loading 20 rows per page. Observers should keep the returned instance rather than call
        // this again.
        return new LivePagedListBuilder<>(dao.getChatGroupsByUser(userId), 20).build();
    }

    public LiveData<PelneVexGroupsT> observeGroup(String groupId) {
        return dao.getContactGroupById(groupId);
    }

    public LiveData<PagedList<PelneVexGroupsT>> observePagedByOwner(String ownerId) {
        // Same paging as observePagedGroups but over getGroupsByUser, a different DAO query keyed
        // by owner.
        return new LivePagedListBuilder<>(dao.getGroupsByUser(ownerId), 20).build();
    }

    public LiveData<PagedList<PelneVexGroupsT>> observePagedFiltered(String userId, String prefix) {
        // The prefix is handed to the chat-groups-by-user-and-name query as given, with no
        // trimming or null check here.
        return new LivePagedListBuilder<>(dao.getChatGroupsByUserAndName(userId, prefix), 20).build();
    }

    public LiveData<PagedList<PelneVexGroupsT>> observePagedSearch(String ownerId, String prefix) {
        return new LivePagedListBuilder<>(dao.getGroupsByUserAndName(ownerId, prefix), 20).build();
    }

    /**
     * Touches only the remote document keyed by getGrpContactId; the local row is left as it is.
     * Firestore's update() requires that document to exist already, unlike the merge set in
     * pushToServer.
     */
    public void updateSyncStatus(PelneVexGroupsT entity) {

        // Sets status to 0 and stamps both the device clock and the value from FieldValue.serverTimestamp(), so the two
        // times can be compared.
        FirestoreConstants.getInstance()
                .getDocument(FirestoreConstants.contactGroupMgmtList)
                .document(entity.getGrpContactId())
                .update(
                        "status", 0,
                        "lastUpdateTime", System.currentTimeMillis(),
                        "serverLatestTime", FieldValue.serverTimestamp()
                );

    }

    // -------------------- DB OPERATIONS --------------------

    public void insertAll(List<PelneVexGroupsT> list) {
        // The whole list goes to the DAO in one call on the worker thread. This method returns
        // before any row is written.
        executor.execute(() -> dao.insertGroups(list));
    }

    public void insert(PelneVexGroupsT group) {
        executor.execute(() -> dao.insertGroup(group));
    }

    public void pushToServer(PelneVexGroupsT newContactGroup) {

        // set with SetOptions.merge() creates the document if absent and overwrites only the
        // fields present in the serialised entity, keeping any other stored fields.
        FirestoreConstants.getInstance()
                .getDocument(FirestoreConstants.contactGroupMgmtList)
                .document(newContactGroup.getGrpContactId())
                .set(newContactGroup, SetOptions.merge());


    }

    public void update(PelneVexGroupsT group) {
        executor.execute(() -> dao.updateGroup(group));
    }

    public void deleteAll() {
        // Clears every local group asynchronously; no Firestore document is touched.
        executor.execute(dao::deleteAllContactGroups);
    }

    public void deleteByGroupId(String groupId) {
        // Local delete only, queued behind any earlier writes on the shared thread.
        executor.execute(() -> dao.deleteContactGroupById(groupId));
    }
}
