/*
 * Reads the launch extras, sets the toolbar title to the app name and places one LabelTabsFragment
 * into the layout's fragment container. onCreate must call loadIntentExtras before it builds the
 * fragment arguments, because the arguments copy the fields that call fills in. The fields are
 * public, so other code can read the values after start-up.
 */
package employment.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import app.followup3.LabelTabsFragment;
import app.screens.BaseActivity;

import app.util.AppUtils;
import app.util.UserSession;

public class EmploymentHomeActivity extends BaseActivity {
    public String labelId;
    public FragmentManager fragmentManager;
    public String packageName;
    public String appName;
    public String fragmentType = "1";

    /**
     * Reads appName, type, labelId and packName from the launch extras. With no extras the fields
     * keep their earlier values and only the type rule below runs. Any exception is swallowed,
     * which leaves whatever fields were set before it.
     */
    public final void loadIntentExtras() {
        try {
            Bundle bundle = getIntent().getExtras();

            if (bundle != null) {
                appName = bundle.getString("appName");
                fragmentType = bundle.getString("type");
                labelId = bundle.getString("labelId");
                packageName = bundle.getString("packName");
            }
            // A label id always selects fragment type "2", whatever type was passed
            fragmentType = AppUtils.isValidString(labelId) ? "2" : "1";
        } catch (Exception e) {

        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        try {
            UserSession.getInstance(getApplicationContext());
            loadIntentExtras();
            setToolbarTitle(appName);
            fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment fragment = new LabelTabsFragment();
            Bundle args = new Bundle();
            // Each value is joined to an empty string, so a missing extra reaches the fragment as
            // the text "null" instead of a null reference. The type goes in under "fragType", not
            // under the "type" key used in the extras.
            args.putString("fragType", "" + fragmentType);
            args.putString("labelId", "" + labelId);
            args.putString("appName", "" + appName);
            args.putString("packName", "" + packageName);
            fragment.setArguments(args);


            if (savedInstanceState == null) {
                fragmentTransaction.add(R.id.fragment, fragment);
                fragmentTransaction.commit();
            }
        } catch (Exception e) {
        }

    }


}
