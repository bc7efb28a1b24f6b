/*
 * Lists follow-up report rows for one user in a paged RecyclerView and lets the user open a video
 * dialog or play an audio file from a row. The caller sets userId and appType with setUserAndType;
 * onSaveInstanceState stores them and onCreate restores them after recreation. onViewCreated
 * builds the views and the adapter and wires row clicks, and onActivityCreated gets a
 * fragment-scoped LeadViewModel and subscribes to one of three report queries chosen by appType
 * and a stored preference. Each emitted list toggles the loading frame between content and empty
 * and is handed to the adapter.
 */
package app.syvanor.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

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

import app.util.AppUtils;
import app.util.Preferences;
import app.util.StatusCodes;
import download.util.Logger;
import app.campaign2.VideoPlaybackDialog;
import app.lead.LeadViewModel;
import app.ui.adapters.AudioPreviewAdapter;
import app.timeline2.LorlaNoAdapter;

import syvanor.roomdb.tables.LorlaNoReportT;

import java.util.ArrayList;

public class TaskLogFragment extends Fragment {
    public LoadFrameLayout loadFrameLayout;
    public LeadViewModel viewModel;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public LorlaNoAdapter adapter;
    /**
     * Set by setUserAndType or restored in onCreate; without either, userId is null and appType is
     * 0, so observeReports takes the by-lead branch.
     */
    public String userId;
    public int appType;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task_log, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {
            // Exceptions here are swallowed, so a missing view id leaves adapter null and the
            // click listeners unset.
            loadFrameLayout = view.findViewById(R.id.loadFrameLayout);

            recyclerView = view.findViewById(R.id.recyclerView);
            layoutManager = new LinearLayoutManager(getActivity());

            // The loading state stays until observeReports delivers its first list.
            loadFrameLayout.showLoading();
            recyclerView.setLayoutManager(layoutManager);

            adapter = new LorlaNoAdapter(getActivity());
            recyclerView.setAdapter(adapter);
            // Must run after the adapter is created, because the listeners are set on it.
            setItemListeners();
        }catch (Exception e){}
    }

    public final void setItemListeners(){
        // A detail click opens VideoPlaybackDialog for the row's campaign id, using the fragment
        // manager; a failure is logged rather than thrown.
        adapter.setDetailClickListener(new LorlaNoAdapter.DetailClickListener() {
            @Override
            public void onDetailClick(View view, int position, LorlaNoReportT model) {

                try {
                    VideoPlaybackDialog videoPlaybackDialog = new VideoPlaybackDialog();
                    videoPlaybackDialog.setCampaignId(model.getCampaignId());
                    videoPlaybackDialog.show(getFragmentManager(), "dialog");
                }catch (Exception e){
                    Logger.logException(e);
                }


            }
        });
        adapter.setFileClickListener(new LorlaNoAdapter.FileClickListener() {
            @Override
            public void onFileClick(View view, int position, LorlaNoReportT model) {
                   try{
                       // The file URL is checked with isValidString before it is used; a row that
                       // fails the check only gets a toast.
                       if(AppUtils.isValidString(model.getRemoteFile())) {
                           String remoteFile = model.getRemoteFile();
                           // The preview adapter takes a list, so the single remote file is
                           // wrapped in a one-element list.
                           ArrayList<String> audioList= new ArrayList<>();
                           audioList.add(remoteFile);
                           showAudioDialog(getActivity(),audioList);

                       }else{
                           AppUtils.showCenterToast(getContext(),"File not exist.So Can't play.");
                       }
                   }catch (Exception e){

                   }
            }
        });
    }


    /**
     * Reuses a generic preview layout, hiding its title view and save button so only the audio
     * list and the dialog's own title and OK button remain. The builder uses getActivity() while
     * the layout is inflated from the activity argument.
     */
    public final void showAudioDialog(Activity activity, ArrayList<String> recordList){

        final AudioPreviewAdapter previewAdapter;
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        View dView = activity.getLayoutInflater().inflate(R.layout.fragment_dialog_preview, null);
        TextView tvTitle = dView.findViewById(R.id.title);
        tvTitle.setVisibility(View.GONE);

        RecyclerView preview = dView.findViewById(R.id.poll_template_list);
        preview.setLayoutManager(new LinearLayoutManager(activity));

        Button btnSave = dView.findViewById(R.id.btn_save);
        btnSave.setVisibility(View.GONE);

        // The second constructor argument is passed as true; the adapter is final so the dismiss
        // listener below can capture it.
        previewAdapter = new AudioPreviewAdapter(recordList, true);
        preview.setAdapter(previewAdapter);

        builder.setTitle("Audio File");
        // The listener is empty; pressing OK still closes the dialog, which fires the dismiss
        // listener.
        builder.setPositiveButton("OK", new  DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        android.app.AlertDialog alertDialog = builder.create();
        // The view is set on the created dialog rather than on the builder.
        alertDialog.setView(dView);

        // Stop playback when the dialog goes away
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (previewAdapter != null) {
                    previewAdapter.stop();
                }
            }
        });


        alertDialog.show();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only after recreation; on first creation the values set by setUserAndType are
        // kept.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getString("userId");
            appType = savedInstanceState.getInt("appType");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("userId", userId);
        outState.putInt("appType", appType);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, unlike a ViewModel fetched with the activity, so it is not
        // shared with sibling fragments.
        viewModel = ViewModelProviders.of(this).get(LeadViewModel.class);
        observeReports();
    }

    /**
     * For app type 5, the SHOW_COMMON_POOL preference decides between an agent query and a type
     * query; every other type queries by lead using userId alone. For example, if the preference
     * is stored as "y", equalsIgnoreCase matches and observeFollowupsByAgent is used, while a
     * blank or missing value fails isValidString and falls through to observeFollowupsByType. All
     * three observers behave the same. Any exception raised while subscribing is caught and
     * dropped.
     */
    public final void observeReports() {
        try {
            LiveData<PagedList<LorlaNoReportT>> observable;
            Observer<PagedList<LorlaNoReportT>> observer;

            if (appType == StatusCodes.CODE_5) {
                // The preference is read twice, first for the validity check and then for the
                // comparison.
                if(AppUtils.isValidString(Preferences.getInstance(getContext()).getOptionalString("SHOW_COMMON_POOL"))
                        && Preferences.getInstance(getContext()).getOptionalString("SHOW_COMMON_POOL").equalsIgnoreCase("Y")) {
                    observable = viewModel.observeFollowupsByAgent(userId, appType);
                    observer = new Observer<PagedList<LorlaNoReportT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LorlaNoReportT> lorlaNoReports) {
                            if (lorlaNoReports.size() > 0) {
                                loadFrameLayout.showContent();
                            } else {
                                loadFrameLayout.showEmpty();
                            }
                            adapter.submitList(lorlaNoReports);
                        }
                    };
                }else {
                    observable = viewModel.observeFollowupsByType(userId, appType);
                    observer = new Observer<PagedList<LorlaNoReportT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LorlaNoReportT> lorlaNoReports) {
                            if (lorlaNoReports.size() > 0) {
                                loadFrameLayout.showContent();
                            } else {
                                loadFrameLayout.showEmpty();
                            }
                            adapter.submitList(lorlaNoReports);
                        }
                    };
                }
            } else {
                // appType is not passed here, so the query depends only on userId.
                observable = viewModel.observeFollowupsByLead(userId);
                observer = new Observer<PagedList<LorlaNoReportT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<LorlaNoReportT> lorlaNoReports) {
                        // A size of zero shows the empty state, and the list is submitted either
                        // way so that old rows are cleared.
                        if (lorlaNoReports.size() > 0) {
                            loadFrameLayout.showContent();
                        } else {
                            loadFrameLayout.showEmpty();
                        }
                        adapter.submitList(lorlaNoReports);
                    }
                };
            }

            // Observing with the fragment's view as owner ties the subscription to the view
            // lifecycle, so updates stop when the view is destroyed.
            observable.observe(getViewLifecycleOwner(), observer);
        }catch (Exception e){}
    }

    /**
     * Must be called before the fragment reaches onActivityCreated, because observeReports reads
     * both values there to pick its query.
     */
    public void setUserAndType(String userId, int appType) {
        this.userId = userId;
        this.appType = appType;
    }
}
