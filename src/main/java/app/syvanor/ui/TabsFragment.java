/*
 * Builds the pages of a tab host: up to four fragments, each given a title and a type code in its
 * arguments bundle, in the order Employee, Partners, Customers, Leads. onCreate copies count
 * strings from Preferences into the label fields, and getTabFragments appends each label to its
 * tab title when the matching preference holds a valid string. onCreate must therefore run before
 * getTabFragments, since it also sets the preferences field that the tab code reads.
 */
package app.syvanor.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.leads.TaskLabelFragment;
import app.followup.PartnerListFragment;
import app.picker.BaseTabFragment;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.UserSession;

public class TabsFragment extends BaseTabFragment {


  /**
   * Count labels copied from preferences in onCreate; each stays null when its preference is not a
   * valid string.
   */
  private String leadsLabel,customersLabel,partnersLabel,employeeLabel;
  private Preferences preferences;
  /**
   * Returns the tabs in display order. Any exception jumps straight to the empty catch, so the
   * list then holds only the tabs added before the failure.
   */
  @Override
  public ArrayList<Fragment> getTabFragments() {
    ArrayList<Fragment> fragments = new ArrayList<>();
    Fragment f;
    Bundle bundle;
    try {

      // The Employee tab is added only when the session user id matches one of these two fixed
      // ids, ignoring case; a null user id throws here and the list comes back empty.
      if(UserSession.getInstance(getContext()).getUserId().equalsIgnoreCase("32910")||UserSession.getInstance(getContext()).getUserId().equalsIgnoreCase("71780")) {
        //Employees
        f = new TaskLabelFragment();
        bundle = new Bundle();
        String title = "Employee";
        // Example: if the stored employee count is "5", onCreate set employeeLabel to "5" and the
        // title becomes "Employee - 5"; otherwise it stays "Employee".
        if(AppUtils.isValidString(preferences.getOptionalString(PrefKeys.salesEmpCountKey)))
          title+=" - "+ employeeLabel;
        bundle.putString("title", title);
        bundle.putInt("appType", StatusCodes.APP_TYPE_EMPLOYEES);
        f.setArguments(bundle);
        fragments.add(f);
      }

      //Partners
      f = new PartnerListFragment();
      bundle = new Bundle();
      String title = "Partners";
      if(AppUtils.isValidString(preferences.getOptionalString(PrefKeys.partnerCountKey)))
        title+=" - "+ partnersLabel;
      bundle.putString("title", title);
      // The partner tab passes its type under the key "type", while the other tabs use "appType".
      bundle.putInt("type", 3);
      f.setArguments(bundle);
      fragments.add(f);

      //Customers
      f = new LeadReportFragment();
      bundle = new Bundle();
      title = "Customers";
      if(AppUtils.isValidString(preferences.getOptionalString(PrefKeys.customerCountKey)))
        title+=" - "+customersLabel;
      bundle.putString("title", title);
      bundle.putInt("appType", StatusCodes.APP_TYPE_CUSTOMERS);
      f.setArguments(bundle);
      fragments.add(f);

      //Leads
      f = new LeadReportFragment();
      bundle = new Bundle();
      title = "Leads";
      if(AppUtils.isValidString(preferences.getOptionalString(PrefKeys.leadCountKey)))
        title+=" - "+ leadsLabel;
      bundle.putString("title", title);
      bundle.putInt("appType", StatusCodes.APP_TYPE_LEADS);
      f.setArguments(bundle);
      fragments.add(f);

    } catch (Exception e) {
    }
    return fragments;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Set before the label reads below; if any read throws, the remaining labels stay null.
    preferences = Preferences.getInstance(getContext());
    try {

      if (AppUtils.isValidString(preferences.getOptionalString(PrefKeys.salesEmpCountKey)))
        employeeLabel = preferences.getOptionalString(PrefKeys.salesEmpCountKey);

      if (AppUtils.isValidString(preferences.getOptionalString(PrefKeys.partnerCountKey)))
        partnersLabel = preferences.getOptionalString(PrefKeys.partnerCountKey);

      if (AppUtils.isValidString(preferences.getOptionalString(PrefKeys.leadCountKey)))
        leadsLabel = preferences.getOptionalString(PrefKeys.leadCountKey);

      if (AppUtils.isValidString(preferences.getOptionalString(PrefKeys.customerCountKey)))
        customersLabel = preferences.getOptionalString(PrefKeys.customerCountKey);

    } catch (Exception ignored) {
    }
  }

}
