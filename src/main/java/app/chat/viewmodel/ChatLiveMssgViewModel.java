package app.chat.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.jalvilia.store.ChatLiveMssgRepository;

import jalvilia.roomdb.tables.ChatLiveMssgT;

import java.util.List;

/**
 * Support-centre chat: the customer's rooms (one per support category) and the agent's threads.
 */
public class ChatLiveMssgViewModel extends AndroidViewModel {
    public ChatLiveMssgRepository repository;

    public ChatLiveMssgViewModel(@NonNull Application application) {
        super(application);
        repository = new ChatLiveMssgRepository(application);
    }

    /** Latest message of every support category. */
    public LiveData<PagedList<ChatLiveMssgT>> getLiveMessagesPage() {
        return repository.observeAll();
    }

    /** Messages of one support category. */
    public LiveData<PagedList<ChatLiveMssgT>> getLiveMessagesPageFor(String categoryId) {
        return repository.observePagedByType(categoryId);
    }

    /** Messages whose users hold the given id. */
    public LiveData<PagedList<ChatLiveMssgT>> getLiveMessagesPageByGroup(String userId) {
        return repository.observePagedByGroup(userId);
    }

    /** The agent's threads, one row per customer. */
    public LiveData<PagedList<ChatLiveMssgT>> getLiveMessagesPageByUser(String agentId) {
        return repository.observePagedById(agentId);
    }

    /** Categories with unread messages not written by this user. */
    public LiveData<List<String>> getLiveMessageIds(String userId) {
        return repository.observeIds(userId);
    }

    /** Customers with unread messages in this agent's threads. */
    public LiveData<List<String>> getLiveMessageIdsByUser(String agentId) {
        return repository.observeNames(agentId);
    }

    /** Media messages whose file is not downloaded yet. */
    public LiveData<List<ChatLiveMssgT>> getAllLiveMessages() {
        return repository.observeLatest();
    }

    public void clearLiveMessages(String categoryId) {
        repository.deleteByGroup(categoryId);
    }

    public void clearLiveMessagesFor(String toId) {
        repository.deleteById(toId);
    }

    /** Stores a message made on this device only (the rooms' welcome lines). */
    public void deleteLiveMessage(ChatLiveMssgT message) {
        repository.insertMessage(message);
    }

    /** Sends a message and keeps a local copy so the room shows it at once. */
    public void saveLiveMessage(ChatLiveMssgT message) {
        repository.sendMessage(message);
        repository.insertMessage(message);
    }
}
