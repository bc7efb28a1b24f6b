package common.roomdb;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lanvotra.roomdb.LeadershipRoomDB;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RoomDatabasesTest {

    @After
    public void forgetSharedDatabase() {
        CommonRoomDBManager.instance = null;
    }

    /**
     * The first open creates the tables. Without Room's identity table the next open checks every
     * table against the generated schema, as for a file Room did not write, and fails on a mismatch.
     */
    @Test
    public void bothDatabasesOpenAndPassSchemaValidation() {
        Context context = RuntimeEnvironment.getApplication();
        CommonRoomDBManager.instance = null;
        dropIdentity(CommonRoomDBManager.getInstance(context));
        CommonRoomDBManager.instance = null;
        assertEquals(0, count(CommonRoomDBManager.getInstance(context), "user_apps"));

        dropIdentity(Room.databaseBuilder(context, LeadershipRoomDB.class, "leadership_db").build());
        assertEquals(0, count(Room.databaseBuilder(context, LeadershipRoomDB.class, "leadership_db").build(), "leadership_board"));
    }

    private static void dropIdentity(RoomDatabase db) {
        db.getOpenHelper().getWritableDatabase().execSQL("DROP TABLE room_master_table");
        db.close();
    }

    private static int count(RoomDatabase db, String table) {
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM " + table)) {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            db.close();
        }
    }
}
