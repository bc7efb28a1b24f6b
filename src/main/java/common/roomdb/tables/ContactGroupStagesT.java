package common.roomdb.tables;

/**
 * One stage of a contact group or dynamic module (groupStages / moduleStages), stored as JSON
 * through ContactGroupStagesConverter.
 */
public class ContactGroupStagesT {

    private int stageId;

    private String stageName;

    public int getStageId() {
        return stageId;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }
}
