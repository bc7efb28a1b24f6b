/*
 * Tracks the state of one download: its target file, temp part files, progress, total length and
 * status inherited from TaskBase. refreshState decides from the disk whether the download is
 * already finished or stopped. isDownloadComplete checks the target file size when resumeState is
 * 1, and loadTempFiles gathers the parts from the hidden temp directory beside the target.
 * addProgress and fail record progress and failure.
 */
package app.log;

import app.download.task.DownloadCall;
import download.util.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class DownloadTask extends TaskBase implements Cloneable {
    public final File targetFile;
    public DownloadCall downloadCall;
    /**
     * Holds the part files found on disk; clone gives the copy its own list, so adding to one list
     * leaves the other unchanged.
     */
    public ArrayList<File> tempFiles = new ArrayList<>();
    public File tempDir;

    public long lastUpdate;

    public DownloadTask(String url, String filePath, String name) {
        this.url = url;
        this.filePath = filePath;
        this.name = name;
        targetFile = new File(filePath);
    }

    public void setState(Status2 state) {
        this.state = state;
    }


    public void setResumable(boolean value) {

    }

    public void setSpeedText(String text) {

    }

    public void refreshState() {
        // A complete file sets progress to the full length. An existing state is never
        // overwritten, because FINISHED or STOPPED is only set while state is still null.
        boolean complete = isDownloadComplete();
        if (complete) {
            setProgress(totalLength);
            if (state != null) return;
            setState(Status2.FINISHED);
            return;
        }

        // The temp directory is scanned only while the list is empty, so repeated calls do not add
        // the same files twice.
        if (tempFiles.size() == 0) {
            loadTempFiles();
        }
        if (state != null) return;
        setState(Status2.STOPPED);
    }

    @Override
    public DownloadTask clone() throws CloneNotSupportedException {
        // super.clone copies fields shallowly; only the list is duplicated, and the File objects
        // in it stay shared.
        DownloadTask downloadTask = (DownloadTask) super.clone();
        downloadTask.tempFiles = (ArrayList<File>) tempFiles.clone();
        return downloadTask;
    }

    public void addProgress(int delta) {
        progress += delta;
        // Any added bytes mark the task RUNNING, whatever its previous state.
        state = Status2.RUNNING;
    }

    public File getTargetFile() {
        return targetFile;
    }

    public DownloadCall getDownloadCall() {
        return downloadCall;
    }

    public Status2 getState() {
        return state;
    }

    public File getTempDir() {
        if (tempDir == null) {
            // Computed from filePath once and then cached; for example "/sd/a.apk" gives the
            // directory ".a.apk.temp" in "/sd".
            tempDir = FileUtils.getTempFile(filePath);
        }
        return tempDir;
    }

    public boolean isDownloadComplete() {
        // resumeState 1 marks a resumed download, and the target counts as done only if its length
        // equals totalLength; a target of any other length is deleted. Every path that returns
        // false also resets resumeState to 0, so a later call returns false unless
        // setResumeState(1) is called again.
        if (resumeState == 1) {
            if (targetFile.exists() && targetFile.length() == totalLength) {
                return true;
            } else if (targetFile.exists()) {
                targetFile.delete();
            }
        }
        resumeState = 0;
        return false;
    }


    public final void loadTempFiles() {
        File file = FileUtils.getTempFile(filePath);
        File[] list = file.listFiles();
        // listFiles returns null when the directory does not exist, and the list is then left
        // unchanged.
        if (null != list && list.length > 0) {
            for (int i = 0; i < list.length; i++) {
                tempFiles.add(list[i]);
            }
        }
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public void setDownloadCall(DownloadCall observer) {
        this.downloadCall = observer;
    }


    public void fail(int reason) {
        errorCode = reason;
        state = Status2.FAILED;
    }

    public void setResumeState(int resumeState) {
        this.resumeState = resumeState;
    }
}
