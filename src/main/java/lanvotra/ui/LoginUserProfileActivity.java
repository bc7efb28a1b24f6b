package lanvotra.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.norrorex.on.R;

import app.screens.BaseActivity;
import app.util.UserSession;

/**
 * The signed-in account ("Add Funds" in the drawer and the admin panel): who is signed in, in
 * which organisation, with which number.
 */
public class LoginUserProfileActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_user_profile);
        initToolbar("My Account");
        UserSession session = UserSession.getInstance(getApplicationContext());
        ((TextView) findViewById(R.id.txt_name)).setText("" + session.getDisplayName());
        ((TextView) findViewById(R.id.txt_org_name)).setText("" + session.getOwnerName());
        ((TextView) findViewById(R.id.txt_mobile)).setText("" + session.getMobileNumber());
        ((TextView) findViewById(R.id.txt_designation)).setText(session.designationOrDefault());
    }
}
