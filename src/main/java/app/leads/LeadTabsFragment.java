/*
 * Builds the tab fragments for the leads screen and starts new-lead creation. onCreate reads
 * fragType, labelId and labelName from the arguments; labelName comes from the "appName" key.
 * getFragments picks which tabs appear and in what order from the SHOW_COMMON_POOL preference,
 * fragType and the today-lead-count preference that TodayActionsFragment writes. launchNewLead
 * opens NewLeadActivity, adding the label extras only when a label id is present.
 */
package app.leads;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import syvanor.ui.NewLeadActivity;

import java.util.ArrayList;

import app.picker.BaseTabFragment;
import app.util.AppUtils;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.StatusCodes;

public class LeadTabsFragment extends BaseTabFragment {

    public Preferences prefs;
    public String fragType;
    public String labelId;
    public String labelName;

    @Override
    public void launchNewLead() {
        // With a valid labelId the activity gets type new and the label; otherwise it is started
        // with no extras.
        Intent leadIntent = null;
        if(AppUtils.isValidString(labelId)){
            leadIntent = new Intent(getContext(), NewLeadActivity.class);
            leadIntent.putExtra("type",NewLeadActivity.typeNew);
            leadIntent.putExtra("labelId",labelId);
            leadIntent.putExtra("labelName",labelName);
        }else{
            leadIntent = new Intent(getContext(), NewLeadActivity.class);
        }
        startActivity(leadIntent);
    }

    @Override
    public ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        Fragment tabFragment = null;
        Bundle tabArgs = null;

        // The common-pool flag must read "Y" in any case for the fragType-dependent layouts; any
        // other or missing value gives Today Actions followed by Leads.
        if (AppUtils.isValidString(Preferences.getInstance(getContext()).getOptionalString("SHOW_COMMON_POOL")) &&
                Preferences.getInstance(getContext()).getOptionalString("SHOW_COMMON_POOL").equalsIgnoreCase("Y") == true) {

            // fragType must be non-null here, or equalsIgnoreCase throws. With fragType "1" and a
            // today count of "1", Today Actions comes first and then Leads.
            if (fragType.equalsIgnoreCase("1") && AppUtils.isValidString(prefs.getOptionalString(PrefKeys.todayLeadCountKey)) && prefs.getOptionalString(PrefKeys.todayLeadCountKey).equalsIgnoreCase("1")) {
                //Show todays actions
                tabFragment = new TodayActionsFragment();
                tabArgs = new Bundle();
                tabArgs.putString("title", "Today Actions");
                tabFragment.setArguments(tabArgs);
                fragments.add(tabFragment);

                tabFragment = new LeadListFragment2();
                tabArgs = new Bundle();


                // The dashboard count is shown in the title when present, e.g. "Leads - 12";
                // otherwise the title is plain "Leads".
                if (AppUtils.isValidString(prefs.getOptionalString(PrefKeys.leadDashboardCountKey))) {
                    tabArgs.putString("title", "Leads - " + prefs.getOptionalString(PrefKeys.leadDashboardCountKey));
                } else {
                    tabArgs.putString("title", "Leads");
                }

                tabArgs.putString("fragType", fragType + "");
                // Appending "" turns a null labelId into the text "null" in the arguments.
                tabArgs.putString("labelId", labelId + "");
                tabArgs.putInt("appType", StatusCodes.CODE_5_a);

            } else if (fragType.equalsIgnoreCase("1") && AppUtils.isValidString(prefs.getOptionalString(PrefKeys.todayLeadCountKey)) == false) {
                tabFragment = new LeadListFragment2();
                tabArgs = new Bundle();
                if (AppUtils.isValidString(prefs.getOptionalString(PrefKeys.leadDashboardCountKey))) {
                    tabArgs.putString("title", "Leads - " + prefs.getOptionalString(PrefKeys.leadDashboardCountKey));
                } else {
                    tabArgs.putString("title", "Leads");
                }
                tabArgs.putString("fragType", fragType + "");
                tabArgs.putString("labelId", labelId + "");
                tabArgs.putInt("appType", StatusCodes.CODE_5_a);
                tabFragment.setArguments(tabArgs);
                fragments.add(tabFragment);

                tabFragment = new TodayActionsFragment();
                tabArgs = new Bundle();
                tabArgs.putString("title", "Today Actions");

            } else {
                tabFragment = new LeadListFragment2();
                tabArgs = new Bundle();
                tabArgs.putString("title", "Leads");
                tabArgs.putString("fragType", fragType + "");
                tabArgs.putString("labelId", labelId + "");
                tabArgs.putInt("appType", StatusCodes.CODE_5_a);
            }

        } else {

            tabFragment = new TodayActionsFragment();
            tabArgs = new Bundle();
            tabArgs.putString("title", "Today Actions");
            tabFragment.setArguments(tabArgs);
            fragments.add(tabFragment);

            tabFragment = new LeadListFragment2();
            tabArgs = new Bundle();
            tabArgs.putString("title", "Leads");
            tabArgs.putString("fragType", fragType + "");
            tabArgs.putString("labelId", labelId + "");
            tabArgs.putInt("appType", StatusCodes.CODE_5_a);

        }


        // Every branch leaves its last tab unadded, and it is configured and added here, so the
        // list ends up with one or two tabs.
        tabFragment.setArguments(tabArgs);
        fragments.add(tabFragment);

        return fragments;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = Preferences.getInstance(getContext());
        // getArguments() must be non-null, so this fragment must be created with an arguments
        // bundle.
        fragType = getArguments().getString("fragType");
        labelId = getArguments().getString("labelId");
        labelName = getArguments().getString("appName");
    }
}
