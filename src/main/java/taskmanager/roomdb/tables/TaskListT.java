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
 * One task, checklist or group task (table task_list), keyed by taskId. Also the document
 * shape of the task collections in Firestore.
 */
@Entity(tableName = "task_list")
public class TaskListT {

    private int count;
    private Integer _id;
    @PrimaryKey
    @NonNull
    private String taskId;
    private String parentId;
    private String parentLeadId;
    private int isReport;
    private int chatCount;
    private int isSync;
    @TypeConverters(StringListConverter.class)
    private List<String> users;
    private String createdBy;
    private String modifiedBy;
    private long createdDate;
    private long lastUpdateTime;
    // Stored as sortable text through DateConverters; Firestore fills it with the write time.
    @ServerTimestamp
    @TypeConverters(DateConverters.class)
    private Date serverLatestTime;
    private String isOverdue;
    /** A task starts open (0); the task screens write no value for it when they create one. */
    private Integer isComp = 0;
    private Integer taskType;
    private Integer fromId;
    private String title;
    private String note;
    private String ownerId;
    private String projectId;
    private String status;
    private String dueDate;
    private String reminderDate;
    private String createdName;
    private String modifiedName;
    @TypeConverters(StringListConverter.class)
    private List<String> newUsers;
    private String remoteFile;
    private String localFile;
    private String fileName;
    private String mssg;
    private int fileType;
    private int isRead;
    private String labelId;
    private String labelName;
    private String taskCatgId;
    private String tskStageId;
    private boolean isSelected;
    private int currentTask;
    @TypeConverters(StringListConverter.class)
    private List<String> cmpUsersList;
    private String estHours;
    @TypeConverters(StringListConverter.class)
    private List<String> estDate;
    @TypeConverters(StringListConverter.class)
    private List<String> toUsers;
    @TypeConverters(StringListConverter.class)
    private List<String> ccUsers;
    private String startDate;
    private String endDate;
    private String taskStartTime;
    private String taskEndTime;
    private String recTypeId;
    private String everyTypeId;
    private int every;
    @TypeConverters(StringListConverter.class)
    private List<String> datesList;
    @TypeConverters(StringListConverter.class)
    private List<String> weeksList;
    private int isGrpTask;
    private int ownerUserId;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Integer get_id() {
        return _id;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }

    @NonNull
    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(@NonNull String taskId) {
        this.taskId = taskId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentLeadId() {
        return parentLeadId;
    }

    public void setParentLeadId(String parentLeadId) {
        this.parentLeadId = parentLeadId;
    }

    public int getIsReport() {
        return isReport;
    }

    public void setIsReport(int isReport) {
        this.isReport = isReport;
    }

    public int getChatCount() {
        return chatCount;
    }

    public void setChatCount(int chatCount) {
        this.chatCount = chatCount;
    }

    public int getIsSync() {
        return isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    public List<String> getUsers() {
        return users;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public Date getServerLatestTime() {
        return serverLatestTime;
    }

    public void setServerLatestTime(Date serverLatestTime) {
        this.serverLatestTime = serverLatestTime;
    }

    public String getIsOverdue() {
        return isOverdue;
    }

    public void setIsOverdue(String isOverdue) {
        this.isOverdue = isOverdue;
    }

    public Integer getIsComp() {
        return isComp;
    }

    public void setIsComp(Integer isComp) {
        this.isComp = isComp;
    }

    public Integer getTaskType() {
        return taskType;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }

    public Integer getFromId() {
        return fromId;
    }

    public void setFromId(Integer fromId) {
        this.fromId = fromId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getReminderDate() {
        return reminderDate;
    }

    public void setReminderDate(String reminderDate) {
        this.reminderDate = reminderDate;
    }

    public String getCreatedName() {
        return createdName;
    }

    public void setCreatedName(String createdName) {
        this.createdName = createdName;
    }

    public String getModifiedName() {
        return modifiedName;
    }

    public void setModifiedName(String modifiedName) {
        this.modifiedName = modifiedName;
    }

    public List<String> getNewUsers() {
        return newUsers;
    }

    public void setNewUsers(List<String> newUsers) {
        this.newUsers = newUsers;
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

    public String getMssg() {
        return mssg;
    }

    public void setMssg(String mssg) {
        this.mssg = mssg;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getTaskCatgId() {
        return taskCatgId;
    }

    public void setTaskCatgId(String taskCatgId) {
        this.taskCatgId = taskCatgId;
    }

    public String getTskStageId() {
        return tskStageId;
    }

    public void setTskStageId(String tskStageId) {
        this.tskStageId = tskStageId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getCurrentTask() {
        return currentTask;
    }

    public void setCurrentTask(int currentTask) {
        this.currentTask = currentTask;
    }

    public List<String> getCmpUsersList() {
        return cmpUsersList;
    }

    public void setCmpUsersList(List<String> cmpUsersList) {
        this.cmpUsersList = cmpUsersList;
    }

    public String getEstHours() {
        return estHours;
    }

    public void setEstHours(String estHours) {
        this.estHours = estHours;
    }

    public List<String> getEstDate() {
        return estDate;
    }

    public void setEstDate(List<String> estDate) {
        this.estDate = estDate;
    }

    public List<String> getToUsers() {
        return toUsers;
    }

    public void setToUsers(List<String> toUsers) {
        this.toUsers = toUsers;
    }

    public List<String> getCcUsers() {
        return ccUsers;
    }

    public void setCcUsers(List<String> ccUsers) {
        this.ccUsers = ccUsers;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getTaskStartTime() {
        return taskStartTime;
    }

    public void setTaskStartTime(String taskStartTime) {
        this.taskStartTime = taskStartTime;
    }

    public String getTaskEndTime() {
        return taskEndTime;
    }

    public void setTaskEndTime(String taskEndTime) {
        this.taskEndTime = taskEndTime;
    }

    public String getRecTypeId() {
        return recTypeId;
    }

    public void setRecTypeId(String recTypeId) {
        this.recTypeId = recTypeId;
    }

    public String getEveryTypeId() {
        return everyTypeId;
    }

    public void setEveryTypeId(String everyTypeId) {
        this.everyTypeId = everyTypeId;
    }

    public int getEvery() {
        return every;
    }

    public void setEvery(int every) {
        this.every = every;
    }

    public List<String> getDatesList() {
        return datesList;
    }

    public void setDatesList(List<String> datesList) {
        this.datesList = datesList;
    }

    public List<String> getWeeksList() {
        return weeksList;
    }

    public void setWeeksList(List<String> weeksList) {
        this.weeksList = weeksList;
    }

    public int getIsGrpTask() {
        return isGrpTask;
    }

    public void setIsGrpTask(int isGrpTask) {
        this.isGrpTask = isGrpTask;
    }

    public int getOwnerUserId() {
        return ownerUserId;
    }

    public void setOwnerUserId(int ownerUserId) {
        this.ownerUserId = ownerUserId;
    }
}
