/*
 * Exposes the app's SQLite database through the ContentProvider interface, with the URI path,
 * minus its leading slash, naming the table. onCreate must run first, since it fetches the shared
 * SpearOnDatabase whose database every other method uses. Each data method resolves the table
 * through getTableName and throws IllegalArgumentException when that yields null.
 */
package common.cdb;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.copy.SpearOnDatabase;
import app.util.AppUtils;

public class SpearProvider extends ContentProvider {

    public SpearOnDatabase dbHelper;

    //--------------------------------------------Sqlite methods------------------------------

    @Override
    public boolean onCreate() {
        dbHelper = SpearOnDatabase.getInstance(getContext());
        return dbHelper.database != null;
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        String tableName = getTableName(uri);

        if (tableName == null) {
            throw new IllegalArgumentException("query-Unknown URI");
        }
        // The first projection entry is used as the GROUP BY column
        String dcField = null;
        if (projection != null && projection.length > 0) {
            dcField = projection[0];
        }
        queryBuilder.setTables(tableName);

        // Columns are passed as null, so every column comes back whatever the projection holds;
        // dcField fills the groupBy slot, so a projection of {"name"} yields one row per distinct
        // name.
        return queryBuilder.query(dbHelper.database, null, selection, selectionArgs, dcField, null,
                sortOrder);
    }


    @Nullable
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String tableName = getTableName(uri);
        if (tableName == null) {
            throw new IllegalArgumentException("insert-Unknown URI");
        }

        long id = dbHelper.database.insert(tableName, "", values);
        // The result is a relative URI such as id/42 for row 42, and it is built before the row id
        // is checked.
        Uri result = Uri.parse("id/" + id);

        // SQLiteDatabase.insert returns -1 on failure; this check also treats 0 as failure and
        // raises SQLException instead of returning a URI.
        if (id <= 0) {
            throw new SQLException("Fail to add a new record into " + uri);
        }
        return result;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String tableName = getTableName(uri);
        if (tableName == null) {
            throw new IllegalArgumentException("update-Unknown URI");
        }
        return dbHelper.database.update(tableName, values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String tableName = getTableName(uri);
        if (tableName == null) {
            throw new IllegalArgumentException("delete-Unknown URI");
        }
        return dbHelper.database.delete(tableName, selection, selectionArgs);
    }

    public final String getTableName(Uri uri) {
        String path = uri.getPath();
        if (AppUtils.isValidString(path)) {
            return path.substring(1);
        } else
            return null;
    }

    @Override
    public int bulkInsert(@NonNull Uri uri, @NonNull ContentValues[] values) {
        String tableName = getTableName(uri);
        if (tableName == null) {
            throw new IllegalArgumentException("insert-Unknown URI");
        }

        int count = 0;
        dbHelper.database.beginTransaction();
        for (int i = 0; i < values.length; i++) {
            // A row whose insert returns -1 is skipped and not counted while the others still
            // commit, so the result can be below values.length.
            if (dbHelper.database.insert(tableName, "", values[i]) != -1) {
                count++;
            }
        }
        // Without this mark, endTransaction would roll back every insert of the batch.
        dbHelper.database.setTransactionSuccessful();
        dbHelper.database.endTransaction();

        return count;
    }
}
