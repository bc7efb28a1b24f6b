/*
 * Holds a string key, an int id and an untyped list, exposed both as public fields and through
 * matching getters and setters.
 */
package attendance.roomdb.tables;

import java.util.ArrayList;

public class AttendanceModelT {

    public String key;
    /**
     * The getter and setter pass this reference through as is, so changes to the caller's list
     * show up here.
     */
    public ArrayList<Object> list;
    public int id;

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public ArrayList<Object> getList() {
        return list;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setList(ArrayList<Object> list) {
        this.list = list;
    }
}
