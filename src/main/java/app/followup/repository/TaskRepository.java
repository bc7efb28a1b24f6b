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
     * Passes company, dept, team and the start and end bounds unchanged; whether the bounds are
     * inclusive is decided by the DAO query.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByTripleRange2(String company, String dept, String team,
                                                            long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchSharedTaskListsByTextAndRange(company, dept, team, start, end);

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
    public List<TaskListT> findTaskListsByTag(String key) {
        return dao.getGroupTaskListsSnapshot(key);
    }

    /**
     * Uses the same three scope keys as getTaskPagesByTripleRange2, with an id list instead of bounds. The
     * list is passed as given, so the DAO query decides how an empty or duplicated list behaves.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByTripleIds2(String company, String dept, String team, List<String> ids) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchSharedTaskListsByTextAndLabels(company, dept, team, ids);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Passes assignedBy first and assignedTo second. getTaskReportsByQuad takes these two names
     * in the opposite order, so argument order should not be copied between them.
     */
    public List<TaskListT> findTaskListsByPair2(String assignedBy, String assignedTo) {
        return dao.getOverdueGroupTasksSharedWithUser(assignedBy, assignedTo);
    }

    /**
     * Combines the id list of getTaskPagesByTripleIds2 with start and end bounds; all six values pass
     * through unchanged.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByTripleIdsRange(String company, String dept, String team, List<String> ids, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchSharedTaskListsByLabelAndDate(company, dept, team, ids, start, end);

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
     * The fourth key, named other, goes last, after company, dept and team.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByFilter4(String company, String dept, String team, String other) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchOwnedTaskListsByLabel(company, dept, team, other);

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
     * Report rows for one task id, paged like the task queries; the PagedList holds TaskReportT,
     * not TaskListT.
     */
    public LiveData<PagedList<TaskReportT>> getTaskReports(String taskId) {
        DataSource.Factory<Integer, TaskReportT> factory =
                dao.getOwnedReports(taskId);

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
    public LiveData<PagedList<TaskListT>> getTaskPages(String taskId) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getOwnedTaskListsByUpdatedAsc(taskId);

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
     * Passes a single owner value to getTopLevelOwnedReports. getTaskPagesByCategory also takes a parameter named
     * owner but calls a different query.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByKey(String owner) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getTopLevelOwnedReports(owner);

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
     * The status is a String and is passed exactly as given.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByCode(String status) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getOwnedTaskListsByCreatedDesc(status);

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
    public LiveData<PagedList<TaskListT>> getTaskPagesInRange(String key, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getOwnedTaskListsInRange(key, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Local-only label update on the executor; modifyTaskLabel is the remote counterpart.
     */
    public void updateTaskLabel(TaskLabelT label) {
        executor.execute(() -> dao.updateLabel(label));
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByStatus(String group) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getOwnedOverdueTaskLists(group);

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
     * Takes a group and an id list. getTaskPagesByTagsInRange and getTaskPagesByGroupsInRange add start and
     * end bounds to these.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByIds(String group, List<String> ids) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getOwnedTaskListsByLabels(group, ids);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Inserts the row object passed in (replacing a row with the same id), on the executor.
     */
    public void storeTask(TaskListT task) {
        executor.execute(() -> dao.insertTaskList(task));
    }

    /**
     * The list holds ids to leave out and is passed through unchanged along with the key.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByTags(String key, List<String> excludedIds) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getOverdueTaskListsByLabelIds(key, excludedIds);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public void deleteTask(String taskId) {
        executor.execute(() -> dao.deleteTaskById(taskId));
    }

    /**
     * Takes the same four arguments as getTaskPagesByGroupsInRange but calls a different DAO query,
     * which decides how the bounds apply.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByTagsInRange( String group, List<String> ids, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getOverdueTasksByLabelsInRange(group, ids, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByGroupsInRange(String group, List<String> ids, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getOwnedTaskListsByLabelsInRangeWithCount(group, ids, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Paged version of the pair lookup, with the same assignedBy-then-assignedTo order as
     * findTaskListsByPair2, but it calls getOwnedTaskListsByLabel.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByPair(String assignedBy, String assignedTo) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getOwnedTaskListsByLabel(assignedBy, assignedTo);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * The parameter is named group but is passed to getOwnedGroupTasks.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByOwner(String group) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getOwnedGroupTasks(group);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Takes only company, dept and team, without the id list or bounds of the neighbouring filter
     * methods.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByTriple(String company, String dept, String team) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchOwnedTaskLists(company, dept, team);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Takes assignedTo before assignedBy, the reverse of the pair methods, followed by the
     * compliance type and value.
     */
    public LiveData<PagedList<TaskReportT>> getTaskReportsByQuad(String assignedTo, String assignedBy, String complianceType, String complianceValue) {
        DataSource.Factory<Integer, TaskReportT> factory =
                dao.searchOwnedReportsByText(assignedTo, assignedBy, complianceType, complianceValue);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * The three string keys come first and the start and end bounds last, matching the order
     * searchOwnedTaskListsInRange receives them.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByTripleInRange(String complianceType, String taskType, String status, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchOwnedTaskListsInRange(complianceType, taskType, status, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Takes the same arguments as getTaskPagesByTripleIds2 but calls searchOwnedTaskListsByLabels.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByTripleIds(String company, String dept, String team, List<String> ids) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchOwnedTaskListsByLabels(company, dept, team, ids);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Adds start and end bounds to the arguments of getTaskPagesByTripleIds.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByTripleIdsInRange(String company, String dept, String team, List<String> ids,
            long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchTaskListsByTextLabelsAndDates(company, dept, team, ids, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByQuad(String company, String group, String param, String status) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchOwnedTaskListsByTextAndLabel(company, group, param, status);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskReportT>> getTaskReportPages(String complianceType) {
        DataSource.Factory<Integer, TaskReportT> factory =
                dao.getOwnedGroupReports(complianceType);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByLabel(String status) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getGroupTaskCreatedBy(status);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Passes its one argument, named assignedBy, to getGroupTasksForOwner.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByGroup(String assignedBy) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getGroupTasksForOwner(assignedBy);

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
     * The parameter named owner goes to getGroupTaskSummaries.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByCategory(String owner) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getGroupTaskSummaries(owner);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public void clearTasks() {
        executor.execute(() -> dao.deleteAllTaskLists());
    }

    /**
     * Passes the string named task to getOwnedOverdueGroupTasks.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByProject(String task) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getOwnedOverdueGroupTasks(task);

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

    public LiveData<PagedList<TaskListT>> getTaskPagesByProjectInRange(String key, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getSharedTaskListsInRange(key, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Takes a value named taskId but calls removeTasksByKey, a separate DAO method from
     * deleteTask.
     */
    public void removeTasksByKey(String taskId) {
        executor.execute(() -> dao.markTaskAsRead(taskId));
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByAssignee(String key) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getSharedTaskLists(key);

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
     * Takes a keyword and a list. getTaskPagesByOwnerIds and getTaskPagesByOwnerList have the same
     * shape but call other queries.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByAssigneeIds(String keyword, List<String> list) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getSharedTaskListsByLabels(keyword, list);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Filters labels by an int type. getTaskLabelPagesByIndex takes a String and an int count
     * instead.
     */
    public LiveData<PagedList<TaskLabelT>> getTaskLabelPagesByCode(int type) {
        DataSource.Factory<Integer, TaskLabelT> factory =
                dao.getLabelsByAppType(type);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByOwnerIds(String keyword, List<String> idList) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getOwnedTasksByLabels(keyword, idList);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * All three arguments are Strings, including the one named list, so no collection is passed
     * here.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByTriple2(String param, String list, String status) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchOwnedGroupTasksByText(param, list, status);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Adds start and end bounds to the keyword and list.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByOwnerIdsInRange(String keyword, List<String> list, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getGroupTaskListsByLabelsInRange(keyword, list, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Report query on four strings. getTaskReportPagesByQuad2 and getTaskReportPagesByQuad3 take the same four
     * but call different queries.
     */
    public LiveData<PagedList<TaskReportT>> getTaskReportPagesByQuad(String group, String param, String list, String status) {
        DataSource.Factory<Integer, TaskReportT> factory =
                dao.searchOwnedReports(group, param, list, status);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByAssigneeIdsInRange(String param, List<String> list, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getSharedTaskListsByLabelsInRange(param, list, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByQuad2(String type, String param, String list, String status) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchCompletedTasksByLabel(type, param, list, status);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByPairAlt(String param, String list) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getGroupTasksByLabel(param, list);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByTag(String keyword) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getCompletedOwnedTaskLists(keyword);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByTagAlt(String status) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getGroupSubtasksByParent(status);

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
    public LiveData<List<TaskListT>> getTaskListsByIds(List<String> ids) {
        return dao.observeTaskListsByIds(ids);
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByPairOther(String param, String list) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getCompletedTaskListsByLabel(param, list);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskLabelT>> getTaskLabelPagesByIndex(String status, int count) {
        DataSource.Factory<Integer, TaskLabelT> factory =
                dao.searchLabelsByTitle(status, count);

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

    public LiveData<PagedList<TaskListT>> getTaskPagesById(String keyword) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getOwnedTaskListsWithoutEstimate(keyword);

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
     * Unpaged list for a keyword, delivered whole in one LiveData.
     */
    public LiveData<List<TaskListT>> getTaskListsByCode(String keyword) {
        return dao.observeSubtasks(keyword);
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByOwnerInRange(String key, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getGroupTasksInRange(key, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public List<TaskListT> findTaskListByKey(String key) {
        return dao.getRecentStartedTasks(key);
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByOwnerList(String keyword, List<String> list) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getOwnedOverdueByLabels(keyword, list);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<TaskLabelT> getTaskLabel(String id) {
        return dao.observeLabelById(id);
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByOwnerListInRange(String param, List<String> list, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.getOwnedOverdueByLabelsInRange(param, list, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * The bounds here are int, not long as in the task range methods.
     */
    public LiveData<PagedList<TaskLabelT>> getTaskLabelPagesInRange(int start, int end) {
        DataSource.Factory<Integer, TaskLabelT> factory =
                dao.getLabelsByAppTypes(start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByTriple3(String param, String list, String status) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchSharedTaskLists(param, list, status);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Synchronous report list by status, run on the caller's thread and not ordered with queued
     * writes.
     */
    public List<TaskReportT> findTaskReportsByKey(String status) {
        return dao.getOwnedTaskReportsWithStartDate(status);
    }

    public LiveData<PagedList<TaskReportT>> getTaskReportPagesByQuad2(String group, String param, String list, String status) {
        DataSource.Factory<Integer, TaskReportT> factory =
                dao.searchActiveReportsByUser(group, param, list, status);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Passes the task id and the int straight through; getTaskListsByIndex decides how the int is
     * used.
     */
    public LiveData<List<TaskListT>> getTaskListsByIndex(String taskId, int i) {
        return dao.observeSubtasksByType(taskId, i);
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByTripleRange(String company, String dept, String team, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchOwnedGroupTasksByDate(company, dept, team, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Both arguments are Strings; the one named list is not a collection.
     */
    public List<TaskListT> findTaskListsByPair(String param, String list) {
        return dao.getOwnedTaskListsOnDate(list, param);
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByTripleList(String company, String dept, String team, List<String> ids) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchOwnedGroupTasksByLabelIds(company, dept, team, ids);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskReportT>> fetchTaskReportsByName(String userId) {
        DataSource.Factory<Integer, TaskReportT> factory =
                dao.getOwnedTaskReports(userId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Takes the same six arguments as getTaskPagesByTripleIdsRange, under other names, but calls
     * searchOwnedTaskListsByTextLabelsAndRange.
     */
    public LiveData<PagedList<TaskListT>> getTaskPagesByTripleListRange(String company, String deptId, String teamId, List<String> strings, long start,
           long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchOwnedTaskListsByTextLabelsAndRange(company, deptId, teamId, strings, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }


    /**
     * Blocks the caller until its DAO query returns and is not ordered with queued writes, the
     * same as findTaskListsByOwner and findTaskListsByStatus below.
     */
    public List<TaskListT> findTaskListsByName(String userId) {
        return dao.getOwnedTaskListsSnapshot(userId);
    }

    public LiveData<PagedList<TaskListT>> getTaskPagesByTriple4(String param, String list, String status) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.searchCompletedTaskLists(param, list, status);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public List<TaskListT> findTaskListsByOwner(String key) {
        return dao.getOwnedOverdueTaskListsSnapshot(key);
    }

    public LiveData<PagedList<TaskReportT>> getTaskReportPagesByQuad3(String group, String param, String list, String status) {
        DataSource.Factory<Integer, TaskReportT> factory =
                dao.searchCompletedReports(group, param, list, status);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Has the same one-key shape as findTaskListsByOwner but calls findTaskListsByStatus.
     */
    public List<TaskListT> findTaskListsByStatus(String key) {
        return dao.getOwnedTaskListsSnapshotOrdered(key);
    }
}
