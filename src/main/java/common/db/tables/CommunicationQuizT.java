/*
 * A mutable holder of text values, two Integer fields and a list of CommunicationQuizStatsT
 * objects, with plain getters and setters for the scalar fields. The list can be supplied only
 * through the two-argument constructor and can be read through getOptions. clone copies the field
 * references, so a clone shares its options list with the original.
 */
package common.db.tables;

import java.util.ArrayList;

public class CommunicationQuizT implements Cloneable {
    private Integer _id;
    private String answerId;
    private String campaignId;
    private String userId;
    private String ownerId;
    private Integer isSyn;
    private String questionId;
    private String questionText;
    /**
     * No setter exists for this list, so it is non-null only when the two-argument constructor was
     * given a non-null list.
     */
    private ArrayList<CommunicationQuizStatsT> options;

    /**
     * Leaves every field null, including options, so getOptions then returns null.
     */
    public CommunicationQuizT() {
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list appear through getOptions.
     */
    public CommunicationQuizT(String questionText, ArrayList<CommunicationQuizStatsT> options) {
        this.options = options;
        this.questionText = questionText;
    }

    /**
     * Object.clone copies field references only: the clone and the original point to the same
     * options list, so adding or removing an option through one is visible through the other.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public Integer getIsSyn() {
        return isSyn;
    }

    /**
     * Returns the stored list itself, so changes made to the returned list change this object's
     * options.
     */
    public ArrayList<CommunicationQuizStatsT> getOptions() {
        return options;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getUserId() {
        return userId;
    }

    public Integer get_id() {
        return _id;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setIsSyn(Integer isSyn) {
        this.isSyn = isSyn;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }
}
