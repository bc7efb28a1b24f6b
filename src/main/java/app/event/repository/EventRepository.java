/*
 * Connects the event screens to the local Room event tables and to Firestore. Local writes (saves,
 * updates, deletes, read marks) are wrapped in Runnables on the shared single-thread executor and
 * return at once. Reads return Room LiveData, or paged lists built over the DAO's DataSource
 * factories, and Room refreshes both when their tables change. The OnServer methods write straight
 * to Firestore collections named in FirestoreConstants and touch no local table. getCampaignsByIds
 * is the only read that returns a plain List; its query runs on the calling thread.
 */
package app.event.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import common.roomdb.CommonRoomDBManager;

import event.roomdb.tables.EventCampaignsT;
import event.roomdb.tables.EventMembersT;
import event.roomdb.tables.EventT;
import event.roomdb.tables.PollT;
import event.roomdb.tables.SpeakersT;

import event.roomdb.dao.EventDao;

import com.google.firebase.firestore.SetOptions;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import taskmanager.roomdb.converters.FirestoreConstants;

public class EventRepository {

    /**
     * One executor is shared by every repository instance, so writes run in the order they were
     * submitted, across instances too.
     */
    public static final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Assigned once in the constructor, and every method in this class reaches the database
     * through it.
     */
    public EventDao eventDao;

    public EventRepository(Context context) {
        CommonRoomDBManager noteRoomDatabase = CommonRoomDBManager.getInstance(context);
        eventDao = noteRoomDatabase.eventDao();
    }

    /**
     * Inserts with the REPLACE conflict strategy, so a member whose primary key is already stored
     * overwrites that row, and an empty list changes nothing. The list is read later on the
     * executor thread, so the caller should leave it unmodified after the call.
     */
    public void saveMembers(final List<EventMembersT> members) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                eventDao.insertMembers(members);
            }
        });
    }


    /**
     * Same queued REPLACE insert as saveMembers, for poll rows.
     */
    public void savePolls(final List<PollT> polls) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                eventDao.insertPolls(polls);
            }
        });
    }

    /**
     * Writes with add, so no document id is chosen here. The write goes straight to Firestore
     * rather than onto the executor, and the local poll table stays unchanged until savePolls or
     * updatePoll runs.
     */
    public void createPollOnServer(PollT poll) {
        FirestoreConstants.getInstance()
                .getDocument(FirestoreConstants.eventPollList).add(poll);
    }


    public void saveSpeakers(final List<SpeakersT> speakers) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                eventDao.insertSpeakers(speakers);
            }
        });
    }

    /**
     * Writes the member into the document named by getMemberId with SetOptions.merge: fields
     * mapped from the object overwrite the stored ones, and other fields in the document keep
     * their values. The local row is untouched; deleteMember removes it.
     */
    public void deleteMemberOnServer(EventMembersT member) {
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.eventMemberList).document(member.getMemberId())
                .set(member, SetOptions.merge());
    }

    public void updateMember(final EventMembersT member) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                eventDao.updateMember(member);
            }
        });
    }

    /**
     * Sets isRead to 1 for the matching eventId, so the LiveData from getUnreadEventCount emits
     * one less once this runs. An unknown id updates no row.
     */
    public void markEventRead(final String id) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                eventDao.markEventRead(id);
            }
        });
    }

    /**
     * Same merge write as deleteMemberOnServer, keyed by getEventId in the event collection.
     */
    public void deleteEventOnServer(EventT event) {
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.eventList).document(event.getEventId())
                .set(event, SetOptions.merge());
    }

    /**
     * Same merge write, keyed by getPollId in the poll collection.
     */
    public void deletePollOnServer(PollT poll) {
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.eventPollList).document(poll.getPollId())
                .set(poll, SetOptions.merge());
    }

    public void updatePoll(final PollT poll) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                eventDao.updatePoll(poll);
            }
        });
    }

    /**
     * Each deleteAll method clears a whole table on the executor. Because the queue is FIFO, a
     * save submitted before the clear is wiped by it, and one submitted after it survives.
     */
    public void deleteAllCampaigns() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                eventDao.deleteAllCampaigns();
            }
        });
    }

    public void deleteAllMembers() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                eventDao.deleteAllMembers();
            }
        });
    }

    public void deleteAllEvents() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                eventDao.deleteAllEvents();
            }
        });
    }

    public void deleteAllPolls() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                eventDao.deleteAllPolls();
            }
        });
    }

    /**
     * Clears the scheduled_notifications table, the only table outside the event tables that this
     * repository touches.
     */
    public void deleteAllScheduledNotifications() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                eventDao.deleteAllScheduledNotifications();
            }
        });
    }

    public void deleteAllSpeakers() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                eventDao.deleteAllSpeakers();
            }
        });
    }

    /**
     * Deletes by memberId; an id with no matching row deletes nothing.
     */
    public void deleteMember(String id) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                eventDao.deleteMember(id);
            }
        });
    }

    public void deletePoll(String id) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                eventDao.deletePoll(id);
            }
        });
    }


    /**
     * Runs synchronously on the caller's thread, not the executor, and returns the matches newest
     * serverLatestTime first. An empty id list gives an empty result.
     */
    public List<EventCampaignsT> getCampaignsByIds(List<String> cId) {
        return eventDao.getCampaignsByIds(cId);
    }


    /**
     * Pages of 20 rows are loaded as the list is scrolled. For example, 45 running polls arrive as
     * pages of 20, 20 and 5 once enough rows are requested.
     */
    public LiveData<PagedList<PollT>> getRunningPollsPaged(String id) {
        DataSource.Factory<Integer, PollT> factory = eventDao.getRunningPollsPaged(id);
        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<PollT>> getNotRunningPollsPaged(String id) {
        DataSource.Factory<Integer, PollT> factory = eventDao.getNotRunningPollsPaged(id);
        return new LivePagedListBuilder<>(factory, 20).build();
    }


    public LiveData<EventCampaignsT> getCampaignByName(String id) {
        return eventDao.getCampaignByName(id);
    }

    public LiveData<List<EventCampaignsT>> getDeletedCampaigns(String id) {
        return eventDao.getDeletedCampaigns(id);
    }

    public LiveData<EventT> getEventById(String id) {
        return eventDao.getEventById(id);
    }

    public LiveData<PagedList<EventMembersT>> getRaisedHandMembersPaged(String id) {
        DataSource.Factory<Integer, EventMembersT> factory = eventDao.getRaisedHandMembersPaged(id);
        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<EventMembersT>> getAttendingMembersPaged(String id) {
        DataSource.Factory<Integer, EventMembersT> factory = eventDao.getAttendingMembersPaged(id);
        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Returns the DAO's getMemberList query: members of the ref with memberType 1 and
     * attendanceType 5, newest serverLatestTime first.
     */
    public LiveData<List<EventMembersT>> getMembersByRefType(String id) {
        return eventDao.getMemberList(id);
    }

    /**
     * Returns the DAO's getMembersByRefType query: every member of the ref regardless of type,
     * newest lastUpdateTime first.
     */
    public LiveData<List<EventMembersT>> getMemberList(String id) {
        return eventDao.getMembersByRefType(id);
    }

    public LiveData<List<EventMembersT>> getMembersByRef(String id) {
        return eventDao.getMembersByRef(id);
    }

    public LiveData<PagedList<EventMembersT>> getAttendeesPaged(String id) {
        DataSource.Factory<Integer, EventMembersT> factory = eventDao.getAttendeesPaged(id);
        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<EventMembersT> getMemberByUser(String id, String userId) {
        return eventDao.getMemberByUser(id, userId);
    }


    public LiveData<List<SpeakersT>> getActiveSpeakers() {
        return eventDao.getActiveSpeakers();
    }

    public LiveData<List<EventT>> getUserEvents(String userId) {
        return eventDao.getUserEvents(userId);
    }

    /**
     * Emits the newest serverLatestTime among the ref's members, or null when it has none.
     */
    public LiveData<Date> getMemberLatestTime(String id) {
        return eventDao.getMemberLatestTime(id);
    }

    public LiveData<PagedList<PollT>> getRunningPollsAscPaged(String id) {
        DataSource.Factory<Integer, PollT> factory = eventDao.getRunningPollsAsc(id);
        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<Date> getPollLatestTime(String id) {
        return eventDao.getPollLatestTime(id);
    }


    public LiveData<List<EventT>> searchEvents(String text, String text1) {
        return eventDao.searchEvents(text, text1);
    }

    /**
     * The DAO query ends in LIMIT 1, so this paged list holds at most one poll: the running poll
     * with the latest lastUpdateTime.
     */
    public LiveData<PagedList<PollT>> getLatestRunningPollsPaged(String id) {
        DataSource.Factory<Integer, PollT> factory = eventDao.getLatestRunningPollsPaged(id);
        return new LivePagedListBuilder<>(factory, 20).build();
    }


    public LiveData<List<SpeakersT>> getSpeakersByUserIds(List<String> id) {
        return eventDao.getSpeakersByUserIds(id);
    }


    public LiveData<Integer> getUnreadEventCount() {
        return eventDao.getUnreadEventCount();
    }


    /**
     * Same queued REPLACE insert as saveMembers, for campaign rows.
     */
    public void saveCampaigns(List<EventCampaignsT> campaigns) {
        executor.execute(new Runnable() {
                             @Override
                             public void run() {
                                 eventDao.insertCampaigns(campaigns);
                             }
                         }
        );
    }

    /**
     * Same queued REPLACE insert, for event rows.
     */
    public void saveEvents(List<EventT> events) {
        executor.execute(new Runnable() {
                             @Override
                             public void run() {
                                 eventDao.insertEvents(events);
                             }
                         }
        );

    }
}
