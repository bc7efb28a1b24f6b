package app.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.download.listener.CallbackRegistry;
import app.download.listener.ResultListener;
import app.download.manager.DispatcherApi;
import app.download.manager.DownloadDispatcher;
import app.log.HttpClientHolder;
import app.log.ServiceLocator;
import download.store.DownloadDbManager;

/**
 * Sets up the download pump when first touched (DownloadConfig.init inserts into its URI, see
 * StorageUtils): the HTTP client, the download database, and the dispatcher and listener registry
 * in ServiceLocator. It holds no rows.
 */
public class DownloadProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        Context context = getContext().getApplicationContext();
        HttpClientHolder.init(context);
        DownloadDbManager.init(context);
        DownloadDispatcher dispatcher = new DownloadDispatcher();
        dispatcher.init(context);
        ServiceLocator.register(DispatcherApi.class, dispatcher);
        CallbackRegistry registry = new CallbackRegistry();
        registry.initialize(context);
        ServiceLocator.register(ResultListener.class, registry);
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
