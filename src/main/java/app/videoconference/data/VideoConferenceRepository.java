/*
 * Sits between callers and VideoConferenceDao, with remote writes sent to the videoConferenceList
 * reference from FirestoreConstants. Reads return Room's LiveData or a LivePagedListBuilder result
 * unchanged. Local writes are queued on a single background executor, so they run off the main
 * thread in the order submitted and give the caller no completion signal. Remote writes go
 * straight to Firestore and never touch the local table.
 */
package app.videoconference.data;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import taskmanager.roomdb.converters.FirestoreConstants;

import common.roomdb.CommonRoomDBManager;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import videoconference.roomdb.tables.VideoConferenceT;

public class VideoConferenceRepository {

    public final VideoConferenceDao dao;

    public final Executor executor;

    private static final Executor SHARED_EXECUTOR = Executors.newSingleThreadExecutor();

    public VideoConferenceRepository(Context context){
        dao = CommonRoomDBManager.getInstance(context).videoConferenceDao();
        // All repository instances share one background thread for the life of the process.
        executor = SHARED_EXECUTOR;
    }

    public LiveData<Integer> getUnreadCount(){
        return dao.countUnread();
    }

    public LiveData<VideoConferenceT> getByCampaign( String campaignId){
        return dao.getByCampaign(campaignId);
    }

    public LiveData<PagedList<VideoConferenceT>> getAllPaged(){
        // Each call builds a separate LiveData with pages of 50 rows, so repeated calls give
        // independent paged lists.
        return new LivePagedListBuilder<>(dao.getAllPaged(), 50).build();
    }

    public void insertAll(List<VideoConferenceT> videoConferenceTS){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.insertAll(videoConferenceTS);
            }
        });
    }

    public void deleteAll(){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.deleteAll();
            }
        });
    }

    public void updateLocal(VideoConferenceT videoConferenceT){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.update(videoConferenceT);
            }
        });
    }

    public void createRemote(VideoConferenceT videoConferenceT){
        // Passed to add, so Firestore assigns the document id. Nothing is written to Room, and the
        // returned task is not observed, so failures go unnoticed here.
        FirestoreConstants.getInstance()
                .getDocument(FirestoreConstants.videoConferenceList)
                .add(videoConferenceT);
    }

    public void markAllRead(){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.markAllRead();
            }
        });
    }

    public void updateRemote(VideoConferenceT videoConferenceT){
        // set overwrites the document named by getDocId, or creates it if absent, and the id must
        // be non-null. Room is not updated.
        FirestoreConstants.getInstance()
                .getDocument(FirestoreConstants.videoConferenceList)
                .document(videoConferenceT.getDocId())
                .set(videoConferenceT);
    }
}
