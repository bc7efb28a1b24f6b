/*
 * Fetches the unfinished part of one block with an HTTP Range request through the shared OkHttp
 * client and streams the reply in chunks, reporting each chunk to the owning DownloadCall before
 * writing it. That DownloadCall, reached through the chain, decides whether progress still counts
 * and whether a full 200 reply is acceptable. Failures become result code 2001 on it, and a 200
 * reply outside the finishing round asks the chain for a retry.
 */
package app.download.task;

import app.log.DownloadBlock;
import app.log.HttpClientHolder;
import app.log.InterceptorChain;
import download.util.FileUtils;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;

/**
 * Downloads one block's byte range into the block's file (appending, so a resumed block keeps the
 * bytes it already holds), and counts down the shared latch on each normal return.
 */
public class RangeDownloader implements DownloadRunnable {
    public DownloadBlock block;
    public CountDownLatch latch;
    public InterceptorChain listener;
    public boolean cancelled;
    /**
     * Current HTTP call, kept so cancel can abort a blocking execute or read.
     */
    public Call call;

    public RangeDownloader(DownloadBlock block,
                           CountDownLatch latch,
                           InterceptorChain listener) {
        this.block = block;
        this.listener = listener;
        this.latch = latch;
        cancelled = false;
    }

    @Override
    public void cancel() {
        this.cancelled = true;
        Call call = this.call;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void run() {
        // Resumes after the bytes already in the block file: start 1000, downloaded 200, end 1999
        // gives Range bytes=1200-1999; when downloaded fills the block, from equals end plus one
        // and no request is made.
        long from = block.start + block.downloaded;
        long to = block.end;
        long currentLength = from;
        long endPoint = to;
        File tmpFile = block.file;
        DownloadCall task = listener.getTask();
        if (currentLength != endPoint + 1) {
            BufferedSource input = null;
            BufferedSink output = null;
            Response response = null;
            OkHttpClient client = HttpClientHolder.getClient();
            Request request = new Request.Builder()
                    .get()
                    .addHeader("Range", "bytes=" + currentLength + "-" + endPoint)
                    .url(block.url)
                    .build();
            try {
                call = client.newCall(request);
                response = call.execute();
                int responseCode = response.code();
                if (!cancelled) {
                    if (responseCode == 206
                            || (responseCode == 200 && task.isFinishing())) {
                        input = response.body().source();
                        output = Okio.buffer(Okio.appendingSink(tmpFile));
                        byte[] buf = new byte[8092];
                        while (!cancelled) {
                            int read = input.read(buf);
                            // Progress is counted before the write, and a false from
                            // updateProgress, meaning the call was cancelled, ends the loop
                            // without writing that chunk.
                            if (read == -1 || !task.updateProgress(read)) {
                                break;
                            }
                            output.write(buf, 0, read);
                        }
                        output.flush();
                    } else if (responseCode == 200) {
                        // the server ignored the Range header
                        listener.addRetry();
                    } else {
                        task.setResultCode(2001);
                    }
                }
            } catch (IOException ignored) {
                // only failures of calls that were not cancelled are reported
                if (!call.isCanceled()) {
                    task.setResultCode(2001);
                }
            } finally {
                FileUtils.closeQuietly(input);
                FileUtils.closeQuietly(output);
                FileUtils.closeQuietly(response);
            }
        }
        // Reached for skipped, written and failed blocks alike, so the waiting side is released in
        // each of these cases; the references are then dropped.
        latch.countDown();
        block = null;
        listener = null;
        latch = null;
    }
}
