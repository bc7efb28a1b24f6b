/*
 * Shows a four-tab home screen: customer and invoice lists for one package and app type pair, and
 * vendor and vendor-invoice lists for another. The packageName and appType fields track which pair
 * the selected tab belongs to. onTabSelected updates them, and onAddClicked passes them to
 * NewCustomerActivity, so a new record is created for the group being viewed. The tab titles are
 * the link between the two methods.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import customermanagement.ui.NewCustomerActivity;

import java.util.ArrayList;

import app.followup.ui2.CustomerLeadFragment;
import app.followup.ui2.InvoiceListFragment;
import app.picker.BaseTabFragment;
import app.util.AppUtils;
import app.util.Preferences;
import app.util.StatusCodes;

public class HomeTabsFragment extends BaseTabFragment {
    /**
     * Starts with the customer pair, matching the first tab, until onTabSelected changes it.
     */
    public String packageName = "com.norrorex.collections";
    public int appType = StatusCodes.APP_COLLECTIONS;
    @Override
    public void onAddClicked() {
        // Opens the new-record screen in new mode, tagged with the current group's package name
        // and app type.
        Intent intent = new Intent(getContext(), NewCustomerActivity.class);
        intent.putExtra("type", NewCustomerActivity.NEW_MODE);
        intent.putExtra("packageName", packageName);
        intent.putExtra("appType", appType);
        startActivity(intent);
    }
    @Override
    public ArrayList<Fragment> getTabFragments() {
        ArrayList<Fragment> list = new ArrayList<>();


        CustomerLeadFragment customerListFragment = new CustomerLeadFragment();
        Bundle customerListBundle = new Bundle();
        customerListBundle.putString("title", "Customers");
        customerListBundle.putString("packageName", "com.norrorex.collections");
        customerListBundle.putInt("appType", StatusCodes.APP_COLLECTIONS);
        customerListFragment.setArguments(customerListBundle);
        list.add(customerListFragment);



        InvoiceListFragment invoiceListFragment = new InvoiceListFragment();
        invoiceListFragment.setLeadId(null, null);
        Bundle listBundle = new Bundle();
        listBundle.putString("title", "Customer Invoices");
        listBundle.putString("packageName", "com.norrorex.collections");
        listBundle.putInt("appType", StatusCodes.APP_COLLECTIONS);
        invoiceListFragment.setArguments(listBundle);
        list.add(invoiceListFragment);



        CustomerLeadFragment vendorListFragment = new CustomerLeadFragment();
        Bundle vendorListBundle = new Bundle();
        vendorListBundle.putString("title", "Vendors");
        vendorListBundle.putString("packageName", "com.norrorex.expense");
        vendorListBundle.putInt("appType", StatusCodes.APP_EXPENSE);
        vendorListFragment.setArguments(vendorListBundle);
        list.add(vendorListFragment);



        InvoiceListFragment vendorInvoiceListFragment = new InvoiceListFragment();
        vendorInvoiceListFragment.setLeadId(null, null);
        Bundle listVendeBundle = new Bundle();
        listVendeBundle.putString("title", "Vendor Invoices");
        listVendeBundle.putString("packageName", "com.norrorex.expense");
        listVendeBundle.putInt("appType", StatusCodes.APP_EXPENSE);
        vendorInvoiceListFragment.setArguments(listVendeBundle);
        list.add(vendorInvoiceListFragment);


        return list;
    }

    @Override
    public void onTabSelected(String title) {
        super.onTabSelected(title);
        // Titles must match the ones set in getTabFragments exactly; a blank or unknown title
        // returns and keeps the previous pair.
        if (AppUtils.isValidString(title) && (title.equals("Customers") || title.equals("Customer Invoices"))){
            packageName = "com.norrorex.collections";
            appType = StatusCodes.APP_COLLECTIONS;
        }else if (AppUtils.isValidString(title) && (title.equals("Vendors") || title.equals("Vendor Invoices"))){
            packageName = "com.norrorex.expense";
            appType = StatusCodes.APP_EXPENSE;
        }else{
            return;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            // Creates the Preferences singleton with this fragment's context early; a failure is
            // ignored and the fragment still starts.
            Preferences.getInstance(getContext());
        }catch (Exception e){

        }

    }


}
