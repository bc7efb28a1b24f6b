/*
 * Lists the members of the running conference in a four-column paged grid and lets the user act on
 * one member. The conference id comes from the value stored under PrefKeys.ROOM_ID. It keys the
 * paged queries, every outgoing payload and the notification id. loadData asks the server for a
 * members report, and the reply arrives in onStatusChanged, which starts observing the local rows.
 * A tap either sends a reconnect straight away or opens a popup to end or change a member's mute
 * state. Each action saves the changed row locally before sending its message.
 */
package mironor.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.callbacks.StatusListener;
import app.request.ServerSyncHandler;
import app.util.CallEventJson;
import app.util.AppUtils;
import app.util.NotificationHelper;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.UserSession;

import app.conference.data.MessageViewModel;
import app.conference.adapter.ConferenceMemberPagedAdapter;

import app.network.ApiResponse;

import mironor.roomdb.tables.MiroNorLiveMembersT;

public class ConferenceRunningMembersNewActivity extends AppCompatActivity implements StatusListener {

    /**
     * Created in onCreate before anything else runs. It serves the paged queries and stores every
     * changed member row.
     */
    private MessageViewModel viewModel;
    private Toolbar toolbar;
    private LoadFrameLayout loadFrameLayout;
    private RecyclerView recyclerView;

    private ConferenceMemberPagedAdapter membersAdapter;

    private LiveData<PagedList<MiroNorLiveMembersT>> membersLiveData;

    /**
     * Read from preferences in onCreate; it is null when nothing is stored under PrefKeys.ROOM_ID.
     */
    private String conferenceId;

    /**
     * A new task is built for every message, with the payload passed to its constructor; the empty
     * string given to execute carries nothing.
     */
    private void executeTask(String payload) {
        new app.conference.sync.ServerRequestTask(getApplicationContext(), payload).execute("");
    }

    /**
     * Clears the stored room id, deletes all member rows and cancels the notification whose id is
     * conferenceId parsed as an int, so "1203" cancels notification 1203. A failure in any step,
     * such as a non-numeric id, skips the steps after it.
     */
    private void leaveConference() {
        try {
            //Clear cache room id here
            Preferences.getInstance(getApplicationContext()).putString(PrefKeys.ROOM_ID, null);

            //Delete all conference running members
            ContentDataStore.getInstance(getApplicationContext()).deleteRows(ContentUris2.conferenceMembersUri, null);

            //Cancel notification
            new NotificationHelper(getApplicationContext()).cancelNotification(Integer.parseInt(conferenceId));

        } catch (Exception e) {
        }
        // Outside the try, so the screen closes even when the cleanup fails.
        finish();
    }

    /**
     * Must run after setContentView. The grid shows the loading state until the first list or
     * server reply arrives.
     */
    private void setupViews() {

        //Toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Conference Members");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Setup Views
        loadFrameLayout = (LoadFrameLayout) findViewById(R.id.loadFrameLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        //Default Loading
        loadFrameLayout.showLoading();

        //setup adapter
        membersAdapter = new ConferenceMemberPagedAdapter(getApplicationContext());
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(membersAdapter);
        membersAdapter.setClickListener(new ConferenceMemberPagedAdapter.OnMemberClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {

                    // Depends on the item view's tag carrying its member row. Any other tag makes
                    // the cast throw, and the click is dropped silently.
                    MiroNorLiveMembersT member = (MiroNorLiveMembersT) view.getTag();
                    showMemberActions(view, member);

                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Each paged snapshot replaces the adapter's list. A snapshot of size 0 shows the empty state;
     * any other size shows the grid.
     */
    private void observeMembers() {
        if (membersLiveData != null) membersLiveData.removeObservers(this);
        membersLiveData = viewModel.pagedAll(conferenceId);
        membersLiveData.observe(this, new Observer<PagedList<MiroNorLiveMembersT>>() {
            @Override
            public void onChanged(@Nullable PagedList<MiroNorLiveMembersT> messageMiroNorLiveMembersTS) {
                membersAdapter.submitList(messageMiroNorLiveMembersTS);
                if (messageMiroNorLiveMembersTS.size() <= 0) {
                    loadFrameLayout.showEmpty();
                } else {
                    loadFrameLayout.showContent();
                }
            }
        });
    }

    /**
     * Works like observeMembers, but the query is filtered by the search text within the same
     * conference.
     */
    private void observeSearchResults(String text) {
        if (membersLiveData != null) membersLiveData.removeObservers(this);
        membersLiveData = viewModel.searchPaged(conferenceId, text);
        membersLiveData.observe(this, new Observer<PagedList<MiroNorLiveMembersT>>() {
            @Override
            public void onChanged(@Nullable PagedList<MiroNorLiveMembersT> messages) {
                membersAdapter.submitList(messages);
                if (messages.size() <= 0) {
                    loadFrameLayout.showEmpty();
                } else {
                    loadFrameLayout.showContent();
                }
            }
        });
    }

    /**
     * Decides what a tap does from the member's sId. The default status does nothing. Codes 4 and
     * 5 reset the member and send a reconnect without opening a popup. For a row whose isM is "1",
     * codes 1 to 3 do nothing. Every other case opens the action popup.
     */
    private void showMemberActions(View view, MiroNorLiveMembersT member) {

        // Checked before any state changes, so an offline tap leaves the row untouched.
        if (!AppUtils.isNetworkConnected(getApplicationContext())) {
            AppUtils.showCenterToast(getApplicationContext(), "No internet connection.");
            return;
        }

        if (CallEventJson.ACTION_DEFAULT == member.getSId()) {
            return;
        }

        //Reset the member and send a reconnect
        if (CallEventJson.ACTION_CODE_5 == member.getSId() ||
                CallEventJson.ACTION_CODE_4 == member.getSId()) {
            // Example: a member with code 4 is set to ACTION_DEFAULT, gets its sortId recomputed,
            // is saved, and then a reconnect payload carrying its mtId is sent.
            try {
                member.setSId(CallEventJson.ACTION_DEFAULT);
                member.setSortId(CallEventJson.mapStatusCode(member.getSId()));
                String reconnection = CallEventJson.ACTION_RECONNECT;
                viewModel.insert(member);
                if (AppUtils.isValidString(reconnection))
                    executeTask(CallEventJson.buildMessagePayload(getApplicationContext(), conferenceId, reconnection, member.getMtId()));
            } catch (Exception e) {
            }
            return;
        } else if (member.getIsM().equalsIgnoreCase("1")) {
            //Mutely ignore for the owner
            if (CallEventJson.ACTION_CODE_1 == member.getSId() ||
                    CallEventJson.ACTION_CODE_2 == member.getSId() ||
                    CallEventJson.ACTION_CODE_3 == member.getSId()) {
                return;
            }
        }

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.view_quick_action, null);
        final PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        if (popupWindow.isShowing()) {
            return;
        }

        //Views
        ImageView c_img_m_end = (ImageView) popupView.findViewById(R.id.c_img_m_end);
        ImageView c_img_m_mute = (ImageView) popupView.findViewById(R.id.c_img_m_mute);
        ImageView c_img_m_unmute = (ImageView) popupView.findViewById(R.id.c_img_m_unmute);

        //Unmute menu visible condition
        if (CallEventJson.ACTION_CODE_1 == member.getSId()) {
            //Unmute
            c_img_m_end.setVisibility(View.VISIBLE);
            c_img_m_unmute.setVisibility(View.VISIBLE);
            c_img_m_end.setTag(member);
            c_img_m_unmute.setTag(member);

            //Hide mute
            c_img_m_mute.setVisibility(View.GONE);

        } else if (CallEventJson.ACTION_CODE_2 == member.getSId() ||
                CallEventJson.ACTION_CODE_3 == member.getSId()) {
            //Mute
            c_img_m_end.setVisibility(View.VISIBLE);
            c_img_m_mute.setVisibility(View.VISIBLE);
            c_img_m_end.setTag(member);
            c_img_m_mute.setTag(member);

            //Hide unmute
            c_img_m_unmute.setVisibility(View.GONE);
        }

        //Listeners
        c_img_m_unmute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The popup is dismissed first, so it closes even when the device is offline.
                    popupWindow.dismiss();
                    // Checked again because the popup may have stayed open while the connection
                    // dropped.
                    if (!AppUtils.isNetworkConnected(getApplicationContext())) {
                        AppUtils.showCenterToast(getApplicationContext(), "No internet connection.");
                        return;
                    }
                    //Update real
                    String action = CallEventJson.ACTION_MUTE;
                    member.setSId(CallEventJson.ACTION_CODE_2);
                    // sortId follows the new sId right away, so the grid reorders with the new
                    // status.
                    member.setSortId(CallEventJson.mapStatusCode(member.getSId()));
                    // Saved before sending, so the grid shows the change even if the send fails
                    // later.
                    viewModel.insert(member);
                    if (AppUtils.isValidString(action))
                        executeTask(CallEventJson.buildMessagePayload(getApplicationContext(), conferenceId, action, member.getMtId()));
                } catch (Exception e) {
                }
            }
        });
        c_img_m_mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    popupWindow.dismiss();
                    if (!AppUtils.isNetworkConnected(getApplicationContext())) {
                        AppUtils.showCenterToast(getApplicationContext(), "No internet connection.");
                        return;
                    }
                    //Update real
                    String action = CallEventJson.ACTION_UNMUTE;
                    member.setSId(CallEventJson.ACTION_CODE_1);
                    member.setSortId(CallEventJson.mapStatusCode(member.getSId()));
                    viewModel.insert(member);
                    if (AppUtils.isValidString(action))
                        executeTask(CallEventJson.buildMessagePayload(getApplicationContext(), conferenceId, action, member.getMtId()));
                } catch (Exception e) {
                }
            }
        });
        c_img_m_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    popupWindow.dismiss();
                    if (!AppUtils.isNetworkConnected(getApplicationContext())) {
                        AppUtils.showCenterToast(getApplicationContext(), "No internet connection.");
                        return;
                    }
                    //Update
                    member.setSId(CallEventJson.ACTION_CODE_4);
                    member.setSortId(CallEventJson.mapStatusCode(member.getSId()));
                    //Send payload
                    String payload = CallEventJson.ACTION_KICK;
                    viewModel.insert(member);
                    if (AppUtils.isValidString(payload))
                        executeTask(CallEventJson.buildMessagePayload(getApplicationContext(), conferenceId, payload, member.getMtId()));
                } catch (Exception e) {
                }
            }
        });
        popupWindow.setOutsideTouchable(true);
        // Placed 50 pixels right of and 120 pixels above the tapped cell's lower-left corner.
        // Touches outside the popup can close it.
        popupWindow.showAsDropDown(view, 50, -120);
    }

    /**
     * null, "" or a single space shows the full list, and anything else is searched, so "ab"
     * filters while two spaces are searched as typed.
     */
    private void applySearch(String message) {
        if (message != null && !message.equals(" ") && !message.equals("")) {
            observeSearchResults(message);
        } else {
            observeMembers();
        }
    }

    /**
     * Shows the loading state and posts the report payload to the members URL. This activity is
     * passed as the StatusListener, with request code 2.
     */
    public void loadData() {

        loadFrameLayout.showLoading();

        AppUtils.isValidString(conferenceId);

        ServerRequestTask.newInstance().executeSilently(ConferenceRunningMembersNewActivity.this,
                AppConfig.getInstance().conferenceMembersUrl,
                CallEventJson.buildReportPayload(getApplicationContext(), conferenceId),
                true,
                ConferenceRunningMembersNewActivity.this,
                new ServerSyncHandler(),
                2);
    }

    private void setupPlaceholder() {

    }


    private void loadConferenceId() {
        UserSession.getInstance(getApplicationContext()).getUserId();
        conferenceId = Preferences.getInstance(getApplicationContext()).getString2(PrefKeys.ROOM_ID);
    }


    /**
     * The order matters: the view model and conferenceId must exist before the views and the
     * request, and loadData needs loadFrameLayout from setupViews.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle_view);
        viewModel = ViewModelProviders.of(this).get(MessageViewModel.class);

        loadConferenceId();
        setupViews();
        setupPlaceholder();
        loadData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_conference_running, menu);
        MenuItem myActionMenuItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(myActionMenuItem);
        // Submitting and typing both go through applySearch. Text that AppUtils.isValidString
        // rejects becomes null, which restores the full list. Returning false leaves the
        // SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (AppUtils.isValidString(query))
                    applySearch(query);
                else
                    applySearch(null);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (AppUtils.isValidString(newText))
                    applySearch(newText);
                else
                    applySearch(null);
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_refresh:
                // When offline, only a toast is shown and no reload happens.
                if (!AppUtils.isNetworkConnected(getApplicationContext())) {
                    AppUtils.showCenterToast(getApplicationContext(), "No internet connection.");
                    return super.onOptionsItemSelected(item);
                }
                //Reload members
                loadData();
                break;
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStatusChanged(ApiResponse result, int requestCode) {
        // Status "4" clears the conference state, closes the screen and shows the server's
        // message. The list is observed after every reply, so the grid first binds here or through
        // a search.
        if (result.getStatus().equalsIgnoreCase("4")) {
            leaveConference();
            AppUtils.showCenterToast(getApplicationContext(), result.getMessage());
        }
        observeMembers();
    }
}
