package videoconference.roomdb.tables;

/**
 * A document shared in a video conference: its name, its kind (4 is a PDF, other values are
 * images) and the URL it is served from.
 */
public class VCDocumentItem {
    private String fileName;
    private int fileType;
    private String fileUrl;

    public String getFileName() {
        return fileName;
    }

    public int getFileType() {
        return fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
