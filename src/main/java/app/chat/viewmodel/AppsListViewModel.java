package app.chat.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.jalvilia.store.AppsListRepository;

import jalvilia.roomdb.tables.AppsListT;

import java.util.List;

/**
 * Exposes the stored module list (AppsListT) to the UI. Every method forwards to one
 * AppsListRepository.
 */
public class AppsListViewModel extends AndroidViewModel {

    public AppsListRepository repository;

    public AppsListViewModel(@NonNull Application application) {
        super(application);
        repository = new AppsListRepository(application);
    }

    /**
     * Every stored module in display order, locked ones included (the dashboard grid marks those
     * with a lock); the tag is not part of the query.
     */
    public LiveData<List<AppsListT>> getAppsList(String tag) {
        return repository.observeAll();
    }

    /**
     * Modules whose isActive equals the given status, for example "1" for the unlocked ones.
     */
    public LiveData<List<AppsListT>> getAppsListByStatus(String status) {
        return repository.observeByStatus(status);
    }

    /**
     * Modules whose isActive equals the given flag.
     */
    public LiveData<List<AppsListT>> getAppsListByType(String type) {
        return repository.observeByOwner(type);
    }

    /**
     * Modules stored under the given package name.
     */
    public LiveData<List<AppsListT>> getAppsListByOwner(String packageName) {
        return repository.observeByType(packageName);
    }

    /**
     * The module chosen as the default app, or null while none is.
     */
    public LiveData<AppsListT> getLatestApp() {
        return repository.observeCurrent();
    }

    /**
     * Makes appId the only module with defaultStatus = status.
     */
    public void updateAppStatus(int status, String appId) {
        repository.resetEntry(status, appId);
    }

    /**
     * The active app whose package is either of the two names.
     */
    public LiveData<AppsListT> getAppByNameAndOwner(String packageName, String otherPackageName) {
        return repository.observeByKeys(packageName, otherPackageName);
    }

    /**
     * The active app with this package name, or null when the user does not have it.
     */
    public LiveData<AppsListT> getAppByName(String packageName) {
        return repository.observeByName(packageName);
    }
}
