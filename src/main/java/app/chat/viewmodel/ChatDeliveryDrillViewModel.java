package app.chat.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.jalvilia.store.ChatDeliveryDrillReportRepository;

import jalvilia.roomdb.tables.ChatDeliveryDrillReportT;

import java.util.List;

/**
 * Chat delivery drill report rows as stored by ServerSyncHandler from the delivery report api.
 */
public class ChatDeliveryDrillViewModel extends AndroidViewModel {
    public ChatDeliveryDrillReportRepository repository;

    public ChatDeliveryDrillViewModel(@NonNull Application application) {
        super(application);
        repository = new ChatDeliveryDrillReportRepository(application);
    }

    public LiveData<List<ChatDeliveryDrillReportT>> getDrillReports() {
        return repository.observeAll();
    }

    /**
     * Clears the stored rows before a new report is requested; the server reply inserts only when
     * it is not empty, so rows of an earlier report would otherwise stay on screen.
     */
    public void sendDrillReports() {
        repository.clearAll();
    }
}
