/*
 * Shows the live participants of the conference whose id is stored in preferences, as a paged list
 * fed through MessageViewModel. The list observes the activity-scoped model's pagedUnread data for
 * that id and switches between the empty and content states on each update. A menu refresh posts a
 * request to the live-members URL. Replies reported to onStatusChanged with code 2 or 20 are
 * parsed into speakers and hand-raisers, which are labelled and given sort ids, then written
 * through the fragment-scoped model's replaceAll. Tapping a member opens a note screen with the
 * conference id, name and number.
 */
package app.conference.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrorex.on.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.conference.adapter.ConferenceMemberPagedAdapter;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.request.ServerSyncHandler;
import app.util.CallEventJson;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.AppUtils;
import app.util.UserSession;
import app.conference.data.MessageViewModel;
import app.network.ApiResponse;
import app.base.BaseFragment;

import elvivio.ui.DialerNoteActivity1;

import org.json.JSONArray;
import org.json.JSONObject;

import mironor.roomdb.tables.MiroNorLiveMembersT;

public class LiveMembersFragment extends BaseFragment {

    /**
     * Scoped to this fragment; the parsed server list is written through this model.
     */
    public MessageViewModel viewModel;
    /**
     * Scoped to the host activity and observed for the displayed list, so fragments in the same
     * activity share this instance.
     */
    public MessageViewModel activityViewModel;

    public ConferenceMemberPagedAdapter adapter;
    /**
     * Read from preferences in onActivityCreated and null before that. It is used for the observed
     * query, the request payload and the click extras.
     */
    public String conferenceId;

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        try {

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            adapter = new ConferenceMemberPagedAdapter(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recyc_line_shape));
            recyclerView.addItemDecoration(dividerItemDecoration);
            // Loading stays visible until the first observed list switches the state.
            stateView.showLoading();

            recyclerView.setAdapter(adapter);


        } catch (Exception e) {

        }
    }
    @Override
    public void setListeners(View view) {
        super.setListeners(view);
        // Relies on the adapter created in onViewCreated.
        adapter.setClickListener(new ConferenceMemberPagedAdapter.OnMemberClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                try {
                    // The clicked row's view tag carries its member record. A missing tag or one
                    // of another type throws, and the click is then ignored.
                    MiroNorLiveMembersT item = (MiroNorLiveMembersT) v.getTag();
                    Intent intent = new Intent(getContext(), DialerNoteActivity1.class);
                    intent.putExtra("conferenceId", conferenceId);
                    intent.putExtra("name", item.getCName());
                    intent.putExtra("number", item.getPNo());
                    startActivity(intent);

                } catch (Exception e) {

                }

            }
        });

    }

    public final void observeMembers() {

        try {

            // Observes the activity-scoped model, with this fragment's view as lifecycle owner, so
            // updates stop when the view is destroyed. Every new list toggles between the
            // empty and content states.
            activityViewModel.pagedUnread(conferenceId).observe(getViewLifecycleOwner(), new Observer<PagedList<MiroNorLiveMembersT>>() {
                @Override
                public void onChanged(PagedList<MiroNorLiveMembersT> staffBeanTs) {
                    // Every delivered list decides the state: an empty list shows the empty view,
                    // and any other shows the content.
                    if (staffBeanTs.size() <= 0) {
                        stateView.showEmpty();
                    } else {
                        stateView.showContent();
                    }
                    adapter.submitList(staffBeanTs);
                }
            });


        } catch (Exception e) {
        }


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getActivity();
        UserSession.getInstance(getActivity());
        conferenceId = Preferences.getInstance(getContext()).getString2(PrefKeys.conferenceIdKey);
        // Both models and conferenceId must be set before observeMembers, which reads
        // activityViewModel and conferenceId.
        viewModel = ViewModelProviders.of(this).get(MessageViewModel.class);
        activityViewModel = ViewModelProviders.of(getActivity()).get(MessageViewModel.class);
        observeMembers();


    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ref, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        MenuItem refreshItem = menu.findItem(R.id.menu_refresh);
        // Search is hidden for this list, and only refresh is offered.
        searchItem.setVisible(false);
        refreshItem.setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        switch (i) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.menu_refresh:
                // Without a connection, only a toast is shown and no request is sent.
                if (!AppUtils.isNetworkConnected(getContext())) {
                    AppUtils.showCenterToast(getContext(), "No internet connection.");
                } else {
                    AppUtils.showCenterToast(getContext(), "Processing... please wait");
                    // Request code 20 marks a user refresh, so onStatusChanged shows "Refreshed"
                    // when it succeeds.
                    loadMembers(20);
                }
                break;
        }


        return super.onOptionsItemSelected(item);
    }

    public void loadMembers(int requestCode) {
        AppUtils.isValidString(conferenceId);
        String url = AppConfig.getInstance().liveMembersUrl;
        String message = CallEventJson.buildDashboardPayload(getContext(), conferenceId);
        // Passes this fragment as the listener together with the code, which onStatusChanged
        // checks.
        ServerRequestTask.newInstance().executeSilently(getActivity(), url, message, false, this, new ServerSyncHandler(), requestCode);
    }

    @Override
    public void onStatusChanged(ApiResponse apiResponse, int requestID) {
        // The base handling runs first, for every request id.
        super.onStatusChanged(apiResponse, requestID);

        // Codes 2 and 20 are parsed the same way; only 20 also shows the toast.
        if (requestID == 2 || requestID == 20) {
            try {
                if (apiResponse.isSuccess()) {
                    JSONArray serviceArray = new JSONArray(apiResponse.getData());
                    JSONObject jsonObject = serviceArray.getJSONObject(0);
                    // A reply without a header throws here, so the whole reply is dropped and
                    // replaceAll is not called.
                    jsonObject.getJSONObject("header");
                    Gson converter = new Gson();
                    // Collects both sections in order, speakers first and then hand-raisers.
                    List<MiroNorLiveMembersT> fulllist = new ArrayList<>();


                    // Each section has its own try. A failure in one keeps the other, and members
                    // already added from the failing section stay.
                    try {
                        if (jsonObject.has("speakers")) {
                            List<MiroNorLiveMembersT> data = converter.fromJson(jsonObject.getJSONArray("speakers").toString(), new TypeToken<List<MiroNorLiveMembersT>>() {
                            }.getType());
                            for (int i = 0; i < data.size(); i++) {
                                MiroNorLiveMembersT member = data.get(i);
                                // The sort id starts from mapStatusCode of sId; moderators
                                // override it with 0 below.
                                member.setSortId(CallEventJson.mapStatusCode(member.getSId()));
                                String name = "";
                                // Falls back to the phone number: a member with no cName, pNo
                                // 12345 and isM "1" becomes "12345 (Moderator)" with sort id 0.
                                if (AppUtils.isValidString(member.getCName())) {
                                    name += member.getCName();
                                } else {
                                    name += member.getPNo();
                                }
                                // A null isM throws here and ends that section's loop.
                                if (member.getIsM().equalsIgnoreCase("1")) {
                                    name += " (Moderator)";
                                    member.setSortId(0);
                                }

                                member.setCName(name);
                                fulllist.add(member);
                            }
                        }
                    } catch (Exception e) {

                    }
                    try {
                        if (jsonObject.has("handraisers")) {
                            // Hand-raisers get the same naming and sort rules as speakers.
                            List<MiroNorLiveMembersT> data = converter.fromJson(jsonObject.getJSONArray("handraisers").toString(), new TypeToken<List<MiroNorLiveMembersT>>() {
                            }.getType());
                            for (int i = 0; i < data.size(); i++) {
                                MiroNorLiveMembersT member = data.get(i);
                                member.setSortId(CallEventJson.mapStatusCode(member.getSId()));
                                String name = "";
                                if (AppUtils.isValidString(member.getCName())) {
                                    name += member.getCName();
                                } else {
                                    name += member.getPNo();
                                }
                                if (member.getIsM().equalsIgnoreCase("1")) {
                                    name += " (Moderator)";
                                    member.setSortId(0);
                                }
                                member.setCName(name);
                                fulllist.add(member);

                            }
                        }
                    } catch (Exception e) {

                    }


                    // Called even when both sections were absent or failed, in which case it
                    // receives an empty list.
                    viewModel.replaceAll(fulllist);
                    if (requestID == 20) {
                        AppUtils.showCenterToast(getContext(), "Refreshed");
                    }

                }
            } catch (Exception e) {

            }


        }


    }

}
