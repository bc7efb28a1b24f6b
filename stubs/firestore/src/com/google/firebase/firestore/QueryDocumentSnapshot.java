/*
 * Stand-in for com.google.firebase.firestore.QueryDocumentSnapshot, because firebase-firestore is
 * not served here. A document snapshot found by a query, so it always exists.
 */
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        super(reference, data);
    }
}
