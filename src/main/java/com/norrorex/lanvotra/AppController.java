/*
 * Sets up process-wide state when the app starts: it stores itself in a static field, initializes
 * the user session and two repositories, builds a shared Gson, registers two notification
 * channels, configures Fresco with an OkHttp-backed pipeline and an external-storage disk cache,
 * and registers a connectivity receiver. All of these steps run inside one try block in onCreate,
 * so an exception in any step is logged and every later step is skipped. Other code reads
 * getInstance(), gson and the channel id fields. These only hold their working values once
 * onCreate has run.
 */
package com.norrorex.lanvotra;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Environment;

import app.jalvilia.store.AppsListRepository;
import app.util.UserSession;

import com.norrorex.on.R;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import download.util.Logger;

import syvanor.lead.repository.LeadRepository;

import java.io.File;

import okhttp3.OkHttpClient;

public class AppController extends Application {

    /**
     * Null until onCreate assigns it, so getInstance() returns null before the application object
     * is created.
     */
    public static AppController instance;
    /**
     * Stays null if onCreate throws before the builder runs.
     */
    public Gson gson;
    /**
     * Notifications posted on Android O and later must use these exact ids to land in the channels
     * created below.
     */
    public String channelId = "spear_on";
    public String channelName = "Chat Messages";
    public String ongoingChannelId = "spear_on_ongoing";
    public String ongoingChannelName = "Hierarchy Downloading";

    /**
     * @return the application instance
     */
    public static AppController getInstance() {
        return instance;
    }

    public final void initDownloader(Context context) {
        // The cache lives at external storage root / app name / ".temp123" and is capped at 60 *
        // 1024 * 1024 = 62,914,560 bytes.
        DiskCacheConfig config = DiskCacheConfig.newBuilder(getApplicationContext())
                .setBaseDirectoryPath(new File(Environment.getExternalStorageDirectory().getAbsoluteFile(),
                        context.getString(R.string.app_name)))
                .setBaseDirectoryName(".temp123")
                .setMaxCacheSize(60 * 1024 * 1024)
                .build();

        OkHttpClient okHttpClient = new OkHttpClient();

        ImagePipelineConfig pipelineConfig = OkHttpImagePipelineConfigFactory.newBuilder(getApplicationContext(), okHttpClient).setMainDiskCacheConfig(config).build();

        // Fresco must be initialized before any Fresco view or image request is used, which is why
        // this runs from Application.onCreate.
        Fresco.initialize(this, pipelineConfig);

    }

    /**
     * Channels exist only on API 26 and later, so older devices skip this entirely. Re-creating an
     * existing channel id updates only its name and description, so later changes to sound, lights
     * or vibration need a new id.
     */
    public void createMessageChannel() {
        channelId = "spear_on";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setShowBadge(true);

            AudioAttributes att = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build();

            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);

            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // The first value is the delay before vibrating (1000 ms), then 1000 ms of vibration.
            notificationChannel.setVibrationPattern(new long[]{1000, 1000});
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), att);

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public void createOngoingChannel() {
        ongoingChannelId = "spear_on_ongoing";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance posts without sound or heads-up display, which suits long-running
            // progress notifications.
            NotificationChannel notificationChannel = new NotificationChannel(ongoingChannelId, ongoingChannelName, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationChannel.setShowBadge(true);


            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            Context ctx = getApplicationContext();
            // Assigned before the repositories are built because they receive instance as their
            // argument.
            instance = this;
            UserSession.getInstance(ctx);
            // Neither repository object is kept. Only the effects of its constructor matter here.
            new LeadRepository(instance);
            new AppsListRepository(instance);

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
            gson = gsonBuilder.create();

            createMessageChannel();

            createOngoingChannel();

            initDownloader(getApplicationContext());

            // CONNECTIVITY_ACTION reaches only receivers registered at run time
            registerReceiver(new common.services.NetworkChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        } catch (Exception e) {
            // The catch sits outside every step, so one failure, e.g. in channel creation, leaves
            // Fresco uninitialized and the receiver unregistered.
            Logger.logException(e);
        }
    }



}
