/*
 * Supplies two calendar tabs, each a CalendarFragment whose arguments mark it as the Today view
 * (type 1) or the full Calendar view (type 2) and carry the user id and name. onCreate loads the
 * preferences and the two user values from this fragment's arguments, and getFragments depends on
 * both being set first. A stored preference value decides which tab comes first.
 */
package app.calendar2;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.picker.BaseTabFragment;
import app.util.AppUtils;
import app.util.PrefKeys;
import app.util.Preferences;

public class TabbedCalendarFragment extends BaseTabFragment {

    public Preferences database;
    public String userId,userName;

    // Tab type: 1 = today, 2 = calendar
    @Override
    public ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        Fragment firstTab;
        Fragment secondTab;

        // Today comes first only when the stored value passes isValidString and equals "1"
        // ignoring case; any other value, or none, puts Calendar first.
        if (AppUtils.isValidString(database.getOptionalString(PrefKeys.todayCalendarCountKey))
                && database.getOptionalString(PrefKeys.todayCalendarCountKey).equalsIgnoreCase("1")) {

            firstTab = new CalendarFragment();
            Bundle firstTabArgs = new Bundle();
            firstTabArgs.putString("title","Today");
            firstTabArgs.putInt("type",1);
            // Concatenating with an empty string turns a null userId into the text "null" rather
            // than a null extra; the same holds for userName.
            firstTabArgs.putString("userId",""+userId);
            firstTabArgs.putString("userName",""+userName);
            firstTab.setArguments(firstTabArgs);
            fragments.add(firstTab);

            secondTab = new CalendarFragment();
            Bundle secondTabArgs = new Bundle();
            secondTabArgs.putString("title","Calendar");
            secondTabArgs.putInt("type",2);
            secondTabArgs.putString("userId",""+userId);
            secondTabArgs.putString("userName",""+userName);
            secondTab.setArguments(secondTabArgs);
        } else {
            firstTab = new CalendarFragment();
            Bundle firstTabArgs = new Bundle();
            firstTabArgs.putString("title","Calendar");
            firstTabArgs.putInt("type",2);
            firstTabArgs.putString("userId",""+userId);
            firstTabArgs.putString("userName",""+userName);
            firstTab.setArguments(firstTabArgs);
            fragments.add(firstTab);

            secondTab = new CalendarFragment();
            Bundle secondTabArgs = new Bundle();
            secondTabArgs.putString("title","Today");
            secondTabArgs.putInt("type",1);
            secondTabArgs.putString("userId",""+userId);
            secondTabArgs.putString("userName",""+userName);
            secondTab.setArguments(secondTabArgs);
        }

        // Added after either branch, so the list always holds exactly two tabs.
        fragments.add(secondTab);

        return fragments;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            database = Preferences.getInstance(getContext());
            // getArguments returns null if no arguments were set; the resulting exception is
            // caught, leaving userId and userName null.
            userId= getArguments().getString("userId");
            userName = getArguments().getString("userName");
        }catch (Exception e){}


    }
}
