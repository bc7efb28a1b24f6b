/*
 * A view model that lets screens read and change ticket data without touching the repository
 * themselves. It creates one TicketRepository when it is constructed and keeps it in a public
 * field. Every public method makes exactly one call on that repository, passes its arguments
 * through unchanged, and returns the result as it is. Most reads return LiveData wrapping a
 * PagedList of TicketListT or TicketReportT rows. A few reads return a single row, a whole list or
 * a count, and a few return plain values with no LiveData. Writes return void, and construction is
 * the only call that must come first.
 */
package app.ticketing;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import java.util.List;

import ticketing.repository.TicketRepository;

import ticketing.roomdb.tables.FrequentHierarchyT;
import ticketing.roomdb.tables.TicketListT;
import ticketing.roomdb.tables.TicketReportT;

/**
 * Because it extends AndroidViewModel, it is normally obtained through ViewModelProvider, whose
 * factory supplies the Application to the one-argument constructor and keeps the same instance
 * across configuration changes.
 */
public class TicketViewModel extends AndroidViewModel {
    // The ViewModel maintains a reference to the repository to get data.
    public TicketRepository repository;

    public TicketViewModel (@NonNull Application application) {
        super(application);
        // If the TicketRepository constructor throws, construction fails with that cause.
        try {
            // The repository receives the Application rather than an Activity, so holding it for
            // as long as the view model lives does not keep a screen's context alive.
            repository = new TicketRepository(application);
        }catch (Exception e){
            // The catch takes checked and unchecked exceptions alike, so even a RuntimeException
            // from the repository reaches the caller as IllegalStateException. The original stays
            // reachable through getCause().
            throw new IllegalStateException("TicketRepository could not be created", e);
        }
    }
    // The getter methods will be used to request the data from the repository.
    public LiveData<PagedList<TicketListT>>getTicketsByStatus(String category)
    {
        // A null or empty category is passed on as it is, so any rule for such values lives in the
        // repository. The returned LiveData hands pages of TicketListT to lifecycle-aware
        // observers as the PagedList loads them.
        return repository.observeTicketsByOwner(category);
    }

    public LiveData<PagedList<TicketListT>>getTicketsByStatusAndTypes(String category, int[] states) {
        // The states array is handed over without a copy or a check here, so an empty array or
        // repeated values reach the repository unchanged.
        return repository.observeTicketsByOwnerAndStatuses(category, states);
    }

    /**
     * The support tickets (kind 5) in the user's inbox: assigned to the user alone or by others.
     */
    public LiveData<PagedList<TicketListT>> getTicketsByOwner(String owner_id) {
        // This uses the same repository query as getTicketsBySource, so for equal arguments the
        // two methods yield the same data.
        return repository.observeTicketsByReference(owner_id);
    }

    public LiveData<PagedList<TicketListT>> getTicketsByStatusTypesAndRange(String category, int[] states, long fromTime, long toTime) {
        // fromTime and toTime go on in the order they arrive. Nothing here checks that fromTime is
        // not after toTime, so a reversed pair reaches the repository as given. The other range
        // getters in this class behave the same way.
        return repository.observeTicketsByStatusesInRange(category, states, fromTime, toTime);
    }

    public LiveData<PagedList<TicketListT>> getTicketsByAssignee(String assignee_id) {
        return repository.observeTicketsByLabel(assignee_id);
    }

    public LiveData<PagedList<TicketListT>> getTicketsByAssigneeRange(String assignee_id, long fromTime, long toTime) {
        return repository.observeTicketsInRange(assignee_id, fromTime, toTime);
    }

    public LiveData<PagedList<TicketListT>> getTicketsByOwnerRange(String owner_id, long fromTime, long toTime) {
        return repository.observeTicketsByKeyInRange(owner_id, fromTime, toTime);
    }

    public LiveData<PagedList<TicketListT>> getTicketsByGroup(String group_id) {
        return repository.observeTicketsByGroup(group_id);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByCategory(String category_id)
    {
        return repository.observeTicketsByType(category_id);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByPriority(String category)
    {
        return repository.observeTicketsBySource(category);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByTwoKeys(String group_id, String category)
    {
        // Both Strings are positional and of the same type. Swapping group_id and category at a
        // call site still compiles but filters on the wrong values.
        return repository.observeTicketsByPairFilter(group_id, category);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByRegion(String category_id)
    {
        return repository.observeTicketsByTarget(category_id);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByDepartment(String category_id)
    {
        return repository.observeTicketsByPriority(category_id);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByCustomer(String group_id)
    {
        return repository.observeTicketsByArea(group_id);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByVenue(String group_id)
    {
        return repository.observeTicketsByRegion(group_id);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByEvent(String category_id)
    {
        return repository.observeTicketsByDepartment(category_id);
    }

    public LiveData<List<TicketListT>> getTicketsByIds(List<String> ids)
    {
        // Unlike most getters here, this result is not paged. The LiveData carries the whole
        // matching list at once, so a long ids list can produce a large result held in memory in
        // one piece.
        return repository.observeTicketsByIds(ids);
    }
    public  LiveData<PagedList<TicketListT>>getTicketsByEventAndTypes(String category, int[] states)
    {
        return repository.observeTicketsByIdPrefixAndStatuses(category, states);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByFilters(String origin_id,String batch_id, String subject, String key, String tag )
    {
        // The five filters are forwarded in the order received, and the repository takes them by
        // position. An argument mix-up at a call site is not caught at compile time because every
        // parameter is a String.
        return repository.observeTicketsByFiveFields(origin_id, batch_id, subject, key, tag);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByEventTypesAndRange(String category, int[] states, long fromTime, long toTime)
    {
        // The argument order category, states, fromTime, toTime is the same in every
        // status-and-range getter in this class, which keeps call sites interchangeable in shape.
        return repository.observeTicketsByStatusesAndSpan(category, states, fromTime, toTime);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsBySeat(String category)
    {
        return repository.observeTicketsByNumber(category);
    }

    public  LiveData<PagedList<TicketReportT>>getTicketReportsBySeat(String category)
    {
        // This returns report rows (TicketReportT) instead of ticket rows, paged the same way.
        // getTicketsBySeat takes the same single String but reads ticket rows through a different
        // repository method.
        return repository.observeReportsByNumber(category);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsBySeatAndTypes(String category, int[] states)
    {
        return repository.observeTicketsByNumberAndStatuses(category, states);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByZoneAndTypes(String category, int[] states)
    {
        return repository.observeTicketsByTypeAndStatuses(category, states);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByZoneTypesAndRange(String category, int[] states, long fromTime, long toTime)
    {
        return repository.observeTicketsByTypeInRange(category, states, fromTime, toTime);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByGateTypesAndRange(String category, int[] states, long fromTime, long toTime)
    {
        // This takes a status array. getTicketsByGateAndRange just below takes the same key and
        // time bounds without one and calls a different repository method.
        return repository.observeTicketsByOwnerInRange(category, states, fromTime, toTime);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByGateAndRange(String category, long fromTime, long toTime)
    {
        return repository.observeTicketsByOwnerSpan(category, fromTime, toTime);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByLaneAndRange(String category, long fromTime, long toTime)
    {
        return repository.observeTicketsBySpan(category, fromTime, toTime);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByLane(String category)
    {
        return repository.observeTasksForUserAsc(category);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByChannel(String category)
    {
        return repository.observeTicketsByTag(category);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsBySource(String category)
    {
        return repository.observeTicketsByReference(category);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByAgent(String category)
    {
        return repository.observeTicketsByFolder(category);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByBuyer(String category)
    {
        return repository.observeTicketsByRoute(category);
    }
    public  LiveData<PagedList<TicketListT>>getTicketsByPayer(String category)
    {
        return repository.observeTicketsByQueue(category);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByBranch(String category)
    {
        return repository.observeTicketsByBranch(category);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByInvoice(String category)
    {
        return repository.observeTicketsByChannel(category);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByBatch(String category)
    {
        return repository.observeTicketsByProject(category);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByShift(String category)
    {
        return repository.observeTicketsByModule(category);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByBatchAndTypes(String category, int[] states)
    {
        return repository.observeTicketsByProjectStatus(category, states);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByShiftAndTypes(String category, int[] states)
    {
        return repository.observeReportsByModuleStatus(category, states);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByOrderTypesAndRange(String category, int[] states, long fromTime, long toTime)
    {
        return repository.observeTicketsByProjectInRange(category, states, fromTime, toTime);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByInvoiceTypesAndRange(String category, int[] states, long fromTime, long toTime)
    {
        return repository.observeTicketsByTeamInRange(category, states, fromTime, toTime);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByDeviceAndTypes(String category, int[] states)
    {
        return repository.observeTicketsByTeamStatus(category, states);
    }

    public  LiveData<PagedList<TicketReportT>>getTicketReportsByDevice(String category)
    {
        return repository.observeReportsByTeam(category);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByDeviceTypesAndRange(String category, int[] states, long fromTime, long toTime)
    {
        return repository.observeTicketsByRoleInRange(category, states, fromTime, toTime);
    }
    public  LiveData<PagedList<TicketListT>>getTicketsByFilterSetAndTypes(String origin_id, int[] states, String batch_id, String subject, String key, String tag, String device_id)
    {
        // The int[] comes second among seven arguments, and the repository receives every argument
        // in the same position. The meaning of each String slot is fixed by that repository
        // signature, not checked here.
        return repository.observeTicketsByFilterSet(origin_id, states,batch_id, subject, key, tag, device_id );
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByTerminalAndRange(String category, long fromTime, long toTime)
    {
        return repository.observeTicketsByRange(category, fromTime, toTime);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByTerminalFilterSetAndTypes(String origin_id, int[] states, String batch_id, String subject, String key, String tag, String device_id)
    {
        // The parameter list is identical to getTicketsByFilterSetAndTypes, but this calls a
        // different repository method. Choosing between the two changes the query, not the
        // arguments.
        return repository.observeTicketsByFilterSetAndStatuses(origin_id, states, batch_id, subject, key, tag, device_id);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByTerminal(String category)
    {
        return repository.observeTicketsByGroupKey(category);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByTerminalFilters(String group_id, String category, String tag, String code, String device_id, String key)
    {
        // The six Strings go on in the order group_id, category, tag, code, device_id, key.
        // getTicketsByOperatorFilters, getTicketsByOwnerFilters and getTicketsByRouteFilters
        // instead use group_id, category, key, tag, code, device_id, so a caller moving between
        // them must reorder its arguments.
        return repository.observeTicketsBySixFields(group_id, category, tag, code, device_id, key);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByOperator(String group_id)
    {
        return repository.observeTicketsByCarrier(group_id);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByOperatorFilters(String group_id, String category, String key, String tag, String code, String device_id)
    {
        return repository.observeTicketsByFieldSetB(group_id, category, key, tag, code, device_id);
    }

    public void insertTicket(TicketListT ticket) {
        repository.markTicketDeleted(ticket);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByVoucher(String category)
    {
        return repository.observeTicketsByOrigin(category);
    }

    public  LiveData<PagedList<TicketReportT>>getTicketReportsByFilters(String code, String category, String key)
    {
        return repository.observeReportsByThreeFields(code, category, key);
    }

    public void clearTickets() {
        // This returns nothing, so the caller gets no result or completion signal from this
        // method. To see the outcome, observe one of the LiveData getters.
        repository.clearLoggedTickets();
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByReference(String category)
    {
        return repository.observeTicketsByContact(category);
    }

    public  LiveData<PagedList<TicketReportT>>getTicketReportsByFilterSet(String device_id, String category, String key)
    {
        return repository.observeReportsByThreeKeys(device_id, category, key);
    }

    public void updateTicket(TicketListT ticket) {
        repository.deleteTicket(ticket);
    }

    public LiveData<PagedList<TicketListT>> getTicketsByBarcode(String category)
    {
        return repository.observeTicketsByStream(category);
    }
    public  LiveData<PagedList<TicketReportT>>getTicketReportsByBarcode(String category)
    {
        return repository.observeReportsByStream(category);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByFilterSet5(String group_id, String category, String code, String origin_id, String key)
    {
        return repository.observeTicketsByFiveKeys(group_id, category, code, origin_id, key);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByCarrierAndTypes(String category, int[] states)
    {
        return repository.observeTicketsByKeyStatuses(category, states);
    }

    public  void saveFrequentHierarchies(List<FrequentHierarchyT> items)
    {
        // This stores FrequentHierarchyT rows through the repository. getFrequentHierarchies
        // further down reads rows of the same type back as pages.
        repository.saveFrequentHierarchies(items);
    }

    public  LiveData<PagedList<TicketReportT>>getTicketReportsByKeys(String type_key,String category)
    {
        return repository.observeReportsByPair(type_key, category);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByCarrierTypesAndRange(String category, int[] states, long fromTime, long toTime)
    {
        return repository.observeTicketsByKeyStatusesInRange(category, states, fromTime, toTime);
    }

    public void saveTicketList(List<TicketListT> clips)
    {
        // The whole list goes to the repository in one call rather than one ticket at a time. The
        // list object is passed as received.
        repository.saveTickets(clips);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByPlate(String category)
    {
        return repository.observeTicketsByLocation(category);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByPlateFilters(String group_id, int[] states,
                                                              String batch_id, String subject, String key,
                                                              String tag, String category)
    {
        // Seven arguments with states second, passed by position. getTicketsByTrackFilters has the
        // identical signature but calls a different repository method.
        return repository.observeTicketsByKeyStatusesAndFilters(group_id, states, batch_id, subject, key, tag, category);
    }

    public void saveTicketReports(List<TicketReportT>clips)
    {
        // Report rows are saved as one list in a single call, mirroring saveTicketList for ticket
        // rows.
        repository.saveTicketReports(clips);
    }

    public  LiveData<PagedList<TicketReportT>>getTicketReportsByPlate(String category)
    {
        return repository.observeReportsByLocation(category);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByTrackFilters(String group_id, int[] states,
                                                              String batch_id, String subject, String key,
                                                              String tag, String category)
    {
        return repository.observeTicketsByKeyStatusesAndFiltersB(group_id, states, batch_id, subject, key, tag, category);
    }

    public void deleteTicket(TicketListT ticket) {
        repository.saveTicket(ticket);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByOwnerAndKey(String origin_id, String key)
    {
        return repository.observeTicketsByPairKeys(origin_id, key);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByOwnerFilters(String group_id, String category,
                                                              String key, String tag, String code,
                                                              String device_id)
    {
        return repository.observeTicketsBySixFieldsB(group_id, category, key, tag, code, device_id);
    }

    public void removeTicket(TicketListT ticket) {
        repository.updateTicketOnServer(ticket);
    }

    public LiveData<PagedList<TicketListT>> getTicketsByRoute(String category)
    {
        return repository.observeTicketsByMarker(category);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByRouteFilters(String group_id, String category,
                                                              String key, String tag, String code,
                                                              String device_id)
    {
        return repository.observeTicketsBySixFieldsC(group_id, category, key, tag, code, device_id);
    }

    public void discardTicket(TicketListT ticket) {
        repository.removeTicket(ticket);
    }

    public LiveData<PagedList<FrequentHierarchyT>>getFrequentHierarchies()
    {
        return repository.observeFrequentHierarchies();
    }

    public  List<TicketReportT> getTicketReportsByDate(String status)
    {
        // The list itself is returned, not LiveData, so the caller waits for whatever the
        // repository does to produce it. Where that reads a database, call this off the main
        // thread.
        return repository.fetchReportsSync(status);
    }

    public  void deleteTicketsByKey(String type_key)
    {
        // This returns void and takes one String key. The caller learns of the outcome only by
        // observing data afterwards.
        repository.clearTicketsByKey(type_key);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByStation(String category, String group_id)
    {
        return repository.observeTicketsByPairIn(category, group_id);
    }

    public  List<TicketReportT> getTicketReportsByStation(String status)
    {
        // This is synchronous, like getTicketReportsByDate, and takes a single String. The same
        // thread caution applies.
        return repository.fetchReportsByKey(status);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByStationAndRange(String category, String group_id, long fromTime, long toTime)
    {
        // category comes before group_id, matching getTicketsByStation, and both plus the time
        // bounds are passed on in that order.
        return repository.observeTicketsByPairInRange(category, group_id, fromTime, toTime);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByStop(String category)
    {
        return repository.observeTicketsByPrefix(category);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByDepot(String category_id)
    {
        return repository.observeTicketsByCategoryKey(category_id);
    }

    public  LiveData<PagedList<TicketReportT>>getTicketReportsByDepot(String category_id)
    {
        return repository.observeReportsByCategory(category_id);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByLine(String code)
    {
        return repository.observeTicketsByIdentifier(code);
    }

    public  LiveData<PagedList<TicketReportT>>getTicketReportsByLineAndKey(String category_id, String site_id)
    {
        return repository.observeReportsByPairB(category_id, site_id);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByPlatform(String category_id)
    {
        return repository.observeTicketsByAlias(category_id);
    }

    public  LiveData<PagedList<TicketReportT>>getTicketReportsByPlatform(String category_id, String site_id)
    {
        return repository.observeReportsByPairC(category_id, site_id);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByDirection(String route_id)
    {
        return repository.observeTicketsByName(route_id);
    }

    public TicketListT getTicketById(String  ticket_id) {
        // The row comes back directly, so the caller waits for the lookup. getTicketLiveById takes
        // the same id and delivers the row as an observable LiveData value instead.
        return repository.fetchTicketSync(ticket_id);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByDirectionRange(String route_id, long fromTime, long toTime)
    {
        return repository.observeTicketsByNameInRange(route_id, fromTime, toTime);
    }

    public LiveData<TicketListT> getTicketLiveById(String  ticket_id)
    {
        // This holds a single row rather than a PagedList, so observers receive one TicketListT
        // per emission.
        return repository.observeTicketLive(ticket_id);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByTrip(String category)
    {
        return repository.observeTicketsByTitle(category);
    }

    public LiveData<TicketListT> getTicketLiveByTrip(String code)
    {
        // This also observes a single TicketListT, but it is selected by a code String rather than
        // by ticket id.
        return repository.observeTicketDetail(code);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByService(String code)
    {
        return repository.observeTicketsBySubject(code);
    }

    public List<TicketListT> getTicketsListByService(String code)
    {
        // This takes the same code as getTicketsByService but returns a plain List, with the whole
        // result at once and no paging or observation.
        return repository.fetchTicketsSync(code);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByServiceAndKey(String code, String tag)
    {
        return repository.observeTicketReportsByPair(code, tag);
    }

    public LiveData<TicketReportT> getTicketReportLive(String  ticket_id)
    {
        // A single report row is observed by id, the report-side parallel of getTicketLiveById.
        return repository.observeTicketReport(ticket_id);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByRoot(String category_id)
    {
        return repository.observeTicketsByOwnerKey(category_id);
    }

    public List<TicketReportT> getTicketReportsByRoot(String category_id)
    {
        // This is synchronous and returns the full list of report rows at once, so it carries the
        // same thread caution as the other plain-List reads.
        return repository.fetchReportsByOwner(category_id);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByGroupAndKey(String origin_id, String key)
    {
        return repository.observeTicketsByPairTwo(origin_id, key);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByGroupFilters(String group_id, String category,
                                                              String key, String tag, String code
                                                              )
    {
        // The five Strings go on in the order group_id, category, key, tag, code. This is the same
        // leading order as the six-field getters that put key before tag, without device_id.
        return repository.observeTicketsByFiveFieldsB(group_id, category, key, tag, code);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByCompany(String category)
    {
        return repository.observeTicketsByGuid(category);
    }

    public LiveData<Integer> countTickets()
    {
        // Observers receive the count as an Integer inside LiveData. Before the first value
        // arrives, getValue() returns null, so unboxing it directly to int can throw.
        return repository.observeTotalCount();
    }
    public  LiveData<PagedList<TicketListT>>getTicketsByCompanyAndKey(String code, String tag)
    {
        return repository.observeTicketsByPair(code, tag);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByContract(String route_id)
    {
        return repository.observeTicketsByUser(route_id);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByCompanyAndRange(String category, String key, long fromTime, long toTime)
    {
        // This takes two String keys before the time bounds. It is the only range getter here with
        // two keys and no status array.
        return repository.observeTicketsInTimeRange(category, key, fromTime, toTime);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByTariff(String code)
    {
        return repository.observeTicketsByCategory(code);
    }

    public  LiveData<PagedList<TicketListT>>getTicketsByZone(String code)
    {
        return repository.observeTicketsByAssignee(code);
    }

    public  LiveData<PagedList<TicketReportT>>getTicketReportsByZone(String category)
    {
        // Like the other report getters, this pages TicketReportT rows selected by one String and
        // forwards the argument unchanged.
        return repository.observeReportsByKey(category);
    }
}
