/*
 * Shows two tabs, an activity log and next visits, for one asset user passed in the intent, and
 * keeps the local followup store in step with Firestore. onCreate reads the extras, sets up the
 * toolbar and tabs, then observes the newest stored followup time from the view model. Each
 * emission calls subscribeFollowups, but only the first one opens a snapshot listener, because the
 * registration is kept in a field until onDestroy removes it. Snapshot changes are saved to or
 * removed from the view model, and the pager adapter is rebuilt after each snapshot.
 */
package report;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.norrorex.on.R;
import com.google.android.material.tabs.TabLayout;

import app.syvanor.ui.CalendarEventsFragment;
import app.syvanor.ui.NextVisitFragment;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.UserSession;

import app.viewmodel2.FollowupViewModel;

import taskmanager.roomdb.converters.FirestoreConstants;

import taskmanager.roomdb.tables.FollowupListT;

public class VisitDetailsActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public FollowupPagerAdapter adapter;
    public FollowupViewModel viewModel;

    public UserSession userSession;

    public String assetUserId,assetName;
    public int appType;

    /**
     * Null until the first subscription. While it is set, later subscribeFollowups calls do
     * nothing, so the query keeps the date it was first built with.
     */
    public ListenerRegistration followupRegistration=null;

    /**
     * Matches this owner, appType and assetUserId with serverLatestTime strictly after date,
     * ordered ascending and capped at 100 documents. If building the query throws, the
     * registration stays null, so the next call tries again.
     */
    public final void subscribeFollowups(Date date){
     try{
         if(followupRegistration==null){
             followupRegistration=FirestoreConstants.getInstance().collection(FirestoreConstants.followupList)
                     .whereEqualTo("ownerId",userSession.getOwnerId())
                     .whereEqualTo("appType",appType)
                     .whereEqualTo("assetUserId",assetUserId)
                     .whereGreaterThan("serverLatestTime",date)
                     .limit(100)
                     .orderBy("serverLatestTime")
                     .addSnapshotListener(new EventListener<QuerySnapshot>() {
                         @Override
                         public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                             // On a listener error nothing is written and the pager is left
                             // unchanged.
                             if(error!=null){
                                 return;
                             }

                             // Added documents are collected here and saved in one batch after the
                             // loop.
                             List<FollowupListT> changed=new ArrayList<>();

                             for(DocumentChange dc:value.getDocumentChanges()){
                                 switch (dc.getType()) {
                                     case ADDED:
                                         try{
                                             FollowupListT input=dc.getDocument().toObject(FollowupListT.class);
                                             // The followup id is set from the Firestore document
                                             // id.
                                             input.setFollowupId(dc.getDocument().getId()+"");


                                             changed.add(input);
                                         }catch (Exception e){

                                         }

                                         break;
                                     case MODIFIED:
                                         try{
                                             FollowupListT input=dc.getDocument().toObject(FollowupListT.class);
                                             input.setFollowupId(dc.getDocument().getId()+"");

                                             // A modified document is mapped the same way and
                                             // passed to removeFollowup instead of being added to
                                             // changed.
                                             viewModel.removeFollowup(input);
                                         }catch (Exception e){

                                         }

                                         break;
                                     case REMOVED:
                                         try{
                                             String documentId=dc.getDocument().getId();

                                            // Removed documents are deleted by document id alone,
                                            // without mapping the body.
                                            viewModel.deleteFollowupsByKey(documentId);
                                         }catch (Exception e){

                                         }

                                         break;
                                 }
                             }

                             // Skips the save when the snapshot held no additions, for example one
                             // with only removals.
                             if(changed.size()>0){

                               viewModel.saveFollowups(changed);
                             }




                             // A new adapter is set after every snapshot, even one with no
                             // changes, which recreates both tab fragments with the current
                             // assetUserId and assetName.
                             adapter=new FollowupPagerAdapter();
                             viewPager.setAdapter(adapter);


                         }
                     });


         }
     }catch (Exception e){

     }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_viewpager_no_scroll_tab);
        userSession=UserSession.getInstance(this);
        viewModel= ViewModelProviders.of(this).get(FollowupViewModel.class);
        readIntentExtras();
        setupToolbarAndTabs();

        // Must follow readIntentExtras, because the observed query and the subscription both use
        // assetUserId and appType.
        observeLatestTime();

    }

    public void setupToolbarAndTabs() {
      try{
          toolbar=findViewById(R.id.toolbar);
          toolbar.setTitle(" "+assetName);
          setSupportActionBar(toolbar);
          getSupportActionBar().setDisplayHomeAsUpEnabled(true);
          viewPager= findViewById(R.id.viewpager);
          tabLayout=findViewById(R.id.tabs);
          // The tabs are linked before any adapter exists, and they fill in once the first
          // snapshot sets one.
          tabLayout.setupWithViewPager(viewPager);
      }catch (Exception e){

      }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removing the registration stops snapshot callbacks that would otherwise touch viewModel
        // and viewPager after the activity is destroyed.
        if(followupRegistration!=null){
            followupRegistration.remove();
            followupRegistration=null;
        }
    }

    public final void observeLatestTime() {
      try{
          viewModel.observeFollowupDateByIndex(assetUserId,appType).observe(this,date->{
              // fetch only entries newer than the latest one stored locally
              if(date==null){
                  // With no local followups, Date(0) starts the query at the epoch, so every
                  // matching document is returned.
                  date=new Date(0);
              }
              subscribeFollowups(date);
          });
      }catch (Exception e){

      }

    }

    /**
     * Missing extras leave assetUserId and assetName null and appType 0, since getInt returns 0
     * for an absent key.
     */
    public final void readIntentExtras(){
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            assetUserId=bundle.getString("id");
            assetName=bundle.getString("name");
            appType = bundle.getInt("appType");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        if(id== android.R.id.home){
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The fragment list is built once per adapter, Activity-Log first and Next-Visit second, and
     * the pager position indexes it directly.
     */
    public class FollowupPagerAdapter extends FragmentPagerAdapter {
        public ArrayList<Fragment> fragments;


        public FollowupPagerAdapter() {
            super(getSupportFragmentManager());

            fragments = createFragments();

        }

        public final ArrayList<Fragment> createFragments() {
            ArrayList<Fragment> fList=new ArrayList<>();

            {
                CalendarEventsFragment calendarEventsFragment=new CalendarEventsFragment();
                calendarEventsFragment.setUserInfo(assetUserId,assetName);
                Bundle bundle=new Bundle();
                bundle.putString("title","Activity-Log");
                calendarEventsFragment.setArguments(bundle);
                fList.add(calendarEventsFragment);
            }

            {
                NextVisitFragment nextVisitFragment=new NextVisitFragment();
                nextVisitFragment.setUserId(assetUserId,assetName);
                Bundle bundle=new Bundle();
                bundle.putString("title","Next-Visit");
                nextVisitFragment.setArguments(bundle);

                fList.add(nextVisitFragment);

            }





            return fList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The tab title comes from the title argument each fragment received in
            // createFragments.
            return fragments.get(position).getArguments().getString("title");
        }
    }
}
