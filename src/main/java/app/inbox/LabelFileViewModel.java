package app.inbox;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.google.firebase.firestore.SetOptions;

import common.roomdb.CommonRoomDBManager;

import privovio.roomdb.tables.LabelFileT;

import taskmanager.roomdb.converters.FirestoreConstants;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Labels and files shared with the user. Reads come from the local table; local writes run in
 * order on one background thread; an edited label goes to the remote store.
 */
public class LabelFileViewModel extends AndroidViewModel {
    public InboxDao inboxDao;
    public Executor executor;

    public LabelFileViewModel(@NonNull Application application) {
        super(application);
        inboxDao = CommonRoomDBManager.getInstance(application).inboxDao();
        executor = Executors.newSingleThreadExecutor();
    }

    public LiveData<LabelFileT> getLabelById(String labelId) {
        return inboxDao.getLabelById(labelId);
    }

    public LiveData<PagedList<LabelFileT>> getPagedLabelsByParent(String parentId) {
        return new LivePagedListBuilder<>(inboxDao.getLabelsByParent(parentId), 20).build();
    }

    public LiveData<PagedList<LabelFileT>> getPagedLabelsByType(int viewType) {
        return new LivePagedListBuilder<>(inboxDao.getLabelsByViewType(viewType), 20).build();
    }

    public LiveData<PagedList<LabelFileT>> searchLabelsInParent(String parentId, String query) {
        return new LivePagedListBuilder<>(inboxDao.searchLabelsInParent(parentId, query), 20).build();
    }

    public LiveData<PagedList<LabelFileT>> searchLabelsByType(int viewType, String query) {
        return new LivePagedListBuilder<>(inboxDao.searchLabelsByType(viewType, query), 20).build();
    }

    public void insertLabels(List<LabelFileT> labels) {
        executor.execute(() -> inboxDao.insertLabels(labels));
    }

    public void markLabelRead(String labelId) {
        executor.execute(() -> inboxDao.markLabelRead(labelId));
    }

    public void markAllLabelsRead() {
        executor.execute(() -> inboxDao.markAllLabelsRead());
    }

    /** Merges the edited label into its remote document. */
    public void updateLabel(LabelFileT label) {
        FirestoreConstants.getInstance()
                .getDocument(FirestoreConstants.LABEL_FILES)
                .document(label.getLabelFileId())
                .set(label, SetOptions.merge());
    }
}
