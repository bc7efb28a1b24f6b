/*
 * Builds the tabs and the add action of a ticket screen, choosing them from the ticketType
 * argument and the session's owner id. onCreate reads the session and ticketType, and onAddClicked
 * and createTabFragments then branch on those two values. ticketType "1" gets the support-ticket
 * screen and inbox, outbox and resolved tabs, while other types depend on the owner id. Each tab
 * fragment receives a title and a numeric type through its arguments bundle, and all but the
 * meetings tab also receive the user id.
 */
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
 * Overrides the two hooks of BaseTabFragment; both hooks read session and ticketType, which are
 * set in onCreate.
 */
public class TicketPagerFragment extends BaseTabFragment {

    /**
     * Bundle.getString returns null for a missing key, so when arguments exist without
     * "ticketType" this default is replaced by null.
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
            this.session=UserSession.getInstance(getContext());
            // With no arguments bundle this line throws, and the catch keeps the "0" default;
            // session is already set because it is assigned first.
            this.ticketType = getArguments().getString("ticketType");
            Logger.logMessage("ticketType = "+this.ticketType);
        }catch(Exception e){}
    }

    @Override
    public void onAddClicked() {

        try{
            Intent intent = null;
            // Type "1" always opens NewSupportTicketActivity; other types open
            // NewTaskAndTicketActivity only for owner ids "2329" and "13991", and
            // NewSupportTicketActivity for every other owner.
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
            // startActivity runs inside the try, so a missing session or context silently drops
            // the tap.
            startActivity(intent);
        }catch(Exception e) {}
    }

    @Override
    public ArrayList<Fragment> createTabFragments() {
        ArrayList<Fragment> tabFragments = new ArrayList<>();
        try {
            // Type "1" builds three TicketListFragment tabs with types 1, 2 and 3 for inbox,
            // outbox and resolved.
            if(AppUtils.isValidString(this.ticketType) && ticketType.equals("1")) {
                Fragment inboxFragment=new TicketListFragment();
                Bundle inboxArgs=new Bundle();
                inboxArgs.putString("title","Ticket Inbox");
                inboxArgs.putInt("type",1);
                inboxArgs.putString("userId",session.getUserId());
                inboxFragment.setArguments(inboxArgs);
                tabFragments.add(inboxFragment);


                Fragment outboxFragment=new TicketListFragment();
                Bundle outboxArgs=new Bundle();
                outboxArgs.putString("title","Ticket Outbox");
                outboxArgs.putInt("type",2);
                outboxArgs.putString("userId",session.getUserId());
                outboxFragment.setArguments(outboxArgs);
                tabFragments.add(outboxFragment);



                Fragment resolvedFragment=new TicketListFragment();
                Bundle resolvedArgs=new Bundle();
                resolvedArgs.putString("title","Resolved");
                resolvedArgs.putInt("type",3);
                resolvedArgs.putString("userId",session.getUserId());
                resolvedFragment.setArguments(resolvedArgs);
                tabFragments.add(resolvedFragment);
            }
            else {
                // Owner "11668" gets TicketListFragment3 tabs in the order raised (type 2),
                // received (type 1) and resolved (type 3), so here tab position and type number
                // differ.
                if(session.getOwnerId().equalsIgnoreCase("11668")) {
                    Fragment raisedFragment = new TicketListFragment3();
                    Bundle raisedArgs = new Bundle();
                    raisedArgs.putString("title", "Tickets Raised");
                    raisedArgs.putInt("type", 2);
                    raisedArgs.putString("userId", session.getUserId());
                    raisedFragment.setArguments(raisedArgs);
                    tabFragments.add(raisedFragment);

                    Fragment receivedFragment = new TicketListFragment3();
                    Bundle receivedArgs = new Bundle();
                    receivedArgs.putString("title", "Tickets Received");
                    receivedArgs.putInt("type", 1);
                    receivedArgs.putString("userId", session.getUserId());
                    receivedFragment.setArguments(receivedArgs);
                    tabFragments.add(receivedFragment);

                    Fragment resolvedFragment = new TicketListFragment3();
                    Bundle resolvedArgs = new Bundle();
                    resolvedArgs.putString("title", "Tickets Resolved");
                    resolvedArgs.putInt("type", 3);
                    resolvedArgs.putString("userId", session.getUserId());
                    resolvedFragment.setArguments(resolvedArgs);
                    tabFragments.add(resolvedFragment);
                }else  {
                    // Owners "2329" and "13991" get two tabs: an inbox list, and a
                    // TaskListFragment of type 6 whose bundle carries no userId.
                    if (session.getOwnerId().equalsIgnoreCase("2329")||session.getOwnerId().equalsIgnoreCase("13991")) {
                        Fragment inboxFragment = new TicketListFragment2();
                        Bundle inboxArgs = new Bundle();
                        inboxArgs.putString("title", "Inbox");
                        inboxArgs.putInt("type", 1);
                        inboxArgs.putString("userId", session.getUserId());
                        inboxFragment.setArguments(inboxArgs);
                        tabFragments.add(inboxFragment);



                        Fragment meetingsFragment = new TaskListFragment();
                        Bundle meetingsArgs = new Bundle();
                        meetingsArgs.putString("title", "Meetings/Projects");
                        meetingsArgs.putInt("type", 6);
                        meetingsFragment.setArguments(meetingsArgs);
                        tabFragments.add(meetingsFragment);
                    } else {
                        // Every other owner gets the same three tabs and types as ticketType "1",
                        // but built with TicketListFragment3.
                        Fragment inboxFragment = new TicketListFragment3();
                        Bundle inboxArgs = new Bundle();
                        inboxArgs.putString("title", "Ticket Inbox");
                        inboxArgs.putInt("type", 1);
                        inboxArgs.putString("userId", session.getUserId());
                        inboxFragment.setArguments(inboxArgs);
                        tabFragments.add(inboxFragment);

                        Fragment outboxFragment = new TicketListFragment3();
                        Bundle outboxArgs = new Bundle();
                        outboxArgs.putString("title", "Ticket Outbox");
                        outboxArgs.putInt("type", 2);
                        outboxArgs.putString("userId", session.getUserId());
                        outboxFragment.setArguments(outboxArgs);
                        tabFragments.add(outboxFragment);

                        Fragment resolvedFragment = new TicketListFragment3();
                        Bundle resolvedArgs = new Bundle();
                        resolvedArgs.putString("title", "Resolved");
                        resolvedArgs.putInt("type", 3);
                        resolvedArgs.putString("userId", session.getUserId());
                        resolvedFragment.setArguments(resolvedArgs);
                        tabFragments.add(resolvedFragment);

                    }
                }

            }
        } catch(Exception e) {
        }
        return tabFragments;
    }


}
