/*
 * Hosts a GpsAssetFragment inside a toolbar layout and forwards the launching intent's "type",
 * "userId" and "userName" extras to it as arguments. The type chooses the toolbar title: "Visit
 * Punch" in asset-list mode, or the user's name followed by "Visit Punch" in hierarchy mode.
 * readExtras must run before setupToolbarAndFragment, because both the title and the fragment
 * arguments come from the fields it fills.
 */
package attendance.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import app.asset.GpsAssetFragment;

public class NewAssertActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public String userId,userName;
    /**
     * Asset-list mode is used when the intent has no extras.
     */
    public int visitType = GpsAssetFragment.MODE_ASSET_LIST;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        readExtras();
        setupToolbarAndFragment();
    }

    public final void setupToolbarAndFragment() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Any other type value sets no title here.
        if(visitType == GpsAssetFragment.MODE_ASSET_LIST) {
            toolbar.setTitle("Visit Punch");
        } else if(visitType == GpsAssetFragment.MODE_HIERARCHY) {
            toolbar.setTitle(userName + " " + "Visit Punch");
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) != null) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        GpsAssetFragment gpsAssetFragment = new GpsAssetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", visitType);
        // Concatenating with "" turns a missing id or name into the string "null" rather than a
        // null argument.
        bundle.putString("userId", "" + userId);
        bundle.putString("userName", "" + userName);
        gpsAssetFragment.setArguments(bundle);
        ft.add(R.id.fragment, gpsAssetFragment);
        ft.commit();
    }
    public final void readExtras() {
        try {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // When the bundle exists but lacks "type", getInt returns 0, which replaces the
                // default mode.
                visitType = bundle.getInt("type");
                userId = bundle.getString("userId");
                userName = bundle.getString("userName");
            }
        } catch (Exception e){
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
