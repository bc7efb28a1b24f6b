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
 * Exposes task, task report and task label queries and writes from TaskRepository. Each method
 * forwards its arguments unchanged and in the same order.
 */
public class TaskViewModel extends AndroidViewModel {
    /**
     * Public and mutable; set by the constructor, which fails if the repository cannot be created.
     */
    public TaskRepository taskRepository;

    /**
     * Creates the repository once, using the application context held by AndroidViewModel.
     */
    public TaskViewModel(@NonNull Application application) {
        super(application);
        // A creation exception fails the view model's construction with that cause.
        try {
            this.taskRepository = new TaskRepository(application);
        } catch (Exception e) {
            throw new IllegalStateException("TaskRepository could not be created", e);
        }
    }

    /**
     * Most task reads return LiveData of a PagedList, so observers receive rows page by page as
     * the repository loads them.
     */
    public LiveData<PagedList<TaskListT>> loadTaskPagesByFilter4(String param1, String param2, String param3, String param4) {
        return taskRepository.getTaskPagesByFilter4(param1, param2, param3, param4);
    }

    /**
     * Batch write; an empty list is passed on as is, and how it is handled is up to the
     * repository.
     */
    public void saveTasks(List<TaskListT> param1) {
        taskRepository.storeTasks(param1);
    }

    /**
     * Pages of TaskReportT rather than TaskListT.
     */
    public LiveData<PagedList<TaskReportT>> observeTaskReports(String param1) {
        return taskRepository.getTaskReports(param1);
    }

    public void saveTaskReports(List<TaskReportT> param1) {
        taskRepository.storeTaskReports(param1);
    }

    public LiveData<PagedList<TaskListT>> observeTaskPages(String param1) {
        return taskRepository.getTaskPages(param1);
    }

    /**
     * Label writes go through a separate repository method from task writes.
     */
    public void saveTaskLabels(List<TaskLabelT> param1) {
        taskRepository.storeTaskLabels(param1);
    }

    public LiveData<PagedList<TaskListT>> observeTaskPagesByKey(String param1) {
        return taskRepository.getTaskPagesByKey(param1);
    }

    public void saveTask(TaskListT param1) {
        taskRepository.storeTask(param1);
    }

    public LiveData<PagedList<TaskListT>> observeTaskPagesByName(String param1) {
        return taskRepository.getTaskPagesByName(param1);
    }

    public void updateTask(TaskListT param1) {
        taskRepository.modifyTask(param1);
    }

    public LiveData<PagedList<TaskListT>> observeTaskPagesByCode(String param1) {
        return taskRepository.getTaskPagesByCode(param1);
    }

    public void updateTaskLabel(TaskLabelT param1) {
        taskRepository.modifyTaskLabel(param1);
    }

    /**
     * The two long arguments bound a range passed straight to the repository. Whether the ends are
     * inclusive, and what happens when the first exceeds the second, is decided there.
     */
    public LiveData<PagedList<TaskListT>> loadTaskPagesInRange(String param1, long param2, long param3) {
        return taskRepository.getTaskPagesInRange(param1, param2, param3);
    }

    /**
     * deleteTask and deleteTaskEntry call different repository methods (removeTask and
     * removeTaskEntry), so they are not interchangeable.
     */
    public void deleteTask(TaskListT param1) {
        taskRepository.removeTask(param1);
    }

    public LiveData<PagedList<TaskListT>> observeTaskPagesByStatus(String param1) {
        return taskRepository.getTaskPagesByStatus(param1);
    }

    public void deleteTaskEntry(TaskListT param1) {
        taskRepository.removeTaskEntry(param1);
    }

    /**
     * The List argument is forwarded untouched. Handling of empty or null lists belongs to the
     * repository query.
     */
    public LiveData<PagedList<TaskListT>> loadTaskPagesByIds(String param1, List<String> param2) {
        return taskRepository.getTaskPagesByIds(param1, param2);
    }

    /**
     * Removes rows selected by a single key, unlike deleteTask, which takes a whole entity.
     */
    public void deleteTasksByKey(String param1) {
        taskRepository.removeTasksByKey(param1);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByTags(String param1, List<String> param2) {
        return taskRepository.getTaskPagesByTags(param1, param2);
    }

    /**
     * Combines a list filter with a long range, in the order String, list, start, end, matching
     * the repository signature.
     */
    public LiveData<PagedList<TaskListT>> loadTaskPagesByTagsInRange(String param1, List<String> param2, long param3, long param4) {
        return taskRepository.getTaskPagesByTagsInRange(param1, param2, param3, param4);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByGroupsInRange(String param1, List<String> param2, long param3, long param4) {
        return taskRepository.getTaskPagesByGroupsInRange(param1, param2, param3, param4);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByPair(String param1, String param2) {
        return taskRepository.getTaskPagesByPair(param1, param2);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByOwner(String param1) {
        return taskRepository.getTaskPagesByOwner(param1);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByTriple(String param1, String param2, String param3) {
        return taskRepository.getTaskPagesByTriple(param1, param2, param3);
    }

    public LiveData<PagedList<TaskReportT>> loadTaskReportsByQuad(String param1, String param2, String param3, String param4) {
        return taskRepository.getTaskReportsByQuad(param1, param2, param3, param4);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByTripleInRange(String param1, String param2, String param3, long param4, long param5) {
        return taskRepository.getTaskPagesByTripleInRange(param1, param2, param3, param4, param5);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByTripleIds(String param1, String param2, String param3, List<String> param4) {
        return taskRepository.getTaskPagesByTripleIds(param1, param2, param3, param4);
    }

    /**
     * Six positional arguments. The two longs come after the list, so reordering them still
     * compiles but changes the query.
     */
    public LiveData<PagedList<TaskListT>> loadTaskPagesByTripleIdsInRange(String param1, String param2, String param3, List<String> param4, long param5, long param6) {
        return taskRepository.getTaskPagesByTripleIdsInRange(param1, param2, param3, param4, param5, param6);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByQuad(String param1, String param2, String param3, String param4) {
        return taskRepository.getTaskPagesByQuad(param1, param2, param3, param4);
    }

    public LiveData<PagedList<TaskReportT>> observeTaskReportPages(String param1) {
        return taskRepository.getTaskReportPages(param1);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByLabel(String param1) {
        return taskRepository.getTaskPagesByLabel(param1);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByGroup(String param1) {
        return taskRepository.getTaskPagesByGroup(param1);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByCategory(String param1) {
        return taskRepository.getTaskPagesByCategory(param1);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByProject(String param1) {
        return taskRepository.getTaskPagesByProject(param1);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByProjectInRange(String param1, long param2, long param3) {
        return taskRepository.getTaskPagesByProjectInRange(param1, param2, param3);
    }

    public void insertTask(TaskListT param1) {
        taskRepository.addTask(param1);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByAssignee(String param1) {
        return taskRepository.getTaskPagesByAssignee(param1);
    }

    /**
     * Calls the repository's remove-all; which tables it touches is not visible here.
     */
    public void clearTasks() {
        taskRepository.removeAllTasks();
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByAssigneeIds(String param1, List<String> param2) {
        return taskRepository.getTaskPagesByAssigneeIds(param1, param2);
    }

    /**
     * Label pages are selected by an int here but by a String plus an int in
     * observeTaskLabelPagesByIndex.
     */
    public LiveData<PagedList<TaskLabelT>> observeTaskLabelPagesByCode(int param1) {
        return taskRepository.getTaskLabelPagesByCode(param1);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByOwnerIds(String param1, List<String> param2) {
        return taskRepository.getTaskPagesByOwnerIds(param1, param2);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByTriple2(String param1, String param2, String param3) {
        return taskRepository.getTaskPagesByTriple2(param1, param2, param3);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByOwnerIdsInRange(String param1, List<String> param2, long param3, long param4) {
        return taskRepository.getTaskPagesByOwnerIdsInRange(param1, param2, param3, param4);
    }

    public LiveData<PagedList<TaskReportT>> loadTaskReportPagesByQuad(String param1, String param2, String param3, String param4) {
        return taskRepository.getTaskReportPagesByQuad(param1, param2, param3, param4);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByAssigneeIdsInRange(String param1, List<String> param2, long param3, long param4) {
        return taskRepository.getTaskPagesByAssigneeIdsInRange(param1, param2, param3, param4);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByQuad2(String param1, String param2, String param3, String param4) {
        return taskRepository.getTaskPagesByQuad2(param1, param2, param3, param4);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByPairAlt(String param1, String param2) {
        return taskRepository.getTaskPagesByPairAlt(param1, param2);
    }

    public LiveData<PagedList<TaskListT>> observeTaskPagesByTag(String param1) {
        return taskRepository.getTaskPagesByTag(param1);
    }

    public LiveData<PagedList<TaskListT>> observeTaskPagesByTagAlt(String param1) {
        return taskRepository.getTaskPagesByTagAlt(param1);
    }

    public LiveData<PagedList<TaskReportT>> observeTaskReportPagesByName(String param1) {
        return taskRepository.getTaskReportPagesByName(param1);
    }

    public LiveData<List<TaskListT>> observeTaskListsByIds(List<String> param1) {
        return taskRepository.getTaskListsByIds(param1);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByPairOther(String param1, String param2) {
        return taskRepository.getTaskPagesByPairOther(param1, param2);
    }

    public LiveData<PagedList<TaskLabelT>> observeTaskLabelPagesByIndex(String param1, int param2) {
        return taskRepository.getTaskLabelPagesByIndex(param1, param2);
    }

    /**
     * Two no-argument label page methods exist, and they call different repository methods.
     */
    public LiveData<PagedList<TaskLabelT>> observeTaskLabelPagesAll() {
        return taskRepository.getTaskLabelPagesAll();
    }

    public LiveData<TaskReportT> observeTaskReport(String param1) {
        return taskRepository.getTaskReport(param1);
    }

    public LiveData<PagedList<TaskLabelT>> observeTaskLabelPages() {
        return taskRepository.getTaskLabelPages();
    }

    /**
     * Returns a TaskListT directly instead of LiveData, so the caller waits for the result.
     * Whether nothing found yields null depends on the repository.
     */
    public TaskListT getTaskByKey(String param1) {
        return taskRepository.findTaskByKey(param1);
    }

    public LiveData<PagedList<TaskListT>> observeTaskPagesById(String param1) {
        return taskRepository.getTaskPagesById(param1);
    }

    public LiveData<TaskListT> observeTask(String param1) {
        return taskRepository.getTask(param1);
    }

    public LiveData<PagedList<TaskReportT>> observeTaskReportPagesByCode(String param1) {
        return taskRepository.getTaskReportPagesByCode(param1);
    }

    public LiveData<List<TaskListT>> observeTaskListsByCode(String param1) {
        return taskRepository.getTaskListsByCode(param1);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByOwnerInRange(String param1, long param2, long param3) {
        return taskRepository.getTaskPagesByOwnerInRange(param1, param2, param3);
    }

    /**
     * Synchronous list query; it runs on the calling thread unless the repository moves the work
     * elsewhere.
     */
    public List<TaskListT> getTaskListByKey(String param1) {
        return taskRepository.findTaskListByKey(param1);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByOwnerList(String param1, List<String> param2) {
        return taskRepository.getTaskPagesByOwnerList(param1, param2);
    }

    public LiveData<TaskLabelT> observeTaskLabel(String param1) {
        return taskRepository.getTaskLabel(param1);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByOwnerListInRange(String param1, List<String> param2, long param3, long param4) {
        return taskRepository.getTaskPagesByOwnerListInRange(param1, param2, param3, param4);
    }

    public LiveData<PagedList<TaskLabelT>> observeTaskLabelPagesInRange(int param1, int param2) {
        return taskRepository.getTaskLabelPagesInRange(param1, param2);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByTriple3(String param1, String param2, String param3) {
        return taskRepository.getTaskPagesByTriple3(param1, param2, param3);
    }

    /**
     * Synchronous fetch of reports, unlike the paged report methods.
     */
    public List<TaskReportT> getTaskReportsByKey(String param1) {
        return taskRepository.findTaskReportsByKey(param1);
    }

    public LiveData<PagedList<TaskReportT>> loadTaskReportPagesByQuad2(String param1, String param2, String param3, String param4) {
        return taskRepository.getTaskReportPagesByQuad2(param1, param2, param3, param4);
    }

    /**
     * Returns LiveData of a whole List, not pages, so each emission holds every match.
     */
    public LiveData<List<TaskListT>> observeTaskListsByIndex(String param1, int param2) {
        return taskRepository.getTaskListsByIndex(param1, param2);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByTripleRange(String param1, String param2, String param3, long param4, long param5) {
        return taskRepository.getTaskPagesByTripleRange(param1, param2, param3, param4, param5);
    }

    /**
     * Several synchronous pair lookups call distinct repository methods (findTaskListsByPair,
     * findTaskListsByPair2 and findTaskListsByPair3); pick by method, not by the shape of the
     * arguments.
     */
    public List<TaskListT> getTaskListsByPair(String param1, String param2) {
        return taskRepository.findTaskListsByPair(param1, param2);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByTripleList(String param1, String param2, String param3, List<String> param4) {
        return taskRepository.getTaskPagesByTripleList(param1, param2, param3, param4);
    }

    /**
     * Despite the get prefix, this returns LiveData of report pages, not a direct value.
     */
    public LiveData<PagedList<TaskReportT>> getTaskReportsByName(String param1) {
        return taskRepository.fetchTaskReportsByName(param1);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByTripleListRange(String param1, String param2, String param3, List<String> param4, long param5, long param6) {
        return taskRepository.getTaskPagesByTripleListRange(param1, param2, param3, param4, param5, param6);
    }

    public List<TaskListT> getTaskListsByName(String param1) {
        return taskRepository.findTaskListsByName(param1);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByTriple4(String param1, String param2, String param3) {
        return taskRepository.getTaskPagesByTriple4(param1, param2, param3);
    }

    public List<TaskListT> getTaskListsByOwner(String param1) {
        return taskRepository.findTaskListsByOwner(param1);
    }

    public LiveData<PagedList<TaskReportT>> loadTaskReportPagesByQuad3(String param1, String param2, String param3, String param4) {
        return taskRepository.getTaskReportPagesByQuad3(param1, param2, param3, param4);
    }

    public List<TaskListT> getTaskListsByStatus(String param1) {
        return taskRepository.findTaskListsByStatus(param1);
    }

    /**
     * Same signature as loadTaskPagesByTripleRange but a different repository query, so the
     * numbered variants cannot be swapped for one another.
     */
    public LiveData<PagedList<TaskListT>> loadTaskPagesByTripleRange2(String param1, String param2, String param3, long param4, long param5) {
        return taskRepository.getTaskPagesByTripleRange2(param1, param2, param3, param4, param5);
    }

    public List<TaskListT> getTaskListsByTag(String param1) {
        return taskRepository.findTaskListsByTag(param1);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByTripleIds2(String param1, String param2, String param3, List<String> param4) {
        return taskRepository.getTaskPagesByTripleIds2(param1, param2, param3, param4);
    }

    public List<TaskListT> getTaskListsByPair2(String param1, String param2) {
        return taskRepository.findTaskListsByPair2(param1, param2);
    }

    public LiveData<PagedList<TaskListT>> loadTaskPagesByTripleIdsRange(String param1, String param2, String param3, List<String> param4, long param5, long param6) {
        return taskRepository.getTaskPagesByTripleIdsRange(param1, param2, param3, param4, param5, param6);
    }

    public List<TaskListT> getTaskListsByPair3(String param1, String param2) {
        return taskRepository.findTaskListsByPair3(param1, param2);
    }

}
