/*
 * Exposes follow-up records to UI code by forwarding each call, with its arguments unchanged, to
 * one FollowupRepository created in the constructor. Reads come back in three shapes: LiveData of
 * a single record, list or Date; LiveData of a PagedList for paged lists; and plain Lists returned
 * directly from the call. Write methods return nothing and hand the record, list or key straight
 * to the repository. No method checks its arguments or adds logic, so every filter, ordering and
 * threading rule lives in the repository.
 */
package app.viewmodel2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import java.util.Date;
import java.util.List;

import app.followup.repository.FollowupRepository;
import taskmanager.roomdb.tables.FollowupListT;

/**
 * Extends AndroidViewModel so the framework's Application-taking ViewModel factory can build it,
 * and the instance then lives for its owner's ViewModel scope rather than one screen instance.
 */
public class FollowupViewModel extends AndroidViewModel {
    /**
     * Public and not final, so outside code can call repository methods directly or replace it,
     * and every method below then uses the replacement.
     */
    public FollowupRepository followupRepository;

    /**
     * The same Application goes to the superclass and to the repository, so the repository is
     * built from the application context rather than from an Activity.
     */
    public FollowupViewModel(@NonNull Application application) {
        super(application);
        // Any exception from repository creation fails the view model's construction with that
        // cause, rather than leaving the field null for every method below.
        try {
            followupRepository = new FollowupRepository(application);
        } catch (Exception e) {
            // Only Exception subclasses are wrapped; an Error thrown while creating the repository
            // propagates unwrapped.
            throw new IllegalStateException("FollowupRepository could not be created", e);
        }
    }

    /**
     * Returns the repository's paged LiveData as is; callers observe it with a lifecycle owner.
     * Calling again may yield a different LiveData, so a screen should keep the returned object
     * rather than re-request it on each observe.
     */
    public LiveData<PagedList<FollowupListT>> loadFollowupPage(String refId, int appType) {
        return followupRepository.getPagedFollowupsByKey(refId, appType);
    }

    /**
     * appType1 and appType2 are forwarded as two separate ints in this order; how they bound or
     * select records is decided by the repository query.
     */
    public LiveData<PagedList<FollowupListT>> loadFollowupPageRange(String refId, int appType1, int appType2) {
        return followupRepository.getPagedFollowupsBySpan(refId, appType1, appType2);
    }

    /**
     * userId plus four int filters are forwarded in the same order. Swapping two ints at a call
     * site still compiles, so argument order must be kept by hand here and in the other many-int
     * methods.
     */
    public LiveData<List<FollowupListT>> loadFollowupList(String userId, int appType2, int appType3, int appType4, int appType5) {
        return followupRepository.getFollowupsWithRange(userId, appType2, appType3, appType4, appType5);
    }

    /**
     * date is a String passed through unparsed, so its expected format is whatever the repository
     * compares it with. The userIds list is the caller's own object, handed on as the same
     * reference.
     */
    public LiveData<List<FollowupListT>> loadFollowupListByIds(int appType, String date, List<String> userIds) {
        return followupRepository.getFollowupsByList(appType, date, userIds);
    }

    /**
     * Same parameters as loadFollowupListByIds but a different repository method,
     * getFollowupsByCodes, so the two can return different rows for identical input.
     */
    public LiveData<List<FollowupListT>> loadFollowupListByTags(int appType, String date, List<String> userIds) {
        return followupRepository.getFollowupsByCodes(appType, date, userIds);
    }

    public LiveData<PagedList<FollowupListT>> loadFollowupPageByKey(String refId, int appType, String userId) {
        return followupRepository.getPagedFollowupsByName(refId, appType, userId);
    }

    public LiveData<List<FollowupListT>> loadFollowupListByOwner(String refId, String followupId, int appType) {
        return followupRepository.getFollowupsByStatus(refId, followupId, appType);
    }

    /**
     * Returns a plain List instead of LiveData: the caller gets one snapshot with no later
     * updates, and any work the repository does for it runs before this call returns, on the
     * caller's thread.
     */
    public List<FollowupListT> queryFollowups(String userId, int appType2, int appType3, int appType4, int appType5, int appType6) {
        return followupRepository.queryFollowupsSync(userId, appType2, appType3, appType4, appType5, appType6);
    }

    /**
     * Adds dialUserName and number as two more string filters to the appType, date and userIds
     * trio used above.
     */
    public LiveData<PagedList<FollowupListT>> loadFollowupPageFiltered(int appType, String date, List<String> userIds, String dialUserName, String number) {
        return followupRepository.getPagedFollowupsByCriteria(appType, date, userIds, dialUserName, number);
    }

    /**
     * Four keys pick a single record; the String followupType sits between the int and userId, so
     * mixing it up with the last String argument still compiles.
     */
    public LiveData<FollowupListT> observeFollowup(String refId, int appType, String followupType, String userId) {
        return followupRepository.getFollowupByKey(refId, appType, followupType, userId);
    }

    public LiveData<PagedList<FollowupListT>> loadFollowupPageSorted(int appType1, int appType2, int appType3, String followupType1, String followupType2, String taskDate) {
        return followupRepository.getPagedFollowupsByFilters(appType1, appType2, appType3, followupType1, followupType2, taskDate);
    }

    /**
     * Eight arguments, with the date string first and then userId and six ints, go to
     * queryFollowupsByFilters in this order; like queryFollowups the result is a snapshot returned
     * directly.
     */
    public List<FollowupListT> queryFollowupsSorted(String date, String userId, int appType2, int appType3, int appType4, int appType5, int appType6, int appType7) {
        return followupRepository.queryFollowupsByFilters(date, userId, appType2, appType3, appType4, appType5, appType6, appType7);
    }

    public LiveData<FollowupListT> observeFollowupByKey(String refId, String dialUserName, int appType, String date) {
        return followupRepository.getFollowupByCode(refId, dialUserName, appType, date);
    }

    public LiveData<PagedList<FollowupListT>> loadFollowupPageWindow(String userId, int appType, int appType1, String followupType1, String followupType2) {
        return followupRepository.getPagedFollowupsByRange(userId, appType, appType1, followupType1, followupType2);
    }

    /**
     * Emits a Date rather than a record, taken from the repository's getFollowupDateByKey for this
     * user and appType.
     */
    public LiveData<Date> observeFollowupDate(String userId, int appType) {
        return followupRepository.getFollowupDateByKey(userId, appType);
    }

    public LiveData<Date> observeFollowupDateByKey(String refId, String dialUserName, int appType) {
        return followupRepository.getFollowupDateByCode(refId, dialUserName, appType);
    }

    public LiveData<FollowupListT> observeFollowupByPair(String refId, String userId) {
        return followupRepository.getFollowupByRefAndUser(refId, userId);
    }

    public LiveData<FollowupListT> observeFollowupByTriple(String refId, String dialUserName, int appType) {
        return followupRepository.getFollowupByTriple(refId, dialUserName, appType);
    }

    public LiveData<PagedList<FollowupListT>> loadFollowupPageByLabel(String refId, int appType) {
        return followupRepository.getPagedFollowupsByCount(refId, appType);
    }

    public LiveData<PagedList<FollowupListT>> loadFollowupPageByStatus(String refId, int appType) {
        return followupRepository.getPagedFollowupsByOrder(refId, appType);
    }

    /**
     * Hands the whole list to insertFollowups in one call. Nothing is returned, so callers learn
     * of the write only through LiveData they observe, or through an exception that propagates
     * from the repository.
     */
    public void saveFollowups(List<FollowupListT> followups) {
        followupRepository.insertFollowups(followups);
    }

    /**
     * Forwards to the repository's sendFollowup. Method names on the two sides often differ in
     * this class, so the repository method called, not this method's name, decides the effect.
     */
    public void saveFollowup(FollowupListT followup) {
        followupRepository.sendFollowup(followup);
    }

    /**
     * Reaches the repository's saveFollowup.
     */
    public void updateFollowup(FollowupListT followup) {
        followupRepository.saveFollowup(followup);
    }

    /**
     * Reaches updateFollowupRemote in the repository; the effect is that method's.
     */
    public void deleteFollowup(FollowupListT followup) {
        followupRepository.updateFollowupRemote(followup);
    }

    /**
     * Reaches the repository's updateFollowup.
     */
    public void removeFollowup(FollowupListT followup) {
        followupRepository.updateFollowup(followup);
    }

    public LiveData<List<FollowupListT>> observeFollowupList(String refId, int appType) {
        return followupRepository.getFollowupsByKey(refId, appType);
    }

    /**
     * Reaches deleteFollowupRemote in the repository; the effect is that method's.
     */
    public void insertFollowup(FollowupListT followup) {
        followupRepository.deleteFollowupRemote(followup);
    }

    /**
     * The only write that takes a key instead of a record; followupId passes through unchecked.
     */
    public void deleteFollowupsByKey(String followupId) {
        followupRepository.deleteFollowupsByKey(followupId);
    }

    /**
     * Reaches the repository's deleteFollowup.
     */
    public void replaceFollowup(FollowupListT followup) {
        followupRepository.deleteFollowup(followup);
    }

    /**
     * Takes no arguments, so which records go is decided by deleteAllFollowups.
     */
    public void clearFollowups() {
        followupRepository.deleteAllFollowups();
    }

    public LiveData<List<FollowupListT>> observeFollowupsByName(String refId) {
        return followupRepository.getFollowupsByName(refId);
    }

    /**
     * Seven arguments go to getFollowupsByRange; despite the get prefix on that side, the result
     * is a plain List returned directly.
     */
    public List<FollowupListT> queryFollowupsWindow(String userId, int appType2, int appType3, int appType4, int appType5, int appType6, int appType7) {
        return followupRepository.getFollowupsByRange(userId, appType2, appType3, appType4, appType5, appType6, appType7);
    }

    public List<FollowupListT> queryFollowupsFull(String userId, int appType2, int appType3, int appType4, int appType5, int appType6, int appType7, int appType8) {
        return followupRepository.queryFollowupsWithFilters(userId, appType2, appType3, appType4, appType5, appType6, appType7, appType8);
    }

    /**
     * Returns a snapshot List, like the other query methods, for one id and appType.
     */
    public List<FollowupListT> queryFollowupsLimited(String dailerId, int appType) {
        return followupRepository.queryFollowupsByCount(dailerId, appType);
    }

    public LiveData<PagedList<FollowupListT>> loadFollowupPageByIds(int appType, String date, List<String> userIds) {
        return followupRepository.getPagedFollowupsByIds(appType, date, userIds);
    }

    public LiveData<FollowupListT> observeFollowupById(int appType, String date, String userId) {
        return followupRepository.getFollowupByIds(appType, date, userId);
    }

    public LiveData<PagedList<FollowupListT>> loadFollowupPageByIdAndKey(int appType, String followupType1, String followupType2, String followupType3) {
        return followupRepository.getPagedFollowupsByFields(appType, followupType1, followupType2, followupType3);
    }

    public LiveData<Date> observeFollowupDateByIndex(String refId, int appType) {
        return followupRepository.getFollowupDatesByKey(refId, appType);
    }

    /**
     * Returns FollowupListT records, not Dates, directly from queryFollowupsByKey.
     */
    public List<FollowupListT> queryFollowupDates(String refId, int appType) {
        return followupRepository.queryFollowupsByKey(refId, appType);
    }

    public LiveData<PagedList<FollowupListT>> loadFollowupPageByCode(int appType, String followupType1, String followupType2) {
        return followupRepository.getPagedFollowupsByPair(appType, followupType1, followupType2);
    }

    public LiveData<PagedList<FollowupListT>> loadFollowupPageFiltered2(String taskDate, int appType, String followupType1, String followupType2, String followupType3) {
        return followupRepository.getPagedFollowupsByMany(taskDate, appType, followupType1, followupType2, followupType3);
    }

    public LiveData<FollowupListT> observeFollowupByFilter(String refId, String dialUserName, String dailerId, int appType) {
        return followupRepository.getFollowupByFields(refId, dialUserName, dailerId, appType);
    }

    /**
     * Emits a Date from getFollowupDatesByCount for this id and appType.
     */
    public LiveData<Date> observeFollowupDateRange(String dailerId, int appType) {
        return followupRepository.getFollowupDatesByCount(dailerId, appType);
    }

    public LiveData<FollowupListT> observeFollowupLatest(String followupId) {
        return followupRepository.getFollowupById(followupId);
    }

    public LiveData<List<FollowupListT>> observeFollowupListByFilter(String refId, String followupType, String followupType2, int appType) {
        return followupRepository.getFollowupsByFields(refId, followupType, followupType2, appType);
    }

    public LiveData<FollowupListT> observeFollowupByKeyOnly(String followupId) {
        return followupRepository.getFollowupByName(followupId);
    }

    public LiveData<PagedList<FollowupListT>> loadFollowupPageByOwner(String refId, int appType) {
        return followupRepository.getPagedFollowupsByStatus(refId, appType);
    }

    public LiveData<Date> observeFollowupDateByOwner(String refId, int appType) {
        return followupRepository.getFollowupDatesByStatus(refId, appType);
    }

    /**
     * Only refId is passed; no appType filter is added at this layer.
     */
    public LiveData<PagedList<FollowupListT>> loadFollowupPageByName(String refId) {
        return followupRepository.getPagedFollowupsById(refId);
    }

    public LiveData<PagedList<FollowupListT>> loadFollowupPageWindowFiltered(String taskDate, int appType, int appType1, String followupType1, String followupType2, String followupType3) {
        return followupRepository.getPagedFollowupsByAll(taskDate, appType, appType1, followupType1, followupType2, followupType3);
    }

    /**
     * Like every paged loader here, it returns the repository's LiveData<PagedList> without
     * setting page size or any paging option itself.
     */
    public LiveData<PagedList<FollowupListT>> loadFollowupPageWindowSorted(String refId, int appType1, int appType2, int appType3, int appType4) {
        return followupRepository.getPagedFollowupsWithRange(refId, appType1, appType2, appType3, appType4);
    }
}
