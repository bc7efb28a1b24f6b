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
    Intent ii;
    // With a label id the new record is opened pre-bound to that label and named by appName;
    // otherwise a plain creation screen opens.
    if (AppUtils.isValidString(labelId)) {
      ii = new Intent(getContext(), NewRecruitmentActivity.class);
      ii.putExtra("type", NewRecruitmentActivity.newMode);
      ii.putExtra("labelId", labelId);
      ii.putExtra("labelName", appName);
    } else {
      ii = new Intent(getContext(), NewRecruitmentActivity.class);
    }
    startActivity(ii);
  }

  @Override
  public ArrayList<Fragment> getPages() {
    ArrayList<Fragment> allFrags = new ArrayList<>();
    Fragment fragment;
    // The fragType "1" builds three tabs; any other value builds only the persons tab. A null
    // fragType throws here.
    if (fragType.equalsIgnoreCase("1")){
      //next actions
      fragment=new NextActionsFragment();
      Bundle args2 = new Bundle();
      args2.putString("title","Next Actions");
      fragment.setArguments(args2);
      allFrags.add(fragment);

      //persons
      fragment=new LeadListFragment();
      args2 = new Bundle();
      args2.putString("title","Persons");
      // The empty-string prefix turns a null fragType or labelId into the text "null" rather than
      // a null extra.
      args2.putString("fragType",""+fragType);
      args2.putString("labelId",""+labelId);
      fragment.setArguments(args2);
      allFrags.add(fragment);

    //labels
      fragment=new LabelFragment();
      args2 = new Bundle();
      args2.putString("title","Label");
      args2.putString("packName",""+packageName);
      // The label fragment is not added inside this branch; the shared add after the if/else
      // appends it as the third page.
      fragment.setArguments(args2);
    }else {
      //persons
      fragment=new LeadListFragment();
      Bundle args2 = new Bundle();
      args2.putString("title","Persons");
      args2.putString("fragType",""+fragType);
      args2.putString("labelId",""+labelId);
      fragment.setArguments(args2);
    }
    // This adds whichever fragment was assigned last: the label tab in the first branch or the
    // persons tab in the second.
    allFrags.add(fragment);
    return allFrags;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getArguments() must be non-null; the fragment has to be created with an arguments Bundle.
    fragType=getArguments().getString("fragType");
    labelId=getArguments().getString("labelId");
    appName=getArguments().getString("appName");
    packageName=getArguments().getString("packName");
  }
}
