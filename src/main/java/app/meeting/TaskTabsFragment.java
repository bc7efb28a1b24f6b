/*
 * Builds the tabs for a task screen as four FollowupRef fragments that differ only in their
 * argument bundles: a title, an integer type code, and the signed-in user's id and display name
 * from UserSession. The task-creation action opens WorkManagementTaskActivity.
 */
package app.meeting;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.picker.BaseTabFragment;
import app.util.UserSession;

import taskmanager.ui.WorkManagementTaskActivity;

public class TaskTabsFragment extends BaseTabFragment {

    @Override
    public void openTaskCreation() {

        // The intent carries no extras, so the opened activity gets neither the user nor the
        // current tab from here.
        startActivity(new Intent(getContext(), WorkManagementTaskActivity.class));

    }

    @Override
    public ArrayList<Fragment> getTabFragments() {
        // The session is read once, and the same id and display name go into every tab's
        // arguments.
        UserSession userSession = UserSession.getInstance(getContext());
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Each tab gets its own FollowupRef instance and its own Bundle, so no arguments are
        // shared between tabs.
        Fragment inbox = new FollowupRef();
        Bundle inboxArgs = new Bundle();
        inboxArgs.putString("title", "Inbox");
        inboxArgs.putInt("type", 1);
        inboxArgs.putString("userId", userSession.getUserId());
        inboxArgs.putString("userName", userSession.getDisplayName());
        inbox.setArguments(inboxArgs);
        fragments.add(inbox);

        Fragment outbox = new FollowupRef();
        Bundle outboxArgs = new Bundle();
        outboxArgs.putString("title", "Outbox");
        outboxArgs.putInt("type", 2);
        outboxArgs.putString("userId", userSession.getUserId());
        outboxArgs.putString("userName", userSession.getDisplayName());
        outbox.setArguments(outboxArgs);
        fragments.add(outbox);

        Fragment notes = new FollowupRef();
        Bundle notesArgs = new Bundle();
        notesArgs.putString("title", "Notes");
        // Type codes do not follow list position: Notes sits third but carries 4, while Completed
        // sits fourth and carries 3.
        notesArgs.putInt("type", 4);
        notesArgs.putString("userId", userSession.getUserId());
        notesArgs.putString("userName", userSession.getDisplayName());
        notes.setArguments(notesArgs);
        fragments.add(notes);

        Fragment completed = new FollowupRef();
        Bundle completedArgs = new Bundle();
        completedArgs.putString("title", "Completed");
        completedArgs.putInt("type", 3);
        completedArgs.putString("userId", userSession.getUserId());
        completedArgs.putString("userName", userSession.getDisplayName());
        completed.setArguments(completedArgs);
        fragments.add(completed);
        // A new list and new fragments are built on every call.
        return fragments;
    }

}
