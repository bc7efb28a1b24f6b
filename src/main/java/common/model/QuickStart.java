/*
 * Describes one quick-start item by title, optional description, int image value and int type.
 * title is final and set only by the constructors; des and referenceId can change later through
 * setters.
 */
package common.model;

public class QuickStart {
    private int imgData;

    private int size;
    private final String title;
    private String des;
    private int type;
    private String referenceId;

    /**
     * Leaves type at 0 and des null.
     */
    public QuickStart(int imgData, String title) {
        this.imgData = imgData;
        this.title = title;
    }

    public QuickStart(int imgData, String title, int type) {
        this.imgData = imgData;
        this.title = title;
        this.type = type;
    }

    public QuickStart(int imgData, String title, String des, int type) {
        this.imgData = imgData;
        this.title = title;
        this.type = type;
        this.des = des;
    }

    /**
     * Has no image argument, so imgData stays 0.
     */
    public QuickStart(String title, String des, int type) {
        this.title = title;
        this.type = type;
        this.des = des;
    }

    public String getDes() {
        return des;
    }

    public int getImgData() {
        return imgData;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public int getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setDes(String des) {
        this.des = des;
    }

    /**
     * referenceId is set only here, never by a constructor, so it reads null until this is called.
     */
    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }
}
