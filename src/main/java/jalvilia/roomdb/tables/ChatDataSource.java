/*
 * Paging-library data source that serves ChatNT items in pages keyed by Integer. The library calls
 * loadInitial once, then loadBefore and loadAfter with the keys passed to the earlier callbacks.
 */
package jalvilia.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

public class ChatDataSource extends PageKeyedDataSource<Integer, ChatNT> {

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, ChatNT> callback) {

    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, ChatNT> callback) {

    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, ChatNT> callback) {

    }
}
