/*
 * Shows a form in a WebView, built from a locally stored form definition and any earlier saved
 * answers, and stores what the page returns in a local content store. When the fragment is ready
 * it reads its arguments and loads the definition and saved rows by ticket or record id. It then
 * either sets up the WebView, or first asks the server for the form when nothing is stored and the
 * network is up; in that case onApiResult reloads the data and sets up the WebView. When a bundled
 * page finishes loading it receives generateForm with the definition, the edit data and a context
 * JSON, and the page saves through the "android" bridge. Image picking runs from onShowFileChooser
 * to onActivityResult, which share filePathCallback and imagePath, while location updates fill the
 * coordinate fields used in saves and in the context JSON.
 */
package ticketing.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.norrorex.on.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.copy.DataRepository;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.request.RequestJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.Preferences;
import app.util.UserSession;

import app.location.LocationFragment;

import common.db.tables.FormRawDataT;
import common.db.tables.FormSaveDataT;
import common.services.UCService;

import app.network.ApiResponse;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Extends LocationFragment, which delivers onLocationChanged, onFragmentReady, onApiResult and the
 * tracer view used for the loading, content and error states.
 */
public class TicketFormBuilderFragment extends LocationFragment {



	public WebView webView;
	/**
	 * Filled from the fragment arguments in onFragmentReady: appId from "request", formId from
	 * "formId", ticketId from "ticketId" or else "leadId", and recordId from "rId".
	 */
	public String formId, ticketId, recordId, appId;

	/**
	 * Form definition looked up by fid; when it is null and the device is online, onFragmentReady
	 * fetches it from the server before the WebView is set up.
	 */
	public FormRawDataT rawForm;

	/**
	 * Row loaded by ticket or record id; its edit object prefills the page, and the bridge
	 * overwrites and re-saves it when earlier rows exist.
	 */
	public FormSaveDataT saveData;

	/**
	 * Earlier rows for the same ticket or record; the bridge checks only whether it is empty to
	 * choose between a fresh insert and an update.
	 */
	public ArrayList<Object> saveDataList;


	/**
	 * Set in onCreateView and again after a successful fetch; the refresh menu item fetches only
	 * while it is true.
	 */
	public Boolean isReady;

	public Activity activity;

	/**
	 * Pending WebView file chooser callback; it is answered and cleared in onActivityResult, or
	 * answered with null when a new chooser replaces it.
	 */
	public ValueCallback<Uri[]> filePathCallback;

	public UserSession userInfo;

	/**
	 * Collects the paths of a multi-item pick, each followed by a comma; imagePath takes this text
	 * without its last comma.
	 */
	public final StringBuffer uploadedPaths = new StringBuffer();

	public final ArrayList<String> deniedPermissions = new ArrayList();

	/**
	 * Starts empty; onViewCreated filters it into pendingPermissions and requests whatever is not
	 * yet granted.
	 */
	public final ArrayList<String> requiredPermissions = new ArrayList();

	public ArrayList<String> pendingPermissions;

	/**
	 * Request code that onActivityResult compares against for the location check.
	 */
	public int locationRequestCode = 12;

	/**
	 * Path of the camera target file or of the resolved gallery pick(s); the bridge stores it as
	 * the row's save path.
	 */
	public String imagePath = null;
	/**
	 * Length of the file at imagePath after a chooser result; a non-zero size means the camera
	 * wrote a photo there.
	 */
	public long fileSize = 0;

	/**
	 * Stay at 0.0 until onLocationChanged copies a fix in; read by the bridge and by
	 * buildFormJson.
	 */
	public double latitude20, longitude20, accuracy;
	public String provider, gpsSetting;

	/**
	 * Exposed to page scripts under the name "android" by setupWebView; the page calls
	 * getOutputAndroid with its JSON output when the user saves.
	 */
	public class FormBridge {
		public Context context;


		public FormBridge(Context c) {
			context = c;


		}

		/**
		 * Runs on a WebView binder thread, not the UI thread. With no earlier rows it inserts a
		 * fresh row. Otherwise it updates the loaded row by rId and inserts it if no row matched.
		 * Either way it starts UCService, shows a toast and finishes the host activity. Any
		 * exception is swallowed, and the page always gets back an empty string.
		 */
		@JavascriptInterface
		public String getOutputAndroid(String json) {


			try {


				if (saveDataList == null || saveDataList.size() == 0) {


					FormSaveDataT saveData = new FormSaveDataT();
					saveData.setIsSyn(0);
					saveData.setFid(formId);
					saveData.setData(json);
					saveData.setFbLeadId("");
					saveData.setFbTicketId(ticketId);
					saveData.setmDate("" + DateTimeUtils.getCurrentDateTime());
					saveData.setSavePath(imagePath);
					saveData.setAppId(appId);

					// Concatenation turns each double into text such as "0.0" before the check, so
					// the location is attached whenever isValidString accepts that text.
					if (AppUtils.isValidString("" + latitude20) && AppUtils.isValidString("" + longitude20)) {
						saveData.setLat("" + latitude20);
						saveData.setLang("" + longitude20);
						saveData.setProvider(provider);
						saveData.setAccuracy("" + accuracy);
					}

					// The true flag with no selection inserts the row; the update path below uses
					// false plus an rId selection instead.
					ContentDataStore.getInstance(context).saveEntity(ContentUris2.formSaveDataUri, saveData, true, null);
					UCService.start(getHostActivity(TicketFormBuilderFragment.this));
					AppUtils.showCenterToast(context, "Form Successfully Saved.");


					getHostActivity(TicketFormBuilderFragment.this).finish();


				} else {


					// Reuses the loaded row object, so fields that are not set here keep their
					// stored values.
					saveData.setIsSyn(0);
					saveData.setFid(formId);
					saveData.setData(json);
					saveData.setFbLeadId("");
					saveData.setFbTicketId(ticketId);
					saveData.setAppId(appId);
					saveData.setmDate("" + DateTimeUtils.getCurrentDateTime());
					saveData.setSavePath(imagePath);

					if (AppUtils.isValidString("" + latitude20) && AppUtils.isValidString("" + longitude20)) {
						saveData.setLat("" + latitude20);
						saveData.setLang("" + longitude20);
						saveData.setProvider(provider);
						saveData.setAccuracy("" + accuracy);
					}

					// update the existing row first, insert when nothing was updated
					if (ContentDataStore.getInstance(context).saveEntity(ContentUris2.formSaveDataUri, saveData, false, "rId ='" + recordId + "'") <= 0) {
						ContentDataStore.getInstance(context).saveEntity(ContentUris2.formSaveDataUri, saveData, true, null);
					}

					AppUtils.showCenterToast(context, "Form updated successfully");
					UCService.start(TicketFormBuilderFragment.this.getContext());
					getHostActivity(TicketFormBuilderFragment.this).finish();
				}

			} catch (Exception e) {
			}

			return "";
		}

	}

	/**
	 * True from API 23 onward, the first level where permissions are granted at run time.
	 */
	public final boolean needsRuntimePermissions() {
		return (Build.VERSION.SDK_INT > 22);
	}

	/**
	 * Names the file from the current time as JPEG_yyyyMMdd_HHmmss_.jpg in the public Pictures
	 * folder. The file itself is not created here; the camera writes to it. mkdirs makes sure the
	 * folder exists, an IOException is ignored, and a File object is always returned.
	 */
	public final File createImageFile() {

		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String imageFileName = "JPEG_" + timeStamp + "_";
		File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

		File image = new File(storageDir, imageFileName + ".jpg");
		try {

			storageDir.mkdirs();
			storageDir.createNewFile();
		} catch (IOException e) {

		}


		return image;
	}

	/**
	 * The gps_tracking preference is read again on every fix, so a changed setting takes effect on
	 * the next update. Exceptions are swallowed, so a location callback never throws out of the
	 * fragment.
	 */
	@Override
	public void onLocationChanged(Location location) {
		super.onLocationChanged(location);

		try {
			gpsSetting = Preferences.getInstance(activity).getOptionalString("gps_tracking");

			if (AppUtils.isValidString(gpsSetting) && gpsSetting.equalsIgnoreCase("1") || gpsSetting.equalsIgnoreCase("2")) {

				latitude20 = location.getLatitude();
				longitude20 = location.getLongitude();
				provider = location.getProvider();
				accuracy = location.getAccuracy();
			}
		} catch (Exception e) {
		}


	}

	/**
	 * For request 101 it rechecks each pending permission with isPermissionGranted instead of
	 * reading grantResults, and adds the ungranted ones to deniedPermissions. If the system would
	 * show a rationale for the first denied permission, OK in the dialog requests all denied ones
	 * again under the same code, so this method runs again.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {


		if (requestCode == 101) {

			for (String tempWantedPermissionsToRequest : pendingPermissions) {


				if (!isPermissionGranted(tempWantedPermissionsToRequest)) {
					deniedPermissions.add(tempWantedPermissionsToRequest);
				}
			}

			if (deniedPermissions.size() > 0) {
				if (Build.VERSION.SDK_INT >= 23) {
					if (shouldShowRequestPermissionRationale(deniedPermissions.get(0))) {
						showConfirmDialog("These permissions are mandatory for the application. Please allow access.", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if (Build.VERSION.SDK_INT >= 23) {
									requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), 101);
								}

							}
						});

					}
				}
			}

		}

	}

	/**
	 * Returns a new list holding only the permissions not yet granted, in input order; an empty
	 * input gives an empty list.
	 */
	public final ArrayList<String> filterUngrantedPermissions(ArrayList<String> wantedPermissions) {
		ArrayList<String> result = new ArrayList();
		Iterator iterator = wantedPermissions.iterator();

		while (iterator.hasNext()) {
			String perm = (String) iterator.next();
			if (!this.isPermissionGranted(perm)) {
				result.add(perm);
			}
		}

		return result;
	}

	/**
	 * Builds the flat context object handed to generateForm: ids, user and owner from UserSession,
	 * two timestamps, battery percent, coordinates as numbers and the provider. formType carries
	 * the same value as formId. Any exception makes it return null.
	 */
	public JSONStringer buildFormJson() {


		JSONStringer formJson = null;

		try {
			formJson = new JSONStringer().object().key("formId").value("" + formId)

					.key("formType")
					.value("" + formId)
					.key("userId")
					.value("" + UserSession.getInstance(activity).getUserId())
					.key("ownerId")
					.value("" + UserSession.getInstance(activity).getOwnerId())
					.key("timeStamp")
					.value("" + DateTimeUtils.getCurrentDateTime())

					.key("bP")
					.value("" + DateTimeUtils.getBatteryPercent(activity))
					.key("imei")
					.value("")
					.key("isSyn")
					.value(0)
					.key("lat")
					.value(latitude20)
					.key("lon")
					.value(longitude20)
					.key("fbTicketId").value(ticketId)
					.key("recordId").value(recordId)
					.key("appId").value(appId)
					.key("mDate").value(DateHelper.getInstance(activity).formatCurrentTime("yyyy-MM-dd HH:mm:ss"))
					.key("provider").value(provider)
					.endObject();
		} catch (Exception e) {
			formJson = null;
		}
		return formJson;
	}

	/**
	 * Counts a permission as granted below API 23; otherwise it compares checkSelfPermission with
	 * 0, the PERMISSION_GRANTED value.
	 */
	public final boolean isPermissionGranted(String perm) {
		return !this.needsRuntimePermissions() || Build.VERSION.SDK_INT < 23 || activity.checkSelfPermission(perm) == 0;
	}

	public boolean isGpsEnabled() {
		LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
		return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

	}

	/**
	 * Despite the name, this fetches data from the server: the form URL always, plus the ticket
	 * URL when a ticketId is present. The loading view is shown first, and the request runs with
	 * this fragment as listener and request type 1, which onApiResult matches.
	 */
	public final void requestFormPermissions() {
		tracer.showLoading();
		String[] urls;
		if (AppUtils.isValidString(ticketId)) {
			urls = new String[]{AppConfig.getInstance().formDataUrl, AppConfig.getInstance().ticketDataUrl};

		} else {
			urls = new String[]{AppConfig.getInstance().formDataUrl};
		}
		int i = 0;
		String[] urlArray = urls;
		int n = urlArray.length;
		while (i < n) {

			++i;
		}

		// Request body carries formId, ticketId, recordId and appId, with the other two slots left
		// empty.
		String json = new RequestJsonBuilder(getContext()).buildTicketJson(formId, "", ticketId, recordId, "", appId);

		ServerRequestTask.newInstance().executeForUrls(getActivity(), urlArray, json, true, this, new ServerSyncHandler(), 1);
	}

	/**
	 * Builds a call such as previewImage("/sdcard/a.jpg"). JSONObject.quote wraps each argument
	 * and escapes quotes and backslashes, so form JSON passed as text stays one string literal.
	 * API 19 and up use evaluateJavascript; older releases load a javascript: URL.
	 */
	private void callScript(WebView view, String function, String... args) {
		StringBuilder script = new StringBuilder(function).append('(');
		for (int i = 0; i < args.length; i++) {
			if (i > 0) {
				script.append(',');
			}
			script.append(JSONObject.quote(args[i]));
		}
		script.append(')');
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			view.evaluateJavascript(script.toString(), null);
		} else {
			view.loadUrl("javascript:" + script);
		}
	}

	/**
	 * Cancel has no listener and only dismisses; the caller's listener runs on OK.
	 */
	public final void showConfirmDialog(String msg, DialogInterface.OnClickListener onClickListener) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity)
				.setMessage(msg)
				.setPositiveButton("OK", onClickListener)
				.setNegativeButton("Cancel", null);
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	/**
	 * JavaScript and file or content access are enabled for the bundled asset pages, while
	 * cross-origin access from file URLs stays off. The bridge is added before any page loads, so
	 * the page script can find it. For formId 362 a remote page with the user and owner ids in its
	 * path is loaded; for any other id the bundled form2.html is loaded last.
	 */
	public final void setupWebView() {

		try {
			WebSettings webSettings = webView.getSettings();
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			webSettings.setJavaScriptEnabled(true);
			webSettings.setDisplayZoomControls(true);
			webSettings.setUseWideViewPort(true);
			webSettings.setAllowFileAccess(true);
			webSettings.setAllowContentAccess(true);
			webSettings.setAllowFileAccessFromFileURLs(false);
			webSettings.setAllowUniversalAccessFromFileURLs(false);


			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			} else {

				webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}


			webView.setWebChromeClient(new WebChromeClient());
			webView.addJavascriptInterface(new FormBridge(getContext()), "android");


			if (AppUtils.isValidString(formId) && formId.equalsIgnoreCase("344"))
				webView.loadUrl("file:///android_asset/www/orderForm.html");
			if (AppUtils.isValidString(formId) && formId.equalsIgnoreCase("362")) {

				String ur = "https://login.formportal.example/vc_apis/form4/visitUrl/" + "362" + "/" + userInfo.getUserId()
						+ "/" + userInfo.getOwnerId();
				webView.loadUrl(ur);
			} else
				webView.loadUrl("file:///android_asset/www/form2.html");



			// The page-finished handler is installed only for forms other than 362, so the remote
			// page never receives generateForm.
			if (AppUtils.isValidString(formId) && !formId.equalsIgnoreCase("362")) {

				WebViewClient webViewClient = new WebViewClient() {
					@Override
					public void onPageFinished(WebView view, String url) {


						try {
							// hand the form definition, any saved edit data and the context JSON to the page script
							if (rawForm != null && AppUtils.isValidString(rawForm.getRawData())) {


								// The third generateForm argument is the saved edit object when
								// there is one; otherwise it is empty and the page starts blank.
								if (saveData != null && AppUtils.isValidString(saveData.getEditObject())) {
									callScript(view, "generateForm",
											"" + formId, rawForm.getRawData(),
											saveData.getEditObject(),
											new JSONObject(buildFormJson().toString()).toString(),
											"");
								} else {
									callScript(view, "generateForm", "" + formId, rawForm.getRawData(), "", new JSONObject(buildFormJson().toString()).toString(), "");
								}


							} else {

								// A missing or empty definition switches the screen to its error
								// state instead of calling the page.
								tracer.showError();
							}


						} catch (Exception e) {
						}
					}
				};

				webView.setWebViewClient(webViewClient);

			}


			// Replaces the plain WebChromeClient set above, so this file chooser handler is the
			// one in effect.
			webView.setWebChromeClient(new WebChromeClient() {


				@Override
				public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
					// Completes any earlier chooser request with null before storing the new one,
					// so the WebView is not left waiting on it.
					if (TicketFormBuilderFragment.this.filePathCallback != null) {
						TicketFormBuilderFragment.this.filePathCallback.onReceiveValue(null);
					}
					TicketFormBuilderFragment.this.filePathCallback = filePathCallback;


					Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
					if (captureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
						File photoFile = null;

						photoFile = createImageFile();
						captureIntent.putExtra("PhotoPath", imagePath);

						// Continue only if the File was successfully created
						if (photoFile != null) {
							// onActivityResult later reads this file's size to tell a camera
							// capture from a gallery pick.
							imagePath = photoFile.getAbsolutePath();
							captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
						} else {
							captureIntent = null;
						}
					}
					Intent galleryIntent = new Intent("android.intent.action.GET_CONTENT");
					galleryIntent.addCategory("android.intent.category.OPENABLE");


					galleryIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
					galleryIntent.setType("image/*");

					Intent[] intentArray;
					if (captureIntent != null) {
						intentArray = new Intent[]{captureIntent};

					} else {
						intentArray = new Intent[0];
					}

					// The gallery picker is the main choice and the camera is offered as an extra
					// initial intent when one resolves. Code 123 is matched in onActivityResult,
					// and returning true tells the WebView this fragment will answer the callback.
					Intent chooserIntent = new Intent("android.intent.action.CHOOSER");
					chooserIntent.putExtra("android.intent.extra.INTENT", galleryIntent);
					chooserIntent.putExtra("android.intent.extra.TITLE", "Image Chooser");
					chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", intentArray);
					startActivityForResult(chooserIntent, 123);
					return true;
				}


			});
		} catch (Exception e) {
		}


	}


	/**
	 * These static accessors read or write the fragment's live fields directly, for callers that
	 * hold a fragment reference.
	 */
	public static double getLatitude(TicketFormBuilderFragment ticketFormBuilderFragment) {
		return ticketFormBuilderFragment.latitude20;
	}

	public static double getLongitude(TicketFormBuilderFragment ticketFormBuilderFragment) {
		return ticketFormBuilderFragment.longitude20;
	}

	public static double getAccuracy(TicketFormBuilderFragment ticketFormBuilderFragment) {
		return ticketFormBuilderFragment.accuracy;
	}


	public static Activity getHostActivity(TicketFormBuilderFragment ticketFormBuilderFragment) {
		return ticketFormBuilderFragment.activity;
	}

	public static String getRecordId(TicketFormBuilderFragment ticketFormBuilderFragment) {
		return ticketFormBuilderFragment.recordId;
	}

	public static FormSaveDataT getSaveData(TicketFormBuilderFragment ticketFormBuilderFragment) {
		return ticketFormBuilderFragment.saveData;
	}

	public static String getFormId(TicketFormBuilderFragment ticketFormBuilderFragment) {
		return ticketFormBuilderFragment.formId;
	}

	public static ValueCallback setFilePathCallback(TicketFormBuilderFragment ticketFormBuilderFragment, ValueCallback filePathCallback) {
		ticketFormBuilderFragment.filePathCallback = filePathCallback;
		return filePathCallback;
	}

	public static File createImageFileFor(TicketFormBuilderFragment ticketFormBuilderFragment) {
		return ticketFormBuilderFragment.createImageFile();
	}

	public static String getImagePath(TicketFormBuilderFragment ticketFormBuilderFragment) {
		return ticketFormBuilderFragment.imagePath;
	}

	public static String setImagePath(TicketFormBuilderFragment ticketFormBuilderFragment, String imagePath) {
		ticketFormBuilderFragment.imagePath = imagePath;
		return imagePath;
	}

	public static ArrayList getDeniedPermissions(TicketFormBuilderFragment ticketFormBuilderFragment) {
		return ticketFormBuilderFragment.deniedPermissions;
	}

	public static ArrayList getSaveDataList(TicketFormBuilderFragment ticketFormBuilderFragment) {
		return ticketFormBuilderFragment.saveDataList;
	}

	public static String getTicketId(TicketFormBuilderFragment ticketFormBuilderFragment) {
		return ticketFormBuilderFragment.ticketId;
	}

	/**
	 * Queries only the _data column and returns the first row's value, or null when the cursor is
	 * null or empty. The cursor is closed in finally even when the query throws, and exceptions
	 * are passed on to the caller.
	 */
	public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
		String[] projection;
		Cursor cursor = null;
		String column = "_data";
		projection = new String[]{column};
		try {
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				int index = cursor.getColumnIndexOrThrow(column);
				String string = cursor.getString(index);
				return string;
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}

		}
		return null;
	}

	// resolves a content, document or file uri to a file system path where possible
	public static String getPathFromUri(Context context, Uri uri) {
		// For a storage document id such as "primary:DCIM/a.jpg" the result is the external
		// storage root plus "/DCIM/a.jpg", while other volumes return null. A media id such as
		// "image:42" queries the images table with _id=42, and a downloads id must be numeric to
		// be appended to the public downloads URI.
		Uri mediaUri;
		String path = null;
		if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
			if (TicketFormBuilderFragment.isExternalStorageDocument(uri)) {
				String docId = DocumentsContract.getDocumentId(uri);
				String[] split = docId.split(":");
				String type = split[0];
				if ("primary".equalsIgnoreCase(type)) {
					path = Environment.getExternalStorageDirectory() + "/" + split[1];
				}

			} else if (TicketFormBuilderFragment.isDownloadsDocument(uri)) {

				String id = DocumentsContract.getDocumentId(uri);
				Uri contentUri = Uri.parse("content://downloads/public_downloads");
				Uri downloadUri = ContentUris.withAppendedId(contentUri, Long.valueOf(id));
				path = TicketFormBuilderFragment.getDataColumn(context, downloadUri, null, null);

			} else if (TicketFormBuilderFragment.isMediaDocument(uri)) {

				String docId = DocumentsContract.getDocumentId(uri);
				String[] split = docId.split(":");
				String type = split[0];

				if ("image".equals(type)) {
					mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if ("video".equals(type)) {
					mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else {

					if ("audio".equals(type)) {
						mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
					} else
						mediaUri = null;
				}


				String selection = "_id=?";
				String[] selectionArgs = new String[]{split[1]};
				path = TicketFormBuilderFragment.getDataColumn(context, mediaUri, selection, selectionArgs);
			}

		} else if ("content".equalsIgnoreCase(uri.getScheme())) {
			path = TicketFormBuilderFragment.getDataColumn(context, uri, null, null);
		} else if ("file".equalsIgnoreCase(uri.getScheme())) {
			path = uri.getPath();
		}
		return path;
	}

	/**
	 * These checks match the document provider authority exactly, and getPathFromUri picks its
	 * branch from the result.
	 */
	public static boolean isDownloadsDocument(Uri uri) {
		return "com.android.providers.downloads.documents".equals(uri.getAuthority());
	}

	public static boolean isExternalStorageDocument(Uri uri) {
		return "com.android.externalstorage.documents".equals(uri.getAuthority());
	}

	public static boolean isMediaDocument(Uri uri) {
		return "com.android.providers.media.documents".equals(uri.getAuthority());
	}

	/**
	 * Lets the Dexter listener, an anonymous class, start the WebView setup.
	 */
	public static void runSetupWebView(TicketFormBuilderFragment ticketFormBuilderFragment) {
		ticketFormBuilderFragment.setupWebView();
	}

	public static FormRawDataT getRawForm(TicketFormBuilderFragment ticketFormBuilderFragment) {
		return ticketFormBuilderFragment.rawForm;
	}

	public static String getAppId(TicketFormBuilderFragment ticketFormBuilderFragment) {
		return ticketFormBuilderFragment.appId;
	}

	/**
	 * Checks the camera permission through Dexter: a grant sets up the WebView, and a denial shows
	 * the error view with a message. The arguments and stored rows are then loaded, and the
	 * fragment either fetches, warns that it is offline, or sets up the WebView. Any exception
	 * here is swallowed.
	 */
	@Override
	public void onFragmentReady(View fragmentView) {

		super.onFragmentReady(fragmentView);


		try {

			userInfo = UserSession.getInstance(getContext());


			Dexter.withActivity(getActivity())
					.withPermission(Manifest.permission.CAMERA)
					.withListener(new PermissionListener() {
						@Override
						public void onPermissionGranted(PermissionGrantedResponse response) {
							TicketFormBuilderFragment.runSetupWebView(TicketFormBuilderFragment.this);

						}


						@Override
						public void onPermissionDenied(PermissionDeniedResponse response) {
							TextView tv = (TextView) tracer.findViewById(R.id.txt_error);
							tv.setText("Disabled Camera Permission.");
							tracer.showError();
						}

						@Override
						public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
							TextView tv = (TextView) tracer.findViewById(R.id.txt_error);
							tv.setText("Disabled Camera Permission.");
							tracer.showError();
							// Continuing the token lets the system dialog appear after the error
							// text is shown.
							token.continuePermissionRequest();
						}
					}).check();


			Bundle args = getArguments();
			if (args != null) {

				appId = args.getString("request");
				formId = args.getString("formId");
				// a lead's, customer's or person's Form tab names its record "leadId"
				ticketId = args.getString("ticketId", args.getString("leadId"));
				recordId = args.getString("rId");

			}

			// The definition is looked up by formId alone; a null result sends the code below to
			// the server fetch.
			rawForm = DataRepository.getInstance(getContext()).getFormRawData("fid='" + formId + "'");

			if (AppUtils.isValidString(ticketId)) {
				saveData = DataRepository.getInstance(activity).getFormSaveData("fbTicketId='" + ticketId + "'");
				saveDataList = DataRepository.getInstance(activity).listFormSaveData("fbTicketId='" + ticketId + "'");

			}
			// This runs after the ticket lookup, so when both ids are given, the rows found by rId
			// replace those found by ticketId.
			if (AppUtils.isValidString(recordId)) {
				saveData = DataRepository.getInstance(activity).getFormSaveData("rId='" + recordId + "'");
				saveDataList = DataRepository.getInstance(activity).listFormSaveData("rId='" + recordId + "'");
			}


			// With no stored form: offline only shows a toast, online fetches it. With a stored
			// form the WebView is set up directly.
			if (rawForm == null && !AppUtils.isNetworkConnected(activity)) {
				AppUtils.showCenterToast(activity, "No internet connection.");
			} else if (rawForm == null && AppUtils.isNetworkConnected(activity)) {


				requestFormPermissions();

			} else {
				setupWebView();

			}


		} catch (Exception e) {

		}

	}

	@Override
	public void onFragmentStart(View fragmentView) {
		super.onFragmentStart(fragmentView);


	}


	/**
	 * Handles only chooser results with code 123 while a callback is pending; everything else goes
	 * to the superclass. A result of -1 (RESULT_OK) with a non-empty camera file returns that
	 * file. Otherwise it returns every URI in the clip data, or the single data URI, and previews
	 * the resolved path in the page.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {

		try {


			if (!(requestCode != 123 || this.filePathCallback == null)) {


				try {
					String path = imagePath.replace("", "");
					File file = new File(path);
					fileSize = file.length();

				} catch (Exception e) {

				}

				int i = 1;
				Uri[] uriArray = null;
				if (intent == null && imagePath == null) {
					uriArray = null;
				} else {
					ClipData clipData = null;
					try {
						clipData = intent.getClipData();
					} catch (Exception e) {

					}
					if (clipData == null && intent != null && intent.getDataString() != null) {
						i = intent.getDataString().length();
					} else if (clipData != null) {
						i = clipData.getItemCount();
					}
					// The array is sized from the clip item count when clip data exists, and only
					// filled in the multi-item branch.
					uriArray = new Uri[i];

					if (resultCode == -1) {
						if (fileSize != 0) {
							if (imagePath != null) {
								uriArray = new Uri[]{Uri.parse(imagePath)};
								AppUtils.showCenterToast(activity, "You have uploaded :: " + 1 + "  Image");
								if (AppUtils.isValidString(imagePath))
									callScript(webView, "previewImage", imagePath);
							}
						} else if (intent.getClipData() != null) {
							// Each item's path is appended with a trailing comma, so two picks
							// give imagePath such as "/a.jpg,/b.jpg".
							for (int itemIndex = 0; itemIndex < clipData.getItemCount(); ++itemIndex) {
								ClipData.Item item = clipData.getItemAt(itemIndex);
								uriArray[itemIndex] = item.getUri();
								this.uploadedPaths.append(getPathFromUri(getActivity(), uriArray[itemIndex]) + ",");
								imagePath = uploadedPaths.substring(0, uploadedPaths.length() - 1);
							}
							AppUtils.showCenterToast(activity, "You have uploaded :: " + i + "  Image's");

						} else {
							uriArray = new Uri[]{Uri.parse(intent.getDataString())};
							Uri uri = intent.getData();
							imagePath = getPathFromUri(activity, uri);
							AppUtils.showCenterToast(activity, "You have uploaded :: " + 1 + "  Image");
							if (AppUtils.isValidString(imagePath))
								callScript(webView, "previewImage", imagePath);
						}


					}
					if (requestCode == locationRequestCode && !isGpsEnabled()) {
						AppUtils.showCenterToast(activity, "Location is not enabled.");
					}
				}

				// The callback is answered and then cleared, so the next chooser request is not
				// answered with null as a stale one.
				this.filePathCallback.onReceiveValue(uriArray);
				this.filePathCallback = null;
			} else {
				super.onActivityResult(requestCode, resultCode, intent);
				return;
			}
		} catch (Exception e) {

		}


	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this call onCreateOptionsMenu is not invoked, and the refresh item never
		// appears.
		setHasOptionsMenu(true);
	}


	/**
	 * Stores the WebView and the host activity; most later methods read activity, so it must be
	 * set before they run.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_webview, container, false);
		this.webView = (WebView) rootView.findViewById(R.id.webView);
		isReady = true;
		activity = getActivity();
		return rootView;
	}

	/**
	 * Refresh fetches the form again only when online and ready. The item with the other numeric
	 * id finishes the host activity. Both then fall through to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId != 16908332) {
			if (itemId == R.id.menu_refresh) {
				if (AppUtils.isNetworkConnected(getContext()) && isReady == true) {
					requestFormPermissions();
				}

			}


		} else {
			getActivity().finish();
		}
		return super.onOptionsItemSelected(item);
	}


	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		inflater.inflate(R.menu.menu_refresh, menu);
	}

	/**
	 * Requests any required permissions that are not yet granted under code 101, which
	 * onRequestPermissionsResult matches, then shows the content view.
	 */
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		try {


			isGpsEnabled();

			pendingPermissions = filterUngrantedPermissions(requiredPermissions);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

				if (pendingPermissions.size() > 0) {
					requestPermissions(pendingPermissions.toArray(new String[pendingPermissions.size()]), 101);

				}
			}

			tracer.showContent();
		} catch (Exception e) {
		}
	}


	/**
	 * Type 1 is the fetch started in requestFormPermissions. On success it reloads the definition
	 * and the saved row, by rId when one is given and otherwise by ticketId, then sets up the
	 * WebView. A failed or null response shows the error view.
	 */
	@Override
	public void onApiResult(ApiResponse apiResponse, int requestType) {


		super.onApiResult(apiResponse, requestType);

		if (1 == requestType) {


			try {
				if (apiResponse != null && apiResponse.isSuccess()) {


					isReady = true;
					tracer.showContent();
					rawForm = DataRepository.getInstance(getContext()).getFormRawData("fid='" + formId + "'");

					if (AppUtils.isValidString(recordId)) {

						saveData = DataRepository.getInstance(getContext()).getFormSaveData("rId='" + recordId + "'");
					} else {


						saveData = DataRepository.getInstance(getContext()).getFormSaveData("fbTicketId='" + ticketId + "'");
					}


					setupWebView();


				} else {
					tracer.showError();
				}
			} catch (Exception e) {
			}


		}


	}
}
