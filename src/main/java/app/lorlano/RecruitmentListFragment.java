/*
 * Hosts two tabs of recruitment lists and turns picked files into uploads. createFragments orders
 * a Persons tab and a Today Actions tab from a stored preference. The plain FAB opens the
 * new-recruitment screen and the bulk FAB opens the media picker. Picked files arrive as a single
 * path through onMessage or as a list through onFilesChosen. Each must pass the 20,000,000-byte check in
 * isFileSizeAllowed, then goes to uploadFile, which starts a FileProcessTask whose outcome
 * uploadListener only logs. prefs and picker are created in onCreate and must exist before tabs
 * are built or the picker is used.
 */
package app.lorlano;

import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.callbacks.MessageListener;
import app.callbacks.StatusListener;
import download.FileProcessTask;
import app.picker.BaseTabFragment;
import app.util.AppUtils;
import app.util.PickerLauncher;
import app.util.PrefKeys;
import app.util.Preferences;
import download.util.Logger;
import app.network.ApiResponse;

import renbenia.ui.NewFLRecruitmentActivity;

public class RecruitmentListFragment extends BaseTabFragment implements FilePickerCallback, MessageListener {
    /**
     * Created in onCreate, and every activity result is forwarded to it before the superclass sees
     * it.
     */
    public PickerLauncher picker;
    public Preferences prefs;

    @Override
    public void onError(String filePath) {
        // Shows the given string as a long toast and starts no upload.
        Toast.makeText(getContext(),filePath,Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBulkFabClicked() {
        picker.openMediaPicker();
    }

    @Override
    public void onFabClicked() {
        startActivity(new Intent(getContext(), NewFLRecruitmentActivity.class));
    }

    @Override
    public ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> list = new ArrayList<>();

        //Today actions tab comes first only when enabled in prefs
        Fragment secondTab = null;
        // Today Actions comes first only when the stored value is "1", with case ignored. A
        // missing, empty or other value puts Persons first. Either way the list holds exactly two
        // fragments, and each gets its tab title through the "title" argument.
        if(AppUtils.isValidString(prefs.getOptionalString(PrefKeys.todayFlrecCountKey))
                && prefs.getOptionalString(PrefKeys.todayFlrecCountKey).equalsIgnoreCase("1")) {
            Fragment firstTab = new FollowupListFragment();
            Bundle firstArgs = new Bundle();
            firstArgs.putString("title", "Today Actions");
            firstTab.setArguments(firstArgs);
            list.add(firstTab);
            secondTab = new PartnerListFragment();
            Bundle secondArgs = new Bundle();
            secondArgs.putString("title", "Persons");
            secondTab.setArguments(secondArgs);
        } else {
            Fragment firstTab = new PartnerListFragment();
            Bundle firstArgs = new Bundle();
            firstArgs.putString("title", "Persons");
            firstTab.setArguments(firstArgs);
            list.add(firstTab);
            secondTab = new FollowupListFragment();
            Bundle secondArgs = new Bundle();
            secondArgs.putString("title", "Today Actions");
            secondTab.setArguments(secondArgs);
        }
        list.add(secondTab);

        return list;
    }

    /**
     * Only logs the result text. A response that cannot be read, such as a null one, is caught and
     * logged rather than escaping the callback.
     */
    public StatusListener uploadListener = new StatusListener() {
        @Override
        public void onStatusChanged(ApiResponse response, int statusCode) {
            try {
                Logger.logMessage("res == " + response.getData());
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    };

    public void uploadFile(String filePath) {
        // Any exception, such as a null context or activity, is swallowed, so a failed upload
        // never reaches the caller.
        try {
            //check if a file is selected or not
            if (!AppUtils.isValidString(filePath)) {
                return;
            }
            File fileSelcted = new File(filePath);
            Logger.logMessage("fileSelcted == " + fileSelcted.getAbsolutePath());
            //check if a file is selected and network is currently connected
            if (AppUtils.isValidString(filePath) && !AppUtils.isNetworkConnected(getContext())) {
                AppUtils.showCenterToast(getContext(), "No internet connection");
                //return, no processing required
            }
            //file can be uploaded, send request to upload
            else if (AppUtils.isValidString(filePath) && AppUtils.isNetworkConnected(getContext())) {
                // The task gets the hosting activity and reports back through uploadListener.
                new FileProcessTask(getActivity(), filePath, uploadListener).execute();
            }
        } catch (Exception e) {
        }
    }

    public final boolean isFileSizeAllowed(long lengthInBytes) {
        // The comparison is strict and in decimal bytes: 20,000,000 passes, while 20,000,001 is
        // rejected with a toast. Callers skip the upload when this returns false.
        if(lengthInBytes>20_000_000){
            AppUtils.showCenterToast(getContext(),"You can't send more than 20 MB file.");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try{
            // Failures inside the picker are ignored so that super still receives the result.
            picker.onActivityResult(requestCode,resultCode,data);
        } catch (Exception ignored){
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = Preferences.getInstance(getContext());
        picker = new PickerLauncher(this);
    }

    @Override
    public void onMessage(String path) {
        try{
            File file = new File(path);
            // File.length() returns 0 for a path that does not exist, so such a path passes the
            // size check and reaches uploadFile.
            if(!isFileSizeAllowed(file.length())){
                return;
            }
            uploadFile(path);
        } catch (Exception ignored){
        }
    }

    @Override
    public void onFilesChosen(List<ChosenFile> files) {
        // Each item is handled on its own. The value from getSize() is checked against the size
        // limit, and getOriginalPath() supplies the path given to uploadFile. An item that fails
        // only skips itself, and every other item still starts its own upload task.
        for(ChosenFile item : files){
            if(!isFileSizeAllowed(item.getSize())){
                continue;
            }
            uploadFile(item.getOriginalPath());
        }
    }
}
