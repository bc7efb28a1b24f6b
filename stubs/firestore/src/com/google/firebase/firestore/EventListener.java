/*
 * Stand-in for com.google.firebase.firestore.EventListener, because firebase-firestore is not
 * served here. Called on the main thread with each new snapshot, or with an error.
 */
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
