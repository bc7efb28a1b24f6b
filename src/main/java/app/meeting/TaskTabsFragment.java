package app.meeting;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.picker.BaseTabFragment;
import app.util.UserSession;

import taskmanager.ui.WorkManagementTaskActivity;

/**
 * Supplies the create-task action and four tabs to BaseFragment; each tab is a FollowupRef told
 * apart only by its bundle arguments.
 */
public class TaskTabsFragment extends BaseTabFragment {

    @Override
    public void openTaskCreation() {

        startActivity(new Intent(getContext(), WorkManagementTaskActivity.class));

    }

    @Override
    public ArrayList<Fragment> getTabFragments() {
        // One session read serves all four tabs, so every tab gets the same userId and userName.
        UserSession userSession = UserSession.getInstance(getContext());
        ArrayList<Fragment> fragments = new ArrayList<>();
        // A fresh list and fragments are built per call; nothing is cached here.
        Fragment inbox = new FollowupRef();
        Bundle bundle = new Bundle();
        bundle.putString("title", "Inbox");
        bundle.putInt("type", 1);
        bundle.putString("userId", userSession.getUserId());
        bundle.putString("userName", userSession.getDisplayName());
        inbox.setArguments(bundle);
        fragments.add(inbox);

        Fragment outbox = new FollowupRef();
        Bundle bundle2 = new Bundle();
        bundle2.putString("title", "Outbox");
        bundle2.putInt("type", 2);
        bundle2.putString("userId", userSession.getUserId());
        bundle2.putString("userName", userSession.getDisplayName());
        outbox.setArguments(bundle2);
        fragments.add(outbox);

        Fragment notes = new FollowupRef();
        Bundle bundle3 = new Bundle();
        bundle3.putString("title", "Notes");
        // Tab order and "type" codes differ: Notes sits third but carries type 4, Completed is
        // last with type 3, so reordering tabs must keep each type with its title.
        bundle3.putInt("type", 4);
        bundle3.putString("userId", userSession.getUserId());
        bundle3.putString("userName", userSession.getDisplayName());
        notes.setArguments(bundle3);
        fragments.add(notes);

        Fragment completed = new FollowupRef();
        Bundle bundle4 = new Bundle();
        bundle4.putString("title", "Completed");
        bundle4.putInt("type", 3);
        bundle4.putString("userId", userSession.getUserId());
        bundle4.putString("userName", userSession.getDisplayName());
        completed.setArguments(bundle4);
        fragments.add(completed);
        return fragments;
    }

}
