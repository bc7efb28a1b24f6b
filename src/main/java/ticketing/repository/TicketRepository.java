/*
 * Wraps the ticket DAO and the server ticket collection behind one object. Read methods turn DAO
 * data-source factories into LiveData of paged lists with 20 items per page, or return the DAO's
 * LiveData or plain results as they are. Local write and delete methods queue DAO calls on one
 * single-thread executor, so they run one at a time in call order and return before the work is
 * done. Two methods write to the server ticket collection through the FirestoreConstants instance
 * and leave the local database untouched.
 */
package ticketing.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import common.roomdb.CommonRoomDBManager;

import download.util.Logger;

import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.FieldValue;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import taskmanager.roomdb.converters.FirestoreConstants;

import ticketing.roomdb.dao.TicketDao;
import ticketing.roomdb.tables.FrequentHierarchyT;
import ticketing.roomdb.tables.TicketListT;
import ticketing.roomdb.tables.TicketReportT;

public class TicketRepository {

    /**
     * Public and not final, so it can be replaced; queued tasks read this field when they run, not
     * when they are queued, so a task queued before a swap uses the new DAO.
     */
    public TicketDao dao;
    /**
     * One worker thread means every queued local write runs in submission order and none overlap:
     * saveTicket followed by deleteTicketById on the same id always applies the insert first.
     */
    public final Executor executor;

    /**
     * Each constructed repository gets its own executor, so the ordering holds only among calls
     * made through the same instance; two repositories can run their writes at the same time.
     */
    public TicketRepository(Context context) {
        dao = CommonRoomDBManager.getInstance(context).ticketDao();
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Each call builds a new LiveData pipeline, so callers should keep the returned object instead
     * of calling again for every observation. The default paging config applies: the first load
     * asks for 60 items, three times the page size of 20, and later pages load 20 at a time.
     */
    public LiveData<PagedList<TicketListT>> observeTicketsByPair(String status, String remarks) {
        return new LivePagedListBuilder<>(dao.searchOwnActiveTickets(status, remarks), 20).build();
    }

    /**
     * Nothing is queried until the LiveData has an active observer; the paged list is then
     * computed on the library's background executor, so calling this method on the main thread is
     * cheap.
     */
    public LiveData<PagedList<TicketListT>> observeTicketsByUser(String subject) {
        return new LivePagedListBuilder<>(dao.findOpenTicketsAllTypes(subject), 20).build();
    }

    /**
     * fromTime and toTime go to the DAO in the order given, with no check here; a call with 2000
     * and 1000 reaches the query reversed, exactly as passed.
     */
    public LiveData<PagedList<TicketListT>> observeTicketsInTimeRange(String status, String type, long fromTime, long toTime) {
        return new LivePagedListBuilder<>(dao.searchActiveTicketsBetweenDates(status, type, fromTime, toTime), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByCategory(String category) {
        return new LivePagedListBuilder<>(dao.findActiveTickets(category), 20).build();
    }

    /**
     * When the underlying data source is invalidated, the builder creates a fresh one and emits a
     * new PagedList; a PagedList already handed out does not pick up the change, observers get the
     * new one instead.
     */
    public LiveData<PagedList<TicketListT>> observeTicketsByAssignee(String uid) {
        return new LivePagedListBuilder<>(dao.findOwnActiveTicketsByUpdateGroups(uid), 20).build();
    }

    public LiveData<PagedList<TicketReportT>> observeReportsByKey(String key) {
        return new LivePagedListBuilder<>(dao.findOpenReportsAndGroups(key), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByOwner(String group) {
        return new LivePagedListBuilder<>(dao.findOwnActiveGroupTickets(group), 20).build();
    }

    /**
     * The statuses array is handed to the DAO as the same reference; an empty array still goes
     * through unchanged.
     */
    public LiveData<PagedList<TicketListT>> observeTicketsByOwnerAndStatuses(String owner, int[] statuses) {
        return new LivePagedListBuilder<>(dao.findOpenStageTicketsForUser(owner, statuses), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByCreator(String creator) {
        return new LivePagedListBuilder<>(dao.findOwnActiveTicketsForGroups(creator), 20).build();
    }

    /**
     * Arguments are passed positionally, so swapping from and to compiles but changes the range
     * the DAO receives.
     */
    public LiveData<PagedList<TicketListT>> observeTicketsByStatusesInRange(String owner, int[] statuses, long from, long to) {
        return new LivePagedListBuilder<>(dao.findOpenStageTicketsInRange(owner, statuses, from, to), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByLabel(String mPagePack) {
        return new LivePagedListBuilder<>(dao.findOwnActiveTickets(mPagePack), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsInRange(String status, long fromTime, long toTime) {
        return new LivePagedListBuilder<>(dao.findSharedOpenTicketsBetweenDates(status, fromTime, toTime), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByKeyInRange(String remarks, long fromTime, long toTime) {
        return new LivePagedListBuilder<>(dao.findActiveTicketsBetween(remarks, fromTime, toTime), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByGroup(String group) {
        return new LivePagedListBuilder<>(dao.findSharedOpenTicketsByUpdate(group), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByType(String type) {
        return new LivePagedListBuilder<>(dao.findOverdueOwnActiveTickets(type), 20).build();
    }

    /**
     * Placeholders are on by default, so the list's size can count rows not yet loaded, and get(i)
     * returns null for such a position until its page arrives; adapters must handle null items.
     */
    public LiveData<PagedList<TicketListT>> observeTicketsBySource(String folder) {
        return new LivePagedListBuilder<>(dao.findOpenTicketsByServerTime(folder), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByPairFilter(String status, String place) {
        return new LivePagedListBuilder<>(dao.findAssignedAndAwaitingTicketsByRemarks(status, place), 20).build();
    }

    /**
     * Loading ahead follows the prefetch distance, which defaults to the page size: when the UI
     * reads an item within 20 positions of the loaded edge, the next 20 items are fetched.
     */
    public LiveData<PagedList<TicketListT>> observeTicketsByTarget(String target) {
        return new LivePagedListBuilder<>(dao.findAllOpenTicketsAscAdded(target), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByPriority(String priority) {
        return new LivePagedListBuilder<>(dao.findTicketsAwaitingUser(priority), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByArea(String mancode) {
        return new LivePagedListBuilder<>(dao.findSharedTasksNewestFirst(mancode), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByRegion(String region) {
        return new LivePagedListBuilder<>(dao.findGroupTasksByParent(region), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByDepartment(String department) {
        return new LivePagedListBuilder<>(dao.findOverdueOpenTickets(department), 20).build();
    }

    /**
     * Not paged: the DAO's LiveData is returned as is, so each emission carries the whole matching
     * list at once, however large it is.
     */
    public LiveData<List<TicketListT>> observeTicketsByIds(List<String> ticketIds) {
        return dao.observeTicketsByIds(ticketIds);
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByIdPrefixAndStatuses(String prefix, int[] statuses) {
        return new LivePagedListBuilder<>(dao.findOverdueStageOpenTickets(prefix, statuses), 20).build();
    }

    /**
     * The five strings are passed positionally and untouched, with no trimming or null handling
     * here; the DAO decides what an empty or null value matches.
     */
    public LiveData<PagedList<TicketListT>> observeTicketsByFiveFields(String empCode, String branch, String whatsapp, String source, String status) {
        return new LivePagedListBuilder<>(dao.searchAllTasksByText(empCode, branch, whatsapp, source, status), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByStatusesAndSpan(String prefix, int[] statuses, long from, long to) {
        return new LivePagedListBuilder<>(dao.findOverdueOpenStageTicketsInRange(prefix, statuses, from, to), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByNumber(String number) {
        return new LivePagedListBuilder<>(dao.findCompletedTasksForUserServerTime(number), 20).build();
    }

    /**
     * Same builder and page size as the ticket lists, but the items are TicketReportT rows, so
     * this cannot feed an adapter typed for TicketListT.
     */
    public LiveData<PagedList<TicketReportT>> observeReportsByNumber(String number) {
        return new LivePagedListBuilder<>(dao.findOpenReportsForOwner(number), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByNumberAndStatuses(String number, int[] statuses) {
        return new LivePagedListBuilder<>(dao.findStageTasksForUser(number, statuses), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByTypeAndStatuses(String type, int[] statuses) {
        return new LivePagedListBuilder<>(dao.findSharedStageTickets(type, statuses), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByTypeInRange(String type, int[] statuses, long from, long to) {
        return new LivePagedListBuilder<>(dao.findSharedStageTasksBetween(type, statuses, from, to), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByOwnerInRange(String owner, int[] statuses, long from, long to) {
        return new LivePagedListBuilder<>(dao.findSharedStageTicketsBetween(owner, statuses, from, to), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByOwnerSpan(String owner, long from, long to) {
        return new LivePagedListBuilder<>(dao.findTasksForUserBetween(owner, from, to), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsBySpan(String uid, long from, long to) {
        return new LivePagedListBuilder<>(dao.findOpenTicketsBetween(uid, from, to), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByTag(String tag) {
        return new LivePagedListBuilder<>(dao.findSharedOpenTickets(tag), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTasksForUserAsc(String uid) {
        return new LivePagedListBuilder<>(dao.findAllUnReadTasksAscending(uid), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByReference(String reference) {
        return new LivePagedListBuilder<>(dao.findTasksByServerTime(reference), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByFolder(String folder) {
        return new LivePagedListBuilder<>(dao.findOwnOpenTickets(folder), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByRoute(String route) {
        return new LivePagedListBuilder<>(dao.findTasksForUserByCreated(route), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByQueue(String queue) {
        return new LivePagedListBuilder<>(dao.findOverdueSharedOpenTickets(queue), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByBranch(String branch) {
        return new LivePagedListBuilder<>(dao.findTasksForUserByCreatedDesc(branch), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByChannel(String channel) {
        return new LivePagedListBuilder<>(dao.findOwnOpenTicketsNewestFirst(channel), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByProject(String pid) {
        return new LivePagedListBuilder<>(dao.findOverdueTasksForUser(pid), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByModule(String modType) {
        return new LivePagedListBuilder<>(dao.findAllOpenTicketsDescAdded(modType), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByProjectStatus(String pid, int[] statuses) {
        return new LivePagedListBuilder<>(dao.findOverdueStageTasks(pid, statuses), 20).build();
    }

    /**
     * Returns ticket rows (TicketListT), not TicketReportT rows.
     */
    public LiveData<PagedList<TicketListT>> observeReportsByModuleStatus(String owner, int[] statuses) {
        return new LivePagedListBuilder<>(dao.findOverdueSharedStageTasks(owner, statuses), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByProjectInRange(String pid, int[] statuses, long from, long to) {
        return new LivePagedListBuilder<>(dao.findOverdueStageTasksInRange(pid, statuses, from, to), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByTeamInRange(String team, int[] stage, long start, long end) {
        return new LivePagedListBuilder<>(dao.findOverdueOpenStageTicketsByDate(team, stage, start, end), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByTeamStatus(String team, int[] stage) {
        return new LivePagedListBuilder<>(dao.findSharedStageTasks(team, stage), 20).build();
    }

    public LiveData<PagedList<TicketReportT>> observeReportsByTeam(String team) {
        return new LivePagedListBuilder<>(dao.findSharedOpenReports(team), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByRoleInRange(String role, int[] stage, long start, long end) {
        return new LivePagedListBuilder<>(dao.findStageTasksBetween(role, stage, start, end), 20).build();
    }

    /**
     * Seven arguments go through positionally; log, stage and the five filter strings must follow
     * the DAO's parameter order, since swapped strings of the same type still compile.
     */
    public LiveData<PagedList<TicketListT>> observeTicketsByFilterSet(String log, int[] stage, String uid, String name, String source, String divCode, String deptCode) {
        return new LivePagedListBuilder<>(dao.searchOthersStageOpenTasks(log, stage, uid, name, source, divCode, deptCode), 20).build();
    }

    /**
     * Queues the DAO's frequent-hierarchy delete and returns at once; a saveFrequentHierarchies
     * call made earlier on this instance runs before it.
     */
    public void clearAllTickets() {
        // An exception thrown inside any queued task stays on the worker thread; the caller is not
        // told, and the executor starts a new thread for later tasks.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.deleteAllFrequentHierarchy();
            }
        });
    }

    public  LiveData<PagedList<TicketListT>> observeTicketsByRange(String log, long from, long to) {
        return new LivePagedListBuilder<>(dao.findSharedTasksForUserByCreatedDate(log, from, to), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByFilterSetAndStatuses(String log, int[] stage, String uid, String name, String source, String divCode, String deptCode) {
        return new LivePagedListBuilder<>(dao.searchOwnStageTasks(log, stage, uid, name, source, divCode, deptCode), 20).build();
    }

    /**
     * fetchTicketsSync called right after this can run before the delete, since fetch methods use
     * the caller's thread and skip the queue.
     */
    public void purgeTickets() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.deleteAllTickets();
            }
        });
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByGroupKey(String log) {
        return new LivePagedListBuilder<>(dao.findTasksForUserByUpdate(log), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsBySixFields(String signInName, String role, String grade, String area, String division, String department) {
        return new LivePagedListBuilder<>(dao.searchOthersTickets(signInName, role, grade, area, division, department), 20).build();
    }

    /**
     * Only the server document changes; the local copy keeps its old status until something writes
     * it. update() fails when no document exists for the id, and with no listener attached here
     * such a failure never reaches the caller.
     */
    public void markTicketDeleted(TicketListT ticket) {
        // The varargs form takes alternating field names and values. status is written as the
        // string "0", lastUpdateTime comes from the device clock, and serverLatestTime is filled
        // in by the server when it applies the write, so the two times can differ.
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.ticketList).document(ticket.getTicketId())
                .update("status", "0",
                        "modifiedBy", ticket.getModifiedBy(),
                        "modifiedName", ticket.getModifiedName(),
                        "lastUpdateTime", System.currentTimeMillis(),
                        "serverLatestTime", FieldValue.serverTimestamp());
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByCarrier(String carrier) {
        return new LivePagedListBuilder<>(dao.findSharedTasksForUser(carrier), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByFieldSetB(String hqCode, String empId, String workLoc, String supervisor, String reporting, String discipline) {
        return new LivePagedListBuilder<>(dao.searchOwnOpenTickets(hqCode, empId, workLoc, supervisor, reporting, discipline), 20).build();
    }

    /**
     * The id is captured by the task and used only when the task runs; a null id is passed on to
     * the DAO as is.
     */
    public void deleteTicketById(String ticketId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.deleteTicketById(ticketId);
            }
        });
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByOrigin(String origin) {
        return new LivePagedListBuilder<>(dao.findSharedTasksByUpdateDesc(origin), 20).build();
    }

    public  LiveData<PagedList<TicketReportT>> observeReportsByThreeFields(String status, String type, String uid) {
        return new LivePagedListBuilder<>(dao.searchAssignedReportsByType(status, type, uid), 20).build();
    }

    /**
     * The log line is written on the worker thread just before the delete runs, so it marks when
     * the delete starts, not when this method was called.
     */
    public void clearLoggedTickets() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Logger.logMessage("Ticket delete");
                dao.deleteAllReports();
            }
        });
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByContact(String uid) {
        return new LivePagedListBuilder<>(dao.findSharedOpenTicketsAndTasks(uid), 20).build();
    }

    public LiveData<PagedList<TicketReportT>> observeReportsByThreeKeys(String status, String type, String uid) {
        return new LivePagedListBuilder<>(dao.searchMyReportsByTypeAndRemarks(status, type, uid), 20).build();
    }

    /**
     * The entity reference itself is captured; field changes made on it after this call but before
     * the task runs are what the DAO sees.
     */
    public void deleteTicket(TicketListT ticket) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.deleteTicket(ticket);
            }
        });
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByStream(String uid) {
        return new LivePagedListBuilder<>(dao.findOverdueSharedTasks(uid), 20).build();
    }

    public LiveData<PagedList<TicketReportT>> observeReportsByStream(String uid) {
        return new LivePagedListBuilder<>(dao.findOpenReports(uid), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByFiveKeys(String uid, String ref, String whatsapp, String folder, String type) {
        return new LivePagedListBuilder<>(dao.searchTicketsByText(uid, ref, whatsapp, folder, type), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByKeyStatuses(String uid, int[] statuses) {
        return new LivePagedListBuilder<>(dao.findOverdueStageSharedTickets(uid, statuses), 20).build();
    }

    /**
     * The list is captured by reference and reaches the DAO only when the task runs, so adding to
     * or clearing it after the call can change what gets inserted.
     */
    public void saveFrequentHierarchies(List<FrequentHierarchyT> hierarchyNodes) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.insertFrequentHierarchy(hierarchyNodes);
            }
        });
    }

    public LiveData<PagedList<TicketReportT>> observeReportsByPair(String status, String remarks) {
        return new LivePagedListBuilder<>(dao.searchReportsByTypeAndRemarks(status, remarks), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByKeyStatusesInRange(String uid, int[] statuses, long from, long to) {
        return new LivePagedListBuilder<>(dao.findOverdueStageTasksBetween(uid, statuses, from, to), 20).build();
    }

    /**
     * Inserts share the queue with deletes, so saveTickets followed by purgeTickets on this
     * instance always has the purge applied last.
     */
    public void saveTickets(List<TicketListT> tickets) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.insertTickets(tickets);
            }
        });
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByLocation(String uid) {
        return new LivePagedListBuilder<>(dao.findCompletedTicketsRecent(uid), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByKeyStatusesAndFilters(String owner, int[] statuses, String uid, String name, String source, String divCode, String deptCode) {
        return new LivePagedListBuilder<>(dao.searchOthersStageTasks(owner, statuses, uid, name, source, divCode, deptCode), 20).build();
    }

    /**
     * Reports go through the same single queue as tickets, so a report insert never runs at the
     * same time as a ticket write from this repository.
     */
    public void saveTicketReports(List<TicketReportT> reports) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.insertReports(reports);
            }
        });
    }

    public LiveData<PagedList<TicketReportT>> observeReportsByLocation(String uid) {
        return new LivePagedListBuilder<>(dao.findCompletedReportsForUser(uid), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByKeyStatusesAndFiltersB(String owner, int[] statuses, String uid, String name, String source, String divCode, String deptCode) {
        return new LivePagedListBuilder<>(dao.searchOwnStageOpenTasks(owner, statuses, uid, name, source, divCode, deptCode), 20).build();
    }

    /**
     * Returns before the insert; fetchTicketSync for the same id called right after can miss the
     * new row.
     */
    public void saveTicket(TicketListT ticket) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.insertTicket(ticket);
            }
        });
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByPairKeys(String owner, String stage) {
        return new LivePagedListBuilder<>(dao.searchCompletedTickets(owner, stage), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsBySixFieldsB(String signInName, String role, String grade, String area, String division, String department) {
        return new LivePagedListBuilder<>(dao.searchOthersTasksByText(signInName, role, grade, area, division, department), 20).build();
    }

    /**
     * Sends the whole ticket object to its server document, passing the SetOptions.merge() option along with
     * the write. Local storage is not touched.
     */
    public void updateTicketOnServer(TicketListT ticket) {
        // With merge, fields present in the serialized ticket overwrite the server values while
        // other server fields are kept, and the document is created if it does not exist; a null
        // ticket id makes document() throw before anything is sent.
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.ticketList).document(ticket.getTicketId()).set(ticket, SetOptions.merge());
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByMarker(String uid) {
        return new LivePagedListBuilder<>(dao.findCompletedTickets(uid), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsBySixFieldsC(String signInName, String role, String grade, String area, String division, String department) {
        return new LivePagedListBuilder<>(dao.searchOwnTasksByText(signInName, role, grade, area, division, department), 20).build();
    }

    /**
     * The entity is passed to the DAO's update call on the worker thread, after any writes queued
     * earlier on this instance.
     */
    public void removeTicket(TicketListT ticket) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.updateTicket(ticket);
            }
        });
    }

    /**
     * Takes no filter; the whole result of the DAO's query is exposed at the usual 20 per page.
     */
    public LiveData<PagedList<FrequentHierarchyT>> observeFrequentHierarchies() {
        return new LivePagedListBuilder<>(dao.getFrequentHierarchy(), 20).build();
    }

    /**
     * Runs on the calling thread with no queue, so it can run before writes still waiting on the
     * executor; the caller chooses which thread runs the query.
     */
    public List<TicketReportT> fetchReportsSync(String owner) {
        return dao.getOpenReportsForUser(owner);
    }

    /**
     * Queues the DAO's markTicketRead call for the key, after any earlier writes from this
     * instance.
     */
    public void clearTicketsByKey(String key) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.markTicketRead(key);
            }
        });
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByPairIn(String userId, String text1) {
        return new LivePagedListBuilder<>(dao.findActiveGroupTicketsByRemarks(userId, text1), 20).build();
    }

    /**
     * Another plain synchronous pass-through; it returns whatever list the DAO yields at call
     * time, with no later updates.
     */
    public List<TicketReportT> fetchReportsByKey(String owner) {
        return dao.getRecentReports(owner);
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByPairInRange(String owner, String status, long from, long to) {
        return new LivePagedListBuilder<>(dao.searchActiveTicketsBetween(owner, status, from, to), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByPrefix(String prefix) {
        return new LivePagedListBuilder<>(dao.findChildTickets(prefix), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByCategoryKey(String uid) {
        return new LivePagedListBuilder<>(dao.findActiveTicketsAscByUpdate(uid), 20).build();
    }

    public LiveData<PagedList<TicketReportT>> observeReportsByCategory(String owner) {
        return new LivePagedListBuilder<>(dao.findActiveReportsForUser(owner), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByIdentifier(String log) {
        return new LivePagedListBuilder<>(dao.findActiveTicketsNewestCreated(log), 20).build();
    }

    public LiveData<PagedList<TicketReportT>> observeReportsByPairB(String status, String remarks) {
        return new LivePagedListBuilder<>(dao.findAssignedActiveReportsByRemarks(status, remarks), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByAlias(String uid) {
        return new LivePagedListBuilder<>(dao.findActiveTicketsByCreatedAsc(uid), 20).build();
    }

    public LiveData<PagedList<TicketReportT>> observeReportsByPairC(String status, String remarks) {
        return new LivePagedListBuilder<>(dao.searchAssignedReportsByRemarks(status, remarks), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByName(String uid) {
        return new LivePagedListBuilder<>(dao.findOpenTicketsLeastRecentlyUpdated(uid), 20).build();
    }

    public TicketListT fetchTicketSync(String ticketId) {
        return dao.getTicketById(ticketId);
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByNameInRange(String type, long from, long to) {
        return new LivePagedListBuilder<>(dao.findOwnActiveTicketsBetween(type, from, to), 20).build();
    }

    /**
     * Not paged: the DAO's single-ticket LiveData is returned directly, so it emits as that
     * LiveData does rather than through a new PagedList.
     */
    public LiveData<TicketListT> observeTicketLive(String ticketId) {
        return dao.observeTicketById(ticketId);
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByTitle(String title) {
        return new LivePagedListBuilder<>(dao.findOverdueActiveTickets(title), 20).build();
    }

    /**
     * Backed by dao.observeTicket, a different DAO method from the one observeTicketLive uses, so
     * what it emits follows that query.
     */
    public LiveData<TicketListT> observeTicketDetail(String id) {
        return dao.observeTicket(id);
    }

    public LiveData<PagedList<TicketListT>> observeTicketsBySubject(String subject) {
        return new LivePagedListBuilder<>(dao.findSubTickets(subject), 20).build();
    }

    /**
     * Returns a plain List on the caller's thread; it is a one-time result and does not change
     * when rows change later.
     */
    public List<TicketListT> fetchTicketsSync(String status) {
        return dao.getOpenTicketsList(status);
    }

    public LiveData<PagedList<TicketListT>> observeTicketReportsByPair(String owner, String ticketId) {
        return new LivePagedListBuilder<>(dao.searchTicketsAwaitingUser(owner, ticketId), 20).build();
    }

    public LiveData<TicketReportT> observeTicketReport(String reportId) {
        return dao.observeReportById(reportId);
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByOwnerKey(String owner) {
        return new LivePagedListBuilder<>(dao.findAssignedTickets(owner), 20).build();
    }

    public List<TicketReportT> fetchReportsByOwner(String owner) {
        return dao.getReportsForUser(owner);
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByPairTwo(String status, String ticketId) {
        return new LivePagedListBuilder<>(dao.findAssignedTicketsByRemarks(status, ticketId), 20).build();
    }

    /**
     * inputDate is a String here, unlike the long times used by the range methods, and is passed
     * to the DAO as given.
     */
    public LiveData<PagedList<TicketListT>> observeTicketsByFiveFieldsB(String status, String match, String inputDate, String userId, String owner) {
        return new LivePagedListBuilder<>(dao.searchVisibleTickets(status, match, inputDate, userId, owner), 20).build();
    }

    public LiveData<PagedList<TicketListT>> observeTicketsByGuid(String user) {
        return new LivePagedListBuilder<>(dao.findAssignedOnlyTickets(user), 20).build();
    }

    /**
     * A single Integer stream from the DAO with no argument and no paging; observers receive each
     * new count the DAO emits.
     */
    public LiveData<Integer> observeTotalCount() {
        return dao.countUnreadTickets();
    }
}
