/*
 * Screen where the user shares their own screen or joins someone else's share. onCreate loads the
 * user session, then initViews builds a default meeting id from the display name and mobile
 * number, and bindClickListeners wires the share-link, start, stop and join buttons. Start checks
 * the overlay permission, asks for screen capture consent, and onActivityResult passes that
 * consent and the meeting id to ScreenSharingService. Stop, initViews and onNewIntent decide which
 * of Start or Stop is visible from the static ScreenSharingService.running flag. The meetingId
 * field is shared: initViews and the Start click write it, and the share link and onActivityResult
 * read it.
 */
package videoconference.ui;

import app.config.AppConfig;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.norrorex.on.R;

import app.screens.BaseActivity;

import app.util.AppUtils;
import app.util.UserSession;

import download.util.Logger;

public class DashboardScreenSharingActivity extends BaseActivity {

    public Button startButton;
    public Button stopButton;
    public Button joinButton;
    public EditText meetingIdInput1;
    public EditText meetingIdInput2;
    /**
     * The share link uses whatever value this holds at click time, so an id typed into the first
     * box is only picked up after Start is pressed.
     */
    public String meetingId;
    public UserSession sessionManager;

    /**
     * sessionManager must already be set, which is why onCreate assigns it before calling this.
     */
    public final void initViews() {
        meetingIdInput1 = findViewById(R.id.edt_meeting_id1);
        meetingIdInput2 = findViewById(R.id.edt_meeting_id2);
        startButton = findViewById(R.id.btn_share_start);
        stopButton = findViewById(R.id.btn_share_stop);
        joinButton = findViewById(R.id.btn_share_join);

        // Neither value may be null, because both lengths are read below.
        String mobileNumber = sessionManager.getMobileNumber();
        String name = sessionManager.getDisplayName();
        // Meeting id: first two letters of the name plus the last four digits of the mobile number
        meetingId = name;
        // Example: name "Ravi" and mobile "9876543210" give "Ra" + "3210", then "ra3210"; a
        // one-letter name is kept whole, and a number of four or fewer digits is appended whole,
        // so "A" and "123" give "a123".
        if(name.length() >= 2){
            meetingId = name.substring(0,2);
        }
        if(mobileNumber.length() > 4){
            meetingId += mobileNumber.substring(mobileNumber.length() - 4);
        }else {
            meetingId +=""+mobileNumber;
        }
        // Lowercased so it matches the join box, which also lowercases what the user types.
        meetingId = meetingId.toLowerCase();
        meetingIdInput1.setText(""+meetingId);

        // Reading the static flag lets a reopened screen show Stop while a share is already
        // running.
        if (ScreenSharingService.running) {
            startButton.setVisibility(View.GONE);
            stopButton.setVisibility(View.VISIBLE);
        } else {
            startButton.setVisibility(View.VISIBLE);
            stopButton.setVisibility(View.GONE);
        }
    }

    public final void bindClickListeners() {
        Button shareLinkBtn = findViewById(R.id.btn_share_link);
        shareLinkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String shareBody = "Hi,\n\n" +
                            "You can join with below link for screen sharing.\n\n" +
                            AppConfig.getInstance().screenShareViewUrl+meetingId +"\n\n"+
                            "Regards," +"\n" +
                            sessionManager.getDisplayName() +"\n" +
                            sessionManager.designationOrDefault() +"\n" +
                            sessionManager.getOwnerName();
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    Intent in = Intent.createChooser(sharingIntent, "Share Link");
                    in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(in);
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        });
        // Clears the flag right away so initViews and onNewIntent show Start even before the
        // service has finished stopping.
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(getApplicationContext(), ScreenSharingService.class);
                    stopService(intent);
                    ScreenSharingService.running = false;
                    startButton.setVisibility(View.VISIBLE);
                    stopButton.setVisibility(View.GONE);
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        });
        startButton.setOnClickListener(new View.OnClickListener() {
            // Settings.canDrawOverlays exists only from API 23, hence the annotation.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                try {
                    // Takes the possibly edited id from the first box, so onActivityResult sends
                    // this value to the service.
                    meetingId = meetingIdInput1.getText().toString();
                    if (AppUtils.isValidString(meetingId)) {
                        // Without the overlay permission it opens this package's settings page;
                        // onActivityResult ignores request code 0, so the user must press Start
                        // again after granting it.
                        if (!Settings.canDrawOverlays(DashboardScreenSharingActivity.this)) {//canDrawOverlays
                            AppUtils.showCenterToast(getApplicationContext(), "Allow Permission : Display over other apps");
                            Intent overlayIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                            startActivityForResult(overlayIntent, 0);
                            AppUtils.showCenterToast(getApplicationContext(), "Allow Permission : Display over other apps");
                        } else {
                            // Skips the consent prompt if a share is already running.
                            if (!ScreenSharingService.running) startScreenCaptureIntent();
                        }
                    } else {
                        AppUtils.showCenterToast(getApplicationContext(), "Meeting Id is empty");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.logException(e);
                }
            }
        });
        joinButton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                try {
                    String message = "Allow Permission : Display over other apps";
                    String mID = meetingIdInput2.getText().toString().toLowerCase();
                    // Joining also requires the overlay permission before the id is checked.
                    if (!Settings.canDrawOverlays(DashboardScreenSharingActivity.this)) {//canDrawOverlays
                        AppUtils.showCenterToast(getApplicationContext(), message);
                        Intent overlayIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                        startActivityForResult(overlayIntent, 0);
                        message = "Allow Permission : Display over other apps";
                    } else {
                        // message collects the toast text shown below; a successful launch returns
                        // before that toast.
                        if (AppUtils.isValidString(mID)) {
                            Intent intent = new Intent(getApplicationContext(), ScreenShareViewActivity.class);
                            intent.putExtra("mid", "" + mID);
                            intent.putExtra("name", "");
                            startActivity(intent);
                            return;
                        } else {
                            message = "Meeting Id is empty";
                        }
                    }
                    AppUtils.showCenterToast(getApplicationContext(), message);
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        });
    }

    /**
     * The system consent screen reports back to onActivityResult with request code 1.
     */
    public final void startScreenCaptureIntent() {
        Intent captureIntent = null;
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (mediaProjectionManager != null)
            captureIntent = mediaProjectionManager.createScreenCaptureIntent();
        startActivityForResult(captureIntent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an accepted capture request is handled; a refused one, or the overlay settings
        // result with code 0, goes straight to super.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                try {
                    Intent intent = new Intent(getApplicationContext(), ScreenSharingService.class);
                    // Sends the meeting id together with the consent result code and data Intent
                    // to the service.
                    intent.setAction("SPEARON.VC.SIP.REGISTRATION");
                    intent.putExtra("mid", meetingId);
                    intent.putExtra("code", resultCode);
                    intent.putExtra("data", data);
                    // From Android 8 onward a service that has to run in the foreground is started
                    // with startForegroundService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(intent);
                    } else {
                        startService(intent);
                    }
                    // The buttons switch as soon as the start request is sent, not when the
                    // service confirms it.
                    startButton.setVisibility(View.GONE);
                    stopButton.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    AppUtils.showTopToast(getApplicationContext(),"Sharing your Screen");
                } catch (Exception e) {
                    Logger.logException(e);
                }
            } catch (Exception e) {
                Logger.logException(e);
                AppUtils.showCenterToast(getApplicationContext(), "Error : " + e.getMessage());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_screenshare);
        setScreenTitle("Screen Sharing");
        sessionManager = UserSession.getInstance(getApplicationContext());
        initViews();
        bindClickListeners();
    }

    /**
     * onCreate does not run again for an existing instance, so the buttons are synced with the
     * running flag here.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (ScreenSharingService.running) {
            startButton.setVisibility(View.GONE);
            stopButton.setVisibility(View.VISIBLE);
        } else {
            startButton.setVisibility(View.VISIBLE);
            stopButton.setVisibility(View.GONE);
        }
    }
}
