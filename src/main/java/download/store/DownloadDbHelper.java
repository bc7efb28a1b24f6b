/*
 * Creates and migrates the SQLite file download.db at schema version 3. It holds two tables:
 * download_info has one row per url and path pair with the file length, resume flag, creation time
 * and tag, and download_cache has one row per url with the eTag and Last_modified validators.
 */
package download.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DownloadDbHelper extends SQLiteOpenHelper {

    public DownloadDbHelper(Context context) {
        super(context, "download.db", null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "download_info" + " (" + "url" + " CHAR," + "path"
                + " CHAR," + "thread_num" + " INTEGER," + "file_length" + " INTEGER," + "finished" + " INTEGER,"
                + "create_time" + " INTEGER," + "tag" + " CHAR," + "primary key(" + "url" + "," + "path"
                + ")" + ");");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "download_cache" + " (" + "url" + " CHAR primary key," + "eTag" + " CHAR,"
                + "Last_modified" + " CHAR" + ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A 1-to-2 upgrade only reruns onCreate. Any other upgrade to version 3 adds the tag
        // column first, and an upgrade to any other version does nothing. Because onCreate uses IF
        // NOT EXISTS, rerunning it only creates tables that are missing.
        if (oldVersion != 1 || newVersion != 2) {
            if (newVersion != 3) {
                return;
            }
            db.execSQL("ALTER TABLE " + "download_info" + " ADD COLUMN " + "tag" + " CHAR default(" + "''" + ");");
        }
        onCreate(db);
    }

}
