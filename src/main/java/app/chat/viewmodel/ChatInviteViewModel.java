package app.chat.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.jalvilia.store.ChatInviteRepository;

import jalvilia.roomdb.tables.ChatInviteT;

import java.util.List;

/**
 * Chat invitations: sent and answered through the remote store, read from the local table.
 */
public class ChatInviteViewModel extends AndroidViewModel {
    public ChatInviteRepository repository;

    public ChatInviteViewModel(@NonNull Application application) {
        super(application);
        repository = new ChatInviteRepository(application);
    }

    public LiveData<ChatInviteT> getInvite(String userId) {
        return repository.observeById(userId);
    }

    public LiveData<List<ChatInviteT>> getInvites(String userId) {
        return repository.observeForGroup(userId);
    }

    public void saveInvite(ChatInviteT invite) {
        repository.sendInvite(invite);
    }

    /** Stores an accepted or rejected invite remotely under its own id and in the local row. */
    public void deleteInvite(ChatInviteT invite) {
        repository.updateOnServer(invite);
        repository.deleteInvite(invite);
    }
}
