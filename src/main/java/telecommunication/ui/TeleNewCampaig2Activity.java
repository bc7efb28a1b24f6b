/*
 * Composes a new campaign of the type given by the "type" extra: 2, 4, 30 or 31. readIntentExtras,
 * setupToolbar and setupPager run in that order because the toolbar title and the pager's tabs
 * both depend on campaignType. The toolbar subtitle shows the member count. Tapping the toolbar
 * opens TeleCampaignMembersActivity with request code 22, and its result updates or clears that
 * count. Member names, numbers, emails, groups and tags arrive through onItemsUpdated and are held
 * in fields that the getters return.
 */
package telecommunication.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norrorex.on.R;
import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;

import app.groupinfo.BaseRefreshActivity;
import app.util.DialogHelper;
import app.util.AppUtils;

import app.broadcast.BroadcastTextFragment;
import app.broadcast.VoiceBroadcastFragment;
import app.broadcast.FeedbackVoiceFragment;
import app.broadcast.NewFeedbackFragment;

public class TeleNewCampaig2Activity extends BaseRefreshActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Stays 0 when the intent lacks extras or the type key, since Bundle.getInt returns 0 then.
     * Type 0 gets no title and no tabs.
     */
    public int campaignType = 0;
    public String message;
    public String filePath;
    public String names;
    public String emails;
    public String groups;
    public String tags;
    public String numbers;
    public String ids;
    /**
     * Holds the member count as text, such as "12"; an empty string means no members.
     */
    public String memberSize = "";
    public Toolbar toolbar;

    public final void goBack() {
        finish();
    }

    /**
     * Reads the launch extras, then calls the inherited loadEmployeeData whether or not any extras
     * were present.
     */
    public final void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            memberSize = extras.getString("size");
            campaignType = extras.getInt("type");
            message = extras.getString("mssg");
            filePath = extras.getString("file");
        }
        loadEmployeeData();
    }

    public String getIds() {
        return ids;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getEmails() {
        return emails;
    }

    public String getNumbers() {
        return numbers;
    }

    public String getNames() {
        return names;
    }

    public String getTags() {
        return tags;
    }

    public String getMemberSize() {
        return memberSize;
    }

    public String getGroups() {
        return groups;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The delayed subtitle replaces the initial "Tap to edit members" after 2 seconds; no count or
     * zero shows "Tap to add members", and a picker result shown before then is kept.
     */
    public final void showSubtitleDelayed() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                CharSequence current = toolbar.getSubtitle();
                if (current == null || !"Tap to edit members".contentEquals(current)) {
                    return;
                }
                try {
                    // For size "12" the subtitle becomes "12 members,  Tap to edit members". A
                    // non-number such as "abc" throws, is caught, and leaves "Tap to edit members"
                    // in place.
                    if ((AppUtils.isValidString(memberSize)) && (Integer.parseInt(memberSize) > 0)) {
                        toolbar.setSubtitle(memberSize + " members,  Tap to edit members");
                    } else {
                        toolbar.setSubtitle("Tap to add members");
                    }
                } catch (NumberFormatException e) {
                }
            }
        }, 2000L);
    }

    public final void setupToolbar() {
        try {
            toolbar = findViewById(R.id.toolbar);
            // This initial subtitle is the text that showSubtitleDelayed checks before replacing
            // it.
            toolbar.setSubtitle("Tap to edit members");
            tabLayout = findViewById(R.id.tabs);
            viewPager = findViewById(R.id.viewpager);
            // Types 2 (SMS), 4 (voice), 30 (broadcast) and 31 (feedback broadcast) get a title and
            // tabs; any other type leaves the pager empty.
            if (campaignType == 2) {
                toolbar.setTitle("New SMS");
            } else if (campaignType == 4) {
                toolbar.setTitle("New Voice");
            } else if (campaignType == 30) {
                toolbar.setTitle("Broadcast");
            } else if (campaignType == 31) {
                toolbar.setTitle("Feedback Broadcast");
            }
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Requests the camera permission. A denial shows the app's permission dialog, and when
            // a rationale would be shown the request simply continues.
            Dexter.withActivity(this).withPermission("android.permission.CAMERA").withListener(new PermissionListener() {
                public void onPermissionDenied(PermissionDeniedResponse response) {
                    DialogHelper.getInstance(TeleNewCampaig2Activity.this).showPermissionDialog();
                }

                public void onPermissionGranted(PermissionGrantedResponse response) {
                }

                public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
                    token.continuePermissionRequest();
                }
            }).check();
            return;
        } catch (Exception e) {
        }
    }

    /**
     * Takes the "size" extra from the picker's result and keeps the previous memberSize when the
     * result has no extras. Unlike showSubtitleDelayed, a non-numeric size is not caught here, so
     * it reaches onActivityResult's catch, leaving the subtitle unchanged and skipping
     * loadEmployeeData.
     */
    public final void applyMembersResult(Intent data) {
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            memberSize = bundle.getString("size");
        }
        // A size of "0" or an empty size gives "Tap to add members".
        if ((AppUtils.isValidString(memberSize)) && (Integer.parseInt(memberSize) > 0)) {
            toolbar.setSubtitle(memberSize + " members,  Tap to edit members");
        } else {
            toolbar.setSubtitle("Tap to add members");
        }
        loadEmployeeData();
    }

    /**
     * Builds the tab adapter, which reads campaignType when it is constructed, so this must follow
     * readIntentExtras. It also uses the viewPager and tabLayout that setupToolbar finds.
     */
    public final void setupPager() {
        final CampaignPagerAdapter adapter = new CampaignPagerAdapter();
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        toolbar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openMembers();
            }
        });
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    /**
     * Request code 22 is the code that onActivityResult matches. isNew is false here, while the
     * home screen launches the same activity with true.
     */
    public void openMembers() {
        try {
            Intent intent = new Intent(getApplicationContext(), TeleCampaignMembersActivity.class);
            intent.putExtra("isNew", false);
            intent.putExtra("mssg", "");
            intent.putExtra("file", "");
            intent.putExtra("type", campaignType);
            startActivityForResult(intent, 22);
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // RESULT_OK applies the returned member count; RESULT_CANCELED clears every member
            // field.
            if ((resultCode == RESULT_OK) && (requestCode == 22)) {
                applyMembersResult(data);
            } else if ((resultCode == RESULT_CANCELED) && (requestCode == 22)) {
                names = "";
                numbers = "";
                ids = "";
                emails = "";
                groups = "";
                tags = "";
                memberSize = "";
                toolbar.setSubtitle("Tap to add members");
            }
        } catch (Exception e) {
        }
        // The superclass receives every result, including code 22, after the handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back and the home arrow both end the activity through goBack.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The keyboard stays closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_new_campaign);
        // An exception in any step is swallowed, so the steps after it are skipped and the screen
        // keeps whatever was set up so far.
        try {
            readIntentExtras();
            setupToolbar();
            setupPager();
            // Runs last, after setupToolbar has set the initial subtitle that the delayed task
            // checks.
            showSubtitleDelayed();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            goBack();
        }
        // Only home is handled here; every other item, including those from menu_save, reaches
        // only the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores the member details reported through this callback, replacing earlier values. The
     * getters above return them.
     */
    @Override
    public void onItemsUpdated(String names, String numbers, String emails, String groups, String tags, String extra) {
        this.names = names;
        this.numbers = numbers;
        this.emails = emails;
        this.groups = groups;
        this.tags = tags;
        ids = tags;
    }

    @Override
    public void onListsLoaded(ArrayList<String> first, ArrayList<String> second, ArrayList<String> third, ArrayList<String> fourth, ArrayList<String> fifth, ArrayList<String> sixth) {
    }

    @Override
    public void onRefresh() {
    }

    /**
     * Fragments are built once in the constructor, so a later change to campaignType does not
     * change the tabs.
     */
    public class CampaignPagerAdapter extends FragmentPagerAdapter {

        public ArrayList<Fragment> fragments;

        public CampaignPagerAdapter() {
            super(getSupportFragmentManager());

            this.fragments = createFragments();
        }

        /**
         * Type 2 builds SMS and feedback tabs, type 4 builds voice and voice feedback tabs, types 30 and
         * 31 build text and voice tabs.
         */
        public final ArrayList<Fragment> createFragments() {
            ArrayList<Fragment> fragments = new ArrayList<Fragment>();

            if (campaignType == 2) {
                Fragment smsTab = new BroadcastTextFragment();
                Bundle smsArgs = new Bundle();
                smsArgs.putString("title", "Sms");
                smsTab.setArguments(smsArgs);
                fragments.add(smsTab);

                Fragment feedbackTab = new NewFeedbackFragment();
                Bundle feedbackArgs = new Bundle();
                feedbackArgs.putString("title", "Feedback");
                feedbackTab.setArguments(feedbackArgs);
                fragments.add(feedbackTab);
            } else if (campaignType == 4) {
                Fragment voiceTab = new VoiceBroadcastFragment();
                Bundle voiceArgs = new Bundle();
                voiceArgs.putString("title", "Voice");
                voiceTab.setArguments(voiceArgs);
                fragments.add(voiceTab);

                Fragment feedbackTab = new FeedbackVoiceFragment();
                Bundle feedbackArgs = new Bundle();
                feedbackArgs.putString("title", "Feedback");
                feedbackTab.setArguments(feedbackArgs);
                fragments.add(feedbackTab);
            } else if (campaignType == 30 || campaignType == 31) {
                // The Calls tile's broadcast (30) and feedback broadcast (31): a Text tab and a Voice tab.
                Fragment textTab = campaignType == 30 ? new BroadcastTextFragment() : new NewFeedbackFragment();
                Bundle textArgs = new Bundle();
                textArgs.putString("title", "Text");
                textTab.setArguments(textArgs);
                fragments.add(textTab);

                Fragment voiceTab = campaignType == 30 ? new VoiceBroadcastFragment() : new FeedbackVoiceFragment();
                Bundle voiceArgs = new Bundle();
                voiceArgs.putString("title", "Voice");
                voiceTab.setArguments(voiceArgs);
                fragments.add(voiceTab);
            }

            return fragments;
        }

        public int getCount() {
            return fragments.size();
        }

        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Tab titles come from the "title" argument set in createFragments.
         */
        public CharSequence getPageTitle(int position) {
            Bundle bundle = fragments.get(position).getArguments();
            return bundle.getString("title");
        }
    }
}
