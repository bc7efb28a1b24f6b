/*
 * A mutable holder of text values plus two Integer fields, with plain getters and setters, two
 * constructors and a field-by-field clone. CommunicationQuizT holds a list of these.
 */
package common.db.tables;

public class CommunicationQuizStatsT implements Cloneable {
    private Integer _id;
    private String campaignId;
    private String questionId;
    private String optionText;
    private String optionId;
    /**
     * A count kept as text; nothing here parses or updates it.
     */
    private String optionCount;
    private Integer isSyn;

    /**
     * Leaves every field null.
     */
    public CommunicationQuizStatsT() {
    }

    /**
     * Sets only optionText; every other field stays null until its setter is called.
     */
    public CommunicationQuizStatsT(String optionText) {
        this.optionText = optionText;
    }

    /**
     * Object.clone copies each field reference; with only String and Integer fields, the copy can
     * be changed without affecting the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getCampaignId() {
        return campaignId;
    }

    public Integer getIsSyn() {
        return isSyn;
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

    public String getQuestionId() {
        return questionId;
    }

    public Integer get_id() {
        return _id;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setIsSyn(Integer isSyn) {
        this.isSyn = isSyn;
    }

    public void setOptionCount(String optionCount) {
        this.optionCount = optionCount;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }
}
