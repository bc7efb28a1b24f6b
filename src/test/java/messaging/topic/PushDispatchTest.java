package messaging.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.norrorex.lanvotra.MyFirebaseMessagingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.util.UserSession;
import common.db.tables.CommunicationCampaignT;
import common.db.tables.ConferenceCampaignT;
import lanvotra.ui.Phone;
import start.PhoneSession;
import telecommunication.ui.NotificationActivity;

/** Data messages reach the handler of their module: a conference is stored and notified (its notification lists the pushed conferences), a campaign imported. */
@RunWith(RobolectricTestRunner.class)
public class PushDispatchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() {
        UserSession session = new UserSession(app, null);
        session.userId = "5002";
        UserSession.instance = session;
    }

    @After
    public void forget() {
        Phone.forget();
    }

    private void push(String topic, String payload) {
        Bundle data = new Bundle();
        data.putString("topic", topic);
        data.putString("payload", payload);
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
    }

    @Test
    public void conferencePushStoresItAndOpensNotificationActivity() {
        push("conference", "{\"campaignId\":\"c77\",\"servType\":1,\"postMssg\":\"Town hall at 5\",\"sType\":\"N\",\"cTitle\":\"Town hall\"}");
        assertEquals(1, ContentDataStore.getInstance(app).queryObjects(ContentUris2.conferenceCampaignsUri, "campaignId ='c77'", new ConferenceCampaignT()).size());
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals(NotificationActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void campaignPushImportsTheCampaign() {
        push("campaign", "{\"campaignId\":\"k55\",\"servType\":1,\"postMssg\":\"Diwali offer\",\"sType\":\"N\"}");
        assertEquals(1, ContentDataStore.getInstance(app).queryObjects(ContentUris2.communicationCampaignsUri, "campaignId ='k55'", new CommunicationCampaignT()).size());
    }

    @Test
    @LooperMode(LooperMode.Mode.PAUSED)
    @Config(shadows = {PhoneSession.HostContext.class})
    public void tappingAPushedConferencesNotificationListsBothPushed() throws Exception {
        PhoneSession phone = Phone.dashboard("ravi", "Ravi@123");
        phone.play("push topic=conference payload={\"campaignId\":\"c77\",\"servType\":1,\"postMssg\":\"Town hall at 5\",\"sType\":\"N\",\"cTitle\":\"Town hall\"}");
        phone.play("push topic=conference payload={\"campaignId\":\"c78\",\"servType\":1,\"postMssg\":\"Budget review at 6\",\"sType\":\"N\",\"cTitle\":\"Budget review\"}");
        phone.play("tap Town hall");
        Phone.until(phone, () -> lanvotra.ui.ReportsTileTest.screen(phone).contains("#name Budget review"));
        String screen = lanvotra.ui.ReportsTileTest.screen(phone);
        assertTrue(screen, phone.current() instanceof NotificationActivity && screen.contains("#name Town hall") && screen.contains("#name Budget review"));
    }
}
