package taskmanager.roomdb.converters;

/**
 * Named in the @TypeConverters lists of CommonRoomDBManager and LeadershipRoomDB. No entity
 * column of those databases and no DAO uses a conversion of its own here (every converted
 * column goes through the other converters of this package), so it declares none.
 */
public class ChatMembersDialog {
}
