package app.followup;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.util.Preferences;

import renbenia.ui.NewFLRecruitmentActivity;

import app.picker.BaseTabFragment;

/**
 * Pager that holds the leads followup page and the partners page, and opens recruitment from the
 * add action.
 */
public class PartnerPagerFragment extends BaseTabFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Preferences.getInstance(getContext());
    }

    @Override
    public void onAddClick() {
        Intent intent = new Intent(getContext(), NewFLRecruitmentActivity.class);
        startActivity(intent);
    }

    @Override
    public ArrayList<Fragment> getPageFragments() {
        ArrayList<Fragment> list = new ArrayList<>();

        // Page order here sets tab order, with leads first and partners second. Each page gets its
        // tab label through the "title" argument. The leads are the FL recruitment candidates; a row
        // opens FLRecruitmentDetailsActivity, the host of its next follow-up form (LorlaNoFragment).
        Fragment taskInitiated = new app.lorlano.PartnerListFragment();
        Bundle args = new Bundle();
        args.putString("title", "leads");
        taskInitiated.setArguments(args);

        list.add(taskInitiated);

        Fragment inboxTaskFragment = new PartnerListFragment2();
        Bundle partnersArgs = new Bundle();
        partnersArgs.putString("title", "Partners");
        inboxTaskFragment.setArguments(partnersArgs);

        list.add(inboxTaskFragment);

        return list;
    }

}
