/*
 * Stand-in for com.google.firebase.firestore.Query, because firebase-firestore is not served here.
 * Filters, orders and limits the documents of one collection of the in-process store. Each query
 * is immutable: every where/orderBy/limit returns a new one.
 */
package com.google.firebase.firestore;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    public enum Direction {
        ASCENDING, DESCENDING
    }

    private static final int EQUAL = 0, ARRAY_CONTAINS = 1, GREATER = 2, GREATER_OR_EQUAL = 3, LESS = 4;

    private static final class Filter {
        final String field;
        final int op;
        final Object value;

        Filter(String field, int op, Object value) {
            this.field = field;
            this.op = op;
            this.value = value;
        }
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Filter> filters;
    private final List<String> orderFields;
    private final List<Direction> orderDirections;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, new ArrayList<Filter>(), new ArrayList<String>(),
                new ArrayList<Direction>(), -1);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Filter> filters,
                  List<String> orderFields, List<Direction> orderDirections, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orderFields = orderFields;
        this.orderDirections = orderDirections;
        this.limit = limit;
    }

    private Query where(String field, int op, Object value) {
        List<Filter> f = new ArrayList<>(filters);
        f.add(new Filter(field, op, PojoMapper.toStored(value)));
        return new Query(firestore, collectionPath, f, orderFields, orderDirections, limit);
    }

    public Query whereEqualTo(String field, Object value) {
        return where(field, EQUAL, value);
    }

    public Query whereArrayContains(String field, Object value) {
        return where(field, ARRAY_CONTAINS, value);
    }

    public Query whereGreaterThan(String field, Object value) {
        return where(field, GREATER, value);
    }

    public Query whereGreaterThanOrEqualTo(String field, Object value) {
        return where(field, GREATER_OR_EQUAL, value);
    }

    public Query whereLessThan(String field, Object value) {
        return where(field, LESS, value);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<String> f = new ArrayList<>(orderFields);
        List<Direction> d = new ArrayList<>(orderDirections);
        f.add(field);
        d.add(direction);
        return new Query(firestore, collectionPath, filters, f, d, limit);
    }

    public Query limit(long limit) {
        return new Query(firestore, collectionPath, filters, orderFields, orderDirections, limit);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> docs = run();
        List<DocumentChange> changes = new ArrayList<>();
        for (QueryDocumentSnapshot d : docs) {
            changes.add(new DocumentChange(DocumentChange.Type.ADDED, d));
        }
        return Tasks.forResult(new QuerySnapshot(docs, changes));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        Watch watch = new Watch(listener);
        firestore.watches.add(watch);
        watch.schedule();
        return watch;
    }

    /** Like addSnapshotListener(listener), removed when the activity stops. */
    public ListenerRegistration addSnapshotListener(final Activity activity, EventListener<QuerySnapshot> listener) {
        final ListenerRegistration registration = addSnapshotListener(listener);
        final Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStopped(Activity stopped) {
                if (stopped == activity) {
                    registration.remove();
                    app.unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle b) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
            }
        });
        return registration;
    }

    /** The matching documents, ordered, at most limit of them. */
    List<QueryDocumentSnapshot> run() {
        List<QueryDocumentSnapshot> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : firestore.readAll(collectionPath).entrySet()) {
            QueryDocumentSnapshot doc = new QueryDocumentSnapshot(
                    new DocumentReference(firestore, collectionPath, e.getKey()), e.getValue());
            if (matches(doc)) {
                out.add(doc);
            }
        }
        Collections.sort(out, new Comparator<QueryDocumentSnapshot>() {
            @Override
            public int compare(QueryDocumentSnapshot a, QueryDocumentSnapshot b) {
                for (int i = 0; i < orderFields.size(); i++) {
                    int c = order(a.value(orderFields.get(i)), b.value(orderFields.get(i)));
                    if (c != 0) {
                        return orderDirections.get(i) == Direction.DESCENDING ? -c : c;
                    }
                }
                // Ties go by document id, in the direction of the last orderBy.
                int byId = a.getId().compareTo(b.getId());
                boolean descending = !orderDirections.isEmpty()
                        && orderDirections.get(orderDirections.size() - 1) == Direction.DESCENDING;
                return descending ? -byId : byId;
            }
        });
        if (limit >= 0 && out.size() > limit) {
            return new ArrayList<>(out.subList(0, (int) limit));
        }
        return out;
    }

    private boolean matches(DocumentSnapshot doc) {
        for (String field : orderFields) {
            if (!hasField(doc, field)) {
                return false;
            }
        }
        for (Filter f : filters) {
            Object value = doc.value(f.field);
            if (f.op == ARRAY_CONTAINS) {
                if (!(value instanceof List) || !containsValue((List<?>) value, f.value)) {
                    return false;
                }
                continue;
            }
            if (!hasField(doc, f.field)) {
                return false;
            }
            Integer c = compare(value, f.value);
            if (c == null
                    || (f.op == EQUAL && c != 0)
                    || (f.op == GREATER && c <= 0)
                    || (f.op == GREATER_OR_EQUAL && c < 0)
                    || (f.op == LESS && c >= 0)) {
                return false;
            }
        }
        return true;
    }

    private static boolean hasField(DocumentSnapshot doc, String field) {
        int dot = field.lastIndexOf('.');
        Object parent = dot < 0 ? doc.data() : doc.value(field.substring(0, dot));
        return parent instanceof Map && ((Map<?, ?>) parent).containsKey(field.substring(dot + 1));
    }

    private static boolean containsValue(List<?> list, Object value) {
        for (Object o : list) {
            Integer c = compare(o, value);
            if (c != null && c == 0) {
                return true;
            }
        }
        return false;
    }

    /** Compares two stored values of one kind; null when the kinds differ. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Integer compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : null;
        }
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Long && b instanceof Long) {
                return Long.compare((Long) a, (Long) b);
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if ((a instanceof String && b instanceof String) || (a instanceof Boolean && b instanceof Boolean)
                || (a instanceof Date && b instanceof Date)) {
            return ((Comparable) a).compareTo(b);
        }
        if (a instanceof Map || a instanceof List) {
            return a.equals(b) ? 0 : null;
        }
        return null;
    }

    /** Sort order across kinds: null, booleans, numbers, dates, strings, then the rest. */
    private static int order(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) {
            return ra < rb ? -1 : 1;
        }
        Integer c = compare(a, b);
        return c == null ? 0 : c;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Date) return 3;
        if (v instanceof String) return 4;
        return 5;
    }

    /**
     * One snapshot listener. After each change it runs the query again on the main looper and
     * reports what came in, changed or left since its previous snapshot; the first snapshot
     * reports every match as added.
     */
    final class Watch implements ListenerRegistration, Runnable {
        private final EventListener<QuerySnapshot> listener;
        private Map<String, Map<String, Object>> last;
        private volatile boolean removed;

        Watch(EventListener<QuerySnapshot> listener) {
            this.listener = listener;
        }

        void schedule() {
            new Handler(Looper.getMainLooper()).post(this);
        }

        @Override
        public void run() {
            if (removed) {
                return;
            }
            List<QueryDocumentSnapshot> docs = Query.this.run();
            Map<String, Map<String, Object>> now = new LinkedHashMap<>();
            List<DocumentChange> changes = new ArrayList<>();
            for (QueryDocumentSnapshot d : docs) {
                Map<String, Object> data = d.getData();
                now.put(d.getId(), data);
                if (last == null || !last.containsKey(d.getId())) {
                    changes.add(new DocumentChange(DocumentChange.Type.ADDED, d));
                } else if (!last.get(d.getId()).equals(data)) {
                    changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, d));
                }
            }
            if (last != null) {
                for (Map.Entry<String, Map<String, Object>> e : last.entrySet()) {
                    if (!now.containsKey(e.getKey())) {
                        changes.add(new DocumentChange(DocumentChange.Type.REMOVED, new QueryDocumentSnapshot(
                                new DocumentReference(firestore, collectionPath, e.getKey()), e.getValue())));
                    }
                }
                if (changes.isEmpty()) {
                    return;
                }
            }
            last = now;
            listener.onEvent(new QuerySnapshot(docs, changes), null);
        }

        @Override
        public void remove() {
            removed = true;
            firestore.watches.remove(this);
        }
    }
}
