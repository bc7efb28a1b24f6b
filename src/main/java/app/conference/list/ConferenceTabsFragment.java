/*
 * Supplies the three conference tabs, Running, Scheduled and Completed, and gives each fragment
 * its tab title through a "title" argument. It also opens the member-selection screen with type 3
 * when the add action is pressed.
 */
package app.conference.list;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.picker.BaseTabFragment;
import mironor.ui.AudioSeletionMembersActivity;

public class ConferenceTabsFragment extends BaseTabFragment {

    @Override
    public void onAddClick() {

        launchMembers(3);

    }

    @Override
    public ArrayList<Fragment> getFragments() {
        // The order in which fragments are added here sets the tab order.
        ArrayList<Fragment> fragments = new ArrayList<>();
        Fragment running = new RunningConferenceFragment();
        Bundle runningArgs = new Bundle();
        runningArgs.putString("title", "Running");
        running.setArguments(runningArgs);
        fragments.add(running);

        Fragment scheduled = new DefaultScheduledFragment();
        Bundle scheduledArgs = new Bundle();
        scheduledArgs.putString("title", "Scheduled");
        scheduled.setArguments(scheduledArgs);
        fragments.add(scheduled);


        Fragment completed = new CompletedConferenceFragment();
        Bundle completedArgs = new Bundle();
        completedArgs.putString("title", "Completed");
        completed.setArguments(completedArgs);
        fragments.add(completed);


        return fragments;
    }

    /**
     * Starts a new selection flow: isNew is true, and the mssg and file extras are empty strings.
     */
    public final void launchMembers(int type) {
        Intent intent = new Intent(getContext(), AudioSeletionMembersActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("isNew", true);
        intent.putExtra("mssg", "");
        intent.putExtra("file", "");
        startActivity(intent);

    }
}
