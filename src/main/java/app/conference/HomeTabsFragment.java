/*
 * Builds a four-page tab set (Directory, Chat, Teams and Inbox), each page a new fragment given a
 * title and its own arguments, and watches the paged chat list so that an empty list sets tabIndex
 * to 1. onCreate reads the session and the package name that the Inbox page needs.
 * onActivityCreated obtains the chat view model before observeChats subscribes to it.
 */
package app.conference;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;

import jalvilia.roomdb.tables.ChatNT;

import app.chat.fragments.ChatListFragment;
import app.chat.viewmodel.ChatNtViewModel;
import app.picker.BaseTabFragment;
import app.ticket.fragments.TicketListFragment2;
import app.util.StatusCodes;
import app.util.UserSession;

import java.util.ArrayList;

public class HomeTabsFragment extends BaseTabFragment {

    /**
     * Starts at 0 and is set to 1 only when an observed chat page holds no items; nothing here
     * sets it back.
     */
    public int tabIndex;
    public UserSession userSession;
    public ChatNtViewModel chatViewModel;
    public String packageName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userSession = UserSession.getInstance(getContext());
        getArguments().getString("appName");
        // Kept for the Inbox page's arguments in getFragments; getArguments() must be non-null
        // here or onCreate throws.
        packageName = getArguments().getString("packageName");
    }

    @Override
    public ArrayList<Fragment> getFragments() {
        // The order of the adds fixes the tab order: Directory at position 0, Chat at 1, Teams at
        // 2 and Inbox at 3. Teams is the only page given no appType.
        ArrayList<Fragment> fragments = new ArrayList<>();
        Fragment directoryFragment = new EmployeeListFragment();
        Bundle dBundle = new Bundle();
        dBundle.putString("title", "Directory");
        dBundle.putInt("appType", StatusCodes.APP_TYPE);
        directoryFragment.setArguments(dBundle);
        fragments.add(directoryFragment);

        Fragment chatFragment = new ChatListFragment();
        Bundle chatBundle = new Bundle();
        chatBundle.putString("title", "Chat");
        chatBundle.putInt("appType", StatusCodes.APP_TYPE);
        chatFragment.setArguments(chatBundle);
        fragments.add(chatFragment);

        Fragment teamsFragment = new ContactGroupsFragment();
        Bundle teamBundle = new Bundle();
        teamBundle.putString("title", "Teams");
        teamsFragment.setArguments(teamBundle);
        fragments.add(teamsFragment);

        Fragment inboxFragment = new TicketListFragment2();
        Bundle inboxBundle = new Bundle();
        inboxBundle.putString("title", "Inbox");
        inboxBundle.putInt("type", 1);
        inboxBundle.putInt("fabType", 1);
        // Relies on onCreate having set userSession; the Inbox page is scoped to the signed-in
        // user and to the packageName read from this fragment's arguments.
        inboxBundle.putString("userId", userSession.getUserId());
        inboxBundle.putString("packageName", packageName);
        inboxFragment.setArguments(inboxBundle);
        fragments.add(inboxFragment);

        return fragments;
    }

    public final void observeChats(){
        try{
            // Passing this ties the subscription to the fragment's lifecycle; chatViewModel must
            // already be assigned, which onActivityCreated does just before calling this method.
            chatViewModel.getNtPage().observe(this, new Observer<PagedList<ChatNT>>() {
                @Override
                public void onChanged(@Nullable PagedList<ChatNT> chatNTS) {
                    if (chatNTS==null)
                        return;

                    try {
                        // An empty page, for example a new user with no chats, sets tabIndex to 1,
                        // the same position Chat takes in the list built by getFragments.
                        if(chatNTS.size()<=0){
                            tabIndex = 1;
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }catch (Exception e){}
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try{
            chatViewModel = ViewModelProviders.of(HomeTabsFragment.this).get(ChatNtViewModel.class);

            observeChats();
        }catch (Exception e) {
        }
    }

}
