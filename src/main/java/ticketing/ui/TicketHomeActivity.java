/*
 * Home screen of the ticketing module, opened from the dashboard tile, the category sheet and
 * notifications: a toolbar titled with the "appName" extra over a frame that holds the ticket tabs
 * (TicketPagerFragment). An optional "ticketType" extra is handed on to the tabs; without it the
 * tabs get "1", the support tickets its add button raises, or "0" in the organisations whose add
 * button opens the task-and-ticket form.
 */
package ticketing.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.norrorex.on.R;

import app.screens.BaseActivity;
import app.ticket.fragments.TicketPagerFragment;
import app.util.UserSession;

public class TicketHomeActivity extends BaseActivity {

    public String appName;
    public String ticketType;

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
        if (ticketType == null) {
            String owner = UserSession.getInstance(this).getOwnerId();
            ticketType = owner.equals("2329") || owner.equals("13991") ? "0" : "1";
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
