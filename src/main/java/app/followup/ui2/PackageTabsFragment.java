/*
 * Builds a tabbed screen from the host app's package name and app type. onCreate reads both from
 * the fragment arguments and picks a party type, either vendors or customers. getFragments relies
 * on those fields to build three tabs: the party list, the invoice list and today's actions. The
 * party and invoice tab titles carry counts stored in Preferences. addCustomer opens
 * NewCustomerActivity in new mode with the same package and app type.
 */
package app.followup.ui2;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import customermanagement.ui.NewCustomerActivity;

import java.util.ArrayList;

import app.picker.BaseTabFragment;
import app.util.PrefKeys;
import app.util.AppUtils;
import app.util.Preferences;

public class PackageTabsFragment extends BaseTabFragment {

    public Preferences preferences;
    public String packageName;
    public int appType;
    public String partyType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception, such as missing arguments, is swallowed. The fields assigned after the
        // failing line keep their defaults, and partyType is assigned last.
        try {
            preferences = Preferences.getInstance(getContext());
            packageName = getArguments().getString("packageName");
            appType = getArguments().getInt("appType");
            // The expense app deals with vendors; every other app deals with customers
            partyType = AppUtils.isValidString(packageName) && packageName.equalsIgnoreCase("com.norrorex.expense") ? "Vendors" : "Customers";
        }catch (Exception e){

        }
    }

    @Override
    public void addCustomer() {
        // The package name and app type are forwarded so the new record belongs to the same app as
        // this screen.
        Intent intent = new Intent(getContext(), NewCustomerActivity.class);
        intent.putExtra("type", NewCustomerActivity.NEW_MODE);
        intent.putExtra("packageName", packageName);
        intent.putExtra("appType", appType);
        startActivity(intent);
    }

    @Override
    public ArrayList<Fragment> getFragments() {

        // The fragments are added in a fixed order: party list, invoices, today actions.
        ArrayList<Fragment> fragments = new ArrayList<>();

        CustomerLeadFragment fragment = new CustomerLeadFragment();
        Bundle bundle = new Bundle();
        String title = partyType;
        // Only the count key that matches the party type is read. A missing or invalid count
        // leaves the bare title, while a stored count of "12" for customers gives "Customers -
        // 12".
        if (partyType.equalsIgnoreCase("Customers") && AppUtils.isValidString(preferences.getOptionalString(PrefKeys.collectionDashboardCountKey))) {
            title = partyType+" - "+preferences.getOptionalString(PrefKeys.collectionDashboardCountKey);
        }else if (partyType.equalsIgnoreCase("Vendors") && AppUtils.isValidString(preferences.getOptionalString(PrefKeys.vendorDashboardCountKey))) {
            title = partyType+" - "+preferences.getOptionalString(PrefKeys.vendorDashboardCountKey);
        }
        bundle.putString("title", title);
        bundle.putString("packageName", packageName);
        bundle.putInt("appType", appType);
        fragment.setArguments(bundle);
        fragments.add(fragment);

        InvoiceListFragment invoiceFragment = new InvoiceListFragment();
        // setLeadId is called before setArguments; both arguments are passed as null.
        invoiceFragment.setLeadId(null, null);
        Bundle invoiceArgs = new Bundle();
        String invoiceTitle = "Invoices";
        // Invoice counts use separate keys per party type, so a vendor count of "3" gives
        // "Invoices - 3".
        if (partyType.equalsIgnoreCase("Customers") && AppUtils.isValidString(preferences.getOptionalString(PrefKeys.collInvoiceDashboardCountKey))) {
            invoiceTitle = "Invoices - "+preferences.getOptionalString(PrefKeys.collInvoiceDashboardCountKey);
        }else if (partyType.equalsIgnoreCase("Vendors") && AppUtils.isValidString(preferences.getOptionalString(PrefKeys.vendorInvoiceDashboardCountKey))) {
            invoiceTitle = "Invoices - "+preferences.getOptionalString(PrefKeys.vendorInvoiceDashboardCountKey);
        }
        invoiceArgs.putString("title", invoiceTitle);
        invoiceArgs.putString("packageName", packageName);
        invoiceArgs.putInt("appType", appType);
        invoiceFragment.setArguments(invoiceArgs);
        fragments.add(invoiceFragment);

        // Unlike the other two tabs, this one gets a fixed title with no count and is not passed
        // appType.
        FollowupListFragment todayActionsFragment = new FollowupListFragment();
        Bundle todayActionsArgs = new Bundle();
        todayActionsArgs.putString("title", "Today Actions");
        todayActionsArgs.putString("packageName", packageName);
        todayActionsFragment.setArguments(todayActionsArgs);
        fragments.add(todayActionsFragment);

        return fragments;
    }

}
