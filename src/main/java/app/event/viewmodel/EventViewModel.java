/*
 * Gives the event UI a lifecycle-aware entry point whose methods each forward unchanged to the one
 * EventRepository built in the constructor. Writes return before they complete because the
 * repository queues them on its executor. Reads hand back the repository's LiveData or paged
 * lists, which observers follow across configuration changes. None of the repository's deleteAll
 * methods are forwarded.
 */
package app.event.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import event.roomdb.tables.EventCampaignsT;
import event.roomdb.tables.EventMembersT;
import event.roomdb.tables.EventT;
import event.roomdb.tables.PollT;
import event.roomdb.tables.SpeakersT;

import app.event.repository.EventRepository;

import java.util.Date;
import java.util.List;

public class EventViewModel extends AndroidViewModel {
    /**
     * Set once in the constructor from the Application context, so the repository does not hold an
     * Activity.
     */
    public EventRepository repository;


    /**
     * Any exception from building the repository is rethrown with its cause, so a failed
     * construction surfaces here rather than on the first call.
     */
    public EventViewModel(@NonNull Application application) {
        super(application);
        try {
            // The Application is passed as the Context, so the database handle outlives any single
            // screen.
            repository = new EventRepository(application);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns at once; the insert runs later on the repository's executor.
     */
    public void saveMembers(List<EventMembersT> members) {
        repository.saveMembers(members);

    }


    public void savePolls(List<PollT> polls) {
        repository.savePolls(polls);
    }


    /**
     * Goes straight to Firestore, without the executor, and changes no local row.
     */
    public void createPollOnServer(PollT poll) {
        repository.createPollOnServer(poll);
    }

    public void saveSpeakers(List<SpeakersT> speakers) {
        repository.saveSpeakers(speakers);
    }



    /**
     * Merges the member into Firestore and leaves the local row; call deleteMember to drop it
     * locally.
     */
    public void deleteMemberOnServer(EventMembersT member) {
        repository.deleteMemberOnServer(member);
    }

    public void updateMember(EventMembersT member) {
        repository.updateMember(member);
    }

    public void markEventRead(String id) {
        repository.markEventRead(id);
    }

    public void deleteEventOnServer(EventT event) {
        repository.deleteEventOnServer(event);
    }

    public void deletePollOnServer(PollT poll) {
        repository.deletePollOnServer(poll);
    }

    /**
     * Only rows already stored by primary key are changed.
     */
    public void updatePoll(PollT poll) {
        repository.updatePoll(poll);
    }

    public void deleteMember(String id) {
        repository.deleteMember(id);
    }

    public void deletePoll(String id) {
        repository.deletePoll(id);
    }


    /**
     * Blocks the calling thread while the query runs, unlike every other read here.
     */
    public List<EventCampaignsT> getCampaignsByIds(List<String> cId) {
        return repository.getCampaignsByIds(cId);
    }


    /**
     * Each call builds a new paged LiveData with pages of 20, so observe one instance rather than
     * calling this again per observer.
     */
    public LiveData<PagedList<PollT>> getRunningPollsPaged(String id) {
        return repository.getRunningPollsPaged(id);
    }

    public LiveData<PagedList<PollT>> getNotRunningPollsPaged(String id) {
        return repository.getNotRunningPollsPaged(id);
    }



    public LiveData<EventCampaignsT> getCampaignByName(String id) {
        return repository.getCampaignByName(id);
    }

    public LiveData<List<EventCampaignsT>> getDeletedCampaigns(String id) {
        return repository.getDeletedCampaigns(id);
    }

    public LiveData<EventT> getEventById(String id) {
        return repository.getEventById(id);
    }

    public LiveData<PagedList<EventMembersT>> getRaisedHandMembersPaged(String id) {
        return repository.getRaisedHandMembersPaged(id);
    }

    public LiveData<PagedList<EventMembersT>> getAttendingMembersPaged(String id) {
        return repository.getAttendingMembersPaged(id);
    }

    /**
     * Yields members of the ref with memberType 1 and attendanceType 5, newest serverLatestTime
     * first.
     */
    public LiveData<List<EventMembersT>> getMembersByRefType(String id) {
        return repository.getMembersByRefType(id);
    }

    public LiveData<List<EventMembersT>> getMembersByRef(String id) {
        return repository.getMembersByRef(id);
    }

    public LiveData<PagedList<EventMembersT>> getAttendeesPaged(String id) {
        return repository.getAttendeesPaged(id);
    }

    /**
     * Emits null while no member of the ref with memberType 1 has that userId.
     */
    public LiveData<EventMembersT> getMemberByUser(String id, String userId) {
        return repository.getMemberByUser(id, userId);
    }

    /**
     * Yields every member of the ref, newest lastUpdateTime first.
     */
    public LiveData<List<EventMembersT>> getMemberList(String id) {
        return repository.getMemberList(id);
    }

    public LiveData<List<SpeakersT>> getActiveSpeakers() {
        return repository.getActiveSpeakers();
    }

    public LiveData<List<EventT>> getUserEvents(String userId) {
        return repository.getUserEvents(userId);
    }

    public LiveData<Date> getMemberLatestTime(String id) {
        return repository.getMemberLatestTime(id);
    }

    public LiveData<PagedList<PollT>> getRunningPollsAscPaged(String id) {
        return repository.getRunningPollsAscPaged(id);
    }

    public LiveData<Date> getPollLatestTime(String id) {
        return repository.getPollLatestTime(id);
    }

    /**
     * The first text is matched against the title and the second against the description; either
     * match includes the event.
     */
    public LiveData<List<EventT>> searchEvents(String text, String text1) {
        return repository.searchEvents(text, text1);
    }

    public LiveData<PagedList<PollT>> getLatestRunningPollsPaged(String id) {
        return repository.getLatestRunningPollsPaged(id);
    }

    public LiveData<List<SpeakersT>> getSpeakersByUserIds(List<String> id) {
        return repository.getSpeakersByUserIds(id);
    }

    /**
     * Drops as markEventRead takes effect.
     */
    public LiveData<Integer> getUnreadEventCount() {
        return repository.getUnreadEventCount();
    }


    public void saveCampaigns(List<EventCampaignsT> campaigns) {
        repository.saveCampaigns(campaigns);
    }

    /**
     * Rows replace stored events that share a primary key.
     */
    public void saveEvents(List<EventT> events) {
        repository.saveEvents(events);
    }
}
