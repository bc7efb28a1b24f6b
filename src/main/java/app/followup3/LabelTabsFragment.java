/*
 * Builds the tabs shown for a label and opens the employment form from them. onCreate copies four
 * string arguments into public fields that createFragments and openEmploymentForm read later, so
 * both depend on onCreate having run first.
 */
package app.followup3;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.followup.ui.LabelFragment;
import app.picker.BaseTabFragment;
import app.util.AppUtils;

import employment.ui.NewEmploymentActivity;

import java.util.ArrayList;

public class LabelTabsFragment extends BaseTabFragment {

    public String packName;
    public String appName;
    public String labelId;
    public String fragType;

    @Override
    public void openEmploymentForm() {
        Intent intent;
        // With a valid label id the form opens in new mode tied to that label, with appName sent
        // as the label's display name; otherwise the form opens with no extras at all.
        if(AppUtils.isValidString(labelId)) {
            intent = new Intent(getContext(), NewEmploymentActivity.class);
            // The label extras are attached only together with the TYPE_NEW type, so the form
            // never gets a label id without the matching type.
            intent.putExtra("type", NewEmploymentActivity.TYPE_NEW);
            intent.putExtra("labelId", labelId);
            intent.putExtra("labelName", appName);
        }
        else {
            intent = new Intent(getContext(), NewEmploymentActivity.class);
        }
        startActivity(intent);
    }

    @Override
    public ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> tradeFragmentList = new ArrayList<>();

        Fragment mFragment;
        // A null fragType throws here, which happens when the fragment was created without a
        // "fragType" argument; a value of "1" gives three tabs, any other value gives only the
        // persons tab.
        if(fragType.equalsIgnoreCase("1")) {
            Fragment mActiveFragment = new FollowupListFragment();
            Bundle nextActionsArgs = new Bundle();
            nextActionsArgs.putString("title", "Next Actions");
            mActiveFragment.setArguments(nextActionsArgs);
            tradeFragmentList.add(mActiveFragment);

            mFragment = new EmploymentListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", "Persons");
            bundle.putString("fragType", "" + fragType);
            // The empty-string concatenation turns a null labelId into the text "null" rather than
            // leaving the extra unset.
            bundle.putString("labelId", "" + labelId);
            mFragment.setArguments(bundle);
            tradeFragmentList.add(mFragment);

            // The label tab is not added inside this branch; the shared add after the if-else
            // appends it as the third tab.
            mFragment = new LabelFragment();
            Bundle bun = new Bundle();
            bun.putString("title", "Label");
            bun.putString("packName", "" + packName);
            mFragment.setArguments(bun);

        }
        else {
            mFragment = new EmploymentListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", "Persons");
            bundle.putString("fragType", "" + fragType);
            bundle.putString("labelId", "" + labelId);
            mFragment.setArguments(bundle);
        }
        tradeFragmentList.add(mFragment);

        return tradeFragmentList;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null when no arguments were set, so this line throws unless the
        // creator supplied a Bundle.
        fragType = getArguments().getString("fragType");
        labelId = getArguments().getString("labelId");
        appName = getArguments().getString("appName");
        packName = getArguments().getString("packName");
    }
}
