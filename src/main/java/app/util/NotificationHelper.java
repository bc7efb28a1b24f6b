/*
 * Builds and posts local notifications through NotificationManagerCompat, using one cached
 * instance that holds the context, small icon and accent color. showImageNotification fetches a
 * per-notification image with Fresco, then hands off to showNotificationWithImage with the bitmap,
 * or with null when no image is available. The other show methods build notifications on the
 * "spear_on" channel with sound, lights and high priority. They differ in whether they carry a
 * caller's intent, big-text style, vibration or a generated id. Most methods swallow every
 * exception, so a failed post is silent.
 */
package app.util;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.norrorex.on.R;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import app.config.AppConfig;

public class NotificationHelper {
	/**
	 * Set by the first getInstance call. Context arguments passed to later calls are ignored.
	 */
	public static NotificationHelper instance;
	public final Context context;
	public final NotificationManagerCompat notificationManager;
	public final int iconResId;
	public final int accentColor;

	/**
	 * Lazy creation with no synchronization. The first caller's context is kept, and nothing here
	 * clears the instance.
	 */
	public static NotificationHelper getInstance(Context context) {
		if(instance  == null) {
			instance = new NotificationHelper(context);
		}
		return instance;
	}

	public NotificationHelper(Context context) {
		this.context = context;
		context.getString(R.string.app_name);
		iconResId = R.drawable.ic_stat_notification;
		// The color is resolved once, at construction, and reused for every notification.
		accentColor = context.getResources().getColor(R.color.colorPrimary);
		notificationManager = NotificationManagerCompat.from(context);
	}

	public void cancelNotification(int notificationId) {
		try {
			notificationManager.cancel(notificationId);
		} catch (Exception e) {
		}
	}

	public void cancelAll() {
		try {
			notificationManager.cancelAll();
		} catch (Exception e) {
		}
	}

	public void showImageNotification(UserSession userSession,
									  final String notificationId,
									  final String title,
									  final String message, final Intent intent) {
		// The image URL is imageBaseUrl + ownerId + "_" + notificationId + ".png". For example,
		// owner "42" and id "7" give base + "42_7.png". notificationId must also parse as an int,
		// because the callbacks below call Integer.parseInt on it.
		ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(AppConfig.getInstance().imageBaseUrl + userSession.getOwnerId() + "_" + notificationId + ".png"))
				.build();

		final DataSource ref = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this);
		// CallerThreadExecutor runs these callbacks on whichever thread delivers the result.
		ref.subscribe(new BaseBitmapDataSubscriber() {
			@Override
			public void onNewResultImpl(@Nullable Bitmap bitmap) {
				// A result that arrives before the source finishes, or a null bitmap, still posts
				// the notification, only without a large icon.
				if (ref.isFinished() && bitmap != null) {
					final Bitmap icon = Bitmap.createBitmap(bitmap);
					showNotificationWithImage(Integer.parseInt(notificationId), title, message, intent, icon);
					ref.close();
				} else {
					showNotificationWithImage(Integer.parseInt(notificationId), title, message, intent, null);
				}
			}

			@Override
			public void onFailureImpl(DataSource ref) {
				// A failed fetch still posts the notification as text only.
				showNotificationWithImage(Integer.parseInt(notificationId), title, message, intent, null);
				if (ref != null) {
					ref.close();
				}
			}
		}, CallerThreadExecutor.getInstance());
	}

	/**
	 * setFlags replaces any flags the intent already had. notificationId is also the PendingIntent
	 * request code, so each id keeps its own pending intent, and FLAG_UPDATE_CURRENT refreshes its
	 * extras when an id is reused. A null intent throws, the exception is swallowed, and nothing
	 * is posted.
	 */
	public void showNotification(int notificationId, final String title, final String message, final Intent intent) {
		try {
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

			PendingIntent pi = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			Notification notification = new NotificationCompat.Builder(context, "spear_on")
					.setStyle(new NotificationCompat.BigTextStyle().bigText(message))
					.setAutoCancel(true)
					.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
					.setCategory(Notification.CATEGORY_MESSAGE)
					.setContentTitle(title)
					.setContentText(message)
					.setStyle(new NotificationCompat.BigTextStyle().bigText(message))
					.setSmallIcon(iconResId)
					.setColor(accentColor)
					.setLights(Color.WHITE, 1000, 1000)
					.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
					.setContentIntent(pi)
					.setPriority(Notification.PRIORITY_HIGH)
					.setVibrate(new long[]{1000, 1000})
					.build();

			// Posting again with the same id replaces the earlier notification instead of adding a
			// new one.
			notificationManager.notify(notificationId, notification);
		} catch (Exception e) {
		}
	}

	/**
	 * Identical to showNotification except for the large icon. A null bitmap posts without one.
	 */
	public void showNotificationWithImage(int notificationId,
										  final String title,
										  final String message,
										  final Intent intent,
										  final Bitmap bitmap) {

		try {
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

			PendingIntent pi = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			Notification notification = new NotificationCompat.Builder(context, "spear_on")
					.setStyle(new NotificationCompat.BigTextStyle().bigText(message))
					.setAutoCancel(true)
					.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
					.setCategory(Notification.CATEGORY_MESSAGE)
					.setContentTitle(title)
					.setContentText(message)
					.setStyle(new NotificationCompat.BigTextStyle().bigText(message))
					.setSmallIcon(iconResId)
					.setLargeIcon(bitmap)
					.setColor(accentColor)
					.setLights(Color.WHITE, 1000, 1000)
					.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
					.setContentIntent(pi)
					.setPriority(Notification.PRIORITY_HIGH)
					.setVibrate(new long[]{1000, 1000})
					.build();

			notificationManager.notify(notificationId, notification);
		} catch (Exception e) {
		}
	}

	/**
	 * Carries no caller intent. The content intent wraps an empty Intent with request code 0 and
	 * no flags, and unlike the methods above, no vibration pattern is set.
	 */
	public void showSimpleNotification(int notificationId, final String title, final String message) {
		try {
			Notification notification = new NotificationCompat.Builder(context, "spear_on").setAutoCancel(true).
					setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setCategory(Notification.CATEGORY_MESSAGE)
					.setContentTitle(title)
					.setContentText(message)
					.setStyle(new NotificationCompat.BigTextStyle().bigText(message))
					.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(), 0))
					.setSmallIcon(iconResId)
					.setColor(accentColor)
					.setLights(Color.WHITE, 1000, 1000)
					.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
					.setPriority(Notification.PRIORITY_HIGH).build();
			notificationManager.notify(notificationId, notification);
		} catch (Exception e) {
		}
	}

	/**
	 * Uses no big-text style, so long messages show only as a single collapsed line.
	 */
	public void showNotificationNow(final String title, final String message) {
		try {
			Notification notification = new NotificationCompat.Builder(context, "spear_on").setAutoCancel(true).
					setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setCategory(Notification.CATEGORY_MESSAGE)
					.setContentTitle(title)
					.setContentText(message)
					.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(), 0))
					.setSmallIcon(iconResId)
					.setColor(accentColor)
					.setLights(Color.WHITE, 1000, 1000)
					.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
					.setPriority(Notification.PRIORITY_HIGH)
					.setVibrate(new long[]{1000, 1000}).build();
			// The cast keeps the low 32 bits of the clock, so the id can be negative. Calls made
			// at different milliseconds usually get different ids and stack rather than replace
			// each other.
			int notificationId = (int) System.currentTimeMillis();
			notificationManager.notify(notificationId, notification);
		} catch (Exception e) {
		}
	}

	/**
	 * Not wrapped in try, so exceptions here reach the caller. The request code is fixed at 1, so
	 * every call shares one PendingIntent, and FLAG_UPDATE_CURRENT overwrites its extras with the
	 * latest intent's.
	 */
	public void showOngoingNotification(int notificationId, final String title, final String message, final Intent intent) {
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
										| Intent.FLAG_ACTIVITY_NEW_TASK);

		PendingIntent pi = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationCompat.Builder nb = new NotificationCompat.Builder(context, "spear_on").
				setSmallIcon(R.drawable.ic_stat_notification).setContentTitle("" +
		title).setContentText("" + message).setColor(accentColor);

		nb.setOngoing(false);
		nb.setAutoCancel(true);
		nb.setContentIntent(pi).setLights(Color.WHITE, 1000, 1000)
				.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
				.setVibrate(new long[]{1000, 1000});
		Notification notification = nb.build();
		notificationManager.notify(notificationId, notification);
	}

}
