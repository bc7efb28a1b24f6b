/*
 * Lists the follow-ups of one campaign in a paged RecyclerView and opens video playback or a video
 * conference from an item. The caller sets campaignId. onViewCreated builds the adapter and hides
 * four labels, and onActivityCreated, which runs after it, creates the view model and starts
 * observing the paged source. Tapping an item of follow-up type 55 or 59 checks usage access, then
 * requests audio, camera and Bluetooth permissions through Dexter before starting the conference
 * screen with the campaign id as meeting id.
 */
package app.conference;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.campaign2.VideoPlaybackDialog;
import app.util.AppUtils;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;
import download.util.Logger;
import followup.ui.FollowupAdapter;

import com.norrorex.on.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.product.views.LoadFrameLayout;

import java.util.List;

import taskmanager.roomdb.tables.FollowupListT;

import videoconference.ui.VCWebViewNewActivity;

public class LeadLogFragment2 extends Fragment {

    public FollowupViewModel leadViewModel;
    public RecyclerView recyclerView;
    public TextView startText;
    public LoadFrameLayout loadFrame;
    /**
     * Must be set through setCampaignId before onActivityCreated, because loadLeads reads it once.
     */
    public String campaignId;
    public TextView endText;
    public TextView callText;
    public TextView nextActionsText;
    public LinearLayoutManager layoutManager;
    public FollowupAdapter leadAdapter;

    public LeadLogFragment2() {
    }

    public LoadFrameLayout getLoadFrame() {
        return loadFrame;
    }

    public FollowupAdapter getLeadAdapter() {
        return leadAdapter;
    }

    /**
     * Observes the view model's paged follow-ups for campaignId with StatusCodes.APP_TYPE and
     * passes each list to the adapter, showing the empty state when it has no items. The observer
     * is tied to the view lifecycle, so it stops when the view is destroyed, even if the fragment
     * remains.
     */
    public final void loadLeads() {
        try {
            leadViewModel.loadFollowupPage(campaignId, StatusCodes.APP_TYPE).observe(getViewLifecycleOwner(), new Observer<PagedList<FollowupListT>>() {
                @Override
                public void onChanged(@Nullable PagedList<FollowupListT> items) {
                    if (items.size() <= 0)
                        getLoadFrame().showEmpty();
                    else
                        getLoadFrame().showContent();
                    getLeadAdapter().submitList(items);
                }
            });
        } catch (Exception e) {
        }
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment. loadLeads runs here because the adapter and load frame from
        // onViewCreated already exist by this point.
        leadViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        loadLeads();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserSession session = UserSession.getInstance(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lead_log, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            loadFrame = view.findViewById(R.id.loadFrameLayout);
            recyclerView = view.findViewById(R.id.recyclerViewLead);
            startText = view.findViewById(R.id.lead_start);
            endText = view.findViewById(R.id.lead_end);
            callText = view.findViewById(R.id.lead_Call);
            nextActionsText = view.findViewById(R.id.lead_next_actions);
            // The start, end, call and next-action labels are all hidden on this screen.
            callText.setVisibility(View.GONE);
            nextActionsText.setVisibility(View.GONE);
            startText.setVisibility(View.GONE);
            endText.setVisibility(View.GONE);
            layoutManager = new LinearLayoutManager(getActivity());
            // Loading shows until the first emission observed in loadLeads.
            loadFrame.showLoading();
            recyclerView.setLayoutManager(layoutManager);
            leadAdapter = new FollowupAdapter(getActivity());
            recyclerView.setAdapter(leadAdapter);
            bindItemActions();
        } catch (Exception e) {
        }
    }

    public final void bindItemActions() {
        try {
            // The secondary action opens a VideoPlaybackDialog for the item's campaign in the
            // fragment manager that holds this fragment.
            leadAdapter.setSecondaryClickListener(new FollowupAdapter.OnSecondaryClickListener() {
                @Override
                public void onItemClick(View view, int position, FollowupListT item) {
                    try {
                        VideoPlaybackDialog videoPlaybackDialog = new VideoPlaybackDialog();
                        videoPlaybackDialog.setCampaignId(item.getCampaignId());
                        videoPlaybackDialog.show(getFragmentManager(), "dialog");
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                }
            });

            leadAdapter.setItemClickListener(new FollowupAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, FollowupListT item) {
                    // Only these two follow-up types react to a tap; any other type is ignored.
                    if (item.getFollowupType().equalsIgnoreCase("55") || item.getFollowupType().equalsIgnoreCase("59")) {
                        try {
                            AppOpsManager appOpsManager = ((AppOpsManager) getContext().getSystemService(Context.APP_OPS_SERVICE));
                            // Usage access is an app-op rather than a runtime permission, so it is
                            // checked through AppOpsManager. Any mode other than MODE_ALLOWED
                            // sends the user to the usage-access settings screen with a toast.
                            int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), getContext().getPackageName());
                            boolean granted = mode == AppOpsManager.MODE_ALLOWED;
                            if (granted) {
                                // The item's campaign id is used as the meeting id.
                                openVideoConference(item.getCampaignId());
                            } else {
                                startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                                AppUtils.showCenterToast(getContext(), getString(R.string.usage_stats_enable));
                            }
                        } catch (Exception e) {
                            try {
                                Logger.logException(e);
                            } catch (Exception ex) {
                                Logger.logException(ex);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    public final void openVideoConference(String meetingId) {
        // Dexter checks the four permissions and asks for any not yet granted. The conference
        // screen opens only when all of them are granted; otherwise a toast is shown.
        Dexter
                .withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                        Manifest.permission.BLUETOOTH)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                Intent in = new Intent(getContext(), VCWebViewNewActivity.class);
                                // The meeting id is passed as the mid extra; a null id becomes the
                                // text null.
                                in.putExtra("mid", meetingId + "");
                                startActivity(in);
                            } else {
                                Intent in = new Intent(getContext(), VCWebViewNewActivity.class);
                                in.putExtra("mid", meetingId + "");
                                startActivity(in);
                            }
                        } else {
                            AppUtils.showCenterToast(getContext(), "Permissions are not granted");
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Continues straight to the system permission prompt without showing an
                        // explanation first.
                        permissionToken.continuePermissionRequest();
                    }
                }).check();

    }
}
