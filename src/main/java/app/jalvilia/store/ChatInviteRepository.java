/*
 * Manages chat invites in two places. A local table is read as LiveData and written through a
 * single-thread executor. The invites collection in Firestore is written directly from the calling
 * thread. sendInvite creates a new server document with a generated id, while updateOnServer
 * writes the document keyed by the invite's own id.
 */
package app.jalvilia.store;

import android.content.Context;

import androidx.lifecycle.LiveData;

import jalvilia.roomdb.dao.ChatInviteDao;

import jalvilia.roomdb.tables.ChatInviteT;

import common.roomdb.CommonRoomDBManager;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import taskmanager.roomdb.converters.FirestoreConstants;

public class ChatInviteRepository {

    public final ChatInviteDao chatInviteDao;
    public final Executor executor;

    public ChatInviteRepository(Context context) {
        chatInviteDao = CommonRoomDBManager.getInstance(context).chatInviteDao();
        executor = Executors.newSingleThreadExecutor();
    }

    public void clearAll() {
        executor.execute(() -> chatInviteDao.deleteAll());
    }

    public LiveData<ChatInviteT> observeById( String userId) {
        return chatInviteDao.findLiveFirstByUserId(userId);
    }

    /**
     * groupId is handed to findLiveByUserId as its only argument, so the DAO filters on whatever
     * column that method uses.
     */
    public LiveData<List<ChatInviteT>> observeForGroup(String groupId) {
        return chatInviteDao.findLiveByUserId(groupId);
    }

    public void insertAll(List<ChatInviteT> data) {
        executor.execute(() -> chatInviteDao.insertAll(data));
    }

    public void updateOnServer(ChatInviteT data) {
        // This mutates the caller's object, so the local copy loses its server time too, not just
        // the uploaded one.
        data.setServerLatestTime(null);

        // set without merge replaces the whole document, dropping any server fields that data does
        // not carry.
        FirestoreConstants.getInstance()
                .getDocument(FirestoreConstants.chatInviteList)
                .document(data.getChatInviteId())
                .set(data);
    }

    public void deleteInvite(ChatInviteT data){
        executor.execute(() -> chatInviteDao.update(data));
    }

    public void sendInvite(ChatInviteT data){
        data.setServerLatestTime(null);
        FirestoreConstants.getInstance()
                .getDocument(FirestoreConstants.chatInviteList)
                .add(data);
    }
}
