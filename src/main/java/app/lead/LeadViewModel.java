/*
 * Gives screens access to lead, lead-report and follow-up data through a single LeadRepository
 * built in the constructor. Every public method hands its arguments to one repository call and
 * returns that call's result unchanged. Queries come back as LiveData, often of a PagedList;
 * findLeadById returns its row directly, and writes and deletes return nothing. Nothing is cached
 * or combined here, so each observe call asks the repository again, and the repository method
 * called decides what a query filters on, whatever name it has here.
 */
package app.lead;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import syvanor.lead.repository.LeadRepository;
import syvanor.roomdb.tables.LorlaNoReportT;
import syvanor.roomdb.tables.LeadListT;
import syvanor.roomdb.tables.LeadReportT;

import java.util.Date;
import java.util.List;

public class LeadViewModel extends AndroidViewModel {
    /**
     * Public and non-final, though assigned only in the constructor, so other code can reach the
     * repository through this field.
     */
    public LeadRepository repository;

    public LeadViewModel(@NonNull Application application) {
        super(application);
        // Construction failures are rethrown here so the cause surfaces at creation time.
        try {
            repository = new LeadRepository(application);
        } catch (Exception e) {
            throw new IllegalStateException("LeadRepository could not be created", e);
        }
    }

    /**
     * The LiveData comes straight from the repository, so observers attach to the repository's own
     * object and this ViewModel holds no copy of the data.
     */
    public LiveData<List<LeadListT>> observeLeadsByUser(String userId) {
        return repository.getLeadsByTag(userId);
    }

    public LiveData<LeadListT> observeLeadById(String leadCode) {
        return repository.getLeadByCode(leadCode);
    }

    /**
     * Calls getLeadsByPeriod, while observeLeadsByPeriod below calls getLeadsByDate, so pick the
     * method by the repository query you need.
     */
    public LiveData<List<LeadListT>> observeLeadsByDate(String dateStart, String dateEnd) {
        return repository.getLeadsByPeriod(dateStart, dateEnd);
    }

    public LiveData<List<LeadListT>> observeLeadsByPeriod(String startTime, String endTime) {
        return repository.getLeadsByDate(startTime, endTime);
    }

    public LiveData<List<LeadListT>> observeLeadsByRange(String startRange, String endRange) {
        return repository.getLeadsByRange(startRange, endRange);
    }

    /**
     * A PagedList loads its rows in pages as the list is read, so a screen observes this LiveData
     * and hands each new PagedList to a paged adapter; status and visit pass through unchecked.
     */
    public LiveData<PagedList<LeadListT>> observePagedLeads(String status, int visit) {
        return repository.getPagedLeads(status, visit);
    }

    public LiveData<LeadListT> observeLead(String leadId) {
        return repository.getLeadByKey(leadId);
    }

    public LiveData<LeadReportT> observeLeadReport(String reportCode) {
        return repository.getLeadReport(reportCode);
    }

    public LiveData<PagedList<LeadReportT>> observePagedLeadReportsByUser(String userId) {
        return repository.getPagedReports(userId);
    }

    /**
     * The only query that returns a row directly instead of through LiveData, so the repository
     * call runs on whatever thread calls this method.
     */
    public LeadListT findLeadById(String leadId) {
        return repository.findLeadById(leadId);
    }

    public LiveData<Integer> observeLeadCount() {
        return repository.getLeadCount();
    }

    public LiveData<PagedList<LeadListT>> observePagedLeadsByOwner(String userId) {
        return repository.getPagedLeadsByCategory(userId);
    }

    /**
     * The single argument goes to getPagedLeadsByStatus here and to getPagedLeadsByOwner in
     * observePagedLeadsByStatus; the repository call, not the parameter or method name, fixes what
     * is matched.
     */
    public LiveData<PagedList<LeadListT>> observePagedLeadsByAgent(String leadPriority) {
        return repository.getPagedLeadsByStatus(leadPriority);
    }

    public LiveData<PagedList<LeadListT>> observePagedLeadsByStatus(String agentId) {
        return repository.getPagedLeadsByOwner(agentId);
    }

    public LiveData<PagedList<LeadListT>> observePagedLeadsByCity(String city) {
        return repository.getPagedLeadsByRegion(city);
    }

    /**
     * These two take their time bounds as long values, while the filter queries further down take
     * String times, so callers must convert to the type each method declares.
     */
    public LiveData<PagedList<LeadListT>> observePagedLeadsByDateRange(String agentId, long dateStart, long dateEnd) {
        return repository.getPagedLeadsByCreatedRange(agentId, dateStart, dateEnd);
    }

    public LiveData<PagedList<LeadListT>> observePagedLeadsByFilterRange(String status, int[] types, long dateStart, long dateEnd) {
        return repository.getPagedLeadsByTypesAndTime(status, types, dateStart, dateEnd);
    }

    /**
     * This method and the next three share a (String, int[]) shape but reach four different
     * repository methods: getPagedLeadsByTypes, ByStatuses, ByFlags and ByIds.
     */
    public LiveData<PagedList<LeadListT>> observePagedLeadsByTypes(String query, int[] types) {
        return repository.getPagedLeadsByTypes(query, types);
    }

    public LiveData<PagedList<LeadListT>> observePagedLeadsByTypeIds(String query, int[] typeIds) {
        return repository.getPagedLeadsByStatuses(query, typeIds);
    }

    public LiveData<PagedList<LeadListT>> observePagedLeadsByProductIds(String query, int[] productIds) {
        return repository.getPagedLeadsByFlags(query, productIds);
    }

    public LiveData<PagedList<LeadListT>> observePagedLeadsByZoneIds(String query, int[] zoneIds) {
        return repository.getPagedLeadsByIds(query, zoneIds);
    }

    public LiveData<PagedList<LeadReportT>> observeLeadReportsByFilterSet(String userId, String text, String text1, String text2, String text3, String text4) {
        return repository.getPagedReportsByFilter(userId, text, text1, text2, text3, text4);
    }

    public LiveData<PagedList<LeadListT>> observePagedLeadsByFilter(String startDate, String endDate, String searchQuery,
                                                                    String region, String zone, String serviceProvider) {
        return repository.getPagedLeadsByFilter(startDate, endDate, searchQuery, region, zone, serviceProvider);
    }

    public LiveData<PagedList<LeadListT>> observePagedLeadsByFilters(String query, int[] types, String agentId,
                                                                     String fromTime, String toTime, String productType, String adType) {
        return repository.getPagedLeadsByTypesFilter(query, types, agentId, fromTime, toTime, productType, adType);
    }

    public LiveData<List<LeadListT>> observeLeadsByFilter(String startDate) {
        return repository.getLeadList(startDate);
    }

    public LiveData<PagedList<LeadListT>> observePagedLeadsByCriteria(String query, String region, String zone, String serviceProvider,
                                                                      String fromTime, String toTime) {
        return repository.getPagedLeadsByFilterSet(query, region, zone, serviceProvider, fromTime, toTime);
    }

    /**
     * updateFollowup and saveFollowup both call saveFollowupReport, so either has the same effect.
     */
    public void updateFollowup(LorlaNoReportT followup) {
        repository.saveFollowupReport(followup);
    }

    /**
     * deleteFollowup and deleteLeadsByAgent both call deleteReportById and pass their string on
     * unchanged.
     */
    public void deleteFollowup(String followupId) {
        repository.deleteReportById(followupId);
    }

    /**
     * insertFollowups and saveFollowups both call saveFollowupReports with the list as given.
     */
    public void insertFollowups(List<LorlaNoReportT> followups) {
        repository.saveFollowupReports(followups);
    }

    public void deleteLead(String leadId) {
        repository.deleteLead(leadId);
    }

    public LiveData<PagedList<LeadListT>> observePagedLeadsBySpIds(String searchQuery) {
        return repository.getPagedLeadsByOwnerId(searchQuery);
    }

    /**
     * updateLead and saveLead both call saveLead on the repository.
     */
    public void updateLead(LeadListT leadListT) {
        repository.saveLead(leadListT);
    }

    public LiveData<PagedList<LeadReportT>> observeLeadReportsByRange(String leadPriority, String agentId, String startDate, String endDate) {
        return repository.getPagedReportsByRange(leadPriority, agentId, startDate, endDate);
    }

    /**
     * Its effect is that of deleteAllFollowups alone; no other repository call is made.
     */
    public void clearLeads() {
        repository.deleteAllFollowups();
    }

    public LiveData<PagedList<LeadReportT>> observeLeadReportsByOwner(String userId) {
        return repository.getPagedReportsByTag(userId);
    }

    /**
     * Calls clearAllReports and nothing else, so it starts no reload by itself.
     */
    public void refreshLeads() {
        repository.clearAllReports();
    }

    public LiveData<PagedList<LorlaNoReportT>> observeFollowupReports(String query, int reportCode, String fromTime, String toTime) {
        return repository.getPagedFollowupsByFilter(query, reportCode, fromTime, toTime);
    }

    /**
     * observeLeadsByIds and observeLeadsByKeys both call getPagedLeadsByIdList, so the two return
     * the same query for the same list.
     */
    public LiveData<PagedList<LeadListT>> observeLeadsByIds(List<String> userIds) {
        return repository.getPagedLeadsByIdList(userIds);
    }

    public LiveData<PagedList<LorlaNoReportT>> observeFollowupsByAgent(String agentId, int count) {
        return repository.getPagedFollowupsByCount(agentId, count);
    }

    public LiveData<PagedList<LeadListT>> observeLeadsByKeys(List<String> keys) {
        return repository.getPagedLeadsByIdList(keys);
    }

    public LiveData<PagedList<LorlaNoReportT>> observeFollowupsByLead(String leadId) {
        return repository.getPagedFollowupsByLead(leadId);
    }

    public LiveData<PagedList<LeadReportT>> observeLeadReportsByPeriod(String query, String fromTime, String toTime) {
        return repository.getPagedReportsByKeys(query, fromTime, toTime);
    }

    public LiveData<PagedList<LeadReportT>> observeLeadReportsByTeam(String zoneId) {
        return repository.getPagedReportsByStages(zoneId);
    }

    /**
     * This and the ByZone, ByFilter, ByCategory and ByCriteriaB report queries take the same ten
     * strings in the same order but call five separate repository methods. The arguments are
     * positional, so two swapped strings still compile and silently filter the wrong field.
     */
    public LiveData<PagedList<LeadReportT>> observeLeadReportsByAllFilters(String query, String region, String zone, String serviceProvider,
                                                                            String agentId, String branchId, String channelId,
                                                                            String fromTime, String toTime, String fromYear) {
        return repository.getPagedReportsByTerms(query, region, zone, serviceProvider, agentId, branchId, channelId, fromTime, toTime, fromYear);
    }

    /**
     * The argument order here is (query, agentId), while observePagedLeadsByAgentSearch takes
     * (agentId, query), so each caller must follow its own method's signature.
     */
    public LiveData<PagedList<LeadListT>> observePagedLeadsBySearch(String query, String agentId) {
        return repository.getPagedLeadsByNames(query, agentId);
    }

    public LiveData<PagedList<LeadReportT>> observeLeadReportsByZone(String query, String region, String zone, String serviceProvider,
                                                                     String agentId, String branchId, String channelId,
                                                                     String fromTime, String toTime, String fromYear) {
        return repository.getPagedReportsByCodes(query, region, zone, serviceProvider, agentId, branchId, channelId, fromTime, toTime, fromYear);
    }

    public LiveData<PagedList<LeadListT>> observePagedLeadsByAgentSearch(String agentId, String query) {
        return repository.getPagedLeadsByPair(agentId, query);
    }

    public LiveData<PagedList<LeadReportT>> observeLeadReportsByFilter(String query, String region, String zone, String serviceProvider,
                                                                       String agentId, String branchId, String channelId,
                                                                       String fromTime, String toTime, String fromYear) {
        return repository.getPagedReportsByFields(query, region, zone, serviceProvider, agentId, branchId, channelId, fromTime, toTime, fromYear);
    }

    public LiveData<PagedList<LeadReportT>> observeLeadReportsByAgentPaged(String agentId) {
        return repository.getPagedReportsByValue(agentId);
    }

    public LiveData<PagedList<LeadReportT>> observeLeadReportsByCategory(String query, String region, String zone, String serviceProvider,
                                                                         String agentId, String branchId, String channelId,
                                                                         String fromTime, String toTime, String fromYear) {
        return repository.getPagedReportsByLevels(query, region, zone, serviceProvider, agentId, branchId, channelId, fromTime, toTime, fromYear);
    }

    public LiveData<PagedList<LeadReportT>> observeLeadReportsByBranch(String branchId) {
        return repository.getPagedReportsByGroup(branchId);
    }

    public LiveData<PagedList<LeadReportT>> observeLeadReportsByCriteriaB(String query, String region, String zone, String serviceProvider,
                                                                           String agentId, String branchId, String channelId,
                                                                           String fromTime, String toTime, String fromYear) {
        return repository.getPagedReportsByCriteria(query, region, zone, serviceProvider, agentId, branchId, channelId, fromTime, toTime, fromYear);
    }

    public LiveData<PagedList<LorlaNoReportT>> observeFollowupsByPage(String agentId, int type, int status, String startDate, String endDate) {
        return repository.getPagedFollowupsByRange(agentId, type, status, startDate, endDate);
    }

    /**
     * The four report queries that open with an int[] (TypeFilter, StatusFilter, ProductFilter,
     * RegionFilter) share one eleven-argument shape and call getPagedReportsByTypeList, ByTypes,
     * ByTypeSet and ByTypeMap in that order.
     */
    public LiveData<PagedList<LeadReportT>> observeLeadReportsByTypeFilter(int[] types, String query, String region, String zone,
                                                                           String serviceProvider, String agentId, String branchId,
                                                                           String channelId, String fromTime, String toTime, String fromYear) {
        return repository.getPagedReportsByTypeList(types, query, region, zone, serviceProvider, agentId, branchId, channelId, fromTime, toTime, fromYear);
    }

    /**
     * The limit goes to the repository as is; a zero or negative value is not caught here.
     */
    public LiveData<PagedList<LorlaNoReportT>> observeFollowupsByStatus(String status, int limit) {
        return repository.getPagedFollowupsByLimit(status, limit);
    }

    public LiveData<PagedList<LeadReportT>> observeLeadReportsByStatusFilter(int[] typeIds, String query, String region, String zone,
                                                                             String serviceProvider, String agentId, String branchId,
                                                                             String channelId, String fromTime, String toTime, String fromYear) {
        return repository.getPagedReportsByTypes(typeIds, query, region, zone, serviceProvider, agentId, branchId, channelId, fromTime, toTime, fromYear);
    }

    public LiveData<PagedList<LorlaNoReportT>> observeFollowupsByType(String type, int limit) {
        return repository.getPagedFollowups(type, limit);
    }

    public LiveData<PagedList<LeadReportT>> observeLeadReportsByProductFilter(int[] typeIds, String query, String region, String zone,
                                                                              String serviceProvider, String agentId, String branchId,
                                                                              String channelId, String fromTime, String toTime, String fromYear) {
        return repository.getPagedReportsByTypeSet(typeIds, query, region, zone, serviceProvider, agentId, branchId, channelId, fromTime, toTime, fromYear);
    }

    public void saveFollowups(List<LorlaNoReportT> leadReportTList) {
        repository.saveFollowupReports(leadReportTList);
    }

    public LiveData<PagedList<LeadReportT>> observeLeadReportsByRegionFilter(int[] typeIds, String query, String region, String zone,
                                                                             String serviceProvider, String agentId, String branchId,
                                                                             String channelId, String fromTime, String toTime, String fromYear) {
        return repository.getPagedReportsByTypeMap(typeIds, query, region, zone, serviceProvider, agentId, branchId, channelId, fromTime, toTime, fromYear);
    }

    public void saveLeads(List<LeadListT> leadListTS) {
        repository.saveLeads(leadListTS);
    }

    /**
     * The five search texts are forwarded separately, so callers must supply each.
     */
    public LiveData<PagedList<LeadReportT>> observeLeadReportsByDateFilter(String text, String text1, String text2, String text3, String text4) {
        // The five texts keep their order on the way through, so their meaning is whatever
        // getPagedReportsByFilterSet gives its matching parameters.
        return repository.getPagedReportsByFilterSet(text, text1, text2, text3, text4);
    }

    public void saveReports(List<LeadReportT> leadReportTList) {
        repository.saveReports(leadReportTList);
    }

    public LiveData<List<LeadListT>> observeLeadsByAgentList(String agentId) {
        return repository.getLeadsByKeyword(agentId);
    }

    public void saveLead(LeadListT leadListT) {
        repository.saveLead(leadListT);
    }

    public LiveData<PagedList<LeadReportT>> observeLeadReportsByOwnerRange(String userId, String text, String text1, String text2) {
        return repository.getPagedReportsByOwnerRange(userId, text, text1, text2);
    }

    public void saveFollowup(LorlaNoReportT followupReportT) {
        repository.saveFollowupReport(followupReportT);
    }

    public LiveData<PagedList<LeadReportT>> observeLeadReportsByOwnerPaged(String receiverName) {
        return repository.getPagedReportsByOwnerName(receiverName);
    }

    public void deleteLeadsByAgent(String agentId) {
        repository.deleteReportById(agentId);
    }

    public LiveData<PagedList<LeadReportT>> observeLeadReportsByCriteria(String userId, String text, String text1, String text2) {
        return repository.getPagedReportsByCodeRange(userId, text, text1, text2);
    }

    /**
     * The lead is passed to removeLead, and nothing in this method records that it was synced.
     */
    public void markLeadSynced(LeadListT acceptedLead) {
        repository.removeLead(acceptedLead);
    }

    public LiveData<PagedList<LeadReportT>> observePagedLeadReports(String userId) {
        return repository.getPagedReportsByName(userId);
    }

    /**
     * Calls sendLeadToServer and returns nothing, so a caller cannot learn from this method
     * whether the update succeeded.
     */
    public void updateLeadStatus(LeadListT lead) {
        repository.sendLeadToServer(lead);
    }

    /**
     * The Date arrives as LiveData, so callers must observe it to read a value, and the type code
     * is not checked here.
     */
    public LiveData<Date> observeLeadDate(String key, int type) {
        return repository.getReportDates(key, type);
    }

    public LiveData<Date> observeLeadUpdateDate(String key) {
        return repository.getReportDate(key);
    }

    /**
     * Returns a list from getLeadsByCode, while observeLeadById returns one lead from
     * getLeadByCode; in the same way observeLeadByKey calls getLeadById and observeLead calls
     * getLeadByKey.
     */
    public LiveData<List<LeadListT>> observeLeadsByKey(String user) {
        return repository.getLeadsByCode(user);
    }

    public LiveData<LeadListT> observeLeadByKey(String leadId) {
        return repository.getLeadById(leadId);
    }
}
