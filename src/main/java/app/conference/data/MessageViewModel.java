/*
 * AndroidViewModel that builds one MessageRepository from the application and forwards each call
 * to it unchanged. UI code therefore gets LiveData queries and background writes that survive
 * configuration changes. The parameters are named memberId, meetingId or meetingKey depending on
 * the method, but each one is passed straight through as the mId filter.
 */
package app.conference.data;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import java.util.List;

import mironor.roomdb.tables.MiroNorLiveMembersT;

public class MessageViewModel extends AndroidViewModel {
    public final MessageRepository repository;
    public MessageViewModel(@NonNull Application application) {
        super(application);
        // Each view model instance creates its own repository, and with it its own single-thread
        // write executor.
        this.repository = new MessageRepository(application);
    }
    public LiveData<PagedList<MiroNorLiveMembersT>> pagedUnread(String memberId) {
        return repository.pagedUnread(memberId);
    }
    public LiveData<PagedList<MiroNorLiveMembersT>> pagedAll(String meetingId) {
        return repository.pagedAll(meetingId);
    }
    public LiveData<List<MiroNorLiveMembersT>> getUnread(String meetingKey) {
        return repository.getUnread(meetingKey);
    }
    public LiveData<List<MiroNorLiveMembersT>> getRecentType3(String meetingKey) {
        return repository.getRecentType3(meetingKey);
    }
    public LiveData<List<MiroNorLiveMembersT>> getRecentType1(String meetingKey) {
        return repository.getRecentType1(meetingKey);
    }
    public LiveData<PagedList<MiroNorLiveMembersT>> searchPaged(String memberId, String query) {
        return repository.searchPaged(memberId, query);
    }
    public void replaceAll(List<MiroNorLiveMembersT> messageList) {
        repository.replaceAll(messageList);
    }
    public void insert(MiroNorLiveMembersT message) {
        repository.insert(message);
    }
}
