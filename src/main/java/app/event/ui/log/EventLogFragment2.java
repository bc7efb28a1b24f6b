/*
 * Shows a paged list of event members with raised hands and lets the user lower or raise hands,
 * with behaviour chosen by the session type "ParticipantLive" or "ModeratorLive". setup must run
 * before the view is created, because onViewCreated and onActivityCreated both read sessionType.
 * onCreate gets the host activity and user session. onViewCreated binds the views, the adapter and
 * the click listeners. onActivityCreated gets the view model and starts the observers, and
 * onResume schedules a fresh paged subscription. The observers write selectedMember and members,
 * which the tap handlers later read.
 */
package app.event.ui.log;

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
import app.event.adapters.MemberListAdapter;
import app.util.AppUtils;
import app.util.UserSession;

import event.roomdb.tables.EventMembersT;
import event.roomdb.tables.EventT;
import event.ui.EventDetailsActivity;

import java.util.Date;
import java.util.List;

public class EventLogFragment2 extends Fragment {

    public EventDetailsActivity activity;
    public RecyclerView recyclerView;
    public MemberListAdapter adapter;
    public UserSession userSession;
    public TextView handRaiseText;
    public LinearLayoutManager layoutManager;

    public LoadFrameLayout loadFrame;
    public EventViewModel viewModel;

    public String eventId;
    public String sessionType;
    /**
     * Current user's own member row, written by observeSelectedMember; stays null until the first
     * emission or when no row exists, and the participant tap handler then does nothing.
     */
    public EventMembersT selectedMember=null;
    /**
     * Latest full member list from observeModeratorMembers; the moderator reset tap walks it.
     */
    public List<EventMembersT> members=null;
    /**
     * Kept so observePagedMembers can detach the previous source's observers before subscribing
     * again; otherwise each resume would stack another observer feeding the adapter.
     */
    private LiveData<PagedList<EventMembersT>> pagedMembersData=null;



    public EventLogFragment2() {
    }

    /**
     * In participant mode the label shows "Tap to Hand Raise" when the row's handrise is "N" and
     * hides when it is "Y"; any other value, or a null row, leaves the label as it was.
     */
    public final void observeSelectedMember(){
        viewModel.getMemberByUser(eventId,userSession.getUserId()).observe(this, new Observer<EventMembersT>() {
            @Override
            public void onChanged(EventMembersT eventMembersT) {
                selectedMember=eventMembersT;

                if((sessionType.equalsIgnoreCase("ParticipantLive")) && selectedMember!=null
                        && (selectedMember.getHandrise().equalsIgnoreCase("N"))){
                    handRaiseText.setVisibility(View.VISIBLE);
                    handRaiseText.setText(" Tap to Hand Raise ");
                }else if((sessionType.equalsIgnoreCase("ParticipantLive")) && selectedMember!=null
                        && (selectedMember.getHandrise().equalsIgnoreCase("Y"))){
                    handRaiseText.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Label visibility depends only on the session type, not on the list, so it shows "Tap to
     * Reset" for moderators even when the list is empty.
     */
    public final void observeModeratorMembers(){
        viewModel.getMembersByRef(eventId).observe(this, new Observer<List<EventMembersT>>() {
            @Override
            public void onChanged(List<EventMembersT> eventMembersT) {
                members=eventMembersT;

                if(sessionType.equalsIgnoreCase("ModeratorLive")) {
                    handRaiseText.setVisibility(View.VISIBLE);
                    handRaiseText.setText(" Tap to Reset ");
                }else {
                    handRaiseText.setVisibility(View.GONE);
                }
            }
        });
    }

    public final void observePagedMembers(){
        if(pagedMembersData!=null){
            pagedMembersData.removeObservers(this);
        }
        // A new LiveData is fetched on every call, so the observer below is always attached to the
        // newest source.
        pagedMembersData=viewModel.getRaisedHandMembersPaged(eventId);
        pagedMembersData.observe(this, new Observer<PagedList<EventMembersT>>() {
            @Override
            public void onChanged(PagedList<EventMembersT> members) {
                // An empty page shows the empty state, but the list is still submitted so the
                // adapter clears any old rows.
                if(members.size()>0){
                    loadFrame.showContent();
                }else{
                    loadFrame.showEmpty();
                }
                adapter.submitList(members);
            }
        });
    }

    /**
     * Stores the event id and session type; the adapter, the observers and the click listeners all
     * branch on sessionType.
     */
    public void setup(String endPoint,EventT eventData,String type){
        eventId=endPoint;
        sessionType=type;
    }

    // .................CUSTOM.........................
    public final void setupClickListeners() {
        try {
            // Tapping a row lowers that member's hand: handrise becomes "N", the server time is
            // cleared and the local update time is stamped before the row goes to the view model.
            adapter.setListener(new MemberListAdapter.OnMemberClickListener() {
                @Override
                public void onMemberClicked(View view, int position, EventMembersT member) {
                    Date currentDate=new Date(System.currentTimeMillis());

                    member.setHandrise("N");
                    member.setServerLatestTime(null);
                    member.setLastUpdateTime(currentDate);

                    viewModel.deleteMemberOnServer(member);

                }
            });

            // Only the two known session types get a label click handler; any other type leaves
            // the label without one.
            if(sessionType.equalsIgnoreCase("ParticipantLive")){
                handRaiseText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(selectedMember==null){
                            return;
                        }

                        // The sessionType test repeats this branch's condition, so in practice
                        // only an attendance type of "5" lets the raise go ahead; any other value
                        // shows a toast.
                        boolean isAttendance=(sessionType.equalsIgnoreCase("ParticipantLive")) && (selectedMember.getAttendanceType().equalsIgnoreCase("5"));

                        if(!isAttendance) {
                            AppUtils.showCenterToast(getContext(),"moderator cannot accept the handraise.");
                            return;
                        }

                        Date currentDate=new Date(System.currentTimeMillis());

                        // Once the member observer receives the row with "Y", it hides the label.
                        selectedMember.setHandrise("Y");
                        selectedMember.setServerLatestTime(null);
                        selectedMember.setLastUpdateTime(currentDate);

                        viewModel.deleteMemberOnServer(selectedMember);
                    }
                });
            }else if(sessionType.equalsIgnoreCase("ModeratorLive")){
                handRaiseText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(members==null){
                            return;
                        }

                        // Each member in the latest list is reset and sent on its own call, each
                        // with its own timestamp.
                        for (int i = 0; i < members.size(); i++) {
                            EventMembersT member=members.get(i);
                            Date currentDate=new Date(System.currentTimeMillis());

                            member.setHandrise("N");
                            member.setServerLatestTime(null);
                            member.setLastUpdateTime(currentDate);

                            viewModel.deleteMemberOnServer(member);
                        }


                    }
                });
            }
        } catch (Exception e) {
        }
    }
    public final void scheduleReload() {
        try {
            // The Handler takes the looper of the calling thread, which for onResume is the main
            // thread. Each resume posts a new callback and none are removed, but each run detaches
            // earlier observers, so one observer remains.
            Handler handler = new Handler();
            // Runs 1000 ms after each resume and replaces the paged-list observer against the
            // same view model.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    observePagedMembers();
                }
            }, 1*1000);
        } catch (Exception e) {
        }
    }



    // .............OVERRIDE......................
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_event_log, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {
            loadFrame = (LoadFrameLayout) view.findViewById(R.id.loadFrameLayout);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            handRaiseText=(TextView) view.findViewById(R.id.txt_tap_handrise);

            layoutManager = new LinearLayoutManager(getContext());
            // The adapter receives sessionType, so setup must already have run.
            adapter = new MemberListAdapter(getActivity(), sessionType);


            recyclerView.setLayoutManager(layoutManager);
            // Starts in the empty state until the paged observer's first emission.
            loadFrame.showEmpty();

            recyclerView.setAdapter(adapter);

            // Must follow adapter creation, since the listener is set on the adapter.
            setupClickListeners();
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be EventDetailsActivity; userSession supplies the user id
        // used by observeSelectedMember.
        activity = (EventDetailsActivity) getActivity();
        userSession = UserSession.getInstance(activity);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Scoped to this fragment, so the view model lives as long as the fragment.
            viewModel = ViewModelProviders.of(this).get(EventViewModel.class);

            if(sessionType.equalsIgnoreCase("ParticipantLive")){
                observeSelectedMember();
            }else if(sessionType.equalsIgnoreCase("ModeratorLive")){
                observeModeratorMembers();
            }

            // The raised-hand list is observed in every mode, after the mode-specific observer.
            observePagedMembers();

        } catch (Exception e) {
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        scheduleReload();
    }
}
