package app.chat.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.jalvilia.store.ChatNtRepository;

import jalvilia.roomdb.tables.ChatNT;

import java.util.List;

/**
 * Chat messages for the screens. Every call goes to ChatNtRepository, which decides the
 * threading: reads are LiveData, local writes run on its executor, sends go to the remote store.
 */
public class ChatNtViewModel extends AndroidViewModel {
    public ChatNtRepository repository;

    public ChatNtViewModel(@NonNull Application application) {
        super(application);
        repository = new ChatNtRepository(application);
    }

    /** Latest message of every chat, newest first, 20 rows a page. */
    public LiveData<PagedList<ChatNT>> getNtPage() {
        return repository.observePaged();
    }

    public LiveData<PagedList<ChatNT>> getNtPageByGroup(String toId, int type) {
        return repository.observePagedByChat(toId, type);
    }

    /** Recipient ids of the unread messages. */
    public LiveData<List<String>> getNtIds() {
        return repository.observeIds();
    }

    /** Messages sent to a group or broadcast (toId). */
    public LiveData<List<ChatNT>> getNtList(String toId, int type) {
        return repository.observeByChat(toId, type);
    }

    /** One-to-one messages: those whose users hold the other person's id. */
    public LiveData<List<ChatNT>> getNtListFor(String userId, int type) {
        return repository.observeByStatus(userId, type);
    }

    /** Media messages whose file is not downloaded yet. */
    public LiveData<List<ChatNT>> getNtListAll() {
        return repository.observeAll();
    }

    public LiveData<Integer> getCount() {
        return repository.observeCount();
    }

    public LiveData<Integer> getNtCountByGroup(String toId) {
        return repository.observeCountByChat(toId);
    }

    /** Marks the chat's messages read. */
    public void deleteNtsFor(String toId) {
        repository.deleteByChat(toId);
    }

    /** Shows an outgoing message at once: stored locally, stamped with the device time. */
    public void deleteNt(ChatNT nt) {
        repository.insertNow(nt);
    }

    /** Deletes a message for everyone: its remote document is rewritten with status 0. */
    public void saveNt(ChatNT nt) {
        repository.resendMessage(nt);
    }

    /** Sends a new message as a new remote document. */
    public void upsertNt(ChatNT nt) {
        repository.sendMessage(nt);
    }

    public void insertChats(List<ChatNT> chats) {
        repository.insertAll(chats);
    }
}
