/*
 * Reads and writes the locally stored EltaBex asset records and pushes single records to
 * Firestore. LiveData reads come straight from the DAO, while the two plain reads, getAsset and
 * getAssetsBetween, run their query on the caller's thread. Writes go through this class's own
 * static single-thread executor, which is separate from AttendanceRepository's, so writes from the
 * two repositories are not ordered against each other.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.eltabex.dao.EltaBexDao;

import attendance.roomdb.tables.EltaBexT;

import common.roomdb.CommonRoomDBManager;

import com.google.firebase.firestore.SetOptions;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import taskmanager.roomdb.converters.FirestoreConstants;

public class EltaBexRepository {

    public EltaBexDao dao;
    public static final Executor executor = Executors.newSingleThreadExecutor();

    public EltaBexRepository(Context context) {
    	dao = CommonRoomDBManager.getInstance(context).eltaBexDao();
    }

    public void clearAll() {
        executor.execute(() -> dao.deleteAll());
    }


    public LiveData<List<EltaBexT>> getAssetsLive(String userId) {
        return dao.observeByOwner(userId);
    }

    /**
     * Runs synchronously on the calling thread and returns the DAO's single result for this id.
     */
    public EltaBexT getAsset(String assetId) {
        return dao.findLatestByUser(assetId);
    }

    public LiveData<List<EltaBexT>> getAssetsLiveBetween(String userId,String date) {
        return dao.observeLatestByNameAndUser(userId,date);
    }

    /**
     * Also a synchronous query on the caller's thread, returning the list directly rather than
     * LiveData.
     */
    public List<EltaBexT> getAssetsBetween(String userId,String date) {
        return dao.findLatestByNameAndUser(userId,date);
    }


    public LiveData<List<EltaBexT>> getAssetsLiveFiltered(String userId,String startDate, String endDate) {
        return dao.observeByOwnerAndLocation(userId,startDate,endDate);
    }

    public LiveData<List<EltaBexT>> getAssetsFiltered(String userId,String startDate, String endDate) {
        return dao.observeByNameAndLocation(userId,startDate,endDate);
    }

    public void insertAssets(List<EltaBexT> assetList) {
        executor.execute(() -> dao.insertAll(assetList));
    }

    /**
     * Both deletes run in one task, so no other queued write can land between them.
     * resetIds always runs before setIdByAssetId.
     */
    public void replaceAssets(String userId) {
        executor.execute(() -> {
            dao.resetIds();
            dao.setIdByAssetId(userId);
        });
    }

    /**
     * Merges the asset into its Firestore collection under its asset id; the result of the write
     * is not checked.
     */
    public void uploadAsset(EltaBexT asset) {
        FirestoreConstants.getInstance().
                getDocument(FirestoreConstants.eltaBexList).
                document(asset.getAssetId()).
                set(asset, SetOptions.merge());
    }
}
