/*
 * Builds one UIStatsT record per visit. startRecord creates it with an id from owner, user and
 * current epoch millis, the entry time, the current page and the date tag. stopRecord then fills
 * in the exit time and duration and stores the record in ui_stats, where UIStatsLogIntentService
 * picks it up.
 */
package app.stats;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import jalvilia.roomdb.tables.UIStatsT;

import app.jalvilia.store.UiStatsRepository;

import app.util.DateHelper;

public class PageTracker {

    private String tag;

    private String page = "";
    private final String ownerId;
    private final String userId;
    private UIStatsT currentStats;
    private final String dateTag;
    private final UiStatsRepository repository;

    public PageTracker(Context context, String ownerId, String user) {
        this.ownerId = ownerId;
        this.userId = user;

        repository = new UiStatsRepository(context);
        // Formatted once at construction, so a tracker still in use after midnight keeps tagging
        // records with its creation day.
        this.dateTag = DateHelper.getInstance(context).formatCurrentDate("yyyy-MM-dd");
    }

    public PageTracker(FragmentActivity activity, String ownerId, String userId) {
        this.ownerId = ownerId;
        this.userId = userId;

        repository = new UiStatsRepository(activity);
        this.dateTag = DateHelper.getInstance(activity).formatCurrentDate("yyyy-MM-dd");
    }


    public void startRecord() {
        currentStats = new UIStatsT(ownerId + "_" + userId + "_" + System.currentTimeMillis(),
                System.currentTimeMillis(), page, userId, ownerId, tag + "");
        currentStats.setTagDate(dateTag);
    }

    /**
     * Does nothing before the first startRecord. For example, entry at 10,000 ms and stop at
     * 13,500 ms give differTime 3,500. A second call overwrites both values.
     */
    public void stopRecord() {
        if (currentStats != null) {
            long current = System.currentTimeMillis();
            long differTime = current - currentStats.getDateTimeIn();
            currentStats.setDateTimeOut(current);
            currentStats.setDifferTime(differTime);
            repository.insert(currentStats);
        }

    }

    public void setPage(String page) {
        this.page = page;
    }
}
