/*
 * Bottom sheet that lists a campaign's recorded files and opens the chosen one in a web player
 * screen. The caller sets campaignId before showing it. onViewCreated builds the list and then
 * calls loadRecordedFiles, which posts the campaign JSON to the recorded-files URL with this
 * dialog as the listener. onStatusChanged fills recordedFiles from the reply and switches the load
 * frame between content and empty. Dismissal is forwarded to an optional DismissListener.
 */
package app.campaign2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.product.views.LoadFrameLayout;

import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.request.RequestJsonBuilder;
import app.util.AppUtils;
import app.network.ApiResponse;
import download.util.Logger;
import app.conference.list2.RecordedFileAdapter;

import common.ui.WebProgressActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import videoconference.roomdb.tables.VideoRecordedFile;

public class VideoPlaybackDialog extends BottomSheetDialogFragment implements StatusListener {

    public RecyclerView recyclerView;
    public LoadFrameLayout loadFrame;
    /**
     * Optional; onDismiss notifies it only when it is not null.
     */
    public DismissListener dashboard;
    /**
     * Created in onViewCreated and passed to the adapter. onStatusChanged clears and refills this
     * list rather than replacing it.
     */
    public List<VideoRecordedFile> recordedFiles;
    public RecordedFileAdapter adapter;
    public String campaignId;

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void loadRecordedFiles() {
        RequestJsonBuilder builder = new RequestJsonBuilder(getContext());
        // campaignId is read here, so setCampaignId has to be called before the dialog's view is
        // created.
        String json = builder.buildCampaignJson(campaignId);
        // The reply is delivered to onStatusChanged, because this dialog is passed as the
        // listener.
        ServerRequestTask.newInstance().executeWithDialog(getActivity(), AppConfig.getInstance().recordedFilesUrl,
                json, false, this, null, 4);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_play_back_dialog, container, false);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if(dashboard != null)
            dashboard.onDismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recyclerView);
        loadFrame = view.findViewById(R.id.loadFrameLayout);
        loadFrame.showLoading();
        recordedFiles = new ArrayList<>();
        adapter = new RecordedFileAdapter(getContext(), recordedFiles);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setListener(new RecordedFileAdapter.RecordedFileClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // The clicked row's tag holds the recording location as text.
                    String url = (String) view.getTag().toString();
                    if (!AppUtils.isNetworkConnected(getContext())) {
                        AppUtils.showCenterToast(getContext(), "No internet Connection");
                        return;
                    } else {
                        // Presentation playback URLs are opened as they are. Any other value is
                        // treated as a file name, encoded and appended to the fixed player URL.
                        if(url.contains("/playback/presentation/")) {
                            Intent intent = new Intent(getContext(), WebProgressActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("url", url);
                            intent.putExtra("title", "Video Player");
                            getContext().startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), WebProgressActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // For example, a tag of clip 1.mp4 becomes clip%201.mp4 through
                            // Uri.encode before it is appended as the f query parameter.
                            intent.putExtra("url", "https://media.example/video/index.php?f=" + Uri.encode(url));
                            intent.putExtra("title", "Video Player");
                            getContext().startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        });
        loadRecordedFiles();
    }

    @Override
    public void onStatusChanged(ApiResponse apiResponse, int what) {
        try {
            if(apiResponse.isSuccess()) {
                JSONArray jsonArray = new JSONArray(apiResponse.getData());
                Gson gson = new Gson();
                // The data is parsed with JSONArray first, so a response that is not an array
                // throws. The exception is logged, and the frame then shows the empty state.
                Type type = new TypeToken<List<VideoRecordedFile>>() {}.getType();
                List<VideoRecordedFile> files = gson.fromJson(jsonArray.toString(), type);
                // Clearing and refilling keeps the list object the adapter was built with, and
                // notifyDataSetChanged then redraws the rows.
                recordedFiles.clear();
                recordedFiles.addAll(files);
                adapter.notifyDataSetChanged();
                if(recordedFiles.size() <= 0)
                    loadFrame.showEmpty();
                else
                    loadFrame.showContent();
            } else {
                loadFrame.showEmpty();
                // Appending an empty string turns a null message into the text null.
                AppUtils.showCenterToast(getContext(), apiResponse.getMessage() + "");
            }
        } catch (Exception e) {
            Logger.logException(e);
            // The null check covers a reply that arrives before onViewCreated has set loadFrame.
            if (loadFrame != null)
                loadFrame.showEmpty();
        }
    }

    /**
     * Callback for being told the sheet was closed; it is assigned through the public dashboard
     * field.
     */
    public interface DismissListener {
        void onDismiss();
    }
}
