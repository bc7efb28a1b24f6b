/*
 * Shows a paged list of LorlaNoReportT rows filtered by filterId and statusType, and switches
 * LoadFrameLayout between its loading, empty and content states. setFilter must be called before
 * onActivityCreated, which creates LeadViewModel and subscribes once. Tapping a row's file opens a
 * dialog that lists its remote URL in an AudioPreviewAdapter and calls stop on that adapter when
 * the dialog is dismissed.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import app.lead.LeadViewModel;
import app.timeline2.LorlaNoAdapter;
import app.ui.adapters.AudioPreviewAdapter;
import app.util.AppUtils;
import app.util.StatusCodes;

import syvanor.roomdb.tables.LorlaNoReportT;

import java.util.ArrayList;

public class TaskLogFragment2 extends Fragment {

    public LoadFrameLayout loadFrameLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public LeadViewModel viewModel;
    public LorlaNoAdapter adapter;
    /**
     * Set by setFilter and passed with statusType to the view model query.
     */
    public String filterId;
    public int statusType;

    public final void observeFollowups() {
        // The try guards only the subscription; exceptions thrown inside later onChanged calls are
        // not caught here.
        try {
            // Only the syvanor status type is observed; for any other statusType no observer is
            // attached and the layout stays on its loading state.
            if (statusType == StatusCodes.TYPE_SYVANOR) {
                // Bound to the view lifecycle owner, so the observer is dropped along with the
                // view.
                viewModel.observeFollowupsByStatus(filterId, statusType)
                        .observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<PagedList<LorlaNoReportT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LorlaNoReportT> entities) {
                                // An empty list switches to the empty state, but it is still
                                // submitted so that earlier rows are cleared.
                                if (entities.size() > 0) {
                                    loadFrameLayout.showContent();
                                } else {
                                    loadFrameLayout.showEmpty();
                                }
                                adapter.submitList(entities);
                            }
                        });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only stores the values. A call made after onActivityCreated does not change the existing
     * subscription.
     */
    public void setFilter(String filterId, int statusType) {
        this.filterId = filterId;
        this.statusType = statusType;
    }

    public final void setupFileClickListener() {
        // Only rows with a valid remote file open the dialog, with the URL wrapped as a one-item
        // list; other rows get a toast.
        adapter.setFileClickListener(new LorlaNoAdapter.FileClickListener() {
            @Override
            public void onFileClick(View itemView, int Position, LorlaNoReportT item) {
                try {
                    if (AppUtils.isValidString(item.getRemoteFile())) {
                        String url = item.getRemoteFile();

                        ArrayList<String> urlList = new ArrayList<>();
                        urlList.add(url);

                        showAudioDialog(getActivity(), urlList);

                    } else {
                        AppUtils.showCenterToast(getContext(), "File not exist.So Can't play.");
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the adapter and loadFrameLayout exist when the first
        // emission arrives.
        viewModel = ViewModelProviders.of(this).get(LeadViewModel.class);
        observeFollowups();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_log, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // If any lookup fails, the remaining setup is skipped silently and adapter can stay null.
        try {
            loadFrameLayout = view.findViewById(R.id.loadFrameLayout);
            recyclerView = view.findViewById(R.id.recyclerView);
            layoutManager = new LinearLayoutManager(getActivity());
            // Stays in the loading state until the first emission picks content or empty.
            loadFrameLayout.showLoading();
            recyclerView.setLayoutManager(layoutManager);
            adapter = new LorlaNoAdapter(getActivity());
            recyclerView.setAdapter(adapter);
            setupFileClickListener();
        } catch (Exception e) {
        }
    }

    public final void showAudioDialog(Activity activity, ArrayList<String> audioUrls) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = ((Activity) activity).getLayoutInflater();
        // Inflated with a null parent because setView attaches the view to the dialog afterwards.
        View dialogView = inflater.inflate(R.layout.fragment_dialog_preview, null);
        TextView txtTitle = dialogView.findViewById(R.id.title);
        // The layout's own title and save button are hidden; the dialog's "Audio File" title and
        // OK button are used instead.
        txtTitle.setVisibility(View.GONE);

        RecyclerView audioList = dialogView.findViewById(R.id.poll_template_list);
        audioList.setLayoutManager(new LinearLayoutManager(activity));

        Button btMessage = dialogView.findViewById(R.id.btn_save);
        btMessage.setVisibility(View.GONE);

        AudioPreviewAdapter audioAdapter = new AudioPreviewAdapter(audioUrls, true);
        audioList.setAdapter(audioAdapter);

        dialogBuilder.setTitle("Audio File");

        // The handler is empty, but AlertDialog still closes on click, which triggers the dismiss
        // listener that stops the audio.
        dialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setView(dialogView);
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (audioAdapter != null) {
                    audioAdapter.stop();
                }
            }
        });
        alertDialog.show();
    }

}
