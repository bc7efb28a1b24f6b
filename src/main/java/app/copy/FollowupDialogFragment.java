package app.copy;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * SQLite helper base of the legacy store (SpearOnDatabase). The database is opened, and created
 * through onCreate when new, as soon as the helper is built; the open handle stays in database.
 */
public abstract class FollowupDialogFragment extends SQLiteOpenHelper {

    public SQLiteDatabase database;

    public FollowupDialogFragment(Context context, String name, int version) {
        super(context, name, null, version);
        database = getWritableDatabase();
    }

    /**
     * Creates every listed table that does not exist yet; a table listed twice is created once.
     * Each column entry is {name, SQL type}, as built by FollowupDialogFragment2.columnsOf.
     */
    public void createTables(SQLiteDatabase db, ArrayList<TableSpec> tables) {
        for (TableSpec spec : tables) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `")
                    .append(spec.getTableName()).append("` (");
            String[][] columns = spec.getColumns();
            for (int i = 0; i < columns.length; i++) {
                if (i > 0) {
                    sql.append(", ");
                }
                sql.append('`').append(columns[i][0]).append("` ").append(columns[i][1]);
            }
            db.execSQL(sql.append(')').toString());
        }
    }

    /**
     * Tables added in a newer version are created; existing tables and their rows are kept.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
