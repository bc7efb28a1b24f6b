/*
 * Stand-in for com.google.firebase.firestore.DocumentReference, because firebase-firestore is not
 * served here. Names one document of the in-process store; writes apply at once and return a
 * completed Task.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    String path() {
        return collectionPath + "/" + id;
    }

    public Task<Void> set(Object data) {
        return write(FirebaseFirestore.Write.SET, PojoMapper.toMap(data));
    }

    public Task<Void> set(Object data, SetOptions options) {
        return write(FirebaseFirestore.Write.MERGE, PojoMapper.toMap(data));
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return write(FirebaseFirestore.Write.UPDATE, PojoMapper.toMap(data));
    }

    public Task<Void> delete() {
        return write(FirebaseFirestore.Write.DELETE, Collections.<String, Object>emptyMap());
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(this, firestore.read(collectionPath, id)));
    }

    private Task<Void> write(int kind, Map<String, Object> data) {
        try {
            firestore.commit(Collections.singletonList(new FirebaseFirestore.Write(this, kind, data)));
            return Tasks.forResult(null);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }
}
