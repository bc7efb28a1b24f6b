package app.chat.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.jalvilia.store.ChatDeliveryStatusRepository;

import jalvilia.roomdb.tables.ChatDeliveryStatusT;

import java.util.List;

/**
 * Delivery and read states of one message, per recipient.
 */
public class ChatDeliveryStatusViewModel extends AndroidViewModel {
    public ChatDeliveryStatusRepository repository;

    public ChatDeliveryStatusViewModel(@NonNull Application application) {
        super(application);
        repository = new ChatDeliveryStatusRepository(application);
    }

    public LiveData<List<ChatDeliveryStatusT>> getDeliveryStatuses(String chatId) {
        return repository.observeByChatId(chatId);
    }
}
