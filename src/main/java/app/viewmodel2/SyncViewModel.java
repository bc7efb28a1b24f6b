package app.viewmodel2;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.followup.repository.DaoHolder;

/**
 * Holds no fields or methods; its only effect is the DaoHolder construction in the constructor.
 */
public class SyncViewModel extends AndroidViewModel {

    public SyncViewModel(@NonNull Application application) {
        super(application);
        try {
            // The created DaoHolder is not kept, so only its constructor's side effects matter.
            // Exceptions are logged.
            new DaoHolder(application);
        } catch (Exception e) {
            Log.e("SyncViewModel", "DaoHolder creation failed", e);
        }
    }

}
