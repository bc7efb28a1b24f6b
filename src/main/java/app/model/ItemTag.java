package app.model;

/**
 * Tag carried by a hierarchy employee row and its action views, so click and check callbacks
 * can tell which employee was tapped: the employee id and name, how many employees report to
 * it and its type ("3" marks a group node).
 */
public class ItemTag {
    public String id;
    public String name;
    public Integer childCount;
    public String type;

    public ItemTag(String id, String name, Integer childCount, String type) {
        this.id = id;
        this.name = name;
        this.childCount = childCount;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * A missing count reads as 0, so callers can compare it with 0 directly.
     */
    public int getChildCount() {
        return childCount == null ? 0 : childCount;
    }

    public String getType() {
        return type;
    }
}
