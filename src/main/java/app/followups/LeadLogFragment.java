/*
 * Shows a lead's followup history as a paged list and records new activity on that lead as
 * followup documents written to a Firestore collection. The host must call init or
 * initWithCallData before the fragment is created. The lifecycle then runs in order: onCreate
 * grabs the host activity and session, onViewCreated binds views and click listeners, and
 * onActivityCreated obtains the view models, starts the followup observers and may open a pending
 * call dialog. Geo-tagging runs in several steps: the place picker returns coordinates, a
 * background thread geocodes them, and AddressHandler on the main thread stores the address and
 * calls saveGeoTag. saveGeoTag updates the lead, writes a completed followup and finishes the host
 * activity.
 */
package app.followups;

import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.product.views.LoadFrameLayout;

import customermanagement.ui.CustomerDetailsActivity;

import syvanor.roomdb.tables.LeadListT;

import app.campaign2.VideoPlaybackDialog;
import app.location.LocationFragment;
import app.lead.LeadViewModel;
import app.ticketing.TicketViewModel;
import app.ui.adapters.FollowupAdapter;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.MemberViewModel;
import app.viewmodel2.TaskViewModel;
import download.util.Logger;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import taskmanager.roomdb.converters.FirestoreConstants;
import taskmanager.roomdb.tables.FollowupListT;

import crm.followups.dialogs.FollowupDialogFragment2;
import videoconference.ui.VCWebViewNewActivity;
import com.google.firebase.firestore.DocumentReference;

/**
 * Fragment of CustomerDetailsActivity that lists and records followups for one lead, building on
 * the location handling of LocationFragment.
 */
public class LeadLogFragment extends LocationFragment {
  private RecyclerView recyclerView;
  private LinearLayoutManager layoutManager;
  private TextView startButton;
  private ImageView mapImage;
  private TextView endButton;
  private TextView callButton;
  private TextView nextActionsView;
  public CustomerDetailsActivity customerActivity;
  private UserSession userSession;
  private LoadFrameLayout loadFrameLayout;
  private String refId;
  public LeadListT lead;
  private FollowupAdapter followupAdapter;
  private LeadViewModel leadRepository;
  /**
   * Latest followup of type "11" for this lead and the current user, filled by the first observer
   * in loadFollowups; it stays null until that observer delivers a value, and the end button
   * passes it to the dialog as is.
   */
  private FollowupListT followup=null;
  /**
   * Set as strings in onActivityResult (latitude, longitude) and in AddressHandler (address), then
   * read by saveGeoTag.
   */
  private String latitude, longitude, address;
  /**
   * Supplied only by initWithCallData; together with followupType they decide which branch of
   * loadPendingFollowup runs.
   */
  private String pendingLeadId, pendingCallKey;
  private String callStartDate, callEndDate;
  private String followupType;
  /**
   * Gate for showCallDialog; only the new-followup branch of loadPendingFollowup sets it to true.
   */
  private boolean callPending=false;
  private FollowupViewModel followupViewModel;
  private String gpsMode;

  /**
   * Must run before the fragment reaches onActivityCreated, because loadFollowups reads refId and
   * updateGeoTagVisibility dereferences lead.
   */
  public void init(String refId, LeadListT lt) {
    this.refId = refId;
    this.lead = lt;
  }

  /**
   * Like init, but also stores call details for loadPendingFollowup; for example, an empty leadId
   * and callKey with a non-empty followupType creates a new pending followup and opens its dialog.
   */
  public void initWithCallData(
      String refId,
      LeadListT lt,
      String leadId,
      String callKey,
      String stDate,
      String enDate,
      String followupType) {
    this.refId = refId;
    this.lead = lt;
    this.pendingLeadId = leadId;
    this.pendingCallKey = callKey;
    this.callStartDate = stDate;
    this.callEndDate = enDate;
    this.followupType = followupType;
  }

  /**
   * Only ever makes the map icon visible, and only when the lead is not geo-tagged (flag 0);
   * saveGeoTag is what hides it again. Needs mapImage, so it must run after onViewCreated.
   */
  public void updateGeoTagVisibility() {
    if (lead.getIsGeoTag() == 0) {
      mapImage.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Wires the click handlers; it needs followupAdapter and every view field bound, so
   * onViewCreated calls it last.
   */
  private void setupListeners() {
    nextActionsView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        try {

          // Jumps to the fifth tab (index 4) of the host activity's tab layout; any exception
          // here, such as a null tab, is ignored.
          customerActivity.tabLayout.getTabAt(4).select();
        } catch (Exception e) {
        }
      }
    });

    followupAdapter.setActionClickListener(
        new FollowupAdapter.ActionClickListener() {
            @Override
            public void onActionClick(View view, int position, FollowupListT item) {
                try {
                    // Plays the campaign attached to the clicked row's action.
                    VideoPlaybackDialog dialog = new VideoPlaybackDialog();
                    dialog.setCampaignId(item.getCampaignId());
                    dialog.show(getFragmentManager(), "dialog");
                } catch (Exception ex) {
                    Logger.logException(ex);
                }
            }
        });
    followupAdapter.setItemClickListener(
        new FollowupAdapter.ItemClickListener() {
          @Override
          public void onItemClick(View v, int position, FollowupListT item) {
            try {

              // Branches on followup type: "55" with the TokBox flag 1 does nothing, "55" with the
              // BigBlue flag 1 starts a video call, and any type other than "11" opens the
              // followup dialog. For example, "55" with both flags 0 reaches the third branch and
              // opens the dialog, while "11" opens nothing; a null type throws and the outer catch
              // swallows it.
              if (item.getFollowupType().equalsIgnoreCase("55")
                  && item.getTokBoxConf() == 1) {
                // nothing is opened for TokBox conferences
              }
              else if (item.getFollowupType().equalsIgnoreCase("55")
                  && item.getBigBlueConf() == 1) {
                try {
                  startVideoCall(item.getCampaignId());
                } catch (Exception ex) {
                  Logger.logException(ex);
                }
              } else if (!item.getFollowupType().equalsIgnoreCase("11")) {
                FollowupDialogFragment2 dialog = new FollowupDialogFragment2();
                dialog.setLeadData(getContext(), item, lead, null);
                dialog.show(getFragmentManager(), "dialog");
              }

            } catch (Exception e) {
            }
          }
        });
    mapImage.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            try {
              // The place picker is only launched while a network connection is present.
              if (AppUtils.isNetworkConnected(customerActivity)) {
                startLocationSettingsResolution();
              } else {
                AppUtils.showCenterToast(
                    customerActivity, "Please check internet connection");
              }
            } catch (Exception e) {
            }
          }
        });

    startButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {

              // The reference's id is copied into both followup id fields before set, so the
              // stored record carries its own document id.
              DocumentReference followupRepository =
                  FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);

              FollowupListT followupListT = new FollowupListT();
              followupListT.setRefId(lead.getLeadId() + "");
              followupListT.setFollowupType(StatusCodes.ALERT_DIRECT_DIAL + "");

              followupListT.setMDate(
                  DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
              // Written already completed ("1") with the current date and time, then opened in the
              // dialog for editing.
              followupListT.setIsComp("1");
              followupListT.setAppType(StatusCodes.FOLLOWUP_APPTYPE);
              followupListT.setStageId(lead.getLeadStageId());
              followupListT.setUserId(userSession.getUserId());
              followupListT.setOwnerId(userSession.getOwnerId());
              followupListT.setModifiedBy(userSession.getUserId());
              followupListT.setModifiedName(userSession.getDisplayName());
              followupListT.setStartDate(System.currentTimeMillis());
              followupListT.setLastUpdateTime(System.currentTimeMillis());
              followupListT.setFbFollowUpRefId(followupRepository.getId());
              followupListT.setFollowupId(followupRepository.getId());
              followupRepository.set(followupListT);

              FollowupDialogFragment2 dialog = new FollowupDialogFragment2();
              dialog.setLeadData(getContext(), followupListT, lead, null);
              // Shown through the activity's fragment manager, unlike the pending call dialog,
              // which uses the child fragment manager.
              dialog.show(getActivity().getSupportFragmentManager(), "dialog");
            } catch (Exception ex) {
            }
          }
        });
    endButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
              FollowupDialogFragment2 dialog = new FollowupDialogFragment2();
              // followup can still be null if the first observer in loadFollowups has not
              // delivered yet.
              dialog.setLeadData(getContext(), followup, lead, null);
              dialog.show(getActivity().getSupportFragmentManager(), "dialog");
            } catch (Exception ex) {
            }
          }
        });
    callButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
              // Builds an unsaved followup of type "1" with only a stage id; nothing is written to
              // Firestore here, and "111" is handed to the dialog as its fourth argument.
              FollowupListT callFollowup = new FollowupListT();
              callFollowup.setFollowupType("1");
              callFollowup.setStageId(lead.getLeadStageId() + "");
              FollowupDialogFragment2 dialog = new FollowupDialogFragment2();
              dialog.setLeadData(getContext(), callFollowup, lead, "111");
              dialog.show(getActivity().getSupportFragmentManager(), "dialog");
            } catch (Exception ex) {
            }
          }
        });
  }

  /**
   * Opens a non-cancelable followup dialog in the child fragment manager, but only when
   * callPending has been set by loadPendingFollowup.
   */
  private void showCallDialog(FollowupListT tmp) {
    try {
      if (callPending) {
        FollowupDialogFragment2 dialog = new FollowupDialogFragment2();
        dialog.setLeadData(getContext(), tmp, lead, "111");
        dialog.setCancelable(false);
        dialog.show(getChildFragmentManager(), "dialog");
      }
    } catch (Exception ex) {
    }
  }

  /**
   * Resolves call data passed through initWithCallData: a lead id without a call key loads the
   * latest followup, while no lead id and no call key with a followup type create a new followup.
   * Any other combination, such as a non-empty call key, does nothing.
   */
  private void loadPendingFollowup() {
    try {
      // A lead id with no call key means an existing followup should be completed. The observer
      // is removed once the first non-null latest followup opens the non-cancelable dialog.
      if (AppUtils.isValidString(pendingLeadId) && !AppUtils.isValidString(pendingCallKey)) {

        final LiveData<FollowupListT> latestFollowup =
            followupViewModel.observeFollowupLatest(pendingLeadId);
        latestFollowup
            .observe(
                this,
                new Observer<FollowupListT>() {
                  @Override
                  public void onChanged(FollowupListT algorithmT) {
                    if (algorithmT != null) {
                      latestFollowup.removeObserver(this);
                      // Overrides the stored type and call times with the values given to
                      // initWithCallData, so the dialog shows the call just made.
                      algorithmT.setFollowupType(followupType);
                      algorithmT.setCallStartDate(callStartDate);
                      algorithmT.setCallEndDate(callEndDate);
                      // Only the two alert codes set a remark; any other followup type keeps the
                      // remarks already stored.
                      if (AppUtils.isValidString(followupType)
                          && followupType.equals("" + StatusCodes.ALERT_DDENQ)) {
                        algorithmT.setRemarks("Inbound Call");
                      } else if (AppUtils.isValidString(followupType)
                          && followupType.equals("" + StatusCodes.ALERT_DDOTBD)) {
                        algorithmT.setRemarks("Outbound Call");
                      }
                      FollowupDialogFragment2 dialog = new FollowupDialogFragment2();
                      dialog.setLeadData(getContext(), algorithmT, lead, "111");
                      dialog.setCancelable(false);
                      dialog.show(getChildFragmentManager(), "dialog");
                    }
                  }
                });
      } else if (!AppUtils.isValidString(pendingLeadId)
          && !AppUtils.isValidString(pendingCallKey)
          && AppUtils.isValidString(followupType)) {
        // Creates a new followup document for this call, stored as not completed ("0") so the
        // dialog can finish it.
        DocumentReference followupRepository =
            FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);

        // Create Followup and Show Popup
        FollowupListT followupListT = new FollowupListT();
        followupListT.setRefId(refId);

        followupListT.setFollowupType(followupType);
        followupListT.setCallStartDate(callStartDate);
        followupListT.setCallEndDate(callEndDate);
        if (AppUtils.isValidString(followupType)
            && followupType.equals("" + StatusCodes.ALERT_DDENQ)) {
          followupListT.setRemarks("Inbound Call");
        } else if (AppUtils.isValidString(followupType)
            && followupType.equals("" + StatusCodes.ALERT_DDOTBD)) {
          followupListT.setRemarks("Outbound Call");
        }
        followupListT.setAppType(StatusCodes.FOLLOWUP_APPTYPE);
            followupListT.setStageId(lead.getLeadStageId());
        followupListT.setIsComp("0");
        followupListT.setUserId(userSession.getUserId());
        followupListT.setOwnerId(userSession.getOwnerId());
        followupListT.setModifiedBy(userSession.getUserId());
        followupListT.setModifiedName(userSession.getDisplayName());
        followupListT.setStartDate(System.currentTimeMillis());
        followupListT.setLastUpdateTime(System.currentTimeMillis());
        followupListT.setFollowupId(followupRepository.getId());
        followupListT.setFbFollowUpRefId(followupRepository.getId());
        followupRepository.set(followupListT);

        // callPending has to be true before showCallDialog runs, otherwise no dialog appears.
        callPending = true;
        pendingLeadId=null;
        pendingCallKey=null;
        showCallDialog(followupListT);

      }
    } catch (Exception ex) {
    }
  }

  /**
   * Geocodes the coordinates on a new thread and reports back through the handler, so the main
   * thread is not blocked. The handler always receives a message with what = 1 and an "address"
   * string: either the resolved address or a fixed failure text.
   */
  private static void resolveAddress(
      final double latitude,
      final double longitude,
      final Context context,
      final Handler handler) {
    Thread t =
        new Thread() {
          @Override
          public void run() {
            String result = null;
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            try {
              // Asks for at most one match; an empty or null list leaves result null.
              List<Address> list = geocoder.getFromLocation(latitude, longitude, 1);
              if (list != null && list.size() > 0) {
                Address address = list.get(0);
                StringBuilder sb = new StringBuilder();
                // getMaxAddressLineIndex is the last valid index, hence the inclusive bound; it is
                // -1 when there are no lines, and the loop is then skipped.
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                  sb.append(address.getAddressLine(i));
                }
                // Lines are joined with no separator, and locality, postal code and country follow
                // on new lines; for lines A and B, locality L, postcode P and country C, the
                // result is "ABL\nP\nC". A null part is appended as the text "null".
                sb.append(address.getLocality());
                sb.append("\n");
                sb.append(address.getPostalCode());
                sb.append("\n");
                sb.append(address.getCountryName());
                result = sb.toString();
              }
            } catch (IOException e) {
              // result stays null, so the failure text is sent below
            } finally {
              // Sending from finally ensures the handler is told of the outcome even when
              // geocoding throws.
              Message msg = Message.obtain();
              msg.setTarget(handler);
              msg.what = 1;

              if (result != null) {
                Bundle bundle = new Bundle();
                bundle.putString("address", result);
                msg.setData(bundle);
              } else {
                Bundle bundle = new Bundle();
                bundle.putString("address", " Unable to get address for this location.");
                msg.setData(bundle);
              }
              msg.sendToTarget();
            }
          }
        };
    t.start();
  }

  /**
   * Asks Dexter for audio, camera and Bluetooth permissions, and opens the video conference screen
   * with the campaign id as "mid" only when all four are granted.
   */
  private  void startVideoCall(final String mId){
    Dexter.withActivity(getActivity())
        .withPermissions(
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.BLUETOOTH)
        .withListener(
            new MultiplePermissionsListener() {
              @Override
              public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                  Intent intent;
                  if (android.os.Build.VERSION.SDK_INT>=26)
                    intent=new Intent(getContext(), VCWebViewNewActivity.class);
                  else
                    intent=new Intent(getContext(), VCWebViewNewActivity.class);
                  intent.putExtra("mid", mId + "");
                  getActivity().startActivity(intent);

                } else {
                  AppUtils.showCenterToast(getContext(), "Permissions are not granted");
                }
              }

              @Override
              public void onPermissionRationaleShouldBeShown(
                  List<PermissionRequest> permissions, PermissionToken token) {
                // Continues straight to the system request without showing a rationale.
                token.continuePermissionRequest();
              }
            })
        .check();
  }

  /**
   * Starts two observers tied to this fragment's lifecycle: one keeps the latest type "11"
   * followup for the current user, the other feeds the paged list of all followups for refId.
   */
  private void loadFollowups() {
    try {

      followupViewModel
          .observeFollowup(
              refId,
              StatusCodes.FOLLOWUP_APPTYPE,
              "11",
              UserSession.getInstance(getContext()).getUserId())
          .observe(
              this,
              new Observer<FollowupListT>() {
                @Override
                public void onChanged(@Nullable FollowupListT followupListT) {
                  followup = followupListT;
                }
              });

      followupViewModel
          .loadFollowupPageRange(
              refId,
              StatusCodes.FOLLOWUP_APPTYPE,
              StatusCodes.API_PAGE_SIZE)
          .observe(
              this,
              new Observer<PagedList<FollowupListT>>() {
                @Override
                public void onChanged(@Nullable PagedList<FollowupListT> followupListTS) {
                  // The first emission replaces the loading state set in onViewCreated with either
                  // the empty view or the list.
                  if (followupListTS.size() <= 0) {
                    loadFrameLayout.showEmpty();
                  } else {
                    loadFrameLayout.showContent();
                  }

                  followupAdapter.submitList(followupListTS);
                }
              });

    } catch (Exception ex) {
    }
  }

  /**
   * Non-static so it can write the fragment's address field. It is created in onActivityResult on
   * the main thread, so handleMessage runs there and can touch views in saveGeoTag.
   */
  class AddressHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
      String resultAddress = null;
      switch (msg.what) {
        case 1:
          {
            Bundle bundle = msg.getData();
            resultAddress = bundle.getString("address");
            break;
          }
        default:
          // Any what other than 1 leaves the address null, and saveGeoTag still runs.
          resultAddress = null;
      }
      final String addressLog = "location Address= " + resultAddress;
      address = resultAddress;
      saveGeoTag();
    }
  }
  /**
   * Saves the picked location. When both coordinates are valid, it updates the lead and hides the
   * map icon; it then always writes a completed geo-tag followup, shows a toast and finishes the
   * host activity.
   */
  private void saveGeoTag() {
    try {
      DocumentReference followupRepository =
          FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
      // To update latest lead LAT/LON
      if (AppUtils.isValidString(latitude) && AppUtils.isValidString(longitude)) {
        lead.setIsGeoTag(1);
        lead.setLon(longitude);
        lead.setLat(latitude);
        lead.setAddress(address);
        // Clears the server time and sets a new local update time before the view model calls
        // persist the lead.
        lead.setServerLatestTime(null);
        lead.setLastUpdateTime(System.currentTimeMillis());
        leadRepository.markLeadSynced(lead);
        leadRepository.updateLeadStatus(lead);
        mapImage.setVisibility(View.GONE);
      }

      // Record the geo tagging as a completed followup
      FollowupListT followupListT = new FollowupListT();
      followupListT.setRefId(lead.getLeadId() + "");

      // Coordinates are copied only when latitude converts to a valid string; otherwise the
      // followup is written without a location.
      if (AppUtils.isValidString(latitude + "")) {
        followupListT.setLat(latitude + "");
        followupListT.setLang(longitude + "");
      }
      followupListT.setMDate(
          DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
      followupListT.setFollowupType(StatusCodes.ALERT_DDGTAGP + "");
      followupListT.setStageId(lead.getLeadStageId() + "");

      followupListT.setIsComp("1");
      followupListT.setAppType(StatusCodes.FOLLOWUP_APPTYPE);
      followupListT.setUserId(userSession.getUserId());
      followupListT.setOwnerId(userSession.getOwnerId());
      followupListT.setModifiedBy(userSession.getUserId());
      followupListT.setModifiedName(userSession.getDisplayName());
      followupListT.setStartDate(System.currentTimeMillis());
      followupListT.setLastUpdateTime(System.currentTimeMillis());
      followupListT.setFbFollowUpRefId(followupRepository.getId());
      followupListT.setFollowupId(followupRepository.getId());
      followupRepository.set(followupListT);
      AppUtils.showCenterToast(getContext(), "Geo Tagging updated successfully");
      // Finishing the host activity also tears down this fragment, so nothing may run after this
      // line.
      getActivity().finish();
    } catch (Exception ex) {
    }
  }
  /**
   * Launches the Play services place picker; the chosen place comes back through onActivityResult.
   */
  private void startLocationSettingsResolution() {
    PlacePicker.IntentBuilder locationPickerBuilder =
        new PlacePicker.IntentBuilder();

    try {
      // Request code 21 must match the check in onActivityResult. If the picker cannot be built,
      // the user is told that Play services is not available.
      startActivityForResult(locationPickerBuilder.build(getActivity()), 21);
    } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
      AppUtils.showCenterToast(getActivity(), "Google Play services is not available");
    }
  }

  /**
   * Runs after onViewCreated, so views and adapter exist here. followupViewModel must be assigned
   * before loadFollowups and loadPendingFollowup use it, and leadRepository before saveGeoTag
   * does; the other view models are only fetched into locals.
   */
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    MemberViewModel memberViewModel =
        ViewModelProviders.of(this).get(MemberViewModel.class);
    app.lead.viewmodel.LeadViewModel leadViewModel =
        ViewModelProviders.of(this).get(app.lead.viewmodel.LeadViewModel.class);
    followupViewModel =
        ViewModelProviders.of(this).get(FollowupViewModel.class);
    TaskViewModel taskViewModel =
        ViewModelProviders.of(this).get(TaskViewModel.class);
    leadRepository =
        ViewModelProviders.of(this).get(LeadViewModel.class);
    TicketViewModel ticketViewModel =
        ViewModelProviders.of(this).get(TicketViewModel.class);
    loadFollowups();

    updateGeoTagVisibility();
    loadPendingFollowup();
  }
  /**
   * Always forwards the update to LocationFragment first, then reads the "gps_tracking" preference
   * again on each update.
   */
  @Override
  public void onLocationUpdated(Location location) {
    super.onLocationUpdated(location);

    try {
      gpsMode = Preferences.getInstance(customerActivity)
          .getOptionalString(
              "gps_tracking");
      if (AppUtils.isValidString(gpsMode)
          && gpsMode.equalsIgnoreCase("1")
          || gpsMode.equalsIgnoreCase("2")) {
        double lat = location.getLatitude();
        double lang = location.getLongitude();
        String locationProvide = location.getProvider();
        float locAccuacy=location.getAccuracy();
      }

    } catch (Exception ex) {

    }
  }
  /**
   * Reacts only to the place picker's request code with RESULT_OK; cancelling leaves everything
   * unchanged.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 21) {
      if (resultCode == Activity.RESULT_OK) {
        try {
          loadFrameLayout.showContent();

          final Place result = PlacePicker.getPlace(data, getActivity());
          // Stored as strings, for example 12.5 becomes "12.5", because saveGeoTag reads these
          // fields later from the handler.
          latitude = result.getLatLng().latitude + "";
          longitude = result.getLatLng().longitude + "";
          // resolveAddress only starts a background thread, so saveGeoTag runs from
          // AddressHandler once the new address has been stored.
          resolveAddress(
              result.getLatLng().latitude, result.getLatLng().longitude, customerActivity, new AddressHandler());

        } catch (Exception e) {
        }
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The fragment must be hosted by CustomerDetailsActivity, otherwise this cast throws.
    customerActivity = (CustomerDetailsActivity) getActivity();

    userSession = UserSession.getInstance(customerActivity);
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflated without attaching, because the framework adds the returned view to the container.
    View rootView = inflater.inflate(R.layout.fragment_lead_log, container, false);

    return rootView;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    try {
      loadFrameLayout = view.findViewById(R.id.loadFrameLayout);
      recyclerView = view.findViewById(R.id.recyclerViewLead);
      startButton = view.findViewById(R.id.lead_start);
      // Only the start button and the next-actions link are shown; the end and call buttons are
      // hidden, although their listeners are still set.
      startButton.setText(" Activity Update ");
      startButton.setVisibility(View.VISIBLE);
      endButton = view.findViewById(R.id.lead_end);
      endButton.setVisibility(View.GONE);
      callButton = view.findViewById(R.id.lead_Call);

      callButton.setVisibility(View.GONE);
      nextActionsView = view.findViewById(R.id.lead_next_actions);
      nextActionsView.setVisibility(View.VISIBLE);

      mapImage = view.findViewById(R.id.img_map);

      layoutManager = new LinearLayoutManager(getActivity());
      // Shows the loading state until the paged-list observer reports content or empty.
      loadFrameLayout.showLoading();
      recyclerView.setLayoutManager(layoutManager);

      followupAdapter = new FollowupAdapter(getActivity(), "", 0);
      recyclerView.setAdapter(followupAdapter);

      setupListeners();
    } catch (Exception ex) {
    }
  }
}
