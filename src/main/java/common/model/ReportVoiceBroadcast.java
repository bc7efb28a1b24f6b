/*
 * Holds one voice broadcast report as String properties, with a plain get/set pair per field and
 * no derived values. Call outcomes (answered, unAnswered, closed), totals (totalNumbers,
 * dndNumbers, invalidNumbers, totalPulses, attempt) and cost are all text, so parsing and null
 * handling fall to the caller.
 */
package common.model;

public class ReportVoiceBroadcast {
    /**
     * No field is checked against another: nothing here makes answered plus unAnswered match
     * totalNumbers or any other sum.
     */
    private String closed;
    private String unAnswered;
    private String answered;
    /**
     * sDT is read and written through getsDT and setsDT, keeping the field's lower-case first
     * letter after get/set.
     */
    private String sDT;
    private String totalNumbers;
    private String dndNumbers;
    private String invalidNumbers;
    /**
     * status and campaignStatus are separate fields that callers set independently.
     */
    private String status;
    private String totalPulses;
    /**
     * cost and totalPulses are stored exactly as given; every field starts null.
     */
    private String cost;
    private String note;
    private String attempt;
    private String campaignStatus;

    public String getAnswered() {
        return answered;
    }

    public String getAttempt() {
        return attempt;
    }

    public String getCampaignStatus() {
        return campaignStatus;
    }

    public String getClosed() {
        return closed;
    }

    public String getCost() {
        return cost;
    }

    public String getDndNumbers() {
        return dndNumbers;
    }

    public String getInvalidNumbers() {
        return invalidNumbers;
    }

    public String getNote() {
        return note;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalNumbers() {
        return totalNumbers;
    }

    public String getTotalPulses() {
        return totalPulses;
    }

    public String getUnAnswered() {
        return unAnswered;
    }

    public String getsDT() {
        return sDT;
    }

    public void setAnswered(String answered) {
        this.answered = answered;
    }

    public void setAttempt(String attempt) {
        this.attempt = attempt;
    }

    public void setCampaignStatus(String campaignStatus) {
        this.campaignStatus = campaignStatus;
    }

    public void setClosed(String closed) {
        this.closed = closed;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setDndNumbers(String dndNumbers) {
        this.dndNumbers = dndNumbers;
    }

    public void setInvalidNumbers(String invalidNumbers) {
        this.invalidNumbers = invalidNumbers;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalNumbers(String totalNumbers) {
        this.totalNumbers = totalNumbers;
    }

    public void setTotalPulses(String totalPulses) {
        this.totalPulses = totalPulses;
    }

    public void setUnAnswered(String unAnswered) {
        this.unAnswered = unAnswered;
    }

    public void setsDT(String sDT) {
        this.sDT = sDT;
    }
}
