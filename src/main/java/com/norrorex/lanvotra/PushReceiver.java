package com.norrorex.lanvotra;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;

import androidx.core.app.NotificationCompat;

import com.norrorex.on.R;

import me.pushy.sdk.Pushy;

import messaging.topic.TopicMessageHandler;

import lanvotra.ui.NewDashboardNavigationActivity1;

/**
 * Pushy broadcast receiver that shows a notification for each incoming push message.
 */
public class PushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// A data payload goes to the same dispatch as a Firebase data message
		new TopicMessageHandler().handleMessage(context, intent.getStringExtra("topic"), intent.getStringExtra("payload"), false);
		// Build the notification from the "title" and "message" extras
		String msg="", title="";
		if(intent.getStringExtra("message") != null)
			msg = intent.getStringExtra("message");

		if(intent.getStringExtra("title") != null)
			title = intent.getStringExtra("title");

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context).setAutoCancel(true)
				.setCategory(Notification.CATEGORY_MESSAGE).setSmallIcon(R.drawable.ic_stat_notification)
                .setContentTitle(title).setContentText(msg).setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setLights(Color.RED, 1000, 1000)
                .setVibrate(new long[]{0, 400, 250, 400})
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
 				.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, NewDashboardNavigationActivity1.class),
 								PendingIntent.FLAG_UPDATE_CURRENT));

		Pushy.setNotificationChannel(mBuilder, context);

		// Get an instance of the NotificationManager service
		NotificationManager notificationManager = (NotificationManager)context.getSystemService(
				Context.NOTIFICATION_SERVICE);

		// Time-based id so notifications do not replace each other
		int notificationId = (int) System.currentTimeMillis();
		notificationManager.notify(notificationId, mBuilder.build());
	}



}
