/*
 * Room DAO interface for notifications, declaring no methods.
 */
package taskmanager.roomdb.dao;

import androidx.room.Dao;

@Dao
public interface NotificationDao {

}
