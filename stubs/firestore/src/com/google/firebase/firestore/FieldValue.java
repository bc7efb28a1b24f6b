/*
 * Stand-in for com.google.firebase.firestore.FieldValue, because firebase-firestore is not served
 * here. serverTimestamp() is a marker that a write replaces with the write time.
 */
package com.google.firebase.firestore;

public abstract class FieldValue {

    private static final FieldValue SERVER_TIMESTAMP = new FieldValue() {
    };

    FieldValue() {
    }

    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }

    boolean isServerTimestamp() {
        return this == SERVER_TIMESTAMP;
    }
}
