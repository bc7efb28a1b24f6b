/*
 * Builds the home dashboard: a two-column grid of apps with per-app badge counts, an
 * owner-dependent banner, and an options menu with refresh and attendance items. onCreate loads
 * the user session, onViewCreated sets up the banner and the shared collections, and
 * onActivityCreated then obtains the view models and starts observing counts and the app list. An
 * empty app list triggers a server fetch with request code 3; the stored response reaches the
 * same app list observer, so onStatusChanged only reports failures. Every count observer writes
 * into appCounts, the same map handed to the adapter, and then refreshes the grid.
 */
package app.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import jalvilia.roomdb.tables.AppsListT;

import event.ui.EventWebActivity;
import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;
import com.roughike.swipeselector.SwipeSelector;

import pelvaza.ui.FaceRecogCheckInOutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import app.callbacks.StatusListener;
import app.chat.viewmodel.AppsListViewModel;
import app.chat.viewmodel.ChatNtViewModel;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.inbox.BroadcastViewModel;
import app.lead.LeadViewModel;
import app.network.ApiResponse;
import app.request.RequestJsonBuilder;
import app.request.ServerSyncHandler;
import app.ticketing.TicketViewModel;
import app.ui.adapter.AppsAdapter;
import app.util.AppUtils;
import app.util.UserSession;
import app.videoconference.data.VideoConferenceViewModel;
import app.inbox.LabelFileViewModel;
import com.roughike.swipeselector.SwipeItem;
import download.util.Logger;

public class HomeFragment extends Fragment implements StatusListener {
    private AppsListViewModel appsViewModel;
    /**
     * Replaced outright by each non-empty observed list, then passed to a new adapter in
     * setupAppsGrid.
     */
    private List<AppsListT> apps;
    private UserSession sessionPrefs;
    /**
     * Keyed by package-style strings; this same map object is handed to AppsAdapter, so later puts
     * reach it after notifyDataSetChanged without a new adapter being built.
     */
    private HashMap<String, Integer> appCounts;
    private BroadcastViewModel mcViewModel;
    private ChatNtViewModel communicationViewModel;
    private TicketViewModel chatViewModel;
    private LeadViewModel salesViewModel;
    private app.lead.viewmodel.LeadViewModel salesCountViewModel;
    private app.lead.viewmodel2.LeadViewModel employmentViewModel;
    private leads.viewmodel.LeadViewModel rmViewModel;
    private LinearLayout trainingLayout,bannerLayout;
    private AppsAdapter appsAdapter;
    private RecyclerView appsRecycler;
    private LoadFrameLayout loadFrame;
    /**
     * Only ever cancelled here; a java.util.Timer that has been cancelled cannot schedule tasks
     * again.
     */
    private Timer refreshTimer;
    SwipeSelector swipeSelector;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Each view model is scoped to this fragment, so all of them live as long as it does and
        // survive configuration changes.
        LabelFileViewModel labelViewModel = ViewModelProviders.of(this).get(LabelFileViewModel.class);
        communicationViewModel = ViewModelProviders.of(this).get(ChatNtViewModel.class);
        chatViewModel = ViewModelProviders.of(this).get(TicketViewModel.class);
        salesViewModel = ViewModelProviders.of(this).get(LeadViewModel.class);
        mcViewModel = ViewModelProviders.of(this).get(BroadcastViewModel.class);
        VideoConferenceViewModel callsViewModel = ViewModelProviders.of(this).get(VideoConferenceViewModel.class);
        salesCountViewModel = ViewModelProviders.of(this).get(app.lead.viewmodel.LeadViewModel.class);
        rmViewModel = ViewModelProviders.of(this).get(leads.viewmodel.LeadViewModel.class);
        employmentViewModel = ViewModelProviders.of(this).get(app.lead.viewmodel2.LeadViewModel.class);
        appsViewModel = ViewModelProviders.of(this).get(AppsListViewModel.class);

        // Runs after onViewCreated, so apps and appCounts already exist when the observers start
        // writing to them.
        observeCounts();
        observeApps();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read later by onCreateOptionsMenu and onViewCreated, both of which come after onCreate,
        // so the owner id is available when they check it.
        sessionPrefs = UserSession.getInstance(getContext());

        // Without this call the fragment's menu callbacks are not invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_video_refresh, menu);
        MenuItem attendanceItem = menu.findItem(R.id.menu_attendance);
        // The refresh item is hidden, though onOptionsItemSelected still handles it.
        menu.findItem(R.id.menu_refresh).setVisible(false);
        // Attendance is only offered for owner 2329
        attendanceItem.setVisible(sessionPrefs.getOwnerId().equals("2329"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.latest_fragment_home_new, container, false);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Refresh requests the app list from the server again; the result arrives in
            // onStatusChanged.
            case R.id.menu_refresh: {
                try{
                    fetchApps();
                }catch (Exception e){
                }
            }break;
            case R.id.menu_attendance: {
                try{
                    Intent intent = new Intent(getContext(), FaceRecogCheckInOutActivity.class);
                    intent.putExtra("appName", "Attendance");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }catch (Exception e){
                }
            }break;
        }

        // Both handled items still fall through to the superclass, so its return value is reported
        // rather than true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Null until a timer is assigned; cancelling discards any scheduled tasks when the
        // fragment leaves the foreground.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Created here rather than in onCreate, so each new view starts with an empty app list
            // and empty counts.
            apps = new ArrayList<>();
            appCounts = new HashMap<>();
            bannerLayout=view.findViewById(R.id.banner_img_lay);
            trainingLayout=view.findViewById(R.id.linear_training);
            loadFrame = view.findViewById(R.id.loadFrameLayout);
            appsRecycler = view.findViewById(R.id.recyclerView_apps);
            // The owner id selects the banner drawable; one id gets a different drawable, and
            // another also gets the swipe selector filled with two options.
            if(sessionPrefs.getOwnerId().equals("14022")) {
                bannerLayout.setBackgroundResource(R.drawable.indent_banner_dashboard);
            }else if(sessionPrefs.getOwnerId().equals("2329")) {
                bannerLayout.setBackgroundResource(R.drawable.db_banner);
                swipeSelector=view.findViewById(R.id.swipeSelector);
                // Each option takes a value, a title and a description; the values -1 and 1 are
                // passed through as given.
                swipeSelector.setItems(
                        new SwipeItem(-1,"Conference"
                                ,"Initiate a conference call with up to 200 people. No Bridges! No Pins! (Initiator will receive a call first and then connects to the participants)."),
                        new SwipeItem(1,"Voice Broadcast"
                                ,"Simply record your voice and broadcast it to your Contacts and Teams.")
                );
                ViewPager view_pager=swipeSelector.findViewById(R.id.swipeselector_layout_swipePager);
            } else {
                bannerLayout.setBackgroundResource(R.drawable.db_banner);
            }
            // The training row is hidden, yet its click handler is still attached and, when
            // online, opens the training URL in WebActivity with a title.
            trainingLayout.setVisibility(View.GONE);
            trainingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (AppUtils.isNetworkConnected(getContext())) {
                            Intent intent = new Intent(getContext(), EventWebActivity.class);
                            intent.putExtra("title", "Training Videos");
                            intent.putExtra("url", getResources().getString(R.string.trainingvideo));
                            startActivity(intent);
                        } else {
                            AppUtils.showCenterToast(getContext(), "No internet connection");
                        }
                    } catch (Exception e) {
                    }
                }
            });

        } catch (Exception e) {
        }
    }

    // Keeps the per-app badge counts in sync with the view models
    private void observeCounts() {
        // The observers use the fragment as their lifecycle owner, so they stay active until the
        // fragment is destroyed, across view recreations.
        mcViewModel.getCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Counts are stored even before setupAppsGrid has created the adapter; the grid is
                // only refreshed once the adapter exists.
                appCounts.put("com.norrorex.mc", integer);
                if (appsAdapter != null) {
                    appsAdapter.notifyDataSetChanged();
                }
            }
        });

        communicationViewModel.getCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                appCounts.put("com.norrorex.communication", integer);
                if (appsAdapter != null) {
                    appsAdapter.notifyDataSetChanged();
                }
            }
        });

        chatViewModel.countTickets().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer ticketCount) {
                // This writes the same key as the observer above, so whichever of the two view
                // models emits last sets that badge.
                appCounts.put("com.norrorex.communication", ticketCount);
                if (appsAdapter != null) {
                    appsAdapter.notifyDataSetChanged();
                }
            }
        });

        salesViewModel.observeLeadCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                appCounts.put("com.norrorex.salesmanagement", integer);
                if (appsAdapter != null) {
                    appsAdapter.notifyDataSetChanged();
                }
            }
        });

        salesCountViewModel.getLeadCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Shares its key with the salesViewModel observer; the later emission sets the
                // value.
                appCounts.put("com.norrorex.salesmanagement", integer);
                if (appsAdapter != null) {
                    appsAdapter.notifyDataSetChanged();
                }
            }
        });

        rmViewModel.countLeads().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                appCounts.put("com.norrorex.rm", integer);
                if (appsAdapter != null) {
                    appsAdapter.notifyDataSetChanged();
                }
            }
        });

        employmentViewModel.countUnread().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                appCounts.put("com.norrorex.employement", integer);
                if (appsAdapter != null) {
                    appsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void observeApps() {
        // An empty result fetches the apps from the server, while a non-empty one replaces apps
        // and rebuilds the grid; a null list throws inside the try and changes nothing.
        appsViewModel.getAppsList("1").observe(this, new Observer<List<AppsListT>>() {
            @Override
            public void onChanged(List<AppsListT> appsListTS) {
                try {
                    if (appsListTS.size() == 0) {
                        Logger.logMessage("observerAppsList is empty ");

                        // A successful fetch stores the apps, and this observer receives them.
                        fetchApps();
                    } else {
                        apps = appsListTS;
                        setupAppsGrid();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Sends the request only when a network connection is present; request code 3 lets
     * onStatusChanged recognise this response, and this fragment is passed in as the status
     * listener.
     */
    private void fetchApps() {
        try {
            if (AppUtils.isNetworkConnected(getContext())) {
                ServerRequestTask.newInstance().executeWithDialog(getActivity(), AppConfig.getInstance().appsListUrl,
                        new RequestJsonBuilder(getContext()).buildUserInfoJson(), true, this,
                        new ServerSyncHandler(), 3);
            } else {
                AppUtils.showCenterToast(getContext(), "No internet connection");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * A new adapter is built for every non-empty list, and because it gets the existing appCounts
     * map, counts already stored carry over into the new grid.
     */
    private void setupAppsGrid() {
        try {
            appsAdapter = new AppsAdapter(getContext(), apps, appCounts);

            appsRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The grid takes 60% of the screen height
            int height = displayMetrics.heightPixels * 60 / 100;
            // The multiplication runs before the division so integer precision is kept: a display
            // 2340 pixels tall gives 2340 * 60 / 100 = 1404 pixels.
            appsRecycler.getLayoutParams().height=(height);
            appsRecycler.setAdapter(appsAdapter);
            // The load frame is switched to its content only after the adapter is attached.
            loadFrame.showContent();
        } catch (Exception e) {
        }
    }

    @Override
    public void onStatusChanged(ApiResponse apiResponse, int reqCode) {
        try {
            // Code 3 matches the request sent by fetchApps; the app list's Room LiveData already
            // re-emits once the apps are stored. Any other code or a failure shows the response
            // message, and appending an empty string turns a null message into the text null.
            if (reqCode == 3 && apiResponse.isSuccess()) {
                // Nothing to do: the observer from onActivityCreated receives the stored list.
            } else {
                AppUtils.showCenterToast(getActivity(), apiResponse.getMessage() + "");
            }
        } catch (Exception e) {
        }
    }
}
