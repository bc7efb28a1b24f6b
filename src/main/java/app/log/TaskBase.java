/*
 * Holds the fields shared by download tasks: name, path, URL, status, progress, total length,
 * error code and resume state, each with a getter. DownloadTask writes these fields directly, and
 * Status2 lists the states a task moves through.
 */
package app.log;

public class TaskBase {
    public String name;
    public String filePath;
    public String url;
    public Status2 state;
    public long progress;
    public long totalLength;
    public int errorCode;
    /**
     * Starts at 0; DownloadTask treats 1 as a resumed download whose finished file must be
     * checked.
     */
    public int resumeState = 0;

    /**
     * 当前进度
     */
    public long getProgress() {
        return progress;
    }

    /**
     * 文件总字节大小
     */
    public long getTotalLength() {
        return totalLength;
    }

    /**
     * 错误码
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * @return 获取下载文件路径
     */
    public String getFilePath() {
        return filePath;
    }

    public String getName() {
        // Gives an empty string instead of null.
        return name == null ? "" : name;
    }

    /**
     * @return 下载地址
     */
    public String getUrl() {
        return url;
    }

    public int getResumeState() {
        return resumeState;
    }

    public enum Status2 {
        STOPPED,
        WAIT,
        PAUSED,
        PAUSING,
        RUNNING,
        FINISHED,                /* Download is successfully completed */
        FAILED                   /* An error has occurred */
    }


}
