package app.chat.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.jalvilia.store.ChatReportRepository;

import jalvilia.roomdb.tables.ChatReportT;

import java.util.List;

/**
 * Chat report of one person: the threads found for them and the messages of each thread.
 */
public class ChatReportViewModel extends AndroidViewModel {
    public ChatReportRepository repository;

    public ChatReportViewModel(@NonNull Application application) {
        super(application);
        repository = new ChatReportRepository(application);
    }

    /** One row per thread of the given person. */
    public LiveData<PagedList<ChatReportT>> getReportPageFor(String targetId) {
        return repository.observePagedById(targetId);
    }

    /** Messages whose users hold the given id. */
    public LiveData<PagedList<ChatReportT>> getReportPage(String id) {
        return repository.observePagedByChat(id);
    }

    /** Media messages whose file is not downloaded yet. */
    public LiveData<List<ChatReportT>> getReports() {
        return repository.observeAll();
    }

    public void saveReports(List<ChatReportT> reports) {
        repository.insertAll(reports);
    }

    public void deleteReports(String chatId) {
        repository.deleteByChat(chatId);
    }

    public void clearReports() {
        repository.clearAll();
    }
}
