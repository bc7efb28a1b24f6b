package com.norrorex.lanvotra;

import android.app.NotificationManager;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.UserSession;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {

    @Test
    public void startSetsUpSessionChannelsAndImagePipeline() {
        AppController app = (AppController) RuntimeEnvironment.getApplication();

        assertSame(app, AppController.getInstance());
        assertNotNull(UserSession.instance);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel(app.channelId));
        assertNotNull(manager.getNotificationChannel(app.ongoingChannelId));
        assertTrue(Fresco.hasBeenInitialized());
    }
}
