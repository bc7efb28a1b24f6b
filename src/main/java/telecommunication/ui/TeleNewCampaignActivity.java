/*
 * Hosts a two-tab pager for composing a campaign, where the integer "type" extra picks the pages
 * and the title: 30 gives Broadcast text and voice fragments, and 31 gives Feedback text and voice
 * fragments. The toolbar subtitle shows the member count held in size. Tapping the toolbar opens
 * TeleCampaignMembersActivity with request code 22, and its result rewrites size and the subtitle.
 * onCreate must run readExtras, setupViews and setupViewPager in that order, because the later
 * steps read type and the views that the earlier steps assign.
 */
package telecommunication.ui;

import android.Manifest;
import android.app.Activity;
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

import app.broadcast.BroadcastTextFragment;
import app.broadcast.VoiceBroadcastFragment;
import app.broadcast.FeedbackVoiceFragment;
import app.broadcast.NewFeedbackFragment;
import app.groupinfo.BaseRefreshActivity;
import app.util.AppUtils;

public class TeleNewCampaignActivity extends BaseRefreshActivity {
    public Toolbar toolbar;
    public TabLayout tab;
    public ViewPager viewPager;
    /**
     * Member count as text, from the "size" extra or the members screen's result; getString yields
     * null when the key is absent, and a cancelled members screen resets it to "".
     */
    public String size = "";
    /**
     * Any value other than 30 or 31 leaves the layout's default title and gives the pager no
     * pages.
     */
    public int type = 0;

    /**
     * Overrides of BaseRefreshActivity callbacks kept empty, so this screen does nothing on list
     * loads, refreshes or item updates.
     */
    @Override
    public void onListsLoaded(ArrayList<String> aids, ArrayList<String> cids, ArrayList<String> ucids, ArrayList<String> ids, ArrayList<String> uids, ArrayList<String> conids) {
    }

    @Override
    public void onRefresh() {
    }


    @Override
    public void onItemsUpdated(final String aid, final String cid, final String id, final String uid, final String nid, final String st) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard closed when the screen opens, even though the tabs hold input
        // fragments.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView (R.layout.activity_new_campaign);

        // Any exception here is swallowed, so a failure part way leaves the screen only partly set
        // up rather than closing it.
        try {
            readExtras();
            setupViews();
            setupViewPager();
            scheduleSubtitleUpdate();
        } catch (Exception exp) {
        }
    }
    public final void closeScreen() {
        finish();
    }
    public final void readExtras() {
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            size = extras.getString("size");
            type = extras.getInt("type");
            extras.getString("mssg");
            extras.getString("file");
        }
        // Runs whether or not extras were present.
        loadEmployeeData();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }
    @Override
    public void onBackPressed() {
        // Back and the toolbar's up arrow both end the screen through closeScreen.
        closeScreen();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            closeScreen ();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Two seconds after creation, this replaces the initial "Tap to edit members" subtitle with
     * the count. For example, size "5" gives "5 members,  Tap to edit members"; no count or zero
     * gives "Tap to add members", and a picker result shown before then is kept. The Handler is
     * created in onCreate, so it posts to the main thread.
     */
    public final void scheduleSubtitleUpdate () {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The subtitle text set in setupViews is the marker; once onActivityResult has
                // replaced it, this check returns early.
                CharSequence current = toolbar.getSubtitle();
                if (current == null || !"Tap to edit members".contentEquals(current)) {
                    return;
                }
                try {
                    // A non-numeric size such as "abc" throws NumberFormatException, which is
                    // caught, so the subtitle stays "Tap to edit members".
                    if (!AppUtils.isValidString(size) || Integer.parseInt(size) <= 0) {
                        toolbar.setSubtitle("Tap to add members");
                    } else {
                        toolbar.setSubtitle(size + " members,  Tap to edit members");
                    }
                } catch (NumberFormatException exp) {
                }
            }
        }, 2000);
    }

    public final void setupViews() {
        try {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            // This exact text is what the delayed update in scheduleSubtitleUpdate looks for
            // before overwriting.
            toolbar.setSubtitle ("Tap to edit members");
            tab = (TabLayout) findViewById(R.id.tabs);
            viewPager = (ViewPager) findViewById(R.id.viewpager);
            // Needs type, so readExtras must already have run.
            if (type == 30) {
                toolbar.setTitle("Broadcast");
            } else if (type == 31) {
                toolbar.setTitle("Feedback Broadcast");
            }
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Asks for camera permission when the screen opens. The grant and deny callbacks do
            // nothing, and on a rationale the request simply continues so the system dialog still
            // appears.
            Dexter.withActivity(this)
                    .withPermission(Manifest.permission.CAMERA)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {}

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {}

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    }).check();
        } catch (Exception exp) {
        }
    }

    /**
     * size is replaced only when the result carries extras, otherwise the old value is kept. For
     * example "3" gives "3 members,  Tap to edit members" and "0" gives "Tap to add members". A
     * non-numeric size or null data throws into onActivityResult's catch, which skips
     * loadEmployeeData.
     */
    public final void updateFromResult(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            size = extras.getString("size");
        }
        if (!AppUtils.isValidString(size) || Integer.parseInt(size) <= 0) {
            toolbar.setSubtitle("Tap to add members");
        } else {
            toolbar.setSubtitle(size + " members,  Tap to edit members");
        }
        loadEmployeeData();
    }

    public final void setupViewPager() {
        // The adapter reads type when it is built, so this must follow readExtras.
        CampaignPagerAdapter adapter = new CampaignPagerAdapter();
        viewPager.setAdapter(adapter);
        tab.setupWithViewPager(viewPager);
        // The whole toolbar acts as the button that opens the member list.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMembers();
            }
        });
    }

    public void openMembers() {
        try {
            Intent in = new Intent(getApplicationContext(), TeleCampaignMembersActivity.class);
            in.putExtra("isNew", false);
            in.putExtra("mssg", "");
            in.putExtra("file", "");
            // type is passed on so the members screen matches this campaign kind; the code 22
            // below is the one onActivityResult checks.
            in.putExtra("type", type);
            startActivityForResult(in, 22);
        } catch (Exception exp) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Only request 22 is handled. OK applies the returned count, cancel clears size and
            // asks for members, and other result codes leave things as they are.
            if (resultCode == Activity.RESULT_OK && requestCode == 22) {
                updateFromResult(data);
            } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 22) {
                size = "";
                toolbar.setSubtitle("Tap to add members");

            }
        } catch (Exception exp) {
        }
        // Called after the local handling so the base classes still see every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Its page list is built once in the constructor and fixed for the adapter's life; getItem,
     * getCount and getPageTitle all read that same list.
     */
    public class CampaignPagerAdapter extends FragmentPagerAdapter {
        public ArrayList<Fragment> fragments;

        public CampaignPagerAdapter() {
            super(getSupportFragmentManager());
            fragments = createFragments();
        }

        /**
         * Each known type yields two pages whose tab titles "Text" and "Voice" ride in the
         * arguments bundle; any other type yields an empty list and so no tabs.
         */
        public final ArrayList<Fragment> createFragments() {
            ArrayList<Fragment> fragments = new ArrayList<>();
            if (type == 30) {
                Fragment f = new BroadcastTextFragment();
                Bundle args = new Bundle();
                args.putString("title", "Text");
                f.setArguments(args);
                fragments.add(f);

                f = new VoiceBroadcastFragment();
                args = new Bundle();
                args.putString("title", "Voice");
                f.setArguments(args);
                fragments.add(f);
            } else if (type == 31) {
                Fragment f = new NewFeedbackFragment();
                Bundle args = new Bundle();
                args.putString("title", "Text");
                f.setArguments(args);
                fragments.add(f);

                f = new FeedbackVoiceFragment();
                args = new Bundle();
                args.putString("title", "Voice");
                f.setArguments(args);
                fragments.add(f);
            }
            return fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads back the "title" argument that createFragments stored, so every page must be
            // given one there.
            return fragments.get(position).getArguments().getString("title");
        }
    }
}
