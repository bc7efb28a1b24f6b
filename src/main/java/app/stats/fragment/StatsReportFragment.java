/*
 * Shows one agent's total foreground time for a date as a two-column grid of tiles, one overall
 * and one per app area. The fragment arguments supply the agent id, name and date. Once the
 * activity exists, the fragment observes UIStatsViewModel for that agent's rows. On each emission
 * it rebuilds the tile list by summing durations per StatsTags group. Tapping a tile opens
 * UIStatsDetailedReportActivity for the app type stored in that tile's user id. onViewCreated runs
 * before onActivityCreated, so the list, adapter and load frame exist before the observer first
 * uses them.
 */
package app.stats.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.viewmodel.UIStatsViewModel;
import app.stats.StatsTags;
import app.stats.adapter.ReportAdapter;

import jalvilia.roomdb.tables.UIStatsReportT;
import jalvilia.uistats.UIStatsDetailedReportActivity;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import app.util.StatusCodes;

import java.util.ArrayList;
import java.util.List;

public class StatsReportFragment extends Fragment {


    private RecyclerView recyclerView;
    private LoadFrameLayout loadFrame;
    private UIStatsViewModel viewModel;

    private String agentId, agentName, creationDate;
    private ArrayList<UIStatsReportT> reports;
    private ReportAdapter adapter;

    private StatsTags tags;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProviders.of(this) scopes the model to this fragment, so it outlives
        // configuration changes but is not shared with the host activity.
        viewModel = ViewModelProviders.of(this).get(UIStatsViewModel.class);
        observeReports();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If getArguments() is null this throws and the catch swallows it. That leaves the
            // ids, the name and tags all null, and addSummaryRows then throws on tags and adds no
            // tiles.
            agentId = getArguments().getString("id");
            creationDate = getArguments().getString("cDate");
            agentName = getArguments().getString("name");
            tags = new StatsTags();
        } catch (Exception ignored) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycle_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // This list is handed to the adapter below and refilled in place by addSummaryRows, so it
        // must stay the same instance.
        reports = new ArrayList<>();

        recyclerView = view.findViewById(R.id.recyclerView);
        loadFrame = view.findViewById(R.id.loadFrameLayout);

        loadFrame.showLoading();

        // Two columns lay the ten summary tiles out in five rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        adapter = new ReportAdapter(getContext(), reports);
        recyclerView.setAdapter(adapter);


        adapter.setItemClickListener(new ReportAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {

                // The tag is the tile's user id, set by ReportAdapter, which addSummaryRows fills
                // with a StatusCodes app constant written as text. Integer.parseInt below needs
                // that text to be a whole number.
                String appType = view.getTag().toString();

                if (appType != null) {
                    Intent intent = new Intent(getContext(), UIStatsDetailedReportActivity.class);

                    intent.putExtra("id", agentId);
                    intent.putExtra("name", agentName);
                    intent.putExtra("cDate", creationDate);
                    // The Over All tile carries "0", so tapping it opens the detailed report with
                    // app type 0.
                    intent.putExtra("appType", Integer.parseInt(appType));

                    startActivity(intent);
                }
            }
        });
    }

    private void observeReports() {
        // Every emission replaces all tiles: the list is cleared, the sums are rebuilt, then the
        // view is refreshed.
        viewModel.getStats(agentId, creationDate).observe(getViewLifecycleOwner(), new Observer<List<UIStatsReportT>>() {
            @Override
            public void onChanged(@Nullable List<UIStatsReportT> data) {
                // Clearing first stops a later emission from appending a second set of ten tiles.
                reports.clear();
                addSummaryRows(data);
                updateLoadingState();
            }
        });
    }

    /**
     * Adds each row's differTime to overAll and to the first group whose tag list contains the
     * row's ui tag. It then appends ten tiles in a fixed order, starting with Over All. For
     * example, a chatHome row of 2,000 ms and an auditingHome row of 3,000 ms give Over All 5,000,
     * Chat 2,000, Auditing 3,000 and zero for every other tile.
     */
    private void addSummaryRows(List<UIStatsReportT> data) {
        try {
            List<String> chatTags = tags.getChatTags();
            List<String> jalviLiaTags = tags.getJalviLiaTags();
            List<String> audiotingTags = tags.getAuditingTags();
            List<String> communicationTags = tags.getCommunicationTags();
            List<String> audioConferenceTags = tags.getAudioConferenceTags();
            List<String> rthrTags = tags.getRthrTags();
            List<String> screeningTags = tags.getScreeningTags();
            List<String> callCenterTags = tags.getCallCenterTags();
            List<String> manualDialedTags = tags.getManualDialedTags();

            long chat = 0;
            long jalviLia = 0;
            long auditing = 0;
            long communication = 0;
            long audioConference = 0;
            long rthr = 0;
            long screening = 0;
            long callCenter = 0;
            long manualDialedCalls = 0;

            long overAll = 0;


            // A null data list throws here. The catch then leaves reports empty, and
            // updateLoadingState shows the empty state.
            for (int i = 0; i < data.size(); i++) {
                UIStatsReportT row = data.get(i);
                // A row without a stats id is skipped entirely, so it counts toward neither
                // overAll nor any group.
                if (row == null || row.getStatsId() == null)
                    continue;
                final long differTime = row.getDifferTime();
                // Every kept row adds to overAll even when its tag belongs to no group, so overAll
                // can exceed the sum of the area tiles.
                overAll += differTime;

                // The groups share no ids, so branch order only matters if an id is ever placed in
                // two groups; then the earlier branch wins.
                if (chatTags.contains(row.getUiTag())) {
                    chat += differTime;
                } else if (jalviLiaTags.contains(row.getUiTag())) {
                    jalviLia += differTime;
                } else if (audioConferenceTags.contains(row.getUiTag())) {
                    audioConference += differTime;
                } else if (audiotingTags.contains(row.getUiTag())) {
                    auditing += differTime;
                } else if (communicationTags.contains(row.getUiTag())) {
                    communication += differTime;
                } else if (rthrTags.contains(row.getUiTag())) {
                    rthr += differTime;
                } else if (screeningTags.contains(row.getUiTag())) {
                    screening += differTime;
                } else if (callCenterTags.contains(row.getUiTag())) {
                    callCenter += differTime;
                } else if (manualDialedTags.contains(row.getUiTag())) {
                    manualDialedCalls += differTime;
                }
            }


            // The user id of each summary row carries the app type opened on click
            UIStatsReportT overAllExpense = new UIStatsReportT();
            // The area label goes in uiTag because ReportAdapter prints uiTag as the tile text.
            // The order of the adds below is the grid order.
            overAllExpense.setUiTag("Over All");
            overAllExpense.setUserId(0 + "");
            overAllExpense.setDifferTime(overAll);
            // Tiles are added even when every total is zero, so an emission with an empty list
            // still yields ten tiles and the content view, not the empty state.
            reports.add(overAllExpense);

            UIStatsReportT chatExpense = new UIStatsReportT();
            chatExpense.setUiTag("Chat");
            chatExpense.setUserId(StatusCodes.APP_CHAT + "");
            chatExpense.setDifferTime(chat);
            reports.add(chatExpense);

            UIStatsReportT jalviLiaExpense = new UIStatsReportT();
            jalviLiaExpense.setUiTag("Chat Center");
            jalviLiaExpense.setUserId(StatusCodes.APP_CHAT_CENTER + "");
            jalviLiaExpense.setDifferTime(jalviLia);
            reports.add(jalviLiaExpense);

            UIStatsReportT audiotingExpense = new UIStatsReportT();
            audiotingExpense.setUiTag("Auditing");
            audiotingExpense.setUserId(StatusCodes.APP_AUDITING + "");
            audiotingExpense.setDifferTime(auditing);
            reports.add(audiotingExpense);

            UIStatsReportT audioConferenceExpense = new UIStatsReportT();
            audioConferenceExpense.setUiTag("Audio Conference");
            audioConferenceExpense.setUserId(StatusCodes.APP_AUDIO_CONFERENCE + "");
            audioConferenceExpense.setDifferTime(audioConference);
            reports.add(audioConferenceExpense);

            UIStatsReportT manualDialedExpense = new UIStatsReportT();
            manualDialedExpense.setUiTag("Manual Dailed Calls");
            manualDialedExpense.setUserId(StatusCodes.APP_MANUAL_DIALED_CALLS + "");
            manualDialedExpense.setDifferTime(manualDialedCalls);
            reports.add(manualDialedExpense);

            UIStatsReportT screeningExpense = new UIStatsReportT();
            screeningExpense.setUiTag("Screening");
            screeningExpense.setUserId(StatusCodes.APP_SCREENING + "");
            screeningExpense.setDifferTime(screening);
            reports.add(screeningExpense);

            UIStatsReportT callCenterExpense = new UIStatsReportT();
            callCenterExpense.setUiTag("Call Center");
            callCenterExpense.setUserId(StatusCodes.APP_CALL_CENTER + "");
            callCenterExpense.setDifferTime(callCenter);
            reports.add(callCenterExpense);

            UIStatsReportT communicationExpense = new UIStatsReportT();
            communicationExpense.setUiTag("Communication");
            communicationExpense.setUserId(StatusCodes.APP_COMMUNICATION + "");
            communicationExpense.setDifferTime(communication);
            reports.add(communicationExpense);

            UIStatsReportT rthrExpense = new UIStatsReportT();
            rthrExpense.setUiTag("RTHR");
            rthrExpense.setUserId(StatusCodes.APP_RTHR + "");
            rthrExpense.setDifferTime(rthr);
            reports.add(rthrExpense);

        } catch (Exception ignored) {
        }
    }

    /**
     * reports is empty only when addSummaryRows failed before its first add. notifyDataSetChanged
     * is required because the adapter reads this same list and is not told about the clear or the
     * adds.
     */
    private void updateLoadingState() {
        if (reports.size() <= 0) {
            loadFrame.showEmpty();
        } else {
            loadFrame.showContent();
        }
        adapter.notifyDataSetChanged();
    }
}
