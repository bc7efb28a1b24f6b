/*
 * Shows the followup log for one partner and handles the visit-start, end, call and geo-tag
 * actions for it. The host must be FLRecruitmentDetailsActivity and must call init or setPartner
 * before onActivityCreated, because the loaders, updateGeoTagVisibility and the click handlers
 * read partnerId and partner. The start and end buttons follow the stored "start_task_id" and
 * "activity_type" preferences. Geo-tagging runs from the picker through onActivityResult,
 * reverseGeocode's thread and LocationHandler into saveGeoTag. Starting a visit runs
 * saveVisitActivity, which writes the records and stores the preferences the buttons read. Both
 * save paths finish the host activity.
 */
package app.lorlano;

import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.DocumentReference;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DeviceInfo;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;
import app.partner.viewmodel2.PartnerViewModel;
import app.followup.adapter2.FollowupListAdapter;

import renbenia.roomdb.table.PartnerT;
import renbenia.ui.FLRecruitmentDetailsActivity;

import taskmanager.roomdb.tables.FollowupListT;

import ticketing.roomdb.tables.ActivityReportT;

public class LeadLogFragment extends Fragment {

    public RecyclerView recyclerView;

    public LoadFrameLayout loadFrameLayout;

    public LinearLayoutManager layoutManager;
    public FollowupListAdapter adapter;
    public UserSession userSession;

    public ImageView geoTagButton;
    public TextView startButton, endButton, callButton;
    /**
     * These are copies of the "start_task_id" and "activity_type" preferences, read again on each
     * start click and in updateButtonVisibility.
     */
    public String startTaskId = null;
    public String activityType = null;


    /**
     * Set by the observer registered in the start click for the running task's "11" followup. It
     * is passed to the dialog opened for that task's partner.
     */
    public FollowupListT startFollowup = null;
    /**
     * Holds the current "11" followup for this partner and user, kept up to date by loadFollowups
     * and used by the end button's dialog.
     */
    public FollowupListT endFollowup = null;

    // viewModels
    public PartnerViewModel partnerViewModel;
    public FollowupViewModel followupViewModel;
    public String partnerId;
    public PartnerT partner;

    /**
     * Latitude and longitude hold the picked coordinates as decimal strings, and address holds the
     * text that LocationHandler delivers. saveGeoTag reads all three.
     */
    public String latitude;
    public String longitude;
    public String address;

    /**
     * Set only through init. observeLorlaNo does nothing unless both localFilePath and leadId are
     * valid strings.
     */
    public String localFilePath;
    public String leadId;

    /**
     * This is the host cast in onCreate. It serves as the context for the network check, the
     * toasts and the geocoder.
     */
    public FLRecruitmentDetailsActivity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lead_log, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every view is looked up before setupListeners attaches click listeners to them and to
        // the adapter. A missing view throws here, and the catch leaves all listeners unset.
        try {

            loadFrameLayout = view.findViewById(R.id.loadFrameLayout);
            recyclerView = view.findViewById(R.id.recyclerViewLead);
            startButton = view.findViewById(R.id.lead_start);
            endButton = view.findViewById(R.id.lead_end);
            callButton = view.findViewById(R.id.lead_Call);
            geoTagButton = view.findViewById(R.id.img_map);


            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);

            adapter = new FollowupListAdapter(getActivity());

            recyclerView.setAdapter(adapter);

            setupListeners();

        } catch (Exception e) {

        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast fails if the host is any other activity type. It runs in onCreate so the field
        // is ready before any click or geocoding uses it.
        activity = (FLRecruitmentDetailsActivity) getActivity();
        userSession = UserSession.getInstance(activity);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both view models are scoped to this fragment. The three calls below run after
        // onViewCreated, so the adapter, buttons and loadFrameLayout they touch already exist.
        partnerViewModel = ViewModelProviders.of(this).get(PartnerViewModel.class);

        followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);


        loadFollowups();

        updateGeoTagVisibility();

        observeLorlaNo();
    }

    public final void observeLorlaNo() {
        try {

            if (AppUtils.isValidString(leadId) && AppUtils.isValidString(localFilePath)) {

                // Every non-null latest followup for leadId gets the file attached: type 2, the
                // name from the path, the local path and an empty remote file. It then opens a
                // non-cancelable stage dialog. The observer is never removed, so each later
                // non-null emission opens the dialog again.
                followupViewModel.observeFollowupLatest(leadId).observe(this, new Observer<FollowupListT>() {
                    @Override
                    public void onChanged(FollowupListT followup) {
                        if (followup != null) {

                            File file = new File(localFilePath);
                            followup.setFileType(2);
                            followup.setFileName(file.getName());
                            followup.setLocalFile(localFilePath);
                            followup.setRemoteFile("");


                            LeadStageUpdateFragment fragment = new LeadStageUpdateFragment();
                            fragment.init(getContext(), followup, partner, null);
                            fragment.setCancelable(false);
                            fragment.show(getChildFragmentManager(), "dialog");
                        }
                    }
                });
            }

        } catch (Exception e) {

        }
    }

    public final void loadFollowups() {
        try {


            // This observer only stores the value. The end button reads it when clicked.
            followupViewModel.observeFollowup(partnerId,
                    StatusCodes.APP_TYPE,
                    "11", UserSession.getInstance(getContext()).getUserId())
                    .observe(this, new Observer<FollowupListT>() {
                        @Override
                        public void onChanged(@Nullable FollowupListT followupListT) {

                            endFollowup = followupListT;
                        }
                    });

            // Each page emission sets the empty or content state, submits the list and recomputes
            // the buttons, so the buttons refresh whenever the log changes.
            followupViewModel.loadFollowupPage(partnerId, StatusCodes.APP_TYPE).observe(this, new Observer<PagedList<FollowupListT>>() {
                @Override
                public void onChanged(@Nullable PagedList<FollowupListT> followupListTS) {


                    if (followupListTS.size() <= 0) {
                        loadFrameLayout.showEmpty();
                    } else {
                        loadFrameLayout.showContent();
                    }


                    adapter.submitList(followupListTS);

                    updateButtonVisibility();
                }
            });


        } catch (Exception e) {
        }
    }


    /**
     * Sets only the partner fields and leaves leadId and localFilePath untouched, so the
     * file-attach flow in observeLorlaNo stays off unless init was used.
     */
    public void setPartner(String partnerId, PartnerT partnerT) {
        this.partnerId = partnerId;
        partner = partnerT;
    }

    public final void setupListeners() {
        geoTagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Geo-tagging needs a network connection. Without one, only a toast is shown.
                    if (AppUtils.isNetworkConnected(activity)) {
                        openLocationPicker();
                    } else {
                        AppUtils.showCenterToast(activity, "Please check internet connection");
                    }


                } catch (Exception e) {
                }
            }
        });
        adapter.setItemClickListener(new FollowupListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, FollowupListT item) {
                // Tapping an item whose followup type is not "11" opens the stage dialog for it.
                // Tapping an "11" item does nothing.
                if (!item.getFollowupType().equalsIgnoreCase("11")) {
                    LeadStageUpdateFragment fragment = new LeadStageUpdateFragment();
                    fragment.init(getContext(), item, partner, null);
                    fragment.show(getChildFragmentManager(), "dialog");
                }
            }
        });
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    startTaskId = Preferences.getInstance(getContext()).getOptionalString("start_task_id");
                    activityType = Preferences.getInstance(getContext()).getOptionalString("activity_type");
                    // The start click has three outcomes. If either preference is missing,
                    // saveVisitActivity starts a visit for this partner. If the stored type is the
                    // visit type and the stored task is another partner, the dialog opens for that
                    // running partner with the code "222". In every other case nothing happens.
                    if (AppUtils.isValidString(activityType) && AppUtils.isValidString(startTaskId)) {
                        if (activityType.equalsIgnoreCase(StatusCodes.VISIT_ACTIVITY_TYPE)) {
                            if (!partner.getPartnerId().equalsIgnoreCase(startTaskId)) {
                                followupViewModel.observeFollowup(startTaskId,
                                        StatusCodes.APP_TYPE,
                                        "11", UserSession.getInstance(getContext()).getUserId())
                                        .observe(LeadLogFragment.this, new Observer<FollowupListT>() {
                                            @Override
                                            public void onChanged(@Nullable FollowupListT followupListT) {

                                                startFollowup = followupListT;
                                            }
                                        });

                                final LiveData<PartnerT> runningPartner = partnerViewModel.getPartnerById(startTaskId);
                                runningPartner.observe(getViewLifecycleOwner(), new Observer<PartnerT>() {
                                    @Override
                                    public void onChanged(@Nullable PartnerT partnerT) {
                                        if (partnerT != null) {
                                            // The observer removes itself on the first non-null
                                            // partner, so the running partner's dialog opens only
                                            // once per click.
                                            runningPartner.removeObserver(this);


                                            try {
                                                LeadStageUpdateFragment fragment = new LeadStageUpdateFragment();
                                                fragment.init(getContext(), startFollowup, partnerT, "222");
                                                fragment.show(getChildFragmentManager(), "dialog");

                                            } catch (Exception e) {
                                            }

                                        }
                                    }
                                });
                            }
                        }

                    } else {
                        saveVisitActivity();
                    }


                } catch (Exception e) {

                }

            }
        });
        endButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the stage dialog with the tracked "11" followup for this partner.
                    LeadStageUpdateFragment fragment = new LeadStageUpdateFragment();
                    fragment.init(getContext(), endFollowup, partner, null);
                    fragment.show(getChildFragmentManager(), "dialog");
                } catch (Exception e) {

                }


            }
        });

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A call creates a new followup of type "1" at the partner's current lead
                    // stage. Its dialog goes on the activity's fragment manager, while the other
                    // dialogs use the child fragment manager.
                    FollowupListT followupListT = new FollowupListT();
                    followupListT.setFollowupType("1");
                    followupListT.setStageId(partner.getLeadStageId() + "");

                    LeadStageUpdateFragment fragment = new LeadStageUpdateFragment();
                    fragment.init(getContext(), followupListT, partner, null);
                    fragment.show(getActivity().getSupportFragmentManager(), "dialog");
                } catch (Exception e) {

                }


            }
        });
    }

    /**
     * Sets the partner and the file-attach inputs together. It must run before onActivityCreated
     * for observeLorlaNo to see leadId and localFilePath.
     */
    public void init(String partnerId, PartnerT partnerT, String leadId, String localFilePath) {
        this.partnerId = partnerId;
        partner = partnerT;
        this.leadId = leadId;
        this.localFilePath = localFilePath;
    }

    /**
     * Runs once the picked location's address has arrived. It updates the partner's geo-tag fields and writes a
     * geo-tag followup with a new id to the remote followup collection, then closes the activity.
     */
    public final void saveGeoTag() {

        try {
            DocumentReference repository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);


            // The partner's geo-tag fields change only when a latitude is present. Its
            // serverLatestTime is cleared and lastUpdateTime is set to now before deletePartner
            // and then updatePartner run, and the button is hidden.
            if (AppUtils.isValidString(latitude)) {

                partner.setIsGeoTag(1);
                partner.setLon(longitude);
                partner.setLat(latitude);
                partner.setAddress(address);

                partner.setServerLatestTime(null);
                partner.setLastUpdateTime(System.currentTimeMillis());

                partnerViewModel.deletePartner(partner);
                partnerViewModel.updatePartner(partner);

                geoTagButton.setVisibility(View.GONE);

            }


            // The followup is built and written whether or not a latitude exists. It is marked
            // complete ("1") with the geo-tag type and the partner's current stage.
            FollowupListT f = new FollowupListT();

            f.setRefId(partner.getPartnerId() + "");

            if (AppUtils.isValidString(latitude + "")) {
                f.setLat(latitude + "");
                f.setLang(longitude + "");
            }

            f.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
            f.setFollowupType(StatusCodes.FOLLOWUP_TYPE_GEO_TAG + "");

            f.setStageId(partner.getLeadStageId() + "");
            f.setIsComp("1");
            f.setAppType(StatusCodes.APP_TYPE);

            f.setUserId(userSession.getUserId());

            f.setOwnerId(userSession.getOwnerId());
            f.setModifiedBy(userSession.getUserId());
            f.setModifiedName(userSession.getDisplayName());

            f.setStartDate(System.currentTimeMillis());
            f.setLastUpdateTime(System.currentTimeMillis());


            // Both getId() calls return the new document's id, so the followup id and the reference
            // id are the same value.
            f.setFbFollowUpRefId(repository.getId());

            f.setFollowupId(repository.getId());


            // The followup goes only to the remote document. saveVisitActivity, by contrast, also
            // calls updateFollowup first.
            repository.set(f);


            AppUtils.showCenterToast(getContext(), "Geo Tagging updated successfully");

            // Runs after the toast. The host activity closes once the geo-tag has been sent.
            this.getActivity().finish();


        } catch (Exception e) {
        }


    }


    /**
     * The end button shows only when the stored start task is this partner and the stored activity
     * type equals APP_TYPE, the value of the VISIT_ACTIVITY_TYPE the start stores. A null
     * activityType throws and is swallowed, leaving visibility unchanged.
     */
    public final void updateButtonVisibility() {

        try {
            startTaskId = Preferences.getInstance(getContext()).getOptionalString("start_task_id");
            activityType = Preferences.getInstance(getContext()).getOptionalString("activity_type");
            if (AppUtils.isValidString(startTaskId) && startTaskId.equalsIgnoreCase(partner.getPartnerId()) && activityType.equalsIgnoreCase(StatusCodes.APP_TYPE + "")) {
                endButton.setVisibility(View.VISIBLE);
                startButton.setVisibility(View.GONE);
            } else {
                startButton.setVisibility(View.VISIBLE);
                endButton.setVisibility(View.GONE);
            }

        } catch (Exception e) {

        }


    }

    public final void openLocationPicker() {
        PlacePicker.IntentBuilder locationPickerIntent = new PlacePicker.IntentBuilder();

        Intent builder = null;


        try {
            builder = locationPickerIntent.build(getActivity());
            // Request code 21 is the value onActivityResult checks to pick up the chosen place.
            startActivityForResult(builder, 21);
        } catch (GooglePlayServicesRepairableException e) {
            // Both Play services failures show the same toast, and no picker opens.
            AppUtils.showCenterToast(activity, "Google Play services is not available");
        } catch (GooglePlayServicesNotAvailableException e) {
            AppUtils.showCenterToast(activity, "Google Play services is not available");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 21 is handled. A cancelled picker leaves every field
        // unchanged.
        if (requestCode == 21 && resultCode == Activity.RESULT_OK) {


            try {
                loadFrameLayout.showContent();

                Place result = PlacePicker.getPlace(data, getActivity());

                // The coordinates are kept as decimal strings; for example, 12.5 becomes "12.5".
                // The same numbers are passed to reverseGeocode.
                latitude = result.getLatLng().latitude + "";
                longitude = result.getLatLng().longitude + "";

                // The address arrives asynchronously on the handler, which then runs saveGeoTag.
                reverseGeocode(result.getLatLng().latitude, result.getLatLng().longitude, activity, new LocationHandler());
            } catch (Exception e) {
            }

        }
    }

    // Looks up the address on a background thread and posts it to the handler as message 1.
    public static void reverseGeocode(final double latitude, final double longitude, final Context context, final Handler handler) {


        Thread t = new Thread() {

            @Override
            public void run() {

                // The geocoder runs on this background thread because getFromLocation is a
                // blocking call.
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());

                String result = null;

                try {
                    // At most one result is requested. A null or empty list leaves result null.
                    List<Address> list = geocoder.getFromLocation(latitude, longitude, 1);

                    if ((list != null) && (list.size() > 0)) {
                        Address address = list.get(0);
                        StringBuilder stringBuilder = new StringBuilder();
                        // Address lines are joined with no separator, then locality and postal
                        // code each get a trailing newline, then the country follows. For example,
                        // "1 Main St", "Town", "12345" and "X" give "1 Main StTown\n12345\nX".
                        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                            stringBuilder.append(address.getAddressLine(i));
                        }
                        stringBuilder.append(address.getLocality()).append("\n");
                        stringBuilder.append(address.getPostalCode()).append("\n");
                        stringBuilder.append(address.getCountryName());
                        result = stringBuilder.toString();

                    }
                } catch (IOException e) {
                    // the failure message is sent from the finally block
                } finally {

                    // The finally block sends message 1 whether or not the lookup succeeded. On
                    // failure it carries the fixed "Unable to get address" text, so saveGeoTag
                    // still runs.
                    Message m = Message.obtain();
                    m.setTarget(handler);
                    m.what = 1;
                    if (result != null) {
                        Bundle b = new Bundle();
                        b.putString("address", result);
                        m.setData(b);
                    } else {
                        Bundle b = new Bundle();
                        b.putString("address", " Unable to get address for this location.");
                        m.setData(b);
                    }
                    m.sendToTarget();
                }
            }
        };
        t.start();

    }

    /**
     * Only shows the button for a partner that is not yet geo-tagged; it never hides it.
     * saveGeoTag hides it after tagging. The partner must already be set, since this call is
     * outside any try.
     */
    public void updateGeoTagVisibility() {
        if (partner.getIsGeoTag() == 0) {
            geoTagButton.setVisibility(View.VISIBLE);
        }
    }

    // Receives the resolved address from reverseGeocode.
    public class LocationHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            String locationAddress;
            // Message 1 carries the address in its bundle; any other code leaves the address null.
            // In both cases saveGeoTag runs next, on the thread that created this handler.
            switch (message.what) {
                case 1:
                    Bundle bundle = message.getData();
                    locationAddress = bundle.getString("address");
                    break;
                default:
                    locationAddress = null;
            }
            String logMessage = "location Address= " + locationAddress;

            address = locationAddress;
            saveGeoTag();
        }
    }

    /**
     * Starts a visit for this partner. It writes a completed visit followup locally and then
     * remotely, merges an activity report, stores the running-visit preferences and finishes the
     * host activity.
     */
    public final void saveVisitActivity() {
        try {


            DocumentReference repository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);

            FollowupListT f = new FollowupListT();

            f.setRefId(partner.getPartnerId() + "");

            f.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
            f.setFollowupType(StatusCodes.FOLLOWUP_TYPE_VISIT + "");

            f.setStageId(partner.getLeadStageId() + "");
            f.setIsComp("1");
            f.setAppType(StatusCodes.APP_TYPE);

            // The number is joined to "Type" with no separator; for example, name "A" and number
            // "123" give "FreeLancerRecruiter Name : A\nNumber : 123Type :  Visit".
            String remarks = "FreeLancerRecruiter Name : " + partner.getName() + "\n";

            remarks = remarks + "Number : " + partner.getMobileNumber() + "Type :  Visit";

            f.setRemarks(remarks);


            f.setFbFollowUpRefId(repository.getId());
            f.setFollowupId(repository.getId());

            f.setUserId(userSession.getUserId());
            f.setOwnerId(userSession.getOwnerId());
            f.setModifiedBy(userSession.getUserId());
            f.setModifiedName(userSession.getDisplayName());

            f.setStartDate(System.currentTimeMillis());
            f.setLastUpdateTime(System.currentTimeMillis());


            // The local write happens before the remote set. Both use the id of the new document.
            followupViewModel.updateFollowup(f);

            repository.set(f);


            String description = "FreeLancerRecruiter Name : " + partner.getName() + "\n";


            DeviceInfo dd = DeviceInfo.getInstance(getContext());


            // A non-numeric version code throws here, after the followup is already written. The
            // catch then skips the report, the preferences and finish.
            int versionCode = Integer.parseInt(dd.getVersionCodeString());
            String versionName = dd.getVersionName();

            String deviceInfo = dd.getDeviceModel() + ", " + dd.getSdkVersionString();

            ActivityReportT ob = new ActivityReportT();
            ob.setActivityType(StatusCodes.APP_TYPE);
            ob.setUserId(userSession.getUserId());
            ob.setOwnerId(userSession.getOwnerId());
            ob.setProjectId(userSession.getProjectId());
            ob.setAppVerCode(versionCode + "");
            ob.setAppVerName(versionName + "");
            ob.setDeviceInfo(deviceInfo + "");
            ob.setStatus("1");
            ob.setRefId(partner.getPartnerId());
            ob.setLastUpdateTime(System.currentTimeMillis());

            description = description + "Number : " + partner.getMobileNumber() + "Type :  Visit";


            ob.setDescription(description);


            // The report document id is the owner id and user id joined by "_"; for example, "o1"
            // and "u1" give "o1_u1". Each visit merges into that one document per user, and merge
            // keeps any fields not set here.
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.activityReportList)
                    .document(userSession.getOwnerId() + "_" +
                            userSession.getUserId())
                    .set(ob, SetOptions.merge());

            // These two preferences are what the start click and updateButtonVisibility read to
            // detect a running visit for this partner.
            Preferences.getInstance(getContext()).putString("activity_type", StatusCodes.VISIT_ACTIVITY_TYPE);
            Preferences.getInstance(getContext()).putString("start_task_id", partner.getPartnerId());

            getActivity().finish();

        } catch (Exception e) {

        }
    }


}
