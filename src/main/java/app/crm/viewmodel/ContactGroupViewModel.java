/*
 * Serves contact-group reads and writes to the UI by passing each call to a ContactGroupRepository
 * built from the Application, so no Activity context is held. Live queries hand back the
 * repository's LiveData unchanged. Write calls return at once, because local work is queued on the
 * repository's thread and remote work is handed to Firestore.
 */
package app.crm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import common.roomdb.tables.PelneVexGroupsT;

import java.util.List;

public class ContactGroupViewModel extends AndroidViewModel {

    public final ContactGroupRepository repository;

    public ContactGroupViewModel(@NonNull Application application) {
        super(application);
        repository = new ContactGroupRepository(application);
    }

    // -------------------- LIVE QUERIES --------------------

    public LiveData<List<PelneVexGroupsT>> observeGroupList(String userId) {
        return repository.observeGroupList(userId);
    }

    public LiveData<PagedList<PelneVexGroupsT>> observePagedGroups(String userId) {
        return repository.observePagedGroups(userId);
    }

    public LiveData<PelneVexGroupsT> observeGroup(String groupId) {
        return repository.observeGroup(groupId);
    }

    public LiveData<PagedList<PelneVexGroupsT>> observePagedByOwner(String ownerId) {
        return repository.observePagedByOwner(ownerId);
    }

    public LiveData<PagedList<PelneVexGroupsT>> observePagedFiltered(String userId, String pref) {
        // pref reaches the chat-groups-by-user-and-name query, whereas observePagedSearch sends
        // its filter to the groups-by-owner-and-name query.
        return repository.observePagedFiltered(userId, pref);
    }

    public LiveData<PagedList<PelneVexGroupsT>> observePagedSearch(String ownerId, String filter) {
        return repository.observePagedSearch(ownerId, filter);
    }

    // -------------------- DB ACTIONS --------------------

    public void insertGroups(List<PelneVexGroupsT> list) {
        repository.insertAll(list);
    }

    /**
     * Merge-writes the whole group to Firestore; no local row is inserted or changed.
     */
    public void pushToServer(PelneVexGroupsT newContactGroup) {
        repository.pushToServer(newContactGroup);
    }

    /**
     * Sets status to 0 and the two timestamps on this group's remote document only; the local row
     * is unchanged.
     */
    public void pushGroup(PelneVexGroupsT pelneVexGroupsT) {
        repository.updateSyncStatus(pelneVexGroupsT);
    }

    public void insertGroup(PelneVexGroupsT group) {
        repository.insert(group);
    }

    public void updateGroup(PelneVexGroupsT group) {
        // Changes only the local row, queued on the repository's shared thread; Firestore is not
        // updated.
        repository.update(group);
    }

    public void deleteGroup(String groupId) {
        // Removes only the local row with this id; the remote document stays.
        repository.deleteByGroupId(groupId);
    }
}
