/*
 * Ticket outbox: the tickets the current user raised, opened from the ticket lists' "Outbox view"
 * menu; shows app.ticket.fragments.TicketListFragment3 in mode 2 (the Outbox tab's own list) for the session user under a
 * toolbar.
 */
package ticketing.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;

import app.screens.BaseActivity;
import app.ticket.fragments.TicketListFragment3;
import app.util.UserSession;

public class OutboxViewActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);
        setupToolbar("Ticket Outbox");
        if (savedInstanceState == null) {
            Fragment fragment = new TicketListFragment3();
            Bundle args = new Bundle();
            args.putString("title", "Ticket Outbox");
            args.putInt("type", 2);
            args.putString("userId", UserSession.getInstance(getApplicationContext()).getUserId());
            fragment.setArguments(args);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment, fragment);
            transaction.commit();
        }
    }
}
