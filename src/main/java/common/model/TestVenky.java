/*
 * Wraps a status code, a message and a list of TaskT rows, with isSucces reporting whether the
 * status equals "1".
 */
package common.model;

import common.db.tables.TaskT;

import java.util.List;

public class TestVenky {

    private String Status;

    private String Mssg;

    private List<TaskT> Content;

    public List<TaskT> getContent() {
        return Content;
    }

    public String getMssg() {
        return Mssg;
    }

    public String getStatus() {
        return Status;
    }

    /**
     * True only for a non-null Status equal to "1"; null, "0" or " 1" give false.
     */
    public boolean isSucces() {
        return (Status != null && Status.equalsIgnoreCase("1"));
    }

    public void setContent(List<TaskT> content) {
        Content = content;
    }

    public void setMssg(String mssg) {
        Mssg = mssg;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
