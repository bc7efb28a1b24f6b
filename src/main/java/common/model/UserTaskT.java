/*
 * Holds one user's name, id, designation, task id list, task and overdue counts, and a selection
 * flag, as plain get/set properties.
 */
package common.model;

import java.util.List;

public class UserTaskT {

    private String designation;
    private boolean isSelected;
    /**
     * overdueSize and taskSize are set separately, and nothing here ties them to taskId.size(); if
     * they must agree, the caller keeps them in step.
     */
    private int overdueSize;
    /**
     * The list is stored and returned by reference, not copied.
     */
    private List<String> taskId;
    private int taskSize;
    private String userId;
    private String userName;

    public String getDesignation() {
        return designation;
    }

    public int getOverdueSize() {
        return overdueSize;
    }

    public List<String> getTaskId() {
        return taskId;
    }

    public int getTaskSize() {
        return taskSize;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Accessor pair isSelected/setSelected over the isSelected field; it starts false.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setOverdueSize(int overdueSize) {
        this.overdueSize = overdueSize;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTaskId(List<String> taskId) {
        this.taskId = taskId;
    }

    public void setTaskSize(int taskSize) {
        this.taskSize = taskSize;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
