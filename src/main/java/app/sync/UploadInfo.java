package app.sync;

/**
 * One uploaded file: its name and local path, its kind (1 image, 2 audio, 3 video, 4 anything
 * else) and the URL the server stored it under.
 */
public class UploadInfo {
    public String name;
    public int type;
    public String path;
    public String url;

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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
