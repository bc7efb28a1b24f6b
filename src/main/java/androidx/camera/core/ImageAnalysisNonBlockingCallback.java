/*
 * Hands camera frames to a user analyzer one at a time without blocking the image reader.
 * onImageAvailable passes the latest frame to analyze, which drops it, parks it as the single
 * cached frame, or posts it to the user handler. Two timestamps, the last posted frame and the
 * last finished frame, tell whether an analysis is in flight: a frame is posted only when the two
 * are equal. After each analysis, finishImage records the finish and closes the frame, then
 * analyzeCachedImage on the background executor feeds the parked frame back through analyze. open
 * resets this state; close stops it and releases the parked frame.
 */
package androidx.camera.core;

import android.os.Handler;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

@SuppressWarnings("WeakerAccess")
public final class ImageAnalysisNonBlockingCallback implements
        ImageReaderProxy.OnImageAvailableListener {

    private static final String TAG = "NonBlockingCallback";

    /**
     * Shared with the caller, so the analyzer can be swapped or cleared at any time; the posted
     * task reads it only when it runs.
     */
    public final AtomicReference<ImageAnalysis.Analyzer> mSubscribedAnalyzer;
    public final AtomicInteger mRelativeRotation;
    public final Executor mBackgroundExecutor;
    private final Handler mUserHandler;
    /**
     * Timestamp of the frame most recently posted to the user handler; open sets it to -1, so any
     * frame with a non-negative timestamp passes the staleness check.
     */
    private final AtomicLong mPostedImageTimestamp;
    /**
     * When this equals the posted timestamp no analysis is running; when it is smaller, new frames
     * are cached instead of posted.
     */
    private final AtomicLong mFinishedImageTimestamp;
    /**
     * Checked under the lock by analyze and finishImage; once set, neither touches timestamps and
     * both close the frame they are given.
     */
    private AtomicBoolean mIsClosed;


    public ImageAnalysisNonBlockingCallback(
            AtomicReference<ImageAnalysis.Analyzer> subscribedAnalyzer,
            AtomicInteger relativeRotation,
            Handler userHandler,
            final Executor backgroundExecutor
    ) {
        super();
        mSubscribedAnalyzer = subscribedAnalyzer;
        mRelativeRotation = relativeRotation;
        mUserHandler = userHandler;
        mBackgroundExecutor = backgroundExecutor;
        mPostedImageTimestamp = new AtomicLong();
        mFinishedImageTimestamp = new AtomicLong();
        mIsClosed = new AtomicBoolean();
        open();
    }

    /**
     * Holds at most one waiting frame, which this class owns and must close or analyze.
     */
    @GuardedBy("this")
    private ImageProxy mCachedImage;


    @SuppressWarnings("FutureReturnValueIgnored")
    private synchronized void analyze(@NonNull final ImageProxy imageProxy) {
        // Any frame arriving after close is released at once.
        if (mIsClosed.get()) {
            imageProxy.close();
            return;
        }

        //最近提交分析的图像帧时间
        long postedTimestamp = mPostedImageTimestamp.get();
        //处理完成的图像帧时间
        long finishedTimestamp = mFinishedImageTimestamp.get();
        //1.如果当前帧时间戳不大于已提交的时间，说明已经提交过了，丢弃
        if (imageProxy.getTimestamp() <= postedTimestamp) {
            // Closing here matters because the frame will never reach finishImage.
            imageProxy.close();
            return;
        }
        //2.如果已提交的帧还没处理完
        if (postedTimestamp > finishedTimestamp) {
            // Cancel the previously cached image
            if (mCachedImage != null) {
                // Only the newest waiting frame is kept. Example: posted 100, finished 50; frame
                // 120 is cached, then frame 130 arrives, 120 is closed and 130 replaces it.
                mCachedImage.close();
            }
            //缓存一下最新的一帧，如果上次没处理完还请求图片，没处理完先缓存
            mCachedImage = imageProxy;
            // Returning without closing, since mCachedImage now owns the frame.
            return;
        }
        // 处理一帧
        mPostedImageTimestamp.set(imageProxy.getTimestamp());
        // The posted timestamp is set before posting, so a frame arriving while this one is
        // analyzed sees posted > finished and is cached. If post throws, the catch calls
        // finishImage, which makes finished equal posted again so later frames are not cached
        // forever.
        try {
            mUserHandler.post(new Runnable() {

                @Override
                public void run() {
                    try {
                        // Read when the task runs; if no analyzer is set, the frame is still
                        // finished and closed.
                        ImageAnalysis.Analyzer analyzer = mSubscribedAnalyzer.get();
                        if (analyzer != null) {
                            //调用分析的回调
                            analyzer.analyze(imageProxy, mRelativeRotation.get());
                        }
                    } finally {
                        // In finally, so the frame is closed and the finished timestamp advances
                        // even if the analyzer throws; without it posted would stay above finished
                        // and every later frame would only be cached.
                        finishImage(imageProxy);
                        // After finishing one round of analyze, try to analyze the cached image
                        // if any.
                        mBackgroundExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                // The parked frame goes back through analyze and is checked
                                // against the updated timestamps. Continuing the example: finish
                                // of 100 sets finished to 100, then 130 > 100 and posted ==
                                // finished, so 130 is posted.
                                analyzeCachedImage();
                            }
                        });
                    }
                }
            });
        } catch (RuntimeException e) {
            // If the handler is closed, the post method could throw a runtime exception.
            finishImage(imageProxy);
        }
    }

    public synchronized void analyzeCachedImage() {
        if (mCachedImage != null) {
            // Clear mCachedImage first so the image won't be analyzed twice.
            ImageProxy image = mCachedImage;
            mCachedImage = null;
            // analyze is synchronized on the same object, so this nested call reenters the monitor
            // this method already holds.
            analyze(image);
        }
    }

    /**
     * Frames already posted still run; finishImage then closes them without touching the
     * timestamps.
     */
    public synchronized void close() {
        mIsClosed.set(true);
        if (mCachedImage != null) {
            mCachedImage.close();
            mCachedImage = null;
        }
    }

    /**
     * When closed, closes the frame without recording it.
     */
    public synchronized void finishImage(ImageProxy imageProxy) {
        if (mIsClosed.get()) {
            imageProxy.close();
            return;
        }
        //更新处理完成的帧时间戳
        mFinishedImageTimestamp.set(imageProxy.getTimestamp());
        imageProxy.close();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onImageAvailable(ImageReaderProxy imageReader) {
        // A null result means no frame is ready, so there is nothing to analyze or close.
        ImageProxy image = imageReader.acquireLatestImage();

        if (image == null) {
            //没有图片返回
            return;
        }
        analyze(image);
    }

    /**
     * Also run by the constructor, so a new instance starts with no cached frame and no analysis
     * in flight.
     */
    public synchronized void open() {
        // Reset the cached image
        mCachedImage = null;
        // -1 lies below any non-negative frame timestamp, so the first frame after open is
        // accepted.
        mPostedImageTimestamp.set(-1);
        // Making finished equal posted marks nothing as in flight, so the next frame is posted
        // rather than cached.
        mFinishedImageTimestamp.set(mPostedImageTimestamp.get());
        mIsClosed.set(false);
    }
}
