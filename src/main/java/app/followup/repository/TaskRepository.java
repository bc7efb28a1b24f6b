/*
 * Wraps the task DAO and the remote document store reached through FirestoreConstants behind one
 * object for task, report and label data. Reads come in three shapes: paged LiveData built from a
 * DAO DataSource.Factory with pages of 20, unpaged LiveData returned straight from the DAO, and
 * plain lists fetched on the caller's thread. Local writes are queued on one background executor
 * and return at once. The upload methods call the remote store on the caller's thread and never
 * touch the local tables, so a change meant for both sides takes one call for each.
 */
package app.followup.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import taskmanager.roomdb.dao.TaskDao;

import taskmanager.roomdb.converters.FirestoreConstants;

import common.roomdb.CommonRoomDBManager;

import download.util.Logger;

import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.FieldValue;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import taskmanager.roomdb.tables.TaskLabelT;
import taskmanager.roomdb.tables.TaskListT;
import taskmanager.roomdb.tables.TaskReportT;

/**
 * Holds no cache. Every read goes to the DAO again, and every paged read builds a new LiveData and
 * pager. Screens should keep the LiveData they receive rather than call again on each observe, or
 * a second pager loads the same rows.
 */
public class TaskRepository {

    /**
     * Set in the constructor but public and not final. The queued write lambdas read this field
     * when they run, not when they are queued, so a DAO swapped in between is the one that
     * receives the write.
     */
    public TaskDao dao;
    // Database writes run one at a time on a background thread.
    public static final Executor executor = Executors.newSingleThreadExecutor();

    /**
     * Looks the DAO up once per repository instead of once per call.
     */
    public TaskRepository(Context context) {
        dao = CommonRoomDBManager.getInstance(context).taskDao();
    }

    /**
     * Passes the user id, the two search texts and the start and end bounds unchanged; whether the bounds are
     * inclusive is decided by the DAO query.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByTripleRange2(String userId, String text, String text1,
                                                            long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchSharedTaskListsByTextAndRange(userId, text, text1, start, end);

        // Only a page size is given, so the paging library's default config applies. The first
        // load asks for 3 × 20 = 60 rows, and later loads ask for 20 each. The next page is
        // fetched once the UI reads within 20 items of the loaded end. When the data source is
        // invalidated, a new PagedList is built from the same factory.
        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Runs on the calling thread and returns only when the query is done. It is not queued behind
     * the executor, so a read right after storeTasks can miss rows that are still waiting to be
     * inserted.
     */
    public List<TaskListT> findTaskListsByTag(String userId) {
        return dao.getGroupTaskListsSnapshot(userId);
    }

    /**
     * Uses the same three keys as getTaskPagesByTripleRange2, with a label id list instead of bounds. The
     * list is passed as given, so the DAO query decides how an empty or duplicated list behaves.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByTripleIds2(String userId, String text, String text1, List<String> labelIds) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchSharedTaskListsByTextAndLabels(userId, text, text1, labelIds);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Passes assignedBy first and assignedTo second; the DAO query matches the first against the
     * creator and looks the second up among the task's users.
     */
    public List<TaskListT> findTaskListsByPair2(String assignedBy, String assignedTo) {
        return dao.getOverdueGroupTasksSharedWithUser(assignedBy, assignedTo);
    }

    /**
     * Combines the id list of getTaskPagesByTripleIds2 with start and end bounds; all six values pass
     * through unchanged.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByTripleIdsRange(String userId, String text, String text1, List<String> labelIds, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchSharedTaskListsByLabelAndDate(userId, text, text1, labelIds, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * A second synchronous pair lookup with the same argument order as findTaskListsByPair2, but
     * it calls the separate query getGroupTasksSharedWithUser.
     */
    public List<TaskListT> findTaskListsByPair3(String assignedBy, String assignedTo) {
        return dao.getGroupTasksSharedWithUser(assignedBy, assignedTo);
    }

    /**
     * The label id goes last, after the user id and the two search texts.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByFilter4(String userId, String text, String text1, String labelId) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchOwnedTaskListsByLabel(userId, text, text1, labelId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Returns before the insert runs. The list is not copied here and is read only when the queued
     * task executes, so the caller should not change it after this call.
     */
    public void storeTasks(List<TaskListT> list) {
        executor.execute(() -> dao.insertTaskLists(list));
    }

    /**
     * Report rows for one user id, paged like the task queries; the PagedList holds TaskReportT,
     * not TaskListT.
     */
    public LiveData<PagedList<TaskReportT>> getTaskReports(String userId) {
        DataSource.Factory<Integer, TaskReportT> factory =
                dao.getOwnedReports(userId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Shares the queue with task writes, so reports saved just after their tasks are inserted
     * after those tasks.
     */
    public void storeTaskReports(List<TaskReportT> list) {
        executor.execute(() -> dao.insertReports(list));
    }

    /**
     * Wraps the single-id query in a PagedList. getTask gives a plain LiveData of one TaskListT
     * instead.
     */
    public LiveData<PagedList<TaskListT>> getTaskPages(String userId) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getOwnedTaskListsByUpdatedAsc(userId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Label inserts use the same queue as task and report writes, so they also run in call order.
     */
    public void storeTaskLabels(List<TaskLabelT> list) {
        executor.execute(() -> dao.insertLabels(list));
    }

    /**
     * Changes only the local row, on the executor. The remote copy is changed separately by
     * modifyTask or removeTask.
     */
    public void removeTaskEntry(TaskListT task) {
        executor.execute(() -> dao.updateTaskList(task));
    }

    /**
     * Passes a single user id to getTopLevelOwnedReports. getTaskPagesByCategory also takes a user id
     * but calls a different query.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByKey(String userId) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getTopLevelOwnedReports(userId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByName(String userId) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getOwnedTaskListsByCreatedAsc(userId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Runs on the caller's thread, not the executor, and leaves the local table untouched. It
     * calls J on the taskList document object with the task id, then passes t alternating field
     * names and values. Only six fields are sent: users and count, the modifier id and name,
     * lastUpdateTime taken from the device clock in milliseconds since the epoch at the moment of
     * the call, and serverLatestTime from FieldValue.serverTimestamp().
     */
    public void modifyTask(TaskListT task) {
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.taskList).document(task.getTaskId())
                .update("users", task.getUsers(),
                        "count", task.getCount(), "modifiedBy", task.getModifiedBy(),
                        "modifiedName", task.getModifiedName(),
                        "lastUpdateTime", System.currentTimeMillis(),
                        "serverLatestTime", FieldValue.serverTimestamp());
    }

    /**
     * The user id is a String and is passed exactly as given.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByCode(String userId) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getOwnedTaskListsByCreatedDesc(userId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Sends the whole label object, with SetOptions.merge() as the second argument, after calling J with the
     * label id on the taskLabelList document object. Like the other uploads, it runs on the
     * caller's thread and does not write the local label table.
     */
    public void modifyTaskLabel(TaskLabelT label) {
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.taskLabelList)
                .document(label.getLabelId()).set(label, SetOptions.merge());
    }

    /**
     * Takes one key plus start and end bounds. getTaskPagesByProjectInRange and getTaskPagesByOwnerInRange take
     * the same three arguments but call different DAO queries, so they are not interchangeable.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesInRange(String userId, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getOwnedTaskListsInRange(userId, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Local-only label update on the executor; modifyTaskLabel is the remote counterpart.
     */
    public void updateTaskLabel(TaskLabelT label) {
        executor.execute(() -> dao.updateLabel(label));
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByStatus(String userId) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getOwnedOverdueTaskLists(userId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Sends the whole task object, unlike modifyTask, which sends six fields. It follows the
     * same call shape as modifyTaskLabel, using the taskList document object and the task id.
     */
    public void removeTask(TaskListT task) {
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.taskList)
                .document(task.getTaskId()).set(task, SetOptions.merge());
    }

    /**
     * Takes a user id and a label id list. getTaskPagesByTagsInRange and getTaskPagesByGroupsInRange add start and
     * end bounds to these.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByIds(String userId, List<String> labelIds) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getOwnedTaskListsByLabels(userId, labelIds);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Inserts the row object passed in (replacing a row with the same id), on the executor.
     */
    public void storeTask(TaskListT task) {
        executor.execute(() -> dao.insertTaskList(task));
    }

    /**
     * The label id list is passed through unchanged along with the user id.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByTags(String userId, List<String> labelIds) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getOverdueTaskListsByLabelIds(userId, labelIds);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public void deleteTask(String taskId) {
        executor.execute(() -> dao.deleteTaskById(taskId));
    }

    /**
     * Takes the same four arguments as getTaskPagesByGroupsInRange but calls a different DAO query,
     * which decides how the bounds apply.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByTagsInRange( String userId, List<String> labelIds, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getOverdueTasksByLabelsInRange(userId, labelIds, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByGroupsInRange(String userId, List<String> labelIds, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getOwnedTaskListsByLabelsInRangeWithCount(userId, labelIds, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Paged lookup by user id and label id, unlike the pair lookups of findTaskListsByPair2; it
     * calls getOwnedTaskListsByLabel.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByPair(String userId, String labelId) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getOwnedTaskListsByLabel(userId, labelId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * The user id is passed to getOwnedGroupTasks.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByOwner(String userId) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getOwnedGroupTasks(userId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Takes only the user id and the two search texts, without the id list or bounds of the neighbouring filter
     * methods.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByTriple(String userId, String text, String text1) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchOwnedTaskLists(userId, text, text1);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Takes the user id followed by three search texts, which the report query matches against
     * the note, the title and the label name.
     */
    public LiveData<PagedList<TaskReportT>> getTaskReportsByQuad(String userId, String text, String text1, String text2) {
        DataSource.Factory<Integer, TaskReportT> factory =
                dao.searchOwnedReportsByText(userId, text, text1, text2);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * The three string keys come first and the start and end bounds last, matching the order
     * searchOwnedTaskListsInRange receives them.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByTripleInRange(String userId, String text, String text1, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchOwnedTaskListsInRange(userId, text, text1, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Takes the same arguments as getTaskPagesByTripleIds2 but calls searchOwnedTaskListsByLabels.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByTripleIds(String userId, String text, String text1, List<String> labelIds) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchOwnedTaskListsByLabels(userId, text, text1, labelIds);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Adds start and end bounds to the arguments of getTaskPagesByTripleIds.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByTripleIdsInRange(String userId, String text, String text1, List<String> labelIds,
            long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchTaskListsByTextLabelsAndDates(userId, text, text1, labelIds, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByQuad(String userId, String text, String text1, String labelId) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchOwnedTaskListsByTextAndLabel(userId, text, text1, labelId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskReportT>> getTaskReportPages(String userId) {
        DataSource.Factory<Integer, TaskReportT> factory =
                dao.getOwnedGroupReports(userId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByLabel(String userId) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getGroupTaskCreatedBy(userId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Passes its one argument, the user id, to getGroupTasksForOwner.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByGroup(String userId) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getGroupTasksForOwner(userId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * One of three bulk clears in this class. Each calls a different DAO method, which decides
     * which rows it removes, and all three are queued behind earlier writes.
     */
    public void clearTaskLabels() {
        executor.execute(() -> dao.deleteAllLabels());
    }

    /**
     * The user id goes to getGroupTaskSummaries.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByCategory(String userId) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getGroupTaskSummaries(userId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public void clearTasks() {
        executor.execute(() -> dao.deleteAllTaskLists());
    }

    /**
     * Passes the user id to getOwnedOverdueGroupTasks.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByProject(String userId) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getOwnedOverdueGroupTasks(userId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Touches only the remote document and runs on the caller's thread. The local row remains
     * until storeTask, deleteTask or removeTasksByKey is called. It sends status as the string
     * "0", along with the modifier fields and the same two timestamps that modifyTask sends.
     */
    public void addTask(TaskListT task) {
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.taskList)
                .document(task.getTaskId()).update("status", "0",
                        "modifiedBy", task.getModifiedBy(),
                        "modifiedName", task.getModifiedName(),
                        "lastUpdateTime", System.currentTimeMillis(),
                        "serverLatestTime", FieldValue.serverTimestamp());
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByProjectInRange(String userId, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getSharedTaskListsInRange(userId, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Takes a value named taskId but calls removeTasksByKey, a separate DAO method from
     * deleteTask.
     */
    public void removeTasksByKey(String taskId) {
        executor.execute(() -> dao.markTaskAsRead(taskId));
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByAssignee(String userId) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getSharedTaskLists(userId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * The log line is written inside the queued task. It therefore appears when the delete starts
     * running, not when it is requested, and any writes already queued run first.
     */
    public void removeAllTasks() {
        executor.execute(() -> {
            Logger.logMessage("Task delete");
            dao.deleteAllReports();
        });
    }

    /**
     * Takes a user id and a label id list. getTaskPagesByOwnerIds and getTaskPagesByOwnerList have the same
     * shape but call other queries.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByAssigneeIds(String userId, List<String> labelIds) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getSharedTaskListsByLabels(userId, labelIds);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Filters labels by an int app type. getTaskLabelPagesByIndex takes a title text and an int app
     * type instead.
     */
    public LiveData<PagedList<TaskLabelT>> getTaskLabelPagesByCode(int appType) {
        DataSource.Factory<Integer, TaskLabelT> factory =
                dao.getLabelsByAppType(appType);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByOwnerIds(String userId, List<String> labelIds) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getOwnedTasksByLabels(userId, labelIds);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * All three arguments are Strings, the user id and two search texts, so no collection is passed
     * here.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByTriple2(String userId, String text, String text1) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchOwnedGroupTasksByText(userId, text, text1);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Adds start and end bounds to the user id and label id list.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByOwnerIdsInRange(String userId, List<String> labelIds, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getGroupTaskListsByLabelsInRange(userId, labelIds, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Report query on four strings. getTaskReportPagesByQuad2 and getTaskReportPagesByQuad3 take the same four
     * but call different queries.
     */
    public LiveData<PagedList<TaskReportT>> getTaskReportPagesByQuad(String userId, String text, String text1, String text2) {
        DataSource.Factory<Integer, TaskReportT> factory =
                dao.searchOwnedReports(userId, text, text1, text2);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByAssigneeIdsInRange(String userId, List<String> labelIds, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getSharedTaskListsByLabelsInRange(userId, labelIds, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByQuad2(String userId, String text, String text1, String labelId) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchCompletedTasksByLabel(userId, text, text1, labelId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByPairAlt(String userId, String labelId) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getGroupTasksByLabel(userId, labelId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByTag(String userId) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getCompletedOwnedTaskLists(userId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByTagAlt(String parentId) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getGroupSubtasksByParent(parentId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskReportT>> getTaskReportPagesByName(String userId) {
        DataSource.Factory<Integer, TaskReportT> factory =
                dao.getCompletedReportsForUser(userId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Unpaged: the whole result arrives as one List inside the LiveData, so every matching row is
     * loaded at once.
     */
    public LiveData<List<TaskListT>> getTaskListsByIds(List<String> taskIds) {
        return dao.observeTaskListsByIds(taskIds);
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByPairOther(String userId, String labelId) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getCompletedTaskListsByLabel(userId, labelId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskLabelT>> getTaskLabelPagesByIndex(String text1, int appType) {
        DataSource.Factory<Integer, TaskLabelT> factory =
                dao.searchLabelsByTitle(text1, appType);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Takes no filter. It differs from getTaskLabelPages only in which DAO query it calls.
     */
    public LiveData<PagedList<TaskLabelT>> getTaskLabelPagesAll() {
        DataSource.Factory<Integer, TaskLabelT> factory =
                dao.getLocalLabels();

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Returns one report as LiveData, with no paging wrapper.
     */
    public LiveData<TaskReportT> getTaskReport(String id) {
        return dao.observeReportById(id);
    }

    public LiveData<PagedList<TaskLabelT>> getTaskLabelPages() {
        DataSource.Factory<Integer, TaskLabelT> factory =
                dao.getOwnerLabels();

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Synchronous single-row lookup on the caller's thread; the one-shot counterpart of getTask.
     */
    public TaskListT findTaskByKey(String id) {
        return dao.getTaskById(id);
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesById(String userId) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getOwnedTaskListsWithoutEstimate(userId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<TaskListT> getTask(String id) {
        return dao.observeTaskListById(id);
    }

    public LiveData<PagedList<TaskReportT>> getTaskReportPagesByCode(String userId) {
        DataSource.Factory<Integer, TaskReportT> factory =
                dao.getActiveReportsForUser(userId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Unpaged list of the subtasks of one parent task id, delivered whole in one LiveData.
     */
    public LiveData<List<TaskListT>> getTaskListsByCode(String parentId) {
        return dao.observeSubtasks(parentId);
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByOwnerInRange(String userId, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getGroupTasksInRange(userId, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public List<TaskListT> findTaskListByKey(String userId) {
        return dao.getRecentStartedTasks(userId);
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByOwnerList(String userId, List<String> labelIds) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getOwnedOverdueByLabels(userId, labelIds);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<TaskLabelT> getTaskLabel(String id) {
        return dao.observeLabelById(id);
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByOwnerListInRange(String userId, List<String> labelIds, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getOwnedOverdueByLabelsInRange(userId, labelIds, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Takes two int app types, either of which a label may have.
     */
    public LiveData<PagedList<TaskLabelT>> getTaskLabelPagesInRange(int appType, int otherAppType) {
        DataSource.Factory<Integer, TaskLabelT> factory =
                dao.getLabelsByAppTypes(appType, otherAppType);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByTriple3(String userId, String text, String text1) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchSharedTaskLists(userId, text, text1);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Synchronous report list by user id, run on the caller's thread and not ordered with queued
     * writes.
     */
    public List<TaskReportT> findTaskReportsByKey(String userId) {
        return dao.getOwnedTaskReportsWithStartDate(userId);
    }

    public LiveData<PagedList<TaskReportT>> getTaskReportPagesByQuad2(String userId, String text, String text1, String text2) {
        DataSource.Factory<Integer, TaskReportT> factory =
                dao.searchActiveReportsByUser(userId, text, text1, text2);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Passes the task id and the group task type straight through; observeSubtasksByType decides
     * how they are used.
     */
    public LiveData<List<TaskListT>> getTaskListsByIndex(String taskId, int groupTaskType) {
        return dao.observeSubtasksByType(taskId, groupTaskType);
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByTripleRange(String userId, String text, String text1, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchOwnedGroupTasksByDate(userId, text, text1, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Both arguments are Strings; the date comes first here but second in the DAO call.
     */
    public List<TaskListT> findTaskListsByPair(String date, String userId) {
        return dao.getOwnedTaskListsOnDate(userId, date);
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByTripleList(String userId, String text, String text1, List<String> labelIds) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchOwnedGroupTasksByLabelIds(userId, text, text1, labelIds);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskReportT>> fetchTaskReportsByName(String userId) {
        DataSource.Factory<Integer, TaskReportT> factory =
                dao.getOwnedTaskReports(userId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Takes the same six arguments as getTaskPagesByTripleIdsRange but calls
     * searchOwnedTaskListsByTextLabelsAndRange.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByTripleListRange(String userId, String text, String text1, List<String> labelIds, long start,
           long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchOwnedTaskListsByTextLabelsAndRange(userId, text, text1, labelIds, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }


    /**
     * Blocks the caller until its DAO query returns and is not ordered with queued writes, the
     * same as findTaskListsByOwner and findTaskListsByStatus below.
     */
    public List<TaskListT> findTaskListsByName(String userId) {
        return dao.getOwnedTaskListsSnapshot(userId);
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByTriple4(String userId, String text, String text1) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchCompletedTaskLists(userId, text, text1);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public List<TaskListT> findTaskListsByOwner(String userId) {
        return dao.getOwnedOverdueTaskListsSnapshot(userId);
    }

    public LiveData<PagedList<TaskReportT>> getTaskReportPagesByQuad3(String userId, String text, String text1, String text2) {
        DataSource.Factory<Integer, TaskReportT> factory =
                dao.searchCompletedReports(userId, text, text1, text2);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Has the same one-key shape as findTaskListsByOwner but calls findTaskListsByStatus.
     */
    public List<TaskListT> findTaskListsByStatus(String userId) {
        return dao.getOwnedTaskListsSnapshotOrdered(userId);
    }
}
