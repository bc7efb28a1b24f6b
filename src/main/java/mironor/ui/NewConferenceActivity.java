/*
 * Builds the screen for composing an audio conference. It reads launch extras, may load a stored
 * campaign, hosts a ConferenceComposeFragment and keeps the toolbar subtitle in step with the
 * chosen member count. onCreate runs readExtras, then setupViews, then bindSubtitleClick, and that
 * order matters: loadCampaign reads the campaignId and mode set by readExtras, and the click
 * binding needs the toolbar found in setupViews. Tapping the toolbar opens member selection with
 * request code 22. That result either updates memberCount or clears all cached compose values. The
 * fragment reports its fields back through onItemsUpdated, and the save menu asks it to submit.
 */
package mironor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import common.db.tables.ConferenceCampaignT;

import app.groupinfo.BaseRefreshActivity;

import app.copy.DataRepository;

import app.util.AppUtils;

import app.conference.list.ConferenceComposeFragment;

import java.util.ArrayList;

public class NewConferenceActivity extends BaseRefreshActivity {

    public LoadFrameLayout loadFrame;
    public String campaignId;
    /**
     * Compared with "0" in loadCampaign and replaced by the "file" extra, which leaves it null
     * when the bundle has no such key.
     */
    public String mode = "0";
    public ConferenceCampaignT campaign = null;
    /**
     * Kept as a string and parsed with Integer.parseInt wherever a positive count is tested; empty
     * means no members chosen.
     */
    public String memberCount = "";
    /**
     * Sent on to the member selection screen and checked for 3 before a save is submitted; getInt
     * gives 0 when the extra is absent.
     */
    public int conferenceType = 0;

    // Values reported through onItemsUpdated
    public String subject;
    public String schedule;
    public String description;
    public String host;
    public String organizer;
    public String location;

    public ConferenceComposeFragment conferenceFragment;
    public Toolbar toolbar;

    public final void loadCampaign() {
        try {
            if (AppUtils.isValidString(campaignId)) {
                // Single quotes are doubled so the id stays inside the SQL literal, e.g. O'Neil
                // becomes campaignId ='O''Neil'.
                String whereClause = "campaignId ='" + campaignId.replace("'", "''") + "'";
                campaign = DataRepository.getInstance(getApplicationContext()).getConferenceCampaign(whereClause);
                // In mode "0" the loaded campaign keeps its other content, but both ids, sDT and
                // eDate are blanked, status becomes "S" and sType and recurrence become "N". A
                // missing row or a null mode ends in the empty catch, with campaign possibly left
                // null.
                if (mode.equalsIgnoreCase("0")) {
                    campaign.setCampaignId("");
                    campaign.setServCampId("");
                    campaign.setcStatus("S");
                    campaign.setsDT("");
                    campaign.setsType("N");
                    campaign.seteDate("");
                    campaign.setRecurrence("N");
                }
            }
        } catch (Exception ex) {
        }
    }

    /** Read intent extras */
    public final void readExtras() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Each value comes straight from the bundle, so a missing key yields null (0 for type)
            // and replaces the field's default.
            memberCount = extras.getString("size");
            conferenceType = extras.getInt("type");
            campaignId = extras.getString("mssg");
            mode = extras.getString("file");
        }
        // Runs whether or not any extras were present.
        loadEmployeeData();
    }

    public String getDescription() {
        return description;
    }

    public String getHost() {
        return host;
    }

    public String getSchedule() {
        return schedule;
    }

    public String getSubject() {
        return subject;
    }

    public String getLocation() {
        return location;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public String getOrganizer() {
        return organizer;
    }

    public final void showMemberSubtitleDelayed() {
        // Posts to the current thread's looper after 2000 ms and only changes the subtitle when
        // memberCount parses above zero, e.g. "4" shows "4 members, Tap to edit members";
        // otherwise the subtitle set in setupViews stays.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppUtils.isValidString(memberCount) && (Integer.parseInt(memberCount) > 0)) {
                    toolbar.setSubtitle(memberCount + " members, Tap to edit members");
                }
            }
        }, 2000);
    }

    /** Setup toolbar, views and fragment */
    public final void setupViews() {
        toolbar = findViewById(R.id.toolbar);

        toolbar.setSubtitle("Tap to edit members");
        toolbar.setTitle("Audio Conference");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must come after readExtras, since the campaign lookup uses campaignId and mode.
        loadCampaign();
        loadFrame = (LoadFrameLayout) findViewById(R.id.loadFrameLayout);
        loadFrame.showContent();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        conferenceFragment = new ConferenceComposeFragment();
        // replace swaps out any fragment already in the R.id.fragment container; commit only
        // schedules the change, so the fragment is not yet attached when this method returns.
        fragmentTransaction.replace(R.id.fragment, conferenceFragment);
        fragmentTransaction.commit();

        showMemberSubtitleDelayed();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Only request code 22, the code openMemberSelection uses, is handled. RESULT_OK
            // applies the new selection, while RESULT_CANCELED wipes all compose state and not
            // just the members.
            if (resultCode == Activity.RESULT_OK && requestCode == 22) {
                applySelectionResult(data);
            } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 22) {
                clearSelectionData();
            }
        } catch (Exception e) {
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** Apply results returned from AudioSeletionMembersActivity */
    public final void applySelectionResult(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            memberCount = extras.getString("size");
        }

        // A positive count such as "3" gives "3 members, Tap to edit members", while empty or zero
        // gives "Tap to add members". If the result has no extras, the previous memberCount is
        // tested again.
        if (AppUtils.isValidString(memberCount) && (Integer.parseInt(memberCount) > 0)) {
            toolbar.setSubtitle(memberCount + " members, Tap to edit members");
        } else {
            toolbar.setSubtitle("Tap to add members");
        }

        loadEmployeeData();
    }

    /** Reset cached subject/schedule/host/organizer/location and UI text */
    public final void clearSelectionData() {
        subject = "";
        schedule = "";
        description = "";
        host = "";
        organizer = "";
        location = "";
        memberCount = "";
        toolbar.setSubtitle("Tap to add members");
    }

    /** Bind toolbar click handler */
    public final void bindSubtitleClick() {
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMemberSelection();
            }
        });
    }

    /** Open member selection screen */
    public void openMemberSelection() {
        try {
            Intent intent = new Intent(getApplicationContext(), AudioSeletionMembersActivity.class);
            // The extras are fixed empty values with isNew false; only the conference type varies
            // between launches.
            intent.putExtra("isNew", false);
            intent.putExtra("mssg", "");
            intent.putExtra("file", "");
            intent.putExtra("type", conferenceType);
            // Code 22 links this launch to the matching branch in onActivityResult.
            startActivityForResult(intent, 22);
        } catch (Exception ex) {
        }
    }

    /** Create menu options */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    /** Handle menu clicks */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_save:
                // Submit only for type 3
                if (conferenceFragment != null && conferenceType == 3) {
                    conferenceFragment.submitConference();
                }
                break;

            case android.R.id.home:
                finish();
                break;

            default:
                break;
        }
        // super is called for every item, including after home has already called finish.
        return super.onOptionsItemSelected(item);
    }

    /** Lifecycle methods */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setContentView(R.layout.activity_new_conference);

        // An exception in any step is swallowed and skips the steps after it, e.g. no toolbar
        // click binding if setupViews throws.
        try {
            readExtras();
            setupViews();
            bindSubtitleClick();
        } catch (Exception ex) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /** Receive composed items */
    @Override
    public void onItemsUpdated(String subject, String schedule, String host, String organizer, String location, String description) {
        // Overwrites all six values on each call; the getters return these until
        // clearSelectionData blanks them.
        this.subject = subject;
        this.schedule = schedule;
        this.description = description;
        this.host = host;
        this.organizer = organizer;
        this.location = location;
    }

    /** Not used here */
    @Override
    public void onRefresh() {
    }

    /** Not used here */
    @Override
    public void onListsLoaded(ArrayList<String> names, ArrayList<String> nos, ArrayList<String> counts,
            ArrayList<String> numbers, ArrayList<String> base64Images, ArrayList<String> pictureUrls) {
    }
}
