/*
 * Wraps the conference message DAO. Reads are handed back as LiveData, and the three paging
 * queries are wrapped into PagedLists that load 50 items per page. Writes are queued on one
 * background thread, so replaceAll and insert calls run one after another in the order they were
 * submitted.
 */
package app.conference.data;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import common.roomdb.CommonRoomDBManager;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import mironor.roomdb.tables.MiroNorLiveMembersT;

public class MessageRepository {
    public final ConferenceMessageDao dao;
    public final Executor executor;
    public MessageRepository(Context ctx) {
        this.dao = CommonRoomDBManager.getInstance(ctx).conferenceMessageDao();
        // A single worker thread keeps writes off the main thread, which Room refuses by default,
        // and serialises them so a queued insert never interleaves with a delete.
        this.executor = Executors.newSingleThreadExecutor();
    }
    public LiveData<PagedList<MiroNorLiveMembersT>> pagedUnread(String mId) {
        DataSource.Factory<Integer, MiroNorLiveMembersT> factory = dao.pageUnread(mId);
        // 50 is the page size the paged list requests from the factory each time it loads.
        return new LivePagedListBuilder<>(factory, 50).build();
    }

    public LiveData<PagedList<MiroNorLiveMembersT>> pagedAll(String mId) {
        DataSource.Factory<Integer, MiroNorLiveMembersT> factory = dao.pageAll(mId);
        return new LivePagedListBuilder<>(factory, 50).build();
    }

    public LiveData<List<MiroNorLiveMembersT>> getUnread(String mId) {
        return dao.loadUnread(mId);
    }

    public LiveData<List<MiroNorLiveMembersT>> getRecentType3(String mId) {
        return dao.loadRecentType3(mId);
    }

    public LiveData<List<MiroNorLiveMembersT>> getRecentType1(String mId) {
        return dao.loadRecentType1(mId);
    }

    public LiveData<PagedList<MiroNorLiveMembersT>> searchPaged(String mId, String query) {
        DataSource.Factory<Integer, MiroNorLiveMembersT> factory = dao.searchMessages(mId, query);
        return new LivePagedListBuilder<>(factory, 50).build();
    }

    public void replaceAll(List<MiroNorLiveMembersT> messages) {
        // The delete and the insert run back to back in one queued task, so an insert queued
        // afterwards cannot be wiped. They are two separate calls, so observers may briefly see
        // the emptied table.
        executor.execute(()->{
            getDao(this).deleteAll();
            getDao(this).insertAll(messages);
        });
    }

    public void insert(MiroNorLiveMembersT message) {
        executor.execute(()->
                getDao(this).insert(message));
    }

    /**
     * Static accessor that returns the repository's dao field; the queued write lambdas above
     * reach the DAO through it.
     */
    public static ConferenceMessageDao getDao(MessageRepository messageRepository) {
        return messageRepository.dao;
    }
}
