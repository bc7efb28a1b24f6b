package app.reports;

/**
 * One row of the activity timeline: a task report, ticket report or follow-up reduced to the
 * fields the timeline shows. The date (yyyy-MM-dd) and time (HH:mm) are kept as text; the natural
 * order is by date and then time, so a sorted list keeps each date's rows together.
 */
public class ReportItem implements Comparable<ReportItem> {
    private int itemType;
    private String refId;
    private String title;
    private String description;
    private String note;
    private String date;
    private String time;
    private String stageId;
    private String assetUserId;
    private int followupType;
    private long startDate;
    private long endDate;
    private String estHours;
    private String createdBy;
    private long createdDate;

    public int getEntityType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getDateKey() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTimeText() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public void setAssetUserId(String assetUserId) {
        this.assetUserId = assetUserId;
    }

    public int getActivityType() {
        return followupType;
    }

    public void setFollowupType(int followupType) {
        this.followupType = followupType;
    }

    public long getStartMillis() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndMillis() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getEstimatedHours() {
        return estHours;
    }

    public void setEstHours(String estHours) {
        this.estHours = estHours;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public int compareTo(ReportItem other) {
        int byDate = text(date).compareTo(text(other.date));
        if (byDate != 0) {
            return byDate;
        }
        int byTime = text(time).compareTo(text(other.time));
        return byTime != 0 ? byTime : Long.compare(createdDate, other.createdDate);
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
