/*
 * Stand-in for com.google.firebase.firestore.FirebaseFirestore, because firebase-firestore is not
 * served here. One in-process store of collections and documents: writes apply at once, and every
 * snapshot listener is told on the main looper after each change. It starts with the documents the
 * app's server side writes: stubs/firestore/seed.json (or the file named by "firestore.seed"),
 * collection -> document id -> fields.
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
            instance.loadSeed();
        }
        return instance;
    }

    /** Stores the seed file's documents; numbers become Long or Double, arrays lists, objects maps. */
    @SuppressWarnings("unchecked")
    private void loadSeed() {
        java.io.File file = seedFile();
        if (file == null) return;
        try (java.io.Reader in = new java.io.FileReader(file)) {
            com.google.gson.JsonObject root = new com.google.gson.JsonParser().parse(in).getAsJsonObject();
            for (Map.Entry<String, com.google.gson.JsonElement> c : root.entrySet()) {
                Map<String, Map<String, Object>> docs = new LinkedHashMap<>();
                for (Map.Entry<String, com.google.gson.JsonElement> d : c.getValue().getAsJsonObject().entrySet()) {
                    docs.put(d.getKey(), (Map<String, Object>) value(d.getValue()));
                }
                collections.put(c.getKey(), docs);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    private static java.io.File seedFile() {
        String named = System.getProperty("firestore.seed");
        if (named != null) return new java.io.File(named);
        for (java.io.File dir = new java.io.File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            java.io.File f = new java.io.File(dir, "stubs/firestore/seed.json");
            if (f.isFile()) return f;
        }
        return null;
    }

    private static Object value(com.google.gson.JsonElement e) {
        if (e.isJsonObject()) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, com.google.gson.JsonElement> f : e.getAsJsonObject().entrySet()) out.put(f.getKey(), value(f.getValue()));
            return out;
        }
        if (e.isJsonArray()) {
            List<Object> out = new java.util.ArrayList<>();
            for (com.google.gson.JsonElement f : e.getAsJsonArray()) out.add(value(f));
            return out;
        }
        if (e.isJsonNull()) return null;
        com.google.gson.JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) return p.getAsString().matches("-?\\d+") ? (Object) p.getAsLong() : (Object) p.getAsDouble();
        return p.getAsString();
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
