package jalvilia.roomdb.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import jalvilia.roomdb.tables.ChatDeliveryStatusT;

import java.util.List;

/**
 * Read-only access to per-chat delivery status rows.
 */
@Dao
public interface ChatDeliveryStatusDao {

    /**
     * Get the list of  {@link ChatDeliveryStatusT} from the database..
     *
     * @return A list of {@link ChatDeliveryStatusT} for the given chat. If none exists in the table, an empty list is returned.
     */
    @Query("SELECT * FROM chat_messages_delivery where chatId =:chatId")
    LiveData<List<ChatDeliveryStatusT>> observeStatusByChatId(String chatId);

}
