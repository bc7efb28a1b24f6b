/*
 * Builds the tab pages for the recruitment section from its arguments and opens
 * NewRecruitmentActivity from the add action. onCreate copies fragType, labelId, appName and
 * packName from the arguments, and getPages uses them: fragType "1" gives Next Actions, Persons
 * and Label pages, and any other value gives only Persons.
 */
package app.followup.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.picker.BaseTabFragment;
import app.util.AppUtils;

import recruitment.ui.NewRecruitmentActivity;

public class RecruitmentTabsFragment extends BaseTabFragment {

  public String fragType,packageName,labelId,appName;

  @Override
  public void onAddClick() {
    Intent intent;
    // With a label id, the new screen opens in newMode with that label's id and the app name as
    // its label name; otherwise it gets no extras.
    if (AppUtils.isValidString(labelId)) {
      intent = new Intent(getContext(), NewRecruitmentActivity.class);
      intent.putExtra("type", NewRecruitmentActivity.newMode);
      intent.putExtra("labelId", labelId);
      intent.putExtra("labelName", appName);
    } else {
      intent = new Intent(getContext(), NewRecruitmentActivity.class);
    }
    startActivity(intent);
  }

  @Override
  public ArrayList<Fragment> getPages() {
    ArrayList<Fragment> allFrags = new ArrayList<>();
    Fragment fragment;
    // fragType must be set, or equalsIgnoreCase throws. The Label page built at the end of this
    // branch, like the Persons page in the else branch, is added by the single add after the if,
    // so the result has three pages or one.
    if (fragType.equalsIgnoreCase("1")){
      //next actions
      fragment=new NextActionsFragment();
      Bundle args = new Bundle();
      args.putString("title","Next Actions");
      fragment.setArguments(args);
      allFrags.add(fragment);

      //persons
      fragment=new LeadListFragment();
      args = new Bundle();
      args.putString("title","Persons");
      args.putString("fragType",""+fragType);
      // Concatenation turns a null labelId into the text "null".
      args.putString("labelId",""+labelId);
      fragment.setArguments(args);
      allFrags.add(fragment);

    //labels
      fragment=new LabelFragment();
      args = new Bundle();
      args.putString("title","Label");
      args.putString("packName",""+packageName);
      fragment.setArguments(args);
    }else {
      //persons
      fragment=new LeadListFragment();
      Bundle args = new Bundle();
      args.putString("title","Persons");
      args.putString("fragType",""+fragType);
      args.putString("labelId",""+labelId);
      fragment.setArguments(args);
    }
    allFrags.add(fragment);
    return allFrags;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getArguments must be non-null; missing keys leave these fields null.
    fragType=getArguments().getString("fragType");
    labelId=getArguments().getString("labelId");
    appName=getArguments().getString("appName");
    packageName=getArguments().getString("packName");
  }
}
