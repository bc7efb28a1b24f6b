/*
 * Keeps chat groups in the local database and mirrors them to Firestore. Local reads are LiveData,
 * including a paged list per room type. Local writes go through this instance's single-thread
 * executor in call order. upload and updateOnServer write straight to the chat-groups collection
 * from FirestoreConstants and do not touch the local table.
 */
package app.jalvilia.store;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import jalvilia.roomdb.dao.ChatGroupDao;

import jalvilia.roomdb.tables.ChatGroupT;

import common.roomdb.CommonRoomDBManager;

import com.google.firebase.firestore.SetOptions;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import taskmanager.roomdb.converters.FirestoreConstants;

public class ChatGroupRepository {
    public final ChatGroupDao chatGroupDao;
    public final Executor executor;

    public ChatGroupRepository(Context context) {
        chatGroupDao = CommonRoomDBManager.getInstance(context).chatGroupDao();
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Builds a paged LiveData from the DAO's data-source factory for roomType, loading 20 rows per
     * page.
     */
    public LiveData<PagedList<ChatGroupT>> observePaged(int roomType) {
        return new LivePagedListBuilder<>(chatGroupDao.getPagedByRoomChatType(roomType), 20).build();
    }

    public void clearAll(){
        executor.execute(() -> chatGroupDao.deleteAll());
    }

    public LiveData<ChatGroupT> observeById(String id) {
        return chatGroupDao.observeByGroupId(id);
    }

    public LiveData<ChatGroupT> observeByKey(String key, int roomType) {
        return chatGroupDao.observeByWmGroupAndAppType(key, roomType);
    }

    public void insertAll(List<ChatGroupT> tasks) {
        executor.execute(() ->  chatGroupDao.insertAll(tasks));
    }

    public void upload(ChatGroupT data) {
        // add creates a new document with a Firestore-generated id, so calling this twice for the
        // same group produces two server documents.
        FirestoreConstants.getInstance()
                .getDocument(FirestoreConstants.chatGroupsList)
                .add(data);
    }

    public void deleteById(String groupId) {
        executor.execute(() -> chatGroupDao.deleteByGroupId(groupId));
    }

    public void updateOnServer(ChatGroupT data) {
        // Writes to the document named by the group id with merge, so the fields of data are
        // merged into any existing document instead of replacing it, and the document is created
        // if absent. A null group id makes document() throw.
        FirestoreConstants
                .getInstance()
                .getDocument(FirestoreConstants.chatGroupsList)
                .document(data.getGroupId())
                .set(data, SetOptions.merge());
    }


    public void saveGroup(ChatGroupT data) {
        executor.execute(() -> chatGroupDao.update(data));
    }
}
