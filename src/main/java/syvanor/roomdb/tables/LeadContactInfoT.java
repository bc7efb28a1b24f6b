/*
 * Holds one contact of a lead: name, number, alternate number, desgination and useId, all as
 * strings. The setters store values unchanged, with no check on format or null. LeadListT keeps a
 * list of these in leadContacts, which Room stores through LeadContactConverter.
 */
package syvanor.roomdb.tables;

public class LeadContactInfoT {
    private String name;
    private String number;
    private String altNumber;
    private String desgination;
    private String useId;

    public String getAltNumber() {
        return altNumber;
    }

    public String getDesgination() {
        return desgination;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getUseId() {
        return useId;
    }

    public void setAltNumber(String altNumber) {
        this.altNumber = altNumber;
    }

    public void setDesgination(String desgination) {
        this.desgination = desgination;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setUseId(String useId) {
        this.useId = useId;
    }

}
