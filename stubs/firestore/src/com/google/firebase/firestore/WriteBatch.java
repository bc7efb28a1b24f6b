/*
 * Stand-in for com.google.firebase.firestore.WriteBatch, because firebase-firestore is not served
 * here. Collects set() writes and applies them together on commit().
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WriteBatch {

    private final FirebaseFirestore firestore;
    private final List<FirebaseFirestore.Write> writes = new ArrayList<>();
    private boolean committed;

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    private WriteBatch add(DocumentReference doc, int kind, Map<String, Object> data) {
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
        writes.add(new FirebaseFirestore.Write(doc, kind, data));
        return this;
    }

    public WriteBatch set(DocumentReference doc, Object data) {
        return add(doc, FirebaseFirestore.Write.SET, PojoMapper.toMap(data));
    }

    public Task<Void> commit() {
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
        committed = true;
        try {
            firestore.commit(writes);
            return Tasks.forResult(null);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }
}
