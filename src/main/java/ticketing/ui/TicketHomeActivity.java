/*
 * Home screen of the ticketing module, opened from the dashboard tile, the category sheet and
 * notifications: a toolbar titled with the "appName" extra over a frame that holds the ticket tabs
 * (TicketPagerFragment). An optional "ticketType" extra is handed on to the tabs; without it the
 * tabs get "0", the general ticket lists.
 */
package ticketing.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.norrorex.on.R;

import app.screens.BaseActivity;
import app.ticket.fragments.TicketPagerFragment;

public class TicketHomeActivity extends BaseActivity {

    public String appName;
    public String ticketType = "0";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            appName = extras.getString("appName");
            if (extras.getString("ticketType") != null)
                ticketType = extras.getString("ticketType");
        }
        setupToolbar(appName);

        if (savedInstanceState == null) {
            TicketPagerFragment fragment = new TicketPagerFragment();
            Bundle args = new Bundle();
            args.putString("ticketType", ticketType);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragment).commit();
        }
    }
}
