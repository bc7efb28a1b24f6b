/*
 * Turns byte counts reported during a download into a speed text on the task. Bytes pile up over a
 * window of at least one second measured with System.nanoTime. When the window has elapsed, the
 * rate is computed and scaled to B/s, KB/s or M/s by the window's byte total, then pushed to the
 * task, and the window resets.
 */
package app.log;

public class SpeedCalculator {
    public double speed = 0;
    public String unit = "B/s";
    public long bytesInWindow = 0;
    public long windowStart = 0;
    public final DownloadTask task;

    public SpeedCalculator(DownloadTask task) {
        this.task = task;
        task.setSpeedText("0"+unit);
    }


    /**
     * 在下载过程中调用，以便计算速度
     */
    public void addBytes(int bytes) {
        bytesInWindow += bytes;
        long currentTime = System.nanoTime();

        // The first call only opens the window, and its bytes still count toward it.
        if (windowStart == 0) {
            windowStart = currentTime;
        }

        if (currentTime >= windowStart + 1000000000) { // 1 second
            if (bytesInWindow < 1024) {
                speed = (1000000000.0 * bytesInWindow) / (currentTime - windowStart);
                unit = "B/s";
            } else if (bytesInWindow >= 1024 && bytesInWindow < 1048576) {
                // Example: 3072 bytes over 1.5 seconds gives 1e9*3072/1024/1.5e9 = 2.0 KB/s; the
                // unit follows the byte total, not the rate, so a window longer than a second can
                // show a value under 1.
                speed = 1000000000.0 * bytesInWindow / 1024 / (currentTime - windowStart);
                unit = "KB/s";
            } else if (bytesInWindow >= 1048576) {
                speed = 1000000000.0 * bytesInWindow / 1048576 / (currentTime - windowStart);
                unit = "M/s";
            }
            //将速度更新
            task.setSpeedText(Math.round(speed * 100.0) / 100.0 + unit);
            windowStart = currentTime;
            bytesInWindow = 0;
        }
    }

}
