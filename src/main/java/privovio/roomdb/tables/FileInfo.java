package privovio.roomdb.tables;

/**
 * One file attached to a broadcast or label entry: its local path before upload, the uploaded
 * url and thumbnail, its name and type (1 image, 2 audio, 3 video, 4 other). Stored inside its
 * row as JSON through FileInfoConverter.
 */
public class FileInfo {

    private String localPath;

    private String name;

    private int type;

    private String url;

    private String thumbUrl;

    public FileInfo() {
    }

    public FileInfo(String localPath, int type) {
        this.localPath = localPath;
        this.type = type;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
}
