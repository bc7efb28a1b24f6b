/*
 * Immutable holder for one header date string, fixed at construction.
 */
package common.model;

public class HeaderDate {
    private final String headerDateV;

    public HeaderDate(String headerDateV) {
        this.headerDateV = headerDateV;
    }

    public String getHeaderDateV() {
        return headerDateV;
    }
}
