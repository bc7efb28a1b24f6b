/*
 * Supplies the three tabs of the chat screen: phone contacts, groups, and an inbox built from
 * TicketListFragment2. onCreate reads the session and the "packageName" argument, and getFragments
 * passes both to the inbox tab, so onCreate must have run before getFragments.
 */
package app.chat;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.picker.BaseTabFragment;

import java.util.ArrayList;

import app.ticket.fragments.TicketListFragment2;

public class ChatPagerFragment extends BaseTabFragment {

    public app.util.UserSession session;
    public String packageName;

    @Override
    public ArrayList<Fragment> getFragments() {
        // Tabs follow list order: Contacts, Groups, Inbox; each gets its tab label as the "title"
        // argument.
        ArrayList<Fragment> list = new ArrayList<>();

        Fragment fragment = new ContactsFragment();
        Bundle args = new Bundle();
        args.putString("title", "Contacts");
        fragment.setArguments(args);
        list.add(fragment);

        fragment = new GroupContactsFragment();
        args = new Bundle();
        args.putString("title", "Groups");
        fragment.setArguments(args);
        list.add(fragment);

        // The inbox tab is given type 1, fabType 1, the current user's id and the package name
        // from this fragment's arguments.
        fragment = new TicketListFragment2();
        args = new Bundle();
        args.putString("title", "Inbox");
        args.putInt("type", 1);
        args.putInt("fabType", 1);
        args.putString("userId", session.getUserId());
        args.putString("packageName", packageName);
        fragment.setArguments(args);
        list.add(fragment);


        return list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = app.util.UserSession.getInstance(getContext());
        // getArguments must be non-null here, so this fragment has to be created with an arguments
        // bundle.
        packageName = getArguments().getString("packageName");
    }
}
