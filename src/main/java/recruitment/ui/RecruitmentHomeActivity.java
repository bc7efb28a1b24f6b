/*
 * Hosts a recruitment tab screen: it reads the launch extras, titles the toolbar with the app name
 * and adds a RecruitmentTabsFragment to the frame, passing the extras on as string arguments.
 * Extras must be read before the toolbar and fragment are set up, because both use them. Any
 * exception during setup is swallowed, so the screen can be left without its fragment.
 */
package recruitment.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import app.followup.ui.RecruitmentTabsFragment;

import app.screens.BaseActivity;

import app.util.AppUtils;
import app.util.UserSession;

public class RecruitmentHomeActivity extends BaseActivity {

    public FragmentManager fragmentManager;
    public String appName, type = "1",labelId,packName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        try {
            UserSession.getInstance(getApplicationContext());
            // Must run before initToolbar and the fragment arguments, since both read the fields
            // it fills.
            loadIntentExtras();
            initToolbar(appName);
            fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment memoFragment = new RecruitmentTabsFragment();
            Bundle b = new Bundle();
            // Each value is concatenated onto an empty string, so a missing extra reaches the
            // fragment as the text "null" rather than as a null reference.
            b.putString("fragType", "" + type);
            b.putString("labelId", "" + labelId);
            b.putString("appName", "" + appName);
            b.putString("packName", "" + packName);
            memoFragment.setArguments(b);
            if (savedInstanceState == null) {
                fragmentTransaction.add(R.id.fragment, memoFragment);
                fragmentTransaction.commit();
            }
        } catch (Exception e) {
        }
    }

    // Fragment type is "2" when a label is given, otherwise "1"
    public final void loadIntentExtras(){
        try{
            Bundle bundle= getIntent().getExtras();
            if(bundle !=null){
                appName= bundle.getString("appName");
                type= bundle.getString("type");
                labelId = bundle.getString("labelId");
                packName= bundle.getString("packName");
              }
            // Runs even when there are no extras, and it always overwrites whatever the "type"
            // extra held, so that extra never decides the fragment type.
            type = AppUtils.isValidString(labelId)?"2":"1";

        }catch (Exception e){}
    }

}
