/*
 * Gives UI code access to a video conference repository through an AndroidViewModel, built from
 * the Application context, so one repository outlives configuration changes of its owner. Every
 * method passes straight through. Repository methods without a wrapper here, such as deleteAll and
 * updateLocal, are reached through the public repository field.
 */
package app.videoconference.data;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import java.util.List;

import videoconference.roomdb.tables.VideoConferenceT;

public class VideoConferenceViewModel extends AndroidViewModel {


    public final VideoConferenceRepository repository;

    public VideoConferenceViewModel(@NonNull Application application) {
        super(application);
        repository = new VideoConferenceRepository(application);
    }

    public LiveData<Integer> getUnreadCount(){
        return repository.getUnreadCount();
    }

    public LiveData<VideoConferenceT> getByCampaign( String campaignId){
        return repository.getByCampaign(campaignId);
    }

    /**
     * Returns a new paged LiveData on every call, because the repository builds one each time.
     */
    public LiveData<PagedList<VideoConferenceT>> getAllPaged(){
        return repository.getAllPaged();
    }

    public void insertAll(List<VideoConferenceT> videoConferenceTS){
        repository.insertAll(videoConferenceTS);
    }

    public void createRemote(VideoConferenceT videoConferenceT){
        repository.createRemote(videoConferenceT);
    }

    public void markAllRead(){
        repository.markAllRead();
    }

    public void updateRemote(VideoConferenceT videoConferenceT){
        repository.updateRemote(videoConferenceT);
    }

}
