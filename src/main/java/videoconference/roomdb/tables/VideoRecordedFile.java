/*
 * Plain bean with no Room annotations that holds four URL strings for a recorded video and a
 * date-time string, each read and written only through its getter and setter, with no checks or
 * conversion.
 */
package videoconference.roomdb.tables;

public class VideoRecordedFile {
    private String sumaryUrl;
    private String bbURL;
    private String dSumaryUrl;
    private String totalURL;
    private String dateTime;
    public String getBbURL() {
        return bbURL;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getSumaryUrl() {
        return sumaryUrl;
    }

    public String getTotalURL() {
        return totalURL;
    }

    public String getdSumaryUrl() {
    return dSumaryUrl;
    }
    public void setBbURL(String bbURL) {
        this.bbURL = bbURL;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setSumaryUrl(String sumaryUrl) {
        this.sumaryUrl = sumaryUrl;
    }

    public void setTotalURL(String totalURL) {
        this.totalURL = totalURL;
    }
    public void setdSumaryUrl(String dSumaryUrl) {
        this.dSumaryUrl = dSumaryUrl;
    }
}
