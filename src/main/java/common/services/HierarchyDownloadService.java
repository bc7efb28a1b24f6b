/*
 * Downloads three JSON data sets when the network is up and loads each one into the content store,
 * replacing the earlier rows of that table. onHandleIntent drives the sequence: it sizes batchSize
 * from device RAM, calls ApiClient.saveDataFile for each URL, and runs importEmployees,
 * importDirectory and importRelationships. Those methods stream hierarchy.json, directory.json and
 * relationship.json from the cache directory with Gson's JsonReader. Each import sets the shared
 * importSucceeded flag, and onHandleIntent combines the three results and stores them in prefs as
 * "yes" or "start". Progress appears in a foreground notification with id 3, whose builder
 * onCreate must set up before updateProgress is called.
 */
package common.services;

import android.app.ActivityManager;
import android.app.IntentService;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.res.ResourcesCompat;

import com.norrorex.lanvotra.AppController;
import com.norrorex.on.R;

import common.db.tables.HierarchyDirectoryT;
import common.db.tables.HierarchyEmployeRelationShipT;
import common.db.tables.HierarchyEmployeT;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;

import app.config.ApiClient;
import app.config.AppConfig;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.request.ContactJsonBuilder;
import app.util.AppUtils;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.StorageDirs;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class HierarchyDownloadService extends IntentService {

	public Context appContext;
	/**
	 * Number of rows buffered before a bulk insert. A flush happens once the list holds more than
	 * this value, so with 5000 each mid-stream batch carries 5001 rows. onHandleIntent overwrites
	 * it from the RAM reading.
	 */
	public long batchSize = 5000;
	public String appName = "";
	public NotificationManager mNotifyManager = null;
	public NotificationCompat.Builder mBuilder = null;
	/**
	 * Set to true when each import starts and to false when it throws, so it reflects only the
	 * last import; onHandleIntent takes a copy of it between imports.
	 */
	public boolean importSucceeded = false;
	public Preferences prefs;
	/**
	 * Broadcast action sent after the online sequence finishes, whatever the import outcome.
	 */
	public static String hierarchyAction = "com.samplecorp.mspear.hierarchy";
	public HierarchyDownloadService() {
		super("HierarchyDownloadService");
	}
	public static boolean isRunning(Context context) {
		return isServiceRunning(context);
	}
	/**
	 * Scans the running services for this class name. Any exception, such as a missing system
	 * service, is swallowed and reported as not running.
	 */
	public static boolean isServiceRunning(Context context) {
		try {
			ActivityManager manager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			for (ActivityManager.RunningServiceInfo service : manager
					.getRunningServices(Integer.MAX_VALUE)) {
				// Matches by fully qualified class name against the running services.
				if (HierarchyDownloadService.class.getName()
						.equals(service.service.getClassName())) {
					return true;
				}
			}
		} catch (Exception e) {
		}
		return false;
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, HierarchyDownloadService.class);
		context.startService(intent);
	}

	/**
	 * Returns total device memory in MiB, for example 3221225472 bytes / 1048576 = 3072. On any
	 * failure it returns 0, which onHandleIntent maps to the smallest batch size.
	 */
	public final long getTotalMemoryMb(Context context) {
		long value = 0;
		try {
			ActivityManager activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
			activityManager.getMemoryInfo(memoryInfo);
			value = memoryInfo.totalMem / 1048576L;
		} catch (Exception e) {
		}
		return value;
	}

	/**
	 * Replaces the employee table with the "Content" array of hierarchy.json, turning each element
	 * into a HierarchyEmployeT mapped to 22 columns. The old rows are deleted before parsing
	 * starts. If parsing throws, the table keeps only the batches already inserted, the flag
	 * becomes false and the file stays on disk; on success the file is deleted.
	 */
	public final void importEmployees(Context appContext) {
		StorageDirs fileVars = null;
		InputStream jsonInputStream = null;
		try {
			importSucceeded = true;
			fileVars = new StorageDirs(appContext);
			jsonInputStream = new FileInputStream(new File(fileVars.cacheDir, "hierarchy.json"));
			Gson gson = new GsonBuilder().create();

			ContentDataStore.getInstance(appContext).deleteRows(ContentUris2.hierarchyEmployeeUri, null);

			JsonReader reader = new JsonReader(new InputStreamReader(jsonInputStream, StandardCharsets.UTF_8));
			List<ContentValues> vlist = new ArrayList<>();
			ContentValues valuesRecord;
			// Expects a top-level object. Only the key "Content", matched without regard to case,
			// is read as an array; the value of every other key is skipped whole.
			reader.beginObject();
			while (reader.hasNext()) {
				String name = reader.nextName();
				if (name.equalsIgnoreCase("Content")) {
					reader.beginArray();
					while (reader.hasNext()) {
						// Gson reads one array element straight from the stream, so only one
						// record is held as an object at a time.
						HierarchyEmployeT target = gson.fromJson(reader, HierarchyEmployeT.class);
						valuesRecord = new ContentValues();
						valuesRecord.put("empName", target.getEmpName());
						valuesRecord.put("empId", target.getEmpId());
						valuesRecord.put("contactNumber", target.getContactNumber());
						valuesRecord.put("designation", target.getDesignation());
						valuesRecord.put("department", target.getDepartment());
						valuesRecord.put("sector", target.getSector());

						valuesRecord.put("city", target.getCity());
						valuesRecord.put("fName", target.getfName());
						valuesRecord.put("lName", target.getlName());
						valuesRecord.put("aName", target.getaName());
						valuesRecord.put("state", target.getState());

						valuesRecord.put("isActive", target.getIsActive());
						valuesRecord.put("division", target.getDivision());
						valuesRecord.put("empPic", target.getEmpPic());
						valuesRecord.put("level", target.getLevel());
						valuesRecord.put("hQ", target.gethQ());

						valuesRecord.put("empCount", target.getEmpCount());
						valuesRecord.put("empOtherInfo", target.getEmpOtherInfo());
						valuesRecord.put("empCode", target.getEmpCode());
						valuesRecord.put("type", target.getType());
						valuesRecord.put("empType", target.getEmpType());
						valuesRecord.put("userRole", target.getUserRole());

						vlist.add(valuesRecord);
						// Flushes and clears the buffer mid-stream to bound memory; the remainder
						// is inserted after the array ends.
						if (vlist.size() > batchSize) {
							ContentDataStore.getInstance(appContext).bulkInsertValues(ContentUris2.hierarchyEmployeeUri, vlist);
							vlist.clear();
						}
					}
					reader.endArray();
				} else {
					reader.skipValue();
				}
			}

			reader.endObject();
			// Closing the JsonReader also closes the InputStreamReader and the file stream beneath
			// it.
			reader.close();

			// Inserts whatever is left after the last mid-stream flush, which may be fewer than
			// batchSize rows or none at all.
			ContentDataStore.getInstance(appContext).bulkInsertValues(ContentUris2.hierarchyEmployeeUri, vlist);
			vlist.clear();
		} catch (Exception e) {
			importSucceeded = false;
			// The stream is closed here because the failure path skips reader.close.
			try { if (jsonInputStream != null) jsonInputStream.close(); } catch (Exception ignored) { }
			return;
		}
		// Reached only after a full parse and insert, because the catch above returns first.
		try {
			File roadData = new File(fileVars.cacheDir, "hierarchy.json");
			roadData.delete();
		} catch (Exception es) {
		}
	}

	/**
	 * Follows the same streaming flow as importEmployees, applied to relationship.json and the
	 * relationship table with four columns: childId, relId, parentId and parentRelId.
	 */
	public final void importRelationships(Context appContext) {
		StorageDirs fileVars = null;
		InputStream jsonInputStream = null;
		try {
			importSucceeded = true;
			fileVars = new StorageDirs(appContext);
			jsonInputStream = new FileInputStream(new File(fileVars.cacheDir, "relationship.json"));
			Gson gson = new GsonBuilder().create();

			ContentDataStore.getInstance(appContext).deleteRows(ContentUris2.hierarchyRelationUri, null);

			JsonReader reader = new JsonReader(new InputStreamReader(jsonInputStream, StandardCharsets.UTF_8));
			List<ContentValues> vlist = new ArrayList<>();
			ContentValues valuesRecord;
			reader.beginObject();
			while (reader.hasNext()) {
				String name = reader.nextName();
				if (name.equalsIgnoreCase("Content")) {
					reader.beginArray();
					while (reader.hasNext()) {
						HierarchyEmployeRelationShipT target = gson.fromJson(reader, HierarchyEmployeRelationShipT.class);
						valuesRecord = new ContentValues();
						valuesRecord.put("childId", target.getChildId());
						valuesRecord.put("relId", target.getRelId());
						valuesRecord.put("parentId", target.getParentId());
						valuesRecord.put("parentRelId", target.getParentRelId());

						vlist.add(valuesRecord);
						if (vlist.size() > batchSize) {
							ContentDataStore.getInstance(appContext).bulkInsertValues(ContentUris2.hierarchyRelationUri, vlist);
							vlist.clear();
						}
					}
					reader.endArray();
				} else {
					reader.skipValue();
				}
			}

			reader.endObject();
			reader.close();

			ContentDataStore.getInstance(appContext).bulkInsertValues(ContentUris2.hierarchyRelationUri, vlist);
			vlist.clear();
		} catch (Exception e) {
			importSucceeded = false;
			try { if (jsonInputStream != null) jsonInputStream.close(); } catch (Exception ignored) { }
			return;
		}
		try {
			File roadData = new File(fileVars.cacheDir, "relationship.json");
			roadData.delete();
		} catch (Exception es) {
		}
	}
	/**
	 * Follows the same streaming flow as importEmployees, applied to directory.json and the
	 * directory table with the columns uId, eId, lN and cIds.
	 */
	public final void importDirectory(Context appContext) {
		StorageDirs fileVars = null;
		InputStream jsonInputStream = null;
		try {
			importSucceeded = true;
			fileVars = new StorageDirs(appContext);
			jsonInputStream = new FileInputStream(new File(fileVars.cacheDir, "directory.json"));
			Gson gson = new GsonBuilder().create();

			ContentDataStore.getInstance(appContext).deleteRows(ContentUris2.hierarchyDirectoryUri, null);

			JsonReader reader = new JsonReader(new InputStreamReader(jsonInputStream, StandardCharsets.UTF_8));
			List<ContentValues> vlist = new ArrayList<>();
			ContentValues valuesRecord;
			reader.beginObject();
			while (reader.hasNext()) {
				String name = reader.nextName();
				if (name.equalsIgnoreCase("Content")) {
					reader.beginArray();
					while (reader.hasNext()) {
						HierarchyDirectoryT target = gson.fromJson(reader, HierarchyDirectoryT.class);
						valuesRecord = new ContentValues();
						valuesRecord.put("uId", target.getuId());
						valuesRecord.put("eId", target.geteId());
						valuesRecord.put("lN", target.getlN());
						valuesRecord.put("cIds", target.getcIds());

						vlist.add(valuesRecord);
						if (vlist.size() > batchSize) {
							ContentDataStore.getInstance(appContext).bulkInsertValues(ContentUris2.hierarchyDirectoryUri, vlist);
							vlist.clear();
						}
					}
					reader.endArray();
				} else {
					reader.skipValue();
				}
			}

			reader.endObject();
			reader.close();

			ContentDataStore.getInstance(appContext).bulkInsertValues(ContentUris2.hierarchyDirectoryUri, vlist);
			vlist.clear();
		} catch (Exception e) {
			importSucceeded = false;
			try { if (jsonInputStream != null) jsonInputStream.close(); } catch (Exception ignored) { }
			return;
		}
		try {
			File roadData = new File(fileVars.cacheDir, "directory.json");
			roadData.delete();
		} catch (Exception es) {
		}
	}

	/**
	 * Sets a determinate bar out of 100 and reposts the builder as foreground notification 3; the
	 * first call also moves the service into the foreground. It needs mBuilder, which is first set
	 * in onCreate.
	 */
	public final void updateProgress(int count) {
		mBuilder.setProgress(100, count, false);
		startForeground(3, mBuilder.build());
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			// Failures here are swallowed and can leave mBuilder null. In that case the first
			// updateProgress in onHandleIntent throws into its outer catch, and the intent is
			// dropped.
			appName = getString(R.string.app_name);
			prefs = Preferences.getInstance(getApplicationContext());
			mNotifyManager =(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			mBuilder = new NotificationCompat.Builder(this, AppController.getInstance().ongoingChannelId);
			mBuilder.setContentTitle(appName + " : Hierarchy").setContentText("Downloading in progress").setSmallIcon(R.drawable.ic_stat_notification);
			mBuilder.setColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
			// This builder carries the notification sound and high priority used by the first
			// updateProgress call.
			mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).setPriority(NotificationCompat.PRIORITY_HIGH).build();
		} catch (Exception e) {
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onHandleIntent(Intent intent) {
		try {
			appContext = getApplicationContext();
			// Posted with the builder from onCreate before that builder is replaced just below.
			// Later progress updates use the replacement, which has no sound or priority set.
			updateProgress(1);
			mBuilder = new NotificationCompat.Builder(this, AppController.getInstance().ongoingChannelId);
			mBuilder.setContentTitle(appName + " : Hierarchy").setContentText("Downloading in progress").setSmallIcon(R.drawable.ic_stat_notification);
			mBuilder.setColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null)).build();

			try {
				// The reading is in MiB, and a 0 from a failed reading falls into the first
				// branch.
				long _ram = getTotalMemoryMb(appContext);
				// Under 500 MB gives 5000 rows; 500 to 999 gives 20000; up to 3000 MB the value
				// steps up again. At 3000 MB and above, 70000 is used.
				if (_ram < 500) {	batchSize = 5000;	} else if (_ram < 1000) {	batchSize = 20000;
				} else if (_ram < 2000) {	batchSize = 30000;	} else if (_ram < 3000) {	batchSize = 50000;
				} else {	batchSize = 70000;	}
			} catch (Exception e) {

			}

			// Cleared so that the offline branch below records "start"; in the online branch the
			// imports overwrite it.
			importSucceeded = false;
			if (AppUtils.isNetworkConnected(appContext) == true) {
				updateProgress(2);
				// Each download runs before the import that reads the matching cached file. The
				// directory and relationship downloads both happen before either of those imports.
				ApiClient.getInstance(getApplicationContext()).saveDataFile(AppConfig.getInstance().hierarchyUrl, new ContactJsonBuilder(getApplicationContext()).buildDateJson());
				updateProgress(15);
				importEmployees(getApplicationContext());
				// A copy is needed because the next import resets importSucceeded to true when it
				// starts, which would hide a failure here.
				boolean allImported = importSucceeded;
				updateProgress(30);
				ApiClient.getInstance(getApplicationContext()).saveDataFile(AppConfig.getInstance().directoryUrl, new ContactJsonBuilder(getApplicationContext()).buildDateJson());
				updateProgress(40);
				ApiClient.getInstance(getApplicationContext()).saveDataFile(AppConfig.getInstance().relationshipUrl, new ContactJsonBuilder(getApplicationContext()).buildDateJson());
				updateProgress(60);
				importDirectory(getApplicationContext());
				allImported = allImported && importSucceeded;
				updateProgress(80);
				importRelationships(getApplicationContext());
				importSucceeded = allImported && importSucceeded;
				// A max and progress of zero remove the bar before the notification is reposted as
				// a completion notice.
				mBuilder.setProgress(0, 0, false);
				mBuilder.setAutoCancel(true);
				mBuilder.setContentText("Download complete");
				mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).setPriority(NotificationCompat.PRIORITY_HIGH).build();
				AppUtils.sendBroadcastAction(getApplicationContext(), hierarchyAction);
			} else {
				// Because importSucceeded is still false from the reset above, this branch stores
				// "start" and returns without posting the completion notice.
				mBuilder.setContentText("No internet connection, Please try again later");
				if (importSucceeded == true) {	prefs.putString(PrefKeys.hierarchyDownloadedKey, "yes"); return;	}
				else {	prefs.putString(PrefKeys.hierarchyDownloadedKey, "start"); return;	}
			}
			// This cancels the progress notification.
			mNotifyManager.cancel(3);
			try {
				// Failures while leaving the foreground are ignored, so the completion notice and
				// the pref update still run.
				stopForeground(true);
				stopSelf();
			} catch (Exception ignored) {

			}
			// The completion notice reuses id 3, posted after the progress notification is removed.
			mNotifyManager.notify(3, mBuilder.build());
			// The flag is true only if all three imports finished. "yes" marks the
			// hierarchy as downloaded; "start" marks it as not done.
			if (importSucceeded == true) {	prefs.putString(PrefKeys.hierarchyDownloadedKey, "yes");	}
			else {	prefs.putString(PrefKeys.hierarchyDownloadedKey, "start");	}
		} catch (Exception es) {
		}
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}
}
