/*
 * Exposes a single read path: observeByChatId returns the DAO's LiveData of delivery-status rows
 * for one chat id, with the DAO taken from the shared database manager. The class keeps no
 * executor field and offers no write methods.
 */
package app.jalvilia.store;

import android.content.Context;

import androidx.lifecycle.LiveData;

import jalvilia.roomdb.dao.ChatDeliveryStatusDao;

import jalvilia.roomdb.tables.ChatDeliveryStatusT;

import common.roomdb.CommonRoomDBManager;

import java.util.List;
import java.util.concurrent.Executors;

public class ChatDeliveryStatusRepository {
    public final ChatDeliveryStatusDao chatDeliveryStatusDao;

    public ChatDeliveryStatusRepository(Context context)  {
        chatDeliveryStatusDao = CommonRoomDBManager.getInstance(context).chatDeliveryStatusDao();
        Executors.newSingleThreadExecutor();
    }

    public LiveData<List<ChatDeliveryStatusT>> observeByChatId(String chatId) {
        return chatDeliveryStatusDao.observeStatusByChatId(chatId);
    }
}
