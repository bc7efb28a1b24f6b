/*
 * Shows the paged list of attending members for one event and wires row actions according to the
 * viewer's role. setEvent must supply the event and role before the lifecycle callbacks run.
 * onViewCreated builds the adapter and click handlers from the role, then onActivityCreated
 * subscribes to the members of event.getEventId() and switches the load frame between empty and
 * content as pages arrive. Moderators in a live session can mark a member present or not present,
 * and roles other than the three speaker roles can open a member's profile.
 */
package app.event.ui.log;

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
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.login.ProfileViewActivity;
import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import app.chat.viewmodel.ChatInviteViewModel;
import app.event.adapters.AttendanceAdapter;
import app.event.viewmodel.EventViewModel;
import app.util.AppUtils;
import app.util.UserSession;
import event.roomdb.tables.EventMembersT;
import event.roomdb.tables.EventT;
import event.ui.EventDetailsActivity;

import java.util.Date;

public class EventLogFragment extends Fragment {
    public EventT event;
    public ChatInviteViewModel sessionViewModel;
    public EventViewModel viewModel;
    public EventDetailsActivity activity;
    public LoadFrameLayout loadFrame;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public AttendanceAdapter adapter;
    public String userRole;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both view models are scoped to this fragment, so they are separate instances from the
        // EventViewModel returned for the host activity's scope.
        sessionViewModel = ViewModelProviders.of(this)
                .get(ChatInviteViewModel.class);
        viewModel = ViewModelProviders.of(this).get(EventViewModel.class);
        // This runs after onViewCreated in the fragment lifecycle, so adapter and loadFrame
        // already exist when the first list arrives.
        observeMembers();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be an EventDetailsActivity, or this cast throws.
        activity = (EventDetailsActivity) getActivity();
        UserSession.getInstance(activity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_event_log, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {
            loadFrame = view.findViewById(R.id.loadFrameLayout);
            recyclerView = view.findViewById(R.id.recyclerView);
            layoutManager = new LinearLayoutManager(getContext());
            adapter = new AttendanceAdapter(getActivity(), userRole);
            recyclerView.setLayoutManager(layoutManager);
            // The view starts in the empty state, and observeMembers switches it to content once a
            // non-empty list arrives.
            loadFrame.showEmpty();
            recyclerView.setAdapter(adapter);
            // Reads userRole, so setEvent must have been called before the view is created.
            setupItemClicks();
        } catch (Exception ex) {}
    }

    /**
     * Both values are read during view and activity creation, so this call has to come before the
     * fragment is attached.
     */
    public void setEvent(String userId, EventT event, String role) {
        this.event = event;
        this.userRole = role;
    }

    public final void observeMembers() {
        viewModel.getAttendingMembersPaged(event.getEventId()).observe(this, new Observer<PagedList<EventMembersT>>() {
            @Override
            public void onChanged(PagedList<EventMembersT> pagedList) {
                // Content is shown as soon as the paged list reports at least one member; an empty
                // list returns the frame to its empty state.
                if (pagedList.size() > 0) {
                    loadFrame.showContent();
                } else {
                    loadFrame.showEmpty();
                }
                adapter.submitList(pagedList);
            }
        });
    }

    public final void setupItemClicks() {
        try {
            // Taken once here, so every attendance change made through this listener carries this
            // same timestamp rather than the time of the click.
            final Date now = new Date(System.currentTimeMillis());
            // Speakers get no item actions
            if (!userRole.equalsIgnoreCase("SpeakerRsvp") &&
                    !userRole.equalsIgnoreCase("SpeakerLive") &&
                    !userRole.equalsIgnoreCase("SpeakerView")) {
                if (userRole.equalsIgnoreCase("ModeratorLive")) {
                    adapter.setClickListener(new AttendanceAdapter.AttendanceClickListener() {
                        @Override
                        public void onAttendanceAction(View view, int pos, EventMembersT member, String action) {
                            // Only the two labelled actions map to a type: "Not Present" gives 5
                            // and "Present" gives 6. Any other action shows a toast and leaves the
                            // member untouched.
                            String type;
                            if (action.equalsIgnoreCase("Not Present")) {
                                type = "5";
                            } else if (action.equalsIgnoreCase("Present")) {
                                type = "6";
                            } else {
                                AppUtils.showCenterToast(getContext(), "Event not yet started.");
                                return;
                            }
                            // The member object from the row is modified in place before it is
                            // passed to deleteMemberOnServer.
                            member.setAttendanceType(type);
                            member.setServerLatestTime(null);
                            member.setLastUpdateTime(now);
                            viewModel.deleteMemberOnServer(member);
                        }
                    });
                }
                // Set for every role that passes the speaker check, including ModeratorLive.
                adapter.setImageClickListener(new AttendanceAdapter.AttendanceActionListener() {
                    @Override
                    public void onAttendanceAction(View view, int pos, EventMembersT member, String action) {
                        try {
                            Intent intent = new Intent(getContext(), ProfileViewActivity.class);
                            // The member's user id travels under the extra key "id";
                            // FLAG_ACTIVITY_NEW_TASK lets the profile start in its own task.
                            intent.putExtra("id", member.getUserId());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (Exception ex) {
                        }
                    }
                });
            }
        } catch (Exception ex) {
        }
    }
}
