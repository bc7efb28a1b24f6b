/*
 * Shows a partner's follow-up history as a paged list and lets the user start a call follow-up,
 * jump to another tab, or geo-tag the partner. The host sets the partner data through
 * setFollowupArgs or setPartnerData, and it must do so before the fragment reaches
 * onActivityCreated. onCreate captures the host activity and the session, and onViewCreated binds
 * the views and listeners. onActivityCreated then creates the view models and starts the
 * observers. Geo-tagging runs in three steps: the place picker result, then reverse geocoding on a
 * worker thread, then AddressHandler on the main thread. saveGeoTag ends by updating the partner,
 * writing a Firestore follow-up and finishing the host activity.
 */
package app.followup;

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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import taskmanager.roomdb.converters.FirestoreConstants;
import app.followup.adapter.FollowupListAdapter;
import app.partner.viewmodel.PartnerViewModel;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import com.google.firebase.firestore.DocumentReference;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import garbevik.ui.FreeLancerDetailsActivity;

import renbenia.roomdb.table.PartnerT;

import taskmanager.roomdb.tables.FollowupListT;

public class LeadLogFragment extends Fragment {

    private FollowupViewModel followupViewModel;
    /**
     * partnerId selects the follow-up list. refId and localFilePath are used only by
     * observeFollowup, which stays idle unless both are valid strings.
     */
    private String partnerId, refId, localFilePath;
    private LoadFrameLayout loadFrame;
    /**
     * Dereferenced in updateMapVisibility, the call dialog and saveGeoTag, so it has to be set
     * before onActivityCreated runs.
     */
    private PartnerT partner;
    private PartnerViewModel geoTagViewModel;
    private RecyclerView recyclerView;
    private FollowupListAdapter leadAdapter;
    private LinearLayoutManager layoutManager;
    private UserSession session;
    private TextView callButton, nextActionsButton;
    /**
     * Set by a cast in onCreate, so the host must be a FreeLancerDetailsActivity; this fragment
     * also uses its public tabLayout.
     */
    FreeLancerDetailsActivity activity;
    ImageView mapButton;
    /**
     * latitude and longitude are filled from the picked place in onActivityResult, and address is
     * filled by AddressHandler. saveGeoTag reads all three.
     */
    private String latitude;
    private String longitude;
    private String address;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_lead_log, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both view models are scoped to this fragment, so they are not shared with sibling
        // fragments of the host.
        followupViewModel = ViewModelProviders.of(LeadLogFragment.this).get(FollowupViewModel.class);
        geoTagViewModel = ViewModelProviders.of(LeadLogFragment.this).get(PartnerViewModel.class);
        observeFollowupList();
        // mapButton is already bound here because onViewCreated runs before onActivityCreated.
        updateMapVisibility();
        observeFollowup();
    }

    /**
     * Shows the map button only for an untagged partner (isGeoTag 0); for any other value the
     * layout's default visibility stays. saveGeoTag hides the button again after tagging.
     */
    public void updateMapVisibility() {
        if (partner.getIsGeoTag() == 0) {
            mapButton.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (FreeLancerDetailsActivity) getActivity();
        session = UserSession.getInstance(activity);


    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any exception here is caught without a message, so every view or listener after the
        // failing line stays unset.
        try {
            loadFrame = view.findViewById(R.id.loadFrameLayout);
            recyclerView = view.findViewById(R.id.recyclerViewLead);
            callButton = view.findViewById(R.id.lead_Call);
            nextActionsButton = view.findViewById(R.id.lead_next_actions);
            nextActionsButton.setVisibility(View.VISIBLE);
            mapButton = (ImageView) view.findViewById(R.id.img_map);
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            leadAdapter = new FollowupListAdapter(getActivity());
            recyclerView.setAdapter(leadAdapter);
            // Must come after the adapter is created, because setupListeners registers a click
            // listener on leadAdapter.
            setupListeners();
        } catch (Exception e) {

        }
    }

    private void setupListeners() {
        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The picker is launched only while a network connection exists; otherwise a
                    // toast is shown and nothing else happens.
                    boolean isOnline = AppUtils.isNetworkConnected(activity);
                    if (isOnline)
                        startLocationPicker();
                    else
                        AppUtils.showCenterToast(activity, "Please check internet connection");

                } catch (Exception e) {

                }
            }
        });
        nextActionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Selects the host's third tab (index 2). If getTabAt returns null, the
                    // exception is caught and the click does nothing.
                    activity.tabLayout.getTabAt(2).select();
                } catch (Exception e) {

                }
            }
        });

        leadAdapter.setClickListener(new FollowupListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, FollowupListT followupListT) {

            }


        });

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Builds an unsaved follow-up template with type "1" and the partner's current
                    // lead stage as a string. The stage dialog fills it in and saves it.
                    FollowupListT followupListT = new FollowupListT();
                    followupListT.setFollowupType("1");
                    followupListT.setStageId("" + partner.getLeadStageId());
                    LeadStageUpdateDialog dialog = new LeadStageUpdateDialog();
                    dialog.setupFollowup(getContext(), followupListT, partner, null);
                    dialog.show(getActivity().getSupportFragmentManager(), "dialog");
                } catch (Exception e) {

                }

            }
        });
    }

    private void startLocationPicker() {
        PlacePicker.IntentBuilder locationPickerIntentBuilder = new PlacePicker.IntentBuilder();
        try {
            // Request code 21 is the value onActivityResult checks for, so the two must match.
            startActivityForResult(locationPickerIntentBuilder.build(getActivity()), 21);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            AppUtils.showCenterToast(activity, "Google Play services is not available");

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request code is ignored, and the stored coordinates keep
        // their previous values.
        if (requestCode == 21 && resultCode == Activity.RESULT_OK) {
            try {
                loadFrame.showContent();
                Place result = PlacePicker.getPlace(data, getActivity());
                // The coordinates are kept as strings because saveGeoTag validates them with
                // isValidString and copies them into the partner and follow-up records.
                latitude = String.valueOf(result.getLatLng().latitude);
                longitude = String.valueOf(result.getLatLng().longitude);
                // Geocoding runs on a background thread and reports back through AddressHandler,
                // which saves the geo tag once the address has arrived.
                reverseGeocode(result.getLatLng().latitude, result.getLatLng().longitude, activity, new AddressHandler());
            } catch (Exception e) {

            }
        }
    }

    /**
     * Created in onActivityResult on the main thread with the no-argument Handler constructor, so
     * it is bound to the main looper. handleMessage therefore runs where saveGeoTag can touch
     * views.
     */
    private class AddressHandler extends Handler {

        @Override
        public void handleMessage(Message message) {
            String addressStr = null;

            // Only what 1 carries a bundle with the key "address"; any other value leaves the
            // address null. reverseGeocode sends what 1 in both its success and fallback branches.
            switch (message.what) {
                case 1:
                    Bundle bundle = message.getData();
                    addressStr = bundle.getString("address");
                    break;
                default:
                    addressStr = null;
            }
            String s = "location Address= " + addressStr;
            // The address is stored before saveGeoTag because saveGeoTag reads it from the field,
            // not from the message.
            address = addressStr;
            saveGeoTag();
        }
    }

    /**
     * Geocoder.getFromLocation blocks on a network lookup, so it runs on a new plain thread. The
     * result goes back through the handler rather than a return value.
     */
    private static void reverseGeocode(final double latitude, final double longitude, final Context context,
                                       final Handler handler) {

        Thread thread = new Thread() {
            @Override
            public void run() {

                String result = null;
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                try {

                    // Asks for at most one match, so list.get(0) is the only candidate used.
                    List<Address> list = geocoder.getFromLocation(latitude, longitude, 1);
                    if (list != null && list.size() > 0) {
                        Address address = list.get(0);
                        // address lines, then locality, postal code and country
                        StringBuilder withoutAddress = new StringBuilder();
                        // Address lines are joined with no separator, and getMaxAddressLineIndex
                        // returns -1 when there are none, so the loop is skipped. For example, "12
                        // Main St" and "Springfield" become "12 Main StSpringfield", then the
                        // locality, postal code and country follow on new lines.
                        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                            withoutAddress.append(address.getAddressLine(i));
                        }
                        result = withoutAddress.append(address.getLocality())
                                .append("\n").append(address.getPostalCode()).append("\n")
                                .append(address.getCountryName()).toString();


                    }

                } catch (IOException e) {
                } finally {
                    // The finally block runs once for a result, an empty list or an IOException,
                    // so every call posts exactly one message to the handler.
                    Message msg = Message.obtain();
                    msg.setTarget(handler);
                    if (result != null) {
                        msg.what = 1;
                        Bundle bundle = new Bundle();
                        bundle.putString("address", result);
                        msg.setData(bundle);
                    } else {
                        // The no-address path also uses what 1 and puts the fallback sentence
                        // under "address". saveGeoTag therefore still runs and stores that
                        // sentence as the partner's address.
                        msg.what = 1;
                        Bundle bundle = new Bundle();
                        result = " Unable to get address for this location.";
                        bundle.putString("address", result);

                        msg.setData(bundle);
                    }
                    msg.sendToTarget();
                }

            }
        };
        thread.start();
    }

    /**
     * The partner is updated only when a latitude is present, but the follow-up document is
     * written in every case. A toast is then shown and the host activity finishes.
     */
    private void saveGeoTag() {
        try {
            FirestoreConstants firestoreConstants = FirestoreConstants.getInstance();
            DocumentReference firebaseRepo = firestoreConstants.getCollection(FirestoreConstants.followupList);
            if (AppUtils.isValidString(latitude)) {
                partner.setIsGeoTag(1);
                partner.setLon(longitude);
                partner.setLat(latitude);
                partner.setAddress(address);
                // The server timestamp is cleared and the local update time is stamped before sync
                // and update, so the record reads as locally changed.
                partner.setServerLatestTime(null);
                partner.setLastUpdateTime(System.currentTimeMillis());
                geoTagViewModel.sync(partner);
                geoTagViewModel.update(partner);
                // Hides the map button so a second tag cannot be started from this screen.
                mapButton.setVisibility(View.GONE);
            }
            FollowupListT followupListT = new FollowupListT();
            followupListT.setRefId("" + partner.getPartnerId());
            if (AppUtils.isValidString("" + latitude)) {
                followupListT.setLat("" + latitude);
                followupListT.setLang("" + longitude);
            }
            followupListT.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
            followupListT.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_GEO_TAG);
            followupListT.setStageId("" + partner.getLeadStageId());
            // isComp "1" stores the geo-tag follow-up as already completed.
            followupListT.setIsComp("1");
            followupListT.setAppType(StatusCodes.APP_TYPE);
            followupListT.setUserId(session.getUserId());
            followupListT.setOwnerId(session.getOwnerId());
            followupListT.setModifiedBy(session.getUserId());
            followupListT.setModifiedName(session.getDisplayName());
            followupListT.setStartDate(System.currentTimeMillis());
            followupListT.setLastUpdateTime(System.currentTimeMillis());
            // Both getId() calls return the new document's id, so the Firebase ref id and the
            // follow-up id hold the same value.
            followupListT.setFbFollowUpRefId(firebaseRepo.getId());
            followupListT.setFollowupId(firebaseRepo.getId());
            // set writes the whole object without a completion listener, so a failed write is not
            // reported here.
            firebaseRepo.set(followupListT);

            AppUtils.showCenterToast(getContext(), "Geo Tagging updated successfully");
            // Ends the host activity once the save has been issued; the write itself is not
            // awaited.
            getActivity().finish();
        } catch (Exception e) {

        }
    }


    /**
     * Observed with the fragment as lifecycle owner. Each new paged list switches between the
     * empty and content states, and submitList then hands it to the adapter.
     */
    private void observeFollowupList() {
        try {
            followupViewModel.
                    loadFollowupPageRange(partnerId, StatusCodes.FOLLOWUP_REF_TYPE, StatusCodes.APP_TYPE).
                    observe(LeadLogFragment.this, new Observer<PagedList<FollowupListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<FollowupListT> items) {
                            if (items.size() <= 0) {
                                loadFrame.showEmpty();
                            } else {
                                loadFrame.showContent();
                            }
                            leadAdapter.submitList(items);
                        }
                    });
        } catch (Exception e) {

        }
    }


    /**
     * Runs only when both refId and localFilePath are valid. Each non-null emission of the latest
     * follow-up for refId gets the local file attached (file type 2, empty remote file) and opens
     * a new non-cancelable stage dialog in the child fragment manager.
     */
    private void observeFollowup() {
        try {
            if (AppUtils.isValidString(refId) && AppUtils.isValidString(localFilePath))
                followupViewModel.observeFollowupLatest(refId).observe(this, new Observer<FollowupListT>() {
                    @Override
                    public void onChanged(FollowupListT followupListT) {
                        if (followupListT != null) {
                            File file = new File(localFilePath);
                            followupListT.setFileType(2);
                            followupListT.setFileName(file.getName());
                            followupListT.setLocalFile(localFilePath);
                            followupListT.setRemoteFile("");
                            LeadStageUpdateDialog dialog = new LeadStageUpdateDialog();
                            dialog.setupFollowup(getContext(), followupListT, partner, null);
                            dialog.setCancelable(false);
                            dialog.show(getChildFragmentManager(), "dialog");
                        }

                    }
                });
        } catch (Exception e) {

        }

    }


    /**
     * Must be called before the fragment reaches onActivityCreated, because the observers and
     * updateMapVisibility read these fields there.
     */
    public void setFollowupArgs(String partnerId, PartnerT partner, String refId, String localFilePath) {
        this.partnerId = partnerId;
        this.partner = partner;
        this.refId = refId;
        this.localFilePath = localFilePath;
    }

    /**
     * Leaves refId and localFilePath as they were, so observeFollowup stays idle unless
     * setFollowupArgs supplied them.
     */
    public void setPartnerData(String id, PartnerT partner) {
        this.partnerId = id;
        this.partner = partner;
    }


}
