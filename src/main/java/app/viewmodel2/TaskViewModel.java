/*
 * Backs task screens by forwarding every call, arguments unchanged, to one TaskRepository created
 * in the constructor. Most reads return LiveData of a PagedList of tasks, reports or labels; a few
 * return LiveData of one record or of a full list. The methods returning TaskListT, TaskReportT
 * lists or TaskListT lists directly hand back a snapshot built within the call. Range variants add
 * start and end as longs, and the Ids, Tags, Groups and List variants add a list of label ids
 * passed on as the same object. Writes return nothing.
 */
package app.viewmodel2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import java.util.List;

import app.followup.repository.TaskRepository;
import taskmanager.roomdb.tables.TaskLabelT;
import taskmanager.roomdb.tables.TaskListT;
import taskmanager.roomdb.tables.TaskReportT;

/**
 * Extends AndroidViewModel so the framework's Application-taking factory can build it; the
 * repository is its only state.
 */
public class TaskViewModel extends AndroidViewModel {
    /**
     * Public and mutable; set by the constructor, which fails if the repository cannot be created.
     */
    public TaskRepository taskRepository;

    /**
     * The Application goes both to the superclass and to the repository, so the repository is
     * built from the application context.
     */
    public TaskViewModel(@NonNull Application application) {
        super(application);
        // A creation exception fails the view model's construction with that cause.
        try {
            this.taskRepository = new TaskRepository(application);
        } catch (Exception e) {
            // Only Exception subclasses are wrapped; an Error thrown during creation propagates
            // unwrapped.
            throw new IllegalStateException("TaskRepository could not be created", e);
        }
    }

    /**
     * Three strings follow userId; as with the other string-heavy methods, swapped arguments
     * compile, so call sites must keep this order.
     */
    public LiveData<PagedList<TaskListT>> loadTaskPagesByFilter4(String userId, String text, String text1, String labelId) {
        return taskRepository.getTaskPagesByFilter4(userId, text, text1, labelId);
    }

    /**
     * Returns nothing; any exception from storeTasks propagates to the caller.
     */
    public void saveTasks(List<TaskListT> list) {
        taskRepository.storeTasks(list);
    }

    /**
     * Report pages keyed by userId alone; callers observe the returned LiveData with a lifecycle
     * owner.
     */
    public LiveData<PagedList<TaskReportT>> observeTaskReports(String userId) {
        return taskRepository.getTaskReports(userId);
    }

    public void saveTaskReports(List<TaskReportT> list) {
        taskRepository.storeTaskReports(list);
    }

    public LiveData<PagedList<TaskListT>> observeTaskPages(String userId) {
        return taskRepository.getTaskPages(userId);
    }

    /**
     * Hands the label list to storeTaskLabels in one call.
     */
    public void saveTaskLabels(List<TaskLabelT> list) {
        taskRepository.storeTaskLabels(list);
    }

    public LiveData<PagedList<TaskListT>> observeTaskPagesByKey(String userId) {
        return taskRepository.getTaskPagesByKey(userId);
    }

    /**
     * Forwards to storeTask, while insertTask further down forwards to addTask; the two reach
     * different repository methods.
     */
    public void saveTask(TaskListT task) {
        taskRepository.storeTask(task);
    }

    public LiveData<PagedList<TaskListT>> observeTaskPagesByName(String userId) {
        return taskRepository.getTaskPagesByName(userId);
    }

    /**
     * Reaches modifyTask in the repository.
     */
    public void updateTask(TaskListT task) {
        taskRepository.modifyTask(task);
    }

    public LiveData<PagedList<TaskListT>> observeTaskPagesByCode(String userId) {
        return taskRepository.getTaskPagesByCode(userId);
    }

    public void updateTaskLabel(TaskLabelT label) {
        taskRepository.modifyTaskLabel(label);
    }

    /**
     * start and end are raw long values passed unchanged; their unit and whether the bounds are
     * inclusive are set by the repository query, and nothing here checks that start is not after
     * end.
     */
    public LiveData<PagedList<TaskListT>> loadTaskPagesInRange(String userId, long start, long end) {
        return taskRepository.getTaskPagesInRange(userId, start, end);
    }

    /**
     * Reaches removeTask, while deleteTaskEntry below reaches removeTaskEntry; the two deletes are
     * separate repository paths.
     */
    public void deleteTask(TaskListT task) {
        taskRepository.removeTask(task);
    }

    public LiveData<PagedList<TaskListT>> observeTaskPagesByStatus(String userId) {
        return taskRepository.getTaskPagesByStatus(userId);
    }

    public void deleteTaskEntry(TaskListT task) {
        taskRepository.removeTaskEntry(task);
    }

    /**
     * labelIds goes on as the caller's own list; an empty or null list is not caught here.
     */
    public LiveData<PagedList<TaskListT>> loadTaskPagesByIds(String userId, List<String> labelIds) {
        return taskRepository.getTaskPagesByIds(userId, labelIds);
    }

    public void deleteTasksByKey(String taskId) {
        taskRepository.removeTasksByKey(taskId);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByTags(String userId, List<String> labelIds) {
        return taskRepository.getTaskPagesByTags(userId, labelIds);
    }

    /**
     * Combines the label-list filter with the start and end range; same argument rules as the two
     * methods above.
     */
    public LiveData<PagedList<TaskListT>> loadTaskPagesByTagsInRange(String userId, List<String> labelIds, long start, long end) {
        return taskRepository.getTaskPagesByTagsInRange(userId, labelIds, start, end);
    }

    /**
     * Same parameters as loadTaskPagesByTagsInRange but a different repository query,
     * getTaskPagesByGroupsInRange.
     */
    public LiveData<PagedList<TaskListT>> loadTaskPagesByGroupsInRange(String userId, List<String> labelIds, long start, long end) {
        return taskRepository.getTaskPagesByGroupsInRange(userId, labelIds, start, end);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByPair(String userId, String labelId) {
        return taskRepository.getTaskPagesByPair(userId, labelId);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByOwner(String userId) {
        return taskRepository.getTaskPagesByOwner(userId);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByTriple(String userId, String text, String text1) {
        return taskRepository.getTaskPagesByTriple(userId, text, text1);
    }

    /**
     * Returns report pages, not task pages, for userId and three strings.
     */
    public LiveData<PagedList<TaskReportT>> loadTaskReportsByQuad(String userId, String text, String text1, String text2) {
        return taskRepository.getTaskReportsByQuad(userId, text, text1, text2);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByTripleInRange(String userId, String text, String text1, long start, long end) {
        return taskRepository.getTaskPagesByTripleInRange(userId, text, text1, start, end);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByTripleIds(String userId, String text, String text1, List<String> labelIds) {
        return taskRepository.getTaskPagesByTripleIds(userId, text, text1, labelIds);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByTripleIdsInRange(String userId, String text, String text1, List<String> labelIds, long start, long end) {
        return taskRepository.getTaskPagesByTripleIdsInRange(userId, text, text1, labelIds, start, end);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByQuad(String userId, String text, String text1, String labelId) {
        return taskRepository.getTaskPagesByQuad(userId, text, text1, labelId);
    }

    public LiveData<PagedList<TaskReportT>> observeTaskReportPages(String userId) {
        return taskRepository.getTaskReportPages(userId);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByLabel(String userId) {
        return taskRepository.getTaskPagesByLabel(userId);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByGroup(String userId) {
        return taskRepository.getTaskPagesByGroup(userId);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByCategory(String userId) {
        return taskRepository.getTaskPagesByCategory(userId);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByProject(String userId) {
        return taskRepository.getTaskPagesByProject(userId);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByProjectInRange(String userId, long start, long end) {
        return taskRepository.getTaskPagesByProjectInRange(userId, start, end);
    }

    /**
     * Reaches addTask in the repository.
     */
    public void insertTask(TaskListT task) {
        taskRepository.addTask(task);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByAssignee(String userId) {
        return taskRepository.getTaskPagesByAssignee(userId);
    }

    /**
     * Takes no arguments; which tasks go is decided by removeAllTasks.
     */
    public void clearTasks() {
        taskRepository.removeAllTasks();
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByAssigneeIds(String userId, List<String> labelIds) {
        return taskRepository.getTaskPagesByAssigneeIds(userId, labelIds);
    }

    /**
     * Label pages keyed only by an int appType, with no user filter at this layer.
     */
    public LiveData<PagedList<TaskLabelT>> observeTaskLabelPagesByCode(int appType) {
        return taskRepository.getTaskLabelPagesByCode(appType);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByOwnerIds(String userId, List<String> labelIds) {
        return taskRepository.getTaskPagesByOwnerIds(userId, labelIds);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByTriple2(String userId, String text, String text1) {
        return taskRepository.getTaskPagesByTriple2(userId, text, text1);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByOwnerIdsInRange(String userId, List<String> labelIds, long start, long end) {
        return taskRepository.getTaskPagesByOwnerIdsInRange(userId, labelIds, start, end);
    }

    public LiveData<PagedList<TaskReportT>> loadTaskReportPagesByQuad(String userId, String text, String text1, String text2) {
        return taskRepository.getTaskReportPagesByQuad(userId, text, text1, text2);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByAssigneeIdsInRange(String userId, List<String> labelIds, long start, long end) {
        return taskRepository.getTaskPagesByAssigneeIdsInRange(userId, labelIds, start, end);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByQuad2(String userId, String text, String text1, String labelId) {
        return taskRepository.getTaskPagesByQuad2(userId, text, text1, labelId);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByPairAlt(String userId, String labelId) {
        return taskRepository.getTaskPagesByPairAlt(userId, labelId);
    }

    public LiveData<PagedList<TaskListT>> observeTaskPagesByTag(String userId) {
        return taskRepository.getTaskPagesByTag(userId);
    }

    /**
     * Keyed by parentId instead of userId, unlike the other single-key task page methods.
     */
    public LiveData<PagedList<TaskListT>> observeTaskPagesByTagAlt(String parentId) {
        return taskRepository.getTaskPagesByTagAlt(parentId);
    }

    public LiveData<PagedList<TaskReportT>> observeTaskReportPagesByName(String userId) {
        return taskRepository.getTaskReportPagesByName(userId);
    }

    /**
     * Returns the whole list as LiveData, not paged, for the given task ids.
     */
    public LiveData<List<TaskListT>> observeTaskListsByIds(List<String> taskIds) {
        return taskRepository.getTaskListsByIds(taskIds);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByPairOther(String userId, String labelId) {
        return taskRepository.getTaskPagesByPairOther(userId, labelId);
    }

    public LiveData<PagedList<TaskLabelT>> observeTaskLabelPagesByIndex(String text1, int appType) {
        return taskRepository.getTaskLabelPagesByIndex(text1, appType);
    }

    public LiveData<PagedList<TaskLabelT>> observeTaskLabelPagesAll() {
        return taskRepository.getTaskLabelPagesAll();
    }

    public LiveData<TaskReportT> observeTaskReport(String id) {
        return taskRepository.getTaskReport(id);
    }

    public LiveData<PagedList<TaskLabelT>> observeTaskLabelPages() {
        return taskRepository.getTaskLabelPages();
    }

    /**
     * Returns a TaskListT directly rather than LiveData; any repository work runs before this
     * returns, and later changes are not delivered.
     */
    public TaskListT getTaskByKey(String id) {
        return taskRepository.findTaskByKey(id);
    }

    public LiveData<PagedList<TaskListT>> observeTaskPagesById(String userId) {
        return taskRepository.getTaskPagesById(userId);
    }

    /**
     * LiveData form of a single-task lookup by id, for callers that need updates instead of a
     * snapshot.
     */
    public LiveData<TaskListT> observeTask(String id) {
        return taskRepository.getTask(id);
    }

    public LiveData<PagedList<TaskReportT>> observeTaskReportPagesByCode(String userId) {
        return taskRepository.getTaskReportPagesByCode(userId);
    }

    public LiveData<List<TaskListT>> observeTaskListsByCode(String parentId) {
        return taskRepository.getTaskListsByCode(parentId);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByOwnerInRange(String userId, long start, long end) {
        return taskRepository.getTaskPagesByOwnerInRange(userId, start, end);
    }

    /**
     * Snapshot list for userId, returned directly from findTaskListByKey.
     */
    public List<TaskListT> getTaskListByKey(String userId) {
        return taskRepository.findTaskListByKey(userId);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByOwnerList(String userId, List<String> labelIds) {
        return taskRepository.getTaskPagesByOwnerList(userId, labelIds);
    }

    public LiveData<TaskLabelT> observeTaskLabel(String id) {
        return taskRepository.getTaskLabel(id);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByOwnerListInRange(String userId, List<String> labelIds, long start, long end) {
        return taskRepository.getTaskPagesByOwnerListInRange(userId, labelIds, start, end);
    }

    /**
     * Two ints, appType then otherAppType, are forwarded in this order.
     */
    public LiveData<PagedList<TaskLabelT>> observeTaskLabelPagesInRange(int appType, int otherAppType) {
        return taskRepository.getTaskLabelPagesInRange(appType, otherAppType);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByTriple3(String userId, String text, String text1) {
        return taskRepository.getTaskPagesByTriple3(userId, text, text1);
    }

    /**
     * Reports returned as a plain List snapshot rather than pages.
     */
    public List<TaskReportT> getTaskReportsByKey(String userId) {
        return taskRepository.findTaskReportsByKey(userId);
    }

    public LiveData<PagedList<TaskReportT>> loadTaskReportPagesByQuad2(String userId, String text, String text1, String text2) {
        return taskRepository.getTaskReportPagesByQuad2(userId, text, text1, text2);
    }

    /**
     * groupTaskType is an int passed unchanged alongside the taskId string.
     */
    public LiveData<List<TaskListT>> observeTaskListsByIndex(String taskId, int groupTaskType) {
        return taskRepository.getTaskListsByIndex(taskId, groupTaskType);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByTripleRange(String userId, String text, String text1, long start, long end) {
        return taskRepository.getTaskPagesByTripleRange(userId, text, text1, start, end);
    }

    /**
     * date comes before userId here, the reverse of the userId-first order most methods use; both
     * are Strings, so swapping them compiles.
     */
    public List<TaskListT> getTaskListsByPair(String date, String userId) {
        return taskRepository.findTaskListsByPair(date, userId);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByTripleList(String userId, String text, String text1, List<String> labelIds) {
        return taskRepository.getTaskPagesByTripleList(userId, text, text1, labelIds);
    }

    /**
     * Despite the get prefix this class uses for snapshot methods, this one returns LiveData of
     * report pages from fetchTaskReportsByName.
     */
    public LiveData<PagedList<TaskReportT>> getTaskReportsByName(String userId) {
        return taskRepository.fetchTaskReportsByName(userId);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByTripleListRange(String userId, String text, String text1, List<String> labelIds, long start, long end) {
        return taskRepository.getTaskPagesByTripleListRange(userId, text, text1, labelIds, start, end);
    }

    public List<TaskListT> getTaskListsByName(String userId) {
        return taskRepository.findTaskListsByName(userId);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByTriple4(String userId, String text, String text1) {
        return taskRepository.getTaskPagesByTriple4(userId, text, text1);
    }

    /**
     * Snapshot list for userId, from findTaskListsByOwner.
     */
    public List<TaskListT> getTaskListsByOwner(String userId) {
        return taskRepository.findTaskListsByOwner(userId);
    }

    public LiveData<PagedList<TaskReportT>> loadTaskReportPagesByQuad3(String userId, String text, String text1, String text2) {
        return taskRepository.getTaskReportPagesByQuad3(userId, text, text1, text2);
    }

    public List<TaskListT> getTaskListsByStatus(String userId) {
        return taskRepository.findTaskListsByStatus(userId);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByTripleRange2(String userId, String text, String text1, long start, long end) {
        return taskRepository.getTaskPagesByTripleRange2(userId, text, text1, start, end);
    }

    public List<TaskListT> getTaskListsByTag(String userId) {
        return taskRepository.findTaskListsByTag(userId);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByTripleIds2(String userId, String text, String text1, List<String> labelIds) {
        return taskRepository.getTaskPagesByTripleIds2(userId, text, text1, labelIds);
    }

    /**
     * assignedBy and assignedTo are both Strings, so swapping them at a call site compiles and
     * silently changes the query.
     */
    public List<TaskListT> getTaskListsByPair2(String assignedBy, String assignedTo) {
        return taskRepository.findTaskListsByPair2(assignedBy, assignedTo);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByTripleIdsRange(String userId, String text, String text1, List<String> labelIds, long start, long end) {
        return taskRepository.getTaskPagesByTripleIdsRange(userId, text, text1, labelIds, start, end);
    }

    /**
     * Same parameters as getTaskListsByPair2 but a different repository query,
     * findTaskListsByPair3, so identical input can give different lists.
     */
    public List<TaskListT> getTaskListsByPair3(String assignedBy, String assignedTo) {
        return taskRepository.findTaskListsByPair3(assignedBy, assignedTo);
    }

}
