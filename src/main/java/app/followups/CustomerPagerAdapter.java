/*
 * Supplies a pager with two tabs, a Today Actions followup list and a customer list, plus an add
 * action that opens the new-customer screen. The tab order comes from a stored flag that the
 * followup list sets to "1" once it has shown items: when the flag is set, Today Actions comes
 * first, and otherwise Customers comes first. The Customers tab title includes the stored
 * dashboard count when one is present.
 */
package app.followups;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import customermanagement.ui.NewCustomerActivity;

import java.util.ArrayList;

import app.picker.BaseTabFragment;
import app.util.AppUtils;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.StatusCodes;

public class CustomerPagerAdapter extends BaseTabFragment {

    /**
     * Set in onCreate, which must run before getPages reads it.
     */
    Preferences prefs;
    private int appType;

    @Override
    public void onAddClick() {
        Intent intent = new Intent(getContext(), NewCustomerActivity.class);
        intent.putExtra("type", NewCustomerActivity.NEW_MODE);
        intent.putExtra("appType", appType);
        startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = Preferences.getInstance(getContext());
        // Requires arguments that hold appType; with no arguments this line throws. The value is
        // passed on to the new-customer screen.
        appType = getArguments().getInt("appType");
    }

    @Override
    public ArrayList<Fragment> getPages() {

        ArrayList<Fragment> fragments = new ArrayList<>();

        // The flag is compared with "1" ignoring case; any other value, or no value, keeps
        // Customers as the first tab.
        if (AppUtils.isValidString(prefs.getOptionalString(PrefKeys.todayCustomerCountKey)) && prefs.getOptionalString(PrefKeys.todayCustomerCountKey).equalsIgnoreCase("1")) {

            Fragment fragment = new FollowupListFragment();
            Bundle args = new Bundle();
            args.putString("title", "Today Actions");
            fragment.setArguments(args);
            fragments.add(fragment);

            fragment = new CustomerListFragment();
            args = new Bundle();
            if (AppUtils.isValidString(prefs.getOptionalString(PrefKeys.customerDashboardCountKey))) {
                // For a stored count of 12 the title is "Customers - 12".
                args.putString("title", "Customers - " + prefs.getOptionalString(PrefKeys.customerDashboardCountKey));
            } else args.putString("title", "Customers");
            // The customer list always gets the customer app type, whatever appType argument this
            // fragment received.
            args.putInt("appType", StatusCodes.APP_TYPE_CUSTOMER);
            fragment.setArguments(args);
            fragments.add(fragment);
        } else {

            Fragment fragment = new CustomerListFragment();
            Bundle args = new Bundle();
            if (AppUtils.isValidString(prefs.getOptionalString(PrefKeys.customerDashboardCountKey))) {
                args.putString("title", "Customers - " + prefs.getOptionalString(PrefKeys.customerDashboardCountKey));
            } else args.putString("title", "Customers");
            args.putInt("appType", StatusCodes.APP_TYPE_CUSTOMER);
            fragment.setArguments(args);
            fragments.add(fragment);

            fragment = new FollowupListFragment();
            args = new Bundle();
            args.putString("title", "Today Actions");
            fragment.setArguments(args);
            fragments.add(fragment);
        }

        return fragments;
    }

}
