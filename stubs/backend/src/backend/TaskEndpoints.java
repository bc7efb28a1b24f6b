// Stand-in for the app's own server (not served here): its side of a task deleted from the app. The app
// only marks the task's Firestore document status "0"; the server then writes a deleteDataList record
// (app type task, the document id, its users), which each phone's live sync (DatabaseService.syncDeletions)
// applies to its own task table. The server shares the app's JVM, so it watches the same Firestore store.
package backend;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.HashMap;
import java.util.Map;

import app.util.StatusCodes;
import taskmanager.roomdb.converters.FirestoreConstants;

final class TaskEndpoints {

    private static FirebaseFirestore watched;
    private static ListenerRegistration watch;

    /** Watches the current Firestore store (a test starts a new one) for tasks set to status "0". */
    static synchronized void watchDeletedTasks() {
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        if (store == watched) return;
        if (watch != null) watch.remove();
        watched = store;
        watch = store.collection(FirestoreConstants.taskList).whereEqualTo("status", "0").addSnapshotListener((snapshot, error) -> {
            if (error != null) return;
            for (DocumentChange change : snapshot.getDocumentChanges()) {
                if (change.getType() != DocumentChange.Type.ADDED) continue;
                Map<String, Object> deletion = new HashMap<>();
                deletion.put("appType", StatusCodes.APP_TYPE_TASK);
                deletion.put("docId", change.getDocument().getId());
                deletion.put("ownerId", change.getDocument().getData().get("ownerId"));
                deletion.put("users", change.getDocument().getData().get("users"));
                deletion.put("serverLatestTime", FieldValue.serverTimestamp());
                store.collection(FirestoreConstants.deleteDataList).document().set(deletion);
            }
        });
    }
}
