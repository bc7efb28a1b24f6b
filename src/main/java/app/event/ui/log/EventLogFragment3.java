/*
 * Shows an event's polls in a paged list whose data source and adapter depend on the viewType
 * string passed to init. init must run before the fragment is attached, because the lifecycle
 * callbacks read viewType and event with no null checks. onViewCreated picks PollAnswersAdapter
 * for the moderator types and PollAdapter for the participant types, then binds listeners.
 * onActivityCreated gets the EventViewModel and either loads polls at once or, for
 * ParticipantLive, first watches the user's member record. loadPolls keeps one poll LiveData
 * observed at a time in pollsData, and onResume triggers it again after a short delay.
 */
package app.event.ui.log;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import app.event.viewmodel.EventViewModel;
import app.event.adapters.PollAdapter;
import app.event.adapters.PollAnswersAdapter;

import app.util.UserSession;

import event.roomdb.tables.EventMembersT;
import event.roomdb.tables.EventT;
import event.roomdb.tables.PollT;
import event.ui.EventDetailsActivity;
import event.ui.PollCreationActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EventLogFragment3 extends Fragment {

    /**
     * viewType is compared case-insensitively with ModeratorLive, ModeratorView, ModeratorRsvp,
     * ParticipantLive and ParticipantView. ModeratorRsvp only affects the create button, and any
     * other value gets no adapter and no polls.
     */
    public String eventId, viewType;
    public EventT event;
    /**
     * Stays null until observeMembers receives the first member record; while it is null, neither
     * ParticipantLive branch in loadPolls matches.
     */
    public EventMembersT members = null;
    public LoadFrameLayout loadFrameLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public UserSession session;
    public EventDetailsActivity activity;
    public EventViewModel viewModel;
    public PollAnswersAdapter moderatorAdapter;
    public PollAdapter pollAdapter;
    public TextView createPollButton;
    /**
     * Holds the LiveData that loadPolls last observed, or null, so the next call can detach its
     * observer before attaching a new one.
     */
    private LiveData<PagedList<PollT>> pollsData = null;

    /**
     * Must be called before the fragment is added, since onViewCreated and onActivityCreated read
     * these fields directly.
     */
    public void init(String eventId, EventT event, String viewType) {
        this.eventId = eventId;
        this.event = event;
        this.viewType = viewType;
    }

    /**
     * Called from onViewCreated after the adapters exist, because the ParticipantLive branch sets
     * a listener on pollAdapter.
     */
    public final void bindListeners() {

        createPollButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new activity receives the event id and view type as extras under the keys
                // eventId and viewType.
                Intent intent = new Intent(getContext(), PollCreationActivity.class);
                intent.putExtra("eventId", eventId);
                intent.putExtra("viewType", viewType);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        if (viewType.equalsIgnoreCase("ModeratorLive") || viewType.equalsIgnoreCase("ModeratorView")) {

        } else if (viewType.equalsIgnoreCase("ParticipantLive")) {
            // Only ParticipantLive answers are handled here; the ParticipantView PollAdapter gets
            // no answer listener.
            pollAdapter.setListener(new PollAdapter.OnPollAnswerListener() {
                @Override
                public void onAnswerSaved(View v, int position, PollT poll, String answer) {

                    // Each option is checked on its own rather than with else-if, so an answer
                    // whose text matches several options, ignoring case, records the user under
                    // all of them. The id is appended with no duplicate check, so answering again
                    // adds it again. Example: a null option1Result becomes [u1], and [a] becomes
                    // [a, u1].
                    if (answer.equalsIgnoreCase(poll.getOption1())) {
                        // The current user is added to the option's earlier answers, which stay.
                        List<String> userIds = poll.getOption1Result() == null ? new ArrayList<>() : new ArrayList<>(poll.getOption1Result());
                        userIds.add(session.getUserId());
                        poll.setOption1Result(userIds);
                    }

                    if (answer.equalsIgnoreCase(poll.getOption2())) {
                        List<String> userIds = poll.getOption2Result() == null ? new ArrayList<>() : new ArrayList<>(poll.getOption2Result());
                        userIds.add(session.getUserId());
                        poll.setOption2Result(userIds);
                    }

                    if (answer.equalsIgnoreCase(poll.getOption3())) {
                        List<String> userIds = poll.getOption3Result() == null ? new ArrayList<>() : new ArrayList<>(poll.getOption3Result());
                        userIds.add(session.getUserId());
                        poll.setOption3Result(userIds);
                    }

                    if (answer.equalsIgnoreCase(poll.getOption4())) {
                        List<String> userIds = poll.getOption4Result() == null ? new ArrayList<>() : new ArrayList<>(poll.getOption4Result());
                        userIds.add(session.getUserId());
                        poll.setOption4Result(userIds);
                    }

                    // The poll is passed on with a null serverLatestTime and the current time as
                    // lastUpdateTime.
                    Date pollViewedDate  = new Date(System.currentTimeMillis());
                    poll.setServerLatestTime(null);
                    poll.setLastUpdateTime(pollViewedDate);

                    viewModel.deletePollOnServer(poll);

                    // The hosting activity is finished right after the view model call returns.
                    getActivity().finish();

                }
            });
        }
    }

    public final void scheduleRefresh(){
        try {
            // Reload the polls shortly after the fragment resumes
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The no-argument Handler posts to the thread that created it, the main thread
                    // when called from onResume, and the reload runs 500 ms later. Pending posts
                    // are never cancelled, so quick resume cycles can queue several reloads, each
                    // replacing the previous observer.
                    loadPolls();
                }
            }, 500);
        } catch (Exception e){

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment, and set here before any loadPolls call, including the delayed
        // one from onResume.
        viewModel = ViewModelProviders.of(this).get(EventViewModel.class);

        // For ParticipantLive the poll query depends on the member's attendance type, so loading
        // waits for the member record; every other type loads immediately.
        if (viewType.equalsIgnoreCase("ParticipantLive")) {
            observeMembers();
        } else {
            loadPolls();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast requires the host to be EventDetailsActivity; the activity feeds the moderator
        // adapter, and the session supplies the user id for the member lookup and for answers.
        activity = ((EventDetailsActivity) getActivity());
        session = UserSession.getInstance(activity);


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the layout must contain loadFrameLayout,
        // recyclerView and txt_create_poll.
        return inflater.inflate(R.layout.fragment_event_log, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        scheduleRefresh();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        try {
            loadFrameLayout = (LoadFrameLayout) view.findViewById(R.id.loadFrameLayout);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            createPollButton = (TextView) view.findViewById(R.id.txt_create_poll);
            layoutManager = new LinearLayoutManager(getContext());

            // The create button is shown for ModeratorLive and ModeratorRsvp and hidden for every
            // other type, including ModeratorView.
            if (viewType.equalsIgnoreCase("ModeratorLive") || viewType.equalsIgnoreCase("ModeratorRsvp")) {
                createPollButton.setVisibility(View.VISIBLE);
            } else {
                createPollButton.setVisibility(View.GONE);
            }

            if (viewType.equalsIgnoreCase("ModeratorLive") || viewType.equalsIgnoreCase("ModeratorView")) {
                // event must be non-null for the moderator types, because its participants are
                // passed to the adapter.
                moderatorAdapter = new PollAnswersAdapter(activity, viewType, eventId, event.getParticipants());
                recyclerView.setLayoutManager(layoutManager);
                // Both branches start in the empty state; the observers in loadPolls switch to
                // content once a non-empty list arrives.
                loadFrameLayout.showEmpty();
                recyclerView.setAdapter(moderatorAdapter);
            } else if (viewType.equalsIgnoreCase("ParticipantLive") || viewType.equalsIgnoreCase("ParticipantView")) {
                pollAdapter = new PollAdapter(getActivity(), viewType);
                recyclerView.setLayoutManager(layoutManager);
                loadFrameLayout.showEmpty();
                recyclerView.setAdapter(pollAdapter);
            }

            bindListeners();
        } catch (Exception E){

        }

    }

    /**
     * Each change of the member record reloads the polls, replacing the previous poll observer.
     */
    public final void observeMembers() {
        // Observed with the fragment as owner, so this observer stays until the fragment is
        // destroyed and is never removed by loadPolls.
        viewModel.getMemberByUser(eventId,session.getUserId())
                .observe(this, new Observer<EventMembersT>() {
                    @Override
                    public void onChanged(EventMembersT members) {

                        EventLogFragment3.this.members = members;
                        loadPolls();

                    }
                });
    }

    public final void loadPolls() {

        // Stays null when no branch matches, for example ParticipantLive before the member record
        // arrives, so the old observer is removed and none replaces it.
        LiveData<PagedList<PollT>> liveData = null;
        if (pollsData != null) {
            pollsData.removeObservers(this);
        }

        if (viewType.equalsIgnoreCase("ModeratorLive") || viewType.equalsIgnoreCase("ModeratorView")) {

            liveData = viewModel.getRunningPollsAscPaged(eventId);
            // Each call observes a new LiveData; the previous call's observer was removed above.
            liveData.observe(this,
                    new Observer<PagedList<PollT>>() {
                        @Override
                        public void onChanged(PagedList<PollT> users) {
                            if (users.size() <= 0) {
                                loadFrameLayout.showEmpty();
                            } else {
                                loadFrameLayout.showContent();
                            }
                            // submitList also runs for an empty list, so the adapter is cleared
                            // when the last poll goes.
                            moderatorAdapter.submitList(users);
                        }
                    });

        } else if (viewType.equalsIgnoreCase("ParticipantLive")
                && members!=null && members.getAttendanceType().equalsIgnoreCase("5")) {
            // A ParticipantLive member with attendance type 5 gets polls from
            // getLatestRunningPollsPaged. Types outside 0 to 5 match no branch and load nothing.
            liveData = viewModel.getLatestRunningPollsPaged(eventId);
            liveData.observe(this, new Observer<PagedList<PollT>>() {
                @Override
                public void onChanged(PagedList<PollT> users) {
                    if (users.size() <= 0) {
                        loadFrameLayout.showEmpty();
                    } else {
                        loadFrameLayout.showContent();
                    }
                    pollAdapter.submitList(users);
                }
            });

        } else if (viewType.equalsIgnoreCase("ParticipantLive")
                && members!=null && ( members.getAttendanceType().equals("0")
                        || members.getAttendanceType().equals("2")
                        || members.getAttendanceType().equals("3")
                        || members.getAttendanceType().equals("4")
                        || members.getAttendanceType().equals("1")
        )) {
            // Live participants with any of these attendance types get no polls
            loadFrameLayout.showEmpty();

        } else if (viewType.equalsIgnoreCase("ParticipantView")) {

            // ParticipantView ignores the member record and uses getRunningPollsPaged, while the
            // moderator types use getRunningPollsAscPaged.
            liveData = viewModel.getRunningPollsPaged(eventId);
            liveData.observe(this, new Observer<PagedList<PollT>>() {
                @Override
                public void onChanged(PagedList<PollT> users) {
                    if (users.size() <= 0) {
                        loadFrameLayout.showEmpty();
                    } else {
                        loadFrameLayout.showContent();
                    }
                    pollAdapter.submitList(users);
                }
            });
        }
        // Stored even when null, in which case the next call has nothing to detach.
        pollsData = liveData;

    }
}
