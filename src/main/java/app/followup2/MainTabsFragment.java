/*
 * Supplies the base tab screen with four tabs in order: today's followups, leads, customers and
 * invoices. Its add action opens NewLeadOrCustomerActivity. Tab titles include dashboard counts
 * read from Preferences. Preferences is created in onCreate, so getTabFragments has to run after
 * it.
 */
package app.followup2;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.util.AppUtils;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.StatusCodes;

import app.picker.BaseTabFragment;

import app.followups.CustomerListFragment;
import app.followup.ui2.InvoiceListFragment;
import app.leads.LeadListFragment2;

import quarerel.ui.NewLeadOrCustomerActivity;

public class MainTabsFragment extends BaseTabFragment {
    private Preferences preferences;

    @Override
    public void onAddClick() {
        // The add action always opens the same new lead or customer screen, whichever tab is
        // showing.
        startActivity(new Intent(getContext(), NewLeadOrCustomerActivity.class));
    }

    @Override
    public ArrayList<Fragment> getTabFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();

        FollowupFragment followupFragment = new FollowupFragment();
        Bundle followupBundle = new Bundle();
        followupBundle.putString("title", "Today Actions");
        followupFragment.setArguments(followupBundle);
        fragments.add(followupFragment);

        LeadListFragment2 leadListFragment = new LeadListFragment2();
        Bundle leadArgumentBundle = new Bundle();
        // Leads are listed for the sales app type with an empty label id. The fragment type is
        // passed as a string.
        leadArgumentBundle.putString("fragType", "1");
        leadArgumentBundle.putString("labelId", "");
        leadArgumentBundle.putInt("appType", StatusCodes.APP_TYPE_SALES);
        // A stored lead count of "12" gives the title "Leads - 12". A count that
        // AppUtils.isValidString rejects leaves just "Leads".
        leadArgumentBundle.putString("title", AppUtils.isValidString(preferences.getOptionalString(PrefKeys.leadDashboardCountKey)) ? "Leads - " + preferences.getOptionalString(PrefKeys.leadDashboardCountKey) : "Leads");
        leadListFragment.setArguments(leadArgumentBundle);
        fragments.add(leadListFragment);

        CustomerListFragment customersTabFragment = new CustomerListFragment();
        Bundle customerBundle = new Bundle();
        // Built the same way as the leads title, for example "Customers - 5". It falls back to
        // "Customers".
        customerBundle.putString("title", AppUtils.isValidString(preferences.getOptionalString(PrefKeys.customerDashboardCountKey)) ? "Customers - " + preferences.getOptionalString(PrefKeys.customerDashboardCountKey) : "Customers");
        customerBundle.putInt("appType", StatusCodes.APP_TYPE_SALES);
        customersTabFragment.setArguments(customerBundle);
        fragments.add(customersTabFragment);

        InvoiceListFragment collectionTabFragment = new InvoiceListFragment();
        collectionTabFragment.setLeadId(null, null);
        Bundle invoiceBundle = new Bundle();
        // Uses the invoice dashboard count, for example "Invoices - 3". It falls back to
        // "Invoices".
        invoiceBundle.putString("title", AppUtils.isValidString(preferences.getOptionalString(PrefKeys.collInvoiceDashboardCountKey)) ? "Invoices - " + preferences.getOptionalString(PrefKeys.collInvoiceDashboardCountKey) : "Invoices");
        collectionTabFragment.setArguments(invoiceBundle);
        fragments.add(collectionTabFragment);

        return fragments;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set here, because getTabFragments reads it for every count-based title.
        preferences = Preferences.getInstance(getContext());
    }
}
