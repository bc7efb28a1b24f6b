package app.chat.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.jalvilia.store.UiStatsReportRepository;

import jalvilia.roomdb.tables.UIStatsReportT;

import java.util.List;

/**
 * App-usage reports of one user on one date.
 */
public class UIStatsViewModel extends AndroidViewModel {
    public UiStatsReportRepository repository;

    public UIStatsViewModel(@NonNull Application application) {
        super(application);
        repository = new UiStatsReportRepository(application);
    }

    /** Only rows carrying one of the given tags. */
    public LiveData<PagedList<UIStatsReportT>> getStatsPage(String userId, String date, List<String> tags) {
        return repository.observePagedByKeys(userId, date, tags);
    }

    public LiveData<List<UIStatsReportT>> getStats(String userId, String date) {
        return repository.observeByKeys(userId, date);
    }
}
