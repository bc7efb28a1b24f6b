/*
 * Stand-in for com.google.firebase.firestore.FirebaseFirestore, because firebase-firestore is not
 * served here. One in-process store of collections and documents: writes apply at once, and every
 * snapshot listener is told on the main looper after each change.
 */
package com.google.firebase.firestore;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    /** Collection path to its documents (id to fields). */
    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();
    final List<Query.Watch> watches = new CopyOnWriteArrayList<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    /** A copy of one document's fields, or null when it does not exist. */
    synchronized Map<String, Object> read(String collectionPath, String id) {
        Map<String, Map<String, Object>> docs = collections.get(collectionPath);
        Map<String, Object> data = docs == null ? null : docs.get(id);
        return data == null ? null : copy(data);
    }

    /** Copies of all documents of a collection, by id. */
    synchronized Map<String, Map<String, Object>> readAll(String collectionPath) {
        Map<String, Map<String, Object>> out = new LinkedHashMap<>();
        Map<String, Map<String, Object>> docs = collections.get(collectionPath);
        if (docs != null) {
            for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) {
                out.put(e.getKey(), copy(e.getValue()));
            }
        }
        return out;
    }

    /** One pending write of a set, merge, update or delete. */
    static final class Write {
        static final int SET = 0, MERGE = 1, UPDATE = 2, DELETE = 3;
        final DocumentReference doc;
        final int kind;
        final Map<String, Object> data;

        Write(DocumentReference doc, int kind, Map<String, Object> data) {
            this.doc = doc;
            this.kind = kind;
            this.data = data;
        }
    }

    /**
     * Applies the writes all together, or none when an update names a missing document, then
     * schedules every listener.
     */
    void commit(List<Write> writes) throws FirebaseFirestoreException {
        synchronized (this) {
            Map<String, Boolean> present = new HashMap<>();
            for (Write w : writes) {
                String path = w.doc.path();
                Boolean exists = present.get(path);
                if (exists == null) {
                    Map<String, Map<String, Object>> docs = collections.get(w.doc.collectionPath);
                    exists = docs != null && docs.containsKey(w.doc.getId());
                }
                if (w.kind == Write.UPDATE && !exists) {
                    throw new FirebaseFirestoreException("No document to update: " + path);
                }
                present.put(path, w.kind != Write.DELETE);
            }
            Date now = new Date();
            for (Write w : writes) {
                Map<String, Map<String, Object>> docs = collections.get(w.doc.collectionPath);
                if (docs == null) {
                    docs = new LinkedHashMap<>();
                    collections.put(w.doc.collectionPath, docs);
                }
                String id = w.doc.getId();
                if (w.kind == Write.DELETE) {
                    docs.remove(id);
                    continue;
                }
                Map<String, Object> data = w.kind == Write.SET || !docs.containsKey(id)
                        ? new LinkedHashMap<String, Object>() : copy(docs.get(id));
                for (Map.Entry<String, Object> e : w.data.entrySet()) {
                    Object value = PojoMapper.resolve(e.getValue(), now);
                    if (w.kind == Write.UPDATE) {
                        putPath(data, e.getKey(), value);
                    } else if (w.kind == Write.MERGE) {
                        merge(data, e.getKey(), value);
                    } else {
                        data.put(e.getKey(), value);
                    }
                }
                docs.put(id, data);
            }
        }
        for (Query.Watch watch : watches) {
            watch.schedule();
        }
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> into, String key, Object value) {
        Object old = into.get(key);
        if (old instanceof Map && value instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                merge((Map<String, Object>) old, e.getKey(), e.getValue());
            }
        } else {
            into.put(key, value);
        }
    }

    /** Sets a dotted field path, making the maps on the way. */
    @SuppressWarnings("unchecked")
    private static void putPath(Map<String, Object> into, String path, Object value) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            into.put(path, value);
            return;
        }
        Object inner = into.get(path.substring(0, dot));
        if (!(inner instanceof Map)) {
            inner = new LinkedHashMap<String, Object>();
            into.put(path.substring(0, dot), inner);
        }
        putPath((Map<String, Object>) inner, path.substring(dot + 1), value);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> copy(Map<String, Object> data) {
        return (Map<String, Object>) PojoMapper.resolve(data, new Date());
    }

}
