package lanvotra.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.util.StatusCodes;

import jalvilia.chatui.ChatRoomActivity;
import jalvilia.chatui.ChatThreadActivity;

import com.norrorex.on.R;

import download.util.Logger;

import customermanagement.ui.CustomerDetailsActivity;
import customermanagement.ui.CustomerHomeActivity;

import syvanor.ui.LeadDetailsActivity;
import syvanor.ui.LeadHomeActivity;

import java.util.HashMap;
import java.util.Map;

import privovio.BroadcastHomeActivity;

import mironor.ui.WebAudioConferenceActivity;

import ticketing.ui.TicketDetailsActivity;
import ticketing.ui.TicketHomeActivity;

/**
 * Routes a tapped notification to the screen it points to.
 */
public class NotificationReadingActivity extends AppCompatActivity {

    public final void handleNotificationIntent() {
        try {
            if (getIntent().getExtras() != null) {
                Map<String, String> dataMap = new HashMap<>();
                for (String key : getIntent().getExtras().keySet()) {
                    Object value = getIntent().getExtras().get(key);
                    dataMap.put("" + key, "" + value.toString());
                    String keyValue = "Key=" + key + ", value=" + value.toString();
                }
                String appType = dataMap.get("appType");
                if (appType.equalsIgnoreCase("" + StatusCodes.CHAT)) {
                    String senderId = dataMap.get("senderId");
                    String senderName = dataMap.get("senderName");
                    String linkType = dataMap.get("linkType");
                    String linkId = dataMap.get("linkId");
                    String isGroup = dataMap.get("isGrp");
                    int isGrp = Integer.parseInt(isGroup);
                    if (linkType.equalsIgnoreCase(StatusCodes.CHAT + "")) {
                        Intent intent = new Intent(getApplicationContext(), ChatRoomActivity.class);
                        intent.putExtra("toId", senderId);
                        intent.putExtra("toName", senderName);
                        intent.putExtra("isGrp", isGrp);

                        Intent threadIntent = new Intent(getApplicationContext(), ChatThreadActivity.class);
                        threadIntent.putExtra("appName", "Chat");

                        Intent dashBoardIntent = new Intent(getApplicationContext(), NewDashboardNavigationActivity1.class);
                        startActivities(new Intent[]{dashBoardIntent, threadIntent, intent});

                    } else if (linkType.equalsIgnoreCase(StatusCodes.TICKETING + "")) {
                        Intent intent = new Intent(getApplicationContext(), TicketDetailsActivity.class);
                        intent.putExtra("id", "" + linkId);
                        Intent threadIntent = new Intent(getApplicationContext(), TicketHomeActivity.class);
                        threadIntent.putExtra("appName", "Ticketing System");
                        Intent dashBoardIntent = new Intent(getApplicationContext(), NewDashboardNavigationActivity1.class);
                        startActivities(new Intent[]{dashBoardIntent, threadIntent, intent});
                    } else if (linkType.equalsIgnoreCase(StatusCodes.LEAD + "")) {
                        Intent intent = new Intent(getApplicationContext(), LeadDetailsActivity.class);
                        intent.putExtra("leadId", "" + linkId);
                        Intent threadIntent = new Intent(getApplicationContext(), LeadHomeActivity.class);
                        threadIntent.putExtra("appName", "Lead Management");
                        Intent dashBoardIntent = new Intent(getApplicationContext(), NewDashboardNavigationActivity1.class);
                        startActivities(new Intent[]{dashBoardIntent, threadIntent, intent});
                    } else if (linkType.equalsIgnoreCase(StatusCodes.CUSTOMER + "")) {
                        Intent intent = new Intent(getApplicationContext(), CustomerDetailsActivity.class);
                        intent.putExtra("leadId", "" + linkId);
                        Intent threadIntent = new Intent(getApplicationContext(), CustomerHomeActivity.class);
                        threadIntent.putExtra("appName", "");
                        Intent dashBoardIntent = new Intent(getApplicationContext(), NewDashboardNavigationActivity1.class);
                        startActivities(new Intent[]{dashBoardIntent, threadIntent, intent});
                    }
                } else if (appType.equalsIgnoreCase(StatusCodes.NOTICE_BOARD + "")) {
                    Intent intent = new Intent(getApplicationContext(), BroadcastHomeActivity.class);
                    intent.putExtra("appName", "Notice Board");
                    Intent dashBoardIntent = new Intent(getApplicationContext(), NewDashboardNavigationActivity1.class);
                    startActivities(new Intent[]{dashBoardIntent, intent});

                } else if (appType.equalsIgnoreCase(StatusCodes.TICKETING + "")) {
                    String ref_id = dataMap.get("refId");
                    Intent intent = new Intent(getApplicationContext(), TicketDetailsActivity.class);
                    intent.putExtra("id", "" + ref_id);
                    Intent threadIntent = new Intent(getApplicationContext(), TicketHomeActivity.class);
                    threadIntent.putExtra("appName", "Ticketing System");
                    Intent dashBoardIntent = new Intent(getApplicationContext(), NewDashboardNavigationActivity1.class);
                    startActivities(new Intent[]{dashBoardIntent, threadIntent, intent});
                } else if (appType.equalsIgnoreCase(StatusCodes.LEAD + "")) {

                    String ref_id = dataMap.get("refId");
                    Intent intent = new Intent(getApplicationContext(), LeadDetailsActivity.class);
                    intent.putExtra("leadId", "" + ref_id);
                    Intent threadIntent = new Intent(getApplicationContext(), LeadHomeActivity.class);
                    threadIntent.putExtra("appName", "Lead Management");
                    Intent dashBoardIntent = new Intent(getApplicationContext(), NewDashboardNavigationActivity1.class);
                    startActivities(new Intent[]{dashBoardIntent, threadIntent, intent});
                } else if (appType.equalsIgnoreCase(StatusCodes.CUSTOMER + "")) {

                    String ref_id = dataMap.get("refId");
                    Intent intent = new Intent(getApplicationContext(), CustomerDetailsActivity.class);
                    intent.putExtra("leadId", "" + ref_id);
                    Intent threadIntent = new Intent(getApplicationContext(), CustomerHomeActivity.class);
                    threadIntent.putExtra("appName", "Customer Management");
                    Intent dashBoardIntent = new Intent(getApplicationContext(), NewDashboardNavigationActivity1.class);
                    startActivities(new Intent[]{dashBoardIntent, threadIntent, intent});
                } else if (appType.equalsIgnoreCase(StatusCodes.CONFERENCE + "")) {
                    String url = dataMap.get("url");
                    Logger.logMessage("url -- " + url);
                    Intent intent = new Intent(getApplicationContext(), WebAudioConferenceActivity.class);
                    intent.putExtra("url", "" + url);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                finish();
            }
            finish();
        } catch (Exception e) {
            Logger.logException(e);
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_reading);
        try {
            NotificationManager notificationManager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        handleNotificationIntent();
    }
}
