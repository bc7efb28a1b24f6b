/*
 * Room queries over the vconference_list table: bulk clear and insert, single-row update, marking
 * unread rows read, a live unread count, a paged newest-first listing and a live lookup by
 * campaign.
 */
package app.videoconference.data;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import videoconference.roomdb.tables.VideoConferenceT;

@Dao
public interface VideoConferenceDao {

    @Query("DELETE  from vconference_list")
    void deleteAll();

    /**
     * A row whose primary key already exists is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<VideoConferenceT> videoConferenceTS);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(VideoConferenceT conferenceT);

    @Query("UPDATE vconference_list SET isRead = 1 WHERE isRead =0")
    void markAllRead();

    @Query("SELECT COUNT(isRead) FROM vconference_list where isRead=0")
    LiveData<Integer> countUnread();

    @Query("SELECT *  FROM vconference_list ORDER BY createdDate DESC")
    DataSource.Factory<Integer, VideoConferenceT> getAllPaged();

    /**
     * Room emits the first matching row, which is the newest by createdDate when a campaign has
     * several, and null when none match.
     */
    @Query("SELECT *  FROM vconference_list where campaignId =:campaignId ORDER BY createdDate DESC")
    LiveData<VideoConferenceT> getByCampaign(String campaignId);

}
