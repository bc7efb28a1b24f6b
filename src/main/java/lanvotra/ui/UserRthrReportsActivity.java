package lanvotra.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import app.dashboard.RtListFragment;
import app.screens.BaseActivity;

/**
 * The user's report links (the app type 2 tile): a toolbar titled with the "title" extra over
 * RtListFragment, which lists the stored report rows and opens each one's page.
 */
public class UserRthrReportsActivity extends BaseActivity {

    public RtListFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        String title = getIntent().getStringExtra("title");
        initToolbar(title != null ? title : "Reports");
        fragment = new RtListFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment, fragment);
        transaction.commit();
    }
}
