package app.location;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.util.AppUtils;

/**
 * The job AppUtils.scheduleJob schedules about three minutes ahead. Each run books the next one,
 * so the job keeps recurring; it holds no work past onStartJob.
 */
public class LocationTrackingService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        AppUtils.scheduleJob(getApplicationContext());
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
