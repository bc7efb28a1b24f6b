package app.chat.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.jalvilia.store.AppInstallReportRepository;

import jalvilia.roomdb.tables.AppInstallReportT;

import java.util.List;

/**
 * App-install report rows as stored by ServerSyncHandler from the install report api.
 */
public class AppInstallReportViewModel extends AndroidViewModel {
    public AppInstallReportRepository repository;

    public AppInstallReportViewModel(@NonNull Application application) {
        super(application);
        repository = new AppInstallReportRepository(application);
    }

    public LiveData<List<AppInstallReportT>> getAppInstallReports() {
        return repository.observeAll();
    }
}
