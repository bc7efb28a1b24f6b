/*
 * Serves live chat messages from the local database and sends new ones to Firestore. Most reads
 * are paged LiveData with 20 rows per page, keyed by agent id, category, user, or latest per
 * category. Other reads return unread id lists or pending messages. Local writes, including the
 * mark-read calls, are queued on this instance's single-thread executor. sendMessage writes to the
 * messages collection directly.
 */
package app.jalvilia.store;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import jalvilia.roomdb.dao.ChatLiveMessageDao;

import jalvilia.roomdb.tables.ChatLiveMssgT;

import common.roomdb.CommonRoomDBManager;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import taskmanager.roomdb.converters.FirestoreConstants;

public class ChatLiveMssgRepository {
    public final ChatLiveMessageDao chatLiveMssgDao;
    public final Executor executor;

    public ChatLiveMssgRepository(Context context) {
        chatLiveMssgDao = CommonRoomDBManager.getInstance(context).chatLiveMessageDao();
        executor = Executors.newSingleThreadExecutor();
    }

    public LiveData<PagedList<ChatLiveMssgT>> observePagedById(String id) {
        return new LivePagedListBuilder<>(chatLiveMssgDao.getChatsForAgent(id), 20).build();
    }


    public LiveData<PagedList<ChatLiveMssgT>> observePagedByType(String userId) {
        return new LivePagedListBuilder<>(chatLiveMssgDao.getMessagesByCategory(userId), 20).build();
    }

    /**
     * Queues markReadByToId for toId on the executor, after any earlier writes from this instance.
     */
    public void deleteById(String toId) {
        executor.execute(() ->  chatLiveMssgDao.markReadByToId(toId));
    }

    public LiveData<List<String>> observeNames( String toId) {
        return chatLiveMssgDao.getUnreadToIds(toId);
    }

    public LiveData<PagedList<ChatLiveMssgT>> observePagedByGroup(String toId) {
        return new LivePagedListBuilder<>(chatLiveMssgDao.getMessagesForUsers(toId), 20).build();
    }

    public LiveData<List<String>> observeIds(String groupName) {
        return chatLiveMssgDao.getUnreadCategoryIds(groupName);
    }


    public LiveData<PagedList<ChatLiveMssgT>> observeAll() {
        return new LivePagedListBuilder<>(chatLiveMssgDao.getLatestByCategory(), 20).build();
    }


    /**
     * Blocking query for pending messages on the caller's thread. Unlike observeLatest, it returns
     * a one-time snapshot that does not update.
     */
    public List<ChatLiveMssgT> getAll() {
        return chatLiveMssgDao.getPendingMessages();
    }


    public LiveData<List<ChatLiveMssgT>> observeLatest() {
        return chatLiveMssgDao.observePendingMessages();
    }

    public void updateMessage(ChatLiveMssgT data) {
        executor.execute(()->  chatLiveMssgDao. updateMessage(data));
    }

    public void sendMessage(ChatLiveMssgT data) {
        // The server time is not cleared here, unlike the group chat repository's sendMessage. add
        // gives the message a Firestore-generated document id, and nothing is stored locally.
        FirestoreConstants.getInstance()
                .getDocument(FirestoreConstants.chatMessageList)
                .add(data);
    }

    public void insertMessage(ChatLiveMssgT data) {
        executor.execute(()->  chatLiveMssgDao.insertMessage(data));
    }

    /**
     * Queues markReadByCategory for the category behind any earlier writes on this instance's
     * executor.
     */
    public void deleteByGroup(String category) {
        executor.execute(() -> chatLiveMssgDao.markReadByCategory(category));
    }

}
