/*
 * Creates one EltaBexRepository from the Application and forwards every call to it without adding
 * state, so writes queue on that repository's executor and uploads go to Firestore.
 */
package app.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.repository.EltaBexRepository;

import attendance.roomdb.tables.EltaBexT;

import java.util.List;

public class EltaBexViewModel extends AndroidViewModel {

    public EltaBexRepository repository;

    public EltaBexViewModel(@NonNull Application application) {
        super(application);
        // If the repository cannot be built, construction fails with that cause.
        try {
            repository = new EltaBexRepository(application);
        } catch (Exception e) {
            throw new IllegalStateException("EltaBexRepository could not be created", e);
        }


    }

    public LiveData<List<EltaBexT>> getAssetsLive(String userId) {
        return repository.getAssetsLive(userId);
    }

    /**
     * Blocks the calling thread for the DAO query, unlike the LiveData methods.
     */
    public EltaBexT getAsset(String assetId) {
        return repository.getAsset(assetId);
    }

    public LiveData<List<EltaBexT>> getAssetsLiveBetween(String userId,String date) {
        return repository.getAssetsLiveBetween(userId,date);
    }

    /**
     * A synchronous query on the caller's thread, returning a plain list.
     */
    public List<EltaBexT> getAssetsBetween(String userId,String date) {
        return repository.getAssetsBetween(userId,date);
    }


    public LiveData<List<EltaBexT>> getAssetsLiveFiltered(String userId,String startDate, String endDate) {
        return repository.getAssetsLiveFiltered(userId,startDate,endDate);
    }

    public LiveData<List<EltaBexT>> getAssetsFiltered(String userId,String startDate, String endDate) {
        return repository.getAssetsFiltered(userId,startDate,endDate);
    }

    public void insertAssets(List<EltaBexT> assetList) {
        repository.insertAssets(assetList);
    }

    /**
     * Forwards to one queued task that resets the ids and then sets them for this user, with no
     * other write running in between.
     */
    public void replaceAssets(String userId) {
        repository.replaceAssets(userId);
    }

    public void uploadAsset(EltaBexT asset) {
        repository.uploadAsset(asset);
    }
}
