/*
 * Describes one byte range of a download split across threads, together with its part file on
 * disk. computeStart and computeEnd divide the content length evenly by index, and initFile
 * reports how many bytes of the part already exist so the range can continue from there.
 */
package app.log;

import java.io.File;
import java.io.IOException;

public class DownloadBlock {
    public File file;
    public int index;
    public String url;
    public long start;
    public long end;
    public long downloaded;

    public long initFile(final File targetDir) {
        // The part file name carries the index, for example index 2 gives "DOWNLOAD_PART-2", and
        // an existing file's length counts as bytes already downloaded.
        this.file = new File(targetDir, "DOWNLOAD_PART-" + this.index);
        if (file.exists()) {
            this.downloaded = file.length();
        } else {
            try {
                file.createNewFile();
            } catch (IOException ignore) {
            }
            this.downloaded = 0;
        }
        return this.downloaded;
    }

    public void computeEnd(long contentLength, int threadCount) {
        if (end == 0) {
            if (threadCount == index + 1) {
                end = contentLength - 1;
            } else {
                // Example: contentLength 100 with threadCount 3 gives index 0 an end of 32 and
                // index 1 an end of 65, while the last index 2 takes the branch above and ends at
                // 99, absorbing any remainder; an end that is already nonzero is kept.
                end = (index + 1) * contentLength / threadCount - 1;
            }
        }
    }

    public void computeStart(long contentLength, int threadCount) {
        if (this.start == 0) {
            // Example: contentLength 100 with threadCount 3 gives index 1 a start of 33; index 0
            // always works out to 0.
            this.start = this.index * contentLength / threadCount;
        }
    }
}
