/*
 * A mutable holder of text values plus two Integer fields (_id and servType), each with a getter
 * and setter that store and return the value unchanged. All fields start as null, and clone gives
 * an independent copy.
 */
package common.db.tables;

public class CommunicationFeedbackStatsT implements Cloneable {
    private Integer _id;
    private String campaignId;
    private String questionId;
    private String optionText;
    /**
     * A single string held beside optionText and optionId; nothing here splits it or checks that
     * it agrees with them.
     */
    private String optionsAll;
    private String optionId;
    /**
     * A count kept as text; it is not parsed, incremented or checked to be non-negative here.
     */
    private String optionCount;
    private String questionText;
    /**
     * Integer, so it is null until setServType is called.
     */
    private Integer servType;

    /**
     * Shallow copy through Object.clone; because every field is a String or Integer, the copy and
     * the original do not affect each other.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getOptionCount() {
        return optionCount;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getOptionText() {
        return optionText;
    }

    public String getOptionsAll() {
        return optionsAll;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionText() {
        return questionText;
    }

    public Integer getServType() {
        return servType;
    }

    public Integer get_id() {
        return _id;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    /**
     * Stores the text as given; a value such as "3" is not turned into a number.
     */
    public void setOptionCount(String optionCount) {
        this.optionCount = optionCount;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }

    public void setOptionsAll(String optionsAll) {
        this.optionsAll = optionsAll;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setServType(Integer servType) {
        this.servType = servType;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }
}
