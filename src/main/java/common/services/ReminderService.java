/*
 * Rings a task reminder through an alarm and an ongoing notification. schedule stores a TaskT copy
 * in the task manager table and sets an RTC_WAKEUP alarm that starts this service with
 * ACTION_START and the saved row id. The service then loads that row, posts the notification with
 * Dismiss and Reschedule actions and plays the alarm tone. Either action saves the task back,
 * cancels the notification keyed by the task's _id, stops the service and broadcasts a refresh.
 * The fields task, taskId, ringtone and notificationManager carry state between commands sent to
 * one service instance.
 */
package common.services;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.norrorex.on.R;

import common.db.tables.TaskT;

import java.util.ArrayList;

import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.util.AppUtils;
import app.util.DateTimeUtils;
import taskmanager.roomdb.tables.TaskListT;

public class ReminderService extends Service {

	public TaskT task;
	public static final String PREFIX = ReminderService.class.getName() + ".";
	public static final String ACTION_DISMISS = PREFIX + "ACTION_DISMISS";
	public static final String ACTION_START = PREFIX + "ACTION_START";
	public static final String ACTION_RESCHEDULE = PREFIX + "ACTION_RESCHEDULE";
	public String taskId = "";
	public Ringtone ringtone;
	public NotificationManagerCompat notificationManager;

	/**
	 * Rings the task's reminder at its reminderDate ("yyyy-MM-dd HH:mm:ss"): the task is kept in task_manager,
	 * where ACTION_START finds it by the "id" the alarm hands over.
	 */
	public static void schedule(Context context, TaskListT t) {
		TaskT task = new TaskT();
		task.setTitle(t.getTitle());
		task.setNote(t.getNote());
		task.setTaskId(t.getTaskId());
		task.setIsRem(1);
		task.setmDate(t.getReminderDate());
		// The returned id doubles as the PendingIntent request code, so alarms for different rows
		// don't replace each other. The alarm time is parsed from the same reminderDate string.
		int id = ContentDataStore.getInstance(context).saveEntity(ContentUris2.taskManagerUri, task, true, null);
		Intent intent = new Intent(context, ReminderService.class).setAction(ACTION_START).putExtra("id", "" + id);
		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP,
				DateTimeUtils.parseDateToMillis(t.getReminderDate()), PendingIntent.getService(context, id, intent, 0));
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		if (ringtone != null) {
			ringtone.stop();
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent comes from a system restart, and this path asks for redelivery; every
		// other path returns START_NOT_STICKY.
		if (intent == null) {
			return Service.START_REDELIVER_INTENT;
		}
		String action = intent.getAction();
		if (ACTION_DISMISS.equals(action)) {
			// task is null only in a fresh instance, so the row is reloaded from the dismiss
			// intent's "id". The sort with LIMIT 1 returns at most one row.
			if (task == null) {
				taskId = intent.getStringExtra("id");
				ArrayList<Object> tList = ContentDataStore.getInstance(getApplicationContext()).querySortedObjects(
						ContentUris2.taskManagerUri, "_id =" + taskId, new TaskT(), "mDate DESC LIMIT 1");
				if (tList.size() > 0) {
					task = (TaskT) tList.get(0);
				}
			}
			if (notificationManager == null) {
				notificationManager = NotificationManagerCompat.from(getApplicationContext());
			}
			dismiss();
		} else if (ACTION_RESCHEDULE.equals(action)) {
			// Uses task and notificationManager as an earlier START in the same instance left
			// them; nothing is reloaded here.
			reschedule();
		} else if (ACTION_START.equals(action)) {
			Bundle extras = intent.getExtras();
			if (extras != null) {
				// Without extras, taskId keeps its earlier value, and if the query finds no row,
				// task also keeps its earlier value.
				taskId = extras.getString("id");
			}

			ArrayList<Object> tList = ContentDataStore.getInstance(getApplicationContext()).querySortedObjects(
					ContentUris2.taskManagerUri, "_id =" + taskId, new TaskT(), "mDate DESC LIMIT 1");
			if (tList.size() > 0) {
				task = (TaskT) tList.get(0);
			}
			showNotification(getApplicationContext());
			Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
			// Falls back to the notification tone when no default alarm tone is set.
			if (notification == null) {
				notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			}
			ringtone = RingtoneManager.getRingtone(this, notification);
			ringtone.play();
		}
		return START_NOT_STICKY;
	}

	public void showNotification(Context context) {

		// Title and note are joined by a blank line, so title "Call" and note "Bring file" give
		// "Call\n\nBring file". Without a valid title only the note is shown.
		String ticker = "";
		if (AppUtils.isValidString(task.getTitle()))
			ticker = task.getTitle() + "\n\n";
		ticker += task.getNote();

		notificationManager = NotificationManagerCompat.from(context);

		Intent dismissIntent = new Intent(context, ReminderService.class);
		dismissIntent.setAction(ACTION_DISMISS);
		dismissIntent.putExtra("id", taskId);
		// Request code 1 with FLAG_UPDATE_CURRENT makes the latest taskId replace the extra of any
		// earlier dismiss PendingIntent.
		PendingIntent piDismiss = PendingIntent.getService(context, 1,
				dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		Intent rescheduleIntent = new Intent(context, ReminderService.class);
		rescheduleIntent.setAction(ACTION_RESCHEDULE);
		// Reschedule uses request code 2 and carries no extras.
		PendingIntent piRescheduleIntent = PendingIntent.getService(context, 2,
				rescheduleIntent, 0);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
				.setSmallIcon(R.drawable.ic_stat_notification).setContentTitle("Reminder")
				.setStyle(new NotificationCompat.BigTextStyle().bigText(ticker));

		// An ongoing notification can't be swiped away, so one of the two actions is needed to
		// clear it.
		builder.setOngoing(true);
		builder.setPriority(Notification.PRIORITY_HIGH);
		builder.setCategory(NotificationCompat. CATEGORY_CALL);
		builder.setLights(Color.WHITE, 1000, 1000);
		builder.setVibrate(new long[]{1000, 1000});
		builder.addAction(0, "Dismiss", piDismiss);
		builder.addAction(0, "Reschedule", piRescheduleIntent);

		Notification notification = builder.build();
		// The task's _id is the notification id, which dismiss and reschedule use to cancel it.
		notificationManager.notify(task.get_id().intValue(), notification);
	}

	public void dismiss() {
		// Relies on task and notificationManager, set by a START or reloaded from the dismiss
		// intent's "id" when the service was recreated.
		ContentDataStore.getInstance(getApplicationContext()).saveEntity(
				ContentUris2.taskManagerUri, task, false, "_id ='" + taskId + "'");
		notificationManager.cancel(task.get_id().intValue());
		// Stopping the service runs onDestroy, which stops the ringtone.
		stopService(new Intent(this, ReminderService.class));
		sendRefreshBroadcast();
	}

	public void reschedule() {
		// Saves the task as loaded, matched by taskId, then clears the notification and stops the
		// service in the same way as dismiss.
		ContentDataStore.getInstance(getApplicationContext()).saveEntity(
				ContentUris2.taskManagerUri, task, false, "_id ='" + taskId + "'");
		notificationManager.cancel(task.get_id().intValue());
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {

			}
		}, 100);
		stopService(new Intent(this, ReminderService.class));
		sendRefreshBroadcast();
	}

	public final void sendRefreshBroadcast(){
		// Receivers of this action get an empty "mssg" extra.
		Intent intent = new Intent("com.norrorex.uc.CAMPAIGNS");
				intent.setAction("com.norrorex.uc.CAMPAIGNS");
		intent.putExtra("mssg","");
		sendBroadcast(intent);
	}
}
