/*
 * Builds three AssetHomeFragment pages for the tab container, titled Sanitation, Works and Haritha
 * Haram, each with a type number from 1 to 3 and the shared app type constant as arguments.
 */
package app.leads;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.picker.BaseTabFragment;
import app.util.StatusCodes;
import app.util.UserSession;

public class DashboardTabs extends BaseTabFragment {


    @Override
    public void setupTabs() {

    }

    @Override
    public ArrayList<Fragment> createFragments() {

        // The returned session is not kept; only the call is made here.
        UserSession.getInstance(getContext());

        ArrayList<Fragment> a = new ArrayList<>();

        //Sanitation
        {
            Fragment i = new AssetHomeFragment();

            Bundle b = new Bundle();
            b.putString("title", "Sanitation");
            // AssetHomeFragment.onCreate reads "type" into assetType, which becomes the filter in
            // its database query.
            b.putInt("type", 1);
            b.putInt("appType", StatusCodes.APP_TYPE);
            i.setArguments(b);

            a.add(i);
        }


        //Works
        {
            Fragment i = new AssetHomeFragment();
            Bundle b = new Bundle();
            b.putString("title", "Works");
            b.putInt("type", 2);
            b.putInt("appType", StatusCodes.APP_TYPE);

            i.setArguments(b);

            a.add(i);
        }
        //Haritha haram
        {
            Fragment i = new AssetHomeFragment();

            Bundle b = new Bundle();
            b.putString("title", "Haritha Haram");
            b.putInt("type", 3);
            b.putInt("appType", StatusCodes.APP_TYPE);

            i.setArguments(b);

            a.add(i);
        }

        // The list holds the three pages in the order Sanitation, Works, Haritha Haram.
        return a;
    }


}
