package app.ticket.fragments;

import download.util.Logger;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.picker.BaseTabFragment;
import app.util.AppUtils;
import app.util.UserSession;

import ticketing.ui.NewSupportTicketActivity;
import ticketing.ui.NewTaskAndTicketActivity;

/**
 * Tab host whose tab list and add action depend on the ticket type argument and on the session's
 * owner id.
 */
public class TicketPagerFragment extends BaseTabFragment {

    /**
     * Defaults to "0". A missing argument replaces it with null, and getArguments() returning null
     * keeps it.
     */
    public String ticketType = "0";
    public UserSession session;

    public TicketPagerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Any failure here leaves session null, so later owner-id checks throw and are
            // swallowed.
            this.session=UserSession.getInstance(getContext());
            this.ticketType = getArguments().getString("ticketType");
            Logger.logMessage("ticketType = "+this.ticketType);
        }catch(Exception e){}
    }

    @Override
    public void onAddClicked() {

        try{
            Intent intent = null;
            // Type "1" always opens the support-ticket form. Otherwise specific owner ids open the
            // combined task-and-ticket form.
            if(AppUtils.isValidString(this.ticketType) && ticketType.equals("1")) {
                intent =  new Intent(getContext(), NewSupportTicketActivity.class);
            } else {
                if(session.getOwnerId().equalsIgnoreCase("2329") || session.getOwnerId().equalsIgnoreCase("13991")) {
                    intent = new Intent(getContext(), NewTaskAndTicketActivity.class);
                }
                else {
                    intent = new Intent(getContext(), NewSupportTicketActivity.class);
                }
            }
            // If intent were null, startActivity would throw. The current branches always assign
            // one.
            startActivity(intent);
        }catch(Exception e) {}
    }

    @Override
    public ArrayList<Fragment> createTabFragments() {
        ArrayList<Fragment> tabFragments = new ArrayList<>();
        try {
            // Support tickets use TicketListFragment. The "type" value selects which list it
            // shows: 1 is inbox, 2 is outbox, 3 is resolved.
            if(AppUtils.isValidString(this.ticketType) && ticketType.equals("1")) {
                Fragment fragmentAdd1=new TicketListFragment();
                Bundle bundle=new Bundle();
                bundle.putString("title","Ticket Inbox");
                bundle.putInt("type",1);
                bundle.putString("userId",session.getUserId());
                fragmentAdd1.setArguments(bundle);
                tabFragments.add(fragmentAdd1);


                Fragment fragmentAdd2=new TicketListFragment();
                Bundle bundle2=new Bundle();
                bundle2.putString("title","Ticket Outbox");
                bundle2.putInt("type",2);
                bundle2.putString("userId",session.getUserId());
                fragmentAdd2.setArguments(bundle2);
                tabFragments.add(fragmentAdd2);



                Fragment fragmentAdd3=new TicketListFragment();
                Bundle bundle3=new Bundle();
                bundle3.putString("title","Resolved");
                bundle3.putInt("type",3);
                bundle3.putString("userId",session.getUserId());
                fragmentAdd3.setArguments(bundle3);
                tabFragments.add(fragmentAdd3);
            }
            else {
                // For this owner, the raised tab (type 2) comes first, before the received tab
                // (type 1).
                if(session.getOwnerId().equalsIgnoreCase("11668")) {
                    Fragment fragmentAdd1 = new TicketListFragment3();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("title", "Tickets Raised");
                    bundle1.putInt("type", 2);
                    bundle1.putString("userId", session.getUserId());
                    fragmentAdd1.setArguments(bundle1);
                    tabFragments.add(fragmentAdd1);

                    Fragment fragmentAdd2 = new TicketListFragment3();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("title", "Tickets Received");
                    bundle2.putInt("type", 1);
                    bundle2.putString("userId", session.getUserId());
                    fragmentAdd2.setArguments(bundle2);
                    tabFragments.add(fragmentAdd2);

                    Fragment fragmentAdd3 = new TicketListFragment3();
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("title", "Tickets Resolved");
                    bundle3.putInt("type", 3);
                    bundle3.putString("userId", session.getUserId());
                    fragmentAdd3.setArguments(bundle3);
                    tabFragments.add(fragmentAdd3);
                }else  {
                    if (session.getOwnerId().equalsIgnoreCase("2329")||session.getOwnerId().equalsIgnoreCase("13991")) {
                        Fragment fragmentAdd1 = new TicketListFragment2();
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("title", "Inbox");
                        bundle1.putInt("type", 1);
                        bundle1.putString("userId", session.getUserId());
                        fragmentAdd1.setArguments(bundle1);
                        tabFragments.add(fragmentAdd1);



                        // This tab passes no userId, unlike every other tab.
                        Fragment fragmentAdd5 = new TaskListFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("title", "Meetings/Projects");
                        bundle2.putInt("type", 6);
                        fragmentAdd5.setArguments(bundle2);
                        tabFragments.add(fragmentAdd5);
                    } else {
                        Fragment fragmentAdd0 = new TicketListFragment3();
                        Bundle bundle0 = new Bundle();
                        bundle0.putString("title", "Ticket Inbox");
                        bundle0.putInt("type", 1);
                        bundle0.putString("userId", session.getUserId());
                        fragmentAdd0.setArguments(bundle0);
                        tabFragments.add(fragmentAdd0);

                        Fragment fragmentAdd1 = new TicketListFragment3();
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("title", "Ticket Outbox");
                        bundle1.putInt("type", 2);
                        bundle1.putString("userId", session.getUserId());
                        fragmentAdd1.setArguments(bundle1);
                        tabFragments.add(fragmentAdd1);

                        Fragment fragmentAdd3 = new TicketListFragment3();
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("title", "Resolved");
                        bundle3.putInt("type", 3);
                        bundle3.putString("userId", session.getUserId());
                        fragmentAdd3.setArguments(bundle3);
                        tabFragments.add(fragmentAdd3);

                    }
                }

            }
        } catch(Exception e) {
        }
        // On any exception the tabs built so far are returned, which may be an empty list.
        return tabFragments;
    }


}
