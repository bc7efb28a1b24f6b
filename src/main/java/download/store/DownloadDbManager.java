/*
 * Stores download records and HTTP validators behind one process-wide manager, which init creates
 * and getInstance returns. Every data method is synchronized on the manager, so reads and writes
 * run one at a time. download_info rows are turned back into DownloadTask objects by column
 * position, so the column order in DownloadDbHelper.onCreate must be kept. download_cache rows
 * become StorageUtils.Storage values that ResponseChecker turns into conditional request headers,
 * and TaskFinisher writes them back once a download finishes.
 */
package download.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.log.DownloadTask;
import app.provider.StorageUtils;

import java.util.ArrayList;
import java.util.List;

public class DownloadDbManager {

    public final DownloadDbHelper helper;

    public DownloadDbManager(Context context) {
        helper = new DownloadDbHelper(context);
    }

    /**
     * Only init sets this, so getInstance returns null until init has run, and each later init
     * replaces the manager and its helper.
     */
    public static DownloadDbManager instance;

    public static DownloadDbManager getInstance() {
        return instance;
    }

    public static void init(Context context) {
        instance = new DownloadDbManager(context);
    }

    public synchronized void close() {
        helper.close();
    }

    //=================================================================================================
    // Download Info
    //=================================================================================================

    public synchronized void remove(String url, String path) {
        // Deletes the download_info row for this exact url and path, then the cached validators
        // for the url. Those are keyed by url alone, so they go even when another path still uses
        // the same url.
        SQLiteDatabase db = helper.getWritableDatabase();
        String whereClause = "url=? and path =?";
        db.delete("download_info", whereClause, new String[]{url, path});
        db.delete("download_cache", "url=?", new String[]{url});
    }

    public synchronized DownloadTask findInfo(String url) {
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query("download_info", null, "url=?", new String[]{url}, null, null, null, null);
        DownloadTask task = null;
        // Every row for the url is read and the last one the cursor returns wins. With no row the
        // method returns null.
        while (cursor.moveToNext()) {
            // Columns are read by position: 0 url, 1 path, 6 tag, 3 file_length, 4 finished, 5
            // create_time.
            task = new DownloadTask(cursor.getString(0), cursor.getString(1), cursor.getString(6));
            task.setTotalLength(cursor.getLong(3));
            task.setResumeState(cursor.getShort(4));
            task.lastUpdate = cursor.getLong(5);
            task.refreshState();
        }
        cursor.close();
        return task;
    }

    public synchronized List<DownloadTask> listAll() {
        return listByTag(null);
    }

    public synchronized List<DownloadTask> listByTag(String name) {
        List<DownloadTask> retList = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor;
        // A null tag lists every row. Either way, rows come back ordered by create_time with the
        // oldest first.
        if (name == null) {
            cursor = db.query("download_info", null, null, null, null, null, "create_time", null);
        } else {
            cursor = db.query("download_info", null, "tag = ?", new String[]{name}, null, null, "create_time", null);
        }
        while (cursor.moveToNext()) {
            DownloadTask task = new DownloadTask(cursor.getString(0), cursor.getString(1), cursor.getString(6));
            task.setTotalLength(cursor.getLong(3));
            task.setResumeState(cursor.getShort(4));
            task.lastUpdate = cursor.getLong(5);
            task.refreshState();
            retList.add(task);
        }
        cursor.close();
        return retList;
    }

    //=================================================================================================
    // Download Cache
    //=================================================================================================

    public synchronized StorageUtils.Storage findCache(String url) {
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + "download_cache" + " where url=?", new String[]{url});
        //判断是否有下一个
        if (cursor.moveToNext()) {
            // select * returns url, eTag, Last_modified in that order, so Last_modified is passed
            // before eTag, the same argument order ResponseChecker uses when it builds a Storage.
            StorageUtils.Storage cache = new StorageUtils.Storage(url, cursor.getString(2), cursor.getString(1));
            cursor.close();
            return cache;
        } else {
            cursor.close();
            return null;
        }
    }

    /**
     * Loads the stored file_length, resume state and create_time into the task, overwriting the
     * values it had, and returns that length. With no row the task is left untouched and 0 is
     * returned.
     */
    public synchronized long queryDownloaded(DownloadTask task) {
        long len = 0;
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + "download_info" + " where url=? and path =?", new String[]{task.getUrl(), task.getFilePath()});
        if (cursor.moveToNext()) {
            task.setTotalLength(cursor.getLong(3));
            task.setResumeState(cursor.getShort(4));
            task.lastUpdate = cursor.getLong(5);
            len = task.getTotalLength();
        }
        cursor.close();
        return len;
    }

    public synchronized void saveCache(StorageUtils.Storage storage) {
        // Nothing is stored when both validators are empty, because buildRequest adds no
        // conditional header for empty values.
        if (TextUtils.isEmpty(storage.first) && TextUtils.isEmpty(storage.second)) {
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("url", storage.third);
        cv.put("Last_modified", storage.first);
        cv.put("eTag", storage.second);
        // replace overwrites any existing row that has the same url, which is the primary key.
        db.replace("download_cache", null, cv);
    }

    public synchronized void saveInfo(DownloadTask task) {
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from " + "download_info" + " where url=? and path =?", new String[]{task.getUrl(), task.getFilePath()});
        //if exist
        if (cursor.getCount() == 1) {
            ContentValues cv = new ContentValues();
            cv.put("url", task.getUrl());
            cv.put("path", task.getFilePath());
            cv.put("thread_num", 0);
            cv.put("file_length", task.getTotalLength());
            cv.put("finished", task.getResumeState());
            cv.put("tag", task.getName());
            //set state of this task
            db.update("download_info", cv, "url=? and path=?",
                    new String[]{task.getUrl(), task.getFilePath()});
        } else {
            // A new row takes the task's lastUpdate as create_time, which listByTag sorts by.
            // thread_num is always stored as 0.
            db.execSQL("insert into " + "download_info" + "(" + "url"
                            + ", " + "path" + "," + "thread_num" + "," + "file_length" + "," + "finished" + "," + "create_time" + "," + "tag" + ")"
                            + " values(?,?,?,?,?,?,?)",
                    new Object[]{task.getUrl(), task.getFilePath(), 0, task.getTotalLength(), task.getResumeState(), task.lastUpdate, task.getName()});
        }

        cursor.close();
    }

}
