/*
 * Partners of one employee: opened from a partner label with the employee in the "userId" and
 * "userName" extras and list mode "type" (2 = the partners of userId); shows
 * app.followup.PartnerListFragment with those arguments under a toolbar titled with the name.
 */
package garbevik.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import app.followup.PartnerListFragment;
import app.screens.BaseActivity;

public class EmployePartnersActivity extends BaseActivity {
    public String userId, userName;
    public int type = 2;

    public final void loadIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userId = bundle.getString("userId");
            userName = bundle.getString("userName");
            type = bundle.getInt("type", 2);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        loadIntentExtras();
        setupToolbar(userName);
        if (savedInstanceState == null) {
            Fragment fragment = new PartnerListFragment();
            Bundle args = new Bundle();
            args.putInt("type", type);
            args.putString("userId", userId);
            args.putString("userName", userName);
            fragment.setArguments(args);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment, fragment);
            transaction.commit();
        }
    }
}
