/*
 * Supplies a view pager with one LeadListFragment per page, built on demand from the string at
 * that index plus the shared selectedIndex. The page count comes from the constructor, not from
 * items.
 */
package app.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.leads.LeadListFragment;

import java.util.ArrayList;

public class AudioPagerAdapter extends FragmentStatePagerAdapter {

    public int count, selectedIndex;
    public ArrayList<String> items;

    public AudioPagerAdapter(FragmentManager fm, int count, ArrayList<String> items, int selectedIndex) {
        super(fm);
        this.count = count;
        this.items = items;
        this.selectedIndex = selectedIndex;
    }
    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int i) {

        // The count passed in must not exceed items.size(), or items.get(i) throws for the extra
        // pages.
        return LeadListFragment.newInstance(items.get(i), i, selectedIndex);
    }
}
