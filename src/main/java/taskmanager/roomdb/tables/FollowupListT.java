package taskmanager.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

/**
 * One follow-up, call, meeting or visit (table followup_list), keyed by followupId. Also the
 * document shape of the follow-up collections in Firestore.
 */
@Entity(tableName = "followup_list")
public class FollowupListT {

    // Read and written as a field by FollowupListDaoImpl, hence public.
    public String mDate;
    private int _id;
    @PrimaryKey
    @NonNull
    private String followupId;
    private String parentId;
    private String fbFollowUpRefId;
    private int appType;
    private String refId;
    private String campaignId;
    private int isSync;
    private int tokBoxConf;
    private int bigBlueConf;
    private int scheduleType;
    private String assetUserId;
    private String userId;
    private String ownerId;
    private String remarks;
    private String followupType;
    private String stageId;
    private String modifiedBy;
    private String modifiedName;
    private String categoryId;
    private String subcategoryId;
    private String entryNote;
    private String nfcId;
    private String remoteFile;
    private String localFile;
    private String fileName;
    private String duration;
    private String callStartDate;
    private String callEndDate;
    private long lastUpdateTime;
    private long diffTime;
    private long startDate;
    private long endDate;
    private String dailerId;
    private String dailerName;
    private String dialUserName;
    @TypeConverters(StringListConverter.class)
    private List<String> dialerUsers;
    @TypeConverters(StringListConverter.class)
    private List<String> workFBIds;
    @TypeConverters(StringListConverter.class)
    private List<String> workFBData;
    @TypeConverters(StringListConverter.class)
    private List<String> users;
    // Stored as sortable text through DateConverters; Firestore fills it with the write time.
    @ServerTimestamp
    @TypeConverters(DateConverters.class)
    private Date serverLatestTime;
    private int pcvcStatus;
    private int merStatus;
    private int fileType;
    private String remiderTime;
    private String dueDate;
    private String stageMoved;
    // 1 while the follow-up is live (as LorlaNoReportT has it); deletions write 0.
    private int followupStatus = 1;
    private String isComp;
    private String followupSubType;
    private String subDispositionId;
    private String lat;
    private String lang;
    private String assetHirec;
    private String estHours;
    private String mobileNumber;
    private String alternateNumber;
    private String desc;
    private int complete;
    private int meetingType;
    @TypeConverters(StringListConverter.class)
    private List<String> taskDate;
    private boolean isSelected;
    private String provider;
    private String accuracy;
    private String agentReportId;

    public String getMDate() {
        return mDate;
    }

    public void setMDate(String mDate) {
        this.mDate = mDate;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    @NonNull
    public String getFollowupId() {
        return followupId;
    }

    public void setFollowupId(@NonNull String followupId) {
        this.followupId = followupId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getFbFollowUpRefId() {
        return fbFollowUpRefId;
    }

    public void setFbFollowUpRefId(String fbFollowUpRefId) {
        this.fbFollowUpRefId = fbFollowUpRefId;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public int getIsSync() {
        return isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    public int getTokBoxConf() {
        return tokBoxConf;
    }

    public void setTokBoxConf(int tokBoxConf) {
        this.tokBoxConf = tokBoxConf;
    }

    public int getBigBlueConf() {
        return bigBlueConf;
    }

    public void setBigBlueConf(int bigBlueConf) {
        this.bigBlueConf = bigBlueConf;
    }

    public int getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(int scheduleType) {
        this.scheduleType = scheduleType;
    }

    public String getAssetUserId() {
        return assetUserId;
    }

    public void setAssetUserId(String assetUserId) {
        this.assetUserId = assetUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getFollowupType() {
        return followupType;
    }

    public void setFollowupType(String followupType) {
        this.followupType = followupType;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getModifiedName() {
        return modifiedName;
    }

    public void setModifiedName(String modifiedName) {
        this.modifiedName = modifiedName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getSubcategoryId() {
        return subcategoryId;
    }

    public void setSubcategoryId(String subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public String getEntryNote() {
        return entryNote;
    }

    public void setEntryNote(String entryNote) {
        this.entryNote = entryNote;
    }

    public String getNfcId() {
        return nfcId;
    }

    public void setNfcId(String nfcId) {
        this.nfcId = nfcId;
    }

    public String getRemoteFile() {
        return remoteFile;
    }

    public void setRemoteFile(String remoteFile) {
        this.remoteFile = remoteFile;
    }

    public String getLocalFile() {
        return localFile;
    }

    public void setLocalFile(String localFile) {
        this.localFile = localFile;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCallStartDate() {
        return callStartDate;
    }

    public void setCallStartDate(String callStartDate) {
        this.callStartDate = callStartDate;
    }

    public String getCallEndDate() {
        return callEndDate;
    }

    public void setCallEndDate(String callEndDate) {
        this.callEndDate = callEndDate;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public long getDiffTime() {
        return diffTime;
    }

    public void setDiffTime(long diffTime) {
        this.diffTime = diffTime;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getDailerId() {
        return dailerId;
    }

    public void setDailerId(String dailerId) {
        this.dailerId = dailerId;
    }

    public String getDailerName() {
        return dailerName;
    }

    public void setDailerName(String dailerName) {
        this.dailerName = dailerName;
    }

    public String getDialUserName() {
        return dialUserName;
    }

    public void setDialUserName(String dialUserName) {
        this.dialUserName = dialUserName;
    }

    public List<String> getDialerUsers() {
        return dialerUsers;
    }

    public void setDialerUsers(List<String> dialerUsers) {
        this.dialerUsers = dialerUsers;
    }

    public List<String> getWorkFBIds() {
        return workFBIds;
    }

    public void setWorkFBIds(List<String> workFBIds) {
        this.workFBIds = workFBIds;
    }

    public List<String> getWorkFBData() {
        return workFBData;
    }

    public void setWorkFBData(List<String> workFBData) {
        this.workFBData = workFBData;
    }

    public List<String> getUsers() {
        return users;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }

    public Date getServerLatestTime() {
        return serverLatestTime;
    }

    public void setServerLatestTime(Date serverLatestTime) {
        this.serverLatestTime = serverLatestTime;
    }

    public int getPcvcStatus() {
        return pcvcStatus;
    }

    public void setPcvcStatus(int pcvcStatus) {
        this.pcvcStatus = pcvcStatus;
    }

    public int getMerStatus() {
        return merStatus;
    }

    public void setMerStatus(int merStatus) {
        this.merStatus = merStatus;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getRemiderTime() {
        return remiderTime;
    }

    public void setRemiderTime(String remiderTime) {
        this.remiderTime = remiderTime;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getStageMoved() {
        return stageMoved;
    }

    public void setStageMoved(String stageMoved) {
        this.stageMoved = stageMoved;
    }

    public int getFollowupStatus() {
        return followupStatus;
    }

    public void setFollowupStatus(int followupStatus) {
        this.followupStatus = followupStatus;
    }

    public String getIsComp() {
        return isComp;
    }

    public void setIsComp(String isComp) {
        this.isComp = isComp;
    }

    public String getFollowupSubType() {
        return followupSubType;
    }

    public void setFollowupSubType(String followupSubType) {
        this.followupSubType = followupSubType;
    }

    public String getSubDispositionId() {
        return subDispositionId;
    }

    public void setSubDispositionId(String subDispositionId) {
        this.subDispositionId = subDispositionId;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getAssetHirec() {
        return assetHirec;
    }

    public void setAssetHirec(String assetHirec) {
        this.assetHirec = assetHirec;
    }

    public String getEstHours() {
        return estHours;
    }

    public void setEstHours(String estHours) {
        this.estHours = estHours;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getAlternateNumber() {
        return alternateNumber;
    }

    public void setAlternateNumber(String alternateNumber) {
        this.alternateNumber = alternateNumber;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public int getMeetingType() {
        return meetingType;
    }

    public void setMeetingType(int meetingType) {
        this.meetingType = meetingType;
    }

    public List<String> getTaskDate() {
        return taskDate;
    }

    public void setTaskDate(List<String> taskDate) {
        this.taskDate = taskDate;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getAgentReportId() {
        return agentReportId;
    }

    public void setAgentReportId(String agentReportId) {
        this.agentReportId = agentReportId;
    }
}
