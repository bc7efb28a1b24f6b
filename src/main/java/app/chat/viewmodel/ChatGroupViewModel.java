package app.chat.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.jalvilia.store.ChatGroupRepository;

import jalvilia.roomdb.tables.ChatGroupT;

import java.util.List;

/**
 * Chat groups and broadcast lists. Reads come from the local table; a new group is added to the
 * remote store and an edited one is merged into its remote document, and the sync brings either
 * back into the table.
 */
public class ChatGroupViewModel extends AndroidViewModel {
    public ChatGroupRepository repository;

    public ChatGroupViewModel(@NonNull Application application) {
        super(application);
        repository = new ChatGroupRepository(application);
    }

    public LiveData<PagedList<ChatGroupT>> getGroupsPage(int roomType) {
        return repository.observePaged(roomType);
    }

    public LiveData<ChatGroupT> getGroup(String groupId) {
        return repository.observeById(groupId);
    }

    /** The group made for another module's record (key) of the given app type. */
    public LiveData<ChatGroupT> getGroupByIdAndStatus(String key, int appType) {
        return repository.observeByKey(key, appType);
    }

    public void insertGroups(List<ChatGroupT> groups) {
        repository.insertAll(groups);
    }

    /** Creates a new group remotely. */
    public void saveGroup(ChatGroupT group) {
        repository.upload(group);
    }

    /** Writes an edited group (a status of 0 removes it) over its remote document. */
    public void deleteGroup(ChatGroupT group) {
        repository.updateOnServer(group);
    }
}
