/*
 * Receives Firebase Cloud Messaging callbacks. For an incoming message it first checks that a
 * logged-in user exists. It then shows any notification part as a simple notification and passes
 * the data map's "topic" and "payload" to TopicMessageHandler. For a new token it both enqueues a
 * registration job and registers the device directly. Errors in each callback are caught so the
 * service never throws.
 */
package com.norrorex.lanvotra;

import jalvilia.task.ChatFCMIntentService;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.util.NotificationHelper;
import app.util.UserSession;

import download.util.Logger;

import messaging.topic.TopicMessageHandler;

import app.account.PushRegistrationTask;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Runs a PushRegistrationTask for the given token.
     *
     * @param mobileToken device token
     */
    public final void uploadToken(String mobileToken) {
        try {
            // Any failure here is swallowed without logging.
            PushRegistrationTask pushRegistrationTask = new PushRegistrationTask(getApplicationContext());
            pushRegistrationTask.registerDevice(mobileToken);
        } catch (Exception e) {}
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        try {
            UserSession userSession = UserSession.getInstance(getApplicationContext());
            // Returns only when the check completes and fails. If getInstance throws, the catch
            // logs it and processing continues below.
            if (message == null || userSession == null || userSession.getUserId() == null)
                return;
        } catch (Exception e) {
            Logger.logException(e);
        }

        try {
            if (message.getNotification() != null) {
                try {
                    String title = message.getNotification().getTitle(),
                            body = message.getNotification().getBody();
                    NotificationHelper mNotificationHelper = new NotificationHelper(getApplicationContext());
                    // The millisecond clock is truncated to its low 32 bits, giving each message
                    // its own id so notifications do not replace each other.
                    int notificationId = (int) System.currentTimeMillis();
                    // Null title or body becomes "" before display.
                    mNotificationHelper.showSimpleNotification(notificationId, title == null ? "" : title, body == null ? "" : body);
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }


            // Either key may be absent, in which case get returns null and the handler receives
            // null.
            if (message.getData().size() > 0) {
                String payload = message.getData().get("payload"), topic = message.getData().get("topic");
                TopicMessageHandler topicMessageHandler = new TopicMessageHandler();
                // The last argument is true here. PushReceiver makes the same call with false.
                topicMessageHandler.handleMessage(getApplicationContext(), topic, payload, true);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onMessageSent(String messageId) {

    }

    @Override
    public void onNewToken(String mobileToken) {
        try {
            // The token is sent twice: once through the queued job and once synchronously through
            // uploadToken.
            ChatFCMIntentService.enqueueRegistration(getApplicationContext(), mobileToken);
            uploadToken(mobileToken);
        } catch (Exception e) {
            Logger.logMessage(e.getMessage());
        }
    }

    @Override
    public void onSendError(String messageId, Exception exception) {
        super.onSendError(messageId, exception);
    }
}
