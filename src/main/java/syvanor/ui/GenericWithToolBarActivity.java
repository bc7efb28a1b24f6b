/*
 * Shows one form-related fragment under a toolbar, chosen from the launching intent's type and id,
 * inside an activity that gets location updates. onCreate reads the extras. setupToolbar then
 * records the type, sets a title of at most 18 characters and calls showFragment, which picks the
 * fragment and passes it the same values as arguments. The class also reads the gps_tracking
 * preference on each location fix, and on server status callbacks it shows the message of a failed
 * request of type 1 or 2.
 */
package syvanor.ui;

import android.location.Location;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import ticketing.ui.fragment.TicketFormBuilderFragment;

import download.util.Logger;

import app.callbacks.StatusListener;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.AppUtils;

import app.leads.FormListFragment;
import app.leads.FormListFragment2;
import app.location.LocationActivity;

import app.network.ApiResponse;

public class GenericWithToolBarActivity extends LocationActivity implements StatusListener{

     Toolbar toolbar;
     Fragment contentFragment;
     GenericWithToolBarActivity self;
     String formId;
     String leadId;
     String appName;
     String title;
     String request;
     String secondaryId;
     int requestType;
     Bundle intentExtras;
     private String gpsTracking;

    @Override
    public void onLocationChanged(Location location) {
        super.onLocationChanged(location);
        try {
            location.getLatitude();
            location.getLongitude();
            location.getProvider();
            location.getAccuracy();
            // The preference is read again on every fix, so a changed setting applies from the
            // next update; only 1 or 2, in any letter case, count.
            gpsTracking = Preferences.getInstance(getApplicationContext()).getOptionalString("gps_tracking");
            if (AppUtils.isValidString(gpsTracking) && (gpsTracking.equalsIgnoreCase("1") || gpsTracking.equalsIgnoreCase("2"))) {
                location.getLatitude();
                location.getLongitude();
                location.getProvider();
                location.getAccuracy();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void showFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // There are three cases. Form type with no form id lists forms through FormListFragment2.
        // Form type with an id opens TicketFormBuilderFragment, the only case that also passes rId. Type
        // 7 lists forms through FormListFragment.
        if (requestType == StatusCodes.FORM_TYPE && !AppUtils.isValidString(formId)) {
            Logger.logMessage("First");
            contentFragment = FormListFragment2.newInstance(leadId, request);
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("leadId", leadId);
            bundle.putString("formId", formId);
            bundle.putString("appName", appName);
            bundle.putString("request", request);
            contentFragment.setArguments(bundle);
        } else if (requestType == StatusCodes.FORM_TYPE) {
            Logger.logMessage("Second");
            contentFragment = new TicketFormBuilderFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("leadId", leadId);
            bundle.putString("rId", secondaryId);
            bundle.putString("formId", formId);
            bundle.putString("appName", appName);
            bundle.putString("request", request);
            contentFragment.setArguments(bundle);
        } else if (requestType == 7) {
            Logger.logMessage("Third");
            contentFragment = FormListFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("leadId", leadId);
            bundle.putString("formId", formId);
            bundle.putString("appName", appName);
            bundle.putString("request", request);
            contentFragment.setArguments(bundle);
        } else {
            // Any other type commits the transaction with nothing added, so the container stays
            // empty.
            fragmentTransaction.commit();
            return;
        }
        fragmentTransaction.add(R.id.container, contentFragment);
        fragmentTransaction.commit();
    }


    /**
     * The chosen text is cut to its first 18 characters and written back to its field. A
     * 25-character appName therefore becomes 18 characters both in the toolbar and in the fragment
     * arguments that showFragment builds next.
     */
    public void setupToolbar(int type) {
        requestType = type;
        // request decides which field names the bar: a case-insensitive match with TITLE_REQUEST
        // uses title, and anything else uses appName.
        if (request.equalsIgnoreCase(StatusCodes.TITLE_REQUEST)) {
            title = title.substring(0, Math.min(title.length(), 18));
            toolbar.setTitle("" + title);
        } else {
            appName = appName.substring(0, Math.min(appName.length(), 18));
            toolbar.setTitle("" + appName);
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        showFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_with_toolbar_layout);
        self = GenericWithToolBarActivity.this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            formId = intentExtras.getString("id");
            leadId = intentExtras.getString("leadId");
            // A missing type extra reads as 0, which falls through to the empty-container case in
            // showFragment.
            requestType = intentExtras.getInt("type");
            title = intentExtras.getString("title");
            // A form opened from the form list carries no app name; its title names the bar then.
            appName = intentExtras.getString("appName", title);
            request = intentExtras.getString("request");
            // rId is read only when present; otherwise secondaryId stays null.
            if (intentExtras.containsKey("rId")) {
                secondaryId = intentExtras.getString("rId");
            }
        }
        // Runs after the toolbar is bound and all extras are read, because setupToolbar uses both.
        setupToolbar(requestType);

    }

    @Override
    public void onStatusChanged(ApiResponse response, int requestType) {

        // Only failures of request types 1 and 2 produce a toast; successes and other types are
        // ignored.
        if (!response.isSuccess() && (requestType == 1 || requestType == 2)){
            AppUtils.showCenterToast(self, response.getMessage());
        }

    }
}
