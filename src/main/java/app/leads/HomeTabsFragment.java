/*
 * Builds the two tabs of a home screen for the app type found in the arguments. An employee label
 * tab always comes first. The second tab is a report tab for leads or customers, and a partners
 * tab for every other type.
 */
package app.leads;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.syvanor.ui.LeadReportFragment;
import app.picker.BaseTabFragment;
import app.followup.PartnerListFragment;
import app.util.StatusCodes;

import java.util.ArrayList;

public class HomeTabsFragment extends BaseTabFragment {
    private int appType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // With no arguments the exception is swallowed and appType stays at its default of 0.
            appType = getArguments().getInt("appType");
        }catch (Exception e){}
    }

    @Override
    public ArrayList<Fragment> createFragments() {
        Fragment frag;
        ArrayList<Fragment> data = new ArrayList<>();

        frag = new TaskLabelFragment();
        Bundle args = new Bundle();
        args.putString("title", "Employee");
        args.putInt("appType", appType);
        frag.setArguments(args);
        data.add(frag);

        // Leads and customers get the report tab, every other app type gets partners.
        if (appType == StatusCodes.APP_TYPE_LEAD || appType == StatusCodes.APP_TYPE_CUSTOMER) {
            frag = new LeadReportFragment();
            args = new Bundle();
            if (appType == StatusCodes.APP_TYPE_LEAD) {
                args.putString("title", "Leads");
            } else if (appType == StatusCodes.APP_TYPE_CUSTOMER) {
                args.putString("title", "Customers");
            }
            args.putInt("appType", appType);
        } else {
            frag = new PartnerListFragment();
            args = new Bundle();
            args.putString("title", "Partners");
            // The partners tab gets "type" 1 and no appType.
            args.putInt("type", 1);
        }

        // One setArguments call serves both branches, because each branch assigned a fresh Bundle
        // to args.
        frag.setArguments(args);
        data.add(frag);

        return data;
    }
}
