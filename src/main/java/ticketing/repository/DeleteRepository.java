/*
 * Records a deletion on the server: each deleteData call adds the given object as a new auto-id
 * document in the delete-data collection, even for duplicates, with nothing stored locally.
 */
package ticketing.repository;

import android.content.Context;

import java.util.concurrent.Executors;

import taskmanager.roomdb.converters.FirestoreConstants;

import ticketing.roomdb.tables.DeleteDataT;

public class DeleteRepository {

    public DeleteRepository(Context context) {
        // the executor is created but never kept
        Executors.newSingleThreadExecutor();
    }

    public void deleteData(DeleteDataT deleteDataT) {
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.deleteDataList).add(deleteDataT);
    }
}
