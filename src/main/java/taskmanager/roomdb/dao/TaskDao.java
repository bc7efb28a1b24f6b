/*
 * Room data-access interface over three tables, task_list, task_label and task_report, whose
 * implementation Room generates from the annotations. Writes are inserts that replace any row
 * sharing a primary key, updates matched by primary key, and single or whole-table deletes. Reads
 * come back in three shapes: entities or lists computed once on the calling thread,
 * DataSource.Factory sources for paged lists that reload when their table changes, and LiveData
 * that re-runs its query after each change to the table. Most task queries are built from the same
 * terms: status =1 and isComp !=1 for active rows, a taskType, one of two isGrpTask/count rules,
 * an optional LIKE text search, a label set and an inclusive createdDate range.
 */
package taskmanager.roomdb.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import taskmanager.roomdb.tables.TaskLabelT;
import taskmanager.roomdb.tables.TaskListT;
import taskmanager.roomdb.tables.TaskReportT;

@Dao
public interface TaskDao {

    /**
     * On a primary-key clash the stored row is deleted and this one inserted, so every column
     * takes the passed object's value; nothing is merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTaskList(TaskListT task);

    /**
     * Elements are written in order under the same replace rule, so if two elements share a key
     * the later one is what remains.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTaskLists(List<TaskListT> tasks);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLabels(List<TaskLabelT> labels);

    /**
     * Report rows can be replaced here but are only ever removed by deleteAllReports.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertReports(List<TaskReportT> reports);

    /**
     * Finds the stored row by the label's primary key; if no row has that key, nothing is written.
     * REPLACE only matters when the new values break a uniqueness constraint.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateLabel(TaskLabelT label);


    /**
     * Returns null when no row has this id. Being synchronous, Room rejects it on the main thread
     * unless the database allows main-thread queries.
     */
    @Query("SELECT * FROM task_list WHERE taskId = :id")
    TaskListT getTaskById(String id);

    /**
     * Only active labels (status =1) of one appType, newest createdDate first.
     */
    @Query("SELECT *  FROM task_label WHERE appType =:apptype AND status =1 ORDER BY createdDate DESC ")
    DataSource.Factory<Integer, TaskLabelT> getLabelsByAppType(int apptype);

    /**
     * Requires the user to be the creator and ignores count, unlike getOwnedTaskListsSnapshot. A
     * row the user created with count 3 is returned here but not there, and a row another user
     * created with count 2 is returned there but not here.
     */
    @Query("SELECT * FROM task_list WHERE (createdBy =:userId AND taskType = 0 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ")
    List<TaskListT> getOwnedTaskListsSnapshotOrdered(String userId);

    /**
     * SQLite sorts text by byte value by default, so uppercase titles come before lowercase ones.
     */
    @Query("SELECT *  FROM task_label WHERE ownerId =1 AND status =1 ORDER BY title ASC")
    DataSource.Factory<Integer, TaskLabelT> getOwnerLabels();

    /**
     * Same as getOwnerLabels but for rows with ownerId =0.
     */
    @Query("SELECT *  FROM task_label WHERE ownerId =0 AND status =1 ORDER BY title ASC")
    DataSource.Factory<Integer, TaskLabelT> getLocalLabels();

    /**
     * Passing the same value for both app types gives exactly the result of getLabelsByAppType.
     */
    @Query("SELECT *  FROM task_label WHERE (appType =:apptype OR appType = :apptype1) AND status =1 ORDER BY createdDate DESC ")
    DataSource.Factory<Integer, TaskLabelT> getLabelsByAppTypes(int apptype, int apptype1);

    /**
     * Substring match on title, ASCII case-insensitive as SQLite LIKE is by default; a null text1
     * makes the pattern null, so no row matches. Sorted by lastUpdateTime, not createdDate like
     * the other appType queries.
     */
    @Query("SELECT *  FROM task_label WHERE (title LIKE '%' || :text1 || '%') AND appType =:apptype AND status =1 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskLabelT> searchLabelsByTitle(String text1, int apptype);

    /**
     * The owned rule: the user created the row and count is exactly 1, or someone else created it
     * and count is above 1; isGrpTask must also be 0, 2 or 3. A row the user created with count 2
     * and isGrpTask 0 or 3 fails here and is returned by the group-rule queries instead.
     */
    @Query("SELECT * FROM task_list WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count >1)) AND taskType =0 and status =1 AND isComp !=1 AND labelId = :lId AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskListT> getOwnedTaskListsByLabel(String userId, String lId);

    /**
     * text matches note and text1 matches title independently, so one term can cover both columns
     * by passing it twice. A null parameter makes its side of the OR never match.
     */
    @Query("SELECT * FROM task_list WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count >1)) AND taskType =0 and status =1 AND isComp !=1 AND labelId = :lId AND (note LIKE '%' || :text || '%' or title LIKE '%' || :text1 || '%') AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskListT> searchOwnedTaskListsByLabel(String userId, String text, String text1, String lId);

    /**
     * Room expands IN (:lId) into one bound variable per element; an empty list gives IN (), which
     * SQLite treats as matching nothing. SQLite's limit on bound variables caps how long the list
     * can be.
     */
    @Query("SELECT * FROM task_list WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count >1)) AND taskType = 0 AND status =1 AND isComp !=1 AND labelId IN (:lId) AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskListT> getOwnedTaskListsByLabels(String userId, List<String> lId);

    /**
     * Same owned rule and label set as getOwnedTaskListsByLabels, plus the note/title search.
     */
    @Query("SELECT * FROM task_list WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count >1)) AND taskType = 0 AND status =1 AND isComp !=1 AND (note LIKE '%' || :text || '%' or title LIKE '%' || :text1 || '%') AND labelId IN (:lId) AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskListT> searchOwnedTaskListsByLabels(String userId, String text, String text1, List<String> lId);

    /**
     * isOverdue =1 sits outside the closing parenthesis but is still ANDed, so it narrows the
     * result the same as if it were inside.
     */
    @Query("SELECT * FROM task_list WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count >1)) AND taskType = 0 AND status =1 AND isComp !=1 AND labelId IN (:lId) AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) AND isOverdue =1 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskListT> getOverdueTaskListsByLabelIds(String userId, List<String> lId);

    /**
     * Reads task_list, not task_report, with the owned rule and no label, text or date filter.
     */
    @Query("SELECT * FROM task_list WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count >1)) AND taskType = 0 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskListT> getTopLevelOwnedReports(String userId);

    /**
     * Oldest lastUpdateTime first; every other owned-rule list query here sorts newest first or by
     * createdDate.
     */
    @Query("SELECT * FROM task_list WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count >1)) AND taskType = 0 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime ASC ")
    DataSource.Factory<Integer, TaskListT> getOwnedTaskListsByUpdatedAsc(String userId);

    /**
     * The group rule: the user must be the creator, and either isGrpTask =1 or count >1, with
     * isGrpTask 2 and 4 excluded. For example isGrpTask 0 with count 3 passes, isGrpTask 1 with
     * count 1 passes, and isGrpTask 2 with count 5 fails. BETWEEN includes both ends; from greater
     * than to returns nothing.
     */
    @Query("SELECT * FROM task_list WHERE ((note LIKE '%' || :text || '%' or title LIKE '%' || :text1 || '%') AND createdBy =:userId AND status =1 AND taskType =0 AND isComp !=1 AND labelId IN (:lId) AND createdDate BETWEEN :from AND :to AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskListT> searchOwnedTaskListsByTextLabelsAndRange(String userId, String text, String text1, List<String> lId, long from, long to);

    /**
     * Same text, label and inclusive date filters as searchOwnedTaskListsByTextLabelsAndRange, but
     * under the owned rule instead of the group rule.
     */
    @Query("SELECT * FROM task_list WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count >1)) AND taskType = 0 AND status =1 AND isComp !=1 AND (note LIKE '%' || :text || '%' or title LIKE '%' || :text1 || '%') AND labelId IN (:lId) AND createdDate BETWEEN :from AND :to AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskListT> searchTaskListsByTextLabelsAndDates(String userId, String text, String text1, List<String> lId, long from, long to);

    /**
     * Owned rule narrowed to isOverdue =1, with no label or date filter.
     */
    @Query("SELECT * FROM task_list WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count >1)) AND taskType = 0 AND status =1 AND isComp !=1 AND isOverdue =1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskListT> getOwnedOverdueTaskLists(String userId);

    /**
     * Group rule with text and label filters, no date range.
     */
    @Query("SELECT * FROM task_list WHERE ((note LIKE '%' || :text || '%' or title LIKE '%' || :text1 || '%') AND createdBy =:userId AND status =1 AND taskType =0 AND isComp !=1 AND labelId IN (:lId) AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskListT> searchOwnedGroupTasksByLabelIds(String userId, String text, String text1, List<String> lId);

    /**
     * Shared lists are taskType =1 rows whose users text contains the user id as a substring;
     * there is no creator check. LIMIT 100 caps the total rows the paged list can load, not the
     * page size.
     */
    @Query("SELECT * FROM task_list WHERE (users LIKE '%' || :userId || '%' AND taskType =1 and status =1 AND isComp !=1 AND (note LIKE '%' || :text || '%' or title LIKE '%' || :text1 || '%')) ORDER BY lastUpdateTime DESC LIMIT 100")
    DataSource.Factory<Integer, TaskListT> searchSharedTaskLists(String userId, String text, String text1);

    /**
     * searchSharedTaskLists without the text filter, with the same 100-row cap.
     */
    @Query("SELECT * FROM task_list WHERE (users LIKE '%' || :userId || '%' AND taskType =1 and status =1 and isComp !=1) ORDER BY lastUpdateTime DESC LIMIT 100")
    DataSource.Factory<Integer, TaskListT> getSharedTaskLists(String userId);

    /**
     * Group rule with text search only.
     */
    @Query("SELECT * FROM task_list WHERE ((note LIKE '%' || :text || '%' or title LIKE '%' || :text1 || '%') AND createdBy =:userId AND status =1 AND taskType =0 AND isComp !=1 AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskListT> searchOwnedGroupTasksByText(String userId, String text, String text1);

    /**
     * Owned rule with text search only.
     */
    @Query("SELECT * FROM task_list WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count >1)) AND taskType = 0 AND status =1 AND isComp !=1 AND (note LIKE '%' || :text || '%' or title LIKE '%' || :text1 || '%') AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskListT> searchOwnedTaskLists(String userId, String text, String text1);

    /**
     * Owned rule with text search and an inclusive createdDate range.
     */
    @Query("SELECT * FROM task_list WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count >1)) AND taskType = 0 AND status =1 AND isComp !=1 AND (note LIKE '%' || :text || '%' or title LIKE '%' || :text1 || '%') AND createdDate BETWEEN :from AND :to AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskListT> searchOwnedTaskListsInRange(String userId, String text, String text1, long from, long to);

    /**
     * Owned rule, oldest createdDate first.
     */
    @Query("SELECT * FROM task_list WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count >1)) AND taskType = 0 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY createdDate ASC ")
    DataSource.Factory<Integer, TaskListT> getOwnedTaskListsByCreatedAsc(String userId);

    /**
     * Owned rule, newest createdDate first.
     */
    @Query("SELECT * FROM task_list WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count >1)) AND taskType = 0 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY createdDate DESC ")
    DataSource.Factory<Integer, TaskListT> getOwnedTaskListsByCreatedDesc(String userId);

    /**
     * Same filter and order as getTopLevelOwnedReports, returned as one synchronous list instead
     * of pages.
     */
    @Query("SELECT * FROM task_list WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count >1)) AND taskType = 0 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ")
    List<TaskListT> getOwnedTaskListsSnapshot(String userId);

    /**
     * Group rule with text search and an inclusive createdDate range.
     */
    @Query("SELECT * FROM task_list WHERE ((note LIKE '%' || :text || '%' or title LIKE '%' || :text1 || '%') AND createdBy =:userId AND status =1 AND taskType =0 AND isComp !=1 AND createdDate BETWEEN :from AND :to AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskListT> searchOwnedGroupTasksByDate(String userId, String text, String text1, long from, long to);

    /**
     * Uses the creator-only filter of getOwnedTaskListsSnapshotOrdered, not the owned rule,
     * narrowed to isOverdue =1.
     */
    @Query("SELECT * FROM task_list WHERE (createdBy =:userId AND taskType = 0 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3) AND isOverdue =1) ORDER BY lastUpdateTime DESC ")
    List<TaskListT> getOwnedOverdueTaskListsSnapshot(String userId);

    /**
     * Shared-list search limited to an inclusive createdDate range, capped at 100 rows.
     */
    @Query("SELECT * FROM task_list WHERE (users LIKE '%' || :userId || '%' AND taskType =1 and status =1 AND isComp !=1 AND (note LIKE '%' || :text || '%' or title LIKE '%' || :text1 || '%') AND createdDate BETWEEN :from AND :to) ORDER BY lastUpdateTime DESC LIMIT 100")
    DataSource.Factory<Integer, TaskListT> searchSharedTaskListsByTextAndRange(String userId,String text, String text1, long from, long to);

    /**
     * Shared-list search limited to a label set; an empty list matches nothing.
     */
    @Query("SELECT * FROM task_list WHERE (users LIKE '%' || :userId || '%' AND taskType =1 and status =1 AND isComp !=1 AND (note LIKE '%' || :text || '%' or title LIKE '%' || :text1 || '%') AND labelId IN (:lId)) ORDER BY lastUpdateTime DESC LIMIT 100")
    DataSource.Factory<Integer, TaskListT> searchSharedTaskListsByTextAndLabels(String userId, String text,String text1, List<String> lId);

    /**
     * Shared lists in a label set, without text search.
     */
    @Query("SELECT * FROM task_list WHERE (users LIKE '%' || :userId || '%' AND taskType =1 and status =1  and isComp !=1 AND labelId IN (:lId)) ORDER BY lastUpdateTime DESC LIMIT 100")
    DataSource.Factory<Integer, TaskListT> getSharedTaskListsByLabels(String userId, List<String> lId);

    /**
     * Shared lists filtered by text, labels and inclusive createdDate range together.
     */
    @Query("SELECT * FROM task_list WHERE (users LIKE '%' || :userId || '%' AND taskType =1  and status =1 AND isComp !=1 AND (note LIKE '%' || :text || '%' or title LIKE '%' || :text1 || '%') AND labelId IN (:lId) AND createdDate BETWEEN :from AND :to) ORDER BY lastUpdateTime DESC LIMIT 100")
    DataSource.Factory<Integer, TaskListT> searchSharedTaskListsByLabelAndDate(String userId, String text, String text1, List<String> lId, long from, long to);

    /**
     * Shared lists filtered by labels and createdDate range, no text.
     */
    @Query("SELECT * FROM task_list WHERE (users LIKE '%' || :userId || '%' AND taskType =1 and status =1  and isComp !=1 AND labelId IN (:lId) AND createdDate BETWEEN :from AND :to) ORDER BY lastUpdateTime DESC LIMIT 100")
    DataSource.Factory<Integer, TaskListT> getSharedTaskListsByLabelsInRange(String userId, List<String> lId, long from, long to);

    /**
     * Group rule with only an inclusive createdDate range.
     */
    @Query("SELECT * FROM task_list WHERE (createdBy =:userId AND taskType =0 AND status =1 AND isComp !=1 AND createdDate BETWEEN :from AND :to AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskListT> getGroupTasksInRange(String userId, long from, long to);

    /**
     * Shared lists within a createdDate range, capped at 100 rows.
     */
    @Query("SELECT * FROM task_list WHERE (users LIKE '%' || :userId || '%' AND taskType =1 and status =1 and isComp !=1 AND createdDate BETWEEN :from AND :to) ORDER BY lastUpdateTime DESC LIMIT 100")
    DataSource.Factory<Integer, TaskListT> getSharedTaskListsInRange(String userId, long from, long to);

    /**
     * Owned rule with only an inclusive createdDate range.
     */
    @Query("SELECT * FROM task_list WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count >1)) AND taskType = 0 AND status =1 AND isComp !=1 AND createdDate BETWEEN :from AND :to AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskListT> getOwnedTaskListsInRange(String userId, long from, long to);

    /**
     * The plain group-rule query; getGroupTaskCreatedBy, getGroupTasksForOwner and
     * getGroupTaskSummaries run the same SQL, so a filter change here has to be repeated there.
     */
    @Query("SELECT * FROM task_list WHERE (createdBy =:userId AND taskType =0 AND status =1 AND isComp !=1 AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskListT> getOwnedGroupTasks(String userId);

    /**
     * The same group-rule filter as getOwnedGroupTasks, as one synchronous list.
     */
    @Query("SELECT * FROM task_list WHERE (createdBy =:userId AND taskType =0 AND status =1 AND isComp !=1 AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC ")
    List<TaskListT> getGroupTaskListsSnapshot(String userId);

    @Query("SELECT * FROM task_list WHERE (createdBy =:userId AND taskType =0 AND status =1 AND isComp !=1 AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskListT> getGroupTaskCreatedBy(String userId);

    /**
     * Widens the group rule to also accept isGrpTask =2 rows the user created, so only isGrpTask 4
     * is excluded. userId1 must also appear as a substring of users; it is checked separately from
     * the creator userId.
     */
    @Query("SELECT * FROM task_list WHERE (createdBy =:userId AND taskType =0 AND status =1 AND isComp !=1 AND ((isGrpTask =1 OR count >1) OR isGrpTask =2) AND isGrpTask !=4 AND users LIKE '%' || :userId1 || '%') ORDER BY lastUpdateTime DESC ")
    List<TaskListT> getGroupTasksSharedWithUser(String userId, String userId1);

    @Query("SELECT * FROM task_list WHERE (createdBy =:userId AND taskType =0 AND status =1 AND isComp !=1 AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskListT> getGroupTasksForOwner(String userId);

    @Query("SELECT * FROM task_list WHERE (createdBy =:userId AND taskType =0 AND status =1 AND isComp !=1 AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskListT> getGroupTaskSummaries(String userId);

    /**
     * Group rule narrowed to isOverdue =1.
     */
    @Query("SELECT * FROM task_list WHERE (createdBy =:userId AND taskType =0 AND status =1 AND isComp !=1 AND isOverdue =1 AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskListT> getOwnedOverdueGroupTasks(String userId);

    /**
     * Same widened filter and users match as getGroupTasksSharedWithUser, narrowed to isOverdue
     * =1.
     */
    @Query("SELECT * FROM task_list WHERE (createdBy =:userId AND taskType =0 AND status =1 AND isComp !=1 AND ((isGrpTask =1 OR count >1) OR isGrpTask =2) AND isGrpTask !=4 AND  users LIKE '%' || :userId1 || '%' AND isOverdue =1) ORDER BY lastUpdateTime DESC ")
    List<TaskListT> getOverdueGroupTasksSharedWithUser(String userId, String userId1);

    /**
     * Group rule with a label set and isOverdue =1.
     */
    @Query("SELECT * FROM task_list WHERE (createdBy =:userId AND taskType =0 AND status =1 AND isComp !=1 AND labelId IN (:lId) AND isOverdue =1 AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskListT> getOwnedOverdueByLabels(String userId, List<String> lId);

    /**
     * Group rule with a label set and an inclusive createdDate range.
     */
    @Query("SELECT * FROM task_list WHERE (createdBy =:userId AND taskType =0 AND status =1 AND isComp !=1 AND labelId IN (:lId) AND createdDate BETWEEN :from AND :to AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskListT> getGroupTaskListsByLabelsInRange(String userId, List<String> lId, long from, long to);

    /**
     * The extra count >1 term makes the group rule's isGrpTask =1 branch insufficient: a row with
     * isGrpTask 1 and count 1 passes getOwnedGroupTasks but not this query. The label is matched
     * by equality, not a set.
     */
    @Query("SELECT * FROM task_list WHERE createdBy =:userId AND taskType =0 AND status =1 AND isComp !=1 AND count >1 AND labelId = :lId AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskListT> getGroupTasksByLabel(String userId, String lId);

    /**
     * Carries the same extra count >1 term as getGroupTasksByLabel, so despite its name it applies
     * the group rule, not the owned rule, plus text search.
     */
    @Query("SELECT * FROM task_list WHERE (note LIKE '%' || :text || '%' or title LIKE '%' || :text1 || '%') AND createdBy =:userId AND status =1 AND taskType =0 AND count >1 AND isComp !=1  AND labelId = :lId AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskListT> searchOwnedTaskListsByTextAndLabel(String userId, String text, String text1, String lId);

    /**
     * Owned rule with a label set and an inclusive createdDate range.
     */
    @Query("SELECT * FROM task_list WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count >1)) AND taskType = 0 AND status =1 AND isComp !=1 AND labelId IN (:lId) AND createdDate BETWEEN :from AND :to AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskListT> getOwnedTaskListsByLabelsInRangeWithCount(String userId, List<String> lId, long from, long to);

    /**
     * Owned rule with a label set, isOverdue =1 and an inclusive createdDate range.
     */
    @Query("SELECT * FROM task_list WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count >1)) AND taskType = 0 AND status =1 AND isComp !=1 AND labelId IN (:lId) AND isOverdue =1 AND createdDate BETWEEN :from AND :to AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskListT> getOverdueTasksByLabelsInRange(String userId, List<String> lId, long from, long to);

    /**
     * Matches the stored row by primary key; if none has that key, nothing is written.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateTaskList(TaskListT task);

    /**
     * Returns the number of rows deleted, 0 when no row has this id.
     */
    @Query("Delete from task_list where taskId = :id")
    int deleteTaskById(String id);

    /**
     * Empties task_report and returns how many rows were removed.
     */
    @Query("Delete from task_report")
    int deleteAllReports();

    @Query("Delete from task_list")
    void deleteAllTaskLists();

    @Query("Delete from task_label")
    void deleteAllLabels();

    /**
     * A missing id changes nothing. Any LiveData or paged source reading task_list is re-run after
     * this write.
     */
    @Query("UPDATE task_list SET isRead =1 WHERE taskId = :tId")
    void markTaskAsRead(String tId);

    /**
     * Emits null while no row has this id and re-emits after any change to task_list.
     */
    @Query("SELECT * FROM task_list where taskId = :id ORDER BY lastUpdateTime DESC ")
    LiveData<TaskListT> observeTaskListById(String id);

    /**
     * Ids of inactive or completed rows are dropped from the result rather than returned.
     */
    @Query("SELECT * FROM task_list WHERE taskId IN (:tId) AND status =1 AND isComp !=1 ORDER BY lastUpdateTime DESC ")
    LiveData<List<TaskListT>> observeTaskListsByIds(List<String> tId);


    /**
     * The extra OR createdBy =:userId admits every active row the user created whatever its count,
     * so the owned rule's count checks only still apply to rows created by others. The window is a
     * text comparison against datetime() output, YYYY-MM-DD HH:MM:SS local time, from 30 days ago
     * to now, so startDate must be stored in that form to be compared correctly; future start
     * dates fall outside.
     */
    @Query("SELECT * FROM task_list WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count >1) OR createdBy =:userId) AND taskType = 0 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) AND (startDate IS NOT NULL AND startDate !='' AND startDate BETWEEN datetime('now', 'localtime', '-30 days') AND datetime('now', 'localtime')) ORDER BY date(startDate) DESC")
    List<TaskListT> getRecentStartedTasks(String userId);

    /**
     * startDate must equal the date string exactly, character for character. Every returned row
     * has the same startDate, so the ORDER BY does not change their order.
     */
    @Query("SELECT * FROM task_list WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count >1)) AND taskType = 0 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) AND (startDate IS NOT NULL AND startDate !='' AND startDate=:date) ORDER BY date(startDate) DESC")
    List<TaskListT> getOwnedTaskListsOnDate(String userId, String date);

    /**
     * Reads task_report, whose rows also carry labelName; text, text1 and text2 are matched
     * against note, title and labelName independently.
     */
    @Query("SELECT * FROM task_report WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count > 1)) AND taskType = 0 AND status =1 AND isComp !=1 AND (note LIKE '%' || :text || '%' or title LIKE '%' || :text1 || '%' or labelName  LIKE '%' || :text2 || '%') AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC")
    DataSource.Factory<Integer, TaskReportT> searchOwnedReportsByText(String userId, String text, String text1, String text2);

    /**
     * Owned rule over task_report; getOwnedTaskReports uses the same filter and order.
     */
    @Query("SELECT * FROM task_report WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count > 1)) AND taskType = 0 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC")
    DataSource.Factory<Integer, TaskReportT> getOwnedReports(String userId);

    @Query("SELECT * FROM task_report WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count >1)) AND taskType = 0 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskReportT> getOwnedTaskReports(String userId);

    /**
     * Only a null startDate is excluded here. date() returns NULL for a value it cannot parse, and
     * SQLite sorts NULL lowest, so such rows come last in this descending order.
     */
    @Query("SELECT * FROM task_report WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count >1)) AND taskType = 0 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) AND startDate IS NOT NULL ORDER BY date(startDate) DESC")
    List<TaskReportT> getOwnedTaskReportsWithStartDate(String userId);

    /**
     * Group rule over task_report with the three-column text search.
     */
    @Query("SELECT * FROM task_report WHERE ((note LIKE '%' || :text || '%' or title LIKE '%' || :text1 || '%' or labelName  LIKE '%' || :text2 || '%') AND createdBy =:userId AND status =1 AND taskType =0 AND isComp !=1 AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC")
    DataSource.Factory<Integer, TaskReportT> searchOwnedReports(String userId, String text, String text1, String text2);

    /**
     * Group rule over task_report without text search.
     */
    @Query("SELECT * FROM task_report WHERE (createdBy =:userId AND taskType =0 AND status =1 AND isComp !=1 AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC")
    DataSource.Factory<Integer, TaskReportT> getOwnedGroupReports(String userId);

    /**
     * Emits null while no report has this id.
     */
    @Query("SELECT * FROM task_report where taskId = :id ORDER BY lastUpdateTime DESC ")
    LiveData<TaskReportT> observeReportById(String id);

    /**
     * Completed reports (isComp =1) of taskType 0 or 1 whose users text contains the id, with the
     * three-column search, capped at 100 rows.
     */
    @Query("SELECT * FROM task_report WHERE (note LIKE '%' || :text || '%' or title LIKE '%' || :text1 || '%' or labelName  LIKE '%' || :text2 || '%') AND (users LIKE '%' || :userId || '%') AND (taskType =0 OR taskType =1) AND status =1 AND isComp =1 ORDER BY lastUpdateTime DESC LIMIT 100")
    DataSource.Factory<Integer, TaskReportT> searchCompletedReports(String userId, String text, String text1, String text2);

    /**
     * searchCompletedReports without text search.
     */
    @Query("SELECT * FROM task_report WHERE (users LIKE '%' || :userId || '%') AND (taskType =0 OR taskType = 1) AND status =1 AND isComp =1 ORDER BY lastUpdateTime DESC LIMIT 100")
    DataSource.Factory<Integer, TaskReportT> getCompletedReportsForUser(String userId);

    /**
     * Active reports of taskType 1 or 2 whose users text contains the id, capped at 100 rows.
     */
    @Query("SELECT * FROM task_report WHERE (users LIKE '%' || :userId || '%' AND (taskType =1 OR taskType =2) and status =1 AND isComp !=1) ORDER BY lastUpdateTime DESC LIMIT 100")
    DataSource.Factory<Integer, TaskReportT> getActiveReportsForUser(String userId);

    /**
     * getActiveReportsForUser plus the three-column text search.
     */
    @Query("SELECT * FROM task_report WHERE (users LIKE '%' || :userId || '%' AND (taskType =1 OR taskType =2) and status =1 AND isComp !=1 AND (note LIKE '%' || :text || '%' or title LIKE '%' || :text1 || '%' or labelName  LIKE '%' || :text2 || '%')) ORDER BY lastUpdateTime DESC LIMIT 100")
    DataSource.Factory<Integer, TaskReportT> searchActiveReportsByUser(String userId, String text, String text1, String text2);

    /**
     * Any completed row with count above 1 passes even if the user neither created it nor appears
     * in users; rows the user created pass at any count.
     */
    @Query("SELECT * FROM task_list WHERE (createdBy =:userId OR count > 1) AND (taskType =0 OR taskType = 1) AND status =1 AND isComp =1 ORDER BY lastUpdateTime DESC LIMIT 100")
    DataSource.Factory<Integer, TaskListT> getCompletedOwnedTaskLists(String userId);

    /**
     * getCompletedOwnedTaskLists plus the note/title search.
     */
    @Query("SELECT * FROM task_list WHERE (note LIKE '%' || :text || '%' or title LIKE '%' || :text1 || '%') AND (createdBy =:userId OR count > 1) AND (taskType =0 OR taskType =1) AND status =1 AND isComp =1 ORDER BY lastUpdateTime DESC LIMIT 100")
    DataSource.Factory<Integer, TaskListT> searchCompletedTaskLists(String userId, String text, String text1);

    /**
     * Uses count =1 rather than count >1 in the OR, so here a completed row another user created
     * passes only when its count is exactly 1; the label is matched by equality.
     */
    @Query("SELECT * FROM task_list WHERE (note LIKE '%' || :text || '%' or title LIKE '%' || :text1 || '%') AND (createdBy =:userId OR count =1) AND (taskType =0 OR taskType =1) AND status =1 AND isComp =1 AND labelId = :lId ORDER BY lastUpdateTime DESC LIMIT 100")
    DataSource.Factory<Integer, TaskListT> searchCompletedTasksByLabel(String userId, String text, String text1, String lId);

    /**
     * searchCompletedTasksByLabel without text search.
     */
    @Query("SELECT * FROM task_list WHERE (createdBy =:userId OR count =1) AND (taskType =0 OR taskType =1) AND status =1 AND isComp =1 AND labelId = :lId ORDER BY lastUpdateTime DESC LIMIT 100")
    DataSource.Factory<Integer, TaskListT> getCompletedTaskListsByLabel(String userId, String lId);

    /**
     * Returns every child row of the parent, including inactive and completed ones.
     */
    @Query("SELECT * FROM task_list where parentId = :id ORDER BY lastUpdateTime DESC ")
    LiveData<List<TaskListT>> observeSubtasks(String id);

    /**
     * Active children with isGrpTask =4, oldest update first; completed children are included
     * because isComp is not checked.
     */
    @Query("SELECT * FROM task_list WHERE parentId =:refId AND taskType = 0 AND status =1 AND isGrpTask =4 ORDER BY lastUpdateTime ASC ")
    DataSource.Factory<Integer, TaskListT> getGroupSubtasksByParent(String refId);

    /**
     * Children of one isGrpTask value, with no status or completion filter.
     */
    @Query("SELECT * FROM task_list where parentId = :id AND isGrpTask =:tskType ORDER BY lastUpdateTime DESC ")
    LiveData<List<TaskListT>> observeSubtasksByType(String id, int tskType);

    /**
     * Emits null while no label has this id.
     */
    @Query("SELECT * FROM task_label WHERE labelId = :id")
    LiveData<TaskLabelT> observeLabelById(String id);

    /**
     * Group rule with a label set; no text or date filter.
     */
    @Query("SELECT * FROM task_list WHERE (createdBy =:userId AND taskType =0 AND status =1 AND isComp !=1 AND labelId IN (:lId) AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskListT> getOwnedTasksByLabels(String userId, List<String> lId);

    /**
     * Group rule with a label set, isOverdue =1 and an inclusive createdDate range.
     */
    @Query("SELECT * FROM task_list WHERE (createdBy =:userId AND taskType =0 AND status =1 AND isComp !=1 AND labelId IN (:lId) AND isOverdue =1 AND createdDate BETWEEN :from AND :to AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskListT> getOwnedOverdueByLabelsInRange(String userId, List<String> lId, long from, long to);

    /**
     * estHours = 0 does not match a NULL estHours. Unlike the other owned-rule queries, isGrpTask
     * 3 is excluded; only 0 and 2 are allowed.
     */
    @Query("SELECT * FROM task_list WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count >1)) AND taskType = 0 AND status =1 AND isComp !=1 AND estHours = 0 AND (isGrpTask =0 OR isGrpTask =2)) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TaskListT> getOwnedTaskListsWithoutEstimate(String userId);


}
