/*
 * Shows a lead's followup log as a paged list and lets the user record activity against that lead,
 * attaching the latest location fix when one has arrived. The host supplies the lead id, the lead
 * record and an optional parent id through setLead and setIds before the activity is created.
 * onCreate takes the user session, and onViewCreated finds the views, creates the adapter and
 * wires the click handlers. onActivityCreated then obtains the followup view model and calls
 * loadFollowups, whose observers fill the adapter and switch the load frame from loading to empty
 * or content. onLocationUpdated stores each fix in fields that the click handlers copy into
 * followups, and each handler that acts ends by opening a LeadStageUpdateFragment dialog.
 */
package app.followup.ui2;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import app.util.StatusCodes;
import com.google.firebase.firestore.DocumentReference;

import app.invoice.adapter.FollowupListAdapter2;
import app.lead.viewmodel.LeadViewModel;
import app.location.LocationFragment;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;

import syvanor.roomdb.tables.LeadListT;

import taskmanager.roomdb.converters.FirestoreConstants;
import taskmanager.roomdb.tables.FollowupListT;

/**
 * Extends LocationFragment, whose onLocationUpdated callback is overridden below to feed
 * coordinates into the followups this fragment builds.
 */
public class LeadLogFragment extends LocationFragment {
    public LinearLayoutManager layoutManager;
    public UserSession session;
    public LoadFrameLayout loadFrame;
    public TextView startButton, nextActionsButton, endButton, callButton;
    public RecyclerView recyclerView;

    /**
     * A valid parentId switches the list to a query by that id; otherwise leadId selects the
     * followups.
     */
    public String leadId, parentId;

    public Context activity;

    public FollowupViewModel viewModel;

    /**
     * Last received fix; until onLocationUpdated first runs these are 0.0 and provider is null.
     */
    public double latitude15, longitude15, accuracy;
    public String provider;
    public LeadListT lead;
    public FollowupListAdapter2 adapter;
    /**
     * Set by the first observer in loadFollowups and read by the end button handler; it holds
     * whatever that query last delivered, which may be null.
     */
    public FollowupListT followup = null;

    /**
     * Must run after onViewCreated, because the page observers call adapter and loadFrame, and
     * after leadId or parentId are set, since both queries read them at call time.
     */
    public final void loadFollowups() {
        try {
            // Keeps the current followup of type "11", which the end button updates
            viewModel.observeFollowup(leadId, StatusCodes.CODE_10, "11",
                    UserSession.getInstance(getContext()).getUserId()).observe(this, new Observer<FollowupListT>() {
                @Override
                public void onChanged(@Nullable FollowupListT followupItem) {
                    followup = followupItem;
                }
            });

            LiveData<PagedList<FollowupListT>> data;
            Observer<PagedList<FollowupListT>> observer;
            // The two branches differ only in the query: with a valid parentId pages come from
            // loadFollowupPageByName, otherwise from a lead-scoped query given four status codes.
            if (AppUtils.isValidString(parentId)) {
                data = viewModel.loadFollowupPageByName(parentId);
                observer = new Observer<PagedList<FollowupListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<FollowupListT> followupEntities) {
                        // Each page update shows the empty placeholder when the list has no items
                        // and the content otherwise, replacing the loading state set in
                        // onViewCreated, and in both cases hands the list to the adapter.
                        if (followupEntities.size() <= 0) {
                            LeadLogFragment.this.loadFrame.showEmpty();
                        } else {
                            LeadLogFragment.this.loadFrame.showContent();
                        }
                        adapter.submitList(followupEntities);
                    }

                };
            } else {
                data = viewModel.loadFollowupPageWindowSorted(leadId,
                        StatusCodes.CODE_24,
                        StatusCodes.CODE_5,
                        StatusCodes.CODE_10,
                        StatusCodes.CODE_26);
                observer = new Observer<PagedList<FollowupListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<FollowupListT> followupEntities) {
                        if (followupEntities.size() <= 0) {
                            LeadLogFragment.this.loadFrame.showEmpty();
                        } else {
                            LeadLogFragment.this.loadFrame.showContent();
                        }
                        adapter.submitList(followupEntities);
                    }

                };
            }

            // Observing with the view lifecycle as owner removes the subscription when the view
            // is destroyed, so a recreated view does not keep earlier observers.
            data.observe(getViewLifecycleOwner(), observer);
        } catch (Exception e) {
        }
    }

    /**
     * Sets the lead id and the record whose id and stage the button handlers read; parentId keeps
     * its earlier value.
     */
    public void setLead(String lid, LeadListT lead) {
        this.leadId = lid;
        this.lead = lead;
    }

    /**
     * Sets both ids used by loadFollowups without touching lead; the start and call handlers read
     * lead, so it must also have been set through setLead for them.
     */
    public void setIds(String leadid, String potentialId) {
        this.leadId = leadid;
        this.parentId = potentialId;
    }

    /**
     * Called from onViewCreated once the adapter and buttons exist; the listeners read fragment
     * fields when clicked, so they see the values current at click time rather than at
     * registration.
     */
    public final void setupClickListeners() {
        try {


            this.adapter.setListener(new FollowupListAdapter2.FollowupItemClickListener() {
                @Override
                public void onItemClick(View v, int position, FollowupListT item) {
                    try {

                        // Items of type "11" open no dialog; any other item opens the stage update
                        // dialog for that item and the current lead.
                        if (!item.getFollowupType().equalsIgnoreCase("11")) {

                            LeadStageUpdateFragment dialogFrag = new LeadStageUpdateFragment();
                            dialogFrag.initialize(getContext(), item, lead, null);
                            dialogFrag.show(getChildFragmentManager(), "dialog");
                        }

                    } catch (Exception e) {
                    }
                }
            });

            startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // followupRef is a DocumentReference returned by getCollection; its id is
                        // read below and the followup is then written to it with set.
                        DocumentReference followupRef = FirestoreConstants.getInstance()
                                .getCollection(FirestoreConstants.followupList);

                        // This local followup shadows the field of the same name, so the start
                        // handler never changes the followup tracked by the observer.
                        FollowupListT followup = new FollowupListT();
                        // Prefixing with "" turns the values into strings, so the type stored is
                        // the text form of CODE_11.
                        followup.setRefId("" + LeadLogFragment.this.lead.getLeadId());
                        followup.setFollowupType("" + StatusCodes.CODE_11);

                        // provider is only assigned in onLocationUpdated, so these fields are set
                        // only once a fix has arrived and hold the values it last received.
                        if (provider != null) {
                            followup.setLat("" + latitude15);
                            followup.setLang("" + longitude15);
                            followup.setAccuracy("" + accuracy);
                            followup.setProvider(provider);
                        }

                        // Marked complete at creation and stamped with the formatted current time,
                        // while start and last update times take epoch milliseconds from the
                        // system clock.
                        followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                        followup.setIsComp("1");
                        followup.setAppType(StatusCodes.CODE_10);
                        followup.setStageId(LeadLogFragment.this.lead.getLeadStageId());
                        followup.setUserId(LeadLogFragment.this.session.getUserId());
                        followup.setOwnerId(LeadLogFragment.this.session.getOwnerId());
                        followup.setModifiedBy(LeadLogFragment.this.session.getUserId());
                        followup.setModifiedName(LeadLogFragment.this.session.getDisplayName());
                        followup.setStartDate(System.currentTimeMillis());
                        followup.setLastUpdateTime(System.currentTimeMillis());
                        // getId() on the new document supplies the same id to both the remote
                        // reference id and the followup id.
                        followup.setFbFollowUpRefId(followupRef.getId());
                        followup.setFollowupId(followupRef.getId());


                        // The write is started without waiting for its result, and the dialog
                        // opens straight after with the same object.
                        followupRef.set(followup);

                        LeadStageUpdateFragment dialogFrag = new LeadStageUpdateFragment();
                        dialogFrag.initialize(getContext(), followup, lead, null);
                        dialogFrag.show(getChildFragmentManager(), "dialog");

                    } catch (Exception e) {
                    }

                }
            });
            // Works on the followup field tracked in loadFollowups, stamping the latest fix on it
            // before opening the stage dialog; the button is hidden in onViewCreated.
            endButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The coordinates are doubles, so the concatenations give text such as
                        // "0.0" before any fix, and isValidString decides on that text.
                        if (AppUtils.isValidString("" + latitude15) && AppUtils.isValidString("" + longitude15)) {
                            followup.setLat("" + latitude15);
                            followup.setLang("" + longitude15);
                            followup.setAccuracy("" + accuracy);
                            followup.setProvider(provider);
                        }

                        LeadStageUpdateFragment dialogFrag = new LeadStageUpdateFragment();
                        dialogFrag.initialize(getContext(), followup, lead, null);
                        dialogFrag.show(getChildFragmentManager(), "dialog");
                    } catch (Exception e) {
                    }
                }
            });
            // Builds a followup with type "1" and the lead's stage that is not written anywhere
            // here, and passes "111" as the last initialize argument where the other handlers pass
            // null; the button is hidden in onViewCreated.
            callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        FollowupListT followupItem = new FollowupListT();

                        followupItem.setFollowupType("1");
                        followupItem.setStageId("" + lead.getLeadStageId());
                        if (AppUtils.isValidString("" + latitude15) && AppUtils.isValidString("" + longitude15)) {
                            followupItem.setLat("" + latitude15);
                            followupItem.setLang("" + longitude15);
                            followupItem.setAccuracy("" + accuracy);
                            followupItem.setProvider(provider);
                        }
                        LeadStageUpdateFragment dialogFrag = new LeadStageUpdateFragment();
                        dialogFrag.initialize(getContext(), followupItem, LeadLogFragment.this.lead, "111");
                        dialogFrag.show(getChildFragmentManager(), "dialog");
                    } catch (Exception e) {
                    }
                }
            });


        } catch (Exception e) {
        }
    }


    @Override
    public void onLocationUpdated(Location location) {
        super.onLocationUpdated(location);
        try {

            latitude15 = location.getLatitude();
            longitude15 = location.getLongitude();
            provider = location.getProvider();
            accuracy = location.getAccuracy();

        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both view models are scoped to this fragment through ViewModelProviders.of(this), so
        // they are kept across configuration changes of the fragment.
        LeadViewModel leadViewModel = ViewModelProviders.of(this).get(LeadViewModel.class);

        viewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);


        // Runs after onViewCreated in the fragment lifecycle, so adapter and loadFrame already
        // exist when the observers fire.
        loadFollowups();


    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // The session is ready here, before onViewCreated wires handlers that read it.
        session = UserSession.getInstance(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_lead_log, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {

            loadFrame = view.findViewById(R.id.loadFrameLayout);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewLead);
            startButton = (TextView) view.findViewById(R.id.lead_start);
            // Only the start button is shown, with its label; end, call and next actions are
            // hidden, so their listeners are registered but cannot be clicked until something
            // makes them visible.
            startButton.setVisibility(View.VISIBLE);
            startButton.setText(" Activity Update ");

            endButton = (TextView) view.findViewById(R.id.lead_end);
            endButton.setVisibility(View.GONE);

            callButton = (TextView) view.findViewById(R.id.lead_Call);
            nextActionsButton = (TextView) view.findViewById(R.id.lead_next_actions);
            callButton.setVisibility(View.GONE);
            nextActionsButton.setVisibility(View.GONE);
            final ImageView screenShot = (ImageView) view.findViewById(R.id.img_map);


            layoutManager = new LinearLayoutManager(getActivity());
            // The loading state lasts until the first page reaches an observer in loadFollowups.
            loadFrame.showLoading();
            recyclerView.setLayoutManager(layoutManager);

            adapter = new FollowupListAdapter2(getActivity());

            recyclerView.setAdapter(adapter);
            // Must follow the adapter creation, since setupClickListeners sets the item listener
            // on it.
            this.setupClickListeners();

        } catch (Exception e) {
        }
    }
}
