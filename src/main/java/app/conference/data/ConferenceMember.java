/*
 * Plain holder pairing a label and value with an integer sort order; the fields are public and
 * mutable, and the getters return them as stored.
 */
package app.conference.data;

public class ConferenceMember {
    public int sortOrder;
    public String label, value;
    public ConferenceMember(int sortOrder, String label, String value) {
        this.sortOrder = sortOrder;
        this.label = label;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getLabel() {
        return label;
    }
}
