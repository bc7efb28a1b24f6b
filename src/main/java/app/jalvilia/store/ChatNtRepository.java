/*
 * Handles group chat messages. It offers paged and plain LiveData reads, unread counts and
 * blocking reads of pending messages, and queues local writes on one single-thread executor. It
 * also makes two Firestore writes to the messages collection. sendMessage adds a new server
 * document with a generated id. resendMessage resets the status and overwrites the document keyed
 * by the message's chat id, so a resend targets one fixed document instead of creating another.
 */
package app.jalvilia.store;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import jalvilia.roomdb.dao.ChatMessagesDao;

import jalvilia.roomdb.tables.ChatNT;

import common.roomdb.CommonRoomDBManager;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import taskmanager.roomdb.converters.FirestoreConstants;

public class ChatNtRepository {

    public final ChatMessagesDao chatNtDao;
    public final Executor executor;

    public ChatNtRepository(Context context) {
        chatNtDao = CommonRoomDBManager.getInstance(context).chatMessagesDao();
        executor = Executors.newSingleThreadExecutor();
    }

    public void clearAll() {
        executor.execute(() -> chatNtDao.deleteAll());
    }

    public LiveData<PagedList<ChatNT>> observePaged() {
        return new LivePagedListBuilder<>(chatNtDao.getLatestChatsPaging(), 20).build();
    }

    public LiveData<List<String>> observeIds() {
        return chatNtDao.observeUnreadToIds();
    }

    public LiveData<PagedList<ChatNT>> observePagedByChat(String toId, int status) {
        return new LivePagedListBuilder<>(chatNtDao.getChatPagingByUser(toId, status), 20).build();
    }

    public LiveData<List<ChatNT>> observeByChat(String toId, int status) {
        return chatNtDao.observeChatsByUser(toId, status);
    }


    public LiveData<List<ChatNT>> observeByStatus(String toId, int status) {
        return chatNtDao.observeChatsContainingUser(toId, status);
    }

    /**
     * Blocking snapshot of pending group messages, run on the caller's thread. observeAll is the
     * LiveData form of the same read.
     */
    public List<ChatNT> getAll() {
        return chatNtDao.getPendingGroupMessages();
    }


    public LiveData<List<ChatNT>> observeAll() {
        return chatNtDao.observePendingGroupMessages();
    }

    public void updateMessage(ChatNT data) {
        executor.execute(()->  chatNtDao. updateMessage(data));
    }

    public void sendMessage(ChatNT data) {
        // Clears the server time on the caller's object before the upload, so the local copy is
        // changed as well.
        data.setServerLatestTime(null);

        FirestoreConstants.getInstance()
                .getDocument(FirestoreConstants.chatMessageList)
                .add(data);
    }

    public void insertMessage(ChatNT data) {
        executor.execute(()->  chatNtDao.insertMessage(data));
    }

    /**
     * The timestamp is set inside the queued task, so it records when the task runs. That can be
     * later than the call if other writes are queued ahead of it. The caller's object is changed
     * on the executor thread.
     */
    public void insertNow(ChatNT data) {
        executor.execute(()-> {
            data.setServerLatestTime(new Date());
            chatNtDao.insertMessage(data);
        });
    }


    public void insertAll(List<ChatNT> data) {
        executor.execute(()->  chatNtDao.insertMessages(data));
    }

    public LiveData<Integer> observeCount() {
        return chatNtDao.observeUnreadCount();
    }

    public LiveData<Integer> observeCountByChat( String toId) {
        return chatNtDao.observeUnreadCountByTo(toId);
    }


    /**
     * Forwards index, toId and name unchanged to updateGroupName, queued behind any earlier writes
     * from this instance.
     */
    public void updateByIds(int index, String toId, String name) {
        executor.execute(() ->  chatNtDao.updateGroupName(index, toId, name));
    }

    public void deleteByChat(String toId) {
        executor.execute(() -> chatNtDao.markAsRead(toId));
    }

    /**
     * Passes groupId and newStatus to the DAO's deleteByLink on the executor.
     */
    public void updateStatus(String groupId, int newStatus) {
        executor.execute(() -> chatNtDao.deleteByLink(groupId, newStatus));
    }


    public void deleteById(String groupId) {
        executor.execute(() -> chatNtDao.deleteByChatId(groupId));
    }

    public void resendMessage(ChatNT data){
        // Status 0 and a null server time are written onto the caller's object before the upload.
        // set without merge replaces the whole document, and a null chat id makes document()
        // throw.
        data.setServerLatestTime(null);
        data.setStatus(0);
        FirestoreConstants.getInstance()
                .getDocument(FirestoreConstants.chatMessageList)
                .document(data.getChatId())
                .set(data);
    }
}
