package app.install.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norrorex.on.R;

import app.download.listener.DownloadListener;
import app.log.DownloadConfig;
import app.log.DownloadRequest;
import app.log.Downloader;
import app.util.AppUtils;

import java.io.File;

public class InstallFragment extends Fragment {


    public ImageView logoView;
    public ImageButton addTaskButton;

    public String apkLink = "http://apk.sample.example/SampleApp.apk";
    public String appName = "SampleApp";

    public ProgressDialog progressDialog;

    public final void initProgressDialog() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("Downloading");
        progressDialog.setProgress(0);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    }

    public InstallFragment() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

             appName = ""+getArguments().getString("appName");
             apkLink = ""+getArguments().getString("appLink");
        } catch (Exception e) {

        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.install_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null)
            progressDialog.dismiss();
        Downloader.shutdown2();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        Downloader.cancel(apkLink);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            logoView = view.findViewById(R.id.app_logo);
            if (appName.equalsIgnoreCase("Tracker")) {
                logoView.setBackgroundResource(R.drawable.ic_tracker);


            } else if (appName.equalsIgnoreCase("BPO")) {
                logoView.setBackgroundResource(R.drawable.ic_bpo);

            } else if (appName.equalsIgnoreCase("Call Center")) {
                logoView.setBackgroundResource(R.drawable.ic_callcenter);


            } else {
                logoView.setBackgroundResource(R.drawable.ic_launcher);


            }
            addTaskButton = view.findViewById(R.id.add_task);
            initProgressDialog();
            DownloadConfig.Builder builder = DownloadConfig.init(getContext());
            builder.setThreadCount(3);
            builder.apply();
            addTaskButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    progressDialog.setProgress(0);
                    progressDialog.show();
                    File file = new File(getContext().getExternalCacheDir().getAbsolutePath(), appName + ".apk");

                    DownloadRequest.Builder builder = Downloader.newRequest(apkLink,
                            file.getAbsolutePath());
                    builder.listener(new DownloadListener(apkLink) {
                        @Override
                        public void onProgress(int progress) {

                            progressDialog.setProgress(progress);
                        }

                        @Override
                        public void onFailed() {
                            progressDialog.dismiss();
                            AppUtils.showCenterToast(getContext(), "Download failed");
                        }

                        @Override
                        public void onSuccess() {
                            progressDialog.dismiss();

                            String localPath = getTask().getFilePath();

                            ApkInstallLauncher.Builder installerBuilder = ApkInstallLauncher.newBuilder(getContext());
                            installerBuilder.setFilePath(localPath).install();

                            AppUtils.showCenterToast(getContext(), "Download Finished");
                        }
                    });
                    builder.resumable(true);
                    builder.threadCount(3);
                    builder.setLimits(3, 200);
                    builder.start();
                }
            });
        } catch (Exception e) {

        }

    }


}
