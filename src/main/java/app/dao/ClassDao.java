package app.dao;

import androidx.room.Dao;

/**
 * DAO key under which LeadershipRoomDB reports its required type converters; it declares no
 * queries of its own.
 */
@Dao
public interface ClassDao {
}
