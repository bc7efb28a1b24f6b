/*
 * Declares the Room database holding the single leadership_board table, built from
 * LeadershipMemberT, with schema version 1 and three type converters registered for its columns.
 */
package lanvotra.roomdb;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import taskmanager.roomdb.converters.ChatMembersDialog;
import taskmanager.roomdb.converters.DeviceInfo;
import taskmanager.roomdb.converters.StringListConverter;

import lanvotra.roomdb.tables.LeadershipMemberT;

@Database(entities = {LeadershipMemberT.class}, version = 1, exportSchema = false)
@TypeConverters({DeviceInfo.class, ChatMembersDialog.class, StringListConverter.class})
public abstract class LeadershipRoomDB extends RoomDatabase {
}
