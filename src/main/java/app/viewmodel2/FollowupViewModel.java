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
 * Exposes follow-up queries and writes from FollowupRepository, one method per repository call,
 * with arguments passed through unchanged in the same order. The view model holds no state of its
 * own apart from the repository reference.
 */
public class FollowupViewModel extends AndroidViewModel {
    /**
     * Public and non-final, so callers may read or replace it. It is null when the constructor's
     * repository creation threw.
     */
    public FollowupRepository followupRepository;

    /**
     * Creates the repository once for the life of this view model, using the application context
     * that AndroidViewModel keeps.
     */
    public FollowupViewModel(@NonNull Application application) {
        super(application);
        // Any exception from repository creation fails the view model's construction with that
        // cause, rather than leaving the field null for every method below.
        try {
            followupRepository = new FollowupRepository(application);
        } catch (Exception e) {
            throw new IllegalStateException("FollowupRepository could not be created", e);
        }
    }

    /**
     * Returns the repository's LiveData of a PagedList. Observers get pages as the repository's
     * paging source supplies them, not a single complete list.
     */
    public LiveData<PagedList<FollowupListT>> loadFollowupPage(String param1, int param2) {
        return followupRepository.getPagedFollowupsByKey(param1, param2);
    }

    public LiveData<PagedList<FollowupListT>> loadFollowupPageRange(String param1, int param2, int param3) {
        return followupRepository.getPagedFollowupsBySpan(param1, param2, param3);
    }

    /**
     * Returns LiveData holding a whole List rather than pages, so each emission carries every
     * matching row at once.
     */
    public LiveData<List<FollowupListT>> loadFollowupList(String param1, int param2, int param3, int param4, int param5) {
        return followupRepository.getFollowupsWithRange(param1, param2, param3, param4, param5);
    }

    /**
     * The List argument is handed over as is. Whether an empty or null list matches nothing,
     * everything or throws is decided by the repository.
     */
    public LiveData<List<FollowupListT>> loadFollowupListByIds(int param1, String param2, List<String> param3) {
        return followupRepository.getFollowupsByList(param1, param2, param3);
    }

    public LiveData<List<FollowupListT>> loadFollowupListByTags(int param1, String param2, List<String> param3) {
        return followupRepository.getFollowupsByCodes(param1, param2, param3);
    }

    public LiveData<PagedList<FollowupListT>> loadFollowupPageByKey(String param1, int param2, String param3) {
        return followupRepository.getPagedFollowupsByName(param1, param2, param3);
    }

    public LiveData<List<FollowupListT>> loadFollowupListByOwner(String param1, String param2, int param3) {
        return followupRepository.getFollowupsByStatus(param1, param2, param3);
    }

    /**
     * Returns a plain List instead of LiveData, so the caller waits for the repository to finish.
     * What thread that is allowed on depends on the repository's own checks.
     */
    public List<FollowupListT> queryFollowups(String param1, int param2, int param3, int param4, int param5, int param6) {
        return followupRepository.queryFollowupsSync(param1, param2, param3, param4, param5, param6);
    }

    public LiveData<PagedList<FollowupListT>> loadFollowupPageFiltered(int param1, String param2, List<String> param3, String param4, String param5) {
        return followupRepository.getPagedFollowupsByCriteria(param1, param2, param3, param4, param5);
    }

    /**
     * Emits a single row, or whatever the repository emits when nothing matches. There is no null
     * handling here.
     */
    public LiveData<FollowupListT> observeFollowup(String param1, int param2, String param3, String param4) {
        return followupRepository.getFollowupByKey(param1, param2, param3, param4);
    }

    public LiveData<PagedList<FollowupListT>> loadFollowupPageSorted(int param1, int param2, int param3, String param4, String param5, String param6) {
        return followupRepository.getPagedFollowupsByFilters(param1, param2, param3, param4, param5, param6);
    }

    public List<FollowupListT> queryFollowupsSorted(String param1, String param2, int param3, int param4, int param5, int param6, int param7, int param8) {
        return followupRepository.queryFollowupsByFilters(param1, param2, param3, param4, param5, param6, param7, param8);
    }

    public LiveData<FollowupListT> observeFollowupByKey(String param1, String param2, int param3, String param4) {
        return followupRepository.getFollowupByCode(param1, param2, param3, param4);
    }

    public LiveData<PagedList<FollowupListT>> loadFollowupPageWindow(String param1, int param2, int param3, String param4, String param5) {
        return followupRepository.getPagedFollowupsByRange(param1, param2, param3, param4, param5);
    }

    /**
     * Emits a Date taken from the repository, not a follow-up row.
     */
    public LiveData<Date> observeFollowupDate(String param1, int param2) {
        return followupRepository.getFollowupDateByKey(param1, param2);
    }

    public LiveData<Date> observeFollowupDateByKey(String param1, String param2, int param3) {
        return followupRepository.getFollowupDateByCode(param1, param2, param3);
    }

    public LiveData<FollowupListT> observeFollowupByPair(String param1, String param2) {
        return followupRepository.getFollowupByRefAndUser(param1, param2);
    }

    public LiveData<FollowupListT> observeFollowupByTriple(String param1, String param2, int param3) {
        return followupRepository.getFollowupByTriple(param1, param2, param3);
    }

    public LiveData<PagedList<FollowupListT>> loadFollowupPageByLabel(String param1, int param2) {
        return followupRepository.getPagedFollowupsByCount(param1, param2);
    }

    public LiveData<PagedList<FollowupListT>> loadFollowupPageByStatus(String param1, int param2) {
        return followupRepository.getPagedFollowupsByOrder(param1, param2);
    }

    /**
     * Write methods return nothing, so callers get no result or failure signal from this layer.
     * Each call goes to the repository method named in its body, which is not always the one the
     * view model name suggests.
     */
    public void saveFollowups(List<FollowupListT> param1) {
        followupRepository.insertFollowups(param1);
    }

    public void saveFollowup(FollowupListT param1) {
        followupRepository.sendFollowup(param1);
    }

    public void updateFollowup(FollowupListT param1) {
        followupRepository.saveFollowup(param1);
    }

    /**
     * The name says delete, but the body calls updateFollowupRemote.
     */
    public void deleteFollowup(FollowupListT param1) {
        followupRepository.updateFollowupRemote(param1);
    }

    /**
     * The name says remove, but the body calls updateFollowup.
     */
    public void removeFollowup(FollowupListT param1) {
        followupRepository.updateFollowup(param1);
    }

    public LiveData<List<FollowupListT>> observeFollowupList(String param1, int param2) {
        return followupRepository.getFollowupsByKey(param1, param2);
    }

    /**
     * The name says insert, but the body calls deleteFollowupRemote.
     */
    public void insertFollowup(FollowupListT param1) {
        followupRepository.deleteFollowupRemote(param1);
    }

    public void deleteFollowupsByKey(String param1) {
        followupRepository.deleteFollowupsByKey(param1);
    }

    /**
     * The name says replace, but the body calls deleteFollowup.
     */
    public void replaceFollowup(FollowupListT param1) {
        followupRepository.deleteFollowup(param1);
    }

    /**
     * Calls the repository's delete-all; any limit on which rows are affected lies in the
     * repository.
     */
    public void clearFollowups() {
        followupRepository.deleteAllFollowups();
    }

    public LiveData<List<FollowupListT>> observeFollowupsByName(String param1) {
        return followupRepository.getFollowupsByName(param1);
    }

    /**
     * Same passthrough shape as queryFollowups, with one more int argument; the order must match
     * the repository signature.
     */
    public List<FollowupListT> queryFollowupsWindow(String param1, int param2, int param3, int param4, int param5, int param6, int param7) {
        return followupRepository.getFollowupsByRange(param1, param2, param3, param4, param5, param6, param7);
    }

    /**
     * Eight positional arguments (one String, seven ints). Swapping two ints still compiles, so
     * keep the order aligned with queryFollowupsWithFilters.
     */
    public List<FollowupListT> queryFollowupsFull(String param1, int param2, int param3, int param4, int param5, int param6, int param7, int param8) {
        return followupRepository.queryFollowupsWithFilters(param1, param2, param3, param4, param5, param6, param7, param8);
    }

    public List<FollowupListT> queryFollowupsLimited(String param1, int param2) {
        return followupRepository.queryFollowupsByCount(param1, param2);
    }

    public LiveData<PagedList<FollowupListT>> loadFollowupPageByIds(int param1, String param2, List<String> param3) {
        return followupRepository.getPagedFollowupsByIds(param1, param2, param3);
    }

    public LiveData<FollowupListT> observeFollowupById(int param1, String param2, String param3) {
        return followupRepository.getFollowupByIds(param1, param2, param3);
    }

    public LiveData<PagedList<FollowupListT>> loadFollowupPageByIdAndKey(int param1, String param2, String param3, String param4) {
        return followupRepository.getPagedFollowupsByFields(param1, param2, param3, param4);
    }

    public LiveData<Date> observeFollowupDateByIndex(String param1, int param2) {
        return followupRepository.getFollowupDatesByKey(param1, param2);
    }

    /**
     * Despite the name, this returns follow-up rows from queryFollowupsByKey, not dates.
     */
    public List<FollowupListT> queryFollowupDates(String param1, int param2) {
        return followupRepository.queryFollowupsByKey(param1, param2);
    }

    public LiveData<PagedList<FollowupListT>> loadFollowupPageByCode(int param1, String param2, String param3) {
        return followupRepository.getPagedFollowupsByPair(param1, param2, param3);
    }

    public LiveData<PagedList<FollowupListT>> loadFollowupPageFiltered2(String param1, int param2, String param3, String param4, String param5) {
        return followupRepository.getPagedFollowupsByMany(param1, param2, param3, param4, param5);
    }

    public LiveData<FollowupListT> observeFollowupByFilter(String param1, String param2, String param3, int param4) {
        return followupRepository.getFollowupByFields(param1, param2, param3, param4);
    }

    public LiveData<Date> observeFollowupDateRange(String param1, int param2) {
        return followupRepository.getFollowupDatesByCount(param1, param2);
    }

    public LiveData<FollowupListT> observeFollowupLatest(String param1) {
        return followupRepository.getFollowupById(param1);
    }

    public LiveData<List<FollowupListT>> observeFollowupListByFilter(String param1, String param2, String param3, int param4) {
        return followupRepository.getFollowupsByFields(param1, param2, param3, param4);
    }

    public LiveData<FollowupListT> observeFollowupByKeyOnly(String param1) {
        return followupRepository.getFollowupByName(param1);
    }

    public LiveData<PagedList<FollowupListT>> loadFollowupPageByOwner(String param1, int param2) {
        return followupRepository.getPagedFollowupsByStatus(param1, param2);
    }

    public LiveData<Date> observeFollowupDateByOwner(String param1, int param2) {
        return followupRepository.getFollowupDatesByStatus(param1, param2);
    }

    public LiveData<PagedList<FollowupListT>> loadFollowupPageByName(String param1) {
        return followupRepository.getPagedFollowupsById(param1);
    }

    public LiveData<PagedList<FollowupListT>> loadFollowupPageWindowFiltered(String param1, int param2, int param3, String param4, String param5, String param6) {
        return followupRepository.getPagedFollowupsByAll(param1, param2, param3, param4, param5, param6);
    }

    public LiveData<PagedList<FollowupListT>> loadFollowupPageWindowSorted(String param1, int param2, int param3, int param4, int param5) {
        return followupRepository.getPagedFollowupsWithRange(param1, param2, param3, param4, param5);
    }
}
