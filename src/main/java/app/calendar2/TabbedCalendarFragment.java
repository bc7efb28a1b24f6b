package app.calendar2;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.picker.BaseTabFragment;
import app.util.AppUtils;
import app.util.PrefKeys;
import app.util.Preferences;

/**
 * Hosts two CalendarFragment tabs, "Today" (type 1) and "Calendar" (type 2); a stored preference
 * decides which comes first.
 */
public class TabbedCalendarFragment extends BaseTabFragment {

    public Preferences database;
    public String userId,userName;

    // Tab type: 1 = today, 2 = calendar
    @Override
    public ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        Fragment fragment1;
        Fragment fragment2;

        // Only the stored value "1" (any case) puts Today first; a missing, empty or other value
        // puts Calendar first.
        if (AppUtils.isValidString(database.getOptionalString(PrefKeys.todayCalendarCountKey))
                && database.getOptionalString(PrefKeys.todayCalendarCountKey).equalsIgnoreCase("1")) {

            fragment1 = new CalendarFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("title","Today");
            bundle1.putInt("type",1);
            // The "" + prefix turns a null userId into the text "null" rather than passing null
            // through.
            bundle1.putString("userId",""+userId);
            bundle1.putString("userName",""+userName);
            fragment1.setArguments(bundle1);
            fragments.add(fragment1);

            fragment2 = new CalendarFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("title","Calendar");
            bundle2.putInt("type",2);
            bundle2.putString("userId",""+userId);
            bundle2.putString("userName",""+userName);
            fragment2.setArguments(bundle2);
        } else {
            fragment1 = new CalendarFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("title","Calendar");
            bundle1.putInt("type",2);
            bundle1.putString("userId",""+userId);
            bundle1.putString("userName",""+userName);
            fragment1.setArguments(bundle1);
            fragments.add(fragment1);

            fragment2 = new CalendarFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("title","Today");
            bundle2.putInt("type",1);
            bundle2.putString("userId",""+userId);
            bundle2.putString("userName",""+userName);
            fragment2.setArguments(bundle2);
        }

        // Added outside the branches so both orders end with exactly two tabs.
        fragments.add(fragment2);

        return fragments;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If arguments are absent the exception is swallowed, leaving database null and
        // getFragments would then fail on it.
        try{
            database = Preferences.getInstance(getContext());
            userId= getArguments().getString("userId");
            userName = getArguments().getString("userName");
        }catch (Exception e){}


    }
}
