package app.network;

/**
 * Result of one server call: the server's "Status" ("1" means success), its "Mssg" text and the
 * decrypted body or "Content" part as data.
 */
public class ApiResponse {
    private String status;
    private String message;
    private String data;
    private String url;
    private String filePath;

    public ApiResponse() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * The address of an uploaded file, set by callers from the upload reply.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The local path of a downloaded file, handed to listeners with status code 2.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isSuccess() {
        return "1".equals(status);
    }

    /**
     * Drops what the reply carried once a caller has shown it.
     */
    public void clear() {
        status = null;
        message = null;
        data = null;
        url = null;
        filePath = null;
    }
}
