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
    public final Executor executor = Executors.newSingleThreadExecutor();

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
    public LiveData<PagedList<TaskListT>> pagedTasksByRange(String company, String dept, String team,
                                                            long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByRange(company, dept, team, start, end);

        // Only a page size is given, so the paging library's default config applies. The first
        // load asks for 3 × 20 = 60 rows, and later loads ask for 20 each. The next page is
        // fetched once the UI reads within 20 items of the loaded end. When the data source is
        // invalidated, a new PagedList is built from the same factory.
        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Runs on the calling thread and returns only when the query is done. It is not queued behind
     * the executor, so a read right after saveTasks can miss rows that are still waiting to be
     * inserted.
     */
    public List<TaskListT> getTaskListSync(String key) {
        return dao.taskListSync(key);
    }

    /**
     * Uses the same three scope keys as pagedTasksByRange, with an id list instead of bounds. The
     * list is passed as given, so the DAO query decides how an empty or duplicated list behaves.
     */
    public LiveData<PagedList<TaskListT>> pagedTasksByFilter(String company, String dept, String team, List<String> ids) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByFilter(company, dept, team, ids);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Passes assignedBy first and assignedTo second. pagedReportsByFourKeys takes these two names
     * in the opposite order, so argument order should not be copied between them.
     */
    public List<TaskListT> getTaskListSyncByPair(String assignedBy, String assignedTo) {
        return dao.taskListSyncByPair(assignedBy, assignedTo);
    }

    /**
     * Combines the id list of pagedTasksByFilter with start and end bounds; all six values pass
     * through unchanged.
     */
    public LiveData<PagedList<TaskListT>> pagedTasksByFilterRange(String company, String dept, String team, List<String> ids, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByFilterRange(company, dept, team, ids, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * A second synchronous pair lookup with the same argument order as getTaskListSyncByPair, but
     * it calls the separate query taskListSyncByPairB.
     */
    public List<TaskListT> getTaskListSyncByPairB(String assignedBy, String assignedTo) {
        return dao.taskListSyncByPairB(assignedBy, assignedTo);
    }

    /**
     * The fourth key, named other, goes last, after company, dept and team.
     */
    public LiveData<PagedList<TaskListT>> pagedTasksByFourKeys(String company, String dept, String team, String other) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByFourKeys(company, dept, team, other);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Returns before the insert runs. The list is not copied here and is read only when the queued
     * task executes, so the caller should not change it after this call.
     */
    public void saveTasks(List<TaskListT> list) {
        executor.execute(() -> dao.insertTasks(list));
    }

    /**
     * Report rows for one task id, paged like the task queries; the PagedList holds TaskReportT,
     * not TaskListT.
     */
    public LiveData<PagedList<TaskReportT>> pagedReportsByTask(String taskId) {
        DataSource.Factory<Integer, TaskReportT> factory =
                dao.reportsByTask(taskId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Shares the queue with task writes, so reports saved just after their tasks are inserted
     * after those tasks.
     */
    public void saveReports(List<TaskReportT> list) {
        executor.execute(() -> dao.insertReports(list));
    }

    /**
     * Wraps the single-id query in a PagedList. liveTask gives a plain LiveData of one TaskListT
     * instead.
     */
    public LiveData<PagedList<TaskListT>> pagedTasksById(String taskId) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksById(taskId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Label inserts use the same queue as task and report writes, so they also run in call order.
     */
    public void saveLabels(List<TaskLabelT> list) {
        executor.execute(() -> dao.insertLabels(list));
    }

    /**
     * Changes only the local row, on the executor. The remote copy is changed separately by
     * uploadTaskUpdate or uploadTask.
     */
    public void updateTask(TaskListT task) {
        executor.execute(() -> dao.updateTask(task));
    }

    /**
     * Passes a single owner value to tasksByOwner. pagedTasksByGroupB also takes a parameter named
     * owner but calls a different query.
     */
    public LiveData<PagedList<TaskListT>> pagedTasksByOwner(String owner) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByOwner(owner);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> pagedTasksByUser(String userId) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByUser(userId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Runs on the caller's thread, not the executor, and leaves the local table untouched. It
     * calls J on the taskList document object with the task id, then passes t alternating field
     * names and values. Only six fields are sent: users and count, the modifier id and name,
     * lastUpdateTime taken from the device clock in milliseconds since the epoch at the moment of
     * the call, and serverLatestTime from FieldValue.serverTimestamp().
     */
    public void uploadTaskUpdate(TaskListT task) {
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
    public LiveData<PagedList<TaskListT>> pagedTasksByStatus(String status) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByStatus(status);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Sends the whole label object, with SetOptions.merge() as the second argument, after calling J with the
     * label id on the taskLabelList document object. Like the other uploads, it runs on the
     * caller's thread and does not write the local label table.
     */
    public void uploadLabel(TaskLabelT label) {
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.taskLabelList)
                .document(label.getLabelId()).set(label, SetOptions.merge());
    }

    /**
     * Takes one key plus start and end bounds. pagedTasksByRangeOnly and pagedTasksByRangeB take
     * the same three arguments but call different DAO queries, so they are not interchangeable.
     */
    public LiveData<PagedList<TaskListT>> pagedTasksInRangeByKey(String key, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksInRangeByKey(key, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Local-only label update on the executor; uploadLabel is the remote counterpart.
     */
    public void updateLabel(TaskLabelT label) {
        executor.execute(() -> dao.updateLabel(label));
    }

    public LiveData<PagedList<TaskListT>> pagedTasksByGroup(String group) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByGroup(group);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Sends the whole task object, unlike uploadTaskUpdate, which sends six fields. It follows the
     * same call shape as uploadLabel, using the taskList document object and the task id.
     */
    public void uploadTask(TaskListT task) {
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.taskList)
                .document(task.getTaskId()).set(task, SetOptions.merge());
    }

    /**
     * Takes a group and an id list. pagedTasksByIdsInRange and pagedTasksByIdsWindow add start and
     * end bounds to these.
     */
    public LiveData<PagedList<TaskListT>> pagedTasksByIds(String group, List<String> ids) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByIds(group, ids);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Deletes using the row object passed in, on the executor. deleteTaskById needs only the id.
     */
    public void deleteTask(TaskListT task) {
        executor.execute(() -> dao.deleteTask(task));
    }

    /**
     * The list holds ids to leave out and is passed through unchanged along with the key.
     */
    public LiveData<PagedList<TaskListT>> pagedTasksExcludingIds(String key, List<String> excludedIds) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksExcludingIds(key, excludedIds);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public void deleteTaskById(String taskId) {
        executor.execute(() -> dao.deleteTaskById(taskId));
    }

    /**
     * Takes the same four arguments as pagedTasksByIdsWindow but calls a different DAO query,
     * which decides how the bounds apply.
     */
    public LiveData<PagedList<TaskListT>> pagedTasksByIdsInRange( String group, List<String> ids, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByIdsInRange(group, ids, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> pagedTasksByIdsWindow(String group, List<String> ids, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByIdsWindow(group, ids, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Paged version of the pair lookup, with the same assignedBy-then-assignedTo order as
     * getTaskListSyncByPair, but it calls tasksByPair.
     */
    public LiveData<PagedList<TaskListT>> pagedTasksByPair(String assignedBy, String assignedTo) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByPair(assignedBy, assignedTo);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * The parameter is named group but is passed to tasksByKey.
     */
    public LiveData<PagedList<TaskListT>> pagedTasksByKey(String group) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByKey(group);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Takes only company, dept and team, without the id list or bounds of the neighbouring filter
     * methods.
     */
    public LiveData<PagedList<TaskListT>> pagedTasksByCompanyDeptTeam(String company, String dept, String team) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByCompanyDeptTeam(company, dept, team);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Takes assignedTo before assignedBy, the reverse of the pair methods, followed by the
     * compliance type and value.
     */
    public LiveData<PagedList<TaskReportT>> pagedReportsByFourKeys(String assignedTo, String assignedBy, String complianceType, String complianceValue) {
        DataSource.Factory<Integer, TaskReportT> factory =
                dao.reportsByFourKeys(assignedTo, assignedBy, complianceType, complianceValue);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * The three string keys come first and the start and end bounds last, matching the order
     * tasksByRangeAndKeys receives them.
     */
    public LiveData<PagedList<TaskListT>> pagedTasksByRangeAndKeys(String complianceType, String taskType, String status, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByRangeAndKeys(complianceType, taskType, status, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Takes the same arguments as pagedTasksByFilter but calls tasksByListFilter.
     */
    public LiveData<PagedList<TaskListT>> pagedTasksByListFilter(String company, String dept, String team, List<String> ids) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByListFilter(company, dept, team, ids);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Adds start and end bounds to the arguments of pagedTasksByListFilter.
     */
    public LiveData<PagedList<TaskListT>> pagedTasksByListFilterRange(String company, String dept, String team, List<String> ids,
            long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByListFilterRange(company, dept, team, ids, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> pagedTasksByFourFields(String company, String group, String param, String status) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByFourFields(company, group, param, status);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskReportT>> pagedReportsByKey(String complianceType) {
        DataSource.Factory<Integer, TaskReportT> factory =
                dao.reportsByKey(complianceType);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> pagedTasksByKeyA(String status) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByKeyA(status);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Passes its one argument, named assignedBy, to tasksByTag.
     */
    public LiveData<PagedList<TaskListT>> pagedTasksByTag(String assignedBy) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByTag(assignedBy);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * One of three bulk clears in this class. Each calls a different DAO method, which decides
     * which rows it removes, and all three are queued behind earlier writes.
     */
    public void deleteAllTasks() {
        executor.execute(() -> dao.deleteAllTasks());
    }

    /**
     * The parameter named owner goes to tasksByGroupB.
     */
    public LiveData<PagedList<TaskListT>> pagedTasksByGroupB(String owner) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByGroupB(owner);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public void clearTasks() {
        executor.execute(() -> dao.clearTasks());
    }

    /**
     * Passes the string named task to tasksByParent.
     */
    public LiveData<PagedList<TaskListT>> pagedTasksByParent(String task) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByParent(task);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Touches only the remote document and runs on the caller's thread. The local row remains
     * until deleteTask, deleteTaskById or deleteTaskByKey is called. It sends status as the string
     * "0", along with the modifier fields and the same two timestamps that uploadTaskUpdate sends.
     */
    public void markTaskDeleted(TaskListT task) {
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.taskList)
                .document(task.getTaskId()).update("status", "0",
                        "modifiedBy", task.getModifiedBy(),
                        "modifiedName", task.getModifiedName(),
                        "lastUpdateTime", System.currentTimeMillis(),
                        "serverLatestTime", FieldValue.serverTimestamp());
    }

    public LiveData<PagedList<TaskListT>> pagedTasksByRangeOnly(String key, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByRangeOnly(key, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Takes a value named taskId but calls deleteTaskByKey, a separate DAO method from
     * deleteTaskById.
     */
    public void deleteTaskByKey(String taskId) {
        executor.execute(() -> dao.deleteTaskByKey(taskId));
    }

    public LiveData<PagedList<TaskListT>> pagedTasksByKeyC(String key) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByKeyC(key);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * The log line is written inside the queued task. It therefore appears when the delete starts
     * running, not when it is requested, and any writes already queued run first.
     */
    public void clearAllTasksWithLog() {
        executor.execute(() -> {
            Logger.logMessage("Task delete");
            dao.deleteAll();
        });
    }

    /**
     * Takes a keyword and a list. pagedTasksByListKeyB and pagedTasksByListKeyC have the same
     * shape but call other queries.
     */
    public LiveData<PagedList<TaskListT>> pagedTasksByListKey(String keyword, List<String> list) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByListKey(keyword, list);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Filters labels by an int type. pagedLabelsByTypeAndCount takes a String and an int count
     * instead.
     */
    public LiveData<PagedList<TaskLabelT>> pagedLabelsByType(int type) {
        DataSource.Factory<Integer, TaskLabelT> factory =
                dao.labelsByType(type);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> pagedTasksByListKeyB(String keyword, List<String> idList) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByListKeyB(keyword, idList);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * All three arguments are Strings, including the one named list, so no collection is passed
     * here.
     */
    public LiveData<PagedList<TaskListT>> pagedTasksByThree(String param, String list, String status) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByThree(param, list, status);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Adds start and end bounds to the keyword and list.
     */
    public LiveData<PagedList<TaskListT>> pagedTasksByListRange(String keyword, List<String> list, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByListRange(keyword, list, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Report query on four strings. pagedReportsByFourB and pagedReportsByFourC take the same four
     * but call different queries.
     */
    public LiveData<PagedList<TaskReportT>> pagedReportsByFour(String group, String param, String list, String status) {
        DataSource.Factory<Integer, TaskReportT> factory =
                dao.reportsByFour(group, param, list, status);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> pagedTasksByListRangeB(String param, List<String> list, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByListRangeB(param, list, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> pagedTasksByFourB(String type, String param, String list, String status) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByFourB(type, param, list, status);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> pagedTasksByPairB(String param, String list) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByPairB(param, list);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> pagedTasksByKeyD(String keyword) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByKeyD(keyword);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> pagedTasksByKeyE(String status) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByKeyE(status);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskReportT>> pagedReportsByKeyB(String userId) {
        DataSource.Factory<Integer, TaskReportT> factory =
                dao.reportsByKeyB(userId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Unpaged: the whole result arrives as one List inside the LiveData, so every matching row is
     * loaded at once.
     */
    public LiveData<List<TaskListT>> liveTasksByIds(List<String> ids) {
        return dao.liveTasksByIds(ids);
    }

    public LiveData<PagedList<TaskListT>> pagedTasksByPairC(String param, String list) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByPairC(param, list);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskLabelT>> pagedLabelsByTypeAndCount(String status, int count) {
        DataSource.Factory<Integer, TaskLabelT> factory =
                dao.labelsByTypeAndCount(status, count);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Takes no filter. It differs from pagedLabelsAllB only in which DAO query it calls.
     */
    public LiveData<PagedList<TaskLabelT>> pagedLabelsAll() {
        DataSource.Factory<Integer, TaskLabelT> factory =
                dao.allLabels();

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Returns one report as LiveData, with no paging wrapper.
     */
    public LiveData<TaskReportT> liveReport(String id) {
        return dao.liveReport(id);
    }

    public LiveData<PagedList<TaskLabelT>> pagedLabelsAllB() {
        DataSource.Factory<Integer, TaskLabelT> factory =
                dao.allLabelsB();

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Synchronous single-row lookup on the caller's thread; the one-shot counterpart of liveTask.
     */
    public TaskListT getTask(String id) {
        return dao.getTask(id);
    }

    public LiveData<PagedList<TaskListT>> pagedTasksByKeyF(String keyword) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByKeyF(keyword);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<TaskListT> liveTask(String id) {
        return dao.liveTask(id);
    }

    public LiveData<PagedList<TaskReportT>> pagedReportsByKeyC(String userId) {
        DataSource.Factory<Integer, TaskReportT> factory =
                dao.reportsByKeyC(userId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Unpaged list for a keyword, delivered whole in one LiveData.
     */
    public LiveData<List<TaskListT>> liveTasksByKeyG(String keyword) {
        return dao.liveTasksByKeyG(keyword);
    }

    public LiveData<PagedList<TaskListT>> pagedTasksByRangeB(String key, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByRangeB(key, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public List<TaskListT> getTasksByKeySync(String key) {
        return dao.getTasksByKeySync(key);
    }

    public LiveData<PagedList<TaskListT>> pagedTasksByListKeyC(String keyword, List<String> list) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByListKeyC(keyword, list);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<TaskLabelT> liveLabel(String id) {
        return dao.liveLabel(id);
    }

    public LiveData<PagedList<TaskListT>> pagedTasksByListRangeC(String param, List<String> list, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByListRangeC(param, list, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * The bounds here are int, not long as in the task range methods.
     */
    public LiveData<PagedList<TaskLabelT>> pagedLabelsByRange(int start, int end) {
        DataSource.Factory<Integer, TaskLabelT> factory =
                dao.labelsByRange(start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskListT>> pagedTasksByThreeB(String param, String list, String status) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByThreeB(param, list, status);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Synchronous report list by status, run on the caller's thread and not ordered with queued
     * writes.
     */
    public List<TaskReportT> getReportsSync(String status) {
        return dao.getReportsSync(status);
    }

    public LiveData<PagedList<TaskReportT>> pagedReportsByFourB(String group, String param, String list, String status) {
        DataSource.Factory<Integer, TaskReportT> factory =
                dao.reportsByFourB(group, param, list, status);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Passes the task id and the int straight through; liveTasksByKeyCount decides how the int is
     * used.
     */
    public LiveData<List<TaskListT>> liveTasksByKeyCount(String taskId, int i) {
        return dao.liveTasksByKeyCount(taskId, i);
    }

    public LiveData<PagedList<TaskListT>> pagedTasksByRangeC(String company, String dept, String team, long start, long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByRangeC(company, dept, team, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Both arguments are Strings; the one named list is not a collection.
     */
    public List<TaskListT> getTasksByPairSync(String param, String list) {
        return dao.getTasksByPairSync(param, list);
    }

    public LiveData<PagedList<TaskListT>> pagedTasksByFilterB(String company, String dept, String team, List<String> ids) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByFilterB(company, dept, team, ids);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public LiveData<PagedList<TaskReportT>> pagedReportsByKeyD(String userId) {
        DataSource.Factory<Integer, TaskReportT> factory =
                dao.reportsByKeyD(userId);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Takes the same six arguments as pagedTasksByFilterRange, under other names, but calls
     * tasksByFilterRangeB.
     */
    public LiveData<PagedList<TaskListT>> pagedTasksByFilterRangeB(String company, String deptId, String teamId, List<String> strings, long start,
           long end) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByFilterRangeB(company, deptId, teamId, strings, start, end);

        return new LivePagedListBuilder<>(factory, 20).build();
    }


    /**
     * Blocks the caller until its DAO query returns and is not ordered with queued writes, the
     * same as getTasksSyncC and getTasksSyncD below.
     */
    public List<TaskListT> getTasksSyncB(String userId) {
        return dao.getTasksSyncB(userId);
    }

    public LiveData<PagedList<TaskListT>> pagedTasksByThreeC(String param, String list, String status) {
        DataSource.Factory<Integer, TaskListT> factory =
                dao.tasksByThreeC(param, list, status);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    public List<TaskListT> getTasksSyncC(String key) {
        return dao.getTasksSyncC(key);
    }

    public LiveData<PagedList<TaskReportT>> pagedReportsByFourC(String group, String param, String list, String status) {
        DataSource.Factory<Integer, TaskReportT> factory =
                dao.reportsByFourC(group, param, list, status);

        return new LivePagedListBuilder<>(factory, 20).build();
    }

    /**
     * Has the same one-key shape as getTasksSyncC but calls getTasksSyncD.
     */
    public List<TaskListT> getTasksSyncD(String key) {
        return dao.getTasksSyncD(key);
    }
}
